package com.solmevia.smpleoperation.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Shows the clear icon only while the search box holds text, and refilters the results after each
 * change.
 */
class SearchTextWatcher implements TextWatcher {
    final ProtectSearchActivity activity;

    SearchTextWatcher(ProtectSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            activity.clearIv.setVisibility(View.GONE);
        } else {
            activity.clearIv.setVisibility(View.VISIBLE);
        }
        activity.delayHandler.post(activity.searchRunnable);
    }
}
