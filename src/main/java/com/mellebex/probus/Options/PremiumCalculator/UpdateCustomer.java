/*
 * Lets the user edit an existing customer record, prefilled from string and int extras on the
 * launching intent. onCreate fills the text fields, preselects the three spinners through
 * position, and wires the buttons and the two date fields. On update, the input is checked in a
 * fixed order (required fields, email shape, mobile length) before SaibaPointDatabaseHelper counts
 * duplicates. UpdatedCustomer then writes the edited Customer either at once or after the user
 * confirms. The record key id, the shared picker date mYear/mMonth/mDay and the values set by the
 * spinner listeners are kept in fields across these callbacks.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.mellebex.probus.Database.SaibaPointDatabaseHelper;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.Constant;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * View references are bound once in onCreate, and every listener attached there reads these fields
 * when it fires, so each is assigned before its listener is registered.
 */
public class UpdateCustomer extends AppCompatActivity{

    EditText   et_add_City,
               et_add_name,
               et_add_Address,
               et_Add_dob,
               et_add_email,
               et_Add_maritalDate,
               et_add_Pan,
               et_add_MobNo,
               et_add_landline,
               et_add_Pincode,
               et_add_Reference,
               et_add_State,
               et_add_contact_person;

    Spinner spnr_sex,spnr_maritalStatus,spnr_ind_corp;

    Button btn_add,b_clear;

    LinearLayout ll_ind,ll_corp;

    /**
     * Key of the customer being edited, taken from the "id" extra; it goes to getDuplicateUpdation
     * and into the Customer written by UpdatedCustomer.
     */
    int id          = 0;

    /**
     * Picker date shared by both date fields: each DatePickerDialog opens at these values and each
     * listener overwrites them, so choosing a date of birth makes the marital date picker open on
     * that same date, and the reverse. The month is zero-based, as Calendar and DatePicker use it.
     */
    public int mYear,mMonth,mDay;

    /**
     * marital_date only holds today's date formatted in onCreate; IndCorpcustomerSelect, genderSel
     * and mrgStatus are written only by the spinner listeners at the end of the class.
     */
    String  marital_date = null,
            IndCorpcustomerSelect = null,
            genderSel,
            mrgStatus;

    AlertDialog.Builder dialog;

    String currentDate;

