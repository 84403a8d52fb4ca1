package com.solmevia.smpleoperation.common;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog created with a given theme.
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}
	
}
