/*
 * Edits an existing meeting record and sends it to a SOAP update method. onCreate reads login
 * values from shared preferences and the record's values from the launching intent, then
 * preselects the type, hour and minute spinners. Choosing a meeting-with type clears the name
 * lists and starts an AsyncTask. That task POSTs to the service, parses the XML reply into
 * parallel ArrayLists and binds them to the name and branch fields. Item listeners then map a
 * picked entry to its code by list index. The add button validates the form, builds the summary
 * and passes 24 positional strings to RMAddMeetingEvent, while shared fields carry the codes, type
 * and times between these steps.
 */
package com.mellebex.probus.Activity.Meetings;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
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
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.mellebex.probus.Location.GPSTracker;
import com.mellebex.probus.Location.LocationDetector;
import com.mellebex.probus.PojoModel.Customer_list_pojo;
import com.mellebex.probus.PojoModel.Insurer_branch_pojo;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.BasicUtility;
import com.mellebex.probus.Utility.ConnectionDetector;
import com.mellebex.probus.Utility.Constant;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpResponse;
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
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Every loader below writes into this activity's fields and views, so the last AsyncTask to finish
 * decides which adapter and item-click listener the name and branch fields hold. Tasks started
 * with execute run one after another on the default serial executor, and their onPostExecute
 * methods run on the UI thread, which is also where the form is read on save.
 */
public class Update_Add_New_Meeting extends AppCompatActivity {
    //Declaring Spinner, AutoComplete and Button ...
    Spinner spnr_add_Meeting_Talk_With, spnr_add_Meeting_For;
    /**
     * The name field serves every meeting type: lead, customer, prospect, insurer, TPA, surveyor
     * and bank names are bound to it in turn. The branch field holds insurer, TPA or surveyor
     * branches for the three types that show the branch row.
     */
    AutoCompleteTextView autoCompleteTextViewName, autoCompleteTextViewBranchName;
    // Declaring EditText, TextView, Linear Layout and Button ......
    static EditText et_rm_date, et_add_Meeting_Add_Date;
    /**
     * The contact person is sent as the txtTalked property. The place field's text ends up as the
     * last line of the summary built in nameSelected, after "at ".
     */
    EditText et_add_Meeting_Contact_Person, et_add_Meeting_Add_Meeting_Place;
    TextView tv_add_Meeting_Name, tv_rm_bm_nextcontacton_time_hh, tv_rm_bm_nextcontacton_time_mm, tv_add_Meeting_For, tv_add_meeting_add_talk_with, tv_add_Meeting_Add_Meeting_Time, tv_add_Meeting_Insurer_Branch_Name;
    /**
     * Hour and minute spinners are filled from Constant.spnr_hh and Constant.spnr_mm; their
     * selected text becomes the Hours and Minutes properties of the update call.
     */
    Spinner spnr_nextcontacton_time_hh, spnr_nextcontacton_time_mm;
    Button btn_add_Meeting_Add, btn_add_Meeting_Exit;

    LinearLayout ll_meeting_with_name, ll_Meeting_Insurer_Branch_name;

    // Declaring String variable ......
    String Col = "", addRmEventSheet = "", addRmCall_id = null, addCustCode = null, meetingwithPersonName = null, meetingWithBranchName = null, dateTime = null, contactPerson = null, final_Summary = null;
    /**
     * Code and rmsp_code both come from the same "code" preference. rmsp_code goes out as
     * RMSPCode, as RMCode and to the lead lookup, while Code is sent only to the customer and
     * prospect lookup.
     */
    String username = null, Name = null, Code = null, BrnchCode = null;
    /**
     * current_date and current_Time are formatted from the clock in onCreate, and am_pm is set
     * there after the hour is turned into 12-hour form.
     */
    String current_date, current_Time, HHTimeSelection, MMTimeSelection, am_pm;
    String insurer_name = "", tpa_name = "", survey_name = "";
    /**
     * meetingWithSelected holds the type name sent as BelongsTo, such as "Leads" or "Bank", or the
     * string "null" while no type is chosen. custNameSeletion is the name last looked up in the
     * customer lists.
     */
    String meetingWithSelected = null, custNameSeletion = null, rmsp_code = null;
    /**
     * pre is sent as the txtPre property and is set per type in meetingWithSelection: "G" for
     * leads, "S" for customers and prospects, and the string "null" for the other types and for no
     * type.
     */
    String appUsertype = "", service_url, pre, bankSelections = null;
    /**
     * These fields hold the record as received through the intent extras of the same names.
     * meetings_datetime and date_to_call_on are parsed on save with the dd-MM-yyyy pattern, and
     * belongsto, date_to_hours and date_to_minutes only pick the initial spinner positions.
     */
    String call_id, meetings_datetime, belongsto, called_to_name, date_to_call_on, date_to_hours, date_to_minutes;
    /**
     * insurerCodeSelection goes out as insurer_Code. Depending on the type it holds a bank AutoId,
     * an insurer branch code, or a TPA or surveyor branch auto id. The type switch first sets it
     * to "0", and the lead, customer, prospect and no-type cases then set it to the string "null".
     */
    String customerAdressSelect = null, custCitySelect = null, purposeSelection = null, InsurerBranchSelection = null, InsurerNameSelected = null, insurerCodeSelection = null, surveyorNameSelections = null;
    /**
     * custCodeSelection is sent as CustCode. It starts as "" rather than null because the name
     * field's watcher calls equals on it. The string "null" marks insurer, TPA, surveyor and bank
     * meetings, and the watcher leaves that mark in place while it clears any real code.
     */
    String custCodeSelection = "";


    // Declaring String Variable for location.....
    String imei, lat, longs;
    /**
     * lati and longi keep 0.0 unless the tracker can give a location when gpsPosition runs; lat
     * and longs are their String forms handed to LocationDetector.
     */
    double lati, longi;
    GPSTracker gps;

    /* table Values */
    int position_belongs_to, position_hours, position_minutes;

    /**
     * Only mHour and mMinute are assigned, from the clock in onCreate; mHour is then reduced by 12
     * for afternoon hours.
     */
    private int mYear, mMonth, mDay, mHour, mMinute, mAm, mPm, mSeconds, mAmPm;
    /**
     * sdf formats dates as two-digit day and month with a four-digit year, and sdfTime uses the
     * 12-hour clock with hours from 01 to 12.
     */
    SimpleDateFormat sdf, sdfTime;

    /**
     * Namespace, method and action for the update call. The action string is the namespace
     * followed by the method name, the form in which .NET web services expect the SOAPAction
     * header.
     */
    private final String NAMESPACE = "http://tempuri.org/";
    private final String METHOD_NAME = "UpdateBmRmEventSheet";
    private final String SOAP_ACTION = "http://tempuri.org/UpdateBmRmEventSheet";

    ConnectionDetector cd;
    /**
     * isInternetConnection is refreshed from a new ConnectionDetector on every press of the add
     * button, so it reflects the connection at that moment only.
     */
    Boolean isInternetConnection = false;

    // Declaring Progress Dialog......
    ProgressDialog progressBar;
    /**
     * returnedResponse holds the raw reply text of the lead, customer and insurer branch requests.
     * Each parser writes it and then parses it within the same call, so its value only matters
     * during one parse.
     */
    String returnedResponse;

    /**
     * Base URL for the location upload, passed as the last argument to LocationDetector;
     * service_url is the base for every other request on this screen.
     */
    String service_url_service;

    //Creating Array list ....

    ArrayList<String> purpose_List = new ArrayList<String>();
    /**
     * These four lists are rebuilt together by the lead and customer parsers, each with "Select"
     * at index 0, and are read by index in customerNameReceived and customerNameSelected. Clearing
     * and refilling happen under a lock on meeting_Customer_List, the same monitor the type switch
     * holds when it clears them.
     */
    ArrayList<String> meeting_Customer_List = new ArrayList<String>();
    ArrayList<String> meeting_Cust_Code_List = new ArrayList<String>();
    ArrayList<String> meeting_CustAdress_List = new ArrayList<String>();
    ArrayList<String> meeting_CustCity_List = new ArrayList<String>();
    /**
     * The insurer, TPA, surveyor and bank lists each get "Select" at index 0 from their parsers.
     * The branch auto id and bank code lists are read at the index that a picked name has in its
     * partner list.
     */
    ArrayList<String> meeting_insurerName_List = new ArrayList<String>();
    ArrayList<String> meeting_TpaNAme_list = new ArrayList<String>();
    ArrayList<String> meeting_TpaBranchNAme_list = new ArrayList<String>();
    ArrayList<String> meeting_TpaBranchAutoID_list = new ArrayList<String>();
    ArrayList<String> meeting_surveyorNAme_list = new ArrayList<String>();
    ArrayList<String> meeting_surveyorBranch_list = new ArrayList<String>();
    ArrayList<String> meeting_surveyorBranchAutoID_list = new ArrayList<String>();
    ArrayList<String> meeting_BankName_list = new ArrayList<String>();
    ArrayList<String> meeting_Bankcode_list = new ArrayList<String>();
    ArrayList<String> meeting_Insurer_Code_List = new ArrayList<String>();
    /**
     * meeting_Insurer_Code_List pairs with meeting_InsurerBranch_list:
     * meetingInsurerBranchSelected finds a branch name's index in the second and reads the code at
     * that index in the first.
     */
    ArrayList<String> meeting_InsurerBranch_list = new ArrayList<String>();


