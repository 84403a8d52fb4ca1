/*
 * Leaves the guide screen on message 2 by starting the login screen and finishing the guide, so
 * back does not return to it. Other message codes are ignored.
 */
package com.solmevia.smpleoperation.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class GuideHandler extends Handler {
	final GuideActivity activity;

	GuideHandler(GuideActivity activity) {
        	this.activity = activity;
   	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 2:
				Intent intent = new Intent(activity, UserLoginActivity.class);
				activity.startActivity(intent);
				activity.finish();
				break;
		}
	}
}
