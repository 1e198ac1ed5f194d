/*
 * Runs the app's home dashboard. It reads user and server settings from SharedPreferences, then
 * wires touch and click handlers on a grid of option boxes, a header card, a floating-action menu
 * and four radio buttons, which swap other fragments into R.id.main_content or start activities.
 * Touching a box stores a two-digit code in optionsSelected and starts the shared
 * animRotateInfinite animation; that animation's end listener calls onClickMainOptionsMenu to open
 * the screen for the code. The refresh icon and the radio buttons start a background task, wait a
 * fixed 3000 ms, read a list from BasicUtility and count the header number up to its size with
 * animateTextView. The handler and runnable fields are shared by all these delayed updates, so
 * each new update replaces what the previous one left there, while a Timer moves an image slider
 * every five seconds.
 */
package com.mellebex.probus;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.mellebex.probus.Activity.Contact_Us;
import com.mellebex.probus.Activity.CustProsPort.Customer;
import com.mellebex.probus.Activity.CustProsPort.PortFolio;
import com.mellebex.probus.Activity.CustProsPort.Prospect_now;
import com.mellebex.probus.Activity.Leads.Add_lead;
import com.mellebex.probus.Activity.Leads.Leads;
import com.mellebex.probus.Activity.Meetings.Add_New_Meeting;
import com.mellebex.probus.Activity.Meetings.MeetingsTabs;
import com.mellebex.probus.Activity.Policy.Add_New_Policy_Fixed;
import com.mellebex.probus.Activity.Policy.ProspectPolicyEntry;
import com.mellebex.probus.Activity.PremReminders.Premium_Reminders_;
import com.mellebex.probus.Activity.ProposalEntryMIS.ActivityMIS;
import com.mellebex.probus.Activity.ProposalEntryMIS.Proposal_Entry_Tabs;
import com.mellebex.probus.Activity.Reports.Report;
import com.mellebex.probus.Activity.RmBmEventSheet.Rm_Event_sheet;
import com.mellebex.probus.Activity.Task.Add_task;
import com.mellebex.probus.Activity.Task.TasksTabs;
import com.mellebex.probus.Activity.UpcomRenewals.Upcoming_Renewals_;
import com.mellebex.probus.Adapter.SliderPagerAdapter;
import com.mellebex.probus.AsyncTasksMethods.CustomerProspectPortFolioHomeScreen;
import com.mellebex.probus.AsyncTasksMethods.LeadsAsyncHomeScreen;
import com.mellebex.probus.AsyncTasksMethods.MeetingsAsyncHomeScreen;
import com.mellebex.probus.AsyncTasksMethods.PremReminUpcRenewAsyncHomeScreen;
import com.mellebex.probus.AsyncTasksMethods.TaskAsyncHomeScreen;
import com.mellebex.probus.CashLessNetworks.CashLessNetworks;
import com.mellebex.probus.DatabaseHelper.SaibaMobiDataHelper;
import com.mellebex.probus.Options.PremiumCalculator.Motors;
import com.mellebex.probus.POS_Certification.POS_Certification;
import com.mellebex.probus.PojoModel.Global_pojo;
import com.mellebex.probus.Utility.BasicUtility;
import com.mellebex.probus.Utility.ConversionCompression;
import com.mellebex.probus.Utility.UpcomingEventsClasses;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Extends the framework android.app.Fragment, so getFragmentManager() returns the platform
 * manager. Every screen this class puts into R.id.main_content therefore has to be an
 * android.app.Fragment as well.
 */
public class NewHomeScreen extends Fragment {

    /**
     * Shared by animateTextView, refreshMe and the radio-button listeners, and each of them
     * replaces it with a new Handler. It is only ever assigned together with runnable, so whenever
     * runnable is non-null this is non-null too. That is why every removeCallbacks guard tests
     * only runnable.
     */
    Handler handler;
    /**
     * Holds only the most recently posted Runnable. animateTextView stores each count step here in
     * turn, so removeCallbacks(runnable) cancels just that last step, and only on the Handler
     * currently in the field. Steps posted earlier, and anything posted on a Handler that has
     * since been replaced, still run.
     */
    Runnable runnable;
    /**
     * Loaded from resources in onCreateView. animRotateInfinite is one shared instance that is
     * started on many different views. Its end listener opens the screen for optionsSelected, so
     * any view that plays it through to its end can trigger navigation.
     */
    Animation animLeftUpSeq, animRightUpSeq, animRotateUpSeq, animRotate, animInFromRight, animBounce, animRotateInfinite, animZoomOut, animBlink;
    /**
     * Expandable FAB menu; the box touch handlers and the FAB buttons collapse it before a new
     * screen opens.
     */
    FloatingActionsMenu multiple_actions_down;
    /**
     * Full-screen layer behind the FAB menu whose background alpha is raised while the menu is
     * open.
     */
    FrameLayout ll_fab_buttons;
    LinearLayout ll_Options, ll_Portfolio, ll_GI_Renewals, ll_LI_Renewals, ll_Customers, ll_Prospects, ll_Leads, ll_Cashless_Networks, ll_contacts, ll_homescreen_content;
    LinearLayout ll_prem_calculator, ll_payment_details, ll_payment_details1, ll_proposal_entry, ll_cb_content, ll_proposal1;
    RelativeLayout rl_homescreen_header;
    FloatingActionButton fab_nonlife_policy, fab_new_policy, fab_add_new_lead, fab_add_meeting, fab_add_task, fab_create_event;
    ImageView iv_Icon, iv_Refresh, iv_ll_one_Customers, iv_ll_one_Meetings, iv_ll_one_Upc_Renewals, iv_Home;
    ImageView iv_ll_two_Prospects, iv_ll_two_Tasks, iv_ll_two_Prem_Reminders;
    ImageView iv_ll_three_Leads, iv_ll_three_Reports, iv_ll_three_Portfolio, iv_ll_one_Cashless_Networks;
    ImageView iv_prem_calculator, iv_ll_payment_details1, iv_ll_proposal1, iv_calculator_alternate, iv_contacts, iv_contact_alternate;
    TextView tv_Title, tv_Total_Number, tv_LastUpdated;
    TextView tv_location, tv_appointment;
    /**
     * code, username, BrnchCode and the two service URLs are the arguments handed to the
     * background tasks started by refreshMe and the radio-button listeners.
     */
    String code, username, service_url, service_url_carm, BrnchCode, rBChoosen;
    /**
     * Two-digit code of the last touched dashboard box. The tens digit is the column group (1
     * left, 2 middle, 3 right, 4 for the cashless-network and calculator tiles) and the units
     * digit is the row; for example, 22 is the tasks icon. It starts at 0, and
     * onClickMainOptionsMenu and the column methods ignore any code they do not list.
     */
    int optionsSelected = 0;
    RadioButton cbRenewals, cbPremium, cbMeetings, cbTasks;
    /**
     * Name of the SharedPreferences file that onCreateView reads and the radio-button refreshes
     * write. Both sides must use the same key names (RadioButton, LastUpdated, ListItems) for the
     * saved choice to come back.
     */
    public static final String IS_REGISTERED = "isRegistered";
    private ViewPager vp_slider;
    private LinearLayout ll_dots;
    // slider images
    ArrayList<Integer> slider_image_list;
    /**
     * Rebuilt by addBottomDots on every page change, with one bullet per slider image.
     */
    private TextView[] dots;
    SliderPagerAdapter sliderPagerAdapter;
    /**
     * Index that the auto-slide timer moves to next. Only the timer advances it; manual swipes do
     * not, so after a swipe the next tick still continues from the timer's own count.
     */
    int page_position = 0;
    android.support.v7.app.ActionBar actionBar;

    String companyName = "";
    String appUsertype = "";
    /**
     * Values from the last radio-button refresh as saved in preferences, read once in
     * onCreateView. Later refreshes write new values to preferences but not to these fields, so
     * the home button shows the count stored when the view was created.
     */
    String rbTotalListItems, rBLastUpdatedMessage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity().invalidateOptionsMenu();
        NavigationView.menu_clear = 0;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Required for onCreateOptionsMenu and onOptionsItemSelected below to be called for this
        // fragment at all.
        setHasOptionsMenu(true);
        getActivity().setTheme(R.style.ThemeBlue);

