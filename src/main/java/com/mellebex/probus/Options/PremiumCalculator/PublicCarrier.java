/*
 * Computes a goods-carrier premium on one screen: an OD part from the IDV, a TP part from a weight
 * band, add-ons, and 18% added on the sum. Each input widget's listener stores its choice in
 * shared fields and calls calcuLateNetPremium, which posts a short delayed task that runs
 * CalculatetotalPremium and shows the result in premiumValue. The registration date's age in days
 * picks a depreciation step and an age band. With the weight band and zone, that band selects the
 * rate getTP reads from the database into tpRate. The vehicle price, date and current IDV fields
 * update one another, and showEditDialog hands the stored parts to SummaryDialog.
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
 * Every calculation step reads and writes the fields below instead of passing values along, so the
 * order in which a listener sets fields and then calls calcuLateNetPremium decides what the next
 * total sees.
 */
public class PublicCarrier extends AppCompatActivity
{
    EditText et_currentIDV;
    EditText et_registrationDate;
    TableRow prevIDV, prev_Policy_end;
    Toolbar mToolbar;
    int fixedYear = 2013;
    Spinner spnr_cubicCapacity;
    Spinner spnr_Zone, spnr_Ncb;
    String _currentDate = null;
    /**
     * _toWeight holds the lower and _fromWeight the upper bound of the weight band passed to
     * getTP; these defaults match position 0 of the weight spinner, 0 to 7500.
     */
    String _toWeight = "0";
    String _fromWeight = "7500";
    /**
     * _toYear and _fromYear hold the vehicle-age band passed to getTP: "0"–"5", "5"–"7" or
     * "7"–"1000", picked from the day count between the registration date and _currentDate.
     */
    String _toYear = "0";
    String _fromYear = "5";
    double _odDiscountSelected = 0.0;
    /**
     * Zone letter passed to getTP; ZoneSelected maps spinner positions 0, 1 and 2 to "C", "B" and
     * "A".
     */
    String _zoneSelected = "C";
    /**
     * Percentage used by calculateNCB, set by NcbSelected to one of 0, 20, 25, 35, 45 or 50.
     */
    int _no_claimBonus = 0;
    /**
     * Base TP premium. CubicCapaCitySel, TP_CubicCapaCitySel and calcuLateExtraWeightP all write
     * it, so whichever of them ran last decides the value added in calculateGrossPremium().
     */
    double _basicTpPre = 0.0;
    EditText et_previous_idv;
    EditText et_previous_policy_end;
    RadioGroup rg_imt23, rg_antiTheft, rg_autoassocMenmber;
    RadioButton rb_imt_yes_btn, rb_imt_no_btn;
    RadioButton rb_antiTheft_yes, rb_antiTheft_no;
    RadioButton rb_autoassoc_yes, rb_autoassoc_no;
    int _weightCapacityselected = 0;
    Spinner spnr_non_fair_Passengers;
    /**
     * Net premium including the 18% addition; it is only updated inside the task posted by
     * calcuLateNetPremium.
     */
    double newNetPremium = 0.0;
    EditText et_vehiclePrice;
    Spinner legal_lib_to_emp;
    RadioGroup legal_lib_to_paid_driver;
    RadioButton legal_lib_to_paid_driver_yes, legal_lib_to_paid_driver_no;
    EditText premiumValue;
    Spinner cubicCapacity;
    ImageView summary;
    /**
     * 75 per selected passenger from NfppSel, added after CalculatetotalPremium and before the 18%
     * addition.
     */
    double nfppAmount = 0.0;
    /**
     * Total before and after the 18% addition, kept from the last posted run so showEditDialog can
     * pass both.
     */
    double newTotalPremiumAmountCalculated = 0.0;
    double newNetPremiumAmountCalculated = 0.0;

    /**
     * Start values for the date picker: today at first, then whatever date was last picked.
     */
    private int mDay;
    private int mMonth;
    private int mYear;

    double _ncb = 0.0;
    double _vehiclePrice = 0.0;
    double _idvValue = 0.0;
    double _previousIDv = 0.0;
    double _autoAssocMem = 0.0;
    double _basicRate = 0.0;
    double _basicafterOD = 0.0;
    double _basicNCB = 0.0;
    double _grossPremium = 0.0;

    double _electronicAss = 0.0;
    double _additional_pa = 0.0;
    double extraWeightTP = 0.0;
    double _antitheft = 0.0;
    double _totalDiscountOD = 0.0;
    double _odDiscount = 0.0;
    double voluntaryDeduct = 0.0;
    double _antiTheftPre = 0.0;
    double _imtPremium = 0.0;
    double gp = 0.0;
    int _numberofEmp = 0;
    String basic_od_premium = null;
    String od_discount_percentage = null;
    String elect_Accessories = null;
    String non_elec_access = null;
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
    String additional_pa = null;
    String gross_premium_od_two = null;
    String gross_premium_tp_two = null;
    String total_dis_od_two = null;
    String add_on_pre_tp = null;
    String total_pre = null;
    String service_tax = null;
    String netPremium = null;
    String _antiTheft = "yes";
    String _autoAssoc = "no";
    double _voluntaryDeduct = 0.0;
    /**
     * Used by passengerPA until SumInsuredSelected replaces it with the chosen spinner entry.
     */
    int _sumInsured = 200000;
    int _personSelected = 0;
    /**
     * Whole-number charge for weight above 12000, added to the basic OD rate in
     * calcuLateBasicRate.
     */
    int extraWeightCharge = 0;
    double electronicItemPrice = 0.0;
    /**
     * Last OD gross stored by calculateGrossPremium(double, double); the anti-theft and
     * voluntary-deductible listeners read it at the moment of selection.
     */
    double _godPremium = 0.0;

    /**
     * Percentage read by getTP and applied to the IDV in calcuLateBasicRate; it must be refreshed
     * whenever the weight band, age band or zone changes.
     */
    double tpRate = 0.0;
    int _passengerNfppSelected = 0;
    /**
     * Added to the TP gross until the compulsory PA checkbox is unchecked, which sets it to 0.
     */
    double _compulsaryPA = 100.0;
    double _tppDCover = 0.0;
    double _loading = 0.0;
    int volunntaryDeductSelected = 0;
    int _premiumDriver = 0;


    Spinner num_of_passenger, sum_insured;
    EditText elctronic_access;
    EditText non_electronic;
    Spinner voluntary_deductable;
    TableRow extra_weight;
    EditText et_extraWeight;

    /**
     * One pattern shared by _currentDate, the registration date text and every parse.
     * SimpleDateFormat parsing ignores the letter count between separators, so the unpadded day
     * and month the date listener writes still parse.
     */
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Captured when the activity object is created, so "today" in every age calculation is that
     * moment and is not refreshed while the screen stays open.
     */
    Calendar c = Calendar.getInstance();

    //TP
    Spinner tp_cubicCapacity;
    Spinner tppdCover;
    TableRow tr_extraweight_tp;
    EditText et_extraweight_tp;
    CheckBox compulsaryPA;
    EditText et_loading;
    EditText et_odDiscount;

    double newGrossPreOD;

    TableRow tr_vehiclePrice;

    /**
     * Receives the OD gross, TP gross, add-on TP and net premium as they are computed; onCreate
     * replaces this instance with a fresh one.
     */
    DataModel appState= new DataModel() ;
    /**
     * Guards InitCurrentIDV so its extra watcher is attached at most once.
     */
    boolean currentIdvWatcherAdded = false;

