/*
 * Holds one non-life policy record as mutable String fields covering vehicle details, industry and
 * risk-rate details, insured-person details and customer contact data, plus two int fields for
 * control and customer numbers. Each constructor fills a different subset and leaves the other
 * fields at null or 0, so a reader must expect nulls from any getter whose field the chosen
 * constructor skips. The list screen takes instances from SaibaPointDatabaseHelper.getShowPolicy,
 * reads them through the getters to build Intent extras, and passes whole instances to
 * deletePolicy.
 */
package com.mellebex.probus.Options.PremiumCalculator;

public class EditNonLifePolicy {

    /**
     * Every String field starts as null, typeofpolicy included, since fields default to null.
     * typeofpolicy, type_of_policy and type_policy are three separate fields that are set and read
     * independently, and each maps to its own extra key in the list screen.
     */
    public String exp_date = null,
                    regNumber = null,
                    Model = null,
                    Make = null,
                    ManfactureYear = null,
                    engineNumber = null,
                    chassisNumber=null,
                    NCB=null,
                    vehicleType=null,
                    RTO=null,
                    industType=null,
                    riskRateCode=null,
                    addOnCover=null,
                    sumInsured=null,
                    name=null,
                    age=null,
                    gender=null,
                    relation=null,
                    type_of_policy=null,
                    type_policy=null,
                    policy_no=null,
                    cust_name=null,
                    policy_name=null,
                    phone=null,
                    typeofpolicy;

    /**
     * Package-private and 0 by default; only the int overload of setNCB writes it and only get_id
     * reads it.
     */
    int _id=0;

    /**
     * No constructor assigns cust_code, so it stays 0 unless setCust_code is called; control_num
     * is carried to the update screen as the "control_num" extra.
     */
    public int control_num=0,
        cust_code=0;


    /**
     * Sets only type_policy, sumInsured and control_num; every other field stays null.
     */
    public EditNonLifePolicy(int control_num,String type_policy, String sumInsured) {
        this.type_policy=type_policy;
        this.sumInsured=sumInsured;
        this.control_num=control_num;
    }

    /**
     * Leaves every String null and both ints 0, for callers that fill fields through setters.
     */
    public EditNonLifePolicy(){}



    /**
     * Fills only the industry-type, risk-rate-code, sum-insured and add-on-cover fields.
     */
    public EditNonLifePolicy(String industType, String riskRateCode, String sumInsured, String addOnCover) {
        this.industType = industType;
        this.riskRateCode = riskRateCode;
        this.sumInsured = sumInsured;
        this.addOnCover = addOnCover;
    }




    /**
     * Sets type_of_policy, not type_policy or typeofpolicy.
     */
    public EditNonLifePolicy(String type_of_policy, String sumInsured) {
        this.type_of_policy = type_of_policy;
        this.sumInsured = sumInsured;
    }

    /**
     * Parameters run exp_date then phone, while the full constructor takes phone before exp_date;
     * both are Strings, so swapping them still compiles and silently stores each value in the
     * other field.
     */
    public EditNonLifePolicy(String cust_name,String typeofpolicy,String exp_date,String phone ,String sumInsured,int control_num){

        this.cust_name=cust_name;
        this.typeofpolicy=typeofpolicy;
        this.exp_date=exp_date;
        this.phone=phone;
        this.sumInsured=sumInsured;
        this.control_num=control_num;
    }



    /**
     * The model, make and manfactureYear parameters differ from the capitalised fields only in
     * case, so they are assigned without "this.".
     */
    public EditNonLifePolicy(String regNumber, String vehicleType, String model, String make, String manfactureYear, String engineNumber, String chassisNumber, String NCB,String sumInsured,String RTO) {
        this.regNumber = regNumber;
        this.vehicleType = vehicleType;
        Model = model;
        Make = make;
        ManfactureYear = manfactureYear;
        this.engineNumber = engineNumber;
        this.chassisNumber = chassisNumber;
        this.NCB = NCB;
        this.sumInsured=sumInsured;
        this.RTO=RTO;
    }

    /**
     * Takes 25 arguments and sets every String field except policy_name, plus control_num;
     * cust_code is not set. Most parameters are adjacent Strings, so a misordered call compiles
     * and stores values in the wrong fields.
     */
    public EditNonLifePolicy(String cust_name,String phone, String exp_date, String policy_no,int control_num,String typeofpolicy, String regNumber, String vehicleType, String model, String make, String manfactureYear, String engineNumber, String chassisNumber, String NCB,String sumInsured,String RTO,String industType,String riskRateCode,String addOnCover,String name,String age,String gender,String relation,String type_of_policy,String type_policy) {
        this.typeofpolicy=typeofpolicy;
        this.exp_date = exp_date;
        this.regNumber = regNumber;
        this.vehicleType = vehicleType;
        Model = model;
        Make = make;
        ManfactureYear = manfactureYear;
        this.engineNumber = engineNumber;
        this.chassisNumber = chassisNumber;
        this.NCB = NCB;
        this.sumInsured=sumInsured;
        this.RTO=RTO;
        this.cust_name=cust_name;
        this.industType=industType;
        this.riskRateCode=riskRateCode;
        this.addOnCover=addOnCover;
        this.phone=phone;
        this.name=name;
        this.age=age;
        this.gender=gender;
        this.relation=relation;
        this.policy_no=policy_no;
        this.type_of_policy=type_of_policy;
        this.type_policy=type_policy;
        this.control_num=control_num;
    }



