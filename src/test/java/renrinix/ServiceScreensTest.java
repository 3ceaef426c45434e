/*
 * Exercises the weekend worship and youth service entry screens and the service and attendance
 * report screens against the live database. Each test starts from the rows filled in by fill(). It
 * builds screens through Ui.get so they are made on the event thread, drives them with Ui.run, and
 * checks the toasts read back by Ui.toasts against the rows Db.rows returns. Entry tests check
 * that the pastor combo is loaded and the chosen minister saved. Report tests search by type and
 * date range, edit or delete the listed rows, and open the report viewer.
 */
package renrinix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static renrinix.MembersScreensTest.column;
import static renrinix.MembersScreensTest.range;
import static renrinix.MembersScreensTest.reportTexts;

import java.sql.Date;
import java.util.List;
import javax.swing.JComboBox;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import support.Db;
import support.Ui;

class ServiceScreensTest {

    /**
     * Runs before each test, so every test starts with the same data: two pastors, one member, two
     * weekend records (one dated in March, one in April) and one March youth record.
     */
    @BeforeEach
    void fill() {
        // Reading the toasts also closes them, so leftovers from an earlier test can't turn up in
        // this test's toast assertions.
        Ui.toasts();
        Db.clear("pastors", "weekend_worship", "youth_service", "members");
        // Pastor ids 1 and 2 are what minister_id is expected to show when the first or second
        // name is chosen.
        Db.exec("INSERT INTO pastors VALUES (1, 'Ps. Reyes'), (2, 'Ps. Lim')");
        // Members is checked after the report deletes. This row shares id 30001 with the first
        // weekend record and must survive them.
        Db.exec("INSERT INTO members (id, full_name) VALUES (30001, 'Ana Cruz')");
        // Ids are stored as text. 30001 is dated in March and 30002 in April, which is what the
        // range searches split on.
        Db.exec("INSERT INTO weekend_worship (id, date, time, emcee, event, minister, text, total_attendance, fullname)"
                + " VALUES ('30001', '2024-03-02', '9:00', 'Joy', 'Communion', 'Ps. Lim', 'John 3', 120, 'Clerk'),"
                + " ('30002', '2024-04-06', '9:00', 'Ann', 'Regular Weekend', 'Ps. Lim', 'Acts 2', 90, 'Clerk')");
        Db.exec("INSERT INTO youth_service (id, date, time, emcee, onsite, online, full_name, remarks)"
                + " VALUES ('40001', '2024-03-09', '16:00', 'Kim', 40, 15, 'Clerk', 'ok')");
    }

    /**
     * Combo items in index order, so assertions check both the names and their order.
     */
    private static List<String> names(JComboBox<String> combo) {
        return java.util.stream.IntStream.range(0, combo.getItemCount()).mapToObj(combo::getItemAt).toList();
    }

    /** Chooses the report type and range on a service or attendance report screen, and presses Search. */
    private static void search(JComboBox<String> type, com.toedter.calendar.JDateChooser from,
            com.toedter.calendar.JDateChooser to, javax.swing.AbstractButton button, String kind, String f, String t) {
        // Type, range and click run in one event-thread task, so the click sees the chosen type
        // and both dates. Any dialog it opens is answered OK.
        Ui.run(() -> {
            type.setSelectedItem(kind);
            range(from, to, f, t);
            button.doClick();
        });
    }

    @Test
    void weekendLoadsThePastorsOnEveryScreenAndSavesTheChosenMinister() {
        // A first screen is built and dropped. The next assertion then shows that a later screen
        // still gets exactly the pastor list, neither empty nor doubled.
        Ui.get(renrinix_weekend_worship::new);
        renrinix_weekend_worship s = Ui.get(renrinix_weekend_worship::new);
        assertEquals(List.of("Ps. Reyes", "Ps. Lim"), names(s.minister_name));
        // minister_id follows the selected pastor: the first item, Ps. Reyes, shows id 1.
        assertEquals("1", s.minister_id.getText());
        // The record number shown before saving is the id the row must be stored under.
        String id = s.no.getText();
        Ui.run(() -> {
            s.minister_name.setSelectedIndex(1);
            s.date.setDate(Date.valueOf("2024-03-16"));
            s.emcee.setText("Joy");
            s.total.setText("150");
            s.kButton2.doClick();
        });
        assertEquals(List.of("SUCCESS\nSuccessfully Saved"), Ui.toasts());
        // Choosing index 1 (Ps. Lim) switched the id label to 2, and that id is stored with the
        // name.
        assertEquals("2", s.minister_id.getText());
        // total_attendance comes back as the integer 150, not as the text typed in.
        assertEquals(List.of(List.of("Ps. Lim", "2", "Joy", 150)),
                Db.rows("SELECT minister_name, minister_id, emcee, total_attendance FROM weekend_worship WHERE id = ?", id));

        renrinix_service_report report = Ui.get(renrinix_service_report::new);
        search(report.type_report, report.from, report.to, report.kButton4, "Weekend Report", "2024-03-01", "2024-03-31");
        // The new record, dated 2024-03-16, joins 30001 in the March search on the report screen.
        // 30002, dated April, stays out.
        assertEquals(List.of("30001", id), column(report.table, 0));
    }

