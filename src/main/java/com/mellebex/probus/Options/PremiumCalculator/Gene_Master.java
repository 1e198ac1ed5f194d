/*
 * Record linking a policy to its customer code, insurer ID and policy type ID, with policy number,
 * policy name, cover note number, iDate and expiry date as Strings. The constructor fills every
 * field except id, which only setId changes.
 */
package com.mellebex.probus.Options.PremiumCalculator;

public class Gene_Master {
	/**
	 * All numeric fields start at 0, and id stays 0 after either constructor.
	 */
	int id=0,custCode=0,insurarID=0,policyTypeID=0,control_num=0;
	String policyNum=null,policyName=null,iDate=null,expDate=null,coverNoteNum=null;
	
	public Gene_Master() {
	}
	/**
	 * coverNoteNum comes before iDate and expDate here, unlike the field declaration order. All
	 * five are Strings, so swapped arguments still compile.
	 */
	public Gene_Master(int control_num,int custCode,int insurarID,int policyTypeID,String policyNum,String policyName,String coverNoteNum,String iDate, String expDate) {
		this.control_num=control_num;
		this.custCode=custCode;
		this.insurarID=insurarID;
		this.policyTypeID=policyTypeID;
		this.policyNum=policyNum;
		this.policyName=policyName;
		this.coverNoteNum=coverNoteNum;
		this.iDate=iDate;
		this.expDate=expDate;
	}
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id=id;
	}
	public int getControl_num() {
		return control_num;
	}
	public void setControl_num(int control_num) {
		this.control_num=control_num;
	}
	
	public int getCustCode() {
		return custCode;
	}
	public void setCustCode(int custCode) {
		this.custCode=custCode;
	}
	public int getInsurarID() {
		return insurarID;
	}
	public void setInsurarID(int insurarID) {
		this.insurarID=insurarID;
	}
	public int getPolicyTypeID() {
		return policyTypeID;
	}
	public void setPolicyTypeID(int policyTypeID) {
		this.policyTypeID=policyTypeID;
	}
	/**
	 * The accessor names keep the field's lowercase i, as in getiDate and setiDate.
	 */
	public String getiDate() {
		return iDate;
	}
	public void setiDate(String iDate) {
		this.iDate=iDate;
	}
	public String getPolicyNum() {
		return policyNum;
	}
	public void setPolicyNum(String policyNum) {
		this.policyNum=policyNum;
	}
	public String getPolicyName() {
		return policyName;
	}
	public void setPolicyName(String policyName) {
		this.policyName=policyName;
	}
	public String getCoverNoteNum() {
		return coverNoteNum;
	}
	public void setCoverNoteNum(String coverNoteNum) {
		this.coverNoteNum=coverNoteNum;
	}
	public String getExpDate() {
		return expDate;
	}
	public void setExpDate(String expDate) {
		this.expDate=expDate;
	}
}