    /**
     * onCreate only wires the screen, and the data loads start indirectly. Setting the type
     * spinner's selection makes it report that position once it is laid out, and
     * meetingWithSelection then starts the loader that fills the name field with called_to_name.
     * The purpose list loads separately through ShowPurposeAsyncTask.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so that the inflated layout uses the purple
        // theme's attributes; views inflated earlier would keep the previous theme.
        setTheme(R.style.ThemePurple);
        // Navigation and status bar colors can only be set on Lollipop and later, so older devices
        // keep their default bar colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimaryPurple));
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkPurple));
        }
        setContentView(R.layout.activity_update__add__new__meeting);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Update Meeting");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // All values come from the "isRegistered" preferences, and any missing key yields an empty
        // string, which then goes into request URLs and parameters as it is.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("isRegistered", MODE_PRIVATE);
        service_url = pref.getString("service_url", "");
        appUsertype = pref.getString("usertype", "");
        username = pref.getString("username", "");
        rmsp_code = pref.getString("code", "");
        Code = pref.getString("code", "");
        BrnchCode = pref.getString("branch_code", "");
        service_url_service = pref.getString("service_url_service", "");

        // The extras describe the record being updated. call_id is sent back as CallId so that the
        // service updates that record, and called_to_name is written into the name field each time
        // a name list finishes loading.
        Intent intent = getIntent();
        call_id = intent.getStringExtra("call_id");
        meetings_datetime = intent.getStringExtra("meetings_datetime");
        belongsto = intent.getStringExtra("belongsto");
        called_to_name = intent.getStringExtra("called_to_name");
        date_to_call_on = intent.getStringExtra("date_to_call_on");
        date_to_hours = intent.getStringExtra("date_to_hours");
        date_to_minutes = intent.getStringExtra("date_to_minutes");

        // Finds the spinner index for the stored type. A later match overwrites an earlier one,
        // and no match, including a null extra, leaves the field at 0, the first entry. The index
        // must line up with the cases in meetingWithSelection: an index of 2 selects the customer
        // case and starts the customer loader.
        for (int i = 0; i < Constant.belongs_to.length; i++) {
            if (Constant.belongs_to[i].equals(belongsto)) {
                position_belongs_to = i;
            }
        }
        // Same lookup for the hour spinner, compared as text; an hour extra not found among
        // Constant.spnr_hh leaves the first hour selected.
        for (int i = 0; i < Constant.spnr_hh.length; i++) {
            if (Constant.spnr_hh[i].equals(date_to_hours)) {
                position_hours = i;
            }
        }
        // Same lookup for the minutes, with the same fallback to the first entry when nothing
        // matches.
        for (int i = 0; i < Constant.spnr_mm.length; i++) {
            if (Constant.spnr_mm[i].equals(date_to_minutes)) {
                position_minutes = i;
            }
        }
        sdf = new SimpleDateFormat("dd-MM-yyyy");
        sdfTime = new SimpleDateFormat("hh:mm");

        // Two calendars are read at almost the same instant: one supplies the hour, minute and
        // time text, the other the date text.
        final Calendar c = Calendar.getInstance();
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);

        final Calendar calendarDate = Calendar.getInstance();
        current_date = sdf.format(calendarDate.getTime());
        current_Time = sdfTime.format(c.getTime());

        ll_meeting_with_name = (LinearLayout) findViewById(R.id.ll_meeting_with_name);
        tv_add_meeting_add_talk_with = (TextView) findViewById(R.id.tv_add_meeting_add_talk_with);
        tv_add_Meeting_For = (TextView) findViewById(R.id.tv_add_Meeting_For);
        spnr_add_Meeting_Talk_With = (Spinner) findViewById(R.id.spnr_add_Meeting_Talk_With);
        spnr_add_Meeting_For = (Spinner) findViewById(R.id.spnr_add_Meeting_For);
        btn_add_Meeting_Add = (Button) findViewById(R.id.btn_add_Meeting_Add);
        btn_add_Meeting_Exit = (Button) findViewById(R.id.btn_add_Meeting_Exit);
        spnr_nextcontacton_time_hh = (Spinner) findViewById(R.id.spnr_nextcontacton_time_hh);
        spnr_nextcontacton_time_mm = (Spinner) findViewById(R.id.spnr_nextcontacton_time_mm);
        tv_rm_bm_nextcontacton_time_hh = (TextView) findViewById(R.id.tv_rm_bm_nextcontacton_time_hh);
        tv_rm_bm_nextcontacton_time_mm = (TextView) findViewById(R.id.tv_rm_bm_nextcontacton_time_mm);
        et_add_Meeting_Contact_Person = (EditText) findViewById(R.id.et_add_Meeting_Contact_Person);
        et_add_Meeting_Add_Date = (EditText) findViewById(R.id.et_add_Meeting_Add_Date);
        et_add_Meeting_Add_Meeting_Place = (EditText) findViewById(R.id.et_add_Meeting_Add_Meeting_Place);
        tv_add_Meeting_Name = (TextView) findViewById(R.id.tv_add_Meeting_Name);
        tv_add_Meeting_Add_Meeting_Time = (TextView) findViewById(R.id.tv_add_Meeting_Add_Meeting_Time);
        tv_add_Meeting_Insurer_Branch_Name = (TextView) findViewById(R.id.tv_add_Meeting_Insurer_Branch_Name);
        ll_Meeting_Insurer_Branch_name = (LinearLayout) findViewById(R.id.ll_Meeting_Insurer_Branch_name);
        et_rm_date = (EditText) findViewById(R.id.et_rm_date);
        autoCompleteTextViewName = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextViewName);
        autoCompleteTextViewBranchName = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextViewBranchName);


        // A threshold of 1 makes the suggestion list appear after the first typed character
        // instead of the default two.
        autoCompleteTextViewName.setThreshold(1);
        autoCompleteTextViewBranchName.setThreshold(1);

        // This first listener only toggles the field's right-hand icon. Each name loader later
        // replaces it with its own listener once its list is bound.
        autoCompleteTextViewName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //NOTE : Autocompletetextview.setCompoundDrawablesWithIntrinsicBounds(left,top,right,bottom)

                try {
                    // The red icon is used only when the adapter is empty and the clicked text is
                    // "Select"; any other click shows the green icon.
                    if (parent.getAdapter().getCount() == 0 && parent.getItemAtPosition(position).toString().equals("Select")) {
                        autoCompleteTextViewName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        autoCompleteTextViewName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                    } else {
                        autoCompleteTextViewName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        autoCompleteTextViewName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        // Both date fields are filled before their TextWatchers are attached further down, so
        // these two setText calls do not run the icon checks.
        et_rm_date.setText(meetings_datetime);
        et_add_Meeting_Add_Date.setText(date_to_call_on);


        // Turns the 24-hour mHour into 12-hour form: 9 stays 9 with AM, 15 becomes 3 with PM, and
        // 12 becomes 0 with PM.
        if (mHour < 12) {
            am_pm = "AM";
        } else {
            am_pm = "PM";
            mHour = mHour - 12;
        }

        try {
            // The hour adapter is set and the stored index selected before the listener is
            // attached. A Spinner still reports its current selection once laid out, so
            // HHTimeSelected runs then and fills HHTimeSelection with the preselected hour even if
            // the user never touches the spinner.
            ArrayAdapter adapter_hh = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, Constant.spnr_hh);
            adapter_hh.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_nextcontacton_time_hh.setAdapter(adapter_hh);
            spnr_nextcontacton_time_hh.setSelection(position_hours);
            spnr_nextcontacton_time_hh.setOnItemSelectedListener(new HHTimeSelected());

            // Same for minutes: MMTimeSelection gets the preselected minute text, which is sent as
            // the Minutes property.
            ArrayAdapter adapter_mm = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, Constant.spnr_mm);
            adapter_mm.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_nextcontacton_time_mm.setAdapter(adapter_mm);
            spnr_nextcontacton_time_mm.setSelection(position_minutes);
            spnr_nextcontacton_time_mm.setOnItemSelectedListener(new MMTimeSelected());

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // The purpose spinner is filled asynchronously and no stored purpose is reselected, so
            // it starts at "Select" and the save is refused until the user picks a purpose.
            new ShowPurposeAsyncTask().execute();
        }catch (Exception e){
            e.printStackTrace();
            Log.e("ImplemePurAsyncOnCreate",""+e.getMessage());
        }
        try {
            // Selecting the stored type here triggers meetingWithSelection once the spinner is
            // laid out. That case clears the name lists and starts the loader whose onPostExecute
            // writes called_to_name back into the name field and looks up its code.
            ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, Constant.belongs_to);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_add_Meeting_Talk_With.setAdapter(adapter);
            spnr_add_Meeting_Talk_With.setSelection(position_belongs_to);
            spnr_add_Meeting_Talk_With.setOnItemSelectedListener(new meetingWithSelection());
        }catch (Exception e){
            e.printStackTrace();
            Log.e("SpinnerAdapterMeetError",""+e.getMessage());
        }

        // Location is read once here; the lat and longs strings captured now are what the save
        // button later sends to LocationDetector.
        gpsPosition();
        btn_add_Meeting_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Without a connection the click only shows an alert; nothing is validated or
                // sent.
                cd = new ConnectionDetector(Update_Add_New_Meeting.this);
                isInternetConnection = cd.isConnectingToInternet();
                if (!isInternetConnection) {

                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(Update_Add_New_Meeting.this);
                    // Setting Dialog Title
                    alertDialog.setTitle("Alert");
                    // Setting Dialog Message
                    alertDialog.setMessage("Please check your internet Connection");
                    alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    AlertDialog alert = alertDialog.create();
                    // Showing Alert Message
                    alert.show();
                } else {


                    // Checks run in a fixed order and stop at the first failure: type, name,
                    // contact person, date, purpose, place and then branch. Each alert's OK button
                    // moves focus to the failing field, refreshes the related icons and shakes the
                    // field for 700 ms.
                    if (spnr_add_Meeting_Talk_With.getSelectedItem().toString().equals("Select")) {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Update_Add_New_Meeting.this);
                        // Setting Dialog Title
                        alertDialog.setTitle("Alert");
                        // Setting Dialog Message
                        alertDialog.setMessage("Please select with whom you are meeting with.");
                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                spnr_add_Meeting_Talk_With.requestFocus();
                                spnr_add_Meeting_Talk_With.requestFocusFromTouch();
                                YoYo.with(Techniques.Shake).duration(700).playOn(spnr_add_Meeting_Talk_With);
                            }
                        });
                        AlertDialog alert = alertDialog.create();
                        // Showing Alert Message
                        alert.show();
                    } else if (!spnr_add_Meeting_Talk_With.getSelectedItem().toString().equals("Select") && autoCompleteTextViewName.getText().toString().equals("")) {
                        // The name is required once a type other than "Select" is chosen. The text
                        // itself is not checked against the loaded list, so any typed name passes.
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Update_Add_New_Meeting.this);
                        // Setting Dialog Title
                        alertDialog.setTitle("Alert");
                        // Setting Dialog Message
                        alertDialog.setMessage("Please type name with whom you are meeting with.");
                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                autoCompleteTextViewNametextError();
                                autoCompleteTextViewName.requestFocus();
                                autoCompleteTextViewName.requestFocusFromTouch();
                                YoYo.with(Techniques.Shake).duration(700).playOn(autoCompleteTextViewName);
                            }
                        });
                        AlertDialog alert = alertDialog.create();
                        // Showing Alert Message
                        alert.show();
                    } else if (et_add_Meeting_Contact_Person.getText().toString().equals("") || et_add_Meeting_Contact_Person.getText().toString().length() == 0) {

                        // An empty contact person stops the save; when the alert is dismissed,
                        // contactPersontextError also puts error text on the field.
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Update_Add_New_Meeting.this);
                        // Setting Dialog Title
                        alertDialog.setTitle("Alert");
                        // Setting Dialog Message
                        alertDialog.setMessage("Please mention contact person.");
                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                contactPersontextError();
                                autoCompleteTextViewNametextError();

                                et_add_Meeting_Contact_Person.requestFocus();
                                et_add_Meeting_Contact_Person.requestFocusFromTouch();
                                YoYo.with(Techniques.Shake).duration(700).playOn(et_add_Meeting_Contact_Person);
                            }

                        });
                        AlertDialog alert = alertDialog.create();
                        // Showing Alert Message
                        alert.show();

                    } else if (et_add_Meeting_Add_Date.getText().toString().equals(null) || et_add_Meeting_Add_Date.getText().toString().length() == 0) {

                        // The next-contact date must have text. Its format is not checked here; it
                        // is parsed with the dd-MM-yyyy pattern further down.
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Update_Add_New_Meeting.this);
                        // Setting Dialog Title
                        alertDialog.setTitle("Alert");
                        // Setting Dialog Message
                        alertDialog.setMessage("Please mention date.");
                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                contactPersontextError();
                                autoCompleteTextViewNametextError();

                                et_add_Meeting_Add_Date.requestFocus();
                                et_add_Meeting_Add_Date.requestFocusFromTouch();
                                YoYo.with(Techniques.Shake).duration(700).playOn(et_add_Meeting_Add_Date);
                            }
                        });
                        AlertDialog alert = alertDialog.create();
                        // Showing Alert Message
                        alert.show();

                    } else if (spnr_add_Meeting_For.getSelectedItem().toString().equals("Select")) {
                        // Purpose is read from the spinner's current item, so it is rejected while
                        // index 0 "Select" is shown, including after the user returns to it.
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Update_Add_New_Meeting.this);
                        // Setting Dialog Title
                        alertDialog.setTitle("Alert");
                        // Setting Dialog Message
                        alertDialog.setMessage("Please select purpose of your meeting.");
                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                spnr_add_Meeting_For.requestFocus();
                                spnr_add_Meeting_For.requestFocusFromTouch();
                                YoYo.with(Techniques.Shake).duration(700).playOn(spnr_add_Meeting_For);
                            }
                        });
                        AlertDialog alert = alertDialog.create();
                        // Showing Alert Message
                        alert.show();
                    } else if (et_add_Meeting_Add_Meeting_Place.getText().toString().equals("") || et_add_Meeting_Add_Meeting_Place.getText().toString().length() == 0) {
                        // The place field must have text. For customers, prospects and leads it is
                        // prefilled from the address and city lists, and for the other types it
                        // starts empty.
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Update_Add_New_Meeting.this);
                        // Setting Dialog Title
                        alertDialog.setTitle("Alert");
                        // Setting Dialog Message
                        alertDialog.setMessage("please mention meeting summary and location.");
                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                contactPersontextError();
                                autoCompleteTextViewNametextError();
                                placeTextError();

                                et_add_Meeting_Add_Meeting_Place.requestFocus();
                                et_add_Meeting_Add_Meeting_Place.requestFocusFromTouch();
                                YoYo.with(Techniques.Shake).duration(700).playOn(et_add_Meeting_Add_Meeting_Place);
                            }
                        });
                        AlertDialog alert = alertDialog.create();
                        // Showing Alert Message
                        alert.show();


                    } else if (ll_Meeting_Insurer_Branch_name.getVisibility() == View.VISIBLE && !autoCompleteTextViewName.getText().toString().equals("") && autoCompleteTextViewBranchName.getAdapter().getCount() > 1 && autoCompleteTextViewBranchName.getText().toString().equals("")) {
                        // A branch is required only when the branch row is visible (insurer, TPA
                        // and surveyor), a name is present, the branch adapter holds more than
                        // "Select" alone and the branch text is empty. With an adapter of count 1,
                        // only "Select", the save goes ahead with no branch.
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Update_Add_New_Meeting.this);
                        // Setting Dialog Title
                        alertDialog.setTitle("Alert");
                        // Setting Dialog Message
                        alertDialog.setMessage("Please type " + tv_add_Meeting_Insurer_Branch_Name.getText().toString() + ".");
                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                autoCompleteTextViewBranchNametextError();
                                contactPersontextError();
                                autoCompleteTextViewNametextError();
                                placeTextError();

                                autoCompleteTextViewBranchName.requestFocus();
                                autoCompleteTextViewBranchName.requestFocusFromTouch();
                                YoYo.with(Techniques.Shake).duration(700).playOn(autoCompleteTextViewBranchName);
                            }
                        });
                        AlertDialog alert = alertDialog.create();
                        // Showing Alert Message
                        alert.show();
                    } else {
                        // nameSelected fills dateTime, contactPerson and final_Summary, which the
                        // call below sends, so it must run before the task is started.
                        nameSelected();

                        Log.i("DATA TO BE SENT", "" + meetingWithSelected + "\n" + rmsp_code + "\n" + username + "\n" + custCodeSelection + "\n" + dateTime + "\n" + final_Summary + "\n" + purposeSelection + "\n" + contactPerson + "\n" + insurerCodeSelection);
                        // Reformats the meeting date from day-month-year to year-month-day. The
                        // date pickers write the day and month without padding, which the
                        // dd-MM-yyyy pattern still parses, and the output is zero-padded.
                        SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
                        Date date_input = null;
                        try {
                            date_input = inputFormat.parse(et_rm_date.getText().toString());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // The next-contact date goes through the same conversion and becomes the
                        // txtNextcontact property.
                        SimpleDateFormat inputFormatdatecall = new SimpleDateFormat("dd-MM-yyyy");
                        Date date_date_call = null;
                        try {
                            date_date_call = inputFormatdatecall.parse(et_add_Meeting_Add_Date.getText().toString());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }


                        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String currentDate = outputFormat.format(date_input).toString();
                        String dateToCall = outputFormat.format(date_date_call).toString();

                        try {
                            // Twenty-four strings by position, which RMAddMeetingEvent reads by
                            // index, so their order must not change. Index 0 dateToCall becomes
                            // txtNextcontact, 3 call_id becomes CallId, 6 meetingWithSelected
                            // becomes BelongsTo, 12 currentDate becomes Dated and 14 final_Summary
                            // becomes txtSummary. Indexes 15 and 16 both carry purposeSelection as
                            // Relatedto and PendingMatter, 19 is contactPerson and 20 is
                            // insurerCodeSelection. Every entry is trimmed there, so none may be
                            // null.
                            new RMAddMeetingEvent().execute(dateToCall, HHTimeSelection, MMTimeSelection, call_id, "None", " ", meetingWithSelected, "Not Clear", rmsp_code, username, pre, custCodeSelection, currentDate, "To Do", final_Summary, purposeSelection, purposeSelection, "In Process", "0", contactPerson, insurerCodeSelection, rmsp_code, "", "");

                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("RM ERROR", "" + e.getMessage());

                        }


                        // The location upload starts whether or not the save succeeds. It runs
                        // only when the tracker reports that a location is available, and it uses
                        // the coordinates captured in onCreate.
                        if (gps.canGetLocation()) {
                            new LocationDetector().execute(username, imei, lat, longs, service_url_service);
                        }
                    }
                }


            }
        });


        //Exit Button
        btn_add_Meeting_Exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Leaves without sending anything, so any changes typed into the form are
                // discarded.
                finish();

            }
        });


        // Opens the picker that writes into the next-contact date field. The picker starts at
        // today, not at the date already shown.
        et_add_Meeting_Add_Date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = new DatePickerFragment();
                newFragment.show(getFragmentManager(), "datePicker");
            }
        });
        // Opens the picker for the meeting date field, which is sent as Dated and used in the
        // summary.
        et_rm_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment newFragment = new DatePickerFragmentMeeting();
                newFragment.show(getFragmentManager(), "datePicker");
            }
        });


        // Any edit of the name runs this watcher, including setText calls from the loaders and
        // from the type switch.
        autoCompleteTextViewName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                autoCompleteTextViewNametextError();
                // a changed name is no longer the picked customer, lead or prospect: drop its code
                if (!custCodeSelection.equals("null"))
                    custCodeSelection = "";
            }
        });
        // Branch edits refresh both the name and the branch icons.
        autoCompleteTextViewBranchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                autoCompleteTextViewNametextError();
                autoCompleteTextViewBranchNametextError();
            }
        });
        // The contact, date and place watchers all refresh the name and branch icons as well, so
        // those icons track edits anywhere in the form.
        et_add_Meeting_Contact_Person.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                contactPersontextError();
                autoCompleteTextViewNametextError();
                autoCompleteTextViewBranchNametextError();


            }
        });


        // The date field has no icon of its own; its watcher only refreshes the other fields'
        // icons.
        et_add_Meeting_Add_Date.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                contactPersontextError();
                autoCompleteTextViewNametextError();
                autoCompleteTextViewBranchNametextError();
            }
        });
        // placeTextError runs last, so the place field's own icon and error text are updated after
        // the others.
        et_add_Meeting_Add_Meeting_Place.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                contactPersontextError();
                autoCompleteTextViewNametextError();
                autoCompleteTextViewBranchNametextError();

                placeTextError();
            }
        });

    }

    /**
     * Loads leads for the current user and branch. doInBackground fills the four customer lists.
     * onPostExecute binds the names to the name field, restores called_to_name, looks up its code
     * and address, and installs customerNameSelected.
     */
    private class ShowLeadsAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // progressBar is one field shared by every loader that shows a dialog. A loader
            // started later replaces the reference, so each onPostExecute dismisses whichever
            // dialog the field holds at that moment. The user can cancel the dialog without
            // stopping the task.
            progressBar = ProgressDialog.show(Update_Add_New_Meeting.this, "Please wait", "Loading");
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);

        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                leads_list_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (progressBar.isShowing() && progressBar != null) {
                    progressBar.dismiss();
                }
                // An empty list means the request failed before the lists were rebuilt, since the
                // type switch had just cleared them. In that case the name field keeps its old
                // adapter and stays empty.
                if (!meeting_Customer_List.isEmpty()) {
                    ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, meeting_Customer_List);
                    autoCompleteTextViewName.setAdapter(adapter);
                    // setText runs the name watcher, which resets custCodeSelection to "", and
                    // only then does customerNameReceived set the code for called_to_name.
                    // Reversing these two steps would leave the code empty.
                    autoCompleteTextViewName.setText(called_to_name);
                    customerNameReceived();
                    autoCompleteTextViewName.setOnItemClickListener(new customerNameSelected());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("CustomerAsynonposterr ", "" + e.getMessage());
            }
        }
    }

    /**
     * Sends the RMSP code, the branch code, "All" as Vertical, an empty Search and the user type
     * as form fields, and reads the whole reply into returnedResponse. On success it rebuilds the
     * four customer lists and the shared customer list from the GetViewLead records.
     */
    private void leads_list_parsing() {
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/GetViewLeadALL");
            List nameValuePairs = new ArrayList();
            // The thread policy set here applies to the thread running this method, which is the
            // AsyncTask worker, and permits every operation on it without StrictMode penalties.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
            nameValuePairs.add(new BasicNameValuePair(
                    "RMSPCode", rmsp_code));
            nameValuePairs.add(new BasicNameValuePair(
                    "BranchCode", BrnchCode));
            nameValuePairs.add(new BasicNameValuePair(
                    "Vertical", "All"));
            nameValuePairs.add(new BasicNameValuePair(
                    "Search", ""));
            nameValuePairs.add(new BasicNameValuePair(
                    "Usertype", appUsertype));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            Log.e("custpros", "custpros  ");
            HttpResponse response = httpClient.execute(httpPost, localContext);
            Log.e("custpros", "custpros  " + response);
            // readLine drops line endings, so the reply is joined into one line, and line breaks
            // inside element text are lost.
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(
                            response.getEntity().getContent(), "UTF-8"));

            StringBuffer sb = new StringBuffer("");
            String line = "";

            while ((line = reader.readLine()) != null) {
                sb.append(line);

            }

            System.out.println(sb.toString());
            returnedResponse = sb.toString();
            reader.close();
            // Shutting down the connection manager releases the connection; this is skipped when
            // an exception is thrown earlier in the block.
            httpClient.getConnectionManager().shutdown();
        } catch (Exception e) {
            // On any network or read error the lists are left untouched, which after a type switch
            // means they stay empty.
            e.printStackTrace();
            return;
        }
        // This is the same lock meetingWithSelection holds while clearing, so a type switch cannot
        // clear these lists halfway through a rebuild. Reads on the UI thread, such as indexOf and
        // the adapter, do not take it.
        synchronized (meeting_Customer_List) {
        try {
            meeting_Customer_List.clear();
            meeting_Cust_Code_List.clear();
            meeting_CustAdress_List.clear();
            meeting_CustCity_List.clear();

            // Each list starts with "Select", so record i sits at index i + 1 in the code, address
            // and city lists.
            meeting_Customer_List.add(0, "Select");

            meeting_Cust_Code_List.add(0, "Select");
            meeting_CustAdress_List.add(0, "Select");
            meeting_CustCity_List.add(0, "Select");

            // BasicUtility.customer_list() is cleared and gets one pojo per record, with only the
            // fields that had text set on it.
            BasicUtility.customer_list().clear();
            // getDocElement parses the text just read. Records are GetViewLead elements with the
            // child tags auto_id, Name, Address, City and SPCode, whose capitalisation differs
            // from the customer endpoint's tags.
            NodeList nodeList = BasicUtility.getDocElement(returnedResponse).getElementsByTagName("GetViewLead");
            if (nodeList != null && nodeList.getLength() > 0) {
                for (int i = 0; i < nodeList.getLength(); i++) {
                    Customer_list_pojo customer_list_pojo = new Customer_list_pojo();
                    Element element_main = (Element) nodeList.item(i);
                    Element auto_id = (Element) element_main.getElementsByTagName("auto_id").item(0);
                    Element name = (Element) element_main.getElementsByTagName("Name").item(0);
                    Element address = (Element) element_main.getElementsByTagName("Address").item(0);
                    Element city = (Element) element_main.getElementsByTagName("City").item(0);
                    Element rmcode = (Element) element_main.getElementsByTagName("SPCode").item(0);
                    String auto_id1 = "";
                    try {
                        // An empty element has a null first child, so that record adds an empty
                        // code. A missing element makes auto_id null. The NullPointerException is
                        // then swallowed silently and the record adds an empty code too.
                        if (auto_id.getFirstChild() != null) {
                            auto_id1 = auto_id.getFirstChild().getNodeValue();
                            Log.e("auto_id", "auto_id  " + auto_id1);
                            customer_list_pojo.setAuto_id(auto_id1);
                        }
                    } catch (Exception e) {

                    }
                    // A code is appended for every record, empty when absent, so the code list
                    // holds one entry per record plus "Select".
                    meeting_Cust_Code_List.add(auto_id1);
                    try {
                        // Unlike the code, address and city, a name is appended only when its
                        // element has text, so a record without a name adds nothing to
                        // meeting_Customer_List.
                        if (name.getFirstChild() != null) {
                            String name1 = name.getFirstChild().getNodeValue();
                            Log.e("name", "name  " + name1);
                            customer_list_pojo.setName(name1);
                            meeting_Customer_List.add(name1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String address1 = "";
                    try {
                        if (address.getFirstChild() != null) {
                            address1 = address.getFirstChild().getNodeValue();
                            Log.e("address", "address  " + address1);
                            customer_list_pojo.setAdress(address1);
                        }
                    } catch (Exception e) {

                    }
                    // Address and city follow the code's pattern: one entry per record, empty when
                    // the element is missing or has no text.
                    meeting_CustAdress_List.add(address1);
                    String city1 = "";
                    try {
                        if (city.getFirstChild() != null) {
                            city1 = city.getFirstChild().getNodeValue();
                            Log.e("city", "city  " + city1);
                            customer_list_pojo.setCity(city1);
                        }
                    } catch (Exception e) {

                    }
                    meeting_CustCity_List.add(city1);
                    try {
                        if (rmcode.getFirstChild() != null) {
                            String rm_code = rmcode.getFirstChild().getNodeValue();
                            Log.e("RMCode", "RMCode  " + rm_code);
                            customer_list_pojo.setRMCode(rm_code);
                        }
                    } catch (Exception e) {

                    }

                    // The pojo is added even when some or all of its setters were skipped.
                    BasicUtility.customer_list().add(customer_list_pojo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        }
    }


    /**
     * Fills the purpose spinner without showing a progress dialog; it is started once, from
     * onCreate.
     */
    private class ShowPurposeAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                purposeParsing();

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("PurpParsinBackgrnderr", "" + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                // The adapter wraps purpose_List, which purposeParsing fills on the worker thread
                // before this runs. If that request failed, the list is still empty and the
                // spinner has no items.
                ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, purpose_List);
                adapter.setDropDownViewResource(R.layout.spinner_drop_down);
                spnr_add_Meeting_For.setAdapter(adapter);
                spnr_add_Meeting_For.setOnItemSelectedListener(new purposeSelected());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("PurposePostExecuteError", "" + e.getMessage());
            }
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Sends an empty form to GetPendingMatter and parses the reply stream straight into a DOM.
     * Each ForPendingMatter record adds the text of its first Matter element to purpose_List after
     * the leading "Select".
     */
    private void purposeParsing() {
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/GetPendingMatter");
            List nameValuePairs = new ArrayList();

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse response = httpClient.execute(httpPost, localContext);
            Log.e("getPanding ", "getPanding " + response);

            InputStream in = response.getEntity().getContent();
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            // With entity reference expansion turned off, entity references in the reply stay as
            // reference nodes instead of being replaced by their text.
            documentBuilderFactory.setExpandEntityReferences(false);
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            org.w3c.dom
                    .Document Doc = documentBuilder
                    .parse(in);
            Log.e(" Document Doc ", "" + Doc);
            // The list is cleared only after the reply has parsed, so a network or parse error
            // leaves the earlier contents in place, which are empty on the first call.
            purpose_List.clear();
            purpose_List.add(0, "Select");
            if (Doc != null) {
                NodeList nodeList = Doc.getElementsByTagName("ForPendingMatter");
                if (nodeList != null && nodeList.getLength() > 0) {
                    for (int i = 0; i <nodeList.getLength(); i++) {

                        Element element = (Element) nodeList.item(i);
                        Element Matter = (Element) element.getElementsByTagName("Matter").item(0);
                        try {
                            // A Matter element with no text has no first child, so getNodeValue
                            // throws; the exception is logged and that record adds nothing. Col is
                            // a field reused as scratch storage.
                            Col = Matter.getFirstChild().getNodeValue();
                            if (Col != null) {
                                purpose_List.add(Col);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("ColgetElement&AddError",""+e.getMessage());
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Purpose Parsing Error",""+e.getMessage());
        }
    }

    /**
     * Loads customers or prospects, chosen by meetingWithSelected. Unlike the lead task, it binds
     * the adapter even when the list is empty.
     */
    private class ShowCustomerMeetingAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            progressBar = ProgressDialog.show(Update_Add_New_Meeting.this, "Wait", "Loading");
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                meeting_Customer_List_Parsing();

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ShowcustMeetinBackErr",""+e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                if (progressBar.isShowing()) {
                    progressBar.dismiss();
                }

                // Binding, restoring called_to_name and looking up its code run in the same order
                // as in ShowLeadsAsyncTask, for the same reason: the name watcher must clear the
                // code before customerNameReceived sets it.
                ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, meeting_Customer_List);
                autoCompleteTextViewName.setAdapter(adapter);
                autoCompleteTextViewName.setText(called_to_name);
                customerNameReceived();
                autoCompleteTextViewName.setOnItemClickListener(new customerNameSelected());

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ShowCustMeetonPost Er",""+e.getMessage());
            }
            super.onPostExecute(aVoid);
        }
    }

    /**
     * This uses the same reset-then-append layout as leads_list_parsing: "Select" at index 0, then
     * one entry per record in the code, address and city lists, empty when the field has no text.
     */
    private void meeting_Customer_List_Parsing() {
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            // Table carries meetingWithSelected, which is "Customer" or "Prospect" when this runs;
            // Name is sent empty and Code is the logged-in user's code.
            HttpPost httpPost = new HttpPost(service_url + "/GetCustomerProspect");
            List nameValuePairs = new ArrayList();
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
            nameValuePairs.add(new BasicNameValuePair(
                    "Table", meetingWithSelected));
            nameValuePairs.add(new BasicNameValuePair(
                    "Name", ""));
            nameValuePairs.add(new BasicNameValuePair(
                    "Code", Code));
            nameValuePairs.add(new BasicNameValuePair(
                    "BranchCode", BrnchCode));
            nameValuePairs.add(new BasicNameValuePair(
                    "Usertype", appUsertype));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost, localContext);
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(
                            response.getEntity().getContent(), "UTF-8"));

            StringBuffer sb = new StringBuffer("");
            String line = "";

            while ((line = reader.readLine()) != null) {
                sb.append(line);

            }

            System.out.println("response string " + sb.toString());
            Log.i("RespstringStringBuffer",sb.toString());
            returnedResponse = sb.toString();
        } catch (Exception e) {
            // On failure the lists stay as the type switch left them, empty, and the adapter bound
            // in onPostExecute is empty too.
            e.printStackTrace();
            Log.e("CustParMethodEnd",""+e.getMessage());
            return;
        }
        // Same lock and the same reset to "Select" as in leads_list_parsing.
        synchronized (meeting_Customer_List) {
        try {
            meeting_Customer_List.clear();
            meeting_Cust_Code_List.clear();
            meeting_CustAdress_List.clear();
            meeting_CustCity_List.clear();

            meeting_Customer_List.add(0, "Select");

            meeting_Cust_Code_List.add(0, "Select");
            meeting_CustAdress_List.add(0, "Select");
            meeting_CustCity_List.add(0, "Select");

            // Records here are ForGetCustomerProspect elements with lowercase name, address and
            // city tags and an RMCode tag. An element that is missing or empty throws inside its
            // own try and is logged, and the loop goes on.
            NodeList nodeList = BasicUtility.getDocElement(returnedResponse).getElementsByTagName("ForGetCustomerProspect");
            if (nodeList != null && nodeList.getLength() > 0) {
                for (int i = 0; i < nodeList.getLength(); i++) {
                    Customer_list_pojo customer_list_pojo = new Customer_list_pojo();
                    Element element_main = (Element) nodeList.item(i);
                    Element auto_id = (Element) element_main.getElementsByTagName("auto_id").item(0);
                    Element name = (Element) element_main.getElementsByTagName("name").item(0);
                    Element address = (Element) element_main.getElementsByTagName("address").item(0);
                    Element city = (Element) element_main.getElementsByTagName("city").item(0);
                    Element rmcode = (Element) element_main.getElementsByTagName("RMCode").item(0);


                    String auto_id1 = "";
                    try {
                        auto_id1 = auto_id.getFirstChild().getNodeValue();
                        Log.e("auto_id", "auto_id  " + auto_id1);
                        // Name is appended whenever its value is non-null; the code, address and
                        // city are always appended, empty when absent.
                        if (auto_id1 != null && auto_id1.length()>0) {

                            customer_list_pojo.setAuto_id(auto_id1);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("ParsErrAutoidAdding",""+e.getMessage());
                    }
                    meeting_Cust_Code_List.add(auto_id1 != null ? auto_id1 : "");
                    try {

                        String name1 = name.getFirstChild().getNodeValue();
                        Log.e("name", "name  " + name1);
                        if (name1 != null ) {
                            customer_list_pojo.setName(name1);
                            meeting_Customer_List.add(name1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("ParErrorName Adding", ""+ e.getMessage());
                    }
                    String address1 = "";
                    try {

                        address1 = address.getFirstChild().getNodeValue();
                        Log.e("address", "address  " + address1);
                        if (address1 != null) {
                            customer_list_pojo.setAdress(address1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("ParError Address Adding", ""+ e.getMessage());
                    }
                    meeting_CustAdress_List.add(address1 != null ? address1 : "");
                    String city1 = "";
                    try {

                        city1 = city.getFirstChild().getNodeValue();
                        Log.e("city", "city  " + city1);
                        if (city1 != null){
                            customer_list_pojo.setCity(city1);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("ParError City Adding", ""+ e.getMessage());
                    }
                    meeting_CustCity_List.add(city1 != null ? city1 : "");
                    try {
                        // The RM code only goes into the pojo; none of the four lists keeps it.
                        String rm_code = rmcode.getFirstChild().getNodeValue();
                        Log.e("RMCode", "RMCode  " + rm_code.toString());
                        if (rm_code != null) {
                            customer_list_pojo.setRMCode(rm_code);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("RM CODE ERROR", ""+ e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Error Adding List End ", ""+ e.getMessage());
        }
        }
    }

    /**
     * Sends an empty form to GetInsurer and collects the Insurer text of each ForInsurer record
     * after "Select". Every exception here is swallowed without logging. The list is cleared only
     * after a successful parse, so a failed request leaves it as it was.
     */
    private void meeting_Insurer_Name_Parsing() {
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/GetInsurer");
            List nameValuePairs = new ArrayList();
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost, localContext);
            Log.e("insurername ", "insurername " + response);
            InputStream in = response.getEntity().getContent();
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            documentBuilderFactory.setExpandEntityReferences(false);
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            org.w3c.dom
                    .Document Doc = documentBuilder
                    .parse(in);
            meeting_insurerName_List.clear();
            meeting_insurerName_List.add(0, "Select");

            if (Doc != null) {
                NodeList nodeList = Doc.getElementsByTagName("ForInsurer");
                if (nodeList != null && nodeList.getLength() > 0) {
                    for (int i = 0; i < nodeList.getLength(); i++) {
                        Element element = (Element) nodeList.item(i);
                        Element insurer = (Element) element.getElementsByTagName("Insurer").item(0);
                        try {
                            // insurer_name is a field used as scratch storage; a record whose
                            // Insurer element has no text throws here and is skipped.
                            insurer_name = insurer.getFirstChild().getNodeValue();
                            if (insurer_name != null) {
                                meeting_insurerName_List.add(insurer_name);
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * Fetches the branches of InsurerNameSelected and binds them to the branch field. The branch
     * item listener is installed outside the try, so it is set even if binding fails.
     */
    private class meetingShowInsurerBranchAnsycTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                meetingInsurer_Branch_parsing();

            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, meeting_InsurerBranch_list);
                autoCompleteTextViewBranchName.setAdapter(adapter);
            } catch (Exception e) {

            }
            autoCompleteTextViewBranchName.setOnItemClickListener(new meetingInsurerBranchSelected());
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Posts the selected insurer name to InsurerBranch and rebuilds the branch name and branch
     * code lists with "Select" at index 0. It also refills BasicUtility.insurer_branch_list() with
     * one pojo per ForInsurerBranch record.
     */
    private void meetingInsurer_Branch_parsing() {
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/InsurerBranch");
            List nameValuePairs = new ArrayList();
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
            nameValuePairs.add(new BasicNameValuePair(
                    "Insurer", InsurerNameSelected));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost, localContext);
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(
                            response.getEntity().getContent(), "UTF-8"));

            StringBuffer sb = new StringBuffer("");
            String line = "";

            while ((line = reader.readLine()) != null) {
                sb.append(line);

            }
            returnedResponse = sb.toString();
        } catch (Exception e) {
            // A network error returns before any list is touched. The callers have already cleared
            // meeting_InsurerBranch_list, but meeting_Insurer_Code_List keeps its previous
            // entries.
            return;
        }
        try {
            BasicUtility.insurer_branch_list().clear();
            NodeList nodeList = BasicUtility.getDocElement(returnedResponse).getElementsByTagName("ForInsurerBranch");
            meeting_InsurerBranch_list.clear();
            meeting_Insurer_Code_List.clear();
            meeting_InsurerBranch_list.add(0, "Select");
            meeting_Insurer_Code_List.add(0, "Select");
            if (nodeList != null && nodeList.getLength() > 0) {
                for (int i = 0; i < nodeList.getLength(); i++) {
                    Insurer_branch_pojo insurer_branch_pojo = new Insurer_branch_pojo();
                    Element element_main = (Element) nodeList.item(i);
                    Element InsurerBranch = (Element) element_main.getElementsByTagName("InsurerBranch").item(0);
                    Element Branch = (Element) element_main.getElementsByTagName("Branch").item(0);
                    // getElementsByTagName searches descendants only, so this finds a
                    // ForInsurerBranch element nested inside the record, not the record element
                    // itself.
                    Element ForInsurerBranch = (Element) element_main.getElementsByTagName("ForInsurerBranch").item(0);
                    try {
                        // For a record whose InsurerBranch text is N and whose Branch text is K,
                        // the branch list gains N and the code list gains K at the same index,
                        // provided every earlier record also had InsurerBranch text.
                        String InsurerBranch1 = InsurerBranch.getFirstChild().getNodeValue();
                        Log.e("InsurerBranch", "InsurerBranch  " + InsurerBranch1);
                        if (InsurerBranch1 != null) {
                            insurer_branch_pojo.setBranch(InsurerBranch1);
                            meeting_InsurerBranch_list.add(InsurerBranch1);
                        }
                    } catch (Exception e) {
                    }

                    String branchCode = "";
                    try {
                        String Branch1 = Branch.getFirstChild().getNodeValue();
                        Log.e("Branch", "Branch  " + Branch1);
                        if (Branch1 != null && Branch1.length()>0) {
                            // setBranch is called for both InsurerBranch and Branch, so when both
                            // are present the pojo keeps the Branch value. Empty Branch values are
                            // added to the code list as empty strings.
                            insurer_branch_pojo.setBranch(Branch1);
                            branchCode = Branch1;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    meeting_Insurer_Code_List.add(branchCode);
                    try {

                        String ForInsurerBranch1 = ForInsurerBranch.getFirstChild().getNodeValue();
                        Log.e("ForInsurerBranch", "ForInsurerBranch  " + ForInsurerBranch1);
                        if (ForInsurerBranch1 != null) {
                            insurer_branch_pojo.setForInsurerBranch(ForInsurerBranch1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                    BasicUtility.insurer_branch_list().add(insurer_branch_pojo);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Error", "" + e.getMessage());
        }
    }

    /**
     * Loads insurer names, restores called_to_name and starts that insurer's branch load through
     * InsurerNameReceived. The click listener set afterwards reloads the branch list whenever the
     * user picks another insurer.
     */
    private class MeetingShowInsurerNameAsync extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = ProgressDialog.show(Update_Add_New_Meeting.this, "Wait", "Loading");
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                meeting_Insurer_Name_Parsing();

            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                if (progressBar.isShowing()) {
                    progressBar.dismiss();
                }

                // The adapter wraps meeting_insurerName_List; setText puts called_to_name into the
                // field, and InsurerNameReceived then takes the same name as the insurer.
                ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, meeting_insurerName_List);
                autoCompleteTextViewName.setAdapter(adapter);
                autoCompleteTextViewName.setText(called_to_name);
                InsurerNameReceived();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("INSURER ERRO", "" + e.getMessage());
            }
            autoCompleteTextViewName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The picked text is stored and the branch names are cleared before the new
                    // request; picking "Select" clears them and loads nothing.
                    InsurerNameSelected = parent.getItemAtPosition(position).toString();
                    meeting_InsurerBranch_list.clear();
                    if (!InsurerNameSelected.equals("Select")) {
                        new meetingShowInsurerBranchAnsycTask().execute();
                    }
                }
            });
            super.onPostExecute(aVoid);
        }
    }


    /**
     * Loads TPA names, restores called_to_name and immediately starts a branch load. That task
     * reads the name field's current text, so the branches fetched first are those of
     * called_to_name.
     */
    private class MeetingShowTPANameAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = ProgressDialog.show(Update_Add_New_Meeting.this, "Wait", "Loading");
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);

        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                meeting_TPA_Name_Parsing();

            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (progressBar.isShowing()) {
                    progressBar.dismiss();
                }

                ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, meeting_TpaNAme_list);
                autoCompleteTextViewName.setAdapter(adapter);
                autoCompleteTextViewName.setText(called_to_name);
                new MeetingShowTPABranchNameAsyncTask().execute();
            } catch (Exception e) {

            }
            // AutoCompleteTextView writes the picked text into the field before calling this
            // listener, so the branch task started here queries the picked TPA.
            autoCompleteTextViewName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (!parent.getItemAtPosition(position).toString().equals("Select")) {
                        new MeetingShowTPABranchNameAsyncTask().execute();
                    }
                }
            });
        }
    }

    /**
     * Sends an empty form to GetTPA and collects the TPA text of each ForTPA record after
     * "Select". Errors are swallowed and leave the list unchanged.
     */
    private void meeting_TPA_Name_Parsing() {
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/GetTPA");
            List nameValuePairs = new ArrayList();
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost, localContext);
            InputStream in = response.getEntity().getContent();
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            documentBuilderFactory.setExpandEntityReferences(false);
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            org.w3c.dom
                    .Document Doc = documentBuilder
                    .parse(in);
            meeting_TpaNAme_list.clear();
            meeting_TpaNAme_list.add(0, "Select");
            if (Doc != null) {
                NodeList nodeList = Doc.getElementsByTagName("ForTPA");
                if (nodeList != null && nodeList.getLength() > 0) {
                    for (int i = 0; i < nodeList.getLength(); i++) {
                        Element element = (Element) nodeList.item(i);
                        Element TPA = (Element) element.getElementsByTagName("TPA").item(0);
                        try {
                            tpa_name = TPA.getFirstChild().getNodeValue();
                            if (tpa_name != null) {
                                meeting_TpaNAme_list.add(tpa_name);
                            }
                        } catch (Exception e) {

                        }
                    }
                }


            }

        } catch (Exception e) {

        }
    }

    /**
     * Fetches branches for the text in the name field at the moment doInBackground runs, and binds
     * them to the branch field together with meetingTPABranchSelected.
     */
    private class MeetingShowTPABranchNameAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                meetingTPABranchParsing(autoCompleteTextViewName.getText().toString());

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, meeting_TpaBranchNAme_list);
                autoCompleteTextViewBranchName.setAdapter(adapter);
                autoCompleteTextViewBranchName.setOnItemClickListener(new meetingTPABranchSelected());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts the TPA name to GetTPABranch and rebuilds the branch name and auto id lists, both
     * starting with "Select".
     */
    private void meetingTPABranchParsing(String meetingTpaNameSelection) {
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/GetTPABranch");
            List nameValuePairs = new ArrayList();
            nameValuePairs.add(new BasicNameValuePair(
                    "TPA", meetingTpaNameSelection));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost, localContext);
            InputStream in = response.getEntity().getContent();
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            documentBuilderFactory.setExpandEntityReferences(false);
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            org.w3c.dom
                    .Document Doc = documentBuilder
                    .parse(in);
            meeting_TpaBranchNAme_list.clear();
            meeting_TpaBranchAutoID_list.clear();
            meeting_TpaBranchNAme_list.add(0, "Select");
            meeting_TpaBranchAutoID_list.add(0, "Select");
            if (Doc != null) {
                NodeList nodeList = Doc.getElementsByTagName("ForTPABranch");
                if (nodeList != null && nodeList.getLength() > 0) {
                    for (int i = 0; i < nodeList.getLength(); i++) {
                        Element element = (Element) nodeList.item(i);
                        // TPA branch records use the Auto_id and Bran tags. Each list gets an
                        // entry only when its element has text, so a record missing one of them
                        // adds to one list but not to the other.
                        Element auto_ID = (Element) element.getElementsByTagName("Auto_id").item(0);
                        Element Branch = (Element) element.getElementsByTagName("Bran").item(0);
                        try {
                            if (auto_ID.getFirstChild().getNodeValue() != null) {
                                String auto_id = auto_ID.getFirstChild().getNodeValue();
                                meeting_TpaBranchAutoID_list.add(auto_id);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (Branch.getFirstChild().getNodeValue() != null) {
                                String branch = Branch.getFirstChild().getNodeValue();
                                meeting_TpaBranchNAme_list.add(branch);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends an empty form to GetSurveyor; each ForSurveyor record contributes its Name text after
     * "Select", and any error is swallowed.
     */
    private void meeting_Surveyor_Name_Parsing() {
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/GetSurveyor");
            List nameValuePairs = new ArrayList();
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost, localContext);
            InputStream in = response.getEntity().getContent();
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            documentBuilderFactory.setExpandEntityReferences(false);
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            org.w3c.dom
                    .Document Doc = documentBuilder
                    .parse(in);
            meeting_surveyorNAme_list.clear();
            meeting_surveyorNAme_list.add(0, "Select");
            if (Doc != null) {
                NodeList nodeList = Doc.getElementsByTagName("ForSurveyor");
                if (nodeList != null && nodeList.getLength() > 0) {
                    for (int i = 0; i < nodeList.getLength(); i++) {
                        Element element = (Element) nodeList.item(i);
                        Element Name = (Element) element.getElementsByTagName("Name").item(0);
                        try {
                            survey_name = Name.getFirstChild().getNodeValue();
                            if (survey_name != null) {
                                meeting_surveyorNAme_list.add(survey_name);
                            }
                        } catch (Exception e) {

                        }
                    }
                }


            }

        } catch (Exception e) {

        }
    }


    /**
     * Fetches branches for the name field's current text, not for surveyorNameSelections, and
     * binds them together with meetingSurveyorBranchSelected.
     */
    private class meetingShowSurveyorBranchNameAsynchTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                meeting_Surveyor_Branch_Parsing(autoCompleteTextViewName.getText().toString());

            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, meeting_surveyorBranch_list);
                autoCompleteTextViewBranchName.setAdapter(adapter);
                autoCompleteTextViewBranchName.setOnItemClickListener(new meetingSurveyorBranchSelected());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Posts the surveyor name to GetSurveyorBranch and rebuilds the branch and auto id lists with
     * "Select" at index 0.
     */
    private void meeting_Surveyor_Branch_Parsing(String surveyorName) {
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/GetSurveyorBranch");
            List nameValuePairs = new ArrayList();
            nameValuePairs.add(new BasicNameValuePair(
                    "Surveyor", surveyorName));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse response = httpClient.execute(httpPost, localContext);

            InputStream in = response.getEntity().getContent();
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            documentBuilderFactory.setExpandEntityReferences(false);
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            org.w3c.dom
                    .Document Doc = documentBuilder
                    .parse(in);
            meeting_surveyorBranch_list.clear();
            meeting_surveyorBranchAutoID_list.clear();
            meeting_surveyorBranch_list.add(0, "Select");
            meeting_surveyorBranchAutoID_list.add(0, "Select");
            if (Doc != null) {
                NodeList nodeList = Doc.getElementsByTagName("ForSurveyorBranch");
                if (nodeList != null && nodeList.getLength() > 0) {
                    for (int i = 0; i < nodeList.getLength(); i++) {
                        Element element = (Element) nodeList.item(i);
                        // The auto id tag here is Auto_ID, with a capital ID, unlike Auto_id in
                        // the TPA branch reply; in both replies the branch text is under Bran.
                        Element Auto_ID = (Element) element.getElementsByTagName("Auto_ID").item(0);
                        Element Branch = (Element) element.getElementsByTagName("Bran").item(0);
                        try {

                            if (Branch.getFirstChild().getNodeValue() != null) {
                                String branch = Branch.getFirstChild().getNodeValue();
                                meeting_surveyorBranch_list.add(branch);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            if (Auto_ID.getFirstChild().getNodeValue() != null) {
                                String auto_id = Auto_ID.getFirstChild().getNodeValue();
                                meeting_surveyorBranchAutoID_list.add(auto_id);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

        } catch (Exception e) {

        }
    }

    /**
     * Loads bank names and codes, restores called_to_name and looks up its code with
     * bankNameReceived. The click listener bankNameSelections is installed outside the try, so it
     * is set even if binding fails.
     */
    private class meetingShowBankAsynchTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = ProgressDialog.show(Update_Add_New_Meeting.this, "Wait", "Loading");
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);

        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                meeting_Bank_Parsing();

            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                if (progressBar.isShowing()) {
                    progressBar.dismiss();
                }
                ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, meeting_BankName_list);
                autoCompleteTextViewName.setAdapter(adapter);
                autoCompleteTextViewName.setText(called_to_name);
                bankNameReceived();
            } catch (Exception e) {

            }
            autoCompleteTextViewName.setOnItemClickListener(new bankNameSelections());
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Sends an empty form to GetBank. The AutoId and BankName texts of each ForBank record go into
     * the code and name lists after "Select", each one only when present.
     */
    private void meeting_Bank_Parsing() {
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/GetBank");
            List nameValuePairs = new ArrayList();
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost, localContext);
            InputStream in = response.getEntity().getContent();
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            documentBuilderFactory.setExpandEntityReferences(false);
            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            org.w3c.dom
                    .Document Doc = documentBuilder
                    .parse(in);
            meeting_Bankcode_list.clear();
            meeting_BankName_list.clear();
            meeting_Bankcode_list.add(0, "Select");
            meeting_BankName_list.add(0, "Select");
            if (Doc != null) {
                NodeList nodeList = Doc.getElementsByTagName("ForBank");
                if (nodeList != null && nodeList.getLength() > 0) {
                    for (int i = 0; i < nodeList.getLength(); i++) {

                        Element element = (Element) nodeList.item(i);
                        Element AutoId = (Element) element.getElementsByTagName("AutoId").item(0);
                        Element BankName = (Element) element.getElementsByTagName("BankName").item(0);
                        try {
                            String autoId = AutoId.getFirstChild().getNodeValue();
                            if (autoId != null) {
                                meeting_Bankcode_list.add(autoId);
                            }
                        } catch (Exception e) {

                        }
                        try {
                            String bankName = BankName.getFirstChild().getNodeValue();
                            if (bankName != null) {
                                meeting_BankName_list.add(bankName);
                            }

                        } catch (Exception e) {

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads ANDROID_ID into imei and the current coordinates into lat and longs. When the tracker
     * cannot give a location, a dialog offers the location settings screen, and the coordinates
     * keep their previous values. On the first run those values are 0.0, so lat and longs become
     * "0.0".
     */
    private void gpsPosition() {
        final TelephonyManager tm = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // imei holds Settings.Secure.ANDROID_ID, not a telephony identifier, and is passed as the
        // second argument to LocationDetector.
        imei = android.provider.Settings.Secure.getString(getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        gps = new GPSTracker(getApplicationContext());

        // check if GPS enabled
        if (gps.canGetLocation()) {

            lati = gps.getLatitude();
            longi = gps.getLongitude();
        } else {
            // can't get location
            // GPS or Network is not enabled
            // Ask user to enable GPS/network in settings
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(Update_Add_New_Meeting.this);
            // Setting Dialog Title
            alertDialog.setTitle("GPS Alert");
            // Setting Dialog Message
            alertDialog.setMessage("GPS is not enabled");
            // On pressing Settings button
            alertDialog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Coming back from the settings screen does not refresh the coordinates,
                    // because gpsPosition runs only from onCreate.
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }
            });
            alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = alertDialog.create();
            // Showing Alert Message
            alert.show();
        }
        lat = String.valueOf(lati);
        longs = String.valueOf(longi);
    }

    /**
     * Red icon when the name field is empty, green otherwise. The drawables are cleared first and
     * then set, and this check also runs from the other fields' watchers.
     */
    private void autoCompleteTextViewNametextError() {
        String text = autoCompleteTextViewName.getText().toString();
        if (text.equals("") || text.equalsIgnoreCase("") || text.equalsIgnoreCase(null) || text.equals(null)) {

            autoCompleteTextViewName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            autoCompleteTextViewName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

        } else {
            autoCompleteTextViewName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            autoCompleteTextViewName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    private void autoCompleteTextViewBranchNametextError() {
        String text = autoCompleteTextViewBranchName.getText().toString();
        if (text.equals("") || text.equalsIgnoreCase("") || text.equalsIgnoreCase(null) || text.equals(null)) {

            autoCompleteTextViewBranchName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            autoCompleteTextViewBranchName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

        } else {
            autoCompleteTextViewBranchName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            autoCompleteTextViewBranchName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    /**
     * Besides setting the icon, an empty contact field gets error text, which the EditText shows
     * as a popup while the field has focus.
     */
    private void contactPersontextError() {
        String text = et_add_Meeting_Contact_Person.getText().toString();
        if (text.equals("") || text.equalsIgnoreCase("") || text.equalsIgnoreCase(null) || text.equals(null)) {
            et_add_Meeting_Contact_Person.setError("*Enter Contact Person");
            et_add_Meeting_Contact_Person.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_add_Meeting_Contact_Person.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

        } else {
            et_add_Meeting_Contact_Person.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_add_Meeting_Contact_Person.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    /**
     * Same check for the place field, with its own error text.
     */
    private void placeTextError() {
        String str = et_add_Meeting_Add_Meeting_Place.getText().toString();
        if (str.equals("") || str.equalsIgnoreCase("") || str.equalsIgnoreCase(null) || str.equals(null)) {
            et_add_Meeting_Add_Meeting_Place.setError("*Enter Meeting Summary and Place");
            et_add_Meeting_Add_Meeting_Place.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_add_Meeting_Add_Meeting_Place.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

        } else {
            et_add_Meeting_Add_Meeting_Place.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_add_Meeting_Add_Meeting_Place.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }

    /**
     * Converts the meeting date text from dd-MM-yyyy to yyyy-MM-dd and stores it in dateTime for
     * the summary. A text that does not parse leaves date_input null. The formatter then throws,
     * and nameSelected's catch absorbs the exception, leaving the summary fields as they were.
     */
    private void dateTimeSelected() {
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd-MM-yyyy");
        Date date_input = null;
        try {
            date_input = inputFormat.parse(et_rm_date.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
        String currentDate = outputFormat.format(date_input).toString();
        Log.i("Date", currentDate);
        dateTime = currentDate;
    }

    /**
     * Builds the summary sent as txtSummary. The first group covers the types with no branch, and
     * the second adds a Branch line. For a bank meeting the text reads "Meeting With : Bank", then
     * "Name : " and the name, then "on " and the date, then "at " and the place text, one item per
     * line.
     */
    private void nameSelected() {
        try {

            // dateTimeSelected runs first so that dateTime is ready for the summary's "on" line.
            dateTimeSelected();
            if (meetingWithSelected.equals("Customer") || meetingWithSelected.equals("Leads") || meetingWithSelected.equals("Prospect") || meetingWithSelected.equals("Bank")) {
                meetingwithPersonName = autoCompleteTextViewName.getText().toString();
                Log.i("meetingconvert(valueof)",meetingwithPersonName);
                contactPerson = et_add_Meeting_Contact_Person.getText().toString();
                final_Summary = "Meeting With : " + meetingWithSelected + "\n" + "Name : " + meetingwithPersonName + "\n" + "on " + dateTime + "\n" + "at " + et_add_Meeting_Add_Meeting_Place.getText().toString();
            } else if (meetingWithSelected.equals("Insurer") || meetingWithSelected.equals("TPA") || meetingWithSelected.equals("Surveyor")) {
                meetingwithPersonName = autoCompleteTextViewName.getText().toString();
                meetingWithBranchName = autoCompleteTextViewBranchName.getText().toString();
                Log.i("meetconvert(value of)",meetingwithPersonName);
                contactPerson = et_add_Meeting_Contact_Person.getText().toString();
                final_Summary = "Meeting With : " + meetingWithSelected + "\n" + "Name : " + meetingwithPersonName + "\n" + "Branch : " + meetingWithBranchName + "\n" + "on " + dateTime + "\n" + "at " + et_add_Meeting_Add_Meeting_Place.getText().toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Looks up called_to_name in meeting_Customer_List and reads the same index from the code,
     * address and city lists. This works only while the four lists are index-aligned, with
     * "Select" at index 0 of each. A name that is not in the list gives indexOf -1, and get throws
     * IndexOutOfBoundsException. The caller's catch absorbs it; custCodeSelection stays as the
     * name field's setText before this call left it (empty for a customer, lead or prospect) and
     * the place field stays as it was.
     */
    private void customerNameReceived() {
        tv_add_Meeting_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tv_add_Meeting_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        custNameSeletion = called_to_name;
        int pos = meeting_Customer_List.indexOf(custNameSeletion);
        custCodeSelection = meeting_Cust_Code_List.get(pos);
        customerAdressSelect = meeting_CustAdress_List.get(pos);
        custCitySelect = meeting_CustCity_List.get(pos);

        // The place becomes the address, a line break and the city only when both are non-empty;
        // if either one is empty the field is cleared.
        if (customerAdressSelect.equals(null) || customerAdressSelect.equalsIgnoreCase(null) || customerAdressSelect.equals("") || customerAdressSelect.equalsIgnoreCase("") || (custCitySelect.equals(null)) || custCitySelect.equalsIgnoreCase(null) || custCitySelect.equalsIgnoreCase("") || custCitySelect.equals("")) {
            et_add_Meeting_Add_Meeting_Place.setText("");
        } else if (!customerAdressSelect.equals(null) && !customerAdressSelect.equalsIgnoreCase(null) && !customerAdressSelect.equals("") && !customerAdressSelect.equalsIgnoreCase("")) {
            if (custCitySelect.equals(null) || custCitySelect.equalsIgnoreCase(null) || custCitySelect.equalsIgnoreCase("") || custCitySelect.equals("")) {
                et_add_Meeting_Add_Meeting_Place.setText(customerAdressSelect);
            } else {
                et_add_Meeting_Add_Meeting_Place.setText(customerAdressSelect + "\n" + custCitySelect);
            }

        } else {
            et_add_Meeting_Add_Meeting_Place.setText(custCitySelect);
        }
    }


    /**
     * Empties the four text fields. Each setText runs its watcher, so the icons turn red just
     * before the activity closes.
     */
    public void clear() {
        autoCompleteTextViewName.setText("");
        autoCompleteTextViewBranchName.setText("");
        et_add_Meeting_Contact_Person.setText("");
        et_add_Meeting_Add_Meeting_Place.setText("");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Uses called_to_name as the insurer, clears the branch names and starts their load; the
     * branch code list is reset later by the parser.
     */
    private void InsurerNameReceived() {
        InsurerNameSelected = called_to_name;
        meeting_InsurerBranch_list.clear();
        new meetingShowInsurerBranchAnsycTask().execute();
    }

    /**
     * Stores called_to_name in surveyorNameSelections and starts the branch load; that task reads
     * the name field, which the caller has just set to the same text.
     */
    private void surveyorNameReceived() {
        surveyorNameSelections = called_to_name;
        new meetingShowSurveyorBranchNameAsynchTask().execute();
    }


    /**
     * Finds called_to_name among the bank names and takes the code at the same index. Both lists
     * start with "Select", so the third bank name, at index 3, gives the third code. A name not in
     * the list gives -1 and get throws; the caller's catch absorbs it, leaving
     * insurerCodeSelection at the "0" set by the type switch.
     */
    private void bankNameReceived() {
        bankSelections = called_to_name;
        int pos = meeting_BankName_list.indexOf(bankSelections);
        if (!meeting_Bankcode_list.isEmpty()) {
            insurerCodeSelection = meeting_Bankcode_list.get(pos);
        }
    }


    /**
     * Reacts to each type selection, including the one the spinner reports on its first layout.
     * Each case shows or hides the name and branch rows, sets the labels, the hint, pre and the
     * code fields, and starts the loader for that type's names.
     */
    private class meetingWithSelection implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Every type change first empties both name fields and the four customer lists, and
            // resets insurerCodeSelection to "0" and custCodeSelection to "". The loader that each
            // case starts then writes called_to_name back into the name field when its list
            // arrives. So the name passed in the intent reappears after any type switch, whatever
            // the user had typed.
            autoCompleteTextViewName.setText("");
            autoCompleteTextViewBranchName.setText("");
            insurerCodeSelection = "0";
            custCodeSelection = "";
            synchronized (meeting_Customer_List) {
                meeting_Customer_List.clear();
                meeting_Cust_Code_List.clear();
                meeting_CustAdress_List.clear();
                meeting_CustCity_List.clear();
            }
            // meetingWithSelected is reset to the string "null"; every case except 0 replaces it
            // with its type name, which is sent as BelongsTo.
            meetingWithSelected = "null";
            switch (position) {
                // Position 0 hides the name and branch rows, marks the type label red and starts
                // no loader; the save button rejects this state while the spinner shows "Select".
                case 0:
                    if (ll_meeting_with_name.getVisibility() == View.VISIBLE) {
                        ll_meeting_with_name.setVisibility(View.GONE);
                    }
                    if (ll_Meeting_Insurer_Branch_name.getVisibility() == View.VISIBLE) {
                        ll_Meeting_Insurer_Branch_name.setVisibility(View.GONE);
                    }
                    if (autoCompleteTextViewName.getVisibility() == View.VISIBLE) {
                        autoCompleteTextViewName.setVisibility(View.GONE);
                    }
                    if (autoCompleteTextViewBranchName.getVisibility() == View.VISIBLE) {
                        autoCompleteTextViewBranchName.setVisibility(View.GONE);
                    }
                    tv_add_meeting_add_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    pre = "null";
                    insurerCodeSelection = "null";

                    break;
                // Leads show the name row only, get their list from ShowLeadsAsyncTask and set pre
                // to "G".
                case 1:
                    if (ll_Meeting_Insurer_Branch_name.getVisibility() == View.VISIBLE) {
                        ll_Meeting_Insurer_Branch_name.setVisibility(View.GONE);
                    }

                    if (ll_meeting_with_name.getVisibility() == View.GONE) {
                        ll_meeting_with_name.setVisibility(View.VISIBLE);
                    }

                    if (autoCompleteTextViewName.getVisibility() == View.GONE) {
                        autoCompleteTextViewName.setVisibility(View.VISIBLE);
                    }
                    if (autoCompleteTextViewBranchName.getVisibility() == View.VISIBLE) {
                        autoCompleteTextViewBranchName.setVisibility(View.GONE);
                    }

                    autoCompleteTextViewName.setText("");
                    autoCompleteTextViewName.setHint("Type to select lead");

                    tv_add_meeting_add_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_add_meeting_add_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                    tv_add_Meeting_Name.setText("Lead Name");
                    insurerCodeSelection = "null";

                    meetingWithSelected = "Leads";
                    pre = "G";
                    new ShowLeadsAsyncTask().execute();
                    break;
                // Customers and prospects share ShowCustomerMeetingAsyncTask, which sends
                // meetingWithSelected as the Table field to choose the list; both set pre to "S".
                case 2:
                    if (ll_Meeting_Insurer_Branch_name.getVisibility() == View.VISIBLE) {
                        ll_Meeting_Insurer_Branch_name.setVisibility(View.GONE);
                    }
                    if (autoCompleteTextViewBranchName.getVisibility() == View.VISIBLE) {
                        autoCompleteTextViewBranchName.setVisibility(View.GONE);
                    }
                    if (ll_meeting_with_name.getVisibility() == View.GONE) {
                        ll_meeting_with_name.setVisibility(View.VISIBLE);
                    }
                    if (autoCompleteTextViewName.getVisibility() == View.GONE) {
                        autoCompleteTextViewName.setVisibility(View.VISIBLE);
                    }

                    autoCompleteTextViewName.setText("");
                    autoCompleteTextViewName.setHint("Type to select customer");

                    tv_add_meeting_add_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_add_meeting_add_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                    tv_add_Meeting_Name.setText("Customer Name");
                    insurerCodeSelection = "null";

                    meetingWithSelected = "Customer";
                    pre = "S";
                    new ShowCustomerMeetingAsyncTask().execute();
                    break;
                case 3:
                    if (ll_Meeting_Insurer_Branch_name.getVisibility() == View.VISIBLE) {
                        ll_Meeting_Insurer_Branch_name.setVisibility(View.GONE);
                    }
                    if (autoCompleteTextViewBranchName.getVisibility() == View.VISIBLE) {
                        autoCompleteTextViewBranchName.setVisibility(View.GONE);
                    }
                    if (ll_meeting_with_name.getVisibility() == View.GONE) {
                        ll_meeting_with_name.setVisibility(View.VISIBLE);
                    }
                    if (autoCompleteTextViewName.getVisibility() == View.GONE) {
                        autoCompleteTextViewName.setVisibility(View.VISIBLE);
                    }

                    autoCompleteTextViewName.setText("");
                    autoCompleteTextViewName.setHint("Type to select prospect");

                    tv_add_meeting_add_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_add_meeting_add_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                    tv_add_Meeting_Name.setText("Prospect Name");
                    insurerCodeSelection = "null";

                    meetingWithSelected = "Prospect";
                    pre = "S";
                    new ShowCustomerMeetingAsyncTask().execute();
                    break;
                // Insurer, TPA and surveyor also show the branch row, so the save check can ask
                // for a branch. custCodeSelection becomes the string "null", which the name
                // watcher keeps, and the place field is emptied because these types have no
                // address lookup.
                case 4:
                    if (ll_meeting_with_name.getVisibility() == View.GONE) {
                        ll_meeting_with_name.setVisibility(View.VISIBLE);
                    }
                    if (ll_Meeting_Insurer_Branch_name.getVisibility() == View.GONE) {
                        ll_Meeting_Insurer_Branch_name.setVisibility(View.VISIBLE);
                    }
                    if (autoCompleteTextViewBranchName.getVisibility() == View.GONE) {
                        autoCompleteTextViewBranchName.setVisibility(View.VISIBLE);
                    }
                    if (autoCompleteTextViewName.getVisibility() == View.GONE) {
                        autoCompleteTextViewName.setVisibility(View.VISIBLE);
                    }

                    autoCompleteTextViewName.setText("");
                    autoCompleteTextViewName.setHint("Type to select insurer name");

                    tv_add_meeting_add_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_add_meeting_add_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                    tv_add_Meeting_Name.setText("Insurer Name");
                    tv_add_Meeting_Insurer_Branch_Name.setText("Insurer Branch");
                    custCodeSelection = "null";

                    meetingWithSelected = "Insurer";
                    pre = "null";
                    et_add_Meeting_Add_Meeting_Place.setText("");
                    new MeetingShowInsurerNameAsync().execute();
                    break;
                case 5:
                    if (ll_meeting_with_name.getVisibility() == View.GONE) {
                        ll_meeting_with_name.setVisibility(View.VISIBLE);
                    }
                    if (ll_Meeting_Insurer_Branch_name.getVisibility() == View.GONE) {
                        ll_Meeting_Insurer_Branch_name.setVisibility(View.VISIBLE);
                    }
                    if (autoCompleteTextViewBranchName.getVisibility() == View.GONE) {
                        autoCompleteTextViewBranchName.setVisibility(View.VISIBLE);
                    }
                    if (autoCompleteTextViewName.getVisibility() == View.GONE) {
                        autoCompleteTextViewName.setVisibility(View.VISIBLE);
                    }


                    autoCompleteTextViewName.setText("");
                    autoCompleteTextViewName.setHint("Type to select TPA");

                    tv_add_meeting_add_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_add_meeting_add_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                    tv_add_Meeting_Name.setText("TPA Name");
                    tv_add_Meeting_Insurer_Branch_Name.setText("TPA Branch");
                    custCodeSelection = "null";

                    meetingWithSelected = "TPA";
                    pre = "null";
                    et_add_Meeting_Add_Meeting_Place.setText("");
                    new MeetingShowTPANameAsyncTask().execute();
                    break;
                case 6:
                    if (ll_meeting_with_name.getVisibility() == View.GONE) {
                        ll_meeting_with_name.setVisibility(View.VISIBLE);
                    }
                    if (ll_Meeting_Insurer_Branch_name.getVisibility() == View.GONE) {
                        ll_Meeting_Insurer_Branch_name.setVisibility(View.VISIBLE);
                    }
                    if (autoCompleteTextViewBranchName.getVisibility() == View.GONE) {
                        autoCompleteTextViewBranchName.setVisibility(View.VISIBLE);
                    }
                    if (autoCompleteTextViewName.getVisibility() == View.GONE) {
                        autoCompleteTextViewName.setVisibility(View.VISIBLE);
                    }
                    autoCompleteTextViewName.setText("");
                    autoCompleteTextViewName.setHint("Type to select surveyor");

                    tv_add_meeting_add_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_add_meeting_add_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                    tv_add_Meeting_Name.setText("Surveyor Name");
                    tv_add_Meeting_Insurer_Branch_Name.setText("Surveyor Branch");
                    custCodeSelection = "null";

                    meetingWithSelected = "Surveyor";
                    pre = "null";
                    et_add_Meeting_Add_Meeting_Place.setText("");
                    new meetingShowSurveyorNAmeAsynchTask().execute();
                    break;


                // Bank shows the name row only, like a customer, but its code comes from the bank
                // list into insurerCodeSelection while custCodeSelection stays "null".
                case 7:
                    if (ll_meeting_with_name.getVisibility() == View.GONE) {
                        ll_meeting_with_name.setVisibility(View.VISIBLE);
                    }
                    if (ll_Meeting_Insurer_Branch_name.getVisibility() == View.VISIBLE) {
                        ll_Meeting_Insurer_Branch_name.setVisibility(View.GONE);
                    }
                    if (autoCompleteTextViewBranchName.getVisibility() == View.VISIBLE) {
                        autoCompleteTextViewBranchName.setVisibility(View.GONE);
                    }
                    if (autoCompleteTextViewName.getVisibility() == View.GONE) {
                        autoCompleteTextViewName.setVisibility(View.VISIBLE);
                    }


                    autoCompleteTextViewName.setText("");
                    autoCompleteTextViewName.setHint("Type to select Bank");

                    tv_add_meeting_add_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_add_meeting_add_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                    tv_add_Meeting_Name.setText("Bank Name");
                    custCodeSelection = "null";

                    meetingWithSelected = "Bank";
                    pre = "null";
                    et_add_Meeting_Add_Meeting_Place.setText("");

                    new meetingShowBankAsynchTask().execute();
                    break;

            }


        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Loads surveyor names, restores called_to_name and starts that surveyor's branch load. Here
     * the click listener is set inside the try, so a failure while binding leaves the earlier
     * listener in place.
     */
    private class meetingShowSurveyorNAmeAsynchTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = ProgressDialog.show(Update_Add_New_Meeting.this, "Wait", "Loading");
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);

        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                meeting_Surveyor_Name_Parsing();

            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (progressBar.isShowing()) {
                    progressBar.dismiss();
                }

                ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, meeting_surveyorNAme_list);
                autoCompleteTextViewName.setAdapter(adapter);
                autoCompleteTextViewName.setText(called_to_name);
                surveyorNameReceived();
                autoCompleteTextViewName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // A picked surveyor other than "Select" is stored, and its branches are
                        // fetched using the field text, which already holds the picked name.
                        if (!parent.getItemAtPosition(position).toString().equals("Select")) {
                            surveyorNameSelections = parent.getItemAtPosition(position).toString();
                            new meetingShowSurveyorBranchNameAsynchTask().execute();
                        }
                    }
                });
            } catch (Exception e) {

            }
        }
    }

    /**
     * Maps a picked surveyor branch to its auto id. With branches [Select, B1, B2] and ids
     * [Select, a, b], picking B2 gives index 2, and insurerCodeSelection becomes b.
     */
    private class meetingSurveyorBranchSelected implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (parent.getAdapter().getCount() != 0 && parent.getItemAtPosition(position).toString().equals("Select")) {
                tv_add_Meeting_Insurer_Branch_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            } else if (parent.getAdapter().getCount() != 0 && !parent.getItemAtPosition(position).toString().equals("Select")) {

                tv_add_Meeting_Insurer_Branch_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                InsurerBranchSelection = parent.getItemAtPosition(position).toString();

                // The index comes from the full branch list, not from the click position, which
                // counts only the filtered suggestions. When two branches share a name, the first
                // one's id is used.
                int pos = meeting_surveyorBranch_list.indexOf(InsurerBranchSelection);
                insurerCodeSelection = meeting_surveyorBranchAutoID_list.get(pos);
            } else {
                tv_add_Meeting_Insurer_Branch_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            }
        }
    }

    /**
     * Same mapping for TPA branches, from meeting_TpaBranchNAme_list to
     * meeting_TpaBranchAutoID_list.
     */
    private class meetingTPABranchSelected implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (parent.getAdapter().getCount() != 0 && parent.getItemAtPosition(position).toString().equals("Select")) {
                tv_add_Meeting_Insurer_Branch_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            } else if (parent.getAdapter().getCount() != 0 && !parent.getItemAtPosition(position).toString().equals("Select")) {
                tv_add_Meeting_Insurer_Branch_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                InsurerBranchSelection = parent.getItemAtPosition(position).toString();

                int pos = meeting_TpaBranchNAme_list.indexOf(InsurerBranchSelection);
                insurerCodeSelection = meeting_TpaBranchAutoID_list.get(pos);
            } else {
                tv_add_Meeting_Insurer_Branch_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            }
        }
    }

    /**
     * Same mapping for insurer branches; the code comes from the Branch element text stored in
     * meeting_Insurer_Code_List.
     */
    private class meetingInsurerBranchSelected implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (parent.getAdapter().getCount() != 0 && parent.getItemAtPosition(position).toString().equals("Select")) {
                tv_add_Meeting_Insurer_Branch_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            } else if (parent.getAdapter().getCount() != 0 && !parent.getItemAtPosition(position).toString().equals("Select")) {
                tv_add_Meeting_Insurer_Branch_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                InsurerBranchSelection = parent.getItemAtPosition(position).toString();

                int pos = meeting_InsurerBranch_list.indexOf(InsurerBranchSelection);
                insurerCodeSelection = meeting_Insurer_Code_List.get(pos);
            } else {
                tv_add_Meeting_Insurer_Branch_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            }
        }
    }


    /**
     * Takes the bank code at the picked name's index. Nothing here checks for "Select", so picking
     * it stores the "Select" at index 0 of the code list.
     */
    private class bankNameSelections implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            bankSelections = parent.getItemAtPosition(position).toString();

            int pos = meeting_BankName_list.indexOf(bankSelections);
            if (!meeting_Bankcode_list.isEmpty()) {
                insurerCodeSelection = meeting_Bankcode_list.get(pos);
            }
        }
    }

    /**
     * Stores the hour text that is sent as Hours; it also runs once for the preselected hour when
     * the spinner is laid out.
     */
    private class HHTimeSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            try {
                HHTimeSelection = parent.getItemAtPosition(position).toString();
                tv_rm_bm_nextcontacton_time_hh.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Stores the minute text that is sent as Minutes, in the same way as the hour.
     */
    private class MMTimeSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            try {
                MMTimeSelection = parent.getItemAtPosition(position).toString();
                tv_rm_bm_nextcontacton_time_mm.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * purposeSelection changes only when a real purpose is picked, and it is sent twice, as
     * Relatedto and as PendingMatter. Returning to "Select" leaves the earlier value in the field,
     * while the save check reads the spinner itself and refuses.
     */
    private class purposeSelected implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            if (adapterView.getAdapter().getCount() != 0 && adapterView.getItemAtPosition(i).toString().equals("Select")) {
                tv_add_Meeting_For.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv_add_Meeting_For.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            } else if (adapterView.getAdapter().getCount() != 0 && adapterView.getItemAtPosition(i).toString() != "Select") {
                purposeSelection = adapterView.getItemAtPosition(i).toString();
                tv_add_Meeting_For.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv_add_Meeting_For.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
            } else {
                tv_add_Meeting_For.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv_add_Meeting_For.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    }

    /**
     * Handles a pick from the lead, customer or prospect list. By the time this runs the field
     * already shows the picked name and its watcher has reset custCodeSelection to "", so the code
     * set here is the one that is sent.
     */
    private class customerNameSelected implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {


                if (parent.getAdapter().getCount() != 0 && parent.getItemAtPosition(position).toString().equals("Select")) {
                    tv_add_Meeting_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                } else if (parent.getAdapter().getCount() != 0 && parent.getItemAtPosition(position).toString() != "Select") {
                    tv_add_Meeting_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_add_Meeting_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                    custNameSeletion = parent.getItemAtPosition(position).toString();
                    // indexOf is used instead of position because position counts only the
                    // filtered suggestions; a name listed twice maps to the first entry's code,
                    // address and city.
                    int pos = meeting_Customer_List.indexOf(custNameSeletion);
                    custCodeSelection = meeting_Cust_Code_List.get(pos);
                    customerAdressSelect = meeting_CustAdress_List.get(pos);
                    custCitySelect = meeting_CustCity_List.get(pos);

                    if (customerAdressSelect.equals(null) || customerAdressSelect.equalsIgnoreCase(null) || customerAdressSelect.equals("") || customerAdressSelect.equalsIgnoreCase("") || (custCitySelect.equals(null)) || custCitySelect.equalsIgnoreCase(null) || custCitySelect.equalsIgnoreCase("") || custCitySelect.equals("")) {
                        et_add_Meeting_Add_Meeting_Place.setText("");
                    } else if (!customerAdressSelect.equals(null) && !customerAdressSelect.equalsIgnoreCase(null) && !customerAdressSelect.equals("") && !customerAdressSelect.equalsIgnoreCase("")) {
                        if (custCitySelect.equals(null) || custCitySelect.equalsIgnoreCase(null) || custCitySelect.equalsIgnoreCase("") || custCitySelect.equals("")) {
                            et_add_Meeting_Add_Meeting_Place.setText(customerAdressSelect);
                        } else {
                            et_add_Meeting_Add_Meeting_Place.setText(customerAdressSelect + "\n" + custCitySelect);
                        }

                    } else {
                        et_add_Meeting_Add_Meeting_Place.setText(custCitySelect);
                    }

                }


            } catch (Exception e) {
                e.printStackTrace();
                Log.e("CustNameSelected Error", "" + e.getMessage());
            }
        }

    }

    /**
     * A static nested fragment cannot reach the activity's instance fields, which is why the two
     * date fields are static; each onCreate replaces them with the new views. The picker opens on
     * today's date.
     */
    public static class DatePickerFragmentMeeting extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Calendar months count from 0, hence month + 1. Day and month are written without
            // padding, which the dd-MM-yyyy parser still accepts on save.
            et_rm_date.setText(day + "-" + (month + 1) + "-" + year);
        }
    }


    /**
     * Writes the next-contact date, which is reformatted on save and sent as txtNextcontact.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            et_add_Meeting_Add_Date.setText(day + "-" + (month + 1) + "-" + year);
        }
    }

    /**
     * Sends the update through ksoap2 and shows the outcome. The parameters arrive as 24 strings
     * whose positions map to the fields below, and the text of the reply decides which message
     * appears.
     */
    private class RMAddMeetingEvent extends AsyncTask<String, Void, String> {
        /**
         * The dialog is built when the task object is created, on the UI thread inside the click
         * handler, and shown in onPreExecute.
         */
        ProgressDialog pd = new ProgressDialog(Update_Add_New_Meeting.this);
        String nextContactOn = null, nextContactHours = null, nextContactMinutes = null, callId = null, forwardTO = null, forwardCode = null, belongsTo = null, custStatus = null, rmscode = null, username = null, textPre = null, custCode = null;
        String dated = null, activityType = null, summary = null, relatedTo = null, pendingMetter = null, currentStatus = null, biz = null, talkWith = null, insurerCode = null, rmCode = null, cscCode = null, groupName = null;

        @Override
        protected void onPreExecute() {

            pd.setMessage("Please Wait..");
            pd.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // Fields are filled from params by fixed index. A shorter array throws
            // ArrayIndexOutOfBoundsException and a null entry throws on trim, in both cases on the
            // worker thread before any request is made.
            nextContactOn = params[0].trim();
            nextContactHours = params[1].trim();
            nextContactMinutes = params[2].trim();
            callId = params[3].trim();
            forwardTO = params[4].trim();
            forwardCode = params[5].trim();
            belongsTo = params[6].trim();
            custStatus = params[7].trim();
            rmscode = params[8].trim();
            username = params[9].trim();
            textPre = params[10].trim();
            custCode = params[11].trim();
            dated = params[12].trim();
            activityType = params[13].trim();
            summary = params[14].trim();
            relatedTo = params[15].trim();
            pendingMetter = params[16].trim();
            currentStatus = params[17].trim();
            biz = params[18].trim();
            talkWith = params[19].trim();
            insurerCode = params[20].trim();
            rmCode = params[21].trim();
            cscCode = params[22].trim();
            groupName = params[23].trim();


            // Properties are added under the names the service expects, and their order here is
            // the order of the elements in the SOAP body.
            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
            // SOAP 1.1 envelope; the dotNet flag set below switches ksoap2 to the encoding that
            // .NET web services expect.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            PropertyInfo propertyInfo = new PropertyInfo();
            propertyInfo.type = PropertyInfo.STRING_CLASS;

            request.addProperty("txtNextcontact", nextContactOn);
            request.addProperty("Hours", nextContactHours);
            request.addProperty("Minutes", nextContactMinutes);
            request.addProperty("CallId", callId);
            request.addProperty("FwdTo", forwardTO);
            request.addProperty("FwdCode", forwardCode);
            request.addProperty("BelongsTo", belongsTo);
            request.addProperty("CustomerStatus", custStatus);
            request.addProperty("RMSPCode", rmscode);
            request.addProperty("UserName", username);
            request.addProperty("txtPre", textPre);
            request.addProperty("CustCode", custCode);
            request.addProperty("Dated", dated);
            request.addProperty("ActivityType", activityType);
            request.addProperty("txtSummary", summary);
            request.addProperty("Relatedto", relatedTo);
            request.addProperty("PendingMatter", pendingMetter);
            request.addProperty("Currentstatus", currentStatus);
            request.addProperty("Biz", biz);
            request.addProperty("txtTalked", talkWith);
            request.addProperty("insurer_Code", insurerCode);
            request.addProperty("RMCode", rmCode);
            request.addProperty("CSCCode", cscCode);
            request.addProperty("GroupName", groupName);

            Log.i("txtNextcontact", "" + nextContactOn);
            Log.i("Hours", "" + nextContactHours);
            Log.i("Minutes", "" + nextContactMinutes);
            Log.i("CallId", "" + callId);
            Log.i("FwdTo", "" + forwardTO);
            Log.i("forwardCode", "" + forwardCode);
            Log.i("BelongsTo", "" + belongsTo);
            Log.i("CustomerStatus", "" + custStatus);
            Log.i("RMSPCode", "" + rmscode);
            Log.i("UserName", "" + username);
            Log.i("txtPre", "" + textPre);
            Log.i("CustCode", "" + custCode);
            Log.i("Dated", "" + dated);
            Log.i("ActivityType", "" + activityType);
            Log.i("txtSummary", "" + summary);
            Log.i("Relatedto", "" + relatedTo);
            Log.i("PendingMatter", "" + pendingMetter);
            Log.i("Currentstatus", "" + currentStatus);
            Log.i("txtTalked", "" + talkWith);
            Log.i("insurer_Code", "" + insurerCode);
            Log.i("RMCode", "" + rmCode);
            Log.i("CSCCode", "" + cscCode);
            Log.i("GroupName", "" + groupName);

            addRmEventSheet = ""; // a failed call must not leave an earlier save's "Call Saved...!"
            try {
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                // The endpoint is service_url with "?WSDL" appended, and the call posts to that
                // address with SOAP_ACTION as the action.
                HttpTransportSE androidHttpTransport = new HttpTransportSE(service_url + "?WSDL");
                androidHttpTransport.debug = true;
                androidHttpTransport.call(SOAP_ACTION, envelope);
                // A SOAP fault arrives as a SoapFault, not a SoapObject, so the cast throws and
                // addRmEventSheet keeps the "" set before the try.
                SoapObject rb = (SoapObject) envelope.bodyIn;
                addRmEventSheet = rb.toString();
                Log.i("RmEvshAddRmEventResp", "" + addRmEventSheet);
                // getProperty(0) throws when the body has no properties, but addRmEventSheet is
                // already set by then, so the reply text still reaches onPostExecute.
                SoapObject resSoap = (SoapObject) rb.getProperty(0);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("doInBackRMMethodEr", "" + e.getMessage());
            }

            // The returned string is the same text stored in the field, and onPostExecute reads
            // the field rather than its result parameter.
            return addRmEventSheet;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {

                if (pd.isShowing()) {
                    pd.dismiss();
                }

                // Success is detected only by this substring in the text form of the SOAP response
                // body. Any other reply shows "Information is not valid". That includes a failed
                // call, which leaves addRmEventSheet empty.
                if (addRmEventSheet.contains("Call Saved...!")) {
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(Update_Add_New_Meeting.this);
                    // Setting Dialog Title
                    alertDialog.setTitle(R.string.app_name);
                    // Setting Dialog Message
                    alertDialog.setMessage("Meeting scheduled successfully.");
                    alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // On success the form is emptied and the activity closes once OK is
                            // pressed; until then the dialog stays on screen.
                            clear();
                            finish();

                        }
                    });
                    AlertDialog alert = alertDialog.create();
                    // Showing Alert Message
                    alert.show();
                } else {
                    // On failure the form is kept as it is, so the user can correct it and press
                    // save again.
                    AlertDialog.Builder alertDialog = new AlertDialog.Builder(Update_Add_New_Meeting.this);
                    // Setting Dialog Title
                    alertDialog.setTitle("Alert");
                    // Setting Dialog Message
                    alertDialog.setMessage("Information is not valid");
                    alertDialog.setPositiveButton("OK", null);

                    AlertDialog alert = alertDialog.create();
                    // Showing Alert Message
                    alert.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
