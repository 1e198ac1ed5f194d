/*
 * Works out a motor premium for a public car on one screen. Spinners, text fields, radio groups, a
 * checkbox and date pickers write their choices into shared fields of the activity, and most then
 * queue a recalculation through calcuLateNetPremium. That recalculation runs 10 ms later on a
 * Handler. It rebuilds the own-damage part from the IDV times a database rate, less OD discount
 * and no-claim bonus, plus accessory, CNG and zero-depreciation amounts. It then subtracts the OD
 * discounts, adds the third-party part and its add-ons, adds 18 percent and shows the result. The
 * registration date picks the age band that drives IDV depreciation, the vehicle age and the year
 * bounds of the rate lookup.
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
import android.view.KeyEvent;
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
 * All calculation state lives in fields rather than being passed between methods, so a new input
 * only shows in the premium once a recalculation runs after it has been stored.
 */
public class PublicCar_Taxi extends AppCompatActivity {
	static final int DATE_DIALOG_ID = 0;

	CheckBox compulsaryPA;

	EditText et_loading;

	EditText et_odDiscount;

	EditText et_previous_idv;
	EditText premiumValue;

	/**
	 * These start as today's date and are overwritten by both date pickers, so either picker opens
	 * at the last date chosen in either one.
	 */
	private int mDay, mMonth, mYear;
	int fixedYear = 2013;

	RadioButton legal_lib_to_paid_driver_yes, legal_lib_to_paid_driver_no;

	ImageView summary;

	Spinner tppdCover, cubicCapacity;

	Spinner num_of_passenger;

	Spinner sum_insured;

	RadioGroup rg_imt23;

	EditText non_electronic, elctronic_access;

	EditText cng_kit;
	/**
	 * Premium parts shared by the listeners and the calculation methods; each keeps its last value
	 * until its own listener runs again. _compulsaryPA starts at 100, the same amount the checkbox
	 * sets when checked.
	 */
	double _odDiscountSelected = 0.0, tpRate, _basicRate, _godPremium, _basicOD, _basicafterOD, _basicNCB, _grossPremium,
			_antiTheftPre,
			_voluntaryDeduct, _electronicAss, _cngPrice, _cngAddon, _compulsaryPA = 100.0, per_pass_rate, _tppDCover,
			_loading, _additional_pa, _basicTpPre, _zdPremium, _zdRate, _imtPremium, _autoAssocMem, _totalDiscountOD,
			_odDiscount;

	/**
	 * Gross own-damage premium from the last calculateGrossPremium(double, double) call; the
	 * summary dialog reads it directly.
	 */
	double gp;

	/**
	 * _sumInsured starts at 200000 and _passengerSelected at 1; spinners report their first
	 * selection once laid out, so these defaults hold only until the matching listener runs.
	 */
	int cubicCapacityselected = 0, no_claimBonus = 0, _numberofEmp = 0, _premiumDriver = 0, _vehicleAge = 0,
			_sumInsured = 200000, _personSelected = 0, volunntaryDeductSelected = 0, _passengerSelected = 1,
			_passengerCapacityselected = 0;

	RadioButton rb_antiTheft_yes, rb_antiTheft_no;

	RadioGroup rg_antiTheft, rg_autoassocMenmber, rg_zero_dep;

	RadioButton rb_autoassoc_yes, rb_autoassoc_no;

	Spinner spnr_cubicCapacity, spnr_Zone, spnr_Ncb;

	Spinner spnr_zd_company_name, spnr_zd_vehicle_type, spnr_zd_plan_type;

	Spinner spnr_ODdiscount, voluntary_deductable, legal_lib_to_emp;

	private int pYear, pMonth, pDay;
	RadioGroup legal_lib_to_paid_driver;

	EditText et_currentIDV, et_previous_policy_end, et_registrationDate, et_vehiclePrice;

	TableRow prev_Policy_end, tr_vehiclePrice, prevIDV, tr_cng, cngRow;

	/**
	 * Total before tax and net after tax from the last deferred recalculation, read by the summary
	 * dialog.
	 */
	double newTotalPremiumAmountCalculated = 0.0, newNetPremiumAmountCalculated = 0.0;

	TableRow tr_zd_company_name, tr_zd_vehicle_type, tr_zd_plan_type;

	/**
	 * toCC, fromCC, toYear and fromYear are the four bounds passed as text to getTPvalue;
	 * CubicCapaCitySel and the age bands overwrite them. _company_nameSelected, _zdplanSelected
	 * and _vehicle_nameSelected are the keys handed to getZdvalue.
	 */
	String currentDate = null, toCC = "0", fromCC = "1000", toYear = "0", fromYear = "5", basic_od_premium = null,
			od_discount_percentage = null, elect_Accessories = null, non_elec_access = null, ncb = null,
			gross_premium_od_one = null, voluntary_Deductable = null, anti_Theft = null, auto_assoc = null,
			total_dis_od_one = null, basic_tp_premium = null, compulsary_pa = null, tppd_cover = null, loading = null,
			gross_premium_tp_one = null, gross_premium_od_two = null, gross_premium_tp_two = null, total_dis_od_two =
			null, add_on_pre_tp = null, total_pre = null, service_tax = null, netPremium = null, _antiTheft = "yes",
			_autoAssoc = "no", zoneSelected = "B", _company_nameSelected = "select company", _zdplanSelected =
			"select plan", _vehicle_nameSelected = "mini";

	Boolean flag = true;
	/**
	 * Set by the first InitCurrentIDV call and stays true for the life of the activity.
	 */
	boolean currentIdvWatcherAdded = false;

	/**
	 * Every date field is written and parsed in this day/month/year pattern. Day counts below come
	 * from parsing two such strings, so both must parse before getTime can be read.
	 */
	@SuppressLint("SimpleDateFormat")
	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");

	/**
	 * idvValue is the insured declared value that every premium step reads; bikePrice is the
	 * vehicle price it is derived from, or back-calculated to.
	 */
	double _ncb = 0.00,
			bikePrice = 0, idvValue = 0, previousIDv = 0.0, electronicItemPrice = 0.0;
	/**
	 * Captured once when the activity is built, so currentDate stays the day the screen opened
	 * even if it is left open past midnight.
	 */
	Calendar c = Calendar.getInstance();

	Toolbar mToolbar;

