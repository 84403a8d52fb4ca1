package com.nostra13.universalimageloader.core.size;

/**
 * Marker interface with no members for the size specs.
 */
public interface SizeSpec {

}
