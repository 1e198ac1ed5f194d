/*
 * Holds one life proposal as seventeen String fields, all set once by the constructor and read
 * back through getters. There are no setters, so a row cannot change after it is built. No value
 * is parsed or checked: dates and amounts stay as the text given, and a null argument is stored as
 * null.
 */
package com.mellebex.probus.PojoModel;

/**
 * One life proposal as Get_LIProposal lists it (all values as the server sent them).
 */
public class proposal_pojo {

	String id, logindate, application_no, term, ppt, si, mode, policy, name, issuedate, startdate, cmpny, gi, dept,
			product, createdDate, user;

	/**
	 * Every parameter is a String, so the compiler cannot catch two swapped arguments; a caller
	 * that passes them in another order silently fills the wrong fields, which makes this order
	 * part of each caller's code.
	 */
	public proposal_pojo(String id, String logindate, String application_no, String term, String ppt, String si,
			String mode, String policy, String name, String issuedate, String startdate, String cmpny, String gi,
			String dept, String product, String createdDate, String user) {
		this.id = id;
		this.logindate = logindate;
		this.application_no = application_no;
		this.term = term;
		this.ppt = ppt;
		this.si = si;
		this.mode = mode;
		this.policy = policy;
		this.name = name;
		this.issuedate = issuedate;
		this.startdate = startdate;
		this.cmpny = cmpny;
		this.gi = gi;
		this.dept = dept;
		this.product = product;
		this.createdDate = createdDate;
		this.user = user;
	}

	public String getId() {
		return id;
	}

	public String getLogindate() {
		return logindate;
	}

	public String getApplication_no() {
		return application_no;
	}

	public String getTerm() {
		return term;
	}

	public String getPpt() {
		return ppt;
	}

	public String getSi() {
		return si;
	}

	public String getMode() {
		return mode;
	}

	public String getPolicy() {
		return policy;
	}

	public String getName() {
		return name;
	}

	public String getIssuedate() {
		return issuedate;
	}

	public String getStartdate() {
		return startdate;
	}

	public String getCmpny() {
		return cmpny;
	}

	public String getGi() {
		return gi;
	}

	public String getDept() {
		return dept;
	}

	public String getProduct() {
		return product;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public String getUser() {
		return user;
	}

}
