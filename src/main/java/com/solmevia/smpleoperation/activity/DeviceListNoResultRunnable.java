/*
 * Shows the no_result toast for DeviceListResponseListener when its response cannot be parsed as
 * JSON; it is posted with runOnUiThread so the toast is raised on the UI thread.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class DeviceListNoResultRunnable  implements Runnable{
	final DeviceListResponseListener owner;
	DeviceListNoResultRunnable(DeviceListResponseListener deviceListResponseListener) {
		this.owner = deviceListResponseListener;
	}
	@Override
	public void run() {
		ToastUtil.showToast(
				owner.activity.getApplicationContext(), owner.activity.getString(R.string.no_result));
	}

	
}
