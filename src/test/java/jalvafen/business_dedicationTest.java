package jalvafen;

import org.junit.jupiter.api.Test;
import support.RecordForms;
import support.Ui;

class business_dedicationTest {

    @Test
    void submitSavesOneRecordUnderTheShownNumberAndClearsTheInputs() {
        business_dedication form = Ui.get(business_dedication::new);
        RecordForms.submitSavesAndClears(form, form.no, form.kButton1, day -> {
            form.record_date.setDate(day);
            form.date_d.setDate(day);
        }, "business_dedication", "Succesfully saved");
    }
}
