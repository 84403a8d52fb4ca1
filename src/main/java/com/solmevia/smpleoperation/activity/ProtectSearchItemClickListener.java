/*
 * Returns the tapped entry's "name" value to the calling screen as an Intent extra with RESULT_OK,
 * then finishes ProtectSearchActivity. Position i indexes results, so that list must match the
 * order the rows are displayed in.
 */
package com.solmevia.smpleoperation.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ProtectSearchItemClickListener implements AdapterView.OnItemClickListener {
    final ProtectSearchActivity activity;

    ProtectSearchItemClickListener(ProtectSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("name", activity.results.get(i).get("name")));
        activity.finish();
    }
}
