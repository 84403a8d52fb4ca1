/*
 * Serializable pair of public name and value strings, both null after the no-argument constructor.
 */
package com.solmevia.smpleoperation.network;

import java.io.Serializable;

public class NameValue implements Serializable {

	public NameValue () {
	}
	public NameValue (String name, String value) {
		this.name = name;
		this.value = value;
	}	
	
	public String name;

	public String value;

}
