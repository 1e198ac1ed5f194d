/*
 * Runs a form screen that records a prospective non-life insurance policy and sends it to a SOAP
 * service. On creation it reads session values from shared preferences, puts today's date in the
 * proposal and start fields, derives an end date, and starts loading the policy types. The two
 * search buttons fetch matching prospect or insurer names over HTTP form posts and show them in a
 * pick-list dialog and an autocomplete box. Picking an insurer starts a branch lookup. Each pick
 * stores the chosen text and a code read from a paired list at the same index. Text watchers mark
 * fields and recompute the gross premium, and the save button checks fields in a fixed order
 * before a background SOAP call sends all values.
 */
package com.mellebex.probus.Activity.Policy;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.mellebex.probus.Location.GPSTracker;
import com.mellebex.probus.PojoModel.Customer_list_pojo;
import com.mellebex.probus.PojoModel.Insurer_branch_pojo;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.BasicUtility;
import com.mellebex.probus.Utility.ConnectionDetector;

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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ProspectPolicyEntry extends AppCompatActivity {
    /**
     * NAMESPACE and METHOD_NAME name the request element built in AddNonLifeProspectPolicyEntry,
     * and SOAP_ACTION is passed to the transport call. All three must agree with the service's
     * operation, so changing one alone points the request at a different operation.
     */
    private final String NAMESPACE = "http://tempuri.org/";
    private final String SOAP_ACTION = "http://tempuri.org/ProspectivePolicyEntry";
    private final String METHOD_NAME = "ProspectivePolicyEntry";
    /**
     * The policy-type spinner is filled by ShowPolicyTypeAsyncTask, always with the "Select"
     * placeholder as its first entry when the load succeeds.
     */
    Spinner spinner_prospect_policy_type, spnr_set_namelist;

    /**
     * Read from the "isRegistered" preferences in onCreate. service_url is the base for the HTTP
     * form-post lookups and the policy-type load, and service_url_service is the SOAP endpoint.
     * branchCode goes into both the prospect search and the submitted policy.
     */
    String service_url, service_url_service, branchCode;
    AutoCompleteTextView autoCompleteTextView_ProspectName, autoCompleteTextView_InsurerName, autoCompleteTextView_insurerBranch;
    /**
     * Session values; each defaults to an empty string when its preference key is absent.
     * rmsp_code is sent as Code in the prospect search and as RMCode in the submission, and
     * username is sent as UserID.
     */
    String appUsertype = "";
    String rmsp_code = null;
    String username = null;
    String service_code = null;
    /**
     * Scratch values overwritten for each parsed record, so after a load each one holds the value
     * from the last record read.
     */
    String insurer_name = "";
    String policy_type_department = "";
    String policy_type_autoId = "";
    /**
     * Set only by the pick-list dialogs, the autocomplete drop-downs and the policy-type spinner;
     * they start as null. Typing in a box without picking an entry leaves them as they were. Each
     * code is found from the chosen name's index in one list, read at the same index of a paired
     * list.
     */
    String custNameSeletion = null;
    String custCodeSelection = null;
    String InsurerNameSelected = null;
    String InsurerBranchSelection = null;
    String InsurerCodeSelection = null;
    String PolicyTypeSelected = null;
    /**
     * Holds the text of the last SOAP reply; onPostExecute of the submit task decides success only
     * by whether this is null.
     */
    String addNonLifeProspectPolicyresult = null;
    /**
     * A new adapter for the pick-list dialog is made each time the prospect or insurer list is
     * shown.
     */
    private ListViewAdapter listViewAdapter = null;
    @SuppressWarnings("rawtypes")
    private ListViewAdapter1 listViewAdapter1 = null;
    private View view;
    private View viewtitle;
    ListView listViewScore;
    /**
     * dialogSpnrSelectedItem carries the row clicked in a pick-list dialog to
     * setSpnrNameSelectedProspect or setSpnrNameSelectedInsurer.
     */
    String dialogSpnrSelectedItem;
    int position_name_item;
    /**
     * Carries the typed search text into the background parsing methods. Both search buttons write
     * to this same field, so the latest click decides what is searched.
     */
    String selectName;
    /**
     * Rebuilt each time a pick list is shown, as a one-element list holding the whole name list's
     * text form, such as "[A, B]"; the adapters' getItem reads from it.
     */
    private ArrayList<String> usernameArrLst = null;
    /**
     * Shared progress dialog created by ShowCustomerAsyncTask. The insurer and branch tasks and
     * the insurer selection handlers dismiss it, so whichever of them runs first closes it.
     */
    ProgressDialog progressBar;
    /**
     * Raw response text of the most recent customer or branch lookup; both of those parsers
     * overwrite it before parsing.
     */
    String returnedResponse;
    /**
     * customer_list and cust_code_list are filled together by customer_list_parsing, and
     * insurerBranch_list with insurerCode_list by Insurer_Branch_parsing. Selection code maps a
     * name to its code by shared index, so each pair must stay aligned. insurerName_list backs the
     * insurer pick list and policyType_list the spinner.
     */
    ArrayList<String> customer_list = new ArrayList<String>();
    ArrayList<String> cust_code_list = new ArrayList<String>();
    ArrayList<String> insurerName_list = new ArrayList<String>();
    ArrayList<String> insurerBranch_list = new ArrayList<String>();
    ArrayList<String> insurerCode_list = new ArrayList<String>();
    ArrayList<String> policyType_list = new ArrayList<String>();
    SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MM-yyyy");
    EditText
            et_Pol_part_extensions,
            et_Pol_part_sum_insured,
            et_Pol_part_prem_rate,
            et_pol_part_prem_amount,
            et_pol_part_remarks,
            et_Prospect_DetailDate,
            et_prospect_DetailStartDate,
            et_prospect_DetailEndDate,
            et_prospect_policy_no,
            et_prospect_policy_cover_note_no,
            et_prospect_custCode;
    RelativeLayout rl_prospect_name, rl_prospect_code, rl_prospect_insurer_name, rl_prospect_insurer_branch, rl_prospect_policy_type, rl_prospect_remarks;
    Calendar c_Date = Calendar.getInstance();
    GPSTracker gps;
    String imei, lat, longs;
    double lati, longi;
    ConnectionDetector cd;
    /**
     * Refreshed from ConnectionDetector on every save click, before any field check runs.
     */
    Boolean isInternetConnection = false;
    Button btn_prospect_policy_entry_exit, btn_save_prospect_policy_entry, btn_search_prospectname, btn_search_insurername;
    /**
     * Numeric copies of the sum insured and premium rate, updated by their text watchers.
     * calculation() multiplies these cached values, not the current field text, and leaves the
     * premium and the 14% share in _amount and _STAmount.
     */
    Double _sumInsured = 0.0, _premRate = 0.0, _amount = 0.0, _STAmount = 0.0;
    TextView
            tv_ProspectName,
            tv_prospect_custCode,
            tv_prospect_Insurer_name,
            tv_prospect_Insurer_branch,
            tv_Prospect_policy_type,
            tv_prospect_policy_no,
            tv_prospect_policy_cover_note_no,
            tv_pro_issue_date,
            tv_prospect_DetailStartDate,
            tv_prospect_DetailEndDate,
            tv_pol_part_Extensions,
            tv_pol_part_sum_insured,
            tv_pol_part_prem_rate,
            tv_pol_part_Prem_amount,
            tv_pol_part_remarks;
    ImageView
            imageview_prospect_name,
            imageview_prospect_custCode,
            imageview_prospect_insurer_name,
            imageview_prospect_insurer_branch,
            imageview_prospect_policy_type,
            imageview_prospect_policy_no,
            imageview_prospect_policy_cover_note_no,
            imageView_prospect_DetailDate,
            imageView_prospect_DetailEndDate,
            imageView_prospect_DetailStartDate,
            imageView_Pol_part_extensions,
            imageView_Pol_part_sum_insured,
            imageView_Pol_part_prem_rate,
            imageView_pol_part_prem_amount,
            imageView_pol_part_remarks;
    ImageView
            Image_prospect_name_Error,
            Image_reg_prospect_code_Error,
            Image_reg_prospect_insurer_name_Error,
            Image_reg_prospect_insurer_branch_Error,
            Image_prospect_policy_type_Error,
            Image_reg_prospect_policy_no_Error,
            Image_reg_prospect_policy_cover_note_no_Error,
            Image_pro_issue_date_Error,
            Image_prospect_DetailStartDate_Error,
            Image_prospect_DetailEndDate_Error,
            Image_Pol_part_extensions_Error,
            Image_Pol_part_sum_insured_Error,
            Image_Pol_part_prem_rate_Error,
            Image_pol_part_prem_amount_Error,
            Image_pol_part_remarks_Error;
    /**
     * Filled by getAlphaNumeric with the first and second integer runs it finds in its input.
     */
    String nonLifeCustNo = null, nonLifeControlNo = null;
    /**
     * Parts of the current proposal date, used to seed the date picker and read by
     * setDateonCreate. mMonth1 is zero-based as Calendar and DatePicker use it, so June is 5.
     */
    private int mYear1;
    private int mMonth1;
    private int mDay1;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme comes before setContentView so the layout is inflated with the indigo theme;
        // views inflated earlier would keep the previous theme.
        super.onCreate(savedInstanceState);
        // ====Theme===========
        setTheme(R.style.ThemeIndigo);
        // Navigation and status bar colours can only be set from Lollipop on, hence the version
        // check and the TargetApi annotation on the method.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryIndigo));
            this.getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkIndigo));
        }
        setContentView(R.layout.prospect_policy_entry);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        //================== Toolbar========================
        Toolbar tb = (Toolbar) findViewById(R.id.toolbar_activity);
        // Once the toolbar is the support action bar, the getSupportActionBar calls below
        // configure this toolbar.
        setSupportActionBar(tb);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Prospect Policy Entry");
        // The toolbar's navigation icon closes the screen with a slide-in and zoom-out transition;
        // the Exit button further down closes it without overriding the transition.
        tb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.zoom_out);
            }
        });
        btn_search_prospectname = (Button) findViewById(R.id.btn_search_prospectname);
        btn_search_insurername = (Button) findViewById(R.id.btn_search_insurername);
        tv_ProspectName = (TextView) findViewById(R.id.tv_ProspectName);
        tv_prospect_custCode = (TextView) findViewById(R.id.tv_prospect_custCode);
        tv_prospect_Insurer_name = (TextView) findViewById(R.id.tv_prospect_Insurer_name);
        tv_prospect_Insurer_branch = (TextView) findViewById(R.id.tv_prospect_Insurer_branch);
        tv_Prospect_policy_type = (TextView) findViewById(R.id.tv_Prospect_policy_type);
        tv_prospect_policy_no = (TextView) findViewById(R.id.tv_prospect_policy_no);
        tv_prospect_policy_cover_note_no = (TextView) findViewById(R.id.tv_prospect_policy_cover_note_no);
        tv_pro_issue_date = (TextView) findViewById(R.id.tv_pro_issue_date);
        tv_prospect_DetailStartDate = (TextView) findViewById(R.id.tv_prospect_DetailStartDate);
        tv_prospect_DetailEndDate = (TextView) findViewById(R.id.tv_prospect_DetailEndDate);
        tv_pol_part_Extensions = (TextView) findViewById(R.id.tv_pol_part_Extensions);
        tv_pol_part_sum_insured = (TextView) findViewById(R.id.tv_pol_part_sum_insured);
        tv_pol_part_prem_rate = (TextView) findViewById(R.id.tv_pol_part_prem_rate);
        tv_pol_part_Prem_amount = (TextView) findViewById(R.id.tv_pol_part_Prem_amount);
        tv_pol_part_remarks = (TextView) findViewById(R.id.tv_pol_part_remarks);
        spinner_prospect_policy_type = (Spinner) findViewById(R.id.spinner_prospect_policy_type);
        autoCompleteTextView_ProspectName = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView_ProspectName);
        autoCompleteTextView_InsurerName = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView_InsurerName);
        autoCompleteTextView_insurerBranch = (AutoCompleteTextView) findViewById(R.id.autoCompleteTextView_insurerBranch);
        // A threshold of 1 makes each box offer suggestions after the first typed character, once
        // a background task has attached an adapter to it.
        autoCompleteTextView_ProspectName.setThreshold(1);
        autoCompleteTextView_InsurerName.setThreshold(1);
        autoCompleteTextView_insurerBranch.setThreshold(1);
        et_prospect_custCode = (EditText) findViewById(R.id.et_prospect_custCode);
        et_prospect_policy_no = (EditText) findViewById(R.id.et_prospect_policy_no);
        et_prospect_policy_cover_note_no = (EditText) findViewById(R.id.et_prospect_policy_cover_note_no);
        et_Prospect_DetailDate = (EditText) findViewById(R.id.et_Prospect_DetailDate);
        et_prospect_DetailStartDate = (EditText) findViewById(R.id.et_prospect_DetailStartDate);
        et_prospect_DetailEndDate = (EditText) findViewById(R.id.et_prospect_DetailEndDate);
        et_Pol_part_extensions = (EditText) findViewById(R.id.et_Pol_part_extensions);
        et_Pol_part_sum_insured = (EditText) findViewById(R.id.et_Pol_part_sum_insured);
        et_Pol_part_prem_rate = (EditText) findViewById(R.id.et_Pol_part_prem_rate);
        et_pol_part_prem_amount = (EditText) findViewById(R.id.et_pol_part_prem_amount);
        et_pol_part_remarks = (EditText) findViewById(R.id.et_pol_part_remarks);
        Image_prospect_name_Error = (ImageView) findViewById(R.id.Image_prospect_name_Error);
        Image_reg_prospect_code_Error = (ImageView) findViewById(R.id.Image_reg_prospect_code_Error);
        Image_reg_prospect_insurer_name_Error = (ImageView) findViewById(R.id.Image_reg_prospect_insurer_name_Error);
        Image_reg_prospect_insurer_branch_Error = (ImageView) findViewById(R.id.Image_reg_prospect_insurer_branch_Error);
        Image_prospect_policy_type_Error = (ImageView) findViewById(R.id.Image_prospect_policy_type_Error);
        Image_reg_prospect_policy_no_Error = (ImageView) findViewById(R.id.Image_reg_prospect_policy_no_Error);
        Image_reg_prospect_policy_cover_note_no_Error = (ImageView) findViewById(R.id.Image_reg_prospect_policy_cover_note_no_Error);
        Image_pro_issue_date_Error = (ImageView) findViewById(R.id.Image_pro_issue_date_Error);
        Image_prospect_DetailStartDate_Error = (ImageView) findViewById(R.id.Image_prospect_DetailStartDate_Error);
        Image_prospect_DetailEndDate_Error = (ImageView) findViewById(R.id.Image_prospect_DetailEndDate_Error);
        Image_Pol_part_extensions_Error = (ImageView) findViewById(R.id.Image_Pol_part_extensions_Error);
        Image_Pol_part_sum_insured_Error = (ImageView) findViewById(R.id.Image_Pol_part_sum_insured_Error);
        Image_Pol_part_prem_rate_Error = (ImageView) findViewById(R.id.Image_Pol_part_prem_rate_Error);
        Image_pol_part_prem_amount_Error = (ImageView) findViewById(R.id.Image_pol_part_prem_amount_Error);
        Image_pol_part_remarks_Error = (ImageView) findViewById(R.id.Image_pol_part_remarks_Error);
        imageview_prospect_name = (ImageView) findViewById(R.id.imageview_prospect_name);
        imageview_prospect_custCode = (ImageView) findViewById(R.id.imageview_prospect_custCode);
        imageview_prospect_insurer_name = (ImageView) findViewById(R.id.imageview_prospect_insurer_name);
        imageview_prospect_insurer_branch = (ImageView) findViewById(R.id.imageview_prospect_insurer_branch);
        imageview_prospect_policy_type = (ImageView) findViewById(R.id.imageview_prospect_policy_type);
        imageview_prospect_policy_no = (ImageView) findViewById(R.id.imageview_prospect_policy_no);
        imageview_prospect_policy_cover_note_no = (ImageView) findViewById(R.id.imageview_prospect_policy_cover_note_no);
        imageView_prospect_DetailDate = (ImageView) findViewById(R.id.imageView_prospect_DetailDate);
        imageView_Pol_part_extensions = (ImageView) findViewById(R.id.imageView_Pol_part_extensions);
        imageView_Pol_part_sum_insured = (ImageView) findViewById(R.id.imageView_Pol_part_sum_insured);
        imageView_Pol_part_prem_rate = (ImageView) findViewById(R.id.imageView_Pol_part_prem_rate);
        imageView_pol_part_prem_amount = (ImageView) findViewById(R.id.imageView_pol_part_prem_amount);
        imageView_pol_part_remarks = (ImageView) findViewById(R.id.imageView_pol_part_remarks);
        btn_save_prospect_policy_entry = (Button) findViewById(R.id.btn_save_prospect_policy_entry);
        btn_prospect_policy_entry_exit = (Button) findViewById(R.id.btn_prospect_policy_entry_exit);
        // These rows are shown or hidden by the handlers: the remarks row hides when remarks are
        // emptied, and the code row hides when the prospect's code is "None".
        rl_prospect_remarks = (RelativeLayout) findViewById(R.id.rl_prospect_remarks);
        rl_prospect_name = (RelativeLayout) findViewById(R.id.rl_prospect_name);
        rl_prospect_code = (RelativeLayout) findViewById(R.id.rl_prospect_code);
        rl_prospect_insurer_name = (RelativeLayout) findViewById(R.id.rl_prospect_insurer_name);
        rl_prospect_insurer_branch = (RelativeLayout) findViewById(R.id.rl_prospect_insurer_branch);
        rl_prospect_policy_type = (RelativeLayout) findViewById(R.id.rl_prospect_policy_type);

        // Default proposal and start date is today
        final Calendar c = Calendar.getInstance();
        // Today's date parts seed the date picker and the end-date rules in setDateonCreate.
        mYear1 = c.get(Calendar.YEAR);
        mMonth1 = c.get(Calendar.MONTH);
        mDay1 = c.get(Calendar.DAY_OF_MONTH);
        SimpleDateFormat dateformat = new SimpleDateFormat("dd-MM-yyyy");
        Calendar calendar = Calendar.getInstance();
        String formattedDate = dateformat.format(calendar.getTime());
        // Proposal and start dates get the same dd-MM-yyyy text, for example "05-06-" followed by
        // the year.
        et_Prospect_DetailDate.setText(formattedDate);
        et_prospect_DetailStartDate.setText(et_Prospect_DetailDate.getText().toString());
        // Must run after the proposal field is filled, because it parses that field to derive the
        // end date.
        setDateonCreate();
        // Every key falls back to an empty string, which turns the request URLs into bare paths
        // such as "/GetInsurer".
        SharedPreferences sessionSet = getApplicationContext().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        username = sessionSet.getString("username", "");
        rmsp_code = sessionSet.getString("code", "");
        branchCode = sessionSet.getString("branch_code", "");
        service_code = sessionSet.getString("service_code", "");
        appUsertype = sessionSet.getString("usertype", "");
        service_url = sessionSet.getString("service_url", "");
        service_url_service = sessionSet.getString("service_url_service", "");

        // The policy-type load starts at once. The spinner stays empty until the task's
        // onPostExecute sets its adapter, and PolicyTypeSelected stays null until a spinner
        // selection fires.
        new ShowPolicyTypeAsyncTask().execute();

        // Search buttons for prospect and insurer names
        btn_search_prospectname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty box shows an alert instead of starting a lookup; its OK button focuses
                // and shakes the field.
                if (autoCompleteTextView_ProspectName.getText().toString().equals("")) {
                    new AlertDialog.Builder(ProspectPolicyEntry.this)
                            .setTitle("Alert")
                            .setMessage("Please type the prospect name.")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    autoCompleteTextView_ProspectName.requestFocus();
                                    autoCompleteTextView_ProspectName.requestFocusFromTouch();
                                    YoYo.with(Techniques.Shake).duration(700).playOn(autoCompleteTextView_ProspectName);
                                }
                            })
                            .create()
                            .show();
                } else {
                    // The text is copied into selectName before the task starts because
                    // customer_list_parsing reads it on the worker thread.
                    selectName = autoCompleteTextView_ProspectName.getText().toString();
                    new ShowCustomerAsyncTask().execute();
                }
            }
        });
        btn_search_insurername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (autoCompleteTextView_InsurerName.getText().toString().equals("")) {
                    new AlertDialog.Builder(ProspectPolicyEntry.this)
                            .setTitle("Alert")
                            .setMessage("Please type the insurer name.")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    autoCompleteTextView_InsurerName.requestFocus();
                                    autoCompleteTextView_InsurerName.requestFocusFromTouch();
                                    YoYo.with(Techniques.Shake).duration(700).playOn(autoCompleteTextView_InsurerName);
                                }
                            })
                            .create()
                            .show();
                } else {
                    // Insurer_Name_parsing sends this value as the Search form field.
                    selectName = autoCompleteTextView_InsurerName.getText().toString();
                    new ShowInsuerNameAsyncTask().execute();
                }
            }
        });
        et_Prospect_DetailDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the last chosen date, or today. proposalDateSetListener then
                // rewrites the proposal, start and end dates together.
                new DatePickerDialog(ProspectPolicyEntry.this, proposalDateSetListener, mYear1, mMonth1, mDay1).show();
            }
        });
        et_prospect_policy_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text and the literal "0.00" both count as missing and turn the label red
                // with "*Empty". Any other text restores the label with a green tick.
                String policyNo = et_prospect_policy_no.getText().toString().trim();
                if (policyNo.equals("") || policyNo.equals(null) || policyNo.equalsIgnoreCase("") || policyNo.equalsIgnoreCase(null) || policyNo.equals("0.00") || policyNo.equalsIgnoreCase("0.00")) {
                    tv_prospect_policy_no.setVisibility(View.VISIBLE);
                    tv_prospect_policy_no.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    tv_prospect_policy_no.setCompoundDrawablePadding(1);
                    tv_prospect_policy_no.setText("*Empty");
                    tv_prospect_policy_no.setTextColor(Color.RED);
                } else {
                    tv_prospect_policy_no.setVisibility(View.VISIBLE);
                    tv_prospect_policy_no.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    tv_prospect_policy_no.setCompoundDrawablePadding(1);
                    tv_prospect_policy_no.setText("Policy No.");
                    tv_prospect_policy_no.setTextColor(Color.BLACK);
                }
            }
        });
        et_Pol_part_extensions.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Three states. Empty text is flagged red. The word "None", in any letter case,
                // clears the icon but keeps the current label text. Anything else shows the green
                // tick. The policy-type spinner writes "None" here for its placeholder and the
                // type name otherwise.
                String polextension = et_Pol_part_extensions.getText().toString().trim();
                if (polextension.equals("") || polextension.equals(null) || polextension.equalsIgnoreCase("") || polextension.equalsIgnoreCase(null)) {
                    tv_pol_part_Extensions.setVisibility(View.VISIBLE);
                    tv_pol_part_Extensions.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    tv_pol_part_Extensions.setCompoundDrawablePadding(1);
                    tv_pol_part_Extensions.setText("*Empty");
                    tv_pol_part_Extensions.setTextColor(Color.RED);

                } else if (polextension.equals("None") || polextension.equalsIgnoreCase("None")) {
                    tv_pol_part_Extensions.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

                } else {
                    tv_pol_part_Extensions.setVisibility(View.VISIBLE);
                    tv_pol_part_Extensions.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    tv_pol_part_Extensions.setCompoundDrawablePadding(1);
                    tv_pol_part_Extensions.setText("Extensions");
                    tv_pol_part_Extensions.setTextColor(Color.BLACK);
                }
            }
        });
        et_prospect_policy_cover_note_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The cover note is optional. Empty text or "0.00" only removes the icon with no
                // red label, and the save checks never look at this field.
                String policy_cover_note_no = et_prospect_policy_cover_note_no.getText().toString().trim();
                if (policy_cover_note_no.equals("") || policy_cover_note_no.equals(null) || policy_cover_note_no.equalsIgnoreCase("") || policy_cover_note_no.equalsIgnoreCase(null) || policy_cover_note_no.equals("0.00") || policy_cover_note_no.equalsIgnoreCase("0.00")) {
                    tv_prospect_policy_cover_note_no.setVisibility(View.VISIBLE);
                    tv_prospect_policy_cover_note_no.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    tv_prospect_policy_cover_note_no.setCompoundDrawablePadding(1);
                } else {
                    tv_prospect_policy_cover_note_no.setVisibility(View.VISIBLE);
                    tv_prospect_policy_cover_note_no.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    tv_prospect_policy_cover_note_no.setCompoundDrawablePadding(1);
                    tv_prospect_policy_cover_note_no.setText("Cover Note No.");
                    tv_prospect_policy_cover_note_no.setTextColor(Color.BLACK);
                }
            }
        });

        et_Pol_part_sum_insured.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a filled value other than "0.00" updates the cached number; emptying the
                // field leaves _sumInsured at its last value.
                String sumInsured = et_Pol_part_sum_insured.getText().toString().trim();
                if (sumInsured.equals("") || sumInsured.equals(null) || sumInsured.equalsIgnoreCase("") || sumInsured.equalsIgnoreCase(null) || sumInsured.equals("0.00") || sumInsured.equalsIgnoreCase("0.00")) {
                    tv_pol_part_sum_insured.setVisibility(View.VISIBLE);
                    tv_pol_part_sum_insured.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    tv_pol_part_sum_insured.setCompoundDrawablePadding(1);
                    tv_pol_part_sum_insured.setText("*Empty");
                    tv_pol_part_sum_insured.setTextColor(Color.RED);
                } else {
                    _sumInsured = Double.parseDouble(sumInsured);
                    Log.i("_sumInsured", sumInsured + "");
                    Log.i("Sum Insured", et_Pol_part_sum_insured.getText().toString());
                    // If the rate was typed before any sum, _premRate can still be 0.0 while its
                    // field holds text, so it is read from the field before calculating. The rate
                    // watcher does the same for the sum.
                    if (_premRate == 0.0 && !et_Pol_part_prem_rate.getText().toString().trim().equals("")) {
                        _premRate = Double.parseDouble(et_Pol_part_prem_rate.getText().toString());
                    }
                    // calculation() writes the gross premium field, which fires that field's own
                    // watcher and so refreshes the Gross Premium label.
                    calculation();
                    tv_pol_part_sum_insured.setVisibility(View.VISIBLE);
                    tv_pol_part_sum_insured.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    tv_pol_part_sum_insured.setCompoundDrawablePadding(1);
                    tv_pol_part_sum_insured.setText("Sum Insured");
                    tv_pol_part_sum_insured.setTextColor(Color.BLACK);
                }
            }
        });
        et_Pol_part_prem_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String premRate = et_Pol_part_prem_rate.getText().toString().trim();
                if (premRate.equals("") || premRate.equals(null) || premRate.equalsIgnoreCase("") || premRate.equalsIgnoreCase(null) || premRate.equals("0.00") || premRate.equalsIgnoreCase("0.00")) {
                    tv_pol_part_prem_rate.setVisibility(View.VISIBLE);
                    tv_pol_part_prem_rate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    tv_pol_part_prem_rate.setCompoundDrawablePadding(1);
                    tv_pol_part_prem_rate.setText("*Empty");
                    tv_pol_part_prem_rate.setTextColor(Color.RED);
                } else {
                    // Mirrors the sum-insured watcher with the roles swapped: the rate is cached
                    // and the sum is filled in from its field if still zero.
                    _premRate = Double.parseDouble(premRate);
                    Log.i("premRate", premRate + "");
                    Log.i("Premium Rate", et_Pol_part_prem_rate.getText().toString());
                    if (_sumInsured == 0.0 && !et_Pol_part_sum_insured.getText().toString().trim().equals("")) {
                        _sumInsured = Double.parseDouble(et_Pol_part_sum_insured.getText().toString());
                    }
                    calculation();
                    tv_pol_part_prem_rate.setVisibility(View.VISIBLE);
                    tv_pol_part_prem_rate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    tv_pol_part_prem_rate.setCompoundDrawablePadding(1);
                    tv_pol_part_prem_rate.setText("Premium Rate");
                    tv_pol_part_prem_rate.setTextColor(Color.BLACK);
                }
            }
        });
        et_pol_part_prem_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the label changes here; the amount comes from calculation() or is typed by
                // the user.
                String prem_amount = et_pol_part_prem_amount.getText().toString().trim();
                if (prem_amount.equals("") || prem_amount.equals(null) || prem_amount.equalsIgnoreCase("") || prem_amount.equalsIgnoreCase(null) || prem_amount.equals("0.00") || prem_amount.equalsIgnoreCase("0.00")) {
                    tv_pol_part_Prem_amount.setVisibility(View.VISIBLE);
                    tv_pol_part_Prem_amount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    tv_pol_part_Prem_amount.setCompoundDrawablePadding(1);
                    tv_pol_part_Prem_amount.setText("*Empty");
                    tv_pol_part_Prem_amount.setTextColor(Color.RED);
                } else {
                    tv_pol_part_Prem_amount.setVisibility(View.VISIBLE);
                    tv_pol_part_Prem_amount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    tv_pol_part_Prem_amount.setCompoundDrawablePadding(1);
                    tv_pol_part_Prem_amount.setText("Gross Premium");
                    tv_pol_part_Prem_amount.setTextColor(Color.BLACK);
                }

            }
        });
        et_pol_part_remarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty remarks, or "0.00", hide the remarks row and drop the icon. Any other text
                // shows the green tick and resets the label.
                String remarks = et_pol_part_remarks.getText().toString().trim();
                if (remarks.equals("") || remarks.equals(null) || remarks.equalsIgnoreCase("") || remarks.equalsIgnoreCase(null) || remarks.equals("0.00") || remarks.equalsIgnoreCase("0.00")) {
                    tv_pol_part_remarks.setVisibility(View.VISIBLE);
                    tv_pol_part_remarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    rl_prospect_remarks.setVisibility(View.GONE);
                    tv_pol_part_remarks.setCompoundDrawablePadding(1);

                } else {
                    tv_pol_part_remarks.setVisibility(View.VISIBLE);
                    tv_pol_part_remarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    tv_pol_part_remarks.setCompoundDrawablePadding(1);
                    tv_pol_part_remarks.setText("Remarks (if any)");
                    tv_pol_part_remarks.setTextColor(Color.BLACK);
                }
            }
        });
        btn_prospect_policy_entry_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes without the transition override used by the toolbar's navigation icon.
                finish();
            }
        });

        // Validate the form and submit the policy
        btn_save_prospect_policy_entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked first on each click, so while offline only the
                // connection alert appears and no field is checked.
                cd = new ConnectionDetector(ProspectPolicyEntry.this);
                isInternetConnection = cd.isConnectingToInternet();
                try {
                    if (!isInternetConnection) {
                        new android.app.AlertDialog.Builder(ProspectPolicyEntry.this)
                                .setTitle("Alert!")
                                .setMessage("Please check your internet Connection")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int whichButton) {
                                    }
                                })
                                .create()
                                .show();
                        Log.e("Prospect Name : ", "" + custNameSeletion);
                    } else {

                        // The first three checks look only at the typed text in the name, insurer
                        // and branch boxes; the branch box also rejects the literal "Select".
                        if (autoCompleteTextView_ProspectName.getText().toString().equals("")) {
                            new AlertDialog.Builder(ProspectPolicyEntry.this)
                                    .setTitle("Alert")
                                    .setMessage("Please type the prospect name.")
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            autoCompleteTextView_ProspectName.requestFocus();
                                            autoCompleteTextView_ProspectName.requestFocusFromTouch();
                                            YoYo.with(Techniques.Shake).duration(700).playOn(autoCompleteTextView_ProspectName);
                                            tv_ProspectName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                        }
                                    })
                                    .create()
                                    .show();
                        } else if (autoCompleteTextView_InsurerName.getText().toString().equals("")) {
                            new AlertDialog.Builder(ProspectPolicyEntry.this)
                                    .setTitle("Alert")
                                    .setMessage("Please type the insurer name.")
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            autoCompleteTextView_InsurerName.requestFocus();
                                            autoCompleteTextView_InsurerName.requestFocusFromTouch();
                                            YoYo.with(Techniques.Shake).duration(700).playOn(autoCompleteTextView_InsurerName);
                                            tv_prospect_Insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                        }
                                    })
                                    .create()
                                    .show();
                        } else if (autoCompleteTextView_insurerBranch.getText().toString().equals("Select") || autoCompleteTextView_insurerBranch.getText().toString().equals("")) {
                            new AlertDialog.Builder(ProspectPolicyEntry.this)
                                    .setTitle("Alert")
                                    .setMessage("Please type the insurer branch.")
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            autoCompleteTextView_insurerBranch.requestFocus();
                                            autoCompleteTextView_insurerBranch.requestFocusFromTouch();
                                            YoYo.with(Techniques.Shake).duration(700).playOn(autoCompleteTextView_insurerBranch);
                                            tv_prospect_Insurer_branch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                        }
                                    })
                                    .create()
                                    .show();
                        } else if ((!custNameSeletion.equals(null) && !custNameSeletion.equals("") && !custNameSeletion.equals("Select")) || (!InsurerNameSelected.equals("") && !InsurerNameSelected.equals("Select") && !InsurerNameSelected.equals(null)) || (!InsurerBranchSelection.equals(null) && !InsurerBranchSelection.equals("Select") && !InsurerBranchSelection.equals("")) || !PolicyTypeSelected.equals("Select") || !PolicyTypeSelected.equalsIgnoreCase("Select") || !et_prospect_policy_no.getText().toString().equals("") || !et_prospect_policy_no.getText().toString().equalsIgnoreCase(null) || !et_Pol_part_sum_insured.getText().toString().equals("") || !et_Pol_part_sum_insured.getText().toString().equalsIgnoreCase(null) || !et_Pol_part_prem_rate.getText().toString().equals("") || !et_Pol_part_prem_rate.getText().toString().equalsIgnoreCase(null) || !et_pol_part_prem_amount.getText().toString().equals("") || !et_pol_part_prem_amount.getText().toString().equalsIgnoreCase(null)) {
                            // Fields are checked in a fixed order: picked prospect, picked
                            // insurer, picked branch, policy type, policy number, sum insured,
                            // premium rate, gross premium. The first failing field gets focus. All
                            // but the prospect check also show a toast and a red label, and
                            // nothing is sent.
                            if (custNameSeletion.equals("") || custNameSeletion.equalsIgnoreCase(null) || custNameSeletion.equals("Select") || custNameSeletion.equalsIgnoreCase("Select")) {
                                autoCompleteTextView_ProspectName.requestFocus();
                                autoCompleteTextView_ProspectName.requestFocusFromTouch();
                            } else if (InsurerNameSelected.equals("") || InsurerNameSelected.equalsIgnoreCase("Select")) {
                                autoCompleteTextView_InsurerName.requestFocus();
                                autoCompleteTextView_InsurerName.requestFocusFromTouch();
                                Toast.makeText(getApplicationContext(), "Please type the Insurer name.", Toast.LENGTH_LONG).show();
                                tv_prospect_Insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                tv_prospect_Insurer_name.setCompoundDrawablePadding(1);
                                tv_prospect_Insurer_name.setText("type Insurer Name");
                                tv_prospect_Insurer_name.setTextColor(Color.RED);
                            } else if (InsurerBranchSelection.equals("") || InsurerBranchSelection.equalsIgnoreCase("Select")) {
                                autoCompleteTextView_insurerBranch.requestFocus();
                                autoCompleteTextView_insurerBranch.requestFocusFromTouch();
                                Toast.makeText(getApplicationContext(), "Please type the Insurer branch.", Toast.LENGTH_LONG).show();
                                tv_prospect_Insurer_branch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                tv_prospect_Insurer_branch.setCompoundDrawablePadding(1);
                                tv_prospect_Insurer_branch.setText("type Insurer Branch");
                                tv_prospect_Insurer_branch.setTextColor(Color.RED);
                            } else if ((PolicyTypeSelected.equals("Select") || PolicyTypeSelected.equalsIgnoreCase("Select"))) {
                                spinner_prospect_policy_type.requestFocus();
                                spinner_prospect_policy_type.requestFocusFromTouch();
                                Toast.makeText(getApplicationContext(), "Please select the Policy Type.", Toast.LENGTH_LONG).show();
                                tv_Prospect_policy_type.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                tv_Prospect_policy_type.setCompoundDrawablePadding(1);
                                tv_Prospect_policy_type.setText("Select Policy Type");
                                tv_Prospect_policy_type.setTextColor(Color.RED);
                            } else if ((et_prospect_policy_no.getText().toString().equals("") || et_prospect_policy_no.getText().toString().equalsIgnoreCase(null))) {
                                et_prospect_policy_no.requestFocus();
                                et_prospect_policy_no.requestFocusFromTouch();
                                Toast.makeText(getApplicationContext(), "Please enter policy no.", Toast.LENGTH_LONG).show();
                                tv_prospect_policy_no.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                tv_prospect_policy_no.setCompoundDrawablePadding(1);
                                tv_prospect_policy_no.setText("Enter Policy No.");
                                tv_prospect_policy_no.setTextColor(Color.RED);
                            } else if ((et_Pol_part_sum_insured.getText().toString().equals("") || et_Pol_part_sum_insured.getText().toString().equalsIgnoreCase(null))) {
                                et_Pol_part_sum_insured.requestFocus();
                                et_Pol_part_sum_insured.requestFocusFromTouch();
                                Toast.makeText(getApplicationContext(), "Please enter Sum Insured.", Toast.LENGTH_LONG).show();
                                tv_pol_part_sum_insured.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                tv_pol_part_sum_insured.setCompoundDrawablePadding(1);
                                tv_pol_part_sum_insured.setText("Enter Sum Insured");
                                tv_pol_part_sum_insured.setTextColor(Color.RED);
                            } else if ((et_Pol_part_prem_rate.getText().toString().equals("") || et_Pol_part_prem_rate.getText().toString().equalsIgnoreCase(null))) {
                                et_Pol_part_prem_rate.requestFocus();
                                et_Pol_part_prem_rate.requestFocusFromTouch();
                                Toast.makeText(getApplicationContext(), "Please enter Premium Rate.", Toast.LENGTH_LONG).show();
                                tv_pol_part_prem_rate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                tv_pol_part_prem_rate.setCompoundDrawablePadding(1);
                                tv_pol_part_prem_rate.setText("Enter Premium Rate");
                                tv_pol_part_prem_rate.setTextColor(Color.RED);
                            } else if ((et_pol_part_prem_amount.getText().toString().equals("") || et_pol_part_prem_amount.getText().toString().equalsIgnoreCase(null))) {
                                et_pol_part_prem_amount.requestFocus();
                                et_pol_part_prem_amount.requestFocusFromTouch();
                                Toast.makeText(getApplicationContext(), "Please enter Gross Premium.", Toast.LENGTH_LONG).show();
                                tv_pol_part_Prem_amount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                tv_pol_part_Prem_amount.setCompoundDrawablePadding(1);
                                tv_pol_part_Prem_amount.setText("Enter Gross Premium");
                                tv_pol_part_Prem_amount.setTextColor(Color.RED);
                            } else {
                                // Dates are typed as dd-MM-yyyy but sent as yyyy-MM-dd, so
                                // "05-06-" with year Y becomes "Y-06-05". Text from the date
                                // picker without zero padding, such as "5-6-" and the year, still
                                // parses with this pattern. A parse failure is only logged and
                                // leaves that Date null.
                                SimpleDateFormat inputformat = new SimpleDateFormat("dd-MM-yyyy");
                                Date _propDt = null, _startDt = null, _expDt = null;
                                try {
                                    _propDt = inputformat.parse(et_Prospect_DetailDate.getText().toString());
                                    _startDt = inputformat.parse(et_prospect_DetailStartDate.getText().toString());
                                    _expDt = inputformat.parse(et_prospect_DetailEndDate.getText().toString());
                                } catch (ParseException exc) {
                                    exc.printStackTrace();
                                    Log.e("DateParsing", "" + exc.getMessage());
                                }

                                SimpleDateFormat outputformat = new SimpleDateFormat("yyyy-MM-dd");
                                String _dtProp = outputformat.format(_propDt).toString();
                                String _dtStart = outputformat.format(_startDt).toString();
                                String _dtExp = outputformat.format(_expDt).toString();

                                // The arguments are positional: AddNonLifeProspectPolicyEntry
                                // reads params[0] to params[16] in exactly this order, so adding
                                // or moving a value here needs the same change there. The customer
                                // and insurer codes come from the selection handlers, not from
                                // visible fields.
                                new AddNonLifeProspectPolicyEntry().execute(branchCode, custCodeSelection, InsurerNameSelected, InsurerCodeSelection, PolicyTypeSelected, et_prospect_policy_no.getText().toString(), et_prospect_policy_cover_note_no.getText().toString(), _dtProp, _dtStart, _dtExp, username, rmsp_code, et_pol_part_prem_amount.getText().toString(), et_Pol_part_extensions.getText().toString(), et_Pol_part_sum_insured.getText().toString(), et_Pol_part_prem_rate.getText().toString(), et_pol_part_remarks.getText().toString());
                                Log.i("ValProsPolEnt :", branchCode + "\n" + custCodeSelection + "\n" + InsurerNameSelected + "\n" + InsurerCodeSelection + "\n" + rmsp_code + "\n" + username + "\n" + _dtProp + "\n" + _dtStart + "\n" + _dtExp);
                            }
                        } else {
                            new AlertDialog.Builder(ProspectPolicyEntry.this)
                                    .setTitle("Alert")
                                    .setMessage("Kindly fill all fields.")
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                        }
                                    })
                                    .create()
                                    .show();
                        }

                    }

                } catch (Exception ex) {
                    // Any exception raised while checking fields or starting the submission ends
                    // the click here. Its message is read but neither shown nor logged.
                    ex.getMessage();
                }
            }
        });
    }

    //=======================  Customer Parsing start ================================
    @SuppressWarnings("deprecation")
    private void customer_list_parsing() {
        // Runs on the worker thread of ShowCustomerAsyncTask. It posts the search text, user code,
        // branch and user type, with Table set to Prospect, to GetCustomerProspect, reads the
        // whole reply and rebuilds the name and code lists. A network error leaves the previous
        // lists as they were. A parse error after clearing can leave them empty or partly filled.
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpContext httpContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/GetCustomerProspect");
            List nameValuePairs = new ArrayList();
            // Relaxes the strict-mode policy of the calling thread so that network access on it is
            // not flagged.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            nameValuePairs.add(new BasicNameValuePair("Table", "Prospect"));
            nameValuePairs.add(new BasicNameValuePair("Name", selectName));
            nameValuePairs.add(new BasicNameValuePair("Code", rmsp_code));
            nameValuePairs.add(new BasicNameValuePair("BranchCode", branchCode));
            nameValuePairs.add(new BasicNameValuePair("Usertype", appUsertype));
            // The values go URL-encoded as form fields in the POST body.
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            Log.e("custpros", "custpros  ");

            HttpResponse response = httpClient.execute(httpPost, httpContext);
            Log.e("custpros", "custpros  " + response);


            // The body is decoded as UTF-8 and its lines are joined with no separator, so line
            // breaks in the reply are dropped before XML parsing.
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    response.getEntity().getContent(), "UTF-8"));

            String sResponse;
            StringBuffer s = new StringBuffer("");
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }
            System.out.println(s.toString());
            returnedResponse = s.toString();
            try {

                // The lists are cleared before parsing, so a search with no matches empties the
                // previous results rather than keeping them.
                customer_list.clear();
                cust_code_list.clear();
                BasicUtility.customer_list().clear();
                Customer_list_pojo pojo = null;
                Element e, elemValue;
                // The reply text is handed to BasicUtility.getDocElement, and the records are
                // every element tagged ForGetCustomerProspect beneath the result.
                NodeList n = BasicUtility.getDocElement(returnedResponse).getElementsByTagName("ForGetCustomerProspect");
                elemValue = null;
                n.getLength();

                if (n != null && n.getLength() > 0) {

                    for (int i = 0; i < n.getLength(); i++) {
                        pojo = new Customer_list_pojo();
                        e = (Element) n.item(i);

                        // Each field is read from the first child element with that tag. A missing
                        // tag or an element with no text throws inside that field's own try, so
                        // only that field is skipped and the rest of the record is still read.
                        Element e1 = (Element) e.getElementsByTagName("auto_id").item(0);
                        Element e2 = (Element) e.getElementsByTagName("name").item(0);
                        Element e3 = (Element) e.getElementsByTagName("address").item(0);
                        Element e4 = (Element) e.getElementsByTagName("city").item(0);
                        Element e5 = (Element) e.getElementsByTagName("RMCode").item(0);
                        try {
                            elemValue = e1;
                            String _value = elemValue.getFirstChild().getNodeValue();
                            Log.e("auto_id", "auto_id  " + _value);

                            // An id is added to cust_code_list only when its text is non-empty,
                            // while a name is added to customer_list whenever present. Later
                            // selection maps a name to a code by its index across these two lists.
                            if (_value != null && _value.length() > 0) {
                                pojo.setAuto_id(_value);
                                cust_code_list.add(_value);
                            }
                        } catch (Exception ex) {

                        }
                        try {
                            elemValue = e2;
                            String _value = elemValue.getFirstChild().getNodeValue();
                            Log.e("name", "name  " + _value);

                            if (_value != null) {
                                pojo.setName(_value);
                                customer_list.add(_value);

                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            // Address, city and RM code are stored only on the pojo built for this
                            // record.
                            elemValue = e3;
                            String _value = elemValue.getFirstChild().getNodeValue();
                            Log.e("address", "address  " + _value);

                            if (_value != null) {
                                pojo.setAdress(_value);

                            }
                        } catch (Exception ex) {

                        }
                        try {
                            elemValue = e4;
                            String _value = elemValue.getFirstChild().getNodeValue();
                            Log.e("city", "city  " + _value);

                            if (_value != null) {
                                pojo.setCity(_value);

                            }
                        } catch (Exception ex) {

                        }
                        try {
                            elemValue = e5;
                            String _value = elemValue.getFirstChild().getNodeValue();
                            Log.e("RMCode", "RMCode  " + _value);

                            if (_value != null) {
                                pojo.setRMCode(_value);

                            }
                        } catch (Exception ex) {

                        }


                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("deprecation")
    private void Insurer_Name_parsing() {
        // Worker-thread lookup of insurer names. It posts the search text as Search to GetInsurer,
        // parses the reply stream straight into a DOM, and collects the text of the first Insurer
        // element in each ForInsurer record. Unlike the customer and branch lookups it neither
        // buffers the body nor changes the strict-mode policy.
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpContext local_context = new BasicHttpContext();

            HttpPost httppost = new HttpPost(service_url + "/GetInsurer");
            List nameValuePairs = new ArrayList();
            nameValuePairs.add(new BasicNameValuePair("Search", selectName));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response_local_insurer = httpClient.execute(httppost, local_context);

            Log.e("insurername ", "insurername " + response_local_insurer);


            DocumentBuilderFactory documenBuilderFactory = DocumentBuilderFactory.newInstance();
            DocumentBuilder documentBuilder = documenBuilderFactory.newDocumentBuilder();

            InputStream is = response_local_insurer.getEntity().getContent();
            Document doc = documentBuilder.parse(is);

            // The list is cleared only after the document has parsed, so a failed request or
            // unparsable reply keeps the previous names.
            insurerName_list.clear();
            if (doc != null) {
                org.w3c.dom.NodeList n = doc.getElementsByTagName("ForInsurer");
                if (n != null && n.getLength() > 0) {

                    for (int i = 0; i < n.getLength(); i++) {

                        Element e = (Element) n.item(i);
                        Element e1 = (Element) e.getElementsByTagName("Insurer").item(0);

                        try {

                            // insurer_name is overwritten for each record; an element with no text
                            // throws and only that record is skipped.
                            insurer_name = e1.getFirstChild().getNodeValue();

                            if (insurer_name != null)
                                insurerName_list.add(insurer_name);
                        } catch (Exception ex) {

                        }

                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("deprecation")
    private void Insurer_Branch_parsing() {
        // Worker-thread lookup of branches for InsurerNameSelected, so an insurer must have been
        // picked before it runs. Each ForInsurerBranch record gives an InsurerBranch name for
        // insurerBranch_list and a Branch value for insurerCode_list. InsurerBranchSelected later
        // maps a picked branch name to its code by index.
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpContext httpContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/InsurerBranch");
            List nameValuePairs = new ArrayList();
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            nameValuePairs.add(new BasicNameValuePair("Insurer", InsurerNameSelected));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost, httpContext);
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    response.getEntity().getContent(), "UTF-8"));

            String sResponse;
            StringBuffer s = new StringBuffer("");
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }
            returnedResponse = s.toString();
            try {
                // The shared branch list in BasicUtility is emptied first and then gets one pojo
                // per record.
                BasicUtility.insurer_branch_list().clear();
                Insurer_branch_pojo pojo = null;
                Element e, elevalue;
                NodeList n = BasicUtility.getDocElement(returnedResponse).getElementsByTagName("ForInsurerBranch");
                elevalue = null;
                n.getLength();
                // Both branch lists are cleared together only after the reply arrives, so a
                // network failure keeps the previous insurer's branches.
                insurerBranch_list.clear();
                insurerCode_list.clear();
                if (n != null && n.getLength() > 0) {

                    for (int i = 0; i < n.getLength(); i++) {
                        pojo = new Insurer_branch_pojo();
                        e = (Element) n.item(i);

                        // Only the first child with each tag is read per record; a missing one
                        // makes the matching try below skip that value.
                        Element e1 = (Element) e.getElementsByTagName("InsurerBranch").item(0);
                        Element e2 = (Element) e.getElementsByTagName("Branch").item(0);

                        try {
                            elevalue = e1;
                            String _value = elevalue.getFirstChild().getNodeValue();
                            Log.e("InsurerBranch", "InsurerBranch  " + _value);
                            if (_value != null) {
                                pojo.setBranch(_value);
                                insurerBranch_list.add(_value);

                            }
                        } catch (Exception ex) {

                        }

                        try {
                            elevalue = e2;
                            String _value = elevalue.getFirstChild().getNodeValue();
                            Log.e("Branch", "Branch  " + _value);
                            if (_value != null && _value.length() > 0) {
                                pojo.setBranch(_value);
                                insurerCode_list.add(_value);
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // The pojo is appended even when both of its fields failed to read, so the
                        // shared list gets exactly one entry per record.
                        BasicUtility.insurer_branch_list().add(pojo);


                    }
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressWarnings("deprecation")
    private void Policy_Type_parsing() {
        // Worker-thread load of non-life policy types by an empty form post to
        // BindDDPolicyType_NonLife, parsed straight from the stream. When the reply parses, the
        // list becomes the "Select" placeholder followed by the Department text of each record. A
        // failure before that point leaves the list as it was.
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpContext local_context = new BasicHttpContext();

            HttpPost httppost = new HttpPost(service_url + "/BindDDPolicyType_NonLife");
            List nameValuePairs = new ArrayList();
            httppost.setEntity(new UrlEncodedFormEntity(
                    nameValuePairs));
            HttpResponse response_policy_type = httpClient.execute(
                    httppost, local_context);

            Log.e("Policy Type ", "Policy Type " + response_policy_type);


            DocumentBuilderFactory documenBuilderFactory = DocumentBuilderFactory
                    .newInstance();
            DocumentBuilder documentBuilder = documenBuilderFactory
                    .newDocumentBuilder();

            InputStream is = response_policy_type.getEntity().getContent();
            Document doc = documentBuilder.parse(is);
            policyType_list.clear();
            // The placeholder is what the spinner handler and the save checks treat as no policy
            // type chosen.
            policyType_list.add("Select");
            if (doc != null) {

                NodeList n = doc.getElementsByTagName("ForBindDDPolicyType_NonLife");
                if (n != null && n.getLength() > 0) {

                    for (int i = 0; i < n.getLength(); i++) {

                        Element e = (Element) n.item(i);
                        Element e1 = (Element) e.getElementsByTagName("Department").item(0);
                        Element e2 = (Element) e.getElementsByTagName("autoid").item(0);

                        try {
                            policy_type_department = e1.getFirstChild().getNodeValue();

                            if (policy_type_department != null)
                                policyType_list.add(policy_type_department);

                        } catch (Exception ex) {

                        }
                        try {
                            // Each record's autoid goes into policy_type_autoId, which ends up
                            // holding the last record's value; the spinner itself carries only
                            // department names.
                            policy_type_autoId = e2.getFirstChild().getNodeValue();

                            String Auto_id = policy_type_autoId;

                        } catch (Exception ex) {

                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Gross premium = premium plus 14% on top
    private void calculation() {
        // The field text is used only to check that both fields are filled; the arithmetic uses
        // the cached _sumInsured and _premRate. For sum 100000 at rate 2, _amount = 100000 × 2 /
        // 100 = 2000, _STAmount = 2000 × 14 / 100 = 280, and the field shows "2280.0" from
        // String.valueOf. If either field is empty, the gross premium field is left untouched.
        String sumInsured = et_Pol_part_sum_insured.getText().toString();
        String premRate = et_Pol_part_prem_rate.getText().toString();

        if (!sumInsured.equals("") && !sumInsured.equalsIgnoreCase("") && !premRate.equals("") && !premRate.equalsIgnoreCase("")) {
            if (!premRate.equals("") && !premRate.equalsIgnoreCase("")) {
                _amount = (_sumInsured * _premRate) / 100;
                _STAmount = (_amount * 14) / 100;
                Log.i("Cal", _amount + " = " + _sumInsured + " * " + _premRate);
                String grossPremium = String.valueOf((_amount + _STAmount));
                et_pol_part_prem_amount.setText(grossPremium);
            } else {
                et_pol_part_prem_amount.setText("");
            }
        }
    }

    /**
     * Collects every run of digits, with an optional leading minus, from s and keeps the first
     * two. "AB12-34X" gives "12" and "-34". With one run, nonLifeCustNo is set and reading the
     * second throws, so nonLifeControlNo keeps its earlier value; with none, both keep theirs.
     * Exceptions are logged, not rethrown.
     */
    private void getAlphaNumeric(String s) {

        try {
            Pattern p = Pattern.compile("-?\\d+");
            Matcher m = p.matcher(s);
            ArrayList<String> ALNValue = new ArrayList<String>();

            while (m.find()) {
                ALNValue.add(m.group());
            }

            nonLifeCustNo = ALNValue.get(0);
            nonLifeControlNo = ALNValue.get(1);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRALPHANUM", "" + e.getMessage());
        }
    }

    // Derives the policy end date from the proposal date
    private void setDateonCreate() {
        try {
            // Proposal on 1 January (day 1, zero-based month 0): the end date becomes 31 December
            // of the same year, so proposal 01-01-Y ends 31-12-Y.
            if (mDay1 == 1 && mMonth1 == 0) {
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                calendar.setTime(sdf.parse(et_Prospect_DetailDate.getText().toString()));
                // The day is set to January's last day, 31, before the month moves to December.
                // Both months have 31 days, so the day survives the move.
                calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));
                calendar.set(Calendar.YEAR, mYear1);
                calendar.set(Calendar.MONTH, Calendar.DECEMBER);
                SimpleDateFormat simpledateformat = new SimpleDateFormat("dd-MM-yyyy");
                String _date = simpledateformat.format(calendar.getTime());
                et_prospect_DetailEndDate.setText(_date);
            } else {

                // Proposal on the 1st of any other month: the end text is the last day of the
                // previous month, one year later. Because mMonth1 is zero-based it equals the
                // previous month's one-based number, so proposal 01-06-Y gives "31-5-(Y+1)".
                if (mDay1 == 1) {
                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                    calendar.setTime(sdf.parse(et_Prospect_DetailDate.getText().toString()));
                    calendar.add(Calendar.MONTH, -1);
                    calendar.add(Calendar.YEAR, 1);
                    // Only the day count comes from the shifted calendar. Month and year text are
                    // built from mMonth1 and mYear1 without zero padding, unlike the formatted
                    // text of the other two branches.
                    int actualMaxdate = calendar.getActualMaximum(Calendar.DATE);
                    et_prospect_DetailEndDate.setText(actualMaxdate + "-" + mMonth1 + "-" + (mYear1 + 1));
                } else {

                    // Any other day: one day earlier and one year later, so proposal 15-06-Y ends
                    // 14-06-(Y+1). Taking a day from a day above 1 stays in the same month, and
                    // the month is then set to mMonth1.
                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                    calendar.setTime(sdf.parse(et_Prospect_DetailDate.getText().toString()));
                    calendar.add(Calendar.DAY_OF_MONTH, -1);
                    calendar.add(Calendar.YEAR, 1);
                    calendar.set(Calendar.MONTH, mMonth1);
                    SimpleDateFormat simpledateformat = new SimpleDateFormat("dd-MM-yyyy");
                    String _date = simpledateformat.format(calendar.getTime());
                    et_prospect_DetailEndDate.setText(_date);
                }
            }
        } catch (Exception e) {
            // A parse failure only prints the trace and leaves the end date field as it was.
            e.printStackTrace();
        }
    }

    private DatePickerDialog.OnDateSetListener proposalDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The picked parts replace the stored ones first, because setDateonCreate reads
            // mYear1, mMonth1 and mDay1 for its branch choice.
            mYear1 = year;
            mMonth1 = monthOfYear;
            mDay1 = dayOfMonth;

            // The picker's month is zero-based, so one is added for display. The text has no zero
            // padding, so day 5 of month index 5 becomes "5-6-" and the year. The start date then
            // copies the proposal date and the end date is derived again.
            et_Prospect_DetailDate.setText(new StringBuilder().append(mDay1).append("-").append(mMonth1 + 1).append("-").append(mYear1));
            et_prospect_DetailStartDate.setText(et_Prospect_DetailDate.getText().toString());
            setDateonCreate();
        }

    };

    private void showAlertListProspect() {
        // Builds the pick-list dialog for prospect names after each prospect search. The view's
        // minimum size is 90% of the visible window frame, so a 1080 by 1920 frame gives 972 by
        // 1728 pixels. Clicking a row records that name, closes the dialog and applies the
        // selection.
        try {
            //Retrieve the screen's width and height dimensions
            Rect displayRectangle = new Rect();
            Window window = this.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            // inflate and adjust layout
            LayoutInflater inflater = LayoutInflater.from(this);
            // The dialog view is inflated fresh on each call into the shared view field, so
            // listViewScore always points at the list inside the latest dialog.
            view = inflater.inflate(R.layout.prospectpolicy_set_namelist_spinner, null);
            //Adjusts the popup width according to the user's screen
            view.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
            view.setMinimumHeight((int) (displayRectangle.height() * 0.9f));
            listViewScore = (ListView) view.findViewById(R.id.ll);
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            // The list is filled before the dialog is built, so ProspectSpnrNameList must run
            // after listViewScore is found. With no names it only shows a toast and the dialog
            // opens empty.
            alertBuilder.setView(view).setCancelable(true);
            // populate the ListView
            ProspectSpnrNameList();
            // the positive button has no label, so only Cancel is visible
            alertBuilder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Runs the same selection path as a row click, using whatever
                    // dialogSpnrSelectedItem last held.
                    setSpnrNameSelectedProspect();
                }
            })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

            viewtitle = LayoutInflater.from(this).inflate(R.layout.prospectpolicy_set_namelist_spinner_title, null);
            // The click listener is attached after show() and refers to this dialog so a row click
            // can dismiss it.
            AlertDialog alert = alertBuilder.create();
            alert.setCustomTitle(viewtitle);
            alert.show();


            // clicking an item selects it and closes the dialog

            listViewScore
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                                long id) {
                            // The position indexes customer_list directly because the adapter's
                            // getView draws its rows from that same list.
                            dialogSpnrSelectedItem = customer_list.get(position);
                            alert.dismiss();
                            setSpnrNameSelectedProspect();
                        }
                    });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showAlertListInsurer() {
        // Same dialog as for prospects, filled from insurerName_list with its own title layout. A
        // row click leads to dialogInsurerNameSelected and from there to the branch lookup.
        try {
            //Retrieve the screen's width and height dimensions
            Rect displayRectangle = new Rect();
            Window window = this.getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(displayRectangle);
            // inflate and adjust layout
            LayoutInflater inflater = LayoutInflater.from(this);
            view = inflater.inflate(R.layout.prospectpolicy_set_namelist_spinner, null);
            //Adjusts the popup width according to the user's screen
            view.setMinimumWidth((int) (displayRectangle.width() * 0.9f));
            view.setMinimumHeight((int) (displayRectangle.height() * 0.9f));

            listViewScore = (ListView) view.findViewById(R.id.ll);

            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);

            alertBuilder.setView(view).setCancelable(true);
            // populate the ListView
            InsurerSpnrNameList();
            // the positive button has no label, so only Cancel is visible
            alertBuilder.setPositiveButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    setSpnrNameSelectedInsurer();
                }
            })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

            viewtitle = LayoutInflater.from(this).inflate(R.layout.insurerpolicy_set_namelist_spinner_title,
                    null);
            AlertDialog alert = alertBuilder.create();
            alert.setCustomTitle(viewtitle);
            alert.show();


            // clicking an item selects it and closes the dialog

            listViewScore
                    .setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View itemView, int position,
                                                long id) {
                            // The position indexes insurerName_list, the list that
                            // ListViewAdapter1 draws from.
                            dialogSpnrSelectedItem = insurerName_list.get(position);
                            alert.dismiss();
                            setSpnrNameSelectedInsurer();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //=========Spinner Alert Dialog using List view======Prospect==========
    public void ProspectSpnrNameList() {
        // An empty list only shows a toast; the calling dialog method still opens the dialog, with
        // no rows.
        if (customer_list.isEmpty()) {
            Toast.makeText(getApplicationContext(), "No Prospect name found.", Toast.LENGTH_SHORT).show();
        } else {
            @SuppressWarnings({"rawtypes", "unchecked"})
            ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), R.layout.list_view, customer_list);
            // usernameArrLst gets a single string, the list's text form, which is what the
            // adapter's getItem returns.
            usernameArrLst = new ArrayList<String>(Arrays.asList(String.valueOf(customer_list)));
            // The new adapter reads customer_list directly, so its rows reflect the list as filled
            // by the last search.
            listViewAdapter = new ListViewAdapter();
            listViewScore.setAdapter(listViewAdapter);
        }
    }

    //=========Spinner Alert Dialog using List view=======Insurer=======
    public void InsurerSpnrNameList() {
        // Same as ProspectSpnrNameList, over insurerName_list and with ListViewAdapter1.
        if (insurerName_list.isEmpty()) {
            Toast.makeText(getApplicationContext(), "No Insurer name found.", Toast.LENGTH_SHORT).show();
        } else {
            @SuppressWarnings({"rawtypes", "unchecked"})
            ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), R.layout.list_view, insurerName_list);
            usernameArrLst = new ArrayList<String>(Arrays.asList(String.valueOf(insurerName_list)));
            listViewAdapter1 = new ListViewAdapter1();
            listViewScore.setAdapter(listViewAdapter1);
        }
    }

    /**
     * Copies the picked name into the box before dialogProspectNameSelected reads it back from
     * there, so the order of these two calls matters.
     */
    public void setSpnrNameSelectedProspect() {
        autoCompleteTextView_ProspectName.setText(dialogSpnrSelectedItem);
        position_name_item = customer_list.indexOf(dialogSpnrSelectedItem);
        dialogProspectNameSelected();
    }

    /**
     * Same order as for prospects: the box is filled first because dialogInsurerNameSelected reads
     * the insurer from it.
     */
    public void setSpnrNameSelectedInsurer() {
        autoCompleteTextView_InsurerName.setText(dialogSpnrSelectedItem);
        position_name_item = insurerName_list.indexOf(dialogSpnrSelectedItem);
        dialogInsurerNameSelected();
    }

    /**
     * Reads the chosen name from the box, not from dialogSpnrSelectedItem. Empty or "Select" hides
     * the name row and shows a red icon. Otherwise the label is reset with a green tick. The code
     * is read from cust_code_list at the name's index in customer_list and shown in the code
     * field, whose row hides for "None". A name not in the list gives index -1, the read throws,
     * and the message appears as a toast.
     */
    public void dialogProspectNameSelected() {
        try {
            custNameSeletion = autoCompleteTextView_ProspectName.getText().toString();
            if (autoCompleteTextView_ProspectName.getText().toString().equals("") || autoCompleteTextView_ProspectName.getText().toString().equals("Select")) {

                rl_prospect_name.setVisibility(View.GONE);
                tv_ProspectName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            } else {

                Image_prospect_name_Error.setVisibility(View.VISIBLE);
                tv_ProspectName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                tv_ProspectName.setText("Pros/Cust Name");
                tv_ProspectName.setTextColor(Color.BLACK);
            }

            int index = customer_list.indexOf(custNameSeletion);
            custCodeSelection = cust_code_list.get(index);
            et_prospect_custCode.setText(custCodeSelection);
            if (et_prospect_custCode.getText().toString().equals("None")) {
                rl_prospect_code.setVisibility(View.GONE);
            } else {
                rl_prospect_code.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            Toast.makeText(ProspectPolicyEntry.this, ex.getMessage(), Toast.LENGTH_LONG).show();
            ex.printStackTrace();
            Log.e("CustNameSelecerr", "" + ex.getMessage());
        }
    }

    /**
     * Stores the chosen insurer. For a real name it starts ShowInsurerBranchAnsycTask, which reads
     * InsurerNameSelected on its worker thread; empty or "Select" hides the insurer row and starts
     * no lookup. The shared progress dialog is then dismissed, and any error is only logged.
     */
    public void dialogInsurerNameSelected() {
        try {
            InsurerNameSelected = autoCompleteTextView_InsurerName.getText().toString();
            if (autoCompleteTextView_InsurerName.getText().toString().equals("") || autoCompleteTextView_InsurerName.getText().toString().equals("Select")) {
                rl_prospect_insurer_name.setVisibility(View.GONE);
                tv_prospect_Insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
            } else {
                rl_prospect_insurer_name.setVisibility(View.VISIBLE);
                tv_prospect_Insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                tv_prospect_Insurer_name.setText("Insurer Name");
                tv_prospect_Insurer_name.setTextColor(Color.BLACK);
                new ShowInsurerBranchAnsycTask().execute();
            }
            progressBar.dismiss();
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e("spnr_insurer_name error", "" + ex.getMessage());
        }
    }

//=================Customer name Table List view Adapter =====Prospect===============

    class ListViewAdapter extends BaseAdapter {

        /**
         * The row count follows customer_list, and is zero if that list is null.
         */
        public int getCount() {
            int count1;
            if (customer_list == null) {
                count1 = 0;
            } else {
                count1 = customer_list.size();
            }
            return count1;
        }

        public Object getItem(int position) {
            return usernameArrLst.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * convertView is reused when the list recycles a row, and listviewtext is inflated only
         * when none is given. Each row shows the name at the same position in customer_list.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(ProspectPolicyEntry.this).inflate(
                        R.layout.listviewtext, parent, false);
            }
            TextView txt = (TextView) convertView.findViewById(R.id.aaaa);
            txt.setText(customer_list.get(position));

            return convertView;
        }

    }