    /**
     * Fills the insured-person fields together with sumInsured.
     */
    public EditNonLifePolicy(String name, String age, String gender, String relation,String sumInsured) {
        this.name = name;
        this.age = age;
        this.gender = gender;
        this.relation = relation;
        this.sumInsured=sumInsured;
    }


    public String getType_policy() {
        return type_policy;
    }

    /**
     * This two-argument overload also overwrites sumInsured; the one-argument setType_of_policy
     * further down changes only type_of_policy.
     */
    public void setType_of_policy(String type_of_policy,String sumInsured) {
        this.type_of_policy = type_of_policy;
        this.sumInsured=sumInsured;
    }


    public void setType_policy(String type_policy) {
        this.type_policy = type_policy;
    }

    /**
     * Returns typeofpolicy, which the list screen sends as "policy_type", not type_of_policy.
     */
    public String getTypeOfPolicy() {
        return typeofpolicy;
    }

    public void setTypeOfPolicy(String typeofpolicy) {
        this.typeofpolicy = typeofpolicy;
    }

    public String getPolicy_no() {
        return policy_no;
    }

    public void setPolicy_no(String policy_no) {
        this.policy_no = policy_no;
    }

    public String getPolicy_name() {
        return policy_name;
    }

    public void setPolicy_name(String policy_name) {
        this.policy_name = policy_name;
    }

    /**
     * Reads and writes exp_date, which the list screen sends as "exp_date".
     */
    public String getExpiry_date() {
        return exp_date;
    }

    public void setExpiry_date(String exp_date) {
        this.exp_date = exp_date;
    }

    public String getRegNumber() {
        return regNumber;
    }

    public void setRegNumber(String regNumber) {
        this.regNumber = regNumber;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getModel() {
        return Model;
    }

    public void setModel(String model) {
        this.Model = model;
    }

    public String getMake() {
        return Make;
    }

    public void setMake(String make) {
        this.Make = make;
    }

    public String getManfactureYear() {
        return ManfactureYear;
    }

    public void setManfactureYear(String manfactureYear) {
        this.ManfactureYear = manfactureYear;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public String getChassisNumber() {
        return chassisNumber;
    }

    public void setChassisNumber(String chassisNumber) {
        this.chassisNumber = chassisNumber;
    }

    public String getNCB() {
        return NCB;
    }

    public void setNCB(String NCB) {
        this.NCB = NCB;
    }


    public int get_id() {
        return _id;
    }

    /**
     * This int overload writes _id and leaves NCB untouched; the String overload above sets NCB.
     */
    public void setNCB(int _id) {
        this._id = _id;
    }

    public String getRTO() {
        return RTO;
    }

    public void setRTO(String RTO) {
        this.RTO = RTO;
    }

    public String getIndustType() {
        return industType;
    }

    public void setIndustType(String industType) {
        this.industType = industType;
    }

    public String getRiskRateCode() {
        return riskRateCode;
    }

    public void setRiskRateCode(String riskRateCode) {
        this.riskRateCode = riskRateCode;
    }

    public String getSumInsured() {
        return sumInsured;
    }

    public void setSumInsured(String sumInsured) {
        this.sumInsured = sumInsured;
    }

    public String getAddOnCover() {
        return addOnCover;
    }

    public void setAddOnCover(String addOnCover) {
        this.addOnCover = addOnCover;
    }

    public String getName() {
        return name;
    }

    /**
     * Writes the name field that getName returns.
     */
    public void setNams(String name) {
        this.name = name;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    /**
     * Reads and writes the gender field; the list screen sends it as "gender".
     */
    public String getGenders() {
        return gender;
    }

    public void setGenders(String genders) {
        this.gender = genders;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getType_of_policy() {
        return type_of_policy;
    }

    public void setType_of_policy(String type_of_policy) {
        this.type_of_policy = type_of_policy;
    }

    public String getCust_name() {
        return cust_name;
    }

    public void setCust_name(String cust_name) {
        this.cust_name = cust_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getControl_num() {
        return control_num;
    }

    public void setControl_num(int control_num) {
        this.control_num = control_num;
    }

    public int getCust_code() {
        return cust_code;
    }

    public void setCust_code(int cust_code) {
        this.cust_code = cust_code;
    }
}
