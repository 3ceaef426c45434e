/*
 * Drives the received-check entry form and the received-check list screen through their buttons,
 * then checks the results in the check_received table, in the dialog messages Ui.run collects and
 * in an exported workbook. Most tests begin by clearing the tables they read, so no test depends
 * on rows another one left behind. Form tests read the id shown in no before saving, because a
 * save replaces it with a fresh one. List tests start from searched(), which seeds three checks
 * and searches June, so two of them are listed. Typing keys needs a showing window, so those tests
 * use shown() and dispose its frame at the end.
 */
package sytaTix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import support.Db;
import support.Ui;

class ReceivedCheckTest {

    /**
     * Turns an ISO date such as 2024-06-09 into a java.util.Date at local midnight, the type the
     * screens' setDate calls take, while the database side is compared against
     * java.sql.Date.valueOf of the same text.
     */
    static Date day(String iso) {
        return new Date(java.sql.Date.valueOf(iso).getTime());
    }

    @Test
    void formSavesEachReceivedCheckUnderItsTransactionId() {
        Db.clear("check_received");
        finance_received_check s = Ui.get(finance_received_check::new);
        List<Object> ids = new ArrayList<>();
        for (String number : List.of("R-1", "R-2")) {
            // Read before the click, since a successful save puts the next id in no; it is parsed
            // to Integer to match the id column as Db.rows returns it.
            ids.add(Integer.valueOf(s.no.getText()));
            List<String> messages = Ui.run(() -> {
                s.check_number.setText(number);
                s.bank_name.setText("BPI");
                s.amount.setText("2000");
                s.reason.setText("Pledge");
                s.name_of_receiver.setText("Church");
                s.issuer.setText("Cora");
                s.date.setDate(day("2024-06-09"));
                s.kButton1.doClick();
            });
            // Each save yields exactly one message, and that message names the check number.
            assertEquals(List.of(number + " Succesfully saved"), messages);
        }
        java.sql.Date day = java.sql.Date.valueOf("2024-06-09");
        // Rows come back in column order, with the amount as the text typed and the date as a
        // java.sql.Date; ordering by check_number pairs R-1 with the first id read.
        assertEquals(List.of(List.of(ids.get(0), "R-1", "BPI", "2000", "Pledge", "Church", "Cora", day),
                List.of(ids.get(1), "R-2", "BPI", "2000", "Pledge", "Church", "Cora", day)),
                Db.rows("SELECT * FROM check_received ORDER BY check_number"));
    }

    /** Shows the screen in a window, since key events reach only components that are showing. */
    static JFrame shown(java.awt.Component screen) {
        return Ui.get(() -> {
            JFrame frame = new JFrame();
            frame.add(screen);
            // pack sizes the frame to the screen's preferred size before it is shown.
            frame.pack();
            frame.setVisible(true);
            return frame;
        });
    }

    @Test
    void formWithoutADateSavesNothingAndSaysSo() {
        Db.clear("check_received");
        finance_received_check s = Ui.get(finance_received_check::new);
        JFrame frame = shown(s);
        List<String> messages = Ui.run(() -> {
            // Only a check number and an amount are typed and no date is set, so the save has to
            // stop at the date check.
            Ui.type(s.check_number, "R-4");
            Ui.type(s.amount, "300");
            s.kButton1.doClick();
        });
        // The whole error text is the single message, with the cause No date selected after the
        // log header.
        assertEquals(List.of("Follow this steps to fix.\n1. Make sure the server is on.\n2.Check your inputs.\n\n ====ERROR LOGS====\nNo date selected"),
                messages);
        assertEquals(0L, Db.value("SELECT COUNT(*) FROM check_received"));
        // Nothing was written and the typed check number stays in its field, so the user can add a
        // date and save again.
        assertEquals("R-4", s.check_number.getText());
        Ui.run(frame::dispose);
    }

