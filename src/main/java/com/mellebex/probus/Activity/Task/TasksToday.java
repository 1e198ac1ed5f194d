/*
 * Shows today's tasks in a swipe-to-refresh RecyclerView. The tasks are fetched from a web service
 * with a form POST and parsed from XML into the shared BasicUtility.taskTodayList(). onCreate
 * reads the username, service URL and AutoRefresh setting from preferences, and onCreateView
 * builds the list, takes one GPS reading and wires tap-to-open into Task_update. onResume either
 * rebinds the cached list or starts ShowDialogAsyncTask, whose worker thread runs parsing();
 * onPostExecute then rebinds the adapter and picks a toast from the list contents and the
 * loadFailed flag. Search text filters the adapter, and a menu item switches between a list and a
 * two-column grid.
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
import com.mellebex.probus.NavigationView;
import com.mellebex.probus.PojoModel.Top_5_getterSetter;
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
 * The fragment is its own SearchView listener, so each change to the search text is passed to the
 * adapter's filter.
 */
public class TasksToday extends Fragment implements SearchView.OnQueryTextListener {
    Task_adapter adapter;
    GPSTracker gps;
    /**
     * These stay 0.0 when no location is available, and lat and longs are then the strings "0.0".
     * Both pairs are read once in onCreateView and are not refreshed afterwards.
     */
    double lati, longi;
    String lat, longs;
    int int_total_Task;
    /**
     * Filled from the tapped row just before Task_update is started, then copied into its Intent
     * extras.
     */
    String call_id = "", date = "", task_summary = "", assigned_by = "", response = "";
    /**
     * imei holds Settings.Secure.ANDROID_ID. returnedResponse holds the raw reply body that
     * parsing() reads and then parses within the same call.
     */
    String username = null, service_url, str_total_Task = "", imei, returnedResponse;
    // Set when the last load got no reply or a reply that is not XML.
    boolean loadFailed;
    ProgressDialog progressBar;
    /**
     * Number of columns used when the grid view mode is active.
     */
    private static final int SPAN_COUNT = 2;
    RecyclerView mRecyclerView;
    RecyclerListTaskAdapter mRecyclerListTaskAdapter;
    protected RecyclerView.LayoutManager mLayoutManager;
    /**
     * Saved under KEY_LAYOUT_MANAGER in onSaveInstanceState and read back in onCreateView, so the
     * list or grid choice survives the fragment being recreated.
     */
    protected LayoutManagerType mCurrentLayoutManagerType;
    private static final String KEY_LAYOUT_MANAGER = "layoutManager";
    private enum LayoutManagerType {
        GRID_LAYOUT_MANAGER,
        LINEAR_LAYOUT_MANAGER
    }
    Toast toast;
    /**
     * When true, onResume reloads from the server even if a cached list exists.
     */
    Boolean autoRefreshPref;
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().invalidateOptionsMenu();
        setHasOptionsMenu(true);
        NavigationView.menu_clear = 1;
        // Missing keys fall back to empty strings. In that case the request goes to
        // "/GetTasksBoth" with an empty UserName, and any exception it raises is caught in
        // parsing().
        SharedPreferences sp = getActivity().getApplication().getSharedPreferences("isRegistered", getActivity().MODE_PRIVATE);
        username = sp.getString("username", "");
        service_url = sp.getString("service_url_service", "");
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        autoRefreshPref = sharedPref.getBoolean("AutoRefresh", false);
    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // Applies the orange theme. The window colour calls exist only from API 21, which is why
        // the version check and the NewApi suppression are needed.
        getActivity().setTheme(R.style.ThemeOrange);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryOrange)));
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            getActivity().getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryOrange));
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkOrange));
        }
        View view = inflater.inflate(R.layout.recycler_view_list, container, false);
        view.setBackgroundColor(Color.WHITE);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.activity_main_swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sysGreen, R.color.sysBlue, R.color.sysRed, R.color.sysYellow);
        // This is only a placeholder. setRecyclerViewLayoutManager below replaces it with the
        // restored or default mode.
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView = (RecyclerView) view.findViewById(R.id.list);
        // When the fragment is recreated, the saved view mode is restored. On a first start it
        // falls back to a single-column list.
        if (savedInstanceState != null) {
            mCurrentLayoutManagerType = (LayoutManagerType) savedInstanceState
                    .getSerializable(KEY_LAYOUT_MANAGER);
        }  else {
            mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        }
        setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
        TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
        imei = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        gps = new GPSTracker(getActivity());
        // If location is unavailable, the settings alert is shown, and lati and longi keep their
        // default of 0.0 for the later Task_update extras and LocationDetector call.
        if (gps.canGetLocation()) {
            lati = gps.getLatitude();
            longi = gps.getLongitude();
        } else {
            gps.showSettingsAlert();
        }
        lat = String.valueOf(lati);
        longs = String.valueOf(longi);
        // Pulling down starts a new load. Because the swipe spinner is already running,
        // onPreExecute does not open the ProgressDialog.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new ShowDialogAsyncTask().execute();
            }
        });
        mRecyclerView.addOnItemTouchListener(new TasksToday.RecyclerTouchListener(getActivity(), mRecyclerView, new TasksToday.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Looks up the adapter item for the tapped position and copies its fields into
                // extras for Task_update.
                Top_5_getterSetter top_5_getterSetter = (Top_5_getterSetter) mRecyclerListTaskAdapter.getItem(position);
                date = top_5_getterSetter.getDate();
                call_id = top_5_getterSetter.getCall_id();
                response = top_5_getterSetter.getResponse().toString();
                task_summary = top_5_getterSetter.getTask_summary();
                assigned_by = top_5_getterSetter.getAssignment();
                String taskForStr = top_5_getterSetter.getTastFor();
                String subjectStr = top_5_getterSetter.getSubject();
                String dateStr = date.toString();
                String call_idStr = call_id.toString();
                String task_summaryStr = task_summary.toString();
                String assigned_byStr = assigned_by.toString();
                Log.e("Last", "Last______" + call_idStr);
                Intent i = new Intent(getActivity(), Task_update.class);
                i.putExtra("todo", dateStr);
                i.putExtra("call_id", call_idStr);
                i.putExtra("response", response);
                i.putExtra("task_summary", task_summaryStr);
                i.putExtra("assign_by", assigned_byStr);
                i.putExtra("assign_to", taskForStr);
                i.putExtra("task_subject", subjectStr);
                // The coordinates go out as doubles taken once in onCreateView, not as a fresh
                // reading at tap time.
                i.putExtra("latitude", lati);
                i.putExtra("longitude", longi);
                startActivity(i);
            }
            @Override
            public void onLongClick(View view, int position) {
            }
        }));
    return view;

    }

    /**
     * Runs on the AsyncTask worker thread. It requests the tasks with today's date as both
     * FromDate and ToDate, a one-day window, and refills the shared BasicUtility.taskTodayList().
     * A failed request, or a reply that is not XML, sets loadFailed.
     */
    private void parsing() {
        // Cleared at the start of each run, so a failure from an earlier load does not change the
        // toast for this one.
        loadFailed = false;
        try {
            String todaydate = ConversionCompression.getDateTodayNewFortmat();
            HttpClient httpclient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            HttpPost httppost = new HttpPost(service_url + "/GetTasksBoth");
            List<NameValuePair> nameValuePairs = new ArrayList<>();
            nameValuePairs.add(new BasicNameValuePair("UserName", username));
            nameValuePairs.add(new BasicNameValuePair("GetALL", "NO"));
            nameValuePairs.add(new BasicNameValuePair("FromDate", todaydate));
            nameValuePairs.add(new BasicNameValuePair("ToDate", todaydate));
            // The pairs are sent as a form-urlencoded body in the form
            // UserName=...&GetALL=NO&FromDate=d&ToDate=d, with the same date d in both fields.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpclient.execute(httppost, localContext);
            // This is the HttpResponse object's string form, not the body. It is used only for
            // logging.
            String obj = "" + response;

            Log.e("TheRespbefconverStr ", obj);
            // The body is decoded as UTF-8 and read line by line. readLine drops line breaks, so a
            // reply of "<a>" and "<b/>" on two lines becomes "<a><b/>" before parsing.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            StringBuffer stringBuffer = new StringBuffer("");
            String line = "";
            while ((line = bufferedReader.readLine()) != null) {
                stringBuffer.append(line);
            }
            bufferedReader.close();
            // Each run creates its own DefaultHttpClient, and this shuts down its connection
            // manager once the body has been read.
            httpclient.getConnectionManager().shutdown();
            returnedResponse = stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            loadFailed = true;
            // Returning here leaves the shared list as it was. onPostExecute then shows the
            // previously loaded tasks alongside the "Unable to update Tasks" toast.
            return;
        }
        try {
            // The list is cleared before parsing. A valid reply with no ForGetTaskBoth elements
            // therefore leaves it empty, which leads to the "No Task Found" toast.
            BasicUtility.taskTodayList().clear();

            // Each ForGetTaskBoth element found anywhere in the document becomes one
            // Top_5_getterSetter row.
            NodeList parentNode = BasicUtility.getDocElement(returnedResponse).getElementsByTagName("ForGetTaskBoth");
            if(parentNode!=null && parentNode.getLength()>0) {
                for (int i = 0; i < parentNode.getLength(); i++) {

                    Top_5_getterSetter top_5_getterSetter = new Top_5_getterSetter();
                    Element getTaskElement = (Element) parentNode.item(i);
                    // item(0) is null when a child tag is missing, and getFirstChild() is null for
                    // an empty tag such as <Summary/>. Either case throws inside the matching try
                    // below, so that field stays unset while the row is still kept.
                    Element todoElement = (Element) getTaskElement.getElementsByTagName("ToDoAt").item(0);
                    Element callidElement = (Element) getTaskElement.getElementsByTagName("CallID").item(0);
                    Element userElement = (Element) getTaskElement.getElementsByTagName("UserID").item(0);
                    Element summaryElement = (Element) getTaskElement.getElementsByTagName("Summary").item(0);
                    Element subjectElement = (Element) getTaskElement.getElementsByTagName("Subject").item(0);
                    Element taskForEle = (Element) getTaskElement.getElementsByTagName("TaskFor").item(0);
                    Element responseEle = (Element) getTaskElement.getElementsByTagName("response").item(0);

                    try {
                        String dateValue = todoElement.getFirstChild().getNodeValue();
                        Log.e("ToDoAt", "ToDoAt  " + dateValue);
                        if (dateValue != null)
                            top_5_getterSetter.setDate(dateValue);
                    } catch (Exception e) {
                    }
                    try {
                        String callIdValue = callidElement.getFirstChild().getNodeValue();
                        Log.e("CallID", "CallID  " + callIdValue);
                        if (callIdValue != null)
                            top_5_getterSetter.setCall_id(callIdValue);
                    } catch (Exception e) {
                    }
                    try {
                        // The UserID text is stored as the row's assignment, which the tap handler
                        // later sends as the assign_by extra.
                        String userIdValue = userElement.getFirstChild().getNodeValue();
                        Log.e("response", "response  " + userIdValue);
                        if (userIdValue != null)
                            top_5_getterSetter.setAssignment(userIdValue);
                    } catch (Exception e) {
                    }
                    try {
                        String summaryValue = summaryElement.getFirstChild().getNodeValue();
                        Log.e("Summary", "Summary  " + summaryValue);
                        // Unlike the other fields, the summary is stored only when it is
                        // non-empty.
                        if(summaryValue!=null && summaryValue.length()>0)
                            top_5_getterSetter.setTask_summary(summaryValue);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    try {
                        String subjectValue = subjectElement.getFirstChild().getNodeValue();
                        Log.e("subjectValue", "subjectValue  " + subjectValue);
                        if (subjectValue != null)
                            top_5_getterSetter.setSubject(subjectValue);
                    } catch (Exception e) {
                    }
                    try {
                        String taskForValue = taskForEle.getFirstChild().getNodeValue();
                        Log.e("taskForEle", "taskForEle  " + taskForEle);
                        if (taskForValue != null)
                            top_5_getterSetter.setTastFor(taskForValue);
                    } catch (Exception e1) {
                    }
                    try {
                        String responseValue = responseEle.getFirstChild().getNodeValue();
                        Log.e("response", "response  " + responseValue);
                        if (responseValue != null)
                            top_5_getterSetter.setResponse(responseValue);
                    } catch (Exception e1) {
                    }
                    // The row is added even if every field failed, so a malformed element still
                    // appears in the list as a row with empty fields.
                    BasicUtility.taskTodayList().add(top_5_getterSetter);
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            loadFailed = true;
        }
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes any items already in the menu, so only the entries from R.menu.searching are
        // shown while this fragment is visible.
        menu.clear();
        inflater.inflate(R.menu.searching, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        searchView.setQueryHint("Search assigned by");
        searchView.setOnQueryTextListener(this);
        // Keeps the search field expanded instead of collapsed to an icon.
        searchView.setIconifiedByDefault(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id){
            case R.id.menu_Option_Add_New:
                startActivity(new Intent(getActivity(), Add_task.class));
                break;
            case R.id.menuViewMode:
                // Switching modes is refused while the list is empty. Otherwise, for example, list
                // mode switches to grid and the icon changes to the list icon, so the next tap
                // offers the way back.
                if(BasicUtility.taskTodayList().isEmpty()){
                    custom_Toast("Unable to change view mode (List Empty)", R.layout.custom_toast_error);
                }else {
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
                new ShowDialogAsyncTask().execute();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Nothing extra happens on submit, because filtering already runs on every text change.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (mRecyclerListTaskAdapter != null) {
            mRecyclerListTaskAdapter.filter(newText);
        }
        return true;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Calls the filter with an empty query each time the menu is prepared, which resets it so
        // all loaded tasks are shown again.
        onQueryTextChange("");
    }

    public void setRecyclerViewLayoutManager(LayoutManagerType layoutManagerType) {
        int scrollPosition = 0;

        // If a layout manager has already been set, get current scroll position.
        if (mRecyclerView.getLayoutManager() != null) {
            // The cast works in both modes because GridLayoutManager extends LinearLayoutManager.
            scrollPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                    .findFirstCompletelyVisibleItemPosition();
        }

        switch (layoutManagerType) {
            case GRID_LAYOUT_MANAGER:
                // The grid uses SPAN_COUNT columns, so with the value 2, rows 0 and 1 share the
                // first line.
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
        // Scrolls back to the first fully visible item recorded above, so switching modes keeps
        // roughly the same place in the list.
        mRecyclerView.scrollToPosition(scrollPosition);
    }
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // Stops a running refresh spinner when the fragment leaves its activity. The catch
            // covers mSwipeRefreshLayout being null if no view was ever created.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRREFRDETA", ""+e.getMessage());
        }
    }
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // This is the value onCreateView reads back to restore the view mode.
        savedInstanceState.putSerializable(KEY_LAYOUT_MANAGER, mCurrentLayoutManagerType);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * The given layout must contain R.id.text_Toast_Message. The toast is kept in a field so that
     * onDestroyView can cancel it.
     */
    private void custom_Toast(String msg, int layout) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout_toast = inflater.inflate(layout, null);
        TextView text = (TextView) layout_toast.findViewById(R.id.text_Toast_Message);
        text.setText(msg);
        toast = new Toast(getActivity());
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout_toast);
        toast.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Cancels a toast that is still showing when the view goes away.
            if (toast != null) {
                toast.cancel();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if (visible && isResumed()) {
            //Only manually call onResume if fragment is already visible
            //Otherwise allow natural fragment lifecycle to call onResume
            onResume();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Returns early when the fragment is not visible to the user, so a hidden fragment starts
        // no load and no rebind.
        if (!getUserVisibleHint()) {
            return;
        }

        // The cached list is reused only when it is non-empty and AutoRefresh is off. With an
        // empty list, or with AutoRefresh on, every resume triggers a server load.
        if(!BasicUtility.taskTodayList().isEmpty() && !autoRefreshPref) {
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
            mRecyclerListTaskAdapter = new RecyclerListTaskAdapter(BasicUtility.taskTodayList());
            mRecyclerView.setAdapter(mRecyclerListTaskAdapter);
        }else{
            new ShowDialogAsyncTask().execute();
        }
    }

    /**
     * Locks the screen orientation for the length of the load, runs parsing() on the worker
     * thread, then rebinds the adapter and unlocks the orientation on the main thread.
     */
    private class ShowDialogAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            lockScreenOrientation();
            if(!mSwipeRefreshLayout.isRefreshing()) {
                // The blocking dialog is shown only for loads that did not come from a swipe.
                // Cancelling it just closes the dialog; the load keeps running.
                progressBar = ProgressDialog.show(getActivity(), "Please wait", "Loading");
                progressBar.setCancelable(true);
                progressBar.setCanceledOnTouchOutside(true);
            }
        }
        @Override
        protected Void doInBackground(Void... params) {
            try{
                // parsing() already catches its own failures. This catch covers anything else
                // thrown on the worker thread.
                parsing();
            }catch(Exception e){
                e.printStackTrace();
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The dialog is dismissed before the activity check, so it is closed even when the
            // fragment has been detached.
            if(progressBar !=null && progressBar.isShowing()) {
                progressBar.dismiss();
            }
            // When the fragment is no longer attached to an activity, no view or toast work is
            // done.
            if (getActivity() == null) {
                return;
            }
            // An empty list can mean either a failed load or a reply with no tasks, and loadFailed
            // tells the two apart. A network error on the first load shows "Unable to update
            // Tasks", while a valid empty reply shows "No Task Found".
            if(BasicUtility.taskTodayList().isEmpty()){
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
                mRecyclerListTaskAdapter = new RecyclerListTaskAdapter(BasicUtility.taskTodayList());
                mRecyclerView.setAdapter(mRecyclerListTaskAdapter);
                // In this branch the LocationDetector task starts only when GPS is available. The
                // non-empty branch below starts it unconditionally.
                if(gps.canGetLocation()) {
                    new LocationDetector().execute(username, imei, lat, longs, service_url);
                }
                unlockScreenOrientation();
                custom_Toast(loadFailed ? "Unable to update Tasks" : "No Task Found", R.layout.custom_toast_error);
                mSwipeRefreshLayout.setRefreshing(false);

            }else{
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
                mRecyclerListTaskAdapter = new RecyclerListTaskAdapter(BasicUtility.taskTodayList());
                mRecyclerView.setAdapter(mRecyclerListTaskAdapter);
                mSwipeRefreshLayout.setRefreshing(false);
                new LocationDetector().execute(username, imei, lat, longs, service_url);
                unlockScreenOrientation();
                // A failure with a non-empty list means the request itself failed, so the tasks on
                // screen are the ones from the previous load.
                if (loadFailed) {
                    custom_Toast("Unable to update Tasks", R.layout.custom_toast_error);
                } else {
                    custom_Toast("Tasks Updated", R.layout.custom_toast);
                }

            }
        }
        private void lockScreenOrientation() {
            // Pins the orientation to the current one. Any value other than landscape or portrait
            // falls back to NOSENSOR.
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
            // SENSOR lets the screen rotate freely again, rather than restoring whatever
            // orientation had been requested before the lock.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }
    /**
     * Turns raw touches on the RecyclerView into tap and long-press callbacks for the row under
     * the finger, using a GestureDetector to tell the two apart.
     */
    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private TasksToday.ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final TasksToday.ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true marks the up event of a single tap. That makes
                    // gestureDetector.onTouchEvent return true in onInterceptTouchEvent, which
                    // then fires onClick.
                    return true;
                }
                @Override
                public void onLongPress(MotionEvent e) {
                    // A long press is reported from the gesture listener itself, using the row
                    // under the press point.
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
            // Feeds every touch to the detector, but reports a click only when it recognises a
            // single tap over a row. Returning false lets the RecyclerView and its rows keep
            // handling the event, so scrolling still works.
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

    /**
     * Row callbacks that RecyclerTouchListener uses. Positions come from getChildPosition on the
     * touched row view.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }
}
