/*
 * Shows the no_result toast for EnergyResponseListener when its response is not valid JSON, run on
 * the UI thread via runOnUiThread.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class EnergyNoResultRunnable implements Runnable{
	final EnergyResponseListener owner;
	EnergyNoResultRunnable(EnergyResponseListener energyResponseListener) {
		this.owner = energyResponseListener;
	}

	@Override
	public void run() {
		ToastUtil.showToast(owner.activity.getApplicationContext(),
				owner.activity.getString(R.string.no_result));
	}
	
}
