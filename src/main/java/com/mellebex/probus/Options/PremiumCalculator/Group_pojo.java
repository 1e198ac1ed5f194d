/*
 * Holds one customer group: a string id and a display name. The one-argument constructor sets only
 * the name, leaving group_id null until setGroup_id runs. Message_Create looks up a group's
 * members by that id.
 */
package com.mellebex.probus.Options.PremiumCalculator;

/**
 * A customer group (group_master).
 */
public class Group_pojo {

	String group_id;
	String group_name;

	public Group_pojo() {
	}

	public Group_pojo(String group_name) {
		this.group_name = group_name;
	}

	public String getGroup_id() {
		return group_id;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	public String getGroup_name() {
		return group_name;
	}

	public void setGroup_name(String group_name) {
		this.group_name = group_name;
	}

}
