/*
 * Runs the app's main screen, a toolbar plus side drawer whose item titles decide which fragment
 * fills the main content area. On creation it fills the drawer header from stored registration
 * preferences and wires the drawer toggle. It then chains permission checks: phone state first,
 * then location. Only once location is held, or the device predates runtime permissions, does it
 * set GoAhead and load the home fragment. countFragments records whether home (0) or another
 * screen (1) is shown, and back presses combine it with the back stack count to either offer exit
 * or return home.
 */
package com.mellebex.probus;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.Activity.CustProsPort.Customer;
import com.mellebex.probus.Activity.CustProsPort.PortFolio;
import com.mellebex.probus.Activity.CustProsPort.Prospect_now;
import com.mellebex.probus.Activity.Leads.Leads;
import com.mellebex.probus.Activity.Meetings.MeetingsTabs;
import com.mellebex.probus.Activity.PremReminders.Premium_Reminders_;
import com.mellebex.probus.Activity.Reports.Report;
import com.mellebex.probus.Activity.RmBmEventSheet.Rm_Event_sheet;
import com.mellebex.probus.Activity.Task.TasksTabs;
import com.mellebex.probus.Activity.UpcomRenewals.Upcoming_Renewals_;
import com.mellebex.probus.POS_Certification.DBHelper;

public class NavigationView extends AppCompatActivity {
    public static int menu_clear;
    private DrawerLayout drawerLayout;
    /**
     * Its alpha fades while the drawer slides open; see the toggle's onDrawerSlide.
     */
    Toolbar toolbar;
    private ImageView circle_image;
    private static final int SETTINGS = 11;

    /**
     * Greeting label in the drawer header. It is static, so it outlives the activity instance
     * unless onDestroy nulls it.
     */
    public static TextView username;
    /**
     * 0 while the home fragment is shown, 1 for any other drawer screen. It is saved and restored
     * across recreation and drives onBackPressed.
     */
    private int countFragments;
    ActionBarDrawerToggle actionBarDrawerToggle;
    /**
     * Request codes passed to requestPermissions and matched in onRequestPermissionsResult to tell
     * the phone-state reply from the location reply.
     */
    private static final int PHONESTATEREQUEST = 101;
    private static final int PHONELOCATIONREQUEST = 102;
    /**
     * Each lets the "Permission Necessary" dialog re-run the permission chain once per denied
     * permission; after that, its Yes button only dismisses.
     */
    boolean callfirst = false, locationfirst = false;

