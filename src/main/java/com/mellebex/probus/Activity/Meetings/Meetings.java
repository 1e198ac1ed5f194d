/*
 * Shows a list of meetings fetched as XML from a web service and opens an edit screen for the one
 * tapped. onCreate reads the registration code, service address and user name from the
 * "isRegistered" preferences; onCreateView builds the list, reads a location fix, and either
 * reuses the shared list from BasicUtility.topMeetingsEventList() or starts ShowMeetingsAsyncTask.
 * That task runs parsing() off the UI thread, which fills parsedMeetings; onPostExecute moves
 * those records into the shared list, rebuilds the adapter, records the count, reports the
 * location through LocationDetector and wires item clicks. Swipe-to-refresh and the refresh menu
 * item each start a fresh task.
 */
package com.mellebex.probus.Activity.Meetings;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.Adapter.Meeting_adapter;
import com.mellebex.probus.Location.GPSTracker;
import com.mellebex.probus.Location.LocationDetector;
import com.mellebex.probus.PojoModel.GetEventSheet_Pojo;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.BasicUtility;
import com.mellebex.probus.Utility.ConversionCompression;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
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
 * Fragment listing the meetings loaded from the service.
 */
public class Meetings extends Fragment {
    ListView lv;
    TextView tv_dta;
    LinearLayout ll_dta;
    Button btn_add_meetings;

    /**
     * Rebuilt after every completed load over the shared list; meeting_Update_Show reads its row
     * count.
     */
    Meeting_adapter adapter;
    /**
     * rmsp_code is sent to the service as RMSPCode. imei holds Settings.Secure.ANDROID_ID only
     * when READ_PHONE_STATE is granted, otherwise it stays null and is passed to LocationDetector
     * as null.
     */
    String rmsp_code = null, imei;
    /**
     * service_url is the base that parsing() appends the endpoint path to; lat and longs are the
     * text forms of lati and longi handed to LocationDetector.
     */
    String service_url,username,lat,longs;
    /**
     * Last count read back from preferences; compared in meeting_Update_Show to decide whether to
     * write a new one.
     */
    String str_total_Meeting = "";
    /**
     * Keeps its previous value when adapter is null, so before any adapter exists it is 0.
     */
    int int_total_Meeting;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * returnedResponse carries the raw response body from the request half of parsing() to its XML
     * half.
     */
    String returnedResponse;GPSTracker gps;
    /**
     * Only created when the load was not started by a swipe, so it can be null in onPostExecute.
     */
    ProgressDialog progressBar;
    /**
     * Hand-off between the background thread and onPostExecute: non-null means a fresh result
     * waits to be copied; onPostExecute sets it back to null once used.
     */
    private ArrayList<GetEventSheet_Pojo> parsedMeetings;
    /**
     * When true, the shared cached list is ignored and every view creation reloads from the
     * service.
     */
    Boolean autoRefreshPref;
    /**
     * lati and longi stay at 0.0 when no location fix is available.
     */
    boolean isStatus;double lati,longi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before onCreateView, so the preference values below are in place before any request
        // is built. With no saved values they are all empty strings, and the request URL becomes
        // only the endpoint path.
        super.onCreate(savedInstanceState);
        SharedPreferences sp = getActivity().getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        rmsp_code = (sp.getString("code", ""));
        service_url = (sp.getString("service_url", ""));
        username =(sp.getString("username", ""));

