package com.mellebex.probus.Activity.Policy;
import android.database.Cursor;
import android.support.v4.widget.SimpleCursorAdapter;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.mellebex.probus.DatabaseHelper.SaibaMobiDataHelper;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.Constant;

/**
 * This screen adds a fixed policy. Spinner listeners toggle sections and icons and keep the
 * selected texts in fields that validationCategoryFive reads later.
 */
public class Add_New_Policy_Fixed extends AppCompatActivity implements Animation.AnimationListener
{
    EditText
            et_firealliedSuminsured, et_BurglarySuminsured, et_CashinTransSuminsured,
            et_CashinSafeSuminsured, et_firealliedRsPremium, et_BurglaryRsPremium, et_CashinTransRsPremium,
            et_CashinSafeRsPremium, et_NetPremium, et_Gross_Premium, et_pp_Emp_Covered, et_Owner, et_Cheque_No,
            et_Payment_Amount;
    LinearLayout
            ll_add_additional_worker, ll_Choose_Bank, ll_payment_Bank, ll_payment_Mode_Medium;

    Spinner
            spr_Add_On_Earthquake, spr_Additional_Workers, spr_Owner_Relation, spr_Show_Bank, spr_Bank,
            spinnerPaymentMode;
    TextView
            tv_Add_On_Earthquake, tv_Additional_Workers, tv_Owner_Relation,
            tv_Show_Bank, tv_Payment_Mode;
    TextView tv_Cheque_No, tv_Enter_Fire_Sum_Insured, tv_Enter_Burgulary_Sum_Insured, tv_Enter_Cash_Transit_Sum_Insured, tv_Enter_Cash_Counter_Sum_Insured;
    ListView listPAMember;
    ViewFlipper viewFlipper_Policy;
    SimpleCursorAdapter adapter;

    String SelectedEarth, AdditionalWorkersSelected, OwnerRelationSelected, ShowBankSelected, PaymentModeSelected;

