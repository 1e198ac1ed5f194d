package com.mellebex.probus.Activity.CustProsPort;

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
import android.view.ContextMenu;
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

import com.mellebex.probus.Adapter.RecyclerListCustomerAdapter;
import com.mellebex.probus.Location.GPSTracker;
import com.mellebex.probus.Location.LocationDetector;
import com.mellebex.probus.PojoModel.Customer_list_pojo;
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
 * Lists customers one first letter at a time. On start it fetches the letters that have customers,
 * selects the first and loads its customers into the shared BasicUtility.customer_list(). A tap
 * opens Cust_update, and a long press opens a menu to edit or view the portfolio.
 */
public class Customer extends Fragment implements SearchView.OnQueryTextListener {
    RecyclerView mRecyclerView;
    RecyclerListCustomerAdapter mRecyclerListCustomerAdapter;
    private ConnectionDetector cd;


    /**
     * Bundle key under which the current layout mode is saved and restored.
     */
    private static final String KEY_LAYOUT_MANAGER = "layoutManager";
    private static final int SPAN_COUNT = 2;

    protected LayoutManagerType mCurrentLayoutManagerType;
    protected RecyclerView.LayoutManager mLayoutManager;
    SwipeRefreshLayout mSwipeRefreshLayout;

    private enum LayoutManagerType {
        GRID_LAYOUT_MANAGER,
        LINEAR_LAYOUT_MANAGER
    }

    String returnedResponse, returnedResponseAlphabet;
    ProgressDialog progressBar;

    Toast toast;


    String cust_id = "", name = "", address = "", city = "", email = "", mobile = "", rm_code = "", str_total_Cust = "";
    double lati, longi;
    String lat, longs, imei;
    GPSTracker gps;
    /**
     * customer_Position is written by a long press and read by both context menu actions.
     */
    int int_total_Cust, customer_Position;


    Button btn_cust_A, btn_cust_B, btn_cust_C, btn_cust_D, btn_cust_E, btn_cust_F,
            btn_cust_G, btn_cust_H, btn_cust_I, btn_cust_J, btn_cust_K, btn_cust_L,
            btn_cust_M, btn_cust_N, btn_cust_O, btn_cust_P, btn_cust_Q, btn_cust_R,
            btn_cust_S, btn_cust_T, btn_cust_U, btn_cust_V, btn_cust_W, btn_cust_X,
            btn_cust_Y, btn_cust_Z;
    LinearLayout ll_horizontal_sv;
    HorizontalScrollView horizontal_sv_buttons;
    /**
     * Holds the letters returned by the server in the order received. Buttons for letters absent
     * from it are hidden.
     */
    ArrayList<String> alphabet_list = new ArrayList<String>();
    /**
     * The letter sent as Name in the customer request. It stays "" until a button is pressed or
     * the alphabet load picks one.
     */
    String selectName = "";

    String appUsertype = "";
    String service_url;
    String service_url_service;

    /**
     * The stored username, passed only to the location report. The customer and alphabet requests
     * send the literal "Customer" as their Table parameter.
     */
    String username = null;
    String Code = null;
    String BrnchCode = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Asks the host activity to rebuild its options menu. setHasOptionsMenu below makes this
        // fragment take part in it.
        getActivity().invalidateOptionsMenu();

        setHasOptionsMenu(true);


        //Getting username, code, branch code, user type and service urls
        SharedPreferences isLoginPrefs = getActivity().getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        // Every value falls back to "" when registration has not stored it.
        username = isLoginPrefs.getString("username", "");
        Code = isLoginPrefs.getString("code", "");
        BrnchCode = isLoginPrefs.getString("branch_code", "");
        // service_url is the base for both request endpoints in this class, and
        // service_url_service is used only for the location report.
        service_url = isLoginPrefs.getString("service_url", "");
        appUsertype = isLoginPrefs.getString("usertype", "");
        service_url_service = isLoginPrefs.getString("service_url_service", "");

