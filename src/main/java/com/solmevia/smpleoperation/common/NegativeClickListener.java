/*
 * Click handler for the dialog's negative button. It calls the builder's negativeListener, read at
 * click time, with the dialog and BUTTON_NEGATIVE, and does not dismiss the dialog itself.
 */
package com.solmevia.smpleoperation.common;

import android.content.DialogInterface;
import android.view.View;

class NegativeClickListener implements View.OnClickListener {
	private final CustomDialog dialog;
	final DialogBuilder owner;

	NegativeClickListener(DialogBuilder owner, CustomDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		this.owner.negativeListener.onClick(this.dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}
