/*
 * Shows a child dedication entry form and writes each submitted form as one row of the
 * childdedication table over JDBC. The constructor lays out every widget on a rounded white panel,
 * then draws a five-digit record number into the no label. Pressing Submit reads that label, every
 * text field and three date pickers, and binds them to a 28-parameter INSERT. On success it shows
 * a toast, draws a fresh record number and blanks most inputs. The same guarded number draw runs
 * at start-up and after each save, so apart from the inputs the label is the one piece of state
 * carried from one submission to the next.
 */
package cylator;

import com.k33ptoo.components.KButton;

import java.awt.Dimension;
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
 * A Swing panel whose widgets are all public fields, created and placed in initComponents and read
 * back in the submit handler.
 */
public class childdedication extends javax.swing.JPanel {

    /**
     * initComponents has to run first, because init reads and writes the no label, which stays
     * null until initComponents creates it. Swapping the two calls would throw a
     * NullPointerException.
     */
    public childdedication() {
        initComponents();
        init();
    }
        // Fills the record number label with a random number
        private void init(){
         // A new Random is made on each call with a seed chosen by the JVM, so each form instance
         // draws its own sequence.
         Random rn = new Random();
                                 // Because of the short-circuit ||, stored is not consulted at all
                                 // while i is below 200. It first runs on the 200th number shown,
                                 // and from then on each further draw is checked once. For
                                 // example, if that 200th number is already a record_id, one more
                                 // draw follows and is checked, and so on until a free one
                                 // appears.
                                 for(int i=0;i<200 || stored(no.getText());i++)
        {    
              // nextInt(50000) returns 0 to 49999, so adding 11111 gives 11111 to 61110. That is
              // always a five-digit number. After 200 draws, drawing goes on while a saved
              // record holds the number shown.
              int answer = rn.nextInt(50000) + 11111;
             // Each draw overwrites the label, so only the last number survives. Concatenating
             // with an empty string turns the int into its decimal text, for example 23456 becomes
             // "23456".
             no.setText(answer+"");
} 
    }

