/*
 * Drives a four-step new-policy form held in one ViewFlipper: customer details, proposal details,
 * payment, and a receipt page. The Next button checks the current step and calls showNext only
 * when its checks pass. The receipt button checks payment and moves to the receipt page, and
 * Previous steps back. Spinner listeners store their selections in activity fields; the category
 * spinner either prefills fixed sums and premiums or unlocks them and computes a taxed gross
 * premium. State and city lists come from the local SaibaMobiDataHelper database, PA members are
 * reloaded on every resume, and two inner AsyncTasks post policy data to a SOAP service through
 * ksoap2.
 */
package com.mellebex.probus.Activity.OldPolicy;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.widget.SimpleCursorAdapter;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.mellebex.probus.DatabaseHelper.SaibaMobiDataHelper;
import com.mellebex.probus.PojoModel.State_master_pojo;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.Constant;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Keeps every form view and every captured value as a field, so later steps, the receipt page and
 * the background tasks can read what earlier steps stored.
 */
public class Add_New_Policy_Fixed_Old extends AppCompatActivity {

    /**
     * Proposal-page inputs; the sum-insured, rate and rupee premium inputs are filled or cleared
     * by the category spinner listener.
     */
    Spinner spr_Add_On_Earthquake, spr_Additional_Workers, spr_PolDetailCategory, spr_Owner_Relation;
    EditText et_ApplicantName, et_Address, et_Pin, et_Phone, et_Alternate_No, et_Email, et_PolDetailDate, et_PolDetailStartDate, et_PolDetailEndDate, et_Owner, et_Owner_Age, et_Owner_Nominee_Name;
    EditText et_Bank, et_firealliedSuminsured, et_firealliedPremRate, et_firealliedRsPremium, et_BurglarySuminsured, et_BurglaryPremRate, et_BurglaryRsPremium;
    EditText et_CashinTransSuminsured, et_CashinTransPremRate, et_CashinTransRsPremium, et_CashinSafeSuminsured, et_CashinSafePremRate, et_CashinSafeRsPremium, et_pp_Emp_Covered, et_Gross_Premium;
    EditText et_Payment_Amount, et_Cheque_No, et_Paymentbank;
    ImageButton buttonReceipt;
    /**
     * The city spinner's adapter is replaced each time a state is chosen, and the occupancy
     * spinner is filled from Constant.occupancy.
     */
    Spinner spinnerCity, spinnerState, spinnerOccupancy;
    ImageButton ib_New_Policy_Next, ib_New_Policy_Previous;
    /**
     * ll_policy_particulars is shown only for category index 4. ll_add_additional_worker follows
     * the additional-worker spinner, and polProposalPADetails checks its visibility.
     */
    LinearLayout ll_policy_particulars, ll_add_additional_worker;
    ViewFlipper viewFlipper_Policy;
    Toolbar toolbar;
    /**
     * checkNumberofPa hides this button once the listed PA members match the typed worker count,
     * and shows it again when they differ.
     */
    ImageButton imageButton_pp_AddPAMember;
    FrameLayout content_fragment_pa_detail_employee_covered;
    /**
     * Both SOAP requests share this namespace, and each action string is the namespace followed by
     * its method name.
     */
    private final String NAMESPACE = "http://tempuri.org/";
    private final String SOAP_ACTION = "http://tempuri.org/NonLifePolicyEntry";
    private final String METHOD_NAME = "NonLifePolicyEntry";
    private final String SOAP_ACTION_POL_PARTICULAR = "http://tempuri.org/AddPolicyParticular";
    private final String METHOD_NAME_POL_PARTICULAR = "AddPolicyParticular";
    /**
     * The session values are read from the isRegistered preferences in onCreate, and a missing key
     * becomes an empty string. The two result fields are written in doInBackground and read again
     * in onPostExecute.
     */
    String username = null, branchCode = null, code = null, service_url = null, addNonLifePolicyresult = null, addPolParticularResult = null;
    /**
     * Each holds the last label its spinner reported and stays null until that listener first
     * fires.
     */
    String occupancySelected = null, StateSeletion = null, CitySeletion = null;
    /**
     * Saved by customerCreationMethod so receiptGeneration can show the name and address after the
     * flipper has moved on.
     */
    String custEstname = null, custAddress = null;
    //spinner ArrayList
    ArrayList<String> State_name = null, city_name = null;
    /**
     * state_id is appended in the same order as State_name, so one index names the same state in
     * both lists.
     */
    ArrayList<Integer> state_id = null, city_id = null;
    //Validation of Policy Proposal Page 2
    String dateofReceipt = null, startDate = null, endDate = null, CategorySelected = null, SelectedEarth = null, AdditionalWorkersSelected = null, OwnerRelationSelected = null;
    //Date picker state
    private int mYear1, mMonth1, mDay1;
    SimpleDateFormat sdf = new SimpleDateFormat("dd-mm-yyyy");
    /**
     * Created with the activity and read once in onCreate to seed the date picker with today's
     * date.
     */
    Calendar c = Calendar.getInstance();
    //Payment Page Activity
    Spinner spinnerPaymentMode;
    /**
     * The payment-mode spinner sets this section's visibility, which decides whether
     * paymentDetails asks for a cheque or DD number.
     */
    LinearLayout ll_payment_Mode_Medium;
    String PaymentModeSelected = null;
    /**
     * Relabelled by the payment-mode listener to match the chosen instrument.
     */
    TextView tv_Cheque_No;
    //listview layout
    ListView listPAMember;
    //Receipt textview
    TextView tv_Enter_Date_Of_Receipt, tv_Enter_Receipt_No, tv_Enter_Pol_Start, tv_Enter_Pol_Exp, tv_Enter_Est_Name, tv_Enter_Add, tv_Enter_Occupancy,
            tv_Enter_Fire_Sum_Insured, tv_Enter_Burgulary_Sum_Insured, tv_Enter_Cash_Transit_Sum_Insured, tv_Enter_Cash_Counter_Sum_Insured, tv_Enter_Tot_No_PA_Covered, tv_Enter_Tot_Premium;

