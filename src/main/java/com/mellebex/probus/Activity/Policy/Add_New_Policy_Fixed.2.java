package com.mellebex.probus.Activity.Policy;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SimpleCursorAdapter;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.mellebex.probus.DatabaseHelper.SaibaMobiDataHelper;
import com.mellebex.probus.R;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * A multi-page policy entry form on a ViewFlipper: page 0 holds customer details and page 1 holds
 * policy details. It then leads on to receipt, signature and save.
 */
public class Add_New_Policy_Fixed extends AppCompatActivity implements Animation.AnimationListener {

    String username, branchCode, code, service_url, service_url_carm;
    String current_date;
    /*
    * ANIMATION VARIABLE
    * */
    Animation animRotate, animRotateInfinite;
    /*
        * VIEW FLIPPER PROPOSAL
        * */
    ViewFlipper viewFlipper_Policy;
    FloatingActionButton ib_New_Policy_Next, ib_New_Policy_Previous, buttonReceipt;

    EditText et_ApplicantName;
    EditText et_Address, et_Pin, et_Phone, et_Alternate_No, et_Email;
    Spinner spinnerOccupancy, spinnerState, spinnerCity;
    ArrayList<String> State_name, city_name;
    ArrayList<Integer> state_id, city_id;
    String StateSeletion, CitySeletion;
    TextView tv_ApplicantName, tv_Occupancy, tv_Address, tv_State, tv_CityDistrict, tv_Pin,
            tv_Phone, tv_Alternate_No, tv_Email, tv_Biz_Type;
    EditText et_PolDetailDate, et_PolDetailStartDate, et_PolDetailEndDate;
    EditText et_Owner, et_Owner_Age, et_Owner_Nominee_Name;
    Spinner spr_PolDetailCategory, spr_Additional_Workers, spr_Add_On_Earthquake, spr_Show_Bank, spr_Bank, spr_Owner_Relation, spr_Biz_Type;
    TextView tv_PolDetailStartDate, tv_PolDetailDate, tv_PolDetailEndDate,
            tv_PolDetailCategory, tv_Add_On_Earthquake, tv_Additional_Workers, tv_Show_Bank, tv_Bank, tv_Owner_Relation, tv_Owner,
            tv_Onwer_Age, tv_Onwer_Nominee_Name;
    LinearLayout ll_policy_particulars, ll_Choose_Bank, ll_add_additional_worker;
    String CategorySelected;
    String SelectedEarth;

    /*
    * CATEGORY 5 -> POL DETAILS VARIABLE
    * */
    EditText et_firealliedSuminsured, et_firealliedPremRate, et_firealliedRsPremium;
    EditText et_BurglarySuminsured, et_BurglaryPremRate, et_BurglaryRsPremium;
    EditText et_CashinTransSuminsured, et_CashinTransPremRate, et_CashinTransRsPremium;
    EditText et_CashinSafeSuminsured, et_CashinSafePremRate, et_CashinSafeRsPremium;
    EditText et_NetPremium;
    /**
     * Set to 1, 2, 3 or 4 by the four sum-insured fields to mark which one was tapped.
     */
    float PremSelected;
    Spinner spinnerPaymentBank;

    /*
    * POLICY DETAILS -> PA MEM VARIABLES
    * */
    EditText et_pp_Emp_Covered, et_Gross_Premium, et_Payment_Amount, et_Cheque_No;
    ImageButton imageButton_pp_AddPAMember;
    ListView listPAMember;                  // PA MEMBER DETAILS LIST VIEW
    SimpleCursorAdapter adapter;    // DATABASE ADAPTER
    int i, list_Pos;
    TextView tv_Enter_Receipt_No, tv_Enter_Date_Of_Receipt, tv_Enter_Pol_Start, tv_Enter_Pol_Exp;
    TextView tv_Enter_Est_Name, tv_Enter_Add, tv_Enter_Occupancy, tv_Enter_Fire_Sum_Insured;
    TextView tv_Enter_Burgulary_Sum_Insured, tv_Enter_Cash_Transit_Sum_Insured,
            tv_Enter_Cash_Counter_Sum_Insured,
            tv_Enter_Tot_No_PA_Covered, tv_Gross_Premium, tv_Enter_Tot_Premium;
    LinearLayout ll_Save_Policy;
    Button btn_Save_Policy, btn_Exit_Policy, btn_Email_Policy, btn_SMS_Policy;
    ImageView iv_Owner_image, iv_signature;
    TextView tv_owner_image, tv_Enter_Customer_Signature;
    CheckBox cb_Terms;
    Spinner spinnerPaymentMode;
    TextView tv_Payment_Mode, tv_Payment_Amount, tv_Cheque_No, tv_Emp_Covered;
    LinearLayout ll_payment_Mode_Medium;
    LinearLayout ll_payment_Bank;
    TextView tv_Payment_Bank;
    String PaymentModeSelected, PaymentBankSelected;

