/*
 * Builds a Swing form that collects one funeral record and inserts it as a row of the MySQL
 * `funeral` table. On construction, initComponents lays out the widgets at fixed positions on a
 * rounded panel, and then init puts a random record number in the `no` label. Pressing Submit runs
 * kButton1ActionPerformed, which requires both date pickers to be set and copies each field's text
 * into a 20-parameter INSERT. After a successful insert it draws a new number and clears the
 * inputs. The text of `no` is the state that links the drawing loop, the duplicate check in
 * stored, and the insert, which uses it as record_id. If the driver fails to load or the insert
 * fails, an error toast is shown, and the form keeps its inputs and record number.
 */
package dordedex;

import com.k33ptoo.components.KButton;
import com.toedter.calendar.JDateChooser;

import java.awt.event.ActionEvent;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Random;

import melledex.swing.RoundPanel;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import raven.toast.Notifications;
import melledex.main.RecordKeys;

/**
 * Every field is a public widget, so other code can read or set any input directly; the panel
 * keeps no other state of its own.
 */
public class funeral extends javax.swing.JPanel {

    public funeral() {
        initComponents();
        // init must come after initComponents, because it writes to `no`, which stays null until
        // initComponents creates it.
        init();
    }
    
    /**
     * Puts a fresh record number in the label. Only the value from the last of the 200 passes
     * stays, because each pass overwrites the one before; after them, drawing goes on while a
     * saved funeral already holds the number shown.
     */
    private void init() {
        // A new Random is seeded on each call and knows nothing of numbers already saved, so only
        // the database lookup after the 200th pass compares draws against stored records.
        Random rn = new Random();
        // Because || short-circuits, stored is not called while i is below 200; at i = 200 it runs
        // once on the last draw, so construction always makes at least one database lookup before
        // the panel is ready.
        for (int i = 0; i < 200 || stored(no.getText()); i++) {
            // nextInt(50000) yields 0 to 49999, so the shown number lies between 11111 and 61110.
            // For example, a draw of 0 gives 11111 and a draw of 49999 gives 61110.
            int answer = rn.nextInt(50000) + 11111;
            // answer + "" turns the int into its decimal text, for example 23456 becomes "23456",
            // which is the exact string that stored checks and the insert later sends as
            // record_id.
            no.setText(answer + "");
        }
    }

    // Whether funeral already holds this record_id; a failed lookup counts as free.
    private boolean stored(String number) {
        // Uses the same URL and credentials as the insert in kButton1ActionPerformed, so the
        // duplicate check and the write both address one database; if only one of them is changed,
        // numbers would be checked against a different table than the one rows are written to.
        return RecordKeys.stored("jdbc:mysql://db.example:3306/app_db", "DB_USER", "DB_PASSWORD",
                "funeral", "record_id", number);
    }
    