        SharedPreferences.Editor editor = (getActivity().getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE).edit());
        // The same "Pink" value is also passed as the ThemeColor extra to every screen this
        // fragment opens.
        editor.putString("color", "Pink");

        // commit() writes synchronously, so the value is stored before onCreate continues.
        editor.commit();

        /**
         *    Reads the auto refresh setting
         */
        autoRefreshPref = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("AutoRefresh", false);


        // onCreateView creates a new ConnectionDetector and overwrites this one before it is used.
        cd = new ConnectionDetector(getActivity());

    }


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        setHasOptionsMenu(true);
        // A theme set at this point applies only to views inflated afterwards. Views the activity
        // has already created keep their theme.
        getActivity().setTheme(R.style.AppTheme);
        ActionBar actionbar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionbar != null) {
            actionbar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        }

        // setNavigationBarColor and setStatusBarColor exist only from API 21 (LOLLIPOP), hence the
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setNavigationBarColor(this.getResources().getColor(R.color.colorPrimary));
            getActivity().getWindow().setStatusBarColor(this.getResources().getColor(R.color.colorPrimaryDark));
        }

        final View v = inflater.inflate(R.layout.recycler_view_list_all, container, false);

        v.setBackgroundColor(Color.WHITE);

        horizontal_sv_buttons = (HorizontalScrollView) v.findViewById(R.id.horizontal_sv_buttons);
        horizontal_sv_buttons.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        ll_horizontal_sv = (LinearLayout) v.findViewById(R.id.ll_horizontal_sv);
        ll_horizontal_sv.setBackgroundColor(getResources().getColor(R.color.sysWhite));

        btn_cust_A = (Button) v.findViewById(R.id.btn_cust_A);
        btn_cust_B = (Button) v.findViewById(R.id.btn_cust_B);
        btn_cust_C = (Button) v.findViewById(R.id.btn_cust_C);
        btn_cust_D = (Button) v.findViewById(R.id.btn_cust_D);
        btn_cust_E = (Button) v.findViewById(R.id.btn_cust_E);
        btn_cust_F = (Button) v.findViewById(R.id.btn_cust_F);
        btn_cust_G = (Button) v.findViewById(R.id.btn_cust_G);
        btn_cust_H = (Button) v.findViewById(R.id.btn_cust_H);
        btn_cust_I = (Button) v.findViewById(R.id.btn_cust_I);
        btn_cust_J = (Button) v.findViewById(R.id.btn_cust_J);
        btn_cust_K = (Button) v.findViewById(R.id.btn_cust_K);
        btn_cust_L = (Button) v.findViewById(R.id.btn_cust_L);
        btn_cust_M = (Button) v.findViewById(R.id.btn_cust_M);
        btn_cust_N = (Button) v.findViewById(R.id.btn_cust_N);
        btn_cust_O = (Button) v.findViewById(R.id.btn_cust_O);
        btn_cust_P = (Button) v.findViewById(R.id.btn_cust_P);
        btn_cust_Q = (Button) v.findViewById(R.id.btn_cust_Q);
        btn_cust_R = (Button) v.findViewById(R.id.btn_cust_R);
        btn_cust_S = (Button) v.findViewById(R.id.btn_cust_S);
        btn_cust_T = (Button) v.findViewById(R.id.btn_cust_T);
        btn_cust_U = (Button) v.findViewById(R.id.btn_cust_U);
        btn_cust_V = (Button) v.findViewById(R.id.btn_cust_V);
        btn_cust_W = (Button) v.findViewById(R.id.btn_cust_W);
        btn_cust_X = (Button) v.findViewById(R.id.btn_cust_X);
        btn_cust_Y = (Button) v.findViewById(R.id.btn_cust_Y);
        btn_cust_Z = (Button) v.findViewById(R.id.btn_cust_Z);

        // Every button starts unselected. The alphabet load later marks one of them.
        btn_cust_A.setBackgroundResource(R.color.colorPrimary);
        btn_cust_B.setBackgroundResource(R.color.colorPrimary);
        btn_cust_C.setBackgroundResource(R.color.colorPrimary);
        btn_cust_D.setBackgroundResource(R.color.colorPrimary);
        btn_cust_E.setBackgroundResource(R.color.colorPrimary);
        btn_cust_F.setBackgroundResource(R.color.colorPrimary);
        btn_cust_G.setBackgroundResource(R.color.colorPrimary);
        btn_cust_H.setBackgroundResource(R.color.colorPrimary);
        btn_cust_I.setBackgroundResource(R.color.colorPrimary);
        btn_cust_J.setBackgroundResource(R.color.colorPrimary);
        btn_cust_K.setBackgroundResource(R.color.colorPrimary);
        btn_cust_L.setBackgroundResource(R.color.colorPrimary);
        btn_cust_M.setBackgroundResource(R.color.colorPrimary);
        btn_cust_N.setBackgroundResource(R.color.colorPrimary);
        btn_cust_O.setBackgroundResource(R.color.colorPrimary);
        btn_cust_P.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimary);
        btn_cust_R.setBackgroundResource(R.color.colorPrimary);
        btn_cust_S.setBackgroundResource(R.color.colorPrimary);
        btn_cust_T.setBackgroundResource(R.color.colorPrimary);
        btn_cust_U.setBackgroundResource(R.color.colorPrimary);
        btn_cust_V.setBackgroundResource(R.color.colorPrimary);
        btn_cust_W.setBackgroundResource(R.color.colorPrimary);
        btn_cust_X.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimary);


        /**
         * Checking internet
         */
        cd = new ConnectionDetector(getActivity());
        // The result is stored in isInternetConnection. The swipe-refresh listener checks
        // connectivity again on each swipe.
        isInternetConnection = cd.isConnectingToInternet();
        if (!isInternetConnection) {
            // Internet Connection is not present
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.app_name).setCancelable(false).setMessage("Please check your internet connection").setPositiveButton("OK", null).create();

            alertDialog.show();
        } else {
            // The alphabet task starts the first customer load when it finishes. If there is no
            // connection at this point, neither list is requested until the user refreshes.
            new ShowGetCustomerProspectAlphabet().execute();
        }

        // Alphabet buttons: select a letter and load its customers
        btn_cust_A.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectName = "A";

                // Highlights the pressed letter before the request so that the selection shows at
                // once.
                aa_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_B.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectName = "B";

                bb_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_C.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectName = "C";

                cc_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_D.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectName = "D";

                dd_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_E.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectName = "E";

                ee_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_F.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectName = "F";

                ff_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_G.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectName = "G";

                gg_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_H.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectName = "H";

                hh_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_I.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectName = "I";

                ii_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_J.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectName = "J";

                jj_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_K.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectName = "K";

                kk_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_L.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectName = "L";

                ll_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_M.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectName = "M";

                mm_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_N.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectName = "N";

                nn_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_O.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectName = "O";

                oo_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_P.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectName = "P";

                pp_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_Q.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectName = "Q";

                qq_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_R.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectName = "R";

                rr_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_S.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectName = "S";

                ss_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_T.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectName = "T";

                tt_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_U.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectName = "U";

                uu_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_V.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectName = "V";

                vv_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_W.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectName = "W";

                ww_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_X.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectName = "X";

                xx_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_Y.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectName = "Y";

                yy_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });
        btn_cust_Z.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectName = "Z";

                zz_btn_background();
                new ShowCustomerAsyncTask().execute();
            }
        });

        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.activity_main_swipe_refresh_layout);
        // The refresh spinner cycles through these four colours.
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sysBlue, R.color.sysGreen, R.color.sysRed, R.color.sysYellow);

        // This manager is replaced by setRecyclerViewLayoutManager a few lines below.
        mLayoutManager = new LinearLayoutManager(getActivity());

        mRecyclerView = (RecyclerView) v.findViewById(R.id.list);

        // On recreation the list keeps the mode the user chose, grid or linear. A fresh start uses
        // linear.
        if (savedInstanceState != null) {
            // Restore saved layout manager type.
            mCurrentLayoutManagerType = (LayoutManagerType) savedInstanceState
                    .getSerializable(KEY_LAYOUT_MANAGER);
        } else {
            // Set default layout manager type to LINEAR_LAYOUT_MANAGER
            mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        }

        setRecyclerViewLayoutManager(mCurrentLayoutManagerType);


        // Swipe refresh reloads the current letter. A refresh without a connection shows the same
        // alert as the startup check.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh items
                isInternetConnection = cd.isConnectingToInternet();
                if (!isInternetConnection) {

                    AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.app_name).setCancelable(false).setMessage("Please check your internet connection").setPositiveButton("OK", null).create();
                    alertDialog.show();

                } else {
                    new ShowCustomerAsyncTask().execute();
                }
            }


        });

        final TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);

        // imei holds Settings.Secure.ANDROID_ID. It is sent with the location report.
        imei = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);


        gps = new GPSTracker(getActivity());

        // check if GPS enabled
        if (gps.canGetLocation()) {

            // Coordinates are read here and again before each location report.
            lati = gps.getLatitude();
            longi = gps.getLongitude();

        } else {
            // When no location is available, lati and longi keep their default 0.0.
            gps.showSettingsAlert();

        }

        // String.valueOf on an unset coordinate gives "0.0". Each load reads the tracker again
        // before it sends this string form with the location report.
        lat = String.valueOf(lati);
        longs = String.valueOf(longi);


        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), mRecyclerView, new ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // position indexes the current adapter, which a search filter may have narrowed.
                Customer_list_pojo mCustomer_list_pojo = (Customer_list_pojo) mRecyclerListCustomerAdapter.getItem(position);

                cust_id = mCustomer_list_pojo.getAuto_id();
                name = mCustomer_list_pojo.getName();
                address = mCustomer_list_pojo.getAdress();
                city = mCustomer_list_pojo.getCity();
                // The parser calls each setter only when the element has text, so these getters
                // are read for every tapped customer whether or not the server sent those fields.
                mobile = mCustomer_list_pojo.getMobile().toString();
                email = mCustomer_list_pojo.getEmail().toString();
                rm_code = mCustomer_list_pojo.getRMCode().toString();

                String customer_id = cust_id.toString();
                String customer_name = name.toString();
                String customer_address = address.toString();
                String customer_city = city.toString();

                // The extras written below must match the keys Cust_update reads.
                // onLongMenuEditCust builds the same intent.
                Intent cust_profile_intent = new Intent(getActivity(), Cust_update.class);

                cust_profile_intent.putExtra("cust_id", customer_id);
                cust_profile_intent.putExtra("name", customer_name);
                cust_profile_intent.putExtra("city", customer_city);
                cust_profile_intent.putExtra("address", customer_address);
                cust_profile_intent.putExtra("cust", "cust");
                cust_profile_intent.putExtra("mob", mobile);
                cust_profile_intent.putExtra("email", email);
                cust_profile_intent.putExtra("rm_code", rm_code);
                cust_profile_intent.putExtra("ThemeColor", "Pink");

                startActivity(cust_profile_intent);
            }

            @Override
            public void onLongClick(View view, int position) {
                // Registers the fragment's root view for the context menu inflated in
                // onCreateContextMenu. The position is saved because onContextItemSelected has no
                // way to learn which item was pressed.
                registerForContextMenu(v);
                mRecyclerView.postInvalidate();
                // customer_Position keeps the last long-pressed index. Both context menu actions
                // read it, and a reload in between makes it point into the new list.
                customer_Position = position;
            }
        }));
        return v;
    }

    /**
     * Set in onCreateView and on each swipe refresh, and read by the swipe-refresh listener.
     */
    private Boolean isInternetConnection = false;

    /**
     * Fetches the customers for the letter in selectName and refills BasicUtility.customer_list().
     * Network and parse errors are printed and never thrown, so callers cannot tell a failure from
     * an empty result.
     */
    private void customer_list_parsing() {

        HttpClient httpclient = new DefaultHttpClient();
        try {
            HttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/GetCustomerProspect");

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            nameValuePairs.add(new BasicNameValuePair("Table", "Customer"));
            // Name carries the selected letter, or "" if none was chosen yet.
            nameValuePairs.add(new BasicNameValuePair("Name", selectName));
            nameValuePairs.add(new BasicNameValuePair("Code", Code));
            nameValuePairs.add(new BasicNameValuePair("BranchCode", BrnchCode));
            nameValuePairs.add(new BasicNameValuePair("Usertype", appUsertype));

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse httpResponse = httpclient.execute(httpPost, localContext);

            // The response body is decoded as UTF-8 whatever charset the server declares.
            BufferedReader reader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent(), "UTF-8"));

            StringBuffer sb = new StringBuffer("");
            String line = "";

            // readLine drops line terminators, so the XML is joined into one line. For example,
            // "<a>" and "<b>" on two lines become "<a><b>".
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }

            reader.close();

            returnedResponse = sb.toString();
            // Logs the whole response body at error level on every successful request.
            Log.e("cust_response", returnedResponse);
            
        } catch (Exception e1) {
            e1.printStackTrace();
            // A failed request clears the shared list before returning, so onPostExecute shows
            // the "No Customer Found" toast instead of the previous letter's customers.
            BasicUtility.customer_list().clear();
            return;
        } finally {
            httpclient.getConnectionManager().shutdown();
        }

        try {
            // The shared list is emptied before parsing starts. If parsing throws partway through,
            // the list keeps only the entries added before the exception.
            BasicUtility.customer_list().clear();
            NodeList nl = BasicUtility.getDocElement(returnedResponse).getElementsByTagName("ForGetCustomerProspect");


            // An empty or missing result leaves the shared list empty. onPostExecute then shows
            // the "No Customer Found" toast.
            if (nl != null && nl.getLength() > 0) {

                for (int i = 0; i < nl.getLength(); i++) {

                    Customer_list_pojo mCustomer_list_pojo = new Customer_list_pojo();
                    Element e = (Element) nl.item(i);
                    // item(0) is null when the tag is missing, and getFirstChild() is null for an
                    // empty element such as <name/>. Either case throws inside the field's own try
                    // block, so that field is left unset and the other fields are still read.
                    Element cust_id_ele = (Element) e.getElementsByTagName("auto_id").item(0);
                    Element cust_name_ele = (Element) e.getElementsByTagName("name").item(0);

                    Element address_ele = (Element) e.getElementsByTagName("address").item(0);
                    Element city_ele = (Element) e.getElementsByTagName("city").item(0);
                    Element rm_ele = (Element) e.getElementsByTagName("RMCode").item(0);

                    Element mob_ele = (Element) e.getElementsByTagName("Mobile").item(0);
                    Element email_ele = (Element) e.getElementsByTagName("Email").item(0);


                    // fieldValue is reused for every field and reset to "" before each read, so a
                    // failed read never carries over the previous field's value.
                    String fieldValue = "";

                    try {
                        fieldValue = cust_id_ele.getFirstChild().getNodeValue();
                        if (fieldValue != null) {
                            mCustomer_list_pojo.setAuto_id(fieldValue);
                        }

                    } catch (Exception mExisting) {
                    }

                    try {
                        fieldValue = "";
                        fieldValue = cust_name_ele.getFirstChild().getNodeValue();
                        if (fieldValue != null) {
                            //Setting name for customer
                            mCustomer_list_pojo.setName(fieldValue);
                        }


                    } catch (Exception newCuss) {
                        newCuss.printStackTrace();
                    }

                    try {
                        fieldValue = "";
                        fieldValue = address_ele.getFirstChild().getNodeValue();
                        if (fieldValue != null) {
                            mCustomer_list_pojo.setAdress(fieldValue);
                        }

                    } catch (Exception aAddress) {
                    }

                    try {
                        fieldValue = "";
                        fieldValue = city_ele.getFirstChild().getNodeValue();
                        if (fieldValue != null) {
                            mCustomer_list_pojo.setCity(fieldValue);
                        }

                    } catch (Exception ct) {
                    }

                    //mobile
                    try {
                        fieldValue = "";
                        fieldValue = mob_ele.getFirstChild().getNodeValue();
                        if (fieldValue != null) {
                            mCustomer_list_pojo.setMobile(fieldValue);
                        }

                    } catch (Exception mobE) {
                    }

                    //email
                    try {
                        fieldValue = "";
                        fieldValue = email_ele.getFirstChild().getNodeValue();
                        if (fieldValue != null) {
                            mCustomer_list_pojo.setEmail(fieldValue);
                        }

                    } catch (Exception emailE) {
                    }

                    //RM code
                    try {
                        fieldValue = "";
                        fieldValue = rm_ele.getFirstChild().getNodeValue();
                        if (fieldValue != null) {
                            mCustomer_list_pojo.setRMCode(fieldValue);
                        }

                    } catch (Exception rmC) {
                    }

                    //Add the customer to the shared customer list
                    BasicUtility.customer_list().add(mCustomer_list_pojo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Loads the customers whose names fall under selectName into the shared list, then rebinds the
     * RecyclerView. Started by the letter buttons, swipe refresh, the Refresh menu item and the
     * end of the alphabet load.
     */
    private class ShowCustomerAsyncTask extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Locks the current orientation so a rotation during the request does not recreate the
            // activity while this task still holds its views.
            lockScreenOrientation();

            // During a swipe refresh the SwipeRefreshLayout spinner is already showing, so the
            // modal dialog is shown only for button, menu and startup loads.
            if (!mSwipeRefreshLayout.isRefreshing()) {
                progressBar = ProgressDialog.show(getActivity(), "Please wait", "Loading");
                // Cancelling the dialog only dismisses it. The request keeps running and
                // onPostExecute still updates the list.
                progressBar.setCancelable(true);
                progressBar.setCanceledOnTouchOutside(true);
            }

        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // Runs on the background thread and reads selectName, Code, BrnchCode and
                // appUsertype as they are when the task starts.
                customer_list_parsing();
            } catch (Exception l) {
                l.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (progressBar != null) {
                if (progressBar.isShowing()) {
                    progressBar.dismiss();
                }
            }

            if (getActivity() == null) {
                return;
            }

            // Both branches rebuild the adapter over a copy of the shared list, which the next
            // load refills on its worker thread. An empty result therefore clears the items of
            // the previous letter from the screen.
            if (BasicUtility.customer_list().isEmpty()) {
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                setRecyclerViewLayoutManager(mCurrentLayoutManagerType);

                //Sending customer array to Adapter
                mRecyclerListCustomerAdapter = new RecyclerListCustomerAdapter(new ArrayList<Customer_list_pojo>(BasicUtility.customer_list()));

                //Passing Adapter to Recycler View
                mRecyclerView.setAdapter(mRecyclerListCustomerAdapter);

                unlockScreenOrientation();
                custom_Toast("No Customer Found", R.layout.custom_toast_error);
                // Stops the swipe spinner. This call has no effect when the load was not started
                // by a swipe.
                mSwipeRefreshLayout.setRefreshing(false);
            } else {
                mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                setRecyclerViewLayoutManager(mCurrentLayoutManagerType);

                //Sending customer array to Adapter
                mRecyclerListCustomerAdapter = new RecyclerListCustomerAdapter(new ArrayList<Customer_list_pojo>(BasicUtility.customer_list()));

                //Passing Adapter to Recycler View
                mRecyclerView.setAdapter(mRecyclerListCustomerAdapter);

                mSwipeRefreshLayout.setRefreshing(false);

                if (gps.canGetLocation()) {
                    lat = String.valueOf(gps.getLatitude());
                    longs = String.valueOf(gps.getLongitude());
                    //// Location Detection
                    LocationDetector locationDetector = new LocationDetector();

                    // Arguments are positional: the stored username, imei, lat, longs, then
                    // service_url_service.
                    locationDetector.execute(username, imei, lat, longs, service_url_service);
                }


                // Restores sensor-driven rotation after a load that returned customers.
                unlockScreenOrientation();
                custom_Toast("Customers updated", R.layout.custom_toast);

            }
        }

        /**
         * Maps the current configuration to a fixed orientation. Any value other than landscape or
         * portrait, such as ORIENTATION_UNDEFINED, falls back to SCREEN_ORIENTATION_NOSENSOR.
         */
        private void lockScreenOrientation() {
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
            // SCREEN_ORIENTATION_SENSOR lets the device sensor choose the orientation again.
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);


        // Removes items already added by the host activity before inflating this fragment's search
        // menu. Only searching's items remain while this fragment is shown.
        menu.clear();

        inflater.inflate(R.menu.searching, menu);

        MenuItem searchItem = menu.findItem(R.id.search);


        // The action view must be the support SearchView, because this class implements its
        // OnQueryTextListener and the cast would fail for any other view class.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setQueryHint("Search by name");
        searchView.setOnQueryTextListener(this);
        // Keeps the search field expanded instead of collapsing it to an icon.
        searchView.setIconifiedByDefault(false);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // View mode can be changed only while the shared list has customers. With an empty list
        // the toggle is refused and a toast is shown.
        if (id == R.id.menuViewMode) {
            if (BasicUtility.customer_list().isEmpty()) {
                custom_Toast("Unable to change view mode (List Empty)", R.layout.custom_toast_error);
            } else {
                if (mCurrentLayoutManagerType == LayoutManagerType.LINEAR_LAYOUT_MANAGER) {
                    setRecyclerViewLayoutManager(LayoutManagerType.GRID_LAYOUT_MANAGER);
                    mCurrentLayoutManagerType = LayoutManagerType.GRID_LAYOUT_MANAGER;
                    // The icon shows the mode a further tap will switch to. In grid mode it shows
                    // the list icon.
                    menuItem.setIcon(R.mipmap.ic_view_list_white_48dp);
                } else if (mCurrentLayoutManagerType == LayoutManagerType.GRID_LAYOUT_MANAGER) {

                    setRecyclerViewLayoutManager(LayoutManagerType.LINEAR_LAYOUT_MANAGER);
                    mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;

                    menuItem.setIcon(R.mipmap.ic_view_module_white_48dp);
                }
            }
        } else if (id == R.id.menu_Refresh) {
            new ShowCustomerAsyncTask().execute();
        }

        // Handled items still fall through to super, and its result is what this method returns.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Sends an empty query to the adapter filter every time the menu is prepared. That happens
        // after each invalidateOptionsMenu().
        onQueryTextChange("");

    }

    @Override
    public boolean onQueryTextChange(String query) {

        // The adapter exists only after the first customer load finishes. Typing before that point
        // is ignored.
        if (mRecyclerListCustomerAdapter != null) {
            mRecyclerListCustomerAdapter.filter(query);
        }
        // false lets the SearchView carry out its default handling after filtering.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {

        // true marks the submit as handled, so the SearchView takes no further action. Filtering
        // already happened as the text changed.
        return true;
    }


    public void setRecyclerViewLayoutManager(LayoutManagerType layoutManagerType) {
        int scrollPosition = 0;

        // If a layout manager has already been set, get current scroll position.
        if (mRecyclerView.getLayoutManager() != null) {
            // The cast works for both modes because GridLayoutManager extends LinearLayoutManager.
            // findFirstCompletelyVisibleItemPosition() returns RecyclerView.NO_POSITION (-1) when
            // no item is fully visible.
            scrollPosition = ((LinearLayoutManager) mRecyclerView.getLayoutManager())
                    .findFirstCompletelyVisibleItemPosition();
        }

        switch (layoutManagerType) {
            case GRID_LAYOUT_MANAGER:
                // SPAN_COUNT columns per row. With 2 columns, 5 customers fill 3 rows, and the
                // last row has one item.
                mLayoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
                mCurrentLayoutManagerType = LayoutManagerType.GRID_LAYOUT_MANAGER;
                break;
            case LINEAR_LAYOUT_MANAGER:
                mLayoutManager = new LinearLayoutManager(getActivity());
                mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
                break;
            // Both enum values are handled above, so default is reached only by a value added to
            // LayoutManagerType later. A null argument throws NullPointerException at the switch.
            default:
                mLayoutManager = new LinearLayoutManager(getActivity());
                mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        }

        mRecyclerView.setLayoutManager(mLayoutManager);
        // Keeps the first fully visible item in view across the layout change. On the first call
        // there is no previous manager, so the position is 0.
        mRecyclerView.scrollToPosition(scrollPosition);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {

        // The enum is Serializable, so it fits in the bundle. onCreateView reads it back under the
        // same key.
        savedInstanceState.putSerializable(KEY_LAYOUT_MANAGER, mCurrentLayoutManagerType);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Loads the list of letters that have customers, highlights the first one, hides the others'
     * absent buttons and then starts the customer load. It runs only from onCreateView.
     */
    private class ShowGetCustomerProspectAlphabet extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Shown without checking for a swipe refresh and without locking orientation. This
            // differs from ShowCustomerAsyncTask.
            progressBar = ProgressDialog.show(getActivity(), "Please wait", "Loading");
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);

        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                getCustomerProspectAlphabet_parsing();
            } catch (Exception l) {
                l.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // progressBar is shared with ShowCustomerAsyncTask. This dismisses the alphabet dialog
            // before the customer task opens its own.
            if (progressBar != null) {
                if (progressBar.isShowing()) {
                    progressBar.dismiss();
                }
            }
            try {
                // Without any reply from the alphabet request, all buttons stay visible and no
                // letter is loaded.
                if (returnedResponseAlphabet == null) {
                    custom_Toast("Unable to load letters", R.layout.custom_toast_error);
                    return;
                }

                // With an empty alphabet_list, selectName keeps its previous value. That is "" on
                // the first load, so the customer request below is sent with an empty Name, no
                // button is highlighted, and every button is hidden.
                if (alphabet_list.size() != 0) {
                    // The first letter the server returns becomes the initial selection. For
                    // example, a response of D, A, K selects D, not A.
                    selectName = alphabet_list.get(0);
                }

                // Only the exact uppercase strings "A" to "Z" highlight a button. Any other first
                // entry is still sent as Name, but no button is marked.
                if (selectName.equals("A")) {
                    aa_btn_background();
                }
                if (selectName.equals("B")) {
                    bb_btn_background();
                }
                if (selectName.equals("C")) {
                    cc_btn_background();
                }
                if (selectName.equals("D")) {
                    dd_btn_background();
                }
                if (selectName.equals("E")) {
                    ee_btn_background();
                }
                if (selectName.equals("F")) {
                    ff_btn_background();
                }
                if (selectName.equals("G")) {
                    gg_btn_background();
                }
                if (selectName.equals("H")) {
                    hh_btn_background();
                }
                if (selectName.equals("I")) {
                    ii_btn_background();
                }
                if (selectName.equals("J")) {
                    jj_btn_background();
                }
                if (selectName.equals("K")) {
                    kk_btn_background();
                }
                if (selectName.equals("L")) {
                    ll_btn_background();
                }
                if (selectName.equals("M")) {
                    mm_btn_background();
                }
                if (selectName.equals("N")) {
                    nn_btn_background();
                }
                if (selectName.equals("O")) {
                    oo_btn_background();
                }
                if (selectName.equals("P")) {
                    pp_btn_background();
                }
                if (selectName.equals("Q")) {
                    qq_btn_background();
                }
                if (selectName.equals("R")) {
                    rr_btn_background();
                }
                if (selectName.equals("S")) {
                    ss_btn_background();
                }
                if (selectName.equals("T")) {
                    tt_btn_background();
                }
                if (selectName.equals("U")) {
                    uu_btn_background();
                }
                if (selectName.equals("V")) {
                    vv_btn_background();
                }
                if (selectName.equals("W")) {
                    ww_btn_background();
                }
                if (selectName.equals("X")) {
                    xx_btn_background();
                }
                if (selectName.equals("Y")) {
                    yy_btn_background();
                }
                if (selectName.equals("Z")) {
                    zz_btn_background();
                }

                // The customer load runs only after the alphabet load has finished, because it
                // needs the selectName chosen above.
                new ShowCustomerAsyncTask().execute();


                // Letters the server did not return are set to GONE. Nothing in this class makes a
                // hidden button visible again while this view exists.
                if (!alphabet_list.contains("A")) {
                    btn_cust_A.setVisibility(View.GONE);
                }
                if (!alphabet_list.contains("B")) {
                    btn_cust_B.setVisibility(View.GONE);
                }
                if (!alphabet_list.contains("C")) {
                    btn_cust_C.setVisibility(View.GONE);
                }
                if (!alphabet_list.contains("D")) {
                    btn_cust_D.setVisibility(View.GONE);
                }
                if (!alphabet_list.contains("E")) {
                    btn_cust_E.setVisibility(View.GONE);
                }
                if (!alphabet_list.contains("F")) {
                    btn_cust_F.setVisibility(View.GONE);
                }
                if (!alphabet_list.contains("G")) {
                    btn_cust_G.setVisibility(View.GONE);
                }
                if (!alphabet_list.contains("H")) {
                    btn_cust_H.setVisibility(View.GONE);
                }
                if (!alphabet_list.contains("I")) {
                    btn_cust_I.setVisibility(View.GONE);
                }
                if (!alphabet_list.contains("J")) {
                    btn_cust_J.setVisibility(View.GONE);
                }
                if (!alphabet_list.contains("K")) {
                    btn_cust_K.setVisibility(View.GONE);
                }
                if (!alphabet_list.contains("L")) {
                    btn_cust_L.setVisibility(View.GONE);
                }
                if (!alphabet_list.contains("M")) {
                    btn_cust_M.setVisibility(View.GONE);
                }
                if (!alphabet_list.contains("N")) {
                    btn_cust_N.setVisibility(View.GONE);
                }
                if (!alphabet_list.contains("O")) {
                    btn_cust_O.setVisibility(View.GONE);
                }
                if (!alphabet_list.contains("P")) {
                    btn_cust_P.setVisibility(View.GONE);
                }
                if (!alphabet_list.contains("Q")) {
                    btn_cust_Q.setVisibility(View.GONE);
                }
                if (!alphabet_list.contains("R")) {
                    btn_cust_R.setVisibility(View.GONE);
                }
                if (!alphabet_list.contains("S")) {
                    btn_cust_S.setVisibility(View.GONE);
                }
                if (!alphabet_list.contains("T")) {
                    btn_cust_T.setVisibility(View.GONE);
                }
                if (!alphabet_list.contains("U")) {
                    btn_cust_U.setVisibility(View.GONE);
                }
                if (!alphabet_list.contains("V")) {
                    btn_cust_V.setVisibility(View.GONE);
                }
                if (!alphabet_list.contains("W")) {
                    btn_cust_W.setVisibility(View.GONE);
                }
                if (!alphabet_list.contains("X")) {
                    btn_cust_X.setVisibility(View.GONE);
                }
                if (!alphabet_list.contains("Y")) {
                    btn_cust_Y.setVisibility(View.GONE);
                }
                if (!alphabet_list.contains("Z")) {
                    btn_cust_Z.setVisibility(View.GONE);
                }


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Fetches the available first letters into alphabet_list. On a network error it returns before
     * clearing, so alphabet_list keeps its previous contents.
     */
    private void getCustomerProspectAlphabet_parsing() {

        HttpClient httpclient = new DefaultHttpClient();
        try {
            HttpContext localContext = new BasicHttpContext();
            // Same base URL and form fields as the customer request, except that Name is not sent.
            HttpPost httpPost = new HttpPost(service_url + "/GetCustomerProspectAlphabet");
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("Table", "Customer"));
            nameValuePairs.add(new BasicNameValuePair("Code", Code));
            nameValuePairs.add(new BasicNameValuePair("BranchCode", BrnchCode));
            nameValuePairs.add(new BasicNameValuePair("Usertype", appUsertype));

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse httpResponse = httpclient.execute(httpPost, localContext);

            BufferedReader reader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent(), "UTF-8"));

            StringBuffer sb = new StringBuffer("");
            String line = "";
            while ((line = reader.readLine()) != null) {

                sb.append(line);
            }

            reader.close();

            returnedResponseAlphabet = sb.toString();

        } catch (Exception e1) {
            e1.printStackTrace();
            return;
        } finally {
            httpclient.getConnectionManager().shutdown();
        }


        try {

            // Cleared before parsing, so a parse failure leaves only the letters read so far.
            alphabet_list.clear();
            // Both endpoints wrap each record in ForGetCustomerProspect. Here only each record's
            // name child is read.
            NodeList nl = BasicUtility.getDocElement(returnedResponseAlphabet).getElementsByTagName("ForGetCustomerProspect");



            if (nl != null && nl.getLength() > 0) {

                for (int i = 0; i < nl.getLength(); i++) {

                    Element e = (Element) nl.item(i);


                    Element eleName = (Element) e.getElementsByTagName("name").item(0);

                    // Unlike the customer parser, an element without readable name text is skipped
                    // here. It adds nothing to alphabet_list.
                    String Name = "";
                    try {
                        Name = eleName.getFirstChild().getNodeValue();
                        alphabet_list.add(Name);
                    } catch (Exception ee) {


                    }


                }


            }

        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    /**
     * Callback pair used by RecyclerTouchListener to report a tap or a long press on a list item.
     */
    public static interface ClickListener {
        public void onClick(View view, int position);

        public void onLongClick(View view, int position);
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, view, menuInfo);
        // Inflated with the activity's inflater. Its items are handled in onContextItemSelected.
        getActivity().getMenuInflater().inflate(R.menu.context_customer, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_Edit_Customer) {
            onLongMenuEditCust();
        } else if (id == R.id.menu_View_Details) {
            // The portfolio screen receives the id under "auto_id", while Cust_update receives it
            // under "cust_id".
            Customer_list_pojo mCustomer_list_pojo = (Customer_list_pojo) mRecyclerListCustomerAdapter.getItem(customer_Position);
            cust_id = mCustomer_list_pojo.getAuto_id();
            name = mCustomer_list_pojo.getName();

            Intent portfolio_page = new Intent(getActivity(), PortFolio_Options.class);

            portfolio_page.putExtra("auto_id", cust_id);
            portfolio_page.putExtra("name", name);
            portfolio_page.putExtra("ThemeColor", "Pink");

            startActivity(portfolio_page);
        }

        // Returns super's result even after one of the two items has been handled here.
        return super.onContextItemSelected(item);
    }


    /**
     * Builds the same Cust_update intent as a tap, using the item saved at the last long press.
     * Any exception is caught, logged under its tag, and no screen opens.
     */
    private void onLongMenuEditCust() {
        try {


            Customer_list_pojo mCustomer_list_pojo = (Customer_list_pojo) mRecyclerListCustomerAdapter.getItem(customer_Position);

            cust_id = mCustomer_list_pojo.getAuto_id();
            name = mCustomer_list_pojo.getName();
            address = mCustomer_list_pojo.getAdress();
            city = mCustomer_list_pojo.getCity();
            mobile = mCustomer_list_pojo.getMobile().toString();
            email = mCustomer_list_pojo.getEmail().toString();
            rm_code = mCustomer_list_pojo.getRMCode().toString();


            String customer_id = cust_id.toString();
            String customer_name = name.toString();
            String customer_address = address.toString();
            String customer_city = city.toString();

            Intent cust_profile_intent = new Intent(getActivity(), Cust_update.class);

            cust_profile_intent.putExtra("cust_id", customer_id);
            cust_profile_intent.putExtra("name", customer_name);
            cust_profile_intent.putExtra("city", customer_city);
            cust_profile_intent.putExtra("address", customer_address);
            cust_profile_intent.putExtra("cust", "cust");
            cust_profile_intent.putExtra("mob", mobile);
            cust_profile_intent.putExtra("email", email);
            cust_profile_intent.putExtra("rm_code", rm_code);
            cust_profile_intent.putExtra("ThemeColor", "Pink");

            startActivity(cust_profile_intent);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("LongPresEditMethEr", "" + e.getMessage());
        }
    }

    //Custom Toast
    private void custom_Toast(String msg, int layout) {
        try {
            LayoutInflater inflater = getActivity().getLayoutInflater();
            // With a null parent, the layout root's own layout parameters are not applied, and the
            // Toast provides the window.
            View customToastroot = inflater.inflate(layout, null);

            TextView customToast_text = (TextView) customToastroot.findViewById(R.id.text_Toast_Message);
            customToast_text.setText(msg);

            toast = new Toast(getActivity());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(customToastroot);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Turns raw touches on the list into tap and long-press callbacks with the touched item's
     * position. It is attached in onCreateView.
     */
    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes gestureDetector.onTouchEvent report a completed single
                    // tap. onInterceptTouchEvent relies on this to fire onClick.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Long press is reported through this callback, not through the return value
                    // of onTouchEvent. It uses the child under the press point at the moment the
                    // long press is detected.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        // The position comes from the child view under the touch. It indexes the
                        // adapter as it is at that moment.
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // The gesture detector must see every event, so this line also passes DOWN and MOVE
            // events to it. Only the up event that completes a tap returns true and triggers
            // onClick.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Always returns false, so the touch is never taken from the RecyclerView. Scrolling
            // and child views keep working, and onTouchEvent below is never called.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean b) {

        }
    }

    /**
     * Auto refresh setting read from the default preferences
     */
    Boolean autoRefreshPref;

    @Override
    public void onDestroyView() {
        // Cancels the last toast so it does not keep showing after the fragment's view is gone.
        super.onDestroyView();
        try {
            if (toast != null) {
                toast.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        try {
            // mSwipeRefreshLayout is null if the view was never created. The resulting
            // NullPointerException is caught and logged.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRREFRDETA", "" + e.getMessage());
        }
    }

    /**
     * Marks A with colorPrimaryMark and resets the other 25 buttons to colorPrimary, so exactly
     * one letter looks selected. Each *_btn_background method below follows the same rule for its
     * own letter and is called from that letter's button and from the alphabet load.
     */
    private void aa_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimaryMark);
        btn_cust_B.setBackgroundResource(R.color.colorPrimary);
        btn_cust_C.setBackgroundResource(R.color.colorPrimary);
        btn_cust_D.setBackgroundResource(R.color.colorPrimary);
        btn_cust_E.setBackgroundResource(R.color.colorPrimary);
        btn_cust_F.setBackgroundResource(R.color.colorPrimary);
        btn_cust_G.setBackgroundResource(R.color.colorPrimary);
        btn_cust_H.setBackgroundResource(R.color.colorPrimary);
        btn_cust_I.setBackgroundResource(R.color.colorPrimary);
        btn_cust_J.setBackgroundResource(R.color.colorPrimary);
        btn_cust_K.setBackgroundResource(R.color.colorPrimary);
        btn_cust_L.setBackgroundResource(R.color.colorPrimary);
        btn_cust_M.setBackgroundResource(R.color.colorPrimary);
        btn_cust_N.setBackgroundResource(R.color.colorPrimary);
        btn_cust_O.setBackgroundResource(R.color.colorPrimary);
        btn_cust_P.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimary);
        btn_cust_R.setBackgroundResource(R.color.colorPrimary);
        btn_cust_S.setBackgroundResource(R.color.colorPrimary);
        btn_cust_T.setBackgroundResource(R.color.colorPrimary);
        btn_cust_U.setBackgroundResource(R.color.colorPrimary);
        btn_cust_V.setBackgroundResource(R.color.colorPrimary);
        btn_cust_W.setBackgroundResource(R.color.colorPrimary);
        btn_cust_X.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimary);
    }

    /**
     * Selects B and resets the rest.
     */
    private void bb_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimary);
        btn_cust_B.setBackgroundResource(R.color.colorPrimaryMark);
        btn_cust_C.setBackgroundResource(R.color.colorPrimary);
        btn_cust_D.setBackgroundResource(R.color.colorPrimary);
        btn_cust_E.setBackgroundResource(R.color.colorPrimary);
        btn_cust_F.setBackgroundResource(R.color.colorPrimary);
        btn_cust_G.setBackgroundResource(R.color.colorPrimary);
        btn_cust_H.setBackgroundResource(R.color.colorPrimary);
        btn_cust_I.setBackgroundResource(R.color.colorPrimary);
        btn_cust_J.setBackgroundResource(R.color.colorPrimary);
        btn_cust_K.setBackgroundResource(R.color.colorPrimary);
        btn_cust_L.setBackgroundResource(R.color.colorPrimary);
        btn_cust_M.setBackgroundResource(R.color.colorPrimary);
        btn_cust_N.setBackgroundResource(R.color.colorPrimary);
        btn_cust_O.setBackgroundResource(R.color.colorPrimary);
        btn_cust_P.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimary);
        btn_cust_R.setBackgroundResource(R.color.colorPrimary);
        btn_cust_S.setBackgroundResource(R.color.colorPrimary);
        btn_cust_T.setBackgroundResource(R.color.colorPrimary);
        btn_cust_U.setBackgroundResource(R.color.colorPrimary);
        btn_cust_V.setBackgroundResource(R.color.colorPrimary);
        btn_cust_W.setBackgroundResource(R.color.colorPrimary);
        btn_cust_X.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimary);
    }

    /**
     * Selects C and resets the rest.
     */
    private void cc_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimary);
        btn_cust_B.setBackgroundResource(R.color.colorPrimary);
        btn_cust_C.setBackgroundResource(R.color.colorPrimaryMark);
        btn_cust_D.setBackgroundResource(R.color.colorPrimary);
        btn_cust_E.setBackgroundResource(R.color.colorPrimary);
        btn_cust_F.setBackgroundResource(R.color.colorPrimary);
        btn_cust_G.setBackgroundResource(R.color.colorPrimary);
        btn_cust_H.setBackgroundResource(R.color.colorPrimary);
        btn_cust_I.setBackgroundResource(R.color.colorPrimary);
        btn_cust_J.setBackgroundResource(R.color.colorPrimary);
        btn_cust_K.setBackgroundResource(R.color.colorPrimary);
        btn_cust_L.setBackgroundResource(R.color.colorPrimary);
        btn_cust_M.setBackgroundResource(R.color.colorPrimary);
        btn_cust_N.setBackgroundResource(R.color.colorPrimary);
        btn_cust_O.setBackgroundResource(R.color.colorPrimary);
        btn_cust_P.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimary);
        btn_cust_R.setBackgroundResource(R.color.colorPrimary);
        btn_cust_S.setBackgroundResource(R.color.colorPrimary);
        btn_cust_T.setBackgroundResource(R.color.colorPrimary);
        btn_cust_U.setBackgroundResource(R.color.colorPrimary);
        btn_cust_V.setBackgroundResource(R.color.colorPrimary);
        btn_cust_W.setBackgroundResource(R.color.colorPrimary);
        btn_cust_X.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimary);
    }

    /**
     * Selects D and resets the rest.
     */
    private void dd_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimary);
        btn_cust_B.setBackgroundResource(R.color.colorPrimary);
        btn_cust_C.setBackgroundResource(R.color.colorPrimary);
        btn_cust_D.setBackgroundResource(R.color.colorPrimaryMark);
        btn_cust_E.setBackgroundResource(R.color.colorPrimary);
        btn_cust_F.setBackgroundResource(R.color.colorPrimary);
        btn_cust_G.setBackgroundResource(R.color.colorPrimary);
        btn_cust_H.setBackgroundResource(R.color.colorPrimary);
        btn_cust_I.setBackgroundResource(R.color.colorPrimary);
        btn_cust_J.setBackgroundResource(R.color.colorPrimary);
        btn_cust_K.setBackgroundResource(R.color.colorPrimary);
        btn_cust_L.setBackgroundResource(R.color.colorPrimary);
        btn_cust_M.setBackgroundResource(R.color.colorPrimary);
        btn_cust_N.setBackgroundResource(R.color.colorPrimary);
        btn_cust_O.setBackgroundResource(R.color.colorPrimary);
        btn_cust_P.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimary);
        btn_cust_R.setBackgroundResource(R.color.colorPrimary);
        btn_cust_S.setBackgroundResource(R.color.colorPrimary);
        btn_cust_T.setBackgroundResource(R.color.colorPrimary);
        btn_cust_U.setBackgroundResource(R.color.colorPrimary);
        btn_cust_V.setBackgroundResource(R.color.colorPrimary);
        btn_cust_W.setBackgroundResource(R.color.colorPrimary);
        btn_cust_X.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimary);
    }

    /**
     * Selects E and resets the rest.
     */
    private void ee_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimary);
        btn_cust_B.setBackgroundResource(R.color.colorPrimary);
        btn_cust_C.setBackgroundResource(R.color.colorPrimary);
        btn_cust_D.setBackgroundResource(R.color.colorPrimary);
        btn_cust_E.setBackgroundResource(R.color.colorPrimaryMark);
        btn_cust_F.setBackgroundResource(R.color.colorPrimary);
        btn_cust_G.setBackgroundResource(R.color.colorPrimary);
        btn_cust_H.setBackgroundResource(R.color.colorPrimary);
        btn_cust_I.setBackgroundResource(R.color.colorPrimary);
        btn_cust_J.setBackgroundResource(R.color.colorPrimary);
        btn_cust_K.setBackgroundResource(R.color.colorPrimary);
        btn_cust_L.setBackgroundResource(R.color.colorPrimary);
        btn_cust_M.setBackgroundResource(R.color.colorPrimary);
        btn_cust_N.setBackgroundResource(R.color.colorPrimary);
        btn_cust_O.setBackgroundResource(R.color.colorPrimary);
        btn_cust_P.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimary);
        btn_cust_R.setBackgroundResource(R.color.colorPrimary);
        btn_cust_S.setBackgroundResource(R.color.colorPrimary);
        btn_cust_T.setBackgroundResource(R.color.colorPrimary);
        btn_cust_U.setBackgroundResource(R.color.colorPrimary);
        btn_cust_V.setBackgroundResource(R.color.colorPrimary);
        btn_cust_W.setBackgroundResource(R.color.colorPrimary);
        btn_cust_X.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimary);
    }

    /**
     * Selects F and resets the rest.
     */
    private void ff_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimary);
        btn_cust_B.setBackgroundResource(R.color.colorPrimary);
        btn_cust_C.setBackgroundResource(R.color.colorPrimary);
        btn_cust_D.setBackgroundResource(R.color.colorPrimary);
        btn_cust_E.setBackgroundResource(R.color.colorPrimary);
        btn_cust_F.setBackgroundResource(R.color.colorPrimaryMark);
        btn_cust_G.setBackgroundResource(R.color.colorPrimary);
        btn_cust_H.setBackgroundResource(R.color.colorPrimary);
        btn_cust_I.setBackgroundResource(R.color.colorPrimary);
        btn_cust_J.setBackgroundResource(R.color.colorPrimary);
        btn_cust_K.setBackgroundResource(R.color.colorPrimary);
        btn_cust_L.setBackgroundResource(R.color.colorPrimary);
        btn_cust_M.setBackgroundResource(R.color.colorPrimary);
        btn_cust_N.setBackgroundResource(R.color.colorPrimary);
        btn_cust_O.setBackgroundResource(R.color.colorPrimary);
        btn_cust_P.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimary);
        btn_cust_R.setBackgroundResource(R.color.colorPrimary);
        btn_cust_S.setBackgroundResource(R.color.colorPrimary);
        btn_cust_T.setBackgroundResource(R.color.colorPrimary);
        btn_cust_U.setBackgroundResource(R.color.colorPrimary);
        btn_cust_V.setBackgroundResource(R.color.colorPrimary);
        btn_cust_W.setBackgroundResource(R.color.colorPrimary);
        btn_cust_X.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimary);
    }

    /**
     * Selects G and resets the rest.
     */
    private void gg_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimary);
        btn_cust_B.setBackgroundResource(R.color.colorPrimary);
        btn_cust_C.setBackgroundResource(R.color.colorPrimary);
        btn_cust_D.setBackgroundResource(R.color.colorPrimary);
        btn_cust_E.setBackgroundResource(R.color.colorPrimary);
        btn_cust_F.setBackgroundResource(R.color.colorPrimary);
        btn_cust_G.setBackgroundResource(R.color.colorPrimaryMark);
        btn_cust_H.setBackgroundResource(R.color.colorPrimary);
        btn_cust_I.setBackgroundResource(R.color.colorPrimary);
        btn_cust_J.setBackgroundResource(R.color.colorPrimary);
        btn_cust_K.setBackgroundResource(R.color.colorPrimary);
        btn_cust_L.setBackgroundResource(R.color.colorPrimary);
        btn_cust_M.setBackgroundResource(R.color.colorPrimary);
        btn_cust_N.setBackgroundResource(R.color.colorPrimary);
        btn_cust_O.setBackgroundResource(R.color.colorPrimary);
        btn_cust_P.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimary);
        btn_cust_R.setBackgroundResource(R.color.colorPrimary);
        btn_cust_S.setBackgroundResource(R.color.colorPrimary);
        btn_cust_T.setBackgroundResource(R.color.colorPrimary);
        btn_cust_U.setBackgroundResource(R.color.colorPrimary);
        btn_cust_V.setBackgroundResource(R.color.colorPrimary);
        btn_cust_W.setBackgroundResource(R.color.colorPrimary);
        btn_cust_X.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimary);
    }

    /**
     * Selects H and resets the rest.
     */
    private void hh_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimary);
        btn_cust_B.setBackgroundResource(R.color.colorPrimary);
        btn_cust_C.setBackgroundResource(R.color.colorPrimary);
        btn_cust_D.setBackgroundResource(R.color.colorPrimary);
        btn_cust_E.setBackgroundResource(R.color.colorPrimary);
        btn_cust_F.setBackgroundResource(R.color.colorPrimary);
        btn_cust_G.setBackgroundResource(R.color.colorPrimary);
        btn_cust_H.setBackgroundResource(R.color.colorPrimaryMark);
        btn_cust_I.setBackgroundResource(R.color.colorPrimary);
        btn_cust_J.setBackgroundResource(R.color.colorPrimary);
        btn_cust_K.setBackgroundResource(R.color.colorPrimary);
        btn_cust_L.setBackgroundResource(R.color.colorPrimary);
        btn_cust_M.setBackgroundResource(R.color.colorPrimary);
        btn_cust_N.setBackgroundResource(R.color.colorPrimary);
        btn_cust_O.setBackgroundResource(R.color.colorPrimary);
        btn_cust_P.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimary);
        btn_cust_R.setBackgroundResource(R.color.colorPrimary);
        btn_cust_S.setBackgroundResource(R.color.colorPrimary);
        btn_cust_T.setBackgroundResource(R.color.colorPrimary);
        btn_cust_U.setBackgroundResource(R.color.colorPrimary);
        btn_cust_V.setBackgroundResource(R.color.colorPrimary);
        btn_cust_W.setBackgroundResource(R.color.colorPrimary);
        btn_cust_X.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimary);
    }

    private void ii_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimary);
        btn_cust_B.setBackgroundResource(R.color.colorPrimary);
        btn_cust_C.setBackgroundResource(R.color.colorPrimary);
        btn_cust_D.setBackgroundResource(R.color.colorPrimary);
        btn_cust_E.setBackgroundResource(R.color.colorPrimary);
        btn_cust_F.setBackgroundResource(R.color.colorPrimary);
        btn_cust_G.setBackgroundResource(R.color.colorPrimary);
        btn_cust_H.setBackgroundResource(R.color.colorPrimary);
        btn_cust_I.setBackgroundResource(R.color.colorPrimaryMark);
        btn_cust_J.setBackgroundResource(R.color.colorPrimary);
        btn_cust_K.setBackgroundResource(R.color.colorPrimary);
        btn_cust_L.setBackgroundResource(R.color.colorPrimary);
        btn_cust_M.setBackgroundResource(R.color.colorPrimary);
        btn_cust_N.setBackgroundResource(R.color.colorPrimary);
        btn_cust_O.setBackgroundResource(R.color.colorPrimary);
        btn_cust_P.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimary);
        btn_cust_R.setBackgroundResource(R.color.colorPrimary);
        btn_cust_S.setBackgroundResource(R.color.colorPrimary);
        btn_cust_T.setBackgroundResource(R.color.colorPrimary);
        btn_cust_U.setBackgroundResource(R.color.colorPrimary);
        btn_cust_V.setBackgroundResource(R.color.colorPrimary);
        btn_cust_W.setBackgroundResource(R.color.colorPrimary);
        btn_cust_X.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimary);
    }

    /**
     * Selects J and resets the rest.
     */
    private void jj_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimary);
        btn_cust_B.setBackgroundResource(R.color.colorPrimary);
        btn_cust_C.setBackgroundResource(R.color.colorPrimary);
        btn_cust_D.setBackgroundResource(R.color.colorPrimary);
        btn_cust_E.setBackgroundResource(R.color.colorPrimary);
        btn_cust_F.setBackgroundResource(R.color.colorPrimary);
        btn_cust_G.setBackgroundResource(R.color.colorPrimary);
        btn_cust_H.setBackgroundResource(R.color.colorPrimary);
        btn_cust_I.setBackgroundResource(R.color.colorPrimary);
        btn_cust_J.setBackgroundResource(R.color.colorPrimaryMark);
        btn_cust_K.setBackgroundResource(R.color.colorPrimary);
        btn_cust_L.setBackgroundResource(R.color.colorPrimary);
        btn_cust_M.setBackgroundResource(R.color.colorPrimary);
        btn_cust_N.setBackgroundResource(R.color.colorPrimary);
        btn_cust_O.setBackgroundResource(R.color.colorPrimary);
        btn_cust_P.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimary);
        btn_cust_R.setBackgroundResource(R.color.colorPrimary);
        btn_cust_S.setBackgroundResource(R.color.colorPrimary);
        btn_cust_T.setBackgroundResource(R.color.colorPrimary);
        btn_cust_U.setBackgroundResource(R.color.colorPrimary);
        btn_cust_V.setBackgroundResource(R.color.colorPrimary);
        btn_cust_W.setBackgroundResource(R.color.colorPrimary);
        btn_cust_X.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimary);
    }

    /**
     * Selects K and resets the rest.
     */
    private void kk_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimary);
        btn_cust_B.setBackgroundResource(R.color.colorPrimary);
        btn_cust_C.setBackgroundResource(R.color.colorPrimary);
        btn_cust_D.setBackgroundResource(R.color.colorPrimary);
        btn_cust_E.setBackgroundResource(R.color.colorPrimary);
        btn_cust_F.setBackgroundResource(R.color.colorPrimary);
        btn_cust_G.setBackgroundResource(R.color.colorPrimary);
        btn_cust_H.setBackgroundResource(R.color.colorPrimary);
        btn_cust_I.setBackgroundResource(R.color.colorPrimary);
        btn_cust_J.setBackgroundResource(R.color.colorPrimary);
        btn_cust_K.setBackgroundResource(R.color.colorPrimaryMark);
        btn_cust_L.setBackgroundResource(R.color.colorPrimary);
        btn_cust_M.setBackgroundResource(R.color.colorPrimary);
        btn_cust_N.setBackgroundResource(R.color.colorPrimary);
        btn_cust_O.setBackgroundResource(R.color.colorPrimary);
        btn_cust_P.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimary);
        btn_cust_R.setBackgroundResource(R.color.colorPrimary);
        btn_cust_S.setBackgroundResource(R.color.colorPrimary);
        btn_cust_T.setBackgroundResource(R.color.colorPrimary);
        btn_cust_U.setBackgroundResource(R.color.colorPrimary);
        btn_cust_V.setBackgroundResource(R.color.colorPrimary);
        btn_cust_W.setBackgroundResource(R.color.colorPrimary);
        btn_cust_X.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimary);
    }

    /**
     * Selects L and resets the rest.
     */
    private void ll_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimary);
        btn_cust_B.setBackgroundResource(R.color.colorPrimary);
        btn_cust_C.setBackgroundResource(R.color.colorPrimary);
        btn_cust_D.setBackgroundResource(R.color.colorPrimary);
        btn_cust_E.setBackgroundResource(R.color.colorPrimary);
        btn_cust_F.setBackgroundResource(R.color.colorPrimary);
        btn_cust_G.setBackgroundResource(R.color.colorPrimary);
        btn_cust_H.setBackgroundResource(R.color.colorPrimary);
        btn_cust_I.setBackgroundResource(R.color.colorPrimary);
        btn_cust_J.setBackgroundResource(R.color.colorPrimary);
        btn_cust_K.setBackgroundResource(R.color.colorPrimary);
        btn_cust_L.setBackgroundResource(R.color.colorPrimaryMark);
        btn_cust_M.setBackgroundResource(R.color.colorPrimary);
        btn_cust_N.setBackgroundResource(R.color.colorPrimary);
        btn_cust_O.setBackgroundResource(R.color.colorPrimary);
        btn_cust_P.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimary);
        btn_cust_R.setBackgroundResource(R.color.colorPrimary);
        btn_cust_S.setBackgroundResource(R.color.colorPrimary);
        btn_cust_T.setBackgroundResource(R.color.colorPrimary);
        btn_cust_U.setBackgroundResource(R.color.colorPrimary);
        btn_cust_V.setBackgroundResource(R.color.colorPrimary);
        btn_cust_W.setBackgroundResource(R.color.colorPrimary);
        btn_cust_X.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimary);
    }

    /**
     * Selects M and resets the rest.
     */
    private void mm_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimary);
        btn_cust_B.setBackgroundResource(R.color.colorPrimary);
        btn_cust_C.setBackgroundResource(R.color.colorPrimary);
        btn_cust_D.setBackgroundResource(R.color.colorPrimary);
        btn_cust_E.setBackgroundResource(R.color.colorPrimary);
        btn_cust_F.setBackgroundResource(R.color.colorPrimary);
        btn_cust_G.setBackgroundResource(R.color.colorPrimary);
        btn_cust_H.setBackgroundResource(R.color.colorPrimary);
        btn_cust_I.setBackgroundResource(R.color.colorPrimary);
        btn_cust_J.setBackgroundResource(R.color.colorPrimary);
        btn_cust_K.setBackgroundResource(R.color.colorPrimary);
        btn_cust_L.setBackgroundResource(R.color.colorPrimary);
        btn_cust_M.setBackgroundResource(R.color.colorPrimaryMark);
        btn_cust_N.setBackgroundResource(R.color.colorPrimary);
        btn_cust_O.setBackgroundResource(R.color.colorPrimary);
        btn_cust_P.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimary);
        btn_cust_R.setBackgroundResource(R.color.colorPrimary);
        btn_cust_S.setBackgroundResource(R.color.colorPrimary);
        btn_cust_T.setBackgroundResource(R.color.colorPrimary);
        btn_cust_U.setBackgroundResource(R.color.colorPrimary);
        btn_cust_V.setBackgroundResource(R.color.colorPrimary);
        btn_cust_W.setBackgroundResource(R.color.colorPrimary);
        btn_cust_X.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimary);
    }

    /**
     * Selects N and resets the rest.
     */
    private void nn_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimary);
        btn_cust_B.setBackgroundResource(R.color.colorPrimary);
        btn_cust_C.setBackgroundResource(R.color.colorPrimary);
        btn_cust_D.setBackgroundResource(R.color.colorPrimary);
        btn_cust_E.setBackgroundResource(R.color.colorPrimary);
        btn_cust_F.setBackgroundResource(R.color.colorPrimary);
        btn_cust_G.setBackgroundResource(R.color.colorPrimary);
        btn_cust_H.setBackgroundResource(R.color.colorPrimary);
        btn_cust_I.setBackgroundResource(R.color.colorPrimary);
        btn_cust_J.setBackgroundResource(R.color.colorPrimary);
        btn_cust_K.setBackgroundResource(R.color.colorPrimary);
        btn_cust_L.setBackgroundResource(R.color.colorPrimary);
        btn_cust_M.setBackgroundResource(R.color.colorPrimary);
        btn_cust_N.setBackgroundResource(R.color.colorPrimaryMark);
        btn_cust_O.setBackgroundResource(R.color.colorPrimary);
        btn_cust_P.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimary);
        btn_cust_R.setBackgroundResource(R.color.colorPrimary);
        btn_cust_S.setBackgroundResource(R.color.colorPrimary);
        btn_cust_T.setBackgroundResource(R.color.colorPrimary);
        btn_cust_U.setBackgroundResource(R.color.colorPrimary);
        btn_cust_V.setBackgroundResource(R.color.colorPrimary);
        btn_cust_W.setBackgroundResource(R.color.colorPrimary);
        btn_cust_X.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimary);
    }

    /**
     * Selects O and resets the rest.
     */
    private void oo_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimary);
        btn_cust_B.setBackgroundResource(R.color.colorPrimary);
        btn_cust_C.setBackgroundResource(R.color.colorPrimary);
        btn_cust_D.setBackgroundResource(R.color.colorPrimary);
        btn_cust_E.setBackgroundResource(R.color.colorPrimary);
        btn_cust_F.setBackgroundResource(R.color.colorPrimary);
        btn_cust_G.setBackgroundResource(R.color.colorPrimary);
        btn_cust_H.setBackgroundResource(R.color.colorPrimary);
        btn_cust_I.setBackgroundResource(R.color.colorPrimary);
        btn_cust_J.setBackgroundResource(R.color.colorPrimary);
        btn_cust_K.setBackgroundResource(R.color.colorPrimary);
        btn_cust_L.setBackgroundResource(R.color.colorPrimary);
        btn_cust_M.setBackgroundResource(R.color.colorPrimary);
        btn_cust_N.setBackgroundResource(R.color.colorPrimary);
        btn_cust_O.setBackgroundResource(R.color.colorPrimaryMark);
        btn_cust_P.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimary);
        btn_cust_R.setBackgroundResource(R.color.colorPrimary);
        btn_cust_S.setBackgroundResource(R.color.colorPrimary);
        btn_cust_T.setBackgroundResource(R.color.colorPrimary);
        btn_cust_U.setBackgroundResource(R.color.colorPrimary);
        btn_cust_V.setBackgroundResource(R.color.colorPrimary);
        btn_cust_W.setBackgroundResource(R.color.colorPrimary);
        btn_cust_X.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimary);
    }

    /**
     * Selects P and resets the rest.
     */
    private void pp_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimary);
        btn_cust_B.setBackgroundResource(R.color.colorPrimary);
        btn_cust_C.setBackgroundResource(R.color.colorPrimary);
        btn_cust_D.setBackgroundResource(R.color.colorPrimary);
        btn_cust_E.setBackgroundResource(R.color.colorPrimary);
        btn_cust_F.setBackgroundResource(R.color.colorPrimary);
        btn_cust_G.setBackgroundResource(R.color.colorPrimary);
        btn_cust_H.setBackgroundResource(R.color.colorPrimary);
        btn_cust_I.setBackgroundResource(R.color.colorPrimary);
        btn_cust_J.setBackgroundResource(R.color.colorPrimary);
        btn_cust_K.setBackgroundResource(R.color.colorPrimary);
        btn_cust_L.setBackgroundResource(R.color.colorPrimary);
        btn_cust_M.setBackgroundResource(R.color.colorPrimary);
        btn_cust_N.setBackgroundResource(R.color.colorPrimary);
        btn_cust_O.setBackgroundResource(R.color.colorPrimary);
        btn_cust_P.setBackgroundResource(R.color.colorPrimaryMark);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimary);
        btn_cust_R.setBackgroundResource(R.color.colorPrimary);
        btn_cust_S.setBackgroundResource(R.color.colorPrimary);
        btn_cust_T.setBackgroundResource(R.color.colorPrimary);
        btn_cust_U.setBackgroundResource(R.color.colorPrimary);
        btn_cust_V.setBackgroundResource(R.color.colorPrimary);
        btn_cust_W.setBackgroundResource(R.color.colorPrimary);
        btn_cust_X.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimary);
    }

    /**
     * Selects Q and resets the rest.
     */
    private void qq_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimary);
        btn_cust_B.setBackgroundResource(R.color.colorPrimary);
        btn_cust_C.setBackgroundResource(R.color.colorPrimary);
        btn_cust_D.setBackgroundResource(R.color.colorPrimary);
        btn_cust_E.setBackgroundResource(R.color.colorPrimary);
        btn_cust_F.setBackgroundResource(R.color.colorPrimary);
        btn_cust_G.setBackgroundResource(R.color.colorPrimary);
        btn_cust_H.setBackgroundResource(R.color.colorPrimary);
        btn_cust_I.setBackgroundResource(R.color.colorPrimary);
        btn_cust_J.setBackgroundResource(R.color.colorPrimary);
        btn_cust_K.setBackgroundResource(R.color.colorPrimary);
        btn_cust_L.setBackgroundResource(R.color.colorPrimary);
        btn_cust_M.setBackgroundResource(R.color.colorPrimary);
        btn_cust_N.setBackgroundResource(R.color.colorPrimary);
        btn_cust_O.setBackgroundResource(R.color.colorPrimary);
        btn_cust_P.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimaryMark);
        btn_cust_R.setBackgroundResource(R.color.colorPrimary);
        btn_cust_S.setBackgroundResource(R.color.colorPrimary);
        btn_cust_T.setBackgroundResource(R.color.colorPrimary);
        btn_cust_U.setBackgroundResource(R.color.colorPrimary);
        btn_cust_V.setBackgroundResource(R.color.colorPrimary);
        btn_cust_W.setBackgroundResource(R.color.colorPrimary);
        btn_cust_X.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimary);
    }

    /**
     * Selects R and resets the rest.
     */
    private void rr_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimary);
        btn_cust_B.setBackgroundResource(R.color.colorPrimary);
        btn_cust_C.setBackgroundResource(R.color.colorPrimary);
        btn_cust_D.setBackgroundResource(R.color.colorPrimary);
        btn_cust_E.setBackgroundResource(R.color.colorPrimary);
        btn_cust_F.setBackgroundResource(R.color.colorPrimary);
        btn_cust_G.setBackgroundResource(R.color.colorPrimary);
        btn_cust_H.setBackgroundResource(R.color.colorPrimary);
        btn_cust_I.setBackgroundResource(R.color.colorPrimary);
        btn_cust_J.setBackgroundResource(R.color.colorPrimary);
        btn_cust_K.setBackgroundResource(R.color.colorPrimary);
        btn_cust_L.setBackgroundResource(R.color.colorPrimary);
        btn_cust_M.setBackgroundResource(R.color.colorPrimary);
        btn_cust_N.setBackgroundResource(R.color.colorPrimary);
        btn_cust_O.setBackgroundResource(R.color.colorPrimary);
        btn_cust_P.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimary);
        btn_cust_R.setBackgroundResource(R.color.colorPrimaryMark);
        btn_cust_S.setBackgroundResource(R.color.colorPrimary);
        btn_cust_T.setBackgroundResource(R.color.colorPrimary);
        btn_cust_U.setBackgroundResource(R.color.colorPrimary);
        btn_cust_V.setBackgroundResource(R.color.colorPrimary);
        btn_cust_W.setBackgroundResource(R.color.colorPrimary);
        btn_cust_X.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimary);
    }

    /**
     * Selects S and resets the rest.
     */
    private void ss_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimary);
        btn_cust_B.setBackgroundResource(R.color.colorPrimary);
        btn_cust_C.setBackgroundResource(R.color.colorPrimary);
        btn_cust_D.setBackgroundResource(R.color.colorPrimary);
        btn_cust_E.setBackgroundResource(R.color.colorPrimary);
        btn_cust_F.setBackgroundResource(R.color.colorPrimary);
        btn_cust_G.setBackgroundResource(R.color.colorPrimary);
        btn_cust_H.setBackgroundResource(R.color.colorPrimary);
        btn_cust_I.setBackgroundResource(R.color.colorPrimary);
        btn_cust_J.setBackgroundResource(R.color.colorPrimary);
        btn_cust_K.setBackgroundResource(R.color.colorPrimary);
        btn_cust_L.setBackgroundResource(R.color.colorPrimary);
        btn_cust_M.setBackgroundResource(R.color.colorPrimary);
        btn_cust_N.setBackgroundResource(R.color.colorPrimary);
        btn_cust_O.setBackgroundResource(R.color.colorPrimary);
        btn_cust_P.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimary);
        btn_cust_R.setBackgroundResource(R.color.colorPrimary);
        btn_cust_S.setBackgroundResource(R.color.colorPrimaryMark);
        btn_cust_T.setBackgroundResource(R.color.colorPrimary);
        btn_cust_U.setBackgroundResource(R.color.colorPrimary);
        btn_cust_V.setBackgroundResource(R.color.colorPrimary);
        btn_cust_W.setBackgroundResource(R.color.colorPrimary);
        btn_cust_X.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimary);
    }

    /**
     * Selects T and resets the rest.
     */
    private void tt_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimary);
        btn_cust_B.setBackgroundResource(R.color.colorPrimary);
        btn_cust_C.setBackgroundResource(R.color.colorPrimary);
        btn_cust_D.setBackgroundResource(R.color.colorPrimary);
        btn_cust_E.setBackgroundResource(R.color.colorPrimary);
        btn_cust_F.setBackgroundResource(R.color.colorPrimary);
        btn_cust_G.setBackgroundResource(R.color.colorPrimary);
        btn_cust_H.setBackgroundResource(R.color.colorPrimary);
        btn_cust_I.setBackgroundResource(R.color.colorPrimary);
        btn_cust_J.setBackgroundResource(R.color.colorPrimary);
        btn_cust_K.setBackgroundResource(R.color.colorPrimary);
        btn_cust_L.setBackgroundResource(R.color.colorPrimary);
        btn_cust_M.setBackgroundResource(R.color.colorPrimary);
        btn_cust_N.setBackgroundResource(R.color.colorPrimary);
        btn_cust_O.setBackgroundResource(R.color.colorPrimary);
        btn_cust_P.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimary);
        btn_cust_R.setBackgroundResource(R.color.colorPrimary);
        btn_cust_S.setBackgroundResource(R.color.colorPrimary);
        btn_cust_T.setBackgroundResource(R.color.colorPrimaryMark);
        btn_cust_U.setBackgroundResource(R.color.colorPrimary);
        btn_cust_V.setBackgroundResource(R.color.colorPrimary);
        btn_cust_W.setBackgroundResource(R.color.colorPrimary);
        btn_cust_X.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimary);
    }

    /**
     * Selects U and resets the rest.
     */
    private void uu_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimary);
        btn_cust_B.setBackgroundResource(R.color.colorPrimary);
        btn_cust_C.setBackgroundResource(R.color.colorPrimary);
        btn_cust_D.setBackgroundResource(R.color.colorPrimary);
        btn_cust_E.setBackgroundResource(R.color.colorPrimary);
        btn_cust_F.setBackgroundResource(R.color.colorPrimary);
        btn_cust_G.setBackgroundResource(R.color.colorPrimary);
        btn_cust_H.setBackgroundResource(R.color.colorPrimary);
        btn_cust_I.setBackgroundResource(R.color.colorPrimary);
        btn_cust_J.setBackgroundResource(R.color.colorPrimary);
        btn_cust_K.setBackgroundResource(R.color.colorPrimary);
        btn_cust_L.setBackgroundResource(R.color.colorPrimary);
        btn_cust_M.setBackgroundResource(R.color.colorPrimary);
        btn_cust_N.setBackgroundResource(R.color.colorPrimary);
        btn_cust_O.setBackgroundResource(R.color.colorPrimary);
        btn_cust_P.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimary);
        btn_cust_R.setBackgroundResource(R.color.colorPrimary);
        btn_cust_S.setBackgroundResource(R.color.colorPrimary);
        btn_cust_T.setBackgroundResource(R.color.colorPrimary);
        btn_cust_U.setBackgroundResource(R.color.colorPrimaryMark);
        btn_cust_V.setBackgroundResource(R.color.colorPrimary);
        btn_cust_W.setBackgroundResource(R.color.colorPrimary);
        btn_cust_X.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimary);
    }

    /**
     * Selects V and resets the rest.
     */
    private void vv_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimary);
        btn_cust_B.setBackgroundResource(R.color.colorPrimary);
        btn_cust_C.setBackgroundResource(R.color.colorPrimary);
        btn_cust_D.setBackgroundResource(R.color.colorPrimary);
        btn_cust_E.setBackgroundResource(R.color.colorPrimary);
        btn_cust_F.setBackgroundResource(R.color.colorPrimary);
        btn_cust_G.setBackgroundResource(R.color.colorPrimary);
        btn_cust_H.setBackgroundResource(R.color.colorPrimary);
        btn_cust_I.setBackgroundResource(R.color.colorPrimary);
        btn_cust_J.setBackgroundResource(R.color.colorPrimary);
        btn_cust_K.setBackgroundResource(R.color.colorPrimary);
        btn_cust_L.setBackgroundResource(R.color.colorPrimary);
        btn_cust_M.setBackgroundResource(R.color.colorPrimary);
        btn_cust_N.setBackgroundResource(R.color.colorPrimary);
        btn_cust_O.setBackgroundResource(R.color.colorPrimary);
        btn_cust_P.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimary);
        btn_cust_R.setBackgroundResource(R.color.colorPrimary);
        btn_cust_S.setBackgroundResource(R.color.colorPrimary);
        btn_cust_T.setBackgroundResource(R.color.colorPrimary);
        btn_cust_U.setBackgroundResource(R.color.colorPrimary);
        btn_cust_V.setBackgroundResource(R.color.colorPrimaryMark);
        btn_cust_W.setBackgroundResource(R.color.colorPrimary);
        btn_cust_X.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimary);
    }

    /**
     * Selects W and resets the rest.
     */
    private void ww_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimary);
        btn_cust_B.setBackgroundResource(R.color.colorPrimary);
        btn_cust_C.setBackgroundResource(R.color.colorPrimary);
        btn_cust_D.setBackgroundResource(R.color.colorPrimary);
        btn_cust_E.setBackgroundResource(R.color.colorPrimary);
        btn_cust_F.setBackgroundResource(R.color.colorPrimary);
        btn_cust_G.setBackgroundResource(R.color.colorPrimary);
        btn_cust_H.setBackgroundResource(R.color.colorPrimary);
        btn_cust_I.setBackgroundResource(R.color.colorPrimary);
        btn_cust_J.setBackgroundResource(R.color.colorPrimary);
        btn_cust_K.setBackgroundResource(R.color.colorPrimary);
        btn_cust_L.setBackgroundResource(R.color.colorPrimary);
        btn_cust_M.setBackgroundResource(R.color.colorPrimary);
        btn_cust_N.setBackgroundResource(R.color.colorPrimary);
        btn_cust_O.setBackgroundResource(R.color.colorPrimary);
        btn_cust_P.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimary);
        btn_cust_R.setBackgroundResource(R.color.colorPrimary);
        btn_cust_S.setBackgroundResource(R.color.colorPrimary);
        btn_cust_T.setBackgroundResource(R.color.colorPrimary);
        btn_cust_U.setBackgroundResource(R.color.colorPrimary);
        btn_cust_V.setBackgroundResource(R.color.colorPrimary);
        btn_cust_W.setBackgroundResource(R.color.colorPrimaryMark);
        btn_cust_X.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimary);
    }

    /**
     * Selects X and resets the rest.
     */
    private void xx_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimary);
        btn_cust_B.setBackgroundResource(R.color.colorPrimary);
        btn_cust_C.setBackgroundResource(R.color.colorPrimary);
        btn_cust_D.setBackgroundResource(R.color.colorPrimary);
        btn_cust_E.setBackgroundResource(R.color.colorPrimary);
        btn_cust_F.setBackgroundResource(R.color.colorPrimary);
        btn_cust_G.setBackgroundResource(R.color.colorPrimary);
        btn_cust_H.setBackgroundResource(R.color.colorPrimary);
        btn_cust_I.setBackgroundResource(R.color.colorPrimary);
        btn_cust_J.setBackgroundResource(R.color.colorPrimary);
        btn_cust_K.setBackgroundResource(R.color.colorPrimary);
        btn_cust_L.setBackgroundResource(R.color.colorPrimary);
        btn_cust_M.setBackgroundResource(R.color.colorPrimary);
        btn_cust_N.setBackgroundResource(R.color.colorPrimary);
        btn_cust_O.setBackgroundResource(R.color.colorPrimary);
        btn_cust_P.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimary);
        btn_cust_R.setBackgroundResource(R.color.colorPrimary);
        btn_cust_S.setBackgroundResource(R.color.colorPrimary);
        btn_cust_T.setBackgroundResource(R.color.colorPrimary);
        btn_cust_U.setBackgroundResource(R.color.colorPrimary);
        btn_cust_V.setBackgroundResource(R.color.colorPrimary);
        btn_cust_W.setBackgroundResource(R.color.colorPrimary);
        btn_cust_X.setBackgroundResource(R.color.colorPrimaryMark);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimary);
    }

    /**
     * Selects Y and resets the rest.
     */
    private void yy_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimary);
        btn_cust_B.setBackgroundResource(R.color.colorPrimary);
        btn_cust_C.setBackgroundResource(R.color.colorPrimary);
        btn_cust_D.setBackgroundResource(R.color.colorPrimary);
        btn_cust_E.setBackgroundResource(R.color.colorPrimary);
        btn_cust_F.setBackgroundResource(R.color.colorPrimary);
        btn_cust_G.setBackgroundResource(R.color.colorPrimary);
        btn_cust_H.setBackgroundResource(R.color.colorPrimary);
        btn_cust_I.setBackgroundResource(R.color.colorPrimary);
        btn_cust_J.setBackgroundResource(R.color.colorPrimary);
        btn_cust_K.setBackgroundResource(R.color.colorPrimary);
        btn_cust_L.setBackgroundResource(R.color.colorPrimary);
        btn_cust_M.setBackgroundResource(R.color.colorPrimary);
        btn_cust_N.setBackgroundResource(R.color.colorPrimary);
        btn_cust_O.setBackgroundResource(R.color.colorPrimary);
        btn_cust_P.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimary);
        btn_cust_R.setBackgroundResource(R.color.colorPrimary);
        btn_cust_S.setBackgroundResource(R.color.colorPrimary);
        btn_cust_T.setBackgroundResource(R.color.colorPrimary);
        btn_cust_U.setBackgroundResource(R.color.colorPrimary);
        btn_cust_V.setBackgroundResource(R.color.colorPrimary);
        btn_cust_W.setBackgroundResource(R.color.colorPrimary);
        btn_cust_X.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimaryMark);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimary);
    }

    /**
     * Selects Z and resets the rest.
     */
    private void zz_btn_background() {
        btn_cust_A.setBackgroundResource(R.color.colorPrimary);
        btn_cust_B.setBackgroundResource(R.color.colorPrimary);
        btn_cust_C.setBackgroundResource(R.color.colorPrimary);
        btn_cust_D.setBackgroundResource(R.color.colorPrimary);
        btn_cust_E.setBackgroundResource(R.color.colorPrimary);
        btn_cust_F.setBackgroundResource(R.color.colorPrimary);
        btn_cust_G.setBackgroundResource(R.color.colorPrimary);
        btn_cust_H.setBackgroundResource(R.color.colorPrimary);
        btn_cust_I.setBackgroundResource(R.color.colorPrimary);
        btn_cust_J.setBackgroundResource(R.color.colorPrimary);
        btn_cust_K.setBackgroundResource(R.color.colorPrimary);
        btn_cust_L.setBackgroundResource(R.color.colorPrimary);
        btn_cust_M.setBackgroundResource(R.color.colorPrimary);
        btn_cust_N.setBackgroundResource(R.color.colorPrimary);
        btn_cust_O.setBackgroundResource(R.color.colorPrimary);
        btn_cust_P.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Q.setBackgroundResource(R.color.colorPrimary);
        btn_cust_R.setBackgroundResource(R.color.colorPrimary);
        btn_cust_S.setBackgroundResource(R.color.colorPrimary);
        btn_cust_T.setBackgroundResource(R.color.colorPrimary);
        btn_cust_U.setBackgroundResource(R.color.colorPrimary);
        btn_cust_V.setBackgroundResource(R.color.colorPrimary);
        btn_cust_W.setBackgroundResource(R.color.colorPrimary);
        btn_cust_X.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Y.setBackgroundResource(R.color.colorPrimary);
        btn_cust_Z.setBackgroundResource(R.color.colorPrimaryMark);
    }
}
