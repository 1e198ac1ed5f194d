/*
 * Runs a private-car premium calculator screen: each form input has a listener that stores a rate
 * or amount in a shared field and then calls calcuLateNetPremium. That call posts a task, run 10
 * ms later, which rebuilds the whole total from those fields and shows it with 18 percent added.
 * The OD side starts from the IDV, which is taken from the vehicle price and the age band of the
 * registration date, multiplied by a rate that getTP reads from SaibaPointDatabaseHelper using the
 * capacity, age and zone bounds. Discounts, NCB and add-ons adjust that amount, and a Zero Dep
 * cover can be added. The TP side adds fixed amounts. Intermediate results go into a DataModel and
 * are passed on to SummaryDialog.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.FragmentManager;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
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
 * A single activity keeps every input and running amount in mutable fields. The anti-theft,
 * auto-association and voluntary discounts are computed once, when their control changes, from the
 * gross OD premium that the latest calculation stored in appState. They are not recomputed when
 * other inputs change later.
 */
@SuppressLint("SimpleDateFormat")
public class ODPrivateCar extends AppCompatActivity {

    Spinner spnr_Zone,spnr_cubicCapacity,spnr_Ncb,legal_lib_to_emp
            ,voluntary_deductable,num_of_passenger,
            sum_insured,cubicCapacity,tppdCover,spnr_zd_company_name ;
    ArrayAdapter<CharSequence> zone_adapter,cubicCap_adapter,Voluntary_adapter,
            ncb_adapter, cng_kit_type_adaptor;
    TableRow tr_vehiclePrice,cngRow,prev_Policy_end,prevIDV,tr_extra_charges
            ,tr_zd_company_name ,tr_zd_percent_of_idv,tr_cubicCapacity;
    RadioGroup rg_antiTheft,rg_autoassocMenmber,rg_zero_dep, legal_lib_to_paid_driver;
    ImageView summary, reset;
    CheckBox compulsaryPA;
    Toolbar mToolbar;
    RadioButton rb_antiTheft_no,rb_antiTheft_yes,rb_autoassoc_no,
            rb_autoassoc_yes,
            legal_lib_to_paid_driver_no, legal_lib_to_paid_driver_yes;
    EditText et_percent_of_idv,et_registrationDate, et_vehiclePrice,et_currentIDV,
            et_previous_policy_end, et_previous_idv, premiumValue, elctronic_access,
            cng_kit, et_loading,et_extra_charges,et_odDiscount;
    TableRow tr_cng;
    static final int DATE_DIALOG_ID = 0;
    /**
     * Holds the percentage typed into et_odDiscount. It is 0 when the field is empty, when the
     * text cannot be parsed, or when the value is rejected by the length and range check.
     */
    double odDiscountSelected=0,idvDiscountSelected=0;
    /**
     * cubicCapacityselected holds the top of the chosen capacity band (1000, 1500 or 2500), and
     * calcZDUnited compares it with 1500. no_claimBonus is a percentage. _sumInsured stays at
     * 200000 until SumInsuredSelected parses the spinner text.
     */
    int cubicCapacityselected =0,no_claimBonus=0,
            _numberofEmp=0,_premiumDriver=0,_vehicleAge=0,_sumInsured=200000
            ,_passengerSel_PA =0,volunntaryDeductSelected=0;

