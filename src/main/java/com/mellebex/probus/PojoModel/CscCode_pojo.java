/*
 * Holds four text values in a serializable bean, each starting as "" and changed only through its
 * own setter.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class CscCode_pojo implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String ForBindCSC = "";
	private String Name = "";
	private String Adress = "";
	private String CscCode = "";
	public String getForBindCSC() {
		return ForBindCSC;
	}
	public void setForBindCSC(String forBindCSC) {
		ForBindCSC = forBindCSC;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	/**
	 * Accessors are named getAdress and setAdress after the field, so property lookups by name
	 * must use Adress.
	 */
	public String getAdress() {
		return Adress;
	}
	public void setAdress(String adress) {
		Adress = adress;
	}
	public String getCscCode() {
		return CscCode;
	}
	public void setCscCode(String cscCode) {
		CscCode = cscCode;
	}
	
	
	
	
}
