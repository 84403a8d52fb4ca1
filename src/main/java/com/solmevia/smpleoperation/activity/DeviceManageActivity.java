/*
 * Lists the project's devices page by page in a refreshable list. onCreate sets the layout,
 * initActionBar prepares the title bar, AppContext and the "user" preferences, and initList issues
 * the first request before wiring refresh and item clicks. Replies come back through
 * DeviceManageListCallback and the handler, which can reach the package-private list,
 * deviceAdapter, deviceRecords and pageNo.
 */
package com.solmevia.smpleoperation.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.adapter.DeviceListAdapter;
import com.solmevia.smpleoperation.cache.AppContext;
import com.solmevia.smpleoperation.cache.BaseActivity;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.NetworkUtil;
import com.solmevia.smpleoperation.common.ToastUtil;
import com.solmevia.smpleoperation.network.ApiRequests;
import com.solmevia.smpleoperation.view.DeviceManageListView;

import java.util.ArrayList;

public class DeviceManageActivity extends BaseActivity implements View.OnClickListener{
	
	DeviceManageListView listView;
	DeviceListAdapter deviceAdapter;
	private AppContext dataManager;
	private SharedPreferences prefs;
	ArrayList deviceRecords = new ArrayList();
	int pageNo = 1;	
	Handler handler = new DeviceManageHandler(this);


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_manage);
		initActionBar();
		initList();	

	}

    /**
     * Must run before initList, because loadDevices reads the dataManager and prefs set here.
     */
    private void initActionBar() {
        setTitleText((String) this.getText(R.string.main_right_device_manage));	
		setLeftVisible(true);
		setLeftClickListener(new DeviceManageBackListener(this));	
		dataManager = AppContext.getInstance();
		prefs = getSharedPreferences("user", MODE_PRIVATE);
	}	


	@Override
	public void onClick(View v) {	
		v.getId();
	}	
	
	private void initList() {
		listView = (DeviceManageListView) findViewById(R.id.lv);
        loadDevices();
		listView.setonRefreshListener(new DeviceManageRefreshListener(this));	
        listView.setOnItemClickListener(new DeviceManageItemClickListener(this));
	}	
	
	/**
	 * When offline it shows a toast and sends no request. Otherwise it requests page pageNo with
	 * 15 rows per page, using the saved client key or an empty one.
	 */
	final void loadDevices() {
		if(!NetworkUtil.isNetworkAvailable(getApplicationContext())){
			ToastUtil.showToast(getApplicationContext(), getString(R.string.toast_lost_connection)); 
			return;
		}
		LoadingDialog.showProgress(this, "", getString(R.string.tip_loading));
	    new ApiRequests(getApplicationContext());
	    ApiRequests.getProjectDeviceState(dataManager.getProjectId(), String.valueOf(pageNo),"15","0", prefs.getString("user.clientkey", ""), new DeviceManageListCallback(this));
	}	

}
