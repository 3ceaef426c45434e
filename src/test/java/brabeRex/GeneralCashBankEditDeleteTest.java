/*
 * Exercises general_cash_bank_edit_delete on three cash-bank rows: the first and last day of
 * March, which the fixture puts in from and to, and the first of April. Search (kButton4), the
 * category combo jComboBox1, update (kButton1) and delete (kButton3) are checked for the rows they
 * list and store and for the toasts they raise.
 */
package brabeRex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Date;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import support.Db;
import support.Ui;

class GeneralCashBankEditDeleteTest {

    private general_cash_bank_edit_delete s;

    @BeforeEach
    void fill() {
        Db.clear("general_cash_bank");
        // The positional values run id, date, particulars, denomination, bank, amount, breakdown,
        // category; only id, date and amount vary.
        String sql = "INSERT INTO general_cash_bank VALUES (?, ?, 'Offering', '1000x1', 'BPI', ?, 'none', 'Bank')";
        Db.exec(sql, 1, "2024-03-01", "100");
        Db.exec(sql, 2, "2024-03-31", "200");
        Db.exec(sql, 3, "2024-04-01", "300");
        s = Ui.get(general_cash_bank_edit_delete::new);
        Ui.run(() -> {
            s.from.setDate(Date.valueOf("2024-03-01"));
            s.to.setDate(Date.valueOf("2024-03-31"));
        });
        Ui.toasts();
    }

    @Test
    void searchListsTheRangeAgainOnARepeat() {
        Ui.run(s.kButton4::doClick);
        // Both the 1st and the 31st are listed, so the range includes both of its ends.
        assertEquals(List.of(1, 2), Ui.column(s.table1, 0));
        Ui.run(s.kButton4::doClick);
        assertEquals(List.of(1, 2), Ui.column(s.table1, 0));
        assertEquals("BREAKDOWN", s.table1.getColumnName(6));
    }

    @Test
    void searchShowsRowsSavedSinceTheLastSearch() {
        Ui.run(s.kButton4::doClick);
        Db.exec("INSERT INTO general_cash_bank VALUES (4, '2024-03-20', 'Gift', '500x1', 'BPI', '500', 'none', 'Cash')");
        Ui.run(s.kButton4::doClick);
        assertEquals(List.of(1, 2, 4), Ui.column(s.table1, 0));
    }

    @Test
    void withoutDatesSearchSaysWhatIsMissingAndTheCategoryWaits() {
        Ui.run(() -> {
            s.from.setDate(null);
            s.kButton4.doClick();
            s.jComboBox1.setSelectedItem("SAVINGS");
        });
        assertEquals(List.of("ERROR\nPlease Select a date range to show the records."), Ui.toasts());
        // Only one error toast; the category chosen afterwards lists nothing.
        assertEquals(0, s.table1.getRowCount());
    }

    @Test
    void categoryListsItsCashBankRowsForUpdateAndDelete() {
        Db.clear("operations_ledger");
        // A ledger row with the same category and id 1: the combo must list only cash-bank rows,
        // and the delete below must leave this row alone.
        Db.exec("INSERT INTO operations_ledger VALUES (1, '2024-03-02', '10', 'Rent', 'SAVINGS', '5')");
        Db.exec("INSERT INTO general_cash_bank VALUES (4, '2024-03-02', 'Gift', '500x1', 'BPI', '500', 'none', 'SAVINGS')");
        Ui.run(() -> s.jComboBox1.setSelectedItem("SAVINGS"));
        assertEquals(List.of(4), Ui.column(s.table1, 0));
        Ui.run(() -> {
            // Column 5 is amount, and the update is written to row 4 straight from the category
            // listing, with no search first.
            s.table1.setValueAt("550", 0, 5);
            s.kButton1.doClick();
        });
        assertEquals(List.of("SUCCESS\nUpdated"), Ui.toasts());
        assertEquals("550", Db.value("SELECT amount FROM general_cash_bank WHERE id = 4"));
        Ui.run(() -> {
            s.table1.setRowSelectionInterval(0, 0);
            s.kButton3.doClick();
        }, "Yes");
        // Deleting the selected row of the category listing removes id 4 only, and ids 1 to 3
        // remain.
        assertEquals(List.of(List.of(1), List.of(2), List.of(3)), Db.rows("SELECT id FROM general_cash_bank ORDER BY id"));
        assertEquals(1L, Db.value("SELECT COUNT(*) FROM operations_ledger"));
    }

    @Test
    void deleteRemovesTheSelectedRecord() {
        Ui.run(() -> {
            s.kButton4.doClick();
            // View row 1 is id 2, dated the 31st; after the delete, the table listed again keeps
            // only id 1.
            s.table1.setRowSelectionInterval(1, 1);
            s.kButton3.doClick();
        }, "Yes");
        assertEquals(List.of(1), Ui.column(s.table1, 0));
        assertEquals(List.of(List.of(1), List.of(3)), Db.rows("SELECT id FROM general_cash_bank ORDER BY id"));
    }

    @Test
    void deleteWithNoRowSelectedDeletesNothing() {
        Ui.run(() -> {
            s.kButton4.doClick();
            s.kButton3.doClick();
        }, "Yes");
        // With no row selected, both rows are still listed and all three stay stored.
        assertEquals(List.of(1, 2), Ui.column(s.table1, 0));
        assertEquals(3L, Db.value("SELECT COUNT(*) FROM general_cash_bank"));
    }

    @Test
    void updateThatFailsShowsNoSuccess() {
        Ui.run(() -> {
            s.kButton4.doClick();
            // An unreadable date in column 1 makes the update fail, and its error must be the only
            // toast.
            s.table1.setValueAt("someday", 0, 1);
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
            s.table1.setValueAt("150", 0, 5);
            // Column 7 is category; the edit of row 0 is stored, while the second March row keeps
            // 200 and Bank.
            s.table1.setValueAt("Cash", 0, 7);
            s.kButton1.doClick();
        });
        assertEquals(List.of("SUCCESS\nUpdated"), Ui.toasts());
        assertEquals(List.of(List.of("150", "Cash"), List.of("200", "Bank")),
                Db.rows("SELECT amount, category FROM general_cash_bank WHERE id < 3 ORDER BY id"));
    }
}
