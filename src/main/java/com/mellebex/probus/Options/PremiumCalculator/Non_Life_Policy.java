/*
 * Collects one non-life insurance policy for a customer and saves it through
 * SaibaPointDatabaseHelper. onCreate loads customers, insurers, policy names and policy types into
 * parallel name/ID lists, then binds those lists and several Constant arrays to spinners whose
 * listeners copy each pick into a field. The policy-type spinner swaps which detail panel is
 * visible. The add button rejects a customer/type pair that the helper reports as already present,
 * checks the fields that type needs, and then runs expiry_date_format, addingPolicy and a per-type
 * clear method in that order. addingPolicy writes a master row and a type-specific row that share
 * one new key.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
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
import java.util.Iterator;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class Non_Life_Policy extends AppCompatActivity {

    Toolbar mToolbar;

    /**
     * Text inputs for the common policy fields and for each type's panel: motor fields start with
     * M, fire with F, engineering with e, miscellaneous with misc and mediclaim with med. The add
     * handler reads them all as raw strings and checks only that the ones the chosen type needs
     * are non-empty.
     */
    EditText et_policyNum,et_policyName,et_expiryDate,et_Mregnumber,et_Mmodel,et_Mmake,
            et_MyearofManf,et_MengineNum,et_MchassisNum,et_MPremiumAmt,et_MRTO,et_FindustType,et_rateriskCode,et_FsumInsured,
            et_FaddOnCover,et_cust_code,et_epolicy_type,et_esum_insured,et_misc_policy_type,et_misc_sum_insured,
            et_med_name,et_med_age,et_med_sum_insured;

    /**
     * add_policy validates and saves. clear_data opens an exit confirmation rather than clearing
     * fields.
     */
    Button add_policy,clear_data;

    /**
     * date holds the expiry most recently parsed from the text field. date2 holds midnight of
     * today and is the lower bound the date picker enforces.
     */
    Date date = null,date2 = null;
    /**
     * custName and custID are parallel lists: index i of both comes from the same Customer, which
     * lets custNameSelected turn a spinner position into an ID. The same pairing holds for the
     * insurer, policy name and policy type lists below. All of them are allocated in onCreate
     * before the loaders fill them.
     */
    ArrayList<String> custName = null;
    ArrayList<Integer> custID = null;
    ArrayList<String> insurarName = null;
    ArrayList<Integer> insurarCode = null;
    ArrayList<String> policyName = null;
    ArrayList<Integer> policyrCode = null;
    ArrayList<String> policyType = null;
    ArrayList<Integer> policyTypeID = null;
    /**
     * Spinners whose listeners copy the current pick into the fields that addingPolicy and the add
     * handler read at save time.
     */
    Spinner spnr_custName,spnr_insurarName,spnr_policyType,spnr_MvehicleType,spnr_motor_ncb,spnr_mediclaim_gender,spnr_mediclaim_type,
            spnr_premiumPType,spnr_med_relation;

    /**
     * Detail panels per policy type, plus the customer-code row and the mediclaim relation row.
     * policyTypeSelected shows the panel for the chosen type and hides the others it finds
     * visible.
     */
    LinearLayout ll_fire,ll_cust_code,ll_engg,ll_misc,ll_mediclaim,ll_motor,ll_marine,ll_med_status,ll_med_relation;
    TableRow tr_mediclaim_status;
    /**
     * Mediclaim picks, stored as the displayed spinner text. Each stays null until its spinner
     * reports a selection and is passed to Mediclaim_pojo as is.
     */
    String medGenderSelected = null;
    String medTypeSelected = null;
    String medRelationSelected = null;


    /**
     * motorNcbSelec is the NCB spinner text given to Motor. newFormat_exp is the expiry as
     * yyyy-MM-dd; expiry_date_format sets it and addingPolicy reads it, so it must be refreshed
     * before every save.
     */
    String motorNcbSelec,newFormat_exp;
    Date dates = null;
    /**
     * Database IDs, not spinner positions, of the current customer, insurer and policy type. They
     * stay 0 until a spinner reports a selection. With policyTypeIDSelected at 0 the add handler
     * matches no branch and saves nothing.
     */
    int custCodeSelected =0;
    int insurarCodeSelcted =0;
    int policyTypeIDSelected =0;
    int vehicleTypeIdSelected=0;

    /**
     * currentDate is today in dd/MM/yyyy and is stored in the master row. expDate is today plus
     * one year in dd-MM-yyyy; it is both the default text of the expiry field and the value
     * restored after a rejected pick.
     */
    String currentDate=null,expDate=null,db_exp_date=null;


    /**
     * sdf only formats currentDate. Every expiry string is parsed with sdf1, including the
     * unpadded text the date picker writes; SimpleDateFormat parsing accepts one-digit day and
     * month values under dd and MM.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
    SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");

    /**
     * vehicles_type is the vehicle spinner's text. bck_date is today in dd-MM-yyyy, and onCreate
     * parses it into date2 as the earliest allowed expiry.
     */
    String vehicles_type;
    String  bck_date;

    /**
     * c and c_back stay at the moment the activity is created. c_exp is moved one year ahead in
     * onCreate to build expDate.
     */
    Calendar c = Calendar.getInstance();
    Calendar c_exp = Calendar.getInstance();
    Calendar c_back = Calendar.getInstance();
    /**
     * Year, month and day snapshots, with months zero-based as Calendar returns them. myear1,
     * mMonth1 and mDay1 set the date picker's starting day. The date listener overwrites mYear,
     * mMonth and mDay with the last pick.
     */
    public int mYear, myear1, myear2, mMonth, mDay,mMonth1, mDay1, mMonth2,mDay2;
    /**
     * Builds the screen and wires every listener. The order matters: the lists are allocated
     * before the loaders fill them, the loaders run before the adapters wrap the lists, and date2
     * is parsed before any date pick can be compared with it.
     */
    @SuppressLint("SimpleDateFormat")

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.non_lifepolicy_entry);
        mToolbar = (Toolbar)findViewById(R.id.toolbar_activity);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Add New Non Life Policy");


        custName = new ArrayList<String>();
        custID = new ArrayList<Integer>();
        insurarName = new ArrayList<String>();
        insurarCode = new ArrayList<Integer>();
        policyName = new ArrayList<String>();
        policyrCode = new ArrayList<Integer>();
        policyType = new ArrayList<String>();
        policyTypeID = new ArrayList<Integer>();

        // The c_exp fields are read before c_exp is advanced below. As a result the picker opens
        // on today, even though the text field defaults to one year ahead.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        myear1 = c_exp.get(Calendar.YEAR);
        mMonth1 = c_exp.get(Calendar.MONTH);
        mDay1 = c_exp.get(Calendar.DAY_OF_MONTH);
        myear2 = c_back.get(Calendar.YEAR);
        mMonth2 = c_back.get(Calendar.MONTH);
        mDay2 = c_back.get(Calendar.DAY_OF_MONTH);
        // Adding one year keeps the day and month the same. Calendar clamps a leap day to the last
        // day of February.
        c_exp.add(Calendar.YEAR, 1);
        currentDate = sdf.format(c.getTime());
        bck_date = sdf1.format(c_back.getTime());
        expDate = sdf1.format(c_exp.getTime());
        System.out.println(expDate);
        System.out.println("the back date is: "+bck_date);

        // Fill the parallel list pairs from the database. This must happen before the adapters
        // below wrap the lists, because each spinner shows whatever its list holds at that point.
        getCustInfo();
        getInsurarInfo();
        getPolicyName();
        getPolicyType();
        et_policyNum= (EditText)findViewById(R.id.et_nonlife_policy_no);
        et_policyName = (EditText)findViewById(R.id.et_nonlife_policy_name);
        et_expiryDate = (EditText)findViewById(R.id.et_nonlife_expiry_date);
        // The expiry defaults to one year from today, so a user who never opens the picker still
        // submits a dd-MM-yyyy value that sdf1 can parse.
        et_expiryDate.setText(expDate);
        et_Mregnumber = (EditText)findViewById(R.id.et_motor_registration_no);
        et_Mmodel   = (EditText)findViewById(R.id.et_motor_model);
        et_Mmake    = (EditText)findViewById(R.id.et_motor_make);
        et_MyearofManf = (EditText)findViewById(R.id.et_motor_year_of_manufacturing);
        et_MengineNum = (EditText)findViewById(R.id.et_motor_engine_no);
        et_MchassisNum = (EditText)findViewById(R.id.et_motor_chassis_no);
        et_MRTO = (EditText)findViewById(R.id.et_motor_rto);


        et_MPremiumAmt = (EditText)findViewById(R.id.et_motor_premium_amount);
        et_FindustType= (EditText)findViewById(R.id.et_fire_type_of_industyr);
        et_rateriskCode = (EditText)findViewById(R.id.et_fire_risk_rate_code);
        et_FsumInsured = (EditText)findViewById(R.id.et_fire_sum_insured);
        et_FaddOnCover = (EditText)findViewById(R.id.et_fire_add_on_cover);
        et_epolicy_type = (EditText)findViewById(R.id.et_engineering_type_of_policy);
        et_esum_insured = (EditText)findViewById(R.id.et_engineering_sum_insured);

        et_misc_policy_type = (EditText)findViewById(R.id.et_miscellaneous_type_of_policy);
        et_misc_sum_insured = (EditText)findViewById(R.id.et_miscellaneous_sum_insured);

        et_med_name = (EditText)findViewById(R.id.et_mediclaim_name);
        et_med_age = (EditText)findViewById(R.id.et_mediclaim_age);
        et_med_sum_insured = (EditText)findViewById(R.id.et_mediclaim_sum_insured);
        et_cust_code = (EditText)findViewById(R.id.et_nonlife_cust_code);
        add_policy = (Button)findViewById(R.id.btn_new_non_life_Add);
        clear_data = (Button)findViewById(R.id.btn_new_non_life_clear);
        spnr_motor_ncb = (Spinner)findViewById(R.id.spnr_motor_ncb);
        spnr_custName = (Spinner)findViewById(R.id.spnr_nonlife_cust_name);
        spnr_insurarName = (Spinner)findViewById(R.id.spnr_nonlife_insurer_name);
        spnr_policyType = (Spinner)findViewById(R.id.spnr_nonlife_type_of_policy);
        spnr_MvehicleType = (Spinner)findViewById(R.id.spnr_motor_type_of_vehicle);
        spnr_mediclaim_gender = (Spinner)findViewById(R.id.spnr_mediclaim_gender);
        spnr_mediclaim_type = (Spinner)findViewById(R.id.spnr_mediclaim_type);
        spnr_med_relation = (Spinner)findViewById(R.id.spnr_mediclaim_relation);
        ll_motor = (LinearLayout)findViewById(R.id.ll_nonlife_moterlayout);
        ll_fire  = (LinearLayout)findViewById(R.id.ll_nonlife_firelayout);
        ll_engg  = (LinearLayout)findViewById(R.id.ll_nonlife_engglayout);
        ll_misc  = (LinearLayout)findViewById(R.id.ll_nonlife_misclayout);
        ll_mediclaim = (LinearLayout)findViewById(R.id.ll_nonlife_mediclaimlayout);
        ll_cust_code = (LinearLayout)findViewById(R.id.ll_nonlife_cust_code);
        ll_med_relation = (LinearLayout)findViewById(R.id.ll_med_relation);


        // Tapping the expiry field opens a date picker. The listener then rewrites the field and
        // checks the pick.
        et_expiryDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(Non_Life_Policy.this, expiryDateSetListener, myear1, mMonth1, mDay1).show();

            }
        });

        try {
            // date2 is parsed back from bck_date, so it is midnight with no time of day. A picked
            // date equal to today is therefore not before it and is accepted.
            date2 = sdf1.parse(bck_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Collects every input as text, runs the duplicate check, then branches on the selected
        // policy type ID to validate and save.
        add_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String et_policy_num = et_policyNum.getText().toString();
                String et_policy_name = et_policyName.getText().toString();
                String et_expiry_date = et_expiryDate.getText().toString();
                String et_regnum = et_Mregnumber.getText().toString();
                String et_model = et_Mmodel.getText().toString();
                String et_make = et_Mmake.getText().toString();
                String et_year_manf = et_MyearofManf.getText().toString();
                String et_eng_num = et_MengineNum.getText().toString();
                String et_chasis_num = et_MchassisNum.getText().toString();
                String et_p_amt = et_MPremiumAmt.getText().toString();
                String et_rto    = et_MRTO.getText().toString();

                String et_industry_type = et_FindustType.getText().toString();
                String et_riskrate_code = et_rateriskCode.getText().toString();
                String et_fire_sum_inssured = et_FsumInsured.getText().toString();
                String et_add_cover = et_FaddOnCover.getText().toString();

                String et_epolicy_type1 = et_epolicy_type.getText().toString();
                String et_eng_sum_insured = et_esum_insured.getText().toString();

                String et_m_policy_type = et_misc_policy_type.getText().toString();
                String et_misc_sum_insured1 = et_misc_sum_insured.getText().toString();

                String et_med_name1 = et_med_name.getText().toString();
                String et_med_age1 = et_med_age.getText().toString();
                String et_med_sum_insured1 = et_med_sum_insured.getText().toString();



                // The duplicate guard runs first, for every type. A nonzero result for this
                // customer and policy type ID shows the "already taken" dialog and skips
                // validation and saving. The helper is opened and closed just for this query.
                SaibaPointDatabaseHelper helper2 = new SaibaPointDatabaseHelper(getApplicationContext());
                int d_policy = helper2.getDuplicatePolicy(custCodeSelected,policyTypeIDSelected);
                helper2.close();

                if(d_policy ==0) {

                    // Each branch requires non-empty text in the common fields plus that type's
                    // panel. length() >= 1 rejects empty text but accepts whitespace. Only IDs 1,
                    // 2, 3, 5 and 6 have branches; any other ID passes the duplicate check and
                    // then does nothing.
                    if (policyTypeIDSelected == 1) {
                        if (et_chasis_num.length() >= 1 && et_policy_num.length() >= 1 && et_policy_name.length() >= 1 &&
                                et_expiry_date.length() >= 1 && et_regnum.length() >= 1 && et_model.length() >= 1 && et_make.length() >= 1 &&
                                et_year_manf.length() >= 1 && et_eng_num.length() >= 1 && et_p_amt.length() >= 1 && et_rto.length() >= 1) {
                            // The order matters: expiry_date_format sets newFormat_exp, which
                            // addingPolicy stores, and clearing runs only after the save has read
                            // the fields.
                            expiry_date_format();
                            addingPolicy();
                            clear_motor();
                        } else {
                            new AlertDialog.Builder(Non_Life_Policy.this)
                                    .setTitle("SAIBA CARM")
                                    .setMessage("All fields are required")
                                    .setPositiveButton("OK", null).show();
                        }
                    } else if (policyTypeIDSelected == 2) {
                        if (et_policy_num.length() >= 1 && et_policy_name.length() >= 1 && et_expiry_date.length() >= 1 &&
                                et_industry_type.length() >= 1 && et_riskrate_code.length() >= 1 && et_fire_sum_inssured.length() >= 1 && et_add_cover.length() >= 1) {
                            expiry_date_format();
                            addingPolicy();
                            clear_fire();
                        } else {
                            new AlertDialog.Builder(Non_Life_Policy.this)
                                    .setTitle("SAIBA CARM")
                                    .setMessage("All fields are required")
                                    .setPositiveButton("OK", null).show();
                        }

                    } else if (policyTypeIDSelected == 3) {

                        System.out.println("policy_type is: "+policyTypeIDSelected);
                        if (et_policy_num.length() >= 1 && et_policy_name.length() >= 1 && et_expiry_date.length() >= 1 &&
                                et_med_age1.length() >= 1 && et_med_name1.length() >= 1 && et_med_sum_insured1.length() >= 1) {

                            // Save and clear run only when medTypeSelected is one of the two
                            // listed values. Otherwise the click ends with no save and no message.
                            if(medTypeSelected == "Indvidual"){
                                expiry_date_format();
                                addingPolicy();
                                clear_mediclaim_ind();
                            }

                            else if(medTypeSelected == "Floater"){
                                expiry_date_format();
                                addingPolicy();
                                // The floater clear leaves the policy number and name filled,
                                // unlike the individual clear.
                                clear_mediclaim_float();
                            }

                        } else {
                            new AlertDialog.Builder(Non_Life_Policy.this)
                                    .setTitle("SAIBA CARM")
                                    .setMessage("All fields are required")
                                    .setPositiveButton("OK", null).show();
                        }
                    } else if (policyTypeIDSelected == 5) {
                        if (et_policy_num.length() >= 1 && et_policy_name.length() >= 1 && et_expiry_date.length() >= 1 &&
                                et_epolicy_type1.length() >= 1 && (et_eng_sum_insured.length() >= 1)) {
                            expiry_date_format();
                            addingPolicy();
                            clear_engineering();
                        } else {
                            new AlertDialog.Builder(Non_Life_Policy.this)
                                    .setTitle("SAIBA CARM")
                                    .setMessage("All fields are required")
                                    .setPositiveButton("OK", null).show();
                        }
                    } else if (policyTypeIDSelected == 6) {
                        System.out.println("alex morgan "+policyTypeIDSelected);
                        if (et_policy_num.length() >= 1 && et_policy_name.length() >= 1 && et_expiry_date.length() >= 1 &&
                                et_m_policy_type.length() >= 1 && et_misc_sum_insured1.length() >= 1) {
                            expiry_date_format();
                            addingPolicy();
                            clear_misc();
                        } else {
                            new AlertDialog.Builder(Non_Life_Policy.this)
                                    .setTitle("SAIBA CARM")
                                    .setMessage("All fields are required")
                                    .setPositiveButton("OK", null).show();
                        }
                    }
                } else {
                    new AlertDialog.Builder(Non_Life_Policy.this)
                            .setTitle("SAIBA CARM")
                            .setMessage("You have already taken ths policy")
                            .setPositiveButton("OK", null).show();
                }
            }


        });

        // Asks whether to leave the screen. YES finishes the activity and NO cancels the dialog;
        // no field is cleared.
        clear_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(Non_Life_Policy.this);
                builder.setTitle("Alert");
                builder.setMessage("Do you want to Exit?");

                // The dialog is not cancelable, so only YES or NO closes it.
                builder.setCancelable(false);

                builder.setPositiveButton("YES",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                Non_Life_Policy.this.finish();
                            }
                        });

                builder.setNegativeButton("NO",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });

                final AlertDialog dialog = builder.create();
                dialog.show();

            }
        });

        //Spinner for the customer name
        ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, custName);
        // The adapter wraps custName itself, so the spinner shows the order getCustInfo produced,
        // and position i maps to custID index i.
        adapter.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_custName.setAdapter(adapter);
        spnr_custName.setOnItemSelectedListener(new custNameSelected());


        // NCB, vehicle type, mediclaim type, gender and relation come from fixed Constant arrays,
        // not the database. Their listeners store the item text rather than an ID.
        ArrayAdapter mNcb = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, Constant.motor_ncb);
        mNcb.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_motor_ncb.setAdapter(mNcb);
        spnr_motor_ncb.setOnItemSelectedListener(new MotorNcbSelected());


        //Spinner for Inssurer name
        ArrayAdapter adapter2 = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, insurarName);
        adapter2.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_insurarName.setAdapter(adapter2);
        spnr_insurarName.setOnItemSelectedListener(new insurarSelected());


        //Spinner for Policy Type
        ArrayAdapter adapter3 = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, policyType);
        // policyTypeSelected picks a panel from this adapter's position, while saving uses
        // policyTypeID at that position.
        adapter3.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_policyType.setAdapter(adapter3);
        spnr_policyType.setOnItemSelectedListener(new policyTypeSelected());

        ArrayAdapter vehcle = new ArrayAdapter(getApplicationContext(),R.layout.simple_spinnr,Constant.vehicle_type);
        vehcle.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_MvehicleType.setAdapter(vehcle);
        spnr_MvehicleType.setOnItemSelectedListener(new VehicleTypeSelected());

        //Mediclaim type
        ArrayAdapter mclaim_type = new ArrayAdapter(getApplicationContext(),R.layout.simple_spinnr,Constant.mediclaim_info);
        mclaim_type.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_mediclaim_type.setAdapter(mclaim_type);
        spnr_mediclaim_type.setOnItemSelectedListener(new MediclaimTypeSelected());

        ArrayAdapter med_gender = new ArrayAdapter(getApplicationContext(),R.layout.simple_spinnr,Constant.mediclaim_sex);
        med_gender.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_mediclaim_gender.setAdapter(med_gender);
        spnr_mediclaim_gender.setOnItemSelectedListener(new MediclaimGenderSelected());

        ArrayAdapter med_relation = new ArrayAdapter(getApplicationContext(),R.layout.simple_spinnr,Constant.mediclal_relation);
        med_relation.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_med_relation.setAdapter(med_relation);
        spnr_med_relation.setOnItemSelectedListener(new RelationSelected());


    }




    /**
     * Appends every customer returned by getAllCustContacts to custName and custID in one pass, so
     * the two lists stay index-aligned. Calling it again would append the same rows a second time.
     * An empty table leaves both lists and the spinner empty.
     */
    public void getCustInfo() {
        SaibaPointDatabaseHelper helper1 = new SaibaPointDatabaseHelper(getApplicationContext());
        List<Customer> allCustomer = helper1.getAllCustContacts();
        for (Iterator<Customer> it = allCustomer.iterator(); it.hasNext(); ) {
            Customer tempCust = it.next();
            custName.add(tempCust.getName().toString());
            custID.add(tempCust.get_id());
        }
        helper1.close();
    }

    /**
     * Same pattern for insurers: the name and ID of each row are added together, and the helper is
     * closed after the loop.
     */
    public void getInsurarInfo() {
        SaibaPointDatabaseHelper helper2 = new SaibaPointDatabaseHelper(getApplicationContext());
        List<Insurar> insurer_name = helper2.getInsurar();
        for (Iterator<Insurar> it = insurer_name.iterator(); it.hasNext(); ) {
            Insurar insurarTemp = it.next();
            insurarName.add(insurarTemp.getInsurarName());
            insurarCode.add(insurarTemp.get_id());
        }
        helper2.close();
    }
    /**
     * Fills policyType and policyTypeID. The IDs loaded here are the values that the add handler
     * and addingPolicy compare against 1, 2, 3, 5 and 6.
     */
    public void getPolicyType(){
        SaibaPointDatabaseHelper helper4 = new SaibaPointDatabaseHelper(getApplicationContext());
        List<PolicyType> policytype = helper4.getPolicyType();
        for(Iterator<PolicyType> it = policytype.iterator(); it.hasNext(); ) {
            PolicyType policyTemp =it.next();
            policyType.add(policyTemp.getPolicyType());
            policyTypeID.add(policyTemp.getId());
        }
        helper4.close();
    }

    /**
     * Same one-pass fill for policy names and their IDs, keeping policyName and policyrCode
     * index-aligned.
     */
    public void getPolicyName(){
        SaibaPointDatabaseHelper helper3 = new SaibaPointDatabaseHelper(getApplicationContext());
        List<PolicyName> policyname =helper3.getPolicyName();
        for(Iterator<PolicyName> it = policyname.iterator(); it.hasNext(); ) {
            PolicyName policynemTemp = it.next();
            policyName.add(policynemTemp.getPolicyName());
            policyrCode.add(policynemTemp.getId());
        }
        helper3.close();
    }

    /**
     * Records the chosen type's database ID, then toggles panels by spinner position: 0 motor, 1
     * fire, 2 mediclaim, 3 engineering, 4 misc. Each case changes only a panel whose visibility
     * differs from its target. Panels follow the position but saving follows the ID, so the list
     * order from getPolicyType must match this layout. For example, position 2 shows mediclaim,
     * but the add handler treats the entry as mediclaim only if its ID is 3.
     */
    private class policyTypeSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            policyTypeIDSelected = policyTypeID.get(position);
            switch (position) {
                case 0:
                    System.out.println("aaaaaaaaaaaaaaaaaaa "+policyTypeIDSelected);
                    if (ll_motor.getVisibility() == View.GONE) {
                        ll_motor.setVisibility(View.VISIBLE);
                    }
                    if (ll_engg.getVisibility() == View.VISIBLE) {
                        ll_engg.setVisibility(View.GONE);
                    }

                    if (ll_fire.getVisibility() == View.VISIBLE) {
                        ll_fire.setVisibility(View.GONE);
                    } else if (ll_mediclaim.getVisibility() == View.VISIBLE) {
                        ll_mediclaim.setVisibility(View.GONE);
                    }
                    if(ll_misc.getVisibility() == View.VISIBLE){
                        ll_misc.setVisibility(View.GONE);
                    }
                    break;

                case 1:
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

                    if(ll_misc.getVisibility() == View.VISIBLE){
                        ll_misc.setVisibility(View.GONE);
                    }
                    break;
                case 2:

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
                    if(ll_misc.getVisibility() == View.VISIBLE){
                        ll_misc.setVisibility(View.GONE);
                    }
                    break;
                case 3:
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
                    if(ll_misc.getVisibility() == View.VISIBLE){
                        ll_misc.setVisibility(View.GONE);
                    }
                    break;

                case 4:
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
                    if(ll_misc.getVisibility() == View.GONE){
                        ll_misc.setVisibility(View.VISIBLE);
                    }
                    break;

            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Maps the position to an insurer ID through the parallel insurarCode list. The name is only
     * logged.
     */
    private class insurarSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Log.d("inusrarNAme",parent.getItemAtPosition(position).toString());
            insurarCodeSelcted = insurarCode.get(position);

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Writes one policy as two rows that share a key. First a Gene_Master row with customer,
     * insurer, type, number, name, currentDate and newFormat_exp, then a row with the type's
     * details. The key is the helper's current maximum plus one: a maximum of 41 gives 42 for both
     * rows. The success dialog appears only when both inserts report true; otherwise no message is
     * shown.
     */
    private void addingPolicy() {
        SaibaPointDatabaseHelper helper5 = new SaibaPointDatabaseHelper(getApplicationContext());
        int maxValue = helper5.getMaxElement();

        boolean b = false;
        System.out.println(maxValue);
        maxValue+=1;
        boolean gene_master = helper5.addGeneMaster(new Gene_Master(maxValue, custCodeSelected, insurarCodeSelcted, policyTypeIDSelected,et_policyNum.getText().toString(),et_policyName.getText().toString(),"test",currentDate,newFormat_exp));
        // Detail rows receive the expiry text in dd-MM-yyyy as it appears in the field, while the
        // master row gets the yyyy-MM-dd form. Motor takes the key as a String and the others take
        // it as an int.
        switch (policyTypeIDSelected) {
          case 1: b =   helper5.addMotor(new Motor(String.valueOf(maxValue), et_expiryDate.getText().toString(), et_Mregnumber.getText().toString(), et_Mmodel.getText().toString(), et_Mmake.getText().toString(), et_MyearofManf.getText().toString(), et_MengineNum.getText().toString(), et_MchassisNum.getText().toString(), motorNcbSelec, vehicles_type,et_MPremiumAmt.getText().toString(), et_MRTO.getText().toString(), "A")); break;
          case 2: b = helper5.addFire(new Fire(maxValue, et_expiryDate.getText().toString(), et_FindustType.getText().toString(), et_rateriskCode.getText().toString(), "", et_FsumInsured.getText().toString(), et_FaddOnCover.getText().toString())); break;
          // The mediclaim insert result is not kept; b is set to true after the call.
          case 3:helper5.addMediclaim(new Mediclaim_pojo(maxValue,  et_expiryDate.getText().toString(), medTypeSelected, et_med_name.getText().toString(), et_med_age.getText().toString(),medGenderSelected, medRelationSelected, et_med_sum_insured.getText().toString()));
                  System.out.println(maxValue); b=true; break;
          case 5: b = helper5.addEngge(new Engg(maxValue, et_expiryDate.getText().toString(), et_epolicy_type.getText().toString(), et_esum_insured.getText().toString())); break;
          // Miscellaneous details reuse the Engg type, with the misc fields in the same argument
          // positions, and go through addmisc.
          case 6: b = helper5.addmisc(new Engg(maxValue, et_expiryDate.getText().toString(), et_misc_policy_type.getText().toString(), et_misc_sum_insured.getText().toString())); break;

        }
        if(gene_master == true && b ==true) {
            new AlertDialog.Builder(Non_Life_Policy.this)
                    .setTitle("SAIBA CARM")
                    .setMessage("Policy information has been saved successfully")
                    .setCancelable(false)
                    .setPositiveButton("Ok", null)
                    .create()
                    .show();
        }


        // The helper is closed after both inserts and the dialog call have run.
        helper5.close();
    }

    /**
     * Stores the displayed vehicle type text, which Motor receives as is.
     */
    private class VehicleTypeSelected implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            vehicles_type = parent.getItemAtPosition(position).toString();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
    /**
     * Converts the position to a customer ID, shows the customer-code row and writes the ID into
     * it. The user sees the same value that the duplicate check and the master row will use.
     */
    private class custNameSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            custCodeSelected = custID.get(position);
            Log.d("custNAme",parent.getItemAtPosition(position).toString());
            System.out.println("the spinner us :"+ spnr_custName.getItemIdAtPosition(position));
            System.out.println("The id is: "+custCodeSelected);
            ll_cust_code.setVisibility(View.VISIBLE);
            et_cust_code.setText(String.valueOf(custCodeSelected));

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
    /**
     * Stores the relation text passed to Mediclaim_pojo.
     */
    private class RelationSelected implements AdapterView.OnItemSelectedListener{
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            medRelationSelected = parent.getItemAtPosition(position).toString();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
    /**
     * Stores the gender text passed to Mediclaim_pojo.
     */
    private class MediclaimGenderSelected implements AdapterView.OnItemSelectedListener{
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            medGenderSelected = parent.getItemAtPosition(position).toString();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
    /**
     * Stores the type text and shows the relation row only at position 1, hiding it at position 0.
     * The same text later decides whether the add handler saves and which clear method runs.
     */
    private class MediclaimTypeSelected implements AdapterView.OnItemSelectedListener{
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                medTypeSelected = parent.getItemAtPosition(position).toString();
            }catch(Exception e){
                e.printStackTrace();
            }
            switch(position) {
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

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Stores the NCB text passed to Motor.
     */
    private class MotorNcbSelected implements AdapterView.OnItemSelectedListener{
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            motorNcbSelec = parent.getItemAtPosition(position).toString();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
    /**
     * Re-reads the expiry field as dd-MM-yyyy and writes it to newFormat_exp as yyyy-MM-dd; for
     * example, day 7 and month 3 come out zero-padded as -03-07 after the year. If parsing fails,
     * the exception is printed and date keeps whatever it held before.
     */
    private void expiry_date_format(){
        try {
            date = sdf1.parse(et_expiryDate.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }


        SimpleDateFormat newDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        newFormat_exp = newDateFormat.format(date);
        System.out.println(".....Date..."+newFormat_exp);

    }
    /**
     * Resets the common text and the motor panel after a save and returns NCB to its first entry.
     * The expiry text and vehicle type stay as they were.
     */
    private void clear_motor(){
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
     * Resets the common text and the fire panel after a save; the expiry stays.
     */
    private void clear_fire(){
        et_policyNum.setText("");
        et_policyName.setText("");
        et_FindustType.setText("");
        et_rateriskCode.setText("");
        et_FsumInsured.setText("");
        et_FaddOnCover.setText("");
    }

    /**
     * Resets the common text and the member fields after an individual mediclaim save.
     */
    private void clear_mediclaim_ind(){
        et_policyNum.setText("");
        et_policyName.setText("");
        et_med_name.setText("");
        et_med_age.setText("");
        et_med_sum_insured.setText("");
    }

    /**
     * Resets the common text and the engineering panel after a save.
     */
    private void clear_engineering(){
        et_policyNum.setText("");
        et_policyName.setText("");
        et_epolicy_type.setText("");
        et_esum_insured.setText("");
    }

    /**
     * Resets the common text and the miscellaneous panel after a save.
     */
    private void clear_misc(){
        et_policyNum.setText("");
        et_policyName.setText("");
        et_misc_policy_type.setText("");
        et_misc_sum_insured.setText("");
    }
    /**
     * Clears only the member fields, leaving the policy number, name and expiry as they were.
     */
    private void clear_mediclaim_float(){

        et_med_name.setText("");
        et_med_age.setText("");
        et_med_sum_insured.setText("");
    }

    /**
     * Writes the pick as day-month-year with a one-based month and no zero padding: day 5 and
     * month index 2 give 5-3- followed by the year, which sdf1 can still parse. A pick before
     * date2, midnight today, shows a warning and restores expDate. The field therefore ends up
     * holding today, a later day, or the default.
     */
    DatePickerDialog.OnDateSetListener expiryDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(
                DatePicker view, int year, int monthOfYear,
                int dayOfMonth) {

            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;

            et_expiryDate.setText( mDay+ "-"  +(mMonth+1)+"-"+mYear);
            try {
                date = sdf1.parse(et_expiryDate.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if(date.before(date2)){
                new AlertDialog.Builder(Non_Life_Policy.this)
                        .setTitle("SAIBA CARM")
                        .setMessage("Please set the upcoming date")
                        .setPositiveButton("OK", null).show();
                et_expiryDate.setText(expDate);
            }

        }
    };
    /**
     * Back asks for confirmation instead of leaving at once. YES finishes the activity; NO's empty
     * handler just lets the dialog close.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder1 = new AlertDialog.Builder(Non_Life_Policy.this);
        builder1.setTitle("Add New Non Life Policy");
        builder1.setMessage("Do you want to exit?");
        builder1.setCancelable(false);

        builder1.setPositiveButton(
                "YES",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Non_Life_Policy.this.finish();
                    }
                });

        builder1.setNegativeButton(
                "NO",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });

        AlertDialog alert11 = builder1.create();
        alert11.show();

    }
}
