/*
 * Carries one customer user record as five string fields with matching getter and setter pairs.
 * Each field starts as an empty string, so a getter returns "" rather than null unless a setter
 * has stored null. The class is Serializable with a fixed serialVersionUID, so Java serialization
 * checks the stream against that constant rather than a computed one.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class createCustUser_pojo implements Serializable{
	private static final long serialVersionUID = 1L;

	private String Cust_UserName = "";
	private String Cust_UserPassword = "";
	private String Cust_Code = "";
	private String Cust_Name = "";
	private String Cust_GlobalAccess = "";

	public String getCust_UserName() {
		return Cust_UserName;
	}

	public void setCust_UserName(String cust_UserName) {
		Cust_UserName = cust_UserName;
	}

	public String getCust_UserPassword() {
		return Cust_UserPassword;
	}

	public void setCust_UserPassword(String cust_UserPassword) {
		Cust_UserPassword = cust_UserPassword;
	}

	public String getCust_Code() {
		return Cust_Code;
	}

	public void setCust_Code(String cust_Code) {
		Cust_Code = cust_Code;
	}

	public String getCust_Name() {
		return Cust_Name;
	}

	public void setCust_Name(String cust_Name) {
		Cust_Name = cust_Name;
	}

	public String getCust_GlobalAccess() {
		return Cust_GlobalAccess;
	}

	public void setCust_GlobalAccess(String cust_GlobalAccess) {
		Cust_GlobalAccess = cust_GlobalAccess;
	}

	/**
	 * Static accessor that only exposes the serialization version constant declared above.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}



}
