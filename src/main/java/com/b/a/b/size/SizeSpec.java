package com.b.a.b.size;

/**
 * Marker interface with no members for the size specs.
 */
public interface SizeSpec {

}
