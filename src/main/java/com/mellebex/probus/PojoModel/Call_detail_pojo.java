/*
 * Stores eleven text values for one record in a serializable bean, each exposed only through its
 * own getter and setter. Every field starts as "", and the accessors neither validate nor combine
 * values.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class Call_detail_pojo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String Call_id = "";
	private String Activity_type = "";
	private String Contact_person ="";
	private String Summary ="";
	private String Matter ="";
	/**
	 * Dated and NextContactOn are text, so their format comes from whoever calls the setters and
	 * nothing here orders or compares them.
	 */
	private String Dated ="";
	private String NextContactOn ="";
	private String ForwardTo ="";
	private String RM_name ="";
	private String Status ="";
	/**
	 * These accessors appear above the GetCallRecords field they use, which Java allows for
	 * instance fields read inside methods; the field's "" initializer still runs at construction,
	 * before any method can be called.
	 */
	public String getGetCallRecords() {
		return GetCallRecords;
	}
	public void setGetCallRecords(String getCallRecords) {
		GetCallRecords = getCallRecords;
	}
	private String GetCallRecords ="";
	
	
	public String getCall_id() {
		return Call_id;
	}
	public void setCall_id(String call_id) {
		Call_id = call_id;
	}
	public String getActivity_type() {
		return Activity_type;
	}
	public void setActivity_type(String activity_type) {
		Activity_type = activity_type;
	}
	public String getContact_person() {
		return Contact_person;
	}
	public void setContact_person(String contact_person) {
		Contact_person = contact_person;
	}
	public String getSummary() {
		return Summary;
	}
	public void setSummary(String summary) {
		Summary = summary;
	}
	public String getMatter() {
		return Matter;
	}
	public void setMatter(String matter) {
		Matter = matter;
	}
	public String getDated() {
		return Dated;
	}
	public void setDated(String dated) {
		Dated = dated;
	}
	public String getNextContactOn() {
		return NextContactOn;
	}
	public void setNextContactOn(String nextContactOn) {
		NextContactOn = nextContactOn;
	}
	public String getForwardTo() {
		return ForwardTo;
	}
	public void setForwardTo(String forwardTo) {
		ForwardTo = forwardTo;
	}
	public String getStatus() {
		return Status;
	}
	public void setStatus(String status) {
		Status = status;
	}
	public String getRM_name() {
		return RM_name;
	}
	public void setRM_name(String rM_name) {
		RM_name = rM_name;
	}
	
	
}
