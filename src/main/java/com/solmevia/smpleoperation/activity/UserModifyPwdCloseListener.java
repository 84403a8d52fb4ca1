/*
 * Click handler that finishes UserModifyPwdActivity without submitting anything typed into the
 * password fields.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

class UserModifyPwdCloseListener  implements View.OnClickListener {

	final UserModifyPwdActivity activity;
	
	UserModifyPwdCloseListener(UserModifyPwdActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
