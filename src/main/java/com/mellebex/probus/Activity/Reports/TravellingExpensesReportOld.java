/*
 * Lets the user choose a date range, fetches travelling-expense records for that range from a web
 * service, and lists them with search filtering. The Show button of a date dialog sets fromDate
 * and toDate. It then starts an AsyncTask whose worker thread posts them with the stored code to
 * the service's CallExpenceDetails endpoint and parses the XML reply into mLoadedList. Back on the
 * UI thread, that list is copied into BasicUtility's shared travelling-expense list, which the
 * adapter displays and the search box filters. Tapping a row opens Travelling_Expense_Report_List
 * with that row's call id and the same two dates.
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
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.Adapter.GetTravellingExpRepAdapter;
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
 * Implements the search listener itself, so text typed into the toolbar SearchView arrives in
 * onQueryTextChange and is passed on to the adapter.
 */
public class TravellingExpensesReportOld extends AppCompatActivity implements SearchView.OnQueryTextListener {

    public TravellingExpensesReportOld() {
    }

    ListView listTravExpReport;

    String service_url, rmspCode;
    ProgressDialog progressDialog;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private Toolbar mToolbar;
    /**
     * Used only to write today's date into the date fields, with zero-padded day and month, while
     * the picker listeners write unpadded numbers, so getSingleDate receives both forms.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * The from and to calendars are separate instances that both start at the current moment, so
     * both fields and both pickers begin on today.
     */
    Calendar c_date = Calendar.getInstance();
    Calendar c_date_to = Calendar.getInstance();
    String current_date, current_date_to;
    EditText editTextFromDate, editTextToDate;

