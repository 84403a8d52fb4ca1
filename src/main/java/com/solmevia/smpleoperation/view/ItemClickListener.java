package com.solmevia.smpleoperation.view;

/**
 * Callback fired with the list position of the row whose delete button was tapped.
 */
public interface ItemClickListener {
	void onItemClick(int position);
}
