package com.mellebex.probus.Options.PremiumCalculator;

/**
 * The fire premium steps that FireCalculation implements: rates are per mille of the sum insured.
 */
public interface NetPremium {
    double calNetPremium();
    double calNetBasicRate();
    double calPolicyRate(double basicRate, double stfi, double rsmd);
    double calNetTariffDiscount(double policyRate, double tariffDiscount);
    double calNetRate(double policyRate, double tariffDiscount, double stfRate, double earthQuake, double terrorism);
    double CalculatePremium(double sumInsured, double netRate);
}
