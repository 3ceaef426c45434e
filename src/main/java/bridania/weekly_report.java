/*
 * Records a weekly financial report. Rows from one of three ledger tables are loaded into a grid
 * by date range, a row click copies figures into the report fields and derives amounts from them,
 * and Submit inserts fourteen values as one row into weekreport. The text fields are the only
 * shared state: table1MousePressed, yearKeyTyped and check_issuanceKeyTyped each read fields that
 * other handlers wrote, so results depend on the order in which the user acts. A typical order is
 * a Tithes & Other Giving Ledger row click (total, percent, amount), then an Operation Ledger row
 * click or typing the year (available balance), then typing check issuances (remaining balance).
 * The search_in choice picks both the query that runs and how a later row click is read.
 */
package bridania;

import java.awt.Color;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.Random;

import javax.swing.JOptionPane;
import javax.swing.RowFilter;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import net.proteanit.sql.DbUtils;

import raven.toast.Notifications;

/**
 * Every widget is a public field created in initComponents. Each database action opens its own
 * connection with the MySQL driver and fixed connection settings, and no connection is kept
 * between calls.
 */
public class weekly_report extends javax.swing.JPanel {
    /**
     * initComponents must run first, because init writes to no and table1, which stay null until
     * initComponents creates them.
     */
    public weekly_report() {
        initComponents();
        init();
    }
    /**
     * Gives the record id field its first value and prepares the grid; the constructor calls it
     * once.
     */
    private void init() {
        // fill the record id with a random number
         Random rn = new Random();
        // Each pass overwrites the field, so only the last of the 200 draws is kept.
        // nextInt(50000) gives 0 to 49999, so the id falls in 11111 to 61110: a draw of 0 gives
        // "11111" and a draw of 49999 gives "61110".
        for (int i = 0; i < 200; i++) {
            int answer = rn.nextInt(50000) +11111;
            no.setText("" + answer);
        }
        // Each search repeats this fixTable call on jScrollPane1 before it sets a new model.
        table1.fixTable(jScrollPane1);
        // Each new model gets a sorter of its own, so the filter of a former model never stays on.
        table1.setAutoCreateRowSorter(true);
    }
    /**
     * Builds every widget, places each at fixed pixel bounds in an absolute layout and connects
     * its listeners to the handlers below. In each AbsoluteConstraints the numbers are x, y, width
     * and height, and -1 keeps that size at the widget's preferred size. The grid sits at the top,
     * the report fields sit in four rows below it, and Submit is at the bottom right.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        roundPanel2 = new melledex.swing.RoundPanel();
        kButton1 = new com.k33ptoo.components.KButton();
        date = new com.toedter.calendar.JDateChooser();
        jLabel10 = new javax.swing.JLabel();
        amount = new javax.swing.JTextField();
        jSeparator7 = new javax.swing.JSeparator();
        Total_amount = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        jSeparator5 = new javax.swing.JSeparator();
        jLabel12 = new javax.swing.JLabel();
        jSeparator9 = new javax.swing.JSeparator();
        release = new javax.swing.JTextField();
        jLabel14 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        allocations = new javax.swing.JTextField();
        jSeparator8 = new javax.swing.JSeparator();
        jLabel15 = new javax.swing.JLabel();
        jSeparator11 = new javax.swing.JSeparator();
        percent = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        jSeparator6 = new javax.swing.JSeparator();
        year = new javax.swing.JTextField();
        returns = new javax.swing.JTextField();
        jSeparator12 = new javax.swing.JSeparator();
        jLabel9 = new javax.swing.JLabel();
        jSeparator13 = new javax.swing.JSeparator();
        jLabel16 = new javax.swing.JLabel();
        available_balance = new javax.swing.JTextField();
        jSeparator14 = new javax.swing.JSeparator();
        check_issuance = new javax.swing.JTextField();
        jLabel17 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        jSeparator10 = new javax.swing.JSeparator();
        no = new javax.swing.JTextField();
        jScrollPane1 = new javax.swing.JScrollPane();
        table1 = new melledex.swing.table.Table();
        from_weekly = new com.toedter.calendar.JDateChooser();
        jLabel1 = new javax.swing.JLabel();
        to_weekly = new com.toedter.calendar.JDateChooser();
        jLabel3 = new javax.swing.JLabel();
        search_in = new javax.swing.JComboBox<>();
        kButton4 = new com.k33ptoo.components.KButton();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        search_category = new javax.swing.JTextField();
        jSeparator16 = new javax.swing.JSeparator();
        remaining_balance = new javax.swing.JTextField();
        jSeparator17 = new javax.swing.JSeparator();
        jLabel20 = new javax.swing.JLabel();
        jSeparator15 = new javax.swing.JSeparator();
        amount_in_category = new javax.swing.JTextField();
        jLabel18 = new javax.swing.JLabel();
        category = new javax.swing.JComboBox<>();
        jLabel19 = new javax.swing.JLabel();

        // Minimum and maximum size are both 918 by 734, while the preferred size is smaller, 870
        // by 632. setOpaque(false) lets the parent's background show around the rounded panel.
        setAutoscrolls(true);
        setMaximumSize(new java.awt.Dimension(918, 734));
        setMinimumSize(new java.awt.Dimension(918, 734));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(870, 632));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        roundPanel2.setBackground(new java.awt.Color(255, 255, 255));
        roundPanel2.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        roundPanel2.setRound(10);
        roundPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        kButton1.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        kButton1.setText("Submit");
        kButton1.setToolTipText("Save the inputs");
        kButton1.setkBackGroundColor(new java.awt.Color(51, 51, 255));
        kButton1.setkEndColor(new java.awt.Color(51, 51, 255));
        kButton1.setkHoverEndColor(new java.awt.Color(102, 102, 255));
        kButton1.setkHoverForeGround(new java.awt.Color(255, 255, 255));
        kButton1.setkHoverStartColor(new java.awt.Color(102, 102, 255));
        kButton1.setkPressedColor(new java.awt.Color(51, 51, 255));
        kButton1.setkSelectedColor(new java.awt.Color(51, 51, 255));
        kButton1.setkStartColor(new java.awt.Color(51, 51, 255));
        // Reformatting in kButton1MouseEntered runs only when the pointer enters the button, so
        // values get grouping and two decimals just before a mouse click. A keyboard press of
        // Submit skips that step.
        kButton1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                kButton1MouseEntered(evt);
            }
        });
        kButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                kButton1ActionPerformed(evt);
            }
        });
        roundPanel2.add(kButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 660, 150, 40));

        // The pickers show dates as year-month-day, but Submit and the searches read the chosen
        // Date object, not this text.
        date.setDateFormatString("yyyy-MM-dd");
        date.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        roundPanel2.add(date, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 500, 180, 40));

        jLabel10.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(102, 102, 255));
        jLabel10.setText("Amount");
        roundPanel2.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 480, -1, -1));

        // Not editable: a Tithes & Other Giving Ledger row click fills it as total times percent,
        // and a successful save clears it.
        amount.setEditable(false);
        amount.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        amount.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                amountKeyReleased(evt);
            }
        });
        roundPanel2.add(amount, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 500, 180, 40));
        roundPanel2.add(jSeparator7, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 540, 180, 10));

        // Not editable: a Tithes & Other Giving Ledger row click sets it to the sum of the DR
        // column over the visible grid rows.
        Total_amount.setEditable(false);
        Total_amount.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(Total_amount, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 570, 180, 40));

        jLabel6.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(102, 102, 255));
        jLabel6.setText("Total Amount");
        roundPanel2.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 550, -1, -1));
        roundPanel2.add(jSeparator5, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 610, 180, 10));

        jLabel12.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel12.setForeground(new java.awt.Color(102, 102, 255));
        jLabel12.setText("Date");
        roundPanel2.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 480, -1, -1));
        roundPanel2.add(jSeparator9, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 610, 140, 10));

        // Not editable: takes the DR value of the clicked Operation Ledger row.
        release.setEditable(false);
        release.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(release, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 570, 140, 40));

        jLabel14.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel14.setForeground(new java.awt.Color(102, 102, 255));
        jLabel14.setText("Category");
        roundPanel2.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 550, -1, -1));

        jLabel11.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel11.setForeground(new java.awt.Color(102, 102, 255));
        jLabel11.setText("Allocations");
        roundPanel2.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 480, -1, -1));

        // Not editable: takes the CATEGORY value of the clicked Tithes & Other Giving Ledger row.
        allocations.setEditable(false);
        allocations.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        allocations.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                allocationsKeyReleased(evt);
            }
        });
        roundPanel2.add(allocations, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 500, 140, 40));
        roundPanel2.add(jSeparator8, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 540, 140, 10));

        jLabel15.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel15.setForeground(new java.awt.Color(102, 102, 255));
        jLabel15.setText("Percent");
        roundPanel2.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 550, -1, -1));
        roundPanel2.add(jSeparator11, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 610, 180, 10));

        // Not editable: takes the PERCENT value of the clicked Tithes & Other Giving Ledger row,
        // which the amount calculation multiplies by the total.
        percent.setEditable(false);
        percent.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        percent.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                percentKeyReleased(evt);
            }
        });
        roundPanel2.add(percent, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 570, 180, 40));

        jLabel8.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel8.setForeground(new java.awt.Color(102, 102, 255));
        jLabel8.setText("Year");
        roundPanel2.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 550, -1, -1));
        roundPanel2.add(jSeparator6, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 610, 180, 10));

        // The year is typed by hand, and each key release calls yearKeyTyped to recompute the
        // available balance.
        year.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        year.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                yearKeyTyped(evt);
            }
        });
        roundPanel2.add(year, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 570, 180, 40));

        // Editable, and an Operation Ledger row click also overwrites it. It has no listener, so
        // typing here does not refresh the available balance until the year field gets a key or
        // another row is clicked.
        returns.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(returns, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 660, 180, 40));
        roundPanel2.add(jSeparator12, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 700, 180, 10));

        jLabel9.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel9.setForeground(new java.awt.Color(102, 102, 255));
        jLabel9.setText("Returns");
        roundPanel2.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 640, -1, -1));
        roundPanel2.add(jSeparator13, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 700, 180, 10));

        jLabel16.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel16.setForeground(new java.awt.Color(102, 102, 255));
        jLabel16.setText("Available Balance");
        roundPanel2.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 640, -1, -1));

        // Editable, and written by yearKeyTyped and by the Operation Ledger row click. Typing here
        // does not refresh the remaining balance; only check_issuanceKeyTyped recomputes that.
        available_balance.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(available_balance, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 660, 180, 40));
        roundPanel2.add(jSeparator14, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 700, 180, 10));

        // Each key release recomputes the remaining balance from this field and the available
        // balance.
        check_issuance.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        check_issuance.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                check_issuanceKeyTyped(evt);
            }
        });
        roundPanel2.add(check_issuance, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 660, 180, 40));

        jLabel17.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel17.setForeground(new java.awt.Color(102, 102, 255));
        jLabel17.setText("Check Issuances");
        roundPanel2.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 640, -1, -1));

        jLabel13.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(102, 102, 255));
        jLabel13.setText("Record ID ");
        roundPanel2.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 480, -1, -1));
        roundPanel2.add(jSeparator10, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 70, 220, 10));

        // Not editable: the id comes only from init and from the new draw after a successful save.
        no.setEditable(false);
        no.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        no.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                noKeyReleased(evt);
            }
        });
        roundPanel2.add(no, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 500, 180, 40));

        // The grid starts with a model of no rows and no columns, and the first search replaces
        // it.
        table1.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        // A press on a row copies its values into the report fields, read according to the current
        // search_in choice.
        table1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                table1MousePressed(evt);
            }
        });
        jScrollPane1.setViewportView(table1);

        roundPanel2.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 80, 870, 390));

        from_weekly.setDateFormatString("yyyy-MM-dd");
        from_weekly.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        roundPanel2.add(from_weekly, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 160, 40));

        jLabel1.setText("From");
        roundPanel2.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        to_weekly.setDateFormatString("yyyy-MM-dd");
        to_weekly.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        roundPanel2.add(to_weekly, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 30, 160, 40));

        jLabel3.setText("Search in");
        roundPanel2.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 10, -1, -1));

        // Picking an item runs search_inActionPerformed at once, so the date range should be set
        // before choosing. With dates set, "Empty" leads to the error notification in that
        // handler.
        search_in.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Empty", "Counting", "Operation Ledger", "Tithes & Other Giving Ledger" }));
        search_in.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                search_inItemStateChanged(evt);
            }
        });
        search_in.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                search_inMouseEntered(evt);
            }
            public void mousePressed(java.awt.event.MouseEvent evt) {
                search_inMousePressed(evt);
            }
        });
        search_in.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                search_inActionPerformed(evt);
            }
        });
        roundPanel2.add(search_in, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 30, 170, 40));

        // The Search button always loads the Tithes & Other Giving Ledger rows, whatever search_in
        // shows.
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
        roundPanel2.add(kButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 30, 100, 40));

        jLabel4.setText("To");
        roundPanel2.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 10, -1, -1));

        jLabel5.setText("Search Category");
        roundPanel2.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(657, 10, 140, -1));

        // Each key release refilters the grid through search_categoryKeyPressed, so the filter
        // follows every keystroke.
        search_category.setBorder(null);
        search_category.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                search_categoryKeyPressed(evt);
            }
        });
        roundPanel2.add(search_category, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 30, 220, 40));
        roundPanel2.add(jSeparator16, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 540, 180, 10));

        // Editable; check_issuanceKeyTyped writes the available balance minus the check issuances
        // here.
        remaining_balance.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(remaining_balance, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 660, 140, 40));
        roundPanel2.add(jSeparator17, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 700, 140, 10));

        jLabel20.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel20.setForeground(new java.awt.Color(102, 102, 255));
        jLabel20.setText("Remaining Balance");
        roundPanel2.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 640, -1, -1));
        roundPanel2.add(jSeparator15, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 540, 140, 10));

        // Not editable: takes the DR value of the clicked Tithes & Other Giving Ledger row.
        amount_in_category.setEditable(false);
        amount_in_category.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        amount_in_category.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                amount_in_categoryKeyReleased(evt);
            }
        });
        roundPanel2.add(amount_in_category, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 500, 140, 40));

        jLabel18.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel18.setForeground(new java.awt.Color(102, 102, 255));
        jLabel18.setText("Amount In Category");
        roundPanel2.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 480, -1, -1));

        // The item listener calls an empty handler, so the category matters only when Submit reads
        // the selection.
        category.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "TITHES", "OTHER GIVING", "OZAMIZ FUNDS", "" }));
        category.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                categoryItemStateChanged(evt);
            }
        });
        roundPanel2.add(category, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 570, 140, 40));

        jLabel19.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel19.setForeground(new java.awt.Color(102, 102, 255));
        jLabel19.setText("Releases");
        roundPanel2.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 550, -1, -1));

        add(roundPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 890, 710));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Saves one report row. On success it shows a notification, draws a new id and clears the
     * number fields; on failure it keeps every field so the user can retry.
     */
    private void kButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton1ActionPerformed
     // Every text field must be non-empty and a date picked before saving. The category is not
     // checked here, and the blank category item passes.
     if (date.getDate() == null || no.getText().equals("") || amount.getText().equals("") || allocations.getText().equals("") || amount_in_category.getText().equals("") || percent.getText().equals("") || Total_amount.getText().equals("") || year.getText().equals("") || release.getText().equals("") || returns.getText().equals("") || available_balance.getText().equals("") || check_issuance.getText().equals("") || remaining_balance.getText().equals("")) {
            // Nothing is read or saved on this path, and all fields keep their text.
            JOptionPane.showMessageDialog(null, "Something is wrong or Empty");
        } else {
        String No = no.getText();
        // The picker's Date is converted through its millisecond time, because setDate needs a
        // java.sql.Date.
        java.sql.Date Date1 = new java.sql.Date(date.getDate().getTime());
        String Amount = amount.getText();
        String Allocations = allocations.getText();
        String AmountInCategory = amount_in_category.getText();
        String Percent = percent.getText();
        String TotalAmount = Total_amount.getText();
        String Year = year.getText();
        String Release = release.getText();
        // The combo's model starts on its first item, so a selection exists unless other code
        // clears it.
        String Category =category.getSelectedItem().toString();
        String Returns = returns.getText();
        String AvailableBalance = available_balance.getText();
        String Check_issuance = check_issuance.getText();
        String Remaining_balance = remaining_balance.getText();
        try {
            // Loading the driver class by name throws ClassNotFoundException when the MySQL driver
            // is not on the classpath, and the catch below reports it the same way as a database
            // error.
            Class.forName("com.mysql.jdbc.Driver");
            // try-with-resources closes the connection once the insert ends, whether it succeeds
            // or throws.
            try (Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "DB_USER", "DB_PASSWORD")) {
                // The fourteen placeholders follow the column list, so the indexes 1 to 14 below
                // must stay in the same order. Numbers are sent as the field text, which after the
                // hover reformat can contain commas, such as "1,250.00".
                String sql = "INSERT INTO `weekreport`(`id`, `date`, `amount`, `allocations`, `amount_in_category`, `percent`, `total_amount`, `year`, `release`, `category`, `return`, `available_balance`, `check_issuance`, `remaining_balance`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                PreparedStatement stm = con.prepareStatement(sql);
                stm.setString(1, No);
                stm.setDate(2, Date1);
                stm.setString(3, Amount);
                stm.setString(4, Allocations);
                stm.setString(5, AmountInCategory);
                stm.setString(6, Percent);
                stm.setString(7, TotalAmount);
                stm.setString(8, Year);
                stm.setString(9, Release);
                stm.setString(10, Category);
                stm.setString(11, Returns);
                stm.setString(12, AvailableBalance);
                stm.setString(13, Check_issuance);
                stm.setString(14, Remaining_balance);
                // The success notification below runs only when this returns without an exception.
                stm.execute();
            }
            Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "Succesfully saved");
              // A new id is drawn the same way as in init, so the next save does not send this
              // record's id again.
              Random rn = new Random();
        for (int i = 0; i < 200; i++) {
            int answer = rn.nextInt(50000) +11111;
            no.setText("" + answer);
        }
            // Clearing leaves the date, the category, the grid and the search fields unchanged, so
            // the next record keeps the same date unless the user changes it.
            amount.setText("");
            amount_in_category.setText("");
            allocations.setText("");
            percent.setText("");
            Total_amount.setText("");
            year.setText("");
            release.setText("");
            returns.setText("");
            available_balance.setText("");
            check_issuance.setText("");
            remaining_balance.setText("");
        } catch (ClassNotFoundException | SQLException e) {
           // The fields keep their text on failure, and the notification adds the exception's text
           // after the fix steps.
           Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Follow this steps to fix.\n"+"1. Make sure the server is on."+"\n"+"2.Check your inputs."+"\n\n ====ERROR LOGS===="+"\n"+e);
        }
        }
    }//GEN-LAST:event_kButton1ActionPerformed

    /**
     * Does nothing; it is attached to the key releases of amount.
     */
    private void amountKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_amountKeyReleased
        
    }//GEN-LAST:event_amountKeyReleased

    /**
     * Reformats eight report fields with thousands separators and two decimals when the pointer
     * enters Submit. It runs only when all eight are non-empty. Commas are stripped before
     * parsing, so already formatted text survives a second pass: "1234.5" becomes "1,234.50", and
     * "1,234.50" parses back to 1234.5 and prints the same. amount_in_category, percent,
     * allocations and remaining_balance are left as they are.
     */
    private void kButton1MouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_kButton1MouseEntered
        String Tithes = amount.getText();
        String Year = year.getText();
        String TotalAmount = Total_amount.getText();
        // Year and Year_date both read the year field, so both writes below store the same
        // formatted year.
        String Year_date = year.getText();
        String Release = release.getText();
        String Returns = returns.getText();
        String Available_balance = available_balance.getText();
        String Check_issuance = check_issuance.getText();                        
        if (!Tithes.isEmpty() && !Year.isEmpty() && !TotalAmount.isEmpty() && !Year_date.isEmpty() && !Release.isEmpty() && !Returns.isEmpty() && !Available_balance.isEmpty() && !Check_issuance.isEmpty()) {
            // Every parse runs before the first setText, so a single non-numeric field throws here
            // and leaves all eight fields unchanged.
            try {
                double Tithes_weekly = Double.parseDouble(Tithes.replace(",", ""));
                double Year_weekly = Double.parseDouble(Year.replace(",", ""));
                double TotalAmount_weekly = Double.parseDouble(TotalAmount.replace(",", ""));
                double Year_date_weekly = Double.parseDouble(Year_date.replace(",", ""));
                double Release_weekly = Double.parseDouble(Release.replace(",", ""));
                double Returns_weekly = Double.parseDouble(Returns.replace(",", ""));
                double Available_balance_weekly = Double.parseDouble(Available_balance.replace(",", ""));
                double Check_issuance_weekly = Double.parseDouble(Check_issuance.replace(",", ""));
                // Always shows two decimals and at least one integer digit, with digits grouped by
                // three: 0.5 gives "0.50" and 1234567 gives "1,234,567.00". DecimalFormat rounds
                // half-even by default.
                DecimalFormat df = new DecimalFormat("###,###,##0.00");
                String Tithes_week = df.format(Tithes_weekly);
                String Year_week = df.format(Year_weekly);
                String TotalAmount_week = df.format(TotalAmount_weekly);
                String Year_weeks = df.format(Year_date_weekly);
                String releases_week = df.format(Release_weekly);
                String returns_week = df.format(Returns_weekly);
                String available_week = df.format(Available_balance_weekly);
                String check_week = df.format(Check_issuance_weekly);
                amount.setText(Tithes_week);
                year.setText(Year_week);
                this.Total_amount.setText(TotalAmount_week);
                this.year.setText(Year_weeks);
                this.release.setText(releases_week);
                this.returns.setText(returns_week);
                this.available_balance.setText(available_week);
                this.check_issuance.setText(check_week);
            } catch (NumberFormatException e) {

            }
        }
    }//GEN-LAST:event_kButton1MouseEntered

    private void allocationsKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_allocationsKeyReleased
       
    }//GEN-LAST:event_allocationsKeyReleased

    private void percentKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_percentKeyReleased

    }//GEN-LAST:event_percentKeyReleased

    private void noKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_noKeyReleased

    }//GEN-LAST:event_noKeyReleased

    /**
     * Does nothing; clicks on the Search button go to kButton4ActionPerformed.
     */
    private void kButton4ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_kButton4ItemStateChanged
       
    }//GEN-LAST:event_kButton4ItemStateChanged

    /**
     * Loads the Tithes & Other Giving Ledger rows whose date falls in the chosen range. Unlike
     * search_inActionPerformed it ignores the search_in choice, so a later row click fills fields
     * only if search_in also shows that ledger.
     */
    private void kButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton4ActionPerformed
        // Both dates are needed; without them no query runs.
        if (from_weekly.getDate() == null || to_weekly.getDate() == null) {
            JOptionPane.showMessageDialog(null, "Something is wrong or Empty");
            return;
        }
        java.sql.Date From = new java.sql.Date (from_weekly.getDate().getTime());
        java.sql.Date To = new java.sql.Date (to_weekly.getDate().getTime());
        try {
            Class.forName("com.mysql.jdbc.Driver");
           Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "DB_USER", "DB_PASSWORD");
           // BETWEEN includes both end dates. java.sql.Date prints as yyyy-mm-dd, which is the
           // form placed inside the quotes. This result has the nine columns of the Tithes query,
           // which table1MousePressed reads.
           String sql = "SELECT `id` AS ID, `date` AS DATE, `dr_amount` AS DR, `description`AS DESCRIPTION, `cr_percent` AS PERCENT, `cr_amount` AS CR, `counting_code` AS COUNTCODE, `total_amount_category` AS TOTALAMOUNT, `category` AS CATEGORY FROM `tithes_and_others` WHERE date BETWEEN '" + From + "' AND '"+ To +"'";  
            table1.setForeground(Color.black);
            // The dates are already part of the SQL text, so this prepared statement has no
            // parameters to bind.
            PreparedStatement pstm = con.prepareStatement(sql);
            ResultSet rs = pstm.executeQuery();
            table1.fixTable(jScrollPane1);
            // The result's columns become the grid's columns in select order, and the fixed column
            // indexes in table1MousePressed rely on that order.
            table1.setModel(DbUtils.resultSetToTableModel(rs));
            con.close();
        } catch (ClassNotFoundException | SQLException e) {
            JOptionPane.showMessageDialog(null, e);
        }
    }//GEN-LAST:event_kButton4ActionPerformed

    /**
     * Does nothing; a pick in search_in is handled through its action listener in
     * search_inActionPerformed.
     */
    private void search_inItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_search_inItemStateChanged
       
    }//GEN-LAST:event_search_inItemStateChanged

    private void search_inMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_search_inMouseEntered
        
    }//GEN-LAST:event_search_inMouseEntered

    /**
     * Runs whenever an item is picked in search_in and loads that ledger's rows for the date range
     * into the grid. Each case opens its own connection, builds a query bounded by the dates and
     * swaps in a new model. The selected text must match a case label exactly, so renaming a combo
     * item also means renaming its case.
     */
    private void search_inActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_search_inActionPerformed
        // This check comes before the switch, so when a date is missing even "Empty" shows this
        // dialog rather than the notification in the default case.
        if (from_weekly.getDate() == null || to_weekly.getDate() == null) {
            JOptionPane.showMessageDialog(null, "Something is wrong or Empty");
            return;
        }
        java.sql.Date From = new java.sql.Date (from_weekly.getDate().getTime());
        java.sql.Date To = new java.sql.Date (to_weekly.getDate().getTime());
        
        switch(search_in.getSelectedItem().toString()){
            case "Counting" -> {
                try {
            Class.forName("com.mysql.jdbc.Driver");
           Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "DB_USER", "DB_PASSWORD");
           // Counting rows have six columns. table1MousePressed has no branch for Counting, so
           // clicks on these rows change no fields.
           String sql = "SELECT `id` AS ID, `date` AS DATE, `TandO` AS TandO, `amount` AS AMOUNT, `category` AS CATEGORY, `summary`AS SUMMARY FROM `counting` WHERE date BETWEEN '" + From + "' AND '" +To+"'";  
            table1.setForeground(Color.black);
            PreparedStatement pstm = con.prepareStatement(sql);
            ResultSet rs = pstm.executeQuery();
            table1.fixTable(jScrollPane1);
            table1.setModel(DbUtils.resultSetToTableModel(rs));
            con.close();
        } catch (ClassNotFoundException | SQLException e) {
           Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, ""+e);
        }
            }
            case "Operation Ledger" -> {
                try {
            Class.forName("com.mysql.jdbc.Driver");
           Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "DB_USER", "DB_PASSWORD");
           // In this six-column result, columns 2 and 4 are DR and CR, and a row click copies them
           // into release and returns.
           String sql = "SELECT `id`AS ID, `date` AS DATE, `dr_amount`AS DR, `description`AS DECRIPTION, `cr_amount`AS CR, `category` AS CATEGORY FROM `operations_ledger` WHERE date BETWEEN '" + From + "' AND '" +To+"'";  
            table1.setForeground(Color.black);
            PreparedStatement pstm = con.prepareStatement(sql);
            ResultSet rs = pstm.executeQuery();
            table1.fixTable(jScrollPane1);
            table1.setModel(DbUtils.resultSetToTableModel(rs));
            con.close();
        } catch (ClassNotFoundException | SQLException e) {
           Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, ""+e);
        }
            }
            case "Tithes & Other Giving Ledger" -> {
                try {
            Class.forName("com.mysql.jdbc.Driver");
           Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "DB_USER", "DB_PASSWORD");
           // This is the only choice whose rows feed the Tithes branch of table1MousePressed,
           // which also sums column 2 over the visible rows.
           String sql = "SELECT `id` AS ID , `date` AS DATE, `dr_amount` AS DR, `description` AS DESCRIPTION, `cr_percent`AS PERCENT, `cr_amount`AS CR, `counting_code`AS COUNTINGCODE, `total_amount_category`AS TOTALAMOUNT, `category`AS CATEGORY FROM `tithes_and_others` WHERE  date BETWEEN '" + From + "' AND '"+To+"'";  
            table1.setForeground(Color.black);
            PreparedStatement pstm = con.prepareStatement(sql);
            ResultSet rs = pstm.executeQuery();
            table1.fixTable(jScrollPane1);
            table1.setModel(DbUtils.resultSetToTableModel(rs));
            con.close();
        } catch (ClassNotFoundException | SQLException e) {
           Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, ""+e);
        }  
            }
            // Reached for "Empty", the only item without a case.
            default -> {
                Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Something is wrong.");
            }
        }
    }//GEN-LAST:event_search_inActionPerformed

    /**
     * Does nothing; it is attached to mouse presses on search_in.
     */
    private void search_inMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_search_inMousePressed
       
    }//GEN-LAST:event_search_inMousePressed

    /**
     * Runs on key release, once the key has changed the text, so the filter uses the text now in
     * the box. A new sorter replaces the previous one on every key. The cast needs the current model to be a
     * DefaultTableModel.
     */
    private void search_categoryKeyPressed(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_search_categoryKeyPressed
        DefaultTableModel model = (DefaultTableModel)table1.getModel();
        TableRowSorter<DefaultTableModel> sorter = new TableRowSorter<>(model);
        table1.setRowSorter(sorter);
        // The filter tests every column with Matcher.find, so it matches anywhere in a cell and is
        // case-sensitive: "TITH" keeps TITHES rows, "tithes" keeps none, and empty text keeps all
        // rows. The text is a regular expression, so an unbalanced "(" makes regexFilter throw
        // PatternSyntaxException, and the new sorter stays without a filter, showing every row.
        sorter.setRowFilter(RowFilter.regexFilter(search_category.getText()));
    }//GEN-LAST:event_search_categoryKeyPressed

    /**
     * Copies the clicked row into the report fields and derives a value, depending on the current
     * search_in choice. For the Tithes & Other Giving Ledger it also sums the DR column and
     * computes the amount. For the Operation Ledger it computes the available balance. For the
     * other choices it does nothing.
     */
    private void table1MousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_table1MousePressed
        if (search_in.getSelectedItem().toString().equals("Tithes & Other Giving Ledger")) {
            // getRowCount and getValueAt on the table count view rows and view columns. The sum
            // therefore covers only the rows left by the category filter, and if the columns are
            // reordered, column 2 is whichever column is shown third.
            int columnIndex =  2; // The index of the column of interest
            int numRows = table1.getRowCount();
            double sum = 0.0;
            for (int i = 0; i < numRows; i++) {
                // Each DR cell must print as a plain number such as "250.5". Text with a comma, or
                // a null cell, throws, and the handler stops before any field is set. With DR
                // values 100 and 250.5 the sum is 350.5.
                sum += Double.parseDouble(table1.getValueAt(i, columnIndex).toString());
            }
            // Double.toString adds no grouping, so 350.5 shows as "350.5".
            Total_amount.setText(Double.toString(sum));
            TableModel modell =table1.getModel(); 
            // The selected view row is mapped to its model row, so the reads by model index stay
            // right when the grid is sorted or filtered.
            int i = table1.convertRowIndexToModel(table1.getSelectedRow());
            amount_in_category.setText(modell.getValueAt(i, 2).toString());
            percent.setText(modell.getValueAt(i, 4).toString());
            // In the nine-column "Tithes & Other Giving Ledger" result, columns 2, 4 and 8 are DR,
            // PERCENT and CATEGORY, as in the Search button's result.
            allocations.setText(modell.getValueAt(i, 8).toString());
            // The pattern groups digits by three and shows at most two decimals, dropping trailing
            // zeros: 35.5 prints "35.5" and 1234 prints "1,234".
            DecimalFormat jk = new DecimalFormat("###,###.##");
            try {
                NumberFormat usFormat = NumberFormat.getNumberInstance(Locale.US);
                // The US format reads commas as grouping and a period as the decimal point. A
                // field that does not start with a number throws ParseException, and amount is
                // left unchanged.
                double Percent = usFormat.parse(percent.getText()).doubleValue();
                double Balance = usFormat.parse(Total_amount.getText()).doubleValue();
                // The percent is used as a factor, not divided by 100. A total of 350.5 and a
                // percent of 0.1 give "35.05"; a percent of 10 would give "3,505".
                double total_Balance = Balance * Percent;
                String x = jk.format(total_Balance);
                amount.setText(x);
            } catch (ParseException e) {
        
            }
            
        }else if (search_in.getSelectedItem().toString().equals("Operation Ledger")){
            // Release and returns come from this row, while amount and year must already hold
            // numbers from a Tithes row click and from typing. If any of the four fields is empty,
            // the parse throws and available_balance keeps its old value.
            TableModel modell =table1.getModel();
            int i=table1.convertRowIndexToModel(table1.getSelectedRow());
            release.setText(modell.getValueAt(i, 2).toString());
            returns.setText(modell.getValueAt(i,4).toString());
            DecimalFormat jk = new DecimalFormat("###,###.##");
            try {
                NumberFormat usFormat = NumberFormat.getNumberInstance(Locale.US);
                double Amount = usFormat.parse(amount.getText()).doubleValue();
                double Year = usFormat.parse(year.getText()).doubleValue();
                double Release = usFormat.parse(release.getText()).doubleValue();
                double Returns = usFormat.parse(returns.getText()).doubleValue();
                // Same formula as in yearKeyTyped, so both events give the same balance for the
                // same four fields.
                double total_Balance = Amount + Year - Release + Returns;
                String x = jk.format(total_Balance);
                available_balance.setText(x);
            } catch (ParseException e) {
        
            }
           

        }
    }//GEN-LAST:event_table1MousePressed

    /**
     * Does nothing; it is attached to the key releases of amount_in_category.
     */
    private void amount_in_categoryKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_amount_in_categoryKeyReleased
      
    }//GEN-LAST:event_amount_in_categoryKeyReleased

    /**
     * Runs on key release, once the typed character is in the field, so the sum uses the year text
     * as it now stands.
     */
    private void yearKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_yearKeyTyped
        DecimalFormat jk = new DecimalFormat("###,###.##");
            try {
                NumberFormat usFormat = NumberFormat.getNumberInstance(Locale.US);
                // If any of the four fields is empty or does not start with a number,
                // ParseException is thrown and caught below, and the balance keeps its last value.
                double Amount = usFormat.parse(amount.getText()).doubleValue();
                double Year = usFormat.parse(year.getText()).doubleValue();
                double Release = usFormat.parse(release.getText()).doubleValue();
                double Returns = usFormat.parse(returns.getText()).doubleValue();
                // With amount "35.05", year "1,000", release "200" and returns "50", the result is
                // 885.05, shown as "885.05".
                double total_Balance = Amount + Year - Release + Returns;
                String x = jk.format(total_Balance);
                available_balance.setText(x);
            } catch (ParseException e) {
        
            }

    }//GEN-LAST:event_yearKeyTyped

    /**
     * Like yearKeyTyped, this runs once the new character is in the field. Remaining balance is
     * available balance minus check issuances, e.g. 1,250 - 400 gives "850".
     */
    private void check_issuanceKeyTyped(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_check_issuanceKeyTyped
       // The result updates only on keys in check_issuance, so a later change to available_balance
       // leaves the remaining balance unchanged until the next key here.
       DecimalFormat jk = new DecimalFormat("###,###.##");
            try {
                NumberFormat usFormat = NumberFormat.getNumberInstance(Locale.US);
                double Available_balance = usFormat.parse(available_balance.getText()).doubleValue();
                double Check_issuance = usFormat.parse(check_issuance.getText()).doubleValue();
                // A check issuance larger than the balance gives a negative result: 400 - 1,250
                // prints "-850".
                double total_Balance = Available_balance - Check_issuance;
                String x = jk.format(total_Balance);
                remaining_balance.setText(x);
            } catch (ParseException e) {
        
            }
    }//GEN-LAST:event_check_issuanceKeyTyped

    /**
     * Does nothing; it is attached to item changes in category.
     */
    private void categoryItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_categoryItemStateChanged

    }//GEN-LAST:event_categoryItemStateChanged


    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JTextField Total_amount;
    /**
     * Holds the CATEGORY of the clicked Tithes & Other Giving Ledger row; Submit stores it in the
     * allocations column.
     */
    public javax.swing.JTextField allocations;
    /**
     * Total times percent, set by a row click and read by the available balance formula.
     */
    public javax.swing.JTextField amount;
    public javax.swing.JTextField amount_in_category;
    public javax.swing.JTextField available_balance;
    public javax.swing.JComboBox<String> category;
    public javax.swing.JTextField check_issuance;
    /**
     * The report date that Submit saves; a save does not clear it.
     */
    public com.toedter.calendar.JDateChooser date;
    /**
     * Start of the inclusive date range used by every query, together with to_weekly.
     */
    public com.toedter.calendar.JDateChooser from_weekly;
    public javax.swing.JLabel jLabel1;
    public javax.swing.JLabel jLabel10;
    public javax.swing.JLabel jLabel11;
    public javax.swing.JLabel jLabel12;
    public javax.swing.JLabel jLabel13;
    public javax.swing.JLabel jLabel14;
    public javax.swing.JLabel jLabel15;
    public javax.swing.JLabel jLabel16;
    public javax.swing.JLabel jLabel17;
    public javax.swing.JLabel jLabel18;
    public javax.swing.JLabel jLabel19;
    public javax.swing.JLabel jLabel20;
    public javax.swing.JLabel jLabel3;
    public javax.swing.JLabel jLabel4;
    public javax.swing.JLabel jLabel5;
    public javax.swing.JLabel jLabel6;
    public javax.swing.JLabel jLabel8;
    public javax.swing.JLabel jLabel9;
    public javax.swing.JScrollPane jScrollPane1;
    public javax.swing.JSeparator jSeparator10;
    public javax.swing.JSeparator jSeparator11;
    public javax.swing.JSeparator jSeparator12;
    public javax.swing.JSeparator jSeparator13;
    public javax.swing.JSeparator jSeparator14;
    public javax.swing.JSeparator jSeparator15;
    public javax.swing.JSeparator jSeparator16;
    public javax.swing.JSeparator jSeparator17;
    public javax.swing.JSeparator jSeparator5;
    public javax.swing.JSeparator jSeparator6;
    public javax.swing.JSeparator jSeparator7;
    public javax.swing.JSeparator jSeparator8;
    public javax.swing.JSeparator jSeparator9;
    public com.k33ptoo.components.KButton kButton1;
    public com.k33ptoo.components.KButton kButton4;
    /**
     * Record id saved as the first column; init sets it and each successful save draws it again.
     */
    public javax.swing.JTextField no;
    public javax.swing.JTextField percent;
    public javax.swing.JTextField release;
    public javax.swing.JTextField remaining_balance;
    public javax.swing.JTextField returns;
    public melledex.swing.RoundPanel roundPanel2;
    public javax.swing.JTextField search_category;
    /**
     * Its selected text picks the query in search_inActionPerformed and the branch in
     * table1MousePressed.
     */
    public javax.swing.JComboBox<String> search_in;
    /**
     * Each search replaces its model, and row clicks read that model by fixed column indexes.
     */
    public melledex.swing.table.Table table1;
    public com.toedter.calendar.JDateChooser to_weekly;
    public javax.swing.JTextField year;
    // End of variables declaration//GEN-END:variables
}
