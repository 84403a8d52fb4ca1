/*
 * Stand-in for AChartEngine (see ChartFactory): the look of one chart, i.e. its titles, axis ranges,
 * colours, labels and the renderers of its series. GraphicalView reads the fields.
 */
package org.achartengine.renderer;

import android.graphics.Paint;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class XYMultipleSeriesRenderer {
    public final List<XYSeriesRenderer> seriesRenderers = new ArrayList<>();
    public final Map<Double, String> xTextLabels = new LinkedHashMap<>();
    public String chartTitle = "", xTitle = "", yTitle = "";
    public int[] margins = {20, 30, 10, 20};
    public boolean applyBackgroundColor, showLegend = true, showGridX, showGridY, panX, panY;
    public int backgroundColor, axesColor = 0xFF888888, labelsColor = 0xFF888888, gridColor = 0xFF888888;
    public int marginsColor, xLabels = 5, yLabels = 5;
    public float axisTitleTextSize = 12, chartTitleTextSize = 15, labelsTextSize = 10, legendTextSize = 12;
    public float pointSize = 3, xLabelsAngle;
    /**
     * Unset axis bounds stay at 0 to 1 in this stub, unlike AChartEngine, which fits an unset
     * bound to the data.
     */
    public double xMin, xMax = 1, yMin, yMax = 1;
    public Paint.Align xLabelsAlign = Paint.Align.CENTER, yLabelsAlign = Paint.Align.RIGHT;

    public void addSeriesRenderer(XYSeriesRenderer renderer) {
        seriesRenderers.add(renderer);
    }

    public void setChartTitle(String title) {
        chartTitle = title;
    }

    public void setXTitle(String title) {
        xTitle = title;
    }

    public void setYTitle(String title) {
        yTitle = title;
    }

    public void setMargins(int[] margins) {
        this.margins = margins;
    }

    public void setApplyBackgroundColor(boolean apply) {
        applyBackgroundColor = apply;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setMarginsColor(int color) {
        marginsColor = color;
    }

    public void setAxesColor(int color) {
        axesColor = color;
    }

    public void setLabelsColor(int color) {
        labelsColor = color;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public void setAxisTitleTextSize(float size) {
        axisTitleTextSize = size;
    }

    public void setChartTitleTextSize(float size) {
        chartTitleTextSize = size;
    }

    public void setLabelsTextSize(float size) {
        labelsTextSize = size;
    }

    public void setLegendTextSize(float size) {
        legendTextSize = size;
    }

    public void setPointSize(float size) {
        pointSize = size;
    }

    /**
     * Stored but never read by GraphicalView, so x labels stay level, unlike AChartEngine, which
     * rotates them.
     */
    public void setXLabelsAngle(float angle) {
        xLabelsAngle = angle;
    }

    public void setShowLegend(boolean show) {
        showLegend = show;
    }

    public void setShowGrid(boolean show) {
        showGridX = show;
        showGridY = show;
    }

    public void setShowGridX(boolean show) {
        showGridX = show;
    }

    public void setShowGridY(boolean show) {
        showGridY = show;
    }

    /**
     * Stored only: this stub's view handles no touch, so unlike AChartEngine it never pans.
     */
    public void setPanEnabled(boolean x, boolean y) {
        panX = x;
        panY = y;
    }

    public void setXAxisMin(double value) {
        xMin = value;
    }

    public void setXAxisMax(double value) {
        xMax = value;
    }

    public void setYAxisMin(double value) {
        yMin = value;
    }

    public void setYAxisMax(double value) {
        yMax = value;
    }

    /** How many numeric x labels to draw; 0 leaves only the text labels. */
    public void setXLabels(int count) {
        xLabels = count;
    }

    public void setYLabels(int count) {
        yLabels = count;
    }

    public void addXTextLabel(double x, String text) {
        xTextLabels.put(x, text);
    }

    public void setXLabelsAlign(Paint.Align align) {
        xLabelsAlign = align;
    }

    public void setYLabelsAlign(Paint.Align align) {
        yLabelsAlign = align;
    }
}
