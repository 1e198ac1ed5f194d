/*
 * Collects a new sales lead on one screen and sends it to a SOAP web service. On creation it fills
 * the state spinner from the local database. It also starts four background tasks that fetch
 * industry segments, verticals, organisation types and lead sources as XML over HTTP POST, and it
 * attaches text watchers that paint red or green markers beside each field. The submit button runs
 * a fixed chain of checks; only when every check passes does it start AddLeadSoap with 21
 * positional strings. A reply containing "Lead Created" clears the form, may start a location
 * upload and closes the screen.
 */
package com.mellebex.probus.Activity.Leads;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.mellebex.probus.DatabaseHelper.SaibaMobiDataHelper;
import com.mellebex.probus.Location.GPSTracker;
import com.mellebex.probus.Location.LocationDetector;
import com.mellebex.probus.PojoModel.State_master_pojo;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.BasicUtility;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Keeps every form widget in a field so the watchers, validators, background tasks and submit
 * handler can all reach them. The fields are bound in onCreate after setContentView, so none of
 * the validator or clear helpers may run before that point.
 */
public class Add_lead extends AppCompatActivity {
    EditText et_name;
    EditText et_address;
    EditText et_pin;
    EditText et_phone;
    EditText et_mobile;
    EditText et_fax;
    EditText et_email;
    EditText et_website;
    EditText et_remarks;
    EditText et_contact_person;
    Spinner spnr_state;
    Spinner spnr_city;
    Button btn_add;
    Button btn_cancel;
    /**
     * Labels beside each input; the validators reuse them to show a red *Empty or *Invalid note
     * and hide them again once the value is acceptable.
     */
    TextView tv_name;
    TextView tv_adress;
    TextView tv_city;
    TextView tv_State;
    TextView tv_pin;
    TextView tv_phone;
    TextView tv_mobno;
    TextView tv_fax;
    TextView tv_email;
    TextView tv_website;
    TextView tv_remarks;
    TextView tv_contact_person;
    /**
     * Per-field error icons. The validators clear their image and keep them hidden, except the
     * contact-person icon, which is shown when that field is empty.
     */
    ImageView imageView_Error_Add_Name;
    ImageView imageView_Error_Add_Address;
    ImageView imageView_Error_Add_City;
    ImageView imageView_Error_Add_State;
    ImageView imageView_Error_Add_Pin;
    ImageView imageView_Error_Add_Phone;
    ImageView imageView_Error_Add_MobNo;
    ImageView imageView_Error_Add_Fax;
    ImageView imageView_Error_Add_Email;
    ImageView imageView_Error_Add_Website;
    ImageView imageView_Error_Add_Remarks;
    ImageView imageView_Error_Add_Contact_Person;

    /**
     * Namespace, SOAPAction header and operation name for the AddNewLead call. AddLeadSoap builds
     * its request object from NAMESPACE and METHOD_NAME and passes SOAP_ACTION to the transport.
     */
    private final String NAMESPACE = "http://tempuri.org/";
    private final String SOAP_ACTION = "http://tempuri.org/AddNewLead";
    private final String METHOD_NAME = "AddNewLead";
    /**
     * Spinner contents filled on background threads by the parsing methods. Each list starts with
     * a Select placeholder once a response has been parsed, and it stays empty if the request
     * fails before that point. The two lead-source lists are parallel: the name at position i is
     * shown, and the ID at the same position is what gets sent.
     */
    ArrayList<String> arrayListIndustrySegment;
    ArrayList<String> arrayListVertical;
    ArrayList<String> arrayListOrgType;
    ArrayList<String> arrayListRefByLeadSourceID;
    ArrayList<String> arrayListRefByLeadSourceName;

    /**
     * Labels whose right-hand drawable switches between red and green as the matching spinner
     * moves between Select and a real entry.
     */
    TextView tv_add_lead_add_Industry_Segment;
    TextView tv_add_lead_add_Vertical;
    TextView tv_add_lead_add_Org_Type;
    TextView tv_add_lead_show_Ref_By;
    TextView tv_add_lead_add_Ref_By;

    Spinner sp_add_lead_Industry_Segment;
    Spinner sp_add_lead_Vertical;
    Spinner sp_add_lead_Org_Type;
    /**
     * sp_add_lead_show_Ref_By chooses whether a referrer is given. A Yes entry reveals
     * ll_add_lead_add_Ref_By, which holds the sp_add_lead_add_Ref_By list of lead sources.
     */
    Spinner sp_add_lead_show_Ref_By;
    Spinner sp_add_lead_add_Ref_By;
    LinearLayout ll_add_lead_add_Ref_By;


    /**
     * Selected lead-source ID, or null when none is chosen. The ref-by spinner listener sets it,
     * and the submit handler forces it to "0" when No is selected. A null value blocks submission.
     */
    String refByID;
    /**
     * service_url is the base endpoint for the XML list services and the SOAP call.
     * service_url_service is passed only to LocationDetector. Both come from shared preferences
     * and fall back to empty strings.
     */
    String service_url;
    String service_url_service;

    /**
     * imei holds the Settings.Secure ANDROID_ID string. lat and longs are the string forms of lati
     * and longi, sent along with it after a lead is saved.
     */
    String imei;
    String lat;
    String longs;
    GPSTracker gps;
    double lati;
    double longi;

    /**
     * Last non-Select state and city names picked in the spinners. These names, not the spinner
     * positions, are what the SOAP request sends.
     */
    String StateSeletion = null;
    String CitySeletion = null;

    /**
     * Loaded from shared preferences in onCreate and sent unchanged with every lead.
     */
    String branchCode = null;
    String username = null;
    String code = null;

    /**
     * Raw SOAP body text written by AddLeadSoap on its background thread and read by its
     * onPostExecute to decide whether the lead was created.
     */
    String addLeadresult = "";
    String appUsertype = "";
    /**
     * Sent as the Country value. onCreate reads the stored country and then replaces it with
     * India, so every request carries India.
     */
    String country = "India";

    /**
     * Parallel state name and ID lists from the local database. onCreate inserts Select and 0 at
     * index 0 of each, so positions still line up.
     */
    ArrayList<String> State_name = null;
    ArrayList<Integer> state_id = null;
    ArrayList<String> city_name = null;
    ArrayList<Integer> city_id = null;

    /**
     * Loading dialog shared across tasks. ShowIndusSegmentAsyncTask shows it and
     * RefByLeadSourceAnsycTask dismisses it, which relies on the four list tasks finishing in the
     * order they were started.
     */
    ProgressDialog progressDialog;

