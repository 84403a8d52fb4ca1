/*
 * Stand-in for AChartEngine (see ChartFactory): the chart view. It draws the titles, axes, grid and
 * labels the renderer asks for, and each series of the dataset as a line with its points, mapped
 * into the renderer's x and y ranges.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.util.Map;

public class GraphicalView extends View {
    public final XYMultipleSeriesDataset dataset;
    public final XYMultipleSeriesRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
    }

    /** The plot area: the view less the margins (top, left, bottom, right) and the title's line. */
    RectF plotArea() {
        int[] m = renderer.margins;
        float top = m[0] + (renderer.chartTitle.isEmpty() ? 0 : renderer.chartTitleTextSize);
        return new RectF(m[1], top, getWidth() - m[3], getHeight() - m[2]);
    }

    float toX(RectF area, double x) {
        return (float) (area.left + (x - renderer.xMin) / (renderer.xMax - renderer.xMin) * area.width());
    }

    float toY(RectF area, double y) {
        return (float) (area.bottom - (y - renderer.yMin) / (renderer.yMax - renderer.yMin) * area.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF area = plotArea();
        if (renderer.applyBackgroundColor) {
            canvas.drawColor(renderer.marginsColor);
            paint.setColor(renderer.backgroundColor);
            canvas.drawRect(area, paint);
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(renderer.labelsColor);
        paint.setTextSize(renderer.chartTitleTextSize);
        canvas.drawText(renderer.chartTitle, getWidth() / 2f, renderer.margins[0] + renderer.chartTitleTextSize * 0.8f, paint);
        paint.setTextSize(renderer.axisTitleTextSize);
        canvas.drawText(renderer.xTitle, area.centerX(), getHeight() - 2, paint);
        canvas.drawText(renderer.yTitle, area.left, area.top - 2, paint);

        paint.setTextSize(renderer.labelsTextSize);
        for (int i = 0; i <= renderer.yLabels && renderer.yLabels > 0; i++) {
            double y = renderer.yMin + (renderer.yMax - renderer.yMin) * i / renderer.yLabels;
            float py = toY(area, y);
            gridLine(canvas, renderer.showGridX, area.left, py, area.right, py);
            paint.setTextAlign(renderer.yLabelsAlign);
            canvas.drawText(label(y), area.left - 4, py, paint);
        }
        paint.setTextAlign(renderer.xLabelsAlign);
        for (int i = 0; i <= renderer.xLabels && renderer.xLabels > 0; i++) {
            double x = renderer.xMin + (renderer.xMax - renderer.xMin) * i / renderer.xLabels;
            xLabel(canvas, area, x, label(x));
        }
        for (Map.Entry<Double, String> text : renderer.xTextLabels.entrySet()) {
            xLabel(canvas, area, text.getKey(), text.getValue());
        }
        paint.setColor(renderer.axesColor);
        canvas.drawLine(area.left, area.top, area.left, area.bottom, paint);
        canvas.drawLine(area.left, area.bottom, area.right, area.bottom, paint);

        canvas.save();
        canvas.clipRect(area);
        for (int s = 0; s < dataset.getSeriesCount(); s++) {
            // A series beyond the renderer's list is drawn here with a default XYSeriesRenderer
            // (blue, circles), unlike AChartEngine, whose ChartFactory throws
            // IllegalArgumentException when the dataset and renderer series counts differ.
            drawSeries(canvas, area, dataset.getSeriesAt(s), s < renderer.seriesRenderers.size()
                    ? renderer.seriesRenderers.get(s) : new XYSeriesRenderer());
        }
        canvas.restore();
        if (renderer.showLegend) {
            paint.setTextSize(renderer.legendTextSize);
            paint.setTextAlign(Paint.Align.LEFT);
            float x = area.left;
            for (int s = 0; s < dataset.getSeriesCount(); s++) {
                paint.setColor(s < renderer.seriesRenderers.size() ? renderer.seriesRenderers.get(s).color : 0xFF0000FF);
                String title = dataset.getSeriesAt(s).getTitle();
                canvas.drawText(title, x, getHeight() - renderer.axisTitleTextSize - 2, paint);
                x += paint.measureText(title) + renderer.legendTextSize;
            }
        }
    }

    private void gridLine(Canvas canvas, boolean show, float x1, float y1, float x2, float y2) {
        if (show) {
            paint.setColor(renderer.gridColor);
            canvas.drawLine(x1, y1, x2, y2, paint);
            paint.setColor(renderer.labelsColor);
        }
    }

    private void xLabel(Canvas canvas, RectF area, double x, String text) {
        float px = toX(area, x);
        gridLine(canvas, renderer.showGridY, px, area.top, px, area.bottom);
        canvas.drawText(text, px, area.bottom + renderer.labelsTextSize, paint);
    }

    private static String label(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.format("%.1f", value);
    }

    private void drawSeries(Canvas canvas, RectF area, XYSeries series, XYSeriesRenderer look) {
        paint.setColor(look.color);
        paint.setStrokeWidth(2);
        Path line = new Path();
        for (int i = 0; i < series.getItemCount(); i++) {
            float px = toX(area, series.getX(i));
            float py = toY(area, series.getY(i));
            if (i == 0) {
                line.moveTo(px, py);
            } else {
                line.lineTo(px, py);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(line, paint);
        paint.setStyle(look.fillPoints ? Paint.Style.FILL : Paint.Style.STROKE);
        float r = renderer.pointSize;
        for (int i = 0; i < series.getItemCount(); i++) {
            float px = toX(area, series.getX(i));
            float py = toY(area, series.getY(i));
            if (look.pointStyle == PointStyle.DIAMOND) {
                Path diamond = new Path();
                diamond.moveTo(px, py - r);
                diamond.lineTo(px + r, py);
                diamond.lineTo(px, py + r);
                diamond.lineTo(px - r, py);
                diamond.close();
                canvas.drawPath(diamond, paint);
            } else {
                canvas.drawCircle(px, py, r, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
    }
}
