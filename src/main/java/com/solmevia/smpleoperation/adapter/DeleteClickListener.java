/*
 * Handles a click on one ProtectAdapter row. With no network it shows a disconnected toast and
 * sends nothing. Otherwise it calls addShownProject with the user's token, the row's AlarmItem id
 * and the account. The reply goes to a DeleteResultCallback for the same position, which removes
 * the item if the server reports success.
 */
package com.solmevia.smpleoperation.adapter;

import android.view.View;

import com.solmevia.smpleoperation.common.NetworkUtil;
import com.solmevia.smpleoperation.common.ToastUtil;
import com.solmevia.smpleoperation.network.AlarmItem;
import com.solmevia.smpleoperation.network.ApiRequests;

class DeleteClickListener
        implements android.view.View.OnClickListener {
    private final int position;
    final ProtectAdapter adapter;

    DeleteClickListener(ProtectAdapter protectadapter, int i) {
        adapter = protectadapter;
        position = i;
    }

    @Override
    public void onClick(View view) {
        if (!NetworkUtil.isNetworkAvailable(adapter.context)) {
            ToastUtil.showToast(adapter.context, "网络已断开，请检查网络连接");
        } else {
            (new ApiRequests(adapter.context)).addShownProject(adapter.userManager.getToken(), ((AlarmItem) adapter.items.get(position)).id, adapter.userManager.getAccount(), new DeleteResultCallback(this, position));
        }
    }
}
