/*
 * Serializable pair of public key and value strings, both null after the no-argument constructor.
 */
package com.solmevia.smpleoperation.network;

import java.io.Serializable;

public class KeyValue implements Serializable {

	public KeyValue () {
	}
	public KeyValue (String key, String value) {
		this.key = key;
		this.value = value;
	}	
	
	public String key;

	public String value;

}
