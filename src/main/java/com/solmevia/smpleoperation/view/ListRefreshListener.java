package com.solmevia.smpleoperation.view;

/**
 * Callback with no arguments, fired when the list is pulled to refresh.
 */
public interface ListRefreshListener {
	void perform();
}
