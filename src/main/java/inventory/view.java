/*
 * A Swing panel that lists donation, stock or lending records between two chosen dates, and lets
 * the user delete a row, write every listed row back, or record a lending's return. Picking an
 * entry in the Search combo runs that category's SELECT on a new JDBC connection and swaps in a
 * table model built by DbUtils. The Delete and Update handlers then read that model by column
 * position, so they depend on the SELECT of the category still selected. Clicking a Borrowed Item
 * row fills the return form and computes a new stock total, which Mark as return writes in one
 * transaction with a history row. Every successful write empties the shared model cache.
 */
package inventory;

import java.awt.HeadlessException;
import java.sql.Connection;
import java.sql.Date;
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
 * Every component is a public field placed at fixed pixel positions. The handlers run on the Swing
 * event thread, so each database call holds up the UI until it returns.
 */
public class view extends javax.swing.JPanel {

    /**
     * Creates new form view
     */
    public view() {
        // initComponents must run first, because it creates both table and jScrollPane1 before
        // fixTable uses them.
        initComponents();
        table.fixTable(jScrollPane1);
    }
    
    /**
     * Cache from the key "<from>-<to>-<category>" (for Borrowed Item just "<from>-<to>") to the
     * table model made from that query's rows. Each category pick reads the database again and
     * stores the fresh model. A successful Delete, Update or Mark as return empties it.
     */
    private Map<String, TableModel> queryCache = new HashMap<>();
    
    
    

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // All components are constructed before any is configured or placed, so the listeners
        // wired below can reach fields such as Search and table.
        NA = new melledex.swing.RoundPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        table = new melledex.swing.table.Table();
        jLabel4 = new javax.swing.JLabel();
        id = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        item_name = new javax.swing.JTextField();
        jSeparator1 = new javax.swing.JSeparator();
        avaible_pcs = new javax.swing.JTextField();
        jSeparator2 = new javax.swing.JSeparator();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jSeparator3 = new javax.swing.JSeparator();
        total_available_pcs = new javax.swing.JTextField();
        jSeparator4 = new javax.swing.JSeparator();
        return_pcs = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        ReturnDate = new com.toedter.calendar.JDateChooser();
        jLabel11 = new javax.swing.JLabel();
        name_borrower = new javax.swing.JTextField();
        jSeparator5 = new javax.swing.JSeparator();
        ItemStatus = new javax.swing.JComboBox<>();
        kButton3 = new com.k33ptoo.components.KButton();
        kButton1 = new com.k33ptoo.components.KButton();
        to = new com.toedter.calendar.JDateChooser();
        jLabel2 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        Search = new javax.swing.JComboBox<>();
        jLabel3 = new javax.swing.JLabel();
        kButton2 = new com.k33ptoo.components.KButton();
        from = new com.toedter.calendar.JDateChooser();

