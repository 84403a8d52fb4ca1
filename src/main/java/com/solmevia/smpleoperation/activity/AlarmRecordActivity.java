/*
 * Shows alarm history for the current project and filters it by a start and end time and an alarm
 * name. onCreate sets the layout, then initViews wires the widgets and builds the bottom
 * time-picker dialog. initListView then puts yesterday and now into the time fields and sends the
 * first, unfiltered request. Both time fields open the same dialog, and timeType records which one
 * ("start" or "end") opened it. The search button copies the field texts into startTime and
 * endTime and calls searchRecords. Every request first checks the network, shows a loading dialog
 * and sends the client key saved in the "user" preferences.
 */
package com.solmevia.smpleoperation.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.adapter.AlarmRecordAdapter;
import com.solmevia.smpleoperation.adapter.CommonFittingAddAdapter;
import com.solmevia.smpleoperation.cache.AppContext;
import com.solmevia.smpleoperation.cache.BaseActivity;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.NetworkUtil;
import com.solmevia.smpleoperation.common.TimeUtil;
import com.solmevia.smpleoperation.common.ToastUtil;
import com.solmevia.smpleoperation.network.ApiRequests;
import com.solmevia.smpleoperation.network.DeviceRecord;
import com.solmevia.smpleoperation.view.AlarmRecordListView;
import com.solmevia.smpleoperation.widget.timepicker.NumericWheelAdapter;
import com.solmevia.smpleoperation.widget.timepicker.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

/***
 * 
 * 报警管理
 */
