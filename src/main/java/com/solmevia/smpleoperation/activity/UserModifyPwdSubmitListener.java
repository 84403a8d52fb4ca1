/*
 * Checks the three password fields before calling submitPwd on the activity, and stops at the
 * first failed check with a toast.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

import com.solmevia.smpleoperation.common.ToastUtil;

class UserModifyPwdSubmitListener implements View.OnClickListener {

	final UserModifyPwdActivity activity;
	
	UserModifyPwdSubmitListener(UserModifyPwdActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		String oldPwd = activity.curPwdEdit.getText().toString();
		String newPwd = activity.newPwdEdit.getText().toString();
		String rePwd = activity.confirmPwdEdit.getText().toString();
		// Checks run in order (empty old, empty new, then mismatch), so new "abc1" with
		// confirmation "abc2" fails only the last one; a password of spaces passes, since only an
		// exactly empty field is refused.
		if (oldPwd.equals("")) {
			ToastUtil.showToast(activity.getApplicationContext(), "旧密码不能为空");
		} else if (newPwd.equals("")) {
			ToastUtil.showToast(activity.getApplicationContext(), "新密码不能为空");
		} else if (!newPwd.equals(rePwd)) {
			ToastUtil.showToast(activity.getApplicationContext(), "新密码不一致");
		} else {
			activity.submitPwd(oldPwd, newPwd);
		}
	}
}
