package com.solmevia.smpleoperation.activity;

import android.view.View;

/**
 * Builds "yyyy/MM/dd HH:mm" from the wheels and writes it to whichever field timeType names.
 */
class DateTimeConfirmListener implements View.OnClickListener {
	final DataRecordActivity activity;
	DateTimeConfirmListener(DataRecordActivity dataRecordActivity) {
		this.activity = dataRecordActivity;
	}
	public void onClick(View v) {
		StringBuilder builder = new StringBuilder();
		builder.append(activity.yearRange[activity.yearWheel.getCurrentItem()]);
		builder.append("/");
		builder.append(activity.monthWheel.getCurrentItem() + 1 < 10 ? "0"
				+ (activity.monthWheel.getCurrentItem() + 1)
				: (activity.monthWheel.getCurrentItem() + 1));
		builder.append("/");
		builder.append(activity.dayWheel.getCurrentItem() + 1 < 10 ? "0"
				+ (activity.dayWheel.getCurrentItem() + 1)
				: (activity.dayWheel.getCurrentItem() + 1));
		builder.append(" ");
		// Hour and minute wheels start at 0, so the index itself is printed: index 0 shows as "00".
		builder.append(activity.hourWheel.getCurrentItem() < 10 ? "0"
				+ activity.hourWheel.getCurrentItem()
				: activity.hourWheel.getCurrentItem());
		builder.append(":");
		builder.append(activity.minuteWheel.getCurrentItem() < 10 ? "0"
				+ activity.minuteWheel.getCurrentItem()
				: activity.minuteWheel.getCurrentItem());
		// These are reference comparisons, so they match only when timeType holds the same
		// string literal object.
		if (activity.timeType=="start") {
			activity.startTimeText.setText(builder.toString());	
		}
		if (activity.timeType=="end") {
			activity.endTimeText.setText(builder.toString());	
		}
		// Cleared so a later confirm without a fresh target writes to neither field.
		activity.timeType="";
		activity.timeDialog.dismiss();
	}
}
