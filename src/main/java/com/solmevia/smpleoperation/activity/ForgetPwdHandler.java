/*
 * Turns password reset results into UI feedback: what 0 toasts the error text carried in obj, and
 * what 2 toasts a success message, opens the login screen and finishes the reset screen.
 */
package com.solmevia.smpleoperation.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.solmevia.smpleoperation.common.ToastUtil;

class ForgetPwdHandler extends Handler {
    final ForgetPwdActivity owner;

    ForgetPwdHandler(ForgetPwdActivity activity) {
        this.owner = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                ToastUtil.showToast(owner.getApplicationContext(), msg.obj.toString());
                break;
            case 2:
                ToastUtil.showToast(owner.getApplicationContext(), "重置密码成功！");
                // The reset screen is finished right after login starts, so it does not stay in
                // the back stack.
                owner.startActivity(new Intent(owner.getApplicationContext(), UserLoginActivity.class));

                owner.finish();
                break;
        }
    }
}
