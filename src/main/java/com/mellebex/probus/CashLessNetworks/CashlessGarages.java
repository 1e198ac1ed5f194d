/*
 * Lets the user pick an insurer company, state, city and vehicle make from four spinners, then
 * fetches the matching garages from the registered service and shows them in a filterable list
 * dialog whose rows open a details dialog with call, email and share actions. The spinner lists
 * come from POST requests whose XML replies are parsed as DOM on AsyncTask worker threads, while
 * the garage search is a GET parsed by the SAX handler XMLHelper. The spinner listeners store
 * selection strings that the "View result" button checks, and picking a state resets the city and
 * loads that state's cities. List fields and the shared view field are written by one step and
 * read by the next, so the order matters: onCreate, spinner choices, PostAsync, showAlertList, row
 * tap, then showHospDetails.
 */
package com.mellebex.probus.CashLessNetworks;

import android.Manifest;
import android.annotation.TargetApi;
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

import com.mellebex.probus.Adapter.RecyclerGarageListAdapter;
import com.mellebex.probus.PojoModel.HospitalsList_pojo;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.Utility;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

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
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class CashlessGarages extends AppCompatActivity {

    /**
     * Labels for the four spinners; their right-hand compound drawable is the status marker, set
     * to a red error icon by the button check and to a green tick by the spinner listeners.
     */
    TextView tv_cashless_garages_company_name, tv_cashless_garages_state, tv_cashless_garages_city, tv_cashless_garages_make;
    Spinner spnr_cashless_garages_company_name, spnr_cashless_garages_state, spnr_cashless_garages_city, spnr_cashless_garages_make;
    Button btn_cashless_garages_view_result;
    Toolbar toolbar;
    private View view;
    /**
     * Fields of the details dialog; showHospDetails re-binds them to a freshly inflated view on
     * each row tap, and MakeCall and the email and share handlers read their current text.
     */
    EditText et_emate_hospID, et_emate_hospName, et_emate_hospAddress, et_emate_hospCity, et_emate_hospState,
            et_emate_hospPincode, et_emate_hospContactNumber, et_emate_hospEmail, et_emate_hospWebsite,
            et_emate_hospInsurer, et_emate_hospInsID, et_emate_hospIuser, et_emate_hospIdate, et_emate_garagesMake;
    /**
     * Share and email icons in the details view, bound in showHospDetails.
     */
    ImageView iv_garageWhatsApp, iv_hospEmail;

    /**
     * Spinner sources that their parsing methods refill in place, with the "Select" placeholder at
     * position 0 followed by the names from the reply.
     */
    ArrayList<String> insurerName_list = new ArrayList<>();
    ArrayList<String> insurerBranch_list = new ArrayList<>();
    ArrayList<String> manufacturerName_list = new ArrayList<>();

    /**
     * Search results; stays null until the first PostAsync run assigns the list built by
     * XMLHelper, and showAlertList reads it.
     */
    ArrayList<HospitalsList_pojo> postValueArrayList = null;

    /**
     * Filled with "Select" plus each StateName by Hospital_State_list_parsing; it must exist
     * before the load task starts because that method clears and appends to it.
     */
    ArrayList<String> State_name = null;
    ArrayList<Integer> state_id = null;

    /**
     * Replaced by a new list on each city load rather than cleared, so the adapter built for an
     * earlier state keeps its own list object.
     */
    ArrayList<String> city_name = null;
    ArrayList<Integer> city_id = null;

    /**
     * Selection state shared between the spinner listeners that write it and the button handler
     * that reads it. The values start as empty strings and the button rejects only the exact text
     * "Select", so a value counts as missing once a listener has stored the placeholder.
     */
    String InsurerNameSelection = "";
    String InsurerBranchSelection = "";
    String StateSelection = "";
    String CitySelection = "";
    String ManufacturerSelection = "";
    String ManufacturerNameSelection = "";

    /**
     * Copy of the tapped result row, written by the row click handler in PostAsync and read by
     * showHospDetails and the share text.
     */
    String Id = "";
    String GarageName = "";
    String Address = "";
    String City = "";
    String State = "";
    String Pincode = "";
    String ContactNumber = "";
    String Email = "";
    String Website = "";
    String Insurer = "";
    String InsID = "";
    String Iuser = "";
    String Idate = "";
    String Make = "";

    /**
     * Appended with the text of each GarageName end tag by XMLHelper.
     */
    ArrayList<String> hospitalsList = new ArrayList<>();
    /**
     * Position of the last long-pressed row, set in the onLongClick callback.
     */
    int customer_Position;
    /**
     * Adapter over postValueArrayList, created by showAlertList and used by the row click handler
     * and the filter box.
     */
    RecyclerGarageListAdapter mRecyclerGarageListAdapter;

    RecyclerView list;
    protected RecyclerView.LayoutManager mLayoutManager;
    /**
     * Column count used when the grid layout type is chosen.
     */
    private static final int SPAN_COUNT = 2;
    /**
     * Layout choice for the results list; held in mCurrentLayoutManagerType and saved across
     * recreation under KEY_LAYOUT_MANAGER.
     */
    private enum LayoutManagerType {
        GRID_LAYOUT_MANAGER,
        LINEAR_LAYOUT_MANAGER
    }

    // LinearLayoutManager Default
    protected LayoutManagerType mCurrentLayoutManagerType;

    /**
     * Bundle key under which onSaveInstanceState stores the layout type and onCreate reads it
     * back.
     */
    private static final String KEY_LAYOUT_MANAGER = "layoutManager";

    /**
     * Registration values copied from SharedPreferences in onCreate, with an empty string for any
     * key not stored.
     */
    String branchCode, SPcode, serviceUrl, serviceUrlService, userName;
    /**
     * Raw body of the latest list request. All the parsing methods write it and read it right
     * back, which holds up because AsyncTask.execute() runs tasks one at a time on its serial
     * executor, so their writes and reads do not interleave.
     */
    String returnedResponse;

    /**
     * Shown by PostAsync.onPreExecute and dismissed in its onPostExecute if still showing.
     */
    ProgressDialog progressDialog;

    //    Marshmallow permission lines
    private static final int CALLREQUEST = 101;

    /**
     * Builds the screen: colors the system bars, binds views, loads registration values, starts
     * the company, state and make loads, restores the list layout type and wires the "View result"
     * button.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStatusBarColor and setNavigationBarColor exist only from API 21 (Lollipop), so older
        // devices keep the theme colors.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = CashlessGarages.this.getWindow();
            // finally change the color
            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlue));
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlue));

        }
        setContentView(R.layout.activity_cashless_garages);

        // This local variable hides the toolbar field, so the field stays unset unless setToolbar
        // runs.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_cashless_garages);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the bar backed by the toolbar set on the line above, so it
        // is not null here.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Cashless Garages");

        tv_cashless_garages_company_name = (TextView) findViewById(R.id.tv_cashless_garages_company_name);
        tv_cashless_garages_state = (TextView) findViewById(R.id.tv_cashless_garages_state);
        tv_cashless_garages_city = (TextView) findViewById(R.id.tv_cashless_garages_city);
        tv_cashless_garages_make = (TextView) findViewById(R.id.tv_cashless_garages_make);

        spnr_cashless_garages_company_name = (Spinner) findViewById(R.id.spnr_cashless_garages_company_name);
        spnr_cashless_garages_state = (Spinner) findViewById(R.id.spnr_cashless_garages_state);
        spnr_cashless_garages_city = (Spinner) findViewById(R.id.spnr_cashless_garages_city);
        spnr_cashless_garages_make = (Spinner) findViewById(R.id.spnr_cashless_garages_make);

        btn_cashless_garages_view_result = (Button) findViewById(R.id.btn_cashless_garages_view_result);

        // Every request URL in this screen is built from service_url, which comes from the
        // registration data.
        SharedPreferences settings = getApplicationContext().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        userName = settings.getString("username", "");
        SPcode = settings.getString("code", "");
        branchCode = settings.getString("branch_code", "");
        serviceUrl = settings.getString("service_url", "");
        serviceUrlService = settings.getString("service_url_service", "");

        // Created before the load tasks start; Hospital_State_list_parsing clears and appends to
        // State_name on a worker thread and would throw on a null list.
        State_name = new ArrayList<String>();
        state_id = new ArrayList<Integer>();

        city_name = new ArrayList<String>();
        city_id = new ArrayList<Integer>();

        // The navigation icon closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CashlessGarages.this.finish();
            }
        });

        // Three list loads queued on AsyncTask's serial executor; the city list is not loaded here
        // but only after a state is chosen, through HospitalStateSelected.
        new ShowInsurerNameAsyncTask().execute();
        new ShowHospitalStateAsyncTask().execute();
        new ShowManufacturerNameAsyncTask().execute();

        // The restored type is applied later, when showAlertList calls
        // setRecyclerViewLayoutManager for a new results list.
        if (savedInstanceState != null) {
            // Restore saved layout manager type.
            mCurrentLayoutManagerType = (LayoutManagerType) savedInstanceState
                    .getSerializable(KEY_LAYOUT_MANAGER);
        } else {
            mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        }

        // Clears the status icon on the company, state and city labels so no marker shows before a
        // choice.
        tv_cashless_garages_company_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tv_cashless_garages_state.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        tv_cashless_garages_city.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

        // Checks the selections in the fixed order company, state, city, make and stops at the
        // first one still equal to "Select", showing a toast and a red icon on its label. For
        // example, with a company chosen and the state spinner still on "Select", the user sees
        // "Select State" and no request is sent.
        btn_cashless_garages_view_result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (InsurerNameSelection.equals("Select")) {
                    Toast.makeText(getApplicationContext(), "Select Company Name", Toast.LENGTH_LONG).show();
                    tv_cashless_garages_company_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                } else if (StateSelection.equals("Select")) {
                    Toast.makeText(getApplicationContext(), "Select State", Toast.LENGTH_LONG).show();
                    tv_cashless_garages_state.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                } else if (CitySelection.equals("Select")) {
                    Toast.makeText(getApplicationContext(), "Select City", Toast.LENGTH_LONG).show();
                    tv_cashless_garages_city.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                } else if (ManufacturerNameSelection.equals("Select")) {
                    Toast.makeText(getApplicationContext(), "Select Make", Toast.LENGTH_LONG).show();
                    tv_cashless_garages_make.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                } else {
                    // The search itself reads the four spinners' current items through XMLHelper's
                    // URL, not the stored selection strings.
                    new PostAsync().execute();
                }
            }
        });
    }

    /**
     * Runs on the worker thread of ShowInsurerNameAsyncTask: POSTs an empty form to serviceUrl +
     * "/GetGarageName", reads the whole reply, and rebuilds insurerName_list from the text of the
     * first GarageName element inside each Garage element. Network and parse failures are caught
     * and printed, leaving the list as it was.
     */
    private void Insurer_Name_list_parsing() {
        try {
            HttpClient mHttpClient = new DefaultHttpClient();
            HttpContext mHttpContext = new BasicHttpContext();
            HttpPost mHttpPost = new HttpPost(serviceUrl + "/GetGarageName");
            ArrayList<NameValuePair> tempKey = new ArrayList<NameValuePair>();
            // Permits all operations under StrictMode for the thread running this method, which is
            // the task's worker thread.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            // An empty pair list gives an empty form body.
            mHttpPost.setEntity(new UrlEncodedFormEntity(tempKey));
            Log.e("Insurer Name", "Insurer Name");
            HttpResponse mHttpResponse = mHttpClient.execute(mHttpPost, mHttpContext);
            Log.e("Insurer Name", "Insurer Name" + mHttpResponse);
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    mHttpResponse.getEntity().getContent(), "UTF-8"));
            StringBuffer sb = new StringBuffer("");
            String line = "";
            // readLine drops line terminators, so the lines are joined with nothing between them;
            // "<a>" and "</a>" on two lines become "<a></a>".
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            // Shuts the client's connection manager down once the body has been read; the client
            // is not reused.
            mHttpClient.getConnectionManager().shutdown();
            System.out.println(sb.toString());

            returnedResponse = sb.toString();

            try {
                // This lookup runs before the lists are cleared, so if it throws, the clear is
                // skipped and the spinner data keeps its previous entries.
                NodeList childNodes = Utility.getDocElement(returnedResponse).getElementsByTagName("Garage");
                insurerName_list.clear();
                insurerBranch_list.clear();
                // "Select" goes first so position 0 is the placeholder the button check rejects.
                insurerName_list.add("Select");
                if (childNodes != null) {
                    if (childNodes.getLength() > 0) {
                        for (int i = 0; i < childNodes.getLength(); i++) {
                            Element node = (Element)childNodes.item(i);
                            // item(0) is null when a Garage has no GarageName child, and
                            // getFirstChild is null for an empty element; either way the next call
                            // throws and the inner catch skips just that entry.
                            node = (Element) node.getElementsByTagName("GarageName").item(0);
                            String insurer_name = "";
                            try {
                                insurer_name = node.getFirstChild().getNodeValue();
                                Log.e("insurer_name", "insurer_name"+insurer_name);
                                // Empty names are skipped, so they never appear as spinner items.
                                if (insurer_name != null) {
                                    if (insurer_name.length() > 0) {
                                        insurerName_list.add(insurer_name);
                                    }
                                }
                            }catch (Exception e){}

                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request and parse steps as Insurer_Name_list_parsing, against "/GetGarageState",
     * filling State_name from the StateName of each State element; run by
     * ShowHospitalStateAsyncTask.
     */
    private void Hospital_State_list_parsing() {
        try {
            HttpClient mHttpClient = new DefaultHttpClient();
            HttpContext mHttpContext = new BasicHttpContext();
            HttpPost mHttpPost = new HttpPost(serviceUrl + "/GetGarageState");
            ArrayList<NameValuePair> tempKey = new ArrayList<NameValuePair>();
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            mHttpPost.setEntity(new UrlEncodedFormEntity(tempKey));
            Log.e("State Name", "State Name");
            HttpResponse mHttpResponse = mHttpClient.execute(mHttpPost, mHttpContext);
            Log.e("State Name", "State Name" + mHttpResponse);
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    mHttpResponse.getEntity().getContent(), "UTF-8"));
            StringBuffer sb = new StringBuffer("");
            String line = "";
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            mHttpClient.getConnectionManager().shutdown();
            System.out.println(sb.toString());
            returnedResponse = sb.toString();

            try {
                // As in the company list, a failed lookup here leaves State_name untouched because
                // the clear comes after it.
                NodeList childNodes = Utility.getDocElement(returnedResponse).getElementsByTagName("State");
                State_name.clear();
                State_name.add("Select");
                if (childNodes != null) {
                    if (childNodes.getLength() > 0) {
                        for (int i = 0; i < childNodes.getLength(); i++) {
                            Element node = (Element)childNodes.item(i);
                            node = (Element) node.getElementsByTagName("StateName").item(0);
                            String state_name = "";
                            try {
                                state_name = node.getFirstChild().getNodeValue();
                                Log.e("state_name", "state_name"+state_name);
                                if (state_name != null) {
                                    if (state_name.length() > 0) {
                                        State_name.add(state_name);
                                    }
                                }
                            }catch (Exception e){}

                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads cities for the state currently shown in the state spinner: POSTs it as the form field
     * State to "/GetGarageCity" and builds a new city_name list from the CityName of each City
     * element. Run by ShowHospitalCityAsyncTask after each real state choice.
     */
    private void Hospital_City_list_parsing() {
        try {
            HttpClient mHttpClient = new DefaultHttpClient();
            HttpContext mHttpContext = new BasicHttpContext();
            HttpPost mHttpPost = new HttpPost(serviceUrl + "/GetGarageCity");
            List<NameValuePair> tempKey = new ArrayList<NameValuePair>();
            // Read on the worker thread when the request is made, so it reflects the spinner's
            // item at that moment. UrlEncodedFormEntity form-encodes the value, so "Tamil Nadu" is
            // sent as State=Tamil+Nadu.
            String StateName = spnr_cashless_garages_state.getSelectedItem().toString();
            tempKey.add(new BasicNameValuePair("State", StateName));
            mHttpPost.setEntity(new UrlEncodedFormEntity(tempKey));
            Log.e("City Name", "City Name");
            HttpResponse mHttpResponse = mHttpClient.execute(mHttpPost, mHttpContext);
            Log.e("City Name", "City Name" + mHttpResponse);
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    mHttpResponse.getEntity().getContent(), "UTF-8"));
            StringBuffer sb = new StringBuffer("");
            String line = "";
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            mHttpClient.getConnectionManager().shutdown();
            System.out.println(sb.toString());
            returnedResponse = sb.toString();

            try {
                NodeList childNodes = Utility.getDocElement(returnedResponse).getElementsByTagName("City");
                // A new list rather than clear(): the adapter from an earlier state still holds
                // the old list object, and the task's onPostExecute wraps the current one in a
                // fresh adapter.
                city_name = new ArrayList<String>();
                city_name.add("Select");
                if (childNodes != null) {
                    if (childNodes.getLength() > 0) {
                        for (int i = 0; i < childNodes.getLength(); i++) {
                            Element node = (Element)childNodes.item(i);
                            node = (Element) node.getElementsByTagName("CityName").item(0);
                            String city = "";
                            try {
                                // Entries without a CityName child or with empty text throw here
                                // and are skipped by the inner catch.
                                city = node.getFirstChild().getNodeValue();
                                Log.e("city_name", "city_name"+city);
                                if (city != null) {
                                    if (city.length() > 0) {
                                        city_name.add(city);
                                    }
                                }
                            }catch (Exception e){}

                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same request and parse steps against "/GetGarageMake", filling manufacturerName_list from
     * the MakeName of each Make element; run by ShowManufacturerNameAsyncTask.
     */
    private void Manufacturer_Name_list_parsing() {
        try {
            HttpClient mHttpClient = new DefaultHttpClient();
            HttpContext mHttpContext = new BasicHttpContext();
            HttpPost mHttpPost = new HttpPost(serviceUrl + "/GetGarageMake");
            ArrayList<NameValuePair> tempKey = new ArrayList<NameValuePair>();
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            mHttpPost.setEntity(new UrlEncodedFormEntity(tempKey));
            StrictMode.setThreadPolicy(policy);
            Log.e("Manufacturer Name", "Manufacturer Name");
            HttpResponse mHttpResponse = mHttpClient.execute(mHttpPost, mHttpContext);
            Log.e("Manufacturer Name", "Manufacturer Name" + mHttpResponse);
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    mHttpResponse.getEntity().getContent(), "UTF-8"));
            StringBuffer sb = new StringBuffer("");
            String line = "";
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            reader.close();
            mHttpClient.getConnectionManager().shutdown();
            System.out.println(sb.toString());
            returnedResponse = sb.toString();
            try {
                // These Make tags belong to this list reply; XMLHelper also matches a "Make" tag,
                // but in the separate garage search reply.
                NodeList childNodes = Utility.getDocElement(returnedResponse).getElementsByTagName("Make");
                manufacturerName_list.clear();
                manufacturerName_list.add("Select");
                if (childNodes != null) {
                    if (childNodes.getLength() > 0) {
                        for (int i = 0; i < childNodes.getLength(); i++) {
                            Element node = (Element)childNodes.item(i);
                            node = (Element) node.getElementsByTagName("MakeName").item(0);
                            String manufacturer_name = "";
                            try {
                                manufacturer_name = node.getFirstChild().getNodeValue();
                                Log.e("manufacturer_name", "manufacturer_name"+manufacturer_name);
                                if (manufacturer_name != null) {
                                    if (manufacturer_name.length() > 0) {
                                        manufacturerName_list.add(manufacturer_name);
                                    }
                                }
                            }catch (Exception e){}

                        }
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Alternative toolbar setup that stores the toolbar in the field and shows a menu icon as the
     * home indicator; onCreate does its own setup instead.
     */
    private void setToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar_cashless_garages);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeAsUpIndicator(R.mipmap.ic_menu_white_48dp);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }


    /**
     * Runs the garage search: shows a progress dialog, builds XMLHelper and parses the reply on
     * the worker thread, then on the main thread shows the results dialog and hooks row taps to
     * the details dialog.
     */
    class PostAsync extends AsyncTask<Void, Void, Void> {

        XMLHelper helper;

        @Override
        protected void onPreExecute() {
            // Cancelling this dialog only closes it; the task keeps running and onPostExecute
            // still shows the results.
            progressDialog = ProgressDialog.show(CashlessGarages.this, "Please wait", "Loading...");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Constructing XMLHelper evaluates its URL_MAIN initializer, so the four spinners
                // are read here on the worker thread; if one has no selected item the toString
                // call throws and the catch below leaves postValueArrayList unchanged.
                helper = new XMLHelper();
                helper.get();
                postValueArrayList = helper.getPostList();
                // get() only logs its failures, so the list may hold just the records finished
                // before a failure, and a size of 0 is logged when none were.
                Log.i("postValueArrayList size", "" + postValueArrayList.size());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // The user may already have dismissed the cancelable dialog, so it is dismissed only
            // if still showing.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // showAlertList inflates a new RecyclerView into list; the touch listener must be
            // added after this call so it lands on the view that is displayed.
            showAlertList();

            // Each search creates a new RecyclerView, so this listener is added once per list
            // rather than piling up on one view.
            list.addOnItemTouchListener(new RecyclerTouchListener(CashlessGarages.this, list, new ClickListener() {
                @Override
                public void onClick(View view, int position) {
                    // The position comes from RecyclerTouchListener; the row's values are copied
                    // into the activity's detail fields before showHospDetails reads them.
                    HospitalsList_pojo post = (HospitalsList_pojo) mRecyclerGarageListAdapter.getItem(position);
                    Id = post.getId();
                    GarageName = post.getHospitalName();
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
                    Make = post.getMake();

                    showHospDetails();
                }

                @Override
                public void onLongClick(View view, int position) {
                    // registerForContextMenu marks the pressed row for a context menu, and
                    // customer_Position keeps the row index.
                    registerForContextMenu(view);
                    list.postInvalidate();
                    customer_Position = position;
                }
            }));
        }
    }

    /**
     * Stores the company spinner's text in InsurerNameSelection and puts a green tick on its label
     * for any real choice. Choosing "Select" again stores the placeholder, so the button blocks
     * the search, but leaves the icon as it was.
     */
    private class InsurerNameSelected implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                // Guards getItemAtPosition against an adapter with no items.
                int size = parent.getAdapter().getCount();
                if (size != 0) {
                    InsurerNameSelection = parent.getItemAtPosition(position).toString();
                    if (!InsurerNameSelection.equals("Select")) {
                        tv_cashless_garages_company_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("InsurNameSelected error", "" + e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    }

    /**
     * Loads the company list on a worker thread, then on the main thread wraps insurerName_list in
     * an adapter for the company spinner and attaches InsurerNameSelected.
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
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // The list is empty only when the first load failed before "Select" was added;
                // then the spinner gets no adapter.
                if (!insurerName_list.isEmpty()) {
                    ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, insurerName_list);
                    mAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    spnr_cashless_garages_company_name.setAdapter(mAdapter);
                    spnr_cashless_garages_company_name.setOnItemSelectedListener(new InsurerNameSelected());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ShowCusAsyTskOnpstExErr", "" + e.getMessage());
            }
        }
    }

    /**
     * Stores the state choice and, for a real state, ticks the label, resets CitySelection to
     * "Select" and starts a city load for that state.
     */
    private class HospitalStateSelected implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                int size = parent.getAdapter().getCount();
                if (size != 0) {
                    StateSelection = parent.getItemAtPosition(position).toString();
                    if (!StateSelection.equals("Select")) {
                        tv_cashless_garages_state.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        // Reset before the load so a city chosen under the previous state cannot
                        // pass the button check while the new list loads; the user must pick again
                        // from the new list.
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
        public void onNothingSelected(AdapterView<?> parent) {

        }

    }

    /**
     * Loads the state list on a worker thread and binds State_name to the state spinner with
     * HospitalStateSelected, whose choices drive the city loads.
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
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (!State_name.isEmpty()) {
                    ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, State_name);
                    mAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    spnr_cashless_garages_state.setAdapter(mAdapter);
                    spnr_cashless_garages_state.setOnItemSelectedListener(new HospitalStateSelected());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ShowCusAsyTskOnpstExErr", "" + e.getMessage());
            }
        }
    }

    /**
     * Stores the city choice and ticks the label for a real city; a "Select" choice makes the
     * button block the search.
     */
    private class HospitalCitySelected implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                int size = parent.getAdapter().getCount();
                if (size != 0) {
                    CitySelection = parent.getItemAtPosition(position).toString();
                    if (!CitySelection.equals("Select")) {
                        tv_cashless_garages_city.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("CitySelected error", "" + e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    }

    /**
     * Started by HospitalStateSelected for each real state choice; the tasks run one at a time,
     * and each onPostExecute wraps the current city_name in a new adapter for the city spinner.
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
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                // Empty only while no city load has got past the DOM lookup, since every load that
                // does starts its list with "Select".
                if (!city_name.isEmpty()) {
                    ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, city_name);
                    mAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    spnr_cashless_garages_city.setAdapter(mAdapter);
                    spnr_cashless_garages_city.setOnItemSelectedListener(new HospitalCitySelected());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ShowCusAsyTskOnpstExErr", "" + e.getMessage());
            }
        }
    }

    /**
     * Stores the make choice in ManufacturerNameSelection, the field the button checks, and ticks
     * the make label for a real choice.
     */
    private class ManufacturerNameSelected implements AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            try {
                int size = parent.getAdapter().getCount();
                if (size != 0) {
                    ManufacturerNameSelection = parent.getItemAtPosition(position).toString();
                    if (!ManufacturerNameSelection.equals("Select")) {
                        tv_cashless_garages_make.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("InsurNameSelected error", "" + e.getMessage());
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    }

    /**
     * Loads the make list on a worker thread and binds manufacturerName_list to the make spinner
     * with ManufacturerNameSelected.
     */
    private class ShowManufacturerNameAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                Manufacturer_Name_list_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                if (!manufacturerName_list.isEmpty()) {
                    ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, manufacturerName_list);
                    mAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    spnr_cashless_garages_make.setAdapter(mAdapter);
                    spnr_cashless_garages_make.setOnItemSelectedListener(new ManufacturerNameSelected());
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ShowCusAsyTskOnpstExErr", "" + e.getMessage());
            }
        }
    }

    /**
     * Applies the given layout type to list and records it in mCurrentLayoutManagerType, carrying
     * over the scroll position when a manager was already set.
     */
    public void setRecyclerViewLayoutManager(LayoutManagerType layoutManagerType) {
        int scrollPosition = 0;

        // If a layout manager has already been set, get current scroll position.
        if (list.getLayoutManager() != null) {
            // The cast also works when the current manager is a grid, since GridLayoutManager
            // extends LinearLayoutManager. For a list just inflated by showAlertList there is no
            // manager yet, so the position stays 0.
            scrollPosition = ((LinearLayoutManager) list.getLayoutManager())
                    .findFirstCompletelyVisibleItemPosition();
        }
        switch (layoutManagerType) {
            case GRID_LAYOUT_MANAGER:
                // SPAN_COUNT gives two columns.
                mLayoutManager = new GridLayoutManager(this, SPAN_COUNT);
                mCurrentLayoutManagerType = LayoutManagerType.GRID_LAYOUT_MANAGER;
                break;
            case LINEAR_LAYOUT_MANAGER:
                mLayoutManager = new LinearLayoutManager(this);
                mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
                break;
            // The enum's two values are both handled above, so this branch only repeats the linear
            // case as a fallback.
            default:
                mLayoutManager = new LinearLayoutManager(this);
                mCurrentLayoutManagerType = LayoutManagerType.LINEAR_LAYOUT_MANAGER;
        }

        list.setLayoutManager(mLayoutManager);
        list.scrollToPosition(scrollPosition);
    }

    /**
     * Saves the layout type so onCreate can restore it after recreation, such as a rotation.
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Save currently selected layout manager.
        savedInstanceState.putSerializable(KEY_LAYOUT_MANAGER, mCurrentLayoutManagerType);
        super.onSaveInstanceState(savedInstanceState);
    }

    /**
     * Turns touches on a RecyclerView into ClickListener callbacks: a tap found by the
     * GestureDetector calls onClick and a long press calls onLongClick, each with the row under
     * the finger and its position.
     */
    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        /**
         * Implement the onClick, and onLongClick methods in your activity to
         * define what you want to do when the item is clicked.
         *
         * @param context       - required to create the gesture detector.
         * @param recyclerView  - the RecyclerView your listener will be attached to.
         * @param clickListener - the interface with the two methods.
         */
        public RecyclerTouchListener(final Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            // onSingleTapUp returning true makes gestureDetector.onTouchEvent return true for the
            // up event of a tap, which is what onInterceptTouchEvent tests. GestureDetector does
            // not report a single tap up after a long press, so a long press does not also trigger
            // onClick.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {

                    // The row is found from the press coordinates; a press between rows finds no
                    // child and is ignored.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());

                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }


        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // The gesture detector listens to the touch events and if it finds a single tap,
            // launches the defined action.
            View child = rv.findChildViewUnder(e.getX(), e.getY());

            // Short-circuit order matters: the detector is fed only events that land on a row, so
            // it does not see gestures that start outside rows.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }

            // Returning false leaves the event to the RecyclerView, so scrolling still works and
            // this listener only observes.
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
     * Callbacks RecyclerTouchListener invokes with the touched row view and its position.
     */
    public interface ClickListener {

        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * SAX handler for the garage search reply: the start of an "Id" element begins a new record,
     * each end tag copies the collected text into the matching field, and the end of
     * "ForCompanyName" adds the record to posts. A record's fields must therefore follow its Id
     * and end with ForCompanyName; fields ending before any Id find post null, throw, and are
     * dropped by the catch. As an inner class it reads the activity's spinners and serviceUrl and
     * appends to hospitalsList.
     */
    public class XMLHelper extends DefaultHandler {

        String TAG = "XMLHelper";
        /**
         * True between a start tag and the next end tag; characters() appends only while it is
         * set.
         */
        Boolean currTag = false;
        /**
         * Text collected for the element being read; reset by each startElement.
         */
        String currTagVal = "";

        /**
         * Record under construction; replaced at each Id start tag.
         */
        private HospitalsList_pojo post = null;
        private ArrayList<HospitalsList_pojo> posts;

        /**
         * Returns the list object itself, filled by get().
         */
        public ArrayList<HospitalsList_pojo> getPostList() {
            return posts;
        }

        /**
         * This is built by a field initializer, so the four spinner selections are read when the
         * XMLHelper object is constructed, not when get() runs. Each value is percent-encoded, so
         * "Tamil Nadu" is sent as "Tamil%20Nadu".
         */
        private String URL_MAIN = serviceUrl + "/GetCashLessGarage?CompanyName=" + Uri.encode(spnr_cashless_garages_company_name.getSelectedItem().toString()) +
                "&State=" + Uri.encode(spnr_cashless_garages_state.getSelectedItem().toString()) +
                "&City=" + Uri.encode(spnr_cashless_garages_city.getSelectedItem().toString()) +
                "&Make=" + Uri.encode(spnr_cashless_garages_make.getSelectedItem().toString());

        /**
         * Field initializers, including URL_MAIN, run before this body, so the spinners are read
         * before posts exists.
         */
        public XMLHelper() {
            posts = new ArrayList<HospitalsList_pojo>();
        }

        /**
         * Blocking: opens URL_MAIN with a GET and streams the reply through this handler, so it
         * must run off the main thread, as PostAsync does. Failures are logged, and records
         * completed before a failure stay in posts.
         */
        public void get() {
            InputStream inStr = null;
            try {
                SAXParserFactory spf = SAXParserFactory.newInstance();
                // The handler matches localName, which a parser fills only when namespace-aware.
                spf.setNamespaceAware(true);
                SAXParser sp = spf.newSAXParser();
                XMLReader xr = sp.getXMLReader();
                xr.setContentHandler(this);
                Log.i("RefLiveServicesURl", "" + URL_MAIN);
                URL sourceUrl = new URL(URL_MAIN);
                // openStream issues an HTTP GET with the default URLConnection settings.
                inStr = sourceUrl.openStream();
                xr.parse(new InputSource(inStr));
            } catch (Exception e) {
                Log.e(TAG, "Exception : " + e.getMessage());
            } finally {
                // The stream is closed in finally whether parsing succeeded or threw; an error on
                // close is ignored.
                if (inStr != null) {
                    try {
                        inStr.close();
                    } catch (Exception ignored) {
                    }
                }
            }
            return;
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            try {
                // currTag is set by startElement and cleared by endElement, so every chunk of an
                // element's text is kept, and whitespace between a closing tag and the next
                // opening tag is never added to a value.
                if (currTag) {
                    // A value split across calls, such as "Main " then "Road", ends up as "Main
                    // Road".
                    currTagVal = currTagVal + new String(ch, start, length);
                    Log.i("currTagVal Value", "" + currTagVal);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {

            Log.d("UrlString", "" + URL_MAIN);

            try {
                currTag = false;
                // Tags are matched by localName and ignore case; get() makes the factory
                // namespace-aware so that localName is filled.
                if (localName.equalsIgnoreCase("Id")) {
                    post.setId(currTagVal);
                } else if (localName.equalsIgnoreCase("GarageName")) {
                    post.setHospitalName(currTagVal);
                    // The GarageName text also goes into hospitalsList.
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
                } else if (localName.equalsIgnoreCase("Make")) {
                    post.setMake(currTagVal);
                } else if (localName.equalsIgnoreCase("ForCompanyName")) {
                    // The ForCompanyName end tag is the record terminator and its own text is not
                    // stored; a record that lacks it is not added, and the next Id start replaces
                    // it.
                    posts.add(post);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            // Each start tag resets currTagVal, so for nested elements only text after the
            // innermost start tag reaches the value.
            try {
                Log.i(TAG, "TAG : " + localName);
                currTag = true;
                currTagVal = "";
                // Id opens a record, so it has to be the first field of each garage in the reply.
                if (localName.equals("Id")) {
                    post = new HospitalsList_pojo();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the results dialog: inflates a new list into the shared view field, applies the
     * layout type, and either shows a toast for no results or binds the adapter, shows the dialog
     * and wires the filter box.
     */
    private void showAlertList() {
        try {
            // view is shared with filterList and showHospDetails; filterList must run while it
            // still refers to this layout, before a row tap replaces it.
            view = LayoutInflater.from(this).inflate(R.layout.recycler_view_list_hosp, null);
            list = (RecyclerView) view.findViewById(R.id.list);
            list.setItemAnimator(new DefaultItemAnimator());
            setRecyclerViewLayoutManager(mCurrentLayoutManagerType);
            // When no search has assigned a list, isEmpty throws a NullPointerException that the
            // catch below logs, and no dialog appears.
            if (postValueArrayList.isEmpty()) {
                Toast.makeText(CashlessGarages.this, "No garages found in selected state!", Toast.LENGTH_LONG).show();
            } else {
                mRecyclerGarageListAdapter = new RecyclerGarageListAdapter(postValueArrayList);
                list.setAdapter(mRecyclerGarageListAdapter);
                // The title uses StateSelection, e.g. "Garages in Kerala".
                new AlertDialog.Builder(this)
                        .setTitle("Garages in"+" "+StateSelection)
                        .setView(view)
                        .setCancelable(true)
                        .create()
                        .show();
                // Called after the dialog is built so the filter box is looked up in the same
                // inflated view.
                filterList();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hooks the myFilter box in the current view so each text change passes the whole current text
     * to the adapter's filter.
     */
    public void filterList() {
        EditText myEditText = (EditText) view.findViewById(R.id.myFilter);
        myEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so deleting all text calls filter with "".
                mRecyclerGarageListAdapter.filter(s.toString());
            }
        });
    }

    /**
     * Shows the tapped garage in a details dialog built from a fresh layout, then wires the phone
     * field to the call flow, the email field and icon to a mail composer, and the share icon to a
     * share intent.
     */
    private void showHospDetails(){
        try{
            view = LayoutInflater.from(this).inflate(R.layout.emate_garages_details, null);

            et_emate_hospID = (EditText)view.findViewById(R.id.et_emate_hospID);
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
            et_emate_garagesMake = (EditText) view.findViewById(R.id.et_emate_garagesMake);

            iv_garageWhatsApp = (ImageView) view.findViewById(R.id.iv_hospContactNo);
            iv_hospEmail = (ImageView) view.findViewById(R.id.iv_hospEmail);


            // A detail whose tag was missing from the record may be null; setText shows null as
            // empty text.
            et_emate_hospID.setText(Id);
            et_emate_hospName.setText(GarageName);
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
            et_emate_garagesMake.setText(Make);

            // The title is the garage name followed by "Garage Details".
            new AlertDialog.Builder(this)
                    .setTitle(GarageName+" "+"Garage Details")
                    .setView(view)
                    .setCancelable(true)
                    .create()
                    .show();

            // Tapping the number goes through the permission check, which places the call once
            // CALL_PHONE is granted.
            et_emate_hospContactNumber.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    CheckPermisons();
                }
            });

            et_emate_hospEmail.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // Acts only when the field is neither focusable nor focusable in touch mode,
                    // which the layout decides; an editable field just takes the tap.
                    if (!et_emate_hospEmail.isFocusable() && !et_emate_hospEmail.isFocusableInTouchMode()) {
                        // A mailto URI with the trimmed address and empty subject and body extras;
                        // the chooser lets the user pick a mail app.
                        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", et_emate_hospEmail.getText().toString().trim(), null));
                        intent.putExtra(Intent.EXTRA_SUBJECT, "");
                        intent.putExtra(Intent.EXTRA_TEXT, "");
                        startActivity(Intent.createChooser(intent, "Email"));
                    }
                }
            });

            iv_garageWhatsApp.setOnClickListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View v) {
                             // Builds the share text, then looks up the target package; if the
                             // lookup fails, the catch shows a toast and nothing is sent.
                             final PackageManager pm = getPackageManager();
                             try {
                                 Intent waIntent = new Intent(Intent.ACTION_SEND);
                                 waIntent.setType("text/plain");
                                 // The text is taken from the detail fields' current contents, one
                                 // labelled line per field.
                                 String text = GarageName+" Garage Details : \n ID: "+et_emate_hospID.getText().toString()+
                                         "\nGarage Name: "+et_emate_hospName.getText().toString()+"\nAddress: "+et_emate_hospAddress.getText().toString()+
                                         "\nCity: "+et_emate_hospCity.getText().toString()+"\nState: "+et_emate_hospState.getText().toString()+
                                         "\nPincode: "+et_emate_hospPincode.getText().toString()+"\nContact No: "+et_emate_hospContactNumber.getText().toString()+
                                         "\nEmail: "+et_emate_hospEmail.getText().toString()+"\nWebsite: "+et_emate_hospWebsite.getText().toString()+
                                         "\nInsurer: "+et_emate_hospInsurer.getText().toString()+"\nInsId: "+et_emate_hospInsID.getText().toString()+
                                         "\nIUser: "+et_emate_hospIuser.getText().toString()+"\nIDate: "+et_emate_hospIdate.getText().toString()+"\n";
                                 // Throws NameNotFoundException when WhatsApp is not installed
                                 pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                                 // setPackage restricts the intent to that app, so the chooser
                                 // lists only its share targets.
                                 waIntent.setPackage("com.whatsapp");

                                 waIntent.putExtra(Intent.EXTRA_TEXT, text);
                                 startActivity(Intent.createChooser(waIntent, "Share with"));
                             }
                             catch (PackageManager.NameNotFoundException e) {
                                 Toast.makeText(CashlessGarages.this, "WhatsApp not Installed", Toast.LENGTH_LONG).show();
                             }
                         }
                     });
             // Same mail action as tapping the email field, under the same focus check.
             iv_hospEmail.setOnClickListener(new View.OnClickListener(){
                 @Override
                 public void onClick(View v) {
                     if (!et_emate_hospEmail.isFocusable() && !et_emate_hospEmail.isFocusableInTouchMode()) {
                         Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", et_emate_hospEmail.getText().toString().trim(), null));
                         intent.putExtra(Intent.EXTRA_SUBJECT, "");
                         intent.putExtra(Intent.EXTRA_TEXT, "");
                         startActivity(Intent.createChooser(intent, "Email"));
                     }
                 }
             });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //    Marshmallow permissions and its methods
    void CheckPermisons() {
        // On API 23 and later CALL_PHONE must be granted at run time: the call goes ahead when it
        // is, otherwise a request is made whose reply arrives in onRequestPermissionsResult. Older
        // versions grant it at install, so the call is placed directly.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Both branches send the same request; no rationale is shown before it.
                if (shouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE)) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, CALLREQUEST);

                } else {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, CALLREQUEST);

                }
            } else {
                MakeCall();
            }

        } else {
            MakeCall();

        }

    }

    /**
     * Dials the number in the details field with ACTION_CALL, only when the field is not
     * focusable, and shows "Mobile no. not valid" if no activity can handle the intent.
     */
    @TargetApi(Build.VERSION_CODES.M)
    void MakeCall() {
        if (!et_emate_hospContactNumber.isFocusable() && !et_emate_hospContactNumber.isFocusableInTouchMode()) {
            try {
                Intent i = new Intent(Intent.ACTION_CALL);
                // "tel:" plus the trimmed text, so surrounding spaces are dropped.
                i.setData(Uri.parse("tel:" + et_emate_hospContactNumber.getText().toString().trim()));

                // Re-checked right before starting the call, since ACTION_CALL without CALL_PHONE
                // throws SecurityException; the SDK check short-circuits so checkSelfPermission is
                // not called below API 23.
                if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(i);
            } catch (ActivityNotFoundException ae) {
                new android.app.AlertDialog.Builder(this)
                        .setTitle(R.string.app_name)
                        .setMessage("Mobile no. not valid")
                        .setPositiveButton("OK", null)
                        .create()
                        .show();
            }
        }
    }

    /**
     * Handles the reply to the CALL_PHONE request: a grant re-runs CheckPermisons, which now
     * reaches MakeCall, and a denial shows a dialog whose confirm button asks again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == CALLREQUEST) {
            // An empty result array means the request was interrupted, so nothing is done.
            if (grantResults.length == 0) {
                return;
            }
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                CheckPermisons();

            } else {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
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
        }
    }
}
