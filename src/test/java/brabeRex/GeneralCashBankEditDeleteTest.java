package brabeRex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.sql.Date;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import support.Db;
import support.Ui;

class GeneralCashBankEditDeleteTest {

    private general_cash_bank_edit_delete s;

    @BeforeEach
    void fill() {
        Db.clear("general_cash_bank");
        String sql = "INSERT INTO general_cash_bank VALUES (?, ?, 'Offering', '1000x1', 'BPI', ?, 'none', 'Bank')";
        Db.exec(sql, 1, "2024-03-01", "100");
        Db.exec(sql, 2, "2024-03-31", "200");
        Db.exec(sql, 3, "2024-04-01", "300");
        s = Ui.get(general_cash_bank_edit_delete::new);
        Ui.run(() -> {
            s.from.setDate(Date.valueOf("2024-03-01"));
            s.to.setDate(Date.valueOf("2024-03-31"));
        });
        Ui.toasts();
    }

    @Test
    void searchListsTheRangeAgainOnARepeat() {
        Ui.run(s.kButton4::doClick);
        assertEquals(List.of(1, 2), Ui.column(s.table1, 0));
        Ui.run(s.kButton4::doClick);
        assertEquals(List.of(1, 2), Ui.column(s.table1, 0));
        assertEquals("BREAKDOWN", s.table1.getColumnName(6));
    }

    @Test
    void comboListsOperationsLedgerOfTheRange() {
        Db.clear("operations_ledger");
        String sql = "INSERT INTO operations_ledger (id, date, dr_amount, description, cr_amount, category)"
                + " VALUES (?, ?, '10', 'Rent', '5', ?)";
        Db.exec(sql, 7, "2024-03-02", "SAVINGS");
        Db.exec(sql, 8, "2024-03-03", "BONUSES");
        Ui.run(() -> s.jComboBox1.setSelectedItem("SAVINGS"));
        assertEquals(List.of(7), Ui.column(s.table1, 0));
        assertEquals("dr_amount", s.table1.getColumnName(2));
    }

    @Test
    void deleteRemovesTheSelectedRecord() {
        Ui.run(() -> {
            s.kButton4.doClick();
            s.table1.setRowSelectionInterval(1, 1);
            s.kButton3.doClick();
        }, "Yes");
        assertEquals(List.of(1), Ui.column(s.table1, 0));
        assertEquals(List.of(List.of(1), List.of(3)), Db.rows("SELECT id FROM general_cash_bank ORDER BY id"));
    }

    @Test
    void updateWritesTheEditedCells() {
        Ui.run(() -> {
            s.kButton4.doClick();
            s.table1.setValueAt("150", 0, 5);
            s.table1.setValueAt("Cash", 0, 7);
            s.kButton1.doClick();
        });
        assertEquals(List.of("SUCCESS\nUpdated"), Ui.toasts());
        assertEquals(List.of(List.of("150", "Cash"), List.of("200", "Bank")),
                Db.rows("SELECT amount, category FROM general_cash_bank WHERE id < 3 ORDER BY id"));
    }
}
