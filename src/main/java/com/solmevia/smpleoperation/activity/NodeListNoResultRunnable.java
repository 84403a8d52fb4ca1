/*
 * Shows the no_result toast for NodeListResponseListener when its response cannot be parsed as
 * JSON, posted through runOnUiThread to reach the UI thread.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.common.ToastUtil;

class NodeListNoResultRunnable  implements Runnable{
	final NodeListResponseListener owner;
	NodeListNoResultRunnable(NodeListResponseListener nodeListResponseListener) {
		this.owner = nodeListResponseListener;
	}
	@Override
	public void run() {
		ToastUtil.showToast(
				owner.activity.getApplicationContext(), owner.activity.getString(R.string.no_result));
	}

	
}
