package com.b.a.b.size;

/**
 * Final SizeSpec with no members, so it cannot be subclassed.
 */
public final class ViewSpec implements SizeSpec {

}
