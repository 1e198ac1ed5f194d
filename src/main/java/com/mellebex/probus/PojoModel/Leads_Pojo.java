/*
 * Holds one lead record as twenty String fields, each exposed through a getter and setter pair
 * that only reads or assigns it. Every field name also appears in Leads_New_Pojo, which adds
 * twelve more. The two classes share no supertype, so values move between them only by copying
 * each field. Instances are Serializable for passing whole through Java object streams.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class Leads_Pojo implements Serializable{

	/**
	 * The id is kept at 1L, so streams stay readable after field changes. A field missing from an
	 * older stream deserializes as null rather than the "" default, because field initializers are
	 * not run.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Fields start as empty strings, so unset values read as "". A null passed to a setter is
	 * stored as is.
	 */
	private String GetViewLead= "";
	private String Pre = "";
	private String Auto_id = "";
	private String Name = "";
	private String Adress = "";
	private String VerticalType = "";
	private String IndustrySegmentType = "";
	private String OrgType = "";
	private String ReferredBy = "";
	private String Remarks="";
	private String City = "";
	private String State = "";
	private String Country = "";
	private String Pin = "";
	private String Phone = "";
	private String Mobile = "";
	private String Fax = "";
	private String Email = "";
	private String Website = "";
	private String ContactPerson = "";
	
	public String getVerticalType() {
		return VerticalType;
	}

	public void setVerticalType(String verticalType) {
		VerticalType = verticalType;
	}

	public String getIndustrySegmentType() {
		return IndustrySegmentType;
	}

	public void setIndustrySegmentType(String industrySegmentType) {
		IndustrySegmentType = industrySegmentType;
	}

	public String getOrgType() {
		return OrgType;
	}

	public void setOrgType(String orgType) {
		OrgType = orgType;
	}

	public String getReferredBy() {
		return ReferredBy;
	}

	public void setReferredBy(String referredBy) {
		ReferredBy = referredBy;
	}

	/**
	 * The getter is named getGetViewLead because the field begins with Get, so JavaBeans
	 * introspection sees the property as getViewLead.
	 */
	public String getGetViewLead() {
		return GetViewLead;
	}

	public void setGetViewLead(String getViewLead) {
		GetViewLead = getViewLead;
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

	public String getState() {
		return State;
	}

	public void setState(String state) {
		State = state;
	}

	public String getContactPerson() {
		return ContactPerson;
	}

	public void setContactPerson(String contactPerson) {
		ContactPerson = contactPerson;
	}

	public String getRemarks() {
		return Remarks;
	}

	public void setRemarks(String remarks) {
		Remarks = remarks;
	}

	public String getWebsite() {
		return Website;
	}

	public void setWebsite(String website) {
		Website = website;
	}

	public String getFax() {
		return Fax;
	}

	public void setFax(String fax) {
		Fax = fax;
	}

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public String getPin() {
		return Pin;
	}

	public void setPin(String pin) {
		Pin = pin;
	}

	public String getCountry() {
		return Country;
	}

	public void setCountry(String country) {
		Country = country;
	}
	
	
	
}