    /**
     * Binds every view, installs adapters and listeners and seeds today's date; no premium is
     * shown until some listener calls calcuLateNetPremium.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_carrier);

        //Status bar color change
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.calculatorlight));
            getWindow().setStatusBarColor(getResources().getColor(R.color.calculatordark));
            getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.windowBackgroundWhite));
        }

        // Today's date seeds the date picker and _currentDate, the fixed end point of every age
        // calculation.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        _currentDate = sdf.format(c.getTime());
        // First rate uses the default bands: weight 0 to 7500, age 0 to 5, zone C.
        tpRate = Double.parseDouble(getTP());
        System.out.println(getTP());

        appState = new DataModel();
        // _basicTpPre is still 0.0 at this point, so appState starts with a zero base TP.
        appState.setBasicTPpemium(_basicTpPre);


        spnr_non_fair_Passengers = (Spinner) findViewById(R.id.spnr_non_fair_Passengers);
        et_registrationDate = (EditText) findViewById(R.id.et_reg_date);
        et_currentIDV = (EditText) findViewById(R.id.et_current_idv);
        et_vehiclePrice = (EditText) findViewById(R.id.et_vehicle_price);

        tr_vehiclePrice = (TableRow) findViewById(R.id.tr_vehicle_price);
        TableRow tr_tp_cubic_cap = (TableRow) findViewById(R.id.tr_tp_cubic_cap);
        tr_tp_cubic_cap.setVisibility(View.GONE);
        // Must run after et_currentIDV is bound, since it attaches the touch listener and the main
        // IDV watcher to that field.
        InitCurrentIDV_OnTouch();


        mToolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Goods Carrier (Public)");
        mToolbar.setBackgroundColor(getResources().getColor(R.color.calculatorlight));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });

        Button btn_help_zone = (Button) findViewById(R.id.btn_help_zone);


        // Shows fixed zone descriptions with a plain OK button; it changes no calculation state.
        btn_help_zone.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                AlertDialog alertDialog = null;
                alertDialog = new AlertDialog.Builder(PublicCarrier.this)
                        .setTitle("Geographical Zones")
                        .setMessage("(i)Private Cars/Motorized Two Wheelers/Commercial Vehicles rateable under Section 4.C.1 and C.4\n" +
                                "Zone A: Ahmedabad, Banglore, Chennai, Hyderabad, Kolkata, Mumbai, New Delhi and Pune.\n" +
                                "Zone B: Rest of India\n\n\n" +
                                "(ii)Commercial Vehicles excluding vehicles rateable uncer Section 4.C.1 and C.4.:\n" +
                                "Zone A: Chennai, Delhi, Kolkata, Mumbai.\n" +
                                "Zone B: All other State Capitals\n" +
                                "Zone C: Rest of India.")
                        .setPositiveButton("OK", null)
                        .create();
                alertDialog.show();
            }
        });

        rb_imt_yes_btn = (RadioButton) findViewById(R.id.rb_imt_yes);
        rb_imt_no_btn = (RadioButton) findViewById(R.id.rb_imt_no);

        spnr_cubicCapacity = (Spinner) findViewById(R.id.spnr_cubic_capacity);
        spnr_Zone = (Spinner) findViewById(R.id.spnr_zone);
        spnr_Ncb = (Spinner) findViewById(R.id.spnr_ncb);
        extra_weight = (TableRow) findViewById(R.id.tr_extra_weight);
        et_extraWeight = (EditText) findViewById(R.id.et_weight_capacity_greater);
        // Touch listeners like this one make the field focusable in touch mode again on every
        // touch and return false so the EditText still handles the touch; this undoes
        // setFocusable(false) calls such as the one in the OD discount watcher.
        et_extraWeight.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                et_extraWeight.setFocusableInTouchMode(true);
                return false;
            }
        });

        et_extraWeight.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // A typed weight sets extraWeightCharge and, through calcuLateExtraWeightP, also
                // overwrites _basicTpPre. Clearing the field sets the charge to 0 but leaves
                // _basicTpPre as it was.
                String weightCapacity = et_extraWeight.getText().toString();
                if (!weightCapacity.trim().equals(""))
                {
                    int extraWeightInt = Integer.parseInt(weightCapacity);
                    extraWeightCharge = calcuLateExtraWeightP(extraWeightInt);
                } else
                {
                    extraWeightCharge = 0;

                }
                calcuLateNetPremium();
            }
        });
        // The registration date defaults to today, so the first age calculation gives 0 days and
        // the 0–5 age band.
        et_registrationDate.setText(sdf.format(c.getTime()));

        et_vehiclePrice.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                et_vehiclePrice.setFocusableInTouchMode(true);
                return false;
            }
        });

        et_registrationDate.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // The picker opens on the last chosen date; the result goes to mDateSetListener,
                // which does the recalculation because the date field has no text watcher.
                new DatePickerDialog(PublicCarrier.this, mDateSetListener, mYear, mMonth, mDay).show();

            }
        });
        et_odDiscount = (EditText) findViewById(R.id.et_od_discount);
        et_odDiscount.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                et_odDiscount.setFocusableInTouchMode(true);
                return false;
            }
        });
        et_odDiscount.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // Validates on every keystroke. Text that is not a number counts as 0; an empty
                // field also gives 0.
                String dis = et_odDiscount.getText().toString();
                if (dis.length() >= 1)
                {
                    try {
                        _odDiscountSelected = Double.parseDouble(dis);
                    } catch (NumberFormatException e) {
                        _odDiscountSelected = 0;
                    }
                    // Rejects 99.99 or more, or more than five characters: "100" gives 100 and
                    // "12.345" has six characters, so both reset to 0. setText("0") re-enters this
                    // watcher, where "0" parses and passes; setFocusable(false) drops focus until
                    // the next touch.
                    if (_odDiscountSelected >= 99.99 || dis.length() > 5)
                    {
                        _odDiscountSelected = 0;
                        et_odDiscount.setText("0");
                        et_odDiscount.setFocusable(false);
                        System.out.println(_odDiscountSelected);
                    }
                } else
                {
                    _odDiscountSelected = 0;
                }
                // Recomputes on every change, including the "0" written by the reset above.
                calcuLateNetPremium();
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });

        // A Spinner reports its initial selection to its listener once laid out, so each
        // listener's position 0 branch sets that input's starting values.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
                R.array.goods_carring_vehicle_weight, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnr_cubicCapacity.setAdapter(adapter);
        spnr_cubicCapacity.setOnItemSelectedListener(new CubicCapaCitySel());

        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this,
                R.array.nfpp_passenger, android.R.layout.simple_spinner_item);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnr_non_fair_Passengers.setAdapter(adapter1);
        spnr_non_fair_Passengers.setOnItemSelectedListener(new NfppSel());


        ArrayAdapter<CharSequence> adapter2 = ArrayAdapter.createFromResource(this,
                R.array.public_carrier_zone, android.R.layout.simple_spinner_item);
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnr_Zone.setAdapter(adapter2);
        spnr_Zone.setOnItemSelectedListener(new ZoneSelected());

        ArrayAdapter<CharSequence> adapter3 = ArrayAdapter.createFromResource(this,
                R.array.bike_ncb, android.R.layout.simple_spinner_item);
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnr_Ncb.setAdapter(adapter3);
        spnr_Ncb.setOnItemSelectedListener(new NcbSelected());


        et_vehiclePrice.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // replaceAll treats "Rs." as a regular expression, where the dot matches any one
                // character, so "Rs" plus the next character is removed.
                String vehicleprice = et_vehiclePrice.getText().toString().replaceAll("Rs.", "").trim();
                if (!vehicleprice.trim().equals(""))
                {
                    _vehiclePrice = Double.parseDouble(vehicleprice);
                    // IDVCalculateMethod writes the new IDV into et_currentIDV, and that setText
                    // also fires the IDV watcher from InitCurrentIDV_OnTouch, which reads the IDV
                    // back and recomputes.
                    IDVCalculateMethod(_vehiclePrice);
                    calcuLateNetPremium();
                } else
                {
                    // Writing "0" fires the IDV watcher, which sets _idvValue to 0 and so makes
                    // the basic OD rate 0 on the next total.
                    et_currentIDV.setText("0");
                }
            }
        });


        elctronic_access = (EditText) findViewById(R.id.et_add_on_electronic_access);
        elctronic_access.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                elctronic_access.setFocusableInTouchMode(true);
                return false;
            }
        });

        elctronic_access.addTextChangedListener(new TextWatcher()
        {
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            public void afterTextChanged(Editable s)
            {
                String str = String.valueOf(elctronic_access.getText().toString().replaceAll("Rs.", "").trim());
                if (!str.trim().equals(""))
                {
                    // Adds 4% of the entered accessory value to the OD gross, e.g. 10000 gives
                    // 400. An empty field keeps the last computed value.
                    double premiumEle = Double.parseDouble(str);
                    _electronicAss = (premiumEle * 4.0D / 100.0D);
                }
                calcuLateNetPremium();
            }
        });


        rg_imt23 = (RadioGroup) findViewById(R.id.rg_imt23);
        rg_imt23.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch (checkedId)
                {
                    case R.id.rb_imt_yes:
                    {
                        // IMT needs an IDV above 1. With an empty or smaller IDV a warning is
                        // shown and No is checked, which fires this listener again for rb_imt_no
                        // and clears _imtPremium.
                        if (et_currentIDV.getText().toString().equals("") || (Double.parseDouble(et_currentIDV.getText().toString()) <= 1.0))
                        {
                            AlertDialog alertDialog = null;
                            alertDialog = new AlertDialog.Builder(PublicCarrier.this)
                                    .setTitle("")
                                    .setIcon(R.mipmap.ic_action_warning)
                                    .setMessage("Please Enter Vehicle Price Or Current IDV")
                                    .setPositiveButton("OK", null)
                                    .create();
                            alertDialog.show();
                            final RadioButton rbtn_yes = (RadioButton) findViewById(R.id.rb_imt_yes);
                            final RadioButton rbtn_no = (RadioButton) findViewById(R.id.rb_imt_no);
                            rbtn_no.setChecked(true);
                        } else
                        {
                            // 15% of the OD gross from the fields of the last computation (basic −
                            // OD discount − NCB + electronic); e.g. a gross of 1224 gives 183.60.
                            _imtPremium = (calculateGrossPremiumOD() * 15.0D / 100.0D);
                        }
                        break;
                    }

                    case R.id.rb_imt_no:
                        _imtPremium = 0.0;
                        break;
                }
                // Runs for both branches and also after the warning path, so the total always
                // follows the final radio state.
                calcuLateNetPremium();
            }
        });

        voluntary_deductable = (Spinner) findViewById(R.id.et_add_on_od_voluntarydis);
        ArrayAdapter<CharSequence> adapter4 = ArrayAdapter.createFromResource(this,
                R.array.voluntary_deduct, android.R.layout.simple_spinner_item);
        adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        voluntary_deductable.setAdapter(adapter4);
        voluntary_deductable.setOnItemSelectedListener(new VoluntaryDeductAbleSel());

        rg_antiTheft = (RadioGroup) findViewById(R.id.rg_anti_theft);
        rg_autoassocMenmber = (RadioGroup) findViewById(R.id.rg_auto_assoc_member);

        rg_antiTheft.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch (checkedId)
                {
                    case R.id.rb_antitheft_yes:
                        // 2.5% of the last OD gross, capped at 500; e.g. 1224 gives 30.60. It is
                        // computed only when this radio changes, so later changes to the OD gross
                        // do not update it.
                        _antitheft = (_godPremium * 2.5 / 100.0);
                        if (_antitheft > 500)
                        {
                            _antitheft = 500;
                        }
                        break;

                    case R.id.rb_antitheft_no:
                        _antitheft = 0;
                        break;
                }
                calcuLateNetPremium();
            }
        });


        //TP
        TextView tp_cap_tv = (TextView) findViewById(R.id.tv_basic_tp_capacity);
        // The shared TP layout labels this row for capacity; here it is relabelled for weight.
        tp_cap_tv.setText("Weight Capacity");
        et_loading = (EditText) findViewById(R.id.et_basic_tp_loading);

        tp_cubicCapacity = (Spinner) findViewById(R.id.spnr_basic_tp_cubic_cap);

        tppdCover = (Spinner) findViewById(R.id.spnr_basic_tp_tppd_cover);

        tr_extraweight_tp = (TableRow) findViewById(R.id.tr_tp_extraweight_capacity);
        et_extraweight_tp = (EditText) findViewById(R.id.et_basic_tp_extra_weight_cap);
        et_extraweight_tp.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                String weightCapacity = et_extraweight_tp.getText().toString();
                if (!weightCapacity.trim().equals(""))
                {
                    // Stores the charge in extraWeightTP; calcuLateExtraWeightP also resets
                    // _basicTpPre from the entered weight.
                    extraWeightTP = calcuLateExtraWeightP(Integer.parseInt(weightCapacity));
                } else
                {
                    extraWeightTP = 0.0;
                }
                calcuLateNetPremium();

            }
        });
        compulsaryPA = (CheckBox) findViewById(R.id.cb_basic_tp_compulsary_pa);
        compulsaryPA.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The checkbox state is read after the click, so checked adds 100 to the TP gross
                // and unchecked adds nothing.
                boolean checked = ((CheckBox) v).isChecked();
                if (checked)
                {
                    _compulsaryPA = 100.0;
                } else
                {
                    _compulsaryPA = 0.0;
                }
                calcuLateNetPremium();
            }
        });

        ArrayAdapter<CharSequence> adapterTP = ArrayAdapter.createFromResource(this,
                R.array.goods_carring_vehicle_weight, android.R.layout.simple_spinner_item);
        adapterTP.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tp_cubicCapacity.setAdapter(adapterTP);
        // The same weight array as the OD spinner, but TP_CubicCapaCitySel only sets _basicTpPre
        // and the extra-weight row, not the getTP band.
        tp_cubicCapacity.setOnItemSelectedListener(new TP_CubicCapaCitySel());

        //Tppd cover arrray adapter
        ArrayAdapter<CharSequence> tppdAdapter = ArrayAdapter.createFromResource(this,
                R.array.tppd_amount, android.R.layout.simple_spinner_item);
        tppdAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        tppdCover.setAdapter(tppdAdapter);
        // Position 1 makes _tppDCover 100, which calculateGrossPremium() subtracts from the TP
        // gross.
        tppdCover.setOnItemSelectedListener(new TppDSelected());


        //ADD ON
        num_of_passenger = (Spinner) findViewById(R.id.spnr_add_on_tp_num_pass);
        sum_insured = (Spinner) findViewById(R.id.spnr_add_tp_sum_insured);

        ArrayAdapter<CharSequence> adapterPassenger = ArrayAdapter.createFromResource(this,
                R.array.number_of_passenger, android.R.layout.simple_spinner_item);
        adapterPassenger.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        num_of_passenger.setAdapter(adapterPassenger);
        // The passenger count and the sum insured both feed passengerPA, which sets _additional_pa
        // for the add-on TP.
        num_of_passenger.setOnItemSelectedListener(new NumOfPassengerSelected());

        ArrayAdapter<CharSequence> adapterSumInsured = ArrayAdapter.createFromResource(this,
                R.array.sum_insured_car, android.R.layout.simple_spinner_item);
        adapterSumInsured.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sum_insured.setAdapter(adapterSumInsured);
        sum_insured.setOnItemSelectedListener(new SumInsuredSelected());

        premiumValue = (EditText) findViewById(R.id.et_premiumvalue);
        summary = (ImageView) findViewById(R.id.iv_summary);
        summary.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Passes the stored parts of the last calculation to SummaryDialog.
                showEditDialog();
            }
        });

        LinearLayout llLegalLiabilityAddOnTP = (LinearLayout) findViewById(R.id.ll_legal_liability_add_on_tp);
        // Makes the legal-liability add-ons visible; the employee spinner and the paid-driver
        // radios feed calculateAddonPremiumTP.
        llLegalLiabilityAddOnTP.setVisibility(View.VISIBLE);

        legal_lib_to_emp = (Spinner) findViewById(R.id.spnr_add_on_tp_num_employe);
        legal_lib_to_paid_driver = (RadioGroup) findViewById(R.id.rg_legal_lib_to_paid_d);
        legal_lib_to_paid_driver_yes = (RadioButton) findViewById(R.id.rb_legal_lib_to_paid_d_yes);
        legal_lib_to_paid_driver_no = (RadioButton) findViewById(R.id.rb_legal_lib_to_paid_d_no);


        ArrayAdapter<CharSequence> legal_lib_to_emp_adpter = ArrayAdapter.createFromResource(this,
                R.array.number_of_passenger_car, android.R.layout.simple_spinner_item);
        legal_lib_to_emp_adpter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        legal_lib_to_emp.setAdapter(legal_lib_to_emp_adpter);
        legal_lib_to_emp.setOnItemSelectedListener(new NumOfEmpSelected());

        legal_lib_to_paid_driver.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                switch (checkedId)
                {
                    case R.id.rb_legal_lib_to_paid_d_yes:
                        // A fixed 50 added to the add-on TP when the paid-driver cover is chosen.
                        _premiumDriver = 50;
                        break;
                    case R.id.rb_legal_lib_to_paid_d_no:
                        _premiumDriver = 0;
                        break;
                }
                calcuLateNetPremium();
            }
        });
    }


    /**
     * Depreciates the given price by the registration age to get the IDV, writes it into
     * et_currentIDV and refreshes the age band and tpRate. Under ten years each branch deducts a
     * fixed percentage; at ten years or more no IDV is derived and the IDV must be typed; for a
     * future date the IDV equals the price. Returns the _idvValue field, which keeps its previous
     * value in the ten-year branch.
     */
    public Double IDVCalculateMethod(Double vehiclePrice)
    {
        Date currentDate = null;

        Date regDate = null;
        try
        {
            // Both dates must parse in the dd/MM/yyyy pattern, since the day difference below is
            // taken from them.
            currentDate = sdf.parse(_currentDate);
            regDate = sdf.parse(et_registrationDate.getText().toString());
        } catch (ParseException e)
        {
            e.printStackTrace();
        }

        // Shows the price row if an earlier ten-year result hid it; the ten-year branch below
        // hides it again.
        if (tr_vehiclePrice.getVisibility() == View.GONE)
        {
            tr_vehiclePrice.setVisibility(View.VISIBLE);
        }

        long diff = currentDate.getTime() - regDate.getTime();
        // Whole days by integer division, so partial days are dropped: 200.9 days counts as 200.
        int days = (int) (diff / (1000 * 60 * 60 * 24));
        System.out.println(days);

        // Bands of about one year select the deduction: 5% up to 180 days, 15% to one year, then
        // 20, 30, 40, 50, 55, 60, 65, 70, 75%. For example, a price of 100000 at 200 days falls in
        // the 15% band and gives an IDV of 85000.00.
        if (days >= 0 && days <= 180)   //5%
        {
            _vehiclePrice = vehiclePrice;
            _idvValue = _vehiclePrice - ((_vehiclePrice * 5.0) / 100.0);
            System.out.println(_idvValue);
            // "%10.2f" pads to ten characters and trim() removes the leading spaces, so the field
            // shows "85000.00"; this setText fires the IDV watcher.
            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
            _toYear = "0";
            _fromYear = "5";
            tpRate = Double.parseDouble(getTP());
        } else if (days > 180 && days < 365)     //15%
        {
            _vehiclePrice = vehiclePrice;
            _idvValue = _vehiclePrice - ((_vehiclePrice * 15.0) / 100.0);
            System.out.println(_idvValue);
            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
            _toYear = "0";
            _fromYear = "5";
            tpRate = Double.parseDouble(getTP());
        } else if (days >= 365 && days < 730)    //20%
        {
            _vehiclePrice = vehiclePrice;
            _idvValue = _vehiclePrice - ((_vehiclePrice * 20.0) / 100.0);
            System.out.println(_idvValue);
            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
            _toYear = "0";
            _fromYear = "5";
            tpRate = Double.parseDouble(getTP());
        } else if (days >= 730 && days < 1095)    //30
        {
            _vehiclePrice = vehiclePrice;
            _idvValue = _vehiclePrice - ((_vehiclePrice * 30.0) / 100.0);
            System.out.println(_idvValue);
            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
            _toYear = "0";
            _fromYear = "5";
            tpRate = Double.parseDouble(getTP());
        } else if (days >= 1095 && days < 1460)  //40
        {
            _vehiclePrice = vehiclePrice;
            _idvValue = _vehiclePrice - ((_vehiclePrice * 40.0) / 100.0);
            System.out.println(_idvValue);
            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
            _toYear = "0";
            _fromYear = "5";
            tpRate = Double.parseDouble(getTP());
        } else if (days >= 1460 && days < 1825)   //50
        {
            _vehiclePrice = vehiclePrice;
            _idvValue = _vehiclePrice - ((_vehiclePrice * 50.0) / 100.0);
            System.out.println(_idvValue);
            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
            _toYear = "0";
            _fromYear = "5";
            tpRate = Double.parseDouble(getTP());
        } else if (days >= 1825 && days < 2190)   // 55%
        {
            // From 1825 days the age band moves to 5–7, which changes the rate getTP returns.
            _toYear = "5";
            _fromYear = "7";
            _vehiclePrice = vehiclePrice;
            _idvValue = _vehiclePrice - ((_vehiclePrice * 55.0) / 100.0);
            System.out.println(_idvValue);
            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
            tpRate = Double.parseDouble(getTP());
        } else if (days >= 2190 && days < 2555) // above 6 years, 60%
        {
            _toYear = "5";
            _fromYear = "7";
            _vehiclePrice = vehiclePrice;
            _idvValue = _vehiclePrice - ((_vehiclePrice * 60.0) / 100.0);
            System.out.println(_idvValue);
            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
            tpRate = Double.parseDouble(getTP());
        } else if (days >= 2555 && days < 2920) // above 7 years, 65%
        {
            // From 2555 days the age band is 7–1000, which every older branch keeps.
            _toYear = "7";
            _fromYear = "1000";
            _vehiclePrice = vehiclePrice;
            _idvValue = _vehiclePrice - ((_vehiclePrice * 65.0) / 100.0);
            System.out.println(_idvValue);
            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
            tpRate = Double.parseDouble(getTP());
        } else if (days >= 2920 && days < 3285)  // above 8 years, 70%
        {
            _toYear = "7";
            _fromYear = "1000";
            _vehiclePrice = vehiclePrice;
            _idvValue = _vehiclePrice - ((_vehiclePrice * 70.0) / 100.0);
            System.out.println(_idvValue);
            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
            tpRate = Double.parseDouble(getTP());
        } else if (days >= 3285 && days < 3650) // above 9 years, 75%
        {
            _toYear = "7";
            _fromYear = "1000";
            _vehiclePrice = vehiclePrice;
            _idvValue = _vehiclePrice - ((_vehiclePrice * 75.0) / 100.0);
            System.out.println(_idvValue);
            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
            tpRate = Double.parseDouble(getTP());
        } else if (days >= 3650 && days < 365000) // above 10 years
        {
            _toYear = "7";
            _fromYear = "1000";
            tpRate = Double.parseDouble(getTP());

            tr_vehiclePrice.setVisibility(View.GONE);
            InitCurrentIDV();
        } else if (days < 0)
        {
            _vehiclePrice = vehiclePrice;
            _idvValue = _vehiclePrice;
            System.out.println(_idvValue);
            et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
        }

        return  _idvValue ;
    }

