/*
 * Profile screen that fetches the logged-in user's details as soon as it is created, and holds
 * edit fields for name, group, mobile and email. initViews sets up the title bar with a close
 * listener, then calls loadUserInfo. loadUserInfo calls ApiRequests.getUserInfo with the login
 * name and client key from "user" preferences, behind a progress dialog, and passes a
 * UserPersonInfoCallback tied to this activity. Nothing in this class writes the edit fields or
 * the cached strings; they are package-visible for other classes.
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

public class UserPersonInfoActivity extends BaseActivity implements View.OnClickListener {
    String cachedUsername;
    String group;
    String mobile;
    String email;
    EditText usernameEdit;
    EditText groupNameEdit;
    EditText mobileEdit;
    EditText emailEdit;
    SharedPreferences prefs;

	Handler handler = new UserPersonInfoHandler(this);

	private void initViews(){
		setTitleText((String)this.getText(R.string.persion_title));
		setLeftVisible(true);
		setLeftClickListener(new UserPersonInfoCloseListener(this));
		
		// prefs must be set before loadUserInfo runs, because it reads the login name and client
		// key from it.
		prefs = getSharedPreferences("user", MODE_PRIVATE);
		// Only starts the request; its result arrives asynchronously through the callback.
		loadUserInfo();
		
		prefs = getSharedPreferences("user", MODE_PRIVATE);
		usernameEdit = (EditText)this.findViewById(R.id.persion_username_ed);
		groupNameEdit = (EditText)this.findViewById(R.id.persion_groupname_ed);
		mobileEdit = (EditText)this.findViewById(R.id.persion_mobile_ed);
		emailEdit = (EditText)this.findViewById(R.id.persion_email_ed);
		
	}
	private void loadUserInfo(){
		// With no network the fields stay empty and only a toast explains why.
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			ToastUtil.showToast(getApplicationContext(), getString(R.string.toast_lost_connection));
		}else{
			LoadingDialog.showProgress(this, "", getString(R.string.tip_loading));
			ApiRequests.getUserInfo(prefs.getString("login.name", ""),
					prefs.getString("user.clientkey", ""),
					new UserPersonInfoCallback(this));
		}
	}
	
	@Override
	public void onCreate(Bundle bundle){
		super.onCreate(bundle);
		setContentView(R.layout.user_persion_info);
		initViews();
	}

	@Override
	public void onClick(View v) {
		switch( v.getId()){

		}
	}

}
