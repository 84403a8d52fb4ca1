package com.solmevia.smpleoperation.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Picking a device from the popup changes the title and selection and resets paging to page 1.
 */
class AlarmRecordItemClickListener2 implements AdapterView.OnItemClickListener{
    final AlarmRecordActivity activity;

    AlarmRecordItemClickListener2(AlarmRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.titleText.setText(activity.devices.get(position).name);
        activity.selectedName = activity.devices.get(position).name;
        activity.pageIndex = 1;
        // Clears old records so the next load for this device starts empty; notify keeps the
        // adapter in step.
        if (activity.records.size() > 0) {
            activity.records.clear();
            activity.adapter.notifyDataSetChanged();
        }
        // Hides the popup only if it exists and is showing.
        if (activity.popupView != null && activity.popupView.getVisibility() == View.VISIBLE) {
        	activity.popupView.setVisibility(View.INVISIBLE);
		}
    }
}
