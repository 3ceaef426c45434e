/*
 * Checks two finance screens. finance_issuance stores a check in check_issuance under the id shown
 * in no, refuses a save without a date through an error toast, and draws ids that no stored check
 * holds. tithes_others_view_list searches tithes_and_others by date range, narrows the result by
 * category, deletes the selected row and writes edited rows back. Before each of those tests,
 * searched() seeds three rows and searches March.
 */
package finance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.List;
import javax.swing.JFrame;
import org.junit.jupiter.api.Test;
import support.Db;
import support.Ui;

class FinanceTest {

    /**
     * Builds the java.util.Date that a date picker takes from an ISO day.
     */
    static Date day(String iso) {
        return new Date(java.sql.Date.valueOf(iso).getTime());
    }

    @Test
    void issuanceSavesTheIssuedCheck() {
        Db.clear("check_issuance");
        finance_issuance screen = Ui.get(finance_issuance::new);
        // Read before the save, because the stored row must carry this id.
        String id = screen.no.getText();
        Ui.run(() -> {
            screen.check_number.setText("CHK-1");
            screen.bank_name.setText("BDO");
            screen.amount.setText("1500");
            screen.reason.setText("Rent");
            screen.name_of_receiver.setText("Ana");
            screen.issuer.setText("Ben");
            screen.date.setDate(day("2024-03-10"));
            screen.kButton1.doClick();
        });
        assertEquals(List.of("SUCCESS\nSuccessfully saved"), Ui.toasts());
        assertEquals(List.of(List.of(id, "CHK-1", "BDO", "1500", "Rent", "Ana", "Ben", java.sql.Date.valueOf("2024-03-10"))),
                Db.rows("SELECT id, check_number, bank_name, amount, reason, name_of_receiver, issuer, date FROM check_issuance"));
        // A successful save clears check_number, ready for the next check.
        assertEquals("", screen.check_number.getText());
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
    void issuanceWithoutADateSavesNothingAndSaysSo() {
        Db.clear("check_issuance");
        finance_issuance screen = Ui.get(finance_issuance::new);
        // Shown in a frame so the key events from Ui.type reach the fields.
        JFrame frame = shown(screen);
        Ui.run(() -> {
            Ui.type(screen.check_number, "CHK-2");
            Ui.type(screen.amount, "700");
            screen.kButton1.doClick();
        });
        // The error toast ends with its cause, 'No date selected', and the typed check number
        // stays in place.
        assertEquals(List.of("ERROR\nFollow these steps to fix.\n1. Make sure the server is on.\n2. Check your inputs.\n\n ====ERROR LOGS====\nNo date selected"),
                Ui.toasts());
        assertEquals(0L, Db.value("SELECT COUNT(*) FROM check_issuance"));
        assertEquals("CHK-2", screen.check_number.getText());
        Ui.run(frame::dispose);
    }

    @Test
    void issuanceDrawsIdsThatNoStoredCheckHas() {
        Db.clear("check_issuance");
        // every id of the range is taken but for one in twenty
        Db.exec("INSERT INTO check_issuance (id) SELECT seq FROM seq_11111_to_61110 WHERE seq % 20 <> 0");
        finance_issuance screen = Ui.get(finance_issuance::new);
        JFrame frame = shown(screen);
        String first = screen.no.getText();
        // Only multiples of 20 are free, so the first id drawn must be one.
        assertEquals(0, Integer.parseInt(first) % 20, first);
        Ui.run(() -> {
            Ui.type(screen.check_number, "CHK-3");
            screen.date.setDate(day("2024-03-17"));
            screen.kButton1.doClick();
        });
        assertEquals(List.of("SUCCESS\nSuccessfully saved"), Ui.toasts());
        assertEquals(List.of(List.of("CHK-3")), Db.rows("SELECT check_number FROM check_issuance WHERE id = ?", first));
        String next = screen.no.getText();
        // The id shown after the save must be free as well.
        assertEquals(0L, Db.value("SELECT COUNT(*) FROM check_issuance WHERE id = ?", next), next);
        Ui.run(frame::dispose);
        // Empties the table so the seeded range does not carry into other tests.
        Db.clear("check_issuance");
    }

    static tithes_others_view_list searched() {
        Db.clear("tithes_and_others");
        // Rows 1 and 2 fall in March and row 3 in April; columns 6 and 8 hold the counting code
        // and category read below.
        Db.exec("INSERT INTO tithes_and_others VALUES (1, '2024-03-03', 100, 'Sunday tithes', 10, 90, 'C-1', '900', 'TITHES'),"
                + "(2, '2024-03-10', 50, 'Missions gift', 0, 50, 'C-2', '50', 'MISSIONS'),"
                + "(3, '2024-04-20', 70, 'Late tithes', 10, 63, 'C-3', '630', 'TITHES')");
        tithes_others_view_list screen = Ui.get(tithes_others_view_list::new);
        Ui.run(() -> {
            screen.from.setDate(day("2024-03-01"));
            screen.to.setDate(day("2024-03-31"));
            screen.kButton4.doClick();
        });
        return screen;
    }

    @Test
    void tithesSearchListsTheRowsOfTheRange() {
        tithes_others_view_list screen = searched();
        assertEquals(List.of(1, 2), Ui.column(screen.table, 0));
        assertEquals(List.of("C-1", "C-2"), Ui.column(screen.table, 6));
        assertEquals(List.of("TITHES", "MISSIONS"), Ui.column(screen.table, 8));
    }

    @Test
    void tithesCategoryFilterListsOnlyThatCategoryInTheRange() {
        tithes_others_view_list screen = searched();
        // TITHES leaves only row 1, because row 3 lies outside the range; All restores both March
        // rows.
        Ui.run(() -> screen.jComboBox1.setSelectedItem("TITHES"));
        assertEquals(List.of(1), Ui.column(screen.table, 0));
        Ui.run(() -> screen.jComboBox1.setSelectedItem("All"));
        assertEquals(List.of(1, 2), Ui.column(screen.table, 0));
    }

    @Test
    void tithesSearchAgainShowsRowsAddedSince() {
        tithes_others_view_list screen = searched();
        // Row 4 falls in March but is stored after the first search, so it appears only when
        // searching again.
        Db.exec("INSERT INTO tithes_and_others VALUES (4, '2024-03-17', 30, 'Youth offering', 0, 30, 'C-4', '30', 'OFFERING')");
        Ui.run(screen.kButton4::doClick);
        assertEquals(List.of(1, 2, 4), Ui.column(screen.table, 0));
    }

    @Test
    void tithesSearchWithoutDatesAsksForThem() {
        tithes_others_view_list screen = Ui.get(tithes_others_view_list::new);
        Ui.run(screen.kButton4::doClick);
        assertEquals(List.of("ERROR\nPlease Select a date range to show the records."), Ui.toasts());
    }

    @Test
    void tithesDeleteRemovesTheSelectedRow() {
        tithes_others_view_list screen = searched();
        Ui.run(() -> {
            // Selects the second row, id 2; with Yes, both the table and the database lose it.
            screen.table.setRowSelectionInterval(1, 1);
            screen.kButton3.doClick();
        }, "Yes");
        assertEquals(List.of(1), Ui.column(screen.table, 0));
        assertEquals(List.of(List.of(1), List.of(3)), Db.rows("SELECT id FROM tithes_and_others ORDER BY id"));
    }

    @Test
    void tithesRowDeletedInAFilteredViewStaysGoneOnARepeatedSearch() {
        tithes_others_view_list screen = searched();
        Ui.run(() -> {
            // In the filtered view, row 0 is id 1; a new search lists only id 2, so id 1 was
            // deleted from the database and not just hidden.
            screen.jComboBox1.setSelectedItem("TITHES");
            screen.table.setRowSelectionInterval(0, 0);
            screen.kButton3.doClick();
        }, "Yes");
        Ui.run(screen.kButton4::doClick);
        assertEquals(List.of(2), Ui.column(screen.table, 0));
    }

    @Test
    void tithesUpdateWritesTheEditedRowsAndKeepsTheirCategory() {
        tithes_others_view_list screen = searched();
        Ui.run(() -> {
            // Changes only the description of id 1; every row is written back, and each keeps its
            // category.
            screen.table.setValueAt("Sunday tithes, first service", 0, 3);
            screen.kButton1.doClick();
        });
        assertEquals(List.of("SUCCESS\nUpdated"), Ui.toasts());
        assertEquals(List.of(List.of(1, "Sunday tithes, first service", "TITHES"), List.of(2, "Missions gift", "MISSIONS"),
                List.of(3, "Late tithes", "TITHES")), Db.rows("SELECT id, description, category FROM tithes_and_others ORDER BY id"));
    }

    @Test
    void tithesUpdateThatFailsIsNotReportedAsDone() {
        tithes_others_view_list screen = searched();
        List<String> messages = Ui.run(() -> {
            // February has no 30th, so the update fails; the expected result is a single dialog
            // with the database's date error and no toast.
            screen.table.setValueAt("2024-02-30", 0, 1);
            screen.kButton1.doClick();
        });
        assertEquals(List.of(), Ui.toasts());
        assertEquals(1, messages.size(), messages::toString);
        assertTrue(messages.get(0).contains("Incorrect date value"), messages::toString);
    }
}
