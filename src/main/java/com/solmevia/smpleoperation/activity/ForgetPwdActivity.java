/*
 * Final step of a password reset. It reads username and mobile from the launching intent and lets
 * the user type a new password twice. After local checks it sends username, mobile and the new
 * password through ApiRequests.forgetPassword. The outcome arrives in ForgetPwdCallback and
 * ForgetPwdHandler, which both receive this activity.
 */
package com.solmevia.smpleoperation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.NetworkUtil;
import com.solmevia.smpleoperation.common.ToastUtil;
import com.solmevia.smpleoperation.network.ApiRequests;

public class ForgetPwdActivity extends Activity implements View.OnClickListener{
	private String username;
	private String mobile;
	Handler handler = new ForgetPwdHandler(this);
	private EditText newPasswordEdit;
	private EditText confirmPasswordEdit;
	private Button submitButton;
	private LinearLayout backLayout;

	private void initViews(){
		newPasswordEdit = (EditText)findViewById(R.id.ed_pwd);
		confirmPasswordEdit = (EditText)findViewById(R.id.ed_confirm_pwd);
		submitButton = (Button)findViewById(R.id.btn_submit);
		submitButton.setOnClickListener(this);
		backLayout = (LinearLayout)findViewById(R.id.ll_back);
		backLayout.setOnClickListener(this);
	}

	/**
	 * When offline it only shows a toast. Unlike the other request methods in this package, it
	 * shows no loading dialog. username and mobile are sent exactly as the intent carried them,
	 * which is null for a missing extra.
	 */
	private void resetPassword(String newPwd){
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			ToastUtil.showToast(getApplicationContext(),
					getString(R.string.toast_lost_connection));
		} else {
			ApiRequests.forgetPassword(username,
					mobile,
					newPwd,
					new ForgetPwdCallback(this));
		}
	}

	/**
	 * getStringExtra returns null for an absent key, so a launch without these extras leaves both
	 * fields null.
	 */
	private void readIntentExtras(){
		Intent intent = getIntent();
		username = intent.getStringExtra("username");
		mobile = intent.getStringExtra("mobile");
	}


	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forget_pwd);
		initViews();
		readIntentExtras();
	}

	@Override
	public void onClick(View view) {
		// Both fields are read on every click, including the back button, before the id is
		// checked.
		String newPassword = newPasswordEdit.getText().toString();
		String conPassword = confirmPasswordEdit.getText().toString();
		switch (view.getId()) {
		case R.id.btn_submit:
			// Checks run in order: empty new password, empty confirmation, then mismatch. The
			// first failing check shows its toast and stops, and the request is sent only when all
			// three pass. The comparison is exact with no trimming, so "abc" and "abc " are
			// treated as different and show "密码不相等！".
			if(newPassword.equals(""))
				ToastUtil.showToast(getApplicationContext(), "新密码不能为空!");
			else if(conPassword.equals(""))
				ToastUtil.showToast(getApplicationContext(), "确认密码不能为空!");
			else if(!conPassword.equals(newPassword))
				ToastUtil.showToast(getApplicationContext(), "密码不相等！");
			else
				resetPassword(newPassword);
			break;
		case R.id.ll_back:
			finish();
			break;
		}
	}
}
