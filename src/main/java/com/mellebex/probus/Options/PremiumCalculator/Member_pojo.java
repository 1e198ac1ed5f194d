/*
 * Holds a member name with its member id, auto id and customer id; the fields are public, so the
 * accessors are an alternative route, not a guard.
 */
package com.mellebex.probus.Options.PremiumCalculator;

public class Member_pojo {

	public int member_id, auto_id, _custID;
	public String member_name;

	public Member_pojo() {
	}

	/**
	 * Only the name is set; the three ids keep their default 0.
	 */
	public Member_pojo(String name) {
		this.member_name = name;
	}

	public Member_pojo(int id, String memName, int auto_id, int cust_id) {
		this.member_id = id;
		this.member_name = memName;
		this.auto_id = auto_id;
		this._custID = cust_id;

	}

	public int getMember_id() {
		return member_id;
	}

	public void setMember_id(int member_id) {
		this.member_id = member_id;
	}

	public String getMember_name() {
		return member_name;
	}

	public void setMember_name(String member_name) {
		this.member_name = member_name;
	}

	public int getAuto_id() {
		return auto_id;
	}

	public void setAuto_id(int auto_id) {
		this.auto_id = auto_id;
	}

	/**
	 * Exposes the _custID field under the name cust_id.
	 */
	public int getCust_id() {
		return _custID;
	}

	public void setCust_id(int cID) {
		this._custID = cID;
	}
}
