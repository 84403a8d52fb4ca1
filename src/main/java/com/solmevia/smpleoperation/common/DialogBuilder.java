/*
 * Collects a title, a message or custom content view, and up to two button labels with listeners
 * through chained setters. create() then inflates the cusdialog layout into a new CustomDialog,
 * fills the parts that were set and hides the rest. Button clicks go through PositiveClickListener
 * and NegativeClickListener, which read this builder's listener fields when clicked, so the dialog
 * keeps a reference to the builder. create() does not show the dialog.
 */
package com.solmevia.smpleoperation.common;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmevia.smpleoperation.R;

/**
 * Dialog builder for the custom dialog UI.
 * Uses custom layout cusdialog.xml with cus_dialog style.
 */
public class DialogBuilder {
	private String message;
	/**
	 * Used only when message is null; if both are set, the message wins and this view is ignored.
	 */
	private View contentView;
	private String positiveText;
	private String negativeText;
	private String title;
	/**
	 * Package-private so the click listener classes can read them at click time.
	 */
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;

	private Context context;

	public DialogBuilder(Context context) {
		this.context = context;
	}

	/**
	 * Each call inflates a fresh layout and dialog, so one builder can produce several independent
	 * dialogs.
	 */
	public CustomDialog create() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final CustomDialog dialog = new CustomDialog(context,
				R.style.cus_dialog);
		View layout = inflater.inflate(R.layout.cusdialog, null);
		dialog.addContentView(layout,
				new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT));
		// Positive button
		if (positiveText != null) {
			((Button) layout.findViewById(R.id.positiveButton))
					.setText(positiveText);
			// With a label but no listener, the button is shown but gets no click handler from
			// here.
			if (positiveListener != null) {
				((Button) layout.findViewById(R.id.positiveButton))
				.setOnClickListener(new PositiveClickListener(this, dialog));
			}
		} else {
			// The divider between the buttons is hidden whenever either button is absent, so it
			// only appears when both are present.
			layout.findViewById(R.id.positiveButton).setVisibility(View.GONE);
			layout.findViewById(R.id.iv_btnDivider).setVisibility(View.GONE);
		}
		if (negativeText != null) {
			((Button) layout.findViewById(R.id.negativeButton))
			.setText(negativeText);
			if (negativeListener != null) {
				((Button) layout.findViewById(R.id.negativeButton))
				.setOnClickListener(new NegativeClickListener(this, dialog));
			
			}
		} else {
			layout.findViewById(R.id.negativeButton).setVisibility(View.GONE);
			layout.findViewById(R.id.iv_btnDivider).setVisibility(View.GONE);
		}
		// Content area
		if (message != null) {
			((TextView) layout.findViewById(R.id.tv_content)).setText(message);
		} else if (contentView != null) {
			((LinearLayout) layout.findViewById(R.id.content)).removeAllViews();
			((LinearLayout) layout.findViewById(R.id.content)).addView(
					contentView, new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		// Title
		if (title != null) {
			((TextView) layout.findViewById(R.id.tv_title)).setText(title);
		} else {
			// whole title block set to GONE
			layout.findViewById(R.id.title).setVisibility(View.GONE);
			layout.findViewById(R.id.iv_titleDivider).setVisibility(View.GONE);
		}
		dialog.setContentView(layout);
		return dialog;
	}

	public DialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	/**
	 * A null label hides the button even when a listener is given.
	 */
	public DialogBuilder setPositiveButton(String positiveText,
			final DialogInterface.OnClickListener listener) {
		this.positiveText = positiveText;
		this.positiveListener = listener;
		return this;
	}

	public DialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	/**
	 * Sets the negative button text and its click listener.
	 */
	public DialogBuilder setNegativeButton(String negativeText,
			final DialogInterface.OnClickListener listener) {
		this.negativeText = negativeText;
		this.negativeListener = listener;
		return this;
	}
}
