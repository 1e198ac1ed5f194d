/*
 * Record tied to a control number that holds expiry date, industType, risk code, rate code, sum
 * insured and add-on cover as Strings, with a getter and a setter for each.
 */
package com.mellebex.probus.Options.PremiumCalculator;

public class Fire {
	/**
	 * Sum insured is a String too, so nothing here checks that it is numeric.
	 */
	String expiryDate=null,industType=null,riskCode=null,rateCode=null,sumInsured=null,addOnCover=null;
	int control_num=0;
	public Fire() {
	}
	/**
	 * control_num comes first, then the six Strings in declaration order. The empty constructor
	 * leaves the Strings null and control_num at 0.
	 */
	public Fire(int control_num,String expiryDate,String industType,String riskCode,String rateCode,String sumInsured,String addOnCover) {
		
		this.control_num=control_num;
		this.expiryDate=expiryDate;
		this.industType=industType;
		this.riskCode=riskCode;
		this.rateCode=rateCode;
		this.sumInsured=sumInsured;
		this.addOnCover=addOnCover;
	}
	
	public int getControl_num() {
		return control_num;
	}
	public void setControl_num(int control_num) {
		this.control_num=control_num;
	}
	public String getIndustType() {
		return industType;
	}
	public void setIndustType(String industType) {
		this.industType=industType;
	}
	public String getExpiryDate() {
		return expiryDate;
	}
	public void setExpiryDate(String expiryDate) {
		this.expiryDate=expiryDate;
	}
	public String getRiskCode() {
		return riskCode;
	}
	public void setRiskCode(String riskCode) {
		this.riskCode=riskCode ;
	}
	public String getRateCode() {
		return rateCode;
	}
	public void setRateCode(String rateCode) {
		this.rateCode=rateCode;
	}
	
	public String getSumInsured() {
		return sumInsured;
	}
	public void setSumInsured(String sumInsured) {
		this.sumInsured=sumInsured;
	}
	public String getAddOnCover() {
		return addOnCover;
	}
	public void setAddOnCover(String addOnCover) {
		this.addOnCover=addOnCover;
	}
	
	}
