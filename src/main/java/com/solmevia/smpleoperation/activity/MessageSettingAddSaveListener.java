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
        String nameStr = activity.mobileEdit.getText().toString();
        String phoneStr = activity.emailEdit.getText().toString();
        String xmmcStr = activity.serverNameTx.getText().toString();
        // Blocks only when both are empty; one empty field is still passed to submit.
        if (nameStr.equals("") && phoneStr.equals("")) {
            ToastUtil.showToast(activity.getApplicationContext(), "数据不能为空!");
        }else {
            activity.submit(xmmcStr,nameStr, phoneStr);
        }
    }
}
