/*
 * Checks the cash count entry screen and the cash count list. The entry screen reads its
 * categories from cash_count_category, and its T_and_O choice decides where a submit writes: 'N/A'
 * sends the count to counting under the code shown in no, while a service slot sends it to
 * pastore_weekly_report. Blank inputs or a missing date bring up a dialog offering N/A, which the
 * tests answer through the second argument of Ui.run. The list tests seed three counts, search
 * August, then check the category filter, delete, update and a repeated search.
 */
package evvavio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.List;
import javax.swing.JFrame;
import org.junit.jupiter.api.Test;
import support.Db;
import support.Ui;

class CashCountTest {

    static final java.sql.Date DAY = java.sql.Date.valueOf("2024-08-04");

    /**
     * Turns an ISO day into the java.util.Date that the pickers take, at the same instant as the
     * java.sql.Date that stored rows are compared with.
     */
    static Date day(String iso) {
        return new Date(java.sql.Date.valueOf(iso).getTime());
    }

    static cashcount form() {
        // Clears all three tables and seeds two categories in this order, which is the order the
        // combo lists them.
        Db.clear("counting", "pastore_weekly_report", "cash_count_category");
        Db.exec("INSERT INTO cash_count_category VALUES ('Tithes'), ('Offering')");
        return Ui.get(cashcount::new);
    }

    /**
     * Sets every input except no and picks Offering, so the saved category is Offering rather than
     * the combo's first item.
     */
    static void fill(cashcount s, String tAndO, String amount, String summary) {
        s.date.setDate(new Date(DAY.getTime()));
        s.T_and_O.setSelectedItem(tAndO);
        s.Amount.setText(amount);
        s.category.setSelectedItem("Offering");
        s.summary.setText(summary);
    }

    @Test
    void formLoadsTheStoredCategories() {
        cashcount s = form();
        assertEquals(2, s.category.getItemCount());
        assertEquals("Tithes", s.category.getItemAt(0));
        assertEquals("Offering", s.category.getItemAt(1));
    }

    @Test
    void submitSavesACountToCounting() {
        cashcount s = form();
        Ui.run(() -> fill(s, "N/A", "1200", "Envelopes"));
        // The code shown before the click becomes the id of the saved counting row.
        Integer code = Integer.valueOf(s.no.getText());
        assertEquals(List.of("Offering Succesfully saved"), Ui.run(s.kButton2::doClick));
        assertEquals(List.of("SUCCESS\nOffering Succesfully saved"), Ui.toasts());
        // All six columns of the one counting row, in table order; nothing reaches the weekly
        // report for an N/A slot.
        assertEquals(List.of(List.of(code, DAY, "N/A", "1200", "Offering", "Envelopes")), Db.rows("SELECT * FROM counting"));
        assertEquals(0L, Db.value("SELECT COUNT(*) FROM pastore_weekly_report"));
    }

    @Test
    void submitSavesATandOSlotToTheWeeklyReport() {
        cashcount s = form();
        Ui.run(() -> {
            // A service slot instead of N/A: description, summary, amount and date go to
            // pastore_weekly_report, and counting stays empty.
            fill(s, "T&O - 10:30am", "3400", "Second service");
            s.kButton2.doClick();
        });
        assertEquals(List.of("SUCCESS\nOffering Succesfully saved"), Ui.toasts());
        assertEquals(List.of(List.of("T&O - 10:30am", "Second service", "3400", DAY)),
                Db.rows("SELECT Description, summary, Amount, date FROM pastore_weekly_report"));
        assertEquals(0L, Db.value("SELECT COUNT(*) FROM counting"));
    }

