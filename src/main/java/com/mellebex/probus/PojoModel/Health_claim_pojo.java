/*
 * Holds eleven text values for one record in a serializable bean, one getter and setter per field,
 * each field starting as "". It shares several field names with ActiveClaim_pojo, but the two
 * types are unrelated, so values must be copied across one getter and setter at a time.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class Health_claim_pojo implements Serializable {
	
	
	
	private static final long serialVersionUID = 1L;
	private String HealthActiveClaimsNonLifeIndex11 = "";
	private String CNo = "";
	private String CustomerName = "";
	private String Insurer = "";
	private String PolNo = "";
	private String PolType = "";
	/**
	 * GrossPremium, ClaimAmt and the two dates are kept as text; no number or date parsing happens
	 * here, so "" and malformed values pass through unchanged.
	 */
	private String GrossPremium = "";
	private String ExpDate = "";
	private String ClaimAmt = "";
	private String SetteleDate = "";
	private String ServeyorFirm = "";
	
	public String getHealthActiveClaimsNonLifeIndex11() {
		return HealthActiveClaimsNonLifeIndex11;
	}
	/**
	 * The parameter list wraps onto a second line only for layout; like the other setters it
	 * stores the argument as given, null included.
	 */
	public void setHealthActiveClaimsNonLifeIndex11(
			String healthActiveClaimsNonLifeIndex11) {
		HealthActiveClaimsNonLifeIndex11 = healthActiveClaimsNonLifeIndex11;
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
	public String getPolNo() {
		return PolNo;
	}
	public void setPolNo(String polNo) {
		PolNo = polNo;
	}
	public String getPolType() {
		return PolType;
	}
	public void setPolType(String polType) {
		PolType = polType;
	}
	public String getGrossPremium() {
		return GrossPremium;
	}
	public void setGrossPremium(String grossPremium) {
		GrossPremium = grossPremium;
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
	public String getSetteleDate() {
		return SetteleDate;
	}
	public void setSetteleDate(String setteleDate) {
		SetteleDate = setteleDate;
	}
	public String getServeyorFirm() {
		return ServeyorFirm;
	}
	public void setServeyorFirm(String serveyorFirm) {
		ServeyorFirm = serveyorFirm;
	}
	
	

}
