/*
 * A Swing panel for listing, editing, deleting and printing rows of the MySQL `members` table,
 * filtered by a date range. Search fills the shared `table` from a SELECT whose `date` column lies
 * between the two chosen dates. Update and Delete then act on whatever rows that table holds, so
 * until a search has run there is nothing for them to act on. Generate report runs the same date
 * filter through a JasperReports layout and opens the result in a viewer. Each database action
 * opens its own JDBC connection with the same URL and credentials.
 */
package renrinix;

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
import javax.swing.table.TableModel;

import net.proteanit.sql.DbUtils;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.design.JRDesignQuery;
import net.sf.jasperreports.engine.design.JasperDesign;
import net.sf.jasperreports.engine.xml.JRXmlLoader;
import net.sf.jasperreports.view.JasperViewer;

import raven.toast.Notifications;

public class renrinix_members_report extends javax.swing.JPanel {

    public renrinix_members_report() {
        initComponents();
    }

    /**
     * Lays out the panel with absolute positions. The From and To date choosers and Search sit
     * along the top. The table sits in a rounded panel below them, and Update, Delete and Generate
     * report sit along the bottom.
     */
    private void initComponents() {

        roundPanel1 = new melledex.swing.RoundPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        table = new melledex.swing.table.Table();
        kButton3 = new com.k33ptoo.components.KButton();
        kButton1 = new com.k33ptoo.components.KButton();
        from = new com.toedter.calendar.JDateChooser();
        jLabel1 = new javax.swing.JLabel();
        to = new com.toedter.calendar.JDateChooser();
        jLabel2 = new javax.swing.JLabel();
        kButton5 = new com.k33ptoo.components.KButton();
        kButton4 = new com.k33ptoo.components.KButton();

        // The minimum size is set to 32767 in both directions, far above the 870 by 632 preferred
        // size below.
        setMinimumSize(new java.awt.Dimension(32767, 32767));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(870, 632));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        roundPanel1.setBackground(new java.awt.Color(255, 255, 255));
        roundPanel1.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        roundPanel1.setRound(10);

