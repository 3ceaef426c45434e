package melledex.chart;

import java.awt.Color;

/** One slice of a PieChart: its name, its value and the colour it is painted in. */
public class ModelPieChart {

    private final String name;
    private final double value;
    private final Color color;

    public ModelPieChart(String name, double value, Color color) {
        this.name = name;
        this.value = value;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public double getValue() {
        return value;
    }

    public Color getColor() {
        return color;
    }
}