    public JTextField cause_of_death;
    /**
     * Serves as both the display and the only store of the current record number: init and the
     * post-save loop write it, and the submit handler reads it back as record_id.
     */
    public JLabel no;
    public JTextField home_number;
    /**
     * Free text, sent unparsed to the `time` column with setString.
     */
    public JTextField time;
    public JTextField relation_to_the_deceased;
    public JTextField venue;
    public RoundPanel roundPanel2;
    public JLabel jLabel10;
    /**
     * Sent with setString like every other text field, so the database receives the guest count
     * exactly as typed, digits or not.
     */
    public JTextField expected_number_of_guests;
    public JLabel jLabel11;
    public JLabel jLabel16;
    public JLabel jLabel18;
    public JLabel jLabel19;
    public JLabel jLabel2;
    public JLabel jLabel20;
    public JLabel jLabel21;
    public JLabel jLabel22;
    public JLabel jLabel23;
    public JLabel jLabel24;
    public JLabel jLabel25;
    public JLabel jLabel26;
    public JLabel jLabel27;
    public JLabel jLabel28;
    public JLabel jLabel30;
    public JLabel jLabel34;
    public JLabel jLabel35;
    public JLabel jLabel36;
    public JLabel jLabel37;
    public JLabel jLabel4;
    public JLabel jLabel5;
    public JLabel jLabel9;
    public JSeparator jSeparator1;
    public JSeparator jSeparator11;
    public JSeparator jSeparator12;
    public JSeparator jSeparator13;
    public JSeparator jSeparator14;
    public JSeparator jSeparator15;
    public JSeparator jSeparator16;
    public JSeparator jSeparator17;
    public JSeparator jSeparator18;
    public JSeparator jSeparator19;
    public JSeparator jSeparator2;
    public JSeparator jSeparator20;
    public JSeparator jSeparator21;
    public JSeparator jSeparator23;
    public JSeparator jSeparator24;
    public JSeparator jSeparator28;
    public JSeparator jSeparator29;
    public KButton kButton1;
    public JTextField leaders_of_couple;
    public JTextField mobile_number_of_small_group;
    public JTextField name_of_spouse;
    /**
     * Second date, bound to the `v_date` column; unlike record_date it is set back to null after
     * each successful save.
     */
    public JDateChooser e_date;
    public JTextField f_mobile_number;
    public JTextField group_leader_of_the_deceased;
    public JTextField home_number_of_small_group;
    public JTextField age;
    /**
     * The label asks for YES or NO, but nothing here checks that, and the text is stored as typed
     * in `member_of_victory`.
     */
    public JTextField victory_member;
    public JTextField worship_service;
    public JTextField religion_of_the_family;
    public JTextField name_of_deceased;
    /**
     * Bound to the `date` column; a successful save does not reset it, so consecutive records
     * reuse this date unless the user picks another.
     */
    public JDateChooser record_date;
    

