/*
 * Sets a new password for the account whose ID is typed into the form, but only when the new and
 * confirmation fields hold the same text. On submit, the handler checks that match before opening
 * any connection. It then runs one parameterised UPDATE on the users table and uses the row count
 * it returns to tell a missing account from a success. Each outcome is reported with a toast
 * notification.
 */
package renrinix;

import com.k33ptoo.components.KButton;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import melledex.swing.RoundPanel;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

import raven.toast.Notifications;

public class renrinix_changePassword extends JPanel {

    public renrinix_changePassword() {
        initComponents();
    }
    public JTextField confirm_password;
    public KButton kButton1;
    public JLabel jLabel1;
    public JLabel jLabel4;
    public JLabel jLabel5;
    public JLabel jLabel7;
    public RoundPanel roundPanel1;
    public JSeparator jSeparator1;
    public JSeparator jSeparator2;
    public JSeparator jSeparator3;
    public JTextField new_password;
    public JTextField no;
    /**
     * Places the ID, new-password and confirmation fields, with their labels, separators and the
     * Submit button, at fixed coordinates inside a rounded white panel.
     */
    private void initComponents() {
        roundPanel1 = new RoundPanel();
        new_password = new JTextField();
        confirm_password = new JTextField();
        jLabel4 = new JLabel();
        jSeparator1 = new JSeparator();
        jSeparator2 = new JSeparator();
        jLabel1 = new JLabel();
        kButton1 = new KButton();
        jLabel5 = new JLabel();
        jLabel7 = new JLabel();
        no = new JTextField();
        jSeparator3 = new JSeparator();
        setMinimumSize(new Dimension(32767, 32767));
        setOpaque(false);
        setPreferredSize(new Dimension(870, 632));
        setLayout(new AbsoluteLayout());
        roundPanel1.setBackground(new Color(255, 255, 255));
        roundPanel1.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        roundPanel1.setRound(10);
        roundPanel1.setLayout(new AbsoluteLayout());
        new_password.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(new_password, new AbsoluteConstraints(310, 310, 280, 50));
        confirm_password.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(confirm_password, new AbsoluteConstraints(310, 390, 280, 50));
        jLabel4.setFont(new Font("Cantarell", 0, 18)); 
        jLabel4.setForeground(new Color(51, 51, 255));
        jLabel4.setText("Confirm Password");
        roundPanel1.add(jLabel4, new AbsoluteConstraints(310, 370, -1, -1));
        roundPanel1.add(jSeparator1, new AbsoluteConstraints(310, 440, 280, 10));
        roundPanel1.add(jSeparator2, new AbsoluteConstraints(310, 360, 280, 10));
        // The logo is loaded from the classpath. If the resource is missing, getResource returns
        // null and the ImageIcon constructor throws while the panel is being built.
        jLabel1.setIcon(new ImageIcon(getClass().getResource("/login/img/victory-logo 1.png"))); 
        roundPanel1.add(jLabel1, new AbsoluteConstraints(250, 40, 332, 80));
        kButton1.setText("Submit");
        kButton1.setFont(new Font("Cantarell", 0, 18));
        kButton1.setkBackGroundColor(new Color(51, 51, 255));
        kButton1.setkEndColor(new Color(51, 51, 255));
        kButton1.setkHoverEndColor(new Color(51, 51, 255));
        kButton1.setkHoverForeGround(new Color(255, 255, 255));
        kButton1.setkHoverStartColor(new Color(51, 51, 255));
        kButton1.setkPressedColor(new Color(51, 51, 255));
        kButton1.setkSelectedColor(new Color(51, 51, 255));
        kButton1.setkStartColor(new Color(51, 51, 255));
        kButton1.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent evt) {
            kButton1ActionPerformed(evt);
            }
        });
        roundPanel1.add(kButton1, new AbsoluteConstraints(480, 460, 120, -1));
        jLabel5.setFont(new Font("Cantarell", 0, 18)); 
        jLabel5.setForeground(new Color(51, 51, 255));
        jLabel5.setText("New Password");
        roundPanel1.add(jLabel5, new AbsoluteConstraints(310, 290, -1, -1));
        jLabel7.setFont(new Font("Cantarell", 0, 18)); 
        jLabel7.setForeground(new Color(51, 51, 255));
        jLabel7.setText("Account ID : ");
        roundPanel1.add(jLabel7, new AbsoluteConstraints(310, 200, -1, -1));
        no.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        roundPanel1.add(no, new AbsoluteConstraints(310, 220, 280, 50));
        roundPanel1.add(jSeparator3, new AbsoluteConstraints(310, 270, 280, 10));
        add(roundPanel1, new AbsoluteConstraints(10, 8, 860, 680));
    }
    /**
     * Validates the two password fields and then runs the update. The early returns mean that at
     * most one notification is shown per click.
     */
    private void kButton1ActionPerformed(ActionEvent evt) {
        String Account_Id = no.getText();
        String New_password = new_password.getText();
        String Confirm_password = confirm_password.getText();
        // The comparison is exact and case-sensitive. Two empty fields count as equal, so this
        // check alone does not stop a blank password.
        if (!New_password.equals(Confirm_password)) {
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT,"Passwords do not match");
            return;
        }
        try {
            // Loads the MySQL driver class by name. If it is not on the classpath, the
            // ClassNotFoundException is caught below and shown as a toast.
            Class.forName("com.mysql.jdbc.Driver");
            try (Connection con = DriverManager.getConnection("jdbc:mysql://db.example:3306/app_db", "app_user", "<DB_PASSWORD>")) {
                String sql = "UPDATE `users` SET `password`=?, `assign`=? WHERE id=?";
                try (PreparedStatement stm = con.prepareStatement(sql)) {
                    stm.setString(1, New_password);
                    stm.setString(2, Confirm_password);
                    // The account ID is bound as a string straight from the text field, and the
                    // database converts it when comparing it with the id column.
                    stm.setString(3, Account_Id);
                    // executeUpdate returns the row count the driver reports for the UPDATE. Zero
                    // means the WHERE clause matched no user with that ID, so the success message
                    // is skipped.
                    if (stm.executeUpdate() == 0) {
                        Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT,"No account with ID " + Account_Id);
                        return;
                    }
                }
            }
            // This is reached only after the statement and connection have closed without an
            // exception and at least one row was reported.
            Notifications.getInstance().show(Notifications.Type.SUCCESS, Notifications.Location.TOP_RIGHT,"Updated");
        }catch(  ClassNotFoundException | SQLException e){
            Notifications.getInstance().show(Notifications.Type.ERROR, Notifications.Location.TOP_RIGHT,""+e);
        }
    }
}
