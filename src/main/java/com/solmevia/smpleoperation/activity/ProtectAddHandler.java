/*
 * Applies the results that ProtectAddActivity's network callbacks leave in the activity's lists to
 * its views, on the handler's thread. Message 0 toasts the text in msg.obj, 1 shows alarmItems in
 * the protection list, 2 shows servers in the server picker, and 3 shows names in the name picker.
 * Each adapter is created on first use and then reused, and unknown codes are ignored.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Handler;
import android.os.Message;

import com.solmevia.smpleoperation.adapter.NameAdapter;
import com.solmevia.smpleoperation.adapter.ProtectAdapter;
import com.solmevia.smpleoperation.adapter.ServerItemAdapter;
import com.solmevia.smpleoperation.common.ToastUtil;

class ProtectAddHandler extends Handler {
    final ProtectAddActivity activity;

    ProtectAddHandler(ProtectAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg){
        switch (msg.what) {
            case 0:
                ToastUtil.showToast(activity.getApplicationContext(), msg.obj.toString());
                break;
            case 1: //根据服务器返回内容刷新防护列表
                // The first message creates the adapter and attaches it; later ones pass the same
                // alarmItems list back through setItems.
                if (activity.protectAdapter == null){
                    activity.protectAdapter = new ProtectAdapter(activity.alarmItems, activity.getApplicationContext());
                    activity.listView.setAdapter(activity.protectAdapter);
                } else {
                    activity.protectAdapter.setItems(activity.alarmItems);
                }
                break;
            case 2: //服务器列表获取完成
                // The server adapter is built only once, and unlike cases 1 and 3 this case makes
                // no refresh call on later messages.
                if (activity.serverAdapter==null) {
                    activity.serverAdapter = new ServerItemAdapter(activity.servers, activity.getApplicationContext());
                    activity.provinceList.setAdapter(activity.serverAdapter);
                }
                // The first server becomes the default shown, but parentId is not set here.
                if (activity.servers.size() > 0) {
                    activity.provinceNameTx.setText(activity.servers.get(0).second);
                }
                break;
            case 3: //系统名称获取完成
                if (activity.nameAdapter==null){
                    activity.nameAdapter = new NameAdapter(activity.names, activity.getApplicationContext());
                    activity.cityList.setAdapter(activity.nameAdapter);
                } else {
                    activity.nameAdapter.update(activity.names);
                }
                // The first name becomes the default shown, but activity.cityName is not set here.
                if (activity.names.size() > 0) {
                    activity.cityNameTx.setText(activity.names.get(0).value);
                }
                break;
        }
    }
}