    Toolbar mToolbar;



    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_customer);

        mToolbar   = (Toolbar)findViewById(R.id.toolbar_activity);

        // The toolbar is installed as the action bar first, so the getSupportActionBar calls that
        // follow act on it.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Edit Customer");


        // The marital date field starts as today in dd/MM/yyyy, with zero-padded day and month.
        // The passed marital_date extra then replaces it further down.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");

        Calendar c = Calendar.getInstance();

        mYear = c.get(Calendar.YEAR);

        // Calendar.MONTH is zero-based (January is 0), the same convention DatePickerDialog
        // expects, so these three values can be handed straight to the pickers.
        mMonth = c.get(Calendar.MONTH);

        mDay = c.get(Calendar.DATE);

        marital_date = df.format(c.getTime());

        System.out.println(marital_date);

        //Text Fields
        et_add_name      = (EditText) findViewById(R.id.et_new_customer_name);
        et_add_MobNo     = (EditText) findViewById(R.id.et_new_customer_phone);
        et_add_email     = (EditText) findViewById(R.id.et_new_customer_email);
        et_Add_dob       = (EditText) findViewById(R.id.et_new_customer_dob);
        et_Add_maritalDate = (EditText) findViewById(R.id.et_new_customer_marital_date);
        et_add_Address   = (EditText) findViewById(R.id.et_new_customer_Address);
        et_add_City      = (EditText) findViewById(R.id.et_new_customer_city);
        et_add_State     = (EditText) findViewById(R.id.et_new_customer_state);
        et_add_Pincode   = (EditText) findViewById(R.id.et_new_customer_pincode);
        et_add_Pan       = (EditText) findViewById(R.id.et_new_customer_pan);
        et_add_landline  = (EditText) findViewById(R.id.et_new_customer_landline);
        et_add_Reference = (EditText) findViewById(R.id.et_new_customer_ref);
        et_add_contact_person = (EditText) findViewById(R.id.et_new_customer_contact_person);

        //Spinner
        spnr_sex         = (Spinner) findViewById(R.id.spnr_new_customer_sex);
        spnr_maritalStatus = (Spinner) findViewById(R.id.spnr_new_customer_maritalstatus);

        //Button
        btn_add          = (Button) findViewById(R.id.btn_new_customer_Add);
        b_clear          = (Button) findViewById(R.id.btn_new_customer_clear);


        //Spinner - Individual or corporate
        spnr_ind_corp    = (Spinner) findViewById(R.id.spnr_new_customer_ind_corp);

        //Linear Layout for adjusts
        ll_ind           = (LinearLayout) findViewById(R.id.ll_new_customer_indv);

        ll_corp          = (LinearLayout) findViewById(R.id.ll_new_customer_corp);

        //Setting up the values
        et_Add_maritalDate.setText(marital_date);

        // Each field is filled from an extra of the launching intent; an absent string extra comes
        // back null and setText(null) leaves that field empty.
        Intent det = getIntent();

        // This fresh Customer only supplies the fallback id used when the intent has no "id"
        // extra.
        Customer c1 = new Customer();

        btn_add.setText("Update");

        String cname = det.getStringExtra("name");

        id = det.getIntExtra("id", c1.get_id());

        String cAddres = det.getStringExtra("adress");

        String ccity = det.getStringExtra("city");

        String ctype = det.getStringExtra("type");

        String cdob = det.getStringExtra("Dob");

        String cemail = det.getStringExtra("Email");

        String cgender = det.getStringExtra("gender");

        // Unlike the other extras, this one is read through getExtras(), which returns null when
        // the intent carries no extras at all, so this line needs the intent to have extras.
        String cmarital_date = det.getExtras().getString("marital_date");

        String cmarital_status = det.getStringExtra("marital_status");

        String cpan = det.getStringExtra("PanNum");

        String cphone_no = det.getStringExtra("phone");

        String cphone_land = det.getStringExtra("phone_land");

        String cpincode = det.getStringExtra("Pincode");

        String cref = det.getStringExtra("ref");

        String cstate = det.getStringExtra("state");

        String ccontact_person = det.getStringExtra("contact_person");

        // The gender and marital status extras are logged here and preselected on the spinners
        // below.
        System.out.println("Spinner value " + cgender);

        System.out.println("Spinner value " + cmarital_status);

        et_add_name.setText(cname);

        et_add_Address.setText(cAddres);

        et_add_City.setText(ccity);

        et_add_email.setText(cemail);

        et_Add_dob.setText(cdob);

        et_add_Pan.setText(cpan);

        et_add_MobNo.setText(cphone_no);

        et_add_landline.setText(cphone_land);

        et_add_Pincode.setText(cpincode);

        et_add_Reference.setText(cref);

        et_add_State.setText(cstate);

        et_Add_maritalDate.setText(cmarital_date);

        et_add_contact_person.setText(ccontact_person);

        //Sex
        ArrayAdapter<String> adp = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, Constant.gender);

        adp.setDropDownViewResource(R.layout.spinner_drop_down);

        spnr_sex.setAdapter(adp);

        spnr_sex.setOnItemSelectedListener(new GenderSelected());

        // The listener is attached before preselecting; when no entry matches, position returns -1
        // and the spinner keeps its first entry, the same entry clear_list resets to.
        int genderPos = position(adp, cgender);
        if (genderPos >= 0) spnr_sex.setSelection(genderPos);

        //Marital Status
        ArrayAdapter<String> adpMarital = new ArrayAdapter<>(getApplicationContext(), R.layout.simple_spinnr, Constant.maritalStatus);

        adpMarital.setDropDownViewResource(R.layout.spinner_drop_down);

        spnr_maritalStatus.setAdapter(adpMarital);

        spnr_maritalStatus.setOnItemSelectedListener(new MaritalStatusSelected());

        // The preselected entry also decides, through MaritalStatusSelected, whether the marital
        // date row is shown.
        int maritalPos = position(adpMarital, cmarital_status);
        if (maritalPos >= 0) spnr_maritalStatus.setSelection(maritalPos);

        //Ind_Corp
        ArrayAdapter<String> adp_indcorp = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, Constant.customerInd_corp);

        adp_indcorp.setDropDownViewResource(R.layout.spinner_drop_down);

        spnr_ind_corp.setAdapter(adp_indcorp);

        spnr_ind_corp.setOnItemSelectedListener(new CustomerIndCorpSelected());

        // The preselected type drives CustomerIndCorpSelected, which swaps the individual and
        // corporate panels to match the stored customer.
        int typePos = position(adp_indcorp, ctype);
        if (typePos >= 0) spnr_ind_corp.setSelection(typePos);

        // Checks run in a fixed order and show only the first failing message: required fields,
        // email shape, mobile length, then the duplicate count from the database.
        btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the name is trimmed; the other values are taken as typed, so a mobile
                // number of three spaces has length 3 and passes the emptiness test.
                String name     = et_add_name.getText().toString().trim(),
                       phoneNo  = et_add_MobNo.getText().toString(),
                       email    = et_add_email.getText().toString(),
                       dob      = et_Add_dob.getText().toString(),
                       phoneland = et_add_landline.getText().toString(),
                       marital_date = et_Add_maritalDate.getText().toString(),
                       address      = et_add_Address.getText().toString(),
                       city         = et_add_City.getText().toString(),
                       state        = et_add_State.getText().toString(),
                       Pincode      = et_add_Pincode.getText().toString(),
                       panNum       = et_add_Pan.getText().toString(),
                       reference    = et_add_Reference.getText().toString(),
                       contactPerson = et_add_contact_person.getText().toString();

               // A name made only of spaces becomes empty after trim and is rejected here together
               // with an empty mobile or email.
               if(name.length() == 0 || phoneNo.length() == 0 || email.length() == 0){

                   new AlertDialog.Builder(UpdateCustomer.this)
                           .setTitle("SAIBA CARM")
                           .setMessage("Name,Mobile and Email is required.")
                           .setPositiveButton("OK",null)
                           .create()
                           .show();

               }

               else {

                   if(!email.matches("[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                           "\\@" +
                           "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                           "(" +
                           "\\." +
                           "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                           ")+")){

                       new AlertDialog.Builder(UpdateCustomer.this)
                               .setTitle("SAIBA CARM")
                               .setMessage("Please enter a valid email ID")
                               .setIcon(R.mipmap.ic_action_warning)
                               .setPositiveButton("OK", null)
                               .create()
                               .show();
                   }

                   else if(phoneNo.length() >= 1 && phoneNo.length() <= 9){

                       new AlertDialog.Builder(UpdateCustomer.this)
                               .setIcon(R.mipmap.ic_action_warning)
                               .setTitle("SAIBA CARM")
                               .setMessage("Please enter the valid mobile number")
                               .setPositiveButton("OK", null)
                               .create()
                               .show();

                   }

                   else {

                       SaibaPointDatabaseHelper unique = new SaibaPointDatabaseHelper(getApplicationContext());


                       System.out.println("Abc :"+name+"/"+address+"/"+panNum);

                   // The helper receives the record's own id along with name, mobile and email;
                   // only a result of exactly 0 saves without asking.
                   int  count = unique.getDuplicateUpdation(name, phoneNo, email,id);

                       System.out.println(count);


                       if (count == 0) {

                           UpdatedCustomer();

                       }
                       else {


                           AlertDialog.Builder builder = new AlertDialog.Builder(UpdateCustomer.this);

                           builder.setTitle("Alert");

                           builder.setMessage("Customer already exist.\nDo you want to register duplicate entry?");

                           builder.setIcon(R.mipmap.ic_action_warning);

                           // YES saves the same edited values despite the match; NO puts focus
                           // back on the email field and nothing is saved.
                           builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {

                               @Override
                               public void onClick(DialogInterface dialog, int which) {

                                   UpdatedCustomer();
                               }

                           });

                           builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                               public void onClick(DialogInterface dialog, int which) {

                                   et_add_email.requestFocus();
                                   dialog.cancel();
                               }
                           });


                           builder.show();


                       }

                   }

               }


            }
        });


        // Tapping either date field opens a picker seeded from the shared mYear, mMonth and mDay.
        et_Add_dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(UpdateCustomer.this,
                        mDobsetListner,mYear,mMonth,mDay).show();
            }
        });


        et_Add_maritalDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(UpdateCustomer.this,
                        mDateSetListener,mYear,mMonth,mDay).show();
            }
        });

        // b_clear asks whether to exit rather than clearing; the dialog is not cancelable, so only
        // YES (finish) or NO closes it, and the field contents are left as they are.
        b_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(UpdateCustomer.this);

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

                builder.create().show();



            }
        });
    }


    /**
     * The entry matching a stored value in any case: CreateNewCustomer stores "female", "married"
     * and "unmarried" in lower case. -1 when none matches.
     */
    private static int position(ArrayAdapter<String> adapter, String value) {
        // equalsIgnoreCase returns false for a null argument, so a missing extra falls through to
        // -1 instead of matching an entry.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).equalsIgnoreCase(value)) return i;
        }
        return -1;
    }


    /**
     * Builds a Customer from the current field and spinner text, writes it through
     * Update_Customer, then empties the form and shows a confirmation whose OK opens EditCustomer.
     */
    public void UpdatedCustomer(){

        SaibaPointDatabaseHelper csdb = new SaibaPointDatabaseHelper(getApplicationContext());
        final Customer c = new Customer();

        // id is the key from the intent, the only value not taken from the form.
        c._id = id;

        c.city = et_add_City.getText().toString();

        c.name = et_add_name.getText().toString().trim();

        c.address = et_add_Address.getText().toString();

        c.dob = et_Add_dob.getText().toString();

        c.email = et_add_email.getText().toString();

        c.maritalDate = et_Add_maritalDate.getText().toString();

        c.panNum = et_add_Pan.getText().toString();

        c.phone = et_add_MobNo.getText().toString();

        c.pinCode = et_add_Pincode.getText().toString();

        c.ref = et_add_Reference.getText().toString();

        c.state = et_add_State.getText().toString();

        c.maritalDate = et_Add_maritalDate.getText().toString();

        // Spinner values are saved as the displayed entry text, not the strings held in mrgStatus
        // or genderSel.
        c.maritalStatus = spnr_maritalStatus.getSelectedItem().toString();

        c.gender = spnr_sex.getSelectedItem().toString();

        c.custType = spnr_ind_corp.getSelectedItem().toString();

        c.phone_land = et_add_landline.getText().toString();

        c.contact_person = et_add_contact_person.getText().toString();


        c.setCustType(spnr_ind_corp.getSelectedItem().toString());
        c.setCity(et_add_City.getText().toString());
        c.setName(et_add_name.getText().toString().trim());
        c.setAddress(et_add_Address.getText().toString());
        c.setDob(et_Add_dob.getText().toString());
        c.setEmail(et_add_email.getText().toString());
        c.setMaritalDate(et_Add_maritalDate.getText().toString());
        c.setPanNum(et_add_Pan.getText().toString());
        c.setPhone(et_add_MobNo.getText().toString());
        c.setPinCode(et_add_Pincode.getText().toString());
        c.setRef(et_add_Reference.getText().toString());
        c.setState(et_add_State.getText().toString());
        c.setGender(spnr_sex.getSelectedItem().toString());
        c.setMaritalStatus(spnr_maritalStatus.getSelectedItem().toString());
        c.setPhone_land(et_add_landline.getText().toString());
        c.setContact_person(et_add_contact_person.getText().toString());

        System.out.println(et_add_City.getText());

        System.out.println("The spinner updated value of gender is: "+spnr_sex.getSelectedItem().toString());

        System.out.println("The Spinner updated value of marital_status is: "+spnr_maritalStatus.getSelectedItem().toString());



        // Every value has already been read into c above, so calling clear_list after this write
        // does not change what is stored; reading after clear_list would save empty fields.
        csdb.Update_Customer(c);


        clear_list();

        // The dialog is not cancelable, so the user must press OK; OK starts EditCustomer without
        // calling finish here, so this activity remains on the back stack beneath it.
        AlertDialog.Builder b = new AlertDialog.Builder(this);

        b.setTitle("SAIBA CARM");

        b.setCancelable(false);

        b.setMessage("Customer information has been updated successfully");

        b.setPositiveButton("OK",new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                Intent i = new Intent(UpdateCustomer.this, EditCustomer.class);

                startActivity(i);
            }
        });
        b.create();

        b.show();

    }


    /**
     * Writes the picked date back to the shared fields and shows it as day/month/year without zero
     * padding, unlike the dd/MM/yyyy used for today in onCreate. The month is shifted by 1 because
     * the picker's is zero-based, so day 5 with month index 2 shows as 5/3/ followed by the year.
     */
    final DatePickerDialog.OnDateSetListener mDateSetListener=
                                         new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int Year, int Month, int Day) {

            mYear =   Year;

            mMonth = Month;

            mDay  = Day;

            et_Add_maritalDate.setText(new StringBuilder()
                    .append(mDay)
                    .append("/")
                    .append(mMonth+1)
                    .append("/")
                    .append(mYear));


        }
    };

    /**
     * Same format for the date of birth; since it also overwrites mYear, mMonth and mDay, the next
     * marital date picker opens on the chosen birth date.
     */
    final DatePickerDialog.OnDateSetListener mDobsetListner =
                                     new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day){

            mYear = year;

            mMonth = month;

            mDay = day;

            et_Add_dob.setText(new StringBuilder()
                    .append(mDay)
                    .append("/")
                    .append(mMonth+1)
                    .append("/")
                    .append(mYear));
        }
    };


    /**
     * Empties every text field except the marital date and returns the three spinners to their
     * first entry; when that changes the selection, the listeners show the individual panel and
     * hide the marital date row.
     */
    private void clear_list(){

        et_add_name.setText("");

        spnr_ind_corp.setSelection(0);

        spnr_sex.setSelection(0);

        spnr_maritalStatus.setSelection(0);

        et_Add_dob.setText("");

        et_add_contact_person.setText("");

        et_add_Pan.setText("");

        et_add_Reference.setText("");

        et_add_MobNo.setText("");

        et_add_landline.setText("");

        et_add_email.setText("");

        et_add_Address.setText("");

        et_add_City.setText("");

        et_add_State.setText("");

        et_add_Pincode.setText("");

    }


    /**
     * Back is overridden without calling super, so the back key alone never closes the screen; the
     * non-cancelable dialog closes it only on yes, and no just dismisses the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertbox= new AlertDialog.Builder(this);
        alertbox.setMessage("Cancel Customer Updation?");



        alertbox.setCancelable(false);

        alertbox.setPositiveButton("yes",new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog,int which){
                // Closes only this screen.
                finish();
            }
        }) ;
        alertbox.setNegativeButton("no",new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        alertbox.create();

        alertbox.show();

        return ;

    }


    /**
     * Position 0 shows the individual panel and hides the corporate one, position 1 does the
     * reverse, and any other position changes nothing; the visibility checks only skip setting a
     * state already in place.
     */
    private class CustomerIndCorpSelected implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            switch(position) {
                case 0:

                    if (ll_ind.getVisibility() == View.GONE) {

                        ll_ind.setVisibility(View.VISIBLE);
                    }


                    if (ll_corp.getVisibility() == View.VISIBLE) {

                        ll_corp.setVisibility(View.GONE);
                    }

                    // The label is kept only in this field; UpdatedCustomer stores the spinner's
                    // own text as the customer type.
                    IndCorpcustomerSelect = "Indvidual";

                    break;

                case 1:


                    if (ll_corp.getVisibility() == View.GONE) {

                        ll_corp.setVisibility(View.VISIBLE);
                    }

                    if (ll_ind.getVisibility() == View.VISIBLE) {

                        ll_ind.setVisibility(View.GONE);
                    }

                    IndCorpcustomerSelect = "Corporate";

                    break;

            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * Maps positions 0, 1 and 2 to "", "Male" and "Female" in genderSel; any later position leaves
     * the previous value.
     */
    private class GenderSelected implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            switch (position){

                case 0:

                    genderSel = "";

                    break;

                case 1:

                    genderSel = "Male";

                    break;

                case 2:

                    genderSel = "Female";

                    break;

            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    private class MaritalStatusSelected implements AdapterView.OnItemSelectedListener{

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


            // The marital date row is looked up on every selection; only position 2 shows it,
            // while 0 and 1 hide it, yet UpdatedCustomer saves the marital date field's text
            // either way.
            LinearLayout ll_date = (LinearLayout) findViewById(R.id.ll_new_customer_marital_date);

            switch (position){
                case 0:

                    ll_date.setVisibility(View.GONE);

                    mrgStatus = "";


                    break;

                case 1:

                    ll_date.setVisibility(View.GONE);

                    mrgStatus = "unmarried";


                    break;

                case 2:


                    ll_date.setVisibility(View.VISIBLE);

                    mrgStatus = "married";


                    break;

            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
}
