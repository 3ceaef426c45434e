/*
 * Lists date-filtered records from a MySQL database in one Swing table and lets the user delete or
 * rewrite them. The two date choosers bound every query. The Search button lists the weekly report
 * and appends a Total row. Picking an entry in the source combo lists one of three ledgers and
 * records which table Delete should act on. Each loaded table model is kept in a cache keyed by
 * source and date range, so repeating a search reuses the model; Delete and Update clear that
 * cache, and each handler opens its own JDBC connection and reports failures as toast
 * notifications.
 */
package bridania;

import java.awt.Color;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import net.proteanit.sql.DbUtils;

import raven.toast.Notifications;

/**
 * State shared between the handlers is the table's current model, queryCache and shownTable. The
 * table starts with no columns, so Delete and Update only act on rows after a search or combo pick
 * has set a model.
 */
public class weekly_report_list extends javax.swing.JPanel {
    /**
     * Maps a source-and-date-range key to the model of its query. Entries are added by the
     * search handlers; a successful Delete or Update empties the map, so the next search reads
     * the database again.
     */
    private Map<String, DefaultTableModel> queryCache = new HashMap<>();

    /** The ledger table whose rows the source combo last listed; Delete removes records from it. */
    private String shownTable = "tithes_and_others";

    /**
     * initComponents must run first, because it creates the table and jScrollPane1 that fixTable
     * receives; before it, both fields are null.
     */
    public weekly_report_list() {
        initComponents();
        table.fixTable(jScrollPane1);
    }

    /**
     * Builds the widgets and places them at absolute coordinates. The table gets a model with no
     * rows or columns, so it shows nothing until a handler sets a model. The listeners attached
     * here are the only way into the handler methods below.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        roundPanel1 = new melledex.swing.RoundPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        table = new melledex.swing.table.Table();
        kButton3 = new com.k33ptoo.components.KButton();
        kButton1 = new com.k33ptoo.components.KButton();
        to = new com.toedter.calendar.JDateChooser();
        jLabel1 = new javax.swing.JLabel();
        from = new com.toedter.calendar.JDateChooser();
        kButton4 = new com.k33ptoo.components.KButton();
        jLabel3 = new javax.swing.JLabel();
        search_in = new javax.swing.JComboBox<>();
        jLabel4 = new javax.swing.JLabel();

        setMaximumSize(new java.awt.Dimension(918, 734));
        setMinimumSize(new java.awt.Dimension(918, 734));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(870, 632));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        roundPanel1.setBackground(new java.awt.Color(255, 255, 255));
        roundPanel1.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        roundPanel1.setRound(10);

        // With a row sorter, clicking a header can reorder the view, so view row indexes may
        // differ from model indexes; Delete converts between them for this reason.
        table.setAutoCreateRowSorter(true);
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);
        table.setShowGrid(true);
        jScrollPane1.setViewportView(table);

        javax.swing.GroupLayout roundPanel1Layout = new javax.swing.GroupLayout(roundPanel1);
        roundPanel1.setLayout(roundPanel1Layout);
        roundPanel1Layout.setHorizontalGroup(
            roundPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 910, Short.MAX_VALUE)
        );
        roundPanel1Layout.setVerticalGroup(
            roundPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, roundPanel1Layout.createSequentialGroup()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 554, Short.MAX_VALUE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        add(roundPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 88, 920, 570));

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
        // Delete button: runs kButton3ActionPerformed.
        kButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                kButton3ActionPerformed(evt);
            }
        });
        add(kButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 670, 150, -1));

        kButton1.setText("Update");
        kButton1.setkBackGroundColor(new java.awt.Color(51, 51, 255));
        kButton1.setkEndColor(new java.awt.Color(51, 51, 255));
        kButton1.setkHoverEndColor(new java.awt.Color(102, 102, 255));
        kButton1.setkHoverForeGround(new java.awt.Color(255, 255, 255));
        kButton1.setkHoverStartColor(new java.awt.Color(102, 102, 255));
        kButton1.setkPressedColor(new java.awt.Color(51, 51, 255));
        kButton1.setkSelectedColor(new java.awt.Color(51, 51, 255));
        kButton1.setkStartColor(new java.awt.Color(51, 51, 255));
        // Update button: runs kButton1ActionPerformed.
        kButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                kButton1ActionPerformed(evt);
            }
        });
        add(kButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 670, 150, -1));

        // The pattern only sets how the date is displayed. Handlers read getDate() and build
        // java.sql.Date values from its millisecond time, so this format does not affect queries
        // or cache keys.
        to.setDateFormatString("yyyy-MM-dd");
        to.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        add(to, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 30, 179, 40));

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
        // Search button: only the action listener does work; the item listener's handler is empty.
        kButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                kButton4ActionPerformed(evt);
            }
        });
        add(kButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 30, 100, 40));

        jLabel3.setText("To");
        add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 10, -1, -1));

        // "Empty" is the first item and is selected at start; choosing it reaches the default
        // branch of search_inActionPerformed and shows an error.
        search_in.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Empty", "Counting", "Operation Ledger", "Tithes & Other Giving Ledger" }));
        search_in.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                search_inItemStateChanged(evt);
            }
        });
        search_in.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                search_inMouseEntered(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                search_inMousePressed(evt);
            }
        });
        // Action events fire on selection, so choosing a ledger runs its query at once with the
        // dates currently in the choosers.
        search_in.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                search_inActionPerformed(evt);
            }
        });
        add(search_in, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 30, 170, 40));

        jLabel4.setText("Search in");
        add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 10, -1, -1));
    }

    /**
     * Deletes the record whose id is in column 0 of the selected row from the ledger table listed,
     * after a Yes confirmation.
     */
    private void kButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        // Nothing to delete when no row is selected, or when the row has no id (weekly report rows
        // and their Total row)
        if (table.getSelectedRow() < 0 || !(table.getValueAt(table.getSelectedRow(), 0) instanceof Integer)) {
            return;
        }

