/*
 * Empty implementation of the Spec interface, with no state or behavior.
 */
package com.nostra13.universalimageloader.core.scale;

public class DefaultSpec implements Spec {

}
