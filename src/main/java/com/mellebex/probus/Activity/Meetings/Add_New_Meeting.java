/*
 * Schedules a meeting and sends it to a SOAP service as an event-sheet entry, using the user name,
 * codes and service URLs kept in shared preferences. The user picks a counterpart type in a
 * spinner, types part of a name and presses search. A background task then posts that text to a
 * form endpoint under service_url, parses the XML reply into parallel name, code, address and city
 * lists, and offers the names in a picker dialog and as autocomplete suggestions. For insurers,
 * TPAs and surveyors a chosen name loads a second list of branches whose parallel code or id
 * becomes insurerCodeSelection; for banks the bank code is used. On Add, a fixed chain of checks
 * runs, nameSelected() builds the summary text, and RMAddMeetingEvent posts 23 values, closing the
 * screen only when the reply contains the saved marker.
 */
package com.mellebex.probus.Activity.Meetings;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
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

public class Add_New_Meeting extends AppCompatActivity {

    // UI components:text_view,list_view,auto_complete
    TextView tv_add_meeting_add_talk_with, tv_add_Meeting_For, tv_add_Meeting_Name, tv_add_Meeting_Add_Meeting_Time, tv_add_Meeting_Insurer_Branch_Name;
    /**
     * Static so the static DatePickerFragment and DatePickerFragmentMeeting classes, which hold no
     * reference to this activity, can write the picked date straight into them; each onCreate
     * points them at the views of the newest layout, so a picker always writes to the current
     * screen.
     */
    static EditText et_rm_date, et_add_Meeting_Add_Date;
    EditText et_add_Meeting_Contact_Person, et_add_Meeting_Add_Meeting_Place;
    Button btn_search_name, btn_add_Meeting_Add, btn_add_Meeting_Exit;
    /**
     * spnr_add_Meeting_Talk_With drives most of the form: its selected text chooses the loader
     * task, the dialog title and the list shown, and its position (in meetingWithSelection) sets
     * meetingWithSelected, pre, the code defaults and which name and branch rows are visible.
     */
    Spinner spnr_add_Meeting_Talk_With, spnr_add_Meeting_For;

    // UI components:spinner,list_view,auto_complete
    Spinner spnr_nextcontacton_time_hh, spnr_nextcontacton_time_mm, spnr_set_namelist;
    TextView tv_rm_bm_nextcontacton_time_hh, tv_rm_bm_nextcontacton_time_mm, tv_set_namelist_spinner_title;
    ImageView iv_nextcontacton_date;
    LinearLayout ll_Meeting_Insurer_Branch_name, ll_meeting_with_name;
    ConnectionDetector cd;
    /**
     * Shared by every loader task that shows a loading dialog: each onPreExecute replaces the
     * reference and the matching onPostExecute dismisses whatever it points to at that moment.
     */
    ProgressDialog progressBar;
    Boolean isInternetConnection = false;
    String current_date, current_Time;
    /**
     * Filled only by HHTimeSelected and MMTimeSelected; they stay null until a spinner selection
     * event fires, and RMAddMeetingEvent trims them, so both must be set before Add submits.
     */
    String HHTimeSelection = null, MMTimeSelection = null;

    // ArrayList
    ArrayList<String> purpose_List = new ArrayList<String>();
    /**
     * meeting_Customer_List, meeting_Cust_Code_List, meeting_CustAdress_List and
     * meeting_CustCity_List work as parallel lists: a name's position in the first is the index
     * into the other three, so the parsers fill and clear all four together. Leads, customers and
     * prospects all reuse these same four lists.
     */
    ArrayList<String> meeting_Customer_List = new ArrayList<String>();
    ArrayList<String> meeting_Cust_Code_List = new ArrayList<String>();
    ArrayList<String> meeting_CustAdress_List = new ArrayList<String>();
    ArrayList<String> meeting_CustCity_List = new ArrayList<String>();
    /**
     * Insurer names from GetInsurer; a chosen name is posted as the Insurer value that loads
     * meeting_InsurerBranch_list.
     */
    ArrayList<String> meeting_insurerName_List = new ArrayList<String>();
    /**
     * TPA names from GetTPA; the branch names and branch ids below are parallel, so the position
     * of a picked branch name is the index of its id.
     */
    ArrayList<String> meeting_TpaNAme_list = new ArrayList<String>();
    ArrayList<String> meeting_TpaBranchNAme_list = new ArrayList<String>();
    ArrayList<String> meeting_TpaBranchAutoID_list = new ArrayList<String>();
    /**
     * Surveyor names, then the surveyor branch names and their ids, which are read by position the
     * same way as the TPA pair.
     */
    ArrayList<String> meeting_surveyorNAme_list = new ArrayList<String>();
    ArrayList<String> meeting_surveyorBranch_list = new ArrayList<String>();
    ArrayList<String> meeting_surveyorBranchAutoID_list = new ArrayList<String>();
    /**
     * meeting_BankName_list and meeting_Bankcode_list are parallel: a bank name's index gives the
     * code that becomes insurerCodeSelection.
     */
    ArrayList<String> meeting_BankName_list = new ArrayList<String>();
    ArrayList<String> meeting_Bankcode_list = new ArrayList<String>();
    /**
     * meeting_Insurer_Code_List holds the Branch value at the same index as each InsurerBranch
     * name in meeting_InsurerBranch_list; picking a branch copies that value into
     * insurerCodeSelection.
     */
    ArrayList<String> meeting_Insurer_Code_List = new ArrayList<String>();
    ArrayList<String> meeting_InsurerBranch_list = new ArrayList<String>();
    /**
     * Stays empty in this class; clearAllList() binds it to the name field so stale suggestions
     * disappear after the counterpart type changes.
     */
    ArrayList<String> empty_name_list = new ArrayList<String>();

    // String variables
    String returnedResponse, purposeSelection = null, Col = "", meetingWithSelected = null, custNameSeletion = null, rmsp_code = null;
    /**
     * Code and BrnchCode come from shared preferences; insurerCodeSelection is sent as
     * insurer_Code and holds "0" after a type change, "null" for leads, customers and prospects,
     * or a branch or bank code once one is picked.
     */
    String Name, Code, BrnchCode, insurer_name = "", tpa_name = "", surveyorNameSelections = null, survey_name = "", bankSelections = null, insurerCodeSelection = null;
    /**
     * InsurerNameSelected is the value posted to InsurerBranch; pre is sent unchanged as txtPre
     * and is set per counterpart type in meetingWithSelection.
     */
    String username = null, InsurerBranchSelection = null, InsurerNameSelected = null, customerAdressSelect = null, custCitySelect = null, pre, addRmEventSheet = "";
    /**
     * dateTime and final_Summary are produced by nameSelected() just before submission;
     * newFormat_Date is the next-contact date in yyyy-MM-dd or an empty string.
     */
    String addRmCall_id = null, newFormat_Date, addCustCode = null, meetingwithPersonName = null, meetingWithBranchName = null, dateTime = null, final_Summary = null;
    /**
     * The SOAP request is the BmRmEventSheet element in this namespace, sent with the matching
     * action; the three values must change together if the service method changes.
     */
    private final String NAMESPACE = "http://tempuri.org/", METHOD_NAME = "BmRmEventSheet", SOAP_ACTION = "http://tempuri.org/BmRmEventSheet";
    /**
     * service_url is the base for every form endpoint and, with "?WSDL" appended, for the SOAP
     * transport; service_url_service is only handed to LocationDetector.
     */
    String contactPerson = null, appUsertype = "", service_url, service_url_service;
    double longi, lati;
    /**
     * custCodeSelection starts as "" rather than null so the name field's text watcher can call
     * equals on it before any type is chosen; imei receives the ANDROID_ID setting, and lat and
     * longs are the string forms of lati and longi.
     */
    String imei, lat, longs, custCodeSelection = "";
    GPSTracker gps;

    //java dateTime
    private int mHour, mMinute, mAmPm, mSeconds, mAm, mPm, mDay, mYear, mMonth;
    /**
     * Holds "AM" or "PM" for the clock split done in onCreate.
     */
    String am_pm;
    /**
     * sdf gives the dd-MM-yyyy text shown in the meeting date field; sdfTime uses hh, the 12-hour
     * field, so 15:05 formats as 03:05.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
    SimpleDateFormat sdfTime = new SimpleDateFormat("hh:mm");

    //  ListView String,adapter_variable and variable for single select list_Dialog
    AutoCompleteTextView autoCompleteTextViewName, autoCompleteTextViewBranchName;
    ListView ll;
    private ListViewAdapter listViewAdapter;
    private ListViewAdapter1 listViewAdapter1;
    private ListViewAdapter2 listViewAdapter2;
    private ListViewAdapter3 listViewAdapter3;
    private ListViewAdapter4 listViewAdapter4;

    /**
     * The list inside the picker dialog; each showAlertList variant inflates a new one and
     * reassigns this field before binding an adapter to it.
     */
    ListView listViewScore;
    private View view, viewtitle;
    /**
     * position_name_item is the index of the dialog's chosen name in the list for the current
     * type, found by indexOf, so it is -1 when the name is absent.
     */
    int position_name_item;
    /**
     * selectName is the search text captured when search is pressed and posted as Search, Name or
     * the filter by every name endpoint; dialogSpnrSelectedItem is the name last chosen in the
     * picker dialog.
     */
    String selectName, dialogSpnrSelectedItem;
    private ArrayList<String> usernameArrLst;


    /*########################################## onCreate() Starts ########################################## */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is applied before setContentView so the layout inflates with the purple
        // styles.
        setTheme(R.style.ThemePurple);
        // setNavigationBarColor and setStatusBarColor exist only from API 21 (Lollipop), so older
        // devices keep the default bar colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryPurple));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkPurple));
        }

        setContentView(R.layout.add_meeting_appointment);

        getWindow().getDecorView().setBackgroundColor(Color.WHITE);

        //Toolbar------------------------------------------------------------------------------------------
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Schedule a Meeting");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar's navigation icon closes the screen without saving anything.
                finish();
            }
        });

        // storing data from shared preference
        SharedPreferences share = getApplicationContext().getSharedPreferences("isRegistered", MODE_PRIVATE);
        // All values come from the "isRegistered" preferences; a missing key yields "", so
        // service_url would then be empty and every request URL would start with the endpoint
        // path.
        service_url = share.getString("service_url", "");
        appUsertype = share.getString("usertype","");

        username = share.getString("username", "");
        // rmsp_code and Code receive the same stored code; rmsp_code is sent as RMSPCode and
        // RMCode, Code as the Code form value.
        rmsp_code = Code = share.getString("code", "");
        BrnchCode = share.getString("branch_code", "");
        service_url_service = share.getString("service_url_service", "");


        Calendar c = Calendar.getInstance();
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);
        Calendar date = Calendar.getInstance();
        // current_date is today's date in dd-MM-yyyy and pre-fills the meeting date field.
        current_date = sdf.format(date.getTime());
        // current_Time is formatted with the 12-hour hh pattern from the same Calendar read.
        current_Time = sdfTime.format(c.getTime());


//**************************************************************************************************
        btn_search_name = (Button) findViewById(R.id.btn_search_name);
        ll_meeting_with_name = (LinearLayout) findViewById(R.id.ll_meeting_with_name);
        iv_nextcontacton_date = (ImageView) findViewById(R.id.iv_nextcontacton_date);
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


        //To ensure if you are not puting wrong information
        autoCompleteTextViewName.setThreshold(1);
        autoCompleteTextViewBranchName.setThreshold(1);
        // This first click listener only sets the tick or error icon; each loader task replaces it
        // with its own listener once a name list has been fetched.
        autoCompleteTextViewName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // A non-empty adapter earns the green tick beside the name label; an empty one
                    // shows the red error icon.
                    if (parent.getAdapter().getCount() != 0) {
                        tv_add_Meeting_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        tv_add_Meeting_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    } else {
                        tv_add_Meeting_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        tv_add_Meeting_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // autofill meeting date, next contact date starts empty
        et_rm_date.setText(current_date);
        // The next-contact date stays empty unless picked, in which case Add sends txtNextcontact
        // as an empty string.
        et_add_Meeting_Add_Date.setText("");

//Clock
        if (mHour < 12) {
            am_pm = "AM";
        } else {
            am_pm = "PM";
            // Splits the 24-hour value into 12-hour form: 15 becomes 3 with PM, 9 stays 9 with AM,
            // and 12 becomes 0 with PM.
            mHour = mHour - 12;
        }
        try {
            // Hours and minutes come from Constant.spnr_hh and Constant.spnr_mm; the chosen
            // strings are sent unchanged as the Hours and Minutes SOAP properties.
            ArrayAdapter hourSelectionAdapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, Constant.spnr_hh);
            hourSelectionAdapter.setDropDownViewResource(R.layout.spinner_drop_down);

            spnr_nextcontacton_time_hh.setAdapter(hourSelectionAdapter);
            spnr_nextcontacton_time_hh.setOnItemSelectedListener(new HHTimeSelected());

            ArrayAdapter minSelectionAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, Constant.spnr_mm);
            minSelectionAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_nextcontacton_time_mm.setAdapter(minSelectionAdapter);
            spnr_nextcontacton_time_mm.setOnItemSelectedListener(new MMTimeSelected());

        } catch (Exception e) {
            e.printStackTrace();
        }

//Background Purpose Loading
        try {
            // The purpose list loads once, in the background, when the screen opens; the spinner
            // only gets its adapter and listener in that task's onPostExecute.
            new ShowPurposeAsyncTask().execute();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ImplemePurAsyncOnCreate", "" + e.getMessage());
        }

