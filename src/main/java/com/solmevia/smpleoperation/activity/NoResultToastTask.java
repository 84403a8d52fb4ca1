/*
 * Runnable that shows the no_result toast through its owner's activity, so the toast can be posted
 * to the UI thread.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class NoResultToastTask implements Runnable {

	NoResultToastTask(CommonFittingAddResponseHandler commonfittingaddresponsehandler) {
		owner = commonfittingaddresponsehandler;
	}

	@Override
	public void run() {
		ToastUtil.showToast(owner.activity.getApplicationContext(),
				owner.activity.getString(R.string.no_result));
	}

	final CommonFittingAddResponseHandler owner;
}
