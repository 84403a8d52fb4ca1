package com.solmevia.smpleoperation.view;

import android.view.View;

/**
 * The swipe popup's delete button: passes the swiped row's position on and closes the popup.
 */
class DeleteClickListener implements View.OnClickListener {
    final MessageSettingListView listView;

    DeleteClickListener(MessageSettingListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        if (listView.delButtonListener != null) {
            listView.delButtonListener.onItemTap(listView.touchPosition);
        }
        listView.deletePopup.dismiss();
    }
}
