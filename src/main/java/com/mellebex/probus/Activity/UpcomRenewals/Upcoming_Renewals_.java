/*
 * Loads the upcoming policy renewals for the user's branch from a web service and shows them in a
 * list that can be searched, refreshed and switched between list and grid. ShowCustomerAsyncTask
 * runs upcoming_renewals_list_parsing off the UI thread, which posts the saved branch, code, user
 * type and SQLite day count and parses the XML reply into Upcoming_renewal_pojo rows.
 * onPostExecute then copies those rows into the list held by BasicUtility, which acts as a cache:
 * later views reuse it, and every adapter is built over it. onCreate must read the preferences
 * before onCreateView starts a load, and tapping a row opens the update screen with that row's
 * fields.
 */
package com.mellebex.probus.Activity.UpcomRenewals;

import android.Manifest;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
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
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.Adapter.RecyclerListUpcRenewalsAdapter;
import com.mellebex.probus.DatabaseHelper.SaibaMobiDataHelper;
import com.mellebex.probus.Location.GPSTracker;
import com.mellebex.probus.Location.LocationDetector;
import com.mellebex.probus.PojoModel.Global_pojo;
import com.mellebex.probus.PojoModel.Upcoming_renewal_pojo;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.BasicUtility;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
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
 * Implements OnQueryTextListener so that the search view inflated in onCreateOptionsMenu can feed
 * its text to the adapter's filter.
 */
public class Upcoming_Renewals_ extends android.app.Fragment implements SearchView.OnQueryTextListener{

    /**
     * Bundle key under which onSaveInstanceState stores the list or grid mode, read back in
     * onCreateView after a recreation.
     */
    private static final String KEY_LAYOUT_MANAGER = "layoutManager";
    /**
     * Number of columns used in grid mode.
     */
    private static final int SPAN_COUNT = 2;

    protected RecyclerView.LayoutManager mLayoutManager;
    /**
     * Current display mode, kept in step by setRecyclerViewLayoutManager and by the view-mode menu
     * toggle.
     */
    protected LayoutManagerType mCurrentLayoutManagerType;
    RecyclerView mRecyclerView;
    RecyclerListUpcRenewalsAdapter mRecyclerListUpcRenewalsAdapter;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ProgressDialog progressBar;
    Toast toast;

    /**
     * Raw response body, written by upcoming_renewals_list_parsing on the background thread before
     * it is parsed.
     */
    String returnedResponse = "";
    /**
     * Hands the result from the background thread to onPostExecute: null means the request failed
     * and the cached list is kept; any list, even an empty one, replaces the cache.
     */
    List<Upcoming_renewal_pojo> loadedRenewals;
   /**
    * Sent as the "Days" parameter; it stays empty until onCreateView copies it from the SQLite
    * rows.
    */
   String days ="";
    String Code = null;
    String BrnchCode = null;
    String appUsertype = "";
    String username,service_url;
    /**
     * When true, a network load runs on every view creation, even if cached renewals already
     * exist.
     */
    Boolean autoRefreshPref;

    /**
     * Stay 0.0 when no location can be read, so lat and longs then hold "0.0".
     */
    double lati,longi;
    String lat,longs;
    /**
     * Holds the Settings.Secure.ANDROID_ID value, which is later passed to LocationDetector.
     */
    String imei;
    GPSTracker gps;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is asked to rebuild its options menu, and setHasOptionsMenu lets this
        // fragment add the search and view-mode items.
        getActivity().invalidateOptionsMenu();
        setHasOptionsMenu(true);

        // Missing keys come back as the empty-string defaults, so these fields are empty rather
        // than null when nothing is stored.
        SharedPreferences preferences = getActivity().getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        Code = preferences.getString("code", "");
        username = preferences.getString("username", "");
        appUsertype = preferences.getString("usertype", "");
        BrnchCode = preferences.getString("branch_code", "");
        service_url = preferences.getString("service_url_service", "");