    /**
     * Reads the session values, binds every view, fills the spinners, and then wires the step
     * buttons and the receipt date field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_policy_layout_old);

        //SharedPreferences
        SharedPreferences sh = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
        this.username = sh.getString("username", "");
        this.branchCode = sh.getString("branch_code", "");
        this.code = sh.getString("code", "");
        this.service_url = sh.getString("service_url_service", "");
        // Today's date. mMonth1 is zero-based like Calendar.MONTH, and the date picker later
        // overwrites all three values.
        mYear1 = c.get(Calendar.YEAR);
        mMonth1 = c.get(Calendar.MONTH);
        mDay1 = c.get(Calendar.DAY_OF_MONTH);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        viewFlipper_Policy = (ViewFlipper) findViewById(R.id.viewFlipper_Policy);
        ib_New_Policy_Next = (ImageButton) findViewById(R.id.ib_New_Policy_Next);
        ib_New_Policy_Previous = (ImageButton) findViewById(R.id.ib_New_Policy_Previous);
        et_ApplicantName = (EditText) findViewById(R.id.et_ApplicantName);
        et_Address = (EditText) findViewById(R.id.et_Address);
        et_Pin = (EditText) findViewById(R.id.et_Pin);
        et_Phone = (EditText) findViewById(R.id.et_Phone);
        et_Alternate_No = (EditText) findViewById(R.id.et_Alternate_No);
        et_Email = (EditText) findViewById(R.id.et_Email);
        spinnerOccupancy = (Spinner) findViewById(R.id.spinnerOccupancy);
        spinnerState = (Spinner) findViewById(R.id.spinnerState);

        spinnerCity = (Spinner) findViewById(R.id.spinnerCity);

        // These lists must exist before GetstateInfo appends to them and before cityStateSpinner
        // wraps State_name in an adapter.
        State_name = new ArrayList<>();
        state_id = new ArrayList<>();
        city_name = new ArrayList<>();
        city_id = new ArrayList<>();

        et_PolDetailDate = (EditText) findViewById(R.id.et_PolDetailDate);
        et_PolDetailStartDate = (EditText) findViewById(R.id.et_PolDetailStartDate);
        et_PolDetailEndDate = (EditText) findViewById(R.id.et_PolDetailEndDate);
        et_Owner = (EditText) findViewById(R.id.et_Owner);
        et_Owner_Age = (EditText) findViewById(R.id.et_Owner_Age);
        et_Owner_Nominee_Name = (EditText) findViewById(R.id.et_Owner_Nominee_Name);
        et_Bank = (EditText) findViewById(R.id.et_Bank);
        spr_PolDetailCategory = (Spinner) findViewById(R.id.spr_PolDetailCategory);
        spr_Add_On_Earthquake = (Spinner) findViewById(R.id.spr_Add_On_Earthquake);
        spr_Additional_Workers = (Spinner) findViewById(R.id.spr_Additional_Workers);
        spr_Owner_Relation = (Spinner) findViewById(R.id.spr_Owner_Relation);
        ll_policy_particulars = (LinearLayout) findViewById(R.id.ll_policy_particulars);
        ll_add_additional_worker = (LinearLayout) findViewById(R.id.ll_add_additional_worker);
        et_firealliedSuminsured = (EditText) findViewById(R.id.et_firealliedSuminsured);
        et_firealliedPremRate = (EditText) findViewById(R.id.et_firealliedPremRate);
        et_firealliedRsPremium = (EditText) findViewById(R.id.et_firealliedRsPremium);
        et_BurglarySuminsured = (EditText) findViewById(R.id.et_BurglarySuminsured);
        et_BurglaryPremRate = (EditText) findViewById(R.id.et_BurglaryPremRate);
        et_BurglaryRsPremium = (EditText) findViewById(R.id.et_BurglaryRsPremium);
        et_CashinTransSuminsured = (EditText) findViewById(R.id.et_CashinTransSuminsured);
        et_CashinTransPremRate = (EditText) findViewById(R.id.et_CashinTransPremRate);
        et_CashinTransRsPremium = (EditText) findViewById(R.id.et_CashinTransRsPremium);
        et_CashinSafeSuminsured = (EditText) findViewById(R.id.et_CashinSafeSuminsured);
        et_CashinSafePremRate = (EditText) findViewById(R.id.et_CashinSafePremRate);
        et_CashinSafeRsPremium = (EditText) findViewById(R.id.et_CashinSafeRsPremium);
        et_pp_Emp_Covered = (EditText) findViewById(R.id.et_pp_Emp_Covered);
        imageButton_pp_AddPAMember = (ImageButton) findViewById(R.id.imageButton_pp_AddPAMember);
        content_fragment_pa_detail_employee_covered = (FrameLayout) findViewById(R.id.content_fragment_pa_detail_employee_covered);
        // showPAMem sets this list's adapter, and checkNumberofPa counts its items.
        listPAMember = (ListView) findViewById(R.id.listPAMember);
        //payment
        et_Gross_Premium = (EditText) findViewById(R.id.et_Gross_Premium);
        et_Payment_Amount = (EditText) findViewById(R.id.et_Payment_Amount);
        et_Cheque_No = (EditText) findViewById(R.id.et_Cheque_No);
        et_Paymentbank = (EditText) findViewById(R.id.et_Paymentbank);
        // Found on the payment page; its click runs paymentDetails rather than the Next button's
        // logic.
        buttonReceipt = (ImageButton) findViewById(R.id.buttonReceipt);
        spinnerPaymentMode = (Spinner) findViewById(R.id.spinnerPaymentMode);
        ll_payment_Mode_Medium = (LinearLayout) findViewById(R.id.ll_payment_Mode_Medium);
        tv_Cheque_No = (TextView) findViewById(R.id.tv_Cheque_No);
        //Receipt
        tv_Enter_Date_Of_Receipt = (TextView) findViewById(R.id.tv_Enter_Date_Of_Receipt);
        tv_Enter_Receipt_No = (TextView) findViewById(R.id.tv_Enter_Receipt_No);
        tv_Enter_Pol_Start = (TextView) findViewById(R.id.tv_Enter_Pol_Start);
        tv_Enter_Pol_Exp = (TextView) findViewById(R.id.tv_Enter_Pol_Exp);
        tv_Enter_Est_Name = (TextView) findViewById(R.id.tv_Enter_Est_Name);
        tv_Enter_Add = (TextView) findViewById(R.id.tv_Enter_Add);
        tv_Enter_Occupancy = (TextView) findViewById(R.id.tv_Enter_Occupancy);
        tv_Enter_Fire_Sum_Insured = (TextView) findViewById(R.id.tv_Enter_Fire_Sum_Insured);
        tv_Enter_Burgulary_Sum_Insured = (TextView) findViewById(R.id.tv_Enter_Burgulary_Sum_Insured);
        tv_Enter_Cash_Transit_Sum_Insured = (TextView) findViewById(R.id.tv_Enter_Cash_Transit_Sum_Insured);
        tv_Enter_Cash_Counter_Sum_Insured = (TextView) findViewById(R.id.tv_Enter_Cash_Counter_Sum_Insured);
        tv_Enter_Tot_No_PA_Covered = (TextView) findViewById(R.id.tv_Enter_Tot_No_PA_Covered);
        tv_Enter_Tot_Premium = (TextView) findViewById(R.id.tv_Enter_Tot_Premium);

        // Previous is hidden on the first step; setToolbarTitle repeats this whenever child 0 is
        // shown after a Next press.
        if (viewFlipper_Policy.getDisplayedChild() == 0 && ib_New_Policy_Previous.getVisibility() == View.VISIBLE) {
            ib_New_Policy_Previous.setVisibility(View.GONE);
        }

        // The order matters here: GetstateInfo must fill State_name before cityStateSpinner builds
        // the state adapter from it.
        GetstateInfo();
        occupancySpinnerMethod();
        cityStateSpinner();
        spinnerCategoryList();
        addonAdditionalWorkersandEarthQ();
        spinnerRelationSelected();
        spinnerPaymentModeSelected();

        // Next acts only on the first two steps; from the payment page on, the receipt button
        // advances instead. The title is refreshed after the check, so it changes only if showNext
        // ran.
        ib_New_Policy_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewFlipper_Policy.getDisplayedChild() == 0) {
                    customerCreationMethod();
                    setToolbarTitle();
                } else if (viewFlipper_Policy.getDisplayedChild() == 1) {
                    polProposalPADetails();
                    setToolbarTitle();
                }
            }
        });

        ib_New_Policy_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ViewFlipper wraps from the first child to the last, so this guard keeps Previous
                // from jumping to the receipt page.
                if (viewFlipper_Policy.getDisplayedChild() != 0) {
                    viewFlipper_Policy.showPrevious();
                }
            }
        });

        // Opens the PA member screen. When the user comes back, onResume reloads the list and
        // rechecks the member count.
        imageButton_pp_AddPAMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(getApplicationContext(), Add_PA_Member_Old.class);
                    startActivity(intent);
                } catch (Exception e) {
                    Log.e("ADDPAMEMBUTERR", "" + e.getMessage());
                }
            }
        });
        // Runs the payment checks; on success paymentDetails moves the flipper to the receipt
        // page.
        buttonReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    paymentDetails();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("ReceiptGeneERR", "" + e.getMessage());
                }
            }
        });
        // Each tap opens a picker seeded with the last chosen date. Picking a date writes this
        // field, which fires the watcher below to fill the cover start and end dates.
        et_PolDetailDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(Add_New_Policy_Fixed_Old.this, receiptDateSetListener, mYear1, mMonth1, mDay1).show();
                et_PolDetailDate.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // calendar is the picked date one month later; because mMonth1 is
                        // zero-based, month then reads as the picked month counted from one. For
                        // example, 10 March gives mMonth1 2, calendar 10 April, and month 3. A day
                        // past the next month's end rolls forward, so 31 January gives 3 March in
                        // a non-leap year.
                        Calendar calendar = new GregorianCalendar(mYear1, mMonth1 + 1, mDay1);
                        Calendar calendar1 = new GregorianCalendar(mYear1, mMonth1, mDay1);
                        int day = calendar.get(Calendar.DAY_OF_MONTH);
                        int month = calendar.get(Calendar.MONTH);
                        int year = calendar.get(Calendar.YEAR);
                        // This is the number of days in the picked month, which selects the end
                        // day in the branch for the 15th onward.
                        int noOfDays = calendar1.getActualMaximum(Calendar.DAY_OF_MONTH);
                        try {
                            // Before the 15th, cover runs from the 15th of the picked month to the
                            // 14th a year later. For example, 10 March of year Y gives 15-3-Y to
                            // 14-3-(Y+1).
                            if (day >= 1 && day < 15) {
                                et_PolDetailStartDate.setText(new StringBuilder().append("15").append("-").append(month).append("-").append(year));
                                et_PolDetailEndDate.setText(new StringBuilder().append("14").append("-").append(month).append("-").append((year + 1)));
                                Toast.makeText(getApplicationContext(), "Max Days in a month" + noOfDays, Toast.LENGTH_LONG).show();
                            } else if (day >= 15 && day <= 31) {
                                if (noOfDays == 31) {
                                    et_PolDetailStartDate.setText(new StringBuilder().append("01").append("-").append(month + 1).append("-").append(year));
                                    et_PolDetailEndDate.setText(new StringBuilder().append("31").append("-").append(month).append("-").append((year + 1)));
                                } else if (noOfDays == 30) {
                                    et_PolDetailStartDate.setText(new StringBuilder().append("01").append("-").append(month + 1).append("-").append(year));
                                    et_PolDetailEndDate.setText(new StringBuilder().append("30").append("-").append(month).append("-").append((year + 1)));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("Error Setting Date", "" + e.getMessage());
                        }
                    }
                });
            }
        });
    }

    //Customer Creation
    public void customerCreationMethod() {
        // Reads the six customer fields and keeps the name and address in fields for the receipt.
        // It advances only when all six are filled, the pincode has at least six characters and
        // the email matches the pattern below.
        try {
            this.custEstname = et_ApplicantName.getText().toString();
            this.custAddress = et_Address.getText().toString();
            String custPincode = et_Pin.getText().toString();
            String custMobile = et_Phone.getText().toString();
            String custAltMobile = et_Alternate_No.getText().toString();
            String custEmail = et_Email.getText().toString();

            // This combined test already requires all six fields to be non-empty, so a blank field
            // yields only the generic toast. The nested checks then decide on pincode length and
            // email format.
            if (!custEstname.equals(null) && !custEstname.equalsIgnoreCase("") && !custAddress.equals(null) && !custAddress.equalsIgnoreCase("") && !custPincode.equals(null)
                    && !custPincode.equalsIgnoreCase("") && !custMobile.equals(null) && !custMobile.equalsIgnoreCase("") && !custAltMobile.equals(null)
                    && !custAltMobile.equalsIgnoreCase("") && !custEmail.equals(null) && !custEmail.equalsIgnoreCase("")) {

                if (custEstname.equals(null) || custEstname.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Enter Establishment Name.", Toast.LENGTH_SHORT).show();
                } else if (custAddress.equals(null) || custAddress.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Enter address.", Toast.LENGTH_SHORT).show();
                } else if (custPincode.equals(null) || custPincode.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Enter valid pincode.", Toast.LENGTH_SHORT).show();
                } else if (custPincode.length() > 0) {
                    // Only the length is tested, so any six or more characters pass; a
                    // five-character pincode is rejected.
                    if (custPincode.length() < 6) {
                        Toast.makeText(getApplicationContext(), "Enter valid pincode.", Toast.LENGTH_SHORT).show();
                    } else {
                        if (custEmail.equals(null) || custEmail.equalsIgnoreCase("")) {
                            Toast.makeText(getApplicationContext(), "Enter a valid Email-ID.", Toast.LENGTH_SHORT).show();
                        } else {
                            if (custEmail.matches("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                                    "\\@" +
                                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                                    "(" +
                                    "\\." +
                                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                                    ")+")) {
                                // The caller reads the new child index afterwards to set the
                                // proposal title.
                                viewFlipper_Policy.showNext();
                                Log.e("CustCreation", custEstname + " " + custAddress + " " + custPincode + " " + custMobile + " " + custAltMobile + " " + custEmail);
                            } else {
                                Toast.makeText(getApplicationContext(), "Enter a valid Email-ID.", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } else {
                    if (custEmail.equals(null) || custEmail.equalsIgnoreCase("")) {
                        Toast.makeText(getApplicationContext(), "Enter a valid Email-ID.", Toast.LENGTH_SHORT).show();
                    } else {
                        if (custEmail.matches("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                                "\\@" +
                                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                                "(" +
                                "\\." +
                                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                                ")+")) {
                            viewFlipper_Policy.showNext();
                            Log.e("CustCreation", custEstname + " " + custAddress + " " + custPincode + " " + custMobile + " " + custAltMobile + " " + custEmail);
                        } else {
                            Toast.makeText(getApplicationContext(), "Enter a valid Email-ID.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            } else {
                Toast.makeText(getApplicationContext(), "Invalid Information", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("CustCreatValMeth", "" + e.getMessage());
        }
    }

    //Policy Particular
    public void polProposalPADetails() {
        try {
            // The receipt and cover dates are stored in fields so that receiptGeneration can show
            // them later.
            dateofReceipt = et_PolDetailDate.getText().toString();
            startDate = et_PolDetailStartDate.getText().toString();
            endDate = et_PolDetailEndDate.getText().toString();
            String polDetOwnerName = et_Owner.getText().toString();
            String polDetOwnerAge = et_Owner_Age.getText().toString();
            String polDetOwnerNomineeName = et_Owner_Nominee_Name.getText().toString();
            String polDetBankName = et_Bank.getText().toString();

            // All seven fields must be non-empty, or only the generic toast appears.
            if (!dateofReceipt.equals(null) && !dateofReceipt.equalsIgnoreCase("") && !startDate.equals(null) && !startDate.equalsIgnoreCase("")
                    && !endDate.equals(null) && !endDate.equalsIgnoreCase("") && !polDetOwnerName.equals(null) && !polDetOwnerName.equalsIgnoreCase("")
                    && !polDetOwnerAge.equals(null) && !polDetOwnerAge.equalsIgnoreCase("") && !polDetOwnerNomineeName.equals(null) && !polDetOwnerNomineeName.equalsIgnoreCase("")
                    && !polDetBankName.equals(null) && !polDetBankName.equalsIgnoreCase("")) {

                if (dateofReceipt.equals(null) || dateofReceipt.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Enter a valid date", Toast.LENGTH_SHORT).show();
                } else if (startDate.equals(null) || startDate.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Enter a valid policy start date", Toast.LENGTH_SHORT).show();
                } else if (endDate.equals(null) || endDate.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Enter a valid policy end date", Toast.LENGTH_SHORT).show();
                } else if (polDetOwnerName.equals(null) || polDetOwnerName.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Specify owner name", Toast.LENGTH_SHORT).show();
                } else if (polDetOwnerAge.equals(null) || polDetOwnerAge.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Specify owner age", Toast.LENGTH_SHORT).show();
                } else if (polDetOwnerNomineeName.equals(null) || polDetOwnerNomineeName.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Specify owner nominee name", Toast.LENGTH_SHORT).show();
                } else if (polDetBankName.equals(null) || polDetBankName.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Enter a valid bank name", Toast.LENGTH_SHORT).show();
                } else {

                    //validation of add additional worker
                    if (ll_add_additional_worker.getVisibility() == View.VISIBLE) {
                        String personCovered = et_pp_Emp_Covered.getText().toString();
                        if (personCovered.equals(null) || personCovered.equalsIgnoreCase("")) {
                            Toast.makeText(getApplicationContext(), "Enter a no. of workers to be covered", Toast.LENGTH_SHORT).show();
                        }
                    } else if (CategorySelected.equals("Category 5") || CategorySelected.equalsIgnoreCase("Category 5")) {
                        validationCategoryFive();
                    } else {
                        viewFlipper_Policy.showNext();
                        Log.e("CustCreation", dateofReceipt + " " + startDate + " " + endDate + " " + polDetOwnerName + " " + polDetOwnerAge + " " + polDetOwnerNomineeName + polDetBankName);
                    }
                }

            } else {
                Toast.makeText(getApplicationContext(), "Invalid Information", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("POLPROPPADETERR", "" + e.getMessage());
        }


    }

    //Payment Details
    public void paymentDetails() {
        try {
            // These four values are read fresh on every tap, so edits after a failed attempt are
            // picked up.
            String paymtGrossPremium = et_Gross_Premium.getText().toString();
            String paymentAmounttoPay = et_Payment_Amount.getText().toString();
            String ch_DD_No = et_Cheque_No.getText().toString();
            String bankName = et_Paymentbank.getText().toString();

            // The combined test needs all four fields filled, including the cheque/DD number and
            // the bank, whatever payment mode is selected.
            if (!paymtGrossPremium.equals(null) && !paymtGrossPremium.equalsIgnoreCase("") && !paymentAmounttoPay.equals(null) && !paymentAmounttoPay.equalsIgnoreCase("")
                    && !ch_DD_No.equals(null) && !ch_DD_No.equalsIgnoreCase("") && !bankName.equals(null) && !bankName.equalsIgnoreCase("")) {

                if (paymtGrossPremium.equals(null) || paymtGrossPremium.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Specify Total Premium.", Toast.LENGTH_LONG).show();
                } else if (paymentAmounttoPay.equals(null) || paymentAmounttoPay.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Enter amount to pay.", Toast.LENGTH_LONG).show();
                } else if (ll_payment_Mode_Medium.getVisibility() == View.VISIBLE) {
                    if (ch_DD_No.equals(null) || ch_DD_No.equalsIgnoreCase("")) {
                        Toast.makeText(getApplicationContext(), "Enter cheque/DD number.", Toast.LENGTH_LONG).show();
                    }
                } else if (bankName.equals(null) || bankName.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Specify bank.", Toast.LENGTH_LONG).show();
                } else {
                    viewFlipper_Policy.showNext();
                    Log.e("CustCreation", paymtGrossPremium + " " + paymentAmounttoPay + " " + ch_DD_No + " " + bankName);
                }

            } else {
                Toast.makeText(getApplicationContext(), "Invalid Information.", Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRPAYDETAILS", "" + e.getMessage());
        }
    }

    //Receipt Generation
    public void receiptGeneration() {
        // Copies the dates, name, address and occupancy saved by earlier steps, plus the current
        // sum-insured, worker-count and gross-premium inputs, onto the receipt page, and leaves
        // the receipt number blank. The saved fields stay null until their steps have run.
        try {
            tv_Enter_Date_Of_Receipt.setText(dateofReceipt);
            tv_Enter_Receipt_No.setText("");
            tv_Enter_Pol_Start.setText(startDate);
            tv_Enter_Pol_Exp.setText(endDate);
            tv_Enter_Est_Name.setText(custEstname);
            tv_Enter_Add.setText(custAddress);
            tv_Enter_Occupancy.setText(occupancySelected);
            String firePolSumInsured = et_firealliedSuminsured.getText().toString();
            String burglaryPolSumInsured = et_BurglarySuminsured.getText().toString();
            String CashinTransitPolSumInsured = et_CashinTransSuminsured.getText().toString();
            String CashinSafePolSumInsured = et_CashinSafeSuminsured.getText().toString();
            String paNoCovered = et_pp_Emp_Covered.getText().toString();
            String totalGrossPremium = et_Gross_Premium.getText().toString();
            tv_Enter_Fire_Sum_Insured.setText(firePolSumInsured);
            tv_Enter_Burgulary_Sum_Insured.setText(burglaryPolSumInsured);
            tv_Enter_Cash_Transit_Sum_Insured.setText(CashinTransitPolSumInsured);
            tv_Enter_Cash_Counter_Sum_Insured.setText(CashinSafePolSumInsured);
            tv_Enter_Tot_No_PA_Covered.setText(paNoCovered);
            tv_Enter_Tot_Premium.setText(totalGrossPremium);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ReceiptGENERR", "" + e.getMessage());
        }
    }

    private void setToolbarTitle() {
        // Maps the flipper index to a step title and button visibility: 0 customer, 1 proposal, 2
        // payment, 3 receipt. Previous is hidden on the first step and Next on the last. An
        // exception from setTitle, such as no support action bar, is ignored, and the button
        // changes for that index are then skipped.
        try {
            if (viewFlipper_Policy.getDisplayedChild() == 0) {
                getSupportActionBar().setTitle("New Policy" + " : " + "Customer Creation");
                ib_New_Policy_Previous.setVisibility(View.GONE);
                ib_New_Policy_Next.setVisibility(View.VISIBLE);
            } else if (viewFlipper_Policy.getDisplayedChild() == 1) {
                getSupportActionBar().setTitle("New Policy" + " : " + "Proposal Details");
                ib_New_Policy_Previous.setVisibility(View.VISIBLE);
                ib_New_Policy_Next.setVisibility(View.VISIBLE);
            } else if (viewFlipper_Policy.getDisplayedChild() == 2) {
                getSupportActionBar().setTitle("New Policy" + " : " + "Payment Details");
                ib_New_Policy_Previous.setVisibility(View.VISIBLE);
                ib_New_Policy_Next.setVisibility(View.VISIBLE);
            } else if (viewFlipper_Policy.getDisplayedChild() == 3) {
                getSupportActionBar().setTitle("New Policy" + " : " + "Receipt");
                ib_New_Policy_Previous.setVisibility(View.VISIBLE);
                ib_New_Policy_Next.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }

    //GetStatesInfo For CityStateSpinner
    public void GetstateInfo() {
        // Appends every state from the local database to the two parallel lists, then closes the
        // helper. The lists are not cleared first, so a second call would add each state again.
        SaibaMobiDataHelper saibaMobiDataHelper = new SaibaMobiDataHelper(getApplicationContext());
        List<State_master_pojo> StateList = saibaMobiDataHelper.getAllStates();
        for (State_master_pojo st_master : StateList) {
            State_name.add(st_master.getState_Name().toString());
            state_id.add(st_master.getState_ID());
        }
        saibaMobiDataHelper.close();
    }

    //Occupancy Method
    public void occupancySpinnerMethod() {
        try {
            // The adapter wraps Constant.occupancy, and the listener stores the chosen label. The
            // spinner reports its first item after layout, so occupancySelected is normally set
            // before the user picks anything.
            ArrayAdapter<String> occupancy = new ArrayAdapter<>(getApplicationContext(), R.layout.simple_spinnr, Constant.occupancy);
            occupancy.setDropDownViewResource(R.layout.spinner_drop_down);
            spinnerOccupancy.setAdapter(occupancy);
            spinnerOccupancy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        occupancySelected = parent.getItemAtPosition(position).toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("SpinnerAdapterMeetError", "" + e.getMessage());
        }
    }

    //CityState Spinner Method
    public void cityStateSpinner() {
        // The adapter wraps State_name itself, so GetstateInfo must already have filled it.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, State_name);
        adapter.setDropDownViewResource(R.layout.spinner_drop_down);
        spinnerState.setAdapter(adapter);
        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    // Each state selection looks up that state's cities by name and replaces the
                    // city adapter and listener, so the city list follows the chosen state.
                    StateSeletion = adapterView.getItemAtPosition(i).toString();
                    List<String> citiesStateList;
                    SaibaMobiDataHelper saibaMobiDataHelper = new SaibaMobiDataHelper(getApplicationContext());
                    citiesStateList = saibaMobiDataHelper.getCitiesStates(StateSeletion);
                    ArrayAdapter<String> cities_States_Adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, citiesStateList);
                    cities_States_Adapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    spinnerCity.setAdapter(cities_States_Adapter);
                    spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            // Records the chosen city label; the next state selection replaces
                            // this listener.
                            CitySeletion = adapterView.getItemAtPosition(i).toString();
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("STATECITYSPIN", "" + e.getMessage());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    //Pol Detail Category Spinner
    public void spinnerCategoryList() {
        try {
            ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, Constant.category);
            categoryAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
            spr_PolDetailCategory.setAdapter(categoryAdapter);
            spr_PolDetailCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Indexes 0 to 3 load fixed sums and premiums, hide the particulars section
                    // and lock the sum-insured inputs. Index 4 shows the section, clears sums and
                    // premiums, and unlocks the inputs.
                    CategorySelected = adapterView.getItemAtPosition(i).toString();
                    switch (i) {
                        case 0:
                            if (ll_policy_particulars.getVisibility() == View.VISIBLE) {
                                ll_policy_particulars.setVisibility(View.GONE);
                            }
                            // Each premium is sum insured times rate: 500000 at 0.35% is 1750,
                            // 500000 at 0.05% is 250, 50000 at 1.50% is 750, and 25000 at 1.00% is
                            // 250.
                            et_firealliedSuminsured.setText("500000");
                            et_BurglarySuminsured.setText("500000");
                            et_CashinTransSuminsured.setText("50000");
                            et_CashinSafeSuminsured.setText("25000");
                            et_firealliedPremRate.setText("0.35%");
                            et_BurglaryPremRate.setText("0.05%");
                            et_CashinTransPremRate.setText("1.50%");
                            et_CashinSafePremRate.setText("1.00%");
                            et_firealliedRsPremium.setText("1750");
                            et_BurglaryRsPremium.setText("250");
                            et_CashinTransRsPremium.setText("750");
                            et_CashinSafeRsPremium.setText("250");
                            sumInsuredVisibility();
                            break;
                        case 1:
                            if (ll_policy_particulars.getVisibility() == View.VISIBLE) {
                                ll_policy_particulars.setVisibility(View.GONE);
                            }
                            // Same rates with larger sums: 1000000 gives 3500 and 500, 50000 in
                            // transit gives 750, and 50000 in safe at 1.00% gives 500.
                            et_firealliedSuminsured.setText("1000000");
                            et_BurglarySuminsured.setText("1000000");
                            et_CashinTransSuminsured.setText("50000");
                            et_CashinSafeSuminsured.setText("50000");
                            et_firealliedPremRate.setText("0.35%");
                            et_BurglaryPremRate.setText("0.05%");
                            et_CashinTransPremRate.setText("1.50%");
                            et_CashinSafePremRate.setText("1.00%");
                            et_firealliedRsPremium.setText("3500");
                            et_BurglaryRsPremium.setText("500");
                            et_CashinTransRsPremium.setText("750");
                            et_CashinSafeRsPremium.setText("500");
                            sumInsuredVisibility();
                            break;
                        case 2:
                            if (ll_policy_particulars.getVisibility() == View.VISIBLE) {
                                ll_policy_particulars.setVisibility(View.GONE);
                            }
                            // 1500000 gives 5250 and 750; 75000 gives 1125 in transit and 750 in
                            // safe.
                            et_firealliedSuminsured.setText("1500000");
                            et_BurglarySuminsured.setText("1500000");
                            et_CashinTransSuminsured.setText("75000");
                            et_CashinSafeSuminsured.setText("75000");
                            et_firealliedPremRate.setText("0.35%");
                            et_BurglaryPremRate.setText("0.05%");
                            et_CashinTransPremRate.setText("1.50%");
                            et_CashinSafePremRate.setText("1.00%");
                            et_firealliedRsPremium.setText("5250");
                            et_BurglaryRsPremium.setText("750");
                            et_CashinTransRsPremium.setText("1125");
                            et_CashinSafeRsPremium.setText("750");
                            sumInsuredVisibility();
                            break;
                        case 3:
                            if (ll_policy_particulars.getVisibility() == View.VISIBLE) {
                                ll_policy_particulars.setVisibility(View.GONE);
                            }

                            // 2000000 gives 7000 and 1000; 100000 gives 1500 in transit and 1000
                            // in safe.
                            et_firealliedSuminsured.setText("2000000");
                            et_BurglarySuminsured.setText("2000000");
                            et_CashinTransSuminsured.setText("100000");
                            et_CashinSafeSuminsured.setText("100000");
                            et_firealliedPremRate.setText("0.35%");
                            et_BurglaryPremRate.setText("0.05%");
                            et_CashinTransPremRate.setText("1.50%");
                            et_CashinSafePremRate.setText("1.00%");
                            et_firealliedRsPremium.setText("7000");
                            et_BurglaryRsPremium.setText("1000");
                            et_CashinTransRsPremium.setText("1500");
                            et_CashinSafeRsPremium.setText("1000");
                            sumInsuredVisibility();
                            break;
                        case 4:
                            // For index 4 the rates stay fixed, but sums and premiums are cleared
                            // for manual entry.
                            if (ll_policy_particulars.getVisibility() == View.GONE) {
                                ll_policy_particulars.setVisibility(View.VISIBLE);
                            }
                            et_firealliedSuminsured.setText("");
                            et_BurglarySuminsured.setText("");
                            et_CashinTransSuminsured.setText("");
                            et_CashinSafeSuminsured.setText("");
                            et_firealliedPremRate.setText("0.35%");
                            et_BurglaryPremRate.setText("0.05%");
                            et_CashinTransPremRate.setText("1.50%");
                            et_CashinSafePremRate.setText("1.00%");
                            et_firealliedRsPremium.setText("");
                            et_CashinTransRsPremium.setText("");
                            et_CashinSafeRsPremium.setText("");
                            et_BurglaryRsPremium.setText("");
                            sumInsuredCategoryFiveVis();
                            // This runs just after the premium fields are cleared, so it finds
                            // them empty and shows the sum-insured toast instead of computing a
                            // total.
                            validationCategoryFive();
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            try {
                e.printStackTrace();
                Log.e("SpinnerAdapterMeetError", "" + e.getMessage());
            } catch (Exception e1) {
                e1.printStackTrace();
                Log.e("CATEGORYSPINERR", "" + e1.getMessage());
            }
        }
    }

    //Pol Detail PA Details Spinner
    public void addonAdditionalWorkersandEarthQ() {
        try {
            ArrayAdapter<String> additionalWorkers = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, Constant.yesno);
            additionalWorkers.setDropDownViewResource(R.layout.spinner_drop_down);
            spr_Additional_Workers.setAdapter(additionalWorkers);
            spr_Additional_Workers.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The item labels come from Constant.yesno; index 0 hides the
                    // additional-worker section and index 1 shows it.
                    AdditionalWorkersSelected = adapterView.getItemAtPosition(i).toString();
                    switch (i) {
                        case 0:
                            if (ll_add_additional_worker.getVisibility() == View.VISIBLE) {
                                ll_add_additional_worker.setVisibility(View.GONE);
                            }
                            break;
                        case 1:
                            if (ll_add_additional_worker.getVisibility() == View.GONE) {
                                ll_add_additional_worker.setVisibility(View.VISIBLE);
                            }
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


            ArrayAdapter<String> addAnEarthQuake = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, Constant.yesno);
            addAnEarthQuake.setDropDownViewResource(R.layout.spinner_drop_down);
            spr_Add_On_Earthquake.setAdapter(addAnEarthQuake);
            spr_Add_On_Earthquake.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The earthquake add-on only records the chosen label; nothing else on the
                    // screen reacts to it.
                    SelectedEarth = adapterView.getItemAtPosition(i).toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRSPNREARTH", "" + e.getMessage());
        }

    }

    //spr Relation selected
    public void spinnerRelationSelected() {
        try {
            ArrayAdapter<String> relation = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, Constant.relation);
            relation.setDropDownViewResource(R.layout.spinner_drop_down);
            spr_Owner_Relation.setAdapter(relation);
            spr_Owner_Relation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // Only stores the chosen relation label.
                    OwnerRelationSelected = adapterView.getItemAtPosition(i).toString();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRRELATIONSPNR", "" + e.getMessage());
        }
    }

    //spr Payment Medium selected
    private void spinnerPaymentModeSelected() {
        try {
            ArrayAdapter<String> paymentMode = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, Constant.payment_mode);
            paymentMode.setDropDownViewResource(R.layout.spinner_drop_down);
            spinnerPaymentMode.setAdapter(paymentMode);
            spinnerPaymentMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    // The payment mode is matched by label text, not by index. Cash hides the
                    // cheque/DD section, while Cheque and Demand Draft show it and relabel the
                    // number field. Any other label leaves the section as it was.
                    PaymentModeSelected = adapterView.getItemAtPosition(i).toString();
                    if (PaymentModeSelected.equals("Cash") || PaymentModeSelected.equalsIgnoreCase("Cash")) {
                        if (ll_payment_Mode_Medium.getVisibility() == View.VISIBLE) {
                            ll_payment_Mode_Medium.setVisibility(View.GONE);
                        }
                    } else if (PaymentModeSelected.equals("Cheque") || PaymentModeSelected.equalsIgnoreCase("Cheque")) {
                        if (ll_payment_Mode_Medium.getVisibility() == View.GONE) {
                            ll_payment_Mode_Medium.setVisibility(View.VISIBLE);
                        }
                        tv_Cheque_No.setText("Cheque No.");
                    } else if (PaymentModeSelected.equals("Demand Draft") || PaymentModeSelected.equalsIgnoreCase("Demand Draft")) {
                        if (ll_payment_Mode_Medium.getVisibility() == View.GONE) {
                            ll_payment_Mode_Medium.setVisibility(View.VISIBLE);
                        }
                        tv_Cheque_No.setText("DD No.");
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Spn Payment Mode", "" + e.getMessage());
        }
    }

    //Validation and calculation of the category 5 premium (premiums plus 14% tax)
    public void validationCategoryFive() {
        try {
            // The values checked are the four rupee premium inputs. Each empty one shows a
            // sum-insured toast, and the safe premium is checked before the transit premium.
            String rsPrem1 = et_firealliedRsPremium.getText().toString();
            String rsPrem2 = et_BurglaryRsPremium.getText().toString();
            String rsPrem3 = et_CashinTransRsPremium.getText().toString();
            String rsPrem4 = et_CashinSafeRsPremium.getText().toString();

            if (rsPrem1.equals(null) || rsPrem1.equalsIgnoreCase("")) {
                Toast.makeText(getApplicationContext(), "Enter sum insured", Toast.LENGTH_SHORT).show();
            } else if (rsPrem2.equals(null) || rsPrem2.equalsIgnoreCase("")) {
                Toast.makeText(getApplicationContext(), "Enter sum insured", Toast.LENGTH_SHORT).show();
            } else if (rsPrem4.equals(null) || rsPrem4.equalsIgnoreCase("")) {
                Toast.makeText(getApplicationContext(), "Enter sum insured", Toast.LENGTH_SHORT).show();
            } else if (rsPrem3.equals(null) || rsPrem3.equalsIgnoreCase("")) {
                Toast.makeText(getApplicationContext(), "Select sum insured", Toast.LENGTH_SHORT).show();
            } else {
                // parseInt accepts only whole numbers with no separators, so 1750.50 or 1,750
                // throws. The catch then logs it and the gross premium is left unchanged.
                int a = Integer.parseInt(rsPrem1);
                int b = Integer.parseInt(rsPrem2);
                int c = Integer.parseInt(rsPrem3);
                int d = Integer.parseInt(rsPrem4);
                // Adds 14% tax using integer division, which drops any fraction. Premiums 1750,
                // 250, 750 and 250 sum to 3000, tax is 42000/100 = 420, and the total is 3420. A
                // sum of 3001 also gives tax 420, for 3421. Sums above about 153 million make sum
                // * 14 exceed the int range and wrap.
                int sum = a + b + c + d;
                int tax = sum * 14;
                tax = tax / 100;
                sum = sum + tax;
                String totalPremium = String.valueOf(sum);
                et_Gross_Premium.setText(totalPremium);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRVALIDCATEGFIVE", "" + e.getMessage());
        }
    }

    private DatePickerDialog.OnDateSetListener receiptDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int mYear2, int mMonth2, int mDay2) {
            // The picked date is kept with its zero-based month so the next dialog opens on it and
            // the watcher can derive cover dates. The text adds 1 to the month, so 5 March shows
            // as 5-3-Y, and writing it fires the watcher.
            mYear1 = mYear2;
            mMonth1 = mMonth2;
            mDay1 = mDay2;
            //Setting the picked date in EditText via DatePicker
            et_PolDetailDate.setText(new StringBuilder().append(mDay1).append("-").append((mMonth1 + 1)).append("-").append(mYear1));
        }
    };

    public void sumInsuredVisibility() {
        // If any of the four sum-insured inputs can still take focus, all four are made
        // non-focusable so fixed-category values cannot be edited.
        if (et_firealliedSuminsured.isFocusable() || et_BurglarySuminsured.isFocusable() || et_CashinTransSuminsured.isFocusable() || et_CashinSafeSuminsured.isFocusable() ||
                et_firealliedSuminsured.isFocusableInTouchMode() || et_BurglarySuminsured.isFocusableInTouchMode() || et_CashinTransSuminsured.isFocusableInTouchMode() || et_CashinSafeSuminsured.isFocusableInTouchMode()) {
            et_firealliedSuminsured.setFocusable(false);
            et_firealliedSuminsured.setFocusableInTouchMode(false);

            et_BurglarySuminsured.setFocusable(false);
            et_BurglarySuminsured.setFocusableInTouchMode(false);

            et_CashinTransSuminsured.setFocusable(false);
            et_CashinTransSuminsured.setFocusableInTouchMode(false);

            et_CashinSafeSuminsured.setFocusable(false);
            et_CashinSafeSuminsured.setFocusableInTouchMode(false);
        }
    }

    private void sumInsuredCategoryFiveVis() {
        // This is the reverse for index 4: if any of the four inputs is locked, all four become
        // focusable again so sums can be typed.
        if (!et_firealliedSuminsured.isFocusable() || !et_BurglarySuminsured.isFocusable() || !et_CashinTransSuminsured.isFocusable() || !et_CashinSafeSuminsured.isFocusable() ||
                !et_firealliedSuminsured.isFocusableInTouchMode() || !et_BurglarySuminsured.isFocusableInTouchMode() || !et_CashinTransSuminsured.isFocusableInTouchMode() || !et_CashinSafeSuminsured.isFocusableInTouchMode()) {
            et_firealliedSuminsured.setFocusable(true);
            et_firealliedSuminsured.setFocusableInTouchMode(true);

            et_BurglarySuminsured.setFocusable(true);
            et_BurglarySuminsured.setFocusableInTouchMode(true);

            et_CashinTransSuminsured.setFocusable(true);
            et_CashinTransSuminsured.setFocusableInTouchMode(true);

            et_CashinSafeSuminsured.setFocusable(true);
            et_CashinSafeSuminsured.setFocusableInTouchMode(true);
        }
    }

    private void showPAMem() {
        try {
            // Loads all PA members from the local database and binds cursor columns 1 to 4 to the
            // name, age, nominee and relation views of each row. SimpleCursorAdapter needs an _id
            // column in the cursor; without one the constructor throws and the catch logs it.
            SaibaMobiDataHelper saibaMobiDataHelper = new SaibaMobiDataHelper(getApplicationContext());
            Cursor cursor = saibaMobiDataHelper.displayAllPaMember();
            cursor.moveToFirst();
            ListAdapter listAdapter;
            // Each pass builds a fresh adapter over the whole cursor and sets it on the list, so
            // the list ends with the last one. The do-while runs once even for an empty cursor,
            // which still gives the list an adapter.
            do {
                String name = cursor.getColumnName(0);
                String first = cursor.getColumnName(1);
                String second = cursor.getColumnName(2);
                String third = cursor.getColumnName(3);
                String fourth = cursor.getColumnName(4);
                String datasfrom[] = {first, second, third, fourth};
                int viewsto[] = new int[]{R.id.pa_mem_name, R.id.pa_mem_age, R.id.pa_mem_nominee, R.id.pa_mem_nomi_relation};
                SimpleCursorAdapter adapter = new SimpleCursorAdapter(getApplicationContext(), R.layout.pa_member_list_custom_old, cursor, datasfrom, viewsto, 0);
                adapter.notifyDataSetChanged();
                listAdapter = adapter;
                listPAMember.setAdapter(listAdapter);
            } while (cursor.moveToNext());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERROR CURSOR LIST", "" + e.getMessage());
        }
    }

    private void checkNumberofPa() {
        // Compares the typed worker count with the PA list size. Equal counts hide the add button
        // and lock the count field, and unequal counts show the button and unlock the field. Zero
        // with an empty list changes nothing. For example, count 3 with 3 members locks, and count
        // 3 with 2 members shows the button again.
        try {
            int personCovered = 0, listvalue;
            String str = et_pp_Emp_Covered.getText().toString();
            if (!str.equals(null) && !str.equalsIgnoreCase("")) {
                // A non-numeric count throws here; the catch logs it, and the button and field
                // stay as they were.
                personCovered = Integer.parseInt(str);
            }
            // getAdapter returns null until showPAMem has set one, so before that this line throws
            // and the catch logs it.
            listvalue = listPAMember.getAdapter().getCount();
            Log.i("NoOFPAListITEMONRESUME", "" + personCovered + " " + listvalue);
            if (personCovered == 0 && listvalue == 0) {

            } else if (personCovered == listvalue) {
                if (imageButton_pp_AddPAMember.getVisibility() == View.VISIBLE) {
                    imageButton_pp_AddPAMember.setVisibility(View.GONE);
                }
                if (et_pp_Emp_Covered.isFocusable() || et_pp_Emp_Covered.isFocusableInTouchMode()) {
                    et_pp_Emp_Covered.setFocusable(false);
                    et_pp_Emp_Covered.setFocusableInTouchMode(false);
                }
            } else {
                if (imageButton_pp_AddPAMember.getVisibility() == View.GONE) {
                    imageButton_pp_AddPAMember.setVisibility(View.VISIBLE);
                }
                if (!et_pp_Emp_Covered.isFocusable() || !et_pp_Emp_Covered.isFocusableInTouchMode()) {
                    et_pp_Emp_Covered.setFocusable(true);
                    et_pp_Emp_Covered.setFocusableInTouchMode(true);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERROR CHECKINGNOOFPA", "" + e.getMessage());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and again on return from the PA member screen. checkNumberofPa reads
        // the adapter left by the previous showPAMem, so its count reflects the list as it was
        // before this reload.
        try {
            checkNumberofPa();
            showPAMem();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRONRESUME", "" + e.getMessage());
        }
    }

    //Async Task AddNonLifePolicy
    private class AddNonLifePolicyEntry extends AsyncTask<String, Void, String> {

        //Policy Head
        String CustName = null, CustOccupancy = null, CustAddress = null, CustCity = null, CustDistrict = null, CustState = null, CustPinCode = null, CustMobileNo = null, CustAlternateNo = null, CustEMail = null;
        /**
         * Together with the customer fields above, these make up the 16 values sent as one
         * NonLifePolicyEntry request.
         */
        String PolDet_ProposalDate = null, PolDet_StartDate = null, PolDet_ExpiryDate = null, RMCode = null, Branchcode = null, UserID = null;

