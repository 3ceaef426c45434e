package cylator;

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

class childdedicationTest {

    static final Date DAY = Date.valueOf("2024-05-06");

    @Test
    void submitSavesOneRecordUnderTheShownNumberAndClearsTheInputs() {
        childdedication form = Ui.get(childdedication::new);
        RecordForms.submitSavesAndClears(form, form.no, form.kButton1, day -> {
            form.record_date.setDate(day);
            form.birth_date.setDate(day);
            form.date.setDate(day);
        }, "childdedication", "Successfully saved");
    }

    @Test
    void submitWithoutTheRecordBirthOrEventDateSavesNothingAndSaysSo() {
        Db.clear("childdedication");
        childdedication form = Ui.get(childdedication::new);
        JDateChooser[] dates = {form.record_date, form.birth_date, form.date};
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
    void theNextChildIsNotSavedWithThePreviousBirthAndEventDates() {
        childdedication form = Ui.get(childdedication::new);
        RecordForms.submitSavesAndClears(form, form.no, form.kButton1, day -> {
            form.record_date.setDate(day);
            form.birth_date.setDate(day);
            form.date.setDate(day);
        }, "childdedication", "Successfully saved");
        refused(form, 1L);
        Ui.run(() -> form.date.setDate(DAY));
        refused(form, 1L);
    }

    @Test
    void recordNumbersAreDrawnAgainWhileASavedDedicationHoldsThem() {
        Db.clear("childdedication");
        Db.exec("INSERT INTO childdedication (record_id) SELECT seq FROM seq_11111_to_61110 WHERE seq % 10 <> 0");
        childdedication form = Ui.get(childdedication::new);
        assertEquals(0L, Db.value("SELECT COUNT(*) FROM childdedication WHERE record_id = ?", form.no.getText()));
        Ui.run(() -> {
            form.record_date.setDate(DAY);
            form.birth_date.setDate(DAY);
            form.date.setDate(DAY);
            form.kButton1.doClick();
        });
        assertEquals(45001L, Db.value("SELECT COUNT(*) FROM childdedication"));
        assertEquals(0L, Db.value("SELECT COUNT(*) FROM childdedication WHERE record_id = ?", form.no.getText()));
        Db.clear("childdedication");
        Ui.toasts();
    }

    /** Fills every input and presses Submit: nothing saved, the missing date shown, inputs and number kept. */
    private static void refused(childdedication form, long rows) {
        Map<String, JTextComponent> inputs = RecordForms.inputs(form);
        String no = form.no.getText();
        Ui.toasts();
        Ui.run(() -> {
            inputs.forEach((name, input) -> input.setText(name));
            form.kButton1.doClick();
        });
        assertEquals(List.of("ERROR\nFollow these steps to fix.\n1. Make sure the server is on.\n2. Check your inputs.\n\n"
                + " ====ERROR LOGS====\nNo date selected"), Ui.toasts());
        assertEquals(rows, Db.value("SELECT COUNT(*) FROM childdedication"));
        inputs.forEach((name, input) -> assertEquals(name, input.getText(), name));
        assertEquals(no, form.no.getText());
    }
}
