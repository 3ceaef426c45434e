/*
 * Builds a dashboard panel that reads a MySQL database over JDBC and shows two donut charts above
 * a report table. The constructor first runs initComponents, because every later step uses the
 * components it creates. It then fills the attendance chart with this month's sums, the counting
 * chart with today's, this week's and this month's sums, and the table with today's report rows
 * followed by a Total row. Picking an entry in the type combo box reloads the table for today by
 * that type and keeps the built table models in queryCache between picks. Search reloads the
 * counting chart and the table from the dates picked in the From and To choosers, and it never
 * touches queryCache.
 */
package melledex.form;

import com.k33ptoo.components.KButton;
import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import melledex.chart.ModelPieChart;
import melledex.chart.PieChart;
import melledex.swing.RoundPanel;
import melledex.swing.table.Table;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;

import net.proteanit.sql.DbUtils;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * The table, the two charts and queryCache are the state the constructor and the two handlers
 * share. Each load replaces the table's model with a new or cached one and then appends a Total
 * row to it, rather than editing the existing rows.
 */
public class Form_Dashboard_pastoral extends javax.swing.JPanel {

    /**
     * Maps a statement's SQL text, or that text plus ":" and the selected type, to the table model
     * built from its rows. Within this class only typeItemStateChanged reads or writes it, and it
     * only ever adds entries.
     */
    HashMap<String, DefaultTableModel> queryCache = new HashMap<>();

    /**
     * Each of the three try blocks opens its own connection and catches its own exceptions. A
     * failure while loading one chart therefore leaves that chart without slices, and the other
     * chart and the table still load. Chart errors go to standard output, and table errors appear
     * in a dialog.
     */
    public Form_Dashboard_pastoral() throws SQLException {
        initComponents();
        table.fixTable(jScrollPane1);
        //Top Chart

        try {
            // The same URL, user and password are written out at every getConnection call in this
            // class, so a change of database has to be made at each of them.
            Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "db_password");
            // Separate Statement objects are used because a Statement's open ResultSet closes when
            // that Statement executes again. With one shared statement, only the last of the three
            // results could still be read in the combined check below.
            Statement stm1 = con.createStatement();
            Statement stm2 = con.createStatement();
            Statement stm3 = con.createStatement();
            // The month is compared with its year, so only this month's rows are counted.
            ResultSet rs1 = stm1.executeQuery("SELECT ifnull(sum(onsite),0) FROM youth_service where year(date) = year(now()) and month(date) = month(now())");
            // ifnull turns the NULL that sum gives over zero matching rows into 0, so getDouble
            // below reads 0.0 for a month without youth_service rows instead of a SQL NULL.
            ResultSet rs2 = stm2.executeQuery("SELECT ifnull(sum(online),0) FROM youth_service where year(date) = year(now()) and month(date) = month(now())");
            ResultSet rs3 = stm3.executeQuery("SELECT ifnull(sum(total_attendance),0) FROM weekend_worship where year(date) = year(now()) and month(date) = month(now()) ");

            // Each query is an aggregate with no GROUP BY, so each returns exactly one row. The
            // branch is therefore entered whenever all three queries succeed, even when no rows
            // match.
            if (rs1.next() && rs2.next() && rs3.next()) {
                double onsiteTotal = rs1.getDouble(1);
                double onlineTotal = rs2.getDouble(1);
                double worshipTotal = rs3.getDouble(1);

                // Only the constructor adds data to pieChart3, so these monthly attendance values
                // stay on screen until a new panel is built.
                pieChart3.setChartType(PieChart.PeiChartType.DONUT_CHART);
                // Slice colors match the legend swatches laid out in initComponents: this blue is
                // jPanel1's, the red below is jPanel2's and the green is jPanel3's.
                pieChart3.addData(new ModelPieChart("ONSITE CLASS", onsiteTotal, new Color(23, 126, 238)));
                pieChart3.addData(new ModelPieChart("ONlINCE CLASS", onlineTotal, new Color(221, 65, 65)));
                pieChart3.addData(new ModelPieChart("WEEKEND WORSHIP", worshipTotal, new Color(47, 157, 64)));
            }

            // Close resources
            rs1.close();
            stm1.close();
            stm2.close();
            con.close();
        } catch (SQLException e) {
            // On an SQLException the error is only printed, and construction continues with the
            // counting chart.
            System.out.println(e);
        }

        //Bottom Chart
        try {
            // Establish the database connection
            Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "db_password");

            // Create statements
            Statement stm1 = con.createStatement();
            Statement stm2 = con.createStatement();
            Statement stm3 = con.createStatement();

            // Execute the queries and retrieve the results
            ResultSet rs1 = stm1.executeQuery("SELECT ifnull(sum(replace(amount, ',', '')),0) FROM counting where date = curdate()");
            // The week and the month are compared with their year. The daily sum compares the full
            // date. Commas are removed before summing, so "1,000" counts as 1000.
            ResultSet rs2 = stm2.executeQuery("SELECT ifnull(sum(replace(amount, ',', '')),0) FROM counting where yearweek(date) = yearweek(now())");
            // The three windows overlap. Today's and this week's amounts are also inside the
            // monthly sum whenever they fall in the current month, so the donut shows three
            // separate sums side by side rather than parts of one total.
            ResultSet rs3 = stm3.executeQuery("SELECT ifnull(sum(replace(amount, ',', '')),0) FROM counting where year(date) = year(now()) and month(date) = month(now()) ");

            if (rs1.next() && rs2.next() && rs3.next()) {
                double dailyAmount = rs1.getDouble(1);
                double weeklyAmount = rs2.getDouble(1);
                double monthlyAmount = rs3.getDouble(1);

                // The slice colors here match swatches jPanel7, jPanel4 and jPanel5 in
                // initComponents, in daily, weekly, monthly order.
                pieChart4.setChartType(PieChart.PeiChartType.DONUT_CHART);
                pieChart4.addData(new ModelPieChart("DAILY COUNTING", dailyAmount, new Color(178, 102, 255)));
                pieChart4.addData(new ModelPieChart("WEEKLY COUNTING", weeklyAmount, new Color(0, 102, 102)));
                pieChart4.addData(new ModelPieChart("MONTHLY COUNTING", monthlyAmount, new Color(102, 102, 0)));
            }

