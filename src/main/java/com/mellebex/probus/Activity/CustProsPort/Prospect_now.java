/*
 * Lists the prospects of the user's branch, with a search filter, pull-to-refresh and tap-to-open.
 * onCreate reads the code, branch code and service URL from the "isRegistered" preferences. A load
 * can be started by creating the view, by swiping or by the Refresh menu item. Each load runs
 * prospectParsing on a worker thread, then builds a new adapter over a copy of
 * BasicUtility.prospect_list_main(). Search text filters that adapter. A tap is detected in the
 * item-touch listener and passed to openProspect, which reads the row from that same adapter.
 */
package com.mellebex.probus.Activity.CustProsPort;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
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

import com.mellebex.probus.Adapter.RecyclerListProspectNowAdapter;
import com.mellebex.probus.AsyncTasksMethods.CustomerProspectPortFolioHomeScreen;
import com.mellebex.probus.PojoModel.Customer_main_list_pojo;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.BasicUtility;

import java.util.ArrayList;

/**
 * The drawer's "Prospects": the prospects of the user's branch (GetCustomerProspect with
 * Table=Prospect, read by the home screen's parser into BasicUtility.prospect_list_main()), with a
 * search filter and pull-to-refresh. A tap opens the profile in Cust_update.
 */
public class Prospect_now extends Fragment implements SearchView.OnQueryTextListener {
    RecyclerView mRecyclerView;
    RecyclerListProspectNowAdapter mRecyclerListProspectNowAdapter;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ProgressDialog progressBar;
    /**
     * These are empty strings when the preferences lack the keys, and they are passed unchanged to
     * prospectParsing.
     */
    String Code = "", BrnchCode = "", service_url = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is never invoked, and the search field would not
        // appear.
        setHasOptionsMenu(true);
        SharedPreferences preferences = getActivity().getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        Code = preferences.getString("code", "");
        BrnchCode = preferences.getString("branch_code", "");
        service_url = preferences.getString("service_url", "");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Switches the host activity to the blue theme and colours the action bar to match.
        // openProspect then asks Cust_update for the same blue theme.
        getActivity().setTheme(R.style.ThemeBlue);
        ActionBar actionbar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionbar != null) {
            actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryBlue)));
        }
        View myView = inflater.inflate(R.layout.recycler_view_list, container, false);
        myView.setBackgroundColor(Color.WHITE);
        mRecyclerView = (RecyclerView) myView.findViewById(R.id.list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshLayout = (SwipeRefreshLayout) myView.findViewById(R.id.activity_main_swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sysBlue, R.color.sysGreen, R.color.sysRed, R.color.sysYellow);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new ShowProspectAsyncTask().execute();
            }
        });
        // The detector returns true only on a single tap-up, so scrolls and flings over a row do
        // not open a prospect.
        final GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
        mRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    // The position comes from the adapter currently attached, so it indexes the
                    // rows of the last completed load.
                    openProspect(rv.getChildAdapterPosition(child));
                }
                // Always returning false lets the RecyclerView keep handling the touch for
                // scrolling. Opening the prospect happens as a side effect.
                return false;
            }
        });
        new ShowProspectAsyncTask().execute();
        return myView;
    }

    /**
     * Opens the prospect's profile with the same extras the customer list sends, in the blue theme.
     */
    private void openProspect(int position) {
        Customer_main_list_pojo pojo = (Customer_main_list_pojo) mRecyclerListProspectNowAdapter.getItem(position);
        Intent intent = new Intent(getActivity(), Cust_update.class);
        intent.putExtra("cust_id", pojo.getAuto_id());
        intent.putExtra("name", pojo.getName());
        intent.putExtra("city", pojo.getCity());
        intent.putExtra("address", pojo.getAdress());
        intent.putExtra("cust", "prospect");
        intent.putExtra("mob", pojo.getMobile());
        intent.putExtra("email", pojo.getEmail());
        intent.putExtra("rm_code", pojo.getRMCode());
        intent.putExtra("ThemeColor", "Blue");
        startActivity(intent);
    }

    /**
     * On the UI thread it shows a progress dialog unless the swipe spinner is already visible. It
     * then fetches on a worker thread and rebinds the list on the UI thread.
     */
    private class ShowProspectAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A pull-to-refresh already shows its own spinner, so the dialog appears only for the
            // first load and for the menu refresh.
            if (!mSwipeRefreshLayout.isRefreshing()) {
                progressBar = ProgressDialog.show(getActivity(), "Please wait", "Loading");
                progressBar.setCancelable(true);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            new CustomerProspectPortFolioHomeScreen().prospectParsing(service_url, Code, BrnchCode);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // progressBar is null when the only loads so far have come from swipes, because the
            // dialog was never created.
            if (progressBar != null && progressBar.isShowing()) {
                progressBar.dismiss();
            }
            mSwipeRefreshLayout.setRefreshing(false);
            // A copy, since the next load clears and refills the shared list on its worker thread.
            mRecyclerListProspectNowAdapter = new RecyclerListProspectNowAdapter(new ArrayList<Customer_main_list_pojo>(BasicUtility.prospect_list_main()));
            mRecyclerView.setAdapter(mRecyclerListProspectNowAdapter);
            // The toasts need the activity, so they are skipped once it is gone. The adapter has
            // already been set before this check.
            if (getActivity() == null) {
                return;
            }
            // The shared list is checked here rather than the copy. An empty list gives the error
            // toast; otherwise "Prospects updated" is shown even if nothing changed.
            if (BasicUtility.prospect_list_main().isEmpty()) {
                custom_Toast("No Prospect Found", R.layout.custom_toast_error);
            } else {
                custom_Toast("Prospects updated", R.layout.custom_toast);
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Drops any menu items already present, so only the search menu's items are shown.
        menu.clear();
        inflater.inflate(R.menu.searching, menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.search));
        searchView.setQueryHint("Search by name");
        searchView.setOnQueryTextListener(this);
        // The search field stays expanded instead of showing only an icon.
        searchView.setIconifiedByDefault(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Refresh reloads the list. super is still called and its result is returned.
        if (menuItem.getItemId() == R.id.menu_Refresh) {
            new ShowProspectAsyncTask().execute();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // The adapter is null until the first load finishes, so typing before then filters
        // nothing.
        if (mRecyclerListProspectNowAdapter != null) {
            mRecyclerListProspectNowAdapter.filter(query);
        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning true keeps SearchView from its default submit action. Filtering already
        // happens as the user types.
        return true;
    }

    private void custom_Toast(String msg, int layout) {
        // Both toast layouts used here must contain a text_Toast_Message TextView.
        View customToastroot = getActivity().getLayoutInflater().inflate(layout, null);
        ((TextView) customToastroot.findViewById(R.id.text_Toast_Message)).setText(msg);
        Toast toast = new Toast(getActivity());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(customToastroot);
        toast.show();
    }
}