        /**
         * The dialog is created along with the task, so the task must be built on the UI thread
         * while the activity is alive. It is shown before the call and dismissed in onPostExecute.
         */
        ProgressDialog pd = new ProgressDialog(Add_New_Policy_Fixed_Old.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd.setMessage("Please Wait...");
            pd.show();
        }

        @Override
        protected String doInBackground(String... params) {
            // Expects at least 16 strings in the order below. The trims run outside the try, so a
            // null entry or a shorter array throws on the background thread and is not logged
            // here.
            CustName = params[0].trim();
            CustOccupancy = params[1].trim();
            CustAddress = params[2].trim();
            CustCity = params[3].trim();
            CustDistrict = params[4].trim();
            CustState = params[5].trim();
            CustPinCode = params[6].trim();
            CustMobileNo = params[7].trim();
            CustAlternateNo = params[8].trim();
            CustEMail = params[9].trim();
            PolDet_ProposalDate = params[10].trim();
            PolDet_StartDate = params[11].trim();
            PolDet_ExpiryDate = params[12].trim();
            RMCode = params[13].trim();
            Branchcode = params[14].trim();
            UserID = params[15].trim();

            try {
                SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
                PropertyInfo propertyInfo = new PropertyInfo();
                propertyInfo.type = propertyInfo.STRING_CLASS;
                // Each property name is the service's parameter name, and every value goes out as
                // a string in this order.
                request.addProperty("CustName", CustName);
                request.addProperty("CustOccupancy", CustOccupancy);
                request.addProperty("CustAddress", CustAddress);
                request.addProperty("CustCity", CustCity);
                request.addProperty("CustDistrict", CustDistrict);
                request.addProperty("CustState", CustState);
                request.addProperty("CustPinCode", CustPinCode);
                request.addProperty("CustMobileNo", CustMobileNo);
                request.addProperty("CustAlternateNo", CustAlternateNo);
                request.addProperty("CustEMail", CustEMail);
                request.addProperty("PolDet_ProposalDate", PolDet_ProposalDate);
                request.addProperty("PolDet_StartDate", PolDet_StartDate);
                request.addProperty("PolDet_ExpiryDate", PolDet_ExpiryDate);
                request.addProperty("RMCode", RMCode);
                request.addProperty("Branchcode", Branchcode);
                request.addProperty("UserID", UserID);
                //  To send the resquest object in to the transport envelope class
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                // dotNet makes ksoap2 encode the request the way .NET SOAP services expect.
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                //  To call the transport
                HttpTransportSE androidHttpTransport = new HttpTransportSE(service_url + "?WSDL");
                androidHttpTransport.debug = true;
                androidHttpTransport.call(SOAP_ACTION, envelope);
                //  Soap -> response
                Log.e("eeeeeeeeeeeeee", "eeeeeeeeeeeeeeeee");
                SoapObject response = (SoapObject) envelope.bodyIn;
                Log.e("Object response", response.toString());
                addNonLifePolicyresult = response.toString();
                Log.d("NonLifePolicy Activity", addNonLifePolicyresult);
                // The result text is assigned before this cast, so a first property that is not a
                // SoapObject still returns the text; only the count log is skipped.
                SoapObject soapObject = (SoapObject) response.getProperty(0);
                System.out.println("********Count : " + soapObject.getPropertyCount());
                Log.d("addNonLifePolicyresult", addNonLifePolicyresult);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("NONLIFEPOLICYERROR", "" + e.getMessage());
            }

            // Returns the shared field, which stays null if the call failed before it was
            // assigned.
            return addNonLifePolicyresult;
        }

