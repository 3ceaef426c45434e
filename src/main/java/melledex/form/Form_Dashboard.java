/*
 * Builds a dashboard panel with two donut charts that are filled once, when the panel is
 * constructed. After laying out the components, the constructor runs two independent aggregate
 * queries, each on its own connection. One sums amount from counting for today, this week and this
 * month. The other sums operations_ledger debits for today and credits for this week. If one block
 * fails, it prints the exception and its chart gets no data, while the other block still runs. The
 * totals are not refreshed afterwards, so a new panel must be built to see new figures.
 */
package melledex.form;

import java.awt.Color;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import melledex.chart.ModelPieChart;
import melledex.chart.PieChart;

public class Form_Dashboard extends javax.swing.JPanel {

    public Form_Dashboard() {
        initComponents();
        try {
            // Connect to the database
            Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "app_user", "YOUR_DB_PASSWORD");
            Statement stm = con.createStatement();
            // The CASE gives 0 to rows outside the period. ifnull turns the NULL sum of an empty
            // table into 0. The week and the month are compared with their year. Commas are
            // removed before summing, so an amount of "1,500.25" counts as 1500.25.
            ResultSet rs = stm.executeQuery("SELECT ifnull(sum(case when date = curdate() then replace(amount, ',', '') else 0 end), 0) as dailyAmount, ifnull(sum(case when yearweek(date) = yearweek(now()) then replace(amount, ',', '') else 0 end), 0) as weeklyAmount, ifnull(sum(case when year(date) = year(now()) and month(date) = month(now()) then replace(amount, ',', '') else 0 end), 0) as monthlyAmount FROM counting");
            // An aggregate query without GROUP BY always returns exactly one row, so this branch
            // runs whenever the query succeeds.
            if (rs.next()) {
                // getDouble converts each sum to a double. When no rows match, ifnull makes the
                // value 0.0.
                double dailyAmount = rs.getDouble("dailyAmount");
                double weeklyAmount = rs.getDouble("weeklyAmount");
                double monthlyAmount = rs.getDouble("monthlyAmount");
                // Today's records also fall inside this week and this month, so the daily amount
                // is counted again in the weekly and monthly sums.
                pieChart4.setChartType(PieChart.PeiChartType.DONUT_CHART);
                pieChart4.addData(new ModelPieChart("DAILY COUNTING", dailyAmount, new Color(178, 102, 255)));
                pieChart4.addData(new ModelPieChart("WEEKLY COUNTING", weeklyAmount, new Color(0, 102, 102)));
                pieChart4.addData(new ModelPieChart("MONTHLY COUNTING", monthlyAmount, new Color(102, 102, 0)));
            }
            // Close resources
            rs.close();
            stm.close();
            con.close();
        } catch (SQLException e) {
            // The error is only printed to standard output. The user gets no notice, and this
            // chart receives no data.
            System.out.println(e);
        }

        try {
            // Connect to the database
            Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "app_user", "YOUR_DB_PASSWORD");
            Statement stm = con.createStatement();
            // The daily figure sums dr_amount and the weekly figure sums cr_amount. The week is
            // compared with its year. operations_ledger saves amounts grouped ("1,500.25"), so
            // their commas are removed before summing.
            ResultSet rs = stm.executeQuery("SELECT ifnull(sum(case when date = curdate() then replace(dr_amount, ',', '') else 0 end), 0) as dailyAmount, ifnull(sum(case when yearweek(date) = yearweek(now()) then replace(cr_amount, ',', '') else 0 end), 0) as weeklyAmount FROM operations_ledger");
            if (rs.next()) {
                double dailyAmount = rs.getDouble("dailyAmount");
                double weeklyAmount = rs.getDouble("weeklyAmount");
                // This chart's two figures come from different columns, dr_amount and cr_amount,
                // so they do not overlap the way the first chart's periods do.
                pieChart3.setChartType(PieChart.PeiChartType.DONUT_CHART);
                pieChart3.addData(new ModelPieChart("DAILY COUNTING", dailyAmount, new Color(178, 102, 255)));
                pieChart3.addData(new ModelPieChart("WEEKLY COUNTING", weeklyAmount, new Color(0, 102, 102)));
            }
            // Close resources
            rs.close();
            stm.close();
            con.close();
        } catch (SQLException e) {
            // Same handling as the first block: the error goes only to standard output, and
            // pieChart3 gets no data.
            System.out.println(e);
        }
    }

    /**
     * Places both charts at fixed positions inside roundPanel2. roundPanel2 is held at 980 by 740
     * and centred by flexible gaps on each side.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">    
    private void initComponents() {

        roundPanel2 = new melledex.swing.RoundPanel();
        pieChart3 = new melledex.chart.PieChart();
        pieChart4 = new melledex.chart.PieChart();

        setOpaque(false);

        roundPanel2.setBackground(new java.awt.Color(255, 255, 255));
        roundPanel2.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        roundPanel2.setRound(10);
        roundPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        pieChart3.setFont(new java.awt.Font("sansserif", 1, 12)); // NOI18N
        roundPanel2.add(pieChart3, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 190, 400, 320));

        pieChart4.setFont(new java.awt.Font("sansserif", 1, 12)); // NOI18N
        roundPanel2.add(pieChart4, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 190, 420, 320));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGap(0, 980, Short.MAX_VALUE)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addGap(0, 0, Short.MAX_VALUE)
                            .addComponent(roundPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, 980, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGap(0, 0, Short.MAX_VALUE)))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGap(0, 740, Short.MAX_VALUE)
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                            .addGap(0, 0, Short.MAX_VALUE)
                            .addComponent(roundPanel2, javax.swing.GroupLayout.PREFERRED_SIZE, 740, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGap(0, 0, Short.MAX_VALUE)))
        );
    }// </editor-fold>   

    /**
     * The components are public fields, so other classes can reach them directly.
     */
    public melledex.swing.RoundPanel roundPanel2;
    public melledex.chart.PieChart pieChart3;
    public melledex.chart.PieChart pieChart4;
}
