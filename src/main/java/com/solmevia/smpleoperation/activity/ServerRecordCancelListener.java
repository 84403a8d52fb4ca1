/*
 * Click handler for the time dialog of ServerRecordAddActivity; it reads no wheel, so no wheel
 * choice reaches the activity's fields.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

/**
 * Closes the time dialog without touching serverTimeTx.
 */
class ServerRecordCancelListener implements View.OnClickListener {
	
	final ServerRecordAddActivity activity;
	
	ServerRecordCancelListener(ServerRecordAddActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.timeDialog.dismiss();
	}
}
