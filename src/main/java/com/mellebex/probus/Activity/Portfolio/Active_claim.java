/*
 * Shows a customer's active non-health insurance claims as a list loaded from a web service, and
 * opens an update screen for the claim the user taps. onCreate reads the intent extras and the
 * "isRegistered" preferences, applies a colour theme and wires the views, then starts a chain:
 * phone-state permission, location permission, GetLocation, and finally the background load task.
 * The permission callbacks resume this chain at the step that was waiting. The task posts the
 * customer code to the service and parses the XML reply into the shared list
 * BasicUtility.Active_claim_List(). Its onPostExecute then shows either an empty message or the
 * adapter, and fires LocationDetector with the user, device id and coordinates.
 */
package com.mellebex.probus.Activity.Portfolio;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mellebex.probus.Adapter.Active_Claim_adapter;
import com.mellebex.probus.Location.GPSTracker;
import com.mellebex.probus.Location.LocationDetector;
import com.mellebex.probus.PojoModel.ActiveClaim_pojo;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.BasicUtility;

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

public class Active_claim extends AppCompatActivity {
    /**
     * auto_id is sent to the service as CustCode and passed on to the update screen; colour comes
     * from the ThemeColor extra.
     */
    String auto_id, name;
    String returnedResponse = "";
    String str_cno;
    ListView lv;
    /**
     * Filled from the tapped row in the item click handler and then copied into the Intent extras.
     */
    String customer_name, insurer, pol_type, polNo, sum_insured, exp_date, claim_amt, claim_date, serveyorfirm, serveyorname, str_claimId;
    LinearLayout ll_dta;
    Active_Claim_adapter adapter;
    TextView tv_dta;
    Button btn_add;
    ProgressDialog progressDialog;
    /**
     * color is the theme name stored in preferences and colour is the one from the intent; a
     * case-insensitive match on either selects a theme.
     */
    String color = "", colour = null;
    /**
     * Both stay 0.0 when no location is available, so lat and longs then become "0.0".
     */
    double lati, longi;
    GPSTracker gps;
    /**
     * lat and longs are the string forms of the coordinates that are sent to LocationDetector;
     * service_url is the base that the endpoint name is appended to.
     */
    String lat, longs, cno, username, service_url, claimid;
    TelephonyManager mngr;
    /**
     * Holds the Settings.Secure ANDROID_ID string, which is passed to LocationDetector under this
     * name.
     */
    String imei;

    /**
     * Request codes that let onRequestPermissionsResult tell the phone-state request from the
     * location request.
     */
    private static final int PHONESTATEREQUEST = 101;
    private static final int PHONELOCATIONREQUEST = 102;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        auto_id = intent.getStringExtra("auto_id");
        name = intent.getStringExtra("name");
        colour = intent.getStringExtra("ThemeColor");
        // A missing key reads as "", so an unregistered install gets an empty username, base URL
        // and stored colour.
        SharedPreferences sharedPreferences = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
        username = sharedPreferences.getString("username", "");
        service_url = sharedPreferences.getString("service_url_service", "");
        color = sharedPreferences.getString("color", "");
        try {
            // Runs before setContentView because setTheme only affects views inflated after it. A
            // failure is logged and the activity continues with its default theme.
            setThemeUi(color, colour);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PENDPOLLIFERR", "" + e.getMessage());
        }
        setContentView(R.layout.listview_alternate);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The toolbar's navigation icon closes the screen instead of navigating up.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getSupportActionBar().setTitle("NonHealth Claims");

