/*
 * Holds one row of an outstanding-balance report as sixteen String fields covering customer,
 * amounts, balances, dates and references. Amounts and balances are stored as text, so any
 * arithmetic, comparison or sorting by value needs the caller to parse them first. Nothing here
 * ties NetBal, OutsBal, UnallocBal or Balance to each other; each holds exactly what its setter
 * was given.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class OutstandingReportPojo implements Serializable{
	/**
	 * Fixed at 1L, so older streams stay readable. Fields they lack come back null rather than "",
	 * since deserialization skips the initializers.
	 */
	private static final long serialVersionUID = 1L;
	private String CustomerUnAllocated="";
	private String OutsBal="";
	private String Currency="";
	private String UnallocBal="";
	private String NetBal = "";
	private String CustCode="";
	private String CustName="";
	/**
	 * Date is a String rather than a date type, so its format is whatever the setter received, and
	 * ordering by it is textual unless parsed.
	 */
	private String Date="";
	private String Particular="";
	private String ControlNo="";
	private String InstNo="";
	private String Inst="";
	private String Amount="";
    private String PaidAmount="";
	private String PolicyType="";
	private String Balance = "";

	public String getCustomerUnAllocated() {
		return CustomerUnAllocated;
	}
	public void setCustomerUnAllocated(String customerUnAllocated) {
		CustomerUnAllocated = customerUnAllocated;
	}
	public String getOutsBal() {
		return OutsBal;
	}
	public void setOutsBal(String outsBal) {
		OutsBal = outsBal;
	}
	public String getCurrency() {
		return Currency;
	}
	public void setCurrency(String currency) {
		Currency = currency;
	}
	public String getUnallocBal() {
		return UnallocBal;
	}
	public void setUnallocBal(String unallocBal) {
		UnallocBal = unallocBal;
	}
	public String getNetBal() {
		return NetBal;
	}
	public void setNetBal(String netBal) {
		NetBal = netBal;
	}
	public String getCustCode() {
		return CustCode;
	}
	public void setCustCode(String custCode) {
		CustCode = custCode;
	}
	public String getCustName() {
		return CustName;
	}
	public void setCustName(String custName) {
		CustName = custName;
	}
	public String getDate() {
		return Date;
	}
	public void setDate(String date) {
		Date = date;
	}
	public String getParticular() {
		return Particular;
	}
	public void setParticular(String particular) {
		Particular = particular;
	}
	public String getControlNo() {
		return ControlNo;
	}
	public void setControlNo(String controlNo) {
		ControlNo = controlNo;
	}
	public String getInstNo() {
		return InstNo;
	}
	public void setInstNo(String instNo) {
		InstNo = instNo;
	}
	public String getInst() {
		return Inst;
	}
	public void setInst(String inst) {
		Inst = inst;
	}
	public String getAmount() {
		return Amount;
	}
	public void setAmount(String amount) {
		Amount = amount;
	}
	public String getPaidAmount() {
		return PaidAmount;
	}
	public void setPaidAmount(String paidAmount) {
		PaidAmount = paidAmount;
	}
	public String getPolicyType() {
		return PolicyType;
	}
	public void setPolicyType(String policyType) {
		PolicyType = policyType;
	}
	public String getBalance() {
		return Balance;
	}
	public void setBalance(String balance) {
		Balance = balance;
	}
	/**
	 * Because this method is static, it is called on the class and always returns 1L. JavaBeans
	 * introspection ignores static methods, so it does not appear as a property of an instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	

}
