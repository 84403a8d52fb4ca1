/*
 * Receives the results of the version check on the fragment's handler. When what is 0, it shows
 * the text carried in obj as a toast. When what is 2, it hands off to UpgradeManager.checkUpdate
 * with false as its flag. Any other what value is ignored.
 */
package com.solmevia.smpleoperation.fragment;

import android.os.Handler;
import android.os.Message;

import com.solmevia.smpleoperation.common.ToastUtil;
import com.solmevia.smpleoperation.upgrade.UpgradeManager;

class MenuLeftHandler extends Handler {
    final MenuLeftFragment fragment;

    MenuLeftHandler(MenuLeftFragment menuLeftFragment) {
        fragment = menuLeftFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:  //请求版本检测错误
                // obj is the error text that UpgradeCheckCallback attached with Message.obtain.
                ToastUtil.showToast(fragment.getActivity(), msg.obj.toString());
                break;
            case 2:  //进行版本信息判断
                UpgradeManager.checkUpdate(fragment.getActivity(), false);
                break;
        }
    }
}