        @Override
        protected void onPostExecute(String s) {
            // onPostExecute runs on the UI thread, so dismissing the dialog and showing alerts are
            // done here rather than in doInBackground.
            super.onPostExecute(s);
            try {
                if (pd.isShowing()) {
                    pd.dismiss();
                }
                //Checking the Response obtained from service
                if (addNonLifePolicyresult.contains("NonLifePolicyEntryResponse{NonLifePolicyEntryResult=CustCode Is = ; }") && addNonLifePolicyresult.contains("NonLifePolicyEntryResponse{NonLifePolicyEntryResult=ControlNo Is = ;}")) {
                    AlertDialog alertDialog = new AlertDialog.Builder(Add_New_Policy_Fixed_Old.this).setTitle("New Policy").setMessage("Policy created successfully").setPositiveButton("OK", null).create();
                    alertDialog.show();
                } else if (addNonLifePolicyresult.equals("NonLifePolicyEntryResponse{NonLifePolicyEntryResult=Error ; }")) {
                    AlertDialog alertDialog = new AlertDialog.Builder(Add_New_Policy_Fixed_Old.this).setTitle("New Policy").setMessage("Information is not valid").setPositiveButton("OK", null).create();
                    alertDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ONPOSTNONLIFEERR", "" + e.getMessage());
            }
        }
    }