        // Whether childdedication already holds this record_id; a failed lookup counts as free.
        private boolean stored(String number) {
            // Delegates to RecordKeys with the table childdedication and the column record_id, the
            // same table and first column the submit handler's INSERT fills, using the same
            // connection URL and credentials. The number is passed as the label's text, a string.
            return RecordKeys.stored("jdbc:mysql://db.example:3306/app_db", "DB_USER", "DB_PASSWORD",
                    "childdedication", "record_id", number);
        }
             /**
              * Creates every widget first, then sets the panel's own size and layout, then
              * configures each widget and places it on roundPanel2 at fixed pixel coordinates, and
              * adds roundPanel2 last. Nothing here touches the database, and the record number
              * only gets its placeholder text.
              */
             private void initComponents() {
                        // Every field is assigned before any is configured, so the placement code
                        // below can add widgets to roundPanel2 in any order without meeting a
                        // null.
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
                        father = new javax.swing.JTextField();
                        worship_service = new javax.swing.JTextField();
                        leaders_of_parents = new javax.swing.JTextField();
                        mother = new javax.swing.JTextField();
                        jLabel5 = new javax.swing.JLabel();
                        date = new com.toedter.calendar.JDateChooser();
                        jLabel9 = new javax.swing.JLabel();
                        jLabel10 = new javax.swing.JLabel();
                        jLabel11 = new javax.swing.JLabel();
                        jLabel12 = new javax.swing.JLabel();
                        jSeparator6 = new javax.swing.JSeparator();
                        jSeparator7 = new javax.swing.JSeparator();
                        jSeparator8 = new javax.swing.JSeparator();
                        age = new javax.swing.JTextField();
                        child_name = new javax.swing.JTextField();
                        gender = new javax.swing.JTextField();
                        jLabel13 = new javax.swing.JLabel();
                        address = new javax.swing.JTextField();
                        jLabel14 = new javax.swing.JLabel();
                        jLabel15 = new javax.swing.JLabel();
                        jSeparator9 = new javax.swing.JSeparator();
                        f_home_number = new javax.swing.JTextField();
                        birth_place = new javax.swing.JTextField();
                        jSeparator10 = new javax.swing.JSeparator();
                        jSeparator11 = new javax.swing.JSeparator();
                        jLabel16 = new javax.swing.JLabel();
                        jLabel17 = new javax.swing.JLabel();
                        record_date = new com.toedter.calendar.JDateChooser();
                        jLabel18 = new javax.swing.JLabel();
                        jSeparator12 = new javax.swing.JSeparator();
                        f_mobile_number = new javax.swing.JTextField();
                        jLabel19 = new javax.swing.JLabel();
                        jLabel20 = new javax.swing.JLabel();
                        f_member_of_victory = new javax.swing.JTextField();
                        jSeparator13 = new javax.swing.JSeparator();
                        jSeparator14 = new javax.swing.JSeparator();
                        jLabel21 = new javax.swing.JLabel();
                        f_church_attended = new javax.swing.JTextField();
                        jLabel8 = new javax.swing.JLabel();
                        m_home_number = new javax.swing.JTextField();
                        jSeparator17 = new javax.swing.JSeparator();
                        jLabel24 = new javax.swing.JLabel();
                        jSeparator18 = new javax.swing.JSeparator();
                        m_mobile_number = new javax.swing.JTextField();
                        jLabel25 = new javax.swing.JLabel();
                        jLabel26 = new javax.swing.JLabel();
                        m_member_of_victory = new javax.swing.JTextField();
                        jSeparator19 = new javax.swing.JSeparator();
                        jSeparator20 = new javax.swing.JSeparator();
                        jLabel27 = new javax.swing.JLabel();
                        m_church_attend = new javax.swing.JTextField();
                        jLabel30 = new javax.swing.JLabel();
                        venue = new javax.swing.JTextField();
                        jSeparator23 = new javax.swing.JSeparator();
                        jLabel31 = new javax.swing.JLabel();
                        jSeparator25 = new javax.swing.JSeparator();
                        number_of_guests = new javax.swing.JTextField();
                        time = new javax.swing.JTextField();
                        jLabel32 = new javax.swing.JLabel();
                        jSeparator26 = new javax.swing.JSeparator();
                        jLabel33 = new javax.swing.JLabel();
                        birth_date = new com.toedter.calendar.JDateChooser();
                        mothers_name = new javax.swing.JTextField();
                        jLabel28 = new javax.swing.JLabel();
                        jSeparator21 = new javax.swing.JSeparator();
                        jSeparator22 = new javax.swing.JSeparator();
                        f_how_long = new javax.swing.JTextField();
                        jLabel29 = new javax.swing.JLabel();
                        fathers_name = new javax.swing.JTextField();
                        jLabel22 = new javax.swing.JLabel();
                        jSeparator15 = new javax.swing.JSeparator();
                        jLabel23 = new javax.swing.JLabel();
                        jSeparator16 = new javax.swing.JSeparator();
                        m_how_long = new javax.swing.JTextField();

                        // The minimum size is Short.MAX_VALUE in both directions, 32767 by 32767
                        // pixels, while the preferred size is 870 by 632.
                        setMinimumSize(new Dimension(Short.MAX_VALUE,Short.MAX_VALUE));
                        setOpaque(false);
                        setPreferredSize(new java.awt.Dimension(870, 632));
                        // AbsoluteLayout takes an AbsoluteConstraints(x, y, width, height) for
                        // each child. A width or height of -1 means the child's preferred size,
                        // which is how every label here is sized to fit its text.
                        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

                        // roundPanel2 holds every visible control of the form, with a white
                        // background and a 5-pixel empty border insetting its content.
                        roundPanel2.setBackground(new java.awt.Color(255, 255, 255));
                        roundPanel2.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
                        roundPanel2.setRound(10);
                        roundPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

                        // The button uses one blue for its normal, pressed and selected states,
                        // and a lighter blue with white text on hover.
                        kButton1.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
                        kButton1.setText("Submit"); // NOI18N
                        kButton1.setToolTipText("Save the inputs");
                        kButton1.setkBackGroundColor(new java.awt.Color(51, 51, 255));
                        kButton1.setkEndColor(new java.awt.Color(51, 51, 255));
                        kButton1.setkHoverEndColor(new java.awt.Color(102, 102, 255));
                        kButton1.setkHoverForeGround(new java.awt.Color(255, 255, 255));
                        kButton1.setkHoverStartColor(new java.awt.Color(102, 102, 255));
                        kButton1.setkPressedColor(new java.awt.Color(51, 51, 255));
                        kButton1.setkSelectedColor(new java.awt.Color(51, 51, 255));
                        kButton1.setkStartColor(new java.awt.Color(51, 51, 255));
                        // The anonymous listener only forwards to kButton1ActionPerformed, so all
                        // submit logic lives in that method. It runs on the Swing event thread, so
                        // the form does not respond until the insert and the new number draw have
                        // finished.
                        kButton1.addActionListener(new java.awt.event.ActionListener() {
                            public void actionPerformed(java.awt.event.ActionEvent evt) {
                                kButton1ActionPerformed(evt);
                            }
                        });
                        // The button sits at y = 710, the same row as the dedication details
                        // inputs, to the right of the guests field, which ends at x = 820.
                        roundPanel2.add(kButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 710, 129, -1));

