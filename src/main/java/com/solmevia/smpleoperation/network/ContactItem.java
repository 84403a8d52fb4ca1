package com.solmevia.smpleoperation.network;

/**
 * One alarm contact as the contact list sends it: (id, "", contactname, mobile, email, project_id,
 * typeid) in the order of the constructor's parameters; b is always "". The list reads the name,
 * mobile and email, and the name also as contactName.
 */
public class ContactItem {
	public final String id;
	public final String b;
	public final String name;
	public final String contactName;
	public final String mobile;
	public final String email;
	public final String projectId;
	public final String typeId;

	public ContactItem(String id, String b, String name, String mobile, String email, String projectId, String typeId) {
		this.id = id;
		this.b = b;
		this.name = name;
		this.contactName = name;
		this.mobile = mobile;
		this.email = email;
		this.projectId = projectId;
		this.typeId = typeId;
	}
}
