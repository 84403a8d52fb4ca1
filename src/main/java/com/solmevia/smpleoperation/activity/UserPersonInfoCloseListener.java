/*
 * Click handler that finishes UserPersonInfoActivity; the edit fields' contents are not sent or
 * saved here.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

class UserPersonInfoCloseListener implements View.OnClickListener {

	final UserPersonInfoActivity activity;
	
	UserPersonInfoCloseListener(UserPersonInfoActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
