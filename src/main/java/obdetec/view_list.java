/*
 * A Swing panel that lists records of one of five kinds from a MySQL database for a date range,
 * and lets the user save edits or delete a row. The combo box entry picks the database table in
 * all three handlers. The search fills the shared table widget from a SELECT, and the Update and
 * Delete handlers then read that model by column index, so each SELECT's column order is a
 * contract with them. A search runs when the combo entry changes or Search is pressed, and only
 * when both date choosers hold a date. Each handler opens its own connection with the same URL and
 * credentials.
 */
package obdetec;

import java.sql.Connection;
import java.sql.Date;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import net.proteanit.sql.DbUtils;

import raven.toast.Notifications;

public class view_list extends javax.swing.JPanel {

    public view_list() {
        initComponents();
        // fixTable is called after initComponents because jScrollPane1 is null until
        // initComponents creates it.
        table.fixTable(jScrollPane1);
    }
    Map<String, ResultSet> queryCache = new HashMap<>();

    /**
     * Creates every widget, places each at fixed pixel positions, and wires the listeners to the
     * handlers below. Because the positions are fixed, the panel does not reflow when resized. The
     * handlers can only fire after this has run, since the listeners are attached here.
     */
    private void initComponents() {

        roundPanel1 = new melledex.swing.RoundPanel();
        jScrollPane1 = new javax.swing.JScrollPane();
        table = new melledex.swing.table.Table();
        kButton3 = new com.k33ptoo.components.KButton();
        kButton1 = new com.k33ptoo.components.KButton();
        to = new com.toedter.calendar.JDateChooser();
        jLabel2 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        from = new com.toedter.calendar.JDateChooser();
        kButton4 = new com.k33ptoo.components.KButton();
        search = new  javax.swing.JComboBox<>();
        jLabel3 = new javax.swing.JLabel();
        kButton5 = new com.k33ptoo.components.KButton();

        setMaximumSize(new java.awt.Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE));

