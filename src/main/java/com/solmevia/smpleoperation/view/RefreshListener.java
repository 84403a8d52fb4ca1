/*
 * Listener contract with one no-argument method, perform, returning nothing.
 */
package com.solmevia.smpleoperation.view;

public interface RefreshListener {  
    public void perform();  
}
