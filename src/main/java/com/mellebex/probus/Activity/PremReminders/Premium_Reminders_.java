/*
 * Shows a searchable list of premium due reminders fetched from a web service, and opens an update
 * screen for the row that is tapped. onCreate reads the account values from shared preferences.
 * onCreateView builds the RecyclerView, then either shows the list already held by
 * BasicUtility.Premium_reminder_main_list_() or starts ShowCustomerAsyncTask. That task posts the
 * account values to the service on a background thread in prem_reminder_list_parsing, which leaves
 * its result in loadedReminders; onPostExecute copies it into the held list and rebuilds the
 * adapter. Pull-to-refresh and the Refresh menu item start the same task, the search box filters
 * the adapter, and the view-mode item switches between a one-column list and a two-column grid.
 */
package com.mellebex.probus.Activity.PremReminders;

import android.Manifest;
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
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
 * Also acts as the SearchView's query listener, so typed text goes straight to the adapter's
 * filter.
 */
public class Premium_Reminders_ extends Fragment  implements SearchView.OnQueryTextListener {
    /**
     * Created only in onPreExecute when the swipe spinner is not already showing; onPostExecute
     * dismisses it if it is still open.
     */
    ProgressDialog progressBar;
    /**
     * Holds only the most recent toast from custom_Toast, so that onDestroyView can cancel it.
     */
    Toast toast;

    /**
     * Code, BrnchCode, days and appUsertype are posted as the Code, BranchCode, Days and Usertype
     * form fields of every reminder request.
     */
    String Code = null;
    String BrnchCode = null;
    /**
     * Set in onCreateView from the last Global_pojo returned by getAll_Upcoming_Renewals, and
     * stays empty when that table has no rows.
     */
    String days = "";
    String appUsertype = "";

    /**
     * Bundle key under which onSaveInstanceState stores the current layout type and onCreateView
     * reads it back.
     */
    private static final String KEY_LAYOUT_MANAGER = "layoutManager";
    /**
     * Number of columns in grid mode.
     */
    private static final int SPAN_COUNT = 2;

    protected RecyclerView.LayoutManager mLayoutManager;
    /**
     * Kept in step by setRecyclerViewLayoutManager, so onPostExecute and the view-mode item
     * rebuild or toggle the mode the user last chose.
     */
    protected LayoutManagerType mCurrentLayoutManagerType;

    RecyclerListUpcRenewalsAdapter mRecyclerListPremRemindersAdapter;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;

    private enum LayoutManagerType {
        GRID_LAYOUT_MANAGER,
        LINEAR_LAYOUT_MANAGER
    }

    /**
     * When true, every onCreateView fetches from the service even if the held list already has
     * data.
     */
    Boolean autoRefreshPref;
    GPSTracker gps;
    /**
     * Filled from Settings.Secure.ANDROID_ID. On Android 6 and up it stays null when
     * READ_PHONE_STATE is not granted, and is then passed as null to LocationDetector.
     */
    String imei;
    String username;
    String service_url;
    /**
     * String forms of lati and longi, computed once in onCreateView and reused by every later
     * LocationDetector run from this view.
     */
    String lat,longs;
    /**
     * Raw response body, parsed as XML straight after the request that filled it.
     */
    String returnedResponse = "";
    /**
     * null after a failed request, and a list (possibly empty) after a readable response;
     * onPostExecute relies on the null to tell a failure from an empty result.
     */
    List<Upcoming_renewal_pojo> loadedReminders;
    /**
     * Stay 0.0 when no location is available, so lat and longs become "0.0".
     */
    double lati,longi;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Together with setHasOptionsMenu, this makes the activity rebuild its menu, so
        // onCreateOptionsMenu installs this fragment's search menu.
        getActivity().invalidateOptionsMenu();
        setHasOptionsMenu(true);

