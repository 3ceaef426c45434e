/*
 * Swing panel for entering check issuance records into a MySQL database and for keeping the list
 * of categories those records use. On construction it lays out the form, draws a random five-digit
 * transaction id (redrawing while check_issuance already holds it), and appends the rows of
 * check_issuance_addCategory to a built-in category list. Submit reads the form, inserts one
 * check_issuance row, then draws a new id and clears the text fields. The add and delete buttons
 * insert or remove a category row and make the same change in the combo box. The combo box and the
 * add-category field share state: picking a category copies its name into that field, which the
 * add button then reads.
 */
package weltador;

import java.awt.HeadlessException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;

import javax.swing.JOptionPane;

import raven.toast.Notifications;
import melledex.main.RecordKeys;

/**
 * Every component is a public field, so code holding this panel can read or fill the form
 * directly.
 */
public class weltador_2 extends javax.swing.JPanel {

    public weltador_2() {
        // Must run first: init() and Categories() write to the label and combo box that
        // initComponents creates.
        initComponents();
        init();
        Categories();
    }

    // Fills the transaction id label with a random number
    private void init() {
        java.util.Random rn = new java.util.Random();
        for (int i = 0; i < 200 || stored(no.getText()); i++) {
            // The result falls in 11111..61110, always five digits. Only the value from the last
            // of the 200 passes stays in the label, drawn again while check_issuance holds it.
            int answer = rn.nextInt(50000) + 11111;
            no.setText("" + answer);
        }
    }

    // Whether check_issuance already holds this id; a failed lookup counts as free.
    private boolean stored(String id) {
        return RecordKeys.stored("jdbc:mysql://db.example:3306/app_db", "app_user", "CHANGE_ME",
                "check_issuance", "id", id);
    }

