/*
 * Shows rows of the tithes_and_others table that fall in a chosen date range, and lets the user
 * edit or delete them in place. The from and to choosers must both hold a date before any query
 * runs. The Search button loads nine columns for the range. A change in the category box reloads
 * seven columns, narrowed to one category unless "All" is chosen. Update writes every row of
 * whichever model is shown back to the database in one batch. Delete removes the selected record
 * from both the database and the model. The table, its model and queryCache are the state these
 * handlers share.
 */
package finance;

import java.awt.Color;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import net.proteanit.sql.DbUtils;

import raven.toast.Notifications;

public class tithes_others_view_list extends javax.swing.JPanel {

    public tithes_others_view_list() {
        initComponents();
        // fixTable is called on the same scroll pane again before each new model is set by the
        // search and category handlers.
        table.fixTable(jScrollPane1);
    }
    
    /**
     * Keyed only by the two dates, never by category. Search reads the database every time and
     * stores the fresh model here; a successful Delete or Update empties it.
     */
    private Map<String, TableModel> queryCache = new HashMap<>();
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        roundPanel1 = new melledex.swing.RoundPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        table = new melledex.swing.table.Table();
        kButton3 = new com.k33ptoo.components.KButton();
        kButton1 = new com.k33ptoo.components.KButton();
        to = new com.toedter.calendar.JDateChooser();
        jLabel2 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        from = new com.toedter.calendar.JDateChooser();
        kButton4 = new com.k33ptoo.components.KButton();
        jComboBox1 = new javax.swing.JComboBox<>();
        jLabel3 = new javax.swing.JLabel();

