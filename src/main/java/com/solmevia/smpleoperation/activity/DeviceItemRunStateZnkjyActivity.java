/*
 * Shows a device's run state in portrait or landscape, using one layout per orientation and the
 * same setup steps for both. onCreate picks the layout, then initViews reads the intent extras and
 * views, loadBackground fills the data area's background, and initListeners attaches the tap
 * listener. Part items come either from AppContext, where an earlier instance left them before an
 * orientation switch, or from a network request whose callback and handler can reach this
 * activity's package-private fields. Rotation is driven by code: the current data is saved into
 * AppContext and the opposite orientation is requested.
 */
package com.solmevia.smpleoperation.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.adapter.DataAdapter;
import com.solmevia.smpleoperation.cache.AppContext;
import com.solmevia.smpleoperation.cache.BaseActivity;
import com.solmevia.smpleoperation.common.AsyncImageLoader;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.NetworkUtil;
import com.solmevia.smpleoperation.common.ToastUtil;
import com.solmevia.smpleoperation.network.ApiRequests;
import com.solmevia.smpleoperation.network.PartItem;
import com.solmevia.smpleoperation.view.AhuStatusView;

import java.util.ArrayList;
import java.util.List;

public class DeviceItemRunStateZnkjyActivity extends BaseActivity implements View.OnClickListener{
	private ImageView ivShowA;
	private ImageView ivShowB;
	private float screenWidth;
	private float screenHeight;
	private TextView deviceNameTv;
	/**
	 * "p" in portrait and "l" in landscape, set in onCreate before any view setup.
	 */
	String orientationTag;
	private String bgImageUrl;
	int clickState;
	long lastClickTime;
	private AppContext dataManager;
	private SharedPreferences prefs;
	String[] keys;
    LinearLayout shapeLineLayout;
    RelativeLayout dataLayout;
    AhuStatusView customView;
    String devicePlace;
	private String devType;	
	private String devName;
	String dataIds;
	ListView listView;
	DataAdapter adapter;
	int pageNo = 1;
	int pageSize;
	int seriesCount;
	private String tag = "";	
	int[] chartColors = new int[]{Color.BLUE, Color.GREEN, Color.RED, Color.YELLOW, Color.GRAY, Color.LTGRAY};	
	List queryValues = new ArrayList();
	List queryLabels = new ArrayList();
	private int pageIndex = 1;
	/**
	 * Raw list of PartItem objects. It is cleared in initViews, may be replaced wholesale by the
	 * cached node list in onCreate, is read by parseRunState, and is saved to AppContext before
	 * rotating.
	 */
	ArrayList partItems = new ArrayList();
	private int refreshInterval =500;
	private int runState = 0;
	private String runTimeRemark = "0";
	/**
	 * totalRunTime and totalRunLimit start at 0 and 60 until parseRunState overwrites them. Both
	 * are passed to AppContext.setChartState together with keys and the query lists.
	 */
	int totalRunTime = 0;
	int totalRunLimit = 60;
	/**
	 * Built at field initialisation with a reference to this activity. onCreate posts message 2 to
	 * it when cached items exist.
	 */
	Handler handler = new ZnkjyHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Configuration configuration = this.getResources().getConfiguration();
		int orientation = configuration.orientation;
		// Both branches run the same steps in the same order. The order matters because
		// loadBackground and initListeners use dataLayout and bgImageUrl, which initViews sets.
		if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			setContentView(R.layout.device_item_runsate_znkjy);
			setBarVisible(true);
			orientationTag = "p";
			initViews();
			loadBackground();
			initListeners();
			// 有缓存数据
			if (AppContext.getInstance().getNodeList() != null) {
				partItems = AppContext.getInstance().getNodeList();
				handler.sendEmptyMessage(2);
			} else {
				loadRunData();
			}	
		} 
		else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
		    setContentView(R.layout.device_item_landscape_znkjy);	
		    setBarVisible(false);
		    orientationTag = "l";
		    initViews();
		    loadBackground();
		    initListeners();
			// 有缓存数据
			if (AppContext.getInstance().getNodeList() != null) {
			partItems = AppContext.getInstance().getNodeList();
				handler.sendEmptyMessage(2);
			} else {
				loadRunData();
			}	
		}
	}

	private void initViews() {
	    setTitleText((String) this.getText(R.string.main_right_run_state));
		setLeftVisible(true);
		setLeftClickListener(new ZnkjyFinishListener(this));		
		shapeLineLayout = (LinearLayout) findViewById(R.id.shapeline_layout);			
		listView = (ListView) findViewById(R.id.lv);	
		// Clears the list created at field initialisation. onCreate may replace partItems with the
		// cached list only after this runs, so the cached list is not cleared here.
		if (partItems != null) {
			partItems.clear();
		}
        dataManager = AppContext.getInstance();
        prefs = getSharedPreferences("user", MODE_PRIVATE);
        Intent intent = getIntent();
    	devType = intent.getStringExtra("DevType");   
        devName = intent.getStringExtra("DevName");  
        bgImageUrl = intent.getStringExtra("bgimgurl");            
		dataLayout = (RelativeLayout) findViewById(R.id.data_layout);
        ivShowA = (ImageView) findViewById(R.id.iv_show_a);
        ivShowB = (ImageView) findViewById(R.id.iv_show_b);
        deviceNameTv = (TextView) findViewById(R.id.tx_device_name);
        deviceNameTv.setText(devName);
        WindowManager windowManager = (WindowManager) this
    			.getApplicationContext().getSystemService(
    					Context.WINDOW_SERVICE);
    	screenWidth = windowManager.getDefaultDisplay().getWidth();
    	screenHeight = windowManager.getDefaultDisplay().getHeight();	
	
	}
	
    /**
     * Sizes a ListView so every row shows without scrolling. Each adapter view is measured with
     * unspecified specs, and one divider is added between each pair of rows. For example, three
     * rows of 40 px with a 2 px divider give 120 + 2 × 2 = 124 px. The method returns without
     * change if the list or its adapter is null. getView gets a null convertView, so every row
     * view is built just for measuring.
     */
    public static void setListViewHeight(ListView listView)  
    {   
      if (listView == null)
        return;
      // 获取ListView对应的Adapter   
      ListAdapter listAdapter = listView.getAdapter();   
      if (listAdapter == null)
        return;

      int totalHeight = 0;   
      for (int i = 0, len = listAdapter.getCount(); i < len; i++)
      { // listAdapter.getCount()返回数据项的数目   
        View listItem = listAdapter.getView(i, null, listView);   
        // 计算子项View 的宽高   
        listItem.measure(0, 0);   
        // 统计所有子项的总高度   
        totalHeight += listItem.getMeasuredHeight();   
      }   
      ViewGroup.LayoutParams params = listView.getLayoutParams();   
      params.height = totalHeight+ ((listView.getDividerHeight()) * (listAdapter.getCount()- 1));   
      // listView.getDividerHeight()获取子项间分隔符占用的高度   
      // params.height最后得到整个ListView完整显示需要的高度   
      listView.setLayoutParams(params);       
    }   	
	
	/**
	 * clickState is reset to 0 each time listeners are installed. DeviceItemDoubleClickListener receives
	 * this activity and can reach that package-private counter.
	 */
	private void initListeners(){	
        clickState = 0;
		dataLayout.setOnClickListener(new DeviceItemDoubleClickListener(this));
	}
	
	private void loadBackground(){
		Log.i("jordan---bgimgurl===", bgImageUrl);
		// An empty URL shows the bundled default picture. Otherwise the image loads asynchronously
		// with disk caching in the app cache directory, and RunStateImageCallback receives the
		// result.
		if(bgImageUrl.equals("")){
			dataLayout.setBackgroundResource(R.drawable.p_default);
		}
		else{
            AsyncImageLoader asyn = new AsyncImageLoader(getApplicationContext());
            asyn.setDiskCacheEnabled(true);
            // 设置图片缓存目录
            asyn.setCacheDir(getCacheDir().getAbsolutePath());	
        	asyn.loadImage(bgImageUrl, true, new DeviceItemImageCallback(this));           
		}
	}
	
	@Override
	public void onBackPressed() {
        Configuration configuration = this.getResources().getConfiguration();
        int orientation = configuration.orientation; 
        // In landscape, Back switches to portrait instead of leaving. Only a Back press in
        // portrait finishes the activity.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {             
    		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); 
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            finish();
           
        }
	}
	
	/**
	 * Toggles the orientation. Before going to landscape it saves partItems and the query state to
	 * AppContext, each only when non-empty, so onCreate in the new orientation finds a non-null
	 * node list and skips the network request. Going back to portrait saves nothing.
	 */
	final void handleDoubleClick(){
		Log.i("jordan=======", "doubleClick");
	    Configuration newConfig = this.getResources().getConfiguration();
	    int orientation = newConfig.orientation;
	    if (orientation == Configuration.ORIENTATION_PORTRAIT ) { 
	        if(partItems.size()>0 ){
	            dataManager.setNodeList(partItems);
	        }
	        if(queryValues.size()>0){
	        	dataManager.setChartState(keys, queryValues, queryLabels, totalRunTime, totalRunLimit);
	        }
	        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	    } 
	    else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {	    	
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  
	    }	
	}
	
	@Override
	public void onClick(View v) {	
		v.getId();
	}
	
	/**
	 * When offline it shows a toast and returns without a progress dialog. Otherwise it shows the
	 * loading dialog and requests run data by device name, project id and the saved client key,
	 * which falls back to an empty key when none is stored. DeviceItemPartsCallback handles the
	 * reply.
	 */
	private void loadRunData() {
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			ToastUtil.showToast(getApplicationContext(), getString(R.string.toast_lost_connection));
			return;
		} 
		LoadingDialog.showProgress(this, "", getString(R.string.tip_loading));
	    new ApiRequests(getApplicationContext());
		ApiRequests.getDeviceStatus(devName, dataManager.getProjectId(), prefs.getString("user.clientkey",""), new DeviceItemPartsCallback(this));
		
	}
	
    /**
     * Offline and loading-dialog handling match loadRunData. This method asks for the fault list
     * using devicePlace and dataIds, which DeviceItemPartsCallback sets before it runs.
     */
    final void loadExtraData(){
		if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
			ToastUtil.showToast(getApplicationContext(), getString(R.string.toast_lost_connection));
			return;
		}   	
		LoadingDialog.showProgress(this, "", getString(R.string.tip_loading));
	    new ApiRequests(getApplicationContext());
		ApiRequests.getDeviceFaultList(dataManager.getProjectId(), devicePlace, dataIds,  prefs.getString("user.clientkey",""), new DeviceItemChartCallback(this));
    	
    }	

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		Log.i("jordan=========onConfigurationChanged=========", "onConfigurationChanged");
	    int orientation = this.getResources().getConfiguration().orientation;
	    if (orientation == Configuration.ORIENTATION_PORTRAIT ) { 
	        if(partItems.size()>0 ){
	            dataManager.setNodeList(partItems);
	        }
	        if(queryValues.size()>0){
	        	dataManager.setChartState(keys, queryValues, queryLabels, totalRunTime, totalRunLimit);
	        }
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	        
	    } 
	    else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {	      
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);  
	    }
	}
	
	@Override
	public Object onRetainNonConfigurationInstance() {
		Log.i("jordan=========onRetainNonConfigurationInstance=========", "onRetainNonConfigurationInstance"); 
        if(partItems.size()>0 ){
            dataManager.setNodeList(partItems);
        }
        if(queryValues.size()>0){
        	dataManager.setChartState(keys, queryValues, queryLabels, totalRunTime, totalRunLimit);
        }		
		return "data";
	}
	
    /**
     * Walks every part item; the last item whose partCode contains the total-run text gives
     * totalRunTime and totalRunLimit (its minQty and maxQty) and runTimeRemark (its remark). With
     * no such item, all three keep their previous values.
     */
    final void parseRunState() {	
    	// 从零部件寿命中查运行时间
    	if(partItems.size()>0){
    		for(int i=0; i<partItems.size(); i++){		
    			if (((PartItem) partItems.get(i)).partCode.indexOf("总运行") != -1){
    				totalRunTime = ((PartItem) partItems.get(i)).minQty;
    				totalRunLimit = ((PartItem) partItems.get(i)).maxQty;
    				runTimeRemark = ((PartItem) partItems.get(i)).remark;
        		}			
    		}			
    		
    	}

    	
    	return;		
	}

}