        // Every missing key reads as "" and is sent to the service that way.
        SharedPreferences prefs = getActivity().getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        Code = prefs.getString("code", "");
        username = prefs.getString("username", "");
        BrnchCode = prefs.getString("branch_code", "");
        service_url = prefs.getString("service_url_service", "");
        appUsertype = prefs.getString("usertype", "");

        // AutoRefresh comes from the default preference file, not from the isRegistered file
        // above, and reads as false when it is unset.
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        autoRefreshPref = pref.getBoolean("AutoRefresh", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setHasOptionsMenu(true);
        // Applies the red theme and bar colours while this fragment is shown.
        getActivity().setTheme(R.style.ThemeRed);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.colorPrimaryRed)));


        // Navigation and status bar colours can only be set from API 21 up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryRed));
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkRed));
        }

        View rootView = inflater.inflate(R.layout.recycler_view_list, container, false);
        rootView.setBackgroundColor(Color.WHITE);

        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.activity_main_swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sysGreen, R.color.sysBlue,
                R.color.sysRed, R.color.sysYellow);

        // A saved layout type carries the chosen mode across recreation; a fresh start always uses
        // the linear list.
        if (savedInstanceState != null) {
            mCurrentLayoutManagerType = (LayoutManagerType) savedInstanceState.getSerializable(KEY_LAYOUT_MANAGER);
        } else {
            mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        }
        setRecyclerViewLayoutManager(mCurrentLayoutManagerType);

        SaibaMobiDataHelper db_obj = new SaibaMobiDataHelper(getActivity());
        List<Global_pojo> list = db_obj.getAll_Upcoming_Renewals();

        // Each pass overwrites days, so only the last record's value is kept.
        for (Global_pojo pojo : list) {
            days = pojo.getDays();
        }

        TelephonyManager telephonyManager = (TelephonyManager)
                getActivity().getSystemService(Context.TELEPHONY_SERVICE);


        // From Android 6 the permission is checked at run time and imei is read only when it is
        // granted; below 6 the value is read directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int hasReadPhonePermission = getActivity().checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            if (hasReadPhonePermission == PackageManager.PERMISSION_GRANTED) {

                imei = android.provider.Settings.Secure.getString(getActivity().getContentResolver(),
                        android.provider.Settings.Secure.ANDROID_ID);

            }
        } else {

            imei = android.provider.Settings.Secure.getString(getActivity().getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);

        }


        gps = new GPSTracker(getActivity());
        // When location is off, the settings dialog is offered and the coordinates keep their 0.0
        // defaults.
        if (gps.canGetLocation()) {
            lati = gps.getLatitude();
            longi = gps.getLongitude();
        } else {
            gps.showSettingsAlert();
        }

        lat = String.valueOf(lati);
        longs = String.valueOf(longi);

        // Example: if 12 reminders are already held and AutoRefresh is off, those 12 are shown at
        // once with no network call; an empty held list or AutoRefresh on always triggers a fetch.
        if (BasicUtility.Premium_reminder_main_list_().isEmpty() || autoRefreshPref) {
            new ShowCustomerAsyncTask().execute();
        } else {
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
            mRecyclerListPremRemindersAdapter = new RecyclerListUpcRenewalsAdapter(BasicUtility.Premium_reminder_main_list_());
            mRecyclerView.setAdapter(mRecyclerListPremRemindersAdapter);

        }


        // Pull-to-refresh reuses the same task; onPreExecute then skips the progress dialog
        // because the swipe spinner is already visible.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new ShowCustomerAsyncTask().execute();
            }
        });

        // RecyclerTouchListener finds the row under the finger and passes its position here on a
        // single tap.
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRecyclerView, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Pass the selected reminder's values to the update screen
                Upcoming_renewal_pojo upcoming_renewal_pojo1 = (Upcoming_renewal_pojo) mRecyclerListPremRemindersAdapter.getItem(position);
                String cno=upcoming_renewal_pojo1.getCno().trim();
                String customer_name=upcoming_renewal_pojo1.getCustomerName().trim();
                String phone=upcoming_renewal_pojo1.getPhone().trim();
                String polType=upcoming_renewal_pojo1.getPolType().trim();
                String polno=upcoming_renewal_pojo1.getPol_no().trim();
                String net_premium=upcoming_renewal_pojo1.getNetPremium().trim();
                String insurer=upcoming_renewal_pojo1.getInsurer().trim();
                String next_due_date=upcoming_renewal_pojo1.getExpDate().trim();
                String address=upcoming_renewal_pojo1.getAddress().trim();
                String inst_no=upcoming_renewal_pojo1.getInst_no().trim();
                String renewal=upcoming_renewal_pojo1.getDueRenewalReminder().trim();


                // Eleven string extras carry the reminder to Premium_Reminder_updationss, and
                // their key names are what that screen reads.
                Intent intent = new Intent(getActivity(), Premium_Reminder_updationss.class);
                intent.putExtra("cno", cno);
                intent.putExtra("customer_name", customer_name);
                intent.putExtra("address", address);
                intent.putExtra("phone", phone);
                intent.putExtra("polType", polType);
                intent.putExtra("polno", polno);
                intent.putExtra("net_premium", net_premium);
                intent.putExtra("insurer", insurer);
                intent.putExtra("next_due_date", next_due_date);
                intent.putExtra("inst_no", inst_no);
                intent.putExtra("renewal", renewal);


                startActivity(intent);


            }

            // Long presses are detected but deliberately do nothing.
            @Override
            public void onLongClick(View view, int position) {

            }

        }));

        return rootView;
    }


    /**
     * Runs on the AsyncTask background thread. A failed request returns with no new list, so the
     * previous reminders stay.
     */
    private void prem_reminder_list_parsing() {
        // Reset first, so that a failure on this run reads as null rather than as the list from a
        // previous run.
        loadedReminders = null;
        // A new client is made for each request, and its connections are shut down in the finally
        // block.
        HttpClient httpclient = new DefaultHttpClient();
        try {



            HttpContext localContext = new BasicHttpContext();
            // The endpoint name is appended to the service base URL stored in preferences.
            HttpPost httppost = new HttpPost(service_url + "/LifeGetRenewalPremiumDueReminder");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();


            nameValuePairs.add(new BasicNameValuePair("BranchCode", BrnchCode));
            nameValuePairs.add(new BasicNameValuePair("Code", Code));
            nameValuePairs.add(new BasicNameValuePair("Days", days));
            nameValuePairs.add(new BasicNameValuePair("Usertype", appUsertype));

            // The four values are sent as a URL-encoded form body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpclient.execute(httppost, localContext);

            Log.e("The customer is: ", "The Response before converting to String ++++++++++ " + response);
            // readLine drops line ends and they are not added back, so a body spread over several
            // lines is joined into one string.
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    response.getEntity().getContent(), "UTF-8"));
            StringBuffer stb = new StringBuffer("");
            String line = "";
            while ((line = reader.readLine()) != null) {
                stb.append(line);
            }
            reader.close();
            returnedResponse = stb.toString();

        } catch (Exception e) {
            e.printStackTrace();
            // Any network or read failure returns here with loadedReminders still null; the
            // finally block still shuts the client down.
            return;
        } finally {
            httpclient.getConnectionManager().shutdown();
        }

        try {
            // A new list is started only after a full response was read, and replaces the shared
            // list in onPostExecute. If parsing then throws part way, the records added so far remain.
            loadedReminders = new ArrayList<Upcoming_renewal_pojo>();
            Element d = BasicUtility.getDocElement(returnedResponse);
            // Each LifeRenewalDueReminder element becomes one Upcoming_renewal_pojo. If none are
            // found, the list stays empty and onPostExecute reports that no reminders were found.
            NodeList nl = d.getElementsByTagName("LifeRenewalDueReminder");

            if (nl != null && nl.getLength() > 0) {
                for (int i = 0; i < nl.getLength(); i++) {

                    Upcoming_renewal_pojo upcoming_renewal_pojo = new Upcoming_renewal_pojo();
                    Element e = (Element) nl.item(i);

                    // item(0) is null when a tag is missing, and getFirstChild is null for an
                    // empty element. Either case throws inside that field's own try below, so only
                    // that field stays unset.
                    Element Control_no = (Element) e.getElementsByTagName("control_no").item(0);
                    Element name = (Element) e.getElementsByTagName("name").item(0);
                    Element address = (Element) e.getElementsByTagName("address").item(0);
                    Element phone = (Element) e.getElementsByTagName("phone").item(0);
                    Element pol_type = (Element) e.getElementsByTagName("policy_type").item(0);
                    Element pol_no = (Element) e.getElementsByTagName("policy_no").item(0);
                    Element NP = (Element) e.getElementsByTagName("NP").item(0);
                    Element insurer = (Element) e.getElementsByTagName("insurer").item(0);
                    Element exp_date = (Element) e.getElementsByTagName("RenewalExpiryPremiumDueDate").item(0);
                    Element inst_no = (Element) e.getElementsByTagName("inst_no").item(0);
                    Element str_renewal = (Element) e.getElementsByTagName("PremiumRenewal").item(0);


                    // Each field has its own try, so one missing or empty tag cannot drop the
                    // whole record.
                    try {
                        if (Control_no.getFirstChild().getNodeValue() != null) {
                            String control_no = Control_no.getFirstChild().getNodeValue();
                            Log.e("control_no", "control_no " + " " + control_no);
                            upcoming_renewal_pojo.setCno(control_no);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        if (name.getFirstChild().getNodeValue() != null) {
                            String Name = name.getFirstChild().getNodeValue();
                            Log.e("name", "name " + " " + Name);
                            upcoming_renewal_pojo.setCustomerName(Name);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        if (address.getFirstChild().getNodeValue() != null) {
                            String Address = address.getFirstChild().getNodeValue();
                            Log.e("address", "address " + " " + Address);
                            upcoming_renewal_pojo.setAddress(Address);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        if (phone.getFirstChild().getNodeValue() != null) {
                            String Phone = phone.getFirstChild().getNodeValue();
                            Log.e("phone", "phone " + " " + Phone);
                            upcoming_renewal_pojo.setPhone(Phone);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        if (pol_type.getFirstChild().getNodeValue() != null) {
                            String policy_type = pol_type.getFirstChild().getNodeValue();
                            Log.e("policy_type", "policy_type " + " " + policy_type);
                            upcoming_renewal_pojo.setPolType(policy_type);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        if (pol_no.getFirstChild().getNodeValue() != null) {
                            String policy_no = pol_no.getFirstChild().getNodeValue();
                            Log.e("policy_no", "policy_no " + " " + policy_no);
                            upcoming_renewal_pojo.setPol_no(policy_no);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        if (exp_date.getFirstChild().getNodeValue() != null) {
                            String expDate = exp_date.getFirstChild().getNodeValue();
                            Log.e("exp_date", "exp_date " + " " + expDate);
                            upcoming_renewal_pojo.setExpDate(expDate);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        if (NP.getFirstChild().getNodeValue() != null) {
                            String np = NP.getFirstChild().getNodeValue();
                            Log.e("NP", "NP " + " " + np);
                            upcoming_renewal_pojo.setNetPremium(np);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                    try {
                        if (insurer.getFirstChild().getNodeValue() != null) {
                            String Insurer = insurer.getFirstChild().getNodeValue();
                            Log.e("insurer", "insurer " + " " + Insurer);
                            upcoming_renewal_pojo.setInsurer(Insurer);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        if (inst_no.getFirstChild().getNodeValue() != null) {
                            String Inst_no = inst_no.getFirstChild().getNodeValue();
                            Log.e("ReferredBy", "ReferredBy " + " " + Inst_no);
                            upcoming_renewal_pojo.setInst_no(Inst_no);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    try {
                        if (str_renewal.getFirstChild().getNodeValue() != null) {
                            String STR_renewal = str_renewal.getFirstChild().getNodeValue();
                            Log.e("str_renewal", "str_renewal " + " " + STR_renewal);
                            upcoming_renewal_pojo.setDueRenewalReminder(STR_renewal);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }


                    // The record is added even if every field failed, so the list has exactly one
                    // entry per matching element.
                    loadedReminders.add(upcoming_renewal_pojo);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first removes any items already in the menu, leaving only the searching menu.
        menu.clear();
        inflater.inflate(R.menu.searching, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setQueryHint("Search by name");
        searchView.setOnQueryTextListener(this);
        // Keeps the search field expanded instead of shown as an icon; each keystroke reaches
        // onQueryTextChange.
        searchView.setIconifiedByDefault(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.menuViewMode:
                // The mode cannot be toggled on an empty list and an error toast is shown;
                // otherwise it flips between linear and grid and swaps the item's icon.
                if (BasicUtility.Premium_reminder_main_list_().isEmpty()) {
                    custom_Toast("Unable to change view mode (List Empty)", R.layout.custom_toast_error);
                } else {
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
            case R.id.menu_Refresh:
                // A manual refresh shows the progress dialog, because the swipe spinner is not
                // running at this point.
                new ShowCustomerAsyncTask().execute();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Each time the menu is prepared, an empty query is sent to the adapter's filter; before
        // the first adapter exists, nothing happens.
        onQueryTextChange("");
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The adapter is null until onCreateView or onPostExecute has built one.
        if (mRecyclerListPremRemindersAdapter != null) {
            mRecyclerListPremRemindersAdapter.filter(newText);
        }
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Filtering already happens on every text change, so submitting does nothing more.
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Read back in onCreateView so the list or grid mode is kept after recreation.
        savedInstanceState.putSerializable(KEY_LAYOUT_MANAGER, mCurrentLayoutManagerType);
        super.onSaveInstanceState(savedInstanceState);
    }

    public void setRecyclerViewLayoutManager(LayoutManagerType layoutManagerType) {
        int scrollPosition = 0;
        if (mRecyclerView.getLayoutManager() != null) {
            // GridLayoutManager extends LinearLayoutManager, so this cast holds in both modes.
            // Example: if row 7 is the first fully visible row in list mode, switching to grid
            // scrolls back to item 7.
            scrollPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        }
        switch (layoutManagerType) {
            case GRID_LAYOUT_MANAGER:
                mLayoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
                mCurrentLayoutManagerType = LayoutManagerType.GRID_LAYOUT_MANAGER;
                break;
            case LINEAR_LAYOUT_MANAGER:
                mLayoutManager = new LinearLayoutManager(getActivity());
                mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
                break;
            // Any other value falls back to the linear list.
            default:
                mLayoutManager = new LinearLayoutManager(getActivity());
                mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        }
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.scrollToPosition(scrollPosition);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Stops a swipe spinner that is still running when the fragment detaches; any failure
            // here is only logged.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRREFRDETA", "" + e.getMessage());
        }
    }

    /**
     * Turns taps and long presses on rows into ClickListener calls without consuming the touch
     * events.
     */
    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes the detector report a completed single tap, which
                    // onInterceptTouchEvent turns into onClick.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // The child under the press point is looked up again, because the long press
                    // fires from the detector rather than from an intercepted event.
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
            // Every event is fed to the detector, but onClick fires only when a single tap is
            // released over a row.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Returning false lets the RecyclerView keep scrolling and lets rows keep their own
            // touch handling.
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
     * Callbacks that receive the tapped row's view and its position.
     */
    public interface ClickListener {
        public void onClick(View view, int position);

        public void onLongClick(View view, int position);
    }

    public void call() {
        // Opens the dialer with a fixed number filled in; ACTION_DIAL leaves placing the call to
        // the user.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + "+915550100000"));
        startActivity(callIntent);
    }

    /**
     * Fetches and parses the reminders off the main thread, then refreshes the list and the
     * spinners on the main thread.
     */
    public class ShowCustomerAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Fixes the current orientation while the task runs; unlockScreenOrientation restores
            // sensor rotation in onPostExecute.
            lockScreenOrientation();
            if (!mSwipeRefreshLayout.isRefreshing()) {
                progressBar = ProgressDialog.show(getActivity(), "Please wait", "Loading");
                // Cancelling only closes the dialog; the request keeps running and onPostExecute
                // still runs.
                progressBar.setCancelable(true);
                progressBar.setCanceledOnTouchOutside(true);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {

                // Any exception that escapes the parser is printed here; onPostExecute then judges
                // the outcome only by loadedReminders.
                prem_reminder_list_parsing();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
                if (progressBar != null && progressBar.isShowing()) {
                    progressBar.dismiss();
                }

                // Example: with 5 reminders held, a failed request leaves loadedReminders null, so
                // the 5 stay and "Unable to update" is shown. A readable response with no elements
                // clears the list and leads to "No Premium Reminder Found".
                boolean loadFailed = loadedReminders == null;
                if (!loadFailed) {
                    BasicUtility.Premium_reminder_main_list_().clear();
                    BasicUtility.Premium_reminder_main_list_().addAll(loadedReminders);
                }

                if (BasicUtility.Premium_reminder_main_list_().isEmpty()) {

                    // An empty adapter is still installed, so the RecyclerView and the search
                    // filter work on the cleared list.
                    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
                    mRecyclerListPremRemindersAdapter = new RecyclerListUpcRenewalsAdapter(BasicUtility.Premium_reminder_main_list_());
                    mRecyclerView.setAdapter(mRecyclerListPremRemindersAdapter);

                    custom_Toast("No Premium Reminder Found", R.layout.custom_toast_error);
                    mSwipeRefreshLayout.setRefreshing(false);
                    unlockScreenOrientation();
                } else {

                    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    mRecyclerListPremRemindersAdapter = new RecyclerListUpcRenewalsAdapter(BasicUtility.Premium_reminder_main_list_());
                    mRecyclerView.setAdapter(mRecyclerListPremRemindersAdapter);
                    setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
                    mSwipeRefreshLayout.setRefreshing(false);

                    // Location is reported only after a non-empty result, using the coordinates
                    // captured in onCreateView.
                    if (gps.canGetLocation()) {
                        new LocationDetector().execute(username, imei, lat, longs, service_url);
                    }
                    unlockScreenOrientation();


                    // A failed request reaches this branch only when older reminders are still
                    // held, which are shown together with the failure toast.
                    if (loadFailed)
                        custom_Toast("Unable to update Premium Reminders", R.layout.custom_toast_error);
                    else
                        custom_Toast("Premium Reminders Updated", R.layout.custom_toast);
                }
        }

        private void lockScreenOrientation() {
            // Maps the current configuration to a fixed requested orientation; an undefined
            // orientation falls back to NOSENSOR.
            int currentOrientation = getResources().getConfiguration().orientation;
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
            }
        }

        private void unlockScreenOrientation() {
            // Sensor orientation lets the device rotate freely again.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    /**
     * The given layout must contain a text_Toast_Message view. Any failure, for example with no
     * attached activity, is logged and no toast is shown.
     */
    private void custom_Toast(String message, int layout) {

        try {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View layout1 = inflater.inflate(layout, null);

            Animation slide_left = AnimationUtils.loadAnimation(getActivity(), R.anim.in_from_right);
            TextView textToastMessage = (TextView) layout1.findViewById(R.id.text_Toast_Message);
            textToastMessage.setText(message);

            toast = new Toast(getActivity());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout1);
            // The view slides in from the right as the toast appears.
            layout1.startAnimation(slide_left);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRCUSTOA", "" + e.getMessage());
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Cancels the last toast so it does not stay on screen after the view is gone.
            if (toast != null) {
                toast.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
