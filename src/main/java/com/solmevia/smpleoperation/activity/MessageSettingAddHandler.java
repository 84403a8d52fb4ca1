package com.solmevia.smpleoperation.activity;

import android.os.Handler;
import android.os.Message;

import com.solmevia.smpleoperation.adapter.CommonFittingAddAdapter;
import com.solmevia.smpleoperation.common.ToastUtil;

/**
 * User list for adding a contact: 0 error, 1 list ready, 2 saved, which closes the screen.
 */
class MessageSettingAddHandler extends Handler {
	final MessageSettingAddActivity activity;

	MessageSettingAddHandler(MessageSettingAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			ToastUtil.showToast(activity.getApplicationContext(), msg.obj.toString());
			break;
		case 1:
			if(activity.adapter == null){
				activity.adapter = new CommonFittingAddAdapter(activity.users, activity.getApplicationContext());
				activity.usernameList.setAdapter(activity.adapter);
			}else{
				activity.adapter.setItems(activity.users);
			}
			// Defaults the selection to the first user; an empty list leaves the previous
			// selection.
			if(activity.users.size() > 0){
				activity.serverNameTx.setText(activity.users.get(0).name);
				activity.username = activity.users.get(0).id;
				activity.displayName = activity.users.get(0).name;
			}
			break;
		case 2:
			activity.finish();
			break;
		}

	}
}
