/*
 * Pairs a policy number with a policy detail string in a plain mutable holder with getters and
 * setters; both fields stay null under the no-argument constructor until set.
 */
package com.mellebex.probus.Options.PremiumCalculator;

public class ExpandChild {

    String policyNum=null;
    String policyDetail=null;

    public ExpandChild() {

    }

    public ExpandChild(String policyNum, String policyDetail) {
        this.policyNum = policyNum;
        this.policyDetail = policyDetail;
    }

    public String getPolicyNum() {
        return policyNum;
    }

    public void setPolicyNum(String policyNum) {
        this.policyNum = policyNum;
    }

    public String getPolicyDetail() {
        return policyDetail;
    }

    public void setPolicyDetail(String policyDetail) {
        this.policyDetail = policyDetail;
    }
}
