/*
 * Stand-in for AChartEngine (see ChartFactory): the shape drawn at each data point.
 */
package org.achartengine.chart;

public enum PointStyle {
    CIRCLE, DIAMOND
}
