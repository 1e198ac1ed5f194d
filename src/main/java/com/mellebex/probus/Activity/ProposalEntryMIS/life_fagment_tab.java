/*
 * Collects a life-insurance proposal on a form and submits it to a SOAP web service. On creation
 * it reads the user key, user name and service base URL from shared preferences, fills the term,
 * PPT and mode spinners locally, and starts a chain of background requests. Choosing an insurer
 * loads that insurer's departments, and choosing a department loads the matching products, so each
 * list depends on the selection before it. The save button checks the fields in a fixed order,
 * turns the entered dates into slash-separated form, and passes sixteen positional strings to
 * AddproposalSoap. AddproposalSoap posts them and shows a success or failure dialog.
 */
package com.mellebex.probus.Activity.ProposalEntryMIS;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.BasicUtility;
import com.mellebex.probus.Utility.ConnectionDetector;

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
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Fragment behind the life-proposal tab. Its selection strings, lists and adapters are fields
 * shared between the UI callbacks and the AsyncTask subclasses below, which write the lists on a
 * worker thread and read them back in onPostExecute.
 */
public class life_fagment_tab extends Fragment {

    /**
     * Namespace, action and operation name for the single SOAP call made by AddproposalSoap; the
     * action string is the namespace followed by the operation name.
     */
    private final String NAMESPACE = "http://tempuri.org/";
    private final String SOAP_ACTION = "http://tempuri.org/LIProposalEntry";
    private final String METHOD_NAME = "LIProposalEntry";

    /**
     * Free-text inputs; the three date fields are filled only by the date pickers, as "d-M-yyyy"
     * text.
     */
    EditText et_application_no, et_sum_inured, et_policy_no, et_client_name,
            et_issue_date,et_login_date,et_start_date,et_gross_premium;
    /**
     * Labels beside the spinners; validation puts a red error icon on them, and a valid selection
     * clears it.
     */
    TextView tv_term, tv_pi, tv_insurance_company, tv_dept, tv_product, tv_mode;
    Spinner spnr_term, spnr_pi, spnr_dept, spnr_product, spnr_mode,spnr_insurance_company;
    Button btn_view_proposal_details, btn_save, btn_cancel;

    /**
     * Result of the latest ConnectionDetector check, refreshed before each network call.
     */
    Boolean isInternetConnection = false;
    ConnectionDetector cd;
    ProgressDialog progressDialog;
    /**
     * addproposalresult holds the SOAP response text and is read again in onPostExecute;
     * service_url, username and userKey come from shared preferences in onCreateView.
     */
    String addproposalresult = "", service_url = "", username = "", userKey = "";
    /**
     * Current spinner selections. Comapny_selected holds the insurer ID sent to the server, and
     * Comapny_selected2 holds the insurer's display name. The others hold display text, where a
     * placeholder such as "Select Term" means nothing is chosen yet.
     */
    String Comapny_selected = "", Comapny_selected2 = "",
            dept_selected = "", product_selected = "", term_selected = "", pi_selected = "", mode_selected = "";

    /**
     * Date shared by all three pickers, so each picker opens on the last date chosen in any of
     * them; mMonth is zero-based, as Calendar uses it.
     */
    private int mYear, mMonth, mDay;
    /**
     * Integer forms of term_selected and pi_selected, set in the save handler only when both
     * spinners are past their placeholders.
     */
    int termValue, pptValue;
    /**
     * Pattern matching the text the date pickers write; used here only to format current_date.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Slash-formatted ("dd/MM/yyyy") copies of the entered dates, as sent to the service; each
     * stays empty until its field has text when save is pressed.
     */
    String current_date, formatdate_policyIssueDate = "", formatdate_policyStartDate = "", formatdate_policyLogindate = "";

    /**
     * One adapter per spinner. The insurer, department and product adapters are rebuilt each time
     * their list is replaced by a download.
     */
    public ArrayAdapter term_arrayadapter, pi_arrayadapter, insurance_arrayadapter, dept_arrayadapter, product_arrayadapter, mode_arrayadapter;

    /**
     * Backing lists for the spinners; each keeps its placeholder at index 0, so position 0 always
     * means nothing is selected.
     */
    List list_term = new ArrayList();
    List list_pi = new ArrayList();
    List list_mode = new ArrayList();
    /**
     * list_insurance and list_insurance_id are parallel: index i of the names list and index i of
     * the ID list describe the same insurer, and both carry the placeholder at index 0.
     */
    List list_insurance = new ArrayList();
    List list_insurance_id = new ArrayList();
    List list_dept = new ArrayList();
    List list_product = new ArrayList();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        // Inflates the tab layout and wires up every view, list and listener the fragment uses
        // before returning the root view.
        View rootView = inflater.inflate(R.layout.activity_perposal_entry_tab2, container, false);

        // Reads the session values used in every request; missing keys become empty strings, so
        // the URLs built later are then just the path suffixes.
        SharedPreferences sharedPreferences = getActivity().getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        userKey = sharedPreferences.getString("userKey", "");
        service_url = sharedPreferences.getString("service_url_gi", "");
        username = sharedPreferences.getString("username", "");

        tv_term = (TextView) rootView.findViewById(R.id.tv_term);
        tv_pi = (TextView) rootView.findViewById(R.id.tv_pi);
        tv_insurance_company = (TextView) rootView.findViewById(R.id.tv_insurance_company);
        tv_dept = (TextView) rootView.findViewById(R.id.tv_dept);
        tv_product = (TextView) rootView.findViewById(R.id.tv_product);
        tv_mode = (TextView) rootView.findViewById(R.id.tv_mode);

