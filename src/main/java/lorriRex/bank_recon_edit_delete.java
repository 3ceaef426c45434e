/*
 * A Swing panel that finds, edits and deletes rows of the MySQL bank_recon table for a date range
 * and an optional category. Search and a category change both query the database and load the
 * result into the table through DbUtils. Search also keeps each loaded model in queryCache under
 * its dates and category. Update writes every shown row back in one batch, and Delete removes the
 * selected row from the database and the table, and both empty the cache. Update and Delete read
 * cells by column position, so they act on whatever columns the last query loaded.
 */
package lorriRex;

import java.awt.Color;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.table.TableModel;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import net.proteanit.sql.DbUtils;

import raven.toast.Notifications;

public class bank_recon_edit_delete extends javax.swing.JPanel {
    
    /**
     * Holds the search result per from/to/category key. A successful Delete or Update empties it,
     * so the next search reads the database again.
     */
    private Map<String, TableModel> queryCache = new HashMap<>();
   
    /**
     * initComponents must run first, because table and jScrollPane1 stay null until it creates
     * them.
     */
    public bank_recon_edit_delete() {
        initComponents();
        table.fixTable(jScrollPane1);
    }
 
    
    /**
     * Registered as the Search button's item listener in initComponents; with an empty body, item
     * events on that button change nothing.
     */
    private void kButton4ItemStateChanged(java.awt.event.ItemEvent evt) {

    }

