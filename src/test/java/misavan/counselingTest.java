/*
 * Checks the counseling form's submit. With a date, it saves and clears through the shared
 * RecordForms routine. Without one, it shows a single error, stores nothing, and leaves every text
 * input and the text of no as they were.
 */
package misavan;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;
import javax.swing.text.JTextComponent;
import org.junit.jupiter.api.Test;
import support.Db;
import support.RecordForms;
import support.Ui;

class counselingTest {

    @Test
    void submitSavesOneRecordUnderTheShownNumberAndClearsTheInputs() {
        counseling form = Ui.get(counseling::new);
        RecordForms.submitSavesAndClears(form, form.no, form.kButton1, form.record_date::setDate, "counseling", "Successfully saved");
    }

    @Test
    void submitRefusesARecordWithoutADateAndKeepsTheInputs() {
        Db.clear("counseling");
        Ui.toasts();
        counseling form = Ui.get(counseling::new);
        Map<String, JTextComponent> inputs = RecordForms.inputs(form);
        String no = form.no.getText();
        Ui.run(() -> {
            // Each input is filled with its own map key, so the later check can tell any two
            // inputs apart.
            inputs.forEach((name, input) -> input.setText(name));
            form.kButton1.doClick();
        });
        assertEquals(1, Ui.toasts().stream().filter(t -> t.startsWith("ERROR") && t.endsWith("No date selected")).count());
        assertEquals(0L, Db.value("SELECT COUNT(*) FROM counseling"));
        inputs.forEach((name, input) -> assertEquals(name, input.getText()));
        assertEquals(no, form.no.getText());
    }
}
