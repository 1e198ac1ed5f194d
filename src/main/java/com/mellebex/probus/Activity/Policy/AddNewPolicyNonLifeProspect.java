/*
 * Lets a user enter a non-life policy for a prospect and send it to a SOAP service. On start it
 * reads the user's codes and service URLs from shared preferences. It fills the issue date with
 * today, derives the start and expiry dates, and loads prospect names on a background task.
 * Choosing a prospect fills its id and loads insurers and policy types, and choosing an insurer
 * loads that insurer's branches; each load fills parallel name and code lists held in fields. The
 * save button checks connectivity and required fields in a fixed order, then hands seventeen
 * strings to a task that submits them and shows the control number or message that comes back.
 */
package com.mellebex.probus.Activity.Policy;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.PojoModel.Customer_main_list_pojo;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.BasicUtility;
import com.mellebex.probus.Utility.ConnectionDetector;
import com.mellebex.probus.Utility.ConversionCompression;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Its fields are shared by three groups of code. The onCreate listeners read them, the parsing
 * methods write them on background threads, and the AsyncTask inner classes bind the results to
 * spinners on the UI thread.
 */
public class AddNewPolicyNonLifeProspect extends AppCompatActivity {
    Toolbar toolbar;
    /**
     * et_Code is filled from the prospect spinner's selection with that prospect's auto id, and is
     * sent as the customer code when saving.
     */
    EditText et_Code, et_IssueDate, et_StartDate, et_ExpiryDate, et_SumInsured, et_TotalAmount, et_Remarks;
    EditText et_CoverNoteNo, et_PolicyNo, et_Extension, et_Rate;

    Spinner sp_ProsName, sp_InsurerName, sp_InsurerBranch, sp_PolicyType;
    LinearLayout ll_PolicyParticulars, ll_PolParticularsForm;
    ImageView iv_ShowPolParticulars;
    TextView tv_Code, tv_Name, tv_SumInsured, tv_TotalAmount, tv_Remarks, tv_PolicyNo, tv_Extension, tv_Rate;

    FloatingActionButton fab_Save;

    /**
     * Read once in onCreate from the isRegistered preferences, each defaulting to an empty string
     * when missing. code and branchCode go into both the prospect query and the save request, and
     * username is sent as the user id. serviceUrl is the base for the form posts, and
     * serviceUrlSaibaServices is the SOAP endpoint.
     */
    String code, username, branchCode, serviceUrl, serviceUrlSaibaServices;
    /**
     * These three must match the operation on the SOAP endpoint. NAMESPACE and METHOD_NAME name
     * the request body, and SOAP_ACTION is passed to the transport with each call.
     */
    private final String NAMESPACE = "http://tempuri.org/";
    private final String METHOD_NAME = "ProspectivePolicyEntry";
    private final String SOAP_ACTION = "http://tempuri.org/ProspectivePolicyEntry";
    /**
     * Sent as the Usertype field of the prospect query; read from preferences in onCreate.
     */
    String appUsertype ="";


    ProgressDialog progressDialog;
    Toast toast;

    /**
     * Prospect names and auto ids are parallel lists, so the prospect spinner's position i reads
     * the id at index i. They are appended to and never replaced; they hold a single load only
     * because the prospect load is started once, from onCreate.
     */
    ArrayList<String> arrayListProspectName = new ArrayList<String>();
    ArrayList<String> arrayListProspectAutoId = new ArrayList<String>();
    /**
     * The parsing methods replace the insurer, branch and policy type lists on each reload. When
     * saving, the branch spinner's position indexes the branch code list. The policy type id list
     * is indexed the same way by the policy type spinner.
     */
    ArrayList<String> arrayListInsurerName = new ArrayList<>();
    ArrayList<String> arrayListInsurerBranch = new ArrayList<>();
    ArrayList<String> arrayListInsurerBranchCode = new ArrayList<>();
    ArrayList<String> arrayListPolicyType = new ArrayList<>();
    ArrayList<String> arrayListPolicyTypeAutoId = new ArrayList<>();
    /**
     * Set on each save tap from ConnectionDetector; false stops the save before any field is
     * checked.
     */
    Boolean isInternetConnection = false;
    /**
     * Written by the save task's background thread and read in its onPostExecute. It is reset to
     * null at the start of each save, so a failed call reports no result instead of an earlier
     * one.
     */
    String addNonLifePolResp = null;

