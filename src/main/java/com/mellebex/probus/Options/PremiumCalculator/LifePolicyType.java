/*
 * Holds one policy-type row as a numeric id paired with its text label; the no-argument
 * constructor leaves the id at 0 and the label null until the setters run.
 */
package com.mellebex.probus.Options.PremiumCalculator;

public class LifePolicyType {
	int id=0;
	String life_policy_type=null;
	
	public LifePolicyType(){
		
	}
	public LifePolicyType(int id, String life_policy_type) {
		this.id = id;
		this.life_policy_type = life_policy_type;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getLifePolicyType() {
		return life_policy_type;
	}
	public void setLifePolicyType(String life_policy_type) {
		this.life_policy_type = life_policy_type;
	}
	
}
