package com.solmevia.smpleoperation.activity;

import android.view.View;

import com.solmevia.smpleoperation.common.ToastUtil;

/**
 * Reads the mobile, e-mail and chosen user and passes them to submit.
 */
class MessageSettingAddSaveListener implements View.OnClickListener{
    final MessageSettingAddActivity activity;

    MessageSettingAddSaveListener(MessageSettingAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String mobile = activity.mobileEdit.getText().toString();
        String email = activity.emailEdit.getText().toString();
        String name = activity.serverNameTx.getText().toString();
        // Blocks only when both are empty; one empty field is still passed to submit.
        if (mobile.equals("") && email.equals("")) {
            ToastUtil.showToast(activity.getApplicationContext(), "数据不能为空!");
        }else {
            activity.submit(name,mobile, email);
        }
    }
}
