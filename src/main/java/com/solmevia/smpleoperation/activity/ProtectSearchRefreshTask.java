/*
 * Re-filters ProtectSearchActivity against the current search text: results is emptied,
 * filterItems runs with that text, and then the adapter is told to redraw.
 */
package com.solmevia.smpleoperation.activity;

class ProtectSearchRefreshTask implements Runnable {
    final ProtectSearchActivity activity;

    ProtectSearchRefreshTask(ProtectSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String s = activity.searchEdit.getText().toString();
        activity.results.clear();
        activity.filterItems(s);
        activity.adapter.notifyDataSetChanged();
    }
}
