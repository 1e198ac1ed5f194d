/*
 * Carries twelve string values for one entry, among them AutoID, PolicyNo, Name, the issue, start
 * and created dates, InsuranceCompany, GrossPremium, RegistrationNo, LOB, Department and IUser,
 * and is Serializable. Every field starts as an empty string and is reached only through its
 * getter and setter pair. Dates and the premium are kept as text, so any ordering or arithmetic on
 * them must parse them first.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class Proposal_entry_pojo implements Serializable
{

	/**
	 * Kept at 1L when fields change, so an older stream still loads, and any field missing from it
	 * is left null.
	 */
	private static final long serialVersionUID = 1L;
	private String AutoID = "";
	private String PolicyNo = "";
	private String Name = "";
	private String IssueDate = "";
	private String StartDate = "";
	private String InsuranceCompany = "";
	private String GrossPremium = "";
	private String RegistrationNo = "";
	private String LOB = "";
	private String Department = "";
	private String CreatedDate = "";
	private String IUser = "";

	
	public String getAutoID() {
		return AutoID;
	}

	public void setAutoID(String autoID) {
		AutoID = autoID;
	}

	public String getPolicyNo() {
		return PolicyNo;
	}

	public void setPolicyNo(String policyNo) {
		PolicyNo = policyNo;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getIssueDate() {
		return IssueDate;
	}

	public void setIssueDate(String issueDate) {
		IssueDate = issueDate;
	}

	public String getStartDate() {
		return StartDate;
	}

	public void setStartDate(String startDate) {
		StartDate = startDate;
	}

	public String getInsuranceCompany() {
		return InsuranceCompany;
	}

	public void setInsuranceCompany(String insuranceCompany) {
		InsuranceCompany = insuranceCompany;
	}

	public String getGrossPremium() {
		return GrossPremium;
	}

	public void setGrossPremium(String grossPremium) {
		GrossPremium = grossPremium;
	}

	public String getRegistrationNo() {
		return RegistrationNo;
	}

	public void setRegistrationNo(String registrationNo) {
		RegistrationNo = registrationNo;
	}

	public String getLOB() {
		return LOB;
	}

	public void setLOB(String lOB) {
		LOB = lOB;
	}

	public String getDepartment() {
		return Department;
	}

	public void setDepartment(String department) {
		Department = department;
	}

	public String getCreatedDate() {
		return CreatedDate;
	}

	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}

	public String getIUser() {
		return IUser;
	}

	public void setIUser(String iUser) {
		IUser = iUser;
	}

	/**
	 * This method is static, so bean introspection does not list it as a property. It only returns
	 * the constant above.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	

}
