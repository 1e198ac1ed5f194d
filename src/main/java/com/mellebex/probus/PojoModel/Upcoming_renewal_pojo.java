/*
 * Holds sixteen string values for one row: DueRenewalReminder, Cno, Inst_no, CustomerName,
 * PolType, Pol_no, NetPremium, Insurer, NextDueDate, Address, Mob, RefferedBy, RmName, ExpDate,
 * BranchCode and Phone. Every field starts as an empty string. Setters store whatever they
 * receive, null included, and getters return it unchanged. The class is Serializable, and no value
 * is parsed or checked here.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class Upcoming_renewal_pojo implements Serializable
{

	/**
	 * Fixed at 1L, so a stream written before a field was added still loads, leaving that field
	 * null rather than "".
	 */
	private static final long serialVersionUID = 1L;
	private String DueRenewalReminder = "";
	private String Cno = "";
	private String Inst_no = "";
	private String CustomerName = "";
	private String PolType = "";
	private String Pol_no = "";
	private String NetPremium = "";
	private String Insurer = "";
	/**
	 * NextDueDate and ExpDate are separate text values, and nothing here keeps them in step or
	 * checks their format.
	 */
	private String NextDueDate = "";
	private String Address = "";
	/**
	 * Mob and Phone are independent fields, both stored as text without format checks.
	 */
	private String Mob = "";
	/**
	 * The spelling RefferedBy is used in the field and its accessors, so the bean property is
	 * refferedBy.
	 */
	private String RefferedBy = "";
	private String RmName = "";
	private String ExpDate = "";
	private String BranchCode = "";
	private String Phone = "";
	
	public String getDueRenewalReminder() {
		return DueRenewalReminder;
	}
	public void setDueRenewalReminder(String dueRenewalReminder) {
		DueRenewalReminder = dueRenewalReminder;
	}
	public String getCno() {
		return Cno;
	}
	public void setCno(String cno) {
		Cno = cno;
	}
	public String getInst_no() {
		return Inst_no;
	}
	public void setInst_no(String inst_no) {
		Inst_no = inst_no;
	}
	public String getCustomerName() {
		return CustomerName;
	}
	public void setCustomerName(String customerName) {
		CustomerName = customerName;
	}
	public String getPol_no() {
		return Pol_no;
	}
	public void setPol_no(String pol_no) {
		Pol_no = pol_no;
	}
	public String getPolType() {
		return PolType;
	}
	public void setPolType(String polType) {
		PolType = polType;
	}
	public String getNetPremium() {
		return NetPremium;
	}
	public void setNetPremium(String netPremium) {
		NetPremium = netPremium;
	}
	public String getInsurer() {
		return Insurer;
	}
	public void setInsurer(String insurer) {
		Insurer = insurer;
	}
	public String getNextDueDate() {
		return NextDueDate;
	}
	public void setNextDueDate(String nextDueDate) {
		NextDueDate = nextDueDate;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public String getMob() {
		return Mob;
	}
	public void setMob(String mob) {
		Mob = mob;
	}
	public String getRefferedBy() {
		return RefferedBy;
	}
	public void setRefferedBy(String refferedBy) {
		RefferedBy = refferedBy;
	}
	public String getRmName() {
		return RmName;
	}
	public void setRmName(String rmName) {
		RmName = rmName;
	}
	public String getExpDate() {
		return ExpDate;
	}
	public void setExpDate(String expDate) {
		ExpDate = expDate;
	}
	public String getBranchCode() {
		return BranchCode;
	}
	public void setBranchCode(String branchCode) {
		BranchCode = branchCode;
	}
	public String getPhone() {
		return Phone;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
	
	

}
