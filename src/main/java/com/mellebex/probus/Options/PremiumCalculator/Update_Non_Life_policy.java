/*
 * Lets the user edit a stored non-life insurance policy and writes the changes back through
 * SaibaPointDatabaseHelper. onCreate fills the form from Intent extras and gives the policy-type
 * and customer spinners only the stored values. The policy-type listener then shows the section
 * whose name matches that type (motor, fire, mediclaim, engineering or miscellaneous) and hides
 * the other four. The Update button reads the form, turns the dd-MM-yyyy expiry text into
 * yyyy-MM-dd and checks the visible section's required fields. It then fills an EditNonLifePolicy
 * and calls a section-specific update followed by Update_GeneMASTER. The handler branches on
 * policyselect and medTypeSelected, which only the spinner listeners set, so those callbacks must
 * have run before a save.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;

import com.mellebex.probus.Database.SaibaPointDatabaseHelper;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.Constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;


/**
 * One Activity holds all form state as fields. The anonymous click handlers and the inner listener
 * classes read and write these fields directly instead of passing values between methods.
 */
public class Update_Non_Life_policy extends AppCompatActivity {
    /**
     * Form inputs, filled from the Intent extras in onCreate and read back by the Update handler.
     * After a successful save, each section's inputs are emptied by its own clear_ method.
     */
    EditText et_policyNum, et_policyName, et_expiryDate, et_Mregnumber, et_Mmodel, et_Mmake;
    EditText et_MyearofManf, et_MengineNum, et_MchassisNum, et_MRTO, et_cust_code, et_med_name, et_med_age, et_med_sum_insured;
    EditText et_FindustType, et_rateriskCode, et_FsumInsured, et_FaddOnCover, et_epolicy_type, et_esum_insured, et_misc_policy_type, et_misc_sum_insured, et_MPremiumAmt;
    /**
     * update_policy runs the save flow, and onCreate relabels it to Update. clear_data opens an
     * exit confirmation.
     */
    Button update_policy, clear_data;
    Toolbar mToolbar;
    /**
     * Today's date as dd-MM-yyyy, taken from c_back in onCreate and only printed.
     */
    String bck_date;
    /**
     * The five section containers, plus the customer-code and relation containers. ll_med_relation
     * is shown or hidden by MediclaimTypeSelected.
     */
    LinearLayout ll_motor, ll_fire, ll_engg, ll_misc, ll_mediclaim, ll_cust_code, ll_med_status, ll_med_relation;
    Spinner spnr_custName, spnr_insurarName, spnr_policyType, spnr_MvehicleType, spnr_motor_ncb, spnr_mediclaim_type, spnr_mediclaim_gender, spnr_mediclaim, spnr_med_relation, spnr_premiumPType;
    TableRow tr_mediclaim_status;
    /**
     * date receives the value parsed by the date picker listener. onCreate and the Update handler
     * each declare a local date that hides this field inside their own scope.
     */
    Date date = null, date2 = null;
    /**
     * custName and policyType receive only the one stored value in onCreate, so their spinners
     * cannot switch to another customer or type. custID and policyTypeID get no entries in this
     * class.
     */
    ArrayList<String> custName = null;
    ArrayList<Integer> custID = null;
    /**
     * getInsurarInfo appends to insurarName and insurarCode in the same loop, so index i of each
     * list refers to the same Insurar row.
     */
    ArrayList<String> insurarName = null;
    ArrayList<Integer> insurarCode = null;
    /**
     * getPolicyName appends to policyName and policyrCode in one loop, keeping them index-aligned
     * the same way.
     */
    ArrayList<String> policyName = null;
    ArrayList<Integer> policyrCode = null;
    ArrayList<String> policyType = null;
    ArrayList<Integer> policyTypeID = null;
    /**
     * Date parts copied from the three calendars in onCreate. Months are 0-based, as Calendar and
     * DatePicker use them. The *1 fields seed the expiry picker, and mYear/mMonth/mDay are
     * overwritten with each picked date.
     */
    public int mYear, mMonth, mDay, mDay1, mMonth1, myear1, myear2, mMonth2, mDay2;
    /**
     * policyselect and medTypeSelected decide which save branch runs. The other selection strings
     * only record spinner choices. After onCreate, newFormat_exp holds the stored expiry as
     * yyyy-MM-dd.
     */
    String medGenderSelected = null, medTypeSelected = null, medRelationSelected = null, policyselect = null, vehicles_type, newFormat_exp = null, motorNcbSelec;
    Date dates = null;
    /**
     * Selection holders. insurarCodeSelcted is reassigned by insurarSelected. control_num comes
     * from the Intent and is copied into every EditNonLifePolicy built for saving.
     */
    int custCodeSelected = 0, insurarCodeSelcted = 02, policyTypeIDSelected = 0, vehicleTypeIdSelected = 0, control_num;
    /**
     * currentDate is today as dd/MM/yyyy and expDate is one year ahead as dd-MM-yyyy. Both are
     * assigned in onCreate and only expDate is printed.
     */
    String currentDate = null, expDate = null, db_exp_date = null;
    /**
     * Slash-separated day/month/year format, used only for currentDate.
     */
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
    /**
     * Dash-separated format shared by bck_date, expDate and the picker listener. In its default
     * lenient mode it also parses the unpadded day and month the picker writes, such as 5-3
     * followed by a year.
     */
    @SuppressLint("SimpleDateFormat")
    SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * All three calendars start at the current time. Only c_exp is moved, one year forward, in
     * onCreate.
     */
    Calendar c = Calendar.getInstance(), c_exp = Calendar.getInstance(), c_back = Calendar.getInstance();


