/*
 * Shows a Swing form for one wedding record and saves it as one row of the wedding table over
 * JDBC. The constructor lays out the components first, then draws a random five-digit record
 * number into the no label. Submit checks both date choosers, reads every field and inserts them
 * with a 27-parameter statement. On success it draws a new number and blanks the inputs; on
 * failure it shows an error toast and leaves everything as typed. The text of no is shared state:
 * it is what the user sees and also the record_id that the next Submit writes.
 */
package ixtalio;

import com.k33ptoo.components.KButton;

import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Random;

import melledex.swing.RoundPanel;

import raven.toast.Notifications;
import melledex.main.RecordKeys;

/**
 * All visible children sit on roundPanel2 at fixed pixel positions. Moving or resizing a field
 * means changing its AbsoluteConstraints and also those of the separator under it, because the
 * separator acts as its underline.
 */
public class wedding extends javax.swing.JPanel {

    /**
     * The order matters here. initComponents must run first, because init writes into the no
     * label, and that field is null until initComponents creates it.
     */
    public wedding() {
        initComponents();
        init();
    }
    /**
     * Replaces the placeholder text N/A in no with a drawn record number. kButton1ActionPerformed
     * repeats the same drawing loop after each save.
     */
    private void init(){
        
        // A new unseeded generator on each call, so the drawn numbers differ from run to run and
        // cannot be reproduced.
        Random rn = new Random();
        
       
        // Because || short-circuits, stored is not called while i is under 200. From i = 200 on,
        // each test of the condition is one lookup on the number just shown, and a number that
        // stored reports as free ends the loop.
        for (int i = 0; i<200 || stored(no.getText()); ++i)
        {
            // nextInt(50000) yields 0..49999, so adding 11111 gives a record number in
            // 11111..61110, always five digits. Each pass overwrites the label, so only the last
            // of the 200 draws is shown. Numbers are random rather than sequential; after the 200
            // draws the loop goes on while a stored wedding already holds the number shown.
            int answer = rn.nextInt(50000)+11111;
            // Concatenation turns the int into its decimal text, so 23456 becomes the label text
            // 23456. Submit later reads this text back with getText and binds it as record_id.
            no.setText(""+answer);
        }
    }

