/*
 * Shows customers whose policies expire within a chosen number of days and sends them SMS
 * reminders. Picking a radio button queries SaibaPointDatabaseHelper.getNextExpiryDate with 7, 15,
 * 30 or 60, wraps the result in a new DashAdapter and sets flag to 1. Tapping a row opens
 * Customer_info with that row's details. The send button reads flag and the current adapter's
 * list, so it only proceeds after a radio choice. Sending runs through two dialogs, one warning of
 * charges and one asking for a phone number, and then each selected row gets a message with its
 * days left.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.gsm.SmsManager;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.mellebex.probus.Database.SaibaPointDatabaseHelper;
import com.mellebex.probus.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DashBoard extends  AppCompatActivity{

	ListView lv;
	int mYear,mMonth,mDay;
	RadioGroup rg_reminder_days;
	RadioButton rb_seven,rb_fifteen,rb_month,rb_sixty;
	Button btn_send_message;
	Toolbar mToolbar;
	/**
	 * Stays 0 until a radio button is chosen; the send button treats 0 as nothing listed yet.
	 */
	int flag=0;
	/**
	 * Replaced on every radio change; the send button reads its list field, so selections apply to
	 * the list shown last.
	 */
	DashAdapter dash_ada;
	SimpleAdapter adapter;
	String currentDate=null;
	String expDate=null;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.show_expiry_list);
		mToolbar=(Toolbar)findViewById(R.id.toolbar_activity);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setTitle("DashBoard");
		lv=(ListView)findViewById(R.id.list);
		rg_reminder_days=(RadioGroup)findViewById(R.id.rg_check_reminder);
		rb_seven=(RadioButton)findViewById(R.id.rb_seven_days);
		rb_fifteen=(RadioButton)findViewById(R.id.rb_15_days);
		rb_month=(RadioButton)findViewById(R.id.rb_30_days);
		rb_sixty=(RadioButton)findViewById(R.id.rb_60_days);
		btn_send_message=(Button)findViewById(R.id.btn_send_message);

		Gene_Master gene_access=new Gene_Master();
		gene_access.getExpDate();
		System.out.println(String.valueOf(gene_access.getExpDate()));

		SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
		SimpleDateFormat userFormat = new SimpleDateFormat("dd/MM/yyyy");
		Calendar cal = Calendar.getInstance();
		Date date = Calendar.getInstance().getTime();

		// Both fields get today's date as day/month/year with slashes, formatted from the same
		// calendar instant.
		currentDate=sdf.format(cal.getTime());
		expDate=sdf.format(cal.getTime());
		System.out.println(currentDate);


		rg_reminder_days.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId)
			{
				// If checkedId matches none of the four cases, myList stays null and is handed to
				// the adapter as it is.
				List<Expiry_list> myList = null;

				SaibaPointDatabaseHelper db = new SaibaPointDatabaseHelper(DashBoard.this);
				switch (checkedId) {
					case R.id.rb_seven_days:
						// Every case sets the same flag, which the send button checks; the day
						// count passed to the helper is the only difference between cases.
						flag=1;
						myList = db.getNextExpiryDate(7);
						System.out.println(7+"dfja");
						// show list of customers that have expiry in seven days
						break;

					case R.id.rb_15_days:
						flag=1;
						myList = db.getNextExpiryDate(15);
						// show list of customers that have expiry in 15 days
						break;

					case R.id.rb_30_days:
						flag=1;
						myList = db.getNextExpiryDate(30);
						// show list of customers that have expiry in 30 days
						break;

					case R.id.rb_60_days:
						flag=1;
						myList = db.getNextExpiryDate(60);
						// show list of customers that have expiry in 60 days
						break;
				}

				// The new adapter wraps the freshly queried list, so the send button sees only
				// rows from this query.
				dash_ada=new DashAdapter(DashBoard.this,R.layout.cust_list,myList);
				lv.setAdapter(dash_ada);
			}
			});

		// Opens the detail screen for the tapped row, passing five of its fields as extras under
		// the keys name, policy_name, exp_date, phone and sum_insured.
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
									long arg3) {
				SaibaPointDatabaseHelper db=new SaibaPointDatabaseHelper(getApplicationContext());
				Expiry_list exp_list=new Expiry_list();
				exp_list=(Expiry_list)lv.getItemAtPosition(arg2);

				Intent intent=new Intent(DashBoard.this,Customer_info.class);
				System.out.println("THe cust id is: "+exp_list.getName());
				intent.putExtra("name", exp_list.getName());
				intent.putExtra("policy_name", exp_list.getPolicy_type());
				intent.putExtra("exp_date", exp_list.getExpiry_date());
				intent.putExtra("phone", exp_list.getPhone());
				intent.putExtra("sum_insured", exp_list.getSum_insured());

				startActivity(intent);
			}
		});

		btnClickSendMEssage();


	}

	/**
	 * Attaches the send handler once from onCreate; flag and dash_ada are read at click time, not
	 * at attach time, so later radio changes take effect.
	 */
	private void btnClickSendMEssage() {
		btn_send_message.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// With flag still 0 no list exists yet, and the same prompt as for an empty
				// selection is shown.
				if (flag == 1) {

					// count acts as a yes/no marker: it turns "1" when any row is selected, and
					// the loop keeps scanning without stopping early.
					String count="0";
					StringBuffer responseText = new StringBuffer();
					ArrayList<Expiry_list> exp_list = (ArrayList<Expiry_list>) dash_ada.list;

					for (int i = 0; i < exp_list.size(); i++) {

						Expiry_list singleExpiry_list = exp_list.get(i);
						if (singleExpiry_list.isSelected()) {
							count="1";
						}
					}
					if (count.equals("1")) {

						// First step of the confirmation: No, with its null listener, just closes
						// the dialog, while Yes opens the phone number prompt.
						new AlertDialog.Builder(DashBoard.this).setTitle("SAIBA CARM").setMessage
								("Data charges may apply. want to continue?").setPositiveButton
								("Yes",new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										AlertDialog.Builder builder1 = new AlertDialog.Builder
												(DashBoard.this);
										builder1.setTitle("Mobile Number");
										builder1.setMessage("Please enter your mobile number here");
										final EditText input = new EditText(DashBoard.this);
										LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
												LinearLayout.LayoutParams.MATCH_PARENT,
												LinearLayout.LayoutParams.MATCH_PARENT);
										input.setLayoutParams(lp);
										builder1.setView(input);
										input.setInputType(InputType.TYPE_CLASS_PHONE);
										// The length filter stops typing after 12 characters.
										input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});

										builder1.setPositiveButton("YES",new DialogInterface.OnClickListener() {

											@Override
											public void onClick(DialogInterface dialog, int which) {
												// Input is rejected when it is empty, shorter than 9
												// characters or longer than 12; for example 8 digits
												// shows "not valid" while 10 digits goes on to send.
												// The number is put into the message text as the
												// number to call back and is not used as the
												// recipient.
												if (input.getText().toString().equals(""))
												{
													new AlertDialog.Builder(DashBoard.this).setTitle
															("SAIBA CARM").setMessage("Mobile number is not valid").setPositiveButton
															("OK",null).create().show();
												}
												else if (input.getText().toString().length() > 0 &&
														input.getText().toString().length() <9) {

													new AlertDialog.Builder(DashBoard.this).setTitle
															("SAIBA CARM").setMessage("Mobile number is not valid").setPositiveButton
															("OK",null).create().show();
												}
												else if(input.getText().toString().length()>12)
												{
													new AlertDialog.Builder(DashBoard.this).setTitle
															("SAIBA CARM").setMessage("Mobile number is not valid").setPositiveButton
															("OK",null).create().show();
												}
												else {
													StringBuffer responseText = new StringBuffer();
													// The list is read again at confirm time, after both
													// dialogs, rather than reusing the one checked when
													// the button was pressed.
													ArrayList<Expiry_list> exp_list = (ArrayList<Expiry_list>) dash_ada.list;

													for (int i = 0; i < exp_list.size(); i++) {

														Expiry_list singleExpiry_list = exp_list.get(i);
														if (singleExpiry_list.isSelected()) {
															// Expiry dates in the rows are parsed with the
															// year-month-day pattern and then rewritten as
															// day-month-year.
															SimpleDateFormat originalFormat =
																	new SimpleDateFormat("yyyy-MM-dd");

															// parse the date string into Date object
															Date dt_exp_date = null;
															try {
																//changing the string to expiry date.
																dt_exp_date = originalFormat.parse(singleExpiry_list.getExpiry_date());
															} catch (ParseException e) {
																e.printStackTrace();
															}

															//format the  expiry date.
															String formattedExpDate = new SimpleDateFormat("dd-MM-yyyy").format(dt_exp_date).toString();

															//changing the current date to string.
															Date dt_today_date = null;
															// Formatting now with the date-only pattern and
															// parsing it back drops the time of day, so both
															// dates sit at midnight and their difference is
															// close to whole days.
															Calendar cal = Calendar.getInstance();
															String today_date = originalFormat.format(cal.getTime());
															//changing the string to current date
															try {
																dt_today_date = originalFormat.parse(today_date);
															} catch (ParseException e) {
																e.printStackTrace();
															}

															// Whole days come from dividing by 86,400,000 ms
															// and rounding. For example, 259,200,000 ms gives 3
															// days, and an hour lost or gained at a clock change
															// is rounded away.
															long diff_in_days = Math.round((dt_exp_date.getTime() - dt_today_date.getTime()) / (1000.0 * 60 * 60 * 24));
															System.out.println("The diff is: " + diff_in_days);

															// For example, 3 days left gives "...going to expire
															// in 3 days please call on" followed by the typed
															// number and the word "number".
															String sms_text = "Dear " + singleExpiry_list.getName() + " your policy is going" +
																	" to expire in " + diff_in_days + " days please call on " + input.getText()
																	.toString() + " number";
															System.out.println("The phn no. is: " + input.getText().toString());
															// One entry is added per selected customer whose
															// send call returns, and all entries are shown
															// together in one Toast after the loop.
															try {
																System.out.println("The name is: " + singleExpiry_list.getName());
																android.telephony.gsm.SmsManager sms = android.telephony.gsm.SmsManager
																		.getDefault();
																// With null sent and delivery intents there is no
																// delivery callback. The success dialog appears once
																// per customer whose send call returns, and an
																// exception skips only that customer's dialog and entry.
																sms.sendTextMessage(singleExpiry_list.getPhone(), null, sms_text, null,
																		null);
																responseText.append("Message has been sent on this." + "\n");
																responseText.append(" " + "\n" +
																		"(" + singleExpiry_list.getPhone() + ")" + "\n");
																new AlertDialog.Builder(DashBoard.this).setTitle
																		("SAIBA CARM").setMessage("SMS has been sent to the customer")
																		.setPositiveButton("OK", null).create().show();
															} catch (Exception e) {

															}
														}
													}
													// Shown once after the loop; if no send call
													// returned, the Toast has empty text.
													Toast.makeText(getApplicationContext(), responseText, Toast.LENGTH_LONG).show();
												}

											}

										});
										// NO cancels only the number prompt, and nothing is sent.
										builder1.setNegativeButton("NO",new DialogInterface.OnClickListener() {
											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.cancel();
											}
										});

										builder1.show();

									}
								}).setNegativeButton("No",null).show();
					}
					else
					{
						// Reached when the list exists but no row is marked selected.
						new AlertDialog.Builder(DashBoard.this).setTitle("SAIBA CARM").setMessage
								("Please select the customers").setPositiveButton("OK",null).create().show();
					}
				}
				else
					{
						// Reached while flag is 0, before any radio button has been chosen.
						new AlertDialog.Builder(DashBoard.this).setTitle("SAIBA CARM").setMessage
								("Please select the customers").setPositiveButton("OK",null).create().show();
					}
				}
			});

	}

}
