package com.solmevia.smpleoperation.common;

/**
 * Callback interface for string-based async operations.
 */
public interface StringCallback {
    void onResult(String result);
}
