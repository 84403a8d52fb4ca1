/*
 * Holds a connect timeout and a read timeout; the no-argument constructor defaults them to 5000
 * and 20000 by delegating to the two-argument constructor.
 */
package com.nostra13.universalimageloader.core.config;

public class DefaultConfig extends BaseConfig {

    //设置超时
    private int connectTimeout;
    private int readTimeout;

    public DefaultConfig() {
        this(5000, 20000);
    }

    public DefaultConfig(int connectTimeout, int readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }


}
