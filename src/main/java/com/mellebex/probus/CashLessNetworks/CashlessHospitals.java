/*
 * Lets the user pick an insurer, a state and a city from three spinners filled by web-service
 * calls, then fetches the matching cashless hospitals and shows them in a searchable list dialog;
 * tapping a row opens a detail dialog with call, email and share actions. onCreate starts
 * background tasks that fill the insurer and state spinners, and choosing a state starts a third
 * task that fills the city spinner. The result button runs PostAsync, whose XMLHelper builds a GET
 * URL from the three spinner choices and SAX-parses the reply into HospitalsList_pojo rows. A tap
 * on a row copies its fields into activity fields, which showHospDetails then reads. The lists and
 * selection strings are activity fields shared by the UI thread and the background tasks.
 */
package com.mellebex.probus.CashLessNetworks;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.Adapter.RecyclerHospListAdapter;
import com.mellebex.probus.PojoModel.HospitalsList_pojo;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.Utility;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class CashlessHospitals extends AppCompatActivity {

    /**
     * Adapter position of the last long-pressed row, written by the long-click callback that
     * PostAsync attaches to the list.
     */
    int customer_Position;

    /**
     * Shown in PostAsync.onPreExecute and dismissed in its onPostExecute; it is cancelable, and
     * cancelling it only hides it while the task keeps running.
     */
    ProgressDialog progressDialog;

    /**
     * Null until PostAsync's background step assigns the parsed list. If that step throws before
     * the assignment, the field keeps its previous value (null on the first search), and
     * showAlertList's isEmpty call then throws into that method's catch, so no dialog or toast
     * appears.
     */
    ArrayList<HospitalsList_pojo> postValueArrayList = null;

    /**
     * Raw body of the most recent list request. All three parsing methods write it, and those
     * methods run on AsyncTask threads, so it only holds a meaningful value right after one of
     * them reads a response.
     */
    String returnedResponse;

    /**
     * Items for the company spinner. After a successful parse, index 0 holds "Select", which the
     * button handler compares against. If the request or the parse fails, the list keeps its
     * earlier contents, and on the first load it stays empty, so no adapter is attached.
     */
    ArrayList<String> insurerName_list = new ArrayList<>();
    ArrayList<String> insurerBranch_list = new ArrayList<>();
    /**
     * These four lists are allocated in onCreate before the state task starts, because
     * Hospital_State_list_parsing clears State_name in place. The city method replaces city_name
     * with a new list on each call instead of clearing it.
     */
    ArrayList<String> State_name = null;
    ArrayList<Integer> state_id = null;
    ArrayList<String> city_name = null;
    ArrayList<Integer> city_id = null;

    /**
     * onCreate declares a local Toolbar with the same name, so this field is assigned only by
     * setToolbar.
     */
    Toolbar toolbar;

    /**
     * Labels above the three spinners. Their right-hand compound drawable shows either the red
     * error icon set by the button check or the green accept icon set when a real value is
     * selected.
     */
    TextView tv_cashless_hosp_company_name, tv_cashless_hosp_state, tv_cashless_hosp_city;
    Spinner spnr_cashless_hosp_company_name, spnr_cashless_hosp_state, spnr_cashless_hosp_city;

    /**
     * These start as empty strings rather than "Select", so the button's checks pass until a
     * spinner reports a selection. Each spinner reports position 0, the "Select" placeholder, once
     * its adapter is set, and from then on the checks block it.
     */
    String InsurerNameSelection = "", InsurerBranchSelection = "", StateSelection = "", CitySelection = "";

    Button btn_cashless_hosp_view_result;
    /**
     * Rebuilt by setRecyclerViewLayoutManager each time the result list is inflated; SPAN_COUNT
     * gives the grid two columns.
     */
    RecyclerView.LayoutManager mLayoutManager;
    private static final int SPAN_COUNT = 2;
    /**
     * Bundle key under which onSaveInstanceState stores the layout type and onCreate reads it
     * back.
     */
    private static final String KEY_LAYOUT_MANAGER = "layoutManager";
    /**
     * Created for each non-empty result set in showAlertList. The filter watcher and the row-tap
     * handler both use whichever adapter was created last.
     */
    RecyclerHospListAdapter mRecyclerHospListAdapter;

    /**
     * Read from preferences in onCreate. Each request appends an endpoint path, as in serviceUrl +
     * "/GetHospitalState", so the stored value must be present before any task runs; otherwise an
     * empty default yields a relative URL.
     */
    String serviceUrl, serviceUrlService;


    /**
     * Chooses which LayoutManager setRecyclerViewLayoutManager builds. The value survives
     * recreation through the saved-instance bundle.
     */
    private enum LayoutManagerType {
        GRID_LAYOUT_MANAGER,
        LINEAR_LAYOUT_MANAGER
    }

    /**
     * RecyclerView inside the list dialog. showAlertList reassigns it each time it inflates the
     * layout, and PostAsync adds its touch listener to that new instance.
     */
    RecyclerView list;

    /**
     * Restored from the bundle in onCreate or defaulted to linear, and updated by
     * setRecyclerViewLayoutManager to the type it actually built.
     */
    protected LayoutManagerType mCurrentLayoutManagerType;

    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
     */
    private static final int CALLREQUEST = 101;

    /**
     * Holds whichever dialog layout was inflated last: the list layout from showAlertList or the
     * details layout from showHospDetails. filterList looks up myFilter inside it, so filterList
     * must run before showHospDetails replaces it.
     */
    private View view;

    /**
     * Fields of the details dialog, bound in showHospDetails. The call, email and share handlers
     * read their current text, so any edits made in the dialog carry into those actions.
     */
    EditText et_emate_hospID, et_emate_hospName, et_emate_hospAddress, et_emate_hospCity, et_emate_hospState, et_emate_hospPincode, et_emate_hospContactNumber, et_emate_hospEmail,
            et_emate_hospWebsite, et_emate_hospInsurer, et_emate_hospInsID, et_emate_hospIuser, et_emate_hospIdate;

    /**
     * The share icon is bound to the view with id iv_hospContactNo; the email icon opens the same
     * mail chooser as tapping the email field.
     */
    ImageView iv_hospWhatsApp, iv_hospEmail;

    /**
     * XMLHelper appends each parsed HospitalName here. Nothing in this class clears it, so it
     * keeps growing across searches.
     */
    ArrayList<String> hospitalsList = new ArrayList<>();

    /**
     * Details of the tapped row, copied from its HospitalsList_pojo by the click callback in
     * PostAsync just before showHospDetails reads them into the dialog.
     */
    String Id = "", HospitalName = "", Address = "", City = "", State = "", Pincode = "", ContactNumber = "", Email = "", Website = "", Insurer = "", InsID = "", Iuser = "",
            Idate = "";


    /**
     * Read from the "isRegistered" preferences in onCreate; a missing key yields an empty string.
     */
    String userName, SPcode, branchCode;


    /**
     * Sets up the window colors and toolbar, binds the filter views, and reads identity values and
     * the service URL from preferences. It then starts the insurer and state loads, restores the
     * layout type, and wires the result button's validation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The navigation-bar and status-bar color setters exist only from API 21, so older devices
        // keep the theme colors.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlue));
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlue));
        }
        setContentView(R.layout.activity_cashless_hospitals);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_cashless_hosp);
        setSupportActionBar(toolbar);
        // setSupportActionBar on the previous line is what makes getSupportActionBar non-null
        // here.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Cashless Hospitals");


        tv_cashless_hosp_company_name = (TextView) findViewById(R.id.tv_cashless_hosp_company_name);
        tv_cashless_hosp_state = (TextView) findViewById(R.id.tv_cashless_hosp_state);
        tv_cashless_hosp_city = (TextView) findViewById(R.id.tv_cashless_hosp_city);

        spnr_cashless_hosp_company_name = (Spinner) findViewById(R.id.spnr_cashless_hosp_company_name);
        spnr_cashless_hosp_state = (Spinner) findViewById(R.id.spnr_cashless_hosp_state);
        spnr_cashless_hosp_city = (Spinner) findViewById(R.id.spnr_cashless_hosp_city);

        btn_cashless_hosp_view_result = (Button) findViewById(R.id.btn_cashless_hosp_view_result);

        // These lists must exist before the state task runs, because its parsing step clears
        // State_name in place and would throw on null.
        State_name = new ArrayList<String>();
        state_id = new ArrayList<Integer>();
        city_name = new ArrayList<String>();
        city_id = new ArrayList<Integer>();

        // The file name "isRegistered" opened in private mode is the shared store for the user and
        // service settings read below.
        SharedPreferences pref = getApplicationContext().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);

        userName = pref.getString("username", ""); //key for storing userName.
        SPcode = pref.getString("code", "");
        branchCode = pref.getString("branch_code", "");

        serviceUrl = pref.getString("service_url", "");
        serviceUrlService = pref.getString("service_url_service", "");

        // The toolbar's navigation button closes the activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only the insurer and state lists are fetched at start. The city list depends on the
        // chosen state, so HospitalStateSelected fetches it. Each task's onPostExecute attaches
        // its adapter and selection listener.
        new ShowInsurerNameAsyncTask().execute();
        new ShowHospitalStateAsyncTask().execute();

        // A recreated activity keeps the grid or linear choice; a fresh start uses the linear
        // layout.
        if (savedInstanceState != null) {
            // Restore saved layout manager type.
            mCurrentLayoutManagerType = (LayoutManagerType) savedInstanceState
                    .getSerializable(KEY_LAYOUT_MANAGER);
        } else {
            mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        }

        // Clears any validation icon, so the labels start without the red or green marker.
        tv_cashless_hosp_company_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tv_cashless_hosp_state.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tv_cashless_hosp_city.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);


        // The three choices are checked in order: company, then state, then city. Only the first
        // one still on "Select" gets a toast and a red icon, and the search runs only when none is
        // on "Select". For example, with a company chosen and the state on "Select", the toast
        // reads "Select State" and the city is not checked. A red icon stays until a real
        // selection replaces it with the green one.
        btn_cashless_hosp_view_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (InsurerNameSelection.equals("Select")) {
                    Toast.makeText(getApplicationContext(), "Select Company Name", Toast.LENGTH_LONG).show();
                    tv_cashless_hosp_company_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                } else if (StateSelection.equals("Select")) {
                    Toast.makeText(getApplicationContext(), "Select State", Toast.LENGTH_LONG).show();
                    tv_cashless_hosp_state.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                } else if (CitySelection.equals("Select")) {
                    Toast.makeText(getApplicationContext(), "Select City", Toast.LENGTH_LONG).show();
                    tv_cashless_hosp_city.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                } else {
                    new PostAsync().execute();
                }
            }
        });
    }

    /**
     * Binds the toolbar into the field and, when an action bar exists, shows the menu icon as the
     * home-as-up indicator with up navigation enabled.
     */
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar_cashless_hosp);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.mipmap.ic_menu_white_48dp);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Runs on ShowInsurerNameAsyncTask's background thread. It POSTs an empty form to serviceUrl +
     * "/GetHospitalName", reads the whole body, and fills insurerName_list with "Select" followed
     * by the text of the first HospitalName child of each Hospital element.
     */
    private void Insurer_Name_list_parsing() {
        try {

            HttpClient httpClient1 = new DefaultHttpClient();
            HttpContext localContext1 = new BasicHttpContext();
            String url = (serviceUrl + "/GetHospitalName");
            HttpPost httpPost1 = new HttpPost(url);
            ArrayList<BasicNameValuePair> nameValuePair1 = new ArrayList<BasicNameValuePair>();


            // Sets a permit-all StrictMode policy on the calling thread, so StrictMode reports no
            // violations for the network and disk work that follows on that thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            // The form list is empty, so the POST carries an empty url-encoded body.
            httpPost1.setEntity(new UrlEncodedFormEntity(nameValuePair1));

            Log.e("Insurer Name", "Insurer Name");
            HttpResponse response = httpClient1.execute(httpPost1, localContext1);

            Log.e("Insurer Name", "Insurer Name" + response);

            // readLine strips line breaks, so the joined body has none: "<a>\n<b>" becomes
            // "<a><b>". An XML parse is unaffected, but any text that spans lines loses its
            // newline.
            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            StringBuffer sb = new StringBuffer("");
            String line = "";
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            // Shutting down the connection manager releases this one-off client's connections once
            // the body has been read.
            httpClient1.getConnectionManager().shutdown();
            System.out.println(sb.toString());
            returnedResponse = sb.toString();


            try {
                Element docEle = Utility.getDocElement(returnedResponse);
                NodeList nodeListResponse = docEle.getElementsByTagName("Hospital");
                // Clearing before refilling stops repeated loads from duplicating entries. The
                // clear happens only after getDocElement succeeds, so a parse failure leaves the
                // old list untouched.
                insurerName_list.clear();
                insurerBranch_list.clear();
                insurerName_list.add("Select");

                String insurer_name;

                if (nodeListResponse != null && nodeListResponse.getLength() > 0) {
                    for (int i = 0; i < nodeListResponse.getLength(); i++) {
                        Element entry1 = (Element) nodeListResponse.item(i);
                        // Only the first HospitalName of each Hospital element is read. If it is
                        // missing, item(0) is null; if it is empty, getFirstChild is null. Either
                        // way the inner catch swallows the exception and skips that entry.
                        Element _HospNameList = (Element) entry1.getElementsByTagName("HospitalName").item(0);
                        try {
                            insurer_name = _HospNameList.getFirstChild().getNodeValue();
                            Log.e("insurer_name", "insurer_name" + insurer_name);
                            // Blank names are skipped, so the spinner shows only non-empty values
                            // after "Select".
                            if (insurer_name != null && insurer_name.length() > 0) {
                                insurerName_list.add(insurer_name);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same request-and-parse pattern as the insurer list, against serviceUrl +
     * "/GetHospitalState". It refills State_name in place with "Select" followed by the first
     * StateName text of each State element.
     */
    private void Hospital_State_list_parsing() {
        try {

            HttpClient httpClient1 = new DefaultHttpClient();
            HttpContext localContext1 = new BasicHttpContext();
            String url = (serviceUrl + "/GetHospitalState");
            HttpPost httpPost1 = new HttpPost(url);
            ArrayList<BasicNameValuePair> nameValuePair1 = new ArrayList<BasicNameValuePair>();


            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            httpPost1.setEntity(new UrlEncodedFormEntity(nameValuePair1));

            Log.e("State Name", "State Name");
            HttpResponse response = httpClient1.execute(httpPost1, localContext1);

            Log.e("State Name", "State Name" + response);

            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            StringBuffer sb = new StringBuffer("");
            String line = "";
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            httpClient1.getConnectionManager().shutdown();
            System.out.println(sb.toString());
            returnedResponse = sb.toString();


            try {
                Element docEle = Utility.getDocElement(returnedResponse);
                NodeList nodeListResponse = docEle.getElementsByTagName("State");
                // State_name is cleared only after a successful parse, so on failure the spinner
                // keeps whatever the list already held.
                State_name.clear();
                State_name.add("Select");

                String state_name;

                if (nodeListResponse != null && nodeListResponse.getLength() > 0) {
                    for (int i = 0; i < nodeListResponse.getLength(); i++) {
                        Element entry1 = (Element) nodeListResponse.item(i);
                        // A State element with no StateName, or with an empty one, throws into the
                        // inner catch and is left out of the list.
                        Element _StateNameList = (Element) entry1.getElementsByTagName("StateName").item(0);
                        try {
                            state_name = _StateNameList.getFirstChild().getNodeValue();
                            Log.e("state_name", "state_name" + state_name);
                            if (state_name != null && state_name.length() > 0) {
                                State_name.add(state_name);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs on ShowHospitalCityAsyncTask's background thread. It POSTs the chosen state as the form
     * field "State" to serviceUrl + "/GetHospitalCity" and builds a fresh city_name list of
     * "Select" followed by the first CityName text of each City element.
     */
    private void Hospital_City_list_parsing() {
        try {

            HttpClient httpClient1 = new DefaultHttpClient();
            HttpContext localContext1 = new BasicHttpContext();
            String url = (serviceUrl + "/GetHospitalCity");
            HttpPost httpPost1 = new HttpPost(url);
            List<BasicNameValuePair> nameValuePair1 = new ArrayList<BasicNameValuePair>();

            // The spinner is read when the task runs. Because HospitalStateSelected starts this
            // task, the value normally matches the state just chosen; if the state spinner had no
            // selected item, toString would throw and the outer catch would leave city_name
            // unchanged.
            String SelectedState = spnr_cashless_hosp_state.getSelectedItem().toString();

            // Sent as an url-encoded form field, so a state such as "New Goa" goes out in the body
            // as State=New+Goa.
            nameValuePair1.add(new BasicNameValuePair("State", SelectedState));
            httpPost1.setEntity(new UrlEncodedFormEntity(nameValuePair1));

            Log.e("City Name", "City Name");
            HttpResponse response = httpClient1.execute(httpPost1, localContext1);

            Log.e("City Name", "City Name" + response);

            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            StringBuffer sb = new StringBuffer("");
            String line = "";
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            httpClient1.getConnectionManager().shutdown();
            System.out.println(sb.toString());
            returnedResponse = sb.toString();


            try {
                Element docEle = Utility.getDocElement(returnedResponse);
                NodeList nodeListResponse = docEle.getElementsByTagName("City");
                // A new list, rather than a cleared one, means the adapter set by the previous
                // city load keeps its old list until onPostExecute installs an adapter over this
                // one.
                city_name = new ArrayList<String>();
                city_name.add("Select");

                String city_name_string;

                if (nodeListResponse != null && nodeListResponse.getLength() > 0) {
                    for (int i = 0; i < nodeListResponse.getLength(); i++) {
                        Element entry1 = (Element) nodeListResponse.item(i);
                        // A City element without a usable CityName is skipped by the inner catch,
                        // just as in the state and insurer parsers.
                        Element _CityList = (Element) entry1.getElementsByTagName("CityName").item(0);
                        try {
                            city_name_string = _CityList.getFirstChild().getNodeValue();
                            Log.e("city_name", "city_name" + city_name_string);
                            if (city_name_string != null && city_name_string.length() > 0) {
                                city_name.add(city_name_string);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Installs a grid or linear layout manager on list and keeps the first fully visible position.
     * GridLayoutManager extends LinearLayoutManager, so the cast works for either type. When no
     * manager is set yet, which is the case for a freshly inflated list unless its layout sets
     * one, the list scrolls to position 0.
     */
    public void setRecyclerViewLayoutManager(LayoutManagerType layoutManagerType) {
        int scrollPosition = 0;

        // If a layout manager has already been set, get current scroll position.
        if (list.getLayoutManager() != null) {
            scrollPosition = ((LinearLayoutManager) list.getLayoutManager())
                    .findFirstCompletelyVisibleItemPosition();
        }

        // The enum switch throws a NullPointerException if the argument is null. The default
        // branch covers any other value by falling back to linear.
        switch (layoutManagerType) {
            case GRID_LAYOUT_MANAGER:
                mLayoutManager = new GridLayoutManager(this, SPAN_COUNT);
                mCurrentLayoutManagerType = LayoutManagerType.GRID_LAYOUT_MANAGER;
                break;
            case LINEAR_LAYOUT_MANAGER:
                mLayoutManager = new LinearLayoutManager(this);
                mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
                break;
            default:
                mLayoutManager = new LinearLayoutManager(this);
                mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        }

        list.setLayoutManager(mLayoutManager);
        // Scroll to previously visible item
        list.scrollToPosition(scrollPosition);
    }

    /**
     * Saves the current layout type under KEY_LAYOUT_MANAGER, so that onCreate restores the same
     * arrangement after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putSerializable(KEY_LAYOUT_MANAGER, mCurrentLayoutManagerType);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Inflates a fresh list layout on every search, sets its layout manager, and then either shows
     * a toast for an empty result or attaches a new adapter, shows the dialog and starts
     * filtering. Because list is assigned before the emptiness check, PostAsync can add its touch
     * listener even when nothing was found.
     */
    private void showAlertList() {
        try {
            view = LayoutInflater.from(CashlessHospitals.this).inflate(R.layout.recycler_view_list_hosp, null);

            list = (RecyclerView) view.findViewById(R.id.list);

            list.setItemAnimator(new DefaultItemAnimator());
            setRecyclerViewLayoutManager(mCurrentLayoutManagerType);

            // An empty list occurs when the request or parse failed inside XMLHelper.get, or when
            // no ForCompanyName element ended. A null list throws here and is caught below.
            if (postValueArrayList.isEmpty()) {
                Toast.makeText(CashlessHospitals.this, "No hospital found in selected state!", Toast.LENGTH_LONG).show();
            } else {
                mRecyclerHospListAdapter = new RecyclerHospListAdapter(postValueArrayList);
                list.setAdapter(mRecyclerHospListAdapter);

                // The title uses the state string picked in the spinner, so choosing "Goa" gives
                // "Hospitals in Goa".
                AlertDialog.Builder alertbox = new AlertDialog.Builder(CashlessHospitals.this)
                        .setTitle("Hospitals in " + StateSelection)
                        .setView(view)
                        .setCancelable(true);
                alertbox.create().show();

                // This is called only after the adapter exists and view holds the list layout. The
                // watcher looks up myFilter in view and filters through
                // mRecyclerHospListAdapter.
                filterList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds a watcher to the myFilter field in the current view, and after every edit passes the
     * field's whole text to the adapter's filter. If view no longer holds the list layout,
     * findViewById finds no field and addTextChangedListener throws.
     */
    public void filterList() {
        EditText mySearch = (EditText) view.findViewById(R.id.myFilter);

        mySearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                mRecyclerHospListAdapter.filter(s.toString());
            }
        });
    }

    /**
     * Inflates the details layout into view, copies the selected-row fields into its EditTexts and
     * shows it as a dialog. It then wires four actions: tapping the number starts the call path,
     * tapping the email field or the email icon opens a mail chooser, and the share icon sends the
     * details as text.
     */
    private void showHospDetails() {
        try {
            view = LayoutInflater.from(CashlessHospitals.this).inflate(R.layout.emate_hospitals_details, null);

            et_emate_hospID = (EditText) view.findViewById(R.id.et_emate_hospID);
            et_emate_hospName = (EditText) view.findViewById(R.id.et_emate_hospName);
            et_emate_hospAddress = (EditText) view.findViewById(R.id.et_emate_hospAddress);
            et_emate_hospCity = (EditText) view.findViewById(R.id.et_emate_hospCity);
            et_emate_hospState = (EditText) view.findViewById(R.id.et_emate_hospState);
            et_emate_hospPincode = (EditText) view.findViewById(R.id.et_emate_hospPincode);
            et_emate_hospContactNumber = (EditText) view.findViewById(R.id.et_emate_hospContactNumber);
            et_emate_hospEmail = (EditText) view.findViewById(R.id.et_emate_hospEmail);
            et_emate_hospWebsite = (EditText) view.findViewById(R.id.et_emate_hospWebsite);
            et_emate_hospInsurer = (EditText) view.findViewById(R.id.et_emate_hospInsurer);
            et_emate_hospInsID = (EditText) view.findViewById(R.id.et_emate_hospInsID);
            et_emate_hospIuser = (EditText) view.findViewById(R.id.et_emate_hospIuser);
            et_emate_hospIdate = (EditText) view.findViewById(R.id.et_emate_hospIdate);

            iv_hospWhatsApp = (ImageView) view.findViewById(R.id.iv_hospContactNo);
            iv_hospEmail = (ImageView) view.findViewById(R.id.iv_hospEmail);

            et_emate_hospID.setText(Id);
            et_emate_hospName.setText(HospitalName);
            et_emate_hospAddress.setText(Address);
            et_emate_hospCity.setText(City);
            et_emate_hospState.setText(State);
            et_emate_hospPincode.setText(Pincode);
            et_emate_hospContactNumber.setText(ContactNumber);
            et_emate_hospEmail.setText(Email);
            et_emate_hospWebsite.setText(Website);
            et_emate_hospInsurer.setText(Insurer);
            et_emate_hospInsID.setText(InsID);
            et_emate_hospIuser.setText(Iuser);
            et_emate_hospIdate.setText(Idate);

            AlertDialog.Builder alertbox = new AlertDialog.Builder(CashlessHospitals.this)
                    .setTitle(HospitalName + " Hospital Details")
                    .setView(view)
                    .setCancelable(true);
            alertbox.create().show();

            // The call goes through CheckPermisons, so on API 23 and later the permission prompt
            // may come first and the call starts from the permission result.
            et_emate_hospContactNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    CheckPermisons();
                }
            });


            et_emate_hospEmail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing happens while the field is focusable in either mode. The mail
                    // chooser opens only when both checks are false, which depends on the field's
                    // attributes in the layout.
                    if (et_emate_hospEmail.isFocusable() || et_emate_hospEmail.isFocusableInTouchMode()) {
                    } else {
                        // Uri.fromParts builds a "mailto:" URI from the trimmed field text, with
                        // subject and body left empty.
                        Intent mailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                "mailto", et_emate_hospEmail.getText().toString().trim(), null));
                        mailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                        mailIntent.putExtra(Intent.EXTRA_TEXT, "");
                        startActivity(Intent.createChooser(mailIntent, "Email"));
                    }
                }
            });

            // Builds a plain-text share from the dialog fields and limits it to the package named
            // in getPackageInfo. getPackageInfo throws NameNotFoundException when that package is
            // not installed, which skips the send and shows the toast instead.
            iv_hospWhatsApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PackageManager pm = getPackageManager();
                    try {
                        Intent waIntent = new Intent(Intent.ACTION_SEND);
                        waIntent.setType("text/plain");
                        // The text is built from the EditTexts rather than the row fields, one
                        // "Label: value" line per field, so anything typed into the dialog is what
                        // gets shared.
                        String text = HospitalName + " Hospital Details : \n" +
                                "ID: " + et_emate_hospID.getText().toString() + "\n" +
                                "Hospital Name: " + et_emate_hospName.getText().toString() + "\n" +
                                "Address: " + et_emate_hospAddress.getText().toString() + "\n" +
                                "City: " + et_emate_hospCity.getText().toString() + "\n" +
                                "State: " + et_emate_hospState.getText().toString() + "\n" +
                                "Pincode: " + et_emate_hospPincode.getText().toString() + "\n" +
                                "Contact No: " + et_emate_hospContactNumber.getText().toString() + "\n" +
                                "Email: " + et_emate_hospEmail.getText().toString() + "\n" +
                                "Website: " + et_emate_hospWebsite.getText().toString() + "\n" +
                                "Insurer: " + et_emate_hospInsurer.getText().toString() + "\n" +
                                "InsId: " + et_emate_hospInsID.getText().toString() + "\n" +
                                "IUser: " + et_emate_hospIuser.getText().toString() + "\n" +
                                "IDate: " + et_emate_hospIdate.getText().toString() + "\n";

                        pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                        //Check if package exists or not. If not then code
                        //in catch block will be called
                        waIntent.setPackage("com.whatsapp");

                        waIntent.putExtra(Intent.EXTRA_TEXT, text);
                        startActivity(Intent.createChooser(waIntent, "Share with"));

                    } catch (PackageManager.NameNotFoundException e) {
                        Toast.makeText(CashlessHospitals.this, "WhatsApp not Installed", Toast.LENGTH_LONG).show();
                    }
                }
            });

            // Same focusability gate and mailto chooser as the email field's own click handler.
            iv_hospEmail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (et_emate_hospEmail.isFocusable() || et_emate_hospEmail.isFocusableInTouchMode()) {
                    } else {
                        Intent mailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                                "mailto", et_emate_hospEmail.getText().toString().trim(), null));
                        mailIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                        mailIntent.putExtra(Intent.EXTRA_TEXT, "");

                        startActivity(Intent.createChooser(mailIntent, "Email"));
                    }
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On API 23 and later, checks CALL_PHONE at run time: if it is missing, it requests it under
     * CALLREQUEST, and the rationale branch makes the same request. If it is granted, or the
     * device is older, where install-time permission applies, it goes straight to MakeCall.
     */
    void CheckPermisons() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                if (shouldShowRequestPermissionRationale(
                        Manifest.permission.CALL_PHONE)) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                            CALLREQUEST);

                } else {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE},
                            CALLREQUEST);
                }
            } else {
                MakeCall();
            }
        } else {
            MakeCall();
        }
    }

    /**
     * Dials the number in the details field with ACTION_CALL, but only when that field is
     * focusable in neither mode. The field text is trimmed first, so " 12345 " becomes
     * "tel:12345".
     */
    void MakeCall() {
        if (et_emate_hospContactNumber.isFocusable() || et_emate_hospContactNumber.isFocusableInTouchMode()) {
        } else {
            try {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + et_emate_hospContactNumber.getText().toString().trim()));

                // The permission is checked again just before starting the activity; without it
                // the method returns silently.
                if (Build.VERSION.SDK_INT >= 23) {
                    if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    } else {
                        startActivity(callIntent);
                    }
                } else {
                    startActivity(callIntent);
                }
            } catch (ActivityNotFoundException e) {
                new android.app.AlertDialog.Builder(CashlessHospitals.this).setTitle(R.string.app_name)
                        .setMessage("Mobile no. not valid").setPositiveButton("OK", null)
                        .create().show();
            }
        }
    }

    /**
     * On a grant, re-enters CheckPermisons, which now finds the permission and calls MakeCall. An
     * empty grantResults array, as from an interrupted request, is treated as a denial. A denial
     * shows a dialog whose positive button calls CheckPermisons again, which requests the
     * permission once more.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CALLREQUEST:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission Granted
                    CheckPermisons();


                } else {

                    // Permission Denied
                    android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(CashlessHospitals.this);
                    builder.setCancelable(true);
                    builder.setTitle("Permission Necessary");
                    builder.setMessage("This permission is necessary\n Please Allow it to go Ahead");
                    builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            CheckPermisons();
                        }
                    });
                    builder.create().show();

                }
                break;
        }
    }

    /**
     * Runs the hospital search. The UI thread shows a progress dialog, the background thread
     * builds an XMLHelper and parses the response into postValueArrayList, and back on the UI
     * thread the dialog is dismissed, the result list is shown and row taps are wired to
     * showHospDetails.
     */
    class PostAsync extends AsyncTask<Void, Void, Void> {
        XMLHelper helper;

        @Override
        protected void onPreExecute() {
            progressDialog = ProgressDialog.show(CashlessHospitals.this, "Please wait", "Loading...");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            try {
                // Constructing XMLHelper builds its URL from the three spinners' selected items at
                // this moment, on the background thread.
                helper = new XMLHelper();
                helper.get();
                postValueArrayList = helper.getPostList();
                // helper.get logs and swallows its own failures, so a failed request still yields
                // a non-null, possibly empty list here.
                Log.i("postValueArrayList size", "" + postValueArrayList.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();

            // showAlertList must run first, because it assigns the new list that the touch
            // listener below attaches to.
            showAlertList();

            list.addOnItemTouchListener(new CashlessHospitals.RecyclerTouchListener(CashlessHospitals.this, list,
                    new CashlessHospitals.ClickListener() {
                        @Override
                        public void onClick(View view, final int position) {
                            // The row is taken from the adapter's getItem rather than from
                            // postValueArrayList, so it matches what the adapter returns for the
                            // touched position. Its thirteen fields are then copied into the
                            // activity fields that showHospDetails reads.
                            final HospitalsList_pojo post = (HospitalsList_pojo) mRecyclerHospListAdapter.getItem(position);
                            Id = post.getId();
                            HospitalName = post.getHospitalName();
                            Address = post.getAddress();
                            City = post.getCity();
                            State = post.getState();
                            Pincode = post.getPinCode();
                            ContactNumber = post.getContactNumber();
                            Email = post.getEmail();
                            Website = post.getWebsite();
                            Insurer = post.getInsurer();
                            InsID = post.getInsID();
                            Iuser = post.getIuser();
                            Idate = post.getIdate();
                            showHospDetails();
                        }

                        @Override
                        public void onLongClick(View view, int position) {
                            registerForContextMenu(view);
                            list.postInvalidate();
                            customer_Position = position;
                        }
                    }));


        }
    }


    /**
     * Records the city choice shown in the city spinner and marks its label green once it is a
     * real value rather than "Select".
     */
    private class HospitalCitySelected implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View arg1, int pos, long id) {

            try {
                // The count check skips recording when the adapter is empty. Each city list begins
                // with "Select", so a new adapter reports "Select" at position 0.
                if (parent.getAdapter().getCount() != 0) {
                    CitySelection = parent.getItemAtPosition(pos).toString();
                    if (!CitySelection.equals("Select")) {
                        tv_cashless_hosp_city.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("CitySelected error", "" + e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }

    /**
     * Fetches the cities for the chosen state off the UI thread, then installs a new adapter and
     * selection listener on the city spinner.
     */
    private class ShowHospitalCityAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                Hospital_City_list_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            try {
                // After a successful parse city_name holds at least "Select". If the request
                // failed on the first load, the list is still the empty one from onCreate and the
                // spinner is left without an adapter.
                if (!city_name.isEmpty()) {
                    ArrayAdapter<String> ad_custSRegion = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, city_name);
                    ad_custSRegion.setDropDownViewResource(R.layout.spinner_drop_down);
                    spnr_cashless_hosp_city.setAdapter(ad_custSRegion);
                    spnr_cashless_hosp_city.setOnItemSelectedListener(new HospitalCitySelected());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ShowCusAsyTskOnpstExErr", "" + e.getMessage());
            }
        }
    }

    /**
     * Records the state choice. For a real state it marks the label green, resets CitySelection to
     * "Select" so the button stays blocked until a city from the new list is picked, and starts
     * the city load. Re-selecting "Select" changes only StateSelection and leaves the icon and the
     * city list as they were.
     */
    private class HospitalStateSelected implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View arg1, int pos, long id) {

            try {
                if (parent.getAdapter().getCount() != 0) {
                    StateSelection = parent.getItemAtPosition(pos).toString();
                    if (!StateSelection.equals("Select")) {
                        tv_cashless_hosp_state.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        CitySelection = "Select";
                        new ShowHospitalCityAsyncTask().execute();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("StateSelected error", "" + e.getMessage());
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }

    /**
     * Loads the state list off the UI thread, then installs its adapter and HospitalStateSelected
     * listener; the city spinner stays empty until a state is chosen.
     */
    private class ShowHospitalStateAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                Hospital_State_list_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            try {
                // The adapter is skipped only when the list is empty, which happens when the first
                // load fails.
                if (!State_name.isEmpty()) {
                    ArrayAdapter<String> ad_custSRegion = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, State_name);
                    ad_custSRegion.setDropDownViewResource(R.layout.spinner_drop_down);
                    spnr_cashless_hosp_state.setAdapter(ad_custSRegion);
                    spnr_cashless_hosp_state.setOnItemSelectedListener(new HospitalStateSelected());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ShowCusAsyTskOnpstExErr", "" + e.getMessage());
            }
        }
    }

    /**
     * Records the company choice and marks its label green once a real value is selected; unlike
     * the state listener, it starts no further load.
     */
    private class InsurerNameSelected implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View arg1, int pos, long id) {

            try {
                if (parent.getAdapter().getCount() != 0) {
                    InsurerNameSelection = parent.getItemAtPosition(pos).toString();
                    if (!InsurerNameSelection.equals("Select")) {
                        tv_cashless_hosp_company_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("InsurNameSelected error", "" + e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> arg0) {

        }
    }

    /**
     * Loads the company spinner's items off the UI thread, then installs its adapter and
     * InsurerNameSelected listener.
     */
    private class ShowInsurerNameAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                Insurer_Name_list_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            try {
                // An empty list means the first load failed, so the spinner stays without an
                // adapter and getSelectedItem on it returns nothing later.
                if (!insurerName_list.isEmpty()) {
                    ArrayAdapter<String> ad_custSRegion = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, insurerName_list);
                    ad_custSRegion.setDropDownViewResource(R.layout.spinner_drop_down);
                    spnr_cashless_hosp_company_name.setAdapter(ad_custSRegion);
                    spnr_cashless_hosp_company_name.setOnItemSelectedListener(new InsurerNameSelected());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ShowCusAsyTskOnpstExErr", "" + e.getMessage());
            }
        }
    }


    /**
     * Callbacks that RecyclerTouchListener invokes with the touched row view and its adapter
     * position; PostAsync supplies the implementation.
     */
    public interface ClickListener {
        public void onClick(View view, int position);

        public void onLongClick(View view, int position);
    }

    /**
     * SAX handler and fetcher for the search results. get opens URL_MAIN and parses it with this
     * object as the content handler. startElement and characters collect each element's text, and
     * endElement copies that text into the current HospitalsList_pojo and appends the record to
     * posts when a ForCompanyName element closes.
     */
    public class XMLHelper extends DefaultHandler {
        String TAG = "XMLHelper";

        /**
         * This is built when XMLHelper is constructed, which PostAsync does in doInBackground, so
         * it reads the three spinners' choices at that moment. Each choice is URL-encoded as
         * UTF-8, with spaces written as %20: "Tamil Nadu" becomes "Tamil%20Nadu".
         */
        private String URL_MAIN = serviceUrl
                + "/GetCashLessHospital?CompanyName="
                + encodeParam(spnr_cashless_hosp_company_name.getSelectedItem().toString())
                + "&State="
                + encodeParam(spnr_cashless_hosp_state.getSelectedItem().toString())
                + "&City="
                + encodeParam(spnr_cashless_hosp_city.getSelectedItem().toString());

        /**
         * URLEncoder writes spaces as "+", and this method turns them into "%20". A literal plus
         * is encoded as "%2B" first, so "A+B C" becomes "A%2BB%20C". UTF-8 is a required charset
         * on Java platforms, so the fallback that escapes only spaces does not run in practice.
         */
        private String encodeParam(String value) {
            try {
                return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
            } catch (UnsupportedEncodingException e) {
                return value.replace(" ", "%20");
            }
        }


        /**
         * currTag is true between a start tag and the next end tag; currTagVal accumulates that
         * element's text and is reset at every start tag.
         */
        Boolean currTag = false;
        String currTagVal = "";

        /**
         * The record being filled. A new one is created only at an element named exactly "Id", so
         * any mapped field closing before the first Id hits null and is dropped by the catch.
         */
        private HospitalsList_pojo post = null;
        /**
         * Only records whose ForCompanyName element closes are added, so a record missing that
         * element is lost, and one with two such elements is added twice.
         */
        private ArrayList<HospitalsList_pojo> posts = new ArrayList<HospitalsList_pojo>();

        /**
         * Constructor
         */
        public XMLHelper() {
            super();
        }

        /**
         * Getters
         */
        public ArrayList<HospitalsList_pojo> getPostList() {
            return posts;
        }

        /**
         * Sets up a namespace-aware SAX parser, opens URL_MAIN with a plain GET and parses the
         * stream into posts. Any failure is only logged, so posts keeps the records added before
         * the error, and an early failure leaves it empty.
         */
        public void get() {
            try {
                SAXParserFactory spf = SAXParserFactory.newInstance();
                // The handler matches localName, which a parser fills only when namespace-aware.
                spf.setNamespaceAware(true);
                SAXParser sp = spf.newSAXParser();
                XMLReader xr = sp.getXMLReader();
                xr.setContentHandler(this);
                Log.i("RefLiveServicesURl", "" + URL_MAIN);
                URL sourceUrl = new URL(URL_MAIN);
                // openStream issues the GET with the query built into URL_MAIN; this request sends
                // no form body.
                InputStream in = sourceUrl.openStream();
                try {
                    xr.parse(new InputSource(in));
                } finally {
                    // The finally block closes the stream even when parsing throws.
                    in.close();
                }
            } catch (Exception ex) {
                Log.e(TAG, "Exception : " + ex.getMessage());
            }
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            try {
                // Every characters() chunk after a start tag is appended until the end tag clears
                // currTag, so text the parser delivers in several chunks is kept whole.
                if (currTag) {
                    currTagVal = currTagVal + new String(ch, start, length);
                    Log.i("currTagVal Value", "" + currTagVal);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Tag names are matched without regard to case, and each match stores the collected text
         * in the current record. Clearing currTag first stops whitespace between this end tag and
         * the next start tag from being added to the value.
         */
        @Override
        public void endElement(String uri, String localName, String qName)
                throws SAXException {
            Log.d("UrlString","" + URL_MAIN);
            try {
                currTag = false;
                if (localName.equalsIgnoreCase("Id")) {
                    post.setId(currTagVal);
                } else if (localName.equalsIgnoreCase("HospitalName")) {
                    post.setHospitalName(currTagVal);
                    // Each hospital name also goes into the activity's hospitalsList, in addition
                    // to the record.
                    hospitalsList.add(currTagVal);
                } else if (localName.equalsIgnoreCase("Address")) {
                    post.setAddress(currTagVal);
                } else if (localName.equalsIgnoreCase("City")) {
                    post.setCity(currTagVal);
                } else if (localName.equalsIgnoreCase("State")) {
                    post.setState(currTagVal);
                } else if (localName.equalsIgnoreCase("Pincode")) {
                    post.setPinCode(currTagVal);
                } else if (localName.equalsIgnoreCase("ContactNumber")) {
                    post.setContactNumber(currTagVal);
                } else if (localName.equalsIgnoreCase("Email")) {
                    post.setEmail(currTagVal);
                } else if (localName.equalsIgnoreCase("Website")) {
                    post.setWebsite(currTagVal);
                } else if (localName.equalsIgnoreCase("Insurer")) {
                    post.setInsurer(currTagVal);
                } else if (localName.equalsIgnoreCase("InsID")) {
                    post.setInsID(currTagVal);
                } else if (localName.equalsIgnoreCase("Iuser")) {
                    post.setIuser(currTagVal);
                } else if (localName.equalsIgnoreCase("Idate")) {
                    post.setIdate(currTagVal);
                } else if (localName.equalsIgnoreCase("ForCompanyName")) {
                    posts.add(post);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Starts collecting text for the new element. An element named exactly "Id" begins a new
         * record; the end-tag match ignores case, but this check does not.
         */
        @Override
        public void startElement(String uri, String localName, String qName,
                                 Attributes attributes) throws SAXException {
            try {
                Log.i(TAG, "TAG : " + localName);
                currTag = true;
                currTagVal = "";
                if (localName.equals("Id")) {
                    post = new HospitalsList_pojo();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Turns raw touches on a RecyclerView into tap and long-press callbacks on the row under the
     * finger. Intercepted events are fed to a GestureDetector: a tap fires onClick from
     * onInterceptTouchEvent, and a long press fires onLongClick from the detector's callback.
     * Returning false from the intercept lets rows and scrolling still receive every event.
     */
    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {


        private GestureDetector gestureDetector;
        private CashlessHospitals.ClickListener clickListener;


        public RecyclerTouchListener(Context context, final RecyclerView recycleView, final CashlessHospitals.ClickListener clickListener) {
            this.clickListener = clickListener;

            // The detector is built once per listener and holds the RecyclerView, so it can find
            // the pressed row when the long press fires.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

                // Returning true makes the detector's onTouchEvent return true for the up event of
                // a single tap, which is the signal onInterceptTouchEvent uses to fire onClick.
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                /**
                 * Called when a long press occurs with the initial on down
                 * {@link MotionEvent} that trigged it.
                 * @param e The initial on down motion event that started the longpress.
                 */
                @Override
                public void onLongPress(MotionEvent e) {

                    // The row under the press point is looked up again here, because the
                    // long-press callback receives only the motion event.
                    View child = recycleView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recycleView.getChildPosition(child));

                    }


                }

            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            // Every intercepted event goes through the detector. A click fires only for the up
            // event of a single tap over a row, so drags and flings produce no onClick.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Returning false never claims the gesture, so the RecyclerView keeps scrolling and
            // its children keep their own touch handling.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }


}
