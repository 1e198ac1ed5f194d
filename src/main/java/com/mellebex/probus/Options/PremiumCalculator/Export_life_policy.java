/*
 * Record for one life policy as listed in LifePolicies.csv. The fourteen-argument constructor
 * fills the display fields in the same order as that file's columns. The numeric keys control_num,
 * cust_code, policy_type_id and payment_id are set only through setters, and id has no accessor at
 * all. The fields are package-private, so code in this package can also read them directly.
 */
package com.mellebex.probus.Options.PremiumCalculator;

public class Export_life_policy {
	/**
	 * All five numeric keys start at 0, and no constructor sets them.
	 */
	int id=0,control_num=0,cust_code=0,policy_type_id=0,payment_id=0;
	/**
	 * commence_date has no initializer, but as a field it starts null like the others.
	 */
	String cust_name=null,phone=null,insurar_name=null,policy_type=null,policy_num=null,plan_num=null,Plan_name=null,sum_assured=null,commence_date,terms=null,ppt=null,maturity_date=null,payment_mode=null;
	/**
	 * Held as an int, so only whole amounts fit, and the export turns it into text with
	 * String.valueOf.
	 */
	int premium_amount=0;
	public Export_life_policy() {
	}
	/**
	 * The parameter order matches the export columns: name, mobile, insurer, type, policy number,
	 * plan number, plan name, premium, sum assured, commencement, term, pay_per_term, maturity and
	 * payment mode.
	 */
	public Export_life_policy(String cust_name,String phone,String insurar_name,String policy_type,String policy_num,String plan_num,String plan_name, int premium_amount, String sum_assured, String commence_date, String terms, String pay_per_term,String maturity_date,String payment_mode) {
		
		this.cust_name=cust_name;
		this.phone=phone;
		this.insurar_name=insurar_name;
		this.policy_type=policy_type;
		this.policy_num=policy_num;
		this.plan_num=plan_num;
		// The field is Plan_name with a capital P, and getPlan_name and setPlan_name use it.
		this.Plan_name=plan_name;
		this.premium_amount=premium_amount;
		this.sum_assured=sum_assured;
		this.commence_date=commence_date;
		this.terms=terms;
		// pay_per_term is stored as ppt and read back through getPpt.
		this.ppt=pay_per_term;
		this.maturity_date=maturity_date;
		this.payment_mode=payment_mode;
	}
		
	public int getControl_num() {
		return control_num;
	}
	public void setControl_num(int control_num) {
		this.control_num=control_num;
	}
	public int getCust_code() {
		return cust_code;
	}
	public void setCust_code(int cust_code) {
		this.cust_code=cust_code;
	}
	public int getPolicy_type_id() {
		return policy_type_id;
	}
	public void setPolicy_type_id(int policy_type_id) {
		this.policy_type_id=policy_type_id;
	}
	
	
	public String getCust_name() {
		return cust_name;
	}
	public void setCust_name(String cust_name) {
		this.cust_name=cust_name;
	}
	public int getPayment_id() {
		return payment_id;
	}
	public void setPayment_id(int payment_id) {
		this.payment_id=payment_id;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone=phone;
	}
	
	public String getInsurar_name() {
		return insurar_name;
	}
	public void setInsurar_name(String insurar_name) {
		this.insurar_name=insurar_name;
	}
	public String getPolicy_type() {
		return policy_type;
	}
	public void setPolicy_type(String policy_type) {
		this.policy_type=policy_type;
	}
	public String getPolicyNum() {
		return policy_num;
	}
	public void setPolicyNum(String policy_num) {
		this.policy_num=policy_num;
	}
	public String getPlan_num() {
		return plan_num;
	}
	public void setPlan_num(String plan_num) {
		this.plan_num=plan_num;
	}
	public String getPlan_name() {
		return Plan_name;
	}
	public void setPlan_name(String plan_name) {
		this.Plan_name=plan_name;
	}
	public int getPremium_amount() {
		return premium_amount;
	}
	public void setPremium_amount(int premium_amount) {
		this.premium_amount=premium_amount;
	}
	public String getSum_assured() {
		return sum_assured;
	}
	public void setSum_assured(String sum_assured) {
		this.sum_assured=sum_assured;
	}
	public String getCommenceDate() {
		return commence_date;
	}
	public void setCommenceDate(String commence_date) {
		this.commence_date=commence_date;
	}
	public String getTerms() {
		return terms;
	}
	public void setTerms(String terms) {
		this.terms=terms;
	}
	public String getPpt() {
		return ppt;
	}
	public void setPpt(String ppt) {
		this.ppt=ppt;
	}
	public String getMaturityDate() {
		return maturity_date;
	}
	public void setMaturityDate(String maturity_date) {
		this.maturity_date=maturity_date;
	}
	public String getPayment_mode() {
		return payment_mode;
	}
	public void setPayment_mode(String payment_mode) {
		this.payment_mode=payment_mode;
	}

}
