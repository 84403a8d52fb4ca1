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
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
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
import com.solmevia.smpleoperation.common.AsyncImageLoader;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.NetworkUtil;
import com.solmevia.smpleoperation.common.ToastUtil;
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
		int orientation = this.getResources().getConfiguration().orientation;
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setContentView(R.layout.device_item_landscape_default);
			setBarVisible(false);
			orientationTag = "l";
		} else {
			setContentView(R.layout.device_item_runstate_default);
			setBarVisible(true);
			orientationTag = "p";
		}
		initViews();
		loadBackground();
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

	private void loadBackground() {
		// 无图片地址时使用默认背景
		if (bgImageUrl.equals("")) {
			dataLayout.setBackgroundResource(R.drawable.p_default);
		} else {
			AsyncImageLoader asyn = new AsyncImageLoader(getApplicationContext());
			asyn.setDiskCacheEnabled(true);
			asyn.setCacheDir(getCacheDir().getAbsolutePath());
			asyn.loadImage(bgImageUrl, true, new DefaultBackgroundCallback(this));
		}
	}

	/** Sizes the list so every row shows, as the xulengji screen does. */
	static void setListViewHeightToContent(ListView listView) {
		DeviceItemRunStateZnkjyActivity.setListViewHeight(listView);
	}

	/**
	 * Before going to landscape the node values and the curve are saved to AppContext, each only
	 * when non-empty, so the screen in the new orientation shows them without a request.
	 */
	final void toggleOrientation() {
		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			if (runDataList.size() > 0) {
				AppContext.getInstance().setNodeList(runDataList);
			}
			if (valueList.size() > 0) {
				AppContext.getInstance().setQueryState(titles, valueList, unitList, chartStart, chartSpan);
			}
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	/**
	 * 读取节点实时值：by device name, project id and the saved client key;
	 * DefaultDataListCallback handles the reply.
	 */
	private void loadRunData() {
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			ToastUtil.showToast(getApplicationContext(), getString(R.string.toast_lost_connection));
			return;
		}
		LoadingDialog.showProgress(this, "", getString(R.string.tip_loading));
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
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			ToastUtil.showToast(getApplicationContext(), getString(R.string.toast_lost_connection));
			return;
		}
		LoadingDialog.showProgress(this, "", getString(R.string.tip_loading));
		ApiRequests.getDeviceFaultList(AppContext.getInstance().getProjectId(), devKey, devSn, prefs.getString("user.clientkey", ""), new DefaultRunStateDataCallback(this));
	}
}
