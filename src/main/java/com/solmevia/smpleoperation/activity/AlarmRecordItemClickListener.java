/*
 * Hides the alarm list layout of AlarmRecordActivity whenever any row is tapped; the clicked
 * position and row are never read.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;
import android.widget.AdapterView;

class AlarmRecordItemClickListener implements AdapterView.OnItemClickListener {
    final AlarmRecordActivity owner;

    AlarmRecordItemClickListener(AlarmRecordActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        owner.alarmListLayout.setVisibility(View.INVISIBLE);
    }
}
