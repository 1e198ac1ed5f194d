/*
 * Shows leads fetched from a web service one first letter at a time, using 26 letter buttons, a
 * name search, a list/grid toggle, pull-to-refresh and an add button. onCreate reads login and
 * service settings from the "isRegistered" preferences; onCreateView builds the view and, when
 * online, runs ShowGetCustomerProspectAlphabet, which fills alphabet_list, marks the first
 * returned letter, starts ShowCustomerAsyncTask and hides letters missing from the reply.
 * ShowCustomerAsyncTask posts selectName to GetCustomerProspect, parses each
 * ForGetCustomerProspect element into a Leads_Pojo in the shared BasicUtility.lead_list(), and
 * binds a new adapter to it. selectName must be set before a load starts; tapping a row opens
 * Lead_update with that lead's fields.
 */
package com.mellebex.probus.Activity.Leads;

import android.app.AlertDialog;
import android.app.Fragment;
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
import android.support.design.widget.FloatingActionButton;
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
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.Adapter.RecyclerListLeadsAdapter;
import com.mellebex.probus.Location.GPSTracker;
import com.mellebex.probus.Location.LocationDetector;
import com.mellebex.probus.PojoModel.Leads_Pojo;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.BasicUtility;
import com.mellebex.probus.Utility.ConnectionDetector;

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
 * Data passes between the click handlers, the two AsyncTask classes and the menu handlers through
 * fields, not through task parameters or results, because both tasks are declared with Void types.
 * The class implements OnQueryTextListener so that the SearchView added in onCreateOptionsMenu can
 * hand each change of its text straight to onQueryTextChange, which forwards it to the adapter's
 * filter.
 */
