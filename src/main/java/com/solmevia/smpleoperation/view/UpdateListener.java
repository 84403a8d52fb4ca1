/*
 * Declares a single no-argument callback, onUpdate, for implementers to supply.
 */
package com.solmevia.smpleoperation.view;

public interface UpdateListener {
	void onUpdate();
}
