package jalvafen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.toedter.calendar.JDateChooser;
import java.sql.Date;
import java.util.List;
import java.util.Map;
import javax.swing.text.JTextComponent;
import org.junit.jupiter.api.Test;
import support.Db;
import support.RecordForms;
import support.Ui;

class business_dedicationTest {

    static final Date DAY = Date.valueOf("2024-05-06");

    @Test
    void submitSavesOneRecordUnderTheShownNumberAndClearsTheInputs() {
        business_dedication form = Ui.get(business_dedication::new);
        RecordForms.submitSavesAndClears(form, form.no, form.kButton1, day -> {
            form.record_date.setDate(day);
            form.date_d.setDate(day);
        }, "business_dedication", "Succesfully saved");
    }

    @Test
    void submitWithoutTheRecordOrTheEventDateSavesNothingAndSaysSo() {
        Db.clear("business_dedication");
        business_dedication form = Ui.get(business_dedication::new);
        JDateChooser[] dates = {form.record_date, form.date_d};
        for (JDateChooser missing : dates) {
            Ui.run(() -> {
                for (JDateChooser date : dates) {
                    date.setDate(date == missing ? null : DAY);
                }
            });
            refused(form, 0L);
        }
    }

    @Test
    void theNextDedicationIsNotSavedWithThePreviousEventDate() {
        business_dedication form = Ui.get(business_dedication::new);
        RecordForms.submitSavesAndClears(form, form.no, form.kButton1, day -> {
            form.record_date.setDate(day);
            form.date_d.setDate(day);
        }, "business_dedication", "Succesfully saved");
        refused(form, 1L);
    }

    @Test
    void recordNumbersAreDrawnAgainWhileASavedDedicationHoldsThem() {
        Db.clear("business_dedication");
        Db.exec("INSERT INTO business_dedication (record_number) SELECT seq FROM seq_11111_to_61110 WHERE seq % 10 <> 0");
        business_dedication form = Ui.get(business_dedication::new);
        assertEquals(0L, Db.value("SELECT COUNT(*) FROM business_dedication WHERE record_number = ?", form.no.getText()));
        Ui.run(() -> {
            form.record_date.setDate(DAY);
            form.date_d.setDate(DAY);
            form.kButton1.doClick();
        });
        assertEquals(45001L, Db.value("SELECT COUNT(*) FROM business_dedication"));
        assertEquals(0L, Db.value("SELECT COUNT(*) FROM business_dedication WHERE record_number = ?", form.no.getText()));
        Db.clear("business_dedication");
        Ui.toasts();
    }

    /** Fills every input and presses Submit: nothing saved, the missing date shown, inputs and number kept. */
    private static void refused(business_dedication form, long rows) {
        Map<String, JTextComponent> inputs = RecordForms.inputs(form);
        String no = form.no.getText();
        Ui.toasts();
        Ui.run(() -> {
            inputs.forEach((name, input) -> input.setText(name));
            form.kButton1.doClick();
        });
        assertEquals(List.of("ERROR\nFollow these steps to fix.\n1. Make sure the server is on.\n2. Check your inputs.\n\n"
                + " ====ERROR LOGS====\nNo date selected"), Ui.toasts());
        assertEquals(rows, Db.value("SELECT COUNT(*) FROM business_dedication"));
        inputs.forEach((name, input) -> assertEquals(name, input.getText(), name));
        assertEquals(no, form.no.getText());
    }
}
