/*
 * Builds the form for one weekend service record and saves it as a row of the weekend_worship
 * table over JDBC. The constructor lays out the widgets and draws a random record number into the
 * no label. It redraws that number while RecordKeys.stored reports it taken, ties minister_name to
 * minister_id, and then fills the pastor list from the pastors table. ministerIds and
 * minister_name's items are appended in step, so a combo index picks the matching id. Submit reads
 * each field as text, inserts one row keyed by the shown number, and then draws a new number for
 * the next record. Database errors do not propagate; each one is shown as an error toast at the
 * top right.
 */
package renrinix;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import raven.toast.Notifications;
import melledex.main.RecordKeys;

/**
 * A Swing panel whose state lives in its widgets and in ministerIds. The text in each field at the
 * moment Submit is pressed is exactly what goes into the row, so there is nothing else to keep in
 * sync when a field is added or renamed.
 */
public class renrinix_weekend_worship extends javax.swing.JPanel {
        /**
         * Order matters here. initComponents must run first, because every later step touches
         * widgets such as no and minister_name that it creates. ministerIds is already an empty
         * list at this point, because Java runs field initializers before the constructor body,
         * even though the field is declared further down.
         */
        public renrinix_weekend_worship() {
        initComponents();

     // random record number
     Random rn = new Random();
        // Starts at zero but is overwritten on the first pass, so the zero is never shown.
        int answer = 0;
        // Each pass replaces the label text. After the 200 passes the label shows only the last
        // draw, and the earlier draws leave no trace.
        for (int i = 0; i < 200; i++) {
            // nextInt(50000) yields 0 to 49999, so adding 11111 gives 11111 to 61110. A draw of 0
            // shows 11111 and a draw of 49999 shows 61110, so every number in this range has five
            // digits.
            answer = rn.nextInt(50000) + 11111;
            // Concatenating with an empty string turns the int into its decimal text. This label
            // text is what Submit later binds as the row id.
            no.setText("" + answer);
} 
        // Draw again while the ID is already stored, so no two records share one.
        try (Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "DB_PASSWORD")) {
            // The loop ends only once RecordKeys.stored returns false for the label's current
            // text, and the connection stays open for every recheck. When the first draw is free,
            // the body never runs and the number from the 200 passes stands.
            while (RecordKeys.stored(con, "weekend_worship", "id", no.getText())) {
                // A redraw uses the same 11111 to 61110 range and goes straight into the label,
                // which the loop condition then checks again.
                no.setText("" + (rn.nextInt(50000) + 11111));
            }
        } catch (SQLException e) {
            // The toast shows the exception's toString, which is its class name followed by its
            // message. The number already in the label is kept unchecked, and PastoreNames still
            // runs afterwards because the catch does not return.
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
        }
        // This runs after the record number is set, so the number is already shown even if loading
        // pastor names fails. minister_id follows the minister chosen in the combo.
        minister_name.addActionListener(e -> minister_id.setText(ministerIds.get(minister_name.getSelectedIndex())));
        // This call must stay after addActionListener. If the names were loaded first, the
        // automatic selection of the first item would reach no listener. minister_id would then
        // keep 00000 until the user picked a pastor, and Submit would pair the first name with
        // that placeholder id.
        PastoreNames();
    }           
/** The pastors' ids, in the order of their names in minister_name. */
private final List<String> ministerIds = new ArrayList<>();
/**
 * Loads pastor names into minister_name and their ids into ministerIds. Items are appended and
 * never cleared, so a second call on the same panel adds the names again. Errors, including a
 * missing driver class, are shown as an error toast rather than thrown.
 */
