package ixtalio;

import org.junit.jupiter.api.Test;
import support.RecordForms;
import support.Ui;

class weddingTest {

    @Test
    void submitSavesOneRecordUnderTheShownNumberAndClearsTheInputs() {
        wedding form = Ui.get(wedding::new);
        RecordForms.submitSavesAndClears(form, form.no, form.kButton1, day -> {
            form.record_date.setDate(day);
            form.date_w.setDate(day);
        }, "wedding", "Successfully saved");
    }
}
