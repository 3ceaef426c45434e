/*
 * Checks the business dedication form through the shared RecordForms checks: a save under the
 * shown number, refusals without either date, no reuse of the last event date, and numbers drawn
 * around ones already taken.
 */
package jalvafen;

import org.junit.jupiter.api.Test;
import support.RecordForms;
import support.Ui;

class business_dedicationTest {

    @Test
    void submitSavesOneRecordUnderTheShownNumberAndClearsTheInputs() {
        business_dedication form = Ui.get(business_dedication::new);
        // Both the record date and the event date are set to the day the helper passes in.
        RecordForms.submitSavesAndClears(form, form.no, form.kButton1, day -> {
            form.record_date.setDate(day);
            form.date_d.setDate(day);
        }, "business_dedication", "Succesfully saved");
    }

    @Test
    void submitWithoutTheRecordOrTheEventDateSavesNothingAndSaysSo() {
        business_dedication form = Ui.get(business_dedication::new);
        RecordForms.refusedWithoutEachDate(form, form.no, form.kButton1, "business_dedication", form.record_date, form.date_d);
    }

    @Test
    void theNextDedicationIsNotSavedWithThePreviousEventDate() {
        business_dedication form = Ui.get(business_dedication::new);
        RecordForms.submitSavesAndClears(form, form.no, form.kButton1, day -> {
            form.record_date.setDate(day);
            form.date_d.setDate(day);
        }, "business_dedication", "Succesfully saved");
        // After the save cleared the inputs, a second submit has no event date and must be
        // refused.
        RecordForms.refused(form, form.no, form.kButton1, "business_dedication", 1L);
    }

    @Test
    void recordNumbersAreDrawnAgainWhileASavedDedicationHoldsThem() {
        // Fills record_number values first, so the form must draw numbers that are still free.
        RecordForms.fillNumbers("business_dedication", "record_number");
        business_dedication form = Ui.get(business_dedication::new);
        RecordForms.savesUnderFreeNumbers(form.no, form.kButton1, day -> {
            form.record_date.setDate(day);
            form.date_d.setDate(day);
        }, "business_dedication", "record_number");
    }
}
