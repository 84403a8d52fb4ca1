package com.solmevia.smpleoperation.view;

/**
 * Callback with no arguments, fired when a list is scrolled to its end and wants its next page.
 */
public interface PageLoadListener {
	void loadNextPage();
}
