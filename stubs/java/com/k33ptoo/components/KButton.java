/*
 * Stand-in for the KButton of the k33ptoo components library, which no registry serves.
 * Written from the screens' calls: a JButton that paints a left-to-right gradient from its
 * start to its end colour, the hover colours while the mouse is over it and the pressed colour
 * while it is held down.
 */
package com.k33ptoo.components;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import javax.swing.JButton;

public class KButton extends JButton {

    private Color kStartColor = new Color(51, 51, 255);
    private Color kEndColor = new Color(51, 51, 255);
    private Color kHoverStartColor = new Color(102, 102, 255);
    private Color kHoverEndColor = new Color(102, 102, 255);
    private Color kHoverForeGround = Color.WHITE;
    private Color kPressedColor = new Color(51, 51, 255);
    private Color kSelectedColor = new Color(51, 51, 255);
    private Color kBackGroundColor = new Color(51, 51, 255);

    public KButton() {
        setContentAreaFilled(false);
        setFocusPainted(false);
        setBorderPainted(false);
        setForeground(Color.WHITE);
    }

    public void setkStartColor(Color c) { kStartColor = c; repaint(); }

    public void setkEndColor(Color c) { kEndColor = c; repaint(); }

    public void setkHoverStartColor(Color c) { kHoverStartColor = c; }

    public void setkHoverEndColor(Color c) { kHoverEndColor = c; }

    public void setkHoverForeGround(Color c) { kHoverForeGround = c; }

    public void setkPressedColor(Color c) { kPressedColor = c; }

    public void setkSelectedColor(Color c) { kSelectedColor = c; }

    public void setkBackGroundColor(Color c) { kBackGroundColor = c; setBackground(c); }

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Color start = kStartColor, end = kEndColor;
        if (getModel().isPressed()) {
            start = end = kPressedColor;
        } else if (getModel().isRollover()) {
            start = kHoverStartColor;
            end = kHoverEndColor;
        } else if (isSelected()) {
            start = end = kSelectedColor;
        }
        g2.setPaint(new GradientPaint(0, 0, start, getWidth(), 0, end));
        g2.fillRoundRect(0, 0, getWidth(), getHeight(), 10, 10);
        g2.dispose();
        Color normal = getForeground();
        if (getModel().isRollover()) {
            setForeground(kHoverForeGround);
        }
        super.paintComponent(g);
        setForeground(normal);
    }
}
