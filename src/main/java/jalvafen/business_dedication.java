/*
 * Builds a Swing form for one business dedication entry and saves it as a row in the
 * business_dedication MySQL table. The constructor lays out the widgets and then puts a random
 * record number in the no label, using stored() to check it against saved rows. Submit reads every
 * text field and both date choosers and binds them, in column order, into a single INSERT. After a
 * successful insert it draws a new record number and clears the entry fields. The no label's text
 * is the state that init(), stored() and the submit handler share, and each of them reads or
 * rewrites it.
 */
package jalvafen;

import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Random;

import raven.toast.Notifications;
import melledex.main.RecordKeys;

/**
 * A transparent JPanel, since setOpaque(false) is called in initComponents(). Its white background
 * comes from roundPanel2, which covers it, and it is meant to be added to a parent container.
 */
public class business_dedication extends javax.swing.JPanel {

    /**
     * initComponents() must run before init(). init() writes to the no label, and that field stays
     * null until initComponents() creates it, so swapping the two calls throws a
     * NullPointerException.
     */
    public business_dedication() {
        initComponents();
        init();
    }
    // Shows a random record number for the new entry
    private void init(){
    // Fills the record number shown on the form. Each draw lies in 11111..61110 (nextInt(50000)
    // gives 0..49999, then 11111 is added). Every pass overwrites the label, so the value shown is
    // the last of the 200 draws, or of the draws after them while a saved record holds it.
    Random rn = new Random();
       // Because || short-circuits, stored() is never called while i is 0 through 199, so the
       // first 200 draws make no database queries. From pass 200 on, each pass makes one lookup,
       // and the loop stops at the first value the table does not hold. In the common case that
       // means 200 draws and a single lookup.
       for(int i=0; i<200 || stored(no.getText());i+=1){
       int answer = rn.nextInt(50000) + 11111;
         no.setText(""+answer);
       }
    }

    // Whether business_dedication already holds this record_number; a failed lookup counts as free.
    private boolean stored(String number) {
        // Uses the same URL and credentials as the submit handler. The table and column passed
        // here must stay equal to the INSERT's table and its record_number column, so that the
        // check covers exactly the values Submit writes.
        return RecordKeys.stored("jdbc:mysql://db.example:3306/app_db", "DB_USER", "DB_PASSWORD",
                "business_dedication", "record_number", number);
    }
   
