package com.solmevia.smpleoperation.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

class CommonFittingItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final CommonFittingActivity activity;

    CommonFittingItemLongClickListener(CommonFittingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        // position is a flat row of the expandable list (header and expanded children included);
        // its group is the part.
        activity.fittingId = activity.itemList.get(ExpandableListView.getPackedPositionGroup(activity.listView.getExpandableListPosition(position))).itemCode;

        activity.showDeleteDialog();
        // Returning false leaves the event unconsumed.
        return false;
    }
}
