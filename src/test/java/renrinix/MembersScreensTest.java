/*
 * Tests the member update screen, the members report screen and the change password screen against
 * their tables, and provides the table, date range and report viewer helpers that EventScreensTest
 * reuses. fill resets members to three rows, one per month, so each range picks out known ids.
 * Report text is read from the JasperPrint held by each showing JasperViewer, reached through a
 * private field by reflection. In the delete tests, the second argument of Ui.run answers the
 * confirm dialog.
 */
package renrinix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.lang.reflect.Field;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JFrame;
import javax.swing.JTable;
import net.sf.jasperreports.engine.JRPrintElement;
import net.sf.jasperreports.engine.JRPrintText;
import net.sf.jasperreports.swing.JRViewer;
import net.sf.jasperreports.swing.JRViewerController;
import net.sf.jasperreports.view.JasperViewer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import support.Db;
import support.Ui;

class MembersScreensTest {

    @BeforeEach
    void fill() {
        Ui.toasts();
        Db.clear("members");
        member(1, "Ana Cruz", "2024-01-10");
        member(2, "Ben Lim", "2024-02-10");
        member(3, "Cara Uy", "2024-03-10");
    }

    private static void member(int id, String name, String date) {
        // Seven columns in table order. As the tests read them back, index 1 is full_name, 2 is
        // address, 5 is relation_status and 6 is date.
        Db.exec("INSERT INTO members VALUES (?, ?, 'Main St', '1990-01-02', '0917', 'Single', ?)", id, name, date);
    }

