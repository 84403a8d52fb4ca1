package com.solmevia.smpleoperation.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Shows the tapped name. This does not assign activity.name.
 */
class ProtectAddNameSelectListener implements AdapterView.OnItemClickListener {
    final ProtectAddActivity activity;

    ProtectAddNameSelectListener(ProtectAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.nameView.setText(activity.names.get(i).value);
        if (activity.nameDropdown != null && activity.nameDropdown.getVisibility() == View.VISIBLE){
            activity.nameDropdown.setVisibility(View.INVISIBLE);
        }
    }
}
