/*
 * Shows attendance records from either the weekend_worship or the youth_service table in an
 * editable grid, filtered by an inclusive date range, and lets the user delete one row or write
 * every grid row back. Search is the entry point: it replaces the grid's model with the query
 * result and records the source table in listed. Delete and Update both depend on that state,
 * Delete to name the table and Update to pick the UPDATE statement whose SET columns line up with
 * the grid's columns. Each handler opens its own connection and reports failures through toast
 * notifications.
 */
package renrinix;

import com.k33ptoo.components.KButton;
import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import melledex.swing.RoundPanel;
import melledex.swing.table.Table;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

import net.proteanit.sql.DbUtils;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import raven.toast.Notifications;

public class renrinix_attendance_report extends JPanel {
    // The table the grid lists (weekend_worship or youth_service), set by Search
    private String listed;
    public renrinix_attendance_report() {
        initComponents();
    }
    /**
     * Builds and places every control with absolute coordinates. The grid starts with an empty
     * model that has no rows and no columns, so Delete and Update have nothing to act on until
     * Search has run.
     */
    private void initComponents() {
        roundPanel1 = new RoundPanel();
        jScrollPane1 = new JScrollPane();
        table = new Table();
        kButton3 = new KButton();
        kButton1 = new KButton();
        kButton4 = new KButton();
        from = new JDateChooser();
        jLabel1 = new JLabel();
        to = new JDateChooser();
        jLabel2 = new JLabel();
        type_report = new JComboBox<>();
        jLabel3 = new JLabel();
        setMinimumSize(new Dimension(32767, 32767));
        setOpaque(false);
        setPreferredSize(new Dimension(870, 632));
        setLayout(new AbsoluteLayout());
        roundPanel1.setBackground(new Color(255, 255, 255));
        roundPanel1.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        roundPanel1.setRound(10);
        // Placeholder model only; Search swaps in a model built from the query result.
        table.setModel(new DefaultTableModel(
            new Object [][] {
                
            },
            new String [] {
                
            }
        ));
        jScrollPane1.setViewportView(table);
        GroupLayout roundPanel1Layout = new GroupLayout(roundPanel1);
        roundPanel1.setLayout(roundPanel1Layout);
        roundPanel1Layout.setHorizontalGroup(
            roundPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 850, Short.MAX_VALUE)
        );
        roundPanel1Layout.setVerticalGroup(
            roundPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 520, Short.MAX_VALUE)
        );
        add(roundPanel1, new AbsoluteConstraints(10, 88, 860, 530));
        kButton3.setText("Delete");
        kButton3.setFont(new Font("Cantarell", 0, 18)); 
        kButton3.setkBackGroundColor(new Color(204, 0, 0));
        kButton3.setkEndColor(new Color(204, 0, 0));
        kButton3.setkHoverEndColor(new Color(255, 0, 0));
        kButton3.setkHoverForeGround(new Color(255, 255, 255));
        kButton3.setkHoverStartColor(new Color(255, 0, 0));
        kButton3.setkPressedColor(new Color(204, 0, 0));
        kButton3.setkSelectedColor(new Color(204, 0, 0));
        kButton3.setkStartColor(new Color(204, 0, 0));
        kButton3.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent evt) {
            kButton3ActionPerformed(evt);
            }
        });
        add(kButton3, new AbsoluteConstraints(550, 640, 150, -1));
        kButton1.setText("Update");
        kButton1.setkBackGroundColor(new Color(51, 51, 255));
        kButton1.setkEndColor(new Color(51, 51, 255));
        kButton1.setkHoverEndColor(new Color(102, 102, 255));
        kButton1.setkHoverForeGround(new Color(255, 255, 255));
        kButton1.setkHoverStartColor(new Color(102, 102, 255));
        kButton1.setkPressedColor(new Color(51, 51, 255));
        kButton1.setkSelectedColor(new Color(51, 51, 255));
        kButton1.setkStartColor(new Color(51, 51, 255));
        kButton1.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent evt) {
            kButton1ActionPerformed(evt);
            }
        });
        add(kButton1, new AbsoluteConstraints(710, 640, 150, -1));
        kButton4.setText("Search");
        kButton4.setFont(new Font("Cantarell", 0, 18)); 
        kButton4.setkBackGroundColor(new Color(204, 0, 0));
        kButton4.setkEndColor(new Color(0, 153, 51));
        kButton4.setkHoverEndColor(new Color(0, 153, 51));
        kButton4.setkHoverForeGround(new Color(255, 255, 255));
        kButton4.setkHoverStartColor(new Color(0, 153, 51));
        kButton4.setkPressedColor(new Color(0, 153, 51));
        kButton4.setkSelectedColor(new Color(0, 153, 51));
        kButton4.setkStartColor(new Color(0, 153, 51));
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
        add(kButton4, new AbsoluteConstraints(390, 30, 130, -1));
        from.setDateFormatString("yyyy-MM-dd");
        add(from, new AbsoluteConstraints(10, 40, 179, 34));
        jLabel1.setText("From");
        add(jLabel1, new AbsoluteConstraints(10, 10, -1, -1));
        to.setDateFormatString("yyyy-MM-dd");
        add(to, new AbsoluteConstraints(200, 40, 179, 34));
        jLabel2.setText("Type of Report");
        add(jLabel2, new AbsoluteConstraints(690, 20, -1, -1));
        type_report.setModel(new DefaultComboBoxModel<>(new String[] { "Youth Attendance", "Weekend Report" }));
        add(type_report, new AbsoluteConstraints(690, 40, 170, 40));
        jLabel3.setText("To");
        add(jLabel3, new AbsoluteConstraints(200, 10, -1, -1));
    }
    /**
     * Deletes the selected record from the table named by listed, keyed on the value in the grid's
     * first column, and removes the same row from the model only after the DELETE has run without
     * an exception.
     */
    private void kButton3ActionPerformed(ActionEvent evt) {
        // Nothing to delete when no row is selected
        if (table.getSelectedRow() < 0) {
            // This also covers the time before any Search, when listed is still null, because the
            // empty grid cannot have a selected row.
            return;
        }
        if(JOptionPane.showConfirmDialog(null, "If you delete some record it will never retreive again.", "WARNING", JOptionPane.YES_NO_OPTION)==JOptionPane.YES_OPTION){
            try {	
                Connection con = null;
                con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "app_user", "<DB_PASSWORD>");
                // The selection is read again after the dialog, and that value is the one used for
                // both the key and the model row.
                int selectedRow = table.getSelectedRow();
                Object no = table.getValueAt(selectedRow, 0);
                // The table name is joined into the SQL text because JDBC placeholders can only
                // bind values, not identifiers. The id is bound as a parameter.
                String sql = "DELETE FROM `"+listed+"` WHERE id = ?";
                try (PreparedStatement statement = con.prepareStatement(sql)) {
                    statement.setObject(1, no);
                    statement.executeUpdate();
                    DefaultTableModel model = (DefaultTableModel) table.getModel();
                    // The row is removed from the model only after executeUpdate returns, so a
                    // failed DELETE leaves the grid unchanged.
                    model.removeRow(selectedRow);
                }catch(SQLException e){
                    Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT,"Follow these steps to fix:\n"+
                                                                                        "1. Make sure the server is on.\n"+
                                                                                        "2. Check your inputs.\n"+
                                                                                        "\n ====ERROR LOGS====\n"+e);
                }
                // The inner catch handles statement errors, so this close is reached after both a
                // successful and a failed DELETE. Only a failure in getConnection skips it.
                con.close();
            }catch(SQLException ex){
                 Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT,"Follow these steps to fix:\n"+
                                                                                        "1. Make sure the server is on.\n"+
                                                                                        "2. Check your inputs.\n"+
                                                                                        "\n ====ERROR LOGS====\n"+ex);
            }
        }
    }
    /**
     * Writes every row of the grid back to the listed table in one JDBC batch, whether or not a
     * row was edited, then shows a success toast.
     */
    private void kButton1ActionPerformed(ActionEvent evt) {
        try (Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "app_user", "<DB_PASSWORD>")) {
            DefaultTableModel model = (DefaultTableModel) table.getModel();
            // The SET columns follow the grid's columns of the listed table
            try (PreparedStatement updateStmt = con.prepareStatement("weekend_worship".equals(listed)
                    ? "UPDATE `weekend_worship` SET `id`=?, `date`=?, `time`=?, `emcee`=?, `event`=?, `minister`=?, `text`=?, `total_attendance`=?, `fullname`=? WHERE id=?"
                    : "UPDATE `youth_service` SET `id`=?, `date`=?, `time`=?, `emcee`=?, `onsite`=?, `online`=?, `full_name`=?, `remarks`=? WHERE id=?")) {
                for (int i = 0; i < model.getRowCount(); i++) {
                    // Column c is bound to placeholder c + 1, so the grid's column order must
                    // match the SET order. For example, with a 9-column weekend row, its cells are
                    // bound to placeholders 1 through 9.
                    for (int c = 0; c < model.getColumnCount(); c++) {
                        updateStmt.setObject(c + 1, model.getValueAt(i, c));
                    }
                    // The WHERE placeholder comes right after the last column, which is 10 for
                    // weekend rows or 9 for youth rows. It takes column 0, the id cell, again.
                    updateStmt.setObject(model.getColumnCount() + 1, model.getValueAt(i, 0)); // for the WHERE clause
                    updateStmt.addBatch();
                }
                // All queued rows are sent in a single round trip. If this throws, the catch below
                // shows the error and the success toast is skipped.
                updateStmt.executeBatch();
                Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "Updated");
                table.revalidate();
                table.repaint();
            }
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(null, ex);
            Notifications.getInstance().show(Notifications.Type.ERROR , Notifications.Location.TOP_RIGHT, "" + ex);
            }
    }
    /**
     * Runs the date-range query for the chosen report type, replaces the grid's model with the
     * result, and sets listed so that Delete and Update target the same table.
     */
    private void kButton4ActionPerformed(ActionEvent evt) {
        if (from.getDate() == null || to.getDate() == null) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Please Select a date range to show the records.");
            return;
        }
         // The picked dates are converted to java.sql.Date from their millisecond value so they
         // can be bound to the BETWEEN placeholders. BETWEEN includes both ends, so choosing the
         // same day in From and To returns that day's records.
         java.sql.Date fromDate = new java.sql.Date(from.getDate().getTime()); 
        java.sql.Date toDate = new java.sql.Date(to.getDate().getTime());
        // The case labels must match the combo box strings exactly. Any other value falls to the
        // default case and leaves the grid and listed untouched.
        switch(type_report.getSelectedItem().toString()){
            case"Weekend Report" :
                try{
                    Class.forName("com.mysql.jdbc.Driver");
                    java.sql.Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "app_user", "<DB_PASSWORD>");
                        // The column order here (id first, then 8 more) is the order Update binds
                        // by position, so it must stay in step with the weekend UPDATE statement.
                        String sql = "SELECT `id`AS Id, `date`AS Date, `time`AS Time, `emcee`AS Emcee, `event`AS Event, `minister`AS Minister, `text` AS Text, `total_attendance`AS Attendance, `fullname`AS Fullname FROM `weekend_worship` WHERE date BETWEEN ? AND ?";
                        PreparedStatement pstm = con.prepareStatement(sql);
                        pstm.setDate(1, fromDate);
                        pstm.setDate(2, toDate);
                        ResultSet rs = pstm.executeQuery();
                        table.fixTable(jScrollPane1);
                        table.setModel(DbUtils.resultSetToTableModel(rs));
                        con.close();
                        // listed is set only after the model has been replaced. If the query
                        // fails, both keep their earlier values and stay consistent with each
                        // other.
                        listed = "weekend_worship";
                }catch(ClassNotFoundException | SQLException e){
                    Notifications.getInstance().show(Notifications.Type.ERROR , Notifications.Location.TOP_RIGHT, "" + e);
                }   
                break;
            case"Youth Attendance" :
                try{
                    Class.forName("com.mysql.jdbc.Driver");
                    Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "app_user", "<DB_PASSWORD>");
                        // These eight columns, in this order, match the youth_service UPDATE
                        // statement's SET list and its WHERE parameter at position 9.
                        String sql = "SELECT `id` AS ID, `date` AS Date, `time` AS Time, `emcee` AS Emcee, `onsite`AS Onsite, `online` AS Online,`full_name`, `remarks` FROM `youth_service` WHERE date BETWEEN ? AND ?";
                        PreparedStatement pstm = con.prepareStatement(sql);
                        pstm.setDate(1, fromDate);
                        pstm.setDate(2, toDate);
                        ResultSet rs = pstm.executeQuery();
                        table.fixTable(jScrollPane1);
                        table.setModel(DbUtils.resultSetToTableModel(rs));
                        con.close();
                        listed = "youth_service";
                }catch(ClassNotFoundException | SQLException e){
                    Notifications.getInstance().show(Notifications.Type.ERROR , Notifications.Location.TOP_RIGHT, "" + e);
                } 
                break;
            default:
            break;
        }
    }
    private void kButton4ItemStateChanged(ItemEvent evt) {                                          
    }
    public JComboBox<String> type_report;
    public KButton kButton1;
    public KButton kButton3;
    public KButton kButton4;
    public JLabel jLabel1;
    public JLabel jLabel2;
    public JLabel jLabel3;
    public JScrollPane jScrollPane1;
    public RoundPanel roundPanel1;
    public Table table;
    /**
     * Start of the date range. Search refuses to run while it or to is empty.
     */
    public JDateChooser from;
    public JDateChooser to;
}
