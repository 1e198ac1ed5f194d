/*
 * Carries one policy row: an int control number, plus the policy type, sum insured and expiry date
 * as strings. The four-argument constructor takes them in the order control number, expiry date,
 * type, sum insured. expiryDate has no getter or setter, so it is reached only through that
 * constructor or by same-package field access.
 */
package com.mellebex.probus.Options.PremiumCalculator;

/**
 * An engineering or miscellaneous policy row (engg_table / misc_table).
 */
public class Engg {

	int control_num;
	String policyType;
	String sumInsured;
	String expiryDate;

	public Engg() {
	}

	public Engg(int control_num, String expiryDate, String policyType, String sumInsured) {
		this.control_num = control_num;
		this.expiryDate = expiryDate;
		this.policyType = policyType;
		this.sumInsured = sumInsured;
	}

	public int getControl_num() {
		return control_num;
	}

	public void setControl_num(int control_num) {
		this.control_num = control_num;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

	public String getSumInsured() {
		return sumInsured;
	}

	public void setSumInsured(String sumInsured) {
		this.sumInsured = sumInsured;
	}

}
