/*
 * Lists rows of the `counting` table in a Swing panel and lets the user search, filter by
 * category, edit, delete and save them over MySQL. Search and the category filter both read the
 * From and To pickers, select the same six columns for that date range and replace the table's
 * whole model with the result; nothing runs until both dates are set, and Search ignores the
 * chosen category. Update then writes every row of that model back by id in one batch, and Delete
 * removes the selected row first from the database and then from the model. Each action opens its
 * own connection, and the two that change data empty the shared result cache.
 */
package evvavio;

import com.k33ptoo.components.KButton;
import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import melledex.swing.RoundPanel;
import melledex.swing.table.Table;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import net.proteanit.sql.DbUtils;

import raven.toast.Notifications;

public class cashcount_list extends javax.swing.JPanel {

   
    /**
     * Builds the widgets, then hands the scroll pane to the table; the table starts with an empty
     * model, so Update and Delete have no rows to work on until a Search or a filter has run.
     */
    public cashcount_list() {
        initComponents();
        table.fixTable(jScrollPane1);
    }
/**
 * Search results keyed by the chosen range, as the from and to dates in yyyy-MM-dd joined by an
 * underscore. Search reads the database every time and stores the fresh model here; a successful
 * Delete or Update empties the cache.
 */
private Map<String, TableModel> queryCache = new HashMap<>();

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        roundPanel1 = new RoundPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        table = new Table();
        kButton3 = new KButton();
        kButton1 = new KButton();
        to = new JDateChooser();
        jLabel2 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        from = new JDateChooser();
        kButton4 = new KButton();
        jComboBox1 = new javax.swing.JComboBox<>();
        jLabel3 = new javax.swing.JLabel();

