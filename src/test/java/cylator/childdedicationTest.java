package cylator;

import org.junit.jupiter.api.Test;
import support.RecordForms;
import support.Ui;

class childdedicationTest {

    @Test
    void submitSavesOneRecordUnderTheShownNumberAndClearsTheInputs() {
        childdedication form = Ui.get(childdedication::new);
        RecordForms.submitSavesAndClears(form, form.no, form.kButton1, day -> {
            form.record_date.setDate(day);
            form.birth_date.setDate(day);
            form.date.setDate(day);
        }, "childdedication", "Successfully saved");
    }
}