    @Test
    void youthLoadsThePastorsOnEveryScreenAndSavesTheChosenMinister() {
        Ui.get(renrinix_youth::new);
        // Inserted after the first screen was built. Ps. Uy showing up below proves the pastors
        // are read again each time a screen is constructed.
        Db.exec("INSERT INTO pastors VALUES (3, 'Ps. Uy')");
        renrinix_youth s = Ui.get(renrinix_youth::new);
        assertEquals(List.of("Ps. Reyes", "Ps. Lim", "Ps. Uy"), names(s.minister_name));
        String id = s.no.getText();
        Ui.run(() -> {
            s.minister_name.setSelectedIndex(2);
            s.date.setDate(Date.valueOf("2024-03-23"));
            s.onsite.setText("33");
            s.kButton2.doClick();
        });
        assertEquals(List.of("SUCCESS\nSuccessfully Saved"), Ui.toasts());
        // Ps. Uy sits at index 2 and has id 3, which is stored as the text "3".
        assertEquals(List.of(List.of("Ps. Uy", "3", 33)),
                Db.rows("SELECT minister_name, minister_id, onsite FROM youth_service WHERE id = ?", id));

        renrinix_attendance_report report = Ui.get(renrinix_attendance_report::new);
        search(report.type_report, report.from, report.to, report.kButton4, "Youth Attendance", "2024-03-01", "2024-03-31");
        // The attendance report lists the youth record just saved after 40001.
        assertEquals(List.of("40001", id), column(report.table, 0));
    }

    @Test
    void serviceReportSearchesEachTypeAndRangeAsTheDatabaseHoldsItNow() {
        renrinix_service_report s = Ui.get(renrinix_service_report::new);
        search(s.type_report, s.from, s.to, s.kButton4, "Weekend Report", "2024-03-01", "2024-04-30");
        assertEquals(List.of("30001", "30002"), column(s.table, 0));
        search(s.type_report, s.from, s.to, s.kButton4, "Youth Attendance", "2024-03-01", "2024-04-30");
        assertEquals(List.of("40001"), column(s.table, 0));
        // Changed outside the screen. The next search on the same screen must drop 30001, so a
        // search queries the database each time rather than reusing earlier rows.
        Db.exec("DELETE FROM weekend_worship WHERE id = '30001'");
        search(s.type_report, s.from, s.to, s.kButton4, "Weekend Report", "2024-03-01", "2024-04-30");
        assertEquals(List.of("30002"), column(s.table, 0));
        // A freshly built screen gives the same result as the old one.
        renrinix_service_report other = Ui.get(renrinix_service_report::new);
        search(other.type_report, other.from, other.to, other.kButton4, "Weekend Report", "2024-03-01", "2024-04-30");
        assertEquals(List.of("30002"), column(other.table, 0));
    }

    @Test
    void attendanceReportSearchesEachTypeAndRangeAsTheDatabaseHoldsItNow() {
        renrinix_attendance_report s = Ui.get(renrinix_attendance_report::new);
        // The March and April ranges each pick exactly one weekend record, so both range bounds
        // are applied.
        search(s.type_report, s.from, s.to, s.kButton4, "Weekend Report", "2024-03-01", "2024-03-31");
        assertEquals(List.of("30001"), column(s.table, 0));
        search(s.type_report, s.from, s.to, s.kButton4, "Weekend Report", "2024-04-01", "2024-04-30");
        assertEquals(List.of("30002"), column(s.table, 0));
        search(s.type_report, s.from, s.to, s.kButton4, "Youth Attendance", "2024-03-01", "2024-03-31");
        assertEquals(List.of("40001"), column(s.table, 0));
        // Moving 30001 into April makes it appear in the April search on the same screen.
        Db.exec("UPDATE weekend_worship SET date = '2024-04-13' WHERE id = '30001'");
        search(s.type_report, s.from, s.to, s.kButton4, "Weekend Report", "2024-04-01", "2024-04-30");
        assertEquals(List.of("30001", "30002"), column(s.table, 0));
    }

