/*
 * Shows one lead's details, passed in through Intent extras, in a form and sends edits to a SOAP
 * web service. onCreate applies the theme, fills the fields from the extras, and reads the user
 * name, codes and service URL from the "isRegistered" preferences. The Edit menu item unlocks the
 * fields and shows the Save and Exit buttons. Save checks connectivity and the required fields,
 * then starts EditLeadSoap, which posts fourteen trimmed values to EditLeadEntry on a background
 * thread. The task writes the response text into the shared UpdateLeadresult field, and
 * onPostExecute picks a dialog by comparing that text with fixed response strings.
 */
package com.mellebex.probus.Activity.Leads;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.R;
import com.mellebex.probus.Utility.ConnectionDetector;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class Lead_update extends AppCompatActivity{

    /**
     * NAMESPACE and METHOD_NAME name the SOAP operation, and SOAP_ACTION is that namespace
     * followed by the method name. EditLeadSoap uses all three together, so they must stay
     * consistent.
     */
    private final String NAMESPACE = "http://tempuri.org/";
    private final String METHOD_NAME = "EditLeadEntry";
    private final String SOAP_ACTION = "http://tempuri.org/EditLeadEntry";

    EditText et_id,et_name,et_address,et_city,et_mob,et_email_id,et_pre;
    EditText et_ReferredBy , et_Vertical , et_IndustrySegment , et_OrgType;
    EditText et_cust_text_state, et_cust_text_country,et_cust_text_pin,et_cust_text_phone,et_cust_text_fax,et_cust_text_website,et_cust_text_contact_p,et_cust_text_remarks;

    TextView tv_call_details;
    Button btn_Lead_Edit_Save, btn_Lead_Edit_Exit;
    LinearLayout ll_Edit_Lead_Buttons;

    /**
     * Holds the raw text of the last service response. EditLeadSoap clears it at the start of each
     * run and onPostExecute reads it, so an empty value means no response text was stored.
     */
    String UpdateLeadresult ="";
    Boolean isInternetConnection = false;
    ConnectionDetector cd;
    /**
     * Lead identifier taken from the "cust_id" extra. It fills et_id and is later sent as the
     * LeadID property.
     */
    String call_id = null;

    //Strings saved in Shared Preferences
    String username = "", Code="", service_url = "", BrnchCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        try{
            // The theme is applied before setContentView because a theme set after the layout is
            // inflated does not reach views already created.
            settingTheme();
        }catch (Exception e)
        {
            e.printStackTrace();
            Log.e("ERRTHEME",""+e.getMessage());
        }

        setContentView(R.layout.leads_update_demo);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        Intent intent = getIntent();
        // Each extra is read with getStringExtra, so a missing key yields null. With no "name"
        // extra, the title below becomes "Update Lead : null" through string concatenation.
        call_id = intent.getStringExtra("cust_id");
        String cust_name = intent.getStringExtra("name");
        String cust_vertical = intent.getStringExtra("vertical");
        String cus_industrysegment = intent.getStringExtra("industry");
        String cus_organizationType  = intent.getStringExtra("org");
        String cus_address = intent.getStringExtra("address");
        String cust_city = intent.getStringExtra("city");
        String cust_mobile = intent.getStringExtra("mob");
        String cust_email = intent.getStringExtra("email");
        String pre = intent.getStringExtra("pre");
        String state = intent.getStringExtra("state");
        String contact_person = intent.getStringExtra("contactPerson");
        String remarks = intent.getStringExtra("remarks");
        String website = intent.getStringExtra("website");
        String fax = intent.getStringExtra("fax");
        String phone = intent.getStringExtra("phone");
        String pin = intent.getStringExtra("pin");
        String country = intent.getStringExtra("country");
        String referredBy = intent.getStringExtra("referredBy");

        getSupportActionBar().setTitle("Update Lead : " + cust_name);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // getString returns an empty string for any key not yet saved. If service_url is missing,
        // the SOAP endpoint built later is just "?WSDL".
        SharedPreferences pref1 = getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        username = pref1.getString("username","");
        Code = pref1.getString("code","");
        BrnchCode = pref1.getString("branch_code","");
        service_url = pref1.getString("service_url","");


        et_id =(EditText)findViewById(R.id.et_cust_text_cust_code);
        et_name =(EditText)findViewById(R.id.et_cust_text_name);
        et_address =(EditText)findViewById(R.id.et_cust_text_address);
        et_city =(EditText)findViewById(R.id.et_cust_text_city);
        et_mob =(EditText)findViewById(R.id.et_cust_text_mob);
        et_email_id =(EditText)findViewById(R.id.et_cust_text_email_id);
        et_pre =(EditText)findViewById(R.id.et_cust_text_pre);
        et_Vertical = (EditText)findViewById(R.id.et_Vertical);
        et_IndustrySegment = (EditText)findViewById(R.id.et_IndustrySegment);
        et_OrgType = (EditText)findViewById(R.id.et_OrgType);
        et_ReferredBy = (EditText)findViewById(R.id.et_ReferredBy);
        tv_call_details = (TextView)findViewById(R.id.tv_cust_text_call_details_last);
        btn_Lead_Edit_Save = (Button) findViewById(R.id.btn_Lead_Edit_Save);
        btn_Lead_Edit_Exit = (Button) findViewById(R.id.btn_Lead_Edit_Exit);
        ll_Edit_Lead_Buttons = (LinearLayout) findViewById(R.id.ll_Edit_Lead_Buttons);

        //cust_text_details
        et_cust_text_state = (EditText) findViewById(R.id.et_cust_text_state);
        et_cust_text_country = (EditText)findViewById(R.id.et_cust_text_country);
        et_cust_text_pin  = (EditText) findViewById(R.id.et_cust_text_pin);
        et_cust_text_phone = (EditText)findViewById(R.id.et_cust_text_phone);
        et_cust_text_fax = (EditText)findViewById(R.id.et_cust_text_fax);
        et_cust_text_website = (EditText) findViewById(R.id.et_cust_text_website);
        et_cust_text_contact_p = (EditText)findViewById(R.id.et_cust_text_contact_p);
        et_cust_text_remarks = (EditText) findViewById(R.id.et_cust_text_remarks);
        //end_of_cust_text_details

        if(ll_Edit_Lead_Buttons.getVisibility() == View.VISIBLE)
            ll_Edit_Lead_Buttons.setVisibility(View.GONE);

        // The button row was hidden just above and reappears only through focusableToEdit. Saving
        // therefore needs the Edit menu item first.
        et_id.setText(call_id);
        et_name.setText(cust_name);
        et_address.setText(cus_address);
        et_city.setText(cust_city);
        et_mob.setText(cust_mobile);
        et_email_id.setText(cust_email);
        et_pre.setText(pre);
        et_ReferredBy.setText(referredBy);
        et_Vertical.setText(cust_vertical);
        et_IndustrySegment.setText(cus_industrysegment);
        et_OrgType.setText(cus_organizationType);


        //cust text details
        et_cust_text_state.setText(state);
        et_cust_text_country.setText(country);
        et_cust_text_pin.setText(pin);
        et_cust_text_phone.setText(phone);
        et_cust_text_fax.setText(fax);
        et_cust_text_website.setText(website);
        et_cust_text_contact_p.setText(contact_person);
        et_cust_text_remarks.setText(remarks);
        //end_of_cust_text_details

        btn_Lead_Edit_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // These four values are the required fields. They are checked untrimmed, so a
                // field holding only spaces counts as filled, while the values sent later are
                // trimmed in doInBackground.
                String strName = et_name.getText().toString();
                String strAdd = et_address.getText().toString();
                String strMob = et_mob.getText().toString();
                String strEmail = et_email_id.getText().toString();
                // A new ConnectionDetector is built from the base context on every click, and its
                // answer decides whether anything else in this handler runs.
                cd = new ConnectionDetector(getBaseContext());
                isInternetConnection = cd.isConnectingToInternet();
                // With no connection the alert ends the click. Validation and the request below
                // do not run.
                if (!isInternetConnection)
                {
                    android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(Lead_update.this);
                    alertDialog.setTitle("Alert").setMessage("Please check your internet Connection").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();
                    return;
                }
                // Checks run in this order: all four required fields non-empty, then the email
                // pattern, then the mobile length, and only then the request. The first failing
                // check shows its alert and ends the click.
                if(strName.length() != 0 && strAdd.length() != 0 && strMob.length() != 0 && strEmail.length() != 0)
                {
                    String EMAIL_PATTERN = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+";

                    if (!(strEmail.matches(EMAIL_PATTERN))) {

                        android.app.AlertDialog.Builder alertDialog = new AlertDialog.Builder(Lead_update.this);
                        alertDialog.setTitle("Alert").setMessage("Kindly enter a valid email ID").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                et_email_id.requestFocus();
                            }
                        }).create().show();
                    } else if (strMob.length() >= 1 && strMob.length() <= 9)
                    {
                        // Only lengths 1 through 9 are rejected here, since length 0 cannot reach
                        // this branch. For example, "12345" (5 characters) is refused and
                        // "9876543210" (10) is accepted. No check is made that the characters are
                        // digits.
                        android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(Lead_update.this);
                        alertDialog.setTitle("Alert").setMessage("Please enter a valid mobile number").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                et_mob.requestFocus();
                            }
                        }).create().show();
                    }
                    else
                    {
                        try{
                            // The fourteen arguments are positional: doInBackground reads them by
                            // index 0 to 13 and maps each index to one SOAP property, so this
                            // order must match that mapping. Pre, referred by, vertical, industry
                            // segment and organization type are shown in the form but not sent.
                            new EditLeadSoap().execute(
                                    et_id.getText().toString() ,
                                    et_name.getText().toString() ,
                                    et_address.getText().toString() ,
                                    et_city.getText().toString() ,
                                    et_cust_text_state.getText().toString() ,
                                    et_cust_text_country.getText().toString() ,
                                    et_cust_text_pin.getText().toString() ,
                                    et_cust_text_phone.getText().toString() ,
                                    et_mob.getText().toString() ,
                                    et_cust_text_fax.getText().toString() ,
                                    et_email_id.getText().toString() ,
                                    et_cust_text_website.getText().toString() ,
                                    et_cust_text_remarks.getText().toString() ,
                                    et_cust_text_contact_p.getText().toString()
                            );
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
                else
                {
                    // When a required field is empty, the alert is shown and focus moves to the
                    // first empty field, checked in the order name, address, mobile, email.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(Lead_update.this);
                    alertDialog.setTitle("Alert").setMessage("Kindly enter valid informations").setPositiveButton("OK", null).create().show();

                    if(strName.length() == 0)
                    {
                        et_name.requestFocus(); et_name.requestFocusFromTouch();
                    }
                    else if(strAdd.length() == 0)
                    {
                        et_address.requestFocus(); et_address.requestFocusFromTouch();
                    }
                    else if(strMob.length() == 0)
                    {
                        et_mob.requestFocus(); et_mob.requestFocusFromTouch();
                    }
                    else if(strEmail.length() == 0)
                    {
                        et_email_id.requestFocus(); et_email_id.requestFocusFromTouch();
                    }
                }
            }
        });

        btn_Lead_Edit_Exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                finish();
                if(ll_Edit_Lead_Buttons.getVisibility() == View.VISIBLE)
                    ll_Edit_Lead_Buttons.setVisibility(View.GONE);
            }
        });

        et_mob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Dialing happens only while the field is neither focusable nor focusable in touch
                // mode. Once focusableToEdit has unlocked the field, a tap edits the number
                // instead.
                if((!et_mob.isFocusable()) && (!et_mob.isFocusableInTouchMode()))
                {
                    try{
                        // ACTION_DIAL opens a dialer with the number filled in but does not place
                        // the call. The catch handles a device with no app able to take the
                        // intent.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + et_mob.getText().toString().trim()));
                        startActivity(callIntent);
                    } catch (ActivityNotFoundException e) {
                        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(Lead_update.this);
                        alert.setTitle("Alert").setMessage("Mobile no. not valid").setPositiveButton("OK", null).create().show();
                    }
                }
            }
        });

        et_email_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // This follows the same locked-field rule as the mobile field: the mail chooser
                // opens only while the email field cannot take focus.
                if ((!et_email_id.isFocusable()) && (!et_email_id.isFocusableInTouchMode())) {

                    // The address goes into a mailto URI sent with ACTION_SENDTO, so only mail
                    // apps match. The chooser lets the user pick one, and subject and body start
                    // empty.
                    Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", et_email_id.getText().toString().trim(), null));
                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                    startActivity(Intent.createChooser(emailIntent, "Email"));
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        // Inflates R.menu.edit, which supplies the menu_Edit item handled in
        // onOptionsItemSelected.
        menuInflater.inflate(R.menu.edit, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // Only menu_Edit is handled. Every selection, handled or not, is then passed to the
        // superclass and its result is returned.
        int selected = menuItem.getItemId();

        if(selected == R.id.menu_Edit)
        {
            focusableToEdit();
            // The toast shows even when the fields were already unlocked and focusableToEdit
            // changed nothing.
            custom_Toast("Edit enabled",R.layout.custom_toast);
        }

        return super.onOptionsItemSelected(menuItem);
    }

    private void focusableToEdit() {
        // The unlock runs only when the focus checks in this condition find the fields locked.
        // After one run et_name is focusable in touch mode, so later calls skip the block.
        if((!et_mob.isFocusable()) && ((!et_mob.isFocusableInTouchMode()) || (!et_name.isFocusable()))
                && (!et_name.isFocusableInTouchMode())
                && (!et_address.isFocusable()) && (!et_address.isFocusableInTouchMode())
                && (!et_city.isFocusable()) && (!et_city.isFocusableInTouchMode())
                && (!et_email_id.isFocusable()) && (!et_email_id.isFocusableInTouchMode())
                && (!et_cust_text_state.isFocusable()) && (!et_cust_text_state.isFocusableInTouchMode())
                && (!et_cust_text_pin.isFocusable()) && (!et_cust_text_pin.isFocusableInTouchMode())
                && (!et_cust_text_phone.isFocusable()) && (!et_cust_text_phone.isFocusableInTouchMode())
                && (!et_cust_text_fax.isFocusable()) && (!et_cust_text_fax.isFocusableInTouchMode())
                && (!et_cust_text_website.isFocusable()) && (!et_cust_text_website.isFocusableInTouchMode())
                && (!et_cust_text_contact_p.isFocusable()) && (!et_cust_text_contact_p.isFocusableInTouchMode())
                && (!et_cust_text_remarks.isFocusable()) && (!et_cust_text_remarks.isFocusableInTouchMode())
                )
        {
            // Twelve fields are unlocked here. et_id, et_pre, et_ReferredBy, et_Vertical,
            // et_IndustrySegment, et_OrgType and et_cust_text_country are left as they are.
            et_name.setFocusable(true);
            et_name.setFocusableInTouchMode(true);

            et_address.setFocusable(true);
            et_address.setFocusableInTouchMode(true);

            et_city.setFocusable(true);
            et_city.setFocusableInTouchMode(true);

            et_mob.setFocusable(true);
            et_mob.setFocusableInTouchMode(true);

            et_email_id.setFocusable(true);
            et_email_id.setFocusableInTouchMode(true);

            et_cust_text_state.setFocusable(true);
            et_cust_text_state.setFocusableInTouchMode(true);

            et_cust_text_pin.setFocusable(true);
            et_cust_text_pin.setFocusableInTouchMode(true);

            et_cust_text_phone.setFocusable(true);
            et_cust_text_phone.setFocusableInTouchMode(true);

            et_cust_text_fax.setFocusable(true);
            et_cust_text_fax.setFocusableInTouchMode(true);

            et_cust_text_website.setFocusable(true);
            et_cust_text_website.setFocusableInTouchMode(true);

            et_cust_text_contact_p.setFocusable(true);
            et_cust_text_contact_p.setFocusableInTouchMode(true);

            et_cust_text_remarks.setFocusable(true);
            et_cust_text_remarks.setFocusableInTouchMode(true);

            // Focus moves to the name field so editing starts at the top of the form.
            et_name.requestFocus();
            et_name.requestFocusFromTouch();

            // Showing the button row here is what makes Save reachable, since onCreate hides it.
            if(ll_Edit_Lead_Buttons.getVisibility() == View.GONE)
                ll_Edit_Lead_Buttons.setVisibility(View.VISIBLE);
        }
    }

    private void custom_Toast(String message, int layout)
    {
        // The layout is inflated without a parent and must contain a TextView with id
        // text_Toast_Message. Otherwise the lookup below returns null and setText throws.
        View layout1 = getLayoutInflater().inflate(layout,null);

        TextView tv_toast = (TextView) layout1.findViewById(R.id.text_Toast_Message);

        tv_toast.setText(message);

        // A Toast given its own view replaces the standard text toast. It is centred with zero
        // offsets and shown for the long duration.
        Toast toast = new Toast(this);

        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout1);
        toast.show();
    }

    /**
     * Runs the EditLeadEntry call off the main thread. onPreExecute shows a progress dialog,
     * doInBackground builds and sends the request and returns the response text, and onPostExecute
     * dismisses the dialog and reports the outcome.
     */
    private class EditLeadSoap extends AsyncTask<String, Void , String>
    {
        /**
         * The dialog is created when the task object is constructed, which happens inside the Save
         * click handler on the main thread.
         */
        ProgressDialog pd = new ProgressDialog(Lead_update.this);
        /**
         * These hold the trimmed copies of the fourteen inputs for the current run.
         */
        String leadID = null , name = null, address = null, city = null, state = null, country = null, pin = null, phone = null, mobile = null, fax = null, email = null, website = null, remarks = null, contact_person = null;
        @Override
        protected void onPreExecute() {

            pd.setMessage("Please Wait..");
            pd.show();
            // Back or an outside touch can dismiss the dialog. That only hides it and does not
            // cancel the task, so onPostExecute still runs.
            pd.setCancelable(true);
            pd.setCanceledOnTouchOutside(true);
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... details)
        {

            // details must carry at least fourteen non-null strings. Fewer would throw
            // ArrayIndexOutOfBoundsException, and a null would throw on trim, both outside the try
            // block below.
            leadID = details[0].trim();
            name = details[1].trim();
            address = details[2].trim();
            city = details[3].trim();
            state = details[4].trim();
            country = details[5].trim();
            pin = details[6].trim();
            phone = details[7].trim();
            mobile = details[8].trim();
            fax = details[9].trim();
            email = details[10].trim();
            website = details[11].trim();
            remarks = details[12].trim();
            contact_person = details[13].trim();
            // The shared field is cleared before the call so that text left from an earlier run
            // does not reach this run's onPostExecute.
            UpdateLeadresult = "";
            try {

                SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);

                PropertyInfo pi1 = new PropertyInfo();
                pi1.type = PropertyInfo.STRING_CLASS;

                // The property names, in this order, form the request body. Each trailing number
                // is the matching execute argument's index plus one.
                request.addProperty("LeadID", leadID); //1
                request.addProperty("Name", name); //2
                request.addProperty("Address", address); //3
                request.addProperty("City", city); //4
                request.addProperty("State", state); //5
                request.addProperty("Country", country); //6
                request.addProperty("Pin", pin); //7
                request.addProperty("Phone", phone); //8
                request.addProperty("Mobile", mobile); //9
                request.addProperty("Fax", fax); //10
                request.addProperty("Email", email); //11
                request.addProperty("Website", website); //12
                request.addProperty("Remarks", remarks); //13
                request.addProperty("ContactPerson", contact_person); //14

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);

                // dotNet makes ksoap2 encode the request in the form .NET services expect, and
                // VER11 selects a SOAP 1.1 envelope.
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);

                HttpTransportSE androidHttpTransport = new HttpTransportSE(service_url + "?WSDL");
                androidHttpTransport.debug = true;

                // call blocks this background thread until the server replies. If the transport
                // throws, control goes straight to the catch and UpdateLeadresult stays as set
                // above.
                androidHttpTransport.call(SOAP_ACTION, envelope);

                SoapObject response = (SoapObject)envelope.bodyIn;

                Log.e("Object response",""+response.toString());

                // The whole response object is flattened with toString. This text, not a parsed
                // value, is what onPostExecute compares.
                UpdateLeadresult = response.toString();

                Log.d("Registration Activity", UpdateLeadresult);

                // UpdateLeadresult is already set at this point, so an exception from this lookup
                // or cast is logged and leaves the stored text in place.
                SoapObject response2 = (SoapObject) response.getProperty(0);

                System.out.println("********Count : " + response2.getPropertyCount());

                Log.d("EditLeadResult" , UpdateLeadresult);

            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("Edit Lead Error",""+ex.getMessage());
            }
            // If the call fails before a response arrives, the field stays empty and
            // onPostExecute shows an error message.
            return UpdateLeadresult;
        }

        @Override
        protected void onPostExecute(String result)
        {
            try{
                if(pd.isShowing())
                    pd.dismiss();
                // Success is detected by the exact flattened text of the response. Any other
                // non-empty reply matches none of the branches below, so only the progress dialog
                // is dismissed.
                if((UpdateLeadresult.equals("EditLeadEntryResponse{EditLeadEntryResult=Lead Updated...!; }") || (UpdateLeadresult.equalsIgnoreCase("EditLeadEntryResponse{EditLeadEntryResult=Lead Updated...!; }"))))
                {
                    android.app.AlertDialog.Builder alertDialog = new android.app.AlertDialog.Builder(Lead_update.this);
                    alertDialog.setTitle(R.string.app_name).setMessage("Lead updated successfully").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            finish();
                        }
                    }).create().show();
                }
                else if(UpdateLeadresult.equalsIgnoreCase("EditLeadEntryResponse{EditLeadEntryResult=Error; }"))
                {
                    // The service's "Error" reply maps to an invalid-information alert.
                    android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(Lead_update.this);
                    alert.setTitle("Alert").setMessage("Information is not valid").setPositiveButton("OK", null).create().show();
                }
                else if(UpdateLeadresult.length() == 0)
                {
                    // Empty text means doInBackground stored no response, so the user is asked to
                    // retry.
                    android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(Lead_update.this);
                    alert.setTitle("Alert").setMessage("Unable to update lead. Please try again").setPositiveButton("OK", null).create().show();
                }
            }
            catch(Exception xe){

            }
            super.onPostExecute(result);
        }
    }

    public void settingTheme()
    {
        try
        {
            // setTheme must run before the layout is inflated to take effect, which is why
            // onCreate calls this method first.
            setTheme(R.style.ThemeMagenta);
            // setNavigationBarColor and setStatusBarColor exist only from API 21, so older devices
            // keep the theme's default bar colours.
            if (Build.VERSION.SDK_INT >= 21) {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryMagenta));
                getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkMagenta));
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }
}
