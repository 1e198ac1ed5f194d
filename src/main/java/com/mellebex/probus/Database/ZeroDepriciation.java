/*
 * Plain data holder with a no-argument constructor. Only the id, vehicle type and rate have
 * setters. Company, vehicle age and plan type have getters only, but the fields are
 * package-private, so code in this package can assign them directly.
 */
package com.mellebex.probus.Database;

/**
 * Zero-depreciation plan row (table zero_depriciation): plan id, company, vehicle type and age,
 * plan type and rate.
 */
public class ZeroDepriciation {
    int _id;
    String companyName;
    String vehicleType;
    String vehicleAge;
    String planType;
    double rate;

    // Empty constructor
    public ZeroDepriciation(){

    }

    public int get_id() {
        return _id;
    }

    public void set_id(int id) {
        this._id = id;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public String getVehicleAge() {
        return vehicleAge;
    }

    public String getPlanType() {
        return planType;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }
}
