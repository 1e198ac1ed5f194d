/*
 * Holds four string values for one row: forGetRM, Name, Adress and RMCode. Each starts empty and
 * is changed through its own setter, and the class is Serializable with a fixed UID of 1L.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class RmCode_pojo implements Serializable
{

	private static final long serialVersionUID = 1L;
	private String forGetRM = "";
	private String Name = "";
	private String Adress = "";
	private String RMCode = "";
	
	public String getForGetRM() {
		return forGetRM;
	}
	public void setForGetRM(String forGetRM) {
		this.forGetRM = forGetRM;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getAdress() {
		return Adress;
	}
	public void setAdress(String adress) {
		Adress = adress;
	}
	public String getRMCode() {
		return RMCode;
	}
	public void setRMCode(String rMCode) {
		RMCode = rMCode;
	}
	

}
