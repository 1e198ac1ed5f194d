/*
 * Shows the user's tasks in a list or a two-column grid, loaded from a web service.
 * ShowDialogAsyncTask runs parsing() off the main thread. parsing() posts to service_url +
 * "/GetTasksBoth", turns each ForGetTaskBoth element of the XML reply into a Top_5_getterSetter,
 * and stores it in the list from BasicUtility.topTaskEventList(). onPostExecute then rebuilds the
 * adapter from that list and reports the outcome in a toast. A load starts when the visible page
 * resumes with an empty list or AutoRefresh on, or on a swipe or the Refresh menu item. Otherwise
 * the list already held is shown again.
 */
package com.mellebex.probus.Activity.Task;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.v4.app.Fragment;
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
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.Adapter.RecyclerListTaskAdapter;
import com.mellebex.probus.Adapter.Task_adapter;
import com.mellebex.probus.Location.GPSTracker;
import com.mellebex.probus.Location.LocationDetector;
import com.mellebex.probus.PojoModel.Top_5_getterSetter;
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
 * Also acts as the search box's query listener, which onCreateOptionsMenu registers. The lifecycle
 * methods rely on onCreateView having set mRecyclerView and mSwipeRefreshLayout before onResume or
 * a load touches them.
 */
public class Task extends Fragment implements SearchView.OnQueryTextListener {
    /**
     * Bundle key under which onSaveInstanceState stores the layout type and onCreateView reads it
     * back.
     */
    private static final String KEY_LAYOUT_MANAGER = "layoutManager";
    /**
     * Number of columns used when the grid layout is chosen.
     */
    private static final int SPAN_COUNT = 2;
    Task_adapter adapter;
    Boolean autoRefreshPref;
    GPSTracker gps;
    int int_total_Task;
    RecyclerListTaskAdapter mRecyclerListTaskAdapter;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ProgressDialog progressBar;
    String returnedResponse;
    // Set when the last load got no reply or a reply that is not XML.
    boolean loadFailed;
    /**
     * Base address read in onCreate. parsing appends "/GetTasksBoth" to it, and LocationDetector
     * receives it unchanged.
     */
    String service_url;
    /**
     * Most recent custom toast, kept so that onDestroyView can cancel it when the view goes away.
     */
    Toast toast;

    /**
     * Fields of the task last tapped, filled in by the click handler just before it builds the
     * Intent for Task_update.
     */
    String call_id = "";
    String date = "";
    String task_summary = "";
    String assigned_by = "";
    /**
     * Coordinates are read once in onCreateView. When the tracker cannot get a location they keep
     * the double default 0.0, so lat and longs become "0.0".
     */
    double lati;
    double longi;
    String lat;
    String longs;
    /**
     * Holds the device's Settings.Secure.ANDROID_ID, not a telephony identifier. It is passed to
     * LocationDetector.
     */
    String imei;
    String response = "";
    String username = null;
    String str_total_Task = "";
    protected RecyclerView.LayoutManager mLayoutManager;
    protected LayoutManagerType mCurrentLayoutManagerType;

    /**
     * Callbacks that RecyclerTouchListener fires with the touched row view and its position.
     */
    public interface ClickListener {
        public void onClick(View view, int position);

        public void onLongClick(View view, int position);
    }

    /**
     * Which RecyclerView layout is active. It is saved across recreation so the user's choice
     * survives rotation.
     */
    private enum LayoutManagerType {
        GRID_LAYOUT_MANAGER,
        LINEAR_LAYOUT_MANAGER
    }

