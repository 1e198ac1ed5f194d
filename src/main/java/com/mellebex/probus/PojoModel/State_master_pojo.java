/*
 * Pairs an int state_id, which defaults to 0, with a string state_name, which defaults to null.
 * The two-argument constructor takes the id first and stores its second argument as state_name.
 */
package com.mellebex.probus.PojoModel;

public class State_master_pojo {

	String state_name = null; 
	int state_id = 0; 

	
	public State_master_pojo(){
		
	}

	public State_master_pojo(int state_id, String branch_name) {
		this.state_name = branch_name;
		this.state_id = state_id;
	}

	public int getState_ID() {
		return state_id;
	}

	public void setState_ID(int state_ID) {
		this.state_id = state_ID;
	}

	public String getState_Name() {
		return state_name;
	}

	public void setState_Name(String state_Name) {
		this.state_name = state_Name;
	}

}
