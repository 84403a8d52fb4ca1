/*
 * Picks a device name for the alarm record screen. It shows the name, stores it as the filter,
 * resets paging and empties any loaded records. It also hides the record list if that list is
 * visible.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;
import android.widget.AdapterView;

class AlarmNameSelectListener implements AdapterView.OnItemClickListener{
    final AlarmRecordActivity activity;

    AlarmNameSelectListener(AlarmRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.alarmNameText.setText(activity.devices.get(position).name);
        activity.alarmName = activity.devices.get(position).name;
        // Paging restarts at 1, so the next query for the new name starts from the first page.
        activity.pageNo = 1;
        if (activity.alarmRecords.size() > 0) {
            activity.alarmRecords.clear();
            activity.alarmAdapter.notifyDataSetChanged();
        }
        if (activity.alarmListLayout != null && activity.alarmListLayout.getVisibility() == View.VISIBLE) {
        	activity.alarmListLayout.setVisibility(View.INVISIBLE);
		}
    }
}
