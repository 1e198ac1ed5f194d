/*
 * Computes an insurance premium for a three-wheeled passenger carrier from the form inputs and
 * shows it with 18% added on top. Each input listener updates a shared field (IDV, rate, discount,
 * add-on), sometimes refreshes the rate tpRate through a database lookup keyed on passenger
 * capacity band, vehicle age band and zone, and then calls calcuLateNetPremium(). That method runs
 * CalculatetotalPremium(), which chains basic rate, OD discount, NCB and gross own-damage premium,
 * subtracts the OD discounts and adds the third-party gross and add-ons. Anti-theft, voluntary
 * deductible, IMT and CNG-type figures are priced from values cached by the previous
 * recalculation, so their amounts depend on the order of user changes. The summary icon hands the
 * cached figures to a dialog.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.FragmentManager;
import android.os.Build;
import android.os.Bundle;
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
 * Single activity holding all calculation state in fields; every listener reads and writes them on
 * the UI thread, and the displayed premium is only as fresh as the last calcuLateNetPremium()
 * call.
 */
public class ThreeWheeler extends AppCompatActivity {
    EditText et_loading,et_registrationDate,et_vehiclePrice, et_currentIDV, et_odDiscount, premiumValue, et_previous_idv, elctronic_access, non_electronic, cng_kit, et_extraWeight, et_previous_policy_end;
    ImageView summary;
    double newGrossPreOD;
    TableRow extra_weight, prevIDV, cngRow, prev_Policy_end, tr_vehiclePrice;
    CheckBox compulsaryPA;
    RadioButton  rb_autoassoc_no, rb_antiTheft_no, rb_antiTheft_yes, rb_autoassoc_yes;
    Spinner spnr_cubicCapacity, spnr_Zone, spnr_ODdiscount, spnr_Ncb,cubicCapacity, sum_insured, voluntary_deductable, num_of_passenger, passenger_cap, tp_cubicCapacity, tppdCover, legal_lib_to_emp;
    private int mYear, mMonth, mDay;
    RadioGroup rg_antiTheft, rg_autoassocMenmber, rg_imt23, legal_lib_to_paid_driver;
    RadioButton rb_imt_no_btn,rb_imt_yes_btn,legal_lib_to_paid_driver_yes,legal_lib_to_paid_driver_no;
    int fixedYear = 2013;
    /**
     * Guard for InitCurrentIDV(): once true, later calls skip adding another text watcher to the
     * IDV field.
     */
    boolean currentIdvWatcherAdded = false;
    double _odDiscountSelected = 0.0;
    double  newTotalPremiumAmountCalculated = 0.0 , newNetPremiumAmountCalculated = 0.0;
    int  _no_claimBonus = 0;
    /**
     * Starts at the figure CubicCapaCitySel uses for the 0–6 capacity band, matching the default
     * band strings "0" and "6" below.
     */
    double _basicTpPre = 2218;
    /**
     * Integers, so passengerPA() divides _sumInsured by 10000 with truncation; _premiumDriver is 0
     * or 50 from the paid-driver radio group.
     */
    int  _passengerCapacityselected = 0, _sumInsured = 100000, _personSelected = 0, volunntaryDeductSelected = 0, _premiumDriver = 0, premiumAddon = 0;
    /**
     * Running components of the premium; each is overwritten by its listener or by the calculation
     * chain, and the dialog in showEditDialog() reads whatever value they last held.
     */
    double  _cngPrice = 0.0, _cngAddon = 0.0, electronicAccPremium = 0.0, _godPremium = 0.0, tpRate=0.0, _ncb = 0.0, _compulsaryPA = 100.0, _tppDCover = 0.0, _loading = 0.0, _autoAssocMem = 0,_vehiclePrice = 0, _idvValue = 0.0, _previousIDv = 0.0, _basicRate = 0.0, _basicOD = 0.0, _basicafterOD = 0.0, _basicNCB = 0.0, _grossPremium = 0.0, _additional_pa = 0.0, _imtPremium = 0.0, _voluntaryDeduct = 0.0, _antiTheftPre = 0.0, _totalDiscountOD = 0, _odDiscount = 0, gp = 0;
    int liability_per_passenger = 0;
    int _numberofEmp = 0;
    /**
     * _toPCapacity/_fromPCapacity and _toYear/_fromYear are the lower and upper bounds passed as
     * strings to the rate lookup in getTP(); defaults are capacity 0–6, age 0–5 and zone "C". The
     * formatted String fields are rewritten as side effects of the calculation methods.
     */
    String  _currentDate = null, _zoneSelected = "C", _toPCapacity = "0", _fromPCapacity = "6", _toYear= "0", _fromYear = "5", basic_od_premium = null, od_discount_percentage = null, elect_Accessories = null, non_elec_access= null, ncb= null, gross_premium_od_one = null, voluntary_Deductable= null, anti_Theft = null, auto_assoc= null, total_dis_od_one= null, basic_tp_premium = null, compulsary_pa = null, tppd_cover = null, loading= null, gross_premium_tp_one = null, gross_premium_od_two = null, gross_premium_tp_two = null, total_dis_od_two = null, add_on_pre_tp= null, total_pre = null, service_tax= null, netPremium = null, _antiTheft = "yes", _autoAssoc = "no";
    Toolbar mToolbar;
    TableRow tr_cng, tr_extraweight_tp;
    EditText et_extraweight_tp;
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Captured when the activity is constructed, so "today" stays fixed for the life of this
     * screen.
     */
    Calendar c = Calendar.getInstance();
    /**
     * Receives the OD gross, TP gross and net premium on each recalculation; onCreate replaces
     * this instance with a new one before use.
     */
    DataModel  appState = new DataModel();
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threewheel);
        // Window colours need API 21, so older devices keep the theme defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.calculatorlight));
            getWindow().setStatusBarColor(getResources().getColor(R.color.calculatordark));
            getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.windowBackgroundWhite));
        }

        // Initial date shown by the date picker; mDateSetListener updates these so the picker
        // reopens at the last chosen date.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        //current date.
        _currentDate = sdf.format(c.getTime());
        // Loads the rate for the default bands (capacity 0–6, age 0–5, zone C) so a first IDV
        // entry yields a non-zero basic rate.
        tpRate = Double.parseDouble(getTP());
        System.out.println(getTP());
        //INITIALIZATION

        appState = new DataModel();
        // Seeds the shared model with the default third-party base so it holds a value before any
        // recalculation.
        appState.setBasicTPpemium(_basicTpPre);

        rb_imt_yes_btn = (RadioButton)findViewById(R.id.rb_imt_yes);
        rb_imt_no_btn = (RadioButton)findViewById(R.id.rb_imt_no);


        et_registrationDate = (EditText)findViewById(R.id.et_reg_date);

        et_currentIDV = (EditText) findViewById(R.id.et_current_idv);
        et_vehiclePrice = (EditText) findViewById(R.id.et_vehicle_price);
        tr_vehiclePrice = (TableRow)findViewById(R.id.tr_vehicle_price);
        TableRow tr_tp_cubic_cap = (TableRow)findViewById(R.id.tr_tp_cubic_cap);
        // The separate TP capacity spinner row is hidden, yet its listener is still attached
        // further down and can overwrite _basicTpPre.
        tr_tp_cubic_cap.setVisibility(View.GONE);
        // Must run after et_currentIDV, et_registrationDate and tr_vehiclePrice are looked up,
        // because the IDV watcher it installs reads all three.
        this.InitCurrentIDV_OnTouch();

        //Toolbar
        mToolbar = (Toolbar)findViewById(R.id.toolbar_activity);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Passenger Carrier (3W)");
        mToolbar.setBackgroundColor(getResources().getColor(R.color.calculatorlight));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Button btn_help_zone = (Button) findViewById(R.id.btn_help_zone);
        btn_help_zone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(ThreeWheeler.this)
                        .setTitle("Geographical Zones")
                        .setMessage("(i)Private Cars/Motorized Two Wheelers/Commercial Vehicles rateable under Section 4.C.1 and C.4" +
                                "\nZone A: Ahmedabad, Banglore, Chennai, Hyderabad, Kolkata, Mumbai, New Delhi and Pune." +
                                "\nZone B: Rest of India" +
                                "\n\n\n(ii)Commercial Vehicles excluding vehicles rateable uncer Section 4.C.1 and C.4." +
                                ":\nZone A: Chennai, Delhi, Kolkata, Mumbai." +
                                "\nZone B: All other State Capitals" +
                                "\nZone C: Rest of India.")
                        .setPositiveButton("OK", null).create().show();
            }
        });

        TextView tv_basic_od_capacity = (TextView)findViewById(R.id.tv_basic_od_capacity);
        tv_basic_od_capacity.setText(R.string.pass_capacity);
        spnr_cubicCapacity = (Spinner) findViewById(R.id.spnr_cubic_capacity);
        spnr_Zone = (Spinner) findViewById(R.id.spnr_zone);
        spnr_Ncb = (Spinner) findViewById(R.id.spnr_ncb);


        // Defaults the registration date to today, so the first IDV calculation falls in the 0–180
        // day band.
        et_registrationDate.setText(sdf.format(c.getTime()));


        // Returning false lets the touch continue to the EditText; the listener only restores
        // touch focusability, which other code may have switched off.
        et_vehiclePrice.setOnTouchListener(new View.OnTouchListener()
        {
            public boolean onTouch(View v, MotionEvent event)
            {
                et_vehiclePrice.setFocusableInTouchMode(true);
                return false;
            }
        });
        et_registrationDate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // mDateSetListener recomputes IDV or vehicle price whenever a new date is chosen.
                new DatePickerDialog(ThreeWheeler.this, mDateSetListener, mYear, mMonth, mDay).show();
            }
        });
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this, R.array.vehicle_passengar_capacity_0_17_array, android.R.layout.simple_spinner_item);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnr_cubicCapacity.setAdapter(adapter1);
        // Capacity sets both the passenger liability count and the capacity band used for the rate
        // and TP base.
        spnr_cubicCapacity.setOnItemSelectedListener(new CubicCapaCitySel());

        //	Adapter for Zone
        ArrayAdapter<CharSequence> zoneAdapter = ArrayAdapter.createFromResource(this, R.array.public_carrier_zone, android.R.layout.simple_spinner_item);
        zoneAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnr_Zone.setAdapter(zoneAdapter);
        // Zone changes refresh tpRate through the database lookup before recalculating.
        spnr_Zone.setOnItemSelectedListener(new ZoneSelected());

        //	NCB SPINNER
        ArrayAdapter<CharSequence> ncbAdapter = ArrayAdapter.createFromResource(this, R.array.bike_ncb, android.R.layout.simple_spinner_item);
        ncbAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnr_Ncb.setAdapter(ncbAdapter);
        spnr_Ncb.setOnItemSelectedListener(new NcbSelected());


        et_vehiclePrice.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void afterTextChanged(Editable c)
            {

                // replaceAll takes a regex, so the dot matches any character after "Rs"; the
                // trimmed result must be a plain number for parseDouble.
                String vehicle_price_input = et_vehiclePrice.getText().toString().replaceAll("Rs.","").trim();
                if(!vehicle_price_input.trim().equals(""))
                {
                    _vehiclePrice = Double.parseDouble(vehicle_price_input);
                    // IDVCalculateMethod writes the derived IDV into et_currentIDV, which fires
                    // the IDV watcher and its own recalculation before this line's
                    // calcuLateNetPremium() runs again.
                    IDVCalculateMethod(_vehiclePrice);
                    calcuLateNetPremium();
                }
                else
                {
                    // Clearing the price writes "0" to the IDV field, and the IDV watcher then
                    // sets _idvValue to 0, zeroing the own-damage basic rate.
                    et_currentIDV.setText("0");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

                //OD DISCOUNT

        et_odDiscount = (EditText) findViewById(R.id.et_od_discount);

        et_odDiscount.setOnTouchListener(new View.OnTouchListener()
        {
            public boolean onTouch(View v, MotionEvent event)
            {
                et_odDiscount.setFocusableInTouchMode(true);
                return false;
            }
        });
        // The existing comment inside onTextChanged explains the reset rules; every edit, valid or
        // not, ends in a full recalculation.
        et_odDiscount.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void afterTextChanged(Editable c) {

            }



            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = et_odDiscount.getText().toString();
                if(str.length()>=1){
                    // The discount percentage is typed by hand. A value of 99.99 or more, or text
                    // longer than five characters, resets it to 0. setText("0") re-enters this
                    // method with a valid "0", and focus is dropped until the touch listener
                    // restores it. Text that is not a number counts as no discount.
                    try {
                        _odDiscountSelected = Double.parseDouble(str);
                    } catch (NumberFormatException e) {
                        _odDiscountSelected = 0;
                    }

                    if (_odDiscountSelected >= 99.99 || str.length() > 5 )
                    {

                        _odDiscountSelected= 0;
                        et_odDiscount.setText("0");
                        et_odDiscount.setFocusable(false);
                        System.out.println(_odDiscountSelected);

                    }

                }
                else{
                    _odDiscountSelected= 0;
                }
                // Runs after the reset too, so a rejected value recalculates with 0% discount.
                calcuLateNetPremium();

            }
        });


        //ELECTRONIC ACCESSORIES

        elctronic_access = (EditText) findViewById(R.id.et_add_on_electronic_access);

        elctronic_access.setOnTouchListener(new View.OnTouchListener()
        {
            public boolean onTouch(View v, MotionEvent event)
            {
                elctronic_access.setFocusableInTouchMode(true);
                return false;
            }
        });
        elctronic_access.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void afterTextChanged(Editable c) {
                String elecAcc = elctronic_access.getText().toString().replaceAll("Rs.","").trim();
                if(!elecAcc.trim().equals(""))
                {
                    double elecAccPremiumsImmediate = Double.parseDouble(elecAcc);
                    System.out.println(elecAccPremiumsImmediate);
                    // Electronic accessories are charged at 4% of their entered value; for example
                    // 10000 gives 400, added in calculateGrossPremium(double, double).
                    electronicAccPremium = ((elecAccPremiumsImmediate*4)/100);
                }
                else
                {
                    electronicAccPremium = 0.0;
                }
                calcuLateNetPremium();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        //VOLUNTARY DEDUCTIBLES

        voluntary_deductable = (Spinner) findViewById(R.id.et_add_on_od_voluntarydis);
        TableRow tr_add_on_on_cng_spinner = (TableRow)findViewById(R.id.tr_add_on_on_cng_spinner);
        // The CNG kit type spinner row is always shown on this screen, while the kit-price row
        // tr_cng is toggled by CNGtypeSel.
        tr_add_on_on_cng_spinner.setVisibility(View.VISIBLE);
        tr_cng = (TableRow)findViewById(R.id.tr_add_on_on_cng);

        Spinner spinner_add_on_cng_gas_kit = (Spinner)findViewById(R.id.spinner_add_on_cng_gas_kit);

        ArrayAdapter<CharSequence> cng_kit_type = ArrayAdapter.createFromResource(this, R.array.cng_kit_type, android.R.layout.simple_spinner_item);
        cng_kit_type.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_add_on_cng_gas_kit.setAdapter(cng_kit_type);
        spinner_add_on_cng_gas_kit.setOnItemSelectedListener(new CNGtypeSel());

        cng_kit = (EditText) findViewById(R.id.et_add_on_cng_gas_kit);

        cng_kit.setOnTouchListener(new View.OnTouchListener()
        {
            public boolean onTouch(View v, MotionEvent event)
            {
                cng_kit.setFocusableInTouchMode(true);
                return false;
            }
        });
        cng_kit.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void afterTextChanged(Editable c) {
                String cngKitPrice = cng_kit.getText().toString().replaceAll("Rs.","").trim();
                if(!cngKitPrice.trim().equals(""))
                {
                    double cngKit = Double.parseDouble(cngKitPrice);
                    // A typed kit price is charged at 4% on the own-damage side (25000 gives 1000)
                    // and adds a flat 60 to the third-party gross through _cngAddon.
                    _cngPrice = ((cngKit*4)/100);
                    _cngAddon = 60.0;
                }
                else
                {
                    // An empty field removes both the OD charge and the TP add-on together.
                    _cngPrice = 0.0;
                    _cngAddon = 0.0;
                }
                calcuLateNetPremium();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,	R.array.voluntary_deduct, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        voluntary_deductable.setAdapter(adapter);
        voluntary_deductable.setOnItemSelectedListener(new _voluntaryDeductAbleSel());

        //ANTI THEFT AUTO ASSOC & VOL DEDUCTABLES

        rg_antiTheft = (RadioGroup)findViewById(R.id.rg_anti_theft);
        rg_autoassocMenmber = (RadioGroup)findViewById(R.id.rg_auto_assoc_member);

        rg_antiTheft.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch(checkedId)
                {
                    case R.id.rb_antitheft_no:
                        _antiTheftPre = 0;
                        break;
                    case R.id.rb_antitheft_yes:
                        // Anti-theft is 2.5% of the gross OD premium cached by the last
                        // recalculation, capped at 500; for example 8000 gives 200, while 30000
                        // gives 750 which is capped to 500. It is not recomputed when the gross
                        // premium later changes.
                        double antiTheftAmount = (_godPremium*2.5)/100;
                        if(antiTheftAmount>500.0)
                            _antiTheftPre = 500.0;
                        else
                            _antiTheftPre = antiTheftAmount;
                        break;
                }
                // totalDiscountOD() subtracts _antiTheftPre from the own-damage total.
                calcuLateNetPremium();
            }
        });

        //IMT23
        rg_imt23 = (RadioGroup)findViewById(R.id.rg_imt23);

        rg_imt23.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch(checkedId)
                {
                    case R.id.rb_imt_no:
                        _imtPremium = 0;
                        break;
                    case R.id.rb_imt_yes:
                        String cur_idv_amount =et_currentIDV.getText().toString();

                        // IMT needs a current IDV above 1; an empty field short-circuits before
                        // parseDouble is reached.
                        if(cur_idv_amount.equals("")||Double.parseDouble(cur_idv_amount)<=1.0)
                        {
                            new AlertDialog.Builder(ThreeWheeler.this)
                                    .setTitle("")
                                    .setIcon(R.mipmap.ic_action_warning)
                                    .setMessage("Please Enter Vehicle Price Or Current IDV")
                                    .setPositiveButton("OK", null).create().show();
                            RadioButton rb_imt_yes_btn = (RadioButton)findViewById(R.id.rb_imt_yes);
                            RadioButton rb_imt_no_btn = (RadioButton)findViewById(R.id.rb_imt_no);
                            // Checking "No" re-enters this listener with rb_imt_no, which sets
                            // _imtPremium to 0 and recalculates; the local buttons above shadow
                            // the fields with the same views.
                            rb_imt_no_btn.setChecked(true);
                        }
                        else
                        {
                            // calculateGrossPremiumOD() uses the basic rate, discount and NCB
                            // cached by the last recalculation; 15% of 2000 gives an IMT charge of
                            // 300.
                            double cur_idv_amount_double = calculateGrossPremiumOD();
                            _imtPremium = ((cur_idv_amount_double*15)/100);
                        }
                        break;
                }
                calcuLateNetPremium();
            }
        });

        //TP SECTION

        et_loading =  (EditText) findViewById(R.id.et_basic_tp_loading);
        tp_cubicCapacity = (Spinner) findViewById(R.id.spnr_basic_tp_cubic_cap);
        tppdCover = (Spinner) findViewById(R.id.spnr_basic_tp_tppd_cover);
        compulsaryPA = (CheckBox) findViewById(R.id.cb_basic_tp_compulsary_pa);

        // The value is read by calculateGrossPremium() on the next recalculation; this listener
        // does not recalculate itself.
        compulsaryPA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkbox = (CheckBox) v;
                if (checkbox.isChecked()) {
                    _compulsaryPA = 100.0;
                } else {
                    _compulsaryPA = 0.0;
                }
            }
        });

        ArrayAdapter<CharSequence> adapter7 = ArrayAdapter.createFromResource(this, R.array.vehicle_passengar_capacity_threew, android.R.layout.simple_spinner_item);
        adapter7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tp_cubicCapacity.setAdapter(adapter7);
        // Applies only to _basicTpPre, choosing 2218 for 1–6 and 5318 otherwise, and whichever
        // capacity listener fires last decides the TP base.
        tp_cubicCapacity.setOnItemSelectedListener(new TP_CubicCapaCitySel());

        //Adapter for TPPD cover
        ArrayAdapter<CharSequence> adapter8 = ArrayAdapter.createFromResource(this, R.array.tppd_amount_passnger_carrier, android.R.layout.simple_spinner_item);
        adapter8.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tppdCover.setAdapter(adapter8);
        // Position 1 of this spinner reduces the TP gross by 100 in calculateGrossPremium().
        tppdCover.setOnItemSelectedListener(new TppDSelected());


        //Number of passengers spinner
        num_of_passenger = (Spinner) findViewById(R.id.spnr_add_on_tp_num_pass);

        //Sum insured spinner
        sum_insured = (Spinner) findViewById(R.id.spnr_add_tp_sum_insured);

        //TP Add On
        ArrayAdapter<CharSequence> adapter9 = ArrayAdapter.createFromResource(this, R.array.vehicle_passengar_capacity_threew_none_to_17, android.R.layout.simple_spinner_item);
        adapter9.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        num_of_passenger.setAdapter(adapter9);
        // Selecting a count recomputes the passenger PA add-on with the current sum insured before
        // recalculating.
        num_of_passenger.setOnItemSelectedListener(new NumOfPassengerSelected());

        //Sum insured
        ArrayAdapter<CharSequence> adapter10 = ArrayAdapter.createFromResource(this,R.array.sum_insured_car, android.R.layout.simple_spinner_item);
        adapter10.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sum_insured.setAdapter(adapter10);
        // This spinner's items must parse as plain integers, since SumInsuredSelected feeds them
        // straight to Integer.parseInt.
        sum_insured.setOnItemSelectedListener(new SumInsuredSelected());

        premiumValue = (EditText) findViewById(R.id.et_premiumvalue);
        summary = (ImageView)findViewById(R.id.iv_summary);

        summary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog shows figures from the most recent recalculation; it does not trigger
                // one.
                showEditDialog();
            }
        });

        //Legal Liability to paid driver / Conductor / Cleaner
        LinearLayout ll_legal_liability_add_on_tp = (LinearLayout)findViewById(R.id.ll_legal_liability_add_on_tp);
        // The legal liability block is shown for this vehicle type; each employee selected adds 50
        // and a paid driver adds 50 to the TP add-ons.
        ll_legal_liability_add_on_tp.setVisibility(View.VISIBLE);
        legal_lib_to_emp = (Spinner) findViewById(R.id.spnr_add_on_tp_num_employe);
        legal_lib_to_paid_driver = (RadioGroup)findViewById(R.id.rg_legal_lib_to_paid_d);
        legal_lib_to_paid_driver_yes = (RadioButton)findViewById(R.id.rb_legal_lib_to_paid_d_yes);
        legal_lib_to_paid_driver_no = (RadioButton)findViewById(R.id.rb_legal_lib_to_paid_d_no);

        ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(this, R.array.vehicle_passengar_capacity_threew_None_17, android.R.layout.simple_spinner_item);
        adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        legal_lib_to_emp.setAdapter(adapter4);
        legal_lib_to_emp.setOnItemSelectedListener(new NumOfEmpSelected());

        legal_lib_to_paid_driver.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch(checkedId)
                {
                    case R.id.rb_legal_lib_to_paid_d_no:
                        _premiumDriver = 0;
                        break;
                    case R.id.rb_legal_lib_to_paid_d_yes:
                        // Flat driver liability charge added by addONTPpremium().
                        _premiumDriver = 50;
                        break;
                }
                calcuLateNetPremium();
            }
        });


    }

    //IDV calculation on the basis of Vehicle Purchase Date.
    public Double IDVCalculateMethod(Double vehicle_price)
    {
        // Both dates start null and a ParseException is only printed, so a registration text that
        // does not match dd/MM/yyyy leaves purchDate null for the difference below.
        Date curDate = null;
        Date purchDate = null;
        try {
            curDate = sdf.parse(_currentDate);
            purchDate = sdf.parse(et_registrationDate.getText().toString());
        }
        catch (ParseException e1)
        {
            e1.printStackTrace();
        }

        // Shows the price row again in case an earlier date of ten years or more had hidden it;
        // the 3650-day branch hides it once more.
        if(tr_vehiclePrice.getVisibility() == View.GONE)
        {
            tr_vehiclePrice.setVisibility(View.VISIBLE);
        }

        // Age in whole days, truncated by integer division of the millisecond difference; for
        // example a date 400 days back gives 400.
        int diff = (int) ((curDate.getTime() - purchDate.getTime()) / (1000 * 60 * 60 * 24));
        System.out.println(diff);

        // Each band below applies a fixed depreciation to the price to get the IDV; under 1825
        // days the rate lookup uses age band "0"–"5", from 1825 to 3649 it uses "5"–"7". For
        // example 50000 at 400 days falls in the 20% band and gives 40000.
        if (diff >= 0 && diff <= 180)
        {

            _vehiclePrice = vehicle_price;
            _idvValue = _vehiclePrice  - ((_vehiclePrice * 5) / 100);
            System.out.println(_idvValue);
            // Width-10 formatting pads with spaces, which trim removes, giving text such as
            // "40000.00"; setting it fires the IDV field's watchers.
            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
            _toYear= "0";
            _fromYear = "5";
            tpRate = Double.parseDouble(getTP());


        }
        else if (diff > 180 && diff < 365)
        {

            _vehiclePrice = vehicle_price;
            _idvValue = _vehiclePrice  - ((_vehiclePrice * 15) / 100);
            System.out.println(_idvValue);
            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
            _toYear= "0";
            _fromYear = "5";
            tpRate = Double.parseDouble(getTP());

        }else if (diff >= 365 && diff < 730)
        {
            _vehiclePrice = vehicle_price;
            _idvValue = _vehiclePrice - ((_vehiclePrice *20) / 100);
            System.out.println(_idvValue);
            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
            _toYear= "0";
            _fromYear = "5";
            tpRate = Double.parseDouble(getTP());

        }else if (diff >= 730 && diff < 1095)
        {
            _vehiclePrice = vehicle_price;
            _idvValue = _vehiclePrice - ((_vehiclePrice * 30) / 100);
            System.out.println(_idvValue);
            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
            _toYear= "0";
            _fromYear = "5";
            tpRate = Double.parseDouble(getTP());

        }else if (diff >= 1095 && diff < 1460)
        {
            _vehiclePrice = vehicle_price;
            _idvValue = _vehiclePrice - ((_vehiclePrice * 40) / 100);
            System.out.println(_idvValue);
            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
            _toYear= "0";
            _fromYear = "5";
            tpRate = Double.parseDouble(getTP());

        }else if (diff >= 1460 && diff < 1825)
        {
            _vehiclePrice = vehicle_price;
            _idvValue = _vehiclePrice - ((_vehiclePrice *50) / 100);
            System.out.println(_idvValue);
            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
            _toYear= "0";
            _fromYear = "5";
            tpRate = Double.parseDouble(getTP());

        }else if (diff >= 1825 && diff < 2190)
        {
            _toYear= "5";
            _fromYear = "7";
            _vehiclePrice = vehicle_price;
            _idvValue = _vehiclePrice - ((_vehiclePrice * 55) / 100);
            System.out.println(_idvValue);
            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
            tpRate = Double.parseDouble(getTP());

        }
        else if (diff >= 2190 && diff < 2555)
        {
            _toYear= "5";
            _fromYear = "7";
            _vehiclePrice = vehicle_price;
            _idvValue = _vehiclePrice - ((_vehiclePrice *60) / 100);
            System.out.println(_idvValue);
            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
            tpRate = Double.parseDouble(getTP());

        }
        else if (diff >= 2555 && diff < 2920)
        {
            _toYear= "5";
            _fromYear = "7";
            _vehiclePrice = vehicle_price;
            _idvValue = _vehiclePrice - ((_vehiclePrice *65) / 100);
            System.out.println(_idvValue);
            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
            tpRate = Double.parseDouble(getTP());

        }
        else if (diff >= 2920 && diff < 3285)
        {
            _toYear= "5";
            _fromYear = "7";
            _vehiclePrice = vehicle_price;
            _idvValue = _vehiclePrice - ((_vehiclePrice *70) / 100);
            System.out.println(_idvValue);
            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
            tpRate = Double.parseDouble(getTP());

        }
        else if (diff >= 3285 && diff < 3650)
        {
            _toYear= "5";
            _fromYear = "7";
            _vehiclePrice = vehicle_price;
            _idvValue = _vehiclePrice - ((_vehiclePrice *75) / 100);
            System.out.println(_idvValue);
            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
            tpRate = Double.parseDouble(getTP());

        }
        else if (diff >= 3650 && diff < 365000)
        {

            _toYear= "7";
            _fromYear = "1000";
            tpRate = Double.parseDouble(getTP());

            tr_vehiclePrice.setVisibility(View.GONE);
            InitCurrentIDV();

        }

        else if (diff < 0)
        {

            _vehiclePrice = vehicle_price;
            _idvValue = _vehiclePrice;
            System.out.println(_idvValue);
            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());

        }
        // If no branch matches (a difference of 365000 days or more) the previous _idvValue is
        // returned unchanged.
        return _idvValue;
    }

    //Vehicle price calculation from the IDV on the basis of Vehicle Purchase Date.
    public Double VehiclePriceCalculated()
    {

        //Find Difference between Date of Purchase
        Date curDate = null;
        Date purchDate = null;
        try {
            curDate = sdf.parse(_currentDate);
            purchDate = sdf.parse(et_registrationDate.getText().toString());
        }
        catch (ParseException e1)
        {
            e1.printStackTrace();
        }

        if(tr_vehiclePrice.getVisibility() == View.GONE)
        {
            tr_vehiclePrice.setVisibility(View.VISIBLE);
        }

        int diff = (int) ((curDate.getTime() - purchDate.getTime()) / (1000 * 60 * 60 * 24));
        System.out.println(diff);

        if (diff >= 0 && diff <= 180)
        {
            // Inverse of the 5% band: an IDV of 95000 gives back a price of 100000.
            _vehiclePrice = _idvValue * 100/95;
        }
        else if (diff > 180 && diff < 365)
        {
            _vehiclePrice = _idvValue * 100/85;

        }
        else if (diff >= 365 && diff < 730)
        {
            // An IDV of 40000 in the 20% band gives a price of 50000, matching the forward
            // example.
            _vehiclePrice = _idvValue * 100/80;

        }
        else if (diff >= 730 && diff < 1095)
        {
            _vehiclePrice = _idvValue * 100/70;
        }
        else if (diff >= 1095 && diff < 1460)
        {
            _vehiclePrice = _idvValue * 100/60;
        }
        else if (diff >= 1460 && diff < 1825)
        {
            _vehiclePrice = _idvValue * 100/50;

        }
        else if (diff >= 1825 && diff < 2190)
        {
            _vehiclePrice = _idvValue * 100/45;

        }
        else if (diff >= 2190 && diff < 2555)
        {
            _vehiclePrice = _idvValue * 100/40;

        }
        else if (diff >= 2555 && diff < 2920)
        {
            _vehiclePrice = _idvValue * 100/35;

        }
        else if (diff >= 2920 && diff < 3285)
        {
            _vehiclePrice = _idvValue * 100/30;
        }
        else if (diff >= 3285 && diff < 3650)
        {
            _vehiclePrice = _idvValue * 100/25;
        }
        else if (diff >= 3650 && diff < 365000)
        {

            // Same ten-year handling as in IDVCalculateMethod: switch to age band "7"–"1000",
            // reload the rate, hide the price row and fall back to a directly typed IDV.
            _toYear= "7";
            _fromYear = "1000";
            tpRate = Double.parseDouble(getTP());
            tr_vehiclePrice.setVisibility(View.GONE);
            InitCurrentIDV();

        }

        else if (diff < 0)
        {
            // For a future date the IDV is read back from the field and taken as the full price.
            String idv_value_input = et_currentIDV.getText().toString().replaceAll("Rs.","").trim();
            if(!idv_value_input.trim().equals(""))
            {
                _idvValue = Double.parseDouble(idv_value_input);
                _vehiclePrice = _idvValue;
            }
        }
        return _vehiclePrice;
    }
    public double passengerPA()
    {
        // All operands are int, so a sum insured of 100000 with 3 persons gives 10 × 18 = 180,
        // while sums not divisible by 10000 are truncated before multiplying.
        _additional_pa =  (_sumInsured/10000)*(_personSelected*6);
        return _additional_pa;
    }
    public String getTP()
    {
        // A new helper is created on every lookup; the result is the rate as text and callers
        // parse it with Double.parseDouble, which only CubicCapaCitySel guards with a catch.
        SaibaPointDatabaseHelper db = new SaibaPointDatabaseHelper(this);
        // Lookup key is the capacity bounds, the age-band bounds, the fixed vehicle type
        // "three_wheeler" and the zone letter, all taken from fields that listeners set before
        // calling here.
        String  tpPremium = db.getTPvalue(_toPCapacity, _fromPCapacity, _toYear, _fromYear, "three_wheeler", _zoneSelected);
        System.out.println(_toPCapacity+_fromPCapacity+_toYear+_fromYear+"three_wheeler"+_zoneSelected);
        return tpPremium;
    }

    public double calcuLateBasicRate(double idvValue)
    {
        // Basic OD rate is IDV × tpRate percent plus premiumAddon; for example an IDV of 100000
        // with a rate of 1.5 gives 1500.
        _basicRate = ((idvValue * tpRate)/100) + premiumAddon;
        System.out.println("Basic Rate" +_basicRate);
        basic_od_premium = String.format("%10.2f", _basicRate);
        return  _basicRate;
    }

    public double calacODdiscount(double basic_rate)
    {
        // Discount is the typed percentage of the basic rate; 10% of 1500 gives 150. The formatted
        // copy is kept for summary text.
        od_discount_percentage =String.format("%10.2f", (_odDiscountSelected*basic_rate)/100);
        _odDiscount = (basic_rate*_odDiscountSelected)/100;
        return _odDiscount;
    }
    public double calculateNCB(double basicRate,double odDiscount)
    {
        System.out.println("NCB" +(_no_claimBonus * (basicRate - odDiscount))/100);

        // NCB applies to the discounted basic rate: 20% of (1500 − 150) gives 270.
        ncb = String.format("%10.2f", (_no_claimBonus * (basicRate - odDiscount))/100);
        _ncb = (_no_claimBonus * (basicRate - odDiscount))/100;
        return _ncb;
    }

    public double calculateGrossPremium(double basicRate,double ncbAmount)
    {
        // Own-damage gross: (basic after discount − NCB) plus accessory, CNG and IMT charges, so
        // 1350 − 270 + 0 gives 1080. _godPremium keeps this for the anti-theft and voluntary
        // deductible percentages.
        gp = (basicRate-ncbAmount) + electronicAccPremium+ _cngPrice + _imtPremium;
        gross_premium_od_one = String.format("%10.2f", gp );
        _godPremium = gp;
        appState.setGrossPremiumOD(gp);
        return gp;
    }
    public double calculateGrossPremiumOD()
    {
        // Recombines the cached parts of the last calculation, without CNG or IMT, so IMT and the
        // kit-type CNG charge are not computed on themselves.
        return _basicRate-_odDiscount-_ncb+electronicAccPremium;
    }

    public double totalDiscountOD()
    {
        // Own-damage reductions subtracted in CalculatetotalPremium(); each part was fixed when
        // its control was last changed.
        _totalDiscountOD = (_voluntaryDeduct + _antiTheftPre + _autoAssocMem);
        return _totalDiscountOD;
    }


    /**
     * Third-party gross: base TP plus compulsory PA, minus the TPPD reduction, plus loading, 1061
     * per passenger of capacity and the CNG add-on. For example capacity 3 with defaults gives
     * 2218 + 100 + 3183 = 5501.
     */
    public double calculateGrossPremium()
    {
        double grossPremiumTP = _basicTpPre + _compulsaryPA - _tppDCover + _loading + (_passengerCapacityselected *1061) + _cngAddon;
        appState.setGrossPremiumTP(grossPremiumTP);
        return grossPremiumTP;
    }
    public double addONTPpremium()
    {
        // TP add-ons: passenger PA, 50 per employee and the driver charge; for example PA 180, 2
        // employees and a driver give 330.
        return _additional_pa + (_numberofEmp * 50) + _premiumDriver;
    }

    public double CalculatetotalPremium()
    {
        // Order matters: calcuLateBasicRate must run before calacODdiscount reads _basicRate, and
        // these calls refresh the cached fields that calculateGrossPremiumOD() and
        // showEditDialog() later read.
        double odPreSum = calcuLateBasicRate(_idvValue)- calacODdiscount(_basicRate);
        // The basic rate and discount are computed again for the NCB argument; with inputs
        // unchanged this gives the same values as the line above.
        double odFinal = calculateGrossPremium(odPreSum,calculateNCB(calcuLateBasicRate(_idvValue),calacODdiscount(_basicRate)));
        // Total before tax: OD gross minus OD discounts plus TP gross plus TP add-ons.
        double finalGP = odFinal - totalDiscountOD() + calculateGrossPremium() + addONTPpremium();
        return finalGP;
    }
    public double calcuLateNetPremium()
    {

        newTotalPremiumAmountCalculated = CalculatetotalPremium();
        // Adds 18% on top of the total; a total of 1000 shows as 1180. The extra
        // CalculatetotalPremium() calls rerun the whole chain with unchanged inputs.
        newNetPremiumAmountCalculated = (CalculatetotalPremium())+((CalculatetotalPremium()*18)/100);
        appState.setNetPremium(newNetPremiumAmountCalculated);
        // premiumValue must already be looked up, which onCreate does before any listener can fire
        // on user input.
        premiumValue.setText("Rs."+String.format("%10.2f",newNetPremiumAmountCalculated).trim());
        return newNetPremiumAmountCalculated;
    }
    /**
     * Parses the main capacity spinner after removing "X" from its label and sets the capacity
     * band and TP base: 0–6 uses band "0"–"6" with 2218, 7–17 uses "7"–"17" with 5318. Values
     * outside 0–17 keep the previous band but still count as passengers in the TP gross.
     */
    private class CubicCapaCitySel implements AdapterView.OnItemSelectedListener
    {
        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3)
        {
            String passCapacity  = arg0.getItemAtPosition(position).toString().replaceAll("X","").trim();
            _passengerCapacityselected =Integer.parseInt(passCapacity);
            if (_passengerCapacityselected >= 0 && _passengerCapacityselected <= 6)
            {
                _toPCapacity = "0";
                _fromPCapacity = "6";
                _basicTpPre = 2218;
            }
            else if (_passengerCapacityselected > 6 && _passengerCapacityselected <= 17)
            {
                _toPCapacity = "7";
                _fromPCapacity = "17";
                _basicTpPre = 5318;
            }
            try
            {

                // A rate text that does not parse is printed and skips the recalculation, leaving
                // the previous tpRate.
                tpRate = Double.parseDouble(getTP());
                calcuLateNetPremium();
                System.out.println(_passengerCapacityselected);
            }catch (NumberFormatException e)
            {
                e.printStackTrace();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }

    private class TP_CubicCapaCitySel implements AdapterView.OnItemSelectedListener
    {
        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3)
        {
            String passCapacity  = arg0.getItemAtPosition(position).toString().replaceAll("X","").trim();
            int _tpPassCapcity = Integer.parseInt(passCapacity);
            // Any label outside 1–6, including 0, selects the higher TP base.
            if (_tpPassCapcity > 0 && _tpPassCapcity <= 6)
            {
                _basicTpPre = 2218;
            }
            else
            {
                _basicTpPre = 5318;
            }
            calcuLateNetPremium();
        }
        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    private class TppDSelected implements AdapterView.OnItemSelectedListener
    {
        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3)
        {
            // Only positions 0 and 1 are handled; other positions leave the reduction unchanged.
            switch (position)
            {
                case 0:

                    _tppDCover = 0.0;
                    break;
                case 1:
                    _tppDCover = 100.0;
                    break;
            }
            calcuLateNetPremium();
        }
        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }
    }

    private class NumOfEmpSelected implements AdapterView.OnItemSelectedListener
    {

        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3)
        {
            // Position 0 means none; other labels have "X" removed and must then parse as an
            // integer count.
            if(position != 0)
            {
                String num_of_emp  = arg0.getItemAtPosition(position).toString();
                _numberofEmp =Integer.parseInt(num_of_emp.replaceAll("X","").trim());
            }
            else
            {
                _numberofEmp = 0;
            }
            calcuLateNetPremium();
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }
    private class NumOfPassengerSelected implements AdapterView.OnItemSelectedListener
    {

        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3)
        {
            // Position 0 means no passengers covered; the count feeds passengerPA() before
            // recalculation so the add-on is current.
            if(position != 0)
            {
                String passengercap  = arg0.getItemAtPosition(position).toString();
                _personSelected =Integer.parseInt(passengercap.replaceAll("X","").trim());
            }
            else
            {
                _personSelected = 0;
            }
            passengerPA();

            calcuLateNetPremium();
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }
    private class SumInsuredSelected implements AdapterView.OnItemSelectedListener
    {
        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3)
        {
            String sum_insured = arg0.getItemAtPosition(position).toString();
            // The new sum only reaches the displayed premium on the next recalculation, since this
            // listener updates _additional_pa without calling calcuLateNetPremium().
            _sumInsured = Integer.parseInt(sum_insured);
            passengerPA();
        }
        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }


    private class _voluntaryDeductAbleSel implements AdapterView.OnItemSelectedListener
    {

        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3)
        {
            // Each position sets a deductible amount and a discount that is a percentage of the
            // last gross OD premium with a cap; for position 2, 10% of 1000 is 100, capped to 75.
            // Position 0 removes the discount.
            switch (position) {
                case 0:
                    volunntaryDeductSelected = 0;
                    _voluntaryDeduct = 0.0;
                    break;
                case 1:
                    volunntaryDeductSelected = 500;
                    _voluntaryDeduct = (_godPremium * 5)/100;
                    if(_voluntaryDeduct>50.0)
                    {
                        _voluntaryDeduct = 50.0;
                    }
                    break;
                case 2:
                    volunntaryDeductSelected = 750;
                    _voluntaryDeduct = (_godPremium * 10)/100;
                    if(_voluntaryDeduct>75.0)
                    {
                        _voluntaryDeduct = 75.0;
                    }
                    break;
                case 3:
                    volunntaryDeductSelected = 1000;
                    _voluntaryDeduct = (_godPremium * 15)/100;
                    if(_voluntaryDeduct>125.0)
                    {
                        _voluntaryDeduct = 125.0;
                    }
                    break;
                case 4:
                    volunntaryDeductSelected = 1500;
                    _voluntaryDeduct = (_godPremium * 20)/100;
                    if(_voluntaryDeduct>200.0)
                    {
                        _voluntaryDeduct = 200.0;
                    }
                    break;
                case 5:
                    volunntaryDeductSelected = 3000;
                    _voluntaryDeduct = (_godPremium * 25)/100;
                    if(_voluntaryDeduct>250.0)
                    {
                        _voluntaryDeduct = 250.0;
                    }
                    break;
            }
            calcuLateNetPremium();
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }

    private class CNGtypeSel implements AdapterView.OnItemSelectedListener
    {

        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3)
        {
            // Position 1 hides the kit-price row and charges 5% of the cached OD gross plus the
            // flat 60 TP add-on; position 2 shows the row so a price can be typed. Position 0
            // leaves the current CNG values as they are.
            switch (position)
            {
                case 1:

                    if(tr_cng.getVisibility() == View.VISIBLE)
                    {
                        tr_cng.setVisibility(View.GONE);
                    }
                    _cngPrice = (calculateGrossPremiumOD()*5)/100;
                    _cngAddon = 60.0;
                    break;
                case 2:
                    tr_cng.setVisibility(View.VISIBLE);
                    break;
            }
            calcuLateNetPremium();
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }

    //onTouch and text change handling of the current IDV EditText
    public void InitCurrentIDV_OnTouch()
    {
        et_currentIDV.setOnTouchListener(new View.OnTouchListener()
        {
            public boolean onTouch(View v, MotionEvent event)
            {
                et_currentIDV.setFocusableInTouchMode(true);
                return false;
            }
        });
        et_currentIDV.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void afterTextChanged(Editable c) {
                // Empty text keeps the previous _idvValue, but the age band and rate are still
                // refreshed and the premium recalculated.
                String idv_value_input = et_currentIDV.getText().toString().replaceAll("Rs.","").trim();
                if(!idv_value_input.trim().equals(""))
                {
                    _idvValue = Double.parseDouble(idv_value_input);
                }
                //Find Difference between Date of Purchase


                Date curDate = null;
                Date purchDate = null;
                try {
                    curDate = sdf.parse(_currentDate);
                    purchDate = sdf.parse(et_registrationDate.getText().toString());
                }
                catch (ParseException e1)
                {
                    e1.printStackTrace();
                }

                if(tr_vehiclePrice.getVisibility() == View.GONE)
                {
                    tr_vehiclePrice.setVisibility(View.VISIBLE);
                }


                // Same day difference and band edges as IDVCalculateMethod; here only the age band
                // and rate change, since the IDV is taken as typed.
                int diff = (int) ((curDate.getTime() - purchDate.getTime()) / (1000 * 60 * 60 * 24));
                System.out.println(diff);

                if (diff >= 0 && diff <= 180)
                {

                    _toYear= "0";
                    _fromYear = "5";
                    tpRate = Double.parseDouble(getTP());

                }
                else if (diff > 180 && diff < 365)
                {

                    _toYear= "0";
                    _fromYear = "5";
                    tpRate = Double.parseDouble(getTP());

                }else if (diff >= 365 && diff < 730)
                {

                    _toYear= "0";
                    _fromYear = "5";
                    tpRate = Double.parseDouble(getTP());

                }else if (diff >= 730 && diff < 1095)
                {
                    _toYear= "0";
                    _fromYear = "5";
                    tpRate = Double.parseDouble(getTP());
                }else if (diff >= 1095 && diff < 1460)
                {
                    _toYear= "0";
                    _fromYear = "5";
                    tpRate = Double.parseDouble(getTP());
                }else if (diff >= 1460 && diff < 1825)
                {
                    _toYear= "0";
                    _fromYear = "5";
                    tpRate = Double.parseDouble(getTP());

                }else if (diff >= 1825 && diff < 2190)
                {
                    _toYear= "5";
                    _fromYear = "7";
                    tpRate = Double.parseDouble(getTP());

                }
                else if (diff >= 2190 && diff < 2555)
                {
                    _toYear= "5";
                    _fromYear = "7";
                    tpRate = Double.parseDouble(getTP());

                }
                else if (diff >= 2555 && diff < 2920)
                {
                    _toYear= "5";
                    _fromYear = "7";
                    tpRate = Double.parseDouble(getTP());

                }
                else if (diff >= 2920 && diff < 3285)
                {
                    _toYear= "5";
                    _fromYear = "7";
                    tpRate = Double.parseDouble(getTP());
                }
                else if (diff >= 3285 && diff < 3650)
                {
                    _toYear= "5";
                    _fromYear = "7";
                    tpRate = Double.parseDouble(getTP());
                }
                else if (diff >= 3650 && diff < 365000)
                {

                    _toYear= "7";
                    _fromYear = "1000";
                    tpRate = Double.parseDouble(getTP());
                    // Hides the price row and calls InitCurrentIDV(), whose flag stops further
                    // watchers being added when this branch is hit again.
                    tr_vehiclePrice.setVisibility(View.GONE);
                    InitCurrentIDV();
                }



                calcuLateNetPremium();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    /**
     * Adds another watcher to the IDV field on the first call only, while the touch listener is
     * replaced on each call.
     */
    public void InitCurrentIDV()
    {
        et_currentIDV.setOnTouchListener(new View.OnTouchListener()
        {
            public boolean onTouch(View v, MotionEvent event)
            {
                et_currentIDV.setFocusableInTouchMode(true);
                return false;
            }
        });
        if (currentIdvWatcherAdded) {
            return;
        }
        currentIdvWatcherAdded = true;
        et_currentIDV.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void afterTextChanged(Editable c) {
                String idv_value_input = et_currentIDV.getText().toString().replaceAll("Rs.","").trim();
                // Unlike the main watcher, empty text is ignored here entirely, and both watchers
                // run on each edit once this one is added.
                if(!idv_value_input.trim().equals(""))
                {
                    _idvValue = Double.parseDouble(idv_value_input);
                    calcuLateNetPremium();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }

    private void showEditDialog()
    {
        // Uses the framework FragmentManager, so the dialog class must be a platform
        // DialogFragment.
        FragmentManager fm = getFragmentManager();
        SummaryDialog summaryDialog = new SummaryDialog();
        Bundle args = new Bundle();

        // Key names are the contract with the summary dialog; all values are the cached results of
        // the last recalculation, with the employee charge and passenger liability recomputed here
        // from their counts.
        args.putString("flag", "passengercarrierThree");
        args.putDouble("basicRate", _basicRate);
        args.putDouble("ncb", _ncb);
        args.putInt("empPre", _numberofEmp * 50);
        args.putDouble("compulsaryPA", _compulsaryPA);
        args.putDouble("additional_pa", _additional_pa);
        args.putInt("driverPre", _premiumDriver);
        args.putDouble("voluntaryDeduct", _voluntaryDeduct);
        args.putDouble("antiTheftPre", _antiTheftPre);
        args.putDouble("imtPremium", _imtPremium);
        args.putInt("_numberOfPassenger", _personSelected);
        args.putInt("_numberOfPassengerTP", _passengerCapacityselected);
        args.putDouble("passengerLiab", (_passengerCapacityselected * 1061));
        args.putDouble("cngPrice", _cngPrice);
        args.putDouble("cngAddon", _cngAddon);
        args.putDouble("basicTpPre", _basicTpPre);
        args.putDouble("autoAssocMem", _autoAssocMem);
        args.putDouble("electronicAss", electronicAccPremium);
        args.putDouble("totalDiscountOD", _totalDiscountOD);
        args.putDouble("odDiscount", _odDiscount);
        args.putDouble("grossPremiumOD", gp);
        args.putDouble("newTotalPremiumAmountCalculated", newTotalPremiumAmountCalculated);
        args.putDouble("newNetPremiumAmountCalculated", newNetPremiumAmountCalculated);
        summaryDialog.setArguments(args);
        summaryDialog.show(fm, "fragment_edit_name");
    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();
    }

    /**
     * Updates the registration date and then recomputes from whichever amount the user has
     * entered, preferring the vehicle price.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener()
    {

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            // The picker's month is zero-based, hence the +1; the text is not zero-padded, and it
            // is later parsed with the dd/MM/yyyy format.
            et_registrationDate.setText(new StringBuilder().append(mDay).append("/").append(mMonth + 1).append("/").append(mYear));

            String vehicle_price_input = et_vehiclePrice.getText().toString().replaceAll("Rs.","").trim();
            if(!vehicle_price_input.trim().equals(""))
            {
                _vehiclePrice = Double.parseDouble(vehicle_price_input);
                IDVCalculateMethod(_vehiclePrice);
                calcuLateNetPremium();
            }
            else
            {
                // With only an IDV entered, the price is derived for the new date's band and fed
                // back through IDVCalculateMethod, which returns the same IDV and refreshes the
                // age band and rate: an IDV of 40000 at 400 days gives a price of 50000 and back
                // 40000.
                String idv_value_input = et_currentIDV.getText().toString().replaceAll("Rs.","").trim();
                if(!idv_value_input.trim().equals(""))
                {
                    _idvValue = Double.parseDouble(idv_value_input);
                    VehiclePriceCalculated();
                    IDVCalculateMethod(_vehiclePrice);
                    calcuLateNetPremium();
                }
            }

        }
    };




    /**
     * Maps a spinner position to a fixed OD discount percentage and recalculates.
     */
    private class ODdiscountSelected implements AdapterView.OnItemSelectedListener
    {

        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3)
        {

            switch (position) {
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

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }
    private class PassCapacitySelected implements AdapterView.OnItemSelectedListener
    {

        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3)
        {

            String passCapacity  = arg0.getItemAtPosition(position).toString().replaceAll("X","").trim();

        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }



    /**
     * Position 0 is zone C, 1 is B, 2 is A; the rate is reloaded for the new zone before
     * recalculating.
     */
    private class ZoneSelected implements AdapterView.OnItemSelectedListener
    {

        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3)
        {
            switch (position)
            {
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
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }
    private class NcbSelected implements AdapterView.OnItemSelectedListener
    {

        @Override
        public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3)
        {

            // Maps position to an NCB percentage of 0, 20, 25, 35, 45 or 50.
            switch (position)
            {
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
            // The first recalculation refreshes _basicRate and _odDiscount, which the IMT
            // recomputation below needs.
            calcuLateNetPremium();

            // IMT depends on NCB, so when it is on its 15% is rebuilt from the new NCB: basic
            // 1500, discount 150 and 20% NCB give a gross of 1080 and IMT of 162. The second
            // recalculation then includes it.
            if(rb_imt_yes_btn.isChecked())
            {
                _imtPremium = 0;
                newGrossPreOD =0;
                ncb = String.format("%10.2f", (_no_claimBonus * ( _basicRate - _odDiscount))/100);
                _ncb = (_no_claimBonus *( _basicRate - _odDiscount))/100;
                newGrossPreOD =  (_basicRate - _odDiscount - _ncb) + electronicAccPremium;
                _imtPremium = (newGrossPreOD*15)/100;
            }
            else
            {
                _imtPremium = 0;

            }
            calcuLateNetPremium();

        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }
}
