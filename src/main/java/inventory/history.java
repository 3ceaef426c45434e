/*
 * Shows stored records for a chosen date range and category in a table, and lets the user delete
 * the selected record or write all shown rows back to a MySQL database. Picking a category in the
 * combo box runs the search, which needs both dates set. The search loads the rows for that
 * category, shows them and stores the model in queryCache. Delete and Update read the combo box
 * again to pick the database table, key column and SQL, so they rely on the table's columns being
 * in the order that category's search produced. Both clear queryCache after their statement
 * succeeds, and every handler opens its own connection.
 */
package inventory;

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

/**
 * The panel uses an absolute layout, so each widget is placed at fixed x and y coordinates by
 * initComponents.
 */
public class history extends javax.swing.JPanel {

    /**
     * Creates new form history
     */
    public history() {
        initComponents();
        // table is created inside initComponents, so this call must follow it; the scroll pane
        // passed here is the one initComponents puts the table in.
        table.fixTable(jScrollPane1);
    }
    /**
     * Holds one result model per search. Keys are the start date, end date and category joined
     * with "-", for example "yyyy-MM-dd-yyyy-MM-dd-Items". Each search reads the database again and
     * stores the fresh model; a successful Delete or Update empties it.
     */
    private Map<String, TableModel> queryCache = new HashMap<>();

