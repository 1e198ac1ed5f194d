/*
 * A plain data holder for one fire-tariff row: an id, a class type, two integer codes, a
 * description and several rate columns. It can be filled all at once through the twelve-argument
 * constructor, or empty-built and filled through the setters.
 */
package com.mellebex.probus.Database;

public class Fire {

    /**
     * Leaves the int fields at 0 and the String fields at null until setters fill them.
     */
    public Fire(){

    }

    /**
     * The fields are package-private, so other classes in this package can read or change them
     * directly without the setters.
     */
    int _id;
    String classType;
    int rateCode;
    int riskCode;
    String description;
    /**
     * Rate values are kept as Strings, so callers must parse them before any arithmetic and handle
     * empty or non-numeric text themselves.
     */
    String ratePerMile;
    String stfi;
    String rsmd;
    String goDowns;
    String open;
    String buildingRate;
    String contentRate;

    /**
     * Arguments are taken by position: for example, the sixth argument becomes ratePerMile and the
     * last two become buildingRate and contentRate. Swapping two String arguments compiles without
     * error but puts values in the wrong fields.
     */
    public Fire(int id, String ctype, int rcode, int riskcode, String _description, String rPM,String stfi, String rsmd, String _godowns, String _open, String br,String cr){
        this._id = id;
        this.classType =ctype;
        this.rateCode = rcode;
        this.riskCode = riskcode;
        this.description = _description;

        this.ratePerMile = rPM;

        this.stfi = stfi;
        this.rsmd = rsmd;

        this.goDowns = _godowns;
        this.open = _open;

        this.buildingRate = br;

        this.contentRate = cr;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public int getRateCode() {
        return rateCode;
    }

    public void setRateCode(int rateCode) {
        this.rateCode = rateCode;
    }

    public int getRiskCode() {
        return riskCode;
    }

    public void setRiskCode(int riskCode) {
        this.riskCode = riskCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getRatePerMile() {
        return ratePerMile;
    }

    public void setRatePerMile(String ratePerMile) {
        this.ratePerMile = ratePerMile;
    }

    public String getStfi() {
        return stfi;
    }

    public void setStfi(String stfi) {
        this.stfi = stfi;
    }

    public String getRsmd() {
        return rsmd;
    }

    public void setRsmd(String rsmd) {
        this.rsmd = rsmd;
    }

    public String getGoDowns() {
        return goDowns;
    }

    public void setGoDowns(String goDowns) {
        this.goDowns = goDowns;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getBuildingRate() {
        return buildingRate;
    }

    public void setBuildingRate(String buildingRate) {
        this.buildingRate = buildingRate;
    }

    public String getContentRate() {
        return contentRate;
    }

    public void setContentRate(String contentRate) {
        this.contentRate = contentRate;
    }
}
