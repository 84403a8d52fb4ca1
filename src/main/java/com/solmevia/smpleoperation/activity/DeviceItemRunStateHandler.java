/*
 * Drives the DeviceItemRunStateActivity UI from messages sent by DataListCallback,
 * ChartDataCallback and itself. Message 0 toasts an error and refreshes the list if present.
 * Message 1 fills the list in portrait, calls parseRunStates, places the alarm, blower and lengre
 * images for the orientation, starts the blink and fan runnables when their states are "1", and
 * adds an AhuStatusView. In portrait it then uses the AppContext chart cache or calls
 * loadRunState. Message 6 draws the line chart.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.adapter.DataAdapter;
import com.solmevia.smpleoperation.cache.AppContext;
import com.solmevia.smpleoperation.common.ToastUtil;
import com.solmevia.smpleoperation.view.AhuStatusView;
import com.solmevia.smpleoperation.view.ChartUtils;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

// 运行栏目详细界面Handler实现
class DeviceItemRunStateHandler extends Handler{
		
	final DeviceItemRunStateActivity activity;

	DeviceItemRunStateHandler(DeviceItemRunStateActivity activity) {
		this.activity = activity;
	}

	public void handleMessage(Message msg) {// 定义一个Handler，用于处理下载线程与UI间通讯
		// Declared before the switch because all cases share one scope. Only case 1 assigns them.
		RelativeLayout.LayoutParams alarmLp;
		RelativeLayout.LayoutParams blowerLp;
		RelativeLayout.LayoutParams lengreLp;
		switch (msg.what) {
		case 0:
			ToastUtil.showToast(activity.getApplicationContext(),
					msg.obj.toString());
			//更新数据显示数据
			if (activity.stateAdapter != null) {
				activity.stateAdapter.setItems(activity.runDataList);
			}
			break;

		case 1:
			// 更新UI显示
			
			if (activity.orientationTag.equals("p")) {
				// 机组运行参数
				if (activity.stateAdapter == null) {
					activity.stateAdapter = new DataAdapter(activity.runDataList,
							activity.getApplicationContext());
					activity.deviceList.setAdapter(activity.stateAdapter);
					
				} else {
					activity.stateAdapter.setItems(activity.runDataList);
				}
				DeviceItemRunStateActivity.setListViewHeightToContent(activity.deviceList);
			}
			// Called before the image steps, which read emergencyStopAlarm, fanState and
			// winterSummerState.
			activity.parseRunStates();
			if (activity.orientationTag.equals("p")) {
				// Sizes and margins are fractions of the screen, each product truncated to int. On
				// a 1080 x 1920 portrait screen the alarm icon is 81 x 80, with a left margin of
				// 254 and a top margin of 362.
				alarmLp = new RelativeLayout.LayoutParams(
						(int) ((int) activity.screenWidth * 0.075),
						(int) ((int) activity.screenHeight * 0.0417));
				alarmLp.leftMargin = (int) ((int) activity.screenWidth * 0.236);
				alarmLp.topMargin = (int) ((int) activity.screenHeight * 0.189);
			} else {
				// Landscape uses its own fractions. A 1920 x 1080 screen gives an 80 x 80 icon at
				// left 472, top 648.
				alarmLp = new RelativeLayout.LayoutParams(
						(int) ((int) activity.screenWidth * 0.0417),
						(int) ((int) activity.screenHeight * 0.0741));
				alarmLp.leftMargin = (int) ((int) activity.screenWidth * 0.246);
				alarmLp.topMargin = (int) ((int) activity.screenHeight * 0.6);
			}
			activity.alarmImage.setLayoutParams(alarmLp);
			// Blinking starts only for "1". BlinkRunnable then reposts itself until
			// BackClickListener removes it, and each later message 1 with "1" posts it again.
			if (activity.emergencyStopAlarm.equals("1")) {
				activity.blinkHandler.postDelayed(activity.blinkRunnable,
						activity.refreshInterval);
			}
			if (activity.orientationTag.equals("p")) {
				blowerLp = new RelativeLayout.LayoutParams(
						(int) ((int) activity.screenWidth * 0.1018),
						(int) ((int) activity.screenHeight * 0.053));
				blowerLp.leftMargin = (int) ((int) activity.screenWidth * 0.33);
				blowerLp.topMargin = (int) ((int) activity.screenHeight * 0.17);
			} else {
				blowerLp = new RelativeLayout.LayoutParams(
						(int) ((int) activity.screenWidth * 0.102),
						(int) ((int) activity.screenHeight * 0.139));
				blowerLp.leftMargin = (int) ((int) activity.screenWidth * 0.33);
				blowerLp.topMargin = (int) ((int) activity.screenHeight * 0.471);
			}
			activity.blowerImage.setLayoutParams(blowerLp);
			// 判断送风机是否运行中
			if (activity.fanState.equals("1")) {
				activity.blowerImage.setVisibility(View.VISIBLE);
				// The fan animation only starts while fanState is "1". The image is made visible
				// first so the frame swaps can be seen.
				activity.fanHandler.postDelayed(activity.fanRunnable, activity.refreshInterval);
			}
			if (activity.orientationTag.equals("p")) {
				lengreLp = new RelativeLayout.LayoutParams(
						(int) ((int) activity.screenWidth * 0.055),
						(int) ((int) activity.screenHeight * 0.031));
				lengreLp.leftMargin = (int) ((int) activity.screenWidth * 0.8);
				lengreLp.topMargin = (int) ((int) activity.screenHeight * 0.23);
			} else {
				lengreLp = new RelativeLayout.LayoutParams(
						(int) ((int) activity.screenWidth * 0.041),
						(int) ((int) activity.screenHeight * 0.074));
				lengreLp.leftMargin = (int) ((int) activity.screenWidth * 0.8);
				lengreLp.topMargin = (int) ((int) activity.screenHeight * 0.65);
			}
			activity.lengreImage.setLayoutParams(lengreLp);
			// 判断冷热量
			if (activity.winterSummerState.equals("0")) {
				activity.lengreImage.setVisibility(View.VISIBLE);
				activity.lengreImage.setBackgroundResource(R.drawable.leng);
			} else {
				activity.lengreImage.setVisibility(View.VISIBLE);
				activity.lengreImage.setBackgroundResource(R.drawable.re);
			}
			// Each message 1 adds a new AhuStatusView to dataLayout without removing earlier ones.
			// "firist" is passed as it stands.
			activity.chartView = new AhuStatusView(activity.getApplicationContext());
			activity.chartView.setStatusValues(activity.orientationTag, "firist",
					activity.windTemp, activity.windHumidity, activity.fanState,
					activity.emergencyStopAlarm, activity.humidifyOpen,
					activity.initEfficiencyAlarm, activity.midEfficiencyAlarm,
					activity.highEfficiencyAlarm, activity.highTempAlarm,
					activity.coldWaterOpen);
			activity.chartView.invalidate();
			activity.dataLayout.addView(activity.chartView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			//从缓存中获取数据
			if (activity.orientationTag.equals("p")) {
				// 判断缓存是否有数据
				if (AppContext.getInstance().getChartXValues() == null
						|| AppContext.getInstance().getChartYValues() == null
						|| AppContext.getInstance().getChartTitles() == null) {
					// 加载曲线数据
					activity.loadRunState();
				} else {
					// All three cached parts must be present. On a hit the fields come from
					// AppContext, with chartSpan taken from getChartLimit, and message 6 is queued
					// to draw.
					activity.valueList = AppContext.getInstance().getChartXValues();
					activity.unitList = AppContext.getInstance().getChartYValues();
					activity.chartStart = AppContext.getInstance().getChartStart();
					activity.chartSpan = AppContext.getInstance().getChartLimit();
					activity.titles = AppContext.getInstance().getChartTitles();
					// 画出曲线
					activity.uiHandler.sendEmptyMessage(6);
				}
			}
			break;
		case 6:
			// 更新画布
			if (activity.valueList.size() > 0) {
				// pageIndex doubles as the series count: a valueList of 3 series sets it to 3, and
				// an empty list keeps the earlier value. activity.colors must hold at least
				// pageIndex entries.
				activity.pageIndex = activity.valueList.size();
			}
			int[] colors = new int[activity.pageIndex];
			PointStyle[] styles = new PointStyle[activity.pageIndex];
			for (int i = 0; i < activity.pageIndex; i++) {
				colors[i] = activity.colors[i];
				styles[i] = PointStyle.CIRCLE;
			}
			// With no series the chart area is hidden, though a chart is still built into it.
			if (activity.valueList.size() > 0) {
				activity.chartLayout.setVisibility(View.VISIBLE);
			} else {
				activity.chartLayout.setVisibility(View.GONE);
			}
			XYMultipleSeriesDataset dataset = ChartUtils.buildDataset(activity.titles,
					activity.valueList, activity.unitList);
			XYMultipleSeriesRenderer renderer = ChartUtils.buildRenderers(colors, styles, true);
			Log.i("mira===xmin=", activity.chartStart + "===xmax===" + activity.chartSpan);
			Log.i("mira====", activity.valueList.size() + "_--" + activity.unitList.size()
					+ "----" + activity.titles.length + "--" + colors.length + "---" + styles.length);
			// The label strings are escaped constants, and the numeric bounds are fixed, not taken
			// from chartStart or chartSpan.
			ChartUtils.applyStyle(renderer,
					"[\u8bbe\u5907\u6e29\u6e7f\u5ea6\u91c7\u96c6\u6570\u636e\u56fe]", "\u5206\u949f",
					"\u6e29\u6e7f\u5ea6", 0.0, 60.0, 0.0, 100.0, -1, -1);
			GraphicalView graphicalView = ChartFactory.getLineChartView(activity.getApplicationContext(), dataset, renderer);
			// Clearing first keeps a single chart in the layout when message 6 arrives more than
			// once.
			activity.chartLayout.removeAllViews();
			activity.chartLayout.addView(graphicalView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			break;
		default:
			break;
		}
	}
}
