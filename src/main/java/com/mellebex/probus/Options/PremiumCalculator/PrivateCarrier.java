/*
 * Estimates a motor insurance premium for a private goods-carrying vehicle and keeps the figure on
 * screen while the user edits the form. Each input listener writes one component into a shared
 * field, such as the IDV, the rate percentage, the no-claim bonus or an add-on charge. It then
 * calls calcuLateNetPremium, which a moment later sums the own-damage (OD) and third-party (TP)
 * parts, adds the passenger charge and 18% tax, and shows the result. The registration date picks
 * an age band, and that band, the weight band and the zone select the rate from the database
 * through getTP. Those three fields must therefore be set before getTP is called. A summary dialog
 * receives a snapshot of the component fields.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.FragmentManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.mellebex.probus.Database.DataModel;
import com.mellebex.probus.Database.SaibaPointDatabaseHelper;
import com.mellebex.probus.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Keeps every premium component in instance fields that the listeners share, and the calculation
 * methods mostly read those fields rather than parameters. A value is therefore current only once
 * the listener that writes it has run.
 */
public class PrivateCarrier extends AppCompatActivity {
    Toolbar mToolbar;

    EditText et_currentIDV;

    EditText et_vehiclePrice,

    et_odDiscount, et_registrationDate, elctronic_access, non_electronic, et_loading,
            et_previous_idv, et_previous_policy_end;

    Spinner spnr_cubicCapacity, tp_cubicCapacity, spnr_non_fair_Passengers, spnr_ODdiscount,
            voluntary_deductable, num_of_passenger, sum_insured, spnr_Zone, spnr_Ncb, legal_lib_to_emp;

    RadioGroup rg_autoassocMenmber, legal_lib_to_paid_driver, rg_imt23, rg_antiTheft;
    RadioButton legal_lib_to_paid_driver_yes, legal_lib_to_paid_driver_no, rb_autoassoc_yes, rb_autoassoc_no, rb_antiTheft_yes, rb_antiTheft_no, rb_imt_yes_btn, rb_imt_no_btn;

    CheckBox compulsaryPA;

    /**
     * extra_weight is the row for a weight beyond the listed band. The weight spinner shows it for
     * positions 2 to 4 and hides it for positions 0 and 1.
     */
    TableRow prevIDV, prev_Policy_end, extra_weight;

    Spinner tppdCover;

    EditText et_extraWeight, et_extraweight_tp;

    int fixedYear = 2013;

    /**
     * Today's date as dd/MM/yyyy, set once in onCreate; each vehicle age in days is measured from
     * it back to the registration date.
     */
    String _currentDate = null;
    /**
     * Lower and upper weight bounds sent to getTP; the defaults match the first weight spinner
     * entry, 0 to 7500.
     */
    String _toWeight = "0";
    String _fromWeight = "7500";
    /**
     * Age band bounds in years sent to getTP: 0–5 below 1825 days, 5–7 below 2555 days, and 7–1000
     * beyond that, as set by the IDV and date code.
     */
    String _toYear = "0", _fromYear = "5";
    /**
     * Net premium after tax, written by the delayed run in calcuLateNetPremium and returned by the
     * next call to it.
     */
    double newNetPremium = 0;
    /**
     * Pre-tax and post-tax totals, kept for the summary dialog.
     */
    double newTotalPremiumAmountCalculated = 0;
    double newNetPremiumAmountCalculated = 0;
    /**
     * OD discount percent typed by the user; the watcher resets it to 0 when it reaches 99.99 or
     * the text grows past five characters.
     */
    double _odDiscountSelected = 0;
    /**
     * Zone letter sent to getTP; C matches zone spinner position 0.
     */
    String _zoneSelected = "C";
    /**
     * No-claim bonus percent from the NCB spinner: 0, 20, 25, 35, 45 or 50.
     */
    int _no_claimBonus = 0;

    /**
     * Basic TP amount. Both weight spinners and calcuLateExtraWeightP overwrite it, so whichever
     * of them ran last decides the value.
     */
    double _basicTpPre = 0;
    int _weightCapacityselected = 0;
    double _vehiclePrice = 0;
    /**
     * nfppAmount is the non-fare passenger count times 75, added to the total before tax.
     */
    int _passengerNfppSelected = 0;
    double nfppAmount = 0;

    /**
     * Insured declared value. It is derived from the price by IDVCalculateMethod or typed into
     * et_currentIDV, and it is the base of the OD basic rate.
     */
    double _idvValue = 0;
    double _previousIDv = 0;

    /**
     * Components of the last calculation run, read back by the IMT, NCB, zone and anti-theft
     * listeners and by the summary dialog.
     */
    double _totalDiscountOD = 0;
    double _basicRate = 0;
    double _basicafterOD = 0;
    double _basicNCB = 0;
    double _grossPremium = 0;
    double _electronicAss = 0;
    /**
     * _additional_pa is the passenger personal-accident charge computed by passengerPA.
     */
    double _additional_pa = 0;
    double extraWeightTP = 0;
    /**
     * _antitheft is 2.5% of the last gross OD premium, capped at 500, while the anti-theft option
     * is selected.
     */
    double _antitheft = 0;
    /**
     * _imtPremium is 15% of the gross OD premium without loading while the IMT option is selected,
     * and 0 otherwise.
     */
    double _imtPremium = 0;
    double _ncb = 0;

    double voluntaryDeduct = 0;
    double _antiTheftPre = 0;
    double _odDiscount = 0;
    /**
     * gp holds the last gross OD premium, loading included, and is sent to the summary dialog.
     */
    double gp = 0;

    TableRow tr_extraweight_tp, tr_vehiclePrice;

    /**
     * Number of employees covered for legal liability; each one adds 50 to the add-on TP premium.
     */
    int _numberofEmp = 0;

    /**
     * Display strings formatted with %10.2f, so each is right-aligned and padded to ten
     * characters; only some of them are written by the calculation methods.
     */
    String basic_od_premium = null,
            od_discount_percentage = null,
            elect_Accessories = null,
            non_elec_access = null,
            ncb = null,
            gross_premium_od_one = null,
            voluntary_Deductable = null,
            anti_Theft = null,
            auto_assoc = null,
            total_dis_od_one = null,
            basic_tp_premium = null,
            compulsary_pa = null,
            tppd_cover = null,
            loading = null,
            gross_premium_tp_one = null,
            additional_pa = null,
            gross_premium_od_two = null,
            gross_premium_tp_two = null,
            total_dis_od_two = null,
            add_on_pre_tp =null,
            total_pre  =null,
            service_tax =null,
            netPremium =null;



    String _antiTheft = "yes";
    String _autoAssoc = "no";
    /**
     * _voluntaryDeduct is the discount for the chosen voluntary deductible: a percentage of the
     * last gross OD premium, with a cap for each level.
     */
    double _voluntaryDeduct = 0;
    /**
     * Per-person passenger cover used by passengerPA; the sum-insured spinner sets it between
     * 10000 and 100000.
     */
    int _sumInsured = 200000;
    /**
     * Passenger count, 0 to 2, from the passenger spinner.
     */
    int _personSelected = 0;
    /**
     * extraWeightCharge comes from the OD extra-weight field and is added to the basic OD rate.
     */
    double extraWeightCharge = 0;
    double electronicItemPrice = 0;
    /**
     * _godPremium mirrors gp. It is the base of the anti-theft and voluntary-deductible
     * percentages, so those use the gross OD of the previous calculation run.
     */
    double _godPremium = 0;
    /**
     * tpRate is the percentage from getTP that is applied to the IDV for the basic OD rate. It is
     * looked up again whenever the weight band, age band or zone changes.
     */
    double tpRate = 0;
    double _autoAssocMem = 0;
    /**
     * _compulsaryPA is 100 while the compulsory PA box is checked and 0 while it is not; it starts
     * at 100.
     */
    double _compulsaryPA = 100;
    /**
     * _tppDCover is subtracted from the gross TP premium: 100 for spinner position 1 and 0 for
     * position 0.
     */
    double _tppDCover = 0;
    double _loading = 0;
    /**
     * volunntaryDeductSelected records only the chosen deductible level; the discount itself is
     * held in _voluntaryDeduct.
     */
    int volunntaryDeductSelected = 0;
    /**
     * _premiumDriver is 50 when legal liability to a paid driver is chosen and 0 otherwise.
     */
    int _premiumDriver = 0;

