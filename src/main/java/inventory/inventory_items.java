/*
 * A form that adds an item to the Items_inventory table. On construction the panel builds its
 * widgets, fills the read-only Item ID field with a random number that the database does not yet
 * hold, and opens a connection into the con field. Submit needs a purchase date. It inserts the
 * ID, name, date, address, piece count and status in one parameterised INSERT over its own
 * connection, then draws a new ID and clears the text fields for the next entry. Failures are
 * reported through toast notifications, or through the logger when Connect cannot connect.
 */
package inventory;

import com.mysql.jdbc.PreparedStatement;

import java.sql.Date;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

import melledex.swing.RoundPanel;

import java.sql.ResultSet;

import raven.toast.Notifications;
import melledex.main.RecordKeys;

public class inventory_items extends javax.swing.JPanel {

    /**
     * initComponents must run first because init writes into no_inventory, which initComponents
     * creates. Connect runs last, and whether it succeeds has no effect on the ID shown.
     */
    public inventory_items() {
        initComponents();
        init();
        Connect();
 
    }
    
    // Fills the item ID field with a random number
    private void init(){
       Random rn = new Random();
      // Because || short-circuits, taken is not called while i is below 200, so the loop always
      // makes 200 draws. From i = 200 on, each test makes one database lookup of the current ID.
      // For example, if the 200th draw is free, the loop stops after one lookup; if it is stored,
      // draw 201 follows and is checked in turn.
      for (int i = 0; i < 200 || taken(no_inventory.getText()); i++) {
    
          // nextInt(50000) gives 0..49999, so IDs range from 11111 to 61110. The field ends up
          // holding the last of the draws, drawn again while an item already has it.
          int answer = rn.nextInt(50000) + 11111;
 
          no_inventory.setText(""+answer);
      }
    }

    // Whether Items_inventory already holds this id; a failed lookup counts as free.
    private boolean taken(String id) {
        // The lookup uses the same database URL and credentials as Connect and the Submit handler.
        return RecordKeys.stored("jdbc:mysql://db.example:3306/app_db", "db_user", "DB_PASSWORD",
                "Items_inventory", "id", id);
    }
    
    /**
     * Connect sets this field, and it stays null if the driver class is missing or the connection
     * fails. The Submit handler does not read it and opens a connection of its own.
     */
    java.sql.Connection con = null;
    PreparedStatement pst;
    ResultSet rs;
    