    // Whether wedding already holds this record_id; a failed lookup counts as free.
    private boolean stored(String number) {
        // Passes the connection settings, the table, the column and the candidate number.
        // kButton1ActionPerformed opens its connection with the same settings, so a change to the
        // database location or account must be made in both places.
        return RecordKeys.stored("jdbc:mysql://db.example:3306/app_db", "DB_USER", "DB_PASSWORD",
                "wedding", "record_id", number);
    }

    
    /**
     * Creates every child component, sets its look and places it; no data logic runs here. Exactly
     * two listeners are wired: one on the Submit button and one on b_member_of_victory.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Every component is created before any property is set or anything is added. Because of
        // this, no later add call in this method can meet a null field.
        roundPanel2 = new RoundPanel();
        kButton1 = new KButton();
        no = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();
        jSeparator2 = new javax.swing.JSeparator();
        jSeparator4 = new javax.swing.JSeparator();
        jSeparator5 = new javax.swing.JSeparator();
        bride = new javax.swing.JTextField();
        worship_service = new javax.swing.JTextField();
        leaders_of_couple = new javax.swing.JTextField();
        groom = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        g_home_number = new javax.swing.JTextField();
        jSeparator11 = new javax.swing.JSeparator();
        jLabel16 = new javax.swing.JLabel();
        record_date = new com.toedter.calendar.JDateChooser();
        jLabel18 = new javax.swing.JLabel();
        jSeparator12 = new javax.swing.JSeparator();
        g_mobile_number = new javax.swing.JTextField();
        jLabel19 = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();
        g_member_of_victory = new javax.swing.JTextField();
        jSeparator13 = new javax.swing.JSeparator();
        jSeparator14 = new javax.swing.JSeparator();
        jLabel21 = new javax.swing.JLabel();
        g_church_attended = new javax.swing.JTextField();
        jLabel8 = new javax.swing.JLabel();
        b_home_number = new javax.swing.JTextField();
        jSeparator17 = new javax.swing.JSeparator();
        jLabel24 = new javax.swing.JLabel();
        jSeparator18 = new javax.swing.JSeparator();
        b_mobile_number = new javax.swing.JTextField();
        jLabel25 = new javax.swing.JLabel();
        jLabel26 = new javax.swing.JLabel();
        b_member_of_victory = new javax.swing.JTextField();
        jSeparator19 = new javax.swing.JSeparator();
        jSeparator20 = new javax.swing.JSeparator();
        jLabel27 = new javax.swing.JLabel();
        b_church_attend = new javax.swing.JTextField();
        jLabel30 = new javax.swing.JLabel();
        q2 = new javax.swing.JTextField();
        jSeparator23 = new javax.swing.JSeparator();
        jLabel22 = new javax.swing.JLabel();
        grooms_name = new javax.swing.JTextField();
        jSeparator15 = new javax.swing.JSeparator();
        jSeparator16 = new javax.swing.JSeparator();
        brides_name = new javax.swing.JTextField();
        jLabel23 = new javax.swing.JLabel();
        q1 = new javax.swing.JTextField();
        jSeparator24 = new javax.swing.JSeparator();
        jLabel34 = new javax.swing.JLabel();
        jLabel35 = new javax.swing.JLabel();
        q3 = new javax.swing.JTextField();
        jSeparator27 = new javax.swing.JSeparator();
        q4 = new javax.swing.JTextField();
        jLabel36 = new javax.swing.JLabel();
        jSeparator28 = new javax.swing.JSeparator();
        jLabel11 = new javax.swing.JLabel();
        jLabel31 = new javax.swing.JLabel();
        venue = new javax.swing.JTextField();
        jSeparator25 = new javax.swing.JSeparator();
        jLabel37 = new javax.swing.JLabel();
        date_w = new com.toedter.calendar.JDateChooser();
        jSeparator26 = new javax.swing.JSeparator();
        time = new javax.swing.JTextField();
        jLabel32 = new javax.swing.JLabel();
        occupation = new javax.swing.JTextField();
        jLabel28 = new javax.swing.JLabel();
        jSeparator21 = new javax.swing.JSeparator();
        jSeparator22 = new javax.swing.JSeparator();
        jLabel29 = new javax.swing.JLabel();
        g_how_long = new javax.swing.JTextField();
        b_occupation = new javax.swing.JTextField();
        jLabel33 = new javax.swing.JLabel();
        jSeparator29 = new javax.swing.JSeparator();
        jSeparator30 = new javax.swing.JSeparator();
        jLabel38 = new javax.swing.JLabel();
        b_how_long = new javax.swing.JTextField();

        // With absolute layout, each child keeps the pixel bounds given in its AbsoluteConstraints
        // instead of being resized when the panel resizes.
        setMinimumSize(new java.awt.Dimension(32767, 32767));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(870, 632));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // roundPanel2 is the white card with rounded corners that holds every input and label. It
        // is itself added to this panel only at the end of the method.
        roundPanel2.setBackground(new java.awt.Color(255, 255, 255));
        roundPanel2.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        roundPanel2.setRound(10);
        roundPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Submit button. Its listener forwards the event to kButton1ActionPerformed, which
        // validates the dates and does the insert.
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
        kButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                kButton1ActionPerformed(evt);
            }
        });
        // A -1 in AbsoluteConstraints keeps the component's preferred size for that dimension.
        // Here the width is fixed at 129 and the height follows the button's preferred height.
        roundPanel2.add(kButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 730, 129, -1));

        // Font style 0 is Font.PLAIN. This label's text is inserted as record_id, so it must
        // already hold a drawn number when Submit is pressed, which init makes sure of.
        no.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        no.setForeground(new java.awt.Color(102, 102, 255));
        no.setText("N/A");
        roundPanel2.add(no, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 20, -1, -1));

        jLabel2.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(102, 102, 255));
        jLabel2.setText("Small Group Leaders of Couple");
        roundPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 110, -1, -1));

        jLabel3.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(102, 102, 255));
        jLabel3.setText("Groom");
        roundPanel2.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 110, -1, -1));

        jLabel4.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel4.setForeground(new java.awt.Color(102, 102, 255));
        jLabel4.setText("Date : ");
        roundPanel2.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 100, -1, -1));

        jLabel6.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(102, 102, 255));
        jLabel6.setText("Bride");
        roundPanel2.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 110, -1, -1));
        // The text fields use empty borders, so these separators, placed at each field's bottom
        // edge, draw the underlines. For example, worship_service spans y 130 to 170 (130 + 40),
        // and jSeparator1 starts at y 170 with the same x of 260 and the same width of 170.
        roundPanel2.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 170, 170, 10));
        roundPanel2.add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 170, 220, 10));
        roundPanel2.add(jSeparator4, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 170, 170, 10));
        roundPanel2.add(jSeparator5, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 170, 160, 10));

        // This row feeds the worship_service, small_group_leader, groom and bride columns
        // (parameters 3 to 6). Those groom and bride columns are separate from groom_name and
        // bride_name, which come from grooms_name and brides_name further down.
        bride.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(bride, new org.netbeans.lib.awtextra.AbsoluteConstraints(880, 130, 160, 40));

        worship_service.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(worship_service, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 130, 170, 40));

        leaders_of_couple.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(leaders_of_couple, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 130, 220, 40));

        groom.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(groom, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 130, 170, 40));

        jLabel5.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel5.setForeground(new java.awt.Color(102, 102, 255));
        jLabel5.setText("Worship Service");
        roundPanel2.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 110, -1, -1));

        jLabel9.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel9.setForeground(new java.awt.Color(102, 102, 255));
        jLabel9.setText("Record number : ");
        roundPanel2.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));

        jLabel10.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(102, 102, 255));
        jLabel10.setText("WEDDING");
        roundPanel2.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 70, -1, -1));

        // The groom's contact and church fields fill parameters 8, 9, 11 and 13 of the insert.
        g_home_number.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(g_home_number, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 240, 170, 40));
        roundPanel2.add(jSeparator11, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 280, 170, 10));

        jLabel16.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel16.setForeground(new java.awt.Color(102, 102, 255));
        jLabel16.setText("Home Number");
        roundPanel2.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 220, -1, -1));

        // The chooser shows and accepts dates as yyyy-MM-dd. Submit reads getDate rather than the
        // text, so this format affects only what the user sees and types.
        record_date.setDateFormatString("yyyy-MM-dd");
        record_date.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        roundPanel2.add(record_date, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 130, 170, 40));

        jLabel18.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel18.setForeground(new java.awt.Color(102, 102, 255));
        jLabel18.setText("PERSONAL INFORMATION");
        roundPanel2.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 190, -1, -1));
        roundPanel2.add(jSeparator12, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 280, 170, 10));

        g_mobile_number.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(g_mobile_number, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 240, 170, 40));

        jLabel19.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel19.setForeground(new java.awt.Color(102, 102, 255));
        jLabel19.setText("Mobile Number");
        roundPanel2.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 220, -1, -1));

        jLabel20.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel20.setForeground(new java.awt.Color(102, 102, 255));
        jLabel20.setText("Member of Victory?");
        roundPanel2.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 220, -1, -1));

        // The membership answer is free text, and so is the church field beside it. Nothing in
        // this class ties the church field to a "no" answer; both are stored as typed.
        g_member_of_victory.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(g_member_of_victory, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 240, 270, 40));
        roundPanel2.add(jSeparator13, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 280, 270, 10));
        roundPanel2.add(jSeparator14, new org.netbeans.lib.awtextra.AbsoluteConstraints(930, 280, 170, 10));

        jLabel21.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel21.setForeground(new java.awt.Color(102, 102, 255));
        jLabel21.setText("If no, Church Attended?");
        roundPanel2.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(930, 220, -1, -1));

        g_church_attended.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(g_church_attended, new org.netbeans.lib.awtextra.AbsoluteConstraints(930, 240, 170, 40));

        // Heading for the block at the lower right, which holds venue, time and wedding date. The
        // interview questions sit to its left under jLabel11.
        jLabel8.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel8.setForeground(new java.awt.Color(102, 102, 255));
        jLabel8.setText("Wedding Details");
        roundPanel2.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 540, -1, -1));

        // The bride's rows repeat the groom's rows 160 pixels lower, keeping the same x positions.
        // For example, the home number moves from y 240 to 400 and occupation from y 320 to 480.
        b_home_number.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(b_home_number, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 400, 170, 40));
        roundPanel2.add(jSeparator17, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 440, 170, 10));

        jLabel24.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel24.setForeground(new java.awt.Color(102, 102, 255));
        jLabel24.setText("Home Number");
        roundPanel2.add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 380, -1, -1));
        roundPanel2.add(jSeparator18, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 440, 170, 10));

        b_mobile_number.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(b_mobile_number, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 400, 170, 40));

        jLabel25.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel25.setForeground(new java.awt.Color(102, 102, 255));
        jLabel25.setText("Mobile Number");
        roundPanel2.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 380, -1, -1));

        jLabel26.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel26.setForeground(new java.awt.Color(102, 102, 255));
        jLabel26.setText("Member of Victory?");
        roundPanel2.add(jLabel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 380, -1, -1));

        b_member_of_victory.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // Fires when Enter is pressed in this field and forwards the event to
        // b_member_of_victoryActionPerformed.
        b_member_of_victory.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                b_member_of_victoryActionPerformed(evt);
            }
        });
        // This field is 230 wide, against 270 for the groom's matching field. jSeparator19 below
        // it uses the same 230 so the underline lines up.
        roundPanel2.add(b_member_of_victory, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 400, 230, 40));
        roundPanel2.add(jSeparator19, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 440, 230, 10));
        roundPanel2.add(jSeparator20, new org.netbeans.lib.awtextra.AbsoluteConstraints(900, 440, 170, 10));

        jLabel27.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel27.setForeground(new java.awt.Color(102, 102, 255));
        jLabel27.setText("If no, Church Attended?");
        roundPanel2.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(900, 380, -1, -1));

        b_church_attend.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(b_church_attend, new org.netbeans.lib.awtextra.AbsoluteConstraints(900, 400, 170, 40));

        jLabel30.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel30.setForeground(new java.awt.Color(102, 102, 255));
        jLabel30.setText("Why would you like to get married?");
        roundPanel2.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 580, -1, -1));

        // q2 holds the reason_to_marry answer, parameter 22. The four questions q1 to q4 fill
        // parameters 21 to 24 in that order.
        q2.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(q2, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 600, 270, 40));
        roundPanel2.add(jSeparator23, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 640, 270, 10));

        jLabel22.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel22.setForeground(new java.awt.Color(102, 102, 255));
        jLabel22.setText("Groom's Name");
        roundPanel2.add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 220, -1, -1));

        grooms_name.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(grooms_name, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 240, 170, 40));
        roundPanel2.add(jSeparator15, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 280, 170, 10));
        roundPanel2.add(jSeparator16, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 440, 170, 10));

        brides_name.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(brides_name, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 400, 170, 40));

        jLabel23.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel23.setForeground(new java.awt.Color(102, 102, 255));
        jLabel23.setText("Bride's Name");
        roundPanel2.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 380, -1, -1));

        // q1 holds the meeting_details answer, parameter 21, under the question in jLabel34.
        q1.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(q1, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 600, 270, 40));
        roundPanel2.add(jSeparator24, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 640, 270, 10));

        jLabel34.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel34.setForeground(new java.awt.Color(102, 102, 255));
        jLabel34.setText("How did your meet? How long have you know each other");
        roundPanel2.add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 580, -1, -1));

        jLabel35.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel35.setForeground(new java.awt.Color(102, 102, 255));
        jLabel35.setText("What do you parents think of your plan?");
        roundPanel2.add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 660, -1, -1));

        // q3 holds the parents_opinion answer, parameter 23.
        q3.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(q3, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 680, 270, 40));
        roundPanel2.add(jSeparator27, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 720, 270, 10));

        // q4 holds the wedding_plans answer, parameter 24. Its underline, jSeparator28, is added a
        // few lines below.
        q4.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(q4, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 680, 270, 40));

        jLabel36.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel36.setForeground(new java.awt.Color(102, 102, 255));
        jLabel36.setText("What are your plans?");
        roundPanel2.add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 660, -1, -1));
        roundPanel2.add(jSeparator28, new org.netbeans.lib.awtextra.AbsoluteConstraints(480, 720, 270, 10));

        jLabel11.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel11.setForeground(new java.awt.Color(102, 102, 255));
        jLabel11.setText("Persoal Interview by Pastor");
        roundPanel2.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 540, -1, -1));

        jLabel31.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel31.setForeground(new java.awt.Color(102, 102, 255));
        jLabel31.setText("Venue");
        roundPanel2.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 580, -1, -1));

        // venue is bound to wedding_venue, parameter 25.
        venue.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(venue, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 600, 210, 40));
        roundPanel2.add(jSeparator25, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 640, 210, 10));

        jLabel37.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel37.setForeground(new java.awt.Color(102, 102, 255));
        jLabel37.setText("Wedding Date");
        roundPanel2.add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 660, -1, -1));

        // date_w is bound to wedding_date, parameter 26. Submit refuses to run while it is empty,
        // and a successful save empties it again.
        date_w.setDateFormatString("yyyy-MM-dd");
        date_w.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        roundPanel2.add(date_w, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 680, 210, 40));
        roundPanel2.add(jSeparator26, new org.netbeans.lib.awtextra.AbsoluteConstraints(990, 640, 90, 10));

        // time is bound to wedding_time, parameter 27, and is stored exactly as typed, with no
        // parsing.
        time.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(time, new org.netbeans.lib.awtextra.AbsoluteConstraints(990, 600, 90, 40));

        jLabel32.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel32.setForeground(new java.awt.Color(102, 102, 255));
        jLabel32.setText("Time");
        roundPanel2.add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(990, 580, -1, -1));

        // This field is bound to groom_occupation, parameter 10. Its underline is jSeparator21, at
        // y 360 (320 + 40).
        occupation.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(occupation, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 320, 200, 40));

        jLabel28.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(102, 102, 255));
        jLabel28.setText("Occupation");
        roundPanel2.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 300, -1, -1));
        roundPanel2.add(jSeparator21, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 360, 200, 10));
        roundPanel2.add(jSeparator22, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 360, 200, 10));

        jLabel29.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel29.setForeground(new java.awt.Color(102, 102, 255));
        jLabel29.setText("If Yes how long?");
        roundPanel2.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 300, -1, -1));

        // g_how_long is bound to groom_victory_length, parameter 12.
        g_how_long.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(g_how_long, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 320, 200, 40));

        // b_occupation is bound to bride_occupation, parameter 17.
        b_occupation.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(b_occupation, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 480, 200, 40));

        jLabel33.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel33.setForeground(new java.awt.Color(102, 102, 255));
        jLabel33.setText("Occupation");
        roundPanel2.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 460, -1, -1));
        roundPanel2.add(jSeparator29, new org.netbeans.lib.awtextra.AbsoluteConstraints(70, 520, 200, 10));
        roundPanel2.add(jSeparator30, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 520, 200, 10));

        jLabel38.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel38.setForeground(new java.awt.Color(102, 102, 255));
        jLabel38.setText("If Yes how long?");
        roundPanel2.add(jLabel38, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 460, -1, -1));

        // b_how_long is bound to bride_victory_length, parameter 19.
        b_how_long.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(b_how_long, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 480, 200, 40));

        // The card is attached only after all its children are placed, offset 10 by 8 pixels
        // inside this panel.
        add(roundPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 8, 1300, 840));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Runs on the Swing event thread, like any action listener. Opening the connection, the insert
     * and any record-number lookups therefore block the form until they finish.
     */
    private void kButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton1ActionPerformed
        // The number is read before anything else, so the row gets the number that was on screen
        // when Submit was pressed, even though the label is redrawn after a save.
        String No = no.getText();
        // Both dates must be chosen before Submit; without one the error notification says so and
        // nothing is saved. The java.sql.Date carries the chosen instant's milliseconds, and
        // setDate writes only its date part.
        if (record_date.getDate() == null || date_w.getDate() == null) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Follow these steps to fix.\n"+"1. Make sure the server is on.\n2. Check your inputs.\n" + "\n ====ERROR LOGS====\nNo date selected");
            return;
        }
        // The conversion happens only after the null check, because calling getTime on a missing
        // date would throw NullPointerException.
        Date Record_date = new Date(record_date.getDate().getTime());
        // Text is taken exactly as typed. An empty field gives an empty string, not SQL NULL,
        // because every text value is bound with setString.
        String WorshipService = worship_service.getText();
        String LeadersOfCouple = leaders_of_couple.getText();
        String Groom = groom.getText();
        String Bride = bride.getText();
        
        // The groom block, bound to parameters 7 to 13 in this order.
        String GroomsName = grooms_name.getText();
        String GHomeNumber = g_home_number.getText();
        String GMobileNumber = g_mobile_number.getText();
        String GOccupation = occupation.getText();
        String GMemberOfVictory = g_member_of_victory.getText();
        String G_how_long = g_how_long.getText();
        String GChurchAttend = g_church_attended.getText();
        
        // The bride block, bound to parameters 14 to 20 in this order.
        String BridesName = brides_name.getText();
        String BHomeNumber = b_home_number.getText();
        String BMobileNumber = b_mobile_number.getText();
        String B_occupation = b_occupation.getText();
        String BMemberOfVictory = b_member_of_victory.getText();
        String B_how_long = b_how_long.getText();
        String BChurchAttend = b_church_attend.getText();
        
        // Interview answers and wedding details, bound to parameters 21 to 25 and 27. The wedding
        // date, parameter 26, is converted next.
        String Q1 = q1.getText();
        String Q2 = q2.getText();
        String Q3 = q3.getText();
        String Q4 = q4.getText();
        String Venue = venue.getText();
        String Time = time.getText();
        // Checked above with the record date.
        Date DateW = new Date(date_w.getDate().getTime());
        
        try{
                // Loads the MySQL driver class by name. If it is missing from the classpath, this
                // throws ClassNotFoundException, and the catch below reports it the same way as a
                // database error.
                Class.forName("com.mysql.jdbc.Driver");
                // A new connection is opened on each Submit. try-with-resources closes it when the
                // block ends, whether the insert succeeds or throws.
                try(Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db","DB_USER","DB_PASSWORD")){
                 // 27 columns and 27 placeholders. Each placeholder's position is the parameter
                 // index used below, so adding a column means adding a placeholder and renumbering
                 // every later setX call. The backticks quote the identifiers in MySQL syntax.
                 String sql = "INSERT INTO `wedding`(`record_id`, `date`, `worship_service`, `small_group_leader`, `groom`, `bride`, `groom_name`, `groom_home_number`, `groom_mobile_number`, "
                         + "`groom_occupation`, `groom_member_of_victory`, `groom_victory_length`, `groom_church_attended`, `bride_name`, `bride_home_number`, `bride_mobile_number`, `bride_occupation`, "
                         + "`bride_member_of_victory`, `bride_victory_length`, `bride_church_attended`, `meeting_details`, `reason_to_marry`, `parents_opinion`, `wedding_plans`, `wedding_venue`, "
                         + "`wedding_date`, `wedding_time`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";

                    // Values are bound as parameters, not joined into the SQL text, so a quote in
                    // any answer reaches the table as an ordinary character. The statement is
                    // closed before the success toast.
                    try( PreparedStatement pst = con.prepareStatement(sql)){
                        // record_id receives the label text as read at the start, for example
                        // 23456.
                        pst.setString(1, No);
                        // Parameters 2 and 26 are the only ones bound as dates; all the others are
                        // strings.
                        pst.setDate(2, Record_date);
                        pst.setString(3, WorshipService);
                        pst.setString(4, LeadersOfCouple);
                        pst.setString(5, Groom);
                        pst.setString(6, Bride);
                        
                        pst.setString(7, GroomsName);
                        pst.setString(8, GHomeNumber);
                        pst.setString(9, GMobileNumber);
                        pst.setString(10, GOccupation);
                        pst.setString(11, GMemberOfVictory);
                        pst.setString(12, G_how_long);
                        pst.setString(13, GChurchAttend);
                        
                        pst.setString(14, BridesName);
                        pst.setString(15, BHomeNumber);
                        pst.setString(16, BMobileNumber);
                        pst.setString(17, B_occupation);
                        pst.setString(18, BMemberOfVictory);
                        pst.setString(19, B_how_long);
                        pst.setString(20, BChurchAttend);
                        
                        pst.setString(21, Q1);
                        pst.setString(22, Q2);
                        pst.setString(23, Q3);
                        pst.setString(24, Q4);
                        pst.setString(25, Venue);
                        pst.setDate(26, DateW);
                        pst.setString(27, Time);
                        
                        // Any failure here throws SQLException. The toast, the new number and the
                        // clearing below are then all skipped, and the form keeps what the user
                        // typed.
                        pst.executeUpdate();

                    }

                // Reached only after executeUpdate has returned, while the connection is still
                // open.
                Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "Successfully saved");
                
                // Same drawing as in init: 200 draws that are overwritten, then lookups until the
                // shown number is free. The row just inserted now holds the old number, so if the
                // last draw lands on it, stored flags it and drawing goes on, provided the lookup
                // works.
                Random rn = new Random();
                
       
                for (int i = 0; i<200 || stored(no.getText()); ++i)
                {
                    int answer = rn.nextInt(50000)+11111;
                    // The label is updated before the fields are cleared, so the new number is
                    // already showing when the form goes blank.
                    no.setText(""+answer);
                }
                no.getText();
                // Clearing the inputs here means the next record starts from blank text fields
                // and no wedding date, with the new record number already showing. The record
                // date stays for the next entry.
                worship_service.setText("");
                leaders_of_couple.setText("");
                groom.setText("");
                bride.setText("");
                
                grooms_name.setText("");
                g_home_number.setText("");
                g_mobile_number.setText("");
                occupation.setText("");
                g_member_of_victory.setText("");
                g_how_long.setText("");
                g_church_attended.setText("");
                
                brides_name.setText("");
                b_home_number.setText("");
                b_mobile_number.setText("");
                b_occupation.setText("");
                b_member_of_victory.setText("");
                b_how_long.setText("");
                b_church_attend.setText("");
                
                q1.setText("");
                q2.setText("");
                q3.setText("");
                q4.setText("");
                venue.setText("");
                // Setting null empties the wedding date chooser. The next Submit is then refused,
                // with the date error, until a wedding date is picked again.
                date_w.setDate(null);
                time.setText("");
                
            }
        }catch(ClassNotFoundException | SQLException e){
    
            // Appends the exception's toString, its class name and message, after the fixed help
            // text. No field is cleared and the record number stays the same, so the user can
            // correct the input or the server and press Submit again.
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Follow these steps to fix.\n"+"1. Make sure the server is on.\n2. Check your inputs.\n" + "\n ====ERROR LOGS====\n"+e);

                
             } 
    }//GEN-LAST:event_kButton1ActionPerformed

    private void b_member_of_victoryActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_b_member_of_victoryActionPerformed
    }//GEN-LAST:event_b_member_of_victoryActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JTextField b_church_attend;
    /**
     * Every component field is public, so code outside this class can read or set the form
     * directly. Submit reads whatever the fields hold at the moment it runs.
     */
    public javax.swing.JTextField b_home_number;
    public javax.swing.JTextField b_how_long;
    public javax.swing.JTextField b_member_of_victory;
    public javax.swing.JTextField b_mobile_number;
    public javax.swing.JTextField b_occupation;
    public javax.swing.JTextField bride;
    public javax.swing.JTextField brides_name;
    /**
     * Wedding date chooser. Submit requires it to be set, and it is cleared after each successful
     * save.
     */
    public com.toedter.calendar.JDateChooser date_w;
    public javax.swing.JTextField g_church_attended;
    public javax.swing.JTextField g_home_number;
    public javax.swing.JTextField g_how_long;
    public javax.swing.JTextField g_member_of_victory;
    public javax.swing.JTextField g_mobile_number;
    public javax.swing.JTextField groom;
    public javax.swing.JTextField grooms_name;
    public javax.swing.JLabel jLabel10;
    public javax.swing.JLabel jLabel11;
    public javax.swing.JLabel jLabel16;
    public javax.swing.JLabel jLabel18;
    public javax.swing.JLabel jLabel19;
    public javax.swing.JLabel jLabel2;
    public javax.swing.JLabel jLabel20;
    public javax.swing.JLabel jLabel21;
    public javax.swing.JLabel jLabel22;
    public javax.swing.JLabel jLabel23;
    public javax.swing.JLabel jLabel24;
    public javax.swing.JLabel jLabel25;
    public javax.swing.JLabel jLabel26;
    public javax.swing.JLabel jLabel27;
    public javax.swing.JLabel jLabel28;
    public javax.swing.JLabel jLabel29;
    public javax.swing.JLabel jLabel3;
    public javax.swing.JLabel jLabel30;
    public javax.swing.JLabel jLabel31;
    public javax.swing.JLabel jLabel32;
    public javax.swing.JLabel jLabel33;
    public javax.swing.JLabel jLabel34;
    public javax.swing.JLabel jLabel35;
    public javax.swing.JLabel jLabel36;
    public javax.swing.JLabel jLabel37;
    public javax.swing.JLabel jLabel38;
    public javax.swing.JLabel jLabel4;
    public javax.swing.JLabel jLabel5;
    public javax.swing.JLabel jLabel6;
    public javax.swing.JLabel jLabel8;
    public javax.swing.JLabel jLabel9;
    public javax.swing.JSeparator jSeparator1;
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
    public javax.swing.JSeparator jSeparator30;
    public javax.swing.JSeparator jSeparator4;
    public javax.swing.JSeparator jSeparator5;
    /**
     * The Submit button. Its listener is the only path to the insert.
     */
    public com.k33ptoo.components.KButton kButton1;
    public javax.swing.JTextField leaders_of_couple;
    /**
     * Record number label. Its text is both the number shown to the user and the record_id written
     * by Submit; init and each successful save replace it.
     */
    public javax.swing.JLabel no;
    /**
     * Groom's occupation input, bound to parameter 10.
     */
    public javax.swing.JTextField occupation;
    public javax.swing.JTextField q1;
    public javax.swing.JTextField q2;
    public javax.swing.JTextField q3;
    public javax.swing.JTextField q4;
    /**
     * Record date chooser. Submit requires it to be set, and unlike date_w it keeps its value
     * after a successful save.
     */
    public com.toedter.calendar.JDateChooser record_date;
    /**
     * The rounded card that holds every other component of the form.
     */
    public RoundPanel roundPanel2;
    /**
     * Wedding time as free text, bound to parameter 27.
     */
    public javax.swing.JTextField time;
    public javax.swing.JTextField venue;
    /**
     * Worship service input, bound to parameter 3 and cleared after each successful save.
     */
    public javax.swing.JTextField worship_service;
    // End of variables declaration//GEN-END:variables
}
