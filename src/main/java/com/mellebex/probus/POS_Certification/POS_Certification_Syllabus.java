/*
 * Shows a bundled HTML page alongside a 30-second countdown. At the countdown's last counted
 * second, or when skip is tapped, it opens Activity_Study_Pages, stores "pagefinish" as true in
 * the "isRegisteredPOS" preferences and finishes. Both routes use the connectivity snapshot taken
 * in onCreate; when offline they show an alert and keep this screen open.
 */
package com.mellebex.probus.POS_Certification;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import com.mellebex.probus.R;
import com.mellebex.probus.Utility.ConnectionDetector;

import java.util.concurrent.TimeUnit;

public class POS_Certification_Syllabus extends AppCompatActivity {
    String dataString;
    WebView webView;
    TextView tv_page_timer, tv_skip;
    CountDownTimer pageCountDownTimer;
    private static final String FORMAT = "%02d:%02d:%02d";
    String posUserID, posMaxId, service_url, securityKey, company = "";
    ConnectionDetector cd;
    Boolean isInternetConnection = false;
    /**
     * Starts at 30,000 ms and drops 1000 on each tick. It is kept apart from the timer's own
     * remaining time, and startStudyPages watches it to detect the end.
     */
    int pageTimerValue = 1000 * 30;
    boolean checkfinish = true, pagefinish;
    ProgressDialog progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /* Tint the status and navigation bars */
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.setNavigationBarColor(getResources().getColor(R.color.colorAppDarkGreyLogo));
            window.setStatusBarColor(this.getResources().getColor(R.color.colorAppDarkGreyLogo));
        }
        setContentView(R.layout.activity_pos__certification__syllabus);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("POS Certification");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cd = new ConnectionDetector(POS_Certification_Syllabus.this);
        isInternetConnection = cd.isConnectingToInternet();

        SharedPreferences useridpref = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
        posUserID = useridpref.getString("userID", "");
        posMaxId = useridpref.getString("POSid", "");
        service_url = useridpref.getString("service_url", "");
        securityKey = useridpref.getString("securityKey", "");
        company = useridpref.getString("company", "");
        SharedPreferences isRegistered = getApplication().getSharedPreferences("isRegisteredPOS", MODE_PRIVATE);
        pagefinish = isRegistered.getBoolean("pagefinish", false);
        pagefinish = false;
        webView = (WebView) findViewById(R.id.webView);
        tv_page_timer = (TextView) findViewById(R.id.tv_page_timer);
        tv_skip = (TextView) findViewById(R.id.tv_skip);

        dataString = "file:///android_asset/p0.html";
        webView.loadUrl(dataString);

        pageCountDownTimer = new CountDownTimer(pageTimerValue, 1000) {
            public void onTick(long millisUntilFinished) {
                // The remaining time is split into hours, minutes and seconds: 29,500 ms gives 0,
                // 0 and 29, displayed as "00:00:29".
                String hms = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)));
                tv_page_timer.setText(hms + "");
                // This step must come before startStudyPages: starting from 30,000, the 29th tick
                // brings the value to exactly 1000, and that triggers the transition.
                pageTimerValue = pageTimerValue - 1000;
                startStudyPages();
            }

            public void onFinish() {
                tv_page_timer.setText("done!");
            }
        }.start();

        // Skipping follows the same route as the timer end, without waiting for the countdown.
        tv_skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isInternetConnection) {
                    new AlertDialog.Builder(POS_Certification_Syllabus.this).setTitle(R.string.app_name)
                            .setMessage("Please check your internet connection.").setPositiveButton("OK", null).create()
                            .show();
                } else {
                    Intent intent = new Intent(POS_Certification_Syllabus.this, Activity_Study_Pages.class);
                    startActivity(intent);
                    SharedPreferences isRegistered = getApplication().getSharedPreferences("isRegisteredPOS", MODE_PRIVATE);
                    SharedPreferences.Editor editor = isRegistered.edit();
                    editor.putBoolean("pagefinish", true);
                    editor.commit();
                    finish();
                }
            }
        });
    }

    public void startStudyPages() {
        // Exact equality, so the check fires on a single tick only. If the device is offline then,
        // the alert shows once and later ticks take the value below 1000 without trying again.
        if (pageTimerValue == 1000) {
            if (!isInternetConnection) {
                new AlertDialog.Builder(this).setTitle(R.string.app_name)
                        .setMessage("Please check your internet connection.").setPositiveButton("OK", null).create()
                        .show();
            } else {
                Intent intent = new Intent(POS_Certification_Syllabus.this, Activity_Study_Pages.class);
                startActivity(intent);
                SharedPreferences isRegistered = getApplication().getSharedPreferences("isRegisteredPOS", MODE_PRIVATE);
                SharedPreferences.Editor editor = isRegistered.edit();
                editor.putBoolean("pagefinish", true);
                editor.commit();
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so that no ticks reach this finished activity or start
        // Activity_Study_Pages afterwards.
        if (checkfinish) {
            pageCountDownTimer.cancel();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
