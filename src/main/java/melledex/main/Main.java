/*
 * Builds the main window: a menu bar of six menus, each item holding a constructor reference for
 * one screen, and a scroll pane that shows whichever screen was chosen last. Every menu selection,
 * and the start itself, goes through showScreen. showScreen builds a fresh panel, reports an
 * SQLException in a dialog while leaving the current view in place, and widens the panel's
 * preferred size before swapping it into the viewport. The constructor must run on the event
 * thread, which main arranges, and it ends by opening Form_Dashboard.
 */
package melledex.main;

import java.awt.Dimension;
import java.sql.SQLException;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import raven.toast.Notifications;

/**
 * The start: a frame with one menu per group of screens. Choosing a screen constructs it anew
 * and shows it in the frame's scrollable content area.
 */
public class Main extends JFrame {

    /** Constructs one screen. */
    interface Screen {
        /**
         * A no-argument constructor reference fits here when that constructor throws no checked
         * exception other than SQLException, so a screen whose loading fails lands in showScreen's
         * catch.
         */
        JPanel open() throws SQLException;
    }

    /**
     * The one viewport that every screen shares; showing a screen replaces whatever it held.
     */
    private final JScrollPane content = new JScrollPane();

    public Main() {
        super("Church Office");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        JMenuBar bar = new JMenuBar();
        JMenu menu = addMenu(bar, "Dashboards");
        addScreen(menu, "Form_Dashboard", melledex.form.Form_Dashboard::new);
        addScreen(menu, "Form_Dashboard_Admin", melledex.form.Form_Dashboard_Admin::new);
        addScreen(menu, "Form_Dashboard_pastoral", melledex.form.Form_Dashboard_pastoral::new);
        menu = addMenu(bar, "Members, events and services");
        addScreen(menu, "renrinix_update", renrinix.renrinix_update::new);
        addScreen(menu, "renrinix_members_report", renrinix.renrinix_members_report::new);
        addScreen(menu, "renrinix_changePassword", renrinix.renrinix_changePassword::new);
        addScreen(menu, "renrinix_events", renrinix.renrinix_events::new);
        addScreen(menu, "renrinix_event_report", renrinix.renrinix_event_report::new);
        addScreen(menu, "renrinix_weekend_worship", renrinix.renrinix_weekend_worship::new);
        addScreen(menu, "renrinix_youth", renrinix.renrinix_youth::new);
        addScreen(menu, "renrinix_service_report", renrinix.renrinix_service_report::new);
        addScreen(menu, "renrinix_attendance_report", renrinix.renrinix_attendance_report::new);
        addScreen(menu, "renrinix_onsite", renrinix.renrinix_onsite::new);
        menu = addMenu(bar, "Pastoral records");
        addScreen(menu, "childdedication", cylator.childdedication::new);
        addScreen(menu, "funeral", dordedex.funeral::new);
        addScreen(menu, "wedding", ixtalio.wedding::new);
        addScreen(menu, "business_dedication", jalvafen.business_dedication::new);
        addScreen(menu, "counseling", misavan.counseling::new);
        addScreen(menu, "view_list", obdetec.view_list::new);
        menu = addMenu(bar, "Finance");
        addScreen(menu, "finance_issuance", finance.finance_issuance::new);
        addScreen(menu, "weltador_2", weltador.weltador_2::new);
        addScreen(menu, "finance_received_check", sytaTix.finance_received_check::new);
        addScreen(menu, "finance_received_check_list", sytaTix.finance_received_check_list::new);
        addScreen(menu, "tithes_others_view_list", finance.tithes_others_view_list::new);
        addScreen(menu, "cashcount", evvavio.cashcount::new);
        addScreen(menu, "cashcount_list", evvavio.cashcount_list::new);
        addScreen(menu, "giving_masters", dalrafen.giving_masters::new);
        menu = addMenu(bar, "Ledgers and reports");
        addScreen(menu, "operations_ledger", belmetra.operations_ledger::new);
        addScreen(menu, "operation_ledger_edit_delete", belmetra.operation_ledger_edit_delete::new);
        addScreen(menu, "general_cash_bank", brabeRex.general_cash_bank::new);
        addScreen(menu, "general_cash_bank_edit_delete", brabeRex.general_cash_bank_edit_delete::new);
        addScreen(menu, "bank_recon", lorriRex.bank_recon::new);
        addScreen(menu, "bank_recon_edit_delete", lorriRex.bank_recon_edit_delete::new);
        addScreen(menu, "weekly_report", bridania.weekly_report::new);
        addScreen(menu, "weekly_report_list", bridania.weekly_report_list::new);
        menu = addMenu(bar, "Inventory");
        addScreen(menu, "inventory_items", inventory.inventory_items::new);
        addScreen(menu, "inused_item", inventory.inused_item::new);
        addScreen(menu, "donation", inventory.donation::new);
        addScreen(menu, "view", inventory.view::new);
        addScreen(menu, "history", inventory.history::new);
        addScreen(menu, "view_donated_item", inventory.view_donated_item::new);
        addScreen(menu, "inventory_in_used_item", inventory.inventory_in_used_item::new);
        setJMenuBar(bar);
        // Scrolls 16 pixels per wheel notch or arrow click instead of the scroll bar's default
        // step.
        content.getVerticalScrollBar().setUnitIncrement(16);
        add(content);
        // The size is set before centring, because setLocationRelativeTo(null) centres the window
        // using its current size.
        setSize(1280, 860);
        setLocationRelativeTo(null);
        // Hands this frame to the toast library before the first screen is built, so notifications
        // raised while that screen loads have a frame to show in.
        Notifications.getInstance().setJFrame(this);
        // Opens the dashboard while the frame is still hidden; if that fails, the error dialog
        // appears and the frame opens with an empty content area.
        showScreen(melledex.form.Form_Dashboard::new);
    }

    private JMenu addMenu(JMenuBar bar, String name) {
        JMenu menu = new JMenu(name);
        bar.add(menu);
        return menu;
    }

    /**
     * Each click runs the reference again, so revisiting a screen builds a new instance and does
     * not bring back what was typed in the last one.
     */
    private void addScreen(JMenu menu, String name, Screen screen) {
        JMenuItem item = new JMenuItem(name);
        item.addActionListener(e -> showScreen(screen));
        menu.add(item);
    }

    private void showScreen(Screen screen) {
        JPanel panel;
        try {
            panel = screen.open();
        } catch (SQLException e) {
            // Only the exception's message text is shown, and nothing else about the failure is
            // kept.
            JOptionPane.showMessageDialog(this, e.getMessage());
            return;
        }
        // Most screens place controls beyond their preferred size: let the scroll pane reach
        // everything their layout holds.
        Dimension laid = panel.getLayout().preferredLayoutSize(panel);
        Dimension preferred = panel.getPreferredSize();
        // Takes the larger size in each direction so the scroll bars cover both. For example, a
        // layout needing 900×1200 on a panel preferring 1000×800 gets 1000×1200.
        panel.setPreferredSize(new Dimension(Math.max(laid.width, preferred.width), Math.max(laid.height, preferred.height)));
        // Replaces the previous screen, which this frame then no longer refers to.
        content.setViewportView(panel);
    }

    public static void main(String[] args) {
        // Frame construction and display run on the event dispatch thread, as Swing components
        // require.
        SwingUtilities.invokeLater(() -> {
            new Main().setVisible(true);
        });
    }
}
