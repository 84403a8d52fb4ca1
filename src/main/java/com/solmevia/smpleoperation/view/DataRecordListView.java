package com.solmevia.smpleoperation.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh list of the data report's screen: a ProrecrAddListView whose pull calls RefreshListener.
 */
public class DataRecordListView extends ProrecrAddListView {

	public DataRecordListView(Context context) {
		super(context);
	}

	public DataRecordListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setonRefreshListener(final RefreshListener refreshListener) {
		super.setonRefreshListener(new ListRefreshListener() {
			@Override
			public void perform() {
				refreshListener.perform();
			}
		});
	}
}
