/*
 * Leaves the welcome screen when a message arrives: 10 opens the login screen when clientKey is
 * empty and MainActivity otherwise, and 2 opens GuideActivity; each of these finishes
 * WelcomeActivity, and other codes do nothing.
 */
package com.solmevia.smpleoperation.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class WelcomeHandler extends Handler {
	
	final WelcomeActivity activity;
	
	WelcomeHandler(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Intent intent;
		switch (msg.what) {
		case 10:
			if (activity.clientKey.equals("")) {
				intent = new Intent(activity, UserLoginActivity.class);
			} else {
				intent = new Intent(activity, MainActivity.class);
			}
			activity.startActivity(intent);
			activity.finish();
			break;
		case 2:
			intent = new Intent(activity, GuideActivity.class);
			activity.startActivity(intent);
			activity.finish();
			break;
		}
	}
}
