/*
 * Records a received check through a Swing form with fields for transaction ID, check number, bank
 * name, amount, reason, receiver name, issuer and date. On construction it lays out the
 * components, then draws random transaction IDs until it holds one that the check_received table
 * does not already contain. Pressing Submit reads every field and requires a date. It then inserts
 * one row into check_received through JDBC, reports the outcome in a dialog, draws a new ID and
 * empties the text fields. The no label is the state shared between the ID loop and the insert.
 */
package sytaTix;

import java.sql.SQLException;
import java.util.Random;

import javax.swing.JOptionPane;
import melledex.main.RecordKeys;

public class finance_received_check extends javax.swing.JPanel {

    /**
     * initComponents must run first, because init writes to the no label, which is null until
     * initComponents creates it.
     */
    public finance_received_check() {
        initComponents();
        init();
    }

    /**
     * Fills the transaction ID label before the panel is shown; the submit handler repeats the
     * same loop after each successful save.
     */
    private void init() {
        //Used to make a transaction number RANDOMLY
        Random rn = new Random();
        // The || short-circuits, so stored is not queried while i is below 200. From i = 200 on,
        // each pass checks the current label text, and the loop ends at the first value that
        // stored reports as free.
        for (int i = 0; i < 200 || stored(no.getText()); i++) {
            // nextInt(50000) returns 0 to 49999, so adding 11111 gives a value from 11111 to
            // 61110. For example, a draw of 0 gives 11111. Only the value from the last of the 200
            // passes stays in the label, drawn again while check_received already holds it.
            int answer = rn.nextInt(50000) + 11111;
            no.setText(answer + "");
        }
    }

    // Whether check_received already holds this id; a failed lookup counts as free.
    private boolean stored(String id) {
        // Uses the same local MySQL URL, user and empty password as the insert, and asks about the
        // id column of check_received for the given value.
        return RecordKeys.stored("jdbc:mysql://localhost:3306/app_db", "root", "",
                "check_received", "id", id);
    }

    @SuppressWarnings("unchecked")
    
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
        // AbsoluteLayout places each component at the fixed x, y, width and height in its
        // AbsoluteConstraints, and a -1 width or height falls back to the component's preferred
        // size, so resizing the panel moves nothing.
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
        // Of the listeners wired here, only this Submit button's does any work; Swing runs
        // kButton1ActionPerformed on the event dispatch thread.
        roundPanel2.add(kButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 390, 129, -1));

        no.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        no.setForeground(new java.awt.Color(102, 102, 255));
        // N/A is only a placeholder; init overwrites it with a number inside the constructor,
        // before the panel can be displayed.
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

        // The pattern controls only how the chooser shows and parses typed text; the handler reads
        // the chosen Date object, not this text.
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
    }

    /**
     * Gathers all inputs as strings and stops early if no date was picked. It then inserts one
     * check_received row, and only when the insert finishes without an exception does it confirm,
     * issue a new ID and clear the fields.
     */
    private void kButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton1ActionPerformed
        //DATABASE INSERTION
        String No = no.getText();
        String Check_number = check_number.getText();
        String Bank_name = bank_name.getText();
        String Amount = amount.getText();
        String Reason = reason.getText();
        String Name_of_receiver = name_of_receiver.getText();              
        String Issuer = issuer.getText();
        // Without a chosen date nothing is saved and the error dialog says so.
        if (date.getDate() == null) {
            JOptionPane.showMessageDialog(null, "Follow this steps to fix.\n1. Make sure the server is on.\n"
                    + "2.Check your inputs.\n\n ====ERROR LOGS====\nNo date selected");
            return;
        }
        // getTime gives milliseconds since the epoch, so the java.sql.Date keeps the same instant,
        // and setDate later sends it as an SQL DATE.
        java.sql.Date Date = new java.sql.Date(date.getDate().getTime()); 
        
        try {
            // Loading the driver class by name registers it with DriverManager; if the class is
            // absent, a ClassNotFoundException goes to the catch below and nothing is inserted.
            Class.forName("com.mysql.jdbc.Driver");
            // try-with-resources closes the connection when the block ends, whether execute
            // succeeds or throws.
            try (java.sql.Connection con = java.sql.DriverManager.getConnection("jdbc:mysql://localhost:3306/app_db", "root", "")) {
                // The eight placeholders are bound in column order below. Every value except the
                // date is sent as a string, so any conversion of the amount text is left to the
                // database and its column type.
                String sql = "INSERT INTO `check_received`(`id`, `check_number`, `bank_name`, `amount`, `reason`, `name_of_receiver`, `issuer`, `date`) VALUES (?,?,?,?,?,?,?,?)";
                java.sql.PreparedStatement stm = con.prepareStatement(sql);
                stm.setString(1, No);
                stm.setString(2, Check_number);
                stm.setString(3, Bank_name);
                stm.setString(4, Amount);
                stm.setString(5, Reason);
                stm.setString(6, Name_of_receiver);
                stm.setString(7, Issuer);
                stm.setDate(8, Date);
                // If execute throws an SQLException, control skips the confirmation and clearing
                // below, so the user's inputs stay in the form for another try.
                stm.execute();             
            }
            /*===========SHOW MESSAGE===========*/
            JOptionPane.showMessageDialog(null, Check_number + " Succesfully saved");
            /*===========CLEARS FIELD===========*/
            Random rn = new Random();
            // The just-saved ID is now held by check_received. Like the loop in init, this one
            // makes at least 200 draws, then redraws while stored reports the label value as
            // taken, so the next check gets its own ID.
            for (int i = 0; i < 200 || stored(no.getText()); i++) {
                int answer = rn.nextInt(50000) + 11111;
                no.setText(answer + "");
            }
            // Only the text fields are emptied; the date chooser keeps its date, so consecutive
            // checks can share it without picking it again.
            check_number.setText("");
            bank_name.setText("");
            amount.setText("");
            reason.setText("");
            name_of_receiver.setText("");            
            issuer.setText("");       
        } catch (ClassNotFoundException | SQLException e) {
            // The exception's toString, its class name and message, is appended under the error
            // log heading, so the dialog shows whether the driver or the database failed.
            JOptionPane.showMessageDialog(null, "Follow this steps to fix.\n1. Make sure the server is on.\n"
                    + "2.Check your inputs.\n\n ====ERROR LOGS====\n" + e);
        }
    }//GEN-LAST:event_kButton1ActionPerformed

    /**
     * Pressing Enter in the bank name field fires this handler, which is empty, so Enter does
     * nothing there.
     */
    private void bank_nameActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_bank_nameActionPerformed
    }//GEN-LAST:event_bank_nameActionPerformed

    /**
     * The amount field works the same way: Enter triggers nothing, and saving happens only through
     * Submit.
     */
    private void amountActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_amountActionPerformed
    }//GEN-LAST:event_amountActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JTextField amount;
    public javax.swing.JTextField bank_name;
    public javax.swing.JTextField check_number;
    /**
     * getDate returns null until a date is chosen, which is why the handler checks it before
     * building the SQL date.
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
    public com.k33ptoo.components.KButton kButton1;
    public javax.swing.JTextField name_of_receiver;
    /**
     * Holds the current transaction ID; its text is both shown to the user and bound as the id
     * column of the insert.
     */
    public javax.swing.JLabel no;
    public javax.swing.JTextField reason;
    public melledex.swing.RoundPanel roundPanel2;
    // End of variables declaration//GEN-END:variables
}
