/*
 * Checks the wedding form through the shared RecordForms checks: a save under the shown number,
 * refusals without either date, no reuse of the last wedding date, and numbers drawn around ones
 * already taken.
 */
package ixtalio;

import org.junit.jupiter.api.Test;
import support.RecordForms;
import support.Ui;

class weddingTest {

    @Test
    void submitSavesOneRecordUnderTheShownNumberAndClearsTheInputs() {
        wedding form = Ui.get(wedding::new);
        // Both the record date and the wedding date are set to the day the helper passes in.
        RecordForms.submitSavesAndClears(form, form.no, form.kButton1, day -> {
            form.record_date.setDate(day);
            form.date_w.setDate(day);
        }, "wedding", "Successfully saved");
    }

    @Test
    void submitWithoutTheRecordOrTheWeddingDateSavesNothingAndSaysSo() {
        wedding form = Ui.get(wedding::new);
        RecordForms.refusedWithoutEachDate(form, form.no, form.kButton1, "wedding", form.record_date, form.date_w);
    }

    @Test
    void theNextCoupleIsNotSavedWithThePreviousWeddingDate() {
        wedding form = Ui.get(wedding::new);
        RecordForms.submitSavesAndClears(form, form.no, form.kButton1, day -> {
            form.record_date.setDate(day);
            form.date_w.setDate(day);
        }, "wedding", "Successfully saved");
        // After the save cleared the inputs, a second submit has no wedding date and must be
        // refused.
        RecordForms.refused(form, form.no, form.kButton1, "wedding", 1L);
    }

    @Test
    void recordNumbersAreDrawnAgainWhileASavedWeddingHoldsThem() {
        // Fills wedding record_id values first, so the form must draw numbers that are still free.
        RecordForms.fillNumbers("wedding", "record_id");
        wedding form = Ui.get(wedding::new);
        RecordForms.savesUnderFreeNumbers(form.no, form.kButton1, day -> {
            form.record_date.setDate(day);
            form.date_w.setDate(day);
        }, "wedding", "record_id");
    }
}
