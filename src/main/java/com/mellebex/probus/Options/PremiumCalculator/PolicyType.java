/*
 * Pairs an int id with a policy-type label. A new instance has id 0 and a null label until the
 * setters run.
 */
package com.mellebex.probus.Options.PremiumCalculator;

/**
 * A policy type (policy_type_master).
 */
public class PolicyType {

	int id;
	String policyType;

	public PolicyType() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPolicyType() {
		return policyType;
	}

	public void setPolicyType(String policyType) {
		this.policyType = policyType;
	}

}
