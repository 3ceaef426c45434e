/*
 * Shows a cash-count entry form and writes each submission to a MySQL database over JDBC. The T&O
 * choice decides which of two tables a submission goes to. The constructor builds the widgets,
 * draws a random entry code into the no label and fills the category combo box from
 * cash_count_category. init() and several event handlers redraw that code, checking it against
 * counting through stored(). Submit reads every field and asks about missing input; otherwise it
 * inserts into pastore_weekly_report for the four timed T&O options or into counting for the rest,
 * then draws a fresh code. Add Category inserts into cash_count_category and appends the new name
 * to the combo box.
 */
package evvavio;

import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Random;

import javax.swing.JOptionPane;

import raven.toast.Notifications;
import melledex.main.RecordKeys;

/**
 * Its widgets are public fields, so other code can read or change the form directly; the handlers
 * make their JDBC calls on the Swing event thread, so the form stops responding until each call
 * returns.
 */
public class cashcount extends javax.swing.JPanel {

    
    /**
     * initComponents() must run first, because init() and Categories() write to the fields it
     * creates.
     */
    public cashcount() {
        initComponents();
        // Replaces the N/A text that initComponents() put in the label with the first drawn code.
        init();
        // If this load fails, the combo box stays empty until Add Category puts an item in it.
        Categories();
        
    }
    
    /**
     * Because || short-circuits, stored() is not called during the first 200 passes; from i = 200
     * on it is checked once per pass, so each call makes at least one lookup and stops as soon as
     * the current code is free.
     */
    private void init() {
        Random rn = new Random();
        for (int i = 0; i < 200 || stored(no.getText()); i++) {
            // nextInt(50000) returns 0 to 49999, so codes fall between 11111 and 61110. Only the
            // last of the 200 values is left in the label, drawn again while counting holds it.
            int answer = rn.nextInt(50000) + 11111;
            no.setText(""+answer);

        }
    }

    // Whether counting already holds this id; a failed lookup counts as free.
    private boolean stored(String id) {
        // Checks the value against the id column of counting, which is the same table and column
        // the counting insert in Submit writes the entry code to.
        return RecordKeys.stored("jdbc:mysql://db.example:3306/app_db", "DB_USER", "DB_PASSWORD",
                "counting", "id", id);
    }
    
