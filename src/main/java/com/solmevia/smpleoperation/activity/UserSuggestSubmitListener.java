/*
 * Calls submitSuggestion only when both title and content are non-empty; the title is checked
 * first, so with both empty only the title toast appears.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

import com.solmevia.smpleoperation.common.ToastUtil;

class UserSuggestSubmitListener implements View.OnClickListener {

	final UserSuggestActivity activity;
	
	UserSuggestSubmitListener(UserSuggestActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (activity.titleEdit.getText().toString().equals("")) {
			ToastUtil.showToast(activity.getApplicationContext(), "标题不能为空!");
		} else if (activity.contentEdit.getText().toString().equals("")) {
			ToastUtil.showToast(activity.getApplicationContext(), "内容不能为空!");
		} else {
			activity.submitSuggestion();
		}
	}
}