        setMaximumSize(new java.awt.Dimension(918, 734));
        setMinimumSize(new java.awt.Dimension(918, 734));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(870, 632));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        roundPanel1.setBackground(new java.awt.Color(255, 255, 255));
        roundPanel1.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        roundPanel1.setRound(10);

        // Starts with no rows and no columns; the first search or category query replaces this
        // model.
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        jScrollPane1.setViewportView(table);

        javax.swing.GroupLayout roundPanel1Layout = new javax.swing.GroupLayout(roundPanel1);
        roundPanel1.setLayout(roundPanel1Layout);
        roundPanel1Layout.setHorizontalGroup(
            roundPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(roundPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 868, Short.MAX_VALUE)
                .addContainerGap())
        );
        roundPanel1Layout.setVerticalGroup(
            roundPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, roundPanel1Layout.createSequentialGroup()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 554, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The table panel starts at y 88, below the row of date choosers, search button and
        // category box at y 30.
        add(roundPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 88, 890, 570));

        kButton3.setText("Delete");
        kButton3.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        kButton3.setkBackGroundColor(new java.awt.Color(204, 0, 0));
        kButton3.setkEndColor(new java.awt.Color(204, 0, 0));
        kButton3.setkHoverEndColor(new java.awt.Color(255, 0, 0));
        kButton3.setkHoverForeGround(new java.awt.Color(255, 255, 255));
        kButton3.setkHoverStartColor(new java.awt.Color(255, 0, 0));
        kButton3.setkPressedColor(new java.awt.Color(204, 0, 0));
        kButton3.setkSelectedColor(new java.awt.Color(204, 0, 0));
        kButton3.setkStartColor(new java.awt.Color(204, 0, 0));
        kButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                kButton3ActionPerformed(evt);
            }
        });
        add(kButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(760, 680, 150, -1));

        kButton1.setText("Update");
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
        add(kButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 680, 150, -1));

        to.setDateFormatString("yyyy-MM-dd");
        to.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        add(to, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 30, 179, 40));

        jLabel2.setText("Search");
        add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 10, -1, -1));

        jLabel1.setText("From");
        add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        from.setDateFormatString("yyyy-MM-dd");
        from.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        add(from, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 179, 40));

        kButton4.setText("Search");
        kButton4.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        kButton4.setkBackGroundColor(new java.awt.Color(204, 0, 0));
        kButton4.setkEndColor(new java.awt.Color(0, 153, 51));
        kButton4.setkHoverEndColor(new java.awt.Color(0, 153, 51));
        kButton4.setkHoverForeGround(new java.awt.Color(255, 255, 255));
        kButton4.setkHoverStartColor(new java.awt.Color(0, 153, 51));
        kButton4.setkPressedColor(new java.awt.Color(0, 153, 51));
        kButton4.setkSelectedColor(new java.awt.Color(0, 153, 51));
        kButton4.setkStartColor(new java.awt.Color(0, 153, 51));
        kButton4.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                kButton4ItemStateChanged(evt);
            }
        });
        kButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                kButton4ActionPerformed(evt);
            }
        });
        add(kButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 30, 150, -1));

        // "All" turns the category filter off; every other entry is compared exactly with the
        // category column, including any trailing whitespace such as the tab on the music
        // instruments entry.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "All", "TITHES", "BENEVOLENCE", "LOCAL BUILDING FUND", "MISSIONS", "LOCAL DISASTER RELIEF OPERATIONS", "EVERY NATION BUILDING", "EVERY NATION CAMPUS", "NATIONAL DISASTER RELIEF OPERATIONS", "MPD SUPPORT", "TEN DAYS MISSION SUPPORT", "REAL LIFE", "OFFERINGS FOR SPECIFIC PURPOSE", "LOCAL SCHOLARS", "OZAMIZ TITHES", "OZAMIZ RELIEF FOR MIS OCC", "OZAMIZ MUSIC INSTRUMENTS\t", "OZAMIZ CAMPUS MINISTRY" }));
        // Only the item listener does work for the box; its action handler is empty.
        jComboBox1.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                jComboBox1ItemStateChanged(evt);
            }
        });
        jComboBox1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jComboBox1ActionPerformed(evt);
            }
        });
        add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 30, 170, 40));

        jLabel3.setText("To");
        add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 10, -1, -1));
    }// </editor-fold>//GEN-END:initComponents

    private void kButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton3ActionPerformed
          // Any answer other than Yes, including closing the dialog, leaves both the database and
          // the table untouched.
          if(JOptionPane.showConfirmDialog(null, "If you delete some record it will never retreive again.", "WARNING", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION){
            try {
                Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db",  
            "db_user", "DB_PASSWORD");
            // The selected index from the table is used both to read the id and as the model row
            // removed below.
            int selectedRow = table.getSelectedRow();
            // Column 0 is the id in both query results; the cast succeeds only if the cell holds
            // an Integer.
            int  no = (int) table.getValueAt(selectedRow, 0); 
            String sql = "DELETE FROM `tithes_and_others` WHERE id = " + no;
            try (PreparedStatement statement = con.prepareStatement(sql)) {
                statement.executeUpdate();
                // The model row is removed only after executeUpdate returns. If it throws, the
                // inner catch shows the error, the table keeps the row, and the connection is
                // still closed below.
                DefaultTableModel model = (DefaultTableModel) table.getModel();
                model.removeRow(selectedRow);
                queryCache.clear();
            } catch (SQLException e) {
                // Concatenating with an empty string shows the exception's toString, its class
                // name and message.
                Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, ""+e);
            }
            con.close();
            } catch (SQLException ex) {
                Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, ""+ex);
            }
            
        }
    }//GEN-LAST:event_kButton3ActionPerformed

    private void kButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton1ActionPerformed
       // The connection is opened before the model is read; if that fails, the error is printed,
       // shown in a dialog, and the method returns before any row is touched.
       Connection con = null;
        try {
            con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db",  
            "db_user", "DB_PASSWORD");
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
            JOptionPane.showMessageDialog(null, ex);
            return;
        }
        // Whichever model is on screen is written back, either the nine-column search result or
        // the seven-column category result.
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        try {
            // id is both set and matched with the same value, so each statement rewrites one
            // existing record without changing its key; a row with id 7 binds 7 to parameters 1
            // and 8.
            String updateQuery = "UPDATE `tithes_and_others` SET `id`=?,`date`=?,`dr_amount`=?,`description`=?,"
                    + "`cr_percent`=?,`cr_amount`=?,`category`=? WHERE id =?";
            PreparedStatement st = con.prepareStatement(updateQuery);
            // Adds one batch entry per model row, and all of them are sent together; an empty
            // model sends an empty batch and still reports Updated.
            for(int i = 0; i<model.getRowCount(); i++)
            {
            
                // Columns are read by position, so the model must hold id, date, DR, description,
                // percent and CR as its first six columns and category as its last, which both the
                // search and the category query return; a blank id cell fails to parse and stops
                // the whole update.
                int  No = Integer.parseInt(model.getValueAt(i, 0).toString());
                   String date = model.getValueAt(i, 1).toString();
                   String drAmount = model.getValueAt(i, 2).toString();
                   String description = model.getValueAt(i, 3).toString();
                   String crPercent = model.getValueAt(i, 4).toString();
                   String crAmount = model.getValueAt(i, 5).toString();
                   // In the search result, index 6 is CNTCODE, so category is taken from the last
                   // column instead: index 8 (CATEGORY) there and index 6 (category) in the
                   // filtered result.
                   String category = model.getValueAt(i, model.getColumnCount() - 1).toString();
                   
                   st.setInt(1, No);
                   // Date and amounts are bound as the cells' text, not as typed values.
                   st.setString(2, date);
                   st.setString(3, drAmount);
                   st.setString(4, description);
                   st.setString(5, crPercent);
                   st.setString(6, crAmount);
                   st.setString(7, category);
                   st.setInt(8, No);
                   st.addBatch();
            }
            
            // executeBatch returns one update count per row; only the number of counts is printed.
            int [] updatedRow = st.executeBatch();                                      //execute update
            queryCache.clear();
            Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "Updated" );
            System.out.println(updatedRow.length);
            // The update does not change the model, so these calls only redraw what is already
            // shown.
            table.revalidate();                                                         //Refresh table
            table.repaint();
            // Reached only when the whole batch succeeds; the catch shows the error in a dialog
            // instead.
            con.close();
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, ex);
        }

    }//GEN-LAST:event_kButton1ActionPerformed

    /**
     * Empty; the search runs from the action listener only.
     */
    private void kButton4ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_kButton4ItemStateChanged
    

    }//GEN-LAST:event_kButton4ItemStateChanged

    private void kButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton4ActionPerformed
        // Without both dates, nothing is queried and the current table stays as it is.
        if (from.getDate() == null || to.getDate() == null) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Please Select a date range to show the records.");
            return;
        }
        // The choosers' dates become java.sql.Date values; their toString gives yyyy-MM-dd, so the
        // key has the form yyyy-MM-dd_yyyy-MM-dd.
        java.sql.Date From = new java.sql.Date(from.getDate().getTime());
        java.sql.Date To = new java.sql.Date(to.getDate().getTime());
        try {
            String cacheKey = From.toString() + "_" + To.toString();

            // Search always reads the database: the stored model of the range is dropped first, so
            // rows added or changed since are shown as they are now.
            queryCache.remove(cacheKey);
            if (queryCache.containsKey(cacheKey)) {
                TableModel cachedModel = queryCache.get(cacheKey);
                table.fixTable(jScrollPane1);
                table.setModel(cachedModel);
            } else {
                // Loads the JDBC driver class by name; if the class is not found, the exception
                // goes to the shared catch below.
                Class.forName("com.mysql.jdbc.Driver");
                Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db",
                        "db_user", "DB_PASSWORD");
                // The aliases become the column headers of the DbUtils model. The nine columns
                // keep id first and category last, which the Update handler's positional reads
                // need.
                String sql = "SELECT `id` AS ID, `date` AS DATE, `dr_amount` AS DR, `description` AS DESCRIPTION, `cr_percent` AS PERCENT, `cr_amount` AS CR, `counting_code` AS CNTCODE, `total_amount_category` AS TOTAL, `category` AS CATEGORY " +
                "FROM `tithes_and_others` " +
                "WHERE date BETWEEN ? AND ?";
                table.setForeground(Color.black);
                PreparedStatement pstm = con.prepareStatement(sql);
                pstm.setDate(1, From);
                pstm.setDate(2, To);
                ResultSet rs = pstm.executeQuery();
                // DbUtils copies the result set's column labels and all of its rows into a new
                // table model.
                TableModel resultModel = DbUtils.resultSetToTableModel(rs);
                table.fixTable(jScrollPane1);
                table.setModel(resultModel);

                // Cache the results
                queryCache.put(cacheKey, resultModel);
                con.close();
            }
        } catch (ClassNotFoundException | SQLException e) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
        }
    }

    /**
     * Empty; category changes are handled by the item listener.
     */
    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jComboBox1ActionPerformed
        
    }//GEN-LAST:event_jComboBox1ActionPerformed

    /**
     * Runs once for every item event, and a JComboBox fires one for the item deselected as well as
     * the one selected, so a change of category queries twice.
     */
    private void jComboBox1ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_jComboBox1ItemStateChanged
        // Applies the same date-range rule as Search before the category is read.
        if (from.getDate() == null || to.getDate() == null) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Please Select a date range to show the records.");
            return;
        }
        java.sql.Date From = new java.sql.Date(from.getDate().getTime());
        java.sql.Date To = new java.sql.Date(to.getDate().getTime());

        String selectedCategory = jComboBox1.getSelectedItem().toString();

        try {
            Class.forName("com.mysql.jdbc.Driver");
            Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db",
                    "db_user", "DB_PASSWORD");

            // Only seven columns, without aliases, so the headers are the raw column names and
            // CNTCODE and TOTAL are not shown.
            String sql = "SELECT `id`, `date`, `dr_amount`, `description`, `cr_percent`, `cr_amount`, `category` " +
                         "FROM `tithes_and_others` " +
                         "WHERE date BETWEEN ? AND ?";

            // The extra placeholder is added under the same condition that binds parameter 3
            // below, so the placeholder count always matches the bound values.
            if (!selectedCategory.equals("All")) {
                sql += " AND category = ?";
            }

            table.setForeground(Color.black);

            PreparedStatement pstm = con.prepareStatement(sql);
            pstm.setDate(1, From);
            pstm.setDate(2, To);

            if (!selectedCategory.equals("All")) {
                pstm.setString(3, selectedCategory);
            }

            ResultSet rs = pstm.executeQuery();
            // Follows the same order as Search: fixTable first, then the new model.
            table.fixTable(jScrollPane1);
            // Results are not stored in the query cache; a later search reads the database again.
            table.setModel(DbUtils.resultSetToTableModel(rs));
            con.close();

        } catch (ClassNotFoundException | SQLException e) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
        }
    }//GEN-LAST:event_jComboBox1ItemStateChanged


    // Variables declaration - do not modify//GEN-BEGIN:variables
    public com.toedter.calendar.JDateChooser from;
    public javax.swing.JComboBox<String> jComboBox1;
    public javax.swing.JLabel jLabel1;
    public javax.swing.JLabel jLabel2;
    public javax.swing.JLabel jLabel3;
    public javax.swing.JScrollPane jScrollPane1;
    public com.k33ptoo.components.KButton kButton1;
    public com.k33ptoo.components.KButton kButton3;
    public com.k33ptoo.components.KButton kButton4;
    public melledex.swing.RoundPanel roundPanel1;
    public melledex.swing.table.Table table;
    public com.toedter.calendar.JDateChooser to;
    // End of variables declaration//GEN-END:variables
}
