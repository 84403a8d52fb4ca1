/*
 * Caches the widgets of one alarm row so AlarmAdapter finds them once per inflated row rather than
 * on every bind.
 */
package com.solmevia.smpleoperation.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class ProtectViewHolder {
	TextView nameText;
	TextView faultText;
	TextView timeText;
	TextView errorNumText;
	LinearLayout errorLayout;
	final AlarmAdapter owner;

	ProtectViewHolder(AlarmAdapter adapter) {
		this.owner = adapter;
	}
}
