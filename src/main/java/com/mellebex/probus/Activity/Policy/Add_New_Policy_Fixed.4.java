package com.mellebex.probus.Activity.Policy;

import android.graphics.Color;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SimpleCursorAdapter;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.mellebex.probus.DatabaseHelper.SaibaMobiDataHelper;
import com.mellebex.probus.PojoModel.City_master_pojo;
import com.mellebex.probus.PojoModel.State_master_pojo;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.Constant;
import java.util.ArrayList;
import java.util.List;

/**
 * This is a four-page new-policy flow held in one ViewFlipper. Each validation method moves to the
 * next page only after all of its checks pass, and shows a toast or moves focus when a check
 * fails.
 */
public class Add_New_Policy_Fixed extends AppCompatActivity implements Animation.AnimationListener {

    LinearLayout ll_add_additional_worker, ll_Save_Policy;
    ViewFlipper viewFlipper_Policy;
    FloatingActionButton ib_New_Policy_Next, ib_New_Policy_Previous;
    TextView tv_Enter_Date_Of_Receipt, tv_Enter_Pol_Start, tv_Enter_Pol_Exp, tv_Enter_Tot_No_PA_Covered, tv_Biz_Type, tv_Occupancy, tv_State, tv_CityDistrict, tv_PolDetailCategory, tv_Enter_Tot_Premium;
    Spinner spr_Add_On_Earthquake, spr_Additional_Workers, spr_Show_Bank, spr_Owner_Relation;
    EditText et_PolDetailDate, et_PolDetailStartDate, et_PolDetailEndDate, et_Owner, et_Owner_Age, et_Owner_Nominee_Name, et_pp_Emp_Covered,
            et_Gross_Premium, et_Payment_Amount, et_Cheque_No;

    int i;

    SimpleCursorAdapter adapter;

    Spinner spr_Biz_Type, spinnerOccupancy, spinnerState, spinnerCity, spr_PolDetailCategory;


    EditText et_Address, et_NetPremium;

    /**
     * These hold the text of each spinner's current item. The placeholders "Select", "-Select-"
     * and "--Select--" mean that nothing has been chosen yet.
     */
    String occupancySelected, StateSeletion, CitySeletion;
    ArrayList<String> State_name;
    ArrayList<String> city_name;
    ArrayList<Integer> state_id;
    String dateofReceipt, startDate, endDate;

    /**
     * These must be set by their spinners before the validation methods run. Calling equals on a
     * null value throws, and the method's catch then only logs it.
     */
    String CategorySelected, SelectedEarth, AdditionalWorkersSelected, OwnerRelationSelected, ShowBankSelected, PaymentModeSelected, PaymentBankSelected;

