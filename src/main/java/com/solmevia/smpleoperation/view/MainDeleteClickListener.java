package com.solmevia.smpleoperation.view;

import android.view.View;

/**
 * Delete button of MainProrecrListView: hides the button and hands the swiped row's position on.
 */
class MainDeleteClickListener implements View.OnClickListener {
	final MainProrecrListView listView;

	MainDeleteClickListener(MainProrecrListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		listView.dismissPopup();
		if (listView.delButtonListener != null) {
			listView.delButtonListener.onItemClick(listView.touchPosition);
		}
	}
}
