/*
 * Shows a customer's outstanding balances per currency for a chosen date. A dialog collects a
 * customer code and date, and an AsyncTask posts them to the report service. It parses the XML
 * reply into OutstandingReportPojo rows, lists them with search by currency, and opens a detail
 * screen for the tapped row. custCode and mDated are set by the dialog before each task runs and
 * are reused by swipe refreshes. The background work leaves its result in loadFailed and
 * mLoadedList, which onPostExecute copies into the list held by BasicUtility that backs the
 * adapter.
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
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.Adapter.OutstandingReportAdapter;
import com.mellebex.probus.PojoModel.OutstandingReportPojo;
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

public class OutstandingStatement extends AppCompatActivity implements SearchView.OnQueryTextListener {

    /**
     * Last values accepted from the dialog; they are sent with every request, including
     * pull-to-refresh, and forwarded to the detail screen. Both stay null until "Show" is first
     * pressed with a code.
     */
    String custCode = null, mDated;
    EditText et_CustCode, et_Dated;
    ListView list;
    String returnedResponse = null;
    OutstandingReportAdapter adapter;
    /**
     * Written by the background parse and read in onPostExecute to decide whether the shared list
     * is replaced or the previous rows are kept.
     */
    boolean loadFailed;
    /**
     * Rows built by the latest parse; they reach the adapter only by being copied into the
     * BasicUtility list after a successful request.
     */
    ArrayList<OutstandingReportPojo> mLoadedList = new ArrayList<OutstandingReportPojo>();
    /**
     * Base address from preferences; the endpoint name is appended to it for each request.
     */
    String service_url_report;
    private Toolbar mToolbar;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Date last chosen in the picker, used to open the next picker on the same day; mMonth is
     * zero-based as in Calendar.
     */
    private int mYear, mMonth, mDay;
    private View alerView;
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
    Calendar c_date = Calendar.getInstance();
    /**
     * Formatted once in onCreate and written into the date field each time the dialog is built.
     */
    String current_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate but before setContentView so the layout inflates with the green
        // theme.
        setTheme(R.style.ThemeGreen);
        // Window bar colours can only be set from Lollipop onward, so older versions keep their
        // defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryGreen));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkGreen));
        }
        setContentView(R.layout.account_statement_report);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        SharedPreferences receivingSharedPref = getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        service_url_report = receivingSharedPref.getString("service_url_report", "");
        mToolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryGreen)));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Outstanding Reports");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sysGreen, R.color.sysBlue, R.color.sysRed,
                R.color.sysYellow);
        // Seeds the picker fields with today's date.
        mYear = c_date.get(Calendar.YEAR);
        mMonth = c_date.get(Calendar.MONTH);
        mDay = c_date.get(Calendar.DAY_OF_MONTH);
        current_date = sdf.format(c_date.getTime());
        list = (ListView) findViewById(android.R.id.list);
        list.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimaryGreen)));
        list.setDividerHeight(1);
        // A pull re-runs the request with the current custCode and mDated; because the layout is
        // already refreshing, onPreExecute skips the progress dialog.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new OutStandingListAsync().execute();
            }
        });
    }

    /**
     * Runs on the background thread in two phases. If the request or the read fails, it returns
     * before parsing, and onPostExecute reports the failure and keeps the previous result.
     */
    private void outstandingReportParsing() {
        // Reset first so a failure from an earlier run cannot block a later successful result.
        loadFailed = false;
        // A new client per call; the finally block shuts its connections down both when the
        // request succeeds and when it throws.
        HttpClient client = new DefaultHttpClient();
        try {
            HttpContext localContext = new BasicHttpContext();
            HttpPost post = new HttpPost(service_url_report + "/CustomerUnAllocatedDetails");

            // Form-encoded body carrying the two request parameters.
            List<NameValuePair> pairs = new ArrayList<NameValuePair>();
            pairs.add(new BasicNameValuePair("CustCode", custCode));
            pairs.add(new BasicNameValuePair("Dated", mDated));
            post.setEntity(new UrlEncodedFormEntity(pairs));
            HttpResponse response = client.execute(post, localContext);
            Log.e("The customer is: ", "The Response before converting to String ++++++++++ " + response);
            BufferedReader reader = new BufferedReader(new InputStreamReader(response
                    .getEntity().getContent(), "UTF-8"));
            String sResponse;
            StringBuffer s = new StringBuffer("");
            // Lines are joined with no separator, so the body becomes a single string without line
            // breaks.
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }
            reader.close();
            System.out.println(s.toString());
            returnedResponse = s.toString();

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("EroutstadingRep", "" + e.getMessage());
            loadFailed = true;
            return;
        } finally {
            client.getConnectionManager().shutdown();
        }
        try {
            // Rows are collected in a new list that onPostExecute puts into the shared list in
            // BasicUtility. A parse failure after this point leaves it empty or partly filled, and
            // onPostExecute then shows the "No Reports Found" toast.
            mLoadedList = new ArrayList<OutstandingReportPojo>();
            // Each CustomerUnAllocated element in the document, at any depth, becomes one row.
            Element docElement = BasicUtility.getDocElement(returnedResponse);
            NodeList nl = docElement.getElementsByTagName("CustomerUnAllocated");

            // With no matching elements mLoadedList stays empty, and onPostExecute shows the "No
            // Reports Found" toast.
            if (nl != null && nl.getLength() > 0) {
                for (int i = 0; i < nl.getLength(); i++) {
                    OutstandingReportPojo dataList = new OutstandingReportPojo();
                    Element ele = (Element) nl.item(i);
                    // item(0) returns null when a tag is absent, so getFirstChild throws below;
                    // each field has its own try, so a missing tag leaves only that field unset.
                    Element outstbal_Ele = (Element) ele.getElementsByTagName("AmountPaidBal").item(0);
                    Element currency_Ele = (Element) ele.getElementsByTagName("Currency").item(0);
                    Element unalloc_Ele = (Element) ele.getElementsByTagName("UnSettled").item(0);
                    Element netBal_Ele = (Element) ele.getElementsByTagName("NetBalance").item(0);

                    // Set outstanding balance
                    try {
                        String outstbal = outstbal_Ele.getFirstChild().getNodeValue();
                        Log.e("outstbal_Ele_Id_", "outstbal_Ele_Id_  " + outstbal);
                        if (outstbal != null) {
                            dataList.setOutsBal(outstbal);
                        }
                    } catch (Exception e) {
                    }

                    // Set currency
                    try {
                        String currency = currency_Ele.getFirstChild().getNodeValue();
                        Log.e("currency_Ele", "currency_Ele  " + currency);
                        if (currency_Ele != null) {
                            dataList.setCurrency(currency);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Set unallocated balance
                    try {
                        String unalloc_Bal = unalloc_Ele.getFirstChild().getNodeValue();
                        Log.e("unalloc_Ele_Ele", "unalloc_Ele_Ele  " + unalloc_Bal);
                        if (unalloc_Bal != null) {
                            dataList.setUnallocBal(unalloc_Bal);
                        }
                    } catch (Exception e) {
                    }

                    // Set net balance
                    try {
                        String netBal = netBal_Ele.getFirstChild().getNodeValue();
                        Log.e("netBal_Ele_Ele", "netBal_Ele_Ele  " + netBal);
                        if (netBal != null) {
                            dataList.setNetBal(netBal);
                        }
                    } catch (Exception e) {
                    }
                    // The row is added even if every field failed, so the row count always equals
                    // the number of matching elements.
                    mLoadedList.add(dataList);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("Error Inner Method", "" + e.getMessage());
        }
    }

    /**
     * Created only for loads not started by a swipe, and dismissed in onPostExecute if still
     * showing.
     */
    ProgressDialog progressDialog;

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread;
     * an AsyncTask instance runs once, so every load creates a new one.
     */
    private class OutStandingListAsync extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The swipe spinner already shows progress during a refresh, so a second indicator
            // would be redundant.
            if (!mSwipeRefreshLayout.isRefreshing()) {
                progressDialog = ProgressDialog.show(OutstandingStatement.this, "Please wait", "Loading");
                // Cancelling the dialog only hides it; the task keeps running and onPostExecute
                // still updates the list.
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(true);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                outstandingReportParsing();
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Error doInBack Parsing", "" + e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // On success the shared list's contents are replaced in place, so an adapter already
            // built on that list sees the new rows; on failure the earlier rows stay on screen.
            if (!loadFailed) {
                BasicUtility.get_Outstanding_Report().clear();
                BasicUtility.get_Outstanding_Report().addAll(mLoadedList);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
            try {
                if (loadFailed) {
                    custom_Toast("Unable to load reports", R.layout.custom_toast_error);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else if (BasicUtility.get_Outstanding_Report().isEmpty()) {
                    try {
                        // The request-form date is converted back for display; if that conversion
                        // throws, no toast appears, but the spinner is still stopped.
                        String cDated = ConversionCompression.dateTimeShowSingleNormalFormat(mDated);
                        custom_Toast("No Reports Found Dated  ' " + cDated + " ' ", R.layout.custom_toast_error);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("dateConversion Error", "" + e.getMessage());
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    // The scroll position is saved before a new adapter replaces the old one and
                    // is restored only when there are rows to select.
                    int index = list.getFirstVisiblePosition();
                    adapter = new OutstandingReportAdapter(OutstandingStatement.this, BasicUtility.get_Outstanding_Report());
                    list.setAdapter(adapter);
                    if (list.getAdapter().getCount() != 0) {
                        list.setSelection(index);
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    custom_Toast("Reports Updated ", R.layout.custom_toast);
                }
                // Set again after every load; a tap passes the row's currency together with the
                // current date and code to the detail screen.
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        OutstandingReportPojo selectedValue = (OutstandingReportPojo) list
                                .getItemAtPosition(i);
                        String cur = selectedValue.getCurrency();
                        Intent intenList = new Intent(OutstandingStatement.this, OutstandingStatementDetail.class);
                        intenList.putExtra("currency", cur);
                        intenList.putExtra("Dated", mDated);
                        intenList.putExtra("CustCode", custCode);
                        startActivity(intenList);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("OnPre Error", "" + e.getMessage());
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first stops items being added twice when the menu is rebuilt.
        menu.clear();
        getMenuInflater().inflate(R.menu.reports, menu);
        MenuItem item = menu.findItem(R.id.search_Report);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setQueryHint("Search reports by currency");
        searchView.setOnQueryTextListener(this);
        // Keeps the search field expanded instead of collapsed to an icon.
        searchView.setIconifiedByDefault(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the user open the dialog again and load another customer or date.
        if (item.getItemId() == R.id.show_Report) {
            showAlert();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Each time the menu is prepared, the adapter's filter is called with an empty query
        // before the menu is shown.
        onQueryTextChange("");
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit is consumed with no action, because filtering already happens as each character
        // is typed.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (adapter != null) {
            adapter.filter(newText);
        }
        // False lets SearchView continue its default handling of the text change.
        return false;
    }

    private void showAlert() {
        // A fresh view on each opening, so the code field starts empty and the date field starts
        // at current_date.
        alerView = LayoutInflater.from(OutstandingStatement.this).inflate(R.layout.showby_outstanding_report, null);
        et_CustCode = (EditText) alerView.findViewById(R.id.et_CustCode);
        et_Dated = (EditText) alerView.findViewById(R.id.et_Dated);
        et_Dated.setText(current_date);
        et_Dated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens at the last chosen date, or today if none was picked.
                new DatePickerDialog(OutstandingStatement.this, FromDateSetListener, mYear,
                        mMonth, mDay).show();
            }
        });
        // Not cancelable, so the user must choose Show or Cancel; Cancel also closes the activity.
        new AlertDialog.Builder(OutstandingStatement.this).setTitle("Report").setCancelable(false)
                .setView(alerView).setPositiveButton("Show", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With an empty code a toast is shown and the dialog closes without starting a
                // request.
                if (!et_CustCode.getText().toString().equals(null)
                        && !et_CustCode.getText().toString().equalsIgnoreCase("")) {
                    // The field text is converted by ConversionCompression before it is sent; it
                    // is in dd-MM-yyyy form or the unpadded form written by the picker.
                    mDated = ConversionCompression.getSingleDate(et_Dated.getText().toString());
                    custCode = et_CustCode.getText().toString().trim();
                    new OutStandingListAsync().execute();
                } else {
                    custom_Toast("Enter CustCode", R.layout.custom_toast_error);
                }
            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        }).create().show();
    }

    /**
     * The given layout must contain a view with id text_Toast_Message, because the message text is
     * set on that view.
     */
    private void custom_Toast(String msg, int layout) {
        LayoutInflater inflater = getLayoutInflater();
        View layout_message = inflater.inflate(layout, null);
        TextView textBox = (TextView) layout_message.findViewById(R.id.text_Toast_Message);
        textBox.setText(msg);
        Toast tx = new Toast(OutstandingStatement.this);
        tx.setGravity(Gravity.CENTER, 0, 0);
        tx.setDuration(Toast.LENGTH_SHORT);
        tx.setView(layout_message);
        tx.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs at launch and again on return from the detail screen or background; the
        // dialog reappears only while the list shows no rows, such as after a failed or empty
        // load.
        if (list.getChildCount() == 0) {
            showAlert();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after the default back handling, which for an activity normally finishes it
        // already.
        finish();
    }

    /**
     * Writes the date without zero padding, adding one to the zero-based month; for example day 5
     * with monthOfYear 2 gives "5-3-" followed by the year.
     */
    private DatePickerDialog.OnDateSetListener FromDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    mYear = year;
                    mMonth = monthOfYear;
                    mDay = dayOfMonth;
                    et_Dated.setText(new StringBuilder()
                            .append(mDay).append("-")
                            .append((mMonth + 1)).append("-").append(mYear));
                }
            };
}
