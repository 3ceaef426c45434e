/*
 * Exercises the bank reconciliation screen against a live database. Each test starts from two
 * stored categories, builds a bank_recon on the UI thread, drives its fields and buttons, then
 * checks the toasts, the category combo and the rows the screen wrote. As the assertions show,
 * kButton2 saves an entry, kButton3 adds the category typed in add_category, and kButton1 deletes
 * the selected category. fill must run before every test because submit, add and delete all change
 * the two shared tables.
 */
package lorriRex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import support.Db;
import support.Ui;

class BankReconTest {

    /**
     * The screen under test. fill replaces it before every test, and one test rebuilds it after
     * emptying the category table.
     */
    private bank_recon s;

    @BeforeEach
    void fill() {
        // Both tables are emptied before the two categories go in, so the combo opens with exactly
        // those two, in insert order.
        Db.clear("bank_recon", "bank_recon_category");
        Db.exec("INSERT INTO bank_recon_category VALUES ('Check Releases'), ('Other Offerings')");
        s = Ui.get(bank_recon::new);
        // Its result is left unused, so that later calls in a test are compared with lists holding
        // only that test's own messages.
        Ui.toasts();
    }

    @Test
    void opensWithTheStoredCategories() {
        assertEquals(List.of("Check Releases", "Other Offerings"), Ui.items(s.category));
    }

    @Test
    void submitSavesEachEntryUnderItsOwnCode() {
        List<Object> codes = new ArrayList<>();
        for (String amount : List.of("100", "250")) {
            // Each pass records the text of no before saving. The two saves must get different
            // codes, because the expected rows are keyed by codes.get(0) and codes.get(1).
            codes.add(Integer.valueOf(s.no.getText()));
            Ui.run(() -> {
                s.date.setDate(Date.valueOf("2024-03-05"));
                s.month.setText("March");
                s.week_amount.setText(amount);
                s.description.setText("Deposit");
                s.category.setSelectedItem("Other Offerings");
                s.ledger.setText("L1");
                s.kButton2.doClick();
            });
        }
        assertEquals(List.of("SUCCESS\nSuccessfully Saved", "SUCCESS\nSuccessfully Saved"), Ui.toasts());
        Date day = Date.valueOf("2024-03-05");
        // Rows are ordered by amount text, "100" before "250". The column after the amount holds
        // "Week 1", which no input of the test sets.
        assertEquals(List.of(List.of(codes.get(0), day, "March", "100", "Week 1", "Deposit", "Other Offerings", "L1"),
                List.of(codes.get(1), day, "March", "250", "Week 1", "Deposit", "Other Offerings", "L1")),
                Db.rows("SELECT * FROM bank_recon ORDER BY week_amount"));
    }

    @Test
    void submitWithoutDateOrCategoryAndDeleteOfAnEmptyListChangeNothing() {
        // On the first screen a category is listed but no date is chosen, so this submit must
        // fail.
        Ui.run(() -> {
            s.week_amount.setText("100");
            s.kButton2.doClick();
        });
        // Emptying the categories and reopening gives a combo with nothing in it. The second
        // submit then has a date but no category, and the delete has nothing selected.
        Db.clear("bank_recon_category");
        s = Ui.get(bank_recon::new);
        Ui.run(() -> {
            s.date.setDate(Date.valueOf("2024-03-05"));
            s.week_amount.setText("100");
            s.kButton2.doClick();
            s.kButton1.doClick();
        });
        List<String> toasts = Ui.toasts();
        // Three clicks yield exactly two toasts, each carrying the missing date or category error.
        // The count of stored rows then shows that no submit saved anything.
        assertEquals(2, toasts.size());
        for (String toast : toasts) {
            assertTrue(toast.startsWith("ERROR\n") && toast.endsWith("No date or category selected"), toast);
        }
        assertEquals(0L, Db.value("SELECT COUNT(*) FROM bank_recon"));
    }

    @Test
    void addStoresAndListsTheNewCategory() {
        Ui.run(() -> {
            s.add_category.setText("Cash liquidations");
            s.kButton3.doClick();
        });
        assertEquals(List.of("SUCCESS\nNew Category Added"), Ui.toasts());
        assertEquals(List.of("Check Releases", "Other Offerings", "Cash liquidations"), Ui.items(s.category));
        assertEquals(3L, Db.value("SELECT COUNT(*) FROM bank_recon_category"));
    }

    @Test
    void deleteRemovesTheSelectedCategory() {
        Ui.run(() -> {
            s.category.setSelectedItem("Check Releases");
            s.kButton1.doClick();
        });
        assertEquals(List.of("Other Offerings"), Ui.items(s.category));
        assertEquals(List.of(List.of("Other Offerings")), Db.rows("SELECT category FROM bank_recon_category"));
    }

    @Test
    void failedAddAndDeleteShowTheErrorAndKeepTheList() {
        // With the table renamed, every statement on it fails. finally renames it back even if the
        // clicks throw, since later tests clear and fill the original name.
        Db.exec("RENAME TABLE bank_recon_category TO bank_recon_category_gone");
        try {
            Ui.run(() -> {
                s.add_category.setText("Petty");
                s.kButton3.doClick();
                s.kButton1.doClick();
            });
        } finally {
            Db.exec("RENAME TABLE bank_recon_category_gone TO bank_recon_category");
        }
        List<String> toasts = Ui.toasts();
        assertEquals(2, toasts.size());
        for (String toast : toasts) {
            // Each toast carries the database's own message, which for a missing table contains
            // "doesn't exist".
            assertTrue(toast.startsWith("ERROR\n") && toast.contains("doesn't exist"), toast);
        }
        // The combo keeps its two items: a failed add lists nothing new, and a failed delete
        // removes nothing.
        assertEquals(List.of("Check Releases", "Other Offerings"), Ui.items(s.category));
    }

    @Test
    void submitSavesUnderCodesThatNoStoredEntryHas() {
        // every code of the range is taken but for one in twenty
        Db.exec("INSERT INTO bank_recon (id) SELECT seq FROM seq_11111_to_61110 WHERE seq % 20 <> 0");
        // With nineteen of every twenty codes of the sequence already stored, the code the new
        // form shows must be one of the untaken multiples of 20.
        bank_recon form = Ui.get(bank_recon::new);
        String first = form.no.getText();
        assertEquals(0, Integer.parseInt(first) % 20, first);
        Ui.run(() -> {
            form.date.setDate(Date.valueOf("2024-03-05"));
            form.week_amount.setText("100");
            form.kButton2.doClick();
        });
        // The entry lands under the first code shown, and the code offered next is again a
        // multiple of 20.
        assertEquals(List.of(List.of("100")), Db.rows("SELECT week_amount FROM bank_recon WHERE id = ?", first));
        assertEquals(0, Integer.parseInt(form.no.getText()) % 20, form.no.getText());
    }
}
