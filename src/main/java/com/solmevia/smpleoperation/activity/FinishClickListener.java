/*
 * Ends DataRecordActivity by calling finish when the view it is attached to is clicked.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
	final DataRecordActivity activity;
	FinishClickListener(DataRecordActivity dataRecordActivity) {
		this.activity = dataRecordActivity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
	
}
