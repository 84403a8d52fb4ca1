package com.b.a.b.size;

/**
 * Final SizeSpec with no members, so it cannot be subclassed.
 */
public final class FixedSpec implements SizeSpec {

}
