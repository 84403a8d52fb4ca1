/*
 * When the record list asks for a refresh, calls loadRecords and ends the refresh state as soon as
 * that call returns.
 */
package com.solmevia.smpleoperation.activity;

import com.solmevia.smpleoperation.view.RefreshListener;

class RefreshCallback implements RefreshListener {
	final DataRecordActivity activity;
	RefreshCallback(DataRecordActivity dataRecordActivity) {
		this.activity = dataRecordActivity;
	}
	@Override
	public void perform() {
		activity.loadRecords();
		activity.recordListView.onRefreshComplete();
	}
	
}
