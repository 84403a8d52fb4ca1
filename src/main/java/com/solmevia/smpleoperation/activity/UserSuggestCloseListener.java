/*
 * Click handler that finishes UserSuggestActivity, dropping any title and content typed but not
 * submitted.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

class UserSuggestCloseListener implements View.OnClickListener {

	final UserSuggestActivity activity;
	
	UserSuggestCloseListener(UserSuggestActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