            // Close resources
            rs1.close();
            rs2.close();
            stm1.close();
            stm2.close();
            con.close();
        } catch (SQLException e) {
            System.out.println(e);
        }

        //Table
        try {
            // If the named driver class is absent, ClassNotFoundException is raised here and shown
            // by the dialog in the catch below.
            Class.forName("com.mysql.jdbc.Driver");
            Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "db_password");

            // Only rows dated today are read. Summary is selected too, so the model has four
            // columns: Description, Amount, Summary, Date.
            String sql = "SELECT `Description` AS Description, amount AS Amount, summary As Summary, date AS Date FROM pastore_weekly_report where date = curdate()";
            table.setForeground(Color.black);
            PreparedStatement pstm = con.prepareStatement(sql);
            ResultSet rs = pstm.executeQuery();
            table.fixTable(jScrollPane1);
            // The model is built from every row of rs. The cast to DefaultTableModel below relies
            // on the model returned here being of that type.
            table.setModel(DbUtils.resultSetToTableModel(rs));

            //Caculate Total
            double total1 = 0;

            DefaultTableModel model = (DefaultTableModel) table.getModel();

            // Column 1 is Amount. Commas are stripped before parsing, so a stored "1,250.50" adds
            // 1250.5. A text that is not a number throws NumberFormatException, and a null cell
            // throws at toString. Neither exception is among the caught types, so either one
            // leaves the constructor.
            for (int i = 0; i < model.getRowCount(); i++) {
                double value1 = Double.parseDouble(model.getValueAt(i, 1).toString().replace(",", ""));
                total1 += value1;
            }

            // '#' requires no integer digit, so 1234.5 prints as "1,234.50" and an empty table's
            // total of 0 prints as ".00".
            DecimalFormat df = new DecimalFormat("#,###.00"); // Format the numbers with commas and 2 decimal places
            // The row carries three values for four columns, so the Date cell of the Total row is
            // null. The row is added after the loop, so it is not counted in its own total.
            model.addRow(new Object[]{"Total", df.format(total1), ""});
            // Set the text alignment of all cells to center
            DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
            centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
            // The renderers are attached to the column objects that exist after setModel, which is
            // why every load in this class repeats this loop. The Object default renderer also
            // centers cells in any column without a renderer of its own.
            for (int i = 0; i < table.getColumnCount(); i++) {
                table.getColumnModel().getColumn(i).setCellRenderer(centerRenderer);
            }
            table.setDefaultRenderer(Object.class, centerRenderer);
            con.close();
        } catch (ClassNotFoundException | SQLException e) {
            // A null parent component makes JOptionPane place the dialog on a default frame rather
            // than over this panel.
            JOptionPane.showMessageDialog(null, e);
        }

    }

    /**
     * Creates every component and places each one at fixed pixel coordinates in roundPanel2
     * through AbsoluteLayout, so nothing moves or resizes with the panel. A width or height of -1
     * in AbsoluteConstraints means the component's preferred size.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        roundPanel2 = new RoundPanel();
        pieChart3 = new PieChart();
        pieChart4 = new PieChart();
        to = new JDateChooser();
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jPanel2 = new JPanel();
        jLabel5 = new JLabel();
        jPanel3 = new JPanel();
        jLabel6 = new JLabel();
        jPanel4 = new JPanel();
        jPanel5 = new JPanel();
        jLabel8 = new JLabel();
        jLabel9 = new JLabel();
        jPanel7 = new JPanel();
        jLabel4 = new JLabel();
        from = new JDateChooser();
        jLabel12 = new JLabel();
        submit = new KButton();
        jLabel11 = new JLabel();
        jLabel20 = new JLabel();
        type = new JComboBox<>();
        jScrollPane1 = new JScrollPane();
        table = new Table();
        jSeparator2 = new JSeparator();

        // With setOpaque(false), Swing does not fill this panel's background, so the white set
        // just above is not painted by this panel itself.
        setBackground(new Color(255, 255, 255));
        setOpaque(false);
        setLayout(new AbsoluteLayout());

        roundPanel2.setBackground(new Color(255, 255, 255));
        roundPanel2.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        roundPanel2.setRound(10);
        roundPanel2.setLayout(new AbsoluteLayout());

        pieChart3.setFont(new Font("sansserif", 1, 12)); // NOI18N
        // pieChart3, the attendance chart, sits on the right at x 490, while pieChart4, the
        // counting chart, is on the left at x 20. Both sit above the legend row at y 410.
        roundPanel2.add(pieChart3, new AbsoluteConstraints(490, 60, 400, 320));

        pieChart4.setFont(new Font("sansserif", 1, 12)); // NOI18N
        roundPanel2.add(pieChart4, new AbsoluteConstraints(20, 80, 420, 300));

        // to and from are the choosers read by submitActionPerformed. Both display picked dates in
        // the yyyy-MM-dd form.
        to.setDateFormatString("yyyy-MM-dd");
        to.setFont(new Font("Cantarell", Font.PLAIN, 18)); // NOI18N
        roundPanel2.add(to, new AbsoluteConstraints(330, 10, 210, 40));

        // The small colored panels at y 410 act as legend swatches. Each one shares its color with
        // one chart slice and has a label placed 20 pixels to its right.
        jPanel1.setBackground(new Color(23, 126, 238));
        roundPanel2.add(jPanel1, new AbsoluteConstraints(820, 410, -1, 20));

        jLabel1.setText("KIDS");
        roundPanel2.add(jLabel1, new AbsoluteConstraints(840, 410, -1, -1));

        jLabel2.setText("ONLINE CLASS");
        roundPanel2.add(jLabel2, new AbsoluteConstraints(710, 410, -1, -1));

        // Same red as the second slice of the attendance chart.
        jPanel2.setBackground(new Color(221, 65, 65));
        roundPanel2.add(jPanel2, new AbsoluteConstraints(690, 410, -1, 20));

        jLabel5.setText("WEEKEND WORSHIP");
        roundPanel2.add(jLabel5, new AbsoluteConstraints(540, 410, -1, -1));

        // Same green as the third slice of the attendance chart.
        jPanel3.setBackground(new Color(47, 157, 64));
        roundPanel2.add(jPanel3, new AbsoluteConstraints(520, 410, -1, 20));

        jLabel6.setText("Weekly");
        roundPanel2.add(jLabel6, new AbsoluteConstraints(230, 410, -1, -1));

        // Same color as the weekly counting slice of pieChart4.
        jPanel4.setBackground(new Color(0, 102, 102));
        roundPanel2.add(jPanel4, new AbsoluteConstraints(210, 410, -1, 20));

        // Same color as the monthly counting slice of pieChart4.
        jPanel5.setBackground(new Color(102, 102, 0));
        roundPanel2.add(jPanel5, new AbsoluteConstraints(290, 410, -1, 20));

        jLabel8.setText("Monthly");
        roundPanel2.add(jLabel8, new AbsoluteConstraints(310, 410, -1, -1));

        jLabel9.setText("Daily");
        roundPanel2.add(jLabel9, new AbsoluteConstraints(170, 410, -1, -1));

        // Same color as the daily counting slice of pieChart4.
        jPanel7.setBackground(new Color(178, 102, 255));
        roundPanel2.add(jPanel7, new AbsoluteConstraints(150, 410, -1, 20));

        jLabel4.setFont(new Font("Cantarell Light", Font.PLAIN, 18)); // NOI18N
        jLabel4.setText("To");
        roundPanel2.add(jLabel4, new AbsoluteConstraints(300, 20, 50, -1));

        from.setDateFormatString("yyyy-MM-dd");
        from.setFont(new Font("Cantarell", Font.PLAIN, 18)); // NOI18N
        roundPanel2.add(from, new AbsoluteConstraints(70, 10, 210, 40));

        jLabel12.setFont(new Font("Cantarell Light", Font.PLAIN, 18)); // NOI18N
        jLabel12.setText("From");
        roundPanel2.add(jLabel12, new AbsoluteConstraints(10, 20, 50, -1));

        submit.setText("Search");
        submit.setFont(new Font("Cantarell", Font.PLAIN, 18)); // NOI18N
        submit.setkBackGroundColor(new Color(0, 153, 0));
        submit.setkEndColor(new Color(0, 153, 0));
        submit.setkHoverEndColor(new Color(0, 204, 0));
        submit.setkHoverForeGround(new Color(255, 255, 255));
        submit.setkHoverStartColor(new Color(0, 204, 0));
        submit.setkPressedColor(new Color(0, 153, 0));
        submit.setkSelectedColor(new Color(0, 153, 0));
        submit.setkStartColor(new Color(0, 153, 0));
        submit.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                submitMouseClicked(evt);
            }
            public void mouseEntered(MouseEvent evt) {
                submitMouseEntered(evt);
            }
        });
        // Search runs through this action listener, which calls submitActionPerformed with the
        // event.
        submit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                submitActionPerformed(evt);
            }
        });
        roundPanel2.add(submit, new AbsoluteConstraints(550, 10, 100, 40));

        jLabel11.setFont(new Font("Cantarell Light", Font.PLAIN, 18)); // NOI18N
        jLabel11.setText("ATTENDANCE");
        roundPanel2.add(jLabel11, new AbsoluteConstraints(640, 380, -1, 20));

        jLabel20.setFont(new Font("Cantarell Light", Font.PLAIN, 18)); // NOI18N
        jLabel20.setText("COUNTING");
        roundPanel2.add(jLabel20, new AbsoluteConstraints(190, 380, 100, 20));

        // These six strings are the exact values both handlers switch on. The T&O entries are also
        // compared with the Description column in SQL. Renaming an item here without changing the
        // matching case labels leaves that selection unhandled by both switches.
        type.setModel(new DefaultComboBoxModel<>(new String[] { "TITHES & OFFERING", "ATTENDANCE", "T&O - Box", "T&O - 9:00AM", "T&O - 10:30AM", "T&O - 4:00AM" }));
        // typeItemStateChanged does not look at evt, so it does its full work for any item event
        // this combo box fires.
        type.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                typeItemStateChanged(evt);
            }
        });
        type.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                typeActionPerformed(evt);
            }
        });
        roundPanel2.add(type, new AbsoluteConstraints(50, 690, 180, 40));

        // The table starts with an empty model that has no columns. The constructor replaces it
        // with today's report rows.
        table.setModel(new DefaultTableModel(new Object[][] {}, new String[] {}));
        jScrollPane1.setViewportView(table);

        roundPanel2.add(jScrollPane1, new AbsoluteConstraints(50, 450, 840, 230));
        roundPanel2.add(jSeparator2, new AbsoluteConstraints(50, 440, 840, 10));

        // roundPanel2 covers a 980 by 740 area of this panel, 10 pixels in from its corner, and
        // holds every other component.
        add(roundPanel2, new AbsoluteConstraints(10, 10, 980, 740));
    }// </editor-fold>//GEN-END:initComponents

    private void submitMouseClicked(MouseEvent evt) {//GEN-FIRST:event_submitMouseClicked

    }//GEN-LAST:event_submitMouseClicked

    private void typeActionPerformed(ActionEvent evt) {//GEN-FIRST:event_typeActionPerformed

    }//GEN-LAST:event_typeActionPerformed

    /**
     * Reloads the table with today's rows for the selected type, stores their table model in
     * queryCache, then appends a total row. Type holds the same string the switch tests.
     */
    private void typeItemStateChanged(ItemEvent evt) {//GEN-FIRST:event_typeItemStateChanged
        String Type = type.getSelectedItem().toString();
        switch (type.getSelectedItem().toString()) {
            // The 9:00AM and 10:30AM cases write the selected text into the SQL itself. The SQL
            // string therefore differs per type, and the string alone serves as that type's cache
            // key.
            case "T&O - 9:00AM":
                try {
                    Class.forName("com.mysql.jdbc.Driver");
                    Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "db_password");

                    // For this case the WHERE clause ends with Description='T&O - 9:00AM', so only
                    // today's rows whose Description matches the item text are loaded.
                    String sql = "SELECT `Description` AS Description,  amount AS Amount,summary AS Summary, date AS Date FROM pastore_weekly_report where  date = curdate() AND Description='" + Type + "'";
                    // A hit reuses the model stored on an earlier pick without querying. Rows
                    // written to the database after that pick do not appear for this type while
                    // the panel lives.
                    if (queryCache.containsKey(sql)) {
                        // The stored model is the same object the table showed last time, Total
                        // row included. Suppose it held rows 100 and 200 with Total "300.00":
                        // summing again without removing that row would give 600.
                        DefaultTableModel cachedModel = queryCache.get(sql);
                        // The Total row added by the last run is dropped; it is added again below.
                        cachedModel.removeRow(cachedModel.getRowCount() - 1);
                        table.fixTable(jScrollPane1);
                        table.setModel(cachedModel);
                    } else {
                        PreparedStatement pstm = con.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                        ResultSet rs = pstm.executeQuery();
                        // The model is stored before the Total row is appended below. Because the
                        // table then shows this same object, the appended row ends up in the
                        // stored model too, which the removal on the cached path relies on.
                        queryCache.put(sql, (DefaultTableModel) DbUtils.resultSetToTableModel(rs));
                        table.fixTable(jScrollPane1);
                        table.setModel(queryCache.get(sql));
                    }

                    //Caculate Total
                    double total1 = 0;

                    // Whichever branch ran, the table now shows the object kept in queryCache, so
                    // the sum and the new Total row apply to that object.
                    DefaultTableModel model = (DefaultTableModel) table.getModel();

                    for (int i = 0; i < model.getRowCount(); i++) {
                        double value1 = Double.parseDouble(model.getValueAt(i, 1).toString().replace(",", ""));
                        total1 += value1;
                    }
                    DecimalFormat df = new DecimalFormat("#,###.00"); // Format the numbers with commas and 2 decimal places
                    // As in the constructor, three values for four columns leave the Date cell of
                    // the Total row null.
                    model.addRow(new Object[]{"Total", df.format(total1), ""});
                    // Set the text alignment of all cells to center
                    DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
                    centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
                    for (int i = 0; i < table.getColumnCount(); i++) {
                        table.getColumnModel().getColumn(i).setCellRenderer(centerRenderer);
                    }
                    table.setDefaultRenderer(Object.class, centerRenderer);
                    con.close();

                } catch (ClassNotFoundException | SQLException e) {
                    JOptionPane.showMessageDialog(null, e);
                }
                break;
            // Same steps as the 9:00AM case. The key is the SQL carrying Description='T&O -
            // 10:30AM', so each time slot keeps its own cache entry.
            case "T&O - 10:30AM":
                try {
                    Class.forName("com.mysql.jdbc.Driver");
                    Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "db_password");

                    String sql = "SELECT `Description` AS Description, amount AS Amount,summary AS Summary, date AS Date FROM pastore_weekly_report where date = curdate() AND Description='" + Type + "'";
                    if (queryCache.containsKey(sql)) {
                        DefaultTableModel cachedModel = queryCache.get(sql);
                        // The Total row added by the last run is dropped; it is added again below.
                        cachedModel.removeRow(cachedModel.getRowCount() - 1);
                        table.fixTable(jScrollPane1);
                        table.setModel(cachedModel);
                    } else {
                        PreparedStatement pstm = con.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                        ResultSet rs = pstm.executeQuery();
                        queryCache.put(sql, (DefaultTableModel) DbUtils.resultSetToTableModel(rs));
                        table.fixTable(jScrollPane1);
                        table.setModel(queryCache.get(sql));
                    }

                    //Caculate Total
                    double total1 = 0;

                    DefaultTableModel model = (DefaultTableModel) table.getModel();

                    for (int i = 0; i < model.getRowCount(); i++) {
                        double value1 = Double.parseDouble(model.getValueAt(i, 1).toString().replace(",", ""));
                        total1 += value1;
                    }
                    DecimalFormat df = new DecimalFormat("#,###.00"); // Format the numbers with commas and 2 decimal places
                    model.addRow(new Object[]{"Total", df.format(total1), ""});
                    // Set the text alignment of all cells to center
                    DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
                    centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
                    for (int i = 0; i < table.getColumnCount(); i++) {
                        table.getColumnModel().getColumn(i).setCellRenderer(centerRenderer);
                    }
                    table.setDefaultRenderer(Object.class, centerRenderer);
                    con.close();

                } catch (ClassNotFoundException | SQLException e) {
                    JOptionPane.showMessageDialog(null, e);
                }
                break;
            // Here the Description is bound to the ? placeholder, so the SQL text carries no type.
            // This case stores its model under the bare text, and T&O - Box appends ':' and its
            // type to that same text, so the two keys stay apart.
            case "T&O - 4:00AM":
                try {
                    Class.forName("com.mysql.jdbc.Driver");
                    Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "db_password");

                    String sql = "SELECT `Description` AS Description, amount AS Amount,summary AS Summary, date AS Date FROM pastore_weekly_report where date = curdate() AND Description=?";
                    // Black text is set before this load. The 9:00AM and 10:30AM cases don't set
                    // it, so they keep whatever foreground the table already has.
                    table.setForeground(Color.black);

                    if (queryCache.containsKey(sql)) {
                        DefaultTableModel cachedModel = queryCache.get(sql);
                        // The Total row added by the last run is dropped; it is added again below.
                        cachedModel.removeRow(cachedModel.getRowCount() - 1);

                        table.fixTable(jScrollPane1);
                        table.setModel(cachedModel);
                    } else {
                        PreparedStatement pstm = con.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                        // setString binds the item text, so Description is compared with "T&O -
                        // 4:00AM" without any quoting in the SQL text.
                        pstm.setString(1, Type);
                        ResultSet rs = pstm.executeQuery();
                        queryCache.put(sql, (DefaultTableModel) DbUtils.resultSetToTableModel(rs));

                        table.fixTable(jScrollPane1);
                        table.setModel(queryCache.get(sql));
                    }

                    //Caculate Total
                    double total1 = 0;

                    DefaultTableModel model = (DefaultTableModel) table.getModel();

                    for (int i = 0; i < model.getRowCount(); i++) {
                        double value1 = Double.parseDouble(model.getValueAt(i, 1).toString().replace(",", ""));
                        total1 += value1;
                    }
                    DecimalFormat df = new DecimalFormat("#,###.00"); // Format the numbers with commas and 2 decimal places
                    model.addRow(new Object[]{"Total", df.format(total1), ""});
                    // Set the text alignment of all cells to center
                    DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
                    centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
                    for (int i = 0; i < table.getColumnCount(); i++) {
                        table.getColumnModel().getColumn(i).setCellRenderer(centerRenderer);
                    }
                    table.setDefaultRenderer(Object.class, centerRenderer);
                    con.close();

                } catch (ClassNotFoundException | SQLException e) {
                    JOptionPane.showMessageDialog(null, e);
                }
                break;
            case "T&O - Box":
                try {
                    Class.forName("com.mysql.jdbc.Driver");
                    Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "db_password");

                    String sql = "SELECT `Description` AS Description, amount AS Amount,summary AS Summary, date AS Date FROM pastore_weekly_report where date = curdate() AND Description=?";
                    table.setForeground(Color.black);

                    // For this case the key is the placeholder SQL followed by ":T&O - Box", which
                    // keeps it apart from the 4:00AM entry stored under the bare text.
                    String cacheKey = sql + ":" + Type;
                    if (queryCache.containsKey(cacheKey)) {
                        DefaultTableModel cachedModel = queryCache.get(cacheKey);
                        // The Total row added by the last run is dropped; it is added again below.
                        cachedModel.removeRow(cachedModel.getRowCount() - 1);

                        table.fixTable(jScrollPane1);
                        table.setModel(cachedModel);
                    } else {
                        PreparedStatement pstm = con.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                        pstm.setString(1, Type);
                        ResultSet rs = pstm.executeQuery();
                        queryCache.put(cacheKey, (DefaultTableModel) DbUtils.resultSetToTableModel(rs));

                        table.fixTable(jScrollPane1);
                        table.setModel(queryCache.get(cacheKey));
                    }

                    //Caculate Total
                    double total1 = 0;

                    DefaultTableModel model = (DefaultTableModel) table.getModel();

                    for (int i = 0; i < model.getRowCount(); i++) {
                        double value1 = Double.parseDouble(model.getValueAt(i, 1).toString().replace(",", ""));
                        total1 += value1;
                    }
                    DecimalFormat df = new DecimalFormat("#,###.00"); // Format the numbers with commas and 2 decimal places
                    model.addRow(new Object[]{"Total", df.format(total1), ""});
                    // Set the text alignment of all cells to center
                    DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
                    centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
                    for (int i = 0; i < table.getColumnCount(); i++) {
                        table.getColumnModel().getColumn(i).setCellRenderer(centerRenderer);
                    }
                    table.setDefaultRenderer(Object.class, centerRenderer);
                    con.close();

                } catch (ClassNotFoundException | SQLException e) {
                    JOptionPane.showMessageDialog(null, e);
                }
                break;
            case "ATTENDANCE":
                try {
                    Class.forName("com.mysql.jdbc.Driver");
                    Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "db_password");

                    // Reads today's weekend_worship rows. The columns are DATE, TotalAttendance
                    // and Time, so column 1, summed below, is the attendance count.
                    String sql = "SELECT `date` AS DATE, `total_attendance` AS TotalAttendance, `time` AS Time FROM `weekend_worship` WHERE date = curdate()";
                    table.setForeground(Color.black);

                    String cacheKey = sql;
                    if (queryCache.containsKey(cacheKey)) {
                        DefaultTableModel cachedModel = queryCache.get(cacheKey);
                        // The Total row added by the last run is dropped; it is added again below.
                        cachedModel.removeRow(cachedModel.getRowCount() - 1);

                        table.fixTable(jScrollPane1);
                        table.setModel(cachedModel);
                    } else {
                        PreparedStatement pstm = con.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                        ResultSet rs = pstm.executeQuery();
                        queryCache.put(cacheKey, (DefaultTableModel) DbUtils.resultSetToTableModel(rs));

                        table.fixTable(jScrollPane1);
                        table.setModel(queryCache.get(cacheKey));
                    }

                    //Calculate Total
                    int total1 = 0;

                    DefaultTableModel model = (DefaultTableModel) table.getModel();

                    for (int i = 0; i < model.getRowCount(); i++) {
                        // Integer.parseInt accepts only whole numbers once commas are stripped.
                        // "1,050" gives 1050, while "1050.0" throws NumberFormatException, which
                        // the catch below does not handle.
                        int value1 = Integer.parseInt(model.getValueAt(i, 1).toString().replace(",", ""));
                        total1 += value1;
                    }
                    // The total is added as an Integer, without DecimalFormat. With three columns,
                    // "Total" sits under DATE and the Time cell gets an empty string.
                    model.addRow(new Object[]{"Total", total1, ""});
                    // Set the text alignment of all cells to center
                    DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
                    centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
                    for (int i = 0; i < table.getColumnCount(); i++) {
                        table.getColumnModel().getColumn(i).setCellRenderer(centerRenderer);
                    }
                    table.setDefaultRenderer(Object.class, centerRenderer);
                    con.close();
                } catch (ClassNotFoundException | SQLException e) {
                    JOptionPane.showMessageDialog(null, e);
                }
                break;
            case "TITHES & OFFERING":
                try {
                    Class.forName("com.mysql.jdbc.Driver");
                    Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "db_password");

                    // Today's rows are selected with no Description filter, as in the
                    // constructor's table query. The constructor stores nothing in queryCache, so
                    // the first pick of this item still queries the database.
                    String sql = "SELECT `Description` AS Description, amount AS Amount, summary AS Summary, date AS Date FROM pastore_weekly_report where date = curdate()";
                    table.setForeground(Color.black);

                    String cacheKey = sql;
                    if (queryCache.containsKey(cacheKey)) {
                        DefaultTableModel cachedModel = queryCache.get(cacheKey);
                        // The Total row added by the last run is dropped; it is added again below.
                        cachedModel.removeRow(cachedModel.getRowCount() - 1);

                        table.fixTable(jScrollPane1);
                        table.setModel(cachedModel);
                    } else {
                        PreparedStatement pstm = con.prepareStatement(sql, ResultSet.TYPE_SCROLL_INSENSITIVE, ResultSet.CONCUR_READ_ONLY);
                        ResultSet rs = pstm.executeQuery();
                        queryCache.put(cacheKey, (DefaultTableModel) DbUtils.resultSetToTableModel(rs));

                        table.fixTable(jScrollPane1);
                        table.setModel(queryCache.get(cacheKey));
                    }

                    //Caculate Total
                    double total1 = 0;

                    DefaultTableModel model = (DefaultTableModel) table.getModel();

                    for (int i = 0; i < model.getRowCount(); i++) {
                        double value1 = Double.parseDouble(model.getValueAt(i, 1).toString().replace(",", ""));
                        total1 += value1;
                    }
                    DecimalFormat df = new DecimalFormat("#,###.00"); // Format the numbers with commas and 2 decimal places
                    model.addRow(new Object[]{"Total", df.format(total1), ""});
                    // Set the text alignment of all cells to center
                    DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
                    centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
                    for (int i = 0; i < table.getColumnCount(); i++) {
                        table.getColumnModel().getColumn(i).setCellRenderer(centerRenderer);
                    }
                    table.setDefaultRenderer(Object.class, centerRenderer);
                    con.close();

                } catch (ClassNotFoundException | SQLException e) {
                    JOptionPane.showMessageDialog(null, e);
                }
                break;
            case "asd":
                break;
            // Each of the six strings in the combo model has its own case above, so this branch
            // runs only for a value outside that model.
            default:
                break;
        }
    }//GEN-LAST:event_typeItemStateChanged

    private void submitMouseEntered(MouseEvent evt) {//GEN-FIRST:event_submitMouseEntered

    }//GEN-LAST:event_submitMouseEntered

    /**
     * Runs on Search. It first refills the counting chart, with the middle slice summing the
     * chosen From–To range, then reloads the table for the selected type over that range.
     */
    private void submitActionPerformed(ActionEvent evt) {//GEN-FIRST:event_submitActionPerformed
        // getDate returns null when no date has been picked. Both choosers need a date before
        // Search, so without one the dialog says so and nothing is searched.
        if (this.from.getDate() == null || this.to.getDate() == null) {
            JOptionPane.showMessageDialog(null, "Please Select a date range to show the records.");
            return;
        }
        // java.sql.Date keeps the chooser's millisecond value. Its toString gives the yyyy-mm-dd
        // text that the quoted BETWEEN clauses below splice in, and setDate binds it where
        // placeholders are used.
        java.sql.Date From = new java.sql.Date(this.from.getDate().getTime());
        java.sql.Date To = new java.sql.Date(this.to.getDate().getTime());
        // Only query2 uses the picked range. query1 still sums today's counting and query3 the
        // current calendar month, whatever dates were picked.
        String query1 = "SELECT IFNULL(SUM(REPLACE(amount, ',', '')), 0) FROM counting WHERE date = CURDATE()";
        // BETWEEN includes both end dates. If From is after To, no rows match and IFNULL yields 0.
        // Commas are removed before summing, as in the constructor.
        String query2 = "SELECT IFNULL(SUM(REPLACE(amount, ',', '')), 0) FROM counting WHERE date BETWEEN ? AND ?";
        String query3 = "SELECT IFNULL(SUM(REPLACE(amount, ',', '')), 0) FROM counting WHERE YEAR(date) = YEAR(NOW()) AND MONTH(date) = MONTH(NOW())";

        // try-with-resources closes the three statements and then the connection, in reverse order
        // of declaration, when the block ends, including after an SQLException.
        try (
                Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "db_password");
                PreparedStatement stm1 = con.prepareStatement(query1);
                PreparedStatement stm2 = con.prepareStatement(query2);
                PreparedStatement stm3 = con.prepareStatement(query3)) {

            stm2.setDate(1, From);
            stm2.setDate(2, To);

            // The result sets come from separate statements, so all three stay readable at once
            // for the combined next() check.
            try (ResultSet rs1 = stm1.executeQuery(); ResultSet rs2 = stm2.executeQuery(); ResultSet rs3 = stm3.executeQuery()) {

                if (rs1.next() && rs2.next() && rs3.next()) {
                    double dailyAmount = rs1.getDouble(1);
                    double weeklyAmount = rs2.getDouble(1);
                    double monthlyAmount = rs3.getDouble(1);

                    pieChart4.setChartType(PieChart.PeiChartType.DONUT_CHART);
                    // Unlike the constructor, this path calls clearData on pieChart4 before adding
                    // its three slices.
                    pieChart4.clearData();
                    // The labels are shorter than the constructor's, Daily rather than DAILY
                    // COUNTING. The colors are unchanged, so the legend swatches still match the
                    // slices.
                    pieChart4.addData(new ModelPieChart("Daily", dailyAmount, new Color(178, 102, 255)));
                    pieChart4.addData(new ModelPieChart("Weekly", weeklyAmount, new Color(0, 102, 102)));
                    pieChart4.addData(new ModelPieChart("Monthly", monthlyAmount, new Color(102, 102, 0)));
                }
            }
        } catch (SQLException e) {
            // An SQLException here is only printed. The table part below still runs with the same
            // From and To dates.
            System.out.println(e);
        }

        String Type = type.getSelectedItem().toString();

        switch (type.getSelectedItem().toString()) {
            // The three time-slot cases splice From, To and the item text into the SQL string
            // between single quotes. None of the cases in this method reads or writes queryCache.
            case "T&O - 9:00AM":
                try {
                    Class.forName("com.mysql.jdbc.Driver");
                    Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "db_password");

                    // Summary is not selected here, so the model has three columns: Description,
                    // Amount, Date.
                    String sql = "SELECT `Description` AS Description, amount AS Amount, date AS Date FROM pastore_weekly_report where date BETWEEN '" + From + "' AND  '" + To + "' AND Description='" + Type + "'";
                    table.setForeground(Color.black);
                    PreparedStatement pstm = con.prepareStatement(sql);
                    ResultSet rs = pstm.executeQuery();
                    table.fixTable(jScrollPane1);
                    table.setModel(DbUtils.resultSetToTableModel(rs));

                    //Caculate Total
                    double total1 = 0;
                    double total3 = 0;

                    DefaultTableModel model = (DefaultTableModel) table.getModel();

                    for (int i = 0; i < model.getRowCount(); i++) {
                        double value1 = Double.parseDouble(model.getValueAt(i, 1).toString().replace(",", ""));
                        total1 += value1;
                    }
                    DecimalFormat df = new DecimalFormat("#,###.00"); // Format the numbers with commas and 2 decimal places
                    // The model keeps only as many values as it has columns. Of these five,
                    // "Total", the formatted sum and "" are kept, and the Date cell shows an empty
                    // string.
                    model.addRow(new Object[]{"Total", df.format(total1), "", df.format(total3), ""});
                    // Set the text alignment of all cells to center
                    DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
                    centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
                    for (int i = 0; i < table.getColumnCount(); i++) {
                        table.getColumnModel().getColumn(i).setCellRenderer(centerRenderer);
                    }
                    table.setDefaultRenderer(Object.class, centerRenderer);
                    con.close();
                } catch (ClassNotFoundException | SQLException e) {
                    JOptionPane.showMessageDialog(null, e);
                }
                break;
            // Identical to the 9:00AM case apart from the item text in the Description filter.
            case "T&O - 10:30AM":
                try {
                    Class.forName("com.mysql.jdbc.Driver");
                    Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "db_password");

                    String sql = "SELECT `Description` AS Description, amount AS Amount, date AS Date FROM pastore_weekly_report where date BETWEEN '" + From + "' AND  '" + To + "' AND Description='" + Type + "'";
                    table.setForeground(Color.black);
                    PreparedStatement pstm = con.prepareStatement(sql);
                    ResultSet rs = pstm.executeQuery();
                    table.fixTable(jScrollPane1);
                    table.setModel(DbUtils.resultSetToTableModel(rs));

                    //Caculate Total
                    double total1 = 0;
                    double total3 = 0;

                    DefaultTableModel model = (DefaultTableModel) table.getModel();

                    for (int i = 0; i < model.getRowCount(); i++) {
                        double value1 = Double.parseDouble(model.getValueAt(i, 1).toString().replace(",", ""));
                        total1 += value1;
                    }

                    DecimalFormat df = new DecimalFormat("#,###.00"); // Format the numbers with commas and 2 decimal places
                    model.addRow(new Object[]{"Total", df.format(total1), "", df.format(total3), ""});
                    // Set the text alignment of all cells to center
                    DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
                    centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
                    for (int i = 0; i < table.getColumnCount(); i++) {
                        table.getColumnModel().getColumn(i).setCellRenderer(centerRenderer);
                    }
                    table.setDefaultRenderer(Object.class, centerRenderer);
                    con.close();
                } catch (ClassNotFoundException | SQLException e) {
                    JOptionPane.showMessageDialog(null, e);
                }
                break;
            // Same steps again for the 4:00AM item, with the range dates and the item text spliced
            // into the SQL string.
            case "T&O - 4:00AM":
                try {
                    Class.forName("com.mysql.jdbc.Driver");
                    Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "db_password");

                    String sql = "SELECT `Description` AS Description, amount AS Amount, date AS Date FROM pastore_weekly_report where date BETWEEN '" + From + "' AND  '" + To + "' AND Description='" + Type + "'";
                    table.setForeground(Color.black);
                    PreparedStatement pstm = con.prepareStatement(sql);
                    ResultSet rs = pstm.executeQuery();
                    table.fixTable(jScrollPane1);
                    table.setModel(DbUtils.resultSetToTableModel(rs));

                    //Caculate Total
                    double total1 = 0;
                    double total3 = 0;

                    DefaultTableModel model = (DefaultTableModel) table.getModel();

                    for (int i = 0; i < model.getRowCount(); i++) {
                        double value1 = Double.parseDouble(model.getValueAt(i, 1).toString().replace(",", ""));
                        total1 += value1;
                    }
                    DecimalFormat df = new DecimalFormat("#,###.00"); // Format the numbers with commas and 2 decimal places
                    model.addRow(new Object[]{"Total", df.format(total1), "", df.format(total3), ""});
                    // Set the text alignment of all cells to center
                    DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
                    centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
                    for (int i = 0; i < table.getColumnCount(); i++) {
                        table.getColumnModel().getColumn(i).setCellRenderer(centerRenderer);
                    }
                    table.setDefaultRenderer(Object.class, centerRenderer);
                    con.close();
                } catch (ClassNotFoundException | SQLException e) {
                    JOptionPane.showMessageDialog(null, e);
                }
                break;

            case "T&O - Box":
                //Table
                Map<String, DefaultTableModel> cache = new HashMap<>();
                // cache is a local map created when this case starts and is separate from
                // queryCache. Its key joins From, To and the type with underscores.
                try {
                    // Check if data is already cached
                    String cacheKey = From + "_" + To + "_" + Type;
                    if (cache.containsKey(cacheKey)) {
                        // Retrieve data from cache
                        table.fixTable(jScrollPane1);
                        table.setModel(cache.get(cacheKey));
                    } else {
                        // Execute the query
                        Class.forName("com.mysql.jdbc.Driver");
                        Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "db_password");

                        String sql = "SELECT `Description` AS Description, amount AS Amount, date AS Date FROM pastore_weekly_report where date BETWEEN '" + From + "' AND  '" + To + "' AND Description='" + Type + "'";
                        table.setForeground(Color.black);
                        PreparedStatement pstm = con.prepareStatement(sql);
                        ResultSet rs = pstm.executeQuery();
                        table.fixTable(jScrollPane1);
                        table.setModel(DbUtils.resultSetToTableModel(rs));

                        // Cache the data
                        cache.put(cacheKey, (DefaultTableModel) table.getModel());
                        con.close();
                    }

                    //Caculate Total
                    double total1 = 0;
                    double total3 = 0;

                    // Summing, the five-value Total row trimmed to three columns, and the
                    // renderers follow the same rules as in the other time-slot cases.
                    DefaultTableModel model = (DefaultTableModel) table.getModel();
                    for (int i = 0; i < model.getRowCount(); i++) {
                        double value1 = Double.parseDouble(model.getValueAt(i, 1).toString().replace(",", ""));
                        total1 += value1;
                    }

                    DecimalFormat df = new DecimalFormat("#,###.00");
                    model.addRow(new Object[]{"Total", df.format(total1), "", df.format(total3), ""});

                    DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
                    centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
                    for (int i = 0; i < table.getColumnCount(); i++) {
                        table.getColumnModel().getColumn(i).setCellRenderer(centerRenderer);
                    }
                    table.setDefaultRenderer(Object.class, centerRenderer);
                } catch (ClassNotFoundException | SQLException e) {
                    JOptionPane.showMessageDialog(null, e);
                }
                break;

            case "ATTENDANCE":
                try {
                    Class.forName("com.mysql.jdbc.Driver");
                    Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "db_password");

                    // No aliases are used here, so the columns keep the names date,
                    // total_attendance and time, and column 1 is total_attendance. The leading
                    // spaces in the string do not change the query.
                    String sql = "    SELECT `date`, `total_attendance`, `time` FROM `weekend_worship`  WHERE date BETWEEN '" + From + "' AND  '" + To + "'";
                    table.setForeground(Color.black);
                    PreparedStatement pstm = con.prepareStatement(sql);
                    ResultSet rs = pstm.executeQuery();
                    table.fixTable(jScrollPane1);
                    table.setModel(DbUtils.resultSetToTableModel(rs));

                    //Caculate Total
                    int total1 = 0;

                    DefaultTableModel model = (DefaultTableModel) table.getModel();

                    for (int i = 0; i < model.getRowCount(); i++) {
                        // Each value is parsed as a double, and the compound += converts the sum
                        // back to int at every step, dropping the fraction: 10 plus 2.7 leaves 12.
                        double value1 = Double.parseDouble(model.getValueAt(i, 1).toString().replace(",", ""));
                        total1 += value1;
                    }
                    // The total goes in unformatted as an Integer, after the loop, so it is not
                    // counted in itself.
                    model.addRow(new Object[]{"Total", total1, ""});
                    // Set the text alignment of all cells to center
                    DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
                    centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
                    for (int i = 0; i < table.getColumnCount(); i++) {
                        table.getColumnModel().getColumn(i).setCellRenderer(centerRenderer);
                    }
                    table.setDefaultRenderer(Object.class, centerRenderer);
                    con.close();
                } catch (ClassNotFoundException | SQLException e) {
                    JOptionPane.showMessageDialog(null, e);
                }
                break;
            case "TITHES & OFFERING":
                // Every T&O description of the range, with the Total row of the slot cases above.
                try {
                    Class.forName("com.mysql.jdbc.Driver");
                    Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "db_password");

                    // Both dates are bound with setDate. With no Description filter, the rows of
                    // all types in the range are listed and summed together.
                    String sql = "SELECT `Description` AS Description, amount AS Amount, date AS Date FROM pastore_weekly_report where date BETWEEN ? AND ?";
                    table.setForeground(Color.black);
                    PreparedStatement pstm = con.prepareStatement(sql);
                    pstm.setDate(1, From);
                    pstm.setDate(2, To);
                    ResultSet rs = pstm.executeQuery();
                    table.fixTable(jScrollPane1);
                    table.setModel(DbUtils.resultSetToTableModel(rs));

                    //Caculate Total
                    double total1 = 0;

                    DefaultTableModel model = (DefaultTableModel) table.getModel();

                    for (int i = 0; i < model.getRowCount(); i++) {
                        double value1 = Double.parseDouble(model.getValueAt(i, 1).toString().replace(",", ""));
                        total1 += value1;
                    }
                    DecimalFormat df = new DecimalFormat("#,###.00"); // Format the numbers with commas and 2 decimal places
                    // Three values fill the three columns exactly: "Total", the formatted sum and
                    // an empty Date cell.
                    model.addRow(new Object[]{"Total", df.format(total1), ""});
                    // Set the text alignment of all cells to center
                    DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
                    centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
                    for (int i = 0; i < table.getColumnCount(); i++) {
                        table.getColumnModel().getColumn(i).setCellRenderer(centerRenderer);
                    }
                    table.setDefaultRenderer(Object.class, centerRenderer);
                    con.close();
                } catch (ClassNotFoundException | SQLException e) {
                    JOptionPane.showMessageDialog(null, e);
                }
                break;
            default:
                break;
        }

    }//GEN-LAST:event_submitActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public JDateChooser from;
    public JLabel jLabel1;
    public JLabel jLabel11;
    public JLabel jLabel12;
    public JLabel jLabel2;
    public JLabel jLabel20;
    public JLabel jLabel4;
    public JLabel jLabel5;
    public JLabel jLabel6;
    public JLabel jLabel8;
    public JLabel jLabel9;
    public JPanel jPanel1;
    public JPanel jPanel2;
    public JPanel jPanel3;
    public JPanel jPanel4;
    public JPanel jPanel5;
    public JPanel jPanel7;
    /**
     * Passed to table.fixTable before each new model is set in this class.
     */
    public JScrollPane jScrollPane1;
    public JSeparator jSeparator2;
    /**
     * Attendance donut, filled only by the constructor.
     */
    public PieChart pieChart3;
    /**
     * Counting donut, filled by the constructor and refilled on each Search.
     */
    public PieChart pieChart4;
    public RoundPanel roundPanel2;
    /**
     * Its action event runs submitActionPerformed.
     */
    public KButton submit;
    /**
     * Its model is replaced on every load, and after each load the last row shown is the appended
     * Total row.
     */
    public Table table;
    /**
     * End date of the Search range. Search shows a dialog and loads nothing while it is empty.
     */
    public JDateChooser to;
    /**
     * Its selected text drives both the switch in typeItemStateChanged and the one in
     * submitActionPerformed.
     */
    public JComboBox<String> type;
    // End of variables declaration//GEN-END:variables
}
