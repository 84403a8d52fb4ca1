/*
 * Handles UI messages for DeviceItemRunStateDefaultActivity, sent by DefaultDataListCallback and
 * by itself. Message 0 toasts an error text and refreshes the list if it exists. Message 2 shows
 * the data rows, calls loadRunState and adds a default-stage AhuStatusView; in portrait it then
 * reuses chart data cached in AppContext or calls parseRunData. Message 6 rebuilds the line chart
 * from valueList, unitList and titles. Any other code is ignored.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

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

// 默认界面Handler实现
	class DefaultRunStateHandler extends Handler{
		final DeviceItemRunStateDefaultActivity activity;

		DefaultRunStateHandler(DeviceItemRunStateDefaultActivity activity) {
			this.activity = activity;
		}

		public void handleMessage(Message msg) {// 定义一个Handler，用于处理下载线程与UI间通讯
			switch (msg.what) {
			case 0:
				// 显示报错信息
				ToastUtil.showToast(activity.getApplicationContext(), msg.obj.toString());// 继续执行请求失败之后的操作
				// The adapter exists only after a portrait message 2, so an earlier error shows
				// just the toast.
				if (activity.stateAdapter != null) {
					activity.stateAdapter.setItems(activity.runDataList);
				}
				break;

			case 2:
				// 首页实况
				if (activity.orientationTag.equals("p")) {
					if (activity.stateAdapter == null) {
						// 读取特征点实时数据
						activity.stateAdapter = new DataAdapter(activity.runDataList,
								activity.getApplicationContext());
						activity.deviceList.setAdapter(activity.stateAdapter);
					} else {
						activity.stateAdapter.setItems(activity.runDataList);
					}
					DeviceItemRunStateDefaultActivity.setListViewHeightToContent(activity.deviceList);
				}
				// 加载运行曲线
				activity.loadRunState();
				// 加载动画
				activity.chartView = new AhuStatusView(activity.getApplicationContext());
				activity.chartView.setOrientationAndStage(activity.orientationTag, "default");//默认为流转状态
				activity.chartView.invalidate();
				// A new AhuStatusView is added to dataLayout on each message 2, and earlier ones
				// are not removed here.
				activity.dataLayout.addView(activity.chartView, new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				// 画出运行曲线
				if (activity.orientationTag.equals("p")) {
					// 判断缓存是否有数据
					if (AppContext.getInstance().getChartXValues() == null
							|| AppContext.getInstance().getChartYValues() == null
							|| AppContext.getInstance().getChartTitles() == null) {
						// 加载曲线数据
						activity.parseRunData();
					} else {
						// On a cache hit all chart fields come from AppContext, with chartSpan
						// taken from getChartLimit. Message 6 is then queued, so drawing happens
						// after this message finishes. If any of the three cached parts is null,
						// parseRunData runs instead.
						activity.valueList = AppContext.getInstance().getChartXValues();
						activity.unitList = AppContext.getInstance().getChartYValues();
						activity.chartStart = AppContext.getInstance().getChartStart();
						activity.chartSpan = AppContext.getInstance().getChartLimit();
						activity.titles = AppContext.getInstance().getChartTitles();
						// 画出曲线
						activity.updateHandler.sendEmptyMessage(6);
					}
				}
				break;
			case 6:
				// 更新画布实现曲线显示
				if (activity.valueList.size() > 0) {
					// seriesCount follows valueList. When the list is empty, seriesCount keeps its
					// earlier value. activity.colors must hold at least seriesCount entries, or
					// colors[i] throws.
					activity.seriesCount = activity.valueList.size();
				}
				int[] colors = new int[activity.seriesCount];
				PointStyle[] styles = new PointStyle[activity.seriesCount];
				for (int i = 0; i < activity.seriesCount; i++) {
					colors[i] = activity.colors[i];
					styles[i] = PointStyle.CIRCLE;
				}
				// An empty valueList hides the chart area, but a chart is still built and added to
				// it.
				if (activity.valueList.size() > 0) {
					activity.chartLayout.setVisibility(View.VISIBLE);
				} else {
					activity.chartLayout.setVisibility(View.GONE);
				}
				XYMultipleSeriesDataset dataset = ChartUtils.buildDataset(activity.titles,
						activity.valueList, activity.unitList);
				XYMultipleSeriesRenderer renderer = ChartUtils.buildRenderers(colors, styles, true);
				// The label strings are escaped constants, and the numeric bounds are fixed,
				// independent of the loaded data.
				ChartUtils.applyStyle(renderer, "[\u8bbe\u5907\u8fd0\u884c\u66f2\u7ebf\u56fe]",
						"\u5206\u949f", "\u6e29\u5ea6", 0.0, 60.0, 0.0, 50.0, -1, -1);
				GraphicalView graphicalView = ChartFactory.getLineChartView(activity.getApplicationContext(), dataset, renderer);
				// Old views are cleared first, so a repeated message 6 replaces the chart rather
				// than stacking copies.
				activity.chartLayout.removeAllViews();
				activity.chartLayout.addView(graphicalView, new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				break;
			default:
				break;
			}
		}
	}
