/*
 * Shows a toast with the tapped row's position, for example "3" for the fourth row, because i + ""
 * turns the zero-based index into text.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;
import android.widget.AdapterView;

import com.solmevia.smpleoperation.common.ToastUtil;

class ProtectAddItemToastListener implements AdapterView.OnItemClickListener {
    final ProtectAddActivity activity;

    ProtectAddItemToastListener(ProtectAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        ToastUtil.showToast(activity.getApplicationContext(), i + "");
    }
}