//CustomerSpiinerList
        try {
            // Constant.belongs_to fills the counterpart spinner; meetingWithSelection reacts by
            // position while the loader and dialog code compare the item text, so the order and
            // spelling of that array must match both.
            ArrayAdapter<String> belongsToAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, Constant.belongs_to);
            belongsToAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_add_Meeting_Talk_With.setAdapter(belongsToAdapter);
            spnr_add_Meeting_Talk_With.setOnItemSelectedListener(new meetingWithSelection());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("SpinnerAdapterMeetError", "" + e.getMessage());
        }
//******************************************************************************************************************************

        btn_search_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search needs some text: an empty field raises an alert whose OK marks the name
                // red, focuses it and shakes it; otherwise the typed text becomes selectName and
                // the loader for the current type starts.
                if (autoCompleteTextViewName.getText().toString().equals("")) {
                    new AlertDialog.Builder(Add_New_Meeting.this).setTitle("Alert").setMessage("Please type name with whom you are meeting with.").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            autoCompleteTextViewNametextError();
                            autoCompleteTextViewName.requestFocus();
                            autoCompleteTextViewName.requestFocusFromTouch();
                            YoYo.with(Techniques.Shake).duration(700).playOn(autoCompleteTextViewName);
                        }
                    }).create().show();

                } else {
                    selectName = autoCompleteTextViewName.getText().toString();
                    // Dispatches on the spinner's text, so each press re-queries the server and
                    // replaces the shared lists.
                    alphbet_belongstoSelected();
                }
            }
        });
        // Runs once per onCreate, so lat and longs hold the position read now, not at the moment
        // of submission.
        gpsPosition();
/*###############################################################################################################*/

        btn_add_Meeting_Add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Check Internetn Connection
                cd = new ConnectionDetector(Add_New_Meeting.this);
                // The connection check is repeated on every Add press so the decision reflects the
                // network state at submission time.
                isInternetConnection = cd.isConnectingToInternet();

                // isInsurer becomes true when the branch text exactly matches an entry in any of
                // the insurer, TPA or surveyor branch lists; for example, with branches "North"
                // and "South" loaded, "South" matches and "south" does not.
                boolean isInsurer = false;
//insurer
                for (int i = 0; i < meeting_InsurerBranch_list.size(); i++) {
                    if (meeting_InsurerBranch_list.get(i).equals(autoCompleteTextViewBranchName.getText().toString()))
                        isInsurer = true;
                }
                for (int i = 0; i < meeting_TpaBranchNAme_list.size(); i++) {
                    if (meeting_TpaBranchNAme_list.get(i).equals(autoCompleteTextViewBranchName.getText().toString()))
                        isInsurer = true;
                }
                for (int i = 0; i < meeting_surveyorBranch_list.size(); i++) {
                    if (meeting_surveyorBranch_list.get(i).equals(autoCompleteTextViewBranchName.getText().toString()))
                        isInsurer = true;
                }

//1-Check Internet
                if (!isInternetConnection) {
                    // Check 1 of 7: without a connection nothing is validated further and no
                    // request is made.
                    new AlertDialog.Builder(Add_New_Meeting.this).setTitle("Alert").setMessage("Please check your internet Connection").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create().show();

//Data Submission
//2-Please select meeting With
                } else if (spnr_add_Meeting_Talk_With.getSelectedItem().toString().equals("Select")) {
                    // Check 2: the counterpart spinner must show something other than "Select";
                    // each later check only runs when every earlier one passed, so only the first
                    // failing field is reported.
                    new AlertDialog.Builder(Add_New_Meeting.this).setTitle("Alert").setMessage("Please select with whom you are meeting with.").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            spnr_add_Meeting_Talk_With.requestFocus();
                            spnr_add_Meeting_Talk_With.requestFocusFromTouch();
                            YoYo.with(Techniques.Shake).duration(700).playOn(spnr_add_Meeting_Talk_With);
                        }
                    }).create().show();

//3-Select Person Name with whom you are meeting
                } else if (!spnr_add_Meeting_Talk_With.getSelectedItem().toString().equals("Select")) {
                    // Check 3: a name is required, though it need not match a loaded entry for
                    // leads, customers, prospects or banks.
                    if (autoCompleteTextViewName.getText().toString().equals("")) {
                        new AlertDialog.Builder(Add_New_Meeting.this).setTitle("Alert").setMessage("Please type name with whom you are meeting with.").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                autoCompleteTextViewNametextError();
                                autoCompleteTextViewName.requestFocus();
                                autoCompleteTextViewName.requestFocusFromTouch();
                                YoYo.with(Techniques.Shake).duration(700).playOn(autoCompleteTextViewName);
                            }
                        }).create().show();

//4-Give Contact Person Name
                    } else if (et_add_Meeting_Contact_Person.getText().toString().equals("") || et_add_Meeting_Contact_Person.getText().toString().length() == 0) {
                        // Check 4: the contact person becomes txtTalked in the request.
                        new AlertDialog.Builder(Add_New_Meeting.this).setTitle("Alert").setMessage("Please mention contact person.").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                contactPersontextError();

                                autoCompleteTextViewNametextError();
                                et_add_Meeting_Contact_Person.requestFocus();
                                et_add_Meeting_Contact_Person.requestFocusFromTouch();
                                YoYo.with(Techniques.Shake).duration(700).playOn(et_add_Meeting_Contact_Person);
                            }
                        }).create().show();

//5-Select Meeting Purpose
                    } else if (spnr_add_Meeting_For.getSelectedItem().toString().equals("Select")) {
                        // Check 5 reads the spinner directly, so it catches a return to "Select"
                        // even though purposeSelection keeps the earlier choice.
                        new AlertDialog.Builder(Add_New_Meeting.this).setTitle("Alert").setMessage("Please select purpose of your meeting.").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                spnr_add_Meeting_For.requestFocus();
                                spnr_add_Meeting_For.requestFocusFromTouch();
                                YoYo.with(Techniques.Shake).duration(700).playOn(spnr_add_Meeting_For);
                            }
                        }).create().show();

//6-Give Meeting Summary and Place
                    } else if (et_add_Meeting_Add_Meeting_Place.getText().toString().equals("") || et_add_Meeting_Add_Meeting_Place.getText().toString().length() == 0) {

                        // Check 6: the place text ends up as the last line of the summary built by
                        // nameSelected().
                        new AlertDialog.Builder(Add_New_Meeting.this).setTitle("Alert").setMessage("please mention meeting summary and location.").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                contactPersontextError();
                                autoCompleteTextViewNametextError();
                                placeTextError();
                                et_add_Meeting_Add_Meeting_Place.requestFocus();
                                et_add_Meeting_Add_Meeting_Place.requestFocusFromTouch();
                                YoYo.with(Techniques.Shake).duration(700).playOn(et_add_Meeting_Add_Meeting_Place);
                            }
                        }).create().show();

//7-branch must match one of the loaded branches
                    }else if (ll_Meeting_Insurer_Branch_name.getVisibility()==View.VISIBLE && !autoCompleteTextViewName.getText().toString().equals("") && (meeting_InsurerBranch_list.size() > 0||meeting_TpaBranchNAme_list.size() > 0||meeting_surveyorBranch_list.size() > 0)
                            && (autoCompleteTextViewBranchName.getText().toString().equals("") ||!isInsurer)) {

                        // Check 7 applies only while the branch row is visible, a name is typed
                        // and at least one branch list is loaded; then the branch must be
                        // non-empty and match a loaded entry (isInsurer). If no branch list was
                        // ever loaded the check is skipped entirely.
                        new AlertDialog.Builder(Add_New_Meeting.this).setTitle("Alert").setMessage("Please type correct " + tv_add_Meeting_Insurer_Branch_Name.getText().toString() + ".").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                autoCompleteTextViewBranchNametextError();
                                contactPersontextError();
                                autoCompleteTextViewNametextError();
                                placeTextError();
                                // Clearing the branch text forces a fresh choice from the
                                // suggestions and refreshes its icon through the branch text
                                // watcher.
                                autoCompleteTextViewBranchName.setText("");
                                autoCompleteTextViewBranchName.requestFocus();
                                autoCompleteTextViewBranchName.requestFocusFromTouch();
                                YoYo.with(Techniques.Shake).duration(700).playOn(autoCompleteTextViewBranchName);
                            }
                        }).create().show();
                    } else {
                        // Must run before the request is built: it fills dateTime, contactPerson
                        // and final_Summary from the current field values.
                        nameSelected();
                        Log.i("DATA TO BE SENT", meetingWithSelected + "\n" + rmsp_code + "\n" + username + "\n" + custCodeSelection + "\n" + dateTime + "\n" + final_Summary + "\n" + purposeSelection + "\n" + contactPerson+"\n"+insurerCodeSelection);
                        SimpleDateFormat oldSDF1 = new SimpleDateFormat("dd-MM-yyyy");
                        Date date1 = null;
                        try {
                            // The picker writes unpadded values such as "7-3-" plus the year,
                            // which the dd-MM-yyyy pattern still parses because SimpleDateFormat
                            // ignores pattern-letter counts for separated numeric fields.
                            date1 = oldSDF1.parse(et_rm_date.getText().toString());
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        SimpleDateFormat newSDF1 = new SimpleDateFormat("yyyy-MM-dd");
                        // The meeting date is re-formatted to yyyy-MM-dd and sent as Dated; a
                        // picked 7-3 plus year becomes year-03-07.
                        String nextcontact_newFormat_rm_date = newSDF1.format(date1).toString();
                        // An empty next-contact field becomes an empty txtNextcontact instead of
                        // being parsed.
                        if (et_add_Meeting_Add_Date.getText().toString().equals("")) {
                            newFormat_Date = "";
                        } else {
                            SimpleDateFormat oldSDF2 = new SimpleDateFormat("dd-MM-yyyy");
                            Date date2 = null;
                            try {
                                date2 = oldSDF2.parse(et_add_Meeting_Add_Date.getText().toString());
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            SimpleDateFormat newSDF2 = new SimpleDateFormat("yyyy-MM-dd");
                            newFormat_Date = newSDF2.format(date2).toString();
                        }
                        try {
                            // Order is fixed by the index reads in RMAddMeetingEvent: 0 next
                            // contact, 1 hours, 2 minutes, 3 FwdTo, 4 FwdCode, 5 BelongsTo, 6
                            // CustomerStatus, 7 RMSPCode, 8 UserName, 9 txtPre, 10 CustCode, 11
                            // Dated, 12 ActivityType, 13 summary, 14 Relatedto, 15 PendingMatter,
                            // 16 Currentstatus, 17 Biz, 18 txtTalked, 19 insurer_Code, 20 RMCode,
                            // 21 CSCCode, 22 GroupName.
                            new RMAddMeetingEvent().execute(newFormat_Date, HHTimeSelection, MMTimeSelection, "None", " ", meetingWithSelected,
                                    "Not Clear", rmsp_code, username, pre, custCodeSelection, nextcontact_newFormat_rm_date, "To Do", final_Summary,
                                    purposeSelection, purposeSelection, "In Process", "0", contactPerson, insurerCodeSelection, rmsp_code, "", "");
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("RM ERROR", "" + e.getMessage());
                        }
                        //Network call for SP(GPS)
                        if (gps.canGetLocation()) {
                            // Location availability is re-checked at submit time, but the
                            // coordinates passed are the ones captured by gpsPosition() in
                            // onCreate, which are 0.0 when no fix was read then.
                            new LocationDetector().execute(username,imei,lat, longs, service_url_service);
                        }
                    }
                }
            }
        });

    //Exit from form
        btn_add_Meeting_Exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit closes the form without sending anything.
                finish();
            }
        });


        // getDatePicker and display in edit text
        iv_nextcontacton_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image button opens the next-contact picker, which writes into
                // et_add_Meeting_Add_Date.
                DatePickerFragment dialog = new DatePickerFragment();
                dialog.show(getFragmentManager(), "datePicker");
            }
        });

        //create onClickListener
        et_rm_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the meeting date field opens the picker that writes back into
                // et_rm_date.
                DatePickerFragmentMeeting dialog = new DatePickerFragmentMeeting();
                dialog.show(getFragmentManager(), "datePicker");
            }
        });

//Error Validation ......................................//Validate AuotoTextViewName.
       autoCompleteTextViewName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change to the name, including text set by a dropdown click or the
                // picker dialog, which is why those paths set custCodeSelection only after the
                // text has changed.
                autoCompleteTextViewNametextError();
                // a changed name is no longer the picked customer, lead or prospect: drop its code
                if (!custCodeSelection.equals("null"))
                    custCodeSelection = "";
            }
        });

       autoCompleteTextViewBranchName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A branch edit refreshes both the name and branch icons; the branch match itself
                // is only checked on Add.
                autoCompleteTextViewNametextError();
                autoCompleteTextViewBranchNametextError();
            }
        });

        et_add_Meeting_Contact_Person.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit of the contact person re-evaluates that field and the two name fields,
                // so an emptied field turns red at once.
                contactPersontextError();
                autoCompleteTextViewNametextError();
                autoCompleteTextViewBranchNametextError();
            }
        });

        et_add_Meeting_Add_Date.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changes to the next-contact date refresh the other fields' icons; the date
                // itself has no icon check.
                contactPersontextError();
                autoCompleteTextViewNametextError();
                autoCompleteTextViewBranchNametextError();
            }
        });

        et_add_Meeting_Add_Meeting_Place.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The place watcher also calls placeTextError(), so clearing the place sets its
                // error text immediately.
                contactPersontextError();
                autoCompleteTextViewNametextError();
                autoCompleteTextViewBranchNametextError();
                placeTextError();
            }
        });


    }
    /*########################################## onCreate() Ends ########################################## */


    /*############################## # Background Methods Starts ##############################*/

