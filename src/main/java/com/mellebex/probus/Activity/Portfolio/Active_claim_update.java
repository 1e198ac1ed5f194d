/*
 * Shows one non-health insurance claim in read-only style fields and opens its document list.
 * onCreate reads the claim values from the launching Intent. It picks a theme from the "color"
 * value stored in the "isRegistered" preferences or the "ThemeColor" extra, and applies it through
 * setThemeUi before inflating the layout. It then fills the fields, tints the document button and
 * stores the chosen theme name back into the preferences. A tap on the button starts
 * Active_claim_documents with the claim's keys and the extra theme name.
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
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mellebex.probus.Activity.Documents.Active_claim_documents;
import com.mellebex.probus.R;

public class Active_claim_update extends AppCompatActivity {

    Button btn_active_claim_doc_type;
    EditText et_cno, et_customername, et_insurer, et_poltype, et_policyNo, et_sum_insured, et_exp_date, et_claim_amt, et_claim_date, et_serveyorfirm, et_serveyorname,et_claim_id;
    TextView tv_cno, tv_cust_name, tv_insurer, tv_poltype, tv_policyNo, tv_sum_insured, tv_exp_date, tv_claim_amt, tv_claim_date, tv_serveyorfirm, tv_serveyorname,tv_claim_id;
    LinearLayout ll_doc_type;
    /**
     * color holds the theme name read from preferences and auto_id an extra forwarded on the
     * button tap; as fields, both stay readable from the click listener.
     */
    String color = "", auto_id;
    /**
     * Holds the "ThemeColor" extra, which is null when the caller leaves it out; every comparison
     * puts the literal first, so a null here just matches no branch.
     */
    String colour= null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        // Declared final because the anonymous click listener below captures it.
        final String cno = i.getStringExtra("cno");
        String customer_name = i.getStringExtra("customer_name");
        String insurer = i.getStringExtra("insurer");
        String pol_type = i.getStringExtra("pol_type");
        String polNo = i.getStringExtra("polNo");
        String sum_insured = i.getStringExtra("sum_insured");
        String exp_date = i.getStringExtra("exp_date");
        String claim_amt = i.getStringExtra("claim_amt");
        String claim_date = i.getStringExtra("claim_date");
        String serverorfirm = i.getStringExtra("serverorfirm");
        String serveyorname = i.getStringExtra("serveyorname");
        // Read under the key "ClaimID" but forwarded to the documents screen under "claim_id".
        final String claim_id = i.getStringExtra("ClaimID");
        auto_id = i.getStringExtra("auto_id");
        colour= i.getStringExtra("ThemeColor");
        // Defaults to an empty string, so with nothing stored only the intent's colour can select
        // a theme.
        color = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE).getString("color", "");
        // Setting Theme Color
        try {
            // Must run before setContentView, because setTheme only affects views inflated after
            // it.
            setThemeUi(color, colour);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PENDPOLLIFERR", "" + e.getMessage());
        }
        setContentView(R.layout.active_claim);

        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The navigation icon closes this screen, returning to whatever activity launched it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // String concatenation turns a missing polNo into the text "null" in the title.
        getSupportActionBar().setTitle("NonHealth Claim Pol. No. "+polNo);

        et_cno = (EditText)findViewById(R.id.et_active_non_life_cno);
        et_customername = (EditText)findViewById(R.id.et_active_non_life_customer_name);
        et_insurer = (EditText)findViewById(R.id.et_active_non_life_insurer);
        et_poltype = (EditText)findViewById(R.id.et_active_non_life_polType);
        et_policyNo = (EditText)findViewById(R.id.et_active_non_life_polno);
        et_sum_insured = (EditText)findViewById(R.id.et_active_non_life_sum_insured);
        et_exp_date = (EditText)findViewById(R.id.et_active_nonLife_exp_date);
        et_claim_amt = (EditText)findViewById(R.id.et_active_non_life_claim_amt);
        et_claim_date = (EditText)findViewById(R.id.et_active_non_life_claim_date);
        et_serveyorfirm = (EditText)findViewById(R.id.et_active_non_life_servey_firm);
        et_serveyorname = (EditText)findViewById(R.id.et_active_non_life_servey_name);
        et_claim_id = (EditText)findViewById(R.id.et_active_non_life_claimid);

        tv_cno = (TextView)findViewById(R.id.tv_active_claim_cno);
        tv_cust_name = (TextView)findViewById(R.id.tv_active_claim_name);
        tv_insurer = (TextView)findViewById(R.id.tv_active_claim_insurer);
        tv_poltype = (TextView)findViewById(R.id.tv_active_non_life_product);
        tv_policyNo = (TextView)findViewById(R.id.tv_renew_policy_no);
        tv_sum_insured = (TextView)findViewById(R.id.tv_health_non_gross_prem);
        tv_exp_date = (TextView)findViewById(R.id.tv_active_claim_exp_date);
        tv_claim_amt = (TextView)findViewById(R.id.tv_active_claim_claim_amt);
        tv_claim_date = (TextView)findViewById(R.id.tv_health_non_settle_date);
        tv_serveyorfirm = (TextView)findViewById(R.id.tv_active_claim_sureveyorfirm);
        tv_serveyorname = (TextView)findViewById(R.id.tv_active_claim_surveyorname);
        tv_claim_id = (TextView)findViewById(R.id.tv_active_claim_claim_id);

        btn_active_claim_doc_type = (Button)findViewById(R.id.btn_active_claim_doc_policy);
        // Plain blue is the fallback, kept when neither theme value names Blue, Pink or Turquoise.
        btn_active_claim_doc_type.setBackgroundColor(Color.BLUE);
        ll_doc_type = (LinearLayout)findViewById(R.id.ll_active_claim_doc_type);
        // Forces the document-type row on in case the layout declares it gone.
        if (ll_doc_type.getVisibility() == View.GONE){
            ll_doc_type.setVisibility(View.VISIBLE);
        }
        // Blue is tested first against both sources, then Pink, then Turquoise. Example: stored
        // "Pink" with intent "Blue" picks Blue, and "Blue" is then committed. The preference
        // therefore follows the intent whenever the intent names an earlier colour, and later
        // screens reading it get that value. commit writes synchronously before onCreate
        // continues.
        if (color.equals("Blue")||color.equalsIgnoreCase("Blue")||"Blue".equals(colour)||"Blue".equalsIgnoreCase(colour)){
            btn_active_claim_doc_type.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlue));
            SharedPreferences.Editor editor = getApplication().getSharedPreferences("isRegistered", getApplication().MODE_PRIVATE).edit();
            editor.putString("color", "Blue");
            editor.commit();
        }else if(color.equals("Pink")||color.equalsIgnoreCase("Pink")||"Pink".equals(colour)||"Pink".equalsIgnoreCase(colour)) {
            btn_active_claim_doc_type.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            SharedPreferences.Editor editor = getApplication().getSharedPreferences("isRegistered", getApplication().MODE_PRIVATE).edit();
            editor.putString("color", "Pink");
            editor.commit();
        }else if (color.equals("Turquoise")||color.equalsIgnoreCase("Turquoise")||"Turquoise".equals(colour)||"Turquoise".equalsIgnoreCase(colour)){
            btn_active_claim_doc_type.setBackgroundColor(getResources().getColor(R.color.colorPrimaryTurquoise));
            SharedPreferences.Editor editor = getApplication().getSharedPreferences("isRegistered", getApplication().MODE_PRIVATE).edit();
            editor.putString("color", "Turquoise");
            editor.commit();
        }

        et_cno.setText(cno);
        et_customername.setText(customer_name);
        et_insurer.setText(insurer);
        et_poltype.setText(pol_type);
        et_policyNo.setText(polNo);
        et_sum_insured.setText(sum_insured);
        et_exp_date.setText(exp_date);
        et_claim_amt.setText(claim_amt);
        et_claim_date.setText(claim_date);
        et_serveyorfirm.setText(serverorfirm);
        et_serveyorname.setText(serveyorname);
        et_claim_id.setText(claim_id);

        btn_active_claim_doc_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes on the intent's colour rather than the stored color, so the next screen
                // gets null when this one was opened without "ThemeColor".
                Intent i = new Intent(Active_claim_update.this,Active_claim_documents.class);
                i.putExtra("cno",cno);
                i.putExtra("auto_id",auto_id);
                i.putExtra("claim_id",claim_id);
                i.putExtra("ThemeColor",colour);
                startActivity(i);
            }
        });
    }

    /**
     * Sets the activity theme and, where supported, the system bar colours for the first matching
     * name. It matches case-insensitively against either argument in the order Blue, Pink,
     * Turquoise. When nothing matches, no theme is set and the manifest's theme stays in effect.
     */
    public void setThemeUi(String s, String ThemeColor) {

        try {
            if (s.equals("Blue")||s.equalsIgnoreCase("Blue")||"Blue".equals(ThemeColor)||"Blue".equalsIgnoreCase(ThemeColor)) {
                setTheme(R.style.ThemeBlue);
                // Window.setNavigationBarColor and setStatusBarColor exist only from API 21, so
                // older devices get the theme alone.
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
