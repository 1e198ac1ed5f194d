/*
 * Computes an insurance premium for a passenger-carrying vehicle on one Android screen and shows
 * the net amount, with 18% added, in premiumValue. Each input widget gets a listener that updates
 * one shared field (IDV, discount percentage, add-on amount, capacity, age or zone band) and then
 * calls calcuLateNetPremium. That call rebuilds the OD side from IDV through basic rate, OD
 * discount and NCB, adds the add-ons, subtracts the OD discounts, then adds the TP side and TP
 * add-ons. The rate used for the basic OD premium comes from getTP, a lookup through
 * SaibaPointDatabaseHelper keyed on the capacity band, vehicle-age band and zone fields, so any
 * listener that changes those refreshes tpRate before recalculating. Vehicle price and IDV are
 * turned into each other by age-based depreciation, and the summary button hands the latest
 * computed fields to SummaryDialog.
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
 * Holds all inputs and intermediate results as mutable fields that the inner listeners read and
 * write. Values such as _godPremium, _ncb or _basicRate are only refreshed inside
 * calcuLateNetPremium, so a listener that reads them before recalculating sees the result of the
 * previous calculation.
 */
public class PassengerCarr4Wheel extends AppCompatActivity {
	TableRow extra_weight, prev_Policy_end, prevIDV, tr_vehiclePrice, tr_extraweight_tp;
	EditText et_registrationDate, et_currentIDV, et_previous_policy_end,et_extraWeight, et_previous_idv, et_vehiclePrice;
	Spinner spnr_cubicCapacity, spnr_Ncb, spnr_Zone, spnr_ODdiscount,voluntary_deductable, cubicCapacity, tp_cubicCapacity, tppdCover, passenger_cap;
	TableRow cngRow;
	CheckBox compulsaryPA;
	EditText cng_kit, elctronic_access, non_electronic, et_loading, et_extraweight_tp,
	         et_odDiscount;
	RadioGroup rg_autoassocMenmber, rg_antiTheft;
	RadioGroup rg_imt23,legal_lib_to_paid_driver;
	RadioButton  rb_autoassoc_yes, rb_autoassoc_no, rb_antiTheft_yes, rb_antiTheft_no,legal_lib_to_paid_driver_yes,legal_lib_to_paid_driver_no;
	RadioButton rb_imt_yes_btn, rb_imt_no_btn;
	Spinner num_of_passenger, sum_insured,legal_lib_to_emp;
	EditText premiumValue;
	ImageView summary;

	/********************** START DATE_PICKER **********************/
	private int mYear, mMonth, mDay;
	/********************** END DATE_PICKER **********************/
	Toolbar mToolbar;

	/**
	 * OD gross without the CNG and IMT amounts, used only by NcbSelected to recompute the IMT 23
	 * loading after an NCB change.
	 */
	double newGrossPreOD;
	int fixedYear = 2013;
	/**
	 * Percentage typed by the user, kept below 99.99 by the discount watcher; _odDiscount holds
	 * the amount derived from it in calacODdiscount.
	 */
	double _odDiscountSelected = 0.0;
	double _ncb = 0.0;
	/**
	 * NCB percentage picked in spnr_Ncb (0, 20, 25, 35, 45 or 50); _ncb holds the amount derived
	 * from it in calculateNCB.
	 */
	int _no_claimBonus = 0;
	/**
	 * Base TP amount that calculateGrossPremium() adds on every recalculation; it is also stored
	 * in appState in onCreate.
	 */
	double _basicTpPre = 13176.0;
	/**
	 * Passenger capacity parsed from spnr_cubicCapacity; it picks the capacity band for getTP and
	 * premiumAddon, and is multiplied by 805 in the TP gross.
	 */
	int _passengerCapacityselected = 0;
	/**
	 * Sum insured per passenger for the PA add-on; the default 200000 gives 200000 / 10000 = 20
	 * units in passengerPA.
	 */
	int _sumInsured = 200000;
	int _passengerSel_PA = 0;
	int extraWeightCharge = 0;
	int volunntaryDeductSelected = 0;
	/**
	 * Set to 50 or 0 by the paid-driver radio group and added whole in addONTPpremium.
	 */
	int _premiumDriver = 0;
	/**
	 * Flat amount by capacity band (350, 450, 550 or 680) added to the basic OD rate in
	 * calcuLateBasicRate.
	 */
	int premiumAddon = 0;
	/**
	 * _cngPrice is the OD part (4% of the kit value) and _cngAddon the flat TP part (60) of the
	 * CNG add-on; _godPremium keeps the last gross OD premium, the base for the anti-theft and
	 * voluntary deductible discounts.
	 */
	double _cngPrice = 0.0, _cngAddon = 0.0, electronicAccPremium = 0.0, _godPremium = 0.0, tpRate = 0.0,
			_autoAssocMem = 0.0;
	/**
	 * Compulsory PA amount added to the TP gross; the compulsaryPA checkbox switches it between
	 * 100 and 0.
	 */
	double _compulsaryPA = 100.0;
	double _tppDCover = 0.0, _loading = 0.0, _vehiclePrice = 0.0, _idvValue = 0.0, _previousIDv = 0.0,
			_basicRate = 0.0, _basicOD = 0.0, _basicafterOD = 0.0, _basicNCB = 0.0, _grossPremium = 0.0,
			_additional_pa = 0.0, _imtPremium = 0.0, voluntaryDeduct = 0.0, _antiTheftPre = 0.0,
			_totalDiscountOD = 0.0, _odDiscount = 0.0, gp = 0.0;
	/**
	 * Last total before the 18% addition and last net after it; both are handed to the summary
	 * dialog.
	 */
	double newTotalPremiumAmountCalculated = 0.0, newNetPremiumAmountCalculated = 0.0;
	int liability_per_passenger = 0;
	int _numberofEmp = 0;
	String _currentDate = null;
	/**
	 * Zone code sent to getTP; "C" matches the zone spinner's first position.
	 */
	String _zoneSelected = "C";
	/**
	 * Lower and upper bounds of the passenger capacity band, as strings for getTP; the default 0
	 * to 18 matches the band for capacities up to 18.
	 */
	String _toPCapacity = "0";
	String _fromPCapacity = "18";
	/**
	 * Lower and upper bounds of the vehicle-age band in years for getTP; "0" to "5" matches a
	 * fresh registration, and "1000" is the open upper bound used from 7 years on.
	 */
	String _toYear = "0";
	String _fromYear = "5";
	/**
	 * Two-decimal texts of intermediate amounts; in this class only basic_od_premium,
	 * od_discount_percentage, ncb and gross_premium_od_one are written.
	 */
	String basic_od_premium = null, od_discount_percentage = null, elect_Accessories = null, non_elec_access = null,
			ncb = null, gross_premium_od_one = null, voluntary_Deductable = null, anti_Theft = null, auto_assoc = null,
			total_dis_od_one = null, basic_tp_premium = null, compulsary_pa = null, tppd_cover = null, loading = null,
			gross_premium_tp_one = null, gross_premium_od_two = null, gross_premium_tp_two = null,
			total_dis_od_two = null, add_on_pre_tp = null, total_pre = null, service_tax = null, netPremium = null;
	String _antiTheft = "yes";
	String _autoAssoc = "no";
	@SuppressLint("SimpleDateFormat")
	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * Read once when the activity object is created; its date becomes _currentDate, the reference
	 * point for every vehicle-age calculation.
	 */
	Calendar c = Calendar.getInstance();
	DataModel appState = new DataModel();
	/**
	 * Set by InitCurrentIDV so that its extra touch and text listeners go onto et_currentIDV at
	 * most once.
	 */
	private boolean idvWatcherAdded = false;

