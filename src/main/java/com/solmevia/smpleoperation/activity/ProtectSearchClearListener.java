/*
 * Empties ProtectSearchActivity's search box on click by setting its text to an empty string.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

class ProtectSearchClearListener implements View.OnClickListener {
    final ProtectSearchActivity activity;

    ProtectSearchClearListener(ProtectSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchEdit.setText("");
    }
}
