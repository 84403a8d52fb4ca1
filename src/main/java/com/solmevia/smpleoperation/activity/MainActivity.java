/*
 * Main screen with a drawer, a search field and an add button that open ProtectSearchActivity and
 * ProtectAddActivity, and a paged MainProrecrListView of records. onCreate copies the stored
 * client key and login name into the AppContext singleton, then either runs the upgrade check or
 * requests the app version. It next wires the list and drawer listeners, registers with the jpush
 * library under the login name, and loads the list for the session user id. Helper objects holding
 * this activity, such as MainHandler, AlarmListCallback, AlarmPageLoadListener,
 * AlarmDeleteClickListener and MainRequestCallback, share alarmItems, alarmAdapter and page;
 * loadProtectList and deleteItem are package-visible, so those helpers can call them.
 */
package com.solmevia.smpleoperation.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.adapter.AlarmAdapter;
import com.solmevia.smpleoperation.cache.AppContext;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.NetworkUtil;
import com.solmevia.smpleoperation.common.ToastUtil;
import com.solmevia.smpleoperation.network.AlarmItem;
import com.solmevia.smpleoperation.network.ApiRequests;
import com.solmevia.smpleoperation.upgrade.UpgradeManager;
import com.solmevia.smpleoperation.view.MainProrecrListView;

import cn.jpush.android.api.JPushInterface;

import java.util.ArrayList;

public class MainActivity extends FragmentActivity implements View.OnClickListener{
	DrawerLayout drawerLayout;
	ArrayList<AlarmItem> alarmItems = new ArrayList<AlarmItem>();
	Handler handler = new MainHandler(this);
	private EditText searchEdit;
	private ImageView addImage;
	MainProrecrListView listView;
	private SharedPreferences prefs;
	AlarmAdapter alarmAdapter;
	int page = 1;
	AppContext userSession;
    /**
     * 初始化视图
     */
	private void initViews() {
		drawerLayout = (DrawerLayout) findViewById(R.id.id_drawerLayout);
		// 锁定右侧抽屉为关闭状态
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED
				, Gravity.RIGHT);
		searchEdit = (EditText) findViewById(R.id.Search_ed);
		searchEdit.setOnClickListener(this);
		addImage = (ImageView) findViewById(R.id.add_iv);
		addImage.setOnClickListener(this);
		userSession = AppContext.getInstance();
		// 初始化userId为空。
		userSession.setUserId("");
		prefs = getSharedPreferences("user", Activity.MODE_PRIVATE);
		// The account is filled from the stored "user.clientkey" and the token from the stored
		// "login.name"; anything reading these from AppContext gets those values.
		userSession.setAccount(prefs.getString("user.clientkey", ""));
		userSession.setToken(prefs.getString("login.name", ""));
		// When update info is already held in AppContext, the upgrade check runs at once;
		// otherwise loadUserInfo requests the version first.
		if(AppContext.getInstance().getUpdateInfo() != null){
			UpgradeManager.checkUpdate(this,false);
		}else{
			loadUserInfo();
		}
	}
	
	/**
	 * When offline it only shows a toast. Otherwise it requests the app version with the client
	 * key, and the reply goes to UpgradeCheckCallback.
	 */
	private void loadUserInfo(){
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			ToastUtil.showToast(getApplicationContext(),
					getString(R.string.toast_lost_connection));
		} else {
			LoadingDialog.showProgress(this, "",
					getString(R.string.tip_loading));
			ApiRequests.getAppVersion(prefs.getString("user.clientkey",
					""), new UpgradeCheckCallback(this));
		}
	}
	
	/**
	 * Sends the login name, userId, the current page, "15", "0" and the client key, with the
	 * reply going to AlarmListCallback. When offline it only shows a toast. Called from onCreate,
	 * userId is the empty string set in initViews.
	 */
	final void loadProtectList(String userId) {
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			ToastUtil.showToast(getApplicationContext(),
					getString(R.string.toast_lost_connection));
		} else {
			LoadingDialog.showProgress(this, "",
					getString(R.string.tip_loading));
			ApiRequests.getProjectAssignList(
					prefs.getString("login.name", ""),
					userId,
					String.valueOf(page), "15", "0",
					prefs.getString("user.clientkey", ""),
					new AlarmListCallback(this));
		}
	}
	
	private void initList() {
		listView = (MainProrecrListView) findViewById(R.id.lv);
		// alarmItems is created with the field, so this simply drops any rows left from earlier.
		if (alarmItems != null) {
			alarmItems.clear();
		}
		listView.setonRefreshListener(new AlarmPageLoadListener(this));
		listView.setOnItemClickListener(new AlarmItemClickListener(this));
		listView.setDelButtonClickListener(new AlarmDeleteClickListener(this));
	}
	
	/**
	 * Asks for the record with this id to be deleted, sending the login name and client key; the
	 * reply goes to MainRequestCallback. When offline it only shows a toast.
	 */
	final void deleteItem(String id) {
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			ToastUtil.showToast(getApplicationContext(),
					getString(R.string.toast_lost_connection));
		} else {
			LoadingDialog.showProgress(this, "",
					getString(R.string.tip_loading));
			ApiRequests.deleteProjectAssign(
					prefs.getString("login.name", ""),
					id, prefs.getString("user.clientkey", ""),
					new MainRequestCallback(this));
		}
	}
	
	/**
	 * 抽屉事件
	 */
	private void initDrawerListener() {
		drawerLayout.setDrawerListener(new DrawerAnimationListener(this));
	}
	/**
	 * 左滑事件
	 */
	public void OpenLeftMenu(View view) {
		drawerLayout.openDrawer(Gravity.LEFT);
		// 解锁左侧抽屉
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED,
				Gravity.LEFT);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		// initViews must run first, because the jpush registration and loadProtectList below read
		// prefs and userSession.
		initViews();
		initDrawerListener();
		initList();
		JPushInterface.setDebugMode(true);
		JPushInterface.init(getApplicationContext());
		if (JPushInterface.isPushStopped(getApplicationContext())) {
			JPushInterface.resumePush(getApplicationContext());
		}
		JPushInterface.setAliasAndTags(this, prefs.getString("login.name", ""), null,
				null);
		// The user id here is the empty string, because initViews cleared it.
		loadProtectList(userSession.getAppUserId());
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i("dev====","onResume");
		// Every resume clears the session user id again, so a later loadProtectList that uses it
		// sends an empty string unless something sets it in between.
		userSession.setUserId("");
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		System.gc();
	}
	@Override
	public void onClick(View view) {
		switch(view.getId()){
		case R.id.Search_ed:
			Intent searchIntent = new Intent(getApplicationContext(),ProtectSearchActivity.class);
			startActivity(searchIntent);
			break;
		case R.id.add_iv:
			Intent addIntent = new Intent(getApplicationContext(),ProtectAddActivity.class);
			startActivity(addIntent);
			break;
		}
	}
}
