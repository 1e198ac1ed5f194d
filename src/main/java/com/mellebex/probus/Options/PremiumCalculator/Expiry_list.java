/*
 * Mutable record for one policy in an expiry list: customer name, policy type, expiry date, phone,
 * sum insured, a selection flag, a control number and an id. The fields are public and also have
 * accessors, so both routes read the same value. The three constructors each fill a different
 * subset and leave the rest at null, 0 or false.
 */
package com.mellebex.probus.Options.PremiumCalculator;

public class Expiry_list
{
	
	public int id;
	public String name=null;
	public String policy_type=null;
	public String expiry_date=null;
	public String phone=null;
	public String sum_insured=null;
	/**
	 * Starts false, so a record counts as unselected until a constructor or setSelected changes
	 * it.
	 */
	public boolean selected= false;
	public int control_num;
	
	// Empty constructor
	public Expiry_list(){
		
	}
	// constructor
	public Expiry_list(String name, String policy_type, String expiry_date){
		this.name = name;
		this.policy_type = policy_type;
		this.expiry_date = expiry_date;
	
	}
	// constructor
		public Expiry_list(String name, String policy_type, String expiry_date, String phone, String sum_insured, int control_num){
			// This variant takes control_num as its last argument and leaves selected false.
			this.name = name;
			this.policy_type = policy_type;
			this.expiry_date = expiry_date;
			this.phone=phone;
			this.sum_insured=sum_insured;
			this.control_num=control_num;
		
		}
		// constructor
		public Expiry_list(String name, String policy_type, String expiry_date, String phone, String sum_insured, boolean selected){
			// This variant takes selected instead and leaves control_num at 0.
			this.name = name;
			this.policy_type = policy_type;
			this.expiry_date = expiry_date;
			this.phone=phone;
			this.sum_insured=sum_insured;
			this.selected=selected;
		
		}
	// getting name
		public String getName(){
			return this.name;
		}
		
		// setting name
		public void setName(String name){
			this.name = name;
		}
		public String getPolicy_type() {
			return policy_type;
		}

		public void setPolicy_type(String policy_type) {
			this.policy_type = policy_type;
		}

		public String getExpiry_date() {
			return expiry_date;
		}

		public void setExpiry_date(String expiry_date) {
			this.expiry_date = expiry_date;
		}
		
		public String getPhone() {
				return phone;
			}

		public void setPhone(String phone) {
				this.phone =phone;
			}
		public String getSum_insured() {
			return sum_insured;
		}

		public void setSum_insured(String sum_insured) {
			this.sum_insured =sum_insured;
		}
		/**
		 * No constructor sets id, so it stays 0 until setId is called.
		 */
		public int getID(){
			return this.id;
		}
		
		// setting id
		public void setId(int id){
			this.id = id;
		}
		//getting control number
		public int getControl_num(){
			return control_num;
		}
		
		//setting control number
		public void setControl_num(int control_num){
			this.control_num=control_num;
		}
		 public boolean isSelected() {
		        return selected;
		    }

		    /**
		     * news is the new selection state.
		     */
		    public void setSelected(boolean news) {
		        this.selected = news;
		    }
	
}
