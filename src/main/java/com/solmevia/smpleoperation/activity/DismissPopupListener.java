/*
 * Closes the date-time dialog without writing either time field or resetting timeType.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

class DismissPopupListener implements View.OnClickListener {
	final DataRecordActivity activity;
	DismissPopupListener(DataRecordActivity dataRecordActivity) {
		this.activity = dataRecordActivity;
	}
	public void onClick(View v) {
		activity.timeDialog.dismiss();
	}
}
