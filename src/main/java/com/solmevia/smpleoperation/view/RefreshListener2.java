package com.solmevia.smpleoperation.view;

/**
 * Called by MessageSettingListView when a pull to refresh is released.
 */
public interface RefreshListener2 {
    public void perform();
}
