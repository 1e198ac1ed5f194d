/*
 * Lets the user pick a date range in a dialog, fetches the meetings in that range from a web
 * service, and lists them in a RecyclerView that can switch between one column and a grid.
 * Pressing Show in the dialog or swiping to refresh starts ShowMeetingsAppointmentsByDateAsycn.
 * Its background step, meetingsByDateParsing, posts the range and turns the XML reply into
 * GetEventSheet_Pojo records in parsedMeetings. Its UI step copies them into the shared list and
 * builds a new adapter. Tapping a row opens Edit_Meetings with that record's fields as extras, and
 * search text filters the adapter.
 */
package com.mellebex.probus.Activity.Meetings;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.Adapter.RecyclerListMeetingsAdapter;
import com.mellebex.probus.Location.GPSTracker;
import com.mellebex.probus.Location.LocationDetector;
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
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Fragment listing meetings between two chosen dates. Results live in the shared
 * BasicUtility.meetingsByDate() list, which each load refills and every adapter built here wraps.
 */
public class MeetingsAppointmentsByDate extends Fragment implements SearchView.OnQueryTextListener {

    /**
     * Number of columns used when the grid mode is on.
     */
    private static final int SPAN_COUNT = 2;
    /**
     * Bundle key under which the current list mode is saved so that it survives recreation.
     */
    private static final String KEY_LAYOUT_MANAGER = "layoutManager";
    /**
     * The two display modes that the view-mode menu item switches between.
     */
    private enum LayoutManagerType {
        GRID_LAYOUT_MANAGER,
        LINEAR_LAYOUT_MANAGER
    }
    /**
     * Written by setRecyclerViewLayoutManager and onOptionsItemSelected, saved in
     * onSaveInstanceState and read back in onCreateView, so a rotated or recreated fragment keeps
     * its mode.
     */
    protected MeetingsAppointmentsByDate.LayoutManagerType mCurrentLayoutManagerType;
    protected RecyclerView.LayoutManager mLayoutManager;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Replaced by a new instance after every load and in onResume; it stays null until the first
     * of these, which is why onQueryTextChange checks it before filtering.
     */
    RecyclerListMeetingsAdapter mRecyclerListMeetingsAdapter;

    Toast toast;
    GPSTracker gps;
    String imei;
    String username;
    /**
     * Raw body of the last service reply, kept after it has been parsed.
     */
    String returnedResponse;
    /**
     * Loading dialog; created only for loads that were not started by the swipe gesture.
     */
    ProgressDialog progressBar;
    /**
     * from and to hold the range converted by ConversionCompression when Show is pressed; they
     * stay null until then, and a swipe refresh posts whatever range was stored last.
     */
    String from = null, to = null, rmsp_code = null;

    /**
     * Start values for the two date pickers. The listeners update them, so a picker reopens on the
     * last picked day. Months are zero-based, as in Calendar.
     */
    private int mYear;
    private int mYearTo;
    private int mMonth;
    private int mMonthTo;
    private int mDay;
    private int mDayTo;
    /**
     * toDate and current_date are the texts placed in the two date fields each time the dialog
     * opens; only onCreate sets them.
     */
    String toDate;
    String service_url;
    EditText editTextFromDate;
    EditText editTextToDate;
    /**
     * Coordinates stay 0.0 when location is not available; lat and longs are their string forms
     * passed to LocationDetector.
     */
    double lati;
    double longi;
    String lat;
    String longs;
    ProgressDialog progressDialog;
    /**
     * Gives a two-digit day and month and a four-digit year, while the picker listeners append
     * plain numbers, so a picked single-digit day shows with one digit.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Both calendars are read when the fragment is constructed, so both date fields start on the
     * same day.
     */
    Calendar c_date=Calendar.getInstance();
    Calendar c_date_to=Calendar.getInstance();
    String current_date;
    private View alerView;
    /**
     * Hands the parsed records from doInBackground to onPostExecute; onPostExecute copies it and
     * then resets it to null.
     */
    private ArrayList<GetEventSheet_Pojo> parsedMeetings;


