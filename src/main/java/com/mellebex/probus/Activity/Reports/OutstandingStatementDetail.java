/*
 * Shows one customer's outstanding report as a list. onCreate takes the service base address from
 * shared preferences, and the currency, date and customer code from the launching intent. It then
 * starts a background task that posts those values to the report service and parses the XML reply
 * into mLoadedList. On the UI thread the task copies that list into the shared list held by
 * BasicUtility and rebuilds the adapter over it. Swipe-to-refresh reruns the same task. The search
 * box filters the adapter once one exists, and custName is filled during parsing and read back for
 * the toolbar title.
 */
package com.mellebex.probus.Activity.Reports;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.Adapter.GetOutstandingDetailedReportAdapter;
import com.mellebex.probus.PojoModel.OutstandingReportPojo;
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
 * The activity is its own search listener, so text typed into the toolbar SearchView comes
 * straight to onQueryTextChange here.
 */
public class OutstandingStatementDetail extends AppCompatActivity implements SearchView.OnQueryTextListener {

    /**
     * Stays null until the first load that returns at least one row, and every method that uses it
     * checks for null first.
     */
    GetOutstandingDetailedReportAdapter adapter;
    ProgressDialog progressDialog;
    /**
     * Written on the background thread and read in onPostExecute. Each run assigns a fresh list
     * rather than clearing this one.
     */
    ArrayList<OutstandingReportPojo> mLoadedList = new ArrayList<OutstandingReportPojo>();
    /**
     * currency, dated and custCode come from the intent extras. custName is set only while parsing
     * the reply and is used for the title.
     */
    String currency = null, dated = null, custCode = null, custName = null;
    String returnedResponse = null;
    private Toolbar mToolbar;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ListView listView;
    /**
     * Base address for the report request. The endpoint name is appended to it in
     * outstandingRepDetailed.
     */
    String service_url_report;
    String newFormat_Date = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.ThemeGreen);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryGreen));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkGreen));
        }
        setContentView(R.layout.account_statement_report);
        View view = getWindow().getDecorView();
        view.setBackgroundColor(Color.WHITE);
        service_url_report = getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE).getString("service_url_report", "");

        mToolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Outstanding Report Details");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sysGreen, R.color.sysBlue, R.color.sysRed, R.color.sysYellow);
        listView = (ListView) findViewById(android.R.id.list);

        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimaryGreen)));
        listView.setDividerHeight(1);

        // The extra keys must match the sender's exactly, including case: "currency" is lower case
        // while "Dated" and "CustCode" are capitalised.
        Intent intent = getIntent();
        currency = intent.getStringExtra("currency");
        dated = intent.getStringExtra("Dated");
        custCode = intent.getStringExtra("CustCode");

        // A swipe reruns the whole fetch. Because the layout is already refreshing at that point,
        // onPreExecute skips the blocking dialog.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new ShowOutstandingReportDetailedAsync().execute();//To perform the asynchronous Operations
            }
        });
        // execute() runs onPreExecute at once on this thread, so progressDialog is set before
        // onCreate returns and before any refresh can start.
        new ShowOutstandingReportDetailedAsync().execute();//To perform the asynchronous Operations

    }

    /**
     * Does the network call and parsing off the UI thread, then publishes the rows and updates the
     * list on the UI thread.
     */
    private class ShowOutstandingReportDetailedAsync extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The first run, from onCreate, always shows the dialog. Later swipe runs reuse the
            // earlier dialog object, which is already dismissed, so the isShowing check in
            // onPostExecute is false for them.
            if (!mSwipeRefreshLayout.isRefreshing()) {
                progressDialog = ProgressDialog.show(OutstandingStatementDetail.this, "Please wait", "Loading");
                // Cancelling the dialog only hides it. The task keeps running and still updates
                // the list when it finishes.
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(true);

            }
        }

        @Override
        protected Void doInBackground(final Void... params) {
            try {
                // outstandingRepDetailed catches its own errors, so this catch is only a last
                // guard, and onPostExecute runs either way.
                outstandingRepDetailed();

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Parsing Error", "" + e.getMessage());
            }


            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The shared list is emptied and refilled in place, so anything else holding it sees
            // the new rows. notifyDataSetChanged then tells the existing adapter its data changed.
            BasicUtility.get_Outstanding_Detailed_Report().clear();
            BasicUtility.get_Outstanding_Detailed_Report().addAll(mLoadedList);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            try {

                // An empty list covers both a reply with no CustomerOutStanding records and a
                // failed request, since failures leave mLoadedList empty.
                if (BasicUtility.get_Outstanding_Detailed_Report().isEmpty()) {
                    custom_Toast("No Reports Found", R.layout.custom_toast_error);
                    mSwipeRefreshLayout.setRefreshing(false);
                } else {
                    // custName holds the value from the last parsed record that carried a CustName
                    // element.
                    getSupportActionBar().setTitle("Code : " + custCode + "  Cust. Name : " + custName);
                    // The first visible position is read before a new adapter is set, because
                    // setting one scrolls back to the top. For example, if row 12 was at the top
                    // before a refresh, setSelection(12) brings it back afterwards.
                    int index = listView.getFirstVisiblePosition();
                    adapter = new GetOutstandingDetailedReportAdapter(OutstandingStatementDetail.this, BasicUtility.get_Outstanding_Detailed_Report());
                    listView.setAdapter(adapter);
                    // setSelection is only called when the new adapter has rows.
                    if (listView.getAdapter().getCount() != 0) {
                        listView.setSelection(index);
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    custom_Toast("Reports Updated ", R.layout.custom_toast);


                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("onPreExe Error", "" + e.getMessage());
            }
        }
    }


    /**
     * Runs on the background thread. It posts CustCode, Currency and Dated to the report service
     * and fills mLoadedList from the XML reply; onPostExecute puts it into the shared outstanding
     * list. Every failure is only logged, so the caller judges the result by the list's contents
     * alone.
     */
    private void outstandingRepDetailed() {

        try {
            // A new client is built for each call, and its connection manager is shut down once
            // the body has been read.
            HttpClient httpClient = new DefaultHttpClient();
            // Creating HTTP Post
            HttpContext context = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(
                    service_url_report + "/CustomerOutStandingDetails");

            // Building post parameters, key and value pair
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            nameValuePair.add(new BasicNameValuePair("CustCode", custCode));
            nameValuePair.add(new BasicNameValuePair("Currency", currency));
            nameValuePair.add(new BasicNameValuePair("Dated", dated));

            // Url Encoding the POST parameters
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));

            // Making HTTP Request
            HttpResponse response = httpClient.execute(httpPost, context);
            // Logs the response object itself, not the body, which is read next.
            Log.e("The customer is: ", "The Response before converting to String ++++++++++ " + response);
            // The body is read as UTF-8 line by line and joined with no separators, which is
            // harmless for the XML that is parsed below.
            BufferedReader rd = new BufferedReader(new InputStreamReader(
                    response.getEntity().getContent(), "UTF-8"));
            StringBuffer sb = new StringBuffer("");
            String line = "";

            while ((line = rd.readLine()) != null) {
                sb.append(line);
            }
            rd.close();
            httpClient.getConnectionManager().shutdown();
            System.out.println(sb.toString());

            returnedResponse = sb.toString();

            try {
                // A new list is started before parsing so that a refresh replaces the rows instead
                // of appending to them. onPostExecute puts it into the shared list.
                mLoadedList = new ArrayList<OutstandingReportPojo>();
                // Parses the reply text into its root element, and any parse failure falls to the
                // inner catch.
                Element doc = BasicUtility.getDocElement(returnedResponse);

                // Each CustomerOutStanding element, searched at any depth, becomes one row in the
                // list.
                NodeList nodes = doc.getElementsByTagName("CustomerOutStanding");
                // An early return here leaves mLoadedList as the empty list created just above, so
                // old rows are not shown again.
                if(nodes==null){
                    return;
                }
                if(nodes.getLength()<=0){
                    return;
                }
                for (int i = 0; i < nodes.getLength(); i++) {
                    OutstandingReportPojo pojo = new OutstandingReportPojo();
                    // Each child lookup below searches only inside this record and takes the first
                    // match. item(0) gives null when the tag is absent.
                    Element e = (Element) nodes.item(i);

                    NodeList date_ele = e.getElementsByTagName("DueDate");
                    Element str_dueDate_Ele = (Element) date_ele.item(0);

                    NodeList custNameEle = e.getElementsByTagName("CustName");
                    Element str_custName_Ele = (Element) custNameEle.item(0);


                    NodeList control_no_Ele = e.getElementsByTagName("Control_no");
                    Element str_control_no_Ele = (Element) control_no_Ele.item(0);

                    NodeList instNoEle = e.getElementsByTagName("InstNo");
                    Element str_instNo_Ele = (Element) instNoEle.item(0);
                    NodeList instEle = e.getElementsByTagName("Inst");
                    Element str_inst_Ele_Ele = (Element) instEle.item(0);

                    NodeList amountEle = e.getElementsByTagName("Amount");
                    Element str_amount_Ele = (Element) amountEle.item(0);

                    NodeList policyTypeEle = e.getElementsByTagName("Policy_Type");
                    Element str_policy_Type_Ele = (Element) policyTypeEle.item(0);

                    NodeList currencyEle = e.getElementsByTagName("Currency");
                    Element str_currency_Ele = (Element) currencyEle.item(0);

                    NodeList amountPaidEle = e.getElementsByTagName("AmtPaid");
                    Element amtPaidEle = (Element) amountPaidEle.item(0);
                    NodeList particularsEle = e.getElementsByTagName("Particulars");
                    Element str_particulars_Ele = (Element) particularsEle.item(0);


                    // Each field has its own try, so a missing element or one with no text only
                    // leaves that field unset. For example, a record without AmtPaid is still
                    // added, just with no paid amount.
                    try {
                        String str_dueDate = str_dueDate_Ele.getFirstChild().getNodeValue();
                        Log.e("str_dueDate_Ele", "str_dueDate_Ele  " + str_dueDate);
                        if (str_dueDate != null) {
                            // The due date is stored in the form produced by
                            // ConversionCompression.dateTimeSelected, not as the raw text.
                            pojo.setDate(ConversionCompression.dateTimeSelected(str_dueDate));
                        }
                    } catch (Exception ee){}

                    try {
                        // custName is not stored on the row; it is overwritten for each record, so
                        // the last record's name wins.
                        custName = str_custName_Ele.getFirstChild().getNodeValue();
                    } catch (Exception ee){}
                    try {
                        String str_control_no = str_control_no_Ele.getFirstChild().getNodeValue();
                        Log.e("str_control_no_Ele", "str_control_no_Ele  " + str_control_no);
                        if (str_control_no != null) {
                            pojo.setControlNo(str_control_no);
                        }
                    } catch (Exception ee) {
                        ee.printStackTrace();
                    }
                    try {
                        String str_instNo = str_instNo_Ele.getFirstChild().getNodeValue();
                        Log.e("str_instNo_Ele", "str_instNo_Ele  " + str_instNo);
                        if (str_instNo != null) {
                            pojo.setInstNo(str_instNo);
                        }
                    } catch (Exception ee){}
                    try {
                        String str_inst_Ele = str_inst_Ele_Ele.getFirstChild().getNodeValue();
                        Log.e("str_inst_Ele_Ele", "str_inst_Ele_Ele  " + str_inst_Ele);
                        if (str_inst_Ele != null) {
                            pojo.setInst(str_inst_Ele);
                        }
                    } catch (Exception ee){}
                    try {
                        String str_currency = str_currency_Ele.getFirstChild().getNodeValue();
                        Log.e("str_currency_Ele", "str_currency_Ele  " + str_currency);
                        if (str_currency != null) {
                            pojo.setCurrency(str_currency);
                        }
                    } catch (Exception ee){}
                    try {
                        String str_amount = str_amount_Ele.getFirstChild().getNodeValue();
                        Log.e("str_amount_Ele", "str_amount_Ele  " + str_amount);
                        if (str_amount != null) {
                            pojo.setAmount(str_amount);
                        }
                    } catch (Exception ee){}
                    try {
                        String str_amtPaid = amtPaidEle.getFirstChild().getNodeValue();
                        Log.e("str_amtPaid_Ele", "str_amtPaid_Ele  " + str_amtPaid);
                        if (str_amtPaid != null) {
                            pojo.setPaidAmount(str_amtPaid);
                        }
                    } catch (Exception ee){}
                    try {
                        String str_policy_type_Ele = str_policy_Type_Ele.getFirstChild().getNodeValue();
                        Log.e("str_policy_Type_Ele", "str_policy_Type_Ele" + str_policy_type_Ele);
                        if (str_policy_type_Ele != null) {
                            pojo.setPolicyType(str_policy_type_Ele);
                        }
                    } catch (Exception ee){}
                    try {
                        String str_particulars = str_particulars_Ele.getFirstChild().getNodeValue();
                        Log.e("str_particulars_Ele", "str_particulars_Ele" + str_particulars);
                        if (str_particulars != null) {
                            pojo.setParticular(str_particulars);
                        }
                    } catch (Exception ee){}
                    // The row is added even when all its fields failed to parse.
                    mLoadedList.add(pojo);

                }


            } catch (Exception e){
                Log.e("InnerLoopParErrElements", "" + e.getMessage());
            }
        } catch (Exception e_) {
            // A request or read failure resets the list to empty, so onPostExecute shows "No
            // Reports Found".
            mLoadedList = new ArrayList<OutstandingReportPojo>();
            Log.e("Error Main Parsing", "" + e_.getMessage());
        }


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps repeated calls from adding the reports menu items twice.
        menu.clear();
        getMenuInflater().inflate(R.menu.reports, menu);
        MenuItem searchItem = menu.findItem(R.id.search_Report);
        // The search item's action view is a support SearchView, and the cast relies on the
        // reports menu declaring it that way.
        SearchView sv = (SearchView) MenuItemCompat.getActionView(searchItem);

        sv.setQueryHint("Search by control no. or policy type");
        sv.setOnQueryTextListener(this);
        // Shows the text field expanded instead of as an icon that must be tapped first.
        sv.setIconifiedByDefault(false);

        MenuItem showReportItem = menu.findItem(R.id.show_Report);
        // This screen offers search only, so the show_Report action from the shared reports menu
        // is disabled and hidden.
        showReportItem.setEnabled(false);
        showReportItem.setVisible(false);

        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs whenever the menu is prepared, so any filter typed earlier is dropped at that
        // point. Before the first load it does nothing, because the adapter is still null.
        onQueryTextChange(""); //Empty value to show all reports

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {

        // Returning true marks the submit as handled, and filtering has already happened on each
        // keystroke.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Until a non-empty load has created the adapter, typed text is ignored and is not applied
        // later.
        if (adapter != null) {
            adapter.filter(newText);
        }
        // Returning false leaves the SearchView free to run its default handling of the change.
        return false;
    }

    /**
     * The given layout must contain a TextView with id text_Toast_Message, and both layouts used
     * here are passed in from onPostExecute.
     */
    private void custom_Toast(String message, int layout){
        // The view is inflated with no parent because the Toast itself becomes its container.
        View toastView = OutstandingStatementDetail.this.getLayoutInflater().inflate(layout, null);
        TextView toastMessage = (TextView) toastView.findViewById(R.id.text_Toast_Message);
        toastMessage.setText(message);

        Toast toast = new Toast(OutstandingStatementDetail.this);
        toast.setGravity(Gravity.CENTER,0,0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