                        // The record number label sits to the right of the "Record number : "
                        // label placed at 20,20.
                        no.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
                        no.setForeground(new java.awt.Color(102, 102, 255));
                        // "N/A" is only a placeholder. The constructor calls init right after this
                        // method, and init replaces it with a drawn number before the constructor
                        // returns.
                        no.setText("N/A");
                        roundPanel2.add(no, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 20, -1, -1));

                        jLabel2.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
                        jLabel2.setForeground(new java.awt.Color(102, 102, 255));
                        jLabel2.setText("Small Group Leaders of Parents");
                        roundPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 120, -1, -1));

                        jLabel3.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
                        jLabel3.setForeground(new java.awt.Color(102, 102, 255));
                        jLabel3.setText("Mother");
                        roundPanel2.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 120, -1, -1));

                        jLabel4.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
                        jLabel4.setForeground(new java.awt.Color(102, 102, 255));
                        jLabel4.setText("Date : ");
                        roundPanel2.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 110, -1, -1));

                        jLabel6.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
                        jLabel6.setForeground(new java.awt.Color(102, 102, 255));
                        jLabel6.setText("Father");
                        roundPanel2.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 120, -1, -1));
                        // Each separator is the underline for one text field, with the field's x
                        // and width, placed at the field's y plus its height of 40. For example,
                        // father is at 870,140 with width 160, and jSeparator5 is at 870,180 with
                        // width 160.
                        roundPanel2.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 180, 170, 10));
                        roundPanel2.add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 180, 170, 10));
                        roundPanel2.add(jSeparator4, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 180, 170, 10));
                        roundPanel2.add(jSeparator5, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 180, 160, 10));

                        // Text fields get a 1-pixel empty border, so the separator beneath is the
                        // only line drawn for them. The same setting is repeated for every text
                        // field on the form.
                        father.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
                        roundPanel2.add(father, new org.netbeans.lib.awtextra.AbsoluteConstraints(870, 140, 160, 40));

                        worship_service.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
                        roundPanel2.add(worship_service, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 140, 170, 40));

                        leaders_of_parents.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
                        roundPanel2.add(leaders_of_parents, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 140, 170, 40));

                        mother.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
                        roundPanel2.add(mother, new org.netbeans.lib.awtextra.AbsoluteConstraints(680, 140, 170, 40));

                        jLabel5.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
                        jLabel5.setForeground(new java.awt.Color(102, 102, 255));
                        jLabel5.setText("Worship Service");
                        roundPanel2.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 120, -1, -1));

                        // All three date pickers show a four-digit year, two-digit month and
                        // two-digit day. The handler reads the Date object from getDate(), not
                        // this text. No picker has an underline separator, unlike the text fields
                        // around it.
                        date.setDateFormatString("yyyy-MM-dd");
                        date.setFont(new java.awt.Font("Cantarell", 0, 18));
                        // This picker, date, holds the dedication's event date and is saved as
                        // m_date. The record date picker is record_date, in the top row.
                        roundPanel2.add(date, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 710, 170, 40));

                        jLabel9.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
                        jLabel9.setForeground(new java.awt.Color(102, 102, 255));
                        jLabel9.setText("Record number : ");
                        roundPanel2.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));

                        jLabel10.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
                        jLabel10.setForeground(new java.awt.Color(102, 102, 255));
                        jLabel10.setText("CHILD DEDICATION");
                        // The two section headings, this one and the ones for personal information
                        // and dedication details, use 18-point text, while field labels use
                        // 14-point.
                        roundPanel2.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 80, -1, -1));

                        jLabel11.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
                        jLabel11.setForeground(new java.awt.Color(102, 102, 255));
                        jLabel11.setText("Child name");
                        roundPanel2.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 250, -1, -1));

                        jLabel12.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
                        jLabel12.setForeground(new java.awt.Color(102, 102, 255));
                        jLabel12.setText("Age");
                        roundPanel2.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 250, -1, -1));
                        // In the personal information row, child name, gender, birth date, age,
                        // birth place and address run left to right at y = 270, each under its
                        // label at y = 250.
                        roundPanel2.add(jSeparator6, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 310, 180, 10));
                        roundPanel2.add(jSeparator7, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 310, 180, 10));
                        roundPanel2.add(jSeparator8, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 310, 100, 10));

                        age.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
                        roundPanel2.add(age, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 270, 100, 40));

                        child_name.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
                        roundPanel2.add(child_name, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 270, 180, 40));

                        gender.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
                        roundPanel2.add(gender, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 270, 180, 40));

                        jLabel13.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
                        jLabel13.setForeground(new java.awt.Color(102, 102, 255));
                        jLabel13.setText("Gender");
                        roundPanel2.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 250, -1, -1));

                        address.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
                        roundPanel2.add(address, new org.netbeans.lib.awtextra.AbsoluteConstraints(930, 270, 180, 40));

                        jLabel14.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
                        jLabel14.setForeground(new java.awt.Color(102, 102, 255));
                        jLabel14.setText("Birth place");
                        roundPanel2.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 250, -1, -1));

                        jLabel15.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
                        jLabel15.setForeground(new java.awt.Color(102, 102, 255));
                        jLabel15.setText("Address");
                        roundPanel2.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(930, 250, -1, -1));
                        roundPanel2.add(jSeparator9, new org.netbeans.lib.awtextra.AbsoluteConstraints(930, 310, 180, 10));

                        f_home_number.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
                        // The father's row starts here. fathers_name is at x = 60, home number at
                        // 260, mobile at 450, member at 640 and how-long at 840, all at y = 370,
                        // with the church-attended field on the next line at y = 450.
                        roundPanel2.add(f_home_number, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 370, 170, 40));

                        birth_place.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
                        roundPanel2.add(birth_place, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 270, 180, 40));
                        roundPanel2.add(jSeparator10, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 310, 180, 10));
                        roundPanel2.add(jSeparator11, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 410, 170, 10));

                        jLabel16.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
                        jLabel16.setForeground(new java.awt.Color(102, 102, 255));
                        jLabel16.setText("Home Number");
                        roundPanel2.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(260, 350, -1, -1));

                        jLabel17.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
                        jLabel17.setForeground(new java.awt.Color(102, 102, 255));
                        jLabel17.setText("Birth date");
                        roundPanel2.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 250, -1, -1));

                        record_date.setDateFormatString("yyyy-MM-dd");
                        record_date.setFont(new java.awt.Font("Cantarell", 0, 18));
                        // record_date opens the top row at 60,140, beside worship service, group
                        // leaders, mother and father, which share y = 140.
                        roundPanel2.add(record_date, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 140, 170, 40));

                        jLabel18.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
                        jLabel18.setForeground(new java.awt.Color(102, 102, 255));
                        jLabel18.setText("PERSONAL INFORMATION");
                        roundPanel2.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 220, -1, -1));
                        roundPanel2.add(jSeparator12, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 410, 170, 10));

                        f_mobile_number.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
                        roundPanel2.add(f_mobile_number, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 370, 170, 40));

                        jLabel19.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
                        jLabel19.setForeground(new java.awt.Color(102, 102, 255));
                        jLabel19.setText("Mobile Number");
                        roundPanel2.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 350, -1, -1));

                        jLabel20.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
                        jLabel20.setForeground(new java.awt.Color(102, 102, 255));
                        jLabel20.setText("Member of Victory?");
                        roundPanel2.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 350, -1, -1));

                        f_member_of_victory.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
                        roundPanel2.add(f_member_of_victory, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 370, 170, 40));
                        roundPanel2.add(jSeparator13, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 410, 170, 10));
                        roundPanel2.add(jSeparator14, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 490, 170, 10));

                        jLabel21.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
                        jLabel21.setForeground(new java.awt.Color(102, 102, 255));
                        jLabel21.setText("If no, Church Attended?");
                        roundPanel2.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 430, -1, -1));

                        f_church_attended.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
                        roundPanel2.add(f_church_attended, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 450, 170, 40));

                        jLabel8.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
                        jLabel8.setForeground(new java.awt.Color(102, 102, 255));
                        jLabel8.setText("DEDICATION DETAILS");
                        roundPanel2.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 650, -1, -1));

                        m_home_number.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
                        // The mother's row mirrors the father's one step lower, at y = 530, with
                        // m_church_attend at y = 600. Its member and how-long fields are 190 and
                        // 210 wide, wider than the father's.
                        roundPanel2.add(m_home_number, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 530, 170, 40));
                        roundPanel2.add(jSeparator17, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 570, 170, 10));

                        jLabel24.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
                        jLabel24.setForeground(new java.awt.Color(102, 102, 255));
                        jLabel24.setText("Home Number");
                        roundPanel2.add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 510, -1, -1));
                        roundPanel2.add(jSeparator18, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 570, 170, 10));

                        m_mobile_number.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
                        roundPanel2.add(m_mobile_number, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 530, 170, 40));

                        jLabel25.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
                        jLabel25.setForeground(new java.awt.Color(102, 102, 255));
                        jLabel25.setText("Mobile Number");
                        roundPanel2.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(450, 510, -1, -1));

                        jLabel26.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
                        jLabel26.setForeground(new java.awt.Color(102, 102, 255));
                        jLabel26.setText("Member of Victory? ");
                        roundPanel2.add(jLabel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 510, -1, -1));

                        m_member_of_victory.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
                        roundPanel2.add(m_member_of_victory, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 530, 190, 40));
                        roundPanel2.add(jSeparator19, new org.netbeans.lib.awtextra.AbsoluteConstraints(640, 570, 190, 10));
                        roundPanel2.add(jSeparator20, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 640, 170, 10));

                        jLabel27.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
                        jLabel27.setForeground(new java.awt.Color(102, 102, 255));
                        jLabel27.setText("If no, Church Attended?");
                        roundPanel2.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 580, -1, -1));

                        m_church_attend.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
                        roundPanel2.add(m_church_attend, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 600, 170, 40));

                        jLabel30.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
                        jLabel30.setForeground(new java.awt.Color(102, 102, 255));
                        jLabel30.setText("Venue");
                        roundPanel2.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 690, -1, -1));

                        venue.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
                        // The dedication details row, at y = 710, holds venue, date, time and
                        // expected guests, followed by the Submit button.
                        roundPanel2.add(venue, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 710, 170, 40));
                        roundPanel2.add(jSeparator23, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 750, 170, 10));

                        jLabel31.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
                        jLabel31.setForeground(new java.awt.Color(102, 102, 255));
                        jLabel31.setText("Date");
                        roundPanel2.add(jLabel31, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 690, -1, -1));
                        roundPanel2.add(jSeparator25, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 750, 170, 10));

                        number_of_guests.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
                        roundPanel2.add(number_of_guests, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 710, 200, 40));

                        time.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
                        roundPanel2.add(time, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 710, 170, 40));

                        jLabel32.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
                        jLabel32.setForeground(new java.awt.Color(102, 102, 255));
                        jLabel32.setText("Expected Number of Guests");
                        roundPanel2.add(jLabel32, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 690, -1, -1));
                        roundPanel2.add(jSeparator26, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 750, 200, 10));

                        jLabel33.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
                        jLabel33.setForeground(new java.awt.Color(102, 102, 255));
                        jLabel33.setText("Time");
                        roundPanel2.add(jLabel33, new org.netbeans.lib.awtextra.AbsoluteConstraints(440, 690, -1, -1));

                        birth_date.setDateFormatString("yyyy-MM-dd");
                        birth_date.setFont(new java.awt.Font("Cantarell", 0, 18));
                        // birth_date is 140 wide rather than the 180 of its neighbours in the
                        // personal row.
                        roundPanel2.add(birth_date, new org.netbeans.lib.awtextra.AbsoluteConstraints(460, 270, 140, 40));

                        mothers_name.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
                        roundPanel2.add(mothers_name, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 530, 170, 40));

                        jLabel28.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
                        jLabel28.setForeground(new java.awt.Color(102, 102, 255));
                        jLabel28.setText("Mother's name");
                        roundPanel2.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 510, -1, -1));
                        roundPanel2.add(jSeparator21, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 570, 170, 10));
                        roundPanel2.add(jSeparator22, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 570, 210, 10));

                        m_how_long.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
                        roundPanel2.add(m_how_long, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 530, 210, 40));

                        jLabel29.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
                        jLabel29.setForeground(new java.awt.Color(102, 102, 255));
                        jLabel29.setText("If Yes How long?");
                        roundPanel2.add(jLabel29, new org.netbeans.lib.awtextra.AbsoluteConstraints(850, 510, -1, -1));

                        fathers_name.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
                        roundPanel2.add(fathers_name, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 370, 170, 40));

                        jLabel22.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
                        jLabel22.setForeground(new java.awt.Color(102, 102, 255));
                        jLabel22.setText("Father's name");
                        roundPanel2.add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 350, -1, -1));
                        roundPanel2.add(jSeparator15, new org.netbeans.lib.awtextra.AbsoluteConstraints(60, 410, 170, 10));

                        jLabel23.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
                        jLabel23.setForeground(new java.awt.Color(102, 102, 255));
                        jLabel23.setText("If Yes How long?");
                        // This label heads the father's row, above f_how_long.
                        roundPanel2.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 350, -1, -1));
                        roundPanel2.add(jSeparator16, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 410, 170, 10));

                        f_how_long.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
                        roundPanel2.add(f_how_long, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 370, 170, 40));

                        // roundPanel2 is the panel's only direct child, fixed at 10,8 with a size
                        // of 1090 by 780.
                        add(roundPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 8, 1090, 780));
                    }

               
           /**
            * Checks the three dates, copies every input into locals, inserts one row, and on
            * success resets the form for the next entry. Any ClassNotFoundException or
            * SQLException ends in an error toast carrying the exception text.
            */
           private void kButton1ActionPerformed(java.awt.event.ActionEvent evt) {
                    // The record id is taken from the label exactly as shown, so whatever number
                    // init or the previous save drew becomes this row's record_id.
                    String No = this.no.getText();
                    // A date must be picked in record_date, birth_date and date before submitting.
                    // With one not chosen, getDate() yields null, so the error toast says so and
                    // nothing is saved.
                    if (this.record_date.getDate() == null || this.birth_date.getDate() == null || this.date.getDate() == null) {
                        // The toast carries the same fixed hint text as the database error toast,
                        // ending with the specific cause. The return keeps the getDate().getTime()
                        // calls below from running on a null date.
                        Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Follow these steps to fix.\n1. Make sure the server is on.\n2. Check your inputs.\n\n ====ERROR LOGS====\nNo date selected");
                        return;
                    }
                    // getDate() gives a java.util.Date. Wrapping its millisecond value in
                    // java.sql.Date lets setDate bind it, and the null check above guarantees the
                    // value is present. BirthDate and EventDate use the same conversion.
                    Date Record_date = new Date(this.record_date.getDate().getTime());
                    String WorshipService = this.worship_service.getText();
                    String LeadersOfParents = this.leaders_of_parents.getText();
                    String Mother = this.mother.getText();
                    String Father = this.father.getText();

                    String ChildName = this.child_name.getText();
                    String Gender = this.gender.getText();
                    Date BirthDate = new Date(this.birth_date.getDate().getTime());
                    // Age stays the raw text, and nothing here checks that it is a number. An
                    // empty JTextField reads as an empty string and is bound as such. The same
                    // holds for every text field, number_of_guests included.
                    String Age = this.age.getText();
                    String BirthPlace = this.birth_place.getText();
                    String Address = this.address.getText();
                    String Fname =  this.fathers_name.getText();
                    String FHomeNumber = this.f_home_number.getText();
                    String FMobileNumber = this.f_mobile_number.getText();
                    String FMemberOfVictory = this.f_member_of_victory.getText();
                    // The field named f_how_long sits on the father's row (y = 370, under the "If
                    // Yes How long?" label at 840,350), so its text is bound to parameter 17,
                    // `howlong`, next to the other f_ columns.
                    String how_long = this.f_how_long.getText();
                    String FChurchAttend = this.f_church_attended.getText();

                    String Mname = this.mothers_name.getText();
                    String MHomeNumber = this.m_home_number.getText();
                    String MMobileNumber = this.m_mobile_number.getText();
                    String MMemberOfVictory = this.m_member_of_victory.getText();
                    // The field named m_how_long sits on the mother's row (y = 530), so its text
                    // is bound to parameter 23, `m_howlong`.
                    String Mhow_long = this.m_how_long.getText();
                    String MChurchAttend = this.m_church_attend.getText();

                    String Venue = this.venue.getText();
                    Date EventDate = new Date(this.date.getDate().getTime());
                    String Time = this.time.getText();
                    String NumberOfGuest = this.number_of_guests.getText();

         // One try covers loading the driver, the insert, the success toast and the reset. Any
         // failure before executeUpdate returns therefore skips the toast, the new number and the
         // clearing.
         try {
                    // Loads the MySQL driver class by name. If it is not on the class path, this
                    // throws ClassNotFoundException, which the catch below handles.
                    Class.forName("com.mysql.jdbc.Driver");
                    // try-with-resources closes the connection when the block ends, whether the
                    // insert succeeds or throws, and before the catch runs.
                    try (Connection  con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "DB_USER", "DB_PASSWORD")) {
                   // The column list and the placeholders both have 28 entries, and each setX
                   // index below is a position in that list, for example 1 record_id, 2 date, 9
                   // birthdate and 26 m_date. Reordering either list means renumbering every
                   // binding after the change.
                   String sql = "INSERT INTO `childdedication`(`record_id`, `date`, `worship_service`, `group_leaders`, `mother`, `father`, `childname`, `gender`, `birthdate`, `age`, `birthplace`, `address`, `f_fathersname`, `f_homenumber`, `f_mobilenumber`, `f_memberofvictory`, `howlong`, `churchAttended`, `m_mothername`, `m_motherhomenumber`, `m_mobilenumber`, `m_memberofvictory`, `m_howlong`, `m_churchattended`, `venue`, `m_date`, `v_time`, `guests`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,?)";
                    // The statement is created on con and used only inside this block, whose end
                    // closes the connection.
                    PreparedStatement stm = con.prepareStatement(sql);

                              // Bindings 1 to 6 form the record header: the drawn number, the
                              // record date, worship service, group leaders (from
                              // leaders_of_parents), mother and father.
                              stm.setString(1, No);
                              stm.setDate(2, Record_date);
                              stm.setString(3, WorshipService);
                              stm.setString(4, LeadersOfParents);
                              stm.setString(5, Mother);
                              stm.setString(6, Father);

                              // Bindings 7 to 12 hold the child's details. birthdate, at index 9,
                              // is the only date among them.
                              stm.setString(7, ChildName);
                              stm.setString(8, Gender);
                              stm.setDate(9, BirthDate);
                              stm.setString(10, Age);
                              stm.setString(11, BirthPlace);
                              stm.setString(12, Address);

                              // Bindings 13 to 18 come from the father's row and 19 to 24 from the
                              // mother's row, in the same order: name, home number, mobile number,
                              // member, how long, church attended.
                              stm.setString(13, Fname);
                              stm.setString(14, FHomeNumber);
                              stm.setString(15, FMobileNumber);
                              stm.setString(16, FMemberOfVictory);
                              stm.setString(17, how_long);
                              stm.setString(18, FChurchAttend);

                              stm.setString(19, Mname);
                              stm.setString(20, MHomeNumber);
                              stm.setString(21, MMobileNumber);
                              stm.setString(22, MMemberOfVictory);
                              stm.setString(23, Mhow_long);
                              stm.setString(24, MChurchAttend);

                              // Bindings 25 to 28 hold the dedication details. m_date, at index
                              // 26, takes the event date from the date picker, not from
                              // record_date.
                              stm.setString(25, Venue);
                              stm.setDate(26, EventDate);
                              stm.setString(27, Time);
                              stm.setString(28, NumberOfGuest);

                         // executeUpdate sends the row. Its returned count is not used, so success
                         // is judged only by the absence of an exception.
                         stm.executeUpdate();
                    }
                            // Reached only after the insert has run and the connection has closed
                            // without an exception.
                            Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "Successfully saved");
                            // Draws the next record number with the same loop as init, so the
                            // number just saved is not left in the label for the next submission.
                            // From the 200th draw on, the lookup also sees the row just inserted.
                            Random rn = new Random();
                                 for(int i=0;i<200 || stored(no.getText());i++)
                        {    
                              int answer = rn.nextInt(50000) + 11111;
                             no.setText(answer+"");
                                 } 
                                // The text inputs, the birth date and the event date are cleared
                                // only after a successful save; the record date stays. On failure
                                // they keep their contents so the user can correct them and submit
                                // again.
                                this.worship_service.setText("");
                                this.leaders_of_parents.setText("");
                                this.mother.setText("");
                                this.father.setText("");

                               this.child_name.setText("");
                                this.gender.setText("");
                                this.age.setText("");
                                this.birth_place.setText("");
                                this.address.setText("");
                                // Setting a picker to null blanks it, so the next Submit fails the
                                // date check until a new birth date is picked. The same applies to
                                // date below, while record_date keeps its value and passes.
                                this.birth_date.setDate(null);
                                this.fathers_name.setText("");
                                this.f_home_number.setText("");
                                this.f_mobile_number.setText("");
                                this.f_member_of_victory.setText("");
                                this.f_how_long.setText("");
                                this.f_church_attended.setText("");
                                this.mothers_name.setText("");
                                this.m_home_number.setText("");
                                this.m_mobile_number.setText("");
                                this.m_member_of_victory.setText("");
                                this.m_how_long.setText("");
                                this.m_church_attend.setText("");
                                this.venue.setText("");
                                this.date.setDate(null);
                                this.time.setText("");
                                this.number_of_guests.setText("");
         } catch (ClassNotFoundException | SQLException e) {
                                   // The toast appends the exception's toString, its class name
                                   // and message, below the fixed hint text. The label keeps the
                                   // same record number, so a retry submits under the same id.
                                   Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Follow these steps to fix.\n1. Make sure the server is on.\n2. Check your inputs.\n\n ====ERROR LOGS====\n"+e);
                    }
    }    
                // Variables declaration - do not modify                     
                public javax.swing.JTextField address;
                public javax.swing.JTextField age;
                /**
                 * Required by the submit handler, bound as birthdate at index 9, and set back to
                 * null after each save.
                 */
                public com.toedter.calendar.JDateChooser birth_date;
                public javax.swing.JTextField birth_place;
                public javax.swing.JTextField child_name;
                /**
                 * The event date picker, bound as m_date at index 26. It is required, and cleared
                 * after a save just like birth_date.
                 */
                public com.toedter.calendar.JDateChooser date;
                public javax.swing.JTextField f_church_attended;
                public javax.swing.JTextField f_home_number;
                public javax.swing.JTextField f_how_long;
                public javax.swing.JTextField f_member_of_victory;
                public javax.swing.JTextField f_mobile_number;
                public javax.swing.JTextField father;
                public javax.swing.JTextField fathers_name;
                public javax.swing.JTextField gender;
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
                public javax.swing.JLabel jLabel4;
                public javax.swing.JLabel jLabel5;
                public javax.swing.JLabel jLabel6;
                public javax.swing.JLabel jLabel8;
                public javax.swing.JLabel jLabel9;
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
                public javax.swing.JSeparator jSeparator25;
                public javax.swing.JSeparator jSeparator26;
                public javax.swing.JSeparator jSeparator4;
                public javax.swing.JSeparator jSeparator5;
                public javax.swing.JSeparator jSeparator6;
                public javax.swing.JSeparator jSeparator7;
                public javax.swing.JSeparator jSeparator8;
                public javax.swing.JSeparator jSeparator9;
                /**
                 * The Submit button, whose only action is kButton1ActionPerformed.
                 */
                public KButton kButton1;
                public javax.swing.JTextField leaders_of_parents;
                public javax.swing.JTextField m_church_attend;
                public javax.swing.JTextField m_home_number;
                public javax.swing.JTextField m_how_long;
                public javax.swing.JTextField m_member_of_victory;
                public javax.swing.JTextField m_mobile_number;
                public javax.swing.JTextField mother;
                public javax.swing.JTextField mothers_name;
                /**
                 * Holds the record id shown to the user and inserted as record_id. init writes it
                 * at construction and the handler writes it after each save, and the handler reads
                 * it as text.
                 */
                public javax.swing.JLabel no;
                public javax.swing.JTextField number_of_guests;
                /**
                 * Bound as date at index 2 and required. It is the one picker not cleared after a
                 * save, so consecutive entries share it until it is changed.
                 */
                public com.toedter.calendar.JDateChooser record_date;
                /**
                 * The parent of every control. The outer panel holds only this one child.
                 */
                public RoundPanel roundPanel2;
                public javax.swing.JTextField time;
                public javax.swing.JTextField venue;
                public javax.swing.JTextField worship_service;

}
