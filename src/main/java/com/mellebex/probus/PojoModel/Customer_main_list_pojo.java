/*
 * Holds nine text values in a serializable bean, one getter and setter per field, all starting as
 * "". The fields and accessors match Customer_list_pojo except that IMEI is absent, and neither
 * class extends the other, so code that fills one cannot pass it where the other is expected.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class Customer_main_list_pojo implements Serializable {

	private static final long serialVersionUID = 1L;

	
		private String ForGetCustomerProspect = "";
		private String Auto_id = "";
		private String Name = "";
		private String Adress = "";
		private String City = "";
		private String RMCode = "";
		private String Pre = "";
		private String Mobile = "";
		private String Email = "";

		public String getForGetCustomerProspect() {
			return ForGetCustomerProspect;
		}
		/**
		 * Setters store the argument unchanged, so passing null leaves the getter returning null
		 * instead of the "" a fresh object gives.
		 */
		public void setForGetCustomerProspect(String forGetCustomerProspect) {
			ForGetCustomerProspect = forGetCustomerProspect;
		}
		
		public String getAuto_id() {
			return Auto_id;
		}
		public void setAuto_id(String auto_id) {
			Auto_id = auto_id;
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
		public String getCity() {
			return City;
		}
		public void setCity(String city) {
			City = city;
		}
		public String getRMCode() {
			return RMCode;
		}
		public void setRMCode(String rMCode) {
			RMCode = rMCode;
		}
		public String getPre() {
			return Pre;
		}
		public void setPre(String pre) {
			Pre = pre;
		}
		public String getMobile() {
			return Mobile;
		}
		public void setMobile(String mobile) {
			Mobile = mobile;
		}
		public String getEmail() {
			return Email;
		}
		public void setEmail(String email) {
			Email = email;
		}
}
