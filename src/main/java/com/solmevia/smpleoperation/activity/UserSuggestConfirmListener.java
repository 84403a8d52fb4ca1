/*
 * Writes the date and time picked on UserSuggestActivity's wheels into dateEdit as year/MM/dd
 * HH:mm, then closes dateDialog.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

class UserSuggestConfirmListener implements View.OnClickListener {
	
	final UserSuggestActivity activity;
	
	UserSuggestConfirmListener(UserSuggestActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		// Example: month index 11, day index 8, hour 14 and minute 5 give the yearValues entry at
		// the year wheel's index followed by /12/09 14:05; the year text is used as it stands,
		// with no padding.
		StringBuilder sb = new StringBuilder();
		// Month and day indexes get one added before printing, hour and minute wheels start at 0: month
		// index 2 becomes "03" and minute index 0 becomes "00".
		sb.append(activity.yearValues[activity.yearWheel.getCurrentItem()]).append("/")
				.append((activity.monthWheel.getCurrentItem() + 1 < 10) ? "0" + (activity.monthWheel.getCurrentItem() + 1) : (activity.monthWheel.getCurrentItem() + 1))
				.append("/").append((activity.dayWheel.getCurrentItem() + 1 < 10) ? "0" + (activity.dayWheel.getCurrentItem() + 1) : (activity.dayWheel.getCurrentItem() + 1))
				.append(" ").append((activity.hourWheel.getCurrentItem() < 10) ? "0" + activity.hourWheel.getCurrentItem() : activity.hourWheel.getCurrentItem())
				.append(":").append((activity.minWheel.getCurrentItem() < 10) ? "0" + activity.minWheel.getCurrentItem() : activity.minWheel.getCurrentItem());
		activity.dateEdit.setText(sb.toString());
		activity.dateDialog.dismiss();
	}
}
