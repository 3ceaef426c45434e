/*
 * Drives the weekly report screen against a seeded database. The setup stores two tithes rows, one
 * operations ledger row and one counting row, shows the screen in a frame and sets a March date
 * range. Tests press search or switch the source combo to load a ledger into table1, filter it by
 * typed text, and click rows to fill the amount fields. They then check the balances that typing
 * recomputes and what submit writes to weekreport. Every test relies on the setup order: rows are
 * stored before the screen is built, and the dates are set before any search.
 */
package bridania;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.sql.Date;
import java.util.List;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.JTextField;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import support.Db;
import support.Ui;

class WeeklyReportTest {

    /**
     * The screen under test, taken back out of the frame's content pane so the tests can reach its
     * fields directly.
     */
    private weekly_report s;
    private JFrame frame;

    @BeforeEach
    void fill() {
        // Empties the four tables first, so the row counts and ids read later come only from this
        // setup and the test itself.
        Db.clear("tithes_and_others", "operations_ledger", "counting", "weekreport");
        // Two category rows follow: TITHES with 1500 at 0.1 and OTHER GIVING with 500 at 0.2.
        // Their sum, 2000, is the Total_amount that a row click after a plain search shows.
        String sql = "INSERT INTO tithes_and_others (date, dr_amount, description, cr_percent, cr_amount,"
                + " counting_code, total_amount_category, category) VALUES (?, ?, ?, ?, 0, 'C1', '0', ?)";
        Db.exec(sql, "2024-03-02", 1500, "Sunday", 0.1, "TITHES");
        Db.exec(sql, "2024-03-03", 500, "Youth", 0.2, "OTHER GIVING");
        // Row 7 holds release 300 and returns 50, with 'Rent' in the fourth column that the
        // Operation Ledger test reads.
        Db.exec("INSERT INTO operations_ledger VALUES (7, '2024-03-04', '300', 'Rent', 'BONUSES', '50')");
        // Counting row 5 holds '1000' in its fourth column, where the source combo test looks.
        Db.exec("INSERT INTO counting VALUES (5, '2024-03-02', 'T', '1000', 'TITHES', 'ok')");
        // shown in a window, since key events reach only components that are showing
        s = Ui.get(() -> {
            frame = new JFrame();
            frame.add(new weekly_report());
            frame.pack();
            frame.setVisible(true);
            return (weekly_report) frame.getContentPane().getComponent(0);
        });
        // The range covers March 2024, so all four seeded rows fall inside it; the last test shows
        // that searching with no dates is refused.
        Ui.run(() -> {
            s.from_weekly.setDate(Date.valueOf("2024-03-01"));
            s.to_weekly.setDate(Date.valueOf("2024-03-31"));
        });
        // Called once after setup, before any test compares its own toast list.
        Ui.toasts();
    }

    @AfterEach
    void close() {
        // Disposes the frame on the UI thread, so each test's window is gone before the next setup
        // shows a new one.
        Ui.run(frame::dispose);
    }

    /**
     * Selects the row first and then posts a left-button press one pixel inside its first cell, so
     * a handler that reads either the selection or the press point finds the same row.
     */
    private static void click(JTable t, int row) {
        t.setRowSelectionInterval(row, row);
        Rectangle r = t.getCellRect(row, 0, true);
        t.dispatchEvent(new MouseEvent(t, MouseEvent.MOUSE_PRESSED, 0, 0, r.x + 1, r.y + 1, 1, false,
                MouseEvent.BUTTON1));
    }

    @Test
    void searchAndTheSourceComboLoadEachLedger() {
        // A search with the default source lists both tithes rows in nine columns; each later
        // combo change reloads table1 for the chosen ledger without another search click.
        Ui.run(s.kButton4::doClick);
        assertEquals(List.of(2, 9), List.of(s.table1.getRowCount(), s.table1.getColumnCount()));
        Ui.run(() -> s.search_in.setSelectedItem("Counting"));
        assertEquals(List.of(5, "1000"), List.of(s.table1.getValueAt(0, 0), s.table1.getValueAt(0, 3)));
        Ui.run(() -> s.search_in.setSelectedItem("Operation Ledger"));
        assertEquals(List.of(7, "Rent"), List.of(s.table1.getValueAt(0, 0), s.table1.getValueAt(0, 3)));
        Ui.run(() -> s.search_in.setSelectedItem("Tithes & Other Giving Ledger"));
        assertEquals(List.of(2, 9), List.of(s.table1.getRowCount(), s.table1.getColumnCount()));
    }

    @Test
    void theFilterBoxNarrowsTheRowsToTheTypedText() {
        // Three descriptions now start with 'Youth' (the setup's row and these two), so only a
        // filter that matches the full typed text leaves a single row.
        Db.exec("INSERT INTO tithes_and_others (date, dr_amount, description, cr_percent, cr_amount, category)"
                + " VALUES ('2024-03-04', 1, 'Youth A', 0, 0, 'TITHES'), ('2024-03-05', 2, 'Youth B', 0, 0, 'TITHES')");
        Ui.run(() -> {
            s.search_in.setSelectedItem("Tithes & Other Giving Ledger");
            Ui.type(s.search_category, "Youth B");
        });
        assertEquals(List.of(1, "Youth B"), List.of(s.table1.getRowCount(), s.table1.getValueAt(0, 3)));
    }

