/*
 * Records cash and bank entries in the MySQL table general_cash_bank and keeps a list of entry
 * categories in general_cash_bank_category. The constructor builds the widgets, draws a random
 * entry code that is not yet in general_cash_bank, and loads the saved categories into the combo
 * box. Submit inserts one row built from the form fields, the chosen date and the selected
 * category, then draws a fresh code. Add and Delete insert or remove one category in both the
 * table and the combo box. Each database action opens its own connection with the same URL and
 * credentials, and any failure is shown as a top-right error toast.
 */
package brabeRex;

import java.awt.HeadlessException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.util.Random;

import raven.toast.Notifications;
import melledex.main.RecordKeys;

/**
 * Holds no state beyond its widgets; the entry code lives only in the no field and the category
 * list only in the combo box, so every handler reads straight from those fields.
 */
public class general_cash_bank extends javax.swing.JPanel {

    /**
     * Creates new form general_cash_bank
     */
    public general_cash_bank() {
        // initComponents must run first, because init and Categories write into the no field and the
        // category combo box it creates.
        initComponents();
        init();
        Categories();
    }

    // Fills the entry code field with a random number
    private void init() {
        // A fresh Random is created per call, so each panel draws its own sequence of codes.
        Random rn = new Random();
        // Exactly 200 codes are always drawn first, and stored is not called during them because
        // the left side of the || is already true; from i = 200 on, the condition checks the code
        // left in the field and keeps drawing while that code is already saved, so only the last
        // draw is ever checked.
        for (int i = 0; i < 200 || stored(no.getText()); i++) {
            // nextInt(50000) yields 0 to 49999, so codes run from 11111 (0 + 11111) to 61110
            // (49999 + 11111), always five digits.
            int answer = rn.nextInt(50000) + 11111;
            no.setText(answer + "");
        }
    }

    // Whether general_cash_bank already holds this id; a failed lookup counts as free.
    private boolean stored(String id) {
        // Passes the connection settings, the table name and the id column along with the
        // candidate, so codes are checked against the same table and column that Submit writes to.
        return RecordKeys.stored("jdbc:mysql://db.example:3306/app_db", "DB_USER", "DB_PASSWORD",
                "general_cash_bank", "id", id);
    }

    /**
     * Only appends items and never clears the combo box, so calling it again on the same panel
     * lists every category twice.
     */
    public void Categories() {

        try {
            // Loads the MySQL driver class by name; if it is not on the classpath the
            // ClassNotFoundException lands in the catch below.
            Class.forName("com.mysql.jdbc.Driver");
            Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "DB_USER", "DB_PASSWORD");
            Statement st = con.createStatement();
            String sql = "SELECT category FROM general_cash_bank_category";
            // Rows come back in whatever order the server returns them, and that order becomes the
            // combo box order.
            ResultSet rs = st.executeQuery(sql);
            while (rs.next()) {
                // A category stored more than once in the table appears more than once in the
                // combo box.
                category.addItem(rs.getString("category"));
            }
            con.close();
        } catch (ClassNotFoundException | SQLException e) {
            // The toast text is the exception's toString, i.e. its class name and message.
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, e + "");
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Generated layout: every widget is placed by absolute pixel coordinates on roundPanel2,
        // which is then added to this panel at (10, 10), so moving a field means editing its
        // AbsoluteConstraints.
        roundPanel2 = new melledex.swing.RoundPanel();
        kButton1 = new com.k33ptoo.components.KButton();
        jLabel5 = new javax.swing.JLabel();
        date = new com.toedter.calendar.JDateChooser();
        jLabel10 = new javax.swing.JLabel();
        particulars = new javax.swing.JTextField();
        jSeparator7 = new javax.swing.JSeparator();
        denomination = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        jSeparator5 = new javax.swing.JSeparator();
        category = new javax.swing.JComboBox<>();
        jLabel12 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        no = new javax.swing.JTextField();
        jSeparator10 = new javax.swing.JSeparator();
        jSeparator9 = new javax.swing.JSeparator();
        bank = new javax.swing.JTextField();
        jLabel14 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        amount = new javax.swing.JTextField();
        jSeparator11 = new javax.swing.JSeparator();
        jSeparator12 = new javax.swing.JSeparator();
        breakdown = new javax.swing.JTextField();
        jLabel16 = new javax.swing.JLabel();
        jSeparator13 = new javax.swing.JSeparator();
        add_category = new javax.swing.JTextField();
        jLabel17 = new javax.swing.JLabel();
        kButton2 = new com.k33ptoo.components.KButton();
        kButton3 = new com.k33ptoo.components.KButton();

