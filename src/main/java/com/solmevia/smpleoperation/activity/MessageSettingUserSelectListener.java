/*
 * Records the tapped user as the chosen one in MessageSettingAddActivity: the entry at position i
 * of users supplies the shown name, username (from its id) and displayName. The list panel is then
 * hidden if it is showing, and INVISIBLE keeps its layout space.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;
import android.widget.AdapterView;

class MessageSettingUserSelectListener implements AdapterView.OnItemClickListener {
    final MessageSettingAddActivity activity;

    MessageSettingUserSelectListener(MessageSettingAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.serverNameTx.setText(activity.users.get(i).name);
        activity.username = activity.users.get(i).id;
        activity.displayName = activity.users.get(i).name;
        if (activity.usernameListLayout != null && activity.usernameListLayout.getVisibility() == View.VISIBLE) {
            activity.usernameListLayout.setVisibility(View.INVISIBLE);
        }
    }
}
