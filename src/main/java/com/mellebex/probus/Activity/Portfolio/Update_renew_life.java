/*
 * Shows one policy's renewal details. onCreate reads customer, product, policy number, premium,
 * insurer and expiry date from the launching Intent and copies them into the layout's EditTexts.
 * Before the layout is inflated, it picks a theme through setThemeUi from the colour saved in the
 * isRegistered preferences and the ThemeColor extra, so the style applies to the views. The
 * toolbar shows the policy number, and its navigation button closes the screen.
 */
package com.mellebex.probus.Activity.Portfolio;

import android.content.Context;
import android.content.Intent;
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

public class Update_renew_life extends AppCompatActivity
{
    EditText et_cno,et_customername,et_product,et_policyNo,et_exp_date,et_insurer,et_net_premium;
    TextView tv_cno,tv_customername,tv_insurer,tv_product,tv_policy_no,tv_net_premium,tv_exp_date;
    /**
     * colour holds the ThemeColor extra and color holds the saved preference; setThemeUi checks
     * both, and either can pick a theme.
     */
    String colour, color="";

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        String cno = i.getStringExtra("cno");
        String cust_name = i.getStringExtra("customer_name");
        String product = i.getStringExtra("product");
        String polno = i.getStringExtra("policyNos");
        String net_premium = i.getStringExtra("net_premium");
        String insurer = i.getStringExtra("insurer");
        String exp_date = i.getStringExtra("exp_date");
        colour = i.getStringExtra("ThemeColor");

        // The default of "" means a missing preference gives a non-null string that matches no
        // theme, so only the ThemeColor extra can then decide.
        color = getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE).getString("color", "");
        try {
            // The theme must be set before setContentView below, or the inflated views would not
            // use it.
            setThemeUi(color, colour);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PENDPOLLIFERR", e.getMessage() + "");
        }

        setContentView(R.layout.renew_nonlife_update);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);

        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar_activity);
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


        // Any missing extra is null; here a null polno is concatenated as the text "null", giving
        // "Prem Reminder Policy No. null".
        getSupportActionBar().setTitle("Prem Reminder Policy No. "+polno);



        et_cno = (EditText)findViewById(R.id.et_renew_non_life_cno);
        et_customername = (EditText)findViewById(R.id.et_renew_non_life_customer_name);
        et_insurer = (EditText)findViewById(R.id.et_renew_non_life_insurer);
        et_product = (EditText)findViewById(R.id.et_renew_non_life_polType);
        et_policyNo = (EditText)findViewById(R.id.et_renew_non_life_polno);
        et_net_premium = (EditText)findViewById(R.id.et_renew_non_life_net_premium);
        et_exp_date = (EditText)findViewById(R.id.et_rener_nonLife_exp_date);

        tv_cno = (TextView)findViewById(R.id.tv_renew_non_life_cno);
        tv_customername = (TextView)findViewById(R.id.tv_renew_non_life_name);
        tv_insurer = (TextView)findViewById(R.id.tv_renew_non_life_insurer);
        tv_product = (TextView)findViewById(R.id.tv_renew_life_product);
        tv_policy_no = (TextView)findViewById(R.id.tv_renew_policy_no);
        tv_net_premium = (TextView)findViewById(R.id.tv_renew_non_life_nte_premium);
        tv_exp_date = (TextView)findViewById(R.id.tv_renew_non_life_exp_date);

        // These two labels are set in code, replacing whatever text the shared layout gives them.
        tv_product.setText("Product");
        tv_policy_no.setText("Policy No");

        // Each field shows its Intent extra as passed, with no formatting or checks.
        et_cno.setText(cno);
        et_customername.setText(cust_name);
        et_product.setText(product);
        et_policyNo.setText(polno);
        et_net_premium.setText(net_premium);
        et_exp_date.setText(exp_date);
        et_insurer.setText(insurer);

    }

    public void setThemeUi(String color, String colour) {
        // A null colour is treated as no match. If a null color is reached before a match, it
        // throws NullPointerException, which is caught and logged under ERRSETTHEMUI.
        try {
            // Blue is tested first against both values, so a saved "Pink" with a ThemeColor of
            // "Blue" gives the blue theme. equalsIgnoreCase also accepts forms such as "BLUE". If
            // nothing matches, no setTheme call is made and the bar colours are left unchanged.
            if (color.equals("Blue") || color.equalsIgnoreCase("Blue") || "Blue".equals(colour) || "Blue".equalsIgnoreCase(colour)) {
                setTheme(R.style.ThemeBlue);
                // Navigation and status bar colours can only be set from Lollipop onward, so older
                // devices get just the theme.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlue));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlue));
                }
            } else if (color.equals("Pink") || color.equalsIgnoreCase("Pink") || "Pink".equals(colour) || "Pink".equalsIgnoreCase(colour)) {

                // Pink uses the app's default AppTheme and its primary colours instead of a
                // dedicated style.
                setTheme(R.style.AppTheme);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                }
            } else if (color.equals("Turquoise") || color.equalsIgnoreCase("Turquoise") || "Turquoise".equals(colour) || "Turquoise".equalsIgnoreCase(colour)) {

                setTheme(R.style.ThemeTurquoise);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryTurquoise));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkTurquoise));
                }

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e("ERRSETTHEMUI",e.getMessage()+"");
        }
    }
}
