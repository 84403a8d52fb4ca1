/*
 * Caches text views for both row kinds of CommonFittingAdapter. Group rows fill deviceNameText and
 * groupFittingText, and child rows fill the other four.
 */
package com.solmevia.smpleoperation.adapter;

import android.widget.TextView;

class FittingHolder {
    TextView deviceNameText;
    TextView fittingNameText;
    TextView groupFittingText;
    TextView modeText;
    TextView numberText;
    TextView versionText;
    final CommonFittingAdapter adapter;

    FittingHolder(CommonFittingAdapter commonfittingadapter) {
        adapter = commonfittingadapter;
    }
}
