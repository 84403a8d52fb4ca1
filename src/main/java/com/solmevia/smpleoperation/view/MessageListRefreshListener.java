package com.solmevia.smpleoperation.view;

/**
 * Called by MessageSettingListView when a pull to refresh is released.
 */
public interface MessageListRefreshListener {
    public void perform();
}
