/*
 * Shows the run state of a device of any type without a screen of its own, in portrait or
 * landscape, one layout per orientation and the same setup steps for both. The node values come
 * from the device status request (or from AppContext after a rotation); DefaultRunStateHandler
 * draws the default diagram over the background, and in portrait lists the values and draws the
 * run curve. A double tap on the diagram saves the data into AppContext and turns the screen.
 */
package com.solmevia.smpleoperation.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.adapter.DataAdapter;
import com.solmevia.smpleoperation.cache.AppContext;
import com.solmevia.smpleoperation.cache.BaseActivity;
import com.solmevia.smpleoperation.network.ApiRequests;
import com.solmevia.smpleoperation.view.AhuStatusView;

import java.util.ArrayList;
import java.util.List;

public class DeviceItemRunStateDefaultActivity extends BaseActivity {
	/**
	 * "p" in portrait and "l" in landscape, set in onCreate before any view setup.
	 */
	String orientationTag;
	private String devName;
	private String bgImageUrl;
	private SharedPreferences prefs;
	int clickCount;
	long lastTime;
	RelativeLayout dataLayout;
	LinearLayout chartLayout;
	ListView deviceList;
	AhuStatusView chartView;
	DataAdapter stateAdapter;
	ArrayList runDataList = new ArrayList();
	/**
	 * DefaultDataListCallback keeps the joined dataids of the first two nodes in devSn and the
	 * last node's wglyxlh in devKey; parseRunData sends both.
	 */
	String devSn = "";
	String devKey;
	String[] titles;
	List valueList = new ArrayList();
	List unitList = new ArrayList();
	int chartStart = 0;
	int chartSpan = 60;
	int pageIndex = 1;
	int seriesCount = 1;
	int[] colors = new int[]{Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW, Color.GRAY, Color.LTGRAY};
	Handler updateHandler = new DefaultRunStateHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		orientationTag = RunStateScreen.showLayout(this, R.layout.device_item_runstate_default, R.layout.device_item_landscape_default);
		initViews();
		RunStateScreen.loadBackground(this, dataLayout, bgImageUrl, new DefaultBackgroundCallback(this));
		clickCount = 0;
		dataLayout.setOnClickListener(new DefaultDoubleClickListener(this));
		// 有缓存数据
		if (AppContext.getInstance().getNodeList() != null) {
			runDataList = AppContext.getInstance().getNodeList();
			updateHandler.sendEmptyMessage(2);
		} else {
			loadRunData();
		}
	}

	private void initViews() {
		setTitleText((String) this.getText(R.string.main_right_run_state));
		setLeftVisible(true);
		setLeftClickListener(new DefaultBackClickListener(this));
		chartLayout = (LinearLayout) findViewById(R.id.shapeline_layout);
		deviceList = (ListView) findViewById(R.id.lv);
		dataLayout = (RelativeLayout) findViewById(R.id.data_layout);
		prefs = getSharedPreferences("user", MODE_PRIVATE);
		Intent intent = getIntent();
		devName = intent.getStringExtra("DevName");
		bgImageUrl = intent.getStringExtra("bgimgurl");
		((TextView) findViewById(R.id.tx_device_name)).setText(devName);
	}

	/** Sizes the list so every row shows, as the xulengji screen does. */
	static void setListViewHeightToContent(ListView listView) {
		DeviceItemRunStateZnkjyActivity.setListViewHeight(listView);
	}

	final void toggleOrientation() {
		RunStateScreen.toggleOrientation(this, runDataList, titles, valueList, unitList, chartStart, chartSpan);
	}

	/**
	 * 读取节点实时值：by device name, project id and the saved client key;
	 * DefaultDataListCallback handles the reply.
	 */
	private void loadRunData() {
		if (!RunStateScreen.startLoading(this)) {
			return;
		}
		ApiRequests.getDeviceStatus(devName, AppContext.getInstance().getProjectId(), prefs.getString("user.clientkey", ""), new DefaultDataListCallback(this));
	}

	/**
	 * The default diagram shows no state of the device, so there is no run state to read from the
	 * node values before it is drawn.
	 */
	final void loadRunState() {
	}

	/**
	 * 加载曲线数据：the curves of the nodes named by devKey and devSn;
	 * DefaultRunStateDataCallback handles the reply.
	 */
	final void parseRunData() {
		if (!RunStateScreen.startLoading(this)) {
			return;
		}
		ApiRequests.getDeviceFaultList(AppContext.getInstance().getProjectId(), devKey, devSn, prefs.getString("user.clientkey", ""), new DefaultRunStateDataCallback(this));
	}
}
