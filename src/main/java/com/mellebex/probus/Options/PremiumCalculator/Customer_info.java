/*
 * Shows one customer's details in edit fields, taken from the string extras of the launching
 * intent. The expiry date arrives as yyyy-MM-dd and is reformatted to dd-MM-yyyy before display.
 * The cancel button asks for confirmation before finishing the activity.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mellebex.probus.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Customer_info extends AppCompatActivity 
{
	EditText et_name,et_policy_name,et_exp_date,et_phone,et_sum_insured;
	Button btn_dash_cancel;
	Toolbar mToolbar;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cust_info);
		mToolbar = (Toolbar) findViewById(R.id.toolbar_activity);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setTitle("Customer Information");

		et_name=(EditText)findViewById(R.id.et_view_customer_name);
		et_policy_name=(EditText)findViewById(R.id.et_view_customer_policy_name);
		et_exp_date=(EditText)findViewById(R.id.et_view_customer_exp_date);
		et_phone=(EditText)findViewById(R.id.et_view_customer_phone);
		et_sum_insured=(EditText)findViewById(R.id.et_view_customer_psum_insured);
		btn_dash_cancel=(Button)findViewById(R.id.btn_dashboard_cancel);
		Intent intent =getIntent();
		
		Expiry_list ee=new Expiry_list();
		
		// Each value is read by key from the intent extras. A missing key gives null, and setText
		// then shows an empty field for the plain text values.
		String name=intent.getStringExtra("name");
		String policyName=intent.getStringExtra("policy_name");
		String expDate=intent.getStringExtra("exp_date");
		String phone=intent.getStringExtra("phone");
		String sumInsured=intent.getStringExtra("sum_insured");
		
		// The two patterns differ only in field order. A year-month-day string is parsed and
		// written back day-month-year with the same separators.
		SimpleDateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd");
		SimpleDateFormat targetFormat = new SimpleDateFormat("dd-MM-yyyy");

		String newDateString = null;

		Date date = null;
		try {
			// String.valueOf turns a null extra into the text "null". That fails to parse, the
			// exception is printed, and date stays null.
			date = originalFormat.parse(String.valueOf(expDate));
			System.out.println("The datess is: "+ targetFormat.format(date));

		} catch (ParseException e) {
			e.printStackTrace();
		}
		try{
			// With a null date, format throws. The catch leaves newDateString null, and the field
			// below then shows the word "null" through String.valueOf.
			newDateString = targetFormat.format(date);
		}
		catch (Exception e) {
			System.out.println("The date is: "+newDateString);
		}

		
	
		et_name.setText(name);
		et_policy_name.setText(policyName);
		et_exp_date.setText(String.valueOf(newDateString));
		et_phone.setText(phone);
		et_sum_insured.setText(sumInsured);
		
		
		btn_dash_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The dialog cannot be cancelled by touching outside it. Only YES finishes the
				// activity; NO just closes the dialog.
				AlertDialog.Builder dialog = new AlertDialog.Builder(Customer_info.this);
				dialog.setTitle("Alert");
				dialog.setMessage("Do u want to exit?");
				dialog.setCancelable(false);
				dialog.setPositiveButton("YES",  new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						finish();
					}
				});
				dialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface arg0, int arg1) {

					}
				});
				dialog.create();
				dialog.show();
			}
		});
		
	}

}
