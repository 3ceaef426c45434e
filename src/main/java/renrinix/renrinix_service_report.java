/*
 * Shows weekend worship or youth service records between two chosen dates in a grid and acts on
 * them. The Search handler reads the two date choosers and the report combo, runs one of two range
 * queries, replaces the grid's model with the result and stores the source table name in listed.
 * Delete and Update then work on that table through the grid's column positions, so Search must
 * run first; until it does, listed is null. Generate Report runs the same two queries through a
 * Jasper template and opens the result in a viewer. Each handler opens and closes its own database
 * connection.
 */
package renrinix;

import com.toedter.calendar.JDateChooser;

import java.awt.Color;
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

import net.proteanit.sql.DbUtils;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.design.JRDesignQuery;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.xml.JRXmlLoader;
import net.sf.jasperreports.view.JasperViewer;

import raven.toast.Notifications;

/**
 * Panel that lists weekend worship or youth service records for a chosen date range. It also lets
 * the user delete a row or write every shown row back to the listed table.
 */
public class renrinix_service_report extends javax.swing.JPanel {

    /**
     * Creates new form renrinix_service_report
     */
    public renrinix_service_report() {
        // Builds every widget before anything else touches the fields, since all handlers read
        // table, from, to and type_report.
        initComponents();
    }
    /** The table the grid lists (weekend_worship or youth_service), set by Search. */
    private String listed;
    /**
     * Nine columns in the same order as the SET list of the weekend UPDATE, because Update binds
     * grid column c to parameter c+1. For example, column 0 (Id) goes to parameter 1, and column 8
     * (Fullname) goes to parameter 9. BETWEEN includes both end dates, and a range whose From is
     * later than To matches no rows.
     */
    private static final String WEEKEND_SQL = "SELECT `id`AS Id, `date`AS Date, `time`AS Time, `emcee`AS Emcee, `event`AS Event, `minister`AS Minister, `text` AS Text, `total_attendance`AS Attendance, `fullname`AS Fullname FROM `weekend_worship` WHERE date BETWEEN ? AND ?";
    /**
     * Eight columns matching the youth UPDATE's SET order, so the id lands in parameter 1 and
     * again in parameter 9 for the WHERE. full_name and remarks have no alias, so the grid shows
     * their raw column names.
     */
    private static final String YOUTH_SQL = "SELECT `id` AS ID, `date` AS Date, `time` AS Time, `emcee` AS Emcee, `onsite`AS Onsite, `online` AS Online, `full_name`, `remarks` FROM `youth_service` WHERE date BETWEEN ? AND ?";

