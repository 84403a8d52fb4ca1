/*
 * Callback contract with one no-argument method, fire, that returns nothing.
 */
package com.solmevia.smpleoperation.view;

public interface AlarmRefreshCallback {
	
	  public void fire();
}
