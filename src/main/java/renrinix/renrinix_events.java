/*
 * A Swing form panel for entering one event and saving it as a row in the MySQL `event` table. The
 * constructor builds the widgets, then draws a random numeric event ID into the `no` label and
 * redraws it while `RecordKeys.stored` reports it as present. The Submit button reads every field
 * as text and inserts one row keyed by the label's ID. After a successful insert it draws the next
 * ID on the same connection. Outcomes appear as toast notifications rather than dialogs or return
 * values.
 */
package renrinix;

import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Random;

import raven.toast.Notifications;
import melledex.main.RecordKeys;

/**
 * All widgets are public fields, so other code can read or set them directly. The `no` label is
 * the shared state between the constructor and the submit handler: both write it, and the handler
 * reads it as the row key.
 */
public class renrinix_events extends javax.swing.JPanel {

    /**
     * Creates new form renrinix_events
     */
    public renrinix_events() {
        // This must run before anything else, because `no` and every other widget is created
        // inside it. Calling `no.setText` first would throw a NullPointerException.
        initComponents();
        
        //to generate random number
        Random rn = new Random();
        

        // Each pass overwrites the label, so after the loop it holds only the value from the 200th
        // draw.
        for(int i= 0; i<200;i++)
        {
            // nextInt(50000) yields 0 to 49999, so adding 11111 gives IDs from 11111 (draw 0) to
            // 61110 (draw 49999), always five digits.
            int answer = rn.nextInt(50000) + 11111;
            // The label text, not an int field, is the ID that the submit handler later sends to
            // the database.
            no.setText(""+answer); 
        }
        // Draw again while the ID is already stored, so no two events share one.
        try (Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "DB_USER", "DB_PASSWORD")) {
            // Each check goes against the `id` column of `event` with the label's current text, on
            // the connection opened just above. The loop only ends when the check returns false.
            // The connection closes when the try block exits.
            while (RecordKeys.stored(con, "event", "id", no.getText())) {
                no.setText("" + (rn.nextInt(50000) + 11111));
            }
        } catch (SQLException e) {
            // If the connection or the check fails, the label keeps its last drawn value
            // unchecked. The toast text is the exception's toString, which includes its class name
            // and message.
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
        }
        
    }

    
    /**
     * Builder-generated layout: every widget is created first, then configured and added at fixed
     * pixel positions.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        roundPanel1 = new melledex.swing.RoundPanel();
        event_name = new javax.swing.JTextField();
        no = new javax.swing.JLabel();
        jSeparator8 = new javax.swing.JSeparator();
        location = new javax.swing.JTextField();
        jLabel7 = new javax.swing.JLabel();
        jSeparator9 = new javax.swing.JSeparator();
        estimated_adult_attend = new javax.swing.JTextField();
        jSeparator10 = new javax.swing.JSeparator();
        jSeparator11 = new javax.swing.JSeparator();
        estimated_budget = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        jSeparator12 = new javax.swing.JSeparator();
        estimated_time_start = new javax.swing.JTextField();
        jLabel10 = new javax.swing.JLabel();
        estimated_time_end = new javax.swing.JTextField();
        jSeparator13 = new javax.swing.JSeparator();
        jLabel11 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jSeparator15 = new javax.swing.JSeparator();
        jLabel13 = new javax.swing.JLabel();
        estimated_kids_attend = new javax.swing.JTextField();
        jLabel14 = new javax.swing.JLabel();
        jSeparator17 = new javax.swing.JSeparator();
        speaker = new javax.swing.JTextField();
        jLabel15 = new javax.swing.JLabel();
        jSeparator18 = new javax.swing.JSeparator();
        jLabel16 = new javax.swing.JLabel();
        total_estimated_attend = new javax.swing.JTextField();
        kButton1 = new com.k33ptoo.components.KButton();
        date = new com.toedter.calendar.JDateChooser();
        jLabel17 = new javax.swing.JLabel();
        jLabel18 = new javax.swing.JLabel();

        // AbsoluteLayout places each child at the x, y, width and height given in its
        // AbsoluteConstraints. Moving a widget means editing those four numbers, not relying on a
        // layout manager.
        setMinimumSize(new java.awt.Dimension(32767, 32767));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(870, 632));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        roundPanel1.setBackground(new java.awt.Color(255, 255, 255));
        roundPanel1.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        roundPanel1.setRound(10);
        roundPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Each text field has an empty border and a JSeparator under it as its underline. The
        // separator sits at the field's x and width, 30 px lower. Example: event_name is at (120,
        // 230, 200, 30), so jSeparator8 is at (120, 260).
        event_name.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        event_name.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(event_name, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 230, 200, 30));

        no.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        no.setForeground(new java.awt.Color(102, 102, 255));
        // This placeholder is visible only until the constructor replaces it with a drawn ID.
        no.setText("000");
        // A width and height of -1 in AbsoluteConstraints tell the layout to use the component's
        // preferred size.
        roundPanel1.add(no, new org.netbeans.lib.awtextra.AbsoluteConstraints(200, 170, -1, -1));
        roundPanel1.add(jSeparator8, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 260, 200, 10));

        location.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        location.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(location, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 230, 200, 30));

        jLabel7.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel7.setForeground(new java.awt.Color(102, 102, 255));
        jLabel7.setText("Location");
        roundPanel1.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 210, -1, -1));
        roundPanel1.add(jSeparator9, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 260, 200, 10));

        estimated_adult_attend.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        estimated_adult_attend.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(estimated_adult_attend, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 360, 200, 30));
        roundPanel1.add(jSeparator10, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 390, 200, 10));
        roundPanel1.add(jSeparator11, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 260, 200, 10));

        estimated_budget.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        estimated_budget.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(estimated_budget, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 230, 200, 30));

        jLabel9.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel9.setForeground(new java.awt.Color(102, 102, 255));
        jLabel9.setText("Estimated Budget ");
        roundPanel1.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 210, -1, -1));
        roundPanel1.add(jSeparator12, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 330, 200, 10));

        estimated_time_start.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        estimated_time_start.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(estimated_time_start, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 300, 200, 30));

        jLabel10.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(102, 102, 255));
        jLabel10.setText("Estimated Time Start");
        roundPanel1.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 280, -1, -1));

        estimated_time_end.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        estimated_time_end.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(estimated_time_end, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 300, 200, 30));
        roundPanel1.add(jSeparator13, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 330, 200, 10));

        jLabel11.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel11.setForeground(new java.awt.Color(102, 102, 255));
        jLabel11.setText("Estimated Time End");
        roundPanel1.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 280, -1, -1));

        jLabel12.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel12.setForeground(new java.awt.Color(102, 102, 255));
        jLabel12.setText("Date");
        roundPanel1.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 400, -1, -1));
        roundPanel1.add(jSeparator15, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 330, 200, 10));

        jLabel13.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(102, 102, 255));
        jLabel13.setText("Estimated Kids Attend");
        roundPanel1.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 280, -1, -1));

        estimated_kids_attend.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        estimated_kids_attend.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(estimated_kids_attend, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 300, 200, 30));

        jLabel14.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel14.setForeground(new java.awt.Color(102, 102, 255));
        jLabel14.setText("Estemated Adult Attend");
        roundPanel1.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 340, -1, -1));
        roundPanel1.add(jSeparator17, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 390, 200, 10));

        speaker.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        speaker.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(speaker, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 360, 200, 30));

        jLabel15.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel15.setForeground(new java.awt.Color(102, 102, 255));
        jLabel15.setText("Speaker/Minister");
        roundPanel1.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 340, -1, -1));
        roundPanel1.add(jSeparator18, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 390, 200, 10));

        jLabel16.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel16.setForeground(new java.awt.Color(102, 102, 255));
        jLabel16.setText("Total of Estimated Attend");
        roundPanel1.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 340, -1, -1));

        total_estimated_attend.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        total_estimated_attend.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(total_estimated_attend, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 360, 200, 30));

        // Only this button triggers a save; its listener forwards the click to
        // kButton1ActionPerformed.
        kButton1.setText("Submit");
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
        roundPanel1.add(kButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 430, 200, -1));

        // The format only affects how the chooser displays and parses text. The handler reads the
        // value through getDate, not as a string.
        date.setDateFormatString("yyyy-MM-dd");
        roundPanel1.add(date, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 420, 200, 34));

        jLabel17.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel17.setForeground(new java.awt.Color(102, 102, 255));
        jLabel17.setText("Event name");
        roundPanel1.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 210, -1, -1));

        jLabel18.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel18.setForeground(new java.awt.Color(102, 102, 255));
        jLabel18.setText("Event ID : ");
        roundPanel1.add(jLabel18, new org.netbeans.lib.awtextra.AbsoluteConstraints(120, 170, -1, -1));

        // The rounded panel holding every field is the panel's only direct child, placed at (10,
        // 8).
        add(roundPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 8, 860, 680));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Runs on each Submit click. It reads all fields, rejects an empty date, inserts one `event`
     * row keyed by the label's ID, then draws a fresh unused ID. Nothing is cleared, so the field
     * text stays for the next entry.
     */
    private void kButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton1ActionPerformed
        //event id shown in the form
        String record_id = no.getText();
        
        // Each value is sent as raw text with no trimming or numeric checks. An empty field is
        // inserted as an empty string, and column types decide whether the insert accepts it.
        String Event_name = event_name.getText();
        String Location = location.getText();
        String Estimated_budget = estimated_budget.getText();
        String Estimated_time_start = estimated_time_start.getText();
        String Estimated_time_end = estimated_time_end.getText();
        String Estimated_kids_attend = estimated_kids_attend.getText();
        String Estimated_adult_attend = estimated_adult_attend.getText();
        String Total_estimated_attend = total_estimated_attend.getText();
        String Speaker = speaker.getText();
        // JDateChooser.getDate() returns null when nothing is chosen; nothing is saved then.
        if (date.getDate() == null) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Please Select a date.");
            return;
        }
        // PreparedStatement.setDate needs java.sql.Date, so the chosen java.util.Date is rebuilt
        // from its millisecond value.
        Date Date = new Date(date.getDate().getTime());
        
        
        try
        {
            // Loads the MySQL driver class by name. If it is not on the classpath, the
            // ClassNotFoundException reaches the catch below and shows as an error toast.
            Class.forName("com.mysql.jdbc.Driver");
            try (Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db",
                    "DB_USER", "DB_PASSWORD"))
            {
                // The column list fixes the meaning of placeholders 1 to 11. Adding, removing or
                // reordering a column means changing the matching setString or setDate index
                // below.
                String sql = "INSERT INTO `event` (`id`, `event_name`, `location`, `estimated_budget`, `estimated_time_start`, `estimated_time_end`, `estimated_kids_attend`, `estimated_adult_attend`, `total`, `speaker`, `date`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
                PreparedStatement pstmt = con.prepareStatement(sql);
                // The key comes from the label, so the row uses whatever ID the constructor or the
                // previous save last drew.
                pstmt.setString(1, record_id);
                pstmt.setString(2, Event_name);
                pstmt.setString(3, Location);
                pstmt.setString(4, Estimated_budget);
                pstmt.setString(5, Estimated_time_start);
                pstmt.setString(6, Estimated_time_end);
                pstmt.setString(7, Estimated_kids_attend);
                pstmt.setString(8, Estimated_adult_attend);
                pstmt.setString(9, Total_estimated_attend);
                pstmt.setString(10, Speaker);
                pstmt.setDate(11, Date);
                
                // If the insert throws, control jumps straight to the catch. The label keeps the
                // same ID, no new one is drawn, and no success toast appears.
                pstmt.executeUpdate();
                
                //new id for the next event
                Random rn = new Random();
        

                // Same draw as in the constructor. After 200 passes the label holds one value from
                // 11111 to 61110.
                for(int i= 0; i<200;i++)
                {
                    int answer = rn.nextInt(50000) + 11111;
                     no.setText(""+answer);

                }
                // Draw again while the ID is already stored.
                while (RecordKeys.stored(con, "event", "id", no.getText())) {
                    no.setText("" + (rn.nextInt(50000) + 11111));
                }
                
                // Reached only after both the insert and the new-ID loop finish without an
                // exception.
                Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "Successfully Saved");
                    
            }
        } catch (Exception e)
        {
            // Catches driver loading, connection, insert and ID-check failures alike. If the ID
            // check fails after the insert, the row is already saved but the toast shows an error.
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, ""+e);
        
            
        }

    }//GEN-LAST:event_kButton1ActionPerformed


    // Variables declaration - do not modify//GEN-BEGIN:variables
    public com.toedter.calendar.JDateChooser date;
    public javax.swing.JTextField estimated_adult_attend;
    public javax.swing.JTextField estimated_budget;
    public javax.swing.JTextField estimated_kids_attend;
    public javax.swing.JTextField estimated_time_end;
    public javax.swing.JTextField estimated_time_start;
    public javax.swing.JTextField event_name;
    public javax.swing.JLabel jLabel10;
    public javax.swing.JLabel jLabel11;
    public javax.swing.JLabel jLabel12;
    public javax.swing.JLabel jLabel13;
    public javax.swing.JLabel jLabel14;
    public javax.swing.JLabel jLabel15;
    public javax.swing.JLabel jLabel16;
    public javax.swing.JLabel jLabel17;
    public javax.swing.JLabel jLabel18;
    public javax.swing.JLabel jLabel7;
    public javax.swing.JLabel jLabel9;
    public javax.swing.JSeparator jSeparator10;
    public javax.swing.JSeparator jSeparator11;
    public javax.swing.JSeparator jSeparator12;
    public javax.swing.JSeparator jSeparator13;
    public javax.swing.JSeparator jSeparator15;
    public javax.swing.JSeparator jSeparator17;
    public javax.swing.JSeparator jSeparator18;
    public javax.swing.JSeparator jSeparator8;
    public javax.swing.JSeparator jSeparator9;
    /**
     * The Submit button. Its action listener, attached in initComponents, is the only path that
     * writes to the database.
     */
    public com.k33ptoo.components.KButton kButton1;
    public javax.swing.JTextField location;
    /**
     * Holds the current event ID as text. The constructor and each successful save write it, and
     * the submit handler reads it as the row key.
     */
    public javax.swing.JLabel no;
    public melledex.swing.RoundPanel roundPanel1;
    public javax.swing.JTextField speaker;
    public javax.swing.JTextField total_estimated_attend;
    // End of variables declaration//GEN-END:variables
}
