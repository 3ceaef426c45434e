/*
 * Drives the check issuance screen and checks the check_issuance and check_issuance_addCategory
 * tables, the toasts and the dialog messages it produces. kButton1 saves an entry, kButton2 and
 * kButton3 add and delete categories, and hovering over kButton1 formats the amount. screen()
 * empties both tables and seeds the single category Outreach before building the screen, and
 * fill() sets every field except the category. Tests that type keys first show the screen in a
 * frame and dispose it at the end.
 */
package weltador;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.swing.JFrame;
import org.junit.jupiter.api.Test;
import support.Db;
import support.Ui;

class Weltador2Test {

    static weltador_2 screen() {
        // Both tables start empty, so Outreach is the only category the combo box can offer.
        Db.clear("check_issuance", "check_issuance_addCategory");
        Db.exec("INSERT INTO check_issuance_addCategory VALUES ('Outreach')");
        return Ui.get(weltador_2::new);
    }

    static void fill(weltador_2 s, String rff, String amount) {
        // Request date 2024-05-02, which the saved row holds as both request and released.
        s.request_date.setDate(new Date(java.sql.Date.valueOf("2024-05-02").getTime()));
        s.rff.setText(rff);
        s.payee.setText("Power Co");
        s.particulars.setText("May bill");
        s.amount.setText(amount);
    }

    @Test
    void submitSavesEachCheckIssuanceUnderItsTransactionId() {
        weltador_2 s = screen();
        List<Object> ids = new ArrayList<>();
        for (String rff : List.of("RFF-1", "RFF-2")) {
            // Read before saving, since each save shows a new id, and kept as the text of no.
            ids.add(s.no.getText());
            Ui.run(() -> {
                fill(s, rff, "800");
                s.category.setSelectedItem("Outreach");
                s.kButton1.doClick();
            });
            // Success shows as a toast whose text is the type SUCCESS, a newline and then the
            // message, not as a dialog message.
            assertEquals(List.of("SUCCESS\nSuccesfully saved"), Ui.toasts());
        }
        java.sql.Date day = java.sql.Date.valueOf("2024-05-02");
        assertEquals(List.of(List.of(ids.get(0), day, "RFF-1", day, "Power Co", "May bill", "800", "Outreach"),
                List.of(ids.get(1), day, "RFF-2", day, "Power Co", "May bill", "800", "Outreach")),
                Db.rows("SELECT id, request, rff, released, payee, particulars, amount, category FROM check_issuance ORDER BY rff"));
        // A successful save leaves the rff field empty.
        assertEquals("", s.rff.getText());
    }

    @Test
    void submitRefusesEmptyFields() {
        weltador_2 s = screen();
        List<String> messages = Ui.run(() -> {
            fill(s, "RFF-1", "800");
            // Only the payee is blanked, so any refusal comes from the empty-field check.
            s.payee.setText("");
            s.kButton1.doClick();
        });
        // The message is the particulars text, May bill, followed directly by the warning.
        assertEquals(List.of("May billSomething is missing please Double Check"), messages);
        assertEquals(0L, Db.value("SELECT COUNT(*) FROM check_issuance"));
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

    /**
     * Types into the fields with key events, which reach them only while the frame is showing; no
     * request date is set here.
     */
    static void type(weltador_2 s, String rff) {
        Ui.type(s.rff, rff);
        Ui.type(s.payee, "Water Co");
        Ui.type(s.particulars, "June bill");
        Ui.type(s.amount, "450");
    }

    @Test
    void submitWithoutARequestDateRefusesTheEntry() {
        weltador_2 s = screen();
        JFrame frame = shown(s);
        List<String> messages = Ui.run(() -> {
            // Without a request date the entry counts as incomplete, just like one with an empty
            // field.
            type(s, "RFF-3");
            s.kButton1.doClick();
        });
        // The same warning, this time led by the particulars June bill.
        assertEquals(List.of("June billSomething is missing please Double Check"), messages);
        assertEquals(0L, Db.value("SELECT COUNT(*) FROM check_issuance"));
        Ui.run(frame::dispose);
    }

    @Test
    void submitDrawsIdsThatNoStoredIssuanceHas() {
        Db.clear("check_issuance");
        // every id of the range is taken but for one in twenty
        Db.exec("INSERT INTO check_issuance (id) SELECT seq FROM seq_11111_to_61110 WHERE seq % 20 <> 0");
        weltador_2 s = Ui.get(weltador_2::new);
        JFrame frame = shown(s);
        String first = s.no.getText();
        // The shown id must be one of the free multiples of 20.
        assertEquals(0, Integer.parseInt(first) % 20, first);
        Ui.run(() -> {
            type(s, "RFF-4");
            // A request date is set here, so the save goes through.
            s.request_date.setDate(new Date(java.sql.Date.valueOf("2024-06-03").getTime()));
            s.kButton1.doClick();
        });
        assertEquals(List.of("SUCCESS\nSuccesfully saved"), Ui.toasts());
        assertEquals(List.of(List.of("RFF-4")), Db.rows("SELECT rff FROM check_issuance WHERE id = ?", first));
        String next = s.no.getText();
        // The id drawn after the save must be free as well.
        assertEquals(0L, Db.value("SELECT COUNT(*) FROM check_issuance WHERE id = ?", next), next);
        Ui.run(frame::dispose);
        // Removes the filler rows so later tests start from an empty table.
        Db.clear("check_issuance");
    }

    @Test
    void hoveringSubmitFormatsTheAmount() {
        weltador_2 s = screen();
        Ui.run(() -> {
            s.amount.setText("1234.5");
            // Only a mouse-entered event and no click: the hover alone turns 1234.5 into 1,234.50,
            // with grouping and two decimals.
            s.kButton1.dispatchEvent(new MouseEvent(s.kButton1, MouseEvent.MOUSE_ENTERED, 0, 0, 1, 1, 0, false));
        });
        assertEquals("1,234.50", s.amount.getText());
    }

    @Test
    void addCategoryStoresItAndOffersIt() {
        weltador_2 s = screen();
        // The Outreach row seeded by screen() is already offered when the screen is built.
        assertTrue(Ui.items(s.category).contains("Outreach"));
        Ui.run(() -> {
            s.add_category.setText("Repairs");
            s.kButton2.doClick();
        });
        assertEquals(List.of("SUCCESS\nNew Category Added!"), Ui.toasts());
        // Repairs is stored beside Outreach and offered in the combo box without rebuilding the
        // screen.
        assertEquals(List.of(List.of("Outreach"), List.of("Repairs")), Db.rows("SELECT category FROM check_issuance_addCategory ORDER BY category"));
        assertTrue(Ui.items(s.category).contains("Repairs"));
    }

    @Test
    void deleteCategoryRemovesTheSelectedOne() {
        weltador_2 s = screen();
        Ui.run(() -> {
            s.category.setSelectedItem("Outreach");
            // kButton3 deletes the selected category, both from the table and from the combo box.
            s.kButton3.doClick();
        });
        assertEquals(0L, Db.value("SELECT COUNT(*) FROM check_issuance_addCategory"));
        assertFalse(Ui.items(s.category).contains("Outreach"));
    }
}
