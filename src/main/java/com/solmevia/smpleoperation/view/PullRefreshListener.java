/*
 * Listener contract with one no-argument method, apply, returning nothing.
 */
package com.solmevia.smpleoperation.view;

public interface PullRefreshListener {
	
    public void apply();
}
