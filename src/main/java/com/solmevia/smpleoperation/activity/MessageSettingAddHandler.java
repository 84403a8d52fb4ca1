package com.solmevia.smpleoperation.activity;

import android.os.Handler;
import android.os.Message;

import com.solmevia.smpleoperation.adapter.CommonFittingAddAdapter;
import com.solmevia.smpleoperation.common.ToastUtil;

/**
 * Device list for adding a contact: 0 error, 1 list ready, 2 saved, which closes the screen.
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
				activity.adapter = new CommonFittingAddAdapter(activity.devices, activity.getApplicationContext());
				activity.listView.setAdapter(activity.adapter);
			}else{
				activity.adapter.update(activity.devices);
			}
			// Defaults the selection to the first device; an empty list leaves the previous
			// selection.
			if(activity.devices.size() > 0){
				activity.selectedText.setText(activity.devices.get(0).name);
				activity.selectedId = activity.devices.get(0).id;
				activity.selectedName = activity.devices.get(0).name;
			}
			break;
		case 2:
			activity.finish();
			break;
		}

	}
}
