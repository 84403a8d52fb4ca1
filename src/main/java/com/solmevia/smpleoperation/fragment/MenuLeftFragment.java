/*
 * Builds the account side menu: it inflates the layout, routes every row's clicks to one handler
 * and shows the stored login name. A tapped row shows a toast, opens an account screen, starts a
 * version check or opens the logout dialog. The version check sends the stored client key through
 * ApiRequests with an UpgradeCheckCallback, and that callback reports back through this fragment's
 * handler. For that reason userPrefs, appContext, handler and exitDialog are package-visible, so
 * the helper classes can reach them. The logout dialog is built once and reused, and both of its
 * listeners dismiss it through exitDialog.
 */
package com.solmevia.smpleoperation.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.activity.UserModifyPwdActivity;
import com.solmevia.smpleoperation.activity.UserPersonInfoActivity;
import com.solmevia.smpleoperation.activity.UserSuggestActivity;
import com.solmevia.smpleoperation.cache.AppContext;
import com.solmevia.smpleoperation.common.CustomDialog;
import com.solmevia.smpleoperation.common.DialogBuilder;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.NetworkUtil;
import com.solmevia.smpleoperation.common.ToastUtil;
import com.solmevia.smpleoperation.network.ApiRequests;

/**
 * 侧滑菜单
 * 
 */
