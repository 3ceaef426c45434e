/*
 * Lists every row of the members table in a grid as soon as the panel is built, and lets the user
 * delete or save those rows. The rows are loaded once, in the constructor, and nothing reloads
 * them afterwards. Delete removes the selected member by the id in column 0, and Update sends
 * every grid row back as one batch. Both rely on grid columns 0 to 5 holding id, full_name,
 * address, birthday, contact_number and relation_status in that order. The Date column at position
 * 6 is shown but never written.
 */
package renrinix;

import java.awt.Color;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import net.proteanit.sql.DbUtils;

import raven.toast.Notifications;

public class renrinix_update extends javax.swing.JPanel {

    /**
     * Creates new form renrinix_update
     */
    public renrinix_update() {
        // Must run first, because the query below puts its model into table and hands jScrollPane1
        // to fixTable.
        initComponents();
            try {
                Class.forName("com.mysql.jdbc.Driver");
                Connection con = DriverManager.getConnection(
                        "jdbc:mysql://db.example:3306/app_db",
                        "app_user",
                        "CHANGE_ME");
                // Reads every member with no filter. The column order here is the order that
                // Delete and Update read by position.
                String sql = "SELECT `id` AS ID, `full_name` AS Fullname, `address`AS Address, `birthday` AS Birthday, `contact_number`AS Contact, `relation_status`AS Status,`date` AS Date FROM `members`";
                PreparedStatement pstm = con.prepareStatement(sql);
                ResultSet rs = pstm.executeQuery();
                table.setForeground(Color.black);
                table.fixTable(jScrollPane1);
                table.setModel( DbUtils.resultSetToTableModel(rs));
                // Closes only after the model is built from the result set, since the rows must be
                // read while the connection is open.
                con.close();
            } catch (ClassNotFoundException | SQLException e) {
                // On failure the panel still appears, showing the empty model from initComponents.
                Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, e + "");
            }
    }
    /**
     * Builds the grid, the scroll pane and the two buttons with absolute positions. The grid
     * starts with an empty model until the constructor's query replaces it.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        roundPanel1 = new melledex.swing.RoundPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        table = new melledex.swing.table.Table();
        kButton3 = new com.k33ptoo.components.KButton();
        kButton1 = new com.k33ptoo.components.KButton();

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
        table.setAutoscrolls(false);
        table.setShowVerticalLines(true);
        jScrollPane1.setViewportView(table);

        javax.swing.GroupLayout roundPanel1Layout = new javax.swing.GroupLayout(roundPanel1);
        roundPanel1.setLayout(roundPanel1Layout);
        roundPanel1Layout.setHorizontalGroup(
            roundPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 850, Short.MAX_VALUE)
        );
        roundPanel1Layout.setVerticalGroup(
            roundPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(roundPanel1Layout.createSequentialGroup()
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 604, Short.MAX_VALUE)
                .addContainerGap())
        );

        add(roundPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 8, 860, 620));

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
        add(kButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 640, 150, -1));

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
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Deletes the selected member after a Yes answer. The database row goes first, then the grid
     * row.
     */
    private void kButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton3ActionPerformed
        // Nothing to delete when no row is selected
        if (table.getSelectedRow() < 0) {
            return;
        }
        if (JOptionPane.showConfirmDialog(null, "If you delete some record it will never retreive again.", "WARNING", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            try {
                Connection con = null;
                con = DriverManager.getConnection(
                        "jdbc:mysql://db.example:3306/app_db",
                        "app_user",
                        "CHANGE_ME");
            
                int selectedRow = table.getSelectedRow();
                // The cast requires column 0 to hold an Integer. Any other cell type throws
                // ClassCastException at this line.
                int no = (int) table.getValueAt(selectedRow, 0);
                // no is an int, so the statement text holds only a number.
                String sql = "DELETE FROM `members` WHERE id = " + no;
                try (PreparedStatement statement = con.prepareStatement(sql)) {
                    statement.executeUpdate();
                    DefaultTableModel model = (DefaultTableModel) table.getModel();
                    // The grid row goes only after executeUpdate returns normally, so a failed
                    // delete keeps the row visible.
                    model.removeRow(selectedRow);
                } catch (SQLException e) {
                    Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, e + "");
                }
                // Still runs after a failed delete, because the inner catch absorbs that error.
                con.close();
            } catch (SQLException ex) {
                Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, ex + "");
            }

        }
    }//GEN-LAST:event_kButton3ActionPerformed

    /**
     * Writes every grid row back to members as one batch, whether or not the row was edited.
     */
    private void kButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton1ActionPerformed
        Connection con = null;
        try {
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
            // The id is set to the same value it is matched on, so a row's key never changes. The
            // Date column is not in the SET list.
            PreparedStatement pstmt = con.prepareStatement("UPDATE `members` SET `id`=?, `full_name`=?, `address`=?, `birthday`=?, `contact_number`=?, `relation_status`=? WHERE id = ?");
            for (int i = 0; i < model.getRowCount(); i++) {
                // Each cell is read through toString(), so a null cell throws
                // NullPointerException. An id whose text is not a whole number, such as 12a,
                // throws NumberFormatException.
                int No = Integer.valueOf(model.getValueAt(i, 0).toString());
                String fullname = model.getValueAt(i, 1).toString();
                String address = model.getValueAt(i, 2).toString();
                // The birthday goes out as the cell's text, so the database must accept that text
                // form for the column.
                String birthday = model.getValueAt(i, 3).toString();
                String contact_number = model.getValueAt(i, 4).toString();
                String relation = model.getValueAt(i, 5).toString();
                // Parameter 1 and parameter 7 both get No. For example, a row with id 5 becomes
                // SET id=5 ... WHERE id = 5.
                pstmt.setInt(1, No);
                pstmt.setString(2, fullname);
                pstmt.setString(3, address);
                pstmt.setString(4, birthday);
                pstmt.setString(5, contact_number);
                pstmt.setString(6, relation);
                pstmt.setInt(7, No);
                pstmt.addBatch();
            }
            // Every row goes out in a single batch. The update counts are not checked.
            pstmt.executeBatch();
            con.close();
            Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "Updated");
            table.revalidate();        // Revalidate the table to reflect changes in size or layout
            table.repaint();          // Repaint the table to display updated values
        } catch (SQLException ex) {
            // A binding or batch failure shows a toast and leaves the grid's edits in place.
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, ex + "");
        }
    }//GEN-LAST:event_kButton1ActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JScrollPane jScrollPane1;
    public com.k33ptoo.components.KButton kButton1;
    public com.k33ptoo.components.KButton kButton3;
    public melledex.swing.RoundPanel roundPanel1;
    public melledex.swing.table.Table table;
    // End of variables declaration//GEN-END:variables
}