        // Minimum and maximum are pinned to one size while the preferred size is smaller; the
        // AbsoluteLayout set below places every child at the fixed pixel box given in its
        // constraints.
        setMaximumSize(new java.awt.Dimension(918, 734));
        setMinimumSize(new java.awt.Dimension(918, 734));
        setName(""); // NOI18N
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(870, 632));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        roundPanel1.setBackground(new java.awt.Color(255, 255, 255));
        roundPanel1.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        roundPanel1.setRound(10);

        // Starts with no columns and no rows. Update and Delete cast the table's model to
        // DefaultTableModel, so this model and any model a query sets have to be of that type.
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
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 878, Short.MAX_VALUE)
                .addContainerGap())
        );
        roundPanel1Layout.setVerticalGroup(
            roundPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, roundPanel1Layout.createSequentialGroup()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 564, Short.MAX_VALUE)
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

        // Search and the filter read the picker through getDate, not through this text, so the
        // format only controls what the picker shows.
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

        // The first entry, All, is the default selection and is the only one that leaves out the
        // category condition in the filter; every other entry is sent as the exact category
        // string, so an entry's trailing tab is part of the value matched.
        jComboBox1.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "All", "TITHES", "BENEVOLENCE", "LOCAL BUILDING FUND", "MISSIONS", "LOCAL DISASTER RELIEF OPERATIONS", "EVERY NATION BUILDING", "EVERY NATION CAMPUS", "NATIONAL DISASTER RELIEF OPERATIONS", "MPD SUPPORT", "TEN DAYS MISSION SUPPORT", "REAL LIFE", "OFFERINGS FOR SPECIFIC PURPOSE", "LOCAL SCHOLARS", "OZAMIZ TITHES", "OZAMIZ RELIEF FOR MIS OCC", "OZAMIZ MUSIC INSTRUMENTS\t", "OZAMIZ CAMPUS MINISTRY" }));
        // Wired to both item and action events; only the item handler has a body, and it is the
        // one that runs the filter.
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
        // Nothing is read from the table until the user confirms; answering No or closing the
        // dialog leaves the database and the table as they are.
        if(JOptionPane.showConfirmDialog(null, "If you delete some record it will never retreive again.","WARNING",JOptionPane.YES_NO_OPTION)==JOptionPane.YES_OPTION){
           
             try {
            // A new connection is opened for each delete and closed on each path below, including
            // the early return when no row is selected.
            Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db",
                        "app_user",  "YOUR_DB_PASSWORD");
                int selectedRow = table.getSelectedRow();
                // nothing selected
                if (selectedRow == -1) {
                    con.close();
                    return;
                }
           // The cell in the first column must be an Integer object for this cast; a cell of
           // another type throws ClassCastException, which neither catch handles.
           int no = (int) table.getValueAt(selectedRow, 0);
                String sql = "DELETE FROM `counting` WHERE id = " + no;
            // The row leaves the model only after executeUpdate returns, so a failed delete leaves
            // it on screen; the cache is emptied afterwards because any stored range could still
            // hold the deleted id.
            try (PreparedStatement statement = con.prepareStatement(sql)) {
                statement.executeUpdate();
                DefaultTableModel model = (DefaultTableModel) table.getModel();
                model.removeRow(selectedRow);
                queryCache.clear();
            } catch (SQLException e) {
                JOptionPane.showMessageDialog(null, e);
                Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, e + "");
            }
            con.close();
             } catch (SQLException ex) {
                JOptionPane.showMessageDialog(null, ex); 
                 Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, ex + "");
            }
        }
          
    }//GEN-LAST:event_kButton3ActionPerformed
       
    private void kButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton1ActionPerformed
        // A failed connection here is printed to standard output as well as shown in a dialog, and
        // the method returns before anything is sent.
        Connection con = null;        
        try {
            con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db",
                        "app_user",  "YOUR_DB_PASSWORD");
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
            JOptionPane.showMessageDialog(null, ex);
            return;
        }
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        try {
            // The id is bound twice, as the new value and as the key, so each statement rewrites
            // the other five columns of the row with that id and leaves the id itself as it was; a
            // row whose id is no longer in the table matches nothing.
            String updateQuery = "UPDATE `counting` SET `id`=?,`date`=?,`TandO`=?,`amount`=?,`category`=?,`summary`=? WHERE id =?";
            PreparedStatement st = con.prepareStatement(updateQuery);
        // Every row of the model is sent, edited or not, and the columns are read by position 0 to
        // 5, the order of both SELECT statements; a model with other columns would bind the wrong
        // values. With no rows the batch stays empty. A null cell makes toString throw
        // NullPointerException, which the SQLException catch does not handle.
        for (int i = 0; i < model.getRowCount(); i++) {
            // The id goes through toString and parseInt, so an Integer or a numeric string both
            // work here, unlike the cast Delete uses.
            int No = Integer.parseInt(model.getValueAt(i, 0).toString());      
            String date = model.getValueAt(i, 1).toString();
            String TamdO = model.getValueAt(i, 2).toString();
            String amount = model.getValueAt(i, 3).toString();
            String cateogory = model.getValueAt(i, 4).toString();
            String summary = model.getValueAt(i, 5).toString(); 
            
            st.setInt(1, No);
            st.setString(2, date);
            st.setString(3, TamdO);
            // Date, amount and the text columns are all bound as strings, so converting them to
            // the column types is left to the database.
            st.setString(4, amount);
            st.setString(5, cateogory);
            st.setString(6, summary);
            st.setInt(7, No);
            
                st.addBatch();
        }
            // All statements go in one round trip; the returned array has one entry per statement,
            // so the printed length equals the row count sent, for example 12 rows shown give 12.
            int []updatedRow = st.executeBatch();
            queryCache.clear();
               Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "Updated");
            System.out.println(updatedRow.length);
            // The model is not reloaded after saving, so the table keeps showing the values as
            // typed; revalidate and repaint only redraw it.
            table.revalidate();
            table.repaint();
            con.close();
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, ex);
        }
    }                                           

    private void kButton4ItemStateChanged(java.awt.event.ItemEvent evt) {
        
    }                                         

    private void kButton4ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // both dates are needed for the search
        if (from.getDate() == null || to.getDate() == null) {
            return;
        }
        // java.sql.Date keeps the picker's full time in milliseconds, but its toString prints only
        // the yyyy-MM-dd day, which is what the cache key is built from.
        java.sql.Date From = new java.sql.Date(from.getDate().getTime());
        java.sql.Date To = new java.sql.Date(to.getDate().getTime());
        
         try {
            String cacheKey = From.toString() + "_" + To.toString();

            // Search always reads the database: the stored model of the range is dropped first, so
            // rows changed since, on this screen or elsewhere, are shown as they are now.
            queryCache.remove(cacheKey);
            // Check if the query result is in cache
            if (queryCache.containsKey(cacheKey)) {
                TableModel cachedModel = queryCache.get(cacheKey);
                // Use the cached table model to populate the table
                table.fixTable(jScrollPane1);
                table.setModel(cachedModel);
            } else {

        Class.forName("com.mysql.jdbc.Driver");
            Connection con=DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db",
                        "app_user",  "YOUR_DB_PASSWORD");
            // BETWEEN includes both ends, so choosing the same day in both pickers lists that
            // day's rows, and a From later than To lists none. No category condition is added,
            // whatever the combo shows.
            String sql = "SELECT `id`, `date`, `TandO`, `amount`, `category`, `summary` FROM `counting` WHERE date BETWEEN ? AND ?";            
            table.setForeground(Color.black);
            PreparedStatement pstm = con.prepareStatement(sql);
            pstm.setDate(1, From );
            pstm.setDate(2, To );
            ResultSet rs = pstm.executeQuery();
            table.fixTable(jScrollPane1);
            // The result set is turned into a model before con.close, since closing the connection
            // also closes the result set it produced.
            TableModel resultModel = DbUtils.resultSetToTableModel(rs);
            table.setModel(resultModel);
            // Stored after display, as the latest model of the range.
            queryCache.put(cacheKey, resultModel);
            con.close();
            }
            } catch (ClassNotFoundException | SQLException e) {
               JOptionPane.showMessageDialog(null, e);
               Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, e + "");
            } 
    }                                        

    private void jComboBox1ActionPerformed(java.awt.event.ActionEvent evt) {                                           
        
    }                                          

    /**
     * The category filter lists the `counting` rows of the range in that category, in the Search
     * columns, so Delete and Update act on the rows shown; its results are not cached. JComboBox
     * sends an item event for both the deselected and the selected entry, so one change runs this
     * query twice.
     */
    private void jComboBox1ItemStateChanged(java.awt.event.ItemEvent evt) {                                            
        // both dates are needed for the filter
        if (from.getDate() == null || to.getDate() == null) {
            return;
        }
        java.sql.Date From = new java.sql.Date(from.getDate().getTime());
        java.sql.Date To = new java.sql.Date(to.getDate().getTime());
        // The category is read only after the date check, so changing it while a picker is empty
        // does nothing and leaves the table as it was.
        String selectedCategory = jComboBox1.getSelectedItem().toString();
        try {
            Class.forName("com.mysql.jdbc.Driver");
            Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db",
                        "app_user",  "YOUR_DB_PASSWORD");
            String sql = "SELECT `id`, `date`, `TandO`, `amount`, `category`, `summary` FROM `counting` WHERE date BETWEEN ? AND ?";

            // The extra condition and its third parameter hang on the same test; changing one
            // without the other leaves a placeholder unbound or binds an index the statement does
            // not have.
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
            // As in Search, the model is built from the result set before the connection is
            // closed, and it replaces whatever Search showed.
            table.setModel(DbUtils.resultSetToTableModel(rs));
            con.close();

        } catch (ClassNotFoundException | SQLException e) {
            // Unlike Search, an error here raises no dialog, so the table simply keeps its
            // previous rows.
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, e + "");
        }
    }                                           

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JDateChooser from;
    public JComboBox<String> jComboBox1;
    public JLabel jLabel1;
    public JLabel jLabel2;
    public JLabel jLabel3;
    public JScrollPane jScrollPane1;
    public KButton kButton1;
    public KButton kButton3;
    public KButton kButton4;
    public RoundPanel roundPanel1;
    /**
     * Its model is replaced whole by each Search and each filter; Update and Delete read and
     * change whatever model it holds at the time they run.
     */
    public Table table;
    public JDateChooser to;
    // End of variables declaration//GEN-END:variables
}