    /**
     * Reverses IDVCalculateMethod: it divides the current _idvValue by the share left after the
     * age band's deduction. For example, an IDV of 85000 at 200 days gives 85000 × 100 / 85 =
     * 100000. It sets _vehiclePrice and returns it. From ten years it only refreshes the band and
     * switches to manual IDV entry, keeping the old price.
     */
    public Double VehiclePriceCalculated()
    {
        Date currentDate = null;
        Date regDate = null;
        try
        {
            currentDate = sdf.parse(_currentDate);
            regDate = sdf.parse(et_registrationDate.getText().toString());
        } catch (ParseException e)
        {
            e.printStackTrace();
        }

        if (tr_vehiclePrice.getVisibility() == View.GONE)
        {
            tr_vehiclePrice.setVisibility(View.VISIBLE);
        }

        long diff = currentDate.getTime() - regDate.getTime();
        int days = (int) (diff / (1000 * 60 * 60 * 24));
        System.out.println(days);
        // Each divisor is 100 minus the deduction in the matching IDVCalculateMethod band, so the
        // two methods invert each other for the same date.
        if (days >= 0 && days <= 180)  //5%
        {
            _vehiclePrice = ((_idvValue * 100) / 95);

        } else if (days > 180 && days < 365) // 15%
        {
            _vehiclePrice = ((_idvValue * 100) / 85);

        } else if (days >= 365 && days < 730) //20
        {
            _vehiclePrice = ((_idvValue * 100) / 80);

        } else if (days >= 730 && days < 1095) //30
        {
            _vehiclePrice = ((_idvValue * 100) / 70);

        } else if (days >= 1095 && days < 1460)  //40
        {
            _vehiclePrice = ((_idvValue * 100) / 60);

        } else if (days >= 1460 && days < 1825) //50
        {
            _vehiclePrice = ((_idvValue * 100) / 50);

        } else if (days >= 1825 && days < 2190)  //55%
        {
            _vehiclePrice = ((_idvValue * 100) / 45);

        } else if (days >= 2190 && days < 2555)  //60%
        {
            _vehiclePrice = ((_idvValue * 100) / 40);

        } else if (days >= 2555 && days < 2920)  //65%
        {
            _vehiclePrice = ((_idvValue * 100) / 35);

        } else if (days >= 2920 && days < 3285)  //70
        {
            _vehiclePrice = ((_idvValue * 100) / 30);

        } else if (days >= 3285 && days < 3650)  //75%
        {
            _vehiclePrice = ((_idvValue * 100) / 25);

        } else if (days >= 3650 && days < 365000) //above 10 years
        {
            _toYear = "7";
            _fromYear = "1000";
            tpRate = Double.parseDouble(getTP());
            tr_vehiclePrice.setVisibility(View.GONE);
            InitCurrentIDV();
        } else if (days < 0)
        {
            String currentIdv = et_currentIDV.getText().toString().replaceAll("Rs.", "").trim();
            if (!currentIdv.trim().equals(""))
            {
                _idvValue = Double.parseDouble(currentIdv);
                _vehiclePrice = _idvValue;
            }
        }

        return _vehiclePrice;
    }

