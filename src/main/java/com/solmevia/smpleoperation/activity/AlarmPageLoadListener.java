/*
 * Answers the list's load-more request by calling loadProtectList with an empty argument. It then
 * marks loading complete at once, without waiting for the response.
 */
package com.solmevia.smpleoperation.activity;

import android.util.Log;

import com.solmevia.smpleoperation.view.PageLoadListener;

class AlarmPageLoadListener implements PageLoadListener{
    final MainActivity activity;

    AlarmPageLoadListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadNextPage() {
        Log.i("mPage====",String.valueOf(activity.page));
        activity.loadProtectList("");
        activity.listView.onLoadComplete();
    }
}
