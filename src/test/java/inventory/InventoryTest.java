/*
 * Drives the inventory screens through Swing against real database tables, using the support
 * helpers: the item form, lending (inused_item), donation, the view and history lists,
 * view_donated_item and inventory_in_used_item. Each test clears and seeds only the tables it
 * reads with Db, builds screens with Ui.get and acts on them inside Ui.run. It then checks the
 * toasts returned by Ui.toasts and the rows read back through rows. Tests that type with Ui.type
 * first put the screen in a frame with shown and dispose that frame at the end. The view and
 * history tests share the list, edit and delete helpers, driven by the VIEW and HISTORY category
 * tables.
 */
package inventory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.sql.Date;
import java.util.Collections;
import java.util.List;
import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTable;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import support.Db;
import support.Ui;

class InventoryTest {

    /**
     * Falls inside the March 1 to March 31 range that range sets, so every row seeded on this day
     * is listed by a ranged search, while the April 10 rows seeded in some tests fall outside it.
     */
    static final Date DAY = Date.valueOf("2024-03-05");

    @BeforeEach
    void closeToasts() {
        // Reads off the toasts left over from earlier tests and discards them, so each test's
        // List.of assertions see only the toasts that test raises.
        Ui.toasts();
    }

    /** Presses the row as a person would: selects it and sends the press its handler listens to. */
    static void click(JTable table, int row) {
        // Selecting first means the handler finds this row selected when the press arrives, as it
        // would after a real click.
        table.setRowSelectionInterval(row, row);
        // The press lands one pixel inside the top-left corner of the row's first cell, so the
        // table maps the point back to this row.
        java.awt.Rectangle cell = table.getCellRect(row, 0, true);
        table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK,
                cell.x + 1, cell.y + 1, 1, false, MouseEvent.BUTTON1));
    }

    /** Shows the screen in a window, since key events reach only components that are showing. */
    static JFrame shown(java.awt.Component screen) {
        // The frame is built inside Ui.get and returned to the caller, which disposes it when the
        // test ends.
        return Ui.get(() -> {
            JFrame frame = new JFrame();
            frame.add(screen);
            frame.pack();
            frame.setVisible(true);
            return frame;
        });
    }

    /**
     * Sets the search range to March 1 through March 31, which holds DAY (March 5) and leaves out
     * April 10.
     */
    static void range(com.toedter.calendar.JDateChooser from, com.toedter.calendar.JDateChooser to) {
        from.setDate(Date.valueOf("2024-03-01"));
        to.setDate(Date.valueOf("2024-03-31"));
    }

    static String rows(String sql) {
        // Db.rows gives the rows as a list of lists, so the string reads like "[[1, Renamed], [2,
        // Gift2]]" and can be compared whole.
        return Db.rows(sql).toString();
    }

    static void item(int id, String name, String pcs) {
        // Column order is id, item_name, date, address, pcs, status, as the SELECT * check in the
        // first item test shows; pcs is text, so counts such as "1,500" keep their comma.
        Db.exec("INSERT INTO Items_inventory VALUES (?, ?, ?, 'Hall', ?, 'Used')", id, name, DAY, pcs);
    }

    /** Two rows in each table the lists show: donations, Items_inventory, item_used and history. */
    static void seedLists() {
        // Clearing first leaves each table with exactly ids 1 and 2, which the two-row counts in
        // the list helpers rely on.
        Db.clear("donations", "Items_inventory", "item_used", "history");
        for (int id = 1; id <= 2; id++) {
            // The names Gift, Item, Lent and Back plus the id are what the fourth entry of each
            // VIEW and HISTORY row expects as a prefix.
            Db.exec("INSERT INTO donations VALUES (?, '501', ?, 'Used', '10', '2', '8', 'Parish', 'Hall', '0917', ?)", id, "Gift" + id, DAY);
            item(id, "Item" + id, "10");
            Db.exec("INSERT INTO item_used VALUES (?, ?, '10', '2', '8', 'Used', 'Ana', '0917', 'Hall', ?, ?, NULL)", id, "Lent" + id, DAY, DAY);
            Db.exec("INSERT INTO history VALUES (?, ?, '8', '2', '10', 'Good Condition', 'Ana', ?, NULL)", id, "Back" + id, DAY);
        }
    }

    /** Each category lists its rows for the range, and again when searched a second time. */
    static void listsEachCategoryTwice(JComboBox<String> search, JTable table, String[][] categories) {
        // The second round checks that searching the same category again lists the same two rows,
        // neither doubled nor emptied.
        for (int round = 0; round < 2; round++) {
            for (String[] c : categories) {
                Ui.run(() -> search.setSelectedItem(c[0]));
                assertEquals(2, table.getRowCount(), c[0]);
                // For example, the Donate row looks up the ItemName column and expects "Gift1" in
                // row 0.
                assertEquals(c[3] + "1", table.getValueAt(0, table.getColumnModel().getColumnIndex(c[2])), c[0]);
            }
        }
    }

    /** Update writes an edited cell to the listed category's table; Delete removes the selected row. */
    static void deletesAndUpdatesEachCategory(JComboBox<String> search, JTable table, AbstractButton update,
            AbstractButton delete, String[][] categories) {
        // Each category row gives the combo label, the table, the name column and the seeded name
        // prefix, in that order.
        for (String[] c : categories) {
            Ui.run(() -> search.setSelectedItem(c[0]));
            Ui.run(() -> {
                table.setValueAt("Renamed", 0, table.getColumnModel().getColumnIndex(c[2]));
                update.doClick();
            });
            // For the Borrowed Item row of VIEW this expects item_used to read [[1, Renamed], [2,
            // Lent2]]: only row 0 changed.
            assertEquals("[[1, Renamed], [2, " + c[3] + "2]]", rows("SELECT id, " + c[2] + " FROM " + c[1] + " ORDER BY id"), c[0]);
            Ui.run(() -> {
                table.setRowSelectionInterval(1, 1);
                delete.doClick();
            }, "Yes");
            // Deleting row 1 removed id 2 from the table, and the list was refreshed to the one
            // row left.
            assertEquals("[[1]]", rows("SELECT id FROM " + c[1]), c[0]);
            assertEquals(1, table.getRowCount(), c[0]);
        }
    }

    /** Item 7 lent or returned to Ana and Ben within the range and to Cy after it; one record at a time changes. */
    static void changesOneRecordOfAnItemAtATime(JComboBox<String> search, JTable table, AbstractButton update,
            AbstractButton delete, String records) {
        Ui.run(() -> search.setSelectedItem("Borrowed Item"));
        // Only Ana's and Ben's records fall in March; Cy's April record is outside the range and
        // not listed.
        assertEquals(2, table.getRowCount());
        int name = table.getColumnModel().getColumnIndex("name_of_borrower");
        Ui.run(() -> {
            table.setValueAt("Renamed", 0, name);
            update.doClick();
        });
        // All three records share item id 7, so the update must reach only row 0's record: Ana
        // becomes Renamed while Ben and Cy keep their names.
        assertEquals("[[Ben], [Cy], [Renamed]]", rows("SELECT name_of_borrower FROM " + records + " ORDER BY 1"));
        Ui.run(() -> {
            table.setRowSelectionInterval(1, 1);
            delete.doClick();
        }, "Yes");
        // Deleting row 1 removes Ben's record alone; Cy's, outside the range, stays with Renamed.
        assertEquals("[[Cy], [Renamed]]", rows("SELECT name_of_borrower FROM " + records + " ORDER BY 1"));
        assertEquals(1, table.getRowCount());
    }

    @Test
    void itemsSavesANewItemThatLendingAndDonationOffer() {
        // An empty table makes the saved item the only row, so it is row 0 in the lending and
        // donation lists built afterwards.
        Db.clear("Items_inventory");
        inventory_items s = Ui.get(inventory_items::new);
        // The number shown before the save must be the id the row is saved under.
        String id = s.no_inventory.getText();
        Ui.run(() -> {
            s.item_name_inventory.setText("Chair");
            s.address_inventory.setText("Hall");
            s.pcs_inventory.setText("1,500");
            s.date.setDate(DAY);
            s.status.setSelectedItem("Broken");
            s.kButton1.doClick();
        });
        assertEquals(List.of("SUCCESS\nSuccessfully Saved"), Ui.toasts());
        // The pcs text is stored as typed, comma included.
        assertEquals("[[" + id + ", Chair, 2024-03-05, Hall, 1,500, Broken]]", rows("SELECT * FROM Items_inventory"));
        assertEquals("Chair", Ui.get(inused_item::new).table.getValueAt(0, 1));
        assertEquals("Chair", Ui.get(donation::new).table1.getValueAt(0, 1));
    }

    @Test
    void inusedItemLendsPiecesAndTheNextLendStartsFromTheLoweredStock() {
        Db.clear("Items_inventory", "item_used");
        item(501, "Chair", "1,500");
        inused_item s = Ui.get(inused_item::new);
        JFrame frame = shown(s);
        // The same item is lent twice so the second lending must start from the stock the first
        // one left.
        for (String pieces : new String[] {"300", "200"}) {
            Ui.run(() -> {
                click(s.table, 0);
                Ui.type(s.borrow_pcs, pieces);
                s.name_of_borrower.setText("Ana");
                s.contact_number.setText("0917");
                s.address.setText("Hall");
                s.borrow_date.setDate(DAY);
                s.return_date.setDate(Date.valueOf("2024-03-09"));
                s.kButton1.doClick();
            });
        }
        assertEquals(List.of("SUCCESS\nSuccessfully Saved", "SUCCESS\nSuccessfully Saved"), Ui.toasts());
        // Worked: 1,500 less 300 leaves 1200, and the second lending starts from 1200, so 1200
        // less 200 leaves 1000; the comma is gone once the stock is written back.
        assertEquals("[[501, Chair, 1,500, 300, 1200, Used, Ana, 0917, Hall, 2024-03-05, 2024-03-09], "
                + "[501, Chair, 1200, 200, 1000, Used, Ana, 0917, Hall, 2024-03-05, 2024-03-09]]",
                rows("SELECT id, itemname, available_pcs, borrowpcs, totalpcs, item_status, name_of_borrower, contact_number, address, borrow_date, return_date FROM item_used"));
        assertEquals("[[1000]]", rows("SELECT pcs FROM Items_inventory"));
        // Column 2 of the lending list shows the lowered stock after the saves.
        assertEquals("1000", s.table.getValueAt(0, 2));
        Ui.run(frame::dispose);
    }

    @Test
    void donationDonatesPiecesOfAGroupedStockAndTheNextStartsFromTheLoweredStock() {
        Db.clear("Items_inventory", "donations");
        item(501, "Chair", "1,500");
        donation s = Ui.get(donation::new);
        JFrame frame = shown(s);
        for (String pieces : new String[] {"100", "400"}) {
            Ui.run(() -> {
                click(s.table1, 0);
                Ui.type(s.pcs_inventory, pieces);
                s.donate_to.setText("Parish");
                s.address.setText("Hall");
                s.contact_number.setText("0917");
                s.date.setDate(DAY);
                s.kButton1.doClick();
            });
        }
        assertEquals(List.of("SUCCESS\nChair Successfully saved", "SUCCESS\nChair Successfully saved"), Ui.toasts());
        // Worked: 1500 less 100 leaves 1400, then 1400 less 400 leaves 1000, each donation
        // recording the stock before and after.
        assertEquals("[[501, Chair, Used, 1500, 100, 1400, Parish, Hall, 0917, 2024-03-05], "
                + "[501, Chair, Used, 1400, 400, 1000, Parish, Hall, 0917, 2024-03-05]]",
                rows("SELECT itemID, ItemName, ItemStatus, AvailablePcs, Pcs_Inventory, TotalAvailableItem, DonateTo, Address, ContactNumber, date FROM donations ORDER BY id"));
        assertEquals("[[1000]]", rows("SELECT pcs FROM Items_inventory"));
        Ui.run(frame::dispose);
    }

    @Test
    void itemsDrawsAnIdNoItemHasBeforeAndAfterASave() {
        Db.clear("Items_inventory");
        // Only one in fifty of the ids the form draws from is free.
        Db.exec("INSERT INTO Items_inventory (id) SELECT seq FROM seq_11111_to_61110 WHERE seq % 50 <> 0");
        inventory_items s = Ui.get(inventory_items::new);
        String first = s.no_inventory.getText();
        Ui.run(() -> {
            s.item_name_inventory.setText("Chair");
            s.date.setDate(DAY);
            s.kButton1.doClick();
        });
        // Read after the save, this is the id drawn for the next item.
        String next = s.no_inventory.getText();
        // Removes the filler rows so that only the saved item is left to compare.
        Db.exec("DELETE FROM Items_inventory WHERE item_name IS NULL");
        assertEquals(List.of("SUCCESS\nSuccessfully Saved"), Ui.toasts());
        assertEquals("[[" + first + ", Chair]]", rows("SELECT id, item_name FROM Items_inventory"));
        // Both drawn ids must be free ones, so multiples of 50, and the next must differ from the
        // one just saved.
        assertEquals("[0, 0, false]", List.of(Integer.parseInt(first) % 50, Integer.parseInt(next) % 50, next.equals(first)).toString());
    }

    @Test
    void formsRefuseASaveMissingItsDateOrItsCount() {
        Db.clear("Items_inventory", "item_used", "donations");
        item(501, "Chair", "10");
        inventory_items items = Ui.get(inventory_items::new);
        Ui.run(() -> {
            // The item form gets a name but no date.
            items.item_name_inventory.setText("Desk");
            items.kButton1.doClick();
        });
        inused_item lend = Ui.get(inused_item::new);
        donation give = Ui.get(donation::new);
        JFrame lendFrame = shown(lend);
        JFrame giveFrame = shown(give);
        Ui.run(() -> {
            click(lend.table, 0);
            // The first lending click lacks a return date; the second has both dates but no
            // pieces.
            Ui.type(lend.borrow_pcs, "2");
            lend.borrow_date.setDate(DAY);
            lend.kButton1.doClick();
            lend.borrow_pcs.setText("");
            lend.return_date.setDate(DAY);
            lend.kButton1.doClick();
            click(give.table1, 0);
            // The donation likewise is tried first without a date, then with a date but no pieces.
            Ui.type(give.pcs_inventory, "2");
            give.kButton1.doClick();
            give.pcs_inventory.setText("");
            give.date.setDate(DAY);
            give.kButton1.doClick();
        });
        // Five refusals in all: the item form once, and lending and donation twice each, one for
        // each missing field.
        assertEquals(Collections.nCopies(5, "ERROR\nError: Input fields are empty."), Ui.toasts());
        assertEquals("[[501, 10]]", rows("SELECT id, pcs FROM Items_inventory"));
        // Neither the lending nor the donation table gained a row, and the stock stayed at 10.
        assertEquals("[[0, 0]]", rows("SELECT (SELECT COUNT(*) FROM item_used), (SELECT COUNT(*) FROM donations)"));
        Ui.run(() -> {
            lendFrame.dispose();
            giveFrame.dispose();
        });
    }

    @Test
    void lendingAndDonationRefuseMoreThanTheAvailablePieces() {
        Db.clear("Items_inventory", "item_used", "donations");
        item(501, "Chair", "5");
        inused_item lend = Ui.get(inused_item::new);
        donation give = Ui.get(donation::new);
        JFrame lendFrame = shown(lend);
        JFrame giveFrame = shown(give);
        Ui.run(() -> {
            click(lend.table, 0);
            Ui.type(lend.borrow_pcs, "8");
            lend.borrow_date.setDate(DAY);
            lend.return_date.setDate(DAY);
            lend.kButton1.doClick();
            click(give.table1, 0);
            Ui.type(give.pcs_inventory, "8");
            give.date.setDate(DAY);
            give.kButton1.doClick();
        });
        // Asking 8 of a stock of 5 is refused the same way by both screens.
        assertEquals(Collections.nCopies(2, "ERROR\nError: Only 5 pcs available."), Ui.toasts());
        assertEquals("[[5]]", rows("SELECT pcs FROM Items_inventory"));
        assertEquals("[[0, 0]]", rows("SELECT (SELECT COUNT(*) FROM item_used), (SELECT COUNT(*) FROM donations)"));
        Ui.run(() -> {
            lendFrame.dispose();
            giveFrame.dispose();
        });
    }

    @Test
    void inusedItemKeepsTheStockWhenTheLendingCannotBeSaved() {
        Db.clear("Items_inventory", "item_used");
        item(501, "Chair", "10");
        inused_item s = Ui.get(inused_item::new);
        JFrame frame = shown(s);
        Ui.run(() -> {
            click(s.table, 0);
            Ui.type(s.borrow_pcs, "3");
            // Longer than the address column holds, so the lending's insert fails.
            s.address.setText("Hall ".repeat(60));
            s.borrow_date.setDate(DAY);
            s.return_date.setDate(DAY);
            s.kButton1.doClick();
        });
        assertTrue(Ui.toasts().get(0).startsWith("ERROR"));
        // The stock stays at 10 and no lending row exists, so the stock is lowered only together
        // with a saved lending.
        assertEquals("[[10]]", rows("SELECT pcs FROM Items_inventory"));
        assertEquals("[[0]]", rows("SELECT COUNT(*) FROM item_used"));
        Ui.run(frame::dispose);
    }

    @Test
    void donationSavesNothingWhenTheStockOfNoPickedItemCanBeLowered() {
        Db.clear("Items_inventory", "donations");
        item(501, "Chair", "10");
        donation s = Ui.get(donation::new);
        JFrame frame = shown(s);
        Ui.run(() -> {
            click(s.table1, 0);
            Ui.type(s.pcs_inventory, "2");
            s.date.setDate(DAY);
            s.kButton1.doClick();
            // The saved item is no longer picked when the next count is typed.
            Ui.type(s.pcs_inventory, "3");
            s.kButton1.doClick();
        });
        // Each toast is cut to its title line, so the check reads one success then one error.
        assertEquals("[SUCCESS, ERROR]", Ui.toasts().stream().map(t -> t.split("\n")[0]).toList().toString());
        // Worked: 10 less the first donation's 2 leaves 8; the refused 3 took nothing.
        assertEquals("[[8]]", rows("SELECT pcs FROM Items_inventory"));
        assertEquals("[[1]]", rows("SELECT COUNT(*) FROM donations"));
        Ui.run(frame::dispose);
    }

    /**
     * Each row holds the combo label, the table, the name column and the seeded name prefix; VIEW
     * and HISTORY differ only in Borrowed Item, which lists item_used (Lent) in the view and
     * history (Back) in the history screen.
     */
    static final String[][] VIEW = {{"Items", "Items_inventory", "item_name", "Item"},
        {"Donate", "donations", "ItemName", "Gift"}, {"Borrowed Item", "item_used", "itemname", "Lent"}};
    static final String[][] HISTORY = {{"Items", "Items_inventory", "item_name", "Item"},
        {"Donate", "donations", "ItemName", "Gift"}, {"Borrowed Item", "history", "itemname", "Back"}};

    @Test
    void viewListsEachCategoryForTheRangeEveryTimeItIsSearchedAndRefusesAMissingRange() {
        seedLists();
        view s = Ui.get(view::new);
        Ui.run(() -> s.Search.setSelectedItem("Items"));
        // A search before any range is set is refused and lists nothing.
        assertEquals(List.of("ERROR\nPlease Select a date range to show the records."), Ui.toasts());
        assertEquals(0, s.table.getRowCount());
        Ui.run(() -> range(s.from, s.to));
        listsEachCategoryTwice(s.Search, s.table, VIEW);
    }

    @Test
    void viewMarksALentItemReturnedPuttingThePiecesBackOnAGroupedStockThatTheItemsListShows() {
        Db.clear("Items_inventory", "item_used", "history");
        item(501, "Chair", "1,200");
        // A lending of 300 from a stock of 1,500 left 1,200 in stock.
        Db.exec("INSERT INTO item_used VALUES (501, 'Chair', '1,500', '300', '1,200', 'Used', 'Ana', '0917', 'Hall', ?, ?, NULL)", DAY, DAY);
        view s = Ui.get(view::new);
        Ui.run(() -> range(s.from, s.to));
        Ui.run(() -> {
            s.Search.setSelectedItem("Items");
            s.Search.setSelectedItem("Borrowed Item");
            click(s.table, 0);
        });
        // Clicking the lending shows the stock after its return: 1,200 plus 300 gives 1500.
        assertEquals("1500", s.total_available_pcs.getText());
        Ui.run(() -> {
            s.ReturnDate.setDate(Date.valueOf("2024-03-09"));
            s.ItemStatus.setSelectedItem("Good Condition");
            s.kButton2.doClick();
        });
        assertEquals(List.of("SUCCESS\nSuccessfully mark as Returned."), Ui.toasts());
        // The history row keeps the stock before the return (1,200), the pieces returned (300) and
        // the new total (1500).
        assertEquals("[[501, Chair, 1,200, 300, 1500, Good Condition, Ana, 2024-03-09]]", rows("SELECT id, itemname, available_pcs, borrowpcs, totalpcs, item_status, name_of_borrower, return_date FROM history"));
        assertEquals("[[1500]]", rows("SELECT pcs FROM Items_inventory"));
        Ui.run(() -> {
            s.Search.setSelectedItem("Items");
            // Pressing Update with the Items list shown writes the listed rows back, and the stock
            // must still read 1500.
            s.kButton1.doClick();
        });
        // Column 4 of the Items list is the pcs column.
        assertEquals("1500", s.table.getValueAt(0, 4));
        assertEquals("[[1500]]", rows("SELECT pcs FROM Items_inventory"));
    }

    @Test
    void viewDeletesAndUpdatesTheRowsOfTheListedCategory() {
        seedLists();
        view s = Ui.get(view::new);
        Ui.run(() -> range(s.from, s.to));
        deletesAndUpdatesEachCategory(s.Search, s.table, s.kButton1, s.kButton3, VIEW);
    }

    @Test
    void viewDeletesAndUpdatesOneLendingOfAnItemLentSeveralTimes() {
        Db.clear("item_used");
        // Three lendings of the same item 7: Ana and Ben in March, Cy in April.
        for (Object[] lending : new Object[][] {{"Ana", DAY}, {"Ben", DAY}, {"Cy", Date.valueOf("2024-04-10")}}) {
            Db.exec("INSERT INTO item_used VALUES (7, 'Chair', '10', '2', '8', 'Used', ?, '0917', 'Hall', ?, ?, NULL)",
                    lending[0], lending[1], lending[1]);
        }
        view s = Ui.get(view::new);
        Ui.run(() -> range(s.from, s.to));
        changesOneRecordOfAnItemAtATime(s.Search, s.table, s.kButton1, s.kButton3, "item_used");
    }

    @Test
    void historyListsEachCategoryForTheRangeAndRefusesAMissingRange() {
        seedLists();
        history s = Ui.get(history::new);
        Ui.run(() -> s.Search.setSelectedItem("Items"));
        assertEquals(List.of("ERROR\nPlease Select a date range to show the records."), Ui.toasts());
        assertEquals(0, s.table.getRowCount());
        Ui.run(() -> range(s.from, s.to));
        listsEachCategoryTwice(s.Search, s.table, HISTORY);
    }

    @Test
    void historyDeletesAndUpdatesTheRowsOfTheListedCategory() {
        seedLists();
        history s = Ui.get(history::new);
        Ui.run(() -> range(s.from, s.to));
        deletesAndUpdatesEachCategory(s.Search, s.table, s.kButton1, s.kButton3, HISTORY);
    }

    @Test
    void historyDeletesAndUpdatesOneReturnOfAnItemReturnedSeveralTimes() {
        Db.clear("history");
        // Three returns of the same item 7: Ana and Ben in March, Cy in April.
        for (Object[] back : new Object[][] {{"Ana", DAY}, {"Ben", DAY}, {"Cy", Date.valueOf("2024-04-10")}}) {
            Db.exec("INSERT INTO history VALUES (7, 'Chair', '8', '2', '10', 'Good Condition', ?, ?, NULL)", back[0], back[1]);
        }
        history s = Ui.get(history::new);
        Ui.run(() -> range(s.from, s.to));
        changesOneRecordOfAnItemAtATime(s.Search, s.table, s.kButton1, s.kButton3, "history");
    }

    @Test
    void viewDonatedItemListsDonationsForTheRangeAndUpdatesAndDeletesThem() {
        seedLists();
        view_donated_item s = Ui.get(view_donated_item::new);
        Ui.run(() -> {
            range(s.from, s.to);
            // This list searches on kButton5 rather than on a combo selection.
            s.kButton5.doClick();
        });
        // Column 2 of this list holds the donated item's name.
        assertEquals("[Gift1, Gift2]", List.of(s.table.getValueAt(0, 2), s.table.getValueAt(1, 2)).toString());
        Ui.run(() -> {
            s.table.setValueAt("Renamed", 0, 2);
            s.kButton1.doClick();
        });
        assertEquals(List.of("SUCCESS\nUpdated"), Ui.toasts());
        assertEquals("[[1, Renamed], [2, Gift2]]", rows("SELECT id, ItemName FROM donations ORDER BY id"));
        Ui.run(() -> {
            s.table.setRowSelectionInterval(1, 1);
            s.kButton3.doClick();
        }, "Yes");
        assertEquals("[[1]]", rows("SELECT id FROM donations"));
        assertEquals(1, s.table.getRowCount());
    }

    @Test
    void viewMarksNoReturnWithoutADateNorWhenItsRecordCannotBeSaved() {
        Db.clear("Items_inventory", "item_used", "history");
        item(501, "Chair", "1,200");
        Db.exec("INSERT INTO item_used VALUES (501, 'Chair', '1,500', '300', '1,200', 'Used', 'Ana', '0917', 'Hall', ?, ?, NULL)", DAY, DAY);
        view s = Ui.get(view::new);
        Ui.run(() -> {
            range(s.from, s.to);
            s.Search.setSelectedItem("Borrowed Item");
            click(s.table, 0);
            // Marking the return with no return date set is refused.
            s.kButton2.doClick();
        });
        assertEquals(List.of("ERROR\nError: Input fields are empty."), Ui.toasts());
        Ui.run(() -> {
            s.ReturnDate.setDate(DAY);
            // Longer than the history's borrower column holds, so the return's record fails.
            s.name_borrower.setText("Ana ".repeat(70));
            s.kButton2.doClick();
        });
        assertTrue(Ui.toasts().get(0).startsWith("ERROR"));
        // The stock keeps its original "1,200" and no history row was written, so a failed return
        // changes neither.
        assertEquals("[[1,200]]", rows("SELECT pcs FROM Items_inventory"));
        assertEquals("[[0]]", rows("SELECT COUNT(*) FROM history"));
    }

    @Test
    void viewRowsOfItemsAndDonationsAreOnlySelectedWhenClicked() {
        seedLists();
        view s = Ui.get(view::new);
        Ui.run(() -> {
            range(s.from, s.to);
            for (String category : new String[] {"Items", "Donate"}) {
                s.Search.setSelectedItem(category);
                // Clicking a row of Items or Donate must raise no toast and leave the row
                // selected.
                click(s.table, 0);
            }
        });
        assertEquals(List.of(), Ui.toasts());
        assertEquals(0, s.table.getSelectedRow());
    }

    @Test
    void listsShowDonationsAddedElsewhereWhenSearchedAgain() {
        seedLists();
        view v = Ui.get(view::new);
        history h = Ui.get(history::new);
        view_donated_item d = Ui.get(view_donated_item::new);
        Ui.run(() -> {
            range(v.from, v.to);
            range(h.from, h.to);
            range(d.from, d.to);
            v.Search.setSelectedItem("Donate");
            h.Search.setSelectedItem("Donate");
            d.kButton5.doClick();
        });
        // The third donation is added straight to the table after all three lists were shown.
        Db.exec("INSERT INTO donations VALUES (3, '501', 'Gift3', 'Used', '10', '2', '8', 'Parish', 'Hall', '0917', ?)", DAY);
        Ui.run(() -> {
            v.Search.setSelectedItem("Items");
            // Each list is searched again: switching the view and history combos away and back,
            // and pressing kButton5 on the donation list.
            v.Search.setSelectedItem("Donate");
            h.Search.setSelectedItem("Items");
            h.Search.setSelectedItem("Donate");
            d.kButton5.doClick();
        });
        // Each list now shows all three donations.
        assertEquals("[3, 3, 3]", List.of(v.table.getRowCount(), h.table.getRowCount(), d.table.getRowCount()).toString());
    }

    @Test
    void listsDeleteNothingWithoutASelectedRow() {
        seedLists();
        view v = Ui.get(view::new);
        history h = Ui.get(history::new);
        view_donated_item d = Ui.get(view_donated_item::new);
        Ui.run(() -> {
            range(v.from, v.to);
            range(h.from, h.to);
            range(d.from, d.to);
            v.Search.setSelectedItem("Donate");
            h.Search.setSelectedItem("Donate");
            d.kButton5.doClick();
        });
        // The returned list holds the prompts that came up; it is empty, so no list asked to
        // confirm a delete with no row selected.
        List<String> asked = Ui.run(() -> {
            v.kButton3.doClick();
            h.kButton3.doClick();
            d.kButton3.doClick();
        }, "Yes", "Yes", "Yes");
        assertEquals(List.of(), asked);
        assertEquals("[[2]]", rows("SELECT COUNT(*) FROM donations"));
        // Both donations remain and each list still shows two rows.
        assertEquals("[2, 2, 2]", List.of(v.table.getRowCount(), h.table.getRowCount(), d.table.getRowCount()).toString());
    }

    @Test
    void donationListsAskForADateRangeBeforeSearching() {
        view_donated_item d = Ui.get(view_donated_item::new);
        inventory_in_used_item u = Ui.get(inventory_in_used_item::new);
        Ui.run(() -> {
            d.kButton5.doClick();
            u.kButton5.doClick();
        });
        // Both lists refuse to search while no range is set.
        assertEquals(Collections.nCopies(2, "ERROR\nPlease Select a date range to show the records."), Ui.toasts());
    }

    @Test
    void inventoryInUsedItemListsDonationRecordsWithTheirImagesShown() throws Exception {
        // This test reads the donation table, not donations.
        Db.clear("donation");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 100 by 20 pixel PNG is written to bytes and stored with the row.
        ImageIO.write(new BufferedImage(100, 20, BufferedImage.TYPE_INT_RGB), "png", png);
        Db.exec("INSERT INTO donation VALUES ('501', 'Chair', '3', '2024-01-02', 'Parish', ?, 'C-1', 'Hall', '0917', ?)", png.toByteArray(), DAY);
        inventory_in_used_item s = Ui.get(inventory_in_used_item::new);
        JFrame frame = Ui.get(JFrame::new);
        Ui.run(() -> {
            frame.add(s);
            range(s.from, s.to);
            s.kButton5.doClick();
            frame.pack();
        });
        int image = s.table.getColumnModel().getColumnIndex("item_image");
        assertEquals(1, s.table.getRowCount());
        assertEquals("Chair", s.table.getValueAt(0, 1));
        // Asks the table to render the image cell as it would be painted, giving the label that
        // carries the icon.
        JLabel cell = Ui.get(() -> (JLabel) s.table.prepareRenderer(s.table.getCellRenderer(0, image), 0, image));
        // The stored image comes back as an icon 100 pixels wide.
        assertEquals(100, cell.getIcon().getIconWidth());
        int width = s.table.getColumnModel().getColumn(image).getWidth();
        // The column must be at least as wide as that image, so it shows whole.
        assertTrue(width >= 100, "image column " + width + " px is narrower than its image");
        Ui.run(frame::dispose);
    }
}
