/*
 * Shows a Swing form for one counseling record and saves it as a single row of the counseling
 * table in a MySQL database. The constructor builds the widgets and then puts a random five-digit
 * record number on the no label. Pressing Submit first checks that a date is picked. It then reads
 * that label, the date chooser and every text input, and sends them through one parameterised
 * INSERT. On success it shows a notification, draws a new record number and blanks the text
 * inputs. A driver or SQL failure is shown as an error toast and leaves the form as it was, so the
 * same entry can be submitted again.
 */
package misavan;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Random;

import raven.toast.Notifications;

/**
 * The panel keeps every widget as a field, and the submit handler reads those fields directly, so
 * initComponents must have built them before any submit can run.
 */
public class counseling extends javax.swing.JPanel {

    
    
    /**
     * The order matters: init writes to the no label, which stays null until initComponents
     * creates it, so swapping these two calls would throw a NullPointerException in the
     * constructor.
     */
    public counseling() {
        initComponents();
        init();
    }
 
 //random 5 digit value shown as the record number
       private void init(){
           // nextInt(50000) returns 0 to 49999, so adding 11111 gives 11111 to 61110 and the label
           // always shows exactly five digits; for example, a draw of 0 shows 11111 and a draw of
           // 49999 shows 61110.
           Random rn = new Random();
                   // Each pass overwrites the label, so only the last of the 200 draws stays
                   // shown. The number is drawn at random rather than read from the table, so
                   // nothing here keeps it distinct across saved records.
                   for (int i = 0; i < 200; ++i){ int answer = rn.nextInt(50000) +11111;  no.setText(""+answer); }
              
    }
    
   