	/**
	 * Binds views, fills spinners from array resources and attaches listeners; the only arithmetic
	 * here is the first tpRate lookup. Listeners call calcuLateNetPremium, which writes
	 * premiumValue, and that field is bound before this method returns, so before the user can
	 * change any input.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.passenger4wheel);

		/**************** Lolipop Status Bar light color Start  *******************/
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

			getWindow().setNavigationBarColor(getResources().getColor(R.color.calculatorlight));
			getWindow().setStatusBarColor(getResources().getColor(R.color.calculatordark));
			getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.windowBackgroundWhite));
		}

		/**************** Lolipop Status Bar light color End  *******************/

		/********************** START DATE_PICKER **********************/
		// Date Picker By System Date
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		_currentDate=sdf.format(c.getTime());
		/********************** END DATE_PICKER **********************/


		/** Set Basic TP value in TP and allocate to Default Variable - Start */
		tpRate = Double.parseDouble(getTP());

		System.out.println(getTP());
		/** Set Basic TP value in TP and allocate to Default Variable - End */

		/** initialize Data model & save basicTp premium - Start */
		appState = new DataModel();
		appState.setBasicTPpemium(_basicTpPre);

		/** initialize Data model & save basicTp premium - End */

		et_registrationDate = (EditText) findViewById(R.id.et_reg_date);
		et_currentIDV = (EditText) findViewById(R.id.et_current_idv);
		et_vehiclePrice= (EditText)findViewById(R.id.et_vehicle_price);
		tr_vehiclePrice = (TableRow) findViewById(R.id.tr_vehicle_price);
		TableRow tr_cubicCap_tp = (TableRow) findViewById(R.id.tr_tp_cubic_cap);
		// The TP capacity row stays hidden; the passenger capacity spinner on the OD side supplies
		// the capacity used on both sides.
		tr_cubicCap_tp.setVisibility(View.GONE);
		rb_imt_yes_btn = (RadioButton) findViewById(R.id.rb_imt_yes);
		rb_imt_no_btn = (RadioButton) findViewById(R.id.rb_imt_no);
		

	
		// Must run after et_currentIDV is bound; the watcher it attaches later also reads
		// et_registrationDate and tr_vehiclePrice when it fires.
		InitCurrentIDV_OnTouch();
		
		mToolbar = (Toolbar) findViewById(R.id.toolbar_activity);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setTitle("Passenger Carrier(4W+)");

		mToolbar.setBackgroundColor(getResources().getColor(R.color.calculatorlight));
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish(); // the navigation(arrow icon) is clicked.
			}
		});

		Button btn_ZoneHelp = (Button) findViewById(R.id.btn_help_zone);
		btn_ZoneHelp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(PassengerCarr4Wheel.this).setTitle("Geographical Zones")
						.setMessage(
								"(i)Private Cars/Motorized Two Wheelers/Commercial Vehicles rateable under Section 4.C.1 and C.4\n"
										+ "Zone A: Ahmedabad, Banglore, Chennai, Hyderabad, Kolkata, Mumbai, New Delhi and Pune.\n"
										+ "Zone B: Rest of India\n\n\n"
										+ "(ii)Commercial Vehicles excluding vehicles rateable uncer Section 4.C.1 and C.4.:\n"
										+ "Zone A: Chennai, Delhi, Kolkata, Mumbai.\n"
										+ "Zone B: All other State Capitals\n" + "Zone C: Rest of India.")
						.setPositiveButton("OK", null).create().show();
			}
		});

		
		// Relabel the capacity caption as passenger capacity
		TextView tv_basic_od_ccTxt=(TextView)findViewById(R.id.tv_basic_od_capacity);
		tv_basic_od_ccTxt.setText(R.string.pass_capacity);

		spnr_cubicCapacity = (Spinner) findViewById(R.id.spnr_cubic_capacity);
		spnr_Zone = (Spinner) findViewById(R.id.spnr_zone);
		spnr_Ncb = (Spinner) findViewById(R.id.spnr_ncb);

		// Today's date as default gives age 0 days, so a price typed first falls in the 5%
		// depreciation band.
		et_registrationDate.setText(sdf.format(c.getTime()));
		/**
		 * OnTouch Listener for vehicle price Field - Start
		 */
		et_vehiclePrice.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				et_vehiclePrice.setFocusableInTouchMode(true);

				return false;

			}
		});

		/** OnTouch Listener for vehicle price Field - end **/

		/**
		 * OnClick Listener for registartion date Field - Start
		 */
		et_registrationDate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Opens the picker at the last chosen date; mDateSetListener then recomputes IDV
				// for the new vehicle age.
				new DatePickerDialog(PassengerCarr4Wheel.this, mDateSetListener, mYear, mMonth, mDay).show();

			}
		});
		/** OnClick Listener for registartion Date Field - end **/

	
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
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Reads the whole field rather than s, parses a percentage, and treats unparseable
				// text as 0.
				String odDiscount = et_odDiscount.getText().toString();
				if (odDiscount.length() >= 1) {
					try {
						_odDiscountSelected = Double.parseDouble(odDiscount);
					} catch (NumberFormatException e) {
						_odDiscountSelected = 0;
					}

					// Values of 99.99 or more, or texts longer than five characters, reset the
					// field to 0. The setText re-enters this watcher with "0", and
					// setFocusable(false) drops focus until the next touch. Example: typing 100
					// gives 100 >= 99.99, so the field becomes 0.
					if(_odDiscountSelected >= 99.99 || (odDiscount.length() > 5))  // ITs OD discount so max should be 100 %
					{
						_odDiscountSelected = 0;
						et_odDiscount.setText("0");
						et_odDiscount.setFocusable(false);
						System.out.println(_odDiscountSelected);
					}
				} else {
					_odDiscountSelected = 0;
				}
				
				 // Recalculates on every keystroke, including after a reset or an emptied field.
				 calcuLateNetPremium();
			}


			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}

		});


		// CubicCapaCitySel removes any "X" from the chosen item and parses the rest as an integer,
		// so each item must be a number once that letter is gone.
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this,
				R.array.vehicle_passengar_capacity2_X0_X100, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnr_cubicCapacity.setAdapter(adapter);
		spnr_cubicCapacity.setOnItemSelectedListener(new CubicCapaCitySel());

		ArrayAdapter<CharSequence> adapter6 = ArrayAdapter.createFromResource(this, R.array.public_carrier_zone,
				android.R.layout.simple_spinner_item);
		adapter6.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnr_Zone.setAdapter(adapter6);
		// ZoneSelected maps positions 0, 1 and 2 to zones C, B and A.
		spnr_Zone.setOnItemSelectedListener(new ZoneSelected());

		
		ArrayAdapter<CharSequence> adapter7 = ArrayAdapter.createFromResource(this, R.array.bike_ncb,
				android.R.layout.simple_spinner_item);
		adapter7.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnr_Ncb.setAdapter(adapter7);
		// NcbSelected maps positions 0 to 5 to NCB percentages and may redo the IMT 23 loading.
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

				// Removes "Rs." as a regular expression, so its dot matches any character, then
				// trims; what remains must be a plain number for parseDouble.
				String AMTCurrent_vp = et_vehiclePrice.getText().toString().replaceAll("Rs.", "").trim();
				if (!AMTCurrent_vp.trim().equals("")) {
					_vehiclePrice = Double.parseDouble(AMTCurrent_vp);
					
					// IDVCalculateMethod writes the depreciated IDV into et_currentIDV, which
					// fires the IDV watcher; that watcher updates _idvValue and the age band and
					// recalculates before this call runs again.
					IDVCalculateMethod(_vehiclePrice);
					
					calcuLateNetPremium();
				} else {
					// Clearing the price writes IDV 0, which the IDV watcher parses, so
					// calcuLateBasicRate returns 0 and the OD side collapses.
					et_currentIDV.setText("0");
				}

			}

		});
		

		
		/************* Start ADD ON ****************/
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
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				String AMT_elctronic_access = elctronic_access.getText().toString().replaceAll("Rs.", "").trim();
				if (!AMT_elctronic_access.trim().equals("")) {
					final double eccValue = Double.parseDouble(AMT_elctronic_access);
					System.out.println(eccValue);
					// Example: accessories worth 10000 add 400 to the gross OD premium; blank text
					// removes the amount.
					electronicAccPremium = (eccValue * 4.0) / 100;// 4 % of the electronic accessories value
				} else {
					electronicAccPremium = 0.0;
				}

				calcuLateNetPremium();

			}

		});

		voluntary_deductable = (Spinner) findViewById(R.id.et_add_on_od_voluntarydis);

		/* -*********************** Add on CNG ***************************** */
		TableRow tr_cngRow = (TableRow) findViewById(R.id.tr_add_on_on_cng);
		tr_cngRow.setVisibility(View.VISIBLE);
		cng_kit = (EditText) findViewById(R.id.et_add_on_cng_gas_kit);

		cng_kit.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {

				cng_kit.setFocusableInTouchMode(true);

				return false;

			}
		});

		cng_kit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				String etVal = cng_kit.getText().toString().replaceAll("Rs.", "").trim();
				if (!etVal.trim().equals("")) { // if EditText value not
					// equal to Blank then
					// parse otherwise Not
					double amt = Double.parseDouble(etVal);

					// 4% of the kit value goes to OD and a flat 60 to TP. Example: a kit worth
					// 20000 adds 800 to the OD gross and 60 to the TP gross; blank text clears
					// both.
					_cngPrice = (amt * 4.0) / 100;
					_cngAddon = 60.0;
				} else if ((etVal.trim().equals("") )) {
					_cngPrice = 0;
					_cngAddon = 0;
				}

				calcuLateNetPremium();
			}

		});

		// voluntary_deductable start

		ArrayAdapter<CharSequence> adapter11 = ArrayAdapter.createFromResource(this, R.array.voluntary_deduct,
				android.R.layout.simple_spinner_item);
		adapter11.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		voluntary_deductable.setAdapter(adapter11);
		voluntary_deductable.setOnItemSelectedListener(new VoluntaryDeductAbleSel());

	
		// Anti Theft Device

		rg_antiTheft = (RadioGroup) findViewById(R.id.rg_anti_theft);
		rg_autoassocMenmber = (RadioGroup) findViewById(R.id.rg_auto_assoc_member);
		
		rg_antiTheft.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb_antitheft_yes:

					// Base is _godPremium from the previous calculation. Example: gross OD 10000
					// gives 250; gross OD 30000 gives 750, capped to 500. The amount is set only
					// when this group changes, so a later change of the OD premium does not resize
					// it.
					double antiTheft = (_godPremium * 2.5) / 100;          // anti theft device discount, capped at 500
					if(antiTheft > 500)
					{
						_antiTheftPre = 500.0;
					}
					else{
						_antiTheftPre = antiTheft;
					}

					break;

				case R.id.rb_antitheft_no:

					_antiTheftPre = 0.0;

					break;
				}
				calcuLateNetPremium();
			}

		});

		
		// -**************IMT 23: 15 % of the gross OD premium********************//
		rg_imt23 = (RadioGroup) findViewById(R.id.rg_imt23);
		rg_imt23.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@SuppressLint("NewApi")
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb_imt_yes: 
					
					
					
						// IMT 23 needs a positive IDV; an empty IDV or one at most 1 shows a
						// warning and switches back to No, which re-enters this listener and sets
						// _imtPremium to 0.
						if (et_currentIDV.getText().toString().equals("") || ((Double.parseDouble(et_currentIDV.getText().toString()) <= 1))) {
							new AlertDialog.Builder(PassengerCarr4Wheel.this).setTitle("").setIcon(R.mipmap.ic_action_warning)
									.setMessage("Please Enter Vehicle Price Or Current IDV").setPositiveButton("OK", null)
									.create().show();
							((RadioButton) findViewById(R.id.rb_imt_no)).setChecked(true);
						} else 
							
							
						{

						// 15% of basic rate minus OD discount minus NCB plus electronic
						// accessories, using fields from the last calculation; CNG and the IMT
						// amount itself are left out, so the loading is not part of its own base.
						// Example: a base of 2000 gives 300.
						_imtPremium = (15.0 * (calculateGrossPremiumOD())) / 100; 
						}
						
					break;

				case R.id.rb_imt_no:

					_imtPremium = 0.0;

					break;

				}

				calcuLateNetPremium();
			}

		});


	/* *********** Start TP ********************* */
			et_loading = (EditText) findViewById(R.id.et_basic_tp_loading);
			tp_cubicCapacity = (Spinner) findViewById(R.id.spnr_basic_tp_cubic_cap);
			tppdCover = (Spinner) findViewById(R.id.spnr_basic_tp_tppd_cover);
			tr_extraweight_tp = (TableRow) findViewById(R.id.tr_tp_extraweight_capacity);
			et_extraweight_tp = (EditText) findViewById(R.id.et_basic_tp_extra_weight_cap);

			/******************** Check Box Listner Start ****************************/
			compulsaryPA = (CheckBox) findViewById(R.id.cb_basic_tp_compulsary_pa);

			// Switches the compulsory PA amount in the TP gross between 100 and 0 and
			// recalculates.
			compulsaryPA.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CheckBox chkbox = (CheckBox) v;

					if (chkbox.isChecked()) {

						_compulsaryPA = 100.0;

					} else {

						_compulsaryPA = 0.0;

					}

					calcuLateNetPremium();

				}

			});




		// The hidden TP capacity spinner shares the capacity array; its listener only recalculates
		// and sets no field.
		ArrayAdapter<CharSequence> tpCubicCap = ArrayAdapter.createFromResource(this,
				R.array.vehicle_passengar_capacity2_X0_X100, android.R.layout.simple_spinner_item);
		tpCubicCap.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		tp_cubicCapacity.setAdapter(tpCubicCap);
		tp_cubicCapacity.setOnItemSelectedListener(new TP_CubicCapaCitySel());

		
		ArrayAdapter<CharSequence> tppdCoverAmount = ArrayAdapter.createFromResource(this,
				R.array.tppd_amount_passnger_carrier, android.R.layout.simple_spinner_item);
		tppdCoverAmount.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		tppdCover.setAdapter(tppdCoverAmount);
		// TppDSelected: position 1 subtracts 100 from the TP gross, position 0 subtracts nothing.
		tppdCover.setOnItemSelectedListener(new TppDSelected());

		/* ***************** Start ADDON Cover on TP ******************** */
		num_of_passenger = (Spinner) findViewById(R.id.spnr_add_on_tp_num_pass);
		sum_insured = (Spinner) findViewById(R.id.spnr_add_tp_sum_insured);
		
		ArrayAdapter<CharSequence> addon_numOfPass = ArrayAdapter.createFromResource(this,
				R.array.number_passengar_pv, android.R.layout.simple_spinner_item);
		addon_numOfPass.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		num_of_passenger.setAdapter(addon_numOfPass);
		// Passenger count and sum insured both feed passengerPA, and each of their listeners
		// reruns it before recalculating.
		num_of_passenger.setOnItemSelectedListener(new NumOfPassengerSelected());

		/*************** END add on TP Num of Passenger *********************/
		/*************** START add on TP Sum Insured *********************/
		ArrayAdapter<CharSequence> addon_sum_insured_car = ArrayAdapter.createFromResource(this,
				R.array.sum_insured_car, android.R.layout.simple_spinner_item);
		addon_sum_insured_car.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sum_insured.setAdapter(addon_sum_insured_car);
		sum_insured.setOnItemSelectedListener(new SumInsuredSelected());
		/********** END add on TP Sum Insured *********************/

		premiumValue = (EditText) findViewById(R.id.et_premiumvalue);


		/******* START show summary button of premium calculator *******/
		summary = (ImageView) findViewById(R.id.iv_summary);
		/******* END show summary button of premium calculator *******/

		/************ START On Click Listener for Show Summary Button *************/
		
		summary.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Shows the breakdown from the last calculation; nothing is recomputed on this
				// click.
				showEditDialog();
			}
		});


	/**
	 * add on Legal liability To Paid Drivers/Conductor/Cleaners
	 */

