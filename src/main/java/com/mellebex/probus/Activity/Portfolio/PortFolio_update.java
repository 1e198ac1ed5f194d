/*
 * Shows one (LI) portfolio policy whose details arrive as Intent string extras. onCreate reads the
 * saved colour preference and the ThemeColor extra and lets setThemeUi pick the theme and bar
 * colours before inflating the layout. It then sets up a toolbar whose navigation button finishes
 * the activity and copies each extra into its field. It reuses the layout of
 * PortFolio_non_life_update but leaves the labels as the layout defines them and does not write
 * the preference back.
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

public class PortFolio_update extends AppCompatActivity {
    /**
     * Saved "color" preference, read at the start of onCreate so the theme can be chosen before
     * inflation.
     */
    String color="";
    EditText et_cno;
    EditText et_product_type;
    EditText et_polno;
    EditText et_coverno;
    EditText et_startdate;
    EditText et_exp_date;
    EditText et_insureamt;
    EditText et_insurer;

    TextView tv_cno;
    TextView tv_product_type;
    TextView tv_polno;
    TextView tv_coverno;
    TextView tv_startdate;
    TextView tv_exp_date;
    TextView tv_insureamt;
    TextView tv_insurer;

    /**
     * ThemeColor extra; null when the caller omits it, which setThemeUi tolerates.
     */
    String colour;

    /**
     * The steps run in the order theme, then setContentView, then view lookups; moving setThemeUi
     * after setContentView would leave the inflated views in the previous style.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences pref = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
        color = pref.getString("color","");

        Intent i = getIntent();
        String cno = i.getStringExtra("cno");
        String product_type = i.getStringExtra("product_type");
        String polno = i.getStringExtra("polno");
        String coverno = i.getStringExtra("coverno");
        String startdate = i.getStringExtra("startdate");
        String exp_date = i.getStringExtra("exp_date");
        String insureamt = i.getStringExtra("insureamt");
        String insurer = i.getStringExtra("insurer");
         colour = i.getStringExtra("ThemeColor");

        try {
            setThemeUi(color,colour);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PENDPOLLIFERR",""+e.getMessage());
        }

        // Same layout as the (GI) portfolio screen: here et_portfolio_product_type holds the
        // product type and et_portfolio_insurerAmt the insureamt extra.
        setContentView(R.layout.portfolio_life_info);

        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PortFolio_update.this.finish();

            }
        });

        // A missing polno shows as "null" in the title through string concatenation.
        getSupportActionBar().setTitle("LI Policy No. "+polno);


        et_cno=         (EditText)findViewById(R.id.et_portfolio_cno);
        et_product_type=(EditText)findViewById(R.id.et_portfolio_product_type);
        et_polno=       (EditText)findViewById(R.id.et_portfolio_polno);
        et_coverno=     (EditText)findViewById(R.id.et_portfolio_coverno);
        et_startdate=   (EditText)findViewById(R.id.et_portfolio_startdate);
        et_exp_date=    (EditText)findViewById(R.id.et_portfolio_exp_date);
        et_insureamt=   (EditText)findViewById(R.id.et_portfolio_insurerAmt);
        et_insurer=     (EditText)findViewById(R.id.et_portfolio_insurer);


        tv_cno=         (TextView)findViewById(R.id.tv_portfolio_cno);
        // The ids keep the other screen's names: tv_product_type is bound to the id that screen
        // uses for customer name, and tv_insureamt to its gross-premium label.
        tv_product_type=(TextView)findViewById(R.id.tv_portfolio_non_life_customer_name);
        tv_polno  =     (TextView)findViewById(R.id.tv_portfolio_polno);
        tv_coverno =     (TextView)findViewById(R.id.tv_portfolio_coverno);
        tv_startdate=   (TextView)findViewById(R.id.tv_portfolio_startdate);
        tv_exp_date  =   (TextView)findViewById(R.id.tv_portfolio_exp_date);
        tv_insureamt =   (TextView)findViewById(R.id.tv_portfolio_non_life_gross_premium);
        tv_insurer =     (TextView)findViewById(R.id.tv_portfolio_insurer);

        // Each extra fills the field of matching meaning; an absent extra is null.
        et_cno.setText(cno);
        et_product_type.setText(product_type);
        et_polno.setText(polno);
        et_coverno.setText(coverno);
        et_startdate.setText(startdate);
        et_exp_date.setText(exp_date);
        et_insureamt.setText(insureamt);
        et_insurer.setText(insurer);
    }

    /**
     * Picks the first of Blue, Pink and Turquoise that either argument names, ignoring case. For
     * example, an empty colorPref with colorIntent "Turquoise" gives ThemeTurquoise, while
     * colorPref "Blue" wins over any colorIntent. With no match nothing changes. It must run
     * before setContentView.
     */
    public void setThemeUi(String colorPref,String colorIntent)
    {
        // A null colorPref throws on its first equals; the catch below logs it and theming is
        // skipped.
        try {
            // A null colorIntent matches no colour, so the preference alone decides.
            if(( colorPref.equals("Blue")||colorPref.equalsIgnoreCase("Blue"))||("Blue".equals(colorIntent)||"Blue".equalsIgnoreCase(colorIntent)))
            {
                setTheme(R.style.ThemeBlue);
                // Bar colours need window methods from API 21 (Lollipop), so older devices keep
                // the style without bar tinting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {


                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlue));

                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlue));
                }
            }
            else if((colorPref.equals("Pink")||colorPref.equalsIgnoreCase("Pink"))||("Pink".equals(colorIntent)||"Pink".equalsIgnoreCase(colorIntent)))
            {
                // Pink selects the default app style and the unsuffixed primary colours.
                setTheme(R.style.AppTheme);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {


                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));

                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                }
            }
            else  if((colorPref.equals("Turquoise")||colorPref.equalsIgnoreCase("Turquoise"))||("Turquoise".equals(colorIntent)||"Turquoise".equalsIgnoreCase(colorIntent)))
            {
                setTheme(R.style.ThemeTurquoise);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {


                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryTurquoise));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkTurquoise));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRSETTHEMUI",""+e.getMessage());
        }
    }
}
