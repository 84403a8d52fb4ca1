/*
 * Handles a tap on a contact row by logging that contact's name only. Positions are offset by one,
 * so tap 1 reads messages index 0.
 */
package com.solmevia.smpleoperation.activity;

import android.util.Log;

import com.solmevia.smpleoperation.view.ItemTapListener;

class MessageSettingItemClickListener implements ItemTapListener{
    final MessageSettingActivity activity;

    MessageSettingItemClickListener(MessageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemTap(int position) {
    	Log.i("rowan=====clickHappend====",String.valueOf(activity.messages.get(position-1).contactName));
    }
}
