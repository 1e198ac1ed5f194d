/*
 * Carries nine string values for one row, among them Cno, ProductType, Pol_no, Cover_no, the start
 * and expiry dates, InsurerAmt and Insurer, and can be written with Java serialization. Each field
 * starts as an empty string and is changed only through its setter. Getters return whatever was
 * last set, null included.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class PortFolio_life_pojo implements Serializable
{

	/**
	 * Fixed at 1L, so adding or removing fields does not stop older serialized forms from loading.
	 * A field that is absent from the stream comes back null rather than "", because field
	 * initializers are not run during deserialization.
	 */
	private static final long serialVersionUID = 1L;

	private String ProfileReportLifeIndex2 = "";
	private String Cno = "";
	private String ProductType = "";
	private String Pol_no = "";
	private String Cover_no = "";
	private String StartDate = "";
	private String ExpDate = "";
	private String InsurerAmt = "";
	private String Insurer = "";
	

	

	public String getProfileReportLifeIndex2() {
		return ProfileReportLifeIndex2;
	}

	public void setProfileReportLifeIndex2(String profileReportLifeIndex2) {
		ProfileReportLifeIndex2 = profileReportLifeIndex2;
	}

	public String getCno() {
		return Cno;
	}

	public void setCno(String cno) {
		Cno = cno;
	}

	public String getProductType() {
		return ProductType;
	}

	public void setProductType(String productType) {
		ProductType = productType;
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

	public String getInsurerAmt() {
		return InsurerAmt;
	}

	public void setInsurerAmt(String insurerAmt) {
		InsurerAmt = insurerAmt;
	}

	public String getInsurer() {
		return Insurer;
	}

	public void setInsurer(String insurer) {
		Insurer = insurer;
	}

	

}