    /**
     * Charges 27 per full 100 above 12000 and, as a side effect, sets _basicTpPre from the weight.
     * Example: 15050 is 3050 over, integer division gives 30 steps, so 810. A weight of 12050
     * gives 0 steps and 0, and any weight under 12000 also gives 0.
     */
    public int calcuLateExtraWeightP (int extraWeightInt)
    {
        int extraWtPremium;
        int overWeight = extraWeightInt - 12000;
        if(overWeight >= 0)
        {
            overWeight = (overWeight / 100);
            extraWtPremium = (overWeight * 27);
            System.out.println(extraWtPremium);
        }
        else {
            extraWtPremium = 0;
        }
        // 12000 < w ≤ 20000 sets 28899 and 20000 < w ≤ 40000 sets 31626; every weight outside
        // those two bands takes the else branch and sets 33024.
        if(extraWeightInt > 12000 && extraWeightInt<=20000) {
            _basicTpPre = 28899;
        }else if(extraWeightInt > 20000 && extraWeightInt<= 40000)
        {
            _basicTpPre = 31626;
        } else
        {
            _basicTpPre = 33024;
        }
        return extraWtPremium;
    }

    /**
     * Rate of 0.01% of the sum insured per unit, times five units per person. Example: 200000 ×
     * 0.01 / 100 = 20, and two persons give 10 units, so _additional_pa is 200. Zero persons give
     * 0. It ends by recomputing the total.
     */
    public void passengerPA() {
        double sumInsuredDouble = _sumInsured;
        int amountPerPerson = (_personSelected * 5);
        double amountPerPersonDouble = amountPerPerson;
        double percPerAnnum = 0.01;
        _additional_pa = ((sumInsuredDouble * percPerAnnum) / 100.0) * (amountPerPersonDouble);
        calcuLateNetPremium();
    }