LinearLayout ll_legal_liability_add_on_tp = (LinearLayout) findViewById(R.id.ll_legal_liability_add_on_tp);
ll_legal_liability_add_on_tp.setVisibility(View.VISIBLE);


legal_lib_to_emp = (Spinner)findViewById(R.id.spnr_add_on_tp_num_employe);
legal_lib_to_paid_driver = (RadioGroup)findViewById(R.id.rg_legal_lib_to_paid_d);
legal_lib_to_paid_driver_yes= (RadioButton)findViewById(R.id.rb_legal_lib_to_paid_d_yes);
legal_lib_to_paid_driver_no= (RadioButton)findViewById(R.id.rb_legal_lib_to_paid_d_no);



ArrayAdapter<CharSequence> addon_numOfEmp= ArrayAdapter.createFromResource(this,
		R.array.number_passengar_pv, android.R.layout.simple_spinner_item);
addon_numOfEmp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
legal_lib_to_emp.setAdapter(addon_numOfEmp);
// The employee count reuses the passenger count array; each employee adds 50 to the TP add-ons.
legal_lib_to_emp.setOnItemSelectedListener(new NumOfEmpSelected());




		legal_lib_to_paid_driver.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb_legal_lib_to_paid_d_yes:

					// Paid driver liability adds a flat 50 to the TP add-ons.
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
	 * Derives IDV from vehicle price by age in days between _currentDate and the registration
	 * field, sets the age band and refreshes tpRate. Depreciation: up to 180 days 5%, under one
	 * year 15%, then 20, 30, 40, 50, 55, 60, 65, 70 and 75% for each later year. Example: price
	 * 500000 registered 400 days ago falls in 365-729, so IDV = 500000 - 100000 = 400000. Writing
	 * et_currentIDV fires the IDV watcher, which recalculates.
	 */
	public Double IDVCalculateMethod(Double vehiclePrice)
	{
		Date d1 = null;
		Date d2 = null;
		
		try {
			d1 = sdf.parse(_currentDate);
			d2 = sdf.parse(et_registrationDate.getText().toString());
		
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// A price-based calculation needs the price row, so it is shown again if an earlier age of
		// 10 years or more hid it.
		if (tr_vehiclePrice.getVisibility() == View.GONE) {
          tr_vehiclePrice.setVisibility(View.VISIBLE);
		
		}
		//in milliseconds
		long diff = d1.getTime() - d2.getTime();
		// age of the vehicle in days
		int days = (int) (diff / (1000 * 60 * 60 * 24 ));
		
		System.out.println(days);
		// If age of vehicle is upto 6 months
		if (days >= 0 && days <= 180) {
			_vehiclePrice=vehiclePrice;
			_idvValue=(_vehiclePrice -((5 * _vehiclePrice)/100));
			System.out.println(_idvValue);
			
		    // %10.2f pads to width 10, and trim strips the padding so the field holds just the
		    // two-decimal number.
		    et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
		    _toYear ="0"   ;
		    _fromYear ="5"   ;
		    tpRate = Double.parseDouble(getTP());
			
			} //// If age of vehicle is between 6 months to 1 year
		else if (days > 180 && days < 365) {
			
			_vehiclePrice=vehiclePrice;
			_idvValue=(_vehiclePrice -((15 * _vehiclePrice)/100));
			System.out.println(_idvValue);
			
		    et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
		    _toYear ="0"   ;
		    _fromYear ="5"   ;
		    tpRate = Double.parseDouble(getTP());
			
			
		}
		// If age of vehicle is between 1 year to 2 year
		else if (days >= 365 && days < 730) {
			
			_vehiclePrice=vehiclePrice;
			_idvValue=(_vehiclePrice -((20 * _vehiclePrice)/100));
			System.out.println(_idvValue);
			
		    et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
			
		    _toYear ="0"   ;
		    _fromYear ="5"   ;
		    tpRate = Double.parseDouble(getTP());
		}
		// If age of vehicle is between 2 year to 3 year
		else if (days >= 730 && days < 1095) {

			_vehiclePrice=vehiclePrice;
			_idvValue=(_vehiclePrice -((30 * _vehiclePrice)/100));
			System.out.println(_idvValue);
			
		    et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
			
		    _toYear ="0"   ;
		    _fromYear ="5"   ;
		    tpRate = Double.parseDouble(getTP());
		}
		// If age of vehicle is between 3 year to 4 year
		else if (days >= 1095 && days < 1460) {

			_vehiclePrice=vehiclePrice;
			_idvValue=(_vehiclePrice -((40 * _vehiclePrice)/100));
			System.out.println(_idvValue);
			
		    et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
			
		    _toYear ="0"   ;
		    _fromYear ="5"   ;
		    tpRate = Double.parseDouble(getTP());
		
		}
		// If age of vehicle is between 4 year to 5 year
		else if (days >= 1460 && days < 1825) {
			
			_vehiclePrice=vehiclePrice;
			_idvValue=(_vehiclePrice -((50 * _vehiclePrice)/100));
			System.out.println(_idvValue);
			
		    et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
		    _toYear ="0"   ;
		    _fromYear ="5"   ;
		    tpRate = Double.parseDouble(getTP());
			
		}
		// If age of vehicle is between 5 year to 6 year
		else if (days >= 1825 && days < 2190) {
		
			// From 5 years the age band for getTP becomes 5-7, and from 7 years it becomes 7-1000.
			_toYear ="5"   ;
		    _fromYear ="7"   ;
			_vehiclePrice=vehiclePrice;
			_idvValue=(_vehiclePrice -((55 * _vehiclePrice)/100));
			System.out.println(_idvValue);
		    et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
			
		    tpRate = Double.parseDouble(getTP());
		}
		else if (days >= 2190 && days < 2555) {
			
			_toYear ="5"   ;
		    _fromYear ="7"   ;
		    _vehiclePrice=vehiclePrice;
			
			_idvValue=(_vehiclePrice -((60 * _vehiclePrice)/100));
			System.out.println(_idvValue);
			
		    et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
			
		    tpRate = Double.parseDouble(getTP());
		}
		else if (days >= 2555 && days < 2920) {
			
			_toYear ="7"   ;
		    _fromYear ="1000"   ;
		    
			_vehiclePrice=vehiclePrice;
			
			_idvValue=(_vehiclePrice -((65 * _vehiclePrice)/100));
			System.out.println(_idvValue);
			
		    et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
			
		    tpRate = Double.parseDouble(getTP());
		}
		else if (days >= 2920 && days < 3285) {

			
			_toYear ="7"   ;
		    _fromYear ="1000"   ;
		    
			_vehiclePrice=vehiclePrice;
			
			_idvValue=(_vehiclePrice -((70 * _vehiclePrice)/100));
			System.out.println(_idvValue);
			
		    et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
			
		    tpRate = Double.parseDouble(getTP());
			
		}
		else if (days >= 3285 && days < 3650) {

			_toYear ="7"   ;
		    _fromYear ="1000"   ;
		    
			_vehiclePrice=vehiclePrice;
			
			_idvValue=(_vehiclePrice -((75 * _vehiclePrice)/100));
			System.out.println(_idvValue);
			
		    et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
		
		    tpRate = Double.parseDouble(getTP());
		}
		else if (days >= 3650 && days < 365000) {
			
			_toYear ="7"   ;
		    _fromYear ="1000"   ;
			 tpRate = Double.parseDouble(getTP());
			 tr_vehiclePrice.setVisibility(View.GONE);
			InitCurrentIDV();
			
		}
					
					else if (days < 0)
					{
						_vehiclePrice=vehiclePrice;
						_idvValue=(_vehiclePrice );
						
						System.out.println(_idvValue);
					    et_currentIDV.setText(String.format("%10.2f", _idvValue).trim());
					}
						// Ages of 365000 days or more match no branch and return the previous
						// _idvValue unchanged.
						return _idvValue;
		
	}

	/**
	 * Inverse of IDVCalculateMethod: divides _idvValue by the fraction left after the same age
	 * band's depreciation. Example: IDV 400000 at 400 days gives 400000 * 100 / 80 = 500000. It
	 * only sets _vehiclePrice and does not write the price field.
	 */
	public Double VehiclePriceCalculated() {
		Date d1 = null;
		Date d2 = null;
		try {
			d1 = sdf.parse(_currentDate);
			d2 = sdf.parse(et_registrationDate.getText().toString());

		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (tr_vehiclePrice.getVisibility() == View.GONE) {
			tr_vehiclePrice.setVisibility(View.VISIBLE);

		}
		// in milliseconds
		long diff = d1.getTime() - d2.getTime();
		// age of the vehicle in days
		int days = (int) (diff / (1000 * 60 * 60 * 24));

		System.out.println(days);
		// If age of vehicle is upto 6 months
		if (days >= 0 && days <= 180) {

			_vehiclePrice = (_idvValue * 100) / 95;

		} // //// If age of vehicle is between 6 months to 1 year
		else if (days > 180 && days < 365) {

			_vehiclePrice = (_idvValue * 100) / 85;

		}
		// If age of vehicle is between 1 year to 2 year
		else if (days >= 365 && days < 730) {

			_vehiclePrice = (_idvValue * 100) / 80;

		}
		// If age of vehicle is between 2 year to 3 year
		else if (days >= 730 && days < 1095) {

			_vehiclePrice = (_idvValue * 100) / 70;

		}
		// If age of vehicle is between 3 year to 4 year
		else if (days >= 1095 && days < 1460) {

			_vehiclePrice = (_idvValue * 100) / 60;

		}
		// If age of vehicle is between 4 year to 5 year
		else if (days >= 1460 && days < 1825) {

			_vehiclePrice = (_idvValue * 100) / 50;

		}
		// If age of vehicle is between 5 year to 6 year
		else if (days >= 1825 && days < 2190) { 

			_vehiclePrice = (_idvValue * 100) / 45;

		} else if (days >= 2190 && days < 2555) {

			_vehiclePrice = (_idvValue * 100) / 40;

		} else if (days >= 2555 && days < 2920) {

			_vehiclePrice = (_idvValue * 100) / 35;

		} else if (days >= 2920 && days < 3285) {

			_vehiclePrice = (_idvValue * 100) / 30;

		} else if (days >= 3285 && days < 3650) {

			_vehiclePrice = (_idvValue * 100) / 25;

		} else if (days >= 3650 && days < 365000) {

			_toYear = "7";
			_fromYear = "1000";
			tpRate = Double.parseDouble(getTP());
			tr_vehiclePrice.setVisibility(View.GONE);
			InitCurrentIDV();

		}

		else if (days < 0) {
			String idv = et_currentIDV.getText().toString().replaceAll("Rs.", "").trim();
			if (!idv.trim().equals("")) {
				_idvValue = Double.parseDouble(idv);
				_vehiclePrice = _idvValue;
				
			}
		}
		
		return _vehiclePrice;
	}

	
	/**
	 * Only recalculates; this spinner's row is hidden in onCreate and its selection sets no field.
	 */
	private class TP_CubicCapaCitySel implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

			calcuLateNetPremium();

		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}

	}

	private class TppDSelected implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

			switch (pos) {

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


	private class NumOfPassengerSelected implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

			String selectedItem = null;
			String vvalue = null;

			// Position 0 means no passengers; other items lose any "X" and are parsed as the
			// count.
			if (pos != 0) {
				selectedItem = parent.getItemAtPosition(pos).toString();
				vvalue = selectedItem.replaceAll("X", "").trim();
				_passengerSel_PA = Integer.parseInt(vvalue);

			} else {
				_passengerSel_PA = 0;
			}
			
             // Must run before calcuLateNetPremium, because addONTPpremium reads _additional_pa
             // without recomputing it.
             passengerPA();
		
			calcuLateNetPremium();
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}

	}

	private class NumOfEmpSelected implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

			String selectedItem = null;
			String vvalue = null;

			// Position 0 means no employees; other items lose any "X" and are parsed as the count
			// used in addONTPpremium.
			if (pos != 0) {
				selectedItem = parent.getItemAtPosition(pos).toString();
				vvalue = selectedItem.replaceAll("X", "").trim();
				_numberofEmp = Integer.parseInt(vvalue);

			} else {
				_numberofEmp = 0;
			}

			calcuLateNetPremium();

		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}

	}

	private class SumInsuredSelected implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

			// Sum insured items are parsed as plain integers, with no prefix or letter removed.
			String selectedItem = parent.getItemAtPosition(pos).toString();

			_sumInsured = Integer.parseInt(selectedItem);

			passengerPA();

			calcuLateNetPremium();

		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}

	}

	/**
	 * Integer division comes first: 200000 / 10000 = 20 units, times 6 per passenger, so 5
	 * passengers give 20 * 30 = 600. A sum insured below 10000 gives 0, and any remainder under
	 * 10000 is dropped.
	 */
	public double passengerPA() {

		_additional_pa = (_sumInsured / 10000) * (_passengerSel_PA * 6);

		return _additional_pa;

	}

	/**
	 * Maps capacity to a band for getTP and a flat premiumAddon: up to 18 gives 350, 19 to 36
	 * gives 450, 37 to 60 gives 550, above 60 gives 680. Example: 25 picks band 18-36 and 450.
	 */
	private class CubicCapaCitySel implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

			String selectedItem = parent.getItemAtPosition(pos).toString();

			String vValue = selectedItem.replaceAll("X", "").trim();

			_passengerCapacityselected = Integer.parseInt(vValue);

			if ((_passengerCapacityselected >= 0) && (_passengerCapacityselected <= 18)) {
				_toPCapacity = "0";
				_fromPCapacity = "18";
				premiumAddon = 350;

			} else if ((_passengerCapacityselected > 18) && (_passengerCapacityselected <= 36)) {
				_toPCapacity = "18";
				_fromPCapacity = "36";
				premiumAddon = 450;

			} else if ((_passengerCapacityselected > 36) && (_passengerCapacityselected <= 60)) {
				_toPCapacity = "36";
				_fromPCapacity = "60";
				premiumAddon = 550;

			} else if ((_passengerCapacityselected > 60)) {
				_toPCapacity = "60";
				_fromPCapacity = "1000";
				premiumAddon = 680;

			}

			// tpRate is fetched again for the new band before recalculating; a rate text that
			// parseDouble rejects is caught, and the recalculation is then skipped.
			try {
				tpRate = Double.parseDouble(getTP());
				calcuLateNetPremium();
				System.out.println(_passengerCapacityselected);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}

	}

	private class PassCapacitySelected implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

			String selectedItem = parent.getItemAtPosition(pos).toString();

			String vValue = selectedItem.replaceAll("X", "").trim();

		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}

	}


	/********** START BASIC PACKAGE OD CALCULATION **************/

	private class ZoneSelected implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

			switch (pos) {

			case 0:

				_zoneSelected = "C";	// Zone C

				break;

			case 1:
				_zoneSelected = "B";// Zone B

				break;

			case 2:
				
				_zoneSelected = "A";// Zone A

				break;

			}

			// The zone is part of the rate key, so tpRate is fetched again before recalculating.
			tpRate = Double.parseDouble(getTP());
			calcuLateNetPremium();
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}

	}

	private class NcbSelected implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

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

			
			
			// This first pass refreshes _basicRate, _odDiscount and _ncb with the new percentage;
			// the IMT amount below is built from them.
			calcuLateNetPremium();

              // With IMT 23 on, the loading is redone from the new NCB and a second recalculation
              // applies it. Example: basic 1850, OD discount 185, NCB 20% gives 333, so IMT = 15%
              // of (1850 - 185 - 333 + 0) = 15% of 1332 = 199.80. Otherwise the loading is
              // cleared.
              if (rb_imt_yes_btn.isChecked()) {
            	  
            	  
					_imtPremium = 0.0;
			    	  newGrossPreOD=0.0;
						ncb=String.format("%10.2f",(_basicRate - _odDiscount)*_no_claimBonus / 100);
						_ncb = ( (_basicRate - _odDiscount)* _no_claimBonus / 100);
						

						newGrossPreOD = _basicRate - _odDiscount - _ncb+electronicAccPremium;
							
				_imtPremium = (15.0 * (newGrossPreOD)) / 100;
                    
				} else {

					_imtPremium = 0.0;
					
				}
				calcuLateNetPremium();
			
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}

	}

	/**
	 * Discount amount is the percentage of the basic rate. Example: 10% of 1850 = 185. Sets
	 * _odDiscount and its two-decimal text.
	 */
	public double calacODdiscount(double basic_rate) {

		od_discount_percentage = String.format("%10.2f", (_odDiscountSelected * basic_rate) / 100);
		
		 this._odDiscount = (basic_rate * _odDiscountSelected) / 100;
		
		return _odDiscount;
	}

	/**
	 * Basic OD rate = IDV times tpRate percent plus the capacity add-on. Example: IDV 100000, a
	 * looked-up rate of 1.5 and add-on 350 give 1500 + 350 = 1850. IDV 0 gives 0, so the flat
	 * add-on is not charged without an IDV.
	 */
	public double calcuLateBasicRate(double idvValue) {

		if(idvValue==0.0)
		{
			_basicRate = 0.0;
		}
		else{
		_basicRate = (idvValue* tpRate / 100) + premiumAddon; // Basic Rate Premium
		}
		System.out.println("Basic Rate" + _basicRate);
		basic_od_premium = String.format("%10.2f", _basicRate);

		
		return _basicRate;
	}

	
	/**
	 * NCB applies after the OD discount: (basic - OD discount) times the percentage. Example:
	 * (1850 - 185) * 20 / 100 = 333.
	 */
	public double calculateNCB(double basic, double odvalue) {
		System.out.println("NCB" + ((basic - odvalue) * _no_claimBonus / 100));
		ncb = String.format("%10.2f", ((basic - odvalue) * _no_claimBonus / 100));
		_ncb = ((basic - odvalue) * _no_claimBonus / 100);

		return _ncb;
	}

	/**
	 * Gross OD = basic after OD discount, minus NCB, plus electronic accessories, CNG and IMT
	 * amounts. The result goes to gp and _godPremium, which the anti-theft and voluntary
	 * deductible listeners later use as their base, and to appState.
	 */
	public double calculateGrossPremium(double gpAftODCalculated, double ncb) {

		gp = (gpAftODCalculated - ncb + electronicAccPremium + _cngPrice  +_imtPremium);

		
		gross_premium_od_one = String.format("%10.2f", gp);
		
		_godPremium =  gp;
		
			appState.setGrossPremiumOD(gp);
		return gp;

	}

	
	/**
	 * Gross OD without CNG and IMT, built from the fields of the last calculation; it is the base
	 * of the IMT 23 loading.
	 */
	public double calculateGrossPremiumOD() {

		return (_basicRate - _odDiscount - _ncb + electronicAccPremium );
	}

	
	public double totalDiscountOD() {

		// Adds the OD discount amounts as last set by their listeners; none of them is recomputed
		// here.
		_totalDiscountOD = voluntaryDeduct + _antiTheftPre + _autoAssocMem;		// all OD discounts
		return _totalDiscountOD;
	}
	
	public double calculateGrossPremium() {

		 // Example: capacity 10 and no other options give 13176 + 100 + 10 * 805 = 21326; TPPD
		 // cover subtracts 100 and a CNG kit adds 60.
		 double grossPremiumTP = _basicTpPre + _compulsaryPA  - _tppDCover + _loading + (_passengerCapacityselected*805)+_cngAddon;
		
		 appState.setGrossPremiumTP(grossPremiumTP);
		 return grossPremiumTP;
		
	}
	
	
	public double addONTPpremium() {
		 // TP add-ons: passenger PA, 50 per employee, and the paid-driver amount.
		 return _additional_pa + (_numberofEmp*50) + (_premiumDriver) ;
		}
	
	
	/**
	 * Java evaluates arguments left to right, so calcuLateBasicRate sets _basicRate before
	 * calacODdiscount reads it, and calculateNCB sees both. The OD discounts are subtracted from
	 * the OD gross, then the TP gross and TP add-ons are added. With unchanged inputs, repeated
	 * calls give the same total.
	 */
	public double CalculatetotalPremium() {
		
		return calculateGrossPremium(calcuLateBasicRate(_idvValue) - calacODdiscount(_basicRate),
				calculateNCB(calcuLateBasicRate(_idvValue), calacODdiscount(_basicRate)))- totalDiscountOD()
				+ calculateGrossPremium() + addONTPpremium() ;

	}

	 /**
	  * Adds 18% to the total: a total of 10000 gives 11800. Stores the net in appState and writes
	  * it to premiumValue, which therefore has to be bound before the first call.
	  */
	 public double calcuLateNetPremium()
	{
		
		 /****************START Saving values in model******************/

		 newTotalPremiumAmountCalculated = CalculatetotalPremium();
		
		 
		 newNetPremiumAmountCalculated = CalculatetotalPremium() + ((CalculatetotalPremium() * 18) / 100);
		
		appState.setNetPremium(newNetPremiumAmountCalculated);
		/****************END Saving values in model******************/

		
		premiumValue.setText("Rs." + String.format("%10.2f", newNetPremiumAmountCalculated).trim());
		return newNetPremiumAmountCalculated;
	}


	// ********************* START VOLUNTARY DEDUCT METHODS ***************************//

	private class VoluntaryDeductAbleSel implements AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

			// Each position sets a deductible amount and a discount of 5, 10, 15, 20 or 25% of the
			// last gross OD premium, capped at 50, 75, 125, 200 or 250. Example: position 2 with
			// gross OD 1332 gives 133.20, capped to 75.
			switch (pos) {

			case 0:
				volunntaryDeductSelected = 0;
				voluntaryDeduct=0.0;

				break;

			case 1:
				
				volunntaryDeductSelected = 500;
				  voluntaryDeduct = (5 * _godPremium) / 100;          // voluntary deduct
				  
				  if(voluntaryDeduct > 50)
				  {
					  voluntaryDeduct = 50.0;
					  
				  }
					break;

			case 2:
				volunntaryDeductSelected = 750;
				  voluntaryDeduct = (10 * _godPremium) / 100;          // voluntary deduct
				  
				  if(voluntaryDeduct > 75)
				  {
					  voluntaryDeduct = 75.0;
					  
				  }

				break;

			case 3:
				volunntaryDeductSelected = 1000;
				  voluntaryDeduct = (15 * _godPremium) / 100;          // voluntary deduct
				  
				  if(voluntaryDeduct > 125)
				  {
					  voluntaryDeduct = 125.0;
					  
				  }

				break;

			case 4:

				volunntaryDeductSelected = 1500;
				  voluntaryDeduct = (20 * _godPremium) / 100;          // voluntary deduct
				  
				  if(voluntaryDeduct > 200)
				  {
					  voluntaryDeduct= 200.0;
					  
				  }
				break;

			case 5:

				volunntaryDeductSelected = 3000;
				  voluntaryDeduct = (25 * _godPremium) / 100;          // voluntary deduct
				  
				if(voluntaryDeduct > 250)
				  {
					voluntaryDeduct = 250.0;
					  
				  } 
				break;

			}

			calcuLateNetPremium();		

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}

	}

	// ********************* END VOLUNTARY DEDUCT METHODS ***************************//

	public void InitCurrentIDV_OnTouch()
	{
		// Main IDV watcher, attached once from onCreate: it parses the IDV, works out the vehicle
		// age as IDVCalculateMethod does, sets the age band, refreshes tpRate and recalculates. It
		// fires on user edits and on every setText from IDVCalculateMethod or the price watcher.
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

				

				String idv = et_currentIDV.getText().toString().replaceAll("Rs.", "").trim();
				
				// Blank text keeps the previous _idvValue.
				if (!idv.trim().equals("")) {
					_idvValue = Double.parseDouble(idv);
					
				
				}
				Date d1 = null;
				Date d2 = null;
                
				try {
					d1 = sdf.parse(_currentDate);
					d2 = sdf.parse(et_registrationDate.getText().toString());
				
				} catch (ParseException e) {
					e.printStackTrace();
				}
				// The price row is shown here and hidden again below only for ages of 10 years or
				// more.
				if (tr_vehiclePrice.getVisibility() == View.GONE) {
		          tr_vehiclePrice.setVisibility(View.VISIBLE);
				
				}
				//in milliseconds
				long diff = d1.getTime() - d2.getTime();
				// age of the vehicle in days
				int days = (int) (diff / (1000 * 60 * 60 * 24 ));
				
				System.out.println(days);
				// If age of vehicle is upto 6 months
				if (days >= 0 && days <= 180) {
				    _toYear ="0"   ;
				    _fromYear ="5"   ;
				    tpRate = Double.parseDouble(getTP());
					
					}
				
					
	                 //// If age of vehicle is between 6 months to 1 year
				
				else if (days > 180 && days < 365) {
					
				    _toYear ="0"   ;
				    _fromYear ="5"   ;
				    tpRate = Double.parseDouble(getTP());
					
					
				}
				
				// If age of vehicle is between 1 year to 2 year
				else if (days >= 365 && days < 730) {
					
				    _toYear ="0"   ;
				    _fromYear ="5"   ;
				    tpRate = Double.parseDouble(getTP());
				}
				// If age of vehicle is between 2 year to 3 year
				else if (days >= 730 && days < 1095) {

				    _toYear ="0"   ;
				    _fromYear ="5"   ;
				    tpRate = Double.parseDouble(getTP());
				}
				// If age of vehicle is between 3 year to 4 year
				else if (days >= 1095 && days < 1460) {

				    _toYear ="0"   ;
				    _fromYear ="5"   ;
				    tpRate = Double.parseDouble(getTP());
				
				}
				// If age of vehicle is between 4 year to 5 year
				else if (days >= 1460 && days < 1825) {
					
				    _toYear ="0"   ;
				    _fromYear ="5"   ;
				    tpRate = Double.parseDouble(getTP());
					
				}
				// If age of vehicle is between 5 year to 6 year
				else if (days >= 1825 && days < 2190) {
				
					_toYear ="5"   ;
				    _fromYear ="7"   ;
				    tpRate = Double.parseDouble(getTP());
				}
				else if (days >= 2190 && days < 2555) {
					
					_toYear ="5"   ;
				    _fromYear ="7"   ;
				    tpRate = Double.parseDouble(getTP());
				}
				else if (days >= 2555 && days < 2920) {
					
					_toYear ="7"   ;
				    _fromYear ="1000"   ;
				    tpRate = Double.parseDouble(getTP());
				}
				else if (days >= 2920 && days < 3285) {

					
					_toYear ="7"   ;
				    _fromYear ="1000"   ;
				    tpRate = Double.parseDouble(getTP());
					
				}
				else if (days >= 3285 && days < 3650) {

					_toYear ="7"   ;
				    _fromYear ="1000"   ;
				
				    tpRate = Double.parseDouble(getTP());
				}
				else if (days >= 3650 && days < 365000) {
					
					// The second watcher added here is guarded by idvWatcherAdded, so repeated
					// edits do not stack more watchers.
					_toYear ="7"   ;
				    _fromYear ="1000"   ;
					 tpRate = Double.parseDouble(getTP());
					 tr_vehiclePrice.setVisibility(View.GONE);
					InitCurrentIDV();
					
				}

				// Recalculates for every age; ages that match no branch keep the previous band and
				// rate.
				calcuLateNetPremium();
			}

		});
	}
	
	/**
	 * Adds a touch listener and an IDV watcher that parses only non-blank text and recalculates.
	 * Once added, both this watcher and the main one run on each IDV change.
	 */
	public void InitCurrentIDV()
	{
		if (idvWatcherAdded) {
			return;
		}
		idvWatcherAdded = true;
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

				String idv = et_currentIDV.getText().toString().replaceAll("Rs.", "").trim();
				if (!idv.trim().equals("")) {
					_idvValue = Double.parseDouble(idv);
					
					
					calcuLateNetPremium();
				}
			
				}

		});
	}

	
	/********************* START SUMMARY DIALOG ***********************/
	private void showEditDialog() {

		// Hands the amounts from the last calculation to SummaryDialog. empPre and passengerLiab
		// are rebuilt here with the same 50 and 805 factors used in the totals.
		FragmentManager fm = getFragmentManager();
		SummaryDialog summaryDialog = new SummaryDialog();
		
		Bundle bundle;
		bundle = new Bundle();
		bundle.putString("flag", "passengercarrier");
		bundle.putDouble("ncb", _ncb); // pass ncb value to dialog
		bundle.putDouble("basicRate", _basicRate);
		bundle.putInt("empPre", _numberofEmp*50);
		bundle.putDouble("compulsaryPA", _compulsaryPA);
		bundle.putDouble("additional_pa", _additional_pa);
		bundle.putInt("driverPre", _premiumDriver);
		bundle.putDouble("voluntaryDeduct", voluntaryDeduct);
		bundle.putDouble("antiTheftPre", _antiTheftPre);
		bundle.putDouble("imtPremium", _imtPremium);
		bundle.putInt("_numberOfPassenger", _passengerSel_PA);
		bundle.putInt("_numberOfPassengerTP", _passengerCapacityselected);
		bundle.putDouble("passengerLiab", _passengerCapacityselected * 805);
		bundle.putDouble("cngPrice", _cngPrice);
		bundle.putDouble("cngAddon", _cngAddon);
		bundle.putDouble("basicTpPre", _basicTpPre);
		bundle.putDouble("tppDCover", _tppDCover);
		bundle.putDouble("electronicAss", electronicAccPremium);
		bundle.putDouble("autoAssocMem", _autoAssocMem);
		bundle.putDouble("totalDiscountOD", _totalDiscountOD);
		bundle.putDouble("odDiscount", _odDiscount);
		bundle.putDouble("grossPremiumOD", gp);
		bundle.putDouble("newTotalPremiumAmountCalculated", newTotalPremiumAmountCalculated);
		bundle.putDouble("newNetPremiumAmountCalculated", newNetPremiumAmountCalculated);
		
		summaryDialog.setArguments(bundle);
		summaryDialog.show(fm, "fragment_edit_name");
	}

	
	/********** START DATE_PICKER **********/
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

			// DatePicker months start at zero, hence +1; the unpadded d/M/yyyy text is still
			// parsed by sdf.
			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			et_registrationDate.setText(new StringBuilder()

					.append(mDay).append("/").append(mMonth + 1).append("/").append(mYear));

			// With a price entered, IDV is depreciated again for the new age.
			String AMTCurrent_v1 = et_vehiclePrice.getText().toString().replaceAll("Rs.", "").trim();
			if (!AMTCurrent_v1.trim().equals("")) {
				_vehiclePrice = Double.parseDouble(AMTCurrent_v1);
				
				IDVCalculateMethod(_vehiclePrice);
				
				calcuLateNetPremium();
			} else {
				
				
				// Without a price, VehiclePriceCalculated rebuilds the price from the IDV at the
				// new age, then IDVCalculateMethod runs; for ages under 10 years this returns the
				// same IDV but updates the age band and tpRate.
				String AMTCurrent_v = et_currentIDV.getText().toString().replaceAll("Rs.", "").trim();
				if (!AMTCurrent_v.trim().equals("")) {
					_idvValue = Double.parseDouble(AMTCurrent_v);
					
					VehiclePriceCalculated();
					
					IDVCalculateMethod(_vehiclePrice);
					
					calcuLateNetPremium();
				}
			}

			
		}

	};


	/**
	 * Looks up the rate text for the current capacity band, age band, a fixed vehicle-type key and
	 * zone, with a new helper created on each call. Callers parse the result with
	 * Double.parseDouble, so the lookup has to return numeric text.
	 */
	public String getTP() {
		SaibaPointDatabaseHelper db_Initial = new SaibaPointDatabaseHelper(PassengerCarr4Wheel.this);
		String initial_TP = db_Initial.getTPvalue( _toPCapacity, _fromPCapacity, _toYear, _fromYear, "Passenger_four_wheel",_zoneSelected);
		System.out.println( _toPCapacity + _fromPCapacity + _toYear + _fromYear + "Passenger_four_wheel" + _zoneSelected);
		return initial_TP;

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
}
