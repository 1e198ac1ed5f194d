/*
 * Carries three String values for an insurer branch entry through getter and setter pairs. Each
 * value starts as an empty string, and the class is serializable with a fixed stream id of 1L.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class Insurer_branch_pojo implements Serializable{

	private static final long serialVersionUID = 1L;
	private String ForInsurerBranch="";
	private String InsurerBranch="";
	private String Branch="";
	
	public String getForInsurerBranch() {
		return ForInsurerBranch;
	}
	public void setForInsurerBranch(String forInsurerBranch) {
		ForInsurerBranch = forInsurerBranch;
	}
	public String getInsurerBranch() {
		return InsurerBranch;
	}
	public void setInsurerBranch(String insurerBranch) {
		InsurerBranch = insurerBranch;
	}
	public String getBranch() {
		return Branch;
	}
	public void setBranch(String branch) {
		Branch = branch;
	}
	
 
}
