/*
 * Form for adding a fitting to the current project, with name, model, version and stock-count
 * fields. It also has a drop-down list that the layout_alarm row shows and hides. onCreate builds
 * the title bar: "完成" on the right leads to CommonFittingAddSaveListener, and the left button
 * leads to CommonFittingAddCancelListener. onCreate then requests the first page of records
 * through getProjectDeviceState, with the reply going to CommonFittingAddResponseHandler, and attaches
 * the drop-down's item listener. submitFitting sends the form values with addPart, and the reply
 * goes to CommonFittingAddCallback. A press that no child view handles closes the drop-down.
 */
package com.solmevia.smpleoperation.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.adapter.CommonFittingAddAdapter;
import com.solmevia.smpleoperation.cache.AppContext;
import com.solmevia.smpleoperation.cache.BaseActivity;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.NetworkUtil;
import com.solmevia.smpleoperation.common.ToastUtil;
import com.solmevia.smpleoperation.network.ApiRequests;
import com.solmevia.smpleoperation.network.DeviceRecord;

import java.util.ArrayList;

public class CommonFittingAddActivity extends BaseActivity implements
		View.OnClickListener {
	TextView deviceNameView;
	private LinearLayout layoutAlarm;
	LinearLayout alarmListLayout;
	ListView listAlarm;
	CommonFittingAddAdapter addFittingAdapter;

	EditText nameEdit;
	EditText modeEdit;
	EditText versionEdit;
	EditText numberEdit;

	/**
	 * selectedDeviceId, set by the drop-down listeners, is passed to addPart with every submission.
	 */
	String selectedDeviceId;
	String selectedDeviceName;
	private AppContext userManager;
	private SharedPreferences preferences;
	ArrayList<DeviceRecord> deviceList = new ArrayList<DeviceRecord>();

	int pageNo = 1;

	Handler handler = new CommonFittingAddHandler(this);

	private void initViews() {
		setTitleText((String) getText(R.string.main_right_common_fittings));
		setLeftVisible(true);
		setLeftClickListener(new CommonFittingAddCancelListener(this));
		setRightVisible(true);
		setRightText("完成");
		setRightClickListener(new CommonFittingAddSaveListener(this));
		layoutAlarm = (LinearLayout) findViewById(R.id.layout_alarm);
		layoutAlarm.setOnClickListener(this);
		alarmListLayout = (LinearLayout) findViewById(R.id.layout_alarm_list);
		listAlarm = (ListView) findViewById(R.id.list_alarm);
		userManager = AppContext.getInstance();
		preferences = getSharedPreferences("user", MODE_PRIVATE);
		deviceNameView = (TextView) findViewById(R.id.server_name_tx);
		nameEdit = (EditText) findViewById(R.id.tx_fitting_name);
		modeEdit = (EditText) findViewById(R.id.ed_fitting_mode);
		versionEdit = (EditText) findViewById(R.id.ed_fitting_version);
		numberEdit = (EditText) findViewById(R.id.ed_fitting_number);

	}

	/**
	 * Callers pass name, model, version and stock count in that order. addPart receives them as
	 * version, model, stock count, name, so this method reorders them. Without a network only a
	 * toast is shown and nothing is sent.
	 */
	final void submitFitting(String name, String model, String version,
			String stockCount) {
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			ToastUtil.showToast(getApplicationContext(),
					getString(R.string.toast_lost_connection));
		} else {
			LoadingDialog.showProgress(this, "",
					getString(R.string.tip_loading));
			new ApiRequests(getApplicationContext());
			// The project id is read from app here, while loadRecords reads it from
			// userManager.
			ApiRequests.addPart(app.getProjectId(), selectedDeviceId,
					version, model, stockCount, name,
					preferences.getString("user.clientkey", ""),
					new CommonFittingAddCallback(this));
		}
	}

	/**
	 * loadRecords is sent before the item listener is attached. Both need only the views and
	 * fields that initViews has already set.
	 */
	private void initListView() {

		loadRecords();
		listAlarm
				.setOnItemClickListener(new CommonFittingAddItemClickListener(
						this));
	}

	/**
	 * Requests page pageNo with "0", "0" and the saved client key. An empty key is sent when none
	 * is stored.
	 */
	private void loadRecords() {
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			ToastUtil.showToast(getApplicationContext(),
					getString(R.string.toast_lost_connection));
		} else {
			LoadingDialog.showProgress(this, "",
					getString(R.string.tip_loading));
			new ApiRequests(getApplicationContext());
			ApiRequests.getProjectDeviceState(userManager.getProjectId(),
					String.valueOf(pageNo), "0", "0",
					preferences.getString("user.clientkey", ""),
					new CommonFittingAddResponseHandler(this));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Toggles the drop-down between VISIBLE and INVISIBLE. INVISIBLE keeps its space in the
		// layout.
		case R.id.layout_alarm:
			if (alarmListLayout != null
					&& alarmListLayout.getVisibility() == View.VISIBLE) {
				alarmListLayout.setVisibility(View.INVISIBLE);
			} else {
				alarmListLayout.setVisibility(View.VISIBLE);
			}

			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout must be set before initViews looks up its views. initViews must come before
		// initListView, which uses listAlarm, userManager and preferences.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_fitting_add);
		initViews();
		initListView();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only touches no child view consumed reach here. A press on empty space hides the
		// drop-down, and the event still goes to the superclass.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			alarmListLayout.setVisibility(View.INVISIBLE);
			break;
		case MotionEvent.ACTION_MOVE:
			break;
		case MotionEvent.ACTION_UP:
			break;
		}
		return super.onTouchEvent(event);
	};
}
