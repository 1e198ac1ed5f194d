/*
 * Holds one lead record as thirty-two String fields, each read and written only through its own
 * getter and setter, with no checks or conversions. It declares every field of Leads_Pojo under
 * the same name, plus twelve more. The two are unrelated types, though, so moving a lead from one
 * to the other means copying values field by field. The class is Serializable, so an instance can
 * travel whole through a Java object stream.
 */
package com.mellebex.probus.PojoModel;

import java.io.Serializable;

public class Leads_New_Pojo implements Serializable {

    /**
     * The id is fixed at 1L, so adding a field does not change it and older streams still read
     * back. Any field that is absent from such a stream arrives as null, not "", because
     * deserialization skips the field initializers.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Each field defaults to an empty string, so an unset value reads back as "" rather than null.
     * A setter called with null does store null, because nothing here guards against it.
     */
    private String GetViewLead= "";
    private String Pre = "";
    private String Auto_id = "";
    private String Name = "";
    private String Adress = "";
    private String Adress1 = "";
    private String LeadSource = "";
    private String VerticalType = "";
    private String IndustrySegmentType = "";
    private String OrgType = "";
    private String ReferredBy = "";
    private String Remarks="";
    private String ContactPerson = "";
    private String Designation = "";
    private String Phone = "";
    private String Mobile = "";
    private String Email = "";
    private String Website = "";
    /**
     * DOB is plain text, and nothing here parses or checks a date format, so whatever string the
     * setter receives is what the getter returns.
     */
    private String DOB = "";
    private String City = "";
    private String State = "";
    private String Country = "";
    private String Pin = "";
    private String Fax = "";
    private String Status = "";



    /**
     * These seven fields have no counterpart in Leads_Pojo, and neither do Adress1, LeadSource,
     * Designation, DOB and Status above. A copy from a Leads_Pojo leaves all twelve at "".
     */
    private String Userid = "";
    private String CallTo = "";
    private String TCCode = "";
    private String SPCode = "";
    private String BranchCode = "";
    private String Response = "";
    private String PendingMatter = "";

    public String getVerticalType() {
        return VerticalType;
    }

    public void setVerticalType(String verticalType) {
        VerticalType = verticalType;
    }

    public String getIndustrySegmentType() {
        return IndustrySegmentType;
    }

    public void setIndustrySegmentType(String industrySegmentType) {
        IndustrySegmentType = industrySegmentType;
    }

    public String getOrgType() {
        return OrgType;
    }

    public void setOrgType(String orgType) {
        OrgType = orgType;
    }

    public String getReferredBy() {
        return ReferredBy;
    }

    public void setReferredBy(String referredBy) {
        ReferredBy = referredBy;
    }

    public String getGetViewLead() {
        return GetViewLead;
    }

    /**
     * The doubled prefix in getGetViewLead follows from the field name starting with Get.
     * JavaBeans introspection therefore reports the property as getViewLead.
     */
    public void setGetViewLead(String getViewLead) {
        GetViewLead = getViewLead;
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

    public String getAdress1() {
        return Adress1;
    }

    public void setAdress1(String adress1) {
        Adress1 = adress1;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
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

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getContactPerson() {
        return ContactPerson;
    }

    public void setContactPerson(String contactPerson) {
        ContactPerson = contactPerson;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getWebsite() {
        return Website;
    }

    public void setWebsite(String website) {
        Website = website;
    }

    public String getFax() {
        return Fax;
    }

    public void setFax(String fax) {
        Fax = fax;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getPin() {
        return Pin;
    }

    public void setPin(String pin) {
        Pin = pin;
    }

    public String getCountry() {
        return Country;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public String getDesignation() {
        return Designation;
    }

    public void setDesignation(String designation) {
        Designation = designation;
    }

    /**
     * Callers must use the exact spellings getuserid and setuserid. JavaBeans introspection
     * derives the property name userid from them, not Userid.
     */
    public String getuserid() {
        return Userid;
    }

    public void setuserid(String userid) {
        Userid = userid;
    }

    public String getCallTo() {
        return CallTo;
    }

    public void setCallTo(String callTo) {
        CallTo = callTo;
    }

    /**
     * Because the first two letters are capitals, JavaBeans naming keeps TCCode as the property
     * name here, and SPCode for the pair below.
     */
    public String getTCCode() {
        return TCCode;
    }

    public void setTCCode(String tCCode) {
        TCCode = tCCode;
    }

    public String getSPCode() {
        return SPCode;
    }

    public void setSPCode(String sPCode) {
        SPCode = sPCode;
    }

    public String getBranchCode() {
        return BranchCode;
    }

    public void setBranchCode(String branchCode) {
        BranchCode = branchCode;
    }

    public String getResponse() {
        return Response;
    }

    public void setResponse(String response) {
        Response = response;
    }

    public String getPendingMatter() {
        return PendingMatter;
    }

    public void setPendingMatter(String pendingMatter) {
        PendingMatter = pendingMatter;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getDOB() {
        return DOB;
    }

    public void setDOB(String dOB) {
        DOB = dOB;
    }

    public String getLeadSource() {
        return LeadSource;
    }

    public void setLeadSource(String leadSource) {
        LeadSource = leadSource;
    }
}
