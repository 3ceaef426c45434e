/*
 * Provides a panel for browsing, editing and deleting rows of the operations_ledger table over a
 * date range. The user picks from and to dates and a category. Pressing Search or changing the
 * category runs a SELECT, and DbUtils loads the rows into the table. Update writes every table row
 * back as a batch of UPDATE statements keyed by the id in column 0, and Delete removes the
 * selected row from both the database and the model. Each database handler opens its own
 * connection, and Search, Update and Delete share queryCache, which Update and Delete empty after
 * success.
 */
package belmetra;

import com.k33ptoo.components.KButton;
import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import melledex.swing.RoundPanel;
import melledex.swing.table.Table;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import net.proteanit.sql.DbUtils;

import raven.toast.Notifications;

/**
 * Update and Delete read the columns in this order: 0 id, 1 date, 2 debit, 3 description, 4
 * credit, 5 category. Both SELECT queries below produce that same order.
 */
public class operation_ledger_edit_delete extends javax.swing.JPanel {
    
    public operation_ledger_edit_delete() {
        // initComponents must run first so that table and jScrollPane1 exist before fixTable is
        // applied to them.
        initComponents();
        
        table.fixTable(jScrollPane1);
    }



     // Results are cached as table models; a ResultSet can only be read once. Search always reads
     // the database and stores the fresh model here; a successful Delete or Update empties it.
     private Map<String, TableModel> queryCache = new HashMap<>();
    
    
    
    
    
    
    /**
     * Creates every widget, places each at fixed pixel coordinates in an AbsoluteLayout, and hooks
     * the buttons and the combo box to the handler methods below.
     */
    private void initComponents() {

        roundPanel1 = new RoundPanel();
        jScrollPane1 = new JScrollPane();
        table = new Table();
        kButton3 = new KButton();
        kButton1 = new KButton();
        to = new JDateChooser();
        jLabel2 = new JLabel();
        jLabel1 = new JLabel();
        from = new JDateChooser();
        kButton4 = new KButton();
        search = new JComboBox<>();
        jLabel3 = new JLabel();

        setMaximumSize(new java.awt.Dimension(918, 734));
        setMinimumSize(new java.awt.Dimension(918, 734));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(870, 632));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        roundPanel1.setBackground(new java.awt.Color(255, 255, 255));
        roundPanel1.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        roundPanel1.setRound(10);

        // The table starts with no rows and no columns, and gets columns only when a query result
        // replaces this model.
        table.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        jScrollPane1.setViewportView(table);

