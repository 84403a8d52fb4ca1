/*
 * Handles message codes on the fitting list screen. 0 shows the server error, 1 binds itemList and
 * contactList to the list, 3 clears both lists and reloads from page 1, and 4 shows the no-result
 * toast. CommonFittingListResponseHandler sends 0, 1 and 4; CommonFittingResponseHandler sends 3
 * on success.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Handler;
import android.os.Message;

import com.solmevia.smpleoperation.R;
import com.solmevia.smpleoperation.adapter.CommonFittingAdapter;
import com.solmevia.smpleoperation.common.ToastUtil;

class CommonFittingHandler extends Handler {
    final CommonFittingActivity activity;

    CommonFittingHandler(CommonFittingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                ToastUtil.showToast(activity.getApplicationContext(), msg.obj.toString());
                break;
            case 1:
                if (activity.fittingAdapter == null) {
                    activity.fittingAdapter = new CommonFittingAdapter(activity.itemList, activity.contactList, activity.getApplicationContext());
                    activity.listView.setAdapter(activity.fittingAdapter);
                } else {
                    activity.fittingAdapter.setData(activity.itemList, activity.contactList);
                }
                break;
            case 3:   // 清空列表并从第一页重新加载
                // Clearing is skipped when itemList is empty. contactList is cleared together with
                // it so the two lists stay index-aligned.
                if (activity.itemList.size() > 0) {
                    activity.itemList.clear();
                    activity.contactList.clear();
                    activity.fittingAdapter.notifyDataSetChanged();
                }

                // pageNo is reset before loadItems so the reload starts again at page 1 rather
                // than after the last page loaded.
                activity.pageNo = 1;
                activity.loadItems();
                break;
            case 4:
                ToastUtil.showToast(activity.getApplicationContext(), activity.getString(R.string.no_result));
                break;
        }
    }
}
