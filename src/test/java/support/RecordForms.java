package support;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.sql.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Consumer;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

/** Drives a pastoral record form: every text input filled with its own field name. */
public final class RecordForms {

    private RecordForms() {
    }

    /** The form's text inputs by field name. */
    public static Map<String, JTextComponent> inputs(Object form) {
        Map<String, JTextComponent> inputs = new TreeMap<>();
        try {
            for (Field field : form.getClass().getFields()) {
                if (JTextComponent.class.isAssignableFrom(field.getType())) {
                    inputs.put(field.getName(), (JTextComponent) field.get(form));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return inputs;
    }

    /**
     * Fills the form, sets its dates, presses Submit, and checks that one row of the table holds
     * the shown record number, every input and the date, that the inputs are cleared and that a
     * new record number is shown.
     */
    public static void submitSavesAndClears(Object form, JLabel no, AbstractButton submit,
            Consumer<Date> dates, String table, String toast) {
        Db.clear(table);
        Ui.toasts();
        Map<String, JTextComponent> inputs = inputs(form);
        String shown = no.getText();
        Date day = Date.valueOf("2024-05-06");
        Ui.run(() -> {
            dates.accept(day);
            inputs.forEach((name, input) -> input.setText(name));
            submit.doClick();
        });
        assertEquals(List.of("SUCCESS\n" + toast), Ui.toasts());
        List<List<Object>> rows = Db.rows("SELECT * FROM `" + table + "`");
        assertEquals(1, rows.size());
        assertEquals(Integer.valueOf(shown), rows.get(0).get(0));
        assertTrue(rows.get(0).containsAll(inputs.keySet()) && rows.get(0).contains(day), rows.toString());
        inputs.forEach((name, input) -> assertEquals("", input.getText(), name));
        assertNotEquals(shown, no.getText());
    }
}