        GroupLayout roundPanel1Layout = new GroupLayout(roundPanel1);
        roundPanel1.setLayout(roundPanel1Layout);
        roundPanel1Layout.setHorizontalGroup(roundPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(roundPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 878, Short.MAX_VALUE)
                .addContainerGap())
        );
        roundPanel1Layout.setVerticalGroup(roundPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, roundPanel1Layout.createSequentialGroup()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 564, Short.MAX_VALUE)
                .addContainerGap())
        );

        add(roundPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 88, 900, 580));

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
        kButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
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
        kButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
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
        // kButton4 has item, action and mouse listeners. Only the action listener loads data,
        // while the mouse listener reacts to double-clicks.
        kButton4.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                kButton4ItemStateChanged(evt);
            }
        });
        kButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                kButton4ActionPerformed(evt);
            }
        });

        kButton4.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                kButton4MouseClicked(evt);
            }

            public void mouseEntered(MouseEvent evt) {
                kButton4MouseEntered(evt);
            }
        });
        add(kButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 30, 150, -1));

        // The selected string is sent as-is as the category filter, except All, which drops the
        // filter. Entries that repeat a name filter identically.
        search.setModel(new DefaultComboBoxModel<>(new String[] { "All", "EN TITHES", "MINDANAO FUNDS", "PROVINCIAL FUNDS", "OPERATIONAL FUNDS", "CAPITAL FUNDS", "BONUSES", "RENRINIX", "SPECIAL EVENTS", "BENEVOLENCE", "SAVINGS", "RETIREMENT BENEFITS", "CHURCH PLANT", "MISSIONS", "OZAMIZ EXPENSES", "OZAMIZ RELIEF FOR MIS OCC", "OZAMIZ MUSIC INSTRUMENTS", "OZAMIZ CAMPUS MINISTRY", "OPERATIONAL FUNDS", "OZAMIZ EXPENSES", "OZAMIZ RELIEF FOR MIS OCC" }));
        // JComboBox fires itemStateChanged for the deselected item and for the newly selected
        // item, so one change of category runs searchItemStateChanged twice.
        search.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                searchItemStateChanged(evt);
            }
        });
        search.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                searchActionPerformed(evt);
            }
        });
        add(search, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 30, 170, 40));

        jLabel3.setText("To");
        add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 10, -1, -1));
    }

    /**
     * Deletes the selected ledger row after a Yes on the confirmation dialog. Choosing No or
     * closing the dialog leaves the table and the database unchanged.
     */
    private void kButton3ActionPerformed(java.awt.event.ActionEvent evt) {
        // Nothing to delete when no row is selected
        if (table.getSelectedRow() < 0) {
            return;
        }
        int j_opt = JOptionPane.showConfirmDialog(null, "If you delete some record it will never retreive again.", "WARNING", JOptionPane.YES_NO_OPTION);
        if (j_opt == JOptionPane.YES_OPTION) {
            try {
                Connection con = null;
                con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "ledger_user", "PASSWORD");
                // A row is selected, as checked before the question.
                int selectedRow = table.getSelectedRow();
                // Column 0 must hold an Integer id for this cast to succeed.
                int no = (int) table.getValueAt(selectedRow, 0);

                String sql = "DELETE FROM `operations_ledger` WHERE id = " + no;
                // The model row is removed and the cache cleared only after executeUpdate returns.
                // If the statement throws, the row stays visible and a toast shows the exception.
                try (PreparedStatement statement = con.prepareStatement(sql)) {
                    statement.executeUpdate();
                    DefaultTableModel model = (DefaultTableModel) table.getModel();
                    model.removeRow(selectedRow);
                    queryCache.clear();
                } catch (SQLException e) {
                    Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, e + "");
                }
                // Reached whether the inner statement succeeded or its SQLException was caught, so
                // the connection is closed in both cases.
                con.close();
            } catch (SQLException ex) {
                Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, ex + "");
            }
        }
    }

    /**
     * Saves every row currently in the table, not only edited ones, as one UPDATE per row sent in
     * a single batch.
     */
    private void kButton1ActionPerformed(java.awt.event.ActionEvent evt) {
        Connection con = null;
        try {
            con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "ledger_user", "PASSWORD");

        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, ex + "");
            // Without a connection there is nothing to batch, so the handler stops after reporting
            // the error.
            return;
        }
        // The cast requires the table's current model to be a DefaultTableModel.
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        try {
            String updateQuery = "UPDATE `operations_ledger` SET "
                    + "`id`=?,`date`=?,`dr_amount`=?,"
                    + "`description`=?,`cr_amount`=?,"
                    + "`category`=? WHERE id =?";
            // Parameters 1 and 7 both take the row's id, so the id column is set to the value it
            // is matched on.
            PreparedStatement st = con.prepareStatement(updateQuery);
            for (int i = 0; i < model.getRowCount(); i++) {
                // Each cell is read with toString, so every cell in columns 0 to 5 must be
                // non-null, and column 0 must parse as an int. A cell holding 17, for example,
                // sets both the new id and the WHERE id to 17.
                int No = Integer.parseInt(model.getValueAt(i, 0).toString());
                String date = model.getValueAt(i, 1).toString();
                String drAmount = model.getValueAt(i, 2).toString();
                String Description = model.getValueAt(i, 3).toString();
                String crAmount = model.getValueAt(i, 4).toString();
                String Category = model.getValueAt(i, 5).toString();

                st.setInt(1, No);
                st.setString(2, date);
                st.setString(3, drAmount);
                st.setString(4, Description);
                st.setString(5, crAmount);
                st.setString(6, Category);
                st.setInt(7, No);

                st.addBatch();

            }
            // executeBatch returns one update count per added row. An empty table yields an empty
            // array and still reports Updated.
            int[] updatedRow = st.executeBatch();
            Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "Updated");
            queryCache.clear();

            System.out.println(updatedRow.length);
            table.revalidate();
            table.repaint();
            con.close();

        } catch (SQLException ex2) {
            // If any statement fails, both a dialog and a toast show the error, and the success
            // message and cache clearing are skipped.
            JOptionPane.showMessageDialog(null, ex2);
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, ex2 + "");
        }
    }

    private void kButton4ItemStateChanged(java.awt.event.ItemEvent evt) {
        
    }

    /**
     * Loads rows whose date lies between the two picked dates, both ends included as SQL BETWEEN
     * does, optionally narrowed to one category.
     */
    private void kButton4ActionPerformed(java.awt.event.ActionEvent evt) {
        // Both bounds are needed for the BETWEEN clause, so the search stops with a toast if
        // either is unset.
        if (from.getDate() == null || to.getDate() == null) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Please Select a date range to show the records.");
            return;
        }
        // JDateChooser returns a java.util.Date. Wrapping its milliseconds in java.sql.Date lets
        // setDate bind it and makes toString give the yyyy-mm-dd form used in the key.
        Date From = new Date(from.getDate().getTime());
        Date To = new Date(to.getDate().getTime());
        String selectedCategory = search.getSelectedItem().toString();

        try {
            // The key joins both dates and the category with underscores, so the same range and
            // category always map to one entry.
            String cacheKey = From.toString() + "_" + To.toString() + "_" + selectedCategory;
            // Search always reads the database, so rows saved or changed elsewhere show; the fresh
            // model replaces the one stored under this key.
            queryCache.remove(cacheKey);
            if (queryCache.containsKey(cacheKey)) {
                TableModel cachedModel = queryCache.get(cacheKey);
                table.fixTable(jScrollPane1);
                table.setModel(cachedModel);
            } else {
                Class.forName("com.mysql.jdbc.Driver");
                Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "ledger_user", "PASSWORD");
                // The columns are renamed with aliases, so tables loaded here show the headers
                // RecordID, Date, DR, Description, CR and Category.
                String sql = "SELECT `id` AS RecordID, `date` AS Date, `dr_amount` AS DR, `description` AS Description, `cr_amount` AS CR, `category` AS Category FROM `operations_ledger` WHERE date BETWEEN ? AND ?";
                // The category placeholder is appended here and bound below under the same All
                // test, which keeps the number of ? markers equal to the number of bound
                // parameters.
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
                table.fixTable(jScrollPane1);
                // DbUtils reads the whole ResultSet into a new model before the connection is
                // closed two lines later.
                TableModel resultModel = DbUtils.resultSetToTableModel(rs);
                table.setModel(resultModel);
                con.close();

                queryCache.put(cacheKey, resultModel);
            }
        } catch (ClassNotFoundException | SQLException e) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
        }
    }

    private void searchActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Reloads the table whenever the category selection changes, using the same date range and the
     * same All rule as Search.
     */
    private void searchItemStateChanged(java.awt.event.ItemEvent evt) {
        // The category filters the date range; until both dates are picked there is nothing to list.
        if (from.getDate() == null || to.getDate() == null) {
            return;
        }
        Date From = new Date(from.getDate().getTime());
        Date To = new Date(to.getDate().getTime());
        String selectedCategory = search.getSelectedItem().toString();

        try {
            Class.forName("com.mysql.jdbc.Driver");
            Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "ledger_user", "PASSWORD");

            // java.sql.Date.toString gives yyyy-mm-dd, which is placed inside quotes as a date
            // literal. Without aliases, the table headers are the raw column names such as
            // dr_amount.
            String sql = "SELECT `id`, `date`, `dr_amount`, `description`, `cr_amount`, `category` FROM `operations_ledger` WHERE date BETWEEN '" + From + "' AND '" + To + "'";
            if (!selectedCategory.equals("All")) {
                sql += " AND category = '" + selectedCategory + "'";
            }
            table.setForeground(Color.black);

            PreparedStatement pstm = con.prepareStatement(sql);
            ResultSet rs = pstm.executeQuery();
            table.fixTable(jScrollPane1);
            // This result is not stored in queryCache.
            table.setModel(DbUtils.resultSetToTableModel(rs));
            con.close();
        } catch (ClassNotFoundException | SQLException e) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
        }
    }
            
    	    private void kButton4MouseEntered(java.awt.event.MouseEvent evt) {
        
    }
    /**
     * A left double-click on the Search button empties the category combo box. A single left click
     * adds nothing beyond the search already run by the action listener.
     */
    private void kButton4MouseClicked(java.awt.event.MouseEvent evt) {

        if (evt.getClickCount() == 2 && evt.getButton() == MouseEvent.BUTTON1) {
            search.removeAllItems();
        } else if (evt.getClickCount() == 1 && evt.getButton() == MouseEvent.BUTTON1) {
        }
    }



    
    /**
     * The widgets are public fields, so other classes can reach them directly.
     */
    public KButton kButton1;
    public KButton kButton3;
    public KButton kButton4;
    public JComboBox<String> search;

    public JLabel jLabel1;
    public JLabel jLabel2;
    public JLabel jLabel3;
    public JScrollPane jScrollPane1;
    public RoundPanel roundPanel1;
    public Table table;
    public JDateChooser from;
    public JDateChooser to;
    
}
