/*
 * Holds ten string values for one row, such as Cno, Customer_name, Pol_type, Pol_no, Cover_no, the
 * start and expiry dates, GrossPrem and Insurer, and is Serializable. Every field starts as an
 * empty string. Setters store whatever they are passed, null included, and getters return it
 * unchanged.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class Profile_life_report_non_life_pojo implements Serializable
{

	private static final long serialVersionUID = 1L;
	/**
	 * The empty-string defaults let a newly built instance be read without null checks, until a
	 * setter writes null.
	 */
	private String ProfileReportNonLifeIndex1 = "";
	private String Cno = "";
	private String Customer_name = "";
	private String Pol_type = "";
	private String Pol_no = "";
	private String Cover_no = "";
	private String StartDate = "";
	private String ExpDate = "";
	private String GrossPrem = "";
	private String Insurer = "";
	

	

	public String getProfileReportNonLifeIndex1() {
		return ProfileReportNonLifeIndex1;
	}

	public void setProfileReportNonLifeIndex1(String profileReportNonLifeIndex1) {
		ProfileReportNonLifeIndex1 = profileReportNonLifeIndex1;
	}

	public String getCno() {
		return Cno;
	}

	public void setCno(String cno) {
		Cno = cno;
	}

	public String getCustomer_name() {
		return Customer_name;
	}

	public void setCustomer_name(String customer_name) {
		Customer_name = customer_name;
	}

	/**
	 * The accessors use the name PolType while the field is Pol_type, so the bean property is
	 * polType. Reflection or mapping code keyed on the field name will not find it.
	 */
	public String getPolType() {
		return Pol_type;
	}

	public void setPolType(String polType) {
		Pol_type = polType;
	}

	public String getPol_no() {
		return Pol_no;
	}

	public void setPol_no(String pol_no) {
		Pol_no = pol_no;
	}

	public String getCover_no() {
		return Cover_no;
	}

	public void setCover_no(String cover_no) {
		Cover_no = cover_no;
	}

	public String getStartDate() {
		return StartDate;
	}

	public void setStartDate(String startDate) {
		StartDate = startDate;
	}

	public String getExpDate() {
		return ExpDate;
	}

	public void setExpDate(String expDate) {
		ExpDate = expDate;
	}

	public String getGrossPrem() {
		return GrossPrem;
	}

	public void setGrossPrem(String grossPrem) {
		GrossPrem = grossPrem;
	}

	public String getInsurer() {
		return Insurer;
	}

	public void setInsurer(String insurer) {
		Insurer = insurer;
	}

	
}
