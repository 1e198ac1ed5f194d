/*
 * Runs a non-life proposal entry form inside a support Fragment: it reads the user key, user name
 * and service base URL from the "isRegistered" preferences, fills three cascading spinners from
 * web service calls, validates the typed fields and posts the entry. The insurer list loads as
 * soon as the view is created; picking an insurer loads departments, and picking a department
 * loads the policy types for it and shows the registration row only for "Motor". Every request
 * goes through one lazily built Volley queue and reassigns one shared progress dialog field, and
 * each list response is cut out of a text wrapper before it is parsed as JSON. Save first checks
 * connectivity, then runs an ordered chain of checks and sends the form only when every check
 * passes.
 */
package com.mellebex.probus.Activity.ProposalEntryMIS;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.ConnectionDetector;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds form state in fields that callbacks fill in and read later: the spinner listeners store
 * the chosen values, the save handler stores the converted dates, and getParams reads all of them
 * when Volley builds the request body.
 */
public class non_life_fragment_tab extends Fragment {
    //UI
    LinearLayout ll_lob_policytype, ll_registration_number;
    /**
     * These labels sit beside the three spinners and carry their tick or error icons, because a
     * Spinner is not a TextView and has no compound drawables of its own.
     */
    TextView tv_insurance_company, tv_department, tv_lob_policytype;
    EditText et_policy_number, et_client_name, et_policy_issue_date, et_policy_start_date, et_gross_premium, et_registration_number;
    Button btn_view_proposal_details, btn_save, btn_cancel;
    /**
     * Each spinner starts with a placeholder-only adapter; the load methods replace it once their
     * response arrives.
     */
    Spinner spnr_insurance_company, spnr_department, spnr_lob_policytype;

    /**
     * Result of the last connectivity check, refreshed on every save tap before any field is
     * validated.
     */
    Boolean isInternetConnection = false;

    //Dialog
    ProgressDialog progressBar;

    /**
     * Recreated from the current activity on each save tap rather than once per view.
     */
    ConnectionDetector cd;

    //Shared Preferences
    String userKey, userName, service_url_gi, current_date;

    //ArrayForInsuranceCompanyDepartmentLob
    ArrayList<String> InsuranceCompany_list = new ArrayList<>();
    /**
     * Each list holds the "Select" placeholder at index 0, which the spinner shows until a
     * response arrives and which the save checks treat as no choice; real entries follow from
     * index 1.
     */
    ArrayList<String> Department_list = new ArrayList<>();
    ArrayList<String> LobPolicyType_list = new ArrayList<>();

    //Selections
    String InsuranceCompanySeletion = "";
    /**
     * Last real value picked on each spinner, read by getParams; the department value is also sent
     * by the policy type load. Picking "Select" again never resets them, so each keeps the last
     * real choice.
     */
    String DepartmentSeletion = "";
    String LobPolicyTypeSelection = "";

    //Calendar
    private int mYear, mMonth, mDay;
    /**
     * Dash pattern used for current_date; the date text fields use the same day-month-year order
     * with dashes, which the save handler relies on when parsing them.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

    /**
     * Slash-form dates written by the save handler; they are kept as fields because getParams
     * reads them later, when Volley builds the request body.
     */
    String formatdate_policyIssueDate = "";
    String formatdate_policyStartDate = "";

    /**
     * Built on first use by getRequestQueue and stopped and dropped in onDestroy.
     */
    private RequestQueue requestQueue;


