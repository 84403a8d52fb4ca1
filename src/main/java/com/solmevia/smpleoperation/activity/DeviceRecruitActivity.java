/*
 * Shows the project's repair plans or repair records in a pull-to-refresh expandable list,
 * switched by two tabs. mode selects which request loadList issues and which label the time column
 * gets, and the add button opens the matching add screen. The first load happens in onResume,
 * which also reloads from page one whenever the activity resumes, for example after returning from
 * an add screen. Replies go to DeviceRecruitPlanCallback or DeviceRecruitRecordCallback, and groups, children,
 * adapter and pageNo are package-private, so the handler and refresh listener can reach them.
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
import com.solmevia.smpleoperation.cache.AppContext;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.NetworkUtil;
import com.solmevia.smpleoperation.common.ToastUtil;
import com.solmevia.smpleoperation.network.ApiRequests;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class DeviceRecruitActivity extends ExpandableListActivity implements View.OnClickListener{
	
	PullToRefreshExpandableListView refreshList;
	SimpleExpandableListAdapter adapter; 
	private ImageButton btnLeft;
	private TextView titleTv;
	private TextView planTab;
	private TextView recordTab;
	private TextView timeLabelTv;
	private ImageView addIv;
	private AppContext dataManager;
	private SharedPreferences prefs;
	int mode = 0;	 // "0"维修计划，"1"维修记录，初始值为0	
	
	List groups = new ArrayList();
	List children = new ArrayList();
	int pageNo = 1;	
	Handler handler = new DeviceRecruitHandler(this);


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.device_recruit);
		initViews();
		initRefresh();	

	}

    /**
     * This class extends ExpandableListActivity rather than BaseActivity, so the title bar button
     * and title are looked up and wired here.
     */
    private void initViews() {
		btnLeft = (ImageButton) findViewById(R.id.btn_left);
		btnLeft.setOnClickListener(this);		
		titleTv = (TextView) findViewById(R.id.tv_title);
		titleTv.setText((String) this.getText(R.string.main_right_recruit));
		addIv = (ImageView) findViewById(R.id.add_iv);
		addIv.setOnClickListener(this);
		planTab = (TextView) findViewById(R.id.recruit_plan_tx);
		planTab.setOnClickListener(this);
		recordTab = (TextView) findViewById(R.id.recruit_record_tx);
		recordTab.setOnClickListener(this);		
		timeLabelTv = (TextView) findViewById(R.id.tx_recruit_name);
		dataManager = AppContext.getInstance();
		prefs = getSharedPreferences("user", MODE_PRIVATE);
		
	}	


	@Override
	public void onClick(View v) {	
		int id = v.getId();
		switch (id) {
		case R.id.btn_left:
			finish();
			break;
		case R.id.add_iv:
			// mode 0 opens the plan form and any other value opens the record form.
			if(mode==0){
				startActivity(new Intent(getApplicationContext(), DeviceRecruitPlanAddActivity.class));			  
			}
			else{
		    	startActivity(new Intent(getApplicationContext(), DeviceRecruitRecordAddActivity.class));							
			}
			break;
		// Switching tabs restarts at page 1, empties the current list and reloads for the new
		// mode. The tab highlight changes even when loadList stops early because there is no
		// network.
		case R.id.recruit_plan_tx:
			mode = 0;
			pageNo = 1;
			// The size check means notifyDataSetChanged runs only once rows have been loaded;
			// adapter is never assigned inside this class body.
			if(groups.size()>0){
				groups.clear();
				children.clear();
			    adapter.notifyDataSetChanged();
			}
			loadList();	
			planTab.setBackgroundResource(R.drawable.recruit_select);
			recordTab.setBackgroundResource(R.drawable.recruit_noselect);
			break;
		case R.id.recruit_record_tx:
			mode = 1;
			pageNo = 1;
			if(groups.size()>0){
				groups.clear();
				children.clear();
			    adapter.notifyDataSetChanged();
			}
			loadList();	
			planTab.setBackgroundResource(R.drawable.recruit_noselect);
			recordTab.setBackgroundResource(R.drawable.recruit_select);
		
			break;
		}

	}	
	
	private void initRefresh() {
        refreshList = (PullToRefreshExpandableListView) findViewById(R.id.pull_refresh_expandable_list);
        refreshList.setOnRefreshListener(new DeviceRecruitRefreshListener(this));
	}
	
	/**
	 * The time column label is set before the request, so it matches the mode even when the
	 * request is skipped offline.
	 */
	final void loadList(){
		if(mode==0){
			timeLabelTv.setText("计划时间");
            loadPlans();			
		}
		else{
			timeLabelTv.setText("维修时间");
            loadRecords();			
		}		
	}
	/**
	 * Requests 15 rows per page starting at pageNo. When offline it shows a toast and returns
	 * before showing the dialog.
	 */
	private void loadPlans() {
		if(!NetworkUtil.isNetworkAvailable(getApplicationContext())){
			ToastUtil.showToast(getApplicationContext(), getString(R.string.toast_lost_connection)); 
			return;
		}
		LoadingDialog.showProgress(this, "", getString(R.string.tip_loading));
	    new ApiRequests(getApplicationContext());
	    ApiRequests.getMaintenanceNoticeList(dataManager.getProjectId(), String.valueOf(pageNo),"15","0", prefs.getString("user.clientkey", ""), new DeviceRecruitPlanCallback(this));
	}	
	
	private void loadRecords() {
		if(!NetworkUtil.isNetworkAvailable(getApplicationContext())){
			ToastUtil.showToast(getApplicationContext(), getString(R.string.toast_lost_connection)); 
			return;
		}
		LoadingDialog.showProgress(this, "", getString(R.string.tip_loading));
	    new ApiRequests(getApplicationContext());
	    ApiRequests.getMaintenanceList(dataManager.getProjectId(), String.valueOf(pageNo),"15","0", prefs.getString("user.clientkey", ""), new DeviceRecruitRecordCallback(this));
	}	
	
	@Override
	protected void onResume() {
		super.onResume();
		pageNo = 1;	
		if(groups.size()>0){
			groups.clear();
			children.clear();
		    adapter.notifyDataSetChanged();
		}
		loadList();
	}

}
