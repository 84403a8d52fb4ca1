/*
 * Change-password screen built on BaseActivity's title bar. The left button closes the screen
 * through UserModifyPwdCloseListener, and the right "完成" button goes to
 * UserModifyPwdSubmitListener. submitPwd is the request step: it checks the network and shows a
 * progress dialog. It then sends the login name and client key stored in "user" preferences, with
 * the current and new passwords, to ApiRequests.resetPassword, using a UserModifyPwdCallback
 * bound to this activity.
 */
package com.solmevia.smpleoperation.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.network.ApiRequests;
import com.solmevia.smpleoperation.cache.BaseActivity;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.NetworkUtil;
import com.solmevia.smpleoperation.common.ToastUtil;

public class UserModifyPwdActivity extends BaseActivity implements
		View.OnClickListener {
	EditText curPwdEdit;
	EditText newPwdEdit;
	EditText confirmPwdEdit;

	private SharedPreferences prefs;

	Handler handler = new UserModifyPwdHandler(this);

	private void initViews() {

		// Assigned first because submitPwd reads the stored login name and client key from it.
		prefs = getSharedPreferences("user", MODE_PRIVATE);
		setTitleText((String) getText(R.string.modify_pwd_title));
		setLeftVisible(true);
		setLeftClickListener(new UserModifyPwdCloseListener(this));
		setRightVisible(true);
		setRightText("完成");
		setRightClickListener(new UserModifyPwdSubmitListener(this));
		curPwdEdit = (EditText) findViewById(R.id.persion_curpwd_ed);
		newPwdEdit = (EditText) findViewById(R.id.persion_newpwd_ed);
		confirmPwdEdit = (EditText) findViewById(R.id.persion_confirmpwd_ed);
	}

	/**
	 * Compares nothing itself and never reads confirmPwdEdit; when offline it only shows a toast
	 * and sends nothing.
	 */
	final void submitPwd(String curpwd, String newpwd) {
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			ToastUtil.showToast(getApplicationContext(),
					getString(R.string.toast_lost_connection));
		} else {
			LoadingDialog.showProgress(this, "", getString(R.string.tip_loading));
			ApiRequests.resetPassword(prefs.getString("login.name", ""), curpwd,
					newpwd, prefs.getString("user.clientkey", ""),
					new UserModifyPwdCallback(this));
		}
	}
	@Override
	public void onClick(View v) {

	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.modify_pwd);
		initViews();
	}
}
