/*
 * Tests the event entry screen and the event report screen against the event table, which fill
 * resets to two events in different months. search opens a report screen, sets the range and
 * clicks kButton5, which lists the events in that range. kButton1 writes table edits back,
 * kButton3 deletes the selected row after a Yes, and kButton4 opens a report viewer. column, range
 * and reportTexts come from MembersScreensTest.
 */
package renrinix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static renrinix.MembersScreensTest.column;
import static renrinix.MembersScreensTest.range;
import static renrinix.MembersScreensTest.reportTexts;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import support.Db;
import support.Ui;

class EventScreensTest {

    @BeforeEach
    void fill() {
        Ui.toasts();
        Db.clear("event");
        event(11111, "Retreat", "2024-05-04");
        event(22222, "Outreach", "2024-06-08");
    }

    private static void event(int id, String name, String date) {
        // All eleven columns are given in table order. Only id, name and date vary; the rest are
        // fixed.
        Db.exec("INSERT INTO event VALUES (?, ?, 'Hall', '5000', '8:00', '17:00', '20', '80', '100', 'Ps. Reyes', ?)", id, name, date);
    }

    private static renrinix_event_report search(String from, String to) {
        renrinix_event_report s = Ui.get(renrinix_event_report::new);
        Ui.run(() -> {
            range(s.from, s.to, from, to);
            s.kButton5.doClick();
        });
        return s;
    }

    @Test
    void eventsSavesTheEventUnderItsIdAndTheReportListsIt() {
        renrinix_events s = Ui.get(renrinix_events::new);
        // The id shown before saving is the one the row must be stored under, as the report row
        // checked below proves.
        String id = s.no.getText();
        Ui.run(() -> {
            s.event_name.setText("Youth Camp");
            s.location.setText("Tagaytay");
            s.estimated_budget.setText("9000");
            s.estimated_time_start.setText("7:00");
            s.estimated_time_end.setText("18:00");
            s.estimated_kids_attend.setText("30");
            s.estimated_adult_attend.setText("40");
            s.total_estimated_attend.setText("70");
            s.speaker.setText("Ps. Lim");
            s.date.setDate(Date.valueOf("2024-05-20"));
            s.kButton1.doClick();
        });
        assertEquals(List.of("SUCCESS\nSuccessfully Saved"), Ui.toasts());
        // After a save the screen offers a different id.
        assertNotEquals(id, s.no.getText());

        renrinix_event_report report = search("2024-05-01", "2024-05-31");
        // Row 1 is the new event, listed after the fixture event of the same month.
        assertEquals(11, report.table.getColumnCount());
        List<String> row = new ArrayList<>();
        for (int c = 0; c < 11; c++) {
            row.add(String.valueOf(report.table.getValueAt(1, c)));
        }
        // Every field round-trips as text, the date in ISO form.
        assertEquals(List.of(id, "Youth Camp", "Tagaytay", "9000", "7:00", "18:00", "30", "40", "70", "Ps. Lim", "2024-05-20"), row);
        assertEquals("Speaker", report.table.getColumnName(9));
    }

    @Test
    void eventReportSearchesEachRangeDeletesAndWritesTheListedEventsBack() {
        renrinix_event_report s = search("2024-01-01", "2024-12-31");
        // The year range lists both events; the narrower range that follows lists only the second.
        assertEquals(List.of("11111", "22222"), column(s.table, 0));
        Ui.run(() -> {
            range(s.from, s.to, "2024-06-01", "2024-06-30");
            s.kButton5.doClick();
        });
        assertEquals(List.of("22222"), column(s.table, 0));

        Ui.run(() -> {
            // Columns 9 and 2 are speaker and location. Both edits must be written by one update.
            s.table.setValueAt("Ps. Cruz", 0, 9);
            s.table.setValueAt("Plaza", 0, 2);
            s.kButton1.doClick();
        });
        assertEquals(List.of("SUCCESS\nUpdated"), Ui.toasts());
        assertEquals(List.of(List.of("Plaza", "Ps. Cruz")), Db.rows("SELECT location, speaker FROM event WHERE id = 22222"));

        // The confirm is answered Yes. The row must leave both the table and the database, while
        // the other event stays.
        Ui.run(() -> {
            s.table.setRowSelectionInterval(0, 0);
            s.kButton3.doClick();
        }, "Yes");
        assertEquals(0, s.table.getRowCount());
        assertEquals(List.of(List.of(11111)), Db.rows("SELECT id FROM event"));
    }

    @Test
    void eventReportOpensAViewerOfTheRange() throws Exception {
        renrinix_event_report s = Ui.get(renrinix_event_report::new);
        Ui.run(() -> {
            range(s.from, s.to, "2024-06-01", "2024-06-30");
            s.kButton4.doClick();
        });
        // The viewer's page must show the range heading, the column title and the fields of the
        // one event inside the range.
        List<String> texts = reportTexts();
        assertTrue(texts.containsAll(List.of("From 2024-06-01 to 2024-06-30", "Speaker", "Outreach", "Ps. Reyes", "2024-06-08")), texts.toString());
        assertFalse(texts.contains("Retreat"), texts.toString());
        // Opening the viewer shows no toast.
        assertEquals(List.of(), Ui.toasts());
    }

    @Test
    void eventsSavesNothingWithoutADateAndDrawsOnlyIdsNotStored() {
        // every id of the drawn range is stored but each tenth
        Db.exec("INSERT INTO event (id) SELECT seq FROM seq_11111_to_61110 WHERE seq % 10 <> 0 AND seq NOT IN (11111, 22222)");
        renrinix_events s = Ui.get(renrinix_events::new);
        // The offered id must not be stored yet, even though nine in ten ids are.
        String id = s.no.getText();
        assertEquals(List.of(), Db.rows("SELECT id FROM event WHERE id = ?", id));
        Ui.run(s.kButton1::doClick);
        // Without a date the save is refused and the id is kept, so the next save stores under it.
        assertEquals(List.of("ERROR\nPlease Select a date."), Ui.toasts());
        Ui.run(() -> {
            s.date.setDate(Date.valueOf("2024-05-20"));
            s.kButton1.doClick();
        });
        assertEquals(List.of("SUCCESS\nSuccessfully Saved"), Ui.toasts());
        assertEquals(List.of(List.of(Date.valueOf("2024-05-20"))), Db.rows("SELECT date FROM event WHERE id = ?", id));
        // After saving, the id offered next is again one with no stored row.
        assertEquals(List.of(), Db.rows("SELECT id FROM event WHERE id = ?", s.no.getText()));
    }

    @Test
    void eventReportWithoutDatesAsksForThemAndWithoutASelectedRowDeletesNothing() {
        renrinix_event_report s = Ui.get(renrinix_event_report::new);
        Ui.run(() -> {
            s.kButton5.doClick();
            s.kButton4.doClick();
        });
        assertEquals(List.of("ERROR\nPlease Select a date range to show the records.", "ERROR\nPlease Select a date range to show the records."), Ui.toasts());
        Ui.run(() -> {
            range(s.from, s.to, "2024-01-01", "2024-12-31");
            s.kButton5.doClick();
        });
        // With no row selected, the delete shows no dialog, hence the empty list even though Yes
        // is supplied. Both events remain.
        assertEquals(List.of(), Ui.run(s.kButton3::doClick, "Yes"));
        assertEquals(2, Db.rows("SELECT id FROM event").size());
    }
}
