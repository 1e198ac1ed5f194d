/*
 * Shows a form for adding a life policy to a customer and saves it as a new database row. onCreate
 * loads customers, insurers, policy types and payment modes into parallel name and id lists and
 * binds them, along with two constant lists, to spinners. It also sets the commencement date to
 * today and the maturity date to ten years later. Spinner listeners copy the id or text at the
 * chosen position into fields that the Add button later reads. Add checks that the text fields are
 * filled, refuses a second policy of the same type for the same customer, then inserts the row and
 * closes the screen.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import com.mellebex.probus.Database.SaibaPointDatabaseHelper;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.Constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Life_Policy extends AppCompatActivity {

	Button add_lifepolicy, clear_lifedata;
	EditText et_policyNum, et_planNum, et_planName, et_premiumAmnt,
			et_maturityDate, et_CommenceDate,et_cust_code;
	Spinner sp_customer_name;
	Spinner sp_type_of_policy;
	Spinner sp_insurance_name;
	Spinner sp_payment_mode;
	EditText et_sum_assured;
	Spinner sp_terms, sp_ppt;
	/**
	 * Date parts the commencement picker opens on; the month is zero-based as in Calendar, and the
	 * listener overwrites all three with each pick, so the dialog reopens on the last chosen date.
	 */
	public int mYear;
	public int mMonth;
	public int mDay;
	/**
	 * Date parts the maturity picker opens on, updated by the maturity listener in the same way.
	 */
	public int myear1;
	public int mMonth1;
	public int mDay1;

	public int myear2,mDay2, mMonth2;

	Toolbar mToolbar;
	String newFormat_exp = null, newFormat_mtr;
	/**
	 * Today's date as text, parsed into date2 to act as the lower bound for maturity dates.
	 */
	String back_date = null;
	/**
	 * Maturity date parsed back from the field after each pick, compared against date2.
	 */
	Date date = null;
	Date date2 = null;
	/**
	 * Filled in the same loop as custID, so index i here, which is also the spinner position,
	 * pairs with index i there; the other name and id list pairs follow the same rule.
	 */
	ArrayList<String> custName = null;
	ArrayList<Integer> custID = null;

	ArrayList<String> insurarName = null;
	ArrayList<Integer> insuar_id = null;

	ArrayList<String> policyType = null;
	ArrayList<Integer> policy_type_id = null;

	ArrayList<String> payment_mode = null;
	ArrayList<Integer> payment_mode_id = null;

	Date dates = null;
	/**
	 * Ids copied out of the parallel lists by the spinner listeners and read by the Add button;
	 * each keeps its starting value until its spinner reports a selection.
	 */
	int custCodeSelected = 0;
	int insurarCodeSelcted = 2;
	int policyTypeIDSelected = 0;
	int paymentmodeSelected = 0;

	/**
	 * Terms and ppt store the displayed text itself rather than an id.
	 */
	String terms_Selected = null;
	String ppt_Selected = null;
	int paymentmodeSelecteds = 0;

	String commence_Date = null;
	String mtr_Date = null;

	/**
	 * Formats with two-digit day and month, and when parsing it also accepts the single-digit day
	 * and month that the picker listeners write.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
	@SuppressLint("SimpleDateFormat")
	SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
	/**
	 * Each calendar starts at the current moment; only c_mtr is moved later.
	 */
	Calendar c_cmnc = Calendar.getInstance();
	Calendar c_mtr = Calendar.getInstance();
	 Calendar c_back = Calendar.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.life_policy);

		mToolbar = (Toolbar) findViewById(R.id.toolbar_activity);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setTitle("Add New Life Policy");
		custName = new ArrayList<String>();
		custID = new ArrayList<>();
		insurarName = new ArrayList<String>();
		insuar_id = new ArrayList<>();
		policyType = new ArrayList<>();
		policy_type_id = new ArrayList<>();
		payment_mode = new ArrayList<>();
		payment_mode_id = new ArrayList<>();

		// The lists are filled here, before the adapters below wrap these same list objects, so
		// the spinners show their entries at once.
		getCustInfo();
		getInsurarInfo();
		getPolicyType();
		getPaymentMode();

		et_premiumAmnt = (EditText) findViewById(R.id.et_life_premium_amount);
		et_policyNum = (EditText) findViewById(R.id.et_life_policy_no);
		et_planNum = (EditText) findViewById(R.id.et_life_plan_no);
		et_planName = (EditText) findViewById(R.id.et_life_plan_name);
		et_maturityDate = (EditText) findViewById(R.id.et_life_maturity_date);
		et_CommenceDate = (EditText) findViewById(R.id.et_life_commense_date);
		et_cust_code=(EditText)findViewById(R.id.et_life_policy_cust_code);
		add_lifepolicy = (Button) findViewById(R.id.btn_new_life_Add);
		clear_lifedata = (Button) findViewById(R.id.btn_new_life_clear);
		et_sum_assured = (EditText) findViewById(R.id.et_life_sun_assured);

		sp_type_of_policy = (Spinner) findViewById(R.id.spnr_life_type_of_policy);
		sp_customer_name = (Spinner) findViewById(R.id.spnr_life_cust_name);
		sp_insurance_name = (Spinner) findViewById(R.id.spnr_life_insurance_name);
		sp_payment_mode = (Spinner) findViewById(R.id.spnr_payment);
		sp_terms = (Spinner) findViewById(R.id.spnr_life_term);
		sp_ppt = (Spinner) findViewById(R.id.spnr_ppt);

		mYear = c_cmnc.get(Calendar.YEAR);
		mMonth = c_cmnc.get(Calendar.MONTH);
		mDay = c_cmnc.get(Calendar.DAY_OF_MONTH);

		// The maturity picker's fields are read before the ten-year shift below, so that picker
		// first opens on today even though the field's default text is ten years ahead.
		myear1 = c_mtr.get(Calendar.YEAR);
		mMonth1 = c_mtr.get(Calendar.MONTH);
		mDay1 = c_mtr.get(Calendar.DAY_OF_MONTH);
		
		 myear2=c_back.get(Calendar.YEAR);
		 mMonth2 = c_back.get(Calendar.MONTH);
		 mDay2 = c_back.get(Calendar.DAY_OF_MONTH);

		// A commencement on the 15th of June gives a default maturity on the 15th of June ten
		// years later.
		c_mtr.add(Calendar.YEAR, 10);

		commence_Date = sdf.format(c_cmnc.getTime());
		back_date = sdf1.format(c_back.getTime());
		mtr_Date = sdf1.format(c_mtr.getTime());
		System.out.println(mtr_Date);
		System.out.println("the today date is: " + commence_Date);

		et_CommenceDate.setText(commence_Date);
		et_maturityDate.setText(mtr_Date);

		et_CommenceDate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View view) {
				new DatePickerDialog(Life_Policy.this, commenceDateSetListener, mYear, mMonth,
						mDay).show();
			}
		});

		et_maturityDate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View view) {
				new DatePickerDialog(Life_Policy.this, maturityDateSetListener, myear1, mMonth1,
						mDay1).show();
			}
		});

		try {
			// Formatting and then parsing drops the time of day, so date2 is midnight today and a
			// maturity date equal to today passes the before() check.
			date2 = sdf1.parse(back_date);
		} catch (ParseException e1) {
			e1.printStackTrace();
		}

		// Each adapter shows the list built earlier, so a spinner position indexes the matching id
		// list directly.
		final ArrayAdapter<String> nameAdapter = new ArrayAdapter<String>(getApplicationContext(),
				R.layout.simple_spinnr, custName);
		nameAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
		sp_customer_name.setAdapter(nameAdapter);
		sp_customer_name.setOnItemSelectedListener(new custNameSelected());

		final ArrayAdapter<String> nameAdapter1 = new ArrayAdapter<String>(getApplicationContext(),
				R.layout.simple_spinnr, insurarName);
		nameAdapter1.setDropDownViewResource(R.layout.spinner_drop_down);
		sp_insurance_name.setAdapter(nameAdapter1);
		sp_insurance_name.setOnItemSelectedListener(new insurarSelected());

		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr,
				policyType);
		adapter.setDropDownViewResource(R.layout.spinner_drop_down);
		sp_type_of_policy.setAdapter(adapter);
		sp_type_of_policy.setOnItemSelectedListener(new PolicyTypeSelected());

		final ArrayAdapter<String> payMode = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr,
				payment_mode);
		payMode.setDropDownViewResource(R.layout.spinner_drop_down);
		sp_payment_mode.setAdapter(payMode);
		sp_payment_mode.setOnItemSelectedListener(new paymentmodeSelected());

		// Terms and ppt come from constant arrays rather than the database.
		final ArrayAdapter<String> termsa = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr,
				Constant.terms);
		termsa.setDropDownViewResource(R.layout.spinner_drop_down);
		sp_terms.setAdapter(termsa);
		sp_terms.setOnItemSelectedListener(new TermsSelected());

		final ArrayAdapter<String> ppt = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr,
				Constant.ppt);
		ppt.setDropDownViewResource(R.layout.spinner_drop_down);
		sp_ppt.setAdapter(ppt);
		sp_ppt.setOnItemSelectedListener(new PptSelected());

		add_lifepolicy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View v) {

				String pol_Num = et_policyNum.getText().toString();
				String plan_num = et_planNum.getText().toString();
				String plan_name = et_planName.getText().toString();
				String premium_amount = et_premiumAmnt.getText().toString();
				String sum_assured = et_sum_assured.getText().toString();

				// All five text fields need at least one character; dates and spinner choices are
				// not checked here.
				if ((pol_Num.length() >= 1 && plan_num.length() >= 1 && plan_name.length() >= 1
						&& premium_amount.length() >= 1 && sum_assured.length() >= 1)) {

					SaibaPointDatabaseHelper insertLif = new SaibaPointDatabaseHelper(getApplicationContext());

					// Duplicates are detected by customer id and policy type id alone, and any
					// nonzero result blocks the save, so a customer can hold one policy of each
					// type whatever the policy number.
					final int duplicate = insertLif.getDuplicateLifePolicy(custCodeSelected, policyTypeIDSelected);

					if (duplicate == 0) {

						// The new row's id is one above the current maximum; a maximum of 12 gives
						// 13.
						int max_id = insertLif.getMaxLifeElement();

						System.out.println(max_id);

						if (insertLif
								.addLifeGene_Master(
										new Life_Gene_Master(max_id + 1, custCodeSelected, insurarCodeSelcted,
												policyTypeIDSelected, et_policyNum.getText().toString(),
												et_planNum.getText().toString(), et_planName.getText().toString(),
												Integer.parseInt(premium_amount), et_sum_assured.getText().toString(),
												et_CommenceDate.getText().toString(), terms_Selected, ppt_Selected,
												et_maturityDate.getText().toString(), paymentmodeSelecteds))) {

							// The form is reset before the activity finishes.
							clear_list();

							new AlertDialog.Builder(Life_Policy.this).setTitle("SAIBA CARM")
									.setMessage("Policy information has been saved")
									.setPositiveButton("OK", null).show();
							finish();
						}

					} else {
						new AlertDialog.Builder(Life_Policy.this).setTitle("SAIBA CARM")
								.setMessage("You have already taken this policy")
								.setPositiveButton("OK", null).show();

					}
					// The helper is closed on both the duplicate and the saved paths; the
					// empty-field path never opens one.
					insertLif.close();

				} else {
					new AlertDialog.Builder(Life_Policy.this).setTitle("SAIBA CARM")
							.setMessage("All fields are required").setPositiveButton("OK", null).show();

				}
			}
		});

		// This button asks whether to leave the screen: YES finishes the activity and NO only
		// dismisses the dialog.
		clear_lifedata.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(final View view) {
				AlertDialog.Builder builder = new AlertDialog.Builder(Life_Policy.this);
				builder.setTitle("Alert");
				builder.setMessage("Do you want to Exit?");
				// Not cancelable, so neither back nor a touch outside dismisses it; one of the two
				// buttons must be chosen.
				builder.setCancelable(false);
				builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int id) {
						finish();
					}
				}).setNegativeButton("NO", new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int id) {
						dialog.cancel();
					}
				});

				final AlertDialog dailogsa = builder.create();
				dailogsa.show();

			}
		});

	}

	/**
	 * Opens a helper, appends each customer's name and id at the same index, then closes it;
	 * entries are appended, not replaced.
	 */
	public void getCustInfo() {

		final SaibaPointDatabaseHelper db = new SaibaPointDatabaseHelper(getApplicationContext());

		final List<Customer> list = db.getAllCustContacts();

		for (final Customer temp : list) {

			custName.add(temp.getName().toString());
			custID.add(temp.get_id());

		}

		db.close();

	}

	/**
	 * Same pattern for insurers, taken from the life insurer query.
	 */
	public void getInsurarInfo() {

		final SaibaPointDatabaseHelper db = new SaibaPointDatabaseHelper(getApplicationContext());

		final List<Insurar> list_Insurar = db.getLife_Insurar();

		for (final Insurar temp : list_Insurar) {

			insurarName.add(temp.getInsurarName());
			insuar_id.add(temp.get_id());
		}

		db.close();

	}

	/**
	 * Same pattern for payment modes; the id stored here is what paymentmodeSelected later copies
	 * out.
	 */
	public void getPaymentMode() {

		final SaibaPointDatabaseHelper db = new SaibaPointDatabaseHelper(getApplicationContext());

		final List<Life_payment_mode> list_payment = db.getLifePayment_mode();

		for (final Life_payment_mode temp : list_payment) {

			payment_mode.add(temp.getPayment_mode());
			payment_mode_id.add(temp.getId());

		}

		db.close();

	}

	/**
	 * Same pattern for policy types, whose ids feed the duplicate check.
	 */
	public void getPolicyType() {

		final SaibaPointDatabaseHelper db = new SaibaPointDatabaseHelper(getApplicationContext());
		final List<LifePolicyType> listPolicy = db.getLifePolicyType();

		for (final LifePolicyType temp : listPolicy) {
			policyType.add(temp.getLifePolicyType());
			policy_type_id.add(temp.getId());

		}

		db.close();

	}

	/**
	 * Stores the picked date and writes it as day-month-year with no zero padding; picking 7 March
	 * gives monthOfYear 2 and text starting "7-3-". No comparison with today is made for this
	 * date.
	 */
	DatePickerDialog.OnDateSetListener commenceDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(final DatePicker view, final int year, final int monthOfYear, final int dayOfMonth) {

			mYear = year;
			mMonth = monthOfYear;
			mDay = dayOfMonth;

			et_CommenceDate.setText(new StringBuilder().append((mDay)).append("-").append((mMonth + 1)).append("-")
					.append((mYear)));

		}
	};

	/**
	 * Writes the pick, parses it back from the field and compares it with midnight today in date2.
	 */
	DatePickerDialog.OnDateSetListener maturityDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(final DatePicker view, final int year1, final int monthOfYear1, final int dayOfMonth1) {

			myear1 = year1;
			mMonth1 = monthOfYear1;
			mDay1 = dayOfMonth1;

			et_maturityDate.setText(new StringBuilder().append((mDay1)).append("-").append((mMonth1 + 1)).append("-")
					.append((myear1)));

			try {
				date = sdf1.parse(et_maturityDate.getText().toString());

			} catch (ParseException e) {
				e.printStackTrace();
			}

			// A maturity date before today is rejected and reset to the default
			if (date.before(date2)) {

				new AlertDialog.Builder(Life_Policy.this).setTitle("SAIBA CARM")
						.setMessage("Please set the upcoming date").setPositiveButton("OK", null).show();

				// Only the text is reset; myear1, mMonth1 and mDay1 still hold the rejected pick,
				// so the picker reopens on it.
				et_maturityDate.setText(mtr_Date);

			}
		}
	};

	/**
	 * Puts every spinner back on its first entry and empties every text field, including both date
	 * fields.
	 */
	public void clear_list() {

		sp_customer_name.setSelection(0);
		sp_insurance_name.setSelection(0);
		sp_type_of_policy.setSelection(0);
		et_policyNum.setText("");
		et_planNum.setText("");
		et_planName.setText("");
		et_premiumAmnt.setText("");
		et_sum_assured.setText("");
		et_CommenceDate.setText("");
		sp_terms.setSelection(0);
		sp_ppt.setSelection(0);
		et_maturityDate.setText("");
		sp_payment_mode.setSelection(0);
		et_planNum.setText("");

	}

	private class custNameSelected implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(final AdapterView<?> parent, final View view, final int pos, final long id) {

			// The position indexes custID, and the id is also shown in the customer code field.
			custCodeSelected = custID.get(pos);
			et_cust_code.setText(String.valueOf(custCodeSelected));

			Log.d("custName", parent.getItemAtPosition(pos).toString());
			System.out.println("the spinner us :" + sp_customer_name.getItemIdAtPosition(pos));
			System.out.println("The id is: " + custCodeSelected);

		}

		@Override
		public void onNothingSelected(final AdapterView<?> parent) {

		}
	}

	private class insurarSelected implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(final AdapterView<?> parent, final View view, final int pos, final long id) {

			Log.d("inusrarNAme", parent.getItemAtPosition(pos).toString());
			// Position maps straight to the insurer id from the parallel list.
			insurarCodeSelcted = insuar_id.get(pos);

		}

		@Override
		public void onNothingSelected(final AdapterView<?> parent) {

		}
	}

	private class PolicyTypeSelected implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(final AdapterView<?> parent, final View view, final int pos, final long id) {

			Log.d("policy_type", parent.getItemAtPosition(pos).toString());
			policyTypeIDSelected = policy_type_id.get(pos);
			System.out.println("the payment mode is :" + sp_payment_mode.getItemIdAtPosition(pos));

		}

		@Override
		public void onNothingSelected(final AdapterView<?> parent) {

		}
	}

	private class paymentmodeSelected implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(final AdapterView<?> parent, final View view, final int pos, final long id) {

			Log.d("paymentMode", parent.getItemAtPosition(pos).toString());
			paymentmodeSelecteds = payment_mode_id.get(pos);
			System.out.println("the payment mode is :" + sp_payment_mode.getItemIdAtPosition(pos));

		}

		@Override
		public void onNothingSelected(final AdapterView<?> parent) {

		}
	}

	private class TermsSelected implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(final AdapterView<?> parent, final View view, final int pos, final long id) {

			Log.d("paymentMode", parent.getItemAtPosition(pos).toString());
			// The terms value is the displayed text at that position, not an id.
			terms_Selected = sp_terms.getItemAtPosition(pos).toString();
			System.out.println("the payment mode is :" + sp_payment_mode.getItemIdAtPosition(pos));

		}

		@Override
		public void onNothingSelected(final AdapterView<?> parent) {

		}
	}

	private class PptSelected implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(final AdapterView<?> parent, final View view, final int pos, final long id) {

			Log.d("paymentMode", parent.getItemAtPosition(pos).toString());
			// Like terms, ppt keeps the displayed text.
			ppt_Selected = sp_ppt.getItemAtPosition(pos).toString();

		}

		@Override
		public void onNothingSelected(final AdapterView<?> parent) {

		}
	}

}
