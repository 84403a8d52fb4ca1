/*
 * Click listener that closes AlarmRecordActivity's timeDialog, which it reads only when clicked.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

class AlarmRecordDismissListener implements View.OnClickListener{
	final AlarmRecordActivity activity;
	
	AlarmRecordDismissListener(AlarmRecordActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.timeDialog.dismiss();
	}
	
}
