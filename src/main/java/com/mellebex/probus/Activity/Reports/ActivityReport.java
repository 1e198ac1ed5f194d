/*
 * Lets the user pick a from and to date in a dialog, posts that range with a code from shared
 * preferences to a web service, parses the XML reply into GetEventSheet_Pojo rows and lists them
 * in a RecyclerView. The flow is showAlert, then the Show button, then activityReportAsync.
 * activityReportParsing runs on the background thread and fills mLoadedList and reportLoadFailed.
 * onPostExecute then copies the rows into the list shared through BasicUtility and builds a fresh
 * adapter over it. The toolbar search filters that adapter, a menu item switches between list and
 * grid layouts, and tapping a row opens ActivityReportDetail with the row's fields as extras.
 */
package com.mellebex.probus.Activity.Reports;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.Adapter.RecyclerListAdapterActivityReport;
import com.mellebex.probus.PojoModel.GetEventSheet_Pojo;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.BasicUtility;
import com.mellebex.probus.Utility.ConversionCompression;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Implements the search listener itself so the toolbar SearchView can pass each typed query to the
 * current adapter's filter.
 */
public class ActivityReport extends AppCompatActivity implements SearchView.OnQueryTextListener{

    /**
     * Number of columns used when setRecyclerViewLayoutManager installs the grid layout.
     */
    private static final int SPAN_COUNT = 2;
    /**
     * Bundle key that keeps the chosen layout type across activity recreation, written in
     * onSaveInstanceState and read in onCreate.
     */
    private static final String KEY_LAYOUT_MANAGER = "layoutManager";
    /**
     * The two layouts that the view-mode menu item switches between.
     */
    private enum LayoutManagerType {
        GRID_LAYOUT_MANAGER,
        LINEAR_LAYOUT_MANAGER
    }

