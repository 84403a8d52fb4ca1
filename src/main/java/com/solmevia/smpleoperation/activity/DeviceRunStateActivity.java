/*
 * Shows device run states page by page in a DeviceRunStateListView. onCreate sets up the title bar
 * and reads the session and the "user" preferences, then finds the list, starts the first load and
 * registers refresh and item-click callbacks that receive this activity. loadRunStates is
 * package-visible and reads pageIndex each time it runs, so any object in this package that holds
 * the activity can change the page and reload. Results come back through RunStateListCallback and
 * RunStateHandler, which have access to the runStateList and runStateAdapter fields.
 */
package com.solmevia.smpleoperation.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.adapter.RunStateListAdapter;
import com.solmevia.smpleoperation.cache.AppContext;
import com.solmevia.smpleoperation.cache.BaseActivity;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.NetworkUtil;
import com.solmevia.smpleoperation.common.ToastUtil;
import com.solmevia.smpleoperation.network.ApiRequests;
import com.solmevia.smpleoperation.network.DeviceRecord;
import com.solmevia.smpleoperation.view.DeviceRunStateListView;

import java.util.ArrayList;

/**
 * 运行状态
 */
public class DeviceRunStateActivity extends BaseActivity implements View.OnClickListener {
	DeviceRunStateListView listView;
	RunStateListAdapter runStateAdapter;
	/**
	 * Starts empty; these are the rows the helper objects can reach through the activity.
	 */
	ArrayList<DeviceRecord> runStateList = new ArrayList<DeviceRecord>();
	int pageIndex = 1;
	Handler handler = new RunStateHandler(this);
	private SharedPreferences prefs;
	AppContext userSession;

	private void initView() {
		setTitleText((String) getText(R.string.main_right_run_state));
		setLeftVisible(true);
		setLeftClickListener(new RunStateCloseListener(this));
		userSession = AppContext.getInstance();
		prefs = getSharedPreferences("user", Activity.MODE_PRIVATE);
	}

	private void initListView() {
		listView = (DeviceRunStateListView) findViewById(R.id.lv);
		loadRunStates();
		listView.setonRefreshListener(new RunStateRefreshCallback(this));
		listView.setOnItemClickListener(new RunStateItemClickListener(this));
	}

	/**
	 * When offline it only shows a toast. Otherwise it shows the loading dialog and sends the
	 * project id, the current pageIndex as a string, "15", an empty string and the client key,
	 * with the reply going to RunStateListCallback.
	 */
	final void loadRunStates() {
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			ToastUtil.showToast(getApplicationContext(),
					getString(R.string.toast_lost_connection));
		} else {
			LoadingDialog.showProgress(this, "",
					getString(R.string.tip_loading));
			ApiRequests api = new ApiRequests(getApplicationContext());
			ApiRequests.getProjectDeviceState(userSession.getProjectId(),
					String.valueOf(pageIndex), "15", "",
					prefs.getString("user.clientkey", ""),
					new RunStateListCallback(this));
		}
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View view) {
		int id = view.getId();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initView must come first, because loadRunStates, which initListView calls, reads
		// userSession and prefs.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_run_state);
		initView();
		initListView();
	}
}
