/*
 * Holds eight string values for one row: UpcomingRenewalsnonLifeIndex3, Cno, CustomerName,
 * PolType, Pol_no, NetPremium, Insurer and ExpDate. Each starts as an empty string and is read and
 * written only through its getter and setter. The class is Serializable with UID 1L.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class Upcoming_renewls__non_life_pojo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String UpcomingRenewalsnonLifeIndex3 = "";
	private String Cno = "";
	private String CustomerName = "";
	private String PolType = "";
	private String Pol_no = "";
	private String NetPremium = "";
	private String Insurer = "";
	/**
	 * ExpDate and NetPremium are plain text, so ordering rows by them compares characters, putting
	 * "9" after "10", unless callers parse them first.
	 */
	private String ExpDate = "";
	
	public String getUpcomingRenewalsnonLifeIndex3() {
		return UpcomingRenewalsnonLifeIndex3;
	}
	public void setUpcomingRenewalsnonLifeIndex3(String upcomingRenewalsnonLifeIndex3) {
		UpcomingRenewalsnonLifeIndex3 = upcomingRenewalsnonLifeIndex3;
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