    //AddPolicy Particular
    private class AddPolicyParticular extends AsyncTask<String, Void, String> {

        /**
         * The ten values of one policy-particular row. Unlike the entry task, they are not trimmed
         * and no progress dialog is shown.
         */
        String ControlNo = null, Sno = null, Particular = null, SumInsured = null, PremRate = null, TotalAmount = null, Remarks = null, InstNO = null, Tax = null, ExtensionType = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // Expects at least 10 strings in this order. They are read outside the try, so a
            // shorter array throws on the background thread.
            ControlNo = params[0];
            Sno = params[1];
            Particular = params[2];
            SumInsured = params[3];
            PremRate = params[4];
            TotalAmount = params[5];
            Remarks = params[6];
            InstNO = params[7];
            Tax = params[8];
            ExtensionType = params[9];

            try {
                SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME_POL_PARTICULAR);
                PropertyInfo propertyInfo = new PropertyInfo();
                propertyInfo.type = propertyInfo.STRING_CLASS;
                request.addProperty("ControlNo", ControlNo);
                request.addProperty("Sno", Sno);
                request.addProperty("Particular", Particular);
                request.addProperty("SumInsured", SumInsured);
                request.addProperty("PremRate", PremRate);
                request.addProperty("TotalAmount", TotalAmount);
                request.addProperty("Remarks", Remarks);
                request.addProperty("InstNO", InstNO);
                request.addProperty("Tax", Tax);
                request.addProperty("ExtensionType", ExtensionType);

