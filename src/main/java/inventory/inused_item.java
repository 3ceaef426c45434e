/*
 * Lends inventory items. The panel lists up to 100 rows of Items_inventory in a table. Clicking a
 * row copies its ID, name, pieces and status into read-only fields, and each key released in the
 * borrow count field writes the remaining pieces into total_available_pcs. Submit then saves the
 * remaining count as the item's new stock and adds a loan row to item_used, both in one
 * transaction, before reloading the table. Submit depends on that order: it saves whatever the
 * selected row and the key handler last wrote into the read-only fields, and each query opens its
 * own connection.
 */
package inventory;

import com.mysql.jdbc.PreparedStatement;

import java.awt.Color;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import java.sql.ResultSet;
import javax.swing.table.TableModel;

import net.proteanit.sql.DbUtils;

import raven.toast.Notifications;

/**
 * The whole form is one panel. Its public component fields let outside code read or fill the
 * inputs directly.
 */
public class inused_item extends javax.swing.JPanel {

    /**
     * initComponents has to run first because it creates table and jScrollPane1, which the load
     * below uses. Connect then fills the con field. The initial table load opens its own
     * connection and closes it at the end of the try block.
     */
    public inused_item() {
        initComponents();
        Connect();
        
        try {
            Class.forName("com.mysql.jdbc.Driver");
            try (java.sql.Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "YOUR_DB_PASSWORD")) {
                
                // The aliases become the table's column headers through DbUtils. tableMousePressed
                // reads columns by position 0 to 3, so this column order must stay ID, ITEMNAME,
                // PCS, ITEMSTATUS.
                String sql = "SELECT `id` AS ID, `item_name` AS ITEMNAME, `pcs` AS PCS, `item_status` AS ITEMSTATUS FROM `Items_inventory` LIMIT ?";
                table.setForeground(Color.black);
                java.sql.PreparedStatement pstm = con.prepareStatement(sql);
                // The single placeholder is the LIMIT, so at most 100 inventory rows are shown.
                // Any later rows cannot be picked from this panel.
                pstm.setInt(1, 100);
                java.sql.ResultSet rs = pstm.executeQuery();
                table.fixTable(jScrollPane1);
                // resultSetToTableModel copies the rows into a new model while the connection is
                // still open. That matters because the try-with-resources block closes the
                // connection, and the result set with it, right after this line.
                table.setModel(DbUtils.resultSetToTableModel(rs));
            }
        } catch (ClassNotFoundException | SQLException e) {
            // A missing driver or any SQL error appears as a toast with the exception text. The
            // table then keeps the empty model that initComponents gave it.
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
        }
        
