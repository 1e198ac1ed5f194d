/*
 * Shows a travelling expense report for a chosen date range. A date dialog collects the range, and
 * ShowTravellingExpAsync posts it with the stored code to the service's CallExpenceDetails
 * endpoint. getTravellingExpensesParsing turns the XML reply into rows in mLoadedList on the
 * background thread. onPostExecute copies those rows into BasicUtility's shared list and binds a
 * new adapter over it. service_url and rmspCode, read from preferences in onCreate, must be set
 * before any task runs. The list can switch between one column and a two-column grid, and the
 * search box filters it through the adapter.
 */
package com.mellebex.probus.Activity.Reports;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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

import com.mellebex.probus.Adapter.RecyclerListAdapterTravellingExpenseReport;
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

public class TravellingExpensesReport extends AppCompatActivity implements SearchView.OnQueryTextListener {



    private Toolbar mToolbar;
    /**
     * Raw text of the last reply body, kept so the parse step can build the XML document from it.
     */
    String returnedResponse;
    ProgressDialog progressDialog;
    String service_url,rmspCode;
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerListAdapterTravellingExpenseReport mRecyclerListAdapterTravellingExpenseReport;
    private final static String KEY_LAYOUT_MANAGER = "layoutManager";
    /**
     * Number of columns used when the grid layout is chosen.
     */
    private final static int SPAN_COUNT = 2;
    private enum LayoutManagerType {GRID_LAYOUT_MANAGER, LINEAR_LAYOUT_MANAGER }
    protected LayoutManagerType mCurrentLayoutManagerType;
    protected RecyclerView.LayoutManager mLayoutManager;
    RecyclerView mRecyclerView;
    /**
     * Year, zero-based month and day that each date picker opens on; the pickers' listeners update
     * them so a picker reopens at the last chosen date.
     */
    private int mYear, mMonth, mDay, mYearTo, mMonthTo, mDayTo;
    /**
     * Set only when Show passes its checks; read by the request and by the empty-result toast.
     */
    String fromDate, toDate;
    SimpleDateFormat sdf=new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Both calendars start at the moment the activity is built, so both date fields begin with the
     * same day.
     */
    Calendar c_date=Calendar.getInstance();
    Calendar c_date_to=Calendar.getInstance();
    String current_date,current_date_to,CallId;
    private View alerView;
    EditText editTextFromDate,editTextToDate;
    /**
     * Rows parsed by the current request; onPreExecute replaces it with a fresh list, and
     * onPostExecute copies it into the shared list.
     */
    List<GetTravellingExpReportpojo> mLoadedList = new ArrayList<GetTravellingExpReportpojo>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout uses the green styles.
        setTheme(R.style.ThemeGreen);