    @Test
    void serviceReportDeletesAndWritesBackTheListedRecordsNotMembers() {
        renrinix_service_report s = Ui.get(renrinix_service_report::new);
        search(s.type_report, s.from, s.to, s.kButton4, "Weekend Report", "2024-03-01", "2024-04-30");
        Ui.run(() -> {
            // Row 1 is 30002. Column 3 holds its emcee and column 7 its total attendance, and both
            // values are typed as text.
            s.table.setValueAt("Mark", 1, 3);
            s.table.setValueAt("95", 1, 7);
            // kButton1 writes the edited rows back. kButton3 then deletes the selected row 0
            // (30001) once its confirmation is answered Yes.
            s.table.setRowSelectionInterval(0, 0);
            s.kButton1.doClick();
            s.kButton3.doClick();
        }, "Yes");
        // Only one toast appears: the write-back shows Updated and the delete adds none.
        assertEquals(List.of("SUCCESS\nUpdated"), Ui.toasts());
        // The 95 typed as text is stored as an integer, and the untouched text column keeps Acts
        // 2.
        assertEquals(List.of(List.of("30002", "Mark", 95, "Acts 2")), Db.rows("SELECT id, emcee, total_attendance, text FROM weekend_worship"));
        // The table reloads after the delete.
        assertEquals(List.of("30002"), column(s.table, 0));

        search(s.type_report, s.from, s.to, s.kButton4, "Youth Attendance", "2024-03-01", "2024-04-30");
        Ui.run(() -> {
            // For youth rows, column 7 is remarks. Onsite must stay 40.
            s.table.setValueAt("late start", 0, 7);
            s.kButton1.doClick();
        });
        assertEquals(List.of(List.of("late start", 40)), Db.rows("SELECT remarks, onsite FROM youth_service"));
        assertEquals(List.of("SUCCESS\nUpdated"), Ui.toasts());
        Ui.run(() -> {
            s.table.setRowSelectionInterval(0, 0);
            s.kButton3.doClick();
        }, "Yes");
        assertEquals(List.of(), Db.rows("SELECT id FROM youth_service"));
        // Neither delete touched members.
        assertEquals(List.of(List.of("Ana Cruz")), Db.rows("SELECT full_name FROM members"));
    }

    @Test
    void attendanceReportDeletesAndWritesBackTheListedRecordsNotMembers() {
        renrinix_attendance_report s = Ui.get(renrinix_attendance_report::new);
        search(s.type_report, s.from, s.to, s.kButton4, "Weekend Report", "2024-03-01", "2024-04-30");
        Ui.run(() -> {
            // On this screen, weekend column 4 is the event. After the write-back, row 0 (30001)
            // is deleted.
            s.table.setValueAt("Communion", 1, 4);
            s.kButton1.doClick();
            s.table.setRowSelectionInterval(0, 0);
            s.kButton3.doClick();
        }, "Yes");
        assertEquals(List.of(List.of("30002", "Communion", "Ann")), Db.rows("SELECT id, event, emcee FROM weekend_worship"));
        search(s.type_report, s.from, s.to, s.kButton4, "Youth Attendance", "2024-03-01", "2024-04-30");
        Ui.run(() -> {
            // Here youth column 5 is online, changed from 15 to 50.
            s.table.setValueAt("50", 0, 5);
            s.kButton1.doClick();
        });
        assertEquals(List.of(List.of(40, 50)), Db.rows("SELECT onsite, online FROM youth_service"));
        Ui.run(() -> {
            s.table.setRowSelectionInterval(0, 0);
            s.kButton3.doClick();
        }, "Yes");
        assertEquals(List.of(), Db.rows("SELECT id FROM youth_service"));
        assertEquals(List.of(List.of("Ana Cruz")), Db.rows("SELECT full_name FROM members"));
        // Both write-back toasts are collected here because toasts were not read between them. The
        // deletes add none.
        assertEquals(List.of("SUCCESS\nUpdated", "SUCCESS\nUpdated"), Ui.toasts());
    }

    @Test
    void serviceReportOpensAViewerOfTheChosenTypeAndRange() throws Exception {
        renrinix_service_report s = Ui.get(renrinix_service_report::new);
        Ui.run(() -> {
            // kButton2 opens the viewer instead of filling the table.
            s.type_report.setSelectedItem("Weekend Report");
            range(s.from, s.to, "2024-04-01", "2024-04-30");
            s.kButton2.doClick();
        });
        List<String> texts = reportTexts();
        assertTrue(texts.containsAll(List.of("From 2024-04-01 to 2024-04-30", "Attendance", "30002", "Ann", "90")), texts.toString());
        // 30001 is dated in March, outside the April range.
        assertFalse(texts.contains("30001"), texts.toString());
        Ui.run(() -> {
            s.type_report.setSelectedItem("Youth Attendance");
            range(s.from, s.to, "2024-03-01", "2024-03-31");
            s.kButton2.doClick();
        });
        texts = reportTexts();
        assertTrue(texts.containsAll(List.of("From 2024-03-01 to 2024-03-31", "Online", "40001", "Kim", "15", "ok")), texts.toString());
        // Neither viewer run showed an error toast.
        assertEquals(List.of(), Ui.toasts());
    }

