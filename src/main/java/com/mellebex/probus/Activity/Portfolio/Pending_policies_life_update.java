/*
 * Shows the details of one life-insurance policy passed in by the caller. onCreate reads eleven
 * string extras from the launching Intent and copies them into matching EditTexts from the
 * pending_life layout. The theme name comes from two sources, the "color" value stored in the
 * "isRegistered" shared preferences and the "ThemeColor" extra. setThemeUi applies it before
 * setContentView, so the inflated views pick it up. The toolbar shows the policy number in its
 * title, and its navigation button closes the screen.
 */
package com.mellebex.probus.Activity.Portfolio;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mellebex.probus.R;

public class Pending_policies_life_update extends AppCompatActivity {

    /**
     * Each EditText is bound by id after setContentView and receives exactly one Intent extra.
     */
    EditText et_cno,et_app_no,et_customername,et_insurer,et_product_type,et_polNo,et_start_date,et_ins_amt,et_premium,et_term,et_exp_date;
    TextView tv_cno,tv_app_no,tv_customername,tv_insurer,tv_product_type,tv_polNo,tv_start_date,tv_ins_amt,tv_premium,tv_term,tv_exp_date;

    //SHARED PREF STRING
    String color = "";
    /**
     * Holds the "ThemeColor" extra; it is null when the caller did not supply one.
     */
    String colour;

    @Override
       protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //*****Code for getting current theme value through shared*****
        SharedPreferences s = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
        // The "" default keeps color non-null, so setThemeUi can call color.equals without a null
        // check.
        color = s.getString("color", "");
        //*****

        Intent i = getIntent();
        // A missing extra yields null here; setText(null) later simply shows an empty field.
        String cno = i.getStringExtra("cno");
        String customer_name = i.getStringExtra("customer_name");
        String product_type = i.getStringExtra("product");
        String polNo = i.getStringExtra("polNo");
        String app_no = i.getStringExtra("applNo");
        String start_date = i.getStringExtra("strt_date");
        String exp_date = i.getStringExtra("exp_date");
        String ins_amt = i.getStringExtra("insured_amt");
        String premium = i.getStringExtra("premium");
        String term = i.getStringExtra("term");
        String insurer = i.getStringExtra("insurer");
        colour = i.getStringExtra("ThemeColor");

           try {
            // Runs before setContentView because setTheme only affects views inflated afterwards.
            // A failure is logged and the screen continues with the manifest theme.
            setThemeUi(color, colour);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PENDPOLLIFERR", "" + e.getMessage());
        }

           //setcontentview

    setContentView(R.layout.pending_life);
    // Set after the layout is attached, so it overrides whatever window background the chosen
    // theme defines.
    getWindow().getDecorView().setBackgroundColor(Color.WHITE);


           Toolbar toolbar = findViewById(R.id.toolbar_activity);

           setSupportActionBar(toolbar);


           // The action bar exists here only because setSupportActionBar was called just above.
           getSupportActionBar().setDisplayShowHomeEnabled(true);


           // Finishing the activity returns the user to whichever screen launched it.
           toolbar.setNavigationOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                   finish();
               }
           });

// String concatenation turns a missing polNo into the literal text "null" in the title.
getSupportActionBar().setTitle("Uncon. (LI) Pol. No. "+polNo);

           //initialising et
    this.et_cno = findViewById(R.id.et_pending_life_cno);
    this.et_app_no = findViewById(R.id.et_pending_life_appl_no);
    this.et_customername = findViewById(R.id.et_pending_life_customer_name);
    this.et_insurer = findViewById(R.id.et_pending_Life_insurer);
    this.et_product_type = findViewById(R.id.et_pending_life_product_type);
    this.et_polNo = findViewById(R.id.et_pening_life_polno);
    this.et_start_date = findViewById(R.id.et_pending_life_start_date);
    this.et_ins_amt = findViewById(R.id.et_pending_Life_insamt);
    this.et_premium = findViewById(R.id.et_pending_Life_premium);
    this.et_term = findViewById(R.id.et_pending_Life_term);
    this.et_exp_date = findViewById(R.id.et_pending_Life_exp_date);

           //initialising tv
    this.tv_cno = findViewById(R.id.tv_pending_life_cno);
    this.tv_app_no = findViewById(R.id.tv_pending_life_applno);
    this.tv_customername = findViewById(R.id.tv_pending_life_name);
    this.tv_insurer = findViewById(R.id.tv_pending_life_insurer);
    this.tv_product_type = findViewById(R.id.tv_pending_life_product);
    this.tv_polNo = findViewById(R.id.tv_pending_life_policy_no);
    this.tv_start_date = findViewById(R.id.tv_pending_life_strtdate);
    this.tv_ins_amt = findViewById(R.id.tv_pending_life_insured_amt);
    this.tv_premium = findViewById(R.id.tv_pending_life_premium);
    this.tv_term = findViewById(R.id.tv_pending_life_term);
    this.tv_exp_date = findViewById(R.id.tv_pending_life_expdate);


    //setting intent values to the edit texts for showing

           this.et_cno.setText(cno);
           this.et_customername.setText(customer_name);
           this.et_product_type.setText(product_type);
           this.et_polNo.setText(polNo);
           this.et_app_no.setText(app_no);
           this.et_start_date.setText(start_date);
           this.et_exp_date.setText(exp_date);
           this.et_ins_amt.setText(ins_amt);
           this.et_premium.setText(premium);
           this.et_term.setText(term);
           this.et_insurer.setText(insurer);
}

    /**
     * Checks Blue, then Pink, then Turquoise, and the first branch whose name matches either
     * argument wins. For example, color "Pink" with colour "Blue" selects ThemeBlue because Blue
     * is tested first. Pink maps to AppTheme. Any other value in both arguments leaves the theme
     * and bar colours untouched.
     */
    public void setThemeUi(String color,String colour) {
        try {

            //************SETTING THEME***************
            if (color.equals("Blue") || color.equalsIgnoreCase("Blue") || "Blue".equals(colour) || "Blue".equalsIgnoreCase(colour)) {
                this.setTheme(R.style.ThemeBlue);

                //************SETTING STATUSBAR COLOUR***************

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlue));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlue));
                }
            } else if (color.equals("Pink") || color.equalsIgnoreCase("Pink") || "Pink".equals(colour) || "Pink".equalsIgnoreCase(colour)) {
                this.setTheme(R.style.AppTheme);

                //**************Setting statusbar colour*************

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                }
            } else if (color.equals("Turquoise") || color.equalsIgnoreCase("Turquoise") || "Turquoise".equals(colour) || "Turquoise".equalsIgnoreCase(colour)) {
                this.setTheme(R.style.ThemeTurquoise);

                //******************Setting statusbar colour***************

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryTurquoise));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkTurquoise));
                }
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            Log.e("ERRSETTHEMUI",""+e.getMessage());
        }
    }

}
