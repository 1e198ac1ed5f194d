/*
 * Keeps seven text values in a serializable bean, five of them address lines held separately
 * rather than joined, each with its own getter and setter.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class Contact_us_Pojo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String Name = "";	
	private String CompanyName = "";
	private String Address = "";
	private String Address1 = "";
	private String Address2 = "";
	private String Address3 = "";
	private String Address4 = "";
	
	/**
	 * The accessors run in a different order from the fields, which has no effect, since each pair
	 * touches only its own field.
	 */
	public String getAddress4() {
		return Address4;
	}
	public void setAddress4(String address4) {
		Address4 = address4;
	}
	public String getAddress3() {
		return Address3;
	}
	public void setAddress3(String address3) {
		Address3 = address3;
	}
	public String getAddress2() {
		return Address2;
	}
	public void setAddress2(String address2) {
		Address2 = address2;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getCompanyName() {
		return CompanyName;
	}
	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getAddress1() {
		return Address1;
	}
	public void setAddress1(String address1) {
		Address1 = address1;
	}
	/**
	 * Static, so it returns the class-wide constant 1L without needing an instance.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
		
}