public void PastoreNames() {
        // One try covers driver loading, connecting, the query and the row loop. A failure at any
        // step skips the rest, and any rows already read stay in both the combo and ministerIds,
        // still in matching order.
        try {
            // Loads the driver class by name. If that class is absent, ClassNotFoundException goes
            // straight to the catch before any connection is attempted.
            Class.forName("com.mysql.jdbc.Driver");
            // Opens a new connection for this call, separate from the one the constructor used for
            // the id check, which has already been closed by its try-with-resources.
            Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "DB_PASSWORD");

                // Reads both columns in one query so that each row yields an id and its name
                // together, which keeps the two lists aligned. No ORDER BY is given, so the combo
                // order is whatever order the server returns.
                String sql = "SELECT id,name FROM `pastors`";
                PreparedStatement pstm = con.prepareStatement(sql);
                // No parameters are bound, so the statement runs exactly as written.
                ResultSet rs = pstm.executeQuery();
                // Each row appends one entry to each list. With N rows both hold N entries, and
                // combo index i maps to ministerIds.get(i). For example, with three rows, picking
                // the third name shows ministerIds.get(2). With zero rows both stay empty and
                // minister_id keeps 00000.
                while (rs.next()) {
                    // The id goes first: adding the first name selects it, and the combo's
                    // listener then shows its id.
                    ministerIds.add(rs.getString("id"));
                    // In a fresh combo, only the first add changes the selection and fires the
                    // listener. Later adds leave the first pastor selected, so minister_id keeps
                    // that first id until the user chooses another.
                    minister_name.addItem(rs.getString("name"));
                }

            // Reached only when the loop finishes without throwing.
            con.close();
        } catch (ClassNotFoundException | SQLException e) {
            // The panel stays usable after this toast. Submit can still run with whatever names
            // were loaded before the failure, or with an empty combo.
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
        }
    }
    /**
     * initComponents creates every widget, sets each one's font, colour and default text, places
     * it on roundPanel1, and wires the Submit button. The AbsoluteConstraints arguments are x, y,
     * width and height in pixels, and -1 keeps the widget's preferred size.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Holds every other widget and is the only child of this panel, positioned by the
        // GroupLayout at the end of this method.
        roundPanel1 = new melledex.swing.RoundPanel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        // Record number label. The constructor replaces its initial 0 before the panel is shown,
        // and Submit uses its text as the id column.
        no = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        jLabel16 = new javax.swing.JLabel();
        jLabel17 = new javax.swing.JLabel();
        emcee = new javax.swing.JTextField();
        jSeparator1 = new javax.swing.JSeparator();
        jLabel18 = new javax.swing.JLabel();
        jLabel19 = new javax.swing.JLabel();
        actual_1 = new javax.swing.JTextField();
        jLabel21 = new javax.swing.JLabel();
        slow_1 = new javax.swing.JTextField();
        slow_2 = new javax.swing.JTextField();
        slow_3 = new javax.swing.JTextField();
        jLabel20 = new javax.swing.JLabel();
        jLabel22 = new javax.swing.JLabel();
        jLabel23 = new javax.swing.JLabel();
        jLabel24 = new javax.swing.JLabel();
        jLabel25 = new javax.swing.JLabel();
        time = new javax.swing.JTextField();
        jLabel27 = new javax.swing.JLabel();
        jLabel28 = new javax.swing.JLabel();
        jLabel29 = new javax.swing.JLabel();
        jLabel30 = new javax.swing.JLabel();
        jLabel31 = new javax.swing.JLabel();
        jLabel32 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        remarks = new javax.swing.JTextArea();
        jLabel33 = new javax.swing.JLabel();
        jLabel34 = new javax.swing.JLabel();
        total = new javax.swing.JTextField();
        jLabel35 = new javax.swing.JLabel();
        // Date picker. Submit refuses to save while it holds no date.
        date = new com.toedter.calendar.JDateChooser();
        jSeparator2 = new javax.swing.JSeparator();
        jSeparator3 = new javax.swing.JSeparator();
        jSeparator4 = new javax.swing.JSeparator();
        jSeparator6 = new javax.swing.JSeparator();
        jSeparator7 = new javax.swing.JSeparator();
        jSeparator8 = new javax.swing.JSeparator();
        praise_1 = new javax.swing.JTextField();
        jSeparator9 = new javax.swing.JSeparator();
        jSeparator10 = new javax.swing.JSeparator();
        transition_1 = new javax.swing.JTextField();
        jSeparator11 = new javax.swing.JSeparator();
        offering_1 = new javax.swing.JTextField();
        jSeparator12 = new javax.swing.JSeparator();
        word_1 = new javax.swing.JTextField();
        actual_2 = new javax.swing.JTextField();
        jSeparator13 = new javax.swing.JSeparator();
        jSeparator14 = new javax.swing.JSeparator();
        praise_2 = new javax.swing.JTextField();
        transition_2 = new javax.swing.JTextField();
        jSeparator15 = new javax.swing.JSeparator();
        offering_2 = new javax.swing.JTextField();
        jSeparator16 = new javax.swing.JSeparator();
        word_2 = new javax.swing.JTextField();
        jSeparator17 = new javax.swing.JSeparator();
        actual_3 = new javax.swing.JTextField();
        word_3 = new javax.swing.JTextField();
        praise_3 = new javax.swing.JTextField();
        transition_3 = new javax.swing.JTextField();
        jSeparator18 = new javax.swing.JSeparator();
        offering_3 = new javax.swing.JTextField();
        jSeparator19 = new javax.swing.JSeparator();
        jSeparator20 = new javax.swing.JSeparator();
        jSeparator21 = new javax.swing.JSeparator();
        jSeparator22 = new javax.swing.JSeparator();
        fast_1 = new javax.swing.JTextField();
        jSeparator23 = new javax.swing.JSeparator();
        jSeparator24 = new javax.swing.JSeparator();
        fast_2 = new javax.swing.JTextField();
        fast_3 = new javax.swing.JTextField();
        jSeparator25 = new javax.swing.JSeparator();
        jSeparator26 = new javax.swing.JSeparator();
        adult_congregation = new javax.swing.JTextField();
        age_0_3 = new javax.swing.JTextField();
        jSeparator27 = new javax.swing.JSeparator();
        age_4_6 = new javax.swing.JTextField();
        jSeparator28 = new javax.swing.JSeparator();
        jSeparator29 = new javax.swing.JSeparator();
        age_7_12 = new javax.swing.JTextField();
        teacher = new javax.swing.JTextField();
        jSeparator30 = new javax.swing.JSeparator();
        jSeparator31 = new javax.swing.JSeparator();
        yayas = new javax.swing.JTextField();
        jSeparator32 = new javax.swing.JSeparator();
        minister_call = new javax.swing.JTextField();
        no_envelopes_chair = new javax.swing.JTextField();
        jSeparator33 = new javax.swing.JSeparator();
        full_name = new javax.swing.JTextField();
        jSeparator34 = new javax.swing.JSeparator();
        jSeparator35 = new javax.swing.JSeparator();
        jLabel36 = new javax.swing.JLabel();
        jLabel37 = new javax.swing.JLabel();
        jSeparator36 = new javax.swing.JSeparator();
        jLabel38 = new javax.swing.JLabel();
        jTextField25 = new javax.swing.JTextField();
        jSeparator37 = new javax.swing.JSeparator();
        minister = new javax.swing.JTextField();
        jLabel39 = new javax.swing.JLabel();
        minister_id = new javax.swing.JLabel();
        jSeparator38 = new javax.swing.JSeparator();
        text_M = new javax.swing.JTextField();
        jLabel42 = new javax.swing.JLabel();
        jLabel41 = new javax.swing.JLabel();
        song = new javax.swing.JTextField();
        jSeparator39 = new javax.swing.JSeparator();
        kButton2 = new com.k33ptoo.components.KButton();
        // Pastor names combo, left empty here and filled by PastoreNames. Its selected index
        // indexes ministerIds.
        minister_name = new javax.swing.JComboBox<>();
        jLabel43 = new javax.swing.JLabel();
        jLabel44 = new javax.swing.JLabel();
        jLabel45 = new javax.swing.JLabel();
        jSeparator40 = new javax.swing.JSeparator();
        approx_no_decisions = new javax.swing.JTextField();
        // Event type combo, whose four fixed choices are set further down.
        event = new javax.swing.JComboBox<>();
        jSeparator41 = new javax.swing.JSeparator();
        jLabel40 = new javax.swing.JLabel();

        // Non-opaque, so this panel leaves its own background unpainted and whatever lies behind
        // it shows around the white roundPanel1.
        setOpaque(false);

        roundPanel1.setBackground(new java.awt.Color(255, 255, 255));
        roundPanel1.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        roundPanel1.setRound(10);
        // AbsoluteLayout places each child at the x, y and size given in its AbsoluteConstraints.
        // Nothing inside moves or resizes when the panel changes size.
        roundPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel5.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel5.setForeground(new java.awt.Color(102, 102, 255));
        jLabel5.setText("Word");
        roundPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(710, 110, -1, -1));

        jLabel6.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(102, 102, 255));
        jLabel6.setText("Time");
        roundPanel1.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 10, -1, -1));

        no.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        no.setForeground(new java.awt.Color(102, 102, 255));
        // Placeholder that the constructor overwrites with a drawn number.
        no.setText("0");
        roundPanel1.add(no, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 10, 70, -1));

        jLabel8.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel8.setForeground(new java.awt.Color(102, 102, 255));
        jLabel8.setText("ALTAR CALL MINISTRY");
        roundPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 570, -1, -1));

        jLabel9.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel9.setForeground(new java.awt.Color(102, 102, 255));
        jLabel9.setText("Events");
        roundPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 70, -1, 20));

        jLabel10.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(102, 102, 255));
        jLabel10.setText("Slow");
        roundPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 300, -1, -1));

        jLabel11.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel11.setForeground(new java.awt.Color(102, 102, 255));
        jLabel11.setText("Actual");
        roundPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 110, 60, -1));

        jLabel12.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel12.setForeground(new java.awt.Color(102, 102, 255));
        jLabel12.setText("Praise & Worship");
        roundPanel1.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 110, -1, -1));

        jLabel13.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(102, 102, 255));
        jLabel13.setText("Transition");
        roundPanel1.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 110, -1, -1));

        jLabel14.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel14.setForeground(new java.awt.Color(102, 102, 255));
        jLabel14.setText("Offering");
        roundPanel1.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 110, -1, -1));

        jLabel15.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel15.setForeground(new java.awt.Color(102, 102, 255));
        jLabel15.setText("Time");
        roundPanel1.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 110, -1, -1));

        jLabel16.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel16.setForeground(new java.awt.Color(102, 102, 255));
        jLabel16.setText("Start");
        roundPanel1.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 150, -1, -1));

        jLabel17.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel17.setForeground(new java.awt.Color(102, 102, 255));
        jLabel17.setText("End");
        roundPanel1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 180, -1, -1));

        emcee.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // An empty border removes the usual text-field box. The JSeparator placed just under each
        // field, here jSeparator4 at y 60, draws an underline instead, so moving a field means
        // moving its separator too.
        emcee.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(emcee, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 30, 170, 30));
        roundPanel1.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 210, -1, -1));

        jLabel18.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel18.setForeground(new java.awt.Color(102, 102, 255));
        jLabel18.setText("Date");
        roundPanel1.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, -1, -1));

        jLabel19.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel19.setForeground(new java.awt.Color(102, 102, 255));
        jLabel19.setText("Length");
        roundPanel1.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 200, -1, -1));

        actual_1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Defaults to 0. The time fields are plain text and are stored as typed, with no parsing
        // into numbers or times anywhere in this panel.
        actual_1.setText("0");
        actual_1.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // The Actual column has three rows at y 140, 170 and 200, beside the Start, End and Length
        // labels at y 150, 180 and 200. actual_1, actual_2 and actual_3 therefore hold start, end
        // and length, and Submit stores them in actual_start, actual_end and actual_length.
        roundPanel1.add(actual_1, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 140, 90, 20));

        jLabel21.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel21.setForeground(new java.awt.Color(102, 102, 255));
        jLabel21.setText("Adult Congregation");
        roundPanel1.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 450, -1, -1));

        slow_1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Song slots default to N/A, so an untouched slot is stored as that text rather than as an
        // empty string.
        slow_1.setText("N/A");
        slow_1.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // Slow songs sit on the row at y 290 and fast songs on the row at y 250, three slots each
        // from left to right. Their x positions of 80, 310 and 540 match slots 1, 2 and 3 in the
        // insert.
        roundPanel1.add(slow_1, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 290, 220, 30));

        slow_2.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        slow_2.setText("N/A");
        slow_2.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(slow_2, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 290, 220, 30));

        slow_3.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        slow_3.setText("N/A");
        slow_3.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(slow_3, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 290, 220, 30));

        jLabel20.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel20.setForeground(new java.awt.Color(102, 102, 255));
        jLabel20.setText("PRAISE & WORSHIP SONG LINE UP");
        roundPanel1.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 230, -1, -1));

        jLabel22.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel22.setForeground(new java.awt.Color(102, 102, 255));
        jLabel22.setText("Fast");
        roundPanel1.add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 260, -1, -1));

        jLabel23.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel23.setForeground(new java.awt.Color(102, 102, 255));
        jLabel23.setText("age 0-3");
        roundPanel1.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 490, -1, -1));

        jLabel24.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel24.setForeground(new java.awt.Color(102, 102, 255));
        jLabel24.setText("Kids Ministry :");
        roundPanel1.add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 490, -1, -1));

        jLabel25.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel25.setForeground(new java.awt.Color(102, 102, 255));
        jLabel25.setText("+ age 4-6");
        roundPanel1.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 490, -1, -1));

        time.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        time.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(time, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 30, 200, 30));

        jLabel27.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel27.setForeground(new java.awt.Color(102, 102, 255));
        jLabel27.setText("Teachers ");
        roundPanel1.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(110, 530, -1, -1));

        jLabel28.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(102, 102, 255));
        jLabel28.setText("+ Yayas");
        roundPanel1.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 530, -1, -1));

        jLabel29.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel29.setForeground(new java.awt.Color(102, 102, 255));
        jLabel29.setText("Total Attendance");
        roundPanel1.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 520, -1, -1));

        jLabel30.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel30.setForeground(new java.awt.Color(102, 102, 255));
        jLabel30.setText("ATTENDANCE");
        roundPanel1.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 410, -1, -1));

        jLabel31.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel31.setForeground(new java.awt.Color(102, 102, 255));
        jLabel31.setText("Remarks / Important Noted / Announcements ");
        roundPanel1.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 640, -1, -1));

        jLabel32.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel32.setForeground(new java.awt.Color(102, 102, 255));
        jLabel32.setText("No. of Envelopes on the chairs:");
        roundPanel1.add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 630, -1, -1));

        remarks.setColumns(20);
        remarks.setRows(5);
        jScrollPane1.setViewportView(remarks);

        roundPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 660, 410, 80));

        jLabel33.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel33.setForeground(new java.awt.Color(102, 102, 255));
        jLabel33.setText("Minister/Preacher");
        roundPanel1.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(50, 610, -1, -1));

        jLabel34.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel34.setForeground(new java.awt.Color(102, 102, 255));
        jLabel34.setText("Approx No. of Decisions");
        roundPanel1.add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 610, -1, -1));

        total.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // Typed by the user. Nothing in this panel adds the adult, kids, teacher and yayas counts
        // into it, so it is stored exactly as entered.
        total.setText("0");
        total.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(total, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 540, 140, 30));

        jLabel35.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel35.setForeground(new java.awt.Color(102, 102, 255));
        jLabel35.setText("Full name");
        roundPanel1.add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 690, -1, -1));

        // Sets only how the chooser displays its date. Submit reads the chooser's Date object, not
        // this text.
        date.setDateFormatString("yyyy-MM-dd");
        roundPanel1.add(date, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 180, 30));
        roundPanel1.add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 320, 220, 10));
        roundPanel1.add(jSeparator3, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 160, 90, 10));
        roundPanel1.add(jSeparator4, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 60, 170, 10));
        roundPanel1.add(jSeparator6, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 320, 220, 10));
        roundPanel1.add(jSeparator7, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 320, 220, 10));
        roundPanel1.add(jSeparator8, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 60, 200, 10));

        praise_1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        praise_1.setText("0");
        praise_1.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // Second column of the time grid. praise_1, praise_2 and praise_3 sit at y 140, 170 and
        // 200 and map to praise_and_worship_start, _end and _length.
        roundPanel1.add(praise_1, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 140, 90, 20));
        roundPanel1.add(jSeparator9, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 160, 90, 10));
        roundPanel1.add(jSeparator10, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 160, 90, 10));

        transition_1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        transition_1.setText("0");
        transition_1.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // Third column. Transition, offering and word follow the same three-row start, end and
        // length pattern at x 460, 580 and 690.
        roundPanel1.add(transition_1, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 140, 90, 20));
        roundPanel1.add(jSeparator11, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 160, 90, 10));

        offering_1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        offering_1.setText("0");
        offering_1.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // Offering row one. Submit binds the offering values to offering_start, offering_end and
        // offering_len in that order.
        roundPanel1.add(offering_1, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 140, 90, 20));
        roundPanel1.add(jSeparator12, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 160, 90, 10));

        word_1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        word_1.setText("0");
        word_1.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // Word row one, under the Word label at x 710.
        roundPanel1.add(word_1, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 140, 90, 20));

        actual_2.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        actual_2.setText("0");
        actual_2.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(actual_2, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 170, 90, 20));
        roundPanel1.add(jSeparator13, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 190, 90, 10));
        roundPanel1.add(jSeparator14, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 190, 90, 10));

        praise_2.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        praise_2.setText("0");
        praise_2.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(praise_2, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 170, 90, 20));

        transition_2.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        transition_2.setText("0");
        transition_2.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(transition_2, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 170, 90, 20));
        roundPanel1.add(jSeparator15, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 190, 90, 10));

        offering_2.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        offering_2.setText("0");
        offering_2.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(offering_2, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 170, 90, 20));
        roundPanel1.add(jSeparator16, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 190, 90, 10));

        word_2.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        word_2.setText("0");
        word_2.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(word_2, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 170, 90, 20));
        roundPanel1.add(jSeparator17, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 190, 90, 10));

        actual_3.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        actual_3.setText("0");
        actual_3.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(actual_3, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 200, 90, 20));

        word_3.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        word_3.setText("0");
        word_3.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(word_3, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 200, 90, 20));

        praise_3.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        praise_3.setText("0");
        praise_3.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(praise_3, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 200, 90, 20));

        transition_3.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        transition_3.setText("0");
        transition_3.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(transition_3, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 200, 90, 20));
        roundPanel1.add(jSeparator18, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 220, 90, 10));

        offering_3.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        offering_3.setText("0");
        offering_3.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(offering_3, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 200, 90, 20));
        roundPanel1.add(jSeparator19, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 220, 90, 10));
        roundPanel1.add(jSeparator20, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 220, 90, 10));
        roundPanel1.add(jSeparator21, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 220, 90, 10));
        roundPanel1.add(jSeparator22, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 220, 90, 10));

        fast_1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        fast_1.setText("N/A");
        fast_1.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // Top row of the song line-up, below the PRAISE & WORSHIP SONG LINE UP heading at y 230.
        roundPanel1.add(fast_1, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 250, 220, 30));
        roundPanel1.add(jSeparator23, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 280, 220, 10));
        roundPanel1.add(jSeparator24, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 280, 220, 10));

        fast_2.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        fast_2.setText("N/A");
        fast_2.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(fast_2, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 250, 220, 30));

        fast_3.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        fast_3.setText("N/A");
        fast_3.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(fast_3, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 250, 220, 30));
        roundPanel1.add(jSeparator25, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 280, 220, 10));
        roundPanel1.add(jSeparator26, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 470, 170, 10));

        adult_congregation.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        adult_congregation.setText("0");
        adult_congregation.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // The adult count, stored as text in Adult_congregation. The counts default to 0, so an
        // untouched count saves 0.
        roundPanel1.add(adult_congregation, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 440, 170, 30));

        age_0_3.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        age_0_3.setText("0");
        age_0_3.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // The kids counts run left to right, from age_0_3 to age_4_6 to age_7_12, matching the
        // kids_0_3, 4_6 and 7_12 columns.
        roundPanel1.add(age_0_3, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 480, 140, 30));
        roundPanel1.add(jSeparator27, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 520, 140, 10));

        age_4_6.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        age_4_6.setText("0");
        age_4_6.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(age_4_6, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 480, 140, 30));
        roundPanel1.add(jSeparator28, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 510, 140, 10));
        roundPanel1.add(jSeparator29, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 510, 130, 10));

        age_7_12.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        age_7_12.setText("0");
        age_7_12.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(age_7_12, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 480, 130, 30));

        teacher.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        teacher.setText("0");
        teacher.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // The teachers count sits under age_0_3 at x 190, and the yayas count sits under age_4_6.
        roundPanel1.add(teacher, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 520, 140, 30));
        roundPanel1.add(jSeparator30, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 550, 140, 10));
        roundPanel1.add(jSeparator31, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 570, 140, 10));

        yayas.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        yayas.setText("0");
        yayas.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(yayas, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 520, 140, 30));
        roundPanel1.add(jSeparator32, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 620, 230, 10));

        minister_call.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        minister_call.setText("N/A");
        minister_call.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // Sits beside the Minister/Preacher label under ALTAR CALL MINISTRY. Submit stores it in
        // minister_preacher, not in minister.
        roundPanel1.add(minister_call, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 590, 230, 30));

        no_envelopes_chair.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        no_envelopes_chair.setText("0");
        no_envelopes_chair.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // Envelope count, stored in No_of_invelop_chair.
        roundPanel1.add(no_envelopes_chair, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 650, 230, 30));
        roundPanel1.add(jSeparator33, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 670, 230, 10));

        full_name.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        full_name.setText("N/A");
        full_name.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // Sits under the Full name label at y 690. Submit stores it in fullname.
        roundPanel1.add(full_name, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 710, 230, 30));
        roundPanel1.add(jSeparator34, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 680, 230, 10));
        roundPanel1.add(jSeparator35, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 550, 140, 10));

        jLabel36.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel36.setForeground(new java.awt.Color(102, 102, 255));
        jLabel36.setText("Emcee");
        roundPanel1.add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 10, -1, -1));

        jLabel37.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel37.setForeground(new java.awt.Color(102, 102, 255));
        jLabel37.setText("Record #");
        roundPanel1.add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 10, -1, -1));
        roundPanel1.add(jSeparator36, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 320, 220, 10));

        jLabel38.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel38.setForeground(new java.awt.Color(102, 102, 255));
        jLabel38.setText("Slow");
        roundPanel1.add(jLabel38, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 300, -1, -1));

        jTextField25.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(jTextField25, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 290, 220, 30));
        roundPanel1.add(jSeparator37, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 380, 220, 10));

        minister.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        minister.setText("N/A");
        minister.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // Sits under TITHES & OFFERINGS beside the Minister label. It is free text stored in the
        // minister column, separate from the pastor picked in minister_name.
        roundPanel1.add(minister, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 350, 220, 30));

        jLabel39.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel39.setForeground(new java.awt.Color(102, 102, 255));
        jLabel39.setText("Minister");
        roundPanel1.add(jLabel39, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 360, -1, -1));

        minister_id.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        minister_id.setForeground(new java.awt.Color(102, 102, 255));
        // Initial id, shown until the combo's listener replaces it. With no pastors loaded, Submit
        // stores this 00000.
        minister_id.setText("00000");
        roundPanel1.add(minister_id, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 410, -1, -1));
        roundPanel1.add(jSeparator38, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 380, 220, 10));

        text_M.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        text_M.setText("N/A");
        text_M.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // Sits beside the Text label and is stored in the text column.
        roundPanel1.add(text_M, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 350, 220, 30));

        jLabel42.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel42.setForeground(new java.awt.Color(102, 102, 255));
        jLabel42.setText("TITHES & OFFERINGS");
        roundPanel1.add(jLabel42, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 330, -1, -1));

        jLabel41.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel41.setForeground(new java.awt.Color(102, 102, 255));
        jLabel41.setText("Special Number* (song/video if any)");
        roundPanel1.add(jLabel41, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 400, -1, -1));

        song.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        song.setText("N/A");
        song.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // Labelled Special Number. Submit reads it into Song.
        roundPanel1.add(song, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 390, 220, 30));
        roundPanel1.add(jSeparator39, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 420, 220, 10));

        kButton2.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        kButton2.setText("Submit");
        kButton2.setToolTipText("Save the inputs");
        kButton2.setkBackGroundColor(new java.awt.Color(51, 51, 255));
        kButton2.setkEndColor(new java.awt.Color(51, 51, 255));
        kButton2.setkHoverEndColor(new java.awt.Color(102, 102, 255));
        kButton2.setkHoverForeGround(new java.awt.Color(255, 255, 255));
        kButton2.setkHoverStartColor(new java.awt.Color(102, 102, 255));
        kButton2.setkPressedColor(new java.awt.Color(51, 51, 255));
        kButton2.setkSelectedColor(new java.awt.Color(51, 51, 255));
        kButton2.setkStartColor(new java.awt.Color(51, 51, 255));
        kButton2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                kButton2MouseEntered(evt);
            }
        });
        // Clicking Submit runs kButton2ActionPerformed on the event dispatch thread. The insert
        // and the id check finish before the next event is handled.
        kButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                kButton2ActionPerformed(evt);
            }
        });
        roundPanel1.add(kButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 690, 129, -1));
        // Placed without a model, so it starts empty until PastoreNames appends items.
        roundPanel1.add(minister_name, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 350, 170, 30));

        jLabel43.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel43.setForeground(new java.awt.Color(102, 102, 255));
        jLabel43.setText("Text");
        roundPanel1.add(jLabel43, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 360, -1, -1));

        jLabel44.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel44.setForeground(new java.awt.Color(102, 102, 255));
        jLabel44.setText("Minister name");
        roundPanel1.add(jLabel44, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 330, -1, -1));

        jLabel45.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel45.setForeground(new java.awt.Color(102, 102, 255));
        jLabel45.setText("Minister ID #");
        roundPanel1.add(jLabel45, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 390, -1, -1));
        roundPanel1.add(jSeparator40, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 620, 230, 10));

        approx_no_decisions.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        approx_no_decisions.setText("N/A");
        approx_no_decisions.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(approx_no_decisions, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 590, 230, 30));

        // Builds the model from a four-item array, which starts with Regular Weekend selected.
        // getSelectedItem therefore has a value from the start, and the user can only switch among
        // these four strings.
        event.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Regular Weekend", "Mission Sunday", "Communion", "Convergence" }));
        roundPanel1.add(event, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 70, -1, -1));
        roundPanel1.add(jSeparator41, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 740, 230, 10));

        jLabel40.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel40.setForeground(new java.awt.Color(102, 102, 255));
        jLabel40.setText(" +age 7-12");
        roundPanel1.add(jLabel40, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 490, -1, -1));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, roundPanel1 keeps its preferred 883 pixel width, and a flexible gap on the
        // right absorbs any extra width.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(roundPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, 883, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        // Vertically, roundPanel1 stretches to fill the height between the top and bottom
        // container gaps.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(roundPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Reads the number first and then stops if no date is set. All other fields are copied as
     * strings with no checks, so empty or non-numeric text is passed on unchanged, and any
     * rejection comes back from the database as an SQLException shown in a toast.
     */
    private void kButton2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton2ActionPerformed
       // This is the id for the row about to be saved. The label changes only after a successful
       // insert.
       String No = no.getText();
        // A date must be picked before Submit. With none chosen, getDate() returns null and
        // nothing is saved.
        if (date.getDate() == null) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Please Select a date.");
            return;
        }
        // Wraps the chooser's java.util.Date, by its milliseconds since the epoch, in a
        // java.sql.Date so that setDate can bind it to parameter 2, the date column.
        java.sql.Date Date = new java.sql.Date(date.getDate().getTime());//with converter
        String Time = time.getText();
        String Emcee = emcee.getText();
        // With the model set in initComponents a selection exists, so toString has a value to call
        // on.
        String Event = event.getSelectedItem().toString();

        // Each of actual, praise, transition, offering and word comes in rows 1, 2 and 3, which
        // are start, end and length in the grid.
        String Actual1 = actual_1.getText();
        String Actual2 = actual_2.getText();
        String Actual3 = actual_3.getText();
        String Praise1 = praise_1.getText();
        String Praise2 = praise_2.getText();
        String Praise3 = praise_3.getText();
        String Transition1 = transition_1.getText();
        String Transition2 = transition_2.getText();
        String Transition3 = transition_3.getText();
        String Offering1 = offering_1.getText();
        String Offering2 = offering_2.getText();
        String Offering3 = offering_3.getText();
        String Word1 = word_1.getText();
        String Word2 = word_2.getText();
        String Word3 = word_3.getText();
        
        // Fast slots 1 to 3, then slow slots 1 to 3, left to right on their rows.
        String Fast1 = fast_1.getText();
         String Fast2 = fast_2.getText();
          String Fast3 = fast_3.getText();
        String Slow1 = slow_1.getText();
         String Slow2 = slow_2.getText();
          String Slow3 = slow_3.getText();
          // The free-text minister field, not the combo.
          String Minister = minister.getText();
          String Text = text_M.getText();
          String Song = song.getText();
          // With an empty list (no pastors loaded), getSelectedItem() is null and an empty name is
          // saved, with minister_id's "00000".
          String Minister_name = java.util.Objects.toString(minister_name.getSelectedItem(), "");//comboBox
          // The id of the minister chosen above, which the combo's listener puts in the label.
          String Minister_id = minister_id.getText();
          // Read from the field under Minister/Preacher and bound to minister_preacher at index
          // 40.
          String Minister_call = minister_call.getText();
          String Adult_congregation = adult_congregation.getText();
          String Age_0_3 = age_0_3.getText();
          String Age_4_6 = age_4_6.getText();
          String Age_7_12 = age_7_12.getText();
          String Teacher = teacher.getText();
          String Yayas = yayas.getText();
          // Taken as typed, since no sum is computed.
          String Total = total.getText();
          String Approx_no_decisions = approx_no_decisions.getText();
          // The whole multi-line text, line breaks included, goes into remarks.
          String Remarks = remarks.getText();
          String No_envelopes_chair = no_envelopes_chair.getText();
          String Full_name = full_name.getText();

        // Try-with-resources closes the connection after the insert and the new-id check, and also
        // when either of them throws.
        try (Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "DB_PASSWORD")) { //database connect
            // 44 columns and 44 placeholders. The n-th setString below fills the n-th column in
            // this list, so adding or moving a column means renumbering every later index.
            String sql = "INSERT INTO `weekend_worship`(`id`, `date`, `time`, `emcee`, `event`, `actual_start`, `actual_end`, `actual_length`, `praise_and_worship_start`, `praise_and_worship_end`, `praise_and_worship_length`, `transition_start`, `transition_end`, `transition_length`, `offering_start`, `offering_end`, `offering_len`, `word_start`, `word_end`, `word_length`, `fast_1`, `fast_2`, `fast_3`, `slow_1`, `slow_2`, `slow_3`, `minister`, `text`, `special_number`, `minister_name`, `song`, `minister_id`, `Adult_congregation`, `teacher`, `kids_0_3`, `4_6`, `7_12`, `yayas`, `total_attendance`, `minister_preacher`, `No_of_invelop_chair`, `approx_no_decisions`, `remarks`, `fullname`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            // The placeholders bind each value as data, so quotes or other SQL characters in the
            // field text are stored literally rather than altering the statement.
            PreparedStatement pstmt = con.prepareStatement(sql);
            // Index 1 is the id column, filled from the record number in the no label.
            pstmt.setString(1, No);
            pstmt.setDate(2, Date);
            pstmt.setString(3, Time);
            pstmt.setString(4, Emcee);

            pstmt.setString(5, Event);
            // Indices 6 to 20 cover five groups of three, each as start, end and length: actual is
            // 6 to 8, praise and worship 9 to 11, transition 12 to 14, offering 15 to 17 and word
            // 18 to 20.
            pstmt.setString(6, Actual1);
            pstmt.setString(7, Actual2);
            pstmt.setString(8, Actual3);
            pstmt.setString(9, Praise1);
            pstmt.setString(10, Praise2);
            pstmt.setString(11, Praise3);
            pstmt.setString(12, Transition1);
            pstmt.setString(13, Transition2);
            pstmt.setString(14, Transition3);
            pstmt.setString(15, Offering1);
            pstmt.setString(16, Offering2);
            pstmt.setString(17, Offering3);
            pstmt.setString(18, Word1);
            pstmt.setString(19, Word2);
            pstmt.setString(20, Word3);
            // Indices 21 to 26 are the three fast slots and then the three slow slots.
            pstmt.setString(21, Fast1);
            pstmt.setString(22, Fast2);
            pstmt.setString(23, Fast3);
            pstmt.setString(24, Slow1);
            pstmt.setString(25, Slow2);
            pstmt.setString(26, Slow3);
            // Index 27 is the free-text minister field and 28 is the text field.
            pstmt.setString(27, Minister);
            pstmt.setString(28, Text);
            pstmt.setString(29, Song);
            // Index 30 is the selected pastor name and 32 is its id from minister_id, so the row
            // records both the name and id of the chosen pastor.
            pstmt.setString(30, Minister_name);
            pstmt.setString(31, Song);
            pstmt.setString(32, Minister_id);
            // Indices 33 to 39 follow the column order in the statement: adult count, then teacher
            // at 34 ahead of the age groups at 35 to 37, then yayas and total.
            pstmt.setString(33, Adult_congregation);
            pstmt.setString(34, Teacher);
            pstmt.setString(35, Age_0_3);
            pstmt.setString(36, Age_4_6);
            pstmt.setString(37, Age_7_12);
            pstmt.setString(38, Yayas);
            pstmt.setString(39, Total);
            // Index 40 binds the Minister/Preacher field to minister_preacher, and 41 binds the
            // envelope count.
            pstmt.setString(40, Minister_call);
            pstmt.setString(41, No_envelopes_chair);

            // Indices 42 to 44 close the list with decisions, remarks and full name.
            pstmt.setString(42, Approx_no_decisions);
            pstmt.setString(43, Remarks);
            pstmt.setString(44, Full_name);

            // Runs the insert. If it throws, the catch shows the error and the record number and
            // all fields keep their values, so pressing Submit again retries with the same id.
            pstmt.executeUpdate();
            // A new number is drawn only after a successful insert, so the number just saved is
            // not left in the label. The form's other fields keep their text for the next record.
            Random rn = new Random();
            int answer = 0;
            // Uses the same 200 overwriting draws as the constructor, and only the last draw
            // remains, somewhere from 11111 to 61110.
            for (int i = 0; i < 200; i++) {
                answer = rn.nextInt(50000) + 11111;
                no.setText(String.valueOf(answer));
            }
            // Draw again while the ID is already stored.
            while (RecordKeys.stored(con, "weekend_worship", "id", no.getText())) {
                // Each redraw is rechecked on the same open connection. The id just inserted now
                // counts as stored, so drawing it again leads to another draw.
                no.setText("" + (rn.nextInt(50000) + 11111));
            }
            // Shown only after both the insert and the check of the new number finish. An
            // SQLException from that check goes to the catch instead, so an error toast appears
            // even though the row was already inserted.
            Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "Successfully Saved");
        } catch (SQLException e) {
            // The toast shows the exception's class name and message. The handler returns
            // normally, so the panel stays open and editable.
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
        }
    }//GEN-LAST:event_kButton2ActionPerformed

    private void kButton2MouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_kButton2MouseEntered
    }//GEN-LAST:event_kButton2MouseEntered


    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JTextField actual_1;
    /**
     * Every widget field is public, so code outside this panel can read or change any of them,
     * including the text that Submit will store.
     */
    public javax.swing.JTextField actual_2;
    public javax.swing.JTextField actual_3;
    public javax.swing.JTextField adult_congregation;
    public javax.swing.JTextField age_0_3;
    public javax.swing.JTextField age_4_6;
    public javax.swing.JTextField age_7_12;
    public javax.swing.JTextField approx_no_decisions;
    /**
     * Submit reads this chooser's Date object for the row's date and stops while it is null.
     */
    public com.toedter.calendar.JDateChooser date;
    public javax.swing.JTextField emcee;
    /**
     * Event choice, stored as the selected string in the event column.
     */
    public javax.swing.JComboBox<String> event;
    public javax.swing.JTextField fast_1;
    public javax.swing.JTextField fast_2;
    public javax.swing.JTextField fast_3;
    public javax.swing.JTextField full_name;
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
    public javax.swing.JLabel jLabel21;
    public javax.swing.JLabel jLabel22;
    public javax.swing.JLabel jLabel23;
    public javax.swing.JLabel jLabel24;
    public javax.swing.JLabel jLabel25;
    public javax.swing.JLabel jLabel27;
    public javax.swing.JLabel jLabel28;
    public javax.swing.JLabel jLabel29;
    public javax.swing.JLabel jLabel30;
    public javax.swing.JLabel jLabel31;
    public javax.swing.JLabel jLabel32;
    public javax.swing.JLabel jLabel33;
    public javax.swing.JLabel jLabel34;
    public javax.swing.JLabel jLabel35;
    public javax.swing.JLabel jLabel36;
    public javax.swing.JLabel jLabel37;
    public javax.swing.JLabel jLabel38;
    public javax.swing.JLabel jLabel39;
    public javax.swing.JLabel jLabel40;
    public javax.swing.JLabel jLabel41;
    public javax.swing.JLabel jLabel42;
    public javax.swing.JLabel jLabel43;
    public javax.swing.JLabel jLabel44;
    public javax.swing.JLabel jLabel45;
    public javax.swing.JLabel jLabel5;
    public javax.swing.JLabel jLabel6;
    public javax.swing.JLabel jLabel8;
    public javax.swing.JLabel jLabel9;
    public javax.swing.JScrollPane jScrollPane1;
    public javax.swing.JSeparator jSeparator1;
    public javax.swing.JSeparator jSeparator10;
    public javax.swing.JSeparator jSeparator11;
    public javax.swing.JSeparator jSeparator12;
    public javax.swing.JSeparator jSeparator13;
    public javax.swing.JSeparator jSeparator14;
    public javax.swing.JSeparator jSeparator15;
    public javax.swing.JSeparator jSeparator16;
    public javax.swing.JSeparator jSeparator17;
    public javax.swing.JSeparator jSeparator18;
    public javax.swing.JSeparator jSeparator19;
    public javax.swing.JSeparator jSeparator2;
    public javax.swing.JSeparator jSeparator20;
    public javax.swing.JSeparator jSeparator21;
    public javax.swing.JSeparator jSeparator22;
    public javax.swing.JSeparator jSeparator23;
    public javax.swing.JSeparator jSeparator24;
    public javax.swing.JSeparator jSeparator25;
    public javax.swing.JSeparator jSeparator26;
    public javax.swing.JSeparator jSeparator27;
    public javax.swing.JSeparator jSeparator28;
    public javax.swing.JSeparator jSeparator29;
    public javax.swing.JSeparator jSeparator3;
    public javax.swing.JSeparator jSeparator30;
    public javax.swing.JSeparator jSeparator31;
    public javax.swing.JSeparator jSeparator32;
    public javax.swing.JSeparator jSeparator33;
    public javax.swing.JSeparator jSeparator34;
    public javax.swing.JSeparator jSeparator35;
    public javax.swing.JSeparator jSeparator36;
    public javax.swing.JSeparator jSeparator37;
    public javax.swing.JSeparator jSeparator38;
    public javax.swing.JSeparator jSeparator39;
    public javax.swing.JSeparator jSeparator4;
    public javax.swing.JSeparator jSeparator40;
    public javax.swing.JSeparator jSeparator41;
    public javax.swing.JSeparator jSeparator6;
    public javax.swing.JSeparator jSeparator7;
    public javax.swing.JSeparator jSeparator8;
    public javax.swing.JSeparator jSeparator9;
    public javax.swing.JTextField jTextField25;
    public com.k33ptoo.components.KButton kButton2;
    public javax.swing.JTextField minister;
    public javax.swing.JTextField minister_call;
    /**
     * Holds the id of the pastor chosen in minister_name, as set by the constructor's listener, or
     * 00000 before any pastor is loaded.
     */
    public javax.swing.JLabel minister_id;
    /**
     * Items are appended by PastoreNames in the same order as ministerIds, and the listener uses
     * the selected index to look up the id.
     */
    public javax.swing.JComboBox<String> minister_name;
    /**
     * Shows the record number. Submit stores its text as the id, and it is redrawn after each
     * successful insert.
     */
    public javax.swing.JLabel no;
    public javax.swing.JTextField no_envelopes_chair;
    public javax.swing.JTextField offering_1;
    public javax.swing.JTextField offering_2;
    public javax.swing.JTextField offering_3;
    public javax.swing.JTextField praise_1;
    public javax.swing.JTextField praise_2;
    public javax.swing.JTextField praise_3;
    public javax.swing.JTextArea remarks;
    /**
     * The only child of this panel, holding every other widget at an absolute position.
     */
    public melledex.swing.RoundPanel roundPanel1;
    public javax.swing.JTextField slow_1;
    public javax.swing.JTextField slow_2;
    public javax.swing.JTextField slow_3;
    public javax.swing.JTextField song;
    public javax.swing.JTextField teacher;
    public javax.swing.JTextField text_M;
    public javax.swing.JTextField time;
    /**
     * The total attendance exactly as typed.
     */
    public javax.swing.JTextField total;
    public javax.swing.JTextField transition_1;
    public javax.swing.JTextField transition_2;
    public javax.swing.JTextField transition_3;
    public javax.swing.JTextField word_1;
    public javax.swing.JTextField word_2;
    public javax.swing.JTextField word_3;
    public javax.swing.JTextField yayas;
    // End of variables declaration//GEN-END:variables
}