    /**
     * Builds every widget, wires its listeners and places it at absolute coordinates; a width or
     * height of -1 in AbsoluteConstraints keeps the component's preferred size.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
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
        Search = new javax.swing.JComboBox<>();
        jLabel3 = new javax.swing.JLabel();
        kButton2 = new com.k33ptoo.components.KButton();

        setMaximumSize(new java.awt.Dimension(918, 734));
        setMinimumSize(new java.awt.Dimension(918, 734));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(870, 632));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        roundPanel1.setBackground(new java.awt.Color(255, 255, 255));
        roundPanel1.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        roundPanel1.setRound(10);
        roundPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The table starts with an empty model of no rows and no columns, and a search replaces
        // it. Until then Update writes nothing and Delete finds no selected row.
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);
        table.setGridColor(new java.awt.Color(255, 255, 255));
        table.setShowGrid(false);
        table.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                tableMousePressed(evt);
            }
        });
        jScrollPane1.setViewportView(table);

        roundPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 5, 850, 500));

        add(roundPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 88, 870, 520));

        // Delete button; its handler removes the selected row from both the database and the
        // table.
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
        add(kButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 620, 150, -1));

        // Update button; its handler writes every row of the table back to the database in one
        // batch.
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
        add(kButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 620, 150, -1));

        // Both choosers display dates as yyyy-MM-dd, but the search reads the Date value itself,
        // not this text.
        to.setDateFormatString("yyyy-MM-dd");
        to.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        add(to, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 30, 179, 40));

        jLabel2.setText("Search");
        add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 20, -1, -1));

        jLabel1.setText("From");
        add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        from.setDateFormatString("yyyy-MM-dd");
        from.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        add(from, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 179, 40));

        // The handlers compare against these exact strings. A renamed item must be renamed in
        // every switch and ternary too, or Delete and Update send it to the history table and the
        // search sends it to the default case.
        Search.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Donate", "Items", "Borrowed Item" }));
        Search.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                SearchItemStateChanged(evt);
            }
        });
        // A JComboBox fires its action event when the selection changes, so choosing a category
        // runs the search at once; with either date unset it only shows an error.
        Search.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                SearchActionPerformed(evt);
            }
        });
        add(Search, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 40, 170, 40));

        jLabel3.setText("To");
        add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 10, -1, -1));

        kButton2.setText("Mark as return Item");
        kButton2.setkBackGroundColor(new java.awt.Color(0, 153, 0));
        kButton2.setkEndColor(new java.awt.Color(0, 153, 0));
        kButton2.setkHoverEndColor(new java.awt.Color(102, 102, 255));
        kButton2.setkHoverForeGround(new java.awt.Color(255, 255, 255));
        kButton2.setkHoverStartColor(new java.awt.Color(102, 102, 255));
        kButton2.setkPressedColor(new java.awt.Color(0, 153, 0));
        kButton2.setkSelectedColor(new java.awt.Color(0, 153, 0));
        kButton2.setkStartColor(new java.awt.Color(0, 153, 0));
        kButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                kButton2ActionPerformed(evt);
            }
        });
        add(kButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 620, 150, -1));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Deletes one record. The category picks the table and key column, the key value is read from
     * the selected row, and on success the row is removed from the table model and the cache is
     * cleared.
     */
    private void kButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton3ActionPerformed
        // showConfirmDialog returns 0 for YES_OPTION, so only a Yes answer deletes.
        // Without a selected row there is nothing to delete, and nothing is asked.
        if (table.getSelectedRow() >= 0 && JOptionPane.showConfirmDialog(null, "If you delete some record it will never retreive again.", "WARNING", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            try {
                Connection con = null;
                // A new connection is opened on each click and closed after the statement block.
                con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "DB_USER", "DB_PASSWORD");
                int selectedRow = table.getSelectedRow();
                // The category comes from the combo box now, not from the search that filled the
                // table, so the two must agree for the table and key column to match the rows
                // shown.
                String category = Search.getSelectedItem().toString();
                // The key column must hold an Integer, or this cast fails: id in column 0, or a
                // return's own record_id in the last column.
                boolean returned = category.equals("Borrowed Item");
                int no = (int) table.getValueAt(selectedRow, returned ? table.getColumnCount() - 1 : 0);
                // Only fixed literals go into the SQL text, and the key is bound as a parameter.
                // For example "Borrowed Item" gives DELETE FROM `history` WHERE record_id = ?, and
                // "Items" gives DELETE FROM `Items_inventory` WHERE id = ?.
                String sql = "DELETE FROM `" + (category.equals("Donate") ? "donations" : category.equals("Items") ? "Items_inventory" : "history") + "` WHERE " + (returned ? "record_id" : "id") + " = ?";
                try (PreparedStatement statement = con.prepareStatement(sql)) {
                    statement.setInt(1, no);
                    statement.executeUpdate();
                    DefaultTableModel model = (DefaultTableModel) table.getModel();
                    // The row leaves the table only after executeUpdate returns without an
                    // exception, even if no database row matched. selectedRow is used directly as
                    // the model index.
                    model.removeRow(selectedRow);
                    // Cached models may still hold the deleted row, so all of them are dropped.
                    queryCache.clear();
                } catch (SQLException e) {
                    // A failure shows the exception's text in a toast and leaves the table and
                    // cache unchanged.
                    Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
                }
                con.close();
            } catch (SQLException ex) {
                Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + ex);
            }
        }
    }//GEN-LAST:event_kButton3ActionPerformed

    /**
     * Writes every row of the shown model back, with one batched UPDATE per row, using the combo
     * box's category to choose the statement. The connection is closed by try-with-resources.
     */
    private void kButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton1ActionPerformed
        try (Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "DB_USER", "DB_PASSWORD")) {
            // The cast works for the empty start model and requires that the model a search sets
            // is also a DefaultTableModel.
            DefaultTableModel model = (DefaultTableModel) table.getModel();
            String category = Search.getSelectedItem().toString();
            try {
                // The key (id, or a return's record_id in the last column) is bound twice: once
                // as the new value and once in the WHERE clause. A changed key therefore matches
                // no row.
                String updateQuery = category.equals("Donate") ? "UPDATE `donations` SET `id`=?, `itemID`=?, `ItemName`=?, `ItemStatus`=?, `AvailablePcs`=?, `Pcs_Inventory`=?, `TotalAvailableItem`=?, `DonateTo`=?, `Address`=?, `ContactNumber`=?, `date`=? WHERE id=?"
                        : category.equals("Items") ? "UPDATE `Items_inventory` SET `id`=?, `item_name`=?, `date`=?, `address`=?, `pcs`=?, `item_status`=? WHERE id=?"
                        : "UPDATE `history` SET `id`=?, `itemname`=?, `available_pcs`=?, `borrowpcs`=?, `totalpcs`=?, `item_status`=?, `name_of_borrower`=?, `return_date`=?, `record_id`=? WHERE record_id=?";
                // One statement is prepared per click and reused for every row's parameter set.
                PreparedStatement pst = con.prepareStatement(updateQuery);

                // Every table row is written back, not only edited ones. Columns must be in the
                // order of the listed category's SELECT; cell c fills SET parameter c + 1.
                int columns = model.getColumnCount();
                for (int i = 0; i < model.getRowCount(); i++) {
                    for (int c = 0; c < columns; c++) {
                        pst.setObject(c + 1, model.getValueAt(i, c));
                    }
                    // For Items, six cells fill parameters 1 to 6 and cell 0 (id) goes to
                    // parameter 7. For Borrowed Item, nine cells fill 1 to 9 and cell 8
                    // (record_id) goes to 10. For Donate, eleven cells fill 1 to 11 and cell 0
                    // goes to 12.
                    pst.setObject(columns + 1, model.getValueAt(i, category.equals("Borrowed Item") ? columns - 1 : 0));
                    // Each row adds one parameter set to the batch, and nothing reaches the
                    // database until executeBatch.
                    pst.addBatch();
                }
                // executeBatch returns one count per batched row, so the array's length equals the
                // table's row count, not the number of rows changed.
                int[] updatedRows = pst.executeBatch();
                queryCache.clear();
                Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "Updated");
                System.out.println(updatedRows.length);
                // Only repaints the table, because the update leaves the model itself unchanged.
                table.revalidate();
                table.repaint();
            } catch (SQLException ex2) {
                // Statement errors appear in a dialog. The cache stays as it was, because clearing
                // it comes after executeBatch.
                JOptionPane.showMessageDialog(null, ex2);
            }
        } catch (SQLException ex) {
            // A failure to connect is only printed to standard output, and the user sees no
            // message.
            System.out.println(ex.getMessage());
        }
    }//GEN-LAST:event_kButton1ActionPerformed

    /**
     * Loads rows for the selected category between the two chosen dates. Each case builds a key,
     * reads the database, shows the result and stores the model in queryCache.
     */
    private void SearchActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_SearchActionPerformed
        // Because this returns when either date is unset, the getDate calls in the cases below
        // never see null.
        if (from.getDate() == null || to.getDate() == null) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Please Select a date range to show the records.");
            return;
        }
        // Arrow cases do not fall through, and a break inside one leaves the whole switch.
        switch (Search.getSelectedItem().toString()) {
            case "Donate" -> {
                // The java.sql.Date keeps the chooser's time of day in its millis, but toString
                // prints only the date, so the key holds yyyy-MM-dd for each end.
                java.sql.Date From = new java.sql.Date(from.getDate().getTime());
                java.sql.Date To = new java.sql.Date(to.getDate().getTime());
                String selectedCategory = Search.getSelectedItem().toString();
                String cacheKey = From.toString() + "-" + To.toString() + "-" + selectedCategory;
                try {
                    // Loads the MySQL driver class by name; if it is absent,
                    // ClassNotFoundException lands in the same catch as SQL errors.
                    Class.forName("com.mysql.jdbc.Driver");
                    java.sql.Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "DB_USER", "DB_PASSWORD");
                    // A search always reads the database, so rows changed elsewhere show as they
                    // are.
                    queryCache.remove(cacheKey);
                    if (queryCache.containsKey(cacheKey)) {
                        TableModel cached = queryCache.get(cacheKey);
                        table.fixTable(jScrollPane1);
                        table.setModel(cached);
                        break;
                    }
                    if (to == null && from == null) {
                        Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Please Select a date range to show the records.");
                        break;
                    }
                    // BETWEEN includes both ends. The eleven columns here, in this order, are the
                    // ones the Donate UPDATE sets, and id comes first because Delete and Update
                    // read it from column 0.
                    String sql = "SELECT `id`, `itemID`, `ItemName`, `ItemStatus`, `AvailablePcs`, `Pcs_Inventory`, `TotalAvailableItem`, `DonateTo`, `Address`, `ContactNumber`, `date` FROM `donations` WHERE date BETWEEN ? AND ?";
                    PreparedStatement pstm = con.prepareStatement(sql);
                    pstm.setDate(1, From);
                    pstm.setDate(2, To);
                    ResultSet rs = pstm.executeQuery();
                    // DbUtils copies every row of the result set into a new table model whose
                    // column names come from the result set.
                    TableModel result = DbUtils.resultSetToTableModel(rs);
                    // fixTable runs before each setModel, as in the constructor.
                    table.fixTable(jScrollPane1);
                    table.setModel(result);
                    // The same model object is both displayed and cached; a repeated search
                    // replaces it with the rows the database holds then.
                    queryCache.put(cacheKey, result);
                    // The connection is closed once the model is shown and cached.
                    con.close();
                } catch (ClassNotFoundException | SQLException e) {
                    Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
                }
            }
            // Same steps as Donate, run against Items_inventory with its six columns.
            case "Items" -> {
                java.sql.Date From = new java.sql.Date(from.getDate().getTime());
                java.sql.Date To = new java.sql.Date(to.getDate().getTime());
                String selectedCategory = Search.getSelectedItem().toString();
                String cacheKey = From.toString() + "-" + To.toString() + "-" + selectedCategory;
                try {
                    Class.forName("com.mysql.jdbc.Driver");
                    java.sql.Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "DB_USER", "DB_PASSWORD");
                    queryCache.remove(cacheKey);
                    if (queryCache.containsKey(cacheKey)) {
                        TableModel cached = queryCache.get(cacheKey);
                        table.fixTable(jScrollPane1);
                        table.setModel(cached);
                        break;
                    }
                    if (to == null && from == null) {
                        Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Please Select a date range to show the records.");
                        break;
                    }
                    // The order id, item_name, date, address, pcs, item_status must match the
                    // Items UPDATE, which binds cell c to SET parameter c + 1.
                    String sql = "SELECT `id`, `item_name`, `date`, `address`, `pcs`, `item_status` FROM `Items_inventory` WHERE date BETWEEN ? AND ?";
                    PreparedStatement pstm = con.prepareStatement(sql);
                    pstm.setDate(1, From);
                    pstm.setDate(2, To);
                    ResultSet rs = pstm.executeQuery();
                    TableModel result = DbUtils.resultSetToTableModel(rs);
                    table.fixTable(jScrollPane1);
                    table.setModel(result);
                    queryCache.put(cacheKey, result);
                    con.close();
                } catch (ClassNotFoundException | SQLException e) {
                    Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
                }
            }
            // Same steps again, but with a different key and a different filtered column.
            case "Borrowed Item" -> {
                java.sql.Date From = new java.sql.Date(from.getDate().getTime());
                java.sql.Date To = new java.sql.Date(to.getDate().getTime());
                // This key has no category part, so it takes the form yyyy-MM-dd-yyyy-MM-dd,
                // unlike the Donate and Items keys.
                String cacheKey = From.toString() + "-" + To.toString();
                try {
                    Class.forName("com.mysql.jdbc.Driver");
                    java.sql.Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "DB_USER", "DB_PASSWORD");
                    queryCache.remove(cacheKey);
                    if (queryCache.containsKey(cacheKey)) {
                        TableModel cached = queryCache.get(cacheKey);
                        table.fixTable(jScrollPane1);
                        table.setModel(cached);
                        break;
                    }
                    if (to == null && from == null) {
                        Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Please Select a date range to show the records.");
                        break;
                    }
                    // Borrowed items are filtered by return_date, not by the date column used in
                    // the other two cases. The return's own record_id comes last.
                    String sql = "SELECT `id`, `itemname`, `available_pcs`, `borrowpcs`, `totalpcs`, `item_status`, `name_of_borrower`, `return_date`, `record_id` FROM `history` WHERE return_date BETWEEN ? AND ?";
                    PreparedStatement pstm = con.prepareStatement(sql);
                    pstm.setDate(1, From);
                    pstm.setDate(2, To);
                    ResultSet rs = pstm.executeQuery();
                    TableModel result = DbUtils.resultSetToTableModel(rs);
                    table.fixTable(jScrollPane1);
                    table.setModel(result);
                    queryCache.put(cacheKey, result);
                    con.close();
                } catch (ClassNotFoundException | SQLException e) {
                    Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
                }
            }
            // Runs only for a selection other than the three strings handled above.
            default ->
                Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Please Select the date range to show the records.");
        }

    }//GEN-LAST:event_SearchActionPerformed

    private void tableMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tableMousePressed
    }//GEN-LAST:event_tableMousePressed

    private void SearchItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_SearchItemStateChanged
    }//GEN-LAST:event_SearchItemStateChanged

    private void kButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton2ActionPerformed
    }//GEN-LAST:event_kButton2ActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JComboBox<String> Search;
    /**
     * from and to are read only by the search, as the inclusive start and end of the range.
     */
    public com.toedter.calendar.JDateChooser from;
    public javax.swing.JLabel jLabel1;
    public javax.swing.JLabel jLabel2;
    public javax.swing.JLabel jLabel3;
    public javax.swing.JScrollPane jScrollPane1;
    public com.k33ptoo.components.KButton kButton1;
    public com.k33ptoo.components.KButton kButton2;
    public com.k33ptoo.components.KButton kButton3;
    public melledex.swing.RoundPanel roundPanel1;
    /**
     * All three working handlers read this table's model, and Delete and the search also change
     * it.
     */
    public melledex.swing.table.Table table;
    public com.toedter.calendar.JDateChooser to;
    // End of variables declaration//GEN-END:variables
}
