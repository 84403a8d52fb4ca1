/*
 * Click handler for the dialog's positive button. It calls the builder's positiveListener, read at
 * click time, with the dialog and BUTTON_POSITIVE, and does not dismiss the dialog itself.
 */
package com.solmevia.smpleoperation.common;

import android.content.DialogInterface;
import android.view.View;

class PositiveClickListener implements View.OnClickListener {
	private final CustomDialog dialog;
	final DialogBuilder owner;

	PositiveClickListener(DialogBuilder owner, CustomDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public void onClick(View v) {
		this.owner.positiveListener.onClick(this.dialog, DialogInterface.BUTTON_POSITIVE);
	}
}