        // Navigation and status bar colours can only be set from API 21, so older devices keep
        // their defaults.
        if (Build.VERSION.SDK_INT >= 21) {
            this.getWindow().setNavigationBarColor(this.getResources().getColor(R.color.colorPrimaryGreen));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkGreen));
        }

        setContentView(R.layout.recycler_view_list_toolbar);
        this.getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        // Both service settings default to empty text when their keys are missing from this
        // preferences file.
        SharedPreferences preferences=getApplication().getSharedPreferences("isRegistered",Context.MODE_PRIVATE);
        mToolbar= (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Travelling Expense Report");

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Only the list-or-grid choice survives recreation; the rows are not saved, so onStart
        // opens the date dialog again.
        if (savedInstanceState != null) {
            // Restore saved layout manager type.
            mCurrentLayoutManagerType = (LayoutManagerType) savedInstanceState
                    .getSerializable(KEY_LAYOUT_MANAGER);
        } else {

            mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        }
        mSwipeRefreshLayout= (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);
        // Replaced right away by setRecyclerViewLayoutManager, which builds the manager for the
        // restored or default type.
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView= (RecyclerView) findViewById(R.id.list);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sysGreen,R.color.sysBlue,R.color.sysRed,R.color.sysYellow);



        setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
        service_url=preferences.getString("service_url","");
        rmspCode=preferences.getString("code","");
        mYear = c_date.get(Calendar.YEAR);
        mMonth = c_date.get(Calendar.MONTH);
        mDay = c_date.get(Calendar.DAY_OF_MONTH);

        mYearTo = c_date_to.get(Calendar.YEAR);
        mMonthTo = c_date_to.get(Calendar.MONTH);
        mDayTo = c_date_to.get(Calendar.DAY_OF_MONTH);
        // Initial text for both date fields in dd-MM-yyyy form, for example day 5 of the third
        // month shows as 05-03 followed by the year.
        current_date=sdf.format(c_date.getTime());
        current_date_to=sdf.format(c_date_to.getTime());
        // A swipe does not reload by itself. It opens the date dialog, and the spinner keeps
        // turning until the task ends or the dates are rejected.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    showAlert();
                }catch (Exception e){e.printStackTrace();}
            }
        });

        // Both handlers are empty, so taps and long presses on rows have no effect yet.
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), mRecyclerView, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));



    }

    /**
     * Runs on the task's background thread. It posts SpRmCode, FromDate and Todate as a form and
     * fills mLoadedList with one item per CallExpenceDetail element. All
     * errors are logged and swallowed, so callers can tell what happened only from the list.
     */
    private void getTravellingExpensesParsing() {

        try {





            HttpClient httpclient = new DefaultHttpClient();

            HttpContext localContext = new BasicHttpContext();

            // The endpoint name is appended to the stored base URL, and the three fields are sent
            // as a URL-encoded form body.
            HttpPost httpPost = new HttpPost(service_url+"/CallExpenceDetails");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("SpRmCode", rmspCode));
            nameValuePairs.add(new BasicNameValuePair("FromDate", fromDate));
            nameValuePairs.add(new BasicNameValuePair("Todate", toDate));

            System.out.println("Date from to"+fromDate+" "+toDate +"\n RMCODE"+rmspCode);

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));


            // Execute the request
            HttpResponse response;



            // This call blocks until the server answers, which is why the method runs only from
            // the task's background thread.
            response = httpclient.execute(httpPost, localContext);


            Log.e("The customer is: ", "The Response before converting to String ++++++++++ " + response);
            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));


            StringBuffer sb = new StringBuffer("");

            String line = "";

            // readLine drops line breaks, so the body is joined into one line before it is parsed.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            // The client is shut down after the body is read, and a new client is made for each
            // request.
            httpclient.getConnectionManager().shutdown();

            System.out.println(sb.toString());
            returnedResponse=sb.toString();



            NodeList nl;

            try
            {

                // Rows are collected in mLoadedList, which replaces the shared list on the UI
                // thread in onPostExecute. If the request itself throws, the list stays empty.
                mLoadedList.clear();

                Element en=BasicUtility.getDocElement(returnedResponse);


                nl = en.getElementsByTagName("CallExpenceDetail");
                // A reply with no CallExpenceDetail elements leaves the list empty, which
                // onPostExecute reports as no reports found.
                if(nl!=null && nl.getLength()>0)
                {
                    for (int x=0;x<nl.getLength();x++)
                    {

                        GetTravellingExpReportpojo item = new GetTravellingExpReportpojo();

                        Element e = (Element) nl.item(x);
                        // Each field is read from the first matching child tag; a missing tag
                        // gives a null element, and its own try block catches the failure, so the
                        // row is still added with that field unset.
                        Element str_auto_id_Ele=(Element)e.getElementsByTagName("CallId").item(0);
                        Element str_date_Ele=(Element)e.getElementsByTagName("Dated").item(0);
                        Element str_CallTo_Ele=(Element)e.getElementsByTagName("CallTo").item(0);
                        // The CallFrom value is stored on the row through setMatter.
                        Element str_Matter_Ele=(Element)e.getElementsByTagName("CallFrom").item(0);
                        Element str_TotalAmount_Ele=(Element)e.getElementsByTagName("Expences").item(0);


                        try {
                            String auto_id = str_auto_id_Ele.getFirstChild().getNodeValue();
                            Log.e("auto_id", "auto_id  " + auto_id);
                            if (auto_id != null) {
                                item.setAuto_id(auto_id);
                            }
                        }catch (Exception e1){

                        }

                        try {
                            String str_date = str_date_Ele.getFirstChild().getNodeValue();
                            Log.e("str_date_Ele", "str_date_Ele  " + str_date);
                            if (str_date_Ele != null) {
                                // The raw date text is reformatted by
                                // ConversionCompression.dateTimeSelected before it is stored; if
                                // that throws, the trace is printed and the date stays unset.
                                String convert=ConversionCompression.dateTimeSelected(str_date);



                                item.setDated(convert);
                            }
                        }catch (Exception e2){

                            e2.printStackTrace();
                        }

                        try {
                            String CallTo = str_CallTo_Ele.getFirstChild().getNodeValue();
                            Log.e("str_CallTo_Ele_Ele", "str_CallTo_Ele_Ele  " + CallTo);
                            if (CallTo != null) {

                                item.setCallTo(CallTo);
                            }
                        }catch (Exception e3){

                        }


                        try {
                            String Matter = str_Matter_Ele.getFirstChild().getNodeValue();
                            Log.e("str_Matter_Ele_Ele", "str_Matter_Ele_Ele  " + Matter);
                            if (Matter != null) {

                                item.setMatter(Matter);
                            }
                        }catch (Exception e4){

                        }

                        try {
                            String TotalAmount = str_TotalAmount_Ele.getFirstChild().getNodeValue();
                            Log.e("str_TotalAmount_Ele", "str_TotalAmount_Ele  " + TotalAmount);
                            if (TotalAmount != null) {

                                item.setTotalAmount(TotalAmount);
                            }
                        }catch (Exception e5){

                        }





                        /**
                         * adding it to list after adding the values coming from the service
                         */
                        mLoadedList.add(item);
                    }



                }

            }catch (Exception e)
            {
                e.printStackTrace();
                Log.e("Error in Loop",""+e.getMessage());
            }

        }
        catch(Exception e)
        {
            e.printStackTrace();
            Log.e("ErrTraveParsMain",""+e.getMessage());
        }
    }

    /**
     * A new view is inflated on each call, so both fields reset to the creation-time date text
     * while the pickers reopen at the last picked date.
     */
    private void showAlert(){
        //Here a layout is inflated

        alerView= LayoutInflater.from(this).inflate(R.layout.showby_activity_report, null);
        editTextFromDate = (EditText) alerView.findViewById(R.id.editTextFromDate);

        editTextToDate = (EditText) alerView.findViewById(R.id.editTextToDate);
        editTextFromDate.setText(current_date);
        editTextToDate.setText(current_date_to);

        editTextFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker starts at mYear, mMonth and mDay, and FromDateSetListener writes the
                // choice back into the field.
                new DatePickerDialog(TravellingExpensesReport.this, FromDateSetListener, mYear, mMonth,
                        mDay).show();
            }
        });

        editTextToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DatePickerDialog(TravellingExpensesReport.this, ToDateSetListener, mYearTo, mMonthTo,
                        mDayTo).show();
            }
        });


        //Building an alertdiallog
        AlertDialog.Builder mAlert= new AlertDialog.Builder(this);

        // The dialog cannot be dismissed by back or an outside touch, so it closes only through
        // Show or Cancel.
        mAlert.setTitle("Report")
                .setCancelable(false)
                .setView(alerView)

                .setPositiveButton("Show", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, final int which) {

                        // An empty field shows an error toast and stops the swipe spinner, because
                        // no task will run to stop it.
                        if (editTextFromDate.getText().toString().equals(null) ||
                                editTextFromDate.getText().toString().equalsIgnoreCase("") ||
                                editTextToDate.getText().toString().equals(null) ||
                                editTextToDate.getText().toString().equalsIgnoreCase("") ){

                            custom_Toast("Enter correct date", R.layout.custom_toast_error);
                            mSwipeRefreshLayout.setRefreshing(false);

                        }else {
                            // Both field texts are converted by
                            // ConversionCompression.getSingleDate, and the task reads the results
                            // from these fields.
                            fromDate= ConversionCompression.getSingleDate(editTextFromDate.getText().toString());
                            toDate=ConversionCompression.getSingleDate(editTextToDate.getText().toString());



                            // The converted strings are compared as text; equal dates pass, so a
                            // single-day range is allowed.
                            if( fromDate.compareTo(toDate)<=0) {

                                ShowTravellingExpAsync task = new ShowTravellingExpAsync();
                                task.execute();
                            }
                            else {
                                custom_Toast("Please select a valid date",R.layout.custom_toast_error);
                                mSwipeRefreshLayout.setRefreshing(false);
                            }

                        }

                    }

                })

                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Cancelling the dialog closes the whole screen, not just the dialog.
                        finish();



                    }
                })

                .create()
                .show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The menu is cleared before inflating, so repeated calls do not add the report items
        // twice.
        menu.clear();
        getMenuInflater().inflate(R.menu.reports, menu);
        SearchView search = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search_Report));
        search.setQueryHint("Search by date");
        // Each change to the search text is passed to onQueryTextChange, which forwards it to the
        // adapter's filter.
        search.setOnQueryTextListener(this);
        search.setIconifiedByDefault(false);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.menuViewMode:

                // Switching is refused while the shared list is empty, so the grid is only offered
                // when there are rows to show.
                if(BasicUtility.get_Travelling_Exp_Report_List().isEmpty()){
                    custom_Toast("Unable to change view mode (List Empty)",R.layout.custom_toast_error);
                }
                else{

                    if (mCurrentLayoutManagerType == LayoutManagerType.LINEAR_LAYOUT_MANAGER) {

                        setRecyclerViewLayoutManager(LayoutManagerType.GRID_LAYOUT_MANAGER);
                        mCurrentLayoutManagerType = LayoutManagerType.GRID_LAYOUT_MANAGER;
                        // The icon is swapped to show the mode that the next tap will switch to.
                        item.setIcon(R.mipmap.ic_view_list_white_48dp);
                    }
                    else if(mCurrentLayoutManagerType == LayoutManagerType.GRID_LAYOUT_MANAGER) {

                        setRecyclerViewLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);
                        mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
                        item.setIcon(R.mipmap.ic_view_module_white_48dp);
                    }
                }


                break;
            case R.id.show_Report:
                // Starts the same date dialog as a swipe.
                showAlert();




                break;


        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Each time the menu is prepared, the adapter's filter is reset with empty text.
        onQueryTextChange("");
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        if (mRecyclerListAdapterTravellingExpenseReport != null)
            mRecyclerListAdapterTravellingExpenseReport.filter(newText);

        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning true marks the submit as handled; filtering already happened as the text
        // changed.
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Restored in onCreate, so the list or grid choice survives a rotation.
        savedInstanceState.putSerializable(KEY_LAYOUT_MANAGER, mCurrentLayoutManagerType);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Set RecyclerView's LayoutManager to the one given.
     *
     * @param layoutManagerType Type of layout manager to switch to.
     */
    public void setRecyclerViewLayoutManager(LayoutManagerType layoutManagerType) {
        int scrollPosition = 0;

        // If a layout manager has already been set, get current scroll position.
        if (mRecyclerView.getLayoutManager() != null) {
            // The cast also works for the grid, because GridLayoutManager extends
            // LinearLayoutManager, so switching modes keeps the first fully visible row in view.
            scrollPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                    .findFirstCompletelyVisibleItemPosition();
        }

        // The type field is set here as well, so every path that calls this method leaves
        // mCurrentLayoutManagerType matching the installed manager.
        switch (layoutManagerType) {
            case GRID_LAYOUT_MANAGER:
                mLayoutManager = new GridLayoutManager(getApplicationContext(), SPAN_COUNT);
                mCurrentLayoutManagerType = LayoutManagerType.GRID_LAYOUT_MANAGER;
                break;
            case LINEAR_LAYOUT_MANAGER:
                mLayoutManager = new LinearLayoutManager(getApplicationContext());
                mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
                break;
            default:
                mLayoutManager = new LinearLayoutManager(getApplicationContext());
                mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        }

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.scrollToPosition(scrollPosition);
    }

    /**
     * Turns raw touches on the RecyclerView into tap and long-press callbacks with the touched
     * row's adapter position.
     */
    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private ClickListener clickListener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes gestureDetector.onTouchEvent report the up event of a
                    // single tap, which triggers onClick in onInterceptTouchEvent.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // A long press reports only when it lands on a row; presses on empty space are
                    // ignored.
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
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }

            // Returning false never claims the touch stream, so rows and scrolling still receive
            // every event.
            return false;
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }
    }

    public interface ClickListener {

        void onClick(View view, int position);

        void onLongClick(View view, int position);

    }

    /**
     * toast
     */
    private void custom_Toast(String message, int resource) {

        // The given layout must contain a TextView with the id text_Toast_Message, which receives
        // the message.
        View layout = getLayoutInflater().inflate(resource,
                null);

        TextView text = (TextView) layout.findViewById(R.id.text_Toast_Message);
        text.setText(message);

        Toast toast = new Toast(this);
        // The toast is centred on screen and stays for the long duration.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();

    }










    /**
     * An inner, non-static task that reads and writes the activity's fields; it has no parameters
     * or result, and the rows pass between its steps through mLoadedList.
     */
    private class ShowTravellingExpAsync extends AsyncTask<Void,Void,Void>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mLoadedList = new ArrayList<GetTravellingExpReportpojo>();
            // The blocking progress dialog is shown only when the swipe spinner is not already
            // turning, so the two indicators never both show.
            if (!mSwipeRefreshLayout.isRefreshing()) {
                progressDialog = ProgressDialog.show(TravellingExpensesReport.this, "Please wait", "Loading");
                // Dismissing the progress dialog only hides it; the request keeps running and
                // still updates the list when it ends.
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(true);
            }

        }

        @Override
        protected Void doInBackground(Void... params) {

            try{

                // Any failure is caught inside the parse method, so this step always returns
                // normally and onPostExecute always runs.
                getTravellingExpensesParsing();

            }catch (Exception e){


            }


            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (progressDialog != null && progressDialog.isShowing()){
                progressDialog.dismiss();

            }
            // Runs on the UI thread, and the static shared list is replaced by this request's
            // rows; the new adapter and the view-mode check both read that list.
            BasicUtility.get_Travelling_Exp_Report_List().clear();
            BasicUtility.get_Travelling_Exp_Report_List().addAll(mLoadedList);
            try {

                if(BasicUtility.get_Travelling_Exp_Report_List().isEmpty()){

                    try {
                        // Even an empty result gets a new adapter, so the rows of an earlier range
                        // are cleared from the screen.
                        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                        setRecyclerViewLayoutManager(mCurrentLayoutManagerType  );
                        mRecyclerListAdapterTravellingExpenseReport = new RecyclerListAdapterTravellingExpenseReport(BasicUtility.get_Travelling_Exp_Report_List());
                        mRecyclerView.setAdapter(mRecyclerListAdapterTravellingExpenseReport);
                        // ConversionCompression.dateTimeShow formats the chosen range for the
                        // message; if it throws, the error is logged.
                        String datefromNtodate=ConversionCompression.dateTimeShow(fromDate,toDate);
                        custom_Toast("No Reports Found From Date ' "+datefromNtodate,R.layout.custom_toast_error);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }catch (Exception e2){
                        e2.printStackTrace();
                        Log.e("Date Time COnversion ",""+e2.getMessage());
                    }



                }else{
                    //for setting the adapter recyclerview
                    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    setRecyclerViewLayoutManager(mCurrentLayoutManagerType  );
                    mRecyclerListAdapterTravellingExpenseReport = new RecyclerListAdapterTravellingExpenseReport(BasicUtility.get_Travelling_Exp_Report_List());
                    mRecyclerView.setAdapter(mRecyclerListAdapterTravellingExpenseReport);
                    // Stops the swipe spinner that started the dialog, if the request came from a
                    // swipe.
                    mSwipeRefreshLayout.setRefreshing(false);


                }
            }catch (Exception e1){
                e1.printStackTrace();
                Log.e("On Post Execute",""+e1.getMessage());
            }


        }
    }

    /**
     * Set the FromDateSetListener
     */
    private DatePickerDialog.OnDateSetListener FromDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    TravellingExpensesReport.this.mYear = year;
                    mMonth=monthOfYear;
                    mDay=dayOfMonth;
                    // The picker's month is zero-based, so one is added; the day and month are not
                    // zero-padded, for example day 5 of the third month becomes 5-3 followed by
                    // the year.
                    editTextFromDate.setText(mDay+"-"+(mMonth+1)+"-"+mYear);

                }// endDatePickerDialog.OnDateSetListener

            };

    /**
     * Set ToDateSetListener
     */

    private DatePickerDialog.OnDateSetListener ToDateSetListener =
            new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year,
                                      int monthOfYear, int dayOfMonth) {
                    TravellingExpensesReport.this.mYearTo = year;
                    TravellingExpensesReport.this.mMonthTo=monthOfYear;
                    TravellingExpensesReport.this.mDayTo=dayOfMonth;
                    // Same format as the start field: the zero-based month plus one, with no
                    // padding.
                    editTextToDate.setText(mDayTo+"-"+(mMonthTo+1)+"-"+mYearTo);

                }// endDatePickerDialog.OnDateSetListener

            };
    @Override
    protected void onStart() {
        super.onStart();
        // The dialog opens whenever the screen becomes visible with no rows shown, so it appears
        // on first launch and again after returning to an empty result.
        if (mRecyclerView.getChildCount()==0){
            showAlert();

        }

    }

    @Override
    public void onBackPressed() {

        super.onBackPressed();
        finish();

    }


}
