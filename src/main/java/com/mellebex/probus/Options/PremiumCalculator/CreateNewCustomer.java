/*
 * Collects a new customer's details on one form and stores them through SaibaPointDatabaseHelper.
 * Three spinner listeners keep the gender, marital status and individual/corporate choices in
 * fields, and two date-picker listeners write the birth and marriage dates into their boxes, all
 * before Add is pressed. The Add handler reads every box and checks that name, mobile and email
 * are present, that the email fits a pattern and that the mobile has at least ten characters. It
 * then counts matching customers: with no match it inserts and closes, otherwise it asks before
 * inserting a duplicate. Back and the clear button both ask for confirmation before leaving.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.mellebex.probus.Database.SaibaPointDatabaseHelper;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.Constant;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class CreateNewCustomer extends AppCompatActivity {
	Toolbar mToolbar;
	EditText et_name, et_mob, et_phone, et_email, et_dob, et_maritalDate,
			et_address, et_city,et_state, et_pincode, et_pan, et_reference,et_contact_person;

	/* DatePickerDialog */
	private int mYear, mMonth, mDay;

	Spinner spnr_sex, spnr_maritalStatus, spnr_custType,spnr_ind_corp;
	Button btn_add, btn_clear;
	LinearLayout ll_ind,ll_corp;

	String currentDate = null;
	/**
	 * These three are set by the spinner listeners below and passed into the Customer built on
	 * Add, and they stay null until a listener has run.
	 */
	String mrgStatus = null;
	String genderSel = null;
	String IndCorpcustomerSelect = null;
	SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
	/**
	 * Captured when the activity object is created, so onCreate seeds both date pickers from the
	 * moment the screen was built.
	 */
	Calendar c = Calendar.getInstance();


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_customer);

		// Toolbar
		mToolbar = (Toolbar) findViewById(R.id.toolbar_activity);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setTitle("Create New Customer");

		// get the current date
		mYear = c.get(Calendar.YEAR);
		mMonth = c.get(Calendar.MONTH);
		mDay = c.get(Calendar.DAY_OF_MONTH);
		currentDate = sdf.format(c.getTime());


		et_name = (EditText) findViewById(R.id.et_new_customer_name);
		et_mob = (EditText) findViewById(R.id.et_new_customer_phone);
		et_phone = (EditText) findViewById(R.id.et_new_customer_landline);
		et_email = (EditText) findViewById(R.id.et_new_customer_email);
		et_dob = (EditText) findViewById(R.id.et_new_customer_dob);
		et_maritalDate = (EditText) findViewById(R.id.et_new_customer_marital_date);
		et_address = (EditText) findViewById(R.id.et_new_customer_Address);
		et_city = (EditText) findViewById(R.id.et_new_customer_city);
		et_state = (EditText) findViewById(R.id.et_new_customer_state);
		et_pincode = (EditText) findViewById(R.id.et_new_customer_pincode);
		et_pan = (EditText) findViewById(R.id.et_new_customer_pan);
		et_reference = (EditText) findViewById(R.id.et_new_customer_ref);
		et_contact_person = (EditText) findViewById(R.id.et_new_customer_contact_person);

		spnr_sex = (Spinner) findViewById(R.id.spnr_new_customer_sex);
		spnr_maritalStatus = (Spinner) findViewById(R.id.spnr_new_customer_maritalstatus);
		spnr_ind_corp = (Spinner) findViewById(R.id.spnr_new_customer_ind_corp);

		btn_add = (Button) findViewById(R.id.btn_new_customer_Add);
		btn_clear = (Button) findViewById(R.id.btn_new_customer_clear);

		ll_ind = (LinearLayout)findViewById(R.id.ll_new_customer_indv);
		ll_corp = (LinearLayout)findViewById(R.id.ll_new_customer_corp);


		// Sex spinner Adapter
		ArrayAdapter adapterSex = new ArrayAdapter(getApplicationContext(),
				R.layout.simple_spinnr, Constant.gender);
		// Each spinner's entries come from a Constant array, and its listener maps positions in
		// that array to the strings that are stored, so reordering an array changes what is saved.
		adapterSex
				.setDropDownViewResource(R.layout.spinner_drop_down);
		spnr_sex.setAdapter(adapterSex);
		spnr_sex.setOnItemSelectedListener(new SexSelected());

		// Marital status Adapter
		ArrayAdapter adapterMarital = new ArrayAdapter(
				getApplicationContext(), R.layout.simple_spinnr,
				Constant.maritalStatus);
		adapterMarital
				.setDropDownViewResource(R.layout.spinner_drop_down);
		spnr_maritalStatus.setAdapter(adapterMarital);
		spnr_maritalStatus
				.setOnItemSelectedListener(new MaritalStatusSelected());

		//Indvidual or corporate  Adapter
		ArrayAdapter adapteIndCorp = new ArrayAdapter(
				getApplicationContext(), R.layout.simple_spinnr,
				Constant.customerInd_corp);
		adapteIndCorp
				.setDropDownViewResource(R.layout.spinner_drop_down);
		spnr_ind_corp.setAdapter(adapteIndCorp);
		spnr_ind_corp
				.setOnItemSelectedListener(new CustomerIndCorpSelected());


		/* *
		 * * setting on clicklisenter on the edittext
		 * */
		et_dob.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The dialog opens at whatever mYear/mMonth/mDay hold at that moment, and
				// dobDateSetListener receives the chosen date.
				new DatePickerDialog(CreateNewCustomer.this, dobDateSetListener,
						mYear, mMonth, mDay).show();

			}
		});

		// setting on click listener for mrg date
		et_maritalDate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				new DatePickerDialog(CreateNewCustomer.this, mDateSetListener, mYear,
						mMonth, mDay).show();

			}
		});



		/* *
		 * * setting on clicklisenter on the button
		 * */
		btn_add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Only the name is trimmed and the other values are used as typed, so an email
				// with a leading space fails the pattern below because the pattern allows no
				// spaces.
				final String tempName = et_name.getText().toString().trim();
				final String tempMob = et_mob.getText().toString();
				final String tempEmail = et_email.getText().toString();
				final String tempdob = et_dob.getText().toString();
				final String tempPhone = et_phone.getText().toString();
				final String tempmaritalDate = et_maritalDate.getText()
						.toString();
				final String tempAddress = et_address.getText().toString();
				final String tempCity = et_city.getText().toString();
				final String tempState = et_state.getText().toString();
				final String tempPincode = et_pincode.getText().toString();

				final String tempPan = et_pan.getText().toString();
				final String tempRef = et_reference.getText().toString();
				final String tempContPer = et_contact_person.getText().toString();

				// If the name, mobile or email is empty, control falls to the last else, which
				// asks for all three and moves focus to the mobile box.
				if (tempName.length() != 0 && tempMob.length() != 0
						&& tempEmail.length() != 0) {

					// matches needs the whole string to fit. It takes 1 to 256 letters, digits or
					// + . _ % -, then @, then a domain label that starts with a letter or digit,
					// then at least one more label that starts with a dot. A value with no dot
					// after the part following @ fails.
					if (tempEmail
							.matches("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")) {
						// mobile numbers shorter than 10 digits are rejected
						if (tempMob.length() >= 1 && tempMob.length() <= 9) {

							AlertDialog.Builder builder = new AlertDialog.Builder(
									CreateNewCustomer.this)
									.setTitle("SAIBA CARM")
									.setMessage(
											"Please enter the valid mobile number")
									.setPositiveButton("OK", null);
							builder.create().show();

						} else {

							SaibaPointDatabaseHelper db = new SaibaPointDatabaseHelper(getApplicationContext());
							System.out.println("Abc :"+tempName+"/"+tempAddress+"/"+tempPan);
							// The count for this name, mobile and email picks the branch: 0
							// inserts at once, and any other value asks the user first.
							int duplicateCount = db.getDuplicateCustomer(
									tempName, tempMob, tempEmail);
							System.out.println(duplicateCount);
							if (duplicateCount == 0) {

								// This message is shown only when addCustomer reports success.
								System.out.println("Print It");
								// The boolean from addCustomer gates the message, the reset and
								// finish. When it is false, nothing is shown and the form keeps
								// its values.
								if (db.addCustomer(new Customer(tempName, genderSel,
										IndCorpcustomerSelect, tempdob, mrgStatus,
										tempmaritalDate, tempMob, tempPhone,
										tempEmail, tempAddress, tempCity,
										tempState, tempPincode, tempPan, tempRef,tempContPer))) {
									AlertDialog.Builder builder = new AlertDialog.Builder(
											CreateNewCustomer.this)
											.setTitle("SAIBA CARM")
											.setMessage(
													"Customer information has been saved")
											.setPositiveButton("OK", null);
									builder.create().show();

									Clear();
									// The activity closes on this path only when the insert
									// succeeds.
									finish();
								}
							} else {
								// Reached when the duplicate count is not 0.
								AlertDialog.Builder dup_dialog = new AlertDialog.Builder(
										CreateNewCustomer.this);
								dup_dialog.setTitle("SAIBA CARM");
								dup_dialog
										.setMessage("Customer already exist.\nDo you want to register duplicate entry?");
								dup_dialog.setPositiveButton("YES",
										new DialogInterface.OnClickListener() {
											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												// A fresh helper is opened here because the outer db
												// is closed right after dup_dialog.show() returns,
												// which happens before the user can answer.
												SaibaPointDatabaseHelper mDbh = new SaibaPointDatabaseHelper(
														getApplicationContext());
												if (mDbh.addCustomer(new Customer(
														tempName, genderSel,
														IndCorpcustomerSelect,
														tempdob, mrgStatus,
														tempmaritalDate,
														tempMob, tempPhone,
														tempEmail, tempAddress,
														tempCity, tempState,
														tempPincode, tempPan,
														tempRef, tempContPer))) {
													AlertDialog.Builder binformation = new AlertDialog.Builder(
															CreateNewCustomer.this)
															.setTitle("SAIBA CARM")
															.setMessage(
																	"Customer information has been saved")
															.setPositiveButton(
																	"OK", null);
													binformation.create().show();

													Toast.makeText(
															getApplicationContext(),
															"Added Successfully",
															Toast.LENGTH_SHORT)
															.show();
													// Unlike the first insert path, this one clears the
													// form but leaves the activity open.
													Clear();
												}
											}
										});
								// The negative button is labelled OK: it drops the insert and
								// returns focus to the email box so the user can edit it.
								dup_dialog.setNegativeButton("OK",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface dialog,
													int which) {
												et_email.requestFocus();
												dialog.cancel();
											}
										});
								dup_dialog.show();
								db.close();
							}
						}

					} else {
						AlertDialog.Builder builder = new AlertDialog.Builder(
								CreateNewCustomer.this)
								.setTitle("SAIBA CARM")
								.setMessage("Please enter a valid email ID")
								.setPositiveButton("OK",
										new DialogInterface.OnClickListener() {

											@Override
											public void onClick(
													DialogInterface arg0,
													int arg1) {
												// Focus goes to the email box so the user can
												// correct the address that failed the pattern.
												et_email.requestFocus();
											}
										});
						builder.create();

						builder.show();
					}

				} else {

					final AlertDialog.Builder dialog = new AlertDialog.Builder(
							CreateNewCustomer.this)
							.setTitle("SAIBA CARM")
							.setMessage(
									"Name, Mobile and Email is required")
							.setPositiveButton("OK",
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// Focus goes to the mobile box rather than the name
											// box, whichever of the three was empty.
											et_mob.requestFocus();

										}
									});
					dialog.create();
					dialog.show();
				}
			}
		});

		// clearbutton listener
		btn_clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This button only shows an exit prompt and resets no fields. YES finishes the
				// activity and NO dismisses the prompt, and setCancelable(false) means only these
				// two buttons can close it.
				AlertDialog.Builder dialog = new AlertDialog.Builder(
						CreateNewCustomer.this);
				dialog.setTitle("Alert");
				dialog.setMessage("Do you want to Exit?");
				dialog.setCancelable(false);
				dialog.setPositiveButton("YES",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								finish();
							}
						}).setNegativeButton("NO",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
												int which) {
								dialog.cancel();
							}
						});

				AlertDialog alert1 = dialog.create();
				alert1.show();
			}
		});

	}

	// Clear Function

	public void Clear() {
		// Empties all thirteen text boxes and returns each spinner to position 0. Both successful
		// insert paths call it.
		et_name.setText("");
		et_mob.setText("");
		et_email.setText("");
		et_phone.setText("");
		et_dob.setText("");
		et_maritalDate.setText("");
		et_address.setText("");
		et_city.setText("");
		et_state.setText("");
		et_pincode.setText("");
		et_pan.setText("");
		et_reference.setText("");
		et_contact_person.setText("");
		spnr_sex.setSelection(0);
		spnr_maritalStatus.setSelection(0);
		spnr_ind_corp.setSelection(0);
	}


	// Customer Indv and corp selection

	private class CustomerIndCorpSelected implements AdapterView.OnItemSelectedListener{

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// Positions follow Constant.customerInd_corp. Position 0 shows the individual section
			// and hides the corporate one, position 1 does the reverse, and the stored label
			// follows the same choice. Any other position changes nothing.
			switch (position){
				case 0:
					if(ll_ind.getVisibility()==View.GONE){
						ll_ind.setVisibility(View.VISIBLE);
					}
					if(ll_corp.getVisibility()==View.VISIBLE){
						ll_corp.setVisibility(View.GONE);
					}
					IndCorpcustomerSelect="Indvidual";
					break;
				case 1:
					if(ll_corp.getVisibility()==View.GONE){
						ll_corp.setVisibility(View.VISIBLE);
					}
					if(ll_ind.getVisibility()==View.VISIBLE){
						ll_ind.setVisibility(View.GONE);
					}
					IndCorpcustomerSelect="Corporate";
					break;
			}

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	// To get the marital status
	private class MaritalStatusSelected implements
			AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
								   long id) {


			// The date row is looked up on every selection because no field holds it.
			LinearLayout ll_marital_date = (LinearLayout) findViewById(R.id.ll_new_customer_marital_date);

			// Positions follow Constant.maritalStatus. Hiding the date row also clears
			// et_maritalDate, so a date picked before switching away is not saved.
			switch (position) {
				case 0:
					ll_marital_date.setVisibility(View.GONE);
					et_maritalDate.setText("");
					mrgStatus = "";
					break;

				case 1:
					ll_marital_date.setVisibility(View.GONE);
					et_maritalDate.setText("");
					mrgStatus = "unmarried";
					break;

				case 2:
					// Choosing married shows the date row but keeps any date already in the box.
					ll_marital_date.setVisibility(View.VISIBLE);
					mrgStatus = "married";
					break;
			}

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}

	// To get the gender
	private class SexSelected implements AdapterView.OnItemSelectedListener {
		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
								   long id) {
			// Positions follow Constant.gender. Position 0 stores an empty string, so once this
			// listener has fired, a customer saved without a choice gets "" rather than null.
			switch (position) {
				case 0:
					genderSel = "";
					break;

				case 1:
					genderSel = "Male";
					break;
				case 2:
					genderSel = "female";
					break;

			}

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {

		}
	}





	@Override
	public void onBackPressed() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		dialog.setTitle("Alert");
		dialog.setMessage("Do you want to exit?");
		dialog.setCancelable(false);
		dialog.setPositiveButton("YES",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
										int which) {
						// With FLAG_ACTIVITY_CLEAR_TOP, if CustomerMain is already in the task,
						// this screen and anything above it are removed and that existing instance
						// comes forward. This screen does not call finish itself.
						Intent in = new Intent(CreateNewCustomer.this,
								CustomerMain.class);
						in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

						startActivity(in);
					}
				}).setNegativeButton("NO",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
										int which) {
					}
				});
		AlertDialog alert1 = dialog.create();
		alert1.show();

	}

	/**
	 * Writes the marriage date as day/month/year with no zero padding, adding 1 to the zero-based
	 * month. For example, day 5 with month index 2 in year Y becomes 5/3/Y.
	 */
	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker arg0, int year, int month, int day) {

			mYear = year;
			mMonth = month;
			mDay = day;

			et_maritalDate.setText(mDay + "/" + (mMonth + 1) + "/" + mYear);
		}
	};

	/**
	 * Updates the birth date box the same way. Because it writes the shared date fields, the
	 * marriage picker opens next on the chosen birth date.
	 */
	private DatePickerDialog.OnDateSetListener dobDateSetListener = new DatePickerDialog.OnDateSetListener() {

		@Override
		public void onDateSet(DatePicker arg0, int year, int month, int day) {
			mYear = year;
			mMonth = month;
			mDay = day;

			et_dob.setText(mDay + "/" + (mMonth + 1) + "/" + mYear);
		}
	};


}
