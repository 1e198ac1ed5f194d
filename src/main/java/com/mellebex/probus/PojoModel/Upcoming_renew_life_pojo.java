/*
 * Holds eight string values for one row: UpcomingRenewalsLifeIndex4, Cno, CustomerName, Product,
 * Policy_no, NetPremium, Insurer and ExpDate. Each defaults to an empty string and is changed only
 * through its setter, and the class is Serializable.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class Upcoming_renew_life_pojo implements Serializable {

	/**
	 * Stays at 1L when fields change, so older serialized forms still load, with any new field set
	 * to null.
	 */
	private static final long serialVersionUID = 1L;
	private String UpcomingRenewalsLifeIndex4 = "";
	private String Cno = "";
	private String CustomerName = "";
	private String Product = "";
	private String Policy_no = "";
	private String NetPremium = "";
	private String Insurer = "";
	/**
	 * ExpDate and NetPremium are plain strings, so sorting or comparing rows by them compares
	 * text; for example, "9" sorts after "10".
	 */
	private String ExpDate = "";
	
	public String getUpcomingRenewalsLifeIndex4() {
		return UpcomingRenewalsLifeIndex4;
	}
	public void setUpcomingRenewalsLifeIndex4(String upcomingRenewalsLifeIndex4) {
		UpcomingRenewalsLifeIndex4 = upcomingRenewalsLifeIndex4;
	}
	public String getCno() {
		return Cno;
	}
	public void setCno(String cno) {
		Cno = cno;
	}
	public String getCustomerName() {
		return CustomerName;
	}
	public void setCustomerName(String customerName) {
		CustomerName = customerName;
	}
	public String getProduct() {
		return Product;
	}
	public void setProduct(String product) {
		Product = product;
	}
	public String getPolicy_no() {
		return Policy_no;
	}
	public void setPolicy_no(String policy_no) {
		Policy_no = policy_no;
	}
	public String getNetPremium() {
		return NetPremium;
	}
	public void setNetPremium(String netPremium) {
		NetPremium = netPremium;
	}
	public String getExpDate() {
		return ExpDate;
	}
	public void setExpDate(String expDate) {
		ExpDate = expDate;
	}
	public String getInsurer() {
		return Insurer;
	}
	public void setInsurer(String insurer) {
		Insurer = insurer;
	}
	
	

}
