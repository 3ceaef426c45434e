/*
 * Tests the record list screen by saving real records through each kind's own form, then
 * searching, deleting and updating them in the list. KINDS ties each name in the search combo to
 * its table, key column and third-shown column, and every test walks all five kinds on one list
 * screen. save returns the number its form showed, which the tests then look for in the table and
 * the database. As the assertions show, kButton4 searches the from-to range, kButton3 deletes the
 * selected row, and kButton1 writes edits back.
 */
package obdetec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cylator.childdedication;
import dordedex.funeral;
import ixtalio.wedding;
import jalvafen.business_dedication;
import java.sql.Date;
import java.util.List;
import javax.swing.AbstractButton;
import javax.swing.JLabel;
import misavan.counseling;
import org.junit.jupiter.api.Test;
import support.Db;
import support.Ui;

class view_listTest {

    // each kind of record, its table, its key and the column the list shows third
    static final String[][] KINDS = {
        {"Wedding", "wedding", "record_id", "groom_name"},
        {"Child Dedication", "childdedication", "record_id", "mother"},
        {"Counseling", "counseling", "record_number", "group_leaders"},
        {"Funeral", "funeral", "record_id", "name_of_deceased"},
        {"Business Dedication", "business_dedication", "record_number", "business_owner"}};
    static final Date DAY = Date.valueOf("2024-05-06");

    @Test
    void listsTheRecordsOfTheChosenKindSavedByItsFormWithinTheDates() {
        Ui.toasts();
        view_list list = Ui.get(view_list::new);
        for (String[] kind : KINDS) {
            Db.clear(kind[1]);
            // One record falls inside the searched month and one in the month after, so only the
            // first shows until the end date moves.
            int shown = save(kind[0], DAY, "Ana");
            save(kind[0], Date.valueOf("2024-06-10"), "Ben");
            Ui.run(() -> {
                list.from.setDate(Date.valueOf("2024-05-01"));
                list.to.setDate(Date.valueOf("2024-05-31"));
                // Choosing the kind alone must fill the table for the dates already set, without
                // the search button.
                list.search.setSelectedItem(kind[0]);
            });
            // Column 0 holds the key, compared as an int, and column 2 holds the name.
            assertEquals(List.of(List.of(shown, "Ana")), cells(list, 0, 2), kind[0]);
            Ui.run(() -> {
                list.to.setDate(Date.valueOf("2024-06-30"));
                list.kButton4.doClick();
            });
            assertEquals(2, list.table.getRowCount(), kind[0]);
        }
        Ui.toasts();
    }

    @Test
    void deleteRemovesTheSelectedRecordOnlyOnceConfirmed() {
        Ui.toasts();
        view_list list = Ui.get(view_list::new);
        for (String[] kind : KINDS) {
            Db.clear(kind[1]);
            save(kind[0], DAY, "Ana");
            save(kind[0], DAY, "Ben");
            search(list, kind[0]);
            // The key of the second row is kept so the test can later prove that exactly that
            // record went.
            Object gone = list.table.getValueAt(1, 0);
            Ui.run(() -> list.table.setRowSelectionInterval(1, 1));
            // The second argument answers the confirm dialog. On No, both records must stay.
            Ui.run(list.kButton3::doClick, "No");
            assertEquals(2L, Db.value("SELECT COUNT(*) FROM " + kind[1]), kind[0]);
            Ui.run(list.kButton3::doClick, "Yes");
            // The one remaining key in the database equals the key left in row 0, and the table
            // drops the row without a new search.
            assertEquals(List.of(List.of(list.table.getValueAt(0, 0))), Db.rows("SELECT " + kind[2] + " FROM " + kind[1]), kind[0]);
            assertEquals(1, list.table.getRowCount());
            assertEquals(0L, Db.value("SELECT COUNT(*) FROM " + kind[1] + " WHERE " + kind[2] + " = ?", gone));
        }
        Ui.toasts();
    }