    /**
     * Opens the database helper for each lookup and closes it after; the band bounds, the
     * "Public_Carrier" type and the zone select the rate. Callers parse the returned string with
     * Double.parseDouble.
     */
    public String getTP() {
        SaibaPointDatabaseHelper db = new SaibaPointDatabaseHelper(PublicCarrier.this);
        String rate = db.getTPvalue(_toWeight, _fromWeight, _toYear, _fromYear, "Public_Carrier", _zoneSelected);
        db.close();
        return rate;
    }

    /**
     * A zero IDV gives a zero rate, so the weight charge is not added alone. Otherwise, IDV 85000
     * with tpRate 2 and no weight charge gives 85000 × 2 / 100 = 1700. The result is stored in
     * _basicRate and formatted into basic_od_premium.
     */
    public double calcuLateBasicRate(double idv) {
        if (idv == 0.0) {
            _basicRate = 0.0;
        } else {
            _basicRate = ((idv * tpRate) / 100.00) + extraWeightCharge;
        }

        System.out.println("Basic Rate" + _basicRate);
        basic_od_premium = String.format("%10.2f", _basicRate);
        return _basicRate;
    }

    /**
     * Percent of the given basic rate, stored in _odDiscount; 10% of 1700 gives 170. A value of 0
     * from the OD discount field gives 0.
     */
    public double calacODdiscount(double basicRatee) {
        double odDisPre = 0.0;
        odDisPre = (_odDiscountSelected * basicRatee) / 100;
        od_discount_percentage = String.format("%10.2f", odDisPre);
        _odDiscount = ((basicRatee * _odDiscountSelected) / 100.0);

        return _odDiscount;
    }

