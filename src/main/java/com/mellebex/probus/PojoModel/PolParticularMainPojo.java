/*
 * Holds one row of figures with an int _id, two Integer fields and nine String fields, each with a
 * getter and setter. The fields carry no access modifier, so code in the same package can read or
 * assign them directly without going through the accessors. The class is not Serializable, and
 * apart from _id every field starts as null rather than an empty string.
 */
package com.mellebex.probus.PojoModel;

public class PolParticularMainPojo{
	
	int _id = 0;
	
	/**
	 * sno and taxable are boxed Integers that start null. Code that unboxes either one to int must
	 * check for null first, or it throws NullPointerException.
	 */
	Integer sno=null;
	
	
	String name=null;
	
	String suminsured=null;
	
	String rate=null;
	
	String prem=null;

    String extensionTP = null;

	String prem_rate = null;

	String extensions = null;
	
	String net_od_prem = null;
	
	String remarks= null;
	
	Integer taxable=null;
	
	
	
	
	
	public String getNet_od_prem() {
		return net_od_prem;
	}

	public void setNet_od_prem(String net_od_prem) {
		this.net_od_prem = net_od_prem;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public Integer getTaxable() {
		return taxable;
	}

	public void setTaxable(Integer taxable) {
		this.taxable = taxable;
	}

	public String getPrem_rate() {
		return prem_rate;
	}

	public void setPrem_rate(String prem_rate) {
		this.prem_rate = prem_rate;
	}

	public String getExtensionTP() {
		return extensionTP;
	}

	public void setExtensionTP(String extensionTP) {
		this.extensionTP = extensionTP;
	}

	public String getExtensions() {
		return extensions;
	}

	public void setExtensions(String extensions) {
		this.extensions = extensions;
	}

	public Integer getSno() {
		return sno;
	}

	public void setSno(Integer sno) {
		this.sno = sno;
	}

	/**
	 * Leaves _id at 0 and every other field null.
	 */
	public PolParticularMainPojo(){
		
	}

	/**
	 * Sets only _id, name, suminsured, rate and prem. sno, taxable, extensionTP, prem_rate,
	 * extensions, net_od_prem and remarks stay null until their setters run.
	 */
	public PolParticularMainPojo(int _id, String name, String suminsured,
			String rate, String prem) {
		super();
		this._id = _id;
		this.name = name;
		this.suminsured = suminsured;
		this.rate = rate;
		this.prem = prem;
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

	public String getSuminsured() {
		return suminsured;
	}

	public void setSuminsured(String suminsured) {
		this.suminsured = suminsured;
	}

	public String getRate() {
		return rate;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public String getPrem() {
		return prem;
	}

	public void setPrem(String prem) {
		this.prem = prem;
	}
	
	
	

	
}
