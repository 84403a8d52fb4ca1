/*
 * Handles a pull on the refreshable record list by asking ServiceRecordActivity to load its data
 * again.
 */
package com.solmevia.smpleoperation.activity;

import android.widget.ExpandableListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ServiceRecordRefreshListener implements PullToRefreshBase.OnRefreshListener<ExpandableListView> {

	final ServiceRecordActivity activity;
	
	ServiceRecordRefreshListener(ServiceRecordActivity activity) {
		this.activity = activity;
	}

	// reloads the records, then ends the pull-to-refresh state of the list
	@Override
	public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
		activity.loadData();
		// adapter stays null until the first non-empty page has been handled, hence the check.
		if (activity.adapter != null) activity.adapter.notifyDataSetChanged();
		activity.refreshList.onRefreshComplete();
	}
}
