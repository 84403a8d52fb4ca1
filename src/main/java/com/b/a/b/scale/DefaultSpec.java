package com.b.a.b.scale;

/**
 * Spec implementation with no state or behaviour of its own.
 */
public class DefaultSpec implements Spec {

}
