package com.mellebex.probus.PojoModel;

/**
 * A PA member (related person) of a policy: name, age, nominee and the nominee's relation.
 */
public class AddRelatedPersonPojo {

	String name = null;
	String age = null;
	String nominee = null;
	String nomi_relation = null;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getNominee() {
		return nominee;
	}

	public void setNominee(String nominee) {
		this.nominee = nominee;
	}

	public String getNomi_relation() {
		return nomi_relation;
	}

	public void setNomi_relation(String nomi_relation) {
		this.nomi_relation = nomi_relation;
	}

}
