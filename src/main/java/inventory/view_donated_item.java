/*
 * Shows rows of the donations table whose date falls in a chosen range, and lets the user write
 * edited rows back or delete one. The Search handler reads both date choosers, queries the
 * database and installs the result as a new model in the shared table. The Update and Delete
 * handlers then work on whatever model that search left in the table, so the column order of the
 * SELECT is also the order in which Update binds its parameters. Each handler opens its own JDBC
 * connection, and caught SQL errors appear as toast notifications.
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

public class view_donated_item extends javax.swing.JPanel {

    /**
     * initComponents must run first because it creates table and jScrollPane1, which this call
     * uses. Until a search runs, the table holds a model with no columns and no rows.
     */
    public view_donated_item() {
        initComponents();
        table.fixTable(jScrollPane1);
    }
    /**
     * The field initializer runs before the constructor body, so the map exists before any search.
     * Each search reads the database again and stores the fresh model here.
     */
    private Map<String, TableModel> queryCache = new HashMap<>();

    /**
     * Every component sits at a fixed pixel position through AbsoluteLayout, so moving or resizing
     * one means editing its constraints here. The three buttons are wired to their handlers in
     * this method.
     */
    private void initComponents() {

        // Overall panel settings
        setMinimumSize(new java.awt.Dimension(32767, 32767));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(870, 632));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // RoundPanel2 settings
        roundPanel2 = new melledex.swing.RoundPanel();
        roundPanel2.setBackground(new java.awt.Color(255, 255, 255));
        roundPanel2.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        roundPanel2.setRound(10);
        roundPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Update button settings
        kButton1 = new com.k33ptoo.components.KButton();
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

        // AbsoluteConstraints take x, y, width and height; -1 keeps the component's preferred size
        // for that dimension.
        roundPanel2.add(kButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 630, 150, -1));

        // Delete button settings
        kButton3 = new com.k33ptoo.components.KButton();
        kButton3.setText("Delete");
        kButton3.setFont(new java.awt.Font("Cantarell", 0, 18));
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

        roundPanel2.add(kButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 630, 150, -1));

        // 'to' date chooser settings
        to = new com.toedter.calendar.JDateChooser();
        // The pattern only sets how the chosen date is displayed. Search reads the Date object
        // itself, not this text.
        to.setDateFormatString("yyyy-MM-dd");
        to.setFont(new java.awt.Font("Cantarell", 0, 18));
        roundPanel2.add(to, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 30, 179, 40));
        // to size is 179x40

        // 'from' date chooser settings
        from = new com.toedter.calendar.JDateChooser();
        from.setDateFormatString("yyyy-MM-dd");
        from.setFont(new java.awt.Font("Cantarell", 0, 18));
        roundPanel2.add(from, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 179, 40));
        // from size is 179x40

        // 'From' label settings
        jLabel1 = new javax.swing.JLabel();
        jLabel1.setText("From");
        roundPanel2.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        // 'To' label settings
        jLabel2 = new javax.swing.JLabel();
        jLabel2.setText("To");
        roundPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 10, -1, -1));

        // Search button settings
        kButton5 = new com.k33ptoo.components.KButton();
        kButton5.setText("Search ");
        kButton5.setFont(new java.awt.Font("Cantarell", 0, 18));
        kButton5.setkBackGroundColor(new java.awt.Color(0, 102, 102));
        kButton5.setkEndColor(new java.awt.Color(0, 102, 102));
        kButton5.setkHoverEndColor(new java.awt.Color(0, 102, 102));
        kButton5.setkHoverForeGround(new java.awt.Color(255, 255, 255));
        kButton5.setkHoverStartColor(new java.awt.Color(0, 102, 102));
        kButton5.setkPressedColor(new java.awt.Color(0, 102, 102));
        kButton5.setkSelectedColor(new java.awt.Color(0, 102, 102));
        kButton5.setkStartColor(new java.awt.Color(0, 102, 102));

        kButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                kButton5ActionPerformed(evt);
            }
        });

        roundPanel2.add(kButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 30, 110, 40));
        // kButton5 (Search) size is 110x40

        // Table settings
        table = new melledex.swing.table.Table();
        // The table starts with no columns and no rows, and the first search installs a model with
        // real columns.
        table.setModel(new javax.swing.table.DefaultTableModel(
                new Object[][]{},
                new String[]{}
        ));
        jScrollPane1 = new javax.swing.JScrollPane();
        jScrollPane1.setViewportView(table);
        roundPanel2.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 80, 800, 540));
        // Table with JScrollPane size is 800x540

        // Add roundPanel2 to the form
        add(roundPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 8, 820, 690));
        // RoundPanel2 (the outermost container) size is 820x690
    }


    private void kButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        // Writes every row of the table back to donations in one batch. Cell c fills SET parameter
        // c + 1, in the search's column order; the id in column 0 also picks the row.
        try (Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "app_user", "YOUR_DB_PASSWORD")) {
            // The model is the one the last search installed. Its eleven columns line up with the
            // eleven SET parameters: for example, column 4 (AVAILPCS) fills parameter 5,
            // AvailablePcs.
            TableModel model = table.getModel();
            PreparedStatement pst = con.prepareStatement("UPDATE `donations` SET `id`=?, `itemID`=?, `ItemName`=?, `ItemStatus`=?, `AvailablePcs`=?, `Pcs_Inventory`=?, `TotalAvailableItem`=?, `DonateTo`=?, `Address`=?, `ContactNumber`=?, `date`=? WHERE id=?");
            // columns + 1 is the WHERE parameter, so with 11 columns the id from column 0 is bound
            // to parameter 12.
            int columns = model.getColumnCount();
            // Every row is sent, edited or not. With no rows the batch is empty, and the success
            // notice still shows.
            for (int i = 0; i < model.getRowCount(); i++) {
                for (int c = 0; c < columns; c++) {
                    pst.setObject(c + 1, model.getValueAt(i, c));
                }
                pst.setObject(columns + 1, model.getValueAt(i, 0));
                pst.addBatch();
            }
            // A row whose id matches no record updates nothing and raises no error, so the success
            // notice can appear even when nothing changed.
            pst.executeBatch();
            Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "Updated");
        } catch (SQLException e) {
            // An SQL error, including one raised by a single row of the batch, shows its text
            // instead of the success notice. The connection still closes through
            // try-with-resources.
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
        }
    }

    private void kButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        // Only YES goes on. Closing the dialog returns CLOSED_OPTION and counts as no.
        // Without a selected row there is nothing to delete, and nothing is asked.
        if (table.getSelectedRow() >= 0 && (JOptionPane.showConfirmDialog(null, "If you delete some record it will never retreive again.", "WARNING", JOptionPane.YES_NO_OPTION)) == JOptionPane.YES_OPTION) {
            try {
                Connection con = null;
                con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "app_user", "YOUR_DB_PASSWORD");
                int selectedRow = table.getSelectedRow();
                // Column 0 holds the id from the search; it is read as an Integer and unboxed to
                // int.
                int no = (int) table.getValueAt(selectedRow, 0);
                String sql = "DELETE FROM `donations` WHERE id = " + no;
                try (PreparedStatement statement = con.prepareStatement(sql)) {
                    statement.executeUpdate();
                    // The row leaves the view only after executeUpdate returns, so a failed delete
                    // leaves it on screen.
                    DefaultTableModel model = (DefaultTableModel) table.getModel();
                    model.removeRow(selectedRow);
                } catch (SQLException e) {
                    // This inner catch handles a failed DELETE and still lets the connection close
                    // below. The outer catch handles a failed connect or close.
                    Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
                }
                con.close();
            } catch (SQLException ex) {
                Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + ex);
            }
        }
    }

    private void kButton5ActionPerformed(java.awt.event.ActionEvent evt) {
        // Both choosers must hold a date.
        if (from.getDate() == null || to.getDate() == null) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Please Select a date range to show the records.");
            return;
        }
        // java.sql.Date's toString gives only the yyyy-mm-dd part, so the cache key is two such
        // strings joined by a hyphen.
        java.sql.Date From = new java.sql.Date(from.getDate().getTime());
        java.sql.Date To = new java.sql.Date(to.getDate().getTime());
        String cacheKey = From.toString() + "-" + To.toString(); // Create a cache key based on the dates

        try {
            // A missing driver class raises ClassNotFoundException, which is shown through the
            // same catch as SQL errors.
            Class.forName("com.mysql.jdbc.Driver"); // Ensure MySQL driver is loaded
            Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "app_user", "YOUR_DB_PASSWORD");

            // A search always reads the database, so rows added or deleted since show as they are.
            queryCache.remove(cacheKey);
            if (queryCache.containsKey(cacheKey)) {
                // If the query results are in the cache, use them
                table.fixTable(jScrollPane1);
                table.setModel(queryCache.get(cacheKey));
            } else {
                // If the results are not in the cache, execute the query and store the results in the cache
                String sql = "SELECT `id` AS ID, `itemID` AS ITEMID, `ItemName` AS ITEMNAME, `ItemStatus` AS ITEMSTATUS, `AvailablePcs` AS AVAILPCS, `Pcs_Inventory` AS PCS, `TotalAvailableItem` AS TOTALAVILITEM, `DonateTo`, `Address` AS ADDRESS, `ContactNumber` AS CONTACT, `date` AS Date FROM `donations` WHERE date BETWEEN ? AND ?";
                // DbUtils turns the column aliases into table headers. The column order here is
                // the order Update binds its SET parameters in.
                PreparedStatement pstm = con.prepareStatement(sql);
                // BETWEEN includes both end dates. A from date later than the to date matches no
                // rows and leaves an empty table.
                pstm.setDate(1, From);
                pstm.setDate(2, To);
                ResultSet rs = pstm.executeQuery();
                TableModel model = DbUtils.resultSetToTableModel(rs);
                table.fixTable(jScrollPane1);
                table.setModel(model);
                // The stored model is the same object now shown in the table, so edits made in the
                // table also appear in the cached entry.
                queryCache.put(cacheKey, model); // Store the results in the cache
            }
            con.close();
        } catch (ClassNotFoundException | SQLException e) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
        }
    }

    /**
     * The components are public fields, so other classes can reach them directly.
     */
    public melledex.swing.RoundPanel roundPanel2;
    public melledex.swing.table.Table table;
    public com.k33ptoo.components.KButton kButton1;
    public com.k33ptoo.components.KButton kButton3;
    public com.toedter.calendar.JDateChooser from;
    public javax.swing.JLabel jLabel1;
    public javax.swing.JLabel jLabel2;
    public javax.swing.JScrollPane jScrollPane1;
    public com.k33ptoo.components.KButton kButton5;
    public com.toedter.calendar.JDateChooser to;

}