    /**
     * Creates every widget and places it on roundPanel2 with AbsoluteLayout, where each
     * AbsoluteConstraints gives x, y, width and height in pixels; a width or height of -1 makes
     * the component take its preferred size. Moving or resizing a field means editing these
     * numbers, and labels, fields and their underline separators must be moved together to stay
     * aligned.
     */
    private void initComponents() {

        roundPanel2 = new RoundPanel();
        kButton1 = new KButton();
        no = new JLabel();
        jLabel2 = new JLabel();
        jLabel4 = new JLabel();
        jSeparator1 = new JSeparator();
        jSeparator2 = new JSeparator();
        worship_service = new JTextField();
        leaders_of_couple = new JTextField();
        jLabel5 = new JLabel();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        cause_of_death = new JTextField();
        jSeparator11 = new JSeparator();
        jLabel16 = new JLabel();
        record_date = new JDateChooser();
        jLabel18 = new JLabel();
        jSeparator12 = new JSeparator();
        age = new JTextField();
        jLabel19 = new JLabel();
        jLabel20 = new JLabel();
        victory_member = new JTextField();
        jSeparator13 = new JSeparator();
        jSeparator14 = new JSeparator();
        jLabel21 = new JLabel();
        name_of_spouse = new JTextField();
        home_number = new JTextField();
        jSeparator17 = new JSeparator();
        jLabel24 = new JLabel();
        jSeparator18 = new JSeparator();
        f_mobile_number = new JTextField();
        jLabel25 = new JLabel();
        jLabel26 = new JLabel();
        group_leader_of_the_deceased = new JTextField();
        jSeparator19 = new JSeparator();
        jSeparator20 = new JSeparator();
        jLabel27 = new JLabel();
        home_number_of_small_group = new JTextField();
        jLabel30 = new JLabel();
        time = new JTextField();
        jSeparator23 = new JSeparator();
        jLabel22 = new JLabel();
        name_of_deceased = new JTextField();
        jSeparator15 = new JSeparator();
        jSeparator16 = new JSeparator();
        relation_to_the_deceased = new JTextField();
        jLabel23 = new JLabel();
        venue = new JTextField();
        jSeparator24 = new JSeparator();
        jLabel34 = new JLabel();
        jLabel35 = new JLabel();
        expected_number_of_guests = new JTextField();
        jLabel36 = new JLabel();
        jSeparator28 = new JSeparator();
        jLabel11 = new JLabel();
        e_date = new JDateChooser();
        jLabel28 = new JLabel();
        jSeparator21 = new JSeparator();
        mobile_number_of_small_group = new JTextField();
        jSeparator29 = new JSeparator();
        religion_of_the_family = new JTextField();
        jLabel37 = new JLabel();

        setMinimumSize(new java.awt.Dimension(32767, 32767));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(870, 632));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        roundPanel2.setBackground(new java.awt.Color(255, 255, 255));
        roundPanel2.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        roundPanel2.setRound(10);
        roundPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        kButton1.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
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
        // The click is delivered on the Swing event thread, so the insert and any record-number
        // lookups run there before the handler returns.
        kButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                kButton1ActionPerformed(evt);
            }
        });
        // Placed at x 860, y 740 with width 129; its height of -1 takes the button's preferred
        // height.
        roundPanel2.add(kButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 740, 129, -1));

        no.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        no.setForeground(new java.awt.Color(102, 102, 255));
        // "N/A" is visible only until init, which the constructor calls right after
        // initComponents, replaces it with a drawn number.
        no.setText("N/A");
        roundPanel2.add(no, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 20, -1, -1));

        jLabel2.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(102, 102, 255));
        jLabel2.setText("Small Group Leaders of Couple");
        roundPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 140, -1, -1));

        jLabel4.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel4.setForeground(new java.awt.Color(102, 102, 255));
        jLabel4.setText("Date : ");
        roundPanel2.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 130, -1, -1));
        roundPanel2.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 200, 170, 10));
        roundPanel2.add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 200, 220, 10));

        worship_service.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(worship_service, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 160, 170, 40));

        leaders_of_couple.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(leaders_of_couple, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 160, 220, 40));

        jLabel5.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel5.setForeground(new java.awt.Color(102, 102, 255));
        jLabel5.setText("Worship Service");
        roundPanel2.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 140, -1, -1));

        jLabel9.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel9.setForeground(new java.awt.Color(102, 102, 255));
        jLabel9.setText("Record number : ");
        roundPanel2.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));

        jLabel10.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(102, 102, 255));
        jLabel10.setText("FUNERAL");
        roundPanel2.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 100, -1, -1));

        cause_of_death.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(cause_of_death, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 320, 170, 40));
        roundPanel2.add(jSeparator11, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 360, 170, 10));

        jLabel16.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel16.setForeground(new java.awt.Color(102, 102, 255));
        jLabel16.setText("Cause of Death ");
        roundPanel2.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 300, -1, -1));

        // The yyyy-MM-dd pattern only sets how the chooser shows and parses dates; the submit
        // handler reads getDate() and never this text.
        record_date.setDateFormatString("yyyy-MM-dd");
        record_date.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        roundPanel2.add(record_date, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 160, 170, 40));

        jLabel18.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel18.setForeground(new java.awt.Color(102, 102, 255));
        jLabel18.setText("PERSONAL INFORMATION");
        roundPanel2.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 240, -1, -1));
        roundPanel2.add(jSeparator12, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 360, 170, 10));

        age.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        // This field sits under the "Age " label, and its text is bound to the `age` column.
        roundPanel2.add(age, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 320, 170, 40));

        jLabel19.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel19.setForeground(new java.awt.Color(102, 102, 255));
        jLabel19.setText("Age ");
        roundPanel2.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 300, -1, -1));

        jLabel20.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel20.setForeground(new java.awt.Color(102, 102, 255));
        jLabel20.setText("Member of Victory? (YES/NO) ");
        roundPanel2.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 300, -1, -1));

        victory_member.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(victory_member, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 320, 270, 40));
        roundPanel2.add(jSeparator13, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 360, 270, 10));
        roundPanel2.add(jSeparator14, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 430, 310, 10));

        jLabel21.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel21.setForeground(new java.awt.Color(102, 102, 255));
        jLabel21.setText("Name of Spouse or Immediate Family Member ");
        roundPanel2.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 370, -1, -1));

        name_of_spouse.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(name_of_spouse, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 390, 310, 40));

        home_number.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(home_number, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 470, 170, 40));
        roundPanel2.add(jSeparator17, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 510, 170, 10));

        jLabel24.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel24.setForeground(new java.awt.Color(102, 102, 255));
        jLabel24.setText("Home number ");
        roundPanel2.add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 450, -1, -1));
        roundPanel2.add(jSeparator18, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 510, 170, 10));

        f_mobile_number.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(f_mobile_number, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 470, 170, 40));

        jLabel25.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel25.setForeground(new java.awt.Color(102, 102, 255));
        jLabel25.setText("Mobile Number ");
        roundPanel2.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 450, -1, -1));

        jLabel26.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel26.setForeground(new java.awt.Color(102, 102, 255));
        jLabel26.setText("Name of Small Group Leader of the Deceased ");
        roundPanel2.add(jLabel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 450, -1, -1));

        group_leader_of_the_deceased.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        group_leader_of_the_deceased.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                group_leader_of_the_deceasedActionPerformed(evt);
            }
        });
        roundPanel2.add(group_leader_of_the_deceased, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 470, 270, 40));
        roundPanel2.add(jSeparator19, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 510, 270, 10));
        roundPanel2.add(jSeparator20, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 590, 350, 10));

        jLabel27.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel27.setForeground(new java.awt.Color(102, 102, 255));
        jLabel27.setText("Home number of Small Group Leader of the Deceased ");
        roundPanel2.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 530, -1, -1));

        home_number_of_small_group.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(home_number_of_small_group, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 550, 350, 40));

        jLabel30.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel30.setForeground(new java.awt.Color(102, 102, 255));
        jLabel30.setText("Time");
        roundPanel2.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 650, -1, -1));

        time.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(time, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 670, 270, 40));
        roundPanel2.add(jSeparator23, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 710, 270, 10));

        jLabel22.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel22.setForeground(new java.awt.Color(102, 102, 255));
        jLabel22.setText("Name of Deceased ");
        roundPanel2.add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 300, -1, -1));

        name_of_deceased.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(name_of_deceased, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 320, 170, 40));
        roundPanel2.add(jSeparator15, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 360, 170, 10));
        roundPanel2.add(jSeparator16, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 510, 170, 10));

        relation_to_the_deceased.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(relation_to_the_deceased, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 470, 170, 40));

        jLabel23.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel23.setForeground(new java.awt.Color(102, 102, 255));
        jLabel23.setText("Relation to the Deceased ");
        roundPanel2.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 450, -1, -1));

        venue.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(venue, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 670, 270, 40));
        roundPanel2.add(jSeparator24, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 710, 270, 10));

        jLabel34.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel34.setForeground(new java.awt.Color(102, 102, 255));
        jLabel34.setText("Venue");
        roundPanel2.add(jLabel34, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 650, -1, -1));

        jLabel35.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel35.setForeground(new java.awt.Color(102, 102, 255));
        jLabel35.setText("Date");
        roundPanel2.add(jLabel35, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 640, -1, -1));

        expected_number_of_guests.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(expected_number_of_guests, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 740, 270, 40));

        jLabel36.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel36.setForeground(new java.awt.Color(102, 102, 255));
        jLabel36.setText("Expected Number of Guests ");
        roundPanel2.add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 720, -1, -1));
        roundPanel2.add(jSeparator28, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 780, 270, 10));

        jLabel11.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel11.setForeground(new java.awt.Color(102, 102, 255));
        jLabel11.setText("DEDICATION DETAILS");
        roundPanel2.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 610, -1, -1));

        // Uses the same display pattern as record_date; the value saved comes from getDate(), not
        // from the shown text.
        e_date.setDateFormatString("yyyy-MM-dd");
        e_date.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        roundPanel2.add(e_date, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 670, 210, 40));

        jLabel28.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(102, 102, 255));
        jLabel28.setText("Mobile number of Small Group Leader of the Deceased ");
        roundPanel2.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 530, -1, -1));
        roundPanel2.add(jSeparator21, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 590, 350, 10));

        mobile_number_of_small_group.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(mobile_number_of_small_group, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 550, 350, 40));
        roundPanel2.add(jSeparator29, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 780, 210, 10));

        religion_of_the_family.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(religion_of_the_family, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 740, 210, 40));

        jLabel37.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel37.setForeground(new java.awt.Color(102, 102, 255));
        jLabel37.setText("Religion of the Family ");
        roundPanel2.add(jLabel37, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 720, -1, -1));

        // roundPanel2 gets a fixed 1300 by 840 box at (10, 8), which holds the farthest children,
        // such as the group leader field ending at x 1050 and the separator at y 790.
        add(roundPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 8, 1300, 840));
    }

    /**
     * Saves the form as one new funeral row. It checks both dates first, then copies each field
     * into a local before opening the connection, so the values inserted are those present at the
     * click. Only after executeUpdate returns does it show success, draw a new record number and
     * clear the inputs; any exception skips all three, so the same entry can be submitted again.
     */
    private void kButton1ActionPerformed(ActionEvent evt) {

        // Whatever `no` shows at click time becomes record_id; nothing here checks it against the
        // database again before inserting.
        String No = no.getText();
        // getDate() returns null when no date has been picked, so both dates are checked first
        // and a missing one is reported with the error notification below, saving nothing.
        if (record_date.getDate() == null || e_date.getDate() == null) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Follow these steps to fix.\n1. Make sure the server is on.\n2. Check your inputs.\n\n ====ERROR LOGS====\nNo date selected");
            return;
        }
        // The java.sql.Date keeps the picked date's millisecond value, and setDate sends it as an
        // SQL DATE without the time of day.
        java.sql.Date RecordDate = new java.sql.Date(record_date.getDate().getTime());
        String WorshipService = worship_service.getText();
        String LeadersOfCouple = leaders_of_couple.getText();
        String NameOfDeceased = name_of_deceased.getText();
        String CauseOfDeath = cause_of_death.getText();
        // Age is kept as text and sent with setString; an empty field goes in as an empty string,
        // not as NULL, and the database decides whether to accept it.
        String Age = age.getText();
        String VictoryMember = victory_member.getText();
        String NameOfSpouse = name_of_spouse.getText();
        String RelationToTheDecease = relation_to_the_deceased.getText();
        String HomeNumber = home_number.getText();
        String fMobileNumber = f_mobile_number.getText();
        String GroupLeaderOftheDeceased = group_leader_of_the_deceased.getText();
        String HomeNumberOfSmallGroup = home_number_of_small_group.getText();
        String MobileNumberOfSmallGroup = mobile_number_of_small_group.getText();
        String Venue = venue.getText();
        java.sql.Date eDate = new java.sql.Date(e_date.getDate().getTime());
        String Time = time.getText();
        String ExpectedNumberOfGuests = expected_number_of_guests.getText();
        String ReligionOfTheFamily = religion_of_the_family.getText();

        try {
            // Loads the MySQL driver by class name; if it is not on the classpath,
            // ClassNotFoundException goes to the catch below and no row is written.
            Class.forName("com.mysql.jdbc.Driver");

            // try-with-resources closes the connection when the block ends, whether executeUpdate
            // succeeds or throws.
            try (Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "DB_USER", "DB_PASSWORD")) {
                // Field-to-column pairs whose names differ are leaders_of_couple to
                // `small_group_leader`, f_mobile_number to
                // `mobile_number`, group_leader_of_the_deceased to `name_of_small_group`, and
                // e_date to `v_date`.
                String sql = "INSERT INTO `funeral`(`record_id`, `date`, `worship_service`, `small_group_leader`, `name_of_deceased`, `cause_of_death`, `age`, `member_of_victory`, `name_of_spouse`, `relation_to_the_deceased`, `home_number`, `mobile_number`, `name_of_small_group`, `home_number_of_small`, `mobile_number_of_small`, `venue`, `v_date`, `time`, `expected_number_of_guests`, `religion_of_the_family`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                // The 20 placeholders are filled by position, so each index below must match its
                // column's place in the list above; adding a column in the middle means
                // renumbering every parameter after it.
                PreparedStatement stm = con.prepareStatement(sql);
                // Parameter 1 is the label text, for example "23456", written to `record_id`.
                stm.setString(1, No);
                stm.setDate(2, RecordDate);
                stm.setString(3, WorshipService);
                stm.setString(4, LeadersOfCouple);
                stm.setString(5, NameOfDeceased);
                stm.setString(6, CauseOfDeath);
                stm.setString(7, Age);
                stm.setString(8, VictoryMember);
                stm.setString(9, NameOfSpouse);
                stm.setString(10, RelationToTheDecease);
                stm.setString(11, HomeNumber);
                stm.setString(12, fMobileNumber);
                stm.setString(13, GroupLeaderOftheDeceased);
                stm.setString(14, HomeNumberOfSmallGroup);
                stm.setString(15, MobileNumberOfSmallGroup);
                stm.setString(16, Venue);
                // Parameter 17 comes from e_date and goes to `v_date`; the other date, parameter
                // 2, comes from record_date and goes to `date`.
                stm.setDate(17, eDate);
                stm.setString(18, Time);
                stm.setString(19, ExpectedNumberOfGuests);
                stm.setString(20, ReligionOfTheFamily);
                // If the database rejects the row, the SQLException jumps straight to the catch,
                // so the success toast, the new number and the clearing below do not happen.
                stm.executeUpdate();
            }

            // Reached only after executeUpdate returned without throwing and the connection was
            // closed.
            Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "Successfully saved");

            Random rn = new Random();
            // The same draw as in init: 200 passes without checks, then lookups until the shown
            // number is not yet stored. The number just saved now counts as stored, so if the last
            // draw repeats it, the loop keeps drawing.
            for (int i = 0; i < 200 || stored(no.getText()); i++) {
                int answer = rn.nextInt(50000) + 11111;
                no.setText(answer + "");
            }

            // Clears the text fields so the next record starts empty; record_date is not reset and
            // carries over to the next entry.
            worship_service.setText("");
            leaders_of_couple.setText("");
            name_of_deceased.setText("");
            cause_of_death.setText("");
            age.setText("");
            victory_member.setText("");
            name_of_spouse.setText("");
            relation_to_the_deceased.setText("");
            home_number.setText("");
            f_mobile_number.setText("");
            group_leader_of_the_deceased.setText("");
            home_number_of_small_group.setText("");
            mobile_number_of_small_group.setText("");
            venue.setText("");
            // After this reset, pressing Submit without picking a new date shows the missing-date
            // notification.
            e_date.setDate(null);
            time.setText("");
            expected_number_of_guests.setText("");
            religion_of_the_family.setText("");

        } catch (ClassNotFoundException | SQLException e) {
            // The exception's toString, its class name followed by its message, is appended to the
            // fixed advice, so the toast shows the driver or database error as reported.
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Follow these steps to fix.\n1. Make sure the server is on.\n2. Check your inputs.\n\n ====ERROR LOGS====\n" + e);
        }

    }

    private void group_leader_of_the_deceasedActionPerformed(ActionEvent evt) {
    }
}
