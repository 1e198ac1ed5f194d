/*
 * Fetches activity call records for a chosen date range from a web service, lists them with search
 * filtering, and opens a detail screen for a tapped record. When the screen starts with an empty
 * list, a dialog asks for from and to dates, and its Show button runs activityReportAsync; a
 * swipe-to-refresh gesture runs the same task. The task's background step posts the dates and the
 * stored code to the service and parses each ActivityCallDetail element of the XML reply into a
 * GetEventSheet_Pojo in mLoadedList. It sets loadFailed when the request or document lookup
 * throws. Back on the main thread, the results are copied into the shared list in BasicUtility and
 * a fresh adapter is bound, or an error or no-results toast is shown.
 */
package com.mellebex.probus.Activity.Reports;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.Adapter.GetRmBmReportsAdapter;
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
 * Implements the search listener so the SearchView in the toolbar can pass its text straight to
 * the adapter's filter.
 */
public class ActivityReportOld extends AppCompatActivity  implements SearchView.OnQueryTextListener {
    private View alerView;
    ListView listActivityReport;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ProgressDialog progressDialog;
    /**
     * Written on the background thread by activityReportParsing and read in onPostExecute. Each
     * parse resets it to false first, so it only reflects the latest run.
     */
    private boolean loadFailed;
    /**
     * Holds the records from the most recent response. onPostExecute copies it into the shared
     * BasicUtility list, and the adapter is bound to that shared list, not to this one.
     */
    ArrayList<GetEventSheet_Pojo> mLoadedList = new ArrayList<GetEventSheet_Pojo>();
    /**
     * fromDate and toDate are set only by the dialog's Show button, so a swipe refresh reuses the
     * range last chosen there. rmspCode comes from preferences and is sent as RMSPCode.
     */
    String rmspCode, returnedResponse, fromDate, toDate;
    GetRmBmReportsAdapter adapter;
    private Toolbar mToolbar;
    String current_date, service_url, current_date_to;
    EditText editTextFromDate, editTextToDate;
    /**
     * Picker state: the plain fields belong to the from date and the To fields to the to date.
     * Months are zero-based as in Calendar. They are seeded with today in onCreate and updated by
     * the picker listeners, so reopening a picker starts at the last date picked.
     */
    private int mYear, mMonth, mDay, mYearTo, mMonthTo, mDayTo;
    /**
     * Pattern for the default dialog text. Day and month are zero-padded, so day 5 of the third
     * month gives "05-03-" followed by the four-digit year.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
    Calendar c_date = Calendar.getInstance();
    Calendar c_date_to = Calendar.getInstance();
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Applied after super.onCreate but before setContentView, so the layout inflates with the
        // green theme.
        setTheme(R.style.ThemeGreen);
        // The status and navigation bar colour setters on Window exist only from API 21, hence the
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryGreen));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkGreen));
        }
        setContentView(R.layout.activityreport);
        // The service URL and the code are both read from this private preferences file.
        SharedPreferences mainSharedPref = getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        mToolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Activity Reports");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The toolbar's navigation icon closes the screen.
                finish();
            }
        });
        // Both values default to an empty string when nothing is stored. With no URL, the request
        // path in activityReportParsing is just the method name.
        service_url = mainSharedPref.getString("service_url", "");
        rmspCode = mainSharedPref.getString("code", "");
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);
        // The refresh spinner cycles through these four colours.
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sysGreen, R.color.sysBlue, R.color.sysRed, R.color.sysYellow);
        // The ListView uses the framework list id, so the layout must declare it with
        // android:id/list.
        listActivityReport = (ListView) findViewById(android.R.id.list);
        listActivityReport.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimaryGreen)));
        listActivityReport.setDividerHeight(1);
        // Both calendars start at the current date, so both pickers first open on today.
        mYear = c_date.get(Calendar.YEAR);
        mMonth = c_date.get(Calendar.MONTH);
        mDay = c_date.get(Calendar.DAY_OF_MONTH);
        mYearTo = c_date_to.get(Calendar.YEAR);
        mMonthTo = c_date_to.get(Calendar.MONTH);
        mDayTo = c_date_to.get(Calendar.DAY_OF_MONTH);
        // These formatted strings are the text the dialog's date fields show each time it opens.
        current_date = sdf.format(c_date.getTime());
        current_date_to = sdf.format(c_date_to.getTime());
        // A pull-down starts a new task. onPreExecute then sees isRefreshing true and skips the
        // progress dialog, because the swipe spinner is already visible.
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener()
                {
                    @Override
                    public void onRefresh()
                    {
                        new activityReportAsync().execute();
                    }
                }
        );
    }
    /**
     * Network and XML work happen in doInBackground, off the UI thread. List and dialog changes
     * happen in onPostExecute on the main thread. Any exception from parsing is swallowed, and
     * onPostExecute reports the failure and keeps the previous results.
     */
    private class activityReportAsync extends AsyncTask<Void, Void, Void>
    {
        protected void onPreExecute()
        {
            super.onPreExecute();
            //Show this progress dialog only when swipe layout is not refreshing
            if (!mSwipeRefreshLayout.isRefreshing())
            {
                progressDialog = ProgressDialog.show(ActivityReportOld.this, "Please wait", "Loading");
                // Back or an outside tap hides the dialog, but no cancel listener is set, so the
                // task keeps running and still updates the list.
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(true);
            }
        }
        protected Void doInBackground(Void... params) {
            try {
                // activityReportParsing catches its own exceptions and records them in loadFailed.
                // This outer catch only guards against anything that gets past that.
                activityReportParsing();
            } catch (Exception e)
            {
            }
            return null;
        }
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The dialog is created only for non-swipe loads, and a later swipe load leaves the
            // old reference in place. The null and isShowing checks cover both cases.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The shared list is cleared and refilled in place rather than replaced. That way an
            // adapter already bound to it sees the new rows when notified.
            if (!loadFailed) {
                BasicUtility.get_RmBm_Event_Reports_List().clear();
                BasicUtility.get_RmBm_Event_Reports_List().addAll(mLoadedList);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            try {
                // An empty list means the response had no ActivityCallDetail elements.
                if (loadFailed) {
                    // On failure the shared list is left as it was, so the rows from the previous
                    // load stay on screen.
                    custom_Toast("Unable to load reports", R.layout.custom_toast_error);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else if (BasicUtility.get_RmBm_Event_Reports_List().isEmpty()) {
                    try {
                        // Builds the range text for the message from fromDate and toDate. If that
                        // conversion throws, the failure is logged, no toast appears, and the
                        // spinner is still stopped below.
                        String str= ConversionCompression.dateTimeShow(fromDate,toDate);
                        custom_Toast("No Reports Found From Date ' "+str, R.layout.custom_toast_error);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Date Time COnversion ", "" + e.getMessage());
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {

                    //Get the index, top position of the ListView
                    int index = listActivityReport.getFirstVisiblePosition();
                    // A new adapter is built over the shared list on every successful load. The
                    // first visible position read just before from the old adapter is then
                    // restored, so a refresh does not jump back to the top.
                    adapter = new GetRmBmReportsAdapter(ActivityReportOld.this, BasicUtility.get_RmBm_Event_Reports_List());
                    listActivityReport.setAdapter(adapter);
                    // setSelection is skipped when the new adapter has no rows.
                    if (listActivityReport.getAdapter().getCount() != 0) {
                        listActivityReport.setSelection(index);
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Error On post execute", "" + e.getMessage());
            }
            // The click listener is set again after every load, failed or not, replacing the
            // previous one.
            listActivityReport.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> arg0, View view, int position,
                                        long arg3) {
                    // The record comes from the list's current adapter at the tapped position.
                    GetEventSheet_Pojo objClicked = (GetEventSheet_Pojo) listActivityReport.getItemAtPosition(position);

                    String auto_id = objClicked.getAuto_id();
                    String activityDate= objClicked.getDate().toString();
                    String activityType= objClicked.getActivityType().toString();
                    String calledToDetail= objClicked.getCalledTo().toString();
                    String callDetails= objClicked.getCallDetail().toString();
                    String matter= objClicked.getMatter().toString();
                    String nextContactDate= objClicked.getToCallOn().toString();
                    String statusDetail= objClicked.getStatus().toString();
                    // Already decoded from Base64 and passed through
                    // ConversionCompression.compressByte during parsing. It stays null when the
                    // record had no usable ImageDoc.
                    byte[] docType= objClicked.getDocType();
                    String belongsTo= objClicked.getBelongsTo().toString();
                    String totalPaid= objClicked.getAmount().toString();
                    String remarks= objClicked.getRemarks().toString();
                    String initiatedBy= objClicked.getInitiatedBy().toString();
                    String callTo= objClicked.getCallTo().toString();
                    String caller= objClicked.getCaller().toString();
                    
                    Log.e("converted byte", "" + docType);
                    Log.e("data", auto_id + activityDate + activityType +calledToDetail + callDetails + matter + nextContactDate + statusDetail + belongsTo +
                            totalPaid +remarks + initiatedBy +  callTo +caller);
                    // The extra keys reuse the XML tag names from the response. The document bytes
                    // travel in the intent as a byte array.
                    Intent intent = new Intent(ActivityReportOld.this, ActivityReportDetail.class);
                    intent.putExtra("auto_id", auto_id);
                    intent.putExtra("Dated", activityDate);
                    intent.putExtra("ActivityType", activityType);
                    intent.putExtra("CalledTo", calledToDetail);
                    intent.putExtra("BelongsTo", belongsTo);
                    intent.putExtra("call_detail", callDetails);
                    intent.putExtra("Matter", matter);
                    intent.putExtra("to_call_on", nextContactDate);
                    intent.putExtra("Status",statusDetail);
                    intent.putExtra("paid", totalPaid);
                    intent.putExtra("Remarks", remarks);
                    intent.putExtra("InitiatedBy", initiatedBy);
                    intent.putExtra("CallTo", callTo);
                    intent.putExtra("Caller", caller);
                    intent.putExtra("ImageDoc", docType);
                    startActivity(intent);
                }
            });

        }
    }
    /**
     * Runs on the background thread. It posts the form fields, reads the whole body and fills
     * mLoadedList, which onPostExecute puts into the shared list in BasicUtility. Each tag is read in its own try block, so a missing or
     * empty tag leaves only that field unset and the record is still added.
     */
    private void activityReportParsing()
    {
        // Cleared at the start so an earlier failure does not block the results of this run.
        loadFailed = false;
        // A new client is created for each load. The finally block shuts down its connection
        // manager, so connections are released whether the request succeeds or throws.
        HttpClient httpclient = new DefaultHttpClient();
        try
        {
                HttpContext localContext = new BasicHttpContext();
                // The service method name is appended to the stored base URL.
                HttpPost httppost = new HttpPost(service_url + "/GetBmRmEventsSheetDetail");
                List<NameValuePair> nVP = new ArrayList<NameValuePair>();
                // ActivityBy is always sent empty. Only the code and the two dates vary between
                // requests.
                nVP.add(new BasicNameValuePair("ActivityBy", ""));
                nVP.add(new BasicNameValuePair("RMSPCode", rmspCode));
                nVP.add(new BasicNameValuePair("FromDate",fromDate));
                nVP.add(new BasicNameValuePair("Todate", toDate));

                System.out.println("Date from to"+fromDate+" "+toDate+
                        "\n RMCODE"+rmspCode);
                // The fields are sent as an application/x-www-form-urlencoded POST body.
                httppost.setEntity(new UrlEncodedFormEntity(nVP));
                HttpResponse response = httpclient.execute(httppost, localContext);
                Log.e("The customer is: ", "The Response before converting to String ++++++++++ " + response);
                // The body is decoded as UTF-8. readLine drops line terminators, so the lines are
                // joined with no separator; XML parsing tolerates this as long as no element text
                // spans a line break.
                BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));

                String sResponse;
                StringBuffer s = new StringBuffer();

                while ((sResponse = reader.readLine()) != null) {
                    s = s.append(sResponse);
                }
                System.out.println(s.toString());
                returnedResponse = s.toString();
            // A new list is started only after a response body has been read, and onPostExecute
            // puts it into the shared list, so a failed request leaves the previous results in
            // place and on screen.
            mLoadedList = new ArrayList<GetEventSheet_Pojo>();
            // BasicUtility.getDocElement is given the raw body, and all tag lookups below search
            // the element it returns.
            Element doc_Element = BasicUtility.getDocElement(returnedResponse);

            // getElementsByTagName matches at any depth, in document order, so the list order
            // follows the order of records in the response.
            NodeList actDetail_Ele_List = doc_Element.getElementsByTagName("ActivityCallDetail");
            if (actDetail_Ele_List != null && actDetail_Ele_List.getLength() > 0)
            {
                // Each ActivityCallDetail becomes one pojo. Its child tags are looked up by name
                // within that record only.
                for (int i = 0; i < actDetail_Ele_List.getLength(); i++)
                {
                    GetEventSheet_Pojo pojo = new GetEventSheet_Pojo();
                    Element actDetail_Ele = (Element) actDetail_Ele_List.item(i);
                    // item(0) takes the first matching child and gives null when the tag is
                    // absent. The getFirstChild call in that field's try block then throws, so
                    // only that field is skipped.
                    Element auto_id_Ele =  (Element) actDetail_Ele.getElementsByTagName("auto_id").item(0);
                    Element date_Ele =  (Element) actDetail_Ele.getElementsByTagName("Dated").item(0);
                    Element activityType_Ele = (Element) actDetail_Ele.getElementsByTagName("ActivityType").item(0);
                    Element calledToName_Ele = (Element) actDetail_Ele.getElementsByTagName("CalledTo").item(0);
                    Element belongsTo_Ele = (Element) actDetail_Ele.getElementsByTagName("BelongsTo").item(0);
                    Element callsDetailsSummary_Ele = (Element) actDetail_Ele.getElementsByTagName("call_detail").item(0);
                    Element matter_Ele = (Element) actDetail_Ele.getElementsByTagName("Matter").item(0);
                    Element nextContact_To_Call = (Element) actDetail_Ele.getElementsByTagName("to_call_on").item(0);
                    Element currCalStat = (Element) actDetail_Ele.getElementsByTagName("Status").item(0);
                    Element totalPaid = (Element) actDetail_Ele.getElementsByTagName("paid").item(0);
                    Element remarks = (Element) actDetail_Ele.getElementsByTagName("Remarks").item(0);
                    Element initiatedBy = (Element) actDetail_Ele.getElementsByTagName("InitiatedBy").item(0);
                    Element callTo = (Element) actDetail_Ele.getElementsByTagName("CallTo").item(0);
                    Element caller = (Element) actDetail_Ele.getElementsByTagName("Caller").item(0);
                    Element imageDoc = (Element) actDetail_Ele.getElementsByTagName("ImageDoc").item(0);
                    try
                    {
                        // An empty tag such as <auto_id/> has no child text node, so getFirstChild
                        // returns null and the setter is skipped through the catch.
                        String str_auto_id = auto_id_Ele.getFirstChild().getNodeValue();//auto_id
                        Log.e("auto_id", "auto_id  "+str_auto_id);
                        if (str_auto_id != null)
                        {
                            pojo.setAuto_id(str_auto_id);
                        }


                    } catch (Exception ex) {
                    }
                    try {
                        // Unlike the other fields, this catch prints the stack trace, so a missing
                        // Dated tag shows up in the log.
                        String str_date_Ele = date_Ele.getFirstChild().getNodeValue();//Date
                        Log.e("str_date_Ele", "str_date_Ele  "+str_date_Ele);
                        if (date_Ele != null)

                        {
                            pojo.setDate(str_date_Ele);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try
                    {
                        String str_activityType_Ele = activityType_Ele.getFirstChild().getNodeValue();//ActivityType
                        Log.e("str_activityType_Ele", "str_activityType_Ele  "+str_activityType_Ele);
                        if (str_activityType_Ele != null)
                        {
                            pojo.setActivityType(str_activityType_Ele);
                        }
                    } catch (Exception ex)
                    {
                    }
                    try
                    {
                        String str_calledToName_Ele = calledToName_Ele.getFirstChild().getNodeValue();//CalledTo
                        Log.e("str_calledToName_Ele", "str_calledToName_Ele  "+str_calledToName_Ele);
                        if (str_calledToName_Ele != null) {
                            pojo.setCalledTo(str_calledToName_Ele);
                        }
                    } catch (Exception ex) {
                    }
                    try
                    {
                        String str_belongsTo_Ele = belongsTo_Ele.getFirstChild().getNodeValue();
                        Log.e("str_belongsTo_Ele", "str_belongsTo_Ele  "+str_belongsTo_Ele);
                        if (str_belongsTo_Ele != null)
                        {
                            pojo.setBelongsTo(str_belongsTo_Ele);
                        }
                    } catch (Exception ex)
                    {
                    }
                    try
                    {
                        String calledDetailsSummary = callsDetailsSummary_Ele.getFirstChild().getNodeValue();
                        Log.e("calledDetailsSummary"," "+calledDetailsSummary);
                        if (calledDetailsSummary != null)
                        {
                            pojo.setCallDetail(calledDetailsSummary);
                        }
                    } catch (Exception ex)
                    {
                    }
                    try
                    {
                        String str_matter_Ele = matter_Ele.getFirstChild().getNodeValue();
                        Log.e("calledDetailsSummary",""+str_matter_Ele);
                        if (str_matter_Ele != null)
                        {
                            pojo.setMatter(str_matter_Ele);
                        }
                    } catch (Exception ex) {
                    }
                    try
                    {
                        // The raw to_call_on text goes through
                        // ConversionCompression.dateTimeSelected, and the converted value is what
                        // gets stored. If the conversion throws, ToCallOn stays unset.
                        String nextContactStr = nextContact_To_Call.getFirstChild().getNodeValue();

                        String nextContact= ConversionCompression.dateTimeSelected(nextContactStr);

                        Log.e("nextContact_To_Call",""+nextContactStr);
                        if (nextContactStr != null)
                        {
                            pojo.setToCallOn(nextContact);
                        }
                    }
                    catch (Exception ex)
                    {
                    }
                    try
                    {
                        String strcurCalstatEle = currCalStat.getFirstChild().getNodeValue();//status
                        Log.e("strcurrCalStatEle", "strcurCalstatEle  "+strcurCalstatEle);
                        if (strcurCalstatEle != null)
                        {
                            pojo.setStatus(strcurCalstatEle);
                        }
                    }
                    catch (Exception ex)
                    {
                    }
                    try
                    {
                        // The paid text is stored unchanged through setAmount. No number parsing
                        // happens here.
                        String str_Total_Paid_Ele = totalPaid.getFirstChild().getNodeValue();//amount
                        Log.e("str_Total_Paid_Ele", "str_Total_Paid_Ele  "+str_Total_Paid_Ele);
                        if (str_Total_Paid_Ele != null) {
                            pojo.setAmount(str_Total_Paid_Ele);
                        }
                    }
                    catch (Exception ex)
                    {
                    }
                    try
                    {
                        String str_Remarks_Ele = remarks.getFirstChild().getNodeValue();//remarks
                        Log.e("str_Remarks_Ele", "str_Remarks_Ele  "+str_Remarks_Ele);
                        if (str_Remarks_Ele != null)
                        {
                            pojo.setRemarks(str_Remarks_Ele);
                        }
                    }
                    catch (Exception ex)
                    {
                    }

                    try
                    {
                        String str_initiatedBy_Ele = initiatedBy.getFirstChild().getNodeValue();//initiatedby
                        Log.e("str_Remarks_Ele", "str_Remarks_Ele  "+str_initiatedBy_Ele);
                        if (str_initiatedBy_Ele != null)
                        {
                            pojo.setInitiatedBy(str_initiatedBy_Ele);
                        }
                    }
                    catch (Exception ex)
                    {
                    }

                    try
                    {
                        String str_CallTo_Ele = callTo.getFirstChild().getNodeValue();//CallTo
                        Log.e("str_CallTo_Ele", "str_CallTo_Ele  "+str_CallTo_Ele);
                        if (str_CallTo_Ele != null)
                        {
                            pojo.setCallTo(str_CallTo_Ele);
                        }
                    }
                    catch (Exception ex)
                    {
                    }
                    try
                    {
                        String str_caller_Ele = caller.getFirstChild().getNodeValue();//Caller
                        Log.e("str_CallTo_Ele", "str_CallTo_Ele  "+str_caller_Ele);
                        if (str_caller_Ele != null)
                        {
                            pojo.setCaller(str_caller_Ele);
                        }
                    }
                    catch (Exception ex)
                    {
                    }

                    try
                    {
                        // The ImageDoc text is Base64-decoded with DEFAULT flags, then compressed.
                        // Base64.decode throws IllegalArgumentException on malformed input, and
                        // the catch then leaves DocType unset.
                        String str_Image_Ele = imageDoc.getFirstChild().getNodeValue();

                        byte[] bArr = Base64.decode(str_Image_Ele, Base64.DEFAULT);
                        bArr= ConversionCompression.compressByte(bArr);
                        if (str_Image_Ele != null)
                        {
                            Log.i("HEre Image", bArr+" ");
                            pojo.setDocType(bArr);
                        }
                    }
                    catch (Exception ex)
                    {
                    }

                    // The pojo is added even when every field lookup failed, so each
                    // ActivityCallDetail element produces exactly one list entry.
                    mLoadedList.add(pojo);
                }
            }
        } catch (Exception ex) {
            // Reached when the request, the body read or the document lookup throws. Failures
            // inside a single field never get here.
            loadFailed = true;
        } finally {
            httpclient.getConnectionManager().shutdown();
        }
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The menu is cleared first so its items are not duplicated if it is built again.
        menu.clear();
        MenuInflater mMenuInflater = getMenuInflater();
        mMenuInflater.inflate(R.menu.reports, menu);
        MenuItem mMenuItem = menu.findItem(R.id.search_Report);
        SearchView mSearchView = (SearchView) MenuItemCompat.getActionView(mMenuItem);
        // The SearchView is shown expanded, so the query box is visible at once.
        mSearchView.setQueryHint("Search reports by name");
        mSearchView.setOnQueryTextListener(this);
        mSearchView.setIconifiedByDefault(false);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // Each time the menu is prepared, the adapter's filter is called with empty text. Any
        // query typed earlier is replaced by the full-list filter.
        onQueryTextChange("");
        return super.onPrepareOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The show_Report item reopens the date range dialog.
        if ((item.getItemId()==R.id.show_Report)){
            showAlert();
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onQueryTextSubmit(String query)
    {
        // Returns true to consume the submit, since filtering already happens on each text change.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (adapter != null) {
            // Before the first successful load there is no adapter, so typed text is ignored.
            adapter.filter(newText);
        }
        // Returns false so the SearchView still handles the change in its default way.
        return false;
    }

    private DatePickerDialog.OnDateSetListener FromDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth)
                {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    // This text is not zero-padded, unlike the sdf default. Day 5 in month index 2
                    // gives "5-3-" followed by the year, because the zero-based month has one
                    // added. Both forms reach ConversionCompression.getSingleDate.
                    editTextFromDate.setText(new StringBuilder()
                            .append(mDay).append("-").append(mMonth + 1).append("-").append(mYear)
                    );
                }
            };
    private DatePickerDialog.OnDateSetListener ToDateSetListener =
            new DatePickerDialog.OnDateSetListener() {

                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth)
                {
                    mYearTo = year;
                    mMonthTo = monthOfYear;
                    mDayTo = dayOfMonth;
                    // Same format as the from field, built from the to-date picker state.
                    editTextToDate.setText(new StringBuilder()
                            .append(mDayTo).append("-").append(mMonthTo + 1).append("-").append(mYearTo)
                    );
                }
            };