    /**
     * Search handler. It builds a key from both dates and the category, reuses the stored model on
     * a hit, and only queries the database on a miss.
     */
    private void kButton4ActionPerformed(java.awt.event.ActionEvent evt) {

        // both dates are needed for the search
        if (from.getDate() == null || to.getDate() == null) {
            return;
        }
        // The java.sql.Date is built from the picker's millisecond time, and its toString gives
        // only yyyy-mm-dd. Two searches on the same days therefore share a cache key even if their
        // times of day differ.
        java.sql.Date From = new java.sql.Date(from.getDate().getTime());

        java.sql.Date To = new java.sql.Date(to.getDate().getTime());
        
         // The entry "All" means no category filter; any other entry adds a third, category
         // parameter.
         String selectedCategory = jComboBox1.getSelectedItem().toString();

        try {
                // Check if the result is cached
    String cacheKey = From.toString() + "_" + To.toString() + "_" + selectedCategory;
    if (queryCache.containsKey(cacheKey)) {
        // Use the cached result
        TableModel cachedModel = queryCache.get(cacheKey);
        // fixTable runs before setModel here, matching the order used in the constructor and on a
        // cache miss.
        table.fixTable(jScrollPane1);
        table.setModel(cachedModel);
    } else {

            // If the driver class is missing, the ClassNotFoundException goes to the catch below
            // and is shown as a toast.
            Class.forName("com.mysql.jdbc.Driver");
            Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "app_user", "<DB_PASSWORD>");
            // BETWEEN includes both end dates. The aliases become the table headers, and their
            // order fixes the column positions 0 to 7 (ID to LEDGER) that Update and Delete read.
            String sql = "SELECT `id` AS ID, `date` AS DATE, `month` AS MONTH, `week_amount` AS TOTALAMOUNT, `number_of_week` AS NUMBEROFWEEK, `description` AS DESCRIPTION, `category` AS CATEGORY, `ledger` AS LEDGER FROM `bank_recon` WHERE date BETWEEN ? AND ?";
            // The clause is added and index 3 is bound under the same test, so the placeholder
            // count always matches the parameters set: two for "All", three otherwise.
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
            java.sql.ResultSet rs = pstm.executeQuery();
            table.fixTable(jScrollPane1);
            table.setModel(DbUtils.resultSetToTableModel(rs));
            // Cache the result
        queryCache.put(cacheKey, table.getModel());
            con.close();
    }
        } catch (ClassNotFoundException | SQLException e) {
            // The message shown is the exception's toString, including its class name.
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
        }
    }

    /**
     * Update handler. It writes every row in the table, edited or not, matching each row by the id
     * in its first column.
     */
    private void kButton1ActionPerformed(java.awt.event.ActionEvent evt) {

        try (Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "app_user", "<DB_PASSWORD>")) {
            // The cast needs the loaded model to be a DefaultTableModel, as the model set in
            // initComponents is.
            DefaultTableModel model = (DefaultTableModel) table.getModel();

            // Parameters 1 and 9 both come from the same id cell. If that cell is edited to 7, the
            // statement updates the row whose id is already 7, not the row first loaded.
            try (PreparedStatement pstmt  = con.prepareStatement("UPDATE `bank_recon` SET `id`=?, `date`=?, `month`=?, `week_amount`=?, `number_of_week`=?, `description`=?, `category`=?, `ledger`=? WHERE id = ?")) {
                for (int i = 0; i < model.getRowCount(); i++) {
                    // Each cell is read as text through toString. The date cell of a java.sql.Date
                    // value gives yyyy-mm-dd.
                    int No = Integer.parseInt(model.getValueAt(i, 0).toString());
                    String Date = model.getValueAt(i, 1).toString();
                    String Month = model.getValueAt(i, 2).toString();
                    String TotalAmount = model.getValueAt(i, 3).toString();
                    String NumberOfWeek = model.getValueAt(i, 4).toString();
                    String Description = model.getValueAt(i, 5).toString();
                    String Category = model.getValueAt(i, 6).toString();
                    String Ledger = model.getValueAt(i, 7).toString();

                    pstmt.setInt(1, No);
                    pstmt.setString(2, Date);
                    pstmt.setString(3, Month);
                    pstmt.setString(4, TotalAmount);
                    pstmt.setString(5, NumberOfWeek);
                    pstmt.setString(6, Description);
                    pstmt.setString(7, Category);
                    pstmt.setString(8, Ledger);
                    pstmt.setInt(9, No);

                    // Rows are queued here and sent together by executeBatch. With zero rows the
                    // batch is empty and nothing is written.
                    pstmt.addBatch();
                }
                pstmt.executeBatch();
                // Models stored by earlier searches may no longer match the database, so the next
                // Search queries again.
                queryCache.clear();
                Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "Updated");
                // The model is not reloaded from the database; the table keeps showing the values
                // as they were edited.
                table.revalidate();
                table.repaint();
            }
        } catch (SQLException ex) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + ex);
        }
    }

    /**
     * Delete handler. It removes one row, the one selected, first from the database and then from
     * the table model.
     */
    private void kButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        // Any answer other than Yes, or closing the dialog, deletes nothing.
        // Nothing to delete when no row is selected
        if (table.getSelectedRow() < 0) {
            return;
        }
        if (JOptionPane.showConfirmDialog(null, "If you delete some record it will never retreive again.", "WARNING", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            try {
                Connection con = null;
                con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "app_user", "<DB_PASSWORD>");
                // The selection is read again after the dialog closes, so the row deleted is the
                // one selected when Yes was chosen.
                int selectedRow = table.getSelectedRow();
                // A row is selected, as checked above. The id cell must hold an Integer for the
                // cast.
                int no = (int) table.getValueAt(selectedRow, 0);

                // The id goes into the SQL text as an int, so the statement text holds only its
                // digits.
                String sql = "DELETE FROM `bank_recon` WHERE id = " + no;
                try (PreparedStatement statement = con.prepareStatement(sql)) {
                    statement.executeUpdate();
                    // The model row is removed only after executeUpdate returns. A failed delete
                    // leaves the row in the table.
                    DefaultTableModel model = (DefaultTableModel) table.getModel();
                model.removeRow(selectedRow);
                    queryCache.clear();
                } catch (SQLException e) {
                Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
                }
                con.close();
            } catch (SQLException ex) {
                // Reached when opening or closing the connection fails.
                Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + ex);
            }
        }      
    }

    
    /**
     * The combo box sends an item event for the entry being deselected and another for the one
     * selected, so each change runs this query twice. It lists the bank_recon rows of the range in
     * the Search columns, so Update and Delete act on the rows shown, and skips the cache.
     */
    private void jComboBox1ItemStateChanged(java.awt.event.ItemEvent evt) {
        // both dates are needed for the filter
        if (from.getDate() == null || to.getDate() == null) {
            // Changing the category before both dates are picked does nothing until a later change
            // or a Search.
            return;
        }
        java.sql.Date From = new java.sql.Date(from.getDate().getTime());
        java.sql.Date To = new java.sql.Date(to.getDate().getTime());
        String selectedCategory = jComboBox1.getSelectedItem().toString();

        try {
            Class.forName("com.mysql.jdbc.Driver");
            Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "app_user", "<DB_PASSWORD>");
            // Same query and placeholder rule as Search, so both produce the same column layout.
            String sql = "SELECT `id` AS ID, `date` AS DATE, `month` AS MONTH, `week_amount` AS TOTALAMOUNT, `number_of_week` AS NUMBEROFWEEK, `description` AS DESCRIPTION, `category` AS CATEGORY, `ledger` AS LEDGER FROM `bank_recon` WHERE date BETWEEN ? AND ?";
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
            java.sql.ResultSet rs = pstm.executeQuery();
            table.fixTable(jScrollPane1);
            // The result is not stored in queryCache. A later Search with the same key can still
            // show the model stored earlier.
            table.setModel(DbUtils.resultSetToTableModel(rs));
            con.close();
        } catch (ClassNotFoundException | SQLException e) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
        }
    }       

    /**
     * Registered as the combo box's action listener; its empty body leaves the work to the item
     * listener.
     */
    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {
    }

    
      // Variables declaration - do not modify                     
    public melledex.swing.RoundPanel roundPanel2;
    public javax.swing.JScrollPane jScrollPane1;
    /**
     * Its model is replaced on every query, and Update and Delete read it by column position.
     */
    public melledex.swing.table.Table table;
    public com.k33ptoo.components.KButton kButton1;
    public javax.swing.JLabel jLabel1;
    /**
     * The start of the range. from and to are read through getDate, so the display format set
     * below does not affect the query.
     */
    public com.toedter.calendar.JDateChooser from;
    public javax.swing.JLabel jLabel2;
    public com.toedter.calendar.JDateChooser to;
    public javax.swing.JLabel jLabel3;
    public com.k33ptoo.components.KButton kButton3;
    public com.k33ptoo.components.KButton kButton4;
    /**
     * The category filter. Its selected text is compared with "All" and is otherwise bound as the
     * category parameter.
     */
    public javax.swing.JComboBox<String> jComboBox1;
    // End of variables declaration                   

    private void initComponents() {

        roundPanel2 = new melledex.swing.RoundPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        table = new melledex.swing.table.Table();
        jLabel1 = new javax.swing.JLabel();
        from = new com.toedter.calendar.JDateChooser();
        to = new com.toedter.calendar.JDateChooser();
        jLabel3 = new javax.swing.JLabel();
        kButton4 = new com.k33ptoo.components.KButton();
        kButton1 = new com.k33ptoo.components.KButton();
        kButton3 = new com.k33ptoo.components.KButton();
        jLabel2 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox<>();

        // Maximum and minimum are fixed to the same size, while the preferred size is smaller.
        setMaximumSize(new java.awt.Dimension(918, 734));
        setMinimumSize(new java.awt.Dimension(918, 734));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(870, 632));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        roundPanel2.setBackground(new java.awt.Color(255, 255, 255));
        roundPanel2.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        roundPanel2.setRound(10);
        roundPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The initial model has no rows or columns. Update before any search therefore sends an
        // empty batch, and Delete returns because no row can be selected.
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        jScrollPane1.setViewportView(table);

        roundPanel2.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 840, 530));

        add(roundPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 860, 560));

        jLabel1.setText("From");
        add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        // Sets the displayed date format only; the queries use the picker's Date value.
        from.setDateFormatString("yyyy-MM-dd");
        from.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        add(from, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 179, 40));

        to.setDateFormatString("yyyy-MM-dd");
        to.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        add(to, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 30, 179, 40));

        jLabel3.setText("To");
        add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 10, -1, -1));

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
        // Search has both an item listener and an action listener; only the action listener does
        // the search.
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
        add(kButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 650, 150, -1));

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
        add(kButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 650, 150, -1));

        jLabel2.setText("Search");
        add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 10, -1, -1));

        // "All" is the first entry and so the initial selection, which means no category filter
        // until the user picks another entry.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "All", "EN TITHES", "MINDANAO FUNDS", "PROVINCIAL FUNDS", "OPERATIONAL FUNDS", "CAPITAL FUNDS", "BONUSES", "RENRINIX", "SPECIAL EVENTS", "BENEVOLENCE", "SAVINGS", "RETIREMENT BENEFITS", "CHURCH PLANT", "MISSIONS", "OZAMIZ EXPENSES", "OZAMIZ RELIEF FOR MIS OCC", "OZAMIZ MUSIC INSTRUMENTS", "OZAMIZ CAMPUS MINISTRY", "OPERATIONAL FUNDS", "OZAMIZ EXPENSES", "OZAMIZ RELIEF FOR MIS OCC" }));
        // The listener is added after the model is set, so filling the list does not start a
        // query.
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
        add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 30, 170, 40));
    }


}