    /**
     * Content view of the most recent date dialog; showAlert inflates a new one on every call.
     */
    private View alerView;
    /**
     * Base address read from shared preferences; activityReportParsing appends the endpoint path
     * to it.
     */
    String service_url;
    ProgressDialog progressDialog;
    /**
     * fromDate and toDate hold the range after ConversionCompression.getSingleDate, and are both
     * sent to the server and passed to dateTimeShow. current_date is the dialog's initial
     * from-text.
     */
    String fromDate,toDate,returnedResponse,current_date;
    /**
     * Produces a two-digit day, two-digit month and four-digit year joined by hyphens; it is used
     * only for the initial dialog text.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Both calendars are created with the activity object, so both hold the current date and time
     * when onCreate reads them.
     */
    Calendar c_date = Calendar.getInstance();
    Calendar c_date_to = Calendar.getInstance();
    /**
     * rmspCode comes from the preference key "code" and is sent as the RMSPCode form field.
     */
    String current_date_to,rmspCode;
    /**
     * mYear, mMonth and mDay are the last picked from date and seed the next from picker. The
     * month is zero-based, as in Calendar.MONTH and DatePickerDialog.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    /**
     * Same as the from fields, but for the to date picker.
     */
    private int mYearTo;
    private int mMonthTo;
    private int mDayTo;
    private Toolbar mToolbar;
    EditText editTextFromDate;
    EditText editTextToDate;
    /**
     * Replaced on every layout switch; the RecyclerView keeps a reference to the instance in use.
     */
    protected RecyclerView.LayoutManager mLayoutManager;
    protected LayoutManagerType mCurrentLayoutManagerType;
    /**
     * Rebuilt after every load, so it is null until the first load finishes; onQueryTextChange
     * checks for that.
     */
    RecyclerListAdapterActivityReport mRecyclerListAdapterActivityReport;
    RecyclerView mRecyclerView;

    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Written on the background thread in activityReportParsing and read on the UI thread in
     * onPostExecute. It is reset to false at the start of each run.
     */
    boolean reportLoadFailed;
    /**
     * Rows parsed by the latest request; onPostExecute copies them into the shared list only when
     * the load did not fail.
     */
    ArrayList<GetEventSheet_Pojo> mLoadedList = new ArrayList<GetEventSheet_Pojo>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme must be set before setContentView so that the inflated views pick up the green
        // styles.
        setTheme(R.style.ThemeGreen);
        // The navigation bar and status bar color setters exist only from API 21, so older devices
        // keep the default colors.
        if(Build.VERSION.SDK_INT >= 21){
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryGreen));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkGreen));
        }

        setContentView(R.layout.recycler_view_list_toolbar);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);

        // Unset keys fall back to empty strings.
        SharedPreferences sharedPreferences = getApplication()
                .getSharedPreferences("isRegistered", Context.MODE_PRIVATE);

        mToolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        // getSupportActionBar returns this toolbar only after setSupportActionBar, so the two
        // calls below depend on this order.
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Activity Reports");

        // The toolbar's navigation icon closes the screen instead of going up to a parent
        // activity.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        service_url = sharedPreferences.getString("service_url", "");
        rmspCode = sharedPreferences.getString("code", "");

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);

        // This instance is replaced almost at once, because setRecyclerViewLayoutManager below
        // builds its own manager.
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView = (RecyclerView) findViewById(R.id.list);

        mSwipeRefreshLayout.setColorSchemeResources(R.color.sysGreen, R.color.sysBlue, R.color.sysRed,
                R.color.sysYellow);

        if (savedInstanceState != null) {
            // Restore saved layout manager type.
            mCurrentLayoutManagerType = (LayoutManagerType) savedInstanceState
                    .getSerializable(KEY_LAYOUT_MANAGER);
        } else {
            // A fresh start always begins in list mode.
            mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        }
        // No layout manager is attached yet at this point, so the scroll position it restores is
        // 0.
        setRecyclerViewLayoutManager(mCurrentLayoutManagerType);

        // The from picker opens at today's date until the user picks another.
        mYear = c_date.get(Calendar.YEAR);
        mMonth = c_date.get(Calendar.MONTH);
        mDay = c_date.get(Calendar.DATE);

        mYearTo = c_date_to.get(Calendar.YEAR);
        mMonthTo = c_date_to.get(Calendar.MONTH);
        mDayTo = c_date_to.get(Calendar.DATE);

        // The dialog's date fields start with today's date in the sdf format for both ends of the
        // range.
        current_date = sdf.format(c_date.getTime());
        current_date_to = sdf.format(c_date_to.getTime());

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe opens the date dialog instead of reloading the same range. The spinner
                // is stopped in onPostExecute or when the dialog input is rejected.
                showAlert();
            }
        });

        // A tap on a row copies that item's fields into an Intent for the detail screen; a long
        // press does nothing.
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(),
                mRecyclerView, new ActivityReport.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // The RecyclerView child position is passed to the adapter's getItem, and the
                // adapter decides which row it maps to.
                GetEventSheet_Pojo mEventSheet_Pojo = (GetEventSheet_Pojo) mRecyclerListAdapterActivityReport.getItem(position);

                String auto_id =  mEventSheet_Pojo.getAuto_id();
                String strDated = mEventSheet_Pojo.getDate().toString();
                String strActivityType = mEventSheet_Pojo.getActivityType().toString();
                String strCalledTo = mEventSheet_Pojo.getCalledTo().toString();
                String strCallDetail = mEventSheet_Pojo.getCallDetail().toString();
                String strMatter = mEventSheet_Pojo.getMatter().toString();
                String strToCallOn = mEventSheet_Pojo.getToCallOn().toString();

                String strToHours = mEventSheet_Pojo.getHours().toString();
                String strToMinutes = mEventSheet_Pojo.getMinutes().toString();
                String strStatus = mEventSheet_Pojo.getStatus().toString();
                String strBelongsTo = mEventSheet_Pojo.getBelongsTo().toString();
                String strAmount = mEventSheet_Pojo.getAmount().toString();
                String strRemarks = mEventSheet_Pojo.getRemarks().toString();
                String strInitiated = mEventSheet_Pojo.getInitiatedBy().toString();
                String strCallTo = mEventSheet_Pojo.getCallTo().toString();
                String strCaller = mEventSheet_Pojo.getCaller().toString();

                // Logs all fields joined together with no separators.
                Log.e("data",""+auto_id+strDated+strActivityType+strCalledTo+strCallDetail+strMatter+
                        strToCallOn+strToHours+strToMinutes+strStatus+strBelongsTo+strAmount+strRemarks+
                        strInitiated+strCallTo+strCaller);

                // These extra keys are what the detail screen has to read. The amount is sent
                // under "Paid" and to_call_on is put twice with the same value.
                Intent mIntent = new Intent(ActivityReport.this, ActivityReportDetail.class);
                mIntent.putExtra("auto_id",auto_id);
                mIntent.putExtra("Dated",strDated);
                mIntent.putExtra("ActivityType",strActivityType);
                mIntent.putExtra("CalledTo",strCalledTo);
                mIntent.putExtra("BelongsTo",strBelongsTo);
                mIntent.putExtra("call_detail",strCallDetail);
                mIntent.putExtra("Matter",strMatter);
                mIntent.putExtra("to_call_on",strToCallOn);
                mIntent.putExtra("to_hours",strToHours);
                mIntent.putExtra("to_minutes",strToMinutes);
                mIntent.putExtra("to_call_on",strToCallOn);
                mIntent.putExtra("Status",strStatus);
                mIntent.putExtra("Paid",strAmount);
                mIntent.putExtra("Remarks",strRemarks);
                mIntent.putExtra("InitiatedBy",strInitiated);
                mIntent.putExtra("CallTo",strCallTo);
                mIntent.putExtra("Caller",strCaller);

                startActivity(mIntent);

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }


    /**
     * Turns raw touches on the RecyclerView into ClickListener callbacks carrying the touched
     * row's position, using a GestureDetector to tell taps from long presses.
     */
    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private ClickListener clickListener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ActivityReport.ClickListener clickListener) {

            this.clickListener = clickListener;
            // onSingleTapUp returns true, so gestureDetector.onTouchEvent returns true on the
            // finger-up event of a tap, and that is what triggers onClick in
            // onInterceptTouchEvent.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // A long press is reported from inside the detector and has no return value to
                    // check. Nothing is sent if the press ends over empty space.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            // Null when the touch falls between or below the rows.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // Because of the short-circuit order, only events over a row and with a listener set
            // reach the gesture detector.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Returning false never steals the gesture, so scrolling and the rows' own touch
            // handling keep working.
            return false;
        }

        /**
         * RecyclerView calls this only after onInterceptTouchEvent returns true, which never
         * happens here.
         */
        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }


    /**
     * Callbacks that RecyclerTouchListener fires with the touched child view and its position.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }


    /**
     * Runs one load for the current fromDate and toDate. A new instance is needed per load because
     * an AsyncTask can execute only once.
     */
    private class activityReportAsync extends AsyncTask<Void,Void,Void>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // When the load started from a swipe, the refresh spinner already shows progress, so a
            // blocking dialog appears only for loads started from the menu or the start dialog.
            if(!mSwipeRefreshLayout.isRefreshing()){
                progressDialog = ProgressDialog.show(ActivityReport.this, "Please wait", "Loading");
                // Cancelling only hides the dialog; the request keeps running and onPostExecute
                // still fills the list.
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(true);
            }


        }

        @Override
        protected Void doInBackground(Void... voids) {
            try{
                // activityReportParsing catches its own exceptions as well. In both cases
                // onPostExecute still runs; a failed load is reported there.
                activityReportParsing();
            }catch (Exception e){

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The dialog may never have been shown, or the user may already have cancelled it.
            if(progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();
            }

            // On failure the shared list is cleared and a new adapter is set over it, so rows from
            // an earlier range are not left on screen.
            if(reportLoadFailed){
                BasicUtility.get_RmBm_Event_Reports_List().clear();
                mRecyclerListAdapterActivityReport = new RecyclerListAdapterActivityReport(BasicUtility
                        .get_RmBm_Event_Reports_List());
                mRecyclerView.setAdapter(mRecyclerListAdapterActivityReport);
                custom_Toast("Unable to load reports",R.layout.custom_toast_error);
                mSwipeRefreshLayout.setRefreshing(false);
                return;
            }
            // The shared list is changed only here on the UI thread, so the adapter and the
            // view-mode check never see a half-built list.
            BasicUtility.get_RmBm_Event_Reports_List().clear();
            BasicUtility.get_RmBm_Event_Reports_List().addAll(mLoadedList);

            try{
                // An empty result still installs an empty adapter, so old rows are removed before
                // the message appears.
                if(BasicUtility.get_RmBm_Event_Reports_List().isEmpty()){

                    try{

                        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

                        // Re-applying the current layout type installs a new manager that keeps
                        // the first fully visible position of the old one.
                        setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
                        mRecyclerListAdapterActivityReport = new RecyclerListAdapterActivityReport(BasicUtility
                                .get_RmBm_Event_Reports_List());
                        mRecyclerView.setAdapter(mRecyclerListAdapterActivityReport);
                        // If this conversion throws, the catch below logs it, and the toast and
                        // spinner stop on the next lines are skipped.
                        String date = ConversionCompression.dateTimeShow(fromDate,toDate);
                        custom_Toast("No Reports Found From Date ' "+date,R.layout.custom_toast_error);
                        mSwipeRefreshLayout.setRefreshing(false);

                    }catch (Exception e){
                        e.printStackTrace();
                        Log.e("Date Time COnversion ",""+e.getMessage());
                    }

                }else {

                    // A non-empty result gets the same setup, without the message.
                    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
                    mRecyclerListAdapterActivityReport = new RecyclerListAdapterActivityReport(BasicUtility
                            .get_RmBm_Event_Reports_List());
                    mRecyclerView.setAdapter(mRecyclerListAdapterActivityReport);
                    mSwipeRefreshLayout.setRefreshing(false);

                }
            }catch (Exception e){
                e.printStackTrace();
                Log.e("Error On post execute",""+e.getMessage());
            }


        }
    }


    /**
     * Runs on the background thread. It posts the selected range as form fields and fills
     * mLoadedList from the XML response, one entry per ActivityCallDetail.
     */
    private void activityReportParsing() {

        // Cleared first so a failure from an earlier run does not hide a later success.
        reportLoadFailed = false;
        // A new client is made on every call, and its connection manager is shut down in the
        // finally block whether or not the request succeeds.
        HttpClient httpClient = new DefaultHttpClient();
        try {

            HttpContext localContext = new BasicHttpContext();
            // The endpoint name is appended to the configured base address, so service_url is
            // expected to have no trailing slash.
            HttpPost httpPost = new HttpPost(service_url + "/GetBmRmEventsSheetDetailDateWise");

            // Form field names are as the server expects them, including the lowercase "d" in
            // "Todate". ActivityBy is always sent empty.
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("ActivityBy", ""));
            nameValuePairs.add(new BasicNameValuePair("RMSPCode", rmspCode));
            nameValuePairs.add(new BasicNameValuePair("FromDate", fromDate));
            nameValuePairs.add(new BasicNameValuePair("Todate", toDate));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse response = httpClient.execute(httpPost,localContext);
            Log.e("The customer is: ", "The Response before converting to String ++++++++++ " + response);
            // The body is decoded as UTF-8. readLine drops line breaks, so a reply split over
            // three lines becomes one string with the lines run together.
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    response.getEntity().getContent(), "UTF-8"));

            StringBuffer sb = new StringBuffer("");
            String line = "";


            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();

            System.out.println(sb.toString());
            returnedResponse = sb.toString();

            // Rows are collected in mLoadedList, which replaces the shared list on the UI thread
            // in onPostExecute. If the request throws, onPostExecute clears the previous results
            // and reports the failure.
            mLoadedList = new ArrayList<GetEventSheet_Pojo>();

            // getElementsByTagName searches all descendants, so each ActivityCallDetail element at
            // any depth becomes one row.
            NodeList nl = BasicUtility.getDocElement(returnedResponse).getElementsByTagName("ActivityCallDetail");

            // A reply with no matching elements leaves mLoadedList empty, and onPostExecute shows
            // that as "No Reports Found".
            if (nl != null && nl.getLength() > 0) {
                for (int i = 0; i < nl.getLength(); i++) {
                    // Any field whose element is missing or empty is left at the pojo's own
                    // default value.
                    GetEventSheet_Pojo mEventSheet_Pojo = new GetEventSheet_Pojo();
                    Element e = (Element) nl.item(i);

                    // Each field takes the first descendant with that tag; item(0) is null when
                    // the tag is absent, and the try blocks below handle that.
                    NodeList nl_auto_id = e.getElementsByTagName("auto_id");
                    Element str_auto_id_Ele = (Element) nl_auto_id.item(0);

                    NodeList nl_str_date = e.getElementsByTagName("Dated");
                    Element str_date_Ele = (Element) nl_str_date.item(0);

                    NodeList nl_str_activity_type = e.getElementsByTagName("ActivityType");
                    Element str_activityType_Ele = (Element) nl_str_activity_type.item(0);

                    NodeList nl_str_calledToName = e.getElementsByTagName("CalledTo");

                    Element str_calledToName_Ele = (Element) nl_str_calledToName.item(0);
                    NodeList nl_str_belongToName = e.getElementsByTagName("BelongsTo");

                    Element str_belongTo_Ele = (Element) nl_str_belongToName.item(0);
                    NodeList nl_call_detail = e.getElementsByTagName("call_detail");

                    Element strcalledDetailSummary = (Element) nl_call_detail.item(0);
                    NodeList nl_matter = e.getElementsByTagName("Matter");
                    Element str_matter_Ele = (Element) nl_matter.item(0);

                    NodeList nl_strcurrCalOn = e.getElementsByTagName("to_call_on");
                    Element strcurrCalOnEle = (Element) nl_strcurrCalOn.item(0);

                    NodeList nl_str_To_Hours = e.getElementsByTagName("Hours");
                    Element str_toHours_Ele = (Element) nl_str_To_Hours.item(0);

                    NodeList nl_str_To_Minutes = e.getElementsByTagName("Minutes");
                    Element str_ToMinutes_Ele = (Element) nl_str_To_Minutes.item(0);

                    NodeList nl_status = e.getElementsByTagName("Status");
                    Element strcurCalstatEle = (Element) nl_status.item(0);

                    // This tag is lowercase "paid", unlike the other tags, and its value is stored
                    // as the amount.
                    NodeList nl_paid = e.getElementsByTagName("paid");
                    Element str_Total_Paid_Ele = (Element) nl_paid.item(0);

                    NodeList nl_Remarks = e.getElementsByTagName("Remarks");
                    Element str_Remarks_Ele = (Element) nl_Remarks.item(0);

                    NodeList nl_initiatedby = e.getElementsByTagName("InitiatedBy");
                    Element str_initiated_by = (Element) nl_initiatedby.item(0);

                    NodeList nl_call_to = e.getElementsByTagName("CallTo");
                    Element str_callTo_Ele = (Element) nl_call_to.item(0);

                    NodeList nl_caller = e.getElementsByTagName("Caller");
                    Element str_caller = (Element) nl_caller.item(0);

                    // Each field has its own try, so a missing element (null Element) or an empty
                    // one such as an empty Remarks tag (getFirstChild returns null) skips only
                    // that field, and the row is still added.
                    try {
                        String str_auto_id = str_auto_id_Ele.getFirstChild().getNodeValue();
                        Log.e("auto_id", "auto_id  " + str_auto_id);
                        if (str_auto_id != null) {
                            mEventSheet_Pojo.setAuto_id(str_auto_id);
                        }

                    } catch (Exception e1) {

                    }

                    try {

                        // Unlike the other fields, a failure here prints its stack trace; the null
                        // check runs only after the element has already been used.
                        String str_DATE = str_date_Ele.getFirstChild().getNodeValue();
                        Log.e("str_date_Ele", "str_date_Ele  " + str_DATE);
                        if (str_date_Ele != null) {
                            mEventSheet_Pojo.setDate(str_DATE);

                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }

                    try {
                        String str_activity_type = str_activityType_Ele.getFirstChild().getNodeValue();
                        Log.e("str_activityType_Ele", "str_activityType_Ele  " + str_activity_type);
                        if (str_activity_type != null) {
                            mEventSheet_Pojo.setActivityType(str_activity_type);
                        }

                    } catch (Exception e1) {

                    }
                    try {

                        String strCalledToName = str_calledToName_Ele.getFirstChild().getNodeValue();
                        Log.e("str_calledToName_Ele", "str_calledToName_Ele  " + strCalledToName);
                        if (strCalledToName != null) {
                            mEventSheet_Pojo.setCalledTo(strCalledToName);
                        }

                    } catch (Exception e1) {

                    }
                    try {
                        String str_belongTo = str_belongTo_Ele.getFirstChild().getNodeValue();
                        Log.e("str_belongsTo_Ele", "str_belongsTo_Ele  " + str_belongTo);
                        if (str_belongTo != null) {
                            mEventSheet_Pojo.setBelongsTo(str_belongTo);
                        }

                    } catch (Exception e1) {

                    }
                    try {
                        String calledDetailsSummary = strcalledDetailSummary.getFirstChild().getNodeValue();
                        Log.e("calledDetailsSummary", " " + calledDetailsSummary);
                        if (calledDetailsSummary != null) {
                            mEventSheet_Pojo.setCallDetail(calledDetailsSummary);
                        }

                    } catch (Exception e1) {

                    }

                    try {
                        String str_matter = str_matter_Ele.getFirstChild().getNodeValue();
                        Log.e("calledDetailsSummary", "" + str_matter);
                        if (str_matter != null) {
                            mEventSheet_Pojo.setMatter(str_matter);
                        }

                    } catch (Exception e1) {

                    }

                    try {
                        String nextContact_To_Call = strcurrCalOnEle.getFirstChild().getNodeValue();
                        Log.e("nextContact_To_Call", "" + nextContact_To_Call);
                        if (nextContact_To_Call != null) {
                            mEventSheet_Pojo.setToCallOn(nextContact_To_Call);
                        }

                    } catch (Exception e1) {

                    }

                    try {
                        String str_nextContact_Hours = str_toHours_Ele.getFirstChild().getNodeValue();
                        Log.e("str_nextContact_Hours", "" + str_nextContact_Hours);
                        if (str_nextContact_Hours != null) {
                            mEventSheet_Pojo.setHours(str_nextContact_Hours);
                        }

                    } catch (Exception e1) {

                    }

                    try {
                        String str_nextContact_Minutes = str_ToMinutes_Ele.getFirstChild().getNodeValue();
                        Log.e("str_nextContact_Minutes", "" + str_nextContact_Minutes);
                        if (str_nextContact_Minutes != null) {
                            mEventSheet_Pojo.setMinutes(str_nextContact_Minutes);
                        }

                    } catch (Exception e1) {

                    }
                    try {
                        String curCalstat = strcurCalstatEle.getFirstChild().getNodeValue();
                        Log.e("strcurrCalStatEle", "strcurCalstatEle  " + curCalstat);
                        if (curCalstat != null) {
                            mEventSheet_Pojo.setStatus(curCalstat);
                        }

                    } catch (Exception e1) {

                    }

                    try {
                        String strTotalPaidEle = str_Total_Paid_Ele.getFirstChild().getNodeValue();
                        Log.e("str_Total_Paid_Ele", "str_Total_Paid_Ele  " + strTotalPaidEle);
                        if (strTotalPaidEle != null) {
                            mEventSheet_Pojo.setAmount(strTotalPaidEle);
                        }

                    } catch (Exception e1) {

                    }

                    try {

                        String strRemarksEle = str_Remarks_Ele.getFirstChild().getNodeValue();
                        Log.e("str_Remarks_Ele", "str_Remarks_Ele  " + strRemarksEle);
                        if (strRemarksEle != null) {
                            mEventSheet_Pojo.setRemarks(strRemarksEle);
                        }

                    } catch (Exception e1) {

                    }

                    try {

                        String strInitiateBy = str_initiated_by.getFirstChild().getNodeValue();
                        Log.e("str_Remarks_Ele", "str_Remarks_Ele  " + strInitiateBy);
                        if (strInitiateBy != null) {
                            mEventSheet_Pojo.setInitiatedBy(strInitiateBy);
                        }

                    } catch (Exception e1) {

                    }


                    try {

                        String str_callToName = str_callTo_Ele.getFirstChild().getNodeValue();
                        Log.e("str_CallTo_Ele", "str_CallTo_Ele  " + str_callToName);
                        if (str_callToName != null) {
                            mEventSheet_Pojo.setCallTo(str_callToName);
                        }

                    } catch (Exception e1) {

                    }

                    try {

                        String str_for_caller = str_caller.getFirstChild().getNodeValue();
                        Log.e("str_CallTo_Ele", "str_CallTo_Ele  " + str_for_caller);
                        if (str_for_caller != null) {
                            mEventSheet_Pojo.setCaller(str_for_caller);
                        }

                    } catch (Exception e1) {

                    }

                    // The row is added even if every field failed to parse.
                    mLoadedList.add(mEventSheet_Pojo);
                }
            }
        }catch (Exception e){
            // Any failure in the request, in reading or in parsing marks the whole load as failed.
            // Rows parsed before the failure stay in mLoadedList, but onPostExecute does not use
            // them.
            reportLoadFailed = true;
        }finally {
            httpClient.getConnectionManager().shutdown();
        }

    }


    /**
     * Shows a short, centred toast built from the given layout, which must contain a TextView with
     * the id text_Toast_Message. Every caller passes the error layout.
     */
    private void custom_Toast(String message, int custom_toast_error) {
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with no parent because the Toast hosts the view itself.
        View layout = inflater.inflate(custom_toast_error,null);

        TextView text = (TextView) layout.findViewById(R.id.text_Toast_Message);
        text.setText(message);

        Toast toast = new Toast(ActivityReport.this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);

        toast.setView(layout);
        toast.show();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Clearing first keeps repeated calls from adding the reports items a second time.
        menu.clear();
        getMenuInflater().inflate(R.menu.reports,menu);

        MenuItem searchItem  = menu.findItem(R.id.search_Report);
        SearchView mSearchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        mSearchView.setQueryHint("Search by name");
        mSearchView.setOnQueryTextListener(this);
        // Keeps the search field expanded in the toolbar rather than collapsed to an icon.
        mSearchView.setIconifiedByDefault(false);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Each time the menu is prepared, the adapter's filter gets an empty query.
        onQueryTextChange("");
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Submitting is treated as handled and does nothing more; filtering happens only as the text
     * changes.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {

        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // No adapter exists before the first load finishes, so early typing is ignored.
        if(mRecyclerListAdapterActivityReport!= null){
            mRecyclerListAdapterActivityReport.filter(newText);
        }

        // Returning false lets the SearchView run its own default handling for the change.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){

            case R.id.show_Report:
                showAlert();
                break;

            case R.id.menuViewMode:
                // Switching is refused while the shared list is empty, which is also the case
                // before any load and after a failed one.
                if(BasicUtility.get_RmBm_Event_Reports_List().isEmpty()){
                    custom_Toast("Unable to change view mode (List Empty)",R.layout.custom_toast_error);
                }else {
                /*Change view mode if list is not empty */
                    if(mCurrentLayoutManagerType == LayoutManagerType.LINEAR_LAYOUT_MANAGER){
                        setRecyclerViewLayoutManager(LayoutManagerType.GRID_LAYOUT_MANAGER);
                        mCurrentLayoutManagerType = ActivityReport.LayoutManagerType.GRID_LAYOUT_MANAGER;
                        // The icon shows the mode that the next tap will switch to.
                        item.setIcon(R.mipmap.ic_view_list_white_48dp);

                    }else if(mCurrentLayoutManagerType == ActivityReport.LayoutManagerType.GRID_LAYOUT_MANAGER){
                        setRecyclerViewLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);
                        mCurrentLayoutManagerType = ActivityReport.LayoutManagerType.LINEAR_LAYOUT_MANAGER;
                        item.setIcon(R.mipmap.ic_view_module_white_48dp);
                    }
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Save currently selected layout manager.
        outState.putSerializable(KEY_LAYOUT_MANAGER, mCurrentLayoutManagerType);
        super.onSaveInstanceState(outState);
    }

    /**
     * Swaps the RecyclerView's layout manager while keeping the reading position. It reads the
     * first fully visible item from the old manager, installs the new one and scrolls back to that
     * item.
     */
    public void setRecyclerViewLayoutManager(ActivityReport.LayoutManagerType layoutManagerType) {

        int scrollPosition = 0;

        // If a layout manager has already been set, get current scroll position.
        if (mRecyclerView.getLayoutManager() != null) {
            // The cast holds for both types because GridLayoutManager extends LinearLayoutManager.
            scrollPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                    .findFirstCompletelyVisibleItemPosition();
        }

        switch (layoutManagerType) {
            case GRID_LAYOUT_MANAGER:
                mLayoutManager = new GridLayoutManager(getApplicationContext(), SPAN_COUNT);
                mCurrentLayoutManagerType = ActivityReport.LayoutManagerType.GRID_LAYOUT_MANAGER;
                break;
            case LINEAR_LAYOUT_MANAGER:
                mLayoutManager = new LinearLayoutManager(getApplicationContext());
                mCurrentLayoutManagerType = ActivityReport.LayoutManagerType.LINEAR_LAYOUT_MANAGER;
                break;
            // Not reachable with the two current enum values; any other value falls back to list
            // mode.
            default:
                mLayoutManager = new LinearLayoutManager(getApplicationContext());
                mCurrentLayoutManagerType = ActivityReport.LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        }

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.scrollToPosition(scrollPosition);
    }

    /**
     * Builds and shows the modal date-range dialog. Show starts a load; Cancel closes the whole
     * screen.
     */
    private void showAlert() {

        // A new view is inflated each time, and the EditText fields are pointed at it, so the date
        // listeners always write into the latest dialog.
        alerView = LayoutInflater.from(ActivityReport.this).inflate(R.layout.showby_activity_report,null);
        editTextFromDate = (EditText) alerView.findViewById(R.id.editTextFromDate);
        editTextToDate = (EditText) alerView.findViewById(R.id.editTextToDate);
        // The text starts from the dates computed in onCreate, while the pickers open at the last
        // picked values.
        editTextFromDate.setText(current_date);
        editTextToDate.setText(current_date_to);

        editTextFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // DatePickerDialog takes a zero-based month, which matches how mMonth is stored.
                new DatePickerDialog(ActivityReport.this, FromDateSetListener,
                        mYear, mMonth, mDay).show();
            }
        });

        editTextToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new DatePickerDialog(ActivityReport.this, ToDateSetListener,
                        mYearTo, mMonthTo, mDayTo).show();
            }
        });

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ActivityReport.this);
        // The dialog is not cancelable, so back and outside taps cannot dismiss it; the user has
        // to press Show or Cancel.
        alertDialogBuilder.setTitle("Report").setCancelable(false)
                .setView(alerView)
                .setPositiveButton("Show",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int id) {

                                // Either field being empty stops the load, and the swipe spinner
                                // is stopped because no task will do it.
                                if (editTextFromDate.getText().toString().equals(null) || editTextFromDate.getText().toString().equalsIgnoreCase("")
                                        || editTextToDate.getText().toString().equals(null) || editTextToDate.getText().toString().equalsIgnoreCase("")) {
                                    custom_Toast("Enter correct date",R.layout.custom_toast_error);
                                    mSwipeRefreshLayout.setRefreshing(false);

                                } else {

                                    fromDate = editTextFromDate.getText().toString();
                                    toDate = editTextToDate.getText().toString();

                                    // The range is converted by getSingleDate before being
                                    // compared and sent to the server.
                                    fromDate = ConversionCompression.getSingleDate(fromDate);
                                    toDate = ConversionCompression.getSingleDate(toDate);

                                    // String.compareTo compares character by character, so the
                                    // check depends on the format getSingleDate returns. A result
                                    // of zero, meaning the same day, is allowed.
                                    int isFrom_Date_Before = fromDate.compareTo(toDate);

                                    if(isFrom_Date_Before <= 0){
                                        // A new task instance is needed here, since each AsyncTask
                                        // can execute only once.
                                        new activityReportAsync().execute();
                                    }else {
                                        custom_Toast("Please select a valid date",R.layout.custom_toast_error);
                                        // The spinner has to be stopped here because no task was
                                        // started to stop it.
                                        mSwipeRefreshLayout.setRefreshing(false);
                                    }

                                }
                            }

                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel leaves the activity entirely, even when the dialog was
                                // opened from the menu or a swipe.
                                dialog.dismiss();
                                finish();
                            }
                        }).create().show();
    }

    /**
     * Stores the picked from date and writes it as day-month-year without zero padding. Day 5 with
     * month index 2 gives "5-3-" followed by the year, whereas the initial text from sdf is zero
     * padded.
     */
    private DatePickerDialog.OnDateSetListener FromDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int yearC, int monthC, int day) {
            mYear = yearC;
            mMonth = monthC;
            mDay = day;
            editTextFromDate.setText(new StringBuilder().append(mDay).append("-").append(mMonth + 1).append("-").append(mYear));

        }
    };

    /**
     * Same as the from listener, but for the to date and its own picker fields.
     */
    private DatePickerDialog.OnDateSetListener ToDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int yearC, int monthC, int day) {
            mYearTo = yearC;
            mMonthTo = monthC;
            mDayTo = day;
            editTextToDate.setText(new StringBuilder().append(mDayTo).append("-").append(mMonthTo + 1).append("-").append(mYearTo));
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // The child count is zero on the first start and also whenever the screen shows no rows,
        // so the dialog opens again on each return to an empty list.
        if(mRecyclerView.getChildCount() == 0){
            showAlert();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