    ImageView summary;

    EditText premiumValue;

    /**
     * Last chosen date, used to open the date picker on it; mMonth is zero-based, as the picker
     * expects.
     */
    private int mYear, mMonth, mDay;
    /**
     * sdf both formats and parses the dd/MM/yyyy dates in the registration field and in
     * _currentDate.
     */
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
    Calendar c = Calendar.getInstance();


    /**
     * appState receives the gross OD, gross TP, add-on TP and net premium as each is computed.
     */
    DataModel appState = new DataModel();
    /**
     * Becomes true after the first InitCurrentIDV call, so later passes through the ten-year band
     * attach no more watchers.
     */
    boolean currentIdvWatcherAdded = false;

    /**
     * Binds the views, fills each spinner and registers the listeners; each listener updates one
     * field and then asks for a new total.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_carrier);


        // The status and navigation bar colours are set only on API 21 and up, where those window
        // calls exist.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            getWindow().setNavigationBarColor(getResources().getColor(R.color.calculatorlight));
            getWindow().setStatusBarColor(getResources().getColor(R.color.calculatordark));
            getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.windowBackgroundWhite));
        }

        // The date picker opens on today, and _currentDate fixes the day from which each age is
        // measured.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        _currentDate = sdf.format(c.getTime());

        // Initial rate for the default weight band 0–7500, age band 0–5 and zone C, read before
        // any view is bound.
        tpRate = Double.parseDouble(getTP());
        System.out.println(getTP());

        appState = new DataModel();
        // _basicTpPre is still 0 at this point; the TP weight spinner stores the real amount once
        // it fires.
        appState.setBasicTPpemium(_basicTpPre);

        spnr_non_fair_Passengers = (Spinner) findViewById(R.id.spnr_non_fair_Passengers);

        et_registrationDate = (EditText) findViewById(R.id.et_reg_date);
        et_currentIDV = (EditText) findViewById(R.id.et_current_idv);
        et_vehiclePrice = (EditText) findViewById(R.id.et_vehicle_price);
        tr_vehiclePrice = (TableRow) findViewById(R.id.tr_vehicle_price);

        // The separate TP weight row is hidden, but its spinner is still wired below and still
        // writes _basicTpPre.
        TableRow trTPCubicCap = (TableRow) findViewById(R.id.tr_tp_cubic_cap);
        trTPCubicCap.setVisibility(View.GONE);


        rb_imt_yes_btn = (RadioButton) findViewById(R.id.rb_imt_yes);
        rb_imt_no_btn = (RadioButton) findViewById(R.id.rb_imt_no);


        // Registers the age-aware IDV watcher. Every later change to et_currentIDV, whether typed
        // or written by IDVCalculateMethod, passes through it.
        InitCurrentIDV_OnTouch();

        mToolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Goods Carrier (Private)");
        mToolbar.setBackgroundColor(getResources().getColor(R.color.calculatorlight));
        // The toolbar's navigation icon closes the activity.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivateCarrier.this.finish();
            }
        });


        Button btn_help_zone = (Button) findViewById(R.id.btn_help_zone);
        btn_help_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a fixed explanation of the zones; OK only closes the dialog.
                new AlertDialog.Builder(PrivateCarrier.this)
                        .setTitle("Geographical Zones")
                        .setMessage("(i)Private Cars/Motorized Two Wheelers/Commercial Vehicles rateable under Section 4.C.1 and C.4\n" +
                                "Zone A: Ahmedabad, Banglore, Chennai, Hyderabad, Kolkata, Mumbai, New Delhi and Pune.\n" +
                                "Zone B: Rest of India\n\n\n" +

                                "(ii)Commercial Vehicles excluding vehicles rateable uncer Section 4.C.1 and C.4.:\n" +
                                "Zone A: Chennai, Delhi, Kolkata, Mumbai.\n" +
                                "Zone B: All other State Capitals\n" +
                                "Zone C: Rest of India.")
                        .setPositiveButton("OK", null)
                        .create()
                        .show();
            }
        });

        spnr_cubicCapacity = (Spinner) findViewById(R.id.spnr_cubic_capacity);
        spnr_Zone = (Spinner) findViewById(R.id.spnr_zone);
        spnr_Ncb = (Spinner) findViewById(R.id.spnr_ncb);

        extra_weight = (TableRow) findViewById(R.id.tr_extra_weight);

        et_extraWeight = (EditText) findViewById(R.id.et_weight_capacity_greater);

        // A touch makes the field focusable again. Returning false lets the touch carry on to the
        // EditText, so the cursor and keyboard still work; the other fields use the same pattern.
        et_extraWeight.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_extraWeight.setFocusableInTouchMode(true);
                return false;
            }
        });
        et_extraWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Weight from the OD extra-weight field. calcuLateExtraWeightP turns it into a
                // charge on the basic OD rate and also resets _basicTpPre for that weight; an
                // empty field clears the charge.
                String et_weightCapacity_greater = et_extraWeight.getText().toString();
                if (!et_weightCapacity_greater.trim().equals("")) {


                    int extraWeight = Integer.parseInt(et_weightCapacity_greater);
                    extraWeightCharge = calcuLateExtraWeightP(extraWeight);


                } else {
                    extraWeightCharge = 0;

                }


                calcuLateNetPremium();

            }
        });


        // The registration date starts as today, so the first IDV falls in the 0–180 day band.
        et_registrationDate.setText(sdf.format(c.getTime()));


        et_vehiclePrice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_vehiclePrice.setFocusableInTouchMode(true);
                return false;
            }
        });


        // A click opens the picker on the last chosen date, and mDateSetListener applies the
        // result.
        et_registrationDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(PrivateCarrier.this, mDateSetListener, mYear, mMonth, mDay).show();

            }
        });

        et_odDiscount = (EditText) findViewById(R.id.et_od_discount);
        et_odDiscount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_odDiscount.setFocusableInTouchMode(true);
                return false;
            }
        });
        et_odDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The text is read on every change, so typing 12.5 gives a 12.5% discount; text
                // that is not a number counts as 0.
                String odDiscountString = et_odDiscount.getText().toString();
                if (odDiscountString.length() >= 1) {
                    try {
                        _odDiscountSelected = Double.parseDouble(odDiscountString);
                    } catch (NumberFormatException e) {
                        _odDiscountSelected = 0;
                    }

                    // At 99.99 or more, or with more than five characters, the discount is reset
                    // and the field shows 0. setText fires this watcher again with 0, and the
                    // field loses focus until the next touch restores it.
                    if (_odDiscountSelected >= 99.99 || odDiscountString.length() > 5) {
                        _odDiscountSelected = 0;
                        et_odDiscount.setText("0");
                        et_odDiscount.setFocusable(false);

                        System.out.println(_odDiscountSelected);

                    }

                } else {
                    _odDiscountSelected = 0;
                }
                calcuLateNetPremium();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // The OD weight spinner's position sets the weight band, the basic TP amount and the rate,
        // through CubicCapaCitySel.
        ArrayAdapter adapter = ArrayAdapter.createFromResource(this, R.array.goods_carring_vehicle_weight, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnr_cubicCapacity.setAdapter(adapter);
        spnr_cubicCapacity.setOnItemSelectedListener(new CubicCapaCitySel());


        // Non-fare passenger counts are read from the item text by NfppSel.
        ArrayAdapter nfppAdapter = ArrayAdapter.createFromResource(this, R.array.nfpp_passenger, android.R.layout.simple_spinner_item);
        nfppAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnr_non_fair_Passengers.setAdapter(nfppAdapter);
        spnr_non_fair_Passengers.setOnItemSelectedListener(new NfppSel());


        // Zone positions 0, 1 and 2 map to zones C, B and A in ZoneSelected.
        ArrayAdapter adapterZone = ArrayAdapter.createFromResource(this, R.array.public_carrier_zone, android.R.layout.simple_spinner_item);
        adapterZone.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnr_Zone.setAdapter(adapterZone);
        spnr_Zone.setOnItemSelectedListener(new ZoneSelected());

        // NCB positions map to bonus percents in NcbSelected.
        ArrayAdapter _NcbAdapter = ArrayAdapter.createFromResource(this, R.array.bike_ncb, android.R.layout.simple_spinner_item);
        _NcbAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnr_Ncb.setAdapter(_NcbAdapter);
        spnr_Ncb.setOnItemSelectedListener(new NcbSelected());

        et_vehiclePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Strips the currency prefix before parsing. replaceAll treats Rs. as a regular
                // expression, so the dot matches any one character after Rs. A non-empty price
                // derives the IDV, and the new IDV text also sets off the IDV watcher before the
                // total is recalculated.
                String et_vehicle_price = et_vehiclePrice.getText().toString().replaceAll("Rs.", "").trim();
                if (!et_vehicle_price.trim().equals("")) {
                    _vehiclePrice = Double.parseDouble(et_vehicle_price);
                    IDVCalculateMethod(_vehiclePrice);
                    calcuLateNetPremium();

                } else {
                    // With no price, the IDV text becomes 0.00. The IDV watcher then parses that
                    // as 0, and calcuLateBasicRate turns an IDV of 0 into a basic rate of 0.
                    et_currentIDV.setText(" 0.00");
                }

            }
        });

        elctronic_access = (EditText) findViewById(R.id.et_add_on_electronic_access);

        elctronic_access.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                elctronic_access.setFocusableInTouchMode(true);
                return false;
            }
        });
        elctronic_access.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                String et_electronicAccessories = elctronic_access.getText().toString().replaceAll("Rs.", "").trim();
                if (!et_electronicAccessories.trim().equals("")) {

                    double electronicAssValue = Double.parseDouble(et_electronicAccessories);
                    // Electronic accessories are charged at 4% of their value, so 25000 gives
                    // 1000. Only non-empty text changes the charge.
                    _electronicAss = (4 * electronicAssValue) / 100;

                }
                calcuLateNetPremium();
            }
        });


        rg_imt23 = (RadioGroup) findViewById(R.id.rg_imt23);

        rg_imt23.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_imt_yes:

                        // The IMT loading needs an IDV above 1. Otherwise a warning appears and No
                        // is checked, which calls this listener again and sets _imtPremium to 0.
                        if (et_currentIDV.getText().toString().equals("") || Double.parseDouble(et_currentIDV.getText().toString()) <= 1) {
                            new AlertDialog.Builder(PrivateCarrier.this)
                                    .setTitle("")
                                    .setIcon(R.mipmap.ic_action_warning)
                                    .setMessage("Please Enter Vehicle Price Or Current IDV")
                                    .setPositiveButton("OK", null)
                                    .create()
                                    .show();

                            RadioButton imtYes = (RadioButton) findViewById(R.id.rb_imt_yes);
                            RadioButton imtNo = (RadioButton) findViewById(R.id.rb_imt_no);

                            imtNo.setChecked(true);


                        } else {

                            // The loading is 15% of the OD premium after discount and NCB, with
                            // accessories added, so a gross OD of 10000 gives 1500. The value is
                            // fixed when the option is chosen and is recomputed only here and in
                            // the NCB and zone listeners.
                            _imtPremium = (calculateGrossPremiumOD() * 15) / 100;

                        }


                        break;
                    case R.id.rb_imt_no:
                        _imtPremium = 0;

                        break;

                }
                calcuLateNetPremium();
            }
        });

        voluntary_deductable = (Spinner) findViewById(R.id.et_add_on_od_voluntarydis);
        ArrayAdapter volunntaryDeductableAdapter = ArrayAdapter.createFromResource(this, R.array.voluntary_deduct, android.R.layout.simple_spinner_item);
        volunntaryDeductableAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        voluntary_deductable.setAdapter(volunntaryDeductableAdapter);
        voluntary_deductable.setOnItemSelectedListener(new VoluntaryDeductAbleSel());

        rg_antiTheft = (RadioGroup) findViewById(R.id.rg_anti_theft);
        rg_autoassocMenmber = (RadioGroup) findViewById(R.id.rg_auto_assoc_member);

        rg_antiTheft.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.rb_antitheft_no:
                        _antitheft = 0;
                        break;
                    case R.id.rb_antitheft_yes:
                        // The anti-theft discount is 2.5% of the last gross OD premium, at most
                        // 500: a gross OD of 30000 gives 750, which is capped to 500.
                        _antitheft = (_godPremium * 2.5) / 100;
                        if (_antitheft > 500) {
                            _antitheft = 500;
                        }
                        break;

                }
                calcuLateNetPremium();

            }
        });

        // The TP row keeps its layout but is labelled for weight instead of capacity.
        TextView tv_basic_tp_cubic_cap = (TextView) findViewById(R.id.tv_basic_tp_capacity);
        tv_basic_tp_cubic_cap.setText("Weight Capacity");

        et_loading = (EditText) findViewById(R.id.et_basic_tp_loading);
        tp_cubicCapacity = (Spinner) findViewById(R.id.spnr_basic_tp_cubic_cap);
        tppdCover = (Spinner) findViewById(R.id.spnr_basic_tp_tppd_cover);

        tr_extraweight_tp = (TableRow) findViewById(R.id.tr_tp_extraweight_capacity);

        et_extraweight_tp = (EditText) findViewById(R.id.et_basic_tp_extra_weight_cap);
        et_extraweight_tp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                String weightCapacity = et_extraweight_tp.getText().toString();
                if (!weightCapacity.trim().equals("")) {

                    int extraWeight = Integer.parseInt(weightCapacity);

                    extraWeightTP = calcuLateExtraWeightP(extraWeight);
                } else {
                    extraWeightTP = 0;

                }
                calcuLateNetPremium();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        compulsaryPA = (CheckBox) findViewById(R.id.cb_basic_tp_compulsary_pa);
        compulsaryPA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click sets the compulsory PA charge to 100 or 0 according to the checkbox
                // state.
                if (((CheckBox) v).isChecked()) {
                    _compulsaryPA = 100;
                } else {
                    _compulsaryPA = 0;
                }

                calcuLateNetPremium();

            }
        });


        // Same weight list as the OD spinner; TP_CubicCapaCitySel sets _basicTpPre from it.
        ArrayAdapter adapter2 = ArrayAdapter.createFromResource(this, R.array.goods_carring_vehicle_weight, android.R.layout.simple_spinner_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tp_cubicCapacity.setAdapter(adapter2);
        tp_cubicCapacity.setOnItemSelectedListener(new TP_CubicCapaCitySel());


        // The TPPD cover spinner sets the reduction applied to the gross TP premium.
        ArrayAdapter tppdAdapter = ArrayAdapter.createFromResource(this, R.array.tppd_amount, android.R.layout.simple_spinner_item);
        tppdAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tppdCover.setAdapter(tppdAdapter);
        tppdCover.setOnItemSelectedListener(new TppDSelected());


        //------------------------------------PAssenger------------------------------------------->>>>>>>
        num_of_passenger = (Spinner) findViewById(R.id.spnr_add_on_tp_num_pass);
        sum_insured = (Spinner) findViewById(R.id.spnr_add_tp_sum_insured);

        // The passenger count and the sum insured together feed passengerPA.
        ArrayAdapter noPassAdapter = ArrayAdapter.createFromResource(this, R.array.number_of_passenger, android.R.layout.simple_spinner_item);
        noPassAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        num_of_passenger.setAdapter(noPassAdapter);
        num_of_passenger.setOnItemSelectedListener(new NumOfPassengerSelected());

        // Sum-insured positions map to amounts from 100000 down to 10000.
        ArrayAdapter sumInsuredAdapter = ArrayAdapter.createFromResource(this, R.array.sum_insured, android.R.layout.simple_spinner_item);
        sumInsuredAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sum_insured.setAdapter(sumInsuredAdapter);
        sum_insured.setOnItemSelectedListener(new SumInsuredSelected());


        // <<<<<<<----------------------------- Premium value---------------------------------//
        premiumValue = (EditText) findViewById(R.id.et_premiumvalue);
        summary = (ImageView) findViewById(R.id.iv_summary);
        // The summary icon opens the breakdown dialog with the current component values.
        summary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog();
            }
        });

        // ---------------------Legal Liability to Employees---------------------------------->>>>>
        LinearLayout ll_legal_liability_add_on_tp = (LinearLayout) findViewById(R.id.ll_legal_liability_add_on_tp);
        // The legal-liability block is made visible for this vehicle type.
        ll_legal_liability_add_on_tp.setVisibility(View.VISIBLE);
        legal_lib_to_emp = (Spinner) findViewById(R.id.spnr_add_on_tp_num_employe);
        legal_lib_to_paid_driver = (RadioGroup) findViewById(R.id.rg_legal_lib_to_paid_d);

        legal_lib_to_paid_driver_yes = (RadioButton) findViewById(R.id.rb_legal_lib_to_paid_d_yes);
        legal_lib_to_paid_driver_no = (RadioButton) findViewById(R.id.rb_legal_lib_to_paid_d_no);

        // Employee counts 0 to 10 come from this list, and each employee adds 50.
        ArrayAdapter noEmployeAdapter = ArrayAdapter.createFromResource(this, R.array.number_of_passenger_car, android.R.layout.simple_spinner_item);
        noEmployeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        legal_lib_to_emp.setAdapter(noEmployeAdapter);
        legal_lib_to_emp.setOnItemSelectedListener(new NumOfEmpSelected());

        legal_lib_to_paid_driver.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_legal_lib_to_paid_d_yes:
                        // Legal liability to a paid driver adds a flat 50 to the add-on TP
                        // premium.
                        _premiumDriver = 50;
                        break;
                    case R.id.rb_legal_lib_to_paid_d_no:
                        _premiumDriver = 0;
                        break;
                }
                calcuLateNetPremium();
            }
        });
        // <<<<<-------------------Legal Liability to Employees--------------------------------------//
    }


    /**
     * Applies a picked registration date, then recomputes the IDV, the age band and the total.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // Saves the picked date so the picker reopens on it.
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;


            // The picker's month is zero-based, hence the +1. Day and month are not zero-padded,
            // which sdf still parses, because SimpleDateFormat ignores the pattern width of
            // numeric fields when parsing.
            et_registrationDate.setText(new StringBuilder().append(mDay).append("/").append(mMonth + 1).append("/").append(mYear));


            // A typed price takes priority, and the IDV is derived from it for the new age.
            String vehicle_price = et_vehiclePrice.getText().toString().replaceAll("Rs.", "").trim();
            if (!vehicle_price.trim().equals("")) {
                _vehiclePrice = Double.parseDouble(vehicle_price);
                IDVCalculateMethod(_vehiclePrice);
                calcuLateNetPremium();
            } else {
                String currentIDV = et_currentIDV.getText().toString().replaceAll("Rs.", "").trim();
                if (!currentIDV.trim().equals("")) {
                    _idvValue = Double.parseDouble(currentIDV);
                    // With no price entered, the price is rebuilt from the typed IDV under the new
                    // date's band, and IDVCalculateMethod derives the IDV back from it. The IDV stays
                    // as typed, while the age band and rate follow the new date.
                    VehiclePriceCalculated();
                    IDVCalculateMethod(_vehiclePrice);
                    calcuLateNetPremium();
                }
            }
        }
    };

    /**
     * Turns a price into an IDV by the age band of the registration date, writes it to
     * et_currentIDV, sets the age band and refreshes tpRate. Depreciation by age in days is 5% up
     * to 180, then 15%, 20%, 30%, 40%, 50%, 55%, 60%, 65%, 70% and 75% for each following year up
     * to 3649 days. For example, a price of 500000 at 400 days gives 400000.
     */
    public Double IDVCalculateMethod(Double vehicle_price) {
        Date currentDateObj = null;
        Date regDateObj = null;


        try {
            currentDateObj = sdf.parse(_currentDate);
            regDateObj = sdf.parse(et_registrationDate.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The price row is shown again by default; only the ten-year branch below hides it.
        if (this.tr_vehiclePrice.getVisibility() == View.GONE) {
            this.tr_vehiclePrice.setVisibility(View.VISIBLE);
        }


        // Age in whole days, truncated: the difference in milliseconds divided by 86400000. A
        // registration date after today gives a negative age.
        long diff = currentDateObj.getTime() - regDateObj.getTime();
        int vehicleAgeInDays = (int) (diff / (1000 * 60 * 60 * 24));


        System.out.println(vehicleAgeInDays);


        if (vehicleAgeInDays >= 0 && vehicleAgeInDays <= 180) {
            _vehiclePrice = vehicle_price;
            _idvValue = (_vehiclePrice - ((_vehiclePrice * 5) / 100));

            System.out.println(_idvValue);
            // %10.2f pads to ten characters, and trim removes the padding so the field parses
            // back, for example as 475000.00.
            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
            _toYear = "0";
            _fromYear = "5";
            tpRate = Double.parseDouble(getTP());

        } else if (vehicleAgeInDays > 180 && vehicleAgeInDays < 365) {
            _vehiclePrice = vehicle_price;
            _idvValue = (_vehiclePrice - ((_vehiclePrice * 15) / 100));

            System.out.println(_idvValue);


            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
            _toYear = "0";
            _fromYear = "5";
            tpRate = Double.parseDouble(getTP());


        } else if (vehicleAgeInDays >= 365 && vehicleAgeInDays < 730) {
            _vehiclePrice = vehicle_price;
            _idvValue = (_vehiclePrice - ((_vehiclePrice * 20) / 100));

            System.out.println(_idvValue);


            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
            _toYear = "0";
            _fromYear = "5";
            tpRate = Double.parseDouble(getTP());


        } else if (vehicleAgeInDays >= 730 && vehicleAgeInDays < 1095) {
            _vehiclePrice = vehicle_price;
            _idvValue = (_vehiclePrice - ((_vehiclePrice * 30) / 100));

            System.out.println(_idvValue);


            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
            _toYear = "0";
            _fromYear = "5";
            tpRate = Double.parseDouble(getTP());


        } else if (vehicleAgeInDays >= 1095 && vehicleAgeInDays < 1460) {
            _vehiclePrice = vehicle_price;
            _idvValue = (_vehiclePrice - ((_vehiclePrice * 40) / 100));

            System.out.println(_idvValue);


            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
            _toYear = "0";
            _fromYear = "5";
            tpRate = Double.parseDouble(getTP());

        } else if (vehicleAgeInDays >= 1460 && vehicleAgeInDays < 1825) {
            _vehiclePrice = vehicle_price;
            _idvValue = (_vehiclePrice - ((_vehiclePrice * 50) / 100));


            System.out.println(_idvValue);


            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
            _toYear = "0";
            _fromYear = "5";
            tpRate = Double.parseDouble(getTP());


        } else if (vehicleAgeInDays >= 1825 && vehicleAgeInDays < 2190) {
            // From 1825 days the age band becomes 5–7 years, so tpRate is looked up again for the
            // new band.
            _toYear = "5";
            _fromYear = "7";

            _vehiclePrice = vehicle_price;
            _idvValue = (_vehiclePrice - ((_vehiclePrice * 55) / 100));

            System.out.println(_idvValue);


            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());

            tpRate = Double.parseDouble(getTP());


        } else if (vehicleAgeInDays >= 2190 && vehicleAgeInDays < 2555) {
            _toYear = "5";
            _fromYear = "7";

            _vehiclePrice = vehicle_price;
            _idvValue = (_vehiclePrice - ((_vehiclePrice * 60) / 100));

            System.out.println(_idvValue);


            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());

            tpRate = Double.parseDouble(getTP());


        } else if (vehicleAgeInDays >= 2555 && vehicleAgeInDays < 2920) {
            // From 2555 days the age band becomes 7–1000 years.
            _toYear = "7";
            _fromYear = "1000";

            _vehiclePrice = vehicle_price;
            _idvValue = (_vehiclePrice - ((_vehiclePrice * 65) / 100));

            System.out.println(_idvValue);


            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());

            tpRate = Double.parseDouble(getTP());


        } else if (vehicleAgeInDays >= 2920 && vehicleAgeInDays < 3285) {
            _toYear = "7";
            _fromYear = "1000";

            _vehiclePrice = vehicle_price;
            _idvValue = (_vehiclePrice - ((_vehiclePrice * 70) / 100));

            System.out.println(_idvValue);


            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());

