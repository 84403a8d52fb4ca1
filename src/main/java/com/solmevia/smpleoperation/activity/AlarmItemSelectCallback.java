package com.solmevia.smpleoperation.activity;

import android.util.Log;

import com.solmevia.smpleoperation.view.ItemClickListener;

/**
 * Opens the alarm detail by id; position is 1-based like the list click listener.
 */
class AlarmItemSelectCallback implements ItemClickListener{
    final MainActivity activity;

    AlarmItemSelectCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        Log.i("rowan=====clickHappend====",String.valueOf(activity.alarmItems.get(position-1).id));
        activity.deleteItem(activity.alarmItems.get(position-1).id);
    }
}