    /**
     * Builds the edit form. It loads the insurer and policy-name lists, fills every field from the
     * Intent extras and parses the stored expiry. It then wires the buttons and the date picker,
     * and last attaches the spinner adapters so they show the stored values.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.non_lifepolicy_entry);
        mToolbar = (Toolbar)findViewById(R.id.toolbar_activity);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Update Non Life Policy");
        custName = new ArrayList<>();
        custID = new ArrayList<>();
        insurarName = new ArrayList<>();
        insurarCode = new ArrayList<>();
        policyName = new ArrayList<>();
        policyrCode = new ArrayList<>();
        policyType = new ArrayList<>();
        policyTypeID = new ArrayList<>();

        // Today's date parts. mYear, mMonth and mDay are later replaced by whatever expiry date
        // the user picks.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);

        // Read before c_exp is moved forward below, so these hold today's date and the expiry
        // picker opens on today, not one year ahead.
        myear1 = c_exp.get(Calendar.YEAR);
        mMonth1 = c_exp.get(Calendar.MONTH);
        mDay1 = c_exp.get(Calendar.DAY_OF_MONTH);

        myear2 = c_back.get(Calendar.YEAR);
        mMonth2 = c_back.get(Calendar.MONTH);
        mDay2 = c_back.get(Calendar.DAY_OF_MONTH);

        // Calendar.add changes only the year and keeps day and month, so expDate is today's day
        // and month with the year increased by one.
        c_exp.add(Calendar.YEAR, 1);
        currentDate = sdf.format(c.getTime());
        bck_date = sdf1.format(c_back.getTime());
        expDate = sdf1.format(c_exp.getTime());
        System.out.println(expDate);
        System.out.println("the back date is: " + bck_date);
        // Fills insurarName/insurarCode and policyName/policyrCode from the database before the
        // spinner adapters are created near the end of onCreate.
        getInsurarInfo();
        getPolicyName();


        et_policyNum = (EditText) findViewById(R.id.et_nonlife_policy_no);
        et_policyName = (EditText) findViewById(R.id.et_nonlife_policy_name);
        et_expiryDate = (EditText) findViewById(R.id.et_nonlife_expiry_date);
        et_Mregnumber = (EditText) findViewById(R.id.et_motor_registration_no);
        et_Mmodel = (EditText) findViewById(R.id.et_motor_model);
        et_Mmake = (EditText) findViewById(R.id.et_motor_make);
        et_MyearofManf = (EditText) findViewById(R.id.et_motor_year_of_manufacturing);
        et_MengineNum = (EditText) findViewById(R.id.et_motor_engine_no);
        et_MchassisNum = (EditText) findViewById(R.id.et_motor_chassis_no);
        et_MRTO = (EditText) findViewById(R.id.et_motor_rto);
        et_MPremiumAmt = (EditText) findViewById(R.id.et_motor_premium_amount);
        et_FindustType = (EditText) findViewById(R.id.et_fire_type_of_industyr);
        et_rateriskCode = (EditText) findViewById(R.id.et_fire_risk_rate_code);
        et_FsumInsured = (EditText) findViewById(R.id.et_fire_sum_insured);
        et_FaddOnCover = (EditText) findViewById(R.id.et_fire_add_on_cover);
        et_epolicy_type = (EditText) findViewById(R.id.et_engineering_type_of_policy);
        et_esum_insured = (EditText) findViewById(R.id.et_engineering_sum_insured);
        et_misc_policy_type = (EditText) findViewById(R.id.et_miscellaneous_type_of_policy);
        et_misc_sum_insured = (EditText) findViewById(R.id.et_miscellaneous_sum_insured);
        et_med_name = (EditText) findViewById(R.id.et_mediclaim_name);
        et_med_age = (EditText) findViewById(R.id.et_mediclaim_age);
        et_med_sum_insured = (EditText) findViewById(R.id.et_mediclaim_sum_insured);
        et_cust_code = (EditText) findViewById(R.id.et_nonlife_cust_code);

        update_policy = (Button) findViewById(R.id.btn_new_non_life_Add);
        clear_data = (Button) findViewById(R.id.btn_new_non_life_clear);

        spnr_motor_ncb = (Spinner) findViewById(R.id.spnr_motor_ncb);
        spnr_custName = (Spinner) findViewById(R.id.spnr_nonlife_cust_name);
        spnr_insurarName = (Spinner) findViewById(R.id.spnr_nonlife_insurer_name);
        spnr_policyType = (Spinner) findViewById(R.id.spnr_nonlife_type_of_policy);
        spnr_MvehicleType = (Spinner) findViewById(R.id.spnr_motor_type_of_vehicle);
        spnr_mediclaim_gender = (Spinner) findViewById(R.id.spnr_mediclaim_gender);
        spnr_mediclaim_type = (Spinner) findViewById(R.id.spnr_mediclaim_type);
        spnr_med_relation = (Spinner) findViewById(R.id.spnr_mediclaim_relation);

        ll_motor = (LinearLayout) findViewById(R.id.ll_nonlife_moterlayout);
        ll_fire = (LinearLayout) findViewById(R.id.ll_nonlife_firelayout);
        ll_engg = (LinearLayout) findViewById(R.id.ll_nonlife_engglayout);
        ll_misc = (LinearLayout) findViewById(R.id.ll_nonlife_misclayout);
        ll_mediclaim = (LinearLayout) findViewById(R.id.ll_nonlife_mediclaimlayout);
        ll_cust_code = (LinearLayout) findViewById(R.id.ll_nonlife_cust_code);
        ll_med_relation = (LinearLayout) findViewById(R.id.ll_med_relation);

        // A fresh EditNonLifePolicy only supplies the fallback control number, used when the
        // Intent carries no control_num extra.
        EditNonLifePolicy editNonLifePolicy = new EditNonLifePolicy();
        Intent intent = getIntent();
        control_num = intent.getIntExtra("control_num", editNonLifePolicy.getControl_num());
        String cust_name = intent.getStringExtra("cust_name");
        // The phone extra is read but not kept. The NCB, vehicle type, gender and relation spinners
        // are set to the stored values once their adapters are in place.
        intent.getStringExtra("phone");
        // Every extra read here is a String except control_num and cust_code. A missing String
        // extra gives null, and setText(null) on an EditText shows an empty field.
        String exp_date = intent.getStringExtra("exp_date");
        String policy_num = intent.getStringExtra("policy_num");
        String policy_name = intent.getStringExtra("policy_name");
        String policy_type = intent.getStringExtra("policy_type");
        String rto = intent.getStringExtra("rto");
        String ncb = intent.getStringExtra("ncb");
        // One sum_insured extra serves every section. It is copied into the motor premium field
        // and into the fire, mediclaim, miscellaneous and engineering sum fields below.
        String sum_insured = intent.getStringExtra("sum_insured");
        String chassis_no = intent.getStringExtra("chassis_no");
        String engine_no = intent.getStringExtra("engine_no");
        String manu_year = intent.getStringExtra("manu_year");
        String make = intent.getStringExtra("make");
        String model = intent.getStringExtra("model");
        String vehicle_type = intent.getStringExtra("vehicle_type");
        String reg_no = intent.getStringExtra("reg_no");
        String industry_type = intent.getStringExtra("industry_type");
        String riskrate = intent.getStringExtra("riskrate");
        String add_on_cover = intent.getStringExtra("add_on_cover");
        String name = intent.getStringExtra("name");
        String age = intent.getStringExtra("age");
        String gender = intent.getStringExtra("gender");
        String relation = intent.getStringExtra("relation");
        String policy_type_engg = intent.getStringExtra("policy_type_engg");
        String  policy_type_misc = intent.getStringExtra("policy_type_misc");
        // Defaults to 0 when the extra is absent. It is shown as text in the customer-code field.
        int cust_code = intent.getIntExtra("cust_code", 0);
        System.out.println("the misc type is: " + policy_type_misc);
        System.out.println("the eng type is: " + policy_type_engg);

        // This local date hides the field of the same name for the rest of onCreate, so the
        // picker's field is not touched here.
        Date date = null;
         /*date changing format*/
        SimpleDateFormat text = new SimpleDateFormat("yyyy-MM-dd");
        // The stored expiry arrives as yyyy-MM-dd and is shown as dd-MM-yyyy, the pattern the
        // Update handler later parses back.
        try {
           date = text.parse(exp_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // dd-MM-yyyy pads single digits, so a stored month 3 is displayed as 03 with the day and
        // year in front of it.
        SimpleDateFormat output = new SimpleDateFormat("dd-MM-yyyy");
        newFormat_exp = output .format(date).toString();
        System.out.println(".....Date..." + newFormat_exp);
        System.out.println("the new date is: " + newFormat_exp);


        // Fields of every section are filled, visible or not. Only the section matching the policy
        // type is shown, and only that section's values are saved.
        et_policyNum.setText(policy_num);
        et_policyName.setText(policy_name);
        et_expiryDate.setText(newFormat_exp);
        et_MRTO.setText(rto);
        et_MchassisNum.setText(chassis_no);
        et_MengineNum.setText(engine_no);
        et_MPremiumAmt.setText(sum_insured);
        et_Mmake.setText(make);
        et_Mmodel.setText(model);
        et_Mregnumber.setText(reg_no);
        et_MyearofManf.setText(manu_year);
        et_cust_code.setText(String.valueOf(cust_code));
        et_FindustType.setText(industry_type);
        et_FaddOnCover.setText(add_on_cover);
        et_rateriskCode.setText(riskrate);
        et_FsumInsured.setText(sum_insured);
        et_med_name.setText(name);
        et_med_age.setText(age);
        et_med_sum_insured.setText(sum_insured);
        et_misc_policy_type.setText(policy_type_misc);
        et_misc_sum_insured.setText(sum_insured);
        et_epolicy_type.setText(policy_type_engg);
        et_esum_insured.setText(sum_insured);
        System.out.println("the exp fae is: " + exp_date);
        // The policy-type and customer lists each get just the stored entry. The type spinner's
        // listener then sees that one value, sets policyselect and reveals the matching section.
        policyType.add(policy_type);
        custName.add(cust_name);
        // The layout's add button is reused for editing, so only its label changes here.
        update_policy.setText("Update");
         /*date changing format*/
        Date dates = null;

        // Parses the same extra again so the newFormat_exp field ends in yyyy-MM-dd, the format
        // the extra arrived in and the one setExpiry_date receives on save, instead of the display
        // format set above.
        try {
            dates = text.parse(exp_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat output1 = new SimpleDateFormat("yyyy-MM-dd");
        newFormat_exp = output1.format(dates);
        System.out.println(".....Date..." + newFormat_exp);

        // Save flow: read all inputs, validate the expiry text and branch on policyselect. Then
        // check that section's required fields, update the section row and the general master row,
        // clear the section and show the success dialog.
        update_policy.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                // Every section's inputs are read on each click, even though only the branch
                // chosen by policyselect uses its own values.
                String p_no = et_policyNum.getText().toString();
                String p_name = et_policyName.getText().toString();
                String e_date = et_expiryDate.getText().toString();

                String reg_no = et_Mregnumber.getText().toString();
                String m_model = et_Mmodel.getText().toString();
                String m_make = et_Mmake.getText().toString();
                String m_year_manf = et_MyearofManf.getText().toString();
                String m_engine = et_MengineNum.getText().toString();
                String m_chassis = et_MchassisNum.getText().toString();
                String m_sum_insured = et_MPremiumAmt.getText().toString();
                String m_rto = et_MRTO.getText().toString();

                // fire insurance data =================
                String industry_type = et_FindustType.getText().toString();
                String riskrate_code = et_rateriskCode.getText().toString();
                String sum_insured = et_FsumInsured.getText().toString();
                String add_on_cover = et_FaddOnCover.getText().toString();

                // engineering insurance data =====================
                String eng_policy_type = et_epolicy_type.getText().toString();
                String eng_sum_insured = et_esum_insured.getText().toString();

                // miscelleneous insurance data ===================
                String misc_policy_type = et_misc_policy_type.getText().toString();
                String misc_sum_insured = et_misc_sum_insured.getText().toString();

                // mediclaim insurance data ======================
                String med_name = et_med_name.getText().toString();
                String med_age = et_med_age.getText().toString();
                String med_sum_insured = et_med_sum_insured.getText().toString();

                // The typed or picked expiry must parse as dd-MM-yyyy. An empty or malformed value
                // shows a message and returns before any database call.
                Date date = null;
                   /*date changing format*/
                SimpleDateFormat text = new SimpleDateFormat("dd-MM-yyyy");
                try {
                    // Lenient parsing accepts the picker's unpadded text, so 5-3 followed by a
                    // four-digit year parses to the same date as 05-03 with that year.
                    date = text.parse(e_date);
                } catch (ParseException e) {
                    e.printStackTrace();
                    new AlertDialog.Builder(Update_Non_Life_policy.this)
                            .setTitle("SAIBA CARM")
                            .setMessage("Please enter the expiry date as dd-MM-yyyy")
                            .setPositiveButton("OK", null)
                            .show();
                    return;
                }
                // Converted to yyyy-MM-dd for setExpiry_date. This local newFormat_exp hides the
                // activity field of the same name, which the miscellaneous branch prints
                // separately.
                SimpleDateFormat output = new SimpleDateFormat("yyyy-MM-dd");
                String newFormat_exp = output.format(date).toString();
                System.out.println(".....Date..." + newFormat_exp);
                System.out.println("the new date is: " + newFormat_exp);
                // policyselect is set by policyTypeSelected. The type string must equal one of the
                // literals below exactly as written, or no branch runs and nothing is saved.
                if (policyselect.equals("motor")) {
                    // Motor needs chassis, expiry, registration, model, make, year, engine, amount
                    // and RTO to be non-empty. Policy number and name are not checked in this
                    // branch.
                    if ((m_chassis.length() >= 1) && (e_date.length() >= 1) && (reg_no.length() >= 1) && (m_model.length() >= 1) && (m_make.length() >= 1) && (m_year_manf.length() >= 1) && (m_engine.length() >= 1) && (m_sum_insured.length() >= 1) && (m_rto.length() >= 1)) {
                        SaibaPointDatabaseHelper dbHelper = new SaibaPointDatabaseHelper(getApplicationContext());
                        EditNonLifePolicy edit_motor = new EditNonLifePolicy();
                        // Both the public fields and the setters are filled. exp_date keeps the
                        // dd-MM-yyyy text, while setExpiry_date receives the yyyy-MM-dd form.
                        edit_motor.policy_name = p_name;
                        edit_motor.policy_no = p_no;
                        edit_motor.exp_date = e_date;
                        edit_motor.control_num = control_num;
                        edit_motor.regNumber = reg_no;
                        // Vehicle type and NCB are read from the spinners at save time, not from
                        // vehicles_type or motorNcbSelec.
                        edit_motor.vehicleType = spnr_MvehicleType.getSelectedItem().toString();
                        edit_motor.Model = m_model;
                        edit_motor.Make = m_make;
                        edit_motor.ManfactureYear = m_year_manf;
                        edit_motor.engineNumber = m_engine;
                        edit_motor.chassisNumber = m_chassis;
                        edit_motor.NCB = spnr_motor_ncb.getSelectedItem().toString();
                        edit_motor.sumInsured = m_sum_insured;
                        edit_motor.RTO = m_rto;
                        edit_motor.setRegNumber(reg_no);
                        edit_motor.setPolicy_name(et_policyName.getText().toString());
                        edit_motor.setPolicy_no(et_policyNum.getText().toString());


                        edit_motor.setExpiry_date(newFormat_exp);

                        edit_motor.setVehicleType(spnr_MvehicleType.getSelectedItem().toString());
                        edit_motor.setModel(m_model);
                        edit_motor.setMake(edit_motor.Make);
                        edit_motor.setManfactureYear(et_MyearofManf.getText().toString());
                        edit_motor.setEngineNumber(et_MengineNum.getText().toString());
                        edit_motor.setChassisNumber(et_MchassisNum.getText().toString());
                        edit_motor.setNCB(spnr_motor_ncb.getSelectedItem().toString());
                        edit_motor.setSumInsured(et_MPremiumAmt.getText().toString());
                        edit_motor.setRTO(et_MRTO.getText().toString());
                        System.out.println("the rto is: "+et_MRTO.getText().toString());
                        // The motor row is updated first, then the general master row with the
                        // same object. Both run before the form is cleared.
                        dbHelper.Update_Motor(edit_motor);
                        dbHelper.Update_GeneMASTER(edit_motor);
                        // Clearing leaves the expiry date, customer code and vehicle type in
                        // place. The success dialog then leads back to the list screen.
                        clear_motor();
                        alertDialog();


                    } else {
                        new AlertDialog.Builder(Update_Non_Life_policy.this)
                                .setTitle("SAIBA CARM")
                                .setMessage("All fields are required")
                                .setPositiveButton("OK", null)
                                .show();

                    }
                } else if (policyselect.equals("fire")) {

                    // Fire needs industry type, risk-rate code, sum insured and add-on cover to be
                    // non-empty. Policy number and name are not checked here.
                    if ((industry_type.length() >= 1) && (riskrate_code.length() >= 1) && (sum_insured.length() >= 1) && (add_on_cover.length() >= 1)) {
                        SaibaPointDatabaseHelper dbHelper = new SaibaPointDatabaseHelper(getApplicationContext());
                        EditNonLifePolicy edit_fire = new EditNonLifePolicy();
                        edit_fire.control_num = control_num;
                        edit_fire.industType = industry_type;
                        edit_fire.riskRateCode = riskrate_code;
                        edit_fire.sumInsured = et_FsumInsured.getText().toString();
                        edit_fire.addOnCover = add_on_cover;
                        edit_fire.policy_no = p_no;
                        edit_fire.policy_name = p_name;
                        edit_fire.exp_date = e_date;

                        edit_fire.setPolicy_name(p_name);
                        edit_fire.setPolicy_no(p_no);
                        edit_fire.setExpiry_date(newFormat_exp);
                        edit_fire.setControl_num(edit_fire.control_num);
                        edit_fire.setIndustType(et_FindustType.getText().toString());
                        edit_fire.setSumInsured(et_FsumInsured.getText().toString());
                        edit_fire.setAddOnCover(et_FaddOnCover.getText().toString());
                        edit_fire.setRiskRateCode(et_rateriskCode.getText().toString());

                        // Same order as motor: the section row, then the master row, then clearing
                        // and the confirmation.
                        dbHelper.Update_Fire(edit_fire);
                        dbHelper.Update_GeneMASTER(edit_fire);
                        clear_fire();
                        alertDialog();


                    } else {
                        new AlertDialog.Builder(Update_Non_Life_policy.this)
                                .setTitle("SAIBA CARM")
                                .setMessage("All fields are required")
                                .setPositiveButton("OK", null)
                                .show();

                    }
                } else if (policyselect.equals("mediclaim")) {

                    System.out.println("policy_type is: " + policyTypeIDSelected);
                    // Mediclaim needs name, age and sum insured to be non-empty. The inner branch
                    // then depends on the value MediclaimTypeSelected stored.
                    if ((med_name.length() >= 1) && (med_age.length() >= 1) && (med_sum_insured.length() >= 1)) {
                        // If medTypeSelected passes neither this test nor the Floater test below,
                        // nothing is written and no message appears.
                        if (medTypeSelected == "Indvidual") {
                            SaibaPointDatabaseHelper dbHelper = new SaibaPointDatabaseHelper(getApplicationContext());
                            EditNonLifePolicy edit_mediclaim = new EditNonLifePolicy();
                            edit_mediclaim.control_num = control_num;
                            // Individual cover saves gender and relation from their spinners. The
                            // floater branch below leaves both unset on its object.
                            edit_mediclaim.gender = spnr_mediclaim_gender.getSelectedItem().toString();
                            edit_mediclaim.relation = spnr_med_relation.getSelectedItem().toString();
                            edit_mediclaim.name = med_name;
                            edit_mediclaim.age = med_age;
                            edit_mediclaim.sumInsured = et_med_sum_insured.getText().toString();
                            edit_mediclaim.policy_no = p_no;
                            edit_mediclaim.policy_name = p_name;
                            edit_mediclaim.exp_date = e_date;

                            edit_mediclaim.setPolicy_name(p_name);
                            edit_mediclaim.setPolicy_no(p_no);
                            edit_mediclaim.setExpiry_date(newFormat_exp);
                            edit_mediclaim.setControl_num(edit_mediclaim.control_num);
                            edit_mediclaim.setNams(et_med_name.getText().toString());
                            edit_mediclaim.setAge(et_med_age.getText().toString());
                            edit_mediclaim.setGenders(spnr_mediclaim_gender.getSelectedItem().toString());
                            edit_mediclaim.setRelation(spnr_med_relation.getSelectedItem().toString());
                            edit_mediclaim.setSumInsured(et_med_sum_insured.getText().toString());
                            dbHelper.Update_Mediclaim(edit_mediclaim);
                            dbHelper.Update_GeneMASTER(edit_mediclaim);
                            clear_mediclaim_ind();
                            alertDialog();


                        } else if (medTypeSelected == "Floater") {
                            // Floater saves only name, age and sum insured along with the shared
                            // policy fields, then clears just the mediclaim inputs.
                            SaibaPointDatabaseHelper dbHelper = new SaibaPointDatabaseHelper(getApplicationContext());
                            EditNonLifePolicy edit_mediclaim = new EditNonLifePolicy();
                            edit_mediclaim.control_num = control_num;
                            edit_mediclaim.name = med_name;
                            edit_mediclaim.age = med_age;
                            edit_mediclaim.sumInsured = et_med_sum_insured.getText().toString();
                            edit_mediclaim.policy_no = p_no;
                            edit_mediclaim.policy_name = p_name;
                            edit_mediclaim.exp_date = e_date;

                            edit_mediclaim.setPolicy_name(p_name);
                            edit_mediclaim.setPolicy_no(p_no);
                            edit_mediclaim.setExpiry_date(newFormat_exp);
                            edit_mediclaim.setControl_num(edit_mediclaim.control_num);
                            edit_mediclaim.setNams(et_med_name.getText().toString());
                            edit_mediclaim.setAge(et_med_age.getText().toString());
                            edit_mediclaim.setSumInsured(et_med_sum_insured.getText().toString());
                            dbHelper.Update_Mediclaim(edit_mediclaim);
                            dbHelper.Update_GeneMASTER(edit_mediclaim);
                            clear_mediclaim_float();
                            alertDialog();
                        }


                    } else {
                        new AlertDialog.Builder(Update_Non_Life_policy.this)
                                .setTitle("SAIBA CARM")
                                .setMessage("All fields are required")
                                .setPositiveButton("OK", null)
                                .show();

                    }
                } else if (policyselect.equals("engineering")) {
                    // Engineering needs policy number, name, expiry, policy type and sum insured
                    // to be non-empty.
                    if ((p_no.length() >= 1) && (p_name.length() >= 1) && (e_date.length() >= 1) && (eng_policy_type.length() >= 1) && (eng_sum_insured.length() >= 1)) {
                        SaibaPointDatabaseHelper dbHelper = new SaibaPointDatabaseHelper(getApplicationContext());
                        EditNonLifePolicy edit_eng = new EditNonLifePolicy();
                        edit_eng.control_num = control_num;
                        edit_eng.type_of_policy = eng_policy_type;
                        edit_eng.sumInsured = eng_sum_insured;
                        edit_eng.policy_no = p_no;
                        edit_eng.policy_name = p_name;
                        edit_eng.exp_date = e_date;

                        edit_eng.setPolicy_name(p_name);
                        edit_eng.setPolicy_no(p_no);
                        edit_eng.setExpiry_date(newFormat_exp);
                        edit_eng.setControl_num(edit_eng.control_num);
                        edit_eng.setType_of_policy(et_epolicy_type.getText().toString());
                        edit_eng.setSumInsured(et_esum_insured.getText().toString());
                        // Engineering row first, then the master row, then clearing and the
                        // confirmation.
                        dbHelper.Update_Engg(edit_eng);
                        dbHelper.Update_GeneMASTER(edit_eng);
                        clear_engineering();
                        alertDialog();

                    } else {
                        new AlertDialog.Builder(Update_Non_Life_policy.this)
                                .setTitle("SAIBA CARM")
                                .setMessage("All fields are required")
                                .setPositiveButton("OK", null)
                                .show();

                    }
                } else if (policyselect.equals("miscellenous")) {
                    System.out.println("alex morgan " + policyTypeIDSelected);
                    // Miscellaneous has the same required set as engineering, using its own type
                    // and sum fields.
                    if ((p_no.length() >= 1) && (p_name.length() >= 1) && (e_date.length() >= 1) && (misc_policy_type.length() >= 1) && (misc_sum_insured.length() >= 1)) {

                        SaibaPointDatabaseHelper dbHelper = new SaibaPointDatabaseHelper(getApplicationContext());
                        EditNonLifePolicy edit_misc = new EditNonLifePolicy();
                        edit_misc.control_num = control_num;
                        edit_misc.type_policy = misc_policy_type;
                        edit_misc.sumInsured = misc_sum_insured;
                        edit_misc.policy_no = p_no;
                        edit_misc.policy_name = p_name;
                        edit_misc.exp_date = e_date;
                        // Prints the activity field, which still holds the stored expiry from
                        // onCreate, not the date being saved.
                        System.out.println("the date format is: " + Update_Non_Life_policy.this.newFormat_exp);

                        edit_misc.setPolicy_name(p_name);
                        edit_misc.setPolicy_no(p_no);
                        // The local yyyy-MM-dd value built from the form is what gets saved.
                        edit_misc.setExpiry_date(newFormat_exp);
                        edit_misc.setControl_num(edit_misc.control_num);
                        edit_misc.setType_policy(et_misc_policy_type.getText().toString());
                        edit_misc.setSumInsured(et_misc_sum_insured.getText().toString());
                        dbHelper.Update_Misc(edit_misc);
                        dbHelper.Update_GeneMASTER(edit_misc);
                        clear_misc();
                        alertDialog();

                    } else {
                        new AlertDialog.Builder(Update_Non_Life_policy.this)
                                .setTitle("SAIBA CARM")
                                .setMessage("All fields are required")
                                .setPositiveButton("OK", null)
                                .show();

                    }
                }


            }
        });
        // Despite the button's id, this confirms and leaves the screen. It does not empty any
        // field.
        clear_data.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {


                AlertDialog.Builder alertDialog = new AlertDialog.Builder(Update_Non_Life_policy.this);
                alertDialog.setTitle("Alert");
                alertDialog.setMessage("Do you want to Exit?");
                // Not cancelable, so the back key or a tap outside cannot dismiss it. One of the
                // two buttons must be pressed.
                alertDialog.setCancelable(false);

                // As with the back key, YES here finishes only this screen.
                alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Update_Non_Life_policy.this.finish();

                    }
                });
                alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismisses the dialog and leaves the form unchanged.
                        dialog.cancel();

                    }
                });
                AlertDialog alert = alertDialog.create();
                alert.show();

            }
        });
        // Opens the picker at myear1/mMonth1/mDay1, today's date captured in onCreate. Those
        // values are not updated after a pick, so the picker reopens on today each time.
        et_expiryDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(Update_Non_Life_policy.this, expiryDateSetListener,
                        myear1, mMonth1, mDay1).show();

            }
        });
        // Adapters are created only after their lists are filled. The customer spinner holds the
        // single stored name.
        ArrayAdapter cust_adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, custName);
        cust_adapter.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_custName.setAdapter(cust_adapter);
        ArrayAdapter motor_ncb = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, Constant.motor_ncb);
        motor_ncb.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_motor_ncb.setAdapter(motor_ncb);
        // The stored NCB is selected before the listener is attached, so the listener's first
        // report carries the stored value.
        selectStoredValue(spnr_motor_ncb, motor_ncb, ncb);
        spnr_motor_ncb.setOnItemSelectedListener(new MotorNcbSelected());

        // No stored insurer is restored, so this spinner starts at its first entry.
        ArrayAdapter insurar_adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, insurarName);
        insurar_adapter.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_insurarName.setAdapter(insurar_adapter);
        spnr_insurarName.setOnItemSelectedListener(new insurarSelected());

        // Holds only the stored policy type. Attaching policyTypeSelected makes its first
        // selection event set policyselect and reveal that section.
        ArrayAdapter policy_type_adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, policyType);
        policy_type_adapter.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_policyType.setAdapter(policy_type_adapter);
        spnr_policyType.setOnItemSelectedListener(new policyTypeSelected());

        ArrayAdapter vehicle_type_adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, Constant.vehicle_type);
        vehicle_type_adapter.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_MvehicleType.setAdapter(vehicle_type_adapter);
        selectStoredValue(spnr_MvehicleType, vehicle_type_adapter, vehicle_type);
        spnr_MvehicleType.setOnItemSelectedListener(new VehicleTypeSelected());

           /*mediclaim fiels*/
        ArrayAdapter mediclaim_type_adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, Constant.mediclaim_info);
        // No stored mediclaim type is restored, so the spinner starts at its first entry and
        // MediclaimTypeSelected sets medTypeSelected from it.
        mediclaim_type_adapter.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_mediclaim_type.setAdapter(mediclaim_type_adapter);
        spnr_mediclaim_type.setOnItemSelectedListener(new MediclaimTypeSelected());

        ArrayAdapter mediclaim_gender_adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, Constant.mediclaim_sex);
        mediclaim_gender_adapter.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_mediclaim_gender.setAdapter(mediclaim_gender_adapter);
        // Restores the stored gender when Constant.mediclaim_sex contains it.
        selectStoredValue(spnr_mediclaim_gender, mediclaim_gender_adapter, gender);
        spnr_mediclaim_gender.setOnItemSelectedListener(new MediclaimGenderSelected());

        ArrayAdapter relation_adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, Constant.mediclal_relation);
        relation_adapter.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_med_relation.setAdapter(relation_adapter);
        // Restores the stored relation when Constant.mediclal_relation contains it.
        selectStoredValue(spnr_med_relation, relation_adapter, relation);
        spnr_med_relation.setOnItemSelectedListener(new RelationSelected());
    }

    /**
     * Selects the stored value when the adapter contains it. getPosition returns -1 for a missing
     * or null value, and the spinner then keeps its default first entry. Example: a value found at
     * index 2 of Constant.motor_ncb selects index 2.
     */
    private void selectStoredValue(Spinner spinner, ArrayAdapter adapter, String value) {
        int pos = adapter.getPosition(value);
        if (pos >= 0) {
            spinner.setSelection(pos);
        }
    }

    /**
     * Loads every insurer from the helper into the paired name and id lists, then closes the
     * helper. The lists are never cleared, so a second call would append duplicates.
     */
    public void getInsurarInfo() {
        SaibaPointDatabaseHelper sb = new SaibaPointDatabaseHelper(getApplicationContext());
        List<Insurar> nameList = sb.getInsurar();
        for (Insurar cn : nameList) {
            insurarName.add(cn.getInsurarName());
            insurarCode.add(cn.get_id());
        }
        sb.close();
    }

    /**
     * Same pattern for policy names and their ids: paired appends, then the helper is closed.
     */
    public void getPolicyName() {
        SaibaPointDatabaseHelper sb = new SaibaPointDatabaseHelper(getApplicationContext());
        List<PolicyName> polName = sb.getPolicyName();
        for (PolicyName cn : polName) {
            policyName.add(cn.getPolicyName());
            policyrCode.add(cn.getId());
        }
        sb.close();
    }

    /**
     * Keeps the chosen vehicle type string. The motor save reads the spinner directly instead of
     * this field.
     */
    private class VehicleTypeSelected implements AdapterView.OnItemSelectedListener {
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            vehicles_type = parent.getItemAtPosition(pos).toString();
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Keeps the chosen NCB string. The motor save reads the spinner directly as well.
     */
    private class MotorNcbSelected implements AdapterView.OnItemSelectedListener {
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            motorNcbSelec = parent.getItemAtPosition(pos).toString();
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Runs on each policy-type selection. It stores the type in policyselect and shows only the
     * matching section, hiding the other four. Each change is guarded by a visibility check, so a
     * layout already in the right state is left alone. A value matching none of the five names
     * leaves all visibility as it was.
     */
    private class policyTypeSelected implements AdapterView.OnItemSelectedListener {
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // Reads spnr_policyType itself rather than parent. This listener is attached only to
            // that spinner, so both give the same item.
            policyselect = spnr_policyType.getSelectedItem().toString();
            System.out.println("the policy select is: " + policyselect);
            if (policyselect.equals("motor")) {
                if (ll_motor.getVisibility() == View.GONE) {
                    ll_motor.setVisibility(View.VISIBLE);
                }
                if (ll_engg.getVisibility() == View.VISIBLE) {
                    ll_engg.setVisibility(View.GONE);
                }
                if (ll_fire.getVisibility() == View.VISIBLE) {
                    ll_fire.setVisibility(View.GONE);
                }
                if (ll_mediclaim.getVisibility() == View.VISIBLE) {
                    ll_mediclaim.setVisibility(View.GONE);
                }

                if (ll_misc.getVisibility() == View.VISIBLE) {
                    ll_misc.setVisibility(View.GONE);
                }
            } else if (policyselect.equals("fire")) {

                if (ll_motor.getVisibility() == View.VISIBLE) {
                    ll_motor.setVisibility(View.GONE);
                }
                if (ll_engg.getVisibility() == View.VISIBLE) {
                    ll_engg.setVisibility(View.GONE);
                }
                if (ll_fire.getVisibility() == View.GONE) {
                    ll_fire.setVisibility(View.VISIBLE);
                }
                if (ll_mediclaim.getVisibility() == View.VISIBLE) {
                    ll_mediclaim.setVisibility(View.GONE);
                }
                if (ll_misc.getVisibility() == View.VISIBLE) {
                    ll_misc.setVisibility(View.GONE);
                }
            } else if (policyselect.equals("mediclaim")) {
                if (ll_motor.getVisibility() == View.VISIBLE) {
                    ll_motor.setVisibility(View.GONE);
                }
                if (ll_engg.getVisibility() == View.VISIBLE) {
                    ll_engg.setVisibility(View.GONE);
                }
                if (ll_fire.getVisibility() == View.VISIBLE) {
                    ll_fire.setVisibility(View.GONE);
                }
                if (ll_mediclaim.getVisibility() == View.GONE) {
                    ll_mediclaim.setVisibility(View.VISIBLE);
                }

                if (ll_misc.getVisibility() == View.VISIBLE) {
                    ll_misc.setVisibility(View.GONE);
                }
            } else if (policyselect.equals("engineering")) {
                if (ll_motor.getVisibility() == View.VISIBLE) {
                    ll_motor.setVisibility(View.GONE);
                }
                if (ll_engg.getVisibility() == View.GONE) {
                    ll_engg.setVisibility(View.VISIBLE);
                }
                if (ll_fire.getVisibility() == View.VISIBLE) {
                    ll_fire.setVisibility(View.GONE);
                }
                if (ll_mediclaim.getVisibility() == View.VISIBLE) {
                    ll_mediclaim.setVisibility(View.GONE);
                }

                if (ll_misc.getVisibility() == View.VISIBLE) {
                    ll_misc.setVisibility(View.GONE);
                }
            } else if (policyselect.equals("miscellenous")) {
                if (ll_motor.getVisibility() == View.VISIBLE) {
                    ll_motor.setVisibility(View.GONE);
                }
                if (ll_engg.getVisibility() == View.VISIBLE) {
                    ll_engg.setVisibility(View.GONE);
                }
                if (ll_fire.getVisibility() == View.VISIBLE) {
                    ll_fire.setVisibility(View.GONE);
                }
                if (ll_mediclaim.getVisibility() == View.VISIBLE) {
                    ll_mediclaim.setVisibility(View.GONE);
                }
                if (ll_misc.getVisibility() == View.GONE) {
                    ll_misc.setVisibility(View.VISIBLE);
                }
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Logs the chosen insurer name.
     */
    private class insurarSelected implements AdapterView.OnItemSelectedListener {
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            String inusrarName = parent.getItemAtPosition(pos).toString();
            Log.d("inusrarNAme", inusrarName);
            // The code field gets the same fixed value whichever insurer is picked, and pos is not
            // used to index insurarCode.
            insurarCodeSelcted = 02;
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Records the mediclaim type and toggles the relation row. Position 0 hides it, position 1
     * shows it, and any other position leaves it as it is.
     */
    private class MediclaimTypeSelected implements AdapterView.OnItemSelectedListener {
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            try {
                // Any exception here is only printed, so medTypeSelected keeps its previous value
                // and the switch below still runs.
                medTypeSelected = parent.getItemAtPosition(pos).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            switch (pos) {

                case 0:
                    if (ll_med_relation.getVisibility() == View.VISIBLE) {
                        ll_med_relation.setVisibility(View.GONE);
                    }

                    break;
                case 1:
                    if (ll_med_relation.getVisibility() == View.GONE) {
                        ll_med_relation.setVisibility(View.VISIBLE);
                    }

                    break;
            }

        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Records the chosen relation string. The individual mediclaim save reads the spinner
     * directly.
     */
    private class RelationSelected implements AdapterView.OnItemSelectedListener {
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            medRelationSelected = parent.getItemAtPosition(pos).toString();
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Records the chosen gender string. The individual mediclaim save reads the spinner directly.
     */
    private class MediclaimGenderSelected implements AdapterView.OnItemSelectedListener {
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            medGenderSelected = parent.getItemAtPosition(pos).toString();
        }

        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Empties the motor inputs and resets NCB to its first entry after a save. Vehicle type and
     * expiry date keep their values.
     */
    private void clear_motor() {
        et_policyNum.setText("");
        et_policyName.setText("");
        et_Mregnumber.setText("");
        et_Mmodel.setText("");
        et_Mmake.setText("");
        et_MyearofManf.setText("");
        et_MengineNum.setText("");
        et_MchassisNum.setText("");
        spnr_motor_ncb.setSelection(0);
        et_MPremiumAmt.setText("");
        et_MRTO.setText("");
    }

    /**
     * Empties policy number, name and the fire inputs after a fire save.
     */
    private void clear_fire() {
        et_policyNum.setText("");
        et_policyName.setText("");
        et_FindustType.setText("");
        et_rateriskCode.setText("");
        et_FsumInsured.setText("");
        et_FaddOnCover.setText("");
    }

    /**
     * Empties policy number, name and the mediclaim inputs after an individual save.
     */
    private void clear_mediclaim_ind() {
        et_policyNum.setText("");
        et_policyName.setText("");
        et_med_name.setText("");
        et_med_age.setText("");
        et_med_sum_insured.setText("");
    }

    /**
     * Empties policy number, name and the engineering inputs after an engineering save.
     */
    private void clear_engineering() {
        et_policyNum.setText("");
        et_policyName.setText("");
        et_epolicy_type.setText("");
        et_esum_insured.setText("");
    }

    /**
     * Empties policy number, name and the miscellaneous inputs after a miscellaneous save.
     */
    private void clear_misc() {
        et_policyNum.setText("");
        et_policyName.setText("");
        et_misc_policy_type.setText("");
        et_misc_sum_insured.setText("");
    }

    /**
     * Unlike the individual variant, this keeps the policy number and name.
     */
    private void clear_mediclaim_float() {
        et_med_name.setText("");
        et_med_age.setText("");
        et_med_sum_insured.setText("");
    }

    /**
     * Picker callback. It stores the picked date in mYear/mMonth/mDay, writes it as day-month-year
     * without zero padding and parses it into the date field. The month arrives 0-based, hence the
     * +1: picking day 5 of the third month gives monthOfYear 2 and text 5-3- followed by the year.
     */
    DatePickerDialog.OnDateSetListener expiryDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            et_expiryDate.setText(new StringBuilder().append(mDay)
                    .append("-").append(mMonth + 1).append("-").append(mYear));
				/*date changing format*/
            try {
                // The text is built in the same dash order as sdf1, so it parses back with that
                // format.
                date = sdf1.parse(et_expiryDate.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Asks before leaving. It cannot be dismissed without choosing, and YES finishes this screen.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(Update_Non_Life_policy.this);
        alertDialog.setTitle("Alert");
        alertDialog.setMessage("Would you like to exit?");
        alertDialog.setCancelable(false);
        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Update_Non_Life_policy.this.finish();
            }
        });
        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Returning is enough. The dialog closes after the button press and the activity
                // stays open.
                return;
            }
        });
        alertDialog.create();
        alertDialog.show();

    }

    /**
     * Success notice shared by every save branch. It can only be closed with Ok, which starts
     * EditNon_life_policy. This activity is not finished here, so it stays on the back stack
     * beneath the list.
     */
    public void alertDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("SAIBA CARM");
        alertDialog.setCancelable(false);
        alertDialog.setMessage("Customer policy information has been updated successfully");
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Update_Non_Life_policy.this, EditNon_life_policy.class);
                startActivity(intent);
            }
        });
        alertDialog.create();
        alertDialog.show();

    }
}
