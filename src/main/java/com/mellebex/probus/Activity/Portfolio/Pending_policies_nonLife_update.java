/*
 * Displays the details of one unconfirmed (GI) policy, which arrive as Intent string extras, in a
 * colour theme. onCreate reads the saved colour preference and the ThemeColor extra and has
 * setThemeUi apply the theme and bar colours before the layout is inflated. It then builds the
 * toolbar and copies each extra into its matching field. The toolbar's navigation button finishes
 * the activity. Nothing is written back: the screen only reads the Intent and the shared
 * preferences.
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

public class Pending_policies_nonLife_update extends AppCompatActivity {
    /**
     * Theme name from the "color" preference; setThemeUi compares it alongside colour, and within
     * each colour either one can select it.
     */
    String color="";
    /**
     * ThemeColor extra from the launching Intent; null when the caller omits it.
     */
    String colour;
    /**
     * Form fields, each filled in onCreate from the Intent extra of the same meaning.
     */
    EditText et_cno;
    EditText et_customername;
    EditText et_insurer;
    EditText et_pol_type;
    EditText et_inst_no;
    EditText et_pol_no;
    EditText et_gross_premium;
    EditText et_start_date;
    EditText et_exp_date;
    EditText et_coverNo;

    /**
     * Labels for those fields; onCreate looks them up but leaves their text as the layout defines
     * it.
     */
    TextView tv_cno;
    TextView tv_customername;
    TextView tv_insurer;
    TextView tv_pol_type;
    TextView tv_inst_no;
    TextView tv_pol_no;
    TextView tv_gross_premium;
    TextView tv_start_date;
    TextView tv_exp_date;
    TextView tv_coverNo;
    /**
     * The order of steps matters: setTheme does not restyle views that already exist, so the
     * preference and extras are read and the theme chosen before setContentView inflates the
     * layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // "color" falls back to "" when it was never stored, and "" matches no theme name.
        SharedPreferences pref = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
        color = pref.getString("color","");

        // Every value is read as a string extra, and a key the caller did not put yields null.
        Intent i = getIntent();
        String cno=i.getStringExtra("cno");
        String customer_name=i.getStringExtra("customer_name");
        String ins_no=i.getStringExtra("ins_no");
        String pol_type=i.getStringExtra("pol_type");
        String cover_no=i.getStringExtra("cover_no");
        String pol_no=i.getStringExtra("pol_no");
        String exp_date=i.getStringExtra("exp_date");
        String start_date=i.getStringExtra("start_date");
        String gross_premium=i.getStringExtra("gross_premium");
        String insurer=i.getStringExtra("insurer");
         colour = i.getStringExtra("ThemeColor");

        try {
            setThemeUi(color,colour);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRPENDPOLNONLIFEERR",""+e.getMessage());
        }

        setContentView(R.layout.pending_nonlife);

        // The decor view is painted white after inflation, so the window background is white
        // whichever theme was applied.
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_activity);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The back arrow closes this screen, returning to the activity that started it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Pending_policies_nonLife_update.this.finish();

            }
        });
        // String concatenation turns a missing pol_no into the text "null" in the title.
        getSupportActionBar().setTitle("Unconfirmed (GI) Pol. No. "+pol_no);

        // These lookups need setContentView to have run above; before it, findViewById finds
        // nothing.
        et_cno=         (EditText)findViewById(R.id.et_pending_nonlife_cno);
        et_customername=(EditText)findViewById(R.id.et_pending_nonlife_customer_name);
        et_insurer=     (EditText)findViewById(R.id.et_pending_nonLife_insurer);
        et_pol_type=    (EditText)findViewById(R.id.et_pending_nonlife_polType);
        et_inst_no=     (EditText)findViewById(R.id.et_pending_nonlife_inst_no);
        et_pol_no=       (EditText)findViewById(R.id.et_pending_nonlife_pol_no);
        et_gross_premium=(EditText)findViewById(R.id.et_pending_nonLife_grosspremium);
        et_start_date=   (EditText)findViewById(R.id.et_pending_nonLife_start_date);
        et_exp_date=     (EditText)findViewById(R.id.et_pending_nonLife_exp_date);
        et_coverNo=     (EditText)findViewById(R.id.et_pending_nonlife_cover_no);


        tv_cno=         (TextView)findViewById(R.id.tv_pending_nonlife_cno);
        tv_customername=(TextView)findViewById(R.id.tv_pending_nonlife_customer_name);
        tv_insurer=     (TextView)findViewById(R.id.tv_pending_nonlife_insurer);
        tv_pol_type=    (TextView)findViewById(R.id.tv_pending_life_product);
        tv_inst_no=     (TextView)findViewById(R.id.tv_pending_nonlife_instno);
        tv_pol_no=       (TextView)findViewById(R.id.tv_pending_nonlife_pol_no);
        tv_gross_premium=(TextView)findViewById(R.id.tv_pending_nonlife_grossprem);
        tv_start_date=   (TextView)findViewById(R.id.tv_pending_nonlife_startdate);
        tv_exp_date=     (TextView)findViewById(R.id.tv_pending_nonlife_exp_date);
        tv_coverNo=     (TextView)findViewById(R.id.tv_pending_nonlife_cover_no);

        // Key names and field names differ in places: ins_no fills et_inst_no and cover_no fills
        // et_coverNo, so keep these pairings when adding fields.
        et_cno.setText(cno);
        et_customername.setText(customer_name);
        et_pol_type.setText(pol_type);
        et_inst_no.setText(ins_no);
        et_coverNo.setText(cover_no);
        et_exp_date.setText(exp_date);
        et_pol_no.setText(pol_no);
        et_start_date.setText(start_date);
        et_gross_premium.setText(gross_premium);
        et_insurer.setText(insurer);

    }

    /**
     * Chooses one of three themes from two colour names, checking Blue, then Pink, then Turquoise,
     * and accepting a case-insensitive match on either argument; the first match wins. For
     * example, colorPref "pink" with colorIntent "BLUE" gives ThemeBlue, because Blue is tested
     * first. If neither argument names one of the three colours, no theme is set here and the bar
     * colours are left alone. It must be called before setContentView.
     */
    public void setThemeUi(String colorPref,String colorIntent)
    {
        // A null colorPref throws on its first equals call; this try catches and logs it, so no
        // theme is applied.
        try {
            // A matching colorPref short-circuits, so colorIntent is not read. A null colorIntent
            // is treated as empty, so it matches no colour.
            if (colorIntent == null) colorIntent = "";
            if(( colorPref.equals("Blue")||colorPref.equalsIgnoreCase("Blue"))||(colorIntent.equals("Blue")||colorIntent.equalsIgnoreCase("Blue")))
            {
                setTheme(R.style.ThemeBlue);
                // Navigation and status bar colours can only be set through these window methods
                // from API 21 (Lollipop), so older devices get the style without bar tinting.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {


                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlue));

                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlue));
                }
            }
            else if((colorPref.equals("Pink")||colorPref.equalsIgnoreCase("Pink"))||(colorIntent.equals("Pink")||colorIntent.equalsIgnoreCase("Pink")))
            {
                // Pink selects the default app style and the unsuffixed primary colours.
                setTheme(R.style.AppTheme);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {


                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));

                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                }
            }
            else  if((colorPref.equals("Turquoise")||colorPref.equalsIgnoreCase("Turquoise"))||(colorIntent.equals("Turquoise")||colorIntent.equalsIgnoreCase("Turquoise")))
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