    @Test
    void formDrawsIdsThatNoStoredCheckHas() {
        Db.clear("check_received");
        // every id of the range is taken but for one in twenty
        Db.exec("INSERT INTO check_received (id) SELECT seq FROM seq_11111_to_61110 WHERE seq % 20 <> 0");
        finance_received_check s = Ui.get(finance_received_check::new);
        JFrame frame = shown(s);
        String first = s.no.getText();
        // The shown id must be one of the free multiples of 20; passing it as the assertion
        // message shows it on failure.
        assertEquals(0, Integer.parseInt(first) % 20, first);
        Ui.run(() -> {
            Ui.type(s.check_number, "R-5");
            s.date.setDate(day("2024-06-23"));
            s.kButton1.doClick();
        });
        // The saved check is stored under the id that was shown before saving.
        assertEquals(List.of(List.of("R-5")), Db.rows("SELECT check_number FROM check_received WHERE id = ?", first));
        String next = s.no.getText();
        // The id drawn after the save must be free as well, so it cannot be the one just used.
        assertEquals(0L, Db.value("SELECT COUNT(*) FROM check_received WHERE id = ?", next), next);
        Ui.run(frame::dispose);
        // Removes the 47500 filler rows and the saved check so later tests start from an empty
        // table.
        Db.clear("check_received");
    }

    static finance_received_check_list searched() {
        Db.clear("check_received");
        // Two checks are dated in June and check 13 on 1 July, just outside the range searched
        // below.
        Db.exec("INSERT INTO check_received VALUES (11, 'R-1', 'BPI', '2000', 'Pledge', 'Church', 'Cora', '2024-06-02'),"
                + "(12, 'R-2', 'BDO', '500', 'Gift', 'Church', 'Dan', '2024-06-16'),"
                + "(13, 'R-3', 'PNB', '900', 'Loan', 'Church', 'Eve', '2024-07-01')");
        finance_received_check_list s = Ui.get(finance_received_check_list::new);
        Ui.run(() -> {
            s.from.setDate(day("2024-06-01"));
            s.to.setDate(day("2024-06-30"));
            // kButton4 runs the search between the from and to dates.
            s.kButton4.doClick();
        });
        return s;
    }

    @Test
    void listSearchShowsTheChecksOfTheRange() {
        finance_received_check_list s = searched();
        // Only checks 11 and 12 fall in June, listed in that order with their ids as integers in
        // column 0.
        assertEquals(List.of(11, 12), Ui.column(s.table, 0));
        assertEquals("R-2", s.table.getValueAt(1, 1));
        assertEquals(8, s.table.getColumnCount());
    }

    @Test
    void listDeleteRemovesTheSelectedCheck() {
        Db.clear("members");
        // This member shares id 12 with the check deleted below; the member count afterwards shows
        // that the delete leaves the members table alone.
        Db.exec("INSERT INTO members (id, full_name) VALUES (12, 'Member twelve')");
        finance_received_check_list s = searched();
        Ui.run(() -> {
            // Row 1 is check 12, the second of the two listed rows.
            s.table.setRowSelectionInterval(1, 1);
            s.kButton3.doClick();
        }, "Yes");
        // The deleted row leaves the table, while check 13, which was never listed, stays stored
        // beside 11.
        assertEquals(List.of(11), Ui.column(s.table, 0));
        assertEquals(List.of(List.of(11), List.of(13)), Db.rows("SELECT id FROM check_received ORDER BY id"));
        assertEquals(1L, Db.value("SELECT COUNT(*) FROM members"));
    }

    @Test
    void listUpdateWritesTheEditedChecks() {
        finance_received_check_list s = searched();
        List<String> messages = Ui.run(() -> {
            // Edits go straight into the table cells: column 3 is the amount and column 6 the
            // issuer of check 12, and kButton1 then saves them.
            s.table.setValueAt("750", 1, 3);
            s.table.setValueAt("Dana", 1, 6);
            s.kButton1.doClick();
        });
        assertEquals(List.of("Updated"), messages);
        // Only check 12 changes; check 11 keeps its values and check 13 was never listed.
        assertEquals(List.of(List.of(11, "R-1", "2000", "Cora"), List.of(12, "R-2", "750", "Dana"), List.of(13, "R-3", "900", "Eve")),
                Db.rows("SELECT id, check_number, amount, issuer FROM check_received ORDER BY id"));
    }

