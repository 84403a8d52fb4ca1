package com.solmevia.smpleoperation.network;

import java.io.Serializable;

/**
 * One project row of the main and add lists. The adapters show the name, the description, the
 * alarm count (its badge is hidden for "0") and the time text; c is always "".
 */
public class AlarmItem implements Serializable {

	public AlarmItem () {
	}
	public AlarmItem (String id, String name, String c, String description, String time, String alarmCount) {
		this.id = id;
		this.name = name;
		this.c = c;
		this.description = description;
		this.time = time;
		this.alarmCount = alarmCount;
	}	
	
	public String id;
	public String name;
	public String c;
	public String description;
	public String alarmCount;
	public String time;
}