//1AddLead,CustomerProspect NmaeList Code Starts
    private void leads_list_parsing() {
        // Posts the search text to GetViewLeadALL, stores the whole reply in returnedResponse,
        // then rebuilds the four parallel customer lists and BasicUtility.customer_list() from
        // each GetViewLead record. A network or read failure returns before any list is cleared,
        // so the previous results stay in place.
        try {
            // Create a new HttpClient and Post Header
            HttpClient httpclient = new DefaultHttpClient();
            final HttpContext localContext = new BasicHttpContext();
            final HttpPost httppost = new HttpPost(service_url + "/GetViewLeadALL");

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            // Relaxes StrictMode on whichever thread runs this method, allowing network calls
            // there.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // Form values: RMSPCode and BranchCode from preferences, Vertical fixed to "All",
            // Search as the typed text and Usertype from preferences.
            nameValuePairs.add(new BasicNameValuePair("RMSPCode", rmsp_code));
            nameValuePairs.add(new BasicNameValuePair("BranchCode", BrnchCode));
            nameValuePairs.add(new BasicNameValuePair("Vertical", "All"));
            nameValuePairs.add(new BasicNameValuePair("Search", selectName));
            nameValuePairs.add(new BasicNameValuePair("Usertype", appUsertype));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            Log.e("custpros", "custpros  ");
            // Execute HTTP Post Request
            HttpResponse response = httpclient.execute(httppost, localContext);
            Log.e("custpros", "custpros  " + response);
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(
                            response.getEntity().getContent(), "UTF-8"));

            String sResponse;
            StringBuffer s = new StringBuffer("");

            // readLine drops the line breaks, so the reply is joined into one string before XML
            // parsing.
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }

            System.out.println(s.toString());
            returnedResponse = (s.toString());
        } catch (Exception e) {
            e.printStackTrace();
            // Leaving early keeps the old lists, so the dialog shown afterwards lists the previous
            // results.
            return;
        }
        try {

            // All four parallel lists are cleared together to keep their indexes aligned.
            meeting_Customer_List.clear();
            meeting_Cust_Code_List.clear();
            meeting_CustAdress_List.clear();
            meeting_CustCity_List.clear();

            // The shared list in BasicUtility is cleared and refilled so other screens reading it
            // see only this search's leads.
            BasicUtility.customer_list().clear();
            Element element = BasicUtility.getDocElement(returnedResponse);

            // Each GetViewLead element is one lead with auto_id, Name, Address, City and SPCode
            // children.
            NodeList nodeList = element.getElementsByTagName("GetViewLead");

            if (nodeList != null && nodeList.getLength() > 0) {

                for (int i = 0; i < nodeList.getLength(); i++) {

                    Customer_list_pojo customer_list_pojo = new Customer_list_pojo();

                    Element e = (Element) nodeList.item(i);

                    Element auto_id = (Element) e.getElementsByTagName("auto_id").item(0);
                    Element name = (Element) e.getElementsByTagName("Name").item(0);
                    Element address = (Element) e.getElementsByTagName("Address").item(0);
                    Element city = (Element) e.getElementsByTagName("City").item(0);
                    Element RMCODE = (Element) e.getElementsByTagName("SPCode").item(0);

                    String autoID = "";
                    try {
                        if (auto_id.getFirstChild() != null) {
                            autoID = auto_id.getFirstChild().getNodeValue();
                            Log.e("auto_id", "auto_id  " + autoID);
                            customer_list_pojo.setAuto_id(autoID);
                        }
                    } catch (Exception e1) {

                    }
                    // The code is added even when auto_id is empty (as ""), so the code list gains
                    // one entry per record.
                    meeting_Cust_Code_List.add(autoID);
                    try {
                        if (name.getFirstChild() != null) {
                            String custName = name.getFirstChild().getNodeValue();
                            Log.e("name", "name  " + custName);
                            customer_list_pojo.setName(custName);
                            // Names are added only when the Name element has text.
                            meeting_Customer_List.add(custName);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    String custAdrress = "";
                    try {
                        if (address.getFirstChild() != null) {
                            custAdrress = address.getFirstChild().getNodeValue();
                            Log.e("address", "address  " + custAdrress);
                            customer_list_pojo.setAdress(custAdrress);
                        }
                    } catch (Exception e3) {

                    }
                    // Missing address or city text is stored as "", which lets the place-filling
                    // logic treat it as absent.
                    meeting_CustAdress_List.add(custAdrress);
                    String custCity = "";
                    try {
                        if (city.getFirstChild() != null) {
                            custCity = city.getFirstChild().getNodeValue();
                            Log.e("city", "city  " + custCity);
                            customer_list_pojo.setCity(custCity);
                        }
                    } catch (Exception e3) {

                    }
                    meeting_CustCity_List.add(custCity);
                    try {
                        if (RMCODE.getFirstChild() != null) {
                            String rmCode = RMCODE.getFirstChild().getNodeValue();
                            Log.e("RMCode", "RMCode  " + rmCode);
                            customer_list_pojo.setRMCode(rmCode);
                        }
                    } catch (Exception e3) {

                    }
                    // The pojo receives only the fields that were present in the record.
                    BasicUtility.customer_list().add(customer_list_pojo);


                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

//2PurposeList(Pending Matter) Parsing Starts

    private void purposeParsing() {
        // Fetches the purpose list from GetPendingMatter with an empty form body and parses the
        // reply stream directly into a DOM.
        try {
            // Create a new HttpClient and Post Header
            HttpClient httpclient = new DefaultHttpClient();
            final HttpContext localContext = new BasicHttpContext();
            final HttpPost httppost = new HttpPost(service_url + "/GetPendingMatter");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpclient.execute(httppost, localContext);
            Log.e("getPanding ", "" + "getPanding " + response);
            InputStream inputStream = response.getEntity().getContent();
            DocumentBuilder dbf = DocumentBuilderFactory.newInstance()
                    .newDocumentBuilder();
            Document doc = dbf.parse(inputStream);
            Log.e(" Document Doc ", "" + doc);
            purpose_List.clear();
            // "Select" is put first so the spinner starts on the no-choice entry that the Add
            // checks look for.
            purpose_List.add(0, "Select");
            if (doc != null) {
                NodeList c = doc.getElementsByTagName("ForPendingMatter");
                if (c != null && c.getLength() > 0) {
                    for (int i = 0; i < c.getLength(); i++) {
                        Element e = (Element) c.item(i);
                        Element matter = (Element) e.getElementsByTagName("Matter")
                                .item(0);
                        try {
                            // Col keeps the last matter read; a record without Matter text throws
                            // here, is logged and skipped.
                            Col = matter.getFirstChild().getNodeValue();
                            if (Col != null) {
                                purpose_List.add(Col);
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            Log.e("ColgetElement&AddError", "" + e2.getMessage());
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Purpose Parsing Error", "" + e.getMessage());
        }

    }

//3CustomerList Parsiing
    // Customer YOur Datas
    private void meeting_Customer_List_Parsing() {
        // Posts the search to GetCustomerProspect and rebuilds the four parallel customer lists
        // from each ForGetCustomerProspect record; the same method serves customers and prospects
        // because the Table value carries the chosen type.
        try {
            // Create a new HttpClient and Post Header
            HttpClient httpclient = new DefaultHttpClient();
            final HttpContext localContext = new BasicHttpContext();
            final HttpPost httppost = new HttpPost(service_url + "/GetCustomerProspect");
            //Post Response
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // Table is meetingWithSelected, "Customer" or "Prospect" here; Name is the typed text,
            // and Code, BranchCode and Usertype come from preferences.
            nameValuePairs.add(new BasicNameValuePair("Table", meetingWithSelected));
            nameValuePairs.add(new BasicNameValuePair("Name", selectName));
            nameValuePairs.add(new BasicNameValuePair("Code", Code));
            nameValuePairs.add(new BasicNameValuePair("BranchCode", BrnchCode));
            nameValuePairs.add(new BasicNameValuePair("Usertype", appUsertype));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpclient.execute(httppost, localContext);
            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            String sResponse;
            StringBuffer s = new StringBuffer("");
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }
            System.out.println("response string " + s.toString());
            Log.i("RespstringStringBuffer", s.toString());
            returnedResponse = (s.toString());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("CustParMethodEnd", "" + e.getMessage());
            // A failed request returns before the lists are cleared, leaving earlier results
            // visible.
            return;
        }
        try {
            meeting_Customer_List.clear();
            meeting_Cust_Code_List.clear();
            meeting_CustAdress_List.clear();
            meeting_CustCity_List.clear();
            Element element = BasicUtility.getDocElement(returnedResponse);
            // These records use lowercase name, address and city tags, unlike the lead records.
            NodeList c = element.getElementsByTagName("ForGetCustomerProspect");
            if (c != null && c.getLength() > 0) {
                for (int i = 0; i < c.getLength(); i++) {
                    Customer_list_pojo customer_list_pojo = new Customer_list_pojo();
                    Element e = (Element) c.item(i);
                    Element auto_id = (Element) e.getElementsByTagName("auto_id").item(0);
                    Element name = (Element) e.getElementsByTagName("name").item(0);
                    Element address = (Element) e.getElementsByTagName("address").item(0);
                    Element city = (Element) e.getElementsByTagName("city").item(0);
                    Element rm_code = (Element) e.getElementsByTagName("RMCode").item(0);
                    String autoID = "";
                    try {
                        autoID = auto_id.getFirstChild().getNodeValue();
                        Log.e("auto_id", "auto_id  " + autoID);
                        if (autoID != null && autoID.length() > 0) {
                            customer_list_pojo.setAuto_id(autoID);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                        Log.e("ParsErrAutoidAdding", "" + e1.getMessage());
                    }
                    // A missing auto_id leaves autoID as "" after the caught exception, keeping
                    // one code entry per record.
                    meeting_Cust_Code_List.add(autoID != null ? autoID : "");
                    try {
                        String custName = name.getFirstChild().getNodeValue();
                        Log.e("name", "name  " + custName);
                        if (custName != null) {
                            customer_list_pojo.setName(custName);
                            // As with leads, only records whose name element has text add a name.
                            meeting_Customer_List.add(custName);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        Log.e("ParErrorName Adding", "" + e2.getMessage());
                    }

                    String custAdrress = "";
                    try {
                        custAdrress = address.getFirstChild().getNodeValue();
                        Log.e("address", "address  " + custAdrress);
                        if (custAdrress != null) {
                            customer_list_pojo.setAdress(custAdrress);
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        Log.e("ParError Address Adding", "" + e3.getMessage());
                    }
                    // Address and city fall back to "" so the place logic sees them as empty.
                    meeting_CustAdress_List.add(custAdrress != null ? custAdrress : "");
                    String custCity = "";
                    try {
                        custCity = city.getFirstChild().getNodeValue();
                        Log.e("city", "city  " + custCity);
                        if (custCity != null) {
                            customer_list_pojo.setCity(custCity);
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        Log.e("ParError City Adding", "" + e3.getMessage());
                    }
                    meeting_CustCity_List.add(custCity != null ? custCity : "");
                    try {
                        String rmCode = rm_code.getFirstChild().getNodeValue();
                        Log.e("RMCode", "RMCode  " + rmCode.toString());
                        if (rmCode != null) {
                            customer_list_pojo.setRMCode(rmCode);
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        Log.e("RM CODE ERROR", "" + e3.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Error Adding List End ", "" + e.getMessage());
        }
    }

    // Insurer Name Parsing
    private void meeting_Insurer_Name_Parsing() {
        // Posts the search text to GetInsurer and fills meeting_insurerName_List from each
        // ForInsurer record's Insurer text; every exception is swallowed, so a failed request
        // leaves the list as it was.
        try {
            // Create a new HttpClient and Post Header
            HttpClient httpclient = new DefaultHttpClient();
            final HttpContext localContext = new BasicHttpContext();
            final HttpPost httppost = new HttpPost(service_url + "/GetInsurer");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("Search", selectName));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpclient.execute(httppost, localContext);
            Log.e("insurername ", "" + "insurername " + response);
            InputStream inputstream = response.getEntity().getContent();
            DocumentBuilder dbf = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = dbf.parse(inputstream);
            // The list is cleared only after a successful parse, so a network failure keeps
            // earlier names.
            meeting_insurerName_List.clear();
            if (doc != null) {
                NodeList element = doc.getElementsByTagName("ForInsurer");
                if (element != null && element.getLength() > 0) {
                    for (int i = 0; i < element.getLength(); i++) {
                        Element e = (Element) element.item(i);
                        Element insurer = (Element) e.getElementsByTagName("Insurer").item(0);
                        try {
                            // insurer_name keeps the last name read; records without text are
                            // skipped silently.
                            insurer_name = insurer.getFirstChild().getNodeValue();
                            if (insurer_name != null)
                                meeting_insurerName_List.add(insurer_name);
                        } catch (Exception e1) {
                        }
                    }
                }
            }
        } catch (Exception e) {
        }


    }

    // TPA Name Parsing
    private void meeting_TPA_Name_Parsing() {
        // Posts the search text to GetTPA and fills meeting_TpaNAme_list from each ForTPA record's
        // TPA text, swallowing every exception.
        try {
            // Create a new HttpClient and Post Header
            HttpClient httpclient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            HttpPost httppost = new HttpPost(service_url + "/GetTPA");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("Search", selectName));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpclient.execute(httppost, localContext);
            InputStream inputstream = response.getEntity().getContent();
            DocumentBuilder dbf = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = dbf.parse(inputstream);
            meeting_TpaNAme_list.clear();
            if (doc != null) {
                NodeList element = doc.getElementsByTagName("ForTPA");
                if (element != null && element.getLength() > 0) {
                    for (int i = 0; i < element.getLength(); i++) {
                        Element e = (Element) element.item(i);
                        Element tpa = (Element) e.getElementsByTagName("TPA").item(0);
                        try {
                            tpa_name = tpa.getFirstChild().getNodeValue();
                            if (tpa_name != null)
                                meeting_TpaNAme_list.add(tpa_name);
                        } catch (Exception e1) {
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    // TPA Branch Parsing
    private void meetingTPABranchParsing(String tpa_name) {
        // Loads the branches of one TPA from GetTPABranch into two lists, branch names and Auto_id
        // values, that selection later reads by the same index.
        try {
            // Create a new HttpClient and Post Header
            HttpClient httpclient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            HttpPost httppost = new HttpPost(service_url + "/GetTPABranch");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            // tpa_name is the parameter, the name field's text at the time the task runs, not the
            // field of the same name.
            nameValuePairs.add(new BasicNameValuePair("TPA", tpa_name));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpclient.execute(httppost, localContext);
            InputStream inputstream = response.getEntity().getContent();
            DocumentBuilder dbf = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = dbf.parse(inputstream);
            // Both parallel lists are cleared together before refilling.
            meeting_TpaBranchNAme_list.clear();
            meeting_TpaBranchAutoID_list.clear();

            if (doc != null) {
                NodeList items = doc.getElementsByTagName("ForTPABranch");
                if (items != null && items.getLength() > 0) {
                    for (int i = 0; i < items.getLength(); i++) {
                        Element e = (Element) items.item(i);
                        Element autoid = (Element) e.getElementsByTagName("Auto_id").item(0);
                        Element branch = (Element) e.getElementsByTagName("Bran").item(0);
                        try {
                            // Auto_id and Bran are read in separate try blocks, so a record
                            // missing one still adds the other.
                            if (autoid.getFirstChild().getNodeValue() != null) {
                                String autoID = autoid.getFirstChild().getNodeValue();
                                meeting_TpaBranchAutoID_list.add(autoID);
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        try {
                            if (branch.getFirstChild().getNodeValue() != null) {
                                String branchtName = branch.getFirstChild().getNodeValue();
                                meeting_TpaBranchNAme_list.add(branchtName);
                            }
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Surveyor Name Parsing
    private void meeting_Surveyor_Name_Parsing() {
        // Posts the search text to GetSurveyor and fills meeting_surveyorNAme_list from each
        // ForSurveyor record's Name text, swallowing every exception.
        try {
            // Create a new HttpClient and Post Header
            HttpClient httpclient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            HttpPost httppost = new HttpPost(service_url + "/GetSurveyor");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("Search", selectName));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpclient.execute(httppost, localContext);
            InputStream inputstream = response.getEntity().getContent();
            DocumentBuilder dbf = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = dbf.parse(inputstream);
            meeting_surveyorNAme_list.clear();
            if (doc != null) {
                NodeList element = doc.getElementsByTagName("ForSurveyor");
                if (element != null && element.getLength() > 0) {
                    for (int i = 0; i < element.getLength(); i++) {
                        Element e = (Element) element.item(i);

                        Element name = (Element) e.getElementsByTagName("Name").item(0);

                        try {
                            survey_name = name.getFirstChild().getNodeValue();
                            if (survey_name != null)
                                meeting_surveyorNAme_list.add(survey_name);
                        } catch (Exception e1) {
                        }

                    }
                }
            }
        } catch (Exception e) {
        }


    }

    // Surveyor Branch Parsing
    private void meeting_Surveyor_Branch_Parsing(String surveyor) {
        // Loads the branches of the given surveyor from GetSurveyorBranch into the parallel
        // branch-name and Auto_ID lists.
        try {
            // Create a new HttpClient and Post Header
            HttpClient httpclient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            HttpPost httppost = new HttpPost(service_url + "/GetSurveyorBranch");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("Surveyor", surveyor));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpclient.execute(httppost, localContext);
            InputStream inputstream = response.getEntity().getContent();
            DocumentBuilder dbf = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = dbf.parse(inputstream);
            // Both surveyor branch lists are cleared only after the reply parsed, together.
            meeting_surveyorBranch_list.clear();
            meeting_surveyorBranchAutoID_list.clear();
            if (doc != null) {
                NodeList items = doc.getElementsByTagName("ForSurveyorBranch");
                if (items != null && items.getLength() > 0) {
                    for (int i = 0; i < items.getLength(); i++) {
                        Element e = (Element) items.item(i);
                        Element autoid = (Element) e.getElementsByTagName("Auto_ID").item(0);
                        Element branch = (Element) e.getElementsByTagName("Bran").item(0);

                        try {
                            if (branch.getFirstChild().getNodeValue() != null) {
                                String branchtName = branch.getFirstChild().getNodeValue();
                                meeting_surveyorBranch_list.add(branchtName);
                            }
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                        try {
                            if (autoid.getFirstChild().getNodeValue() != null) {
                                String autoID = autoid.getFirstChild().getNodeValue();
                                meeting_surveyorBranchAutoID_list.add(autoID);
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    // Bank Parsing
    private void meeting_Bank_Parsing() {
        // Posts the search text to GetBank and fills the parallel bank code (AutoId) and bank name
        // (BankName) lists from each ForBank record.
        try {
            // Create a new HttpClient and Post Header
            HttpClient httpclient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            HttpPost httppost = new HttpPost(service_url + "/GetBank");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("Search", selectName));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpclient.execute(httppost, localContext);
            InputStream inputstream = response.getEntity().getContent();
            DocumentBuilder dbf = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = dbf.parse(inputstream);
            // Codes and names are cleared together so a name's index still matches its code.
            meeting_Bankcode_list.clear();
            meeting_BankName_list.clear();
            if (doc != null) {
                NodeList items = doc.getElementsByTagName("ForBank");
                if (items != null && items.getLength() > 0) {
                    for (int i = 0; i < items.getLength(); i++) {
                        Element e = (Element) items.item(i);
                        Element AutoId = (Element) e.getElementsByTagName("AutoId").item(0);
                        Element Bankname = (Element) e.getElementsByTagName("BankName").item(0);
                        try {
                            String autoID = AutoId.getFirstChild().getNodeValue();
                            if (autoID != null) {
                                meeting_Bankcode_list.add(autoID);
                            }
                        } catch (Exception e2) {

                        }
                        try {
                            String bankName = Bankname.getFirstChild().getNodeValue();
                            if (bankName != null) {
                                meeting_BankName_list.add(bankName);
                            }
                        } catch (Exception e2) {

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

// 4InsuranceAllList code starts
    private void meetingInsurer_Branch_parsing() {

        // Posts the chosen insurer to InsurerBranch, then rebuilds meeting_InsurerBranch_list,
        // meeting_Insurer_Code_List and BasicUtility.insurer_branch_list() from each
        // ForInsurerBranch record; a request failure returns silently, leaving earlier data in
        // place.
        try {
            // Create a new HttpClient and Post Header
            HttpClient httpclient = new DefaultHttpClient();
            final HttpContext localContext = new BasicHttpContext();
            final HttpPost httppost = new HttpPost(service_url + "/InsurerBranch");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // InsurerNameSelected is set by the dropdown click or dialogInsurerNameSelected()
            // before this task starts.
            nameValuePairs.add(new BasicNameValuePair("Insurer", InsurerNameSelected));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpclient.execute(httppost, localContext);

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(
                            response.getEntity().getContent(), "UTF-8"));

            String sResponse;
            StringBuffer s = new StringBuffer("");

            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }
            returnedResponse = (s.toString());

        } catch (Exception e) {
            return;
        }
        try {

            // The shared BasicUtility list is emptied first so it mirrors only this insurer's
            // branches.
            BasicUtility.insurer_branch_list().clear();
            Element element = BasicUtility.getDocElement(returnedResponse);
            //get All Items List
            NodeList nodeList = element.getElementsByTagName("ForInsurerBranch");
            // The two display and code lists are cleared together before refilling.
            meeting_InsurerBranch_list.clear();
            meeting_Insurer_Code_List.clear();
            if (nodeList != null && nodeList.getLength() > 0) {
                for (int i = 0; i < nodeList.getLength(); i++) {
                    Insurer_branch_pojo insurer_branch_pojo = new Insurer_branch_pojo();
                    Element e = (Element) nodeList.item(i);
                    Element inb = (Element) e.getElementsByTagName("InsurerBranch").item(0);
                    Element b = (Element) e.getElementsByTagName("Branch").item(0);
                    Element fib = (Element) e.getElementsByTagName("ForInsurerBranch").item(0);

                    try {
                        String insur = inb.getFirstChild().getNodeValue();
                        Log.e("InsurerBranch", "InsurerBranch  " + insur);
                        if (insur != null) {
                            insurer_branch_pojo.setBranch(insur);

                            // The InsurerBranch text is the name shown in the branch suggestions
                            // and matched on Add.
                            meeting_InsurerBranch_list.add(insur);
                        }
                    } catch (Exception e2) {

                    }
                    String branch_name = "";
                    try {
                        branch_name = b.getFirstChild().getNodeValue();
                        Log.e("Branch", "Branch  " + branch_name);
                        if (branch_name != null && branch_name.length() > 0) {
                            // setBranch is called again here, so when Branch has text the pojo
                            // ends up holding it rather than the InsurerBranch text.
                            insurer_branch_pojo.setBranch(branch_name);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    // The Branch value is stored at the same index as the name and becomes
                    // insurerCodeSelection when that branch is picked.
                    meeting_Insurer_Code_List.add(branch_name != null ? branch_name : "");
                    try {
                        // Looks for a further ForInsurerBranch element inside the record; when
                        // there is none the lookup fails, and the exception is caught.
                        String forInsureb = fib.getFirstChild().getNodeValue();
                        Log.e("ForInsurerBranch", "ForInsurerBranch  " + forInsureb);
                        if (forInsureb != null) {
                            insurer_branch_pojo.setForInsurerBranch(forInsureb);
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    BasicUtility.insurer_branch_list().add(insurer_branch_pojo);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Error", "" + e.getMessage());
        }
    }

    /*############################## # Background Methods Ends ##############################*/

    /*############################## # SERVER CALL Starts ##############################*/

//a.Add Event Method Call
    private class RMAddMeetingEvent extends AsyncTask<String, Void, String> {
        /**
         * Sends one meeting as a BmRmEventSheet SOAP call and reports the outcome in a dialog; the
         * dialog is created with the activity, shown in onPreExecute and dismissed in
         * onPostExecute.
         */
        ProgressDialog pd = new ProgressDialog(Add_New_Meeting.this);
        /**
         * These fields hold the trimmed execute() arguments under the SOAP property each feeds.
         */
        String nextContact = null, nextContactHours = null, nextContactMinutes = null, forwardTO = null, forwardCode = null, meetingWith = null, custStatus = null, rmspCode = null, username = null;
        String textPre = null, custCode = null, dateTime = null, activityType = null, summary = null, relatedTo = null, purpose = null, currentStatus = null, biz = null;
        String contactPerson = null, insurerCode = null, rmCode = null, cscCode = null, groupName = null;

        @Override
        protected void onPreExecute() {
            // The wait dialog blocks further taps for the duration of the call.
            pd.setMessage("Please Wait..");
            pd.show();
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // Every argument except index 19 is trimmed, so each must be non-null; FwdCode's
            // single space at index 4 becomes an empty string.
            nextContact = params[0].trim();
            nextContactHours = params[1].trim();
            nextContactMinutes = params[2].trim();
            forwardTO = params[3].trim();
            forwardCode = params[4].trim();
            meetingWith = params[5].trim();
            custStatus = params[6].trim();
            rmspCode = params[7].trim();
            username = params[8].trim();
            textPre = params[9].trim();
            custCode = params[10].trim();
            dateTime = params[11].trim();
            activityType = params[12].trim();
            summary = params[13].trim();
            relatedTo = params[14].trim();
            purpose = params[15].trim();
            currentStatus = params[16].trim();
            biz = params[17].trim();
            contactPerson = params[18].trim();
            // insurerCode is still null at this point on the task's single run, so the else branch
            // stores params[19] untrimmed, letting a null insurer code pass without throwing.
            if(insurerCode!=null)
                insurerCode = params[19].trim();
            else
                 insurerCode = params[19];

            rmCode = params[20].trim();
            cscCode = params[21].trim();
            groupName = params[22].trim();

            // The request element is METHOD_NAME in NAMESPACE; each addProperty adds one child
            // with the given name, all as strings.
            SoapObject soapObject = new SoapObject(NAMESPACE, METHOD_NAME);
            PropertyInfo ClsPropertyInfo = new PropertyInfo();
            ClsPropertyInfo.type = PropertyInfo.STRING_CLASS;
            soapObject.addProperty("txtNextcontact", nextContact);
            soapObject.addProperty("Hours", nextContactHours);
            soapObject.addProperty("Minutes", nextContactMinutes);
            soapObject.addProperty("FwdTo", forwardTO);
            soapObject.addProperty("FwdCode", forwardCode);
            soapObject.addProperty("BelongsTo", meetingWith);
            soapObject.addProperty("CustomerStatus", custStatus);
            soapObject.addProperty("RMSPCode", rmspCode);
            soapObject.addProperty("UserName", username);
             soapObject.addProperty("txtPre", textPre);
            soapObject.addProperty("CustCode", custCode);
            soapObject.addProperty("Dated", dateTime);
            soapObject.addProperty("ActivityType", activityType);
            soapObject.addProperty("txtSummary", summary);
            soapObject.addProperty("Relatedto", relatedTo);
            // purpose is posted twice, here and as Relatedto, because both come from the same
            // purposeSelection argument.
            soapObject.addProperty("PendingMatter", purpose);
            soapObject.addProperty("Currentstatus", currentStatus);
            soapObject.addProperty("Biz", biz);
            soapObject.addProperty("txtTalked", contactPerson);
            soapObject.addProperty("insurer_Code", insurerCode);
            soapObject.addProperty("RMCode", rmCode);
            soapObject.addProperty("CSCCode", cscCode);
            soapObject.addProperty("GroupName", groupName);


            addRmEventSheet = ""; // a failed call must not leave an earlier save's "Call Saved...!"
            try {
                // SOAP 1.1 envelope; dotNet set to true makes ksoap2 use the serialisation that
                // .NET services expect.
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;

                envelope.setOutputSoapObject(soapObject);

                // The transport URL is the stored service URL with "?WSDL" appended; debug keeps
                // the raw request and response on the transport object.
                HttpTransportSE httpTransportSE = new HttpTransportSE(service_url + "?WSDL");
                httpTransportSE.debug = true;
                httpTransportSE.call(SOAP_ACTION, envelope);
                SoapObject s_response = (SoapObject) envelope.bodyIn;
                // The whole response body is turned into text, and success is later judged by
                // searching that text.
                addRmEventSheet = s_response.toString();

                Log.i("RmEvshAddRmEventResp", "" + addRmEventSheet);

                // Any exception here is caught after addRmEventSheet has been set, so the response
                // text still reaches onPostExecute.
                SoapObject result = (SoapObject) s_response.getProperty(0);

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("doInBackRMMethodEr",""+e.getMessage());

            }
            // Returns the shared field; onPostExecute reads the field rather than its argument.
            return addRmEventSheet;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // Dismissed only if still showing, since a dismissed dialog has nothing to close.
                if (pd.isShowing())
                    pd.dismiss();

                // Success is decided by the substring "Call Saved...!" in the response text; any
                // other reply, including an empty one after a failure, shows the
                // invalid-information alert.
                if (addRmEventSheet.contains("Call Saved...!")) {
                    new AlertDialog.Builder(Add_New_Meeting.this).setTitle(R.string.app_name).setMessage("Meeting scheduled successfully.").setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Fields are cleared before finish() so nothing typed survives if the
                            // screen stays visible briefly.
                            clear();
                            finish();
                        }
                    }).create().show();
                } else {
                    // The form stays open on failure with every entry intact for another try.
                    new AlertDialog.Builder(Add_New_Meeting.this).setTitle("Alert").setMessage("Information is not valid").setPositiveButton("OK", null).create().show();
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
//b.1Show Leads List starts
    private class ShowLeadsAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loading dialog can be cancelled by back or an outside tap; the fetch keeps
            // running and its onPostExecute still opens the picker.
            progressBar = ProgressDialog.show(Add_New_Meeting.this, "Please wait", "Loading");
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // Runs the lead request and parse off the UI thread.
                leads_list_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            {
                try {
                    if (progressBar.isShowing() && progressBar != null) {
                        progressBar.dismiss();
                    }
                    // The refreshed lead names become the autocomplete suggestions.
                    ArrayAdapter custNameEnterAdapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, meeting_Customer_List);
                    autoCompleteTextViewName.setAdapter(custNameEnterAdapter);
                    // The picker dialog opens even when no lead matched; the list method then
                    // shows a toast and leaves the list without an adapter.
                    showAlertList();
                    // The customer listener replaces earlier ones so a dropdown pick fills the
                    // lead code and place.
                    autoCompleteTextViewName.setOnItemClickListener(new customerNameSelected());
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("CustomerAsynonposterr ", "" + e.getMessage());
                }
            }
        }
    }

    private class ShowPurposeAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // Fetches the purpose list once; failures are logged and the spinner then shows
                // whatever purpose_List holds.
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
                ArrayAdapter<String> purposeAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, purpose_List);
                purposeAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
                spnr_add_Meeting_For.setAdapter(purposeAdapter);
                // The purpose listener is attached only after the adapter, so it sees the loaded
                // list.
                spnr_add_Meeting_For.setOnItemSelectedListener(new purposeSelected());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("PurposePostExecuteError", "" + e.getMessage());
            }
            super.onPostExecute(aVoid);
        }
    }

    private class ShowCustomerMeetingAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            // Same loading-dialog behaviour as the lead task, used for customers and prospects.
            progressBar = ProgressDialog.show(Add_New_Meeting.this, "Wait", "Loading");
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // meeting_Customer_List_Parsing() uses meetingWithSelected as Table, so this one
                // task serves both types.
                meeting_Customer_List_Parsing();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ShowcustMeetinBackErr", "" + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                if (progressBar.isShowing()) {
                    progressBar.dismiss();
                }
                ArrayAdapter belongsTo_NameList_Adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, meeting_Customer_List);
                autoCompleteTextViewName.setAdapter(belongsTo_NameList_Adapter);
                // The picker dialog lists the same names as the suggestions, with address and city
                // rows.
                showAlertList();
                autoCompleteTextViewName.setOnItemClickListener(new customerNameSelected());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ShowCustMeetonPost Er", "" + e.getMessage());
            }
            super.onPostExecute(aVoid);
        }
    }

    private class MeetingShowInsurerNameAsync extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shows a cancellable loading dialog while insurer names are fetched.
            progressBar = ProgressDialog.show(Add_New_Meeting.this, "Wait", "Loading");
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
                ArrayAdapter belongsTo_NameList_Adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, meeting_insurerName_List);
                autoCompleteTextViewName.setAdapter(belongsTo_NameList_Adapter);
                // Opens the insurer picker; picking there goes through setSpnrNameSelected() and
                // dialogInsurerNameSelected().
                showAlertList1();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("INSURER ERRO", "" + e.getMessage());
            }
            // Attached outside the try so insurer branches can still be loaded from the dropdown
            // even if the adapter setup failed.
            autoCompleteTextViewName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The clicked insurer is remembered as the value posted to InsurerBranch.
                    InsurerNameSelected = parent.getItemAtPosition(position).toString();
                    // Old branches are dropped at once so Add cannot match a branch of the
                    // previous insurer while the new list loads.
                    meeting_InsurerBranch_list.clear();
                    if (!InsurerNameSelected.equals("Select"))
                        new meetingShowInsurerBranchAnsycTask().execute();
                }
            });
            super.onPostExecute(aVoid);
        }
    }

    private class MeetingShowTPANameAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = ProgressDialog.show(Add_New_Meeting.this, "Wait", "Loading");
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
                // TPA names become the suggestions and the picker list.
                ArrayAdapter belongsTo_NameList_Adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, meeting_TpaNAme_list);
                autoCompleteTextViewName.setAdapter(belongsTo_NameList_Adapter);
                showAlertList2();

            } catch (Exception e) {
            }
            // A dropdown pick loads that TPA's branches; the branch task reads the name field,
            // which already holds the picked name when this runs.
            autoCompleteTextViewName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (!parent.getItemAtPosition(position).toString().equals("Select"))
                        new MeetingShowTPABranchNameAsyncTask().execute();
                }
            });
        }
    }

    private class MeetingShowTPABranchNameAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // Passes the current name field text as the TPA value, so the name must be in the
                // field before this task starts.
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
                // The TPA branch names become the branch field's suggestions.
                ArrayAdapter belongsTo_NameList_Adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, meeting_TpaBranchNAme_list);
                autoCompleteTextViewBranchName.setAdapter(belongsTo_NameList_Adapter);
                // Picking a branch copies the matching Auto_id into insurerCodeSelection.
                autoCompleteTextViewBranchName.setOnItemClickListener(new meetingTPABranchSelected());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class meetingShowSurveyorNAmeAsynchTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = ProgressDialog.show(Add_New_Meeting.this, "Wait", "Loading");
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
                // Surveyor names become the suggestions and the picker list.
                ArrayAdapter belongsTo_SurveyorList_Adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, meeting_surveyorNAme_list);
                autoCompleteTextViewName.setAdapter(belongsTo_SurveyorList_Adapter);
                showAlertList3();
                autoCompleteTextViewName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (!parent.getItemAtPosition(position).toString().equals("Select")) {
                            // The picked surveyor is remembered, and its branches are requested
                            // using the name field's text.
                            surveyorNameSelections = parent.getItemAtPosition(position).toString();
                            new meetingShowSurveyorBranchNameAsynchTask().execute();
                        }

                    }
                });

            } catch (Exception e) {
            }
        }
    }

    private class meetingShowSurveyorBranchNameAsynchTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Like the TPA case, the surveyor value posted is the name field's current text.
                meeting_Surveyor_Branch_Parsing(autoCompleteTextViewName.getText().toString());
            } catch (Exception e) {

            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                ArrayAdapter belongsTo_NameList_Adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, meeting_surveyorBranch_list);
                autoCompleteTextViewBranchName.setAdapter(belongsTo_NameList_Adapter);
                // Picking a surveyor branch copies the matching Auto_ID into insurerCodeSelection.
                autoCompleteTextViewBranchName.setOnItemClickListener(new meetingSurveyorBranchSelected());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class meetingShowBankAsynchTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar = ProgressDialog.show(Add_New_Meeting.this, "Wait", "Loading");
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
                // Bank names become the suggestions and the picker list.
                ArrayAdapter belongsTo_NameList_Adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, meeting_BankName_list);
                autoCompleteTextViewName.setAdapter(belongsTo_NameList_Adapter);
                showAlertList4();

            } catch (Exception e) {

            }
            // A dropdown pick stores the bank's code as insurerCodeSelection, the value later sent
            // as insurer_Code.
            autoCompleteTextViewName.setOnItemClickListener(new bankNameSelections());
            super.onPostExecute(aVoid);
        }
    }

    private class meetingShowInsurerBranchAnsycTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // Loads the branches of InsurerNameSelected; exceptions are swallowed and leave
                // the lists as they are.
                meetingInsurer_Branch_parsing();
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            try {
                // The branch suggestions are the InsurerBranch names, the same strings Add matches
                // against.
                ArrayAdapter belongsTo_NameList_Adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, meeting_InsurerBranch_list);
                autoCompleteTextViewBranchName.setAdapter(belongsTo_NameList_Adapter);
            } catch (Exception e) {
            }
            // Picking a branch copies the matching Branch value into insurerCodeSelection.
            autoCompleteTextViewBranchName.setOnItemClickListener(new meetingInsurerBranchSelected());
            super.onPostExecute(aVoid);
        }
    }

    /*############################## # SERVER CALL Ends ##############################*/

    /*############################## # TOAST and Dialog Start ##############################*/


/*############################## # # # # # # # # # # # # # # # # # # # # # # # # # # ##########################################*/

    //1 general Method
    private void alphbet_belongstoSelected() {
        // Compares the spinner's text with each type name; Customer and Prospect start the same
        // task, and any other text starts nothing.
        if (spnr_add_Meeting_Talk_With.getSelectedItem().equals("Leads")) {
            new ShowLeadsAsyncTask().execute();
        } else if (spnr_add_Meeting_Talk_With.getSelectedItem().equals("Customer")) {
            new ShowCustomerMeetingAsyncTask().execute();
        } else if (spnr_add_Meeting_Talk_With.getSelectedItem().equals("Prospect")) {
            new ShowCustomerMeetingAsyncTask().execute();
        } else if (spnr_add_Meeting_Talk_With.getSelectedItem().equals("Insurer")) {
            new MeetingShowInsurerNameAsync().execute();
        } else if (spnr_add_Meeting_Talk_With.getSelectedItem().equals("TPA")) {
            new MeetingShowTPANameAsyncTask().execute();
        } else if (spnr_add_Meeting_Talk_With.getSelectedItem().equals("Surveyor")) {
            new meetingShowSurveyorNAmeAsynchTask().execute();
        } else if (spnr_add_Meeting_Talk_With.getSelectedItem().equals("Bank")) {
            new meetingShowBankAsynchTask().execute();
        }
    }
//general Errors Text
    private void autoCompleteTextViewNametextError() {

        String text = autoCompleteTextViewName.getText().toString();
        // The equals(null) and equalsIgnoreCase(null) tests are false for any String, so the tick
        // is set exactly when the text is non-empty; whitespace alone still counts as text.
        if (!text.equals("") && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase(null) && !text.equals(null)) {
            tv_add_Meeting_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_add_Meeting_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        } else {
            tv_add_Meeting_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_add_Meeting_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
        }
    }

    private void autoCompleteTextViewBranchNametextError() {

        String text = autoCompleteTextViewBranchName.getText().toString();
        // Same non-empty test as for the name, but the icon goes on the branch field itself rather
        // than on a label.
        if (!text.equals("") && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase(null) && !text.equals(null)) {
            autoCompleteTextViewBranchName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            autoCompleteTextViewBranchName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        } else {
            autoCompleteTextViewBranchName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            autoCompleteTextViewBranchName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
        }
    }

    private void contactPersontextError() {
        String text = et_add_Meeting_Contact_Person.getText().toString();
        if (!text.equals("") && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase(null) && !text.equals(null)) {
            et_add_Meeting_Contact_Person.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_add_Meeting_Contact_Person.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        } else {
            // Besides the red icon, setError attaches the framework's error popup to the contact
            // field.
            et_add_Meeting_Contact_Person.setError("*Enter Contact Person");
            et_add_Meeting_Contact_Person.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_add_Meeting_Contact_Person.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
        }
    }

    private void placeTextError() {
        String text = et_add_Meeting_Add_Meeting_Place.getText().toString();
        if (!text.equals("") && !text.equalsIgnoreCase("") && !text.equalsIgnoreCase(null) && !text.equals(null)) {
            et_add_Meeting_Add_Meeting_Place.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_add_Meeting_Add_Meeting_Place.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        } else {
            // The place field also gets an error popup when empty.
            et_add_Meeting_Add_Meeting_Place.setError("*Enter Meeting Summary and Place");
            et_add_Meeting_Add_Meeting_Place.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_add_Meeting_Add_Meeting_Place.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
        }
    }

//GPS Location
    private void gpsPosition() {
        TelephonyManager telephonyManager = (TelephonyManager) getApplicationContext().getSystemService(TELEPHONY_SERVICE);
        // The ANDROID_ID setting is stored in imei and later passed to LocationDetector.
        imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        gps = new GPSTracker(getApplicationContext());
        // Only when GPSTracker reports a usable location are latitude and longitude read;
        // otherwise both stay at the double default 0.0.
        if (gps.canGetLocation()) {
            lati = gps.getLatitude();
            longi = gps.getLongitude();
        } else {
            // Settings opens the system location-source screen; the coordinates are not read again
            // on return to this form.
            new AlertDialog.Builder(this).setTitle("GPS Alert").setMessage("GPS is not enabled").setPositiveButton("Settings", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent gpsOptionsIntent = new Intent(
                            android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(gpsOptionsIntent);
                }
            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.cancel();
                }
            }).create().show();
        }
        // Coordinates are turned into text once here, so 0.0 becomes "0.0" when no fix was read.
        lat = String.valueOf(lati);
        longs = String.valueOf(longi);
    }

    // date selection
    private void dateTimeSelected() {
        /////  date convert
        SimpleDateFormat oldSDF = new SimpleDateFormat("dd-MM-yyyy");
        Date date = null;
        try {
            // Reads the meeting date field written by the picker or pre-filled in onCreate.
            date = oldSDF.parse(et_rm_date.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat newSDF = new SimpleDateFormat("yyyy-MM-dd");
        String convert_date = newSDF.format(date).toString();
        Log.i("Date", convert_date);
        // dateTime holds the meeting date in yyyy-MM-dd and appears in the summary's "on" line.
        dateTime = convert_date;
    }

    private void nameSelected() {
        // Exceptions are caught and printed, so a failure leaves final_Summary and contactPerson
        // with earlier values.
        try {
            dateTimeSelected();
            // Leads, customers, prospects and banks have no branch, so their summary has four
            // lines: type, name, date and place.
            if (meetingWithSelected.equals("Customer") || meetingWithSelected.equals("Leads") || meetingWithSelected.equals("Prospect") || meetingWithSelected.equals("Bank")) {
                meetingwithPersonName = autoCompleteTextViewName.getText().toString();
                Log.i("meetingconvert(valueof)",meetingwithPersonName);

                contactPerson = et_add_Meeting_Contact_Person.getText().toString();
                // Example for a customer: "Meeting With : Customer", "Name : " plus the typed
                // name, "on " plus dateTime and "at " plus the place text, joined by newlines.
                final_Summary = "Meeting With : " + meetingWithSelected + "\n" + "Name : " + meetingwithPersonName + "\n" + "on " + dateTime + "\n" + "at " + et_add_Meeting_Add_Meeting_Place.getText().toString();

            } else if (meetingWithSelected.equals("Insurer") || meetingWithSelected.equals("TPA") || meetingWithSelected.equals("Surveyor")) {
                meetingwithPersonName = autoCompleteTextViewName.getText().toString();
                meetingWithBranchName = autoCompleteTextViewBranchName.getText().toString();
                Log.i("meetconvert(value of)",meetingwithPersonName);
                contactPerson = et_add_Meeting_Contact_Person.getText().toString();
                // Insurer, TPA and surveyor summaries add a "Branch : " line between the name and
                // the date; any other type leaves final_Summary unchanged.
                final_Summary = "Meeting With : " + meetingWithSelected + "\n" + "Name : " + meetingwithPersonName + "\n" + "Branch : " + meetingWithBranchName + "\n" + "on " + dateTime + "\n" + "at " + et_add_Meeting_Add_Meeting_Place.getText().toString();

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

//3. Clear
    public void clear() {
        // Empties the four typed fields; each setText also fires that field's text watcher.
        autoCompleteTextViewName.setText("");
        autoCompleteTextViewBranchName.setText("");
        et_add_Meeting_Contact_Person.setText("");
        et_add_Meeting_Add_Meeting_Place.setText("");
    }

//Back Button
    @Override
    public void onBackPressed() {
        // Back closes the form the same way as Exit.
        super.onBackPressed();
        finish();
    }

//ListINfo
    private void showAlertList() {
        try
        {
            // The visible window frame gives the dialog's minimum size.
            Rect rectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);

            view = LayoutInflater.from(this).inflate(R.layout.set_namelist_spinner, null);
            // The content view is at least 90% of the visible frame in each direction; a 1080 by
            // 1920 frame yields at least 972 by 1728.
            view.setMinimumWidth((int) (rectangle.width() * 0.9f));
            view.setMinimumHeight((int) (rectangle.height() * 0.9f));

            // The list view must be found before spnrNameListSelectedItem(), which binds the
            // adapter to it.
            listViewScore = (ListView) view.findViewById(R.id.ll);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(view).setCancelable(true);
            // Binds the adapter for the current type, or shows a "no name found" toast when its
            // list is empty.
            spnrNameListSelectedItem();

            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                setSpnrNameSelected();
                }
            }).setNegativeButton(
                    "Cancel",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

            // The title view is inflated before setTextViewTitle(), which writes the type-specific
            // heading into it.
            viewtitle = LayoutInflater.from(this).inflate(R.layout.set_namelist_spinner_title, null);
            tv_set_namelist_spinner_title = (TextView) viewtitle.findViewById(R.id.tv_set_namelist_spinner_title);
            setTextViewTitle();

            // The dialog is built and shown before the list's click listener is set, because that
            // listener needs the final alert to dismiss.
            final AlertDialog alert = builder.create();
            alert.setCustomTitle(viewtitle);
            alert.show();

            listViewScore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id)
                {
                // The tapped row's index reads meeting_Customer_List, the same list the leads,
                // customer and prospect adapter displays.
                dialogSpnrSelectedItem = meeting_Customer_List.get(position);
                alert.dismiss();
                setSpnrNameSelected();
                }
            });

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows the insurer picker dialog; it differs from showAlertList only in the list a
     * tapped row is read from.
     */
    private void showAlertList1()
        {
            try
            {
                Rect rectangle = new Rect();
                Window window = getWindow();
                window.getDecorView().getWindowVisibleDisplayFrame(rectangle);

                view = LayoutInflater.from(this).inflate(R.layout.set_namelist_spinner, null);
                view.setMinimumWidth((int) (rectangle.width() * 0.9f));
                view.setMinimumHeight((int) (rectangle.height() * 0.9f));

                listViewScore = (ListView) view.findViewById(R.id.ll);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(view).setCancelable(true);
                spnrNameListSelectedItem();

                builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {

                        setSpnrNameSelected();

                    }
                }).setNegativeButton(
                        "Cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });

                viewtitle = LayoutInflater.from(this).inflate(R.layout.set_namelist_spinner_title, null);
                tv_set_namelist_spinner_title = (TextView) viewtitle.findViewById(R.id.tv_set_namelist_spinner_title);
                setTextViewTitle();

                final AlertDialog alert = builder.create();
                alert.setCustomTitle(viewtitle);
                alert.show();

                listViewScore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position,
                                            long id)
                    {
                        // A tapped row takes its name from meeting_insurerName_List at that index,
                        // then the dialog closes and the branch load starts.
                        dialogSpnrSelectedItem = meeting_insurerName_List.get(position);
                        alert.dismiss();

                        setSpnrNameSelected();
                    }
                });

            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

    /**
     * Builds and shows the TPA picker dialog; a tapped row is read from meeting_TpaNAme_list.
     */
    private void showAlertList2()
    {
        try
        {
            Rect rectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);

            view = LayoutInflater.from(this).inflate(R.layout.set_namelist_spinner, null);
            view.setMinimumWidth((int) (rectangle.width() * 0.9f));
            view.setMinimumHeight((int) (rectangle.height() * 0.9f));

            listViewScore = (ListView) view.findViewById(R.id.ll);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(view).setCancelable(true);
            spnrNameListSelectedItem();

            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                setSpnrNameSelected();
                }
            }).setNegativeButton(
                    "Cancel",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

            viewtitle = LayoutInflater.from(this).inflate(R.layout.set_namelist_spinner_title, null);
            tv_set_namelist_spinner_title = (TextView) viewtitle.findViewById(R.id.tv_set_namelist_spinner_title);
            setTextViewTitle();

            final AlertDialog alert = builder.create();
            alert.setCustomTitle(viewtitle);
            alert.show();

            listViewScore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id)
                {
                // The chosen TPA is put into the name field by setSpnrNameSelected() before its
                // branch task starts, since that task reads the field.
                dialogSpnrSelectedItem = meeting_TpaNAme_list.get(position);
                alert.dismiss();
                setSpnrNameSelected();
                }
            });

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows the surveyor picker dialog; a tapped row is read from
     * meeting_surveyorNAme_list.
     */
    private void showAlertList3()
    {
        try{
            Rect rectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);

            view = LayoutInflater.from(this).inflate(R.layout.set_namelist_spinner, null);
            view.setMinimumWidth((int) (rectangle.width() * 0.9f));
            view.setMinimumHeight((int) (rectangle.height() * 0.9f));

            listViewScore = (ListView) view.findViewById(R.id.ll);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(view).setCancelable(true);
            spnrNameListSelectedItem();

            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                setSpnrNameSelected();
                }
            }).setNegativeButton(
                    "Cancel",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

            viewtitle = LayoutInflater.from(this).inflate(R.layout.set_namelist_spinner_title, null);
            tv_set_namelist_spinner_title = (TextView) viewtitle.findViewById(R.id.tv_set_namelist_spinner_title);
            setTextViewTitle();

            final AlertDialog alert = builder.create();
            alert.setCustomTitle(viewtitle);
            alert.show();

            listViewScore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,
                                        long id)
                {
                // The chosen surveyor name leads to dialogSurveyorNameSelected(), which loads its
                // branches.
                dialogSpnrSelectedItem = meeting_surveyorNAme_list.get(position);
                alert.dismiss();

                setSpnrNameSelected();
                }
            });

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds and shows the bank picker dialog; a tapped row is read from meeting_BankName_list.
     */
    private void showAlertList4()
    {
        try
        {
            Rect rectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);

            view = LayoutInflater.from(this).inflate(R.layout.set_namelist_spinner, null);
            view.setMinimumWidth((int) (rectangle.width() * 0.9f));
            view.setMinimumHeight((int) (rectangle.height() * 0.9f));

            listViewScore = (ListView) view.findViewById(R.id.ll);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(view).setCancelable(true);
            spnrNameListSelectedItem();

            builder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                setSpnrNameSelected();
                }
            }).setNegativeButton(
                    "Cancel",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

            viewtitle = LayoutInflater.from(this).inflate(R.layout.set_namelist_spinner_title, null);
            tv_set_namelist_spinner_title = (TextView) viewtitle.findViewById(R.id.tv_set_namelist_spinner_title);
            setTextViewTitle();

            final AlertDialog alert = builder.create();
            alert.setCustomTitle(viewtitle);
            alert.show();

            listViewScore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                    // The chosen bank leads to dialogBankNameSelected(), which looks up the bank
                    // code by index.
                    dialogSpnrSelectedItem = meeting_BankName_list.get(position);
                    alert.dismiss();

                    setSpnrNameSelected();
                }
            });

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private  void spnrNameListSelectedItem()
        {
            // Picks the list-filling method by the spinner's text, so the list view gets the
            // adapter matching the current type.
            if (spnr_add_Meeting_Talk_With.getSelectedItem().equals("Leads")) {
                leadsSpnrNameList();
            } else if (spnr_add_Meeting_Talk_With.getSelectedItem().equals("Customer")) {
                CustomerSpnrNameList();
            }
            else if (spnr_add_Meeting_Talk_With.getSelectedItem().equals("Prospect")) {
                ProspectSpnrNameList();
            }
            else if (spnr_add_Meeting_Talk_With.getSelectedItem().equals("Insurer")) {
                InsurerSpnrNameList();
            } else if (spnr_add_Meeting_Talk_With.getSelectedItem().equals("TPA")) {
                TPASpnrNameList();
            }
            else if (spnr_add_Meeting_Talk_With.getSelectedItem().equals("Surveyor")) {
                SurveyorSpnrNameList();
            } else if (spnr_add_Meeting_Talk_With.getSelectedItem().equals("Bank")) {
                BankSpnrNameList();
            }
        }

    private  void setTextViewTitle()
    {
        // Sets the dialog heading for the current type; any other text leaves the heading as the
        // layout defines it.
        if (spnr_add_Meeting_Talk_With.getSelectedItem().equals("Leads")) {
            tv_set_namelist_spinner_title.setText("Select Lead Name:");
        } else if (spnr_add_Meeting_Talk_With.getSelectedItem().equals("Customer")) {
            tv_set_namelist_spinner_title.setText("Select Customer Name:");
        }
        else if (spnr_add_Meeting_Talk_With.getSelectedItem().equals("Prospect")) {
            tv_set_namelist_spinner_title.setText("Select Prospect Name:");
        }
        else if (spnr_add_Meeting_Talk_With.getSelectedItem().equals("Insurer")) {
            tv_set_namelist_spinner_title.setText("Select Insurer Name:");
        } else if (spnr_add_Meeting_Talk_With.getSelectedItem().equals("TPA")) {
            tv_set_namelist_spinner_title.setText("Select TPA Name:");
        }
        else if (spnr_add_Meeting_Talk_With.getSelectedItem().equals("Surveyor")) {
            tv_set_namelist_spinner_title.setText("Select Surveyor Name:");
        } else if (spnr_add_Meeting_Talk_With.getSelectedItem().equals("Bank")) {
            tv_set_namelist_spinner_title.setText("Select Bank Name:");
        }
    }

    public void leadsSpnrNameList() {
        // With no matches a toast is shown and the list view keeps no adapter, so the dialog opens
        // empty.
        if (meeting_Customer_List.isEmpty()) {
            Toast.makeText(getApplicationContext(), "No Lead name found.", Toast.LENGTH_SHORT).show();
        } else {

            ArrayAdapter<String> enquiry_item_spinnerAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_view, meeting_Customer_List);
            usernameArrLst = new ArrayList<String>(Arrays.asList(meeting_Customer_List + ""));
            listViewAdapter = new ListViewAdapter();
            // ListViewAdapter reads the shared customer lists directly, so it shows what the
            // latest parse left there.
            listViewScore.setAdapter(listViewAdapter);

        }
    }

    public void CustomerSpnrNameList()
    {
        if (meeting_Customer_List.isEmpty()) {
            Toast.makeText(getApplicationContext(), "No Customer name found.", Toast.LENGTH_SHORT).show();
        } else {
            ArrayAdapter<String> enquiry_item_spinnerAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_view, meeting_Customer_List);
            usernameArrLst = new ArrayList<String>(Arrays.asList(meeting_Customer_List + ""));
            listViewAdapter = new ListViewAdapter();
            listViewScore.setAdapter(listViewAdapter);
        }
    }
    public void ProspectSpnrNameList()
    {
        if (meeting_Customer_List.isEmpty()) {
            Toast.makeText(getApplicationContext(), "No Prospect name found.", Toast.LENGTH_SHORT).show();
        } else {
            ArrayAdapter<String> enquiry_item_spinnerAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_view, meeting_Customer_List);
            usernameArrLst = new ArrayList<String>(Arrays.asList(meeting_Customer_List + ""));
            listViewAdapter = new ListViewAdapter();
            listViewScore.setAdapter(listViewAdapter);
        }
    }

    public void InsurerSpnrNameList() {
        // Empty insurer results give a toast and an empty dialog.
        if (meeting_insurerName_List.isEmpty()) {
            Toast.makeText(getApplicationContext(), "No Insurer name found.", Toast.LENGTH_SHORT).show();
        } else {
            ArrayAdapter<String> enquiry_item_spinnerAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_view, meeting_insurerName_List);
            usernameArrLst = new ArrayList<String>(Arrays.asList(meeting_insurerName_List + ""));
            listViewAdapter1 = new ListViewAdapter1();
            listViewScore.setAdapter(listViewAdapter1);
        }
    }

    public void TPASpnrNameList() {
        // Empty TPA results give a toast and an empty dialog.
        if (meeting_TpaNAme_list.isEmpty()) {
            Toast.makeText(getApplicationContext(), "No TPA name found.", Toast.LENGTH_SHORT).show();
        } else {
            ArrayAdapter<String> enquiry_item_spinnerAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_view, meeting_TpaNAme_list);
            usernameArrLst = new ArrayList<String>(Arrays.asList(meeting_TpaNAme_list + ""));
            listViewAdapter2 = new ListViewAdapter2();
            listViewScore.setAdapter(listViewAdapter2);

        }
    }
    public void SurveyorSpnrNameList() {
        // Empty surveyor results give a toast and an empty dialog.
        if (meeting_surveyorNAme_list.isEmpty()) {
            Toast.makeText(getApplicationContext(), "No Surveyor name found.", Toast.LENGTH_SHORT).show();
        } else {
            ArrayAdapter<String> enquiry_item_spinnerAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_view, meeting_surveyorNAme_list);
            usernameArrLst = new ArrayList<String>(Arrays.asList(meeting_surveyorNAme_list + ""));
            listViewAdapter3 = new ListViewAdapter3();
            listViewScore.setAdapter(listViewAdapter3);
        }
    }

    public void BankSpnrNameList() {
        // Empty bank results give a toast and an empty dialog.
        if (meeting_BankName_list.isEmpty()) {
            Toast.makeText(getApplicationContext(), "No Bank name found.", Toast.LENGTH_SHORT).show();
        } else {
            ArrayAdapter<String> enquiry_item_spinnerAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_view, meeting_BankName_list);
            usernameArrLst = new ArrayList<String>(Arrays.asList(meeting_BankName_list + ""));
            listViewAdapter4 = new ListViewAdapter4();
            listViewScore.setAdapter(listViewAdapter4);
        }
    }
    // set values from dialog to etSpinnerNameList
    public void setSpnrNameSelected() {

        // The name is written first; this fires the name watcher, which resets custCodeSelection,
        // and the dialog handlers below then set the code again or read the field.
        autoCompleteTextViewName.setText(dialogSpnrSelectedItem);

        if (spnr_add_Meeting_Talk_With.getSelectedItem().equals("Leads")) {
            // The index is looked up by value; with duplicate names indexOf returns the first, so
            // its code, address and city are used.
            position_name_item = meeting_Customer_List.indexOf(dialogSpnrSelectedItem);
            dialogCustomerNameSelected();
        }
        else if (spnr_add_Meeting_Talk_With.getSelectedItem().equals("Customer"))
        {
            position_name_item = meeting_Customer_List.indexOf(dialogSpnrSelectedItem);
            dialogCustomerNameSelected();
        }
        else if (spnr_add_Meeting_Talk_With.getSelectedItem().equals("Prospect"))
        {
            position_name_item = meeting_Customer_List.indexOf(dialogSpnrSelectedItem);
            dialogCustomerNameSelected();
        }
        else if (spnr_add_Meeting_Talk_With.getSelectedItem().equals("Insurer"))
        {
            position_name_item = meeting_insurerName_List.indexOf(dialogSpnrSelectedItem);
            dialogInsurerNameSelected();
        }
        else if (spnr_add_Meeting_Talk_With.getSelectedItem().equals("TPA"))
        {
            position_name_item = meeting_TpaNAme_list.indexOf(dialogSpnrSelectedItem);
            dialogTPANameSelected();
        }
        else if (spnr_add_Meeting_Talk_With.getSelectedItem().equals("Surveyor"))
        {
            position_name_item = meeting_surveyorNAme_list.indexOf(dialogSpnrSelectedItem);
            dialogSurveyorNameSelected();
        }
        else if (spnr_add_Meeting_Talk_With.getSelectedItem().equals("Bank"))
        {
            position_name_item = meeting_BankName_list.indexOf(dialogSpnrSelectedItem);
            dialogBankNameSelected();
        }

    }