    @Test
    void rowClicksOfTheFilteredLedgersFillAmountsAndBalances() {
        Ui.run(() -> {
            s.search_in.setSelectedItem("Tithes & Other Giving Ledger");
            // The filter 'OTHER' leaves only the OTHER GIVING row, so Total_amount sums just its
            // 500, and amount is 500 × 0.2 = 100.
            Ui.type(s.search_category, "OTHER");
            click(s.table1, 0);
        });
        assertEquals(List.of("500.0", "500.0", "0.2", "OTHER GIVING", "100"), List.of(s.Total_amount.getText(),
                s.amount_in_category.getText(), s.percent.getText(), s.allocations.getText(), s.amount.getText()));
        Ui.run(() -> {
            s.search_in.setSelectedItem("Operation Ledger");
            // year is typed with a grouping comma. With amount still 100 from the tithes click,
            // the expected balance fits year + amount − release + returns: 1000 + 100 − 300 + 50 =
            // 850.
            s.year.setText("1,000");
            click(s.table1, 0);
        });
        assertEquals(List.of("300", "50", "850"),
                List.of(s.release.getText(), s.returns.getText(), s.available_balance.getText()));
    }

    @Test
    void rowClickAfterSearchFillsTheAmounts() {
        Ui.run(() -> {
            s.search_in.setSelectedItem("Tithes & Other Giving Ledger");
            // An unfiltered search shows both rows, so Total_amount is 1500 + 500 = 2000, and
            // amount is 2000 × 0.1 = 200 for the TITHES row, while amount_in_category keeps the
            // row's own 1500.
            s.kButton4.doClick();
            click(s.table1, 0);
        });
        assertEquals(List.of("2000.0", "1500.0", "0.1", "TITHES", "200"), List.of(s.Total_amount.getText(),
                s.amount_in_category.getText(), s.percent.getText(), s.allocations.getText(), s.amount.getText()));
    }

    /**
     * Puts '1' in every text field that submit checks, plus a March date, so a test can blank one
     * field and see only that refusal; amount is the one value the tests vary.
     */
    private void fillReport(String amount) {
        s.date.setDate(Date.valueOf("2024-03-09"));
        for (JTextField f : List.of(s.allocations, s.amount_in_category, s.percent, s.Total_amount, s.year,
                s.release, s.returns, s.available_balance, s.check_issuance, s.remaining_balance)) {
            f.setText("1");
        }
        s.amount.setText(amount);
    }

    @Test
    void typingYearOrCheckIssuanceRecomputesTheBalancesThatSubmitSaves() {
        Ui.run(() -> {
            fillReport("100");
            s.release.setText("300");
            s.returns.setText("50");
            // year and check_issuance are blanked so that typed keys, not setText, produce their
            // values and trigger the recomputation.
            s.year.setText("");
            s.check_issuance.setText("");
            Ui.type(s.year, "2000");
            Ui.type(s.check_issuance, "125");
        });
        // 2000 + 100 − 300 + 50 gives 1,850, and 1,850 − 125 gives 1,725; both come back with
        // grouping commas and are stored in that form.
        assertEquals(List.of("1,850", "1,725"), List.of(s.available_balance.getText(), s.remaining_balance.getText()));
        Ui.run(s.kButton1::doClick);
        assertEquals(List.of(List.of("2000", "1,850", "125", "1,725")),
                Db.rows("SELECT year, available_balance, check_issuance, remaining_balance FROM weekreport"));
    }

    @Test
    void submitSavesEachReportUnderANewRecordId() {
        // The number shown in no before each submit is the id its saved row must carry.
        String first = s.no.getText();
        Ui.run(() -> {
            fillReport("100");
            s.kButton1.doClick();
        });
        String second = s.no.getText();
        Ui.run(() -> {
            fillReport("200");
            s.kButton1.doClick();
        });
        // Exactly one success toast per save; category comes out as TITHES even though fillReport
        // never sets it.
        assertEquals(List.of("SUCCESS\nSuccesfully saved", "SUCCESS\nSuccesfully saved"), Ui.toasts());
        assertEquals(List.of(List.of(first, "100", "TITHES"), List.of(second, "200", "TITHES")),
                Db.rows("SELECT id, amount, category FROM weekreport ORDER BY amount"));
        // After a save, amount and remaining_balance are both empty, so joining them gives the
        // empty string.
        assertEquals("", s.amount.getText() + s.remaining_balance.getText());
    }

    @Test
    void submitRefusesEmptyFieldsAndAMissingDate() {
        // Both clicks run in one block: the first with returns blank, the second with every field
        // refilled but no date.
        List<String> dialogs = Ui.run(() -> {
            fillReport("100");
            s.returns.setText("");
            s.kButton1.doClick();
            fillReport("100");
            s.date.setDate(null);
            s.kButton1.doClick();
        });
        assertEquals(List.of("Something is wrong or Empty", "Something is wrong or Empty"), dialogs);
        assertEquals(0L, Db.value("SELECT COUNT(*) FROM weekreport"));
    }

    @Test
    void searchAndTheSourceComboAskForTheDates() {
        List<String> dialogs = Ui.run(() -> {
            // With from_weekly cleared, both a search click and a source change must stop with the
            // same dialog and leave table1 empty.
            s.from_weekly.setDate(null);
            s.kButton4.doClick();
            s.search_in.setSelectedItem("Operation Ledger");
        });
        assertEquals(List.of("Something is wrong or Empty", "Something is wrong or Empty"), dialogs);
        assertEquals(0, s.table1.getRowCount());
    }
}