    /**
     * Appends every category row to the combo box without clearing it first, so calling this a
     * second time would list each category twice.
     */
    public void Categories()
    {
        try {
            // Loads the MySQL driver by class name; if it isn't on the classpath, the
            // ClassNotFoundException reaches the same error toast as a failed query.
            Class.forName("com.mysql.jdbc.Driver");
            String url = "jdbc:mysql://db.example:3306/app_db";
            Connection con = DriverManager.getConnection(url,"DB_USER","DB_PASSWORD");
            Statement st = con.createStatement();
            String sql = "SELECT category FROM cash_count_category";
            ResultSet rs = st.executeQuery(sql);
            // Rows arrive in whatever order the database returns them, since the query has no
            // ORDER BY.
            while (rs.next()){
                category.addItem(rs.getString("category"));
        }
            con.close();
        } catch (ClassNotFoundException | SQLException e) {
            // The toast shows the exception's toString(), which gives its class name and message.
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, ""+e);
        }       
    }

  
    /**
     * Builds every widget and places it on roundPanel2 by absolute x, y, width and height, with
     * roundPanel2 filling the panel's center; a width or height of -1 means the component's
     * preferred size.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        roundPanel2 = new melledex.swing.RoundPanel();
        kButton2 = new com.k33ptoo.components.KButton();
        date = new com.toedter.calendar.JDateChooser();
        no = new javax.swing.JLabel();
        jLabel49 = new javax.swing.JLabel();
        jLabel50 = new javax.swing.JLabel();
        jLabel51 = new javax.swing.JLabel();
        jLabel52 = new javax.swing.JLabel();
        Amount = new javax.swing.JTextField();
        jSeparator61 = new javax.swing.JSeparator();
        jLabel53 = new javax.swing.JLabel();
        jLabel54 = new javax.swing.JLabel();
        jSeparator63 = new javax.swing.JSeparator();
        summary = new javax.swing.JTextField();
        jSeparator64 = new javax.swing.JSeparator();
        add_category = new javax.swing.JTextField();
        jLabel55 = new javax.swing.JLabel();
        add_cat = new com.k33ptoo.components.KButton();
        category = new javax.swing.JComboBox<>();
        T_and_O = new javax.swing.JComboBox<>();

        setMaximumSize(new java.awt.Dimension(918, 734));
        setMinimumSize(new java.awt.Dimension(918, 734));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(870, 632));
        setLayout(new java.awt.BorderLayout());

        roundPanel2.setBackground(new java.awt.Color(255, 255, 255));
        roundPanel2.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        roundPanel2.setRound(10);
        roundPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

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
        // Hovering the Submit button redraws the entry code through kButton2MouseEntered.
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
        roundPanel2.add(kButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 450, 129, -1));

        // Only the displayed text uses this pattern; Submit reads the chooser's Date object, not
        // the text.
        date.setDateFormatString("yyyy-MM-dd");
        date.setFont(new java.awt.Font("Segoe UI", 0, 24)); // NOI18N
        roundPanel2.add(date, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 240, 230, 40));

        no.setFont(new java.awt.Font("Segoe UI", 0, 14)); // NOI18N
        no.setText("N/A");
        roundPanel2.add(no, new org.netbeans.lib.awtextra.AbsoluteConstraints(290, 170, -1, -1));

        jLabel49.setFont(new java.awt.Font("Segoe UI", 0, 14)); // NOI18N
        jLabel49.setText("T&O");
        roundPanel2.add(jLabel49, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 220, -1, -1));

        jLabel50.setFont(new java.awt.Font("Segoe UI", 0, 14)); // NOI18N
        jLabel50.setText("Entry Code : ");
        roundPanel2.add(jLabel50, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 170, -1, -1));

        jLabel51.setFont(new java.awt.Font("Segoe UI", 0, 14)); // NOI18N
        jLabel51.setText("Date : ");
        roundPanel2.add(jLabel51, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 220, -1, -1));

        jLabel52.setFont(new java.awt.Font("Segoe UI", 0, 14)); // NOI18N
        jLabel52.setText("Amount");
        roundPanel2.add(jLabel52, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 300, -1, -1));

        Amount.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        Amount.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                AmountMouseClicked(evt);
            }
        });
        roundPanel2.add(Amount, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 320, 230, 40));
        roundPanel2.add(jSeparator61, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 360, 230, 10));

        jLabel53.setFont(new java.awt.Font("Segoe UI", 0, 14)); // NOI18N
        jLabel53.setText("Category");
        roundPanel2.add(jLabel53, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 300, -1, -1));

        jLabel54.setFont(new java.awt.Font("Segoe UI", 0, 14)); // NOI18N
        jLabel54.setText("Summary");
        roundPanel2.add(jLabel54, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 380, -1, -1));
        roundPanel2.add(jSeparator63, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 440, 230, 10));

        summary.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        summary.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                summaryMouseClicked(evt);
            }
        });
        roundPanel2.add(summary, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 400, 230, 40));
        roundPanel2.add(jSeparator64, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 440, 230, 10));

        add_category.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        add_category.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                add_categoryActionPerformed(evt);
            }
        });
        roundPanel2.add(add_category, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 400, 230, 40));

        jLabel55.setFont(new java.awt.Font("Segoe UI", 0, 14)); // NOI18N
        jLabel55.setText("Add Category (Optional)");
        roundPanel2.add(jLabel55, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 380, -1, -1));

        add_cat.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        add_cat.setText("Add Category ");
        add_cat.setToolTipText("Save the inputs");
        add_cat.setkBackGroundColor(new java.awt.Color(51, 51, 255));
        add_cat.setkEndColor(new java.awt.Color(0, 102, 0));
        add_cat.setkHoverEndColor(new java.awt.Color(0, 102, 0));
        add_cat.setkHoverForeGround(new java.awt.Color(255, 255, 255));
        add_cat.setkHoverStartColor(new java.awt.Color(0, 102, 0));
        add_cat.setkPressedColor(new java.awt.Color(0, 102, 0));
        add_cat.setkSelectedColor(new java.awt.Color(0, 102, 0));
        add_cat.setkStartColor(new java.awt.Color(0, 102, 0));
        add_cat.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                add_catMouseEntered(evt);
            }
        });
        add_cat.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                add_catActionPerformed(evt);
            }
        });
        roundPanel2.add(add_cat, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 450, 130, 50));

        // No model is set here, so the list starts empty until Categories() fills it.
        roundPanel2.add(category, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 320, 230, 40));

        // Index 0, N/A, is selected at start; N/A and the trailing single space go to counting on
        // Submit, and the other four go to pastore_weekly_report.
        T_and_O.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "N/A", "T&O - 9:00am", "T&O - 10:30am", "T&O - 4:00am", "T&O - Box", " " }));
        T_and_O.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                T_and_OItemStateChanged(evt);
            }
        });
        roundPanel2.add(T_and_O, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 240, 230, 40));

        add(roundPanel2, java.awt.BorderLayout.CENTER);
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Redraws the entry code on every hover, so the code shown can change between opening the form
     * and clicking Submit; each hover runs the 200 draws and at least one lookup.
     */
    private void kButton2MouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_kButton2MouseEntered
        init();
    }//GEN-LAST:event_kButton2MouseEntered

    /**
     * Saving needs a date, an entry in both combo boxes and a non-empty category list. A missing
     * date reaches the missing-input dialog, but getSelectedItem() is null when a combo box has no
     * items, and that throws instead.
     */
    private void kButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton2ActionPerformed
        String No = no.getText();
        // JDateChooser returns a java.util.Date; its millisecond time is wrapped in a
        // java.sql.Date for setDate(), and null is kept so the check below can see it.
        Date Date1 = date.getDate() == null ? null : new Date(date.getDate().getTime());
        String T_and_o = T_and_O.getSelectedItem().toString();
        String amount = Amount.getText();        
        String Category = category.getSelectedItem().toString();
        String Summary = summary.getText();
        
        
        // The T&O test matches only an empty string. The model's " " entry is a space, so it
        // passes here and is saved to counting. The single | evaluates all four checks, not just
        // the first that fails.
        if(Date1 == null | T_and_O.getSelectedItem().toString().equals("") | Amount.getText().equals("") | summary.getText().equals(""))
        {
            // Closing the dialog returns CLOSED_OPTION, which is handled like No because only
            // YES_OPTION acts.
            int confirm = JOptionPane.showConfirmDialog(null,"Hello, I noticed Something is missing"
                            +"\nWould you like to put N/A?\n\nMake sure you inputs is correct.","", JOptionPane.YES_NO_OPTION);
            // On Yes the fields are filled with "N/A" but nothing is saved
            // on this click. The user has to press Submit again.
            if (confirm == JOptionPane.YES_OPTION) {
                Amount.setText("N/A");
                summary.setText("N/A");
            }
        }
        else if(T_and_O.getSelectedItem().toString().equals("T&O - 9:00am") || T_and_O.getSelectedItem().toString().equals("T&O - 10:30am") 
                || T_and_O.getSelectedItem().toString().equals("T&O - 4:00am") || T_and_O.getSelectedItem().toString().equals("T&O - Box")){
            try {
            // These re-read the same widgets as the locals above, so they hold the same values.
            String Pas_Amount = Amount.getText();           
            String TandO = T_and_O.getSelectedItem().toString();         
            String Summ = summary.getText();
            Class.forName("com.mysql.jdbc.Driver");
            String url = "jdbc:mysql://db.example:3306/app_db";
            try (Connection con = DriverManager.getConnection(url,"DB_USER","DB_PASSWORD");)
            {
                // This table gets the T&O label as Description, plus summary, amount and date; the
                // entry code and category are not written.
                String sql = "INSERT INTO `pastore_weekly_report`(`Description`,`summary`, `Amount`,date) VALUES (?,?,?,?)";
                PreparedStatement stm=con.prepareStatement(sql);
                stm.setString(1, TandO);
                stm.setString(2, Summ);
                stm.setString(3, Pas_Amount);
                stm.setDate(4, Date1);
                stm.execute();
            }
           
            // The toast names the selected category, which this insert does not store.
            Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT,  Category +" Succesfully saved");
            

             
            // The 200 draws are overwritten by the empty string that follows, so the label stays
            // blank until init() at the end of the handler draws a checked code.
            Random rn = new Random();    
            for (int i = 0; i < 200; i++) {
                int answer = rn.nextInt(50000) + 11111;
                no.setText(""+answer);

            }  
            no.setText("");
        } catch (ClassNotFoundException | SQLException e) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, " Follow this steps to fix."
                        +"\n1. Make sure the server is on.\n2.Check your inputs.\n\n ====ERROR LOGS====\n"+e);
        }
        }
        else
        {
            
        // N/A and the space option land here and are stored in counting together with the entry
        // code and category.
        try {
            Class.forName("com.mysql.jdbc.Driver");
            String url = "jdbc:mysql://db.example:3306/app_db";
            try (Connection con = DriverManager.getConnection(url,"DB_USER","DB_PASSWORD");)
            {
                String sql = "INSERT INTO `counting`(`id`, `date`, `TandO`, `amount`, `category`, `summary`) "
                + "VALUES (?,?,?,?,?,?)";
                PreparedStatement stm=con.prepareStatement(sql);
                // The entry code is saved as label text. Codes are drawn at random, and drawn again
                // while counting already holds them.
                stm.setString(1, No);
                // Date1 is non-null here, since a null date takes the missing-input branch.
                stm.setDate(2, Date1);
                stm.setString(3, T_and_o);
                // The amount is stored as the typed text, so input such as N/A is passed as a
                // string and any type check is left to the database column.
                stm.setString(4, amount);
                stm.setString(5, Category);
                stm.setString(6, Summary);
                stm.execute();
            }
            // Both a modal dialog and a toast report the save; the dialog blocks until it is
            // dismissed, so the code is not redrawn before then.
            JOptionPane.showMessageDialog(null, Category + " Succesfully saved");
            Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, Category +" Succesfully saved");
            
            Random rn = new Random();    
            for (int i = 0; i < 200; i++) {
                int answer = rn.nextInt(50000) + 11111;
                no.setText(""+answer);

            }  
            no.setText("");
        } catch (ClassNotFoundException | SQLException e) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Follow this steps to fix."
                        +"\n1. Make sure the server is on.\n2.Check your inputs.\n\n ====ERROR LOGS====\n"+e);
        }
        }
        // Runs after all three branches, including the missing-input prompt and a failed insert,
        // so every Submit click ends with a new code checked through stored().
        init();
        
        
    }//GEN-LAST:event_kButton2ActionPerformed

    /**
     * Empty, so pressing Enter in the field saves nothing; a category is added through the Add
     * Category button.
     */
    private void add_categoryActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_add_categoryActionPerformed
        
    }//GEN-LAST:event_add_categoryActionPerformed

    /**
     * Empty, so unlike Submit, hovering this button does not redraw the code.
     */
    private void add_catMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_add_catMouseEntered
        
    }//GEN-LAST:event_add_catMouseEntered

    private void add_catActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_add_catActionPerformed
        // The text is sent as typed, even when empty; no duplicate check is made here, so a
        // repeated name is either stored again or rejected by the database as an SQLException.
        String Add_category = add_category.getText();
        try {
            Class.forName("com.mysql.jdbc.Driver");
            String url = "jdbc:mysql://db.example:3306/app_db";
            try (Connection con = DriverManager.getConnection(url,"DB_USER","DB_PASSWORD");)
            {
                String sql = "INSERT INTO `cash_count_category`( `category`) "
                + "VALUES (?)";
                PreparedStatement stm=con.prepareStatement(sql);
                stm.setString(1, Add_category);
                stm.execute();
            }
            
            Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, Add_category +" Succesfully saved");
            // Reached only after the insert returns, so the combo box gains the name without a new
            // query; a failed insert jumps to the catch and leaves the list unchanged.
            category.addItem(Add_category);
            add_category.setText("");
            Random rn = new Random();    
            // Same short-circuit loop as init(): 200 unchecked draws, then lookups until the
            // current code is free.
            for (int i = 0; i < 200 || stored(no.getText()); i++) {
                int answer = rn.nextInt(50000) + 11111;
                no.setText(""+answer);

            }  
        } catch (ClassNotFoundException | SQLException e) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Follow this steps to fix."
                        +"\n1. Make sure the server is on.\n2.Check your inputs.\n\n ====ERROR LOGS====\n"+e);
        }
    }//GEN-LAST:event_add_catActionPerformed

    /**
     * Any click clears the field, including a click meant to place the cursor in typed text or in
     * an N/A fill-in.
     */
    private void AmountMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_AmountMouseClicked
        Amount.setText("");
    }//GEN-LAST:event_AmountMouseClicked

    /**
     * Clears the field on any click, in the same way as the amount field.
     */
    private void summaryMouseClicked(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_summaryMouseClicked
        summary.setText("");
    }//GEN-LAST:event_summaryMouseClicked

    /**
     * A JComboBox fires a DESELECTED and a SELECTED event for one change, so a new choice redraws
     * the code twice; the code does not depend on which option is chosen.
     */
    private void T_and_OItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_T_and_OItemStateChanged
        Random rn = new Random();    
            for (int i = 0; i < 200 || stored(no.getText()); i++) {
                int answer = rn.nextInt(50000) + 11111;
                no.setText(""+answer);

            }
    }//GEN-LAST:event_T_and_OItemStateChanged

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JTextField Amount;
    /**
     * Its selected string decides which table Submit writes to.
     */
    public javax.swing.JComboBox<String> T_and_O;
    public com.k33ptoo.components.KButton add_cat;
    public javax.swing.JTextField add_category;
    /**
     * Filled from cash_count_category by Categories() and extended by add_cat; Submit reads its
     * selected item.
     */
    public javax.swing.JComboBox<String> category;
    /**
     * Holds no date until the user picks one, and a null date sends Submit to the missing-input
     * prompt.
     */
    public com.toedter.calendar.JDateChooser date;
    public javax.swing.JLabel jLabel49;
    public javax.swing.JLabel jLabel50;
    public javax.swing.JLabel jLabel51;
    public javax.swing.JLabel jLabel52;
    public javax.swing.JLabel jLabel53;
    public javax.swing.JLabel jLabel54;
    public javax.swing.JLabel jLabel55;
    public javax.swing.JSeparator jSeparator61;
    public javax.swing.JSeparator jSeparator63;
    public javax.swing.JSeparator jSeparator64;
    public com.k33ptoo.components.KButton kButton2;
    /**
     * Holds the entry code as text, from 11111 to 61110, or an empty string after a save until
     * init() runs.
     */
    public javax.swing.JLabel no;
    public melledex.swing.RoundPanel roundPanel2;
    public javax.swing.JTextField summary;
    // End of variables declaration//GEN-END:variables
}
