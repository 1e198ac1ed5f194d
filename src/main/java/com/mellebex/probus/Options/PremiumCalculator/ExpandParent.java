package com.mellebex.probus.Options.PremiumCalculator;

/**
 * A customer header of the reports list: the name, and a line of the customer's details.
 */
public class ExpandParent {
    String custName=null;
    String custInfo=null;

    public ExpandParent(String custName, String custInfo) {
        this.custName = custName;
        this.custInfo = custInfo;
    }

    public String getCustName() {
        return custName;
    }

    public String getCustInfo() {
        return custInfo;
    }
}