//List ListAdapter Class
    class ListViewAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Row count is the customer list size, so the list follows any later clear or refill
            // of that shared list.
            if(meeting_Customer_List == null)
                return 0;
            else
                return meeting_Customer_List.size();
        }

        @Override
        public Object getItem(int position)
        {
            return usernameArrLst.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id.
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Rows are inflated only when there is no view to recycle, and recycled rows get their
            // texts overwritten.
            if (convertView == null) {
                LayoutInflater inflater= LayoutInflater.from(Add_New_Meeting.this);
                convertView = inflater.inflate(R.layout.lead_listviewtext,parent, false);
            }
            TextView name = (TextView) convertView.findViewById( R.id.aaaa);
            TextView address = (TextView) convertView.findViewById( R.id.tv_custaddress);
            name.setText(meeting_Customer_List.get(position));
            // Address and city sit in one line after "Address: " joined by a comma, so an entry
            // with both empty shows "Address: ,".
            address.setText("Address: "+meeting_CustAdress_List.get(position)+","+meeting_CustCity_List.get(position));
            return convertView;
        }
    }
// ListAdapter Method
    class ListViewAdapter1 extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts the insurer names; each row shows only a name.
            if(meeting_insurerName_List == null)
                return 0;
            else
                return meeting_insurerName_List.size();
        }

        @Override
        public Object getItem(int position) {
            return usernameArrLst.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater= LayoutInflater.from(Add_New_Meeting.this);
                convertView = inflater.inflate(R.layout.listviewtext,parent, false);
            }

            TextView name = (TextView) convertView.findViewById( R.id.aaaa);
            // The insurer row reads the name at the same index from the shared list.
            name.setText(meeting_insurerName_List.get(position));
            return convertView;
        }
    }
    class ListViewAdapter2 extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts the TPA names and draws name-only rows.
            if(meeting_TpaNAme_list == null)
                return 0;
            else
                return meeting_TpaNAme_list.size();
        }

        @Override
        public Object getItem(int position) {
            return usernameArrLst.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater= LayoutInflater.from(Add_New_Meeting.this);
                convertView = inflater.inflate(R.layout.listviewtext,parent, false);

            }
            TextView name = (TextView) convertView.findViewById( R.id.aaaa);
            name.setText(meeting_TpaNAme_list.get(position));
            return convertView;
        }
    }
    class ListViewAdapter3 extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts the surveyor names and draws name-only rows.
            if(meeting_surveyorNAme_list == null)
                return 0;
            else
                return meeting_surveyorNAme_list.size();
        }

        @Override
        public Object getItem(int position) {
            return usernameArrLst.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater= LayoutInflater.from(Add_New_Meeting.this);
                convertView = inflater.inflate(R.layout.listviewtext,parent, false);

            }
            TextView name = (TextView) convertView.findViewById( R.id.aaaa);
            name.setText(meeting_surveyorNAme_list.get(position));
            return convertView;
        }
    }
    class ListViewAdapter4 extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts the bank names and draws name-only rows.
            if(meeting_BankName_list == null)
                return 0;
            else
                return meeting_BankName_list.size();
        }

        @Override
        public Object getItem(int position) {
            return usernameArrLst.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                LayoutInflater inflater= LayoutInflater.from(Add_New_Meeting.this);
                convertView = inflater.inflate(R.layout.listviewtext,parent, false);

            }
            TextView name = (TextView) convertView.findViewById( R.id.aaaa);
            name.setText(meeting_BankName_list.get(position));
            return convertView;
        }
    }

