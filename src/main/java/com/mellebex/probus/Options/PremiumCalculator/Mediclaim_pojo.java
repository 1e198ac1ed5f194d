/*
 * Plain data holder for one mediclaim insured member: control number, expiry date, type, name,
 * age, gender, relation and sum insured, all kept as strings except the int ids.
 */
package com.mellebex.probus.Options.PremiumCalculator;

public class Mediclaim_pojo {
int control_num=0,med_id=0;
String expiryDate=null,mediclaim_type=null,name=null,age=null,gender=null,relation=null,sum_insured=null;

public Mediclaim_pojo(){}

/**
 * Sets every field except med_id, which keeps its default 0; the no-argument constructor leaves
 * the strings null and the ints 0.
 */
public Mediclaim_pojo(int c,String ex,String mt,String nm, String ag, String ge, String re, String su){
	this.control_num=c;
	this.expiryDate=ex;
	this.mediclaim_type=mt;
	this.name=nm;
	this.age=ag;
	this.gender=ge;
	this.relation=re;
	this.sum_insured=su;
}

public int getControl_num() {
	return control_num;
}
public void setControl_num(int control_num) {
	this.control_num = control_num;
}
public String getExpiryDate() {
	return expiryDate;
}
public void setExpiryDate(String expiryDate) {
	this.expiryDate = expiryDate;
}
public String getMediclaim_type() {
	return mediclaim_type;
}
public void setMediclaim_type(String mediclaim_type) {
	this.mediclaim_type = mediclaim_type;
}
/**
 * The name field is read and written through getNames and setNamse, and gender through getGenders
 * and setGenders.
 */
public String getNames() {
	return name;
}
public void setNamse(String name) {
	this.name = name;
}
public String getAge() {
	return age;
}
public void setAge(String age) {
	this.age = age;
}
public String getGenders() {
	return gender;
}
public void setGenders(String gender) {
	this.gender = gender;
}
public String getRelation() {
	return relation;
}
public void setRelation(String relation) {
	this.relation = relation;
}
public String getSum_insured() {
	return sum_insured;
}
public void setSum_insured(String sum_insured) {
	this.sum_insured = sum_insured;
}



}