    private void showAlert() {
        // The dialog view is inflated fresh on every call, and the EditText fields are re-pointed
        // to its new fields. The picker listeners therefore write into the dialog currently shown.
        alerView =LayoutInflater.from(ActivityReportOld.this).inflate(R.layout.showby_activity_report, null);
        editTextFromDate = (EditText) alerView.findViewById(R.id.editTextFromDate);
        editTextToDate =(EditText) alerView.findViewById(R.id.editTextToDate);
        // The text resets to today each time the dialog opens, while the picker fields keep the
        // last dates picked.
        editTextFromDate.setText(current_date);
        editTextToDate.setText(current_date_to);

        editTextFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on the last from date picked, or on today if none was picked
                // yet.
                new DatePickerDialog(ActivityReportOld.this, FromDateSetListener, mYear, mMonth,
                        mDay).show();
            }
        });
        editTextToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(ActivityReportOld.this, ToDateSetListener, mYearTo, mMonthTo,
                        mDayTo).show();
            }
        });
        new AlertDialog.Builder(this).setTitle("Report").setView(alerView).
                setPositiveButton("Show",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The load starts only when both date fields contain text. Otherwise a
                        // short toast asks for a correct date, and the dialog still closes.
                        if(editTextFromDate.getText().toString().equals(null)||editTextFromDate.getText().toString().equalsIgnoreCase("")||editTextToDate.getText().toString().equals(null)||editTextToDate.getText().toString().equalsIgnoreCase(""))
                        {
                            Toast.makeText(ActivityReportOld.this, "Enter correct date", Toast.LENGTH_SHORT).show();
                        }
                        else {
                            // The dialog's day-month-year text is converted by
                            // ConversionCompression.getSingleDate into the value sent as FromDate
                            // and Todate.
                            fromDate = ConversionCompression.getSingleDate(editTextFromDate.getText().toString());
                            toDate = ConversionCompression.getSingleDate(editTextToDate.getText().toString());
                            new activityReportAsync().execute();
                        }
                    }
                } )

                .setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Canceled.
                        dialog.dismiss();
                        // Cancel also closes the activity, so leaving the dialog without a range
                        // leaves the screen.
                        finish();
                    }
                }).create().show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The dialog opens whenever the list has no rows on screen. That covers the first start,
        // and a return to the screen after a load that showed nothing.
        if(listActivityReport.getChildCount()==0){
            showAlert();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
       finish();
    }

    private void custom_Toast(String Check_Flag, int toast_type) {
        // Toast showing the message in the given layout
        LayoutInflater inflater = getLayoutInflater();
        // The given layout must contain a TextView with id text_Toast_Message, which receives the
        // message text.
        View layout = inflater.inflate(toast_type,
                null);

        TextView toast_text = (TextView) layout
                .findViewById(R.id.text_Toast_Message);
        toast_text.setText(Check_Flag);

        Toast toast = new Toast(this);

        // A zero offset with both centre flags places the toast in the middle of the screen.
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL,
                0, 0);

        toast.setDuration(Toast.LENGTH_SHORT);

        toast.setView(layout);
        toast.show();
    }
}
