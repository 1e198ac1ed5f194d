/*
 * Holds one policy's ID, number and expiry date as strings, all null unless given through the
 * three-argument constructor or the setters; it does no checking or parsing of the date text.
 */
package com.mellebex.probus.Options.PremiumCalculator;

public class Details {
  String policyID=null;
  String policyNum=null;
  String expiryDate=null;

    public Details(){}

    /**
     * Arguments are stored as given, nulls included.
     */
    public Details(String policyID, String policyNum, String expiryDate) {
        this.policyID = policyID;
        this.policyNum=policyNum;
        this.expiryDate = expiryDate;

    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getPolicyID() {
        return policyID;
    }

    public void setPolicyID(String policyID) {
        this.policyID = policyID;
    }

    public String getPolicyNum() {
        return policyNum;
    }

    public void setPolicyNum(String policyNum) {
        this.policyNum = policyNum;
    }
}
