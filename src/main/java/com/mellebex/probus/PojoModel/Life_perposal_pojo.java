package com.mellebex.probus.PojoModel;

/**
 * A life insurer offered in the proposal entry: its ID and company name.
 */
public class Life_perposal_pojo {

	String id = null;
	String c_name = null;

	public Life_perposal_pojo(String id, String c_name) {
		this.id = id;
		this.c_name = c_name;
	}

	public String getId() {
		return id;
	}

	public String getC_name() {
		return c_name;
	}

}
