/*
 * Swing panel for records in the check_received table of a local MySQL database app_db. The Search
 * button loads the rows whose date falls between the two chosen dates and replaces the table's
 * model with them. Delete removes the selected row from both the database and the model. Update
 * writes every row of the model back by id. Generate Report and Print work on whatever the table
 * holds at that moment. Each database action opens its own connection, so the handlers share only
 * the table field and its current model.
 */
package sytaTix;

import com.k33ptoo.components.KButton;
import com.toedter.calendar.JDateChooser;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import melledex.swing.RoundPanel;
import melledex.swing.table.Table;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.table.DefaultTableModel;

import net.proteanit.sql.DbUtils;

import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Every handler reads or replaces the single table field, so the order users click in decides what
 * gets deleted, updated, exported or printed.
 */
public class finance_received_check_list extends JPanel {

    /**
     * No data is loaded here; the table stays empty until Search runs.
     */
    public finance_received_check_list() {
        initComponents();
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        roundPanel1 = new RoundPanel();
        jScrollPane1 = new JScrollPane();
        table = new Table();
        kButton3 = new KButton();
        kButton1 = new KButton();
        to = new JDateChooser();
        jLabel2 = new JLabel();
        jLabel1 = new JLabel();
        from = new JDateChooser();
        kButton4 = new KButton();
        kButton2 = new KButton();
        kButton5 = new KButton();

        setMinimumSize(new Dimension(32767, 32767));
        setOpaque(false);
        setPreferredSize(new Dimension(870, 632));
        setLayout(new AbsoluteLayout());

        roundPanel1.setBackground(new Color(255, 255, 255));
        roundPanel1.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        roundPanel1.setRound(10);

        // The starting model has no columns and no rows, so the table shows nothing until Search
        // installs a model built from a query.
        table.setModel(new DefaultTableModel(
            new Object [][] {

            },
            new String [] {

            }
        ));
        jScrollPane1.setViewportView(table);

        GroupLayout roundPanel1Layout = new GroupLayout(roundPanel1);
        roundPanel1.setLayout(roundPanel1Layout);
        roundPanel1Layout.setHorizontalGroup(
            roundPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(roundPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 844, Short.MAX_VALUE))
        );
        roundPanel1Layout.setVerticalGroup(
            roundPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, roundPanel1Layout.createSequentialGroup()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 484, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Components sit at absolute pixel positions: the date pickers and Search at y 30, the
        // table area at y 88, and the action buttons along y 610.
        add(roundPanel1, new AbsoluteConstraints(10, 88, 860, 500));

        kButton3.setText("Delete");
        kButton3.setFont(new Font("Cantarell", 0, 18)); // NOI18N
        kButton3.setkBackGroundColor(new Color(204, 0, 0));
        kButton3.setkEndColor(new Color(204, 0, 0));
        kButton3.setkHoverEndColor(new Color(255, 0, 0));
        kButton3.setkHoverForeGround(new Color(255, 255, 255));
        kButton3.setkHoverStartColor(new Color(255, 0, 0));
        kButton3.setkPressedColor(new Color(204, 0, 0));
        kButton3.setkSelectedColor(new Color(204, 0, 0));
        kButton3.setkStartColor(new Color(204, 0, 0));
        kButton3.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                kButton3ActionPerformed(evt);
            }
        });
        add(kButton3, new AbsoluteConstraints(720, 610, 150, -1));

        kButton1.setText("Update");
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
        add(kButton1, new AbsoluteConstraints(560, 610, 150, -1));

        to.setDateFormatString("yyyy-MM-dd");
        to.setFont(new Font("Cantarell", 0, 18)); // NOI18N
        add(to, new AbsoluteConstraints(200, 30, 179, 40));

        jLabel2.setText("To");
        add(jLabel2, new AbsoluteConstraints(200, 10, -1, -1));

        jLabel1.setText("From");
        add(jLabel1, new AbsoluteConstraints(10, 10, -1, -1));

        from.setDateFormatString("yyyy-MM-dd");
        from.setFont(new Font("Cantarell", 0, 18)); // NOI18N
        add(from, new AbsoluteConstraints(10, 30, 179, 40));

        kButton4.setText("Search");
        kButton4.setFont(new Font("Cantarell", 0, 18)); // NOI18N
        kButton4.setkBackGroundColor(new Color(204, 0, 0));
        kButton4.setkEndColor(new Color(0, 153, 51));
        kButton4.setkHoverEndColor(new Color(0, 153, 51));
        kButton4.setkHoverForeGround(new Color(255, 255, 255));
        kButton4.setkHoverStartColor(new Color(0, 153, 51));
        kButton4.setkPressedColor(new Color(0, 153, 51));
        kButton4.setkSelectedColor(new Color(0, 153, 51));
        kButton4.setkStartColor(new Color(0, 153, 51));
        // The item listener calls a handler with an empty body, so only the action listener below
        // has any effect.
        kButton4.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent evt) {
                kButton4ItemStateChanged(evt);
            }
        });
        kButton4.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                kButton4ActionPerformed(evt);
            }
        });
        add(kButton4, new AbsoluteConstraints(390, 30, 150, -1));

        kButton2.setText("Generate Report");
        kButton2.setkBackGroundColor(new Color(51, 102, 0));
        kButton2.setkEndColor(new Color(51, 102, 0));
        kButton2.setkHoverEndColor(new Color(51, 102, 0));
        kButton2.setkHoverForeGround(new Color(255, 255, 255));
        kButton2.setkHoverStartColor(new Color(51, 102, 0));
        kButton2.setkPressedColor(new Color(51, 102, 0));
        kButton2.setkSelectedColor(new Color(51, 102, 0));
        kButton2.setkStartColor(new Color(51, 102, 0));
        kButton2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                kButton2ActionPerformed(evt);
            }
        });
        add(kButton2, new AbsoluteConstraints(270, 610, 150, -1));

        kButton5.setText("Print");
        kButton5.setkBackGroundColor(new Color(0, 51, 102));
        kButton5.setkEndColor(new Color(0, 51, 102));
        kButton5.setkHoverEndColor(new Color(0, 51, 102));
        kButton5.setkHoverForeGround(new Color(255, 255, 255));
        kButton5.setkHoverStartColor(new Color(0, 51, 102));
        kButton5.setkPressedColor(new Color(0, 51, 102));
        kButton5.setkSelectedColor(new Color(0, 51, 102));
        kButton5.setkStartColor(new Color(0, 51, 102));
        kButton5.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                kButton5ActionPerformed(evt);
            }
        });
        add(kButton5, new AbsoluteConstraints(430, 610, 120, -1));
    }// </editor-fold>                        

    /**
     * Nothing happens unless the user answers Yes. After that the id is read from column 0 of the
     * selected row and that row is deleted from the database.
     */
    private void kButton3ActionPerformed(ActionEvent evt) {                                         
        if(JOptionPane.showConfirmDialog(null, "If you delete some record it will never retreive again.", "WARNING", JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION){

            try {
                Connection con = DriverManager.getConnection("jdbc:mysql://localhost/app_db", "root", "");
                int selectedRow = table.getSelectedRow();
                // The cast needs the cell to hold an Integer object; a cell holding text or a Long
                // throws ClassCastException. For example, a selected row with id 17 builds DELETE
                // FROM check_received WHERE id = 17.
                int no = (int) table.getValueAt(selectedRow, 0);

                String sql = "DELETE FROM `check_received` WHERE id = " + no;

                try (PreparedStatement statement = con.prepareStatement(sql)) {
                    statement.executeUpdate(); // Use executeUpdate for DELETE statements
                   
                    
                    // Remove the corresponding row from the table model
                    DefaultTableModel model = (DefaultTableModel) table.getModel();
                    // The row leaves the model only after executeUpdate returned without an
                    // exception. If the delete throws, the row stays visible and the error is
                    // shown instead.
                    model.removeRow(selectedRow);
                    

                   

                } catch (SQLException e) {
                    JOptionPane.showMessageDialog(null, e);

                }
                // The inner catch handles SQL errors from the statement, so this close is still
                // reached after a failed delete.
                con.close();
                
            } catch (SQLException ex){
                JOptionPane.showMessageDialog(null,ex);
            }
        }
    }     

/**
 * Every row in the model is sent back to the database, edited or not, in a single batch.
 */
private void kButton1ActionPerformed(ActionEvent evt) {                                         

     // If the connection fails, the handler shows the error and returns before it reads the model.
     Connection con=null;
        try {
          con = DriverManager.getConnection("jdbc:mysql://localhost/app_db", "root", "");
        }catch(SQLException ex)
        {
         System.out.println(ex.getMessage());
         JOptionPane.showMessageDialog(null, ex);
         return;
        }
         DefaultTableModel model =(DefaultTableModel)table.getModel();
         try
        {
           // The id column is both set and matched. Parameters 1 and 9 both get the row's id, so
           // each row overwrites its own record and never moves it to another id.
           String updateQuery = "UPDATE `check_received` SET `id`=?,`check_number`=?,`bank_name`=?,`amount`=?,`reason`=?,`name_of_receiver`=?,`issuer`=?,`date`=? WHERE id =?";
           // One prepared statement is reused for all rows. Each row's nine parameters are set
           // afresh before addBatch.
           PreparedStatement st = con.prepareStatement(updateQuery);
         // here i use for loop that the update query update all columns of the table

            for(int i=0;i<model.getRowCount();i++)
           {
            // Reading the id through toString accepts both Integer cells and numeric text. Each of
            // columns 0 to 7 must exist and be non-null, or toString throws before anything is
            // sent.
            int No = Integer.valueOf(model.getValueAt(i,0).toString());
            String checkNumber = model.getValueAt(i,1).toString();
            String bank = model.getValueAt(i,2).toString();
            String amount = model.getValueAt(i,3).toString();
            String reason = model.getValueAt(i,4).toString();
            String receiver = model.getValueAt(i,5).toString();
            String issuer = model.getValueAt(i,6).toString();
            String date = model.getValueAt(i,7).toString();

            // Every value is bound as a string, and the database converts it to the column's type.
            // For example, a row with id 5 sets id='5' and matches WHERE id='5'.
            st.setString(1, String.valueOf(No));
            st.setString(2, checkNumber);
            st.setString(3, bank);
            st.setString(4, amount);
            st.setString(5, reason);
            st.setString(6, receiver);
            st.setString(7, issuer);
            st.setString(8, date);
            st.setString(9, String.valueOf(No));

            st.addBatch(); 

            } 
         // The array holds one update count per batched row, so its length equals the model's row
         // count; that length is printed below.
         int[] updatedRow = st.executeBatch();
         // This dialog appears only after executeBatch went through. A batch failure shows in the
         // dialog from the catch below instead.
         JOptionPane.showMessageDialog(null,"Updated");
         System.out.println(updatedRow.length);
         // The model itself is unchanged here; revalidate and repaint only redraw the table.
         table.revalidate();
         table.repaint();
         // The connection is closed only on the success path, after the batch and the dialog.
         con.close();

        }catch(SQLException ex)
        {
           JOptionPane.showMessageDialog(null, ex);
        }                                         
    }                                        

    /**
     * Empty body; Search's behaviour lives entirely in the action handler below.
     */
    private void kButton4ItemStateChanged(ItemEvent evt) {                                          
        
    }                                         

    /**
     * Search needs both dates; if either picker is empty, a message is shown and no query runs.
     */
    private void kButton4ActionPerformed(ActionEvent evt) {                                         
        if (from.getDate() == null || to.getDate() == null) {
            JOptionPane.showMessageDialog(null, "Please Select a date range to show the records.");
            return;
        }
        // The time of day is kept in the milliseconds, but java.sql.Date's toString gives only
        // year-month-day. That text is what gets concatenated into the query.
        java.sql.Date From = new java.sql.Date(from.getDate().getTime());
        java.sql.Date To = new java.sql.Date(to.getDate().getTime());

          try{
              // Loading the driver class can throw ClassNotFoundException, which the shared catch
              // reports in a dialog.
              Class.forName("com.mysql.jdbc.Driver");
              Connection con = DriverManager.getConnection("jdbc:mysql://localhost:3306/app_db","root","");
              // BETWEEN includes both ends, so records dated on either chosen day are returned.
              // The aliases become the column headers, and the column order Id through Date is the
              // same index order 0 to 7 that Update and Delete read.
              String sql="SELECT `id` AS Id , `check_number`AS CheckNumber, `bank_name` AS Bank, `amount` AS Amount, `reason` AS Reason, `name_of_receiver` AS Receiver, `issuer` AS Issuer, `date` AS Date FROM `check_received` WHERE date BETWEEN '"+From+"' AND '"+To+"'";

              table.setForeground(Color.black);

              PreparedStatement pstm = con.prepareStatement(sql);
              ResultSet rs = pstm.executeQuery();
              table.fixTable(jScrollPane1);
              // The whole model is replaced, so rows from any earlier search are dropped along
              // with edits that were never saved. Update and Delete then work on this new model.
              table.setModel(DbUtils.resultSetToTableModel(rs));
              // The result set has already been copied into the model, so closing the connection
              // here doesn't empty the table.
              con.close();

          } catch (ClassNotFoundException | SQLException e) {
          JOptionPane.showMessageDialog(null, e);
        }
    }                                        

    /**
     * The current model is exported as an .xlsx workbook with one sheet, with no header row and
     * every cell written as text.
     */
    private void kButton2ActionPerformed(ActionEvent evt) {                                         
        DefaultTableModel model = (DefaultTableModel) table.getModel(); 
        // This path is only the directory the chooser opens in; the user picks the actual file.
        String CurrentDirectoryFilePath = "/home/kali/";
        JFileChooser excelExportChooser = new JFileChooser(CurrentDirectoryFilePath);  
        int excelChooser = excelExportChooser.showSaveDialog(null);

        if(excelChooser == JFileChooser.APPROVE_OPTION){  
            XSSFWorkbook excelXSSFWorkbookExporter = new XSSFWorkbook();
            XSSFSheet excelshSheet = excelXSSFWorkbookExporter.createSheet("List of Selected");
            for(int i = 0; i < model.getRowCount(); i++){ 
                // Model row i becomes sheet row i and column j becomes cell j, so the first record
                // lands in the sheet's first row.
                XSSFRow   excelRow = excelshSheet.createRow(i);      
                for(int j = 0; j < model.getColumnCount(); j++){   
                    XSSFCell excelCell = excelRow.createCell(j);
                    // Each value is converted with toString, so numbers and dates become text
                    // cells rather than numeric cells.
                    excelCell.setCellValue(model.getValueAt(i, j).toString());
                }
            }
            try {
                // The suffix is always appended: a name typed as report.xlsx is saved as
                // report.xlsx.xlsx.
                FileOutputStream excelFIS = new FileOutputStream(excelExportChooser.getSelectedFile()+".xlsx");
                BufferedOutputStream excelBOU = new BufferedOutputStream(excelFIS);
                excelXSSFWorkbookExporter.write(excelBOU);
                // Closing the buffered stream flushes it and closes the file stream under it; the
                // workbook is closed afterwards.
                excelBOU.close();
                excelXSSFWorkbookExporter.close();
                JOptionPane.showMessageDialog(null, "EXCEL SAVED!");
            } catch (HeadlessException | IOException ex) {
                // Write errors go only to the console, so the user sees no dialog when saving
                // fails.
                System.out.println(ex);
            }
        }
    }                                        

    /**
     * JTable.print shows the system print dialog and prints the rows currently in the table;
     * printing errors appear in a dialog.
     */
    private void kButton5ActionPerformed(ActionEvent evt) {                                         
        try {
            table.print();
        } catch (java.awt.print.PrinterException ex) {
            JOptionPane.showMessageDialog(null, ex);
        }
    }                                        


    // Variables declaration - do not modify                     
    public JDateChooser from;
    public JLabel jLabel1;
    public JLabel jLabel2;
    public JScrollPane jScrollPane1;
    public KButton kButton1;
    public KButton kButton2;
    public KButton kButton3;
    public KButton kButton4;
    public KButton kButton5;
    public RoundPanel roundPanel1;
    /**
     * This field is shared by every handler, and Search swaps its model at run time.
     */
    public Table table;
    /**
     * The from and to pickers are read only by Search, which needs both to be set before it
     * queries.
     */
    public JDateChooser to;
    // End of variables declaration                   
}
