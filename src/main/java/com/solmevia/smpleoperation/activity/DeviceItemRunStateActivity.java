/*
 * Shows an air handling unit's (ktsb) run state in portrait or landscape, one layout per
 * orientation and the same setup steps for both. The node values come from the device status
 * request (or from AppContext after a rotation), DeviceItemRunStateHandler lays out the alarm,
 * fan and cooling/heating icons over the background and draws the status diagram, and in
 * portrait the run curve. A double tap on the diagram saves the data into AppContext and turns
 * the screen.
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

public class DeviceItemRunStateActivity extends BaseActivity {
	float screenWidth;
	float screenHeight;
	/**
	 * "p" in portrait and "l" in landscape, set in onCreate before any view setup.
	 */
	String orientationTag;
	private String bgImageUrl;
	private String devName;
	private SharedPreferences prefs;
	int clickCount;
	long lastTime;
	RelativeLayout dataLayout;
	LinearLayout chartLayout;
	ListView deviceList;
	ImageView alarmImage;
	ImageView blowerImage;
	ImageView lengreImage;
	AhuStatusView chartView;
	DataAdapter stateAdapter;
	/**
	 * DataListCallback keeps the joined dataids of the first two nodes in devKey and the last
	 * node's wglyxlh in devType; loadRunState sends them as the data ids and the device key.
	 */
	String devKey = "";
	String devType;
	ArrayList runDataList = new ArrayList();
	// 机组状态，parseRunStates从节点值中读出，"1"为开启或报警
	String windTemp = "0";
	String windHumidity = "0";
	String fanState = "0";
	String emergencyStopAlarm = "0";
	String humidifyOpen = "0";
	String initEfficiencyAlarm = "0";
	String midEfficiencyAlarm = "0";
	String highEfficiencyAlarm = "0";
	String highTempAlarm = "0";
	String coldWaterOpen = "0";
	String winterSummerState = "0";
	String[] titles;
	List valueList = new ArrayList();
	List unitList = new ArrayList();
	int chartStart = 0;
	int chartSpan = 60;
	int pageIndex = 1;
	int[] colors = new int[]{Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW, Color.GRAY, Color.LTGRAY};
	int refreshInterval = 500;
	// 报警图标闪烁与风机动画的状态
	boolean alarmIconShown;
	int fanFrame;
	Handler blinkHandler = new Handler();
	Handler fanHandler = new Handler();
	Runnable blinkRunnable = new BlinkRunnable(this);
	Runnable fanRunnable = new FanAnimationRunnable(this);
	Handler uiHandler = new DeviceItemRunStateHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		orientationTag = RunStateScreen.showLayout(this, R.layout.device_item_runstate_ktsb, R.layout.device_item_landscape_ktsb);
		initViews();
		RunStateScreen.loadBackground(this, dataLayout, bgImageUrl, new BackgroundImageCallback(this));
		clickCount = 0;
		dataLayout.setOnClickListener(new DoubleClickListener(this));
		// 有缓存数据
		if (AppContext.getInstance().getNodeList() != null) {
			runDataList = AppContext.getInstance().getNodeList();
			uiHandler.sendEmptyMessage(1);
		} else {
			loadRunData();
		}
	}

	private void initViews() {
		setTitleText((String) this.getText(R.string.main_right_run_state));
		setLeftVisible(true);
		setLeftClickListener(new BackClickListener(this));
		chartLayout = (LinearLayout) findViewById(R.id.shapeline_layout);
		deviceList = (ListView) findViewById(R.id.lv);
		dataLayout = (RelativeLayout) findViewById(R.id.data_layout);
		alarmImage = (ImageView) findViewById(R.id.iv_alarm);
		blowerImage = (ImageView) findViewById(R.id.iv_blower);
		lengreImage = (ImageView) findViewById(R.id.iv_lengre);
		prefs = getSharedPreferences("user", MODE_PRIVATE);
		Intent intent = getIntent();
		devName = intent.getStringExtra("DevName");
		bgImageUrl = intent.getStringExtra("bgimgurl");
		((TextView) findViewById(R.id.tx_device_name)).setText(devName);
		WindowManager windowManager = (WindowManager) this
				.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		screenWidth = windowManager.getDefaultDisplay().getWidth();
		screenHeight = windowManager.getDefaultDisplay().getHeight();
	}

	/** Sizes the list so every row shows, as the xulengji screen does. */
	static void setListViewHeightToContent(ListView listView) {
		DeviceItemRunStateZnkjyActivity.setListViewHeight(listView);
	}

	final void toggleOrientation() {
		RunStateScreen.toggleOrientation(this, runDataList, titles, valueList, unitList, chartStart, chartSpan);
	}

	/**
	 * 读取节点实时值：by device name, project id and the saved client key; DataListCallback
	 * handles the reply.
	 */
	private void loadRunData() {
		if (!RunStateScreen.startLoading(this)) {
			return;
		}
		ApiRequests.getDeviceStatus(devName, AppContext.getInstance().getProjectId(), prefs.getString("user.clientkey", ""), new DataListCallback(this));
	}

	/**
	 * 加载曲线数据：the curves of the nodes named by devKey (data ids) and devType (device key);
	 * ChartDataCallback handles the reply.
	 */
	final void loadRunState() {
		if (!RunStateScreen.startLoading(this)) {
			return;
		}
		ApiRequests.getDeviceFaultList(AppContext.getInstance().getProjectId(), devType, devKey, prefs.getString("user.clientkey", ""), new ChartDataCallback(this));
	}

	/**
	 * Reads the unit's states from the node values by node name; a state whose node is missing
	 * keeps its earlier value.
	 */
	final void parseRunStates() {
		for (int i = 0; i < runDataList.size(); i++) {
			PartItem item = (PartItem) runDataList.get(i);
			if (item.partCode.indexOf("回风温度") != -1) {
				windTemp = item.amount;
			} else if (item.partCode.indexOf("回风湿度") != -1) {
				windHumidity = item.amount;
			} else if (item.partCode.indexOf("风机") != -1) {
				fanState = item.amount;
			} else if (item.partCode.indexOf("急停") != -1) {
				emergencyStopAlarm = item.amount;
			} else if (item.partCode.indexOf("加湿") != -1) {
				humidifyOpen = item.amount;
			} else if (item.partCode.indexOf("初效") != -1) {
				initEfficiencyAlarm = item.amount;
			} else if (item.partCode.indexOf("中效") != -1) {
				midEfficiencyAlarm = item.amount;
			} else if (item.partCode.indexOf("高效") != -1) {
				highEfficiencyAlarm = item.amount;
			} else if (item.partCode.indexOf("高温") != -1) {
				highTempAlarm = item.amount;
			} else if (item.partCode.indexOf("水阀") != -1) {
				coldWaterOpen = item.amount;
			} else if (item.partCode.indexOf("冬夏") != -1) {
				winterSummerState = item.amount;
			}
		}
	}
}
