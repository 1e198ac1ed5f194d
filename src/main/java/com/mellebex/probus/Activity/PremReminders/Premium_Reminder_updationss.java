/*
 * Shows a premium reminder for one policy and lets the user call the customer. onCreate applies a
 * fixed red theme before inflating the layout, binds the EditTexts, fills them from the launching
 * Intent's extras and titles the toolbar with the customer name. Tapping a non-empty phone field
 * starts a call at once, falling back to the dialer or an alert when the call cannot be placed.
 */
package com.mellebex.probus.Activity.PremReminders;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.mellebex.probus.R;

public class Premium_Reminder_updationss extends AppCompatActivity
{
    EditText et_cno,et_customername,et_poltype,et_polno, et_net_premium;
    EditText et_insurer,et_next_due_date, et_address, et_phone,et_inst_no;
    /**
     * The last two fields are bound from the layout; et_reffered_by shows the "renewal" extra.
     */
    EditText et_reffered_by,et_rm_name;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView, so the red style reaches the views; the bar
        // colours need Lollipop or later.
        setTheme(R.style.ThemeRed);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryRed));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkRed));
        }
        setContentView(R.layout.premium_reminder);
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

        et_cno = (EditText)findViewById(R.id.et_premium_reminder_cno);
        et_customername = (EditText)findViewById(R.id.et_premium_reminder_customer_name);
        et_poltype = (EditText)findViewById(R.id.et_premium_reminder_policy_type);
        et_polno = (EditText)findViewById(R.id.et_premium_reminder_polno);
        et_net_premium = (EditText)findViewById(R.id.et_premium_reminder_net_premium);
        et_insurer = (EditText)findViewById(R.id.et_premium_reminder_insurer);
        et_next_due_date = (EditText)findViewById(R.id.et_premium_reminder_exp_date);
        et_address = (EditText)findViewById(R.id.et_premium_reminder_address);
        et_phone = (EditText)findViewById(R.id.et_premium_reminder_phone);
        et_reffered_by = (EditText)findViewById(R.id.et_premium_reminder_reffered_by);
        et_rm_name = (EditText)findViewById(R.id.et_premium_reminder_rm_name);
        // This field is bound to the branch-code view in the layout but shows the inst_no extra.
        et_inst_no = (EditText)findViewById(R.id.et_premium_reminder_branch_code);


        Intent i = getIntent();
        String cno = i.getStringExtra("cno");
        final String cust_name = i.getStringExtra("customer_name");
        String poltype = i.getStringExtra("polType");
        String polno = i.getStringExtra("polno");
        String net_premium = i.getStringExtra("net_premium");
        String insurer = i.getStringExtra("insurer");
        String next_due_date = i.getStringExtra("next_due_date");
        String address = i.getStringExtra("address");
        String phone = i.getStringExtra("phone");
        String renewon = i.getStringExtra("renewal");
        // Every extra is read by key; any absent key gives null.
        final String inst_no = i.getStringExtra("inst_no");

        // A null name is concatenated as text, giving "Prem. Reminder: null".
        getSupportActionBar().setTitle("Prem. Reminder: "+cust_name);

        et_cno.setText(cno);
        et_customername.setText(cust_name);
        et_poltype.setText(poltype);
        et_polno.setText(polno);
        et_net_premium.setText(net_premium);
        et_insurer.setText(insurer);
        et_next_due_date.setText(next_due_date);
        et_address.setText(address);
        et_phone.setText(phone);
        et_reffered_by.setText(renewon);
        et_inst_no.setText(inst_no);

        et_phone.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try {
                    // The number is read from the field when tapped; an empty field does nothing.
                    if (!et_phone.getText().toString().equals(""))
                    {
                        // The call starts with no confirmation dialog; without CALL_PHONE the
                        // dialer opens with the number instead.
                        Intent dialIntent = new Intent(Intent.ACTION_CALL);
                        // trim removes surrounding spaces, so " 12345 " becomes "tel:12345".
                        dialIntent.setData(Uri.parse("tel:" + et_phone.getText().toString().trim()));
                        startActivity(dialIntent);
                    }
                }
                catch (SecurityException e)
                {
                    // ACTION_DIAL needs no permission; it opens the dialer with the number filled
                    // in, and the user places the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + et_phone.getText().toString().trim())));
                }
                catch (ActivityNotFoundException e)
                {
                    // Shown when no installed app handles the call Intent.
                    new AlertDialog.Builder(Premium_Reminder_updationss.this)
                            .setTitle("Alert")
                            .setMessage("Mobile no. not valid")
                            .setPositiveButton("OK",null)
                            .create().show();

                }
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Closes this screen after the default back handling.
        finish();
    }
}
