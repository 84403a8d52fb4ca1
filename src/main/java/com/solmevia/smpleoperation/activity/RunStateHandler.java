/*
 * Applies run state list results on the handler's thread. What 0 toasts the carried error text,
 * what 1 shows runStateList, and what 4 toasts no_result for an empty page.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Handler;
import android.os.Message;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.adapter.RunStateListAdapter;
import com.solmevia.smpleoperation.common.ToastUtil;

class RunStateHandler extends Handler {
    final DeviceRunStateActivity owner;

    RunStateHandler(DeviceRunStateActivity activity) {
        this.owner = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                ToastUtil.showToast(owner.getApplicationContext(), msg.obj.toString());
                break;
            case 1:
                // The adapter is created on the first what 1 and reused afterwards, each time
                // being handed the same list again.
                if (owner.runStateAdapter == null) {
                    owner.runStateAdapter = new RunStateListAdapter(owner.runStateList, owner.getApplicationContext());
                    owner.listView.setAdapter(owner.runStateAdapter);
                } else {
                    owner.runStateAdapter.setItems(owner.runStateList);
                }

                break;
            // Sent by the list callback when a page comes back empty.
            case 4:
                ToastUtil.showToast(owner.getApplicationContext(), owner.getString(R.string.no_result));
                break;
        }
    }
}
