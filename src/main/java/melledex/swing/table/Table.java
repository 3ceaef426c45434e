package melledex.swing.table;

import java.awt.Color;
import java.awt.Font;
import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;

/**
 * The table of the list screens. fixTable dresses the scroll pane it sits in; the screens call
 * it before or after setModel, often more than once, and each call leaves the same look.
 */
public class Table extends JTable {

    public Table() {
        setRowHeight(30);
        setSelectionBackground(new Color(204, 229, 255));
        setSelectionForeground(Color.BLACK);
    }

    public void fixTable(JScrollPane scroll) {
        scroll.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        scroll.getViewport().setBackground(Color.WHITE);
        JTableHeader header = getTableHeader();
        header.setBackground(new Color(51, 51, 255));
        header.setForeground(Color.WHITE);
        header.setFont(header.getFont().deriveFont(Font.BOLD));
        header.setReorderingAllowed(false);
    }
}
