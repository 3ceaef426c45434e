/*
 * Swing panel for entering operations ledger rows and browsing rows by date. The constructor
 * builds the form and then fills the read-only entry code with a random number that the database
 * lookup reports as free. Submit inserts the form's values under that code into operations_ledger,
 * then draws a fresh code. Pressing Search with a date chosen, or changing the category filter,
 * loads that date's rows from tithes_and_others into the table and writes the total of their CR
 * column into the DR Amount field. Moving the mouse onto Submit reformats both amount fields as
 * grouped two-decimal numbers, and the fields are saved as text in whatever form they then hold.
 */
package belmetra;

import java.awt.Color;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.Random;

import javax.swing.JOptionPane;

import net.proteanit.sql.DbUtils;

import raven.toast.Notifications;
import melledex.main.RecordKeys;

public class operations_ledger extends javax.swing.JPanel {

    /**
     * Creates new form operations_ledger
     */
    public operations_ledger() {
        // Must run first: init and fixTable use the fields this creates.
        initComponents();
        init();
        ledger_table.fixTable(jScrollPane1);
    }
    /**
     * Puts the first entry code into the id field, drawn the same way Submit draws each later one.
     */
    private void init(){
        Random rn = new Random();
        
        // The || short-circuits, so stored is queried only once i reaches 200. The loop draws 200
        // codes, keeping only the last, and then keeps drawing while the database already holds
        // the current one.
        for (int i =0; i <200 || stored(id.getText()); i++){
            // nextInt(50000) gives 0 to 49999, so codes run from 11111 to 61110.
            int answer = rn.nextInt(50000)+11111;
            id.setText(answer+"");
            
        }
    }

    // Whether operations_ledger already holds this id; a failed lookup counts as free.
    private boolean stored(String id) {
        return RecordKeys.stored("jdbc:mysql://db.ledger.example:3306/app_db", "db_user", "db_password",
                "operations_ledger", "id", id);
    }

