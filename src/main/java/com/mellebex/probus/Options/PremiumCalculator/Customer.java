/*
 * Holds one customer record as text fields plus an int id and a list tick flag, with a getter and
 * setter for each. Nothing is checked or converted, so dates, phone numbers and PIN codes stay as
 * the strings given. The fields are package-private, so code in the same package can also read or
 * write them directly. Message_Create builds its list rows from getName and getPhone and sends
 * each SMS to getPhone.
 */
package com.mellebex.probus.Options.PremiumCalculator;

/**
 * A customer of the offline book (table customer_master).
 */
public class Customer {

	/**
	 * Stays 0 until set_id is called, because neither constructor assigns it.
	 */
	int _id;
	String name;
	String gender;
	String dob;
	String maritalStatus;
	String maritalDate;
	String phone;
	String phone_land;
	String address;
	String city;
	String state;
	String email;
	String pinCode;
	String custType;
	String panNum;
	String ref;
	String contact_person;
	/**
	 * Neither constructor sets this, so every new Customer starts unticked (false), and only
	 * setSelected changes it.
	 */
	boolean selected;

	/**
	 * Leaves every field at its default: strings null, _id 0 and selected false. Callers then fill
	 * it through the setters.
	 */
	public Customer() {
	}

	/**
	 * Mobile first, then the landline.
	 */
	public Customer(String name, String gender, String custType, String dob, String maritalStatus,
			String maritalDate, String phone, String phone_land, String email, String address, String city,
			String state, String pinCode, String panNum, String ref, String contact_person) {
		// The parameters run name, gender, custType, dob and so on, which is not the field order
		// above (custType comes third here). Callers passing arguments by position must follow
		// this list. Because every argument is a String, two swapped values still compile. _id and
		// selected stay at 0 and false.
		this.name = name;
		this.gender = gender;
		this.custType = custType;
		this.dob = dob;
		this.maritalStatus = maritalStatus;
		this.maritalDate = maritalDate;
		this.phone = phone;
		this.phone_land = phone_land;
		this.email = email;
		this.address = address;
		this.city = city;
		this.state = state;
		this.pinCode = pinCode;
		this.panNum = panNum;
		this.ref = ref;
		this.contact_person = contact_person;
	}

	/** Whether the customer is ticked in a list. */
	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getDob() {
		return dob;
	}

	public void setDob(String dob) {
		this.dob = dob;
	}

	public String getMaritalStatus() {
		return maritalStatus;
	}

	public void setMaritalStatus(String maritalStatus) {
		this.maritalStatus = maritalStatus;
	}

	public String getMaritalDate() {
		return maritalDate;
	}

	public void setMaritalDate(String maritalDate) {
		this.maritalDate = maritalDate;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPhone_land() {
		return phone_land;
	}

	public void setPhone_land(String phone_land) {
		this.phone_land = phone_land;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPinCode() {
		return pinCode;
	}

	public void setPinCode(String pinCode) {
		this.pinCode = pinCode;
	}

	public String getCustType() {
		return custType;
	}

	public void setCustType(String custType) {
		this.custType = custType;
	}

	public String getPanNum() {
		return panNum;
	}

	public void setPanNum(String panNum) {
		this.panNum = panNum;
	}

	public String getRef() {
		return ref;
	}

	public void setRef(String ref) {
		this.ref = ref;
	}

	public String getContact_person() {
		return contact_person;
	}

	public void setContact_person(String contact_person) {
		this.contact_person = contact_person;
	}

}
