/*
 * Draws DeviceEnergyActivity's energy screen from fields that EnergyResponseListener fills before
 * it sends. Message 1 builds a three-series line chart and puts it in chartLayout. Message 2
 * writes each value/total pair and points the energy view's lines at the water, electric and air
 * icons. Message 0 toasts the server's error text. EnergyResponseListener sends 2 before 1, and
 * the queue handles them in that order.
 */
package com.solmevia.smpleoperation.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.solmevia.smpleoperation.common.ToastUtil;
import com.solmevia.smpleoperation.view.ChartUtils;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

class DeviceEnergyHandler extends Handler {
	final DeviceEnergyActivity activity;

	DeviceEnergyHandler(DeviceEnergyActivity deviceEnergyActivity) {
		this.activity = deviceEnergyActivity;
	}


	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 1:
			XYMultipleSeriesDataset chart = ChartUtils.buildDataset(activity.chartTitles,activity.xValues,activity.yValues,activity.energyType);
			// The three colors and point styles map in order to the three y series, value, value2
			// and value3, that EnergyResponseListener builds.
			XYMultipleSeriesRenderer renderer = ChartUtils.buildRenderers(new int[] {Color.BLUE,
					Color.GREEN, Color.RED }, new PointStyle[] { PointStyle.CIRCLE,
					PointStyle.DIAMOND, PointStyle.CIRCLE }, true, activity.energyType);
			// The suffix of energyType picks the chart title and the y-axis unit label. All three
			// variants share an x range of 0 to 12, a y range of 0 to 100 and x labels 0 through
			// 12.
			if (activity.energyType.endsWith("water")) {
				ChartUtils.applyStyle(renderer, "[水能耗能趋势图]", "月份", "dam", 0, 12, 0,
						100, Color.WHITE, Color.WHITE, new String[] { "0",
								"1", "2", "3", "4", "5", "6", "7", "8", "9",
								"10", "11", "12" });
			}
			if (activity.energyType.endsWith("electric")) {
				ChartUtils.applyStyle(renderer, "[电能耗能趋势图]", "月份", "mkwh", 0, 12, 0,
						100, Color.WHITE, Color.WHITE, new String[] { "0",
								"1", "2", "3", "4", "5", "6", "7", "8", "9",
								"10", "11", "12" });
			}
			if (activity.energyType.endsWith("air")) {
				ChartUtils.applyStyle(renderer, "[气能耗能趋势图]", "月份", "dam", 0, 12, 0,
						100, Color.WHITE, Color.WHITE, new String[] { "0",
								"1", "2", "3", "4", "5", "6", "7", "8", "9",
								"10", "11", "12" });
			}

			GraphicalView chartView = ChartFactory.getLineChartView(activity.getApplicationContext(), chart,
					renderer);
			// Old views are removed first, so each message 1 leaves a single chart in the layout.
			activity.chartLayout.removeAllViews();
			activity.chartLayout.addView(chartView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			break;
		case 2:
			activity.waterNumberText.setText(activity.waterValue + "/" + activity.waterTotal);
			activity.airNumberText.setText(activity.gasValue + "/" + activity.gasTotal);
			activity.electricNumberText.setText(activity.electricValue + "/" + activity.electricTotal);
			
			// One array is reused for all three icons, so each pair is copied out before the next
			// icon is measured.
			int[] iconLocation = new int[2];
			float water_x = 0, water_y = 0;
			float electric_x = 0, electric_y = 0;
			float air_x = 0, air_y = 0;

			// getLocationOnScreen runs after getLocationInWindow and overwrites the same array, so
			// the x and y kept for each icon are screen coordinates.
			activity.waterIcon.getLocationInWindow(iconLocation);
			activity.waterIcon.getLocationOnScreen(iconLocation);
			water_x = iconLocation[0];
			water_y = iconLocation[1];

			activity.electricIcon.getLocationInWindow(iconLocation);
			activity.electricIcon.getLocationOnScreen(iconLocation);
			electric_x = iconLocation[0];
			electric_y = iconLocation[1];

			activity.airIcon.getLocationInWindow(iconLocation);
			activity.airIcon.getLocationOnScreen(iconLocation);
			air_x = iconLocation[0];
			air_y = iconLocation[1];		

			activity.energyView.setValues(activity.total, activity.waterValue,activity.waterTotal, activity.gasValue,activity.gasTotal,activity.electricValue,activity.electricTotal);
			activity.energyView.setLineEnds(water_x, water_y, electric_x, electric_y,air_x,air_y);
			activity.energyView.invalidate();
			activity.energyLayout.addView(activity.energyView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));

			break;
		case 0:
			ToastUtil.showToast(activity.getApplicationContext(), msg.obj.toString());
			break;
		default:
			break;
		}
	}
}