    /**
     * Picker state, with months zero-based as in Calendar. Each value keeps the last picked day,
     * so a picker reopens on it.
     */
    private int mYear, mMonth, mDay, mYearTo, mMonthTo, mDayTo;
    String fromDate, toDate;
    /**
     * Raw reply body, written on the worker thread and parsed right after in the same method.
     */
    String returnedResponse;
    String CallId;
    private View alerView;
    private DatePickerDialog.OnDateSetListener FromDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            mYear = year;
            mMonth = month;
            mDay = day;
            // DatePicker months are zero-based, hence the +1; picking day 5 in month index 2
            // writes 5-3- followed by the year.
            editTextFromDate.setText(new StringBuilder().append(mDay).append("-")
                    .append(mMonth + 1).append("-").append(mYear));

        }
    };
    private DatePickerDialog.OnDateSetListener ToDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            mYearTo = year;
            mMonthTo = month;
            mDayTo = day;
            editTextToDate.setText(new StringBuilder().append(mDayTo).append("-")
                    .append(mMonthTo + 1).append("-").append(mYearTo));

        }
    };
    GetTravellingExpRepAdapter adapter;
    /**
     * Built on the worker thread and copied on the UI thread in onPostExecute; it is replaced with
     * a new list rather than cleared.
     */
    ArrayList<GetTravellingExpReportpojo> mLoadedList = new ArrayList<GetTravellingExpReportpojo>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set before setContentView so that the layout inflates with the green theme.
        setTheme(R.style.ThemeGreen);
        // Navigation and status bar colors can only be set from API 21, so older devices keep the
        // theme defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimaryGreen));
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkGreen));
        }

        setContentView(R.layout.travelling_expense_report);
        // Holds service_url and code; a missing key yields an empty string, which then goes into
        // the request URL or the SpRmCode field.
        SharedPreferences prefs = getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        mToolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Outstanding Report");

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sysGreen, R.color.sysBlue, R.color.sysRed, R.color.sysYellow);
        service_url = prefs.getString("service_url", "");
        rmspCode = prefs.getString("code", "");
        listTravExpReport = (ListView) findViewById(android.R.id.list);
        listTravExpReport.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimaryGreen)));
        listTravExpReport.setDividerHeight(1);


        // Seed both pickers with today's year, zero-based month and day.
        mYear = c_date.get(Calendar.YEAR);
        mMonth = c_date.get(Calendar.MONTH);
        mDay = c_date.get(Calendar.DAY_OF_MONTH);
        mYearTo = c_date_to.get(Calendar.YEAR);
        mMonthTo = c_date_to.get(Calendar.MONTH);
        mDayTo = c_date_to.get(Calendar.DAY_OF_MONTH);

        // Each time the dialog opens, showAlert puts these texts back into the fields, while the
        // pickers still open on the last picked day.
        current_date = sdf.format(c_date.getTime());
        current_date_to = sdf.format(c_date_to.getTime());

        // A swipe reruns the query with the fromDate and toDate last set by the dialog;
        // onPreExecute then shows no progress dialog because the refresh spinner is already
        // showing.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new ShowTravellingExpAsync().execute();
            }
        });
    }

    /**
     * Runs on the AsyncTask worker thread. It fills mLoadedList, which onPostExecute puts into
     * BasicUtility's travelling-expense list, and touches no views.
     */
    private void getTravellingExpensesParsing() {
        // A new client is made on each load, and the finally block shuts its connection manager
        // down.
        HttpClient httpClient = new DefaultHttpClient();
        try {

            HttpContext localContext = new BasicHttpContext();
            // The endpoint name is appended to the stored base URL.
            HttpPost httpPost = new HttpPost(service_url + "/CallExpenceDetails");
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            nameValuePair.add(new BasicNameValuePair("SpRmCode", rmspCode));
            nameValuePair.add(new BasicNameValuePair("FromDate", fromDate));
            // The field names are sent exactly as written here, including the casing of Todate.
            nameValuePair.add(new BasicNameValuePair("Todate", toDate));
            System.out.println("Date from to" + fromDate + " " + toDate + "\n" + " RMCODE" + rmspCode);
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
            HttpResponse response = httpClient.execute(httpPost,
                    localContext);

            Log.e("The customer is: ", "The Response before converting to String ++++++++++ " + response);

            // The body is read as UTF-8. readLine drops line breaks, so the lines are joined with
            // nothing between them before parsing.
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(response.getEntity().getContent(), "UTF-8"));

            String sResponse;
            StringBuffer s = new StringBuffer("");

            while ((sResponse = reader.readLine()) != null) {

                s = s.append(sResponse);
            }
            reader.close();
            System.out.println(s.toString());
            returnedResponse = s.toString();


        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ErrTraveParsMain", "" + e.getMessage());
            // Returning here skips parsing. The list is emptied so that results from an earlier
            // load are not shown for this range.
            mLoadedList = new ArrayList<GetTravellingExpReportpojo>();
            return;
        } finally {
            // Also runs after the return in the catch above, so the connection manager is shut
            // down whether the request succeeds or fails.
            httpClient.getConnectionManager().shutdown();
        }

        try {
            Element root1, item;
            // The list is emptied here once a reply has been read. If the request fails, the
            // catch above empties it before returning, and onPostExecute reports no results.
            mLoadedList = new ArrayList<GetTravellingExpReportpojo>();
            // If the reply cannot be parsed into a document, the outer catch logs the error and
            // the just-emptied list stays empty.
            root1 = BasicUtility.getDocElement(returnedResponse);
            // Matches every CallExpenceDetail element under the root, at any depth.
            NodeList nodes = root1.getElementsByTagName("CallExpenceDetail");
            if (nodes != null) {
                if (nodes.getLength() > 0) {
                    for (int i = 0; i < nodes.getLength(); i++) {
                        try {
                            GetTravellingExpReportpojo get_Travelling_ExpReport_pojo = new GetTravellingExpReportpojo();
                            item = (Element) nodes.item(i);
                            // item(0) is null when a tag is missing. The field's own try then
                            // catches the resulting exception, leaves that field unset and still
                            // keeps the record.
                            Element str_auto_id_Ele = (Element) item.getElementsByTagName("CallId").item(0);
                            Element str_date_Ele = (Element) item.getElementsByTagName("Dated").item(0);
                            Element str_CallTo_Ele = (Element) item.getElementsByTagName("CallTo").item(0);
                            // The CallFrom value is stored through setMatter.
                            Element str_Matter_Ele = (Element) item.getElementsByTagName("CallFrom").item(0);
                            // The Expences value is stored through setTotalAmount.
                            Element str_TotalAmount_Ele = (Element) item.getElementsByTagName("Expences").item(0);


                            try {
                                // An element with no child text makes getFirstChild return null;
                                // the empty catch below leaves auto_id unset.
                                String str_auto_id = str_auto_id_Ele.getFirstChild().getNodeValue();
                                Log.e("auto_id", "auto_id" + "  " + str_auto_id);
                                if (str_auto_id != null) {
                                    get_Travelling_ExpReport_pojo.setAuto_id(str_auto_id);
                                }
                            } catch (Exception e) {
                            }
                            try {
                                String str_date = str_date_Ele.getFirstChild().getNodeValue();
                                Log.e("str_date_Ele", "str_date_Ele" + "  " + str_date);
                                if (str_date_Ele != null) {
                                    // The raw Dated text goes through dateTimeSelected before it
                                    // is stored. If that throws, the trace is printed and Dated
                                    // stays unset, but the record is still added.
                                    str_date = ConversionCompression.dateTimeSelected(str_date);
                                    get_Travelling_ExpReport_pojo.setDated(str_date);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                String str_CallTo_Ele_Ele = str_CallTo_Ele.getFirstChild().getNodeValue();
                                Log.e("str_CallTo_Ele_Ele", "str_CallTo_Ele_Ele" + "  " + str_CallTo_Ele_Ele);
                                if (str_CallTo_Ele_Ele != null) {
                                    get_Travelling_ExpReport_pojo.setCallTo(str_CallTo_Ele_Ele);
                                }
                            } catch (Exception e) {
                            }

                            try {
                                String str_Subject = str_Matter_Ele.getFirstChild().getNodeValue();
                                Log.e("str_Matter_Ele_Ele", "str_Matter_Ele_Ele" + "  " + str_Subject);
                                if (str_Subject != null) {
                                    get_Travelling_ExpReport_pojo.setMatter(str_Subject);
                                }
                            } catch (Exception e) {
                            }
                            try {
                                String str_TotalAmount = str_TotalAmount_Ele.getFirstChild().getNodeValue();
                                Log.e("str_TotalAmount_Ele", "str_TotalAmount_Ele" + "  " + str_TotalAmount);
                                if (str_TotalAmount != null) {
                                    get_Travelling_ExpReport_pojo.setTotalAmount(str_TotalAmount);
                                }
                            } catch (Exception e) {
                            }
                            // Added even if some of its fields failed, because each field has its
                            // own catch.
                            mLoadedList.add(get_Travelling_ExpReport_pojo);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("Error in Loop", "" + e.getMessage());
                            // stop parsing at the first broken record
                            break;
                        }


                    }
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
            Log.e("Error in Loop", "" + e.getMessage());
        }


    }

    private void showAlert() {


        LayoutInflater li = LayoutInflater.from(this);
        // A new view is inflated on each call, and the EditText fields are reassigned to it, so
        // the picker listeners write into the dialog currently showing.
        alerView = li.inflate(R.layout.showby_activity_report, null);

        editTextFromDate = (EditText) alerView.findViewById(R.id.editTextFromDate);
        editTextToDate = (EditText) alerView.findViewById(R.id.editTextToDate);

        editTextFromDate.setText(current_date);
        editTextToDate.setText(current_date_to);


        editTextFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens on mYear, mMonth, mDay: today at first, afterwards the last from-date
                // picked.
                DatePickerDialog dialog = new DatePickerDialog(TravellingExpensesReportOld.this, FromDateSetListener, mYear, mMonth, mDay);
                dialog.show();
            }
        });

        editTextToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(TravellingExpensesReportOld.this, ToDateSetListener, mYearTo, mMonthTo, mDayTo);
                dialog.show();
            }
        });


        AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        builderSingle.setTitle("Report");
        builderSingle.setView(alerView);
        builderSingle.setPositiveButton(
                "Show",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Reads whatever text the fields hold, either today's default or picker
                        // output. Both values are set before the task starts because the worker
                        // thread, the empty-result toast and the row-click extras all read them.
                        fromDate=  ConversionCompression.getSingleDate(editTextFromDate.getText().toString());
                        toDate= ConversionCompression.getSingleDate(editTextToDate.getText().toString());
                        // An AsyncTask instance can run only once, so each request creates a new
                        // one.
                        new ShowTravellingExpAsync().execute();
                    }
                });
        builderSingle.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builderSingle.create().show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps the items from being added twice if the menu is built again.
        menu.clear();
        getMenuInflater().inflate(R.menu.reports, menu);
        MenuItem item = menu.findItem(R.id.search_Report);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setQueryHint("Search reports by name");
        searchView.setOnQueryTextListener(this);
        // Keeps the search field expanded instead of collapsed to an icon.
        searchView.setIconifiedByDefault(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.show_Report) {
            showAlert();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Each time the menu is prepared, an empty query is passed to the adapter's filter, which
        // resets any earlier search text.
        onQueryTextChange("");
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting is consumed with no further action; filtering happens as the text changes.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // adapter stays null until the first load that returns records, so typing before then does
        // nothing; false is returned in both branches.
        if (adapter != null) {
            adapter.filter(newText);
            return false;
        } else {
            return false;
        }
    }

    private class ShowTravellingExpAsync extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // When the swipe started the load, its spinner serves as the indicator. Cancelling the
            // dialog only dismisses it and does not stop the task.
            if (!mSwipeRefreshLayout.isRefreshing()) {

                progressDialog = ProgressDialog.show(TravellingExpensesReportOld.this, "Please wait", "Loading");
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(true);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Any exception on the worker thread is swallowed, and onPostExecute then works
                // with whatever mLoadedList holds.
                getTravellingExpensesParsing();
            } catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The field can still hold a dialog from an earlier load, so it is dismissed only if
            // it is showing.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            mSwipeRefreshLayout.setRefreshing(false);
            // The shared list is refilled in place, so an adapter already bound to it sees the new
            // records once it is notified below.
            BasicUtility.get_Travelling_Exp_Report_List().clear();
            BasicUtility.get_Travelling_Exp_Report_List().addAll(mLoadedList);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            try {
                // When a load returns nothing, the adapter has just been notified of the emptied
                // list, and a toast names the range formatted by dateTimeShow.
                if (BasicUtility.get_Travelling_Exp_Report_List().isEmpty()) {
                    try {
                        String from_to_Date = ConversionCompression.dateTimeShow(fromDate, toDate);
                        custom_Toast("No Reports Found From Date " + "' " + from_to_Date, R.layout.custom_toast_error);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("Date Time COnversion ", "" + e.getMessage());
                    }

                } else {
                    // The scroll position is read before the new adapter is set and restored
                    // afterwards, so a refresh does not jump back to the top.
                    int lastPosition = listTravExpReport.getFirstVisiblePosition();

                    //set adapter
                    adapter = new GetTravellingExpRepAdapter(TravellingExpensesReportOld.this, BasicUtility.get_Travelling_Exp_Report_List());
                    listTravExpReport.setAdapter(adapter);

                    if (listTravExpReport.getAdapter().getCount() != 0) {
                        listTravExpReport.setSelection(lastPosition);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("On Post Execute", "" + e.getMessage());
            }


            // The listener is set again after each load. Any failure while building the intent,
            // such as a missing id, is logged and the tap does nothing.
            listTravExpReport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        GetTravellingExpReportpojo o = (GetTravellingExpReportpojo) listTravExpReport.getItemAtPosition(position);
                        // auto_id holds the record's CallId text; it is passed on under the key
                        // CallId.
                        CallId = o.getAuto_id().toString();
                        Intent i = new Intent(TravellingExpensesReportOld.this, Travelling_Expense_Report_List.class);
                        i.putExtra("CallId", CallId);
                        i.putExtra("fromDate", fromDate.toString());
                        i.putExtra("toDate", toDate.toString());
                        startActivity(i);

                    } catch (Exception e) {
                        e.printStackTrace();

                        Log.e("Onclick Erro", "" + e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * The layout in resId must contain text_Toast_Message. The toast shows it centered for the
     * long duration.
     */
    private void custom_Toast(String message, int resId) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(resId, null);

        TextView text = (TextView) layout.findViewById(R.id.text_Toast_Message);

        text.setText(message);

        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();

    }

    @Override
    protected void onStart() {
        super.onStart();

        // The dialog opens whenever the list has no child views: on first launch, and on each
        // return to the screen after an empty load.
        if (listTravExpReport.getChildCount() == 0) {
            showAlert();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


}