     /**
      * Loads the driver class and then connects. A missing driver is shown as a toast, but a
      * connection failure is only logged at SEVERE, so in that case the user sees nothing.
      */
     public void Connect() {
        try {
            Class.forName("com.mysql.jdbc.Driver");
            con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "DB_PASSWORD"); 

        } catch (ClassNotFoundException e) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, ""+e);
        } catch (SQLException ex) {
            Logger.getLogger(inventory_items.class.getName()).log(Level.SEVERE, null, ex);
        }
    }
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        roundPanel2 = new RoundPanel();
        kButton1 = new com.k33ptoo.components.KButton();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();
        jSeparator2 = new javax.swing.JSeparator();
        jSeparator4 = new javax.swing.JSeparator();
        item_name_inventory = new javax.swing.JTextField();
        pcs_inventory = new javax.swing.JTextField();
        address_inventory = new javax.swing.JTextField();
        date = new com.toedter.calendar.JDateChooser();
        jLabel9 = new javax.swing.JLabel();
        no_inventory = new javax.swing.JTextField();
        jSeparator6 = new javax.swing.JSeparator();
        jLabel11 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        status = new javax.swing.JComboBox<>();

        setMinimumSize(new java.awt.Dimension(32767, 32767));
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
        kButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                kButton1ActionPerformed(evt);
            }
        });
        roundPanel2.add(kButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(670, 360, 100, 40));

        jLabel2.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(102, 102, 255));
        jLabel2.setText("Pcs");
        roundPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 290, -1, -1));

        jLabel3.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(102, 102, 255));
        jLabel3.setText("Address");
        roundPanel2.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 290, -1, -1));
        roundPanel2.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 260, 200, 10));
        roundPanel2.add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 350, 200, 10));
        roundPanel2.add(jSeparator4, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 350, 200, 10));

        item_name_inventory.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(item_name_inventory, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 220, 200, 40));

        pcs_inventory.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        pcs_inventory.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pcs_inventoryActionPerformed(evt);
            }
        });
        roundPanel2.add(pcs_inventory, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 310, 200, 40));

        address_inventory.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(address_inventory, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 310, 200, 40));

        date.setDateFormatString("yyyy-MM-dd");
        date.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        roundPanel2.add(date, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 220, 200, 40));

        jLabel9.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel9.setForeground(new java.awt.Color(102, 102, 255));
        jLabel9.setText("Item ID");
        roundPanel2.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 200, -1, -1));

        // The field is read-only, so the ID only ever comes from the random draws in init and
        // after each save.
        no_inventory.setEditable(false);
        no_inventory.setBackground(new java.awt.Color(255, 255, 255));
        no_inventory.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        no_inventory.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                no_inventoryActionPerformed(evt);
            }
        });
        roundPanel2.add(no_inventory, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 220, 200, 40));
        roundPanel2.add(jSeparator6, new org.netbeans.lib.awtextra.AbsoluteConstraints(130, 260, 200, 10));

        jLabel11.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel11.setForeground(new java.awt.Color(102, 102, 255));
        jLabel11.setText("Item Status");
        roundPanel2.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 290, -1, -1));

        jLabel12.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel12.setForeground(new java.awt.Color(102, 102, 255));
        jLabel12.setText("Date of Purchase");
        roundPanel2.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 200, -1, -1));

        jLabel6.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(102, 102, 255));
        jLabel6.setText("Item Name");
        roundPanel2.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 200, -1, -1));

        // Four choices, the last of which is a single space; that space is stored as the
        // item_status text when it is chosen. The model starts with Brandnew selected.
        status.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Brandnew", "Used", "Broken", " " }));
        roundPanel2.add(status, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 310, 200, 40));

        add(roundPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 8, 860, 690));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Only the date is checked. Empty name, address or pcs text is inserted as empty strings, and
     * pcs is bound as a string, whatever was typed.
     */
    private void kButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton1ActionPerformed
        String No = no_inventory.getText();
        String ItemName = item_name_inventory.getText();
        // A date must be chosen before the item is saved.
        if (date.getDate() == null) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Error: Input fields are empty.");
            return;
        }
        Date Date1 = new Date(date.getDate().getTime());
        String Address = address_inventory.getText();
        String Pcs = pcs_inventory.getText();
        // getSelectedItem returns a value while the combo keeps a selection, and it has one from
        // construction on.
        String Status = status.getSelectedItem().toString();

        try {
            Class.forName("com.mysql.jdbc.Driver");
            // Each save gets its own connection, closed right after the insert. The success toast,
            // the new ID and the field reset run only when executeUpdate returned without
            // throwing.
            try (java.sql.Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "DB_PASSWORD")) {
                String sql = "INSERT INTO `Items_inventory`(`id`, `item_name`, `date`, `address`, `pcs`, `item_status`) VALUES (?, ?, ?, ?, ?, ?)";
                java.sql.PreparedStatement pstm = con.prepareStatement(sql);
                pstm.setString(1, No);
                pstm.setString(2, ItemName);
                pstm.setDate(3, Date1);
                pstm.setString(4, Address);
                pstm.setString(5, Pcs);
                pstm.setString(6, Status);
                pstm.executeUpdate();
            }
            Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "Successfully Saved");
            
      // Generate a fresh item ID for the next entry
      Random rn = new Random();
      // Redrawn here so that the next item does not reuse the ID just inserted. Past the 200th
      // draw, each further check is another database lookup through taken.
      for (int i = 0; i < 200 || taken(no_inventory.getText()); i++) {
    
          // Same range and check as in init(): 11111 to 61110, with the last free draw kept.
          int answer = rn.nextInt(50000) + 11111;
      no_inventory.setText(""+answer);
      }
            
            // Name, address and pcs are cleared, while the date and status stay as chosen for the
            // next entry.
            item_name_inventory.setText("");
            address_inventory.setText("");
            pcs_inventory.setText("");
            
        } catch (ClassNotFoundException | SQLException e) {
            // On failure nothing is cleared and the ID is not redrawn, so the user can correct the
            // form and press Submit again with the same ID.
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
        } 
    }//GEN-LAST:event_kButton1ActionPerformed

    /**
     * Empty: pressing Enter in the Pcs field does nothing and does not submit the form.
     */
    private void pcs_inventoryActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pcs_inventoryActionPerformed
    }//GEN-LAST:event_pcs_inventoryActionPerformed

    /**
     * Empty like the Pcs handler; the ID field cannot be edited in any case.
     */
    private void no_inventoryActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_no_inventoryActionPerformed
    }//GEN-LAST:event_no_inventoryActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JTextField address_inventory;
    public com.toedter.calendar.JDateChooser date;
    public javax.swing.JTextField item_name_inventory;
    public javax.swing.JLabel jLabel11;
    public javax.swing.JLabel jLabel12;
    public javax.swing.JLabel jLabel2;
    public javax.swing.JLabel jLabel3;
    public javax.swing.JLabel jLabel6;
    public javax.swing.JLabel jLabel9;
    public javax.swing.JSeparator jSeparator1;
    public javax.swing.JSeparator jSeparator2;
    public javax.swing.JSeparator jSeparator4;
    public javax.swing.JSeparator jSeparator6;
    public com.k33ptoo.components.KButton kButton1;
    public javax.swing.JTextField no_inventory;
    public javax.swing.JTextField pcs_inventory;
    public RoundPanel roundPanel2;
    public javax.swing.JComboBox<String> status;
    // End of variables declaration//GEN-END:variables
}
