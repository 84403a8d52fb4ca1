/*
 * Sends a code-0 message carrying the no_result string to the activity's refreshHandler, which
 * shows it as a toast when the run-curve JSON cannot be parsed.
 */
package com.solmevia.smpleoperation.activity;

import android.os.Message;

import com.solmevia.smpleoperation.R;

class TwoTypeNoResultMessage implements Runnable {
	final TwoTypeChartDataCallback owner;

	TwoTypeNoResultMessage(TwoTypeChartDataCallback owner) {
		this.owner = owner;
	}

	@Override
	public void run() { // 没有运行曲线图时，不能绘制图表
		Message msg = Message.obtain(owner.activity.refreshHandler, 0, owner.activity
				.getString(R.string.no_result));
		owner.activity.refreshHandler.sendMessage(msg);
	}
}