public class AlarmRecordActivity extends BaseActivity implements
		View.OnClickListener {
	AlarmRecordListView refreshListView;

	AlarmRecordAdapter alarmAdapter;

	TextView startTimeText;
	TextView endTimeText;
	TextView alarmNameText;
	WheelView yearWheel;
	WheelView monthWheel;
	WheelView dayWheel;
	WheelView hourWheel;
	WheelView minuteWheel;

	Dialog timeDialog;

	private LinearLayout alarmLayout;
	LinearLayout alarmListLayout;
	private Button searchButton;
	String timeType;
	CommonFittingAddAdapter deviceAdapter;
	ListView listAlarm;
	public int[] years = TimeUtil.wheelYears();

	ArrayList<DeviceRecord> devices = new ArrayList<DeviceRecord>();
	ArrayList alarmRecords = new ArrayList();
	/**
	 * Starts at 1 and is sent, as a string, as the page number of both requests.
	 */
	int pageNo = 1;
	/**
	 * startTime, endTime and alarmName are the filter values that searchRecords sends. alarmName
	 * must already hold a value when a search runs, because it is dereferenced there.
	 */
	public String startTime;
	public String endTime;
	public String alarmName;
	private AppContext userManager;
	private SharedPreferences preferences;
	Handler handler = new AlarmRecordHandler(this);

	private void initViews() {
		setTitleText((String) getText(R.string.main_right_alarm_record));
		setLeftVisible(true);
		setLeftClickListener(new AlarmRecordFinishListener(this));
		startTimeText = (TextView) findViewById(R.id.starttime_tx);
		startTimeText.setOnClickListener(this);
		endTimeText = (TextView) findViewById(R.id.endtime_tx);
		endTimeText.setOnClickListener(this);

		alarmLayout = (LinearLayout) findViewById(R.id.layout_alarm);
		alarmLayout.setOnClickListener(this);
		alarmListLayout = (LinearLayout) findViewById(R.id.layout_alarm_list);
		listAlarm = (ListView) findViewById(R.id.list_alarm);
		searchButton = (Button) findViewById(R.id.btn_datasecord_search);
		searchButton.setOnClickListener(this);
		alarmNameText = (TextView) findViewById(R.id.alarm_name_tx);
		userManager = AppContext.getInstance();
		// The "user" preferences file supplies "user.clientkey" for every request. An empty string
		// is sent when the key is missing.
		preferences = getSharedPreferences("user", MODE_PRIVATE);
		// dialog
		initTimeDialog();

	}

	private void initListView() {
		startTimeText.setText(TimeUtil.yesterday());
		endTimeText.setText(TimeUtil.now());
		loadRecords();
		refreshListView = (AlarmRecordListView) findViewById(R.id.lv);
		refreshListView
				.setonRefreshListener(new AlarmRecordRefreshListener(this));
		refreshListView.setOnItemClickListener(new AlarmRecordItemClickListener(
				this));
		listAlarm
				.setOnItemClickListener(new AlarmNameSelectListener(this));
	}

	/**
	 * Sends the filtered history request for page pageNo with page size "15", and the reply goes
	 * to AlarmRecordCallback. Without a network it only shows a toast, and no loading dialog is
	 * opened.
	 */
	final void searchRecords() {
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			ToastUtil.showToast(getApplicationContext(),
					getString(R.string.toast_lost_connection));
		} else {
			LoadingDialog.showProgress(this, "",
					getString(R.string.tip_loading));
			// An ApiRequests instance is built with the application context before each static
			// call, and the object itself is not kept.
			new ApiRequests(getApplicationContext());
			// The "全部数据" choice is sent as an empty name, so no name filter is applied. The field
			// itself is overwritten, so later searches also send the empty name until it is set
			// again.
			if (alarmName.equals("全部数据")) {
				alarmName = "";
			}
			ApiRequests.getAlarmHistory(AppContext.getInstance().getProjectId(), alarmName,
					startTime, endTime, String.valueOf(pageNo), "15", "0",
					preferences.getString("user.clientkey", ""),
					new AlarmRecordCallback(this));
		}
	}

	/**
	 * Loads the first, unfiltered list through getProjectDeviceState, and the reply goes to
	 * AlarmRecordResponseHandler.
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
							new AlarmRecordResponseHandler(this));
		}
	}

	/**
	 * Builds the time dialog once and reuses it for both time fields.
	 */
	private void initTimeDialog() {
		LayoutInflater inflater = LayoutInflater.from(this);

		View view = inflater.inflate(R.layout.dialog_time_layout, null);
		yearWheel = (WheelView) view.findViewById(R.id.wheel_year);
		yearWheel.setAdapter(new NumericWheelAdapter(years[0], years[years.length - 1]));
		monthWheel = (WheelView) view.findViewById(R.id.wheel_month);
		monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
		dayWheel = (WheelView) view.findViewById(R.id.wheel_day);
		dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
		hourWheel = (WheelView) view.findViewById(R.id.wheel_hour);
		hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
		minuteWheel = (WheelView) view.findViewById(R.id.wheel_min);
		minuteWheel.setAdapter(new NumericWheelAdapter(0, 59));
		Calendar calendar = Calendar.getInstance();

		// Calendar.MONTH counts from 0 and the month wheel starts at 1, so index month selects the
		// right month. In March, MONTH is 2 and index 2 shows 3. The day wheel likewise starts at
		// 1, so day 20 maps to index 19.
		int month = calendar.get(Calendar.MONTH);
		int day_month = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		yearWheel.setCurrentItem(calendar.get(Calendar.YEAR) - years[0]);
		monthWheel.setCurrentItem(month);
		dayWheel.setCurrentItem(day_month - 1);
		hourWheel.setCurrentItem(hour);
		minuteWheel.setCurrentItem(minute);
		// 添加"月"监听
		monthWheel.addChangingListener(new DayOfMonthListener(this));

		timeDialog = new Dialog(this, R.style.sex_dialog);
		TextView confirmText = (TextView) view
				.findViewById(R.id.tv_left_confilm);
		confirmText.setOnClickListener(new TimeConfirmClickListener(this));
		TextView cancelText = (TextView) view.findViewById(R.id.tv_left_cancel);
		cancelText.setOnClickListener(new AlarmRecordDismissListener(this));
		timeDialog.setContentView(view);
		timeDialog.setCancelable(true); // 点击空白处隐藏dialog
		timeDialog.setCanceledOnTouchOutside(true);
		Window dialogWindow = timeDialog.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Full display width together with bottom gravity makes the dialog sit as a sheet along
		// the bottom edge of the screen.
		lp.width = getWindowManager().getDefaultDisplay().getWidth(); // 宽度
		DisplayMetrics d = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(d);
		lp.gravity = Gravity.BOTTOM;
		dialogWindow.setAttributes(lp);
		dialogWindow.setWindowAnimations(R.style.dialog_anim);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.starttime_tx:
			timeType = "start";

			timeDialog.show();
			break;
		case R.id.endtime_tx:
			timeType = "end";
			timeDialog.show();
			break;
		// Toggles the drop-down between VISIBLE and INVISIBLE. INVISIBLE keeps the space it takes
		// in the layout.
		case R.id.layout_alarm:
			if (alarmListLayout != null
					&& alarmListLayout.getVisibility() == View.VISIBLE) {
				alarmListLayout.setVisibility(View.INVISIBLE);
			} else {
				alarmListLayout.setVisibility(View.VISIBLE);
			}
			break;

		case R.id.btn_datasecord_search:
			startTime = startTimeText.getText().toString();
			endTime = endTimeText.getText().toString();
			// Empty fields are sent as they are, and only non-empty ones go through
			// TimeUtil.parseTimestamp.
			if (!startTime.equals("")) {
				startTime = TimeUtil.parseTimestamp(startTime);
			}
			if (!endTime.equals("")) {
				endTime = TimeUtil.parseTimestamp(endTime);
			}
			// Earlier selections are cleared and their list redrawn before the new search is sent.
			if (alarmRecords.size() > 0) {
				alarmRecords.clear();
				alarmAdapter.notifyDataSetChanged();
			}
			pageNo = 1;
			searchRecords();
			// Hides the open drop-down once the search has been sent.
			if (alarmListLayout != null) {
				if (alarmListLayout.getVisibility() == View.VISIBLE) {
					alarmListLayout.setVisibility(View.INVISIBLE);
				}
			}
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// setContentView must come first because both init methods look up views in this layout.
		// initViews must run before initListView, because the list setup uses the time fields,
		// userManager and preferences that initViews sets.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.alarm_record);
		initViews();
		initListView();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches that no child view consumes reach the activity. A press on empty space therefore
		// closes the drop-down, and the event is still passed on to the superclass.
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
