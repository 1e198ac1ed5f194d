/*
 * Asks the user for a customer code and a date, posts them to a report service, parses the XML
 * reply into rows and shows them in a filterable list. onStart opens the input dialog while the
 * list shows no rows. The dialog's Show button, or a swipe refresh, runs OutStandingListAsync,
 * which calls outstandingReportParsing on a background thread to fill mLoadedList and set
 * loadFailed. onPostExecute copies mLoadedList into the shared list from BasicUtility, rebuilds
 * the adapter and reports the outcome with a custom toast. Tapping a row opens
 * OutstandingStatementDetail with that row's currency plus the same date and customer code.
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
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class OutstandingStatementOld extends AppCompatActivity implements SearchView.OnQueryTextListener {

    ListView list;
    OutstandingReportAdapter adapter;
    private Toolbar mToolbar;
    SwipeRefreshLayout mSwipeRefreshLayout;
    private View alerView;
    EditText et_Dated;
    EditText et_CustCode;
    /**
     * Base address read from shared preferences in onCreate; outstandingReportParsing appends the
     * service path to it for every request.
     */
    String service_url_report;
    /**
     * Date sent to the server and to the detail screen; it is set only by the dialog's Show
     * button, so it stays null until Show is first pressed.
     */
    String mDated;
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
    Calendar c_date = Calendar.getInstance();
    String current_date;
    ProgressDialog progressDialog;
    /**
     * Date picker state, with a zero-based month as in Calendar; it starts at today and
     * FromDateSetListener updates it, so the picker reopens on the last chosen day.
     */
    private int mYear, mMonth, mDay;

    String custCode = null;
    String returnedResponse = null;
    /**
     * Written on the background thread and read in onPostExecute, which AsyncTask runs after
     * doInBackground has returned.
     */
    boolean loadFailed;
    /**
     * Replaced with a fresh list on each parse; onPostExecute copies it into the shared list
     * instead of handing the same list to the adapter.
     */
    ArrayList<OutstandingReportPojo> mLoadedList = new ArrayList<OutstandingReportPojo>();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView so that the inflated layout picks up the green
        // styling.
        setTheme(R.style.ThemeGreen);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryGreen));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkGreen));
        }

        setContentView(R.layout.account_statement_report);
        SharedPreferences prefs = this.getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        service_url_report = prefs.getString("service_url_report", "");
        mToolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryGreen)));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Outstanding Reports");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sysGreen, R.color.sysBlue, R.color.sysRed, R.color.sysYellow);

        mYear = c_date.get(Calendar.YEAR);
        mMonth = c_date.get(Calendar.MONTH);
        mDay = c_date.get(Calendar.DAY_OF_MONTH);

        // Text shown in the dialog's date field before the user picks a date.
        current_date = sdf.format(c_date.getTime());

        list = (ListView) findViewById(android.R.id.list);
        list.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimaryGreen)));
        list.setDividerHeight(1);

        // A swipe refresh repeats the last request with the current custCode and mDated without
        // reopening the dialog.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                new OutStandingListAsync().execute();
            }
        });
    }

   private class OutStandingListAsync extends AsyncTask<Void, Void,Void>{
       @Override
       protected void onPreExecute() {
           super.onPreExecute();

           // The swipe spinner already signals progress, so the blocking dialog is shown only for
           // loads started from the dialog. Cancelling it only hides it and does not stop the
           // task.
           if (!mSwipeRefreshLayout.isRefreshing())
           {
               progressDialog = ProgressDialog.show(OutstandingStatementOld.this, "Please wait", "Loading");
               progressDialog.setCancelable(true);
               progressDialog.setCanceledOnTouchOutside(true);

           }
       }

       @Override
       protected Void doInBackground(Void... voids) {
           try {
               // Every failure is logged and swallowed here, so onPostExecute always runs and
               // either reports a failed load or shows the rows that were read.
               outstandingReportParsing();
           } catch (Exception e) {
               e.printStackTrace();
               Log.e("Error doInBack Parsing", "" + e.getMessage());
           }
           return null;
       }

       @Override
       protected void onPostExecute(Void aVoid) {
           super.onPostExecute(aVoid);
           if(progressDialog != null && progressDialog.isShowing()){
               progressDialog.dismiss();
           }
           // The shared list is replaced only on success, so a failed request keeps the previous
           // rows; the existing adapter is notified so that it redraws.
           if (!loadFailed) {
               BasicUtility.get_Outstanding_Report().clear();
               BasicUtility.get_Outstanding_Report().addAll(mLoadedList);
               if (adapter != null) {
                   adapter.notifyDataSetChanged();
               }
           }
           try {
               if (loadFailed)
               {
                   custom_Toast("Unable to load reports", R.layout.custom_toast_error);
                   mSwipeRefreshLayout.setRefreshing(false);
               }
               else if(BasicUtility.get_Outstanding_Report().isEmpty())
               {
                   try {
                       String dateToshow = ConversionCompression.dateTimeShowSingleNormalFormat(mDated);


                       custom_Toast("No Reports Found Dated " + " ' " + dateToshow + " ' ", R.layout.custom_toast_error);
                   } catch (Exception e) {
                       e.printStackTrace();
                       Log.e("dateConversion Error", "" + e.getMessage());
                   }
                   mSwipeRefreshLayout.setRefreshing(false);
               }
               else {
                   // The first visible position is taken before the adapter is replaced and
                   // restored afterwards. For example, if row 12 was at the top and the new list
                   // has 20 rows, the view returns to row 12.
                   int currentPosition = list.getFirstVisiblePosition();

                   adapter = new OutstandingReportAdapter(OutstandingStatementOld.this, BasicUtility.get_Outstanding_Report());
                   list.setAdapter(adapter);

                   if (list.getAdapter().getCount() != 0)
                   {
                       list.setSelection(currentPosition);
                   }
                   mSwipeRefreshLayout.setRefreshing(false);
                   custom_Toast("Reports Updated ", R.layout.custom_toast);
               }
               // Set again on each completion, replacing the previous listener; mDated and
               // custCode are read when the row is tapped, not when the listener is set.
               list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                   @Override
                   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                       OutstandingReportPojo beanToShow = (OutstandingReportPojo) list.getItemAtPosition(position);
                       String currency = beanToShow.getCurrency();
                       Intent detailIntent = new Intent(OutstandingStatementOld.this, OutstandingStatementDetail.class);
                       detailIntent.putExtra("currency",currency);
                       detailIntent.putExtra("Dated",mDated);
                       detailIntent.putExtra("CustCode",custCode);
                       startActivity(detailIntent);
                   }
               });
           } catch (Exception e) {
               e.printStackTrace();
               Log.e("OnPre Error","" + e.getMessage());
           }

       }
   }

    /**
     * Runs on the background thread. It posts CustCode and Dated as form fields and fills
     * mLoadedList, which onPostExecute puts into the shared list that the adapter is built from.
     */
    private void outstandingReportParsing() {
        // Reset at the start of every run so that an earlier failure does not mark this load as
        // failed.
        loadFailed = false;
        HttpClient httpclient = new DefaultHttpClient();
        BufferedReader reader = null;
        try {
            BasicHttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url_report + "/CustomerUnAllocatedDetails");

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            // Both values are sent as a URL-encoded form body.
            nameValuePairs.add(new BasicNameValuePair("CustCode", custCode));
            nameValuePairs.add(new BasicNameValuePair("Dated", mDated));

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpclient.execute(httpPost, localContext);
            Log.e("The customer is: ", "The Response before converting to String ++++++++++ " + response);
            // readLine drops line breaks, so the whole reply is joined into one string before XML
            // parsing.
            reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));

            StringBuffer sb = new StringBuffer("");
            String line = "";
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            System.out.println(sb.toString());
            returnedResponse = sb.toString();


            try {
                // A new list is started only after the response body has been read, and
                // onPostExecute puts it into the shared list. A request that fails earlier leaves
                // the previous results in place, while a parse failure after this point leaves the
                // list empty.
                mLoadedList = new ArrayList<OutstandingReportPojo>();
                // Each CustomerUnAllocated element becomes one row. getElementsByTagName matches
                // at any depth, both here and for the field lookups below.
                NodeList nodeList = BasicUtility.getDocElement(returnedResponse).getElementsByTagName("CustomerUnAllocated");
                if (nodeList != null && nodeList.getLength() > 0) {
                    for (int i = 0; i < nodeList.getLength(); i++) {
                        OutstandingReportPojo outstandingReportPojo = new OutstandingReportPojo();
                        Element e = (Element) nodeList.item(i);

                        // Mapping from XML to row fields: AmountPaidBal to outsBal, Currency to
                        // currency, UnSettled to unallocBal and NetBalance to netBal. A missing
                        // tag gives null from item(0).
                        Element outstbal_Ele = (Element) e.getElementsByTagName("AmountPaidBal").item(0);
                        Element currency_Ele = (Element) e.getElementsByTagName("Currency").item(0);
                        Element unalloc_Ele = (Element) e.getElementsByTagName("UnSettled").item(0);
                        Element netBal_Ele = (Element) e.getElementsByTagName("NetBalance").item(0);


                        // Each field has its own try, so a missing or empty tag leaves only that
                        // field unset and the row is still added.
                        try {
                            String outstbal_Check = outstbal_Ele.getFirstChild().getNodeValue();
                            Log.e("outstbal_Ele_Id_", "outstbal_Ele_Id_  " + outstbal_Check);


                            if (outstbal_Check != null) {
                                outstandingReportPojo.setOutsBal(outstbal_Check);
                            }
                        } catch (Exception px) {
                        }


                        try {
                                String currency_Ele_Check = currency_Ele.getFirstChild().getNodeValue();
                                Log.e("currency_Ele", "currency_Ele  " + currency_Ele_Check);


                                if (currency_Ele != null) {
                                    outstandingReportPojo.setCurrency(currency_Ele_Check);
                                }
                            }
                        catch (Exception e_currency)
                                {
                                    e_currency.printStackTrace();
                                }

                        try {
                            String unalloc_Ele_Check = unalloc_Ele.getFirstChild().getNodeValue();
                            Log.e("unalloc_Ele_Ele", "unalloc_Ele_Ele  " + unalloc_Ele_Check);

                            if (unalloc_Ele_Check != null) {
                                outstandingReportPojo.setUnallocBal(unalloc_Ele_Check);
                            }
                        } catch (Exception px) { }


                        try {
                            String netBal_Ele_Check = netBal_Ele.getFirstChild().getNodeValue();
                            Log.e("netBal_Ele_Ele", "netBal_Ele_Ele  " + netBal_Ele_Check);

                            if (netBal_Ele_Check != null) {
                                outstandingReportPojo.setNetBal(netBal_Ele_Check);
                            }  } catch (Exception px) { }


                        // adding list item pojo to global list
                        mLoadedList.add(outstandingReportPojo);

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Error Inner Method", "" + e.getMessage());

            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("EroutstadingRep", "" + e.getMessage());
            loadFailed = true;
        } finally {
            // This runs on success and on failure alike; each request builds its own client, and
            // its connection manager is shut down here.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
            httpclient.getConnectionManager().shutdown();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        menu.clear();
        // The menu is cleared first so that repeated calls do not add duplicate items.
        getMenuInflater().inflate(R.menu.reports, menu);

        MenuItem searchRep = menu.findItem(R.id.search_Report);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchRep);
        searchView.setQueryHint("Search reports by currency");
        searchView.setOnQueryTextListener(this);
        searchView.setIconifiedByDefault(false);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The report button reopens the input dialog so that a new customer code and date can be
        // requested.
        if (id == R.id.show_Report) {
            showAlert();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Each time the menu is prepared, the adapter filter is reset to empty text.
        onQueryTextChange("");
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Filtering happens on every text change, so a submit needs no further action.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        if (adapter != null) {
            // The typed text is passed to the adapter's own filter; before the first successful
            // load there is no adapter and nothing happens.
            adapter.filter(s);
        }
        return false;
    }

    private void showAlert() {
        // A new view is inflated each time, so the date field goes back to today's text even
        // though the picker keeps the last chosen day.
        alerView = LayoutInflater.from(this).inflate(R.layout.showby_outstanding_report, null);
        et_CustCode = (EditText) alerView.findViewById(R.id.et_CustCode);
        et_Dated = (EditText) alerView.findViewById(R.id.et_Dated);
        et_Dated.setText(current_date);
        et_Dated.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog fromDatePickerDialog = new DatePickerDialog(OutstandingStatementOld.this, FromDateSetListener, mYear, mMonth, mDay);
                fromDatePickerDialog.show();
            }
        });
        AlertDialog alert_cancel = new AlertDialog.Builder(this)
                .setTitle("Report")
                .setView(alerView)
                .setPositiveButton("Show", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The date text is converted by ConversionCompression.getSingleDate before
                        // it is sent, and the customer code is trimmed.
                        mDated = ConversionCompression.getSingleDate(et_Dated.getText().toString());
                        custCode = et_CustCode.getText().toString().trim();
                        new OutStandingListAsync().execute();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        alert_cancel.show();
    }

    /**
     * The given layout must contain a TextView with the id text_Toast_Message; both toast layouts
     * are used this way.
     */
    private void custom_Toast(String msg, int layoutID) {

        final View custom_toast = getLayoutInflater().inflate(layoutID, null);
        final TextView text_mssg = (TextView) custom_toast.findViewById(R.id.text_Toast_Message);
        text_mssg.setText(msg);
        final Toast toast = new Toast(OutstandingStatementOld.this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(custom_toast);
        toast.show();
    }

    /**
     * One is added to the month because the picker's month is zero-based. No zero padding is done,
     * so day 5 with month index 2 gives "5-3-…" where sdf would give "05-03-…".
     */
    private DatePickerDialog.OnDateSetListener FromDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mYear = year;
            mMonth = monthOfYear;
            mDay = dayOfMonth;
            et_Dated.setText(new StringBuilder().append(mDay).append("-")
                    .append(mMonth + 1).append("-").append(mYear));
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        // getChildCount counts row views on screen, so the dialog opens automatically only while
        // the list shows no rows, for example not when coming back from the detail screen.
        if (list.getChildCount() == 0) {
            showAlert();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
