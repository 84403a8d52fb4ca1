/*
 * Opens the device energy screen for a tapped alarm row. It passes that alarm's id and name as
 * string extras and plays a left slide transition.
 */
package com.solmevia.smpleoperation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class AlarmItemClickListener implements AdapterView.OnItemClickListener{
    final MainActivity activity;

    AlarmItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent(activity.getApplicationContext(),DeviceEnergyActivity.class);
        Bundle bundle = new Bundle();
        // The list position is offset by one, so row 1 reads alarmItems index 0 and row 3 reads
        // index 2.
        bundle.putString("protectID", activity.alarmItems.get(position-1).id);
        bundle.putString("protectName", activity.alarmItems.get(position-1).name);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);

    }
}
