/*
 * Opens the main frame and clicks every item of every menu. Each click must show a screen whose
 * class name equals the item text, and whose child components lie inside the screen's bounds once
 * laid out. The dashboard is the first view and 42 items are expected in all. finally disposes the
 * frame even when an assertion fails.
 */
package melledex.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Dimension;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import org.junit.jupiter.api.Test;
import support.Ui;

class MainTest {

    @Test
    void everyScreenOpensFromTheMenusWithAllItsControlsInReach() {
        Main frame = Ui.get(() -> {
            Main main = new Main();
            main.setVisible(true);
            return main;
        });
        try {
            JScrollPane content = Ui.find(frame.getContentPane(), JScrollPane.class);
            assertEquals("Form_Dashboard", content.getViewport().getView().getClass().getSimpleName());
            int screens = 0;
            for (int m = 0; m < frame.getJMenuBar().getMenuCount(); m++) {
                JMenu menu = frame.getJMenuBar().getMenu(m);
                for (int i = 0; i < menu.getItemCount(); i++) {
                    JMenuItem item = menu.getItem(i);
                    Ui.run(item::doClick);
                    JPanel screen = (JPanel) content.getViewport().getView();
                    assertEquals(item.getText(), screen.getClass().getSimpleName());
                    // Validating lays out the newly set view before its size and child bounds are
                    // read; without it they may still hold earlier values.
                    Ui.run(content::validate);
                    Dimension size = screen.getSize();
                    for (Component c : screen.getComponents()) {
                        assertTrue(c.getX() + c.getWidth() <= size.width && c.getY() + c.getHeight() <= size.height,
                                item.getText() + ": " + c.getBounds() + " outside " + size);
                    }
                    screens++;
                }
            }
            // Every menu item counted once, across all menus.
            assertEquals(42, screens);
        } finally {
            Ui.run(frame::dispose);
            Ui.toasts();
        }
    }
}
