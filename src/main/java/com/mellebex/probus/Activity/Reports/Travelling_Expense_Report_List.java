/*
 * Builds a travelling-expense report screen: the user picks a from and to date, the dates and a
 * stored code are posted to a web service, and the XML reply is turned into rows shown in a
 * RecyclerView that can switch between a list and a two-column grid. onStart opens the date dialog
 * while the list shows no rows, and its Show button checks the two dates and starts
 * ShowTravellingExpListAsync. That task calls travellingExpByIdPasing on a worker thread, which
 * rebuilds mLoadedList, then onPostExecute copies that list into the list returned by
 * BasicUtility.get_Travellling_Exp_Report_SubList() and attaches a new adapter over it. fromDate
 * and toDate are written on the UI thread before the task starts and read by the worker, so they
 * must be set before execute is called. Tapping a row opens TravellingExpensesReportDetails with
 * every field of that row as a String extra, and search text filters the current adapter.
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

import com.mellebex.probus.Adapter.RecyclerListAdapterTravellingExpenseSubListReport;
import com.mellebex.probus.PojoModel.GetTravellingExpReportpojo;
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
 * Implements OnQueryTextListener so each change in the toolbar search box is passed to the
 * adapter's filter.
 */
public class Travelling_Expense_Report_List extends AppCompatActivity implements SearchView.OnQueryTextListener {

