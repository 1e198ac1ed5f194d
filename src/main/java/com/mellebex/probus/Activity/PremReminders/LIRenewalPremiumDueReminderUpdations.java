/*
 * Shows a life-insurance premium-due reminder and lets the user call the customer. onCreate
 * applies a fixed red theme before inflating the layout, then fills the EditTexts from the
 * launching Intent's extras and titles the toolbar with the customer name. Tapping the phone field
 * opens a confirmation dialog, and its OK button places a direct call only if CALL_PHONE is
 * already granted.
 */
package com.mellebex.probus.Activity.PremReminders;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.mellebex.probus.R;

public class LIRenewalPremiumDueReminderUpdations extends AppCompatActivity
{
    EditText et_cno,et_customername,et_poltype,et_polno, et_net_premium;
    /**
     * et_due_premium_reminder_status displays the renewal_due extra, not a value computed here.
     */
    EditText et_insurer,et_next_due_date, et_address, et_phone,et_due_premium_reminder_status;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate but before setContentView, so the red style still reaches
        // the inflated views.
        setTheme(R.style.ThemeRed);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryRed));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkRed));
        }
        setContentView(R.layout.due_prem_reminder_li);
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
        et_due_premium_reminder_status = (EditText)findViewById(R.id.et_due_premium_reminder_status);


        // The extras are read after the views are bound; each missing key gives null.
        Intent i = getIntent();
        String cno = i.getStringExtra("cno");
        // final because the dialog listener uses it in its message text.
        final String cust_name = i.getStringExtra("customer_name");
        String poltype = i.getStringExtra("polType");
        String polno = i.getStringExtra("polno");
        String net_premium = i.getStringExtra("net_premium");
        String insurer = i.getStringExtra("insurer");
        String next_due_date = i.getStringExtra("next_due_date");
        String address = i.getStringExtra("address");
        String phone = i.getStringExtra("phone");
        String renewon = i.getStringExtra("renewal_due");

        getSupportActionBar().setTitle(cust_name);

        et_cno.setText(cno);
        et_customername.setText(cust_name);
        et_poltype.setText(poltype);
        et_polno.setText(polno);
        et_net_premium.setText(net_premium);
        et_insurer.setText(insurer);
        et_next_due_date.setText(next_due_date);
        et_address.setText(address);
        et_phone.setText(phone);
        // The renewal_due key is specific to this screen; the other reminder screen reads
        // "renewal" instead.
        et_due_premium_reminder_status.setText(renewon);

        et_phone.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try {
                    // The number is read from the field at tap time, so an edited value is used,
                    // and an empty field does nothing.
                    if (!et_phone.getText().toString().equals(""))
                    {
                        // The try covers building and showing this dialog; the call itself starts
                        // later, from the OK button's callback.
                        new AlertDialog.Builder(LIRenewalPremiumDueReminderUpdations.this)
                                .setTitle(R.string.app_name)
                                .setMessage("Call " + cust_name)
                                .setPositiveButton("OK", new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int whichButton)
                                    {

                                        Intent dialIntent = new Intent(Intent.ACTION_CALL);
                                        // trim drops surrounding spaces, so a field holding "
                                        // 12345 " dials "tel:12345".
                                        dialIntent.setData(Uri.parse("tel:" + et_phone.getText().toString().trim()));
                                        // Without a granted CALL_PHONE permission, the handler
                                        // returns with no call and no message, and no permission
                                        // request is made here.
                                        if (ActivityCompat.checkSelfPermission(LIRenewalPremiumDueReminderUpdations.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                            return;
                                        }
                                        startActivity(dialIntent);
                                    }
                                })
                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener()
                                {
                                    public void onClick(DialogInterface dialog, int whichButton)
                                    {
                                        dialog.dismiss();
                                    }
                                })
                                .create().show();
                    }
                }
                catch (ActivityNotFoundException e)
                {
                    // Reached only if an ActivityNotFoundException escapes the try block above.
                    new AlertDialog.Builder(LIRenewalPremiumDueReminderUpdations.this)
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
        // finish() runs after the default back handling so that this screen closes.
        finish();
    }
}
