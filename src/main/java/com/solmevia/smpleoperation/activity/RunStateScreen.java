/*
 * The steps that the ktsb, chiller, air compressor and default run-state screens share: the layout
 * for the current orientation, the background picture, the check before each request, and the
 * turn of the screen that leaves the loaded data in AppContext for the screen in the new
 * orientation.
 */
package com.solmevia.smpleoperation.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.widget.RelativeLayout;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.cache.AppContext;
import com.solmevia.smpleoperation.cache.BaseActivity;
import com.solmevia.smpleoperation.common.AsyncImageLoader;
import com.solmevia.smpleoperation.common.ImageCallback;
import com.solmevia.smpleoperation.common.LoadingDialog;
import com.solmevia.smpleoperation.common.NetworkUtil;
import com.solmevia.smpleoperation.common.ToastUtil;

import java.util.ArrayList;
import java.util.List;

final class RunStateScreen {

	private RunStateScreen() {
	}

	/**
	 * Shows the landscape layout without the title bar, or the portrait one with it, and returns
	 * the orientation tag, "l" or "p".
	 */
	static String showLayout(BaseActivity activity, int portraitLayout, int landscapeLayout) {
		if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			activity.setContentView(landscapeLayout);
			activity.setBarVisible(false);
			return "l";
		}
		activity.setContentView(portraitLayout);
		activity.setBarVisible(true);
		return "p";
	}

	/** 无图片地址时使用默认背景; otherwise the picture loads, cached on disk, into the callback. */
	static void loadBackground(BaseActivity activity, RelativeLayout dataLayout, String bgImageUrl, ImageCallback callback) {
		if (bgImageUrl.equals("")) {
			dataLayout.setBackgroundResource(R.drawable.p_default);
		} else {
			AsyncImageLoader asyn = new AsyncImageLoader(activity.getApplicationContext());
			asyn.setDiskCacheEnabled(true);
			asyn.setCacheDir(activity.getCacheDir().getAbsolutePath());
			asyn.loadImage(bgImageUrl, true, callback);
		}
	}

	/**
	 * Offline it shows the lost-connection toast and returns false; otherwise it shows the loading
	 * dialog and returns true.
	 */
	static boolean startLoading(BaseActivity activity) {
		if (!NetworkUtil.isNetworkAvailable(activity.getApplicationContext())) {
			ToastUtil.showToast(activity.getApplicationContext(), activity.getString(R.string.toast_lost_connection));
			return false;
		}
		LoadingDialog.showProgress(activity, "", activity.getString(R.string.tip_loading));
		return true;
	}

	/**
	 * Before going to landscape the node values and the curve are saved to AppContext, each only
	 * when non-empty, so the screen in the new orientation shows them without a request.
	 */
	static void toggleOrientation(BaseActivity activity, ArrayList nodes, String[] titles, List values, List units, int start, int span) {
		if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			if (nodes.size() > 0) {
				AppContext.getInstance().setNodeList(nodes);
			}
			if (values.size() > 0) {
				AppContext.getInstance().setChartState(titles, values, units, start, span);
			}
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}
}
