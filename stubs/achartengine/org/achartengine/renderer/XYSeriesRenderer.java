/*
 * Stand-in for AChartEngine (see ChartFactory): how one series is drawn.
 */
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

/**
 * Unlike AChartEngine, which keeps these settings private behind getters, this stub exposes them
 * as public fields.
 */
public class XYSeriesRenderer {
    public int color = 0xFF0000FF;
    public PointStyle pointStyle = PointStyle.CIRCLE;
    public boolean fillPoints;

    public void setColor(int color) {
        this.color = color;
    }

    public void setPointStyle(PointStyle style) {
        this.pointStyle = style;
    }

    public void setFillPoints(boolean fill) {
        this.fillPoints = fill;
    }
}
