/*
 * Holds ten text values for one record in a serializable bean, each with its own getter and setter
 * and each starting as "". It has the field set of Customer_main_list_pojo plus IMEI, but the two
 * classes share no type, so moving data between them means copying field by field.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class Customer_list_pojo implements Serializable {

	/**
	 * Kept at 1L so field changes do not stop other streams from being read; any field missing
	 * from such a stream is restored as null rather than "".
	 */
	private static final long serialVersionUID = 1L;	
	/*GetCustomerProspect*/

	private String ForGetCustomerProspect = "";
	private String Auto_id = "";
	private String Name = "";
	private String Adress = "";
	private String City = "";
	private String RMCode = "";
	private String Pre = "";
	private String Mobile = "";
	private String Email = "";
	private String IMEI = "";

	public String getForGetCustomerProspect() {
		return ForGetCustomerProspect;
	}
	public void setForGetCustomerProspect(String forGetCustomerProspect) {
		ForGetCustomerProspect = forGetCustomerProspect;
	}
	public String getIMEI() {
		return IMEI;
	}
	public void setIMEI(String iMEI) {
		IMEI = iMEI;
	}
	public String getAuto_id() {
		return Auto_id;
	}
	public void setAuto_id(String auto_id) {
		Auto_id = auto_id;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getAdress() {
		return Adress;
	}
	public void setAdress(String adress) {
		Adress = adress;
	}
	public String getCity() {
		return City;
	}
	public void setCity(String city) {
		City = city;
	}
	public String getRMCode() {
		return RMCode;
	}
	public void setRMCode(String rMCode) {
		RMCode = rMCode;
	}
	public String getPre() {
		return Pre;
	}
	public void setPre(String pre) {
		Pre = pre;
	}
	public String getMobile() {
		return Mobile;
	}
	public void setMobile(String mobile) {
		Mobile = mobile;
	}
	public String getEmail() {
		return Email;
	}
	public void setEmail(String email) {
		Email = email;
	}
}