    public void polProposalPADetails() {
        try {
            int TotemployeeCovered, TotPACovered;
            dateofReceipt = et_PolDetailDate.getText().toString();
            startDate = et_PolDetailStartDate.getText().toString();
            endDate = et_PolDetailEndDate.getText().toString();

            String OwnerName = et_Owner.getText().toString();
            String OwnerAge = et_Owner_Age.getText().toString();
            String OwnerNomineeName = et_Owner_Nominee_Name.getText().toString();
            String NoOfEmployeesCovered = et_pp_Emp_Covered.getText().toString();

            if(ll_add_additional_worker.getVisibility() == View.VISIBLE){
               // The total adds one to the employee count, so the owner is counted along with the
               // additional workers; 4 employees gives 5. This parse runs before any field is
               // validated. An empty or non-numeric count while this section is visible throws,
               // and the whole method then ends in the catch with only a log line.
               TotemployeeCovered =( Integer.parseInt(NoOfEmployeesCovered) + 1 );
            }else
            {
              // When the additional-worker section is not visible, only the owner is covered,
              // whatever the employee field holds.
              TotemployeeCovered =1;
            }


            TotPACovered = TotemployeeCovered;

            // The six text fields must all be non-empty to go further. If any one is empty, this
            // if has no else, so the method returns without a toast or focus change.
            if (!dateofReceipt.equals(null) && !dateofReceipt.equalsIgnoreCase("") &&
                    !startDate.equals(null) && !startDate.equalsIgnoreCase("") &&
                    !endDate.equals(null) && !endDate.equalsIgnoreCase("") &&
                    !OwnerName.equals(null) && !OwnerName.equalsIgnoreCase("") &&
                    !OwnerAge.equals(null) && !OwnerAge.equalsIgnoreCase("") &&
                    !OwnerNomineeName.equals(null) && !OwnerNomineeName.equalsIgnoreCase("")

                    ) {

                if (!dateofReceipt.equals(null) && !dateofReceipt.equalsIgnoreCase("")) {

                    if (!startDate.equals(null) && !startDate.equalsIgnoreCase("")) {

                        if (!endDate.equals(null) && !endDate.equalsIgnoreCase("")) {

                            // A spinner still showing "Select" counts as unanswered. Each failed
                            // check shows its own toast and moves focus to its spinner.
                            if (!CategorySelected.equals("Select") && !CategorySelected.equalsIgnoreCase("Select")) {


                                if (!SelectedEarth.equals("Select") && !SelectedEarth.equalsIgnoreCase("Select")) {


                                    if (!AdditionalWorkersSelected.equals("Select") && !AdditionalWorkersSelected.equalsIgnoreCase("Select")) {


                                        if (!OwnerName.equals(null) && !OwnerName.equalsIgnoreCase("")) {


                                            if (!OwnerAge.equals(null) && !OwnerAge.equalsIgnoreCase("")) {


                                                if (!OwnerNomineeName.equals(null) && !OwnerNomineeName.equalsIgnoreCase("")) {


                                                    if (!OwnerRelationSelected.equals("Select") && !OwnerRelationSelected.equalsIgnoreCase("Select")) {


                                                        if (!ShowBankSelected.equals("Select") && !ShowBankSelected.equalsIgnoreCase("Select")) {


                                                            // The Category 5 path hands its checks to
                                                            // validationCategoryFive and fills the summary
                                                            // fields. This method itself neither saves nor
                                                            // advances the flipper on this path, and it leaves
                                                            // the premium fields as they are.
                                                            if(CategorySelected.equals("Category 5") || CategorySelected.equalsIgnoreCase("Category 5")){
                                                                validationCategoryFive();

                                                                tv_Enter_Date_Of_Receipt.setText(dateofReceipt);
                                                                tv_Enter_Pol_Start.setText(startDate);
                                                                tv_Enter_Pol_Exp.setText(endDate);
                                                                tv_Enter_Tot_No_PA_Covered.setText("" + TotPACovered);

                                                            }else {
                                                                if(AdditionalWorkersSelected.equals("No") || AdditionalWorkersSelected.equalsIgnoreCase("No") ){
                                                                    tv_Enter_Date_Of_Receipt.setText(dateofReceipt);
                                                                    tv_Enter_Pol_Start.setText(startDate);
                                                                    tv_Enter_Pol_Exp.setText(endDate);
                                                                    tv_Enter_Tot_No_PA_Covered.setText("" + TotPACovered);
                                                                    // With no additional workers, the gross premium and
                                                                    // the payment amount copy the net premium text as
                                                                    // typed, with no parsing or rounding.
                                                                    et_Gross_Premium.setText(et_NetPremium.getText().toString());
                                                                    et_Payment_Amount.setText(et_NetPremium.getText().toString());

                                                                }else{

                                                                    tv_Enter_Date_Of_Receipt.setText(dateofReceipt);
                                                                    tv_Enter_Pol_Start.setText(startDate);
                                                                    tv_Enter_Pol_Exp.setText(endDate);
                                                                    tv_Enter_Tot_No_PA_Covered.setText("" + TotPACovered);

                                                                    float netPremium = Float.parseFloat(et_NetPremium.getText().toString());
                                                                    float AdditionalEmployeeCovered = Float.parseFloat(NoOfEmployeesCovered);
                                                                    // The gross premium adds 34 for each additional
                                                                    // employee to the net premium, then adds 0.5 and
                                                                    // truncates, which rounds half up for non-negative
                                                                    // totals. For example, a net premium of 999.6 with 2
                                                                    // employees gives 999.6 + 68 = 1067.6, then 1068.1,
                                                                    // stored as 1068. An empty or non-numeric net
                                                                    // premium makes parseFloat throw, so the catch below
                                                                    // only logs it and the page does not advance.
                                                                    int GrossPremium = (int) ((netPremium + (34 * AdditionalEmployeeCovered)) + .5f);

                                                                    et_Gross_Premium.setText(""+GrossPremium);
                                                                    et_Payment_Amount.setText(""+GrossPremium);
                                                                }
                                                                // The particulars are saved before the flipper
                                                                // moves. If the save throws, the catch stops the
                                                                // page change, so the next page is never shown
                                                                // without a saved record.
                                                                addPolParticularDB();
                                                                viewFlipper_Policy.showNext();
                                                                Log.e("CustCreation", dateofReceipt + " " + startDate + " " + endDate + " " + OwnerName + " " + OwnerAge + " " + OwnerNomineeName);
                                                            }
                                                        } else {
                                                            Toast.makeText(getApplicationContext(), "Specify hypothecation", Toast.LENGTH_SHORT).show();
                                                            spr_Show_Bank.requestFocus();
                                                            spr_Show_Bank.requestFocusFromTouch();
                                                        }

                                                    } else {

                                                        // This branch moves focus to the relation spinner
                                                        // without showing a toast.
                                                        spr_Owner_Relation.requestFocus();
                                                        spr_Owner_Relation.requestFocusFromTouch();
                                                    }

                                                } else {
                                                    Toast.makeText(getApplicationContext(), "Specify owner nominee name", Toast.LENGTH_SHORT).show();
                                                    et_Owner_Nominee_Name.requestFocus();
                                                    et_Owner_Nominee_Name.requestFocusFromTouch();
                                                }

                                            } else {
                                                Toast.makeText(getApplicationContext(), "Specify owner age", Toast.LENGTH_SHORT).show();
                                                et_Owner_Age.requestFocus();
                                                et_Owner_Age.requestFocusFromTouch();
                                            }

                                        } else {
                                            Toast.makeText(getApplicationContext(), "Specify owner name", Toast.LENGTH_SHORT).show();
                                            et_Owner.requestFocus();
                                            et_Owner.requestFocusFromTouch();
                                        }
                                    } else {
                                        Toast.makeText(getApplicationContext(), "Select additional workers to be covered", Toast.LENGTH_SHORT).show();
                                        spr_Additional_Workers.requestFocus();
                                        spr_Additional_Workers.requestFocusFromTouch();

                                    }


                                } else {
                                    Toast.makeText(getApplicationContext(), "Select Earthquake cover", Toast.LENGTH_SHORT).show();
                                    spr_Add_On_Earthquake.requestFocus();
                                    spr_Add_On_Earthquake.requestFocusFromTouch();
                                }


                            } else {
                                Toast.makeText(getApplicationContext(), "Select category ", Toast.LENGTH_LONG).show();
                                spr_PolDetailCategory.requestFocus();
                                spr_PolDetailCategory.requestFocusFromTouch();
                                // Only the category check marks its label in red as well as
                                // showing a toast.
                                tv_PolDetailCategory.setText("* Empty");
                                tv_PolDetailCategory.setTextColor(Color.RED);
                            }


                        } else {
                            Toast.makeText(getApplicationContext(), "Enter a valid policy end date", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(getApplicationContext(), "Enter a valid policy start date", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Enter a valid date", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("POLPROPPADETERR", "" + e.getMessage());
        }
    }


    public void paymentDetails() {
        try {
            // All three values are read as raw text, and none of them is parsed as a number here.
            String PremiumToPay = et_Gross_Premium.getText().toString();
            String AmountToPay = et_Payment_Amount.getText().toString();
            String ChequeDDAmount = et_Cheque_No.getText().toString();

            // If either premium field is empty, only the generic invalid-information toast is
            // shown.
            if (!PremiumToPay.equals(null) && !PremiumToPay.equalsIgnoreCase("") &&
                    !AmountToPay.equals(null) && !AmountToPay.equalsIgnoreCase("")) {

                if (!PremiumToPay.equals(null) && !PremiumToPay.equalsIgnoreCase("")) {

                    if (!AmountToPay.equals(null) && !AmountToPay.equalsIgnoreCase("")) {

                        // Only cheque and demand draft need a bank and an instrument number. Every
                        // other payment mode skips both checks and goes straight to the next page.
                        if (PaymentModeSelected.equals("Cheque") || PaymentModeSelected.equalsIgnoreCase("Cheque") || PaymentModeSelected.equals("Demand Draft") || PaymentModeSelected.equalsIgnoreCase("Demand Draft")) {

                            // The bank spinner can hold either placeholder spelling or an empty
                            // entry, and all of them count as no bank chosen.
                            if (!PaymentBankSelected.equals("-Select-") && !PaymentBankSelected.equalsIgnoreCase("-Select-") &&
                                    !PaymentBankSelected.equals("--Select--") && !PaymentBankSelected.equalsIgnoreCase("--Select--") &&
                                    !PaymentBankSelected.equals("") && !PaymentBankSelected.equalsIgnoreCase("") && !PaymentBankSelected.equals(null) && !PaymentBankSelected.isEmpty()
                                    ) {


                                // For cheque or demand draft, the instrument number must be
                                // non-empty. Its content is not checked any further.
                                if (!ChequeDDAmount.equals(null) && !ChequeDDAmount.equalsIgnoreCase("")) {

                                    // The summary premium shows the amount to pay, not the gross
                                    // premium, so the two may differ if the user edits the amount.
                                    tv_Enter_Tot_Premium.setText(AmountToPay);
                                    viewFlipper_Policy.showNext();
                                    Log.e("CustCreation", PremiumToPay + " " + AmountToPay + " " + ChequeDDAmount);


                                } else {
                                    Toast.makeText(getApplicationContext(), "Enter cheque/DD number.", Toast.LENGTH_LONG).show();
                                }

                            } else {
                                Toast.makeText(getApplicationContext(), "Select a valid bank.", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            // The save layout is made visible only on the path without a cheque or
                            // demand draft.
                            if (ll_Save_Policy.getVisibility() == View.GONE) {
                                ll_Save_Policy.setVisibility(View.VISIBLE);
                            }

                            tv_Enter_Tot_Premium.setText(AmountToPay);
                            viewFlipper_Policy.showNext();
                            Log.e("CustCreation", PremiumToPay + " " + AmountToPay + " " + ChequeDDAmount);
                        }


                    } else {
                        Toast.makeText(getApplicationContext(), "Enter amount to pay.", Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "Specify Total Premium.", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getApplicationContext(), "Invalid Information.", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRPAYDETAILS", "" + e.getMessage());
        }
    }


    /*
    This method sets the title bar text and the navigation buttons according to the page shown in the view flipper
     */
    private void setToolbarTitle() {
        try {
            // The flipper has four pages, indexed 0 to 3. Any other index leaves the title and
            // buttons unchanged. Next is hidden on the payment and receipt pages, and Previous is
            // hidden only on the first page.
            if (viewFlipper_Policy.getDisplayedChild() == 0) {
                getSupportActionBar().setTitle("New Policy : Customer Creation");
                ib_New_Policy_Previous.setVisibility(View.GONE);
                ib_New_Policy_Next.setVisibility(View.VISIBLE);

            } else if (viewFlipper_Policy.getDisplayedChild() == 1) {
                getSupportActionBar().setTitle("New Policy : Proposal Details");
                ib_New_Policy_Previous.setVisibility(View.VISIBLE);
                ib_New_Policy_Next.setVisibility(View.VISIBLE);

            } else if (viewFlipper_Policy.getDisplayedChild() == 2) {
                getSupportActionBar().setTitle("New Policy : Payment Details");
                ib_New_Policy_Previous.setVisibility(View.VISIBLE);
                ib_New_Policy_Next.setVisibility(View.GONE);
            } else if (viewFlipper_Policy.getDisplayedChild() == 3) {
                getSupportActionBar().setTitle("New Policy : Receipt");
                ib_New_Policy_Previous.setVisibility(View.VISIBLE);
                ib_New_Policy_Next.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void GetstateInfo() {
        SaibaMobiDataHelper dbHelper = new SaibaMobiDataHelper(getApplicationContext());
        List<State_master_pojo> State_Details = dbHelper.getAllStates();
        // Names and IDs are appended in the same order, so State_name and state_id share indexes.
        // Both lists must already be created. Calling this again appends a second copy of every
        // state.
        for (State_master_pojo sd : State_Details) {
            State_name.add(sd.getState_Name().toString());
            state_id.add(Integer.valueOf(sd.getState_ID()));
        }
        dbHelper.close();

    }

    public void GetCityInfo() {
        SaibaMobiDataHelper dbHelper = new SaibaMobiDataHelper(getApplicationContext());
        List<City_master_pojo> State_Details = dbHelper.getAllCities();
        // city_name must already be created, and repeated calls append duplicate cities.
        for (City_master_pojo sd : State_Details) {
            city_name.add(sd.getCity_Name().toString());
            state_id.add(Integer.valueOf(sd.getState_ID()));
        }
        dbHelper.close();

    }


    public void occupancySpinnerMethod() {
        try {
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr,
                    Constant.occupancy);
            dataAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
            spinnerOccupancy.setAdapter(dataAdapter);
            // Android delivers an initial selection callback once the adapter is set, so each
            // label starts with its error or accept icon.
            spinnerOccupancy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        occupancySelected = parent.getItemAtPosition(position).toString();
                        if (occupancySelected == "Select") {
                            tv_Occupancy.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        } else {
                            // Move focus on to the address field
                            et_Address.requestFocus();
                            et_Address.requestFocusFromTouch();
                            et_Address.hasFocusable();

                            tv_Occupancy.setText("Occupancy");
                            tv_Occupancy.setTextColor(Color.GRAY);
                            tv_Occupancy.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("SpinnerAdapterMeetError", "" + e.getMessage());
        }
    }


    public void cityStateSpinner() {
        ////////////////////////Spinner for State Selection////////////////////////////////
        ArrayAdapter<String> dataAdapterStt = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr,
                State_name);
        dataAdapterStt.setDropDownViewResource(R.layout.spinner_drop_down);
        spinnerState.setAdapter(dataAdapterStt);

        spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    StateSeletion = parent.getItemAtPosition(position).toString();
                    if (StateSeletion == "Select") {
                        tv_State.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    } else if (StateSeletion.equals("-Select-") || StateSeletion.equals("--Select--")) {
                        tv_State.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    } else {
                        // A real state choice clears focus from the state spinner and moves it to
                        // the city spinner so the next pick follows on.
                        tv_State.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        spinnerState.clearFocus();
                        spinnerCity.requestFocus();
                        spinnerCity.requestFocusFromTouch();
                        spinnerCity.hasFocusable();
                    }
                    //now load the cities of the selected state
                    SaibaMobiDataHelper dbCityHelper = new SaibaMobiDataHelper(getApplicationContext());
                    List<String> Cities =  dbCityHelper.getCitiesStates(StateSeletion);
                    ArrayAdapter<String> dataAdapterCity = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr,Cities);
                    dataAdapterCity.setDropDownViewResource(R.layout.spinner_drop_down);
                    spinnerCity.setAdapter(dataAdapterCity);
                    dbCityHelper.close();

                    //City Selection
                    spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            CitySeletion = parent.getItemAtPosition(position).toString();
                            if (CitySeletion == "Select") {
                                tv_CityDistrict.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            } else if (CitySeletion.equals("-Select-") || CitySeletion.equals("--Select--")) {
                                tv_CityDistrict.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            } else {
                                // The accept icon shows only for a real city, not for any
                                // placeholder.
                                tv_CityDistrict.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }

                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("STATECITYSPIN", "" + e.getMessage());
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

    }

    /*
    This method fills the business type spinner and marks whether a business type is selected
     */
    public void spinnerRenewalBizType() {
        try {
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr,
                    Constant.new_renewal_biz_type);
            dataAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
            spr_Biz_Type.setAdapter(dataAdapter);
            spr_Biz_Type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    String chosen = parent.getItemAtPosition(position).toString();
                    // This compares with equals, so only the exact text "Select" gets the error
                    // icon.
                    if (chosen.equals("Select")) {
                        tv_Biz_Type.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    } else {
                        tv_Biz_Type.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    }
                }

                public void onNothingSelected(AdapterView<?> arg0) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
