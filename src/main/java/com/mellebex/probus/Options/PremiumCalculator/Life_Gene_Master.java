/*
 * Carries one life-policy record between the rest of the program and its callers, with no logic
 * beyond storing values. The record comes in two shapes. One constructor fills numeric references
 * for the customer, insurer, policy type and payment. The other fills their display names and
 * payment mode text instead. Neither sets `id`. Readers must know which constructor built an
 * object, because the fields the other one fills stay 0 or null.
 */
package com.mellebex.probus.Options.PremiumCalculator;

public class Life_Gene_Master {
	
	/**
	 * Package-private, unlike the other fields, and assigned by neither constructor, so it stays 0
	 * until `setId` is called.
	 */
	int id=0;
	/**
	 * These fields are public, so other code can change them directly. The getters and setters add
	 * no checks on top of that.
	 */
	public int control_num=0;
	public int cust_Code=0;
	public int insurar_id=0;
	public int policy_type_id=0;
	/**
	 * Held as an int, while `sum_assured` is a String; nothing here converts or compares the two.
	 */
	public int premium_amount=0;
	public String terms=null;
	public String sum_assured=null;
	public String policy_num=null;
	public String ppt=null;
	public String plan_num=null;
	public String Plan_name =null;
	public int payment_id=0;
	public String cust_name=null;
	public String insurar_name=null;
	public String policy_type=null;
	public String payment_mode=null;
	
	/**
	 * Dates are stored as the strings given, with no parsing or format check; without a
	 * constructor value they are null.
	 */
	public String commence_date;
	public String maturity_date;

	public Life_Gene_Master() {}
	/**
	 * Id-based form. `cust_name`, `insurar_name`, `policy_type` and `payment_mode` are left null.
	 */
	public Life_Gene_Master(int control_num, int cust_Code, int insurar_id,
			int policy_type_id, String policy_num, String plan_num,
			String plan_name, int premium_amount, String sum_assured,
			String commence_date, String terms, String ppt,
			String maturity_date, int payment_id) {

		this.control_num = control_num;
		this.cust_Code = cust_Code;
		this.insurar_id = insurar_id;
		this.policy_type_id = policy_type_id;
		this.policy_num = policy_num;
		this.plan_num = plan_num;
		// Needs no `this.` because the field `Plan_name` differs in case from the parameter
		// `plan_name`.
		Plan_name = plan_name;
		this.premium_amount = premium_amount;
		this.sum_assured = sum_assured;
		this.commence_date = commence_date;
		this.terms = terms;
		this.ppt = ppt;
		this.maturity_date = maturity_date;
		this.payment_id = payment_id;
	}
	
	
	/**
	 * Name-based form. `cust_Code`, `insurar_id`, `policy_type_id` and `payment_id` are left at 0,
	 * and `payment_mode` is filled in their place.
	 */
	public Life_Gene_Master(int control_num, String cust_name,
			String insurar_name, String policy_type, String payment_mode,
			String policy_num, String plan_num,
			String plan_name, int premium_amount, String sum_assured,
			String commence_date, String terms, String ppt,
			String maturity_date) {
		this.control_num = control_num;
		this.cust_name = cust_name;
		this.insurar_name = insurar_name;
		this.policy_type = policy_type;
		this.policy_num = policy_num;
		this.plan_num = plan_num;
		Plan_name = plan_name;
		this.premium_amount = premium_amount;
		this.sum_assured = sum_assured;
		this.commence_date = commence_date;
		this.terms = terms;
		this.ppt = ppt;
		this.maturity_date = maturity_date;
		this.payment_mode = payment_mode;
	}
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getControl_num() {
		return control_num;
	}
	public void setControl_num(int control_num) {
		this.control_num = control_num;
	}
	public int getCust_Code() {
		return cust_Code;
	}
	public void setCust_Code(int cust_Code) {
		this.cust_Code = cust_Code;
	}
	public int getInsurar_id() {
		return insurar_id;
	}
	public void setInsurar_id(int insurar_id) {
		this.insurar_id = insurar_id;
	}
	/**
	 * Returns the numeric type reference; `getPolicy_type` returns the separate text name, and
	 * only one of the two is set by each constructor.
	 */
	public int getPolicyTypeID() {
		return policy_type_id;
	}
	public void setPolicyTypeID(int policy_type_id) {
		this.policy_type_id = policy_type_id;
	}
	public String getPolicyNum() {
		return policy_num;
	}
	public void setPolicyNum(String policy_num) {
		this.policy_num = policy_num;
	}
	public String getPlan_num() {
		return plan_num;
	}
	public void setPlan_num(String plan_num) {
		this.plan_num = plan_num;
	}
	public String getPlan_name() {
		return Plan_name;
	}
	public void setPlan_name(String plan_name) {
		Plan_name = plan_name;
	}
	public int getPremium_amount() {
		return premium_amount;
	}
	public void setPremium_amount(int premium_amount) {
		this.premium_amount = premium_amount;
	}
	public String getSum_assured() {
		return sum_assured;
	}
	public void setSum_assured(String sum_assured) {
		this.sum_assured = sum_assured;
	}
	public String getCommenceDate() {
		return commence_date;
	}
	public void setCommenceDate(String commence_date) {
		this.commence_date = commence_date;
	}
	public String getTerms() {
		return terms;
	}
	public void setTerms(String terms) {
		this.terms = terms;
	}
	public String getPpt() {
		return ppt;
	}
	public void setPpt(String ppt) {
		this.ppt = ppt;
	}
	public String getMaturityDate() {
		return maturity_date;
	}
	public void setMaturityDate(String maturity_date) {
		this.maturity_date = maturity_date;
	}
	/**
	 * Reads 0 for objects built by the name-based constructor unless set afterwards.
	 */
	public int getPayment_id() {
		return payment_id;
	}
	public void setPayment_id(int payment_id) {
		this.payment_id = payment_id;
	}
	public String getCust_name() {
		return cust_name;
	}
	public void setCust_name(String cust_name) {
		this.cust_name = cust_name;
	}
	public String getInsurar_name() {
		return insurar_name;
	}
	public void setInsurar_name(String insurar_name) {
		this.insurar_name = insurar_name;
	}
	public String getPolicy_type() {
		return policy_type;
	}
	public void setPolicy_type(String policy_type) {
		this.policy_type = policy_type;
	}
	/**
	 * Reads null for objects built by the id-based constructor unless set afterwards.
	 */
	public String getPayment_mode() {
		return payment_mode;
	}
	public void setPayment_mode(String payment_mode) {
		this.payment_mode = payment_mode;
	}
	
}