public class MenuLeftFragment extends Fragment implements
		OnClickListener {
	private View rootView;
	// 用户名菜单
	private RelativeLayout usernameLayout;
	// 修改登录密码
	private RelativeLayout modifyPwdLayout;
	// 个人信息
	private RelativeLayout personinfoLayout;
	// 安防保护
	private RelativeLayout safeProtectLayout;
	// 个性化设置
	private RelativeLayout personSettingLayout;
	//意见反馈
	private RelativeLayout suggestLayout;
	//主题更换
	private RelativeLayout themeReplaceLayout;
	//当前版本
	private RelativeLayout versionLayout;
	// 版本升级
	private RelativeLayout versionUpdateLayout;
	// 注销登录
	private RelativeLayout logoutLayout;

	private TextView usernameText;

	/**
	 * Opened in initViews from the "user" preferences file, so it stays null until onCreateView
	 * has run. LogoutConfirmListener also uses it to remove the login keys, and checkVersionUpdate
	 * reads the client key from it.
	 */
	SharedPreferences userPrefs;

	/**
	 * Created lazily on the first logout tap and then kept, so both dialog listeners can reach the
	 * same instance to dismiss it.
	 */
	CustomDialog exitDialog;
	//应用全局状态
	AppContext appContext;
	
	/**
	 * Created with the fragment. UpgradeCheckCallback sends it what 0 with an error text, or what
	 * 2 after it has stored new version info in appContext.
	 */
	Handler handler = new MenuLeftHandler(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// attachToRoot is false because the container adds the returned view itself. rootView must
		// be set before initViews runs, since every lookup goes through it.
		rootView = inflater.inflate(R.layout.layout_menu, container, false);
		initViews();
		return rootView;
	}

	private void initViews() {
		//用户名
		usernameLayout = (RelativeLayout) rootView
				.findViewById(R.id.relativelayout_username);
		usernameLayout.setOnClickListener(this);
		//修改登录密码
		modifyPwdLayout = (RelativeLayout) rootView
				.findViewById(R.id.relateivelayout_modifypwd);
		modifyPwdLayout.setOnClickListener(this);
		//个人信息
		personinfoLayout = (RelativeLayout) rootView
				.findViewById(R.id.relativelayout_personinfo);
		personinfoLayout.setOnClickListener(this);
		//安防保护
		safeProtectLayout = (RelativeLayout) rootView
				.findViewById(R.id.relateivelayout_safeprotect);
		safeProtectLayout.setOnClickListener(this);
		//个性化设置
		personSettingLayout = (RelativeLayout) rootView
				.findViewById(R.id.relativelayout_personsetting);
		personSettingLayout.setOnClickListener(this);
		//意见反馈
		suggestLayout = (RelativeLayout) rootView.
				findViewById(R.id.relateivelayout_suggest);
		suggestLayout.setOnClickListener(this);
		//主题更换 
		themeReplaceLayout = (RelativeLayout) rootView.findViewById(R.id.relateivelayout_themereplace);
		themeReplaceLayout.setOnClickListener(this);
		//当前版本
		versionLayout = (RelativeLayout) rootView
				.findViewById(R.id.relativelayout_version);
		versionLayout.setOnClickListener(this);
		//版本升级
		versionUpdateLayout = (RelativeLayout) rootView
				.findViewById(R.id.relateivelayout_versionupdate);
		versionUpdateLayout.setOnClickListener(this);
		//注销登录
		logoutLayout = (RelativeLayout) rootView
				.findViewById(R.id.relateivelayout_loginout);
		logoutLayout.setOnClickListener(this);
		//实例化AppContext
		appContext=AppContext.getInstance();
		//用户信息存储
		userPrefs = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
		//账户
		usernameText=(TextView) rootView.findViewById(R.id.username_tx);
		// Shows an empty string when no login name is stored.
		usernameText.setText(userPrefs.getString("login.name", ""));

	}
	/**
	 * 进行新版本软件检查
	 */
	private void checkVersionUpdate(){
		// With no network it shows a toast and returns before the loading dialog appears, so there
		// is nothing left to dismiss.
		if (!NetworkUtil.isNetworkAvailable(getActivity())) {
			ToastUtil.showToast(getActivity(),
					getString(R.string.toast_lost_connection));
			return;
		}
		// UpgradeCheckCallback dismisses this dialog when the request result arrives.
		LoadingDialog.showProgress(getActivity(), "",
				getString(R.string.tip_loading));
		// The client key defaults to empty when none is stored, and the server's answer is parsed
		// in UpgradeCheckCallback.
		ApiRequests.getAppVersion(userPrefs.getString("user.clientkey", ""), new UpgradeCheckCallback(this));
	}

	/**
	 * 显示登出对话框
	 */
	private void showLogoutDialog() {
		// Building the dialog only once keeps a single instance, and its title, message and
		// listeners are fixed at first creation.
		if (exitDialog == null) {
			exitDialog = new DialogBuilder(getActivity()).setTitle(getString(R.string.prompt)).setMessage(getString(R.string.exit_num))
					.setPositiveButton(getString(R.string.sure), new LogoutConfirmListener(this))
					.setNegativeButton(getString(R.string.canle), new LogoutCancelListener(this))
					.create();
		}
		exitDialog.show();
	}

	@Override
	public void onClick(View v) {
		// Dispatches on the clicked row's id. Some rows only show a toast, and ids that are not
		// listed fall through to default and do nothing.
		switch (v.getId()) {
		case R.id.relativelayout_username:
			ToastUtil.showToast(getActivity(), "添加用户");
			break;
		case R.id.relateivelayout_modifypwd:
			startActivity(new Intent(getActivity(), UserModifyPwdActivity.class));
			break;
		case R.id.relativelayout_personinfo:
			startActivity(new Intent(getActivity(), UserPersonInfoActivity.class));
			break;
		case R.id.relativelayout_personsetting:
			ToastUtil.showToast(getActivity(), "personsetting");
			break;
		case R.id.relativelayout_version:
			ToastUtil.showToast(getActivity(), "暂未开通");
			break;
		case R.id.relateivelayout_versionupdate:
			checkVersionUpdate();
			break;
		case R.id.relateivelayout_safeprotect:
			ToastUtil.showToast(getActivity(), "safeprotect");
			break;
		case R.id.relateivelayout_themereplace:
			ToastUtil.showToast(getActivity(), "themereplace");
			break;
		case R.id.relateivelayout_suggest:
			startActivity(new Intent(getActivity(), UserSuggestActivity.class));
			break;
		case R.id.relateivelayout_loginout:
			showLogoutDialog();
			break;
		default:
			break;
		}
	}

}