//=================Insurer name Table List view Adapter============Insurer==

    class ListViewAdapter1 extends BaseAdapter {

        /**
         * Same as ListViewAdapter, but counting and drawing rows from insurerName_list.
         */
        public int getCount() {
            int count1;
            if (insurerName_list == null) {
                count1 = 0;
            } else {
                count1 = insurerName_list.size();
            }
            return count1;
        }

        public Object getItem(int position) {
            return usernameArrLst.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(ProspectPolicyEntry.this).inflate(
                        R.layout.listviewtext, parent, false);
            }
            TextView txt = (TextView) convertView.findViewById(R.id.aaaa);
            txt.setText(insurerName_list.get(position));

            return convertView;
        }

    }

    /**
     * Handles a pick from the prospect autocomplete drop-down with the same steps as
     * dialogProspectNameSelected, but does nothing when the drop-down's adapter is empty. The code
     * lookup needs customer_list and cust_code_list to still match the search that filled the
     * drop-down.
     */
    private class CustomerNameSelected implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
            try {
                if (parent.getAdapter().getCount() != 0) {
                    custNameSeletion = autoCompleteTextView_ProspectName.getText().toString();
                    if (autoCompleteTextView_ProspectName.getText().toString().equals("") || autoCompleteTextView_ProspectName.getText().toString().equals("Select")) {
                        rl_prospect_name.setVisibility(View.GONE);
                        tv_ProspectName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    } else {
                        Image_prospect_name_Error.setVisibility(View.VISIBLE);
                        tv_ProspectName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        tv_ProspectName.setText("Pros/Cust Name");
                        tv_ProspectName.setTextColor(Color.BLACK);
                    }
                    int index = customer_list.indexOf(custNameSeletion);
                    custCodeSelection = cust_code_list.get(index);
                    et_prospect_custCode.setText(custCodeSelection);
                    if (et_prospect_custCode.getText().toString().equals("None")) {
                        rl_prospect_code.setVisibility(View.GONE);
                    } else {
                        rl_prospect_code.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception ex) {
                Toast.makeText(ProspectPolicyEntry.this, ex.getMessage(), Toast.LENGTH_LONG).show();
                ex.printStackTrace();
                Log.e("CustNameSelecerr", "" + ex.getMessage());
            }
        }
    }

    @SuppressWarnings("rawtypes")
    private class ShowCustomerAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Kept in the shared progressBar field so the later tasks and handlers can dismiss it.
            progressBar = ProgressDialog.show(ProspectPolicyEntry.this, "Please wait", "Loading");
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                // The network call and parsing happen here, off the main thread. All view updates
                // wait for onPostExecute, which runs on the main thread.
                customer_list_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                if (progressBar.isShowing()) {
                    progressBar.dismiss();
                }
                // A new ArrayAdapter wrapping customer_list is attached after every search, then
                // the pick list opens and the drop-down listener is set.
                ArrayAdapter adapter = new ArrayAdapter(ProspectPolicyEntry.this, R.layout.simple_spinnr, customer_list);
                autoCompleteTextView_ProspectName.setAdapter(adapter);
                showAlertListProspect();
                autoCompleteTextView_ProspectName.setOnItemClickListener(new CustomerNameSelected());
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("ShowCustAsyncTaskpost ", "" + ex.getMessage());
            }
        }
    }

    /**
     * Insurer search task. It opens no progress dialog of its own but dismisses the shared one if
     * it is showing. After loading, it attaches the autocomplete adapter, opens the pick list, and
     * sets a drop-down listener that repeats dialogInsurerNameSelected's steps inline.
     */
    @SuppressWarnings("rawtypes")
    private class ShowInsuerNameAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                Insurer_Name_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                if (progressBar != null && progressBar.isShowing()) {
                    progressBar.dismiss();
                }
                ArrayAdapter adapter = new ArrayAdapter(ProspectPolicyEntry.this, R.layout.simple_spinnr, insurerName_list);
                autoCompleteTextView_InsurerName.setAdapter(adapter);
                showAlertListInsurer();
                autoCompleteTextView_InsurerName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View itemView, final int pos, long id) {
                        // InsurerNameSelected takes the box text as completed by the drop-down
                        // pick.
                        InsurerNameSelected = autoCompleteTextView_InsurerName.getText().toString();
                        if (autoCompleteTextView_InsurerName.getText().toString().equals("") || autoCompleteTextView_InsurerName.getText().toString().equals("Select")) {
                            rl_prospect_insurer_name.setVisibility(View.GONE);
                            tv_prospect_Insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        } else {
                            rl_prospect_insurer_name.setVisibility(View.VISIBLE);
                            tv_prospect_Insurer_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                            tv_prospect_Insurer_name.setText("Insurer Name");
                            tv_prospect_Insurer_name.setTextColor(Color.BLACK);
                            // The branch lookup starts only for a real insurer name, never for an
                            // empty box or the "Select" text.
                            new ShowInsurerBranchAnsycTask().execute();
                        }
                        if (progressBar != null) {
                            progressBar.dismiss();
                        }
                    }
                });

            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("spnr_insurer_name error", "" + ex.getMessage());
            }
        }
    }

    /**
     * Branch lookup for the chosen insurer. A branch adapter is attached only when branches came
     * back, and the item listener is set on every run.
     */
    @SuppressWarnings("rawtypes")
    private class ShowInsurerBranchAnsycTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                Insurer_Branch_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                if (progressBar != null && progressBar.isShowing()) {
                    progressBar.dismiss();
                }
                if (!insurerBranch_list.isEmpty()) {
                    ArrayAdapter adapter = new ArrayAdapter(ProspectPolicyEntry.this, R.layout.simple_spinnr, insurerBranch_list);
                    autoCompleteTextView_insurerBranch.setAdapter(adapter);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("spnr_insurer_branch", "" + ex.getMessage());
            }
            try {
                // Kept in its own try, so a failure while attaching the adapter does not stop the
                // listener from being set.
                autoCompleteTextView_insurerBranch.setOnItemClickListener(new InsurerBranchSelected());
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("spnrinsbranerr", "" + ex.getMessage());
            }
        }
    }

    /**
     * Stores the branch text and maps it to a code, reading insurerCode_list at the branch's index
     * in insurerBranch_list. Text not in the list gives index -1; the failure is only logged and
     * InsurerCodeSelection keeps its earlier value.
     */
    @SuppressWarnings("rawtypes")
    class InsurerBranchSelected implements AdapterView.OnItemClickListener {

        @SuppressWarnings("unused")
        @Override
        public void onItemClick(AdapterView<?> parent, View itemView, final int pos, long id) {
            try {
                InsurerBranchSelection = autoCompleteTextView_insurerBranch.getText().toString();
                if (autoCompleteTextView_insurerBranch.getText().toString().equals("") || autoCompleteTextView_insurerBranch.getText().toString().equals("Select")) {
                    rl_prospect_insurer_branch.setVisibility(View.GONE);
                    tv_prospect_Insurer_branch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                } else {
                    rl_prospect_insurer_branch.setVisibility(View.VISIBLE);
                    tv_prospect_Insurer_branch.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    tv_prospect_Insurer_branch.setText("Insurer Branch");
                    tv_prospect_Insurer_branch.setTextColor(Color.BLACK);
                }
                int index = insurerBranch_list.indexOf(InsurerBranchSelection);
                InsurerCodeSelection = insurerCode_list.get(index);
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("InsBranchSeleinsideerr", "" + ex.getMessage());
            }
        }
    }


    //============ Policy Type Spinner, first entry is "Select"

    @SuppressWarnings("rawtypes")
    private class ShowPolicyTypeAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs Policy_Type_parsing on a worker thread; that method already catches its own errors.
         */
        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                Policy_Type_parsing();
            } catch (Exception e) {
                e.printStackTrace();

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                // The spinner is set up only when the list has entries. A load that fails before
                // the list is reset leaves it empty, and the spinner gets no adapter.
                if (!policyType_list.isEmpty()) {
                    ArrayAdapter spinnerAdapter = new ArrayAdapter(ProspectPolicyEntry.this, R.layout.simple_spinnr, policyType_list);
                    spinnerAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    spinner_prospect_policy_type.setAdapter(spinnerAdapter);

                    spinner_prospect_policy_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // Each choice is copied into PolicyTypeSelected and written into the
                            // extensions field: "None" for the placeholder, the type name
                            // otherwise. That write in turn drives the extensions watcher's label
                            // state.
                            PolicyTypeSelected = parent.getItemAtPosition(position).toString();
                            if (PolicyTypeSelected.equals("Select") || PolicyTypeSelected.equalsIgnoreCase("Select")) {
                                et_Pol_part_extensions.setText("None");
                                rl_prospect_policy_type.setVisibility(View.GONE);
                                tv_Prospect_policy_type.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                            } else {
                                et_Pol_part_extensions.setText(PolicyTypeSelected);
                                rl_prospect_policy_type.setVisibility(View.VISIBLE);
                                tv_Prospect_policy_type.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                                tv_Prospect_policy_type.setText("Policy Type");
                                tv_Prospect_policy_type.setTextColor(Color.BLACK);
                            }

                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });

                }

            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("spnr_insurer_name error", "" + ex.getMessage());
            }
        }
    }

    // Submits the prospect policy to the SOAP service
    private class AddNonLifeProspectPolicyEntry extends AsyncTask<String, Void, String> {
        /**
         * Created with the task, shown in onPreExecute before the worker starts, and closed in
         * onPostExecute.
         */
        ProgressDialog pd = new ProgressDialog(ProspectPolicyEntry.this);
        String BranchCode = null, CustCode = null, INsurer = null, InsurerCode = null, PolicyType = null,
                PolicyNo = null, CoverNoteNo = null, PropDate = null, StartDate = null,
                ExpiryDate = null, UserID = null, RMCode = null, GrossPremiumAmnt = null,
                Extension = null, SumInsured = null, PremRate = null, Remarks = null;

        @Override
        protected String doInBackground(String... params) {

            // Each argument is trimmed in the index order fixed by the execute call in the save
            // handler.
            BranchCode = params[0].trim();
            CustCode = params[1].trim();
            INsurer = params[2].trim();
            InsurerCode = params[3].trim();
            PolicyType = params[4].trim();
            PolicyNo = params[5].trim();
            CoverNoteNo = params[6].trim();
            PropDate = params[7].trim();
            StartDate = params[8].trim();
            ExpiryDate = params[9].trim();
            UserID = params[10].trim();
            RMCode = params[11].trim();
            GrossPremiumAmnt = params[12].trim();
            Extension = params[13].trim();
            SumInsured = params[14].trim();
            PremRate = params[15].trim();
            Remarks = params[16].trim();


            try {
                // The request element is METHOD_NAME in NAMESPACE, with each value added as a
                // named child. The names must match the operation's parameter names; TotAmnt
                // carries the gross premium and Extension1 the extensions text.
                SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
                PropertyInfo pi = new PropertyInfo();
                pi.type = PropertyInfo.STRING_CLASS;
                request.addProperty("BranchCode", BranchCode);
                request.addProperty("cust_code", CustCode);
                request.addProperty("insurer", INsurer);
                request.addProperty("insurerCode", InsurerCode);
                request.addProperty("policy_type", PolicyType);
                request.addProperty("PolicyNo", PolicyNo);
                request.addProperty("CoverNote", CoverNoteNo);
                request.addProperty("prop_date", PropDate);
                request.addProperty("StartDate", StartDate);
                request.addProperty("ExpiryDate", ExpiryDate);
                request.addProperty("UserID", UserID);
                request.addProperty("RMCode", RMCode);
                request.addProperty("TotAmnt", GrossPremiumAmnt);
                request.addProperty("Extension1", Extension);
                request.addProperty("SumInsured", SumInsured);
                request.addProperty("PremRate", PremRate);
                request.addProperty("Remarks", Remarks);

                // A SOAP 1.1 envelope with ksoap2's dotNet flag set, for a .NET-style service. The
                // transport URL is service_url_service with "?WSDL" added.
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                HttpTransportSE httpTransport = new HttpTransportSE(service_url_service + "?WSDL");
                System.out.println("Service URL :" + service_url_service);
                httpTransport.debug = true;
                httpTransport.call(SOAP_ACTION, envelope);

                Log.e("eeeeeeeeeeeeee", "eeeeeeeeeeeeeeeee");

                // The reply body is cast to SoapObject and its string form kept as the result. Any
                // exception, including a failed cast, skips the assignment, so the field keeps its
                // earlier value, which is null on a first attempt.
                SoapObject response = (SoapObject) envelope.bodyIn;
                Log.e("Object response", response.toString());
                addNonLifeProspectPolicyresult = response.toString();
                Log.d("NonLifeProsPolAct", addNonLifeProspectPolicyresult);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("NONLIFEPOLICYERROR", "" + e.getMessage());
            }
            Log.e("LOG ERRORRRRRRRRR", "" + addNonLifeProspectPolicyresult);
            return addNonLifeProspectPolicyresult;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                if (pd.isShowing()) {
                    pd.dismiss();
                }


                Log.i("Result", "" + result);
                Log.i("AddnoNLIFERESu", "" + addNonLifeProspectPolicyresult);
                // Success is judged only by the field being non-null, not by what the reply says.
                // The success dialog's OK closes the screen, while the failure dialog leaves the
                // form filled for another try.
                if (addNonLifeProspectPolicyresult == null) {
                    new android.app.AlertDialog.Builder(ProspectPolicyEntry.this)
                            .setTitle("New Policy")
                            .setMessage("Information is not valid")
                            .setPositiveButton("OK", null)
                            .create()
                            .show();
                } else {
                    new android.app.AlertDialog.Builder(ProspectPolicyEntry.this)
                            .setTitle("Prospect Policy Entry")
                            .setMessage("Prospect Policy created successfully!!!")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    finish();
                                }
                            })
                            .create()
                            .show();

                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("ONPOSTNONLIFEERR", "" + ex.getMessage());
            }

        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The wait dialog appears before doInBackground starts and stays up until
            // onPostExecute dismisses it.
            pd.setMessage("Please wait..");
            pd.show();
        }

    }


}