    @Test
    void updateWritesBackTheCellsTheListShows() {
        Ui.toasts();
        view_list list = Ui.get(view_list::new);
        for (String[] kind : KINDS) {
            Db.clear(kind[1]);
            int no = save(kind[0], DAY, "Ana");
            search(list, kind[0]);
            Ui.run(() -> {
                // Column 2 is the kind's third-shown field. The update must write it back under
                // the same key, keeping the date.
                list.table.setValueAt("Cora", 0, 2);
                list.kButton1.doClick();
            });
            assertEquals(List.of(List.of(no, DAY, "Cora")), Db.rows("SELECT " + kind[2] + ", date, " + kind[3] + " FROM " + kind[1]), kind[0]);
        }
        Ui.toasts();
    }

    @Test
    void anUpdateTheDatabaseRefusesIsShownAsAnErrorOnly() {
        view_list list = Ui.get(view_list::new);
        for (String[] kind : KINDS) {
            Db.clear(kind[1]);
            save(kind[0], DAY, "Ana");
            search(list, kind[0]);
            // The search's toasts are dropped here, so that only those of the update are gathered
            // below.
            Ui.toasts();
            List<String> shown = new java.util.ArrayList<>(Ui.run(() -> {
                // A date the database refuses ("Incorrect date value") goes into column 1. No
                // dialog or toast may end in Updated, and the stored date must stay as it was.
                list.table.setValueAt("someday", 0, 1);
                list.kButton1.doClick();
            }));
            shown.addAll(Ui.toasts());
            assertTrue(shown.stream().noneMatch(m -> m.endsWith("Updated")), kind[0] + shown);
            assertTrue(shown.stream().anyMatch(m -> m.contains("Incorrect date value")), kind[0] + shown);
            assertEquals(List.of(List.of(DAY)), Db.rows("SELECT date FROM " + kind[1]), kind[0]);
        }
    }

    private static void search(view_list list, String kind) {
        Ui.run(() -> {
            list.from.setDate(DAY);
            list.to.setDate(DAY);
            list.search.setSelectedItem(kind);
            list.kButton4.doClick();
        });
    }

    private static List<List<Object>> cells(view_list list, int... columns) {
        // The table is read on the UI thread, where the screen changes its model.
        return Ui.get(() -> {
            List<List<Object>> rows = new java.util.ArrayList<>();
            for (int r = 0; r < list.table.getRowCount(); r++) {
                List<Object> row = new java.util.ArrayList<>();
                for (int c : columns) {
                    row.add(list.table.getValueAt(r, c));
                }
                rows.add(row);
            }
            return rows;
        });
    }

    /** Saves a record of the kind through its form, dated day, with name in the list's third column; returns its number. */
    private static int save(String kind, Date day, String name) {
        return Ui.get(() -> {
            switch (kind) {
                case "Wedding": {
                    wedding f = new wedding();
                    f.record_date.setDate(day);
                    // Each form's other date choosers are set to the same day as its record date.
                    f.date_w.setDate(day);
                    f.grooms_name.setText(name);
                    return submit(f.no, f.kButton1);
                }
                case "Child Dedication": {
                    childdedication f = new childdedication();
                    f.record_date.setDate(day);
                    f.birth_date.setDate(day);
                    f.date.setDate(day);
                    f.mother.setText(name);
                    return submit(f.no, f.kButton1);
                }
                case "Counseling": {
                    counseling f = new counseling();
                    f.record_date.setDate(day);
                    f.group_leaders.setText(name);
                    return submit(f.no, f.kButton1);
                }
                case "Funeral": {
                    funeral f = new funeral();
                    f.record_date.setDate(day);
                    f.e_date.setDate(day);
                    f.name_of_deceased.setText(name);
                    return submit(f.no, f.kButton1);
                }
                // Any kind name not matched above saves a business dedication.
                default: {
                    business_dedication f = new business_dedication();
                    f.record_date.setDate(day);
                    f.date_d.setDate(day);
                    f.business_owners.setText(name);
                    return submit(f.no, f.kButton1);
                }
            }
        });
    }

    private static int submit(JLabel no, AbstractButton button) {
        // Read before the click, so the number returned is the one shown when the record was
        // saved, whatever the click does to the label.
        int number = Integer.parseInt(no.getText());
        button.doClick();
        return number;
    }
}
