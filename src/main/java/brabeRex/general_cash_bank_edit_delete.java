/*
 * Lets a user list general_cash_bank rows for a date range in a table, edit them in place and
 * write them back, or delete one row. Search and the category box each run a SELECT over the same
 * eight columns and replace table1's model with the result. Update and Delete then work on
 * whatever those queries last loaded: Update reads columns 0 to 7 by position, and Delete reads
 * the ID from column 0. Each handler opens its own MySQL connection with the same URL and account.
 * The only state the handlers share is queryCache, which Search writes and a successful Update or
 * Delete clears.
 */
package brabeRex;

import java.awt.Color;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import net.proteanit.sql.DbUtils;

import raven.toast.Notifications;

/**
 * Panel for general_cash_bank records. It searches by date range, saves edits made in the table,
 * and deletes the selected row. The category box narrows the same range to one category.
 */
public class general_cash_bank_edit_delete extends javax.swing.JPanel {
    public general_cash_bank_edit_delete() {
        initComponents();
        // table1 and jScrollPane1 are created inside initComponents, so this call must come after
        // it; Search and the category box call it again before installing each new model.
        table1.fixTable(jScrollPane1);
    }

    /**
     * Holds search results keyed by date range. Search always reads the database and stores the
     * fresh model here; a successful Delete or Update empties it.
     */
    private Map<String, TableModel> queryCache = new HashMap<>();
    