        // Only a Yes answer passes this check. No and closing the dialog return other values.
        if (JOptionPane.showConfirmDialog(null, "If you delete some record it will never retreive again.", "WARNING", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            try {
                Connection con = null;
                con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "DB_PASSWORD");
                // A row with an id is selected, as checked above.
                int selectedRow = table.getSelectedRow();
                // The cast unboxes the Integer confirmed by the instanceof check above.
                int no = (int) table.getValueAt(selectedRow, 0);
                // Script for deleting the data in database
                String sql = "DELETE FROM `" + shownTable + "` WHERE id = " + no;
                try (PreparedStatement statement = con.prepareStatement(sql)) {
                    // Execuing the script
                    statement.executeUpdate();
                    // Delete rows to the table
                    DefaultTableModel model = (DefaultTableModel) table.getModel();
                    // The row is removed by its model index, because the selected index belongs to
                    // the possibly sorted view.
                    model.removeRow(table.convertRowIndexToModel(selectedRow));
                    // Every entry is cleared, not only this source, because the deleted id can
                    // also appear in other cached date ranges of the same table.
                    queryCache.clear();
                } catch (SQLException e) {
                    Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT,
                            "" + e);
                }
                con.close();
            } catch (SQLException ex) {
                Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT,
                        "" + ex);
            }
        }
    }

    /**
     * Writes every row of the table back to tithes_and_others as one batch, edited or not, reading
     * columns 0 to 5 and 8 (CATEGORY) of the tithes view by position.
     */
    private void kButton1ActionPerformed(java.awt.event.ActionEvent evt) {

        Connection con = null;
        try {
            con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "DB_PASSWORD");
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT,
                    "" + ex);
            return;
        }

        // Rows are walked in model order; the order does not matter, since each row updates only
        // the record with its own id.
        DefaultTableModel model = (DefaultTableModel) table.getModel();

        try {
            // Constructing the update query
            String updateQuery = "UPDATE `tithes_and_others` SET " +
                    "`id`=?," +
                    "`date`=?," +
                    "`dr_amount`=?," +
                    "`description`=?," +
                    "`cr_percent`=?," +
                    "`cr_amount`=?," +
                    "`category`=? " +
                    "WHERE id =?";
            // One prepared statement is reused for every row; each pass rebinds all eight
            // placeholders before addBatch.
            PreparedStatement st = con.prepareStatement(updateQuery);
            for (int i = 0; i < model.getRowCount(); i++) {
                // Column 0 holds ID in the ledger views. In the weekly report it holds a date, so
                // parseInt throws NumberFormatException, which the catch below reports before any
                // batch runs.
                int No = Integer.parseInt(model.getValueAt(i, 0).toString());
                String date = model.getValueAt(i, 1).toString();
                String drAmount = model.getValueAt(i, 2).toString();
                String description = model.getValueAt(i, 3).toString();
                String crPercent = model.getValueAt(i, 4).toString();
                String crAmount = model.getValueAt(i, 5).toString();
                // Index 8 is CATEGORY in the tithes view; columns 6 and 7 (COUNTINGCODE,
                // TOTALAMOUNT) are never written back.
                String category = model.getValueAt(i, 8).toString();

                // The id is bound to both placeholder 1 and placeholder 8, so SET id keeps the
                // record's id while WHERE selects it.
                st.setInt(1, No);
                st.setString(2, date);
                st.setString(3, drAmount);
                st.setString(4, description);
                st.setString(5, crPercent);
                st.setString(6, crAmount);
                st.setString(7, category);
                st.setInt(8, No);

                // Adding the update query to the batch
                st.addBatch();
            }

            // Executing the batch of update queries
            // executeBatch returns one update count per added row, so the printed length equals
            // the number of rows in the model.
            int[] updatedRow = st.executeBatch();
            // Cached models hold values read before this update, so they are dropped and the next
            // search reads the database again. With an empty model the batch is empty, and the
            // success toast still shows.
            queryCache.clear();
            Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT,
                    "Updated");

            System.out.println(updatedRow.length);

            // Refreshing the table
            table.revalidate();
            table.repaint();
            con.close();
        } catch (SQLException | RuntimeException ex2) {
            // A list other than the tithes ledger lacks its nine columns: nothing is written
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT,
                    "" + ex2);
        }
    }

    private void kButton4ItemStateChanged(java.awt.event.ItemEvent evt) {

    }

    /**
     * Lists weekreport rows whose date falls within the chosen range (BETWEEN includes both ends)
     * and appends a Total row. It does not change shownTable, but weekly rows have no Integer id
     * in column 0, so Delete ignores them.
     */
    private void kButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        // Both date choosers must hold a date.
        if (from.getDate() == null || to.getDate() == null) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Something is wrong");
            return;
        }
        // java.sql.Date.toString gives yyyy-mm-dd, so the key below is two such strings joined by
        // an underscore.
        java.sql.Date From = new java.sql.Date(from.getDate().getTime());
        java.sql.Date To = new java.sql.Date(to.getDate().getTime());
        try {
            // This key has no prefix, so it never equals a combo key; those always start with a
            // source name and an underscore.
            String cacheKey = From.toString() + "_" + To.toString();

            // Check if the result is already in the cache
            if (queryCache.containsKey(cacheKey)) {
                // The cached model is the same object this method appended its Total row to last
                // time. Removing that row first keeps "Total" out of the sums below, where parsing
                // it would throw.
                DefaultTableModel cachedModel = queryCache.get(cacheKey);
                // The Total row added by the last run is dropped; it is added again below.
                cachedModel.removeRow(cachedModel.getRowCount() - 1);
                table.setModel(cachedModel);
            } else {
                // Execute the query and update the cache
                Class.forName("com.mysql.jdbc.Driver");
                Connection con = null;
                con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "DB_PASSWORD");
                // Column positions: 0 date, 1 amount, 2 allocations, 3 amount_in_category, 4
                // percent, 5 total_amount, 6 year, 7 release, 8 return, 9 available_balance, 10
                // check_issuance, 11 remaining_balance, 12 category. The summing loop reads cells
                // by position, so reordering this SELECT changes which columns are totaled.
                String sql = "SELECT `date`, `amount`, `allocations`, `amount_in_category`, `percent`, `total_amount`, `year`, `release`, `return`, `available_balance`, `check_issuance`, `remaining_balance`, `category` FROM `weekreport` WHERE date BETWEEN ? AND ?";
                table.setForeground(Color.black);

                PreparedStatement pstm = con.prepareStatement(sql);
                pstm.setDate(1, From);
                pstm.setDate(2, To);

                ResultSet rs = pstm.executeQuery();
                table.setModel(DbUtils.resultSetToTableModel(rs));

                // Cache the result
                queryCache.put(cacheKey, (DefaultTableModel) table.getModel());
                con.close();
            }

            // One running total per summed column; columns 0, 2, 10, 11 and 12 are not summed.
            double total1 = 0.0;
            double total3 = 0.0;
            double total4 = 0.0;
            double total5 = 0.0;
            double total6 = 0.0;
            double total7 = 0.0;
            double total8 = 0.0;
            double total9 = 0.0;
            DefaultTableModel model = (DefaultTableModel) table.getModel();
            for (int i = 0; i < model.getRowCount(); i++) {
                // Commas are stripped before parsing, so "1,250.50" becomes 1250.5. Column 4
                // strips "%" instead, so "12.5%" becomes 12.5. A null cell, or text that is not a
                // number, throws an unchecked exception that the catch below does not cover.
                double value1 = Double.parseDouble(model.getValueAt(i, 1).toString().replace(",", ""));
                double value3 = Double.parseDouble(model.getValueAt(i, 3).toString().replace(",", ""));
                double value4 = Double.parseDouble(model.getValueAt(i, 4).toString().replace("%", ""));
                double value5 = Double.parseDouble(model.getValueAt(i, 5).toString().replace(",", ""));
                double value6 = Double.parseDouble(model.getValueAt(i, 6).toString().replace(",", ""));
                double value7 = Double.parseDouble(model.getValueAt(i, 7).toString().replace(",", ""));
                double value8 = Double.parseDouble(model.getValueAt(i, 8).toString().replace(",", ""));
                double value9 = Double.parseDouble(model.getValueAt(i, 9).toString().replace(",", ""));

                total1 += value1;
                total3 += value3;
                // Percentages are added, not averaged: rows of 10% and 15% give a Total of
                // "25.00%".
                total4 += value4;
                total5 += value5;
                total6 += value6;
                total7 += value7;
                total8 += value8;
                total9 += value9;
            }
            //It automatic add the total in the bottom of the table
            DecimalFormat df = new DecimalFormat("#,###.00");
            // The row holds 11 values for 13 columns. DefaultTableModel pads the row to the column
            // count, so the remaining_balance and category cells are null.
            model.addRow(new Object[] { "Total", df.format(total1), "", df.format(total3), df.format(total4) + "%",
                    df.format(total5), df.format(total6), df.format(total7), df.format(total8), df.format(total9),
                    "" });

            // For center align of table
            DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
            centerRenderer.setHorizontalAlignment(JLabel.CENTER);
            for (int i = 0; i < table.getColumnCount(); i++) {
                table.getColumnModel().getColumn(i).setCellRenderer(centerRenderer);
            }

            // The default renderer for Object covers any cell whose column has no renderer of its
            // own.
            table.setDefaultRenderer(Object.class, centerRenderer);
        } catch (ClassNotFoundException | SQLException e) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
        }

    }

    private void search_inItemStateChanged(java.awt.event.ItemEvent evt) {
    }

    private void search_inMouseEntered(java.awt.event.MouseEvent evt) {
    }

    private void search_inMousePressed(java.awt.event.MouseEvent evt) {
    }

    /**
     * Loads the ledger named by the combo for the chosen range, from the cache or the database,
     * then sets shownTable so Delete targets that table. No Total row is added here, so cached
     * models are reused as they are.
     */
    private void search_inActionPerformed(java.awt.event.ActionEvent evt) {
        if (from.getDate() == null || to.getDate() == null) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Something is wrong");
            return;
        }
        java.sql.Date From = new java.sql.Date(from.getDate().getTime());
        java.sql.Date To = new java.sql.Date(to.getDate().getTime());

        // The case labels must match the combo strings exactly. "Empty", or any other text, falls
        // through to default.
        switch (search_in.getSelectedItem().toString()) {
            case "Counting":
                try {
                    // The source prefix keeps keys of different ledgers apart for the same date
                    // range.
                    String cacheKey = "Counting_" + From.toString() + "_" + To.toString();
                    // Check if the result is already in the cache
                    if (queryCache.containsKey(cacheKey)) {
                        table.setModel(queryCache.get(cacheKey));
                    } else {
                        // Execute the query and update the cache
                        Class.forName("com.mysql.jdbc.Driver");
                        Connection con = null;
                        con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "DB_PASSWORD");
                        String sql = "SELECT `id` AS ID, `date` AS DATE, `TandO` AS TandO, `amount` AS AMOUNT, `category` AS CATEGORY, `summary`AS SUMMARY FROM `counting` WHERE date BETWEEN ? AND ?";
                        table.setForeground(Color.black);

                        PreparedStatement pstm = con.prepareStatement(sql);
                        pstm.setDate(1, From);
                        pstm.setDate(2, To);

                        ResultSet rs = pstm.executeQuery();
                        // fixTable runs with the scroll pane before the new model is set, and only
                        // on database loads, not on cache hits.
                        table.fixTable(jScrollPane1);
                        table.setModel(DbUtils.resultSetToTableModel(rs));

                        // Cache the result
                        queryCache.put(cacheKey, (DefaultTableModel) table.getModel());
                        con.close();
                }
                    // shownTable is set after both the cache path and the query path. If an
                    // exception is thrown before this line, it keeps its previous value.
                    shownTable = "counting";

                } catch (ClassNotFoundException | SQLException e) {
                    Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
                }
            break;
            case "Operation Ledger":
                try {
                    String cacheKey = "OperationLedger_" + From.toString() + "_" + To.toString();

                    // Check if the result is already in the cache
                    if (queryCache.containsKey(cacheKey)) {
                        table.setModel(queryCache.get(cacheKey));
                    } else {
                        // Execute the query and update the cache
                        Class.forName("com.mysql.jdbc.Driver");
                        Connection con = null;
                        con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "DB_PASSWORD");
                        // Six columns, so Update, which reads column 8, fails on this view and
                        // writes nothing.
                        String sql = "SELECT `id`AS ID, `date` AS DATE, `dr_amount`AS DR, `description`AS DECRIPTION, `cr_amount`AS CR, `category` AS CATEGORY FROM `operations_ledger` WHERE date BETWEEN ? AND ?";

                        table.setForeground(Color.black);
                        PreparedStatement pstm = con.prepareStatement(sql);
                        pstm.setDate(1, From);
                        pstm.setDate(2, To);
                        ResultSet rs = pstm.executeQuery();
                        table.fixTable(jScrollPane1);
                        table.setModel(DbUtils.resultSetToTableModel(rs));
                        // Cache the result
                        queryCache.put(cacheKey, (DefaultTableModel) table.getModel());
                        con.close();
                    }
                    shownTable = "operations_ledger";

                } catch (ClassNotFoundException | SQLException e) {
                    Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
                }
                break;

            case "Tithes & Other Giving Ledger":
                try {
                    String cacheKey = "TithesAndOthers_" + From.toString() + "_" + To.toString();
                    // Check if the result is already in the cache
                    if (queryCache.containsKey(cacheKey)) {
                        table.setModel(queryCache.get(cacheKey));
                    } else {
                        // Execute the query and update the cache
                        Class.forName("com.mysql.jdbc.Driver");
                        Connection con = null;
                        con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "DB_PASSWORD");
                        // Nine columns; positions 0 to 5 and 8 are the ones Update writes back to
                        // tithes_and_others.
                        String sql = "SELECT `id` AS ID , `date` AS DATE, `dr_amount` AS DR, `description` AS DESCRIPTION, `cr_percent`AS PERCENT, `cr_amount`AS CR, `counting_code`AS COUNTINGCODE, `total_amount_category`AS TOTALAMOUNT, `category`AS CATEGORY FROM `tithes_and_others` WHERE  date BETWEEN ? AND ?";
                        table.setForeground(Color.black);

                        PreparedStatement pstm = con.prepareStatement(sql);
                        pstm.setDate(1, From);
                        pstm.setDate(2, To);

                        ResultSet rs = pstm.executeQuery();
                        table.fixTable(jScrollPane1);
                        table.setModel(DbUtils.resultSetToTableModel(rs));
                        // Cache the result
                        queryCache.put(cacheKey, (DefaultTableModel) table.getModel());
                        con.close();
                    }
                    shownTable = "tithes_and_others";

                } catch (ClassNotFoundException | SQLException e) {
                    Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
                }
                break;

        // Reached when "Empty" is selected.
        default:
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Something is wrong");
    }
    }

    /**
     * Components created in initComponents. The date choosers from and to feed every query and
     * every cache key.
     */
    public javax.swing.JLabel jLabel1;
    public javax.swing.JLabel jLabel3;
    public javax.swing.JLabel jLabel4;
    public javax.swing.JScrollPane jScrollPane1;
    public com.toedter.calendar.JDateChooser from;
    public com.k33ptoo.components.KButton kButton1;
    public com.k33ptoo.components.KButton kButton3;
    public com.k33ptoo.components.KButton kButton4;
    public melledex.swing.RoundPanel roundPanel1;
    public javax.swing.JComboBox<String> search_in;
    public melledex.swing.table.Table table;
    public com.toedter.calendar.JDateChooser to;
}