    @Test
    void listUpdateThatFailsIsNotReportedAsDone() {
        finance_received_check_list s = searched();
        List<String> messages = Ui.run(() -> {
            // June has only 30 days, so the date 2024-06-31 on check 11 makes the database reject
            // the update.
            s.table.setValueAt("2024-06-31", 0, 7);
            s.kButton1.doClick();
        });
        // A single message that carries the database error in place of Updated.
        assertEquals(1, messages.size(), messages::toString);
        assertTrue(messages.get(0).contains("Incorrect date value"), messages::toString);
        // The stored date of check 11 is unchanged after the failed update.
        assertEquals(java.sql.Date.valueOf("2024-06-02"), Db.value("SELECT date FROM check_received WHERE id = 11"));
    }

    @Test
    void listSearchWithoutDatesAsksForThem() {
        finance_received_check_list s = Ui.get(finance_received_check_list::new);
        // A fresh screen has no dates set, so the search only shows this request.
        assertEquals(List.of("Please Select a date range to show the records."), Ui.run(s.kButton4::doClick));
    }

    /** Runs action on the first shown dialog that holds no JOptionPane (file chooser, print dialog); true once seen. */
    static AtomicBoolean onDialog(Consumer<JDialog> action) {
        // Shared by the watcher and the caller: the watcher sets it when it finds a dialog, and
        // setting it from outside ends the polling.
        AtomicBoolean seen = new AtomicBoolean();
        Thread watcher = new Thread(() -> {
            // Polls every 20 ms at most 500 times, so it gives up after about ten seconds or as
            // soon as seen is set.
            for (int i = 0; i < 500 && !seen.get(); i++) {
                for (Window w : Window.getWindows()) {
                    // Dialogs holding a JOptionPane are skipped, so a message box is never
                    // mistaken for the file chooser or print dialog.
                    if (w instanceof JDialog && w.isShowing() && Ui.find(((JDialog) w).getContentPane(), JOptionPane.class) == null) {
                        seen.set(true);
                        // The action is queued on the event thread, where Swing components are to
                        // be used.
                        SwingUtilities.invokeLater(() -> action.accept((JDialog) w));
                    }
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        // As a daemon, the watcher cannot keep the JVM running if it is still polling when the
        // tests end.
        watcher.setDaemon(true);
        watcher.start();
        return seen;
    }

    @Test
    void listExportWritesTheListedChecksToAnXlsx(@TempDir Path dir) throws Exception {
        finance_received_check_list s = searched();
        // The watcher starts before the click, because the chooser opens during the click and has
        // to be answered from outside it.
        onDialog(d -> {
            JFileChooser chooser = Ui.find(d.getContentPane(), JFileChooser.class);
            // Named without an extension; the export adds .xlsx, as the file opened below shows.
            chooser.setSelectedFile(dir.resolve("checks").toFile());
            chooser.approveSelection();
        });
        assertEquals(List.of("EXCEL SAVED!"), Ui.run(s.kButton2::doClick));
        File file = dir.resolve("checks.xlsx").toFile();
        try (XSSFWorkbook book = new XSSFWorkbook(file)) {
            XSSFSheet sheet = book.getSheetAt(0);
            DataFormatter text = new DataFormatter();
            // Two rows, one for each listed check, with no header row, since row 0 starts with id
            // 11.
            assertEquals(2, sheet.getPhysicalNumberOfRows());
            assertEquals("11", text.formatCellValue(sheet.getRow(0).getCell(0)));
            assertEquals("R-2", text.formatCellValue(sheet.getRow(1).getCell(1)));
            // Column 7 holds the date of check 12 as text.
            assertEquals("2024-06-16", text.formatCellValue(sheet.getRow(1).getCell(7)));
        }
    }

    @Test
    void listPrintReachesThePrinting() {
        finance_received_check_list s = searched();
        // where a printer exists its dialog opens and is cancelled; here Java says no printer exists
        AtomicBoolean dialog = onDialog(Window::dispose);
        List<String> messages = Ui.run(s.kButton5::doClick);
        // Reports whether a dialog was seen and sets the flag, which ends the watcher's loop.
        boolean opened = dialog.getAndSet(true); // and stops the watcher
        // Passes either way: a print dialog opened, or the only message says that no print service
        // exists.
        assertTrue(opened || messages.equals(List.of("No print service found.")), messages::toString);
    }
}
