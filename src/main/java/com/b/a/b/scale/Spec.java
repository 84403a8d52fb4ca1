package com.b.a.b.scale;

/**
 * Marker interface with no members; implementations add nothing through it.
 */
public interface Spec {

}
