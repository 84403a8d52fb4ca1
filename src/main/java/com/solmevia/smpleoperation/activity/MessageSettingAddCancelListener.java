/*
 * Closes the add screen on click and discards whatever was typed, without saving anything.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

class MessageSettingAddCancelListener implements View.OnClickListener{
    final MessageSettingAddActivity activity;

    MessageSettingAddCancelListener(MessageSettingAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