    /**
     * NCB applies to the basic rate after the OD discount: (1700 − 170) × 20 / 100 = 306.
     */
    public double calculateNCB(double basicPre, double odDiscount) {
        System.out.println("NCB" + ((_no_claimBonus * (basicPre - odDiscount)) / 100.0));
        ncb = String.format("%10.2f", ((_no_claimBonus * (basicPre - odDiscount)) / 100.00));
        _ncb = (((basicPre - odDiscount) * _no_claimBonus) / 100);
        return _ncb;
    }

    /**
     * CalculatetotalPremium passes the basic rate already reduced by the OD discount, so the
     * result is basic − OD discount − NCB + electronic + IMT, e.g. 1530 − 306 = 1224. It stores
     * the result in gp, _godPremium and appState.
     */
    public double calculateGrossPremium(double basicPre, double ncb) {
        gp = ((basicPre - ncb) + (_electronicAss) + _imtPremium);
        gross_premium_od_one = String.format("%10.2f", gp);
        _godPremium = gp;

        appState.setGrossPremiumOD(gp);
        return _godPremium;
    }

    /**
     * Add-on TP is the passenger PA plus 50 per employee plus the paid-driver charge; 200 + 0 + 0
     * gives 200.
     */
    public double calculateAddonPremiumTP() {
        double addPre = 0.0;
        addPre = (_additional_pa + (50 * _numberofEmp) + _premiumDriver);
        appState.setAddOnPremiumTP(addPre);
        return addPre;
    }

    /**
     * The same OD gross as calculateGrossPremium(double, double) but without IMT, so the IMT
     * listener can take 15% of it without counting itself.
     */
    public double calculateGrossPremiumOD() {

        double grossPremiumOD = (_basicRate - _odDiscount - _ncb + _electronicAss);
        return grossPremiumOD;
    }

    /**
     * Sum of the discounts that were stored when their options were selected;
     * CalculatetotalPremium subtracts it from the OD gross.
     */
    public double totalDiscountOD() {
        _totalDiscountOD = (_voluntaryDeduct + _antitheft + _autoAssocMem);
        return _totalDiscountOD;
    }

    /**
     * TP gross is base TP plus compulsory PA minus the TPPD cover plus loading, e.g. 14390 + 100 −
     * 0 + 0 = 14490.
     */
    public double calculateGrossPremium() {
        double grossPremTP = 0.0;
       grossPremTP = (_basicTpPre + _compulsaryPA - _tppDCover + _loading);
        appState.setGrossPremiumTP(grossPremTP);

        return grossPremTP;
    }

    /**
     * Java evaluates arguments left to right. calcuLateBasicRate sets _basicRate before each
     * calacODdiscount(_basicRate) reads it, and both appear twice. With the example values: OD
     * gross 1224 − discounts 0 + TP gross 14490 + add-on 200 = 15914.
     */
    public double CalculatetotalPremium() {
        double totalPremium = 0.0;
        totalPremium = ((calculateGrossPremium(calcuLateBasicRate(_idvValue) - calacODdiscount(_basicRate),
                calculateNCB(calcuLateBasicRate(_idvValue), calacODdiscount(_basicRate))))
                - totalDiscountOD() + calculateGrossPremium() + calculateAddonPremiumTP());
        return totalPremium;
    }

