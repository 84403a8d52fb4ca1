/*
 * Serializable holder of a contact entry's title, type, content and remark as public strings. The
 * no-argument constructor leaves all four null.
 */
package com.solmevia.smpleoperation.network;

import java.io.Serializable;

public class ContactRecord implements Serializable {

	public ContactRecord () {
	}
	public ContactRecord (String title, String type, String content, String remark) {
		this.title = title;
		this.type = type;
		this.content = content;
		this.remark = remark;
	}	
	
	public String title;
	public String type;
	public String content;
	public String remark;
}
