package com.solmevia.smpleoperation.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh list of the alarm records' screen: a ProrecrAddListView whose pull calls AlarmRefreshCallback.
 */
public class AlarmRecordListView extends ProrecrAddListView {

	public AlarmRecordListView(Context context) {
		super(context);
	}

	public AlarmRecordListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setonRefreshListener(final AlarmRefreshCallback refreshListener) {
		super.setonRefreshListener(new ListRefreshListener() {
			@Override
			public void perform() {
				refreshListener.fire();
			}
		});
	}
}
