/*
 * Builds a Swing form for one youth service record and saves it as a new row of the youth_service
 * table over JDBC. The constructor lays out the widgets and draws a five-digit record number that
 * RecordKeys.stored reports as not yet stored. It then fills the minister combo from the pastors
 * table and keeps a parallel list of pastor ids, so a listener can copy the chosen id into the
 * minister_id label. Pressing Submit checks that a date is chosen, reads every field as text,
 * inserts the 38 values in one statement, and draws the next unused record number on the same
 * connection. Each caught database error is shown as a toast in the top right and ends the step in
 * progress.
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
 * A transparent JPanel whose visible content is one RoundPanel of absolutely placed fields. All
 * widget fields are public, and Submit reads each one by its current text at the moment the button
 * is pressed.
 */
public class renrinix_youth extends javax.swing.JPanel {
    
    // The pastors' ids, in the order of their names in minister_name
    private final List<String> ministerIds = new ArrayList<>();

    /**
     * The order of the steps below matters. initComponents creates no, minister_name and
     * minister_id, which every later step touches, so it has to run first.
     */
    public renrinix_youth() {
       initComponents();
       
        // One unseeded Random serves both the first round of draws and the redraws below.
        Random rn = new Random();
            // Each of the 200 passes overwrites the label, so only the last draw is kept. The
            // earlier ones only advance the generator.
            for (int i=0; i<200; ++i) {
                // nextInt(50000) yields 0 to 49999, so the id lies between 11111 and 61110. A draw
                // of 0 gives 11111, and a draw of 38888 gives 49999.
                int answer = rn.nextInt(50000) + 11111;
                no.setText(""+answer);
            }
            // Draw again while the ID is already stored, so no two records share one.
            try (Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "DB_USER", "DB_PASSWORD")) {
                // The check passes the open connection, the table name, the column name and the
                // label's current text to RecordKeys.stored. Each true answer puts a fresh draw
                // from the same range on the label and tests again, so the loop ends on the first
                // candidate reported as not stored.
                while (RecordKeys.stored(con, "youth_service", "id", no.getText())) {
                    no.setText("" + (rn.nextInt(50000) + 11111));
                }
            } catch (SQLException e) {
                // If connecting or checking fails, the label keeps its last draw without a
                // finished check and the exception text is shown. Construction still goes on to
                // load the minister list.
                Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
            }
            
