/*
 * Hosts a navigation drawer and a single content area. onCreate sets up the toolbar and
 * FragmentDrawer, registers itself as the drawer listener, shows the home fragment and fills the
 * drawer's welcome text from the "isRegistered" preferences. Each drawer selection arrives in
 * onDrawerItemSelected and goes to displayView, which maps positions 0 to 10 to a fragment and
 * toolbar title and swaps that fragment into container_body. Unknown positions leave the current
 * fragment and title untouched.
 */
package com.mellebex.probus;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.mellebex.probus.Activity.CustProsPort.Customer;
import com.mellebex.probus.Activity.CustProsPort.PortFolio;
import com.mellebex.probus.Activity.CustProsPort.Prospect_now;
import com.mellebex.probus.Activity.FragmentDrawer;
import com.mellebex.probus.Activity.HomeScreenFragment;
import com.mellebex.probus.Activity.Leads.Leads;
import com.mellebex.probus.Activity.Meetings.MeetingsTabs;
import com.mellebex.probus.Activity.PremReminders.Premium_Reminders_;
import com.mellebex.probus.Activity.Reports.Report;
import com.mellebex.probus.Activity.RmBmEventSheet.Rm_Event_sheet;
import com.mellebex.probus.Activity.Task.TasksTabs;
import com.mellebex.probus.Activity.UpcomRenewals.Upcoming_Renewals_;

public class MainActivity extends AppCompatActivity implements FragmentDrawer.FragmentDrawerListener {

    private static final int PHONESTATEREQUEST = 101;
    private static final int PHONELOCATIONREQUEST = 102;
    private Toolbar mToolbar;
    /**
     * Found in the layout, set up in onCreate, and reports item taps back through this activity.
     */
    private FragmentDrawer drawerFragment;
    TextView drawer_WelcomeUsername;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        try {
            // findViewById returns null rather than throwing when the id is absent, so a missing
            // view surfaces later as the exception caught around setText below.
            drawer_WelcomeUsername = (TextView) findViewById(R.id.drawer_WelcomeUsername);
        }catch (Exception e)
        {
            e.printStackTrace();
            Log.e("ErrorWelcMessTextv",""+e.getMessage());
        }
        setSupportActionBar(mToolbar);
        // getSupportActionBar is non-null only after setSupportActionBar, so this call must follow
        // it.
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        drawerFragment = (FragmentDrawer)
                getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar);
        // Routes drawer item taps to onDrawerItemSelected.
        drawerFragment.setDrawerListener(this);

        // display the first navigation drawer view on app launch
        displayView(0);

        SharedPreferences sharedPreferences = getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        // A missing key yields an empty string, so the drawer shows no welcome text until one is
        // stored.
        String welcome_message = sharedPreferences.getString("reg_welc_msg", "");
        try {

            // Both branches call setText with the same value, so whatever is stored is shown,
            // including an empty string; the catch handles a null drawer_WelcomeUsername.
            if (welcome_message.equals(null) || welcome_message.equalsIgnoreCase("") || welcome_message.isEmpty()) {
                drawer_WelcomeUsername.setText(welcome_message);
            } else {
                drawer_WelcomeUsername.setText(welcome_message);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            Log.e("ErrorSetTextWelMsg",""+e.getMessage());
        }
    }

    @Override
    public void onDrawerItemSelected(View view, int position) {
        // The position is passed through unchanged, so the drawer's item order must match the case
        // numbers in displayView.
        displayView(position);
    }

    private void displayView(int position) {
        Fragment fragment = null;
        // The app-name default is only applied when a fragment was chosen, so for unknown
        // positions it never reaches the toolbar.
        String title = getString(R.string.app_name);
        // For example, position 4 creates a new Leads fragment titled with hsf_leads; a fresh
        // instance is built on each selection, so returning to a screen does not reuse the earlier
        // fragment.
        switch (position) {
            case 0:
                fragment = new HomeScreenFragment();
                title = getString(R.string.title_home);
                break;
            case 1:
                fragment = new Rm_Event_sheet();
                title = getString(R.string.hsf_create_event);
                break;
            case 2:
                fragment = new Customer();
                title = getString(R.string.hsf_customers);
                break;
            case 3:
                fragment = new Prospect_now();
                title = getString(R.string.hsf_prospects);
                break;
            case 4:
                fragment = new Leads();
                title = getString(R.string.hsf_leads);
                break;
            case 5:
                fragment = new MeetingsTabs();
                title = getString(R.string.hsf_meeting);
                break;
            case 6:
                fragment = new TasksTabs();
                title = getString(R.string.hsf_task);
                break;
            case 7:
                fragment = new PortFolio();
                title = getString(R.string.hsf_portfolio);
                break;
            case 8:
                fragment = new Report();
                title = getString(R.string.hsf_reports);
                break;
            case 9:
                fragment = new Upcoming_Renewals_();
                title = getString(R.string.hsf_up_renewals);
                break;
            case 10:
                fragment = new Premium_Reminders_();
                title = getString(R.string.hsf_prem_reminders);
                break;
            default:
                break;
        }

        if (fragment != null) {
            // Uses the framework FragmentManager, not the support one that holds the drawer,
            // because these screens are android.app.Fragment subclasses as the type of fragment
            // requires.
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // replace removes whatever fragment is in container_body; with no addToBackStack, Back
            // leaves the activity instead of returning to the previous screen.
            fragmentTransaction.replace(R.id.container_body, fragment);
            fragmentTransaction.commit();

            // set the toolbar title
            getSupportActionBar().setTitle(title);
        }
    }
}
