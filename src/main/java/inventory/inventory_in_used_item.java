/*
 * Shows donation records whose date falls in a chosen range. The Search handler checks that both
 * date choosers hold a value and opens a short-lived MySQL connection. It runs a parameterised
 * BETWEEN query on the donation table and loads the rows into the table, replacing any earlier
 * result. Before loading, it installs a renderer that draws image byte arrays as centered icons,
 * and afterwards it sizes the item_image column from the image widths. Driver and query errors are
 * shown as a toast and are not thrown.
 */
package inventory;

import java.awt.Color;
import java.awt.Component;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.SQLException;

import melledex.swing.RoundPanel;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import net.proteanit.sql.DbUtils;

import raven.toast.Notifications;

/**
 * A panel laid out with absolute positions: a white rounded card holds the two date choosers, the
 * Search button and the result table. All of these are public fields, so other classes can reach
 * them directly.
 */
public class inventory_in_used_item extends javax.swing.JPanel {            
    public inventory_in_used_item() {
        initComponents();
    }
    
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        roundPanel2 = new RoundPanel();
        from = new com.toedter.calendar.JDateChooser();
        jLabel1 = new javax.swing.JLabel();
        to = new com.toedter.calendar.JDateChooser();
        jLabel2 = new javax.swing.JLabel();
        kButton5 = new com.k33ptoo.components.KButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        table = new melledex.swing.table.Table();

        setMinimumSize(new java.awt.Dimension(32767, 32767));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(870, 632));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        roundPanel2.setBackground(new java.awt.Color(255, 255, 255));
        roundPanel2.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        roundPanel2.setRound(10);
        roundPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        from.setDateFormatString("yyyy-MM-dd");
        from.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        roundPanel2.add(from, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 40, 179, 40));

        jLabel1.setText("From");
        roundPanel2.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 10, -1, -1));

        to.setDateFormatString("yyyy-MM-dd");
        to.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        roundPanel2.add(to, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 40, 179, 40));

        jLabel2.setText("To");
        roundPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 10, -1, -1));

        kButton5.setText("Search ");
        kButton5.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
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
        roundPanel2.add(kButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 40, 110, 40));

        // Starts with an empty model that has no columns. The Search handler swaps in a model
        // built from the query result.
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        table.setAutoscrolls(false);
        table.setColumnSelectionAllowed(true);
        table.setFillsViewportHeight(true);
        // Rows are 100 pixels tall to leave room for image cells. Icons are drawn at their own
        // size and are not scaled to fit.
        table.setRowHeight(100);
        table.setRowMargin(50);
        table.getTableHeader().setReorderingAllowed(false);
        jScrollPane1.setViewportView(table);

        roundPanel2.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 90, 800, 530));

        add(roundPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 8, 850, 640));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Each press opens its own connection, and try-with-resources closes it once the table model
     * has been filled, so nothing stays open between searches.
     */
    private void kButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton5ActionPerformed
        // Both choosers must hold a date.
        if (from.getDate() == null || to.getDate() == null) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Please Select a date range to show the records.");
            return;
        }
        Date From = new Date(from.getDate().getTime());
        Date To = new Date(to.getDate().getTime());

            try {
                Class.forName("com.mysql.jdbc.Driver");
                try (java.sql.Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "DB_PASSWORD")) {

                // BETWEEN includes both bounds, so picking the same day for From and To returns
                // that day's rows, while a From later than To matches no rows.
                String sql = "SELECT `item_id`, `item_name`, `pcs`, `date_of_purchase`, `donate_to`, item_image, `item_code`, `address`, `contact_number`, `date` FROM `donation` WHERE date BETWEEN ? AND ?";
            table.setForeground(Color.black);
                java.sql.PreparedStatement pstm = con.prepareStatement(sql);
                pstm.setDate(1, From);
                pstm.setDate(2, To);
            java.sql.ResultSet rs = pstm.executeQuery();

      // Image columns come back as byte arrays; show them as centered icons
      table.setDefaultRenderer(Object.class, new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                if (value instanceof byte[]) {
                    byte[] imageData = (byte[]) value;
                    ImageIcon icon = new ImageIcon(imageData);
                    JLabel label = new JLabel(icon);
                    label.setHorizontalAlignment(SwingConstants.CENTER);
                    label.setVerticalAlignment(SwingConstants.CENTER);
                    return label;
                } else {
                    return super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                }
            }
        });

        table.fixTable(jScrollPane1);
        // Copies the result rows into a new model, replacing the previous search's rows and
        // columns. This runs inside the connection block because the ResultSet can only be read
        // while the connection is open.
        table.setModel(DbUtils.resultSetToTableModel(rs));

            TableColumnModel columnModel = table.getColumnModel();
            // getColumnIndex finds the column by identifier and throws IllegalArgumentException
            // when none matches. The catch below does not handle that exception, so the query must
            // keep returning a column named item_image.
            int imageColumnIndex = columnModel.getColumnIndex("item_image");

        // Each row with image bytes sets the column's preferred width to that image's pixel width,
        // so the width that remains comes from the last row that has an image. For example, images
        // 80, 120 and 60 pixels wide, in that order, leave the column 60 wide; rows with null
        // images leave the width unchanged.
        for (int row = 0; row < table.getRowCount(); row++) {
            byte[] imageData = (byte[]) table.getValueAt(row, imageColumnIndex);
                    if (imageData != null) {
                        ImageIcon icon = new ImageIcon(imageData);
                        int width = icon.getIconWidth();
                        TableColumn column = columnModel.getColumn(imageColumnIndex);
                        column.setPreferredWidth(width);
                        }
                    }
            }
            } catch (ClassNotFoundException | SQLException e) {
                // The toast shows the exception's toString, which is the class name plus the
                // message. The table is not cleared here.
                Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
            }   
    }//GEN-LAST:event_kButton5ActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public com.toedter.calendar.JDateChooser from;
    public javax.swing.JLabel jLabel1;
    public javax.swing.JLabel jLabel2;
    public javax.swing.JScrollPane jScrollPane1;
    public com.k33ptoo.components.KButton kButton5;
    public RoundPanel roundPanel2;
    public melledex.swing.table.Table table;
    public com.toedter.calendar.JDateChooser to;
    // End of variables declaration//GEN-END:variables
}