        et_application_no = (EditText) rootView.findViewById(R.id.et_application_no);
        et_sum_inured = (EditText) rootView.findViewById(R.id.et_sum_inured);
        et_policy_no = (EditText) rootView.findViewById(R.id.et_policy_no);
        et_client_name = (EditText) rootView.findViewById(R.id.et_client_name);
        et_issue_date = (EditText) rootView.findViewById(R.id.et_issue_date);
        et_login_date = (EditText) rootView.findViewById(R.id.et_login_date);
        et_start_date = (EditText) rootView.findViewById(R.id.et_start_date);
        et_gross_premium = (EditText) rootView.findViewById(R.id.et_gross_premium);

        spnr_term = (Spinner) rootView.findViewById(R.id.spnr_term);
        spnr_pi = (Spinner) rootView.findViewById(R.id.spnr_pi);
        spnr_dept = (Spinner) rootView.findViewById(R.id.spnr_dept);
        spnr_product = (Spinner) rootView.findViewById(R.id.spnr_product);
        spnr_mode = (Spinner) rootView.findViewById(R.id.spnr_mode);
        spnr_insurance_company = (Spinner) rootView.findViewById(R.id.spnr_insurance_company);

        btn_view_proposal_details = (Button) rootView.findViewById(R.id.btn_view_proposal_details);
        btn_save = (Button) rootView.findViewById(R.id.btn_save);
        btn_cancel = (Button) rootView.findViewById(R.id.btn_cancel);

        cd = new ConnectionDetector(getActivity());

        // Placeholder-only adapters let the insurer, department and product spinners show a prompt
        // before their data arrives; the downloads later swap in new lists and adapters.
        list_insurance.clear();
        list_insurance.add("Select Insurance Company");
        insurance_arrayadapter = new ArrayAdapter(getActivity(), R.layout.simple_spinnr, list_insurance);
        insurance_arrayadapter.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_insurance_company.setAdapter(insurance_arrayadapter);

        list_dept.clear();
        list_dept.add("Select Department");
        dept_arrayadapter = new ArrayAdapter(getActivity(), R.layout.simple_spinnr, list_dept);
        dept_arrayadapter.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_dept.setAdapter(dept_arrayadapter);


        list_product.clear();
        list_product.add("Select Product");
        product_arrayadapter = new ArrayAdapter(getActivity(), R.layout.simple_spinnr, list_product);
        product_arrayadapter.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_product.setAdapter(product_arrayadapter);

        // Term, PPT and mode lists are static, so they are built at once without a network call.
        pi_data();
        term_data();
        mode_data();

