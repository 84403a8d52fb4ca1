package com.solmevia.smpleoperation.activity;

import android.util.Log;

import com.solmevia.smpleoperation.view.ItemClickListener;

/**
 * Deletes the alarm of the tapped delete button; position is 1-based like the list click listener.
 */
class AlarmDeleteClickListener implements ItemClickListener{
    final MainActivity activity;

    AlarmDeleteClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Log.i("rowan=====clickHappend====",String.valueOf(activity.alarmItems.get(position-1).id));
        activity.deleteItem(activity.alarmItems.get(position-1).id);
    }
}
