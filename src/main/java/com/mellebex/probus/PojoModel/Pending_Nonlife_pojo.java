/*
 * Holds one pending non-life policy as eleven String fields, each set through a setter and read
 * through a matching accessor without any checks. Values start as empty strings, and the class is
 * Serializable with a fixed id.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class Pending_Nonlife_pojo implements Serializable{

	/**
	 * Kept at 1L so older streams still load. Any field they lack reads back as null instead of
	 * "", since deserialization skips initializers.
	 */
	private static final long serialVersionUID = 1L;
	private String PendingPoliciesNonLifeIndex6="" ;
	private String CNo="";
	private String CustomerName ="";
	private String InstNo="";
	private String PolType="";
	private String CoverNo="";
	private String PolNo="";
	private String Start_date="";
	private String ExpDate="";
	/**
	 * GrossPrem and InstNo are text, so numeric use requires parsing by the caller. Start_date and
	 * ExpDate are unparsed strings too.
	 */
	private String GrossPrem = "";
	private String Insurer="";
	
	
	/**
	 * This reader is named PendingPoliciesNonLifeIndex6() and must be called by that exact name.
	 * Without a get prefix it is not picked up as a bean getter, so introspection sees this
	 * property only through its setter.
	 */
	public String PendingPoliciesNonLifeIndex6() {
		return PendingPoliciesNonLifeIndex6;
	}
	public void setPendingPoliciesNonLifeIndex6(String pendingPoliciesNonLifeIndex6) {
		PendingPoliciesNonLifeIndex6 = pendingPoliciesNonLifeIndex6;
	}
	public String getCNo() {
		return CNo;
	}
	public void setCNo(String cNo) {
		CNo = cNo;
	}
	public String getCustomerName() {
		return CustomerName;
	}
	public void setCustomerName(String customerName) {
		CustomerName = customerName;
	}
	public String getInstNo() {
		return InstNo;
	}
	public void setInstNo(String instNo) {
		InstNo = instNo;
	}
	public String getPolType() {
		return PolType;
	}
	public void setPolType(String polType) {
		PolType = polType;
	}
	public String getCoverNo() {
		return CoverNo;
	}
	public void setCoverNo(String coverNo) {
		CoverNo = coverNo;
	}
	public String getPolNo() {
		return PolNo;
	}
	public void setPolNo(String polNo) {
		PolNo = polNo;
	}
	public String getExpDate() {
		return ExpDate;
	}
	public void setExpDate(String expDate) {
		ExpDate = expDate;
	}
	public String getGrossPrem() {
		return GrossPrem;
	}
	public void setGrossPrem(String grossPrem) {
		GrossPrem = grossPrem;
	}
	public String getInsurer() {
		return Insurer;
	}
	public void setInsurer(String insurer) {
		Insurer = insurer;
	}
	public String getStart_date() {
		return Start_date;
	}
	public void setStart_date(String start_date) {
		Start_date = start_date;
	}
	
	
}
