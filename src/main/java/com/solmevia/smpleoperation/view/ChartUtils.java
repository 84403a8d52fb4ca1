/*
 * Builds and styles AChartEngine line-chart inputs. buildDataset turns parallel lists of double
 * arrays into one titled series per title, buildRenderers makes one renderer per colour in the
 * same order, and applyStyle sets the fixed look and the axis ranges. The energyType overloads
 * pick one of three kinds by suffix through energyIndex. They then pass a single title, colour and
 * style to the general methods, so the dataset and renderer stay paired one to one.
 */
package com.solmevia.smpleoperation.view;

import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;

import java.util.List;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class ChartUtils {
	
	
	/**
	 * xValues.get(i) and yValues.get(i) must be double[] for each title, so both lists need at
	 * least titles.length entries. The x array sets the point count, so each y array must be at
	 * least as long or the loop throws ArrayIndexOutOfBoundsException.
	 */
	public static XYMultipleSeriesDataset buildDataset(String[] titles,List xValues, List yValues) { 
		XYMultipleSeriesDataset dataset = new XYMultipleSeriesDataset();  
		int length = titles.length;  
		for (int i = 0; i < length; i++) { 
			XYSeries series = new XYSeries(titles[i]);
			double[] xV = (double[]) xValues.get(i);  
			double[] yV = (double[]) yValues.get(i);  
			int seriesLength = xV.length;  
			for (int k = 0; k < seriesLength; k++) {  
				series.add(xV[k], yV[k]);  
			}  
			dataset.addSeries(series);  
		}  
		return dataset;  
	}
	
	/**
	 * 构建绘图的效果 
	 * @param colors 绘图中使用的颜色 
	 * @param styles 绘图中使用的风格 
	 */
	public static XYMultipleSeriesRenderer buildRenderers(int[] colors, PointStyle[] styles, boolean fillPoint) {
		// styles needs at least colors.length entries. Renderer i applies to series i of a dataset
		// built in the same order.
		XYMultipleSeriesRenderer renderer = new XYMultipleSeriesRenderer();  
		int length = colors.length;  
		for (int i = 0; i < length; i++) {  
			XYSeriesRenderer r = new XYSeriesRenderer();  
			r.setColor(colors[i]);      // 设置颜色  
			r.setPointStyle(styles[i]);      // 设置风格  
			r.setFillPoints(fillPoint);      // 填充数据点  
			renderer.addSeriesRenderer(r);  
		}  
		return renderer; 
	}
	/**
	 * Sizes, margins and colours are fixed values here. Later setters replace earlier ones on the
	 * same property, so the legend ends up shown because setShowLegend(true) runs after
	 * setShowLegend(false).
	 */
	public static void applyStyle(XYMultipleSeriesRenderer renderer, String title, String xAxis, String yAxis, double minx, double maxx, double miny, double maxy, int labelTextSize, int axisTextSize) {
			   
		Log.i("lee======",minx+"---"+maxx);
 
		renderer.setChartTitle(title);  // 设置标题
		renderer.setXTitle(xAxis);  // 设置X轴描述  
		renderer.setYTitle(yAxis);  // 设置Y轴描述 
		renderer.setMargins(new int[] { 50, 50, 50, 50 });// 边距 
		renderer.setApplyBackgroundColor(true);
		renderer.setBackgroundColor(Color.WHITE);
		renderer.setAxisTitleTextSize(25.0F);
		renderer.setChartTitleTextSize(30.0F);
		renderer.setLabelsTextSize(22.0F);
		renderer.setShowLegend(false);
		renderer.setPointSize(5f);
		// 调整X轴的范围  
		renderer.setXAxisMin(minx);  
		renderer.setXAxisMax(maxx);
		renderer.setYAxisMin(miny);//设置Y轴的起始刻度
		renderer.setYAxisMax(maxy);//设置Y轴的最大刻度 
		renderer.setAxesColor(Color.GRAY);
		renderer.setLabelsColor(Color.GRAY);
		// About ten numeric labels on each axis; the xLabels overload turns the x ones off.
		renderer.setXLabels(10);
		renderer.setYLabels(10);
		renderer.setShowGridY(false);
		renderer.setShowGridX(true);
		renderer.setGridColor(Color.GRAY);
		renderer.setXLabelsAlign(Paint.Align.CENTER);
		renderer.setYLabelsAlign(Paint.Align.RIGHT);
 
		renderer.setShowLegend(true);
		renderer.setPanEnabled(true, true);
		renderer.setShowGrid(true);
		renderer.setLegendTextSize(20f);
		renderer.setMarginsColor(Color.WHITE);
		renderer.setXLabelsAngle(0f);
	}

	/**
	 * The energy chart's dataset: the one series of the chosen kind ("water", "electric" or "air",
	 * in the order of titles and yValues) over the months in xValues.
	 */
	public static XYMultipleSeriesDataset buildDataset(String[] titles, List xValues, List yValues, String energyType) {
		// Example: energyType "month_air" gives kind 2, so titles[2] and yValues.get(2) form the
		// series. Its x values are xValues.get(0), because the one-title call reads index 0.
		int kind = energyIndex(energyType);
		return buildDataset(new String[] { titles[kind] }, xValues, yValues.subList(kind, kind + 1));
	}

	/** The energy chart's renderer: the colour and style of the chosen kind. */
	public static XYMultipleSeriesRenderer buildRenderers(int[] colors, PointStyle[] styles, boolean fillPoint, String energyType) {
		int kind = energyIndex(energyType);
		// The same kind index picks the colour and point style, so they match the series chosen by
		// the energyType dataset overload.
		return buildRenderers(new int[] { colors[kind] }, new PointStyle[] { styles[kind] }, fillPoint);
	}

	/** The fixed look, with xLabels[i] written at x = i in place of the numeric x labels. */
	public static void applyStyle(XYMultipleSeriesRenderer renderer, String title, String xAxis, String yAxis, double minx, double maxx, double miny, double maxy, int labelTextSize, int axisTextSize, String[] xLabels) {
		applyStyle(renderer, title, xAxis, yAxis, minx, maxx, miny, maxy, labelTextSize, axisTextSize);
		// Zero numeric x labels, so only the text labels added below show on the x axis.
		renderer.setXLabels(0);
		for (int i = 0; i < xLabels.length; i++) {
			renderer.addXTextLabel(i, xLabels[i]);
		}
	}

	private static int energyIndex(String energyType) {
		// Suffix match: a type ending in "electric" gives 1, one ending in "air" gives 2, and
		// anything else, "water" included, gives 0. A null energyType throws NullPointerException.
		return energyType.endsWith("electric") ? 1 : energyType.endsWith("air") ? 2 : 0;
	}

}