        lv = (ListView) findViewById(android.R.id.list);
        tv_dta = (TextView) findViewById(R.id.tv_list_dtat);
        ll_dta = (LinearLayout) findViewById(R.id.ll_data);
        btn_add = (Button) findViewById(R.id.btn_add_multi);
        // The order Blue, Pink, Turquoise decides ties. For example, a stored "Blue" wins over an
        // intent "Pink", because the first branch already matches on color. The matched name is
        // written back to preferences, so a theme that only came from the intent is remembered for
        // later screens. If nothing matches, the default divider and button look stay as they are.
        if (color.equals("Blue") || color.equalsIgnoreCase("Blue") || "Blue".equals(colour) || "Blue".equalsIgnoreCase(colour)) {
            lv.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimaryBlue)));
            lv.setDividerHeight(1);
            btn_add.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlue));
            SharedPreferences sharedPreferences1 = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences1.edit();

            editor.putString("color", "Blue");
            editor.commit();
        } else if (color.equals("Pink") || color.equalsIgnoreCase("Pink") || "Pink".equals(colour) || "Pink".equalsIgnoreCase(colour)) {
            lv.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
            lv.setDividerHeight(1);
            btn_add.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            SharedPreferences sharedPreferences1 = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences1.edit();
            editor.putString("color", "Pink");
            editor.commit();
        } else if (color.equals("Turquoise") || color.equalsIgnoreCase("Turquoise") || "Turquoise".equals(colour) || "Turquoise".equalsIgnoreCase(colour)) {
            lv.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimaryTurquoise)));
            lv.setDividerHeight(1);
            btn_add.setBackgroundColor(getResources().getColor(R.color.colorPrimaryTurquoise));
            SharedPreferences sharedPreferences1 = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences1.edit();
            editor.putString("color", "Turquoise");
            editor.commit();
        }
        // The add button is always hidden on this screen; its text is still set so the view
        // carries a label.
        if (btn_add.getVisibility() == View.VISIBLE) {
            btn_add.setVisibility(View.GONE);
        }
        btn_add.setText("Active Claim Documents");

        // The list is not loaded here. Loading starts only once both permission steps have passed
        // and GetLocation runs.
        CheckPermisonsCall();

    }


    /**
     * Shows a progress dialog, runs the network fetch and XML parse off the UI thread, then binds
     * the shared list or shows the empty message.
     */
    private class ShowPortFolioActiveClaimAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cancelling the dialog by touch only dismisses it; the background work keeps running
            // and onPostExecute still updates the screen.
            progressDialog = ProgressDialog.show(Active_claim.this, "Wait", "Loading");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Exceptions are swallowed here, so onPostExecute always runs and works with
                // whatever the shared list holds.
                customer_list_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Checked because the user may already have dismissed the cancelable dialog.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // The list is empty both when the service returned no claim elements and when the
            // request failed, because the outer catch in the parser clears it.
            if (BasicUtility.Active_claim_List().isEmpty()) {
                if (ll_dta.getVisibility() == View.GONE) {
                    ll_dta.setVisibility(View.VISIBLE);
                }
                // gps is assigned in GetLocation before this task is started, so it is set by the
                // time this runs.
                if (gps.canGetLocation()) {
                    // The five arguments are passed in a fixed order: username, device id,
                    // latitude, longitude and base URL.
                    new LocationDetector().execute(username, imei, lat, longs, service_url);
                }
                Typeface tf = Typeface.createFromAsset(getAssets(), "font/tahoma.ttf");
                tv_dta.setTypeface(tf);
                tv_dta.setText("No Active Claim Found");
            } else {
                // The first visible row is read before a new adapter replaces the old one and is
                // restored after it. On a first load this is 0.
                int currentPosition = lv.getFirstVisiblePosition();

                adapter = new Active_Claim_adapter(Active_claim.this, BasicUtility.Active_claim_List());
                lv.setAdapter(adapter);
                if (lv.getAdapter().getCount() != 0) {
                    lv.setSelection(currentPosition);
                }
                if (gps.canGetLocation()) {
                    new LocationDetector().execute(username, imei, lat, longs, service_url);
                }
            }
        }
    }

    /**
     * Runs on the background thread. It posts the form field CustCode=auto_id to service_url +
     * "/GetActiveClaimsNonLifeIndex5", reads the body as UTF-8 and fills the shared list with one
     * ActiveClaim_pojo per claim element. It then attaches the click handler that opens
     * Active_claim_update.
     */
    private void customer_list_parsing() {
        HttpClient httpClient = new DefaultHttpClient();
        try {
            HttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/GetActiveClaimsNonLifeIndex5");
            List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
            valuePairs.add(new BasicNameValuePair("CustCode", auto_id));
            httpPost.setEntity(new UrlEncodedFormEntity(valuePairs));
            HttpResponse response = httpClient.execute(httpPost, localContext);
            Log.e("The customer is: ", "The Response before converting to String ++++++++++ " + response);
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            String line = null;
            // Lines are joined with no separator, so a text value that spans lines in the reply is
            // joined into one line.
            StringBuffer buffer = new StringBuffer("");
            try {
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
            } finally {
                reader.close();
            }
            // returnedResponse keeps the raw body of the most recent load.
            returnedResponse = buffer.toString();
            // Parsing only runs when the response was read successfully
            try {
                // The shared list is cleared here after a response has been read, so repeated loads
                // do not duplicate rows, and in the outer catch when the request fails.
                BasicUtility.Active_claim_List().clear();
                Element root = BasicUtility.getDocElement(returnedResponse);
                // Each ActiveClaimsNonLifeIndex5 element is one claim row. getElementsByTagName
                // matches descendants at any depth, not only direct children.
                NodeList nodeList = root.getElementsByTagName("ActiveClaimsNonLifeIndex5");
                int size = nodeList.getLength();
                if (nodeList != null && nodeList.getLength() > 0) {
                    // Each field is taken from the first descendant of the entry that has that tag
                    // name. If there is no such tag, item(0) returns null.
                    for (int i = 0; i < nodeList.getLength(); i++) {
                        ActiveClaim_pojo active_claim_pojo = new ActiveClaim_pojo();
                        Element entry = (Element) nodeList.item(i);
                        Element _CNo = (Element) entry.getElementsByTagName("CNo").item(0);
                        Element _CustomerName = (Element) entry.getElementsByTagName("CustomerName").item(0);
                        Element _Insurer = (Element) entry.getElementsByTagName("insurer").item(0);
                        Element _PolType = (Element) entry.getElementsByTagName("PolType").item(0);
                        Element _PolNo = (Element) entry.getElementsByTagName("PolNo").item(0);
                        Element _SumInsured = (Element) entry.getElementsByTagName("SumInsured").item(0);
                        Element _ExpDate = (Element) entry.getElementsByTagName("ExpDate").item(0);
                        Element _ClaimAmt = (Element) entry.getElementsByTagName("ClaimAmt").item(0);
                        Element _ClaimDate = (Element) entry.getElementsByTagName("ClaimDate").item(0);
                        Element _ServeyorFirm = (Element) entry.getElementsByTagName("ServeyorFirm").item(0);
                        Element _serveyorName = (Element) entry.getElementsByTagName("ServeyorName").item(0);
                        Element _Claimid = (Element) entry.getElementsByTagName("ClaimID").item(0);
                        // Looks for an element with the same name nested inside the entry. When
                        // there is none, the last try below fails and that field is left unset.
                        Element _ActiveClaimsNonLifeIndex5 = (Element) entry.getElementsByTagName("ActiveClaimsNonLifeIndex5").item(0);

                        // Each field has its own try, so a missing tag or an empty element skips
                        // only that field. For example, <PolNo/> has no child, so getFirstChild()
                        // returns null, the call throws, the catch ignores it, setPolNo is never
                        // called and the row is still added.
                        try {
                            // str_cno and str_claimId are fields rather than locals, so after the
                            // loop they hold the values from the last row that had them.
                            str_cno = _CNo.getFirstChild().getNodeValue();
                            Log.e("CNo", "CNo  " + str_cno);
                            if (str_cno != null) {
                                active_claim_pojo.setCNo(str_cno);
                            }
                        } catch (Exception e) {
                        }
                        try {
                            String str_customer_name = _CustomerName.getFirstChild().getNodeValue();
                            Log.e("CustomerName", "CustomerName  " + str_customer_name);
                            if (str_customer_name != null) {
                                active_claim_pojo.setCustomerName(str_customer_name);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            String str_insurer = _Insurer.getFirstChild().getNodeValue();
                            Log.e("Insurer", "Insurer  " + str_insurer);
                            if (str_insurer != null) {
                                active_claim_pojo.setInsurer(str_insurer);
                            }
                        } catch (Exception e) {
                        }
                        try {
                            String str_pal_type = _PolType.getFirstChild().getNodeValue();
                            Log.e("PolType", "PolType  " + str_pal_type);
                            if (str_pal_type != null) {
                                active_claim_pojo.setPolType(str_pal_type);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            String str_polNo = _PolNo.getFirstChild().getNodeValue();
                            Log.e("PolNo", "PolNo  " + str_polNo);
                            if (str_polNo != null) {
                                active_claim_pojo.setPolNo(str_polNo);
                            }
                        } catch (Exception e) {
                        }
                        try {
                            String str_sum_insured = _SumInsured.getFirstChild().getNodeValue();
                            Log.e("SumInsured", "SumInsured  " + str_sum_insured);
                            if (str_sum_insured != null) {
                                active_claim_pojo.setSumInsured(str_sum_insured);
                            }
                        } catch (Exception e) {
                        }
                        try {
                            String str_exp_date = _ExpDate.getFirstChild().getNodeValue();
                            Log.e("ExpDate", "ExpDate  " + str_exp_date);
                            if (str_exp_date != null) {
                                active_claim_pojo.setExpDate(str_exp_date);
                            }
                        } catch (Exception e) {
                        }
                        try {
                            String str_claim_amount = _ClaimAmt.getFirstChild().getNodeValue();
                            Log.e("ClaimAmt", "ClaimAmt  " + str_claim_amount);
                            if (str_claim_amount != null) {
                                active_claim_pojo.setClaimAmt(str_claim_amount);
                            }
                        } catch (Exception e) {
                        }
                        try {
                            String str_claim_date = _ClaimDate.getFirstChild().getNodeValue();
                            Log.e("ClaimDate", "ClaimDate  " + str_claim_date);
                            if (str_claim_date != null) {
                                active_claim_pojo.setClaimDate(str_claim_date);
                            }
                        } catch (Exception e) {
                        }
                        try {
                            String str_serverFirm = _ServeyorFirm.getFirstChild().getNodeValue();
                            Log.e("ServeyorFirm", "ServeyorFirm  " + str_serverFirm);
                            if (str_serverFirm != null) {
                                active_claim_pojo.setServeyorFirm(str_serverFirm);
                            }
                        } catch (Exception e) {
                        }
                        try {
                            String str_serverName = _serveyorName.getFirstChild().getNodeValue();
                            Log.e("ServeyorName", "ServeyorName  " + str_serverName);
                            if (str_serverName != null) {
                                active_claim_pojo.setServeyorName(str_serverName);
                            }
                        } catch (Exception e) {
                        }
                        try {
                            str_claimId = _Claimid.getFirstChild().getNodeValue();
                            Log.e("ClaimID", "ClaimID  " + str_claimId);
                            if (str_claimId != null) {
                                active_claim_pojo.setClaimId(str_claimId);
                            }
                        } catch (Exception e) {
                        }
                        try {
                            String str_ActiveClaimsNonLifeIndex5 = _ActiveClaimsNonLifeIndex5.getFirstChild().getNodeValue();
                            Log.e("ActiClaiNonLifeIndex5", "ActiveClaimsNonLifeIndex5  " + str_ActiveClaimsNonLifeIndex5);
                            if (str_ActiveClaimsNonLifeIndex5 != null) {
                                active_claim_pojo.setActiveClaimsNonLifeIndex5(str_ActiveClaimsNonLifeIndex5);
                            }
                        } catch (Exception e) {
                        }
                        // The row is added even when every field lookup failed, so the list has
                        // one entry per claim element.
                        BasicUtility.Active_claim_List().add(active_claim_pojo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            BasicUtility.Active_claim_List().clear();
        } finally {
            // In the finally block, so the client's connections are released after both success
            // and failure.
            httpClient.getConnectionManager().shutdown();
        }
        // A new listener is set on every load and replaces the previous one.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> list, View v,
                                    int position, long id) {
                // Returns the adapter's item for the tapped row.
                ActiveClaim_pojo claim = (ActiveClaim_pojo) lv.getItemAtPosition(position);
                cno = claim.getCNo();
                customer_name = claim.getCustomerName();
                insurer = claim.getInsurer();
                pol_type = claim.getPolType();
                polNo = claim.getPolNo();
                sum_insured = claim.getSumInsured();
                exp_date = claim.getExpDate();
                claim_amt = claim.getClaimAmt();
                claim_date = claim.getClaimDate();
                serveyorfirm = claim.getServeyorFirm();
                serveyorname = claim.getServeyorName();
                // toString is called on every value here and below, so each getter must return
                // non-null for the tap to open the next screen.
                claimid = claim.getClaimId().toString();


                String str_cno = cno.toString();
                String str_customer_name = customer_name.toString();
                String str_insurer = insurer.toString();
                String str_pol_type = pol_type.toString();
                String str_polNo = polNo.toString();
                String str_sum_insured = sum_insured.toString();
                String str_exp_date = exp_date.toString();
                String str_claim_amt = claim_amt.toString();
                String str_claim_date = claim_date.toString();
                String str_serveyorfirm = serveyorfirm.toString();
                String str_serveyorname = serveyorname.toString();

                // The extra keys are spelled as the update screen reads them, including
                // "serverorfirm". auto_id and colour are passed so that screen keeps the same
                // customer and theme.
                Intent intent = new Intent(Active_claim.this, Active_claim_update.class);
                intent.putExtra("cno", str_cno);
                intent.putExtra("customer_name", str_customer_name);
                intent.putExtra("insurer", str_insurer);
                intent.putExtra("pol_type", str_pol_type);
                intent.putExtra("polNo", str_polNo);
                intent.putExtra("sum_insured", str_sum_insured);
                intent.putExtra("exp_date", str_exp_date);
                intent.putExtra("claim_amt", str_claim_amt);
                intent.putExtra("claim_date", str_claim_date);
                intent.putExtra("serverorfirm", str_serveyorfirm);
                intent.putExtra("serveyorname", str_serveyorname);
                intent.putExtra("ClaimID", claimid);
                intent.putExtra("auto_id", auto_id);
                intent.putExtra("ThemeColor", colour);
                startActivity(intent);
            }
        });
    }

    /**
     * Chooses a theme by name, checking Blue, then Pink (AppTheme), then Turquoise, against either
     * argument without regard to case. If nothing matches, the manifest theme and the system bar
     * colours stay unchanged. The status and navigation bar colours are set only on Lollipop and
     * above, where those Window methods exist.
     */
    public void setThemeUi(String color, String colour) {
        try {
            if (color.equals("Blue") || color.equalsIgnoreCase("Blue") || "Blue".equals(colour) || "Blue".equalsIgnoreCase(colour)) {
                setTheme(R.style.ThemeBlue);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlue));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlue));
                }
            } else if (color.equals("Pink") || color.equalsIgnoreCase("Pink") || "Pink".equals(colour) || "Pink".equalsIgnoreCase(colour)) {
                setTheme(R.style.AppTheme);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                }
            } else if (color.equals("Turquoise") || color.equalsIgnoreCase("Turquoise") || "Turquoise".equals(colour) || "Turquoise".equalsIgnoreCase(colour)) {
                setTheme(R.style.ThemeTurquoise);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryTurquoise));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkTurquoise));
                }
            }
        } catch (Exception e) {
            // Any failure, such as a null color, is logged and the activity keeps its default
            // theme.
            e.printStackTrace();
            Log.e("ERRSETTHEMUI", "" + e.getMessage());
        }
    }


    /**
     * Creates the tracker and reads coordinates if it can. Otherwise it shows the settings prompt.
     * Either way it starts the load task, so the list loads even without a location fix.
     */
    void GetLocation() {
        gps = new GPSTracker(Active_claim.this);

        if (gps.canGetLocation()) {

            lati = gps.getLatitude();
            longi = gps.getLongitude();

        } else {
            gps.showSettingsAlert();
        }
        // With no fix both stay 0.0, so String.valueOf gives "0.0" for each.
        lat = String.valueOf(lati);
        longs = String.valueOf(longi);
        new ShowPortFolioActiveClaimAsyncTask().execute();
    }

    /**
     * First step of the startup chain. On API 23 and above, READ_PHONE_STATE must be granted
     * before the device id is read and the location step runs. Below API 23, install-time
     * permissions apply, so it goes straight on.
     */
    void CheckPermisonsCall() {
        mngr = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        // The value is only read on API 23 and above, where it is overwritten first.
        int hasReadPermission = PackageManager.PERMISSION_DENIED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            hasReadPermission = checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE);
            if (hasReadPermission != PackageManager.PERMISSION_GRANTED) {
                // Both branches make the same request, so the rationale answer does not change
                // what happens.
                if (shouldShowRequestPermissionRationale(android.Manifest.permission.READ_PHONE_STATE)) {
                    requestPermissions(new String[]{android.Manifest.permission.READ_PHONE_STATE}, PHONESTATEREQUEST);
                } else {
                    requestPermissions(new String[]{android.Manifest.permission.READ_PHONE_STATE}, PHONESTATEREQUEST);
                }
            } else {
                // Read only once the permission is held; the value is later handed to
                // LocationDetector.
                imei = Settings.Secure.getString(getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                CheckPermissionLocation();
            }
        } else {
            imei = Settings.Secure.getString(getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            CheckPermissionLocation();
        }
    }

    /**
     * Asks for location only when neither fine nor coarse is granted. Holding either one is enough
     * to go on to GetLocation.
     */
    void CheckPermissionLocation() {
        //location permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION) || shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, PHONELOCATIONREQUEST);
                } else {
                    requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, PHONELOCATIONREQUEST);
                }
            } else {
                GetLocation();
            }
        } else {
            GetLocation();
        }
    }

    /**
     * Each denial shows a dialog whose positive button repeats the step that was denied.
     * Cancelling the dialog leaves the screen without loading until the user tries again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A phone-state grant moves the chain on to the location step rather than straight to the
        // load.
        if (requestCode == PHONESTATEREQUEST) {
            // Only the first result is checked here. The location request below accepts any
            // granted result, so granting coarse alone is enough.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //call on success
                CheckPermissionLocation();
            } else {
                // Its positive button re-runs the phone-state check, which asks for the permission
                // again.
                AlertDialog.Builder inner_builder = new AlertDialog.Builder(Active_claim.this);
                inner_builder.setCancelable(true);
                inner_builder.setTitle("Permission Necessary");
                inner_builder.setMessage("This permission is necessary\n Please Allow it to go Ahead");
                inner_builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        CheckPermisonsCall();
                    }
                });
                inner_builder.create().show();
            }
        } else if (requestCode == PHONELOCATIONREQUEST) {
            // Accepts the location step if either the fine or the coarse result was granted.
            if (anyGranted(grantResults)) {
                GetLocation();
            } else {
                // Its positive button re-runs the location check, which asks again only if neither
                // permission is held.
                AlertDialog.Builder inner_builder = new AlertDialog.Builder(Active_claim.this);
                inner_builder.setCancelable(true);
                inner_builder.setTitle("Permission Necessary");
                inner_builder.setMessage("This permission is necessary\n Please Allow it to go Ahead");
                inner_builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        CheckPermissionLocation();
                    }
                });
                inner_builder.create().show();
            }
        }
    }

    /**
     * Returns true on the first granted entry and false for an empty array. For example, {DENIED,
     * GRANTED} gives true.
     */
    private boolean anyGranted(int[] grantResults) {
        for (int result : grantResults) {
            if (result == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
