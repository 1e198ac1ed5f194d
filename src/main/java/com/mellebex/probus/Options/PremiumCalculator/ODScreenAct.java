/*
 * Runs a two-wheeler insurance premium calculator screen. Form inputs such as cubic capacity,
 * zone, registration date, vehicle price or IDV, no-claim bonus, discounts and add-ons update
 * shared fields, and their listeners then call calcuLateNetPremium. The age of the vehicle,
 * counted from the registration date, picks a depreciation band that turns price into IDV and a
 * year range for the database rate lookup in getTP; that rate times the IDV gives the basic OD
 * premium. CalculatetotalPremium chains basic rate, OD discount, NCB, OD gross, OD discounts, TP
 * gross and passenger add-on, and the net figure adds 18%. appState keeps the last OD gross
 * premium, and the anti-theft, auto-association and voluntary-deductible listeners read it, so
 * their amounts depend on the calculation that ran before the choice was made.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TableRow;

import com.mellebex.probus.Database.DataModel;
import com.mellebex.probus.Database.SaibaPointDatabaseHelper;
import com.mellebex.probus.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ODScreenAct extends AppCompatActivity{
    int fixedYear = 2013;
    /**
     * OD discount percentage from the discount field; it is 0 when the field is empty, unparsable,
     * at least 99.99, or longer than five characters.
     */
    double odDiscountSelected = 0;
    int cubicCapacityselected = 0;
    /**
     * No-claim bonus percentage, one of 0, 20, 25, 35, 45 or 50, set by NcbSelected and applied
     * after the OD discount.
     */
    int no_claimBonus = 0;
    int _numberofEmp = 0;
    int _premiumDriver = 0;
    int _vehicleAge = 0;
    /**
     * Sum insured per passenger for the add-on PA cover; it holds 200000 only until
     * SumInsuredSelected reports a position, whose largest choice is 100000.
     */
    int _sumInsured = 200000;
    /**
     * Number of passengers (0 to 2) covered by the add-on PA, multiplied into passengerPA.
     */
    int _passengerSel_PA = 0;
    /**
     * Records the deductible amount chosen in the spinner; the discount actually subtracted is
     * held in _voluntaryDeduct.
     */
    int volunntaryDeductSelected = 0;
    /**
     * Set once in onCreate, so every age calculation measures days from the date the screen was
     * created, not from the moment of the calculation.
     */
    String currentDate = null;
    /**
     * Lower (toCC) and upper (fromCC) cubic-capacity bounds passed to getTP; the defaults match
     * position 0 of the cubic capacity spinner.
     */
    String toCC ="0";
    String fromCC ="75";
    /**
     * Lower (toYear) and upper (fromYear) vehicle-age bounds for getTP: "0"/"5" below five years,
     * "5"/"10" from five to nine years, "10"/"1000" from ten years on.
     */
    String toYear = "0";
    String fromYear = "5";
    /**
     * basic_od_premium, od_discount_percentage, ncb and gross_premium_od_one receive the same
     * amounts as their double counterparts, formatted with %10.2f, which left-pads to ten
     * characters with spaces.
     */
    String basic_od_premium = null;
    String od_discount_percentage = null;
    String elect_Accessories =null;
    String non_elec_access= null;
    String ncb = null;
    String gross_premium_od_one = null;
    String voluntary_Deductable = null;
    String anti_Theft = null;
    String auto_assoc = null;
    String total_dis_od_one = null;
    String basic_tp_premium = null;
    String compulsary_pa = null;
    String tppd_cover = null;
    String loading = null;
    String gross_premium_tp_one = null;
    String gross_premium_od_two = null;
    String gross_premium_tp_two = null;
    String total_dis_od_two = null;
    String add_on_pre_tp = null;
    String total_pre = null;
    String service_tax = null;
    String netPremium = null;
    String _antiTheft ="yes";
    String _autoAssoc ="no";
    /**
     * Zone letter passed to getTP; ZoneSelected sets "A" for position 0 and "B" for position 1.
     */
    String zoneSelected ="A";
    String _company_nameSelected = "select company";
    String _zdplanSelected = "select plan";
    String _vehicle_nameSelected = "mini";
    /**
     * Last total before tax and last net premium after tax, kept so showEditDialog can pass them
     * to the summary.
     */
    double newTotalPremiumAmountCalculated = 0;
    double newNetPremiumAmountCalculated = 0;
    /**
     * Basic third-party premium, set by either cubic capacity spinner listener and stored in
     * appState; it is 0 until one of them reports a selection.
     */
    double _basicTpPre = 0;
    double _ncb = 0;
    double bikePrice = 0;
    /**
     * Current IDV, the base of the basic OD premium; set from the IDV field or derived from the
     * vehicle price by IDVCalculateMethod.
     */
    double idvValue = 0;
    double previousIDv = 0;
    /**
     * Basic OD premium, computed as IDV times tpRate divided by 100 in calcuLateBasicRate.
     */
    double _basicRate = 0;
    double _basicOD =0;
    double _basicafterOD =0;
    double _basicNCB = 0;
    double _grossPremium = 0;
    /**
     * Electronic accessories loading, 4% of the entered accessories value, added into the OD gross
     * premium.
     */
    double _electronicAss = 0.00;
    double _cngPrice =0;
    double _cngAddon =0;
    double electronicItemPrice =0;
    /**
     * 100 while the compulsory PA checkbox is checked and 0 when unchecked; added into the TP
     * gross premium.
     */
    double _compulsaryPA = 100;
    double _tppDCover = 0;
    double _loading =0;
    /**
     * Percentage returned by getTP and applied to the IDV in calcuLateBasicRate; refreshed
     * whenever cubic capacity, zone or age band changes.
     */
    double tpRate =0;
    double _additional_pa = 0;
    /**
     * Anti-theft discount, 2.5% of the stored OD gross premium with a cap of 500, or 0 when "no"
     * is checked.
     */
    double _antiTheftPre = 0;
    /**
     * Voluntary deductible discount, a percentage of the stored OD gross premium with a cap that
     * depends on the spinner position.
     */
    double _voluntaryDeduct = 0;
    /**
     * Auto association discount, 5% of the stored OD gross premium with a cap of 50, or 0 when
     * "no" is checked.
     */
    double _autoAssocMem = 0;
    double _totalDiscountOD = 0;
    double _odDiscount = 0;
    /**
     * OD gross premium from the last calculateGrossPremium(double, double) call; sent to the
     * summary as "grossPremiumOD".
     */
    double gp = 0;
    Boolean flag = true;
    /**
     * Makes InitCurrentIDV add its text watcher to the IDV field only once, however often the
     * vehicle is found to be ten years or older.
     */
    boolean currentIdvWatcherAdded = false;
    static final int DATE_DIALOG_ID = 0;
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Snapshot of the time the activity was created; it supplies currentDate and the picker's
     * initial date.
     */
    Calendar c = Calendar.getInstance();
    /**
     * Holds the OD gross premium between calculations; the discount listeners read it back through
     * getGrossPremiumOD.
     */
    DataModel appState =  new DataModel();
    /**
     * Scratch copy of the stored OD gross premium, read by each discount listener just before it
     * computes its amount.
     */
    double _godPremium;
    double _zdRate;
    EditText et_registrationDate;
    EditText et_currentIDV;
    Spinner spnr_cubicCapacity;
    Spinner spnr_Zone;
    Spinner spnr_Ncb;
    TableRow tr_vehiclePrice;
    TableRow prev_Policy_end;
    TableRow prevIDV;
    EditText et_vehiclePrice;
    EditText et_previous_idv;
    EditText et_previous_policy_end;
    TableRow cngRow;
    EditText cng_kit;
    EditText elctronic_access;
    EditText non_electronic;
    Spinner voluntary_deductable;
    Spinner legal_lib_to_emp;
    RadioGroup legal_lib_to_paid_driver;
    RadioButton legal_lib_to_paid_driver_yes;
    RadioButton legal_lib_to_paid_driver_no;
    RadioGroup rg_antiTheft;
    RadioGroup rg_autoassocMenmber;
    EditText premiumValue;
    EditText et_odDiscount;
    EditText et_loading;
    Spinner cubicCapacity;
    Spinner tppdCover;
    CheckBox compulsaryPA;
    Spinner num_of_passenger;
    Spinner sum_insured;
    Spinner spnr_zd_vehicle_type;
    Spinner spnr_zd_plan_type;
    Spinner spnr_zd_company_name;
    RadioButton rb_antiTheft_no;
    RadioButton rb_antiTheft_yes;
    RadioButton rb_autoassoc_no;
    RadioButton rb_autoassoc_yes;
    RadioGroup rg_zero_dep;
    TableRow tr_zd_vehicle_type;
    TableRow tr_zd_plan_type;
    TableRow tr_zd_company_name;
    ImageView summary;
    Toolbar mToolbar;
    /**
     * Date preselected when the picker opens; starts at today and is replaced by the last date
     * picked.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The status bar and navigation bar color setters exist only from API 21, so older devices
        // keep their theme colors.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.calculatorlight));
            getWindow().setStatusBarColor(getResources().getColor(R.color.calculatordark));
            getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.windowBackgroundWhite));
        }
        setContentView(R.layout.activity_odscreen);

        // get current date and time.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        // current date as dd/MM/yyyy
        currentDate = sdf.format(c.getTime());

        // First rate lookup, using the default bands: capacity "0"–"75", years "0"–"5", zone "A".
        tpRate = Double.parseDouble(getTP());
        System.out.println(getTP());
        appState = new DataModel();
        // keep the basic TP premium in the data model for the gross premium calculation
        appState.setBasicTPpemium(_basicTpPre);

        et_registrationDate = (EditText)findViewById(R.id.et_reg_date);
        et_currentIDV = (EditText)findViewById(R.id.et_current_idv);
        tr_vehiclePrice = (TableRow)findViewById(R.id.tr_vehicle_price);
        et_vehiclePrice = (EditText)findViewById(R.id.et_vehicle_price);

        // The separate TP cubic capacity row is hidden; the main cubic capacity spinner also sets
        // _basicTpPre.
        final TableRow tr_tp_cubic_cap = (TableRow)findViewById(R.id.tr_tp_cubic_cap);
        tr_tp_cubic_cap.setVisibility(View.GONE);
        // Installs the main IDV watcher that recomputes age band and rate on every change to the
        // IDV field, including text written by IDVCalculateMethod.
        InitCurrentIDV_OnTouch();

        mToolbar = (Toolbar)findViewById(R.id.toolbar_activity);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Two Wheeler");
        mToolbar.setBackgroundColor(getResources().getColor(R.color.calculatorlight));


        // toolbar navigation closes the screen
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // help dialog listing the geographical zones
        Button helpToZoneSelection = (Button)findViewById(R.id.btn_help_zone);
        helpToZoneSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Static help text only; the OK button just dismisses the dialog.
                new AlertDialog.Builder(ODScreenAct.this)
                        .setTitle("Geographical Zones")
                        .setMessage("(i)Private Cars/Motorized Two Wheelers/Commercial Vehicles rateable under Section 4.C.1 and C.4\n" +
                                "Zone A: Ahmedabad, Banglore, Chennai, Hyderabad, Kolkata, Mumbai, New Delhi and Pune.\n" +
                                "Zone B: Rest of India\n\n" +
                                "\n(ii)Commercial Vehicles excluding vehicles rateable uncer Section 4.C.1 and C.4.:\n" +
                                "Zone A: Chennai, Delhi, Kolkata, Mumbai.\n" +
                                "Zone B: All other State Capitals\n" +
                                "Zone C: Rest of India.")
                        .setPositiveButton("OK", null).create().show();
            }
        });
        prevIDV = (TableRow)findViewById(R.id.tr_previous_idv);
        summary = (ImageView)findViewById(R.id.iv_summary);
        summary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog();
            }
        });
        et_previous_idv = (EditText)findViewById(R.id.et_previous_idv);
        premiumValue = (EditText)findViewById(R.id.et_premiumvalue);
        // restore the IDV from the saved state
        if(savedInstanceState!=null){
            String me = savedInstanceState.getString("me");
            et_currentIDV.setText(me);
        }
        // set premium Value to "Rs"
        premiumValue.setText("Rs.");
        // default value for present Date
        et_registrationDate.setText(sdf.format(c.getTime()));

        // Re-enables focus in touch mode on each touch; returning false lets the touch continue to
        // the field, so the cursor and keyboard still appear.
        et_vehiclePrice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_vehiclePrice.setFocusableInTouchMode(true);
                return false;
            }
        });
        et_currentIDV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_currentIDV.setFocusableInTouchMode(true);
                return false;
            }
        });


        // OD Discount Values
        et_odDiscount = (EditText)findViewById(R.id.et_od_discount);
        et_odDiscount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_odDiscount.setFocusableInTouchMode(true);
                return false;
            }
        });
        // Parses the percentage on every keystroke and recalculates, so the premium follows the
        // field as it is typed.
        et_odDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String odString = et_odDiscount.getText().toString();
                // An empty field counts as a 0% discount.
                if (odString.length() >= 1) {
                    try {
                        odDiscountSelected = Double.parseDouble(odString);
                    } catch (NumberFormatException e) {
                        odDiscountSelected = 0;
                    }
                    // For example "100" fails the 99.99 test and "12.345" fails the five-character
                    // test; setText("0") re-enters this watcher, which then parses 0 and
                    // recalculates a second time.
                    if(odDiscountSelected>=99.99 || odString.length()>5 ) {
                        odDiscountSelected = 0;
                        et_odDiscount.setText("0");
                        // The field stays unfocusable until it is touched again, when its touch
                        // listener above restores focus in touch mode.
                        et_odDiscount.setFocusable(false);
                        System.out.println(odDiscountSelected);

                    }
                }else{
                    odDiscountSelected = 0;
                }
                calcuLateNetPremium();
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        spnr_cubicCapacity = (Spinner)findViewById(R.id.spnr_cubic_capacity);
        spnr_Zone = (Spinner)findViewById(R.id.spnr_zone);
        spnr_Ncb = (Spinner)findViewById(R.id.spnr_ncb);


        // Tapping the registration field opens a picker preset to mYear, mMonth and mDay; the
        // chosen date arrives in mDateSetListener.
        et_registrationDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new DatePickerDialog(ODScreenAct.this,mDateSetListener,
                        mYear, mMonth, mDay).show();
            }
        });

        // Sets the capacity band for getTP and the basic TP premium for that band.
        ArrayAdapter<CharSequence> adapterCubic = ArrayAdapter.createFromResource(this, R.array.cubicCapacity_arrays, android.R.layout.simple_spinner_item);
        adapterCubic.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnr_cubicCapacity.setAdapter(adapterCubic);
        spnr_cubicCapacity.setOnItemSelectedListener(new CubicCapaCitySel());


        // Zone position 0 gives "A" and position 1 gives "B", both used by the rate lookup.
        ArrayAdapter<CharSequence> adapterZone = ArrayAdapter.createFromResource(this, R.array.bike_zone, android.R.layout.simple_spinner_item);
        adapterZone.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnr_Zone.setAdapter(adapterZone);
        spnr_Zone.setOnItemSelectedListener(new ZoneSelected());

        ArrayAdapter<CharSequence> adapterNcb = ArrayAdapter.createFromResource(this, R.array.bike_ncb, android.R.layout.simple_spinner_item);
        adapterNcb.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnr_Ncb.setAdapter(adapterNcb);
        spnr_Ncb.setOnItemSelectedListener(new NcbSelected());
        // Whenever the vehicle price changes, the IDV is rederived from it by age band and the
        // premium recalculated.
        et_vehiclePrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String bProce = et_vehiclePrice.getText().toString();
                // replaceAll takes a regular expression, so the dot matches any single character
                // after "Rs".
                bProce = bProce.replaceAll("Rs.", "").trim();
                if (!bProce.trim().equals("")) {
                    bikePrice = Double.parseDouble(bProce);
                    IDVCalculateMethod(bikePrice);
                    calcuLateNetPremium();
                } else{
                    // Clearing the price writes "0" to the IDV field, which fires the IDV watchers
                    // and so recalculates with an IDV of 0.
                    et_currentIDV.setText("0");
                }
            }
        });
        // Electronic accessories
        elctronic_access = (EditText)findViewById(R.id.et_add_on_electronic_access);
        elctronic_access.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                elctronic_access.setFocusableInTouchMode(true);
                return false;
            }
            });
        // For example an accessories value of 10000 gives a loading of 10000 × 4 / 100 = 400.
        elctronic_access.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String e_access = elctronic_access.getText().toString();
                // An empty field leaves the previous loading in place rather than resetting it to
                // 0.
                if(e_access.equals("") || e_access.equals(null)){
                }else {
                    double elec_access = Double.parseDouble(e_access);
                    _electronicAss = elec_access * 4 / 100;
                    calcuLateNetPremium();
                }
            }
        });


        // Voluntary Deductable
        voluntary_deductable = (Spinner)findViewById(R.id.et_add_on_od_voluntarydis);
        // Each position maps to a deductible, a discount percentage and a cap in
        // VoluntaryDeductAbleSel.
        ArrayAdapter<CharSequence> adapterVol = ArrayAdapter.createFromResource(this, R.array.voluntary_deduct, android.R.layout.simple_spinner_item);
        adapterVol.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        voluntary_deductable.setAdapter(adapterVol);
        voluntary_deductable.setOnItemSelectedListener(new VoluntaryDeductAbleSel());
        rg_antiTheft = (RadioGroup)findViewById(R.id.rg_anti_theft);
        rg_autoassocMenmber = (RadioGroup)findViewById(R.id.rg_auto_assoc_member);

        // The discount is worked out once from the OD gross premium stored at the moment of the
        // click, and is not refreshed when later inputs change that premium, until the option is
        // chosen again.
        rg_antiTheft.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                _godPremium = appState.getGrossPremiumOD();
                switch (checkedId){
                    case R.id.rb_antitheft_no:
                        _antiTheftPre = 0;
                        break;
                    case R.id.rb_antitheft_yes:
                        // For example a stored OD gross of 976 gives 976 × 2.5 / 100 = 24.40.
                        _antiTheftPre = antiTheft(_godPremium);
                        break;

                }
                calcuLateNetPremium();
            }
        });

        rg_autoassocMenmber.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                _godPremium = appState.getGrossPremiumOD();
                switch (checkedId){
                    case R.id.rb_auto_assoc_mem_no:
                        _autoAssocMem  = 0;
                        break;
                    case R.id.rb_auto_assoc_mem_yes:
                        // For example a stored OD gross of 976 gives 976 × 5 / 100 = 48.80, under
                        // the cap of 50.
                        _autoAssocMem = autoAssocMem(_godPremium);
                        break;
                }
                calcuLateNetPremium();
            }
        });

        summary  =(ImageView)findViewById(R.id.iv_summary);
        summary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog();
            }
        });

        et_loading = (EditText)findViewById(R.id.et_basic_tp_loading);
        cubicCapacity = (Spinner)findViewById(R.id.spnr_basic_tp_cubic_cap);
        tppdCover = (Spinner)findViewById(R.id.spnr_basic_tp_tppd_cover);
        compulsaryPA = (CheckBox)findViewById(R.id.cb_basic_tp_compulsary_pa);
        // The total is not recalculated here; the new PA amount is picked up the next time another
        // input triggers calcuLateNetPremium.
        compulsaryPA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Is the view now checked?
                boolean checked = ((CheckBox) v).isChecked();
                if(checked){
                    _compulsaryPA = 100;
                }else{
                    _compulsaryPA= 0;
                }
            }
        });

        // Same four basic TP premiums as the main cubic capacity spinner, without changing the
        // capacity band used by getTP.
        ArrayAdapter<CharSequence> adapterCC = ArrayAdapter.createFromResource(this, R.array.bike_cubic_capacity, android.R.layout.simple_spinner_item);
        adapterCC.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cubicCapacity.setAdapter(adapterCC);
        cubicCapacity.setOnItemSelectedListener(new TP_CubicCapaCitySel());

        // Position 1 subtracts 50 from the TP gross premium; position 0 subtracts nothing.
        ArrayAdapter<CharSequence> adapterTPPD = ArrayAdapter.createFromResource(this, R.array.tppd_amount, android.R.layout.simple_spinner_item);
        adapterTPPD.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tppdCover.setAdapter(adapterTPPD);
        tppdCover.setOnItemSelectedListener(new tppDSelected());


        summary  =(ImageView)findViewById(R.id.iv_summary);
        summary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog();
            }
        });

        num_of_passenger = (Spinner)findViewById(R.id.spnr_add_on_tp_num_pass);
        sum_insured = (Spinner)findViewById(R.id.spnr_add_tp_sum_insured);
        // Passenger count and sum insured both feed passengerPA, so each listener recomputes the
        // add-on before recalculating.
        ArrayAdapter<CharSequence> num_oF_pass = ArrayAdapter.createFromResource(this, R.array.number_of_passenger, android.R.layout.simple_spinner_item);
        num_oF_pass.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        num_of_passenger.setAdapter(num_oF_pass);
        num_of_passenger.setOnItemSelectedListener(new NumOfPassengerSelected());

        ArrayAdapter<CharSequence> sumInsured = ArrayAdapter.createFromResource(this, R.array.sum_insured, android.R.layout.simple_spinner_item);
        sumInsured.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sum_insured.setAdapter(sumInsured);
        sum_insured.setOnItemSelectedListener(new SumInsuredSelected());


        summary  =(ImageView)findViewById(R.id.iv_summary);
        summary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog();
            }
        });
    }


    /**
     *  Callback of the registration date picker dialog.
     * */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener(){

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Remembers the picked date so the picker opens on it next time.
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            // DatePicker months are zero-based, hence the +1; the date is written without zero
            // padding, which sdf still parses.
            et_registrationDate.setText(new StringBuilder().append(mDay).append("/").append(mMonth+1).append("/").append(mYear));

            // A vehicle price, when present, wins: the IDV is rederived from it for the new age.
            String bProce = et_vehiclePrice.getText().toString();
            bProce = bProce.replaceAll("Rs.","").trim();
            if (!bProce.trim().equals("")) {
                bikePrice = Double.parseDouble(bProce);
                IDVCalculateMethod(bikePrice);
                calcuLateNetPremium();
            } else{
                // With no price, the entered IDV is used to back-derive a price for the new age,
                // and IDVCalculateMethod then rederives the IDV from that price.
                bProce = et_currentIDV.getText().toString();
                bProce = bProce.replaceAll("Rs.","").trim();
                if (!bProce.trim().equals("")) {
                    idvValue = Double.parseDouble(bProce);
                    // For example an IDV of 42500 at 200 days gives a price of 42500 × 100 / 85 =
                    // 50000, and IDVCalculateMethod turns that back into 42500.
                    VehiclePriceCalculated();
                    IDVCalculateMethod(bikePrice);
                    calcuLateNetPremium();
                }
            }
        }
    };

    public double passengerPA(){
        // For example a sum insured of 100000 and two passengers give 100000 × 0.01 / 100 × 14 =
        // 140.
        _additional_pa = _sumInsured * 0.01 / 100 * (_passengerSel_PA * 7);
        return  _additional_pa;
    }
    /** get Value from database of TP values
     *
     * */
    public String getTP(){
        // Queries the rate for the current capacity band, age band and zone under the two-wheeler
        // type; the string returned is parsed by every caller with Double.parseDouble.
        SaibaPointDatabaseHelper tpValuesDb = new SaibaPointDatabaseHelper(this);
        String returnValue =	tpValuesDb.getTPvalue(toCC,fromCC,toYear,fromYear,"two_wheeler",zoneSelected);
        System.out.println(toCC+fromCC+toYear+fromYear+"Private_Car"+zoneSelected);
        return returnValue;
    }
    //	 Method for calculating Basic Rate

    public double calcuLateBasicRate(double idv){
        // For example an IDV of 40000 at a rate of 2 gives a basic OD premium of 800.
        _basicRate =( idv*tpRate)/ 100;
        System.out.println("Basic Rate"+_basicRate);
        basic_od_premium= String.format("%10.2f",_basicRate);
        return _basicRate;

    }

    // OD DISCOUNT
    public double calacODdiscount(double premium){
        // For example a basic premium of 800 with a 10% discount gives 80.
        od_discount_percentage =String.format("%10.2f",odDiscountSelected*(premium)/100);
        _odDiscount = premium*odDiscountSelected/100;
        return _odDiscount;
    }

    // NCB Value, after discount od
    public double calculateNCB(double premium,double ODdiscount) {
        // The bonus applies to the premium left after the OD discount: (800 − 80) × 20 / 100 =
        // 144.
        System.out.println("NCB"+(((premium-ODdiscount)*no_claimBonus))/100);
        ncb =  String.format("%10.2f",(((premium-ODdiscount)*no_claimBonus))/100);
        _ncb = ((premium-ODdiscount)*no_claimBonus)/100;
        return _ncb;
    }

    public double calculateGrossPremium(double BasicPremium, double ncbAmount){
        // Called with the basic premium already reduced by the OD discount, so 720 − 144 + 400 of
        // accessories gives 976; the result is stored in appState for the discount listeners.
        gp =  BasicPremium-ncbAmount+_electronicAss;
        gross_premium_od_one = String.format("%10.2f",gp);
        appState.setGrossPremiumOD(gp);
        return gp;
    }
    public void hidePrevView(){
        // Hides both previous-policy rows if either one is visible.
        if(prev_Policy_end.getVisibility()== View.VISIBLE||
                prevIDV.getVisibility()== View.VISIBLE){
            prev_Policy_end.setVisibility(View.GONE);
            prevIDV.setVisibility(View.GONE);
        }
    }
    public void showBikePriceView(){
        // Shows the vehicle price row if it is hidden.
        if(tr_vehiclePrice.getVisibility()== View.GONE){
            tr_vehiclePrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the previous IDV row when the registration date is at least one day before
     * currentDate, and wires that field so each edit derives price and IDV through
     * VehiclePriceCalculateAmount; otherwise the row is hidden.
     */
    public void addView(){

        Date d1 = null;
        Date d2 = null;

        try {
            d1 = sdf.parse(currentDate);
            d2 = sdf.parse(et_registrationDate.getText().toString());

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // days between the current date and the registration date
        long diff = d1.getTime() - d2.getTime();
        int diff_Days ;
        // Integer division by the milliseconds in a day drops any partial day.
        diff_Days = (int) (diff / (24 * 60 * 60 * 1000));
        System.out.println(diff_Days);

        if(diff_Days >=1){
            prevIDV.setVisibility(View.VISIBLE);
            et_previous_idv.setHint("Rs.");
            et_previous_idv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    et_previous_idv.setFocusableInTouchMode(true);
                    return false;
                }
            });
            et_previous_idv.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    VehiclePriceCalculateAmount();
                }
            });
        }
        else{
            prevIDV.setVisibility(View.GONE);
        }
    }

    /**
     * Back-derives the vehicle price from idvValue by dividing by the share of the price the age
     * band keeps, the inverse of the depreciation in IDVCalculateMethod, and shows the price row.
     */
    public Double VehiclePriceCalculated(){

        Date d1 = null;
        Date d2 = null;

        try {
            d1 = sdf.parse(currentDate);
            d2 = sdf.parse(et_registrationDate.getText().toString());

        } catch (ParseException e) {
            e.printStackTrace();
        }
        if(tr_vehiclePrice.getVisibility()== View.GONE) {
            tr_vehiclePrice.setVisibility(View.VISIBLE);
        }
        // days between the current date and the registration date
        long diff = d1.getTime() - d2.getTime();
        int diff_Days ;
        diff_Days = (int) (diff / (24 * 60 * 60 * 1000));
        System.out.println(diff_Days);
        // A band keeping 95% of the price: an IDV of 47500 at 100 days gives a price of 47500 ×
        // 100 / 95 = 50000.
        if(diff_Days>=0&&diff_Days<=180){
            bikePrice = (idvValue*100)/95;
        }
        else if(diff_Days>180&&diff_Days <365){
            bikePrice = (idvValue*100)/85;
        }
        else if(diff_Days>=365&&diff_Days <730){
            bikePrice = (idvValue*100)/80;
        }

        else if(diff_Days>=730&&diff_Days <1095){
            bikePrice = (idvValue*100)/70;

        }
        else if(diff_Days>=1095&&diff_Days < 1460){
            bikePrice = (idvValue*100)/60;

        }

        else if(diff_Days>=1460&&diff_Days < 1825){

            bikePrice = (idvValue*100)/50;

        }

        else if(diff_Days>=1825&&diff_Days < 2190){

            bikePrice = (idvValue*100)/45;

        }
        else if(diff_Days>=2190&&diff_Days < 2555){
            bikePrice = (idvValue*100)/40;

        }
        else if(diff_Days>=2555&&diff_Days < 2920){
            bikePrice = (idvValue*100)/35;

        }
        else if(diff_Days>=2920&&diff_Days < 3285){
            bikePrice = (idvValue*100)/30;

        }
        else if(diff_Days>=3285&&diff_Days < 3650){
            bikePrice = (idvValue*100)/25;

        }
        else if(diff_Days>=3650&&diff_Days < 365000){

            toYear = "10";
            fromYear = "1000";
            tpRate = Double.parseDouble(getTP());
            tr_vehiclePrice.setVisibility(View.GONE);
            InitCurrentIDV();
            _vehicleAge = 10;
        }
        else  if(diff_Days <0){
            String bProce = et_currentIDV.getText().toString();
            bProce = bProce.replaceAll("Rs.","").trim();

            if (!bProce.trim().equals("")){
                idvValue = Double.parseDouble(bProce);
                bikePrice = idvValue;
            }
        }
        return bikePrice;
    }

    /**
     * Derives the vehicle price from the previous policy's IDV by age band, then the new IDV from
     * that price, and writes both fields; bands run up to 1824 days plus future dates, and an age
     * of exactly 0 days matches none of them.
     */
    public void VehiclePriceCalculateAmount(){
        Date d1 = null;
        Date d2 = null;

        try {
            d1 = sdf.parse(currentDate);
            d2 = sdf.parse(et_registrationDate.getText().toString());

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // days between the current date and the registration date
        long diff = d1.getTime() - d2.getTime();
        int diff_Days ;
        diff_Days = (int) (diff / (24 * 60 * 60 * 1000));
        System.out.println(diff_Days);

        // Every age from 1 to 364 days divides the previous IDV by 0.95 here.
        if(diff_Days>0&&diff_Days <365){
            String bProce = et_previous_idv.getText().toString();
            bProce = bProce.replaceAll("Rs.","");
            if (bProce.trim().equals("")){
                et_currentIDV.setText("0");
            }else {
                // For example a previous IDV of 47500 gives a price of 50000, which
                // IDVCalculateMethod then depreciates for the current band.
                bikePrice = (Double.parseDouble(bProce) * 100) / 95;
                idvValue = IDVCalculateMethod(bikePrice);
            }
            // Writing the price fires its watcher, which runs IDVCalculateMethod and a
            // recalculation again; the IDV written next overrides whatever that watcher wrote.
            et_vehiclePrice.setText(String.format("%10.2f",(bikePrice)));
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f",(idvValue)).trim());
        }

        else if(diff_Days>=365&&diff_Days <730){
            String bProce = et_previous_idv.getText().toString();
            bProce = bProce.replaceAll("Rs.","");

            if (bProce.trim().equals("")){
                et_currentIDV.setText("0");
            }else {

                // For example a previous IDV of 47500 at 400 days gives 47500 × 100 / 80 = 59375,
                // and the 20% band turns that back into 47500.
                bikePrice = (Double.parseDouble(bProce) * 100) / 80;
                idvValue = IDVCalculateMethod(bikePrice);
            }
            et_vehiclePrice.setText(String.format("%10.2f",(bikePrice)));
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f",(idvValue)).trim());
        }


        else if(diff_Days>=730&&diff_Days <1095){
            String bProce = et_previous_idv.getText().toString();
            bProce = bProce.replaceAll("Rs.","");

            if (bProce.trim().equals("")){
                et_currentIDV.setText("0");
            }else {


                bikePrice = (Double.parseDouble(bProce)*100)/70;
                idvValue = IDVCalculateMethod(bikePrice);
            }
            et_vehiclePrice.setText(String.format("%10.2f",(bikePrice)));
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f",(idvValue)).trim());
        }
        else if(diff_Days>=1095&&diff_Days < 1460){
            String bProce = et_previous_idv.getText().toString();
            bProce = bProce.replaceAll("Rs.","");

            if (bProce.trim().equals("")){
                et_currentIDV.setText("0");
            }else {

                bikePrice = (Double.parseDouble(bProce)*100)/60;
                idvValue = IDVCalculateMethod(bikePrice);
            }
            et_vehiclePrice.setText(String.format("%10.2f",(bikePrice)));
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f",(idvValue)).trim());
        }

        else if(diff_Days>=1460&&diff_Days < 1825){
            String bProce = et_previous_idv.getText().toString();
            bProce = bProce.replaceAll("Rs.","");

            if(bProce.trim().equals("")){
                et_currentIDV.setText("0");
            }else {
                bikePrice = (Double.parseDouble(bProce) * 100) / 50;
                idvValue = IDVCalculateMethod(bikePrice);
            }
            et_vehiclePrice.setText(String.format("%10.2f",(bikePrice)));
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f",(idvValue)).trim());

        }	else  if(diff_Days <0){
            String bProce = et_previous_idv.getText().toString();
            bProce = bProce.replaceAll("Rs.","");
            if(bProce.trim().equals("")){
                et_currentIDV.setText("0");
            }else {
                bikePrice = Double.parseDouble(bProce);
                idvValue = bikePrice;
            }
            et_vehiclePrice.setText(String.format("%10.2f",(bikePrice)));
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f",(idvValue)).trim());
        }
    }



    /**
     * Sets the vehicle price to bPrise, depreciates it by the age band into idvValue, writes the
     * IDV field, sets _vehicleAge and the year bounds, and refreshes tpRate from the database;
     * writing the IDV field also fires its watchers.
     */
    public Double IDVCalculateMethod(Double bPrise){

        Date d1 = null;
        Date d2 = null;

        try {
            d1 = sdf.parse(currentDate);
            d2 = sdf.parse(et_registrationDate.getText().toString());

        } catch (ParseException e) {
            e.printStackTrace();
        }

        if(tr_vehiclePrice.getVisibility()== View.GONE) {
            tr_vehiclePrice.setVisibility(View.VISIBLE);
        }

        // days between the current date and the registration date
        long diff = d1.getTime() - d2.getTime();
        int diff_Days ;
        diff_Days = (int) (diff / (24 * 60 * 60 * 1000));
        System.out.println(diff_Days);
        // Up to 180 days: 5% off, so a price of 50000 gives an IDV of 47500.
        if(diff_Days>=0&&diff_Days <=180){
            _vehicleAge = 0;
            bikePrice = bPrise;

            idvValue = bikePrice - bikePrice*5/100;
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f",(idvValue)).trim());
            toYear = "0";
            fromYear = "5";
            tpRate = Double.parseDouble(getTP());
        }
        else if(diff_Days>=180&&diff_Days <365){

            bikePrice = bPrise;
            idvValue = bikePrice - bikePrice*15/100;
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f",(idvValue)).trim());
            _vehicleAge = 0;
            toYear = "0";
            fromYear = "5";
            tpRate = Double.parseDouble(getTP());
        }
        else if(diff_Days>=365&&diff_Days <730){
            // Each further year adds depreciation: 20% at one year, 30% at two, 40% at three, 50%
            // at four.
            _vehicleAge = 1;
            bikePrice = bPrise;
            idvValue = bikePrice - bikePrice*20/100;
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f",(idvValue)).trim());
            toYear = "0";
            fromYear = "5";
            tpRate = Double.parseDouble(getTP());
        }


        else if(diff_Days>=730&&diff_Days <1095){
            _vehicleAge = 2;
            bikePrice = bPrise;
            idvValue = bikePrice - bikePrice*30/100;
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f",(idvValue)).trim());
            toYear = "0";
            fromYear = "5";
            tpRate = Double.parseDouble(getTP());
        }
        else if(diff_Days>=1095&&diff_Days < 1460){
            _vehicleAge = 3;
            bikePrice = bPrise;
            idvValue = bikePrice - bikePrice*40/100;
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f",(idvValue)).trim());
            toYear = "0";
            fromYear = "5";
            tpRate = Double.parseDouble(getTP());
        }

        else if(diff_Days>=1460&&diff_Days < 1825){
            _vehicleAge = 4;
            bikePrice = bPrise;
            idvValue = bikePrice - bikePrice*50/100;
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f",(idvValue)).trim());
            toYear = "0";
            fromYear = "5";
            tpRate = Double.parseDouble(getTP());
        }

        else if(diff_Days>=1825&&diff_Days < 2190){

            toYear = "5";
            fromYear = "10";
            bikePrice = bPrise;
            idvValue = bikePrice - bikePrice*55/100;
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f",(idvValue)).trim());
            tpRate = Double.parseDouble(getTP());
            _vehicleAge = 5;
        }
        else if(diff_Days>=2190&&diff_Days < 2555){
            toYear = "5";
            fromYear = "10";
            bikePrice = bPrise;
            idvValue = bikePrice - bikePrice*60/100;
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f",(idvValue)).trim());
            tpRate = Double.parseDouble(getTP());
            _vehicleAge = 6;
        }
        else if(diff_Days>=2555&&diff_Days < 2920){
            toYear = "5";
            fromYear = "10";
            bikePrice = bPrise;
            idvValue = bikePrice - bikePrice*65/100;
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f",(idvValue)).trim());
            tpRate = Double.parseDouble(getTP());
            _vehicleAge = 7;
        }
        else if(diff_Days>=2920&&diff_Days < 3285){
            toYear = "5";
            fromYear = "10";
            bikePrice = bPrise;
            idvValue = bikePrice - bikePrice*70/100;
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f",(idvValue)).trim());
            tpRate = Double.parseDouble(getTP());
            _vehicleAge = 8;
        }
        else if(diff_Days>=3285&&diff_Days < 3650){
            toYear = "5";
            fromYear = "10";
            bikePrice = bPrise;
            idvValue = bikePrice - bikePrice*75/100;
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f",(idvValue)).trim());
            tpRate = Double.parseDouble(getTP());
            _vehicleAge = 9;
        }
        else if(diff_Days>=3650&&diff_Days < 365000){
            toYear = "10";
            fromYear = "1000";
            tpRate = Double.parseDouble(getTP());
            tr_vehiclePrice.setVisibility(View.GONE);
            InitCurrentIDV();
            _vehicleAge = 10;
        }
        else  if(diff_Days <0){
            bikePrice = bPrise;
            idvValue = bikePrice ;
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f",(idvValue)).trim());
        }
        return idvValue;
    }

    @Override
    public void onStart() {
        super.onStart();
        System.out.println("on Start");
    }

    @Override
    public void onStop() {
        super.onStop();
        System.out.println("on Stop");
        Bundle outState = new Bundle();
        outState.putString("me", "sample_user");
    }

    /**
     * The watcher added here recomputes age band and rate on every edit to the IDV field; it does
     * not derive a price, so calculations stay driven by what the field holds.
     */
    public void InitCurrentIDV_OnTouch(){
        et_currentIDV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_currentIDV.setFocusableInTouchMode(true);
                return false;
            }
        });
        et_currentIDV.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String bProce = et_currentIDV.getText().toString();
                bProce = bProce.replaceAll("Rs.","").trim();

                // An empty IDV keeps the previous idvValue.
                if (!bProce.trim().equals("")){
                    idvValue = Double.parseDouble(bProce);
                }

                Date d1 = null;
                Date d2 = null;
                try {
                    d1 = sdf.parse(currentDate);
                    d2 = sdf.parse(et_registrationDate.getText().toString());

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // The price row is shown here first; the ten-year branch below hides it again.
                if(tr_vehiclePrice.getVisibility()== View.GONE) {
                    tr_vehiclePrice.setVisibility(View.VISIBLE);
                }
                long diff = d1.getTime() - d2.getTime();
                int diff_Days ;
                diff_Days = (int) (diff / (24 * 60 * 60 * 1000));
                System.out.println(diff_Days);
                // vehicle age and TP year range from the days since registration
                if(diff_Days>=0&&diff_Days <=180){
                    _vehicleAge = 0;
                    toYear = "0";
                    fromYear = "5";
                    tpRate = Double.parseDouble(getTP());
                }
                else if(diff_Days>=180&&diff_Days <365){
                    _vehicleAge = 0;
                    toYear = "0";
                    fromYear = "5";
                    tpRate = Double.parseDouble(getTP());

                }
                else if(diff_Days>=365&&diff_Days <730){
                    _vehicleAge = 1;
                    toYear = "0";
                    fromYear = "5";
                    tpRate = Double.parseDouble(getTP());
                }
                else if(diff_Days>=730&&diff_Days <1095){
                    _vehicleAge = 2;
                    toYear = "0";
                    fromYear = "5";
                    tpRate = Double.parseDouble(getTP());
                }
                else if(diff_Days>=1095&&diff_Days < 1460){
                    _vehicleAge = 3;
                    toYear = "0";
                    fromYear = "5";
                    tpRate = Double.parseDouble(getTP());
                }
                else if(diff_Days>=1460&&diff_Days < 1825){
                    _vehicleAge = 4;
                    toYear = "0";
                    fromYear = "5";
                    tpRate = Double.parseDouble(getTP());
                }

                else if(diff_Days>=1825&&diff_Days < 2190){
                    _vehicleAge = 5;
                    toYear = "5";
                    fromYear = "10";
                    tpRate = Double.parseDouble(getTP());

                }
                else if(diff_Days>=2190&&diff_Days < 2555){
                    _vehicleAge = 6;
                    toYear = "5";
                    fromYear = "10";
                    tpRate = Double.parseDouble(getTP());
                }
                else if(diff_Days>=2555&&diff_Days < 2920){
                    _vehicleAge = 7;
                    toYear = "5";
                    fromYear = "10";
                    tpRate = Double.parseDouble(getTP());
                }
                else if(diff_Days>=2920&&diff_Days < 3285){
                    _vehicleAge = 8;
                    toYear = "5";
                    fromYear = "10";
                    tpRate = Double.parseDouble(getTP());
                }
                else if(diff_Days>=3285&&diff_Days < 3650){
                    _vehicleAge = 9;
                    toYear = "5";
                    fromYear = "10";
                    tpRate = Double.parseDouble(getTP());
                }
                else if(diff_Days>=3650&&diff_Days < 365000){
                    _vehicleAge = 10;
                    toYear = "10";
                    fromYear = "1000";
                    tpRate = Double.parseDouble(getTP());
                    tr_vehiclePrice.setVisibility(View.GONE);
                    InitCurrentIDV();
                }
                // Recalculates after every IDV edit, whichever band matched.
                calcuLateNetPremium();
            }
        });
    }

    /**
     * Replaces the touch listener each call, but the currentIdvWatcherAdded guard keeps a second
     * text watcher from being added more than once.
     */
    public void InitCurrentIDV(){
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
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String bProce = et_currentIDV.getText().toString();
                bProce = bProce.replaceAll("Rs.","").trim();
                // Only a non-empty IDV updates idvValue and triggers a recalculation.
                if (!bProce.trim().equals("")){
                    idvValue = Double.parseDouble(bProce);
                    calcuLateNetPremium();
                }
            }
        });
    }


    /**
     * Replaces the IDV touch listener with one that turns focus in touch mode off on each touch.
     */
    public void removeFoucs(){
        et_currentIDV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_currentIDV.setFocusableInTouchMode(false);
                return false;
            }
        });
    }

    public double calculateGrossPremiumOD(){
        // Gives the same amount as calculateGrossPremium(double, double) called with basic minus
        // OD discount, and stores it in appState the same way.
        double g_premiunumOd =_basicRate-_odDiscount-_ncb+_electronicAss;
        appState.setGrossPremiumOD(g_premiunumOd);
        return g_premiunumOd;
    }
    public double totalDiscountOD(){
        // For example anti-theft 24.40, auto association 48.80 and voluntary deductible 48.80 sum
        // to 122.
        _totalDiscountOD = _voluntaryDeduct+_antiTheftPre+_autoAssocMem;
        return _totalDiscountOD;
    }
    // Gross TP premium
    public double calculateGrossPremium(){
        // For example 720 + 100 of compulsory PA − 50 of TPPD cover + 0 loading gives 770.
        double gp_tp= _basicTpPre+_compulsaryPA-_tppDCover+_loading;
        appState.setGrossPremiumTP(gp_tp);
        return gp_tp;
    }

    public double calculateAddonPremiumTP(){
        // The add-on is the passenger PA amount last computed by passengerPA.
        double addon_premiumTp= _additional_pa;
        appState.setAddOnPremiumTP(addon_premiumTp);
        return addon_premiumTp;
    }

    public double CalculatetotalPremium(){
        double totalPremium = 0;
        // Order matters: calcuLateBasicRate sets _basicRate before the OD discount reads it, and
        // each step stores its amount in the fields the summary dialog reads.
        double pre = calcuLateBasicRate(idvValue);
        double odDis = calacODdiscount(_basicRate);
        double ncbVal = calculateNCB(pre,odDis);
        // For example 976 − 122 + 770 + 140 = 1764.
        totalPremium = calculateGrossPremium(pre-odDis, ncbVal)-totalDiscountOD()+calculateGrossPremium()+calculateAddonPremiumTP();
        return totalPremium;
    }

    public void calcuLateNetPremium(){
        // A Handler made here posts to the calling thread's looper, so the calculation runs on the
        // UI thread 10 ms later, after the listener that asked for it has returned; each call in a
        // burst posts its own run.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                newTotalPremiumAmountCalculated = CalculatetotalPremium();

                // net premium includes 18% tax
                double netPremiumAmount = CalculatetotalPremium()+(CalculatetotalPremium()*18)/100;


                newNetPremiumAmountCalculated = netPremiumAmount;
                appState.setNetPremium(netPremiumAmount);
                // While the price field holds only the prefix, the premium field shows only "Rs.";
                // otherwise, for example, it shows "Rs.2081.52".
                if(et_vehiclePrice.getText().toString().equalsIgnoreCase("Rs.")){
                    premiumValue.setText("Rs.");
                }
                else{
                    premiumValue.setText("Rs."+String.format("%10.2f",(netPremiumAmount)).trim());
                }

            }
        }, 10);



    }

    /* 	**********************  Show Dialog Box*****************************/
    private void showEditDialog() {
        // Passes the amounts left by the last calculation to the summary dialog; nothing is
        // recalculated here.
        FragmentManager fragmentManager = getFragmentManager();
        SummaryDialog summaryDialog = new SummaryDialog();
        Bundle args = new Bundle();
        args.putString("flag","twowheelar");
        args.putDouble("basicRate",_basicRate);

        args.putInt("empPre", 0);
        args.putInt("driverPre",0);
        args.putDouble("ncb",_ncb);
        args.putDouble("odDiscount", _odDiscount);
        args.putDouble("compulsaryPA",_compulsaryPA);
        args.putDouble("additional_pa",_additional_pa);
        // A second put under "driverPre" replaces the 0 written above, so the dialog receives
        // _premiumDriver.
        args.putInt("driverPre", _premiumDriver);
        args.putInt("_numberOfPassenger", _passengerSel_PA);
        args.putDouble("electronicAss",_electronicAss);
        args.putDouble("autoAssocMem", _autoAssocMem);
        args.putDouble("antiTheftPre", _antiTheftPre);
        args.putDouble("basicTpPre", _basicTpPre);
        args.putDouble("tppDCover", _tppDCover);
        args.putDouble("voluntaryDeduct", _voluntaryDeduct);
        args.putDouble("totalDiscountOD",_totalDiscountOD);
        // gp is the OD gross premium from calculateGrossPremium(double, double).
        args.putDouble("grossPremiumOD",gp);
        args.putDouble("newTotalPremiumAmountCalculated",newTotalPremiumAmountCalculated);
        args.putDouble("newNetPremiumAmountCalculated", newNetPremiumAmountCalculated);
        summaryDialog.setArguments(args);
        summaryDialog.show(fragmentManager, "fragment_edit_name");
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    public double antiTheft(double grossPremium){
        // 2.5% of the OD gross premium, capped at 500; the cap takes over from a gross premium of
        // 20000.
        double antiTheftAmount = (grossPremium*2.5)/100;
        if (antiTheftAmount >500){
            antiTheftAmount = 500;
        }
        return antiTheftAmount;
    }
    public double autoAssocMem(double grossPremium){
        // 5% of the OD gross premium, capped at 50; the cap takes over from a gross premium of
        // 1000.
        double autoAssocAmount = (grossPremium*5)/100;
        if(autoAssocAmount>50){
            autoAssocAmount= 50;
        }
        return autoAssocAmount;
    }

    // Spinner value to Select Zone
    private class ZoneSelected implements AdapterView.OnItemSelectedListener{
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            // Positions other than 0 and 1 keep the previous zone; the rate is looked up again in
            // every case.
            switch (pos){
                case 0:
                    zoneSelected = "A";
                    break;

                case 1:
                    zoneSelected = "B";
                    break;

            }
            tpRate = Double.parseDouble(getTP());
            calcuLateNetPremium();
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }
    //Cubic Capacity Selected
    private class CubicCapaCitySel implements AdapterView.OnItemSelectedListener{
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            // Each position sets the capacity band for getTP and the matching basic TP premium,
            // for example position 1 gives the band "76"–"150" and 720; other positions change
            // nothing.
            switch (pos){
                case 0:
                    cubicCapacityselected = 75;
                    toCC = "0";
                    fromCC = "75";
                    _basicTpPre = 569;
                    break;

                case 1:
                    cubicCapacityselected = 150;
                    toCC = "76";
                    fromCC = "150";
                    _basicTpPre = 720;
                    break;
                case 2:
                    cubicCapacityselected = 350;
                    toCC = "151";
                    fromCC = "350";
                    _basicTpPre = 887;
                    break;

                case 3:
                    cubicCapacityselected = 1000;
                    toCC = "351";
                    fromCC = "2350";
                    _basicTpPre = 1019;
                    break;
            }
            // The new basic TP premium is stored before the rate lookup and recalculation run.
            appState.setBasicTPpemium(_basicTpPre);
            tpRate = Double.parseDouble(getTP());
            calcuLateNetPremium();
            System.out.println(cubicCapacityselected);
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {
        }

    }

    private class SumInsuredSelected implements AdapterView.OnItemSelectedListener{
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            // Positions 0 to 9 give sums from 100000 down to 10000 in steps of 10000.
            switch (pos){
                case 0:
                    _sumInsured  = 100000;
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
                    _sumInsured= 50000;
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
            // The add-on is recomputed before the recalculation, since CalculatetotalPremium only
            // reads _additional_pa.
            passengerPA();
            calcuLateNetPremium();
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
    private class NumOfPassengerSelected implements AdapterView.OnItemSelectedListener{
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            // Position equals passenger count; other positions keep the previous count.
            switch (pos){
                case 0:
                    _passengerSel_PA = 0;
                    break;
                case 1:
                    _passengerSel_PA = 1;
                    break;
                case 2:
                    _passengerSel_PA = 2;
                    break;
            }
            passengerPA();
            calcuLateNetPremium();
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    // TPPD cover selected
    private class tppDSelected  implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            // Other positions keep the previous TPPD cover amount.
            switch (pos){
                case 0:
                    _tppDCover = 0;
                    break;
                case 1:
                    _tppDCover = 50;
                    break;
            }
            calcuLateNetPremium();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }

    }

    //Basic TP Cubic capacity Selected
    private class TP_CubicCapaCitySel implements AdapterView.OnItemSelectedListener{
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            // Same premiums as CubicCapaCitySel but without touching the capacity band or tpRate.
            try {
                switch (pos) {
                    case 0:
                        _basicTpPre = 569;
                        break;
                    case 1:
                        _basicTpPre = 720;
                        break;
                    case 2:
                        _basicTpPre = 887;
                        break;
                    case 3:
                        _basicTpPre = 1019;
                        break;
                }
            } catch (Exception e) {

                e.printStackTrace();
            }

            appState.setBasicTPpemium(_basicTpPre);
            calcuLateNetPremium();
        }
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

        //  Voluntary Deductable Method
    private class VoluntaryDeductAbleSel implements AdapterView.OnItemSelectedListener{
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            // Reads the OD gross premium stored by the last calculation, so the discount reflects
            // inputs as they stood before this choice.
            _godPremium = appState.getGrossPremiumOD();
            // Cleared first so a position outside 1 to 5 leaves no stale discount.
            _voluntaryDeduct= 0;
            switch (pos){
                case 0:
                    volunntaryDeductSelected = 0;
                    _voluntaryDeduct= 0;
                    break;
                case 1:
                    volunntaryDeductSelected = 500;
                    // For example a stored OD gross of 976 gives 48.80 under the cap of 50; at
                    // position 3 it gives 146.40, capped to 125.
                    _voluntaryDeduct= _godPremium*5/100 ;
                    if ( _voluntaryDeduct >50 ){
                        _voluntaryDeduct = 50;
                    }
                    break;
                case 2:
                    volunntaryDeductSelected = 750;
                    _voluntaryDeduct = _godPremium*10/100;
                    if ( _voluntaryDeduct >75 ){
                        _voluntaryDeduct = 75;
                    }
                    break;
                case 3:
                    volunntaryDeductSelected = 1000;
                    _voluntaryDeduct = _godPremium*15/100;
                    if ( _voluntaryDeduct > 125 ){
                        _voluntaryDeduct = 125;
                    }
                    break;
                case 4:
                    volunntaryDeductSelected = 1500;
                    _voluntaryDeduct = _godPremium*20/100;
                    if ( _voluntaryDeduct > 200 ){
                        _voluntaryDeduct = 200;
                    }
                    break;

                case 5:
                    volunntaryDeductSelected = 3000;
                    _voluntaryDeduct =_godPremium*25/100 ;
                    if ( _voluntaryDeduct >250){
                        _voluntaryDeduct = 250;
                    }
                    break;
            }
            calcuLateNetPremium();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
    // Spinner value to Select Ncb
    private class NcbSelected implements AdapterView.OnItemSelectedListener{
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos,
                                   long id) {
            // Positions 0 to 5 give 0, 20, 25, 35, 45 and 50 percent; other positions keep the
            // previous bonus.
            switch (pos){

                case 0:
                    no_claimBonus = 0;
                    break;

                case 1:
                    no_claimBonus = 20;
                    break;
                case 2:
                    no_claimBonus = 25;
                    break;
                case 3:
                    no_claimBonus = 35;
                    break;
                case 4:
                    no_claimBonus = 45;
                    break;
                case 5:
                    no_claimBonus = 50;
                    break;

            }
            calcuLateNetPremium();
        }
        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }

}
