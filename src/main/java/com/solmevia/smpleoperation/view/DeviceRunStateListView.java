package com.solmevia.smpleoperation.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh list of the run-state screen: a ProrecrAddListView whose pull calls ActionListener.
 */
public class DeviceRunStateListView extends ProrecrAddListView {

	public DeviceRunStateListView(Context context) {
		super(context);
	}

	public DeviceRunStateListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setonRefreshListener(final ActionListener refreshListener) {
		super.setonRefreshListener(new ListRefreshListener() {
			@Override
			public void perform() {
				refreshListener.onAction();
			}
		});
	}

	/** Puts the pull header back, as onRefreshComplete does. */
	public void refresh() {
		onRefreshComplete();
	}
}
