/*
 * Holds one record of fourteen string values: an _id and call_id, four flags (fire, burglary,
 * cash_transit, cash_safe), and a sum-insured string and a rate string for each of those four. A
 * caller either passes every value by position to the full constructor, or starts from the empty
 * constructor and fills fields through setters. Getters return the stored references unchanged.
 * Nothing is parsed, validated or derived here, so values that look numeric stay text.
 */
package com.mellebex.probus.PojoModel;

public class PolicyParticularPojo {

	/**
	 * These fields have no access modifier, so other classes in this package can read and write
	 * them directly without going through the setters. Each field starts as null.
	 */
	String _id = null; 
	String fire = null; 
	String burglary = null; 
	String cash_transit = null; 
	String cash_safe = null; 
	String call_id = null; 
	String fire_sum_ins = null; 
	String burg_sum_ins = null; 
	String cash_trans_sum_ins = null; 
	String cash_safe_sum_ins = null; 
	String fire_rate = null; 
	String burg_rate = null; 
	String cash_trans_rate = null; 
	String cash_safe_rate = null; 
	
	/**
	 * Leaves all fourteen fields null, so a getter called before its setter returns null, not an
	 * empty string.
	 */
	public PolicyParticularPojo(){
		
	}


	/**
	 * Every argument is a String and is assigned purely by position. Swapping two of them, for
	 * example passing a rate where a sum insured belongs, still compiles and stores the value
	 * under the wrong field without any warning.
	 */
	public PolicyParticularPojo(String _id, String fire, String burglary, String cash_transit,
			String cash_safe, String call_id, String fire_sum_ins, String burg_sum_ins, String cash_trans_sum_ins, 
			String cash_safe_sum_ins, String fire_rate, String burg_rate, String cash_trans_rate, String cash_safe_rate
			) {
		this._id = _id;
		this.fire = fire;
		this.burglary = burglary;
		this.cash_transit = cash_transit;
		this.cash_safe = cash_safe;
		this.call_id = call_id;
		this.fire_sum_ins = fire_sum_ins;
		this.burg_sum_ins = burg_sum_ins;
		this.cash_trans_sum_ins = cash_trans_sum_ins;
		this.cash_safe_sum_ins = cash_safe_sum_ins;
		this.fire_rate = fire_rate;
		this.burg_rate = burg_rate;
		this.cash_trans_rate = cash_trans_rate;
		this.cash_safe_rate = cash_safe_rate;
		
	}


	/**
	 * Bean introspection takes the property name _id from this getter together with set_id.
	 */
	public String get_id() {
		return _id;
	}


	public void set_id(String _id) {
		this._id = _id;
	}


	public String getFire() {
		return fire;
	}


	public void setFire(String fire) {
		this.fire = fire;
	}


	public String getBurglary() {
		return burglary;
	}


	public void setBurglary(String burglary) {
		this.burglary = burglary;
	}


	public String getCash_transit() {
		return cash_transit;
	}


	public void setCash_transit(String cash_transit) {
		this.cash_transit = cash_transit;
	}


	public String getCash_safe() {
		return cash_safe;
	}


	public void setCash_safe(String cash_safe) {
		this.cash_safe = cash_safe;
	}


	public String getCall_id() {
		return call_id;
	}


	public void setCall_id(String call_id) {
		this.call_id = call_id;
	}


	public String getFire_sum_ins() {
		return fire_sum_ins;
	}


	public void setFire_sum_ins(String fire_sum_ins) {
		this.fire_sum_ins = fire_sum_ins;
	}


	public String getBurg_sum_ins() {
		return burg_sum_ins;
	}


	public void setBurg_sum_ins(String burg_sum_ins) {
		this.burg_sum_ins = burg_sum_ins;
	}


	public String getCash_trans_sum_ins() {
		return cash_trans_sum_ins;
	}


	public void setCash_trans_sum_ins(String cash_trans_sum_ins) {
		this.cash_trans_sum_ins = cash_trans_sum_ins;
	}


	public String getCash_safe_sum_ins() {
		return cash_safe_sum_ins;
	}


	public void setCash_safe_sum_ins(String cash_safe_sum_ins) {
		this.cash_safe_sum_ins = cash_safe_sum_ins;
	}


	public String getFire_rate() {
		return fire_rate;
	}


	public void setFire_rate(String fire_rate) {
		this.fire_rate = fire_rate;
	}


	public String getBurg_rate() {
		return burg_rate;
	}


	public void setBurg_rate(String burg_rate) {
		this.burg_rate = burg_rate;
	}


	public String getCash_trans_rate() {
		return cash_trans_rate;
	}


	public void setCash_trans_rate(String cash_trans_rate) {
		this.cash_trans_rate = cash_trans_rate;
	}


	public String getCash_safe_rate() {
		return cash_safe_rate;
	}


	public void setCash_safe_rate(String cash_safe_rate) {
		this.cash_safe_rate = cash_safe_rate;
	}

	
}
