/*
 * Answers a pull-to-refresh by ending the refresh state at once; it neither reloads nor changes
 * the contact list.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.view.MessageListRefreshListener;

class MessageSettingRefreshListener implements MessageListRefreshListener{
    final MessageSettingActivity activity;

    MessageSettingRefreshListener(MessageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void perform() {
    	activity.listView.onRefreshComplete();
    }
}