	/**
	 * Holds the gross OD, gross TP, add-on TP, basic TP and net premium. The anti-theft,
	 * auto-association and voluntary-deduction listeners read the gross OD back from it, so they
	 * see the value left by the last completed recalculation. onCreate replaces this instance
	 * before anything writes to it.
	 */
	DataModel appState = new DataModel();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.publiccar);

		// Window colours are set only on API 21 and above, where these window calls exist.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setNavigationBarColor(getResources().getColor(R.color.calculatorlight));
			getWindow().setStatusBarColor(getResources().getColor(R.color.calculatordark));
			getWindow().getDecorView().setBackgroundColor(
					getResources().getColor(R.color.windowBackgroundWhite));
		}
		// Calender dates of System
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		currentDate = sdf.format(c.getTime());
		// get tpRate of selected cc and age
		tpRate = Double.parseDouble(getTP());
		System.out.println(getTP());

		appState = new DataModel();
		// _basicTpPre is still 0 at this point; CubicCapaCitySel stores the real amount once the
		// cubic-capacity spinner reports a selection.
		appState.setBasicTPpemium(_basicTpPre);

		TextView tv_basic_od_csac = (TextView) findViewById(R.id.tv_basic_od_capacity);
		tv_basic_od_csac.setText("Cubic Capacity");

		et_registrationDate = (EditText) findViewById(R.id.et_reg_date);
		tr_vehiclePrice = (TableRow) findViewById(R.id.tr_vehicle_price);
		et_currentIDV = (EditText) findViewById(R.id.et_current_idv);

		et_vehiclePrice = (EditText) findViewById(R.id.et_vehicle_price);
		tr_cng = (TableRow) findViewById(R.id.tr_add_on_on_cng);

		// The watcher attached here reads et_currentIDV, et_registrationDate and tr_vehiclePrice,
		// so those views are looked up first.
		InitCurrentIDV_OnTouch();

		// get support for action_bar_toolbar
		mToolbar = (Toolbar) findViewById(R.id.toolbar_activity);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(
				true);
		getSupportActionBar().setTitle("Public Car");
		mToolbar.setBackgroundColor(getResources().getColor(R.color.calculatorlight));

		// get back navigation in toolbar
		mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		Button helpZone = (Button) findViewById(R.id.btn_help_zone);
		helpZone.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(PublicCar_Taxi.this)
						.setTitle("Geographical Zones")
						.setMessage(
								"(i)Private Cars/Motorized Two Wheelers/Commercial Vehicles rateable under Section 4.C.1 and C.4\n"
										+
										"Zone A: Ahmedabad, Banglore, Chennai, Hyderabad, Kolkata, Mumbai, New Delhi and Pune.\n"
										+
										"Zone B: Rest of India" +
										"\n\n" +
										"\n" +
										"(ii)Commercial Vehicles excluding vehicles rateable uncer Section 4.C.1 and C.4.:\n"
										+
										"Zone A: Chennai, Delhi, Kolkata, Mumbai.\n" +
										"Zone B: All other State Capitals\n" +
										"Zone C: Rest of India."
						)
						.setPositiveButton("OK", null)
						.create().show();
			}
		});

		// The CNG row is shown on this screen; choosing a kit type in its spinner drives
		// CNGtypeSel.
		TableRow tr_add_on_cng = (TableRow) findViewById(R.id.tr_add_on_on_cng_spinner);
		tr_add_on_cng.setVisibility(View.VISIBLE);
		// CNG GAS KIT
		Spinner s = (Spinner) findViewById(R.id.spinner_add_on_cng_gas_kit);
		ArrayAdapter<CharSequence> adapter_cc = ArrayAdapter
				.createFromResource(this,
						R.array.cng_kit_type, android.R.layout.simple_spinner_item);
		adapter_cc.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		s.setAdapter(adapter_cc);
		s.setOnItemSelectedListener(new CNGtypeSel());

		cng_kit = (EditText) findViewById(R.id.et_add_on_cng_gas_kit);
		// Each touch listener of this kind turns focus-in-touch mode back on and returns false, so
		// the touch still reaches the field as usual.
		cng_kit.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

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
				String cng_kit_price = cng_kit.getText().toString()
						.replaceAll("Rs.", "").trim();

				// A non-empty price charges 4 percent of the kit price on the OD side and a fixed
				// 60 on the TP side; for example, 20000 gives 800 and 60. Clearing the field drops
				// both to 0 before recalculating.
				if (!(cng_kit_price.trim().equals(""))) {
					double cngKitPrice = Double.parseDouble(cng_kit_price);

					_cngPrice = (cngKitPrice * 4) / 100;

					_cngAddon = 60;

				} else {

					_cngPrice = 0.0;

					_cngAddon = 0.00;

				}

				calcuLateNetPremium();
			}
		});
		prevIDV = (TableRow) findViewById(R.id.tr_previous_idv);
		et_previous_idv = (EditText) findViewById(R.id.et_previous_idv);
		premiumValue = (EditText) findViewById(R.id.et_premiumvalue);

		// restore saved current IDV
		if (savedInstanceState != null) {
			et_currentIDV.setText(savedInstanceState.getString("me"));
		}

		premiumValue.setText("Rs.");

		et_registrationDate.setText(sdf.format(c.getTime()));

		et_vehiclePrice.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

				et_vehiclePrice.setFocusableInTouchMode(true);
				return false;
			}
		});

		et_odDiscount = (EditText) findViewById(R.id.et_od_discount);
		et_odDiscount.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

				et_odDiscount.setFocusableInTouchMode(true);
				return false;

			}
		});

		et_odDiscount.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				String _odDiscont_value = et_odDiscount.getText().toString();
				// Text that is not a number parses to 0. A value of 99.99 or more, or text longer
				// than five characters such as "12.345", resets the discount to 0, writes "0" back
				// and drops focus. That setText fires this watcher again with "0", and the touch
				// listener above makes the field editable again. "12.5" is kept as 12.5 percent.
				if (_odDiscont_value.length() >= 1) {

					try {
						_odDiscountSelected = Double.parseDouble(_odDiscont_value);
					} catch (NumberFormatException e) {
						_odDiscountSelected = 0;
					}
					if (_odDiscountSelected >= 99.99 || _odDiscont_value.length() > 5) {
						_odDiscountSelected = 0.0;
						et_odDiscount.setText("0");
						et_odDiscount.setFocusable(false);
						System.out.println(_odDiscountSelected);

					}
				} else {

					_odDiscountSelected = 0;
				}

				// Runs on every keystroke, including the reset to "0" above, so each edit queues
				// its own deferred recalculation.
				calcuLateNetPremium();

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {


			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		spnr_cubicCapacity = (Spinner) findViewById(R.id.spnr_cubic_capacity);
		spnr_Zone = (Spinner) findViewById(R.id.spnr_zone);
		spnr_Ncb = (Spinner) findViewById(R.id.spnr_ncb);

		// On Click action to on the registrationDate display date picker
		et_registrationDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens at mYear, mMonth and mDay, which the previous-policy picker also updates.
				new DatePickerDialog(PublicCar_Taxi.this, mDateSetListener, mYear, mMonth,
						mDay).show();

			}
		});

		// spinner which is used to set the cubic capacity
		ArrayAdapter<CharSequence> adapter_cc_scr = ArrayAdapter
				.createFromResource(this,
						R.array.car_cubic_capacity,
						android.R.layout.simple_spinner_item);
		adapter_cc_scr.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnr_cubicCapacity.setAdapter(adapter_cc_scr);
		spnr_cubicCapacity.setOnItemSelectedListener(new CubicCapaCitySel());

		// summarisation dialogue

		summary = (ImageView) findViewById(R.id.iv_summary);
		summary.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showEditDialog();

			}
		});

		// spinner which is use to set the zone of vehicle

		ArrayAdapter<CharSequence> adapter_zone = ArrayAdapter
				.createFromResource(this, R.array.bike_zone,
						android.R.layout.simple_spinner_item);
		adapter_zone.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnr_Zone.setAdapter(adapter_zone);
		spnr_Zone.setOnItemSelectedListener(new ZoneSelected());

		// spinner which is used to set no claim bonus

		ArrayAdapter<CharSequence> adapter_ncb = ArrayAdapter.createFromResource(
				this,
				R.array.bike_ncb, android.R.layout.simple_spinner_item);
		adapter_ncb.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spnr_Ncb.setAdapter(adapter_ncb);
		spnr_Ncb.setOnItemSelectedListener(new NcbSelected());

		// add textChangeListener for set idv value on changing the vehicle price

		et_vehiclePrice.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {


			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String selected_vehicle_price = et_vehiclePrice.getText().toString()
						.replaceAll("Rs.", "").trim();

				// A non-empty price is turned into the current IDV for the registration age and a
				// recalculation is queued; IDVCalculateMethod also writes the IDV field, which
				// fires that field's watcher. An empty price writes "Rs. 0" to the IDV field, and
				// that watcher then reads the IDV as 0 and recalculates.
				if (!(selected_vehicle_price.trim().equals(""))) {
					bikePrice = Double.parseDouble(selected_vehicle_price);

					IDVCalculateMethod(bikePrice);
					calcuLateNetPremium();

				} else {

					et_currentIDV.setText("Rs. 0");
				}

			}
		});

		// Electronic Access Item Price
		elctronic_access = (EditText) findViewById(R.id.et_add_on_electronic_access);
		elctronic_access.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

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
				String electronicItem_select_price = elctronic_access
						.getText().toString().replaceAll("Rs.", "").trim();

				// Four percent of the accessory price is added to gross OD: 15000 gives 600. An
				// empty field leaves _electronicAss and the premium as they were.
				if (!(electronicItem_select_price.trim().equals(""))) {
					double electronicPrice = Double
							.parseDouble(electronicItem_select_price);
					_electronicAss = (electronicPrice * 4) / 100;
					calcuLateNetPremium();

				}

			}
		});

		// Voluntary Deductable Spinner
		voluntary_deductable = (Spinner) findViewById(R.id.et_add_on_od_voluntarydis);
		ArrayAdapter<CharSequence> adapter_voluntary = ArrayAdapter
				.createFromResource(this,
						R.array.voluntary_deduct,
						android.R.layout.simple_spinner_item);
		adapter_voluntary.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		voluntary_deductable.setAdapter(adapter_voluntary);
		voluntary_deductable.setOnItemSelectedListener(new VoluntaryDeductAbleSel());

		// AntiTheft Radio Button to get selected item
		rg_antiTheft = (RadioGroup) findViewById(R.id.rg_anti_theft);
		rg_autoassocMenmber = (RadioGroup) findViewById(R.id.rg_auto_assoc_member);

		rg_antiTheft.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// The 2.5 percent is taken from the gross OD stored by the last completed
				// recalculation and capped at 500. A gross OD of 30000 gives 750, so 500 is used;
				// 8000 gives 200.
				_godPremium = appState.getGrossPremiumOD();
				switch (checkedId) {
					case R.id.rb_antitheft_yes:
						_antiTheftPre = (_godPremium * 2.5) / 100;
						if (_antiTheftPre > 500) {
							_antiTheftPre = 500;
						}

						break;
					case R.id.rb_antitheft_no:
						_antiTheftPre = 0.00;
						break;

				}
				calcuLateNetPremium();
			}
		});

		// Auto Association Member

		rg_autoassocMenmber
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group,
												 int checkedId) {
						// Uses the same stored gross OD, which autoAssocMem turns into 5 percent
						// capped at 50.
						_godPremium = appState.getGrossPremiumOD();
						switch (checkedId) {
							case R.id.rb_auto_assoc_mem_yes:
								_autoAssocMem = autoAssocMem(_godPremium);
								break;
							case R.id.rb_auto_assoc_mem_no:
								_autoAssocMem = 0.00;
								break;

						}
						calcuLateNetPremium();
					}
				});

		summary = (ImageView) findViewById(R.id.iv_summary);
		summary.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showEditDialog();

			}
		});

		// Basic TP Details
		et_loading = (EditText) findViewById(R.id.et_basic_tp_loading);
		cubicCapacity = (Spinner) findViewById(R.id.spnr_basic_tp_cubic_cap);
		tppdCover = (Spinner) findViewById(R.id.spnr_basic_tp_tppd_cover);

		compulsaryPA = (CheckBox) findViewById(R.id.cb_basic_tp_compulsary_pa);
		compulsaryPA.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				CheckBox c = (CheckBox) v;
				// Sets 100 or 0 but queues no recalculation, so the new amount appears only after
				// the next input that does.
				if (c.isChecked()) {

					_compulsaryPA = 100;
				} else {
					_compulsaryPA = 0;
				}

			}
		});

		// spinner which is used to set the number of passengers

		ArrayAdapter<CharSequence> adapter_cc_scr_taxi = ArrayAdapter
				.createFromResource(this,
						R.array.number_of_passenger_taxi,
						android.R.layout.simple_spinner_item);
		adapter_cc_scr_taxi.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Filled from the passenger-count array; TP_CubicCapaCitySel parses the chosen item as
		// _passengerSelected, which multiplies the per-passenger rate in the TP gross.
		cubicCapacity.setAdapter(adapter_cc_scr_taxi);
		cubicCapacity.setOnItemSelectedListener(new TP_CubicCapaCitySel());

		ArrayAdapter<CharSequence> adapter_tppd = ArrayAdapter
				.createFromResource(this, R.array.tppd_amount,
						android.R.layout.simple_spinner_item);
		adapter_tppd.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		tppdCover.setAdapter(adapter_tppd);
		// tppDSelected turns the choice into an amount that is subtracted from the TP gross.
		tppdCover.setOnItemSelectedListener(new tppDSelected());

		summary = (ImageView) findViewById(R.id.iv_summary);
		summary.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showEditDialog();

			}
		});


		// Add on TP

		num_of_passenger = (Spinner) findViewById(R.id.spnr_add_on_tp_num_pass);
		sum_insured = (Spinner) findViewById(R.id.spnr_add_tp_sum_insured);

		ArrayAdapter<CharSequence> no_of_pass_tx = ArrayAdapter
				.createFromResource(this,
						R.array.number_of_passenger_taxi,
						android.R.layout.simple_spinner_item);
		no_of_pass_tx.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		num_of_passenger.setAdapter(no_of_pass_tx);
		// The chosen count feeds passengerPA together with the sum insured below.
		num_of_passenger.setOnItemSelectedListener(new NumOfPassengerSelected());

		ArrayAdapter<CharSequence> sum_insured_pa = ArrayAdapter
				.createFromResource(this, R.array.sum_insured_car,
						android.R.layout.simple_spinner_item);
		sum_insured_pa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sum_insured.setAdapter(sum_insured_pa);
		sum_insured.setOnItemSelectedListener(new SumInsuredSelected());

		summary = (ImageView) findViewById(R.id.iv_summary);
		summary.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				showEditDialog();

			}
		});

		// Legal Liability to Employees
		LinearLayout ll_legal_lib = (LinearLayout) findViewById(R.id.ll_legal_liability_add_on_tp);
		ll_legal_lib.setVisibility(View.VISIBLE);
		legal_lib_to_emp = (Spinner) findViewById(R.id.spnr_add_on_tp_num_employe);
		legal_lib_to_paid_driver = (RadioGroup) findViewById(R.id.rg_legal_lib_to_paid_d);
		legal_lib_to_paid_driver_yes = (RadioButton) findViewById(R.id.rb_legal_lib_to_paid_d_yes);
		legal_lib_to_paid_driver_no = (RadioButton) findViewById(R.id.rb_legal_lib_to_paid_d_no);

		ArrayAdapter<CharSequence> no_of_pass_emp = ArrayAdapter
				.createFromResource(this,
						R.array.number_of_passenger_taxi_None_17,
						android.R.layout.simple_spinner_item);
		no_of_pass_emp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		legal_lib_to_emp.setAdapter(no_of_pass_emp);
		// Each employee adds 50 to the TP add-ons in calculateAddonPremiumTP.
		legal_lib_to_emp.setOnItemSelectedListener(new NumOfEmpSelected());

		legal_lib_to_paid_driver
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						switch (checkedId) {
							case R.id.rb_legal_lib_to_paid_d_yes:
								// A paid driver adds a flat 50 to the TP add-ons.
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
	 * Returns the zero-depreciation rate text for the current company key, plan key, vehicle age
	 * and vehicle type. Any exception during the lookup is printed, and the empty starting string
	 * is returned.
	 */
	private String getZdRate() {
		// instance created to fetch rate from database
		SaibaPointDatabaseHelper saibPointDatabaseHelper = new SaibaPointDatabaseHelper(
				this);
		String zdRate = "";

		// zero depreciation rate for selected company, plan, vehicle age and vehicle type
		try {

			System.out.println(_company_nameSelected + _zdplanSelected
					+ _vehicleAge + _vehicle_nameSelected);
			zdRate = saibPointDatabaseHelper.getZdvalue(
					_company_nameSelected, _zdplanSelected,
					String.valueOf(_vehicleAge), _vehicle_nameSelected);

			System.out.println(zdRate);

		} catch (Exception e) {

			e.printStackTrace();
		}
		return zdRate;

	}

	// for passenger personal accident
	public double passengerPA() {

		// The sum insured times 0.01 percent, times five per person. A sum of 200000 gives 20 per
		// unit, so 3 persons give 20 × 15 = 300. The result stays in _additional_pa for
		// calculateAddonPremiumTP.
		_additional_pa = ((_sumInsured * 0.01) / 100) * (5 * _personSelected);

		return _additional_pa;
	}

	/**
	 * Asks the database helper for the rate matching the cubic-capacity bounds, the year bounds,
	 * the public_car key and the zone. Callers parse the returned text with Double.parseDouble, so
	 * it must hold a number.
	 */
	public String getTP() {
		// instance created to fetch rate from database
		SaibaPointDatabaseHelper saibPointDatabaseHelper = new SaibaPointDatabaseHelper(
				this);
		String tpvalue = "";

		// get tp from database according to selected cc, age and zone of vehicle

		tpvalue = saibPointDatabaseHelper.getTPvalue(toCC, fromCC,
				toYear, fromYear, "public_car", zoneSelected);

		System.out.println(toCC + fromCC + toYear + fromYear
				+ "Private_Car" + zoneSelected);

		return tpvalue;
	}

	// calculate basic premium
	public double calcuLateBasicRate(double IdvValue) {

		// tpRate is applied as a percentage of the IDV: an IDV of 400000 at a rate of 3 gives
		// 12000. This also sets _basicRate, which calacODdiscount and calculateGrossPremiumOD read
		// afterwards.
		_basicRate = (IdvValue * tpRate) / 100;
		System.out.println("Basic Rate" + _basicRate);
		basic_od_premium = String.format("%10.2f", _basicRate);
		return _basicRate;

	}

	// calculate OD Discount
	public double calacODdiscount(double basicRate) {
		// Applies the discount percent from the text field to the basic rate: 12000 at 10 percent
		// gives 1200, kept both as _odDiscount and as text.
		od_discount_percentage = String.format("%10.2f",
				(_odDiscountSelected * basicRate) / 100);

		_odDiscount = (basicRate * _odDiscountSelected) / 100;
		return _odDiscount;

	}

	// calculate No Claim Bonus on the premium after OD discount
	public double calculateNCB(double basicPremium, double odDiscount) {
		// The bonus is taken after the OD discount, using no_claimBonus from NcbSelected: (12000 −
		// 1200) × 25 / 100 = 2700.
		System.out.println("NCB" + ((basicPremium - odDiscount) * no_claimBonus)
				/ 100);
		ncb = String.format("%10.2f", ((basicPremium - odDiscount)
				* no_claimBonus / 100));
		_ncb = ((basicPremium - odDiscount) * no_claimBonus) / 100;
		return _ncb;

	}

	// calculate Gross Premium (OD)

	public double calculateGrossPremium(double afterODdisc, double discNCB) {

		// Takes afterODdisc minus the bonus, plus the accessory and CNG amounts, zero depreciation
		// and _imtPremium. calcZDUnited runs here, after the arguments have set _basicRate,
		// _odDiscount and _ncb, because its first branch reads those through
		// calculateGrossPremiumOD. The result is stored in appState for the discount listeners.
		gp = (afterODdisc - discNCB) + _electronicAss + _cngPrice + calcZDUnited() + _imtPremium;
		gross_premium_od_one = String.format("%10.2f", gp);
		System.out.println("net Gross Premium :- " + gp);

		appState.setGrossPremiumOD(gp);
		return gp;
	}

	// show previous policy fields when the registration date is in the past
	public void addView() {
		// Counts days between today and the registration date, truncated by the int cast. A
		// registration one day or more in the past shows the previous-policy rows and wires the
		// previous IDV field; otherwise both rows are hidden.
		Date d1 = null;
		Date d2 = null;
		try {
			d1 = sdf.parse(currentDate);
			d2 = sdf.parse(et_registrationDate.getText().toString());
		} catch (ParseException e) {
			e.printStackTrace();
		}

		int diff = (int) ((d1.getTime() - d2.getTime()) / (1000 * 60 * 60 * 24));
		System.out.println(diff);
		if (diff >= 1) {

			prev_Policy_end.setVisibility(View.VISIBLE);
			prevIDV.setVisibility(View.VISIBLE);
			et_previous_idv.setText("Rs.");

			et_previous_idv.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View arg0, MotionEvent arg1) {

					et_previous_idv.setFocusableInTouchMode(true);
					return false;

				}
			});

			et_previous_idv.setOnKeyListener(new View.OnKeyListener() {

				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {

					// Each key release recomputes price and IDV from the previous IDV and the
					// previous policy end date. Returning true marks the release as handled.
					if (event.getAction() == KeyEvent.ACTION_UP) {

						VehiclePriceCalculateAmount();

						return true;
					}

					return false;
				}
			});

			et_previous_policy_end.setText(currentDate);
			et_previous_policy_end.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The previous-policy picker opens at the same shared date fields as the
					// registration picker.
					new DatePickerDialog(PublicCar_Taxi.this, pDateSetListener, mYear,
							mMonth, mDay).show();

				}

			});

		} else {
			prev_Policy_end.setVisibility(View.GONE);
			prevIDV.setVisibility(View.GONE);

		}

	}

	// vehicle price calculation
	public Double VehiclePriceCalculated() {
		// Reverses the age-band depreciation to estimate the price from idvValue. Each divisor is
		// the share of price kept, so an IDV of 400000 registered 400 days ago gives 400000 × 100
		// / 80 = 500000.
		Date d1 = null;
		Date d2 = null;
		try {
			d1 = sdf.parse(currentDate);
			d2 = sdf.parse(et_registrationDate.getText().toString());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Shows the price row again in case the 3650-day branch of an earlier call had hidden it.
		if (tr_vehiclePrice.getVisibility() == View.GONE) {
			tr_vehiclePrice.setVisibility(View.VISIBLE);
		}

		int diff = (int) ((d1.getTime() - d2.getTime()) / (1000 * 60 * 60 * 24));
		System.out.println(diff);
		if (diff >= 0 && diff <= 180) {
			bikePrice = idvValue * 100 / 95;

		} else if (diff > 180 && diff < 365) {
			bikePrice = idvValue * 100 / 85;

		} else if (diff >= 365 && diff < 730) {
			bikePrice = idvValue * 100 / 80;
		} else if (diff >= 730 && diff < 1095) {
			bikePrice = idvValue * 100 / 70;
		} else if (diff >= 1095 && diff < 1460) {
			bikePrice = idvValue * 100 / 60;
		} else if (diff >= 1460 && diff < 1825) {
			bikePrice = idvValue * 100 / 50;

		} else if (diff >= 1825 && diff < 2190) {
			bikePrice = idvValue * 100 / 45;
		} else if (diff >= 2190 && diff < 2555) {
			bikePrice = idvValue * 100 / 40;
		} else if (diff >= 2555 && diff < 2920) {
			bikePrice = idvValue * 100 / 35;
		} else if (diff >= 2920 && diff < 3285) {
			bikePrice = idvValue * 100 / 30;
		} else if (diff >= 3285 && diff < 3650) {
			bikePrice = idvValue * 100 / 25;
		} else if (diff >= 3650 && diff < 365000) {
			toYear = "7";
			fromYear = "1000";
			tpRate = Double.parseDouble(getTP());
			tr_vehiclePrice.setVisibility(View.GONE);
			InitCurrentIDV();
			_vehicleAge = 10;


		} else if (diff < 0) {

			String selected_idv = et_currentIDV.getText().toString()
					.replaceAll("Rs.", "").trim();

			if (!(selected_idv.trim().equals(""))) {
				idvValue = Double.parseDouble(selected_idv);
				bikePrice = idvValue;
			}
		}
		return bikePrice;

	}

	// if bike price is not available
	public void VehiclePriceCalculateAmount() {
		// diff1 counts days from registration to the previous policy end; diff2 only feeds the
		// log. The previous IDV is divided by the share kept in that band to estimate the price,
		// and IDVCalculateMethod then applies the band from registration to today. A previous IDV
		// of 95000 with diff1 of 200 gives a price of 100000. A diff1 of exactly 0, or of 1825 and
		// over, matches no branch and changes nothing.
		Date d1 = null;
		Date d2 = null;
		Date d3 = null;
		try {
			d1 = sdf.parse(currentDate);
			d2 = sdf.parse(et_previous_policy_end.getText().toString());
			d3 = sdf.parse(et_registrationDate.getText().toString());
		} catch (ParseException e) {
			e.printStackTrace();
		}

		int diff1 = (int) ((d2.getTime() - d3.getTime()) / (1000 * 60 * 60 * 24));
		int diff2 = (int) ((d1.getTime() - d3.getTime()) / (1000 * 60 * 60 * 24));

		System.out.println(diff2);
		if (diff1 > 0 && diff1 < 365) {
			String selected_prevIDV = et_previous_idv.getText().toString().replaceAll("Rs.", "");

			// With an empty previous IDV, bikePrice and idvValue keep their earlier values, and
			// those are what both fields show once this branch ends.
			if (selected_prevIDV.trim().equals("")) {
				et_currentIDV.setText("Rs. 0.00");
			} else {
				bikePrice = (Double.parseDouble(selected_prevIDV) * 100 / 95);
				idvValue = IDVCalculateMethod(bikePrice);

			}
			// Writing the price field fires its watcher, which runs IDVCalculateMethod again on
			// the same price and queues a recalculation.
			et_vehiclePrice.setText("Rs." + bikePrice);
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
		} else if (diff1 >= 365 && diff1 < 730) {
			String selected_prevIDV = et_previous_idv.getText().toString().replaceAll("Rs.", "");

			if (selected_prevIDV.trim().equals("")) {
				et_currentIDV.setText("Rs. 0.00");
			} else {
				bikePrice = (Double.parseDouble(selected_prevIDV) * 100 / 80);
				idvValue = IDVCalculateMethod(bikePrice);

			}
			et_vehiclePrice.setText("Rs." + bikePrice);
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());

		} else if (diff1 >= 730 && diff1 < 1095) {
			String selected_prevIDV = et_previous_idv.getText().toString().replaceAll("Rs.", "");
			if (selected_prevIDV.trim().equals("")) {
				et_currentIDV.setText("Rs. 0.00");
			} else {
				bikePrice = (Double.parseDouble(selected_prevIDV) * 100 / 70);
				idvValue = IDVCalculateMethod(bikePrice);

			}
			et_vehiclePrice.setText("Rs." + bikePrice);
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());

		} else if (diff1 >= 1095 && diff1 < 1460) {
			String selected_prevIDV = et_previous_idv.getText().toString().replaceAll("Rs.", "");

			if (selected_prevIDV.trim().equals("")) {
				et_currentIDV.setText("Rs. 0.00");
			} else {
				bikePrice = (Double.parseDouble(selected_prevIDV) * 100 / 60);
				idvValue = IDVCalculateMethod(bikePrice);

			}
			et_vehiclePrice.setText("Rs." + bikePrice);
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
		} else if (diff1 >= 1460 && diff1 < 1825) {
			String selected_prevIDV = et_previous_idv.getText().toString().replaceAll("Rs.", "");

			if (selected_prevIDV.trim().equals("")) {
				et_currentIDV.setText("Rs. 0.00");
			} else {
				bikePrice = (Double.parseDouble(selected_prevIDV) * 100 / 50);
				idvValue = IDVCalculateMethod(bikePrice);

			}
			et_vehiclePrice.setText("Rs." + bikePrice);
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
		} else if (diff1 < 0) {
			String selected_prevIDV = et_previous_idv.getText().toString().replaceAll("Rs.", "");
			if (selected_prevIDV.trim().equals("")) {
				et_currentIDV.setText("Rs. 0.00");
			} else {
				bikePrice = Double.parseDouble(selected_prevIDV);
				idvValue = bikePrice;

			}
			et_vehiclePrice.setText("Rs." + bikePrice);
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());

		}

	}

	// current IDV calculation according to age
	public Double IDVCalculateMethod(Double price) {
		// Depreciates the price by the band of days from registration to today (5, 15, 20, 30, 40,
		// 50, 55, 60, 65, 70 and 75 percent) and writes the IDV field, whose watcher recalculates.
		// Each band also fixes _vehicleAge for the zero-depreciation lookup and the year bounds
		// for the rate: 0 to 5 through day 1824, then 5 to 7, then 7 to 1000 from day 2555. A
		// price of 500000 at 400 days gives 400000 and age 1.
		Date d1 = null;
		Date d2 = null;
		try {
			d1 = sdf.parse(currentDate);
			d2 = sdf.parse(et_registrationDate.getText().toString());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		if (tr_vehiclePrice.getVisibility() == View.GONE) {

			tr_vehiclePrice.setVisibility(View.VISIBLE);
		}

		int diff = (int) ((d1.getTime() - d2.getTime()) / (1000 * 60 * 60 * 24));
		System.out.println(diff);
		if (diff >= 0 && diff <= 180) {

			bikePrice = price;
			idvValue = bikePrice - (bikePrice * 5) / 100;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
			_vehicleAge = 0;
			toYear = "0";
			fromYear = "5";
			tpRate = Double.parseDouble(getTP());

		} else if (diff > 180 && diff < 365) {

			bikePrice = price;
			idvValue = bikePrice - (bikePrice * 15) / 100;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
			_vehicleAge = 0;
			toYear = "0";
			fromYear = "5";
			tpRate = Double.parseDouble(getTP());

		} else if (diff >= 365 && diff < 730) {

			bikePrice = price;
			idvValue = bikePrice - (bikePrice * 20) / 100;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
			_vehicleAge = 1;
			toYear = "0";
			fromYear = "5";
			tpRate = Double.parseDouble(getTP());


		} else if (diff >= 730 && diff < 1095) {

			bikePrice = price;
			idvValue = bikePrice - (bikePrice * 30) / 100;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
			_vehicleAge = 2;
			toYear = "0";
			fromYear = "5";
			tpRate = Double.parseDouble(getTP());


		} else if (diff >= 1095 && diff < 1460) {

			bikePrice = price;
			idvValue = bikePrice - (bikePrice * 40) / 100;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
			_vehicleAge = 3;
			toYear = "0";
			fromYear = "5";
			tpRate = Double.parseDouble(getTP());

		} else if (diff >= 1460 && diff < 1825) {

			bikePrice = price;
			idvValue = bikePrice - (bikePrice * 50) / 100;
			_vehicleAge = 4;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
			toYear = "0";
			fromYear = "5";
			tpRate = Double.parseDouble(getTP());

		} else if (diff >= 1825 && diff < 2190) {
			toYear = "5";
			fromYear = "7";
			bikePrice = price;
			idvValue = bikePrice - (bikePrice * 55) / 100;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
			tpRate = Double.parseDouble(getTP());
			_vehicleAge = 5;
		} else if (diff >= 2190 && diff < 2555) {
			toYear = "5";
			fromYear = "7";
			bikePrice = price;
			idvValue = bikePrice - (bikePrice * 60) / 100;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
			tpRate = Double.parseDouble(getTP());
			_vehicleAge = 6;
		} else if (diff >= 2555 && diff < 2920) {
			toYear = "7";
			fromYear = "1000";
			bikePrice = price;
			idvValue = bikePrice - (bikePrice * 65) / 100;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
			tpRate = Double.parseDouble(getTP());
			_vehicleAge = 7;
		} else if (diff >= 2920 && diff < 3285) {
			toYear = "7";
			fromYear = "1000";
			bikePrice = price;
			idvValue = bikePrice - (bikePrice * 70) / 100;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
			tpRate = Double.parseDouble(getTP());
			_vehicleAge = 8;
		} else if (diff >= 3285 && diff < 3650) {
			toYear = "7";
			fromYear = "1000";
			bikePrice = price;
			idvValue = bikePrice - (bikePrice * 75) / 100;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
			tpRate = Double.parseDouble(getTP());
			_vehicleAge = 9;
		} else if (diff >= 3650 && diff < 365000) {
			toYear = "7";
			fromYear = "1000";
			tpRate = Double.parseDouble(getTP());
			tr_vehiclePrice.setVisibility(View.GONE);
			InitCurrentIDV();
			_vehicleAge = 10;


		} else if (diff < 0) {

			bikePrice = price;
			idvValue = bikePrice;
			System.out.println(idvValue);
			et_currentIDV.setText(String.format("%10.2f", idvValue).trim());
		}

		return idvValue;


	}

	public void hidePrevView() {
		// Hides both previous-policy rows if either one is showing.
		if (prev_Policy_end.getVisibility() == View.VISIBLE
				|| prevIDV.getVisibility() == View.VISIBLE) {
			prev_Policy_end.setVisibility(View.GONE);
			prevIDV.setVisibility(View.GONE);

		}

	}

	public void showBikePriceView() {
		if (tr_vehiclePrice.getVisibility() == View.GONE) {
			tr_vehiclePrice.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The watcher added here reruns on every change to the IDV field, whether typed or written by
	 * IDVCalculateMethod or VehiclePriceCalculateAmount. It parses the new IDV, recomputes the age
	 * band, vehicle age and rate bounds from the registration date, refetches tpRate and queues a
	 * recalculation. Unlike IDVCalculateMethod, it never changes bikePrice or the IDV text.
	 */
	public void InitCurrentIDV_OnTouch() {

		et_currentIDV.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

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


				String selected_idv = et_currentIDV.getText().toString()
						.replaceAll("Rs.", "").trim();

				// Empty text keeps the previous idvValue but still recomputes the band and
				// recalculates.
				if (!(selected_idv.trim().equals(""))) {
					idvValue = Double.parseDouble(selected_idv);
				}

				Date d1 = null, d2 = null;
				try {
					d1 = sdf.parse(currentDate);
					d2 = sdf.parse(et_registrationDate.getText().toString());
				} catch (ParseException e) {
					e.printStackTrace();
				}

				if (tr_vehiclePrice.getVisibility() == View.GONE) {

					tr_vehiclePrice.setVisibility(View.VISIBLE);
				}

				int diff = (int) ((d1.getTime() - d2.getTime())
						/ (1000 * 60 * 60 * 24));
				System.out.println(diff);
				if (diff >= 0 && diff <= 180) {

					_vehicleAge = 0;
					toYear = "0";
					fromYear = "5";
					tpRate = Double.parseDouble(getTP());

				} else if (diff > 180 && diff < 365) {

					_vehicleAge = 0;
					toYear = "0";
					fromYear = "5";
					tpRate = Double.parseDouble(getTP());

				} else if (diff >= 365 && diff < 730) {

					_vehicleAge = 1;
					toYear = "0";
					fromYear = "5";
					tpRate = Double.parseDouble(getTP());

				} else if (diff >= 730 && diff < 1095) {

					_vehicleAge = 2;
					toYear = "0";
					fromYear = "5";
					tpRate = Double.parseDouble(getTP());

				} else if (diff >= 1095 && diff < 1460) {

					_vehicleAge = 3;
					toYear = "0";
					fromYear = "5";
					tpRate = Double.parseDouble(getTP());

				} else if (diff >= 1460 && diff < 1825) {

					_vehicleAge = 4;
					toYear = "0";
					fromYear = "5";
					tpRate = Double.parseDouble(getTP());

				} else if (diff >= 1825 && diff < 2190) {
					_vehicleAge = 5;
					toYear = "5";
					fromYear = "7";

					tpRate = Double.parseDouble(getTP());

				} else if (diff >= 2190 && diff < 2555) {
					_vehicleAge = 6;
					toYear = "5";
					fromYear = "7";

					tpRate = Double.parseDouble(getTP());
				} else if (diff >= 2555 && diff < 2920) {
					_vehicleAge = 7;
					toYear = "7";
					fromYear = "1000";
					tpRate = Double.parseDouble(getTP());
				} else if (diff >= 2920 && diff < 3285) {
					_vehicleAge = 8;
					toYear = "7";
					fromYear = "1000";
					tpRate = Double.parseDouble(getTP());
				} else if (diff >= 3285 && diff < 3650) {
					_vehicleAge = 9;
					toYear = "7";
					fromYear = "1000";
					tpRate = Double.parseDouble(getTP());
				} else if (diff >= 3650 && diff < 365000) {
					_vehicleAge = 10;
					toYear = "7";
					fromYear = "1000";
					tpRate = Double.parseDouble(getTP());

					tr_vehiclePrice.setVisibility(View.GONE);
					InitCurrentIDV();


				}

				calcuLateNetPremium();

			}
		});

	}

	/**
	 * Only the first call adds this watcher to et_currentIDV; later calls only reset the touch
	 * listener. This watcher only reads the IDV and recalculates, skipping
	 * empty text. It is used from 3650 days on, where the IDV is entered directly.
	 */
	public void InitCurrentIDV() {
		et_currentIDV.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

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

				String selected_idv = et_currentIDV.getText().toString()
						.replaceAll("Rs.", "").trim();

				if (!(selected_idv.trim().equals(""))) {
					idvValue = Double.parseDouble(selected_idv);

					calcuLateNetPremium();
				}

			}
		});

	}

	/**
	 * Only reinstalls the touch listener that makes the IDV field editable on touch; no focus is
	 * cleared.
	 */
	public void removeFoucs() {

		et_currentIDV.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {

				et_currentIDV.setFocusableInTouchMode(true);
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
		bundle.putString("me", "sample_user");
	}

	/**
	 * Chooses the zero-depreciation premium by company key. The key set at company position 1
	 * takes 10, 20 or 30 percent of calculateGrossPremiumOD for a vehicle under one, two or three
	 * years by day count, else 0. The key set at position 6 applies to an IDV above 300000 up to
	 * 2100000, taking 0.4 to 0.7 percent of IDV by age and by cubic capacity up to or above 1500:
	 * 500000 under a year at 1000 gives 2000. Other keys take the database rate as a percent of
	 * IDV.
	 */
	public double calcZDUnited() {
		Date d1 = null, d2 = null;
		try {
			d1 = sdf.parse(currentDate);
			d2 = sdf.parse(et_registrationDate.getText().toString());
		} catch (ParseException e) {
			e.printStackTrace();
		}

		try {
			int diff1 = (int) ((d1.getTime() - d2.getTime())
					/ (1000 * 60 * 60 * 24));

			System.out.println("Days Difference:-" + diff1);

			if (_company_nameSelected.equals("united")) {
				if (diff1 < 365) {
					_zdPremium = (calculateGrossPremiumOD() * 10) / 100;
				} else if (diff1 >= 365 && diff1 < 730) {
					_zdPremium = (calculateGrossPremiumOD() * 20) / 100;
				} else if (diff1 >= 730 && diff1 < 1095) {
					_zdPremium = (calculateGrossPremiumOD() * 30) / 100;
				} else {
					_zdPremium = 0.00;
				}

				System.out.println(_zdPremium);
			} else if (_company_nameSelected.equals("new india") && idvValue > 300000 && idvValue <= 2100000) {
				if (diff1 < 365 && cubicCapacityselected <= 1500) {
					_zdPremium = (idvValue * 0.4) / 100;
				} else if (diff1 < 365 && cubicCapacityselected > 1500) {
					_zdPremium = (idvValue * 0.45) / 100;
				} else if (diff1 >= 365 && diff1 < 730 && cubicCapacityselected <= 1500) {
					_zdPremium = (idvValue * 0.5) / 100;
				} else if (diff1 >= 365 && diff1 < 730 && cubicCapacityselected > 1500) {
					_zdPremium = (idvValue * 0.55) / 100;
				} else if (diff1 >= 730 && cubicCapacityselected <= 1500) {
					_zdPremium = (idvValue * 0.65) / 100;
				} else if (diff1 >= 730 && cubicCapacityselected > 1500) {
					_zdPremium = (idvValue * 0.7) / 100;
				} else {
					_zdPremium = 0.00;
				}
			} else {

				String _zdrate = getZdRate();
				_zdPremium = (idvValue * Double.parseDouble(_zdrate)) / 100;
				System.out.println("zero Depreciation " + _zdPremium);
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

		return _zdPremium;
	}

	/**
	 * OWN DAMAGE PART
	 */

	public double calculateGrossPremiumOD() {
		// The OD total without zero depreciation or _imtPremium, built from the fields left by the
		// last calcuLateBasicRate, calacODdiscount and calculateNCB calls. CNGtypeSel and
		// calcZDUnited read it.
		return (_basicRate - _odDiscount - _ncb)
				+ _electronicAss + _cngPrice;

	}

	public double totalDiscountOD() {

		// Adds the three OD discounts, each already capped by its own listener, for example 75 +
		// 500 + 50 = 625; CalculatetotalPremium subtracts this and the summary shows it.
		_totalDiscountOD = (_voluntaryDeduct + _antiTheftPre + _autoAssocMem);

		return _totalDiscountOD;

	}

	/**
	 * Third Party Part (TP)
	 */

	public double calculateGrossPremium() {

		// Basic TP plus compulsory PA, plus passengers times the per-passenger rate, less the TPPD
		// amount, plus loading and the CNG TP add-on. For the first cubic-capacity band with four
		// passengers: 6396 + 100 + 4 × 1230 − 0 = 11416.
		double gstp = ((_basicTpPre + _compulsaryPA)
				+ (_passengerSelected * per_pass_rate) - _tppDCover + _loading + _cngAddon);
		appState.setGrossPremiumTP(gstp);
		return gstp;

	}

	public double calculateAddonPremiumTP() {

		// Passenger PA from passengerPA, 50 per employee, plus the paid-driver amount: 300 + 2 ×
		// 50 + 50 = 450.
		double add_on_pre_tp = _additional_pa + _numberofEmp * 50
				+ _premiumDriver;
		appState.setAddOnPremiumTP(add_on_pre_tp);
		return add_on_pre_tp;

	}

	/** ============================Total Premium==================================== */

	public double CalculatetotalPremium() {
		double TOTAL = 0.00;

		// Java evaluates arguments left to right, so calcuLateBasicRate sets _basicRate before
		// calacODdiscount reads it; the second pair repeats the same two calls to feed
		// calculateNCB. Everything then flows through calculateGrossPremium(double, double), which
		// also sets gp and the stored gross OD.
		double grossPremiumOD = calculateGrossPremium(
				// basic premium after OD discount
				(calcuLateBasicRate(idvValue) - calacODdiscount(_basicRate)),
				calculateNCB(calcuLateBasicRate(idvValue),
						calacODdiscount(_basicRate)));

		// The OD gross less its discounts, plus the TP gross and TP add-ons; for example 20000 −
		// 625 + 11416 + 450 = 31241.
		TOTAL = (grossPremiumOD - totalDiscountOD() + calculateGrossPremium() + calculateAddonPremiumTP());

		return TOTAL;

	}

	/**
	 * The return value is always 0; the result is only visible through premiumValue, the two total
	 * fields and appState once the posted task has run. The Handler binds to the calling thread's
	 * looper, and the listeners here run on the main thread, so the task runs there 10 ms later,
	 * after the current event has finished. Each call queues its own task.
	 */
	public double calcuLateNetPremium() {
		// recalculate after a short delay and show the net premium including 18% tax
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			public void run() {

				double total_amount = CalculatetotalPremium();
				newTotalPremiumAmountCalculated = total_amount;
				// Tax is 18 percent of the total: 31241 gives 5623.38 and a net of 36864.38.
				double service_tax = (total_amount * 18) / 100;
				newNetPremiumAmountCalculated = total_amount + service_tax;


				appState.setNetPremium(total_amount + service_tax);

				// While the price field holds only the "Rs." prefix, the premium shows just "Rs.",
				// though the values above are still computed and stored.
				if (et_vehiclePrice.getText().toString()
						.equalsIgnoreCase("Rs.")) {
					premiumValue.setText("Rs.");
				} else {
					premiumValue.setText("Rs."
							+ String.format("%10.2f",
							(total_amount + service_tax))
							.trim());
				}
			}
		}, 10);

		return 0.00;

	}

	/**
	 * The picker's month is zero-based, hence the +1; the text is written without zero padding,
	 * which sdf still parses. With a price entered, the IDV is redone for the new age. Without
	 * one, the typed IDV is first turned back into a price by VehiclePriceCalculated and then
	 * depreciated again for the new date.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
							  int dayOfMonth) {

			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			et_registrationDate.setText(new StringBuilder().append(mDay).append("/")
					.append(mMonth + 1).append("/").append(mYear));
			String selected_vehicle_price = et_vehiclePrice.getText().toString()
					.replaceAll("Rs.", "").trim();
			if (!(selected_vehicle_price.trim().equals(""))) {
				bikePrice = Double.parseDouble(selected_vehicle_price);

				IDVCalculateMethod(bikePrice);

				calcuLateNetPremium();

			} else {
				String currentIDv = et_currentIDV.getText().toString().replaceAll("Rs.", "").trim();
				if (!(currentIDv.trim().equals(""))) {
					idvValue = Double.parseDouble(currentIDv);
					VehiclePriceCalculated();
					IDVCalculateMethod(bikePrice);

					calcuLateNetPremium();
				}
			}

		}
	};

	/**
	 * Shares mYear, mMonth and mDay with the registration picker. It recalculates only when the
	 * previous IDV field holds more than three characters, meaning something beyond the "Rs."
	 * prefix.
	 */
	private DatePickerDialog.OnDateSetListener pDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
							  int dayOfMonth) {

			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;
			et_previous_policy_end.setText(new StringBuilder().append(mDay)
					.append("/").append(mMonth + 1).append("/").append(mYear));

			if (et_previous_idv.length() > 3) {
				VehiclePriceCalculateAmount();
			}

		}
	};

	/**
	 * Each position sets the bounds for the rate lookup, the cubic capacity used by the
	 * zero-depreciation rule, and the fixed basic TP and per-passenger amounts. Position 1, for
	 * example, gives 1000 to 1500, 8408 and 1035. Other positions leave all values unchanged.
	 * tpRate is then refetched because the bounds feed getTP.
	 */
	private class CubicCapaCitySel implements AdapterView.OnItemSelectedListener {
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

			String age_value = parent.getItemAtPosition(position).toString();

			switch (position) {

				case 0:
					cubicCapacityselected = 1000;
					toCC = "0";
					fromCC = "1000";

					_basicTpPre = 6396.00;
					per_pass_rate = 1230.00;
					break;
				case 1:
					cubicCapacityselected = 1500;
					toCC = "1000";
					fromCC = "1500";

					_basicTpPre = 8408.00;
					per_pass_rate = 1035.00;
					break;
				case 2:
					cubicCapacityselected = 2500;
					toCC = "1500";
					fromCC = "15000";
					_basicTpPre = 11144.00;
					per_pass_rate = 1183.00;
					break;

			}

			appState.setBasicTPpemium(_basicTpPre);

			tpRate = Double.parseDouble(getTP());
			calcuLateNetPremium();

			System.out.println(cubicCapacityselected);
		}

		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	/**
	 * Position 1 subtracts 100 from the TP gross and position 0 removes that amount; any other
	 * position keeps the previous one.
	 */
	private class tppDSelected implements AdapterView.OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> parent, View view, int position,
								   long id) {

			switch (position) {
				case 0:
					_tppDCover = 0.00;

					break;
				case 1:
					_tppDCover = 100.00;

			}
			calcuLateNetPremium();
		}

		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	/**
	 * Parses the chosen label as the passenger count; a label that is not a whole number is
	 * printed and the previous count kept.
	 */
	private class TP_CubicCapaCitySel implements AdapterView.OnItemSelectedListener {
		public void onItemSelected(AdapterView<?> parent, View view, int position,
								   long id) {
			try {
				_passengerSelected = Integer.parseInt(parent.getItemAtPosition(
						position).toString());
			} catch (Exception e) {

				e.printStackTrace();
			}

			calcuLateNetPremium();

		}

		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	/**
	 * The label must be a whole number. passengerPA is refreshed here so _additional_pa follows
	 * the new sum before recalculating.
	 */
	private class SumInsuredSelected implements AdapterView.OnItemSelectedListener {
		public void onItemSelected(AdapterView<?> parent, View view, int position,
								   long id) {

			_sumInsured = Integer.parseInt(parent.getItemAtPosition(position)
					.toString());
			passengerPA();
			calcuLateNetPremium();

		}

		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	/**
	 * Positions 0 to 6 give that many persons for passenger PA; any higher position keeps the
	 * previous count.
	 */
	private class NumOfPassengerSelected implements AdapterView.OnItemSelectedListener {
		public void onItemSelected(AdapterView<?> parent, View view, int position,
								   long id) {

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
				case 3:
					_personSelected = 3;
					break;
				case 4:
					_personSelected = 4;
					break;
				case 5:
					_personSelected = 5;
					break;
				case 6:
					_personSelected = 6;
					break;
			}

			passengerPA();


			calcuLateNetPremium();

		}

		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	/**
	 * Position 1 hides the kit price row and charges 5 percent of calculateGrossPremiumOD plus the
	 * 60 TP add-on. Position 2 shows the row and writes "0", whose watcher sets the OD charge to 0
	 * and the add-on to 60. Position 0 changes nothing, so the last CNG amounts stay.
	 */
	private class CNGtypeSel implements AdapterView.OnItemSelectedListener {
		public void onItemSelected(AdapterView<?> parent, View view, int position,
								   long id) {

			switch (position) {
				case 1:
					if (tr_cng.getVisibility() == View.VISIBLE) {
						tr_cng.setVisibility(View.GONE);

					}
					_cngPrice = (calculateGrossPremiumOD() * 5) / 100;
					_cngAddon = 60;

					break;
				case 2:
					tr_cng.setVisibility(View.VISIBLE);
					cng_kit.setText("0");
					break;


			}

			calcuLateNetPremium();

		}

		public void onNothingSelected(AdapterView<?> parent) {

		}

	}

	/**
	 * Positions 0 to 6 give that many employees, each adding 50 in calculateAddonPremiumTP and in
	 * the summary.
	 */
	private class NumOfEmpSelected implements AdapterView.OnItemSelectedListener {
		public void onItemSelected(AdapterView<?> parent, View view, int position,
								   long id) {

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
			}

			calcuLateNetPremium();

		}

		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	// maps the displayed zero depreciation vehicle type to its database key
	private class Zd_VehicleSelected implements AdapterView.OnItemSelectedListener {
		public void onItemSelected(AdapterView<?> parent, View view, int position,
								   long id) {

			// Matching ignores case; labels not in this list are kept as shown and passed to the
			// database as they are.
			_vehicle_nameSelected = parent.getItemAtPosition(position).toString();
			if (_vehicle_nameSelected.equalsIgnoreCase("Mini")) {
				_vehicle_nameSelected = "mini";
			} else if (_vehicle_nameSelected.equalsIgnoreCase("Mid-size")) {
				_vehicle_nameSelected = "mid_size";
			} else if (_vehicle_nameSelected.equalsIgnoreCase("Compact")) {
				_vehicle_nameSelected = "compact";
			} else if (_vehicle_nameSelected.equalsIgnoreCase("High-end")) {
				_vehicle_nameSelected = "high_end";
			} else if (_vehicle_nameSelected.equalsIgnoreCase("Hatch")) {
				_vehicle_nameSelected = "hatch";
			} else if (_vehicle_nameSelected.equalsIgnoreCase("A/A+/B(P,D)/B+(P,D)")) {
				_vehicle_nameSelected = "a_Ap_b(p_d)_bp(p_d)";
			} else if (_vehicle_nameSelected.equalsIgnoreCase("MUV&amp;SUV")) {
				_vehicle_nameSelected = "muv_suv";
			} else if (_vehicle_nameSelected.equalsIgnoreCase("HYUNDAI")) {
				_vehicle_nameSelected = "hyundai";
			} else if (_vehicle_nameSelected.equalsIgnoreCase("C(P,D)")) {
				_vehicle_nameSelected = "c(p_d)";
			} else if (_vehicle_nameSelected.equalsIgnoreCase("C+(P,D)")) {
				_vehicle_nameSelected = "cp(p_d)";
			} else if (_vehicle_nameSelected.equalsIgnoreCase("D")) {
				_vehicle_nameSelected = "d";
			} else if (_vehicle_nameSelected.equalsIgnoreCase("E1")) {
				_vehicle_nameSelected = "e1";
			} else if (_vehicle_nameSelected.equalsIgnoreCase("E2")) {
				_vehicle_nameSelected = "e2";
			}
			calcuLateNetPremium();

		}

		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	// selects the zero depreciation plan and fills the vehicle type spinner
	private class Zd_planSelected implements AdapterView.OnItemSelectedListener {
		/**
		 * "select plan" only hides the vehicle row and keeps the earlier plan key. "Silver Plan"
		 * picks its vehicle list by the company key already set, so a company must be chosen
		 * first; with any other company it matches no branch.
		 */
		public void onItemSelected(AdapterView<?> parent, View view, int position,
								   long id) {

			String plan = parent.getItemAtPosition(position).toString();
			if (plan.equalsIgnoreCase("select plan")) {
				if (tr_zd_vehicle_type.getVisibility() == View.VISIBLE) {
					tr_zd_vehicle_type.setVisibility(View.GONE);
				}
			} else if (plan.equalsIgnoreCase("Pearl Plan")) {
				_zdplanSelected = "pearl_plan";
				tr_zd_vehicle_type.setVisibility(View.VISIBLE);
				ArrayAdapter<CharSequence> adapter_vehicle = ArrayAdapter
						.createFromResource(PublicCar_Taxi.this,
								R.array.zd_vehicle_type_tata_aig,
								android.R.layout.simple_spinner_item);
				adapter_vehicle.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnr_zd_vehicle_type.setAdapter(adapter_vehicle);
			} else if (plan.equalsIgnoreCase("Basic Plan")) {
				_zdplanSelected = "basic_plan";
				tr_zd_vehicle_type.setVisibility(View.VISIBLE);
				ArrayAdapter<CharSequence> adapter_vehicle = ArrayAdapter
						.createFromResource(PublicCar_Taxi.this,
								R.array.zd_vehicle_type_future_generali,
								android.R.layout.simple_spinner_item);
				adapter_vehicle.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnr_zd_vehicle_type.setAdapter(adapter_vehicle);
				spnr_zd_vehicle_type.setOnItemSelectedListener(new Zd_VehicleSelected());
			} else if (plan.equalsIgnoreCase("Silver Plan")
					&& _company_nameSelected.equals("future_generali")) {
				_zdplanSelected = "silver_plan";
				tr_zd_vehicle_type.setVisibility(View.VISIBLE);
				ArrayAdapter<CharSequence> adapter_vehicle = ArrayAdapter
						.createFromResource(PublicCar_Taxi.this,
								R.array.zd_vehicle_type_future_generali,
								android.R.layout.simple_spinner_item);
				adapter_vehicle.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnr_zd_vehicle_type.setAdapter(adapter_vehicle);
				spnr_zd_vehicle_type.setOnItemSelectedListener(new Zd_VehicleSelected());
			} else if (plan.equalsIgnoreCase("Gold Plan")) {
				_zdplanSelected = "gold_plan";
				tr_zd_vehicle_type.setVisibility(View.VISIBLE);
				ArrayAdapter<CharSequence> adapter_vehicle = ArrayAdapter
						.createFromResource(PublicCar_Taxi.this,
								R.array.zd_vehicle_type_future_generali,
								android.R.layout.simple_spinner_item);
				adapter_vehicle.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnr_zd_vehicle_type.setAdapter(adapter_vehicle);
				spnr_zd_vehicle_type.setOnItemSelectedListener(new Zd_VehicleSelected());
			} else if (plan.equalsIgnoreCase("Silver Plan")
					&& _company_nameSelected.equals("HDFC")) {
				_zdplanSelected = "silver_plan";
				tr_zd_vehicle_type.setVisibility(View.VISIBLE);
				ArrayAdapter<CharSequence> adapter_vehicle = ArrayAdapter
						.createFromResource(PublicCar_Taxi.this,
								R.array.zd_vehicle_type_hdfc,
								android.R.layout.simple_spinner_item);
				adapter_vehicle.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnr_zd_vehicle_type.setAdapter(adapter_vehicle);
				spnr_zd_vehicle_type.setOnItemSelectedListener(new Zd_VehicleSelected());
			} else if (plan.equalsIgnoreCase("Waiver Plan")) {
				_zdplanSelected = "depriciation_weiver";
				tr_zd_vehicle_type.setVisibility(View.VISIBLE);
				ArrayAdapter<CharSequence> adapter_vehicle = ArrayAdapter
						.createFromResource(PublicCar_Taxi.this,
								R.array.zd_vehicle_type_l_t,
								android.R.layout.simple_spinner_item);
				adapter_vehicle.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spnr_zd_vehicle_type.setAdapter(adapter_vehicle);
				spnr_zd_vehicle_type.setOnItemSelectedListener(new Zd_VehicleSelected());
			}
			calcuLateNetPremium();

		}

		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	// selects the zero depreciation company and fills the plan spinner
	private class Zd_CompanySelected implements AdapterView.OnItemSelectedListener {
		/**
		 * Both dependent rows are hidden first and shown again only for positions that have a plan
		 * list. Positions 1 and 6 set a key with no plan list, and position 0 leaves the previous
		 * key in place.
		 */
		public void onItemSelected(AdapterView<?> parent, View view, int position,
								   long id) {

			if (tr_zd_plan_type.getVisibility() == View.VISIBLE) {
				tr_zd_plan_type.setVisibility(View.GONE);
			}
			if (tr_zd_vehicle_type.getVisibility() == View.VISIBLE) {
				tr_zd_vehicle_type.setVisibility(View.GONE);
			}

			switch (position) {
				case 0:
					if (tr_zd_plan_type.getVisibility() == View.VISIBLE) {
						tr_zd_plan_type.setVisibility(View.GONE);
					}
					break;
				case 1:
					_company_nameSelected = "united";
					break;
				case 2: {
					tr_zd_plan_type.setVisibility(View.VISIBLE);
					_company_nameSelected = "tata_aig";
					ArrayAdapter<CharSequence> adapter_plan = ArrayAdapter
							.createFromResource(PublicCar_Taxi.this,
									R.array.zd_plan_type_tata,
									android.R.layout.simple_spinner_item);
					adapter_plan.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spnr_zd_plan_type.setAdapter(adapter_plan);
					spnr_zd_plan_type.setOnItemSelectedListener(new Zd_planSelected());
					break;
				}
				case 3: {
					tr_zd_plan_type.setVisibility(View.VISIBLE);
					_company_nameSelected = "future_generali";
					ArrayAdapter<CharSequence> adapter_plan = ArrayAdapter
							.createFromResource(PublicCar_Taxi.this,
									R.array.zd_plan_type_future_generali,
									android.R.layout.simple_spinner_item);
					adapter_plan.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spnr_zd_plan_type.setAdapter(adapter_plan);
					spnr_zd_plan_type.setOnItemSelectedListener(new Zd_planSelected());
					break;
				}
				case 4: {
					tr_zd_plan_type.setVisibility(View.VISIBLE);
					_company_nameSelected = "LT";
					ArrayAdapter<CharSequence> adapter_plan = ArrayAdapter
							.createFromResource(PublicCar_Taxi.this,
									R.array.zd_plan_type_l_t,
									android.R.layout.simple_spinner_item);
					adapter_plan.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spnr_zd_plan_type.setAdapter(adapter_plan);
					spnr_zd_plan_type.setOnItemSelectedListener(new Zd_planSelected());
					break;
				}
				case 5: {
					tr_zd_plan_type.setVisibility(View.VISIBLE);
					_company_nameSelected = "HDFC";
					ArrayAdapter<CharSequence> adapter_plan = ArrayAdapter
							.createFromResource(PublicCar_Taxi.this,
									R.array.zd_plan_type_hdfc,
									android.R.layout.simple_spinner_item);
					adapter_plan.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spnr_zd_plan_type.setAdapter(adapter_plan);
					spnr_zd_plan_type.setOnItemSelectedListener(new Zd_planSelected());
					break;
				}
				case 6:
					_company_nameSelected = "new india";
					break;
			}
			calcuLateNetPremium();

		}

		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	/**
	 * Positions 0 to 5 map to 0, 20, 25, 35, 45 and 50 percent, which calculateNCB applies after
	 * the OD discount.
	 */
	private class NcbSelected implements AdapterView.OnItemSelectedListener {
		public void onItemSelected(AdapterView<?> parent, View view, int position,
								   long id) {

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

		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	/**
	 * Only positions 0 and 1 are handled. The zone is part of the rate lookup, so tpRate is
	 * refetched before recalculating.
	 */
	private class ZoneSelected implements AdapterView.OnItemSelectedListener {
		public void onItemSelected(AdapterView<?> parent, View view, int position,
								   long id) {

			switch (position) {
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

		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	// calculate voluntary deductatable amount
	private class VoluntaryDeductAbleSel implements AdapterView.OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> parent, View view,
								   int position, long id) {

			// Each step sets the chosen deductible and a capped percentage of the stored gross OD:
			// 500 gives 5 percent up to 50, 750 gives 10 percent up to 75, 1000 gives 15 percent
			// up to 125, 1500 gives 20 percent up to 200, and 3000 gives 25 percent up to 250. A
			// gross OD of 2000 at 750 gives 200, capped to 75. The gross OD comes from the last
			// completed recalculation.
			_godPremium = appState.getGrossPremiumOD();
			switch (position) {
				case 0:
					_voluntaryDeduct = 0.00;
					volunntaryDeductSelected = 0;
					break;

				case 1:
					volunntaryDeductSelected = 500;
					_voluntaryDeduct = (_godPremium * 5) / 100;
					if (_voluntaryDeduct > 50) {
						_voluntaryDeduct = 50;
					}
					break;
				case 2:
					volunntaryDeductSelected = 750;
					_voluntaryDeduct = (_godPremium * 10) / 100;
					if (_voluntaryDeduct > 75) {
						_voluntaryDeduct = 75;
					}
					break;
				case 3:
					volunntaryDeductSelected = 1000;
					_voluntaryDeduct = (_godPremium * 15) / 100;
					if (_voluntaryDeduct > 125) {
						_voluntaryDeduct = 125;
					}
					break;
				case 4:
					volunntaryDeductSelected = 1500;
					_voluntaryDeduct = (_godPremium * 20) / 100;
					if (_voluntaryDeduct > 200) {
						_voluntaryDeduct = 200;
					}
					break;
				case 5:
					volunntaryDeductSelected = 3000;
					_voluntaryDeduct = (_godPremium * 25) / 100;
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

	// auto association
	public double autoAssocMem(double godPremium) {
		// Five percent, capped at 50: 800 gives 40 and 2000 gives 50.
		double amount = ((godPremium * (double) 5) / 100);
		if (amount > 50) {
			amount = 50;
		}
		return amount;

	}

	// to show the summary
	private void showEditDialog() {
		// Passes the field values from the last completed recalculation to SummaryDialog under
		// fixed keys, with "flag" set to "publiccar". The employee premium is recomputed as
		// employees × 50 and the passenger liability as passengers × rate. The dialog is shown
		// through the platform FragmentManager.
		FragmentManager fm = getFragmentManager();
		SummaryDialog summaryDialog = new SummaryDialog();

		Bundle bundle = new Bundle();
		bundle.putString("flag", "publiccar");
		bundle.putDouble("ncb", _ncb);
		bundle.putInt("empPre", (_numberofEmp * 50));
		bundle.putInt("driverPre", _premiumDriver);

		bundle.putDouble("electronicAss", _electronicAss);

		bundle.putDouble("compulsaryPA", _compulsaryPA);
		bundle.putDouble("basicRate", _basicRate);
		bundle.putDouble("additional_pa", _additional_pa);
		bundle.putDouble("imtPremium", _imtPremium);
		bundle.putInt("_numberOfPassenger", _passengerSelected);
		bundle.putDouble("passengerLiab", (_passengerSelected * per_pass_rate));
		bundle.putDouble("basicTpPre", _basicTpPre);
		bundle.putDouble("zdPremium", _zdPremium);
		bundle.putDouble("cngPrice", _cngPrice);
		bundle.putDouble("cngAddon", _cngAddon);
		bundle.putDouble("autoAssocMem", _autoAssocMem);
		bundle.putDouble("antiTheftPre", _antiTheftPre);
		bundle.putDouble("tppDCover", _tppDCover);
		bundle.putDouble("voluntaryDeduct", _voluntaryDeduct);

		bundle.putDouble("totalDiscountOD", _totalDiscountOD);
		bundle.putDouble("odDiscount", _odDiscount);


		bundle.putDouble("grossPremiumOD", gp);

		bundle.putDouble("newTotalPremiumAmountCalculated",
				newTotalPremiumAmountCalculated);
		bundle.putDouble("newNetPremiumAmountCalculated",
				newNetPremiumAmountCalculated);
		summaryDialog.setArguments(bundle);

		summaryDialog.show(fm, "fragment_edit_name");

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();

	}
}
