package com.solmevia.smpleoperation.activity;

import com.handmark.pulltorefresh.library.e;
import com.handmark.pulltorefresh.library.l;

/**
 * Pull-to-refresh listener for the service record list.
 */
class ServiceRecordRefreshListener implements l {

	final ServiceRecordActivity activity;
	
	ServiceRecordRefreshListener(ServiceRecordActivity activity) {
		this.activity = activity;
	}

	// reloads the records, then ends the pull-to-refresh state of the list
	@Override
	public void a(e refreshView) {
		// The adapter is notified right after loadData returns, so rows that arrive later are
		// shown only when the handler gets what 1.
		activity.loadData();
		activity.adapter.notifyDataSetChanged();
		activity.refreshListView.k();
	}
}
