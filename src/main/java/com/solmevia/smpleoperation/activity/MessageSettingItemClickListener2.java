package com.solmevia.smpleoperation.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Copies the tapped user from activity.users into the form, then hides the user dropdown.
 */
class MessageSettingItemClickListener2 implements AdapterView.OnItemClickListener {
    final MessageSettingAddActivity activity;

    MessageSettingItemClickListener2(MessageSettingAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Position i indexes activity.users directly, so the list behind the dropdown must be that
        // same list.
        activity.userNameView.setText(activity.users.get(i).name);
        activity.userId = activity.users.get(i).id;
        activity.userName = activity.users.get(i).name;
        if (activity.userDropdown != null && activity.userDropdown.getVisibility() == View.VISIBLE) {
            activity.userDropdown.setVisibility(View.INVISIBLE);
        }
    }
}
