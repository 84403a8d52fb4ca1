/*
 * Back button handler that just finishes DeviceItemRunStateDefaultActivity, with no handler posts
 * to cancel first.
 */
package com.solmevia.smpleoperation.activity;

import android.view.View;

/**
 *
 * 返回键实现
 */	

	class DefaultBackClickListener implements View.OnClickListener{
		final DeviceItemRunStateDefaultActivity activity;

		DefaultBackClickListener(DeviceItemRunStateDefaultActivity activity) {
			this.activity = activity;
		}

		public void onClick(View v) {
			activity.finish();
		}
	}
