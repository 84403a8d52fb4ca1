/*
 * Drives the screen of DeviceItemRunStateThreeTypeActivity by message code, reading and writing
 * the activity's fields. What 0 shows msg.obj as a toast. What 2 binds device rows, lays out the
 * two animation images, starts or stops the animation from runState, adds an AhuStatusView and, on
 * orientation "p", loads chart series. What 6 builds a line chart from fieldNames, dataList and
 * valueList and places it in shapeLineLayout.
 */
package com.solmevia.smpleoperation.activity;

import android.graphics.Color;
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
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.renderer.XYMultipleSeriesRenderer;

class ThreeTypeHandler extends Handler {
    final DeviceItemRunStateThreeTypeActivity activity;

    ThreeTypeHandler(DeviceItemRunStateThreeTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            ToastUtil.showToast(activity.getApplicationContext(), msg.obj.toString());
            // The rebind is skipped while there is no adapter yet, so an error before the first
            // what 2 only shows the toast.
            if (activity.adapter != null) {
                activity.adapter.setItems(activity.dataItems);
            }
            break;
        case 2:
            // Only orientation "p" binds the list and fits its height.
            if (activity.orientationType.equals("p")) {
                if (activity.adapter == null) {
                    activity.adapter = new DataAdapter(activity.dataItems, activity.getApplicationContext());
                    activity.listView.setAdapter(activity.adapter);
                } else {
                    activity.adapter.setItems(activity.dataItems);
                }
                DeviceItemRunStateThreeTypeActivity.setListViewHeightToContent(activity.listView);
            }
            activity.updateValueItems();
            if (activity.orientationType.equals("p")) {
                //页面布局
                RelativeLayout.LayoutParams layoutParams_AhuImage = new RelativeLayout.LayoutParams(
                        (int) ((int) activity.screenWidth * 0.15), (int) ((int) activity.screenWidth * 0.15));
                // Sizes and offsets are fractions of screenWidth. A 1080 px width gives a 162 px
                // square showImageA at left 496 and top 86.
                layoutParams_AhuImage.leftMargin = (int) ((int) activity.screenWidth * 0.46);
                layoutParams_AhuImage.topMargin = (int) ((int) activity.screenWidth * 0.08);
                activity.showImageA.setLayoutParams(layoutParams_AhuImage);

                RelativeLayout.LayoutParams layoutParams_AhuImagePre = new RelativeLayout.LayoutParams((int) ((int) activity.screenWidth * 0.17),
                        (int) ((int) activity.screenWidth * 0.07));
                layoutParams_AhuImagePre.leftMargin = (int) ((int) activity.screenWidth * 0.282);
                layoutParams_AhuImagePre.topMargin = (int) ((int) activity.screenWidth * 0.37);
                activity.showImageB.setLayoutParams(layoutParams_AhuImagePre);
            } else {
                //页面布局
                RelativeLayout.LayoutParams layoutParams_AhuImage = new RelativeLayout.LayoutParams(
                        (int) ((int) activity.screenWidth * 0.15), (int) ((int) activity.screenWidth * 0.15));
                layoutParams_AhuImage.leftMargin = (int) ((int) activity.screenWidth * 0.46);
                layoutParams_AhuImage.topMargin = (int) ((int) activity.screenWidth * 0.08);
                activity.showImageA.setLayoutParams(layoutParams_AhuImage);

                RelativeLayout.LayoutParams layoutParams_AhuImagePre = new RelativeLayout.LayoutParams((int) ((int) activity.screenWidth * 0.17),
                        (int) ((int) activity.screenWidth * 0.07));
                // This branch differs from the "p" branch only in showImageB's margins. At 1080 px
                // its left margin is 306 instead of 304.
                layoutParams_AhuImagePre.leftMargin = (int) ((int) activity.screenWidth * 0.2835);
                layoutParams_AhuImagePre.topMargin = (int) ((int) activity.screenWidth * 0.365);
                activity.showImageB.setLayoutParams(layoutParams_AhuImagePre);
            }
            
            // 设备运行状态图
            Log.i("dev===mRunState===", activity.runState);
            // runState "0" hides both images and removes the pending frame callback. Any other
            // value shows them and schedules the first frame after refreshInterval.
            if(activity.runState.equals("0")){
            	activity.showImageA.setVisibility(View.GONE);
            	activity.showImageB.setVisibility(View.GONE);
            	activity.uiHandler.removeCallbacks(activity.animationRunnable);
            } else{
            	activity.showImageA.setVisibility(View.VISIBLE);
            	activity.showImageB.setVisibility(View.VISIBLE);
            	activity.uiHandler.postDelayed(activity.animationRunnable, activity.refreshInterval);
            }

            // A new AhuStatusView is built and added on each what-2 message; dataLayout is not
            // cleared here.
            activity.customView = new AhuStatusView(activity.getApplicationContext());
            activity.customView.setOrientationAndStage(activity.orientationType, "three");
            activity.customView.invalidate();

            activity.dataLayout.addView(activity.customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            if (activity.orientationType.equals("p")) {
                // The cache is used only when x values, y values and titles are all non-null, in
                // which case what 6 is sent directly. Otherwise requestRangeData is called.
                if (AppContext.getInstance().getChartXValues() != null && AppContext.getInstance().getChartYValues() != null
                        && AppContext.getInstance().getChartTitles() != null) {
                    activity.dataList = AppContext.getInstance().getChartXValues();
                    activity.valueList = AppContext.getInstance().getChartYValues();
                    activity.startValue = AppContext.getInstance().getChartStart();
                    activity.rangeEnd = AppContext.getInstance().getChartLimit();
                    activity.fieldNames = AppContext.getInstance().getChartTitles();

                    activity.refreshHandler.sendEmptyMessage(6);
                } else {
                    activity.requestRangeData();
                }
            }
            break;
        case 6:
            // With an empty dataList, the pageSize left by earlier code stays.
            if (activity.dataList.size() > 0) {
                activity.pageSize = activity.dataList.size();
            }
            
            int[] colors = new int[activity.pageSize];
            org.achartengine.chart.PointStyle[] styles = new org.achartengine.chart.PointStyle[activity.pageSize];

            for (int i = 0; i < activity.pageSize; i++) {
                // activity.colors must hold at least pageSize entries; series i gets colors[i] and
                // a circle marker.
                colors[i] = activity.colors[i];
                styles[i] = org.achartengine.chart.PointStyle.CIRCLE;
            }

            if (activity.dataList.size() > 0) {
                // With no series the layout is hidden, but the chart is still built and added
                // below.
                activity.shapeLineLayout.setVisibility(View.VISIBLE);
            } else {
                activity.shapeLineLayout.setVisibility(View.GONE);
            }

            XYMultipleSeriesDataset dataset = ChartUtils.buildDataset(activity.fieldNames, activity.dataList, activity.valueList);
            XYMultipleSeriesRenderer renderer = ChartUtils.buildRenderers(colors, styles, true);
            // applyStyle gets the fixed numbers 0, 60, 0 and 50; startValue and rangeEnd are not
            // read in this case.
            ChartUtils.applyStyle(renderer, "[设备运行曲线图]", "分钟", "温度", 0, 60, 0, 50, Color.WHITE, Color.WHITE);
            GraphicalView chartView = ChartFactory.getLineChartView(activity.getApplicationContext(), dataset, renderer);
            // Removing old views first leaves a single chart in shapeLineLayout after each what 6.
            activity.shapeLineLayout.removeAllViews();
            activity.shapeLineLayout.addView(chartView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

            break;
        }
    }
}
