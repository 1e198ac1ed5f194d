/*
 * Holds twelve string values for one meeting row: Call_id, Called_to, City, Address, Phone,
 * Email_id, Fax, Pending_matter, User_id, Forget_Meeting, ToCallOn and BelongsTo. Each starts
 * empty and is read and written only through its getter and setter. The class is Serializable with
 * UID 1L.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class Top_5_meeting_getterSetter implements Serializable
{

	/**
	 * Because the UID is fixed, fields added later still load from older streams. They arrive as
	 * null rather than the "" default, since field initializers are skipped during
	 * deserialization.
	 */
	private static final long serialVersionUID = 1L;
	private String Call_id = "";
	private String Called_to = "";
	private String City = "";
	private String Address = "";
	/**
	 * Phone, Email_id and Fax are stored exactly as given, with no format checks.
	 */
	private String Phone = "";
	private String Email_id = "";
	private String Fax = "";
	private String Pending_matter = "";
	private String User_id = "";
	private String Forget_Meeting = "";
	private String ToCallOn = "";
	private String BelongsTo = "";
	
	
	public String getCall_id() {
		return Call_id;
	}
	public void setCall_id(String call_id) {
		Call_id = call_id;
	}
	public String getCalled_to() {
		return Called_to;
	}
	public void setCalled_to(String called_to) {
		Called_to = called_to;
	}
	public String getCity() {
		return City;
	}
	public void setCity(String city) {
		City = city;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getPhone() {
		return Phone;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
	public String getFax() {
		return Fax;
	}
	public void setFax(String fax) {
		Fax = fax;
	}
	public String getEmail_id() {
		return Email_id;
	}
	public void setEmail_id(String email_id) {
		Email_id = email_id;
	}
	
	
	public String getPending_matter() {
		return Pending_matter;
	}
	public void setPending_matter(String pending_matter) {
		Pending_matter = pending_matter;
	}
	public String getUser_id() {
		return User_id;
	}
	public void setUser_id(String user_id) {
		User_id = user_id;
	}
	public String getForget_Meeting() {
		return Forget_Meeting;
	}
	public void setForget_Meeting(String forget_Meeting) {
		Forget_Meeting = forget_Meeting;
	}
	public String getToCallOn() {
		return ToCallOn;
	}
	public void setToCallOn(String toCallOn) {
		ToCallOn = toCallOn;
	}
	public String getBelongsTo() {
		return BelongsTo;
	}
	public void setBelongsTo(String belongsTo) {
		BelongsTo = belongsTo;
	}
	
}