    /**
     * Turns raw touches on the RecyclerView into row taps and long presses without consuming them.
     */
    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private ClickListener clickListener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener(final Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
                @Override
                public void onLongPress(MotionEvent e) {
                    // Only a press that lands on a row view reaches the callback. A press on empty
                    // space between rows finds no child and does nothing.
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
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().invalidateOptionsMenu();
        setHasOptionsMenu(true);
        SharedPreferences pre = getActivity().getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        this.username = pre.getString("username", "");
        this.service_url = pre.getString("service_url_service", "");
        autoRefreshPref = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("AutoRefresh", false);

    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        // Applies the orange theme to the host activity's action bar. It colours the navigation
        // and status bars only on API 21 and above, the first level that has those Window methods.
        getActivity().setTheme(R.style.ThemeOrange);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryOrange)));
        if (Build.VERSION.SDK_INT >= 21) {
            getActivity().getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryOrange));
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkOrange));
        }
        View view = inflater.inflate(R.layout.recycler_view_list, container, false);
        view.setBackgroundColor(Color.WHITE);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.activity_main_swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sysGreen, R.color.sysBlue, R.color.sysRed, R.color.sysYellow);
        // Placeholder manager that setRecyclerViewLayoutManager replaces at once. The RecyclerView
        // has no manager yet at that call, so the restored scroll position is 0.
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView = (RecyclerView) view.findViewById(R.id.list);
        // A recreated fragment gets back the layout type written by onSaveInstanceState; a fresh
        // one starts as a list.
        if (savedInstanceState != null) {
            mCurrentLayoutManagerType = (LayoutManagerType) savedInstanceState.getSerializable(KEY_LAYOUT_MANAGER);
        } else {
            mCurrentLayoutManagerType = Task.LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        }
        setRecyclerViewLayoutManager(mCurrentLayoutManagerType);


        TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);

        imei = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);

        // The location is sampled only here. If it is unavailable the user is sent a settings
        // prompt, and the coordinates stay 0.0 for this view's lifetime.
        gps = new GPSTracker(getActivity());
        // check if GPS enabled
        if (gps.canGetLocation()) {

            lati = gps.getLatitude();
            longi = gps.getLongitude();

        } else {

            // can't get location
            // GPS or Network is not enabled
            // Ask user to enable GPS/network in settings

            gps.showSettingsAlert();
        }

        lat = String.valueOf(lati);
        longs = String.valueOf(longi);
        // A swipe starts the same load as the menu. Because isRefreshing is already true,
        // onPreExecute skips the progress dialog and the swipe spinner shows progress instead.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ShowDialogAsyncTask dialogAsyncTask = new ShowDialogAsyncTask();
                dialogAsyncTask.execute();
            }
        });

        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(this.getActivity(), mRecyclerView, new Task.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // The position is resolved through the adapter, so it indexes the items the
                // adapter currently shows rather than the list from
                // BasicUtility.topTaskEventList() directly.
                Top_5_getterSetter mTopData = (Top_5_getterSetter) mRecyclerListTaskAdapter.getItem(position);

                date = mTopData.getDate();
                call_id = mTopData.getCall_id();

                response = mTopData.getResponse().toString();
                task_summary = mTopData.getTask_summary();
                assigned_by = mTopData.getAssignment();
                String task_summaryValue = task_summary.toString();
                String assign_byValue = assigned_by.toString();
                String assign_toValue = mTopData.getTastFor();
                String subject = mTopData.getSubject();
                String todo = date.toString();
                String sendingcall_id = call_id.toString();
                Log.e("Last", "Last______" + sendingcall_id);
                // Task_update receives every field of the tapped task plus the coordinates sampled
                // in onCreateView, as extras under fixed keys.
                Intent intent = new Intent(getActivity(), Task_update.class);

                intent.putExtra("todo", todo);
                intent.putExtra("call_id", sendingcall_id);
                intent.putExtra("response", Task.this.response);
                intent.putExtra("task_summary", task_summaryValue);
                intent.putExtra("assign_by", assign_byValue);
                intent.putExtra("assign_to", assign_toValue);
                intent.putExtra("task_subject", subject);
                intent.putExtra("latitude", lati);
                intent.putExtra("longitude", longi);
                startActivity(intent);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        return view;


    }

    // Fetches all tasks of the user from the service and fills the shared task list. A failed
    // request, or a reply that is not XML, sets loadFailed.
    private void parsing() {
        // Cleared at the start so that a success after an earlier failure is not reported as a
        // failure. Only the outer catch sets it again.
        loadFailed = false;


        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/GetTasksBoth");


            // The form always asks for all tasks (GetALL = YES) and sends fixed FromDate and
            // ToDate values.
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("UserName", username));
            nameValuePairs.add(new BasicNameValuePair("GetALL", "YES"));
            nameValuePairs.add(new BasicNameValuePair("FromDate", "2015-01-01"));
            nameValuePairs.add(new BasicNameValuePair("ToDate", "2015-01-01"));


            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost, localContext);
            Log.e("TheRespbefconverStr ", "" + response);

            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));

            String sResponse;
            StringBuffer s = new StringBuffer("");
            // readLine strips line breaks, so the lines are joined into one string with no
            // newlines before being parsed as XML.
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);


            }
            reader.close();
            httpClient.getConnectionManager().shutdown();

            returnedResponse = (s.toString());


            Top_5_getterSetter mTopNEWS_obj;


            // The list is cleared only after the whole reply has been read. A request that fails
            // leaves the previous tasks in place for onPostExecute to show. A failure from here on
            // leaves the list empty or partly filled.
            BasicUtility.topTaskEventList().clear();

            Element doc = BasicUtility.getDocElement(returnedResponse);
            NodeList node = doc.getElementsByTagName("ForGetTaskBoth");
            // A reply with no ForGetTaskBoth elements leaves the list empty and loadFailed false,
            // which onPostExecute reports as "No Task Found".
            if (node != null && node.getLength() > 0) {

                for (int i = 0; i < node.getLength(); i++) {
                    mTopNEWS_obj = new Top_5_getterSetter();
                    Element element = (Element) node.item(i);
                    // Each child tag is taken as its first match. A missing tag gives a null
                    // element, which the matching try below absorbs.
                    Element dateElement = (Element) element
                            .getElementsByTagName("ToDoAt")
                            .item(0);
                    Element call_idElement = (Element) element
                            .getElementsByTagName("CallID")
                            .item(0);
                    Element assignmentElement = (Element) element
                            .getElementsByTagName("UserID")
                            .item(0);

                    Element summaryElement = (Element) element
                            .getElementsByTagName("Summary")
                            .item(0);

                    Element subjectElement = (Element) element
                            .getElementsByTagName("Subject")
                            .item(0);

                    Element taskForEle = (Element) element
                            .getElementsByTagName("TaskFor")
                            .item(0);
                    Element responseElement = (Element) element
                            .getElementsByTagName("response")
                            .item(0);
                    String dateVal = "";

                    String linkVal = "";

                    // Each field is read in its own try. A missing tag or an element with no text
                    // throws, the exception is swallowed, and that field is left unset, but the
                    // task is still added.
                    try {
                        dateVal = dateElement.getFirstChild().getNodeValue();
                        Log.e("ToDoAt", "ToDoAt  " + dateVal);

                        if (dateVal != null) {
                            mTopNEWS_obj.setDate(dateVal);
                        }
                    } catch (Exception e) {

                    }

                    try {
                        linkVal = call_idElement.getFirstChild().getNodeValue();
                        Log.e("CallID", "CallID  " + linkVal);

                        if (linkVal != null) {
                            mTopNEWS_obj.setCall_id(linkVal);
                        }
                    } catch (Exception e) {

                    }

                    try {
                        linkVal = assignmentElement.getFirstChild().getNodeValue();
                        Log.e("response", "response  " + linkVal);

                        if (linkVal != null) {
                            mTopNEWS_obj.setAssignment(linkVal);
                        }
                    } catch (Exception e) {

                    }


                    try {
                        linkVal = summaryElement.getFirstChild().getNodeValue();
                        Log.e("Summary", "Summary  " + linkVal);

                        // Unlike the other fields, the summary is set only when its text is
                        // non-empty, so an empty Summary leaves it unset.
                        if (linkVal != null && linkVal.length() > 0) {
                            mTopNEWS_obj.setTask_summary(linkVal);

                        }
                    } catch (Exception e) {
                        try {
                            e.printStackTrace();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            return;
                        }
                    }

                    try {
                        String subjectVal = subjectElement.getFirstChild().getNodeValue();
                        Log.e("subjectValue", "subjectValue  " + subjectVal);

                        if (subjectVal != null) {
                            mTopNEWS_obj.setSubject(subjectVal);
                        }
                    } catch (Exception e) {

                    }

                    try {
                        String taskFor = taskForEle.getFirstChild().getNodeValue();
                        Log.e("taskForEle", "taskForEle  " + taskForEle);

                        if (taskFor != null) {
                            mTopNEWS_obj.setTastFor(taskFor);
                        }
                    } catch (Exception e) {

                    }

                    try {
                        String responseVal = responseElement.getFirstChild().getNodeValue();
                        Log.e("response", "response  " + responseVal);

                        if (responseVal != null) {
                            mTopNEWS_obj.setResponse(responseVal);
                        }
                    } catch (Exception e) {

                    }


                    try {
                        // If adding fails, parsing returns at once. The tasks added so far stay in
                        // the list and loadFailed stays false.
                        BasicUtility.topTaskEventList().add(mTopNEWS_obj);

                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
        } catch (Exception e3) {
            // Any failure in the request, in reading the reply or in getDocElement ends up here.
            // The only effect is the flag, which onPostExecute turns into the "Unable to update
            // Tasks" toast.
            loadFailed = true;
            try {
                e3.printStackTrace();

            } catch (Exception e4) {
                e3 = e4;
                e3.printStackTrace();
            }

        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes the items already in the menu before inflating, so that only this fragment's
        // search menu appears.
        menu.clear();
        inflater.inflate(R.menu.searching, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setQueryHint("Search assigned by");
        searchView.setOnQueryTextListener(this);
        // Shows the search field expanded instead of as an icon. Every change of text goes to
        // onQueryTextChange.
        searchView.setIconifiedByDefault(false);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            // Switches between list and grid, but only when there are tasks to show. The icon is
            // swapped each time the layout changes.
            case R.id.menuViewMode:

                if (BasicUtility.topTaskEventList().isEmpty()) {
                    custom_Toast("Unable to change view mode (List Empty)", R.layout.custom_toast_error);
                }
                else{
                        if (mCurrentLayoutManagerType == Task.LayoutManagerType.LINEAR_LAYOUT_MANAGER) {


                            setRecyclerViewLayoutManager(Task.LayoutManagerType.GRID_LAYOUT_MANAGER);
                            mCurrentLayoutManagerType = Task.LayoutManagerType.GRID_LAYOUT_MANAGER;
                            item.setIcon(R.mipmap.ic_view_list_white_48dp);

                        } else if (mCurrentLayoutManagerType == Task.LayoutManagerType.GRID_LAYOUT_MANAGER) {
                            setRecyclerViewLayoutManager(Task.LayoutManagerType.LINEAR_LAYOUT_MANAGER);
                            mCurrentLayoutManagerType = Task.LayoutManagerType.LINEAR_LAYOUT_MANAGER;
                            item.setIcon(R.mipmap.ic_view_module_white_48dp);
                        }
                    }
                break;

            case R.id.menu_Option_Add_New:
                // Opens Add_task. The new task appears here only after a later load.
                startActivity(new Intent(getActivity(), Add_task.class));

                break;

            case R.id.menu_Refresh:

                // Runs a full reload with the progress dialog, since no swipe is in progress.
                ShowDialogAsyncTask dialogAsyncTask = new ShowDialogAsyncTask();
                dialogAsyncTask.execute();
                break;

        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public boolean onQueryTextChange(String s) {
        if (mRecyclerListTaskAdapter != null) {
            // Filters on every keystroke. The null check covers searches typed before the first
            // load or resume has created the adapter.
            mRecyclerListTaskAdapter.filter(s);
        }

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        return true;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Each time the menu is prepared, an empty query is passed to the adapter's filter.
        onQueryTextChange("");

    }

    public void setRecyclerViewLayoutManager(Task.LayoutManagerType layoutManagerType) {
        int scrollPosition = 0;

        // If a layout manager has already been set, get current scroll position.
        if (mRecyclerView.getLayoutManager() != null) {
            // The cast works for both layout types because GridLayoutManager extends
            // LinearLayoutManager. It keeps the first fully visible row in view across the switch.
            scrollPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                    .findFirstCompletelyVisibleItemPosition();
        }

        switch (layoutManagerType) {
            case GRID_LAYOUT_MANAGER:
                mLayoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
                // Also records the type, so callers that only call this method still leave
                // mCurrentLayoutManagerType and the saved state in step.
                mCurrentLayoutManagerType = Task.LayoutManagerType.GRID_LAYOUT_MANAGER;
                break;
            case LINEAR_LAYOUT_MANAGER:
                mLayoutManager = new LinearLayoutManager(getActivity());
                mCurrentLayoutManagerType = Task.LayoutManagerType.LINEAR_LAYOUT_MANAGER;
                break;
            default:
                mLayoutManager = new LinearLayoutManager(getActivity());
                mCurrentLayoutManagerType = Task.LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        }

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.scrollToPosition(scrollPosition);
    }

    @Override
    public void onDetach() {
        super.onDetach();

        try {
            // Stops the swipe spinner when the fragment leaves its activity in the middle of a
            // load. Any exception is only logged.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRREFRDETA", "" + e.getMessage());
        }
    }


    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Stores the layout type under KEY_LAYOUT_MANAGER for onCreateView to restore.
        savedInstanceState.putSerializable(KEY_LAYOUT_MANAGER, mCurrentLayoutManagerType);

        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Inflates the given layout, which must contain a text_Toast_Message TextView, and shows it
     * centred for a short time. The toast is kept in the toast field.
     */
    private void custom_Toast(String toastMsg, int layout) {

        LayoutInflater inflater = getActivity().getLayoutInflater();


        View layout_Custom_toast = inflater.inflate(layout, null);

        TextView text = (TextView) layout_Custom_toast.findViewById(R.id.text_Toast_Message);
        text.setText(toastMsg);

        toast = new Toast(getActivity());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout_Custom_toast);
        toast.show();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (toast != null)
                toast.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // In a pager, neighbouring pages are resumed while hidden, and onResume skips them. This
        // call runs the resume logic again once the page becomes visible, so only the page on
        // screen loads.
        if (isVisibleToUser && isResumed()) {
            onResume();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!getUserVisibleHint()) {
            return;
        }

        // Loads when no tasks are held or auto-refresh is on. Otherwise the held list is shown
        // again without a request.
        if (BasicUtility.topTaskEventList().isEmpty() || autoRefreshPref) {
            ShowDialogAsyncTask dialogAsyncTask = new ShowDialogAsyncTask();
            dialogAsyncTask.execute();


        } else {

            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
            mRecyclerListTaskAdapter = new RecyclerListTaskAdapter(BasicUtility.topTaskEventList());
            mRecyclerView.setAdapter(mRecyclerListTaskAdapter);


        }
    }

    /**
     * Runs one load: the dialog and orientation lock on the main thread, parsing in the
     * background, and the list rebuild and toast back on the main thread.
     */
    private class ShowDialogAsyncTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Fixes the current orientation so that rotation does not recreate the activity while
            // the load is running.
            lockScreenOrientation();

            if (!mSwipeRefreshLayout.isRefreshing()) {
                progressBar = ProgressDialog.show(getActivity(), "Please wait", "Loading");

                progressBar.setCancelable(true);
                progressBar.setCanceledOnTouchOutside(true);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Exceptions from parsing are only printed here. parsing records its own failures
                // in loadFailed.
                parsing();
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
            // Once the fragment has left its activity, the view and toast work below is skipped.
            if (getActivity() == null) {
                return;
            }
            if (BasicUtility.topTaskEventList().isEmpty()) {


                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
                mRecyclerListTaskAdapter = new RecyclerListTaskAdapter(BasicUtility.topTaskEventList());
                mRecyclerView.setAdapter(mRecyclerListTaskAdapter);
                // When the list is empty, the location is reported only if the tracker can get
                // one. The non-empty branch reports it in every case.
                if (gps.canGetLocation()) {

                    LocationDetector task = new LocationDetector();
                    task.execute(username, imei, lat, longs, service_url);
                }
                // An empty list means either a failed load or a reply with no tasks, and
                // loadFailed tells the two apart.
                custom_Toast(loadFailed ? "Unable to update Tasks" : "No Task Found", R.layout.custom_toast_error);
                mSwipeRefreshLayout.setRefreshing(false);
                unlockScreenOrientation();


            } else {
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
                mRecyclerListTaskAdapter = new RecyclerListTaskAdapter(BasicUtility.topTaskEventList());
                mRecyclerView.setAdapter(mRecyclerListTaskAdapter);

                mSwipeRefreshLayout.setRefreshing(false);
                LocationDetector task = new LocationDetector();
                task.execute(username, imei, lat, longs, service_url);
                unlockScreenOrientation();
                // The list can be non-empty after a failure when the request failed and the
                // earlier tasks were kept. In that case they are shown with the failure toast.
                if (loadFailed) {
                    custom_Toast("Unable to update Tasks", R.layout.custom_toast_error);
                } else {
                    custom_Toast("Tasks Updated", R.layout.custom_toast);
                }

            }
        }

        private void lockScreenOrientation() {
            // Maps the current orientation onto the matching fixed one. For example, a phone held
            // upright gets SCREEN_ORIENTATION_PORTRAIT. An undefined orientation gets
            // SCREEN_ORIENTATION_NOSENSOR.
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
            // Hands orientation back to the sensor after a load has finished, in both branches of
            // onPostExecute.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }

    }
}