    /**
     * Builds the widgets and places them by absolute pixel positions. The grid starts with an
     * empty model that has no rows or columns, so it shows nothing until a Search replaces the
     * model.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        roundPanel1 = new melledex.swing.RoundPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        table = new melledex.swing.table.Table();
        kButton3 = new com.k33ptoo.components.KButton();
        kButton1 = new com.k33ptoo.components.KButton();
        kButton4 = new com.k33ptoo.components.KButton();
        from = new com.toedter.calendar.JDateChooser();
        jLabel1 = new javax.swing.JLabel();
        to = new com.toedter.calendar.JDateChooser();
        jLabel2 = new javax.swing.JLabel();
        kButton2 = new com.k33ptoo.components.KButton();
        type_report = new javax.swing.JComboBox<>();
        jLabel3 = new javax.swing.JLabel();

        setMinimumSize(new java.awt.Dimension(32767, 32767));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(870, 632));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        roundPanel1.setBackground(new java.awt.Color(255, 255, 255));
        roundPanel1.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        roundPanel1.setRound(10);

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
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 850, Short.MAX_VALUE)
        );
        roundPanel1Layout.setVerticalGroup(
            roundPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 520, Short.MAX_VALUE)
        );

        add(roundPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 88, 860, 530));

        // kButton3 is the Delete button, handled by kButton3ActionPerformed.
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
        add(kButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 640, 150, -1));

        // kButton1 is the Update button, handled by kButton1ActionPerformed.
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
        add(kButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 640, 150, -1));

        // kButton4 is the Search button. It also has an item listener, but that handler has an
        // empty body, so only the action listener does any work.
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
        add(kButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 30, 130, -1));

        // The format only affects how the chooser displays its date. The handlers read getDate(),
        // not the text.
        from.setDateFormatString("yyyy-MM-dd");
        add(from, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 34, 179, 40));

        jLabel1.setText("From");
        add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        to.setDateFormatString("yyyy-MM-dd");
        add(to, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 34, 179, 40));

        jLabel2.setText("Type of Report");
        add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 20, -1, -1));

        // kButton2 is the Generate Report button, handled by kButton2ActionPerformed.
        kButton2.setText("Generate Report");
        kButton2.setkBackGroundColor(new java.awt.Color(51, 102, 0));
        kButton2.setkEndColor(new java.awt.Color(51, 102, 0));
        kButton2.setkHoverEndColor(new java.awt.Color(51, 102, 0));
        kButton2.setkHoverForeGround(new java.awt.Color(255, 255, 255));
        kButton2.setkHoverStartColor(new java.awt.Color(51, 102, 0));
        kButton2.setkPressedColor(new java.awt.Color(51, 102, 0));
        kButton2.setkSelectedColor(new java.awt.Color(51, 102, 0));
        kButton2.setkStartColor(new java.awt.Color(51, 102, 0));
        kButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                kButton2ActionPerformed(evt);
            }
        });
        add(kButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 640, 150, -1));

        // These two strings must match, letter for letter, the case labels in the Search handler
        // and the equals check in the report handler. Text that matches no case makes Search do
        // nothing.
        type_report.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Youth Attendance", "Weekend Report" }));
        add(type_report, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 40, 170, 40));

        jLabel3.setText("To");
        add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 10, -1, -1));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Deletes the one selected row, first from the listed table and then from the grid, and only
     * after the user answers Yes.
     */
    private void kButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton3ActionPerformed
        // Nothing to delete when no row is selected
        if (table.getSelectedRow() < 0) {
            return;
        }
        // Only a Yes answer continues. No, or closing the dialog, leaves both the database and the
        // grid unchanged.
        if (JOptionPane.showConfirmDialog(null, "If you delete some record it will never retreive again.", "WARNING", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            try {
                Connection con = null;
                con = DriverManager.getConnection(
                        "jdbc:mysql://db.example:3306/app_db",
                        "app_user",
                        "CHANGE_ME");
            
                int selectedRow = table.getSelectedRow();
                // Column 0 holds the record's id.
                Object no = table.getValueAt(selectedRow, 0);
                // The table name comes from listed, which only the two Search branches set, so
                // Search must have run first. The id value goes in through a parameter.
                String sql = "DELETE FROM `" + listed + "` WHERE id = ?";
                try (PreparedStatement statement = con.prepareStatement(sql)) {
                    // setObject passes the id cell as the object the result set produced, so its
                    // type follows the column rather than being converted here.
                    statement.setObject(1, no);
                    statement.executeUpdate();
                    DefaultTableModel model = (DefaultTableModel) table.getModel();
                    // The row leaves the grid only once executeUpdate returns without an
                    // exception. It is removed even when the update count is zero because no
                    // database row matched.
                    model.removeRow(selectedRow);
                } catch (SQLException e) {
                    // A failed delete shows both a dialog and a toast, then falls through to close
                    // the connection, because this inner catch absorbs the error.
                    JOptionPane.showMessageDialog(null, e);
                    Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, e + "");
                }
                con.close();
            } catch (SQLException ex) {
                // This catches a failed connection or a failed close. In both cases the grid is
                // left as it was.
                Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, ex + "");
            }

        }
    }//GEN-LAST:event_kButton3ActionPerformed

    /**
     * Writes every row in the grid back to the listed table as one batch, whether it was edited or
     * not.
     */
    private void kButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton1ActionPerformed
        Connection con = null;
        try {
            // Connects before reading the grid. On failure the handler prints the message, shows a
            // toast and returns without building a statement.
            con = DriverManager.getConnection(
                    "jdbc:mysql://db.example:3306/app_db",
                    "app_user",
                    "CHANGE_ME");
        } catch (SQLException ex) {
            System.out.println(ex.getMessage());
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, ex + "");
            return;
        }
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        try {
            // The SET columns follow the grid's columns of the listed table. The id is set to the
            // same value it is matched on (the last parameter), so this statement never changes a
            // row's key.
            PreparedStatement pstmt = con.prepareStatement("weekend_worship".equals(listed)
                    ? "UPDATE `weekend_worship` SET `id`=?, `date`=?, `time`=?, `emcee`=?, `event`=?, `minister`=?, `text`=?, `total_attendance`=?, `fullname`=? WHERE id = ?"
                    : "UPDATE `youth_service` SET `id`=?, `date`=?, `time`=?, `emcee`=?, `onsite`=?, `online`=?, `full_name`=?, `remarks`=? WHERE id = ?");
            // Each grid row becomes one batch entry with its columns bound by position. With the
            // nine weekend columns, parameters 1 to 9 take the cells and parameter 10 takes the id
            // again. With the eight youth columns, parameters 1 to 8 take the cells and parameter
            // 9 takes the id.
            for (int i = 0; i < model.getRowCount(); i++) {
                for (int c = 0; c < model.getColumnCount(); c++) {
                    pstmt.setObject(c + 1, model.getValueAt(i, c));
                }
                // The WHERE parameter sits one past the column count. This lines up only because
                // each UPDATE has exactly one more placeholder than its query has columns.
                pstmt.setObject(model.getColumnCount() + 1, model.getValueAt(i, 0));
                pstmt.addBatch();
            }
            // All rows go out in one executeBatch, including unedited ones. The returned array
            // holds one update count per batch entry.
            int[] updatedRows = pstmt.executeBatch();
            con.close();
            Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "Updated");
            // Prints how many statements the batch ran, which equals the grid's row count.
            System.out.println(updatedRows.length);
            table.revalidate();        // Revalidate the table to reflect changes in size or layout
            table.repaint();  
        } catch (SQLException ex) {
            // Any failure while binding or running the batch shows a toast. The grid keeps
            // whatever the user typed.
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, ex + "");
        }
    }//GEN-LAST:event_kButton1ActionPerformed

    /**
     * Loads the selected report for the chosen range into the grid.
     */
    private void kButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton4ActionPerformed
        // Both dates are required. If either is missing, a toast appears and the grid and listed
        // stay as they were.
        if (from.getDate() == null || to.getDate() == null) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Please Select a date range to show the records.");
            return;
        }
        // Converts the chooser's java.util.Date values to java.sql.Date, which the setDate calls
        // below require.
        Date From = new Date(from.getDate().getTime());
        Date To = new Date(to.getDate().getTime());
        // Arrow cases don't fall through, so exactly one query runs for either known combo text.
        switch (type_report.getSelectedItem().toString()) {
            case "Weekend Report" -> {
                    try {
                        // Loads the driver class. If it is absent, a ClassNotFoundException
                        // reaches the catch and shows a toast.
                        Class.forName("com.mysql.jdbc.Driver");
                        Connection con = DriverManager.getConnection(
                                "jdbc:mysql://db.example:3306/app_db",
                                "app_user",
                                "CHANGE_ME");
                        PreparedStatement pstm = con.prepareStatement(WEEKEND_SQL);
                        pstm.setDate(1, From);
                        pstm.setDate(2, To);
                        ResultSet rs = pstm.executeQuery();
                        table.setForeground(Color.black);
                        table.fixTable(jScrollPane1);
                        // Replaces the grid's whole model with one built from the result set. This
                        // drops the previous columns and any unsaved edits.
                        table.setModel( DbUtils.resultSetToTableModel(rs));
                        // The connection closes only after the model is built, because the result
                        // set must be read while the connection is open.
                        con.close();
                        // listed is assigned last, so it changes only when every earlier step in
                        // this branch succeeded.
                        listed = "weekend_worship";
                    } catch (ClassNotFoundException | SQLException e) {
                        Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, e + "");
                    }
            }
            // Same steps as the weekend branch, but with the youth query, and it sets listed to
            // youth_service.
            case "Youth Attendance" -> {
                    try {
                        Class.forName("com.mysql.jdbc.Driver");
                        Connection con = DriverManager.getConnection(
                                "jdbc:mysql://db.example:3306/app_db",
                                "app_user",
                                "CHANGE_ME");
                        PreparedStatement pstm = con.prepareStatement(YOUTH_SQL);
                        pstm.setDate(1, From);
                        pstm.setDate(2, To);
                        ResultSet rs = pstm.executeQuery();
                        table.setForeground(Color.black);
                        table.fixTable(jScrollPane1);
                        table.setModel( DbUtils.resultSetToTableModel(rs));
                        con.close();
                        listed = "youth_service";
                    } catch (ClassNotFoundException | SQLException e) {
                        Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, e + "");
                    }
            }
        }
    }//GEN-LAST:event_kButton4ActionPerformed

    /**
     * Bound to kButton4's item listener. Its empty body means item events change nothing.
     */
    private void kButton4ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_kButton4ItemStateChanged
    }//GEN-LAST:event_kButton4ItemStateChanged

    /**
     * Builds a Jasper report for the chosen range. The date check matches Search, and then the
     * report runs the same SQL as the grid, so the report and a Search over the same range list
     * the same rows.
     */
    private void kButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton2ActionPerformed
        if (from.getDate() == null || to.getDate() == null) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Please Select a date range to show the records.");
            return;
        }
        Date From = new Date(from.getDate().getTime());
        Date To = new Date(to.getDate().getTime());
        // Any combo text other than Weekend Report picks the youth query and template. This
        // differs from Search, which ignores unknown text.
        boolean weekend = type_report.getSelectedItem().toString().equals("Weekend Report");
        // try-with-resources closes the connection after the report is filled and the viewer
        // opened. Filling completes inside fillReport, so the printed report no longer needs the
        // connection.
        try (Connection con = DriverManager.getConnection(
                    "jdbc:mysql://db.example:3306/app_db",
                    "app_user",
                    "CHANGE_ME")) {
            PreparedStatement pstmt = con.prepareStatement(weekend ? WEEKEND_SQL : YOUTH_SQL);
            pstmt.setDate(1, From);
            pstmt.setDate(2, To);
            // A relative resource name resolves against this class's package on the classpath, so
            // each .jrxml must sit in the renrinix resource folder.
            JasperDesign jdesign = JRXmlLoader.load(getClass().getResourceAsStream(weekend ? "weekend_report.jrxml" : "youth_report.jrxml"));
            JRDesignQuery reportQuery = new JRDesignQuery();
            // The cast needs the statement to come from the MySQL Connector/J driver. asSql()
            // gives the statement text with both dates already in place, which becomes the
            // report's query.
            reportQuery.setText(((com.mysql.jdbc.PreparedStatement) pstmt).asSql());
            // Overrides whatever query the template itself declares, so the template's fields must
            // match the column labels of the chosen SELECT.
            jdesign.setQuery(reportQuery);
            // Compiles the design on every click, then fills it using the connection. The dates
            // are also supplied as report parameters named From and To.
            JasperPrint jprint = JasperFillManager.fillReport(JasperCompileManager.compileReport(jdesign), new HashMap<>(Map.of("From", From, "To", To)), con);
            // Passing false means closing the viewer window does not exit the application.
            JasperViewer.viewReport(jprint, false);
        } catch (SQLException | JRException e) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, e + "");
        }
    }//GEN-LAST:event_kButton2ActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JDateChooser from;
    public javax.swing.JLabel jLabel1;
    public javax.swing.JLabel jLabel2;
    public javax.swing.JLabel jLabel3;
    public javax.swing.JScrollPane jScrollPane1;
    public com.k33ptoo.components.KButton kButton1;
    public com.k33ptoo.components.KButton kButton2;
    public com.k33ptoo.components.KButton kButton3;
    public com.k33ptoo.components.KButton kButton4;
    public melledex.swing.RoundPanel roundPanel1;
    /**
     * The grid whose model Search replaces. Delete and Update cast that model to DefaultTableModel
     * and read its cells by column position.
     */
    public melledex.swing.table.Table table;
    public JDateChooser to;
    /**
     * Its selected text decides which query, which table name in listed, and which report template
     * are used.
     */
    public javax.swing.JComboBox<String> type_report;
    // End of variables declaration//GEN-END:variables
}
