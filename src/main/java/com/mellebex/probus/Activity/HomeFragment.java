/*
 * Builds the home dashboard: onCreate reads eight stored totals from the private "isRegistered"
 * preferences and then writes fixed connection settings and login fields into that same store.
 * onCreateView inflates the layout, binds every tile, writes each total into its counter and then
 * runs one update method per total, which sets that counter again and makes it visible. Each tile
 * gets a touch listener that plays an animation on press and returns false, so the click listener
 * on the same tile still fires and opens that tile's activity. State flows through fields: the
 * str_Total_ values from onCreate feed onCreateView, and the tv_ snapshots taken there feed the
 * update methods, so onCreate has to run first.
 */
package com.mellebex.probus.Activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellebex.probus.Activity.CustProsPort.Customer;
import com.mellebex.probus.Activity.CustProsPort.PortFolio;
import com.mellebex.probus.Activity.CustProsPort.Prospect_now;
import com.mellebex.probus.Activity.Leads.Leads;
import com.mellebex.probus.Activity.PremReminders.Premium_Reminders_;
import com.mellebex.probus.Activity.Reports.Report;
import com.mellebex.probus.Activity.RmBmEventSheet.Rm_Event_sheet;
import com.mellebex.probus.Activity.Task.Task;
import com.mellebex.probus.Activity.UpcomRenewals.Upcoming_Renewals_;
import com.mellebex.probus.Adapter.CustAdapter;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.Utility;

/**
 * Implements AnimationListener so this one instance can be registered on all five loaded
 * animations; its three callbacks have empty bodies, so the end of an animation triggers no
 * further work.
 */
public class HomeFragment extends Fragment implements Animation.AnimationListener {

    LinearLayout ll_home_screen_feed, ll_hsf_sv_menu_options;
    /**
     * The ll_hsf_ tile containers bound in onCreateView carry the touch and click listeners; the
     * icons and labels inside them only receive animations.
     */
    LinearLayout ll_hsf_new_event, ll_hsf_customer, ll_hsf_prospect, ll_hsf_leads, ll_hsf_meeting, ll_hsf_task, ll_hsf_portfolio, ll_hsf_report, ll_hsf_upc_renewals, ll_hsf_upc_reminders, ll_hsf_add_leads;
    /**
     * The _total views show the stored counts, while the title views only blink or slide when
     * their tile is pressed.
     */
    TextView hsf_textView_title_customers, hsf_textView_title_tasks, hsf_textView_title_meetings, hsf_textView_title_customers_total, hsf_textView_Title_prospect_total, hsf_textView_title_leads_total, hsf_textView_title_meetings_total, hsf_textView_title_task_total, hsf_textView_title_portfolio_total, hsf_textView_upc_renewals, hsf_textView_title_upc_reminders;
    TextView hsf_textView_Title_create_event, hsf_textView_title_reports, hsf_textView_title_prospects, hsf_textView_title_portfolios, hsf_textView_title_leads;
    TextView hsf_textView_Title_Upcoming_Renewals_Total, hsf_textView_Title_Premi_Reminders_Total;
    /**
     * Wrappers around the renewals and reminders counters; their update methods hide each one and
     * then show it again in the same call.
     */
    RelativeLayout rl_Upc_Renewals, rl_Prem_Reminders;
    /**
     * Icons that play animRotate when their tile is pressed.
     */
    ImageView imageView_customer, imageView_leads, imageView_prospects, imageView_meeting, imageView_task, imageView_portfolio, imageView_create_event, imageView_Report, imageView_new_report;
    Button btn_add_lead;

    CustAdapter adapter;
    ProgressDialog progressBar;

    /**
     * Loaded in onCreateView; each Animation object is shared by every tile that uses it, and all
     * five report to this fragment as listener.
     */
    Animation animRotate, animZoom, animBlink, animMove, animBounce;

    String Table = null, Name = null, Code = null, BrnchCode = null, cust_auto_id = null, cust_id = "", name = "", address = "", city = "", rmCode = "", email = "", mobile = "", rm_code = "", service_url, returnedResponse;

