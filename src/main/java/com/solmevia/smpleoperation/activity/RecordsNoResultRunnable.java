/*
 * Shows the no_result toast for RecordsResponseListener when its response is not valid JSON, run
 * on the UI thread through runOnUiThread.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class RecordsNoResultRunnable  implements Runnable{
	final RecordsResponseListener owner;
	RecordsNoResultRunnable(RecordsResponseListener recordsResponseListener) {
		this.owner = recordsResponseListener;
	}
	@Override
	public void run() {
		ToastUtil.showToast(owner.activity.getApplicationContext(),
				owner.activity.getString(R.string.no_result));
	}

	
}
