/*
 * Holds a policy name with its id, and its group as both a name and an int id. policyGroup and
 * policyGroupId have setters but no getters, so outside this package they can be written but not
 * read.
 */
package com.mellebex.probus.Options.PremiumCalculator;

/**
 * A policy name and its group (policy_name_master).
 */
public class PolicyName {

	int id;
	String policyName;
	String policyGroup;
	int policyGroupId;

	public PolicyName() {
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getPolicyName() {
		return policyName;
	}

	public void setPolicyName(String policyName) {
		this.policyName = policyName;
	}

	public void setPolicyGroup(String policyGroup) {
		this.policyGroup = policyGroup;
	}

	public void setPolicyGroupId(int policyGroupId) {
		this.policyGroupId = policyGroupId;
	}

}