    /**
     * Builds the widget tree and places each widget at fixed pixel coordinates inside roundPanel2,
     * which is then added to this panel. Moving or resizing a widget means editing its
     * AbsoluteConstraints here.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        roundPanel2 = new melledex.swing.RoundPanel();
        kButton1 = new com.k33ptoo.components.KButton();
        no = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();
        jSeparator2 = new javax.swing.JSeparator();
        jSeparator4 = new javax.swing.JSeparator();
        jSeparator5 = new javax.swing.JSeparator();
        nature_of_problem = new javax.swing.JTextField();
        worship_service = new javax.swing.JTextField();
        group_leaders = new javax.swing.JTextField();
        occupation = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jSeparator6 = new javax.swing.JSeparator();
        jSeparator7 = new javax.swing.JSeparator();
        name_of_counselee = new javax.swing.JTextField();
        home_number = new javax.swing.JTextField();
        jLabel13 = new javax.swing.JLabel();
        member_of_victory = new javax.swing.JTextField();
        jLabel14 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        jSeparator9 = new javax.swing.JSeparator();
        church_attended = new javax.swing.JTextField();
        mobile_number = new javax.swing.JTextField();
        jSeparator10 = new javax.swing.JSeparator();
        jSeparator11 = new javax.swing.JSeparator();
        jLabel16 = new javax.swing.JLabel();
        // The date chooser's getDate returns null until the user picks a date, and the submit
        // handler relies on that null to refuse the save.
        record_date = new com.toedter.calendar.JDateChooser();
        jLabel18 = new javax.swing.JLabel();
        jSeparator12 = new javax.swing.JSeparator();
        // Despite its name, this text field holds the answer under the "Previous Counseling?
        // YES/NO" label, and its text is bound to the previous_counseling column.
        counseling = new javax.swing.JTextField();
        jLabel19 = new javax.swing.JLabel();
        jSeparator15 = new javax.swing.JSeparator();
        how_long = new javax.swing.JTextField();
        jLabel22 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        brief = new javax.swing.JTextArea();
        jLabel23 = new javax.swing.JLabel();
        jScrollPane2 = new javax.swing.JScrollPane();
        pastor_recommendation = new javax.swing.JTextArea();
        jLabel28 = new javax.swing.JLabel();

        setMinimumSize(new java.awt.Dimension(32767, 32767));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(870, 632));
        // With AbsoluteLayout, each child is given an x, y, width and height, and -1 for width or
        // height means the component's own preferred size.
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
        // The anonymous listener only forwards the click, so all save logic lives in
        // kButton1ActionPerformed.
        kButton1.addActionListener(new java.awt.event.ActionListener() {
            @Override
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                kButton1ActionPerformed(evt);
            }
        });
        // The Submit button is placed at (950, 630) with a fixed width of 129 and its preferred
        // height.
        roundPanel2.add(kButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(950, 630, 129, -1));

        no.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        no.setForeground(new java.awt.Color(102, 102, 255));
        // This text is only a placeholder, because init overwrites it with a random record number
        // right after initComponents returns.
        no.setText("N/A");
        roundPanel2.add(no, new org.netbeans.lib.awtextra.AbsoluteConstraints(140, 20, -1, -1));

        jLabel2.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(102, 102, 255));
        jLabel2.setText("Small Group Leaders");
        roundPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 290, -1, -1));

        jLabel3.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(102, 102, 255));
        jLabel3.setText("Occupation");
        roundPanel2.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 290, -1, -1));

        jLabel4.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel4.setForeground(new java.awt.Color(102, 102, 255));
        jLabel4.setText("Date : ");
        roundPanel2.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 280, -1, -1));

        jLabel6.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(102, 102, 255));
        jLabel6.setText("Nature of Problem");
        roundPanel2.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(930, 290, -1, -1));
        roundPanel2.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 350, 170, 10));
        roundPanel2.add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 350, 210, 10));
        roundPanel2.add(jSeparator4, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 350, 170, 10));
        roundPanel2.add(jSeparator5, new org.netbeans.lib.awtextra.AbsoluteConstraints(930, 350, 160, 10));

        nature_of_problem.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(nature_of_problem, new org.netbeans.lib.awtextra.AbsoluteConstraints(930, 310, 160, 40));

        worship_service.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(worship_service, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 310, 170, 40));

        group_leaders.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(group_leaders, new org.netbeans.lib.awtextra.AbsoluteConstraints(500, 310, 210, 40));

        occupation.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(occupation, new org.netbeans.lib.awtextra.AbsoluteConstraints(740, 310, 170, 40));

        jLabel5.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel5.setForeground(new java.awt.Color(102, 102, 255));
        jLabel5.setText("Worship Service");
        roundPanel2.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 290, -1, -1));

        jLabel9.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel9.setForeground(new java.awt.Color(102, 102, 255));
        jLabel9.setText("Record number : ");
        roundPanel2.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));

        jLabel10.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(102, 102, 255));
        jLabel10.setText("COUNSELING");
        roundPanel2.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 230, -1, -1));

        jLabel11.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel11.setForeground(new java.awt.Color(102, 102, 255));
        jLabel11.setText("Name of Counselee");
        roundPanel2.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 420, -1, -1));
        roundPanel2.add(jSeparator6, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 480, 180, 10));
        roundPanel2.add(jSeparator7, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 480, 180, 10));

        name_of_counselee.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(name_of_counselee, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 440, 180, 40));

        home_number.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(home_number, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 440, 180, 40));

        jLabel13.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(102, 102, 255));
        jLabel13.setText("Home Number");
        roundPanel2.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 420, -1, -1));

        member_of_victory.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(member_of_victory, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 440, 140, 40));

        jLabel14.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel14.setForeground(new java.awt.Color(102, 102, 255));
        jLabel14.setText("Mobile Number");
        roundPanel2.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 420, -1, -1));

        jLabel15.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel15.setForeground(new java.awt.Color(102, 102, 255));
        jLabel15.setText("Member of Victory?");
        roundPanel2.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 420, -1, -1));
        roundPanel2.add(jSeparator9, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 480, 140, 10));

        church_attended.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(church_attended, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 520, 170, 40));

        mobile_number.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(mobile_number, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 440, 180, 40));
        roundPanel2.add(jSeparator10, new org.netbeans.lib.awtextra.AbsoluteConstraints(530, 480, 180, 10));
        roundPanel2.add(jSeparator11, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 560, 170, 10));

        jLabel16.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel16.setForeground(new java.awt.Color(102, 102, 255));
        jLabel16.setText("Brief Summary of Situation");
        roundPanel2.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 500, -1, -1));

        // The pattern only changes how the chosen date is shown and typed; the save path reads the
        // Date object from getDate, not this text.
        record_date.setDateFormatString("yyyy-MM-dd");
        record_date.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        roundPanel2.add(record_date, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 310, 170, 40));

        jLabel18.setFont(new java.awt.Font("SansSerif", 0, 18)); // NOI18N
        jLabel18.setForeground(new java.awt.Color(102, 102, 255));
        jLabel18.setText("PERSONAL INFORMATION");
        roundPanel2.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 390, -1, -1));
        roundPanel2.add(jSeparator12, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 560, 230, 10));

        counseling.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(counseling, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 520, 230, 40));

        jLabel19.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel19.setForeground(new java.awt.Color(102, 102, 255));
        jLabel19.setText("Previous Counseling? YES/NO");
        roundPanel2.add(jLabel19, new org.netbeans.lib.awtextra.AbsoluteConstraints(310, 500, -1, -1));
        roundPanel2.add(jSeparator15, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 480, 140, 10));

        how_long.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(how_long, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 440, 140, 40));

        jLabel22.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel22.setForeground(new java.awt.Color(102, 102, 255));
        jLabel22.setText("If Yes, How long?");
        roundPanel2.add(jLabel22, new org.netbeans.lib.awtextra.AbsoluteConstraints(890, 420, -1, -1));

        // Twenty columns and five rows set the text area's preferred size, and the scroll pane
        // takes that size because its constraints use -1 for both width and height.
        brief.setColumns(20);
        brief.setRows(5);
        jScrollPane1.setViewportView(brief);

        roundPanel2.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(550, 520, -1, -1));

        jLabel23.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel23.setForeground(new java.awt.Color(102, 102, 255));
        jLabel23.setText("If No, church Attended?");
        roundPanel2.add(jLabel23, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 500, -1, -1));

        pastor_recommendation.setColumns(20);
        pastor_recommendation.setRows(5);
        jScrollPane2.setViewportView(pastor_recommendation);

        roundPanel2.add(jScrollPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 520, -1, -1));

        jLabel28.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel28.setForeground(new java.awt.Color(102, 102, 255));
        jLabel28.setText("Pastor's Recommendation :");
        roundPanel2.add(jLabel28, new org.netbeans.lib.awtextra.AbsoluteConstraints(840, 500, -1, -1));

        // roundPanel2 is placed at (10, 8) with a size of 1300 by 840, which is larger than the
        // 870 by 632 preferred size set for this panel above.
        add(roundPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 8, 1300, 840));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Validates the date, copies every input into locals, inserts one row, and only after the
     * insert returns refreshes the record number and clears the form.
     */
    private void kButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton1ActionPerformed
        // This is the displayed record number as text, sent as a string parameter rather than
        // parsed as a number.
        String No = no.getText();
        // The date is the only input checked. When it is missing, the handler shows an error toast
        // and returns before any database work, and every other input stays as typed.
        if (record_date.getDate() == null) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT,"Follow these steps to fix.\n1. Make sure the server is on.\n2. Check your inputs.\n\n ====ERROR LOGS====\nNo date selected");
            return;
        }
        // getTime keeps the chooser's millisecond value, and wrapping it in java.sql.Date lets
        // setDate send it as a date parameter.
        java.sql.Date Record_date = new java.sql.Date(record_date.getDate().getTime());
        // The text inputs are read as they are, with no trimming or checks, so an empty field is
        // stored as an empty string.
        String WorshipService = worship_service.getText();
        String GroupLeaders = group_leaders.getText();
        String Occupation = occupation.getText();
        String NatureOfProblem = nature_of_problem.getText();
        String NameOfCounselee = name_of_counselee.getText();
        String HomeNumber = home_number.getText();
        String MobileNumber = mobile_number.getText();
        String MemberOfVictory = member_of_victory.getText();
        String HowLong = how_long.getText();
        String ChurchAttended = church_attended.getText();
        String Counseling = counseling.getText();
        String Brief = brief.getText();
        String PastorRecommendation = pastor_recommendation.getText();
       
                // ClassNotFoundException from the driver lookup and SQLException from connecting,
                // binding or executing all land in the single catch at the end of this block.
                try{
                    //connection using getConnection
                    Class.forName("com.mysql.jdbc.Driver");
                       // Try-with-resources closes the connection when the block ends, including
                       // when a parameter bind or the insert throws.
                       try ( Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db","DB_USER_PLACEHOLDER", "DB_PASSWORD_PLACEHOLDER")) {
                           //insert data using sql
                           String sql = "INSERT INTO `counseling`(`record_number`, `date`, `worship_service`, `group_leaders`, `occupation`, `nature_of_problem`, `name_of_counselee`, `home_number`, `mobile_number`, `member_of_victory`, `how_long`, `church_attended`, `previous_counseling`, `brief`, `pastors_recommendation`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                           // The fifteen question marks are filled as parameters, so quotes or
                           // other special characters in free text such as brief are sent as data
                           // and do not change the statement.
                           PreparedStatement stm = con.prepareStatement(sql);
                           // Parameter indexes follow the column list in order, starting at 1. For
                           // example, index 1 is record_number from the label, index 2 is the
                           // date, and index 15 is pastors_recommendation.
                           stm.setString(1, No);
                           stm.setDate(2, Record_date);
                           stm.setString(3, WorshipService);
                           stm.setString(4, GroupLeaders);
                           stm.setString(5, Occupation);
                           stm.setString(6, NatureOfProblem);
                           stm.setString(7, NameOfCounselee);
                           stm.setString(8, HomeNumber);
                           stm.setString(9, MobileNumber);
                           stm.setString(10, MemberOfVictory);
                           stm.setString(11, HowLong);
                           stm.setString(12, ChurchAttended);
                           // Index 13 is the thirteenth column, previous_counseling, and it gets
                           // the text of the field named counseling.
                           stm.setString(13, Counseling);
                           stm.setString(14, Brief);
                           stm.setString(15, PastorRecommendation);
                         
                           
                           // If executeUpdate throws, control jumps to the catch, so the success
                           // toast, the new record number and the clearing below are all skipped
                           // and the typed data stays on screen for a retry.
                           stm.executeUpdate();
                       }
                       // This line is reached only after the insert returns and the connection is
                       // closed, so the success message follows a completed statement.
                       Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT,"Successfully saved");
                   //new random 5 digit value for the next record_number
          Random rn = new Random();
                   // Uses the same 11111 to 61110 range as init, so the next entry gets a fresh
                   // five-digit number only after a successful save.
                   for (int i = 0; i < 200; ++i){ int answer = rn.nextInt(50000) +11111;  no.setText(""+answer); }
                    //set empty
                     worship_service.setText("");
                     group_leaders.setText("");
                     occupation.setText("");
                     nature_of_problem.setText("");
                     name_of_counselee.setText("");
                     home_number.setText("");
                     mobile_number.setText("");
                     member_of_victory.setText("");
                     how_long.setText("");
                     church_attended.setText("");
                     counseling.setText("");
                     brief.setText("");
                     pastor_recommendation.setText("");
        } catch (ClassNotFoundException | SQLException e) { Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT,"Follow these steps to fix.\n1. Make sure the server is on.\n2. Check your inputs.\n\n ====ERROR LOGS====\n"+e);}
    }//GEN-LAST:event_kButton1ActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JTextArea brief;
    /**
     * Text for the church_attended column, shown under the "If No, church Attended?" label.
     */
    public javax.swing.JTextField church_attended;
    /**
     * Text for the previous_counseling column, not a column named counseling.
     */
    public javax.swing.JTextField counseling;
    public javax.swing.JTextField group_leaders;
    public javax.swing.JTextField home_number;
    /**
     * Text for the how_long column, shown under the "If Yes, How long?" label.
     */
    public javax.swing.JTextField how_long;
    public javax.swing.JLabel jLabel10;
    public javax.swing.JLabel jLabel11;
    public javax.swing.JLabel jLabel13;
    public javax.swing.JLabel jLabel14;
    public javax.swing.JLabel jLabel15;
    public javax.swing.JLabel jLabel16;
    public javax.swing.JLabel jLabel18;
    public javax.swing.JLabel jLabel19;
    public javax.swing.JLabel jLabel2;
    public javax.swing.JLabel jLabel22;
    public javax.swing.JLabel jLabel23;
    public javax.swing.JLabel jLabel28;
    public javax.swing.JLabel jLabel3;
    public javax.swing.JLabel jLabel4;
    public javax.swing.JLabel jLabel5;
    public javax.swing.JLabel jLabel6;
    public javax.swing.JLabel jLabel9;
    public javax.swing.JScrollPane jScrollPane1;
    public javax.swing.JScrollPane jScrollPane2;
    public javax.swing.JSeparator jSeparator1;
    public javax.swing.JSeparator jSeparator10;
    public javax.swing.JSeparator jSeparator11;
    public javax.swing.JSeparator jSeparator12;
    public javax.swing.JSeparator jSeparator15;
    public javax.swing.JSeparator jSeparator2;
    public javax.swing.JSeparator jSeparator4;
    public javax.swing.JSeparator jSeparator5;
    public javax.swing.JSeparator jSeparator6;
    public javax.swing.JSeparator jSeparator7;
    public javax.swing.JSeparator jSeparator9;
    /**
     * The Submit button; its action listener is the only route into the save handler.
     */
    public com.k33ptoo.components.KButton kButton1;
    public javax.swing.JTextField member_of_victory;
    public javax.swing.JTextField mobile_number;
    public javax.swing.JTextField name_of_counselee;
    public javax.swing.JTextField nature_of_problem;
    /**
     * Holds the current record number as text. init sets it, and each successful submit both reads
     * and replaces it.
     */
    public javax.swing.JLabel no;
    public javax.swing.JTextField occupation;
    public javax.swing.JTextArea pastor_recommendation;
    /**
     * Date picker whose null value blocks saving; the only input not cleared after a save.
     */
    public com.toedter.calendar.JDateChooser record_date;
    /**
     * Rounded white container that holds every form widget in absolute positions.
     */
    public melledex.swing.RoundPanel roundPanel2;
    public javax.swing.JTextField worship_service;
    // End of variables declaration//GEN-END:variables
}