/*############################################## ListInfo Ends ###############################################*/


/*############################################## CRUD(METHOD Implementation Starts)################################################*/
//2.Customer List
//1
    private class customerNameSelected implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                // With results loaded but an empty field the name label turns red; a non-empty
                // field leads to the lookup below.
                if (parent.getAdapter().getCount() != 0 && autoCompleteTextViewName.getText().toString().equals("")) {
                    tv_add_Meeting_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                } else if (parent.getAdapter().getCount() != 0 && !autoCompleteTextViewName.getText().toString().equals("")) {
                    tv_add_Meeting_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_add_Meeting_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                    // The dropdown has already put this text in the field, and the watcher has
                    // reset custCodeSelection, so the code is filled in afresh here.
                    custNameSeletion = parent.getItemAtPosition(position).toString();
                    int position_name_item = meeting_Customer_List.indexOf(custNameSeletion);
                    // The name's index in meeting_Customer_List selects the code, address and city
                    // at the same position.
                    custCodeSelection = meeting_Cust_Code_List.get(position_name_item);
                    customerAdressSelect = meeting_CustAdress_List.get(position_name_item);
                    custCitySelect = meeting_CustCity_List.get(position_name_item);

                    // Net result: when both address and city are non-empty the place becomes the
                    // address, a newline and the city; when either is empty the first test already
                    // holds and the place is cleared.
                    if (customerAdressSelect.equals(null)|| customerAdressSelect.equalsIgnoreCase(null)||customerAdressSelect.equals("") || (customerAdressSelect.equalsIgnoreCase("")||custCitySelect.equals(null)) ||custCitySelect.equalsIgnoreCase(null) || custCitySelect.equalsIgnoreCase("") ||custCitySelect.equals(""))
                        et_add_Meeting_Add_Meeting_Place.setText("");


                    else if (customerAdressSelect.equals(null) || customerAdressSelect.equalsIgnoreCase(null)||customerAdressSelect.equals("") || customerAdressSelect.equalsIgnoreCase("")) {
                        et_add_Meeting_Add_Meeting_Place.setText(custCitySelect);
                    }
                    else {
                        if (custCitySelect.equals(null) || custCitySelect.equalsIgnoreCase(null) || custCitySelect.equalsIgnoreCase("") || custCitySelect.equals("")) {
                            et_add_Meeting_Add_Meeting_Place.setText(customerAdressSelect);
                        }
                        else {
                            et_add_Meeting_Add_Meeting_Place.setText(customerAdressSelect + "\n" + custCitySelect);
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("CustNameSelected Error",""+e.getMessage());
            }
        }
    }

    private class meetingWithSelection implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Any change of type wipes the typed names, both codes and the customer lists so
            // nothing from the previous type is submitted.
            autoCompleteTextViewName.setText("");
            autoCompleteTextViewBranchName.setText("");
            // "0" is the starting insurer code; positions 0 to 3 replace it with "null", while 4
            // to 7 keep "0" until a branch or bank is picked.
            insurerCodeSelection = "0";
            custCodeSelection = "";
            meeting_Customer_List.clear();
            meeting_Cust_Code_List.clear();
            meeting_CustAdress_List.clear();
            meeting_CustCity_List.clear();
            // meetingWithSelected is reset to the literal "null" and then set by the chosen
            // position; position 0 and any unmatched position leave it "null".
            meetingWithSelected = "null";

            switch (position) {
                // Position 0 hides the name and branch rows and marks the type label red, since no
                // counterpart is chosen.
                case 0:
                    if (ll_meeting_with_name.getVisibility() == View.VISIBLE)
                        ll_meeting_with_name.setVisibility(View.GONE);
                    if (ll_Meeting_Insurer_Branch_name.getVisibility() == View.VISIBLE)
                        ll_Meeting_Insurer_Branch_name.setVisibility(View.GONE);
                    if (autoCompleteTextViewName.getVisibility() == View.VISIBLE)
                        autoCompleteTextViewName.setVisibility(View.GONE);
                    if (autoCompleteTextViewBranchName.getVisibility() == View.VISIBLE)
                        autoCompleteTextViewBranchName.setVisibility(View.GONE);
                    tv_add_meeting_add_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    // pre and insurerCodeSelection get the literal "null" for the no-choice
                    // position.
                    pre = "null";
                    insurerCodeSelection = "null";
                    clearAllList();
                    break;
                // Position 1 shows the name row only and sets the type to "Leads", which the
                // loader compares by spinner text.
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
                    autoCompleteTextViewName.setHint("type minimum two letters to select lead");
                    tv_add_meeting_add_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_add_meeting_add_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    tv_add_Meeting_Name.setText("Lead Name");
                    insurerCodeSelection = "null";
                    meetingWithSelected = "Leads";
                    // Leads send txtPre "G"; customers and prospects send "S"; the other types
                    // send "null".
                    pre = "G";
                    clearAllList();
                    break;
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
                    autoCompleteTextViewName.setHint("type minimum two letters to select customer");
                    tv_add_meeting_add_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_add_meeting_add_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    tv_add_Meeting_Name.setText("Customer Name");
                    insurerCodeSelection = "null";
                    meetingWithSelected = "Customer";
                    // Positions 2 and 3 differ only in the type, name label and hint; both reuse
                    // the customer lists.
                    pre = "S";
                    clearAllList();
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
                    autoCompleteTextViewName.setHint("type minimum two letters to select prospect");
                    tv_add_meeting_add_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_add_meeting_add_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    tv_add_Meeting_Name.setText("Prospect Name");
                    insurerCodeSelection = "null";
                    meetingWithSelected = "Prospect";
                    pre = "S";
                    clearAllList();
                    break;
                // Positions 4 to 6 show both the name and branch rows; the branch header names the
                // branch kind, and Add's branch check uses that header in its message.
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
                    autoCompleteTextViewName.setHint("type minimum two letters to select insurer");
                    autoCompleteTextViewBranchName.setText("");
                    autoCompleteTextViewBranchName.setHint("type to select insurer branch");
                    tv_add_meeting_add_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_add_meeting_add_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    tv_add_Meeting_Name.setText("Insurer Name");
                    tv_add_Meeting_Insurer_Branch_Name.setText("Insurer Branch");
                    // For these types custCodeSelection is the literal "null", which the name
                    // watcher keeps, so the request sends CustCode "null".
                    custCodeSelection = "null";
                    meetingWithSelected = "Insurer";
                    pre = "null";
                    et_add_Meeting_Add_Meeting_Place.setText("");
                    clearAllList();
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
                    autoCompleteTextViewName.setHint("type minimum two letters to select TPA");
                    autoCompleteTextViewBranchName.setText("");
                    autoCompleteTextViewBranchName.setHint("type to select TPA branch");
                    tv_add_meeting_add_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_add_meeting_add_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    tv_add_Meeting_Name.setText("TPA Name");
                    tv_add_Meeting_Insurer_Branch_Name.setText("TPA Branch");
                    custCodeSelection = "null";
                    meetingWithSelected = "TPA";
                    pre = "null";
                    et_add_Meeting_Add_Meeting_Place.setText("");
                    clearAllList();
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
                    autoCompleteTextViewName.setHint("type minimum two letters to select surveyor");
                    autoCompleteTextViewBranchName.setText("");
                    autoCompleteTextViewBranchName.setHint("type to select surveyor branch");
                    tv_add_meeting_add_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_add_meeting_add_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    tv_add_Meeting_Name.setText("Surveyor Name");
                    tv_add_Meeting_Insurer_Branch_Name.setText("Surveyor Branch");
                    custCodeSelection = "null";
                    meetingWithSelected = "Surveyor";
                    pre = "null";
                    et_add_Meeting_Add_Meeting_Place.setText("");
                    clearAllList();
                    break;
                // Position 7 shows the name row only; the bank code, not a branch, becomes
                // insurerCodeSelection.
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
                    autoCompleteTextViewName.setHint("type minimum two letters to select Bank");
                    tv_add_meeting_add_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_add_meeting_add_talk_with.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    tv_add_Meeting_Name.setText("Bank Name");
                    // The place is cleared for banks and the other non-customer types, as no
                    // address is looked up for them.
                    custCodeSelection = "null";
                    meetingWithSelected = "Bank";
                    pre = "null";
                    et_add_Meeting_Add_Meeting_Place.setText("");
                    clearAllList();
                    break;
                // Positions past 7 only get the resets done before the switch.
                default:

                    break;
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
//2.1
    public void clearAllList() {
        // Clears the five name lists but not the branch or code lists, which are replaced on the
        // next branch load.
        meeting_Customer_List.clear();
        meeting_insurerName_List.clear();
        meeting_TpaNAme_list.clear();
        meeting_surveyorNAme_list.clear();
        meeting_BankName_list.clear();
        // The empty adapter removes stale suggestions from the name field until a new search runs.
        ArrayAdapter custNameAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, empty_name_list);
        autoCompleteTextViewName.setAdapter(custNameAdapter);
    }
