/*
 * Plain data holder for one device record, with public getters and setters for every field, unlike
 * Event and Authentication, whose setters are package-only. Nothing validates or converts values;
 * until set, strings and the list are null, numbers are 0 and concierge is false. toString from
 * ClientCommand lists all fields by reflection.
 */
package br.com.zenlalin.protocols.linear;

import java.util.List;

public class Device extends ClientCommand {

	private String deviceType;
	private String serialNumber;
	private String counterIdBio;
	/**
	 * unity and group are shorts, so callers must cast an int, and values beyond -32768 to 32767
	 * do not fit.
	 */
	private short unity;
	private String block;
	private short group;
	/**
	 * The list is kept by reference: the setter stores the caller's list and the getter returns
	 * that same list, so changes on either side show in this object.
	 */
	private List<Integer> associatedReceptors;
	private String description;
	private boolean concierge;
	private String lastActivation;
	/**
	 * batteryLevel has no range check; any int is stored as given.
	 */
	private int batteryLevel;
	private String vehicleBrand;
	private String vehicleColor;
	private String vehicleLicense;

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	public String getCounterIdBio() {
		return counterIdBio;
	}

	public void setCounterIdBio(String counterIdBio) {
		this.counterIdBio = counterIdBio;
	}

	public short getUnity() {
		return unity;
	}

	public void setUnity(short unity) {
		this.unity = unity;
	}

	public String getBlock() {
		return block;
	}

	public void setBlock(String block) {
		this.block = block;
	}

	public short getGroup() {
		return group;
	}

	public void setGroup(short group) {
		this.group = group;
	}

	public List<Integer> getAssociatedReceptors() {
		return associatedReceptors;
	}

	public void setAssociatedReceptors(List<Integer> associatedReceptors) {
		this.associatedReceptors = associatedReceptors;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public boolean isConcierge() {
		return concierge;
	}

	public void setConcierge(boolean concierge) {
		this.concierge = concierge;
	}

	public String getLastActivation() {
		return lastActivation;
	}

	public void setLastActivation(String lastActivation) {
		this.lastActivation = lastActivation;
	}

	public int getBatteryLevel() {
		return batteryLevel;
	}

	public void setBatteryLevel(int batteryLevel) {
		this.batteryLevel = batteryLevel;
	}

	public String getVehicleBrand() {
		return vehicleBrand;
	}

	public void setVehicleBrand(String vehicleBrand) {
		this.vehicleBrand = vehicleBrand;
	}

	public String getVehicleColor() {
		return vehicleColor;
	}

	public void setVehicleColor(String vehicleColor) {
		this.vehicleColor = vehicleColor;
	}

	public String getVehicleLicense() {
		return vehicleLicense;
	}

	public void setVehicleLicense(String vehicleLicense) {
		this.vehicleLicense = vehicleLicense;
	}

}
