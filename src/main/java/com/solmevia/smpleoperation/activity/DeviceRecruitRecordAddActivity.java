/*
 * Lets the user enter a recruit record for a device. It builds the form fields, a date/time picker
 * dialog anchored to the bottom of the screen and a collapsible list, then fetches the first page
 * of devices. Replies and clicks are handled by helper objects that each receive this activity,
 * such as RecordAddHandler, RecordDeviceListCallback and RecordSubmitListener, so the fields here
 * are the state they share. Submission goes through addRecruitRecord, which sends deviceId,
 * recordTime, the project id from AppContext and the client key from the "user" preferences.
 * initViews must run before initListeners, because loading reads prefs and userSession and the
 * item listener needs alarmListView.
 */
package com.solmevia.smpleoperation.activity;

import android.app.Activity;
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
import com.solmevia.smpleoperation.common.TimeUtil;
import com.solmevia.smpleoperation.network.ApiRequests;
import com.solmevia.smpleoperation.network.DeviceRecord;
import com.solmevia.smpleoperation.widget.timepicker.NumericWheelAdapter;
import com.solmevia.smpleoperation.widget.timepicker.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 录入招聘
 */
public class DeviceRecruitRecordAddActivity extends BaseActivity implements
		View.OnClickListener {
	private LinearLayout alarmLayout;
	LinearLayout alarmListLayout;
	ListView alarmListView;
	CommonFittingAddAdapter adapter;
	WheelView yearWheel,monthWheel,dayWheel,hourWheel,minuteWheel;
	Dialog timeDialog;
	EditText recruitNameEdit,fittingReplaceEdit,recruitContentEdit;
	TextView serverNameText;
	TextView serverTimeText;
	/**
	 * recordTime and deviceId are sent with every submission by addRecruitRecord; this class only
	 * reads them.
	 */
	String recordTime;
	String deviceId;
	public int [] yearRange = TimeUtil.wheelYears();
	/** 设备列表 */
	ArrayList<DeviceRecord> deviceList = new ArrayList<DeviceRecord>();
	
	private SharedPreferences prefs;
	private AppContext userSession;
	/**
	 * Sent as a decimal string by loadDevices, so the first request asks for page "1".
	 */
	private int pageIndex = 1; // 页索引
	/**
	 * Built as a field initializer, so the handler already holds this activity before onCreate
	 * runs.
	 */
	Handler handler = new RecordAddHandler(this);

	/**
	 * Wires the title bar: the left button closes the screen through RecordAddCloseListener, and
	 * the right "完成" button submits through RecordSubmitListener. prefs and userSession are
	 * assigned here, and both loadDevices and addRecruitRecord read them, so neither may
	 * run before this method. It ends by building the time picker, so timeDialog exists before
	 * tx_server_time can be tapped.
	 */
	private void initViews() {
		setTitleText((String) getText(R.string.main_right_recruit));
		setLeftVisible(true);
		setLeftClickListener(new RecordAddCloseListener(this));
		setRightVisible(true);
		setRightText("完成");
		setRightClickListener(new RecordSubmitListener(this));
		alarmLayout = (LinearLayout) findViewById(R.id.layout_alarm);
		alarmLayout.setOnClickListener(this);
		alarmListLayout = (LinearLayout) findViewById(R.id.layout_alarm_list);
		alarmListView = (ListView) findViewById(R.id.list_alarm);
		serverTimeText = (TextView)findViewById(R.id.tx_server_time);
		serverTimeText.setOnClickListener(this);
		serverNameText = (TextView) findViewById(R.id.server_name_tx);
		userSession = AppContext.getInstance();
		prefs = getSharedPreferences("user", Activity.MODE_PRIVATE);
		recruitNameEdit = (EditText)findViewById(R.id.ed_recruit_name);
		fittingReplaceEdit = (EditText)findViewById(R.id.ed_fitting_replace);
		recruitContentEdit = (EditText)findViewById(R.id.ed_recruit_content);
		initTimePicker();
	}
	
	/**
	 * Checks connectivity first; when offline it only shows a toast and sends nothing. Otherwise
	 * it shows the loading dialog and calls the static addMaintenanceRecord, whose reply goes to
	 * RecordSubmitCallback. A missing client key is sent as an empty string.
	 */
	final void addRecruitRecord(String recruitName, String fittingReplace, String recruitContent){
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			ToastUtil.showToast(getApplicationContext(),
					getString(R.string.toast_lost_connection));
		} else {
			LoadingDialog.showProgress(this, "",
					getString(R.string.tip_loading));
			ApiRequests api = new ApiRequests(getApplicationContext());
			ApiRequests.addMaintenanceRecord(deviceId,
					AppContext.getInstance().getProjectId(),
					recordTime, recruitName,
					fittingReplace,recruitContent,
					prefs.getString("user.clientkey", ""), new RecordSubmitCallback(this));
		}
	}
	
	/**
	 * Inflates the wheel layout once and keeps the dialog for reuse on every tap. The wheels start
	 * at the current date and time. Calendar.MONTH counts from 0, so it is used as the index
	 * unchanged, while DAY_OF_MONTH counts from 1 and is shifted down: on March 15 the month wheel
	 * gets index 2 and the day wheel gets index 14.
	 */
	private void initTimePicker(){
		LayoutInflater inflater = LayoutInflater.from(this);
		View timepickerview = inflater.inflate(R.layout.dialog_time_layout, null);
		yearWheel = (WheelView) timepickerview.findViewById(R.id.wheel_year);
		yearWheel.setAdapter(new NumericWheelAdapter(yearRange[0], yearRange[yearRange.length - 1]));
		monthWheel = (WheelView) timepickerview.findViewById(R.id.wheel_month);
		monthWheel.setAdapter(new NumericWheelAdapter(1,12));
		dayWheel = (WheelView) timepickerview.findViewById(R.id.wheel_day);
		dayWheel.setAdapter(new NumericWheelAdapter(1,31));
		hourWheel = (WheelView) timepickerview.findViewById(R.id.wheel_hour);
		hourWheel.setAdapter(new NumericWheelAdapter(0,23));
		minuteWheel = (WheelView) timepickerview.findViewById(R.id.wheel_min);
		minuteWheel.setAdapter(new NumericWheelAdapter(0,59));
		Calendar calendar = Calendar.getInstance();
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int min = calendar.get(Calendar.MINUTE);
		yearWheel.setCurrentItem(calendar.get(Calendar.YEAR) - yearRange[0]);
		monthWheel.setCurrentItem(month);
		dayWheel.setCurrentItem(day - 1);
		hourWheel.setCurrentItem(hour);
		minuteWheel.setCurrentItem(min);
		// Only the month wheel gets a changing listener; RecordDayWheelListener receives this
		// activity and so has access to dayWheel and the other wheel fields.
		monthWheel.addChangingListener(new RecordDayWheelListener(this));
		timeDialog = new Dialog(this,R.style.sex_dialog);
		((TextView) timepickerview.findViewById(R.id.tv_left_confilm)).setOnClickListener(new RecordDateConfirmListener(this));
		((TextView) timepickerview.findViewById(R.id.tv_left_cancel)).setOnClickListener(new RecordPickerCancelListener(this));
		timeDialog.setContentView(timepickerview);
		timeDialog.setCancelable(true);
		timeDialog.setCanceledOnTouchOutside(true);
		Window dialogWindow = timeDialog.getWindow();
		WindowManager.LayoutParams params = dialogWindow.getAttributes();
		// Full display width combined with BOTTOM gravity makes the dialog a strip across the
		// bottom edge of the screen.
		params.width = getWindowManager().getDefaultDisplay().getWidth();
		DisplayMetrics d = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(d);
		params.gravity = Gravity.BOTTOM;
		dialogWindow.setAttributes(params);
		dialogWindow.setWindowAnimations(R.style.dialog_anim);
	}
	
	/**
	 * Starts the first load, then attaches RecordItemClickListener to the list.
	 */
	private void initListeners() {
		loadDevices();
		alarmListView.setOnItemClickListener(new RecordItemClickListener(this));
	}

	/** 获取设备列表 */
	private void loadDevices() {
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			ToastUtil.showToast(getApplicationContext(),
					getString(R.string.toast_lost_connection));
		} else {
			LoadingDialog.showProgress(this, "",
					getString(R.string.tip_loading));
			ApiRequests api = new ApiRequests(getApplicationContext());
			// Arguments in order: project id, page index string, "0", "0" and the client key; the
			// reply goes to RecordDeviceListCallback.
			ApiRequests.getProjectDeviceState(userSession.getProjectId(),
					String.valueOf(pageIndex), "0", "0",
					prefs.getString("user.clientkey",""),
					new RecordDeviceListCallback(this));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_recruit_record_add);
		initViews();
		initListeners();
	}

	/**
	 * 设置触屏事件 下拉框：弹层消失
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// An activity only receives touches that no child view consumed, so a press on empty space
		// hides the list, and the event still goes to super.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			alarmListLayout.setVisibility(View.INVISIBLE);
			break;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.layout_alarm:
			// Toggles the list: VISIBLE becomes INVISIBLE, and any other state becomes VISIBLE.
			// INVISIBLE keeps the list's layout space, so the form below does not shift.
			if (alarmListLayout != null
					&& alarmListLayout.getVisibility() == View.VISIBLE) {
				alarmListLayout.setVisibility(View.INVISIBLE);
			} else {
				alarmListLayout.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.tx_server_time:
			// Shows the dialog built in initTimePicker; its buttons are handled by
			// RecordDateConfirmListener and RecordPickerCancelListener.
			timeDialog.show();
			break;
		}
	}
}