    /**
     * Creates every widget and places it at fixed pixel positions with AbsoluteLayout: the table
     * sits in jScrollPane1 inside roundPanel2, the date choosers and Search button run along the
     * top, the category box is at the top right, and Update and Delete are at the bottom.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">                          
    private void initComponents() {

        roundPanel2 = new melledex.swing.RoundPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        table1 = new melledex.swing.table.Table();
        jLabel1 = new javax.swing.JLabel();
        from = new com.toedter.calendar.JDateChooser();
        to = new com.toedter.calendar.JDateChooser();
        jLabel3 = new javax.swing.JLabel();
        kButton4 = new com.k33ptoo.components.KButton();
        kButton1 = new com.k33ptoo.components.KButton();
        kButton3 = new com.k33ptoo.components.KButton();
        jLabel2 = new javax.swing.JLabel();
        jComboBox1 = new javax.swing.JComboBox<>();

        setMaximumSize(new java.awt.Dimension(918, 734));
        setMinimumSize(new java.awt.Dimension(918, 734));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(870, 632));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        roundPanel2.setBackground(new java.awt.Color(255, 255, 255));
        roundPanel2.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        roundPanel2.setRound(10);
        roundPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Starts as an empty DefaultTableModel with no columns and stays that way until a query
        // succeeds, so until then Update loops over zero rows and Delete finds no selection.
        table1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        jScrollPane1.setViewportView(table1);

        roundPanel2.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, 880, 560));

        add(roundPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 900, 590));

        jLabel1.setText("From");
        add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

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
        // This item listener calls an empty handler; only the action listener below runs the
        // search.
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
        add(kButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 680, 150, -1));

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

        jLabel2.setText("Search");
        add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 10, -1, -1));

        // The first entry, "All", is selected at start and is the exact string the category
        // handler compares against to skip the filter. Every other entry is sent unchanged to the
        // category = ? condition, so it must match the stored category text exactly.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "All", "EN TITHES", "MINDANAO FUNDS", "PROVINCIAL FUNDS", "OPERATIONAL FUNDS", "CAPITAL FUNDS", "BONUSES", "RENRINIX", "SPECIAL EVENTS", "BENEVOLENCE", "SAVINGS", "RETIREMENT BENEFITS", "CHURCH PLANT", "MISSIONS", "OZAMIZ EXPENSES", "OZAMIZ RELIEF FOR MIS OCC", "OZAMIZ MUSIC INSTRUMENTS", "OZAMIZ CAMPUS MINISTRY", "OPERATIONAL FUNDS", "OZAMIZ EXPENSES", "OZAMIZ RELIEF FOR MIS OCC" }));
        // Item events run the filtered query, while the action listener's handler is empty.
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
        add(jComboBox1, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 30, 170, 40));
    }// </editor-fold>                        

    private void kButton4ItemStateChanged(java.awt.event.ItemEvent evt) {                                          

    }                                         

    /**
     * Runs the date-range query across all categories. The category box is not read here, so
     * pressing Search after picking a category lists every category again until the box is
     * changed.
     */
    private void kButton4ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // Both choosers must hold a date before searching.
        if (from.getDate() == null || to.getDate() == null) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Please Select a date range to show the records.");
            return;
        }
        // java.sql.Date keeps the chosen millisecond value; setDate sends it as a DATE, and its
        // toString gives the yyyy-MM-dd text used in the cache key.
        Date From = new Date(from.getDate().getTime());
        Date To = new Date(to.getDate().getTime());

        try {
            // The key is the two dates in yyyy-MM-dd form joined by an underscore, so the key
            // depends only on the chosen days. Search always reads the database, so rows saved or
            // changed elsewhere show; the fresh model replaces the one stored under this key.
            String cacheKey = From.toString() + "_" + To.toString();
            queryCache.remove(cacheKey);
            if (queryCache.containsKey(cacheKey)) {
                // Use cached data
                TableModel cachedModel = queryCache.get(cacheKey);
                table1.fixTable(jScrollPane1);
                table1.setModel(cachedModel);
            } else {
                // Perform the query and cache the result
                Class.forName("com.mysql.jdbc.Driver");
                Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "<DB_PASSWORD>");
                // BETWEEN includes both end days. If From is later than To, the query matches
                // nothing and the table is replaced by an empty result.
                String sql = "SELECT `id` AS ID,  `date` AS DATE, `particulars` AS PARTICULARS, `denomination` AS DENOMINATION, `bank` AS BANK, `amount` AS AMOUNT, `breakdown` AS BREAKDOWN, `category` AS CATEGORY FROM `general_cash_bank` WHERE date BETWEEN ? AND ?";
                table1.setForeground(Color.black);
                PreparedStatement pstm = con.prepareStatement(sql);
                pstm.setDate(1, From);
                pstm.setDate(2, To);
                java.sql.ResultSet rs = pstm.executeQuery();

                table1.fixTable(jScrollPane1);
                // resultSetToTableModel reads the whole result set into the model at this point,
                // which is why the connection can be closed right after.
                TableModel resultModel = DbUtils.resultSetToTableModel(rs);
                table1.setModel(resultModel);
                con.close();

                // Store the result in the cache
                queryCache.put(cacheKey, resultModel);
            }
        } catch (ClassNotFoundException | SQLException e) {
            // The toast shows the exception's toString, which is its class name followed by its
            // message.
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
        }
    }                                        

    /**
     * Writes every row of the table back to general_cash_bank as one JDBC batch, whether or not
     * the row was edited. The ID in column 0 picks the database row, and columns 1 to 7 overwrite
     * date, particulars, denomination, bank, amount, breakdown and category in that order.
     */
    private void kButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        Connection con = null;

        try {
            con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "<DB_PASSWORD>");
        } catch (SQLException ex) {
            // If no connection can be opened, the error is printed and shown, and the method
            // returns before reading the table.
            System.out.println(ex.getMessage());
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + ex);
            return;
        }

        // The cast holds for the initial empty model; after a query it relies on the installed
        // model also being a DefaultTableModel.
        DefaultTableModel model = (DefaultTableModel) table1.getModel();
        try {
            PreparedStatement st = con.prepareStatement("UPDATE `general_cash_bank` SET `id`=?,`date`=?,`particulars`=?,`denomination`=?,`bank`=?,`amount`=?,`breakdown`=?,`category`=? WHERE  id = ?");

            //get data from JTable
            for (int i = 0; i < model.getRowCount(); i++) {

                // Every cell must be non-null and column 0 must parse as an int. A null cell
                // raises NullPointerException and text such as 12a raises NumberFormatException;
                // the SQLException handler catches neither, so no batch is sent.
                int No = Integer.parseInt(model.getValueAt(i, 0).toString());
                String date = model.getValueAt(i, 1).toString();
                String particulars = model.getValueAt(i, 2).toString();
                String denomination = model.getValueAt(i, 3).toString();
                String bank = model.getValueAt(i, 4).toString();
                String amount = model.getValueAt(i, 5).toString();
                String breakdown = model.getValueAt(i, 6).toString();
                String category = model.getValueAt(i, 7).toString();

                // The same ID fills parameter 1 and the WHERE parameter 9, so id is rewritten with
                // its own value. If the ID cell was edited, say from 7 to 9, row 9 is overwritten
                // with this row's other values and row 7 stays as it was.
                st.setInt(1, No);
                // Date and amount are bound as the cell text from toString, leaving MySQL to
                // convert them to the column types.
                st.setString(2, date);
                st.setString(3, particulars);
                st.setString(4, denomination);
                st.setString(5, bank);
                st.setString(6, amount);
                st.setString(7, breakdown);
                st.setString(8, category);
                st.setInt(9, No);
                st.addBatch();

            }
            // The array has one entry per batched row; its length is printed to the console.
            int[] updatedRow = st.executeBatch();
            Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "Updated");
            // Cached search models may now hold old values, so the cache is emptied; the table on
            // screen already shows the saved values.
            queryCache.clear();
            System.out.println(updatedRow.length);
            table1.revalidate();
            table1.repaint();
            con.close();
        } catch (SQLException ex2) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + ex2);
        }
    }                                        

    /**
     * After a yes/no confirmation, deletes the single selected row from the database and then
     * removes it from the table model.
     */
    private void kButton3ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // Nothing to delete when no row is selected
        if (table1.getSelectedRow() < 0) {
            return;
        }
        // With a null parent the dialog is not tied to this panel's window. Any answer other than
        // Yes, including closing the dialog, leaves both the table and the database unchanged.
        int confirmDelete = JOptionPane.showConfirmDialog(null, "If you delete some record it will never retreive again.", "WARNING", JOptionPane.YES_NO_OPTION);
        if (confirmDelete == JOptionPane.YES_OPTION) {
            try {
            Connection con = null;
            con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "<DB_PASSWORD>");
            // A row is selected, as checked before the question.
            int selectedRow = table1.getSelectedRow();
            // The cast needs column 0's cell to be an Integer object; any other type throws
            // ClassCastException, which is not caught here.
            int no = (int) table1.getValueAt(selectedRow, 0);
            String sql = "DELETE FROM `general_cash_bank` WHERE id = " + no;
            try (PreparedStatement statement = con.prepareStatement(sql)) {
                statement.executeUpdate();
                DefaultTableModel model = (DefaultTableModel) table1.getModel();
                // The row leaves the table only after executeUpdate returns without an error, so a
                // failed delete keeps the row on screen.
                model.removeRow(selectedRow);
                queryCache.clear();
            } catch (SQLException e) {
                Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
            }
            con.close();
        } catch (SQLException ex) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + ex);
        }
            
            
        }
        
    }                                        

    /**
     * Reruns the range query, filtered by the chosen category unless "All" is chosen, and replaces
     * the table's model. Unlike Search, it neither reads nor fills queryCache.
     */
    private void jComboBox1ItemStateChanged(java.awt.event.ItemEvent evt) {                                            
        // The category narrows the date range; until both dates are picked there is nothing to list.
        if (from.getDate() == null || to.getDate() == null) {
            return;
        }
        Date From = new Date(from.getDate().getTime());
        Date To = new Date(to.getDate().getTime());

        // The box's model starts with "All" selected and holds no null entry, so getSelectedItem
        // returns a string here.
        String selectedCategory = jComboBox1.getSelectedItem().toString();

        try {
            Class.forName("com.mysql.jdbc.Driver");
            Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "<DB_PASSWORD>");

            // The general_cash_bank rows of the range in the Search columns, so Delete and the
            // update loop act on the rows shown.
            String sql = "SELECT `id` AS ID,  `date` AS DATE, `particulars` AS PARTICULARS, `denomination` AS DENOMINATION, `bank` AS BANK, `amount` AS AMOUNT, `breakdown` AS BREAKDOWN, `category` AS CATEGORY FROM `general_cash_bank` WHERE date BETWEEN ? AND ?";

            // Narrow the query to the selected category
            if (!selectedCategory.equals("All")) {
                // For example, choosing BONUSES appends this clause, giving three placeholders,
                // and the third is bound to "BONUSES" below. With "All" only two placeholders
                // exist, so parameter 3 must stay unset.
                sql += " AND category = ?";
            }

            table1.setForeground(Color.black);
            PreparedStatement pstm = con.prepareStatement(sql);
            pstm.setDate(1, From);
            pstm.setDate(2, To);
            if (!selectedCategory.equals("All")) {
                pstm.setString(3, selectedCategory);
            }
            java.sql.ResultSet rs = pstm.executeQuery();
            table1.fixTable(jScrollPane1);
            table1.setModel(DbUtils.resultSetToTableModel(rs));
            con.close();

        } catch (ClassNotFoundException | SQLException e) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
        }  
    }                                           

    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {                                           
    }                                          


    // Variables declaration - do not modify                     
    public com.toedter.calendar.JDateChooser from;
    public javax.swing.JComboBox<String> jComboBox1;
    public javax.swing.JLabel jLabel1;
    public javax.swing.JLabel jLabel2;
    public javax.swing.JLabel jLabel3;
    public javax.swing.JScrollPane jScrollPane1;
    public com.k33ptoo.components.KButton kButton1;
    public com.k33ptoo.components.KButton kButton3;
    public com.k33ptoo.components.KButton kButton4;
    public melledex.swing.RoundPanel roundPanel2;
    public melledex.swing.table.Table table1;
    public com.toedter.calendar.JDateChooser to;
    // End of variables declaration                   
}