    /** The cells of one column of a table, top to bottom, as text. */
    static List<String> column(JTable table, int col) {
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < table.getRowCount(); i++) {
            // String.valueOf turns ids and dates alike into text, so comparisons do not depend on
            // the model's column classes.
            cells.add(String.valueOf(table.getValueAt(i, col)));
        }
        return cells;
    }

    static void range(com.toedter.calendar.JDateChooser from, com.toedter.calendar.JDateChooser to, String f, String t) {
        // Each chooser gets a whole-day date parsed from ISO text.
        from.setDate(Date.valueOf(f));
        to.setDate(Date.valueOf(t));
    }

    /** The texts of the report viewers showing now, which are then closed. */
    static List<String> reportTexts() throws Exception {
        // Flushed first, so that a viewer opened by the preceding click is among the windows
        // scanned.
        Ui.flush();
        List<String> texts = new ArrayList<>();
        // JRViewer keeps its controller in the private field viewerContext, read by reflection to
        // reach the JasperPrint.
        Field context = JRViewer.class.getDeclaredField("viewerContext");
        context.setAccessible(true);
        for (Window w : Window.getWindows()) {
            if (w instanceof JasperViewer && w.isShowing()) {
                JRViewer viewer = Ui.find(((JasperViewer) w).getContentPane(), JRViewer.class);
                // Only the first page's text elements are read; getFullText gives each element's
                // whole value.
                for (JRPrintElement e : ((JRViewerController) context.get(viewer)).getJasperPrint().getPages().get(0).getElements()) {
                    if (e instanceof JRPrintText) {
                        texts.add(((JRPrintText) e).getFullText());
                    }
                }
                // Each viewer is disposed once read, so a later call cannot read it again.
                Ui.run(w::dispose);
            }
        }
        return texts;
    }

    /** Shows the screen in a window, since key events reach only components that are showing. */
    static JFrame shown(java.awt.Component screen) {
        return Ui.get(() -> {
            JFrame frame = new JFrame();
            frame.add(screen);
            frame.pack();
            frame.setVisible(true);
            return frame;
        });
    }

    @Test
    void updateScreenListsEveryMemberOnEachOpeningDeletesAndWritesBack() {
        // A first screen, then a member added, then a new screen: each opening must read the table
        // afresh.
        assertEquals(List.of("1", "2", "3"), column(Ui.get(renrinix_update::new).table, 0));
        member(4, "Dan Go", "2024-04-10");
        renrinix_update s = Ui.get(renrinix_update::new);
        assertEquals(List.of("1", "2", "3", "4"), column(s.table, 0));

        Ui.run(() -> {
            s.table.setRowSelectionInterval(0, 0);
            // Row 0 is member 1. After Yes it must leave the table and the database, and the other
            // three stay.
            s.kButton3.doClick();
        }, "Yes");
        assertEquals(List.of("2", "3", "4"), column(s.table, 0));
        assertEquals(3, Db.rows("SELECT id FROM members WHERE id <> 1").size());
        assertEquals(0, Db.rows("SELECT id FROM members WHERE id = 1").size());

        Ui.run(() -> {
            // After the delete, row 0 is member 2, so these edits land on id 2's full_name and
            // relation_status.
            s.table.setValueAt("Ben Tan", 0, 1);
            s.table.setValueAt("Married", 0, 5);
            s.kButton1.doClick();
        });
        assertEquals(List.of(List.of("Ben Tan", "Married")), Db.rows("SELECT full_name, relation_status FROM members WHERE id = 2"));
        assertEquals(List.of("SUCCESS\nUpdated"), Ui.toasts());
    }

    @Test
    void membersReportSearchShowsTheChosenRangeAsTheDatabaseHoldsItNow() {
        renrinix_members_report s = Ui.get(renrinix_members_report::new);
        Ui.run(() -> {
            range(s.from, s.to, "2024-02-01", "2024-03-31");
            s.kButton5.doClick();
        });
        assertEquals(List.of("2", "3"), column(s.table, 0));
        // The rows change behind the screen, so the next click must show 3 and 5, querying again
        // rather than reusing the earlier rows.
        member(5, "Eve Ong", "2024-03-20");
        Db.exec("DELETE FROM members WHERE id = 2");
        Ui.run(s.kButton5::doClick);
        assertEquals(List.of("3", "5"), column(s.table, 0));
        Ui.run(() -> {
            range(s.from, s.to, "2024-01-01", "2024-01-31");
            s.kButton5.doClick();
        });
        assertEquals(List.of("1"), column(s.table, 0));
        // another screen searching the same range gets its rows too
        renrinix_members_report other = Ui.get(renrinix_members_report::new);
        Ui.run(() -> {
            range(other.from, other.to, "2024-01-01", "2024-01-31");
            other.kButton5.doClick();
        });
        assertEquals(List.of("1"), column(other.table, 0));
    }

    @Test
    void membersReportDeletesOnlyOnYesAndWritesTheListedRowsBack() {
        renrinix_members_report s = Ui.get(renrinix_members_report::new);
        Ui.run(() -> {
            range(s.from, s.to, "2024-02-01", "2024-03-31");
            s.kButton5.doClick();
            // Row 1 of the range is member 3; answering No keeps all three members.
            s.table.setRowSelectionInterval(1, 1);
            s.kButton3.doClick();
        }, "No");
        assertEquals(3, Db.rows("SELECT id FROM members").size());
        // The same row is still selected, and this time the confirm is answered Yes.
        Ui.run(s.kButton3::doClick, "Yes");
        assertEquals(List.of("2"), column(s.table, 0));
        assertEquals(List.of(List.of(1), List.of(2)), Db.rows("SELECT id FROM members ORDER BY id"));

        // This screen reports the update through a dialog, whose text Ui.run returns, not through
        // a toast.
        List<String> messages = Ui.run(() -> {
            s.table.setValueAt("Rizal Ave", 0, 2);
            // Column 6 takes the date as ISO text, and the database stores it as a date.
            s.table.setValueAt("2024-02-11", 0, 6);
            s.kButton1.doClick();
        });
        assertEquals(List.of("Updated"), messages);
        assertEquals(List.of(List.of("Rizal Ave", Date.valueOf("2024-02-11"))), Db.rows("SELECT address, date FROM members WHERE id = 2"));
    }

    @Test
    void membersReportOpensAViewerOfTheRange() throws Exception {
        renrinix_members_report s = Ui.get(renrinix_members_report::new);
        Ui.run(() -> {
            range(s.from, s.to, "2024-02-01", "2024-03-31");
            s.kButton4.doClick();
        });
        List<String> texts = reportTexts();
        // The heading repeats the range, and the member outside it must stay out.
        assertTrue(texts.containsAll(List.of("From 2024-02-01 to 2024-03-31", "Fullname", "Ben Lim", "Cara Uy", "2024-03-10")), texts.toString());
        assertFalse(texts.contains("Ana Cruz"), texts.toString());
        assertEquals(List.of(), Ui.toasts());
    }

    @Test
    void changePasswordSetsThePasswordOfTheAccount() {
        Db.clear("users");
        // Account 8 must keep its password, so the update is keyed by the id typed into no.
        Db.exec("INSERT INTO users VALUES (7, 'old', 'old'), (8, 'other', 'other')");
        renrinix_changePassword s = Ui.get(renrinix_changePassword::new);
        Ui.run(() -> {
            s.no.setText("7");
            s.new_password.setText("s3cret");
            s.confirm_password.setText("s3cret");
            s.kButton1.doClick();
        });
        assertEquals(List.of(List.of(7, "s3cret"), List.of(8, "other")), Db.rows("SELECT id, password FROM users ORDER BY id"));
        assertEquals(List.of("SUCCESS\nUpdated"), Ui.toasts());
    }

    @Test
    void changePasswordChangesNothingWhenUnconfirmedOrOfNoAccount() {
        Db.clear("users");
        Db.exec("INSERT INTO users VALUES (7, 'old', 'old')");
        // Two cases: a confirmation that differs from the new password, and an id with no account.
        for (String[] typed : new String[][] {{"7", "s3cret", "s3cert"}, {"9", "s3cret", "s3cret"}}) {
            renrinix_changePassword s = Ui.get(renrinix_changePassword::new);
            // Each screen gets its own showing frame, disposed after its case.
            JFrame frame = shown(s);
            Ui.run(() -> {
                // The fields are typed key by key rather than set, so anything the screen does on
                // key events runs.
                Ui.type(s.no, typed[0]);
                Ui.type(s.new_password, typed[1]);
                Ui.type(s.confirm_password, typed[2]);
                s.kButton1.doClick();
            });
            Ui.run(frame::dispose);
        }
        // Each case yields one error toast, in order, and the only account keeps its row
        // unchanged.
        assertEquals(List.of("ERROR\nPasswords do not match", "ERROR\nNo account with ID 9"), Ui.toasts());
        assertEquals(List.of(List.of(7, "old", "old")), Db.rows("SELECT * FROM users"));
    }

    @Test
    void updateScreenDeletesNothingWithoutASelectedRow() {
        renrinix_update s = Ui.get(renrinix_update::new);
        // With no row selected, the delete shows no dialog and removes nothing.
        assertEquals(List.of(), Ui.run(s.kButton3::doClick, "Yes"));
        assertEquals(3, Db.rows("SELECT id FROM members").size());
    }

    @Test
    void membersReportWithoutDatesAsksForThemAndWithoutASelectedRowDeletesNothing() {
        renrinix_members_report s = Ui.get(renrinix_members_report::new);
        Ui.run(() -> {
            // Search and viewer both refuse an empty range, each with the same error toast.
            s.kButton5.doClick();
            s.kButton4.doClick();
        });
        assertEquals(List.of("ERROR\nPlease Select a date range to show the records.", "ERROR\nPlease Select a date range to show the records."), Ui.toasts());
        Ui.run(() -> {
            range(s.from, s.to, "2024-01-01", "2024-12-31");
            s.kButton5.doClick();
        });
        assertEquals(List.of(), Ui.run(s.kButton3::doClick, "Yes"));
        assertEquals(3, Db.rows("SELECT id FROM members").size());
    }
}