// 3
    private class purposeSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Choosing "Select" turns the purpose label red but keeps any earlier
            // purposeSelection; Add checks the spinner itself.
            if (parent.getAdapter().getCount() != 0 && parent.getItemAtPosition(position).toString().equals("Select")) {
                tv_add_Meeting_For.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv_add_Meeting_For.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            } else if (parent.getAdapter().getCount() != 0 && parent.getItemAtPosition(position).toString() != "Select") {
                // Any other item is stored and later sent as both Relatedto and PendingMatter.
                purposeSelection = parent.getItemAtPosition(position).toString();
                tv_add_Meeting_For.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv_add_Meeting_For.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
            } else {
                tv_add_Meeting_For.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv_add_Meeting_For.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
//4
    public void dialogCustomerNameSelected() {

        // Red when the chosen entry is "Select" at a non-zero index; otherwise a non-empty field
        // and selection lead to the lookup below.
        if (position_name_item != 0 && dialogSpnrSelectedItem.equals("Select")) {
            tv_add_Meeting_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

        } else if (!autoCompleteTextViewName.getText().toString().equals("") && !dialogSpnrSelectedItem.equals("")) {
            tv_add_Meeting_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tv_add_Meeting_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);


            // position_name_item comes from setSpnrNameSelected(); code, address and city are read
            // at that index from the parallel lists.
            custCodeSelection = meeting_Cust_Code_List.get(position_name_item);
            customerAdressSelect = meeting_CustAdress_List.get(position_name_item);
            custCitySelect = meeting_CustCity_List.get(position_name_item);

            // As with the dropdown pick, the place is filled only when both address and city are
            // non-empty, as address, newline, city; otherwise it is cleared.
            if (customerAdressSelect.equals(null) || customerAdressSelect.equalsIgnoreCase(null)||customerAdressSelect.equals("") ||customerAdressSelect.equalsIgnoreCase("") ||custCitySelect.equals(null)|| custCitySelect.equalsIgnoreCase(null)||custCitySelect.equalsIgnoreCase("") ||custCitySelect.equals(""))
                et_add_Meeting_Add_Meeting_Place.setText("");

            else {
                if (customerAdressSelect.equals(null) || customerAdressSelect.equalsIgnoreCase(null) ||customerAdressSelect.equals("") ||customerAdressSelect.equalsIgnoreCase("")){
                    et_add_Meeting_Add_Meeting_Place.setText(custCitySelect);
                }
                else {
                    if (custCitySelect.equals(null) || custCitySelect.equalsIgnoreCase(null) ||custCitySelect.equalsIgnoreCase("") ||custCitySelect.equals("")) {
                        et_add_Meeting_Add_Meeting_Place.setText(customerAdressSelect);
                    }
                    else {
                        et_add_Meeting_Add_Meeting_Place.setText(customerAdressSelect + "\n" + custCitySelect);
                    }
                }
            }

        }
    }
