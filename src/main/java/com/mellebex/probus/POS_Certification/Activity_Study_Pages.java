/*
 * Runs a timed study session that shows course pages from app assets in a WebView and unlocks them
 * one at a time. A main countdown (15 hours by default) drives everything. On each tick it updates
 * the clock, unlocks the next page when the remaining time reaches a ten-minute mark listed in
 * arrTime, keeps a ten-minute page timer going, and logs page visits to the local database. When a
 * page timer ends, the main timer is stopped, progress is written to the database and posted to
 * the server, and the server callback restarts the main timer. Progress is kept in the
 * "isRegisteredPOS" preferences on pause, and when the main timer finishes the session is marked
 * with pageTest and the next screen opens.
 */
package com.mellebex.probus.POS_Certification;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.mellebex.probus.NavigationView;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.ConnectionDetector;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Study_Pages extends AppCompatActivity {

    /**
     * tv_timer_15h shows the main clock and tv_page_timer the page clock; the page clock's text
     * ("Timer" or "done!") also decides whether startPageTimer may start a new page timer.
     */
    TextView tv_page_timer,tv_timer_15h, tv_save_time, tv_back, tv_next,tv_syllabus;
    TextView tv_syllabus_back;
    WebView webView;
    /**
     * timerValue is the main timer's remaining milliseconds, copied into currentTimer on each
     * tick; pageTimerValue and pageTimer do the same for the page timer. pageIndex is the highest
     * unlocked page and nextbackIndex the page reached by Next and Back.
     */
    int timerValue , time , pageTimerValue,pageIndex,pageTimer,currentTimer, nextbackIndex ;
    String securityKey = "YOUR_SECURITY_KEY",service_url = "",service_url_web_saiba = "";
    String posid = "", Email = "";
    String posUserID, posMaxId, Page_num;
    /**
     * inTime marks the start of the page visit currently being timed; saveMainPageChangeTime logs
     * it with outTime and then moves it forward.
     */
    String inTime, outTime, inTimePage, dbPageIndex, currentDateTimeString, dataString;
    /**
     * Spinner items: "Select" followed by P1 up to the current pageIndex.
     */
    ArrayList<String> arrayListPageIndex = new ArrayList<String>();
    ConnectionDetector cd;
    /**
     * webUrl is the last page URL logged by saveMainPageChangeTime. source tells savetime's
     * callbacks whether the save came from the save button or from a page change.
     */
    String webUrl, source = "" ;
    Spinner spnr_search_page;
    private DBHelper mydb;
    ProgressDialog progressBar;
    Boolean isInternetConnection = false, pageTestPref;
    CountDownTimer mainCountTimer, pageCountDownTimer;
    RequestQueue requestQueue;
    /**
     * intentflag makes sure the end-of-session screen is launched only once. checkfinish lets
     * onDestroy skip cancelling the timers.
     */
    boolean checkfinish = true,Isrunningmain,Isrunningpage,intentflag=true;
    /**
     * Day-level format used for the StartDate and CompletionDate preferences, e.g. "05-03-2021".
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
    String oncreate= "";

    /**
     * Hours, minutes and seconds, each padded to two digits, e.g. 54000000 ms shows as "15:00:00".
     */
    private static final String FORMAT = "%02d:%02d:%02d";
    String in_Time, out_Time;

    /**
     * arrayListTime holds the entries of arrTime as a list so pageChangeTimer can call contains()
     * with the current timer value.
     */
    ArrayList<String> arrayListTime = new ArrayList<String>();
    // Remaining main-timer values (ms), every 10 minutes, at which the next page is unlocked
    String[] arrTime = {
            "600000","1200000","1800000","2400000","3000000","3600000","4200000","4800000","5400000","6000000","6600000","7200000","7800000","8400000","9000000",
            "9600000","10200000","10800000","11400000","12000000","12600000","13200000","13800000","14400000","15000000","15600000","16200000","16800000","17400000","18000000",
            "18600000","19200000","19800000","20400000","21000000","21600000","22200000","22800000","23400000","24000000","24600000","25200000","25800000","26400000","27000000",
            "27600000","28200000","28800000","29400000","30000000","30600000","31200000","31800000","32400000","33000000","33600000","34200000","34800000","35400000","36000000",
            "36600000","37200000","37800000","38400000","39000000","39600000","40200000","40800000","41400000","42000000","42600000","43200000","43800000","44400000","45000000",
            "45600000","46200000","46800000","47400000","48000000","48600000","49200000","49800000","50400000","51000000","51600000","52200000","52800000","53400000","54000000"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setNavigationBarColor and setStatusBarColor exist only from API 21, so older devices
        // keep the default bar colours.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = this.getWindow();
            window.setNavigationBarColor(getResources().getColor(R.color.colorAppDarkGreyLogo));
            window.setStatusBarColor(getResources().getColor(R.color.colorAppDarkGreyLogo));
        }
        setContentView(R.layout.activity_activity__study__pages);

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

        oncreate = "Yes";
        cd = new ConnectionDetector(this);
        isInternetConnection = cd.isConnectingToInternet();
        // Identity and server settings come from the "isRegistered" preferences; a missing key
        // gives an empty string, which would make savetime post to a relative path.
        SharedPreferences mPrefs2 = getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        posUserID = mPrefs2.getString("userID", "");
        posMaxId = mPrefs2.getString("POSid", "");
        service_url = mPrefs2.getString("service_url_web", "");
        service_url_web_saiba = mPrefs2.getString("service_url_web_saiba", "");
        posid = mPrefs2.getString("MAXPOSid", "");
        Email = mPrefs2.getString("Email","");

        SharedPreferences sharedPreferencespostest = getApplication().getSharedPreferences("isRegisteredPOS", Context.MODE_PRIVATE);
        // pageTestPref becomes true once the main timer has finished (see countdown's onFinish).
        pageTestPref = sharedPreferencespostest.getBoolean("pageTest",false);
        mydb = new DBHelper(this);
        // The first page visit is timed from the moment the activity is created.
        inTimePage = DateFormat.getDateTimeInstance().format(new Date());
        inTime = inTimePage;

        tv_syllabus = (TextView) findViewById(R.id.tv_syllabus);
        tv_syllabus_back = (TextView) findViewById(R.id.tv_syllabus_back);
        spnr_search_page = (Spinner)findViewById(R.id.spnr_search_page);

        tv_save_time = (TextView) findViewById(R.id.tv_save_time);
        // Saves progress locally, then posts it. Setting source to "save_button" makes the server
        // callback show the exit dialog instead of restarting the main timer, which this button
        // never stops.
        tv_save_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                source = "save_button";
                if(mydb.checktable(Email)!=true){
                    // The database row is written when checktable reports false and updated
                    // otherwise. The page is stored as pageIndex-1, matching the PageIndex that
                    // savetime sends.
                    mydb.insert_page_timer(Email,String.valueOf(pageIndex-1),String.valueOf(pageTimer),String.valueOf(currentTimer));
                }else{
                    mydb.update_page_timer(Email,String.valueOf(pageIndex-1),String.valueOf(pageTimer),String.valueOf(currentTimer));
                }

                savetime();
            }
        });
        webView = (WebView) findViewById(R.id.webView);

        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_timer_15h = (TextView) findViewById(R.id.tv_timer_15h);
        tv_next = (TextView) findViewById(R.id.tv_next);
        tv_page_timer = (TextView) findViewById(R.id.tv_page_timer);

        // The icon font lets the arrow and clock labels render as glyphs.
        Typeface font = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        tv_back.setTypeface(font);
        tv_timer_15h.setTypeface(font);
        tv_next.setTypeface(font);
        // Builds the list used for the unlock check; it must be filled before countdown starts
        // ticking.
        for(int i=0;i<arrTime.length;i++) {
            String st = arrTime[i];
            arrayListTime.add(st);
        }

        SharedPreferences mPrefs = getApplication().getSharedPreferences("isRegisteredPOS", Context.MODE_PRIVATE);
        // The default 54000000 ms is 15 hours, used when no session has been saved yet.
        time = mPrefs.getInt("currentTimer",54000000 );
        // getpageTimer is called before the "pageTimer" preference is read on the next line.
        mydb.getpageTimer(Email,String.valueOf(time),getApplicationContext());
        // The default 600000 ms is ten minutes, one full page timer.
        pageTimerValue = getApplication().getSharedPreferences("isRegisteredPOS", Context.MODE_PRIVATE).getInt("pageTimer",600000);

        SharedPreferences sharedPreferences = getApplication().getSharedPreferences("isRegisteredPOS", Context.MODE_PRIVATE);
        timerValue = sharedPreferences.getInt("currentTimer", 54000000);
        // A fresh session starts at page 1, and Next and Back start from it too.
        pageIndex = sharedPreferences.getInt("pageIndex", 1);
        nextbackIndex = pageIndex;
        // Seeds visit logging so the first change of URL is logged against this page.
        webUrl = "file:///android_asset/p" + pageIndex + ".html";

        // For pageIndex 3 this builds "Select", P1, P2; setSpnrAdapter then adds P3.
        arrayListPageIndex.clear();
        arrayListPageIndex.add(0,"Select");
        for(int i = 1; i<pageIndex;i++) {
            arrayListPageIndex.add("P" + String.valueOf(i));
        }

        setSpnrAdapter();
        spnr_search_page.setOnItemSelectedListener(new searchPageSelection());

        // Starts the main timer. Page unlocking, the page timer and visit logging all run from its
        // ticks.
        countdown(timerValue);

        tv_syllabus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.setWebViewClient(new WebViewClient());
                // p0 is the syllabus page, which Next and Back can never reach since Back stops at
                // 1.
                webView.loadUrl("file:///android_asset/p0.html");

                tv_syllabus.setVisibility(View.GONE);
                tv_syllabus_back.setVisibility(View.VISIBLE);
            }
        });

        tv_syllabus_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.setWebViewClient(new WebViewClient());
                // Returns to the latest unlocked page (pageIndex), not to the page last reached
                // with Next or Back.
                webView.loadUrl("file:///android_asset/p"+pageIndex+".html");

                tv_syllabus_back.setVisibility(View.GONE);
                tv_syllabus.setVisibility(View.VISIBLE);
            }
        });

        dataString = "file:///android_asset/p" + (pageIndex) + ".html";
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(dataString);

        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // nextbackIndex starts at pageIndex and is set to pageIndex on each unlock, so Next never
                // goes past the latest unlocked page.
                if (nextbackIndex<pageIndex) {
                    nextbackIndex++;
                    dataString = "file:///android_asset/p" + (nextbackIndex) + ".html";
                    webView.setWebViewClient(new WebViewClient());
                    webView.loadUrl(dataString);
                }
            }
        });

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back stops at page 1, so the syllabus page 0 opens only from the syllabus
                // button.
                if (nextbackIndex>1) {
                    nextbackIndex--;
                    dataString = "file:///android_asset/p" + (nextbackIndex)  + ".html";
                    webView.setWebViewClient(new WebViewClient());
                    webView.loadUrl(dataString);
                }
            }
        });
    }

    /**
     * Runs on every main-timer tick. When the remaining time equals an entry of arrTime the next
     * page is unlocked and shown. Starting from 54000000, the 600th tick brings currentTimer to
     * 53400000, which is in the list, so pageIndex goes from 1 to 2 and p2.html loads.
     */
    public void pageChangeTimer(){
        String startTimeextracted = String.valueOf(this.currentTimer);
        if(arrayListTime.contains(startTimeextracted)) {
            pageIndex++;
            dataString = "file:///android_asset/p" + (pageIndex) + ".html";
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(dataString);

            // An unlock replaces any syllabus view, so the syllabus toggle is reset to its normal
            // state.
            tv_syllabus_back.setVisibility(View.GONE);
            tv_syllabus.setVisibility(View.VISIBLE);
            // Next and Back restart from the newly unlocked page.
            nextbackIndex = pageIndex;
            setSpnrAdapter();
        }
        // Called on every tick; startPageTimer's own guard keeps it from starting a second page
        // timer while one is running.
        startPageTimer();
    }

    public void startPageTimer(){
        // While a page timer runs, the label shows "hh:mm:ss", so no new timer is started. Only
        // the initial "Timer" text or a finished "done!" lets a new one begin.
        if(tv_page_timer.getText().toString().equals("done!") || tv_page_timer.getText().toString().equals("Timer")) {
            if (tv_page_timer.getText().toString().equals("done!")){
                // After a finished page timer a full ten minutes starts again. On the first run
                // the saved remainder from preferences is used, so a resumed session continues
                // where it stopped.
                pageTimerValue = 600000;
            }
            pageCountDownTimer = new CountDownTimer(pageTimerValue, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tv_page_timer.setText("" + String.format(FORMAT,
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                    // The remaining time is counted down by 1000 on each tick, separate from
                    // millisUntilFinished, and this count is what gets saved and sent.
                    pageTimerValue = pageTimerValue - 1000;
                    pageTimer = pageTimerValue;
                    Isrunningpage = true;
                }
                @Override
                public void onFinish() {
                    Isrunningpage = false;
                    // The main timer is halted here and restarted only from savetime's callbacks,
                    // using currentTimer. It stays stopped until the server answers.
                    mainCountTimer.cancel();
                    pageTimer = 599000;
                    // With source "pagechange", savetime's callbacks restart the main timer from
                    // currentTimer whatever the server answers.
                    source = "pagechange";
                    if(mydb.checktable(Email)!=true){
                        mydb.insert_page_timer(Email,String.valueOf(pageIndex-1),String.valueOf(pageTimer),String.valueOf(currentTimer));
                    }else{
                        mydb.update_page_timer(Email,String.valueOf(pageIndex-1),String.valueOf(pageTimer),String.valueOf(currentTimer));
                    }

                    savetime();
                    // Setting "done!" allows the next main tick, after the restart, to begin a new
                    // page timer.
                    tv_page_timer.setText("done!");
                }
            }.start();
        }
    }

    /**
     * Called on every main tick and once at the end. It logs a visit only when the WebView's URL
     * differs from the last logged one, so one page's ticks produce a single row.
     */
    public void saveMainPageChangeTime() {

        String currentWebUrl = webView.getUrl();
        if (!currentWebUrl.equals(webUrl)) {

            int dbPageIndexlast = webUrl.indexOf(".html");
            dbPageIndex = webUrl.substring(23, dbPageIndexlast);

            webUrl = currentWebUrl;
            currentDateTimeString = DateFormat.getDateTimeInstance().format(new Date());
            outTime = currentDateTimeString;

            // Logs the page being left, with the times it was entered and left.
            mydb.insertContact(dbPageIndex, inTime, outTime);
            // The next visit is timed from the moment this one ended.
            inTime = outTime;
        }
    }

    /**
     * Adds the current pageIndex to the end of the list and sets a new adapter on the spinner. It
     * relies on the list already holding "Select" and the earlier pages, so each unlock adds
     * exactly one new entry.
     */
    public void setSpnrAdapter(){
        arrayListPageIndex.add("P" + String.valueOf(pageIndex));
        ArrayAdapter spn_adapter = new ArrayAdapter(getApplicationContext(), R.layout.simple_spinnr_page, arrayListPageIndex);
        spn_adapter.setDropDownViewResource(R.layout.spinner_drop_down);
        spnr_search_page.setAdapter(spn_adapter);
    }

    /**
     * The explicit finish follows the default back handling, which already finishes this activity.
     */
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stores the main remainder and unlocked page so onCreate can resume the session from
        // them.
        SharedPreferences.Editor editor = getApplication().getSharedPreferences("isRegisteredPOS", Context.MODE_PRIVATE).edit();
        editor.putInt("currentTimer", currentTimer);
        editor.putInt("pageIndex", pageIndex);
        editor.commit();

        SharedPreferences.Editor editors = getApplication().getSharedPreferences("isRegisteredPOS", Context.MODE_PRIVATE).edit();
        // The page timer's remainder becomes the starting value of the first page timer on the
        // next start.
        editors.putInt("pageTimer", pageTimer);
        editors.commit();

        // Here the page is stored as pageIndex itself, unlike the save paths, which store
        // pageIndex-1.
        if(mydb.checktable(Email)!=true){
            mydb.insert_page_timer(Email,String.valueOf(pageIndex),String.valueOf(pageTimer),String.valueOf(currentTimer));
        }else{
            mydb.update_page_timer(Email,String.valueOf(pageIndex),String.valueOf(pageTimer),String.valueOf(currentTimer));
        }
    }

    @Override
    protected void onResume() {

        if(oncreate.equalsIgnoreCase("Yes")){

        }else {
            if (pageTestPref) {
                startActivity(new Intent(Activity_Study_Pages.this, Activity_QuizTest.class));
                finish();
                checkfinish = false;

            } else {

                mydb = new DBHelper(this);
                inTimePage = DateFormat.getDateTimeInstance().format(new Date());
                inTime = inTimePage;

                for (int i = 0; i < arrTime.length; i++) {
                    String st = arrTime[i];
                    arrayListTime.add(st);
                }

                SharedPreferences mPrefs = getApplication().getSharedPreferences("isRegisteredPOS", Context.MODE_PRIVATE);
                time = mPrefs.getInt("currentTimer", 54000000);
                mydb.getpageTimer(Email, String.valueOf(time), getApplicationContext());
                pageTimerValue = getApplication().getSharedPreferences("isRegisteredPOS", Context.MODE_PRIVATE).getInt("pageTimer", 600000);

                SharedPreferences sharedPreferences = getApplication().getSharedPreferences("isRegisteredPOS", Context.MODE_PRIVATE);
                timerValue = sharedPreferences.getInt("currentTimer", 54000000);
                pageIndex = sharedPreferences.getInt("pageIndex", 1);
                webUrl = "file:///android_asset/p" + pageIndex + ".html";

                arrayListPageIndex.clear();
                arrayListPageIndex.add(0, "Select");
                for (int i = 1; i < pageIndex; i++) {
                    arrayListPageIndex.add("P" + String.valueOf(i));
                }

                setSpnrAdapter();
                spnr_search_page.setOnItemSelectedListener(new searchPageSelection());

                countdown(timerValue);

                tv_syllabus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webView.setWebViewClient(new WebViewClient());
                        webView.loadUrl("file:///android_asset/p0.html");

                        tv_syllabus.setVisibility(View.GONE);
                        tv_syllabus_back.setVisibility(View.VISIBLE);
                    }
                });

                tv_syllabus_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webView.setWebViewClient(new WebViewClient());
                        webView.loadUrl("file:///android_asset/p" + pageIndex + ".html");

                        tv_syllabus_back.setVisibility(View.GONE);
                        tv_syllabus.setVisibility(View.VISIBLE);
                    }
                });

                dataString = "file:///android_asset/p" + (pageIndex) + ".html";
                webView.setWebViewClient(new WebViewClient());
                webView.loadUrl(dataString);

                tv_next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (nextbackIndex < pageIndex) {
                            nextbackIndex++;
                            dataString = "file:///android_asset/p" + (nextbackIndex) + ".html";
                            webView.setWebViewClient(new WebViewClient());
                            webView.loadUrl(dataString);
                        }
                    }
                });

                tv_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (nextbackIndex > 1) {
                            nextbackIndex--;
                            dataString = "file:///android_asset/p" + (nextbackIndex) + ".html";
                            webView.setWebViewClient(new WebViewClient());
                            webView.loadUrl(dataString);
                        }
                    }
                });
            }
        }
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Either timer field may still be unassigned, so each is checked before cancelling.
        if(checkfinish) {
            // Either timer field may still be unassigned, so each is checked before cancelling.
            if (pageCountDownTimer != null){
                pageCountDownTimer.cancel();
            }
            if (mainCountTimer != null){
                mainCountTimer.cancel();
            }
        }
        // Cancels requests tagged with this activity so their callbacks cannot restart the main
        // timer after the activity is gone.
        if (requestQueue != null) {
            requestQueue.cancelAll(this);
            requestQueue.stop();
        }
    }

    /**
     * Only the first tick of a fresh session matches: 54000000 minus 1000 is 53999000. A resumed
     * session starts from another value and never overwrites StartDate.
     */
    public void saveStartTime() {

        if(timerValue==53999000) {
            Calendar c = Calendar.getInstance();
            String startDate = sdf.format(c.getTime());

            SharedPreferences.Editor editor = getApplication().getSharedPreferences("isRegisteredPOS", Context.MODE_PRIVATE).edit();
            editor.putString("StartDate", startDate);
            editor.commit();
        }
    }

    /**
     * Records the day the main timer ran out as CompletionDate; called only from countdown's
     * onFinish.
     */
    public void saveEndTime(){

        Calendar c = Calendar.getInstance();
        String endtime = sdf.format(c.getTime());

        SharedPreferences.Editor editor = getApplication().getSharedPreferences("isRegisteredPOS", Context.MODE_PRIVATE).edit();
        editor.putString("CompletionDate", endtime);
        editor.commit();
    }

    /**
     * Opens any unlocked page from the spinner. It changes neither pageIndex nor nextbackIndex, so
     * Next and Back still work from their previous position.
     */
    private class searchPageSelection implements AdapterView.OnItemSelectedListener {
        public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
            String str = parent.getItemAtPosition(i).toString();
            // For "P12" this gives "12". For "Select" the result is never used because of the
            // check below, which also covers the selection fired when a new adapter is set.
            String pageNo = str.substring(1);
            if(str.equals("Select")==false) {
                webView.setWebViewClient(new WebViewClient());
                webView.loadUrl("file:///android_asset/p" + pageNo + ".html");
            }
        }
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Posts the current progress to the server as form parameters. What happens in the callbacks
     * depends on source, which the caller sets first.
     */
    private void savetime() {
        try {
            // The request queue is created on the first call and reused afterwards.
            if (requestQueue == null) {
                requestQueue = Volley.newRequestQueue(this);
            }
            // Volley runs the request off the main thread and delivers both listeners on the main
            // thread, so the callbacks can touch views and timers directly.
            StringRequest postRequest = new StringRequest(Request.Method.POST, service_url_web_saiba + "/api/POS/SaveSinglePageDetails",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.e("Save_Response", response);
                            try {
                                JSONObject obj = new JSONObject(response);
                                String status = obj.getString("Status");
                                String message = obj.getString("Message");
                                if (status.equalsIgnoreCase("1")) {

                                    // A successful save from the button asks to leave; after a
                                    // page change it restarts the main timer from the remaining
                                    // time.
                                    if(source.equalsIgnoreCase("save_button")){
                                        show_validation_dialog("Are you sure want to exit?");
                                    }
                                    else{
                                        countdown(currentTimer);
                                    }
                                } else if (!source.equalsIgnoreCase("save_button")) {
                                    countdown(currentTimer);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                if (!source.equalsIgnoreCase("save_button")) {
                                    countdown(currentTimer);
                                }
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A network or server error also restarts the timer after a page
                            // change; after the save button nothing happens, so the user stays on
                            // the page.
                            if(source.equalsIgnoreCase("save_button")){

                            }
                            else{
                                countdown(currentTimer);
                            }
                            Log.e("error", error.toString());
                        }
                    }
            ) {
                // MainTime and PageTime are remaining milliseconds, and PageIndex is pageIndex-1,
                // the same value stored locally by the two save paths.
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("POSID", posMaxId);
                    params.put("MainTime", String.valueOf(currentTimer));
                    params.put("PageTime", String.valueOf(pageTimer));
                    params.put("PageIndex", String.valueOf(pageIndex-1));
                    params.put("LocStatus", "Study");
                    Log.e("Save_Request",params.toString());
                    params.put("Key", securityKey);
                    return params;
                }
            };
            // The tag lets onDestroy cancel this request together with any others still queued.
            postRequest.setTag(this);
            requestQueue.add(postRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Creates and starts a main timer from the given milliseconds. The first start and every
     * restart after a page timer ends go through here, each with the latest remaining time.
     */
    public void countdown(int timervalue) {
        timerValue = timervalue;
        mainCountTimer = new CountDownTimer(timerValue, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_timer_15h.setText("" + String.format(FORMAT,
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                // The remaining time is counted down by the tick count, not taken from
                // millisUntilFinished, so the values compared with arrTime and saved always step
                // by exactly 1000.
                timerValue = timerValue - 1000;
                currentTimer = timerValue;
                // The order matters: the start date checks the new value, pageChangeTimer may load
                // a new page, and then saveMainPageChangeTime sees the changed URL and logs the
                // page that was left.
                saveStartTime();
                pageChangeTimer();
                saveMainPageChangeTime();
                Isrunningmain =true;
            }

            @Override
            public void onFinish() {
                Isrunningmain= false;
                saveEndTime();

                tv_timer_15h.setText("done!");
                webView.setWebViewClient(new WebViewClient());
                // p91.html is shown once the whole session time has run out.
                webView.loadUrl("file:///android_asset/p91.html");
                // Logs the last page visit before leaving, since no further ticks will run.
                saveMainPageChangeTime();

                SharedPreferences.Editor editor2 = getApplication().getSharedPreferences("isRegisteredPOS", Context.MODE_PRIVATE).edit();
                // pageTest marks the study time as complete; onCreate reads it into pageTestPref.
                editor2.putBoolean("pageTest", true);
                editor2.commit();

                // The flag makes sure the next screen is started and this activity finished only
                // once.
                if(intentflag) {
                    intentflag=false;
                    Intent intent = new Intent(Activity_Study_Pages.this, GetSet_details.class);
                    startActivity(intent);
                    finish();
                }
            }
        }.start();
    }

    /**
     * Shown only after a successful save from the save button. It cannot be dismissed, so OK is
     * the only way out, and it leads to NavigationView.
     */
    public void show_validation_dialog(String msg) {

        new AlertDialog.Builder(this)
            .setTitle(getString(R.string.app_name))
            .setMessage(msg)
            .setCancelable(false)
            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                Intent intent = new Intent(Activity_Study_Pages.this, NavigationView.class);
                startActivity(intent);
                finish();
                dialog.dismiss();
            }
        })
            .create()

            .show();

    }

}