    /**
     * Creates each widget, styles it and places it at fixed pixel positions inside roundPanel2.
     * Each AbsoluteConstraints takes x, y, width and height, and -1 for a width or height keeps
     * the component's preferred size. Nothing aligns a field with its label and underline, so
     * moving one means editing all three sets of numbers.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        roundPanel2 = new melledex.swing.RoundPanel();
        kButton1 = new com.k33ptoo.components.KButton();
        no = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();
        jSeparator2 = new javax.swing.JSeparator();
        worship_service = new javax.swing.JTextField();
        leaders_of_couple = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        phone_number = new javax.swing.JTextField();
        jSeparator11 = new javax.swing.JSeparator();
        jLabel16 = new javax.swing.JLabel();
        record_date = new com.toedter.calendar.JDateChooser();
        jLabel18 = new javax.swing.JLabel();
        jSeparator12 = new javax.swing.JSeparator();
        mobile_number = new javax.swing.JTextField();
        jLabel19 = new javax.swing.JLabel();
        jLabel20 = new javax.swing.JLabel();
        business_name = new javax.swing.JTextField();
        jSeparator13 = new javax.swing.JSeparator();
        jSeparator14 = new javax.swing.JSeparator();
        jLabel21 = new javax.swing.JLabel();
        nature_of_business = new javax.swing.JTextField();
        how_long = new javax.swing.JTextField();
        jSeparator17 = new javax.swing.JSeparator();
        jLabel24 = new javax.swing.JLabel();
        jSeparator18 = new javax.swing.JSeparator();
        church_attended = new javax.swing.JTextField();
        jLabel25 = new javax.swing.JLabel();
        jLabel26 = new javax.swing.JLabel();
        leader_home_number = new javax.swing.JTextField();
        jSeparator19 = new javax.swing.JSeparator();
        jSeparator20 = new javax.swing.JSeparator();
        jLabel27 = new javax.swing.JLabel();
        leaders_mobile_number = new javax.swing.JTextField();
        jLabel30 = new javax.swing.JLabel();
        time = new javax.swing.JTextField();
        jSeparator23 = new javax.swing.JSeparator();
        jLabel22 = new javax.swing.JLabel();
        business_owners = new javax.swing.JTextField();
        jSeparator15 = new javax.swing.JSeparator();
        jSeparator16 = new javax.swing.JSeparator();
        member_of_victory = new javax.swing.JTextField();
        jLabel23 = new javax.swing.JLabel();
        venue = new javax.swing.JTextField();
        jSeparator24 = new javax.swing.JSeparator();
        jLabel34 = new javax.swing.JLabel();
        jLabel35 = new javax.swing.JLabel();
        expected_number_of_guests = new javax.swing.JTextField();
        jLabel36 = new javax.swing.JLabel();
        jSeparator28 = new javax.swing.JSeparator();
        jLabel11 = new javax.swing.JLabel();
        date_d = new com.toedter.calendar.JDateChooser();

        setMinimumSize(new java.awt.Dimension(32767, 32767));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(870, 632));
        // AbsoluteLayout places children at exact coordinates, so resizing the panel moves or
        // stretches nothing inside it.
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
        // A click on Submit is routed to kButton1ActionPerformed, which does the date check, the
        // insert and the reset.
        kButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                kButton1ActionPerformed(evt);
            }
        });
        // The width is fixed at 129 and the height is -1, so the button keeps its preferred height
        // at x 860, y 740.
        roundPanel2.add(kButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(860, 740, 129, -1));

        no.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        no.setForeground(new java.awt.Color(102, 102, 255));
        // The N/A placeholder is replaced by init() before the constructor returns.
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

        // Each text field gets a 1-pixel empty border instead of the default frame. The JSeparator
        // at the same x and width, just below it, acts as its underline. For example,
        // worship_service spans y 160 to 200 (160 + 40), and jSeparator1 starts at y 200.
        worship_service.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(worship_service, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 160, 170, 40));

        leaders_of_couple.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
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
        jLabel10.setText("BUSINESS DEDICATION");
        roundPanel2.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 100, -1, -1));

        // This field sits under the Home Number label, and its text is bound as parameter 6, the
        // home_number column, even though the field is named phone_number.
        phone_number.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(phone_number, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 320, 170, 40));
        roundPanel2.add(jSeparator11, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 360, 170, 10));

        jLabel16.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel16.setForeground(new java.awt.Color(102, 102, 255));
        jLabel16.setText("Home Number");
        roundPanel2.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 300, -1, -1));

        // The format only controls how the chooser shows and parses a typed date. The value saved
        // is read through getDate(), so changing the pattern does not change what reaches the
        // database.
        record_date.setDateFormatString("yyyy-MM-dd");
        record_date.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        roundPanel2.add(record_date, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 160, 170, 40));

        jLabel18.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel18.setForeground(new java.awt.Color(102, 102, 255));
        jLabel18.setText("PERSONAL INFORMATION");
        roundPanel2.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 240, -1, -1));
        roundPanel2.add(jSeparator12, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 360, 170, 10));

        mobile_number.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(mobile_number, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 320, 170, 40));

        jLabel19.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel19.setForeground(new java.awt.Color(102, 102, 255));
        jLabel19.setText("Mobile Number");
        roundPanel2.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 300, -1, -1));

        jLabel20.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel20.setForeground(new java.awt.Color(102, 102, 255));
        jLabel20.setText("Business Name");
        roundPanel2.add(jLabel20, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 300, -1, -1));

        business_name.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(business_name, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 320, 270, 40));
        roundPanel2.add(jSeparator13, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 360, 270, 10));
        roundPanel2.add(jSeparator14, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 430, 170, 10));

        jLabel21.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel21.setForeground(new java.awt.Color(102, 102, 255));
        jLabel21.setText("Nature of Business");
        roundPanel2.add(jLabel21, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 370, -1, -1));

        nature_of_business.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(nature_of_business, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 390, 170, 40));

        // The labels tie how_long and church_attended to the YES/NO answer in member_of_victory,
        // but no code checks that link. Both fields are saved as typed, empty or not.
        how_long.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(how_long, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 470, 170, 40));
        roundPanel2.add(jSeparator17, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 510, 170, 10));

        jLabel24.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel24.setForeground(new java.awt.Color(102, 102, 255));
        jLabel24.setText("If Yes, how long?");
        roundPanel2.add(jLabel24, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 450, -1, -1));
        roundPanel2.add(jSeparator18, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 510, 170, 10));

        church_attended.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(church_attended, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 470, 170, 40));

        jLabel25.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel25.setForeground(new java.awt.Color(102, 102, 255));
        jLabel25.setText("if no, church attended?");
        roundPanel2.add(jLabel25, new org.netbeans.lib.awtextra.AbsoluteConstraints(590, 450, -1, -1));

        jLabel26.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel26.setForeground(new java.awt.Color(102, 102, 255));
        jLabel26.setText("Small Group Leader's Home Number");
        roundPanel2.add(jLabel26, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 450, -1, -1));

        // Pressing Enter in this field fires leader_home_numberActionPerformed, not Submit.
        leader_home_number.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        leader_home_number.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                leader_home_numberActionPerformed(evt);
            }
        });
        roundPanel2.add(leader_home_number, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 470, 270, 40));
        roundPanel2.add(jSeparator19, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 510, 270, 10));
        roundPanel2.add(jSeparator20, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 590, 250, 10));

        jLabel27.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel27.setForeground(new java.awt.Color(102, 102, 255));
        jLabel27.setText("Small Group Leader's Mobile Number");
        roundPanel2.add(jLabel27, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 530, -1, -1));

        leaders_mobile_number.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(leaders_mobile_number, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 550, 250, 40));

        jLabel30.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel30.setForeground(new java.awt.Color(102, 102, 255));
        jLabel30.setText("Time");
        roundPanel2.add(jLabel30, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 650, -1, -1));

        time.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(time, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 670, 270, 40));
        roundPanel2.add(jSeparator23, new org.netbeans.lib.awtextra.AbsoluteConstraints(720, 710, 270, 10));

        jLabel22.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel22.setForeground(new java.awt.Color(102, 102, 255));
        jLabel22.setText("Business Owner's Name");
        roundPanel2.add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 300, -1, -1));

        business_owners.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(business_owners, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 320, 170, 40));
        roundPanel2.add(jSeparator15, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 360, 170, 10));
        roundPanel2.add(jSeparator16, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 510, 170, 10));

        // Free text: any answer, not only YES or NO, is stored in member_of_victory.
        member_of_victory.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(member_of_victory, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 470, 170, 40));

        jLabel23.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel23.setForeground(new java.awt.Color(102, 102, 255));
        jLabel23.setText("Member of Victory? YES/NO");
        roundPanel2.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 450, -1, -1));

        venue.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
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

        // A plain text field, so non-digit input is accepted and saved as a string in
        // number_of_guest.
        expected_number_of_guests.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(expected_number_of_guests, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 740, 270, 40));

        jLabel36.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel36.setForeground(new java.awt.Color(102, 102, 255));
        jLabel36.setText("Expected Number of Guests");
        roundPanel2.add(jLabel36, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 720, -1, -1));
        roundPanel2.add(jSeparator28, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 780, 270, 10));

        jLabel11.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel11.setForeground(new java.awt.Color(102, 102, 255));
        jLabel11.setText("DEDICATION DETAILS");
        roundPanel2.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 610, -1, -1));

        // The event date chooser. Unlike record_date, it is emptied after every successful save.
        date_d.setDateFormatString("yyyy-MM-dd");
        date_d.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        roundPanel2.add(date_d, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 670, 210, 40));

        // roundPanel2 holds every widget, so this one placement positions the whole form inside
        // the panel.
        add(roundPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 8, 1300, 840));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Runs on the Swing event dispatch thread, as every action listener does. Loading the driver,
     * connecting and inserting therefore freeze the UI until they finish or fail.
     */
    private void kButton1ActionPerformed(java.awt.event.ActionEvent evt) {                                         
        // Reads the record number currently shown, produced by init() or by the previous save. It
        // is saved as text, not as a number.
        String No = no.getText();
        // Both date choosers must hold a date before Submit. getDate() gives null when nothing is
        // picked; then the error notification says so and nothing is saved. Converting through
        // getTime() keeps the instant. The SQL DATE binding uses only the date part.
        if (record_date.getDate() == null || date_d.getDate() == null) {
            // Ends the handler before any field is read, so a missing date never reaches the
            // database and the user's input stays in place.
            Notifications.getInstance().show(Notifications.Type.ERROR,Notifications.Location.TOP_RIGHT, "Follow these steps to fix.\n1. Make sure the server is on.\n2. Check your inputs.\n\n ====ERROR LOGS====\nNo date selected");
            return;
        }
        // Converts the chooser's java.util.Date to java.sql.Date through its millisecond value,
        // because setDate needs the SQL type.
        Date Record_date = new Date (record_date.getDate().getTime());
        // Texts are taken exactly as typed, with no trimming. An empty field is bound as an empty
        // string, not as SQL NULL.
        String WorshipService = worship_service.getText();
        String LeaderOfCouple = leaders_of_couple.getText();
        String BusinessOwner = business_owners.getText();
        String PhoneNumber = phone_number.getText();
        String MobileNumber = mobile_number.getText();
        String BusinessName = business_name.getText();
        String NatureOfBusiness = nature_of_business.getText();
        String MemberOfVictory = member_of_victory.getText();
        String HowLong = how_long.getText();
        String ChurchAttend = church_attended.getText();
        String LeaderHomeNumber = leader_home_number.getText();
        String LeaderMobileNumber = leaders_mobile_number.getText();
        String Venue = venue.getText();
        // Checked above with the record date.
        Date EventDate = new Date(date_d.getDate().getTime());
        String Time = time.getText();
        String ExpectedNumberOfGuest = expected_number_of_guests.getText();

  try
        {
        // Loads the MySQL driver class by name. If the connector is not on the classpath, this
        // throws ClassNotFoundException, and the catch below shows it in the error notification.
        Class.forName("com.mysql.jdbc.Driver");
        // try-with-resources closes the connection when the block exits, whether the insert
        // succeeded or threw.
        try ( Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db","DB_USER","DB_PASSWORD")) {
            // Eighteen placeholders matched one-for-one, by position, to the eighteen listed
            // columns. Adding or reordering a column means shifting every setter index after it.
            String sql = "INSERT INTO `business_dedication`(`record_number`, `date`, `worship_service`, `leaders_of_couple`, `business_owner`, `home_number`, `mobile_number`, `business_name`, `nature_of_business`, `member_of_victory`, `how_long`, `church_attend`, `leaders_home_number`, `leaders_mobile_number`, `venue`, `date_event`, `time`, `number_of_guest`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            PreparedStatement stm = con.prepareStatement(sql);
            // Index 1 goes to record_number and index 2 to date. Each setter's index is the
            // position of its column in the list above.
            stm.setString(1,No);
            stm.setDate(2,Record_date);
            stm.setString(3,WorshipService);
            stm.setString(4,LeaderOfCouple);
            stm.setString(5,BusinessOwner);
            stm.setString(6,PhoneNumber);
            stm.setString(7,MobileNumber);
            stm.setString(8,BusinessName);
            stm.setString(9,NatureOfBusiness);
            stm.setString(10,MemberOfVictory);
            stm.setString(11,HowLong);
            stm.setString(12,ChurchAttend);
            stm.setString(13,LeaderHomeNumber);
            stm.setString(14,LeaderMobileNumber);
            stm.setString(15,Venue);
            // Index 16 is date_event, the second date column, fed from the date_d chooser.
            stm.setDate(16,EventDate);
            stm.setString(17,Time);
            stm.setString(18,ExpectedNumberOfGuest);
            // If this throws SQLException, for instance when the server is down or the row is
            // refused, control jumps straight to the catch. The success message, the new number
            // and the clearing are all skipped, so the typed values remain for a retry.
            stm.executeUpdate();
        }
        // Shown only after executeUpdate has returned, which means the row was sent without error.
        Notifications.getInstance().show(Notifications.Type.SUCCESS,Notifications.Location.TOP_RIGHT, "Succesfully saved");
        Random rn = new Random();
       // The same draw as in init(): 200 unchecked draws, then one lookup per draw. After pass
       // 200, any value equal to the number just saved is rejected because that row now exists.
       for(int i=0; i<200 || stored(no.getText());i+=1){
       int answer = rn.nextInt(50000) + 11111;
           no.setText(""+answer);

       }
        // Clears the text fields and the event date for the next entry. The record date stays for
        // the next submit.
        worship_service.setText("");
        // Clearing runs only on the success path. A failed insert leaves every field as the user
        // typed it.
        leaders_of_couple.setText("");
        business_owners.setText("");
        phone_number.setText("");
        mobile_number.setText("");
        business_name.setText("");
        nature_of_business.setText("");
        member_of_victory.setText("");
        how_long.setText("");
        church_attended.setText("");
        leader_home_number.setText("");
        leaders_mobile_number.setText("");
        venue.setText("");
        // Emptying date_d makes getDate() return null, so the next Submit is refused by the date
        // check until a new event date is picked.
        date_d.setDate(null);
        time.setText("");
        expected_number_of_guests.setText("");

        }catch (ClassNotFoundException | SQLException e) {
        // Appends e's string form, the exception class and its message, to the same guidance text
        // shown for a missing date.
        Notifications.getInstance().show(Notifications.Type.ERROR,Notifications.Location.TOP_RIGHT, "Follow these steps to fix.\n1. Make sure the server is on.\n2. Check your inputs.\n\n ====ERROR LOGS====\n"+e);
        }

    }                                        

