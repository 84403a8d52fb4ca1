/*
 * Shows a chiller's (luoganji screw chiller, lixinji centrifugal chiller) run state in portrait
 * or landscape, one layout per orientation and the same setup steps for both. The node values
 * come from the device status request (or from AppContext after a rotation); TwoTypeHandler
 * writes the evaporator and condenser water temperatures beside the diagram, animates the
 * compressor while the unit runs, and in portrait lists the values and draws the run curve. A
 * double tap on the diagram saves the data into AppContext and turns the screen.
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

public class DeviceItemRunStateTwoTypeActivity extends BaseActivity {
	float screenWidth;
	float screenHeight;
	/**
	 * "p" in portrait and "l" in landscape, set in onCreate before any view setup.
	 */
	String orientationType;
	/**
	 * "luoganji" or "lixinji", from the intent; it picks the diagram's layout and frames.
	 */
	String devType;
	private String devName;
	private String bgImageUrl;
	private SharedPreferences prefs;
	int clickCount;
	long lastTimeMillis;
	RelativeLayout dataLayout;
	LinearLayout shapeLineLayout;
	ListView listView;
	ImageView showImage;
	TextView evapOutTempView;
	TextView evapInTempView;
	TextView condOutTempView;
	TextView condInTempView;
	AhuStatusView customView;
	DataAdapter adapter;
	ArrayList dataItems = new ArrayList();
	/**
	 * TwoTypeDataCallback keeps the joined dataids of the first two nodes in deviceCode and the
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
	Runnable animationRunnable = new BackgroundAnimator(this);
	Handler refreshHandler = new TwoTypeHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		orientationType = RunStateScreen.showLayout(this, R.layout.device_item_runstate_twotype, R.layout.device_item_landscape_twotype);
		initViews();
		RunStateScreen.loadBackground(this, dataLayout, bgImageUrl, new TwoTypeBackgroundCallback(this));
		clickCount = 0;
		dataLayout.setOnClickListener(new TwoTypeDoubleTapListener(this));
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
		setLeftClickListener(new TwoTypeFinishListener(this));
		shapeLineLayout = (LinearLayout) findViewById(R.id.shapeline_layout);
		listView = (ListView) findViewById(R.id.lv);
		dataLayout = (RelativeLayout) findViewById(R.id.data_layout);
		showImage = (ImageView) findViewById(R.id.iv_show);
		evapOutTempView = (TextView) findViewById(R.id.tx_evap_out_temp);
		evapInTempView = (TextView) findViewById(R.id.tx_evap_in_temp);
		condOutTempView = (TextView) findViewById(R.id.tx_cond_out_temp);
		condInTempView = (TextView) findViewById(R.id.tx_cond_in_temp);
		prefs = getSharedPreferences("user", MODE_PRIVATE);
		Intent intent = getIntent();
		devType = intent.getStringExtra("DevType");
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

	final void handleDoubleClick() {
		RunStateScreen.toggleOrientation(this, dataItems, fieldNames, dataList, valueList, startValue, rangeEnd);
	}

	/**
	 * 读取节点实时值：by device name, project id and the saved client key; TwoTypeDataCallback
	 * handles the reply.
	 */
	private void loadRunData() {
		if (!RunStateScreen.startLoading(this)) {
			return;
		}
		ApiRequests.getDeviceStatus(devName, AppContext.getInstance().getProjectId(), prefs.getString("user.clientkey", ""), new TwoTypeDataCallback(this));
	}

	/**
	 * 加载运行曲线：the curves of the nodes named by deviceKey and deviceCode;
	 * TwoTypeChartDataCallback handles the reply.
	 */
	final void requestRangeData() {
		if (!RunStateScreen.startLoading(this)) {
			return;
		}
		ApiRequests.getDeviceFaultList(AppContext.getInstance().getProjectId(), deviceKey, deviceCode, prefs.getString("user.clientkey", ""), new TwoTypeChartDataCallback(this));
	}

	/**
	 * Writes the water temperatures beside the diagram and reads the run state, each from the node
	 * of that name; a value whose node is missing keeps its earlier text.
	 */
	final void updateValueViews() {
		for (int i = 0; i < dataItems.size(); i++) {
			PartItem item = (PartItem) dataItems.get(i);
			if (item.partCode.indexOf("冷冻水出水") != -1) {
				evapOutTempView.setText(item.amount);
			} else if (item.partCode.indexOf("冷冻水进水") != -1) {
				evapInTempView.setText(item.amount);
			} else if (item.partCode.indexOf("冷却水出水") != -1) {
				condOutTempView.setText(item.amount);
			} else if (item.partCode.indexOf("冷却水进水") != -1) {
				condInTempView.setText(item.amount);
			} else if (item.partCode.indexOf("运行状态") != -1) {
				runState = item.amount;
			}
		}
	}
}
