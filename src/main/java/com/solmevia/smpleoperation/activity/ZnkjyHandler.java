/*
 * Turns message codes into screen updates for DeviceItemRunStateZnkjyActivity. Code 0 shows
 * msg.obj as a toast and re-applies partItems. Code 2 refreshes the list in portrait ("p"), calls
 * parseRunState and rebuilds the status diagram with stage "znkjy". In portrait it also draws the
 * run curve from the AppContext cache or calls loadExtraData. Code 6 builds the line chart from
 * keys, queryValues and queryLabels, all fields filled before each code is sent.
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

class ZnkjyHandler extends Handler {
	final DeviceItemRunStateZnkjyActivity activity;

	ZnkjyHandler(DeviceItemRunStateZnkjyActivity activity) {
		// The no-argument Handler constructor binds to the creating thread's Looper, so this must
		// be built on the UI thread for its view calls.
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// msg.obj is read with toString, so every code-0 message needs a non-null obj.
			ToastUtil.showToast(activity.getApplicationContext(), msg.obj.toString());
			if (activity.adapter != null) {
				activity.adapter.setItems(activity.partItems);
			}

			break;
		case 2: // 更新指标参数
			// 不同情况按方向数据源展示
			if (activity.orientationTag.equals("p")) {
				// The adapter is built on the first portrait code 2 only; later messages swap in
				// partItems.
				if (activity.adapter == null) {
					// 第一次
					activity.adapter = new DataAdapter(activity.partItems, activity.getApplicationContext());
					activity.listView.setAdapter(activity.adapter);
				} else {
					activity.adapter.setItems(activity.partItems);
				}
				activity.setListViewHeight(activity.listView);
			}
			// 更新控制显示的各项参数
			activity.parseRunState();

			// 设备系统图的自定义View
			// The diagram of an earlier message 2 is removed first, so diagrams never stack.
			activity.dataLayout.removeView(activity.customView);
			// A fresh AhuStatusView is built on every code 2 and given the current orientationTag.
			activity.customView = new AhuStatusView(activity.getApplicationContext());
			activity.customView.setOrientationAndStage(activity.orientationTag, "znkjy");
			activity.customView.invalidate();
			activity.dataLayout.addView(activity.customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));

			if (activity.orientationTag.equals("p")) {
				// 已缓存运行曲线数据时直接绘制，否则重新请求
				if (AppContext.getInstance().getChartXValues() != null
						&& AppContext.getInstance().getChartYValues() != null
						&& AppContext.getInstance().getChartTitles() != null) {
					// Cached X values become queryValues, Y values queryLabels, start totalRunTime
					// and limit totalRunLimit; only X, Y and titles are null-checked.
					activity.queryValues = AppContext.getInstance().getChartXValues();
					activity.queryLabels = AppContext.getInstance().getChartYValues();
					activity.totalRunTime = AppContext.getInstance().getChartStart();
					activity.totalRunLimit = AppContext.getInstance().getChartLimit();
					activity.keys = AppContext.getInstance().getChartTitles();
					// Drawing is queued on activity.handler as code 6 instead of being done during
					// this message.
					activity.handler.sendEmptyMessage(6);
				} else {
					// Without a full cache, loadExtraData is called and no chart is drawn during
					// this message.
					activity.loadExtraData();
				}
			}
			break;
		case 6: // 绘制图表
			// An empty queryValues keeps the previous pageSize, which sizes the colors and styles
			// arrays.
			if (activity.queryValues.size() > 0) {
				activity.pageSize = activity.queryValues.size();
			}
			int[] colors = new int[activity.pageSize];
			PointStyle[] styles = new PointStyle[activity.pageSize];
			for (int i = 0; i < activity.pageSize; i++) {
				// activity.chartColors must have at least pageSize entries.
				colors[i] = activity.chartColors[i];
				styles[i] = PointStyle.CIRCLE;
			}
			if (activity.queryValues.size() > 0) {
				activity.shapeLineLayout.setVisibility(View.VISIBLE);
			} else {
				activity.shapeLineLayout.setVisibility(View.GONE);
			}

			// 获取参数，创建图表
			XYMultipleSeriesDataset dataset = ChartUtils.buildDataset(activity.keys, activity.queryValues, activity.queryLabels);
			XYMultipleSeriesRenderer renderer = ChartUtils.buildRenderers(colors, styles, true);
			// 设置图表标题和固定的坐标轴范围
			ChartUtils.applyStyle(renderer, "[设备运行曲线图]", "分钟", "温度", 0, 60, 0, 50, -1,
					-1);
			GraphicalView chartView = ChartFactory.getLineChartView(activity.getApplicationContext(),
					dataset, renderer);
			// Old chart views are removed first, so repeated code-6 messages replace the chart
			// instead of stacking it.
			activity.shapeLineLayout.removeAllViews();
			activity.shapeLineLayout.addView(chartView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			break;
		// Codes other than 0, 2 and 6 are ignored.
		default:
			break;
		}

	}
}
