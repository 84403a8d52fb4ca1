/*
 * Click handler that dismisses dateDialog without reading the wheels, so dateEdit keeps its
 * previous text.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

class UserSuggestCancelListener implements View.OnClickListener {

	final UserSuggestActivity activity;
	
	UserSuggestCancelListener(UserSuggestActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.dateDialog.dismiss();
	}
}
