/*
 * Dialog that turns premium figures passed as arguments into a greeting message and hands it to a
 * mail or SMS app. onCreateView reads the source, title and three premium strings from the
 * arguments, shows the mail or SMS input row by title, and labels the second field by source. The
 * send button builds the message text, validates the address or number, then starts an
 * ACTION_SENDTO intent; invalid input shows a warning dialog instead.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import com.mellebex.probus.R;

public class MailAndMsg extends DialogFragment {

	EditText et_name, et_vehicle, et_id, et_salu, et_mobnum;
	TextView tv_vehicleNum;
	TableRow tr_mail, tr_sms;
	String title = "", msg = "", totalPremium = "", netPremium = "",
			serviceTax = "";
	String source = null;
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.mail_dialog, container);
		// Arguments must be set before display, and title and source must be non-null, since
		// equalsIgnoreCase is called on them below and again on each send.
		Bundle bundle = getArguments();
		source = bundle.getString("source");
		title = bundle.getString("title");
		totalPremium = bundle.getString("totalPremium");
		serviceTax = bundle.getString("serviceTax");
		netPremium = bundle.getString("netPremium");
			
		 tr_mail=(TableRow)view.findViewById(R.id.tr_mail);
		 tr_sms=(TableRow)view.findViewById(R.id.tr_sms);
		 et_mobnum=(EditText)view.findViewById(R.id.et_send_sms_num);
		 
			// Any title other than "mail", in any letter case, selects SMS mode.
			if(title.equalsIgnoreCase("mail")) {
				getDialog().getWindow().setTitle("Send Mail?");
				tr_mail.setVisibility(View.VISIBLE);
				tr_sms.setVisibility(View.GONE);
				}
			else {
				getDialog().getWindow().setTitle("Send SMS?");
				tr_mail.setVisibility(View.GONE);
				tr_sms.setVisibility(View.VISIBLE);
				}
			tv_vehicleNum=(TextView)view.findViewById(R.id.tv_vehicle_number);
			
			// "fire" relabels the second field as a company name; every other source treats it as
			// a vehicle number.
			if(source.equalsIgnoreCase("fire")) {
				tv_vehicleNum.setText("Company Name");
				}
			else {
				tv_vehicleNum.setText("Vehicle No.");
		}

		et_name = (EditText) view.findViewById(R.id.et_send_name);
		et_vehicle = (EditText) view.findViewById(R.id.et_send_vehicle_number);
		et_id = (EditText) view.findViewById(R.id.et_send_emailid);
		Button send = (Button) view.findViewById(R.id.mail_send);
		Button cancel = (Button) view.findViewById(R.id.mail_cancel);
		send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			// The message is rebuilt from the current field text on every press, so edits made
			// after a failed check are picked up.
			if(source.equalsIgnoreCase("fire")) {		
				msg =  "Dear " + et_name.getText().toString()+"\n" + 
						"Your Fire Insurance Premium detail for  " + et_vehicle.getText().toString()
						+ " is:\n" + "Total Premium:- " + totalPremium + "\n" + "Service Tax@18.00:- "
						+ serviceTax + "\n" + "Net Premium:- " + netPremium;
				}
			else {		

				msg = "Dear " +et_name.getText().toString()+"\n"+ "Your Insurance Premium detail for vehicle no. "
						+ et_vehicle.getText().toString() + " is:\n" + "Total Premium:- " + totalPremium + "\n"
						+ "Service Tax@18.00:- " + serviceTax + "\n" + "Net Premium:- " + netPremium;
				}
				String email = et_id.getText().toString();
				String phNum = et_mobnum.getText().toString();
				
				if(title.equalsIgnoreCase("mail")){
				
				if (!(email.matches("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
			              "\\@" +
			              "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
			              "(" +
			              "\\." +
			              "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
			              ")+"
				))){
					new AlertDialog.Builder(getActivity()).setTitle("Send Mail.")
		    		.setMessage("Kindly enter a valid email ID")
		    		.setIcon(R.mipmap.ic_action_warning)
		    		.setPositiveButton("OK", null)
		    		.create().show();
				}else {

				// A mailto URI with ACTION_SENDTO offers mail apps in the chooser; the address is
				// trimmed here, although validation ran on the untrimmed text.
				Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
						"mailto", et_id.getText().toString().trim(), null));
				emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Premium Detail");
				emailIntent.putExtra(Intent.EXTRA_TEXT, msg);
				startActivity(Intent.createChooser(emailIntent, "Send email..."));
				}
			}else {
				// Rejects text shorter than 10 characters, including empty; the length counts any
				// spaces that trim removes later.
				if(phNum.equals("")||phNum.equals(null)||phNum==null||phNum==""||phNum.length()<10){
					new AlertDialog.Builder(getActivity()).setTitle("Send SMS.")
		    		.setMessage("Kindly enter valid Mobile Number")
		    		.setIcon(R.mipmap.ic_action_warning)
		    		.setPositiveButton("OK", null)
		    		.create().show();
				}else {
				// An smsto URI with the sms_body extra opens a messaging app with the number and
				// text prefilled.
				Uri uri = Uri.parse("smsto:"+et_mobnum.getText().toString().trim());
				Intent it = new Intent(Intent.ACTION_SENDTO, uri); 
				it.putExtra("sms_body", msg);
				startActivity(it);
				}
			}
				
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getDialog().dismiss();
			}
		});

		return view;
	}

}
