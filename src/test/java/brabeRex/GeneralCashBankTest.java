/*
 * Exercises the general_cash_bank entry form, which loads its category combo from
 * general_cash_bank_category. Submit (kButton2) stores an entry under the code shown in no.
 * kButton3 stores the category typed in add_category and appends it to the combo. kButton1 deletes
 * the selected category from both the combo and the table. The fixture stores Cash and Bank before
 * each form is built.
 */
package brabeRex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import support.Db;
import support.Ui;

class GeneralCashBankTest {

    /**
     * Expected message shared by the tests whose submit lacks a date or a category.
     */
    private static final String MISSING = "ERROR\nFollow this steps to fix.\n1. Make sure the server is on.\n2.Check your inputs.";

    private general_cash_bank s;

    @BeforeEach
    void fill() {
        Db.clear("general_cash_bank", "general_cash_bank_category");
        Db.exec("INSERT INTO general_cash_bank_category VALUES ('Cash'), ('Bank')");
        s = Ui.get(general_cash_bank::new);
        Ui.toasts();
    }

    @Test
    void opensWithTheStoredCategories() {
        // The combo must keep the stored order, with Cash before Bank.
        assertEquals(List.of("Cash", "Bank"), Ui.items(s.category));
    }

    @Test
    void submitSavesEachEntryUnderItsOwnCode() {
        List<Object> codes = new ArrayList<>();
        for (String amount : List.of("100", "250")) {
            // Read before each click; each stored row must carry the code the form showed just
            // before its own submit.
            codes.add(Integer.valueOf(s.no.getText()));
            Ui.run(() -> {
                s.date.setDate(Date.valueOf("2024-03-05"));
                s.particulars.setText("Offering");
                s.denomination.setText("1000x1");
                s.bank.setText("BPI");
                s.amount.setText(amount);
                s.breakdown.setText("none");
                s.category.setSelectedItem("Bank");
                s.kButton2.doClick();
            });
        }
        assertEquals(List.of("SUCCESS\nSuccessfully Saved", "SUCCESS\nSuccessfully Saved"), Ui.toasts());
        Date day = Date.valueOf("2024-03-05");
        assertEquals(List.of(List.of(codes.get(0), day, "Offering", "1000x1", "BPI", "100", "none", "Bank"),
                List.of(codes.get(1), day, "Offering", "1000x1", "BPI", "250", "none", "Bank")),
                Db.rows("SELECT * FROM general_cash_bank ORDER BY amount"));
    }

    @Test
    void submitWithoutADateSavesNothingAndSaysSo() {
        Ui.run(() -> {
            s.amount.setText("100");
            s.kButton2.doClick();
        });
        assertEquals(List.of(MISSING), Ui.toasts());
        assertEquals(0L, Db.value("SELECT COUNT(*) FROM general_cash_bank"));
    }

    @Test
    void withNoCategoriesSubmitSaysSoAndDeleteDoesNothing() {
        Db.clear("general_cash_bank_category");
        // Built after the category table is emptied, so its combo has nothing to select.
        general_cash_bank empty = Ui.get(general_cash_bank::new);
        Ui.run(() -> {
            empty.date.setDate(Date.valueOf("2024-03-05"));
            empty.amount.setText("100");
            empty.kButton2.doClick();
            empty.kButton1.doClick();
        });
        // Only one toast: submit reports the missing category, and delete, with nothing selected,
        // raises none.
        assertEquals(List.of(MISSING), Ui.toasts());
        assertEquals(0L, Db.value("SELECT COUNT(*) FROM general_cash_bank"));
    }

    @Test
    void addStoresAndListsTheNewCategory() {
        Ui.run(() -> {
            s.add_category.setText("Petty");
            s.kButton3.doClick();
        });
        assertEquals(List.of("SUCCESS\nNew Category Added"), Ui.toasts());
        // The new category goes to the end of the combo and is stored as a third row.
        assertEquals(List.of("Cash", "Bank", "Petty"), Ui.items(s.category));
        assertEquals(3L, Db.value("SELECT COUNT(*) FROM general_cash_bank_category"));
    }

    @Test
    void deleteRemovesTheSelectedCategory() {
        Ui.run(() -> {
            s.category.setSelectedItem("Bank");
            s.kButton1.doClick();
        });
        assertEquals(List.of("Cash"), Ui.items(s.category));
        // Bank leaves both the combo and the table.
        assertEquals(List.of(List.of("Cash")), Db.rows("SELECT category FROM general_cash_bank_category"));
    }

    @Test
    void submitSavesUnderCodesThatNoStoredEntryHas() {
        // every code of the range is taken but for one in twenty
        Db.exec("INSERT INTO general_cash_bank (id) SELECT seq FROM seq_11111_to_61110 WHERE seq % 20 <> 0");
        general_cash_bank form = Ui.get(general_cash_bank::new);
        String first = form.no.getText();
        // Only ids divisible by 20 are free, so this form must show one of them, and the code it
        // shows after the save must be free as well.
        assertEquals(0, Integer.parseInt(first) % 20, first);
        Ui.run(() -> {
            form.date.setDate(Date.valueOf("2024-03-05"));
            form.amount.setText("100");
            form.kButton2.doClick();
        });
        assertEquals(List.of(List.of("100")), Db.rows("SELECT amount FROM general_cash_bank WHERE id = ?", first));
        assertEquals(0, Integer.parseInt(form.no.getText()) % 20, form.no.getText());
    }
}
