/*
 * Exercises operation_ledger_edit_delete against three stored ledger rows. Two fall inside the
 * March range the fixture puts in from and to, and one falls a day past it. Search (kButton4), the
 * category combo, delete (kButton3) and update (kButton1) are each checked for the rows they list
 * or write and for the toasts they raise.
 */
package belmetra;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Date;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import support.Db;
import support.Ui;

class OperationLedgerEditDeleteTest {

    private operation_ledger_edit_delete s;

    @BeforeEach
    void fill() {
        Db.clear("operations_ledger");
        String sql = "INSERT INTO operations_ledger (id, date, dr_amount, description, cr_amount, category)"
                + " VALUES (?, ?, '10', ?, '5', ?)";
        Db.exec(sql, 1, "2024-03-01", "Rent", "BONUSES");
        Db.exec(sql, 2, "2024-03-09", "Light", "SAVINGS");
        // Dated 2024-04-01, one day after to, so any listing of the range must leave it out.
        Db.exec(sql, 3, "2024-04-01", "Later", "BONUSES");
        s = Ui.get(operation_ledger_edit_delete::new);
        Ui.run(() -> {
            s.from.setDate(Date.valueOf("2024-03-01"));
            s.to.setDate(Date.valueOf("2024-03-31"));
        });
        Ui.toasts();
    }

    @Test
    void searchListsTheRangeAgainOnARepeat() {
        Ui.run(s.kButton4::doClick);
        assertEquals(List.of(1, 2), Ui.column(s.table, 0));
        Ui.run(s.kButton4::doClick);
        assertEquals(List.of(1, 2), Ui.column(s.table, 0));
        // Search names this column "Description", while the category combo's listing names it
        // "description"; the two paths build their headers separately.
        assertEquals("Description", s.table.getColumnName(3));
    }

    @Test
    void searchShowsRowsSavedSinceTheLastSearch() {
        Ui.run(s.kButton4::doClick);
        // The positional insert follows the table's own column order, in which category comes
        // before cr_amount, so 'SAVINGS' is the category and the last '1' is the credit.
        Db.exec("INSERT INTO operations_ledger VALUES (4, '2024-03-20', '1', 'New', 'SAVINGS', '1')");
        Ui.run(s.kButton4::doClick);
        assertEquals(List.of(1, 2, 4), Ui.column(s.table, 0));
    }

    @Test
    void withoutDatesSearchSaysWhatIsMissingAndTheCategoryWaits() {
        Ui.run(() -> {
            s.to.setDate(null);
            s.kButton4.doClick();
            s.search.setSelectedItem("SAVINGS");
        });
        // Exactly one toast: while a date is missing, the category choice that follows raises none
        // and lists nothing.
        assertEquals(List.of("ERROR\nPlease Select a date range to show the records."), Ui.toasts());
        assertEquals(0, s.table.getRowCount());
    }

    @Test
    void categoryComboListsTheCategoryOfTheRange() {
        Ui.run(() -> s.search.setSelectedItem("SAVINGS"));
        assertEquals(List.of(2), Ui.column(s.table, 0));
        assertEquals("description", s.table.getColumnName(3));
        // A search made after choosing SAVINGS still lists only id 2, so search keeps to the
        // chosen category too.
        Ui.run(s.kButton4::doClick);
        assertEquals(List.of(2), Ui.column(s.table, 0));
    }

    @Test
    void deleteRemovesTheSelectedRecord() {
        Ui.run(() -> {
            s.kButton4.doClick();
            s.table.setRowSelectionInterval(0, 0);
            s.kButton3.doClick();
        }, "Yes");
        // The selected first row was id 1; after the delete the table is listed again with id 2,
        // and the April row stays stored.
        assertEquals(List.of(2), Ui.column(s.table, 0));
        assertEquals(List.of(List.of(2), List.of(3)), Db.rows("SELECT id FROM operations_ledger ORDER BY id"));
    }

    @Test
    void deleteWithNoRowSelectedDeletesNothing() {
        Ui.run(() -> {
            s.kButton4.doClick();
            s.kButton3.doClick();
        }, "Yes");
        assertEquals(List.of(1, 2), Ui.column(s.table, 0));
        // With no row selected nothing goes, and the listing keeps both March rows.
        assertEquals(3L, Db.value("SELECT COUNT(*) FROM operations_ledger"));
    }

    @Test
    void updateThatFailsShowsNoSuccess() {
        Ui.run(() -> {
            s.kButton4.doClick();
            // A date cell that cannot be read as a date makes the update fail, and the error must
            // be the only toast.
            s.table.setValueAt("someday", 0, 1);
            s.kButton1.doClick();
        });
        List<String> toasts = Ui.toasts();
        assertEquals(1, toasts.size());
        assertTrue(toasts.get(0).startsWith("ERROR"), toasts.toString());
    }

    @Test
    void updateWritesTheEditedCells() {
        Ui.run(() -> {
            s.kButton4.doClick();
            // Row 1 is id 2; columns 3 and 4 map to description and cr_amount, and the category it
            // already had stays SAVINGS.
            s.table.setValueAt("Water", 1, 3);
            s.table.setValueAt("12", 1, 4);
            s.kButton1.doClick();
        });
        assertEquals(List.of("SUCCESS\nUpdated"), Ui.toasts());
        assertEquals(List.of(List.of("Water", "12", "SAVINGS")),
                Db.rows("SELECT description, cr_amount, category FROM operations_ledger WHERE id = 2"));
    }
}
