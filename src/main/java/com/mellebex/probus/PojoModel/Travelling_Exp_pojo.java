/*
 * Records one row with two int keys, sr_no and call_id, and eight string values: visit_from,
 * visit_to, distance, rate_km, amount, spent_on, remarks and paid. It can be built empty and
 * filled through setters, or built in one call with all ten values passed in order. This class
 * does not implement Serializable.
 */
package com.mellebex.probus.PojoModel;

public class Travelling_Exp_pojo {

	/**
	 * The int fields default to 0 and the strings to null, so an unset call_id cannot be told
	 * apart from a real id of 0.
	 */
	int sr_no = 0; 
	int call_id = 0; 
	String visit_from = null; 
	String visit_to = null; 
	String distance = null; 
	/**
	 * distance, rate_km and amount are kept as text, and nothing here computes amount from the
	 * other two. Callers must parse these values and keep them consistent.
	 */
	String rate_km = null;
	String amount = null; 
	String spent_on = null; 
	String remarks = null; 
	String paid = null; 
			
	public Travelling_Exp_pojo(){
		
	}

	public Travelling_Exp_pojo(int sr_no, int call_id,
			String visit_from, String visit_to, String distance, String rate_km,
			String amount, String spent_on, String remarks, String paid) {
		this.sr_no = sr_no;
		this.call_id = call_id;
		this.visit_from = visit_from;
		this.visit_to = visit_to;
		this.distance = distance;
		this.rate_km = rate_km;
		this.amount = amount;
		this.spent_on = spent_on;
		this.remarks = remarks;
		this.paid = paid;
	}

	public int getSr_no() {
		return sr_no;
	}

	public void setSr_no(int sr_no) {
		this.sr_no = sr_no;
	}

	public int getCall_id() {
		return call_id;
	}

	public void setCall_id(int call_id) {
		this.call_id = call_id;
	}

	public String getVisit_from() {
		return visit_from;
	}

	public void setVisit_from(String visit_from) {
		this.visit_from = visit_from;
	}

	public String getVisit_to() {
		return visit_to;
	}

	public void setVisit_to(String visit_to) {
		this.visit_to = visit_to;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getRate_km() {
		return rate_km;
	}

	public void setRate_km(String rate_km) {
		this.rate_km = rate_km;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getSpent_on() {
		return spent_on;
	}

	public void setSpent_on(String spent_on) {
		this.spent_on = spent_on;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getPaid() {
		return paid;
	}

	public void setPaid(String paid) {
		this.paid = paid;
	}

}
