/*
 * Start-up screen that posts delayed messages to WelcomeHandler depending on the "first_install"
 * flag in "user" preferences. It always posts 5 after one second. On the first launch the flag is
 * absent and reads false, so the code stores true and posts 2 after two seconds. Later launches
 * record startTime and post 10 after two seconds.
 */
package com.solmevia.smpleoperation.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.solmevia.smpleoperation.R;

import cn.jpush.android.api.InstrumentedActivity;

public class WelcomeActivity extends InstrumentedActivity {
	private SharedPreferences userPrefs;
	private SharedPreferences prefs;
	private Handler handler = new WelcomeHandler(this);
	private long startTime;
	String clientKey;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome_layout);
		userPrefs = getSharedPreferences("user", MODE_PRIVATE);
		prefs = getSharedPreferences("user", MODE_PRIVATE);
		boolean isFirstInstall = userPrefs.getBoolean("first_install", false);
		clientKey = prefs.getString("user.clientkey", "");
		userPrefs = getSharedPreferences("user", MODE_PRIVATE);
		handler.sendEmptyMessageDelayed(5, 1000);
		if (isFirstInstall) {
			startTime = System.currentTimeMillis();
			handler.sendEmptyMessageDelayed(10, 2000);
		} else {
			// commit writes synchronously, so the flag is saved before any delayed message fires.
			userPrefs.edit().putBoolean("first_install", true).commit();
			handler.sendEmptyMessageDelayed(2, 2000);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Leaving before the delay ends drops the pending route, so no screen opens afterwards.
		handler.removeCallbacksAndMessages(null);
	}
}
