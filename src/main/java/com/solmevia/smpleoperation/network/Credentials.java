/*
 * Serializable holder of a key with a subject and detail text. The constructor takes the key
 * first, then subject and detail.
 */
package com.solmevia.smpleoperation.network;

import java.io.Serializable;

public class Credentials implements Serializable {

	public Credentials () {
	}
	public Credentials (String key, String subject, String detail) {
		this.subject = subject;
		this.detail = detail;
		this.key = key;
	}	

	public String subject;

	public String detail;

	public String key;
}
