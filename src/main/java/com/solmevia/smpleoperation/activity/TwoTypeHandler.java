/*
 * Turns three message codes from the network callbacks into screen updates for the two-type device
 * page. Code 0 shows msg.obj as a toast and re-applies dataItems. Code 2, sent once indicator data
 * arrives, refreshes the list in portrait and sizes the temperature views and animation image as
 * fractions of the screen for the "lixinji" and "luoganji" types. It also starts or stops the
 * frame animation by runState, rebuilds the status diagram and, in portrait, draws the run curve
 * from cache or requests it. Code 6 builds the line chart from dataList, valueList and fieldNames.
 * All state lives in activity fields that the callbacks fill before sending a code.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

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

class TwoTypeHandler extends Handler {
	final DeviceItemRunStateTwoTypeActivity activity;

	TwoTypeHandler(DeviceItemRunStateTwoTypeActivity activity) {
		// The no-argument Handler constructor binds to the Looper of the creating thread, so this
		// must be built on the UI thread, where the view calls below have to run.
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// msg.obj is read with toString, so every code-0 message must carry a non-null obj, as
			// the callbacks' error and no_result messages do.
			ToastUtil.showToast(activity.getApplicationContext(), msg.obj.toString());
			if (activity.adapter != null) {
				// Items are re-applied only once an adapter exists, which only a portrait code 2
				// creates.
				activity.adapter.setItems(activity.dataItems);
			}
			break;
		case 2: // 更新指标参数
			// Only portrait ("p") shows the indicator list; other orientations skip it and go
			// straight to the layout work.
			if (activity.orientationType.equals("p")) {
				Log.i("dev=====2=====", "mTwoTypeLvAdapterdapter");
				// The adapter is built on the first code 2 only; later messages swap in dataItems.
				if (activity.adapter == null) {
					// 第一次
					activity.adapter = new DataAdapter(activity.dataItems, activity.getApplicationContext());
					activity.listView.setAdapter(activity.adapter);
				} else {
					activity.adapter.setItems(activity.dataItems);
				}
				activity.setListViewHeightToContent(activity.listView);
			}

			// These start at null and zero and are set only by the "lixinji" and "luoganji"
			// branches below.
			RelativeLayout.LayoutParams stageImgParam = null;
			int stageImgLeft = 0;
			int stageImgTop = 0;

			int txWidth;
			int txHeight;
			// Values are written into the views before their sizes and positions are set.
			activity.updateValueViews();

			if (activity.devType.equals("lixinji")) { // 离心机
				// The "lixinji" type fixes the four temperature texts at size 14 in both
				// orientations; the "luoganji" branch leaves their text sizes alone.
				activity.evapOutTempView.setTextSize(14);
				activity.evapInTempView.setTextSize(14);
				activity.condOutTempView.setTextSize(14);
				activity.condInTempView.setTextSize(14);
				if (activity.orientationType.equals("p")) {
					// Each size is screen pixels times a fraction, truncated: width 1080 gives
					// (int)(1080*0.8148)=879 and a left margin of 199, so the data layout spans
					// 1078 of 1080 px beside a side strip.
					RelativeLayout.LayoutParams dataLayoutParam = new RelativeLayout.LayoutParams(
							(int) ((int) activity.screenWidth * 0.8148), (int) ((int) activity.screenHeight * 0.325));
					dataLayoutParam.leftMargin = (int) ((int) activity.screenWidth * 0.185);
					activity.dataLayout.setLayoutParams(dataLayoutParam);
					RelativeLayout.LayoutParams evapOutTempViewParams = new RelativeLayout.LayoutParams(
							(int) ((int) activity.screenWidth * 0.185), (int) ((int) activity.screenHeight * 0.042));
					RelativeLayout.LayoutParams evapInTempViewParams = new RelativeLayout.LayoutParams(
							(int) ((int) activity.screenWidth * 0.185), (int) ((int) activity.screenHeight * 0.042));
					RelativeLayout.LayoutParams condOutTempViewParams = new RelativeLayout.LayoutParams(
							(int) ((int) activity.screenWidth * 0.185), (int) ((int) activity.screenHeight * 0.042));
					RelativeLayout.LayoutParams condInTempViewParams = new RelativeLayout.LayoutParams(
							(int) ((int) activity.screenWidth * 0.185), (int) ((int) activity.screenHeight * 0.042));

					// The four temperature views stack by top margin: with height 1920 they sit at
					// 101, 241, 334 and 453 px, each 80 px tall.
					evapOutTempViewParams.topMargin = (int) ((int) activity.screenHeight * 0.053);
					activity.evapOutTempView.setLayoutParams(evapOutTempViewParams);
					evapInTempViewParams.topMargin = (int) ((int) activity.screenHeight * 0.126);
					activity.evapInTempView.setLayoutParams(evapInTempViewParams);
					condOutTempViewParams.topMargin = (int) ((int) activity.screenHeight * 0.174);
					activity.condOutTempView.setLayoutParams(condOutTempViewParams);
					condInTempViewParams.topMargin = (int) ((int) activity.screenHeight * 0.236);
					activity.condInTempView.setLayoutParams(condInTempViewParams);

					// The height is scaled by the screen height over 960 px, e.g. a 1920 px height
					// gives (int)(1920*0.1041)=199, times 2 = 398.
					txWidth = (int) ((int) activity.screenWidth * 0.228);
					txHeight = (int) ((int) ((int) activity.screenHeight * 0.1041)
							* (activity.screenHeight / 960));

					stageImgParam = new RelativeLayout.LayoutParams(txWidth, txHeight);
					stageImgLeft = (int) ((int) activity.screenWidth * 0.417);
					// This top offset scales with the screen width: width 1080 gives
					// (int)(1080*0.007)=7.
					stageImgTop = (int) ((int) activity.screenWidth * 0.007);
				} else { // 卧式
					// The landscape branches leave dataLayout's layout params as they are and only
					// size the temperature views and the image.
					RelativeLayout.LayoutParams evapOutTempViewParams = new RelativeLayout.LayoutParams(
							(int) ((int) activity.screenWidth * 0.156), (int) ((int) activity.screenHeight * 0.074));
					RelativeLayout.LayoutParams evapInTempViewParams = new RelativeLayout.LayoutParams(
							(int) ((int) activity.screenWidth * 0.156), (int) ((int) activity.screenHeight * 0.074));
					RelativeLayout.LayoutParams condOutTempViewParams = new RelativeLayout.LayoutParams(
							(int) ((int) activity.screenWidth * 0.156), (int) ((int) activity.screenHeight * 0.074));
					RelativeLayout.LayoutParams condInTempViewParams = new RelativeLayout.LayoutParams(
							(int) ((int) activity.screenWidth * 0.156), (int) ((int) activity.screenHeight * 0.074));

					evapOutTempViewParams.topMargin = (int) ((int) activity.screenHeight * 0.224);
					activity.evapOutTempView.setLayoutParams(evapOutTempViewParams);
					evapInTempViewParams.topMargin = (int) ((int) activity.screenHeight * 0.33);
					activity.evapInTempView.setLayoutParams(evapInTempViewParams);

					condOutTempViewParams.topMargin = (int) ((int) activity.screenHeight * 0.55);
					activity.condOutTempView.setLayoutParams(condOutTempViewParams);
					condInTempViewParams.topMargin = (int) ((int) activity.screenHeight * 0.65);
					activity.condInTempView.setLayoutParams(condInTempViewParams);

					txWidth = (int) ((int) activity.screenWidth * 0.235);
					txHeight = (int) ((int) activity.screenHeight * 0.306);

					stageImgParam = new RelativeLayout.LayoutParams(txWidth, txHeight);
					stageImgLeft = (int) ((int) activity.screenWidth * 0.4323);
					// The cast truncates the quotient before the doubling: height 1080 gives
					// (int)1.12=1, so the top is 2 px, and any height below 961 gives 0.
					stageImgTop = (int) (activity.screenHeight / 961.0F) * 2;
				}
			} else if (activity.devType.equals("luoganji")) { // 螺杆机
				if (activity.orientationType.equals("p")) {

					RelativeLayout.LayoutParams dataLayoutParam = new RelativeLayout.LayoutParams(
							(int) ((int) activity.screenWidth * 0.8148), (int) ((int) activity.screenHeight * 0.325));
					dataLayoutParam.leftMargin = (int) ((int) activity.screenWidth * 0.185);
					activity.dataLayout.setLayoutParams(dataLayoutParam);
					RelativeLayout.LayoutParams evapOutTempViewParams = new RelativeLayout.LayoutParams(
							(int) ((int) activity.screenWidth * 0.1852), (int) ((int) activity.screenHeight * 0.0729));
					RelativeLayout.LayoutParams evapInTempViewParams = new RelativeLayout.LayoutParams(
							(int) ((int) activity.screenWidth * 0.1852), (int) ((int) activity.screenHeight * 0.0729));
					RelativeLayout.LayoutParams condOutTempViewParams = new RelativeLayout.LayoutParams(
							(int) ((int) activity.screenWidth * 0.1852), 
							(int) ((int) activity.screenHeight * 0.0729));
					RelativeLayout.LayoutParams condInTempViewParams = new RelativeLayout.LayoutParams(
							(int) ((int) activity.screenWidth * 0.1852), 
							(int) ((int) activity.screenHeight * 0.0729));

					// Tops step by 0.077 of the height and each view is 0.0729 tall, so the four
					// stack with a small gap: height 1920 gives tops 24, 172, 320 and 468, each
					// 139 px tall.
					evapOutTempViewParams.topMargin = (int) ((int) activity.screenHeight * 0.013);
					activity.evapOutTempView.setLayoutParams(evapOutTempViewParams);
					evapInTempViewParams.topMargin = (int) ((int) activity.screenHeight * 0.09);
					activity.evapInTempView.setLayoutParams(evapInTempViewParams);
					condOutTempViewParams.topMargin = (int) ((int) activity.screenHeight * 0.167);
					activity.condOutTempView.setLayoutParams(condOutTempViewParams);
					condInTempViewParams.topMargin = (int) ((int) activity.screenHeight * 0.244);
					activity.condInTempView.setLayoutParams(condInTempViewParams);
					txWidth = (int) ((int) activity.screenWidth * 0.1634);
					// The fraction applies to the full height before truncation: height 1920 gives
					// (int)(1920*0.051)=97.
					txHeight = (int) (activity.screenHeight * 0.051);

					stageImgParam = new RelativeLayout.LayoutParams(txWidth, txHeight);
					stageImgLeft = (int) ((int) activity.screenWidth * 0.2352);
					// Height 1920 puts the image top at (int)80.72=80.
					stageImgTop = (int) (activity.screenHeight * 0.04204);
				} else { // 卧式
					RelativeLayout.LayoutParams evapOutTempViewParams = new RelativeLayout.LayoutParams(
							(int) ((int) activity.screenWidth * 0.1562), 
							(int) ((int) activity.screenHeight * 0.1296));
					RelativeLayout.LayoutParams evapInTempViewParams = new RelativeLayout.LayoutParams(
							(int) ((int) activity.screenWidth * 0.1562), 
							(int) ((int) activity.screenHeight * 0.1296));
					RelativeLayout.LayoutParams condOutTempViewParams = new RelativeLayout.LayoutParams(
							(int) ((int) activity.screenWidth * 0.1562), 						
							(int) ((int) activity.screenHeight * 0.1296));
					RelativeLayout.LayoutParams condInTempViewParams = new RelativeLayout.LayoutParams(
							(int) ((int) activity.screenWidth * 0.1562), 
							(int) ((int) activity.screenHeight * 0.1296));

					// Landscape tops step by 0.148 of the height, with views 0.1296 tall: height
					// 1080 gives tops 27, 186, 346 and 506, each 139 px tall.
					evapOutTempViewParams.topMargin = (int) ((int) activity.screenHeight * 0.025);
					activity.evapOutTempView.setLayoutParams(evapOutTempViewParams);
					evapInTempViewParams.topMargin = (int) ((int) activity.screenHeight * 0.173);
					activity.evapInTempView.setLayoutParams(evapInTempViewParams);

					condOutTempViewParams.topMargin = (int) ((int) activity.screenHeight * 0.321);
					activity.condOutTempView.setLayoutParams(condOutTempViewParams);
					condInTempViewParams.topMargin = (int) ((int) activity.screenHeight * 0.469);
					activity.condInTempView.setLayoutParams(condInTempViewParams);

					txWidth = (int) ((int) activity.screenWidth * 0.1627);
					txHeight = (int) ((int) activity.screenHeight * 0.1389);

					stageImgParam = new RelativeLayout.LayoutParams(txWidth, txHeight);
					stageImgLeft = (int) ((int) activity.screenWidth * 0.2521);
					stageImgTop = (int) ((int) activity.screenHeight * 0.137);
				}
			}

			// 设置重叠显示，坐标和大小的设置
			if (!stageImgParam.equals("null")) {
				// The margins place the animation image at the offsets chosen above for the device
				// type and orientation.
				stageImgParam.leftMargin = stageImgLeft;
				stageImgParam.topMargin = stageImgTop;
				activity.showImage.setLayoutParams(stageImgParam);
			}

			// 根据运行状态来判断动画的显示隐藏
			if (activity.runState.equals("0")) {
				activity.showImage.setVisibility(View.GONE); // 未启动时隐藏的是动画，不应隐藏按钮
				activity.uiHandler.removeCallbacks(activity.animationRunnable);
			} else {
				activity.showImage.setVisibility(View.VISIBLE);
				// Each time message 2 arrives, one more post of animationRunnable is queued.
				activity.uiHandler.postDelayed(activity.animationRunnable, activity.refreshInterval);
			}
			// 设备系统图的自定义View
			// The diagram of an earlier message 2 is removed first, so diagrams never stack.
			activity.dataLayout.removeView(activity.customView);
			// A new AhuStatusView is built on every code 2 and configured from the current
			// orientationType.
			activity.customView = new AhuStatusView(activity.getApplicationContext());

			// Stage "two" is used only for "lixinji"; every other devType, including "luoganji",
			// gets "three".
			if (activity.devType.equals("lixinji")) { // 离心机
				activity.customView.setOrientationAndStage(activity.orientationType, "two");
			} else {
				activity.customView.setOrientationAndStage(activity.orientationType, "three");
			}

			activity.customView.invalidate();
			activity.dataLayout.addView(activity.customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));

			// Only portrait draws the run curve. The cache counts when X values, Y values and
			// titles are all non-null; start and limit are copied without a check. Drawing is
			// queued as code 6, so it runs after this message returns.
			if (activity.orientationType.equals("p")) {
				// 已缓存运行曲线数据时直接绘制，否则重新请求
				if (AppContext.getInstance().getChartXValues() != null
						&& AppContext.getInstance().getChartYValues() != null
						&& AppContext.getInstance().getChartTitles() != null) {
					activity.dataList = AppContext.getInstance().getChartXValues();
					activity.valueList = AppContext.getInstance().getChartYValues();
					activity.startValue = AppContext.getInstance().getChartStart();
					activity.rangeEnd = AppContext.getInstance().getChartLimit();
					activity.fieldNames = AppContext.getInstance().getChartTitles();
					activity.refreshHandler.sendEmptyMessage(6);
				} else {
					// With no cache, requestRangeData is called and the chart waits for a later
					// code 6.
					activity.requestRangeData();
				}
			}
			break;
		case 6: // 绘制图表
			// An empty dataList keeps the previous pageSize; activity.colors needs at least
			// pageSize entries, or the copy below throws.
			if (activity.dataList.size() > 0) {
				activity.pageSize = activity.dataList.size();
			}
			int[] colors = new int[activity.pageSize];
			PointStyle[] styles = new PointStyle[activity.pageSize];
			for (int i = 0; i < activity.pageSize; i++) {
				colors[i] = activity.colors[i];
				styles[i] = PointStyle.CIRCLE;
			}
			// With no series the chart area is hidden, but a chart is still built and added to it
			// below.
			if (activity.dataList.size() > 0) {
				activity.shapeLineLayout.setVisibility(View.VISIBLE);
			} else {
				activity.shapeLineLayout.setVisibility(View.GONE);
			}

			// 获取参数，创建图表
			XYMultipleSeriesDataset dataset = ChartUtils.buildDataset(activity.fieldNames,
					activity.dataList, activity.valueList);
			XYMultipleSeriesRenderer renderer = ChartUtils.buildRenderers(colors, styles,
					true);
			// startValue and rangeEnd are only logged here; they do not set the axis bounds.
			int xmin = 0;
			int xmax = 60;

			Log.i("dev===xmin=", activity.startValue + "===xmax===" + activity.rangeEnd);
			// 设置图表标题和固定的坐标轴范围
			ChartUtils.applyStyle(renderer, "[设备运行曲线图]", "分钟", "温度", xmin, xmax, 0, 50, -1, -1);
			GraphicalView chartView = ChartFactory.getLineChartView(activity.getApplicationContext(),
					dataset, renderer);
			// Old chart views are removed first, so repeated code-6 messages replace the chart
			// instead of stacking it.
			activity.shapeLineLayout.removeAllViews();
			activity.shapeLineLayout.addView(chartView, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			break;
		// Codes other than 0, 2 and 6 are ignored.
		default:
			break;
		}

	}
}
