package com.mellebex.probus.PojoModel;

/**
 * One row of global_upcoming_renewals: the number of days ahead that renewals and premium
 * reminders look.
 */
public class Global_pojo {

	int id = 0;
	String days = null;

	public int getID() {
		return id;
	}

	public void setID(int id) {
		this.id = id;
	}

	public String getDays() {
		return days;
	}

	public void setDays(String days) {
		this.days = days;
	}

}
