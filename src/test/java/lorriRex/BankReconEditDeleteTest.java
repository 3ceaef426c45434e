/*
 * Tests the bank reconciliation edit and delete screen against a seeded bank_recon table. Before
 * each test, three records go in: ids 1 and 2 in March with SAVINGS and BONUSES, and id 3 on April
 * 1 with SAVINGS. A March range is then set on the screen and leftover toasts are read off.
 * kButton4 searches, jComboBox1 picks a category, kButton3 deletes and kButton1 updates. The tests
 * check the listed ids, the rows in the table and the toasts.
 */
package lorriRex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Date;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import support.Db;
import support.Ui;

class BankReconEditDeleteTest {

    private bank_recon_edit_delete s;

    @BeforeEach
    void fill() {
        Db.clear("bank_recon");
        // Amounts and categories vary per row, while the month, week, type and ledger are fixed;
        // the update test reads the fourth value back as week_amount.
        String sql = "INSERT INTO bank_recon VALUES (?, ?, 'March', ?, 'Week 1', 'Deposit', ?, 'L1')";
        Db.exec(sql, 1, "2024-03-01", "100", "SAVINGS");
        Db.exec(sql, 2, "2024-03-31", "200", "BONUSES");
        Db.exec(sql, 3, "2024-04-01", "300", "SAVINGS");
        s = Ui.get(bank_recon_edit_delete::new);
        Ui.run(() -> {
            s.from.setDate(Date.valueOf("2024-03-01"));
            // March 1 to March 31 takes in ids 1 and 2 and leaves out id 3 of April 1.
            s.to.setDate(Date.valueOf("2024-03-31"));
        });
        Ui.toasts();
    }

    @Test
    void searchByRangeAndCategoryListsTheRowsAgainOnARepeat() {
        Ui.run(s.kButton4::doClick);
        assertEquals(List.of(1, 2), Ui.column(s.table, 0));
        Ui.run(s.kButton4::doClick);
        // A repeated search lists the same two ids, not four.
        assertEquals(List.of(1, 2), Ui.column(s.table, 0));
        Ui.run(() -> {
            s.jComboBox1.setSelectedItem("BONUSES");
            s.kButton4.doClick();
            s.kButton4.doClick();
        });
        // BONUSES narrows the March rows to id 2, and searching twice still lists it once.
        assertEquals(List.of(2), Ui.column(s.table, 0));
        assertEquals("TOTALAMOUNT", s.table.getColumnName(3));
    }

    @Test
    void comboListsTheRangesRecordsOfTheCategoryForDelete() {
        // Starts the operations_ledger table empty before the delete runs.
        Db.clear("operations_ledger");
        Ui.run(() -> {
            s.jComboBox1.setSelectedItem("SAVINGS");
            s.table.setRowSelectionInterval(0, 0);
            s.kButton3.doClick();
        }, "Yes");
        assertEquals("TOTALAMOUNT", s.table.getColumnName(3));
        // Picking SAVINGS lists only id 1 for the March range; it is deleted, while April's
        // SAVINGS id 3 stays.
        assertEquals(List.of(List.of(2), List.of(3)), Db.rows("SELECT id FROM bank_recon ORDER BY id"));
    }

    @Test
    void searchComboAndDeleteWithoutDatesOrARowChangeNothing() {
        Ui.run(() -> {
            s.kButton3.doClick();
            s.from.setDate(null);
            s.kButton4.doClick();
            // Delete runs with no row selected, and search and combo run with the from date
            // cleared; none may raise a toast or remove a row.
            s.jComboBox1.setSelectedItem("SAVINGS");
        }, "Yes");
        assertEquals(List.of(), Ui.toasts());
        // The count comes back as a long, so all three seeded records are still there.
        assertEquals(3L, Db.value("SELECT COUNT(*) FROM bank_recon"));
    }

    @Test
    void deleteRemovesTheSelectedRecord() {
        Ui.run(() -> {
            s.kButton4.doClick();
            s.table.setRowSelectionInterval(0, 0);
            s.kButton3.doClick();
        }, "Yes");
        assertEquals(List.of(2), Ui.column(s.table, 0));
        assertEquals(List.of(List.of(2), List.of(3)), Db.rows("SELECT id FROM bank_recon ORDER BY id"));
    }

    @Test
    void failedDeleteShowsAnErrorAndKeepsTheRow() {
        Ui.run(s.kButton4::doClick);
        // With the table renamed the delete's statement fails; the finally block renames it back
        // so later tests find it.
        Db.exec("RENAME TABLE bank_recon TO bank_recon_gone");
        try {
            Ui.run(() -> {
                s.table.setRowSelectionInterval(0, 0);
                s.kButton3.doClick();
            }, "Yes");
        } finally {
            Db.exec("RENAME TABLE bank_recon_gone TO bank_recon");
        }
        List<String> toasts = Ui.toasts();
        // Exactly one error toast, and the list still shows ids 1 and 2.
        assertTrue(toasts.size() == 1 && toasts.get(0).startsWith("ERROR\n"), toasts.toString());
        assertEquals(List.of(1, 2), Ui.column(s.table, 0));
    }

    @Test
    void updateWritesTheEditedCells() {
        Ui.run(() -> {
            s.kButton4.doClick();
            s.table.setValueAt("150", 0, 3);
            // Column 3 (TOTALAMOUNT) maps to week_amount and column 7 to ledger.
            s.table.setValueAt("Cash", 0, 7);
            s.kButton1.doClick();
        });
        assertEquals(List.of("SUCCESS\nUpdated"), Ui.toasts());
        // Only row 0 changed; id 2 keeps its 200 and L1.
        assertEquals(List.of(List.of("150", "Cash"), List.of("200", "L1")),
                Db.rows("SELECT week_amount, ledger FROM bank_recon WHERE id < 3 ORDER BY id"));
    }
}
