/*
 * Shows a life policy form prefilled from the launching Intent's extras, lets the user edit it and
 * writes the changes back through SaibaPointDatabaseHelper.Update_Life_policy. onCreate loads the
 * insurer and payment-mode lists from the database and adds one customer and one policy-type entry
 * taken from the extras. It then binds six spinners, whose selection listeners record the chosen
 * ids or texts in shared fields, and wires two date pickers. The Update button reads the text
 * fields, the spinners and those id fields into a Life_Gene_Master, saves it, clears the form and
 * then offers to open Edit_life_policy. The second button only asks whether to leave the screen.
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
import android.widget.Spinner;

import com.mellebex.probus.Database.SaibaPointDatabaseHelper;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.Constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Update_life_policy extends AppCompatActivity {
    EditText et_policyNum,et_planNum,et_planName,et_premiumAmnt,et_sum_assured,et_CommenceDate,et_maturityDate,et_cust_code;
    Spinner sp_type_of_policy,sp_customer_name,sp_insurance_name,sp_payment_mode,sp_terms,sp_ppt;
    Toolbar mToolbar;
    Button add_lifepolicy,clear_lifedata;
    /**
     * Picker state: mYear/mMonth/mDay seed the commence picker and myear1/mMonth1/mDay1 the
     * maturity picker. Both start at today and are overwritten by each pick, so a reopened picker
     * shows the last choice. Months are zero-based, as Calendar and DatePicker use them.
     * myear2/mMonth2/mDay2 hold today, read from c_back.
     */
    public int mYear,mDay,myear1,mMonth1,mDay1,mMonth,myear2,mMonth2,mDay2;
    /**
     * back_date is today formatted with sdf1; onCreate parses it into date2 as the lower bound for
     * maturity dates.
     */
    String newFormat_exp = null,back_date = null, newFormat_mtr;
    /**
     * date receives the parsed maturity pick. date2 is today at midnight, because the dd-MM-yyyy
     * text drops the time of day.
     */
    Date date = null, date2 = null;
    /**
     * Each name list is paired by index with the id list after it, so spinner position i selects
     * id i. getInsurarInfo and getPaymentMode fill both lists of a pair in the same loop to keep
     * them aligned.
     */
    ArrayList<String> custName=null;
    ArrayList<Integer> custID=null;
    ArrayList<String> insurarName=null;
    ArrayList<Integer> insuar_id=null;
    ArrayList<String> policyType = null;
    ArrayList<Integer> policy_type_id = null;
    ArrayList<String> payment_mode = null;
    ArrayList<Integer> payment_mode_id = null;
    Date dates = null;
    /**
     * The selection listeners keep these ids in step with the spinners. The insurer value is
     * replaced as soon as its spinner reports a selection, which Android does for the selected
     * position once a non-empty adapter is laid out.
     */
    int custCodeSelected = 0, insurarCodeSelcted = 2, policyTypeIDSelected = 0, paymentmodeSelected = 0;
    /**
     * Last items reported by the sp_terms and sp_ppt listeners; the save path reads the spinners
     * directly instead.
     */
    String terms_Selected = null,ppt_Selected= null;
    /**
     * Payment-mode id taken from payment_mode_id for the selected sp_payment_mode position. This
     * field, not paymentmodeSelected, is what the Update button saves.
     */
    int paymentmodeSelecteds = 0;
    /**
     * commence_Date is today and mtr_Date is today plus ten years, both as dd-MM-yyyy. mtr_Date
     * replaces a maturity pick that falls before today.
     */
    String commence_Date = null, mtr_Date = null;
    /**
     * Both formats use the same pattern. When parsing, numeric fields separated by '-' accept any
     * digit count, so the unpadded D-M-YYYY text written by the date listeners still parses.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
    SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * All three calendars hold the moment the activity object is constructed; only c_mtr is later
     * shifted, by ten years in onCreate.
     */
    Calendar c_cmnc = Calendar.getInstance();
    Calendar c_mtr = Calendar.getInstance();
    Calendar c_back = Calendar.getInstance();
    /**
     * Builds the form in a fixed order: lists are created, the database lists are loaded, the
     * extras are appended, and only then are the adapters made. Each ArrayAdapter wraps its list,
     * and the preselections look positions up in it.
     */
    @SuppressLint("SimpleDateFormat")

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.life_policy);
        mToolbar= (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle("Update Life Policy");

        custName = new ArrayList<String>();
        custID = new ArrayList<Integer>();
        insurarName = new ArrayList<String>();
        insuar_id = new ArrayList<Integer>();
        policyType = new ArrayList<String>();
        policy_type_id = new ArrayList<Integer>();
        payment_mode =  new ArrayList<String>();
        payment_mode_id = new ArrayList<Integer>();

        et_premiumAmnt = (EditText)findViewById(R.id.et_life_premium_amount);
        et_policyNum = (EditText)findViewById(R.id.et_life_policy_no);
        et_planNum = (EditText)findViewById(R.id.et_life_plan_no);
        et_planName = (EditText)findViewById(R.id.et_life_plan_name);
        et_maturityDate = (EditText)findViewById(R.id.et_life_maturity_date);
        et_CommenceDate = (EditText)findViewById(R.id.et_life_commense_date);
        et_cust_code = (EditText)findViewById(R.id.et_life_policy_cust_code);
        add_lifepolicy = (Button)findViewById(R.id.btn_new_life_Add);
        clear_lifedata = (Button)findViewById(R.id.btn_new_life_clear);
        et_sum_assured = (EditText)findViewById(R.id.et_life_sun_assured);

        sp_type_of_policy = (Spinner)findViewById(R.id.spnr_life_type_of_policy);
        sp_customer_name = (Spinner)findViewById(R.id.spnr_life_cust_name);
        sp_insurance_name = (Spinner)findViewById(R.id.spnr_life_insurance_name);
        sp_payment_mode = (Spinner) findViewById(R.id.spnr_payment);
        sp_terms = (Spinner)findViewById(R.id.spnr_life_term);
        sp_ppt = (Spinner)findViewById(R.id.spnr_ppt);

        // Must run before the insurer and payment adapters below, whose setSelection calls search
        // the lists these two calls fill.
        getInsurarInfo();
        getPaymentMode();
        new Export_life_policy();

        // Missing string extras come back null and missing int extras come back 0. control_num is
        // kept final so the Update listener can copy it into the saved record.
        Intent int_edit_gen = getIntent();
        String cust_name_gen = int_edit_gen.getStringExtra("name");
        String phone_no_gen = int_edit_gen.getStringExtra("phone");
        final int control_num = int_edit_gen.getIntExtra("control_num", 0);
        String insurar_name_gen = int_edit_gen.getStringExtra("insurar_name");
        String policy_type_gen = int_edit_gen.getStringExtra("policy_type");
        String policy_num_gen = int_edit_gen.getStringExtra("policy_num");
        String plan_num_gen = int_edit_gen.getStringExtra("plan_num");
        String plan_name_gen = int_edit_gen.getStringExtra("plan_name");
        int premium_amount_gen = int_edit_gen.getIntExtra("premium_amt",0);
        String sum_assured_gen = int_edit_gen.getStringExtra("sum_assured");
        String commence_date_gen = int_edit_gen.getStringExtra("commence_date");
        String term_gen = int_edit_gen.getStringExtra("terms");
        String ppt_gen = int_edit_gen.getStringExtra("ppt");
        String maturity_date_gen = int_edit_gen.getStringExtra("maturity_date");
        String payment_mode_gen = int_edit_gen.getStringExtra("payment_mode");
        int policy_type_id_gen = int_edit_gen.getIntExtra("policy_type_id", 0);
        int cust_code_gen = int_edit_gen.getIntExtra("cust_code", 0);
        int pay_mode = int_edit_gen.getIntExtra("pay_mode", 0);
        System.out.println("the maturity is: "+maturity_date_gen);
        System.out.println("the commence is: "+commence_date_gen);
        // The customer and policy-type spinners each get exactly this one entry, with its id at
        // the same index, so their listeners can only report cust_code_gen and policy_type_id_gen.
        custName.add(cust_name_gen);
        policyType.add(policy_type_gen);
        policy_type_id.add(policy_type_id_gen);
        custID.add(cust_code_gen);
        payment_mode_id.add(pay_mode);

        et_policyNum.setText(policy_num_gen);
        et_planNum.setText(plan_num_gen);
        et_planName.setText(plan_name_gen);
        // The premium and customer code arrive as ints and are shown through String.valueOf; an
        // absent extra shows 0.
        et_premiumAmnt.setText(String.valueOf(premium_amount_gen));
        et_sum_assured.setText(sum_assured_gen);
        et_CommenceDate.setText(commence_date_gen);
        et_maturityDate.setText(maturity_date_gen);
        et_cust_code.setText(String.valueOf(cust_code_gen));

        // Both pickers open on today, not on the dates prefilled in the text fields.
        mYear = c_cmnc.get(Calendar.YEAR);
        mMonth = c_cmnc.get(Calendar.MONTH);
        mDay = c_cmnc.get(Calendar.DAY_OF_MONTH);

        myear1 = c_mtr.get(Calendar.YEAR);
        mMonth1 = c_mtr.get(Calendar.MONTH);
        mDay1 = c_mtr.get(Calendar.DAY_OF_MONTH);

        myear2 = c_back.get(Calendar.YEAR);
        mMonth2 = c_back.get(Calendar.MONTH);
        mDay2 = c_back.get(Calendar.DAY_OF_MONTH);


        add_lifepolicy.setText("Update");

        // Applied after myear1 was read, so the maturity picker still opens on today while
        // mtr_Date becomes today plus ten years; a day D-M-Y gives D-M-(Y+10).
        c_mtr.add(Calendar.YEAR,10);

        commence_Date = sdf.format(c_cmnc.getTime());
        back_date = sdf1.format(c_back.getTime());
        mtr_Date = sdf1.format(c_mtr.getTime());
        System.out.println(mtr_Date);
        System.out.println("the today date is: "+commence_Date);

        et_CommenceDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each opening starts from the commence picker state, which the listener updates
                // after every pick.
                new DatePickerDialog(Update_life_policy.this,commenceDateSetListener,mYear,mMonth,mDay).show();
            }
        });

        et_maturityDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(Update_life_policy.this,maturityDateSetListener,myear1,mMonth1,mDay1).show();
            }
        });

        // date2 is today at 00:00 because back_date has no time part. A maturity pick equal to
        // today is therefore not before it and is accepted.
        try {
            date2 = sdf1.parse(back_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        ArrayAdapter cust_adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, custName);
        cust_adapter.setDropDownViewResource(R.layout.spinner_drop_down);
        sp_customer_name.setAdapter(cust_adapter);
        sp_customer_name.setOnItemSelectedListener(new customerSelected());

        ArrayAdapter inusrar_adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, insurarName);
        inusrar_adapter.setDropDownViewResource(R.layout.spinner_drop_down);
        sp_insurance_name.setAdapter(inusrar_adapter);
        sp_insurance_name.setOnItemSelectedListener(new insurarSelected());
        // getPosition gives -1 when the incoming insurer name is not in the list, or is null, and
        // Math.max turns that into the first entry.
        sp_insurance_name.setSelection(Math.max(0, inusrar_adapter.getPosition(insurar_name_gen)));

        ArrayAdapter policy_tp_adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, policyType);
        policy_tp_adapter.setDropDownViewResource(R.layout.spinner_drop_down);
        sp_type_of_policy.setAdapter(policy_tp_adapter);
        sp_type_of_policy.setOnItemSelectedListener(new policyTpeSelected());

        ArrayAdapter payment_mode_adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, payment_mode);
        payment_mode_adapter.setDropDownViewResource(R.layout.spinner_drop_down);
        sp_payment_mode.setAdapter(payment_mode_adapter);
        sp_payment_mode.setOnItemSelectedListener(new paymentmodeSelected());
        // Uses the same fallback as the insurer spinner, but matches with indexOf on payment_mode
        // directly. The resulting selection is reported to paymentmodeSelected, which sets
        // paymentmodeSelecteds.
        sp_payment_mode.setSelection(Math.max(0, payment_mode.indexOf(payment_mode_gen)));

        // Term and ppt choices come from Constant rather than the database; an incoming string
        // must equal an entry exactly to be preselected.
        ArrayAdapter terms_adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, Constant.terms);
        terms_adapter.setDropDownViewResource(R.layout.spinner_drop_down);
        sp_terms.setAdapter(terms_adapter);
        sp_terms.setOnItemSelectedListener(new TermsSelected());
        sp_terms.setSelection(Math.max(0, terms_adapter.getPosition(term_gen)));

        ArrayAdapter ppt_adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, Constant.ppt);
        ppt_adapter.setDropDownViewResource(R.layout.spinner_drop_down);
        sp_ppt.setAdapter(ppt_adapter);
        sp_ppt.setOnItemSelectedListener(new PptSelected());
        sp_ppt.setSelection(Math.max(0, ppt_adapter.getPosition(ppt_gen)));

        add_lifepolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These locals shadow the onCreate locals of the same names, so the record gets
                // the edited text, not the incoming extras.
                String policy_num_gen = et_policyNum.getText().toString();
                String plan_num_gen = et_planNum.getText().toString();
                String plan_name_gen = et_planName.getText().toString();
                String premium_amount_gen = et_premiumAmnt.getText().toString();
                String sum_assured_gen = et_sum_assured.getText().toString();
                String commence_date_gen = et_CommenceDate.getText().toString();
                String maturity_date_gen = et_maturityDate.getText().toString();

                // Only these five fields are required, and the two date fields may be empty. Each
                // check is length() >= 1, so text of only spaces passes.
                if(policy_num_gen.length()>= 1 && plan_num_gen.length()>= 1 && plan_name_gen.length()>= 1 && premium_amount_gen.length()>= 1 && sum_assured_gen.length()>= 1)
                {
                    SaibaPointDatabaseHelper db_master_life = new SaibaPointDatabaseHelper(getApplicationContext());
                    // lg_master is filled both by direct field writes and by setters. control_num
                    // is written only directly, and the customer, insurer, policy-type and payment
                    // ids are set only through setters.
                    Life_Gene_Master lg_master = new Life_Gene_Master();

                    lg_master.control_num = control_num;
                    lg_master.policy_num = policy_num_gen;
                    lg_master.plan_num = plan_num_gen;
                    lg_master.Plan_name = plan_name_gen;
                    // Integer.parseInt accepts only whole-number text within int range.
                    lg_master.premium_amount = Integer.parseInt(premium_amount_gen);
                    lg_master.sum_assured = sum_assured_gen;
                    lg_master.commence_date = commence_date_gen;
                    // Terms and ppt are read straight from the spinners, which onCreate preselects
                    // from the incoming terms and ppt extras when Constant.terms and Constant.ppt
                    // contain them, and otherwise start at the first entries.
                    lg_master.terms = sp_terms.getSelectedItem().toString();
                    lg_master.ppt = sp_ppt.getSelectedItem().toString();
                    lg_master.maturity_date = maturity_date_gen;

                    System.out.println("the cust_code is: "+custCodeSelected);

                    lg_master.setPolicyNum(policy_num_gen);
                    // These four ids come from the listener-updated fields, so each reflects
                    // whatever its spinner last reported.
                    lg_master.setCust_Code(custCodeSelected);
                    lg_master.setInsurar_id(insurarCodeSelcted);
                    lg_master.setPolicyTypeID(policyTypeIDSelected);
                    lg_master.setPlan_num(plan_num_gen);
                    lg_master.setPlan_name(plan_name_gen);
                    lg_master.setPremium_amount(Integer.parseInt(premium_amount_gen));
                    lg_master.setSum_assured(sum_assured_gen);
                    lg_master.setCommenceDate(commence_date_gen);
                    lg_master.setTerms(sp_terms.getSelectedItem().toString());
                    lg_master.setPpt(sp_ppt.getSelectedItem().toString());
                    lg_master.setMaturityDate(maturity_date_gen);
                    lg_master.setPayment_id(paymentmodeSelecteds);

                    // The form is cleared right after saving and before the dialog, so the fields
                    // are already empty while the confirmation shows.
                    db_master_life.Update_Life_policy(lg_master);
                    clear_list();
                    AlertDialog.Builder Update_alert = new AlertDialog.Builder(Update_life_policy.this);
                    Update_alert.setTitle("SAIBA CARM");
                    Update_alert.setMessage("Customer policy information has been updated successfully");
                    Update_alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Ok opens Edit_life_policy as a new screen. This activity is not
                            // finished here, so it stays beneath the new one.
                            Intent int_export_gen = new Intent(Update_life_policy.this, Edit_life_policy.class);
                            startActivity(int_export_gen);
                        }
                    });
                    Update_alert.create();
                    Update_alert.show();
                }

                else
                {
                    // Shown when any required field is empty; nothing is saved and the form keeps
                    // its text.
                    new AlertDialog.Builder(Update_life_policy.this)
                            .setTitle("SAIBA CARM")
                            .setMessage("All fields are required")
                            .setPositiveButton("OK",null)
                            .show();
                }


            }
        });

        // This button only offers to leave. YES finishes the activity and NO dismisses the dialog,
        // and setCancelable(false) stops back or an outside tap from closing it.
        clear_lifedata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder;
                builder = new AlertDialog.Builder(Update_life_policy.this);
                builder.setTitle("Alert");

                builder.setMessage("Do you want to Exit?");
                builder.setCancelable(false);
                builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        finish();
                    }
                }).setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
            }
        });

    }

    /**
     * Sets custCodeSelected from custID at the chosen position. With the single entry added in
     * onCreate, this is cust_code_gen.
     */
    private class customerSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Log.d("customer_Code", parent.getItemAtPosition(position).toString());
            custCodeSelected = custID.get(position);
            System.out.println(String.valueOf("cust code: " + custCodeSelected));
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Replaces the insurer default with the id paired with the chosen name. insuar_id and
     * insurarName were filled in the same loop, so their positions match.
     */
    private class insurarSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Log.d("inusrarNAme", parent.getItemAtPosition(position).toString());
            insurarCodeSelcted = insuar_id.get(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Maps the position to policy_type_id; with its one entry, this gives policy_type_id_gen.
     */
    private class policyTpeSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Log.d("paymentMode", parent.getItemAtPosition(position).toString());
            policyTypeIDSelected = policy_type_id.get(position);
            System.out.println("the policytypeidseleced is: "+policyTypeIDSelected);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Stores the payment id in paymentmodeSelecteds, the field the Update button saves. The
     * printed value is the adapter's item id, which for ArrayAdapter is the position itself.
     */
    private class paymentmodeSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Log.d("paymentMode", parent.getItemAtPosition(position).toString());
            paymentmodeSelecteds = payment_mode_id.get(position);
            System.out.println("the payment mode is :"+sp_payment_mode.getItemIdAtPosition(position));
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }


    /**
     * Records the chosen term text. The log line prints the payment spinner's item id at the same
     * position, which is just that position number.
     */
    private class TermsSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Log.d("paymentMode", parent.getItemAtPosition(position).toString());
            terms_Selected = sp_terms.getItemAtPosition(position).toString();
            System.out.println("the payment mode is :"+sp_payment_mode.getItemIdAtPosition(position));
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Records the chosen ppt text as it appears in Constant.ppt.
     */
    private class PptSelected implements AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Log.d("paymentMode", parent.getItemAtPosition(position).toString());
            ppt_Selected = sp_ppt.getItemAtPosition(position).toString();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Writes the pick as D-M-YYYY without zero padding, adding 1 because DatePicker months run
     * from 0 to 11; day 7 of month index 2 in year Y shows 7-3-Y. The commence date gets no range
     * check. The saved mYear/mMonth/mDay make the next opening start on this pick.
     */
    DatePickerDialog.OnDateSetListener commenceDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year, int monthOfYear,
                                      int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    et_CommenceDate.setText(new StringBuilder().append(mDay).append("-").append(mMonth+1).append("-").append(mYear)
                            .append(""));
                }
            };

    /**
     * Writes the maturity pick in the same unpadded form, then parses it back to compare it with
     * today.
     */
    DatePickerDialog.OnDateSetListener maturityDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int myear, int mmonth,
                                      int mday) {
                    myear1 = myear;
                    mMonth1 = mmonth;
                    mDay1 = mday;
                    et_maturityDate.setText(new StringBuilder().append(mDay1).append("-").append(mMonth1+1).append("-").append(myear1)
                            .append(""));

                    try {
                        // Reads the text just written, so date holds the pick at midnight.
                        date = sdf1.parse(et_maturityDate.getText().toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // A maturity date before today is rejected and reset to the default
                    if(date.before(date2))
                    {
                        new AlertDialog.Builder(Update_life_policy.this)
                                .setTitle("SAIBA CARM")
                                .setMessage("Please set the upcoming date")
                                .setPositiveButton("OK", null )
                                .show();

                        // The reset shows mtr_Date in padded dd-MM-yyyy form. myear1/mMonth1/mDay1
                        // keep the rejected pick, so the picker reopens there.
                        et_maturityDate.setText(mtr_Date);
                    }



                }
            };

    /**
     * Appends one name and one id for each insurer row returned, so each call adds more entries to
     * both lists. The helper is closed once the rows are copied.
     */
    public void getInsurarInfo() {
        SaibaPointDatabaseHelper db = new SaibaPointDatabaseHelper(getApplicationContext());
        List<Insurar> data = db.getLife_Insurar();
        for (Insurar dt : data) {
            insurarName.add(dt.getInsurarName());
            insuar_id.add(dt.get_id());
        }
        db.close();

    }
    /**
     * Appends payment modes and their ids in the same way, in database order, and closes the
     * helper afterwards.
     */
    public void getPaymentMode(){
        SaibaPointDatabaseHelper db = new SaibaPointDatabaseHelper(getApplicationContext());
        List<Life_payment_mode> data = db.getLifePayment_mode();
        for(Life_payment_mode dt : data){
            payment_mode.add(dt.getPayment_mode());
            payment_mode_id.add(dt.getId());
        }
        db.close();
    }
    /**
     * Resets every spinner to its first item and empties all text fields. Where a spinner's
     * position changes, its listener fires, so afterwards the id fields follow position 0; for
     * example, insurarCodeSelcted becomes insuar_id.get(0).
     */
    public void clear_list()
    {
        sp_customer_name.setSelection(0);
        sp_insurance_name.setSelection(0);
        sp_type_of_policy.setSelection(0);

        et_policyNum.setText("");
        et_planNum.setText("");
        et_planName.setText("");
        et_premiumAmnt.setText("");
        et_sum_assured.setText("");
        et_CommenceDate.setText("");
        sp_terms.setSelection(0);
        sp_ppt.setSelection(0);
        et_maturityDate.setText("");
        sp_payment_mode.setSelection(0);
        et_planNum.setText("");

    }

}
