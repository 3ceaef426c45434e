package support;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.toedter.calendar.JDateChooser;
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

    /**
     * Fills every input and presses Submit, and checks that nothing more is saved, that the
     * missing date is shown, and that the inputs and the record number are kept.
     */
    public static void refused(Object form, JLabel no, AbstractButton submit, String table, long rows) {
        Map<String, JTextComponent> inputs = inputs(form);
        String shown = no.getText();
        Ui.toasts();
        Ui.run(() -> {
            inputs.forEach((name, input) -> input.setText(name));
            submit.doClick();
        });
        assertEquals(List.of("ERROR\nFollow these steps to fix.\n1. Make sure the server is on.\n2. Check your inputs.\n\n"
                + " ====ERROR LOGS====\nNo date selected"), Ui.toasts());
        assertEquals(rows, Db.value("SELECT COUNT(*) FROM `" + table + "`"));
        inputs.forEach((name, input) -> assertEquals(name, input.getText(), name));
        assertEquals(shown, no.getText());
    }

    /** Submit is refused with each of the dates left empty in turn, the others set. */
    public static void refusedWithoutEachDate(Object form, JLabel no, AbstractButton submit, String table,
            JDateChooser... dates) {
        Db.clear(table);
        for (JDateChooser missing : dates) {
            Ui.run(() -> {
                for (JDateChooser date : dates) {
                    date.setDate(date == missing ? null : Date.valueOf("2024-05-06"));
                }
            });
            refused(form, no, submit, table, 0L);
        }
    }

    /** Stores every record number of the drawn range in the table but one in ten. */
    public static void fillNumbers(String table, String key) {
        Db.clear(table);
        Db.exec("INSERT INTO `" + table + "` (`" + key + "`) SELECT seq FROM seq_11111_to_61110 WHERE seq % 10 <> 0");
    }

    /** The shown number is stored nowhere; a save keeps it, and the next number shown is free too. */
    public static void savesUnderFreeNumbers(JLabel no, AbstractButton submit, Consumer<Date> dates, String table,
            String key) {
        String stored = "SELECT COUNT(*) FROM `" + table + "` WHERE `" + key + "` = ?";
        assertEquals(0L, Db.value(stored, no.getText()));
        Ui.run(() -> {
            dates.accept(Date.valueOf("2024-05-06"));
            submit.doClick();
        });
        assertEquals(45001L, Db.value("SELECT COUNT(*) FROM `" + table + "`"));
        assertEquals(0L, Db.value(stored, no.getText()));
        Db.clear(table);
        Ui.toasts();
    }
}
