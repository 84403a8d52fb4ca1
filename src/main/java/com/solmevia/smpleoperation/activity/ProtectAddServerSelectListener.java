package com.solmevia.smpleoperation.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Picking a server clears the chosen name and loads the names that belong to that server.
 */
class ProtectAddServerSelectListener implements AdapterView.OnItemClickListener {
    final ProtectAddActivity activity;

    ProtectAddServerSelectListener(ProtectAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.serverView.setText(activity.servers.get(i).second);
        activity.serverId = activity.servers.get(i).first;
        // The old name belongs to the previous server, so it is cleared before loadNames fills the
        // new list.
        activity.name = "";
        activity.nameView.setText("");
        activity.loadNames();
        if (activity.serverDropdown != null && activity.serverDropdown.getVisibility() == View.VISIBLE){
            activity.serverDropdown.setVisibility(View.INVISIBLE);
        }
    }
}
