/*
 * Shows one upcoming-renewal record in form fields and lets the user phone the customer. onCreate
 * applies the indigo theme and bar colours and inflates the layout. It then binds twelve EditText
 * fields, copies twelve string extras from the launching Intent into them, and puts the customer
 * name in the toolbar title. The toolbar's navigation button and the back key both close the
 * screen. Tapping the phone field starts a call to whatever number the field holds at that moment.
 */
package com.mellebex.probus.Activity.UpcomRenewals;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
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

public class Upcoming_renewals_updationss extends AppCompatActivity {
    /**
     * Bound in onCreate to the layout's fields. Each one shows the Intent extra with the matching
     * key; for example, et_polno shows "polno" and et_branch_code shows "brnch_code".
     */
    EditText et_cno, et_customername, et_address, et_phone, et_poltype, et_polno;
    EditText et_net_premium, et_insurer, et_expdate, et_reffered_by, et_rm_name, et_branch_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //================change header color manually===========
        setTheme(R.style.ThemeIndigo);
        // Window.setNavigationBarColor and setStatusBarColor exist only from API 21 (Lollipop), so
        // older devices keep their default bar colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryIndigo));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkIndigo));
        }


        setContentView(R.layout.upcoming_renewals);
        //now set layout color  manually
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        // The toolbar becomes the action bar here, so this must run before getSupportActionBar()
        // is used below.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        et_cno = (EditText) findViewById(R.id.et_premium_reminder_cno);
        et_customername = (EditText) findViewById(R.id.et_premium_reminder_customer_name);
        et_address = (EditText) findViewById(R.id.et_premium_reminder_address);
        et_phone = (EditText) findViewById(R.id.et_premium_reminder_phone);

        et_poltype = (EditText) findViewById(R.id.et_premium_reminder_policy_type);
        et_polno = (EditText) findViewById(R.id.et_premium_reminder_polno);
        et_net_premium = (EditText) findViewById(R.id.et_premium_reminder_net_premium);
        et_insurer = (EditText) findViewById(R.id.et_premium_reminder_insurer);
        et_expdate = (EditText) findViewById(R.id.et_premium_reminder_exp_date);

        et_reffered_by = (EditText) findViewById(R.id.et_premium_reminder_reffered_by);
        et_rm_name = (EditText) findViewById(R.id.et_premium_reminder_rm_name);
        et_branch_code = (EditText) findViewById(R.id.et_premium_reminder_branch_code);


        // getStringExtra returns null for any key the caller did not supply.
        Intent intent = getIntent();
        final String cno = intent.getStringExtra("cno");
        String customer_name = intent.getStringExtra("customer_name");
        String address = intent.getStringExtra("address");
        String phone = intent.getStringExtra("phone");
        String polType = intent.getStringExtra("polType");
        String polno = intent.getStringExtra("polno");
        String net_premium = intent.getStringExtra("net_premium");
        String insurer = intent.getStringExtra("insurer");
        String exp_date = intent.getStringExtra("exp_date");
        String reffered_by = intent.getStringExtra("reffered_by");
        String rm_name = intent.getStringExtra("rm_name");
        String brnch_code = intent.getStringExtra("brnch_code");




        // String concatenation turns a missing customer_name into the text "null", which gives the
        // title "Upc Renewal: null".
        getSupportActionBar().setTitle("Upc Renewal: " + customer_name);

        et_cno.setText(cno);
        et_customername.setText(customer_name);
        et_address.setText(address);
        et_phone.setText(phone);
        et_poltype.setText(polType);
        et_polno.setText(polno);
        et_net_premium.setText(net_premium);
        et_insurer.setText(insurer);
        et_expdate.setText(exp_date);
        et_reffered_by.setText(reffered_by);
        et_rm_name.setText(rm_name);
        et_branch_code.setText(brnch_code);

        // The listener reads the field's current text, so an edited number is dialled rather than
        // the original extra, and an empty field does nothing. The number is trimmed before it
        // goes into the tel: URI: " 123 " becomes tel:123.
        et_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (!et_phone.getText().toString().equals("")) {
                        Intent callIntent = new Intent(Intent.ACTION_CALL);
                        callIntent.setData(Uri.parse("tel:" + et_phone.getText().toString().trim()));
                        // Without the call permission nothing happens
                        if (ActivityCompat.checkSelfPermission(Upcoming_renewals_updationss.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        // ACTION_CALL places the call directly instead of opening the dialer,
                        // which is why the CALL_PHONE check just above is required.
                        startActivity(callIntent);
                    }
                } catch (ActivityNotFoundException activityException) {
                    // startActivity throws ActivityNotFoundException when no app can handle the
                    // call intent; the user then sees this alert and the app does not crash.
                    new AlertDialog.Builder(Upcoming_renewals_updationss.this)
                            .setTitle("Alert").setMessage("Mobile no. not valid")
                            .setPositiveButton("OK", null).create().show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
