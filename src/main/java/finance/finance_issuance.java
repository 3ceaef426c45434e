/*
 * Swing form panel that records one check issuance as a row in the check_issuance table of a MySQL
 * database. Construction builds the widgets, then fills the transaction-ID label with a random
 * number that the stored lookup does not find among that table's ids. Pressing Submit reads the
 * label, six text fields and the chosen date, inserts them as one row through a prepared
 * statement, and reports the outcome as a toast. After a successful insert it draws the next ID
 * with the same loop and empties the text fields. The label is the only state carried from one
 * submission to the next, and it supplies the id of the next row.
 */
package finance;

import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Random;

import raven.toast.Notifications;
import melledex.main.RecordKeys;

/**
 * Extends JPanel so a host window can embed it; every widget is a public field placed at fixed
 * pixel positions by AbsoluteLayout.
 */
public class finance_issuance extends javax.swing.JPanel {

    public finance_issuance() {
        // initComponents must run first because it creates the no label that init writes to;
        // swapping the two calls would dereference a null field.
        initComponents();
        init();
    }
    
    /**
     * Gives the form its first transaction ID. Only the value from the last loop pass stays on the
     * label; after the 200 passes it draws on while that ID is already in check_issuance.
     */
    private void init() {
        //  Begin transaction Code
        Random rn = new Random();
        // The condition is checked before each pass and || short-circuits, so stored is never
        // called while i is 0..199. The first lookup happens at i = 200, against the value written
        // in pass 199, and each later pass costs one more database round trip until a free value
        // turns up. Example: if pass 199 wrote 40000 and 40000 is stored, pass 200 writes a new
        // number and the check repeats at i = 201.
        for (int i = 0; i < 200 || stored(no.getText()); i++)
            {
              // nextInt(50000) yields 0..49999, and adding 11111 shifts that to 11111..61110; a
              // draw of 0 becomes 11111 and a draw of 49999 becomes 61110.
              int answer = rn.nextInt(50000) + 11111;
              // The label text is both the display and the working value: the loop condition reads
              // it back through no.getText(), and the submit handler writes it as the row's id
              // column.
              no.setText(""+answer);
            }
        // End transaction Code
    }

    // Whether check_issuance already holds this id; a failed lookup counts as free.
    private boolean stored(String id) {
        // The URL, user and password are the same literals the submit handler connects with, so a
        // change to one must be made in both. The table and column names point the lookup at the
        // id column of check_issuance.
        return RecordKeys.stored("jdbc:mysql://db.example:3306/app_db", "DB_USER_PLACEHOLDER", "DB_PASSWORD_PLACEHOLDER",
                "check_issuance", "id", id);
    }