    int i;
    private void spinnerPaymentModeSelected() {
        try{
            ArrayAdapter<String> arrayAdapter=new ArrayAdapter<>(getApplicationContext(), R.layout.simple_spinnr, Constant.payment_mode);
            arrayAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
            spinnerPaymentMode.setAdapter(arrayAdapter);

            // A Spinner reports its initial selection once after its adapter is set, so this
            // listener runs without user action and sets PaymentModeSelected and the icon.
            spinnerPaymentMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    PaymentModeSelected =parent.getItemAtPosition(position).toString();

                    // Every payment mode, including the first entry, gets the green icon. Nothing
                    // here marks an unselected state.
                    tv_Payment_Mode.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                    // Three modes are handled. "Cash" in any letter case hides both payment
                    // panels, "Cheque" shows them with cheque labels, and "Demand Draft" shows
                    // them with DD labels. Any other value leaves the panels as they were.
                    if(!PaymentModeSelected.equals("Cash") && !(PaymentModeSelected.equalsIgnoreCase("Cash")) )
                    {
                            if(!PaymentModeSelected.equals("Cheque") && !(PaymentModeSelected.equalsIgnoreCase("Cheque")) )
                            {
                                if(PaymentModeSelected.equals("Demand Draft") || PaymentModeSelected.equalsIgnoreCase("Demand Draft"))
                                {
                                    // Focus jumps to the payment amount only when the panel was
                                    // hidden, so reselecting a non-cash mode does not steal focus
                                    // again.
                                    if(ll_payment_Mode_Medium.getVisibility() ==View.GONE)
                                    {
                                        ll_payment_Mode_Medium.setVisibility(View.VISIBLE);

                                        // set focus
                                        et_Payment_Amount.requestFocus();
                                        et_Payment_Amount.requestFocusFromTouch();
                                        et_Payment_Amount.hasFocusable();

                                    }

                                    if(ll_payment_Bank.getVisibility() ==View.GONE)
                                    {
                                        ll_payment_Bank.setVisibility(View.VISIBLE);
                                    }

                                    // The same field stores the cheque or DD number, and only its
                                    // label and hint change with the mode.
                                    tv_Cheque_No.setText("DD No.");
                                    et_Cheque_No.setHint("DD No.");
                                }
                            }
                        else
                        {
                        if(ll_payment_Mode_Medium.getVisibility() ==View.GONE)
                        {
                            ll_payment_Mode_Medium.setVisibility(View.VISIBLE);

                            // set focus
                            et_Payment_Amount.requestFocus();
                            et_Payment_Amount.requestFocusFromTouch();
                            et_Payment_Amount.hasFocusable();

                        }
                        if(ll_payment_Bank.getVisibility() ==View.GONE)
                        {
                            ll_payment_Bank.setVisibility(View.VISIBLE);
                        }

                            tv_Cheque_No.setText("Cheque No.");
                            et_Cheque_No.setHint("Cheque No.");
                        }

                    }
                    else
                    {
                            if(ll_payment_Mode_Medium.getVisibility() ==View.VISIBLE) {
                                ll_payment_Mode_Medium.setVisibility(View.GONE);
                            }

                            if(ll_payment_Bank.getVisibility() ==View.VISIBLE)
                            {
                                ll_payment_Bank.setVisibility(View.GONE);
                            }
                    }



                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        }catch (Exception e){
            e.printStackTrace();
            Log.e("Spn Payment Mode",""+e.getMessage());
        }

    }//end of spinnerPaymentModeSelected
    /**
     * This method validates the four premiums, fills net, gross and payment amount, and then saves
     * and moves to the next page. Every failure is either shown as a toast or caught and logged,
     * never thrown.
     */
    public void validationCategoryFive() {
        try {

            String spnFire = et_firealliedRsPremium.getText().toString();
            String spnBurgulary = et_BurglaryRsPremium.getText().toString();
            String spnCashInTransit = et_CashinTransRsPremium.getText().toString();
            String spnCashInCounter = et_CashinSafeRsPremium.getText().toString();
            String spnFireSum = et_firealliedSuminsured.getText().toString();
            String spnBurgulrySum = et_BurglarySuminsured.getText().toString();
            String spnCashInTransitSum = et_CashinTransSuminsured.getText().toString();
            String spnCashInCounterSum = et_CashinSafeSuminsured.getText().toString();
            String EnterPP_Emp = et_pp_Emp_Covered.getText().toString();

            // The four premium fields are checked in the order fire, burglary, cash in safe, cash
            // in transit, and the first failing field stops validation. Only an empty string or
            // the exact text "0.0" is rejected, so "0" or "0.00" passes through to parsing.
            if (spnFire.equals(null) || spnFire.equalsIgnoreCase("") || spnFire.equals("0.0") || spnFire.equalsIgnoreCase("0.0"))
            {
                Toast.makeText(getApplicationContext(), "Enter sum insured", Toast.LENGTH_SHORT).show();
                return;
            }
            else if (spnBurgulary.equals(null) || spnBurgulary.equalsIgnoreCase("") || spnBurgulary.equals("0.0") || spnBurgulary.equalsIgnoreCase("0.0"))
            {
                Toast.makeText(getApplicationContext(), "Enter sum insured", Toast.LENGTH_SHORT).show();
                return;
            }
            else if (spnCashInCounter.equals(null) || spnCashInCounter.equalsIgnoreCase("") || spnCashInCounter.equals("0.0") || spnCashInCounter.equalsIgnoreCase("0.0"))
            {
                Toast.makeText(getApplicationContext(), "Enter sum insured", Toast.LENGTH_SHORT).show();
                return;
            }

            else if(spnCashInTransit.equals(null) || spnCashInTransit.equalsIgnoreCase("") || spnCashInTransit.equals("0.0") || spnCashInTransit.equalsIgnoreCase("0.0"))
            {
                Toast.makeText(getApplicationContext(), "Select sum insured", Toast.LENGTH_SHORT).show();
                return;
            }
            else
            {
                // AdditionalWorkersSelected is set only by the workers spinner listener. Its text
                // is compared here, so the "No" entry of Constant.yesno selects the plain formula.
                if (AdditionalWorkersSelected.equals("No") ||AdditionalWorkersSelected.equalsIgnoreCase("No"))
                {
                    // The sum-insured texts are copied to the summary labels unchanged. Only the
                    // premium fields are parsed and summed.
                    tv_Enter_Fire_Sum_Insured.setText(spnFireSum);
                    tv_Enter_Burgulary_Sum_Insured.setText(spnBurgulrySum);
                    tv_Enter_Cash_Transit_Sum_Insured.setText(spnCashInTransitSum);
                    tv_Enter_Cash_Counter_Sum_Insured.setText(spnCashInCounterSum);

                    // Receive Data from edit text
                    float float_NetPremium = (Float.parseFloat(spnFire) + Float.parseFloat(spnBurgulary) + Float.parseFloat(spnCashInTransit) + Float.parseFloat(spnCashInCounter));


                    //View edit text
                    et_NetPremium.setText(String.valueOf(float_NetPremium));

                    //calculate Gross Premium: net premium plus 14.5 % plus 34, shifted by half before rounding
                    float gross_premium =
                            (float) (
                                    (float_NetPremium + (float_NetPremium * (14.50f / 100)) + 34f) + 0.5
                            );

                    int int_gross = Math.round(gross_premium);
                    //View
                    et_Gross_Premium.setText(String.valueOf(int_gross));
                    // The payment amount is prefilled with the rounded gross premium, so it always
                    // matches the gross field after validation.
                    et_Payment_Amount.setText(String.valueOf(int_gross));

                }
                else {

                    String FireP = spnFire;

                    String BurglarRSP = spnBurgulary;

                    String CashinTransRSP = spnCashInTransit;

                    String CashinSafeRSP = spnCashInCounter;


                    tv_Enter_Fire_Sum_Insured.setText(spnFireSum);
                    tv_Enter_Burgulary_Sum_Insured.setText(spnBurgulrySum);
                    tv_Enter_Cash_Transit_Sum_Insured.setText(spnCashInTransitSum);
                    tv_Enter_Cash_Counter_Sum_Insured.setText(spnCashInCounterSum);

                    //declaration of local variables
                    float float_Fire_Premium,
                            float_Burglary_Premium,
                            float_CashInTransit_Premium,
                            float_CashCounterTransit_Premium,
                            NetPremium;

                    //parsing value for premium
                    float_Fire_Premium = Float.parseFloat(FireP);
                    float_Burglary_Premium = Float.parseFloat(BurglarRSP);
                    float_CashInTransit_Premium = Float.parseFloat(CashinTransRSP);
                    float_CashCounterTransit_Premium = Float.parseFloat(CashinSafeRSP);

                    //calculate Net Premium
                    NetPremium = float_Fire_Premium + float_Burglary_Premium + float_CashInTransit_Premium + float_CashCounterTransit_Premium;
                    String NPString = String.valueOf(NetPremium);

                    //print NetPremium in edit text
                    et_NetPremium.setText(NPString);

                    // net premium plus 14.5 %
                    float taxedPremium = NetPremium + (NetPremium * (14.50f / 100));
                    // This line parses the employee count only on the additional-workers path. An
                    // empty or non-numeric count throws here, so the catch below logs it and
                    // nothing is saved and the page does not advance.
                    float parsePP = Float.parseFloat(EnterPP_Emp);
                    float parsePA = (34f * parsePP);

                    //calculate Gross Premium: 34 per covered employee plus 34, shifted by half before rounding
                    float gross_premim =
                            (float) (
                                    (
                                            parsePA + 34f + taxedPremium
                                    )
                                            + 0.5
                            );

                    int int_gross = Math.round(gross_premim);
                    //View
                    et_Gross_Premium.setText(String.valueOf(int_gross));
                    et_Payment_Amount.setText(String.valueOf(int_gross));

                    }

                // The row is saved and the flipper advances only after every premium check passes
                // and the totals are written. Any parse failure above skips both steps.
                addPolParticularDB();
                viewFlipper_Policy.showNext();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRVALIDCATEGFIVE", "" + e.getMessage());
        }
    }


    /**
     * This method fills the member list from displayAllPaMember. Errors are only logged, which
     * leaves the previous adapter in place.
     */
    private void showPAMem()
    {
        try
        {

            SaibaMobiDataHelper saibaMobiDataHelper=new SaibaMobiDataHelper(getApplicationContext());

            Cursor cursor=saibaMobiDataHelper.displayAllPaMember();
            // The do-while runs its body at least once, even on an empty cursor. getColumnName
            // needs no row, so an empty result still installs an adapter with no rows.
            cursor.moveToFirst();
            do {


                String pp_name=cursor.getColumnName(0);
                // Column names are taken by position, so the column order of displayAllPaMember
                // decides what lands in each view. Column 0 is not shown.
                String key_pa_mem_name=cursor.getColumnName(1);
                String key_pa_mem_age=cursor.getColumnName(2);
                String key_pa_mem_nominee=cursor.getColumnName(3);
                String key_pa_mem_nominee_relation=cursor.getColumnName(4);

                String[] columns=new String[]{key_pa_mem_name,key_pa_mem_age,key_pa_mem_nominee,key_pa_mem_nominee_relation};
                int[] views=new int[]{R.id.pa_mem_name,R.id.pa_mem_age,R.id.pa_mem_nominee,R.id.pa_mem_nomi_relation};

                // The cursor is handed to the adapter, which reads rows from it. The loop builds
                // the same adapter once per row, and the last one stays on the list.
                adapter=new SimpleCursorAdapter(getApplicationContext(), R.layout.pa_member_list_custom, cursor, columns, views,0);
                adapter.notifyDataSetChanged();
                listPAMember.setAdapter(adapter);


            }while (cursor.moveToNext());

        }catch (Exception e){
            e.printStackTrace();
            Log.e("ERROR CURSOR LIST",""+e.getMessage());
        }

    }//end of showPAMem
    /**
     * This method wires the workers, earthquake and show-bank spinners. An exception here stops
     * the wiring of the spinners that follow it.
     */
    public void addonAdditionalWorkersandEarthQ(){
        try{
            // The same yes/no list backs the workers, earthquake and show-bank spinners, so its
            // order and texts must match the checks in all three listeners.
            ArrayAdapter<String> adapter=new ArrayAdapter<>(getApplicationContext(),R.layout.simple_spinnr,Constant.yesno);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down);
            spr_Additional_Workers.setAdapter(adapter);

            spr_Additional_Workers.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    AdditionalWorkersSelected= parent.getItemAtPosition(position).toString();
                    // This switch works on positions, so it depends on the order of
                    // Constant.yesno. Position 0 shows the error icon and hides the member list, 1
                    // hides the worker section, and 2 shows it.
                    switch(position)
                    {
                        case 0:
                            if (listPAMember.getVisibility()== View.VISIBLE)
                            {
                                listPAMember.setVisibility(View.GONE);
                            }
                        tv_Additional_Workers.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                        break;

                        case 1:
                            tv_Additional_Workers.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                            if (ll_add_additional_worker.getVisibility()== View.VISIBLE) {
                                ll_add_additional_worker.setVisibility(View.GONE);
                            }

                            if (listPAMember.getVisibility()== View.VISIBLE)
                            {
                                listPAMember.setVisibility(View.GONE);
                            }

                            // clear focus
                            spr_Additional_Workers.clearFocus();

                            // set focus
                            et_Owner.requestFocus();
                            et_Owner.requestFocusFromTouch();
                            et_Owner.hasFocusable();


                            break;

                        case 2:
                            tv_Additional_Workers.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                            if (ll_add_additional_worker.getVisibility()== View.GONE) {
                                ll_add_additional_worker.setVisibility(View.VISIBLE);
                            }

                            // getChildCount counts the row views currently laid out, not the
                            // adapter's items. The member list is revealed only when it already
                            // holds rows.
                            if(listPAMember.getChildCount()== 0) {

                                if (listPAMember.getVisibility()== View.VISIBLE) {
                                    listPAMember.setVisibility(View.GONE);
                                }
                            }
                            else if (listPAMember.getVisibility()== View.GONE) {
                                listPAMember.setVisibility(View.VISIBLE);
                            }
                            // clear focus
                            spr_Additional_Workers.clearFocus();

                            et_pp_Emp_Covered.requestFocus();
                            et_pp_Emp_Covered.requestFocusFromTouch();
                            et_pp_Emp_Covered.hasFocusable();
                            et_pp_Emp_Covered.getEditableText();
                    break;

                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            ArrayAdapter<String> arrayAdapter=new ArrayAdapter<>(getApplicationContext(),R.layout.simple_spinnr,Constant.yesno);
            arrayAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
            spr_Add_On_Earthquake.setAdapter(arrayAdapter);

            spr_Add_On_Earthquake.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    SelectedEarth =parent.getItemAtPosition(position).toString();

                    // Only the exact text "Select" counts as no choice here, unlike the other
                    // spinners, which also accept other letter cases.
                    if (SelectedEarth.equals("Select"))
                    {
                        tv_Add_On_Earthquake.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    }
                    else


                {
                    tv_Add_On_Earthquake.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                    // clearFocus
                    spr_Add_On_Earthquake.clearFocus();

                    // set request focus
                    spr_Additional_Workers.requestFocus();
                    spr_Additional_Workers.requestFocusFromTouch();
                    spr_Additional_Workers.hasFocusable();
                }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            ArrayAdapter<String>adapter_bank=new ArrayAdapter<>(getApplicationContext(),R.layout.simple_spinnr,Constant.yesno);
            adapter_bank.setDropDownViewResource(R.layout.spinner_drop_down);
            spr_Show_Bank.setAdapter(adapter_bank);

            spr_Show_Bank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {


                    ShowBankSelected =parent.getItemAtPosition(position).toString();

                    if (ShowBankSelected.equals("Yes") || ShowBankSelected.equalsIgnoreCase("Yes"))
                    {
                        tv_Show_Bank.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);


                        // The bank chooser is shown and focused only when it was hidden. Picking
                        // "Yes" again while it is visible changes only the icon.
                        if (ll_Choose_Bank.getVisibility()== View.GONE)
                        {
                            ll_Choose_Bank.setVisibility(View.VISIBLE);

                            // clearFocus
                            spr_Show_Bank.clearFocus();

                            // set request focus
                            spr_Bank.requestFocus();
                            spr_Bank.requestFocusFromTouch();

                        }
                    }



                    else
                    {
                        // "No" hides the bank chooser but still sends focus to spr_Bank.
                        if (ShowBankSelected.equals("No") || ShowBankSelected.equalsIgnoreCase("No"))
                        {
                            tv_Show_Bank.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                            if (ll_Choose_Bank.getVisibility()== View.VISIBLE)
                            {
                                ll_Choose_Bank.setVisibility(View.GONE);
                            }
                            // clearFocus
                            spr_Show_Bank.clearFocus();

                            // set request focus
                            spr_Bank.requestFocus();
                            spr_Bank.requestFocusFromTouch();
                        }
                        else
                        {
                            // "Select" hides the chooser and shows the error icon. Any other value
                            // leaves both unchanged.
                            if (ShowBankSelected.equals("Select") || ShowBankSelected.equalsIgnoreCase("Select"))
                            {
                                if (ll_Choose_Bank.getVisibility()== View.VISIBLE)
                                {
                                    ll_Choose_Bank.setVisibility(View.GONE);
                                }
                                tv_Show_Bank.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            }
                        }
                    }
                }



                @Override
                public void onNothingSelected(AdapterView<?> adapterView)
                {

                }
            });




            }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e("ERRSPNREARTH", ""+e.getMessage());
        }
    }//end of addonAdditionalWorkersandEarthQ
    public void spinnerRelationSelected()
    {
        try{
            ArrayAdapter<String> stringArrayAdapter=new ArrayAdapter<>(getApplicationContext(),R.layout.simple_spinnr, Constant.relation);
            stringArrayAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
            spr_Owner_Relation.setAdapter(stringArrayAdapter);

            //On Select listener of relation spinner
            spr_Owner_Relation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {

                    OwnerRelationSelected =parent.getItemAtPosition(position).toString();

                    // "Select" in any letter case means no relation was chosen. Any other value
                    // gets the green icon and moves focus on to the show-bank spinner.
                    if (OwnerRelationSelected.equals("Select") || OwnerRelationSelected.equalsIgnoreCase("Select"))
                    {
                        tv_Owner_Relation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                    }
                    else
                    {
                        tv_Owner_Relation.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                        // clearFocus
                            spr_Owner_Relation.clearFocus();

                        // set request focus
                        spr_Show_Bank.requestFocus();
                        spr_Show_Bank.requestFocusFromTouch();
                        spr_Show_Bank.hasFocusable();


                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            //end of spinner relationship
        }catch (Exception e){
            e.printStackTrace();
            Log.e("ERRRELATIONSPNR",""+e.getMessage());
        }
    }//end of spinnerRelationSelected

}
