/*
 * Holds one message template. create_temp is the name shown in Message_Create's spinner and as
 * TemplateMain's dialog title, and temp_info is the message body. The two-argument constructor
 * leaves _Id null until set_Id runs.
 */
package com.mellebex.probus.Options.PremiumCalculator;

/**
 * A message template (table template).
 */
public class Temp_pojo {

	String _Id;
	String create_temp;
	String temp_info;

	public Temp_pojo() {
	}

	public Temp_pojo(String create_temp, String temp_info) {
		this.create_temp = create_temp;
		this.temp_info = temp_info;
	}

	public String get_Id() {
		return _Id;
	}

	public void set_Id(String _Id) {
		this._Id = _Id;
	}

	public String getCreate_temp() {
		return create_temp;
	}

	public void setCreate_temp(String create_temp) {
		this.create_temp = create_temp;
	}

	public String getTemp_info() {
		return temp_info;
	}

	public void setTemp_info(String temp_info) {
		this.temp_info = temp_info;
	}

}