        // fixTable runs again here whether the load above succeeded or failed.
        table.fixTable(jScrollPane1);
    }

    /**
     * Set by Connect. It stays null if the driver is missing or the connection is refused.
     */
    java.sql.Connection con = null;
    PreparedStatement pst;
    /**
     * The constructor declares a local rs inside its try block, which shadows this field.
     */
    ResultSet rs;

    /**
     * Loads the MySQL driver class and opens a connection into the con field. The two failures are
     * handled differently: a missing driver shows an error toast, while an SQLException is only
     * logged at SEVERE, so a refused connection leaves con null and the user sees nothing.
     */
    public void Connect() {
        try {
            Class.forName("com.mysql.jdbc.Driver");
            con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "YOUR_DB_PASSWORD");
        } catch (ClassNotFoundException e) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
        } catch (SQLException ex) {
            Logger.getLogger(inused_item.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    /**
     * Builds every component and places it with AbsoluteLayout at fixed pixel positions. Each
     * AbsoluteConstraints gives x, y, width and height, and -1 means the component's preferred
     * size. Moving a field means editing its coordinates and those of its label and separator
     * together.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        roundPanel2 = new melledex.swing.RoundPanel();
        kButton1 = new com.k33ptoo.components.KButton();
        jLabel2 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jSeparator1 = new javax.swing.JSeparator();
        jSeparator2 = new javax.swing.JSeparator();
        Item_id = new javax.swing.JTextField();
        name_item = new javax.swing.JTextField();
        return_date = new com.toedter.calendar.JDateChooser();
        jLabel6 = new javax.swing.JLabel();
        jScrollPane1 = new javax.swing.JScrollPane();
        table = new melledex.swing.table.Table();
        jLabel7 = new javax.swing.JLabel();
        jSeparator3 = new javax.swing.JSeparator();
        pcs = new javax.swing.JTextField();
        jLabel3 = new javax.swing.JLabel();
        contact_number = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jSeparator4 = new javax.swing.JSeparator();
        name_of_borrower = new javax.swing.JTextField();
        jSeparator5 = new javax.swing.JSeparator();
        jLabel8 = new javax.swing.JLabel();
        item_status = new javax.swing.JTextField();
        jSeparator6 = new javax.swing.JSeparator();
        jLabel9 = new javax.swing.JLabel();
        address = new javax.swing.JTextField();
        jSeparator8 = new javax.swing.JSeparator();
        jLabel11 = new javax.swing.JLabel();
        borrow_date = new com.toedter.calendar.JDateChooser();
        jLabel12 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        borrow_pcs = new javax.swing.JTextField();
        jSeparator7 = new javax.swing.JSeparator();
        jSeparator9 = new javax.swing.JSeparator();
        total_available_pcs = new javax.swing.JTextField();
        jLabel13 = new javax.swing.JLabel();

        // The minimum size is 32767 in both directions while the preferred size is 870 by 632, so
        // any layout that respects minimum sizes will try to make this panel very large.
        setMinimumSize(new java.awt.Dimension(32767, 32767));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(870, 632));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // roundPanel2 holds every input, label and the table, and is itself placed on this panel
        // at the end of initComponents.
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
        // The Submit button's only listener forwards to kButton1ActionPerformed, which does all
        // the saving.
        kButton1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                kButton1ActionPerformed(evt);
            }
        });
        // The button sits at y 630 inside roundPanel2, which is 690 pixels high, below the date
        // choosers at y 580.
        roundPanel2.add(kButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(690, 630, 129, -1));

        jLabel2.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(102, 102, 255));
        jLabel2.setText("Item name");
        roundPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 400, -1, -1));

        jLabel4.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel4.setForeground(new java.awt.Color(102, 102, 255));
        jLabel4.setText("Return Date");
        roundPanel2.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 560, -1, -1));
        roundPanel2.add(jSeparator1, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 390, 248, 10));
        roundPanel2.add(jSeparator2, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 460, 248, 10));

        // Item_id cannot be typed into. Its text comes only from the clicked table row, and Submit
        // uses it as the id in the UPDATE's WHERE clause and as the id of the loan row.
        Item_id.setEditable(false);
        Item_id.setBackground(new java.awt.Color(255, 255, 255));
        Item_id.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(Item_id, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 350, 250, 40));

        name_item.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        name_item.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                name_itemActionPerformed(evt);
            }
        });
        roundPanel2.add(name_item, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 420, 250, 40));

        // The date pattern only controls how the chooser shows and parses typed dates. Submit
        // reads getDate() and stores it as a java.sql.Date, so the stored value does not depend on
        // this pattern.
        return_date.setDateFormatString("yyyy-MM-dd");
        return_date.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        roundPanel2.add(return_date, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 580, 250, 40));

        jLabel6.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(102, 102, 255));
        jLabel6.setText("List of Item");
        roundPanel2.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 20, -1, -1));

        // An empty model with no columns. The constructor replaces it with the query result, and
        // Submit replaces it again after each successful save.
        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        // The fields are filled on mousePressed only. Moving the selection with the keyboard does
        // not copy a row into them.
        table.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mousePressed(java.awt.event.MouseEvent evt) {
                tableMousePressed(evt);
            }
        });
        jScrollPane1.setViewportView(table);

        roundPanel2.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 40, 840, 280));

        jLabel7.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel7.setForeground(new java.awt.Color(102, 102, 255));
        jLabel7.setText("ID");
        roundPanel2.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 330, -1, -1));
        roundPanel2.add(jSeparator3, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 460, 110, 10));

        // pcs is read-only and holds the selected row's PCS value. borrow_pcsKeyReleased parses it
        // as the stock before borrowing.
        pcs.setEditable(false);
        pcs.setBackground(new java.awt.Color(255, 255, 255));
        pcs.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        pcs.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pcsActionPerformed(evt);
            }
        });
        roundPanel2.add(pcs, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 420, 110, 40));

        jLabel3.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(102, 102, 255));
        jLabel3.setText("Available Pcs");
        roundPanel2.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 400, -1, -1));

        contact_number.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        contact_number.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                contact_numberActionPerformed(evt);
            }
        });
        roundPanel2.add(contact_number, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 510, 250, 40));

        jLabel5.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel5.setForeground(new java.awt.Color(102, 102, 255));
        jLabel5.setText("Contact number");
        roundPanel2.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 490, -1, -1));
        roundPanel2.add(jSeparator4, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 550, 248, 10));

        name_of_borrower.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        name_of_borrower.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                name_of_borrowerActionPerformed(evt);
            }
        });
        roundPanel2.add(name_of_borrower, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 510, 250, 40));
        roundPanel2.add(jSeparator5, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 550, 248, 10));

        jLabel8.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel8.setForeground(new java.awt.Color(102, 102, 255));
        jLabel8.setText("Name of Borrower");
        roundPanel2.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 490, -1, -1));

        // item_status is read-only and is filled from the ITEMSTATUS column of the clicked row.
        // Submit copies it unchanged into the loan row.
        item_status.setEditable(false);
        item_status.setBackground(new java.awt.Color(255, 255, 255));
        item_status.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(item_status, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 510, 250, 40));
        roundPanel2.add(jSeparator6, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 550, 248, 10));

        jLabel9.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel9.setForeground(new java.awt.Color(102, 102, 255));
        jLabel9.setText("Item status");
        roundPanel2.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 490, -1, -1));

        address.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(address, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 580, 250, 40));
        roundPanel2.add(jSeparator8, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 620, 248, 10));

        jLabel11.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel11.setForeground(new java.awt.Color(102, 102, 255));
        jLabel11.setText("Address");
        roundPanel2.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 560, -1, -1));

        borrow_date.setDateFormatString("yyyy-MM-dd");
        borrow_date.setFont(new java.awt.Font("Cantarell", 0, 18)); // NOI18N
        roundPanel2.add(borrow_date, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 580, 250, 40));

        jLabel12.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel12.setForeground(new java.awt.Color(102, 102, 255));
        jLabel12.setText("Borrow date");
        roundPanel2.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(300, 560, -1, -1));

        jLabel10.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(102, 102, 255));
        jLabel10.setText("Borrow PCS");
        roundPanel2.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 400, -1, -1));

        // borrow_pcs is the only numeric field the user types into. Its key handler below keeps
        // total_available_pcs up to date.
        borrow_pcs.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        borrow_pcs.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                borrow_pcsActionPerformed(evt);
            }
        });
        // The remaining count is recomputed on every key release, so typing 3 and then 0 shows the
        // result for 3 and then for 30.
        borrow_pcs.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                borrow_pcsKeyReleased(evt);
            }
        });
        roundPanel2.add(borrow_pcs, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 420, 110, 40));
        roundPanel2.add(jSeparator7, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 460, 110, 10));
        roundPanel2.add(jSeparator9, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 460, 240, 10));

        // total_available_pcs is read-only and only borrow_pcsKeyReleased writes to it. Its text
        // is saved as the item's new stock on Submit.
        total_available_pcs.setEditable(false);
        total_available_pcs.setBackground(new java.awt.Color(255, 255, 255));
        total_available_pcs.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        total_available_pcs.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                total_available_pcsActionPerformed(evt);
            }
        });
        roundPanel2.add(total_available_pcs, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 420, 240, 40));

        jLabel13.setFont(new java.awt.Font("SansSerif", 0, 14)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(102, 102, 255));
        jLabel13.setText("Total Available Pcs");
        roundPanel2.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(570, 400, -1, -1));

        // roundPanel2 is 860 by 690 at (10, 8), which is taller than the panel's preferred height
        // of 632.
        add(roundPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 8, 860, 690));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Handles Submit. It reads every field as text first, then validates, converts the dates, and
     * writes the stock update and the loan row in one transaction. Only after that does it reload
     * the table and clear the fields.
     */
    private void kButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_kButton1ActionPerformed
        String ItemId = Item_id.getText();
        String NameItem = name_item.getText();
        String Pcs = pcs.getText();
        String BorrowPcs = borrow_pcs.getText();
        String TotalPcs = total_available_pcs.getText();
        String ItemStatus = item_status.getText();
        String NameOfBorrower = name_of_borrower.getText();
        String ContactNumber = contact_number.getText();
        String Address = address.getText();
        // Both dates and the borrowed count are needed, and no more pieces than are available can
        // be lent. The dates become java.sql.Date for setDate.
        if (borrow_date.getDate() == null || return_date.getDate() == null || BorrowPcs.isEmpty()) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Error: Input fields are empty.");
            return;
        }
        // Refusal depends only on the displayed remaining count. Stock 5 with 8 borrowed shows
        // "-3", which starts with a minus sign, so the message reads "Error: Only 5 pcs
        // available." and nothing is written.
        if (TotalPcs.startsWith("-")) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Error: Only " + Pcs + " pcs available.");
            return;
        }
        // getTime gives milliseconds since the epoch, which java.sql.Date wraps so setDate can
        // bind it at positions 10 and 11.
        java.sql.Date BorrowDate = new java.sql.Date(borrow_date.getDate().getTime());
        java.sql.Date returnDate = new java.sql.Date(return_date.getDate().getTime());

        try {
            // The driver class is loaded again on each Submit before a fresh connection is opened.
            Class.forName("com.mysql.jdbc.Driver");
            try (java.sql.Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "db_user", "YOUR_DB_PASSWORD")) {
                // Both statements commit together; closing the connection uncommitted undoes both.
                con.setAutoCommit(false);

                // Lower the stock of the item and record who borrowed it
                java.sql.PreparedStatement updateStatement = con.prepareStatement("UPDATE `Items_inventory` SET `pcs`=? WHERE id = ?");
                // The eleven placeholders follow the column list. available_pcs gets the stock
                // before borrowing and totalpcs the stock after, so stock 5 with 2 borrowed stores
                // 5, 2 and 3.
                java.sql.PreparedStatement insertStatement = con.prepareStatement("INSERT INTO `item_used`(`id`, `itemname`, `available_pcs`, `borrowpcs`, `totalpcs`, `item_status`, `name_of_borrower`, `contact_number`, `address`, `borrow_date`, `return_date`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");

                // The new stock is the text of total_available_pcs, which only
                // borrow_pcsKeyReleased fills. Stock 1,500 with 300 borrowed is bound as "1200".
                updateStatement.setString(1, TotalPcs);
                // The id is bound as a string, and MySQL converts it when comparing it with the id
                // column.
                updateStatement.setString(2, ItemId);
                updateStatement.addBatch();

                insertStatement.setString(1, ItemId);
                insertStatement.setString(2, NameItem);
                insertStatement.setString(3, Pcs);
                insertStatement.setString(4, BorrowPcs);
                insertStatement.setString(5, TotalPcs);
                insertStatement.setString(6, ItemStatus);
                insertStatement.setString(7, NameOfBorrower);
                insertStatement.setString(8, ContactNumber);
                insertStatement.setString(9, Address);
                insertStatement.setDate(10, BorrowDate);
                insertStatement.setDate(11, returnDate);
                insertStatement.addBatch();

                // The update runs before the insert, and each batch holds one row. Both are
                // committed together, so a failed insert leaves the stock as it was.
                updateStatement.executeBatch();
                insertStatement.executeBatch();
                con.commit();

                // After a successful save the text fields are cleared, but the date choosers keep
                // their dates. The table is reloaded, so its PCS column shows the lowered stock.
                Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "Successfully Saved");
                // Runs the same query with the same limit as the constructor, on the same
                // connection after the commit, so the table matches what was just saved.
                java.sql.PreparedStatement reload = con.prepareStatement("SELECT `id` AS ID, `item_name` AS ITEMNAME, `pcs` AS PCS, `item_status` AS ITEMSTATUS FROM `Items_inventory` LIMIT ?");
                reload.setInt(1, 100);
                table.setModel(DbUtils.resultSetToTableModel(reload.executeQuery()));
                // Clearing Item_id and pcs means another Submit needs a new row clicked first.
                Item_id.setText("");
                name_item.setText("");
                pcs.setText("");
                borrow_pcs.setText("");
                total_available_pcs.setText("");
                item_status.setText("");
                name_of_borrower.setText("");
                contact_number.setText("");
                address.setText("");
                borrow_pcs.setText("");
                borrow_pcs.setText("");
            }
        } catch (ClassNotFoundException | SQLException e) {
            // Any driver or SQL error, including one from the second batch after the first
            // succeeded, ends up here with nothing saved, and the fields keep their input.
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "" + e);
        }

    }//GEN-LAST:event_kButton1ActionPerformed

    /**
     * The Enter handlers of pcs, contact_number, name_of_borrower, name_item, borrow_pcs and
     * total_available_pcs are all empty, so pressing Enter in those fields does nothing.
     */
    private void pcsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_pcsActionPerformed
    }//GEN-LAST:event_pcsActionPerformed

    private void contact_numberActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_contact_numberActionPerformed
    }//GEN-LAST:event_contact_numberActionPerformed

    private void name_of_borrowerActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_name_of_borrowerActionPerformed
    }//GEN-LAST:event_name_of_borrowerActionPerformed

    /**
     * Copies the selected row's ID, ITEMNAME, PCS and ITEMSTATUS cells into the four read-only
     * fields by column position. Each value is turned into text with toString, so a numeric PCS
     * such as 1500 becomes "1500", which the key handler can parse. borrow_pcs and
     * total_available_pcs are left as they were, so the remaining count is not recomputed for the
     * new row until a key is released in borrow_pcs.
     */
    private void tableMousePressed(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_tableMousePressed
        TableModel modell = table.getModel();
        // getSelectedRow returns a view index, and it is passed straight to the model here.
        int i = table.getSelectedRow();

        Item_id.setText(modell.getValueAt(i, 0).toString());
        name_item.setText(modell.getValueAt(i, 1).toString());
        pcs.setText(modell.getValueAt(i, 2).toString());
        item_status.setText(modell.getValueAt(i, 3).toString());
    }//GEN-LAST:event_tableMousePressed

    private void name_itemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_name_itemActionPerformed
    }//GEN-LAST:event_name_itemActionPerformed

    private void borrow_pcsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_borrow_pcsActionPerformed
    }//GEN-LAST:event_borrow_pcsActionPerformed

    private void total_available_pcsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_total_available_pcsActionPerformed
    }//GEN-LAST:event_total_available_pcsActionPerformed

    /**
     * Both texts are parsed with the US number format, so the subtraction works on doubles. Any
     * parse failure leaves total_available_pcs unchanged.
     */
    private void borrow_pcsKeyReleased(java.awt.event.KeyEvent evt) {//GEN-FIRST:event_borrow_pcsKeyReleased
        // Show the pieces left after this borrowing
        DecimalFormat jk = new DecimalFormat("#.##", new java.text.DecimalFormatSymbols(Locale.US));
        try {
            // The US format accepts grouping commas and stops at the first character it cannot
            // read. For example, "1,500" parses as 1500 and "12abc" as 12, while empty text or
            // text starting with a letter throws ParseException.
            NumberFormat usFormat = NumberFormat.getNumberInstance(Locale.US);
            // pcs is empty until a row has been clicked. In that case this parse throws, and
            // nothing is computed however many pieces are typed.
            double Pcs = usFormat.parse(pcs.getText()).doubleValue();
            double Borrow = usFormat.parse(borrow_pcs.getText()).doubleValue();
            // There is no lower bound here. Borrowing 8 of 5 gives -3, which Submit refuses.
            double total_Balance = Pcs - Borrow;
            // The jk pattern prints up to two fraction digits with US symbols and no grouping, so
            // 1200 shows as "1200" and 2.5 as "2.5", and the stock saved reads back as that number.
            total_available_pcs.setText(jk.format(total_Balance));
        } catch (ParseException e) {
        }
    }//GEN-LAST:event_borrow_pcsKeyReleased


    // Variables declaration - do not modify//GEN-BEGIN:variables
    public javax.swing.JTextField Item_id;
    public javax.swing.JTextField address;
    /**
     * borrow_date and return_date must both hold a date for Submit to proceed, and they keep their
     * values after a successful save.
     */
    public com.toedter.calendar.JDateChooser borrow_date;
    public javax.swing.JTextField borrow_pcs;
    public javax.swing.JTextField contact_number;
    public javax.swing.JTextField item_status;
    public javax.swing.JLabel jLabel10;
    public javax.swing.JLabel jLabel11;
    public javax.swing.JLabel jLabel12;
    public javax.swing.JLabel jLabel13;
    public javax.swing.JLabel jLabel2;
    public javax.swing.JLabel jLabel3;
    public javax.swing.JLabel jLabel4;
    public javax.swing.JLabel jLabel5;
    public javax.swing.JLabel jLabel6;
    public javax.swing.JLabel jLabel7;
    public javax.swing.JLabel jLabel8;
    public javax.swing.JLabel jLabel9;
    public javax.swing.JScrollPane jScrollPane1;
    public javax.swing.JSeparator jSeparator1;
    public javax.swing.JSeparator jSeparator2;
    public javax.swing.JSeparator jSeparator3;
    public javax.swing.JSeparator jSeparator4;
    public javax.swing.JSeparator jSeparator5;
    public javax.swing.JSeparator jSeparator6;
    public javax.swing.JSeparator jSeparator7;
    public javax.swing.JSeparator jSeparator8;
    public javax.swing.JSeparator jSeparator9;
    public com.k33ptoo.components.KButton kButton1;
    public javax.swing.JTextField name_item;
    public javax.swing.JTextField name_of_borrower;
    /**
     * pcs holds the stock before borrowing. Submit also uses it in the refusal message.
     */
    public javax.swing.JTextField pcs;
    public com.toedter.calendar.JDateChooser return_date;
    public melledex.swing.RoundPanel roundPanel2;
    /**
     * Filled by the constructor and by each successful Submit. Row clicks on it drive
     * tableMousePressed.
     */
    public melledex.swing.table.Table table;
    /**
     * The remaining count shown here is both the new stock value in the UPDATE and the totalpcs
     * column of the loan row.
     */
    public javax.swing.JTextField total_available_pcs;
    // End of variables declaration//GEN-END:variables
}
