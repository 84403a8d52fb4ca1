/*
 * Applies results on the main screen. Message 0 toasts the error and may send the user back to
 * login, and message 1 creates or refreshes the alarm adapter. Message 2 runs the update check,
 * and message 3 clears the alarms and reloads them from page 1.
 */
package com.solmevia.smpleoperation.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.solmevia.smpleoperation.adapter.AlarmAdapter;
import com.solmevia.smpleoperation.common.ToastUtil;
import com.solmevia.smpleoperation.upgrade.UpgradeManager;

class MainHandler extends  Handler {
	final MainActivity activity;

	MainHandler(MainActivity activity) {
        this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				ToastUtil.showToast(activity.getApplicationContext(), msg.obj.toString());
				// Only this exact error text sends the user to login and closes the main screen.
				if(msg.obj.toString().equals("token错误")){
					activity.startActivity(new Intent(activity.getApplicationContext(), UserLoginActivity.class));
					activity.finish();
				}
				if (activity.alarmAdapter != null) {
					activity.alarmAdapter.setItems(activity.alarmItems);
				}
				break;
			case 1:
				// The adapter is built once, on the first list result, and reused with setItems
				// after that.
				if (activity.alarmAdapter == null) {
					activity.alarmAdapter = new AlarmAdapter(activity.alarmItems, activity.getApplicationContext());
					activity.listView.setAdapter(activity.alarmAdapter);
				}
				else {
					activity.alarmAdapter.setItems(activity.alarmItems);
				}
				break;
			case 2:
				//whether to update
				UpgradeManager.checkUpdate(activity, false);
				break;
			case 3:
				//load alarms
				activity.page =1;
				if (activity.alarmItems.size() > 0) {
					activity.alarmItems.clear();
				}
				activity.loadProtectList("");
				break;
		}
	}
}