        setMinimumSize(new java.awt.Dimension(918, 734));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(870, 632));
        // AbsoluteConstraints take x, y, width and height. A width or height of -1 keeps the
        // component's preferred size, which the labels and the bottom buttons use.
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        roundPanel1.setBackground(new java.awt.Color(255, 255, 255));
        roundPanel1.setBorder(javax.swing.BorderFactory.createEmptyBorder(5, 5, 5, 5));
        roundPanel1.setRound(10);
        roundPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // The table starts with no columns and no rows. Until the first search, Delete returns for
        // lack of a selection. Update opens a connection, sends an empty batch and still reports
        // Updated.
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_ALL_COLUMNS);
        table.setAutoscrolls(false);
        jScrollPane1.setViewportView(table);

        roundPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 15, 1100, 580));

        add(roundPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 88, 1120, 610));

        // The bottom row holds Submit at x 660, Update at 820 and Delete at 980. Each is 150 wide,
        // so 660 + 150 = 810 leaves a 10 pixel gap before 820.
        kButton3.setText("Delete");
        kButton3.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        kButton3.setkBackGroundColor(new java.awt.Color(204, 0, 0));
        kButton3.setkEndColor(new java.awt.Color(204, 0, 0));
        kButton3.setkHoverEndColor(new java.awt.Color(255, 0, 0));
        kButton3.setkHoverForeGround(new java.awt.Color(255, 255, 255));
        kButton3.setkHoverStartColor(new java.awt.Color(255, 0, 0));
        kButton3.setkPressedColor(new java.awt.Color(204, 0, 0));
        kButton3.setkSelectedColor(new java.awt.Color(204, 0, 0));
        kButton3.setkStartColor(new java.awt.Color(204, 0, 0));
        // Each anonymous listener only forwards the event to the matching handler method below.
        kButton3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                kButton3ActionPerformed(evt);
            }
        });
        add(kButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(980, 710, 150, -1));

        // No font is set on this button, so it keeps the KButton default, unlike the other three
        // buttons.
        kButton1.setText("Update");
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
        add(kButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(820, 710, 150, -1));

        // The pattern only affects how the chooser shows and parses typed text. The search reads
        // getDate, a Date object, so it does not depend on this text form.
        to.setDateFormatString("yyyy-MM-dd");
        to.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        add(to, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 40, 179, 40));

        jLabel2.setText("Search");
        add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 20, -1, -1));

        jLabel1.setText("From");
        add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 20, -1, -1));

        from.setDateFormatString("yyyy-MM-dd");
        from.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        // from sits at x 210, left of to at x 400. The search uses it as the lower bound of
        // BETWEEN.
        add(from, new org.netbeans.lib.awtextra.AbsoluteConstraints(210, 40, 179, 40));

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
        // Item events on this button reach an empty handler. The search runs only through the
        // action listener below.
        kButton4.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                kButton4ItemStateChanged(evt);
            }
        });
        // No listener is attached to either date chooser in this class, so picking dates does not
        // start a search. Pressing this button does, through the same handler as a combo change.
        kButton4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                kButton4ActionPerformed(evt);
            }
        });
        add(kButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 40, 120, 40));

        // The handlers switch on these exact strings, so renaming or adding an entry needs the
        // same change in their case labels.
        search.setModel(new javax.swing.DefaultComboBoxModel<>( new String[] { "Business Dedication", "Wedding", "Child Dedication", "Counseling", "Funeral" }));
        // JComboBox sends one item event for the deselected entry and one for the selected entry.
        // By then getSelectedItem already returns the new entry, and the handler ignores the
        // event, so with both dates set a change runs the query twice.
        search.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                searchItemStateChanged(evt);
            }
        });
        add(search, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 40, 170, 40));

        jLabel3.setText("To");
        add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 20, -1, -1));

        kButton5.setText("Submit");
        kButton5.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        kButton5.setkBackGroundColor(new java.awt.Color(204, 0, 0));
        kButton5.setkEndColor(new java.awt.Color(0, 153, 51));
        kButton5.setkHoverEndColor(new java.awt.Color(0, 153, 51));
        kButton5.setkHoverForeGround(new java.awt.Color(255, 255, 255));
        kButton5.setkHoverStartColor(new java.awt.Color(0, 153, 51));
        kButton5.setkPressedColor(new java.awt.Color(0, 153, 51));
        kButton5.setkSelectedColor(new java.awt.Color(0, 153, 51));
        kButton5.setkStartColor(new java.awt.Color(0, 153, 51));
        kButton5.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(java.awt.event.ItemEvent evt) {
                kButton5ItemStateChanged(evt);
            }
        });
        kButton5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                kButton5ActionPerformed(evt);
            }
        });
        add(kButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(660, 710, 150, -1));
    }

    /**
     * Deletes the selected row's record after a yes/no confirmation, keyed by the value in column
     * 0. The record is removed from the table that the combo's current entry names, and then the
     * row is removed from the table model.
     */
    private void kButton3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton3ActionPerformed
        // The combo model is built from five entries and selects the first, so getSelectedItem is
        // not null here. The entry can differ from the kind of rows shown, because changing it
        // while a date is empty skips the search and leaves the old rows in place.
        String selectedItem = search.getSelectedItem().toString();

        // Nothing to delete when no row is selected
        if (table.getSelectedRow() < 0) {
            return;
        }

        // Any answer other than Yes, including closing the dialog, changes nothing. The dialog has
        // no parent, so it is centered on the screen.
        if (JOptionPane.showConfirmDialog(null, "If you delete some record it will never retrieve again.", "WARNING", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
            try {
                Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "<DB_PASSWORD>");
                // getSelectedRow returns a view index, which is used both to read the cell and for
                // removeRow, which takes a model index. The two match only while the rows are
                // neither sorted nor filtered.
                int selectedRow = table.getSelectedRow();
                // The cast needs column 0 to hold an Integer object. Any other type throws
                // ClassCastException, which the SQLException handler below does not catch.
                int no = (int) table.getValueAt(selectedRow, 0);

                // With the combo's five entries, every value matches a case, so the default branch
                // is not reached.
                String sql = ""; // Initialize sql variable

                switch (selectedItem) {
                    case "Business Dedication":
                        sql = "DELETE FROM `business_dedication` WHERE record_number = ?";
                        break;
                    case "Wedding":
                        sql = "DELETE FROM `wedding` WHERE record_id = ?";
                        break;
                    case "Child Dedication":
                        // This table is keyed by record_id, as are wedding and funeral, while the
                        // others use record_number. The update query for this table uses the same
                        // key.
                        sql = "DELETE FROM `childdedication` WHERE record_id = ?";
                        break;
                    case "Counseling":
                        sql = "DELETE FROM `counseling` WHERE record_number = ?";
                        break;
                    case "Funeral":
                        sql = "DELETE FROM `funeral` WHERE record_id = ?";
                        break;
                    default:
                        break;
                }

                // If no record has that key, executeUpdate returns 0 and no exception is thrown,
                // so the row is still removed from the table below.
                PreparedStatement pst = con.prepareStatement(sql);
                pst.setInt(1, no);
                pst.executeUpdate();

                // The row leaves the table only after executeUpdate returns, so a failed delete
                // keeps it on screen. The cast needs a DefaultTableModel, both for the empty model
                // from initComponents and for whatever model the search installs.
                DefaultTableModel model = (DefaultTableModel) table.getModel();
                model.removeRow(selectedRow);

                if (pst != null) {
                    pst.close();
                }
                con.close();
            } catch (SQLException e) {
                // showMessageDialog is modal and blocks until dismissed, so the toast with the
                // same exception text appears only after the dialog is closed.
                JOptionPane.showMessageDialog(null, e);
                Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
            }
        }
    }//GEN-LAST:event_kButton3ActionPerformed

    /**
     * Saves the whole table back to the database table that the combo's current entry names. Each
     * case opens a connection in try-with-resources, so the connection closes on every path. An
     * inner catch reports failures in preparing, binding or executing. An outer catch only logs
     * failures in opening or closing the connection.
     */
    private void kButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton1ActionPerformed
        switch (search.getSelectedItem().toString()) {
            case "Business Dedication":
     try {
    try (Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "<DB_PASSWORD>")) {
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // Every row in the table is written back as one batch, not only the edited ones.
        // Placeholders 1 to 11 take table columns 0 to 10 in order, and placeholder 12 repeats
        // column 0 for the WHERE clause. A change to this column list must be matched in the reads
        // and binds below, and in the search's column list.
        try (PreparedStatement pst = con.prepareStatement("UPDATE `business_dedication` SET `record_number`=?, `date`=?, `business_owner`=?, `mobile_number`=?, `business_name`=?, `nature_of_business`=?, `leaders_mobile_number`=?, `venue`=?, `date_event`=?, `time`=?, `number_of_guest`=? WHERE record_number=?")) {
            // With zero rows the loop is skipped and an empty batch is executed, which writes
            // nothing.
            for (int i = 0; i < model.getRowCount(); i++) {
                // Each cell goes through toString, so a null cell throws NullPointerException.
                // Column 0 must read as a decimal integer or parseInt throws
                // NumberFormatException. Neither is caught by the SQLException handlers. The loop
                // also needs at least 11 columns, or getValueAt throws.
                int No = Integer.parseInt(model.getValueAt(i, 0).toString());
                // If the cell holds a java.sql.Date, toString gives the yyyy-mm-dd form, such as
                // 2000-01-31. That string is bound as text and left to the database to convert to
                // the column type.
                String Date = model.getValueAt(i, 1).toString();
                String BusinessOwner = model.getValueAt(i, 2).toString();
                String MobileNumber = model.getValueAt(i, 3).toString();
                String BusinessName = model.getValueAt(i, 4).toString();
                String NatureOfBusiness = model.getValueAt(i, 5).toString();
                String LeadersMobileNumber = model.getValueAt(i, 6).toString();
                String Venue = model.getValueAt(i, 7).toString();
                String DateEvent = model.getValueAt(i, 8).toString();
                String Time = model.getValueAt(i, 9).toString();
                String NumberOfGuest = model.getValueAt(i, 10).toString();

                // Add each value to the prepared statement
                pst.setInt(1, No);
                pst.setString(2, Date);
                pst.setString(3, BusinessOwner);
                pst.setString(4, MobileNumber);
                pst.setString(5, BusinessName);
                pst.setString(6, NatureOfBusiness);
                pst.setString(7, LeadersMobileNumber);
                pst.setString(8, Venue);
                pst.setString(9, DateEvent);
                pst.setString(10, Time);
                pst.setString(11, NumberOfGuest);

                pst.setInt(12, No); // This corresponds to the last placeholder for the primary key

                // Add the row data to the batch
                pst.addBatch();
            }

            // Execute the batch update
            int[] updatedRows = pst.executeBatch();
            
           // executeBatch returns one count per batched row, so this prints the number of rows
           // sent, not how many records changed. With three rows shown it prints 3 even if nothing
           // differed.
           System.out.println(updatedRows.length);

            // The batch does not change the table model, so these two calls only redraw the rows
            // as they already are.
            table.revalidate();
            table.repaint();
            // This is reached only when executeBatch returns. If executeBatch throws, the catch
            // below shows an error toast instead.
            Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "Updated");
        } catch (SQLException ex2) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + ex2);
        }
    }
} catch (SQLException ex) {
    // A connection that cannot be opened or closed lands here. The error goes only to the log,
    // with no message shown to the user.
    Logger.getLogger(view_list.class.getName()).log(Level.SEVERE, null, ex);
}

                break;
            case "Wedding":
                try {
                    try (Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "<DB_PASSWORD>")) {
                        DefaultTableModel model = (DefaultTableModel) table.getModel();
                        // Placeholders 1 to 12 take table columns 0 to 11, and placeholder 13
                        // repeats column 0 for the WHERE clause. The table needs at least 12
                        // non-null columns in this order.
                        try (PreparedStatement pst = con.prepareStatement("UPDATE `wedding` SET `record_id`=?, `date`=?, `groom_name`=?, `groom_mobile_number`=?, `bride_name`=?, `bride_mobile_number`=?, `meeting_details`=?, `reason_to_marry`=?, `parents_opinion`=?, `wedding_venue`=?, `wedding_date`=?, `wedding_time`=? WHERE record_id=?")) {
                        
                            for (int i = 0; i < model.getRowCount(); i++) {
                                int record_number = Integer.parseInt(model.getValueAt(i, 0).toString());
                                String date = model.getValueAt(i, 1).toString();
                                String grooms_name = model.getValueAt(i, 2).toString();
                                String mobile_number_g = model.getValueAt(i, 3).toString();
                                String brides_name = model.getValueAt(i, 4).toString();
                                String mobile_number_b = model.getValueAt(i, 5).toString();
                                // q1, q2 and q3 carry columns 6 to 8 and are bound to
                                // meeting_details, reason_to_marry and parents_opinion, in that
                                // order.
                                String q1 = model.getValueAt(i, 6).toString();
                                String q2 = model.getValueAt(i, 7).toString();
                                String q3 = model.getValueAt(i, 8).toString();
                                String venue = model.getValueAt(i, 9).toString();
                                String date_w = model.getValueAt(i, 10).toString();
                                String time = model.getValueAt(i, 11).toString();

                                // Add each value to the prepared statement
                                pst.setInt(1, record_number);
                                pst.setString(2, date);
                                pst.setString(3, grooms_name);
                                pst.setString(4, mobile_number_g);
                                pst.setString(5, brides_name);
                                pst.setString(6, mobile_number_b);
                                pst.setString(7, q1);
                                pst.setString(8, q2);
                                pst.setString(9, q3);
                                pst.setString(10, venue);
                                pst.setString(11, date_w);
                                pst.setString(12, time);
                                pst.setInt(13, record_number); // This corresponds to the last placeholder for the primary key

                                // Add the row data to the batch
                                pst.addBatch();
                            }

                            // Execute the batch update
                            int[] updatedRow = pst.executeBatch();
                            System.out.println(updatedRow.length);
                            // Here the success toast is shown before the redraw, the reverse of
                            // the Business Dedication case. Neither call depends on the other.
                            Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "Updated");

                            table.revalidate();
                            table.repaint();
                            
                        } catch (SQLException ex2) {
                            // As in the Delete handler, the modal dialog comes first and the toast
                            // follows once it is dismissed.
                            JOptionPane.showMessageDialog(null, ex2);
                            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + ex2);
                        }
                    }
                } catch (SQLException ex) {
                    Logger.getLogger(view_list.class.getName()).log(Level.SEVERE, null, ex);
                }

                break;
            case "Child Dedication":
                try {
                    try (Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "<DB_PASSWORD>")) {
                        DefaultTableModel model = (DefaultTableModel) table.getModel();
                        // Placeholders 1 to 14 take table columns 0 to 13, and placeholder 15
                        // repeats column 0 (record_id) for the WHERE clause. The table needs at
                        // least 14 non-null columns in this order.
                        try (PreparedStatement pst = con.prepareStatement("UPDATE `childdedication` SET `record_id`=?, `date`=?, `mother`=?, `father`=?, `childname`=?, `gender`=?, `birthdate`=?, `age`=?, `address`=?, `f_mobilenumber`=?, `m_motherhomenumber`=?, `venue`=?, `m_date`=?, `v_time`=? WHERE record_id=?")) {
                            for (int i = 0; i < model.getRowCount(); i++) {
                                int record_id = Integer.parseInt(model.getValueAt(i, 0).toString());
                                String record_date = model.getValueAt(i, 1).toString();
                                String mother = model.getValueAt(i, 2).toString();
                                String father = model.getValueAt(i, 3).toString();
                                String child_name = model.getValueAt(i, 4).toString();
                                String gender = model.getValueAt(i, 5).toString();
                                String birth_date = model.getValueAt(i, 6).toString();
                                String age = model.getValueAt(i, 7).toString();
                                String address = model.getValueAt(i, 8).toString();
                                // Columns 9 and 10 map to f_mobilenumber and m_motherhomenumber,
                                // matching the last unaliased columns of the Child Dedication
                                // SELECT.
                                String mobile_number_f = model.getValueAt(i, 9).toString();
                                String home_number_m = model.getValueAt(i, 10).toString();
                                String venue = model.getValueAt(i, 11).toString();
                                String date = model.getValueAt(i, 12).toString();
                                String time = model.getValueAt(i, 13).toString();

                                // Add each value to the prepared statement
                                pst.setInt(1, record_id);
                                pst.setString(2, record_date);
                                pst.setString(3, mother);
                                pst.setString(4, father);
                                pst.setString(5, child_name);
                                pst.setString(6, gender);
                                pst.setString(7, birth_date);
                                pst.setString(8, age);
                                pst.setString(9, address);
                                pst.setString(10, mobile_number_f);
                                pst.setString(11, home_number_m);
                                pst.setString(12, venue);
                                pst.setString(13, date);
                                pst.setString(14, time);
                                pst.setInt(15, record_id); // This corresponds to the last placeholder for the primary key

                                // Add the row data to the batch
                                pst.addBatch();
                            }

                            // Execute the batch update
                            int[] updatedRow = pst.executeBatch();
                            System.out.println(updatedRow.length);
                            // This case reports success and errors with modal dialogs instead of
                            // toasts. The dialog blocks, so the redraw runs only after it is
                            // closed.
                            JOptionPane.showMessageDialog(null, "Updated");
                            table.revalidate();
                            table.repaint();
                        } catch (SQLException ex2) {
                            JOptionPane.showMessageDialog(null, ex2);
                        }

                    }
                } catch (SQLException ex) {
                    Logger.getLogger(view_list.class.getName()).log(Level.SEVERE, null, ex);
                }

                break;
            case "Counseling":
                try {
                    try (Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "<DB_PASSWORD>")) {
                        DefaultTableModel model = (DefaultTableModel) table.getModel();
                        // Placeholders 1 to 8 take table columns 0 to 7, and placeholder 9
                        // repeats column 0 for the WHERE clause. The table needs at least 8
                        // non-null columns in this order.
                        try (PreparedStatement pst = con.prepareStatement("UPDATE `counseling` SET `record_number`=?, `date`=?, `group_leaders`=?, `nature_of_problem`=?, `home_number`=?, `mobile_number`=?, `church_attended`=?, `previous_counseling`=? WHERE record_number=?")) {

                            // The loop needs the eight columns in the Counseling SELECT's order:
                            // record_number, date, group_leaders, nature_of_problem, home_number,
                            // mobile_number, church_attended and previous_counseling.
                            for (int i = 0; i < model.getRowCount(); i++) {
                                int record_number = Integer.parseInt(model.getValueAt(i, 0).toString());
                                String date = model.getValueAt(i, 1).toString();
                                String group_leaders = model.getValueAt(i, 2).toString();
                                String nature_of_problem = model.getValueAt(i, 3).toString();
                                String home_number = model.getValueAt(i, 4).toString();
                                String mobile_number = model.getValueAt(i, 5).toString();
                                String church_attended = model.getValueAt(i, 6).toString();
                                String previous_counseling = model.getValueAt(i, 7).toString();

                                // Add each value to the prepared statement
                                pst.setInt(1, record_number);
                                pst.setString(2, date);
                                pst.setString(3, group_leaders);
                                pst.setString(4, nature_of_problem);
                                pst.setString(5, home_number);
                                pst.setString(6, mobile_number);
                                pst.setString(7, church_attended);
                                pst.setString(8, previous_counseling);
                                pst.setInt(9, record_number); // This corresponds to the last placeholder for the primary key.

                                // Add the row data to the batch
                                pst.addBatch();
                            }
                            int[] updatedRow = pst.executeBatch();
                            System.out.println(updatedRow.length);
                            Notifications.getInstance().show(Notifications.Type.SUCCESS,Notifications.Location.TOP_RIGHT, "Updated");
                            table.revalidate();
                            table.repaint();
                        } catch (SQLException ex2) {
                            Notifications.getInstance().show(Notifications.Type.ERROR,Notifications.Location.TOP_RIGHT, ""+ex2);
                        }
                    }

                } catch (SQLException ex) {
                    Logger.getLogger(view_list.class.getName()).log(Level.SEVERE, null, ex);
                }
                break;
            case "Funeral":
                try {
                    try (Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "<DB_PASSWORD>")) {
                        DefaultTableModel model = (DefaultTableModel) table.getModel();
                        // Placeholders 1 to 10 take table columns 0 to 9, and placeholder 11
                        // repeats column 0 (record_id) for the WHERE clause.
                        try (PreparedStatement pst = con.prepareStatement("UPDATE `funeral` SET `record_id`=?, `date`=?, `name_of_deceased`=?, `cause_of_death`=?, `age`=?, `mobile_number`=?, `venue`=?, `v_date`=?, `time`=?, `religion_of_the_family`=? WHERE record_id=?")) {
                            for (int i = 0; i < model.getRowCount(); i++) {
                                // Only column 0 is parsed as an int. The other nine columns are
                                // bound as strings by the inner loop.
                                int record_id = Integer.parseInt(model.getValueAt(i, 0).toString());
                                pst.setInt(1, record_id);
                                // Column c goes to placeholder c + 1. For example, c = 1 binds
                                // date to placeholder 2 and c = 9 binds religion_of_the_family to
                                // placeholder 10, which leaves placeholder 11 for the key.
                                for (int c = 1; c < 10; c++) {
                                    pst.setString(c + 1, model.getValueAt(i, c).toString());
                                }
                                pst.setInt(11, record_id);
                                pst.addBatch();
                            }
                            // Unlike the other cases, the update counts are not read here.
                            pst.executeBatch();
                            table.revalidate();
                            table.repaint();
                            Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "Updated");
                        } catch (SQLException ex2) {
                            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + ex2);
                        }
                    }
                } catch (SQLException ex) {
                    Logger.getLogger(view_list.class.getName()).log(Level.SEVERE, null, ex);
                }
                break;
            // Any other item reaches here, and nothing is written.
            default:
                break;
        }

    }//GEN-LAST:event_kButton1ActionPerformed

    private void kButton4ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_kButton4ItemStateChanged

    }//GEN-LAST:event_kButton4ItemStateChanged

    private void kButton4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton4ActionPerformed
        // The search handler never reads its event, so passing null is enough to rerun the query
        // for the current combo entry and dates.
        searchItemStateChanged(null);
    }//GEN-LAST:event_kButton4ActionPerformed

    private void kButton5ItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_kButton5ItemStateChanged

    }//GEN-LAST:event_kButton5ItemStateChanged

    private void kButton5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton5ActionPerformed

    }//GEN-LAST:event_kButton5ActionPerformed

    /**
     * Replaces the table's rows with the records of the selected kind whose date column falls
     * within the chosen range. The event argument is ignored, so the Search button can call this
     * with null.
     */
    private void searchItemStateChanged(java.awt.event.ItemEvent evt) {//GEN-FIRST:event_searchItemStateChanged

        // A date range is needed before any search can run
        if (from.getDate() == null || to.getDate() == null) {
            return;
        }
        // The java.sql.Date values keep the chooser's milliseconds and are bound as SQL DATE
        // parameters. BETWEEN includes both ends, so a range from one day to the same day returns
        // that day's records. A from date later than the to date matches nothing and shows an
        // empty table.
        Date From = new Date(from.getDate().getTime());
        Date To = new Date(to.getDate().getTime());
        // Only the five combo entries reach a case. Any other value leaves the table unchanged.
        switch (search.getSelectedItem().toString()) {
            case "Business Dedication":

                try {
                    // Loads the driver class by name. If the class is missing,
                    // ClassNotFoundException is reported by the catch below and the table keeps
                    // its old rows.
                    Class.forName("com.mysql.jdbc.Driver");
                    Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "<DB_PASSWORD>");
                    // These 11 columns, in this order, are what the Update handler reads as
                    // columns 0 to 10. The aliases become the column headers.
                    String sql = "SELECT `record_number` AS RCID, `date` AS DATE,  `business_owner` AS OWNER, `mobile_number` AS MOBILENUM, `business_name` AS BUSINESSNAME, `nature_of_business` AS NATUREOFBUSINESS, `leaders_mobile_number` AS LEDNUMBER, `venue` AS VENUE, `date_event` AS DATEEVENT, `time` AS TIME, `number_of_guest` AS GUESTS FROM `business_dedication` WHERE date BETWEEN ? AND ?";
                    PreparedStatement pstm = con.prepareStatement(sql);
                    pstm.setDate(1, From);
                    pstm.setDate(2, To);
                    ResultSet rs = pstm.executeQuery();
                    table.fixTable(jScrollPane1);
                    // resultSetToTableModel reads every row of rs into a new model that replaces
                    // the old one. Any edits not yet saved with Update are dropped.
                    table.setModel(DbUtils.resultSetToTableModel(rs));
                    // The connection is closed only after the model is built, because reading the
                    // result set needs the connection open.
                    con.close();

                } catch (ClassNotFoundException | SQLException e) {
                    Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
                    // Only this case also prints the exception to standard output.
                    System.out.println(e);
                }
                break;
            case "Wedding":
                try {
                    Class.forName("com.mysql.jdbc.Driver");
                    Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "<DB_PASSWORD>");
                    // Twelve columns for the Update handler's columns 0 to 11. The alias DATE
                    // appears twice, for columns 1 and 10, so two headers read the same. The
                    // Update handler goes by index, so the repeated name does not affect it.
                    String sql = "SELECT `record_id` AS RCID, `date` AS DATE, `groom_name` AS GRMNAME, `groom_mobile_number` AS GMOBILE, `bride_name` AS BNAME, `bride_mobile_number` AS BMOBILE, `meeting_details` AS MEETING, `reason_to_marry` AS REASON, `parents_opinion` AS PARENTOPINION, `wedding_venue` AS VENUE, `wedding_date` AS DATE, `wedding_time` AS TIME FROM `wedding`"
                            + "WHERE date BETWEEN ? AND ?";
                    PreparedStatement pstm = con.prepareStatement(sql);
                    pstm.setDate(1, From);
                    pstm.setDate(2, To);
                    ResultSet rs = pstm.executeQuery();
                    table.fixTable(jScrollPane1);
                    table.setModel(DbUtils.resultSetToTableModel(rs));
                    con.close();
                } catch (ClassNotFoundException | SQLException e) {
                    Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
                }
                break;
            case "Child Dedication":
                try {
                    Class.forName("com.mysql.jdbc.Driver");
                    Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "<DB_PASSWORD>");
                    // Fourteen columns for the Update handler's columns 0 to 13. The last four
                    // have no alias, so their headers show the raw column names.
                    String sql = "SELECT `record_id` AS RCID, `date` AS DATE,`mother` AS MOTHER, `father` AS FATHER, `childname` AS CHILDNAME, `gender` AS GENDER, `birthdate` AS BIRTHDATE, `age` AS AGE, `address` AS ADDRESS, `f_mobilenumber` AS FNUMBER, `m_motherhomenumber`, `venue`, `m_date`, `v_time` FROM `childdedication` WHERE date BETWEEN ? AND ?";
                    PreparedStatement pstm = con.prepareStatement(sql);
                    pstm.setDate(1, From);
                    pstm.setDate(2, To);
                    ResultSet rs = pstm.executeQuery();
                    table.fixTable(jScrollPane1);
                    table.setModel(DbUtils.resultSetToTableModel(rs));
                    con.close();
                } catch (ClassNotFoundException | SQLException e) {
                    Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
                }
                break;
            case "Counseling":
                try {
                    Class.forName("com.mysql.jdbc.Driver");
                    Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "<DB_PASSWORD>");
                    // Eight columns for the Update handler's columns 0 to 7. The key header here
                    // is RCNUMBER rather than RCID, which does not matter since the handlers read
                    // by index.
                    String sql = "SELECT `record_number` AS RCNUMBER, `date` AS DATE, `group_leaders` AS GROUPLED,`nature_of_problem` AS NATUREOFPROBLEM,  `home_number` AS HOMENUMER, `mobile_number` AS MOBILENUMBER, `church_attended` AS CHURCATTENDED, `previous_counseling` AS PREVCOUNSELING FROM `counseling` WHERE date BETWEEN ? AND ?";
                    PreparedStatement pstm = con.prepareStatement(sql);
                    pstm.setDate(1, From);
                    pstm.setDate(2, To);
                    ResultSet rs = pstm.executeQuery();
                    table.fixTable(jScrollPane1);
                    table.setModel(DbUtils.resultSetToTableModel(rs));
                    con.close();
                } catch (ClassNotFoundException | SQLException e) {
                    Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
                }
                break;
            case "Funeral":
                try {
                    Class.forName("com.mysql.jdbc.Driver");
                    Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "<DB_PASSWORD>");
                    // Ten columns for the Funeral update, whose loop reads columns 0 to 9.
                    String sql = "SELECT `record_id` AS RCID, `date` AS DATE, `name_of_deceased` AS NAMEOFDECEASED, `cause_of_death` AS COUSEOFDEATH, `age` AS AGE, `mobile_number` AS MOBILENUMBER, `venue` AS VENUE, `v_date` AS VENDATE, `time` AS TIME, `religion_of_the_family` AS RELIGOFFAMILY FROM `funeral` WHERE date BETWEEN ? AND ?";
                    PreparedStatement pstm = con.prepareStatement(sql);
                    pstm.setDate(1, From);
                    pstm.setDate(2, To);
                    ResultSet rs = pstm.executeQuery();
                    table.fixTable(jScrollPane1);
                    table.setModel(DbUtils.resultSetToTableModel(rs));
                    con.close();
                } catch (ClassNotFoundException | SQLException e) {
                    Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
                }
                break;
            default:
                break;
        }
    }//GEN-LAST:event_searchItemStateChanged

    // Variables declaration - do not modify
    public com.toedter.calendar.JDateChooser from;
    public javax.swing.JLabel jLabel1;
    public javax.swing.JLabel jLabel2;
    public javax.swing.JLabel jLabel3;
    public javax.swing.JScrollPane jScrollPane1;
    public com.k33ptoo.components.KButton kButton1;
    public com.k33ptoo.components.KButton kButton3;
    public com.k33ptoo.components.KButton kButton4;
    public com.k33ptoo.components.KButton kButton5;
    public melledex.swing.RoundPanel roundPanel1;
    /**
     * Its selected entry names the database table used by the search, Update and Delete handlers.
     */
    public javax.swing.JComboBox<String> search;
    /**
     * Shared by all three handlers. The search replaces its model, while Update and Delete read
     * that model by column index.
     */
    public melledex.swing.table.Table table;
    /**
     * Upper bound of the search range. Both this and from must hold a date before any search runs.
     */
    public com.toedter.calendar.JDateChooser to;
    // End of variables declaration//GEN-END:variables
}
