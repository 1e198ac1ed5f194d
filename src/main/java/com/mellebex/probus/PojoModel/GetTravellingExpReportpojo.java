/*
 * Holds twenty-seven text values for one record in a serializable bean, one getter and setter per
 * field. Every field starts as "" and nothing here derives one field from another, so totals and
 * amounts are only what callers store.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class GetTravellingExpReportpojo implements Serializable{

	
	/**
	 * Pinned at 1L, so streams written with a different field list stay readable, but a field
	 * missing from such a stream is restored as null rather than "".
	 */
	private static final long serialVersionUID = 1L;
	private String TravelingExpenceDetail = "";
	private String auto_id = "";
	private String Dated = "";
	private String CallTo = "";
	private String Matter = "";
	private String BelongsTo = "";
	private String insurer = "";
	private String InsurerBranch = "";
	/**
	 * TempCustName and TempCustCity sit beside CustName and CustCity as separate fields; the class
	 * keeps both pairs and does not choose between them.
	 */
	private String TempCustName = "";
	private String TempCustCity = "";
	private String CustName = "";
	private String CustCity = "";
	private String RmName = "";
	private String SPCode = "";
	private String TcName = "";
	private String TCCode = "";
	private String CscName = "";
	private String TravelFrom = "";
	private String TravelTo = "";
	private String distance = "";
	private String rate = "";
	/**
	 * amount, distance and rate are separate strings; with distance "12" and rate "4" the object
	 * still reports amount "" until a caller sets it.
	 */
	private String amount = "";
	private String Remarks = "";
	private String spentOn = "";
	private String status = "";
	private String branchcode = "";
	/**
	 * Not summed from amount here: after setAmount("100") the getter for TotalAmount still returns
	 * "" until setTotalAmount is called.
	 */
	private String TotalAmount ="";
	public String getTravelingExpenceDetail() {
		return TravelingExpenceDetail;
	}
	public void setTravelingExpenceDetail(String travelingExpenceDetail) {
		TravelingExpenceDetail = travelingExpenceDetail;
	}
	public String getAuto_id() {
		return auto_id;
	}
	public void setAuto_id(String auto_id) {
		// The this. prefix is required because the parameter auto_id has the same name as the
		// field and hides it; without the prefix the parameter would be assigned to itself and the
		// field would stay "". The other lower-case fields rely on the same prefix in their
		// setters.
		this.auto_id = auto_id;
	}
	public String getDated() {
		return Dated;
	}
	public void setDated(String dated) {
		Dated = dated;
	}
	public String getCallTo() {
		return CallTo;
	}
	public void setCallTo(String callTo) {
		CallTo = callTo;
	}
	public String getMatter() {
		return Matter;
	}
	public void setMatter(String matter) {
		Matter = matter;
	}
	public String getBelongsTo() {
		return BelongsTo;
	}
	public void setBelongsTo(String belongsTo) {
		BelongsTo = belongsTo;
	}
	public String getInsurer() {
		return insurer;
	}
	public void setInsurer(String insurer) {
		this.insurer = insurer;
	}
	public String getInsurerBranch() {
		return InsurerBranch;
	}
	public void setInsurerBranch(String insurerBranch) {
		InsurerBranch = insurerBranch;
	}
	public String getTempCustName() {
		return TempCustName;
	}
	public void setTempCustName(String tempCustName) {
		TempCustName = tempCustName;
	}
	public String getTempCustCity() {
		return TempCustCity;
	}
	public void setTempCustCity(String tempCustCity) {
		TempCustCity = tempCustCity;
	}
	public String getCustName() {
		return CustName;
	}
	public void setCustName(String custName) {
		CustName = custName;
	}
	public String getCustCity() {
		return CustCity;
	}
	public void setCustCity(String custCity) {
		CustCity = custCity;
	}
	public String getRmName() {
		return RmName;
	}
	public void setRmName(String rmName) {
		RmName = rmName;
	}
	public String getSPCode() {
		return SPCode;
	}
	public void setSPCode(String sPCode) {
		SPCode = sPCode;
	}
	public String getTcName() {
		return TcName;
	}
	public void setTcName(String tcName) {
		TcName = tcName;
	}
	public String getTCCode() {
		return TCCode;
	}
	public void setTCCode(String tCCode) {
		TCCode = tCCode;
	}
	public String getCscName() {
		return CscName;
	}
	public void setCscName(String cscName) {
		CscName = cscName;
	}
	public String getTravelFrom() {
		return TravelFrom;
	}
	public void setTravelFrom(String travelFrom) {
		TravelFrom = travelFrom;
	}
	public String getTravelTo() {
		return TravelTo;
	}
	public void setTravelTo(String travelTo) {
		TravelTo = travelTo;
	}
	public String getDistance() {
		return distance;
	}
	public void setDistance(String distance) {
		this.distance = distance;
	}
	public String getRate() {
		return rate;
	}
	public void setRate(String rate) {
		this.rate = rate;
	}
	public String getAmount() {
		return amount;
	}
	public void setAmount(String amount) {
		this.amount = amount;
	}
	public String getRemarks() {
		return Remarks;
	}
	public void setRemarks(String remarks) {
		Remarks = remarks;
	}
	public String getSpentOn() {
		return spentOn;
	}
	public void setSpentOn(String spentOn) {
		this.spentOn = spentOn;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * Accessor names follow the field's lower-case spelling, getBranchcode rather than
	 * getBranchCode, which matters to any code that looks properties up by name.
	 */
	public String getBranchcode() {
		return branchcode;
	}
	public void setBranchcode(String branchcode) {
		this.branchcode = branchcode;
	}
	public String getTotalAmount() {
		return TotalAmount;
	}
	public void setTotalAmount(String totalAmount) {
		TotalAmount = totalAmount;
	}
	/**
	 * Static, so the constant 1L is readable without creating an instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
}