        setMaximumSize(new java.awt.Dimension(918, 734));
        setMinimumSize(new java.awt.Dimension(918, 734));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(870, 632));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        NA.setBackground(new java.awt.Color(255, 255, 255));
        NA.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        NA.setRound(10);
        NA.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The starting model has no rows and no columns, so the table stays blank until a category
        // pick replaces the model.
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        // The last column takes up width changes. In the Borrowed Item list that column is
        // record_id.
        table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_LAST_COLUMN);
        table.setGridColor(new java.awt.Color(255, 255, 255));
        table.setShowGrid(false);
        // The form fill is driven by the press rather than the click, so it still runs if the
        // pointer moves before release, which would stop a click event from firing.
        table.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                tableMousePressed(evt);
            }
        });
        jScrollPane1.setViewportView(table);

        // The table and the return form share this rounded panel, which sits below the date
        // pickers and the category combo.
        NA.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 5, 850, 340));

        jLabel4.setForeground(new java.awt.Color(102, 102, 255));
        jLabel4.setText("ITEM ID : ");
        NA.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 360, -1, -1));

        id.setForeground(new java.awt.Color(102, 102, 255));
        id.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // This placeholder stays until a Borrowed Item row is clicked. Mark as return reads this
        // label as the id, so without a click it sends this text.
        id.setText("000000");
        NA.add(id, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 390, 100, 40));

        jLabel6.setForeground(new java.awt.Color(102, 102, 255));
        jLabel6.setText("RETURN DATE : ");
        NA.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 430, -1, 20));

        item_name.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        NA.add(item_name, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 380, 170, 40));
        NA.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 420, 170, 10));

        avaible_pcs.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        NA.add(avaible_pcs, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 380, 170, 40));
        NA.add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 420, 170, 10));

        jLabel7.setForeground(new java.awt.Color(102, 102, 255));
        jLabel7.setText("AVAILABLE PCS");
        NA.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 360, -1, 20));

        jLabel8.setForeground(new java.awt.Color(102, 102, 255));
        jLabel8.setText("TOTAL AVAILABLE PCS");
        NA.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 360, 160, 20));
        NA.add(jSeparator3, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 420, 160, 10));

        // Only the row-click handler fills this field, so the user cannot type the stock total
        // that Mark as return writes.
        total_available_pcs.setEditable(false);
        total_available_pcs.setBackground(new java.awt.Color(255, 255, 255));
        total_available_pcs.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        NA.add(total_available_pcs, new org.netbeans.lib.awtextra.AbsoluteConstraints(700, 380, 160, 40));
        NA.add(jSeparator4, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 420, 170, 10));

        return_pcs.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        NA.add(return_pcs, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 380, 170, 40));

        jLabel9.setForeground(new java.awt.Color(102, 102, 255));
        jLabel9.setText("RETURN PCS");
        NA.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 360, -1, 20));

        jLabel10.setForeground(new java.awt.Color(102, 102, 255));
        jLabel10.setText("ITEM NAME : ");
        NA.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 360, -1, 20));

        // The handlers read getDate(), not the text, so this pattern only sets how the date is
        // shown.
        ReturnDate.setDateFormatString("yyyy-MM-dd");
        ReturnDate.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        NA.add(ReturnDate, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 450, 179, 40));

        jLabel11.setForeground(new java.awt.Color(102, 102, 255));
        jLabel11.setText("NAME OF BORROWER");
        NA.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 430, -1, 20));

        name_borrower.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        NA.add(name_borrower, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 450, 170, 40));
        NA.add(jSeparator5, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 490, 170, 10));

        // A new model selects its first entry, "Broken". A row click never sets this combo, so
        // history.item_status gets whatever the user last picked.
        ItemStatus.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Broken", "Good Condition", "Not Check" }));
        NA.add(ItemStatus, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 455, 170, 40));

        add(NA, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 88, 870, 520));

        // Delete removes the selected row from both the database and the table, after a
        // confirmation.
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

        // Update sends every row of the current model back to the database, not only the edited
        // rows.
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

        to.setDateFormatString("yyyy-MM-dd");
        to.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        add(to, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 30, 179, 40));

        jLabel2.setText("Search");
        add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 20, -1, -1));

        jLabel1.setText("From");
        add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        // The handlers compare these exact strings to choose queries, table names and key columns.
        // Renaming an entry here means changing every comparison to match.
        Search.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Donate", "Items", "Borrowed Item" }));
        // This listener's handler is empty; all loading happens in the action listener below.
        Search.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                SearchItemStateChanged(evt);
            }
        });
        // JComboBox fires an action on every pick, even when the pick is the entry already
        // selected. Re-picking the same category is therefore how a new date range gets loaded,
        // since nothing listens to the date choosers.
        Search.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                SearchActionPerformed(evt);
            }
        });
        add(Search, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 40, 170, 40));

        jLabel3.setText("To");
        add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 10, -1, -1));

        // Mark as return only acts while Borrowed Item is the selected category.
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

        // from and to have no listeners of their own; Search's handler reads them when it fires.
        from.setDateFormatString("yyyy-MM-dd");
        from.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        add(from, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 179, 40));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Deletes the selected row from the table of the listed category (donations, Items_inventory
     * or item_used) using the id in column 0, or for a lending its own record_id in the last
     * column, then removes it from the table model. The model row is removed only after
     * executeUpdate returns.
     */
    private void kButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton3ActionPerformed
        // Only JOptionPane.YES_OPTION deletes; any other answer, including closing the dialog, does
        // nothing.
        // Without a selected row there is nothing to delete, and nothing is asked.
        if (table.getSelectedRow() >= 0 && JOptionPane.showConfirmDialog(null, "If you delete some record it will never retreive again.", "WARNING", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            // An SQLException inside the inner block is shown there, and the connection is still
            // closed below. A failure to connect or to close goes to the outer catch.
            try {
                Connection con = null;
                con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "DB_PASSWORD");
                // The same index is used for table.getValueAt and for model.removeRow, so view
                // rows must stay in model order, with no sorting or filtering.
                int selectedRow = table.getSelectedRow();
                // The cast needs the key column (id in column 0, or a lending's record_id last) to
                // hold an Integer, as DbUtils gives for an integer column.
                String category = Search.getSelectedItem().toString();
                // A lending row is deleted by its record_id rather than by the item id in column
                // 0. Several lendings of one item share that id, but each has its own record_id.
                boolean lending = category.equals("Borrowed Item");
                int no = (int)table.getValueAt(selectedRow, lending ? table.getColumnCount() - 1 : 0);
                // Donate maps to donations, Items to Items_inventory, and anything else to
                // item_used. For example, picking Items with id 7 in column 0 gives "DELETE FROM
                // `Items_inventory` WHERE id = ?" with 7 bound. The table name comes only from
                // these literals; the key is bound as a parameter.
                String sql = "DELETE FROM `" + (category.equals("Donate") ? "donations" : category.equals("Items") ? "Items_inventory" : "item_used") + "` WHERE " + (lending ? "record_id" : "id") + " = ?";
                try {
                    PreparedStatement statement = con.prepareStatement(sql);
                    statement.setInt(1, no);
                    try {
                        // The update count is not read, so the model row is removed even when no
                        // database row matched.
                        statement.executeUpdate();
                        DefaultTableModel model = (DefaultTableModel) table.getModel();
                        model.removeRow(selectedRow);
                        // Cached models made before the delete would still hold the deleted row,
                        // so the cache is emptied.
                        queryCache.clear();
                        if (statement != null) {
                            statement.close();
                        }
                    } catch (Throwable throwable) {
                        if (statement != null)
                            try {
                                statement.close();
                            } catch (Throwable closeError) {
                                throwable.addSuppressed(closeError);
                            }
                        // Rethrowing the caught Throwable compiles because Java narrows it to the
                        // checked types the try can throw. Here that is SQLException, which the
                        // catch below receives.
                        throw throwable;
                    }
                } catch (SQLException e) {
                // The toast shows the exception's toString, which includes its class name and
                // message.
                Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
                }
                con.close();
            } catch (SQLException ex) {
             Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + ex);
            }
        }
    }//GEN-LAST:event_kButton3ActionPerformed

    /**
     * Writes every row currently in the model back to the table of the listed category in one
     * batch. The model's columns are read in the order of that category's SELECT.
     */
    private void kButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton1ActionPerformed
        // try-with-resources closes the connection on every path, including after the inner catch
        // has shown an error.
        try (Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "DB_PASSWORD")) {
            DefaultTableModel model = (DefaultTableModel) table.getModel();
            String category = Search.getSelectedItem().toString();
            try {
                // Each UPDATE has one SET placeholder per column of its category's SELECT, plus
                // one for WHERE. Donate takes 11 + 1, Items 6 + 1, and Borrowed Item 12 + 1. For
                // Items, cells 0 to 5 fill parameters 1 to 6 and column 0's id fills parameter 7.
                String updateQuery = category.equals("Donate") ? "UPDATE `donations` SET `id`=?, `itemID`=?, `ItemName`=?, `ItemStatus`=?, `AvailablePcs`=?, `Pcs_Inventory`=?, `TotalAvailableItem`=?, `DonateTo`=?, `Address`=?, `ContactNumber`=?, `date`=? WHERE id=?"
                        : category.equals("Items") ? "UPDATE `Items_inventory` SET `id`=?, `item_name`=?, `date`=?, `address`=?, `pcs`=?, `item_status`=? WHERE id=?"
                        : "UPDATE `item_used` SET `id`=?, `itemname`=?, `available_pcs`=?, `borrowpcs`=?, `totalpcs`=?, `item_status`=?, `name_of_borrower`=?, `contact_number`=?, `address`=?, `borrow_date`=?, `return_date`=?, `record_id`=? WHERE record_id=?";
                // One prepared statement is reused for all rows; each row's parameters are bound
                // and then added to the batch.
                PreparedStatement pst = con.prepareStatement(updateQuery);
                int columns = model.getColumnCount();
                // Every row in the model goes into the batch. An empty model gives an empty batch,
                // and the success notice still shows.
                for (int i = 0; i < model.getRowCount(); i++) {
                    // Cell c fills SET parameter c + 1. The key (id, or a lending's record_id in
                    // the last column) fills both SET and WHERE, so each row keeps its own key.
                    for (int c = 0; c < columns; c++) {
                        // Cells are bound as the objects the model holds, and the driver converts
                        // them to the column types.
                        pst.setObject(c + 1, model.getValueAt(i, c));
                    }
                    pst.setObject(columns + 1, model.getValueAt(i, category.equals("Borrowed Item") ? columns - 1 : 0));
                    pst.addBatch();
                }
                // The whole batch is sent in one call. The returned array holds one count per row
                // added.
                int[] updatedRows = pst.executeBatch();
                // The database may now differ from any cached model, so the cache is emptied.
                queryCache.clear();
                Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "Updated");
                // This prints how many rows were sent, not how many changed.
                System.out.println(updatedRows.length);
                // The model itself is unchanged here; these calls only refresh the table's
                // drawing.
                table.revalidate();
                table.repaint();
            } catch (SQLException ex2) {
                // A failure while preparing or running the batch is shown in a modal dialog rather
                // than a toast.
                JOptionPane.showMessageDialog(null, ex2);
            }
        } catch (SQLException ex) {
            // A failure to connect or to close reaches only standard output; the user sees no
            // notice.
            System.out.println(ex.getMessage());
        }
    }//GEN-LAST:event_kButton1ActionPerformed

    /**
     * Loads the rows of the selected category whose date column falls between from and to into a
     * new table model. SQL BETWEEN includes both end days. If to is before from, nothing matches
     * and the table comes up empty.
     */
    private void SearchActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_SearchActionPerformed
        // Without both dates no query runs, and the table keeps its current rows.
        if (from.getDate() == null || to.getDate() == null) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Please Select a date range to show the records.");
            return;
        }
        // The switch reuses the combo's text. The default branch runs only for a value that is
        // none of the three entries.
        switch (Search.getSelectedItem().toString()){

            
            case "Donate":
                // Both date choosers hold a date, as checked above.
                java.sql.Date From=new java.sql.Date(from.getDate().getTime());
                java.sql.Date To=new java.sql.Date(to.getDate().getTime());
                String selectedCategory = Search.getSelectedItem().toString();

                // Define the cache key
                String cacheKey = From.toString() + "-" + To.toString() + "-" + selectedCategory;

                try {
                    // Loading the driver class by name raises ClassNotFoundException when it is
                    // missing; that exception is caught below and shown as a toast.
                    Class.forName("com.mysql.jdbc.Driver");
                    // Each pick opens its own connection, and this branch closes it after the
                    // model is built.
                    Connection con=DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "DB_PASSWORD");

                    // A pick always reads the database, so rows changed elsewhere show as they are.
                    queryCache.remove(cacheKey);
                    if (queryCache.containsKey(cacheKey)) {
                        // Use the cached table model
                        table.fixTable(jScrollPane1);
                        table.setModel(queryCache.get(cacheKey));
                    } else {
                        // Execute the query
                        if (to==null && from==null) {Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT,"Please Select a date range to show the records.");}
                        else
                        {  
                            // This column order is the order of Update's Donate SET list, and id
                            // in column 0 is Delete's key. Adding, removing or reordering columns
                            // here means changing both.
                            String sql = "SELECT `id`, `itemID`, `ItemName`, `ItemStatus`, `AvailablePcs`, `Pcs_Inventory`, `TotalAvailableItem`, `DonateTo`, `Address`, `ContactNumber`, `date` FROM `donations` WHERE date BETWEEN ? AND ?";
                            PreparedStatement pstm=con.prepareStatement(sql);
                            pstm.setDate(1, From);
                            pstm.setDate(2, To);
                            // DbUtils copies the result rows into the model, so closing the
                            // connection afterwards leaves the table's rows in place.
                            ResultSet rs=pstm.executeQuery();
                            table.fixTable(jScrollPane1);
                            table.setModel(DbUtils.resultSetToTableModel(rs));

                            // Cache the table model for future use
                            queryCache.put(cacheKey, table.getModel());
                        }
                    }
                    con.close();
                } catch (ClassNotFoundException | SQLException e) {
                    Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
                }
                break;
          case "Items":
              // The date range is read again in this branch, because each case declares its own
              // locals.
              java.sql.Date From1=new java.sql.Date(from.getDate().getTime());
              java.sql.Date To1=new java.sql.Date(to.getDate().getTime());
                String selectedCategory1 = Search.getSelectedItem().toString();

                // Define the cache key
                String cacheKey1 = From1.toString() + "-" + To1.toString() + "-" + selectedCategory1;

                try {
                    Class.forName("com.mysql.jdbc.Driver");
                    Connection con=DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "DB_PASSWORD");

                    queryCache.remove(cacheKey1);
                    if (queryCache.containsKey(cacheKey1)) {
                        // Use the cached table model
                        table.fixTable(jScrollPane1);
                        table.setModel(queryCache.get(cacheKey1));
                    } else {
                        // Execute the query
                        if (to==null && from==null) {Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT,"Please Select a date range to show the records.");}
                        else
                        {  
                            // Items filters on its own date column. These six columns, in this
                            // order, are what Update's Items statement expects.
                            String sql = "SELECT `id`, `item_name`, `date`, `address`, `pcs`, `item_status` FROM `Items_inventory` WHERE date BETWEEN ? AND ?";
                            PreparedStatement pstm=con.prepareStatement(sql);
                            pstm.setDate(1, From1);
                            pstm.setDate(2, To1);
                            ResultSet rs=pstm.executeQuery();
                            table.fixTable(jScrollPane1);
                            table.setModel(DbUtils.resultSetToTableModel(rs));

                            // Cache the table model for future use
                            queryCache.put(cacheKey1, table.getModel());
                        }
                    }
                    con.close();
                } catch (ClassNotFoundException | SQLException e) {
                    Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
                }
                break;
            case "Borrowed Item":
               java.sql.Date From2=new java.sql.Date(from.getDate().getTime());
              java.sql.Date To2=new java.sql.Date(to.getDate().getTime());

                // This key has no category part, but it still cannot clash with the Donate or
                // Items keys, because those end with a category name.
                String cacheKey2 = From2.toString() + "-" + To2.toString() ;

                try {
                    Class.forName("com.mysql.jdbc.Driver");
                    Connection con=DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "DB_PASSWORD");

                    queryCache.remove(cacheKey2);
                    if (queryCache.containsKey(cacheKey2)) {
                        // Use the cached table model
                        table.fixTable(jScrollPane1);
                        table.setModel(queryCache.get(cacheKey2));
                    } else {
                        // Execute the query
                        if (to==null && from==null) {Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT,"Please Select a date range to show the records.");}
                        else
                        {  
                            // Index 3 is borrowpcs and index 6 is name_of_borrower, the positions
                            // the click handler reads. The lending's own record_id comes last, for
                            // Delete and Update.
                            String sql = "SELECT `id`, `itemname`, `available_pcs`, `borrowpcs`, `totalpcs`, `item_status`, `name_of_borrower`, `contact_number`, `address`, `borrow_date`, `return_date`, `record_id` FROM `item_used` WHERE borrow_date BETWEEN ? AND ?";
                            PreparedStatement pstm=con.prepareStatement(sql);
                            // Lendings are chosen by borrow_date, not return_date, so a lending
                            // borrowed before the range is left out even if it was returned inside
                            // it.
                            pstm.setDate(1, From2);
                            pstm.setDate(2, To2);
                            ResultSet rs=pstm.executeQuery();
                            table.fixTable(jScrollPane1);
                            // The Borrowed Item model supplies the positions the row-click handler
                            // reads, and its last column is the key that Delete and Update use.
                            table.setModel(DbUtils.resultSetToTableModel(rs));

                            // Cache the table model for future use
                            queryCache.put(cacheKey2, table.getModel());
                        }
                    }
                    con.close();
                } catch (ClassNotFoundException | SQLException e) {
                    Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
                }
                break;
            default:
                // This notice only shows for a combo value outside the three known entries.
                Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT,"Please Select the date range to show the records.");
                break;
        }

    }//GEN-LAST:event_SearchActionPerformed

    /**
     * Left empty; loading is done by SearchActionPerformed, which the action listener calls.
     */
    private void SearchItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_SearchItemStateChanged
    }//GEN-LAST:event_SearchItemStateChanged

    /**
     * Records the return of the lending shown in the form: sets the item's stock in
     * Items_inventory to the computed total and adds a row to history. Either both writes are
     * stored or neither is. The item_used row and the table are left as they are.
     */
    private void kButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton2ActionPerformed
              // Other categories lack the row click that fills the form, so they only get a
              // notice.
              if(Search.getSelectedItem().toString().equals("Borrowed Item")){
                 try{
                    Class.forName("com.mysql.jdbc.Driver");
                    // Each value is sent as text, and the database converts it to the column's
                    // type. ID is the label filled by the row click.
                    String ID = id.getText();
                    String ItemName = item_name.getText();
                    String AvailablePcs = avaible_pcs.getText();
                    String ReturnPCs = return_pcs.getText();
                    String Total = total_available_pcs.getText();
                    String StatudItem = ItemStatus.getSelectedItem().toString();
                    String NameBorrower = name_borrower.getText();
                    Date Date1;
                    // A return needs its date, as any other field filled from the row.
                    if (ReturnDate.getDate() == null) {
                        Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Error: Input fields are empty.");
                        return;
                    }
                    // Only the day of the chosen return date is kept for the history row.
                    Date1=new java.sql.Date(ReturnDate.getDate().getTime());
               try (
                Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "DB_PASSWORD"))
               {
               // Both statements commit together; closing the connection uncommitted undoes both.
               con.setAutoCommit(false);
               // Writes the computed total from total_available_pcs as the new stock count, so a row must
               // have been clicked first to fill it.
               PreparedStatement updateStm = con.prepareStatement("UPDATE `Items_inventory` SET `pcs`=? WHERE id=?");
               // For example, 10 in stock plus 3 returned gives a total of 13, so pcs becomes 13
               // for that id.
               updateStm.setString(1, Total);
               updateStm.setString(2, ID);
               updateStm.executeUpdate();
               // history stores the returned count in borrowpcs and the new stock total in
               // totalpcs, next to the form's name, status and return date.
               PreparedStatement insertStm = con.prepareStatement("INSERT INTO `history`(`id`, `itemname`, `available_pcs`, `borrowpcs`, `totalpcs`, `item_status`, `name_of_borrower`, `return_date`) VALUES (?,?,?,?,?,?,?,?)");
               insertStm.setString(1, ID);
               insertStm.setString(2, ItemName);
               insertStm.setString(3, AvailablePcs);
               insertStm.setString(4, ReturnPCs);
               insertStm.setString(5, Total);
               insertStm.setString(6, StatudItem);
               insertStm.setString(7, NameBorrower);
               insertStm.setDate(8, Date1);
               insertStm.executeUpdate();
               // Nothing is stored until this commit. A failure in either statement skips it, and
               // the error goes to the catch below.
               con.commit();
               // The cache is emptied, but the shown list is not reloaded; the lending stays
               // listed until the next pick.
               queryCache.clear();
               Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "Successfully mark as Returned.");
            }
        }catch(HeadlessException | ClassNotFoundException | SQLException e){
                    // All three caught types end in the same error toast, showing the exception's
                    // text.
                    Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);               }
         }
             else Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Please Select Borrowed Item");
    }//GEN-LAST:event_kButton2ActionPerformed

    /**
     * Fills the return form from the clicked row of the Borrowed Item list, then looks up current
     * stock for the same id in Items_inventory. A row of the other lists is only selected.
     */
    private void tableMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tableMousePressed
                // Only the Borrowed Item model has the column layout read below.
                if (!Search.getSelectedItem().toString().equals("Borrowed Item")) {
                    return;
                }
                TableModel modell = table.getModel();
                int i = table.getSelectedRow();
                // Positions follow the Borrowed Item SELECT: 0 is the item id, 1 the name, 3 the
                // borrowed pieces and 6 the borrower.
                id.setText(modell.getValueAt(i, 0).toString());
                item_name.setText(modell.getValueAt(i, 1).toString());
                return_pcs.setText(modell.getValueAt(i, 3).toString());
                name_borrower.setText(modell.getValueAt(i, 6).toString());
                // This copy of the id is kept for the not-found warning below.
                String ItemID = id.getText();
        try{

           String ID=id.getText();
           Connection con=DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "DB_PASSWORD");
           // The query matches the lending's item id against the stock table's id, and reads only
           // pcs from the result.
           PreparedStatement stm=con.prepareStatement("select * from Items_inventory where id = ?");
           stm.setString(1, ID);
           ResultSet rs = stm.executeQuery();
        // Only the first matching stock row is used.
        if (rs.next()){
            
            String pcs = rs.getString("pcs");
            // The stock count is written into the form before the total is computed, so the total
            // reads it back from the field.
            avaible_pcs.setText(pcs);
            
            String input1 = return_pcs.getText();
            String input2 = avaible_pcs.getText();

            // Both fields must be non-empty integers; the stock may be grouped ("1,200"). The error
            // notices leave total_available_pcs holding its previous value.
            if (!input1.isEmpty() && !input2.isEmpty()) {
                try {
                    int value1 = Integer.parseInt(input1);
                    // Grouping commas are removed only from the stock. With return "3" and stock
                    // "1,200", this gives 3 + 1200 = 1203.
                    int value2 = Integer.parseInt(input2.replace(",", ""));
                    int sum = value1 + value2;
                    // Show the new total of available pieces
                      total_available_pcs.setText(String.valueOf(sum));
                } catch (NumberFormatException e) {
                    Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Error: Invalid input format.");
                }
            } else {
                Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Error: Input fields are empty.");
            }
            
        }
        else Notifications.getInstance().show(Notifications.Type.WARNING, Notifications.Location.TOP_RIGHT, "Sorry I can't find that record of "+ItemID);
        // The connection is closed only on this path; the catch below shows the error.
        con.close();
        }catch(SQLException e){
        // Database errors here are shown as a warning rather than an error.
        Notifications.getInstance().show(Notifications.Type.WARNING, Notifications.Location.TOP_RIGHT, ""+e);
        }
    }//GEN-LAST:event_tableMousePressed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    public melledex.swing.RoundPanel NA;
    public javax.swing.JComboBox<String> ItemStatus;
    /**
     * Set only by the row-click handler, from the return count plus the stock count at click time.
     */
    public javax.swing.JTextField total_available_pcs;
    /**
     * The selected entry chooses the query, the target table and the key column for every handler.
     */
    public javax.swing.JComboBox<String> Search;
    public com.toedter.calendar.JDateChooser ReturnDate;
    /**
     * Editing this field after the click does not change the total already computed, though Mark
     * as return stores the edited text in history.
     */
    public javax.swing.JTextField avaible_pcs;
    /**
     * A label rather than a text field, so the id can only come from a clicked row.
     */
    public javax.swing.JLabel id;
    public javax.swing.JTextField item_name;
    public javax.swing.JLabel jLabel1;
    public javax.swing.JLabel jLabel10;
    public javax.swing.JLabel jLabel11;
    public javax.swing.JLabel jLabel2;
    public javax.swing.JLabel jLabel3;
    public javax.swing.JLabel jLabel4;
    public javax.swing.JLabel jLabel6;
    public javax.swing.JLabel jLabel7;
    public javax.swing.JLabel jLabel8;
    public javax.swing.JLabel jLabel9;
    public javax.swing.JScrollPane jScrollPane1;
    public javax.swing.JSeparator jSeparator1;
    public javax.swing.JSeparator jSeparator2;
    public javax.swing.JSeparator jSeparator3;
    public javax.swing.JSeparator jSeparator4;
    public javax.swing.JSeparator jSeparator5;
    public com.k33ptoo.components.KButton kButton1;
    public com.k33ptoo.components.KButton kButton2;
    public com.k33ptoo.components.KButton kButton3;
    /**
     * Start of the date range, read only when Search fires.
     */
    public com.toedter.calendar.JDateChooser from;
    public javax.swing.JTextField name_borrower;
    /**
     * Filled from the row's borrowed count. A later edit goes into history.borrowpcs but does not
     * change the total.
     */
    public javax.swing.JTextField return_pcs;
    /**
     * Its model is replaced on each category load, and the handlers read cells by position from
     * whichever model it holds.
     */
    public melledex.swing.table.Table table;
    /**
     * End of the date range, also read only when Search fires.
     */
    public com.toedter.calendar.JDateChooser to;
    // End of variables declaration//GEN-END:variables
}
