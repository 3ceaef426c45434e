/*
 * Collects one giving record (service time, full name, amount, date, category and partner's name)
 * in a Swing form and inserts it as one row in the giving_masters table when Submit is clicked.
 * initComponents builds every widget once, at construction, and places each at a fixed pixel
 * position inside a rounded white panel. The Submit action handler is the only code that reads the
 * fields and talks to the database. Each click builds its own connection pool, opens a connection,
 * runs one parameterized insert and closes all three, so no database state is kept between clicks.
 * A toast reports success or an SQL failure, and a dialog reports missing input.
 */
package dalrafen;

import com.k33ptoo.components.KButton;
import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import melledex.swing.RoundPanel;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.apache.commons.dbcp2.BasicDataSource;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import raven.toast.Notifications;

public class giving_masters extends javax.swing.JPanel {

/**
 * Construction only lays out the widgets and wires their listeners; nothing touches the database
 * until Submit is clicked.
 */
public giving_masters() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        roundPanel2 = new RoundPanel();
        kButton1 = new KButton();
        date = new JDateChooser();
        jLabel12 = new JLabel();
        jLabel14 = new JLabel();
        jLabel13 = new JLabel();
        full_name = new JTextField();
        jSeparator16 = new JSeparator();
        category = new JComboBox<>();
        jSeparator18 = new JSeparator();
        amount = new JTextField();
        jLabel21 = new JLabel();
        jLabel15 = new JLabel();
        service_time = new JTextField();
        jSeparator17 = new JSeparator();
        jScrollPane1 = new JScrollPane();
        partners_name = new JTextArea();
        jLabel16 = new JLabel();

        setAutoscrolls(true);
        // Minimum and maximum are both 918x734 while the preferred size is 870x632. The inner
        // panel added at the end sits at (10,10) with size 890x710, so it ends at 900x720, inside
        // the 918x734 bounds.
        setMaximumSize(new Dimension(918, 734));
        setMinimumSize(new Dimension(918, 734));
        setOpaque(false);
        setPreferredSize(new Dimension(870, 632));
        // AbsoluteLayout places each child by the x, y, width and height of the
        // AbsoluteConstraints it is added with. A width or height of -1, as used for the labels,
        // lets that component take its preferred size.
        setLayout(new AbsoluteLayout());

