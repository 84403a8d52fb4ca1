/*
 * A form for adding a repair plan. initViews sets up the title bar, with a back action and a
 * complete action handled by DeviceRecruitPlanAddSubmitListener, finds the form views and builds the time dialog.
 * initAdapters then fills the remind list and starts a device list request whose reply feeds the
 * alarm list. Two drop-down panels open and close on tap, and one bottom time-picker dialog serves
 * both the plan time and the warn time, with action recording which one opened it. submitPlan
 * sends the collected fields, and replies arrive through PlanSubmitCallback and the handler.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.adapter.CommonFittingAddAdapter;
import com.solmevia.smpleoperation.adapter.StringAdapter;
import com.solmevia.smpleoperation.cache.AppContext;
import com.solmevia.smpleoperation.cache.BaseActivity;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.NetworkUtil;
import com.solmevia.smpleoperation.common.ToastUtil;
import com.solmevia.smpleoperation.common.TimeUtil;
import com.solmevia.smpleoperation.network.ApiRequests;
import com.solmevia.smpleoperation.widget.timepicker.NumericWheelAdapter;
import com.solmevia.smpleoperation.widget.timepicker.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DeviceRecruitPlanAddActivity extends  BaseActivity implements View.OnClickListener{
	
	/**
	 * Holds "plan" or "wram", set just before the time dialog is shown.
	 */
	String action;
	private AppContext dataManager;
	private SharedPreferences prefs;
    String planTime;
    String remindTime;
	String devId;
	String devType;
    String selectedOwner;
	TextView serverNameTv;
	private LinearLayout alarmLayout; 
	LinearLayout alarmListLayout; 
	private LinearLayout wramLayout; 
	LinearLayout wramListLayout; 
	ListView alarmList;
	private ListView wramList;
	/**
	 * Holds the two remind choices, remind and do not remind, which back the wram list.
	 */
	List remindOptions;
	CommonFittingAddAdapter adapter;
	private StringAdapter wramAdapter;
    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;	
    WheelView hourWheel;
    WheelView minWheel;		
    Dialog timeDialog;
	TextView planTimeTv;
	TextView wramTimeTv;
	TextView remindNameTv;
	EditText contentEt;
    public int[] years = TimeUtil.wheelYears();	
	String remindFlag = "1";
	ArrayList items = new ArrayList();

	private int pageNo = 1;		
	Handler handler = new DeviceRecruitPlanAddHandler(this);


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_recruit_plan_add);	
		initViews();
		initAdapters();

	}

    private void initViews() {

	    setTitleText((String) this.getText(R.string.main_right_recruit));
		setLeftVisible(true);
		setLeftClickListener(new DeviceRecruitPlanAddBackListener(this));
		setRightVisible(true);
		setRightText("完成");
		setRightClickListener(new DeviceRecruitPlanAddSubmitListener(this));		
		alarmLayout = (LinearLayout) findViewById(R.id.layout_alarm);
		alarmLayout.setOnClickListener(this);
		alarmListLayout = (LinearLayout) findViewById(R.id.layout_alarm_list);
		alarmList = (ListView) findViewById(R.id.list_alarm);
		wramLayout = (LinearLayout) findViewById(R.id.layout_wramwram);
		wramLayout.setOnClickListener(this);
		wramListLayout = (LinearLayout) findViewById(R.id.layout_wram_list);
		remindNameTv = (TextView) findViewById(R.id.remind_name_tx);
		planTimeTv = (TextView) findViewById(R.id.tx_plan_time);
		planTimeTv.setOnClickListener(this);
		wramTimeTv = (TextView) findViewById(R.id.tx_wram_time);
		wramTimeTv.setOnClickListener(this);
		contentEt = (EditText) findViewById(R.id.ed_plan_content);
		serverNameTv = (TextView) findViewById(R.id.server_name_tx);
		dataManager = AppContext.getInstance();
		prefs = getSharedPreferences("user", MODE_PRIVATE);
		initTimePicker();	
	
	}
	
	/**
	 * When offline it shows a toast and sends no request. Otherwise it sends the project id, the
	 * chosen device's devId, the picked planTime and remindTime, the given remind flag and content,
	 * and the stored client key.
	 */
	final void submitPlan(String remind, String content) {
		if(!NetworkUtil.isNetworkAvailable(getApplicationContext())){
			ToastUtil.showToast(getApplicationContext(), getString(R.string.toast_lost_connection)); 
			return;
		}
		LoadingDialog.showProgress(this, "", getString(R.string.tip_loading));
	    new ApiRequests(getApplicationContext());
	    ApiRequests.addMaintenancePlan(AppContext.getInstance().getProjectId(), devId, planTime, remindTime, remind, content, prefs.getString("user.clientkey", ""), new PlanSubmitCallback(this));		
	}


	/**
	 * Runs after initViews because it uses remindNameTv and alarmList, which initViews finds. The
	 * first remind option is shown as the default choice.
	 */
	private void initAdapters() {
		wramList = (ListView) findViewById(R.id.list_wramwram);
		remindOptions = new ArrayList();
		remindOptions.add("提醒");
		remindOptions.add("不提醒");
		remindNameTv.setText((CharSequence) remindOptions.get(0));
        wramAdapter = new StringAdapter(remindOptions, this);
        wramList.setAdapter(wramAdapter);
        wramList.setOnItemClickListener(new RemindItemClickListener(this));
        loadDevices();
        alarmList.setOnItemClickListener(new OwnerItemClickListener(this));
	}


	/**
	 * Requests the project's device list with pageNo and a page size of "0", and
	 * PlanDeviceListCallback handles the reply. When offline it only shows a toast.
	 */
	private void loadDevices() {
		if(!NetworkUtil.isNetworkAvailable(getApplicationContext())){
			ToastUtil.showToast(getApplicationContext(), getString(R.string.toast_lost_connection)); 
			return;
		}
		LoadingDialog.showProgress(this, "", getString(R.string.tip_loading));
	    new ApiRequests(getApplicationContext());
	    ApiRequests.getProjectDeviceState(dataManager.getProjectId(), String.valueOf(pageNo),"0","0", prefs.getString("user.clientkey", ""), new PlanDeviceListCallback(this));	
	}


	/**
	 * Builds the time dialog once, up front; onClick only shows it later. The wheels start at the
	 * current year, month, day, hour and minute, and the month wheel gets a changing listener.
	 */
	private void initTimePicker() {
		View view = LayoutInflater.from(this).inflate(
				R.layout.dialog_time_layout, null);
		yearWheel =  (WheelView) view.findViewById(R.id.wheel_year);
		yearWheel.setAdapter(new NumericWheelAdapter(years[0], years[years.length - 1]));		
		monthWheel =  (WheelView) view.findViewById(R.id.wheel_month);
		monthWheel.setAdapter(new NumericWheelAdapter(1, 12));				
		dayWheel =  (WheelView) view.findViewById(R.id.wheel_day);
		dayWheel.setAdapter(new NumericWheelAdapter(1, 31));				
		hourWheel =  (WheelView) view.findViewById(R.id.wheel_hour);
		hourWheel.setAdapter(new NumericWheelAdapter(0, 23));				
		minWheel =  (WheelView) view.findViewById(R.id.wheel_min);
		minWheel.setAdapter(new NumericWheelAdapter(0, 59));
		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH is zero-based and is used as the month wheel position unchanged.
		// Calendar.DATE is one-based and is reduced by 1, so both become zero-based positions: the
		// 15th of March gives positions 2 and 14.
		int curMonth = calendar.get(Calendar.MONTH);
		int curDay = calendar.get(Calendar.DATE)-1;
		int curHour = calendar.get(Calendar.HOUR_OF_DAY);
		int curMinute = calendar.get(Calendar.MINUTE);
		yearWheel.setCurrentItem(calendar.get(Calendar.YEAR) - years[0]);
		monthWheel.setCurrentItem(curMonth);
		dayWheel.setCurrentItem(curDay);
		hourWheel.setCurrentItem(curHour);
		minWheel.setCurrentItem(curMinute);
		monthWheel.addChangingListener(new PlanDayWheelListener(this));
		// The dialog stretches to the display width and sits at the bottom with its own animation.
		// It closes on Back or on a tap outside.
		timeDialog = new Dialog(this, R.style.sex_dialog);	
		TextView confirm = (TextView) view.findViewById(R.id.tv_left_confilm);
		confirm.setOnClickListener(new PlanDateConfirmListener(this));	
		TextView cancel = (TextView) view.findViewById(R.id.tv_left_cancel);
		cancel.setOnClickListener(new DeviceRecruitPlanAddCancelListener(this));	
		timeDialog.setContentView(view);
		timeDialog.setCancelable(true);
		timeDialog.setCanceledOnTouchOutside(true);

		Window window = timeDialog.getWindow();		
		android.view.WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = getWindowManager().getDefaultDisplay().getWidth();//设置宽度		
		DisplayMetrics dm = new DisplayMetrics(); 
		getWindowManager().getDefaultDisplay().getMetrics(dm); 	
		lp.gravity = Gravity.BOTTOM;
		window.setAttributes(lp);
		window.setWindowAnimations(R.style.dialog_anim);

	}


	@Override
	public void onClick(View v) {	
		int id = v.getId();
		switch (id) {
		case R.id.layout_alarm:
	   	    // Toggles the panel. Hiding uses INVISIBLE, so the panel keeps its space in the
	   	    // layout.
	   	    if(alarmListLayout!=null && alarmListLayout.getVisibility()==View.VISIBLE){
	   	    	alarmListLayout.setVisibility(View.INVISIBLE);
			}
			else{
				alarmListLayout.setVisibility(View.VISIBLE);
			}		
	    	break;
		case R.id.tx_plan_time:
            // The same dialog is used for both times, and action tells which field opened it.
            action = "plan";
            timeDialog.show();
			break;
		case R.id.tx_wram_time:
            action = "wram";
            timeDialog.show();
			break;
		case R.id.layout_wramwram:
	   	    if(wramListLayout!=null && wramListLayout.getVisibility()==View.VISIBLE){
	   	    	wramListLayout.setVisibility(View.INVISIBLE);
			}
			else{
				wramListLayout.setVisibility(View.VISIBLE);
			}		
	    	break;

		}

	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event){
		switch(event.getAction()){
		   case MotionEvent.ACTION_DOWN:
		    	// 触摸屏幕时刻
			    alarmListLayout.setVisibility(View.INVISIBLE);
			    wramListLayout.setVisibility(View.INVISIBLE);
			    break;
		}
		return super.onTouchEvent(event);
	}

}
