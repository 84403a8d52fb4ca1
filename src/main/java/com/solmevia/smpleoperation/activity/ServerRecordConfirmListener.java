package com.solmevia.smpleoperation.activity;

import android.view.View;

class ServerRecordConfirmListener implements View.OnClickListener {

	final ServerRecordAddActivity activity;
	
	ServerRecordConfirmListener(ServerRecordAddActivity activity) {
		this.activity = activity;
	}

	/**
	 * Builds "year/MM/dd HH:mm" from the wheels, padding each part below 10 with a leading zero,
	 * and shows it in serverTimeTx.
	 */
	public void onClick(View v) {
		StringBuilder sb = new StringBuilder();
		// Month and day indexes get one added before printing, hour and minute wheels start at 0: month
		// index 2 becomes "03" and hour index 0 becomes "00".
		sb.append(activity.years[activity.yearWheel.getCurrentItem()]).append("/")
				.append((activity.monthWheel.getCurrentItem() + 1 < 10) ? "0" + (activity.monthWheel.getCurrentItem() + 1) : (activity.monthWheel.getCurrentItem() + 1))
				.append("/").append((activity.dayWheel.getCurrentItem() + 1 < 10) ? "0" + (activity.dayWheel.getCurrentItem() + 1) : (activity.dayWheel.getCurrentItem() + 1))
				.append(" ").append((activity.hourWheel.getCurrentItem() < 10) ? "0" + activity.hourWheel.getCurrentItem() : activity.hourWheel.getCurrentItem())
				.append(":").append((activity.minuteWheel.getCurrentItem() < 10) ? "0" + activity.minuteWheel.getCurrentItem() : activity.minuteWheel.getCurrentItem());
		
		activity.serverTimeTx.setText(sb.toString());
		activity.timeDialog.dismiss();
	}
}