                //  To send the resquest object in to the transport envelope class
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                //  To call the transport
                HttpTransportSE androidHttpTransport = new HttpTransportSE(service_url + "?WSDL");
                androidHttpTransport.debug = true;
                androidHttpTransport.call(SOAP_ACTION_POL_PARTICULAR, envelope);
                //  Soap -> response
                SoapObject response = (SoapObject) envelope.bodyIn;
                Log.e("Object response", response.toString());
                addPolParticularResult = response.toString();
                Log.d("Registration Activity", addPolParticularResult);
                // The result text is stored before this cast, so it is still returned if the first
                // property is not a SoapObject.
                SoapObject soapObject = (SoapObject) response.getProperty(0);
                System.out.println("********Count : " + soapObject.getPropertyCount());
                Log.d("AddNewLeadResult", addPolParticularResult);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("inBackgAddPolPart", "" + e.getMessage());
            }

            return addPolParticularResult;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                //Checking the Response obtained from service
                if (addPolParticularResult.equals("AddPolicyParticularResponse{AddPolicyParticularResult=Saved ; }")) {
                    AlertDialog alertDialog = new AlertDialog.Builder(Add_New_Policy_Fixed_Old.this).setTitle("New Policy").setMessage("Lead created successfully").setPositiveButton("OK", null).create();
                    alertDialog.show();
                } else if (addPolParticularResult.equals("AddPolicyParticularResponse{AddPolicyParticularResult=Error ; }")) {
                    AlertDialog alertDialog = new AlertDialog.Builder(Add_New_Policy_Fixed_Old.this).setTitle("New Policy").setMessage("Information is not valid").setPositiveButton("OK", null).create();
                    alertDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("AddPOLPARTONPOSTERR", "" + e.getMessage());
            }
        }
    }


}