    /**
     * Appends each stored category to the combo box after the built-in names from initComponents,
     * so a stored name equal to a built-in one, such as "Bills", is listed twice. The constructor
     * calls it once; calling it again would append the same rows again. The model already has
     * items and a selected first item, so adding rows leaves the selection and the add-category
     * field as they were.
     */
    public void Categories() {
        try {
            // Loads the driver class by name; if that class is missing, the ClassNotFoundException
            // goes to the error toast below.
            Class.forName("com.mysql.jdbc.Driver");
            Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "app_user", "CHANGE_ME");
            Statement st = con.createStatement();
            String sql = "SELECT category FROM check_issuance_addCategory";
            ResultSet rs = st.executeQuery(sql);
            while (rs.next()) {
                category.addItem(rs.getString("category"));
            }
            con.close();
        } catch (ClassNotFoundException | SQLException e) {
            // On failure the combo box keeps only the built-in names and whatever rows were
            // appended before the error.
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
        }
    }

    /**
     * Builds every component and places each one at fixed coordinates inside roundPanel2 with
     * AbsoluteLayout. Where a width or height is -1, AbsoluteConstraints uses the component's
     * preferred size. The constructor fills the id label and category list only after this method
     * returns, because until then those fields are null.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        roundPanel2 = new melledex.swing.RoundPanel();
        kButton1 = new com.k33ptoo.components.KButton();
        no = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();
        jSeparator2 = new javax.swing.JSeparator();
        rff = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        request_date = new com.toedter.calendar.JDateChooser();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        payee = new javax.swing.JTextField();
        jSeparator7 = new javax.swing.JSeparator();
        jLabel11 = new javax.swing.JLabel();
        jSeparator8 = new javax.swing.JSeparator();
        particulars = new javax.swing.JTextField();
        amount = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        jSeparator5 = new javax.swing.JSeparator();
        jLabel8 = new javax.swing.JLabel();
        amount2 = new javax.swing.JTextField();
        jSeparator9 = new javax.swing.JSeparator();
        date1 = new com.toedter.calendar.JDateChooser();
        category = new javax.swing.JComboBox<>();
        jSeparator6 = new javax.swing.JSeparator();
        add_category = new javax.swing.JTextField();
        jLabel12 = new javax.swing.JLabel();
        kButton2 = new com.k33ptoo.components.KButton();
        kButton3 = new com.k33ptoo.components.KButton();

        setMaximumSize(new java.awt.Dimension(918, 734));
        setMinimumSize(new java.awt.Dimension(918, 734));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(870, 632));
        // Entering the panel calls formMouseEntered, which has an empty body.
        addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                formMouseEntered(evt);
            }
        });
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
        // The pointer has to enter Submit before a mouse click, so kButton1MouseEntered usually
        // reformats the amount before kButton1ActionPerformed reads it. Triggering the button from
        // the keyboard skips that step.
        kButton1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                kButton1MouseEntered(evt);
            }
        });
        kButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                kButton1ActionPerformed(evt);
            }
        });
        roundPanel2.add(kButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 630, 129, -1));

        no.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        no.setForeground(new java.awt.Color(102, 102, 102));
        // Placeholder only; init() overwrites it during construction.
        no.setText("N/A");
        roundPanel2.add(no, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 170, -1, 30));

        jLabel2.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(102, 102, 255));
        jLabel2.setText("RFF");
        roundPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 220, -1, -1));

        jLabel3.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(102, 102, 255));
        jLabel3.setText("Category");
        roundPanel2.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 460, -1, -1));
        roundPanel2.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 200, 248, 10));
        roundPanel2.add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 280, 248, 10));

        rff.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        rff.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                rffActionPerformed(evt);
            }
        });
        roundPanel2.add(rff, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 240, 250, 40));

        jLabel5.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel5.setForeground(new java.awt.Color(102, 102, 255));
        jLabel5.setText("Request date ");
        roundPanel2.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 140, -1, -1));

        jLabel7.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel7.setForeground(new java.awt.Color(102, 102, 255));
        jLabel7.setText("Transaction ID ");
        roundPanel2.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 150, -1, -1));

        // The pattern changes only how the chooser shows the date; the submit handler reads
        // getDate() and stores that value.
        request_date.setDateFormatString("yyyy-MM-dd");
        request_date.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        roundPanel2.add(request_date, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 170, 250, 40));

        jLabel9.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel9.setForeground(new java.awt.Color(102, 102, 255));
        jLabel9.setText("Released");
        roundPanel2.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 370, -1, -1));

        jLabel10.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(102, 102, 255));
        jLabel10.setText("Payee");
        roundPanel2.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 220, -1, -1));

        payee.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(payee, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 240, 250, 40));
        roundPanel2.add(jSeparator7, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 280, 248, 10));

        jLabel11.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel11.setForeground(new java.awt.Color(102, 102, 255));
        jLabel11.setText("Particulars");
        roundPanel2.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 290, -1, -1));
        roundPanel2.add(jSeparator8, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 350, 248, 10));

        particulars.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(particulars, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 310, 250, 40));

        amount.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(amount, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 310, 250, 40));

        jLabel6.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(102, 102, 255));
        jLabel6.setText("Amount");
        roundPanel2.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 290, -1, -1));
        roundPanel2.add(jSeparator5, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 350, 248, 10));

        jLabel8.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel8.setForeground(new java.awt.Color(102, 102, 255));
        jLabel8.setText("To");
        roundPanel2.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 380, -1, -1));

        amount2.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(amount2, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 400, 250, 40));
        roundPanel2.add(jSeparator9, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 440, 248, 10));

        // Released date; left blank, the submit handler stores the request date in its place.
        date1.setDateFormatString("yyyy-MM-dd");
        date1.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        roundPanel2.add(date1, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 400, 250, 40));

        // The model is set before the listeners below are attached, so building the list calls no
        // handler. DefaultComboBoxModel selects its first entry, "Pastoral", while add_category
        // stays empty.
        category.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Pastoral", "Worship Services", "Youth Ministry", "Various", "Kids Church", "Building", "Bills", "Personnel", "Various", "Van", "Ozamiz", "Financing", "Remittances" }));
        category.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                categoryItemStateChanged(evt);
            }
        });
        // Clicking or entering the combo box reaches handlers with empty bodies; only the action
        // listener below changes state.
        category.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                categoryMouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                categoryMouseEntered(evt);
            }
        });
        // Every selection change, whether by the user or by removeItem on the selected entry,
        // copies the new selection into add_category.
        category.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                categoryActionPerformed(evt);
            }
        });
        roundPanel2.add(category, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 485, 250, 40));
        roundPanel2.add(jSeparator6, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 520, 248, 10));

        add_category.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        add_category.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                add_categoryActionPerformed(evt);
            }
        });
        roundPanel2.add(add_category, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 480, 250, 40));

        jLabel12.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel12.setForeground(new java.awt.Color(102, 102, 255));
        jLabel12.setText("Add Category (Optional)");
        roundPanel2.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 460, -1, -1));

        kButton2.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        kButton2.setText("Add Category");
        kButton2.setToolTipText("Save the inputs");
        kButton2.setkBackGroundColor(new java.awt.Color(0, 102, 0));
        kButton2.setkEndColor(new java.awt.Color(0, 102, 0));
        kButton2.setkHoverEndColor(new java.awt.Color(0, 102, 0));
        kButton2.setkHoverForeGround(new java.awt.Color(255, 255, 255));
        kButton2.setkHoverStartColor(new java.awt.Color(0, 102, 0));
        kButton2.setkPressedColor(new java.awt.Color(0, 102, 0));
        kButton2.setkSelectedColor(new java.awt.Color(0, 102, 0));
        kButton2.setkStartColor(new java.awt.Color(0, 102, 0));
        kButton2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                kButton2MouseEntered(evt);
            }
        });
        kButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                kButton2ActionPerformed(evt);
            }
        });
        // Add sits to the right of Delete on the same row, just under the add-category field that
        // both buttons use.
        roundPanel2.add(kButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 530, 120, -1));

        kButton3.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        kButton3.setText("Delete Category");
        kButton3.setToolTipText("Save the inputs");
        kButton3.setkBackGroundColor(new java.awt.Color(153, 0, 0));
        kButton3.setkEndColor(new java.awt.Color(153, 0, 0));
        kButton3.setkHoverEndColor(new java.awt.Color(153, 0, 0));
        kButton3.setkHoverForeGround(new java.awt.Color(255, 255, 255));
        kButton3.setkHoverStartColor(new java.awt.Color(153, 0, 0));
        kButton3.setkPressedColor(new java.awt.Color(153, 0, 0));
        kButton3.setkSelectedColor(new java.awt.Color(153, 0, 0));
        kButton3.setkStartColor(new java.awt.Color(153, 0, 0));
        kButton3.setName(""); // NOI18N
        kButton3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                kButton3MouseEntered(evt);
            }
        });
        kButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                kButton3ActionPerformed(evt);
            }
        });
        roundPanel2.add(kButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 530, 120, -1));

        // The white rounded panel is 860 by 690, inset 10 pixels from this panel's top-left
        // corner. It holds every other component.
        add(roundPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 860, 690));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Saves the form as one check_issuance row. It validates first, then binds the eight values by
     * position into a prepared INSERT, so the text is never spliced into the SQL. Only after a
     * successful insert does it show the success toast, draw a new id and clear the text fields.
     * Any failure leaves the form untouched so the entry can be resubmitted.
     */
    private void kButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton1ActionPerformed
        String No = no.getText();
        // Released date; falls back to the request date when none is picked
        Date Date1 = request_date.getDate() == null ? null : new Date((date1.getDate() != null ? date1.getDate() : request_date.getDate()).getTime());
        String Rff = rff.getText();
        // Without a request date both dates stay null and the empty-field check below refuses
        // the entry.
        java.sql.Date Request_date = request_date.getDate() == null ? null : new Date(this.request_date.getDate().getTime());
        String Payee = payee.getText();
        String Particulars = particulars.getText();
        String Amount = amount.getText();
        // This runs before the empty-field check. If deleting has emptied the combo box,
        // getSelectedItem() returns null and toString() throws, so the dialog is never reached.
        String Category = category.getSelectedItem().toString();
        // The id, RFF, payee, particulars and amount are checked for empty text, and the request
        // date for a pick. Blank spaces pass, and the category is not checked here.
        if (Request_date == null || no.getText().equals("") || rff.getText().equals("") || payee.getText().equals("") || particulars.getText().equals("") || amount.getText().equals("")) {
            // The message begins with the particulars text. For example, particulars "Fuel" with
            // no amount shows "FuelSomething is missing please Double Check".
            JOptionPane.showMessageDialog(null, Particulars + "Something is missing please Double Check");
        } else {
            try {
                Class.forName("com.mysql.jdbc.Driver");
                try (Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "app_user", "CHANGE_ME")) {
                    // The column order here must match the parameter indexes set below: id 1,
                    // request 2, rff 3, released 4, payee 5, particulars 6, amount 7, category 8.
                    String sql = "INSERT INTO `check_issuance`(`id`, `request`, `rff`, `released`, `payee`, `particulars`, `amount`,`category`) VALUES (?,?,?,?,?,?,?,?)";
                    PreparedStatement stm = con.prepareStatement(sql);
                    stm.setString(1, No);
                    stm.setDate(2, Request_date);
                    stm.setString(3, Rff);
                    stm.setDate(4, Date1);
                    stm.setString(5, Payee);
                    stm.setString(6, Particulars);
                    // The amount is sent as the field's text. After the hover formatting, 1234.5
                    // arrives as "1,234.50", grouping comma included.
                    stm.setString(7, Amount);
                    stm.setString(8, Category);
                    stm.execute();
                }
                // Reached only after the try-with-resources block has finished the insert and
                // closed the connection.
                Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "Succesfully saved");
                // Same draw as init(). The saved id is now in check_issuance, so if the 200th pass
                // repeats it, stored() makes the loop keep drawing.
                java.util.Random rn = new java.util.Random();
                for (int i = 0; i < 200 || stored(no.getText()); i++) {
                    int answer = rn.nextInt(50000) + 11111;
                    no.setText("" + answer);
                }
                // Only the four text fields are cleared. The request date, released date, "To"
                // field and category keep their values for the next entry.
                rff.setText("");
                payee.setText("");
                particulars.setText("");
                amount.setText("");
            } catch (ClassNotFoundException | SQLException e) {
                // Also reached when the driver class cannot be loaded. The toast shows the
                // guidance text followed by the exception.
                Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Follow this steps to fix.\n1. Make sure the server is on.\n2.Check your inputs.\n\n ====ERROR LOGS====\n" + e);
            }
        }
    }//GEN-LAST:event_kButton1ActionPerformed

    private void rffActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_rffActionPerformed

    }//GEN-LAST:event_rffActionPerformed

    /**
     * Reformats the amount as money when the pointer enters Submit. Commas are stripped before
     * parsing, so text that was already formatted parses again and stays the same: "1234.5"
     * becomes "1,234.50", and "1,234.50" stays "1,234.50".
     */
    private void kButton1MouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_kButton1MouseEntered
        String Amount1 = amount.getText();
        String Amount = amount.getText();
        if (!Amount1.isEmpty() && !Amount.isEmpty()) {
            try {
                // Double.parseDouble also accepts forms like "1e3", which becomes "1,000.00". Text
                // such as "abc" throws here, and the empty catch leaves the field as typed.
                double dr = Double.parseDouble(Amount1.replace(",", ""));
                double cr = Double.parseDouble(Amount.replace(",", ""));
                // The pattern groups by thousands and always shows two decimals. At least one
                // integer digit is kept, so 0.5 becomes "0.50". DecimalFormat rounds half-even by
                // default, so 0.125 becomes "0.12".
                DecimalFormat df = new DecimalFormat("###,###,##0.00");
                String formattedText = df.format(dr);
                String formattedText1 = df.format(cr);
                amount.setText(formattedText);
                amount.setText(formattedText1);
            } catch (NumberFormatException e) {
            }
        }
    }//GEN-LAST:event_kButton1MouseEntered

    private void add_categoryActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_add_categoryActionPerformed

    }//GEN-LAST:event_add_categoryActionPerformed

    private void kButton2MouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_kButton2MouseEntered

    }//GEN-LAST:event_kButton2MouseEntered

    /**
     * Saves the add-category text as a new row in check_issuance_addCategory and appends it to the
     * combo box. The text is not checked, so an empty or already listed name is inserted and added
     * again. Because categoryActionPerformed copies the selection into this field, clicking Add
     * right after picking a category inserts that category's name a second time.
     */
    private void kButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton2ActionPerformed
        try {
            String Category = add_category.getText();
            Class.forName("com.mysql.jdbc.Driver");
            try (Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "app_user", "CHANGE_ME")) {
                String sql = "INSERT INTO `check_issuance_addCategory`(`category`) VALUES (?)";
                PreparedStatement stm = con.prepareStatement(sql);
                stm.setString(1, Category);
                stm.executeUpdate();
                // Inside the try block, so the combo box changes only when the insert succeeded.
                // The list already has a selection, so adding an item does not change it.
                category.addItem(Category);
            }
            Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "New Category Added!");
        } catch (HeadlessException | ClassNotFoundException | SQLException e) {
            // The exception first appears in a blocking confirm dialog; the toast follows once
            // that dialog is closed.
            JOptionPane.showConfirmDialog(null, e);
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
        }
    }//GEN-LAST:event_kButton2ActionPerformed

    private void categoryMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_categoryMouseEntered

    }//GEN-LAST:event_categoryMouseEntered

    private void kButton3MouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_kButton3MouseEntered

    }//GEN-LAST:event_kButton3MouseEntered

    /**
     * Deletes the selected category from check_issuance_addCategory and from the combo box. The
     * combo box is updated only after the DELETE succeeds.
     */
    private void kButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton3ActionPerformed
        String Category = category.getSelectedItem().toString();
        try {
            Class.forName("com.mysql.jdbc.Driver");
            try (Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "app_user", "CHANGE_ME")) {
                // Every row with that exact name is removed. A built-in name such as "Van" may
                // match no row; the DELETE then changes nothing, yet the item still leaves the
                // combo box until the panel is built again.
                String sql = "DELETE FROM `check_issuance_addCategory` WHERE category=?";
                PreparedStatement stm = con.prepareStatement(sql);
                stm.setString(1, Category);
                stm.execute();
                // Console trace only; the user gets no success toast here.
                System.out.println("Delete");
                add_category.setText("");
                // The line above clears the field first, but when the removed entry was the selected
                // one, the combo box fires an action event. categoryActionPerformed then refills
                // add_category with whichever item is selected next. If the list ends up empty,
                // that handler's getSelectedItem() returns null and the toString() call throws.
                category.removeItem(Category);
            }
        } catch (ClassNotFoundException | SQLException e) {
            JOptionPane.showMessageDialog(null, e);
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
        }
    }//GEN-LAST:event_kButton3ActionPerformed

    private void formMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_formMouseEntered

    }//GEN-LAST:event_formMouseEntered

    private void categoryItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_categoryItemStateChanged

    }//GEN-LAST:event_categoryItemStateChanged
    /**
     * Mirrors the combo box selection into add_category, so choosing an item fills that field with
     * its name. That field is what both kButton2ActionPerformed and the user's typing work on.
     */
    private void categoryActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_categoryActionPerformed
        String Catregory = category.getSelectedItem().toString();
        add_category.setText(Catregory);
    }//GEN-LAST:event_categoryActionPerformed


    private void categoryMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_categoryMouseClicked


    }//GEN-LAST:event_categoryMouseClicked


    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JTextField add_category;
    /**
     * Read as text on submit; kButton1MouseEntered may rewrite it as a formatted number first.
     */
    public javax.swing.JTextField amount;
    public javax.swing.JTextField amount2;
    /**
     * Starts with the built-in names from initComponents, then gets stored rows appended; add and
     * delete change it during use.
     */
    public javax.swing.JComboBox<String> category;
    /**
     * Released date; empty means the request date is stored as released.
     */
    public com.toedter.calendar.JDateChooser date1;
    public javax.swing.JLabel jLabel10;
    public javax.swing.JLabel jLabel11;
    public javax.swing.JLabel jLabel12;
    public javax.swing.JLabel jLabel2;
    public javax.swing.JLabel jLabel3;
    public javax.swing.JLabel jLabel5;
    public javax.swing.JLabel jLabel6;
    public javax.swing.JLabel jLabel7;
    public javax.swing.JLabel jLabel8;
    public javax.swing.JLabel jLabel9;
    public javax.swing.JSeparator jSeparator1;
    public javax.swing.JSeparator jSeparator2;
    public javax.swing.JSeparator jSeparator5;
    public javax.swing.JSeparator jSeparator6;
    public javax.swing.JSeparator jSeparator7;
    public javax.swing.JSeparator jSeparator8;
    public javax.swing.JSeparator jSeparator9;
    public com.k33ptoo.components.KButton kButton1;
    public com.k33ptoo.components.KButton kButton2;
    public com.k33ptoo.components.KButton kButton3;
    /**
     * Holds the current transaction id, which is sent as the id column. init() fills it during
     * construction, and a successful submit replaces it.
     */
    public javax.swing.JLabel no;
    public javax.swing.JTextField particulars;
    public javax.swing.JTextField payee;
    /**
     * Required by the submit check; with no date picked, nothing is saved.
     */
    public com.toedter.calendar.JDateChooser request_date;
    public javax.swing.JTextField rff;
    public melledex.swing.RoundPanel roundPanel2;
    // End of variables declaration//GEN-END:variables
}