// 5
    public void dialogInsurerNameSelected() {
        // The picked insurer becomes the value posted to InsurerBranch, and its old branches are
        // dropped before the new load.
        InsurerNameSelected = dialogSpnrSelectedItem;
        meeting_InsurerBranch_list.clear();
        if (!InsurerNameSelected.equals("Select"))
            new meetingShowInsurerBranchAnsycTask().execute();
    }

//6
    public void dialogTPANameSelected() {
        // The TPA branch task reads the name field, which setSpnrNameSelected() has already filled
        // with this choice.
        if (!dialogSpnrSelectedItem.equals("Select"))
            new MeetingShowTPABranchNameAsyncTask().execute();
    }

//7
    public void dialogSurveyorNameSelected() {
        // The surveyor is remembered and its branches are requested using the name already in the
        // field.
        if (!dialogSpnrSelectedItem.toString().equals("Select")) {
            surveyorNameSelections = dialogSpnrSelectedItem.toString();
            new meetingShowSurveyorBranchNameAsynchTask().execute();
        }
    }
//8
    public void dialogBankNameSelected() {
        // The bank code is read at the bank name's index; this runs only when the code list is
        // non-empty.
        bankSelections = dialogSpnrSelectedItem.toString();
        int positionBank = meeting_BankName_list.indexOf(bankSelections);
        if (!meeting_Bankcode_list.isEmpty())
            insurerCodeSelection = meeting_Bankcode_list.get(positionBank);
    }

