/*
 * Empty interface implemented by DefaultSpec, declaring no methods.
 */
package com.nostra13.universalimageloader.core.scale;

public interface Spec {

}