        // The table starts with no rows and no columns. Until Search replaces this model, Update's
        // loop runs zero times and Delete returns early, because no row can be selected.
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
            .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 530, Short.MAX_VALUE)
        );

        // The table's rounded panel starts at y 88, below the date row, which spans y 30 to 70.
        add(roundPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 88, 860, 540));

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
        add(kButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 640, 150, -1));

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
        add(kButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 640, 150, -1));

        // This pattern only sets how the chooser shows its date. The queries receive java.sql.Date
        // values built from getDate().
        from.setDateFormatString("yyyy-MM-dd");
        from.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        add(from, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 179, 40));

        jLabel1.setText("From");
        add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 0, -1, 30));

        to.setDateFormatString("yyyy-MM-dd");
        to.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        add(to, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 30, 179, 40));

        jLabel2.setText("To");
        add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 0, -1, 30));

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
        add(kButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 30, 110, -1));

        kButton4.setText("Generate report");
        kButton4.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        kButton4.setkBackGroundColor(new java.awt.Color(204, 0, 0));
        kButton4.setkEndColor(new java.awt.Color(0, 153, 51));
        kButton4.setkHoverEndColor(new java.awt.Color(0, 153, 51));
        kButton4.setkHoverForeGround(new java.awt.Color(255, 255, 255));
        kButton4.setkHoverStartColor(new java.awt.Color(0, 153, 51));
        kButton4.setkPressedColor(new java.awt.Color(0, 153, 51));
        kButton4.setkSelectedColor(new java.awt.Color(0, 153, 51));
        kButton4.setkStartColor(new java.awt.Color(0, 153, 51));
        // The item listener calls an empty handler; only the action listener does any work.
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
        add(kButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 640, 150, -1));
    }

    /**
     * Deletes the database record of the selected row by its id. It removes the row from the model
     * only after the DELETE has run without an exception, so a failed delete leaves the table as
     * it was.
     */
    private void kButton3ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // Nothing to delete when no row is selected
        if (table.getSelectedRow() < 0) {
            return;
        }
        // The DELETE runs only when the user answers Yes; No or closing the dialog leaves the
        // record untouched.
        if (JOptionPane.showConfirmDialog(null, "If you delete some record it will never retreive again.", "WARNING", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            try {
                Connection con = null;
                // Database connection parameters
    String url = "jdbc:mysql://db.example:3306/app_db";
    String username = "DB_USER";
    String password = "DB_PASSWORD";

                con = DriverManager.getConnection(url, username, password);

                int selectedRow = table.getSelectedRow();
                // The cast needs column 0 of the selected row to hold an Integer; a cell of any
                // other type makes it throw ClassCastException.
                int no = (int) (table.getValueAt(selectedRow, 0));
                // No is an int, so the text can only be a number; with 42 selected the statement
                // is DELETE FROM `members` WHERE id = 42.
                String sql = "DELETE FROM `members` WHERE id = " + no;
                try (PreparedStatement statement = con.prepareStatement(sql)) {
                    statement.executeUpdate();
                    DefaultTableModel model = (DefaultTableModel) table.getModel();
                    // This cast needs the table's current model to be a DefaultTableModel.
                    model.removeRow(selectedRow);
                } catch (SQLException e) {
                    Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT,  e + "");
                }
                // The inner catch handles failures of the DELETE itself, so this close is still
                // reached after a failed delete.
                con.close();
            } catch (SQLException ex) {
                                Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT,  ex + "");

            }
        }
    }                                        

    /**
     * Writes every row of the table back to `members` in one JDBC batch, matching each row by the
     * value in column 0. Columns 1 to 6 are read by position in the order Search selects them, so
     * the columns must keep that order. Each cell is read with toString(), so an empty (null) cell
     * makes the loop throw NullPointerException.
     */
    private void kButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        
        try 
     {

         // Database connection parameters
    String url = "jdbc:mysql://db.example:3306/app_db";
    String username = "DB_USER";
    String password = "DB_PASSWORD";
        
    try (// establish connection
        Connection con = DriverManager.getConnection(url, username, password)) {
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // Parameters 1 and 8 get the same number, so the id is set to its own value and only the
        // other six columns change. For a row whose first cell is 7, the statement becomes SET
        // `id`=7, ... WHERE id=7.
        String updateQuery = "UPDATE `members` SET `id`=?, `full_name`=?, `address`=?, `birthday`=?, `contact_number`=?, `relation_status`=?, `date`=? WHERE id=?";
        PreparedStatement pstmt = con.prepareStatement(updateQuery);
        for (int i = 0; i < model.getRowCount(); i++) {
            // The cell is parsed from its text, so "7" gives 7 and non-numeric text throws
            // NumberFormatException.
            int No = Integer.valueOf(model.getValueAt(i, 0).toString());
            String fullname = model.getValueAt(i, 1).toString();
            String address = model.getValueAt(i, 2).toString();
            // Birthday and the record date are sent as the cell's text, and MySQL converts them to
            // its column types.
            String birthday = model.getValueAt(i, 3).toString();
            String contact_number = model.getValueAt(i, 4).toString();
            String relation = model.getValueAt(i, 5).toString();
            String date = model.getValueAt(i, 6).toString();
            pstmt.setInt(1, No);
            pstmt.setString(2, fullname);
            pstmt.setString(3, address);
            pstmt.setString(4, birthday);
            pstmt.setString(5, contact_number);
            pstmt.setString(6, relation);
            pstmt.setString(7, date);
            pstmt.setInt(8, No);
            // addBatch only queues this row's values; nothing reaches the database until
            // executeBatch.
            pstmt.addBatch();
        }
        // The array holds one update count per queued row. The printed length therefore equals the
        // row count, and "Updated" is shown whatever those counts are.
        int updatedRows[] = pstmt.executeBatch();
        JOptionPane.showMessageDialog(null, "Updated");
        System.out.println(updatedRows.length);
        // The model is not changed here, so these calls only redraw the rows already shown.
        table.revalidate();
        table.repaint();
        }
         }
    catch (SQLException ex)
     {
        JOptionPane.showMessageDialog(null, ex);
    }                                                        
    }                                        

    /**
     * Loads the members whose `date` lies between the two chosen dates and replaces the table's
     * model with the result. BETWEEN includes both ends. When From is later than To, no row
     * matches and the table ends up empty, with only the column headers.
     */
    private void kButton5ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // Both date choosers must hold a date; getDate() returns null when none is picked.
        if (from.getDate() == null || to.getDate() == null) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Please Select a date range to show the records.");
            return;
        }
        Date From = new java.sql.Date(from.getDate().getTime());
        Date To = new java.sql.Date(to.getDate().getTime());
    
        try {
            // Loads the driver class by name. A missing driver raises ClassNotFoundException,
            // which is reported in the same dialog as SQL errors.
            Class.forName("com.mysql.jdbc.Driver");


             
         // Database connection parameters
    String url = "jdbc:mysql://db.example:3306/app_db";
    String username = "DB_USER";
    String password = "DB_PASSWORD";// establish connection
            try (Connection con = DriverManager.getConnection(url, username, password)) {

            // The aliases become the table's column headers (ID, Fullname, Address, Birthday,
            // Contact, Status, Date). Update and Delete read these columns by position, not by
            // header.
            String sql = "SELECT `id` AS ID, `full_name` AS Fullname, `address` AS Address, `birthday` AS Birthday, `contact_number` AS Contact, `relation_status` AS Status, `date` AS Date FROM `members` WHERE date BETWEEN ? AND ?";
            PreparedStatement pstm = con.prepareStatement(sql);

            pstm.setDate(1, From);
            pstm.setDate(2, To);
            ResultSet rs = pstm.executeQuery();
            TableModel resultModel = DbUtils.resultSetToTableModel(rs);

            table.setForeground(Color.black);
            table.fixTable(jScrollPane1);
            // The new model replaces the old one completely, so rows edited but not yet saved with
            // Update are dropped.
            table.setModel(resultModel);
            }
            
        } catch (ClassNotFoundException | SQLException e) {
            JOptionPane.showMessageDialog(null, e);
        }    
    }                                        

    /**
     * No code runs here; the button's action listener handles the click.
     */
    private void kButton4ItemStateChanged(java.awt.event.ItemEvent evt) {                                          
    }                                         

    /**
     * Produces the report straight from the database for the chosen dates, whatever the table
     * currently shows. Unsaved edits in the table therefore do not appear in it.
     */
    private void kButton4ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        if (from.getDate() == null || to.getDate() == null) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Please Select a date range to show the records.");
            return;
        }
        try
    {
        java.sql.Date From = new java.sql.Date(from.getDate().getTime());
        java.sql.Date To = new java.sql.Date(to.getDate().getTime());


        Class.forName("com.mysql.jdbc.Driver");
         // Database connection parameters
    String url = "jdbc:mysql://db.example:3306/app_db";
    String username = "DB_USER";
    String password = "DB_PASSWORD";// establish connection
        try (Connection con = DriverManager.getConnection(url, username, password)) {
        String sql = "SELECT `id`, `full_name`, `address`, `birthday`, `contact_number`, `relation_status`, `date` FROM `members` WHERE date BETWEEN ? AND ?";
        PreparedStatement pstmt = con.prepareStatement(sql);
        pstmt.setDate(1, From);
        pstmt.setDate(2, To);
        // The layout file is loaded from the classpath and compiled on every click.
        JasperDesign jdesign = JRXmlLoader.load(getClass().getResourceAsStream("members_report.jrxml"));
        JRDesignQuery reportQuery = new JRDesignQuery();
        // The report's built-in query is replaced by pstmt's SQL with the chosen dates filled in;
        // the dates also go to the report as From and To for its title.
        reportQuery.setText(((com.mysql.jdbc.PreparedStatement) pstmt).asSql());
        jdesign.setQuery(reportQuery);
        // Compiling turns the loaded design, now holding the new query, into a report that can be
        // filled.
        JasperReport jreport = JasperCompileManager.compileReport(jdesign);
        // Map.of rejects null values. From and To are never null here, because the date check at
        // the top returns first. The HashMap copy gives the fill step a map that can be changed.
        JasperPrint jprint = JasperFillManager.fillReport(jreport, new HashMap<>(Map.of("From", From, "To", To)), con);
        // Passing false means closing the viewer window does not exit the application.
        JasperViewer.viewReport(jprint, false);
        }
    } catch (ClassNotFoundException | SQLException | JRException ex)
        {
        // Failures are logged under the renrinix_update_event logger name, not this class's
        // name.
        java.util.logging.Logger.getLogger(renrinix_update_event.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        // Besides the log entry, the error text also appears in a toast at the top right.
        Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, ex + "");
    }                                        
    }                                        

    /**
     * Every component is a public field, so other classes can reach the choosers, the buttons and
     * the table directly.
     */
    public com.toedter.calendar.JDateChooser from;
    public javax.swing.JLabel jLabel1;
    public javax.swing.JLabel jLabel2;
    public javax.swing.JScrollPane jScrollPane1;
    public com.k33ptoo.components.KButton kButton1;
    public com.k33ptoo.components.KButton kButton3;
    public com.k33ptoo.components.KButton kButton4;
    public com.k33ptoo.components.KButton kButton5;
    public melledex.swing.RoundPanel roundPanel1;
    public melledex.swing.table.Table table;
    public com.toedter.calendar.JDateChooser to;
}