//9
    //insurer
    private class meetingInsurerBranchSelected implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A "Select" entry turns the branch label red; any other pick turns it green and sets
            // the insurer code.
            if (parent.getAdapter().getCount() != 0 && parent.getItemAtPosition(position).toString().equals("Select")) {
                tv_add_Meeting_Insurer_Branch_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            } else if (parent.getAdapter().getCount() != 0 && !parent.getItemAtPosition(position).toString().equals("Select")) {
                tv_add_Meeting_Insurer_Branch_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                InsurerBranchSelection = parent.getItemAtPosition(position).toString();
                int positionInsurerBranch = meeting_InsurerBranch_list.indexOf(InsurerBranchSelection);
                // Branch name and code share an index: a pick at index 1 takes the code at index 1
                // of meeting_Insurer_Code_List.
                insurerCodeSelection = meeting_Insurer_Code_List.get(positionInsurerBranch);

            } else {
                tv_add_Meeting_Insurer_Branch_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            }
        }
    }
    private class meetingTPABranchSelected implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (parent.getAdapter().getCount() != 0 && parent.getItemAtPosition(position).toString().equals("Select")) {
                tv_add_Meeting_Insurer_Branch_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            } else if (parent.getAdapter().getCount() != 0 && !parent.getItemAtPosition(position).toString().equals("Select")) {
                tv_add_Meeting_Insurer_Branch_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                InsurerBranchSelection = parent.getItemAtPosition(position).toString();
                int positionInsurerBranch = meeting_TpaBranchNAme_list.indexOf(InsurerBranchSelection);
                // For TPAs the code is the branch's Auto_id; with branches "North" and "South" and
                // ids "11" and "12", picking "South" gives "12".
                insurerCodeSelection = meeting_TpaBranchAutoID_list.get(positionInsurerBranch);

            } else {
                tv_add_Meeting_Insurer_Branch_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            }
        }
    }
    private class meetingSurveyorBranchSelected implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (parent.getAdapter().getCount() != 0 && parent.getItemAtPosition(position).toString().equals("Select")) {
                tv_add_Meeting_Insurer_Branch_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            } else if (parent.getAdapter().getCount() != 0 && !parent.getItemAtPosition(position).toString().equals("Select")) {
                tv_add_Meeting_Insurer_Branch_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                InsurerBranchSelection = parent.getItemAtPosition(position).toString();
                int positionInsurerBranch = meeting_surveyorBranch_list.indexOf(InsurerBranchSelection);
                // For surveyors the code is the branch's Auto_ID at the same index as the picked
                // name.
                insurerCodeSelection = meeting_surveyorBranchAutoID_list.get(positionInsurerBranch);

            } else {
                tv_add_Meeting_Insurer_Branch_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            }
        }
    }

//10
    private class bankNameSelections implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A dropdown pick of a bank stores its code as insurerCodeSelection, the same lookup
            // dialogBankNameSelected() does for picker choices.
            bankSelections = parent.getItemAtPosition(position).toString();
            int positionBank = meeting_BankName_list.indexOf(bankSelections);
            if (!meeting_Bankcode_list.isEmpty())
                insurerCodeSelection = meeting_Bankcode_list.get(positionBank);
        }
    }
/*############################################## CRUD(Method Implementation Ends)################################################*/


/*################!!!!!!!!!#################---- Date Picker Class Code Starts ------#################!!!!!!!!!#####################*/

//....### Meeting Date Selection ###...
    public static class DatePickerFragmentMeeting extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The picker opens on today's date every time, not on the date already in the field.
            final Calendar calendar = Calendar.getInstance();
            int yy = calendar.get(Calendar.YEAR);
            int mm = calendar.get(Calendar.MONTH);
            int dd = calendar.get(Calendar.DAY_OF_MONTH);

            // This fragment is the date callback, so onDateSet receives the user's choice.
            return new DatePickerDialog(getActivity(), this, yy, mm, dd);
        }

        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Month is zero-based in the callback, hence the +1; the text is unpadded, e.g. day 7
            // of month index 2 writes "7-3-" followed by the year.
            et_rm_date.setText(day + "-" + (month + 1) + "-" + year);
        }
    }
//....### Next Contact DatePicker ###...
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar calendar = Calendar.getInstance();
            int yy = calendar.get(Calendar.YEAR);
            int mm = calendar.get(Calendar.MONTH);
            int dd = calendar.get(Calendar.DAY_OF_MONTH);

            return new DatePickerDialog(getActivity(), this, yy, mm, dd);
        }

        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Writes the next-contact date in the same unpadded day-month-year form, which Add
            // re-formats to yyyy-MM-dd.
            et_add_Meeting_Add_Date.setText(day + "-" + (month + 1) + "-" + year);
        }
    }

/*!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!---- Date Picker Class Code Ends ------!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!*/

/*############################################## Spinner TimeSelection Starts #######################################*/

    private class HHTimeSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                // The picked hour string is kept as-is and sent as Hours; the label gets a green
                // tick on every selection.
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

    private class MMTimeSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                // The picked minute string is kept as-is and sent as Minutes.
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

 /*############################################## Spinner TimeSelection Ends #######################################*/


}
