/*
 * Builds the device side menu: it inflates its layout, registers the fragment as the click
 * listener on eight rows and starts the matching screen when a row is tapped. Each handled row
 * opens one activity with a plain Intent that carries no extras. It also looks up a DrawerLayout
 * from its own inflated view.
 */
package com.solmevia.smpleoperation.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.activity.AlarmRecordActivity;
import com.solmevia.smpleoperation.activity.CommonFittingActivity;
import com.solmevia.smpleoperation.activity.DataRecordActivity;
import com.solmevia.smpleoperation.activity.DeviceManageActivity;
import com.solmevia.smpleoperation.activity.DeviceRecruitActivity;
import com.solmevia.smpleoperation.activity.DeviceRunStateActivity;
import com.solmevia.smpleoperation.activity.MessageSettingActivity;
import com.solmevia.smpleoperation.activity.ServiceRecordActivity;

/**
 * 侧滑菜单
 * 
 */
public class MenuRightFragment extends Fragment implements OnClickListener {
	/**
	 * Set in onCreateView before initViews runs, and every row is looked up inside it.
	 */
	private View rootView;
	// 设备管理菜单
	private LinearLayout deviceManageLayout;
	// 运行状态
	private LinearLayout runStateLayout;
	// 数据报表
	private LinearLayout dataReportLayout;
	//报警记录
	private LinearLayout alarmRecordLayout;
	//安装调试
	private LinearLayout recruitLayout;
	//服务管理
	private LinearLayout serviceRecordLayout;
	//常用配件
	private LinearLayout commonFittingLayout;
	//信息推送设置
	private LinearLayout messageSettingLayout;
	
	//drawerLayout对象
	private DrawerLayout drawerLayout;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false, so the fragment manager adds the returned view to the container,
		// not the inflater.
		rootView = inflater.inflate(R.layout.menu_layout_right, container,
				false);
		initViews();
		return rootView;
	}

	/**
	 * Each row is found in rootView and given this fragment as its listener. If a row id were
	 * missing from the layout, findViewById would return null and the setOnClickListener call that
	 * follows would throw.
	 */
	private void initViews() {
		// 设备管理
		deviceManageLayout = (LinearLayout) rootView
				.findViewById(R.id.main_right_device_manage_ll);
		// The fragment itself is the listener, so all rows share onClick and are told apart there
		// by their view id.
		deviceManageLayout.setOnClickListener(this);
		// 运行状态
		runStateLayout = (LinearLayout) rootView
				.findViewById(R.id.main_right_run_state_ll);
		runStateLayout.setOnClickListener(this);
		// 数据报表
		dataReportLayout = (LinearLayout) rootView
				.findViewById(R.id.main_right_data_report_ll);
		dataReportLayout.setOnClickListener(this);
		// 报警记录
		alarmRecordLayout = (LinearLayout) rootView
				.findViewById(R.id.main_right_alarm_record_ll);
		alarmRecordLayout.setOnClickListener(this);
		//安装调试
		recruitLayout=(LinearLayout) rootView.findViewById(R.id.main_right_recruit_ll);
		recruitLayout.setOnClickListener(this);
		//服务记录
		serviceRecordLayout=(LinearLayout) rootView.findViewById(R.id.main_right_sevice_record_ll);
		serviceRecordLayout.setOnClickListener(this);
		//常用配件
		commonFittingLayout=(LinearLayout) rootView.findViewById(R.id.main_right_common_fittingsll);
		commonFittingLayout.setOnClickListener(this);
		//信息推送设置
		messageSettingLayout=(LinearLayout) rootView.findViewById(R.id.main_right_message_setting);
		messageSettingLayout.setOnClickListener(this);
		//获取drawerLayout实例
		drawerLayout=(DrawerLayout) rootView.findViewById(R.id.id_drawerLayout);

	}

	@Override
	public void onClick(View v) {
		// Matches the clicked view's id against the eight row ids registered in initViews. Each
		// case launches one activity and then breaks, so a single tap opens exactly one screen.
		switch (v.getId()) {
		// 设备运行状态
		case R.id.main_right_run_state_ll:
			// The activity given by getActivity() is used as the context for starting each screen.
			startActivity(new Intent(getActivity(), DeviceRunStateActivity.class));
			break;
		// 设备管理
		case R.id.main_right_device_manage_ll:
			startActivity(new Intent(getActivity(), DeviceManageActivity.class));
			break;
		//数据报表
		case R.id.main_right_data_report_ll:
			startActivity(new Intent(getActivity(),DataRecordActivity.class));
			break;
		//报警信息
		case R.id.main_right_alarm_record_ll:
			startActivity(new Intent(getActivity(),AlarmRecordActivity.class));
			break;
		//安装调试
		case R.id.main_right_recruit_ll:
			startActivity(new Intent(getActivity(),DeviceRecruitActivity.class));
			break;
		//服务管理
		case R.id.main_right_sevice_record_ll:
			startActivity(new Intent(getActivity(),ServiceRecordActivity.class));
			break;
		//常用配件
		case R.id.main_right_common_fittingsll:
			startActivity(new Intent(getActivity(),CommonFittingActivity.class));
			break;
		//信息推送设置
		case R.id.main_right_message_setting:
			// No extras are added, so the target screens receive no data from this menu.
			startActivity(new Intent(getActivity(), MessageSettingActivity.class));
			break;
		default:
			break;
		}
	}

}
