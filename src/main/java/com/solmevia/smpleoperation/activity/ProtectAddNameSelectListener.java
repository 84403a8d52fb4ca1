/*
 * Handles taps in ProtectAddActivity's name list: the entry at position i of names sets
 * cityNameTx, and the city list panel is then hidden if visible, keeping its space because
 * INVISIBLE is used.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Shows the tapped name. This does not assign activity.cityName.
 */
class ProtectAddNameSelectListener implements AdapterView.OnItemClickListener {
    final ProtectAddActivity activity;

    ProtectAddNameSelectListener(ProtectAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.cityNameTx.setText(activity.names.get(i).value);
        if (activity.cityListLayout != null && activity.cityListLayout.getVisibility() == View.VISIBLE){
            activity.cityListLayout.setVisibility(View.INVISIBLE);
        }
    }
}
