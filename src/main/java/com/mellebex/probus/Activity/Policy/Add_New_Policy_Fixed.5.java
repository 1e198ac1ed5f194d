package com.mellebex.probus.Activity.Policy;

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
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.Constant;

/**
 * Policy entry screen where picking a category in the spinner fills in a preset of sums insured,
 * rates and premiums, or opens the particulars section for manual entry.
 */
public class Add_New_Policy_Fixed extends AppCompatActivity implements Animation.AnimationListener{

    /**
     * Rates are per mille, so premium = sum insured × rate / 1000; for example 500000 × 0.35 /
     * 1000 = 175.
     */
    EditText et_firealliedPremRate, et_BurglaryPremRate, et_CashinTransPremRate, et_CashinSafePremRate;
    EditText et_firealliedSuminsured, et_BurglarySuminsured, et_CashinTransSuminsured, et_CashinSafeSuminsured;
    SimpleCursorAdapter adapter;
    LinearLayout ll_policy_particulars;
    EditText et_firealliedRsPremium, et_CashinTransRsPremium, et_CashinSafeRsPremium, et_BurglaryRsPremium;
    EditText et_NetPremium, et_Gross_Premium, et_Payment_Amount;
    Spinner spr_PolDetailCategory, spr_Add_On_Earthquake;
    TextView tv_PolDetailCategory;
    TextView tv_Enter_Fire_Sum_Insured, tv_Enter_Burgulary_Sum_Insured, tv_Enter_Cash_Transit_Sum_Insured;
    TextView tv_Enter_Cash_Counter_Sum_Insured;
    String CategorySelected;
    int i;
    /**
     * Sum of the four sums insured for the chosen preset; for example 500000 + 500000 + 50000 +
     * 25000 = 1075000 for position 1.
     */
    float sumInsuredTotal;

