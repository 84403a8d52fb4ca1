package com.solmevia.smpleoperation.activity;

import android.support.v4.widget.c;
import android.view.View;

import com.a.a.a_2;

/**
 * Scales and shifts the content as a drawer slides, using the panel tag "LEFT" to pick the
 * direction.
 */
class SlidingPaneListener implements c {
	final DeviceEnergyActivity activity;
	SlidingPaneListener(DeviceEnergyActivity deviceEnergyActivity) {
		this.activity = deviceEnergyActivity;
	}
	@Override
	public void a(int state) {
	}

	@Override
	public void a(View drawerView) {
	}

	@Override
	public void a(View panel, float slideOffset) {
		final View mPanelChild = activity.drawerLayout.getChildAt(0);
		// Content scale runs from 1.0 when closed to 0.8 when fully open; slideOffset 0.5 gives
		// 0.9.
		final float offset = 0.8f + (1 - slideOffset) * 0.2f;
		if (panel.getTag().equals("LEFT")) {
			// A left panel fades from 0.6 to 1.0 and grows from 0.7 to 1.0 scale as it opens.
			final float panelOffset = 0.6f + slideOffset * 0.4f;
			final float panelScale = 1 - (1 - slideOffset) * 0.3f;
			a_2.d(panel, panelScale);
			a_2.e(panel, panelScale);
			a_2.a(panel, panelOffset);
			a_2.f(mPanelChild, slideOffset
					* panel.getMeasuredWidth());
			// Pivot sits on the edge nearest the drawer so content shrinks toward it.
			a_2.b(mPanelChild, 0);
			a_2.c(mPanelChild, mPanelChild.getMeasuredHeight() / 2);
			mPanelChild.invalidate();
			a_2.d(mPanelChild, offset);
			a_2.e(mPanelChild, offset);

		} else {
			a_2.f(mPanelChild, -panel.getMeasuredWidth()
					* slideOffset);
			a_2.b(mPanelChild, mPanelChild.getMeasuredWidth());
			a_2.c(mPanelChild, mPanelChild.getMeasuredHeight() / 2);
			mPanelChild.invalidate();
			a_2.d(mPanelChild, offset);
			a_2.e(mPanelChild, offset);

		}
	}

	@Override
	public void b(View panel) {
		activity.drawerLayout.a(1, 5);
	}
}
