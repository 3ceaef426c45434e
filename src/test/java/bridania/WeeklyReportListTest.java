/*
 * Exercises weekly_report_list, whose search_in combo switches the listing between the Counting,
 * Operation Ledger and Tithes & Other Giving Ledger sources, while search lists the week reports.
 * The fixture stores three week reports, two in March and one in April, plus two tithes rows and
 * one ledger row, and it sets from and to to March. Delete (kButton3) and update (kButton1) are
 * checked against whichever source is listed.
 */
package bridania;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Date;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import support.Db;
import support.Ui;

class WeeklyReportListTest {

    private weekly_report_list s;

    @BeforeEach
    void fill() {
        Db.clear("weekreport", "tithes_and_others", "operations_ledger");
        String sql = "INSERT INTO weekreport VALUES ('1', ?, ?, '1', '2', ?, '3', '4', '5', 'TITHES', '6', '7', '8',"
                + " '9')";
        // The second and third values show up in table columns 1 and 4; the amount is stored
        // already formatted with a thousands comma.
        Db.exec(sql, "2024-03-02", "1,000.50", "0.1");
        Db.exec(sql, "2024-03-09", "300", "0.2");
        Db.exec(sql, "2024-04-01", "999", "0.3");
        sql = "INSERT INTO tithes_and_others VALUES (?, ?, 1500, 'Sunday', 0.1, 150, 'C1', '1500', ?)";
        Db.exec(sql, 41, "2024-03-02", "TITHES");
        Db.exec(sql, 42, "2024-03-03", "OTHER GIVING");
        Db.exec("INSERT INTO operations_ledger VALUES (7, '2024-03-04', '300', 'Rent', 'BONUSES', '50')");
        s = Ui.get(weekly_report_list::new);
        Ui.run(() -> {
            s.from.setDate(Date.valueOf("2024-03-01"));
            s.to.setDate(Date.valueOf("2024-03-31"));
        });
        Ui.toasts();
    }

    @Test
    void searchListsTheReportsWithATotalRowAgainOnARepeat() {
        for (int run = 0; run < 2; run++) {
            Ui.run(s.kButton4::doClick);
            // The total row adds 1,000.50 and 300 to get 1,300.50, and adds the percents 0.1 and
            // 0.2 to get .30%. The April row's 999 stays out, and the second search brings no
            // extra rows.
            assertEquals(List.of("1,000.50", "300", "1,300.50"), Ui.column(s.table, 1));
            assertEquals(List.of("0.1", "0.2", ".30%"), Ui.column(s.table, 4));
            assertEquals("Total", s.table.getValueAt(2, 0));
        }
    }

    @Test
    void sourceComboShowsALedgerAgainOnARepeat() {
        for (String source : List.of("Operation Ledger", "Counting", "Operation Ledger")) {
            // Counting sits between the two Operation Ledger choices so that the last one is a
            // real change of selection, which a combo box needs before it fires its listeners.
            Ui.run(() -> s.search_in.setSelectedItem(source));
        }
        assertEquals(List.of(7), Ui.column(s.table, 0));
        assertEquals("Rent", s.table.getValueAt(0, 3));
    }

    @Test
    void deleteRemovesTheSelectedTithesRecordOfTheSortedTable() {
        Ui.run(() -> {
            s.search_in.setSelectedItem("Tithes & Other Giving Ledger");
            s.table.getRowSorter().toggleSortOrder(0);
            // Two toggles sort column 0 descending, so view row 1 is id 41, and that is the record
            // that must be deleted.
            s.table.getRowSorter().toggleSortOrder(0);
            s.table.setRowSelectionInterval(1, 1);
            s.kButton3.doClick();
        }, "Yes");
        assertEquals(List.of(42), Ui.column(s.table, 0));
        assertEquals(List.of(List.of(42)), Db.rows("SELECT id FROM tithes_and_others"));
    }

    @Test
    void deleteRemovesTheSelectedRecordOfTheListedLedger() {
        Ui.run(() -> {
            s.search_in.setSelectedItem("Operation Ledger");
            s.table.setRowSelectionInterval(0, 0);
            s.kButton3.doClick();
        }, "Yes");
        assertEquals(0L, Db.value("SELECT COUNT(*) FROM operations_ledger"));
        // Only the listed ledger's table loses a row, and the tithes rows stay.
        assertEquals(2L, Db.value("SELECT COUNT(*) FROM tithes_and_others"));
    }

    @Test
    void deleteWithoutARecordRowDeletesNothing() {
        List<String> dialogs = Ui.run(() -> {
            s.search_in.setSelectedItem("Tithes & Other Giving Ledger");
            s.kButton3.doClick();
            s.kButton4.doClick();
            s.table.setRowSelectionInterval(0, 0);
            s.kButton3.doClick();
        }, "Yes", "Yes");
        assertEquals(List.of(), dialogs);
        // Neither delete removes anything. The first has no row selected, and the second selects a
        // row of the search listing, which still holds the two March reports and the total row.
        // Both tithes rows stay stored.
        assertEquals(List.of(3, 2L), List.of(s.table.getRowCount(), Db.value("SELECT COUNT(*) FROM tithes_and_others")));
    }

    @Test
    void searchAndTheSourceComboAskForTheDates() {
        Ui.run(() -> {
            s.to.setDate(null);
            s.kButton4.doClick();
            s.search_in.setSelectedItem("Counting");
        });
        // Search and the source change each raise the same error while to is empty.
        assertEquals(List.of("ERROR\nSomething is wrong", "ERROR\nSomething is wrong"), Ui.toasts());
    }

    @Test
    void failedUpdateShowsOnlyTheError() {
        Ui.run(() -> s.search_in.setSelectedItem("Tithes & Other Giving Ledger"));
        // Renaming the table makes the update's query fail; the finally block renames it back so
        // that the following tests find it.
        Db.exec("RENAME TABLE tithes_and_others TO tithes_and_others_gone");
        try {
            Ui.run(s.kButton1::doClick);
        } finally {
            Db.exec("RENAME TABLE tithes_and_others_gone TO tithes_and_others");
        }
        List<String> toasts = Ui.toasts();
        assertTrue(toasts.size() == 1 && toasts.get(0).startsWith("ERROR\n"), toasts.toString());
    }

    @Test
    void updateOfAnotherLedgerWritesNothingAndSaysSo() {
        Ui.run(() -> {
            s.search_in.setSelectedItem("Operation Ledger");
            s.kButton1.doClick();
        });
        List<String> toasts = Ui.toasts();
        assertTrue(toasts.size() == 1 && toasts.get(0).startsWith("ERROR\n"), toasts.toString());
        assertEquals(List.of(List.of("Sunday", "TITHES"), List.of("Sunday", "OTHER GIVING")),
                Db.rows("SELECT description, category FROM tithes_and_others ORDER BY id"));
    }

    @Test
    void updateWritesTheTithesRowsCategory() {
        Ui.run(() -> {
            s.search_in.setSelectedItem("Tithes & Other Giving Ledger");
            s.table.setValueAt("Youth", 1, 3);
            // Row 1 is id 42; columns 3 and 8 hold its description and category. Id 41 and both
            // counting codes stay as they were.
            s.table.setValueAt("OZAMIZ FUNDS", 1, 8);
            s.kButton1.doClick();
        });
        assertEquals(List.of("SUCCESS\nUpdated"), Ui.toasts());
        assertEquals(List.of(List.of("Sunday", "C1", "TITHES"), List.of("Youth", "C1", "OZAMIZ FUNDS")),
                Db.rows("SELECT description, counting_code, category FROM tithes_and_others ORDER BY id"));
    }
}
