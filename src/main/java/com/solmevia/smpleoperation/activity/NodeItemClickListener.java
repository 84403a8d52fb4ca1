/*
 * Handles a tap in the node list. It makes that node current in nodeId and in both labels, resets
 * paging to 1, empties the shown records and hides the node list.
 */
package com.solmevia.smpleoperation.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class NodeItemClickListener implements AdapterView.OnItemClickListener {
	final DataRecordActivity activity;
	NodeItemClickListener(DataRecordActivity dataRecordActivity) {
		this.activity = dataRecordActivity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Log.i("trace=====node=======", position + "");
		activity.pageIndex = 1;
		activity.nodeText.setText(activity.nodeRecords.get(position).value);
		activity.nodeId = activity.nodeRecords.get(position).key;
		activity.titleText.setText(activity.nodeRecords.get(position).value);
		
		// Clearing and notifying redraws the record list empty at once; this listener sends no
		// record request itself.
		if (activity.records.size() > 0) {
			activity.records.clear();
			activity.recordAdapter.notifyDataSetChanged();
		}
		if (activity.nodeListLayout!=null&&activity.nodeListLayout.getVisibility() == View.VISIBLE) {
			activity.nodeListLayout.setVisibility(View.INVISIBLE);
		}

	}
}
