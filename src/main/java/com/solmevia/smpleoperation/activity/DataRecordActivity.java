/*
 * Lets the user pick a device node from two drop-down lists and a start and end time, then loads
 * pages of data records from the server for that choice. onCreate runs initViews, which binds the
 * widgets and builds the time dialog, and then initListeners, which fills the default times,
 * starts the device-list request and wires the list callbacks. The search button checks nodeId,
 * reformats both times, clears the shown records, resets pageIndex to 1 and calls loadRecords. All
 * three requests share pageIndex and the "user.clientkey" preference. Each one first checks the
 * connection, returning with a toast when offline, and otherwise shows a loading dialog before the
 * call.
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
import com.solmevia.smpleoperation.adapter.CommonFittingAddAdapter;
import com.solmevia.smpleoperation.adapter.NodeListAdapter;
import com.solmevia.smpleoperation.adapter.RecordListAdapter;
import com.solmevia.smpleoperation.cache.AppContext;
import com.solmevia.smpleoperation.cache.BaseActivity;
import com.solmevia.smpleoperation.common.NetworkUtil;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.TimeUtil;
import com.solmevia.smpleoperation.common.ToastUtil;
import com.solmevia.smpleoperation.network.ApiRequests;
import com.solmevia.smpleoperation.network.DeviceRecord;
import com.solmevia.smpleoperation.network.KeyValue;
import com.solmevia.smpleoperation.view.DataRecordListView;
import com.solmevia.smpleoperation.widget.timepicker.NumericWheelAdapter;
import com.solmevia.smpleoperation.widget.timepicker.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

public class DataRecordActivity extends BaseActivity implements View.OnClickListener {

	private static int pageSize=8;
	private Button searchButton;
	TextView titleText;  //创建标题头
	private AppContext sessionManager;
	private SharedPreferences userPrefs;
	DataRecordListView recordListView;
	NodeListAdapter nodeAdapter;
	RecordListAdapter recordAdapter;
	private LinearLayout deviceLayout;  //创建一级listview的线性自局
	LinearLayout deviceListLayout;
	ListView deviceListView;           //创建一级listview
	private LinearLayout nodeLayout; //创建二级listview的线性自局
	LinearLayout nodeListLayout;
	ListView secondDeviceListView;    // 创建二级listview
	TextView deviceText;       //显示设备name
	TextView nodeText;
	CommonFittingAddAdapter deviceAdapter;
	TextView startTimeText;         // for "yesterday" /"now"
	TextView endTimeText;
	WheelView yearWheel;
	WheelView monthWheel;
	WheelView dayWheel;
	WheelView hourWheel;
	WheelView minuteWheel;
	Dialog timeDialog;
	String timeType;
	public int[] yearRange = TimeUtil.wheelYears();
	/**
	 * Sent to getNodeHistory together with nodeId, so both selections travel in every record
	 * query.
	 */
	String selectedDeviceId;      //一级listview 被选中Id
	private ApiRequests apiRequests;
	public String startTime="";
	public String endTime ="";
	ArrayList<DeviceRecord> deviceRecords=new ArrayList<DeviceRecord>();
	ArrayList<KeyValue> nodeRecords= new ArrayList<KeyValue>();
	ArrayList records= new ArrayList();
	/**
	 * Page number sent as a string in every request; search puts it back to 1 before loading a
	 * fresh result set.
	 */
	int pageIndex=1;
	TextView recordShowText;
	/**
	 * Search refuses to run while this is still the empty string, so some node must have been
	 * chosen first.
	 */
	String nodeId="";// 用于查询时指定设备或者全部设备
	private String pendingKeyValue="";
	boolean firstLoad=true;
	/**
	 * Created at field initialisation, so it already exists before onCreate; it is given this
	 * activity.
	 */
	Handler handler=new DataRecordHandler(this) ;

	//---------------initViews------------------------------》》》》
	//---------------------------------------------------------》》》》
	private void initViews() {
		setTitleText((String) getText(R.string.main_right_data_report));  //标题头文字
		setLeftVisible(true);   //左边返回键可见
		setLeftClickListener(new FinishClickListener(this));
		sessionManager=AppContext.getInstance();
		// Private "user" preferences; every request below reads the client key from here and falls
		// back to "" when it is absent.
		userPrefs=this.getSharedPreferences("user", MODE_PRIVATE);

		titleText=(TextView)findViewById(R.id.data_record_tx);   //标题全局

		startTimeText=(TextView)findViewById(R.id.starttime_tx); //日期选择
		startTimeText.setOnClickListener(this);
		endTimeText=(TextView)findViewById(R.id.endtime_tx);
		endTimeText.setOnClickListener(this);
		recordShowText=(TextView)findViewById(R.id.data_record_show);
			
         
		deviceLayout=(LinearLayout)findViewById(R.id.layout_device); //获取一级特点的变量
		deviceLayout.setOnClickListener(this);
		deviceListLayout=(LinearLayout)findViewById(R.id.layout_device_list);
		deviceListView=(ListView)findViewById(R.id.list_device);

		nodeLayout=(LinearLayout)findViewById(R.id.layout_device1);  //获取二级特点的变量
		nodeLayout.setOnClickListener(this);
		nodeListLayout=(LinearLayout)findViewById(R.id.layout_device_list1);
		secondDeviceListView=(ListView)findViewById(R.id.list_device1);

		searchButton=(Button)findViewById(R.id.btn_datasecord_search);  //获取按钮对象
		searchButton.setOnClickListener(this);    //调用OnClick
		
		
		deviceText=(TextView)findViewById(R.id.device_name_tx);   //获取设备name
		nodeText=(TextView)findViewById(R.id.device_name_tx1);
		// Must run here so that timeDialog exists before onClick can show it.
		initTimePicker();

	}
	//-------------------------loadNodes-----------
	final void loadNodes(String deviceId, String pendingKey) {
		// Returning before the loading dialog is shown means no progress spinner is left open
		// while offline.
		if(!NetworkUtil.isConnected(getApplicationContext())){
			ToastUtil.showToast(getApplicationContext(), getString(R.string.toast_lost_connection));
			return;
		}

		LoadingDialog.showProgress(this, "", getString(R.string.tip_loading));
		// Kept in the field so onBackPressed can reach the latest instance; the request itself is
		// made through a static method.
		apiRequests=new ApiRequests(getApplicationContext());
		ApiRequests.getDeviceNodeList(deviceId, app.getProjectId(), String.valueOf(pageIndex), "15",
				"0",userPrefs.getString("user.clientkey", ""), new NodeListResponseListener(this));
	}
	private void initListeners() {
		// Defaults are yesterday and now, so a search done without opening the picker still sends
		// a time range.
		startTimeText.setText(TimeUtil.yesterday());
		endTimeText.setText(TimeUtil.now());
		
		// Bound here rather than in initViews, and it must come before the listeners attached
		// below.
		recordListView = (DataRecordListView) findViewById(R.id.lv);
		// The first-level device list is requested as soon as the screen is created.
		loadDevices();     //加载一级设备节点

		
		recordListView.setonRefreshListener(new RefreshCallback(this));
		recordListView.setOnItemClickListener(new HideOnItemClickListener(this));


		// A tap on a first-level device is handled by a listener that holds this activity.
		deviceListView.setOnItemClickListener(new DeviceItemClickListener(this));

		secondDeviceListView.setOnItemClickListener(new NodeItemClickListener(this));

	}
	//----------------loadDevices---------------------->>加载设备
	//----------------------------------------------------》
	private void loadDevices() {     //加载设备

		if(!NetworkUtil.isConnected(getApplicationContext())){
			ToastUtil.showToast(getApplicationContext(), getString(R.string.toast_lost_connection));
			return;
		}
       // 显示进度框对象
		LoadingDialog.showProgress(this, "", getString(R.string.tip_loading));
		apiRequests=new ApiRequests(getApplicationContext());
		ApiRequests.getProjectDeviceState( sessionManager.getProjectId(), String.valueOf(pageIndex), "0", "0",
				userPrefs.getString("user.clientkey", ""), new DeviceListResponseListener(this));
	}

	//--------------loadRecords----------------------------->加载数据
	//----------------------------------------------------------》
	final void loadRecords() {                 //加载数据
		if(!NetworkUtil.isConnected(getApplicationContext())){
			ToastUtil.showToast(getApplicationContext(), getString(R.string.toast_lost_connection));
			return;
		}
		LoadingDialog.showProgress(this, "", getString(R.string.tip_loading));
		apiRequests=new ApiRequests(getApplicationContext());
		// The history request posts until a reply or an error ends it; onBackPressed also stops it.
		apiRequests.setNodeHistoryStopped(false);
		// startTime and endTime must already hold the values prepared by the search button; they
		// keep their "" start values until a search has run.
		ApiRequests.getNodeHistory(app.getProjectId(), selectedDeviceId, nodeId, startTime, endTime,
				String.valueOf(pageIndex), "15", "0",
				userPrefs.getString("user.clientkey", ""), new RecordsResponseListener(this));
	}

	//---------------------------OnClick--------------------------------->>>
	//-------------------------------------------------------------------》》
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.starttime_tx:      //时间选择
			timeType="start";
			timeDialog.show();
			break;
		case R.id.endtime_tx:
			timeType="end";
			timeDialog.show();
			break;
		case R.id.btn_datasecord_search:     //查询数据
			// Both drop-down lists are hidden first so they do not cover the results.
			if(nodeListLayout!=null&&nodeListLayout.getVisibility()==View.VISIBLE){
				nodeListLayout.setVisibility(View.INVISIBLE);
			}
			if(deviceListLayout!=null&&deviceListLayout.getVisibility()==View.VISIBLE){
				deviceListLayout.setVisibility(View.INVISIBLE);
			}

			// With no node chosen only a toast is shown and no request is made.
			if (nodeId.equals("")) {
				ToastUtil.showToast(getApplicationContext(),
						"设备节点数据不能为空");
				return;
			} else {
				
				// An empty field is passed on as "" without formatting, so only filled-in times go
				// through parseTimestamp.
				startTime=startTimeText.getText().toString();
				endTime=endTimeText.getText().toString();
				if(!startTime.equals("")){
					startTime=TimeUtil.parseTimestamp(startTime);
				}
				if(!endTime.equals("")){
					endTime=TimeUtil.parseTimestamp(endTime);
				}
				//重置数据
				if(records.size()>0){
					records.clear();
					recordAdapter.notifyDataSetChanged();
				}
				// Paging restarts so the new query begins at its first page.
				pageIndex=1;
				loadRecords();
			}

			break;
		case R.id.layout_device:   //一级listview
			// Each tap on the header flips the list between visible and invisible.
			if(deviceListLayout!=null&&deviceListLayout.getVisibility()==View.VISIBLE){
				deviceListLayout.setVisibility(View.INVISIBLE);
			}else{
				deviceListLayout.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.layout_device1://二级listview
			if(nodeListLayout!=null&&nodeListLayout.getVisibility()==View.VISIBLE){
				nodeListLayout.setVisibility(View.INVISIBLE);
			}else{
				nodeListLayout.setVisibility(View.VISIBLE);
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();

		// Stays null when every request returned early for lack of a connection, because the field
		// is only set after that check.
		if (apiRequests != null) {
			apiRequests.setNodeHistoryStopped(true);
		}

	}

	//----------------------------initTimePicker---------------------------------->
	//---------------------------------------------------------------------------->>
	private void initTimePicker() {       //时间选择器
		// Supplies the current year, month, day, hour and minute for the wheels' starting positions.
		final Calendar calendar = Calendar.getInstance();        //calendar类相关设定

		View view = LayoutInflater.from(this).inflate(
				R.layout.dialog_time_layout, null);

		yearWheel = (WheelView) view.findViewById(R.id.wheel_year);
		yearWheel.setAdapter(new NumericWheelAdapter(yearRange[0], yearRange[yearRange.length - 1]));

		monthWheel = (WheelView) view.findViewById(R.id.wheel_month);
		monthWheel.setAdapter(new NumericWheelAdapter(1, 12));

		dayWheel = (WheelView) view.findViewById(R.id.wheel_day);
		dayWheel.setAdapter(new NumericWheelAdapter(1, 31));

		hourWheel = (WheelView) view.findViewById(R.id.wheel_hour);
		hourWheel.setAdapter(new NumericWheelAdapter(0, 23));

		minuteWheel = (WheelView) view.findViewById(R.id.wheel_min);
		minuteWheel.setAdapter(new NumericWheelAdapter(0, 59));

		// Calendar.MONTH counts from 0, so it is already the index into the 1 to 12 wheel: March
		// gives 2, and item 2 shows 3.
		int mon = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minute = calendar.get(Calendar.MINUTE);
		yearWheel.setCurrentItem(calendar.get(Calendar.YEAR) - yearRange[0]);

		monthWheel.setCurrentItem(mon);

		// DAY_OF_MONTH counts from 1 while wheel items count from 0, so the 15th gives item 14,
		// which shows 15.
		dayWheel.setCurrentItem(day - 1);

		hourWheel.setCurrentItem(hour);

		minuteWheel.setCurrentItem(minute);
		// Changes of month are passed to a listener holding this activity.
		monthWheel.addChangingListener(new DaysAdjustListener(this));

		// One dialog serves both time fields; timeType, set in onClick, records which field the
		// confirm button belongs to.
		timeDialog = new Dialog(this, R.style.sex_dialog);

		TextView comfirm = (TextView) view.findViewById(R.id.tv_left_confilm);
		// The confirm button's listener is given this activity.
		comfirm.setOnClickListener(new DateTimeConfirmListener(this));

		TextView cancel = (TextView) view.findViewById(R.id.tv_left_cancel);
		cancel.setOnClickListener(new DismissPopupListener(this));

		timeDialog.setContentView(view);
		timeDialog.setCancelable(true);
		
		timeDialog.setCanceledOnTouchOutside(true);

		Window window = timeDialog.getWindow();
		WindowManager.LayoutParams wl = window.getAttributes();
		// The dialog is stretched to the full display width and, with bottom gravity below, opens
		// along the bottom edge.
		wl.width = getWindowManager().getDefaultDisplay().getWidth();

		DisplayMetrics outMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

		wl.gravity = Gravity.BOTTOM;
		window.setAttributes(wl);
		window.setWindowAnimations(R.style.dialog_anim); // 设置动画
	}

	
	//---------------onTouchEvent----------------------触摸事件监听
	//--------------------------------------------------->>
	@Override
	public boolean onTouchEvent(MotionEvent event) {  
		// The activity only gets touches that no child view consumed, so a tap on empty space
		// closes both drop-down lists.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			nodeListLayout.setVisibility(View.INVISIBLE);
			deviceListLayout.setVisibility(View.INVISIBLE);
			break;
		}

		return super.onTouchEvent(event);
	}

	//---------------lifecycle-----------------------生命周期函数
	//----------------------------------------------->>>
	@Override
	public void onCreate(Bundle savedInstanceState) {  //生命周期函数(跳转页面第一个执行函数)
		// initViews must run before initListeners, which uses startTimeText, deviceListView and
		// secondDeviceListView bound there.
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.data_record);   //解析的主页面
		initViews();
		initListeners();
	}
}
