/*
 * Holds one hospital entry as fifteen String fields, each reached only through its own getter and
 * setter, with no checks or derived values. The class is Serializable, so a whole instance can be
 * written to and read back from a Java object stream.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class HospitalsList_pojo implements Serializable {

	/**
	 * Because the id is fixed at 1L, it stays the same when fields are added or removed. A stream
	 * written before a field existed still reads back, but that field comes back null, since
	 * deserialization does not run the empty-string initializers below.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Every field starts as an empty string, so a getter returns "" rather than null until its
	 * setter runs. Setters store whatever they receive, null included.
	 */
	private String ForCompanyName="";
	private String Id="";
	private String HospitalName="";
	private String Address="";
	private String City="";
	private String State="";
	private String PinCode="";
	private String ContactNumber="";
	private String Email="";
	private String Website="";
	private String Insurer="";
	private String InsID="";
	private String Iuser="";
	private String Idate="";
	private String Make="";
	
	public String getForCompanyName() {
		return ForCompanyName;
	}
	public void setForCompanyName(String forCompanyName) {
		ForCompanyName = forCompanyName;
	}
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	public String getHospitalName() {
		return HospitalName;
	}
	public void setHospitalName(String hospitalName) {
		HospitalName = hospitalName;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getCity() {
		return City;
	}
	public void setCity(String city) {
		City = city;
	}
	public String getState() {
		return State;
	}
	public void setState(String state) {
		State = state;
	}
	public String getPinCode() {
		return PinCode;
	}
	public void setPinCode(String pinCode) {
		PinCode = pinCode;
	}
	public String getContactNumber() {
		return ContactNumber;
	}
	public void setContactNumber(String contactNumber) {
		ContactNumber = contactNumber;
	}
	public String getEmail() {
		return Email;
	}
	public void setEmail(String email) {
		Email = email;
	}
	public String getWebsite() {
		return Website;
	}
	public void setWebsite(String website) {
		Website = website;
	}
	public String getInsurer() {
		return Insurer;
	}
	public void setInsurer(String insurer) {
		Insurer = insurer;
	}
	public String getInsID() {
		return InsID;
	}
	public void setInsID(String insID) {
		InsID = insID;
	}
	public String getIuser() {
		return Iuser;
	}
	public void setIuser(String iuser) {
		Iuser = iuser;
	}
	public String getIdate() {
		return Idate;
	}
	public void setIdate(String idate) {
		Idate = idate;
	}
	public String getMake() {
		return Make;
	}
	public void setMake(String make) {
		Make = make;
	}
	
	

}
