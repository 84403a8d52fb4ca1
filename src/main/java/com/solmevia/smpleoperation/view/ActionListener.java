/*
 * Declares a single no-argument callback, onAction, for implementers to supply.
 */
package com.solmevia.smpleoperation.view;

public interface ActionListener {
	void onAction();
}
