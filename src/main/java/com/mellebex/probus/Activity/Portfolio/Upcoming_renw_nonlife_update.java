/*
 * Shows one upcoming non-life renewal in a form filled from the launching Intent. onCreate reads
 * the saved colour and the Intent's ThemeColor and applies the theme before inflating
 * renew_nonlife_update. It then titles the toolbar with the policy number and fills the EditText
 * fields from the extras cno, customer_name, polType, polno, net_premium, insurer and exp_date.
 * Nothing on this screen sends or saves the values.
 */
package com.mellebex.probus.Activity.Portfolio;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.mellebex.probus.R;

public class Upcoming_renw_nonlife_update extends AppCompatActivity{

    String color = "";
    /**
     * Taken from the Intent's ThemeColor extra; it is null when the extra is absent.
     */
    String colour;
    /**
     * The labels are only looked up here; their text comes from the layout.
     */
    TextView tv_cno,tv_customername,tv_poltype,tv_polno,tv_net_premium,tv_insurer,tv_exp_date;
    EditText et_cno,et_customername,et_poltype,et_polno,et_net_premium,et_insurer,et_exp_date;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        SharedPreferences pref = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
        color = pref.getString("color", "");
        Intent intent = getIntent();
        String mCno = intent.getStringExtra("cno");
        String mCustomer_name = intent.getStringExtra("customer_name");
        String mPolType = intent.getStringExtra("polType");
        String mPolicyno = intent.getStringExtra("polno");
        String mNetpremium = intent.getStringExtra("net_premium");
        String mInsurer = intent.getStringExtra("insurer");
        String mExp_date = intent.getStringExtra("exp_date");
        colour = intent.getStringExtra("ThemeColor");
        try
        {
            // Runs before setContentView so the chosen theme applies to the inflated layout.
            setThemeUi(color,colour);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            Log.e("PENDPOLLIFERR", ""+ex.getMessage());
        }
        setContentView(R.layout.renew_nonlife_update);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        // The policy number from the polno extra is put into the title.
        getSupportActionBar().setTitle("Upc Renewal Policy No. "+mPolicyno);
        et_cno = (EditText)findViewById(R.id.et_renew_non_life_cno);
        et_customername = (EditText)findViewById(R.id.et_renew_non_life_customer_name);
        et_poltype = (EditText)findViewById(R.id.et_renew_non_life_polType);
        et_polno = (EditText)findViewById(R.id.et_renew_non_life_polno);
        et_net_premium = (EditText)findViewById(R.id.et_renew_non_life_net_premium);
        et_insurer = (EditText)findViewById(R.id.et_renew_non_life_insurer);
        et_exp_date =(EditText)findViewById(R.id.et_rener_nonLife_exp_date);
        tv_cno = (TextView)findViewById(R.id.tv_renew_non_life_cno);
        tv_customername =(TextView)findViewById(R.id.tv_renew_non_life_name);
        tv_poltype = (TextView)findViewById(R.id.tv_renew_life_product);
        tv_polno = (TextView)findViewById(R.id.tv_renew_policy_no);
        tv_net_premium = (TextView)findViewById(R.id.tv_renew_non_life_nte_premium);
        tv_insurer = (TextView)findViewById(R.id.tv_renew_non_life_insurer);
        tv_exp_date =(TextView)findViewById(R.id.tv_renew_non_life_exp_date);
        // Each field shows its extra as is; a missing extra gives null, which an EditText shows as
        // empty.
        et_cno.setText(mCno);
        et_customername.setText(mCustomer_name);
        et_poltype.setText(mPolType);
        et_polno.setText(mPolicyno);
        et_net_premium.setText(mNetpremium);
        et_exp_date.setText(mExp_date);
        et_insurer.setText(mInsurer);
    }

    /**
     * Picks the first of Blue, Pink and Turquoise that matches either argument, sets the matching
     * theme, and on API 21 and later also colours the navigation and status bars. With no match,
     * the default theme stays.
     */
    public void setThemeUi(String color,String colourr)
    {
        try
        {
            // A null colourr becomes "" so the equals calls on it below cannot throw; color comes
            // from preferences with a "" default and is not null.
            if (colourr == null) colourr = "";
            // Both sources are checked per colour, so the order of the branches decides conflicts.
            // For example, a saved "Turquoise" with an Intent "Blue" gives the Blue theme.
            if(color.equals("Blue")||color.equalsIgnoreCase("Blue") || colourr.equals("Blue")||colourr.equalsIgnoreCase("Blue"))
            {
                this.setTheme(R.style.ThemeBlue);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                {
                    Window window = this.getWindow();
                    window.setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlue));
                    window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlue));
                }
            }
            else if(color.equals("Pink")||color.equalsIgnoreCase("Pink") ||colourr.equals("Pink")||colourr.equalsIgnoreCase("Pink"))
            {
                this.setTheme(R.style.AppTheme);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                {
                    Window window = this.getWindow();
                    window.setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
                    window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                }
            }
            else if(color.equals("Turquoise")||color.equalsIgnoreCase("Turquoise") ||colourr.equals("Turquoise")||colourr.equalsIgnoreCase("Turquoise"))
            {
                this.setTheme(R.style.ThemeTurquoise);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                {
                    Window window = this.getWindow();
                    window.setNavigationBarColor(getResources().getColor(R.color.colorPrimaryTurquoise));
                    window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkTurquoise));
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            Log.e("ERRSETTHEMUI", "" + ex.getMessage());
        }
    }
}
