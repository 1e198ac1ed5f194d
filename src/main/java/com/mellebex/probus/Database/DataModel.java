/*
 * Holds motor premium figures and three rate values as doubles on the app's Application object, so
 * any screen that gets it through getApplication can share them. Every field starts at 0.0, and
 * nothing here computes a value; callers set each figure and read it back.
 */
package com.mellebex.probus.Database;

import android.app.Application;

public class DataModel extends Application {
    /**
     * Premium amounts stay 0.0 until a caller sets them, so a screen that reads before another has
     * written gets zero, not an error.
     */
    double grossPremiumOD = 0.0;
    double basicTPpemium = 0.0;
    double grossPremiumTP =0.0;
    double addOnPremiumTP =0.0;
    double netPremium =0.0;

    /**
     * The rates are stored exactly as given, with no range check and no conversion between percent
     * and fraction.
     */
    double stfiAddRate = 0.0;
    double earthQuakeRate = 0.0;
    double terrorismRate = 0.0;



    public double getStfiAddRate() {
        return stfiAddRate;
    }

    public void setStfiAddRate(double stfiAddRate) {
        this.stfiAddRate = stfiAddRate;
    }

    public double getEarthQuakeRate() {
        return earthQuakeRate;
    }

    public void setEarthQuakeRate(double earthQuakeRate) {
        this.earthQuakeRate = earthQuakeRate;
    }

    public double getTerrorismRate() {
        return terrorismRate;
    }

    public void setTerrorismRate(double terrorismRate) {
        this.terrorismRate = terrorismRate;
    }

    public double getNetPremium() {
        return netPremium;
    }

    public void setNetPremium(double netPremium) {
        this.netPremium = netPremium;
    }

    public double getGrossPremiumOD() {
        return grossPremiumOD;
    }

    public void setGrossPremiumOD(double grossPremiumOD) {
        this.grossPremiumOD = grossPremiumOD;
    }

    public double getBasicTPpemium() {
        return basicTPpemium;
    }

    public void setBasicTPpemium(double basicTPpemium) {
        this.basicTPpemium = basicTPpemium;
    }

    public double getGrossPremiumTP() {
        return grossPremiumTP;
    }

    public void setGrossPremiumTP(double grossPremiumTP) {
        this.grossPremiumTP = grossPremiumTP;
    }

    public double getAddOnPremiumTP() {
        return addOnPremiumTP;
    }

    public void setAddOnPremiumTP(double addOnPremiumTP) {
        this.addOnPremiumTP = addOnPremiumTP;
    }
}