        // Writes "color" into the same preferences file on every creation; commit() writes
        // synchronously before returning.
        SharedPreferences.Editor editor_meeting = getActivity().getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE).edit();
        editor_meeting.putString("color", "Magenta");
        editor_meeting.commit();

        // Read from the default preferences, not from "isRegistered"; false when the setting was
        // never stored.
        autoRefreshPref = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("AutoRefresh", false);

    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Needed so this fragment receives onOptionsItemSelected for the refresh item.
        setHasOptionsMenu(true);
        getActivity().setTheme(R.style.ThemePurple);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryPurple)));
        // Navigation and status bar colour setters on Window exist only from API 21, so older
        // devices keep only the action bar colour.
        if(Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryPurple));
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkPurple));
        }
        View view = inflater.inflate(R.layout.list_view, container, false);
        view.setBackgroundColor(Color.WHITE);
        lv = (ListView) view.findViewById(android.R.id.list);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.activity_main_swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sysGreen, R.color.sysBlue, R.color.sysRed, R.color.sysYellow);
        tv_dta = (TextView) view.findViewById(R.id.tv_list_dtat);
        ll_dta = (LinearLayout) view.findViewById(R.id.ll_data);
        lv = (ListView) view.findViewById(android.R.id.list);
        lv.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimaryPurple)));
        lv.setDividerHeight(1);
        btn_add_meetings = (Button) view.findViewById(R.id.btn_add_multi);
        btn_add_meetings.setBackgroundColor(getResources().getColor(R.color.colorPrimaryPurple));
        // The shared list layout carries an add button; this screen always hides it.
        if (btn_add_meetings.getVisibility() == View.VISIBLE)
            btn_add_meetings.setVisibility(View.GONE);

        TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        // The ID is read only if READ_PHONE_STATE has been granted; no permission request is made
        // here.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            imei=  Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        gps = new GPSTracker(getActivity());

        // Without a fix the dialog asks the user to enable location, and lati and longi remain
        // 0.0, so lat and longs become "0.0" and are still sent in the non-empty branch of
        // onPostExecute.
        if (gps.canGetLocation()) {
            lati = gps.getLatitude();
            longi = gps.getLongitude();
        } else {
            // can't get location
            // GPS or Network is not enabled
            // Ask user to enable GPS/network in settings
            gps.showSettingsAlert();
        }
        lat=String.valueOf(lati);
        longs=String.valueOf(longi);

        // Cached path: if the shared list already holds meetings and auto refresh is off, the list
        // is shown without any network call. A freshly inflated ListView reports first visible
        // position 0. The item click listener is attached only in onPostExecute, so on this path
        // it is set once a refresh completes.
        if (!BasicUtility.topMeetingsEventList().isEmpty() && !autoRefreshPref) {
            int position = lv.getFirstVisiblePosition();
            adapter = new Meeting_adapter(getActivity(), BasicUtility.topMeetingsEventList());
            lv.setAdapter(adapter);
            meeting_Update_Show();
            lv.setSelection(position);
        }

        else
        {
         // No cached data or auto refresh on: load from the service.
         new ShowMeetingsAsyncTask().execute();
        }
        //Swipe to refresh
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A new task instance per swipe, because an AsyncTask object can be
                        // executed only once.
                        new ShowMeetingsAsyncTask().execute();
                    }
                }
        );

        return view;
    }

    /**
     * Splits each load into the network and XML work in doInBackground and the list and preference
     * updates in onPostExecute on the UI thread.
     */
    private class ShowMeetingsAsyncTask
            extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Pins the current orientation so a rotation during the load does not trigger a
            // configuration change while the task is running.
            lockScreenOrientation();
            // A swipe already shows the refresh spinner, so the blocking dialog appears only for
            // loads started from onCreateView or the menu. Cancelling the dialog dismisses it but
            // does not stop the task.
            if (!mSwipeRefreshLayout.isRefreshing()) {
                progressBar = ProgressDialog.show(getActivity(), "Please wait", "Loading");
                progressBar.setCancelable(true);
                progressBar.setCanceledOnTouchOutside(true);
            }
        }

        @Override
        protected Void doInBackground(Void... aVoid) {
            // parsing() catches its own failures; this catch only covers anything that still
            // escapes it.
            try {
                parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);


            // Dismissed before the getActivity() check so the dialog is closed even when the
            // fragment has been detached.
            if (progressBar != null && progressBar.isShowing())
                progressBar.dismiss();
            // The shared list is changed in place through the list topMeetingsEventList() returns,
            // and only when parsing produced a result. For example, a failed request yields an
            // empty list, which clears previously shown meetings.
            if (parsedMeetings != null) {
                BasicUtility.topMeetingsEventList().clear();
                BasicUtility.topMeetingsEventList().addAll(parsedMeetings);
                parsedMeetings = null;
            }
            // Everything after this needs the hosting activity (adapter, toasts, preferences,
            // intents), so a detached fragment stops here after the shared list has been updated.
            if (getActivity() == null) {
                return;
            }
            // Empty result: shows the no-data layout, reports location only when a fix is
            // available, and keeps the current adapter, so meeting_Update_Show counts whatever
            // adapter was last set.
            if (BasicUtility.topMeetingsEventList().isEmpty()) {
                if(ll_dta.getVisibility() == View.GONE)
                    ll_dta.setVisibility(View.VISIBLE);
                if (gps.canGetLocation()) {
                    LocationDetector mLoc = new LocationDetector();
                    mLoc.execute(username,imei,lat,longs,service_url);

                }
                custom_Toast("No Meetings Found", R.layout.custom_toast_error);
                meeting_Update_Show();
                mSwipeRefreshLayout.setRefreshing(false);

            } else {
                // Position is read from the old adapter before replacement and restored only when
                // the new one has rows, so a refresh keeps the scroll position.
                int position = lv.getFirstVisiblePosition();
                adapter = new Meeting_adapter(getActivity(), BasicUtility.topMeetingsEventList());
                lv.setAdapter(adapter);

                meeting_Update_Show();
                if (lv.getAdapter().getCount() != 0)
                    lv.setSelection(position);
                mSwipeRefreshLayout.setRefreshing(false);
                // In this branch location is reported whether or not a fix was available, using
                // "0.0" values in that case.
                LocationDetector mLoc = new LocationDetector();
                mLoc.execute(username,imei,lat,longs,service_url);
                unlockScreenOrientation();
                custom_Toast("Meetings Updated", R.layout.custom_toast);
            }
      /*
     * On item click, open Edit_Meetings with the selected meeting's details
     */

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    GetEventSheet_Pojo list_pojo = (GetEventSheet_Pojo) lv.getItemAtPosition(position);
                    String auto_id = list_pojo.getAuto_id();
                    String date = (list_pojo.getDate().toString());
                    String activityType = (list_pojo.getActivityType().toString());
                    String calledTo = (list_pojo.getCalledTo().toString());
                    String callDetail = (list_pojo.getCallDetail().toString());
                    String matter = (list_pojo.getMatter().toString());
                    String toCallOn = (list_pojo.getToCallOn().toString());
                    String status = (list_pojo.getStatus().toString());
                    String belongsTo = (list_pojo.getBelongsTo().toString());
                    String amount = (list_pojo.getAmount().toString());
                    String remarks = (list_pojo.getRemarks().toString());
                    String initiatedBy = (list_pojo.getInitiatedBy().toString());
                    String callTo = (list_pojo.getCallTo().toString());
                    String caller = (list_pojo.getCaller().toString());
                    String phone = (list_pojo.getPhone().toString());
                    String email = (list_pojo.getEmail().toString());
                    String fax = (list_pojo.getFax().toString());

                    Log.e("data", auto_id + date + activityType + calledTo + callDetail + matter + toCallOn + status +
                            belongsTo + amount + remarks + initiatedBy + callTo + caller + phone + email + fax);

                    // Extra keys mostly match the XML tag names parsing() reads; the amount goes
                    // under "Paid", and "to_call_on" carries the display-formatted date produced
                    // by ConversionCompression, not the raw value.
                    Intent intent = new Intent(getActivity(), Edit_Meetings.class);

                    intent.putExtra("auto_id", auto_id);
                    intent.putExtra("Dated", date);
                    intent.putExtra("ActivityType", activityType);
                    intent.putExtra("CalledTo", calledTo);
                    intent.putExtra("BelongsTo", belongsTo);
                    intent.putExtra("call_detail", callDetail);
                    intent.putExtra("Matter", matter);
                    intent.putExtra("to_call_on", toCallOn);
                    intent.putExtra("Status", status);
                    intent.putExtra("Paid", amount);
                    intent.putExtra("Remarks", remarks);
                    intent.putExtra("InitiatedBy", initiatedBy);
                    intent.putExtra("CallTo", callTo);
                    intent.putExtra("Caller", caller);
                    intent.putExtra("Phone", phone);
                    intent.putExtra("Email", email);
                    intent.putExtra("Fax", fax);

                    startActivity(intent);
                }
            });
        }

        /**
         * Maps the current configuration orientation to a fixed requested orientation; an
         * undefined or square configuration falls back to SCREEN_ORIENTATION_NOSENSOR.
         */
        private void lockScreenOrientation() {
            int currentOrientation = getResources().getConfiguration().orientation;
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
            }
        }

        /**
         * SCREEN_ORIENTATION_SENSOR lets rotation follow the device sensor again after the lock
         * set in onPreExecute.
         */
        private void unlockScreenOrientation() {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    /**
     * Runs on the background thread of ShowMeetingsAsyncTask and fills parsedMeetings with one
     * GetEventSheet_Pojo per ActivityCallDetail element; onPostExecute moves them into
     * BasicUtility.topMeetingsEventList(). It only touches the network and parsedMeetings, never
     * the views or the list they show.
     */
    private void parsing() {

        try {
            // A new client and context per call; nothing is kept between loads.
            HttpClient httpClient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            // The endpoint path is appended directly, so service_url is expected without a
            // trailing slash.
            String url = service_url + "/GetBmRmEventsSheetDetail";
            HttpPost httpPost = new HttpPost(url);
            List<NameValuePair> nameValuePairs = new ArrayList<>();
            // ActivityBy is always sent as an empty value; only RMSPCode varies.
            nameValuePairs.add(new BasicNameValuePair("ActivityBy", ""));
            nameValuePairs.add(new BasicNameValuePair("RMSPCode", rmsp_code));
            // Sent as a form-encoded body, so the service receives ActivityBy and RMSPCode as form
            // fields.
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse responses = httpClient.execute(httpPost, localContext);
            Log.e("meetings ", "meetings " + responses);
            // readLine drops line breaks, so the body is rebuilt as one string with lines joined
            // directly; XML parses the same unless text content spans lines.
            BufferedReader reader = new BufferedReader(new InputStreamReader(responses.getEntity().getContent(), "UTF-8"));
            String sResponse;
            StringBuffer s = new StringBuffer("");
            while ((sResponse = reader.readLine()) != null) {
                s.append(sResponse);
            }

            returnedResponse = s.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Any request or read failure yields an empty list, so onPostExecute clears the shared
            // list and shows "No Meetings Found".
            parsedMeetings = new ArrayList<GetEventSheet_Pojo>();
            return;
        }

        try {
            // The new list is started only after the whole response has been read; if the request
            // fails and returns early above, an empty one replaces the previous meetings. If
            // parsing throws partway through, the list keeps only the records added before the
            // failure.
            parsedMeetings = new ArrayList<GetEventSheet_Pojo>();
            // BasicUtility.getDocElement turns the text into a DOM element; every
            // ActivityCallDetail element below it becomes one meeting, in document order.
            NodeList nl = BasicUtility.getDocElement(returnedResponse).getElementsByTagName("ActivityCallDetail");

            nl.getLength();
            if (nl != null && nl.getLength() > 0)
                for (int i = 0; i < nl.getLength(); i++) {
                    GetEventSheet_Pojo pojo_gesPojo1 = new GetEventSheet_Pojo();

                    Element e = (Element) nl.item(i);
                    // Each field takes the first matching descendant only. Tag names are
                    // case-sensitive and must match the response exactly: "paid", "phone", "email"
                    // and "fax" are lower case while the others start with a capital.
                    Element auto_id_Ele = (Element) e.getElementsByTagName("auto_id").item(0);
                    Element str_date_Ele = (Element) e.getElementsByTagName("Dated").item(0);
                    Element str_activityType_Ele = (Element) e.getElementsByTagName("ActivityType").item(0);
                    Element str_calledToName_Ele = (Element) e.getElementsByTagName("CalledTo").item(0);
                    Element str_belongsTo_Ele = (Element) e.getElementsByTagName("BelongsTo").item(0);
                    Element str_callDetails_Ele = (Element) e.getElementsByTagName("call_detail").item(0);
                    Element str_matter_Ele = (Element) e.getElementsByTagName("Matter").item(0);
                    Element str_next_to_call_on_Ele = (Element) e.getElementsByTagName("to_call_on").item(0);
                    Element strcurrCalStatEle = (Element) e.getElementsByTagName("Status").item(0);
                    Element str_Total_Paid_Ele = (Element) e.getElementsByTagName("paid").item(0);
                    Element str_Remarks_Ele = (Element) e.getElementsByTagName("Remarks").item(0);
                    Element str_InitiatedBy_Ele = (Element) e.getElementsByTagName("InitiatedBy").item(0);
                    Element str_CallTo_Ele = (Element) e.getElementsByTagName("CallTo").item(0);
                    Element str_Caller_Ele = (Element) e.getElementsByTagName("Caller").item(0);
                    Element str_phone_Ele = (Element) e.getElementsByTagName("phone").item(0);
                    Element str_email_Ele = (Element) e.getElementsByTagName("email").item(0);
                    Element str_fax_Ele = (Element) e.getElementsByTagName("fax").item(0);

                    // ID
                    try {
                        String str_auto_id = auto_id_Ele.getFirstChild().getNodeValue();
                        Log.e("auto_id", "auto_id  " + str_auto_id);
                        if (str_auto_id != null) {
                            pojo_gesPojo1.setAuto_id(str_auto_id);
                        }
                    } catch (Exception ignored) {
                    }
                    // Date
                    try {
                        String str_date = str_date_Ele.getFirstChild().getNodeValue();
                        Log.e("str_date_Ele", "str_date_Ele  " + str_date);
                        if (str_date_Ele != null) {
                            pojo_gesPojo1.setDate(str_date);
                        }
                    } catch (Exception ignored) {
                        ignored.printStackTrace();
                    }
                    // Activity Type
                    try {
                        String str_ActivityType = str_activityType_Ele.getFirstChild().getNodeValue();
                        Log.e("str_activityType_Ele", "str_activityType_Ele  " + str_ActivityType);
                        if (str_ActivityType != null) {
                            pojo_gesPojo1.setActivityType(str_ActivityType);
                        }
                    } catch (Exception ignored) {
                    }
                    // Called To
                    try {
                        String str_CalledToName = str_calledToName_Ele.getFirstChild().getNodeValue();
                        Log.e("str_calledToName_Ele", "str_calledToName_Ele  " + str_CalledToName);
                        if (str_CalledToName != null) {
                            pojo_gesPojo1.setCalledTo(str_CalledToName);
                        }
                    } catch (Exception ignored) {
                    }
                    // Belongs to
                    try {
                        String str_belongsTo = str_belongsTo_Ele.getFirstChild().getNodeValue();
                        Log.e("str_belongsTo_Ele", "str_belongsTo_Ele  " + str_belongsTo);
                        if (str_belongsTo != null) {
                            pojo_gesPojo1.setBelongsTo(str_belongsTo);
                        }
                    } catch (Exception ignored) {
                    }
                    // Call Details
                    try {
                        String str_CallDetails = str_callDetails_Ele.getFirstChild().getNodeValue();
                        Log.e("calledDetailsSummary", " " + str_CallDetails);
                        if (str_CallDetails != null) {
                            pojo_gesPojo1.setCallDetail(str_CallDetails);
                        }
                    } catch (Exception ignored) {
                    }
                    // Matter
                    try {
                        String str_Matter = str_matter_Ele.getFirstChild().getNodeValue();
                        Log.e("calledDetailsSummary", "" + str_Matter);
                        if (str_Matter != null) {
                            pojo_gesPojo1.setMatter(str_Matter);
                        }
                    } catch (Exception ignored) {
                    }

                    // Next Call On
                    try {
                        // Stored in display form from ConversionCompression.dateTimeSelected; if
                        // that conversion throws, the field is left unset even though a raw value
                        // existed.
                        String str_NextCallOn = str_next_to_call_on_Ele.getFirstChild().getNodeValue();
                        //Convert date for display
                        String str_NextCallOnDisplay = ConversionCompression.dateTimeSelected(str_NextCallOn);

                        Log.e("nextContact_To_Call", "" + str_NextCallOn);
                        if (str_NextCallOn != null) {
                            pojo_gesPojo1.setToCallOn(str_NextCallOnDisplay);
                        }
                    } catch (Exception ignored) {
                    }

                    // Status
                    try {
                        String str_CallStatus = strcurrCalStatEle.getFirstChild().getNodeValue();
                        Log.e("strcurrCalStatEle", "strcurCalstatEle  " + str_CallStatus);
                        if (str_CallStatus != null) {
                            pojo_gesPojo1.setStatus(str_CallStatus);
                        }
                    } catch (Exception ignored) {
                    }


                    // Total paid
                    try {
                        String str_Total_Paid = str_Total_Paid_Ele.getFirstChild().getNodeValue();
                        Log.e("str_Total_Paid_Ele", "str_Total_Paid_Ele  " + str_Total_Paid);
                        if (str_Total_Paid != null) {
                            pojo_gesPojo1.setAmount(str_Total_Paid);
                        }
                    } catch (Exception ignored) {
                    }
                    // Remarks
                    try {
                        String str_Remarks = str_Remarks_Ele.getFirstChild().getNodeValue();
                        Log.e("str_Remarks_Ele", "str_Remarks_Ele  " + str_Remarks);
                        if (str_Remarks != null) {
                            pojo_gesPojo1.setRemarks(str_Remarks);
                        }
                    } catch (Exception ignored) {
                    }

                    // Initiated by
                    try {
                        String str_initiatedBy = str_InitiatedBy_Ele.getFirstChild().getNodeValue();
                        Log.e("str_Remarks_Ele", "str_Remarks_Ele  " + str_initiatedBy);
                        if (str_initiatedBy != null) {
                            pojo_gesPojo1.setInitiatedBy(str_initiatedBy);
                        }
                    } catch (Exception ignored) {
                    }

                    //call To
                    try {
                        String str_CallTo = str_CallTo_Ele.getFirstChild().getNodeValue();
                        Log.e("str_CallTo_Ele", "str_CallTo_Ele  " + str_CallTo);
                        if (str_CallTo != null) {
                            pojo_gesPojo1.setCallTo(str_CallTo);
                        }
                    } catch (Exception ignored) {
                    }

                    //Caller
                    try {
                        String str_Caller = str_Caller_Ele.getFirstChild().getNodeValue();
                        Log.e("str_CallTo_Ele", "str_CallTo_Ele  " + str_Caller);
                        if (str_Caller != null) {
                            pojo_gesPojo1.setCaller(str_Caller);
                        }
                    } catch (Exception ignored) {
                    }

                    // Phone
                    try {
                        String str_phone = str_phone_Ele.getFirstChild().getNodeValue();
                        Log.e("str_phone_Ele", "str_phone_Ele  " + str_phone);
                        if (str_phone != null) {
                            pojo_gesPojo1.setPhone(str_phone);
                        }
                    } catch (Exception ignored) {
                    }

                    // Email
                    try {
                        String str_email = str_email_Ele.getFirstChild().getNodeValue();
                        Log.e("str_email_Ele", "str_email_Ele  " + str_email);
                        if (str_email != null) {
                            pojo_gesPojo1.setEmail(str_email);
                        }
                    } catch (Exception ignored) {
                    }

                    // Fax
                    try {
                        String str_fax = str_fax_Ele.getFirstChild().getNodeValue();
                        Log.e("str_fax_Ele", "str_fax_Ele  " + str_fax);
                        if (str_fax != null) {
                            pojo_gesPojo1.setFax(str_fax);
                        }
                    } catch (Exception ignored) {
                    }


                    // Added after all fields are attempted, so a record with every tag missing
                    // still appears as a row.
                    parsedMeetings.add(pojo_gesPojo1);
                }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Starts a new load for the refresh item; the superclass result is returned, so this
        // handler does not report the event as consumed.
        if (item.getItemId() == R.id.menu_Refresh) {
            new ShowMeetingsAsyncTask().execute();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores the current row count as text under "Total_Meetings" and writes only when it differs
     * from the stored value. Example: adapter with 5 rows and stored "3" writes "5"; stored "5"
     * writes nothing.
     */
    private void meeting_Update_Show() {
        if (adapter != null) {
            int_total_Meeting = adapter.getCount();
        }
        String totalMeetings = String.valueOf(int_total_Meeting);
        SharedPreferences sp = getActivity().getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        str_total_Meeting = sp.getString("Total_Meetings", "");
        if (!totalMeetings.equals(str_total_Meeting)
                && !totalMeetings.equalsIgnoreCase(str_total_Meeting)) {

            SharedPreferences.Editor editor = getActivity().getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE).edit();
            editor.putString("Total_Meetings", totalMeetings.toString().trim());
            editor.commit();
        }
    }

    /**
     * Shows a short centred toast using the given layout, which must contain a TextView with id
     * text_Toast_Message. The layout is inflated without a parent because the toast supplies its
     * own window.
     */
    private void custom_Toast(String str, int layout) {
        // inflate the given toast layout
        LayoutInflater inflater = getActivity().getLayoutInflater();

        View layout_toast = inflater.inflate(layout,
                null);
        //set text to TextView box of custom toast
        TextView text = (TextView) layout_toast.findViewById(R.id
                .text_Toast_Message);
        text.setText(str);

        Toast toast = new Toast(getActivity());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout_toast);//setting the view of custom toast layout
        toast.show();
    }
}
