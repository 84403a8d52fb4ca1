package com.solmevia.smpleoperation.network;

import java.io.Serializable;

/**
 * One project row of the main and add lists. The helpers read id; the adapters read the rest by
 * letter: b the name, d the description, e the alarm count (its badge is hidden for "0") and f the
 * time text.
 */
public class AlarmItem implements Serializable {

	public AlarmItem () {
	}
	public AlarmItem (String id, String name, String c, String des, String time, String times) {
		this.id = id;
		this.b = name;
		this.c = c;
		this.d = des;
		this.f = time;
		this.e = times;
	}	
	
	public String id;
	public String b;
	public String c;
	public String d;
	public String e;
	public String f;
}
