/*
 * Shows an air compressor's (kongyaji) run state in portrait or landscape, one layout per
 * orientation and the same setup steps for both. The node values come from the device status
 * request (or from AppContext after a rotation); ThreeTypeHandler animates the two compressor
 * images while the unit runs, draws the diagram, and in portrait lists the values and draws the
 * run curve. A double tap on the diagram saves the data into AppContext and turns the screen.
 */
package com.solmevia.smpleoperation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.adapter.DataAdapter;
import com.solmevia.smpleoperation.cache.AppContext;
import com.solmevia.smpleoperation.cache.BaseActivity;
import com.solmevia.smpleoperation.network.ApiRequests;
import com.solmevia.smpleoperation.network.PartItem;
import com.solmevia.smpleoperation.view.AhuStatusView;

import java.util.ArrayList;
import java.util.List;

public class DeviceItemRunStateThreeTypeActivity extends BaseActivity {
	float screenWidth;
	/**
	 * "p" in portrait and "l" in landscape, set in onCreate before any view setup.
	 */
	String orientationType;
	private String devName;
	private String bgImageUrl;
	private SharedPreferences prefs;
	int clickCount;
	long lastTimeMillis;
	RelativeLayout dataLayout;
	LinearLayout shapeLineLayout;
	ListView listView;
	ImageView showImageA;
	ImageView showImageB;
	AhuStatusView customView;
	DataAdapter adapter;
	ArrayList dataItems = new ArrayList();
	/**
	 * ThreeTypeDataCallback keeps the joined dataids of the first two nodes in deviceCode and the
	 * last node's wglyxlh in deviceKey; requestRangeData sends both.
	 */
	String deviceCode = "";
	String deviceKey;
	String runState = "0";
	String[] fieldNames;
	List dataList = new ArrayList();
	List valueList = new ArrayList();
	int startValue = 0;
	int rangeEnd = 60;
	int pageSize = 1;
	int[] colors = new int[]{Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW, Color.GRAY, Color.LTGRAY};
	int refreshInterval = 500;
	// 压缩机动画的帧序号
	int selectedIndex;
	Handler uiHandler = new Handler();
	Runnable animationRunnable = new ThreeTypeAnimationRunnable(this);
	Handler refreshHandler = new ThreeTypeHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		orientationType = RunStateScreen.showLayout(this, R.layout.device_item_runstate_threetype, R.layout.device_item_landscape_threetype);
		initViews();
		RunStateScreen.loadBackground(this, dataLayout, bgImageUrl, new ThreeTypeBackgroundCallback(this));
		clickCount = 0;
		dataLayout.setOnClickListener(new ThreeTypeDoubleClickListener(this));
		// 有缓存数据
		if (AppContext.getInstance().getNodeList() != null) {
			dataItems = AppContext.getInstance().getNodeList();
			refreshHandler.sendEmptyMessage(2);
		} else {
			loadRunData();
		}
	}

	private void initViews() {
		setTitleText((String) this.getText(R.string.main_right_run_state));
		setLeftVisible(true);
		setLeftClickListener(new ThreeTypeCloseClickListener(this));
		shapeLineLayout = (LinearLayout) findViewById(R.id.shapeline_layout);
		listView = (ListView) findViewById(R.id.lv);
		dataLayout = (RelativeLayout) findViewById(R.id.data_layout);
		showImageA = (ImageView) findViewById(R.id.iv_show_a);
		showImageB = (ImageView) findViewById(R.id.iv_show_b);
		prefs = getSharedPreferences("user", MODE_PRIVATE);
		Intent intent = getIntent();
		devName = intent.getStringExtra("DevName");
		bgImageUrl = intent.getStringExtra("bgimgurl");
		((TextView) findViewById(R.id.tx_device_name)).setText(devName);
		WindowManager windowManager = (WindowManager) this
				.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		screenWidth = windowManager.getDefaultDisplay().getWidth();
	}

	/** Sizes the list so every row shows, as the xulengji screen does. */
	static void setListViewHeightToContent(ListView listView) {
		DeviceItemRunStateZnkjyActivity.setListViewHeight(listView);
	}

	final void handleDoubleClick() {
		RunStateScreen.toggleOrientation(this, dataItems, fieldNames, dataList, valueList, startValue, rangeEnd);
	}

	/**
	 * 读取节点实时值：by device name, project id and the saved client key; ThreeTypeDataCallback
	 * handles the reply.
	 */
	private void loadRunData() {
		if (!RunStateScreen.startLoading(this)) {
			return;
		}
		ApiRequests.getDeviceStatus(devName, AppContext.getInstance().getProjectId(), prefs.getString("user.clientkey", ""), new ThreeTypeDataCallback(this));
	}

	/**
	 * 加载运行曲线：the curves of the nodes named by deviceKey and deviceCode;
	 * ThreeTypeChartDataCallback handles the reply.
	 */
	final void requestRangeData() {
		if (!RunStateScreen.startLoading(this)) {
			return;
		}
		ApiRequests.getDeviceFaultList(AppContext.getInstance().getProjectId(), deviceKey, deviceCode, prefs.getString("user.clientkey", ""), new ThreeTypeChartDataCallback(this));
	}

	/**
	 * Reads the run state from the node of that name; it keeps its earlier value when the node is
	 * missing.
	 */
	final void updateValueItems() {
		for (int i = 0; i < dataItems.size(); i++) {
			PartItem item = (PartItem) dataItems.get(i);
			if (item.partCode.indexOf("运行状态") != -1) {
				runState = item.amount;
			}
		}
	}
}
