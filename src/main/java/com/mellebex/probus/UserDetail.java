/*
 * Shows the registration details held in the "isRegistered" preferences on a grey-themed screen
 * with a collapsing toolbar. It reads user, branch, contact and service fields, trims the two
 * service URLs down to their host paths for display, and puts each value in its TextView. The
 * toolbar's navigation icon closes the screen.
 */
package com.mellebex.probus;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

public class UserDetail extends AppCompatActivity {
    TextView tv_username;
    TextView tv_branch_code;
    TextView tv_dob;
    TextView tv_mobile_no;
    TextView tv_country_name;
    TextView tv_code;
    TextView tv_service_code;
    TextView tv_service_url;

    String Code = null, BrnchCode =null;
    String username,service_url,service_url_service,dob,mob_num,country,service_code;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so the inflated views use it.
        setTheme(R.style.ThemeGrey );

        // Window bar colours can only be set from API 21 on.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimaryGrey));
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkGrey));
        }
        setContentView(R.layout.user_details_v2);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);

        SharedPreferences pref = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
        // Unlike the splash screen, this defaults to true, so the fields are read even when the
        // key is missing. In that case each string falls back to "".
        boolean isRegistered = pref.getBoolean("registered", true);
        if(isRegistered){
            Code = pref.getString("code","");
            username = pref.getString("username","");
            BrnchCode = pref.getString("branch_code","");

            service_url = pref.getString("service_url","");
            service_url_service = pref.getString("service_url_service","");

            dob = pref.getString("dob","");
            mob_num  = pref.getString("mob_no","");
            country = pref.getString("country","");
            service_code = pref.getString("service_code","");
        }
        // strip the "http://" prefix and the service file suffix for display
        String serviceHost = isRegistered ? service_url.substring(7,service_url.length()-10) : "";
        String serviceHostLive = isRegistered ? service_url_service.substring(7,service_url_service.length()-15) : "";
        tv_username = (TextView) findViewById(R.id.tv_username);
        tv_dob = (TextView) findViewById(R.id.tv_dob);
        tv_mobile_no = (TextView) findViewById(R.id.tv_mobile_no);
        tv_country_name = (TextView) findViewById(R.id.tv_country_name);
        tv_code = (TextView) findViewById(R.id.tv_code);
        tv_branch_code = (TextView) findViewById(R.id.tv_branch_code);
        tv_service_code = (TextView) findViewById(R.id.tv_service_code);
        tv_service_url = (TextView) findViewById(R.id.tv_service_url);

        tv_username.setText(username);
        tv_dob.setText(dob);
        tv_mobile_no.setText(mob_num);
        tv_country_name.setText(country);
        tv_code.setText(Code);
        tv_branch_code.setText(BrnchCode);
        tv_service_code.setText(service_code);
        // The two trimmed hosts are shown on separate lines of one view.
        tv_service_url.setText(serviceHost+"\n"+serviceHostLive);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The navigation icon's listener below calls finish() instead of going to a parent
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true); // to enable navigation icon
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        // The title is set on the collapsing layout, which shows it instead of the action bar.
        collapsingToolbarLayout.setTitle("User Details"); //  to edit title of collapsingToolbarLayout
    }
}
