/*
 * Empty abstract base type that DefaultConfig extends; it declares no members.
 */
package com.nostra13.universalimageloader.core.config;

public abstract class BaseConfig {

}
