package com.solmevia.smpleoperation.view;

/**
 * Called by MessageSettingListView when the delete button shown on a swiped row is tapped, with
 * that row's list position.
 */
public interface ItemTapListener {
    public void onItemTap(int position);
}