    /**
     * Read from the "firstTime" preferences. When it is true, Zd_CompanySelected chooses no
     * company string, so no Zero Dep premium is added.
     */
    boolean isTrailVersion = false;
    String currentDate=null;
    /**
     * These are the bounds passed to getTP. The capacity listener sets toCC and fromCC, and the
     * age-band code sets toYear and fromYear. A change to any of them only affects tpRate after
     * getTP is called again.
     */
    String toCC = "0",fromCC="1000",toYear="0",fromYear="5";
    /**
     * Width-10 formatted copies of the latest basic rate, OD discount, NCB and gross OD amounts,
     * written next to their numeric fields.
     */
    String basic_od_premium=null,
            od_discount_percentage=null,
            ncb=null,gross_premium_od_one=null
            ,netPremium=null;
    /**
     * zoneSelected is "A" or "B" and goes into the rate lookup. _company_nameSelected decides
     * which branch calcZDUnited takes. A value that matches no branch, such as "select company",
     * adds no Zero Dep amount.
     */
    String zoneSelected="A",_company_nameSelected="select company"
            ,_zdplanSelected="select plan",_vehicle_nameSelected="mini";
    /**
     * Running amounts shared by the listeners and the calculation methods. tpRate is the
     * percentage applied to the IDV. _compulsaryPA starts at 50, which matches the checked state
     * that reSet restores. gp keeps the last gross OD premium for the summary.
     */
    double newTotalPremiumAmountCalculated=0,newNetPremiumAmountCalculated=0
            ,_ncb=0,_basicTpPre=0,bikePrice=0,idvValue=0,previousIDv=0,
            _basicRate=0,_basicOD=0,
            _basicafterOD=0,_basicNCB=0,_grossPremium=0,_electronicAss=0
            ,_cngPrice=0,_cngAddon=0,electronicItemPrice=0,_godPremium
            ,_compulsaryPA=50,_tppDCover =0,_loading=0,tpRate=0,_zdRate=0
            ,_additional_pa=0,_zdPremium =0,_antiTheftPre=0
            ,_voluntaryDeduct=0,_autoAssocMem=0
            ,_totalDiscountOD=0,_odDiscount=0
            ,_zero_dep_pass_select_pre=0,_extra_charges=0,gp=0;
    Boolean flag = true;
    /**
     * Makes sure InitCurrentIDV attaches its extra IDV watcher only once, even though the oldest
     * age band calls InitCurrentIDV on every IDV edit.
     */
    boolean currentIdvWatcherAdded = false;
    /**
     * Parses and formats every date on the form. The pickers write d/M/yyyy without zero padding,
     * and those strings still parse because SimpleDateFormat ignores the digit count of numeric
     * fields when parsing.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Created together with the activity. onCreate uses it once to fix currentDate, which then
     * serves as "today" for every day count.
     */
    Calendar c = Calendar.getInstance();
    /**
     * Receives the TP base, the gross OD and TP premiums, the add-on TP amount and the net
     * premium. onCreate replaces this instance before any listener can run.
     */
    DataModel appState=new DataModel();
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Navigation-bar and status-bar colours can only be set from API 21, so they are applied
        // only there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setNavigationBarColor((getResources().getColor(R.color.calculatorlight)));
            window.setStatusBarColor((getResources().getColor(R.color.calculatordark)));
            window.getDecorView().setBackgroundColor(getResources().getColor(
                    R.color.windowBackgroundWhite)    );
        }
        setContentView(R.layout.privatecar);

        //Get The Current Date
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        // currentDate is the reference day for every age and policy gap computed below, so it does
        // not move while the screen stays open.
        currentDate = sdf.format(c.getTime());
        // The first rate lookup uses the field defaults: capacity 0 to 1000, age 0 to 5 and zone
        // A. An empty result leaves tpRate at 0.
        if(!getTP().equals("") && !getTP().equalsIgnoreCase(null)){
            tpRate=Double.parseDouble(getTP());
        }
        System.out.println(getTP());
        //Intialize the Model Class
        appState = new DataModel();
        // _basicTpPre is still 0 here. CubicCapaCitySel stores the real TP base when the spinner
        // reports its first selection.
        appState.setBasicTPpemium(_basicTpPre);
        SharedPreferences preferences=getApplication().
                getSharedPreferences("firstTime", MODE_PRIVATE );
        // The trial flag is read once. Changing it later takes effect only when the activity is
        // created again.
        isTrailVersion=preferences.getBoolean("trail",false);
        //Assigning the Variables

        TextView tv_basic_capacity = (TextView)findViewById(R.id.tv_basic_od_capacity);
        tv_basic_capacity.setText("Cubic Capacity");

        et_registrationDate =(EditText) findViewById(R.id.et_reg_date);
        tr_vehiclePrice= (TableRow) findViewById(R.id.tr_vehicle_price);
        et_odDiscount=(EditText) findViewById(R.id.et_od_discount);
        et_currentIDV = (EditText) findViewById(R.id.et_current_idv);
        et_vehiclePrice= (EditText) findViewById(R.id.et_vehicle_price);
        et_percent_of_idv =(EditText)findViewById(R.id.et_per_of_idv);
        et_extra_charges =(EditText) findViewById(R.id.et_extra_charges);
        tr_cng = (TableRow) findViewById(R.id.tr_add_on_on_cng);
        tr_cubicCapacity = (TableRow)findViewById(R.id.tr_tp_cubic_cap);
        // This row is hidden, but its spinner still gets TP_CubicCapaCitySel below. Both that
        // listener and CubicCapaCitySel write _basicTpPre, and whichever fires last decides the
        // value.
        tr_cubicCapacity.setVisibility(View.GONE);
        btn_help=(Button)findViewById(R.id.btn_help_zone);
        // Attaches the age-band text watcher and a touch handler to et_currentIDV. Each IDV edit
        // therefore updates _vehicleAge, the TP age bounds and tpRate before recalculating.
        InitCurrentIDV_OnTouch();
        mToolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Private Car");
        mToolbar.setBackgroundColor(getResources().getColor(R.color.calculatorlight));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        btn_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Static help text. The zone spinner itself only handles two positions, which map
                // to "A" and "B".
                AlertDialog alertDialog = new AlertDialog.Builder(ODPrivateCar.this).setTitle("Geographical Zones").setMessage("" +
                        "(i)Private Cars/Motorized Two Wheelers/Commercial Vehicles rateable under Section 4.C.1 and C.4\n" +
                        "Zone A: Ahmedabad, Banglore, Chennai, Hyderabad, Kolkata, Mumbai, New Delhi and Pune.\n" +
                        "Zone B: Rest of India\n\n\n" +
                        "(ii)Commercial Vehicles excluding vehicles rateable uncer Section 4.C.1 and C.4.:\n" +
                        "Zone A: Chennai, Delhi, Kolkata, Mumbai.\n" +
                        "Zone B: All other State Capitals\n" +
                        "Zone C: Rest of India.").setPositiveButton("OK", null).create();
                alertDialog.show();
            }
        });

            // Turns touch focus back on, because the watcher below makes the field unfocusable
            // when it rejects a value. Without this the field could not be edited again.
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

                        // Values of 99.99 or more, or text longer than five characters, are
                        // rejected. For example, "12.5" gives 12.5 percent and "100" gives 0. An
                        // unparsable entry such as "." also gives 0.
                        String OdDiscount = et_odDiscount.getText().toString();
                        if (OdDiscount.length()>=1){
                        try {
                            odDiscountSelected =Double.parseDouble(OdDiscount);
                        } catch (NumberFormatException e) {
                            odDiscountSelected = 0;
                        }
                        if (odDiscountSelected >=99.99 || OdDiscount.length()>5){
                            odDiscountSelected = 0;
                            // setText re-enters this watcher once. The nested call reads "0",
                            // which is valid, so the reset does not loop.
                            et_odDiscount.setText("0");
                            et_odDiscount.setFocusable(false);
                            System.out.println(odDiscountSelected);
                        }
                        }else {
                            odDiscountSelected = 0;
                        }

                        // Recalculates on every keystroke. A rejected entry therefore posts two
                        // tasks, one from the nested call and one from this one.
                        calcuLateNetPremium();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

        // Add on for CNG gas kit
        TableRow tr_electronics_ass = (TableRow)findViewById(R.id.tr_add_on_on_cng_spinner);
        // Shows the row holding the kit type spinner. The row for typing a kit value is shown only
        // by CNGtypeSel.
        tr_electronics_ass.setVisibility(View.VISIBLE);

        Spinner spnr_cng_gas_kit = (Spinner) findViewById(R.id.spinner_add_on_cng_gas_kit);
        cng_kit_type_adaptor = ArrayAdapter.createFromResource(this, R.array.cng_kit_type, android.R.layout.simple_spinner_item);
        cng_kit_type_adaptor.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnr_cng_gas_kit.setAdapter(cng_kit_type_adaptor);
        spnr_cng_gas_kit.setOnItemSelectedListener(new CNGtypeSel());
        cng_kit = (EditText)findViewById(R.id.et_add_on_cng_gas_kit);
        cng_kit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                cng_kit.setFocusableInTouchMode(true);
                return false;
            }
        });
        cng_kit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The pattern is a regular expression in which the dot matches any character, so
                // "Rs" plus any one following character is removed.
                String cngPriceValue = cng_kit.getText().toString().replaceAll("Rs.","").trim();
                if(!cngPriceValue.trim().equals("")){
                    double cngPriceValue1 = Double.parseDouble(cngPriceValue);
                    // A typed kit value adds 4 percent of it to the OD side and a fixed 60 to the
                    // TP side. For example, 20000 gives _cngPrice 800 and _cngAddon 60. An empty
                    // field clears both.
                    _cngPrice = (cngPriceValue1*4)/100;
                    _cngAddon = 60;
                }else {
                    _cngPrice = 0;
                    _cngAddon = 0;
                }
                calcuLateNetPremium();
            }
        });
        prevIDV     = (TableRow) findViewById(R.id.tr_previous_idv);
        summary     = (ImageView)findViewById(R.id.iv_summary);

        summary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditDialog();
            }
        });

        reset     = (ImageView)findViewById(R.id.iv_summary_reset);

        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reSet();
            }
        });
        et_previous_idv = (EditText) findViewById(R.id.et_previous_idv);
        premiumValue = (EditText)findViewById(R.id.et_premiumvalue);

        // On recreation, restores the current IDV saved under the key "me". Setting the text fires
        // the IDV watcher, which recalculates.
        if(savedInstanceState !=null) {
            et_currentIDV.setText(savedInstanceState.getString("me"));
        }
        // premiumValue shows just the currency prefix until the first calculation task runs.
        premiumValue.setText("Rs.");
        //Set the Current Date
        et_registrationDate.setText(sdf.format(c.getTime()));

        et_vehiclePrice.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_vehiclePrice.setFocusableInTouchMode(true);
                return false;
            }
        });
        // This replaces the touch handler set by InitCurrentIDV_OnTouch, because a view keeps only
        // one OnTouchListener. Touching the IDV field from now on only enables its own touch
        // focus.
        et_currentIDV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_currentIDV.setFocusableInTouchMode(true);
                return false;
            }
        });

        spnr_cubicCapacity = (Spinner)findViewById(R.id.spnr_cubic_capacity);

        spnr_Zone=(Spinner)findViewById(R.id.spnr_zone);
        spnr_Ncb = (Spinner)findViewById(R.id.spnr_ncb);

        // pick the registration date
        et_registrationDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens at mYear, mMonth and mDay. Both date listeners overwrite these, so the
                // picker reopens at whatever date was last picked in either dialog.
                new DatePickerDialog(ODPrivateCar.this, mDateSetListener, mYear, mMonth, mDay).show();
            }
        });
        /**
         * spinner to select cubic capacity
         * Geographic Spinner to select zone
         */
        cubicCap_adapter = ArrayAdapter.createFromResource(this, R.array.car_cubic_capacity, android.R.layout.simple_spinner_item);
        cubicCap_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnr_cubicCapacity.setAdapter(cubicCap_adapter);
        // A spinner reports its initial position to onItemSelected once it is laid out. This
        // listener and the ones attached below therefore set their default amounts and refresh
        // tpRate without any user input.
        spnr_cubicCapacity.setOnItemSelectedListener(new CubicCapaCitySel());

        zone_adapter= ArrayAdapter.createFromResource(this, R.array.bike_zone, android.R.layout.simple_spinner_item);
        zone_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnr_Zone.setAdapter(zone_adapter);
        spnr_Zone.setOnItemSelectedListener(new ZoneSelected());

        ncb_adapter= ArrayAdapter.createFromResource(this, R.array.bike_ncb, android.R.layout.simple_spinner_item);
        ncb_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnr_Ncb.setAdapter(ncb_adapter);
        // Every NCB change recalculates. The percentage is only used inside calculateNCB.
        spnr_Ncb.setOnItemSelectedListener(new NcbSelected());

        // text listener to track the bike price changing
        et_vehiclePrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Replacing the prefix with a space is harmless because trim removes the space. A
                // non-empty price goes through IDVCalculateMethod and then recalculates. An empty
                // price writes "0" into the IDV field, whose own watcher then recalculates with an
                // IDV of 0.
                String bikePriceString=et_vehiclePrice.getText().toString().replaceAll("Rs."," ").trim();
                if(!bikePriceString.trim().equals("")){
                    bikePrice = Double.parseDouble(bikePriceString);
                    IDVCalculateMethod(bikePrice);
                    calcuLateNetPremium();
                }else {
                    et_currentIDV.setText("0");
                }
            }
        });

        // Add on for Electronic Accessories
        elctronic_access = (EditText)findViewById(R.id.et_add_on_electronic_access);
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
                // Adds 4 percent of the accessory value, so 15000 gives 600. Clearing the field
                // keeps the previous amount, because only the non-empty branch writes
                // _electronicAss.
                String price = elctronic_access.getText().toString().replaceAll("Rs.","").trim();
                if (!price.trim().equals("")) {
                    double price1 = Double.parseDouble(price);
                    _electronicAss = (price1 * 4) / 100;
                    calcuLateNetPremium();
                }
            }
        });

        voluntary_deductable=(Spinner) findViewById(R.id.et_add_on_od_voluntarydis);
        Voluntary_adapter = ArrayAdapter.createFromResource(this,
                R.array.voluntary_deduct_private_car, android.R.layout.simple_spinner_item);
        Voluntary_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        voluntary_deductable.setAdapter(Voluntary_adapter);
        // The deduction depends on the gross OD premium stored at the moment of selection, so it
        // does not follow later changes to the IDV.
        voluntary_deductable.setOnItemSelectedListener(new VoluntaryDeductAbleSel());

        /**
        *     Anti Theft radio Group Value selected
         *     Auto Assoc Member radio group value
         */

        rg_antiTheft = (RadioGroup)findViewById(R.id.rg_anti_theft);
        rg_autoassocMenmber = (RadioGroup)findViewById(R.id.rg_auto_assoc_member);
        rb_antiTheft_yes = (RadioButton) findViewById(R.id.rb_antitheft_yes);
        rb_antiTheft_no = (RadioButton) findViewById(R.id.rb_antitheft_no);
        rb_autoassoc_yes = (RadioButton) findViewById(R.id.rb_auto_assoc_mem_yes);
        rb_autoassoc_no = (RadioButton) findViewById(R.id.rb_auto_assoc_mem_no);

        rg_antiTheft.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The anti-theft discount is 2.5 percent of the stored gross OD premium, capped at
                // 500. For example, 8640 gives 216, and 30000 gives 750, which is cut to 500.
                _godPremium = appState.getGrossPremiumOD();
                switch(checkedId){
                    case R.id.rb_antitheft_no:
                        _antiTheftPre=0;
                        break;
                    case R.id.rb_antitheft_yes:
                        _antiTheftPre = (_godPremium*2.5)/100;

                        if(_antiTheftPre>500){
                            _antiTheftPre=500;
                        }
                        break;
                }
                calcuLateNetPremium();
            }

        });

        rg_autoassocMenmber.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Uses the same stored premium as anti-theft. autoAssocMem applies 5 percent with
                // a cap of 200.
                _godPremium = appState.getGrossPremiumOD();
                switch(checkedId){
                    case R.id.rb_auto_assoc_mem_no:
                        _autoAssocMem =0;
                        break;
                    case R.id.rb_auto_assoc_mem_yes:
                        _autoAssocMem=autoAssocMem(_godPremium);
                        break;
                }
                calcuLateNetPremium();
            }

        });

        /**
         * Basic Third Party Insurance Module
         */
        TextView tv_tp_capacity = (TextView)findViewById(R.id.tv_basic_tp_capacity);
        tv_tp_capacity.setText("Cubic Capacity");
        et_loading = (EditText)findViewById(R.id.et_basic_tp_loading);
        cubicCapacity=(Spinner) findViewById(R.id.spnr_basic_tp_cubic_cap);
        tppdCover = (Spinner)findViewById(R.id.spnr_basic_tp_tppd_cover);

        compulsaryPA = (CheckBox)findViewById(R.id.cb_basic_tp_compulsary_pa);
        // A click listener reads the new checked state. Calling setChecked from code does not
        // reach it, which is why reSet also sets _compulsaryPA itself.
        compulsaryPA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox)v;
                if(checkBox.isChecked()){
                    _compulsaryPA=50;
                }else{
                    _compulsaryPA=0;
                }
                calcuLateNetPremium();
            }
        });
        ArrayAdapter<CharSequence> tp_cubicCap_adapter = ArrayAdapter.createFromResource(this,
                R.array.car_cubic_capacity , android.R.layout.simple_spinner_item);
        tp_cubicCap_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        cubicCapacity.setAdapter(tp_cubicCap_adapter);
        cubicCapacity.setOnItemSelectedListener(new TP_CubicCapaCitySel());

        ArrayAdapter<CharSequence> tppdCover_adapter = ArrayAdapter.createFromResource(this,
                R.array.tppd_amount_passnger_carrier , android.R.layout.simple_spinner_item);
        tppdCover_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tppdCover.setAdapter(tppdCover_adapter);
        // tppDSelected subtracts a fixed amount from the TP gross in calculateGrossPremium.
        tppdCover.setOnItemSelectedListener(new tppDSelected());

        num_of_passenger = (Spinner)findViewById(R.id.spnr_add_on_tp_num_pass);

        sum_insured = (Spinner)findViewById(R.id.spnr_add_tp_sum_insured);

        ArrayAdapter<CharSequence> num_of_passenger_adapter = ArrayAdapter.createFromResource(this , R.array.number_of_passenger_car , android.R.layout.simple_spinner_item);
        num_of_passenger_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        num_of_passenger.setAdapter(num_of_passenger_adapter);
        num_of_passenger.setOnItemSelectedListener(new NumOfPassengerSelected());

        ArrayAdapter<CharSequence> sum_insured_adapter = ArrayAdapter.createFromResource(this , R.array.sum_insured_car , android.R.layout.simple_spinner_item);
        sum_insured_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sum_insured.setAdapter(sum_insured_adapter);
        // SumInsuredSelected parses the item text as an integer, so each entry of sum_insured_car
        // has to be a plain whole number.
        sum_insured.setOnItemSelectedListener(new SumInsuredSelected());

        //Module for the Legal Liability
        LinearLayout ll_legal_lib = (LinearLayout)findViewById(R.id.ll_legal_liability_add_on_tp);
        ll_legal_lib.setVisibility(View.VISIBLE);

        legal_lib_to_emp = (Spinner)findViewById(R.id.spnr_add_on_tp_num_employe);

        legal_lib_to_paid_driver = (RadioGroup)findViewById(R.id.rg_legal_lib_to_paid_d);
        legal_lib_to_paid_driver_yes = (RadioButton) findViewById(R.id.rb_legal_lib_to_paid_d_yes);
        legal_lib_to_paid_driver_no = (RadioButton) findViewById(R.id.rb_legal_lib_to_paid_d_no);

        // Reuses the passenger-count array for the number of employees. NumOfEmpSelected maps
        // position n to n employees.
        ArrayAdapter<CharSequence> num_of_employe_adapter = ArrayAdapter.createFromResource(this , R.array.number_of_passenger_car , android.R.layout.simple_spinner_item);
        num_of_employe_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        legal_lib_to_emp.setAdapter(num_of_employe_adapter);
        legal_lib_to_emp.setOnItemSelectedListener(new NumOfEmpSelected());

        legal_lib_to_paid_driver.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch(checkedId){
                    case R.id.rb_legal_lib_to_paid_d_no:
                        _premiumDriver=0;
                        break;
                    case R.id.rb_legal_lib_to_paid_d_yes:
                        // A paid driver adds a fixed 100 to the add-on TP amount in
                        // calculateAddonPremiumTP.
                        _premiumDriver=100;
                        break;
                }
                calcuLateNetPremium();
            }
        });

        /**
         * Zero Dep Or Zero Dep Passenger Cover
         */
        rg_zero_dep = (RadioGroup)findViewById(R.id.rg_zero_depreciation);
        tr_extra_charges = (TableRow)findViewById(R.id.tr_extra_charges);
        tr_zd_company_name = (TableRow)findViewById(R.id.tr_zd_company_name);
        tr_zd_percent_of_idv = (TableRow)findViewById(R.id.tr_zd_per_of_idv);
        spnr_zd_company_name = (Spinner)findViewById(R.id.spnr_zd_compny_name);

        // "No" zeroes _zdPremium, hides the company, percent and extra-charge rows, and resets the
        // company spinner to position 0. "Yes" only shows the company row, and no amount is added
        // until a company is picked.
        rg_zero_dep.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch(checkedId){
                    case R.id.rb_zero_depreciation_no:
                        _zdPremium =0;
                        spnr_zd_company_name.setSelection(0);
                        // This string matches no branch in calcZDUnited, so the Zero Dep part
                        // stays 0 until Zd_CompanySelected sets another value.
                        _company_nameSelected="select company";
                        tr_zd_company_name.setVisibility(View.GONE);
                        tr_zd_percent_of_idv.setVisibility(View.GONE);
                        if(tr_zd_percent_of_idv.getVisibility()==View.VISIBLE)
                            tr_zd_percent_of_idv.setVisibility(View.GONE);
                        tr_extra_charges.setVisibility(View.GONE);
                        if(tr_extra_charges.getVisibility()==View.VISIBLE)
                            tr_extra_charges.setVisibility(View.GONE);
                        break;
                    case R.id.rb_zero_depreciation_yes:
                        tr_zd_company_name.setVisibility(View.VISIBLE);
                        break;
                }
                calcuLateNetPremium();
            }
        });
        et_percent_of_idv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_percent_of_idv.setFocusableInTouchMode(true);
                return false;
            }
        });
        et_extra_charges.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_extra_charges.setFocusableInTouchMode(true);
                return false;
            }
        });
        et_extra_charges.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Parsed on every change and added straight into the gross OD premium. An emptied
                // field leaves _extra_charges at its previous value. Only Zd_CompanySelected or
                // reSet zero it.
                String extra_charges = et_extra_charges.getText().toString().trim();
                if (!extra_charges.trim().equals("")){
                _extra_charges=(Double.parseDouble(extra_charges));
                    System.out.println(_extra_charges);
                }
                calcuLateNetPremium();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_percent_of_idv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               // calcZDUnited reads the typed percentage of IDV itself. This watcher only replaces
               // text longer than five characters with "0", which re-enters it once, and then
               // recalculates.
               String IdvDiscount = et_percent_of_idv.getText().toString();
                if(IdvDiscount.length()>=1){
                if (idvDiscountSelected >=99.99 || IdvDiscount.length()>5){
                    idvDiscountSelected = 0;
                    et_percent_of_idv.setText("0");
                    et_percent_of_idv.setFocusable(true);
                    System.out.println(idvDiscountSelected);
                }}else {
                    idvDiscountSelected =0;
                }
                calcuLateNetPremium();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        ArrayAdapter<CharSequence> company_name_adapter = ArrayAdapter.createFromResource(this , R.array.zd_company_name , android.R.layout.simple_spinner_item);
        company_name_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnr_zd_company_name.setAdapter(company_name_adapter);
        // Attached last, so its first automatic call comes after every other field has been bound.
        spnr_zd_company_name.setOnItemSelectedListener(new Zd_CompanySelected());

    }


    /**
     * Computes 0.01 percent of the sum insured for each unit, counting five units per passenger,
     * and stores the result in _additional_pa. For example, 200000 with 4 passengers gives 20 × 20
     * = 400.
     */
    public double passengerPA(){
        double   _sumInsured2 = _sumInsured;
        int    _passengerSel_PA1 = (int)_passengerSel_PA*5;
        double   _number_of_passngr = _passengerSel_PA1;
        return _additional_pa = ((_sumInsured2*0.01)/100)*_number_of_passngr;
    }
    /**
     * Looks up the rate with the capacity bounds, the age bounds, the fixed type "Private_Car" and
     * the zone. A new helper is opened on every call. Callers pass the string to
     * Double.parseDouble, which throws if the string is not numeric.
     */
    public String getTP(){
        SaibaPointDatabaseHelper db = new SaibaPointDatabaseHelper(this);
        Log.i("GetTP Database Value", "getTP() : " + db.toString());
       String value = db.getTPvalue(toCC,fromCC,toYear,fromYear,"Private_Car",zoneSelected);
        System.out.println(toCC + fromCC + toYear + fromYear + "Private_Car" + zoneSelected);
        return value;
    }

    /**
     * Stores _basicRate as tpRate percent of the IDV. For example, IDV 400000 at rate 3 gives
     * 12000.
     */
    public double calcuLateBasicRate(double bike_idv){
        _basicRate =  (bike_idv * tpRate)/100;
        System.out.println("Basic Rate"+_basicRate);
        basic_od_premium = String.format("%10.5f", _basicRate);
        return _basicRate;
    }

    /**
     * Returns the OD discount as odDiscountSelected percent of the rate passed in and also stores
     * it in _odDiscount. For example, 12000 at 10 percent gives 1200.
     */
    public double calacODdiscount(double basicRate ){
        od_discount_percentage=String.format("%10.2f", (odDiscountSelected*basicRate)/100);
       return  _odDiscount = (basicRate*odDiscountSelected)/100;
    }
    /**
     * NCB applies to the rate after the OD discount: (12000 − 1200) × 20 / 100 = 2160. The result
     * is stored in _ncb.
     */
    public double calculateNCB(double basicrate,double odDiscount){
        System.out.println("NCB"+((basicrate-odDiscount)*no_claimBonus)/100);
        ncb = String.format("%10.2f", ((basicrate-odDiscount)*no_claimBonus)/100);
       return _ncb = ((basicrate-odDiscount)*no_claimBonus)/100;
   }
   /**
    * Sums the OD side and stores it in gp and appState. calcZDUnited runs first and reads
    * _basicRate, _odDiscount and _ncb, which the caller has already refreshed. Any exception it
    * throws, such as from an empty percent field, leaves the Zero Dep part at 0.
    */
   public double calculateGrossPremium(double basicrate,double ncbAmount){
        double calZeroDepValue=0;
       try {
            calZeroDepValue = calcZDUnited();
        }catch (Exception e){
            e.printStackTrace();
       }
        gp=((basicrate)-(ncbAmount))+_electronicAss+_cngPrice+calZeroDepValue+_extra_charges;
        gross_premium_od_one = String.format("%10.2f", gp);
        System.out.println("net Gross Premium :- "+gp);
        appState.setGrossPremiumOD(gp);
        return gp;
   }
    //Refresh Activity to show the views
    public void addView(){
        // Shows the previous-policy rows when the registration date is at least one day before
        // today. It then presets the previous IDV to the prefix, recomputes on every key release,
        // and defaults the previous policy end to today. For a later date the rows are hidden.
        Date d2=null;
        Date d1=null;

        try {
            d2 = sdf.parse(currentDate);
            d1 = sdf.parse(et_registrationDate.getText().toString());

        } catch (ParseException e) {
            e.printStackTrace();
        }


        // Dividing the millisecond difference by 86400000, the milliseconds in a day, truncates
        // toward zero. A registration today therefore gives 0.
        int diffInDays = (int) ((d2.getTime() - d1.getTime())/86400000);
        System.out.println(diffInDays);
        if(diffInDays>=1){
            prev_Policy_end.setVisibility(View.VISIBLE);
            prevIDV.setVisibility(View.VISIBLE);
            et_previous_idv.setText("Rs.");
            et_previous_idv.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    et_previous_idv.setFocusableInTouchMode(true);
                    return false;
                }
            });
            et_previous_idv.setOnKeyListener(new View.OnKeyListener() {

                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    // Returns true only for key releases, so each keystroke recomputes once rather
                    // than on both press and release.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        VehiclePriceCalculateAmount();
                        return true;
                    } else {
                        return false;
                    }
                }
            });

            et_previous_policy_end.setText(currentDate);

            et_previous_policy_end.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new DatePickerDialog(ODPrivateCar.this, pDateSetListener, mYear, mMonth, mDay).show();

                }
            });
        }else {
            prev_Policy_end.setVisibility(View.GONE);
            prevIDV.setVisibility(View.GONE);
        }
    }

    /**
     * Works as the inverse of IDVCalculateMethod: the IDV is divided by the share kept for the age
     * band to recover a price. For example, IDV 400000 at 400 days gives 400000 × 100 / 80 =
     * 500000. From 3650 days onward no price is derived. A registration after today takes the
     * typed IDV as both IDV and price.
     */
    public Double VehiclePriceCalculated(){
        Date d2=null;
        Date d1=null;

        try {
            d2 = sdf.parse(currentDate);
            d1 = sdf.parse(et_registrationDate.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();

        }
        // Shows the price row again in case the oldest band hid it earlier.
        if(tr_vehiclePrice.getVisibility() == View.GONE){
            tr_vehiclePrice.setVisibility(View.VISIBLE);
        }

        int diffInDays = (int) ((d2.getTime() - d1.getTime())/86400000);
        System.out.println(diffInDays);
        if(diffInDays>=0 && diffInDays<=180 ){
            bikePrice= (100*idvValue)/95;
        }else if(diffInDays>180 && diffInDays <365){
          bikePrice= (100*idvValue)/85;
        }else if(diffInDays>=365 && diffInDays<730){
            bikePrice = ( 100 * idvValue)/80;
        }else if(diffInDays>=730 && diffInDays<1095){
            bikePrice = (idvValue*100)/70;
        }else if(diffInDays>=1095 && diffInDays<1460){
            bikePrice= (100*idvValue)/60;
        }else if(diffInDays>=1460 && diffInDays < 1825){
            bikePrice = (100*idvValue)/50;
        } else if(diffInDays>=1825 && diffInDays < 2190){
            bikePrice = (100*idvValue)/45;
        }else if(diffInDays>=2190 && diffInDays<2555){
            bikePrice = (idvValue*100)/40;
        } else if(diffInDays>=2555 && diffInDays <2920){
            bikePrice = (100*idvValue)/35;
        } else if(diffInDays >= 2920 && diffInDays < 3285){
            bikePrice = (100*idvValue)/30;
        } else if(diffInDays >= 3285 && diffInDays < 3650){
            bikePrice = (100*idvValue)/25;
        } else if(diffInDays >= 3650 && diffInDays < 365000){
            toYear = "10";
            fromYear = "1000";
            tpRate=Double.parseDouble(getTP());
            tr_vehiclePrice.setVisibility(View.GONE);
            InitCurrentIDV();
            _vehicleAge=10;
        }else if(diffInDays <0){

            String currentIDV  = et_currentIDV.getText().toString().replaceAll("Rs.","").trim();
            if(!currentIDV.trim().equals("")){
                idvValue = Double.parseDouble(currentIDV);
                bikePrice=idvValue;
            }
        }
        return bikePrice;
    }
    /**
     * Rebuilds the original price from the previous policy's IDV. The gap between registration and
     * the end of the previous policy picks the share kept (95, 80, 70, 60 or 50 percent), and the
     * previous IDV is scaled back up by it. IDVCalculateMethod then applies today's age band. For
     * example, previous IDV 380000 with a 200-day gap gives price 400000. A gap of exactly 0 days,
     * or of 1825 days or more, matches no branch and changes nothing.
     */
    public void VehiclePriceCalculateAmount(){
        Date d1=null;
        Date d3=null;
        Date d2=null;

        try {
            d2 = sdf.parse(currentDate);
            d1 = sdf.parse(et_previous_policy_end.getText().toString());
            d3 = sdf.parse(et_registrationDate.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int diffInDaysPolicy = (int) ((d1.getTime() - d3.getTime())/86400000);
        // Only printed. The band choice below uses the policy gap, not the vehicle's current age.
        int diffInDaysAge = (int) ((d2.getTime() - d3.getTime())/86400000);
        System.out.println(diffInDaysAge);


        if (diffInDaysPolicy>0 &&  diffInDaysPolicy <365){
            // Double.parseDouble ignores surrounding whitespace, so any spaces left after removing
            // the prefix do not matter.
            String prevIDv =  et_previous_idv.getText().toString().replaceAll("Rs.","");
            if(prevIDv.trim().equals("")){
                et_currentIDV.setText("0.00");
            }else {
                bikePrice=Double.parseDouble(prevIDv);
                bikePrice = (bikePrice*100)/95;
                idvValue = IDVCalculateMethod(bikePrice);
            }
            // Runs in both branches, so both fields end with the current bikePrice and idvValue.
            // Writing the price also fires its watcher, which runs IDVCalculateMethod again with
            // the same price.
            et_vehiclePrice.setText("Rs." + bikePrice);
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f", idvValue).trim());

        }else if(diffInDaysPolicy>=365 && diffInDaysPolicy<730){
            String prevIDv =  et_previous_idv.getText().toString().replaceAll("Rs.","");
            if(prevIDv.trim().equals("")){
                et_currentIDV.setText("0.00");
            }else {
                bikePrice=Double.parseDouble(prevIDv);
                bikePrice = (bikePrice*100)/80;
                idvValue = IDVCalculateMethod(bikePrice);
            }
            et_vehiclePrice.setText("Rs." + bikePrice);
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
        }else if(diffInDaysPolicy>=730 && diffInDaysPolicy<1095){
            String prevIDv =  et_previous_idv.getText().toString().replaceAll("Rs.","");
            if(prevIDv.trim().equals("")){
                et_currentIDV.setText("0.00");
            }else {
                bikePrice=Double.parseDouble(prevIDv);
                bikePrice = (bikePrice*100)/70;
                idvValue = IDVCalculateMethod(bikePrice);
            }
            et_vehiclePrice.setText("Rs." + bikePrice);
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f", idvValue).trim());

        }else if(diffInDaysPolicy >= 1095 && diffInDaysPolicy < 1460){
            String prevIDv =  et_previous_idv.getText().toString().replaceAll("Rs.","");
            if(prevIDv.trim().equals("")){
                et_currentIDV.setText("0.00");
            }else {
                bikePrice=Double.parseDouble(prevIDv);
                bikePrice = (bikePrice*100)/60;
                idvValue = IDVCalculateMethod(bikePrice);
            }
            et_vehiclePrice.setText("Rs." + bikePrice);
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
        }else if(diffInDaysPolicy >= 1460 && diffInDaysPolicy < 1825){
            String prevIDv =  et_previous_idv.getText().toString().replaceAll("Rs.","");
            if(prevIDv.trim().equals("")){
                et_currentIDV.setText("0.00");
            }else {
                bikePrice=Double.parseDouble(prevIDv);
                bikePrice = (bikePrice*100)/50;
                idvValue = IDVCalculateMethod(bikePrice);
            }
            et_vehiclePrice.setText("Rs." + bikePrice);
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
        }else if(diffInDaysPolicy<0){
            // A previous policy ending before the registration date makes the previous IDV count
            // as the price and the IDV, with no scaling.
            String prevIDv =  et_previous_idv.getText().toString().replaceAll("Rs.","");
            if(prevIDv.trim().equals("")){
                et_currentIDV.setText("0.00");
            }else {
                bikePrice=Double.parseDouble(prevIDv);
                idvValue=bikePrice;
            }
            et_vehiclePrice.setText("Rs." + bikePrice);
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
        }
    }
    /**
     * The core age-band rule. The days from registration to today choose the depreciation: 5
     * percent up to 180 days, then 15, 20, 30, 40, 50, 55, 60, 65, 70 and 75 percent by yearly
     * band. The method writes idvValue to the IDV field, stores _vehicleAge and the TP age bounds,
     * and refreshes tpRate. For example, a price of 500000 at 400 days loses 20 percent, giving
     * IDV 400000, age 1 and bounds 0 to 5.
     */
    public Double IDVCalculateMethod(Double price){
        Date d2=null;
        Date d1=null;

        try {
            d2 = sdf.parse(currentDate);
            d1 = sdf.parse(et_registrationDate.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();

        }
        if(tr_vehiclePrice.getVisibility() == View.GONE){
            tr_vehiclePrice.setVisibility(View.VISIBLE);
        }

        int diffInDays = (int) ((d2.getTime() - d1.getTime())/86400000);
        System.out.println(diffInDays);
        if(diffInDays>=0 && diffInDays<=180 ){
            bikePrice=price;
            idvValue = bikePrice - ( bikePrice*5)/100 ;
            System.out.println(idvValue);
            // Writing the IDV field fires the IDV watchers, which repeat the band lookup and post
            // a recalculation.
            et_currentIDV.setText(String.format("%10.2f", idvValue).trim());

            _vehicleAge=0;
            toYear = "0";
            fromYear = "5";
            // getTP reads toYear and fromYear, so the bounds must be set before this call for the
            // rate to match the band.
            tpRate=Double.parseDouble(getTP());

        }else if(diffInDays>180 && diffInDays <365){

            bikePrice=price;
            idvValue = bikePrice - ( bikePrice*15)/100 ;
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
            _vehicleAge=0;
            toYear = "0";
            fromYear = "5";
            tpRate=Double.parseDouble(getTP());

        }else if(diffInDays>=365 && diffInDays<730){
            bikePrice=price;
            idvValue =  bikePrice - ( bikePrice*20)/100 ;
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
            _vehicleAge=1;
            toYear = "0";
            fromYear = "5";
            tpRate=Double.parseDouble(getTP());

        }else if(diffInDays>=730 && diffInDays<1095){
            bikePrice=price;
            idvValue = bikePrice - ( bikePrice*30)/100 ;
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
            _vehicleAge=2;
            toYear = "0";
            fromYear = "5";
            tpRate=Double.parseDouble(getTP());

        }else if(diffInDays>=1095 && diffInDays<1460){
            bikePrice=price;
            idvValue =bikePrice - ( bikePrice*40)/100 ;
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
            _vehicleAge=3;
            toYear = "0";
            fromYear = "5";
            tpRate=Double.parseDouble(getTP());

        }else if(diffInDays>=1460 && diffInDays < 1825){
            bikePrice=price;
            idvValue = bikePrice - ( bikePrice*50)/100 ;
            _vehicleAge=4;
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
            toYear = "0";
            fromYear = "5";
            tpRate=Double.parseDouble(getTP());

        } else if(diffInDays>=1825 && diffInDays < 2190){
            // From 1825 days the TP age bounds change to 5 to 10, so getTP may return a different
            // rate from this band on.
            toYear = "5";
            fromYear = "10";
            bikePrice=price;
            idvValue= bikePrice - ( bikePrice*55)/100 ;
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
            tpRate=Double.parseDouble(getTP());
            _vehicleAge=5;

        }else if(diffInDays>=2190 && diffInDays<2555){
            toYear = "5";
            fromYear = "10";
            bikePrice=price;
            idvValue= bikePrice - ( bikePrice*60)/100 ;
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
            tpRate=Double.parseDouble(getTP());
            _vehicleAge=6;

        } else if(diffInDays>=2555 && diffInDays <2920){
            toYear = "5";
            fromYear = "10";
            bikePrice=price;
            idvValue = bikePrice - ( bikePrice*65)/100 ;
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
            tpRate=Double.parseDouble(getTP());
            _vehicleAge=7;

        } else if(diffInDays >= 2920 && diffInDays < 3285){
            toYear = "5";
            fromYear = "10";
            bikePrice =price;
            idvValue = bikePrice - ( bikePrice*70)/100 ;
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
            tpRate=Double.parseDouble(getTP());
            _vehicleAge=8;

        } else if(diffInDays >= 3285 && diffInDays < 3650){
            toYear = "5";
            fromYear = "10";
            bikePrice=price;
            idvValue =  bikePrice - ( bikePrice*75)/100 ;
            System.out.println(idvValue);
            et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
            tpRate=Double.parseDouble(getTP());
            _vehicleAge=9;

        } else if(diffInDays >= 3650 && diffInDays < 365000){
            // Oldest band: the price is ignored and the price row is hidden. InitCurrentIDV makes
            // sure a plain watcher exists, so a typed IDV still recalculates. The IDV left from
            // before is returned unchanged.
            toYear = "10";
            fromYear = "1000";
            tpRate=Double.parseDouble(getTP());
            tr_vehiclePrice.setVisibility(View.GONE);
            InitCurrentIDV();
            _vehicleAge=10;

        }else if(diffInDays <0){

            // A registration date after today takes the price as the IDV without depreciation. The
            // TP bounds and tpRate stay as they were.
            bikePrice=price;
            idvValue= bikePrice;
            System.out.println(idvValue);
            String idv = String.format("%10.2f", idvValue);
            et_currentIDV.setText(idv.trim());
        }
        return idvValue;
    }
    public void hidePrevView(){
            // Hides both previous-policy rows if either of them is showing.
            if(prev_Policy_end.getVisibility() == View.VISIBLE || prevIDV.getVisibility()==View.VISIBLE){
                prev_Policy_end.setVisibility(View.GONE);
                prevIDV.setVisibility(View.GONE);
            }
    }
    public void showBikePriceView(){
         if (tr_vehiclePrice.getVisibility()==View.GONE){
            tr_vehiclePrice.setVisibility(View.VISIBLE);
         }
    }

    /**
     *  Lets the current IDV be edited directly and derives
     *    the vehicle age band from the registration date
     */
    public void InitCurrentIDV_OnTouch(){
       // Lets the IDV field take touch focus and makes the price field unfocusable.
       et_currentIDV.setOnTouchListener(new View.OnTouchListener() {
           @Override
           public boolean onTouch(View v, MotionEvent event) {
               et_currentIDV.setFocusableInTouchMode(true);
               et_vehiclePrice.setFocusable(false);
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
                 // Non-empty text updates idvValue. An empty field keeps the last IDV but still
                 // repeats the band lookup and the recalculation.
                 String currentIDV  = et_currentIDV.getText().toString().replaceAll("Rs.","").trim();
                 if(!currentIDV.trim().equals("")){
                    idvValue = Double.parseDouble(currentIDV);
                 }
                 Date d2=null;
                 Date d1=null;

                 try {
                     d2 = sdf.parse(currentDate);
                     d1 = sdf.parse(et_registrationDate.getText().toString());
                 } catch (ParseException e) {
                     e.printStackTrace();

                 }
                 if(tr_vehiclePrice.getVisibility() == View.GONE){
                     tr_vehiclePrice.setVisibility(View.VISIBLE);
                 }

                 // Uses the same band boundaries as IDVCalculateMethod, but only updates
                 // _vehicleAge, the age bounds and tpRate. The IDV is whatever was typed.
                 int diffInDays = (int) ((d2.getTime() - d1.getTime())/86400000);
                 System.out.println(diffInDays);
                 if(diffInDays>=0 && diffInDays<=180 ){
                        _vehicleAge=0;
                     toYear = "0";
                     fromYear = "5";
                     tpRate=Double.parseDouble(getTP());

                 }else if(diffInDays>180 && diffInDays <365){
                     _vehicleAge=0;
                     toYear = "0";
                     fromYear = "5";
                     tpRate=Double.parseDouble(getTP());
                 }else if(diffInDays>=365 && diffInDays<730){
                     _vehicleAge=1;
                     toYear = "0";
                     fromYear = "5";
                     tpRate=Double.parseDouble(getTP());
                 }else if(diffInDays>=730 && diffInDays<1095){
                     _vehicleAge=2;
                     toYear = "0";
                     fromYear = "5";
                     tpRate=Double.parseDouble(getTP());
                 }else if(diffInDays>=1095 && diffInDays<1460){
                     _vehicleAge=3;
                     toYear = "0";
                     fromYear = "5";
                     tpRate=Double.parseDouble(getTP());
                 }else if(diffInDays>=1460 && diffInDays < 1825){
                     _vehicleAge=4;
                     toYear = "0";
                     fromYear = "5";
                     tpRate=Double.parseDouble(getTP());
                 } else if(diffInDays>=1825 && diffInDays < 2190){
                     _vehicleAge=5;
                     toYear = "5";
                     fromYear = "10";
                     tpRate=Double.parseDouble(getTP());
                 }else if(diffInDays>=2190 && diffInDays<2555){
                     _vehicleAge=6;
                     toYear = "5";
                     fromYear = "10";
                     tpRate=Double.parseDouble(getTP());
                 } else if(diffInDays>=2555 && diffInDays <2920){
                     _vehicleAge=7;
                     toYear = "5";
                     fromYear = "10";
                     tpRate=Double.parseDouble(getTP());
                 } else if(diffInDays >= 2920 && diffInDays < 3285){
                     _vehicleAge=8;
                     toYear = "5";
                     fromYear = "10";
                     tpRate=Double.parseDouble(getTP());
                 } else if(diffInDays >= 3285 && diffInDays < 3650){
                     _vehicleAge=9;
                     toYear = "5";
                     fromYear = "10";
                     tpRate=Double.parseDouble(getTP());
                 } else if(diffInDays >= 3650 && diffInDays < 365000){
                     // In the oldest band InitCurrentIDV runs on every edit, but
                     // currentIdvWatcherAdded lets it add its watcher only the first time.
                     _vehicleAge=10;
                     toYear = "10";
                     fromYear = "1000";
                     tpRate=Double.parseDouble(getTP());
                     tr_vehiclePrice.setVisibility(View.GONE);
                     InitCurrentIDV();
                 }
                  // Runs for every band, including a future registration date where no branch
                  // matched.
                  calcuLateNetPremium();
             }
         });

    }
    /**
     * Resets the IDV touch handler. The first call only also adds a watcher that parses a
     * non-empty IDV and recalculates. Later calls return before adding another one.
     */
    public void InitCurrentIDV(){
        et_currentIDV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_currentIDV.setFocusableInTouchMode(true);
                et_vehiclePrice.setFocusable(false);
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
                    String currentIDV  = et_currentIDV.getText().toString().replaceAll("Rs.","").trim();
                    if(!currentIDV.trim().equals("")){
                        idvValue = Double.parseDouble(currentIDV);
                        calcuLateNetPremium();
                    }
                }
            });
    }
    public void removeFoucs(){
        // Touching the IDV field after this call turns its touch focus off instead of on.
        et_currentIDV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_currentIDV.setFocusableInTouchMode(false);
                return false;
            }
        });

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
        Bundle bundle = new Bundle();
        bundle.putString("me", "sampleuser");
    }

    /**
     *
     *  Calculate Premium For Zero Dep
     *   For United
     */
    public double calcZDUnited(){
        // Returns the Zero Dep amount for the current company string and stores it in _zdPremium.
        // The "united" branch takes 10, 20 or 30 percent of the gross OD premium in the first
        // three years and 0 after that. The next branch uses a fixed percent of IDV chosen by age
        // and capacity, only for an IDV above 300000 up to 2100000. The remaining three use the
        // typed percent of IDV plus _zero_dep_pass_select_pre.
        Date d1=null;
        Date d2=null;

        try {
            d2 = sdf.parse(currentDate);
            d1 = sdf.parse(et_registrationDate.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            int diffInDays = (int) ((d2.getTime() - d1.getTime())/86400000);
            System.out.println("Days Difference:-" + diffInDays);
            if(_company_nameSelected.equals("united")){
                if(diffInDays<365){
                    // calculateGrossPremiumOD reads the fields refreshed by the current
                    // calculation. A gross OD of 8640 on a car 200 days old gives 864.
                    _zdPremium =(calculateGrossPremiumOD()*10)/100;
                } else if(diffInDays>=365 && diffInDays < 730){
                    _zdPremium=(calculateGrossPremiumOD()*20)/100;
                } else if(diffInDays >= 730 && diffInDays < 1095){
                    _zdPremium=(calculateGrossPremiumOD()*30)/100;
                } else{
                    _zdPremium=0;
                }
                System.out.println(_zdPremium);
            }else if(_company_nameSelected.equals("new india") && idvValue>300000 && idvValue<=2100000 ){

                // For example, IDV 500000, 400 days and capacity 1500 fall in the 0.5 percent case
                // and give 2500. Capacity above 1500 adds 0.05 percentage points in every age
                // case.
                if(diffInDays<365 && cubicCapacityselected <=1500){
                    _zdPremium= (idvValue*.40)/100;
                } else if(diffInDays<365 && cubicCapacityselected >1500){
                    _zdPremium= (idvValue*.45)/100;
                } else if(diffInDays >= 365 && diffInDays < 730 && cubicCapacityselected<=1500){
                    _zdPremium=(idvValue*0.5)/100;
                } else if(diffInDays >= 365 && diffInDays < 730 && cubicCapacityselected>1500){
                    _zdPremium=(idvValue*0.55)/100;
                }else if(diffInDays>= 730 && cubicCapacityselected<=1500){
                    _zdPremium=(idvValue*0.65)/100;
                }else if(diffInDays>= 730 && cubicCapacityselected>1500){
                    _zdPremium=(idvValue*0.7)/100;
                }else{
                    _zdPremium=0;
                }
            } else if(_company_nameSelected.equals("Other")){
                // Empty or non-numeric text makes parseDouble throw NumberFormatException. The
                // catch below does not handle it, so it reaches calculateGrossPremium, which then
                // uses 0.
                String percentOfIdv = et_percent_of_idv.getText().toString();
                _zdPremium=((idvValue*Double.parseDouble(percentOfIdv))/100)+_zero_dep_pass_select_pre;
                System.out.println("zero Depreciation "+ _zdPremium);
            } else if(_company_nameSelected.equals("Tata Aig")){
                String percentOfIdv = et_percent_of_idv.getText().toString();
                _zdPremium=((idvValue*Double.parseDouble(percentOfIdv))/100)+_zero_dep_pass_select_pre;
                System.out.println("zero Depreciation "+ _zdPremium);
            }else if(_company_nameSelected.equals("Bajaj Allianz")){
                String percentOfIdv = et_percent_of_idv.getText().toString();
                _zdPremium=((idvValue*Double.parseDouble(percentOfIdv))/100)+_zero_dep_pass_select_pre;
                System.out.println("zero Depreciation "+ _zdPremium);
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }
        return  _zdPremium;
    }

    /**
     * Basic rate minus the OD discount and NCB, taken from the last values stored. For example,
     * 12000 − 1200 − 2160 = 8640.
     */
    public double calculateGrossPremiumOD(){
        return _basicRate - _odDiscount - _ncb ;
    }
    public double totalDiscountOD(){
        // Stored as well as returned so the summary dialog can show the combined discount.
        _totalDiscountOD = _voluntaryDeduct+_antiTheftPre+_autoAssocMem;
        return _totalDiscountOD;
    }
    public double calculateGrossPremium(){
       // TP gross: the capacity base plus compulsory PA, minus the TPPD amount, plus loading and
       // the CNG add-on. For example, 2055 + 50 − 0 + 0 + 60 = 2165.
       double _gp = _basicTpPre + _compulsaryPA - _tppDCover + _loading + _cngAddon;

        appState.setGrossPremiumTP(_gp);
        return _gp;
    }
    public double calculateAddonPremiumTP() {
       // Add-on TP: passenger PA plus 50 per employee plus the paid-driver amount. For example,
       // 400 + 2 × 50 + 100 = 600.
       double _addon_tp = _additional_pa+ (_numberofEmp*50)+ (double)_premiumDriver;
        appState.setAddOnPremiumTP(_addon_tp);
        return _addon_tp;
    }

    public double CalculatetotalPremium(){
        // Java evaluates operands left to right. calcuLateBasicRate therefore refreshes _basicRate
        // before calacODdiscount reads it, and both arguments set _odDiscount and _ncb before
        // calculateGrossPremium runs calcZDUnited. With IDV 400000, rate 3, OD discount 10 and NCB
        // 20, the arguments are 10800 and 2160, giving OD gross 8640 plus add-ons. The OD
        // discounts are then subtracted and the TP gross and add-on TP added.
        return  calculateGrossPremium(calcuLateBasicRate(idvValue) - calacODdiscount(_basicRate),
                    calculateNCB(calcuLateBasicRate(idvValue), calacODdiscount(_basicRate)))
                    - totalDiscountOD()
                    + calculateGrossPremium()+calculateAddonPremiumTP();
    }

    public double calcuLateNetPremium() {

        // The Handler uses the looper of the calling thread, here the main thread. The task
        // therefore runs after the current event finishes and reads whatever the fields hold at
        // that point.
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                double totalPremiumAmount = CalculatetotalPremium();
                newTotalPremiumAmountCalculated = totalPremiumAmount;
                // Adds 18 percent, so a total of 10000 is shown as Rs.11800.00.
                double gstPremium = (totalPremiumAmount*18)/100;
                double netPremium = totalPremiumAmount+gstPremium;
                newNetPremiumAmountCalculated = netPremium ;
                appState.setNetPremium(netPremium);

                // While the price field holds exactly "Rs.", no amount is shown, even though the
                // totals fields are still updated.
                if (et_vehiclePrice.getText().toString().equalsIgnoreCase("Rs.")){
                    premiumValue.setText("Rs.");
                }else {
                    premiumValue.setText("Rs." + String.format("%10.2f", netPremium).trim());
                }
            }
        }, 10);
        // Always returns 0. The real result only appears later in premiumValue and in the two
        // newer total fields.
        return 0;
    }
    /**
     * The date shown when a picker opens. Both pickers share it, and onCreate sets it to today.
     */
    private int mYear;
    private int mMonth;
    private int mDay;

    /** Callback received when the user "picks" a date in the dialog */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener(){

        // DatePicker months are 0-based, hence the +1. When a price is present, the new age band
        // is applied to it. When only an IDV is present, VehiclePriceCalculated first derives the
        // price for the new date, and IDVCalculateMethod then returns the same IDV, because each
        // band's divisor and discount match.
        public void onDateSet(DatePicker view, int year, int month, int day) {
            mYear = year;
            mMonth = month;
            mDay = day;
            String    s = new StringBuilder()
                    .append(mDay).append("/")
                    .append(mMonth + 1).append("/")
                    .append(mYear).toString();
            et_registrationDate.setText(s);

            String bikePriceString=et_vehiclePrice.getText().toString().replaceAll("Rs.","").trim();

            if(!bikePriceString.trim().equals("")){
                bikePrice = Double.parseDouble(bikePriceString);
                IDVCalculateMethod(bikePrice);
                calcuLateNetPremium();
            }else{
                String currentIdv = et_currentIDV.getText().toString().replaceAll("Rs.","").trim();
                if(!currentIdv.trim().equals("")){
                    idvValue = Double.parseDouble(currentIdv);
                    VehiclePriceCalculated();
                    IDVCalculateMethod(bikePrice);
                    calcuLateNetPremium();
                }
            }

        }
    };
    private DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener(){

        // Stores the previous policy end date. The previous IDV is used only when its field holds
        // more than three characters, which means more than the "Rs." prefix that addView writes.
        public void onDateSet(DatePicker view, int year, int month, int day) {
            mYear = year;
            mMonth = month;
            mDay = day;
            String    s = new StringBuilder()
                    .append(mDay).append("/")
                    .append(mMonth + 1).append("/")
                    .append(mYear).toString();
            et_previous_policy_end.setText(s);
            if(et_previous_idv.length()>3){
                VehiclePriceCalculateAmount();
            }
        }
    };
    /**
     * Packs the component amounts into the arguments for SummaryDialog under fixed keys, with
     * "flag" set to "privatecar". The employee amount is sent as 50 per employee, as in
     * calculateAddonPremiumTP. The values are those left by the last completed task, so a change
     * posted less than 10 ms earlier is not yet included.
     */
    private void showEditDialog() {

        FragmentManager fm = getFragmentManager();
        SummaryDialog summaryDialog = new SummaryDialog();
        Bundle args = new Bundle();
        args.putString("flag","privatecar");
        args.putInt("empPre", _numberofEmp*50);
        args.putInt("driverPre", _premiumDriver);
        args.putDouble("ncb", _ncb);
        args.putDouble("electronicAss", _electronicAss);
        args.putDouble("compulsaryPA", _compulsaryPA);
        args.putDouble("odDiscount", _odDiscount);
        args.putDouble("additional_pa", _additional_pa);
        args.putDouble("basicRate", _basicRate);
        args.putInt("_numberOfPassenger", _passengerSel_PA);
        args.putDouble("basicTpPre", _basicTpPre);
        args.putDouble("zdPremium", _zdPremium);
        args.putDouble("extra_charges", _extra_charges);
        args.putDouble("cngPrice", _cngPrice);
        args.putDouble("cngAddon", _cngAddon);
        args.putDouble("autoAssocMem", _autoAssocMem);
        args.putDouble("antiTheftPre", _antiTheftPre);
        args.putDouble("tppDCover", _tppDCover);
        args.putDouble("voluntaryDeduct", _voluntaryDeduct);
        args.putDouble("totalDiscountOD", _totalDiscountOD);
        args.putDouble("grossPremiumOD", gp);
        args.putDouble("newTotalPremiumAmountCalculated", newTotalPremiumAmountCalculated);
        args.putDouble("newNetPremiumAmountCalculated", newNetPremiumAmountCalculated);
    summaryDialog.setArguments(args);
        summaryDialog.show(fm, "fragment_edit_name");
    }
    /**
     * Restores defaults by writing texts, spinner positions and radio states, which fire their
     * listeners, and then zeroes the amount fields. Any recalculation posted by those listeners
     * runs after reSet returns, so it sees the zeroed fields. no_claimBonus and _autoAssocMem are
     * reset only through their listeners, and a spinner listener fires only when the position
     * actually changes.
     */
    public void reSet(){
        try {
            et_registrationDate.setText(currentDate);
            // Clearing the price fires its watcher, which writes "0" into the IDV field and so
            // recalculates from an IDV of 0.
            et_vehiclePrice.setText("");
            et_currentIDV.setText("");
            et_previous_idv.setText("");
            premiumValue.setText("");
            elctronic_access.setText("");
            cng_kit.setText("");
            et_loading.setText("");
            // setChecked does not call the checkbox's click listener, so _compulsaryPA is restored
            // to 50 further below.
            compulsaryPA.setChecked(true);
            spnr_cubicCapacity.setSelection(0, true);
            spnr_Zone.setSelection(0);
            spnr_Ncb.setSelection(0, true);
            legal_lib_to_emp.setSelection(0, true);
            voluntary_deductable.setSelection(0, true);
            num_of_passenger.setSelection(0, true);
            sum_insured.setSelection(0, true);
            cubicCapacity.setSelection(0, true);
            tppdCover.setSelection(0, true);
            spnr_zd_company_name.setSelection(0, true);
            rb_antiTheft_yes.setChecked(false);
            rb_antiTheft_no.setChecked(true);
            rb_autoassoc_yes.setChecked(false);
            rb_autoassoc_no.setChecked(true);
            legal_lib_to_paid_driver_yes.setChecked(false);
            legal_lib_to_paid_driver_no.setChecked(true);
            _basicTpPre=0;
            bikePrice=0;
            idvValue=0;
            previousIDv = 0;
            _basicRate=0;
            _basicOD=0;
            _basicafterOD=0;
            _basicNCB=0;
            _grossPremium=0;
            _electronicAss=0;
            _cngPrice=0;
            _cngAddon=0;
            electronicItemPrice=0;
            _godPremium=0;
            _compulsaryPA=50;
            _tppDCover =0;
            _loading=0;
            _zdRate=0;
            _additional_pa=0;
            _zdPremium =0;
            _extra_charges=0;
            _antiTheftPre=0;
            _voluntaryDeduct=0;

        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    /**
     * Takes 5 percent of the given gross OD premium, capped at 200. For example, 3000 gives 150,
     * and 8640 gives 432, which is capped to 200.
     */
    public double autoAssocMem(double _godP){
        double _autoAssoc_premium;
        _autoAssoc_premium = (_godP*5)/100;

        if(_autoAssoc_premium > 200){
            _autoAssoc_premium= 200;
        }

        return _autoAssoc_premium;
    }
    /**
     * Maps positions 1 to 4 to volunntaryDeductSelected values 2500, 5000, 7500 and 15000. The
     * discounts are 20, 25, 30 and 35 percent of the stored gross OD premium, capped at 750, 1500,
     * 2000 and 2500. For example, position 2 with 4000 gives 1000, and with 8640 gives 2160, which
     * is capped to 1500.
     */
    private class VoluntaryDeductAbleSel implements AdapterView.OnItemSelectedListener  {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            _godPremium = appState.getGrossPremiumOD();
            switch(position){
                case 0:
                    volunntaryDeductSelected=0;
                    _voluntaryDeduct = 0;
                    break;
                case 1:
                    volunntaryDeductSelected=2500;
                    _voluntaryDeduct = (_godPremium*20)/100;
                    if (_voluntaryDeduct > 750) {
                        _voluntaryDeduct = 750;
                    }
                    break;
                case 2:
                    volunntaryDeductSelected=5000;
                    _voluntaryDeduct =(_godPremium*25)/100;
                    if (_voluntaryDeduct > 1500) {
                        _voluntaryDeduct = 1500;
                    }
                    break;
                case 3:
                    volunntaryDeductSelected=7500;
                    _voluntaryDeduct =(_godPremium*30)/100;
                    if (_voluntaryDeduct > 2000) {
                        _voluntaryDeduct =2000;
                    }
                    break;
                case 4:
                    volunntaryDeductSelected=15000;
                    _voluntaryDeduct =(_godPremium*35)/100;
                    if (_voluntaryDeduct > 2500) {
                        _voluntaryDeduct = 2500;
                    }
                    break;
            }
            calcuLateNetPremium();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
    //Slected Options of NCB Listener
    private class NcbSelected implements AdapterView.OnItemSelectedListener {

        /**
         * Positions 0 to 5 map to NCB percentages 0, 20, 25, 35, 45 and 50. Any other position
         * keeps the previous percentage.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            switch (position) {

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
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
    private class CubicCapaCitySel implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Each position sets the capacity used by the Zero Dep rule, the capacity bounds for
            // getTP and the TP base amount. Positions beyond 2 keep the previous values.
            switch(position){
                case 0:
                    cubicCapacityselected = 1000;
                    toCC = "0";
                    fromCC="1000";
                    _basicTpPre = 2055 ;
                    break;
                case 1:
                    cubicCapacityselected = 1500;
                    toCC = "1001";
                    fromCC="1500";
                    _basicTpPre=2863;
                    break;
                case 2:
                    cubicCapacityselected = 2500;
                    toCC = "1501";
                    fromCC="80000";
                    _basicTpPre=7890;
                    break;
            }
            // The TP base goes into appState and tpRate is read again with the new bounds before
            // the recalculation, so both halves use this band.
            appState.setBasicTPpemium(_basicTpPre);
            tpRate=Double.parseDouble(getTP());
            calcuLateNetPremium();

            System.out.println(cubicCapacityselected);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
    //Selected otions for Zone Spinner
    private class ZoneSelected implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Only positions 0 and 1 are handled. The zone is part of the rate lookup, so tpRate
            // is refreshed before recalculating.
            switch (position) {
                case 0:
                    zoneSelected="A";
                    break;
                case 1:
                    zoneSelected="B";
                    break;
            }
            tpRate=Double.parseDouble(getTP());
            calcuLateNetPremium();

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
    private class CNGtypeSel implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Position 1 hides the kit row and charges 5 percent of the stored gross OD premium
            // plus 60 on TP; for example, 8640 gives 432. Position 2 shows the kit row and writes
            // "0", whose watcher sets _cngPrice to 0 and _cngAddon to 60 until a value is typed.
            // Position 0 changes nothing, so the last CNG amounts stay.
            switch (position) {
                case 1:
                    if(tr_cng.getVisibility() == View.VISIBLE){
                        tr_cng.setVisibility(View.GONE);
                    }
                    _cngPrice = (calculateGrossPremiumOD()*5)/100;
                    _cngAddon=60;
                    break;
                case 2:
                    tr_cng.setVisibility(View.VISIBLE);
                    cng_kit.setText("0");
                    break;
            }
            calcuLateNetPremium();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
    private class TP_CubicCapaCitySel implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                // Sets only the TP base. The OD capacity bounds, cubicCapacityselected and tpRate
                // keep the values from CubicCapaCitySel.
                switch(position){
                    case 0:
                        _basicTpPre = 2055 ;
                        break;
                    case 1:
                        _basicTpPre=2863;
                        break;
                    case 2:
                         _basicTpPre=7890;
                        break;
                }
            }catch (Exception e){
               e.printStackTrace();
            }
            appState.setBasicTPpemium(_basicTpPre);
            calcuLateNetPremium();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
    private class  tppDSelected implements AdapterView.OnItemSelectedListener {


        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Position 1 takes 100 off the TP gross. Position 0 takes off nothing.
            switch(position){
                case 0:
                    _tppDCover =0;
                    break;
                case 1:
                    _tppDCover =100;
                    break;
            }
            calcuLateNetPremium();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
    private class SumInsuredSelected implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // A non-integer item would make parseInt throw. After parsing, passengerPA refreshes
            // _additional_pa so the next calculation uses the new sum.
            _sumInsured = Integer.parseInt(parent.getItemAtPosition(position).toString());
            passengerPA();
            calcuLateNetPremium();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
    private class NumOfPassengerSelected implements AdapterView.OnItemSelectedListener{


        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 means no passengers. Any other position parses the item text as the
            // count, so those entries have to be whole numbers.
            if(position != 0) {
                _passengerSel_PA = Integer.parseInt(parent.getItemAtPosition(position).toString());
            }else{
                _passengerSel_PA =0;
            }
            passengerPA();
            calcuLateNetPremium();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
    private class NumOfEmpSelected implements AdapterView.OnItemSelectedListener{


        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Position n sets n employees for n from 0 to 10. Each employee adds 50 in
            // calculateAddonPremiumTP.
            switch(position){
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

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
    private class Zd_CompanySelected implements AdapterView.OnItemSelectedListener {


        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // Each selection first clears the Zero Dep amount, the extra charges and the chosen
            // strings. The text in et_extra_charges is left as it is, so its amount only counts
            // again after the field is edited.
            _zero_dep_pass_select_pre=0;
            _zdPremium=0;
            _company_nameSelected = null;
            _zdplanSelected = null;
            _vehicle_nameSelected = null;
            _extra_charges=0;
            // In the trial version the switch is skipped, so _company_nameSelected stays null and
            // calcZDUnited returns the zeroed _zdPremium for every choice.
            if(!isTrailVersion){
                if(tr_extra_charges.getVisibility()==View.VISIBLE)
                    tr_extra_charges.setVisibility(View.GONE);

                if(tr_zd_percent_of_idv.getVisibility()== View.VISIBLE)
                    tr_zd_percent_of_idv.setVisibility(View.GONE);

                // Position 0 sets no string, so no amount is added. Positions 2 and 3 show both
                // the percent and the extra-charge rows. Position 4 shows only the percent row.
                // Position 1 shows neither, because its rate comes from the gross OD premium.
                switch (position) {
                    case 1:
                        _company_nameSelected = "united";
                        if (tr_zd_percent_of_idv.getVisibility() == View.VISIBLE)
                            tr_zd_percent_of_idv.setVisibility(View.GONE);
                        if (tr_extra_charges.getVisibility() == View.VISIBLE)
                            tr_extra_charges.setVisibility(View.GONE);
                        break;
                    case 2:
                        _company_nameSelected = "Tata Aig";
                        tr_zd_percent_of_idv.setVisibility(View.VISIBLE);
                        if (tr_extra_charges.getVisibility() == View.GONE)
                            tr_extra_charges.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        _company_nameSelected = "Bajaj Allianz";
                        tr_zd_percent_of_idv.setVisibility(View.VISIBLE);
                        if (tr_extra_charges.getVisibility() == View.GONE)
                            tr_extra_charges.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        _company_nameSelected = "Other";
                        tr_zd_percent_of_idv.setVisibility(View.VISIBLE);
                        if (tr_extra_charges.getVisibility() == View.VISIBLE)
                            tr_extra_charges.setVisibility(View.GONE);
                        break;
                }
            }
            calcuLateNetPremium();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
    Button btn_help;
}