            tpRate = Double.parseDouble(getTP());


        } else if (vehicleAgeInDays >= 3285 && vehicleAgeInDays < 3650) {
            _toYear = "7";
            _fromYear = "1000";

            _vehiclePrice = vehicle_price;
            _idvValue = (_vehiclePrice - ((_vehiclePrice * 75) / 100));

            System.out.println(_idvValue);


            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());

            tpRate = Double.parseDouble(getTP());


        } else if (vehicleAgeInDays >= 3650 && vehicleAgeInDays < 365000) {
            // From ten years on the IDV is not derived from price, and _idvValue is returned
            // unchanged. The vehicle price row is hidden, and InitCurrentIDV attaches another
            // watcher (on the first pass only) so a typed IDV drives the premium directly.
            _toYear = "7";
            _fromYear = "1000";


            tpRate = Double.parseDouble(getTP());

            this.tr_vehiclePrice.setVisibility(View.GONE);


            InitCurrentIDV();

        } else if (vehicleAgeInDays < 0) {
            // A future registration date keeps the IDV equal to the price and leaves the age band
            // and rate as they were.
            _vehiclePrice = vehicle_price;
            _idvValue = _vehiclePrice;

            System.out.println(_idvValue);


            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
        }


        // An age of 365000 days or more matches no branch, and the IDV is returned unchanged.
        return _idvValue;
    }


    /**
     * The inverse of IDVCalculateMethod: rebuilds _vehiclePrice from _idvValue by dividing by the
     * share each age band keeps, so an IDV of 400000 at 400 days gives 400000 × 100 / 80 = 500000.
     * It does not write the price field, and only the ten-year branch changes the age band.
     */
    public Double VehiclePriceCalculated() {
        Date currentDateObj = null;
        Date regDateObj = null;


        try {
            currentDateObj = sdf.parse(_currentDate);
            regDateObj = sdf.parse(et_registrationDate.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (this.tr_vehiclePrice.getVisibility() == View.GONE) {
            this.tr_vehiclePrice.setVisibility(View.VISIBLE);
        }


        long diff = currentDateObj.getTime() - regDateObj.getTime();
        int vehicleAgeInDays = (int) (diff / (1000 * 60 * 60 * 24));


        System.out.println(vehicleAgeInDays);


        if (vehicleAgeInDays >= 0 && vehicleAgeInDays <= 180) {

            _vehiclePrice = (_idvValue * 100) / 95;

        } else if (vehicleAgeInDays > 180 && vehicleAgeInDays < 365) {

            _vehiclePrice = (_idvValue * 100) / 85;

        } else if (vehicleAgeInDays >= 365 && vehicleAgeInDays < 730) {

            _vehiclePrice = (_idvValue * 100) / 80;

        } else if (vehicleAgeInDays >= 730 && vehicleAgeInDays < 1095) {

            _vehiclePrice = (_idvValue * 100) / 70;

        } else if (vehicleAgeInDays >= 1095 && vehicleAgeInDays < 1460) {

            _vehiclePrice = (_idvValue * 100) / 60;

        } else if (vehicleAgeInDays >= 1460 && vehicleAgeInDays < 1825) {

            _vehiclePrice = (_idvValue * 100) / 50;

        } else if (vehicleAgeInDays >= 1825 && vehicleAgeInDays < 2190) {


            _vehiclePrice = (_idvValue * 100) / 45;

        } else if (vehicleAgeInDays >= 2190 && vehicleAgeInDays < 2555) {


            _vehiclePrice = (_idvValue * 100) / 40;

        } else if (vehicleAgeInDays >= 2555 && vehicleAgeInDays < 2920) {


            _vehiclePrice = (_idvValue * 100) / 35;

        } else if (vehicleAgeInDays >= 2920 && vehicleAgeInDays < 3285) {


            _vehiclePrice = (_idvValue * 100) / 30;

        } else if (vehicleAgeInDays >= 3285 && vehicleAgeInDays < 3650) {


            _vehiclePrice = (_idvValue * 100) / 25;

        } else if (vehicleAgeInDays >= 3650 && vehicleAgeInDays < 365000) {


            // From ten years on there is no price to rebuild; the price row is hidden and the
            // direct IDV watcher attached, as in IDVCalculateMethod.
            _toYear = "7";
            _fromYear = "1000";

            tpRate = Double.parseDouble(getTP());

            this.tr_vehiclePrice.setVisibility(View.GONE);


            InitCurrentIDV();

        } else if (vehicleAgeInDays < 0) {
            // For a future registration date, the typed IDV is taken as the price.
            String currentIDV = et_currentIDV.getText().toString().replaceAll("Rs.", "").trim();
            if (!currentIDV.trim().equals("")) {
                _idvValue = Double.parseDouble(currentIDV);
                _vehiclePrice = _idvValue;
            }
        }


        return _vehiclePrice;
    }


    /**
     * Returns 27 for each full 100 above 12000, so 15050 gives 3050 / 100 = 30 steps, or 810, and
     * anything below 12000 returns 0. It also sets _basicTpPre to the amount for the weight's
     * band. A weight of exactly 7500 or 12000 matches no band and leaves that amount unchanged.
     */
    public int calcuLateExtraWeightP(int extraWeight) {

        int extraWeightAmount = 0;

        int weightAboveBase = extraWeight - 12000;


        if (weightAboveBase >= 0) {
            // Integer division drops the remainder, so 12099 still gives 0 steps.
            extraWeightAmount = (weightAboveBase / 100) * 27;
            System.out.println(extraWeightAmount);
        }


        if (extraWeight > 12000 && extraWeight <= 20000) {
            _basicTpPre = 9871;
        } else if (extraWeight > 20000 && extraWeight <= 40000) {
            _basicTpPre = 14805;
        } else if (extraWeight > 40000) {
            _basicTpPre = 21318;
        } else if (extraWeight > 7500 && extraWeight < 12000) {
            _basicTpPre = 14330;
        } else if (extraWeight >= 0 && extraWeight < 7500) {
            _basicTpPre = 7938;
        }


        return extraWeightAmount;


    }

    /**
     * Passenger PA charge: 0.01% of the sum insured, multiplied by the passenger count times 5.
     * With 100000 insured and 2 passengers, 100000 × 0.01 / 100 = 10, and 10 × 10 gives 100. The
     * method then triggers its own recalculation.
     */
    public void passengerPA() {
        double _sumInsur = _sumInsured;
        double _noPassnger = _personSelected;
        double personUnder5Years = (_noPassnger * 5);

        _additional_pa = ((_sumInsur * (0.01)) / 100) * personUnder5Years;
        calcuLateNetPremium();
    }

    /**
     * Returns the rate as a string for the current weight band, age band, zone and the
     * Private_Carrier category, and each caller parses it with Double.parseDouble. A new database
     * helper is created for each lookup.
     */
    public String getTP() {

        SaibaPointDatabaseHelper dbHelper = new SaibaPointDatabaseHelper(this);

        String tp = dbHelper.getTPvalue(_toWeight, _fromWeight, _toYear, _fromYear,
                "Private_Carrier", _zoneSelected);


        return tp;
    }

    /**
     * Basic OD rate is the IDV × tpRate / 100 plus the OD extra-weight charge, so an IDV of 400000
     * at 1.5 gives 6000. An IDV of 0 gives 0 even when an extra-weight charge exists. The result
     * is stored in _basicRate and basic_od_premium.
     */
    public double calcuLateBasicRate(double idvValue) {


        if (idvValue == 0) {
            _basicRate = 0;
        } else {
            _basicRate = (((idvValue) * tpRate) / 100) + extraWeightCharge;
        }

        System.out.println("Basic Rate" + _basicRate);
        basic_od_premium = String.format("%10.2f", _basicRate);
        return _basicRate;
    }

    /**
     * The OD discount is the chosen percent of the basic rate, so 10% of 6000 is 600; it is stored
     * in _odDiscount.
     */
    public double calacODdiscount(double basicRate) {

        od_discount_percentage = String.format("%10.2f", ((_odDiscountSelected * basicRate) / 100));
        _odDiscount = ((basicRate * _odDiscountSelected) / 100);


        return _odDiscount;
    }


    /**
     * NCB applies to the rate after the OD discount, so 25% of (6000 − 600) gives 1350; it is
     * stored in _ncb and ncb.
     */
    public double calculateNCB(double basicRate1, double odDiscountAmount) {
        double basicRate = basicRate1;


        System.out.println("NCB" + (((double) _no_claimBonus * (basicRate - odDiscountAmount)) / 100));
        ncb = String.format("%10.2f", (((double) _no_claimBonus * (basicRate - odDiscountAmount)) / 100));

        _ncb = (((double) _no_claimBonus * (basicRate - odDiscountAmount)) / 100);


        return _ncb;
    }

    /**
     * Gross OD is the first argument less NCB, plus accessories and the IMT loading.
     * CalculatetotalPremium passes the rate already reduced by the OD discount, so 5400 − 1350 +
     * 1000 + 0 = 5050. The result becomes gp and _godPremium, the base for the anti-theft and
     * voluntary-deductible listeners.
     */
    public double calculateGrossPremium(double basicRate, double ncbAmount) {
        gp = (basicRate - ncbAmount) + _electronicAss + _imtPremium;


        gross_premium_od_one = String.format("%10.2f", gp);
        _godPremium = gp;

        appState.setGrossPremiumOD(gp);

        return gp;
    }

    /**
     * Add-on TP is the passenger PA charge plus 50 per employee plus the paid-driver charge; 2
     * employees and a paid driver add 150 to _additional_pa.
     */
    public double calculateAddonPremiumTP() {
        double addPreTp = _additional_pa + ((double) (_numberofEmp * 50)) + ((double) _premiumDriver);


        appState.setAddOnPremiumTP(addPreTp);

        return addPreTp;
    }

    /**
     * Gross OD without the loading, taken from the last run's fields; the IMT listener takes 15%
     * of it.
     */
    public double calculateGrossPremiumOD() {
        double gp = (_basicRate - _odDiscount) - _ncb + _electronicAss;

        return gp;
    }

    /**
     * Adds up the OD discounts for the voluntary deductible, anti-theft and auto association.
     */
    public double totalDiscountOD() {

        _totalDiscountOD = _voluntaryDeduct + _antitheft + _autoAssocMem;

        return _totalDiscountOD;
    }

    /**
     * Gross TP is the basic TP plus compulsory PA, less the TPPD reduction, plus loading, so 7938
     * + 100 − 100 + 0 = 7938.
     */
    public double calculateGrossPremium() {

        double grossPremium = _basicTpPre + _compulsaryPA - _tppDCover + _loading;

        appState.setGrossPremiumTP(grossPremium);
        return grossPremium;

    }


    /**
     * Produces one run's pre-tax total and refreshes the stored rate, discount, NCB and gross
     * values along the way.
     */
    public double CalculatetotalPremium() {

        // Java evaluates the arguments left to right, so calcuLateBasicRate sets _basicRate before
        // calacODdiscount reads it, and both pairs of calls see the same fresh rate.
        double grossPremiumOD = calculateGrossPremium(calcuLateBasicRate(_idvValue) - calacODdiscount(_basicRate), calculateNCB(calcuLateBasicRate(_idvValue), calacODdiscount(_basicRate)));

        // Net OD is the gross OD (accessories already in it) less totalDiscountOD() (voluntary
        // deductible, anti-theft and auto association). Net TP is the basic TP charges plus the
        // add-on TP cover.
        double netODPremium = grossPremiumOD - totalDiscountOD();
        double netTPPremium = calculateGrossPremium() + calculateAddonPremiumTP();

        double totalPre = netODPremium + netTPPremium;


        return totalPre;

    }

    //------------------------------On Change Listeners----------------------------------------------->

    public double calcuLateNetPremium() {
        // The sum runs on a Handler 10 ms later on the UI thread. A listener that changes several
        // fields in one call therefore has all of them set before the sum is taken. The value this
        // method returns is the one from the previous run.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                double totalPremium = CalculatetotalPremium();
                // Adds the passenger charge and keeps that pre-tax total, then adds 18%, so 10000
                // becomes 11800.
                newNetPremium = totalPremium + nfppAmount;
                newTotalPremiumAmountCalculated = newNetPremium;
                newNetPremium = newNetPremium + ((18 * newNetPremium) / 100);
                newNetPremiumAmountCalculated = newNetPremium;

                appState.setNetPremium(newNetPremium);

                // A price field holding only Rs. shows Rs. with no figure.
                if (et_vehiclePrice.getText().toString().equalsIgnoreCase("Rs.")) {
                    premiumValue.setText("Rs.");
                } else {
                    premiumValue.setText("Rs." + String.format("%10.2f", newNetPremium).trim() + "");
                }
            }
        }, 10);


        return newNetPremium;
    }
    //-------------------------------OnChange Listeners------------------------------------------------>


    public void InitCurrentIDV_OnTouch() {
        // Age-aware IDV watcher. Each change re-reads the IDV, derives the age band again from the
        // registration date, refreshes tpRate and recalculates. It leaves the price alone, so a
        // typed IDV drives the basic rate directly.
        et_currentIDV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_currentIDV.setFocusableInTouchMode(true);
                return false;
            }
        });

        et_currentIDV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                // An empty field leaves _idvValue at its last value.
                String currentIDV = et_currentIDV.getText().toString().replaceAll("Rs.", "").trim();
                if (!currentIDV.trim().equals("")) {
                    _idvValue = Double.parseDouble(currentIDV);
                }

                Date currentDateObj = null;
                Date regDateObj = null;


                try {
                    currentDateObj = sdf.parse(_currentDate);
                    regDateObj = sdf.parse(et_registrationDate.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The price row is shown first and hidden again only for an age of ten years or
                // more.
                if (tr_vehiclePrice.getVisibility() == View.GONE) {
                    tr_vehiclePrice.setVisibility(View.VISIBLE);
                }


                long diff = currentDateObj.getTime() - regDateObj.getTime();
                int vehicleAgeInDays = (int) (diff / (1000 * 60 * 60 * 24));


                System.out.println(vehicleAgeInDays);


                if (vehicleAgeInDays >= 0 && vehicleAgeInDays <= 180) {

                    _toYear = "0";
                    _fromYear = "5";
                    tpRate = Double.parseDouble(getTP());


                } else if (vehicleAgeInDays > 180 && vehicleAgeInDays < 365) {


                    _toYear = "0";
                    _fromYear = "5";
                    tpRate = Double.parseDouble(getTP());


                } else if (vehicleAgeInDays >= 365 && vehicleAgeInDays < 730) {


                    _toYear = "0";
                    _fromYear = "5";
                    tpRate = Double.parseDouble(getTP());


                } else if (vehicleAgeInDays >= 730 && vehicleAgeInDays < 1095) {

                    _toYear = "0";
                    _fromYear = "5";
                    tpRate = Double.parseDouble(getTP());


                } else if (vehicleAgeInDays >= 1095 && vehicleAgeInDays < 1460) {

                    _toYear = "0";
                    _fromYear = "5";

                    tpRate = Double.parseDouble(getTP());

                } else if (vehicleAgeInDays >= 1460 && vehicleAgeInDays < 1825) {

                    _toYear = "0";
                    _fromYear = "5";

                    tpRate = Double.parseDouble(getTP());
                } else if (vehicleAgeInDays >= 1825 && vehicleAgeInDays < 2190) {


                    _toYear = "5";
                    _fromYear = "7";

                    tpRate = Double.parseDouble(getTP());
                } else if (vehicleAgeInDays >= 2190 && vehicleAgeInDays < 2555) {

                    _toYear = "5";
                    _fromYear = "7";

                    tpRate = Double.parseDouble(getTP());
                } else if (vehicleAgeInDays >= 2555 && vehicleAgeInDays < 2920) {
                    _toYear = "7";
                    _fromYear = "1000";

                    tpRate = Double.parseDouble(getTP());
                } else if (vehicleAgeInDays >= 2920 && vehicleAgeInDays < 3285) {
                    _toYear = "7";
                    _fromYear = "1000";

                    tpRate = Double.parseDouble(getTP());
                } else if (vehicleAgeInDays >= 3285 && vehicleAgeInDays < 3650) {
                    _toYear = "7";
                    _fromYear = "1000";

                    tpRate = Double.parseDouble(getTP());
                } else if (vehicleAgeInDays >= 3650 && vehicleAgeInDays < 365000) {
                    _toYear = "7";
                    _fromYear = "1000";

                    tpRate = Double.parseDouble(getTP());

                    tr_vehiclePrice.setVisibility(View.GONE);


                    InitCurrentIDV();

                }
                // Recalculates for every age, including a future date, where no branch matches and
                // the age band stays as it was.
                calcuLateNetPremium();
            }
        });
    }


    /**
     * A second IDV watcher that only reads the value and recalculates, with no age lookup. Each
     * call sets the touch listener; only the first attaches the watcher.
     */
    public void InitCurrentIDV() {
        et_currentIDV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_currentIDV.setFocusableInTouchMode(true);
                return false;
            }
        });

        if (currentIdvWatcherAdded) {
            return;
        }
        currentIdvWatcherAdded = true;
        et_currentIDV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {


                String currentIDV = et_currentIDV.getText().toString().replaceAll("Rs.", "").trim();
                if (!currentIDV.trim().equals("")) {
                    _idvValue = Double.parseDouble(currentIDV);
                    // Only a non-empty IDV triggers a recalculation here.
                    calcuLateNetPremium();
                }


            }
        });

    }

    /**
     * Packs the component fields into a Bundle for SummaryDialog and shows it. The values are
     * those left by the last calculation run.
     */
    private void showEditDialog() {
        FragmentManager fm = getFragmentManager();
        SummaryDialog summaryDialog = new SummaryDialog();
        Bundle args = new Bundle();
        args.putString("flag", "publicgoodcarrier");

        args.putDouble("ncb", _ncb);
        args.putDouble("basicRate", _basicRate);
        args.putDouble("imtPremium", _imtPremium);
        // The employee and driver charges are sent as ints, already multiplied out.
        args.putInt("empPre", _numberofEmp * 50);
        args.putDouble("compulsaryPA", _compulsaryPA);
        args.putDouble("additional_pa", _additional_pa);
        args.putInt("driverPre", _premiumDriver);
        args.putDouble("voluntaryDeduct", _voluntaryDeduct);
        args.putDouble("antiTheftPre", _antiTheftPre);
        args.putInt("_numberOfPassenger", _personSelected);
        args.putDouble("basicTpPre", _basicTpPre);
        args.putDouble("electronicAss", _electronicAss);
        args.putDouble("antiTheftPre", _antitheft);
        args.putDouble("tppDCover", _tppDCover);
        args.putDouble("autoAssocMem", _autoAssocMem);
        args.putDouble("totalDiscountOD", _totalDiscountOD);
        args.putDouble("odDiscount", _odDiscount);
        args.putDouble("extraWeight", extraWeightCharge);

        args.putDouble("nfppAmount", nfppAmount);

        args.putDouble("grossPremiumOD", gp);
        args.putDouble("newTotalPremiumAmountCalculated", newTotalPremiumAmountCalculated);
        args.putDouble("newNetPremiumAmountCalculated", newNetPremiumAmountCalculated);


        summaryDialog.setArguments(args);
        summaryDialog.setArguments(args);
        summaryDialog.show(fm, "fragment_edit_name");
    }


    /**
     * Finishes the activity after the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }


    //SPINNERS ==========================================>

    private class NumOfEmpSelected implements AdapterView.OnItemSelectedListener {

        /**
         * Each position equals the employee count, 0 to 10, and any other position keeps the
         * previous count.
         */
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            switch (pos) {

                case 0:
                    _numberofEmp = 0;
                    break;
                case 1:
                    _numberofEmp = 1;
                    break;
                case 2:
                    _numberofEmp = 2;
                    break;
                case 3:
                    _numberofEmp = 3;
                    break;
                case 4:
                    _numberofEmp = 4;
                    break;
                case 5:
                    _numberofEmp = 5;
                    break;
                case 6:
                    _numberofEmp = 6;
                    break;
                case 7:
                    _numberofEmp = 7;
                    break;
                case 8:
                    _numberofEmp = 8;
                    break;

                case 9:
                    _numberofEmp = 9;
                    break;
                case 10:
                    _numberofEmp = 10;
                    break;


            }
            calcuLateNetPremium();

        }

        public void onNothingSelected(AdapterView<?> parent) {

        }

    }

    /**
     * Maps positions 0 to 15 to discounts of 0% to 75% in steps of 5, then recalculates.
     */
    private class ODdiscountSelected implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            switch (pos) {

                case 0:
                    _odDiscountSelected = 0;
                    break;
                case 1:
                    _odDiscountSelected = 5;
                    break;
                case 2:
                    _odDiscountSelected = 10;
                    break;
                case 3:
                    _odDiscountSelected = 15;
                    break;
                case 4:
                    _odDiscountSelected = 20;
                    break;
                case 5:
                    _odDiscountSelected = 25;
                    break;
                case 6:
                    _odDiscountSelected = 30;
                    break;
                case 7:
                    _odDiscountSelected = 35;
                    break;
                case 8:
                    _odDiscountSelected = 40;
                    break;

                case 9:
                    _odDiscountSelected = 45;
                    break;
                case 10:
                    _odDiscountSelected = 50;
                    break;
                case 11:
                    _odDiscountSelected = 55;
                    break;
                case 12:
                    _odDiscountSelected = 60;
                    break;

                case 13:
                    _odDiscountSelected = 65;
                    break;

                case 14:
                    _odDiscountSelected = 70;
                    break;
                case 15:
                    _odDiscountSelected = 75;
                    break;


            }
            System.out.println(_odDiscountSelected);
            calcuLateNetPremium();

        }

        public void onNothingSelected(AdapterView<?> parent) {

        }

    }

    /**
     * Maps positions 0 to 5 to NCB percents 0, 20, 25, 35, 45 and 50.
     */
    private class NcbSelected implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            switch (pos) {

                case 0:
                    _no_claimBonus = 0;
                    break;
                case 1:
                    _no_claimBonus = 20;
                    break;
                case 2:
                    _no_claimBonus = 25;
                    break;
                case 3:
                    _no_claimBonus = 35;
                    break;
                case 4:
                    _no_claimBonus = 45;
                    break;
                case 5:
                    _no_claimBonus = 50;
                    break;


            }
            calcuLateNetPremium();

            // With IMT chosen, the loading is rebuilt from the last _basicRate and _odDiscount and
            // the new NCB percent before the posted recalculation runs. A basic rate of 6000,
            // discount of 600, NCB of 25% and no accessories give 4050 and a loading of 607.5.
            if (rb_imt_yes_btn.isChecked()) {

                _imtPremium = 0;
                newGrossPreOD = 0;
                ncb = String.format("%10.2f", (((double) _no_claimBonus * (_basicRate - _odDiscount)) / 100));
                _ncb = (((double) _no_claimBonus * (_basicRate - _odDiscount)) / 100);
                newGrossPreOD = (_basicRate - _odDiscount) - _ncb + _electronicAss;
                _imtPremium = (newGrossPreOD * 15) / 100;
            } else {
                _imtPremium = 0;
            }
            calcuLateNetPremium();

        }

        public void onNothingSelected(AdapterView<?> parent) {

        }

    }


    /**
     * Gross OD without the loading, rebuilt by the NCB and zone listeners as the base of the 15%
     * loading.
     */
    double newGrossPreOD = 0;

    /**
     * Zone positions 0, 1 and 2 are C, B and A. A new zone changes tpRate, so the basic rate is
     * recomputed here at once to give the loading its new base. Both posted recalculations run
     * after this method returns and use that loading.
     */
    private class ZoneSelected implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            switch (pos) {

                case 0:
                    _zoneSelected = "C";
                    break;

                case 1:
                    _zoneSelected = "B";
                    break;
                case 2:
                    _zoneSelected = "A";
                    break;
            }


            tpRate = Double.parseDouble(getTP());

            calcuLateNetPremium();

            if (_idvValue == 0) {
                _basicRate = 0;
            } else {
                // Same formula as calcuLateBasicRate, applied now instead of waiting for the
                // delayed run.
                _basicRate = (((_idvValue) * tpRate) / 100) + extraWeightCharge;
            }

            if (rb_imt_yes_btn.isChecked()) {

                _imtPremium = 0;
                newGrossPreOD = 0;
                ncb = String.format("%10.2f", (((double) _no_claimBonus * (_basicRate - _odDiscount)) / 100));
                _ncb = (((double) _no_claimBonus * (_basicRate - _odDiscount)) / 100);
                newGrossPreOD = (_basicRate - _odDiscount) - _ncb + _electronicAss;
                _imtPremium = (newGrossPreOD * 15) / 100;
            } else {
                _imtPremium = 0;
            }
            calcuLateNetPremium();

        }

        public void onNothingSelected(AdapterView<?> parent) {

        }

    }


    /**
     * Reads the count from the item text after removing each X, so a count of 3 gives 225. Text
     * that is not a whole number after that throws from Integer.parseInt.
     */
    private class NfppSel implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            String nfppSt = parent.getItemAtPosition(pos).toString();
            nfppSt = nfppSt.replaceAll("X", "");
            nfppSt = nfppSt.trim();

            _passengerNfppSelected = Integer.parseInt(nfppSt);


            nfppAmount = (_passengerNfppSelected * 75);


            calcuLateNetPremium();


        }

        public void onNothingSelected(AdapterView<?> parent) {

        }

    }


    /**
     * Each position sets the weight band sent to getTP, the basic TP amount and whether the
     * extra-weight row shows. The rate is then looked up again for the new band.
     */
    private class CubicCapaCitySel implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {

            switch (pos) {

                case 0:
                    if (extra_weight.getVisibility() == View.VISIBLE) {
                        extra_weight.setVisibility(View.GONE);
                    }
                    _weightCapacityselected = 7500;
                    _toWeight = "0";
                    _fromWeight = "7500";


                    _basicTpPre = 7938;
                    break;
                case 1:
                    if (extra_weight.getVisibility() == View.VISIBLE) {
                        extra_weight.setVisibility(View.GONE);
                    }
                    _weightCapacityselected = 12000;
                    _toWeight = "7500";
                    _fromWeight = "12000";


                    _basicTpPre = 14330;
                    break;
                case 2:
                    extra_weight.setVisibility(View.VISIBLE);
                    _weightCapacityselected = 20000;
                    _toWeight = "12000";
                    _fromWeight = "20000";


                    _basicTpPre = 9871;
                    break;
                case 3:
                    extra_weight.setVisibility(View.VISIBLE);
                    _weightCapacityselected = 40000;
                    _toWeight = "20000";
                    _fromWeight = "40000";
                    _basicTpPre = 14805;
                    break;
                case 4:
                    extra_weight.setVisibility(View.VISIBLE);
                    _weightCapacityselected = 45000;
                    _toWeight = "40000";
                    _fromWeight = "90000";
                    _basicTpPre = 21318;
                    break;
            }
            tpRate = Double.parseDouble(getTP());

            calcuLateNetPremium();
            System.out.println(_weightCapacityselected);


        }

        public void onNothingSelected(AdapterView<?> parent) {

        }

    }

    /**
     * Sets _basicTpPre from the TP weight list, keeps its extra-weight row hidden for all five
     * positions, and then stores the amount in appState.
     */
    private class TP_CubicCapaCitySel implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

            try {
                switch (pos) {

                    case 0:
                        if (tr_extraweight_tp.getVisibility() == View.VISIBLE) {
                            tr_extraweight_tp.setVisibility(View.GONE);
                        }
                        _basicTpPre = 7938;
                        break;
                    case 1:
                        if (tr_extraweight_tp.getVisibility() == View.VISIBLE) {
                            tr_extraweight_tp.setVisibility(View.GONE);
                        }
                        _basicTpPre = 14330;
                        break;
                    case 2:
                        if (tr_extraweight_tp.getVisibility() == View.VISIBLE) {
                            tr_extraweight_tp.setVisibility(View.GONE);
                        }
                        _basicTpPre = 9871;
                        break;
                    case 3:
                        if (tr_extraweight_tp.getVisibility() == View.VISIBLE) {
                            tr_extraweight_tp.setVisibility(View.GONE);
                        }
                        _basicTpPre = 14805;
                        break;
                    case 4:
                        if (tr_extraweight_tp.getVisibility() == View.VISIBLE) {
                            tr_extraweight_tp.setVisibility(View.GONE);
                        }
                        _basicTpPre = 21318;
                        break;

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            appState.setBasicTPpemium(_basicTpPre);
            calcuLateNetPremium();

        }

        public void onNothingSelected(AdapterView<?> parent) {

        }

    }

    /**
     * Position 1 lowers the gross TP by 100, and position 0 lowers it by nothing.
     */
    private class TppDSelected implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            switch (pos) {

                case 0:
                    _tppDCover = 0;
                    break;
                case 1:
                    _tppDCover = 100;
                    break;


            }
            calcuLateNetPremium();

        }

        public void onNothingSelected(AdapterView<?> parent) {

        }

    }


    /**
     * Passenger count 0 to 2. passengerPA already triggers a recalculation, so the call after it
     * posts a second run.
     */
    private class NumOfPassengerSelected implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {

            switch (pos) {

                case 0:

                    _personSelected = 0;

                    break;
                case 1:

                    _personSelected = 1;


                    break;
                case 2:

                    _personSelected = 2;


                    break;

            }
            passengerPA();
            calcuLateNetPremium();

        }

        public void onNothingSelected(AdapterView<?> parent) {

        }

    }

    /**
     * Positions 0 to 9 give 100000 down to 10000 in steps of 10000; passengerPA then updates the
     * charge and recalculates.
     */
    private class SumInsuredSelected implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {

            switch (pos) {

                case 0:

                    _sumInsured = 100000;

                    break;
                case 1:

                    _sumInsured = 90000;

                    break;
                case 2:

                    _sumInsured = 80000;

                    break;
                case 3:

                    _sumInsured = 70000;

                    break;
                case 4:

                    _sumInsured = 60000;

                    break;
                case 5:

                    _sumInsured = 50000;

                    break;
                case 6:

                    _sumInsured = 40000;

                    break;
                case 7:

                    _sumInsured = 30000;

                    break;
                case 8:

                    _sumInsured = 20000;

                    break;
                case 9:

                    _sumInsured = 10000;

                    break;


            }
            passengerPA();

        }

        public void onNothingSelected(AdapterView<?> parent) {

        }

    }

    /**
     * Each level takes a capped share of the last gross OD: 500 is 5% up to 50, 750 is 10% up to
     * 75, 1000 is 15% up to 125, 1500 is 20% up to 200, and 3000 is 25% up to 250. A gross OD of
     * 4000 at level 750 gives 400, which is capped to 75. The discount is set when chosen and does
     * not follow later gross OD changes.
     */
    private class VoluntaryDeductAbleSel implements AdapterView.OnItemSelectedListener {

        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {

            switch (pos) {

                case 0:

                    volunntaryDeductSelected = 0;
                    _voluntaryDeduct = 0;

                    break;
                case 1:
                    volunntaryDeductSelected = 500;

                    _voluntaryDeduct = ((_godPremium * 5) / 100);
                    if (_voluntaryDeduct > 50) {
                        _voluntaryDeduct = 50;
                    }

                    break;
                case 2:
                    volunntaryDeductSelected = 750;

                    _voluntaryDeduct = ((_godPremium * 10) / 100);
                    if (_voluntaryDeduct > 75) {
                        _voluntaryDeduct = 75;
                    }
                    break;
                case 3:
                    volunntaryDeductSelected = 1000;

                    _voluntaryDeduct = ((_godPremium * 15) / 100);
                    if (_voluntaryDeduct > 125) {
                        _voluntaryDeduct = 125;
                    }

                    break;
                case 4:
                    volunntaryDeductSelected = 1500;

                    _voluntaryDeduct = ((_godPremium * 20) / 100);
                    if (_voluntaryDeduct > 200) {
                        _voluntaryDeduct = 200;
                    }

                    break;

                case 5:
                    volunntaryDeductSelected = 3000;

                    _voluntaryDeduct = ((_godPremium * 25) / 100);
                    if (_voluntaryDeduct > 250) {
                        _voluntaryDeduct = 250;
                    }

                    break;


            }
            calcuLateNetPremium();

        }

        public void onNothingSelected(AdapterView<?> parent) {

        }

    }

}