            // The "00" placeholder set in initComponents is already replaced at this point; the
            // combo is filled next, and minister_id follows the minister chosen in it.
            minister_name.addActionListener(e -> minister_id.setText(ministerIds.get(minister_name.getSelectedIndex())));
            // The listener is registered above before this call, so it is already in place when
            // the first name is added and selected, and minister_id shows that pastor's id at
            // once. Calling PastoreNames before addActionListener would leave "00000" beside a
            // selected name until the user picked another entry.
            PastoreNames();
    }

    /**
     * Fills the minister_name combo from the pastors table and ministerIds with their ids. Items
     * are only appended, never cleared, so each call adds the full list again.
     */
    public void PastoreNames(){
     // Both the driver load and every query step feed the one catch below. A failure part way
     // through leaves the names and ids read so far in the combo and the list.
     try{
       // Loads the MySQL driver class by name before connecting. If the class is not on the
       // classpath, the load throws and no query runs.
       Class.forName("com.mysql.jdbc.Driver");
       Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db","DB_USER","DB_PASSWORD");     
        
        // A fixed query with no placeholders, so the prepared statement needs no parameters before
        // executeQuery.
        String sql = "SELECT id,name FROM `pastors`";
            PreparedStatement pstm = con.prepareStatement(sql);
            // Each row of the result gives one id and one name, read as strings by column label in
            // the loop below.
            ResultSet rs = pstm.executeQuery();          
            
            // There is no ORDER BY, so the combo order is whatever the server returns.
            while(rs.next()){
              
            // The id goes first: adding the first name selects it, and the listener shows its id.
            ministerIds.add(rs.getString("id"));
            // Both appends happen in the same pass, so each name's combo index equals the position
            // of its id in ministerIds. The listener in the constructor depends on this pairing,
            // so any filtering or reordering must treat both lists alike.
            minister_name.addItem(rs.getString("name"));

           }
       // Reached only after the loop has read every row without an exception.
       con.close(); 
       
        }  catch (ClassNotFoundException | SQLException e) {
        // The toast text is the exception's toString, which holds its class name and its message.
        Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, ""+e);
        }

   
   }

    /**
     * Creates every widget, places each one on roundPanel1 by absolute x, y, width and height, and
     * sets the starting text. The timing and attendance fields start at "0", most text fields at
     * "N/A", and the two id labels at "00" and "00000". A width or height of -1 in
     * AbsoluteConstraints keeps the component's preferred size on that axis.
     */
    private void initComponents() {

        roundPanel1 = new melledex.swing.RoundPanel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        no = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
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
        slow_1 = new javax.swing.JTextField();
        slow_2 = new javax.swing.JTextField();
        slow_3 = new javax.swing.JTextField();
        jLabel20 = new javax.swing.JLabel();
        jLabel22 = new javax.swing.JLabel();
        time = new javax.swing.JTextField();
        jLabel30 = new javax.swing.JLabel();
        jLabel31 = new javax.swing.JLabel();
        jLabel32 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        remarks = new javax.swing.JTextArea();
        jLabel33 = new javax.swing.JLabel();
        jLabel34 = new javax.swing.JLabel();
        jLabel35 = new javax.swing.JLabel();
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
        onsite = new javax.swing.JTextField();
        jSeparator32 = new javax.swing.JSeparator();
        minister_preacher = new javax.swing.JTextField();
        no_envelopes_chair = new javax.swing.JTextField();
        jSeparator33 = new javax.swing.JSeparator();
        full_name = new javax.swing.JTextField();
        jSeparator34 = new javax.swing.JSeparator();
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
        text = new javax.swing.JTextField();
        jLabel42 = new javax.swing.JLabel();
        jLabel41 = new javax.swing.JLabel();
        song = new javax.swing.JTextField();
        jSeparator39 = new javax.swing.JSeparator();
        kButton2 = new com.k33ptoo.components.KButton();
        minister_name = new javax.swing.JComboBox<>();
        jLabel43 = new javax.swing.JLabel();
        jLabel44 = new javax.swing.JLabel();
        jLabel45 = new javax.swing.JLabel();
        approx_decisions = new javax.swing.JTextField();
        jSeparator40 = new javax.swing.JSeparator();
        jLabel46 = new javax.swing.JLabel();
        online = new javax.swing.JTextField();
        jSeparator27 = new javax.swing.JSeparator();
        jLabel47 = new javax.swing.JLabel();
        jLabel21 = new javax.swing.JLabel();
        event = new javax.swing.JComboBox<>();

        // This panel paints no background of its own, so only roundPanel1's white area shows.
        setOpaque(false);

        roundPanel1.setBackground(new java.awt.Color(255, 255, 255));
        roundPanel1.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        roundPanel1.setRound(10);
        // AbsoluteLayout puts each child at the fixed coordinates passed with it. Children keep
        // those positions and sizes when the panel is resized.
        roundPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Font style 0 is plain and 1 is bold. Only the section headings such as the Time column
        // head and ALTAR CALL MINISTRY use 1.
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
        no.setText("00");
        // no is a label, not a text field, so the user cannot edit the record number. It changes
        // only through the draws in the constructor and after a save.
        roundPanel1.add(no, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 27, 120, 30));

        jLabel8.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel8.setForeground(new java.awt.Color(102, 102, 255));
        jLabel8.setText("ALTAR CALL MINISTRY");
        roundPanel1.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 500, -1, -1));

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
        // The timing grid has Start, End and Length row labels at y 150, 180 and 200. The fields
        // suffixed _1, _2 and _3 sit on those rows under the Actual, Praise & Worship, Transition,
        // Offering and Word heads, and Submit stores them as the start, end and length columns.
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
        emcee.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // emcee gets no starting text, so an untouched emcee is saved as an empty string.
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
        // Every timing field starts at "0". Submit sends the text as typed, so "0" is what gets
        // stored for any cell left alone.
        actual_1.setText("0");
        actual_1.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(actual_1, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 140, 90, 20));

        slow_1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // The song line-up fields start at "N/A", and that text is stored for any slot left
        // unchanged.
        slow_1.setText("N/A");
        slow_1.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // Song slots come in two rows of three: fast songs at y 250 and slow songs at y 290, in
        // columns at x 80, 310 and 540.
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

        time.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        time.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // time has no starting text, like emcee, and is stored as typed.
        roundPanel1.add(time, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 30, 200, 30));

        jLabel30.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel30.setForeground(new java.awt.Color(102, 102, 255));
        jLabel30.setText("ATTENDANCE");
        roundPanel1.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 430, -1, -1));

        jLabel31.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel31.setForeground(new java.awt.Color(102, 102, 255));
        jLabel31.setText("Remarks / Important Noted / Announcements ");
        roundPanel1.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 590, -1, -1));

        jLabel32.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel32.setForeground(new java.awt.Color(102, 102, 255));
        jLabel32.setText("No. of Envelopes on the chairs:");
        roundPanel1.add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 520, -1, -1));

        remarks.setColumns(20);
        remarks.setRows(5);
        // The text area goes into the scroll pane's viewport, and only the pane is added to
        // roundPanel1. Long remarks scroll inside the fixed 360 by 70 box instead of enlarging it.
        jScrollPane1.setViewportView(remarks);

        roundPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 610, 360, 70));

        jLabel33.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel33.setForeground(new java.awt.Color(102, 102, 255));
        jLabel33.setText("Minister/Preacher");
        roundPanel1.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(90, 540, -1, -1));

        jLabel34.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel34.setForeground(new java.awt.Color(102, 102, 255));
        jLabel34.setText("Approx No. of Decisions");
        roundPanel1.add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 460, -1, -1));

        jLabel35.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel35.setForeground(new java.awt.Color(102, 102, 255));
        jLabel35.setText("Full name");
        roundPanel1.add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 580, -1, -1));

        // The chooser shows and parses dates as year-month-day. Submit reads the chosen Date
        // object, not this text.
        date.setDateFormatString("yyyy-MM-dd");
        roundPanel1.add(date, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 180, 30));
        // Each separator sits on the bottom edge of a field, with the field's x and width at y
        // plus height. For example, slow_3 spans y 290 to 320, and jSeparator2 starts at y 320.
        roundPanel1.add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 320, 220, 10));
        roundPanel1.add(jSeparator3, new org.netbeans.lib.awtextra.AbsoluteConstraints(170, 160, 90, 10));
        roundPanel1.add(jSeparator4, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 60, 170, 10));
        roundPanel1.add(jSeparator6, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 320, 220, 10));
        roundPanel1.add(jSeparator7, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 320, 220, 10));
        roundPanel1.add(jSeparator8, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 60, 200, 10));

        praise_1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        praise_1.setText("0");
        praise_1.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(praise_1, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 140, 90, 20));
        roundPanel1.add(jSeparator9, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 160, 90, 10));
        roundPanel1.add(jSeparator10, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 160, 90, 10));

        transition_1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        transition_1.setText("0");
        transition_1.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(transition_1, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 140, 90, 20));
        roundPanel1.add(jSeparator11, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 160, 90, 10));

        offering_1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        offering_1.setText("0");
        offering_1.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(offering_1, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 140, 90, 20));
        roundPanel1.add(jSeparator12, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 160, 90, 10));

        word_1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        word_1.setText("0");
        word_1.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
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
        roundPanel1.add(jSeparator26, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 480, 120, 10));

        onsite.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        onsite.setText("0");
        onsite.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // The onsite and online attendance counts both start at "0" and are stored as text.
        roundPanel1.add(onsite, new org.netbeans.lib.awtextra.AbsoluteConstraints(180, 450, 120, 30));
        roundPanel1.add(jSeparator32, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 550, 180, 10));

        minister_preacher.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        minister_preacher.setText("N/A");
        minister_preacher.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // minister_preacher starts at "N/A" and goes to the minister_preacher column.
        roundPanel1.add(minister_preacher, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 520, 180, 30));

        no_envelopes_chair.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        no_envelopes_chair.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // no_envelopes_chair and full_name start empty, so an untouched one is saved as an empty
        // string.
        roundPanel1.add(no_envelopes_chair, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 540, 270, 30));
        roundPanel1.add(jSeparator33, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 570, 270, 10));

        full_name.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        full_name.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(full_name, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 600, 270, 30));
        roundPanel1.add(jSeparator34, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 630, 270, 10));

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
        // The minister field sits under the TITHES & OFFERINGS heading, and Submit stores its text
        // in the minister_tithes column.
        roundPanel1.add(minister, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 350, 220, 30));

        jLabel39.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel39.setForeground(new java.awt.Color(102, 102, 255));
        jLabel39.setText("Minister");
        roundPanel1.add(jLabel39, new org.netbeans.lib.awtextra.AbsoluteConstraints(80, 360, -1, -1));

        minister_id.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        minister_id.setForeground(new java.awt.Color(102, 102, 255));
        // Shown until a minister is chosen. It stays if the pastors table is empty or the load
        // fails, and Submit then sends "00000" as minister_id.
        minister_id.setText("00000");
        // minister_id is a label, so its value comes only from the combo listener. The user cannot
        // type an id.
        roundPanel1.add(minister_id, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 410, -1, -1));
        roundPanel1.add(jSeparator38, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 380, 220, 10));

        text.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        text.setText("N/A");
        text.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // text and song start at "N/A", and Submit stores them in the text and song columns.
        roundPanel1.add(text, new org.netbeans.lib.awtextra.AbsoluteConstraints(420, 350, 220, 30));

        jLabel42.setFont(new java.awt.Font("SansSerif", 1, 14)); // NOI18N
        jLabel42.setForeground(new java.awt.Color(102, 102, 255));
        jLabel42.setText("TITHES & OFFERINGS");
        roundPanel1.add(jLabel42, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 330, -1, -1));

        jLabel41.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel41.setForeground(new java.awt.Color(102, 102, 255));
        jLabel41.setText("Onsite");
        roundPanel1.add(jLabel41, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 460, -1, -1));

        song.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        song.setText("N/A");
        song.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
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
        // The anonymous listener only forwards the event. All saving happens in
        // kButton2ActionPerformed.
        kButton2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                kButton2ActionPerformed(evt);
            }
        });
        roundPanel1.add(kButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 640, 129, -1));
        // minister_name is added empty. PastoreNames fills it after initComponents returns.
        roundPanel1.add(minister_name, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 350, 160, 30));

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

        approx_decisions.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        approx_decisions.setText("N/A");
        approx_decisions.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // approx_decisions starts at "N/A", not a number, and is stored in the approx_no column as
        // text.
        roundPanel1.add(approx_decisions, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 480, 270, 30));
        roundPanel1.add(jSeparator40, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 510, 270, 10));

        jLabel46.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel46.setForeground(new java.awt.Color(102, 102, 255));
        jLabel46.setText("Special Number* (song/video if any)");
        roundPanel1.add(jLabel46, new org.netbeans.lib.awtextra.AbsoluteConstraints(160, 400, -1, -1));

        online.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        online.setText("0");
        online.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(online, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 450, 120, 30));
        roundPanel1.add(jSeparator27, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 480, 120, 10));

        jLabel47.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel47.setForeground(new java.awt.Color(102, 102, 255));
        jLabel47.setText("Online");
        roundPanel1.add(jLabel47, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 460, -1, -1));

        jLabel21.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel21.setForeground(new java.awt.Color(102, 102, 255));
        jLabel21.setText("Events");
        roundPanel1.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 70, -1, 20));

        // The DefaultComboBoxModel array constructor selects the first entry, "Regular Weekend".
        // While these four items stay, event always has a selection, and Submit's toString on it
        // never meets null.
        event.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Regular Weekend","Mission Sunday","Communion","Convergence" }));
        roundPanel1.add(event, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 70, -1, -1));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        // Horizontally, roundPanel1 fills the width between the default container gaps and can
        // grow up to Short.MAX_VALUE.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(roundPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        // Vertically, roundPanel1 prefers 754 pixels between the container gaps and can stretch
        // beyond that.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(roundPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 754, Short.MAX_VALUE)
                .addContainerGap())
        );
    }

    /**
     * Saves the form as one new youth_service row. It first copies every widget's value into a
     * local, then inserts, draws the next record number and reports success, all within one
     * connection.
     */
    private void kButton2ActionPerformed(java.awt.event.ActionEvent evt) {
        
        // The id bound to the insert is whatever the label shows now. That is the draw from
        // construction, or the redraw after the last successful save.
        String No = no.getText();
        // If the chooser holds no date, getDate() yields null and nothing is saved.
        if (date.getDate() == null) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Please Select a date.");
            return;
        }
        // The chooser's java.util.Date becomes a java.sql.Date with the same millisecond value,
        // the type setDate needs for index 2.
        java.sql.Date Date1 = new java.sql.Date(date.getDate().getTime());
        String Time = time.getText();
        String Emcee = emcee.getText();
        String Event = event.getSelectedItem().toString(); 
       
        // Actual1, Actual2 and Actual3 are the start, end and length entries. The length is taken
        // as typed, and nothing here derives it from start and end.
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
        
        String Fast1 = fast_1.getText();
        String Fast2 = fast_2.getText();
        String Fast3 = fast_3.getText();
        
        String Slow1 = slow_1.getText();
        String Slow2 = slow_2.getText();
        String Slow3 = slow_3.getText();
    
        // Minister is the text field under the tithes heading and is bound to minister_tithes. The
        // combo's name goes to the minister_name column separately.
        String Minister = minister.getText();
        String Text = text.getText();
        // getSelectedItem() returns null when the combo is empty (no pastors or a failed load),
        // and an empty name is saved then.
        String Minister_name = java.util.Objects.toString(minister_name.getSelectedItem(), "");
        String Song = song.getText();//song || video
        // Taken from the label: the id of the name picked above, or "00000" when none loaded.
        String Minister_id = minister_id.getText();
    
        // The attendance counts stay as text, and no field is parsed as a number here. Whatever
        // was typed is what the insert sends.
        String Onsite = onsite.getText();
        String Online = online.getText();
    
        String Approx_decisions = approx_decisions.getText();
    
        // Remarks keeps any line breaks typed into the text area.
        String Remarks = remarks.getText();
    
        String No_envelopes_chair = no_envelopes_chair.getText();
        String Minister_preacher = minister_preacher.getText();
    
        String Full_name = full_name.getText();
     
         
        // ClassNotFoundException from the driver load and SQLException from the connect, insert or
        // redraw all reach the one catch below. In those cases no success toast appears.
        try{
             Class.forName("com.mysql.jdbc.Driver");
             // try-with-resources closes the connection after the redraw, and also when any step
             // inside throws.
             try (Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db","DB_USER","DB_PASSWORD")) {
                 // The statement has 38 columns and 38 placeholders, and the calls below bind them
                 // by position. Adding a column means adding a placeholder and renumbering every
                 // later index.
                 String sql = "INSERT INTO `youth_service`(`id`, `date`, `time`, `emcee`, `event`, `actual_start`, `actual_end`, `actual_length`, `praised_and_worship_start`, `praised_and_worship_end`, `praised_and_worship_length`, `transition_start`, `transition_end`, `transition_length`, `offering_start`, `offering_end`, `offering_length`, `word_start`, `word_end`, `word_length`, `fast_1`, `fast_2`, `fast_3`, `slow_1`, `slow_2`, `slow_3`, `minister_name`, `minister_tithes`, `text`, `minister_id`, `song`, `onsite`, `online`, `approx_no`, `minister_preacher`, `no_of_envelops_on_chairs`, `full_name`, `remarks`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                 PreparedStatement stm = con.prepareStatement(sql);
                 stm.setString(1, No);
                 // Index 2 is the only value bound as a date. Every other value is bound with
                 // setString.
                 stm.setDate(2, Date1);
                 stm.setString(3, Time);
                 stm.setString(4, Emcee);
                 stm.setString(5, Event);
                 stm.setString(6, Actual1);
                 stm.setString(7, Actual2);
                 stm.setString(8, Actual3);
                 stm.setString(9, Praise1);
                 stm.setString(10, Praise2);
                 stm.setString(11, Praise3);
                 stm.setString(12, Transition1);
                 stm.setString(13, Transition2);
                 stm.setString(14, Transition3);
                 stm.setString(15, Offering1);
                 stm.setString(16, Offering2);
                 stm.setString(17, Offering3);
                 stm.setString(18, Word1);
                 stm.setString(19, Word2);
                 stm.setString(20, Word3);
                 stm.setString(21, Fast1);
                 stm.setString(22, Fast2);
                 stm.setString(23, Fast3);
                 stm.setString(24, Slow1);
                 stm.setString(25, Slow2);
                 stm.setString(26, Slow3);
                 stm.setString(27, Minister_name);
                 // The minister text field fills minister_tithes, which is column 28 in the list
                 // above.
                 stm.setString(28, Minister);
                 stm.setString(29, Text);
                 // Column 30 gets the label's text: the chosen pastor's id, or "00000" when none
                 // was loaded.
                 stm.setString(30, Minister_id);
                 stm.setString(31, Song);
                 stm.setString(32, Onsite);
                 stm.setString(33, Online);
                 stm.setString(34, Approx_decisions);
                 stm.setString(35, Minister_preacher);
                 stm.setString(36, No_envelopes_chair);
                 stm.setString(37, Full_name);
                 stm.setString(38, Remarks);
                 // If execute throws, the redraw below is skipped and the label keeps the same id.
                 // Pressing Submit again tries the same number.
                 stm.execute();
                 // A fresh Random, separate from the constructor's, is used for the next record
                 // number.
                 Random rn = new Random();
                // As in the constructor, 200 draws overwrite the label and only the last is kept.
                for (int i=0; i<200; ++i) {
                    int answer = rn.nextInt(50000) + 11111;
                    no.setText(""+answer);
                }
                // Draw again while the ID is already stored.
                while (RecordKeys.stored(con, "youth_service", "id", no.getText())) {
                    // Each redraw is checked on the still-open connection, so the row just
                    // inserted already counts as stored and its id is not offered again.
                    no.setText("" + (rn.nextInt(50000) + 11111));
                }
             }
            // Shown after the connection has closed, and only when the insert and the redraw both
            // finished without an exception. Only the record number changes after a save; every
            // other field keeps what was typed.
            Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "Successfully Saved");
       }  catch (ClassNotFoundException | SQLException e) {
        // Shows the exception's toString. The form keeps all its values for another try.
        Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, ""+e);
    }        

    }


    /**
     * The actual_1 to actual_3 fields hold the service's actual start, end and length.
     */
    public javax.swing.JTextField actual_1;
    public javax.swing.JTextField actual_2;
    public javax.swing.JTextField actual_3;
    public javax.swing.JTextField approx_decisions;
    /**
     * Submit reads the selected Date, and a null value stops the save before any database work.
     */
    public com.toedter.calendar.JDateChooser date;
    public javax.swing.JTextField emcee;
    /**
     * Holds the four event types, and its selected item is stored in the event column.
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
    public javax.swing.JLabel jLabel41;
    public javax.swing.JLabel jLabel42;
    public javax.swing.JLabel jLabel43;
    public javax.swing.JLabel jLabel44;
    public javax.swing.JLabel jLabel45;
    public javax.swing.JLabel jLabel46;
    public javax.swing.JLabel jLabel47;
    public javax.swing.JLabel jLabel5;
    public javax.swing.JLabel jLabel6;
    public javax.swing.JLabel jLabel8;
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
    public javax.swing.JSeparator jSeparator3;
    public javax.swing.JSeparator jSeparator32;
    public javax.swing.JSeparator jSeparator33;
    public javax.swing.JSeparator jSeparator34;
    public javax.swing.JSeparator jSeparator36;
    public javax.swing.JSeparator jSeparator37;
    public javax.swing.JSeparator jSeparator38;
    public javax.swing.JSeparator jSeparator39;
    public javax.swing.JSeparator jSeparator4;
    public javax.swing.JSeparator jSeparator40;
    public javax.swing.JSeparator jSeparator6;
    public javax.swing.JSeparator jSeparator7;
    public javax.swing.JSeparator jSeparator8;
    public javax.swing.JSeparator jSeparator9;
    public javax.swing.JTextField jTextField25;
    /**
     * The Submit button, whose listener calls kButton2ActionPerformed.
     */
    public com.k33ptoo.components.KButton kButton2;
    /**
     * Its text is stored in the minister_tithes column.
     */
    public javax.swing.JTextField minister;
    /**
     * Shows the id of the pastor chosen in minister_name, or "00000" before any choice. Submit
     * stores its text.
     */
    public javax.swing.JLabel minister_id;
    /**
     * Pastor names, index-paired with ministerIds by PastoreNames.
     */
    public javax.swing.JComboBox<String> minister_name;
    public javax.swing.JTextField minister_preacher;
    /**
     * Holds the record number that Submit binds to the id column.
     */
    public javax.swing.JLabel no;
    public javax.swing.JTextField no_envelopes_chair;
    public javax.swing.JTextField offering_1;
    public javax.swing.JTextField offering_2;
    public javax.swing.JTextField offering_3;
    public javax.swing.JTextField online;
    public javax.swing.JTextField onsite;
    public javax.swing.JTextField praise_1;
    public javax.swing.JTextField praise_2;
    public javax.swing.JTextField praise_3;
    /**
     * Free text stored in the remarks column, shown inside jScrollPane1.
     */
    public javax.swing.JTextArea remarks;
    /**
     * The white container that holds every visible widget, placed by absolute coordinates.
     */
    public melledex.swing.RoundPanel roundPanel1;
    public javax.swing.JTextField slow_1;
    public javax.swing.JTextField slow_2;
    public javax.swing.JTextField slow_3;
    public javax.swing.JTextField song;
    public javax.swing.JTextField text;
    public javax.swing.JTextField time;
    public javax.swing.JTextField transition_1;
    public javax.swing.JTextField transition_2;
    public javax.swing.JTextField transition_3;
    public javax.swing.JTextField word_1;
    public javax.swing.JTextField word_2;
    public javax.swing.JTextField word_3;

}