        SharedPreferences shrdAutoRefresh = PreferenceManager.getDefaultSharedPreferences(getActivity());
        autoRefreshPref = shrdAutoRefresh.getBoolean("AutoRefresh", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setHasOptionsMenu(true);

        // The indigo theme, action bar colour and system bar colours are applied each time the
        // view is built.
        getActivity().setTheme(R.style.ThemeIndigo);
        ActionBar actionbar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionbar != null) {
            actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryIndigo)));
        }

        /*----------| Set Status bar and Navigation Bar to the indigo theme |---------*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            //  Navigation bar color
            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimaryIndigo));
            //  Status bar color
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkIndigo));
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View myView = inflater.inflate(R.layout.recycler_view_list, container, false);

        myView.setBackgroundColor(Color.WHITE);

        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView = (RecyclerView) myView.findViewById(R.id.list);
        mSwipeRefreshLayout =(SwipeRefreshLayout) myView.findViewById(R.id.activity_main_swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sysGreen,R.color.sysBlue,R.color.sysRed,R.color.sysYellow);

        // After a recreation the saved mode is restored, so a list shown as a grid stays a grid.
        if (savedInstanceState != null) {
            // Restore saved layout manager type.
            mCurrentLayoutManagerType = (LayoutManagerType) savedInstanceState
                    .getSerializable(KEY_LAYOUT_MANAGER);
        }
        else{
            mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        }
        // On the first call the RecyclerView has no layout manager yet, so
        // setRecyclerViewLayoutManager starts at scroll position 0.
        setRecyclerViewLayoutManager(mCurrentLayoutManagerType);



//  Getting number of days from sqlite
        SaibaMobiDataHelper saibaMobiDataHelper = new SaibaMobiDataHelper(getActivity());
        // Each row overwrites days, so only the last row's value is used; with no rows days keeps
        // its earlier value, which is empty on a new fragment.
        List<Global_pojo> list  =  saibaMobiDataHelper.getAll_Upcoming_Renewals();
        for (Global_pojo pojo : list){
            days =  pojo.getDays();
        }

//  Get device id
        TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE);
        // This ID, not a TelephonyManager value, is what gets stored in imei.
        imei = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);



        // When location is off, the settings prompt is shown and the coordinates stay at 0.0.
        gps = new GPSTracker(getActivity());
            if(gps.canGetLocation()){
                lati = gps.getLatitude();
                longi = gps.getLongitude();
            }else{
                gps.showSettingsAlert();
            }

            lat = String.valueOf(lati);
            longs = String.valueOf(longi);


        // A cold start with an empty cache, or the AutoRefresh preference, forces a load;
        // otherwise the cached rows are shown at once with no network call. For example, returning
        // to this screen with 12 cached rows and AutoRefresh off shows those 12 rows directly.
        if(BasicUtility.Upcoming_renewal_list_().isEmpty() || autoRefreshPref){

            //  Calling the AsyncTask
            new ShowCustomerAsyncTask().execute();

        }else{
            //  Filling the list
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
            // The adapter is given the shared list itself, so later clears and adds in
            // onPostExecute change what it holds.
            mRecyclerListUpcRenewalsAdapter = new RecyclerListUpcRenewalsAdapter(BasicUtility.Upcoming_renewal_list_());
            mRecyclerView.setAdapter(mRecyclerListUpcRenewalsAdapter);
        }


        // A swipe starts a new load; because isRefreshing is already true, onPreExecute then shows
        // no progress dialog.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new ShowCustomerAsyncTask().execute();
            }
        });


        // Taps and long presses are found by RecyclerTouchListener, which passes the touched
        // child's position to this listener.
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRecyclerView, new ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // The row is taken from the adapter by the position reported for the touched
                // child.
                Upcoming_renewal_pojo pojo = (Upcoming_renewal_pojo) mRecyclerListUpcRenewalsAdapter.getItem(position);

                String cno = pojo.getCno().trim();
                String customerName = pojo.getCustomerName().trim();
                String phone = pojo.getPhone().trim();
                String polType = pojo.getPolType().trim();
                String polno = pojo.getPol_no().trim();
                String net_premium = pojo.getNetPremium().trim();
                String insurer = pojo.getInsurer();
                String exp_date = pojo.getExpDate();
                String address = pojo.getAddress().trim();
                String reffered_by = pojo.getRefferedBy().trim();
                String rm_name = pojo.getRmName().trim();
                String brnch_code = pojo.getBranchCode().trim();


                /*--------------|  Open the renewal update screen |----------------*/
                Intent intent = new Intent(getActivity(), Upcoming_renewals_updationss.class);
                intent.putExtra("cno", cno);
                intent.putExtra("customer_name", customerName);
                intent.putExtra("address", address);
                intent.putExtra("phone", phone);
                intent.putExtra("polType", polType);
                intent.putExtra("polno", polno);
                intent.putExtra("net_premium", net_premium);
                intent.putExtra("insurer", insurer);
                intent.putExtra("exp_date", exp_date);
                intent.putExtra("reffered_by", reffered_by);
                intent.putExtra("rm_name", rm_name);
                intent.putExtra("brnch_code", brnch_code);
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        return myView;
    }




    /**
     * Runs on the AsyncTask worker thread in two phases: a blocking form POST whose body goes into
     * returnedResponse, then an XML parse into a new loadedRenewals list. Its only output is that
     * field, which onPostExecute reads.
     */
    private void upcoming_renewals_list_parsing(){

        // Cleared first so a failed request leaves null, which onPostExecute reads as "keep the
        // cached list".
        loadedRenewals = null;
        HttpClient httpClient = new DefaultHttpClient();
        try {
            HttpContext localContext = new BasicHttpContext();
            // The endpoint path is appended to the service URL saved in preferences.
            HttpPost httpPost = new HttpPost(service_url + "/GetDueRenewalReminder");
            // Four form fields are sent: branch code, code, day count and user type, all read from
            // preferences or SQLite.
            List nameValuePairs = new ArrayList();
            nameValuePairs.add(new BasicNameValuePair("BranchCode", BrnchCode));
            nameValuePairs.add(new BasicNameValuePair("Code", Code));
            nameValuePairs.add(new BasicNameValuePair("Days", days));
            nameValuePairs.add(new BasicNameValuePair("Usertype", appUsertype));

            Log.e("BrnchCode",BrnchCode);
            Log.e("Code",Code);
            Log.e("days",days);
            Log.e("appUsertype",appUsertype);
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost, localContext);
            Log.e("The customer is: ", "The Response before converting to String ++++++++++ " + response.toString());
            // The body is decoded as UTF-8 and read line by line; readLine drops line breaks and
            // none are added back, so the XML arrives as one joined string.
            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            StringBuffer sb = new StringBuffer("");
            String line = "";


            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            returnedResponse = sb.toString();
            Log.e("Response", returnedResponse);
        } catch (Exception e) {
            e.printStackTrace();
            // On a network or read failure the method returns with no new list, so the previously
            // loaded renewals stay in the shared list and are shown again by onPostExecute.
            return;
        } finally {
            // Runs on both the normal path and the early return, so the client's connections are
            // shut down after every request.
            httpClient.getConnectionManager().shutdown();
        }