    /**
     * Builds every widget and places each at fixed pixel coordinates in an AbsoluteLayout on
     * roundPanel2, which fills the CENTER of this panel's BorderLayout. The search controls sit
     * above the table and the entry form below it.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        roundPanel2 = new melledex.swing.RoundPanel();
        kButton1 = new com.k33ptoo.components.KButton();
        jLabel5 = new javax.swing.JLabel();
        date = new com.toedter.calendar.JDateChooser();
        jLabel10 = new javax.swing.JLabel();
        dr_amount = new javax.swing.JTextField();
        jSeparator7 = new javax.swing.JSeparator();
        description = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        jSeparator5 = new javax.swing.JSeparator();
        category = new javax.swing.JComboBox<>();
        jLabel12 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        id = new javax.swing.JTextField();
        jSeparator10 = new javax.swing.JSeparator();
        jSeparator9 = new javax.swing.JSeparator();
        cr_amount = new javax.swing.JTextField();
        jLabel14 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        ledger_table = new melledex.swing.table.Table();
        date1 = new com.toedter.calendar.JDateChooser();
        jLabel16 = new javax.swing.JLabel();
        kButton2 = new com.k33ptoo.components.KButton();
        search = new javax.swing.JComboBox<>();
        jLabel2 = new javax.swing.JLabel();

        setMaximumSize(new java.awt.Dimension(918, 734));
        setMinimumSize(new java.awt.Dimension(918, 734));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(870, 632));
        setLayout(new java.awt.BorderLayout());

        roundPanel2.setBackground(new java.awt.Color(255, 255, 255));
        roundPanel2.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        roundPanel2.setMaximumSize(new java.awt.Dimension(918, 734));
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
        // Entering Submit with the mouse runs the amount formatter before a click can read the
        // fields.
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
        roundPanel2.add(kButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 630, 129, -1));

        jLabel5.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel5.setForeground(new java.awt.Color(102, 102, 255));
        jLabel5.setText("Category");
        roundPanel2.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 560, -1, 20));

        // The pattern only affects display; Submit reads the chosen value through getDate().
        date.setDateFormatString("yyyy-MM-dd");
        date.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        roundPanel2.add(date, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 510, 250, 40));

        jLabel10.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(102, 102, 255));
        jLabel10.setText("DR Amount");
        roundPanel2.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 490, -1, -1));

        dr_amount.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        dr_amount.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                dr_amountKeyReleased(evt);
            }
        });
        roundPanel2.add(dr_amount, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 510, 250, 40));
        roundPanel2.add(jSeparator7, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 550, 248, 10));

        description.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(description, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 580, 250, 40));

        jLabel6.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(102, 102, 255));
        jLabel6.setText("Description");
        roundPanel2.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 560, -1, -1));
        roundPanel2.add(jSeparator5, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 620, 248, 10));

        // The selected item's text is stored as the category column as it stands; the list holds
        // some names more than once.
        category.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "EN TITHES", "MINDANAO FUNDS", "PROVINCIAL FUNDS", "OPERATIONAL FUNDS", "CAPITAL FUNDS", "BONUSES", "RENRINIX", "SPECIAL EVENTS", "BENEVOLENCE", "SAVINGS", "RETIREMENT BENEFITS", "CHURCH PLANT", "MISSIONS", "OZAMIZ EXPENSES", "OZAMIZ RELIEF FOR MIS OCC", "OZAMIZ MUSIC INSTRUMENTS", "OZAMIZ CAMPUS MINISTRY", "OPERATIONAL FUNDS", "OZAMIZ EXPENSES", "OZAMIZ RELIEF FOR MIS OCC" }));
        roundPanel2.add(category, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 580, 250, 40));

        jLabel12.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel12.setForeground(new java.awt.Color(102, 102, 255));
        jLabel12.setText("Date");
        roundPanel2.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 480, -1, -1));

        jLabel13.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(102, 102, 255));
        jLabel13.setText("Entry Code");
        roundPanel2.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 490, -1, -1));

        // Not editable, so only the code generator in init and Submit sets this value.
        id.setEditable(false);
        id.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(id, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 510, 250, 40));
        roundPanel2.add(jSeparator10, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 550, 248, 10));
        roundPanel2.add(jSeparator9, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 620, 248, 10));

        cr_amount.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(cr_amount, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 580, 250, 40));

        jLabel14.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel14.setForeground(new java.awt.Color(102, 102, 255));
        jLabel14.setText("CR Amount");
        roundPanel2.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 560, -1, -1));

        // Starts with empty rows and no columns; each search replaces this model with one built
        // from the query result.
        ledger_table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {}
            },
            new String [] {

            }
        ));
        ledger_table.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                ledger_tableMousePressed(evt);
            }
        });
        jScrollPane1.setViewportView(ledger_table);

        roundPanel2.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 840, 380));

        // Date used by both search paths; neither runs a query while it is empty.
        date1.setDateFormatString("yyyy-MM-dd");
        date1.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        roundPanel2.add(date1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 250, 40));

        jLabel16.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel16.setForeground(new java.awt.Color(102, 102, 255));
        jLabel16.setText("Date");
        roundPanel2.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        kButton2.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        kButton2.setText("Search");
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
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                kButton2MouseClicked(evt);
            }
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                kButton2MouseEntered(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                kButton2MousePressed(evt);
            }
        });
        kButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                kButton2ActionPerformed(evt);
            }
        });
        roundPanel2.add(kButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 40, 100, 40));

        // "All" adds no category filter. Every other item is bound as its exact text, trailing tab
        // characters included, and the last item is a single space.
        search.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "All", "TITHES", "BENEVOLENCE", "LOCAL BUILDING FUND", "MISSIONS", "LOCAL DISASTER RELIEF OPERATIONS", "EVERY NATION BUILDING", "EVERY NATION CAMPUS", "NATIONAL DISASTER RELIEF OPERATIONS", "MPD SUPPORT", "TEN DAYS MISSION SUPPORT", "REAL LIFE\t\t\t", "OFFERINGS FOR SPECIFIC PURPOSE\t\t\t", "LOCAL SCHOLARS\t\t\t", "OZAMIZ TITHES\t\t\t", "OZAMIZ RELIEF FOR MIS OCC\t\t\t", "OZAMIZ MUSIC INSTRUMENTS\t\t\t", "OZAMIZ CAMPUS MINISTRY\t\t\t", " " }));
        // Every selection change reruns the date search with the chosen category as a filter.
        search.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                searchItemStateChanged(evt);
            }
        });
        search.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                searchActionPerformed(evt);
            }
        });
        roundPanel2.add(search, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 40, 210, 40));

        jLabel2.setText("Search");
        roundPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(645, 20, 80, -1));

        add(roundPanel2, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    private void kButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton1ActionPerformed
        String ID = id.getText();
        // With no date picked, getDate() gives null: nothing is saved and the user is told to check
        // the inputs.
        if (date.getDate() == null) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Follow this steps to fix.\n1. Make sure the server is on.\n2.Check your inputs.");
            return;
        }
        // Converts the chooser's java.util.Date to java.sql.Date through its millisecond value,
        // which setDate needs.
        Date Date1 = new Date(date.getDate().getTime());
        // Amounts are read and saved as plain text, so after hover formatting they hold commas,
        // such as "1,234.50".
        String Dr_amount = dr_amount.getText();
        String Description = description.getText();
        String Cr_amount = cr_amount.getText();
        // A DefaultComboBoxModel built from a non-empty array selects its first item, so
        // getSelectedItem() is not null here.
        String Category = category.getSelectedItem().toString();
        

        try {
            // Loads the MySQL driver class; if it is absent, the ClassNotFoundException reaches
            // the same error toast as SQL failures.
            Class.forName("com.mysql.jdbc.Driver");

            // Try-with-resources closes the connection after the insert, whether or not the insert
            // throws.
            try (Connection con = DriverManager.getConnection("jdbc:mysql://db.ledger.example:3306/app_db", "db_user", "db_password")) {
                // The placeholder order differs from the field order read above: category is the
                // fifth value and cr_amount the sixth.
                String sql = "INSERT INTO `operations_ledger`(`id`, `date`, `dr_amount`, `description`, `category`, `cr_amount`) VALUES (?,?,?,?,?,?)";
                PreparedStatement pstm = con.prepareStatement(sql);
                pstm.setString(1, ID);
                pstm.setDate(2, Date1);
                pstm.setString(3, Dr_amount);
                pstm.setString(4, Description);
                pstm.setString(5, Category);
                pstm.setString(6, Cr_amount);
                // Any SQLException here skips the success toast, the new code and the clearing, so
                // the form keeps its values for another try.
                pstm.execute();
            }
            Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "Succesfully saved");
            Random rn = new Random();
        
        // Draws the next entry code with the same 200-draw-then-check loop as init.
        for (int i =0; i <200 || stored(id.getText()); i++){
            int answer = rn.nextInt(50000)+11111;
            id.setText(answer+"");
            
        }
            
            // Date and category are left as they are, so a series of entries for the same day and
            // category needs only the amounts and description.
            dr_amount.setText("");
            description.setText("");
            cr_amount.setText("");
        } catch (ClassNotFoundException | SQLException e) {
            // The toast appends the exception's toString() after the fixed hints.
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Follow this steps to fix.\n1. Make sure the server is on.\n2.Check your inputs.\n\n ====ERROR LOGS====\n"+e);
        }
    }//GEN-LAST:event_kButton1ActionPerformed

    private void dr_amountKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_dr_amountKeyReleased
    }//GEN-LAST:event_dr_amountKeyReleased

    /**
     * Formats both amount fields when the mouse enters Submit. It changes nothing unless both
     * fields are non-empty.
     */
    private void kButton1MouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_kButton1MouseEntered
        String Dr_amount = dr_amount.getText();
        String Cr_amount = cr_amount.getText();
        if (!Dr_amount.isEmpty() && !Cr_amount.isEmpty()){
            try {
                // Commas are stripped first, so a second hover reparses "1,234.50" as 1234.5 and
                // writes the same text back.
                double dr = Double.parseDouble(Dr_amount.replace(",", ""));
                double cr = Double.parseDouble(Cr_amount.replace(",", ""));

                // For example, 1234.5 becomes "1,234.50" and 0.456 becomes "0.46". Both values are
                // parsed before either field is set, so one bad amount leaves both fields
                // untouched.
                DecimalFormat df = new DecimalFormat("###,###,##0.00");
                String formattedText = df.format(dr);
                String formattedText1 = df.format(cr);
                dr_amount.setText(formattedText);
                cr_amount.setText(formattedText1);
            } catch (NumberFormatException e) {
                // Invalid input is left unformatted
            }

        }
    }//GEN-LAST:event_kButton1MouseEntered

    private void ledger_tableMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_ledger_tableMousePressed
    }//GEN-LAST:event_ledger_tableMousePressed

    private void kButton2MouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_kButton2MouseClicked
    }//GEN-LAST:event_kButton2MouseClicked

    private void kButton2MouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_kButton2MouseEntered

    }//GEN-LAST:event_kButton2MouseEntered

    private void kButton2MousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_kButton2MousePressed

    }//GEN-LAST:event_kButton2MousePressed

    /**
     * Lists every tithes_and_others row for the chosen date regardless of the category filter,
     * then totals their CR column.
     */
    private void kButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton2ActionPerformed
        // With no date picked, nothing is searched and the user is told to check the inputs.
        if (date1.getDate() == null) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Follow this steps to fix.\n1. Make sure the server is on.\n2.Check your inputs.");
            return;
        }
        // Only the calendar date matters for the query's date=? match, which compares against a
        // java.sql.Date.
        Date SearchDate = new Date(date1.getDate().getTime());

        try {
            Class.forName("com.mysql.jdbc.Driver");
            // This connection is closed only on the success path below.
            Connection con = DriverManager.getConnection("jdbc:mysql://db.ledger.example:3306/app_db", "db_user", "db_password");
            // The aliases fix the table's column order: ID, DATE, DR, DESCRIPTION, PERCENT, CR,
            // CNTCODE, TOTAL, CATEGORY. CR is therefore column index 5.
            String sql = "SELECT `id`AS ID, `date` AS DATE, `dr_amount`AS DR, `description`AS DESCRIPTION, `cr_percent`AS PERCENT, `cr_amount` AS CR, `counting_code`CNTCODE, `total_amount_category`AS TOTAL, `category`AS CATEGORY FROM `tithes_and_others` WHERE date=?";


            ledger_table.setForeground(Color.black);

            PreparedStatement pstm = con.prepareStatement(sql);
            pstm.setDate(1, SearchDate);
            ResultSet rs =  pstm.executeQuery();

            // DbUtils copies the rows into a new table model. This must happen before con.close(),
            // because closing the connection also closes its result sets.
            ledger_table.setModel(DbUtils.resultSetToTableModel(rs));
            con.close();
            // Total of the CR column
    int columnIndex = 5;
    // Totals over the rows now in the table model.
    int numRows = ledger_table.getRowCount();
    double sum = 0;
    for (int i = 0; i < numRows; i++) {
        Object valueObj = ledger_table.getValueAt(i, columnIndex);

        // Null and empty cells are skipped, and unparseable text is skipped silently. For example,
        // "1,500", "" and "250.5" sum to 1750.5.
        if (valueObj != null && valueObj.toString().length() > 0) {
            try {
                String valueStr = valueObj.toString().replace(",", "");
                double value = Double.parseDouble(valueStr);
                sum += value;
            } catch (NumberFormatException e) {
            }
        }
    }
            
   // The total, for example 1750.5 shown as "1,750.50", overwrites whatever was typed into DR
   // Amount.
   DecimalFormat df = new DecimalFormat("#,##0.00");
   String formattedSum = df.format(sum);
   dr_amount.setText(formattedSum);

        } catch (ClassNotFoundException | SQLException e) {
            // Errors open a modal dialog with no parent component instead of a toast.
            JOptionPane.showMessageDialog(null, e);
        }
    }//GEN-LAST:event_kButton2ActionPerformed

    private void searchActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_searchActionPerformed
    }//GEN-LAST:event_searchActionPerformed

    /**
     * A JComboBox fires an item event for the deselected item and another for the newly selected
     * one. Each run reads the current selection, so both list the same rows.
     */
    private void searchItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_searchItemStateChanged
         // The category filters the rows of the chosen date; with no date picked there is nothing
         // to list.
         if (date1.getDate() == null) {
             return;
         }
         Date SearchDate = new Date(date1.getDate().getTime());
         // The DefaultComboBoxModel keeps an item selected, so this is not null.
         String selectedCategory = search.getSelectedItem().toString();

         
        try {
            Class.forName("com.mysql.jdbc.Driver");
            Connection con = DriverManager.getConnection("jdbc:mysql://db.ledger.example:3306/app_db", "db_user", "db_password");
            String sql = "SELECT `id`AS ID, `date` AS DATE, `dr_amount`AS DR, `description`AS DESCRIPTION, `cr_percent`AS PERCENT, `cr_amount` AS CR, `counting_code`CNTCODE, `total_amount_category`AS TOTAL, `category`AS CATEGORY FROM `tithes_and_others` WHERE date=?";
            // The category clause and its parameter are added under the same test, which keeps the
            // placeholder count matched to the bound values.
            if (!selectedCategory.equals("All")) {
                sql += " AND category = ?";
            }

            ledger_table.setForeground(Color.black);

            PreparedStatement pstm = con.prepareStatement(sql);
            pstm.setDate(1, SearchDate);
            if (!selectedCategory.equals("All")) {
                // The item text is bound exactly, so an item with trailing tabs matches only
                // category values that end in those tabs.
                pstm.setString(2, selectedCategory);
            }
            ResultSet rs = pstm.executeQuery();
            // fixTable runs on each filtered search, before the new model is set.
            ledger_table.fixTable(jScrollPane1);
            ledger_table.setModel(DbUtils.resultSetToTableModel(rs));
            con.close();
            // Total of the CR column
    int columnIndex = 5;
    // Same CR total as the Search button: index 5, commas stripped, blank and unparseable cells
    // skipped.
    int numRows = ledger_table.getRowCount();
    double sum = 0;
    for (int i = 0; i < numRows; i++) {
        Object valueObj = ledger_table.getValueAt(i, columnIndex);

        if (valueObj != null && valueObj.toString().length() > 0) {
            try {
                String valueStr = valueObj.toString().replace(",", "");
                double value = Double.parseDouble(valueStr);
                sum += value;
            } catch (NumberFormatException e) {
            }
        }
    }
            
   DecimalFormat df = new DecimalFormat("#,##0.00");
   String formattedSum = df.format(sum);
   // Like Search, this writes the total into DR Amount.
   dr_amount.setText(formattedSum);
        } catch (ClassNotFoundException | SQLException e) {
            JOptionPane.showMessageDialog(null, e);
        }
    }//GEN-LAST:event_searchItemStateChanged


    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JComboBox<String> category;
    /**
     * Credit amount, saved as text; the hover formatter rewrites it.
     */
    public javax.swing.JTextField cr_amount;
    /**
     * Entry date for Submit; an empty chooser blocks saving.
     */
    public com.toedter.calendar.JDateChooser date;
    /**
     * Search date read by both search handlers.
     */
    public com.toedter.calendar.JDateChooser date1;
    public javax.swing.JTextField description;
    /**
     * Debit amount input, which also receives the CR total after every search.
     */
    public javax.swing.JTextField dr_amount;
    /**
     * Entry code used as the id of the inserted row; filled only by the code generator.
     */
    public javax.swing.JTextField id;
    public javax.swing.JLabel jLabel10;
    public javax.swing.JLabel jLabel12;
    public javax.swing.JLabel jLabel13;
    public javax.swing.JLabel jLabel14;
    public javax.swing.JLabel jLabel16;
    public javax.swing.JLabel jLabel2;
    public javax.swing.JLabel jLabel5;
    public javax.swing.JLabel jLabel6;
    public javax.swing.JScrollPane jScrollPane1;
    public javax.swing.JSeparator jSeparator10;
    public javax.swing.JSeparator jSeparator5;
    public javax.swing.JSeparator jSeparator7;
    public javax.swing.JSeparator jSeparator9;
    public com.k33ptoo.components.KButton kButton1;
    public com.k33ptoo.components.KButton kButton2;
    /**
     * Shows search results; its model is replaced on every query.
     */
    public melledex.swing.table.Table ledger_table;
    public melledex.swing.RoundPanel roundPanel2;
    /**
     * Category filter, where "All" means no filter.
     */
    public javax.swing.JComboBox<String> search;
    // End of variables declaration//GEN-END:variables
}
