/*
 * Final, empty implementation of SizeSpec with no fields or methods.
 */
package com.nostra13.universalimageloader.core.size;

public final class FixedSpec implements SizeSpec {

}
