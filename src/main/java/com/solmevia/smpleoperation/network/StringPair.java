/*
 * Serializable pair of two public strings, first and second, with no equals or hashCode of its
 * own.
 */
package com.solmevia.smpleoperation.network;

import java.io.Serializable;

public class StringPair implements Serializable {

	public StringPair () {
	}
	public StringPair (String first, String second) {
		this.first = first;
		this.second = second;
	}	
	
	public String first;

	public String second;

}