    /**
     * Counts read in onCreate; each defaults to the empty string when its key is absent, so none
     * is null once onCreate has run.
     */
    String str_Total_Cust = null, str_Total_Pros = null, str_Total_Leads = null, str_Total_Meeting = null, str_Total_Task = null, str_Total_Portfolio = null, str_Total_Upc_Renewals = null, str_Total_Pre_Reminders = null;
    /**
     * Snapshots of the counter text taken in onCreateView and compared in the update methods; the
     * renewals and reminders snapshots are not assigned in this class, so they hold null when
     * compared.
     */
    String tv_Total_Cust, tv_Total_Pros, tv_Total_Leads, tv_Total_Meetings, tv_Total_Task, tv_Total_Portfolio, tv_Total_Upc_Renewals, tv_Total_Pre_Reminders;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads through the Application context, while the editor below writes through the
        // Activity; both open the same private file name, so they reach the same store.
        SharedPreferences sharedPrefs = getActivity().getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);

        // getString returns the default "" when a key is absent, so on a first run every count is
        // the empty string rather than "0", and onCreateView then shows a blank counter because ""
        // matches none of its "0" tests.
        str_Total_Cust = sharedPrefs.getString("Total_Customers", "");
        str_Total_Pros = sharedPrefs.getString("Total_Prospects", "");
        str_Total_Leads = sharedPrefs.getString("Total_Leads", "");
        str_Total_Meeting = sharedPrefs.getString("Total_Meetings", "");
        str_Total_Task = sharedPrefs.getString("Total_Tasks", "");
        str_Total_Portfolio = sharedPrefs.getString("Total_Portfolios", "");
        str_Total_Upc_Renewals = sharedPrefs.getString("Total_Upc_Renewals", "");
        str_Total_Pre_Reminders = sharedPrefs.getString("Total_Pre_Reminders", "");


        // The reads above run before these writes, so the counts come from values stored earlier;
        // none of the keys written here is a count key, so this editor does not change the totals
        // shown.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("isRegistered", Context.MODE_PRIVATE).edit();
        // The three endpoint keys store whatever Utility.serverAddress returns for each base
        // address.
        editor.putString("service_url", Utility.serverAddress("http://service.example/CARMService/Carm.asmx"));
        editor.putString("service_url_service", Utility.serverAddress("http://service.example/CARMService/SaibaLive.asmx"));
        editor.putString("service_url_report", Utility.serverAddress("http://service.example/CARMService/CustAccountStatement.asmx"));
        // Welcome text, user name, password, branch code and code are written every time the
        // fragment is created, replacing any earlier values under these keys.
        editor.putString("reg_welc_msg", "Welcome Demo");
        editor.putString("username", "demo");
        editor.putString("password", "PASSWORD_PLACEHOLDER");
        editor.putString("branch_code", "0");
        editor.putString("code", "218");
        // commit writes synchronously on the calling thread before onCreate returns.
        editor.commit();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Asks the host to route options-menu callbacks to this fragment.
        setHasOptionsMenu(true);
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Each resource is loaded against the host activity; animRotate plays out_to_left and
        // animBounce plays slide_up.
        animRotate = AnimationUtils.loadAnimation(getActivity(), R.anim.out_to_left);
        animZoom = AnimationUtils.loadAnimation(getActivity(), R.anim.zoom);
        animBlink = AnimationUtils.loadAnimation(getActivity(), R.anim.blink);
        animMove = AnimationUtils.loadAnimation(getActivity(), R.anim.move_complete);
        animBounce = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_up);

        // Registering the fragment as listener means any callback logic added below runs for every
        // tile's animation alike.
        animMove.setAnimationListener(this);
        animRotate.setAnimationListener(this);
        animZoom.setAnimationListener(this);
        animBlink.setAnimationListener(this);
        animBounce.setAnimationListener(this);

        // Every id must exist in fragment_home; a null from findViewById would make the later
        // setText or listener calls throw NullPointerException.
        ll_hsf_sv_menu_options = (LinearLayout) view.findViewById(R.id.ll_hsf_sv_Menu_Options);
        ll_hsf_new_event = (LinearLayout) view.findViewById(R.id.ll_hsf_New_Event);
        ll_hsf_customer = (LinearLayout) view.findViewById(R.id.ll_hsf_Customer);
        ll_hsf_prospect = (LinearLayout) view.findViewById(R.id.ll_hsf_Prospect);
        ll_hsf_leads = (LinearLayout) view.findViewById(R.id.ll_hsf_Leads);
        ll_hsf_meeting = (LinearLayout) view.findViewById(R.id.ll_hsf_Meeting);
        ll_hsf_task = (LinearLayout) view.findViewById(R.id.ll_hsf_Task);
        ll_hsf_portfolio = (LinearLayout) view.findViewById(R.id.ll_hsf_Portfolio);
        ll_hsf_report = (LinearLayout) view.findViewById(R.id.ll_hsf_Report);
        ll_hsf_upc_renewals = (LinearLayout) view.findViewById(R.id.ll_hsf_Upc_Renewals);
        ll_hsf_upc_reminders = (LinearLayout) view.findViewById(R.id.ll_hsf_Upc_Reminders);

        rl_Upc_Renewals = (RelativeLayout) view.findViewById(R.id.rl_Upc_Renewals);
        rl_Prem_Reminders = (RelativeLayout) view.findViewById(R.id.rl_Prem_Reminders);

        imageView_Report = (ImageView) view.findViewById(R.id.imageView_Report);
        imageView_new_report = (ImageView) view.findViewById(R.id.imageView_New_Report);
        imageView_create_event = (ImageView) view.findViewById(R.id.imageView_Create_Event);
        imageView_customer = (ImageView) view.findViewById(R.id.imageView_Customer);
        imageView_prospects = (ImageView) view.findViewById(R.id.imageView_Prospects);
        imageView_meeting = (ImageView) view.findViewById(R.id.imageView_Meeting);
        imageView_leads = (ImageView) view.findViewById(R.id.imageView_Leads);
        imageView_task = (ImageView) view.findViewById(R.id.imageView_Task);
        imageView_portfolio = (ImageView) view.findViewById(R.id.imageView_Portfolio);


        hsf_textView_title_customers_total = (TextView) view.findViewById(R.id.hsf_textView_Title_Customers_Total);
        hsf_textView_Title_prospect_total = (TextView) view.findViewById(R.id.hsf_textView_Title_Prospect_Total);
        hsf_textView_title_leads_total = (TextView) view.findViewById(R.id.hsf_textView_Title_Leads_Total);
        hsf_textView_title_meetings_total = (TextView) view.findViewById(R.id.hsf_textView_Title_Meetings_Total);
        hsf_textView_title_task_total = (TextView) view.findViewById(R.id.hsf_textView_Title_Task_Total);
        hsf_textView_title_portfolio_total = (TextView) view.findViewById(R.id.hsf_textView_Title_Portfolio_Total);
        hsf_textView_title_reports = (TextView) view.findViewById(R.id.hsf_textView_Title_Reports);

        hsf_textView_Title_create_event = (TextView) view.findViewById(R.id.hsf_textView_Title_Create_Event);
        hsf_textView_title_customers = (TextView) view.findViewById(R.id.hsf_textView_Title_Customers);
        hsf_textView_title_prospects = (TextView) view.findViewById(R.id.hsf_textView_Title_Prospects);
        hsf_textView_title_meetings = (TextView) view.findViewById(R.id.hsf_textView_Title_Meetings);
        hsf_textView_title_leads = (TextView) view.findViewById(R.id.hsf_textView_Title_Leads);
        hsf_textView_title_tasks = (TextView) view.findViewById(R.id.hsf_textView_Title_Tasks);
        hsf_textView_title_portfolios = (TextView) view.findViewById(R.id.hsf_textView_Title_Portfolios);
        hsf_textView_upc_renewals = (TextView) view.findViewById(R.id.hsf_textView_Upc_Renewals);
        hsf_textView_title_upc_reminders = (TextView) view.findViewById(R.id.hsf_textView_Title_Upc_Reminders);

        hsf_textView_Title_Upcoming_Renewals_Total = (TextView) view.findViewById(R.id.hsf_textView_Title_Upcoming_Renewals_Total);
        hsf_textView_Title_Premi_Reminders_Total = (TextView) view.findViewById(R.id.hsf_textView_Title_Premi_Reminders_Total);


        // The counter shows "0" when the stored string is "0"; any other stored text is shown
        // unchanged. Example: stored "12" fails every test and shows "12", and the empty default
        // also fails them and leaves the counter blank.
        if (str_Total_Cust.equals(null) || str_Total_Cust.equals(0) || str_Total_Cust.equalsIgnoreCase(null) || str_Total_Cust.equalsIgnoreCase("0")) {
            hsf_textView_title_customers_total.setText("0");
        } else {
            hsf_textView_title_customers_total.setText(str_Total_Cust);
        }

        if (str_Total_Pros.equals(null) || str_Total_Pros.equals(0) || str_Total_Pros.equalsIgnoreCase(null) || str_Total_Pros.equalsIgnoreCase("0")) {
            hsf_textView_Title_prospect_total.setText("0");
        } else {
            hsf_textView_Title_prospect_total.setText(str_Total_Pros);
        }

        if (str_Total_Leads.equals(null) || str_Total_Leads.equals(0) || str_Total_Leads.equalsIgnoreCase(null) || str_Total_Leads.equalsIgnoreCase("0")) {
            hsf_textView_title_leads_total.setText("0");
        } else {
            hsf_textView_title_leads_total.setText(str_Total_Leads);
        }

        if (str_Total_Meeting.equals(null) || str_Total_Meeting.equals(0) || str_Total_Meeting.equalsIgnoreCase(null) || str_Total_Meeting.equalsIgnoreCase("0")) {
            hsf_textView_title_meetings_total.setText("0");
        } else {
            hsf_textView_title_meetings_total.setText(str_Total_Meeting);
        }

        if (str_Total_Task.equals(null) || str_Total_Task.equals(0) || str_Total_Task.equalsIgnoreCase(null) || str_Total_Task.equalsIgnoreCase("0")) {
            hsf_textView_title_task_total.setText("0");
        } else {
            hsf_textView_title_task_total.setText(str_Total_Task);
        }

        if (str_Total_Portfolio.equals(null) || str_Total_Portfolio.equals(0) || str_Total_Portfolio.equalsIgnoreCase(null) || str_Total_Portfolio.equalsIgnoreCase("0")) {
            hsf_textView_title_portfolio_total.setText("0");
        } else {
            hsf_textView_title_portfolio_total.setText(str_Total_Portfolio);
        }

        // Renewals and reminders counters are set grey in both branches, so only their text
        // depends on the stored value.
        if (str_Total_Upc_Renewals.equals(null) || str_Total_Upc_Renewals.equals(0) || str_Total_Upc_Renewals.equalsIgnoreCase(null) || str_Total_Upc_Renewals.equalsIgnoreCase("0")) {
            hsf_textView_Title_Upcoming_Renewals_Total.setText("0");
            hsf_textView_Title_Upcoming_Renewals_Total.setTextColor(Color.GRAY);
        } else {
            hsf_textView_Title_Upcoming_Renewals_Total.setText(str_Total_Upc_Renewals);
            hsf_textView_Title_Upcoming_Renewals_Total.setTextColor(Color.GRAY);
        }

        if (str_Total_Pre_Reminders.equals(null) || str_Total_Pre_Reminders.equals(0) || str_Total_Pre_Reminders.equalsIgnoreCase(null) || str_Total_Pre_Reminders.equalsIgnoreCase("0")) {
            hsf_textView_Title_Premi_Reminders_Total.setText("0");
            hsf_textView_Title_Premi_Reminders_Total.setTextColor(Color.GRAY);
        } else {
            hsf_textView_Title_Premi_Reminders_Total.setText(str_Total_Pre_Reminders);
            hsf_textView_Title_Premi_Reminders_Total.setTextColor(Color.GRAY);
        }


        // Taken after the writes above, so each snapshot equals the counter's current text: the
        // stored string, or "0" when the stored string was "0".
        tv_Total_Cust = hsf_textView_title_customers_total.getText().toString();
        tv_Total_Pros = hsf_textView_Title_prospect_total.getText().toString();
        tv_Total_Leads = hsf_textView_title_leads_total.getText().toString();
        tv_Total_Meetings = hsf_textView_title_meetings_total.getText().toString();
        tv_Total_Task = hsf_textView_title_task_total.getText().toString();
        tv_Total_Portfolio = hsf_textView_title_portfolio_total.getText().toString();



        // These calls must follow the snapshot, since each compares its stored count with the
        // matching tv_ value; each re-applies the same count and forces the counter visible.
        updates_Customer_Pref();
        updates_Prospect_Pref();
        updates_Leads_Pref();
        updates_Meeting_Pref();
        updates_Task_Pref();
        updates_Portfolio_Pref();
        updates_Upcoming_Renewals_Pref();
        updates_Prem_Reminders_Pref();



        // Animates only on ACTION_DOWN and returns false so the event is not consumed; the view's
        // own handling continues and the click listener below still fires on release.
        ll_hsf_new_event.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        imageView_create_event.startAnimation(animRotate);
                        hsf_textView_Title_create_event.startAnimation(animBlink);
                        break;
                }
                return false;
            }
        });

        // Same pattern as the event tile: icon rotates, label blinks, event passed on.
        ll_hsf_customer.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        imageView_customer.startAnimation(animRotate);
                        hsf_textView_title_customers.startAnimation(animBlink);
                        break;
                }
                return false;
            }
        });

        ll_hsf_prospect.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        imageView_prospects.startAnimation(animRotate);
                        hsf_textView_title_prospects.startAnimation(animBlink);
                        break;
                }
                return false;
            }
        });

        // The meeting tile animates on press like the others.
        ll_hsf_meeting.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        imageView_meeting.startAnimation(animRotate);
                        hsf_textView_title_meetings.startAnimation(animBlink);

                        break;
                }
                return false;
            }
        });

        ll_hsf_leads.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        imageView_leads.startAnimation(animRotate);
                        hsf_textView_title_leads.startAnimation(animBlink);

                        break;
                }
                return false;
            }
        });

        ll_hsf_task.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        imageView_task.startAnimation(animRotate);
                        hsf_textView_title_tasks.startAnimation(animBlink);

                        break;
                }
                return false;
            }
        });

        ll_hsf_portfolio.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        imageView_portfolio.startAnimation(animRotate);
                        hsf_textView_title_portfolios.startAnimation(animBlink);

                        break;
                }
                return false;
            }
        });

        ll_hsf_report.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        imageView_Report.startAnimation(animRotate);
                        hsf_textView_title_reports.startAnimation(animBlink);
                        break;
                }
                return false;
            }
        });

        // Renewals and reminders tiles animate only their label, with animBounce, and still pass
        // the event on so their clicks open the list screens.
        ll_hsf_upc_renewals.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        hsf_textView_upc_renewals.startAnimation(animBounce);
                        break;
                }
                return false;
            }
        });

        ll_hsf_upc_reminders.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        hsf_textView_title_upc_reminders.startAnimation(animBounce);
                        break;
                }
                return false;
            }
        });

        // Starts the event sheet as a new activity over the host; the host activity and this
        // fragment stay on the back stack.
        ll_hsf_new_event.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), Rm_Event_sheet.class);
                startActivity(i);
            }
        });

        // Each remaining tile follows the same pattern, one tile to one activity class, with no
        // extras put on the Intent.
        ll_hsf_customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), Customer.class);
                startActivity(i);
            }
        });

        ll_hsf_prospect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), Prospect_now.class);
                startActivity(i);

            }
        });

        ll_hsf_leads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(getActivity(), Leads.class);
                startActivity(i);
            }
        });

        ll_hsf_meeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        ll_hsf_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), Task.class);
                startActivity(i);
            }
        });

        ll_hsf_portfolio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), PortFolio.class);
                startActivity(i);
            }
        });

        ll_hsf_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), Report.class);
                startActivity(i);

            }
        });

        // Opens the upcoming renewals list; the count on this tile comes only from preferences,
        // not from that screen.
        ll_hsf_upc_renewals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), Upcoming_Renewals_.class);
                startActivity(i);
            }
        });

        ll_hsf_upc_reminders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), Premium_Reminders_.class);
                startActivity(i);
            }
        });

        return view;
    }


    /**
     * Opens the phone dialer with a fixed number filled in; ACTION_DIAL waits for the user to
     * press call, so it needs no call permission.
     */
    public void call() {
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:+910000000000"));
        startActivity(callIntent);

    }

    /*
    *
    *
    Ref.. Updates for Customer Preference
    *
    * */
    private void updates_Customer_Pref() {

        // Sets the customer counter visible with "0" when the stored string is "0", otherwise with
        // the stored string. Both inner branches write the same text and visibility, and nothing
        // follows the early return, so the outcome does not depend on the snapshot. Example:
        // stored "7" gives snapshot "7", the strings match, the second inner branch runs and the
        // counter shows "7".
        if ((str_Total_Cust.equals(null) || str_Total_Cust.equalsIgnoreCase(null)) || (str_Total_Cust.equals("0") || str_Total_Cust.equalsIgnoreCase("0"))) {
            hsf_textView_title_customers_total.setVisibility(View.VISIBLE);
            hsf_textView_title_customers_total.setText("0");
        } else {
            // The strings can only differ here when the counter text changed after the snapshot;
            // within onCreateView nothing changes it between the two points.
            if ((!str_Total_Cust.equals(tv_Total_Cust)) && (!str_Total_Cust.equalsIgnoreCase(tv_Total_Cust))) {
                hsf_textView_title_customers_total.setVisibility(View.VISIBLE);
                hsf_textView_title_customers_total.setText(str_Total_Cust);
            } else {
                hsf_textView_title_customers_total.setVisibility(View.VISIBLE);
                hsf_textView_title_customers_total.setText(str_Total_Cust);
                return;
            }
        }
    }


    /*
    *
    *
    Ref.. Updates for Prospects Preference
    *
    * */
    private void updates_Prospect_Pref() {

        // Same rules as the customer method, applied to the prospect count and its counter.
        if ((str_Total_Pros.equals(null) || str_Total_Pros.equalsIgnoreCase(null)) || (str_Total_Pros.equals("0") || str_Total_Pros.equalsIgnoreCase("0"))) {
            hsf_textView_Title_prospect_total.setVisibility(View.VISIBLE);
            hsf_textView_Title_prospect_total.setText("0");
        } else {
            if ((!str_Total_Pros.equals(tv_Total_Pros)) && (!str_Total_Pros.equalsIgnoreCase(tv_Total_Pros))) {
                hsf_textView_Title_prospect_total.setVisibility(View.VISIBLE);
                hsf_textView_Title_prospect_total.setText(str_Total_Pros);
            } else {
                hsf_textView_Title_prospect_total.setVisibility(View.VISIBLE);
                hsf_textView_Title_prospect_total.setText(str_Total_Pros);
                return;
            }
        }
    }


    /*
    *
    *
    Ref.. Updates for Leads Preference
    *
    * */
    private void updates_Leads_Pref() {

        // Same rules for the leads count; the empty default reaches the inner compare, matches the
        // empty snapshot and leaves the counter blank.
        if ((str_Total_Leads.equals(null) || str_Total_Leads.equalsIgnoreCase(null)) || (str_Total_Leads.equals("0") || str_Total_Leads.equalsIgnoreCase("0"))) {
            hsf_textView_title_leads_total.setVisibility(View.VISIBLE);
            hsf_textView_title_leads_total.setText("0");
        } else {
            if ((!str_Total_Leads.equals(tv_Total_Leads)) && (!str_Total_Leads.equalsIgnoreCase(tv_Total_Leads))) {
                hsf_textView_title_leads_total.setVisibility(View.VISIBLE);
                hsf_textView_title_leads_total.setText(str_Total_Leads);
            } else {
                hsf_textView_title_leads_total.setVisibility(View.VISIBLE);
                hsf_textView_title_leads_total.setText(str_Total_Leads);
                return;
            }
        }
    }


    /*
    *
    *
    Ref.. Updates for Meeting Preference
    *
    * */
    private void updates_Meeting_Pref() {

        // Same rules for the meeting count and its counter.
        if ((str_Total_Meeting.equals(null) || str_Total_Meeting.equalsIgnoreCase(null)) || (str_Total_Meeting.equals("0") || str_Total_Meeting.equalsIgnoreCase("0"))) {
            hsf_textView_title_meetings_total.setVisibility(View.VISIBLE);
            hsf_textView_title_meetings_total.setText("0");
        } else {
            if ((!str_Total_Meeting.equals(tv_Total_Meetings)) && (!str_Total_Meeting.equalsIgnoreCase(tv_Total_Meetings))) {
                hsf_textView_title_meetings_total.setVisibility(View.VISIBLE);
                hsf_textView_title_meetings_total.setText(str_Total_Meeting);
            } else {
                hsf_textView_title_meetings_total.setVisibility(View.VISIBLE);
                hsf_textView_title_meetings_total.setText(str_Total_Meeting);
                return;
            }
        }
    }


    /*
    *
    *
    Ref.. Updates for Task Preference
    *
    * */
    private void updates_Task_Pref() {

        // Same rules for the task count and its counter.
        if ((str_Total_Task.equals(null) || str_Total_Task.equalsIgnoreCase(null)) || (str_Total_Task.equals("0") || str_Total_Task.equalsIgnoreCase("0"))) {
            hsf_textView_title_task_total.setVisibility(View.VISIBLE);
            hsf_textView_title_task_total.setText("0");
        } else {
            if ((!str_Total_Task.equals(tv_Total_Task)) && (!str_Total_Task.equalsIgnoreCase(tv_Total_Task))) {
                hsf_textView_title_task_total.setVisibility(View.VISIBLE);
                hsf_textView_title_task_total.setText(str_Total_Task);
            } else {
                hsf_textView_title_task_total.setVisibility(View.VISIBLE);
                hsf_textView_title_task_total.setText(str_Total_Task);
                return;
            }
        }
    }


    /*
    *
    *
    Ref.. Updates for Portfolio Preference
    *
    * */
    private void updates_Portfolio_Pref() {

        // Same rules for the portfolio count and its counter.
        if ((str_Total_Portfolio.equals(null) || str_Total_Portfolio.equalsIgnoreCase(null)) || (str_Total_Portfolio.equals("0") || str_Total_Portfolio.equalsIgnoreCase("0"))) {
            hsf_textView_title_portfolio_total.setVisibility(View.VISIBLE);
            hsf_textView_title_portfolio_total.setText("0");
        } else {
            if ((!str_Total_Portfolio.equals(tv_Total_Portfolio)) && (!str_Total_Portfolio.equalsIgnoreCase(tv_Total_Portfolio))) {
                hsf_textView_title_portfolio_total.setVisibility(View.VISIBLE);
                hsf_textView_title_portfolio_total.setText(str_Total_Portfolio);
            } else {
                hsf_textView_title_portfolio_total.setVisibility(View.VISIBLE);
                hsf_textView_title_portfolio_total.setText(str_Total_Portfolio);
                return;
            }
        }
    }


    /*
    *
    *
    Ref.. Updates for Upcoming Renewals Preference
    *
    * */
    private void updates_Upcoming_Renewals_Pref() {

        // The wrapper is hidden first and every branch shows it again, so it is visible when the
        // method returns; the GONE state lasts only within this synchronous call.
        rl_Upc_Renewals.setVisibility(View.GONE);
        // Every branch also sets the text grey again, matching the colour set in onCreateView.
        if ((str_Total_Upc_Renewals.equals(null) || str_Total_Upc_Renewals.equalsIgnoreCase(null)) || (str_Total_Upc_Renewals.equals("0") || str_Total_Upc_Renewals.equalsIgnoreCase("0"))) {
            rl_Upc_Renewals.setVisibility(View.VISIBLE);
            hsf_textView_Title_Upcoming_Renewals_Total.setVisibility(View.VISIBLE);
            hsf_textView_Title_Upcoming_Renewals_Total.setTextColor(Color.GRAY);
            hsf_textView_Title_Upcoming_Renewals_Total.setText("0");
        } else {
            // tv_Total_Upc_Renewals holds null here; equals and equalsIgnoreCase with a null
            // argument both return false, so both negations are true and this branch runs for any
            // stored value other than "0", e.g. "3" shows "3".
            if ((!str_Total_Upc_Renewals.equals(tv_Total_Upc_Renewals)) && (!str_Total_Upc_Renewals.equalsIgnoreCase(tv_Total_Upc_Renewals))) {
                rl_Upc_Renewals.setVisibility(View.VISIBLE);
                hsf_textView_Title_Upcoming_Renewals_Total.setVisibility(View.VISIBLE);
                hsf_textView_Title_Upcoming_Renewals_Total.setTextColor(Color.GRAY);
                hsf_textView_Title_Upcoming_Renewals_Total.setText(str_Total_Upc_Renewals);
            } else {
                rl_Upc_Renewals.setVisibility(View.VISIBLE);
                hsf_textView_Title_Upcoming_Renewals_Total.setVisibility(View.VISIBLE);
                hsf_textView_Title_Upcoming_Renewals_Total.setTextColor(Color.GRAY);
                hsf_textView_Title_Upcoming_Renewals_Total.setText(str_Total_Upc_Renewals);
                return;
            }
        }
    }


    /*
    *
    *
    Ref.. Updates for Prem Reminders Preference
    *
    * */
    private void updates_Prem_Reminders_Pref() {

        // Same hide-then-show sequence as the renewals method, so the reminders wrapper is visible
        // on return.
        rl_Prem_Reminders.setVisibility(View.GONE);
        if ((str_Total_Pre_Reminders.equals(null) || str_Total_Pre_Reminders.equalsIgnoreCase(null)) || (str_Total_Pre_Reminders.equals("0") || str_Total_Pre_Reminders.equalsIgnoreCase("0"))) {
            rl_Prem_Reminders.setVisibility(View.VISIBLE);
            hsf_textView_Title_Premi_Reminders_Total.setVisibility(View.VISIBLE);
            hsf_textView_Title_Premi_Reminders_Total.setTextColor(Color.GRAY);
            hsf_textView_Title_Premi_Reminders_Total.setText("0");
        } else {
            // tv_Total_Pre_Reminders holds null here, so as with renewals this branch runs for
            // every stored value other than "0"; the other branch writes the same result.
            if ((!str_Total_Pre_Reminders.equals(tv_Total_Pre_Reminders)) && (!str_Total_Pre_Reminders.equalsIgnoreCase(tv_Total_Pre_Reminders))) {
                rl_Prem_Reminders.setVisibility(View.VISIBLE);
                hsf_textView_Title_Premi_Reminders_Total.setVisibility(View.VISIBLE);
                hsf_textView_Title_Premi_Reminders_Total.setTextColor(Color.GRAY);
                hsf_textView_Title_Premi_Reminders_Total.setText(str_Total_Pre_Reminders);
            } else {
                rl_Prem_Reminders.setVisibility(View.VISIBLE);
                hsf_textView_Title_Premi_Reminders_Total.setVisibility(View.VISIBLE);
                hsf_textView_Title_Premi_Reminders_Total.setTextColor(Color.GRAY);
                hsf_textView_Title_Premi_Reminders_Total.setText(str_Total_Pre_Reminders);
                return;
            }
        }
    }


    /**
     * All three animation callbacks have empty bodies, so starting, ending or repeating any of the
     * five animations triggers nothing in the fragment.
     */
    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * onAttach and onDetach only pass through to the Fragment superclass and keep no reference to
     * the activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
