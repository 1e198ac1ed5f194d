/*
 * Holds three string values: ForCallForwardToSPRM, Auto_ID and Name. Each defaults to an empty
 * string and is changed only by its setter, and the class is Serializable with UID 1L.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class SPRM_pojo implements Serializable 
{

	private static final long serialVersionUID = 1L;
	private String ForCallForwardToSPRM = "";
	private String Auto_ID = "";
	private String Name = "";
	

	public String getForCallForwardToSPRM() {
		return ForCallForwardToSPRM;
	}

	public void setForCallForwardToSPRM(String forCallForwardToSPRM) {
		ForCallForwardToSPRM = forCallForwardToSPRM;
	}

	public String getAuto_ID() {
		return Auto_ID;
	}

	public void setAuto_ID(String auto_ID) {
		Auto_ID = auto_ID;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

}
