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
        activity.provinceNameTx.setText(activity.servers.get(i).second);
        activity.parentId = activity.servers.get(i).first;
        // The old name belongs to the previous server, so it is cleared before loadCities fills the
        // new list.
        activity.cityName = "";
        activity.cityNameTx.setText("");
        activity.loadCities();
        if (activity.provinceListLayout != null && activity.provinceListLayout.getVisibility() == View.VISIBLE){
            activity.provinceListLayout.setVisibility(View.INVISIBLE);
        }
    }
}
