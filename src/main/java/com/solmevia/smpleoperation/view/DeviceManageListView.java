package com.solmevia.smpleoperation.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pull-to-refresh list of the device management screen: a ProrecrAddListView whose pull calls UpdateListener.
 */
public class DeviceManageListView extends ProrecrAddListView {

	public DeviceManageListView(Context context) {
		super(context);
	}

	public DeviceManageListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setonRefreshListener(final UpdateListener refreshListener) {
		super.setonRefreshListener(new ListRefreshListener() {
			@Override
			public void perform() {
				refreshListener.onUpdate();
			}
		});
	}
}
