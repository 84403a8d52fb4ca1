/*
 * Serializable pair of public label and value strings, both null after the no-argument
 * constructor.
 */
package com.solmevia.smpleoperation.network;

import java.io.Serializable;

public class LabelValue implements Serializable {

	public LabelValue () {
	}
	public LabelValue (String label, String value) {
		this.label = label;
		this.value = value;
	}	
	
	public String label;

	public String value;

}
