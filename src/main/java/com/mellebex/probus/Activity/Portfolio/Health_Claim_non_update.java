/*
 * Shows a health claim by reusing the non-health claim layout and turning it to health fields.
 * onCreate reads the claim values from the launching Intent and applies the theme via setThemeUi
 * before inflation. It then hides the surveyor-name and claim-id rows, relabels two captions and
 * fills the remaining fields. Unlike the non-health screen, it has no document button and does not
 * write the theme choice back to preferences.
 */
package com.mellebex.probus.Activity.Portfolio;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellebex.probus.R;

public class Health_Claim_non_update extends AppCompatActivity {

    EditText  et_cno, et_customername, et_insurer, et_poltype,et_polNo, et_gross_prem, et_exp_date,  et_claim_amt, et_settle_date, et_serveyorfirm;
    TextView  tv_cno, tv_cust_name, tv_insurer, tv_poltype, tv_policyNo, tv_gross_prem, tv_exp_date, tv_claim_amt, tv_settle_Date, tv_serveyorfirm;
    LinearLayout ll_serveyorname,ll_claim_id;
    /**
     * Theme name stored under "color" in the "isRegistered" preferences; the empty default means
     * only colour can choose a theme when nothing is stored.
     */
    String color = "";
    /**
     * "ThemeColor" extra, possibly null; all checks compare from the literal side so null matches
     * nothing.
     */
    String colour;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        String cno = i.getStringExtra("cno");
        String customer_name = i.getStringExtra("customer_name");
        String insurer = i.getStringExtra("insurer");
        String polNo = i.getStringExtra("polNo");
        String pol_type = i.getStringExtra("pol_type");
        String gross_prem = i.getStringExtra("gross_prem");
        String exp_date = i.getStringExtra("exp_date");
        String claim_amt = i.getStringExtra("claim_amt");
        String settle_date = i.getStringExtra("settle_date");
        String serverorfirm = i.getStringExtra("serverorfirm");
        colour = i.getStringExtra("ThemeColor");
        color = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE).getString("color", "");

        // Setting Theme Color
        try {
            // Called before setContentView, since a theme set after inflation does not restyle
            // existing views.
            setThemeUi(color, colour);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PENDPOLLIFERR", "" + e.getMessage());
        }
        // Reuses the non-health claim layout, which is why the view IDs below carry non-life
        // names.
        setContentView(R.layout.active_claim);

        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A null polNo appears as the text "null" in the title.
        getSupportActionBar().setTitle("Health Claim Pol. No. "+polNo);
        
        et_cno = (EditText)findViewById(R.id.et_active_non_life_cno);
        et_customername = (EditText)findViewById(R.id.et_active_non_life_customer_name);
        et_insurer = (EditText)findViewById(R.id.et_active_non_life_insurer);
        et_polNo = (EditText)findViewById(R.id.et_active_non_life_polno);
        et_poltype = (EditText)findViewById(R.id.et_active_non_life_polType);
        // The layout's sum-insured field carries the gross premium on this screen.
        et_gross_prem = (EditText)findViewById(R.id.et_active_non_life_sum_insured);
        et_exp_date = (EditText)findViewById(R.id.et_active_nonLife_exp_date);
        et_claim_amt = (EditText)findViewById(R.id.et_active_non_life_claim_amt);
        // The claim-date field carries the settle date here.
        et_settle_date = (EditText)findViewById(R.id.et_active_non_life_claim_date);
        et_serveyorfirm = (EditText)findViewById(R.id.et_active_non_life_servey_firm);

        tv_gross_prem = (TextView)findViewById(R.id.tv_health_non_gross_prem);
        tv_settle_Date = (TextView)findViewById(R.id.tv_health_non_settle_date);
        tv_cno = (TextView)findViewById(R.id.tv_active_claim_cno);
        tv_cust_name = (TextView)findViewById(R.id.tv_active_claim_name);
        tv_insurer = (TextView)findViewById(R.id.tv_active_claim_insurer);
        tv_poltype = (TextView)findViewById(R.id.tv_active_non_life_product);
        tv_policyNo = (TextView)findViewById(R.id.tv_renew_policy_no);
        tv_exp_date = (TextView)findViewById(R.id.tv_active_claim_exp_date);
        tv_claim_amt = (TextView)findViewById(R.id.tv_active_claim_claim_amt);
        tv_serveyorfirm = (TextView)findViewById(R.id.tv_active_claim_sureveyorfirm);
        ll_serveyorname = (LinearLayout)findViewById(R.id.ll_health_claim_non_servey_name);
        ll_claim_id = (LinearLayout)findViewById(R.id.ll_health_claim_non_claim_id);

        // Hides the surveyor-name row, which has no health-claim value; a row already INVISIBLE or
        // GONE is left as it is.
        if (ll_serveyorname.getVisibility() == View.VISIBLE ){
            ll_serveyorname.setVisibility(View.GONE);
        }

        if (ll_claim_id.getVisibility() == View.VISIBLE){
            ll_claim_id.setVisibility(View.GONE);
        }
        
        // Relabels the reused captions to match the values placed in their fields.
        tv_gross_prem.setText("Gross Premium");
        tv_settle_Date.setText("Settle Date");

        et_cno.setText(cno);
        et_customername.setText(customer_name);
        et_insurer.setText(insurer);
        et_poltype.setText(pol_type);
        et_polNo.setText(polNo);
        et_gross_prem.setText(gross_prem);
        et_exp_date.setText(exp_date);
        et_claim_amt.setText(claim_amt);
        et_settle_date.setText(settle_date);
        et_serveyorfirm.setText(serverorfirm);

    }

    /**
     * Chooses Blue, Pink or Turquoise by the first name matching either argument
     * case-insensitively. It sets that theme, and on API 21 and later the navigation and status
     * bar colours too. With no match, nothing changes.
     */
    public void setThemeUi(String s,String ThemeColor){

        try {
            if (s.equals("Blue")||s.equalsIgnoreCase("Blue")||"Blue".equals(ThemeColor)||"Blue".equalsIgnoreCase(ThemeColor)) {
                setTheme(R.style.ThemeBlue);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getWindow();
                    window.setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlue));
                    window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlue));
                }

            } else if (s.equals("Pink")||s.equalsIgnoreCase("Pink")||"Pink".equals(ThemeColor)||"Pink".equalsIgnoreCase(ThemeColor)) {
                setTheme(R.style.AppTheme);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getWindow();
                    window.setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
                    window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                }

            } else if (s.equals("Turquoise")||s.equalsIgnoreCase("Turquoise")||"Turquoise".equals(ThemeColor)||"Turquoise".equalsIgnoreCase(ThemeColor)) {
                setTheme(R.style.ThemeTurquoise);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getWindow();
                    window.setNavigationBarColor(getResources().getColor(R.color.colorPrimaryTurquoise));
                    window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkTurquoise));
                }

            }
        }catch (Exception e){
            e.printStackTrace();
            Log.e("ERRSETTHEMUI",""+e.getMessage());
        }
    }
}
