package jalvafen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.sql.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import javax.swing.text.JTextComponent;
import org.junit.jupiter.api.Test;
import support.Db;
import support.Ui;

class business_dedicationTest {

    @Test
    void submitSavesOneRecordUnderTheShownNumberAndClearsTheInputs() throws Exception {
        Db.clear("business_dedication");
        Ui.toasts();
        business_dedication form = Ui.get(business_dedication::new);
        Map<String, JTextComponent> inputs = inputs(form);
        String no = form.no.getText();
        Date day = Date.valueOf("2024-05-06");
        Ui.run(() -> {
            form.record_date.setDate(day);
            form.date_d.setDate(day);
            inputs.forEach((name, input) -> input.setText(name));
            form.kButton1.doClick();
        });
        assertEquals(List.of("SUCCESS\nSuccesfully saved"), Ui.toasts());
        List<List<Object>> rows = Db.rows("SELECT * FROM business_dedication");
        assertEquals(1, rows.size());
        assertEquals(Integer.valueOf(no), rows.get(0).get(0));
        assertTrue(rows.get(0).containsAll(inputs.keySet()) && rows.get(0).contains(day), rows.toString());
        inputs.forEach((name, input) -> assertEquals("", input.getText(), name));
        assertNotEquals(no, form.no.getText());
    }

    /** The form's text inputs by field name. */
    private static Map<String, JTextComponent> inputs(Object form) throws IllegalAccessException {
        Map<String, JTextComponent> inputs = new TreeMap<>();
        for (Field field : form.getClass().getFields()) {
            if (JTextComponent.class.isAssignableFrom(field.getType())) {
                inputs.put(field.getName(), (JTextComponent) field.get(form));
            }
        }
        return inputs;
    }
}
