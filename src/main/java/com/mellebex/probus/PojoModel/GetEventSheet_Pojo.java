/*
 * Holds twenty-six text values and one byte array for a single record in a serializable bean, each
 * exposed through its own getter and setter. No method touches more than one field, so setters can
 * run in any order and the getters simply return what was last stored, or the initial value for a
 * fresh object.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class GetEventSheet_Pojo implements Serializable {

	
	private static final long serialVersionUID = 1L;
	
	private String ActivityCallDetail = "";
	private String Auto_id = "";
	/**
	 * Named Date but typed String; since java.util.Date is not imported, the name causes no clash
	 * in this class, and the value's format is whatever the caller stores.
	 */
	private String Date = "";
	private String CalledTo = "";
	private String BelongsTo = "";
	private String ActivityType = "";
	private String CallDetail = "";
	private String Matter = "";
	private String ToCallOn = "";
	/**
	 * Hours and Minutes are separate strings, so nothing here carries minutes over into hours or
	 * checks their range; "90" minutes stays "90".
	 */
	private String Hours = "";
	private String Minutes ="";
	private String Status = "";
	private String PendingMatter = "";
	private String TravelFrom = "";
	private String TravelTo = "";
	private String SpentOn = "";
	private String Distance = "";
	/**
	 * Distance, Rate and Amount are independent strings; setting Distance "10" and Rate "5" leaves
	 * Amount at "" unless the caller sets it, for example to "50".
	 */
	private String Rate = "";
	private String Amount = "";
	private String Remarks = "";
	private String InitiatedBy = "";
	private String CallTo = "";
	private String Caller = "";
	private String Phone = "";
	private String Email = "";
	private String Fax = "";
	/**
	 * Starts null, unlike the String fields, so a fresh object returns null from getDocType.
	 */
	private byte[] DocType = null;
	
	
	
	public String getActivityCallDetail() {
		return ActivityCallDetail;
	}
	public void setActivityCallDetail(String activityCallDetail) {
		ActivityCallDetail = activityCallDetail;
	}
	public String getAuto_id() {
		return Auto_id;
	}
	public void setAuto_id(String auto_id) {
		Auto_id = auto_id;
	}
	public String getDate() {
		return Date;
	}
	public void setDate(String date) {
		Date = date;
	}
	public String getCalledTo() {
		return CalledTo;
	}
	public void setCalledTo(String calledTo) {
		CalledTo = calledTo;
	}
	public String getBelongsTo() {
		return BelongsTo;
	}
	public void setBelongsTo(String belongsTo) {
		BelongsTo = belongsTo;
	}
	public String getActivityType() {
		return ActivityType;
	}
	public void setActivityType(String activityType) {
		ActivityType = activityType;
	}
	public String getCallDetail() {
		return CallDetail;
	}
	public void setCallDetail(String callDetail) {
		CallDetail = callDetail;
	}
	public String getMatter() {
		return Matter;
	}
	public void setMatter(String matter) {
		Matter = matter;
	}
	public String getToCallOn() {
		return ToCallOn;
	}
	public void setToCallOn(String toCallOn) {
		ToCallOn = toCallOn;
	}
	public String getHours() {
		return Hours;
	}
	public void setHours(String hours) {
		Hours = hours;
	}
	public String getMinutes() {
		return Minutes;
	}
	public void setMinutes(String minutes) {
		Minutes = minutes;
	}
	public String getStatus() {
		return Status;
	}
	public void setStatus(String status) {
		Status = status;
	}
	public String getPendingMatter() {
		return PendingMatter;
	}
	public void setPendingMatter(String pendingMatter) {
		PendingMatter = pendingMatter;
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
	public String getSpentOn() {
		return SpentOn;
	}
	public void setSpentOn(String spentOn) {
		SpentOn = spentOn;
	}
	public String getDistance() {
		return Distance;
	}
	public void setDistance(String distance) {
		Distance = distance;
	}
	public String getRate() {
		return Rate;
	}
	public void setRate(String rate) {
		Rate = rate;
	}
	public String getAmount() {
		return Amount;
	}
	public void setAmount(String amount) {
		Amount = amount;
	}
	public String getRemarks() {
		return Remarks;
	}
	public void setRemarks(String remarks) {
		Remarks = remarks;
	}
	public String getInitiatedBy() {
		return InitiatedBy;
	}
	public void setInitiatedBy(String initiatedBy) {
		InitiatedBy = initiatedBy;
	}
	public String getCallTo() {
		return CallTo;
	}
	public void setCallTo(String callTo) {
		CallTo = callTo;
	}
	public String getCaller() {
		return Caller;
	}
	public void setCaller(String caller) {
		Caller = caller;
	}
	public String getPhone() {
		return Phone;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
	public String getEmail() {
		return Email;
	}
	public void setEmail(String email) {
		Email = email;
	}
	public String getFax() {
		return Fax;
	}
	public void setFax(String fax) {
		Fax = fax;
	}
	/**
	 * Returns the stored array itself, not a copy, so writes into the returned bytes change what
	 * this object holds.
	 */
	public byte[] getDocType() {
		return DocType;
	}
	/**
	 * Keeps the caller's array reference, so later changes to that array by the caller show up
	 * through getDocType; passing null clears the value.
	 */
	public void setDocType(byte[] docType) {
		DocType = docType;
	}
	/**
	 * Static, so the constant 1L can be read without an instance.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