    /**
     * Sets theme and bar colours, inflates the form, reads preferences, wires every widget and
     * starts the insurer load. Nothing else happens here directly; all later behaviour comes from
     * the listeners set up in this method and from the response callbacks.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        //setStatusBar color
        getActivity().setTheme(R.style.ThemePurple);
        // Changing the color of the status bar
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The Window bar colour setters exist only from Lollipop on, hence the version guard
            // around both calls.
            getActivity().getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryPurple));
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkPurple));
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.layout_non_life_fragment_tab, container, false);

        getActivity().getWindow().getDecorView().setBackgroundColor(Color.WHITE);

        //Shared Preferences
        SharedPreferences prefs = getActivity().getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        // Missing keys give empty strings. service_url_gi is the base that every request path
        // below is appended to.
        userKey = prefs.getString("userKey", "");
        userName = prefs.getString("username", "");
        service_url_gi = prefs.getString("service_url_gi", "");

        // The lists are fields that outlive the view, so they are cleared before the placeholder
        // is added; if the view is created again on the same fragment instance, each list still
        // holds exactly one placeholder.
        InsuranceCompany_list.clear();
        InsuranceCompany_list.add(0, "Select");
        Department_list.clear();
        Department_list.add(0, "Select");
        LobPolicyType_list.clear();
        LobPolicyType_list.add(0, "Select");

        //UI
        et_policy_number = (EditText) view.findViewById(R.id.et_policy_number);
        et_client_name = (EditText) view.findViewById(R.id.et_client_name);
        et_policy_issue_date = (EditText) view.findViewById(R.id.et_policy_issue_date);

        et_policy_start_date = (EditText) view.findViewById(R.id.et_policy_start_date);
        et_gross_premium = (EditText) view.findViewById(R.id.et_gross_premium);
        et_registration_number = (EditText) view.findViewById(R.id.et_registration_number);

        btn_view_proposal_details = (Button) view.findViewById(R.id.btn_view_proposal_details);
        btn_save = (Button) view.findViewById(R.id.btn_save);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);

        tv_insurance_company = (TextView) view.findViewById(R.id.tv_insurance_company);
        tv_department = (TextView) view.findViewById(R.id.tv_department);
        tv_lob_policytype = (TextView) view.findViewById(R.id.tv_lob_policytype);

        spnr_insurance_company = (Spinner) view.findViewById(R.id.spnr_insurance_company);
        spnr_department = (Spinner) view.findViewById(R.id.spnr_department);
        spnr_lob_policytype = (Spinner) view.findViewById(R.id.spnr_lob_policytype);

        // Visibility of these two rows is switched by DepartmentSelected, and the save checks for
        // policy type and registration depend on it.
        ll_lob_policytype = (LinearLayout) view.findViewById(R.id.ll_lob_policytype);
        ll_registration_number = (LinearLayout) view.findViewById(R.id.ll_registration_number);


        //Calendar
        Calendar c = Calendar.getInstance();
        // Today's date seeds the picker position, so the first picker opened shows today.
        current_date = sdf.format(c.getTime());
        mYear = c.get(Calendar.YEAR);
        // Calendar months are zero-based; every place that writes date text adds one.
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        //Policy Issue Date
        et_policy_issue_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The anonymous subclass overrides onDateChanged so the field is filled and the
                // dialog closed as soon as the date moves, without waiting for the set button;
                // that button path goes through policyIssueDateSetListener. Both paths write the
                // shared mYear, mMonth and mDay, so whichever picker opens next starts on this
                // date.
                new DatePickerDialog(getActivity(), policyIssueDateSetListener, mYear, mMonth, mDay) {
                    @Override
                    public void onDateChanged(@NonNull DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                        // Day and month are not zero-padded: day 5 with month index 2 gives text
                        // starting "5-3-", which the dd-MM-yyyy parse in the save handler still
                        // accepts.
                        et_policy_issue_date.setText(mDay + "-" + (mMonth + 1) + "-" + mYear);
                        dismiss();
                    }
                }.show();

            }
        });

        //Policy Start Date
        et_policy_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the issue date picker, writing into the start date field; it
                // shares the mYear, mMonth and mDay fields with that picker, so it opens on
                // whichever date was picked last.
                new DatePickerDialog(getActivity(), policyStartDateSetListener, mYear, mMonth, mDay) {
                    @Override
                    public void onDateChanged(@NonNull DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                        et_policy_start_date.setText(mDay + "-" + (mMonth + 1) + "-" + mYear);
                        dismiss();
                    }
                }.show();
            }
        });


        //view Proposal Details
        btn_view_proposal_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the activity that shows saved proposals; the current activity is not
                // finished, so the form is still there on return.
                Intent intent = new Intent(getActivity(), NonLife_ViewProposalData.class);
                startActivity(intent);
            }
        });


        //InsuranceCompany
        ArrayAdapter<String> InsuranceCompany_adapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, InsuranceCompany_list);
        InsuranceCompany_adapter.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_insurance_company.setAdapter(InsuranceCompany_adapter);

        //Department
        ArrayAdapter<String> Department_adapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, Department_list);
        Department_adapter.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_department.setAdapter(Department_adapter);

        //LobPolicyType
        ArrayAdapter<String> LobPolicyType_adapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, LobPolicyType_list);
        LobPolicyType_adapter.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_lob_policytype.setAdapter(LobPolicyType_adapter);


        // Called after the adapters are set so the response handler can replace the insurer
        // adapter. Department and policy type loads start later, from the selection listeners, not
        // from here.
        InsuranceCompany_parsing();

        //EditText Drawables
        et_policy_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows a green tick while the field has text and clears the icon when it is
                // empty, so typing after a failed save also replaces the red error icon set by the
                // save handler.
                String text = et_policy_number.getText().toString();

                if (text.equals("") || text.equals(null) || text.equalsIgnoreCase("") || text.equalsIgnoreCase(null)) {
                    et_policy_number.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    et_policy_number.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                }

            }
        });

        // Same tick rule as the policy number field.
        et_client_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = et_client_name.getText().toString();

                if (text.equals("") || text.equals(null) || text.equalsIgnoreCase("") || text.equalsIgnoreCase(null)) {
                    et_client_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    et_client_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                }

            }
        });

        // This watcher also fires when a date picker writes the field, so a picked date gets its
        // tick at once.
        et_policy_issue_date.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = et_policy_issue_date.getText().toString();

                if (text.equals("") || text.equals(null) || text.equalsIgnoreCase("") || text.equalsIgnoreCase(null)) {
                    et_policy_issue_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    et_policy_issue_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                }

            }
        });

        // Same as the issue date watcher, fired by typing or by either start date picker path.
        et_policy_start_date.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = et_policy_start_date.getText().toString();

                if (text.equals("") || text.equals(null) || text.equalsIgnoreCase("") || text.equalsIgnoreCase(null)) {
                    et_policy_start_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    et_policy_start_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                }

            }
        });

        // Only presence of text decides the tick; the content is not checked as a number here or
        // in the save handler.
        et_gross_premium.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = et_gross_premium.getText().toString();

                if (text.equals("") || text.equals(null) || text.equalsIgnoreCase("") || text.equalsIgnoreCase(null)) {
                    et_gross_premium.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    et_gross_premium.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                }

            }
        });

        // DepartmentSelected empties this field for any non-Motor department, which fires this
        // watcher and removes the tick.
        et_registration_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = et_registration_number.getText().toString();

                if (text.equals("") || text.equals(null) || text.equalsIgnoreCase("") || text.equalsIgnoreCase(null)) {
                    et_registration_number.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    et_registration_number.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                }

            }
        });

        //save
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //Issue Date
                if (!et_policy_issue_date.getText().toString().trim().equals("")) {
                    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
                    Date date1 = null;
                    try {
                        // On a parse failure the exception is only printed and date1 stays null.
                        date1 = sdf2.parse(et_policy_issue_date.getText().toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                    formatdate_policyIssueDate = sdf1.format(date1).toString();
                }
                //Start Date
                if (!et_policy_start_date.getText().toString().trim().equals("")) {
                    // Same conversion for the start date, writing formatdate_policyStartDate.
                    SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MM-yyyy");
                    Date date1 = null;
                    try {
                        date1 = sdf2.parse(et_policy_start_date.getText().toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
                    formatdate_policyStartDate = sdf1.format(date1).toString();
                }

                //CompareTwoDates
                Date date1 = null, date2 = null;
                try {
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    date1 = sdf.parse(formatdate_policyIssueDate);
                    date2 = sdf.parse(formatdate_policyStartDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Connectivity is checked on every tap and before validation, so with no
                // connection the user sees only this alert and no field errors.
                cd = new ConnectionDetector(getActivity());
                isInternetConnection = cd.isConnectingToInternet();

                //Check Internet Connection
                if (!isInternetConnection) {
                    AlertDialog.Builder alertDialogNoInternet = new AlertDialog.Builder(getActivity());
                    alertDialogNoInternet.setTitle("No Internet Available.")
                            .setMessage("Please check your internet connection.")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                // OK only closes the alert; nothing is retried.
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            })
                            .create()
                            .show();
                } else {
                    // Only the first failing check is reported: each branch focuses the widget,
                    // sets a red error icon, shakes it for 700 ms and shows a toast. The request
                    // is sent only from the final else, when every check has passed.
                    if (et_policy_number.getText().toString().equals("") || et_policy_number.getText().toString().equalsIgnoreCase(null)) {
                        et_policy_number.requestFocus();
                        et_policy_number.requestFocusFromTouch();
                        et_policy_number.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        YoYo.with(Techniques.Shake)
                                .duration(700)
                                .playOn(et_policy_number);

                        Toast.makeText(getActivity(), "Please Enter Policy No.", Toast.LENGTH_SHORT).show();
                    } else if (et_client_name.getText().toString().equals("") || et_client_name.getText().toString().equalsIgnoreCase(null)) {
                        et_client_name.requestFocus();
                        et_client_name.requestFocusFromTouch();
                        et_client_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        YoYo.with(Techniques.Shake)
                                .duration(700)
                                .playOn(et_client_name);

                        Toast.makeText(getActivity(), "Please Enter Client Name", Toast.LENGTH_SHORT).show();
                    } else if (et_policy_issue_date.getText().toString().equals("") || et_policy_issue_date.getText().toString().equalsIgnoreCase(null)) {
                        et_policy_issue_date.requestFocus();
                        et_policy_issue_date.requestFocusFromTouch();
                        et_policy_issue_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        YoYo.with(Techniques.Shake)
                                .duration(700)
                                .playOn(et_policy_issue_date);

                        Toast.makeText(getActivity(), "Please Select Policy Issue Date", Toast.LENGTH_SHORT).show();

                    } else if (et_policy_start_date.getText().toString().equals("") || et_policy_start_date.getText().toString().equalsIgnoreCase(null)) {
                        et_policy_start_date.requestFocus();
                        et_policy_start_date.requestFocusFromTouch();
                        et_policy_start_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        YoYo.with(Techniques.Shake)
                                .duration(700)
                                .playOn(et_policy_start_date);

                        Toast.makeText(getActivity(), "Please Select Policy Start Date", Toast.LENGTH_SHORT).show();

                    } else if (date1.compareTo(date2) > 0) {
                        // A compareTo result above 0 means the issue date is later than the start
                        // date; equal dates pass. Unlike the other branches this one sets no icon,
                        // focus or animation, only a long toast.
                        Toast toast = Toast.makeText(getActivity(), "Issue Date can't be greater than Start Date.", Toast.LENGTH_LONG);
                        toast.show();
                    } else if (spnr_insurance_company.getSelectedItem().toString().equals("Select")) {
                        spnr_insurance_company.requestFocus();
                        spnr_insurance_company.requestFocusFromTouch();
                        // The error icon goes on the label because the spinner cannot carry one;
                        // InsuranceCompanySelected later replaces it with the tick or clears it.
                        tv_insurance_company.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        YoYo.with(Techniques.Shake)
                                .duration(700)
                                .playOn(spnr_insurance_company);

                        Toast.makeText(getActivity(), "Please Select Insurance Company.", Toast.LENGTH_SHORT).show();
                    } else if (et_gross_premium.getText().toString().equals("") || et_gross_premium.getText().toString().equalsIgnoreCase(null)) {
                        // Only emptiness is checked here; the premium is sent exactly as typed.
                        et_gross_premium.requestFocus();
                        et_gross_premium.requestFocusFromTouch();
                        et_gross_premium.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        YoYo.with(Techniques.Shake)
                                .duration(700)
                                .playOn(et_gross_premium);

                        Toast.makeText(getActivity(), "Please Enter Gross Premium", Toast.LENGTH_SHORT).show();

                    } else if (spnr_department.getSelectedItem().toString().equals("Select")) {
                        spnr_department.requestFocus();
                        spnr_department.requestFocusFromTouch();
                        tv_department.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        YoYo.with(Techniques.Shake)
                                .duration(700)
                                .playOn(spnr_department);

                        Toast.makeText(getActivity(), "Please Select Department.", Toast.LENGTH_SHORT).show();
                    } else if (spnr_lob_policytype.getVisibility() == View.VISIBLE && spnr_lob_policytype.getSelectedItem().toString().equals("Select")) {
                        // This check runs only while the policy type spinner itself reports
                        // VISIBLE; DepartmentSelected toggles its enclosing row, not the spinner.
                        spnr_lob_policytype.requestFocus();
                        spnr_lob_policytype.requestFocusFromTouch();
                        tv_lob_policytype.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        YoYo.with(Techniques.Shake)
                                .duration(700)
                                .playOn(spnr_lob_policytype);

                        Toast.makeText(getActivity(), "Please Select LOB/Policy Type.", Toast.LENGTH_SHORT).show();
                    } else if (ll_registration_number.getVisibility() == View.VISIBLE && (et_registration_number.getText().toString().equals("") || et_registration_number.getText().toString().equalsIgnoreCase(null))) {
                        // Runs only while the registration row is visible, which
                        // DepartmentSelected sets after "Motor" is picked.
                        et_registration_number.requestFocus();
                        et_registration_number.requestFocusFromTouch();
                        et_registration_number.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        YoYo.with(Techniques.Shake)
                                .duration(700)
                                .playOn(et_registration_number);

                        Toast.makeText(getActivity(), "Please Enter Registration No.", Toast.LENGTH_SHORT).show();
                    } else {

                        // All checks passed. The values are not copied here; getParams reads them
                        // from the widgets and fields when Volley builds the body.
                        proposal_entry_parsing();

                    }
                }
            }
        });

        //Cancel
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the hosting activity, and with it this form, without sending anything.
                getActivity().finish();
            }
        });




        return view;
    }

    //Policy Issue Date
    private DatePickerDialog.OnDateSetListener policyIssueDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            et_policy_issue_date.setText(new StringBuilder().append(mDay).append("-").append(mMonth + 1).append("-").append(mYear));
        }
    };

    //Policy Start Date
    private DatePickerDialog.OnDateSetListener policyStartDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            et_policy_start_date.setText(new StringBuilder().append(mDay).append("-").append(mMonth + 1).append("-").append(mYear));
        }
    };

    /**
     * Creates the queue once, on the application context so it does not hold the activity; the
     * three list loads and the save call all reuse it.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(getActivity().getApplicationContext());
        }
        return requestQueue;
    }

    /**
     * Stopping the queue halts its dispatch threads; clearing the field makes getRequestQueue
     * build a fresh queue if a request is made afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            requestQueue.stop();
            requestQueue = null;
        }
    }

    /**
     * Shows the progress dialog and posts the validated form to /ProposalEntry. The response text
     * decides between a success dialog that finishes the activity and an error dialog that leaves
     * the form filled for another try.
     */
    private void proposal_entry_parsing() {

        // Assigned to the shared progressBar field, which every load also reassigns, so each
        // callback dismisses whichever dialog was shown last.
        progressBar = ProgressDialog.show(getActivity(), "Please Wait", "Loading...");
        progressBar.setCanceledOnTouchOutside(false);

        try {

            // One request queue is shared by this screen's requests.
            RequestQueue queue = getRequestQueue();
            String url = service_url_gi + "/ProposalEntry";
            StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            Log.e("response", response);

                            try {
                                // Dismissed before any result dialog so the alert is not shown
                                // under the spinner; the isShowing check keeps a second dismiss
                                // from running on a closed dialog.
                                if (progressBar.isShowing()) {
                                    progressBar.dismiss();
                                }

                                // An empty body shows no dialog at all; only the progress dialog
                                // closes and the form stays as it was.
                                if (!response.equals("")) {
                                    // Success is detected by a substring match on the server's
                                    // exact wording, spelling included; any other non-empty body
                                    // is treated as a failure.
                                    if (response.contains("Entry saved successfuly.")) {

                                        AlertDialog.Builder alertDialogEntrySaved = new AlertDialog.Builder(getActivity());
                                        alertDialogEntrySaved.setTitle("Proposal Entry")
                                                .setMessage("Entry Saved Successfully!")
                                                .setCancelable(false)
                                                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        // Closes the whole entry screen once the user
                                                        // acknowledges the saved entry.
                                                        getActivity().finish();
                                                    }
                                                })
                                                .create()
                                                .show();

                                    } else {

                                        // A null button listener means OK only closes the dialog,
                                        // so the entered data stays in the form.
                                        AlertDialog.Builder alertDialogEntrySaved = new AlertDialog.Builder(getActivity());
                                        alertDialogEntrySaved.setTitle("Proposal Entry")
                                                .setMessage("Error in Connection.")
                                                .setCancelable(false)
                                                .setPositiveButton("OK", null)
                                                .create()
                                                .show();

                                    }
                                }
                            } catch (Exception e) {
                                // Any exception while showing the result is only printed.
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Network and HTTP failures end here: the progress dialog closes and
                            // the same generic alert as a failed save is shown.
                            if (progressBar.isShowing()) {
                                progressBar.dismiss();
                            }

                            Log.e("error", error.toString());

                            AlertDialog.Builder alertDialogEntryError = new AlertDialog.Builder(getActivity());
                            alertDialogEntryError.setTitle("Proposal Entry")
                                    .setMessage("Error in Connection.")
                                    .setCancelable(false)
                                    .setPositiveButton("OK", null)
                                    .create()
                                    .show();
                        }
                    }
            ) {
                // Volley calls this when it builds the body after the request is queued, so values
                // are read at send time. RegistrationNo is sent even when its row is hidden,
                // carrying whatever the field holds, which DepartmentSelected empties for any
                // non-Motor choice.
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("key", userKey);
                    params.put("PolicyNo", et_policy_number.getText().toString());
                    params.put("Name", et_client_name.getText().toString());
                    // Slash-form dates produced by the save handler on this tap.
                    params.put("IssueDate", formatdate_policyIssueDate);
                    params.put("StartDate", formatdate_policyStartDate);
                    // These three come from the selection listeners, not from the spinners'
                    // current items, so each is the last real choice made.
                    params.put("InsuranceCompany", InsuranceCompanySeletion);
                    params.put("GrossPremium", et_gross_premium.getText().toString());
                    params.put("RegistrationNo", et_registration_number.getText().toString());
                    params.put("Department", DepartmentSeletion);
                    params.put("LOB", LobPolicyTypeSelection);
                    params.put("UserName", userName);

                    // the user key is left out of the log
                    Map<String, String> logParams = new HashMap<String, String>(params);
                    logParams.remove("key");
                    Log.e("Nonlife_req", logParams.toString());

                    return params;
                }
            };

            // Volley delivers both listeners on the main thread, which is why they touch views and
            // show dialogs directly.
            queue.add(postRequest);
        } catch (Exception e) {
            // Only failures while building or queuing the request land here.
            e.printStackTrace();
        }
    }

    /**
     * Loads insurer names from /GetInsurer with an empty body and, on a successful response,
     * rebuilds the insurer spinner and attaches the listener that starts the department and policy
     * type cascade.
     */
    private void InsuranceCompany_parsing() {

        progressBar = ProgressDialog.show(getActivity(), "Please Wait", "Loading...");
        progressBar.setCanceledOnTouchOutside(false);

        try {

            RequestQueue queue = getRequestQueue();
            String url = service_url_gi + "/GetInsurer";
            StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            Log.e("response", response);

                            // Dismissed before parsing, so a malformed body still closes the
                            // dialog.
                            if (progressBar.isShowing()) {
                                progressBar.dismiss();
                            }

                            try {
                                // A body shorter than 76 characters, or one without the closing
                                // tag, where indexOf gives -1, throws
                                // StringIndexOutOfBoundsException, which is caught below and
                                // leaves the list untouched.
                                if (!response.equals("")) {

                                    //remove string from start
                                    String str = response.substring(76, response.length());

                                    //remove string from end
                                    String json_str = str.substring(0, str.indexOf("</string>"));


                                    // Expects an object with an InsurerData array whose items
                                    // carry a Value string; a missing key throws JSONException,
                                    // caught below.
                                    JSONObject jsonObject = new JSONObject(json_str);
                                    JSONArray jsonArray = jsonObject.getJSONArray("InsurerData");

                                    // Cleared only after parsing has got this far, so a malformed
                                    // body keeps the previous entries; the placeholder goes back
                                    // at index 0.
                                    InsuranceCompany_list.clear();
                                    InsuranceCompany_list.add(0, "Select");

                                    // Each name is appended after the placeholder: with two
                                    // insurers in the array the list becomes Select, first,
                                    // second, so array item i ends up at list position i + 1.
                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        // A missing Value throws JSONException and stops the loop,
                                        // leaving the entries already added.
                                        String value = jsonArray.getJSONObject(i).getString("Value");
                                        Log.e("Value", value);

                                        if (value != null) {
                                            InsuranceCompany_list.add(value);
                                        }

                                        Log.e("InsuranceCompany_list", InsuranceCompany_list.get(i).toString());

                                    }


                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (StringIndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }

                            // The list always holds at least the placeholder here, so the adapter
                            // is rebuilt and the listener attached even after a parse failure.
                            if (!InsuranceCompany_list.isEmpty()) {
                                //InsuranceCompany
                                ArrayAdapter<String> InsuranceCompany_adapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, InsuranceCompany_list);
                                InsuranceCompany_adapter.setDropDownViewResource(R.layout.spinner_drop_down);
                                spnr_insurance_company.setAdapter(InsuranceCompany_adapter);

                                // The listener is attached only after this response arrives. A
                                // newly set adapter starts at position 0, the placeholder, and a
                                // selection report for it only clears the label icon.
                                spnr_insurance_company.setOnItemSelectedListener(new InsuranceCompanySelected());
                            }


                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On failure the dialog closes and the error is logged; no alert is
                            // shown and no listener is attached here, so no department load is
                            // started from this call.
                            if (progressBar.isShowing()) {
                                progressBar.dismiss();
                            }
                            Log.e("error", error.toString());
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();

                    // The insurer list takes no parameters.
                    return params;

                }
            };

            queue.add(postRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads departments from /GetDepartment; InsuranceCompanySelected calls it for each real
     * insurer choice. Setting the new adapter sends the department spinner back to the
     * placeholder.
     */
    private void Department_parsing() {

        // Reassigns the shared progressBar field, replacing any dialog reference from an earlier
        // load.
        progressBar = ProgressDialog.show(getActivity(), "Please Wait", "Loading...");
        progressBar.setCanceledOnTouchOutside(false);

        try {

            RequestQueue queue = getRequestQueue();
            String url = service_url_gi + "/GetDepartment";
            StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            Log.e("response", response);

                            if (progressBar.isShowing()) {
                                progressBar.dismiss();
                            }

                            try {
                                // Same unwrapping and failure handling as the insurer load,
                                // reading the DepartmentData array; item i again lands at list
                                // position i + 1.
                                if (!response.equals("")) {

                                    //remove string from start
                                    String str = response.substring(76, response.length());

                                    //remove string from end
                                    String json_str = str.substring(0, str.indexOf("</string>"));


                                    JSONObject jsonObject = new JSONObject(json_str);
                                    JSONArray jsonArray = jsonObject.getJSONArray("DepartmentData");

                                    // Cleared only after the JSON parsed, so a bad body keeps the
                                    // earlier department list.
                                    Department_list.clear();
                                    Department_list.add(0, "Select");

                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        String value = jsonArray.getJSONObject(i).getString("Value");
                                        Log.e("Value", value);

                                        if (value != null) {
                                            Department_list.add(value);
                                        }

                                        Log.e("Department_list", Department_list.get(i).toString());

                                    }


                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (StringIndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }

                            // Always true for the same reason as in the insurer load, since the
                            // placeholder is never removed for good.
                            if (!Department_list.isEmpty()) {
                                //Department
                                ArrayAdapter<String> Department_adapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, Department_list);
                                Department_adapter.setDropDownViewResource(R.layout.spinner_drop_down);
                                spnr_department.setAdapter(Department_adapter);

                                // A fresh listener goes on with each rebuilt adapter; its report
                                // for the placeholder at position 0 hides and empties the
                                // registration row.
                                spnr_department.setOnItemSelectedListener(new DepartmentSelected());
                            }


                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Failures only close the dialog and log; the department spinner keeps
                            // whatever adapter it had.
                            if (progressBar.isShowing()) {
                                progressBar.dismiss();
                            }
                            Log.e("error", error.toString());
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();

                    // Empty body: nothing about the chosen insurer is sent with this request.
                    return params;

                }
            };

            queue.add(postRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads policy types for the stored department from /GetPolicyType; DepartmentSelected calls
     * it right after writing DepartmentSeletion, which getParams sends.
     */
    private void LobPolicyType_parsing() {

        progressBar = ProgressDialog.show(getActivity(), "Please Wait", "Loading...");
        progressBar.setCanceledOnTouchOutside(false);

        try {

            RequestQueue queue = getRequestQueue();
            String url = service_url_gi + "/GetPolicyType";
            StringRequest postRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            Log.e("response", response);

                            if (progressBar.isShowing()) {
                                progressBar.dismiss();
                            }

                            try {
                                // Same unwrapping and failure handling as the other two loads,
                                // reading the PolicyTypeData array.
                                if (!response.equals("")) {

                                    //remove string from start
                                    String str = response.substring(76, response.length());

                                    //remove string from end
                                    String json_str = str.substring(0, str.indexOf("</string>"));


                                    JSONObject jsonObject = new JSONObject(json_str);
                                    JSONArray jsonArray = jsonObject.getJSONArray("PolicyTypeData");

                                    // Cleared only after a successful parse, so an earlier
                                    // department's types stay listed if this response is
                                    // malformed.
                                    LobPolicyType_list.clear();
                                    LobPolicyType_list.add(0, "Select");

                                    for (int i = 0; i < jsonArray.length(); i++) {

                                        String value = jsonArray.getJSONObject(i).getString("Value");
                                        Log.e("Value", value);

                                        if (value != null) {
                                            LobPolicyType_list.add(value);
                                        }

                                        Log.e("LobPolicyType_list", LobPolicyType_list.get(i).toString());

                                    }


                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            } catch (StringIndexOutOfBoundsException e) {
                                e.printStackTrace();
                            }

                            if (!LobPolicyType_list.isEmpty()) {
                                //LobPolicyType
                                ArrayAdapter<String> LobPolicyType_adapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinnr, LobPolicyType_list);
                                LobPolicyType_adapter.setDropDownViewResource(R.layout.spinner_drop_down);
                                spnr_lob_policytype.setAdapter(LobPolicyType_adapter);

                                // Attaching this listener is what lets LobPolicyTypeSelection be
                                // recorded; until the first successful response it stays as
                                // initialised.
                                spnr_lob_policytype.setOnItemSelectedListener(new LobPolicyTypeSelected());
                            }


                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Failures only close the dialog and log; the policy type spinner
                            // keeps its previous adapter.
                            if (progressBar.isShowing()) {
                                progressBar.dismiss();
                            }
                            Log.e("error", error.toString());
                        }
                    }
            ) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();

                    // Read when Volley builds the body, so it carries the department stored just
                    // before this load started, unless another department was picked in between.
                    params.put("department", DepartmentSeletion);

                    return params;

                }
            };

            queue.add(postRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //Insurance Company
    private class InsuranceCompanySelected implements AdapterView.OnItemSelectedListener {


        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // When the adapter is empty neither branch runs and nothing changes.
            if (parent.getAdapter().getCount() != 0 && parent.getItemAtPosition(position).toString().equals("Select")) {
                tv_insurance_company.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else if (parent.getAdapter().getCount() != 0 && parent.getItemAtPosition(position).toString() != "Select") {
                // Cleared first, then set, so the tick replaces any red error icon left by a
                // failed save.
                tv_insurance_company.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv_insurance_company.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                InsuranceCompanySeletion = parent.getItemAtPosition(position).toString();

                // Each real selection starts a new department request with its own progress
                // dialog, which also resets the department spinner to the placeholder.
                Department_parsing();

            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    //Department
    private class DepartmentSelected implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            //Motor Selection
            if(parent.getItemAtPosition(position).toString().equals("Motor")){
                ll_registration_number.setVisibility(View.VISIBLE);
            }else{
                et_registration_number.setText("");
                ll_registration_number.setVisibility(View.GONE);
            }

            // The placeholder with a non-empty adapter only clears the label icon; the stored
            // department and the policy type row are left as they were.
            if (parent.getAdapter().getCount() != 0 && parent.getItemAtPosition(position).toString().equals("Select")) {
                tv_department.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else if (parent.getItemAtPosition(position).toString().equals("Select")) {
                ll_lob_policytype.setVisibility(View.GONE);
            } else if (parent.getAdapter().getCount() != 0 && parent.getItemAtPosition(position).toString() != "Select") {
                tv_department.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                tv_department.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                // Stored before LobPolicyType_parsing runs, because that load's getParams reads
                // this field.
                DepartmentSeletion = parent.getItemAtPosition(position).toString();

                // Shown before the load starts, so the policy type spinner is visible with its
                // current entries until the new ones arrive.
                ll_lob_policytype.setVisibility(View.VISIBLE);

                LobPolicyType_parsing();

            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    //LobPolicyType
    private class LobPolicyTypeSelected implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // Picking the placeholder clears the icon but keeps the earlier LobPolicyTypeSelection
            // value.
            if (parent.getAdapter().getCount() != 0 && parent.getItemAtPosition(position).toString().equals("Select")) {
                tv_lob_policytype.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else if (parent.getAdapter().getCount() != 0 && parent.getItemAtPosition(position).toString() != "Select") {
                tv_lob_policytype.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // Cleared then set, so the tick replaces any error icon left by a failed save.
                tv_lob_policytype.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                LobPolicyTypeSelection = parent.getItemAtPosition(position).toString();

            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
