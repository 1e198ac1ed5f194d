/*
 * Carries one motor policy row, with every value, including year and premium, held as a string.
 * The fields are filled by the thirteen-argument constructor or the setters. controlNum, zone and
 * premiumAmount have getters but no setters, and expiryDate has neither, so after construction
 * only same-package field access can change them.
 */
package com.mellebex.probus.Options.PremiumCalculator;

/**
 * A motor policy row (motor_master).
 */
public class Motor {

	String controlNum;
	String zone;
	String RTO;
	String premiumAmount;
	String NCB;
	String chassisNumber;
	String engineNumber;
	String manfactureYear;
	String make;
	String model;
	String vehicleType;
	String regNumber;
	String expiryDate;

	/**
	 * Leaves all thirteen fields null.
	 */
	public Motor() {
	}

	/**
	 * The parameter order (control number, expiry, registration, model, make, year, engine,
	 * chassis, NCB, vehicle type, premium, RTO, zone) does not follow the field order above, so
	 * positional callers must follow this list. Because every argument is a String, two swapped
	 * values still compile.
	 */
	public Motor(String controlNum, String expiryDate, String regNumber, String model, String make,
			String manfactureYear, String engineNumber, String chassisNumber, String NCB, String vehicleType,
			String premiumAmount, String RTO, String zone) {
		this.controlNum = controlNum;
		this.expiryDate = expiryDate;
		this.regNumber = regNumber;
		this.model = model;
		this.make = make;
		this.manfactureYear = manfactureYear;
		this.engineNumber = engineNumber;
		this.chassisNumber = chassisNumber;
		this.NCB = NCB;
		this.vehicleType = vehicleType;
		this.premiumAmount = premiumAmount;
		this.RTO = RTO;
		this.zone = zone;
	}

	public String getControlNum() {
		return controlNum;
	}

	public String getZone() {
		return zone;
	}

	public String getRTO() {
		return RTO;
	}

	public void setRTO(String RTO) {
		this.RTO = RTO;
	}

	public String getPremiumAmount() {
		return premiumAmount;
	}

	public String getNCB() {
		return NCB;
	}

	public void setNCB(String NCB) {
		this.NCB = NCB;
	}

	public String getChassisNumber() {
		return chassisNumber;
	}

	public void setChassisNumber(String chassisNumber) {
		this.chassisNumber = chassisNumber;
	}

	public String getEngineNumber() {
		return engineNumber;
	}

	public void setEngineNumber(String engineNumber) {
		this.engineNumber = engineNumber;
	}

	public String getManfactureYear() {
		return manfactureYear;
	}

	public void setManfactureYear(String manfactureYear) {
		this.manfactureYear = manfactureYear;
	}

	public String getMake() {
		return make;
	}

	public void setMake(String make) {
		this.make = make;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getVehicleType() {
		return vehicleType;
	}

	public void setVehicleType(String vehicleType) {
		this.vehicleType = vehicleType;
	}

	public String getRegNumber() {
		return regNumber;
	}

	public void setRegNumber(String regNumber) {
		this.regNumber = regNumber;
	}

}
