/*
 * Feedback form with title, date, contact and content fields, submitted from the title bar's "完成"
 * button through UserSuggestSubmitListener. Tapping the date field opens a bottom dialog of five
 * number wheels, built once in initDatePicker. The dialog's confirm and cancel listeners and the
 * month-change listener each hold this activity, so they can reach its package-visible wheel and
 * dialog fields. submitSuggestion sends the four texts as they stand, plus the client key from
 * "user" preferences, to ApiRequests.addSuggestion behind a progress dialog.
 */
package com.solmevia.smpleoperation.activity;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.network.ApiRequests;
import com.solmevia.smpleoperation.cache.BaseActivity;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.NetworkUtil;
import com.solmevia.smpleoperation.common.ToastUtil;
import com.solmevia.smpleoperation.widget.timepicker.WheelView;

import java.util.Calendar;

public class UserSuggestActivity extends BaseActivity implements View.OnClickListener {
	EditText titleEdit;
	EditText dateEdit;
	private EditText contactEdit;
	EditText contentEdit;
	WheelView yearWheel;
	WheelView monthWheel;
	WheelView dayWheel;
	WheelView hourWheel;
	WheelView minWheel;
	Dialog dateDialog;
	
	private SharedPreferences prefs;
	public int[] yearValues = com.solmevia.smpleoperation.common.TimeUtil.wheelYears();
	Handler handler = new UserSuggestHandler(this);
	private void initViews(){
		titleEdit = (EditText)findViewById(R.id.persion_title_ed);
		dateEdit = (EditText)findViewById(R.id.persion_date_ed);
		dateEdit.setOnClickListener(this);
		contactEdit = (EditText)findViewById(R.id.persion_contact_ed);
		contentEdit = (EditText)findViewById(R.id.persion_content_ed);
		// Runs before prefs is assigned, which is fine because only submitSuggestion reads prefs.
		initDatePicker();
		prefs = getSharedPreferences("user", MODE_PRIVATE);
		setTitleText("意见反馈");
		setLeftClickListener(new UserSuggestCloseListener(this));
		setRightVisible(true);
		setRightText("完成");
		setRightClickListener(new UserSuggestSubmitListener(this));
	}
	
	/**
	 * No field is required: empty inputs are sent as empty strings, and the date is whatever text
	 * the field holds.
	 */
	final void submitSuggestion(){
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			ToastUtil.showToast(getApplicationContext(), getString(R.string.toast_lost_connection));
		}else{
			LoadingDialog.showProgress(this, "", getString(R.string.tip_loading));
			ApiRequests.addSuggestion(titleEdit.getText().toString(), 
								 contentEdit.getText().toString(), 
								 dateEdit.getText().toString(), 
								 contactEdit.getText().toString(), 
								 prefs.getString("user.clientkey", ""),
								 new UserSuggestCallback(this));
		}
	}
	
	private void initDatePicker(){
		// Inflated with no parent because it becomes the dialog's content view further down.
		View dateLayout = LayoutInflater.from(this).inflate(R.layout.dialog_time_layout, null);
		//year wheel
		yearWheel = (com.solmevia.smpleoperation.widget.timepicker.WheelView) dateLayout.findViewById(R.id.wheel_year);
		// The years of yearValues, 2008 through two years after the current one.
		yearWheel.setAdapter(new com.solmevia.smpleoperation.widget.timepicker.NumericWheelAdapter(yearValues[0],yearValues[yearValues.length - 1]));
		monthWheel = (com.solmevia.smpleoperation.widget.timepicker.WheelView) dateLayout.findViewById(R.id.wheel_month);
		monthWheel.setAdapter(new com.solmevia.smpleoperation.widget.timepicker.NumericWheelAdapter(1,12));
		dayWheel = (com.solmevia.smpleoperation.widget.timepicker.WheelView) dateLayout.findViewById(R.id.wheel_day);
		dayWheel.setAdapter(new com.solmevia.smpleoperation.widget.timepicker.NumericWheelAdapter(1,31));
		hourWheel = (com.solmevia.smpleoperation.widget.timepicker.WheelView) dateLayout.findViewById(R.id.wheel_hour);
		hourWheel.setAdapter(new com.solmevia.smpleoperation.widget.timepicker.NumericWheelAdapter(0,23));
		minWheel = (com.solmevia.smpleoperation.widget.timepicker.WheelView) dateLayout.findViewById(R.id.wheel_min);
		minWheel.setAdapter(new com.solmevia.smpleoperation.widget.timepicker.NumericWheelAdapter(0,59));
		// The current time positions the year, month, day, hour and minute wheels.
		Calendar calendar = Calendar.getInstance();
		// Calendar.MONTH is zero-based, so January gives 0, which is used directly as the index on
		// the 1 to 12 wheel.
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int min = calendar.get(Calendar.MINUTE);
		
		yearWheel.setCurrentItem(calendar.get(Calendar.YEAR) - yearValues[0]);
		monthWheel.setCurrentItem(month);
		// DAY_OF_MONTH starts at 1, so the 15th becomes index 14 on the 1 to 31 wheel.
		dayWheel.setCurrentItem(day - 1);
		// Hour and minute are used as indices unchanged; for example, 9:05 gives indices 9 and 5.
		hourWheel.setCurrentItem(hour);
		minWheel.setCurrentItem(min);
		
		// Called whenever the month wheel moves; the listener holds this activity.
		monthWheel.addChangingListener(
				new UserSuggestMonthListener(this));
		
		// Created once and reused, so later taps on the date field only show it again with the
		// wheels where they were left.
		dateDialog = new Dialog(this, R.style.sex_dialog);
		TextView confirm = (TextView) dateLayout.findViewById(R.id.tv_left_confilm);
		confirm.setOnClickListener(new UserSuggestConfirmListener(this));
		TextView cancel = (TextView) dateLayout.findViewById(R.id.tv_left_cancel);
		cancel.setOnClickListener(new UserSuggestCancelListener(this));
		
		dateDialog.setContentView(dateLayout);
        // Closes on the back key or a tap outside it, as well as through the cancel listener.
        dateDialog.setCancelable(true);
        dateDialog.setCanceledOnTouchOutside(true);
        Window window = dateDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The dialog spans the full display width and sits at the bottom edge, with the
        // dialog_anim window animation.
        layoutParams.width = getWindowManager().getDefaultDisplay().getWidth();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.dialog_anim);
	}
	
	@Override
	public void onClick(View v) {
        switch (v.getId()) {
            case R.id.persion_date_ed:
            	dateDialog.show();
                break;
        }
    }
	@Override
	public void onCreate(Bundle bundle){
		super.onCreate(bundle);
		setContentView(R.layout.user_suggest);
		initViews();
	}
}