        // The window bar colour setters exist only from API 21, so older devices keep their
        // default bar colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setNavigationBarColor(getResources().getColor(R.color.greenhomescreen));
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.greendarkhomescreen));
        }

        View v = inflater.inflate(R.layout.new_homescreen_coordinatorlayout, container, false);

        // Every setting comes from the private file named by IS_REGISTERED. A missing key falls
        // back to an empty string, so the task arguments built from these fields are empty until
        // the keys have been written.
        SharedPreferences sharedPreferences = getActivity().getApplication().getSharedPreferences(IS_REGISTERED, Context.MODE_PRIVATE);
        code = sharedPreferences.getString("code", "");
        username = sharedPreferences.getString("username", "");
        companyName = sharedPreferences.getString("companyName", "");
        // Two different keys feed two URLs. The customer, prospect, portfolio and lead refreshes
        // use service_url_carm; meetings, tasks, renewals, premium reminders and all radio
        // refreshes use service_url.
        service_url = sharedPreferences.getString("service_url_service", "");
        BrnchCode = sharedPreferences.getString("branch_code", "");
        appUsertype = sharedPreferences.getString("usertype", "");

        service_url_carm = sharedPreferences.getString("service_url", "");

        // The radio-button listeners write these three keys after a refresh. The defaults None,
        // Never and 0 apply before any refresh has run, and None leaves all four buttons unchecked
        // below.
        rBChoosen = sharedPreferences.getString("RadioButton", "None");
        rBLastUpdatedMessage = sharedPreferences.getString("LastUpdated", "Never");
        rbTotalListItems = sharedPreferences.getString("ListItems", "0");


        // The cast requires the host to be an AppCompatActivity. The null check covers a host that
        // has no support action bar.
        actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.greenhomescreen)));
            actionBar.setTitle(R.string.app_name);
        }

         /*
        Fab Buttons
         */

        multiple_actions_down = (FloatingActionsMenu) v.findViewById(R.id.multiple_actions_down);

        ll_fab_buttons = (FrameLayout) v.findViewById(R.id.ll_fab_buttons);

        // Keeps the FAB overlay fully transparent until the menu opens; the listener below raises
        // it to alpha 200 of 255 while the menu is expanded.
        ll_fab_buttons.getBackground().setAlpha(0);

        // Dims the background while the fab menu is open; touching it collapses the menu
        multiple_actions_down.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                ll_fab_buttons.getBackground().setAlpha(200);

                // The touch listener exists only while the menu is expanded. It consumes every
                // touch on the overlay by returning true and collapses the menu, so a tap anywhere
                // outside the buttons closes it.
                ll_fab_buttons.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        multiple_actions_down.collapse();
                        return true;
                    }
                });
            }

            @Override
            public void onMenuCollapsed() {
                // Transparency and the touch listener are reset together, so a collapsed menu
                // leaves no consuming touch handler on the overlay.
                ll_fab_buttons.getBackground().setAlpha(0);
                ll_fab_buttons.setOnTouchListener(null);
            }
        });


     /*
        Layout Containing All The Boxes Of Options
     */

        ll_Options = (LinearLayout) v.findViewById(R.id.ll_Options);



        /*
        Table Columns Of The All The Boxes
        */
        animLeftUpSeq = AnimationUtils.loadAnimation(getActivity(), R.anim.leftup_sequential_homescreen);
        // The three column animations reach animateFirstColumn, animateSecondColumn and
        // animThirdColumn only through the end listeners set at the end of this method. Each
        // column method then reads optionsSelected to fill the header card.
        animRightUpSeq = AnimationUtils.loadAnimation(getActivity(), R.anim.rightup_sequential_homescreen);
        animRotateUpSeq = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_up_seq_homescreen);

        /*
        Animation On Boxes Of The Options Of Home Screen, While Onclick
         */
        animRotate = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate);
        animInFromRight = AnimationUtils.loadAnimation(getActivity(), R.anim.in_from_right);
        animBounce = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
        // The one animation whose end opens a screen, through its listener below. It is also
        // started on the count text and on the refresh icon during refreshes, and on the payment
        // and proposal icons.
        animRotateInfinite = AnimationUtils.loadAnimation(getActivity(), R.anim.rotate_customedited_homescreen);
        animZoomOut = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom_out);
        animBlink = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);


        /*
        Fab Buttons To Add Existing/New Policies, Lead, Meetings, Tasks etc
         */
        fab_nonlife_policy = (FloatingActionButton) v.findViewById(R.id.fab_nonlife_policy);
        fab_new_policy = (FloatingActionButton) v.findViewById(R.id.fab_new_policy);
        fab_add_new_lead = (FloatingActionButton) v.findViewById(R.id.fab_add_new_lead);
        fab_add_meeting = (FloatingActionButton) v.findViewById(R.id.fab_add_meeting);
        fab_add_task = (FloatingActionButton) v.findViewById(R.id.fab_add_task);
        fab_create_event = (FloatingActionButton) v.findViewById(R.id.fab_create_event);

       /*
        Image View In The Display Box Of The Title , Total Count and Description
        */
        iv_Icon = (ImageView) v.findViewById(R.id.iv_Icon);
        iv_Home = (ImageView) v.findViewById(R.id.iv_Home);
        iv_ll_payment_details1 = (ImageView) v.findViewById(R.id.iv_ll_payment_details1);
        iv_ll_proposal1 = (ImageView) v.findViewById(R.id.iv_ll_proposal1);

        Picasso.with(iv_Icon.getContext())

                .load(R.mipmap.mellebex_48dp)

                .into(iv_Icon);

        // This second Picasso request targets the same ImageView, and Picasso replaces a pending
        // request for a target. iv_Icon therefore ends up with the filter icon, the same image the
        // home button sets back later.
        Picasso.with(iv_Icon.getContext())

                .load(R.mipmap.ic_filter_5_white_48dp)

                .into(iv_Icon);

        iv_Refresh = (ImageView) v.findViewById(R.id.iv_Refresh);

     /*
        TextView In The Display Box Of The Title , Total Count and Description
     */
        tv_Title = (TextView) v.findViewById(R.id.tv_Title);
        tv_Total_Number = (TextView) v.findViewById(R.id.tv_Total_Number);
        tv_LastUpdated = (TextView) v.findViewById(R.id.tv_LastUpdated);


        /****
         * Layout at the top containing Title, Total Number and Description*/

        rl_homescreen_header = (RelativeLayout) v.findViewById(R.id.rl_homescreen_header);

        /****
         * Linear layout to Display the Header  and Main Options Menu */

        ll_homescreen_content = (LinearLayout) v.findViewById(R.id.ll_homescreen_content);

        ll_Portfolio = (LinearLayout) v.findViewById(R.id.ll_Portfolio);

        ll_GI_Renewals = (LinearLayout) v.findViewById(R.id.ll_GI_Renewals);

        ll_LI_Renewals = (LinearLayout) v.findViewById(R.id.ll_LI_Renewals);

        ll_Customers = (LinearLayout) v.findViewById(R.id.ll_Customers);

        ll_Prospects = (LinearLayout) v.findViewById(R.id.ll_Prospects);

        ll_Leads = (LinearLayout) v.findViewById(R.id.ll_Leads);

        /*Cashless Networks*/
        ll_Cashless_Networks = (LinearLayout) v.findViewById(R.id.ll_Cashless_Networks);
        /*Contacts*/
        ll_contacts = (LinearLayout) v.findViewById(R.id.ll_contacts);


        ll_prem_calculator = (LinearLayout) v.findViewById(R.id.ll_prem_calculator);

        /*Payment Details*/

        ll_payment_details1 = (LinearLayout) v.findViewById(R.id.ll_payment_details1);

        /*Proposal Entry*/
        ll_proposal1 = (LinearLayout) v.findViewById(R.id.ll_proposal1);

        /*
        * Linear layout containing payment details on the cards*/
        ll_payment_details = (LinearLayout) v.findViewById(R.id.ll_payment_details);

        ll_proposal_entry = (LinearLayout) v.findViewById(R.id.ll_proposal_entry);

        ll_cb_content = (LinearLayout) v.findViewById(R.id.ll_cb_content);

        // Each check-change listener below acts only when its button becomes checked; a button
        // becoming unchecked starts nothing.
        cbRenewals = (RadioButton) v.findViewById(R.id.cbRenewals);
        cbPremium = (RadioButton) v.findViewById(R.id.cbPremium);
        cbMeetings = (RadioButton) v.findViewById(R.id.cbMeetings);
        cbTasks = (RadioButton) v.findViewById(R.id.cbTasks);


    /*
        Image View On the Cards to Show calculator And Payments Reminder Details
    */
        iv_calculator_alternate = (ImageView) v.findViewById(R.id.iv_calculator_alternate);
        iv_contact_alternate = (ImageView) v.findViewById(R.id.iv_contact_alternate);

    /*
    Text View On the Cards to Show calculator And Payments Reminder Details
    */

        tv_location = (TextView) v.findViewById(R.id.tv_location);
        tv_appointment = (TextView) v.findViewById(R.id.tv_appointment);


    // Image Views Left Most Box Of Dashboard
        iv_ll_one_Customers = (ImageView) v.findViewById(R.id.iv_ll_one_Customers);
        iv_ll_one_Meetings = (ImageView) v.findViewById(R.id.iv_ll_one_Meetings);
        iv_ll_one_Upc_Renewals = (ImageView) v.findViewById(R.id.iv_ll_one_Upc_Renewals);

    // Image Views Middle Box Of Dashboard
        iv_ll_two_Prospects = (ImageView) v.findViewById(R.id.iv_ll_two_Prospects);
        iv_contacts = (ImageView) v.findViewById(R.id.iv_contacts);
        iv_prem_calculator = (ImageView) v.findViewById(R.id.iv_ll_one_calculator);
        iv_ll_two_Tasks = (ImageView) v.findViewById(R.id.iv_ll_two_Tasks);
        iv_ll_two_Prem_Reminders = (ImageView) v.findViewById(R.id.iv_ll_two_Prem_Reminders);

    // Image Views Right Most Box Of Dashboard
        iv_ll_three_Leads = (ImageView) v.findViewById(R.id.iv_ll_three_Leads);
        iv_ll_three_Reports = (ImageView) v.findViewById(R.id.iv_ll_three_Reports);
        iv_ll_three_Portfolio = (ImageView) v.findViewById(R.id.iv_ll_three_Portfolio);

        iv_ll_one_Cashless_Networks = (ImageView) v.findViewById(R.id.iv_ll_one_Cashless_Networks);

        // Shows what the last radio refresh saved; before any refresh this is "*Last Updated
        // Never" with a count of 0.
        tv_LastUpdated.setText("*Last Updated " + rBLastUpdatedMessage);
        tv_Total_Number.setText(rbTotalListItems);

        // The equalsIgnoreCase test alone decides each match, since it also holds whenever equals
        // does. No check-change listener is attached yet, so checking a button here only restores
        // its look and does not start a refresh.
        if (rBChoosen.equals("Renewals") || rBChoosen.equalsIgnoreCase("Renewals")) {
            cbRenewals.setChecked(true);
        } else if (rBChoosen.equals("Premium") || rBChoosen.equalsIgnoreCase("Premium")) {
            cbPremium.setChecked(true);
        } else if (rBChoosen.equals("Meetings") || rBChoosen.equalsIgnoreCase("Meetings")) {
            cbMeetings.setChecked(true);
        } else if (rBChoosen.equals("Tasks") || rBChoosen.equalsIgnoreCase("Tasks")) {
            cbTasks.setChecked(true);
        } else {
            // Any other stored value, including the default None, leaves all four buttons
            // unchecked.
            cbRenewals.setChecked(false);
            cbPremium.setChecked(false);
            cbMeetings.setChecked(false);
            cbTasks.setChecked(false);
        }

      /*
    Slider
    */

        vp_slider = (ViewPager) v.findViewById(R.id.vp_slider);
        ll_dots = (LinearLayout) v.findViewById(R.id.ll_dots);

        // init must run first because it fills slider_image_list, which addBottomDots reads to
        // decide how many dots to draw.
        init();
        addBottomDots(0);
        // handler1 is created on the UI thread. Posting Update to it moves each timer tick from
        // the Timer's background thread back to the UI thread, where the ViewPager can be changed.
        final Handler handler1 = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // With four images, page_position runs 1, 2, 3, 4 and then back to 0. The reset
                // happens when it equals the list size, one step after the last index, 3.
                if (page_position == slider_image_list.size()) {
                    page_position = 0;
                } else {
                    page_position = page_position + 1;
                }
                vp_slider.setCurrentItem(page_position, true);
            }
        };

        // The first tick comes 100 ms after the view is built and then one every 5000 ms, each on
        // the Timer's own thread.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                handler1.post(Update);
            }
        }, 100, 5000);


        ll_payment_details1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the rotation and opens ActivityMIS at once. Because animRotateInfinite is
                // shared, its end listener also runs onClickMainOptionsMenu with whatever
                // optionsSelected holds when the rotation ends.
                iv_ll_payment_details1.startAnimation(animRotateInfinite);
                Intent i = new Intent(getActivity(), ActivityMIS.class);
                startActivity(i);
            }
        });

        ll_proposal1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the payment tile: rotate the icon, then open Proposal_Entry_Tabs
                // directly.
                iv_ll_proposal1.startAnimation(animRotateInfinite);
                Intent i = new Intent(getActivity(), Proposal_Entry_Tabs.class);
                startActivity(i);
            }
        });


        /*
        * Contact Screen*/
        ll_contacts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Replaces whatever fragment occupies R.id.main_content. The back-stack entry
                    // lets Back return to this dashboard.
                    FragmentManager fragmentMannager = getFragmentManager();
                    Contact_Us contact = new Contact_Us();
                    FragmentTransaction ft = fragmentMannager.beginTransaction();
                    ft.replace(R.id.main_content, contact);
                    ft.addToBackStack(null);
                    ft.commit();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        /*
        Dashboard That Shows Dynamic Details
         */
        ll_homescreen_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View i) {
                // Opens the list that matches the header title. The switch compares exact,
                // case-sensitive strings, so the case labels must stay identical to the titles set
                // by the three column methods. Titles with no case, such as Reports or the
                // upcoming-events text from the home button, make the tap do nothing.
                switch (tv_Title.getText().toString()) {
                    case "Customers":
                        try {
                            FragmentManager fragmentMannager = getFragmentManager();
                            Customer cust = new Customer();
                            FragmentTransaction ft = fragmentMannager.beginTransaction();
                            ft.replace(R.id.main_content, cust);
                            ft.addToBackStack(null);
                            // The action bar title changes immediately, while commit only
                            // schedules the transaction to run later on the UI thread.
                            actionBar.setTitle("Customers");
                            ft.commit();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "Prospects":
                        try {
                            Prospect_now prospects = new Prospect_now();
                            FragmentTransaction ft = getFragmentManager().beginTransaction();
                            ft.replace(R.id.main_content, prospects);
                            ft.addToBackStack(null);
                            actionBar.setTitle("Prospects");
                            ft.commit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "Leads":
                        try {
                            Leads leads = new Leads();
                            FragmentTransaction ft = getFragmentManager().beginTransaction();
                            ft.replace(R.id.main_content, leads);
                            ft.addToBackStack(null);
                            actionBar.setTitle("Leads");
                            ft.commit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "Meetings":
                        try {

                            MeetingsTabs meetings = new MeetingsTabs();
                            FragmentTransaction ft = getFragmentManager().beginTransaction();
                            ft.replace(R.id.main_content, meetings);
                            ft.addToBackStack(null);
                            actionBar.setTitle("Meetings");
                            ft.commit();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "Tasks":
                        try {


                            TasksTabs tasks = new TasksTabs();
                            FragmentTransaction ft = getFragmentManager().beginTransaction();
                            ft.replace(R.id.main_content, tasks);
                            ft.addToBackStack(null);

                            // In this case any exception is dropped without being printed, unlike
                            // the other cases.
                            actionBar.setTitle("Tasks");
                            ft.commit();

                        } catch (Exception e) {
                        }
                        break;
                    case "Portfolios":
                        try {
                            PortFolio portfolio = new PortFolio();
                            FragmentTransaction ft1 = getFragmentManager().beginTransaction();
                            ft1.replace(R.id.main_content, portfolio);
                            ft1.addToBackStack(null);
                            // The title text Portfolios opens PortFolio here with the action bar
                            // label Portfolio, while onClickMainOptionsMenu labels the same screen
                            // Portfolios.
                            actionBar.setTitle("Portfolio");
                            ft1.commit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "GI Renewals/Premium Due":
                        try {
                            Upcoming_Renewals_ ur = new Upcoming_Renewals_();
                            FragmentTransaction ft1 = getFragmentManager().beginTransaction();
                            ft1.replace(R.id.main_content, ur);
                            ft1.addToBackStack(null);
                            actionBar.setTitle("GI Renewals/Premium Due");
                            ft1.commit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case "LI Renewals/Premium Due":
                        try {
                            Premium_Reminders_ pr = new Premium_Reminders_();
                            FragmentTransaction ft1 = getFragmentManager().beginTransaction();
                            ft1.replace(R.id.main_content, pr);
                            ft1.addToBackStack(null);
                            actionBar.setTitle("LI Renewals/Premium Due");
                            ft1.commit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        });


        /*
        Circular Refresh Button On the Dashboard
         */
        iv_Refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View iv) {
                try {
                    // refreshMe acts on the current header title, so it reloads whichever list the
                    // header is showing, or does nothing for a title it does not list.
                    String title = tv_Title.getText().toString();
                    refreshMe(title);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        /*
        Onclick Listener On The Fab Button Click From The Dashboard
         */
        fab_nonlife_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The five adding buttons share one pattern: start the activity, apply the slide
                // transition, then collapse the menu so it is closed on return.
                // overridePendingTransition has to follow startActivity directly to apply to that
                // launch.
                Intent i = new Intent(getActivity(), ProspectPolicyEntry.class);
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom);
                multiple_actions_down.collapse();
            }
        });


        /*
        Add New Policy
         */
        fab_new_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same launch pattern, opening Add_New_Policy_Fixed.
                Intent i = new Intent(getActivity(), Add_New_Policy_Fixed.class);
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom);
                multiple_actions_down.collapse();
            }
        });


        /*
        Add New Leads
         */
        fab_add_new_lead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same launch pattern, opening Add_lead.
                Intent i = new Intent(getActivity(), Add_lead.class);
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom);
                multiple_actions_down.collapse();
            }
        });


        /*
        Add New Meetings
         */

        fab_add_meeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same launch pattern, opening Add_New_Meeting.
                Intent i = new Intent(getActivity(), Add_New_Meeting.class);
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom);
                multiple_actions_down.collapse();
            }
        });

        /**
         *Add New Tasks
         */
        fab_add_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same launch pattern, opening Add_task.
                Intent i = new Intent(getActivity(), Add_task.class);
                startActivity(i);
                getActivity().overridePendingTransition(R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom);
                multiple_actions_down.collapse();
            }
        });


        /**
         *Create A new Event
         */
        fab_create_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    /*
                   * To Create an event sheet
                   * */
                    Rm_Event_sheet rm_event_sheet = new Rm_Event_sheet();
                    // Unlike the other five buttons, this one swaps a fragment into
                    // R.id.main_content with a fade instead of starting an activity. The box touch
                    // handlers also never change its colour.
                    FragmentTransaction ft1 = getFragmentManager().beginTransaction();
                    ft1.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    ft1.replace(R.id.main_content, rm_event_sheet);
                    ft1.addToBackStack(null);
                    ft1.commit();
                    actionBar.setTitle("New Event");

                    multiple_actions_down.collapse();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        /*
        On Click listeners on the Check Boxes on the bottom of the dashboard
         */
        cbRenewals.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // All four radio buttons share this sequence. It shows Refreshing, spins the
                // count, cancels the last pending update, counts the old number down to 0 and
                // starts UpcomingEventsClasses. After a fixed 3000 ms it reads the list again; the
                // delay does not wait for the task, so the count shows whatever the list holds at
                // that moment.
                if (isChecked) {
                    tv_LastUpdated.setText("*Refreshing...");
                    tv_Total_Number.startAnimation(animRotateInfinite);

                    if (runnable != null) {
                        // Stops the previous radio or refresh update if it is still waiting, so
                        // switching buttons quickly does not let the old 3000 ms update overwrite
                        // this one.
                        handler.removeCallbacks(runnable);
                    }

                    // Counts down from the list's current size; a size of 4 shows 4, 3, 2, 1, 0 at
                    // 0, 2, 6, 12 and 20 ms.
                    animateTextView(BasicUtility.fiveDays_Upcoming_Renewals_list_().size(), 0, tv_Total_Number);

                    // The fourth argument is always 5, and the last one selects the list type:
                    // Renewals passes 0, Premium 1, Meetings 2 and Tasks 3. Renewals and Premium
                    // send the fixed date strings; Meetings and Tasks send a five-day range
                    // instead.
                    new UpcomingEventsClasses().execute(service_url, BrnchCode, code, "5", username, "2015-01-01", "2015-01-01", "0");
                    // A new Handler and Runnable replace the fields after animateTextView has
                    // stored its own last step there. The guard on the next refresh therefore
                    // targets this delayed update.
                    handler = new Handler();
                    runnable = new Runnable() {

                        public void run() {
                            Log.e("size", "  " + BasicUtility.fiveDays_Upcoming_Renewals_list_().size());
                            String lastUpdated = ConversionCompression.getDateTimeToday();
                            if (runnable != null) {
                                handler.removeCallbacks(runnable);
                            }

                            // animateTextView now replaces the handler and runnable fields with
                            // its own count steps. The setText right after shows the final number
                            // at once, then the posted steps replay from 0 up to it and end on the
                            // same value.
                            animateTextView(0, BasicUtility.fiveDays_Upcoming_Renewals_list_().size(), tv_Total_Number);

                            tv_Total_Number.setText(String.valueOf(BasicUtility.fiveDays_Upcoming_Renewals_list_().size()));
                            tv_LastUpdated.setText("*Last Updated " + lastUpdated);
                            tv_Total_Number.clearAnimation();

                            // Stores the choice, the time and the count so the next onCreateView
                            // can restore them. ListItems is read back from the TextView, which
                            // holds the size just set above, and apply saves in the background
                            // without blocking the UI thread.
                            SharedPreferences.Editor editor = getActivity().getApplication().getSharedPreferences(IS_REGISTERED, Context.MODE_PRIVATE).edit();
                            editor.putString("RadioButton", "Renewals");
                            editor.putString("LastUpdated", lastUpdated);
                            editor.putString("ListItems", tv_Total_Number.getText().toString());
                            editor.apply();
                        }
                    };

                    // 3000 ms is a fixed wait, not a completion signal from the background task.
                    handler.postDelayed(runnable, 3000);

                }
            }
        });

        cbPremium.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    try {
                        tv_LastUpdated.setText("*Refreshing...");

                        tv_Total_Number.startAnimation(animRotateInfinite);

                        if (runnable != null) {
                            handler.removeCallbacks(runnable);
                        }


                        // Same steps as Renewals, using the premium-reminder list and list type 1.
                        // Only this listener wraps its work in a try block.
                        animateTextView(BasicUtility.fiveDays_Premium_reminder_list_().size(), 0, tv_Total_Number);

                        new UpcomingEventsClasses().execute(service_url, BrnchCode, code, "5", username, "2015-01-01", "2015-01-01", "1");
                        handler = new Handler();
                        runnable = new Runnable() {

                            public void run() {
                                Log.e("size", BasicUtility.fiveDays_Premium_reminder_list_().size() + "");
                                String lastUpdated = ConversionCompression.getDateTimeToday();
                                if (runnable != null) {
                                    handler.removeCallbacks(runnable);
                                }

                                animateTextView(0, BasicUtility.fiveDays_Premium_reminder_list_().size(), tv_Total_Number);

                                tv_Total_Number.setText(String.valueOf(BasicUtility.fiveDays_Premium_reminder_list_().size()));
                                tv_LastUpdated.setText("*Last Updated " + lastUpdated);
                                tv_Total_Number.clearAnimation();

                                SharedPreferences.Editor editor = getActivity().getApplication().getSharedPreferences(IS_REGISTERED, Context.MODE_PRIVATE).edit();
                                // Saved as Premium, the string onCreateView compares against to
                                // re-check cbPremium.
                                editor.putString("RadioButton", "Premium");
                                editor.putString("LastUpdated", lastUpdated);
                                editor.putString("ListItems", tv_Total_Number.getText().toString());
                                editor.apply();
                            }
                        };

                        handler.postDelayed(runnable, 3000);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        cbMeetings.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_LastUpdated.setText("*Refreshing...");

                    tv_Total_Number.startAnimation(animRotateInfinite);
                    if (runnable != null) {
                        handler.removeCallbacks(runnable);
                    }

                    animateTextView(BasicUtility.fiveDaysmeetingsByDate().size(), 0, tv_Total_Number);


                    // Meetings and Tasks ask for a five-day window: from today's date to the date
                    // getDateFifthDay returns, both in the format those helpers produce.
                    String fromDate = ConversionCompression.getDateTodayNewFortmat();
                    String toDate = ConversionCompression.getDateFifthDay();

                    new UpcomingEventsClasses().execute(service_url, BrnchCode, code, "5", username, fromDate, toDate, "2");

                    handler = new Handler();
                    runnable = new Runnable() {

                        public void run() {
                            Log.e("size", BasicUtility.fiveDaysmeetingsByDate().size() + "");


                            String lastUpdated = ConversionCompression.getDateTimeToday();
                            if (runnable != null) {
                                handler.removeCallbacks(runnable);
                            }

                            animateTextView(0, BasicUtility.fiveDaysmeetingsByDate().size(), tv_Total_Number);

                            tv_Total_Number.setText(String.valueOf(BasicUtility.fiveDaysmeetingsByDate().size()));
                            tv_LastUpdated.setText("*Last Updated " + lastUpdated);
                            tv_Total_Number.clearAnimation();

                            SharedPreferences.Editor editor = getActivity().getApplication().getSharedPreferences(IS_REGISTERED, Context.MODE_PRIVATE).edit();
                            // Saved as Meetings, so onCreateView re-checks cbMeetings next time.
                            editor.putString("RadioButton", "Meetings");
                            editor.putString("LastUpdated", lastUpdated);
                            editor.putString("ListItems", tv_Total_Number.getText().toString());
                            editor.apply();
                        }
                    };

                    handler.postDelayed(runnable, 3000);

                }
            }
        });

        cbTasks.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tv_LastUpdated.setText("*Refreshing...");

                    tv_Total_Number.startAnimation(animRotateInfinite);

                    if (runnable != null) {
                        handler.removeCallbacks(runnable);
                    }

                    animateTextView(BasicUtility.fiveDaysTask().size(), 0, tv_Total_Number);

                    String fromDate = ConversionCompression.getDateTodayNewFortmat();
                    String toDate = ConversionCompression.getDateFifthDay();

                    // Tasks reuse the meetings date window with list type 3.
                    new UpcomingEventsClasses().execute(service_url, BrnchCode, code, "5", username, fromDate, toDate, "3");

                    handler = new Handler();
                    runnable = new Runnable() {

                        public void run() {
                            Log.e("size", BasicUtility.fiveDaysTask().size() + "");
                            String lastUpdated = ConversionCompression.getDateTimeToday();
                            if (runnable != null) {
                                handler.removeCallbacks(runnable);
                            }

                            animateTextView(0, BasicUtility.fiveDaysTask().size(), tv_Total_Number);

                            tv_Total_Number.setText(String.valueOf(BasicUtility.fiveDaysTask().size()));
                            tv_LastUpdated.setText("*Last Updated " + lastUpdated);
                            tv_Total_Number.clearAnimation();

                            SharedPreferences.Editor editor = getActivity().getApplication().getSharedPreferences(IS_REGISTERED, Context.MODE_PRIVATE).edit();
                            // Saved as Tasks, so onCreateView re-checks cbTasks next time.
                            editor.putString("RadioButton", "Tasks");
                            editor.putString("LastUpdated", lastUpdated);
                            editor.putString("ListItems", tv_Total_Number.getText().toString());
                            editor.apply();
                        }
                    };

                    handler.postDelayed(runnable, 3000);

                }
            }
        });

        iv_Home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Returns the header card to the upcoming-events view with its blue-grey colours
                // and filter icon.
                Picasso.with(iv_Icon.getContext())

                        .load(R.mipmap.ic_filter_5_white_48dp)

                        .into(iv_Icon);
                tv_Title.setText(getResources().getString(R.string.upcoming_events));
                // rbTotalListItems is the count read in onCreateView, not the result of any later
                // radio refresh.
                tv_Total_Number.setText(rbTotalListItems);

                // Flips the radio panel: GONE becomes VISIBLE, and VISIBLE or INVISIBLE becomes
                // GONE.
                ll_cb_content.setVisibility(ll_cb_content.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                iv_Home.setVisibility(iv_Home.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                // After the previous line iv_Home is VISIBLE or GONE, never INVISIBLE, so this
                // line always hides the refresh icon while keeping its space in the layout.
                iv_Refresh.setVisibility(iv_Home.getVisibility() != View.INVISIBLE ? View.INVISIBLE : View.VISIBLE);
                rl_homescreen_header.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDarkBlueGrey));
                // Only five FABs are recoloured here; fab_create_event keeps its colour.
                fab_nonlife_policy.setColorNormal(getResources().getColor(R.color.colorPrimaryBlueGrey));
                fab_new_policy.setColorNormal(getResources().getColor(R.color.colorPrimaryBlueGrey));
                fab_add_new_lead.setColorNormal(getResources().getColor(R.color.colorPrimaryBlueGrey));
                fab_add_meeting.setColorNormal(getResources().getColor(R.color.colorPrimaryBlueGrey));
                fab_add_task.setColorNormal(getResources().getColor(R.color.colorPrimaryBlueGrey));
                ll_homescreen_content.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlueGrey));
            }
        });


        /*
        On Click Listeners Of Top Box Options
         */

        ll_Customers.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Acts on ACTION_DOWN only, so the rotation starts and the code is set as soon as
                // the finger lands. Returning true consumes the whole gesture, so no click
                // listener on this view would fire.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                    // The FAB menu is closed first, so its dimmed overlay is gone when the chosen
                    // screen opens.
                    if (multiple_actions_down.isExpanded()) {
                        multiple_actions_down.collapse();
                    }

                    // Stops the other two left-column icons, so only the touched one spins and
                    // their end listeners do not fire for it later.
                    iv_ll_one_Meetings.clearAnimation();
                    iv_ll_one_Upc_Renewals.clearAnimation();

                    // When this shared rotation ends, onClickMainOptionsMenu opens the customer
                    // screen for code 11.
                    iv_ll_one_Customers.startAnimation(animRotateInfinite);
                    fab_nonlife_policy.setColorNormal(getResources().getColor(R.color.colorPrimary));
                    fab_new_policy.setColorNormal(getResources().getColor(R.color.colorPrimary));
                    fab_add_new_lead.setColorNormal(getResources().getColor(R.color.colorPrimary));
                    fab_add_meeting.setColorNormal(getResources().getColor(R.color.colorPrimary));
                    fab_add_task.setColorNormal(getResources().getColor(R.color.colorPrimary));
                    // 11 means left column, first row; animateFirstColumn and
                    // onClickMainOptionsMenu both map it to customers.
                    optionsSelected = 11;
                }

                return true;
            }
        });

        // This listener sits on the icon itself rather than on a box layout, like the tasks and
        // reports icons below.
        iv_ll_one_Meetings.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                    if (multiple_actions_down.isExpanded()) {
                        multiple_actions_down.collapse();
                    }

                    iv_ll_one_Customers.clearAnimation();

                    iv_ll_one_Upc_Renewals.clearAnimation();

                    iv_ll_one_Meetings.startAnimation(animRotateInfinite);
                    fab_nonlife_policy.setColorNormal(getResources().getColor(R.color.colorPrimaryPurple));
                    fab_new_policy.setColorNormal(getResources().getColor(R.color.colorPrimaryPurple));
                    fab_add_new_lead.setColorNormal(getResources().getColor(R.color.colorPrimaryPurple));
                    fab_add_meeting.setColorNormal(getResources().getColor(R.color.colorPrimaryPurple));
                    fab_add_task.setColorNormal(getResources().getColor(R.color.colorPrimaryPurple));
                    // 12 opens MeetingsTabs once the rotation ends.
                    optionsSelected = 12;
                }

                return true;
            }
        });

        ll_GI_Renewals.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                    if (multiple_actions_down.isExpanded()) {
                        multiple_actions_down.collapse();
                    }

                    iv_ll_one_Customers.clearAnimation();

                    iv_ll_one_Meetings.clearAnimation();
                    iv_ll_one_Upc_Renewals.startAnimation(animRotateInfinite);
                    fab_nonlife_policy.setColorNormal(getResources().getColor(R.color.colorPrimaryIndigo));
                    fab_new_policy.setColorNormal(getResources().getColor(R.color.colorPrimaryIndigo));
                    fab_add_new_lead.setColorNormal(getResources().getColor(R.color.colorPrimaryIndigo));
                    fab_add_meeting.setColorNormal(getResources().getColor(R.color.colorPrimaryIndigo));
                    fab_add_task.setColorNormal(getResources().getColor(R.color.colorPrimaryIndigo));
                    // 13 opens Upcoming_Renewals_ under the title GI Renewals/Premium Due.
                    optionsSelected = 13;
                }

                return true;
            }
        });


        ll_Prospects.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                    if (multiple_actions_down.isExpanded()) {
                        multiple_actions_down.collapse();
                    }

                    // Middle column: stops the other two middle icons before starting this one.
                    iv_ll_two_Prem_Reminders.clearAnimation();
                    iv_ll_two_Tasks.clearAnimation();
                    iv_ll_two_Prospects.startAnimation(animRotateInfinite);
                    fab_nonlife_policy.setColorNormal(getResources().getColor(R.color.colorPrimaryBlue));
                    fab_new_policy.setColorNormal(getResources().getColor(R.color.colorPrimaryBlue));
                    fab_add_new_lead.setColorNormal(getResources().getColor(R.color.colorPrimaryBlue));
                    fab_add_meeting.setColorNormal(getResources().getColor(R.color.colorPrimaryBlue));
                    fab_add_task.setColorNormal(getResources().getColor(R.color.colorPrimaryBlue));
                    // 21 opens Prospect_now.
                    optionsSelected = 21;
                }

                return true;
            }
        });

        iv_ll_two_Tasks.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                    if (multiple_actions_down.isExpanded()) {
                        multiple_actions_down.collapse();
                    }

                    iv_ll_two_Prem_Reminders.clearAnimation();
                    iv_ll_two_Prospects.clearAnimation();
                    iv_ll_two_Tasks.startAnimation(animRotateInfinite);
                    fab_nonlife_policy.setColorNormal(getResources().getColor(R.color.colorPrimaryOrange));
                    fab_new_policy.setColorNormal(getResources().getColor(R.color.colorPrimaryOrange));
                    fab_add_new_lead.setColorNormal(getResources().getColor(R.color.colorPrimaryOrange));
                    fab_add_meeting.setColorNormal(getResources().getColor(R.color.colorPrimaryOrange));
                    fab_add_task.setColorNormal(getResources().getColor(R.color.colorPrimaryOrange));
                    // 22 opens TasksTabs.
                    optionsSelected = 22;
                }

                return true;
            }
        });

        ll_LI_Renewals.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                    if (multiple_actions_down.isExpanded()) {
                        multiple_actions_down.collapse();
                    }

                    iv_ll_two_Tasks.clearAnimation();
                    iv_ll_two_Prospects.clearAnimation();
                    iv_ll_two_Prem_Reminders.startAnimation(animRotateInfinite);
                    fab_nonlife_policy.setColorNormal(getResources().getColor(R.color.colorPrimaryRed));
                    fab_new_policy.setColorNormal(getResources().getColor(R.color.colorPrimaryRed));
                    fab_add_new_lead.setColorNormal(getResources().getColor(R.color.colorPrimaryRed));
                    fab_add_meeting.setColorNormal(getResources().getColor(R.color.colorPrimaryRed));
                    fab_add_task.setColorNormal(getResources().getColor(R.color.colorPrimaryRed));
                    // 23 opens Premium_Reminders_ under the title LI Renewals/Premium Due.
                    optionsSelected = 23;
                }
                return true;
            }
        });


        ll_Leads.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                    if (multiple_actions_down.isExpanded()) {
                        multiple_actions_down.collapse();
                    }

                    // Right column: stops the reports and portfolio icons before starting the
                    // leads icon.
                    iv_ll_three_Reports.clearAnimation();
                    iv_ll_three_Portfolio.clearAnimation();

                    iv_ll_three_Leads.startAnimation(animRotateInfinite);
                    fab_nonlife_policy.setColorNormal(getResources().getColor(R.color.colorPrimaryMagenta));
                    fab_new_policy.setColorNormal(getResources().getColor(R.color.colorPrimaryMagenta));
                    fab_add_new_lead.setColorNormal(getResources().getColor(R.color.colorPrimaryMagenta));
                    fab_add_meeting.setColorNormal(getResources().getColor(R.color.colorPrimaryMagenta));
                    fab_add_task.setColorNormal(getResources().getColor(R.color.colorPrimaryMagenta));
                    // 31 opens Leads.
                    optionsSelected = 31;
                }

                return true;
            }

        });


        iv_ll_three_Reports.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                    if (multiple_actions_down.isExpanded()) {
                        multiple_actions_down.collapse();
                    }

                    iv_ll_three_Portfolio.clearAnimation();
                    iv_ll_three_Leads.clearAnimation();

                    iv_ll_three_Reports.startAnimation(animRotateInfinite);
                    fab_nonlife_policy.setColorNormal(getResources().getColor(R.color.colorPrimaryGreen));
                    fab_new_policy.setColorNormal(getResources().getColor(R.color.colorPrimaryGreen));
                    fab_add_new_lead.setColorNormal(getResources().getColor(R.color.colorPrimaryGreen));
                    fab_add_meeting.setColorNormal(getResources().getColor(R.color.colorPrimaryGreen));
                    fab_add_task.setColorNormal(getResources().getColor(R.color.colorPrimaryGreen));
                    // 32 opens Report.
                    optionsSelected = 32;
                }

                return true;
            }
        });

        ll_Portfolio.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                    if (multiple_actions_down.isExpanded()) {
                        multiple_actions_down.collapse();
                    }

                    iv_ll_three_Leads.clearAnimation();
                    iv_ll_three_Reports.clearAnimation();

                    iv_ll_three_Portfolio.startAnimation(animRotateInfinite);
                    fab_nonlife_policy.setColorNormal(getResources().getColor(R.color.colorPrimaryCyan));
                    fab_new_policy.setColorNormal(getResources().getColor(R.color.colorPrimaryCyan));
                    fab_add_new_lead.setColorNormal(getResources().getColor(R.color.colorPrimaryCyan));
                    fab_add_meeting.setColorNormal(getResources().getColor(R.color.colorPrimaryCyan));
                    fab_add_task.setColorNormal(getResources().getColor(R.color.colorPrimaryCyan));
                    // 33 opens PortFolio.
                    optionsSelected = 33;
                }

                return true;
            }
        });

        ll_Cashless_Networks.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                    if (multiple_actions_down.isExpanded()) {
                        multiple_actions_down.collapse();
                    }
                    // The cashless tile neither stops other icons nor recolours the FABs; code 41
                    // opens CashLessNetworks.
                    iv_ll_one_Cashless_Networks.startAnimation(animRotateInfinite);
                    optionsSelected = 41;
                }

                return true;
            }
        });

        ll_prem_calculator.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                    if (multiple_actions_down.isExpanded()) {
                        multiple_actions_down.collapse();
                    }
                    iv_prem_calculator.startAnimation(animRotateInfinite);
                    // 42 is the only code that starts an activity, Motors, instead of swapping a
                    // fragment.
                    optionsSelected = 42;
                }

                return true;
            }
        });


        /*
        Opens the selected option once the rotation ends
        */
        animRotateInfinite.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    // Runs whenever any view that started animRotateInfinite finishes it, and
                    // opens whatever optionsSelected holds at that moment. With the initial 0,
                    // nothing opens.
                    onClickMainOptionsMenu();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        /*
        1. Animation First Column
        */
        animLeftUpSeq.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    // Each column animation hands off to its column method when it ends; that
                    // method then decides from optionsSelected what the header shows.
                    animateFirstColumn();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        /*
        2. Middle Column
        */
        animRotateUpSeq.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    animateSecondColumn();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        /*
        3. Right Column
        */
        animRightUpSeq.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                try {
                    animThirdColumn();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        return v;

    }


    /*
    Animation Texts Which are Dynamic
    *
    */
    public void animateTextView(int initialValue, int finalValue, final TextView textview) {

        // Counts a TextView from initialValue to finalValue by posting one delayed Runnable per
        // integer. A run of N steps takes about 5N ms and posts N + 1 runnables, for example 201
        // for the fixed 200 used by Reports.
        final DecelerateInterpolator interpolator = new DecelerateInterpolator(0.8f);
        int start = Math.min(initialValue, finalValue);
        int last = Math.max(initialValue, finalValue);
        // duration is the size of the gap, not a time. When both values are 0 it is 0, count /
        // duration is 0/0 = NaN and Math.round returns 0, so a single 0 is posted at once.
        int duration = Math.abs(finalValue - initialValue);


        // Replaces the shared handler field. Callers that cancel through the fields afterwards
        // reach only this run's last step.
        handler = new Handler();
        for (int count = start; count <= last; count++) {

            // Worked step for a count of 0 to 4: at count 2, decel(0.5) is about 0.67, times 5
            // rounds to 3, and times 2 gives 6 ms. The full run lands at 0, 2, 6, 12 and 20 ms.
            int time = Math.round(interpolator.getInterpolation((float) count / duration) * 5) * count;
            // The loop always runs upward. When counting down, the shown value is initialValue -
            // count; every down-count in this class ends at 0, so 4 to 0 shows 4, 3, 2, 1, 0.
            final int finalCount = (((initialValue > finalValue)) ? initialValue - count : count);

            // Each step overwrites the runnable field, so only the last step is left there when
            // the loop ends.
            runnable = new Runnable() {
                @Override
                public void run() {
                    textview.setText("" + finalCount);
                }
            };
            handler.postDelayed(runnable, time);

        }

    }

    /**
     * Fills the header card for left-column codes 11 to 13 with colours, icon, title and a count
     * from 0 up to the list size. Other codes only stop the three left icons at the end. The
     * titles set here are the strings that the header click switch and refreshMe match on.
     */
    public void animateFirstColumn() {

        try {


            if (optionsSelected == 11) {
                rl_homescreen_header.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
                ll_homescreen_content.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                Picasso.with(iv_Icon.getContext())

                        .load(R.mipmap.ic_group_white_48dp)

                        .into(iv_Icon);
                tv_Title.setText("Customers");


                iv_Icon.startAnimation(animRotate);
                tv_Title.startAnimation(animInFromRight);
                tv_Total_Number.startAnimation(animBounce);

                // Cancels the last pending step of an earlier count or refresh before this count
                // starts (see the runnable field).
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }

                animateTextView(0, BasicUtility.customer_list().size(), tv_Total_Number);

            } else if (optionsSelected == 12) {
                rl_homescreen_header.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDarkPurple));
                ll_homescreen_content.setBackgroundColor(getResources().getColor(R.color.colorPrimaryPurple));
                Picasso.with(iv_Icon.getContext())

                        .load(R.mipmap.ic_event_white_48dp)

                        .into(iv_Icon);

                tv_Title.setText("Meetings");


                iv_Icon.startAnimation(animRotate);
                tv_Title.startAnimation(animInFromRight);
                tv_Total_Number.startAnimation(animBounce);


                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }

                // The meetings count uses topMeetingsEventList, the same list refreshMe re-reads
                // for the Meetings title.
                animateTextView(0, BasicUtility.topMeetingsEventList().size(), tv_Total_Number);
            } else if (optionsSelected == 13) {
                rl_homescreen_header.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDarkIndigo));
                ll_homescreen_content.setBackgroundColor(getResources().getColor(R.color.colorPrimaryIndigo));
                Picasso.with(iv_Icon.getContext())

                        .load(R.mipmap.ic_event_note_white_48dp)

                        .into(iv_Icon);
                tv_Title.setText("GI Renewals/Premium Due");


                iv_Icon.startAnimation(animRotate);
                tv_Title.startAnimation(animInFromRight);
                tv_Total_Number.startAnimation(animBounce);

                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                // The GI count uses Upcoming_renewal_list_, which refreshMe reloads for the GI
                // title.
                animateTextView(0, BasicUtility.Upcoming_renewal_list_().size(), tv_Total_Number);

            }

            iv_ll_one_Customers.clearAnimation();
            iv_ll_one_Meetings.clearAnimation();
            iv_ll_one_Upc_Renewals.clearAnimation();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same pattern as animateFirstColumn for middle-column codes 21 to 23, after which the three
     * middle icons are stopped.
     */
    public void animateSecondColumn() {

        try {
            if (optionsSelected == 21) {
                rl_homescreen_header.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDarkBlue));
                ll_homescreen_content.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlue));
                Picasso.with(iv_Icon.getContext())
                        .load(R.mipmap.ic_person_pin_white_48dp)
                        .into(iv_Icon);
                tv_Title.setText("Prospects");

                iv_Icon.startAnimation(animRotate);
                tv_Title.startAnimation(animInFromRight);
                tv_Total_Number.startAnimation(animBounce);

                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                animateTextView(0, BasicUtility.prospect_list_main().size(), tv_Total_Number);

            } else if (optionsSelected == 22) {
                rl_homescreen_header.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDarkOrange));
                ll_homescreen_content.setBackgroundColor(getResources().getColor(R.color.colorPrimaryOrange));
                Picasso.with(iv_Icon.getContext())
                        .load(R.mipmap.ic_assignment_turned_in_white_48dp)
                        .into(iv_Icon);
                tv_Title.setText("Tasks");


                iv_Icon.startAnimation(animRotate);
                tv_Title.startAnimation(animInFromRight);
                tv_Total_Number.startAnimation(animBounce);

                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }

                animateTextView(0, BasicUtility.topTaskEventList().size(), tv_Total_Number);

            } else if (optionsSelected == 23) {
                rl_homescreen_header.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDarkRed));
                ll_homescreen_content.setBackgroundColor(getResources().getColor(R.color.colorPrimaryRed));
                Picasso.with(iv_Icon.getContext())

                        .load(R.mipmap.ic_alarm_white_48dp)

                        .into(iv_Icon);
                tv_Title.setText("LI Renewals/Premium Due");

                iv_Icon.startAnimation(animRotate);
                tv_Title.startAnimation(animInFromRight);
                tv_Total_Number.startAnimation(animBounce);

                if (runnable != null) {
                    handler.removeCallbacks(runnable);

                }
                // LI uses Premium_reminder_main_list_, matching the list refreshMe reloads for the
                // LI title.
                animateTextView(0, BasicUtility.Premium_reminder_main_list_().size(), tv_Total_Number);

            }
            iv_ll_two_Prospects.clearAnimation();
            iv_ll_two_Tasks.clearAnimation();
            iv_ll_two_Prem_Reminders.clearAnimation();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same pattern for right-column codes 31 to 33. Leads and Portfolios count to a list size,
     * while Reports counts to a fixed number.
     */
    public void animThirdColumn() {

        try {


            if (optionsSelected == 31) {
                rl_homescreen_header.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDarkMagenta));
                ll_homescreen_content.setBackgroundColor(getResources().getColor(R.color.colorPrimaryMagenta));
                Picasso.with(iv_Icon.getContext())

                        .load(R.mipmap.ic_perm_contact_calendar_white_48dp)

                        .into(iv_Icon);

                tv_Title.setText("Leads");


                iv_Icon.startAnimation(animRotate);
                tv_Title.startAnimation(animInFromRight);
                tv_Total_Number.startAnimation(animBounce);

                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                animateTextView(0, BasicUtility.lead_list().size(), tv_Total_Number);

            } else if (optionsSelected == 32) {
                rl_homescreen_header.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDarkGreen));
                ll_homescreen_content.setBackgroundColor(getResources().getColor(R.color.colorPrimaryGreen));
                Picasso.with(iv_Icon.getContext())

                        .load(R.mipmap.ic_assignment_white_48dp)

                        .into(iv_Icon);
                tv_Title.setText("Reports");

                iv_Icon.startAnimation(animRotate);
                tv_Title.startAnimation(animInFromRight);
                tv_Total_Number.startAnimation(animBounce);

                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }

                // 200 is a fixed value, not read from any list; at about 5 ms per step the count
                // takes roughly one second.
                animateTextView(0, 200, tv_Total_Number);

            } else if (optionsSelected == 33) {
                rl_homescreen_header.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDarkCyan));
                ll_homescreen_content.setBackgroundColor(getResources().getColor(R.color.colorPrimaryCyan));
                Picasso.with(iv_Icon.getContext())

                        .load(R.mipmap.ic_assignment_ind_white_48dp)

                        .into(iv_Icon);

                tv_Title.setText("Portfolios");


                iv_Icon.startAnimation(animRotate);
                tv_Title.startAnimation(animInFromRight);
                tv_Total_Number.startAnimation(animBounce);

                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                animateTextView(0, BasicUtility.portfolio_main_list().size(), tv_Total_Number);

            }

            iv_ll_three_Leads.clearAnimation();
            iv_ll_three_Reports.clearAnimation();
            iv_ll_three_Portfolio.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /*
    Reloads the list behind the current dashboard title and updates its count
     */
    private void refreshMe(String title) {
        // Every branch follows one pattern: blink the count, spin the refresh icon, start the
        // matching background task, and cancel the last pending update. After a fixed 3000 ms it
        // counts from 0 to the new list size and stops both animations; the wait does not track
        // the task, so the count reflects whatever the list holds then.
        try {
            // equalsIgnoreCase alone decides each match. A title with no branch, such as Reports
            // or the upcoming-events text, does nothing.
            if (title.equals("Customers") || title.equalsIgnoreCase("Customers")) {

                tv_Total_Number.startAnimation(animBlink);
                iv_Refresh.startAnimation(animRotateInfinite);

                // Customers, Prospects and Portfolios share this task, with the last argument
                // choosing which list it fills. Portfolios also passes Customer as the second
                // argument.
                new CustomerProspectPortFolioHomeScreen().execute(service_url_carm, "Customer", code, BrnchCode, "Customer");
                // Logged right after execute returns, so this shows the size from before the
                // background task has run.
                Log.e("Customer", BasicUtility.customer_list().size() + "");
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }

                handler = new Handler();
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Logs the list size as it stands when the 3000 ms wait ends.
                        Log.e("size", BasicUtility.customer_list().size() + "");
                        if (runnable != null) {
                            handler.removeCallbacks(runnable);
                        }


                        animateTextView(0, BasicUtility.customer_list().size(), tv_Total_Number);

                        tv_Total_Number.setText(String.valueOf(BasicUtility.customer_list().size()));
                        tv_Total_Number.clearAnimation();
                        iv_Refresh.clearAnimation();
                    }
                };
                handler.postDelayed(runnable, 3000);

            } else if (title.equals("Meetings") || title.equalsIgnoreCase("Meetings")) {

                tv_Total_Number.startAnimation(animBlink);
                iv_Refresh.startAnimation(animRotateInfinite);

                // Meetings need only the service URL and the code.
                new MeetingsAsyncHomeScreen().execute(service_url, code);

                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                handler = new Handler();
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (runnable != null) {
                            handler.removeCallbacks(runnable);
                        }

                        animateTextView(0, BasicUtility.topMeetingsEventList().size(), tv_Total_Number);
                        tv_Total_Number.setText(String.valueOf(BasicUtility.topMeetingsEventList().size()));
                        tv_Total_Number.clearAnimation();
                        iv_Refresh.clearAnimation();
                    }
                };
                handler.postDelayed(runnable, 3000);


            } else if (title.equals("GI Renewals/Premium Due") || title.equalsIgnoreCase("GI Renewals/Premium Due")) {

                iv_Refresh.startAnimation(animRotateInfinite);
                tv_Total_Number.startAnimation(animBlink);
                String days = null;
                // Keeps the days value of the last row read from the local database. With no rows,
                // days stays null and null is passed to the task; the LI branch reads the same
                // getAll_Upcoming_Renewals source.
                for (Global_pojo global_pojo : new SaibaMobiDataHelper(getActivity()).getAll_Upcoming_Renewals()) {
                    days = global_pojo.getDays();
                }

                // The last argument names the list to fill: Upc. Renewals here and Prem. Reminders
                // in the LI branch.
                new PremReminUpcRenewAsyncHomeScreen().execute(service_url, BrnchCode, code, days, "Upc. Renewals");

                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                handler = new Handler();
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (runnable != null) {
                            handler.removeCallbacks(runnable);
                        }

                        animateTextView(0, BasicUtility.Upcoming_renewal_list_().size(), tv_Total_Number);

                        tv_Total_Number.setText(String.valueOf(BasicUtility.Upcoming_renewal_list_().size()));
                        tv_Total_Number.clearAnimation();
                        iv_Refresh.clearAnimation();
                    }
                };
                handler.postDelayed(runnable, 3000);

            } else if (title.equals("Tasks") || title.equalsIgnoreCase("Tasks")) {

                iv_Refresh.startAnimation(animRotateInfinite);
                tv_Total_Number.startAnimation(animBlink);

                // Tasks use service_url and username, unlike the calls keyed by branch code.
                new TaskAsyncHomeScreen().execute(service_url, username);

                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                handler = new Handler();
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (runnable != null) {
                            handler.removeCallbacks(runnable);
                        }

                        animateTextView(0, BasicUtility.topTaskEventList().size(), tv_Total_Number);

                        tv_Total_Number.setText(String.valueOf(BasicUtility.topTaskEventList().size()));
                        tv_Total_Number.clearAnimation();
                        iv_Refresh.clearAnimation();
                    }
                };
                handler.postDelayed(runnable, 3000);

            } else if (title.equals("LI Renewals/Premium Due") || title.equalsIgnoreCase("LI Renewals/Premium Due")) {

                iv_Refresh.startAnimation(animRotateInfinite);

                tv_Total_Number.startAnimation(animBlink);
                String days = null;
                for (Global_pojo global_pojo : new SaibaMobiDataHelper(getActivity()).getAll_Upcoming_Renewals()) {
                    days = global_pojo.getDays();
                }

                // Same task as the GI branch; only the list name differs, and the result is read
                // from Premium_reminder_main_list_.
                new PremReminUpcRenewAsyncHomeScreen().execute(service_url, BrnchCode, code, days, "Prem. Reminders");

                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                handler = new Handler();
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (runnable != null) {
                            handler.removeCallbacks(runnable);
                        }

                        animateTextView(0, BasicUtility.Premium_reminder_main_list_().size(), tv_Total_Number);

                        tv_Total_Number.setText(String.valueOf(BasicUtility.Premium_reminder_main_list_().size()));
                        tv_Total_Number.clearAnimation();
                        iv_Refresh.clearAnimation();
                    }
                };
                handler.postDelayed(runnable, 3000);

            } else if (title.equals("Leads") || title.equalsIgnoreCase("Leads")) {

                iv_Refresh.startAnimation(animRotateInfinite);

                tv_Total_Number.startAnimation(animBlink);

                // Leads use the second URL together with code and branch code.
                new LeadsAsyncHomeScreen().execute(service_url_carm, code, BrnchCode);

                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                handler = new Handler();
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (runnable != null) {
                            handler.removeCallbacks(runnable);
                        }

                        animateTextView(0, BasicUtility.lead_list().size(), tv_Total_Number);

                        tv_Total_Number.setText(String.valueOf(BasicUtility.lead_list().size()));

                        tv_Total_Number.clearAnimation();
                        iv_Refresh.clearAnimation();
                    }
                };
                handler.postDelayed(runnable, 3000);

            } else if (title.equals("Portfolios") || title.equalsIgnoreCase("Portfolios")) {

                iv_Refresh.startAnimation(animRotateInfinite);

                tv_Total_Number.startAnimation(animBlink);

                new CustomerProspectPortFolioHomeScreen().execute(service_url_carm, "Customer", code, BrnchCode, "Portfolio");
                // Logged before the task runs, so it shows the portfolio size from before this
                // refresh.
                Log.e("Portfolios", BasicUtility.portfolio_main_list().size() + "");
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                handler = new Handler();
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        Log.e("size", BasicUtility.portfolio_main_list().size() + "");
                        if (runnable != null) {
                            handler.removeCallbacks(runnable);
                        }

                        animateTextView(0, BasicUtility.portfolio_main_list().size(), tv_Total_Number);

                        tv_Total_Number.setText(String.valueOf(BasicUtility.portfolio_main_list().size()));
                        tv_Total_Number.clearAnimation();
                        iv_Refresh.clearAnimation();
                    }
                };
                handler.postDelayed(runnable, 3000);

            } else if (title.equals("Prospects") || title.equalsIgnoreCase("Prospects")) {

                iv_Refresh.startAnimation(animRotateInfinite);

                tv_Total_Number.startAnimation(animBlink);

                // Prospect is passed both as the record kind and as the list name.
                new CustomerProspectPortFolioHomeScreen().execute(service_url_carm, "Prospect", code, BrnchCode, "Prospect");
                if (runnable != null) {
                    handler.removeCallbacks(runnable);
                }
                handler = new Handler();
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (runnable != null) {
                            handler.removeCallbacks(runnable);
                        }

                        animateTextView(0, BasicUtility.prospect_list_main().size(), tv_Total_Number);

                        tv_Total_Number.setText(String.valueOf(BasicUtility.prospect_list_main().size()));
                        tv_Total_Number.clearAnimation();
                        iv_Refresh.clearAnimation();
                    }
                };
                handler.postDelayed(runnable, 3000);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /*
    Opens the screen for the selected dashboard option
     */
    private void onClickMainOptionsMenu() {
        // Maps optionsSelected to a destination. Codes 11 to 41 replace R.id.main_content with a
        // new fragment, using a fade and a back-stack entry, then set the action bar title; 42
        // starts the Motors activity, and 0 or any unlisted value does nothing. It runs from the
        // animRotateInfinite end listener, so it opens the code set by the most recent box touch.
        try {

            if (optionsSelected == 11) {

                Customer cust = new Customer();
                FragmentManager fragmentManager = getFragmentManager();
                // Logs the back-stack depth before the new entry is added.
                Log.i("HomeScreen", "" + fragmentManager.getBackStackEntryCount());
                Log.i("HomeScreenget", "" + getFragmentManager().getBackStackEntryCount());
                FragmentTransaction ft = fragmentManager.beginTransaction();
                // Each branch repeats the same steps: a new fragment, a fade, replace, a
                // back-stack entry, commit, then the title.
                ft.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                ft.replace(R.id.main_content, cust);
                ft.addToBackStack(null);
                ft.commit();
                actionBar.setTitle("Customers");
            } else if (optionsSelected == 12) {

                MeetingsTabs meetings = new MeetingsTabs();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                ft.replace(R.id.main_content, meetings);
                ft.addToBackStack(null);
                ft.commit();
                actionBar.setTitle("Meetings");
            } else if (optionsSelected == 13) {

                Upcoming_Renewals_ upcoming_Renewals_ = new Upcoming_Renewals_();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                ft.replace(R.id.main_content, upcoming_Renewals_);
                ft.addToBackStack(null);
                ft.commit();
                actionBar.setTitle("GI Renewals/Premium Due");

            } else if (optionsSelected == 21) {
                Prospect_now prospect_now = new Prospect_now();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                ft.replace(R.id.main_content, prospect_now);
                ft.addToBackStack(null);
                ft.commit();
                actionBar.setTitle("Prospects");
            } else if (optionsSelected == 22) {

                TasksTabs tasks = new TasksTabs();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                ft.replace(R.id.main_content, tasks);
                ft.addToBackStack(null);
                ft.commit();
                actionBar.setTitle("Tasks");

            } else if (optionsSelected == 23) {

                Premium_Reminders_ premium_Reminders_ = new Premium_Reminders_();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                ft.replace(R.id.main_content, premium_Reminders_);
                ft.addToBackStack(null);
                ft.commit();
                actionBar.setTitle("LI Renewals/Premium Due");
            } else if (optionsSelected == 31) {
                Leads leads = new Leads();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                ft.replace(R.id.main_content, leads);
                ft.addToBackStack(null);
                ft.commit();
                actionBar.setTitle("Leads");
            } else if (optionsSelected == 32) {
                Report report = new Report();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                ft.replace(R.id.main_content, report);
                ft.addToBackStack(null);
                ft.commit();
                actionBar.setTitle("Reports");
            } else if (optionsSelected == 33) {
                PortFolio portFolio = new PortFolio();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                ft.replace(R.id.main_content, portFolio);
                ft.addToBackStack(null);
                ft.commit();
                actionBar.setTitle("Portfolios");
            } else if (optionsSelected == 41) {
                CashLessNetworks cashLessNetworks = new CashLessNetworks();
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                ft.setTransitionStyle(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                ft.replace(R.id.main_content, cashLessNetworks);
                ft.addToBackStack(null);
                ft.commit();
                actionBar.setTitle("Cashless Networks");
            } else if (optionsSelected == 42) {
                // Started as an activity, so the dashboard stays in place underneath and no
                // back-stack entry is made.
                startActivity(new Intent(getActivity(), Motors.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the slider from four drawables in a fixed order. addBottomDots and the auto-slide
     * timer both depend on this list's size, so it must run before either.
     */
    private void init() {
        slider_image_list = new ArrayList<>();
        slider_image_list.add(R.drawable.img_slider_1);
        slider_image_list.add(R.drawable.img_slider_2);
        slider_image_list.add(R.drawable.img_slider_3);
        slider_image_list.add(R.drawable.img_slider_4);

        // The adapter receives the list of drawable ids and shows one page per entry.
        sliderPagerAdapter = new SliderPagerAdapter(getActivity(), slider_image_list);
        vp_slider.setAdapter(sliderPagerAdapter);

        // Only page selection is handled. It redraws the dots but leaves page_position unchanged.
        vp_slider.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                addBottomDots(position);
            }

            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }


        });

    }


    /**
     * Recreates all dots on every call, one bullet per image: all black, then the one at
     * currrentpage white. currrentpage must be an index below the image count.
     */
    private void addBottomDots(int currrentpage) {
        // Once the fragment has no activity there is no Context for new TextViews, so late page
        // changes do nothing.
        if (getActivity() != null) {
            dots = new TextView[slider_image_list.size()];
            // The old dots are removed first, so repeated calls never stack extra bullets in the
            // row.
            ll_dots.removeAllViews();
            for (int i = 0; i < dots.length; i++) {
                dots[i] = new TextView(getActivity());
                // Html.fromHtml turns the HTML entity into a single dot character, drawn at 35 sp.
                dots[i].setText(Html.fromHtml("&#8226;"));
                dots[i].setTextSize(35);

                dots[i].setTextColor(Color.parseColor("#000000"));
                ll_dots.addView(dots[i]);


            }

            // Guards an empty image list; with four images, dots has four entries.
            if (dots.length > 0)
                dots[currrentpage].setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears items added by the activity or other fragments before inflating this screen's
        // menu, so only the POS certification menu shows.
        menu.clear();
        inflater.inflate(R.menu.pos_certification_menu, menu);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Opens POS_Certification in R.id.main_content with a back-stack entry.
        if (id == R.id.pos_certification) {

            try {
                FragmentManager fragmentManager = getFragmentManager();
                POS_Certification pos_certification = new POS_Certification();
                FragmentTransaction ft1 = fragmentManager.beginTransaction();
                ft1.replace(R.id.main_content, pos_certification);
                ft1.addToBackStack(null);
                ft1.commit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The superclass result is returned for every item, including the one handled above.
        return super.onOptionsItemSelected(item);
    }
}