    /**
     * Date picker start values, with the month zero-based.
     */
    private int mYear1, mMonth1, mDay1;
    Calendar c;
    /**
     * Passed to saveBitmap together with the receipt image.
     */
    String nonLifeControlNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView, so the inflated layout picks it up.
        setTheme(R.style.ThemeBlueGrey);
        // Navigation and status bar colours can only be set from Lollipop onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlueGrey));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlueGrey));
        }
        setContentView(R.layout.new_policy_layout);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        // GENERAL
        SharedPreferences prefs = getApplication().getSharedPreferences("isRegistered", android.content.Context.MODE_PRIVATE);
        username = prefs.getString("username", "");
        branchCode = prefs.getString("branch_code", "");
        code = prefs.getString("code", "");
        service_url = prefs.getString("service_url_service", "");
        service_url_carm = prefs.getString("service_url", "");
        Log.i("Bank Service", "" + service_url_carm);
        // Today's date, used as the default receipt date.
        current_date = sdfDate.format(c_Date.getTime());
        // INTITALIZING DATE VARIABLE
        mYear1 = c.get(Calendar.YEAR);
        mMonth1 = c.get(Calendar.MONTH);
        mDay1 = c.get(Calendar.DAY_OF_MONTH);
        /*
        * DELETE PAMEMBERDETAILS
        * */
        try {
            // The PA member and policy particulars tables are cleared at start, so a new policy
            // begins with no rows from an earlier session. A failure here is only logged, and the
            // screen still opens.
            SaibaMobiDataHelper deleteDb = new SaibaMobiDataHelper(getApplicationContext());
            deleteDb.deletePAMemberDet();
            deleteDb.deletePolPartiMain();
            deleteDb.close();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRDELETINGDB", "" + e.getMessage());
        }
        // Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // overridePendingTransition must follow finish directly for the exit animation to
                // apply.
                finish();
                overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.zoom_out);

            }
        });

        tv_ApplicantName = (TextView) findViewById(R.id.tv_ApplicantName);
        tv_Add_On_Earthquake = (TextView) findViewById(R.id.tv_Add_On_Earthquake);
        tv_Additional_Workers = (TextView) findViewById(R.id.tv_Additional_Workers);
        tv_Address = (TextView) findViewById(R.id.tv_Address);
        tv_Alternate_No = (TextView) findViewById(R.id.tv_Alternate_No);
        tv_Bank = (TextView) findViewById(R.id.tv_Bank);
        tv_Cheque_No = (TextView) findViewById(R.id.tv_Cheque_No);
        tv_CityDistrict = (TextView) findViewById(R.id.tv_CityDistrict);
        tv_Email = (TextView) findViewById(R.id.tv_Email);
        tv_Emp_Covered = (TextView) findViewById(R.id.tv_Emp_Covered);
        tv_Occupancy = (TextView) findViewById(R.id.tv_Occupancy);
        tv_Gross_Premium = (TextView) findViewById(R.id.tv_Gross_Premium);
        tv_Onwer_Age = (TextView) findViewById(R.id.tv_Onwer_Age);
        tv_State = (TextView) findViewById(R.id.tv_State);
        tv_Show_Bank = (TextView) findViewById(R.id.tv_Show_Bank);
        tv_PolDetailStartDate = (TextView) findViewById(R.id.tv_PolDetailStartDate);
        tv_PolDetailDate = (TextView) findViewById(R.id.tv_PolDetailDate);
        tv_PolDetailEndDate = (TextView) findViewById(R.id.tv_PolDetailEndDate);
        tv_PolDetailCategory = (TextView) findViewById(R.id.tv_PolDetailCategory);
        tv_Pin = (TextView) findViewById(R.id.tv_Pin);
        tv_Phone = (TextView) findViewById(R.id.tv_Phone);
        tv_Payment_Mode = (TextView) findViewById(R.id.tv_Payment_Mode);
        tv_Payment_Bank = (TextView) findViewById(R.id.tv_Payment_Bank);
        tv_Payment_Amount = (TextView) findViewById(R.id.tv_Payment_Amount);
        tv_Owner_Relation = (TextView) findViewById(R.id.tv_Owner_Relation);
        tv_Owner = (TextView) findViewById(R.id.tv_Owner);
        tv_Onwer_Nominee_Name = (TextView) findViewById(R.id.tv_Onwer_Nominee_Name);
        // ANIMATIOEBUTTON
        animRotate = AnimationUtils.loadAnimation(getBaseContext(), R.anim.rotate);
        animRotateInfinite = AnimationUtils.loadAnimation(getBaseContext(), R.anim.rotate_customedited_homescreen);
        // This activity receives the start, end and repeat callbacks of both rotate animations.
        animRotate.setAnimationListener(this);
        animRotateInfinite.setAnimationListener(this);
        viewFlipper_Policy = (ViewFlipper) findViewById(R.id.viewFlipper_Policy);
        ib_New_Policy_Next = (FloatingActionButton) findViewById(R.id.ib_New_Policy_Next);
        ib_New_Policy_Previous = (FloatingActionButton) findViewById(R.id.ib_New_Policy_Previous);
        et_ApplicantName = (EditText) findViewById(R.id.et_ApplicantName);
        et_ApplicantName.requestFocus();
        et_ApplicantName.requestFocusFromTouch();
        et_ApplicantName.hasFocusable();
        // SPINNER --> NEW POLICY OCCUPANCY
        et_Address = (EditText) findViewById(R.id.et_Address);
        et_Pin = (EditText) findViewById(R.id.et_Pin);
        et_Phone = (EditText) findViewById(R.id.et_Phone);
        et_Alternate_No = (EditText) findViewById(R.id.et_Alternate_No);
        et_Email = (EditText) findViewById(R.id.et_Email);
        spinnerOccupancy = (Spinner) findViewById(R.id.spinnerOccupancy);
        spinnerState = (Spinner) findViewById(R.id.spinnerState);
        spinnerCity = (Spinner) findViewById(R.id.spinnerCity);
        State_name = new ArrayList<>();
        state_id = new ArrayList<>();
        city_name = new ArrayList<>();
        city_id = new ArrayList<>();
        tv_Biz_Type = (TextView) findViewById(R.id.tv_Biz_Type);
        et_PolDetailDate = (EditText) findViewById(R.id.et_PolDetailDate);
        et_PolDetailStartDate = (EditText) findViewById(R.id.et_PolDetailStartDate);
        et_PolDetailEndDate = (EditText) findViewById(R.id.et_PolDetailEndDate);
        et_Owner = (EditText) findViewById(R.id.et_Owner);
        et_Owner_Age = (EditText) findViewById(R.id.et_Owner_Age);
        et_Owner_Nominee_Name = (EditText) findViewById(R.id.et_Owner_Nominee_Name);
        spr_PolDetailCategory = (Spinner) findViewById(R.id.spr_PolDetailCategory);
        spr_Add_On_Earthquake = (Spinner) findViewById(R.id.spr_Add_On_Earthquake);
        spr_Additional_Workers = (Spinner) findViewById(R.id.spr_Additional_Workers);
        spr_Owner_Relation = (Spinner) findViewById(R.id.spr_Owner_Relation);
        spr_Bank = (Spinner) findViewById(R.id.spr_Bank);
        spr_Show_Bank = (Spinner) findViewById(R.id.spr_Show_Bank);
        spr_Biz_Type = (Spinner) findViewById(R.id.spr_Biz_Type);
        ll_Choose_Bank = (LinearLayout) findViewById(R.id.ll_Choose_Bank);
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
        et_NetPremium = (EditText) findViewById(R.id.et_NetPremium);
        spinnerPaymentBank = (Spinner) findViewById(R.id.spinnerPaymentBank);
        et_pp_Emp_Covered = (EditText) findViewById(R.id.et_pp_Emp_Covered);
        imageButton_pp_AddPAMember = (ImageButton) findViewById(R.id.imageButton_pp_AddPAMember);
        // The PA member list uses the platform's android.R.id.list id.
        listPAMember = (ListView) findViewById(android.R.id.list);
        et_Gross_Premium = (EditText) findViewById(R.id.et_Gross_Premium);
        et_Payment_Amount = (EditText) findViewById(R.id.et_Payment_Amount);
        et_Cheque_No = (EditText) findViewById(R.id.et_Cheque_No);
        buttonReceipt = (FloatingActionButton) findViewById(R.id.buttonReceipt);
        spinnerPaymentMode = (Spinner) findViewById(R.id.spinnerPaymentMode);
        ll_payment_Mode_Medium = (LinearLayout) findViewById(R.id.ll_payment_Mode_Medium);
        tv_Cheque_No = (TextView) findViewById(R.id.tv_Cheque_No);
        ll_payment_Bank = (LinearLayout) findViewById(R.id.ll_payment_Bank);
        // RECEIPT
        tv_Enter_Receipt_No = (TextView) findViewById(R.id.tv_Enter_Receipt_No);
        tv_Enter_Date_Of_Receipt = (TextView) findViewById(R.id.tv_Enter_Date_Of_Receipt);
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
        btn_Exit_Policy = (Button) findViewById(R.id.btn_Exit_Policy);
        iv_Owner_image = (ImageView) findViewById(R.id.iv_Owner_image);
        tv_owner_image = (TextView) findViewById(R.id.tv_owner_image);
        ll_Save_Policy = (LinearLayout) findViewById(R.id.ll_Save_Policy);
        btn_Save_Policy = (Button) findViewById(R.id.btn_Save_Policy);
        iv_signature = (ImageView) findViewById(R.id.iv_signature);
        btn_Email_Policy = (Button) findViewById(R.id.btn_Email_Policy);
        btn_SMS_Policy = (Button) findViewById(R.id.btn_SMS_Policy);
        /*
         * KEYLISTENERS
         * */
        et_ApplicantName.setNextFocusDownId(R.id.et_ApplicantName);
        spinnerOccupancy.setNextFocusDownId(R.id.spinnerOccupancy);
        et_Address.setNextFocusDownId(R.id.et_Address);
        spinnerState.setNextFocusDownId(R.id.spinnerState);
        spinnerCity.setNextFocusDownId(R.id.spinnerCity);
        et_Pin.setNextFocusDownId(R.id.et_Pin);
        et_Phone.setNextFocusDownId(R.id.et_Phone);
        et_Alternate_No.setNextFocusDownId(R.id.et_Alternate_No);
        et_Email.setNextFocusDownId(R.id.et_Email);
        spr_Biz_Type.setNextFocusDownId(R.id.spr_Biz_Type);
        et_PolDetailDate.setNextFocusDownId(R.id.et_PolDetailDate);
        et_PolDetailStartDate.setNextFocusDownId(R.id.et_PolDetailStartDate);
        et_PolDetailEndDate.setNextFocusDownId(R.id.et_PolDetailEndDate);
        spr_PolDetailCategory.setNextFocusDownId(R.id.spr_PolDetailCategory);
        spr_Add_On_Earthquake.setNextFocusDownId(R.id.spr_Add_On_Earthquake);
        spr_Additional_Workers.setNextFocusDownId(R.id.spr_Additional_Workers);
        et_Owner.setNextFocusDownId(R.id.et_Owner);
        et_Owner_Age.setNextFocusDownId(R.id.et_Owner_Age);
        et_Owner_Nominee_Name.setNextFocusDownId(R.id.et_Owner_Nominee_Name);
        spr_Owner_Relation.setNextFocusDownId(R.id.spr_Owner_Relation);
        spr_Show_Bank.setNextFocusDownId(R.id.spr_Show_Bank);
        spr_Bank.setNextFocusDownId(R.id.spr_Bank);
        et_pp_Emp_Covered.setNextFocusDownId(R.id.et_pp_Emp_Covered);
        tv_Enter_Customer_Signature = (TextView) findViewById(R.id.tv_Enter_Customer_Signature);
        cb_Terms = (CheckBox) findViewById(R.id.cb_Terms);
        /**************
         * KEY LISTENER
         ***************/
        // DATE OF RECEIPT
        et_PolDetailDate.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is acted on, so the matching key-up does not move focus a
                // second time. Returning true consumes Enter, and every other key falls through
                // with false.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            et_PolDetailDate.clearFocus();
                            spr_PolDetailCategory.requestFocus();
                            spr_PolDetailCategory.requestFocusFromTouch();
                            spr_PolDetailCategory.hasFocusable();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        // CATEGORY SPINNER
        spr_PolDetailCategory.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            spr_PolDetailCategory.clearFocus();
                            spr_Add_On_Earthquake.requestFocus();
                            spr_Add_On_Earthquake.requestFocusFromTouch();
                            spr_Add_On_Earthquake.hasFocusable();
                            // Focus moves on to the earthquake spinner, while performClick still
                            // opens the category dropdown for a choice.
                            spr_PolDetailCategory.performClick();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        spr_PolDetailCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Category 5 carries per-section premium fields, so focus goes to the first
                // sum-insured field. Every other category goes to the earthquake add-on.
                // CategorySelected must be set before the first selection callback arrives.
                if (CategorySelected.equals("Category 5")) {
                    spr_PolDetailCategory.clearFocus();
                    et_firealliedSuminsured.requestFocus();
                    et_firealliedSuminsured.requestFocusFromTouch();
                    et_firealliedSuminsured.hasFocusable();
                } else {
                    spr_PolDetailCategory.clearFocus();
                    spr_Add_On_Earthquake.requestFocus();
                    spr_Add_On_Earthquake.requestFocusFromTouch();
                    spr_Add_On_Earthquake.hasFocusable();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // ADDON SPINNER
        spr_Add_On_Earthquake.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            spr_Add_On_Earthquake.clearFocus();
                            spr_Additional_Workers.requestFocus();
                            spr_Additional_Workers.requestFocusFromTouch();
                            spr_Additional_Workers.hasFocusable();
                            spr_Add_On_Earthquake.performClick();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        // ADDITIONAL WORKING SPINNER
        spr_Additional_Workers.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            // Enter here only opens the dropdown and does not move focus.
                            spr_Additional_Workers.performClick();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        // ENTER NO.OF PA MEMBER COVERED
        et_pp_Emp_Covered.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            et_pp_Emp_Covered.clearFocus();
                            et_Owner.requestFocus();
                            et_Owner.requestFocusFromTouch();
                            et_Owner.hasFocusable();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        // ENTER OWNER NAME
        et_Owner.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            et_Owner.clearFocus();
                            et_Owner_Age.requestFocus();
                            et_Owner_Age.requestFocusFromTouch();
                            et_Owner_Age.hasFocusable();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        // ENTER OWNER AGE
        et_Owner_Age.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            et_Owner_Age.clearFocus();
                            et_Owner_Nominee_Name.requestFocus();
                            et_Owner_Nominee_Name.requestFocusFromTouch();
                            et_Owner_Nominee_Name.hasFocusable();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        // OWNER NOMINEE NAME
        et_Owner_Nominee_Name.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            et_Owner_Nominee_Name.clearFocus();
                            spr_Owner_Relation.requestFocus();
                            spr_Owner_Relation.requestFocusFromTouch();
                            spr_Owner_Relation.hasFocusable();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        // OWNER NOMINEE RELATION SPINNER
        spr_Owner_Relation.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            // Enter on the relation spinner opens its dropdown and sends focus
                            // back to employees covered. This closes a loop: employees covered,
                            // owner, owner age, nominee, relation, and back again.
                            spr_Owner_Relation.clearFocus();
                            spr_Owner_Relation.performClick();
                            et_pp_Emp_Covered.requestFocus();
                            et_pp_Emp_Covered.requestFocusFromTouch();
                            et_pp_Emp_Covered.hasFocusable();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        // SHOW BANK SPINNER
        spr_Show_Bank.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            spr_Show_Bank.clearFocus();
                            spr_Bank.requestFocus();
                            spr_Bank.requestFocusFromTouch();
                            spr_Bank.hasFocusable();
                            spr_Show_Bank.performClick();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        //OCCUPANT INFORMATION
        et_ApplicantName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            et_ApplicantName.clearFocus();
                            spinnerOccupancy.requestFocus();
                            spinnerOccupancy.requestFocusFromTouch();
                            spinnerOccupancy.hasFocusable();
                            spinnerOccupancy.performClick();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        // OCCUPANCY SPINNER
        spinnerOccupancy.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            spinnerOccupancy.clearFocus();
                            spinnerOccupancy.performClick();
                            et_Address.requestFocus();
                            et_Address.requestFocusFromTouch();
                            et_Address.hasFocusable();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        // A Spinner also reports its initial selection once it is laid out, so this listener can
        // move focus to the address field without any tap.
        spinnerOccupancy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                spinnerOccupancy.clearFocus();
                et_Address.requestFocus();
                et_Address.requestFocusFromTouch();
                et_Address.hasFocusable();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // ADDRESS
        et_Address.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            et_Address.clearFocus();
                            spinnerState.requestFocus();
                            spinnerState.requestFocusFromTouch();
                            spinnerState.hasFocusable();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        // SPINNER STATE
        spinnerState.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            spinnerState.clearFocus();
                            spinnerState.performClick();
                            spinnerCity.requestFocus();
                            spinnerCity.requestFocusFromTouch();
                            spinnerCity.hasFocusable();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        // SPINNER CITY DISTRICT
        spinnerCity.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            // Here the dropdown is opened before focus is cleared and moved to the
                            // PIN field.
                            spinnerCity.performClick();
                            spinnerCity.clearFocus();
                            et_Pin.requestFocus();
                            et_Pin.requestFocusFromTouch();
                            et_Pin.hasFocusable();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        // EDITXT PIN
        et_Pin.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            et_Pin.clearFocus();
                            et_Phone.requestFocus();
                            et_Phone.requestFocusFromTouch();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        // PHONE NO
        et_Phone.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            et_Phone.clearFocus();
                            et_Alternate_No.requestFocus();
                            et_Alternate_No.requestFocusFromTouch();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });
        // ALTERNATE NO
        et_Alternate_No.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_ENTER:
                            et_Alternate_No.clearFocus();
                            et_Email.requestFocus();
                            et_Email.requestFocusFromTouch();
                            return true;
                        default:
                            break;
                    }
                }
                return false;
            }
        });

        // FOCUS ON VIEWFLIPPER CHILD 0
        if (viewFlipper_Policy.getDisplayedChild() == 0) {
            et_ApplicantName.requestFocus();
            et_ApplicantName.requestFocusFromTouch();
            et_ApplicantName.hasFocusable();
            if (ib_New_Policy_Previous.getVisibility() == View.VISIBLE) {
                ib_New_Policy_Previous.setVisibility(View.GONE);
            }
        }
        // The receipt date defaults to today.
        et_PolDetailDate.setText(current_date);
        setDateonCreate();
        // OCUPPNACT SPINNER
        // SPINNER OCCUPANCY HINT
        occupancySpinnerMethod();

        // STATE CITY SPINNER
        GetstateInfo();
        GetCityInfo();
        cityStateSpinner();
        spinnerRenewalBizType();
        // The bank list loads on a background task, so its spinner fills in after onCreate
        // returns.
        new meetingShowBankAsynchTask().execute();
        spinnerCategoryList();
        addonAdditionalWorkersandEarthQ();
        spinnerRelationSelected();
        spinnerPaymentModeSelected();
        setToolbarTitle();
        custSecAddOnTextListeners();
        proposeDetailsAddTextListeners();
        paymentDetAddTextListeners();
        // CHOOSE IMAGE
        tv_owner_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    selectImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // CHOSE IMAGE
        iv_Owner_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    selectImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        /*
        * VIEWFLIPPER NEXT
        * */
        ib_New_Policy_Next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On page 0, customerCreationMethod handles the step, and the title is refreshed
                // for whatever page is then shown.
                if (viewFlipper_Policy.getDisplayedChild() == 0) {
                    customerCreationMethod();
                    setToolbarTitle();

                } else if (viewFlipper_Policy.getDisplayedChild() == 1) {
                    spr_PolDetailCategory.requestFocus();
                    spr_PolDetailCategory.requestFocusFromTouch();
                    spr_PolDetailCategory.hasFocusable();
                    // delete policyParticular
                    SaibaMobiDataHelper delFprP = new SaibaMobiDataHelper(getApplicationContext());
                    delFprP.deletePolPartiMain();
                    delFprP.close();
                    checkNumberofPa();
                    polProposalPADetails();
                    // Only "Yes" and "No" are handled. Any other value leaves gross premium and
                    // payment amount untouched by this handler.
                    if (SelectedEarth.equals("Yes") || SelectedEarth.equalsIgnoreCase("Yes")) {
                        float earthval = calculateEarthCover();
                        // The gross premium field must hold a number by now, because empty or
                        // non-numeric text makes parseFloat throw here.
                        float min = Float.parseFloat(et_Gross_Premium.getText().toString());
                        // Adding 0.5f and truncating rounds half up for non-negative totals. For
                        // example, 1000.30 + 120.25 = 1120.55 becomes 1121, and 1120.49 becomes
                        // 1120. The rounded gross is also copied into the payment amount, so the
                        // two fields always match after this step.
                        int finalgross = (int) (min + earthval + 0.5f);
                        String Grossamt = String.valueOf(finalgross);
                        et_Gross_Premium.setText(Grossamt);
                        et_Payment_Amount.setText(Grossamt);
                        // The string concatenation joins the three values as text. They are not
                        // summed in this log line.
                        Log.i("VaearthAgrossintrosamt", "" + earthval + min + finalgross);
                    } else if (SelectedEarth.equals("No") || SelectedEarth.equalsIgnoreCase("No")) {
                        float earthval = calculateEarthCover();
                        float min = Float.parseFloat(et_Gross_Premium.getText().toString());
                        // WITHOUT EARTHQUAKE COVER THE GROSS PREMIUM IS ONLY ROUNDED
                        int finalgross = (int) (0.5f + min);
                        String Grossamt = String.valueOf(finalgross);
                        et_Gross_Premium.setText(Grossamt);
                        et_Payment_Amount.setText(Grossamt);
                        Log.i("earAmtgrossintfinalgros", "" + earthval + min + finalgross);
                    }
                    setToolbarTitle();
                }
            }
        });
        // CAPTURE SIGNATURE
        iv_signature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Request code 0 is also used to launch Modify_PA_Members, so results from the
                    // signature screen and the update screen arrive with the same code.
                    Intent intent = new Intent(getApplicationContext(), Signature.class);
                    startActivityForResult(intent, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // CAPTURE SIGNATURE
        tv_Enter_Customer_Signature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(getApplicationContext(), Signature.class);
                    startActivityForResult(intent, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // EMAIL POLICY
        btn_Email_Policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    final String receiptNo = tv_Enter_Receipt_No.getText().toString();
                    final String name = tv_Enter_Est_Name.getText().toString();
                    final String premium = tv_Enter_Tot_Premium.getText().toString();
                    // The same message text is built in the SMS handler. Keep the two in step.
                    final String smsTemplate = "Dear " + name + ",\nWe have received the payment of " +
                            "Rs. " + premium + " against your Vyapari Suraksha Bima Policy and your " +
                            "Reciept no. is: " + receiptNo + ".\n\nTeam LEADS";

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Add_New_Policy_Fixed.this)
                            .setTitle("Send Receipt")
                            .setMessage("Receipt Type")
                            .setPositiveButton("Text Only", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog1, int which) {
                                    // SEND MAIL
                                    final Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                                            Uri.fromParts("mailto", "", null));
                                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback SAIBAMOBI");
                                    emailIntent.putExtra(Intent.EXTRA_TEXT, smsTemplate);
                                    startActivity(Intent.createChooser(emailIntent, "Send Email..."));
                                }
                            })
                            .setNeutralButton("Receipt Image", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog12, int which) {
                                    // SHARE THE IMAGE
                                    try {
                                        // The root view's drawing cache captures the screen as
                                        // currently shown, which is the receipt page when this
                                        // button is used.
                                        View view = getWindow().getDecorView().getRootView();
                                        view.setDrawingCacheEnabled(true);
                                        Bitmap bitmap = view.getDrawingCache();
                                        final String email = et_Email.getText().toString();
                                        Log.e("emailcust", "" + email);
                                        saveBitmap(bitmap, nonLifeControlNo, smsTemplate, email);
                                        // The cache is destroyed once saveBitmap returns, so
                                        // saveBitmap must finish with the bitmap before returning.
                                        view.destroyDrawingCache();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Log.e("ERRIMGEMAILBUT", "" + e.getMessage());
                                    }
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("Share Receipt", "" + e.getMessage());
                }
            }
        });
        // SMS POLICY
        btn_SMS_Policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    final String receiptNo = tv_Enter_Receipt_No.getText().toString();
                    final String name = tv_Enter_Est_Name.getText().toString();
                    final String premium = tv_Enter_Tot_Premium.getText().toString();
                    // "+91" is prefixed to the number exactly as typed, so a number entered with
                    // its country code would carry the prefix twice.
                    final String contact_Phone = "+91" + et_Phone.getText().toString();

                    final String smsTemplate = "Dear " + name + ",\nWe have received the payment of " +
                            "Rs. " + premium + " against your Vyapari Suraksha Bima Policy and your " +
                            "Reciept no. is: " + receiptNo + ".\n\nTeam LEADS";
                    // SMS SENDING
                    Log.e("phno", "" + contact_Phone);
                    // The smsto: scheme targets messaging apps, which read the prefilled text from
                    // the "sms_body" extra.
                    final Uri uri = Uri.parse("smsto:" + contact_Phone.trim());
                    final Intent smsint = new Intent(Intent.ACTION_SENDTO, uri);
                    smsint.setData(uri);
                    smsint.putExtra("sms_body", smsTemplate);
                    startActivity(smsint);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("ERRSHARESMS", "" + e.getMessage());
                }
            }
        });
        // CROSS BAR
        btn_Exit_Policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // VIEW FLIPPER - PREVIOUS
        ib_New_Policy_Previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Page 0 has no earlier page, so Previous only puts focus back on the applicant
                // name.
                if (viewFlipper_Policy.getDisplayedChild() == 0) {
                    et_ApplicantName.requestFocus();
                    et_ApplicantName.requestFocusFromTouch();
                    et_ApplicantName.hasFocusable();
                } else {
                    // Leaving page 1 discards its policy particulars and refreshes the PA member
                    // list before flipping back, so returning to page 1 starts from the current
                    // member rows.
                    if (viewFlipper_Policy.getDisplayedChild() == 1) {
                        // delete policyParticular
                        SaibaMobiDataHelper delFprP = new SaibaMobiDataHelper(getApplicationContext());
                        delFprP.deletePolPartiMain();
                        delFprP.close();
                        checkNumberofPa();
                        showPAMem();
                        et_PolDetailDate.requestFocus();
                        et_PolDetailDate.requestFocusFromTouch();
                        et_PolDetailDate.hasFocusable();
                    }
                    viewFlipper_Policy.showPrevious();
                    setToolbarTitle();
                }
            }
        });
        // ADD PA MEMBER BUTTON
        imageButton_pp_AddPAMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // An empty field and "0" are refused. Text that is not a whole number makes
                    // parseInt throw, and the catch below logs it without opening the add screen.
                    if (et_pp_Emp_Covered.getText().toString().equals(null)
                            || et_pp_Emp_Covered.getText().toString().equals("")
                            || et_pp_Emp_Covered.getText().toString().equals("0")
                            || et_pp_Emp_Covered.getText().toString().equalsIgnoreCase("0")) {
                        Toast.makeText(getApplicationContext(), "Specify no. of Employee Covered", Toast.LENGTH_SHORT).show();
                    } else {
                        final int adptPosMem = Integer.parseInt(et_pp_Emp_Covered.getText().toString());
                        // Adding is refused only when the list already holds exactly the number of
                        // employees entered. Otherwise the add-member screen opens.
                        if (adptPosMem == listPAMember.getAdapter().getCount()) {
                            Toast.makeText(getApplicationContext(), adptPosMem + " PA Member already added", Toast.LENGTH_SHORT).show();
                        } else {
                            Intent int_Add_PA_Member = new Intent(getApplicationContext(), Add_PA_Member.class);
                            startActivity(int_Add_PA_Member);
                        }
                    }
                } catch (Exception e) {
                    Log.e("ADDPAMEMBUTERR", "" + e.getMessage());
                    e.printStackTrace();
                }
            }
        });

        /*
        * NEW BUTTON RECEIPT
        * */
        buttonReceipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    paymentDetails();
                    setToolbarTitle();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("ReceiptGeneERR", "" + e.getMessage());
                }
            }
        });
        // SAVE POLICY DETAILS
        btn_Save_Policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The total sum insured is computed before the checks, so an exception in it
                    // skips them and is only logged.
                    String totSumInsured = totalSumInsured();
                    try {
                        // The checks run in order: signature, then owner image, then terms. Only
                        // the first missing item is reported, and nothing is sent until all three
                        // pass.
                        if (iv_signature.getDrawable() == null) {
                            Toast.makeText(getApplicationContext(), "Customer Signature missing.", Toast.LENGTH_LONG).show();
                        } else if (iv_Owner_image.getDrawable() == null) {
                            Toast.makeText(getApplicationContext(), "Customer Image missing.", Toast.LENGTH_LONG).show();
                        } else if (cb_Terms.isChecked() == false) {
                            Toast.makeText(getApplicationContext(), "Please accept Terms & Conditions.", Toast.LENGTH_LONG).show();
                        } else {
                            // PARSE DATE RECEI,START AND EXP DATE
                            final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                            Date dateReceived = null, dateStart = null, dateExp = null;
                            try {
                                dateReceived = sdf.parse(tv_Enter_Date_Of_Receipt.getText().toString());
                                dateStart = sdf.parse(tv_Enter_Pol_Start.getText().toString());
                                dateExp = sdf.parse(tv_Enter_Pol_Exp.getText().toString());
                            } catch (ParseException e) {
                                e.printStackTrace();
                                Log.e("DateParsing", "" + e.getMessage());
                            }
                            // SETTING TO NEW FORMAT
                            final SimpleDateFormat sdfNew = new SimpleDateFormat("yyyy-MM-dd");
                            final String dateReceivedString = sdfNew.format(dateReceived).toString();
                            final String dateStartString = sdfNew.format(dateStart).toString();
                            final String dateExpString = sdfNew.format(dateExp).toString();

                            // Arguments are positional. "District" goes as fixed text, and
                            // dateReceivedString is passed twice: once as the receipt date and
                            // again as the last but one argument.
                            new AddNonLifePolicyEntry().execute(tv_Enter_Est_Name.getText().toString(),
                                    tv_Enter_Occupancy.getText().toString(), tv_Enter_Add.getText().toString(),
                                    CitySeletion, "District", StateSeletion, et_Pin.getText().toString(),
                                    et_Phone.getText().toString(), et_Alternate_No.getText().toString(),
                                    et_Email.getText().toString(), dateReceivedString, dateStartString, dateExpString,
                                    code, branchCode, username, et_NetPremium.getText().toString(),
                                    et_Gross_Premium.getText().toString(), tv_Enter_Tot_Premium.getText().toString(), PaymentModeSelected,
                                    et_Cheque_No.getText().toString(), PaymentBankSelected,
                                    dateReceivedString, totSumInsured);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("ERRORBUTSAVEPOL", "" + e.getMessage());
                }

            }
        });
        // EDIT EDITTEXT - DATE OF START DATE AND END DATE
        et_PolDetailDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on the date held in mYear1, mMonth1 and mDay1.
                new DatePickerDialog(Add_New_Policy_Fixed.this, dobDateSetListener2, mYear1, mMonth1, mDay1).show();
                et_PolDetailDate.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // The picker's month is zero-based, so building this calendar with mMonth1
                        // + 1 makes `month` read as the one-based month of the picked date. `year`
                        // is taken from the same calendar. For example, day 10 picked with mMonth1
                        // = 3 gives month 4, so the start reads 15-4-year and the end reads
                        // 14-4-(year + 1).
                        final Calendar calendar = new GregorianCalendar(mYear1, mMonth1 + 1, mDay1);
                        // calendar1 keeps the picked month unshifted, and only its month length
                        // (maxDay) is used.
                        final Calendar calendar1 = new GregorianCalendar(mYear1, mMonth1, mDay1);
                        // The values read by this watcher are mYear1, mMonth1 and mDay1 as they
                        // stand when the receipt date text changes, not the text itself.
                        final int day = calendar.get(Calendar.DAY_OF_MONTH);
                        final int month = calendar.get(Calendar.MONTH);
                        final int year = calendar.get(Calendar.YEAR);
                        final int maxDay = calendar1.getActualMaximum(Calendar.DAY_OF_MONTH);
                        try {
                            // A date before the 15th starts cover on the 15th of the same month
                            // and ends on the 14th of that month one year later. Month numbers are
                            // written without a leading zero.
                            if (day >= 1 && day < 15) {
                                // SETTING START AND END DATE
                                et_PolDetailStartDate.setText(new StringBuilder().append("15").append("-").append(month).append("-").append(year));
                                et_PolDetailEndDate.setText(new StringBuilder().append("14").append("-").append(month).append("-").append(year + 1));
                            } else if (day >= 15 && day <= 31) {
                                if (maxDay == 31) {
                                    // SETTING START DATE
                                    et_PolDetailStartDate.setText(new StringBuilder().append("01").append("-").append(month + 1).append("-").append(year));
                                    // SETTING EXP DATE
                                    et_PolDetailEndDate.setText(new StringBuilder().append("31").append("-").append(month).append("-").append(year + 1));
                                } else if (maxDay == 30) {
                                    // SETTING START DATE
                                    et_PolDetailStartDate.setText(new StringBuilder().append("01").append("-").append(month + 1).append("-").append(year));
                                    // SETTING EXP DATE
                                    et_PolDetailEndDate.setText(new StringBuilder().append("30").append("-").append(month).append("-").append(year + 1));
                                }
                            }
                            et_PolDetailDate.clearFocus();
                            spr_PolDetailCategory.requestFocus();
                            spr_PolDetailCategory.requestFocusFromTouch();
                            spr_PolDetailCategory.hasFocusable();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("Error Setting Date", "" + e.getMessage());
                        }

                    }
                });
            }
        });

        // EDIT TEXT - 1
        et_firealliedSuminsured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PremSelected records which sum-insured field was tapped before showAlert runs: 1
                // fire and allied, 2 burglary, 3 cash in transit, 4 cash in safe.
                PremSelected = 1.0f;
                showAlert();
            }
        });
        // EDIT TEXT - 2
        et_BurglarySuminsured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PremSelected = 2.0f;
                showAlert();
            }
        });
        // EDIT TEXT - 3
        et_CashinTransSuminsured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PremSelected = 3.0f;
                showAlert();
            }
        });
        // EDIT TEXT - 4
        et_CashinSafeSuminsured.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PremSelected = 4.0f;
                showAlert();
            }
        });

        //LIST ITEM CLICK LISTENER FOR UPDATE AND DELETE
        listPAMember.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int pos, long id) {
                // Connect to the database and read
                final SaibaMobiDataHelper dbHelper = new SaibaMobiDataHelper(getApplicationContext());
                dbHelper.getWritableDatabase();

                try {
                    // CURSOR TO GET LIST POSITION
                    final Cursor cursor = (Cursor) listPAMember.getItemAtPosition(pos);
                    Log.i("LIST POSITION", "" + list_Pos);
                    // The row's _id is the key used to delete the member. It is not the list
                    // position.
                    final int positionToRemove = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                    // GETTING DATs FROM CURSOR
                    final String PAId = cursor.getString(cursor.getColumnIndexOrThrow("_id"));
                    final String PAName = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                    final String PAAge = cursor.getString(cursor.getColumnIndexOrThrow("age"));
                    final String PANominee = cursor.getString(cursor.getColumnIndexOrThrow("nominee"));
                    final String PANomiRelation = cursor.getString(cursor.getColumnIndexOrThrow("nomi_relation"));
                    // SHARED PREFERENCE CUSTOM FOR MEMBER DETAILS PASSED TO MODIFY POLICY
                    final SharedPreferences.Editor editor = getApplication().getSharedPreferences("Modify PAMember", Context.MODE_PRIVATE).edit();
                    editor.putString("PAId Custom", PAId);
                    editor.putString("PAName Custom", PAName);
                    editor.putString("PAAge Custom", PAAge);
                    editor.putString("PANominee Custom", PANominee);
                    editor.putString("PANomiRelation Custom", PANomiRelation);
                    editor.commit();

                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Add_New_Policy_Fixed.this)
                            .setTitle("Options")
                            .setMessage("Delete or Update an entry.")
                            .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // DELETE PA MEMBER FROM THE SQLITE DATABASE
                                    dbHelper.deletePAMember(positionToRemove);
                                    custom_Toast("Record Deleted",R.layout.custom_toast);
                                    dbHelper.close();
                                    showPAMem();
                                    et_pp_Emp_Covered.setText("" + listPAMember.getAdapter().getCount());
                                    // When the last member is removed, the count becomes "0" and
                                    // the empty list is hidden.
                                    if (et_pp_Emp_Covered.getText().toString().equals("0")
                                            || et_pp_Emp_Covered.getText().toString().equalsIgnoreCase("0")) {
                                        if (listPAMember.getVisibility() == View.VISIBLE) {
                                            listPAMember.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            })
                            .setNeutralButton("Update", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    final Intent int_Modify_PA_Members = new Intent(getApplicationContext(), Modify_PA_Members.class);
                                    startActivityForResult(int_Modify_PA_Members, 0);
                                    adapter.notifyDataSetChanged();
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    AlertDialog alertDialog = alertDialogBuilder.create();
                    alertDialog.show();

                } catch (Exception e) {
                    Log.e("Error Here ", "" + e);
                    e.printStackTrace();
                }
            }
        });
    }
}
