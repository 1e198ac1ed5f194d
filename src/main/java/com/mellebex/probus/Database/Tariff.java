/*
 * A plain data holder for one third-party tariff row: the rate as text, the vehicle type, the
 * zone, and two integer bounds each for engine capacity and year. Rows are built with either
 * constructor, with or without an id, and then read or changed through paired getters and setters.
 */
package com.mellebex.probus.Database;

public class Tariff {
    /**
     * Fields are package-private, so classes in this package can reach them without the accessors.
     */
    int _id;
    String _tprate;
    String _vehicleType;
    /**
     * Each range is stored as a to/from pair, and the constructors take the "to" value before the
     * "from" value. For example, a 1000–1500 cc band is passed as ccto 1500, ccfrom 1000.
     */
    int _ccto;
    int _ccfrom;
    String _zone;
    int _yrto;
    int _yrfrom;

    // Empty constructor
    public Tariff(){

    }
    // constructor
    public Tariff(int id, String tprate, String vehicleType, int ccto, int ccfrom, String zone, int yrto, int yrfrom){
        // Copies each argument unchanged; nothing checks that from is not greater than to.
        this._id = id;
        this._tprate = tprate;
        this._vehicleType = vehicleType;
        this._ccto = ccto;
        this._ccfrom = ccfrom;
        this._zone = zone;
        this._yrto = yrto;
        this._yrfrom = yrfrom;
    }

    // constructor
    public Tariff(String tprate, String vehicleType, int ccto, int ccfrom, String zone, int yrto, int yrfrom){
        // Leaves _id at 0, for rows that have no id yet; set_id can assign one later.
        this._tprate = tprate;
        this._vehicleType = vehicleType;
        this._ccto = ccto;
        this._ccfrom = ccfrom;
        this._zone = zone;
        this._yrto = yrto;
        this._yrfrom = yrfrom;
    }

    // getting ID
    public int get_id(){
        return this._id;
    }

    // setting ID
    public void set_id(int id){
        this._id = id;
    }

    // getting TP rate
    public String get_tprate(){
        return this._tprate;
    }

    // setting TP rate
    public void set_tprate(String tprate){
        this._tprate = tprate;
    }

    public String get_vehicleType() {
        return _vehicleType;
    }

    public void set_vehicleType(String _vehicleType) {
        this._vehicleType = _vehicleType;
    }

    public int get_ccto() {
        return _ccto;
    }

    public void set_ccto(int _ccto) {
        this._ccto = _ccto;
    }

    public int get_ccfrom() {
        return _ccfrom;
    }

    public void set_ccfrom(int _ccfrom) {
        this._ccfrom = _ccfrom;
    }

    public String get_zone() {
        return _zone;
    }

    public void set_zone(String _zone) {
        this._zone = _zone;
    }

    public int get_yrto() {
        return _yrto;
    }

    public void set_yrto(int _yrto) {
        this._yrto = _yrto;
    }

    public int get_yrfrom() {
        return _yrfrom;
    }

    public void set_yrfrom(int _yrfrom) {
        this._yrfrom = _yrfrom;
    }
}
