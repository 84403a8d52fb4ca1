/*
 * Registration form whose username field is prefilled from the launching intent's "username"
 * extra. The register button checks the network, then validates in a fixed order. It then calls
 * ApiRequests.register with six field values (the confirmation is excluded) and a UserRegCallback
 * bound to this activity. The back layout finishes the screen, and onBackPressed also calls
 * finish. In onCreate, initViews must run before fillUsername, which writes into usernameEdit.
 */
package com.solmevia.smpleoperation.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.network.ApiRequests;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.NetworkUtil;
import com.solmevia.smpleoperation.common.ToastUtil;

public class UserRegActivity extends Activity implements View.OnClickListener {
	private EditText usernameEdit;
	private EditText passwordEdit;
	private EditText confirmPwdEdit;
	private EditText companyEdit;
	private EditText contactEdit;
	private EditText mobileEdit;
	private EditText emailEdit;
	private Button regButton;
	private LinearLayout backLayout;
	private SharedPreferences prefs;
	/**
	 * Username taken from the intent; null when the extra is absent.
	 */
	private String username;

	Handler handler = new UserRegHandler(this);

	private void initViews() {
		usernameEdit = (EditText) findViewById(R.id.reg_username_ed);
		passwordEdit = (EditText) findViewById(R.id.reg_password_ed);
		confirmPwdEdit = (EditText) findViewById(R.id.reg_confirm_password_ed);
		companyEdit = (EditText) findViewById(R.id.reg_compay_ed);
		contactEdit = (EditText) findViewById(R.id.reg_contact_ed);
		mobileEdit = (EditText) findViewById(R.id.reg_mobile_ed);
		emailEdit = (EditText) findViewById(R.id.reg_email_ed);
		regButton = (Button) findViewById(R.id.btn_reg);
		regButton.setOnClickListener(this);
		backLayout = (LinearLayout) findViewById(R.id.ll_back);
		backLayout.setOnClickListener(this);
		prefs = getSharedPreferences("user", MODE_PRIVATE);
	}

	private void register(String username, 
						  String password, 
						  String company, 
						  String contact, 
						  String mobile, 
						  String email) {
		ApiRequests.register(username, password, company, contact, mobile, email, new UserRegCallback(this));
	}

	private void fillUsername() {
		// getStringExtra returns null when the extra is missing, and TextView.setText treats null
		// as empty text.
		username = this.getIntent().getStringExtra("username");
		usernameEdit.setText(username);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_reg:
				if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
					ToastUtil.showToast(getApplicationContext(), getString(R.string.toast_lost_connection));
				} else {
					// Checks run in order and only the first failure is shown: empty username,
					// then mismatch, then empty password. For example, password "a" with
					// confirmation "" reports the mismatch. Both fields empty pass the mismatch
					// test and report the empty password.
					String password = passwordEdit.getText().toString();
					String confirmPassword = confirmPwdEdit.getText().toString();
					if (usernameEdit.getText().toString().equals("")) {
						ToastUtil.showToast(getApplicationContext(), "用户名不能为空!");
					}else if (!password.equals(confirmPassword)) {
						ToastUtil.showToast(getApplicationContext(), "两次密码不一致!");
					}else if (password.equals("")) {
						ToastUtil.showToast(getApplicationContext(), "密码不能为空!");
					}else {
						usernameEdit = (EditText) findViewById(R.id.reg_username_ed);
						passwordEdit = (EditText) findViewById(R.id.reg_password_ed);
						confirmPwdEdit = (EditText) findViewById(R.id.reg_confirm_password_ed);
						companyEdit = (EditText) findViewById(R.id.reg_compay_ed);
						contactEdit = (EditText) findViewById(R.id.reg_contact_ed);
						mobileEdit = (EditText) findViewById(R.id.reg_mobile_ed);
						emailEdit = (EditText) findViewById(R.id.reg_email_ed);
						// Shows the same login_ing text the login screen uses while the request
						// runs.
						LoadingDialog.showProgress(this, "", getString(R.string.login_ing));
						// The password is the value already read for validation; the confirmation
						// is not sent.
						register(usernameEdit.getText().toString(), 
								 password, 
								 companyEdit.getText().toString(), 
								 contactEdit.getText().toString(), 
								 mobileEdit.getText().toString(),
								 emailEdit.getText().toString());
					}
				}
				break;
			case R.id.ll_back:
				// Same exit as the back key.
				finish();
				break;
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.userreg);
		initViews();
		fillUsername();
	}
}
