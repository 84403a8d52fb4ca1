/*
 * Handler for ProtectAdapter: a message with what equal to 1 makes the adapter redraw its list,
 * and any other message code is ignored.
 */
package com.solmevia.smpleoperation.adapter;

import android.os.Handler;
import android.os.Message;

class ProtectAdapterHandler extends Handler {
	final ProtectAdapter owner;

	ProtectAdapterHandler(ProtectAdapter adapter) {
		this.owner = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			owner.notifyDataSetChanged();
			break;
		}
	}
}
