/*
 * On any item click, hides both the node popup list and the device popup list; INVISIBLE keeps
 * their layout space, unlike GONE.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;
import android.widget.AdapterView;

class HideOnItemClickListener implements AdapterView.OnItemClickListener {
	final DataRecordActivity activity;
	HideOnItemClickListener(DataRecordActivity dataRecordActivity) {
		this.activity = dataRecordActivity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		activity.nodeListLayout.setVisibility(View.INVISIBLE);
		activity.deviceListLayout.setVisibility(View.INVISIBLE);
	}
}
