/*
 * Shows paged service records in a pull-to-refresh expandable list, with a back button and an add
 * button that opens ServerRecordAddActivity. onCreate wires the views and the refresh listener.
 * Every onResume restarts from page 1, empties the records and groups lists, and calls loadData.
 * loadData checks the network, shows a progress dialog and asks ApiRequests.getRepairList for that
 * page, passing a ServiceRecordLoadCallback that holds this activity. The package-visible fields
 * (lists, adapter, pageIndex, handler) are how this activity shares state with the other classes
 * in its package.
 */
package com.solmevia.smpleoperation.activity;

import android.app.ExpandableListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.network.ApiRequests;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.NetworkUtil;
import com.solmevia.smpleoperation.common.ToastUtil;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class ServiceRecordActivity extends ExpandableListActivity
		implements View.OnClickListener {
	private ImageButton leftButton;
	private TextView titleView;
	private ImageView addButton;
	PullToRefreshExpandableListView refreshList;
	SimpleExpandableListAdapter adapter;
	
	private com.solmevia.smpleoperation.cache.AppContext manager;
	private SharedPreferences prefs; 
	/**
	 * The two lists are cleared together in onResume, so they are always emptied as a pair.
	 */
	List records = new ArrayList();
	List groups = new ArrayList();
	/**
	 * Page number requested by loadData, starting at 1. It is reset to 1 on every resume, so
	 * coming back to this screen reloads from the first page.
	 */
	int pageIndex = 1;
	
	Handler handler = new ServiceRecordHandler(this);

	private void initViews() {
		leftButton = (ImageButton) this.findViewById(R.id.btn_left);
		leftButton.setOnClickListener(this);
		titleView = (TextView) this.findViewById(R.id.tv_title);
		titleView.setText((String) getText(R.string.main_right_sevice_record));
		addButton = (ImageView) findViewById(R.id.add_iv);
		addButton.setOnClickListener(this);
		
		manager = com.solmevia.smpleoperation.cache.AppContext.getInstance();
		// The "user" preferences file supplies the client key sent with each list request.
		prefs = getSharedPreferences("user", MODE_PRIVATE);
	}
	
	private void initRefreshList(){
		refreshList = (PullToRefreshExpandableListView) findViewById(R.id.pull_refresh_expandable_list);
    	refreshList.setOnRefreshListener(new ServiceRecordRefreshListener((this)));	
	}
	
	final void loadData(){
		// When offline, only a toast is shown: no dialog opens and no request is sent.
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			ToastUtil.showToast(getApplicationContext(), getString(R.string.toast_lost_connection));
		}else{
			LoadingDialog.showProgress(this, "", getString(R.string.tip_loading));
			ApiRequests api = new ApiRequests(getApplicationContext());
			// The project id comes from the AppContext singleton, and the page number is sent as
			// text, so pageIndex 2 becomes "2". A missing client key is sent as an empty string.
			api.getRepairList(manager.getProjectId(), String.valueOf(pageIndex), "15", "0", prefs.getString("user.clientkey", ""), new ServiceRecordLoadCallback(this));
			
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.add_iv:
			Intent intent = new Intent(getApplicationContext(), ServerRecordAddActivity.class);
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.service_record);
		initViews();
		initRefreshList();
	}
	
	@Override
	protected void onResume(){
		super.onResume();
		pageIndex = 1;
		// adapter is only touched when records has items, so a first resume with empty lists never
		// dereferences the still-null adapter.
		if(records.size() > 0 ){
			records.clear();
			groups.clear();
			adapter.notifyDataSetChanged();
		}
		this.loadData();
	}

}
