/*
 * Exercises the operations_ledger entry form. Submit (kButton1) stores an entry under the code
 * shown in id. Search (kButton2) and the category combo list the tithes_and_others rows of date1
 * and put their credit total into dr_amount. Moving the mouse onto kButton1 formats both amounts.
 * Each test builds its own form, some after clearing the tables they check.
 */
package belmetra;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.MouseEvent;
import java.sql.Date;
import java.util.List;
import org.junit.jupiter.api.Test;
import support.Db;
import support.Ui;

class OperationsLedgerTest {

    @Test
    void submitSavesTheEntryAndClearsTheAmounts() {
        Db.clear("operations_ledger");
        Ui.toasts();
        operations_ledger s = Ui.get(operations_ledger::new);
        String id = s.id.getText();
        Ui.run(() -> {
            s.date.setDate(Date.valueOf("2024-03-05"));
            s.dr_amount.setText("1500");
            s.cr_amount.setText("20");
            s.description.setText("Rent");
            s.category.setSelectedItem("BONUSES");
            s.kButton1.doClick();
        });
        // SELECT * returns the table's own column order, id, date, dr_amount, description,
        // category, cr_amount, so the credit comes last.
        assertEquals(List.of(List.of(Integer.valueOf(id), Date.valueOf("2024-03-05"), "1500", "Rent", "BONUSES", "20")),
                Db.rows("SELECT * FROM operations_ledger"));
        assertEquals(List.of("SUCCESS\nSuccesfully saved"), Ui.toasts());
        assertEquals("", s.dr_amount.getText() + s.cr_amount.getText() + s.description.getText());
    }

    @Test
    void withoutADateSubmitAndSearchSayWhatIsMissing() {
        Db.clear("operations_ledger");
        Ui.toasts();
        operations_ledger s = Ui.get(operations_ledger::new);
        Ui.run(() -> {
            s.dr_amount.setText("1500");
            s.cr_amount.setText("20");
            s.kButton1.doClick();
            s.kButton2.doClick();
            s.search.setSelectedItem("MISSIONS");
        });
        String missing = "ERROR\nFollow this steps to fix.\n1. Make sure the server is on.\n2.Check your inputs.";
        // The same message appears twice, once for submit and once for search; choosing a category
        // adds none.
        assertEquals(List.of(missing, missing), Ui.toasts());
        assertEquals(0L, Db.value("SELECT COUNT(*) FROM operations_ledger"));
        // A failed submit leaves the typed amount in place.
        assertEquals("1500", s.dr_amount.getText());
    }

    @Test
    void searchAndCategoryListTithesOfTheDateWithTheCrTotal() {
        Db.clear("tithes_and_others");
        String sql = "INSERT INTO tithes_and_others (date, dr_amount, description, cr_percent, cr_amount,"
                + " counting_code, total_amount_category, category) VALUES (?, 0, 'd', 0.1, ?, 'C1', '0', ?)";
        // The two rows on 2024-03-05 credit 1000.5 and 200, so that date's total is 1,200.50; the
        // row on the 6th is left out.
        Db.exec(sql, "2024-03-05", 1000.5, "TITHES");
        Db.exec(sql, "2024-03-05", 200, "MISSIONS");
        Db.exec(sql, "2024-03-06", 70, "MISSIONS");
        operations_ledger s = Ui.get(operations_ledger::new);
        Ui.run(() -> {
            s.date1.setDate(Date.valueOf("2024-03-05"));
            s.kButton2.doClick();
        });
        assertEquals(2, s.ledger_table.getRowCount());
        assertEquals("1,200.50", s.dr_amount.getText());
        Ui.run(() -> s.search.setSelectedItem("MISSIONS"));
        assertEquals(1, s.ledger_table.getRowCount());
        assertEquals("MISSIONS", s.ledger_table.getValueAt(0, 8));
        // Narrowed to MISSIONS, only the 200 row of that date stays and the total follows it;
        // column 8 holds the category.
        assertEquals("200.00", s.dr_amount.getText());
    }

    @Test
    void hoveringSubmitFormatsBothAmounts() {
        operations_ledger s = Ui.get(operations_ledger::new);
        Ui.run(() -> {
            s.dr_amount.setText("1234.5");
            s.cr_amount.setText("0.5");
            // A MOUSE_ENTERED event at (1,1) with no modifiers: 1234.5 becomes 1,234.50, and 0.5
            // gains a leading zero as 0.50.
            s.kButton1.dispatchEvent(new MouseEvent(s.kButton1, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
        });
        assertEquals("1,234.50", s.dr_amount.getText());
        assertEquals("0.50", s.cr_amount.getText());
    }

    @Test
    void submitSavesUnderCodesThatNoStoredEntryHas() {
        Db.clear("operations_ledger");
        // every code of the range is taken but for one in twenty
        Db.exec("INSERT INTO operations_ledger (id) SELECT seq FROM seq_11111_to_61110 WHERE seq % 20 <> 0");
        operations_ledger s = Ui.get(operations_ledger::new);
        String first = s.id.getText();
        // Only ids divisible by 20 are left free, so the code shown by a newly built form must be
        // one of them.
        assertEquals(0, Integer.parseInt(first) % 20, first);
        Ui.run(() -> {
            s.date.setDate(Date.valueOf("2024-03-05"));
            s.dr_amount.setText("1500");
            s.kButton1.doClick();
        });
        assertEquals(List.of(List.of("1500")), Db.rows("SELECT dr_amount FROM operations_ledger WHERE id = ?", first));
        // After the save, the next code shown must again be a free one, not the id just stored.
        assertEquals(0, Integer.parseInt(s.id.getText()) % 20, s.id.getText());
    }
}
