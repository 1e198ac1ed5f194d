package com.mellebex.probus.PojoModel;

/**
 * Not Serializable, unlike the other models here. Its fields are package-private, so same-package
 * code can bypass the setters.
 */
public class City_master_pojo {

	int city_id = 0;
	/**
	 * Defaults to null, not "".
	 */
	String city_name = null;
	int state_id = 0;


	public City_master_pojo(){

	}

	public City_master_pojo(int city_id, String city_name, int state_id){
		this.city_id = city_id;
		this.city_name = city_name;
		this.state_id = state_id;
	}


	//getting the city id
	public int getCity_ID(){
		return this.city_id;
	}
	
	//setting the city id
	public void setCity_ID(int city_id){
		this.city_id = city_id;
	}

	//getting the city name
	public String getCity_Name(){
		return this.city_name;
	}
	
	//setting the city name
	public void setCity_Name(String city_name){
		this.city_name = city_name;
	}

	//getting the state id
	public int getState_ID(){
		return this.state_id;
	}
	
	//setting the state id
	public void setState_ID(int state_id){
		this.state_id = state_id;
	}
}
