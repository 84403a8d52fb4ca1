/*
 * Login screen with a login button plus register and forgot-password links. Both links open
 * GetMobileVerifyActivity and differ only in a fromtype extra of "reg" or "forget". onCreate sets
 * the layout, logs the device MAC address obtained from MacUtil, and wires the views. A login
 * attempt needs a network and a non-empty username and password. It then shows a progress dialog
 * and starts ApiRequests.login with a UserLoginCallback holding this activity and the username.
 */
package com.solmevia.smpleoperation.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.network.ApiRequests;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.MacUtil;
import com.solmevia.smpleoperation.common.NetworkUtil;
import com.solmevia.smpleoperation.common.ToastUtil;

public class UserLoginActivity extends Activity implements View.OnClickListener {
	private Button loginButton;
	private TextView forgetPwdView;
	private Button regButton;
	private EditText usernameEdit;
	private EditText passwordEdit;

	/**
	 * Opened on the "user" file in initViews. Like handler, it is package-visible so other classes
	 * in this package can use it.
	 */
	SharedPreferences prefs; 

	Handler handler = new UserLoginHandler(this);
	
	private void initViews() {
		loginButton = (Button) findViewById(R.id.btn_login);
		loginButton.setOnClickListener(this);
		forgetPwdView = (TextView) findViewById(R.id.forget_pwd_tx);
		forgetPwdView.setOnClickListener(this);
		regButton = (Button) findViewById(R.id.btn_reg);
		regButton.setOnClickListener(this);
		usernameEdit = (EditText) findViewById(R.id.ed_login_username);
		passwordEdit = (EditText) findViewById(R.id.ed_login_password);
		prefs = getSharedPreferences("user", MODE_PRIVATE);
	}

	private void login(String username, String password) {
		// The username goes to the callback as well as to the request, so it is still at hand when
		// the reply arrives.
		ApiRequests.login(username, password, new UserLoginCallback(this, username));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_login:
				if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
					ToastUtil.showToast(getApplicationContext(), getString(R.string.toast_lost_connection));
				}else{
					// Only exact empty strings are rejected; a single space passes this check.
					if(usernameEdit.getText().toString().equals("") || passwordEdit.getText().toString().equals("")){
						ToastUtil.showToast(getApplicationContext(), "登录名和密码不能为空!");
					}else{
						// Shown before login starts, so the dialog covers the whole request.
						LoadingDialog.showProgress(this, "", getString(R.string.login_ing));
						login(usernameEdit.getText().toString(), passwordEdit.getText().toString());
					}
				}
				break;
			case R.id.btn_reg:
				Intent intent = new Intent(getApplicationContext(), GetMobileVerifyActivity.class);
				// Both links open the same screen; only the fromtype value differs.
				intent.putExtra("fromtype", "reg");
				startActivity(intent);
				break;
			case R.id.forget_pwd_tx:
				Intent forgetIntent = new Intent(getApplicationContext(), GetMobileVerifyActivity.class);
				forgetIntent.putExtra("fromtype", "forget");
				startActivity(forgetIntent);
				break;
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.userlogin);
		String macStr = MacUtil.getMacAddress(getApplicationContext());
		// Logged at info level under a fixed tag each time the screen is created.
		Log.i("alex=====", macStr);
		initViews();
	}
}
