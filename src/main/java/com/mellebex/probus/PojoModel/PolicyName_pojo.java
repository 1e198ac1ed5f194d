/*
 * Carries a policy name and its auto_id for one non-life policy entry, plus a third String value,
 * each behind a getter and setter. All three start as empty strings, and the class is serializable
 * with id 1L.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class PolicyName_pojo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String ForBindDDPolicyName_NonLife = "";
	private String Policy = "";
	private String auto_id = "";

	public String getForBindDDPolicyName_NonLife() {
		return ForBindDDPolicyName_NonLife;
	}

	public void setForBindDDPolicyName_NonLife(
			String forBindDDPolicyName_NonLife) {
		ForBindDDPolicyName_NonLife = forBindDDPolicyName_NonLife;
	}

	public String getPolicy() {
		return Policy;
	}

	public void setPolicy(String policy) {
		Policy = policy;
	}

	/**
	 * auto_id keeps its lowercase name, so the accessors are getauto_id and setauto_id, and
	 * callers must use that exact casing.
	 */
	public String getauto_id() {
		return auto_id;
	}

	public void setauto_id(String auto_id) {
		this.auto_id = auto_id;
	}
}
