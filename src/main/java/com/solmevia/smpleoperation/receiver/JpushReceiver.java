/*
 * Brings the main screen to the front when the user opens a JPush notification, and ignores every
 * other broadcast this receiver gets.
 */
package com.solmevia.smpleoperation.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.solmevia.smpleoperation.activity.MainActivity;

public class JpushReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			Intent mainIntent = new Intent(context, MainActivity.class);
			// NEW_TASK is required because a receiver's context is not an activity. CLEAR_TOP
			// reuses an existing MainActivity and closes anything stacked above it.
			mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
			context.startActivity(mainIntent);
		}
	}
}
