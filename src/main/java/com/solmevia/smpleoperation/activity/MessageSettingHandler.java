/*
 * Updates the contact list screen from its callbacks. Message 0 toasts the error text, and message
 * 1 creates the adapter on first data and refreshes it after that. Message 4 shows the no-result
 * toast for an empty page.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Handler;
import android.os.Message;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.adapter.MessageSettingAdapter;
import com.solmevia.smpleoperation.common.ToastUtil;

class MessageSettingHandler extends  Handler {
	final MessageSettingActivity activity;

	MessageSettingHandler(MessageSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				// error
				ToastUtil.showToast(activity.getApplicationContext(), msg.obj.toString());
				break;
			case 1:
				if (activity.adapter == null) {
					activity.adapter = new MessageSettingAdapter(activity.messages, activity.getApplicationContext());
					activity.listView.setAdapter(activity.adapter);
				} else {
					activity.adapter.setItems(activity.messages);
				}

				break;
			// Codes 2 and 3 have no case here, so they are ignored.
			case 4:
				ToastUtil.showToast(activity.getApplicationContext(), activity.getString(R.string.no_result));
				break;
		}
	}
}
