package com.solmevia.smpleoperation.activity;

import android.view.View;

import com.solmevia.smpleoperation.common.ToastUtil;

/**
 * Reads the name, phone and chosen item and passes them to save.
 */
class MessageSettingAddSaveListener implements View.OnClickListener{
    final MessageSettingAddActivity activity;

    MessageSettingAddSaveListener(MessageSettingAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String nameStr = activity.nameEdit.getText().toString();
        String phoneStr = activity.phoneEdit.getText().toString();
        String xmmcStr = activity.selectedText.getText().toString();
        // Blocks only when both are empty; one empty field is still passed to save.
        if (nameStr.equals("") && phoneStr.equals("")) {
            ToastUtil.showToast(activity.getApplicationContext(), "数据不能为空!");
        }else {
            activity.save(xmmcStr,nameStr, phoneStr);
        }
    }
}
