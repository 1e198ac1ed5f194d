/*
 * Holds one pending life policy as twelve String fields, each read and written through its own
 * getter and setter with no validation. Each field starts empty, and the class is Serializable so
 * an instance can be passed whole through a Java object stream.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class Pending_Life_pojo implements Serializable{

	/**
	 * The id stays 1L across field changes. A field absent from an older stream deserializes to
	 * null, not "", because initializers are not run.
	 */
	private static final long serialVersionUID = 1L;
	private String PendingPoliciesLifeIndex7="";
	private String CNo="";
	private String CustomerName="";
	private String ProductType="";
	private String PolNo="";
	private String ApplNo="";
	private String StartDate="";
	private String ExpDate="";
	/**
	 * InsuredAmt, Premium and Term are kept as text, so callers must parse them before summing or
	 * comparing. StartDate and ExpDate are likewise unparsed strings.
	 */
	private String InsuredAmt="";
	private String Premium="";
	private String Term="";
	private String Insurer="";
	
	public String getPendingPoliciesLifeIndex7() {
		return PendingPoliciesLifeIndex7;
	}
	public void setPendingPoliciesLifeIndex7(String pendingPoliciesLifeIndex7) {
		PendingPoliciesLifeIndex7 = pendingPoliciesLifeIndex7;
	}
	/**
	 * JavaBeans naming keeps CNo as the property name, because its first two letters are both
	 * capitals.
	 */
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
	public String getProductType() {
		return ProductType;
	}
	public void setProductType(String productType) {
		ProductType = productType;
	}
	public String getPolNo() {
		return PolNo;
	}
	public void setPolNo(String polNo) {
		PolNo = polNo;
	}
	public String getApplNo() {
		return ApplNo;
	}
	public void setApplNo(String applNo) {
		ApplNo = applNo;
	}
	public String getStartDate() {
		return StartDate;
	}
	public void setStartDate(String startDate) {
		StartDate = startDate;
	}
	public String getExpDate() {
		return ExpDate;
	}
	public void setExpDate(String expDate) {
		ExpDate = expDate;
	}
	public String getInsuredAmt() {
		return InsuredAmt;
	}
	public void setInsuredAmt(String insuredAmt) {
		InsuredAmt = insuredAmt;
	}
	public String getPremium() {
		return Premium;
	}
	public void setPremium(String premium) {
		Premium = premium;
	}
	public String getTerm() {
		return Term;
	}
	public void setTerm(String term) {
		Term = term;
	}
	public String getInsurer() {
		return Insurer;
	}
	public void setInsurer(String insurer) {
		Insurer = insurer;
	}		
	
}