    /**
     * Creates and styles every widget, wires the three action listeners, and places each widget at
     * fixed coordinates inside roundPanel2, which is added to this panel last. The GEN markers
     * mean the NetBeans form editor owns this body, so hand edits here are overwritten when the
     * form is regenerated.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        roundPanel2 = new melledex.swing.RoundPanel();
        kButton1 = new com.k33ptoo.components.KButton();
        no = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();
        jSeparator2 = new javax.swing.JSeparator();
        jSeparator4 = new javax.swing.JSeparator();
        check_number = new javax.swing.JTextField();
        bank_name = new javax.swing.JTextField();
        issuer = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        date = new com.toedter.calendar.JDateChooser();
        jLabel9 = new javax.swing.JLabel();
        amount = new javax.swing.JTextField();
        jSeparator6 = new javax.swing.JSeparator();
        jLabel10 = new javax.swing.JLabel();
        reason = new javax.swing.JTextField();
        jSeparator7 = new javax.swing.JSeparator();
        jLabel11 = new javax.swing.JLabel();
        jSeparator8 = new javax.swing.JSeparator();
        name_of_receiver = new javax.swing.JTextField();

        setMinimumSize(new java.awt.Dimension(32767, 32767));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(870, 632));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        roundPanel2.setBackground(new java.awt.Color(255, 255, 255));
        roundPanel2.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        roundPanel2.setRound(10);
        roundPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        kButton1.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        kButton1.setText("Submit");
        kButton1.setToolTipText("Save the inputs");
        kButton1.setkBackGroundColor(new java.awt.Color(51, 51, 255));
        kButton1.setkEndColor(new java.awt.Color(51, 51, 255));
        kButton1.setkHoverEndColor(new java.awt.Color(102, 102, 255));
        kButton1.setkHoverForeGround(new java.awt.Color(255, 255, 255));
        kButton1.setkHoverStartColor(new java.awt.Color(102, 102, 255));
        kButton1.setkPressedColor(new java.awt.Color(51, 51, 255));
        kButton1.setkSelectedColor(new java.awt.Color(51, 51, 255));
        kButton1.setkStartColor(new java.awt.Color(51, 51, 255));
        kButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                kButton1ActionPerformed(evt);
            }
        });
        // AbsoluteConstraints take x, y, width and height, and -1 keeps the preferred size. Here
        // the button is 129 px wide at its natural height.
        roundPanel2.add(kButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 390, 129, -1));

        no.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        no.setForeground(new java.awt.Color(102, 102, 255));
        // init overwrites this text on its first loop pass, so it is never visible once the
        // constructor returns.
        no.setText("N/A");
        roundPanel2.add(no, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 10, -1, -1));

        jLabel2.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(102, 102, 255));
        jLabel2.setText("Bank name ");
        roundPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 210, -1, -1));

        jLabel3.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(102, 102, 255));
        jLabel3.setText("Issuer");
        roundPanel2.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 290, -1, -1));

        jLabel4.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel4.setForeground(new java.awt.Color(102, 102, 255));
        jLabel4.setText("Date : ");
        roundPanel2.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 20, -1, -1));
        roundPanel2.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 270, 248, 10));
        roundPanel2.add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 270, 248, 10));
        roundPanel2.add(jSeparator4, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 350, 248, 10));

        check_number.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(check_number, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 230, 250, 40));

        bank_name.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        bank_name.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                bank_nameActionPerformed(evt);
            }
        });
        roundPanel2.add(bank_name, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 230, 250, 40));

        issuer.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(issuer, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 310, 250, 40));

        jLabel5.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel5.setForeground(new java.awt.Color(102, 102, 255));
        jLabel5.setText("Check Number ");
        roundPanel2.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 210, -1, -1));

        jLabel7.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel7.setForeground(new java.awt.Color(102, 102, 255));
        jLabel7.setText("Transaction ID ");
        roundPanel2.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, -1, -1));

        // The pattern affects only how the chooser shows and parses dates; the handler reads
        // getDate() rather than the text.
        date.setDateFormatString("yyyy-MM-dd");
        date.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        roundPanel2.add(date, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 10, 250, 40));

        jLabel9.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel9.setForeground(new java.awt.Color(102, 102, 255));
        jLabel9.setText("Amount");
        roundPanel2.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 210, -1, -1));

        amount.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        amount.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                amountActionPerformed(evt);
            }
        });
        roundPanel2.add(amount, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 230, 250, 40));
        roundPanel2.add(jSeparator6, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 270, 248, 10));

        jLabel10.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(102, 102, 255));
        jLabel10.setText("Reason");
        roundPanel2.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 290, -1, -1));

        reason.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(reason, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 310, 250, 40));
        roundPanel2.add(jSeparator7, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 350, 248, 10));

        jLabel11.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel11.setForeground(new java.awt.Color(102, 102, 255));
        jLabel11.setText("Name of receiver");
        roundPanel2.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 290, -1, -1));
        roundPanel2.add(jSeparator8, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 350, 248, 10));

        name_of_receiver.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(name_of_receiver, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 310, 250, 40));

        add(roundPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 8, 860, 690));
    }// </editor-fold>//GEN-END:initComponents

    private void kButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton1ActionPerformed
        // Each value is taken as the raw field text, with no trimming and no emptiness check, so a
        // blank field is inserted as an empty string.
        String No = no.getText();
        String Check_number = check_number.getText();
        String Bank_name = bank_name.getText();
        String Amount = amount.getText();
        String Reason = reason.getText();
        String Name_of_receiver = name_of_receiver.getText();
        String Issuer = issuer.getText();
        // Without a chosen date nothing is saved and the error toast says so.
        if (date.getDate() == null) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Follow these steps to fix.\n1. Make sure the server is on.\n2. Check your inputs.\n\n ====ERROR LOGS====\nNo date selected");
            return;
        }
        // The chooser's java.util.Date is turned into java.sql.Date through its millisecond value,
        // which is the type setDate requires for parameter 8.
        Date Date1 = new Date(date.getDate().getTime());
        
        try {
            // A missing driver class raises ClassNotFoundException, which lands in the same catch
            // and error toast as a database failure.
            Class.forName("com.mysql.jdbc.Driver");
            // try-with-resources closes the connection even when execute throws. The success toast
            // follows this block, so it appears only if the insert returned without an exception.
            try (Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db",
                    "DB_USER_PLACEHOLDER", "DB_PASSWORD_PLACEHOLDER")) {
                // The eight ? markers are bound by position in the order of the column list, so
                // reordering columns means renumbering the set calls below.
                String sql = "INSERT INTO `check_issuance`(`id`, `check_number`, `bank_name`, `amount`, `reason`, `name_of_receiver`, `issuer`, `date`) VALUES (?, ?, ?, ?, ?, ?, ?, ?)";
                PreparedStatement stm = con.prepareStatement(sql);
                stm.setString(1,No);
                stm.setString(2,Check_number);
                stm.setString(3,Bank_name);
                // The amount is bound as text exactly as typed; this form does no number parsing.
                stm.setString(4,Amount);
                stm.setString(5,Reason);
                stm.setString(6,Name_of_receiver);
                stm.setString(7,Issuer);
                stm.setDate(8,Date1);
                stm.execute();
            }
            Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "Successfully saved");
            
            //   Begin transaction Code
            Random rn = new Random();
            // A fresh ID is drawn after every successful save so the next row gets a different id.
            // It repeats the logic in init, with the same 11111..61110 range and the same redraw
            // of an ID already stored.
            for (int i = 0; i < 200 || stored(no.getText()); i++)
            {
                int answer = rn.nextInt(50000) + 11111;
                no.setText("" + answer);
            }
            // End transaction Code
            
            check_number.setText("");
            bank_name.setText("");
            amount.setText("");
            reason.setText("");
            name_of_receiver.setText("");
            issuer.setText("");
        } catch (ClassNotFoundException | SQLException e) {
            // Both failure kinds end here, with e.toString() appended to the message. No field is
            // cleared and the ID is not redrawn, so the user can change the inputs and submit
            // again with the same ID.
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Follow these steps to fix.\n1. Make sure the server is on.\n2. Check your inputs.\n\n ====ERROR LOGS====\n" + e);
        }
    }//GEN-LAST:event_kButton1ActionPerformed

    /**
     * Runs when Enter is pressed in the bank name field; the body is empty, so Enter there does
     * not submit.
     */
    private void bank_nameActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bank_nameActionPerformed

    }//GEN-LAST:event_bank_nameActionPerformed

    /**
     * Runs when Enter is pressed in the amount field; the body is empty, so Enter there does not
     * submit.
     */
    private void amountActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_amountActionPerformed

    }//GEN-LAST:event_amountActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JTextField amount;
    public javax.swing.JTextField bank_name;
    public javax.swing.JTextField check_number;
    /**
     * getDate() stays null until a day is picked, which the submit handler checks before building
     * the insert.
     */
    public com.toedter.calendar.JDateChooser date;
    public javax.swing.JTextField issuer;
    public javax.swing.JLabel jLabel10;
    public javax.swing.JLabel jLabel11;
    public javax.swing.JLabel jLabel2;
    public javax.swing.JLabel jLabel3;
    public javax.swing.JLabel jLabel4;
    public javax.swing.JLabel jLabel5;
    public javax.swing.JLabel jLabel7;
    public javax.swing.JLabel jLabel9;
    public javax.swing.JSeparator jSeparator1;
    public javax.swing.JSeparator jSeparator2;
    public javax.swing.JSeparator jSeparator4;
    public javax.swing.JSeparator jSeparator6;
    public javax.swing.JSeparator jSeparator7;
    public javax.swing.JSeparator jSeparator8;
    /**
     * The Submit button; its only listener forwards to kButton1ActionPerformed.
     */
    public com.k33ptoo.components.KButton kButton1;
    public javax.swing.JTextField name_of_receiver;
    /**
     * Holds the current transaction ID. Because the field is public, other code can overwrite it,
     * and whatever the label shows when Submit is pressed becomes the row id.
     */
    public javax.swing.JLabel no;
    public javax.swing.JTextField reason;
    public melledex.swing.RoundPanel roundPanel2;
    // End of variables declaration//GEN-END:variables
}