    /**
     * Fires when Enter is pressed in leader_home_number. Its body is empty, so that key press
     * changes nothing and saves nothing.
     */
    private void leader_home_numberActionPerformed(java.awt.event.ActionEvent evt) {                                                   
    }                                                  


    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JTextField business_name;
    /**
     * Declared public, so other classes can read or set any widget, and with it the form's values,
     * directly.
     */
    public javax.swing.JTextField business_owners;
    public javax.swing.JTextField church_attended;
    public com.toedter.calendar.JDateChooser date_d;
    public javax.swing.JTextField expected_number_of_guests;
    public javax.swing.JTextField how_long;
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
    public javax.swing.JLabel jLabel30;
    public javax.swing.JLabel jLabel34;
    public javax.swing.JLabel jLabel35;
    public javax.swing.JLabel jLabel36;
    public javax.swing.JLabel jLabel4;
    public javax.swing.JLabel jLabel5;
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
    public javax.swing.JSeparator jSeparator23;
    public javax.swing.JSeparator jSeparator24;
    public javax.swing.JSeparator jSeparator28;
    public com.k33ptoo.components.KButton kButton1;
    public javax.swing.JTextField leader_home_number;
    public javax.swing.JTextField leaders_mobile_number;
    public javax.swing.JTextField leaders_of_couple;
    public javax.swing.JTextField member_of_victory;
    public javax.swing.JTextField mobile_number;
    public javax.swing.JTextField nature_of_business;
    /**
     * Holds the record number that init() and the submit handler write, that stored() is asked
     * about, and that Submit saves as record_number.
     */
    public javax.swing.JLabel no;
    public javax.swing.JTextField phone_number;
    /**
     * The record date chooser, which keeps its value after a save, unlike date_d.
     */
    public com.toedter.calendar.JDateChooser record_date;
    public melledex.swing.RoundPanel roundPanel2;
    public javax.swing.JTextField time;
    public javax.swing.JTextField venue;
    public javax.swing.JTextField worship_service;
    // End of variables declaration//GEN-END:variables
}