    //Alert for Setting Date For Report
    private View alerView;
    /**
     * showAlert inflates a new dialog view on every call and rebinds these two fields to it, so
     * the picker listeners always write into the dialog currently on screen.
     */
    EditText editTextFromDate,editTextToDate;
    //Date Selector Variable
    String current_date,current_date_to;
    /**
     * The pattern pads day and month to two digits (day 5 becomes "05"), but the picker listeners
     * build unpadded text, so a date field can hold either form.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
    // Get a Calendar Instance
    Calendar c_date = Calendar.getInstance();
    /**
     * Both calendars are taken when the activity object is created, so the from and to dates start
     * on the same day.
     */
    Calendar c_date_to = Calendar.getInstance();
    // Declare Variables
    private int mYear,mDay,mMonth;
    /**
     * Picker state for the to date; the from date uses mYear, mMonth and mDay, and each pair
     * reopens its picker on the day picked last.
     */
    private int mYearTo,mDayTo,mMonthTo;
    /**
     * Set by the dialog's Show button from ConversionCompression.getSingleDate and posted by the
     * worker thread as FromDate and Todate.
     */
    String fromDate,toDate;
    //URL
    String service_url;
    /**
     * The raw reply body, kept as one string with the line breaks removed by the read loop.
     */
    String returnedResponse;
    /**
     * Read from the stored settings under "code" and posted as the SpRmCode form field.
     */
    String rmspCode;
    //ToolBar
    private Toolbar mToolbar;
    //Progress Dialog
    ProgressDialog progressDialog;
    //Custom Adapter
    RecyclerListAdapterTravellingExpenseSubListReport mRecyclerListAdapterTravellingExpenseSubListReport;
    /**
     * mLoadedList is replaced by the worker thread on each load and copied into the displayed list
     * only in onPostExecute, so the adapter never sees a half-built list.
     */
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ArrayList<GetTravellingExpReportpojo> mLoadedList = new ArrayList<GetTravellingExpReportpojo>();
    //For Grid View
    private static final String KEY_LAYOUT_MANAGER = "layoutManager";
    /**
     * Number of columns used when the grid layout is chosen.
     */
    private static final int SPAN_COUNT = 2;
    /**
     * Saved in onSaveInstanceState and restored in onCreate, so a rotation keeps list or grid
     * mode.
     */
    protected LayoutManagerType mCurrentLayoutManagerType;
    protected RecyclerView.LayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Sets up the toolbar, restores the layout mode, reads the service address and code from
        // the "isRegistered" preferences, seeds the date pickers with today's date, and wires the
        // refresh and row-tap handlers; no data is loaded here.
        super.onCreate(savedInstanceState);
        //Theme Selection
        setTheme(R.style.ThemeGreen);
        //Navigation and status bar colours on Lollipop and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Window bar colours can only be set from Lollipop onward, hence the version check.
            getWindow().setNavigationBarColor(getResources().getColor( R.color.colorPrimaryGreen ));
            getWindow().setStatusBarColor(getResources().getColor( R.color.colorPrimaryDarkGreen ));
        }
        //Set Contentview
        setContentView(R.layout.recycler_view_list_toolbar);
        // Set An BackGround Color
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        //Stored registration settings
        SharedPreferences settings = getApplication().getSharedPreferences("isRegistered",Context.MODE_PRIVATE);
        //ToolBar Settings
        mToolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        // The toolbar must be installed as the action bar before getSupportActionBar() is used on
        // the next lines.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Travelling Expense Report");
        //Setting on Navigation Click
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigation icon closes the screen instead of moving up a level.
                finish();
            }
        });
        // A saved bundle means the activity is being recreated, so the last list or grid choice is
        // reused instead of the default.
        if (savedInstanceState != null) {
            // Restore saved layout manager type.
            mCurrentLayoutManagerType = (LayoutManagerType) savedInstanceState
                    .getSerializable(KEY_LAYOUT_MANAGER);
        } else {
            // Initial START VALUES WHEN APP OPENS
            mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        }
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);
        // This value is replaced at once by setRecyclerViewLayoutManager below, which builds the
        // manager for the restored mode and attaches it.
        mLayoutManager = new LinearLayoutManager(getApplicationContext());//LayoutManager
        mRecyclerView = (RecyclerView) findViewById(R.id.list);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sysGreen,R.color.sysBlue,R.color.sysRed,R.color.sysYellow);
        setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
        //Getting Service_url
        service_url = settings.getString("service_url", "");
        // Both values are read with an empty default, so a missing setting gives an empty string
        // instead of null.
        rmspCode = settings.getString("code","");
        //Date Selector
        // Current Date
        mYear = c_date.get(Calendar.YEAR);
        mMonth = c_date.get(Calendar.MONTH);
        mDay = c_date.get(Calendar.DAY_OF_MONTH);
        //To date also starts at the current date
        mYearTo = c_date_to.get(Calendar.YEAR);
        mMonthTo = c_date_to.get(Calendar.MONTH);
        mDayTo = c_date_to.get(Calendar.DAY_OF_MONTH);
        //To Set Date On EditTxt
        current_date = sdf.format(c_date.getTime());
        current_date_to = sdf.format(c_date_to.getTime());
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    // A swipe does not reload directly. It asks for dates again, and the spinner
                    // is stopped in onPostExecute or when the dates are rejected.
                    showAlert();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // Row taps come through RecyclerTouchListener, not through the adapter; the position is
        // the adapter position of the view under the finger.
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), mRecyclerView, new ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The adapter is created only in onPostExecute, and rows exist only once it is
                // attached, so a tap always has an adapter to read from.
                final GetTravellingExpReportpojo mGetTravellingExpReportpojo = (GetTravellingExpReportpojo) mRecyclerListAdapterTravellingExpenseSubListReport.getItem(position);
                //Get All Details  Passing To Next Activity
               String auto_Id= mGetTravellingExpReportpojo.getAuto_id().toString();
               String dated = mGetTravellingExpReportpojo.getDated().toString();
               String callTo = mGetTravellingExpReportpojo.getCallTo().toString();
               String matter  = mGetTravellingExpReportpojo.getMatter().toString();
               String belongto = mGetTravellingExpReportpojo.getBelongsTo().toString();
               String insurer = mGetTravellingExpReportpojo.getInsurer().toString();
               String insBranch = mGetTravellingExpReportpojo.getInsurerBranch().toString();
               String cName = mGetTravellingExpReportpojo.getCustName().toString();
               String cCity = mGetTravellingExpReportpojo.getCustCity().toString();
               String rmName = mGetTravellingExpReportpojo.getRmName().toString();
               String spCode = mGetTravellingExpReportpojo.getSPCode().toString();
               String tFrom = mGetTravellingExpReportpojo.getTravelFrom().toString();
               String tTo = mGetTravellingExpReportpojo.getTravelTo().toString();
               String dist = mGetTravellingExpReportpojo.getDistance().toString();
               String rate= mGetTravellingExpReportpojo.getRate().toString();
               String amount = mGetTravellingExpReportpojo.getAmount().toString();
               String remarks = mGetTravellingExpReportpojo.getRemarks().toString();
               String spentOn = mGetTravellingExpReportpojo.getSpentOn().toString();
               String status = mGetTravellingExpReportpojo.getStatus().toString();
               String branchcode = mGetTravellingExpReportpojo.getBranchcode().toString();
               String totAMt = mGetTravellingExpReportpojo.getTotalAmount().toString();
                //Log To Check
                Log.e("data", auto_Id+dated+callTo+matter+belongto+insurer+insBranch+cName+cCity+rmName+spCode+tFrom+tTo+dist+rate+amount+remarks+spentOn+status+branchcode+totAMt);
                // The details screen receives 21 String extras, one for each field parsed from the
                // reply.
                Intent mIntent=new Intent(Travelling_Expense_Report_List.this,TravellingExpensesReportDetails.class);
                //Intent Putting Extra
                mIntent.putExtra("auto_id", auto_Id);
                mIntent.putExtra("Dated",dated);
                mIntent.putExtra("CallTo",callTo);
                mIntent.putExtra("Matter",matter);
                mIntent.putExtra("BelongsTo",belongto);
                mIntent.putExtra("insurer",insurer);
                mIntent.putExtra("InsurerBranch",insBranch);
                mIntent.putExtra("CustName",cName);
                mIntent.putExtra("CustCity",cCity);
                mIntent.putExtra("RmName",rmName);
                mIntent.putExtra("SPCode",spCode);
                mIntent.putExtra("TravelFrom",tFrom);
                mIntent.putExtra("TravelTo",tTo);
                mIntent.putExtra("distance",dist);
                mIntent.putExtra("rate",rate);
                mIntent.putExtra("amount",amount);
                mIntent.putExtra("Remarks",remarks);
                mIntent.putExtra("spentOn",spentOn);
                mIntent.putExtra("status",status);
                mIntent.putExtra("branchcode",branchcode);
                mIntent.putExtra("TotalAmount",totAMt);
                startActivity(mIntent);
            }
            @Override
            public void onLongClick(View view, int position) {
            }
        }));

    }

    /**
     * This posts the date range and code, then fills mLoadedList from the XML reply. Any
     * failure is logged and not passed on.
     */
    private void travellingExpByIdPasing() {
        // Runs on the AsyncTask worker thread because it makes a blocking network call; it must
        // not be called on the UI thread.
        try{
            // Holds the auto_id of the row most recently parsed; it is only logged and stored on
            // the row.
            String str_auto_Id_ = null;
            // These statements here for creating connection and sends request to the server and get response as XML.
            HttpClient client = new DefaultHttpClient();
            HttpContext httpContext = new BasicHttpContext();
            // The report endpoint is the stored service address with this path added.
            HttpPost post = new HttpPost(service_url + "/TravelingExpenceDetails");
            List<NameValuePair> parameters = new ArrayList<NameValuePair>();
            // The server reads the three form fields SpRmCode, FromDate and Todate; the names must
            // match exactly.
            parameters.add(new BasicNameValuePair("SpRmCode", rmspCode));
            parameters.add(new BasicNameValuePair("FromDate", fromDate));
            parameters.add(new BasicNameValuePair("Todate", toDate));
            System.out.println("Date from to" +fromDate+" " + toDate +"\n RMCODE"+rmspCode);
            // The parameters are sent as an application/x-www-form-urlencoded body.
            UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(parameters);
            post.setEntity(formEntity);
            HttpResponse response = client.execute(post, httpContext);
            Log.e("The customer is: ", "The Response before converting to String ++++++++++ " + response);
            // The body is read as UTF-8 line by line; readLine drops line endings and none are
            // added back, so a multi-line XML reply becomes one line.
            BufferedReader br = new BufferedReader(new InputStreamReader((response.getEntity().getContent()), "UTF-8"));
            // readind rsponse sent by server as string
            StringBuffer buffer = new StringBuffer("");
            String line = "";
            while ((line = br.readLine()) != null) {
                buffer.append(line);
            }
            br.close();
            // The connection manager is shut down only after the whole body has been read, since
            // reading needs the open connection.
            client.getConnectionManager().shutdown();
            System.out.println(buffer.toString());
            returnedResponse = buffer.toString();
            try {
                //Collecting New Data, put in the shared list in onPostExecute
                mLoadedList = new ArrayList<GetTravellingExpReportpojo>();
                // BasicUtility.getDocElement parses the reply, and each TravelingExpenceDetail
                // element becomes one row.
                NodeList nl = BasicUtility.getDocElement(returnedResponse).getElementsByTagName("TravelingExpenceDetail");
                // No matching elements leaves the list empty, and onPostExecute then shows the "No
                // Reports Found" toast.
                if (nl != null && nl.getLength() > 0) {

                    for (int i = 0; i < nl.getLength(); i++) {
                        GetTravellingExpReportpojo mGetTravellingExpReportpojo = new GetTravellingExpReportpojo();
                        // Each field below is taken from the first descendant with that tag name;
                        // item(0) returns null when the tag is missing.
                        Element e = (Element) nl.item(i);
                        Element auto_Id = (Element) e.getElementsByTagName("auto_id").item(0);
                        Element Dated = (Element) e.getElementsByTagName("Dated").item(0);
                        Element CallTo = (Element) e.getElementsByTagName("CallTo").item(0);
                        Element Matter = (Element) e.getElementsByTagName("Matter").item(0);
                        Element BelongsTo = (Element) e.getElementsByTagName("BelongsTo").item(0);
                        Element insurer = (Element) e.getElementsByTagName("insurer").item(0);
                        Element InsurerBranch = (Element) e.getElementsByTagName("InsurerBranch").item(0);
                        Element CustName = (Element) e.getElementsByTagName("CustName").item(0);
                        Element CustCity = (Element) e.getElementsByTagName("CustCity").item(0);
                        Element RmName = (Element) e.getElementsByTagName("RmName").item(0);
                        Element SPCode = (Element) e.getElementsByTagName("SPCode").item(0);
                        Element TravelFrom = (Element) e.getElementsByTagName("TravelFrom").item(0);
                        Element TravelTo = (Element) e.getElementsByTagName("TravelTo").item(0);
                        Element distance = (Element) e.getElementsByTagName("distance").item(0);
                        Element rate = (Element)  e.getElementsByTagName("rate").item(0);
                        Element amount = (Element) e.getElementsByTagName("amount").item(0);
                        Element Remarks = (Element) e.getElementsByTagName("Remarks").item(0);
                        Element spentOn = (Element) e.getElementsByTagName("spentOn").item(0);
                        Element status = (Element) e.getElementsByTagName("status").item(0);
                        Element branchcode = (Element) e.getElementsByTagName("branchcode").item(0);
                        Element TotalAmount = (Element) e.getElementsByTagName("TotalAmount").item(0);
                        // Each field is read in its own try block, so a missing tag or an empty
                        // element (no first child) throws a NullPointerException that is ignored;
                        // that field stays unset and the rest of the row is still read.
                        try {
                            str_auto_Id_ = auto_Id.getFirstChild().getNodeValue();
                            Log.e("str_auto_Id_", "str_auto_Id  " + str_auto_Id_);
                            if (str_auto_Id_ != null && auto_Id != null) {
                                mGetTravellingExpReportpojo.setAuto_id(str_auto_Id_);
                            }
                        } catch (Exception ex) {
                        }try {
                            String str_date_Ele = Dated.getFirstChild().getNodeValue();
                            Log.e("str_date_Ele", "str_date_Ele  " + str_date_Ele);
                            if (Dated != null) {
                                // Only Dated is changed before storing, through
                                // ConversionCompression.dateTimeSelected; if that throws, the row
                                // keeps no date.
                                mGetTravellingExpReportpojo.setDated(ConversionCompression.dateTimeSelected(str_date_Ele));
                            }
                        } catch (Exception ex) {
                        }try {
                            String str_callTo_Ele = CallTo.getFirstChild().getNodeValue();
                            Log.e("str_callTo_Ele", "str_callTo_Ele  " + str_callTo_Ele);
                            if (CallTo != null && str_callTo_Ele != null) {
                                mGetTravellingExpReportpojo.setCallTo(str_callTo_Ele);
                            }
                        } catch (Exception ex) {
                        }
                        try {
                            String str_matter_Ele = Matter.getFirstChild().getNodeValue();
                            Log.e("str_matter_Ele", "str_matter_Ele  " + str_matter_Ele);
                            if (Matter != null && str_matter_Ele != null) {
                                mGetTravellingExpReportpojo.setMatter(str_matter_Ele);
                            }
                        } catch (Exception ex) {
                        }try {
                            String str_belongsTo_Ele = BelongsTo.getFirstChild().getNodeValue();
                            Log.e("str_belongsTo_Ele", "str_belongsTo_Ele  " + str_belongsTo_Ele);
                            if (BelongsTo != null && str_belongsTo_Ele != null) {
                                mGetTravellingExpReportpojo.setBelongsTo(str_belongsTo_Ele);
                            }
                        } catch (Exception ex) {
                        }try {
                            String str_insurer_ele = insurer.getFirstChild().getNodeValue();
                            Log.e("str_insurer_ele", "str_insurer_ele  " + str_insurer_ele);
                            if (insurer != null && str_insurer_ele != null) {
                                mGetTravellingExpReportpojo.setInsurer(str_insurer_ele);
                            }
                        } catch (Exception ex) {
                        }try {
                            String str_custName_ele = CustName.getFirstChild().getNodeValue();
                            Log.e("str_custName_ele", "str_custName_ele  " + str_custName_ele);
                            if (CustName != null && str_custName_ele != null) {
                                mGetTravellingExpReportpojo.setCustName(str_custName_ele);
                            }
                        } catch (Exception ex) {
                        }try {
                            String str_custCity_ele = CustCity.getFirstChild().getNodeValue();
                            Log.e("str_custCity_ele", "str_custCity_ele  " + str_custCity_ele);
                            if (CustCity != null && str_custCity_ele != null) {
                                mGetTravellingExpReportpojo.setCustCity(str_custCity_ele);
                            }
                        } catch (Exception ex) {
                        }try {
                            String str_insurerBranch_ele = InsurerBranch.getFirstChild().getNodeValue();
                            Log.e("str_insurerBranch_ele", "str_insurerBranch_ele  " + str_insurerBranch_ele);
                            if (InsurerBranch != null && str_insurerBranch_ele != null) {
                                mGetTravellingExpReportpojo.setInsurerBranch(str_insurerBranch_ele);
                            }
                        } catch (Exception ex) {
                        }try {
                            String str_rmName_ele = RmName.getFirstChild().getNodeValue();
                            Log.e("str_rmName_ele", "str_rmName_ele  " + str_rmName_ele);
                            if (RmName != null && str_rmName_ele != null) {
                                mGetTravellingExpReportpojo.setRmName(str_rmName_ele);
                            }
                        } catch (Exception ex) {
                        }try {
                            String str_spCode_ele = SPCode.getFirstChild().getNodeValue();
                            Log.e("str_spCode_ele", "str_spCode_ele  " + str_spCode_ele);
                            if (SPCode != null && str_spCode_ele != null) {
                                mGetTravellingExpReportpojo.setSPCode(str_spCode_ele);
                            }
                        } catch (Exception ex) {
                        }try {
                            String str_travelFrom_ele = TravelFrom.getFirstChild().getNodeValue();
                            Log.e("str_travelFrom_ele", "str_travelFrom_ele  " + str_travelFrom_ele);
                            if (TravelFrom != null && str_travelFrom_ele != null) {
                                mGetTravellingExpReportpojo.setTravelFrom(str_travelFrom_ele);
                            }
                        } catch (Exception ex) {
                        }try {
                            String str_travelTo_ele = TravelTo.getFirstChild().getNodeValue();
                            Log.e("str_travelTo_ele", "str_travelTo_ele  " + str_travelTo_ele);
                            if (TravelTo != null && str_travelTo_ele != null) {
                                mGetTravellingExpReportpojo.setTravelTo(str_travelTo_ele);
                            }
                        } catch (Exception ex) {
                        }try {
                            String str_distance_ele = distance.getFirstChild().getNodeValue();
                            Log.e("str_distance_ele", "str_distance_ele  " + str_distance_ele);
                            if (distance != null && str_distance_ele != null) {
                                mGetTravellingExpReportpojo.setDistance(str_distance_ele);
                            }
                        } catch (Exception ex) {
                        }try {
                            String str_rate_ele = rate.getFirstChild().getNodeValue();
                            Log.e("str_rate_ele", "str_rate_ele  " + str_rate_ele);
                            if (rate != null && str_rate_ele != null) {
                                mGetTravellingExpReportpojo.setRate(str_rate_ele);
                            }
                        } catch (Exception ex) {
                        }try {
                            String str_amount_ele = amount.getFirstChild().getNodeValue();
                            Log.e("str_amount_ele", "str_amount_ele  " + str_amount_ele);
                            if (amount != null && str_amount_ele != null) {
                                mGetTravellingExpReportpojo.setAmount(str_amount_ele);
                            }
                        } catch (Exception ex) {
                        }try {
                            String str_remarks_ele = Remarks.getFirstChild().getNodeValue();
                            Log.e("str_remarks_ele", "str_remarks_ele  " + str_remarks_ele);
                            if (Remarks != null && str_remarks_ele != null) {
                                mGetTravellingExpReportpojo.setRemarks(str_remarks_ele);
                            }
                        } catch (Exception ex) {
                        }try {
                            String str_spentOn_ele = spentOn.getFirstChild().getNodeValue();
                            Log.e("str_spentOn_ele", "str_spentOn_ele  " + str_spentOn_ele);
                            if (spentOn != null && str_spentOn_ele != null) {
                                mGetTravellingExpReportpojo.setSpentOn(str_spentOn_ele);
                            }
                        } catch (Exception ex) {
                        }try {
                            String str_status_ele = status.getFirstChild().getNodeValue();
                            Log.e("str_status_ele", "str_status_ele  " + str_status_ele);
                            if (status != null && str_status_ele != null) {
                                mGetTravellingExpReportpojo.setStatus(str_status_ele);
                            }
                        } catch (Exception ex) {
                        }try {
                            String str_branchcode_ele = branchcode.getFirstChild().getNodeValue();
                            Log.e("str_branchcode_ele", "str_branchcode_ele  " + str_branchcode_ele);
                            if (branchcode != null && str_branchcode_ele != null) {
                                mGetTravellingExpReportpojo.setBranchcode(str_branchcode_ele);
                            }
                        } catch (Exception ex) {
                        }try {
                            String str_totalAmount_ele = TotalAmount.getFirstChild().getNodeValue();
                            Log.e("str_totalAmount_ele", "str_totalAmount_ele  " + str_totalAmount_ele);
                            if (TotalAmount != null && str_totalAmount_ele != null) {
                                mGetTravellingExpReportpojo.setTotalAmount(str_totalAmount_ele);
                            }
                        } catch (Exception ex) {
                        }
                        // A row is added even when every one of its fields failed to read, so the
                        // row count always equals the number of TravelingExpenceDetail elements.
                        mLoadedList.add(mGetTravellingExpReportpojo);

                    }
                }

            } catch (Exception e) {
                // A parse error is logged, and mLoadedList keeps the rows added before it.
                e.printStackTrace();
                Log.e("Error in Loop", "" + e.getMessage());
            }
        }catch (Exception e){
            // A network or read failure resets mLoadedList to empty, so the screen reports that no
            // rows were found instead of showing old data.
            e.printStackTrace();
            Log.e("ErrTraveParsMain",""+e.getMessage());
            mLoadedList = new ArrayList<GetTravellingExpReportpojo>();
        }

    }

    /**
     * Loads the report off the UI thread; onPreExecute and onPostExecute run on the UI thread and
     * may touch views, while doInBackground must not.
     */
    private class ShowTravellingExpListAsync extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog can be cancelled by back or an outside touch, but that only hides it; the
            // task keeps running and onPostExecute still fills the list.
            progressDialog = ProgressDialog.show(Travelling_Expense_Report_List.this, "Please wait", "Loading");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                // travellingExpByIdPasing catches its own exceptions, so this block only guards
                // anything else it might throw.
                travellingExpByIdPasing();
            } catch (Exception e) {
            }


            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The user may already have dismissed the dialog, so it is closed only while it is
            // still showing.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The list is cleared and refilled in place, so every holder of that list object sees
            // the new rows without taking a new reference.
            BasicUtility.get_Travellling_Exp_Report_SubList().clear();
            BasicUtility.get_Travellling_Exp_Report_SubList().addAll(mLoadedList);
            try {
                // Both branches attach a new adapter over the same list; the empty branch also
                // shows a toast with the date range.
                if (BasicUtility.get_Travellling_Exp_Report_SubList().isEmpty()) {
                    try {

                        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
                        // The adapter is attached before the date text is formatted, so the list
                        // is already replaced even if dateTimeShow throws.
                        mRecyclerListAdapterTravellingExpenseSubListReport = new RecyclerListAdapterTravellingExpenseSubListReport(BasicUtility.get_Travellling_Exp_Report_SubList());
                        mRecyclerView.setAdapter(mRecyclerListAdapterTravellingExpenseSubListReport);
                        // ConversionCompression.dateTimeShow turns the posted from and to dates
                        // into the text used in the toast.
                        String from_to_Date = ConversionCompression.dateTimeShow(fromDate,toDate);
                        custom_Toast("No Reports Found From Date \' "+from_to_Date,R.layout.custom_toast_error);
                        mSwipeRefreshLayout.setRefreshing(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Date Time COnversion ", "" + e.getMessage());
                    }

                } else {
                    // Reapplying the layout manager keeps list or grid mode and the first fully
                    // visible row after each reload.
                    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
                    mRecyclerListAdapterTravellingExpenseSubListReport = new RecyclerListAdapterTravellingExpenseSubListReport(BasicUtility.get_Travellling_Exp_Report_SubList());
                    mRecyclerView.setAdapter(mRecyclerListAdapterTravellingExpenseSubListReport);
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("On Post Execute", "" + e.getMessage());
            }

        }
    }

    /**
     * Callback used by RecyclerTouchListener to report which row view was tapped or long-pressed
     * and its adapter position.
     */
    public interface ClickListener {
        void onClick(View view, final int position);
        void onLongClick(View view, int position);
    }

    /**
     * Static nested class, so it holds no reference to the activity itself, only the listener and
     * detector it is given.
     */
    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private Travelling_Expense_Report_List.ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final Travelling_Expense_Report_List.ClickListener clickListener) {
            this.clickListener = clickListener;
            // The GestureDetector tells a single tap apart from scrolls and flings, so dragging
            // the list does not open a row.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true here is what makes the detector's onTouchEvent return true on
                    // a tap, which lets onInterceptTouchEvent report the click.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // A long press is found inside the detector callback, because it fires after a
                    // delay and not on a touch event that onInterceptTouchEvent sees.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // Every touch event is fed to the detector, but onClick fires only on the event where
            // it reports a single tap, and only if a row lies under the finger.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Returning false never takes the gesture away from the RecyclerView, so scrolling and
            // the row views keep receiving events.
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
     * Builds and shows the date dialog; on a valid range it starts one ShowTravellingExpListAsync,
     * and otherwise it shows an error toast and stops the refresh spinner.
     */
    private void showAlert() {
        //Inflating Custom View for Report
        alerView = LayoutInflater.from(Travelling_Expense_Report_List.this).inflate(R.layout.showby_activity_report, null);
        //Getting Id's
        editTextFromDate = (EditText)alerView.findViewById(R.id.editTextFromDate);
        editTextToDate = (EditText)alerView.findViewById(R.id.editTextToDate);
        //Setting TheEditVxt
        editTextFromDate.setText(current_date);
        editTextToDate.setText(current_date_to);
        // Button Click Show DatePickerDialog
        editTextFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show Date From DatePickerDialog
                new DatePickerDialog(Travelling_Expense_Report_List.this,FromDateSetListener,mYear, mMonth,mDay).show();
            }
        });
        // Button Click Show DatePickerDialog
        editTextToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show Date From DatePickerDialog
                new DatePickerDialog(Travelling_Expense_Report_List.this,ToDateSetListener,mYearTo, mMonthTo,mDayTo).show();
            }
        });
        // The dialog cannot be dismissed by back or an outside touch, so the user must press Show
        // or Cancel.
        AlertDialog alerDialog = new AlertDialog.Builder(this)
                .setTitle("Report")
                .setCancelable(false)
                .setView(alerView)
                .setPositiveButton("Show", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only empty text is rejected here; the content of each field is passed to
                        // getSingleDate as it stands.
                        if(!editTextFromDate.getText().toString().equals(null) && !editTextFromDate.getText().toString().equalsIgnoreCase("")
                                && !editTextToDate.getText().toString().equals(null) && !editTextToDate.getText().toString().equalsIgnoreCase("")){
                            // getSingleDate converts the text in the field into the form posted to
                            // the server; both values are stored before the task starts, since the
                            // worker reads them.
                            fromDate = ConversionCompression.getSingleDate(editTextFromDate.getText().toString());
                            toDate = ConversionCompression.getSingleDate(editTextToDate.getText().toString());
                            // The dates are compared as strings, so equal text gives 0 and a
                            // single-day range is accepted; a negative result means the from text
                            // sorts first.
                            if(fromDate.compareTo(toDate)<=0){
                                new ShowTravellingExpListAsync().execute();
                            }else {
                                // A rejected range does not reload, so the refresh spinner is
                                // stopped here; otherwise it would keep spinning.
                                custom_Toast("Please select a valid date",R.layout.custom_toast_error);
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }else {
                            custom_Toast("Enter correct date", R.layout.custom_toast_error);
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Cancel closes the whole screen, not only the dialog, since the screen
                        // has nothing to show without dates.
                        finish();
                    }
                }).create();

        alerDialog.show();
    }


    //DatePickerDialog Input Date Listener From Date
    private DatePickerDialog.OnDateSetListener FromDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            //Update the from date
            mYear = year;
            mMonth = month;
            mDay = day;
            // DatePicker months are zero-based, so one is added; picking month index 0, day 7
            // writes "7-1-" followed by the year, with no zero padding.
            editTextFromDate.setText(new StringBuilder()
                    .append(mDay)
                    .append("-")
                    .append(mMonth + 1)
                    .append("-")
                    .append(mYear));
        }

    };
    //DatePickerDialog Input Date Listener To Date
    private DatePickerDialog.OnDateSetListener ToDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            mYearTo = year;
            mMonthTo = month;
            mDayTo = day;
            // Same format as the from field; month index 11 and day 31 give "31-12-" and the year.
            editTextToDate.setText(new StringBuilder()
                    .append(mDayTo)
                    .append("-")
                    .append(mMonthTo + 1)
                    .append("-")
                    .append(mYearTo));

        }

    };
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Clearing Menu if Any
        menu.clear();
        //Inlfare Menu
        getMenuInflater().inflate(R.menu.reports, menu);
        //Getting Id
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search_Report));
        //Search View
        searchView.setQueryHint("Search by date");
        searchView.setOnQueryTextListener(this);
        // The search box is shown expanded instead of as an icon.
        searchView.setIconifiedByDefault(false);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting does nothing more than consume the event; filtering already happens on each
        // text change.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.show_Report:
                // Opens the date dialog again, so a new range can be loaded without a swipe.
                showAlert();
                break;
            case R.id.menuViewMode:
                // Switching modes is refused while the list is empty, because there is nothing to
                // lay out.
                if(BasicUtility.get_Travellling_Exp_Report_SubList().isEmpty()){
                    custom_Toast("Unable to change view mode (List Empty)",R.layout.custom_toast_error);
                }else {
                    // Toggles between list and grid; the icon is changed to show the mode that the
                    // next tap will switch to.
                    if (mCurrentLayoutManagerType == LayoutManagerType.LINEAR_LAYOUT_MANAGER) {
                        setRecyclerViewLayoutManager(LayoutManagerType.GRID_LAYOUT_MANAGER);
                        mCurrentLayoutManagerType = LayoutManagerType.GRID_LAYOUT_MANAGER;
                        item.setIcon(R.mipmap.ic_view_list_white_48dp);
                    } else if (mCurrentLayoutManagerType == LayoutManagerType.GRID_LAYOUT_MANAGER) {
                        setRecyclerViewLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);
                        mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
                        item.setIcon(R.mipmap.ic_view_module_white_48dp);
                    }
                }
                break;

        }
        // Items not handled above, such as the home button, are passed on to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        //Clearing View
        onQueryTextChange("");
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        //Clearing View
        if(mRecyclerListAdapterTravellingExpenseSubListReport!=null){
            mRecyclerListAdapterTravellingExpenseSubListReport.filter(newText);
        }
        // Returning false lets the SearchView carry on with its default handling of the text.
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Save currently selected layout manager.
        savedInstanceState.putSerializable(KEY_LAYOUT_MANAGER, mCurrentLayoutManagerType);
        super.onSaveInstanceState(savedInstanceState);
    }
    /**
     * Set RecyclerView's LayoutManager to the one given.
     *
     * @param layoutManagerType Type of layout manager to switch to.
     */
    public void setRecyclerViewLayoutManager(LayoutManagerType layoutManagerType) {
        // Stays 0 when no layout manager is attached yet, so the first setup starts at the top.
        int scrollPosition = 0;
        // If a layout manager has already been set, get current scroll position.
        if (mRecyclerView.getLayoutManager() != null) {
            // The cast also works for the grid mode, because GridLayoutManager extends
            // LinearLayoutManager.
            scrollPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                    .findFirstCompletelyVisibleItemPosition();
        }
        // Both the new manager and mCurrentLayoutManagerType are set together, so the saved mode
        // always matches what is shown.
        switch (layoutManagerType) {
            case GRID_LAYOUT_MANAGER:
                mLayoutManager = new GridLayoutManager(getApplicationContext(), SPAN_COUNT);
                mCurrentLayoutManagerType = LayoutManagerType.GRID_LAYOUT_MANAGER;
                break;
            case LINEAR_LAYOUT_MANAGER:
                mLayoutManager = new LinearLayoutManager(getApplicationContext());
                mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
                break;
            // Any other value falls back to the linear list.
            default:
                mLayoutManager = new LinearLayoutManager(getApplicationContext());
                mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        }
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Returns to the first fully visible row from before the switch, so changing modes keeps
        // the user's place.
        mRecyclerView.scrollToPosition(scrollPosition);
    }

    /**
     * The two layout modes this screen can show; the current one is kept across rotation.
     */
    private enum LayoutManagerType {
        GRID_LAYOUT_MANAGER,
        LINEAR_LAYOUT_MANAGER
    }
    /**
     * Shows a long, centred toast built from the given layout, which must contain a TextView with
     * id text_Toast_Message.
     */
    private void custom_Toast(String message,int layout){
        LayoutInflater inflater = getLayoutInflater();
        View customtoastlayout = inflater.inflate(layout,null);
        TextView text_Toast_Message = (TextView)customtoastlayout.findViewById(R.id.text_Toast_Message);
        text_Toast_Message.setText(message);
        //toast Details
        Toast mToast  = new Toast(this);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.setDuration(Toast.LENGTH_LONG);
        mToast.setView(customtoastlayout);
        mToast.show();
    }
    @Override
    protected void onStart() {
        super.onStart();
        //Ask for the report dates while the list is empty
        if(mRecyclerView.getChildCount()==0){
            showAlert();
        }

    }
    // On Back Pressed Finish Activity
    @Override
    public void onBackPressed() {
        // The default back handling already finishes this activity, and finish() is then called
        // once more.
        super.onBackPressed();
        finish();
    }
}
