/*
 * Holds an insurer's numeric id and name, starting at 0 and null, through plain getters and
 * setters.
 */
package com.mellebex.probus.Options.PremiumCalculator;

public class Insurar {
	
	int _id = 0;
	String insurarName = null;
	
	public int get_id() {
		return _id;
	}
	public void set_id(int _id) {
		this._id = _id;
	}
	public String getInsurarName() {
		return insurarName;
	}
	public void setInsurarName(String insurarName) {
		this.insurarName = insurarName;
	}

}
