/*
 * Shows a project's water, electricity and gas figures, with three tiles to pick which kind is
 * shown. onCreate binds the views, attaches the drawer listener and then runs initData. initData
 * reads "protectID" and "protectName" from the launching intent, shows the shortened name as the
 * title and stores the id in AppContext. It then calls loadEnergyData, whose reply goes to
 * EnergyResponseListener. A tile click sets energyType, moves the select background to that tile's
 * icon and sends message 1 to handler. The right drawer stays locked closed until OpenRightMenu
 * opens and unlocks it.
 */
package com.solmevia.smpleoperation.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.cache.AppContext;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.NetworkUtil;
import com.solmevia.smpleoperation.common.ToastUtil;
import com.solmevia.smpleoperation.network.ApiRequests;
import com.solmevia.smpleoperation.view.EnergyRingView;

import java.util.List;

public class DeviceEnergyActivity extends FragmentActivity implements View.OnClickListener{
	ImageView waterIcon;       //水图标
	ImageView electricIcon;     //电图标
	ImageView airIcon;      //气图标
	private RelativeLayout waterLayout;   //线性自局水
	private RelativeLayout electricLayout; //线性自局电
	private RelativeLayout airLayout;     //线性自局气
	LinearLayout energyLayout;  
	EnergyRingView energyView;       //控制图片
	TextView waterNumberText;       //水数值
	TextView electricNumberText;     //电数值
	TextView airNumberText;    //气数值
	private TextView titleText;       // Upper field(Title)
	/**
	 * Starts as "water" to match the icon marked selected in initViews; onClick sets it to
	 * "water", "electric" or "air".
	 */
	String energyType="water";
	String[] chartTitles ={"耗水量","耗电量","耗气量"};
	private String protectId;
	private String protectName;
	LinearLayout chartLayout;
	String waterValue;
	String electricValue;
	String gasValue;
	String waterTotal;
	String electricTotal;
	String gasTotal;
	String airLabel;
	String total;
	String[] months=new String[12];
	List<double[]> xValues, yValues;
	private AppContext appContext;
	private int pageIndex=1;
	private SharedPreferences userPrefs;
	DrawerLayout drawerLayout;
	/**
	 * Given this activity; onClick sends it message 1 after every tile change.
	 */
	Handler handler=new DeviceEnergyHandler(this);
	private void initViews() {
		appContext=AppContext.getInstance();
		titleText=(TextView) findViewById(R.id.index_title);

		waterIcon = (ImageView)findViewById(R.id.water_icon_iv);
		electricIcon = (ImageView)findViewById(R.id.electr_icon_iv);
		airIcon = (ImageView)findViewById(R.id.air_icon_iv);
		//默认水图选中
		waterIcon.setBackgroundResource(R.drawable.select);
		electricIcon.setBackgroundResource(R.drawable.noselect);
		airIcon.setBackgroundResource(R.drawable.noselect);
		waterLayout=(RelativeLayout)findViewById(R.id.water_layout);
		waterLayout.setOnClickListener(this);

		electricLayout=(RelativeLayout)findViewById(R.id.electric_layout);
		electricLayout.setOnClickListener(this);

		airLayout=(RelativeLayout)findViewById(R.id.air_layout);
		airLayout.setOnClickListener(this);
		
		userPrefs=this.getSharedPreferences("user", MODE_PRIVATE);

		drawerLayout=(DrawerLayout)findViewById(R.id.id_drawerLayout);           //右上角的滑动菜单
		//锁定右侧滑动菜单
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
		energyLayout=(LinearLayout)findViewById(R.id.energy_layout);

		// Built in code rather than found in the layout, and not added to any layout here.
		energyView=new EnergyRingView(DeviceEnergyActivity.this);
		waterNumberText=(TextView)findViewById(R.id.water_number_tx);
		electricNumberText=(TextView)findViewById(R.id.electr_number_tx);
		airNumberText=(TextView)findViewById(R.id.air_number_tx);
		chartLayout=(LinearLayout)findViewById(R.id.shapeline_layout);

	}
	//-----------------initData-------------------------------------------------------------->
	//-----------------------------------------------------------------------------------------》》
	private void initData() {

		Intent intent=this.getIntent();
		//getStringExtra("")对应putExtra("")
		protectId=intent.getStringExtra("protectID");
		protectName=intent.getStringExtra("protectName");

		String title=protectName;
		//title截取取前八个字符
		title=protectName.length()>8?protectName.substring(0,8)+"...":protectName;
		titleText.setText("["+title+"]");
		// Kept in the shared AppContext, which loadEnergyData reads right after.
		appContext.setProjectId(protectId);

		loadEnergyData(); //获取能量数据
	}

