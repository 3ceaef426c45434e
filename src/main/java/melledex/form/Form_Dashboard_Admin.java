/*
 * Builds an admin dashboard whose donut chart shows how many funeral, counseling, business
 * dedication, child dedication and wedding records fall in the current month. The constructor lays
 * out the panel, opens one connection and runs five count queries on five statements. It adds one
 * slice per table to pieChart4 only when all five queries return a row. A success toast follows
 * once the chart is filled, and any caught SQL error shows its text in an error toast instead. The
 * legend built in initComponents is made of separate swatches and labels whose colours repeat the
 * ones passed to the chart.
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

import raven.toast.Notifications;

public class Form_Dashboard_Admin extends javax.swing.JPanel {

    public Form_Dashboard_Admin() {
        initComponents();
        try {
            // Connect to the database
            Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "app_user", "YOUR_DB_PASSWORD");
            // Five statements keep all five result sets open at once. A JDBC statement holds only
            // one open result set, and running a second query on it closes the first.
            Statement stm1 = con.createStatement();
            Statement stm2 = con.createStatement();
            Statement stm3 = con.createStatement();
            Statement stm4 = con.createStatement();
            Statement stm5 = con.createStatement();
            // Each counts the record table's rows of the current month of the current year.
            ResultSet rs1 = stm1.executeQuery("SELECT count(*) FROM funeral where year(date) = year(now()) and month(date) = month(now())");
            ResultSet rs2 = stm2.executeQuery("SELECT count(*) FROM counseling where year(date) = year(now()) and month(date) = month(now())");
            ResultSet rs3 = stm3.executeQuery("SELECT count(*) FROM business_dedication where year(date) = year(now()) and month(date) = month(now())");
            ResultSet rs4 = stm4.executeQuery("SELECT count(*) FROM childdedication where year(date) = year(now()) and month(date) = month(now())");
            ResultSet rs5 = stm5.executeQuery("SELECT count(*) FROM wedding where year(date) = year(now()) and month(date) = month(now())");
            // A count without GROUP BY always yields one row, so this test holds whenever all five
            // queries ran. The && chain advances each result set in turn.
            if (rs1.next() && rs2.next() && rs3.next() && rs4.next() && rs5.next()) {
                // getDouble turns each integer count into a double for ModelPieChart. A table with
                // no rows this month gives 0.0.
                double Funeral = rs1.getDouble(1);
                double Counseling = rs2.getDouble(1);
                double Business_dedication = rs3.getDouble(1);
                double Child_dedication = rs4.getDouble(1);
                double Wedding = rs5.getDouble(1);
                // Each slice's colour must match its legend swatch in initComponents, because no
                // code links the two.
                pieChart4.setChartType(PieChart.PeiChartType.DONUT_CHART);
                pieChart4.addData(new ModelPieChart("Funeral", Funeral, new Color(23, 126, 238)));
                pieChart4.addData(new ModelPieChart("Counseling", Counseling, new Color(178, 102, 255)));
                pieChart4.addData(new ModelPieChart("Business Dedication", Business_dedication, new Color(0, 102, 102)));
                pieChart4.addData(new ModelPieChart("Child Dedication", Child_dedication, new Color(102, 102, 0)));
                pieChart4.addData(new ModelPieChart("Wedding", Wedding, new Color(47, 157, 64)));
                // This toast appears only after all five values reach the chart, so its message
                // marks a successful load.
                Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "You're now connected to our database");
            }
            // Close resources
            rs1.close();
            rs2.close();
            rs3.close();
            rs4.close();
            rs5.close();
            stm1.close();
            stm2.close();
            stm3.close();
            stm4.close();
            stm5.close();
            con.close();
        } catch (SQLException e) {
            // Catches errors from connecting, from any of the five queries and from the closes,
            // and shows the exception text.
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
        }
    }

    /**
     * Builds the chart and a legend made by hand. Each JPanel is a coloured swatch 20 pixels high,
     * with its label placed 20 pixels to its right on the same row.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">    
    private void initComponents() {

        roundPanel1 = new melledex.swing.RoundPanel();
        pieChart4 = new melledex.chart.PieChart();
        jLabel8 = new javax.swing.JLabel();
        jPanel5 = new javax.swing.JPanel();
        jLabel6 = new javax.swing.JLabel();
        jPanel4 = new javax.swing.JPanel();
        jLabel9 = new javax.swing.JLabel();
        jPanel7 = new javax.swing.JPanel();
        jPanel6 = new javax.swing.JPanel();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jPanel8 = new javax.swing.JPanel();

        setOpaque(false);

        roundPanel1.setBackground(new java.awt.Color(255, 255, 255));
        roundPanel1.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        roundPanel1.setRound(10);
        roundPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        pieChart4.setFont(new java.awt.Font("sansserif", 1, 12)); // NOI18N
        roundPanel1.add(pieChart4, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 480, 320));

        jLabel8.setText("Child Dedication");
        roundPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 350, -1, -1));

        // This colour matches the Child Dedication slice.
        jPanel5.setBackground(new java.awt.Color(102, 102, 0));
        roundPanel1.add(jPanel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 350, -1, 20));

        jLabel6.setText("Business Dedication");
        roundPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 350, -1, -1));

        // This colour matches the Business Dedication slice.
        jPanel4.setBackground(new java.awt.Color(0, 102, 102));
        roundPanel1.add(jPanel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 350, -1, 20));

        jLabel9.setText("Counseling");
        roundPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 350, -1, -1));

        // This colour matches the Counseling slice.
        jPanel7.setBackground(new java.awt.Color(178, 102, 255));
        roundPanel1.add(jPanel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 350, -1, 20));

        // This colour matches the Funeral slice, and the swatch starts the first legend row at x
        // 20.
        jPanel6.setBackground(new java.awt.Color(23, 126, 238));
        roundPanel1.add(jPanel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 350, -1, 20));

        jLabel10.setText("Funeral");
        roundPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 350, -1, -1));

        // Wedding starts a second legend row at y 380, directly under Funeral.
        jLabel11.setText("Wedding");
        roundPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 380, -1, -1));

        // This colour matches the Wedding slice.
        jPanel8.setBackground(new java.awt.Color(47, 157, 64));
        roundPanel1.add(jPanel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 380, -1, 20));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // roundPanel1 grows with the panel from a preferred width of 936. It keeps a fixed
        // 54-pixel gap on the right and the default container gap on the left.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(roundPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 936, Short.MAX_VALUE)
                        .addGap(54, 54, 54))
        );
        // Vertically, roundPanel1 prefers a height of 655, can grow, and has default container
        // gaps above and below.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(roundPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 655, Short.MAX_VALUE)
                        .addContainerGap())
        );
    }// </editor-fold>  

    /**
     * The components are public fields, so other classes can reach them directly.
     */
    public melledex.swing.RoundPanel roundPanel1;
    public melledex.chart.PieChart pieChart4;
    public javax.swing.JLabel jLabel6;
    public javax.swing.JLabel jLabel8;
    public javax.swing.JLabel jLabel9;
    public javax.swing.JLabel jLabel10;
    public javax.swing.JLabel jLabel11;
    public javax.swing.JPanel jPanel4;
    public javax.swing.JPanel jPanel5;
    public javax.swing.JPanel jPanel6;
    public javax.swing.JPanel jPanel7;
    public javax.swing.JPanel jPanel8;
}
