package com.solmevia.smpleoperation.network;

/**
 * One device of a project as the device-state list sends it (deviceid, ownner, local, runstatus,
 * alarmcount, runfault, type, path); the contact-user list reuses it for (userID, userName).
 * The screens read the id and the name under several names.
 */
public class DeviceRecord {
	public final String deviceId;
	public final String id;
	public final String deviceName;
	public final String owner;
	public final String name;
	public final String address;
	public final String runState;
	public final String errorNum;
	public final String alarmState;
	public final String type;
	public final String bgImageUrl;

	public DeviceRecord(String deviceId, String deviceName, String address, String runState,
			String errorNum, String alarmState, String type, String bgImageUrl) {
		this.deviceId = deviceId;
		this.id = deviceId;
		this.deviceName = deviceName;
		this.owner = deviceName;
		this.name = deviceName;
		this.address = address;
		this.runState = runState;
		this.errorNum = errorNum;
		this.alarmState = alarmState;
		this.type = type;
		this.bgImageUrl = bgImageUrl;
	}
}
