/*
 * Holds the three contact-row TextViews that MessageSettingAdapter fills on each bind.
 */
package com.solmevia.smpleoperation.adapter;

import android.widget.TextView;

class MessageSettingViewHolder {
	TextView nameText;
	TextView mobileText;
	TextView emailText;
	final MessageSettingAdapter owner;

	MessageSettingViewHolder(MessageSettingAdapter adapter) {
		this.owner = adapter;
	}
}
