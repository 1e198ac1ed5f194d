/*
 * Plain record for one non-life policy as exported: customer name, PAN, contact details, city,
 * expiry date, policy number, type and sum insured, all as Strings. Export_contact reads it
 * through the getters to build NonLifePolicies.csv.
 */
package com.mellebex.probus.Options.PremiumCalculator;

public class Export_Policy {
	public String name = null;
	public String email = null;
	public String address = null;
	public String phone = null;
	public String city = null;
	public String pan_Num = null;
	public String expiry_date = null;
	public String policy_type=null;
	/**
	 * The field is spelled sum_insuered, and getSum_insured and setSum_insured are the accessors
	 * that read and write it.
	 */
	public String sum_insuered=null;
	public String policy_num=null;
	/**
	 * The empty constructor leaves every field null, which csv writes as an empty cell.
	 */
	public Export_Policy() {
	}
	
	/**
	 * All ten parameters are Strings, taken in the order name, PAN, phone, email, address, city,
	 * expiry, policy number, type, sum insured. The compiler cannot catch two swapped arguments.
	 */
	public Export_Policy(String name,String pan_num, String phone,String email, String address,String city,String expiry_date,String policy_num,String policy_type,String sum_insuered) {
		this.name= name;
		this.pan_Num= pan_num;
		this.phone=phone;
		this.email=email;
		this.address=address;
		this.city=city;
		this.expiry_date=expiry_date;
		this.policy_num=policy_num;
		this.policy_type=policy_type;
		this.sum_insuered=sum_insuered;
				
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPanNum() {
		return pan_Num;
	}

	public void setPanNum(String _pan_Num) {
		this.pan_Num = _pan_Num;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone= phone;
	}
	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email= email;
	}
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address= address;
	}
	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city= city;
	}
	public String getExpiry_date() {
		return expiry_date;
	}

	public void setExpiry_date(String expiry_date) {
		this.expiry_date= expiry_date;
	}
	public String getPolicy_num() {
		return policy_num;
	}

	public void setPolicy_num(String policy_num) {
		this.policy_num= policy_num;
	}
	public String getPolicy_type() {
		return policy_type;
	}

	public void setPolicy_type(String policy_type) {
		this.policy_type= policy_type;
	}
	public String getSum_insured() {
		return sum_insuered;
	}

	public void setSum_insured(String sum_insured) {
		this.sum_insuered= sum_insured;
	}
}
