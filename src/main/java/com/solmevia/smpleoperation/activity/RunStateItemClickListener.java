/*
 * Opens a detail screen for the tapped device in the run state list, and picks the activity by the
 * device's type string. Before each open it clears the user session's node list and resets its
 * chart state. Every branch passes the same four extras, DevID, DevType, DevName and bgimgurl, all
 * taken from that entry.
 */
package com.solmevia.smpleoperation.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class RunStateItemClickListener implements AdapterView.OnItemClickListener {
    final DeviceRunStateActivity owner;

    RunStateItemClickListener(DeviceRunStateActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // This runs before the type check, so the reset happens on every tap, whichever screen
        // opens next.
        owner.userSession.setNodeList(null);
        owner.userSession.setChartState(null, null, null, 0, 60);

        // list positions are offset by one header row
        if (owner.runStateList.get(i - 1).type.equals("luoganji") || owner.runStateList.get(i - 1).type.equals("lixinji")) {
            Intent intent = new Intent(owner.getApplicationContext(), DeviceItemRunStateTwoTypeActivity.class);
            intent.putExtra("DevID", owner.runStateList.get(i - 1).deviceId);
            intent.putExtra("DevType", owner.runStateList.get(i - 1).type);
            intent.putExtra("DevName", owner.runStateList.get(i - 1).name);
            intent.putExtra("bgimgurl", owner.runStateList.get(i - 1).bgImageUrl);
            // The list activity is not finished, so it stays beneath the detail screen in the back
            // stack.
            owner.startActivity(intent);
        } else if (owner.runStateList.get(i - 1).type.equals("kongyaji")) {
            Intent intent = new Intent(owner.getApplicationContext(), DeviceItemRunStateThreeTypeActivity.class);
            intent.putExtra("DevID", owner.runStateList.get(i - 1).deviceId);
            intent.putExtra("DevType", owner.runStateList.get(i - 1).type);
            intent.putExtra("DevName", owner.runStateList.get(i - 1).name);
            intent.putExtra("bgimgurl", owner.runStateList.get(i - 1).bgImageUrl);
            owner.startActivity(intent);
        } else if (owner.runStateList.get(i - 1).type.equals("ktsb")) {
            // "ktsb" goes to DeviceItemRunStateActivity, the screen without a type suffix.
            Intent intent = new Intent(owner.getApplicationContext(), DeviceItemRunStateActivity.class);
            intent.putExtra("DevID", owner.runStateList.get(i - 1).deviceId);
            intent.putExtra("DevType", owner.runStateList.get(i - 1).type);
            intent.putExtra("DevName", owner.runStateList.get(i - 1).name);
            intent.putExtra("bgimgurl", owner.runStateList.get(i - 1).bgImageUrl);
            owner.startActivity(intent);
        } else if (owner.runStateList.get(i - 1).type.equals("xulengji")) {
            // This branch names its intent cityIntent but fills it exactly like the others.
            Intent cityIntent = new Intent(owner.getApplicationContext(), DeviceItemRunStateZnkjyActivity.class);
            cityIntent.putExtra("DevID", owner.runStateList.get(i - 1).deviceId);
            cityIntent.putExtra("DevType", owner.runStateList.get(i - 1).type);
            cityIntent.putExtra("DevName", owner.runStateList.get(i - 1).name);
            cityIntent.putExtra("bgimgurl", owner.runStateList.get(i - 1).bgImageUrl);
            owner.startActivity(cityIntent);
        } else {
            // Any type not matched above, an empty string included, opens the default screen.
            Intent intent = new Intent(owner.getApplicationContext(), DeviceItemRunStateDefaultActivity.class);
            intent.putExtra("DevID", owner.runStateList.get(i - 1).deviceId);
            intent.putExtra("DevType", owner.runStateList.get(i - 1).type);
            intent.putExtra("DevName", owner.runStateList.get(i - 1).name);
            intent.putExtra("bgimgurl", owner.runStateList.get(i - 1).bgImageUrl);
            owner.startActivity(intent);
        }
    }
}