    /**
     * Reads the saved code, service URL and user name, writes the colour preference, and seeds
     * both pickers and both initial field texts from the construction-time calendars.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing keys come back as empty strings; an empty service_url would make the POST
        // address just the endpoint path.
        SharedPreferences loginDetails = getActivity().getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        rmsp_code = loginDetails.getString("code","");
        service_url=loginDetails.getString("service_url","");
        username=loginDetails.getString("username","");

        // commit writes synchronously, so the colour value is stored before onCreate goes on.
        SharedPreferences.Editor editor = getActivity().getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE ).edit();
        editor.putString("color","Magenta");
        editor.commit();

        mYear = c_date.get(Calendar.YEAR);
        mMonth = c_date.get(Calendar.MONTH);
        mDay = c_date.get(Calendar.DAY_OF_MONTH);

        mYearTo = c_date_to.get(Calendar.YEAR);
        mMonthTo = c_date_to.get(Calendar.MONTH);
        mDayTo = c_date_to.get(Calendar.DAY_OF_MONTH);

        // Both texts format the same day, so the dialog first opens with identical from and to
        // dates.
        current_date = sdf.format(c_date.getTime());
        toDate = sdf.format(c_date_to.getTime());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){

        // Without this call onCreateOptionsMenu is not invoked for this fragment, and the search
        // and view-mode items would not appear.
        setHasOptionsMenu(true);
        // Routes through the override below. It sets the hint to true so that onResume, which
        // returns early when the hint is false, rebuilds the list.
        setUserVisibleHint(true);
        View rootView = inflater.inflate(R.layout.recycler_view_list, container, false);
        rootView.setBackgroundColor(getResources().getColor(android.R.color.white));

        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.activity_main_swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sysGreen, R.color.colorPrimaryBlue, R.color.sysRed, R.color.sysYellow);
        // Placeholder only; setRecyclerViewLayoutManager replaces it a few lines later with the
        // mode restored from the bundle.
        mLayoutManager=new LinearLayoutManager(getActivity());
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        // A recreated fragment takes its saved mode; a fresh one starts as a single-column list.
        if (savedInstanceState != null) {
            mCurrentLayoutManagerType = (MeetingsAppointmentsByDate.LayoutManagerType) savedInstanceState.getSerializable(KEY_LAYOUT_MANAGER);
        } else {
            mCurrentLayoutManagerType = MeetingsAppointmentsByDate.LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        }
        setRecyclerViewLayoutManager(mCurrentLayoutManagerType);

        final TelephonyManager tm = (TelephonyManager)getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // imei holds the Settings.Secure ANDROID_ID string, which is later sent to
        // LocationDetector.
        imei= Settings.Secure.getString(getActivity().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // Location is sampled once, when the view is created. If it is not available, the settings
        // alert is shown and both coordinates stay 0.0.
        gps = new GPSTracker(getActivity());
        if(gps.canGetLocation()){
            lati= gps.getLatitude();
            longi = gps.getLongitude();
        }else{
            // can't get location
            // GPS or Network is not enabled
            // Ask user to enable GPS/network in settings
            gps.showSettingsAlert();
        }
        lat = String.valueOf(lati);
        longs = String.valueOf(longi);

        // A swipe reruns the load with the current from and to; since the layout is already
        // refreshing, onPreExecute skips the progress dialog.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new ShowMeetingsAppointmentsByDateAsycn().execute();

            }
        });

        // The touch listener turns a tap on a row into a position, and the adapter item at that
        // position supplies every extra for the edit screen.
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRecyclerView,new ClickListener() {

            @Override
            public void onClick(View view, int position) {
                GetEventSheet_Pojo data = (GetEventSheet_Pojo) mRecyclerListMeetingsAdapter.getItem(position);

                // auto_id is passed through as returned; every other field is converted with
                // toString before it is put in the Intent.
                String str_auto_id = data.getAuto_id();
                String str_date_Ele = data.getDate().toString();
                String str_activityType_Ele = data.getActivityType().toString();
                String str_calledToName_Ele = data.getCalledTo().toString();
                String str_callDetail_Ele = data.getCallDetail().toString();
                String str_Matter_Ele = data.getMatter().toString();
                String str_ToCallOn_Ele = data.getToCallOn().toString();
                String str_Hours_Ele = data.getHours().toString();
                String str_Minutes_Ele = data.getMinutes().toString();
                String strcurCalstatEle = data.getStatus().toString();
                String str_belongsTo_Ele = data.getBelongsTo().toString();
                String str_Total_Paid_Ele = data.getAmount().toString();
                String str_Remarks_Ele = data.getRemarks().toString();
                String str_InitiatedBy_Ele = data.getInitiatedBy().toString();
                String str_CallTo_Ele = data.getCallTo().toString();
                String str_Caller_Ele = data.getCaller().toString();
                String str_Phone_Ele = data.getPhone().toString();
                String str_Email_Ele = data.getEmail().toString();
                String str_Fax_Ele = data.getFax().toString();
                // Logs all fields joined with no separators, in one line under the tag "data".
                Log.e("data",""+str_auto_id+str_date_Ele+str_activityType_Ele+""+str_calledToName_Ele+str_callDetail_Ele+str_Matter_Ele+str_ToCallOn_Ele+str_Hours_Ele+str_Minutes_Ele+strcurCalstatEle+str_belongsTo_Ele+str_Total_Paid_Ele+str_Remarks_Ele+str_InitiatedBy_Ele+str_CallTo_Ele+str_Caller_Ele+str_Phone_Ele+str_Email_Ele+str_Fax_Ele);
                // Extras are keyed by plain strings, so the receiving activity must read exactly
                // these names; several of them match the XML tag names used in parsing.
                Intent gotoMeetingEdit = new Intent(getActivity(), Edit_Meetings.class);
                gotoMeetingEdit.putExtra("auto_id",str_auto_id);
                gotoMeetingEdit.putExtra("Dated",str_date_Ele);
                gotoMeetingEdit.putExtra("ActivityType",str_activityType_Ele);
                gotoMeetingEdit.putExtra("CalledTo",str_calledToName_Ele);
                gotoMeetingEdit.putExtra("BelongsTo", str_belongsTo_Ele);
                gotoMeetingEdit.putExtra("call_detail",str_callDetail_Ele);
                gotoMeetingEdit.putExtra("Matter", str_Matter_Ele);
                gotoMeetingEdit.putExtra("to_call_on", str_ToCallOn_Ele);
                gotoMeetingEdit.putExtra("to_hours", str_Hours_Ele);
                gotoMeetingEdit.putExtra("to_minutes", str_Minutes_Ele);
                gotoMeetingEdit.putExtra("Status", strcurCalstatEle);
                gotoMeetingEdit.putExtra("Paid", str_Total_Paid_Ele);
                gotoMeetingEdit.putExtra("Remarks", str_Remarks_Ele);
                gotoMeetingEdit.putExtra("InitiatedBy", str_InitiatedBy_Ele);
                gotoMeetingEdit.putExtra("CallTo",str_CallTo_Ele);
                gotoMeetingEdit.putExtra("Caller",str_Caller_Ele);
                gotoMeetingEdit.putExtra("Phone",str_Phone_Ele);
                gotoMeetingEdit.putExtra("Email",str_Email_Ele);
                gotoMeetingEdit.putExtra("Fax",str_Fax_Ele);
                startActivity(gotoMeetingEdit);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        return rootView;
    }

    /**
     * Runs on the background thread and touches no views. It posts the range as a form and buffers
     * the whole reply, then fills parsedMeetings with one record per ActivityCallDetail element.
     * onPostExecute reads the result later from that field.
     */
    private void meetingsByDateParsing()
    {
        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            // The endpoint path is appended to the stored service URL; the form has four fields,
            // with ActivityBy always sent empty.
            HttpPost httppost = new HttpPost(service_url+"/GetBmRmEventsSheetDetailDateWise");
            List<NameValuePair> nvp = new ArrayList<NameValuePair>();
            nvp.add(new BasicNameValuePair("ActivityBy", ""));
            nvp.add(new BasicNameValuePair("RMSPCode",rmsp_code));
            nvp.add(new BasicNameValuePair("FromDate",from));
            nvp.add(new BasicNameValuePair("Todate", to));
            httppost.setEntity(new UrlEncodedFormEntity(nvp));
            // Blocks until the server answers; a network failure here goes to the outer catch,
            // which leaves parsedMeetings as a new empty list.
            HttpResponse response = httpClient.execute(httppost, localContext);
            Log.e("Meeting Today",""+response);
            BufferedReader reader = null;
            // The body is decoded as UTF-8 whatever charset the server declares.
            reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(),"UTF-8"));

            // Lines are joined with no separator, so line breaks inside the XML, including inside
            // text values, are dropped.
            StringBuffer sb = new StringBuffer("");
            String line="";
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            // The connection manager is shut down only after the body stream has been read to the
            // end, because that stream belongs to the connection.
            httpClient.getConnectionManager().shutdown();
            System.out.println(sb.toString());
            returnedResponse=sb.toString();

            try{
                // The new list is started only after the response has been read. If the request
                // or the read fails, the outer handler starts an empty one, so the previous range's
                // results go. If something fails after this point, only the records added before
                // the failure are shown.
                parsedMeetings = new ArrayList<GetEventSheet_Pojo>();
                //initialize the document for parsing
                Element rootElement = BasicUtility.getDocElement(returnedResponse);

                //NodeList of "ActivityCallDetail" tags
                NodeList List = rootElement.getElementsByTagName("ActivityCallDetail");
                int lengthChild = List.getLength();
                // With zero ActivityCallDetail elements the loop is skipped and parsedMeetings
                // stays empty, which onPostExecute reports as no meetings found.
                if (List != null && List.getLength() > 0) {
                    // a failure outside the per-field blocks stops the whole loop
                    for(int i=0; i< List.getLength();i++) {
                        // Each record gets a fresh object. Each of the nineteen tags is taken from
                        // the first matching descendant of this element, and a missing tag makes
                        // item(0) return null.
                        GetEventSheet_Pojo getMeetingToday_Background = new GetEventSheet_Pojo();
                        Element today_nodeMain = (Element) List.item(i);
                        Element str_auto_id_Ele = (Element) today_nodeMain.getElementsByTagName("auto_id").item(0);
                        Element str_date_Ele = (Element) today_nodeMain.getElementsByTagName("Dated").item(0);
                        Element str_activityType_Ele = (Element) today_nodeMain.getElementsByTagName("ActivityType").item(0);
                        Element str_calledToName_Ele = (Element) today_nodeMain.getElementsByTagName("CalledTo").item(0);
                        Element str_belongsTo_Ele = (Element) today_nodeMain.getElementsByTagName("BelongsTo").item(0);
                        Element str_callDetail_Ele = (Element) today_nodeMain.getElementsByTagName("call_detail").item(0);
                        Element str_Matter_Ele = (Element) today_nodeMain.getElementsByTagName("Matter").item(0);
                        Element str_ToCallOn_Ele = (Element) today_nodeMain.getElementsByTagName("to_call_on").item(0);
                        Element str_Hours_Ele = (Element) today_nodeMain.getElementsByTagName("Hours").item(0);
                        Element str_Minutes_Ele = (Element) today_nodeMain.getElementsByTagName("Minutes").item(0);
                        Element strcurCalstatEle = (Element) today_nodeMain.getElementsByTagName("Status").item(0);
                        // Tag matching is case-sensitive: paid, phone, email and fax are lowercase
                        // here, so an element named Paid would not be found.
                        Element str_Total_Paid_Ele = (Element) today_nodeMain.getElementsByTagName("paid").item(0);
                        Element str_Remarks_Ele = (Element) today_nodeMain.getElementsByTagName("Remarks").item(0);
                        Element str_InitiatedBy_Ele = (Element) today_nodeMain.getElementsByTagName("InitiatedBy").item(0);
                        // CallTo and CalledTo are separate tags; getElementsByTagName matches
                        // whole names, so neither lookup picks up the other.
                        Element str_CallTo_Ele = (Element) today_nodeMain.getElementsByTagName("CallTo").item(0);
                        Element str_Caller_Ele = (Element) today_nodeMain.getElementsByTagName("Caller").item(0);
                        Element str_Phone_Ele = (Element) today_nodeMain.getElementsByTagName("phone").item(0);
                        Element str_Email_Ele = (Element) today_nodeMain.getElementsByTagName("email").item(0);
                        Element str_Fax_Ele = (Element) today_nodeMain.getElementsByTagName("fax").item(0);

                        // Each field has its own try block. A missing element, or an empty one
                        // whose first child is null, throws a NullPointerException. That is
                        // caught, so only that setter is skipped and the record keeps its other
                        // fields.
                        try{
                            String auto_id=(str_auto_id_Ele.getFirstChild().getNodeValue());
                            Log.e("auto_id","auto_id  "+auto_id);
                            if(auto_id!=null) {
                                getMeetingToday_Background.setAuto_id(auto_id);
                            }
                        }catch(Exception e)
                        {
                        }

                        try{
                            // This is the only field block that prints the stack trace when it
                            // fails; the others drop the exception silently.
                            String str_date=(str_date_Ele.getFirstChild().getNodeValue());
                            Log.e("str_date_Ele","str_date_Ele  "+str_date);
                            if(str_date_Ele!=null) {
                                getMeetingToday_Background.setDate(str_date);
                            }

                        }catch(Exception e)
                        {
                            e.printStackTrace();
                        }


                        try{
                            String str_activityType=(str_activityType_Ele.getFirstChild().getNodeValue());
                            Log.e("str_activityType_Ele","str_activityType_Ele  "+str_activityType);
                            if(str_activityType!=null) {
                                getMeetingToday_Background.setActivityType(str_activityType);
                            }

                        }catch(Exception e)
                        {
                        }

                        try{
                            String str_CalledToName=(str_calledToName_Ele.getFirstChild().getNodeValue());

                            Log.e("str_calledToName_Ele","str_calledToName_Ele  "+str_CalledToName);
                            if (str_CalledToName!=null) {
                                getMeetingToday_Background.setCalledTo(str_CalledToName);
                            }
                        }catch(Exception e)
                        {
                        }


                        try{
                            //Belongs To
                            String str_Belongs_To=(str_belongsTo_Ele.getFirstChild().getNodeValue());

                            Log.e("str_belongsTo_Ele","str_belongsTo_Ele  "+str_Belongs_To);
                            if (str_Belongs_To!=null) {
                                getMeetingToday_Background.setBelongsTo(str_Belongs_To);
                            }
                        }catch(Exception e)
                        {
                        }


                        try{
                            String call_detail=(str_callDetail_Ele.getFirstChild().getNodeValue());
                            Log.e("calledDetailsSummary"," "+call_detail);
                            if (call_detail!=null) {
                                getMeetingToday_Background.setCallDetail(call_detail);
                            }

                        }catch(Exception e)
                        {

                        }

                        try{
                            String matter=(str_Matter_Ele.getFirstChild().getNodeValue());
                            Log.e("calledDetailsSummary",""+matter);
                            if(matter!=null) {
                                getMeetingToday_Background.setMatter(matter);
                            }

                        }catch(Exception e)
                        {

                        }


                        try{
                            //to call on
                            String currentCallToCall_Ele=(str_ToCallOn_Ele.getFirstChild().getNodeValue());
                            Log.e("str_nextContact_ToCall",""+currentCallToCall_Ele);
                            if(currentCallToCall_Ele!=null) {
                                getMeetingToday_Background.setToCallOn(currentCallToCall_Ele);
                            }

                        }catch(Exception e)
                        {

                        }


                        try{
                            //for hours
                            String currentCallHours_Ele=(str_Hours_Ele.getFirstChild().getNodeValue());
                            Log.e("str_nextContact_Hours",""+currentCallHours_Ele);
                            if(currentCallHours_Ele!=null) {
                                getMeetingToday_Background.setHours(currentCallHours_Ele);
                            }

                        }catch(Exception e)
                        {

                        }


                        try{
                            // for minutes
                            String currentCallMinutes_Ele=(str_Minutes_Ele.getFirstChild().getNodeValue());
                            Log.e("str_nextContact_Minutes",""+currentCallMinutes_Ele);
                            if(currentCallMinutes_Ele!=null) {
                                getMeetingToday_Background.setMinutes(currentCallMinutes_Ele);
                            }

                        }catch(Exception e)
                        {

                        }


                        try{
                            // The Status text is stored as read, with no check against a fixed set
                            // of values.
                            String strcurCalstatEleValue=(strcurCalstatEle.getFirstChild().getNodeValue());
                            Log.e("strcurrCalStatEle","strcurCalstatEle  "+strcurCalstatEleValue);
                            if (strcurCalstatEleValue!=null) {
                                getMeetingToday_Background.setStatus(strcurCalstatEleValue);
                            }
                        }catch(Exception e)
                        {
                        }


                        try{
                            //for amount Paid
                            String str_Total_Paid=(str_Total_Paid_Ele.getFirstChild().getNodeValue());
                            Log.e("str_Total_Paid_Ele","str_Total_Paid_Ele  "+str_Total_Paid);
                            if (str_Total_Paid!=null) {
                                getMeetingToday_Background.setAmount(str_Total_Paid);

                            }
                        }catch(Exception e)
                        {
                        }

                        try{
                /*
                 *to get remarks
                 */
                            String str_Remarks=(str_Remarks_Ele.getFirstChild().getNodeValue());
                            Log.e("str_Remarks_Ele","str_Remarks_Ele  "+str_Remarks);
                            if (str_Remarks!=null) {
                                getMeetingToday_Background.setRemarks(str_Remarks);
                            }

                        }catch(Exception e)
                        {
                        }

                        try{
                            String str_InitiatedBy=(str_InitiatedBy_Ele.getFirstChild().getNodeValue());
                            Log.e("str_Remarks_Ele","str_Remarks_Ele  "+str_InitiatedBy);
                            if(str_InitiatedBy!=null) {
                                getMeetingToday_Background.setInitiatedBy(str_InitiatedBy);
                            }
                        }catch(Exception e)
                        {
                        }

                        try{
                            String str_CallTo=(str_CallTo_Ele.getFirstChild().getNodeValue());
                            Log.e("str_CallTo_Ele","str_CallTo_Ele  "+str_CallTo);
                            if(str_CallTo!=null) {
                                getMeetingToday_Background.setCallTo(str_CallTo);
                            }

                        }catch(Exception e)
                        {
                        }

                        try{
                            String str_Caller=(str_Caller_Ele.getFirstChild().getNodeValue());
                            Log.e("str_CallTo_Ele","str_CallTo_Ele  "+str_Caller);
                            if(str_Caller!=null) {
                                getMeetingToday_Background.setCaller(str_Caller);
                            }


                        }catch(Exception e)
                        {
                        }


                        try{
                            String str_Phone=(str_Phone_Ele.getFirstChild().getNodeValue());
                            Log.e("str_phone_Ele","str_phone_Ele  "+str_Phone);
                            if(str_Phone!=null) {
                                getMeetingToday_Background.setPhone(str_Phone);
                            }


                        }catch(Exception e)
                        {

                        }


                        try{
                            String str_Email=(str_Email_Ele.getFirstChild().getNodeValue());
                            Log.e("str_email_Ele","str_email_Ele  "+str_Email);
                            if(str_Email!=null) {
                                getMeetingToday_Background.setEmail(str_Email);
                            }

                        }catch(Exception e)
                        {

                        }


                        try{
                            String str_Fax=(str_Fax_Ele.getFirstChild().getNodeValue());
                            Log.e("str_fax_Ele","str_fax_Ele  "+str_Fax);
                            if(str_Fax!=null) {
                                getMeetingToday_Background.setFax(str_Fax);
                            }
                        }catch(Exception e)
                        {

                        }
                        // The record is added even if every field block failed, so the list gets
                        // one entry per ActivityCallDetail element until something outside those
                        // blocks throws.
                        parsedMeetings.add(getMeetingToday_Background);
                    }

                }
            }
            catch(Exception e)
            {
                // An exception from getDocElement or from the loop ends the parse here, keeping
                // whatever records were already added.
                e.printStackTrace();
                Log.e("Meet2dayAddToListErr",""+e.getMessage());
            }

        }catch(Exception e)
        {
            e.printStackTrace();
            Log.e("MainParsMeetError",""+e.getMessage());
            // Leaves an empty, non-null list, so onPostExecute still replaces the shared list and
            // shows the no-meetings message.
            parsedMeetings = new ArrayList<GetEventSheet_Pojo>();
        }
    }

    /**
     * Clears any items already in the menu, so only the items from the show menu are present, then
     * wires the search box to this fragment.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.show, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchMenuItem);
        searchView.setQueryHint("Search for meeting");
        searchView.setOnQueryTextListener(this);
        // Keeps the search field expanded instead of showing it only as an icon.
        searchView.setIconifiedByDefault(false);
    }

    /**
     * The view-mode item switches between list and grid and is refused while the shared list is
     * empty; the Show item opens the date range dialog.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menuViewMode:
                if(BasicUtility.meetingsByDate().isEmpty()){
                    custom_Toast("Unable to change view mode (List Empty)",R.layout.custom_toast_error);
                }else {

                    if (mCurrentLayoutManagerType == MeetingsAppointmentsByDate.LayoutManagerType.LINEAR_LAYOUT_MANAGER) {
                        setRecyclerViewLayoutManager(MeetingsAppointmentsByDate.LayoutManagerType.GRID_LAYOUT_MANAGER);
                        mCurrentLayoutManagerType = MeetingsAppointmentsByDate.LayoutManagerType.GRID_LAYOUT_MANAGER;
                        // The icon is swapped on each switch: the list icon while the grid is
                        // shown, the module icon while the list is shown.
                        item.setIcon(R.mipmap.ic_view_list_white_48dp);
                    } else if (mCurrentLayoutManagerType == MeetingsAppointmentsByDate.LayoutManagerType.GRID_LAYOUT_MANAGER) {
                        setRecyclerViewLayoutManager(MeetingsAppointmentsByDate.LayoutManagerType.LINEAR_LAYOUT_MANAGER);
                        mCurrentLayoutManagerType = MeetingsAppointmentsByDate.LayoutManagerType.LINEAR_LAYOUT_MANAGER;
                        item.setIcon(R.mipmap.ic_view_module_white_48dp);
                    }
                }
                break;

            case R.id.menu_Show:
                showAlert();
                break;

            default:
                break;
        }

        // The result of super is returned even after an item has been handled here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each time the menu is prepared, the adapter's filter runs with an empty query.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        onQueryTextChange("");
    }

    /**
     * Filters on every keystroke; the null check covers typing before any adapter exists.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        if (mRecyclerListMeetingsAdapter != null)
            mRecyclerListMeetingsAdapter.filter(newText);
        return true;
    }

    /**
     * Submitting does nothing more, since filtering already happened as the text changed.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return true;
    }

    /**
     * Stores the mode so that onCreateView can restore it.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Save currently selected layout manager.
        savedInstanceState.putSerializable(KEY_LAYOUT_MANAGER, mCurrentLayoutManagerType);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Swaps in a new layout manager of the requested type and tries to keep the first fully
     * visible item in view.
     */
    public void setRecyclerViewLayoutManager(MeetingsAppointmentsByDate.LayoutManagerType layoutManagerType) {
        int scrollPosition = 0;

        // If a layout manager has already been set, get current scroll position.
        if (mRecyclerView.getLayoutManager() != null) {
            // The cast holds in both modes because GridLayoutManager extends LinearLayoutManager.
            // The call returns RecyclerView.NO_POSITION (-1) when no item is fully visible, such
            // as on an empty list.
            scrollPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                    .findFirstCompletelyVisibleItemPosition();
        }

        switch (layoutManagerType) {
            case GRID_LAYOUT_MANAGER:
                // Items fill rows two at a time: positions 0 and 1 form the first row, so position
                // 5 is the second cell of the third row.
                mLayoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
                mCurrentLayoutManagerType = MeetingsAppointmentsByDate.LayoutManagerType.GRID_LAYOUT_MANAGER;
                break;
            case LINEAR_LAYOUT_MANAGER:
                mLayoutManager = new LinearLayoutManager(getActivity());
                mCurrentLayoutManagerType = MeetingsAppointmentsByDate.LayoutManagerType.LINEAR_LAYOUT_MANAGER;
                break;
            default:
                mLayoutManager = new LinearLayoutManager(getActivity());
                mCurrentLayoutManagerType = MeetingsAppointmentsByDate.LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        }

        // The new manager must be attached before scrollToPosition, because the scroll request
        // goes to the attached manager.
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.scrollToPosition(scrollPosition);
    }

    /**
     * Stops the refresh spinner when the fragment leaves its activity; the catch covers a detach
     * before the view, and so mSwipeRefreshLayout, was created.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }catch(Exception e)
        {
            e.printStackTrace();
            Log.e("ERRREFRDETA",""+e.getMessage());
        }
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread, and doInBackground runs the network
     * call and the parse. Orientation is locked for the duration so a rotation cannot recreate the
     * activity mid-load.
     */
    private class ShowMeetingsAppointmentsByDateAsycn extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            lockScreenOrientation();
            if(!mSwipeRefreshLayout.isRefreshing()){
                // The dialog can be cancelled by back or an outside touch; that only hides it, and
                // the task still runs to onPostExecute.
                progressBar = ProgressDialog.show(getActivity(), "Please wait", "Loading");
                progressBar.setCancelable(true);
                progressBar.setCanceledOnTouchOutside(true);
            }
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            try {
                // meetingsByDateParsing already catches Exception internally, so this outer catch
                // only applies if something escapes those handlers.
                meetingsByDateParsing();
            }catch(Exception e)
            {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            if (progressBar != null && progressBar.isShowing()) {
                progressBar.dismiss();
            }
            // The shared list object is cleared and refilled rather than replaced, so any adapter
            // still holding it sees the new contents; resetting the field means each result is
            // handed over once.
            if (parsedMeetings != null) {
                BasicUtility.meetingsByDate().clear();
                BasicUtility.meetingsByDate().addAll(parsedMeetings);
                parsedMeetings = null;
            }
            try {
                // Both branches rebuild the adapter over the shared list and stop the spinner. The
                // empty branch reports the range and sends location only when location is
                // available, while the other branch always sends it.
                if (BasicUtility.meetingsByDate().isEmpty()) {
                    setRecyclerViewLayoutManager(mCurrentLayoutManagerType);

                    if(gps.canGetLocation()){
                        // Sends the coordinates captured when the view was created, not a fresh
                        // reading.
                        new LocationDetector().execute(username, imei, lat, longs, service_url);
                    }

                    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
                    mRecyclerListMeetingsAdapter = new RecyclerListMeetingsAdapter(BasicUtility.meetingsByDate());
                    mRecyclerView.setAdapter(mRecyclerListMeetingsAdapter);
                    // The message shows from and to as converted by ConversionCompression, not as
                    // typed in the fields.
                    custom_Toast("No Meetings found from "+from+" To "+to,R.layout.custom_toast_error);

                    mSwipeRefreshLayout.setRefreshing(false);
                    unlockScreenOrientation();

                } else {
                    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
                    mRecyclerListMeetingsAdapter = new RecyclerListMeetingsAdapter(BasicUtility.meetingsByDate());
                    mRecyclerView.setAdapter(mRecyclerListMeetingsAdapter);

                    mSwipeRefreshLayout.setRefreshing(false);
                    new LocationDetector().execute(username, imei, lat, longs, service_url);
                    unlockScreenOrientation();
                    custom_Toast("Meetings Updated",R.layout.custom_toast);
                }

            }catch(Exception e)
            {
                e.printStackTrace();
                Log.e("ErrAsyncMeetingToday",""+e.getMessage());
            }
            super.onPostExecute(result);
        }

        /**
         * Pins the activity to whatever orientation it has now; an orientation that is neither
         * landscape nor portrait is pinned with NOSENSOR.
         */
        private void lockScreenOrientation() {
            int currentOrientation = MeetingsAppointmentsByDate.this.getResources().getConfiguration().orientation;
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
            }
        }

        /**
         * Sets SENSOR rather than restoring the orientation that was requested before the lock,
         * since that value is not saved.
         */
        private void unlockScreenOrientation() {
            MeetingsAppointmentsByDate.this.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    /**
     * Builds a new dialog view on each call. The fields are refilled from current_date and toDate,
     * which only onCreate sets, so the texts revert to the start day while the pickers reopen on
     * the last picked day.
     */
    private void showAlert(){

        alerView = LayoutInflater.from(getActivity()).inflate(R.layout.showby_activity_report, null);
        editTextFromDate = (EditText) alerView.findViewById(R.id.editTextFromDate);
        editTextToDate = (EditText) alerView.findViewById(R.id.editTextToDate);
        editTextFromDate.setText(current_date);
        editTextToDate.setText(toDate);
        editTextFromDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Opens on the last from-date picked, or on the start day before any pick.
                new DatePickerDialog(getActivity(), FromDateSetListener, mYear, mMonth, mDay).show();
            }
        });

        editTextToDate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                new DatePickerDialog(getActivity(), ToDateSetListener, mYearTo, mMonthTo, mDayTo).show();

            }
        });

        new AlertDialog.Builder(getActivity())
                .setTitle("Meetings")
                .setView(alerView)
                .setPositiveButton("Show",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {


                        // Both fields must be non-empty; otherwise a plain toast asks for a
                        // correct date and no load starts.
                        if(!(editTextFromDate.getText().toString().equals(null)|| editTextFromDate.getText().toString().equalsIgnoreCase(""))
                                && !(editTextToDate.getText().toString().equals(null)|| editTextToDate.getText().toString().equalsIgnoreCase(""))){
                            // from and to are overwritten before the order check, so a range
                            // rejected below is still what a later swipe refresh posts.
                            MeetingsAppointmentsByDate.this.from = ConversionCompression.getSingleDate(editTextFromDate.getText().toString());
                            MeetingsAppointmentsByDate.this.to = ConversionCompression.getSingleDate(editTextToDate.getText().toString());


                            // compareTo on strings is lexicographic: it follows date order only
                            // when the converted strings are fixed-width with the largest unit
                            // first, since for example "9" sorts after "10". Equal dates give 0
                            // and are accepted.
                            int comparisonValue = from.compareTo(MeetingsAppointmentsByDate.this.to);

                            if (comparisonValue <= 0) {
                                new ShowMeetingsAppointmentsByDateAsycn().execute();

                            } else {
                                custom_Toast("Please select a valid date",R.layout.custom_toast_error);
                            }

                        }else {
                            Toast.makeText(getActivity(), "Enter correct date", Toast.LENGTH_SHORT).show();

                        }

                    }
                })

                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })

                .create()
                .show();
    }
    /**
     * Stores the picked from-date for the next picker opening and writes it as day-month-year,
     * adding 1 because DatePicker months start at 0; month 0, day 7 is written as 7-1 followed by
     * the year.
     */
    private DatePickerDialog.OnDateSetListener FromDateSetListener =       new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            editTextFromDate.setText(new StringBuilder().append(mDay).append("-").append(mMonth+1).append("-").append(mYear));

        }
    };

    /**
     * Same as the from listener, for the to-date fields; month 11, day 31 is written as 31-12
     * followed by the year.
     */
    private DatePickerDialog.OnDateSetListener ToDateSetListener =       new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            mYearTo = year;
            mMonthTo = monthOfYear;
            mDayTo = dayOfMonth;
            editTextToDate.setText(new StringBuilder().append(mDayTo).append("-").append(mMonthTo+1).append("-").append(mYearTo));

        }
    };
    /**
     * Turns raw touches on the list into click and long-click callbacks with the touched child's
     * position. It is static, so it holds only the context, the RecyclerView and the listener it
     * is given.
     */
    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(final Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Looks up the row under the press point; a long press over empty space calls
                    // nothing.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            // The && order means the detector is fed only events that land on a child while a
            // listener is set, so touches over empty space never reach it.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Returns false so the RecyclerView still handles scrolling and the row views still
            // get the touches.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    /**
     * Callback used by RecyclerTouchListener; the position comes from getChildPosition of the
     * touched view.
     */
    public interface ClickListener {
        public void onClick(View view, int position);

        public void onLongClick(View view, int position);
    }
    /**
     * Inflates the given layout, which must contain a TextView with id text_Toast_Message, and
     * shows it centred for the short duration. Only the latest toast is kept in the field.
     */
    private void custom_Toast(String message,int layout) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout_view = inflater.inflate(layout,null);

        TextView text = (TextView) layout_view.findViewById(R.id.text_Toast_Message);
        text.setText(message);

        toast = new Toast(getActivity());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout_view);
        toast.show();

    }

    /**
     * Cancels only the last toast created, since earlier ones are no longer referenced.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (toast != null)
                toast.cancel();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * For pager-style visibility: when the fragment becomes visible while already resumed,
     * onResume is called again so that the list is rebuilt.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser&&isResumed()) {
            onResume();
        }
    }


    /**
     * Returns early while hidden. Otherwise it builds a new adapter over the shared list, so
     * records already in that list show without a new load.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!getUserVisibleHint()) {
            return;
        } else {
            if (BasicUtility.meetingsByDate().isEmpty()) {
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
                mRecyclerListMeetingsAdapter = new RecyclerListMeetingsAdapter(BasicUtility.meetingsByDate());
                mRecyclerView.setAdapter(mRecyclerListMeetingsAdapter);
            } else {
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
                mRecyclerListMeetingsAdapter = new RecyclerListMeetingsAdapter(BasicUtility.meetingsByDate());
                mRecyclerView.setAdapter(mRecyclerListMeetingsAdapter);
            }
        }
    }
}