    /**
     * Creates the list fields before any lifecycle call so the tasks started from onCreate always
     * find non-null lists. refByID starts null, meaning no referrer has been chosen yet.
     */
    public Add_lead() {
        arrayListIndustrySegment = new ArrayList<String>();
        arrayListVertical = new ArrayList<String>();
        arrayListOrgType = new ArrayList<String>();

        arrayListRefByLeadSourceID = new ArrayList<String>();
        arrayListRefByLeadSourceName = new ArrayList<String>();

        refByID = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the layout inflated below picks up the magenta
        // styling.
        setTheme(R.style.ThemeMagenta);
        // Window can set the status and navigation bar colours only from API 21 on, hence the
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimaryMagenta));
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkMagenta));
        }
        setContentView(R.layout.add_lead);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);

        android.support.v7.widget.Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Add New Lead");
        // The toolbar back arrow closes the screen without saving, using a slide and zoom
        // transition.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.zoom_out);
            }
        });

        // The state lists must exist before GetstateInfo appends to them. The Select placeholder
        // is inserted at index 0 further down, after the database rows are in.
        State_name = new ArrayList<String>();
        state_id = new ArrayList<Integer>();
        city_name = new ArrayList<String>();
        city_id = new ArrayList<Integer>();
        GetstateInfo();

        // All user and endpoint values come from the isRegistered preferences file, and missing
        // keys fall back to empty strings. They are read before the list tasks start because the
        // parsing methods build their requests from service_url and username.
        SharedPreferences prefs = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
        username = prefs.getString("username", "");
        branchCode = prefs.getString("branch_code", "");
        country = prefs.getString("country", "");
        country = "India";
        code = prefs.getString("code", "");
        appUsertype = prefs.getString("usertype", "");

        service_url = prefs.getString("service_url", "");
        service_url_service = prefs.getString("service_url_service", "");

        et_name = (EditText) findViewById(R.id.et_add_lead_name);
        et_address = (EditText) findViewById(R.id.et_add_lead_address);
        et_pin = (EditText) findViewById(R.id.et_add_lead_pin);
        et_phone = (EditText) findViewById(R.id.et_add_lead_phone);
        et_mobile = (EditText) findViewById(R.id.et_add_lead_mobile);
        et_fax = (EditText) findViewById(R.id.et_add_lead_fax);
        et_email = (EditText) findViewById(R.id.et_add_lead_email);
        et_website = (EditText) findViewById(R.id.et_add_lead_website);
        et_remarks = (EditText) findViewById(R.id.et_add_lead_remarks);
        et_contact_person = (EditText) findViewById(R.id.et_add_lead_contact_person);
        spnr_state = (Spinner) findViewById(R.id.spnr_add_lead_state);
        spnr_city = (Spinner) findViewById(R.id.spnr_add_lead_city);

        btn_add = (Button) findViewById(R.id.btn_add_lead_Add);
        btn_cancel = (Button) findViewById(R.id.btn_add_lead_exit);

        tv_name = (TextView) findViewById(R.id.tv_add_lead_add_name);
        tv_adress = (TextView) findViewById(R.id.tv_add_lead_add_address);
        tv_city = (TextView) findViewById(R.id.tv_add_lead_add_city);
        tv_State = (TextView) findViewById(R.id.tv_add_lead_add_state);
        tv_pin = (TextView) findViewById(R.id.tv_add_lead_add_pin);
        tv_phone = (TextView) findViewById(R.id.tv_add_lead_add_phone);
        tv_mobno = (TextView) findViewById(R.id.tv_add_lead_add_mobno);
        tv_fax = (TextView) findViewById(R.id.tv_add_lead_add_fax);
        tv_email = (TextView) findViewById(R.id.tv_add_lead_add_email);
        tv_website = (TextView) findViewById(R.id.tv_add_lead_add_website);
        tv_remarks = (TextView) findViewById(R.id.tv_add_lead_add_remarks);
        tv_contact_person = (TextView) findViewById(R.id.tv_add_lead_add_contact_person);

        imageView_Error_Add_Name = (ImageView) findViewById(R.id.imageView_Error_Add_Name);
        imageView_Error_Add_Address = (ImageView) findViewById(R.id.imageView_Error_Add_Address);
        imageView_Error_Add_State = (ImageView) findViewById(R.id.imageView_Error_Add_State);
        imageView_Error_Add_City = (ImageView) findViewById(R.id.imageView_Error_Add_City);
        imageView_Error_Add_Pin = (ImageView) findViewById(R.id.imageView_Error_Add_Pin);
        imageView_Error_Add_Phone = (ImageView) findViewById(R.id.imageView_Error_Add_Phone);
        imageView_Error_Add_MobNo = (ImageView) findViewById(R.id.imageView_Error_Add_MobNo);
        imageView_Error_Add_Fax = (ImageView) findViewById(R.id.imageView_Error_Add_Fax);
        imageView_Error_Add_Email = (ImageView) findViewById(R.id.imageView_Error_Add_Email);
        imageView_Error_Add_Website = (ImageView) findViewById(R.id.imageView_Error_Add_Website);
        imageView_Error_Add_Remarks = (ImageView) findViewById(R.id.imageView_Error_Add_Remarks);
        imageView_Error_Add_Contact_Person = (ImageView) findViewById(R.id.imageView_Error_Add_Contact_Person);

        tv_add_lead_add_Industry_Segment = (TextView) findViewById(R.id.tv_add_lead_add_Industry_Segment);
        tv_add_lead_add_Vertical = (TextView) findViewById(R.id.tv_add_lead_add_Vertical);
        tv_add_lead_add_Org_Type = (TextView) findViewById(R.id.tv_add_lead_add_Org_Type);
        tv_add_lead_show_Ref_By = (TextView) findViewById(R.id.tv_add_lead_show_Ref_By);
        tv_add_lead_add_Ref_By = (TextView) findViewById(R.id.tv_add_lead_add_Ref_By);

        sp_add_lead_Industry_Segment = (Spinner) findViewById(R.id.sp_add_lead_Industry_Segment);
        sp_add_lead_Vertical = (Spinner) findViewById(R.id.sp_add_lead_Vertical);
        sp_add_lead_Org_Type = (Spinner) findViewById(R.id.sp_add_lead_Org_Type);
        sp_add_lead_show_Ref_By = (Spinner) findViewById(R.id.sp_add_lead_show_Ref_By);
        sp_add_lead_add_Ref_By = (Spinner) findViewById(R.id.sp_add_lead_add_Ref_By);

        ll_add_lead_add_Ref_By = (LinearLayout) findViewById(R.id.ll_add_lead_add_Ref_By);

        // The tasks are started with execute, which on current Android runs AsyncTasks one after
        // another on a single background thread. So segments, verticals, organisation types and
        // lead sources load in that order, and the dialog shown by the first task is dismissed by
        // the last.
        try {
            new ShowIndusSegmentAsyncTask().execute();
            new GetVerticalAsyncTask().execute();
            new ShowOrgTypeAsyncTask().execute();
            new RefByLeadSourceAnsycTask().execute();

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRASYNCTASKS", "" + e.getMessage());
        }

        // Shows the lead-source row and a green tick only when the chosen entry reads Yes; any
        // other choice hides the row. refByID keeps whatever it held until the submit handler
        // resets it for No.
        sp_add_lead_show_Ref_By.setOnItemSelectedListener(
                (new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                        String tempRefByValue = adapterView.getItemAtPosition(i).toString();
                        if (tempRefByValue.equals("Yes") || tempRefByValue.equalsIgnoreCase("Yes")) {
                            ll_add_lead_add_Ref_By.setVisibility(view.VISIBLE);
                            tv_add_lead_show_Ref_By.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        } else {
                            ll_add_lead_add_Ref_By.setVisibility(view.GONE);
                            tv_add_lead_show_Ref_By.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                }));


        TelephonyManager TelephonyMgr = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

        // Without READ_PHONE_STATE, onCreate returns here. In that case the GPS read, the text
        // watchers, both button listeners and the state spinner adapter below are never set up.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The device identifier is taken from the ANDROID_ID secure setting, not from
        // TelephonyManager.
        imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        // Takes a single location fix now. If location is unavailable, the settings prompt is
        // shown and lati and longi stay at their default 0.0, so lat and longs both become "0.0".
        gps = new GPSTracker(this);
        if (gps.canGetLocation()) {
            lati = gps.getLatitude();
            longi = gps.getLongitude();
        } else {
            gps.showSettingsAlert();
        }
        lat = String.valueOf(lati);
        longs = String.valueOf(longi);

        // The watchers cascade down the form: each field re-checks itself and every field above
        // it. For example, typing into the email field also flags an empty name, address, pin,
        // phone, mobile or fax left behind. Website, remarks and contact person are checked only
        // once their own field or a later one is edited.
        et_name.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void afterTextChanged(Editable s) {
                addLeadNameError();
            }
        });
        et_address.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void afterTextChanged(Editable s) {
                addLeadNameError();
                addLeadAddressError();
            }
        });
        et_pin.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void afterTextChanged(Editable s) {
                addLeadNameError();
                addLeadAddressError();
                addLeadPinError();
            }
        });
        et_phone.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void afterTextChanged(Editable s) {
                addLeadNameError();
                addLeadAddressError();
                addLeadPinError();
                addLeadPhoneError();
            }
        });
        et_mobile.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // The mobile check runs on every change with the live text s, instead of after the
                // edit like the other fields.
                addLeadMobileError(s);
            }

            public void afterTextChanged(Editable s) {
                addLeadNameError();
                addLeadAddressError();
                addLeadPinError();
                addLeadPhoneError();
            }
        });
        et_fax.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void afterTextChanged(Editable s) {
                addLeadNameError();
                addLeadAddressError();
                addLeadPinError();
                addLeadPhoneError();
                // Fields after the mobile one pass its current text, because their own Editable is
                // not the mobile value.
                addLeadMobileError(et_mobile.getText().toString());
                addLeadFaxError();
            }
        });
        et_email.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void afterTextChanged(Editable s) {
                addLeadNameError();
                addLeadAddressError();
                addLeadPinError();
                addLeadPhoneError();
                addLeadMobileError(et_mobile.getText().toString());
                addLeadFaxError();
                addLeadEmailError();
            }
        });
        et_website.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void afterTextChanged(Editable s) {
                addLeadNameError();
                addLeadAddressError();
                addLeadPinError();
                addLeadPhoneError();
                addLeadMobileError(et_mobile.getText().toString());
                addLeadFaxError();
                addLeadEmailError();
                addLeadWebsiteError();
            }
        });
        et_remarks.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void afterTextChanged(Editable s) {
                addLeadNameError();
                addLeadAddressError();
                addLeadPinError();
                addLeadPhoneError();
                addLeadMobileError(et_mobile.getText().toString());
                addLeadFaxError();
                addLeadEmailError();
                addLeadWebsiteError();
                addLeadRemarksError();
            }
        });
        et_contact_person.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void afterTextChanged(Editable s) {
                addLeadNameError();
                addLeadAddressError();
                addLeadPinError();
                addLeadPhoneError();
                addLeadMobileError(et_mobile.getText().toString());
                addLeadFaxError();
                addLeadEmailError();
                addLeadWebsiteError();
                addLeadRemarksError();
                addLeadContactPersonError();
            }
        });


        // Runs the submit checks in a fixed order and stops at the first failure, showing one
        // alert and moving focus to that field; the request starts only when all of them pass.
        // Pin, phone, fax, website, remarks and contact person are not required here, even though
        // their watchers mark them as empty.
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String name = et_name.getText().toString();
                String address = et_address.getText().toString();
                String pin = et_pin.getText().toString();
                String phone = et_phone.getText().toString();
                String mobile_no = et_mobile.getText().toString();
                String email = et_email.getText().toString();

                // Choosing No means no referrer, sent as ID "0". This also overrides an ID that
                // was picked before switching to No.
                if (sp_add_lead_show_Ref_By.getSelectedItem().toString().equals("No") || sp_add_lead_show_Ref_By.getSelectedItem().toString().equalsIgnoreCase("No")) {
                    refByID = "0";
                }

                // Name, address, mobile and email are required in that order. Each failure
                // requests focus on the field and shows an alert with a plain OK button.
                if (et_name.getText().length() == 0) {
                    et_name.requestFocus();
                    et_name.requestFocusFromTouch();
                    new AlertDialog.Builder(Add_lead.this)
                            .setTitle("Alert")
                            .setMessage("Enter Name.")
                            .setPositiveButton("OK", null)
                            .create()
                            .show();

                } else if (et_address.getText().length() == 0) {
                    et_address.requestFocus();
                    et_address.requestFocusFromTouch();
                    new AlertDialog.Builder(Add_lead.this)
                            .setTitle("Alert")
                            .setMessage("Enter Address.")
                            .setPositiveButton("OK", null)
                            .create()
                            .show();

                } else if (et_mobile.getText().length() == 0) {

                    et_mobile.requestFocus();
                    et_mobile.requestFocusFromTouch();
                    new AlertDialog.Builder(Add_lead.this)
                            .setTitle("Alert")
                            .setMessage("Enter Mobile No.")
                            .setPositiveButton("OK", null)
                            .create()
                            .show();

                } else if (et_email.getText().length() == 0) {

                    et_email.requestFocus();
                    et_email.requestFocusFromTouch();
                    new AlertDialog.Builder(Add_lead.this)
                            .setTitle("Alert")
                            .setMessage("Enter Email-ID.")
                            .setPositiveButton("OK", null)
                            .create()
                            .show();

                } else if (spnr_state.getSelectedItem().toString().equals("Select")) {
                    // State and city are compared by shown text against the Select placeholder.
                    // The state adapter is already set by the time any click can arrive, because
                    // it is attached later in the same onCreate.
                    new AlertDialog.Builder(Add_lead.this)
                            .setTitle("Alert")
                            .setMessage("Select State.")
                            .setPositiveButton("OK", null)
                            .create()
                            .show();
                    spnr_state.requestFocus();
                    spnr_state.requestFocusFromTouch();

                } else if (spnr_city.getSelectedItem().toString().equals("Select")) {
                    new AlertDialog.Builder(Add_lead.this)
                            .setTitle("Alert")
                            .setMessage("Select City.")
                            .setPositiveButton("OK", null)
                            .create()
                            .show();
                    spnr_city.requestFocus();
                    spnr_city.requestFocusFromTouch();
                } else if (sp_add_lead_Vertical.getSelectedItem() == null || sp_add_lead_Vertical.getSelectedItem().toString().equals("Select")) {
                    new AlertDialog.Builder(Add_lead.this)
                            .setTitle("Alert")
                            .setMessage("Select Vertical.")
                            .setPositiveButton("OK", null)
                            .create()
                            .show();
                    sp_add_lead_Vertical.requestFocus();
                    sp_add_lead_Vertical.requestFocusFromTouch();
                } else if (sp_add_lead_Industry_Segment.getSelectedItem() == null || sp_add_lead_Industry_Segment.getSelectedItem().toString().equals("Select")) {
                    new AlertDialog.Builder(Add_lead.this)
                            .setTitle("Alert")
                            .setMessage("Select Industry Segment.")
                            .setPositiveButton("OK", null)
                            .create().show();
                    sp_add_lead_Industry_Segment.requestFocus();
                    sp_add_lead_Industry_Segment.requestFocusFromTouch();
                } else if (sp_add_lead_Org_Type.getSelectedItem() == null || sp_add_lead_Org_Type.getSelectedItem().toString().equals("Select")) {
                    new AlertDialog.Builder(Add_lead.this)
                            .setTitle("Alert")
                            .setMessage("Select Organisation Type.")
                            .setPositiveButton("OK", null).create()
                            .show();
                    sp_add_lead_Org_Type.requestFocus();
                    sp_add_lead_Org_Type.requestFocusFromTouch();
                } else if (!email.matches("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" + "\\@"// Invalid email id
                        + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" + "(" + "\\."
                        + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+")) {
                    new AlertDialog.Builder(Add_lead.this)
                            .setTitle("Alert")
                            .setMessage("Kindly enter a valid email ID.")
                            .setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            et_email.requestFocus();
                                        }
                                    }).create().show();


                } else if (refByID == null
                        || (sp_add_lead_show_Ref_By.getSelectedItem().toString().equals("Yes") && refByID.equals("Select"))
                        || refByID.equalsIgnoreCase("Select")
                        || refByID.equals("-Select-")
                        || refByID.equalsIgnoreCase("-Select-")
                        || refByID.equals("--Select--")
                        || refByID.equalsIgnoreCase("--Select--")) {
                    // Reached when refByID is null or holds a placeholder spelling. With Yes
                    // chosen, this means no lead source was picked, because the ref-by listener
                    // sets null for the Select row.
                    new AlertDialog.Builder(Add_lead.this)
                            .setTitle("Alert")
                            .setMessage("Select Referred by.")
                            .setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            sp_add_lead_add_Ref_By.requestFocus();
                                        }
                                    }).create().show();
                } else if (
                        (mobile_no.length() >= 1) &&
                                (mobile_no.length() <= 9)) {
                    // Mobile numbers of 1 to 9 characters are rejected, and an empty one was
                    // already caught above. So only lengths of 10 or more get through: 9 digits
                    // fails and 10 passes.
                    new AlertDialog.Builder(Add_lead.this)
                            .setTitle("Alert")
                            .setMessage("Please enter a valid mobile number.")
                            .setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            et_mobile.requestFocus();
                                        }
                                    }).create().show();
                } else {
                    // The 21 arguments are positional and must match the params indexes read in
                    // AddLeadSoap.doInBackground. Index 1 is the vertical, 3 and 4 are city and
                    // state, 17 is the industry segment sent as business_type, 18 the organisation
                    // type, 19 refByID and 20 the user type.
                    new AddLeadSoap().
                            execute(et_name.getText().toString(),
                                    sp_add_lead_Vertical.getSelectedItem().toString(),
                                    et_address.getText().toString(), CitySeletion, StateSeletion, country,
                                    et_pin.getText().toString(),
                                    et_phone.getText().toString(),
                                    et_mobile.getText().toString(),
                                    et_fax.getText().toString(),
                                    et_email.getText().toString(),
                                    et_website.getText().toString(),
                                    et_remarks.getText().toString(),
                                    username, branchCode, et_contact_person.getText().toString(), code,
                                    sp_add_lead_Industry_Segment.getSelectedItem().toString(),
                                    sp_add_lead_Org_Type.getSelectedItem().toString(),
                                    refByID, appUsertype);
                }
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel leaves without saving and without the transition used by the toolbar
                // arrow.
                finish();
            }
        });

        //------------>>>> Spinner for state / city
        State_name.add(0, "Select");
        // Putting 0 at index 0 of state_id mirrors the Select placeholder in State_name, which
        // keeps names and IDs aligned. The placeholder is also the default that the submit check
        // rejects.
        state_id.add(0, 0);
        // The adapter wraps State_name directly, so it shows the placeholder followed by the rows
        // loaded by GetstateInfo.
        ArrayAdapter<String> spAdapter = new ArrayAdapter<String>(this.getApplicationContext(),
                R.layout.simple_spinnr, State_name);
        spAdapter.setDropDownViewResource(R.layout.spinner_drop_down);

        spnr_state.setAdapter(spAdapter);
        // Picking a real state stores its name and rebuilds the city spinner from the local
        // database. A new adapter and listener are installed on every state change, so the city
        // resets to Select. CitySeletion keeps the last city until a new one is picked, but submit
        // still rejects a city spinner that shows Select.
        spnr_state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapter, View view, int pos, long id) {
                if (adapter.getItemAtPosition(pos).toString().equals("Select")) {
                    tv_State.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                } else {
                    tv_State.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                    StateSeletion = adapter.getItemAtPosition(pos).toString();
                    SaibaMobiDataHelper db = new SaibaMobiDataHelper(getApplicationContext());
                    List<String> cityNameList = db.getCitiesStates(StateSeletion);

                    // Select goes to index 0 before the adapter is built, so position 0 of the
                    // city spinner is always the placeholder.
                    cityNameList.add(0, "Select");
                    db.close();
                    ArrayAdapter<String> cityAdapter = new ArrayAdapter<String>(getApplicationContext(),
                            R.layout.simple_spinnr, cityNameList);
                    cityAdapter.setDropDownViewResource(R.layout.spinner_drop_down);

                    spnr_city.setAdapter(cityAdapter);
                    spnr_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        public void onItemSelected(AdapterView<?> adapter, View view, int pos, long id) {
                            // On selecting a spinner item
                            if (adapter.getItemAtPosition(pos).toString().equals("Select")) {
                                tv_city.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            } else {
                                String label = adapter.getItemAtPosition(pos).toString();
                                CitySeletion = label;
                                tv_city.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                            }
                        }

                        public void onNothingSelected(AdapterView<?> arg0) {
                            tv_city.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        }
                    });
                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {
                // Nothing selected is shown as an unfinished state choice.
                tv_State.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            }
        });
    }

    /**
     * Appends every state row from the local database to State_name and state_id in the same
     * order, so the two lists stay parallel. It runs once from onCreate, before the placeholder is
     * added at index 0.
     */
    public void GetstateInfo() {

        SaibaMobiDataHelper db = new SaibaMobiDataHelper(getApplicationContext());
        List<State_master_pojo> stateList = db.getAllStates();

        for (State_master_pojo cn : stateList) {
            State_name.add(cn.getState_Name().toString());
            state_id.add(cn.getState_ID());
        }
        // Closing database connection

        db.close();
    }

    //Focus for error in Name
    private void addLeadNameError() {
        // Marks the name field. A trimmed value that is empty or exactly "0.00" gets the error
        // popup, a red icon and a red *Empty label; anything else hides the label and shows a
        // green tick. The drawables are cleared before being set so only one icon remains.
        String nameValue = et_name.getText().toString().trim();

        // setImageResource(0) removes any image from the separate error icon; that icon stays
        // hidden in both branches.
        imageView_Error_Add_Name.setImageResource(0);
        if (nameValue.equals("") || nameValue.equals(null) || nameValue.equalsIgnoreCase("")
                || nameValue.equalsIgnoreCase(null) || nameValue.equals("0.00")
                || nameValue.equalsIgnoreCase("0.00")) {
            imageView_Error_Add_Name.setVisibility(View.GONE);
            tv_name.setVisibility(View.VISIBLE);
            et_name.setError("*Enter Name");
            et_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            tv_name.setText("*Empty");
            tv_name.setTextColor(Color.RED);
        } else {
            imageView_Error_Add_Name.setVisibility(View.GONE);
            tv_name.setVisibility(View.GONE);
            et_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    //Focus for error in Address
    private void addLeadAddressError() {
        // Applies the same rule as the name check to the address. Text of only spaces trims to
        // empty and shows *Empty, while "0.0" is not the exact "0.00" string and is accepted.
        String nameValue = et_address.getText().toString().trim();

        imageView_Error_Add_Address.setImageResource(0);
        if (nameValue.equals("") || nameValue.equals(null) || nameValue.equalsIgnoreCase("")
                || nameValue.equalsIgnoreCase(null) || nameValue.equals("0.00")
                || nameValue.equalsIgnoreCase("0.00")) {
            imageView_Error_Add_Address.setVisibility(View.GONE);
            tv_adress.setVisibility(View.VISIBLE);
            et_address.setError("*Enter Address");
            et_address.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_address.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            tv_adress.setText("*Empty");
            tv_adress.setTextColor(Color.RED);
        } else {
            imageView_Error_Add_Address.setVisibility(View.GONE);
            tv_adress.setVisibility(View.GONE);
            et_address.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_address.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    //Focus for error in Pin
    private void addLeadPinError() {
        // Only emptiness is tested for the pin; length and digits are not checked. Any non-blank
        // text other than "0.00" gets the green tick.
        String nameValue = et_pin.getText().toString().trim();

        imageView_Error_Add_Pin.setImageResource(0);
        if (nameValue.equals("") || nameValue.equals(null) || nameValue.equalsIgnoreCase("")
                || nameValue.equalsIgnoreCase(null) || nameValue.equals("0.00") || nameValue.equalsIgnoreCase("0.00")) {
            imageView_Error_Add_Pin.setVisibility(View.GONE);
            tv_pin.setVisibility(View.VISIBLE);
            et_pin.setError("*Enter Pin");
            et_pin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_pin.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            tv_pin.setText("*Empty");
            tv_pin.setTextColor(Color.RED);
        } else {
            imageView_Error_Add_Pin.setVisibility(View.GONE);
            tv_pin.setVisibility(View.GONE);
            et_pin.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_pin.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    //Focus for error in Phone
    private void addLeadPhoneError() {
        // The phone uses the same empty-or-0.00 rule. It is optional at submit, so the red marker
        // here does not block sending.
        String nameValue = et_phone.getText().toString().trim();

        imageView_Error_Add_Phone.setImageResource(0);
        if (nameValue.equals("") || nameValue.equals(null) || nameValue.equalsIgnoreCase("")
                || nameValue.equalsIgnoreCase(null) || nameValue.equals("0.00") || nameValue.equalsIgnoreCase("0.00")) {
            imageView_Error_Add_Phone.setVisibility(View.GONE);
            tv_phone.setVisibility(View.VISIBLE);
            et_phone.setError("*Enter Phone No.");
            et_phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            tv_phone.setText("*Empty");
            tv_phone.setTextColor(Color.RED);
        } else {
            imageView_Error_Add_Phone.setVisibility(View.GONE);
            tv_phone.setVisibility(View.GONE);
            et_phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    //Focus for error in Fax
    private void addLeadFaxError() {
        // The fax follows the same rule and is likewise not required by the submit handler.
        String nameValue = et_fax.getText().toString().trim();

        imageView_Error_Add_Fax.setImageResource(0);
        if (nameValue.equals("") || nameValue.equals(null) || nameValue.equalsIgnoreCase("")
                || nameValue.equalsIgnoreCase(null) || nameValue.equals("0.00") || nameValue.equalsIgnoreCase("0.00")) {
            imageView_Error_Add_Fax.setVisibility(View.GONE);
            tv_fax.setVisibility(View.VISIBLE);
            et_fax.setError("*Enter Fax");
            et_fax.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_fax.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            tv_fax.setText("*Empty");
            tv_fax.setTextColor(Color.RED);
        } else {
            imageView_Error_Add_Fax.setVisibility(View.GONE);
            tv_fax.setVisibility(View.GONE);
            et_fax.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_fax.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    //Focus for error in Email
    private void addLeadEmailError() {
        // Checks the email in two stages. Empty or "0.00" shows *Empty; otherwise the text must
        // match the same pattern the submit handler uses, or *Invalid is shown.
        String nameValue = et_email.getText().toString().trim();

        imageView_Error_Add_Email.setImageResource(0);
        if (nameValue.equals("") || nameValue.equals(null) || nameValue.equalsIgnoreCase("")
                || nameValue.equalsIgnoreCase(null) || nameValue.equals("0.00") || nameValue.equalsIgnoreCase("0.00")) {
            imageView_Error_Add_Email.setVisibility(View.GONE);
            tv_email.setVisibility(View.VISIBLE);
            et_email.setError("*Enter Email-ID");
            et_email.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_email.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            tv_email.setText("*Empty");
            tv_email.setTextColor(Color.RED);
        } else {
            // This pattern must stay identical to the one in the submit handler; otherwise the
            // field could show a green tick and still be rejected on submit.
            if (!nameValue.matches("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" + "\\@"// Invalid email id
                    + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" + "(" + "\\."
                    + "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" + ")+")) {
                imageView_Error_Add_Email.setVisibility(View.GONE);
                tv_email.setVisibility(View.VISIBLE);
                et_email.setError("*Invalid Email-ID");
                et_email.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                et_email.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                tv_email.setText("*Invalid");
                tv_email.setTextColor(Color.RED);
            } else {
                imageView_Error_Add_Email.setVisibility(View.GONE);
                tv_email.setVisibility(View.GONE);
                et_email.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                et_email.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
            }
        }
    }

    //Focus for error in Website
    private void addLeadWebsiteError() {
        // The website uses the same empty-or-0.00 rule and is not required at submit.
        String nameValue = et_website.getText().toString().trim();

        imageView_Error_Add_Website.setImageResource(0);
        if (nameValue.equals("") || nameValue.equals(null) || nameValue.equalsIgnoreCase("")
                || nameValue.equalsIgnoreCase(null) || nameValue.equals("0.00") || nameValue.equalsIgnoreCase("0.00")) {
            imageView_Error_Add_Website.setVisibility(View.GONE);
            tv_website.setVisibility(View.VISIBLE);
            et_website.setError("*Enter Website");
            et_website.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_website.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            tv_website.setText("*Empty");
            tv_website.setTextColor(Color.RED);
        } else {
            imageView_Error_Add_Website.setVisibility(View.GONE);
            tv_website.setVisibility(View.GONE);
            et_website.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_website.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    //Focus for error in Remarks
    private void addLeadRemarksError() {
        // Remarks use the same empty-or-0.00 rule and are not required at submit.
        String nameValue = et_remarks.getText().toString().trim();

        imageView_Error_Add_Remarks.setImageResource(0);
        if (nameValue.equals("") || nameValue.equals(null) || nameValue.equalsIgnoreCase("")
                || nameValue.equalsIgnoreCase(null) || nameValue.equals("0.00") || nameValue.equalsIgnoreCase("0.00")) {
            imageView_Error_Add_Remarks.setVisibility(View.GONE);
            tv_remarks.setVisibility(View.VISIBLE);
            et_remarks.setError("*Enter Remarks");
            et_remarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_remarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            tv_remarks.setText("*Empty");
            tv_remarks.setTextColor(Color.RED);
        } else {
            imageView_Error_Add_Remarks.setVisibility(View.GONE);
            tv_remarks.setVisibility(View.GONE);
            et_remarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_remarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    //Focus for error in ContactPerson
    private void addLeadContactPersonError() {
        // Unlike the other checks, an empty contact person makes its error icon visible as well as
        // its label.
        String nameValue = et_contact_person.getText().toString().trim();

        imageView_Error_Add_Contact_Person.setImageResource(0);
        if (nameValue.equals("") || nameValue.equals(null) || nameValue.equalsIgnoreCase("")
                || nameValue.equalsIgnoreCase(null) || nameValue.equals("0.00") || nameValue.equalsIgnoreCase("0.00")) {
            imageView_Error_Add_Contact_Person.setVisibility(View.VISIBLE);
            tv_contact_person.setVisibility(View.VISIBLE);
            et_contact_person.setError("*Enter Contact Person");
            et_contact_person.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_contact_person.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            tv_contact_person.setText("*Empty");
            tv_contact_person.setTextColor(Color.RED);
        } else {
            imageView_Error_Add_Contact_Person.setVisibility(View.GONE);
            tv_contact_person.setVisibility(View.GONE);
            et_contact_person.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_contact_person.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    //Focus for error in Mobile
    private void addLeadMobileError(CharSequence s) {
        // Sorts the mobile number into three bands by length. 0 shows *Empty; 1 to 9 shows the
        // error with a shortfall count; exactly 10 shows the green tick. Longer text matches no
        // branch, so the previous markers stay as they were.
        if (s.length() == 0) {
            imageView_Error_Add_MobNo.setVisibility(View.GONE);
            tv_mobno.setVisibility(View.VISIBLE);
            et_mobile.setError("Mobile No. Invalid" + "   ( " + 0 + ") ");
            et_mobile.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_mobile.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            tv_mobno.setText("*Empty");
            tv_mobno.setTextColor(Color.RED);
        } else if (s.length() < 10 && s.length() >= 1) {
            imageView_Error_Add_MobNo.setVisibility(View.GONE);
            tv_mobno.setVisibility(View.GONE);
            // The shortfall is length minus 10, so it is negative: 7 characters give -3 in the
            // message.
            int lengthMob = s.length() - 10;
            et_mobile.setError("Mobile No. Invalid" + "   ( " + lengthMob + ") ");
            et_mobile.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_mobile.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
        } else if (s.length() == 10) {
            imageView_Error_Add_MobNo.setVisibility(View.GONE);
            tv_mobno.setVisibility(View.GONE);
            et_mobile.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_mobile.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    //Method to hide all validation markers
    private void hideLeadValidation() {
        // Hides the labels and error icons after a successful save. It must run after clear,
        // because clearing the fields fires the watchers, and they make the *Empty labels visible
        // again.
        tv_name.setVisibility(View.GONE);
        imageView_Error_Add_Name.setVisibility(View.GONE);
        tv_adress.setVisibility(View.GONE);
        imageView_Error_Add_Address.setVisibility(View.GONE);
        imageView_Error_Add_City.setVisibility(View.GONE);
        imageView_Error_Add_State.setVisibility(View.GONE);
        tv_pin.setVisibility(View.GONE);
        imageView_Error_Add_Pin.setVisibility(View.GONE);
        tv_phone.setVisibility(View.GONE);
        imageView_Error_Add_Phone.setVisibility(View.GONE);
        tv_mobno.setVisibility(View.GONE);
        imageView_Error_Add_MobNo.setVisibility(View.GONE);
        tv_fax.setVisibility(View.GONE);
        imageView_Error_Add_Fax.setVisibility(View.GONE);
        tv_email.setVisibility(View.GONE);
        imageView_Error_Add_Email.setVisibility(View.GONE);
        tv_website.setVisibility(View.GONE);
        imageView_Error_Add_Website.setVisibility(View.GONE);
        tv_remarks.setVisibility(View.GONE);
        imageView_Error_Add_Name.setVisibility(View.GONE);
        tv_contact_person.setVisibility(View.GONE);
        imageView_Error_Add_Contact_Person.setVisibility(View.GONE);
    }

    //Method to clear all input fields
    public void clear() {
        // Resets every text input and both location spinners to their Select rows, and each
        // setText fires that field's watcher. The server-filled spinners and the referrer choice
        // are left as they are.
        et_name.setText("");
        et_address.setText("");
        spnr_city.setSelection(0);
        spnr_state.setSelection(0);
        et_pin.setText("");
        et_mobile.setText("");
        et_phone.setText("");
        et_fax.setText("");
        et_email.setText("");
        et_remarks.setText("");
        et_website.setText("");
        et_contact_person.setText("");
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen with a grow and shrink transition instead of the default one.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.abc_grow_fade_in_from_bottom, R.anim.abc_shrink_fade_out_from_bottom);
    }


    /**
     * First of the four list tasks. It shows the shared loading dialog, fetches industry segments
     * off the main thread, then binds them to the spinner. The dialog can be cancelled by back or
     * an outside touch, and it is dismissed by RefByLeadSourceAnsycTask, not here.
     */
    private class ShowIndusSegmentAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Assigns the activity-wide field, not a local, so the later lead-source task can
            // dismiss the same dialog.
            progressDialog = ProgressDialog.show(Add_lead.this, " Please Wait", "Loading");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Network and parse failures are already caught inside industrySegmentParsing;
                // this catch only guards anything that escapes it.
                industrySegmentParsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // An empty list means the request or parse failed before the placeholder was
                // added. The spinner is then left without an adapter, submit treats it as
                // unselected, and no alert is shown for this list.
                if (!arrayListIndustrySegment.isEmpty()) {
                    ArrayAdapter<String> spIndusSegAdapter = new ArrayAdapter<String>(getApplicationContext(),
                            R.layout.simple_spinnr, arrayListIndustrySegment);
                    spIndusSegAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    sp_add_lead_Industry_Segment.setAdapter(spIndusSegAdapter);
                    sp_add_lead_Industry_Segment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapter, View view, int i, long l) {
                            if (adapter.getItemAtPosition(i).toString().equals("Select")) {
                                tv_add_lead_add_Industry_Segment.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            } else {
                                tv_add_lead_add_Industry_Segment.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            tv_add_lead_add_Industry_Segment.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        }
                    });

                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ShowIndusSegment", "" + e.getMessage());
            }
        }
    }

    /**
     * Posts an empty form to service_url/GetIndusSegmentAll and parses the XML body with DOM. It
     * rebuilds arrayListIndustrySegment as Select followed by the text of the first IndusSegment
     * inside each GetIndusSegment element. It runs on the background thread and writes the list
     * that onPostExecute reads afterwards.
     */
    private void industrySegmentParsing() {
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpContext httpContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(
                    service_url + "/GetIndusSegmentAll");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse httpResponse = null;
            httpResponse = httpClient.execute(httpPost, httpContext);

            Log.e("GetIndusSegmentAll ", "GetIndusSegmentAll " + httpResponse);

            InputStream in = httpResponse.getEntity().getContent();
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(in);
            // The list is cleared and seeded with Select only after parsing succeeds, so a network
            // or parse error leaves it empty.
            arrayListIndustrySegment.clear();
            arrayListIndustrySegment.add(0, "Select");
            Element docEle;
            if (doc != null) {
                // getElementsByTagName searches the whole document, so the depth at which
                // GetIndusSegment elements sit in the reply does not matter.
                NodeList nl = doc.getElementsByTagName("GetIndusSegment");
                if (nl != null && nl.getLength() > 0) {
                    for (int s = 0; s < nl.getLength(); s++) {

                        docEle = (Element) nl.item(s);

                        Element positionElement2 = (Element) docEle.getElementsByTagName("IndusSegment").item(0);

                        // A record with no IndusSegment child or no text throws here and is
                        // skipped on its own, so one bad record does not drop the rest.
                        try {
                            String tempIndusSegInfo = positionElement2.getFirstChild().getNodeValue();
                            if (tempIndusSegInfo != null) {
                                arrayListIndustrySegment.add(tempIndusSegInfo);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("ERRINDUSSEG", "" + e.getMessage());
                        }
                    }

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the verticals allowed for the current user. Unlike the industry task, it shows an
     * alert when nothing came back.
     */
    private class GetVerticalAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Any exception that escapes the parser is ignored here; the empty list then
                // triggers the alert in onPostExecute.
                verticslParsing();
            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            Log.i(" UserName", "Here2");
            try {
                // Non-empty means at least the Select placeholder was added, that is, the reply
                // was read and handed on for parsing.
                if (!arrayListVertical.isEmpty()) {
                    ArrayAdapter<String> spVerticalAdapter = new ArrayAdapter<String>(getApplicationContext(),
                            R.layout.simple_spinnr, arrayListVertical);
                    spVerticalAdapter.setDropDownViewResource(R.layout.spinner_drop_down);

                    sp_add_lead_Vertical.setAdapter(spVerticalAdapter);
                    sp_add_lead_Vertical.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapter, View view, int i, long l) {
                            if (adapter.getItemAtPosition(i).toString().equals("Select")) {
                                tv_add_lead_add_Vertical.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            } else {
                                tv_add_lead_add_Vertical.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            tv_add_lead_add_Vertical.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        }
                    });
                } else {
                    new AlertDialog.Builder(Add_lead.this)
                            .setTitle("Alert")
                            .setMessage("Unable to load verticals. Please check your connection.")
                            .setPositiveButton("OK", null).create().show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Posts the UserName form field to service_url/GetVerticalByUser, reads the whole reply as
     * UTF-8 text and hands it to BasicUtility.getDocElement. Each GetVertical element in the
     * returned tree adds the text of its first Vertical child after the Select placeholder.
     */
    private void verticslParsing() {
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/GetVerticalByUser");

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            // Relaxes the StrictMode thread policy to permit all operations on the thread running
            // this method.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            nameValuePairs.add(new BasicNameValuePair("UserName", username));

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse httpresponse1 = null;
            httpresponse1 = httpClient.execute(httpPost, localContext);

            BufferedReader reader = new BufferedReader(new InputStreamReader(httpresponse1.getEntity().getContent(), "UTF-8"));
            String sResponse1 = "";
            StringBuffer s1 = new StringBuffer("");
            // Lines are joined without their line breaks, so the text passed on holds the reply as
            // a single line.
            while ((sResponse1 = reader.readLine()) != null) {
                s1 = s1.append(sResponse1);
            }
            reader.close();
            final Element doc2 = BasicUtility.getDocElement(s1.toString());
            NodeList positionNodes2 = doc2.getElementsByTagName("GetVertical");
            Element docEle2;

            arrayListVertical.clear();
            arrayListVertical.add(0, "Select");
            if (positionNodes2 != null && positionNodes2.getLength() > 0) {
                for (int i = 0; i < positionNodes2.getLength(); i++) {

                    docEle2 = (Element) positionNodes2.item(i);
                    Element verticalElement = (Element) docEle2.getElementsByTagName("Vertical").item(0);
                    try {
                        String tempVertical = verticalElement.getFirstChild().getNodeValue();
                        if (tempVertical != null) {
                            arrayListVertical.add(tempVertical);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("VerticalPar", "" + e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads organisation types the same way as the industry task. An empty result leaves the
     * spinner without an adapter and shows no alert.
     */
    private class ShowOrgTypeAsyncTask extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                orgTypeParsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (!arrayListOrgType.isEmpty()) {

                    ArrayAdapter<String> spOrgTypeAdapter = new ArrayAdapter<String>(getApplicationContext(),
                            R.layout.simple_spinnr, arrayListOrgType);
                    spOrgTypeAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    sp_add_lead_Org_Type.setAdapter(spOrgTypeAdapter);
                    sp_add_lead_Org_Type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapter, View view, int i, long l) {
                            if (adapter.getItemAtPosition(i).toString().equals("Select")) {
                                tv_add_lead_add_Org_Type.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            } else {
                                tv_add_lead_add_Org_Type.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            tv_add_lead_add_Org_Type.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Org.Type", "" + e.getMessage());
            }
        }
    }

    /**
     * Posts an empty form to service_url/GetOrgTypeAll and builds Select followed by the first
     * OrgType text of each GetOrgType element. A failed request or parse leaves the list empty.
     */
    private void orgTypeParsing() {
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpContext httpContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(
                    service_url + "/GetOrgTypeAll");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse httpResponse = null;
            httpResponse = httpClient.execute(httpPost, httpContext);

            Log.e("GetOrgTypeAll ", "GetOrgTypeAll " + httpResponse);

            InputStream in = httpResponse.getEntity().getContent();
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(in);
            arrayListOrgType.clear();
            arrayListOrgType.add(0, "Select");
            Element docEle;
            if (doc != null) {
                NodeList nl = doc.getElementsByTagName("GetOrgType");
                if (nl != null && nl.getLength() > 0) {
                    for (int s = 0; s < nl.getLength(); s++) {

                        docEle = (Element) nl.item(s);

                        Element positionElement2 = (Element) docEle.getElementsByTagName("OrgType").item(0);

                        try {
                            // A GetOrgType record without OrgType text is skipped on its own, and
                            // the remaining records are still added.
                            String tempOrgTypeInfo = positionElement2.getFirstChild().getNodeValue();
                            if (tempOrgTypeInfo != null) {
                                arrayListOrgType.add(tempOrgTypeInfo);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("OrgType", "" + e.getMessage());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Last of the list tasks. It dismisses the shared loading dialog, binds lead-source names to
     * the ref-by spinner and maps the chosen position to refByID. Exceptions in its onPostExecute
     * are swallowed without logging.
     */
    private class RefByLeadSourceAnsycTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                refByLeadSourceParsing();
            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                // The dialog was created by ShowIndusSegmentAsyncTask.onPreExecute, which runs
                // first. It may already be gone if the user cancelled it, hence the isShowing
                // check.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Both lists must be non-empty. Otherwise the ref-by spinner gets no adapter and
                // an alert reports the failure, leaving refByID null, so a lead with Yes chosen
                // for a referrer cannot be submitted.
                if (!arrayListRefByLeadSourceID.isEmpty() && !arrayListRefByLeadSourceName.isEmpty()) {
                    ArrayAdapter<String> spAdapter = new ArrayAdapter<String>(getApplicationContext(),
                            R.layout.simple_spinnr, arrayListRefByLeadSourceName);
                    spAdapter.setDropDownViewResource(R.layout.spinner_drop_down);

                    sp_add_lead_add_Ref_By.setAdapter(spAdapter);
                    sp_add_lead_add_Ref_By.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Position 0 is the Select row, which clears refByID. Any other
                            // position i reads the ID at the same index: the third row (i = 2)
                            // maps to the second ID parsed from the server.
                            if (adapterView.getItemAtPosition(i).toString().equals("Select")) {
                                refByID = null;
                                tv_add_lead_add_Ref_By.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            } else {
                                refByID = arrayListRefByLeadSourceID.get(i);
                                tv_add_lead_add_Ref_By.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {
                            tv_add_lead_add_Ref_By.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        }
                    });

                } else {
                    new AlertDialog.Builder(Add_lead.this)
                            .setTitle("Alert")
                            .setMessage("Unable to load lead sources. Please check your connection.")
                            .setPositiveButton("OK", null).create().show();
                }
            } catch (Exception e) {

            }
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Posts an empty form to service_url/GetLeadSourceALL. For each GetLeadSource element, it
     * appends the LeadSourceID and LeadSourceName texts to the two parallel lists, after their
     * Select placeholders.
     */
    private void refByLeadSourceParsing() {
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpContext httpContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(
                    service_url + "/GetLeadSourceALL");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse httpResponse = null;
            httpResponse = httpClient.execute(httpPost, httpContext);

            Log.e("GetLeadSourceALL ", "GetLeadSourceALL " + httpResponse);

            InputStream in = httpResponse.getEntity().getContent();
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(in);
            arrayListRefByLeadSourceID.clear();
            arrayListRefByLeadSourceName.clear();
            arrayListRefByLeadSourceID.add(0, "Select");
            arrayListRefByLeadSourceName.add(0, "Select");
            Element docEle;
            if (doc != null) {
                NodeList nl = doc.getElementsByTagName("GetLeadSource");
                if (nl != null && nl.getLength() > 0) {
                    for (int s = 0; s < nl.getLength(); s++) {

                        docEle = (Element) nl.item(s);

                        Element tempLeadSourceID1 = (Element) docEle.getElementsByTagName("LeadSourceID").item(0);
                        Element tempLeadSourceName1 = (Element) docEle.getElementsByTagName("LeadSourceName").item(0);


                        // The two lists stay aligned only while every GetLeadSource element
                        // carries both a LeadSourceID and a LeadSourceName with text, because the
                        // two reads are guarded separately.
                        try {
                            String tempLeadSourceIDInfo = tempLeadSourceID1.getFirstChild().getNodeValue();
                            if (tempLeadSourceIDInfo != null) {
                                arrayListRefByLeadSourceID.add(tempLeadSourceIDInfo);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("LeadSourceID", "" + e.getMessage());
                        }
                        try {
                            String tempLeadSourceNameInfo = tempLeadSourceName1.getFirstChild().getNodeValue();
                            if (tempLeadSourceNameInfo != null) {
                                arrayListRefByLeadSourceName.add(tempLeadSourceNameInfo);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("LeadSourceName", "" + e.getMessage());
                        }
                    }

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the validated form as one AddNewLead SOAP call and reports the outcome. doInBackground
     * returns the body text, or null on any exception, and onPostExecute picks the alert from
     * that. The progress dialog is built with the activity as its context when the task object is
     * created.
     */
    private class AddLeadSoap extends AsyncTask<String, Void, String> {
        ProgressDialog pd = new ProgressDialog(Add_lead.this);
        String name = null;
        String Vertical = null;
        String address = null;
        String city = null;
        String state = null;
        String country = null;
        String pin = null;
        String phone = null;
        String mobile = null;
        String fax = null;
        String email = null;
        String website = null;
        String remarks = null;
        String user_name = null;
        String branch_code = null;
        String contact_person = null;
        String code = null;
        String business_type = null;
        String org_type = null;
        /**
         * Declared as Object but always assigned a String here; it carries the referrer ID or "0".
         */
        Object LeadSource = null;
        String userType = null;

        @Override
        protected String doInBackground(String... params) {

            // Every parameter is trimmed, so none may be null. The submit handler only gets here
            // after the state and city spinners show real entries, which is when their listeners
            // set StateSeletion and CitySeletion.
            name = params[0].trim();
            Vertical = params[1].trim();
            address = params[2].trim();
            city = params[3].trim();
            state = params[4].trim();
            country = params[5].trim();
            pin = params[6].trim();
            phone = params[7].trim();
            mobile = params[8].trim();
            fax = params[9].trim();
            email = params[10].trim();
            website = params[11].trim();
            remarks = params[12].trim();
            user_name = params[13].trim();
            branch_code = params[14].trim();
            contact_person = params[15].trim();
            code = params[16].trim();
            business_type = params[17].trim();
            org_type = params[18].trim();
            LeadSource = params[19].trim();
            userType = params[20].trim();


            try {

                SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
                PropertyInfo errorCode = new PropertyInfo();
                errorCode.type = PropertyInfo.STRING_CLASS;
                // The property names are the parameter names of the service call, added in this
                // order. The user name goes as UserId, and the industry segment and organisation
                // type go as business_type and org_type.
                request.addProperty("Name", name);
                request.addProperty("Vertical", Vertical);
                request.addProperty("Address", address);
                request.addProperty("City", city);
                request.addProperty("State", state);
                request.addProperty("Country", country);
                request.addProperty("Pin", pin);
                request.addProperty("Phone", phone);
                request.addProperty("Mobile", mobile);
                request.addProperty("Fax", fax);
                request.addProperty("Email", email);
                request.addProperty("Website", website);
                request.addProperty("Remarks", remarks);
                request.addProperty("UserId", user_name);
                request.addProperty("BranchCode", branch_code);
                request.addProperty("ContactPerson", contact_person);
                request.addProperty("CODE", code);


                request.addProperty("business_type", business_type);
                request.addProperty("org_type", org_type);
                request.addProperty("LeadSource", LeadSource);
                request.addProperty("Usertype", userType);


                // Builds a SOAP 1.1 envelope with ksoap2's dotNet flag set, carrying the request
                // object built above.
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);

                // The call goes to service_url with ?WSDL appended. The debug flag makes the
                // transport keep the raw request and response text.
                HttpTransportSE androidHttpTransport = new HttpTransportSE(service_url + "?WSDL");

                androidHttpTransport.debug = true;
                androidHttpTransport.call(SOAP_ACTION, envelope);


                // A body that is not a SoapObject makes this cast throw, and like any other
                // exception here it leads to a null result.
                SoapObject response = (SoapObject) envelope.bodyIn;

                Log.e("Object response", response.toString());

                // Success is judged from this text, not from a typed field: onPostExecute searches
                // the body's toString output for Lead Created.
                addLeadresult = response.toString();

                Log.d("Registration Activity", addLeadresult);

                Log.d("AddNewLeadResult", addLeadresult);


            } catch (Exception e) {

                e.printStackTrace();
                // Null tells onPostExecute that the call itself failed, as distinct from a reply
                // that did not confirm creation.
                return null;
            }


            return addLeadresult;
        }

        /**
         * The dialog shows before the background work starts. It can be cancelled by the user, but
         * nothing here stops the request when that happens.
         */
        protected void onPreExecute() {
            super.onPreExecute();

            pd.setMessage("Please Wait..");
            pd.show();
            pd.setCancelable(true);
            pd.setCanceledOnTouchOutside(true);

        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                // pd is dismissed before any result alert is built.
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                // Null means an exception in doInBackground. Otherwise the shared addLeadresult is
                // searched for Lead Created, and any other reply is reported as invalid
                // information.
                if (result == null) {
                    new AlertDialog.Builder(Add_lead.this)
                            .setTitle("Alert")
                            .setMessage("Unable to connect to the server. Please try again.")
                            .setPositiveButton("OK", null).create().show();
                } else if (addLeadresult != null && addLeadresult.contains("Lead Created")) {

                    new AlertDialog.Builder(Add_lead.this)
                            .setTitle(R.string.app_name)
                            .setMessage("Lead created successfully.")
                            .setPositiveButton(
                                    "OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface arg0,
                                                            int arg1) {

                                            // Order matters here: clear fires the watchers that
                                            // re-show the *Empty labels, and hideLeadValidation
                                            // then hides them. The location upload uses the lat
                                            // and longs captured in onCreate, and finish closes
                                            // the screen last.
                                            clear();
                                            hideLeadValidation();

                                            // canGetLocation is asked again so the coordinates are
                                            // sent only when location is available at this moment.
                                            // LocationDetector receives the user name, device ID,
                                            // both coordinates and the second service endpoint.
                                            if (gps.canGetLocation()) {
                                                new LocationDetector().
                                                        execute(username, imei, lat, longs, service_url_service);
                                            }

                                            finish();
                                        }
                                    }).create().show();

                } else {
                    new AlertDialog.Builder(Add_lead.this)
                            .setTitle("Alert")
                            .setMessage("Information is not valid.")
                            .setPositiveButton("OK", null).create().show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
