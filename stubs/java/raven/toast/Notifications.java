/*
 * Stand-in for the toast notifications of the raven library, which no registry serves.
 * Written from the callers: show(...) puts the message in a small undecorated window at the
 * chosen corner of the frame given to setJFrame (of the screen when none is given), coloured by
 * its type, and closes it by itself after a few seconds. Nothing waits for it.
 */
package raven.toast;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Rectangle;
import java.awt.Toolkit;
import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class Notifications {

    public enum Type {
        SUCCESS, ERROR, WARNING
    }

    public enum Location {
        TOP_RIGHT
    }

    private static final Notifications INSTANCE = new Notifications();
    private static final int SHOWN_MILLIS = 4000;
    private JFrame frame;

    public static Notifications getInstance() {
        return INSTANCE;
    }

    public void setJFrame(JFrame frame) {
        this.frame = frame;
    }

    public void show(Type type, Location location, String message) {
        SwingUtilities.invokeLater(() -> open(type, message));
    }

    private void open(Type type, String message) {
        JWindow toast = new JWindow(frame);
        JTextArea text = new JTextArea(type + "\n" + message);
        text.setEditable(false);
        text.setForeground(Color.WHITE);
        text.setBackground(type == Type.SUCCESS ? new Color(46, 125, 50)
                : type == Type.WARNING ? new Color(230, 140, 0) : new Color(198, 40, 40));
        text.setBorder(BorderFactory.createEmptyBorder(8, 12, 8, 12));
        toast.getContentPane().add(text, BorderLayout.CENTER);
        toast.pack();
        Rectangle area = frame != null && frame.isShowing() ? frame.getBounds()
                : new Rectangle(Toolkit.getDefaultToolkit().getScreenSize());
        // TOP_RIGHT, the only location the screens use
        toast.setLocation(area.x + area.width - toast.getWidth() - 10, area.y + 40);
        toast.setVisible(true);
        Timer close = new Timer(SHOWN_MILLIS, e -> toast.dispose());
        close.setRepeats(false);
        close.start();
    }
}
