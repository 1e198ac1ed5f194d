/*
 * Shows one (GI) portfolio policy from Intent string extras and offers a button that opens its
 * policy document. onCreate reads the saved colour and the ThemeColor extra and applies the theme
 * through setThemeUi before inflating a layout it shares with PortFolio_update. It then relabels
 * two fields, tints the button and saves the matched colour name back to the "color" preference.
 * auto_id, cno and colour are kept in fields because the button's click handler reads them later
 * to build the Intent for View_Policy_Document.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellebex.probus.Activity.Documents.View_Policy_Document;
import com.mellebex.probus.R;

public class PortFolio_non_life_update extends AppCompatActivity {
    /**
     * Saved "color" preference, read in onCreate before any theme decision.
     */
    String color="";

    EditText et_cno;
    EditText et_customer_name;
    EditText et_polno;
    EditText et_coverno;
    EditText et_startdate;
    EditText et_exp_date;
    EditText et_grossPremium;
    EditText et_insurer;
    TextView tv_cno;
    TextView tv_polno;
    TextView tv_coverno;
    TextView tv_startdate;
    TextView tv_exp_date;
    TextView tv_insurer;
    TextView tv_customer_name;
    TextView tv_gross_prem;
    Button btn_view_doc_policy;
    LinearLayout ll_doc_type;

    EditText et_polType;

    /**
     * Kept as fields, not locals, so the click listener can still forward them after onCreate
     * returns.
     */
    String auto_id;
    String cno;

    /**
     * ThemeColor extra; it may stay null and is passed on unchanged to the document screen.
     */
    String colour=null;

    /**
     * The Intent is read first here, but the theme is still applied before setContentView, which
     * is the step that has to come before inflation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
             cno = i.getStringExtra("cno");
             auto_id = i.getStringExtra("auto_id");
        String customer_name = i.getStringExtra("customer_name");
        i.getStringExtra("polType");
        String polno = i.getStringExtra("polno");
        String coverno = i.getStringExtra("coverno");
        String startdate = i.getStringExtra("startdate");
        String exp_date = i.getStringExtra("exp_date");
        String grossPremium = i.getStringExtra("grossPremium");
        String insurer = i.getStringExtra("insurer");
        colour=i.getStringExtra("ThemeColor");

        SharedPreferences pref = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
        // Read once: this value drives both setThemeUi and the button colour below, so the two
        // agree even though the preference is rewritten later in this method.
        color = pref.getString("color","");

        try {
            setThemeUi(color,colour);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PENDPOLLIFERR",""+e.getMessage());
        }

                // The layout is shared with PortFolio_update, so some ids carry the names of that
                // screen's data: here et_portfolio_product_type holds the customer name and
                // et_portfolio_insurerAmt the gross premium.
                setContentView(R.layout.portfolio_life_info);

        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PortFolio_non_life_update.this.finish();
            }
        });
        // A missing polno shows as "null" in the title through string concatenation.
        getSupportActionBar().setTitle("GI Policy No. "+polno);


        et_cno=         (EditText)findViewById(R.id.et_portfolio_cno);
        et_customer_name=(EditText)findViewById(R.id.et_portfolio_product_type);
        et_polno=       (EditText)findViewById(R.id.et_portfolio_polno);
        et_coverno=     (EditText)findViewById(R.id.et_portfolio_coverno);
        et_startdate=   (EditText)findViewById(R.id.et_portfolio_startdate);
        et_exp_date=    (EditText)findViewById(R.id.et_portfolio_exp_date);
        et_grossPremium=(EditText)findViewById(R.id.et_portfolio_insurerAmt);
        et_insurer=     (EditText)findViewById(R.id.et_portfolio_insurer);
        btn_view_doc_policy= (Button)findViewById(R.id.btn_portfolio__doc_policy);


        tv_cno=         (TextView)findViewById(R.id.tv_portfolio_cno);
        tv_polno=       (TextView)findViewById(R.id.tv_portfolio_polno);
        tv_coverno =     (TextView)findViewById(R.id.tv_portfolio_coverno);
        tv_startdate=   (TextView)findViewById(R.id.tv_portfolio_startdate);
        tv_exp_date  =   (TextView)findViewById(R.id.tv_portfolio_exp_date);
        tv_insurer =     (TextView)findViewById(R.id.tv_portfolio_insurer);
        tv_customer_name =(TextView)findViewById(R.id.tv_portfolio_non_life_customer_name);
        tv_gross_prem =   (TextView)findViewById(R.id.tv_portfolio_non_life_gross_premium);
        ll_doc_type=(LinearLayout)findViewById(R.id.ll_portfolio_doc_type);
        // The two labels whose fields mean something different on this screen than in
        // PortFolio_update are overwritten here.
        tv_customer_name.setText("Customer Name");
        tv_gross_prem.setText("Gross Premium");

        // Uses the same priority as setThemeUi: Blue, then Pink, then Turquoise, from the saved
        // value or the extra, ignoring case. The matched name is written back in fixed case, so an
        // extra of "turquoise" with an empty preference stores "Turquoise", and later reads of
        // "color" see it. commit writes synchronously. With no match, the button keeps its layout
        // colour and the preference is untouched.
        if(color.equals("Blue")||color.equalsIgnoreCase("Blue")||"Blue".equalsIgnoreCase(colour))
        {
            btn_view_doc_policy.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlue));
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("color","Blue");
            editor.commit();
        }
        else if (color.equals("Pink")||color.equalsIgnoreCase("Pink")||"Pink".equalsIgnoreCase(colour)){
            btn_view_doc_policy.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("color","Pink");
            editor.commit();
        }
        else if (color.equals("Turquoise")||color.equalsIgnoreCase("Turquoise")||"Turquoise".equalsIgnoreCase(colour)){
            btn_view_doc_policy.setBackgroundColor(getResources().getColor(R.color.colorPrimaryTurquoise));
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("color","Turquoise");
            editor.commit();
        }
        // The document-type row is forced visible on this screen, whatever visibility the layout
        // gives it.
        if(ll_doc_type.getVisibility()==View.GONE)
            ll_doc_type.setVisibility(View.VISIBLE);

        et_cno.setText(cno);
        et_customer_name.setText(customer_name);
        et_polno.setText(polno);
        et_coverno.setText(coverno);
        et_startdate.setText(startdate);
        et_exp_date.setText(exp_date);
        et_grossPremium.setText(grossPremium);
        et_insurer.setText(insurer);
        // Each tap builds a fresh Intent from the current field values, forwarding auto_id and cno
        // under the keys they arrived with, and the theme extra so the next screen can use the
        // same colour.
        btn_view_doc_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(PortFolio_non_life_update.this, View_Policy_Document.class);
                i.putExtra("auto_id",auto_id);
                i.putExtra("cno",cno);
                i.putExtra("ThemeColor", colour);


                startActivity(i);
            }
        });
    }

    /**
     * Theme selection is the first colour, in the order Blue, Pink, Turquoise, matched by either
     * argument, ignoring case. A null colorIntent matches no colour.
     */
    public void setThemeUi(String colorPref,String colorIntent)
    {
        // A null colorPref throws on its first equals; the catch logs it and no theme is set.
        try {
            if(( colorPref.equals("Blue")||colorPref.equalsIgnoreCase("Blue"))||("Blue".equals(colorIntent)||"Blue".equalsIgnoreCase(colorIntent)))
            {
                setTheme(R.style.ThemeBlue);
                // Bar colours need window methods from API 21, so earlier devices get only the
                // style.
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
