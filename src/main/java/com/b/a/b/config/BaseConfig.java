package com.b.a.b.config;

/**
 * Abstract base with no members; DefaultConfig extends it.
 */
public abstract class BaseConfig {

}
