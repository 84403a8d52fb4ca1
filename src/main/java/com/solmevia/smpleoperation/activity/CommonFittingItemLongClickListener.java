package com.solmevia.smpleoperation.activity;

import android.view.View;
import android.widget.AdapterView;

class CommonFittingItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final CommonFittingActivity activity;

    CommonFittingItemLongClickListener(CommonFittingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        // position minus 1 skips the list's header row; a long press on the header would give
        // index -1.
        activity.selectedItemCode = activity.itemList.get(position - 1).itemCode;

        activity.showDeleteConfirmDialog();
        // Returning false leaves the event unconsumed.
        return false;
    }
}
