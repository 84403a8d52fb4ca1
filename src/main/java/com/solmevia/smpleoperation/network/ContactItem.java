package com.solmevia.smpleoperation.network;

/**
 * One alarm contact as the contact list sends it: (id, "", contactname, mobile, email, project_id,
 * typeid) in the order of the constructor's fields a to g. The list reads c, d and e, and the
 * name also as contactName.
 */
public class ContactItem {
	public final String a;
	public final String b;
	public final String c;
	public final String contactName;
	public final String d;
	public final String e;
	public final String f;
	public final String g;

	public ContactItem(String a, String b, String c, String d, String e, String f, String g) {
		this.a = a;
		this.b = b;
		this.c = c;
		this.contactName = c;
		this.d = d;
		this.e = e;
		this.f = f;
		this.g = g;
	}
}
