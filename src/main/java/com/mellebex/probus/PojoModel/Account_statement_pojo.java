/*
 * Holds fourteen text values for one record in a serializable bean, each with its own getter and
 * setter. No method reads or writes another field, so setters may be called in any order, and a
 * getter returns whatever its setter last stored, or the empty string on a fresh object.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class Account_statement_pojo implements Serializable {

	/**
	 * Fixed at 1L, so a stream written with a different field list still deserializes, but fields
	 * absent from that stream come back null rather than "", because field initializers do not run
	 * during deserialization.
	 */
	private static final long serialVersionUID = 1L;
	
	private String CustomerAccountNonLife = "";
	private String CNo = "";
	private String CustomerName = "";
	private String InstNo = "";
	private String PolType ="";
	private String CoverNo ="";
	private String PolNo =""; 	
	private String Insurer ="";
	private String BusPropDate ="";
	private String StartDate ="";
	/**
	 * Amounts such as this and ServiceTax are kept as String, so no parsing, rounding or check
	 * happens here and a caller must convert them itself.
	 */
	private String GrossPrem ="";
	private String ServiceTax ="";
	private String TP ="";
	private String RMName ="";
	public String getCustomerAccountNonLife() {
		return CustomerAccountNonLife;
	}
	public void setCustomerAccountNonLife(String customerAccountNonLife) {
		CustomerAccountNonLife = customerAccountNonLife;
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
	public String getInsurer() {
		return Insurer;
	}
	public void setInsurer(String insurer) {
		Insurer = insurer;
	}
	public String getPolNo() {
		return PolNo;
	}
	public void setPolNo(String polNo) {
		PolNo = polNo;
	}
	public String getBusPropDate() {
		return BusPropDate;
	}
	public void setBusPropDate(String busPropDate) {
		BusPropDate = busPropDate;
	}
	public String getStartDate() {
		return StartDate;
	}
	public void setStartDate(String startDate) {
		StartDate = startDate;
	}
	public String getGrossPrem() {
		return GrossPrem;
	}
	public void setGrossPrem(String grossPrem) {
		GrossPrem = grossPrem;
	}
	public String getServiceTax() {
		return ServiceTax;
	}
	public void setServiceTax(String serviceTax) {
		ServiceTax = serviceTax;
	}
	public String getTP() {
		return TP;
	}
	public void setTP(String tP) {
		TP = tP;
	}
	public String getRMName() {
		return RMName;
	}
	public void setRMName(String rMName) {
		RMName = rMName;
	}

	

}