    /** Stores every id of the range the forms draw from in the table, but each tenth. */
    private static void storeIds(String table) {
        // With seq running over 11111 to 61110, that is 50000 numbers less the 5000 multiples of
        // ten. That leaves 45000 ids stored, and only ids ending in 0 are free.
        Db.exec("INSERT INTO `" + table + "` (id) SELECT seq FROM seq_11111_to_61110 WHERE seq % 10 <> 0");
    }

    @Test
    void weekendWithoutPastorsSavesOnlyWithADateUnderAnIdNotStored() {
        // With no pastors, the minister combo is empty.
        Db.clear("pastors");
        storeIds("weekend_worship");
        renrinix_weekend_worship s = Ui.get(renrinix_weekend_worship::new);
        String id = s.no.getText();
        // Even with 45000 ids taken, the shown number is not one of them.
        assertEquals(List.of(), Db.rows("SELECT id FROM weekend_worship WHERE id = ?", id));
        Ui.run(s.kButton2::doClick);
        // Without a date nothing is saved, and a toast asks for one.
        assertEquals(List.of("ERROR\nPlease Select a date."), Ui.toasts());
        Ui.run(() -> {
            s.date.setDate(Date.valueOf("2024-03-16"));
            s.kButton2.doClick();
        });
        assertEquals(List.of("SUCCESS\nSuccessfully Saved"), Ui.toasts());
        // With no pastor to choose, the name is stored empty and the id as 00000.
        assertEquals(List.of(List.of("", "00000")), Db.rows("SELECT minister_name, minister_id FROM weekend_worship WHERE id = ?", id));
        // After the save the screen shows a new number, which is also unused.
        assertEquals(List.of(), Db.rows("SELECT id FROM weekend_worship WHERE id = ?", s.no.getText()));
    }

    @Test
    void youthWithoutPastorsSavesOnlyWithADateUnderAnIdNotStored() {
        // The same checks as the weekend test, run on the youth screen and table.
        Db.clear("pastors");
        storeIds("youth_service");
        renrinix_youth s = Ui.get(renrinix_youth::new);
        String id = s.no.getText();
        assertEquals(List.of(), Db.rows("SELECT id FROM youth_service WHERE id = ?", id));
        Ui.run(s.kButton2::doClick);
        assertEquals(List.of("ERROR\nPlease Select a date."), Ui.toasts());
        Ui.run(() -> {
            s.date.setDate(Date.valueOf("2024-03-23"));
            s.kButton2.doClick();
        });
        assertEquals(List.of("SUCCESS\nSuccessfully Saved"), Ui.toasts());
        // With no pastor to choose, the name is stored empty and the id as 00000.
        assertEquals(List.of(List.of("", "00000")), Db.rows("SELECT minister_name, minister_id FROM youth_service WHERE id = ?", id));
        assertEquals(List.of(), Db.rows("SELECT id FROM youth_service WHERE id = ?", s.no.getText()));
    }

    @Test
    void serviceAndAttendanceReportsWithoutDatesAskForThemAndWithoutASelectedRowDeleteNothing() {
        String missing = "ERROR\nPlease Select a date range to show the records.";
        renrinix_service_report s = Ui.get(renrinix_service_report::new);
        renrinix_attendance_report a = Ui.get(renrinix_attendance_report::new);
        Ui.run(() -> {
            // Search on both screens and the service viewer button each refuse without dates,
            // giving three identical toasts.
            s.kButton4.doClick();
            s.kButton2.doClick();
            a.kButton4.doClick();
        });
        assertEquals(List.of(missing, missing, missing), Ui.toasts());
        search(s.type_report, s.from, s.to, s.kButton4, "Weekend Report", "2024-03-01", "2024-04-30");
        search(a.type_report, a.from, a.to, a.kButton4, "Youth Attendance", "2024-03-01", "2024-04-30");
        // Ui.run returns the dialog messages. An empty list means delete with no row selected
        // asked for no confirmation, so the Yes answer is never used.
        assertEquals(List.of(), Ui.run(s.kButton3::doClick, "Yes"));
        assertEquals(List.of(), Ui.run(a.kButton3::doClick, "Yes"));
        // All three records remain: two weekend records and one youth record.
        assertEquals(3, Db.rows("SELECT id FROM weekend_worship UNION ALL SELECT id FROM youth_service").size());
    }
}