public class Leads extends Fragment implements SearchView.OnQueryTextListener {
    /**
     * Bundle key that onSaveInstanceState writes the current LayoutManagerType under and that
     * onCreateView reads back, so a recreated fragment keeps the list or grid mode the user last
     * chose.
     */
    private static final String KEY_LAYOUT_MANAGER = "layoutManager";
    /**
     * One button per letter, each found in onCreateView by the id with the same letter. At most
     * one carries the colorPrimaryMagentaMark background at a time, because every
     * xx_btn_background helper resets all 26 before marking its own letter.
     */
    Button btn_cust_A, btn_cust_N, btn_cust_B, btn_cust_O, btn_cust_C, btn_cust_P, btn_cust_D, btn_cust_Q, btn_cust_E,
            btn_cust_F, btn_cust_S, btn_cust_G, btn_cust_R, btn_cust_H, btn_cust_I, btn_cust_T, btn_cust_J,
            btn_cust_U, btn_cust_K, btn_cust_V, btn_cust_L, btn_cust_W, btn_cust_M, btn_cust_X, btn_cust_Y, btn_cust_Z;
    /**
     * Filled in onCreate from the "isRegistered" preferences with an empty default. Code and
     * BrnchCode go out as the Code and BranchCode form fields of both requests, and username is
     * the first argument passed to LocationDetector after a successful load.
     */
    String username = null, Code = null, BrnchCode = null;
    /**
     * Holds only the most recent custom toast; custom_Toast replaces it on every call, and
     * onDestroyView cancels whatever it holds when the view is torn down.
     */
    Toast toast;
    /**
     * Created in onCreateView and asked once whether a connection exists; the answer decides
     * whether the first load starts at all.
     */
    private ConnectionDetector cd;
    /**
     * Created in onCreateView; it is asked for coordinates there, and ShowCustomerAsyncTask asks
     * it again after each non-empty load whether location is available before sending the
     * position.
     */
    GPSTracker gps;
    /**
     * Stay at the Java default of 0.0 when the tracker cannot give a location, so lat and longs
     * then hold "0.0".
     */
    double lati, longi;
    /**
     * lat and longs are the string forms of lati and longi made once in onCreateView. service_url
     * is the base that both POST endpoints are appended to, and service_url_service is the last
     * argument given to LocationDetector.
     */
    String lat, longs, service_url, service_url_service;
    /**
     * Despite its name, this holds the Settings.Secure.ANDROID_ID string read in onCreateView; it
     * is sent as the second argument to LocationDetector.
     */
    String imei;
    Boolean autoRefreshPref;
    /**
     * Besides handling pull-to-refresh, its isRefreshing state tells ShowCustomerAsyncTask whether
     * a ProgressDialog is needed, since a pull already shows the refresh spinner.
     */
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Shared by both tasks: each onPreExecute that shows a dialog replaces this reference, and
     * each onPostExecute dismisses whichever dialog it holds at that moment. The alphabet task
     * dismisses its dialog before it starts the lead task, which then shows a new one.
     */
    ProgressDialog progressBar;
    /**
     * Bound to a new RecyclerListLeadsAdapter after every lead load; its layout manager is swapped
     * by setRecyclerViewLayoutManager.
     */
    RecyclerView mRecyclerView;
    /**
     * Null until the first lead load finishes, which is why onQueryTextChange checks it before
     * filtering and why row clicks can only arrive once rows exist.
     */
    RecyclerListLeadsAdapter mRecyclerListLeadsAdapter;
    /**
     * Opens Add_lead; the click handler is set in onCreateView.
     */
    FloatingActionButton floatingActionButton;
    LinearLayout ll_horizontal_sv;
    HorizontalScrollView horizontal_sv_buttons;
    /**
     * Raw body of the last GetCustomerProspect reply, with line breaks removed while reading. It
     * is written and parsed within customer_list_parsing on the background thread.
     */
    String returnedResponse;
    /**
     * Stays null until a GetCustomerProspectAlphabet reply has been read to the end; the alphabet
     * task's onPostExecute treats null as "no reply" and stops before touching the buttons or
     * starting a load.
     */
    String returnedResponseAlphabet;
    /**
     * Letters taken from the "name" children of the alphabet reply, in reply order and with
     * duplicates kept. Index 0 becomes the first selected letter, and any letter from A to Z
     * missing from the list has its button hidden.
     */
    ArrayList<String> alphabet_list = new ArrayList<>();
    /**
     * Sent as the Usertype form field of both requests.
     */
    String appUsertype = "";
    /**
     * The letter sent as the Name field of the lead request. It is empty until a letter is chosen;
     * if the alphabet reply yields no letters, it stays empty, no button matches it, and the first
     * load sends an empty Name.
     */
    String selectName = "";
    int int_total_Leads;
    String str_total_Leads = "";
    /**
     * Overwritten from the tapped lead in the row click handler just before being copied into the
     * Lead_update extras; nothing else in the class reads them, so they only ever reflect the last
     * tapped row.
     */
    String cust_id = "", name = "", address = "", city = "", mob = "", email = "", pre = "", state = "",
            contactPerson = "", remarks = "", website = "", fax = "", phone = "", pin = "", country = "";
    /**
     * Number of columns in grid mode; with 2 columns, item position 7 lands in row 3 (7 / 2),
     * right-hand column (7 % 2 = 1), counting from 0.
     */
    private static final int SPAN_COUNT = 2;
    /**
     * The list or grid mode currently applied to mRecyclerView. It is restored from the bundle in
     * onCreateView, toggled from the menu, reapplied after every load and saved in
     * onSaveInstanceState.
     */
    protected LayoutManagerType mCurrentLayoutManagerType;
    /**
     * The layout manager most recently given to mRecyclerView; setRecyclerViewLayoutManager
     * creates a new instance on every call rather than reusing this one.
     */
    protected RecyclerView.LayoutManager mLayoutManager;
    /**
     * The two display modes; being an enum, a value can be put in the saved-state Bundle as a
     * Serializable.
     */
    private enum LayoutManagerType {
        GRID_LAYOUT_MANAGER,
        LINEAR_LAYOUT_MANAGER
    }
    /**
     * Result of the single connection check in onCreateView. It only gates the alphabet load
     * there; refresh, menu refresh and letter taps start ShowCustomerAsyncTask without checking
     * again.
     */
    private Boolean isInternetConnection = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        SharedPreferences prefs;
        // Read through the Application context from the private "isRegistered" file, so the values
        // are the ones stored there by whichever screen saved them, not per-activity preferences.
        prefs = getActivity().getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        username = prefs.getString("username", "");
        Code = prefs.getString("code", "");
        appUsertype = prefs.getString("usertype", "");
        BrnchCode = prefs.getString("branch_code", "");
        service_url = prefs.getString("service_url", "");
        service_url_service = prefs.getString("service_url_service", "");
        autoRefreshPref = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("AutoRefresh", false);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // Applies the magenta theme to the host activity itself, not just to this fragment's view.
        getActivity().setTheme(R.style.ThemeMagenta);
        // The cast requires the host to be an AppCompatActivity; getSupportActionBar can return
        // null when the theme has no action bar, hence the check.
        ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryMagenta)));
        }
        // Window.setNavigationBarColor and setStatusBarColor exist only from API 21 (Lollipop), so
        // older devices skip the bar colouring.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Color the navigation and status bars
            getActivity().getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryMagenta));
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkMagenta));
        }
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.recycler_view_list_floating_all, container, false);
        view.setBackgroundColor(Color.WHITE);
         horizontal_sv_buttons= (HorizontalScrollView) view.findViewById(R.id.horizontal_sv_buttons);
        horizontal_sv_buttons.setBackgroundColor(getResources().getColor(R.color.colorPrimaryMagenta));

        ll_horizontal_sv= (LinearLayout) view.findViewById(R.id.ll_horizontal_sv);
        ll_horizontal_sv.setBackgroundColor(getResources().getColor(R.color.sysWhite));

        // The layout must contain all 26 button ids; a missing one leaves its field null and the
        // setBackgroundResource call below would throw.
        btn_cust_A = (Button) view.findViewById(R.id.btn_cust_A);
        btn_cust_B = (Button) view.findViewById(R.id.btn_cust_B);
        btn_cust_C = (Button) view.findViewById(R.id.btn_cust_C);
        btn_cust_D = (Button) view.findViewById(R.id.btn_cust_D);
        btn_cust_E = (Button) view.findViewById(R.id.btn_cust_E);
        btn_cust_F = (Button) view.findViewById(R.id.btn_cust_F);
        btn_cust_G = (Button) view.findViewById(R.id.btn_cust_G);
        btn_cust_H = (Button) view.findViewById(R.id.btn_cust_H);
        btn_cust_I = (Button) view.findViewById(R.id.btn_cust_I);
        btn_cust_J = (Button) view.findViewById(R.id.btn_cust_J);
        btn_cust_K = (Button) view.findViewById(R.id.btn_cust_K);
        btn_cust_L = (Button) view.findViewById(R.id.btn_cust_L);
        btn_cust_M = (Button) view.findViewById(R.id.btn_cust_M);
        btn_cust_N = (Button) view.findViewById(R.id.btn_cust_N);
        btn_cust_O = (Button) view.findViewById(R.id.btn_cust_O);
        btn_cust_P = (Button) view.findViewById(R.id.btn_cust_P);
        btn_cust_Q = (Button) view.findViewById(R.id.btn_cust_Q);
        btn_cust_R = (Button) view.findViewById(R.id.btn_cust_R);
        btn_cust_S = (Button) view.findViewById(R.id.btn_cust_S);
        btn_cust_T = (Button) view.findViewById(R.id.btn_cust_T);
        btn_cust_U = (Button) view.findViewById(R.id.btn_cust_U);
        btn_cust_V = (Button) view.findViewById(R.id.btn_cust_V);
        btn_cust_W = (Button) view.findViewById(R.id.btn_cust_W);
        btn_cust_X = (Button) view.findViewById(R.id.btn_cust_X);
        btn_cust_Y = (Button) view.findViewById(R.id.btn_cust_Y);
        btn_cust_Z = (Button) view.findViewById(R.id.btn_cust_Z);
        // Every button starts in the unmarked colour; the marked colour only appears once a letter
        // is selected by a tap or by the alphabet reply.
        btn_cust_A.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_B.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_C.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_D.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_E.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_F.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_G.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_H.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_I.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_J.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_K.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_L.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_M.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_N.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_O.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_P.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_R.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_S.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_T.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_U.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_V.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_W.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_X.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimaryMagenta);

        cd = new ConnectionDetector(getActivity());
        isInternetConnection = cd.isConnectingToInternet();
        // When offline, only a dialog is shown and no task starts, so the list stays empty until
        // the user refreshes or taps a letter.
        if (!isInternetConnection) {
            // setCancelable(false) stops back or outside taps from closing the dialog; with a null
            // listener, OK simply dismisses it.
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.app_name).setCancelable(false)
                    .setMessage("Please check your internet connection")
                    .setPositiveButton("OK", null);
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } else {
            // Once its request is answered, the alphabet task ends by starting ShowCustomerAsyncTask,
            // so this one call loads both the letter bar and the leads for the first letter.
            new ShowGetCustomerProspectAlphabet().execute();
        }

        // Every letter button follows this order: store the letter in selectName, move the
        // highlight, then start a load. The letter has to be stored first because
        // customer_list_parsing reads selectName on the background thread when the task runs; the
        // highlight changes at once, before the reply arrives.
        btn_cust_A.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectName = "A";
                aa_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_B.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectName = "B";
                bb_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_C.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectName = "C";
                cc_btn_background();
               new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_D.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectName = "D";
                dd_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_E.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectName = "E";
                ee_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_F.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectName = "F";
                ff_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_G.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectName = "G";
                gg_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_H.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectName = "H";
                hh_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_I.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectName = "I";
                ii_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_J.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectName = "J";
                jj_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_K.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectName = "K";
                kk_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_L.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectName = "L";
                ll_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_M.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectName = "M";
                mm_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_N.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectName = "N";
                nn_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_O.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectName = "O";
                oo_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_P.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectName = "P";
                pp_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_Q.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectName = "Q";
                qq_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_R.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectName = "R";
                rr_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_S.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectName = "S";
                ss_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_T.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectName = "T";
                tt_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_U.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectName = "U";
                uu_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_V.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectName = "V";
                vv_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_W.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectName = "W";
                ww_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_X.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectName = "X";
                xx_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_Y.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectName = "Y";
                yy_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        // Z is the last of the 26 identical listeners; adding or renaming a letter means changing
        // the button field, its lookup, its listener, its highlight helper and its two checks in
        // the alphabet task's onPostExecute.
        btn_cust_Z.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectName = "Z";
                zz_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });

        // SwipeRefreshLayout
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.activity_main_swipe_refresh_layout);
        // Set Scheme colors for animation
        mSwipeRefreshLayout.setColorSchemeResources(
                R.color.colorPrimaryBlue,
                R.color.colorPrimaryGreen,
                R.color.colorPrimaryRed,
                R.color.colorPrimaryOrange);
        // Replaced a few lines below by setRecyclerViewLayoutManager; since mRecyclerView has no
        // layout manager yet at that point, the carried-over scroll position is 0.
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView = (RecyclerView) view.findViewById(R.id.list);
        floatingActionButton = (FloatingActionButton) view.findViewById(R.id.fab);
        // savedInstanceState is non-null only when the fragment is being recreated, for example
        // after a configuration change; it then holds the value written by onSaveInstanceState.
        if (savedInstanceState != null) {
            mCurrentLayoutManagerType = (LayoutManagerType) savedInstanceState.getSerializable(KEY_LAYOUT_MANAGER);
        } else {
            mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        }
        // Runs before any adapter is set, so the first load starts out in whatever mode was
        // restored or the linear default.
        setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
        //LOCATION TRACKING
        TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(getActivity().TELEPHONY_SERVICE);
        // Settings.Secure.ANDROID_ID gives a per-device identifier string; it is stored in imei
        // and used only as the LocationDetector argument.
        imei = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
        // The location is read only here, so lat and longs keep the values from view creation for
        // every later load in the same view.
        gps = new GPSTracker(getActivity());

        // When the tracker cannot provide a location, the settings alert is shown instead and
        // lati/longi stay 0.0, so lat and longs become "0.0".
        if (gps.canGetLocation()) {
            lati = gps.getLatitude(); // returns latitude
            longi = gps.getLongitude(); // returns longitude

        } else {
            // can't get location
            // GPS or Network is not enabled
            // Ask user to enable GPS/network in settings
            gps.showSettingsAlert();
        }
        // String.valueOf(double) gives the decimal form, for example 12.5 becomes "12.5" and the
        // unset default becomes "0.0".
        lat = String.valueOf(lati);
        longs = String.valueOf(longi);
        // startActivity is wrapped so a failure to open Add_lead, such as the activity being
        // missing from the manifest, is logged instead of crashing the list.
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent addlead = new Intent(getActivity(), Add_lead.class);
                    startActivity(addlead);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("ERRADDLEAD",""+e.getMessage());
                }
            }
        });

        // implement setOnRefreshListener event on SwipeRefreshLayout
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        new ShowCustomerAsyncTask().execute();
                    }
                }
        );
        // Row taps are detected by RecyclerTouchListener rather than by the adapter; it reports
        // the child under the finger and its position to the ClickListener given here.
        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(),
                mRecyclerView, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // position comes from RecyclerView.getChildPosition for the tapped child, and
                // getItem looks it up in the adapter; the result is cast because getItem returns a
                // general type.
                Leads_Pojo Leads_pojo = (Leads_Pojo) mRecyclerListLeadsAdapter.getItem(position);
                // Each getter result is turned into a string with toString, so a getter that
                // returns null here would throw and stop the whole handler before Lead_update
                // opens.
                cust_id = Leads_pojo.getAuto_id().toString();
                name = Leads_pojo.getName().toString();
                String vertical = Leads_pojo.getVerticalType().toString();
                String industry = Leads_pojo.getIndustrySegmentType().toString();
                String org = Leads_pojo.getOrgType().toString();
                String referredBy = Leads_pojo.getReferredBy().toString();
                address = Leads_pojo.getAdress().toString();
                city = Leads_pojo.getCity().toString();
                pre = Leads_pojo.getPre().toString();
                mob = Leads_pojo.getMobile().toString();
                email = Leads_pojo.getEmail().toString();
                state = Leads_pojo.getState().toString();
                contactPerson = Leads_pojo.getContactPerson().toString();
                remarks = Leads_pojo.getRemarks().toString();
                website = Leads_pojo.getWebsite().toString();
                fax = Leads_pojo.getFax().toString();
                phone = Leads_pojo.getPhone().toString();
                pin = Leads_pojo.getPin().toString();
                country = Leads_pojo.getCountry().toString();
                // All nineteen values go to Lead_update as String extras under the keys below;
                // that screen must read the same key names.
                Intent intent = new Intent(getActivity(), Lead_update.class);
                intent.putExtra("cust_id", cust_id);
                intent.putExtra("name", name);
                intent.putExtra("vertical", vertical);
                intent.putExtra("industry", industry);
                intent.putExtra("org", org);
                intent.putExtra("referredBy", referredBy);
                intent.putExtra("city", city);
                intent.putExtra("address", address);
                intent.putExtra("mob", mob);
                intent.putExtra("email", email);
                intent.putExtra("pre", pre);
                intent.putExtra("state", state);
                intent.putExtra("contactPerson", contactPerson);
                intent.putExtra("remarks", remarks);
                intent.putExtra("website", website);
                intent.putExtra("fax", fax);
                intent.putExtra("phone", phone);
                intent.putExtra("pin", pin);
                intent.putExtra("country", country);
                startActivity(intent);
            }

            // Long presses are reported by RecyclerTouchListener but do nothing on this screen.
            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.searching,menu);
        MenuItem search_item = menu.findItem(R.id.search);
        // MenuItemCompat.getActionView returns the action view declared for the search item; the
        // cast requires it to be the support SearchView.
        SearchView sv = (SearchView) MenuItemCompat.getActionView(search_item);
        sv.setQueryHint("Search by name");
        sv.setOnQueryTextListener(this);
        sv.setIconifiedByDefault(false);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle item selection
            switch (item.getItemId()){
                case R.id.menuViewMode:
                    // BasicUtility.lead_list() is the same list the last load filled, so an empty
                    // result from the last letter also blocks the toggle.
                    if (BasicUtility.lead_list().isEmpty()){
                        custom_Toast("Unable to change view mode (List Empty)", R.layout.custom_toast_error);
                    }else{
                        // setRecyclerViewLayoutManager already records the new type, so the next
                        // line only repeats that assignment; the icon is swapped between the two
                        // view-mode resources on each toggle.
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
                    // Uses whatever is in selectName at the time, so the reload is for the letter
                    // last tapped or the first letter from the alphabet reply.
                    new ShowCustomerAsyncTask().execute();
                    break;
            }

            return super.onOptionsItemSelected(item);

    }
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Each time the menu is prepared, the adapter's filter is reapplied with the query shown
        // in the search field.
        MenuItem search_item = menu.findItem(R.id.search);
        String query = "";
        if (search_item != null) {
            SearchView sv = (SearchView) MenuItemCompat.getActionView(search_item);
            query = sv.getQuery().toString();
        }
        onQueryTextChange(query);
    }
    @Override
    public boolean onQueryTextSubmit(String query) {
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (mRecyclerListLeadsAdapter != null) {
            mRecyclerListLeadsAdapter.filter(newText);
        }
        return true;
    }
    @Override
    public void onSaveInstanceState(final Bundle outState) {
        outState.putSerializable(KEY_LAYOUT_MANAGER, mCurrentLayoutManagerType);
        super.onSaveInstanceState(outState);
    }
    /**
     * The layout passed in must contain a TextView with id text_Toast_Message. Each call creates a
     * new Toast and replaces the toast field without cancelling the previous one, so only the
     * newest can be cancelled in onDestroyView.
     */
    private void custom_Toast(String msg, int layout){
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout_toast = inflater.inflate(layout,null);
        TextView text_Toast_Message = (TextView) layout_toast.findViewById(R.id.text_Toast_Message);
        text_Toast_Message.setText(msg);
        toast = new Toast(getActivity());
        toast.setGravity(Gravity.CENTER,0,0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout_toast);
        toast.show();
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
            scrollPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                    .findFirstCompletelyVisibleItemPosition();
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
            default:
                mLayoutManager = new LinearLayoutManager(getActivity());
                mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        }
        // A new layout manager instance is attached on every call, including after each load,
        // where the mode is unchanged but the scroll position is re-derived the same way.
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.scrollToPosition(scrollPosition);
    }
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRREFRDETA", "" + e.getMessage());
        }
    }
    /**
     * Fetches the letters that have leads and sets up the letter bar. It takes and returns
     * nothing: the background step writes returnedResponseAlphabet and alphabet_list, and
     * onPostExecute reads them on the UI thread.
     */
    private class ShowGetCustomerProspectAlphabet extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog can be dismissed by back or an outside tap; that only hides it and does
            // not stop the task, whose onPostExecute still runs.
            progressBar = ProgressDialog.show(getActivity(), "Please wait", "Loading");
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);
        }
        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                getCustomerProspectAlphabet_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (progressBar != null && progressBar.isShowing()) {
                progressBar.dismiss();
            }
            try {
                // Without any reply from the alphabet request, all buttons stay visible and no
                // letter is loaded.
                if (returnedResponseAlphabet == null) {
                    custom_Toast("Unable to load letters", R.layout.custom_toast_error);
                    return;
                }
                // If the reply parsed to no letters, selectName keeps its earlier value, which is
                // empty on the first run.
                if(alphabet_list.size()!=0){
                    selectName = alphabet_list.get(0) ;
                }
                // The 26 checks are independent, but since selectName holds one value at most one
                // can match; a value outside "A" to "Z", such as lower-case "a", marks nothing yet
                // is still sent as Name by the load below.
                if (selectName.equals("A")){
                    aa_btn_background();
                }
                if (selectName.equals("B")){
                    bb_btn_background();
                }
                if (selectName.equals("C")){
                    cc_btn_background();
                }
                if (selectName.equals("D")){
                    dd_btn_background();
                }
                if (selectName.equals("E")){
                    ee_btn_background();
                }
                if (selectName.equals("F")){
                    ff_btn_background();
                }
                if (selectName.equals("G")){
                    gg_btn_background();
                }
                if (selectName.equals("H")){
                    hh_btn_background();
                }
                if (selectName.equals("I")){
                    ii_btn_background();
                }
                if (selectName.equals("J")){
                    jj_btn_background();
                }
                if (selectName.equals("K")){
                    kk_btn_background();
                }
                if (selectName.equals("L")){
                    ll_btn_background();
                }
                if (selectName.equals("M")){
                    mm_btn_background();
                }
                if (selectName.equals("N")){
                    nn_btn_background();
                }
                if (selectName.equals("O")){
                    oo_btn_background();
                }
                if (selectName.equals("P")){
                    pp_btn_background();
                }
                if (selectName.equals("Q")){
                    qq_btn_background();
                }
                if (selectName.equals("R")){
                    rr_btn_background();
                }
                if (selectName.equals("S")){
                    ss_btn_background();
                }
                if (selectName.equals("T")){
                    tt_btn_background();
                }
                if (selectName.equals("U")){
                    uu_btn_background();
                }
                if (selectName.equals("V")){
                    vv_btn_background();
                }
                if (selectName.equals("W")){
                    ww_btn_background();
                }
                if (selectName.equals("X")){
                    xx_btn_background();
                }
                if (selectName.equals("Y")){
                    yy_btn_background();
                }
                if (selectName.equals("Z")){
                    zz_btn_background();
                }
                // AsyncTask.execute calls onPreExecute right away on this thread, so the lead
                // task's dialog appears here, before the buttons below are hidden; its background
                // step reads the selectName chosen above.
                new ShowCustomerAsyncTask().execute();
                // Hide the letters that have no leads
                if (!alphabet_list.contains("A"))
                    btn_cust_A.setVisibility(View.GONE);
                if (!alphabet_list.contains("B"))
                    btn_cust_B.setVisibility(View.GONE);
                if (!alphabet_list.contains("C"))
                    btn_cust_C.setVisibility(View.GONE);
                if (!alphabet_list.contains("D"))
                    btn_cust_D.setVisibility(View.GONE);
                if (!alphabet_list.contains("E"))
                    btn_cust_E.setVisibility(View.GONE);
                if (!alphabet_list.contains("F"))
                    btn_cust_F.setVisibility(View.GONE);
                if (!alphabet_list.contains("G"))
                    btn_cust_G.setVisibility(View.GONE);
                if (!alphabet_list.contains("H"))
                    btn_cust_H.setVisibility(View.GONE);
                if (!alphabet_list.contains("I"))
                    btn_cust_I.setVisibility(View.GONE);
                if (!alphabet_list.contains("J"))
                    btn_cust_J.setVisibility(View.GONE);
                if (!alphabet_list.contains("K"))
                    btn_cust_K.setVisibility(View.GONE);
                if (!alphabet_list.contains("L"))
                    btn_cust_L.setVisibility(View.GONE);
                if (!alphabet_list.contains("M"))
                    btn_cust_M.setVisibility(View.GONE);
                if (!alphabet_list.contains("N"))
                    btn_cust_N.setVisibility(View.GONE);
                if (!alphabet_list.contains("O"))
                    btn_cust_O.setVisibility(View.GONE);
                if (!alphabet_list.contains("P"))
                    btn_cust_P.setVisibility(View.GONE);
                if (!alphabet_list.contains("Q"))
                    btn_cust_Q.setVisibility(View.GONE);
                if (!alphabet_list.contains("R"))
                    btn_cust_R.setVisibility(View.GONE);
                if (!alphabet_list.contains("S"))
                    btn_cust_S.setVisibility(View.GONE);
                if (!alphabet_list.contains("T"))
                    btn_cust_T.setVisibility(View.GONE);
                if (!alphabet_list.contains("U"))
                    btn_cust_U.setVisibility(View.GONE);
                if (!alphabet_list.contains("V"))
                    btn_cust_V.setVisibility(View.GONE);
                if (!alphabet_list.contains("W"))
                    btn_cust_W.setVisibility(View.GONE);
                if (!alphabet_list.contains("X"))
                    btn_cust_X.setVisibility(View.GONE);
                if (!alphabet_list.contains("Y"))
                    btn_cust_Y.setVisibility(View.GONE);
                if (!alphabet_list.contains("Z"))
                    btn_cust_Z.setVisibility(View.GONE);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Loads the leads for selectName and shows them. The background step refills the shared
     * BasicUtility.lead_list(); onPostExecute then binds a new adapter to that list in both the
     * empty and non-empty case, so a load always replaces what was shown before.
     */
    private class ShowCustomerAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Fixes the screen in its current orientation while the load runs; onPostExecute
            // releases it with unlockScreenOrientation once the list is bound.
            lockScreenOrientation();
            // During a pull-to-refresh the swipe spinner already shows progress, so the dialog is
            // shown only for loads started by a letter, the menu or the alphabet task.
            if (!mSwipeRefreshLayout.isRefreshing()) {
                progressBar = ProgressDialog.show(getActivity(),
                        "Please wait", "Loading");
                progressBar.setCancelable(true);
                progressBar.setCanceledOnTouchOutside(true);
            }
        }
        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                customer_list_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                if (progressBar != null && progressBar.isShowing()) {
                    progressBar.dismiss();
                }
                if (BasicUtility.lead_list().isEmpty()) {
                    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    // Re-applies the current mode, which also keeps the first fully visible
                    // position from before the load.
                    setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
                    // The adapter is built over the same list object that BasicUtility.lead_list()
                    // returns, so it shows exactly what customer_list_parsing put there.
                    mRecyclerListLeadsAdapter = new RecyclerListLeadsAdapter(BasicUtility.lead_list());
                    mRecyclerView.setAdapter(mRecyclerListLeadsAdapter);
                    mSwipeRefreshLayout.setRefreshing(false);
                    unlockScreenOrientation();
                    custom_Toast("No Leads Found", R.layout.custom_toast);
                } else {
                    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
                    mRecyclerListLeadsAdapter = new RecyclerListLeadsAdapter(BasicUtility.lead_list());
                    mRecyclerView.setAdapter(mRecyclerListLeadsAdapter);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // The tracker is asked again here, so the position is sent only if location is
                    // available now; the values sent are still the lat and longs captured in
                    // onCreateView.
                    if (gps.canGetLocation()) {
                        // The arguments are, in order: the stored username, the ANDROID_ID
                        // held in imei, latitude, longitude, and service_url_service.
                        new LocationDetector().execute(username, imei, lat, longs, service_url_service);
                    }
                    unlockScreenOrientation();
                    custom_Toast("Leads Updated", R.layout.custom_toast);
                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ERRONPOS", "" + e.getMessage());
            }
        }

        // Keep the current orientation while loading
        private void lockScreenOrientation() {
            // Maps the current configuration orientation to a fixed requested orientation: a
            // device held in landscape gets SCREEN_ORIENTATION_LANDSCAPE, one in portrait gets
            // SCREEN_ORIENTATION_PORTRAIT, and any other value falls back to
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
        /**
         * Sets SCREEN_ORIENTATION_SENSOR, which lets the sensor decide orientation from then on
         * whatever the activity requested before the lock.
         */
        private void unlockScreenOrientation() {
            // Unlock screen orientation
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }

    }
    /**
     * Callback contract between RecyclerTouchListener and the fragment: onClick for a tap and
     * onLongClick for a long press, each with the child view and its position in the RecyclerView.
     */
    public interface ClickListener {
        public void onClick(View view, int position);

        public void onLongClick(View view, int position);
    }
    /**
     * Turns raw touches on the RecyclerView into tap and long-press callbacks without consuming
     * them. It is static, so it keeps no reference to the enclosing fragment, only to the listener
     * it is given and, through the gesture callback, the RecyclerView.
     */
    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        /**
         * The GestureDetector is built with the RecyclerView captured so that the long-press
         * callback, which receives only the MotionEvent, can find the child under the press.
         */
        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Coordinates are from the press event; a press over empty space finds no
                    // child and reports nothing.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            // The child is found from the current event's coordinates; for a tap that is the up
            // event, so the row under the lifted finger is reported.
            View child = rv.findChildViewUnder(e.getX(), e.getY());

            // Every event goes through the detector, but only when it reports a completed tap and
            // a row lies under the finger is onClick called.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }

            // Returning false never claims the gesture, so scrolling and the rows' own touch
            // handling carry on as normal.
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
     * Runs on the background thread in two phases: post the request and read the whole reply into
     * returnedResponse, then parse it into BasicUtility.lead_list(). A network or read failure
     * clears the list and skips parsing; a parse failure leaves the list as far as it got after
     * the clear.
     */
    private void customer_list_parsing() {
        // A new client is made for each call and its connection manager is shut down in finally,
        // so connections are released on success and failure alike.
        HttpClient httpClient = new DefaultHttpClient();
        try {
            HttpContext httpContext = new BasicHttpContext();
            // The endpoint is the stored base with "/GetCustomerProspect" appended; a base of "S"
            // gives "S/GetCustomerProspect".
            HttpPost httpPost = new HttpPost(service_url+ "/GetCustomerProspect");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            // The form field called Table is always the literal "Leads".
            nameValuePairs.add(new BasicNameValuePair("Table", "Leads"));
            // The selected letter goes in the Name field, so the reply depends on selectName
            // having been set before the task started.
            nameValuePairs.add(new BasicNameValuePair("Name",
                    selectName));
            nameValuePairs.add(new BasicNameValuePair("Code", Code));
            nameValuePairs.add(new BasicNameValuePair("BranchCode", BrnchCode));
            nameValuePairs.add(new BasicNameValuePair("Usertype", appUsertype));
            // The pairs are sent as an application/x-www-form-urlencoded body.
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost, httpContext);
            Log.e("The customer is: ", "The Response before converting to String ++++++++++ "+response);
            // The reply is decoded as UTF-8 and read line by line; readLine drops line breaks, so
            // "<a>" and "<b>" on separate lines are joined as "<a><b>", and a text value split
            // over lines loses its break.
            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            StringBuffer buffer = new StringBuffer("");
            String line = "";
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            reader.close();
            returnedResponse = buffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed request clears lead_list and returns here, so onPostExecute shows
            // "No Leads Found" instead of the leads from the previous load.
            BasicUtility.lead_list().clear();
            return;
        } finally {
            httpClient.getConnectionManager().shutdown();
        }
        NodeList titleLst;
        try {

            // Clearing first makes each load replace the previous letter's leads instead of
            // appending to them.
            BasicUtility.lead_list().clear();
            // BasicUtility.getDocElement turns the reply string into a document element; if it
            // throws, the outer catch prints it and lead_list stays empty after the clear above.
            titleLst = BasicUtility.getDocElement(returnedResponse).getElementsByTagName("ForGetCustomerProspect");
            int count = titleLst.getLength();
            // Each ForGetCustomerProspect element becomes one Leads_Pojo, added in reply order.
            if (titleLst != null && titleLst.getLength() > 0) {
                for (int i = 0; i < titleLst.getLength(); i++) {
                    Leads_Pojo Leads_pojo = new Leads_Pojo();
                     Element element = (Element) titleLst.item(i);
                    // Each lookup takes the first descendant with that exact, case-sensitive tag
                    // name; a missing tag gives null, and the getFirstChild call on it then throws
                    // inside the field's own try.
                    Element auto_idEle = (Element) element.getElementsByTagName("auto_id").item(0);
                    Element nameEle = (Element) element.getElementsByTagName("name").item(0);
                    Element mobileEle = (Element) element.getElementsByTagName("Mobile").item(0);
                    Element addressEle = (Element) element.getElementsByTagName("address").item(0);
                    Element cityEle = (Element) element.getElementsByTagName("city").item(0);
                    Element preEle = (Element) element.getElementsByTagName("Pre").item(0);
                    Element emailEle = (Element) element.getElementsByTagName("Email").item(0);
                    Element stateEle = (Element) element.getElementsByTagName("State").item(0);
                    Element contactPersonEle = (Element) element.getElementsByTagName("ContactPerson").item(0);
                    Element remarksEle = (Element) element.getElementsByTagName("Remarks").item(0);
                    Element websiteEle = (Element) element.getElementsByTagName("Website").item(0);
                    Element faxEle = (Element) element.getElementsByTagName("Fax").item(0);
                    Element phoneEle = (Element) element.getElementsByTagName("Phone").item(0);
                    Element pinEle = (Element) element.getElementsByTagName("Pin").item(0);
                    Element countryEle = (Element) element.getElementsByTagName("Country").item(0);
                    // Each field has its own try, so a missing or empty tag leaves just that field
                    // unset and the lead is still added. For example an empty <auto_id/> has no
                    // child, getFirstChild returns null, the call on it throws, and auto_id stays
                    // unset.
                    try {
                        // getFirstChild().getNodeValue() returns the text of the element's first
                        // child node only; if that child is another element rather than text, the
                        // value is null and the setter is skipped.
                        String auto_id = auto_idEle.getFirstChild().getNodeValue();
                        Log.e("auto_id","auto_id  "+auto_id);
                        if (!(auto_id == null))
                            Leads_pojo.setAuto_id(auto_id);
                    } catch (Exception e) {
                    }
                    try {
                        // Unlike the other fields, a failure here prints its stack trace; in every
                        // block the log line prints the value before the null check.
                        String name = nameEle.getFirstChild().getNodeValue();
                        Log.e("name","name  "+name);
                        if (!(name == null))
                            Leads_pojo.setName(name);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // The tag is "Mobile" with a capital M; tag names in this reply mix cases
                        // ("name", "address", "city" versus "Pre", "Email", "State" and the rest),
                        // and each must match exactly.
                        String mobile = mobileEle.getFirstChild().getNodeValue();
                        Log.e("Mobile","Mobile  "+mobile);
                        if (!(mobile == null))
                            Leads_pojo.setMobile(mobile);
                    } catch (Exception e) {
                    }
                    try {
                        String address = addressEle.getFirstChild().getNodeValue();
                        Log.e("address","address  "+address);
                        if (!(address == null))
                            Leads_pojo.setAdress(address);
                    } catch (Exception e) {
                    }
                    try {
                        String city = cityEle.getFirstChild().getNodeValue();
                        Log.e("city","city  "+city);
                        if (!(city == null))
                            Leads_pojo.setCity(city);
                    } catch (Exception e) {
                    }try {
                        // "Pre" is copied unchanged into the pojo and later passed to Lead_update
                        // under the key "pre".
                        String pre = preEle.getFirstChild().getNodeValue();
                        Log.e("Pre","Pre  "+pre);
                        if (!(pre == null))
                            Leads_pojo.setPre(pre);
                    } catch (Exception e) {
                    }try {
                        String email = emailEle.getFirstChild().getNodeValue();
                        Log.e("Email","Email  "+email);
                        if (!(email == null))
                            Leads_pojo.setEmail(email);
                    } catch (Exception e) {
                    }try {
                        String state = stateEle.getFirstChild().getNodeValue();
                        Log.e("State","State  "+state);
                        if (!(state == null))
                            Leads_pojo.setState(state);
                    } catch (Exception e) {
                    }try {
                        // The element is "ContactPerson"; its value is logged under the tag
                        // "Contact Per" and stored with setContactPerson.
                        String contper = contactPersonEle.getFirstChild().getNodeValue();
                        Log.e("Contact Per","Contact Per  "+contper);
                        if (!(contper == null))
                            Leads_pojo.setContactPerson(contper);
                    } catch (Exception e) {
                    }try {
                        String remark = remarksEle.getFirstChild().getNodeValue();
                        Log.e("Remarks","Remarks  "+remark);
                        if (!(remark == null))
                            Leads_pojo.setRemarks(remark);
                    } catch (Exception e) {
                    }try {
                        String website = websiteEle.getFirstChild().getNodeValue();
                        Log.e("Website","Website  "+website);
                        if (!(website == null))
                            Leads_pojo.setWebsite(website);
                    } catch (Exception e) {
                    }try {
                        String fax = faxEle.getFirstChild().getNodeValue();
                        Log.e("Fax","Fax  "+fax);
                        if (!(fax == null))
                            Leads_pojo.setFax(fax);
                    } catch (Exception e) {
                    }try {
                        String phone = phoneEle.getFirstChild().getNodeValue();
                        Log.e("Phone","Phone  "+phone);
                        if (!(phone == null))
                            Leads_pojo.setPhone(phone);
                    } catch (Exception e) {
                    }try {
                        String pin = pinEle.getFirstChild().getNodeValue();
                        Log.e("Pin","Pin  "+pin);
                        if (!(pin == null))
                            Leads_pojo.setPin(pin);
                    } catch (Exception e) {
                    }try {
                        String country = countryEle.getFirstChild().getNodeValue();
                        Log.e("Country","Country  "+country);
                        if (!(country == null))
                            Leads_pojo.setCountry(country);
                    } catch (Exception e) {
                    }
                    // Added even when every field block failed, so each ForGetCustomerProspect
                    // element in the reply always produces one row.
                    BasicUtility.lead_list().add(Leads_pojo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the background thread; it sends the same form fields as the lead request except
     * Name, and reads the letters from the "name" children of the reply's ForGetCustomerProspect
     * elements. returnedResponseAlphabet is set only after the whole body is read, so a failed
     * request or read leaves it null and the caller stops there.
     */
    private void getCustomerProspectAlphabet_parsing() {
        HttpClient httpClient = new DefaultHttpClient();
        try {
            HttpContext httpContext = new BasicHttpContext();
            // The endpoint is the stored base with "/GetCustomerProspectAlphabet" appended.
            HttpPost httpPost = new HttpPost(service_url+ "/GetCustomerProspectAlphabet");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("Table", "Leads"));
            nameValuePairs.add(new BasicNameValuePair("Code", Code));
            nameValuePairs.add(new BasicNameValuePair("BranchCode", BrnchCode));
            nameValuePairs.add(new BasicNameValuePair("Usertype", appUsertype));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost, httpContext);
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    response.getEntity().getContent(), "UTF-8"));
            StringBuffer buffer = new StringBuffer("");
            String line = "";
            while ((line = reader.readLine()) != null) {
                buffer.append(line);
            }
            reader.close();
            returnedResponseAlphabet = buffer.toString();
            NodeList titleLst = null;
            try {
                // The list is cleared before parsing; if parsing then throws,
                // returnedResponseAlphabet is already set but alphabet_list is empty, so the
                // caller hides all 26 buttons and loads with the existing selectName.
                alphabet_list.clear();
                titleLst = BasicUtility.getDocElement(returnedResponseAlphabet)
                        .getElementsByTagName("ForGetCustomerProspect");
                int count = titleLst.getLength();
                if (titleLst != null && titleLst.getLength() > 0) {
                    for (int i = 0; i < titleLst.getLength(); i++) {
                        Element element = (Element) titleLst.item(i);
                        Element nameEle = (Element) element.getElementsByTagName(
                                "name").item(0);
                        try {
                            // Each value is added exactly as received, duplicates included; only
                            // values that are exactly one of "A" to "Z" match a button.
                            String name = nameEle.getFirstChild().getNodeValue();

                            alphabet_list.add(name);

                        } catch (Exception e) {

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        finally {
            httpClient.getConnectionManager().shutdown();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        try {
            if(toast!=null){
                toast.cancel();;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Sets all 26 backgrounds on every call, so whichever letter was marked before is reset
     * without remembering it; all 26 helpers share this shape and differ only in which button gets
     * colorPrimaryMagentaMark. This one marks A and is called by btn_cust_A's listener and by the
     * alphabet task when "A" comes first.
     */
    private void aa_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimaryMagentaMark);
        btn_cust_B.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_C.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_D.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_E.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_F.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_G.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_H.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_I.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_J.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_K.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_L.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_M.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_N.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_O.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_P.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_R.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_S.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_T.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_U.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_V.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_W.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_X.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimaryMagenta);
    }

    /**
     * Marks B only; reached from btn_cust_B's listener or when the alphabet reply lists "B" first.
     */
    private void bb_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_B.setBackgroundResource(R.color.colorPrimaryMagentaMark);
        btn_cust_C.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_D.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_E.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_F.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_G.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_H.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_I.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_J.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_K.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_L.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_M.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_N.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_O.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_P.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_R.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_S.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_T.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_U.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_V.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_W.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_X.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimaryMagenta);
    }

    /**
     * Marks C only; reached from btn_cust_C's listener or when the alphabet reply lists "C" first.
     */
    private void cc_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_B.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_C.setBackgroundResource(R.color.colorPrimaryMagentaMark);
        btn_cust_D.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_E.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_F.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_G.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_H.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_I.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_J.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_K.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_L.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_M.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_N.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_O.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_P.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_R.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_S.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_T.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_U.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_V.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_W.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_X.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimaryMagenta);
    }

    /**
     * Marks D only; reached from btn_cust_D's listener or when the alphabet reply lists "D" first.
     */
    private void dd_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_B.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_C.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_D.setBackgroundResource(R.color.colorPrimaryMagentaMark);
        btn_cust_E.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_F.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_G.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_H.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_I.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_J.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_K.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_L.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_M.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_N.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_O.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_P.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_R.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_S.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_T.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_U.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_V.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_W.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_X.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimaryMagenta);
    }

    /**
     * Marks E only; reached from btn_cust_E's listener or when the alphabet reply lists "E" first.
     */
    private void ee_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_B.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_C.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_D.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_E.setBackgroundResource(R.color.colorPrimaryMagentaMark);
        btn_cust_F.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_G.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_H.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_I.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_J.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_K.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_L.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_M.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_N.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_O.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_P.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_R.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_S.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_T.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_U.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_V.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_W.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_X.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimaryMagenta);
    }

    /**
     * Marks F only; reached from btn_cust_F's listener or when the alphabet reply lists "F" first.
     */
    private void ff_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_B.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_C.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_D.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_E.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_F.setBackgroundResource(R.color.colorPrimaryMagentaMark);
        btn_cust_G.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_H.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_I.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_J.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_K.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_L.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_M.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_N.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_O.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_P.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_R.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_S.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_T.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_U.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_V.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_W.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_X.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimaryMagenta);
    }

    /**
     * Marks G only; reached from btn_cust_G's listener or when the alphabet reply lists "G" first.
     */
    private void gg_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_B.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_C.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_D.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_E.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_F.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_G.setBackgroundResource(R.color.colorPrimaryMagentaMark);
        btn_cust_H.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_I.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_J.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_K.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_L.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_M.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_N.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_O.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_P.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_R.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_S.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_T.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_U.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_V.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_W.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_X.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimaryMagenta);
    }

    /**
     * Marks H only; reached from btn_cust_H's listener or when the alphabet reply lists "H" first.
     */
    private void hh_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_B.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_C.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_D.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_E.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_F.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_G.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_H.setBackgroundResource(R.color.colorPrimaryMagentaMark);
        btn_cust_I.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_J.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_K.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_L.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_M.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_N.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_O.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_P.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_R.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_S.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_T.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_U.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_V.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_W.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_X.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimaryMagenta);
    }

    private void ii_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_B.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_C.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_D.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_E.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_F.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_G.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_H.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_I.setBackgroundResource(R.color.colorPrimaryMagentaMark);
        btn_cust_J.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_K.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_L.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_M.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_N.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_O.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_P.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_R.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_S.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_T.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_U.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_V.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_W.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_X.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimaryMagenta);
    }

    /**
     * Marks J only; reached from btn_cust_J's listener or when the alphabet reply lists "J" first.
     */
    private void jj_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_B.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_C.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_D.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_E.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_F.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_G.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_H.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_I.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_J.setBackgroundResource(R.color.colorPrimaryMagentaMark);
        btn_cust_K.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_L.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_M.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_N.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_O.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_P.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_R.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_S.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_T.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_U.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_V.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_W.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_X.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimaryMagenta);
    }

    /**
     * Marks K only; reached from btn_cust_K's listener or when the alphabet reply lists "K" first.
     */
    private void kk_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_B.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_C.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_D.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_E.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_F.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_G.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_H.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_I.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_J.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_K.setBackgroundResource(R.color.colorPrimaryMagentaMark);
        btn_cust_L.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_M.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_N.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_O.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_P.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_R.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_S.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_T.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_U.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_V.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_W.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_X.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimaryMagenta);
    }

    /**
     * Marks L only; reached from btn_cust_L's listener or when the alphabet reply lists "L" first.
     */
    private void ll_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_B.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_C.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_D.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_E.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_F.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_G.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_H.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_I.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_J.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_K.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_L.setBackgroundResource(R.color.colorPrimaryMagentaMark);
        btn_cust_M.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_N.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_O.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_P.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_R.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_S.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_T.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_U.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_V.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_W.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_X.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimaryMagenta);
    }

    /**
     * Marks M only; reached from btn_cust_M's listener or when the alphabet reply lists "M" first.
     */
    private void mm_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_B.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_C.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_D.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_E.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_F.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_G.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_H.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_I.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_J.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_K.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_L.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_M.setBackgroundResource(R.color.colorPrimaryMagentaMark);
        btn_cust_N.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_O.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_P.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_R.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_S.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_T.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_U.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_V.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_W.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_X.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimaryMagenta);
    }

    /**
     * Marks N only; reached from btn_cust_N's listener or when the alphabet reply lists "N" first.
     */
    private void nn_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_B.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_C.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_D.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_E.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_F.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_G.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_H.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_I.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_J.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_K.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_L.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_M.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_N.setBackgroundResource(R.color.colorPrimaryMagentaMark);
        btn_cust_O.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_P.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_R.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_S.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_T.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_U.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_V.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_W.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_X.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimaryMagenta);
    }

    /**
     * Marks O only; reached from btn_cust_O's listener or when the alphabet reply lists "O" first.
     */
    private void oo_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_B.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_C.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_D.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_E.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_F.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_G.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_H.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_I.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_J.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_K.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_L.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_M.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_N.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_O.setBackgroundResource(R.color.colorPrimaryMagentaMark);
        btn_cust_P.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_R.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_S.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_T.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_U.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_V.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_W.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_X.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimaryMagenta);
    }

    /**
     * Marks P only; reached from btn_cust_P's listener or when the alphabet reply lists "P" first.
     */
    private void pp_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_B.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_C.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_D.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_E.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_F.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_G.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_H.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_I.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_J.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_K.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_L.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_M.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_N.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_O.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_P.setBackgroundResource(R.color.colorPrimaryMagentaMark);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_R.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_S.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_T.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_U.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_V.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_W.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_X.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimaryMagenta);
    }

    /**
     * Marks Q only; reached from btn_cust_Q's listener or when the alphabet reply lists "Q" first.
     */
    private void qq_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_B.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_C.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_D.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_E.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_F.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_G.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_H.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_I.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_J.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_K.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_L.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_M.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_N.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_O.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_P.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimaryMagentaMark);
        btn_cust_R.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_S.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_T.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_U.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_V.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_W.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_X.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimaryMagenta);
    }
    /**
     * Marks R only; reached from btn_cust_R's listener or when the alphabet reply lists "R" first.
     */
    private void rr_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_B.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_C.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_D.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_E.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_F.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_G.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_H.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_I.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_J.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_K.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_L.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_M.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_N.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_O.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_P.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_R.setBackgroundResource(R.color.colorPrimaryMagentaMark);
        btn_cust_S.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_T.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_U.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_V.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_W.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_X.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimaryMagenta);
    }
    /**
     * Marks S only; reached from btn_cust_S's listener or when the alphabet reply lists "S" first.
     */
    private void ss_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_B.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_C.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_D.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_E.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_F.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_G.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_H.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_I.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_J.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_K.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_L.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_M.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_N.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_O.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_P.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_R.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_S.setBackgroundResource(R.color.colorPrimaryMagentaMark);
        btn_cust_T.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_U.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_V.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_W.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_X.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimaryMagenta);
    }
    /**
     * Marks T only; reached from btn_cust_T's listener or when the alphabet reply lists "T" first.
     */
    private void tt_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_B.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_C.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_D.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_E.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_F.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_G.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_H.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_I.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_J.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_K.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_L.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_M.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_N.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_O.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_P.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_R.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_S.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_T.setBackgroundResource(R.color.colorPrimaryMagentaMark);
        btn_cust_U.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_V.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_W.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_X.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimaryMagenta);
    }
    /**
     * Marks U only; reached from btn_cust_U's listener or when the alphabet reply lists "U" first.
     */
    private void uu_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_B.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_C.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_D.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_E.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_F.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_G.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_H.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_I.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_J.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_K.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_L.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_M.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_N.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_O.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_P.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_R.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_S.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_T.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_U.setBackgroundResource(R.color.colorPrimaryMagentaMark);
        btn_cust_V.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_W.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_X.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimaryMagenta);
    }
    /**
     * Marks V only; reached from btn_cust_V's listener or when the alphabet reply lists "V" first.
     */
    private void vv_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_B.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_C.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_D.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_E.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_F.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_G.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_H.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_I.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_J.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_K.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_L.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_M.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_N.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_O.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_P.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_R.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_S.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_T.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_U.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_V.setBackgroundResource(R.color.colorPrimaryMagentaMark);
        btn_cust_W.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_X.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimaryMagenta);
    }
    /**
     * Marks W only; reached from btn_cust_W's listener or when the alphabet reply lists "W" first.
     */
    private void ww_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_B.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_C.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_D.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_E.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_F.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_G.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_H.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_I.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_J.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_K.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_L.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_M.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_N.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_O.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_P.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_R.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_S.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_T.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_U.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_V.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_W.setBackgroundResource(R.color.colorPrimaryMagentaMark);
        btn_cust_X.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimaryMagenta);
    }
    /**
     * Marks X only; reached from btn_cust_X's listener or when the alphabet reply lists "X" first.
     */
    private void xx_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_B.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_C.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_D.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_E.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_F.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_G.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_H.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_I.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_J.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_K.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_L.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_M.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_N.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_O.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_P.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_R.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_S.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_T.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_U.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_V.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_W.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_X.setBackgroundResource(R.color.colorPrimaryMagentaMark);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimaryMagenta);
    }
    /**
     * Marks Y only; reached from btn_cust_Y's listener or when the alphabet reply lists "Y" first.
     */
    private void yy_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_B.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_C.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_D.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_E.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_F.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_G.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_H.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_I.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_J.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_K.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_L.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_M.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_N.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_O.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_P.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_R.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_S.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_T.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_U.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_V.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_W.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_X.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimaryMagentaMark);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimaryMagenta);
    }
    /**
     * Marks Z only; reached from btn_cust_Z's listener or when the alphabet reply lists "Z" first.
     * Hidden buttons still get their background set here, which has no visible effect while they
     * are gone.
     */
    private void zz_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_B.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_C.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_D.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_E.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_F.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_G.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_H.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_I.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_J.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_K.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_L.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_M.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_N.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_O.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_P.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_R.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_S.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_T.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_U.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_V.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_W.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_X.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimaryMagenta);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimaryMagentaMark);
    }

    }