    ConnectionDetector cd;
    /**
     * For Date picker*
     */
    private int mYear;
    /**
     * Seed for the date picker and selector of the rule in setDateonCreate. They start as today
     * and are replaced by the date last picked. mMonth is zero-based as in Calendar, so 0 is
     * January and 11 is December.
     */
    private int mMonth;
    private int mDay;
    View coordinatorLayoutView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the layout is inflated with it.
        setTheme(R.style.ThemeBlueGrey);
        // The navigation and status bar colour setters only exist from Lollipop on, so older
        // devices keep their default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setNavigationBarColor(getResources().getColor(R.color.colorAccentBlueGrey));
            window.setStatusBarColor(this.getResources().getColor(R.color.colorAccentBlueGrey));
        }
        setContentView(R.layout.new_policy_prospect_main);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);

        // All six values come from one preferences file; each missing key yields an empty string
        // rather than null.
        SharedPreferences sharedPreferences = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
        code = sharedPreferences.getString("code", "");
        username = sharedPreferences.getString("username", "");
        branchCode = sharedPreferences.getString("branch_code", "");
        appUsertype = sharedPreferences.getString("usertype","");
        serviceUrl = sharedPreferences.getString("service_url", "");
        serviceUrlSaibaServices = sharedPreferences.getString("service_url_service", "");

        // Three separate Calendar instances are read here; together with the formatted date below
        // they describe today.
        mYear = Calendar.getInstance().get(Calendar.YEAR);
        mMonth = Calendar.getInstance().get(Calendar.MONTH);
        mDay = Calendar.getInstance().get(Calendar.DATE);
        // The dd-MM-yyyy pattern must match the one setDateonCreate parses back from the issue
        // date field.
        String selectedDate = new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());

        coordinatorLayoutView = (View) findViewById(R.id.coordinatorLayoutView);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        et_Code = (EditText) findViewById(R.id.et_Code);
        et_IssueDate = (EditText) findViewById(R.id.et_IssueDate);
        et_StartDate = (EditText) findViewById(R.id.et_StartDate);
        et_ExpiryDate = (EditText) findViewById(R.id.et_ExpiryDate);
        et_SumInsured = (EditText) findViewById(R.id.et_SumInsured);
        et_TotalAmount = (EditText) findViewById(R.id.et_TotalAmount);
        et_Remarks = (EditText) findViewById(R.id.et_Remarks);

        et_CoverNoteNo = (EditText) findViewById(R.id.et_CoverNoteNo);
        et_PolicyNo = (EditText) findViewById(R.id.et_PolicyNo);
        et_Extension = (EditText) findViewById(R.id.et_Extension);
        et_Rate = (EditText) findViewById(R.id.et_Rate);

        sp_ProsName = (Spinner) findViewById(R.id.sp_ProsName);
        sp_InsurerName = (Spinner) findViewById(R.id.sp_InsurerName);
        sp_InsurerBranch = (Spinner) findViewById(R.id.sp_InsurerBranch);
        sp_PolicyType = (Spinner) findViewById(R.id.sp_PolicyType);

        fab_Save = (FloatingActionButton) findViewById(R.id.fab_Save);

        tv_Code = (TextView) findViewById(R.id.tv_Code);
        tv_Name = (TextView) findViewById(R.id.tv_Name);
        tv_SumInsured = (TextView) findViewById(R.id.tv_SumInsured);
        tv_TotalAmount = (TextView) findViewById(R.id.tv_TotalAmount);
        tv_Remarks = (TextView) findViewById(R.id.tv_Remarks);
        tv_PolicyNo = (TextView) findViewById(R.id.tv_PolicyNo);
        tv_Extension = (TextView) findViewById(R.id.tv_Extension);
        tv_Rate = (TextView) findViewById(R.id.tv_Rate);

        ll_PolParticularsForm = (LinearLayout) findViewById(R.id.ll_PolParticularsForm);
        ll_PolicyParticulars = (LinearLayout) findViewById(R.id.ll_PolicyParticulars);
        iv_ShowPolParticulars = (ImageView) findViewById(R.id.iv_ShowPolParticulars);

        // A rotation of 180 marks the particulars form as collapsed. The toggle below switches
        // between 180 and 360 in step with the form's visibility.
        iv_ShowPolParticulars.setRotation(180);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("NonLife Prospect Policy");

        et_IssueDate.setText(selectedDate);
        // This must run after the issue date text is set, because setDateonCreate parses that text
        // to fill the start and expiry fields.
        setDateonCreate();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back navigation closes the screen without saving, and plays a slide animation.
                finish();
                overridePendingTransition(R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom);
            }
        });

        /**
         * Loading the prospect names from the service
         */
        new ShowProspectAsyncTask().execute();
        /**
         * Hide and Show the Policy Particulars Layout
         */
        ll_PolicyParticulars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opening the form moves focus to the extension field; collapsing it moves
                    // focus back to the cover note field above.
                    if (ll_PolParticularsForm.getVisibility() == View.GONE) {
                        iv_ShowPolParticulars.setRotation(360);
                        ll_PolParticularsForm.setVisibility(View.VISIBLE);
                        et_Extension.requestFocus();
                        et_Extension.requestFocusFromTouch();
                    } else {
                        iv_ShowPolParticulars.setRotation(180);
                        ll_PolParticularsForm.setVisibility(View.GONE);
                        et_CoverNoteNo.requestFocus();
                        et_CoverNoteNo.requestFocusFromTouch();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        /**
         * Validate and save the non life prospect policy
         */
        fab_Save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Connectivity is checked on every tap. With no connection, OK in the alert
                    // closes the whole screen and drops anything typed.
                    cd = new ConnectionDetector(getApplicationContext());
                    isInternetConnection = cd.isConnectingToInternet();
                    if (isInternetConnection == false) {

                        AlertDialog alertDialog = new AlertDialog.Builder(AddNewPolicyNonLifeProspect.this)
                                .setTitle("Alert")
                                .setMessage("Please check your internet Connection.")
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        AddNewPolicyNonLifeProspect.this.finish();
                                    }
                                })
                                .create();
                        alertDialog.show();

                    } else {
                        // Checks run in a fixed order and stop at the first failure. The policy
                        // number comes first, then whether the particulars form is open, then
                        // extension, sum insured, rate and total amount. Empty text fails each
                        // check.
                        if (et_PolicyNo.getText().toString().length() == 0 || et_PolicyNo.getText().toString().equals(null) || et_PolicyNo.getText().toString().equalsIgnoreCase("")) {

                            Snackbar.make(coordinatorLayoutView, "Please enter policy number.", Snackbar.LENGTH_LONG)
                                    .setAction("(*Required Field)", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    }).setActionTextColor(getResources().getColor(R.color.colorPrimaryRed)).show();
                            // The red icon beside the label marks the field that failed, and focus
                            // moves into it so the user can type at once.
                            tv_PolicyNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            et_PolicyNo.requestFocus();
                            et_PolicyNo.requestFocusFromTouch();

                        } else {
                            // The particulars fields only count when their form is open. If it is
                            // collapsed, the else branch opens it and asks for them, so saving
                            // takes another tap.
                            if (ll_PolParticularsForm.getVisibility() == View.VISIBLE) {
                                // Pull Out all the values in the edit text check for null string trap
                                if (et_Extension.getText().toString().length() == 0 || et_Extension.getText().toString().equals(null) || et_Extension.getText().toString().equalsIgnoreCase("")) {
                                    // A missing extension only turns its label red. No snackbar
                                    // appears, focus does not move, and the save does not go
                                    // ahead. Choosing a policy type fills this field.
                                    tv_Extension.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                                } else {
                                    if (et_SumInsured.getText().toString().length() == 0 || et_SumInsured.getText().toString().equalsIgnoreCase("") || et_SumInsured.getText().toString().equals(null)) {
                                        // SNACK BAR and setDrawable

                                        Snackbar.make(coordinatorLayoutView, "Please enter sum insured amount.", Snackbar.LENGTH_LONG)
                                                .setAction("(*Required Field)", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {

                                                    }
                                                }).setActionTextColor(getResources().getColor(R.color.colorPrimaryRed)).show();
                                        tv_SumInsured.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                        et_SumInsured.requestFocus();
                                        et_SumInsured.requestFocusFromTouch();

                                    } else {
                                        if (et_Rate.getText().toString().length() == 0 || et_Rate.getText().toString().equals(null) || et_Rate.getText().toString().equalsIgnoreCase("")) {
                                            // SNACK BAR and setDrawable
                                            Snackbar.make(coordinatorLayoutView, "Please enter rate.", Snackbar.LENGTH_LONG)
                                                    .setAction("(*Required Field)", new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View v) {

                                                        }
                                                    }).setActionTextColor(getResources().getColor(R.color.colorPrimaryRed)).show();
                                            tv_Rate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                            et_Rate.requestFocus();
                                            et_Rate.requestFocusFromTouch();

                                        } else {
                                            if (et_TotalAmount.getText().toString().length() == 0 || et_TotalAmount.getText().toString().equalsIgnoreCase("") || et_TotalAmount.getText().toString().equals(null)) {
                                                // SNACK BAR and setDrawable
                                                Snackbar.make(coordinatorLayoutView, "Please enter total amount.", Snackbar.LENGTH_LONG)
                                                        .setAction("(*Required Field)", new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {

                                                            }
                                                        }).setActionTextColor(getResources().getColor(R.color.colorPrimaryRed)).show();
                                                tv_TotalAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                                                et_TotalAmount.requestFocus();
                                                et_TotalAmount.requestFocusFromTouch();

                                            } else {

                                                // The dd-MM-yyyy texts of the three date fields are
                                                // converted by ConversionCompression.getSingleDate
                                                // before being sent as issue, start and expiry
                                                // dates.
                                                String issueDate = ConversionCompression.getSingleDate(et_IssueDate.getText().toString());
                                                String startDt = ConversionCompression.getSingleDate(et_StartDate.getText().toString());
                                                String expDt = ConversionCompression.getSingleDate(et_ExpiryDate.getText().toString());

                                                // nonLifePolicyEntryAsync reads these arguments by
                                                // index 0 to 16, so their order must not change. If
                                                // the insurer spinner has no items, getSelectedItem
                                                // returns null and toString throws. If the branch
                                                // spinner is empty, its position is -1 and the list
                                                // lookup throws. Either way the catch below shows
                                                // the unable-to-save snackbar and nothing is sent.
                                                new nonLifePolicyEntryAsync().execute(branchCode, et_Code.getText().toString(), sp_InsurerName.getSelectedItem().toString(),
                                                        arrayListInsurerBranchCode.get(sp_InsurerBranch.getSelectedItemPosition()), sp_PolicyType.getSelectedItem().toString(),
                                                        et_PolicyNo.getText().toString(), et_CoverNoteNo.getText().toString(),
                                                        issueDate, startDt, expDt,
                                                        username, code, et_TotalAmount.getText().toString(),
                                                        et_Extension.getText().toString(), et_SumInsured.getText().toString(), et_Rate.getText().toString(), et_Remarks.getText().toString());

                                            }
                                        }
                                    }
                                }
                            } else {
                                // SNACK BAR and setText Policy Particulars
                                Snackbar.make(coordinatorLayoutView, "Please enter policy particulars.", Snackbar.LENGTH_LONG)
                                        .setAction("(*Required Field)", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        }).setActionTextColor(getResources().getColor(R.color.colorPrimaryRed)).show();
                                // The form is opened for the user instead of being left collapsed,
                                // and focus moves to it so the next tap on save can pass this
                                // check.
                                ll_PolParticularsForm.setVisibility(View.VISIBLE);
                                ll_PolParticularsForm.requestFocus();
                                ll_PolParticularsForm.requestFocusFromTouch();
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception from the checks or argument building ends up here, including
                    // an empty spinner.
                    Snackbar.make(coordinatorLayoutView, "Unable to save. Please check the selected details.", Snackbar.LENGTH_LONG).show();
                }
            }
        });

        /**
         *  Called the date picker dialog on the issue date
         */
        et_IssueDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The picker opens on mYear, mMonth and mDay, so it starts from today or from
                    // the date last chosen.
                    DatePickerDialog datePickerDialog = new DatePickerDialog(AddNewPolicyNonLifeProspect.this, issueDateSetListener, mYear, mMonth, mDay);
                    datePickerDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        et_PolicyNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Mirrors the save check as the user types, so the label icon turns green as soon
                // as a policy number exists and red when it is cleared.
                String policyNoCheck = et_PolicyNo.getText().toString();
                if (policyNoCheck.length() == 0 || policyNoCheck.equalsIgnoreCase("") || policyNoCheck.equals(null)) {
                    tv_PolicyNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                } else {
                    tv_PolicyNo.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                }
            }
        });

        et_Extension.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String extensionCheck = et_Extension.getText().toString();
                // The extension icon is updated the same way when a policy type selection writes
                // into this field.
                if (extensionCheck.length() == 0 || extensionCheck.equals(null) || extensionCheck.equalsIgnoreCase("")) {
                    tv_Extension.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                } else {
                    tv_Extension.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                }
            }
        });

        et_SumInsured.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String sumCheck = et_SumInsured.getText().toString();
                if (sumCheck.equals(null) || sumCheck.equalsIgnoreCase("") || sumCheck.length() == 0) {
                    // Clearing the sum turns both the sum and total icons red, but the text of the
                    // total field is left as it was.
                    tv_SumInsured.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    tv_TotalAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                } else {
                    // The total is recomputed on every edit as five times the sum insured. For
                    // example, 1200 gives 6000 and 1200.5 gives 6002.5; text that is no number
                    // leaves the total as it was.
                    String sAutoTotal;
                    try {
                        sAutoTotal = new BigDecimal(sumCheck).multiply(BigDecimal.valueOf(5)).toPlainString();
                    } catch (NumberFormatException nfe) {
                        // Only the sum icon turns red here; the total field and its icon keep
                        // their current state.
                        tv_SumInsured.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        return;
                    }
                    // Setting the total fires the total watcher below, which also turns its icon
                    // green. Any value typed into the total is overwritten the next time the sum
                    // changes.
                    et_TotalAmount.setText(sAutoTotal);
                    tv_SumInsured.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    tv_TotalAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                }
            }
        });

        et_Rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String rateCheck = et_Rate.getText().toString();
                if (rateCheck.length() == 0 || rateCheck.equalsIgnoreCase("") || rateCheck.equals(null)) {
                    tv_Rate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                } else {
                    tv_Rate.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                }
            }
        });

        et_Remarks.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String remarksCheck = et_Remarks.getText().toString();
                // Remarks are optional when saving; this watcher only switches the label icon
                // between green and red.
                if (!remarksCheck.equalsIgnoreCase("") && remarksCheck.length() != 0) {
                    tv_Remarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                } else {
                    tv_Remarks.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                }
            }
        });

        et_TotalAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A total typed by hand is checked the same way as one filled from the sum
                // insured.
                String totalCheck = et_TotalAmount.getText().toString();
                if (totalCheck.length() == 0 || totalCheck.equals(null) || totalCheck.equalsIgnoreCase("")) {
                    tv_TotalAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                } else {
                    tv_TotalAmount.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                }
            }
        });

    } // End of OnCreate

    /*
     * Parsing the prospect details from the service
     */
    public void customer_list_parsing() {
        // Runs on the prospect task's background thread and posts a form to GetCustomerProspect on
        // serviceUrl. Name is sent empty, and Code, BranchCode and Usertype carry the stored
        // values. Any failure is printed and leaves the lists as they were, so the prospect
        // spinner stays unbound.
        try {

            HttpClient client = new DefaultHttpClient();
            BasicHttpContext localContext = new BasicHttpContext();
            HttpPost postURL = new HttpPost(serviceUrl+"/GetCustomerProspect");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("Table", "Prospect"));
            nameValuePairs.add(new BasicNameValuePair("Name", ""));
            nameValuePairs.add(new BasicNameValuePair("Code", code));
            nameValuePairs.add(new BasicNameValuePair("BranchCode", branchCode));
            nameValuePairs.add(new BasicNameValuePair("Usertype",appUsertype));

            postURL.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = client.execute(postURL, localContext);
            Log.e("The customer is: ", "The Response before converting to String ++++++++++ " + response);
            // The body is read line by line and joined without line breaks before parsing, so any
            // newline inside a text value is lost.
            BufferedReader br = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            StringBuffer sb = new StringBuffer("");
            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            String resp = sb.toString();

            try {
                Customer_main_list_pojo pojo;
                // This shared BasicUtility list is emptied, but the records below go only into
                // this activity's two prospect lists.
                BasicUtility.prospect_list_main().clear();
                NodeList nodeList = BasicUtility.getDocElement(resp).getElementsByTagName("ForGetCustomerProspect");
                int n = nodeList.getLength();
                if (nodeList != null && nodeList.getLength() > 0) {
                    for (int i = 0; i < nodeList.getLength(); i++) {
                        pojo = new Customer_main_list_pojo();
                        Element e = (Element) nodeList.item(i);

                        // Each lookup takes the first matching descendant of the record. When a
                        // tag is absent, item(0) is null, the cast keeps it null, and the read
                        // below throws into its catch.
                        Element auto_id = (Element) e.getElementsByTagName("auto_id").item(0);
                        Element name = (Element) e.getElementsByTagName("name").item(0);
                        Element address = (Element) e.getElementsByTagName("address").item(0);
                        Element city = (Element) e.getElementsByTagName("city").item(0);
                        Element code = (Element) e.getElementsByTagName("RMCode").item(0);
                        Element mobile = (Element) e.getElementsByTagName("Mobile").item(0);
                        Element email = (Element) e.getElementsByTagName("Email").item(0);

                        try {
                            // An element with no text child throws here. The catch keeps an
                            // empty id when the name is present, so both lists stay aligned.
                            String value = auto_id.getFirstChild().getNodeValue();
                            Log.e("auto_id", "auto_id  " + value);
                            if (value != null) {
                                arrayListProspectAutoId.add(value);
                            }
                        } catch (Exception e1) {
                            // For a record whose name has text and whose auto_id is missing or
                            // empty, the id list gets "" and the name list gets the name, so index
                            // i stays the same record in both.
                            if (name != null && name.getFirstChild() != null) {
                                arrayListProspectAutoId.add("");
                            }
                        }
                        try {
                            String value = name.getFirstChild().getNodeValue();
                            Log.e("name", "name  " + value);
                            if (value != null) {
                                arrayListProspectName.add(value);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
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

    /*
   * Parsing for Insurer Name
   */
    private void Insurer_Name_parsing() {
        // Posts an empty form to GetInsurer and parses the response stream with a DOM parser
        // directly, not through BasicUtility. It is called from showInsurerName's background
        // thread after each prospect selection. A failure is printed; if it happens before the
        // list is replaced, the previous insurer list stays.
        try {
            HttpClient client = new DefaultHttpClient();
            BasicHttpContext localContext = new BasicHttpContext();
            HttpPost postURL = new HttpPost(serviceUrl+"/GetInsurer");

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            postURL.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = client.execute(postURL, localContext);
            Log.e("insurername ", "insurername " + response);
            InputStream in = response.getEntity().getContent();

            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(in);

            // This is replaced on every call because it reloads on each prospect selection.
            arrayListInsurerName = new ArrayList<>();
            if (doc != null) {
                NodeList nodeList = doc.getElementsByTagName("ForInsurer");
                if (nodeList != null && nodeList.getLength() > 0) {
                    for (int i = 0; i < nodeList.getLength(); i++) {
                        Element e = (Element) nodeList.item(i);
                        Element name_mtd = (Element) e.getElementsByTagName("Insurer").item(0);
                        try {
                            String insurerName = name_mtd.getFirstChild().getNodeValue();
                            if (insurerName != null) {
                                // Records without insurer text are skipped, so the spinner can
                                // show fewer entries than the response holds.
                                arrayListInsurerName.add(insurerName);
                            }
                        } catch (Exception e1) {

                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
    *
      * Parsing  insurerBranch
    */
    private void insurerBranchParsing(String insurerName) {
        // Posts the chosen insurer name to InsurerBranch and fills branch names and branch codes
        // from each ForInsurerBranch record. It is called from showInsurerBranchAsync's background
        // thread each time an insurer is selected.
        try {

            HttpClient client = new DefaultHttpClient();
            BasicHttpContext localContext = new BasicHttpContext();
            HttpPost postURL = new HttpPost(serviceUrl+"/InsurerBranch");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            // The thread policy is relaxed on the current thread, which is the task's worker
            // thread when called from showInsurerBranchAsync.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
            nameValuePairs.add(new BasicNameValuePair("Insurer", insurerName));
            postURL.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = client.execute(postURL, localContext);
            BufferedReader br = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            StringBuffer sb = new StringBuffer("");
            String line = "";
            while ((line = br.readLine()) != null) {
                sb.append(line);
            }
            String resp = sb.toString();
            try {
                // This shared BasicUtility list is emptied, but branch entries go only into this
                // activity's two branch lists.
                BasicUtility.insurer_branch_list().clear();
                NodeList nodeList = BasicUtility.getDocElement(resp).getElementsByTagName("ForInsurerBranch");
                int n = nodeList.getLength();

                // Both branch lists are replaced together on each reload, so entries from the
                // previous insurer do not stay in them.
                arrayListInsurerBranch = new ArrayList<>();
                arrayListInsurerBranchCode = new ArrayList<>();

                if (nodeList != null && nodeList.getLength() > 0) {
                    for (int i = 0; i < nodeList.getLength(); i++) {

                        Element e = (Element) nodeList.item(i);
                        // InsurerBranch is the text shown in the branch spinner. Branch is the
                        // code that the save sends as insurerCode.
                        Element insurerBranch = (Element) e.getElementsByTagName("InsurerBranch").item(0);
                        Element branch = (Element) e.getElementsByTagName("Branch").item(0);

                        try {
                            String value = insurerBranch.getFirstChild().getNodeValue();
                            Log.e("InsurerBranch", "InsurerBranch  " + value);
                            if (value != null) {
                                arrayListInsurerBranch.add(value);
                            }
                        } catch (Exception e1) {
                        }
                        try {
                            String code = branch.getFirstChild().getNodeValue();
                            Log.e("Branch", "Branch  " + code);
                            // Empty branch codes are kept as empty entries so positions stay aligned.
                            if (code != null) {
                                arrayListInsurerBranchCode.add(code);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            // For example, a record with a branch name and no code adds the name
                            // and "", keeping both lists the same length. A record with neither
                            // adds nothing to either list.
                            if (insurerBranch != null && insurerBranch.getFirstChild() != null) {
                                arrayListInsurerBranchCode.add("");
                            }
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


    /*
         * Policy Type DropDown List
         */
    private void policyTypeParsing() {
        // Posts an empty form to BindDDPolicyType_NonLife and fills policy types from each
        // ForBindDDPolicyType_NonLife record. Department text is what the spinner shows and what
        // the save sends as the policy type. It is called from showPolicyTypeAsync's background
        // thread after each prospect selection.
        try {
            HttpClient client = new DefaultHttpClient();
            BasicHttpContext localContext = new BasicHttpContext();
            HttpPost postURL = new HttpPost(serviceUrl+"/BindDDPolicyType_NonLife");

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            postURL.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = client.execute(postURL, localContext);
            Log.e("PolicyTypeNonLife ", "BindDDPolicyType_NonLife" + response);
            InputStream in = response.getEntity().getContent();

            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            DocumentBuilder db = dbf.newDocumentBuilder();
            Document doc = db.parse(in);

            // Both lists are replaced together because the method runs again on every prospect
            // selection.
            arrayListPolicyType = new ArrayList<>();
            arrayListPolicyTypeAutoId = new ArrayList<>();
            if (doc != null) {
                NodeList nodeList = doc.getElementsByTagName("ForBindDDPolicyType_NonLife");
                if (nodeList != null && nodeList.getLength() > 0) {
                    for (int i = 0; i < nodeList.getLength(); i++) {
                        Element e = (Element) nodeList.item(i);
                        Element department = (Element) e.getElementsByTagName("Department").item(0);
                        Element autoId = (Element) e.getElementsByTagName("autoid").item(0);

                        try {
                            String departmentValue = department.getFirstChild().getNodeValue();
                            // Unlike the prospect and branch parsers, an empty value here adds
                            // nothing to its own list and no placeholder to the other. The two
                            // lists then differ in length by the number of such records.
                            if (departmentValue != null) {
                                arrayListPolicyType.add(departmentValue);
                            }
                        } catch (Exception e1) {

                        }
                        try {
                            String autoIdValue = autoId.getFirstChild().getNodeValue();
                            if (autoIdValue != null) {
                                arrayListPolicyTypeAutoId.add(autoIdValue);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Custom Toast
     *
     * @param message
     * @param layoutId
     */
    private void custom_Toast(String message, int layoutId) {

        // The layout passed in must contain a TextView with id text_Toast_Message. The toast is
        // shown centred for the short duration and kept in the toast field so onPause can cancel
        // it.
        View toastLayout = getLayoutInflater().inflate(layoutId, null);
        TextView tv = (TextView) toastLayout.findViewById(R.id.text_Toast_Message);
        tv.setText(message);
        toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastLayout);
        toast.show();
    }


    /*
     * To cancel toast on Activity Pause
     */
    @Override
    protected void onPause() {
        // Cancels a toast still on screen so it does not stay over another screen once this one
        // pauses.
        try {
            if (toast != null) {
                toast.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    /**
     * Sets the start and expiry dates from the issue date
     */

    private void setDateonCreate() {
        // The rule is chosen by mDay and mMonth, while each calendar starts from the issue date
        // text parsed as dd-MM-yyyy. The three branches cover every day from 1 to 31 and every
        // month index from 0 to 11. A parse failure is printed and leaves both date fields
        // unchanged.
        try {
            if (mDay < 15) {

                    SimpleDateFormat df2 = new SimpleDateFormat("dd-MM-yyyy");
                Calendar cal = Calendar.getInstance();
                    cal.setTime(df2.parse(et_IssueDate.getText().toString()));
                    int maximumDay = 15;
                    // Setting DAY_OF_YEAR to 15 moves to 15 January of the issue year, and adding
                    // mMonth months then lands on the 15th of the issue month. For day 10 and
                    // month index 2, the start becomes 15 March of the same year.
                    cal.set(Calendar.DAY_OF_YEAR, maximumDay);
                    cal.add(Calendar.YEAR, 0);
                    cal.add(Calendar.MONTH, mMonth);
                String OutputDate = new SimpleDateFormat("dd-MM-yyyy").format(cal.getTime());
                et_StartDate.setText(OutputDate);

                    Calendar cal1 = Calendar.getInstance();
                    cal1.setTime(df2.parse(et_IssueDate.getText().toString()));
                    int maximum = 14;
                    // The expiry follows the same steps with day 14 and one more year. For day 10
                    // and month index 2 it becomes 14 March of the next year, one day short of a
                    // full year after the start.
                    cal1.set(Calendar.DAY_OF_YEAR, maximum);
                    cal1.add(Calendar.YEAR, 1);
                    cal1.add(Calendar.MONTH, mMonth);
                String OutputDate1 = new SimpleDateFormat("dd-MM-yyyy").format(cal1.getTime());
                    Log.e(" < 15 MaxDays", "" + 0);
                et_ExpiryDate.setText(OutputDate1);

            } else if (mDay > 14 && mMonth < 11) {
                Calendar cal1 = Calendar.getInstance();
                SimpleDateFormat df2 = new SimpleDateFormat("dd-MM-yyyy");
                cal1.setTime(df2.parse(et_IssueDate.getText().toString()));
                cal1.set(Calendar.DAY_OF_MONTH, 1);
                cal1.add(Calendar.YEAR, 0);
                cal1.add(Calendar.MONTH, 1);
                String OutputDate1 = new SimpleDateFormat("dd-MM-yyyy").format(cal1.getTime());
                et_StartDate.setText(OutputDate1);
                    Calendar cal = Calendar.getInstance();
                    Log.e("", "" + 0);
                    cal.setTime(df2.parse(et_IssueDate.getText().toString()));
                // The month length comes from the issue month before the year is added. For a 20
                // February in a leap year the day becomes 29, and adding a year then moves it to
                // 28 February, because Calendar.add lowers the day to fit the shorter month.
                cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                cal.add(Calendar.MONTH, 0);
                cal.add(Calendar.YEAR, 1);
                String OutputDate = new SimpleDateFormat("dd-MM-yyyy").format(cal.getTime());
                et_ExpiryDate.setText(OutputDate);
            } else if (mDay > 14 && mMonth > 10) {
                Calendar cal1 = Calendar.getInstance();
                SimpleDateFormat df2 = new SimpleDateFormat("dd-MM-yyyy");
                cal1.setTime(df2.parse(et_IssueDate.getText().toString()));
                cal1.set(Calendar.DAY_OF_MONTH, 1);
                cal1.add(Calendar.YEAR, 0);
                cal1.add(Calendar.MONTH, 1);
                String OutputDate1 = new SimpleDateFormat("dd-MM-yyyy").format(cal1.getTime());
                et_StartDate.setText(OutputDate1);
                    Calendar cal = Calendar.getInstance();
                    Log.e("", "" + 0);
                    cal.setTime(df2.parse(et_IssueDate.getText().toString()));
                cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
                cal.add(Calendar.MONTH, 0);
                cal.add(Calendar.YEAR, 1);
                String OutputDate = new SimpleDateFormat("dd-MM-yyyy").format(cal.getTime());
                et_ExpiryDate.setText(OutputDate);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the first run of digits in s, including a minus sign just before it, using the -?\d+
     * pattern. For "ref-42 and 7" it returns "-42". With no digits the get on the empty list
     * throws, and with null s the matcher throws; both are caught and give null.
     */
    private String getAlphaNumeric(String s) {
        try {
            Matcher matcher = Pattern.compile("-?\\d+").matcher(s);
            ArrayList<String> al = new ArrayList<>();
            String reference = null;
            while (matcher.find()) {
                al.add(matcher.group());
            }
            reference = al.get(0);
            return reference;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRALPHANUM", "" + e.getMessage());
        }
        return null;
    }


    /**
     * Stores the picked date as the new seed for the picker and the date rules, then recomputes
     * start and expiry from it.
     */
    private DatePickerDialog.OnDateSetListener issueDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            // The picker's month is zero-based, hence the +1. The text is not zero-padded: day 5
            // and month index 2 give 5-3- followed by the year. setDateonCreate parses this text
            // back.
            et_IssueDate.setText(mDay + "-" + (mMonth + 1) + "-" + mYear);
            setDateonCreate();
        }
    };

//================================= ASYNC TASK====================================================//

    /*
     * To get Prospect Details From Service
     */
    private class ShowProspectAsyncTask extends AsyncTask<Void, Void, Void> {
        /**
         * Shows a blocking dialog and fixes the orientation while prospects load. A rotation would
         * otherwise recreate the activity under the running task and its dialog.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            lockScreenOrientation();
            progressDialog = ProgressDialog.show(AddNewPolicyNonLifeProspect.this, "Please wait", "Loading");
            // The user can dismiss the dialog by tapping outside it; the load keeps running and
            // still binds the spinner when it finishes.
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // The network call and parsing run here, off the UI thread; the lists they fill
                // are only read in onPostExecute.
                customer_list_parsing();


            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The dialog may already be gone if the user cancelled it, hence the isShowing test.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // arrayListProspectName
            if (!arrayListProspectName.isEmpty()) {
                try {
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, arrayListProspectName);
                    arrayAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    sp_ProsName.setAdapter(arrayAdapter);
                    tv_Name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                    // A spinner reports its first selection once an adapter is set, so the first
                    // prospect triggers the insurer and policy type loads with no tap.
                    sp_ProsName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            String name = parent.getItemAtPosition(position).toString();
                            // The position indexes the id list directly, which relies on the id
                            // list being aligned with the names in the spinner.
                            String autoId = arrayListProspectAutoId.get(position).toString();
                            et_Code.setText(autoId);
                            // Every prospect selection reloads both dropdowns, which is why their
                            // parsing methods replace their lists first.
                            new showInsurerName().execute();
                            new showPolicyTypeAsync().execute();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Rotation is allowed again whether or not the load produced any names.
            unlockScreenOrientation();

        }

        /**
         * Pins the orientation the screen is in now. An undefined orientation falls back to
         * NOSENSOR, which ignores the sensor.
         */
        private void lockScreenOrientation() {
            int currentOrientation = getResources().getConfiguration().orientation;
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
            }
        }

        private void unlockScreenOrientation() {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    /*
     * To get Insurer Name From Service
     */
    private class showInsurerName extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Runs Insurer_Name_parsing on the worker thread; that method replaces the insurer
                // list before filling it.
                Insurer_Name_parsing();


            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            try {
                // An empty result leaves the spinner on its previous adapter, so the previous
                // insurers stay selectable.
                if (!arrayListInsurerName.isEmpty()) {

                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, arrayListInsurerName);
                    arrayAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    sp_InsurerName.setAdapter(arrayAdapter);

                    // Each selection, including the automatic first one, loads the branches for
                    // that insurer name.
                    sp_InsurerName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            String selectedInsurer = parent.getItemAtPosition(position).toString();
                            new showInsurerBranchAsync().execute(selectedInsurer);
                          }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /*
     * To get Insurer Branch From Service
     */
    private class showInsurerBranchAsync extends AsyncTask<String, Void, String> {
        String insurerNameSelected = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // The insurer name is trimmed before it is posted, so leading or trailing spaces
                // in the spinner text are not sent.
                insurerNameSelected = strings[0].trim();
                insurerBranchParsing(insurerNameSelected);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // Both branch lists must have entries before the spinner is bound; otherwise it
                // keeps its previous adapter.
                if (!arrayListInsurerBranch.isEmpty() && !arrayListInsurerBranchCode.isEmpty()) {
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, arrayListInsurerBranch);
                    arrayAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    // The save does not depend on this listener. It reads the spinner's position
                    // at tap time and looks up the code list at that index.
                    sp_InsurerBranch.setAdapter(arrayAdapter);

                    sp_InsurerBranch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            String selectedInsurerBranch = parent.getItemAtPosition(position).toString();
                            String selectedInsurerBranchCode = arrayListInsurerBranchCode.get(position).toString();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /*
     * To get PolicyType From Service
     */
    private class showPolicyTypeAsync extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                policyTypeParsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (!arrayListPolicyType.isEmpty() && !arrayListPolicyTypeAutoId.isEmpty()) {

                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, arrayListPolicyType);
                    arrayAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    sp_PolicyType.setAdapter(arrayAdapter);
                    sp_PolicyType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            String policyType = parent.getItemAtPosition(position).toString();
                            String policyAutoId = arrayListPolicyTypeAutoId.get(position).toString();
                            // The chosen policy type is written into the extension field. This
                            // fires the extension watcher and satisfies the extension check on
                            // save.
                            et_Extension.setText(policyType);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class nonLifePolicyEntryAsync extends AsyncTask<String, Void, String> {
        /**
         * These fields shadow the activity's fields of the same names. They hold the trimmed
         * arguments for the life of this task.
         */
        String branchCode = null;
        String custCode = null;
        String insurer = null;
        String insurerCode = null;
        String policyType = null;
        String policyNo = null;
        String coverNote = null;
        String propDate = null;
        String startDate = null;
        String expiryDate = null;
        String userid = null;
        String rmcode = null;
        String totAmnt = null;
        String extension = null;
        String sumInsured = null;
        String premRate = null;
        String remarks = null;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Reuses the shared progressDialog field, replacing any dialog the prospect load left
            // there.
            progressDialog = ProgressDialog.show(AddNewPolicyNonLifeProspect.this, "Please Wait...", "Saving");
        }

        @Override
        protected String doInBackground(String... strings) {
            // Index order matches the call in the save listener. trim removes outer spaces from
            // every value, remarks included.
            branchCode = strings[0].trim();
            custCode = strings[1].trim();
            insurer = strings[2].trim();
            insurerCode = strings[3].trim();
            policyType = strings[4].trim();
            policyNo = strings[5].trim();
            coverNote = strings[6].trim();
            propDate = strings[7].trim();
            startDate = strings[8].trim();
            expiryDate = strings[9].trim();
            userid = strings[10].trim();
            rmcode = strings[11].trim();
            totAmnt = strings[12].trim(); // Totalamt entered by user
            extension = strings[13].trim();
            sumInsured = strings[14].trim();
            premRate = strings[15].trim();
            remarks = strings[16].trim();

            // Cleared first so that, if the call below throws, onPostExecute sees null and reports
            // invalid information.
            addNonLifePolResp = null;
            try {
                SoapObject implDetails = new SoapObject(NAMESPACE, METHOD_NAME);

                PropertyInfo pi3 = new PropertyInfo();
                pi3.type = PropertyInfo.STRING_CLASS;
                // The service receives the values under these property names, so each name must
                // match a parameter of the operation.
                implDetails.addProperty("BranchCode", branchCode);
                implDetails.addProperty("cust_code", custCode);
                implDetails.addProperty("insurer", insurer);
                implDetails.addProperty("insurerCode", insurerCode);
                implDetails.addProperty("policy_type", policyType);
                implDetails.addProperty("PolicyNo", policyNo);
                implDetails.addProperty("CoverNote", coverNote);
                implDetails.addProperty("prop_date", propDate);
                implDetails.addProperty("StartDate", startDate);
                implDetails.addProperty("ExpiryDate", expiryDate);
                implDetails.addProperty("UserID", userid);
                implDetails.addProperty("RMCode", rmcode);
                implDetails.addProperty("TotAmnt", totAmnt);
                implDetails.addProperty("Extension1", extension);
                implDetails.addProperty("SumInsured", sumInsured);
                implDetails.addProperty("PremRate", premRate);
                implDetails.addProperty("Remarks", remarks);

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                // dotNet is set so the request is encoded the way .NET SOAP services expect.
                envelope.dotNet = true;
                envelope.setOutputSoapObject(implDetails);
                // The endpoint is the stored service URL with ?WSDL appended. debug keeps the raw
                // request and response text on the transport.
                HttpTransportSE androidHttpTransport = new HttpTransportSE(serviceUrlSaibaServices + "?WSDL");
                androidHttpTransport.debug = true;
                androidHttpTransport.call(SOAP_ACTION, envelope);
                Object result = envelope.bodyIn;
                Log.e("eeeeeeeeeeeeee", "eeeeeeeeeeeeeeeee");
                // The whole response body's toString text becomes the result, and the control
                // number is later taken from that text.
                SoapObject soapobj = (SoapObject) result;
                Log.e("Object response", soapobj.toString());
                addNonLifePolResp = soapobj.toString();
                Log.d("ProspPolicyEntryResult", addNonLifePolResp);


            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return addNonLifePolResp;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // progressDialog is the field this task set in onPreExecute, unless another task
                // replaced it since.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

                // A null or empty result, from a failed call or a response with no text, shows the
                // invalid-information dialog and keeps the screen open.
                if (addNonLifePolResp == null || addNonLifePolResp.isEmpty()) {
                    new android.support.v7.app.AlertDialog.Builder(AddNewPolicyNonLifeProspect.this)
                            .setTitle("New NonLife Prospect Policy")
                            .setMessage("Information is not valid")
                            .setPositiveButton("OK", null)
                            .create().show();
                } else {

                    // s is the same string as addNonLifePolResp, returned from doInBackground. The
                    // control number is the first run of digits in it.
                    String controlNo =getAlphaNumeric(s);

                    Log.i("NonLifeProspect",""+controlNo);
                    // controlNo is taken from this same text, so the contains test holds whenever
                    // any digits were found. The saved dialog shows in that case.
                    if (controlNo != null && addNonLifePolResp.contains(controlNo.trim())) {
                        new android.support.v7.app.AlertDialog.Builder(AddNewPolicyNonLifeProspect.this)
                                .setTitle("New NonLife Prospect Policy Saved")
                                .setMessage("Control No. "+controlNo)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Closing the screen is left to the OK button, so the user
                                        // sees the control number before leaving.
                                        finish();
                                        overridePendingTransition(R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom);
                                    }
                                })
                                .create().show();
                    } else {
                        // A response with no digits is shown as raw text, and the screen stays
                        // open so the user can change the entry and save again.
                        new android.support.v7.app.AlertDialog.Builder(AddNewPolicyNonLifeProspect.this)
                                .setTitle("New NonLife Prospect Policy")
                                .setMessage(addNonLifePolResp)
                                .setPositiveButton("OK", null)
                                .create().show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
