/*
 * Checks the giving masters form: filled() empties giving_masters and enters a complete record,
 * then each test presses kButton1 to check what is saved or refused.
 */
package dalrafen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Date;
import java.util.List;
import org.junit.jupiter.api.Test;
import support.Db;
import support.Ui;

class GivingMastersTest {

    /**
     * Kept as java.sql.Date because the stored date is compared in that type; the picker gets a
     * java.util.Date for the same instant.
     */
    static final java.sql.Date DAY = java.sql.Date.valueOf("2024-09-08");

    static giving_masters filled() {
        Db.clear("giving_masters");
        giving_masters s = Ui.get(giving_masters::new);
        Ui.run(() -> {
            s.service_time.setText("9:00am");
            s.full_name.setText("Rosa Cruz");
            s.amount.setText("5000");
            s.date.setDate(new Date(DAY.getTime()));
            s.category.setSelectedItem("Missions");
            s.partners_name.setText("Luis Cruz");
        });
        return s;
    }

    @Test
    void submitSavesTheGivingRecord() {
        giving_masters s = filled();
        // A successful save shows no dialog, only the success toast checked next.
        assertEquals(List.of(), Ui.run(s.kButton1::doClick));
        assertEquals(List.of("SUCCESS\nSuccesfully saved"), Ui.toasts());
        assertEquals(List.of(List.of("Rosa Cruz", "5000", DAY, "Missions", "9:00am", "Luis Cruz")),
                Db.rows("SELECT fullname, amount, date, category, service_time, partners_name FROM giving_masters"));
    }

    @Test
    void submitRefusesEmptyFieldsAndAMissingDate() {
        giving_masters s = filled();
        // Two refusals in one block: first an empty partner name, then the name restored but no
        // date; neither may write a row.
        List<String> messages = Ui.run(() -> {
            s.partners_name.setText("");
            s.kButton1.doClick();
            s.partners_name.setText("Luis Cruz");
            s.date.setDate(null);
            s.kButton1.doClick();
        });
        assertEquals(List.of("Something is wrong or empty", "Something is wrong or empty"), messages);
        assertEquals(0L, Db.value("SELECT COUNT(*) FROM giving_masters"));
    }
}
