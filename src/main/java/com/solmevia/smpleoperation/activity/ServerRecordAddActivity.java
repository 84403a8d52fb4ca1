/*
 * Form for adding a service record. It loads a device list into a drop-down panel, lets the user
 * fill in service and fitting text fields, and offers a dialog of five wheels, pinned to the
 * bottom of the screen, for picking a time. initViews wires the title bar, finds the fields and
 * builds the time dialog once; initList then loads devices and attaches the alarm item listener.
 * The right title button (完成) goes to a submit listener, and submitRecord sends the project id,
 * deviceId, repairTime and the three texts with the client key to addRepair. Network calls check
 * connectivity first, show a progress dialog and pass replies to callbacks that hold this
 * activity. Touches that reach the activity hide the alarm panel.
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
import com.solmevia.smpleoperation.cache.AppContext;
import com.solmevia.smpleoperation.cache.BaseActivity;
import com.solmevia.smpleoperation.network.ApiRequests;
import com.solmevia.smpleoperation.network.DeviceRecord;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.NetworkUtil;
import com.solmevia.smpleoperation.common.ToastUtil;
import com.solmevia.smpleoperation.common.TimeUtil;
import com.solmevia.smpleoperation.widget.timepicker.NumericWheelAdapter;
import com.solmevia.smpleoperation.widget.timepicker.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

public class ServerRecordAddActivity extends BaseActivity implements
        View.OnClickListener {
    

    // 控件组
    private LinearLayout alarmLayout;
    LinearLayout alarmListLayout;
    ListView alarmList;
    CommonFittingAddAdapter deviceAdapter;
    /**
     * repairTime and deviceId are sent as they are by submitRecord, so both must be set before it
     * runs; onCreate does not assign them.
     */
    String repairTime;
    TextView serverNameTx;
    TextView serverTimeTx;
    EditText serviceNameEdit;
    EditText fittingNameEdit;
    EditText fittingContentEdit;
    
    WheelView yearWheel;
    WheelView monthWheel;
    WheelView dayWheel;
    WheelView hourWheel;
    WheelView minuteWheel;
    
    /**
     * Built once in initTimeDialog and afterwards only shown or dismissed, so the same wheel views
     * are reused each time it opens.
     */
    Dialog timeDialog;

    public int[] years = TimeUtil.wheelYears();

    String deviceName;
    String deviceId;

    private AppContext userManager;
    private SharedPreferences prefs;

    ArrayList<DeviceRecord> devices = new ArrayList<DeviceRecord>();

    private int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_record_add);
        
        // initViews must come before initList, because initList attaches a listener to alarmList,
        // which initViews looks up.
        initViews();
        initList();
    }

    Handler handler = new ServerRecordAddHandler(this);

    /**
     * initViews(布局控件初始化)
     * 
     * @Title: initViews
     */
    private void initViews() {
        // 自定义标题栏
        setTitleText((String) getText(R.string.main_right_sevice_record));
        setLeftVisible(true);
        setLeftClickListener(new ServerRecordAddCloseListener(this));
        setRightVisible(true);
        setRightText("完成");
        setRightClickListener(new ServerRecordAddSubmitListener(this));
        
        // 初始化报警名称
        alarmLayout = (LinearLayout) findViewById(R.id.layout_alarm);
        alarmLayout.setOnClickListener(this);

        alarmListLayout = (LinearLayout) findViewById(R.id.layout_alarm_list);
        alarmList = (ListView) findViewById(R.id.list_alarm);

        serverTimeTx = (TextView) findViewById(R.id.tx_server_time);
        serverTimeTx.setOnClickListener(this);
        
        serverNameTx = (TextView) findViewById(R.id.server_name_tx);
        
        serviceNameEdit = (EditText) findViewById(R.id.ed_service_name);
        fittingNameEdit = (EditText) findViewById(R.id.ed_fitting_name);
        fittingContentEdit = (EditText) findViewById(R.id.ed_fitting_content);        

        // 用户信息
        userManager = AppContext.getInstance();
        prefs = getSharedPreferences("user", MODE_PRIVATE);

        // 实现时间选择框
        initTimeDialog();
    }

    /**
     * Package-private so listeners in this package can call it; without a connection it only shows
     * a toast and sends nothing.
     */
    final void submitRecord(String serviceName, String fittingName,
            String fittingContent) {
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            ToastUtil.showToast(getApplicationContext(),
                    getString(R.string.toast_lost_connection));
        } else {
            // 网络连接
            LoadingDialog.showProgress(this, "",
                    getString(R.string.tip_loading));

            ApiRequests restservice = new ApiRequests(
                    getApplicationContext());

            // Arguments in order: project id, deviceId, repairTime, service name, fitting name,
            // fitting content and the client key.
            restservice.addRepair(app.getProjectId(), deviceId,
                    repairTime, serviceName,
                    fittingName, fittingContent,
                    prefs.getString("user.clientkey", ""),
                    new ServerRecordAddSubmitCallback(this));
        }
    }

    private void initList() {
        // 加载设备列表
        loadDevices();

        alarmList
                .setOnItemClickListener(new ServerRecordAddItemClickListener(
                        this));
    }

    private void loadDevices() {
        if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            ToastUtil.showToast(getApplicationContext(),
                    getString(R.string.toast_lost_connection));
        } else {
            // 网络连接
            LoadingDialog.showProgress(this, "",
                    getString(R.string.tip_loading));
            ApiRequests restservice = new ApiRequests(
                    getApplicationContext());

            // Sends the project id, page, two fixed "0" values and the client key; the reply goes
            // to a callback holding this activity.
            restservice
                    .getProjectDeviceState(userManager.getProjectId(),
                            String.valueOf(page), "0",
                            "0", prefs
                                    .getString("user.clientkey", ""),
                            new ServerRecordAddDeviceCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // 报警名称
        case R.id.layout_alarm:
            // Toggles the alarm panel: VISIBLE becomes INVISIBLE and any other state becomes
            // VISIBLE.
            if (alarmListLayout != null
                    && alarmListLayout.getVisibility() == View.VISIBLE) {
                alarmListLayout.setVisibility(View.INVISIBLE);
            } else {
                alarmListLayout.setVisibility(View.VISIBLE);
            }
            break;
            
        case R.id.tx_server_time:
            // Shows the dialog built during initViews; nothing is rebuilt on each tap.
            timeDialog.show();
            break;
        default:
            break;
        }
    }

    private void initTimeDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with no parent because it becomes the dialog's content view further down.
        final View timepickerview = inflater.inflate(
                R.layout.dialog_time_layout, null);

        yearWheel = (WheelView) timepickerview.findViewById(R.id.wheel_year);
        // Wheel ranges: the years of the years field, months 1 to 12, days 1 to 31, hours 0 to 23
        // and minutes 0 to 59.
        yearWheel.setAdapter(new NumericWheelAdapter(years[0], years[years.length - 1]));
        monthWheel = (WheelView) timepickerview.findViewById(R.id.wheel_month);
        monthWheel.setAdapter(new NumericWheelAdapter(1, 12));
        dayWheel = (WheelView) timepickerview.findViewById(R.id.wheel_day);
        dayWheel.setAdapter(new NumericWheelAdapter(1, 31));
        hourWheel = (WheelView) timepickerview.findViewById(R.id.wheel_hour);
        hourWheel.setAdapter(new NumericWheelAdapter(0, 23));
        minuteWheel = (WheelView) timepickerview.findViewById(R.id.wheel_min);
        minuteWheel.setAdapter(new NumericWheelAdapter(0, 59));

        // The current date and time give the starting wheel positions.
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int min = cal.get(Calendar.MINUTE);

        // The year wheel starts at the current year.
        yearWheel.setCurrentItem(cal.get(Calendar.YEAR) - years[0]);
        // Calendar.MONTH counts from 0, so it is used directly as a position; DAY_OF_MONTH counts
        // from 1, so it is shifted down by one, e.g. the 15th becomes position 14.
        monthWheel.setCurrentItem(month);
        dayWheel.setCurrentItem(day - 1);
        // HOUR_OF_DAY (0 to 23) and MINUTE (0 to 59) are used directly as positions.
        hourWheel.setCurrentItem(hour);
        minuteWheel.setCurrentItem(min);

        // Registered after the starting positions are set, so setting them above cannot reach this
        // listener.
        monthWheel.addChangingListener(new ServerRecordMonthListener(this));

        timeDialog = new Dialog(this, R.style.sex_dialog);
        // The confirm and cancel views are inside the inflated layout, so they are looked up there
        // and not in the activity.
        TextView confirm = (TextView) timepickerview
                .findViewById(R.id.tv_left_confilm);

        confirm.setOnClickListener(new ServerRecordConfirmListener(this));

        TextView cancel = (TextView) timepickerview
                .findViewById(R.id.tv_left_cancel);

        cancel.setOnClickListener(new ServerRecordCancelListener(this));

        timeDialog.setContentView(timepickerview);
        // Back presses and taps outside the dialog also dismiss it, in addition to the cancel
        // view.
        timeDialog.setCancelable(true);
        timeDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = timeDialog.getWindow();

        // 可使用dialogWindow.setWindowAnimations设置窗口样式
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Forces the width to the full display width and the gravity to BOTTOM, so the dialog
        // spans the lower edge of the screen; the changed attributes only take effect when passed
        // back through setAttributes.
        lp.width = this.getWindowManager().getDefaultDisplay().getWidth(); // 宽度

        DisplayMetrics d = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(d);
        lp.gravity = Gravity.BOTTOM; // 显示在底部
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.dialog_anim); // 添加动画
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child view consumed arrive here; each press hides the alarm panel,
        // and the result still comes from super.
        switch (event.getAction()) {
        // 按下时隐藏报警列表
        case MotionEvent.ACTION_DOWN:
            alarmListLayout.setVisibility(View.INVISIBLE);
            break;
        default:
            break;
        }
        return super.onTouchEvent(event);
    }

}
