/*
 * Carries a product name and its auto_id for one life policy entry, plus a third String value, all
 * with getter and setter pairs. Every value starts empty, and the class is serializable with id
 * 1L.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class LifePolicyName_pojo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String ForBindDDPolicyName_Life = "";
	private String ProductName = "";
	private String auto_id = "";

	public String getForBindDDPolicyName_Life() {
		return ForBindDDPolicyName_Life;
	}

	public void setForBindDDPolicyName_Life(String forBindDDPolicyName_Life) {
		ForBindDDPolicyName_Life = forBindDDPolicyName_Life;
	}

	public String getProductName() {
		return ProductName;
	}

	public void setProductName(String productName) {
		this.ProductName = productName;
	}

	/**
	 * Unlike the capitalized fields, auto_id keeps a lowercase name, so its accessors are
	 * getauto_id and setauto_id and must be called with that exact spelling.
	 */
	public String getauto_id() {
		return auto_id;
	}

	public void setauto_id(String auto_id) {
		this.auto_id = auto_id;
	}
}