        roundPanel2.setBackground(new Color(255, 255, 255));
        roundPanel2.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        roundPanel2.setRound(10);
        roundPanel2.setLayout(new AbsoluteLayout());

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
        kButton1.addMouseListener(new MouseAdapter() {
            public void mouseEntered(MouseEvent evt) {
                kButton1MouseEntered(evt);
            }
        });
        kButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                kButton1ActionPerformed(evt);
            }
        });
        roundPanel2.add(kButton1, new AbsoluteConstraints(530, 520, 150, 40));

        // This pattern only controls how the chosen date is shown and parsed in the chooser's
        // editor. The value written to the database comes from getDate(), not from this text.
        date.setDateFormatString("yyyy-MM-dd");
        date.setFont(new Font("Cantarell", 0, 18)); // NOI18N
        roundPanel2.add(date, new AbsoluteConstraints(260, 340, 200, 40));

        jLabel12.setFont(new Font("SansSerif", 0, 14));
        jLabel12.setForeground(new Color(102, 102, 255));
        jLabel12.setText("Partner's Name");
        roundPanel2.add(jLabel12, new AbsoluteConstraints(260, 390, -1, -1));

        jLabel14.setFont(new Font("SansSerif", 0, 14));
        jLabel14.setForeground(new Color(102, 102, 255));
        jLabel14.setText("Category");
        roundPanel2.add(jLabel14, new AbsoluteConstraints(480, 320, -1, -1));

        jLabel13.setFont(new Font("SansSerif", 0, 14));
        jLabel13.setForeground(new Color(102, 102, 255));
        jLabel13.setText("Full name");
        roundPanel2.add(jLabel13, new AbsoluteConstraints(260, 230, -1, -1));

        full_name.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        full_name.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                full_nameKeyReleased(evt);
            }
        });
        roundPanel2.add(full_name, new AbsoluteConstraints(260, 250, 200, 40));
        roundPanel2.add(jSeparator16, new AbsoluteConstraints(260, 290, 200, 10));

        // The chosen entry's label is stored as-is in the category column, so renaming an entry
        // changes what new rows hold. The model selects its first entry from the start, so a
        // selection exists at submit time unless the model is emptied.
        category.setModel(new DefaultComboBoxModel<>(new String[] { "Benevolence", "Local Building Fund", "Missions", "Local Disaster Relief Operations", "Every Nation Building", "Every Nation Campus", "National Disaster Relief Operations", "MPD Support", "Ten Days Missions Support", "Real Life", "Offerings for specific purpose", "Local Scholars", "Ozamiz Tithes", "Ozamiz Relief for Mis Occ", "Ozamiz Music Instruments" }));
        category.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                categoryItemStateChanged(evt);
            }
        });
        roundPanel2.add(category, new AbsoluteConstraints(480, 340, 200, 40));
        roundPanel2.add(jSeparator18, new AbsoluteConstraints(480, 290, 200, 10));

        amount.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        amount.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                amountKeyReleased(evt);
            }
        });
        roundPanel2.add(amount, new AbsoluteConstraints(480, 250, 200, 40));

        jLabel21.setFont(new Font("SansSerif", 0, 14));
        jLabel21.setForeground(new Color(102, 102, 255));
        jLabel21.setText("Amount");
        roundPanel2.add(jLabel21, new AbsoluteConstraints(480, 230, -1, -1));

        jLabel15.setFont(new Font("SansSerif", 0, 14));
        jLabel15.setForeground(new Color(102, 102, 255));
        jLabel15.setText("Service Time ");
        roundPanel2.add(jLabel15, new AbsoluteConstraints(260, 150, -1, -1));

        service_time.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        service_time.addKeyListener(new KeyAdapter() {
            public void keyReleased(KeyEvent evt) {
                service_timeKeyReleased(evt);
            }
        });
        roundPanel2.add(service_time, new AbsoluteConstraints(260, 170, 200, 40));
        roundPanel2.add(jSeparator17, new AbsoluteConstraints(260, 210, 200, 10));

        // Twenty columns by five rows sets the text area's preferred size. The scroll pane around
        // it is fixed at 420x100, so longer text scrolls instead of enlarging the form.
        partners_name.setColumns(20);
        partners_name.setRows(5);
        jScrollPane1.setViewportView(partners_name);

        roundPanel2.add(jScrollPane1, new AbsoluteConstraints(260, 410, 420, 100));

        jLabel16.setFont(new Font("SansSerif", 0, 14));
        jLabel16.setForeground(new Color(102, 102, 255));
        jLabel16.setText("Date");
        roundPanel2.add(jLabel16, new AbsoluteConstraints(260, 320, -1, -1));

        add(roundPanel2, new AbsoluteConstraints(10, 10, 890, 710));
    }// </editor-fold>                         

    /**
     * Reads every widget into locals, then requires non-empty full name, amount, service time and
     * partner's name plus a picked date before inserting. The texts are compared untrimmed, so a
     * field holding a single space counts as filled in. Category is not checked because the combo
     * box keeps a selection.
     */
    private void kButton1ActionPerformed(ActionEvent evt) {                                         
      String fullName = full_name.getText();
    // The amount stays a String and is bound with setString, so no numeric parsing happens here.
    // Text such as "1,500" is sent unchanged, and the database column decides whether to convert
    // it or reject the insert.
    String Amount = amount.getText();
    // date.getDate() is null until a date is picked, so givingDate stays null and the check below
    // rejects the submit. Otherwise its milliseconds are wrapped so the value can go to setDate.
    Date givingDate = date.getDate() != null ? new java.sql.Date(date.getDate().getTime()) : null;
    // toString on the selected item yields the category label itself, since the model holds only
    // Strings.
    String Category = category.getSelectedItem().toString();
    String serviceTime = service_time.getText();
    String partnersName = partners_name.getText();
 // The check re-reads the widgets rather than the locals above. Both give the same text, because
 // nothing else runs on the event thread between the two reads.
 if(!full_name.getText().equals("") && !amount.getText().equals("") 
                    && !service_time.getText().equals("") && !partners_name.getText().equals("")
                    && givingDate != null){
    try {
        // A fresh pool is configured on every click with driver, URL and login. It is listed in
        // the try-with-resources below only so that it is closed together with the connection
        // after the insert.
        BasicDataSource dataSource = new BasicDataSource();
        dataSource.setDriverClassName("com.mysql.jdbc.Driver");
        dataSource.setUrl("jdbc:mysql://db.example:3306/app_db");
        dataSource.setUsername("DB_USERNAME");
        dataSource.setPassword("DB_PASSWORD");

        // The pool, the connection and the statement are closed by try-with-resources, even when
        // executeUpdate throws, so no pooled connection stays open after the click.
        try (dataSource; Connection con = dataSource.getConnection()) {
            // The six placeholders are bound by position in the order of the column list, with 1
            // for fullname through 6 for partners_name. Adding a column needs both a matching ?
            // and a matching setter index.
            String sql = "INSERT INTO `giving_masters` (`fullname`, `amount`, `date`, `category`, `service_time`, `partners_name`) VALUES (?, ?, ?, ?, ?, ?)";
            try (PreparedStatement pstmt = con.prepareStatement(sql)) {
                pstmt.setString(1, fullName);
                pstmt.setString(2, Amount);
                pstmt.setDate(3, givingDate);
                pstmt.setString(4, Category);
                pstmt.setString(5, serviceTime);
                pstmt.setString(6, partnersName);
                // An SQLException from executeUpdate, from getConnection, or from closing the
                // statement, connection or pool jumps straight to the catch, which skips the
                // success toast.
                pstmt.executeUpdate();
            }
        }
        // Reached only after the insert has run and the statement, connection and pool have all
        // closed without an exception.
        Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT, "Succesfully saved");
    } catch (SQLException e) {
        // The exception's toString is appended after the help steps, so the user sees the driver's
        // error class and message in the toast.
        Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT,
                "Follow these steps to fix.\n1. Make sure the server is on.\n2. Check your inputs.\n\n ====ERROR LOGS====\n" + e);
    }
            }else{
            // With a null parent the modal dialog is centered on the screen rather than on this
            // panel, and it blocks until the user dismisses it.
            JOptionPane.showMessageDialog(null, "Something is wrong or empty");
        }
    }                                        

    private void kButton1MouseEntered(MouseEvent evt) {                                      
        // TODO add your handling code here:
    }                                     

    private void full_nameKeyReleased(KeyEvent evt) {                                      
        // TODO add your handling code here:
    }                                     

    private void categoryItemStateChanged(ItemEvent evt) {                                          
        // TODO add your handling code here:
    }                                         

    private void amountKeyReleased(KeyEvent evt) {                                   
        // TODO add your handling code here:
    }                                  

    private void service_timeKeyReleased(KeyEvent evt) {                                         
        // TODO add your handling code here:
    }                                        

    // Variables declaration - do not modify                     
    public JTextField amount;
    public JComboBox<String> category;
    public JDateChooser date;
    public JTextField full_name;
    public KButton kButton1;
    public JLabel jLabel12;
    public JLabel jLabel13;
    public JLabel jLabel14;
    public JLabel jLabel15;
    public JLabel jLabel16;
    public JLabel jLabel21;
    public JScrollPane jScrollPane1;
    public JSeparator jSeparator16;
    public JSeparator jSeparator17;
    public JSeparator jSeparator18;
    public JTextArea partners_name;
    public RoundPanel roundPanel2;
    public JTextField service_time;
    // End of variables declaration                   
}
