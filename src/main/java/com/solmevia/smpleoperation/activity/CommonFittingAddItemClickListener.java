package com.solmevia.smpleoperation.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Records the tapped device as the selection and hides the dropdown.
 */
class CommonFittingAddItemClickListener implements AdapterView.OnItemClickListener {
    final CommonFittingAddActivity activity;

    CommonFittingAddItemClickListener(CommonFittingAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
                            long id) {

        // Only the name is updated here; selectedDeviceId keeps its previous value.
        activity.selectedDeviceName = activity.deviceList.get(position).owner;
        activity.deviceNameView.setText(activity.deviceList.get(position).owner);
        // Hidden with INVISIBLE, so the dropdown still takes up layout space.
        if (activity.dropdown != null && activity.dropdown.getVisibility() == View.VISIBLE) {
            activity.dropdown.setVisibility(View.INVISIBLE);
        }
    }
}