    /**
     * Becomes true once location access is held, or on devices below API 23;
     * displayNavigationItemSelected refuses to swap fragments until then. Being static, it keeps
     * its value for later instances in the same process.
     */
    static boolean GoAhead;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.navigation_view_activity_main);
        setToolbar();
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        // If no username is stored, the header reads "Welcome Welcome".
        SharedPreferences settings = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
        String userNamedispaly = settings.getString("username","Welcome");
        drawerLayout = findViewById(R.id.drawer_layout);
        // Written fully qualified because this activity's own class name, NavigationView, hides
        // the design library's view of the same simple name.
        android.support.design.widget.NavigationView nav_view = findViewById(R.id.nav_view);

        // The drawer's header, index 0, holds the avatar image and the greeting label.
        View hView = nav_view.getHeaderView(0);
        circle_image = hView.findViewById(R.id.circle_image);
        username = hView.findViewById(R.id.username);

        if (userNamedispaly != null) {
            try {
                this.username.setText("Welcome " + userNamedispaly);
            } catch (final Exception ignored) {
                ignored.printStackTrace();
            }
        }
        if (nav_view != null) {
            setupDrawerContent(nav_view);
        }

        actionBarDrawerToggle = setupActionbarDrawerToggle();

        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        // Posting defers syncState until the drawer has been laid out and any restored open/closed
        // state applied, so the menu indicator matches the drawer's real state.
        drawerLayout.post(new Runnable() {
            @Override
            public void run() {
                actionBarDrawerToggle.syncState();
            }
        });
        try {
            // Tapping the header avatar opens UserDetail.
            circle_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    try {
                            final Intent i = new Intent(getApplicationContext(), UserDetail.class);
                            startActivity(i);

                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (final Exception e) {
            e.printStackTrace();
        }

        // A recreated activity keeps its restored screen, so its title and back handling too.
        if (savedInstanceState != null) {
            countFragments = savedInstanceState.getInt("countFragments");
            getSupportActionBar().setTitle(savedInstanceState.getCharSequence("title"));
        }

        // The first content load happens inside this chain rather than directly here; it only
        // arrives once the needed permissions are confirmed.
        CheckPermisonsCall();
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate so the back-button logic and toolbar title survive rotation or
        // process recreation.
        outState.putInt("countFragments", countFragments);
        outState.putCharSequence("title", getSupportActionBar().getTitle());
    }


    @NonNull
    private ActionBarDrawerToggle setupActionbarDrawerToggle() {
        // Opening or closing the drawer invalidates the options menu so onCreateOptionsMenu runs
        // again and hides the toolbar menu while the drawer is open.
        return new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerOpened(final View drawerView) {
                super.onDrawerOpened(drawerView);
                invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(final View drawerView) {
                super.onDrawerClosed(drawerView);
                invalidateOptionsMenu();
            }

            @Override
            public void onDrawerSlide(final View drawerView, final float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
                // Fades the toolbar to half opacity at most: slideOffset 0 gives alpha 1, 0.5
                // gives 0.75, fully open (1) gives 0.5.
                toolbar.setAlpha(1 - (slideOffset / 2));
            }
        };


    }

    /**
     * First link of the permission chain. On API 23+ without READ_PHONE_STATE it requests it and
     * the chain resumes in onRequestPermissionsResult. If the permission is already held, or the
     * device is older, it moves straight to the location check.
     */
    void CheckPermisonsCall() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                    != PackageManager.PERMISSION_GRANTED) {

                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, PHONESTATEREQUEST);
                } else {
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, PHONESTATEREQUEST);
                }

            } else {
                CheckPermissionLocation();
            }
        } else {
            CheckPermissionLocation();
        }


    }

    /**
     * Second link. A request is made only when neither fine nor coarse location is granted, so
     * holding either one is enough to proceed. When proceeding, it sets GoAhead and loads Home.
     */
    void CheckPermissionLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) || shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, PHONELOCATIONREQUEST);
                } else {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, PHONELOCATIONREQUEST);


                }

            } else {
                GoAhead = true;
                // Loads Home only if main_content is empty, so a fragment restored after
                // recreation is not replaced.
                if (getFragmentManager().findFragmentById(R.id.main_content) == null) {
                    displayNavigationItemSelected("Home");
                }
            }
        } else {
            GoAhead = true;
            if (getFragmentManager().findFragmentById(R.id.main_content) == null) {
                displayNavigationItemSelected("Home");
            }

        }
    }

    /**
     * Installs the toolbar as the action bar and shows the menu icon as its home button; tapping
     * it is handled in onOptionsItemSelected.
     */
    private void setToolbar() {

        toolbar = findViewById(R.id.toolbar);


        setSupportActionBar(toolbar);

        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setHomeAsUpIndicator(R.mipmap.ic_menu_white_48dp);
            ab.setDisplayHomeAsUpEnabled(true);
        }

    }

    private void setupDrawerContent(@NonNull final android.support.design.widget.NavigationView nav_view) {

        // Items are dispatched by their displayed title text, so drawer titles must match the
        // switch cases in displayNavigationItemSelected exactly. Any other title falls to the home
        // screen.
        nav_view.setNavigationItemSelectedListener(new android.support.design.widget.NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(final MenuItem menuItem) {
                displayNavigationItemSelected(menuItem.getTitle().toString());
                menuItem.setChecked(true);
                return true;
            }
        });

    }

    /**
     * Maps a drawer title to a fragment, toolbar title and countFragments value, then swaps the
     * content only if GoAhead is set. Home and unknown titles reset countFragments to 0; every
     * other screen sets it to 1.
     */
    public void displayNavigationItemSelected(final String itemTitle) {
        Fragment fragment = null;
        String title = getString(R.string.app_name);
        switch (itemTitle) {
            case "Home":
                fragment = new NewHomeScreen();
                title = getString(R.string.app_name);
                countFragments = 0;
                Log.i("countFragments", "" + countFragments);
                break;
            case "Customers":
                fragment = new Customer();
                title = getString(R.string.hsf_customers);
                countFragments = 1;
                Log.i("countFragments", "" + countFragments);
                break;
            case "Prospects":
                fragment = new Prospect_now();
                title = getString(R.string.hsf_prospects);
                countFragments = 1;
                Log.i("countFragments", "" + countFragments);
                break;
            case "Leads":
                fragment = new Leads();
                title = getString(R.string.hsf_leads);
                countFragments = 1;
                Log.i("countFragments", "" + countFragments);
                break;
            case "Meetings":
                fragment = new MeetingsTabs();
                title = getString(R.string.hsf_meeting);
                countFragments = 1;
                Log.i("countFragments", "" + countFragments);
                break;
            case "Tasks":
                fragment = new TasksTabs();
                title = getString(R.string.hsf_task);
                countFragments = 1;
                Log.i("countFragments", "" + countFragments);
                break;
            case "Portfolio":
                fragment = new PortFolio();
                title = getString(R.string.hsf_portfolio);
                countFragments = 1;
                Log.i("countFragments", "" + countFragments);
                break;
            case "Reports":
                fragment = new Report();
                title = getString(R.string.hsf_reports);
                countFragments = 1;
                Log.i("countFragments", "" + countFragments);
                break;
            case "GI Renewals/Premium Due":
                fragment = new Upcoming_Renewals_();
                title = getString(R.string.renewpremduegi);
                countFragments = 1;
                Log.i("countFragments", "" + countFragments);
                break;
            case "LI Renewals/Premium Due":
                fragment = new Premium_Reminders_();
                title = getString(R.string.renewpremdueli);
                countFragments = 1;
                Log.i("countFragments", "" + countFragments);
                break;
            case "Settings":
                fragment = new SettingsFragmentClass();
                title = getString(R.string.action_settings);
                countFragments = 1;
                Log.i("countFragments", "" + countFragments);
                break;
            // Leaves fragment null, so the content stays as it is and the confirmation dialog
            // alone decides what happens.
            case "Log out":
                log_out();
                title = "Log out";
                break;
            case "Exit":
                // Runs pending finalizers, then ends the whole process with status 1.
                System.runFinalization();
                System.exit(1);
                title = getString(R.string.exit);
                break;
            case "New event":
                fragment = new Rm_Event_sheet();
                title = getString(R.string.hsf_create_event);

                countFragments = 1;
                Log.i("countFragments", "" + countFragments);
                break;
            // Any unmatched title, including a mistyped one, shows the home screen.
            default:
                fragment = new NewHomeScreen();
                title = getString(R.string.app_name);
                Log.i("countFragmentsDef", "" + countFragments);
                countFragments = 0;
                break;
        }

        // fragment stays null only for "Log out" and "Exit".
        if (fragment != null) {
            if (GoAhead) {
                final FragmentManager fragmentManager = getFragmentManager();
                // Pops the stack inclusively from its first entry, emptying it, so every drawer
                // screen starts on a clean stack. For example, 3 entries become 0.
                if (fragmentManager.getBackStackEntryCount() > 0) {
                    final FragmentManager.BackStackEntry first = fragmentManager.getBackStackEntryAt(0);
                    fragmentManager.popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                }
                final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.main_content, fragment);
                // commit schedules the replace on the main thread rather than performing it
                // immediately.
                fragmentTransaction.commit();
                drawerLayout.closeDrawers();
                getSupportActionBar().setTitle(title);
            } else {
                // Without the permissions the chosen fragment is discarded, and the chain is
                // restarted so the user is asked again.
                Toast.makeText(getApplicationContext(), "Permissions Are missing", Toast.LENGTH_SHORT).show();
                CheckPermisonsCall();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // The menu is inflated only while the drawer is closed; invalidateOptionsMenu calls from
        // the toggle re-run this on each open or close.
        if (!drawerLayout.isDrawerOpen(GravityCompat.START)) {
            getMenuInflater().inflate(R.menu.menu_main, menu);
            return true;
        } else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            // android.R.id.home is the toolbar's menu icon set in setToolbar; it opens the drawer
            // instead of navigating up.
            case android.R.id.home:
                drawerLayout.openDrawer(GravityCompat.START);
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }

    /**
     * Asks for confirmation in a dialog that back presses and outside taps cannot dismiss. On Yes
     * it clears four preference files and DBHelper's stored data, opens RegistrationActivityPOS,
     * and finishes this activity so Back cannot return to it.
     */
    public void log_out() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(R.string.app_name).setMessage("Do you want to Logout?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        //-----remove the Registration details from Shared Preference-----
                        SharedPreferences.Editor settings = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE).edit();
                        // commit writes synchronously, so the cleared values are gone before the
                        // registration screen reads them.
                        settings.clear();
                        settings.commit();
                        //-----remove the Certification details from Shared Preference-----
                        SharedPreferences.Editor prefsEditor = getApplication().getSharedPreferences("isRegisteredPOS", MODE_PRIVATE).edit();
                        prefsEditor.clear();
                        prefsEditor.commit();
                        //-----remove the myPref details from Shared Preference-----
                        SharedPreferences.Editor prefs = getApplication().getSharedPreferences("myPref", MODE_PRIVATE).edit();
                        prefs.clear();
                        prefs.commit();
                        //-----remove the status details from Shared Preference-----
                        SharedPreferences.Editor prefseditor = getApplication().getSharedPreferences("mystatus", MODE_PRIVATE).edit();
                        prefseditor.clear();
                        prefseditor.commit();

                        //---------delete the data stored in the database------
                        DBHelper mydb = new DBHelper(NavigationView.this);
                        mydb.deleteAllData();

                        final Intent intent = new Intent(NavigationView.this, RegistrationActivityPOS.class);
                        startActivity(intent);
                        finish();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.dismiss();
                    }
                });

        final AlertDialog alertDialog = alert.create();
        alertDialog.show();
    }

    /**
     * Picks among four cases from countFragments (0 or 1) and whether the back stack is empty. For
     * example, on Customers with an empty stack (1, 0), Back shows Home and sets the count to 0. A
     * second Back then hits (0, 0) and offers to exit.
     */
    @Override
    public void onBackPressed() {
try {


    int backStackCount = getFragmentManager().getBackStackEntryCount();

    Log.i("FragCount", "" + backStackCount);
    Log.i("FragCountDraw", "" + countFragments);
    // Already on home with nothing stacked: ask before ending the process.
    if (countFragments == 0 && backStackCount == 0) {
        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(R.string.app_name)
                .setMessage("Do you want to exit the application ?")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                        System.runFinalization();
                        // Exits with status 0, unlike the drawer's "Exit" item, which uses 1.
                        System.exit(0);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.dismiss();
                    }
                });
        final AlertDialog alertDialog = alert.create();
        alertDialog.show();
    } else if (countFragments == 1 && backStackCount == 0) {
        final FragmentManager SecondFM = getFragmentManager();
        final Fragment myFragment1 = new NewHomeScreen();
        final FragmentTransaction fragContent = SecondFM.beginTransaction();
        fragContent.replace(R.id.main_content, myFragment1);
        fragContent.commit();
        countFragments = 0;
    } else if (countFragments == 0 && backStackCount >= 1) {
        // popBackStack is asynchronous, so the count read next still includes the entry just
        // queued. The inclusive pop from entry 0 then clears the whole stack before home replaces
        // the content.
        getFragmentManager().popBackStack();
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            final FragmentManager.BackStackEntry first =
                    getFragmentManager().getBackStackEntryAt(0);
            getFragmentManager().popBackStack(first.getId(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        final FragmentManager SecondFM = getFragmentManager();
        final Fragment myFragment1 = new NewHomeScreen();
        final FragmentTransaction fragContent = SecondFM.beginTransaction();
        fragContent.replace(R.id.main_content, myFragment1);
        fragContent.commit();

    } else if (countFragments == 1 && backStackCount >= 1) {
        // Same clearing as the previous case, plus resetting countFragments since the screen being
        // left was not home.
        getFragmentManager().popBackStack();
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            final FragmentManager.BackStackEntry first =
                    getFragmentManager().getBackStackEntryAt(0);
            getFragmentManager().popBackStack(first.getId(),
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        final FragmentManager SecondFM = getFragmentManager();
        final Fragment myFragment1 = new NewHomeScreen();
        final FragmentTransaction fragContent = SecondFM.beginTransaction();
        fragContent.replace(R.id.main_content, myFragment1);
        fragContent.commit();
        countFragments = 0;
    }
}catch (Exception e){
e.printStackTrace();
}

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static reference so the destroyed activity's header view is not kept alive
        // through it.
        username = null;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull final String[] permissions, @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PHONESTATEREQUEST) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CheckPermissionLocation();
            } else {

                final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setCancelable(true);
                builder.setTitle("Permission Necessary");
                builder.setMessage("This permission is necessary\n Please Allow it to go Ahead");
                builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        if (!callfirst) {
                            callfirst = true;
                            CheckPermisonsCall();
                        } else {
                            dialog.dismiss();
                        }
                    }
                });


                Dialog alertDialog = builder.create();

                alertDialog.show();

            }

        } else if (requestCode == PHONELOCATIONREQUEST) {

            // Only index 0, fine location, is inspected; the coarse result at index 1 is not
            // consulted here.
            if (grantResults.length > 0 && grantResults != null) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    GoAhead = true;
                    // Loads Home without checking main_content first, unlike
                    // CheckPermissionLocation.
                    displayNavigationItemSelected("Home");
                } else {

                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(true);
                    builder.setTitle("Permission Necessary");
                    builder.setMessage("This permission is necessary\n Please Allow it to go Ahead");
                    builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            if (!locationfirst) {
                                locationfirst = true;
                                // Restarts from the phone-state check, which passes at once if
                                // that permission is held and then asks for location again.
                                CheckPermisonsCall();
                            } else {
                                dialog.dismiss();
                            }
                        }
                    }).show();


                }
            }
        }
    }
}
