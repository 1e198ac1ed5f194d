/*
 * Carries thirteen text values for one entry as a serializable bean, one getter and setter per
 * field with no logic between them. Fresh objects report "" for every field; a setter stores its
 * argument unchanged, null included, and nothing else in the class alters it.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class ActiveClaim_pojo implements Serializable {
	
	
	/**
	 * With the identifier pinned at 1L, changing the field list keeps other serialized forms
	 * readable, but any field they lack is restored as null, not "".
	 */
	private static final long serialVersionUID = 1L;
	private String  ActiveClaimsNonLifeIndex5 = "";
	private String  CNo= "";
	private String  CustomerName= "";
	private String  Insurer= "";
	private String  PolType= "";
	private String  PolNo= "";
	/**
	 * SumInsured, ExpDate, ClaimAmt and ClaimDate are plain strings, so their format is whatever
	 * the caller sets; no comparison between amounts or dates is made here.
	 */
	private String  SumInsured= "";
	private String  ExpDate= "";
	private String  ClaimAmt= "";
	private String  ClaimDate= "";
	private String  ServeyorFirm= "";
	private String  ServeyorName= "";
	private String  ClaimId= "";
	public String getActiveClaimsNonLifeIndex5() {
		return ActiveClaimsNonLifeIndex5;
	}
	public void setActiveClaimsNonLifeIndex5(String activeClaimsNonLifeIndex5) {
		ActiveClaimsNonLifeIndex5 = activeClaimsNonLifeIndex5;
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
	public String getInsurer() {
		return Insurer;
	}
	public void setInsurer(String insurer) {
		Insurer = insurer;
	}
	public String getPolType() {
		return PolType;
	}
	public void setPolType(String polType) {
		PolType = polType;
	}
	public String getPolNo() {
		return PolNo;
	}
	public void setPolNo(String polNo) {
		PolNo = polNo;
	}
	public String getSumInsured() {
		return SumInsured;
	}
	public void setSumInsured(String sumInsured) {
		SumInsured = sumInsured;
	}
	public String getExpDate() {
		return ExpDate;
	}
	public void setExpDate(String expDate) {
		ExpDate = expDate;
	}
	public String getClaimAmt() {
		return ClaimAmt;
	}
	public void setClaimAmt(String claimAmt) {
		ClaimAmt = claimAmt;
	}
	public String getClaimDate() {
		return ClaimDate;
	}
	public void setClaimDate(String claimDate) {
		ClaimDate = claimDate;
	}
	public String getServeyorFirm() {
		return ServeyorFirm;
	}
	public void setServeyorFirm(String serveyorFirm) {
		ServeyorFirm = serveyorFirm;
	}
	public String getServeyorName() {
		return ServeyorName;
	}
	public void setServeyorName(String serveyorName) {
		ServeyorName = serveyorName;
	}
	public String getClaimId() {
		return ClaimId;
	}
	public void setClaimId(String claimId) {
		ClaimId = claimId;
	}
	
	

}
