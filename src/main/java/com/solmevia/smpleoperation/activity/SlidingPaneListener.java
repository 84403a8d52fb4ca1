/*
 * Animates DeviceEnergyActivity's drawers. As a drawer slides open, the main content, which is the
 * drawer layout's first child, shrinks and moves aside, and a left drawer also grows and fades in.
 * Closing any drawer locks the right drawer closed.
 */
package com.solmevia.smpleoperation.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

class SlidingPaneListener implements DrawerLayout.DrawerListener {
	final DeviceEnergyActivity activity;
	SlidingPaneListener(DeviceEnergyActivity deviceEnergyActivity) {
		this.activity = deviceEnergyActivity;
	}
	@Override
	public void onDrawerStateChanged(int state) {
	}

	@Override
	public void onDrawerOpened(View drawerView) {
	}

	@Override
	public void onDrawerSlide(View panel, float slideOffset) {
		final View mPanelChild = activity.drawerLayout.getChildAt(0);
		// slideOffset runs from 0 when closed to 1 when open, so the content scale goes from 1.0
		// to 0.8. At 0.5 it is 0.9, with left panel alpha 0.8 and panel scale 0.85.
		final float contentScale = 0.8f + (1 - slideOffset) * 0.2f;
		if (panel.getTag().equals("LEFT")) {
			final float panelAlpha = 0.6f + slideOffset * 0.4f;
			final float panelScale = 1 - (1 - slideOffset) * 0.3f;
			ViewHelper.setScaleX(panel, panelScale);
			ViewHelper.setScaleY(panel, panelScale);
			ViewHelper.setAlpha(panel, panelAlpha);
			ViewHelper.setTranslationX(mPanelChild, slideOffset
					* panel.getMeasuredWidth());
			// The pivot sits on the content's left edge here and on its right edge below, both at
			// mid-height, so the content shrinks toward the side its drawer opens from.
			ViewHelper.setPivotX(mPanelChild, 0);
			ViewHelper.setPivotY(mPanelChild, mPanelChild.getMeasuredHeight() / 2);
			mPanelChild.invalidate();
			ViewHelper.setScaleX(mPanelChild, contentScale);
			ViewHelper.setScaleY(mPanelChild, contentScale);

		} else {
			ViewHelper.setTranslationX(mPanelChild, -panel.getMeasuredWidth()
					* slideOffset);
			ViewHelper.setPivotX(mPanelChild, mPanelChild.getMeasuredWidth());
			ViewHelper.setPivotY(mPanelChild, mPanelChild.getMeasuredHeight() / 2);
			mPanelChild.invalidate();
			ViewHelper.setScaleX(mPanelChild, contentScale);
			ViewHelper.setScaleY(mPanelChild, contentScale);

		}
	}

	@Override
	public void onDrawerClosed(View panel) {
		activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
	}
}