    //Calculate Net premium
    public double calcuLateNetPremium() {
        // new Handler() binds to the calling thread's looper; the callers here run on the UI
        // thread from listeners, so the task can update views.
        Handler handler = new Handler();

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: 15914 + 150 for two passengers gives 16064, and adding 18% gives
                // 18955.52, shown as "Rs.18955.52".
                newNetPremium = (CalculatetotalPremium()) + nfppAmount;
                newTotalPremiumAmountCalculated = newNetPremium;
                newNetPremium = newNetPremium + ((newNetPremium * 18.0) / 100.0);
                newNetPremiumAmountCalculated = newNetPremium;
                appState.setNetPremium(newNetPremium);
                // When the vehicle price text is exactly "Rs." (case ignored), only "Rs." is
                // shown.
                if (et_vehiclePrice.getText().toString().equalsIgnoreCase("Rs.")) {
                    premiumValue.setText("Rs.");
                } else {
                    premiumValue.setText("Rs." + String.format("%10.2f", newNetPremium).trim());
                }
            }
        }, 10);

        // Returns the value left by the previous posted run, since this run's task has not
        // executed yet; callers in this class ignore the result.
        return newNetPremium;
    }

    /**
     * Writes the picked date and recalculates from the price when one is entered, otherwise from
     * the typed IDV.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;

            // DatePicker months are zero-based, hence +1; day and month are written without
            // padding.
            et_registrationDate.setText(new StringBuilder().append(mDay).append("/").append(mMonth + 1).append("/").append(mYear));


            String vehicleprice = et_vehiclePrice.getText().toString().replaceAll("Rs.", "").trim();
            if (!vehicleprice.trim().equals(""))
            {
                _vehiclePrice = Double.parseDouble(vehicleprice);
                IDVCalculateMethod(_vehiclePrice);
                calcuLateNetPremium();
            }
            else
            {
                String currentIDv = et_currentIDV.getText().toString().replaceAll("Rs.", "").trim();
                if (!currentIDv.trim().equals(""))
                {
                    _idvValue = Double.parseDouble(currentIDv);
                    // Both calls use the new date's band, so the IDV returns to the same value
                    // (85000 → 100000 → 85000) while the age band and tpRate follow the new date.
                    VehiclePriceCalculated();
                    IDVCalculateMethod(_vehiclePrice);
                    calcuLateNetPremium();
                }
            }
        }
    };


    /**
     * Attaches the main IDV watcher that keeps the age band and tpRate in step with the
     * registration date whenever the IDV text changes, whether typed or written by
     * IDVCalculateMethod.
     */
    public void InitCurrentIDV_OnTouch() {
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
                // An empty field leaves _idvValue unchanged, but the band refresh and
                // recomputation below still run.
                String currentIdv = et_currentIDV.getText().toString().replaceAll("Rs.", "").trim();
                if (!currentIdv.trim().equals("")) {
                    _idvValue = Double.parseDouble(currentIdv);
                }
                Date currentDate = null;
                Date regDate = null;
                try {
                    currentDate = sdf.parse(_currentDate);
                    regDate = sdf.parse(et_registrationDate.getText().toString());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (tr_vehiclePrice.getVisibility() == View.GONE) {
                    tr_vehiclePrice.setVisibility(View.VISIBLE);
                }
                long diff = currentDate.getTime() - regDate.getTime();
                int days = (int) (diff / (1000 * 60 * 60 * 24));
                System.out.println(days);

                // The same day limits as IDVCalculateMethod, but only the age band and rate are
                // refreshed here; the IDV is taken as typed. A future date matches no branch, so
                // the band and tpRate stay as they were.
                if (days >= 0 && days <= 180) {
                    _toYear = "0";
                    _fromYear = "5";
                    tpRate = Double.parseDouble(getTP());
                } else if (days > 180 && days < 365) {
                    _toYear = "0";
                    _fromYear = "5";

                    tpRate = Double.parseDouble(getTP());
                } else if (days >= 365 && days < 730) {
                    _toYear = "0";
                    _fromYear = "5";

                    tpRate = Double.parseDouble(getTP());
                } else if (days >= 730 && days < 1095) {
                    _toYear = "0";
                    _fromYear = "5";

                    tpRate = Double.parseDouble(getTP());
                } else if (days >= 1095 && days < 1460) {
                    _toYear = "0";
                    _fromYear = "5";

                    tpRate = Double.parseDouble(getTP());
                } else if (days >= 1460 && days < 1825) {
                    _toYear = "0";
                    _fromYear = "5";

                    tpRate = Double.parseDouble(getTP());
                } else if (days >= 1825 && days < 2190) {
                    _toYear = "5";
                    _fromYear = "7";

                    tpRate = Double.parseDouble(getTP());
                } else if (days >= 2190 && days < 2555) {
                    _toYear = "5";
                    _fromYear = "7";

                    tpRate = Double.parseDouble(getTP());
                } else if (days >= 2555 && days < 2920) {
                    _toYear = "7";
                    _fromYear = "1000";
                    tpRate = Double.parseDouble(getTP());
                } else if (days >= 2920 && days < 3285) {
                    _toYear = "7";
                    _fromYear = "1000";
                    tpRate = Double.parseDouble(getTP());
                } else if (days >= 3285 && days < 3650) {
                    _toYear = "7";
                    _fromYear = "1000";

                    tpRate = Double.parseDouble(getTP());
                } else if (days >= 3650 && days < 365000) {
                    _toYear = "7";
                    _fromYear = "1000";

                    tpRate = Double.parseDouble(getTP());
                    tr_vehiclePrice.setVisibility(View.GONE);
                    InitCurrentIDV();
                }
                calcuLateNetPremium();
            }
        });
    }


    /**
     * Used once the vehicle is over ten years old and the IDV is entered by hand.
     * Only the first call attaches the watcher, next to the field's existing one.
     */
    public void InitCurrentIDV()
    {
        et_currentIDV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_currentIDV.setFocusableInTouchMode(true);
                return false;
            }
        });

        // This watcher calls InitCurrentIDV on every change past ten years, so without the flag
        // each keystroke would add one more watcher.
        if (currentIdvWatcherAdded) {
            return;
        }
        currentIdvWatcherAdded = true;
        et_currentIDV.addTextChangedListener(new TextWatcher()
        {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            // Unlike the main watcher, it recomputes only when the field holds text.
            public void afterTextChanged(Editable s) {
                String currentIdv = et_currentIDV.getText().toString().replaceAll("Rs.", "").trim();
                if (!currentIdv.trim().equals("")) {
                    _idvValue = Double.parseDouble(currentIdv);
                    calcuLateNetPremium();
                }
            }
        });
    }

    /**
     * Removes every "X" from the chosen entry and parses the rest as a whole number; an entry
     * reading 2 gives 2 × 75 = 150 in nfppAmount.
     */
    private class NfppSel implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            String item = parent.getItemAtPosition(position).toString();
            item = item.replaceAll("X", "").trim();
            _passengerNfppSelected = Integer.parseInt(item);
            nfppAmount = _passengerNfppSelected * 75;
            calcuLateNetPremium();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Each position sets the weight band for getTP, the base TP premium and whether the
     * extra-weight row shows, then refreshes tpRate.
     */
    private class CubicCapaCitySel implements AdapterView.OnItemSelectedListener
    {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
            switch (position)
            {
                case 0:
                    // Positions 0 and 1 hide the extra-weight row but leave extraWeightCharge at
                    // its last value.
                    if (extra_weight.getVisibility() == View.VISIBLE)
                        extra_weight.setVisibility(View.GONE);
                    _weightCapacityselected = 7500;
                    _toWeight = "0";
                    _fromWeight = "7500";
                    _basicTpPre = 14390;
                    break;

                case 1:
                    if (extra_weight.getVisibility() == View.VISIBLE)
                        extra_weight.setVisibility(View.GONE);
                    _weightCapacityselected = 12000;
                    _toWeight = "7500";
                    _fromWeight = "12000";
                    _basicTpPre = 19667;
                    break;

                case 2:
                    // Positions 2 to 4 show the extra-weight row; entering a weight there calls
                    // calcuLateExtraWeightP, which may replace the _basicTpPre set here.
                    extra_weight.setVisibility(View.VISIBLE);
                    _weightCapacityselected = 20000;
                    _toWeight = "12000";
                    _fromWeight = "20000";
                    _basicTpPre = 28899;
                    break;

                case 3:
                    extra_weight.setVisibility(View.VISIBLE);
                    _weightCapacityselected = 40000;
                    _toWeight = "20000";
                    _fromWeight = "40000";
                    _basicTpPre = 31626;
                    break;

                case 4:
                    extra_weight.setVisibility(View.VISIBLE);
                    // The band passed to getTP is 40000–90000, while _weightCapacityselected is
                    // 45000.
                    _weightCapacityselected = 45000;
                    _toWeight = "40000";
                    _fromWeight = "90000";
                    _basicTpPre = 33024;
                    break;
            }
            // The rate must be re-read after the band changes, before the total is posted.
            tpRate = Double.parseDouble(getTP());
            calcuLateNetPremium();
            System.out.println(_weightCapacityselected);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    private class ZoneSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // The positions map in reverse alphabetical order: 0 is C, 1 is B, 2 is A.
            switch (position) {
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
            if (_idvValue == 0.0) {
                _basicRate = 0.0;
            } else {
                // The basic rate is recomputed here with the new tpRate because the IMT refresh
                // below reads _basicRate directly.
                _basicRate = ((_idvValue * tpRate) / 100.00) + extraWeightCharge;
            }

            // With IMT on, its 15% is rebuilt from the new basic rate, the last OD discount and a
            // fresh NCB. For example, 1700 − 170 − 306 + 0 = 1224 gives 183.60. Both posted tasks
            // run after this method returns, so each sees this _imtPremium.
            if (rb_imt_yes_btn.isChecked()) {
                _imtPremium = 0;
                newGrossPreOD = 0;
                ncb = String.format("%10.2f", (((_basicRate - _odDiscount) * _no_claimBonus) / 100.0));
                _ncb = (((_basicRate - _odDiscount) * _no_claimBonus) / 100.0);

                newGrossPreOD = (_basicRate - _odDiscount - _ncb + _electronicAss);

                _imtPremium = ((newGrossPreOD * 15.0) / 100.0);
            } else {
                _imtPremium = 0.0;
            }

            calcuLateNetPremium();

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }


    private class ODdiscountSelected implements AdapterView.OnItemSelectedListener
    {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
            // Position p gives a discount of 5 × p percent, from 0 at position 0 up to 75 at
            // position 15.
            switch (position)
            {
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

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    private class NcbSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Positions 0 to 5 map to 0, 20, 25, 35, 45 and 50 percent.
            switch (position) {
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
            //if imt is checked yes
            if (rb_imt_yes_btn.isChecked()) {
                _imtPremium = 0;
                newGrossPreOD = 0;
                ncb = String.format("%10.2f", (((_basicRate - _odDiscount) * _no_claimBonus) / 100.0));
                _ncb = (((_basicRate - _odDiscount) * _no_claimBonus) / 100.0);

                newGrossPreOD = (_basicRate - _odDiscount - _ncb + _electronicAss);

                _imtPremium = ((newGrossPreOD * 15.0) / 100.0);
            } else {
                _imtPremium = 0.0;
            }

            calcuLateNetPremium();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    private class VoluntaryDeductAbleSel implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // Each deductible level takes a percentage of the last OD gross, capped: 5% up to 50,
            // 10% up to 75, 15% up to 125, 20% up to 200, 25% up to 250. Computed only on
            // selection.
            switch (position) {
                case 0:
                    volunntaryDeductSelected = 0;
                    _voluntaryDeduct = 0.0;
                    break;

                case 1:
                    volunntaryDeductSelected = 500;
                    _voluntaryDeduct = ((_godPremium * 5.0) / 100.0);
                    if (_voluntaryDeduct > 50) {
                        _voluntaryDeduct = 50.0;
                    }
                    break;

                case 2:
                    volunntaryDeductSelected = 750;
                    _voluntaryDeduct = ((_godPremium * 10.0) / 100.0);
                    if (_voluntaryDeduct > 75) {
                        _voluntaryDeduct = 75.0;
                    }
                    break;

                case 3:
                    volunntaryDeductSelected = 1000;
                    // Example: 15% of 1224 is 183.60, which the cap reduces to 125.
                    _voluntaryDeduct = ((_godPremium * 15.0) / 100.0);
                    if (_voluntaryDeduct > 125) {
                        _voluntaryDeduct = 125.0;
                    }
                    break;

                case 4:
                    volunntaryDeductSelected = 1500;
                    _voluntaryDeduct = ((_godPremium * 20.0) / 100.0);
                    if (_voluntaryDeduct > 200) {
                        _voluntaryDeduct = 200.0;
                    }
                    break;

                case 5:
                    volunntaryDeductSelected = 3000;
                    _voluntaryDeduct = ((_godPremium * 25.0) / 100.0);
                    if (_voluntaryDeduct > 250) {
                        _voluntaryDeduct = 250.0;
                    }
                    break;

            }
            calcuLateNetPremium();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }


    private class SumInsuredSelected implements AdapterView.OnItemSelectedListener
    {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
            // The entry text itself is parsed as a whole number, so every entry in this array must
            // be digits only.
            String sumInsured = parent.getItemAtPosition(position).toString();
            _sumInsured = Integer.parseInt(sumInsured);
            passengerPA();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent)
        {

        }
    }

    private class NumOfPassengerSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Positions 0 to 2 map to that many persons; any other position keeps the previous
            // count.
            switch (position) {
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
            // passengerPA already posts a recalculation, so this second call only posts another
            // task with the same inputs.
            passengerPA();
            calcuLateNetPremium();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    private class NumOfEmpSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Each position from 0 to 10 is the employee count itself; calculateAddonPremiumTP
            // charges 50 per employee.
            switch (position) {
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


    //**************************TP*********************************************************************//

    private class TppDSelected implements AdapterView.OnItemSelectedListener
    {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
            // Position 0 is no cover and position 1 subtracts 100 from the TP gross.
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
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    private class TP_CubicCapaCitySel implements AdapterView.OnItemSelectedListener
    {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {

            // Positions 0 to 4 hide the TP extra-weight row and set the same base TP values as
            // CubicCapaCitySel; position 5 only shows the row and keeps _basicTpPre as it was.
            switch (position) {
                case 0:
                    try {
                        if (tr_extraweight_tp.getVisibility() == View.VISIBLE) {
                            tr_extraweight_tp.setVisibility(View.GONE);
                        }
                        _basicTpPre =  14390;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case 1:
                    try {
                        if (tr_extraweight_tp.getVisibility() == View.VISIBLE) {
                            tr_extraweight_tp.setVisibility(View.GONE);
                        }
                        _basicTpPre = 19667;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case 2:
                    try {
                        if (tr_extraweight_tp.getVisibility() == View.VISIBLE) {
                            tr_extraweight_tp.setVisibility(View.GONE);
                        }
                        _basicTpPre = 28899;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 3:
                    try {
                        if (tr_extraweight_tp.getVisibility() == View.VISIBLE) {
                            tr_extraweight_tp.setVisibility(View.GONE);
                        }
                        _basicTpPre = 31626;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 4:
                    try {
                        if (tr_extraweight_tp.getVisibility() == View.VISIBLE) {
                            tr_extraweight_tp.setVisibility(View.GONE);
                        }
                        _basicTpPre = 33024;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                // Showing this row lets a weight be typed into et_extraweight_tp, whose watcher
                // sets _basicTpPre through calcuLateExtraWeightP.
                case 5:
                    try {
                        tr_extraweight_tp.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
            calcuLateNetPremium();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
    //********************************SUMMARY******************************************************//

    private void showEditDialog() {
        // The "flag" entry tells SummaryDialog which vehicle type the values belong to; the rest
        // are the stored parts of the last calculation.
        FragmentManager fm = getFragmentManager();
        SummaryDialog summaryDialog = new SummaryDialog();
        Bundle bundle = new Bundle();
        bundle.putString("flag", "publicgoodcarrier");

        bundle.putDouble("basicRate", _basicRate);
        bundle.putDouble("ncb", _ncb);
        bundle.putInt("empPre", (_numberofEmp * 50));
        bundle.putDouble("compulsaryPA", _compulsaryPA);
        bundle.putDouble("additional_pa", _additional_pa);
        bundle.putInt("driverPre", _premiumDriver);
        bundle.putDouble("voluntaryDeduct", _voluntaryDeduct);
        // The same key is put again below with _antitheft; a Bundle keeps the later value, so the
        // dialog receives _antitheft.
        bundle.putDouble("antiTheftPre", _antiTheftPre);
        bundle.putInt("_numberOfPassenger", _personSelected);
        bundle.putDouble("basicTpPre", _basicTpPre);
        bundle.putDouble("electronicAss", _electronicAss);
        bundle.putDouble("tppDCover", _tppDCover);
        bundle.putDouble("autoAssocMem", _autoAssocMem);
        bundle.putDouble("antiTheftPre", _antitheft);
        bundle.putDouble("totalDiscountOD", _totalDiscountOD);
        bundle.putDouble("odDiscount", _odDiscount);
        bundle.putDouble("imtPremium", _imtPremium);
        bundle.putDouble("extraWeight", extraWeightCharge);
        bundle.putDouble("nfppAmount", nfppAmount);
        // gp is the OD gross stored by the last posted run, not a fresh calculation.
        bundle.putDouble("grossPremiumOD", gp);
        bundle.putDouble("newTotalPremiumAmountCalculated", newTotalPremiumAmountCalculated);
        bundle.putDouble("newNetPremiumAmountCalculated", newNetPremiumAmountCalculated);

        summaryDialog.setArguments(bundle);
        summaryDialog.show(fm, "fragment_edit_name");

    }

    /**
     * Ends the activity on Back; its state lives only in fields, so nothing is kept after it
     * closes.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }
}