    /**
     * Binds the category spinner to Constant.category and applies the matching preset whenever the
     * selection changes.
     */
    public void spinnerCategoryList() {
        try {
            // This local adapter hides the adapter field, which is not assigned here.
            ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr, Constant.category);
            adapter.setDropDownViewResource(R.layout.spinner_drop_down);
            spr_PolDetailCategory.setAdapter(adapter);
            spr_PolDetailCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // This is set for every position, including 0, which only marks the field with
                    // the error icon.
                    CategorySelected = parent.getItemAtPosition(position).toString();

                    // Positions are matched to the order of Constant.category, so reordering that
                    // array changes which preset each entry applies. Any position above 5 changes
                    // nothing but CategorySelected.
                    switch (position) {
                        // A spinner reports its initial selection after setAdapter, so on load
                        // this branch runs and shows the error icon.
                        case 0:
                            tv_PolDetailCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            break;
                        case 1:
                            // Preset categories hide the manual particulars section.
                            if (ll_policy_particulars.getVisibility() == View.VISIBLE) {
                                ll_policy_particulars.setVisibility(View.GONE);
                            }
                            tv_PolDetailCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                            // Position 1 premiums: fire 500000 × 0.35 / 1000 = 175, burglary
                            // 500000 × 0.05 / 1000 = 25, transit 50000 × 1.50 / 1000 = 75, safe
                            // 25000 × 1.00 / 1000 = 25.
                            et_firealliedSuminsured.setText("500000");
                            et_BurglarySuminsured.setText("500000");
                            et_CashinTransSuminsured.setText("50000");
                            et_CashinSafeSuminsured.setText("25000");
                            et_firealliedPremRate.setText("0.35");
                            et_BurglaryPremRate.setText("0.05");
                            et_CashinTransPremRate.setText("1.50");
                            et_CashinSafePremRate.setText("1.00");
                            et_firealliedRsPremium.setText("175");
                            et_BurglaryRsPremium.setText("25");
                            et_CashinTransRsPremium.setText("75");
                            et_CashinSafeRsPremium.setText("25");
                            // Net, gross and payment amounts are one fixed figure per preset, not
                            // the sum of the four premiums above (those add to 300 here).
                            et_NetPremium.setText("400");
                            et_Gross_Premium.setText("400");
                            et_Payment_Amount.setText("400");

                            // These labels mirror the sum insured fields above and must be kept in
                            // step with them.
                            tv_Enter_Fire_Sum_Insured.setText("500000");
                            tv_Enter_Burgulary_Sum_Insured.setText("500000");
                            tv_Enter_Cash_Transit_Sum_Insured.setText("50000");
                            tv_Enter_Cash_Counter_Sum_Insured.setText("25000");
                            // Must equal the four sums insured above; update it whenever a preset
                            // amount changes.
                            sumInsuredTotal = 1075000.00f;
                            spr_PolDetailCategory.clearFocus();
                            // Focus moves on to the earthquake add-on. requestFocusFromTouch is
                            // what takes focus in touch mode, where requestFocus alone may not.
                            spr_Add_On_Earthquake.requestFocus();
                            spr_Add_On_Earthquake.requestFocusFromTouch();
                            spr_Add_On_Earthquake.hasFocusable();
                            break;
                        case 2:
                            if (ll_policy_particulars.getVisibility() == View.VISIBLE) {
                                ll_policy_particulars.setVisibility(View.GONE);
                            }
                            tv_PolDetailCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                            et_firealliedSuminsured.setText("1000000");
                            et_BurglarySuminsured.setText("1000000");
                            et_CashinTransSuminsured.setText("50000");
                            et_CashinSafeSuminsured.setText("50000");
                            et_firealliedPremRate.setText("0.35");
                            et_BurglaryPremRate.setText("0.05");
                            et_CashinTransPremRate.setText("1.50");
                            et_CashinSafePremRate.setText("1.00");
                            et_firealliedRsPremium.setText("350");
                            et_BurglaryRsPremium.setText("50");
                            et_CashinTransRsPremium.setText("75");
                            et_CashinSafeRsPremium.setText("50");
                            et_NetPremium.setText("800");
                            et_Gross_Premium.setText("800");
                            et_Payment_Amount.setText("800");

                            tv_Enter_Fire_Sum_Insured.setText("1000000");
                            tv_Enter_Burgulary_Sum_Insured.setText("1000000");
                            tv_Enter_Cash_Transit_Sum_Insured.setText("50000");
                            tv_Enter_Cash_Counter_Sum_Insured.setText("50000");
                            // 1000000 + 1000000 + 50000 + 50000 = 2100000.
                            sumInsuredTotal = 2100000.00f;
                            spr_PolDetailCategory.clearFocus();
                            spr_Add_On_Earthquake.requestFocus();
                            spr_Add_On_Earthquake.requestFocusFromTouch();
                            spr_Add_On_Earthquake.hasFocusable();
                            break;
                        case 3:
                            if (ll_policy_particulars.getVisibility() == View.VISIBLE) {
                                ll_policy_particulars.setVisibility(View.GONE);
                            }
                            tv_PolDetailCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                            et_firealliedSuminsured.setText("1500000");
                            et_BurglarySuminsured.setText("1500000");
                            et_CashinTransSuminsured.setText("75000");
                            et_CashinSafeSuminsured.setText("75000");
                            et_firealliedPremRate.setText("0.35");
                            et_BurglaryPremRate.setText("0.05");
                            et_CashinTransPremRate.setText("1.50");
                            et_CashinSafePremRate.setText("1.00");
                            et_firealliedRsPremium.setText("525");
                            et_BurglaryRsPremium.setText("75");
                            // 75000 × 1.50 / 1000 = 112.5, entered as 112.
                            et_CashinTransRsPremium.setText("112");
                            et_CashinSafeRsPremium.setText("75");
                            et_NetPremium.setText("1000");
                            et_Gross_Premium.setText("1000");
                            et_Payment_Amount.setText("1000");

                            //fill Sum Insured
                            tv_Enter_Fire_Sum_Insured.setText("1500000");
                            tv_Enter_Burgulary_Sum_Insured.setText("1500000");
                            tv_Enter_Cash_Transit_Sum_Insured.setText("75000");
                            tv_Enter_Cash_Counter_Sum_Insured.setText("75000");
                            // 1500000 + 1500000 + 75000 + 75000 = 3150000.
                            sumInsuredTotal = 3150000.00f;
                            spr_PolDetailCategory.clearFocus();
                            spr_Add_On_Earthquake.requestFocus();
                            spr_Add_On_Earthquake.requestFocusFromTouch();
                            spr_Add_On_Earthquake.hasFocusable();
                            break;
                        case 4:
                            if (ll_policy_particulars.getVisibility() == View.VISIBLE) {
                                ll_policy_particulars.setVisibility(View.GONE);
                            }
                            tv_PolDetailCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                            et_firealliedSuminsured.setText("2000000");
                            et_BurglarySuminsured.setText("2000000");
                            et_CashinTransSuminsured.setText("100000");
                            et_CashinSafeSuminsured.setText("100000");
                            et_firealliedPremRate.setText("0.35");
                            et_BurglaryPremRate.setText("0.05");
                            et_CashinTransPremRate.setText("1.50");
                            et_CashinSafePremRate.setText("1.00");
                            et_firealliedRsPremium.setText("700");
                            et_BurglaryRsPremium.setText("100");
                            et_CashinTransRsPremium.setText("150");
                            et_CashinSafeRsPremium.setText("100");
                            et_NetPremium.setText("1200");
                            et_Gross_Premium.setText("1200");
                            et_Payment_Amount.setText("1200");

                            //fill Sum Insured
                            tv_Enter_Fire_Sum_Insured.setText("2000000");
                            tv_Enter_Burgulary_Sum_Insured.setText("2000000");
                            tv_Enter_Cash_Transit_Sum_Insured.setText("100000");
                            tv_Enter_Cash_Counter_Sum_Insured.setText("100000");
                            // 2000000 + 2000000 + 100000 + 100000 = 4200000, which a float still
                            // holds exactly.
                            sumInsuredTotal = 4200000.00f;
                            spr_PolDetailCategory.clearFocus();
                            spr_Add_On_Earthquake.requestFocus();
                            spr_Add_On_Earthquake.requestFocusFromTouch();
                            spr_Add_On_Earthquake.hasFocusable();
                            break;
                        case 5:
                            // Position 5 is manual entry. It shows the particulars section instead
                            // of hiding it.
                            if (ll_policy_particulars.getVisibility() == View.GONE) {
                                ll_policy_particulars.setVisibility(View.VISIBLE);
                            }
                            tv_PolDetailCategory.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                            // Sums insured and premiums are cleared for the user to fill in, while
                            // the four rates are kept at the preset values.
                            et_firealliedSuminsured.setText("");
                            et_BurglarySuminsured.setText("");
                            et_CashinTransSuminsured.setText("");
                            et_CashinSafeSuminsured.setText("");
                            et_firealliedPremRate.setText("0.35");
                            et_BurglaryPremRate.setText("0.05");
                            et_CashinTransPremRate.setText("1.50");
                            et_CashinSafePremRate.setText("1.00");
                            et_firealliedRsPremium.setText("");
                            et_CashinTransRsPremium.setText("");
                            et_CashinSafeRsPremium.setText("");
                            et_BurglaryRsPremium.setText("");
                            et_NetPremium.setText("");
                            et_Gross_Premium.setText("");
                            et_Payment_Amount.setText("");
                            // sumInsuredTotal and the tv_Enter labels are not reset here, so they
                            // keep whatever the previous preset set.
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

        } catch (Exception ex) {
            // Errors are only logged. The spinner keeps whatever adapter or listener was set
            // before the failure.
            try {
                ex.printStackTrace();
                Log.e("SpinnerAdapterMeetError", "" + ex.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("CATEGORYSPINERR", "" + e.getMessage());
            }

        }
    }

}
