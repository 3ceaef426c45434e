package melledex.chart;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Arc2D;
import java.awt.geom.Area;
import java.awt.geom.Ellipse2D;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.swing.JComponent;

/**
 * A pie chart of the slices given to addData: each slice's angle is its share of the total,
 * painted in its colour; the donut type leaves a hole in the middle. Each slice's name and
 * value are written under the chart.
 */
public class PieChart extends JComponent {

    public enum PeiChartType {
        DEFAULT, DONUT_CHART
    }

    private final List<ModelPieChart> data = new ArrayList<>();
    private PeiChartType chartType = PeiChartType.DEFAULT;

    public void setChartType(PeiChartType chartType) {
        this.chartType = chartType;
        repaint();
    }

    public void addData(ModelPieChart slice) {
        data.add(slice);
        repaint();
    }

    /** Takes every slice off. */
    public void clearData() {
        data.clear();
        repaint();
    }

    /** The slices, in the order they were added. */
    public List<ModelPieChart> getData() {
        return Collections.unmodifiableList(data);
    }

    @Override
    protected void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setFont(getFont());
        int line = g2.getFontMetrics().getHeight();
        int size = Math.max(0, Math.min(getWidth(), getHeight() - line * data.size()) - 10);
        double x = (getWidth() - size) / 2.0, y = 5;
        double total = 0;
        for (ModelPieChart slice : data) {
            total += slice.getValue();
        }
        double start = 90;
        for (ModelPieChart slice : data) {
            double angle = total > 0 ? slice.getValue() * 360 / total : 0;
            Area area = new Area(new Arc2D.Double(x, y, size, size, start, -angle, Arc2D.PIE));
            if (chartType == PeiChartType.DONUT_CHART) {
                double hole = size * 0.5;
                area.subtract(new Area(new Ellipse2D.Double(x + (size - hole) / 2, y + (size - hole) / 2, hole, hole)));
            }
            g2.setColor(slice.getColor());
            g2.fill(area);
            start -= angle;
        }
        DecimalFormat format = new DecimalFormat("#,##0.00");
        int textY = (int) y + size + line;
        for (ModelPieChart slice : data) {
            g2.setColor(slice.getColor());
            g2.fillRect(5, textY - line / 2 - 4, 10, 10);
            g2.setColor(getForeground());
            g2.drawString(slice.getName() + ": " + format.format(slice.getValue()), 20, textY);
            textY += line;
        }
        g2.dispose();
    }
}
