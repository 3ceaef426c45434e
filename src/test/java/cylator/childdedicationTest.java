/*
 * Checks the child dedication form through the shared RecordForms helpers. They receive the form,
 * its number field no, its submit button kButton1 and a step that sets the three date pickers. The
 * tests cover a save that clears the inputs and a refusal when any one of the record, birth or
 * event dates is missing. They also cover refusals after a save until the dates are chosen again,
 * and saving under free numbers once fillNumbers has stored records under record_id.
 */
package cylator;

import java.sql.Date;
import org.junit.jupiter.api.Test;
import support.RecordForms;
import support.Ui;

class childdedicationTest {

    /**
     * The event date is set alone before the second refusal; the birth date stays empty, so the
     * stored count must stay at 1.
     */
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
        childdedication form = Ui.get(childdedication::new);
        RecordForms.refusedWithoutEachDate(form, form.no, form.kButton1, "childdedication", form.record_date,
                form.birth_date, form.date);
    }

    @Test
    void theNextChildIsNotSavedWithThePreviousBirthAndEventDates() {
        childdedication form = Ui.get(childdedication::new);
        RecordForms.submitSavesAndClears(form, form.no, form.kButton1, day -> {
            form.record_date.setDate(day);
            form.birth_date.setDate(day);
            form.date.setDate(day);
        }, "childdedication", "Successfully saved");
        RecordForms.refused(form, form.no, form.kButton1, "childdedication", 1L);
        Ui.run(() -> form.date.setDate(DAY));
        RecordForms.refused(form, form.no, form.kButton1, "childdedication", 1L);
    }

    @Test
    void recordNumbersAreDrawnAgainWhileASavedDedicationHoldsThem() {
        RecordForms.fillNumbers("childdedication", "record_id");
        childdedication form = Ui.get(childdedication::new);
        RecordForms.savesUnderFreeNumbers(form.no, form.kButton1, day -> {
            form.record_date.setDate(day);
            form.birth_date.setDate(day);
            form.date.setDate(day);
        }, "childdedication", "record_id");
    }
}
