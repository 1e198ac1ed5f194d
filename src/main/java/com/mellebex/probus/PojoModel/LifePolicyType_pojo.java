/*
 * Carries a product type string and a second String value for a life policy type entry, each with
 * a getter and setter that only read or assign it. Both start as empty strings, and the class is
 * serializable with a fixed id.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class LifePolicyType_pojo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String ForBindDDPolicyType_Life = "";
	private String ProductType = "";

	public String getProductType() {
		return ProductType;
	}

	public void setProductType(String productType) {
		ProductType = productType;
	}

	public String getForBindDDPolicyType_Life() {
		return ForBindDDPolicyType_Life;
	}

	public void setForBindDDPolicyType_Life(String forBindDDPolicyType_Life) {
		ForBindDDPolicyType_Life = forBindDDPolicyType_Life;
	}

}
