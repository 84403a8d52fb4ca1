/*
 * Caches an alarm row's content, name and time text views, with a reference to its
 * AlarmRecordAdapter.
 */
package com.solmevia.smpleoperation.adapter;

import android.widget.TextView;

class AlarmRecordHolder {
    TextView contentText;
    TextView nameText;
    TextView timeText;
    final AlarmRecordAdapter adapter;

    AlarmRecordHolder(AlarmRecordAdapter alarmrecordadapter) {
        adapter = alarmrecordadapter;
    }
}