        // The insurer download starts only when a connection is available; otherwise the user gets
        // an alert and the insurer spinner keeps only its placeholder.
        isInternetConnection = cd.isConnectingToInternet();
        if (!isInternetConnection) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("No Internet Available.")
                    .setMessage("Please check your internet connection.")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).create().show();
        } else {
            new Getinsurance_comapny().execute();
        }

        // Today's date seeds the pickers' starting year, month and day.
        final Calendar c = Calendar.getInstance();
        current_date = (sdf.format(c.getTime()));


        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);



        // Each date field opens a picker that starts on the shared mYear/mMonth/mDay. A date
        // reaches the field in two ways: turning any picker wheel fires onDateChanged, which
        // writes the field and closes the dialog at once, and pressing the dialog's set button
        // fires the matching OnDateSetListener field below.
        et_issue_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Subclassing the dialog overrides onDateChanged so that the first change to the
                // picker is taken as the choice.
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), issuedate, mYear, mMonth, mDay) {
                    @Override
                    public void onDateChanged(@NonNull DatePicker view, int year, int monthofyear, int dayofmonth) {
                        mYear = year;
                        mMonth = monthofyear;
                        mDay = dayofmonth;

                        // Month index 2 with day 5 is written as "5-3-" plus the year; there is no
                        // zero padding, and the save handler later parses it with the "dd-MM-yyyy"
                        // pattern.
                        et_issue_date.setText(new StringBuilder().append(mDay).append("-").append(mMonth + 1).append("-").append(mYear));
                        dismiss();

                    }
                };
                datePickerDialog.show();
            }
        });
        // Same picker behaviour as the issue date, writing into the login date field.
        et_login_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), logindate, mYear, mMonth, mDay) {
                    @Override
                    public void onDateChanged(@NonNull DatePicker view, int year, int monthofyear, int dayofmonth) {
                        mYear = year;
                        mMonth = monthofyear;
                        mDay = dayofmonth;

                        et_login_date.setText(new StringBuilder().append(mDay).append("-").append(mMonth + 1).append("-").append(mYear));
                        dismiss();

                    }
                };
                datePickerDialog.show();
            }
        });
        // Same picker behaviour again, writing into the start date field.
        et_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), startdate, mYear, mMonth, mDay) {
                    @Override
                    public void onDateChanged(@NonNull DatePicker view, int year, int monthofyear, int dayofmonth) {
                        mYear = year;
                        mMonth = monthofyear;
                        mDay = dayofmonth;

                        et_start_date.setText(new StringBuilder().append(mDay).append("-").append(mMonth + 1).append("-").append(mYear));
                        dismiss();

                    }
                };
                datePickerDialog.show();
            }
        });

        // Typing in a field swaps its end icon to the green tick, which replaces any red error
        // icon the save validation set on it.
        et_application_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                et_application_no.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_sum_inured.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                et_sum_inured.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_policy_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                et_policy_no.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_client_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                et_client_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_issue_date.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                et_issue_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        et_start_date.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                et_start_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        // Opens Life_ViewProposalData; no data is passed in the intent.
        btn_view_proposal_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), Life_ViewProposalData.class);
                startActivity(intent);
            }
        });

        // Validates the form in a fixed order and stops at the first failure, focusing and shaking
        // the offending view and showing a toast. The order is: connection, application number,
        // term, PPT, term not below PPT, mode, client name, login date. When the issue date is
        // empty, the issue/login comparison is skipped. Otherwise the issue date must not be after
        // the login date. Both paths then check insurer, gross premium, department and product
        // before submitting.
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Parses only when both spinners hold numbers; their items are the integers 1 to
                // 99, so a selection of "12" gives 12.
                if (!term_selected.equals("Select Term") && !pi_selected.equals("Select PPT")) {
                    termValue = Integer.parseInt(term_selected);
                    pptValue = Integer.parseInt(pi_selected);
                }

                // Converts each non-empty date field from the picker's "d-M-yyyy" text to
                // "dd/MM/yyyy". For example, "5-3-" plus a year becomes "05/03/" plus that year.
                if (!et_issue_date.getText().toString().trim().equals("")) {

                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    Date d = null;
                    try {
                        d = dateFormat.parse(et_issue_date.getText().toString());
                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }

                    // This local sdf hides the field of the same name within this block.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    formatdate_policyIssueDate = sdf.format(d).toString();
                }
                if (!et_start_date.getText().toString().trim().equals("")) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    Date d = null;
                    try {
                        d = dateFormat.parse(et_start_date.getText().toString());
                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    formatdate_policyStartDate = sdf.format(d).toString();
                }
                if (!et_login_date.getText().toString().trim().equals("")) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                    Date d = null;
                    try {
                        d = dateFormat.parse(et_login_date.getText().toString());
                    } catch (ParseException e1) {
                        e1.printStackTrace();
                    }
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    formatdate_policyLogindate = sdf.format(d).toString();
                }

                // Parses the slash-formatted issue and login dates again so they can be compared
                // as Date objects further down the validation chain.
                Date d1 = null, d2 = null;
                try {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
                    // An empty formatdate string makes parse throw; the exception is caught and
                    // printed, and the Date left as null.
                    d1 = dateFormat.parse(formatdate_policyIssueDate);
                    d2 = dateFormat.parse(formatdate_policyLogindate);
                } catch (ParseException e1) {
                    e1.printStackTrace();
                }

                // The connection is checked again at save time, since it may have changed since
                // the fragment opened.
                isInternetConnection = cd.isConnectingToInternet();
                if (!isInternetConnection) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("No Internet Available.")
                            .setMessage("Please check your internet connection.")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).create().show();
                } else if (et_application_no.getText().toString().equals("") || et_application_no.getText().toString().equalsIgnoreCase(null)) {

                    // Application number is required. The field gets focus and a red icon, is
                    // shaken for 700 ms and a toast explains the problem; the branches below
                    // follow the same pattern for other fields.
                    et_application_no.requestFocus();
                    et_application_no.requestFocusFromTouch();
                    et_application_no.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    YoYo.with(Techniques.Shake).duration(700).playOn(et_application_no);
                    Toast.makeText(getActivity(), "Please Enter Application No.", Toast.LENGTH_SHORT).show();

                } else if (term_selected.equals("Select Term")) {

                    // The term spinner still on its placeholder means no term has been chosen.
                    spnr_term.requestFocus();
                    spnr_term.requestFocusFromTouch();
                    tv_term.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    YoYo.with(Techniques.Shake).duration(700).playOn(spnr_term);
                    Toast.makeText(getActivity(), "Please Select Term", Toast.LENGTH_SHORT).show();

                } else if (pi_selected.equals("Select PPT")) {

                    // The PPT spinner still on its placeholder means no PPT has been chosen.
                    spnr_pi.requestFocus();
                    spnr_pi.requestFocusFromTouch();
                    tv_pi.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    YoYo.with(Techniques.Shake).duration(700).playOn(spnr_pi);
                    Toast.makeText(getActivity(), "Please Select PPT", Toast.LENGTH_SHORT).show();

                } else if (termValue < pptValue) {
                    // Reached only after both placeholder checks pass, so termValue and pptValue
                    // hold the current selections: term 10 with PPT 15 is rejected, while term 15
                    // with PPT 10 passes.
                    Toast.makeText(getActivity(), "Term value can't be less than PPT value.", Toast.LENGTH_SHORT).show();
                } else if (mode_selected.equals("Select Schedule/Mode")) {

                    // Mode is required; its list holds the placeholder plus six mode names.
                    spnr_mode.requestFocus();
                    spnr_mode.requestFocusFromTouch();
                    tv_mode.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    YoYo.with(Techniques.Shake).duration(700).playOn(spnr_mode);
                    Toast.makeText(getActivity(), "Please Select Schedule/Mode.", Toast.LENGTH_SHORT).show();

                } else if (et_client_name.getText().toString().equals("") || et_client_name.getText().toString().equalsIgnoreCase(null)) {

                    // Client name is required.
                    et_client_name.requestFocus();
                    et_client_name.requestFocusFromTouch();
                    et_client_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    YoYo.with(Techniques.Shake).duration(700).playOn(et_client_name);
                    Toast.makeText(getActivity(), "Please Enter Client Name", Toast.LENGTH_SHORT).show();

                } else if (et_login_date.getText().toString().equals("") || et_login_date.getText().toString().equalsIgnoreCase(null)) {

                    // Login date is required on both paths below.
                    et_login_date.requestFocus();
                    et_login_date.requestFocusFromTouch();
                    et_login_date.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    YoYo.with(Techniques.Shake).duration(700).playOn(et_login_date);
                    Toast.makeText(getActivity(), "Please Select Login Date", Toast.LENGTH_SHORT).show();

                } else if (et_issue_date.getText().toString().equals("")) {

                    // Issue date is optional. With it empty, the issue-versus-login check is
                    // skipped and the remaining checks run inside this branch before submitting.
                    if (Comapny_selected.equals("Select Insurance Company")) {

                        spnr_insurance_company.requestFocus();
                        spnr_insurance_company.requestFocusFromTouch();
                        tv_insurance_company.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        YoYo.with(Techniques.Shake).duration(700).playOn(spnr_insurance_company);
                        Toast.makeText(getActivity(), "Please Select Insurance Company.", Toast.LENGTH_SHORT).show();

                    } else if (et_gross_premium.getText().toString().equals("") || et_gross_premium.getText().toString().equalsIgnoreCase(null)) {

                        et_gross_premium.requestFocus();
                        et_gross_premium.requestFocusFromTouch();
                        et_gross_premium.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        YoYo.with(Techniques.Shake).duration(700).playOn(et_gross_premium);
                        Toast.makeText(getActivity(), "Please Enter Gross Premium", Toast.LENGTH_SHORT).show();

                    } else if (dept_selected.equals("Select Department")) {

                        spnr_dept.requestFocus();
                        spnr_dept.requestFocusFromTouch();
                        tv_dept.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        YoYo.with(Techniques.Shake).duration(700).playOn(spnr_dept);
                        Toast.makeText(getActivity(), "Please Select Department.", Toast.LENGTH_SHORT).show();

                    } else if (product_selected.equals("Select Product")) {

                        spnr_product.requestFocus();
                        spnr_product.requestFocusFromTouch();
                        tv_product.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        YoYo.with(Techniques.Shake).duration(700).playOn(spnr_product);
                        Toast.makeText(getActivity(), "Please Select Product", Toast.LENGTH_SHORT).show();

                    } else {

                        // Reformats the login date once more just before submitting, so the value
                        // sent matches the field's current text.
                        if (!et_login_date.getText().toString().equalsIgnoreCase("")) {
                            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                            Date d = null;
                            try {
                                d = dateFormat.parse(et_login_date.getText().toString());
                            } catch (ParseException e1) {
                                e1.printStackTrace();
                            }
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            formatdate_policyLogindate = sdf.format(d).toString();
                        }

                        // Policy number is optional and is sent as an empty string when the field
                        // is blank.
                        String policy_no = "";

                        if (!et_policy_no.getText().toString().equalsIgnoreCase("") && !et_policy_no.getText().toString().equalsIgnoreCase(null)) {
                            policy_no = et_policy_no.getText().toString();
                        }

                        // Arguments are positional: AddproposalSoap reads them by index 0 to 15 in
                        // exactly this order, so adding or reordering one means changing both
                        // places. An empty issue date goes out as the empty
                        // formatdate_policyIssueDate.
                        new AddproposalSoap().execute(
                                userKey,
                                formatdate_policyLogindate,
                                et_application_no.getText().toString(),
                                term_selected,
                                pi_selected,
                                et_sum_inured.getText().toString(),
                                mode_selected,
                                policy_no,
                                et_client_name.getText().toString(),
                                formatdate_policyIssueDate,
                                formatdate_policyStartDate,
                                Comapny_selected,
                                et_gross_premium.getText().toString(),
                                dept_selected,
                                product_selected,
                                username);

                    }

                } else if (d1.compareTo(d2) > 0) {
                    // With both dates present, an issue date later than the login date blocks the
                    // save.
                    Toast.makeText(getActivity(), "Issue Date can't be greater than Login Date.", Toast.LENGTH_LONG).show();
                } else if (Comapny_selected.equals("Select Insurance Company")) {

                    // From here the checks match those in the empty-issue-date branch above:
                    // insurer, gross premium, department and product, in that order.
                    spnr_insurance_company.requestFocus();
                    spnr_insurance_company.requestFocusFromTouch();
                    tv_insurance_company.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    YoYo.with(Techniques.Shake).duration(700).playOn(spnr_insurance_company);
                    Toast.makeText(getActivity(), "Please Select Insurance Company.", Toast.LENGTH_SHORT).show();

                } else if (et_gross_premium.getText().toString().equals("") || et_gross_premium.getText().toString().equalsIgnoreCase(null)) {

                    // Gross premium is required.
                    et_gross_premium.requestFocus();
                    et_gross_premium.requestFocusFromTouch();
                    et_gross_premium.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    YoYo.with(Techniques.Shake).duration(700).playOn(et_gross_premium);
                    Toast.makeText(getActivity(), "Please Enter Gross Premium", Toast.LENGTH_SHORT).show();

                } else if (dept_selected.equals("Select Department")) {

                    // Department is required; its list comes from the department download for the
                    // chosen insurer.
                    spnr_dept.requestFocus();
                    spnr_dept.requestFocusFromTouch();
                    tv_dept.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    YoYo.with(Techniques.Shake).duration(700).playOn(spnr_dept);
                    Toast.makeText(getActivity(), "Please Select Department.", Toast.LENGTH_SHORT).show();

                } else if (product_selected.equals("Select Product")) {

                    // Product is required; its list comes from the product download for the chosen
                    // insurer and department.
                    spnr_product.requestFocus();
                    spnr_product.requestFocusFromTouch();
                    tv_product.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    YoYo.with(Techniques.Shake).duration(700).playOn(spnr_product);
                    Toast.makeText(getActivity(), "Please Select Product", Toast.LENGTH_SHORT).show();

                } else {

                    // Same final login-date reformat and submission as in the empty-issue-date
                    // branch.
                    if (!et_login_date.getText().toString().equalsIgnoreCase("")) {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                        Date d = null;
                        try {
                            d = dateFormat.parse(et_login_date.getText().toString());
                        } catch (ParseException e1) {
                            e1.printStackTrace();
                        }
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                        formatdate_policyLogindate = sdf.format(d).toString();
                    }

                    String policy_no = "";

                    if (!et_policy_no.getText().toString().equalsIgnoreCase("") && !et_policy_no.getText().toString().equalsIgnoreCase(null)) {
                        policy_no = et_policy_no.getText().toString();
                    }

                    // Same sixteen positional arguments, in the same order, as the submission
                    // above.
                    new AddproposalSoap().execute(
                            userKey,
                            formatdate_policyLogindate,
                            et_application_no.getText().toString(),
                            term_selected,
                            pi_selected,
                            et_sum_inured.getText().toString(),
                            mode_selected,
                            policy_no,
                            et_client_name.getText().toString(),
                            formatdate_policyIssueDate,
                            formatdate_policyStartDate,
                            Comapny_selected,
                            et_gross_premium.getText().toString(),
                            dept_selected,
                            product_selected,
                            username);
                }

            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the whole host activity, not only this tab.
                getActivity().finish();
            }
        });

        return rootView;
    }

    /**
     * Fills the PPT spinner with a placeholder followed by the Integer values 1 to 99, and records
     * each selection as text in pi_selected.
     */
    private void pi_data() {

        list_pi.clear();
        // Index 0 is the placeholder string, so the list mixes a String with Integers; the
        // listener calls toString on every item.
        list_pi.add(0, "Select PPT");
        int i = 0;
        // Adds 99 entries, so index i holds the number i.
        for (i = 1; i <= 99; i++) {
            list_pi.add(i);
        }

        pi_arrayadapter = new ArrayAdapter(getActivity(), R.layout.simple_spinnr, list_pi);
        pi_arrayadapter.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_pi.setAdapter(pi_arrayadapter);

        // Android reports the initial position 0 once the adapter is set, so pi_selected starts as
        // the placeholder rather than empty.
        spnr_pi.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A selected Integer becomes its decimal text, for example "7", which the save
                // handler later parses with Integer.parseInt.
                pi_selected = pi_arrayadapter.getItem(i).toString();
                if (!pi_selected.equals("Select PPT")) {
                    tv_pi.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

    }

    /**
     * Builds the term spinner the same way as PPT: a placeholder and then 1 to 99, stored as text
     * in term_selected.
     */
    private void term_data() {

        list_term.clear();
        list_term.add(0, "Select Term");
        int i = 0;
        // Index i holds the number i, for i from 1 to 99.
        for (i = 1; i <= 99; i++) {
            list_term.add(i);
        }

        term_arrayadapter = new ArrayAdapter(getActivity(), R.layout.simple_spinnr, list_term);
        term_arrayadapter.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_term.setAdapter(term_arrayadapter);

        spnr_term.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking a real term clears the red icon on tv_term; the placeholder leaves any
                // icon in place.
                term_selected = term_arrayadapter.getItem(i).toString();
                if (!term_selected.equals("Select Term")) {
                    tv_term.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


    }

    /**
     * Builds the fixed mode list; the chosen name is sent to the service exactly as shown in the
     * spinner.
     */
    private void mode_data() {

        list_mode.clear();
        // Explicit indices keep the placeholder at 0, which the validation compares against.
        list_mode.add(0, "Select Schedule/Mode");
        list_mode.add(1, "Schedule");
        list_mode.add(2, "Half Yearly");
        list_mode.add(3, "Monthly");
        list_mode.add(4, "Quarterly");
        list_mode.add(5, "Yearly");
        list_mode.add(6, "Single");

        mode_arrayadapter = new ArrayAdapter(getActivity(), R.layout.simple_spinnr, list_mode);
        mode_arrayadapter.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_mode.setAdapter(mode_arrayadapter);

        spnr_mode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // mode_selected becomes the displayed text, for example "Quarterly".
                mode_selected = mode_arrayadapter.getItem(i).toString();
                if (!mode_selected.equals("Select Schedule/Mode")) {
                    tv_mode.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Downloads the insurer list in the background, then rebinds the insurer spinner. Its listener
     * starts the department download whenever a real insurer is picked.
     */
    private class Getinsurance_comapny extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Uses the shared progressDialog field, which the department and product tasks also
            // overwrite; the user can dismiss it by tapping outside.
            progressDialog = ProgressDialog.show(getActivity(), "Please Wait", "Loading");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Any failure leaves list_insurance as it was, so the spinner may still show only its
            // placeholder.
            try {
                Company_Parsing();
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Runs on the UI thread after Company_Parsing has replaced list_insurance and
            // list_insurance_id.
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            // A new adapter is needed because Company_Parsing assigns a new list object, which the
            // old adapter does not hold.
            insurance_arrayadapter = new ArrayAdapter(getActivity(), R.layout.simple_spinnr, list_insurance);
            insurance_arrayadapter.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_insurance_company.setAdapter(insurance_arrayadapter);

            // Setting the listener after the adapter means the initial position-0 callback sees
            // the placeholder and does not start a department request.
            spnr_insurance_company.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        // Reads the name and ID at the same index from the parallel lists;
                        // Comapny_selected therefore holds an ID, not the display name.
                        Comapny_selected2 = list_insurance.get(i).toString();
                        Comapny_selected = list_insurance_id.get(i).toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The placeholder test uses the display name, because index 0 of the ID list
                    // also holds the placeholder text.
                    if (!Comapny_selected2.equals("Select Insurance Company")) {
                        tv_insurance_company.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        Comapny_selected = list_insurance_id.get(i).toString();
                        // Each real insurer choice refreshes the department list, after a fresh
                        // connection check.
                        isInternetConnection = cd.isConnectingToInternet();
                        if (!isInternetConnection) {
                            new AlertDialog.Builder(getActivity())
                                    .setTitle("No Internet Available.")
                                    .setMessage("Please check your internet connection.")
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }).create().show();
                        } else {
                            // The department task sends Comapny_selected, which was set just
                            // above.
                            new getDepartmentAsyncTask().execute();
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
    }

    /**
     * Posts an empty form to the insurer endpoint, parses the XML reply, and rebuilds both insurer
     * lists. Runs on the worker thread of Getinsurance_comapny, and any exception is caught and
     * printed here.
     */
    private void Company_Parsing() {
        HttpClient client = new DefaultHttpClient();
        try {
            BasicHttpContext localContext = new BasicHttpContext();
            // The endpoint is the service base URL from preferences with "/LifeInsurer" appended.
            HttpPost httppost = new HttpPost(service_url + "/LifeInsurer");
            List nameValuePair = new ArrayList();

            // An empty parameter list still gives an URL-encoded POST with an empty body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair));
            HttpResponse response = client.execute(httppost, localContext);
            Log.e("GetComapny ", "GetIndusSegmentAll " + response);
            InputStream in = response.getEntity().getContent();

            Document doc = null;
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Entity references in the reply are not expanded while parsing.
            dbf.setExpandEntityReferences(false);
            DocumentBuilder db = dbf.newDocumentBuilder();
            doc = db.parse(in);
            in.close();

            // Fresh lists are created only after parsing succeeds, so a failed request leaves the
            // previous lists in place.
            list_insurance = new ArrayList();
            list_insurance_id = new ArrayList();

            // The placeholder goes into both lists so that names and IDs stay index-aligned.
            list_insurance.add("Select Insurance Company");
            list_insurance_id.add("Select Insurance Company");

            if (doc != null) {

                // Get list of all item elements in xml document
                NodeList nodes = doc.getElementsByTagName("ForBindLifeInsurer");
                // Each ForBindLifeInsurer element supplies one insurer: a company child for the
                // name and an ID child for the ID.
                if (nodes != null && nodes.getLength() > 0) {

                    for (int i = 0; i < nodes.getLength(); i++) {

                        Element e = (Element) nodes.item(i);

                        // Only the first company and the first ID child of each element are used.
                        Element nameElem = (Element) e.getElementsByTagName("company").item(0);
                        Element IDElem = (Element) e.getElementsByTagName("ID").item(0);

                        try {

                            // Both values are read before either is added, so an element missing
                            // one of them throws here and is skipped entirely, keeping the two
                            // lists aligned.
                            String nameNode = nameElem.getFirstChild().getNodeValue();
                            String ID = IDElem.getFirstChild().getNodeValue();
                            Log.d("value",ID);
                            list_insurance.add(nameNode);
                            list_insurance_id.add(ID);

                        } catch (Exception e1) {
                            e1.printStackTrace();
                            Log.e("ERRINDUSSEG", "" + e1.getMessage());
                        }
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The client's connection manager is shut down whether the request succeeded or
            // failed.
            client.getConnectionManager().shutdown();
        }
    }

    /**
     * Downloads departments for the chosen insurer, then rebinds the department spinner. Its
     * listener starts the product download whenever a real department is picked.
     */
    private class getDepartmentAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Replaces the shared progressDialog field with a new dialog for this request.
            progressDialog = ProgressDialog.show(getActivity(), "Please wait", "Loading");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                depatmentParsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (progressDialog.isShowing())
                progressDialog.dismiss();
            // depatmentParsing assigned a new list_dept, so the adapter is rebuilt around it.
            dept_arrayadapter = new ArrayAdapter(getActivity(), R.layout.simple_spinnr, list_dept);
            dept_arrayadapter.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_dept.setAdapter(dept_arrayadapter);

            // As with the insurer spinner, the initial position-0 callback sets dept_selected to
            // the placeholder and starts no request.
            spnr_dept.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Department text is sent to the product endpoint as-is, so the displayed
                    // string must match what the server expects.
                    dept_selected = dept_arrayadapter.getItem(i).toString();
                    if (!dept_selected.equals("Select Department")) {
                        tv_dept.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        dept_selected = dept_arrayadapter.getItem(i).toString();
                        // A real department choice triggers the product download, which uses both
                        // the insurer ID and this department.
                        isInternetConnection = cd.isConnectingToInternet();
                        if (!isInternetConnection) {
                            new AlertDialog.Builder(getActivity())
                                    .setTitle("No Internet Available.")
                                    .setMessage("Please check your internet connection.")
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }).create().show();
                        } else {
                            // Each new department choice replaces the product list with one
                            // fetched for the current insurer and department.
                            new getProductAsyncTask().execute();
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });

        }
    }

    /**
     * Posts the chosen insurer ID to the department endpoint and rebuilds list_dept from the
     * ProductType values in the XML reply. Failures are swallowed, leaving list_dept unchanged.
     */
    private void depatmentParsing() {
        HttpClient client = new DefaultHttpClient();
        try {
            BasicHttpContext localContext = new BasicHttpContext();
            // The endpoint is the base URL with "/LifeDepartment" appended.
            HttpPost httppost = new HttpPost(service_url + "/LifeDepartment");
            List nameValuePair = new ArrayList();

            // Sets a thread policy permitting all operations on the current thread, which here is
            // the AsyncTask worker.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // The insurer ID, not its name, is sent as the LifeInsurer form field.
            nameValuePair.add(new BasicNameValuePair("LifeInsurer", Comapny_selected));

            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair));

            HttpResponse response = client.execute(httppost, localContext);
            // The body is read as UTF-8 line by line, and the lines are joined without separators
            // before being parsed.
            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));

            String sResponse;
            StringBuffer buffer = new StringBuffer("");
            while ((sResponse = reader.readLine()) != null) {
                buffer = buffer.append(sResponse);
            }

            reader.close();
            // BasicUtility.getDocElement turns the collected text into an Element, which is
            // searched for department records.
            Element doc = BasicUtility.getDocElement(buffer.toString());

            // Get list of all item elements in xml document
            NodeList nodes = doc.getElementsByTagName("ForBindDDPolicyType_Life");
            // The list is rebuilt with its placeholder first, so the spinner's position 0 stays
            // the prompt.
            list_dept = new ArrayList();
            list_dept.add("Select Department");
            if (nodes != null && nodes.getLength() > 0) {
                for (int i = 0; i < nodes.getLength(); i++) {

                    Element e = (Element) nodes.item(i);

                    // Each ForBindDDPolicyType_Life element gives one department, from the text of
                    // its first ProductType child; an element without one is logged and skipped.
                    Element nameElem = (Element) e.getElementsByTagName("ProductType").item(0);

                    try {

                        String nameNode = nameElem.getFirstChild().getNodeValue();
                        if (nameNode != null)
                            list_dept.add(nameNode);

                    } catch (Exception e1) {
                        e1.printStackTrace();
                        Log.e("Department", "" + e1.getMessage());
                    }
                }
            }
        } catch (Exception e) {

        } finally {
            // The connection manager is shut down on every path.
            client.getConnectionManager().shutdown();
        }
    }

    /**
     * Downloads products for the chosen insurer and department, then rebinds the product spinner;
     * this is the last step of the cascade.
     */
    private class getProductAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Another overwrite of the shared progressDialog field.
            progressDialog = ProgressDialog.show(getActivity(), "Please wait", "Loading");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                ProductParsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (progressDialog.isShowing())
                progressDialog.dismiss();
            // ProductParsing assigned a new list_product, so the adapter is rebuilt around it.
            product_arrayadapter = new ArrayAdapter(getActivity(), R.layout.simple_spinnr, list_product);
            product_arrayadapter.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_product.setAdapter(product_arrayadapter);

            // The product choice only records the selection and clears the error icon; no further
            // request follows it.
            spnr_product.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The product text is sent to the proposal service exactly as displayed.
                    product_selected = product_arrayadapter.getItem(i).toString();
                    if (!product_selected.equals("Select Product")) {
                        tv_product.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        product_selected = product_arrayadapter.getItem(i).toString();
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
        }
    }

    /**
     * Posts the insurer ID and department to the product endpoint and rebuilds list_product from
     * the ProductName values. Like the department request, it swallows failures and leaves the
     * list unchanged.
     */
    private void ProductParsing() {
        HttpClient client = new DefaultHttpClient();
        try {
            BasicHttpContext localContext = new BasicHttpContext();
            // The endpoint is the base URL with "/LifeProduct" appended.
            HttpPost httppost = new HttpPost(service_url + "/LifeProduct");
            List nameValuePair = new ArrayList();

            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // Both the insurer ID and the department text are needed, so this request must come
            // after a real insurer and a real department have been selected.
            nameValuePair.add(new BasicNameValuePair("LifeInsurerID", Comapny_selected));
            nameValuePair.add(new BasicNameValuePair("PolicyTypeLife", dept_selected));

            httppost.setEntity(new UrlEncodedFormEntity(nameValuePair));

            HttpResponse response = client.execute(httppost, localContext);
            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));

            String sResponse;
            StringBuffer buffer = new StringBuffer("");
            while ((sResponse = reader.readLine()) != null) {
                buffer = buffer.append(sResponse);
            }

            reader.close();
            Element doc = BasicUtility.getDocElement(buffer.toString());

            // Get list of all item elements in xml document
            NodeList nodes = doc.getElementsByTagName("ForBindDDPolicyName_Life");

            // The placeholder goes back at index 0, ahead of the downloaded names.
            list_product = new ArrayList();
            list_product.add(0, "Select Product");
            if (nodes != null && nodes.getLength() > 0) {
                for (int i = 0; i < nodes.getLength(); i++) {

                    Element e = (Element) nodes.item(i);

                    // Each ForBindDDPolicyName_Life element gives one product from its first
                    // ProductName child; an element lacking it is logged and skipped.
                    Element nameElem = (Element) e.getElementsByTagName("ProductName").item(0);

                    try {

                        String nameNode = nameElem.getFirstChild().getNodeValue();
                        if (nameNode != null)
                            list_product.add(nameNode);

                    } catch (Exception e1) {
                        e1.printStackTrace();
                        Log.e("Product", "" + e1.getMessage());
                    }
                }
            }
        } catch (Exception e) {

        } finally {
            client.getConnectionManager().shutdown();
        }
    }

    /**
     * Sends one proposal to the SOAP operation and reports the outcome. execute must receive
     * sixteen strings in the order used by the save handler, and the response text is stored in
     * the fragment's addproposalresult field.
     */
    private class AddproposalSoap extends AsyncTask<String, Void, String> {

        /**
         * The dialog is created with the task, on the thread that constructs it, which here is the
         * UI thread of the save click.
         */
        ProgressDialog pd = new ProgressDialog(getActivity());

        /**
         * Copies of the sixteen execute arguments, one field per SOAP property.
         */
        String userkey = "",
                l_date = "",
                application_no = "",
                term = "",
                ppt = "",
                si = "",
                mode = "",
                policy = "",
                client_name = "",
                issue_date = "",
                start_date = "",
                ins_comp = "",
                gi = "",
                dept = "",
                prod = "",
                uname = "";

        @Override
        protected String doInBackground(String... strings) {

            // Reads the arguments by position and trims them; index 0 is the user key and index 15
            // the user name. Fewer than sixteen arguments would throw
            // ArrayIndexOutOfBoundsException here, before the try block.
            userkey = strings[0].trim();
            l_date = strings[1].trim();
            application_no = strings[2].trim();
            term = strings[3].trim();
            ppt = strings[4].trim();
            si = strings[5].trim();
            mode = strings[6].trim();
            policy = strings[7].trim();
            client_name = strings[8].trim();
            issue_date = strings[9].trim();
            start_date = strings[10].trim();
            ins_comp = strings[11].trim();
            gi = strings[12].trim();
            dept = strings[13].trim();
            prod = strings[14].trim();
            uname = strings[15].trim();

            try {
                // The request object uses the namespace and operation name constants, with one
                // string property per form value.
                SoapObject soapObject = new SoapObject(NAMESPACE, METHOD_NAME);

                PropertyInfo pi = new PropertyInfo();
                pi.type = PropertyInfo.STRING_CLASS;

                // Property names are the parameter names of the service operation; renaming one
                // changes what the server receives.
                soapObject.addProperty("key", userkey);
                soapObject.addProperty("LoginDate", l_date);
                soapObject.addProperty("ApplicationNo", application_no);
                soapObject.addProperty("term", term);
                soapObject.addProperty("PPT", ppt);
                soapObject.addProperty("SI", si);
                soapObject.addProperty("Mode", mode);
                soapObject.addProperty("PolicyNo", policy);
                soapObject.addProperty("Name", client_name);
                soapObject.addProperty("IssueDate", issue_date);
                soapObject.addProperty("StartDate", start_date);
                soapObject.addProperty("InsuranceCompany", ins_comp);
                soapObject.addProperty("GrossPremium", gi);
                soapObject.addProperty("Department", dept);
                soapObject.addProperty("Product", prod);
                soapObject.addProperty("UserName", uname);
                Log.e("life_req", client_name + "  jordan");
                // SOAP 1.1 envelope carrying the request object.
                SoapSerializationEnvelope soapSerializationEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                // The dotNet flag sets the envelope's serialization settings for .NET-based
                // services.
                soapSerializationEnvelope.dotNet = true;
                soapSerializationEnvelope.setOutputSoapObject(soapObject);

                // The transport targets the base URL with "?WSDL" appended; debug keeps the raw
                // request and response text on the transport object.
                HttpTransportSE httpTransportSE = new HttpTransportSE(service_url + "?WSDL");
                httpTransportSE.debug = true;
                // Blocking network call made on the worker thread, using the action string as the
                // SOAPAction.
                httpTransportSE.call(SOAP_ACTION, soapSerializationEnvelope);

                // The response body is cast to SoapObject, and its toString text is what the
                // success check searches.
                SoapObject object = (SoapObject) soapSerializationEnvelope.bodyIn;

                Log.e("Object response", object.toString());
                // Stored in the fragment field, which onPostExecute reads instead of its own
                // parameter.
                addproposalresult = object.toString();
                Log.d("Life response", addproposalresult);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // If the call or the cast throws, the field keeps its earlier value, which starts as
            // an empty string.
            return addproposalresult;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Closes this task's own dialog, not the shared progressDialog field.
            if (pd.isShowing())
                pd.dismiss();

            try {

                // Success means the response text contains the exact phrase "Entry saved
                // successfuly."; any other reply, including an empty one, takes the failure
                // branch.
                if (addproposalresult != null && addproposalresult.contains("Entry saved successfuly.")) {
                    // The success dialog cannot be cancelled, so the user must press OK, which
                    // closes the activity.
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.app_name)
                            .setCancelable(false).setMessage("Entry Saved Successfully.")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Finishing the host activity discards the form after a
                                    // successful save.
                                    getActivity().finish();
                                }
                            }).create().show();
                } else {
                    // The failure dialog only closes itself; the form and its values stay in place
                    // for another attempt.
                    new AlertDialog.Builder(getActivity())
                            .setTitle(R.string.app_name)
                            .setMessage("Something went wrong.")
                            .setPositiveButton("OK", null).create().show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Shows the wait dialog before the request starts; it can be dismissed by tapping outside
         * without stopping the request.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd.setMessage("Please Wait...");
            pd.show();
            pd.setCancelable(true);
            pd.setCanceledOnTouchOutside(true);
        }
    }


    /**
     * Used when the start-date picker's set button is pressed: stores the picked date as the
     * shared picker date and writes it as "d-M-yyyy" text, with the zero-based month increased by
     * 1.
     */
    private DatePickerDialog.OnDateSetListener startdate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int i, int j, int k) {

            mYear = i;
            mMonth = j;
            mDay = k;
            et_start_date.setText(new StringBuilder().append(mDay).append("-").append(mMonth + 1).append("-").append(mYear));

        }
    };

    /**
     * Same as startdate but writes into the issue date field; the shared date it stores also
     * becomes the starting date of the next picker opened.
     */
    private DatePickerDialog.OnDateSetListener issuedate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int i, int j, int k) {

            mYear = i;
            mMonth = j;
            mDay = k;
            et_issue_date.setText(new StringBuilder().append(mDay).append("-").append(mMonth + 1).append("-").append(mYear));

        }
    };

    /**
     * Same as startdate but writes into the login date field, which the save handler requires and
     * compares with the issue date.
     */
    private DatePickerDialog.OnDateSetListener logindate = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int i, int j, int k) {

            mYear = i;
            mMonth = j;
            mDay = k;

            et_login_date.setText(new StringBuilder().append(mDay).append("-").append(mMonth + 1).append("-").append(mYear));
        }
    };
}