    @Test
    void submitWithAnEmptyFieldOffersNaInstead() {
        cashcount s = form();
        List<String> messages = Ui.run(() -> {
            // Amount is blank; answering Yes puts N/A in both Amount and summary, replacing
            // 'Envelopes', and no row is written.
            fill(s, "N/A", "", "Envelopes");
            s.kButton2.doClick();
        }, "Yes");
        assertEquals(1, messages.size());
        assertEquals("Hello, I noticed Something is missing\nWould you like to put N/A?\n\nMake sure you inputs is correct.", messages.get(0));
        assertEquals("N/A", s.Amount.getText());
        assertEquals("N/A", s.summary.getText());
        assertEquals(0L, Db.value("SELECT COUNT(*) FROM counting"));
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
    void submitWithoutADateAsksForTheMissingInputAndSavesNothing() {
        // Amount and summary are typed but no date is set; answering No keeps the typed 640 and
        // writes no row.
        cashcount s = form();
        JFrame frame = shown(s);
        List<String> messages = Ui.run(() -> {
            Ui.type(s.Amount, "640");
            Ui.type(s.summary, "Loose");
            s.kButton2.doClick();
        }, "No");
        assertEquals(List.of("Hello, I noticed Something is missing\nWould you like to put N/A?\n\nMake sure you inputs is correct."), messages);
        assertEquals("640", s.Amount.getText());
        assertEquals(0L, Db.value("SELECT COUNT(*) FROM counting"));
        Ui.run(frame::dispose);
    }

    @Test
    void submitSavesUnderEntryCodesThatNoStoredCountHas() {
        // Only Tithes is seeded, so the combo's sole item is the category that the success toast
        // names.
        Db.clear("counting", "cash_count_category");
        Db.exec("INSERT INTO cash_count_category VALUES ('Tithes')");
        // every code of the range is taken but for one in twenty
        Db.exec("INSERT INTO counting (id) SELECT seq FROM seq_11111_to_61110 WHERE seq % 20 <> 0");
        cashcount s = Ui.get(cashcount::new);
        JFrame frame = shown(s);
        String first = s.no.getText();
        // Only multiples of 20 are free, so the first code shown must be one; the assertion
        // message shows the code.
        assertEquals(0, Integer.parseInt(first) % 20, first);
        Ui.run(() -> {
            s.date.setDate(new Date(DAY.getTime()));
            Ui.type(s.Amount, "300");
            Ui.type(s.summary, "Coins");
            s.kButton2.doClick();
        });
        assertEquals(List.of("SUCCESS\nTithes Succesfully saved"), Ui.toasts());
        assertEquals(List.of(List.of("300", "Coins")), Db.rows("SELECT amount, summary FROM counting WHERE id = ?", first));
        String next = s.no.getText();
        // The number shown after the save must also be free, so the next entry cannot collide with
        // the row just written.
        assertEquals(0L, Db.value("SELECT COUNT(*) FROM counting WHERE id = ?", next), next);
        Ui.run(frame::dispose);
        // Empties counting again so the large seeded range does not carry into other tests.
        Db.clear("counting");
    }

    @Test
    void addCategoryStoresAndOffersIt() {
        cashcount s = form();
        Ui.run(() -> {
            s.add_category.setText("Building Fund");
            // The new category is appended after the two seeded ones, the input is cleared and a
            // toast is shown; the save that follows still uses Tithes, the combo's first item.
            s.add_cat.doClick();
        });
        assertEquals(List.of("SUCCESS\nBuilding Fund Succesfully saved"), Ui.toasts());
        assertEquals(1L, Db.value("SELECT COUNT(*) FROM cash_count_category WHERE category = 'Building Fund'"));
        assertEquals("Building Fund", s.category.getItemAt(2));
        assertEquals("", s.add_category.getText());
        String code = s.no.getText();
        Ui.run(() -> {
            s.date.setDate(new Date(DAY.getTime()));
            s.Amount.setText("75");
            s.summary.setText("Pledge");
            s.kButton2.doClick();
        });
        assertEquals(List.of("SUCCESS\nTithes Succesfully saved"), Ui.toasts());
        assertEquals(List.of(List.of(Integer.valueOf(code), "75", "Pledge")), Db.rows("SELECT id, amount, summary FROM counting"));
    }

    static cashcount_list searched() {
        Db.clear("counting", "tithes_and_others");
        // Three counts: 21 and 22 fall in August and 23 in September, so the August search lists
        // only the first two.
        Db.exec("INSERT INTO counting VALUES (21, '2024-08-04', 'N/A', '1200', 'Offering', 'Envelopes'),"
                + "(22, '2024-08-11', 'N/A', '800', 'Tithes', 'Loose'), (23, '2024-09-01', 'N/A', '50', 'Tithes', 'Late')");
        cashcount_list s = Ui.get(cashcount_list::new);
        Ui.run(() -> {
            s.from.setDate(day("2024-08-01"));
            s.to.setDate(day("2024-08-31"));
            s.kButton4.doClick();
        });
        return s;
    }

    @Test
    void listSearchShowsTheCountsOfTheRange() {
        cashcount_list s = searched();
        assertEquals(List.of(21, 22), Ui.column(s.table, 0));
        assertEquals("Loose", s.table.getValueAt(1, 5));
    }

    @Test
    void listSearchAgainShowsCountsSavedSince() {
        cashcount_list s = searched();
        // Stored after the first search, so only the repeated search shows it, placed by id order.
        Db.exec("INSERT INTO counting VALUES (24, '2024-08-18', 'N/A', '400', 'Offering', 'Youth')");
        Ui.run(s.kButton4::doClick);
        assertEquals(List.of(21, 22, 24), Ui.column(s.table, 0));
    }

    @Test
    void listUpdateThatFailsIsNotReportedAsDone() {
        cashcount_list s = searched();
        List<String> messages = Ui.run(() -> {
            // August has no 32nd, so the update fails; the expected result is one dialog carrying
            // the database's date error and no success toast.
            s.table.setValueAt("2024-08-32", 0, 1);
            s.kButton1.doClick();
        });
        assertEquals(List.of(), Ui.toasts());
        assertEquals(1, messages.size(), messages::toString);
        assertTrue(messages.get(0).contains("Incorrect date value"), messages::toString);
    }

    @Test
    void listCategoryFilterShowsTheCountsOfThatCategoryAndDeleteRemovesTheOneShown() {
        cashcount_list s = searched();
        Db.exec("INSERT INTO tithes_and_others (id, date, category) VALUES (31, '2024-08-04', 'TITHES')");
        // The filter shows only count 22, the August count in Tithes; 23 is also Tithes but lies
        // in September.
        Ui.run(() -> s.jComboBox1.setSelectedItem("TITHES"));
        assertEquals(List.of(22), Ui.column(s.table, 0));
        assertEquals("Loose", s.table.getValueAt(0, 5));
        Ui.run(() -> {
            s.table.setRowSelectionInterval(0, 0);
            // Deleting with Yes removes the one filtered row from the table and from counting,
            // leaving 21 and 23.
            s.kButton3.doClick();
        }, "Yes");
        assertEquals(0, s.table.getRowCount());
        assertEquals(List.of(List.of(21), List.of(23)), Db.rows("SELECT id FROM counting ORDER BY id"));
    }

    @Test
    void listDeleteRemovesTheSelectedCount() {
        cashcount_list s = searched();
        Ui.run(() -> {
            s.table.setRowSelectionInterval(0, 0);
            s.kButton3.doClick();
        }, "Yes");
        assertEquals(List.of(22), Ui.column(s.table, 0));
        assertEquals(List.of(List.of(22), List.of(23)), Db.rows("SELECT id FROM counting ORDER BY id"));
    }

    @Test
    void listUpdateWritesTheEditedCounts() {
        cashcount_list s = searched();
        Ui.run(() -> {
            // Edits the amount cell of row 1 (id 22); update writes every row back, yet only 22
            // changes in the database.
            s.table.setValueAt("900", 1, 3);
            s.kButton1.doClick();
        });
        assertEquals(List.of("SUCCESS\nUpdated"), Ui.toasts());
        assertEquals(List.of(List.of(21, "1200", "Offering"), List.of(22, "900", "Tithes"), List.of(23, "50", "Tithes")),
                Db.rows("SELECT id, amount, category FROM counting ORDER BY id"));
    }
}
