/*
 * Checks the funeral form through the shared RecordForms helpers, with a record date and an event
 * date to set. The tests cover a save under the shown number that clears the inputs, a refusal
 * when either date is missing, and saving under free numbers after fillNumbers has filled
 * record_id.
 */
package dordedex;

import org.junit.jupiter.api.Test;
import support.RecordForms;
import support.Ui;

class funeralTest {

    @Test
    void submitSavesOneRecordUnderTheShownNumberAndClearsTheInputs() {
        funeral form = Ui.get(funeral::new);
        RecordForms.submitSavesAndClears(form, form.no, form.kButton1, day -> {
            form.record_date.setDate(day);
            form.e_date.setDate(day);
        }, "funeral", "Successfully saved");
    }

    @Test
    void submitWithoutTheRecordOrTheEventDateSavesNothingAndSaysSo() {
        funeral form = Ui.get(funeral::new);
        RecordForms.refusedWithoutEachDate(form, form.no, form.kButton1, "funeral", form.record_date, form.e_date);
    }

    @Test
    void recordNumbersAreDrawnAgainWhileASavedFuneralHoldsThem() {
        RecordForms.fillNumbers("funeral", "record_id");
        funeral form = Ui.get(funeral::new);
        RecordForms.savesUnderFreeNumbers(form.no, form.kButton1, day -> {
            form.record_date.setDate(day);
            form.e_date.setDate(day);
        }, "funeral", "record_id");
    }
}
