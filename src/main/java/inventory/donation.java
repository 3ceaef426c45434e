/*
 * Lists every row of Items_inventory in a table and records donations against them, each donation
 * lowering the item's stock. Clicking a row copies its id, name, piece count and status into the
 * form fields. Each key typed in the pieces field recomputes the remaining stock into
 * total_available_item. Submit reads those fields as text, inserts a donations row and writes the
 * remaining count back to Items_inventory in one transaction, then reloads the table. The text
 * fields are the only state these handlers share, so Submit depends on a row click and a recompute
 * having run first.
 */
package inventory;

import com.k33ptoo.components.KButton;
import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

import melledex.swing.RoundPanel;
import melledex.swing.table.Table;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import raven.toast.Notifications;

/**
 * A Swing panel laid out with absolute coordinates; every component is a public field, so other
 * classes can reach them directly.
 */
public class donation extends javax.swing.JPanel {
    /**
     * initComponents must run before init, because init writes into no_inventory and table1, which
     * are null until they are created.
     */
    public donation() {
       
        initComponents();
        init();
        Connect();
        
    }
    
    /**
     * Reads every item into four maps keyed by id and shows them in a fresh four-column model, so
     * the rows appear in the maps' iteration order rather than the query's order.
     */
    private void init(){
        //no_inventory
        Random rn = new Random();
        // nextInt(50000) gives 0 to 49999, so each draw falls between 11111 and 61110; each
        // setText replaces the previous one, so only the last of the 200 draws stays in the field.
        for (int i=0; i<200; i++){
            int answer = rn.nextInt(50000) + 11111;
            no_inventory.setText(""+answer);
        }
        try{
            // Loading the driver class can throw ClassNotFoundException, which goes to the same
            // catch as the SQL errors.
            Class.forName("com.mysql.jdbc.Driver");
            java.sql.Connection con=DriverManager.getConnection(
           "jdbc:mysql://db.example:3306/app_db","db_user","DB_PASSWORD");
         
          

            // The aliases ID, ITEMNAME, PCS and STATUS are the column labels that the loop below
            // reads.
            String sql = "SELECT `id` AS ID, `item_name` AS ITEMNAME, REPLACE(`pcs`, ',', '') AS PCS, `item_status` AS STATUS "
                    + "FROM `Items_inventory`";

            // All four maps are keyed by id, so a repeated id keeps only the last row read for it.
            Map<Integer, String> idMap = new HashMap<>();
            Map<Integer, String> itemNameMap = new HashMap<>();
            Map<Integer, Integer> pcsMap = new HashMap<>();
            Map<Integer, String> statusMap = new HashMap<>();
            
           
            table1.setForeground(Color.black);
          
            
            PreparedStatement pstm = con.prepareStatement(sql);
            ResultSet rs = pstm.executeQuery();  
            
         

            while (rs.next()) {
                int id = rs.getInt("ID");
                String itemName = rs.getString("ITEMNAME");
                // getInt returns 0 for an SQL NULL, so a missing pcs becomes 0 here. The query drops
                // the grouping commas, so a stock of "1,200" reads as 1200.
                int pcs = rs.getInt("PCS");
                String status = rs.getString("STATUS");

                // Add values to the respective maps
                idMap.put(id, itemName);
                itemNameMap.put(id, itemName);
                pcsMap.put(id, pcs);
                statusMap.put(id, status);
            }

            // Get item name for ID 1:
            String itemName = itemNameMap.get(1);

            // Handling potential null value when retrieving pcs from pcsMap
            Integer pcsInteger = pcsMap.get(1);
            // Unboxing a null Integer would throw, so an id with no entry falls back to 0 pieces.
            int pcs = (pcsInteger != null) ? pcsInteger : 0;
            
            // Fill the table with the data from the maps
            DefaultTableModel model = new DefaultTableModel();
            model.addColumn("ID");
            model.addColumn("Item Name");
            model.addColumn("PCS");
            model.addColumn("Status");

            // All four maps are filled in the same loop, so any key found here is also present in
            // pcsMap and statusMap.
            for (Map.Entry<Integer, String> entry : itemNameMap.entrySet()) {
                int id = entry.getKey();
                itemName = entry.getValue();
                pcsInteger = pcsMap.get(id);
                pcs = (pcsInteger != null) ? pcsInteger : 0;
                String status = statusMap.get(id);

                // Add data to the table model
                model.addRow(new Object[]{id, itemName, pcs, status});
            }

  // Replaces the empty model set in initComponents; the column order here must match the indexes
  // read in table1MousePressed.
  table1.setModel(model);        
            con.close();
           
        }catch(ClassNotFoundException | SQLException e){ 
            // The toast shows the exception's toString, which names its class and message.
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, ""+e);
        }
      
        
    }
    
    
       /**
        * Set by Connect; when the driver fails to load or the connection fails, it stays null.
        */
       java.sql.Connection con = null;

   
    /**
     * Opens a connection into the field con; a missing driver class is shown in a dialog and a SQL
     * failure is logged at SEVERE level, and neither one is rethrown.
     */
    public void Connect(){
        try{
            Class.forName("com.mysql.jdbc.Driver");
            con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db","db_user_ch","DB_PASSWORD");
            
        }catch(ClassNotFoundException e){
         JOptionPane.showMessageDialog(null, e);
        } catch (SQLException ex) {
            Logger.getLogger(donation.class.getName()).log(Level.SEVERE, null, ex);
        }
      
    } 

    /**
     * Creates and positions every component; each AbsoluteConstraints gives x, y, width and
     * height, and -1 for a width or height means the component's preferred size.
     */
    private void initComponents() {

        roundPanel2 = new RoundPanel();
        jScrollPane2 = new JScrollPane();
        table1 = new Table();
        kButton1 = new KButton();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jSeparator1 = new JSeparator();
        jSeparator2 = new JSeparator();
        jSeparator4 = new JSeparator();
        item_name_inventory = new JTextField();
        pcs_inventory = new JTextField();
        address = new JTextField();
        jLabel9 = new JLabel();
        no_inventory = new JTextField();
        jSeparator6 = new JSeparator();
        jLabel11 = new JLabel();
        jLabel6 = new JLabel();
        jSeparator3 = new JSeparator();
        donate_to = new JTextField();
        jLabel7 = new JLabel();
        jSeparator9 = new JSeparator();
        contact_number = new JTextField();
        jLabel8 = new JLabel();
        total_available_item = new JTextField();
        jLabel10 = new JLabel();
        jSeparator5 = new JSeparator();
        jLabel4 = new JLabel();
        available_pcs = new JTextField();
        jSeparator7 = new JSeparator();
        jSeparator10 = new JSeparator();
        Item_status = new JTextField();
        date = new JDateChooser();
        jLabel12 = new JLabel();

        setMinimumSize(new Dimension(32767, 32767));
        setOpaque(false);
        setPreferredSize(new Dimension(870, 632));
        setLayout(new AbsoluteLayout());

        roundPanel2.setBackground(new Color(255, 255, 255));
        roundPanel2.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        roundPanel2.setRound(10);
        roundPanel2.setLayout(new AbsoluteLayout());

        // The table starts with no rows and no columns; init supplies the real model.
        table1.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        // Pressing a row loads it into the form; see table1MousePressed.
        table1.addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                table1MousePressed(evt);
            }
        });
        jScrollPane2.setViewportView(table1);

        roundPanel2.add(jScrollPane2, new AbsoluteConstraints(10, 10, 840, 340));

        kButton1.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        kButton1.setText("Submit");
        kButton1.setToolTipText("Save the inputs");
        kButton1.setkBackGroundColor(new Color(51, 51, 255));
        kButton1.setkEndColor(new Color(51, 51, 255));
        kButton1.setkHoverEndColor(new Color(102, 102, 255));
        kButton1.setkHoverForeGround(new Color(255, 255, 255));
        kButton1.setkHoverStartColor(new Color(102, 102, 255));
        kButton1.setkPressedColor(new Color(51, 51, 255));
        kButton1.setkSelectedColor(new Color(51, 51, 255));
        kButton1.setkStartColor(new Color(51, 51, 255));
        kButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                kButton1ActionPerformed(evt);
            }
        });
        roundPanel2.add(kButton1, new AbsoluteConstraints(630, 620, 100, 40));

        jLabel2.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        jLabel2.setForeground(new Color(102, 102, 255));
        jLabel2.setText("Pcs");
        roundPanel2.add(jLabel2, new AbsoluteConstraints(320, 450, -1, -1));

        jLabel3.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        jLabel3.setForeground(new Color(102, 102, 255));
        jLabel3.setText("Address");
        roundPanel2.add(jLabel3, new AbsoluteConstraints(320, 530, -1, -1));
        roundPanel2.add(jSeparator1, new AbsoluteConstraints(320, 420, 200, 10));
        roundPanel2.add(jSeparator2, new AbsoluteConstraints(320, 510, 200, 10));
        roundPanel2.add(jSeparator4, new AbsoluteConstraints(320, 590, 200, 10));

        // Read-only, so the item name can only come from a table row.
        item_name_inventory.setEditable(false);
        item_name_inventory.setBackground(new Color(255, 255, 255));
        item_name_inventory.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(item_name_inventory, new AbsoluteConstraints(320, 380, 200, 40));

        pcs_inventory.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        pcs_inventory.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                pcs_inventoryActionPerformed(evt);
            }
        });
        // The key release, not Enter, is what triggers the recompute of the remaining stock.
        pcs_inventory.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                pcs_inventoryKeyReleased(evt);
            }
        });
        roundPanel2.add(pcs_inventory, new AbsoluteConstraints(320, 470, 200, 40));

        address.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(address, new AbsoluteConstraints(320, 550, 200, 40));

        jLabel9.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        jLabel9.setForeground(new Color(102, 102, 255));
        jLabel9.setText("Item ID");
        roundPanel2.add(jLabel9, new AbsoluteConstraints(110, 360, -1, -1));

        // Read-only, so the id sent on Submit is the one copied from the table or the random one
        // that init writes.
        no_inventory.setEditable(false);
        no_inventory.setBackground(new Color(255, 255, 255));
        no_inventory.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        no_inventory.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                no_inventoryActionPerformed(evt);
            }
        });
        roundPanel2.add(no_inventory, new AbsoluteConstraints(110, 380, 200, 40));
        roundPanel2.add(jSeparator6, new AbsoluteConstraints(110, 420, 200, 10));

        jLabel11.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        jLabel11.setForeground(new Color(102, 102, 255));
        jLabel11.setText("Item Status");
        roundPanel2.add(jLabel11, new AbsoluteConstraints(530, 360, -1, -1));

        jLabel6.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        jLabel6.setForeground(new Color(102, 102, 255));
        jLabel6.setText("Item Name");
        roundPanel2.add(jLabel6, new AbsoluteConstraints(320, 360, -1, -1));
        roundPanel2.add(jSeparator3, new AbsoluteConstraints(110, 590, 200, 10));

        donate_to.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        donate_to.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                donate_toActionPerformed(evt);
            }
        });
        roundPanel2.add(donate_to, new AbsoluteConstraints(110, 550, 200, 40));

        jLabel7.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        jLabel7.setForeground(new Color(102, 102, 255));
        jLabel7.setText("Date");
        roundPanel2.add(jLabel7, new AbsoluteConstraints(110, 600, -1, -1));
        roundPanel2.add(jSeparator9, new AbsoluteConstraints(530, 590, 200, 10));

        contact_number.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(contact_number, new AbsoluteConstraints(530, 550, 200, 40));

        jLabel8.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        jLabel8.setForeground(new Color(102, 102, 255));
        jLabel8.setText("Contact Number");
        roundPanel2.add(jLabel8, new AbsoluteConstraints(530, 530, -1, -1));

        // Read-only; only pcs_inventoryKeyReleased writes this value, and Submit stores it as the
        // new stock.
        total_available_item.setEditable(false);
        total_available_item.setBackground(new Color(255, 255, 255));
        total_available_item.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        total_available_item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                total_available_itemActionPerformed(evt);
            }
        });
        roundPanel2.add(total_available_item, new AbsoluteConstraints(530, 470, 200, 40));

        jLabel10.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        jLabel10.setForeground(new Color(102, 102, 255));
        jLabel10.setText("Total Available item");
        roundPanel2.add(jLabel10, new AbsoluteConstraints(530, 450, -1, -1));
        roundPanel2.add(jSeparator5, new AbsoluteConstraints(530, 510, 200, 10));

        jLabel4.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        jLabel4.setForeground(new Color(102, 102, 255));
        jLabel4.setText("Available Pcs");
        roundPanel2.add(jLabel4, new AbsoluteConstraints(110, 450, -1, -1));

        // Read-only; it holds the PCS value of the selected row, which the key handler uses as the
        // starting count.
        available_pcs.setEditable(false);
        available_pcs.setBackground(new Color(255, 255, 255));
        available_pcs.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        available_pcs.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                available_pcsActionPerformed(evt);
            }
        });
        roundPanel2.add(available_pcs, new AbsoluteConstraints(110, 470, 200, 40));
        roundPanel2.add(jSeparator7, new AbsoluteConstraints(110, 510, 200, 10));
        roundPanel2.add(jSeparator10, new AbsoluteConstraints(530, 420, 200, 10));

        Item_status.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel2.add(Item_status, new AbsoluteConstraints(530, 380, 200, 40));

        // The pattern only controls how the chooser displays the date; Submit reads the Date
        // object, not this text.
        date.setDateFormatString("yyyy-MM-dd");
        date.setFont(new Font("Cantarell", 0, 18)); // NOI18N
        roundPanel2.add(date, new AbsoluteConstraints(110, 620, 200, 40));

        jLabel12.setFont(new Font("SansSerif", 0, 14)); // NOI18N
        jLabel12.setForeground(new Color(102, 102, 255));
        jLabel12.setText("Donate to?");
        roundPanel2.add(jLabel12, new AbsoluteConstraints(110, 530, -1, -1));

        add(roundPanel2, new AbsoluteConstraints(10, 8, 860, 690));
    }

    /**
     * Every value goes to the database as text taken straight from the fields, except the date.
     */
    private void kButton1ActionPerformed(ActionEvent evt) {
    //Submit
        String No = no_inventory.getText();
        String ItemName = item_name_inventory.getText();
        String ItemStatus = Item_status.getText();
        String AvailablePcs = available_pcs.getText();
        String Pcs_Inventory = pcs_inventory.getText();
        String TotalAvailableItem = total_available_item.getText();
        String DonateTo = donate_to.getText();
        String Address = address.getText();
        String ContactNumber = contact_number.getText();
      

       // A donation needs its date and the donated count; a count above the available pieces
       // would leave a negative stock.
       if (date.getDate() == null || Pcs_Inventory.isEmpty()) {
           Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Error: Input fields are empty.");
           return;
       }
       // The key handler formats a negative balance with a leading minus sign, so this text check
       // is enough to catch an overdraw; for example, 10 available minus 12 typed gives "-2".
       if (TotalAvailableItem.startsWith("-")) {
           Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, "Error: Only " + AvailablePcs + " pcs available.");
           return;
       }
       // setDate needs a java.sql.Date, which is built here from the chooser's time in
       // milliseconds.
       java.sql.Date Date1 =new java.sql.Date(date.getDate().getTime());  

        
        try {
            Class.forName("com.mysql.jdbc.Driver");
            // The try-with-resources block closes this connection on every exit, including when an
            // exception is thrown before commit.
            try (java.sql.Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db",
                    "db_user_ch","DB_PASSWORD")) {
                // Both statements commit together; closing the connection uncommitted undoes both.
                con.setAutoCommit(false);
                // The ten placeholders follow the column list in order, and the bindings below
                // fill them as 1 to 10.
                PreparedStatement stmt = con.prepareStatement("INSERT INTO `donations`(`itemID`, `ItemName`, `ItemStatus`, `AvailablePcs`, `Pcs_Inventory`, `TotalAvailableItem`, `DonateTo`, `Address`, `ContactNumber`, `date`) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
              
                 stmt.setString(1, No);
                 stmt.setString(2, ItemName);
                 stmt.setString(3, ItemStatus);
                 stmt.setString(4, AvailablePcs);
                 stmt.setString(5, Pcs_Inventory);
                 stmt.setString(6, TotalAvailableItem);
                 stmt.setString(7, DonateTo);
                 stmt.setString(8, Address);
                 stmt.setString(9, ContactNumber);
                 stmt.setDate(10, Date1);
                // The batch holds exactly one row; executeBatch runs it inside the open
                // transaction.
                stmt.addBatch();
                stmt.executeBatch();
               
                // This runs after the insert on the same connection and transaction, so a failing
                // update leaves no donation behind.
                PreparedStatement updateStmt = con.prepareStatement("UPDATE `Items_inventory` SET pcs=? WHERE id=?");
                // The stock is written as the formatted text, such as "1050", and not as a number.
                updateStmt.setString(1, TotalAvailableItem);
                // The row to update is the id held in no_inventory, so it must be the one the user
                // picked from the table.
                updateStmt.setString(2, No);
                updateStmt.executeUpdate();
                // Only this call makes the insert and the update permanent.
                con.commit();
              
                
       Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT,ItemName+" Successfully saved");
      
 
            }
               // This random id is replaced when no_inventory is cleared a few lines below.
               Random rn = new Random();
        for (int i=0; i<200; i++){
            int answer = rn.nextInt(50000) + 11111;
            no_inventory.setText(""+answer);
        }
             // Reload the item list, so the next donation starts from the lowered stock.
             init();
             // Only these four fields are cleared; Item_status, available_pcs,
             // total_available_item, donate_to, contact_number and the date keep their values.
             no_inventory.setText("");
             item_name_inventory.setText("");
             address.setText("");
            
            pcs_inventory.setText("");
        } catch (ClassNotFoundException | SQLException e) {
            // The form is not cleared on failure, so the user can submit the same input again.
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT, ""+e);
        }
   
    }

    /**
     * Enter in this field does nothing; the recompute runs in pcs_inventoryKeyReleased.
     */
    private void pcs_inventoryActionPerformed(ActionEvent evt) {
    }

    private void no_inventoryActionPerformed(ActionEvent evt) {
    }

    private void donate_toActionPerformed(ActionEvent evt) {
    }

    /**
     * Copies the selected row's four columns, in the order ID, Item Name, PCS, Status set by init,
     * into the form. The PCS value is an int, so it shows with no grouping commas.
     */
    private void table1MousePressed(MouseEvent evt) {
       
        TableModel modell = table1.getModel();
        int i=table1.getSelectedRow();
        no_inventory.setText(modell.getValueAt(i, 0).toString());
         item_name_inventory.setText(modell.getValueAt(i, 1).toString());
         available_pcs.setText(modell.getValueAt(i, 2).toString());
         Item_status.setText(modell.getValueAt(i, 3).toString());
        
    }

    private void available_pcsActionPerformed(ActionEvent evt) {
    }

    private void total_available_itemActionPerformed(ActionEvent evt) {
    }

    /**
     * Recomputes the remaining pieces on every key release: the available count minus the typed
     * count. For example, 1,200 available and 150 typed gives 1050.
     */
    private void pcs_inventoryKeyReleased(KeyEvent evt) {
    // US symbols make the decimal separator a dot whatever the default locale is.
    DecimalFormat jk = new DecimalFormat("#.##", new java.text.DecimalFormatSymbols(Locale.US));
        try{    
            NumberFormat usFormat = NumberFormat.getNumberInstance(Locale.US);
                
            
            // The US number format accepts grouping commas, so "1,200" parses to 1200. It also
            // reads only the leading number, so "12abc" parses to 12.
            double AvailPcs = usFormat.parse(available_pcs.getText()).doubleValue();
            // An empty or non-numeric pieces field throws ParseException, which leaves
            // total_available_item holding its previous text.
            double Pcs = usFormat.parse(pcs_inventory.getText()).doubleValue();

            
          // The result can be negative or fractional when the typed count exceeds the available
          // count or contains decimals. For example, 10 - 12.5 gives -2.5; Submit refuses a
          // negative one.
          double total_Balance =(AvailPcs - Pcs );
            
            // "#.##" keeps at most two decimals and no grouping, with US symbols, so the text
            // written as the stock reads back as the same number.
            total_available_item.setText(jk.format(total_Balance));
            
           
        } catch (ParseException e) {
            
        }
    }

    // Variables declaration - do not modify                     
    public JTextField Item_status;
    public JTextField address;
    /**
     * Holds the available pieces of the selected row; it is the minuend in the stock recompute.
     */
    public JTextField available_pcs;
    public JTextField contact_number;
    public JDateChooser date;
    public JTextField donate_to;
    public JTextField item_name_inventory;
    public JLabel jLabel10;
    public JLabel jLabel11;
    public JLabel jLabel12;
    public JLabel jLabel2;
    public JLabel jLabel3;
    public JLabel jLabel4;
    public JLabel jLabel6;
    public JLabel jLabel7;
    public JLabel jLabel8;
    public JLabel jLabel9;
    public JScrollPane jScrollPane2;
    public JSeparator jSeparator1;
    public JSeparator jSeparator10;
    public JSeparator jSeparator2;
    public JSeparator jSeparator3;
    public JSeparator jSeparator4;
    public JSeparator jSeparator5;
    public JSeparator jSeparator6;
    public JSeparator jSeparator7;
    public JSeparator jSeparator9;
    public KButton kButton1;
    /**
     * Holds the selected item's id; Submit uses it both as the donation's itemID and as the WHERE
     * id of the stock update.
     */
    public JTextField no_inventory;
    /**
     * The donated count the user types; each key release here recomputes total_available_item.
     */
    public JTextField pcs_inventory;
    public RoundPanel roundPanel2;
    public Table table1;
    /**
     * The remaining stock after the donation, formatted as "#.##"; Submit refuses it when it
     * starts with a minus sign.
     */
    public JTextField total_available_item;
    // End of variables declaration                   
}
