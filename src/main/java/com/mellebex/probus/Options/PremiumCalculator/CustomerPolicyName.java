package com.mellebex.probus.Options.PremiumCalculator;

/**
 * A customer's name and phone with the type of one of the customer's policies.
 */
public class CustomerPolicyName {

	String name;
	String phone;
	String policy_type;

	public CustomerPolicyName() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPolicy_type() {
		return policy_type;
	}

	public void setPolicy_type(String policy_type) {
		this.policy_type = policy_type;
	}

}