//  Parsing the response and storing to pojo then adding to arraylist


        try {
            // A new list is started before parsing and replaces the shared list in onPostExecute.
            // If parsing then fails partway, it holds only the rows added so far, and it stays
            // empty if the response cannot be parsed at all.
            loadedRenewals = new ArrayList<Upcoming_renewal_pojo>();

            // If the text cannot be turned into a document, the outer catch leaves loadedRenewals
            // as an empty list, which shows "No Upcoming Renewals Found".
            Element docEle = BasicUtility.getDocElement(returnedResponse);
            //create a nodelist
            NodeList nl = docEle.getElementsByTagName("DueRenewalReminder");
            nl.getLength();

            // A reply with no matching elements leaves the list empty, so the "not found" message
            // is shown.
            if (nl != null && nl.getLength() > 0) {

                for (int i = 0; i < nl.getLength(); i++) {

                    Upcoming_renewal_pojo pojo = new Upcoming_renewal_pojo();

                    Element element = (Element) nl.item(i);

                    // item(0) returns null when a child tag is absent; getFirstChild then throws
                    // inside that field's try. An empty tag has no first child, so it throws the
                    // same way, and in both cases the field is left unset.
                    Element cno_ = (Element) element.getElementsByTagName("control_no").item(0);
                    Element cname = (Element) element.getElementsByTagName("name").item(0);
                    Element add = (Element) element.getElementsByTagName("address").item(0);
                    Element phn = (Element) element.getElementsByTagName("phone").item(0);
                    Element polType = (Element) element.getElementsByTagName("policy_type").item(0);
                    Element pno = (Element) element.getElementsByTagName("policy_no").item(0);
                    Element netPrem = (Element) element.getElementsByTagName("NP").item(0);
                    Element insre = (Element) element.getElementsByTagName("insurer").item(0);
                    Element expDate = (Element) element.getElementsByTagName("exp_date").item(0);
                    Element ref = (Element) element.getElementsByTagName("ReferredBy").item(0);
                    Element rmName = (Element) element.getElementsByTagName("RMName").item(0);
                    Element bCode = (Element) element.getElementsByTagName("branchcode").item(0);

                    // Each field has its own try block, so one missing or empty tag only skips
                    // that field and never drops the row or stops the loop.
                    try{
                        String cno = cno_.getFirstChild().getNodeValue();
                        Log.e("control_no","control_no  " +cno);
                        if( cno !=null)
                            pojo.setCno(cno);
                    }catch (Exception e){}

                     try{
                        String customer_name = cname.getFirstChild().getNodeValue();
                        Log.e("name","name  "+customer_name);
                        if( customer_name !=null)
                            pojo.setCustomerName(customer_name);
                    }catch (Exception e){
                         e.printStackTrace();
                     }

                    try{
                        String address = add.getFirstChild().getNodeValue();
                        Log.e("address","address  " +address);
                        if( address !=null)
                            pojo.setAddress(address);
                    }catch (Exception e){}

                    try{
                        String ph = phn.getFirstChild().getNodeValue();
                        Log.e("phone","phone  " +ph);
                        if( ph !=null)
                            pojo.setPhone(ph);
                    }catch (Exception e){}

                    try{
                        String policytype = polType.getFirstChild().getNodeValue();
                        Log.e("policy_type","policy_type  " +policytype);
                        if( policytype !=null)
                            pojo.setPolType(policytype);
                    }catch (Exception e){
                        e.printStackTrace();}


                    try{
                        String policyno = pno.getFirstChild().getNodeValue();
                        Log.e("policy_no","policy_no  " +policyno);
                        if( policyno !=null)
                            pojo.setPol_no(policyno);
                    }catch (Exception e){e.printStackTrace();}


                    try{
                        String expDt = expDate.getFirstChild().getNodeValue();
                        Log.e("exp_date","exp_date  " +expDt);
                        if( expDt !=null)
                            pojo.setExpDate(expDt);
                    }catch (Exception e){e.printStackTrace();}

                    try{
                        String netPremm = netPrem.getFirstChild().getNodeValue();
                        Log.e("NP","NP  " +netPremm);
                        if( netPremm !=null)
                            pojo.setNetPremium(netPremm);
                    }catch (Exception e){e.printStackTrace();}

                    try{
                        String insrer = insre.getFirstChild().getNodeValue();
                        Log.e("insurer","insurer  " +insrer);
                        if( insrer !=null)
                            pojo.setInsurer(insrer);
                    }catch (Exception e){e.printStackTrace();}

                    try{
                        String refredby = ref.getFirstChild().getNodeValue();
                        Log.e("ReferredBy","ReferredBy  " +refredby);
                        if( refredby !=null)
                            pojo.setRefferedBy(refredby);
                    }catch (Exception e){}

                    try{
                        String rmNamee = rmName.getFirstChild().getNodeValue();
                        Log.e("RMName","RMName  " +rmNamee);
                        if( rmNamee !=null)
                            pojo.setRmName(rmNamee);
                    }catch (Exception e){}

                    try{
                        String brCode = bCode.getFirstChild().getNodeValue();
                        Log.e("branchcode","branchcode  " +brCode);
                        if( brCode !=null)
                            pojo.setBranchCode(brCode);
                    }catch (Exception e){}


                        // Each row is added even if some of its fields were left unset.
                        loadedRenewals.add(pojo);

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }





    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread.
     * loadedRenewals is the only value passed between them.
     */
    private class ShowCustomerAsyncTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Holds the current orientation for the whole load, so a rotation does not recreate
            // the activity while the task still refers to its views.
            lockScreenOrientation();



            // Show ProgressBar only if user not swiped the refresh screen.
            if(!mSwipeRefreshLayout.isRefreshing()) {
                progressBar = ProgressDialog.show(getActivity(), "Please wait", "Loading");
                // Cancelling the dialog only hides it; the request keeps running and onPostExecute
                // still updates the list.
                progressBar.setCancelable(true);
                progressBar.setCanceledOnTouchOutside(true);
            }

        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                upcoming_renewals_list_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }



        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // progressBar may still hold a dialog from an earlier run, or none at all, so it is
            // dismissed only when it exists and is on screen.
            if(progressBar != null && progressBar.isShowing()){
                progressBar.dismiss();
            }

            // Null here means the request failed; an empty list means it worked but returned no
            // rows.
            boolean loadFailed = loadedRenewals == null;
            if(!loadFailed){
                // The shared list is cleared and refilled in place rather than replaced, so the
                // cache stays the same list object that adapters were built over.
                BasicUtility.Upcoming_renewal_list_().clear();
                BasicUtility.Upcoming_renewal_list_().addAll(loadedRenewals);
            }

            // The list is empty either after a successful load with no rows or after a failed load
            // with no cache, and both show the same message.
            if(BasicUtility.Upcoming_renewal_list_().isEmpty()){


                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
                mRecyclerListUpcRenewalsAdapter = new RecyclerListUpcRenewalsAdapter(BasicUtility.Upcoming_renewal_list_());
                mRecyclerView.setAdapter(mRecyclerListUpcRenewalsAdapter);

                custom_Toast("No Upcoming Renewals Found", R.layout.custom_toast_error);
                mSwipeRefreshLayout.setRefreshing(false);
                unlockScreenOrientation();

            }else{

                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
                mRecyclerListUpcRenewalsAdapter = new RecyclerListUpcRenewalsAdapter(BasicUtility.Upcoming_renewal_list_());
                mRecyclerView.setAdapter(mRecyclerListUpcRenewalsAdapter);

                mSwipeRefreshLayout.setRefreshing(false);

                // The location report is sent only when rows exist, and only if location is
                // available at this moment.
                if(gps.canGetLocation())
                    new LocationDetector().execute(username,imei,lat,longs,service_url);

                unlockScreenOrientation();



                // A failed load with a non-empty list means cached rows are still on screen. For
                // example, with 8 cached rows and no network, the 8 rows stay and the "Unable to
                // update" message is shown.
                if(loadFailed)
                    custom_Toast("Unable to update Upcoming Renewals", R.layout.custom_toast_error);
                else
                    custom_Toast("Upcoming Renewals Updated", R.layout.custom_toast);
            }


        }


        /**
         * The current configuration is turned into a fixed requested orientation; an undefined
         * orientation falls back to NOSENSOR.
         */
        private void lockScreenOrientation(){
            if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                getActivity().setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
                getActivity().setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                getActivity().setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
            }

        }


        private void unlockScreenOrientation() {
            // Switches back to sensor-driven rotation rather than to whatever orientation was
            // requested before the lock.
            getActivity().setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }

    }




    @Override
    public boolean onQueryTextChange(String s) {
        // The adapter is only created after the first load or cache fill, so search text typed
        // before then is ignored.
        if(mRecyclerListUpcRenewalsAdapter != null){
            mRecyclerListUpcRenewalsAdapter.filter(s);
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Submitting is consumed without action, since filtering already happens on every text
        // change.
        return true;
    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Menu items already present are cleared before the search menu is inflated, so this
        // fragment's menu replaces them.
        menu.clear();
        inflater.inflate(R.menu.searching, menu);

        MenuItem searchItem = menu.findItem(R.id.search);
        final SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setQueryHint("Search by name");
        searchView.setOnQueryTextListener(this);
        // Keeps the search field open instead of showing only an icon.
        searchView.setIconifiedByDefault(false);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){


            case R.id.menuViewMode:


                // The layout toggle is refused while the shared list is empty, and a message is
                // shown instead.
                if(BasicUtility.Upcoming_renewal_list_().isEmpty()){

                    custom_Toast("Unable to change view mode (List Empty)", R.layout.custom_toast_error);

                }else{
                    if (mCurrentLayoutManagerType == LayoutManagerType.LINEAR_LAYOUT_MANAGER) {
                        setRecyclerViewLayoutManager(LayoutManagerType.GRID_LAYOUT_MANAGER);
                        mCurrentLayoutManagerType = LayoutManagerType.GRID_LAYOUT_MANAGER;
                        // The icon changes with each toggle, so it always differs between grid and
                        // list mode.
                        item.setIcon(R.mipmap.ic_view_list_white_48dp);

                    } else if (mCurrentLayoutManagerType == LayoutManagerType.GRID_LAYOUT_MANAGER) {
                        setRecyclerViewLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);
                        mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
                        item.setIcon(R.mipmap.ic_view_module_white_48dp);
                    }
                }


                break;

            case R.id.menu_Refresh:
                new ShowCustomerAsyncTask().execute();
                break;

        }

        // Handled items still go to the superclass, so its return value decides whether the event
        // counts as consumed.
        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Each time the menu is prepared, the adapter filter is run with an empty query.
        onQueryTextChange("");
    }



    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Save currently selected layout manager.
        savedInstanceState.putSerializable(KEY_LAYOUT_MANAGER, mCurrentLayoutManagerType);
        // The mode is written before the superclass call, so it is in the bundle that onCreateView
        // later reads.
        super.onSaveInstanceState(savedInstanceState);
    }



    /**
     * Swaps the layout manager while trying to keep the first fully visible row in view. The cast
     * also works in grid mode because GridLayoutManager extends LinearLayoutManager.
     */
    public void setRecyclerViewLayoutManager(LayoutManagerType layoutManagerType) {
        int scrollPosition = 0;

        // If a layout manager has already been set, get current scroll position.
        if (mRecyclerView.getLayoutManager() != null) {
            scrollPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }

        switch (layoutManagerType) {
            case GRID_LAYOUT_MANAGER:
                // Grid mode uses SPAN_COUNT columns, so row 5 of the list sits in the third row,
                // first column.
                mLayoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
                mCurrentLayoutManagerType = LayoutManagerType.GRID_LAYOUT_MANAGER;
                break;
            case LINEAR_LAYOUT_MANAGER:
                mLayoutManager = new LinearLayoutManager(getActivity());
                mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
                break;
            default:
                mLayoutManager = new LinearLayoutManager(getActivity());
                mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        }

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.scrollToPosition(scrollPosition);
    }



    @Override
    public void onDetach() {
        // Stops a pull-to-refresh spinner that is still running when the fragment leaves its
        // activity.
        super.onDetach();
        try {
            if (mSwipeRefreshLayout.isRefreshing())
                mSwipeRefreshLayout.setRefreshing(false);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRREFRDETA",""+e.getMessage());
        }
    }



    /**
     * Opens the dialer with a fixed number filled in; ACTION_DIAL lets the user choose whether to
     * place the call.
     */
    public void call()
    {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + "+910000000000"));
        startActivity(intent);

    }



    /**
     * Callback used by RecyclerTouchListener to report which child was tapped or long-pressed, by
     * adapter position.
     */
    public static interface ClickListener {
        public void onClick(View view, int position);

        public void onLongClick(View view, int position);
    }


    /**
     * Works out item taps and long presses from raw touches. onInterceptTouchEvent reports taps,
     * while the GestureDetector callback reports long presses.
     */
    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ClickListener clickListener;


        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true on tap-up is what lets onInterceptTouchEvent see the tap and
                    // call onClick for that event.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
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
            // Always returns false, so touches still reach the list for scrolling and child views.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }


    private void custom_Toast(String toastMessage, int view_of_custom_toast) {

        // The view is inflated with no parent and set as the toast view; the layout must contain
        // text_Toast_Message.
        View view = getActivity().getLayoutInflater().inflate(view_of_custom_toast,null);
        TextView tv = (TextView)view.findViewById(R.id.text_Toast_Message);
        tv.setText(toastMessage);
        // Each call replaces the stored toast, so onDestroyView can cancel only the most recent
        // one.
        toast = new Toast(getActivity());
        toast.setGravity(Gravity.CENTER,0,0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();

        try{
            // Cancels any toast still showing when the view goes away, so it does not outlast the
            // screen.
            if(toast!=null)
                toast.cancel();
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * The two display modes; the value is Serializable as an enum, which is how
     * onSaveInstanceState can store it.
     */
    private enum LayoutManagerType {
        GRID_LAYOUT_MANAGER,
        LINEAR_LAYOUT_MANAGER
    }



}