	//-----------------loadEnergyData------------------------------------------------------------
	//---------------------------------------------------------------------------------------->>
	private void loadEnergyData() {
		// When offline only a toast is shown, with no loading dialog and no request.
		if(!NetworkUtil.isConnected(getApplicationContext())){

			ToastUtil.showToast(getApplicationContext(), getString(R.string.toast_lost_connection));
		}else{

			LoadingDialog.showProgress(this, "", getString(R.string.tip_loading));
			// The new instance is not kept; getEnergy is called statically, and its reply goes to
			// a listener holding this activity.
			new ApiRequests(getApplicationContext());
			ApiRequests.getEnergy(appContext.getProjectId(), userPrefs.getString("user.clientkey", ""),	new EnergyResponseListener(this));  //获取能量数据


		}
	}

	//-----------------initDrawerListener------------------------------------------------------------
	//-----------------------------------------------------------------------------------------》》》》
	private void initDrawerListener() {     //右侧菜单监听器的实现
		// Drawer open and close events go to a listener holding this activity.
		drawerLayout.setDrawerListener(new SlidingPaneListener(this));
	}

	/**
	 * Closes this screen and goes back to the previous one.
	 */
	public void OpenLeftMenu(View v ) {
		finish();
	}
	public void OpenRightMenu(View v ) {                   //打开右侧菜单
		// Opens the right drawer and then unlocks it, so it can be closed by a swipe afterwards.
		drawerLayout.openDrawer(Gravity.RIGHT);
		drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED,Gravity.RIGHT);
	}


	//------------------onClick-----------切换图片-------------------------------------------------------------
	//-----------------------------------------------------------------------------------------》》》》
	@Override
	public void onClick(View v) {  
		// Every case follows the same pattern: set energyType, mark one icon selected and the
		// other two not, then send message 1.
		switch (v.getId()) {

		case R.id.water_layout:  //水选择
			energyType="water";    //水图片被选中
			waterIcon.setBackgroundResource(R.drawable.select);
			electricIcon.setBackgroundResource(R.drawable.noselect);
			airIcon.setBackgroundResource(R.drawable.noselect);
			handler.sendEmptyMessage(1);
			break;
		case R.id.electric_layout:
			energyType="electric";
			waterIcon.setBackgroundResource(R.drawable.noselect);
			electricIcon.setBackgroundResource(R.drawable.select);
			airIcon.setBackgroundResource(R.drawable.noselect);
			handler.sendEmptyMessage(1);
			break;
		case R.id.air_layout:
			energyType="air";
			waterIcon.setBackgroundResource(R.drawable.noselect);
			electricIcon.setBackgroundResource(R.drawable.noselect);
			airIcon.setBackgroundResource(R.drawable.select);
			handler.sendEmptyMessage(1);
			break;
		}


	}
	@Override
	public void onCreate(Bundle savedInstanceState) {   //生命周期函数
		super.onCreate(savedInstanceState);
		// The window feature has to be requested before setContentView; Android rejects it once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.energy_info);

		// initViews must come first because initData writes titleText and uses appContext, both
		// set there.
		initViews();
		initDrawerListener();     //初始化监听器
		initData();
	}
}