        // Maximum and minimum size are both 918x734 while the preferred size is 870x632, so the
        // value used depends on the parent's layout manager.
        setMaximumSize(new java.awt.Dimension(918, 734));
        setMinimumSize(new java.awt.Dimension(918, 734));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(870, 632));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        roundPanel2.setBackground(new java.awt.Color(255, 255, 255));
        roundPanel2.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        roundPanel2.setRound(10);
        roundPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        kButton1.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        kButton1.setText("Delete");
        kButton1.setToolTipText("Save the inputs");
        kButton1.setkBackGroundColor(new java.awt.Color(102, 0, 0));
        kButton1.setkEndColor(new java.awt.Color(102, 0, 0));
        kButton1.setkHoverEndColor(new java.awt.Color(102, 0, 0));
        kButton1.setkHoverForeGround(new java.awt.Color(255, 255, 255));
        kButton1.setkHoverStartColor(new java.awt.Color(102, 0, 0));
        kButton1.setkPressedColor(new java.awt.Color(102, 0, 0));
        kButton1.setkSelectedColor(new java.awt.Color(102, 0, 0));
        kButton1.setkStartColor(new java.awt.Color(102, 0, 0));
        // Hovering over the Delete button reformats the particulars and bank fields as money
        // values.
        kButton1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                kButton1MouseEntered(evt);
            }
        });
        // Clicking Delete removes the selected category from the table and the combo box.
        kButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                kButton1ActionPerformed(evt);
            }
        });
        roundPanel2.add(kButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 400, 120, 40));

        jLabel5.setFont(new java.awt.Font("SansSerif", 0, 14));
        jLabel5.setForeground(new java.awt.Color(102, 102, 255));
        jLabel5.setText("Category");
        roundPanel2.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 330, 90, 20));

        // The pattern only controls how the chooser shows the date; Submit takes the Date value
        // itself and ignores this string.
        date.setDateFormatString("yyyy-MM-dd");
        date.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        roundPanel2.add(date, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 210, 210, 40));

        jLabel10.setFont(new java.awt.Font("SansSerif", 0, 14));
        jLabel10.setForeground(new java.awt.Color(102, 102, 255));
        jLabel10.setText("Particulars");
        roundPanel2.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 190, -1, -1));

        particulars.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // The handler this calls has no body, so typing in particulars has no effect beyond the
        // text itself.
        particulars.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                particularsKeyReleased(evt);
            }
        });
        roundPanel2.add(particulars, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 210, 210, 40));
        roundPanel2.add(jSeparator7, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 250, 210, 10));

        denomination.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(denomination, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 280, 210, 40));

        jLabel6.setFont(new java.awt.Font("SansSerif", 0, 14));
        jLabel6.setForeground(new java.awt.Color(102, 102, 255));
        jLabel6.setText("Denomination");
        roundPanel2.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 260, -1, -1));
        roundPanel2.add(jSeparator5, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 320, 210, 10));

        // Selecting a category runs an empty handler; the selection is only read when Submit or
        // Delete is clicked.
        category.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                categoryActionPerformed(evt);
            }
        });
        roundPanel2.add(category, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 350, 210, 40));

        jLabel12.setFont(new java.awt.Font("SansSerif", 0, 14));
        jLabel12.setForeground(new java.awt.Color(102, 102, 255));
        jLabel12.setText("Date");
        roundPanel2.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 190, -1, -1));

        jLabel13.setFont(new java.awt.Font("SansSerif", 0, 14));
        jLabel13.setForeground(new java.awt.Color(102, 102, 255));
        jLabel13.setText("Entry Code");
        roundPanel2.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 190, -1, -1));

        // The user cannot type here, so the entry code only comes from the random draws in init
        // and after a successful Submit.
        no.setEditable(false);
        no.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(no, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 210, 210, 40));
        roundPanel2.add(jSeparator10, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 250, 210, 10));
        roundPanel2.add(jSeparator9, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 320, 210, 10));

        bank.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(bank, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 280, 210, 40));

        jLabel14.setFont(new java.awt.Font("SansSerif", 0, 14));
        jLabel14.setForeground(new java.awt.Color(102, 102, 255));
        jLabel14.setText("Bank");
        roundPanel2.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 260, -1, -1));

        jLabel15.setFont(new java.awt.Font("SansSerif", 0, 14));
        jLabel15.setForeground(new java.awt.Color(102, 102, 255));
        jLabel15.setText("Amount");
        roundPanel2.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 260, -1, -1));

        amount.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(amount, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 280, 210, 40));
        roundPanel2.add(jSeparator11, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 320, 210, 10));
        roundPanel2.add(jSeparator12, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 390, 210, 10));

        breakdown.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(breakdown, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 350, 210, 40));

        jLabel16.setFont(new java.awt.Font("SansSerif", 0, 14));
        jLabel16.setForeground(new java.awt.Color(102, 102, 255));
        jLabel16.setText("Breakdown");
        roundPanel2.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 330, -1, -1));
        roundPanel2.add(jSeparator13, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 390, 210, 10));

        add_category.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(add_category, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 350, 220, 40));

        jLabel17.setFont(new java.awt.Font("SansSerif", 0, 14));
        jLabel17.setForeground(new java.awt.Color(102, 102, 255));
        jLabel17.setText("Add Category (Optional)");
        roundPanel2.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 330, -1, -1));

        kButton2.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        kButton2.setText("Submit");
        kButton2.setToolTipText("Save the inputs");
        kButton2.setkBackGroundColor(new java.awt.Color(51, 51, 255));
        kButton2.setkEndColor(new java.awt.Color(51, 51, 255));
        kButton2.setkHoverEndColor(new java.awt.Color(102, 102, 255));
        kButton2.setkHoverForeGround(new java.awt.Color(255, 255, 255));
        kButton2.setkHoverStartColor(new java.awt.Color(102, 102, 255));
        kButton2.setkPressedColor(new java.awt.Color(51, 51, 255));
        kButton2.setkSelectedColor(new java.awt.Color(51, 51, 255));
        kButton2.setkStartColor(new java.awt.Color(51, 51, 255));
        // Hovering over Submit calls a handler with no body.
        kButton2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                kButton2MouseEntered(evt);
            }
        });
        // Clicking Submit saves the form as one row in general_cash_bank.
        kButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                kButton2ActionPerformed(evt);
            }
        });
        roundPanel2.add(kButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(709, 450, 120, -1));

        kButton3.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        kButton3.setText("Add");
        kButton3.setToolTipText("Save the inputs");
        kButton3.setkBackGroundColor(new java.awt.Color(0, 102, 0));
        kButton3.setkEndColor(new java.awt.Color(0, 102, 0));
        kButton3.setkHoverEndColor(new java.awt.Color(0, 102, 0));
        kButton3.setkHoverForeGround(new java.awt.Color(255, 255, 255));
        kButton3.setkHoverStartColor(new java.awt.Color(0, 102, 0));
        kButton3.setkPressedColor(new java.awt.Color(0, 102, 0));
        kButton3.setkSelectedColor(new java.awt.Color(0, 102, 0));
        kButton3.setkStartColor(new java.awt.Color(0, 102, 0));
        // Hovering over Add calls a handler with no body.
        kButton3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                kButton3MouseEntered(evt);
            }
        });
        // Clicking Add saves the add_category text as a new category.
        kButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                kButton3ActionPerformed(evt);
            }
        });
        roundPanel2.add(kButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 400, 120, 40));

        add(roundPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 860, 690));
    }// </editor-fold>//GEN-END:initComponents

    private void kButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton1ActionPerformed
        // An empty combo box has no category to delete.
        if (category.getSelectedItem() == null) {
            return;
        }
        // The combo box holds plain strings, so toString returns the category name exactly as
        // loaded or added.
        String Category =category.getSelectedItem().toString();
        try {
            Class.forName("com.mysql.jdbc.Driver");
            try (Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "DB_USER", "DB_PASSWORD")) {
                // Matches by name, so every row holding that name is deleted, duplicates included.
                String sql = "DELETE FROM `general_cash_bank_category` WHERE category=?";
                PreparedStatement stm = con.prepareStatement(sql);
                stm.setString(1, Category);
                stm.execute();
                // Console trace only; the user gets no success toast for a delete.
                System.out.println("Delete");
                // Clears the add-category text field as well, even though this delete never reads
                // it.
                add_category.setText("");
                // The combo box changes only after the DELETE ran without an exception, so a
                // failed delete leaves the list as it was.
                category.removeItem(Category);
            }
            
        } catch (ClassNotFoundException | SQLException e) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, e + "");
        }
    }//GEN-LAST:event_kButton1ActionPerformed

    /**
     * Empty key handler wired to the particulars field.
     */
    private void particularsKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_particularsKeyReleased

    }//GEN-LAST:event_particularsKeyReleased

    /**
     * Formats particulars and bank together: both must be non-empty and both must parse before
     * either field is rewritten, because both parses run before the first setText.
     */
    private void kButton1MouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_kButton1MouseEntered
        String Particulars = particulars.getText();
        String Bank = bank.getText();
        if (!Particulars.isEmpty() && !Bank.isEmpty()) {
            try {
                // Commas are stripped first, so hovering again over an already formatted value
                // parses it back; "1,234,567.50" becomes 1234567.5 and is written back unchanged.
                double particularsValue = Double.parseDouble(Particulars.replace(",", ""));
                double bankValue = Double.parseDouble(Bank.replace(",", ""));
                // The pattern groups digits in threes and keeps exactly two decimals, so 1234567.5
                // becomes "1,234,567.50" and 0.456 becomes "0.46" (DecimalFormat rounds half-even
                // by default).
                DecimalFormat df = new DecimalFormat("###,###,##0.00");
                String formattedText = df.format(particularsValue);
                String formattedText1 = df.format(bankValue);
                particulars.setText(formattedText);
                bank.setText(formattedText1);

            } catch (NumberFormatException e) {
            }
        }

    }//GEN-LAST:event_kButton1MouseEntered

    /**
     * Empty hover handler for Submit.
     */
    private void kButton2MouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_kButton2MouseEntered
    }//GEN-LAST:event_kButton2MouseEntered

    private void kButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton2ActionPerformed
        // Read before the checks; it is the code drawn by init or by the previous successful save.
        String No = no.getText();
        // A date and a category must be picked first; without either nothing is saved and the
        // user is told to check the inputs.
        if (date.getDate() == null || category.getSelectedItem() == null) {
            // The same message as a database failure is shown, though no server call has been made
            // at this point.
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Follow this steps to fix.\n1. Make sure the server is on.\n2.Check your inputs.");
            return;
        }
        // Converts the chooser's java.util.Date through its millisecond value; the java.sql.Date
        // toString at the insert gives the yyyy-mm-dd form.
        Date Date = new Date(date.getDate().getTime());
        String Particulars = particulars.getText();
        String Denomination = denomination.getText();
        String Bank = bank.getText();
        String Amount = amount.getText();
        String Breakdown = breakdown.getText();
        // Safe from null here because the check above has already returned when nothing is
        // selected.
        String  Category =category.getSelectedItem().toString();
        try {
            Class.forName("com.mysql.jdbc.Driver");
            try (Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "DB_USER", "DB_PASSWORD")) {
                String sql = "INSERT INTO `general_cash_bank`(`id`, `date`, `particulars`, `denomination`, `bank`, `amount`, `breakdown`, `category`) VALUES "
                        + "(?,?,?,?,?,?,?,?)";
                PreparedStatement stm = con.prepareStatement(sql);
                // Every column is bound as a string, so amount, particulars and bank reach the
                // database exactly as typed, including any commas added by the hover formatting.
                stm.setString(1, No);
                stm.setString(2, Date.toString());
                stm.setString(3, Particulars);
                stm.setString(4, Denomination);
                stm.setString(5, Bank);
                stm.setString(6, Amount);
                stm.setString(7, Breakdown);
                stm.setString(8, Category);
                // A duplicate id or another database error throws SQLException, which skips the
                // success toast and the new code below.
                stm.execute();
                
            }
            // Reached only after the insert ran and the try-with-resources closed the connection
            // without an exception.
            Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "Successfully Saved");
            // Same draw as init: 200 draws, then more while the code is stored; the code just
            // saved is now in the table, so it cannot be chosen again when the lookup works.
            Random rn = new Random();
            for (int i = 0; i < 200 || stored(no.getText()); i++) {
                int answer = rn.nextInt(50000) + 11111;
                // Only the entry code changes after a save; the other inputs keep their values for
                // the next entry.
                no.setText(answer + "");
            }
        } catch (ClassNotFoundException | SQLException e) {
            // On failure the entry code is kept, so a retry submits the same code.
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Follow this steps to fix.\n1. Make sure the server is on.\n2.Check your inputs.\n\n ====ERROR LOGS====\n" + e);
        }
    }//GEN-LAST:event_kButton2ActionPerformed

    private void kButton3MouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_kButton3MouseEntered
        
    }//GEN-LAST:event_kButton3MouseEntered

    /**
     * Reads the text field once and inserts it as one category row.
     */
    private void kButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton3ActionPerformed
        try{
            // Taken as typed, with no trimming, so surrounding spaces become part of the category
            // name.
            String Category =add_category.getText();
        Class.forName("com.mysql.jdbc.Driver");
            // try-with-resources closes the connection, together with the statement it created.
            try (Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "DB_USER", "DB_PASSWORD")) {
                String sql = "INSERT INTO `general_cash_bank_category`(`category`) VALUES (?)";
                PreparedStatement stm = con.prepareStatement(sql);
                stm.setString(1, Category);
                // executeUpdate sends the insert; any SQLException skips both the combo box update
                // and the success toast.
                stm.executeUpdate();
                // The new name is appended at the end of the combo box but not selected.
                category.addItem(Category);
               
            }
            Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "New Category Added");
        }catch(HeadlessException | ClassNotFoundException | SQLException e ){
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, e+"");
        }
    }//GEN-LAST:event_kButton3ActionPerformed

    /**
     * Empty handler for combo box selection changes.
     */
    private void categoryActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_categoryActionPerformed
    }//GEN-LAST:event_categoryActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JTextField add_category;
    /**
     * Amount text, stored as a string in the amount column and never reformatted by the hover
     * handler.
     */
    public javax.swing.JTextField amount;
    public javax.swing.JTextField bank;
    public javax.swing.JTextField breakdown;
    /**
     * Items come from Categories at startup, grow through Add and shrink through Delete; Submit
     * and Delete both return early when it has no selection.
     */
    public javax.swing.JComboBox<String> category;
    /**
     * Date chooser whose value Submit requires; a null date blocks the save.
     */
    public com.toedter.calendar.JDateChooser date;
    public javax.swing.JTextField denomination;
    public javax.swing.JLabel jLabel10;
    public javax.swing.JLabel jLabel12;
    public javax.swing.JLabel jLabel13;
    public javax.swing.JLabel jLabel14;
    public javax.swing.JLabel jLabel15;
    public javax.swing.JLabel jLabel16;
    public javax.swing.JLabel jLabel17;
    public javax.swing.JLabel jLabel5;
    public javax.swing.JLabel jLabel6;
    public javax.swing.JSeparator jSeparator10;
    public javax.swing.JSeparator jSeparator11;
    public javax.swing.JSeparator jSeparator12;
    public javax.swing.JSeparator jSeparator13;
    public javax.swing.JSeparator jSeparator5;
    public javax.swing.JSeparator jSeparator7;
    public javax.swing.JSeparator jSeparator9;
    public com.k33ptoo.components.KButton kButton1;
    public com.k33ptoo.components.KButton kButton2;
    public com.k33ptoo.components.KButton kButton3;
    /**
     * Read-only field holding the current entry code, written by the random draws and read by
     * Submit as the row id.
     */
    public javax.swing.JTextField no;
    /**
     * Particulars text, reformatted as a money value when the pointer enters the Delete button.
     */
    public javax.swing.JTextField particulars;
    /**
     * Rounded white container that holds every other widget of the form.
     */
    public melledex.swing.RoundPanel roundPanel2;
    // End of variables declaration//GEN-END:variables
}
