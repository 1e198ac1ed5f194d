/*
 * Shows a customer's general-insurance policies fetched from a web service, and opens a detail
 * screen for the policy the user taps. onCreate reads preferences and intent extras, applies the
 * theme, needs the READ_PHONE_STATE permission, takes a GPS fix, and then starts
 * ShowPortFolioLifeAsyncTask. The task's background step, customer_list_parsing, posts the
 * customer code and turns each XML row into a pojo in the list returned by
 * BasicUtility.profile_non_life_list(). It also installs the item click listener. onPostExecute
 * then shows either a "none found" message or an adapter over that same list, and in either case
 * passes the location values to LocationDetector. The theme is chosen from the stored color or the
 * ThemeColor extra, and setThemeUi has to run before setContentView.
 */
package com.mellebex.probus.Activity.Portfolio;

import android.app.ProgressDialog;
import android.content.Context;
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
import android.support.v4.app.ActivityCompat;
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

import com.mellebex.probus.Adapter.Profile_non_life_adapter;
import com.mellebex.probus.Location.GPSTracker;
import com.mellebex.probus.Location.LocationDetector;
import com.mellebex.probus.PojoModel.Profile_life_report_non_life_pojo;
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

public class Portfolio_nonLife extends AppCompatActivity {
    /**
     * The policy fields from cno to insurer are overwritten on each item click and forwarded as
     * extras. color comes from preferences and colour from the launching intent, and either one
     * can select the theme.
     */
    String str_cno = "", cno = "", customer_name, polType, coverno, PolNo, startdate, exp_date, grossPremium, insurer, color = "", colour = null, service_url, auto_id, name, username;
    /**
     * Holds the last response body read by customer_list_parsing, kept as text until it is parsed.
     */
    String returnedResponse = "";
    ListView lv;
    Button btn_add;
    TextView tv_dta;
    LinearLayout ll_dta;
    ProgressDialog progressDialog;
    Profile_non_life_adapter adapter;

    /**
     * gps is created in onCreate and read again in onPostExecute. lati and longi stay 0.0 when no
     * fix is available, so lat and longs become "0.0".
     */
    GPSTracker gps;
    double lati, longi;
    String imei, lat, longs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Missing keys default to "", so color is never null, and the color.equals(...) calls in
        // the theme checks rely on that.
        SharedPreferences preferences = getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        username = preferences.getString("username", "");
        service_url = preferences.getString("service_url_service", "");
        color = preferences.getString("color", "");


        Intent intent = getIntent();
        auto_id = intent.getStringExtra("auto_id");
        name = intent.getStringExtra("name");
        // ThemeColor may be absent; colour is only compared as "Blue".equals(colour) and similar,
        // so a null value just fails every match.
        colour = intent.getStringExtra("ThemeColor");

        try {
            // setTheme only affects views inflated afterwards, so this call must come before
            // setContentView below.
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
        getSupportActionBar().setTitle("GI Policies");

        tv_dta = (TextView) findViewById(R.id.tv_list_dtat);
        ll_dta = (LinearLayout) findViewById(R.id.ll_data);
        lv = (ListView) findViewById(android.R.id.list);
        btn_add = (Button) findViewById(R.id.btn_add_multi);

        // The toolbar's navigation icon closes this screen rather than navigating up.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The stored color and the extra are tested together, and Blue is checked first. Example:
        // color "Pink" with colour "Blue" takes this branch, and "Blue" is then written back to
        // preferences, so the extra replaces the stored choice.
        if (color.equals("Blue") || color.equalsIgnoreCase("Blue") || "Blue".equals(colour) || "Blue".equalsIgnoreCase(colour)) {
            lv.setDivider(new ColorDrawable(this.getResources().getColor(R.color.colorPrimaryBlue)));
            lv.setDividerHeight(1);

            btn_add.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlue));
            SharedPreferences preferencesthem = getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferencesthem.edit();
            editor.putString("color", "Blue");
            // commit() writes synchronously, so the new color is stored before the network task
            // starts.
            editor.commit();

        } else if (color.equals("Pink") || color.equalsIgnoreCase("Pink") || "Pink".equals(colour) || "Pink".equalsIgnoreCase(colour)) {
            lv.setDivider(new ColorDrawable(this.getResources().getColor(R.color.colorPrimary)));
            lv.setDividerHeight(1);
            btn_add.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            SharedPreferences preferencesthem = getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferencesthem.edit();
            editor.putString("color", "Pink");
            editor.commit();

        } else if (color.equals("Turquoise") || color.equalsIgnoreCase("Turquoise") || "Turquoise".equals(colour) || "Turquoise".equalsIgnoreCase(colour)) {
            lv.setDivider(new ColorDrawable(this.getResources().getColor(R.color.colorPrimaryTurquoise)));
            lv.setDividerHeight(1);
            btn_add.setBackgroundColor(getResources().getColor(R.color.colorPrimaryTurquoise));
            SharedPreferences preferencesthem = getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferencesthem.edit();
            editor.putString("color", "Turquoise");
            editor.commit();

        }

        // The add button is hidden on this screen; its label is still set below even though it is
        // not shown.
        if (btn_add.getVisibility() == View.VISIBLE) {
            btn_add.setVisibility(View.GONE);
        }
        btn_add.setText("View Policy Documents");
        TelephonyManager telephonyManager = (TelephonyManager) getApplicationContext()
                .getSystemService(Context.TELEPHONY_SERVICE);

        // Without the permission, onCreate returns here, so no location is read and the list
        // request never starts.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // imei holds Settings.Secure.ANDROID_ID and is passed to LocationDetector as the second
        // argument.
        imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        gps = new GPSTracker(Portfolio_nonLife.this);

        if (gps.canGetLocation()) {

            lati = gps.getLatitude();
            longi = gps.getLongitude();


        } else {
            // When no location is available the user is shown the settings prompt, and the
            // coordinates stay 0.0.
            gps.showSettingsAlert();
        }
        lat = String.valueOf(lati);
        longs = String.valueOf(longi);

        // Starts the load only after lat and longs are set, because onPostExecute passes them on.
        new ShowPortFolioLifeAsyncTask().execute();

    }

    /**
     * Runs customer_list_parsing off the main thread and builds the list UI when it finishes.
     */
    private class ShowPortFolioLifeAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog can be cancelled by a touch, but cancelling only hides it; the background
            // task keeps running.
            progressDialog = ProgressDialog.show(Portfolio_nonLife.this, "Wait", "Loading");

            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Exceptions are swallowed here, so onPostExecute always runs and falls back to
                // the empty-list message if nothing was parsed.
                customer_list_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (progressDialog.isShowing())
                progressDialog.dismiss();

            // An empty list, whether from no rows, a failed request or a parse error, shows the
            // message panel instead of the list.
            if (BasicUtility.profile_non_life_list().isEmpty()) {
                if (ll_dta.getVisibility() == View.GONE) {
                    ll_dta.setVisibility(View.VISIBLE);
                }
                Typeface tf = Typeface.createFromAsset(getAssets(), "font/tahoma.ttf");

                // The same five values go to LocationDetector in the same order in both branches,
                // and only when a location is available.
                if (gps.canGetLocation()) {
                    LocationDetector detector = new LocationDetector();
                    detector.execute(username, imei, lat, longs, service_url);
                }
                tv_dta.setTypeface(tf);
                tv_dta.setText("No GI Policies Found");
            } else {
                /*************Getting List Item Index & position**********/
                int index = lv.getFirstVisiblePosition();
                // The adapter wraps the list filled during parsing. getFirstVisiblePosition is
                // taken before the adapter is swapped and is restored by setSelection; on the
                // first load it is 0.
                adapter = new Profile_non_life_adapter(Portfolio_nonLife.this, BasicUtility.profile_non_life_list());
                lv.setAdapter(adapter);
                /*******************Restoring the saved list position**************************/

                if (lv.getAdapter().getCount() != 0)
                    lv.setSelection(index);

                if (gps.canGetLocation()) {
                    LocationDetector detector = new LocationDetector();
                    detector.execute(username, imei, lat, longs, service_url);
                }
            }
        }
    }


    /**
     * Posts the customer code, reads the whole XML body, and rebuilds the shared list with one
     * pojo per ProfileReportNonLifeIndex1 element. It also attaches the click listener that opens
     * PortFolio_non_life_update.
     */
    private void customer_list_parsing() {
        HttpClient client = new DefaultHttpClient();
        try {

            HttpContext httpContext = new BasicHttpContext();

            // The endpoint is service_url with "/GetProfileReportNonLifeIndex1" appended. If
            // service_url is "", the request URL is only that path.
            HttpPost httpPost = new HttpPost(service_url + "/GetProfileReportNonLifeIndex1");
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();

            // The body is form-encoded; for example, an auto_id of "42" is sent as CustCode=42.
            nameValuePair.add(new BasicNameValuePair("CustCode", auto_id));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));

            HttpResponse httpResponse = client.execute(httpPost, httpContext);

            Log.e("The customer is: ", "The Response before converting to String ++++++++++ " + httpResponse);


            // Lines are joined without separators, so line breaks in the XML are dropped before
            // parsing.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent(), "UTF-8"));
            StringBuffer stringBuffer = new StringBuffer("");

            String line;

            while ((line = bufferedReader.readLine()) != null) {
                stringBuffer.append(line);
            }
            returnedResponse = stringBuffer.toString();

            // parsing only runs when the request succeeded
            try {
                // The list is cleared only once a response body has been read, so a reload
                // replaces the rows instead of appending to them. If the request throws, the list
                // is cleared in the outer catch.
                BasicUtility.profile_non_life_list().clear();
                // The response text is parsed by BasicUtility.getDocElement, and every element
                // named ProfileReportNonLifeIndex1 in the returned tree counts as one row.
                Element element = BasicUtility.getDocElement(returnedResponse);
                NodeList nodeList = element.getElementsByTagName("ProfileReportNonLifeIndex1");

                nodeList.getLength();

                if (nodeList != null && nodeList.getLength() > 0) {

                    for (int i = 0; i < nodeList.getLength(); i++) {
                        Profile_life_report_non_life_pojo pojo = new Profile_life_report_non_life_pojo();


                        // Each child tag is looked up by name under the row, and item(0) takes the
                        // first match. A missing tag gives null, which fails in that field's try
                        // block below.
                        Element element1 = (Element) nodeList.item(i);
                        Element cno = (Element) element1.getElementsByTagName("CNo").item(0);
                        Element CustomerName = (Element) element1.getElementsByTagName("CustomerName").item(0);
                        Element PolType = (Element) element1.getElementsByTagName("PolType").item(0);
                        Element CoverNo = (Element) element1.getElementsByTagName("CoverNo").item(0);
                        Element PolNo = (Element) element1.getElementsByTagName("PolNo").item(0);
                        Element StartDate = (Element) element1.getElementsByTagName("StartDate").item(0);
                        Element ExpDate = (Element) element1.getElementsByTagName("ExpDate").item(0);
                        Element GrossPrem = (Element) element1.getElementsByTagName("GrossPrem").item(0);
                        Element insurer = (Element) element1.getElementsByTagName("insurer").item(0);
                        // Looks for a descendant with the row's own tag name inside the row. When
                        // there is none, item(0) is null and the field is left unset.
                        Element ProReNonLifeIndex1 = (Element) element1.getElementsByTagName("ProfileReportNonLifeIndex1").item(0);


                        // Every field is read in its own try block, so a missing or empty tag,
                        // where getFirstChild() is null, leaves only that setter uncalled and the
                        // row is still added.
                        try {
                            // str_cno is a field, so it keeps the previous row's value when this
                            // read throws; the pojo is only set from a value read successfully for
                            // this row.
                            str_cno = cno.getFirstChild().getNodeValue();
                            Log.e("CNo", "CNo" + "  " + str_cno);
                            if (str_cno != null) {
                                pojo.setCno(str_cno);

                            }
                        } catch (Exception e) {

                        }
                        try {
                            String Customername = CustomerName.getFirstChild().getNodeValue();
                            Log.e("CustomerName", "CustomerName" + "  " + Customername);
                            if (Customername != null) {
                                pojo.setCustomer_name(Customername);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            String polType = PolType.getFirstChild().getNodeValue();
                            Log.e("PolType", "PolType" + "  " + polType);
                            if (polType != null) {
                                pojo.setPolType(polType);

                            }
                        } catch (Exception e) {

                        }
                        try {
                            String polNo = PolNo.getFirstChild().getNodeValue();
                            Log.e("PolNo", "PolNo" + "  " + polNo);
                            if (polNo != null) {
                                pojo.setPol_no(polNo);

                            }
                        } catch (Exception e) {

                        }
                        try {
                            String coverNo = CoverNo.getFirstChild().getNodeValue();
                            Log.e("CoverNo", "CoverNo" + "  " + coverNo);
                            if (coverNo != null) {
                                pojo.setCover_no(coverNo);

                            }
                        } catch (Exception e) {

                        }

                        try {
                            String Startdate = StartDate.getFirstChild().getNodeValue();
                            Log.e("StartDate", "StartDate" + "  " + Startdate);

                            if (Startdate != null) {
                                pojo.setStartDate(Startdate);

                            }
                        } catch (Exception e) {

                        }
                        try {
                            String expdate = ExpDate.getFirstChild().getNodeValue();
                            Log.e("ExpDate", "ExpDate" + "  " + expdate);

                            if (expdate != null) {
                                pojo.setExpDate(expdate);

                            }
                        } catch (Exception e) {

                        }

                        try {
                            String gross_price = GrossPrem.getFirstChild().getNodeValue();
                            Log.e("GrossPrem", "GrossPrem" + "  " + gross_price);
                            if (gross_price != null) {
                                pojo.setGrossPrem(gross_price);
                            }
                        } catch (Exception e) {

                        }


                        try {
                            String insure = insurer.getFirstChild().getNodeValue();
                            Log.e("insurer", "insurer" + "  " + insure);
                            if (insure != null) {
                                pojo.setInsurer(insure);
                            }
                        } catch (Exception e) {

                        }


                        try {
                            String pro_life = ProReNonLifeIndex1.getFirstChild().getNodeValue();
                            Log.e("ProReNonLifeIndex1", "ProRepNonLifeIndex1" + "  " + pro_life);
                            if (pro_life != null) {
                                pojo.setProfileReportNonLifeIndex1(pro_life);
                            }
                        } catch (Exception e) {

                        }
                        // If adding a row throws, the loop stops, and rows already added stay in
                        // the list.
                        try {
                            BasicUtility.profile_non_life_list().add(pojo);
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure in the request or the read clears the list, so the screen shows the empty
            // message instead of rows from an earlier load.
            BasicUtility.profile_non_life_list().clear();
        } finally {
            // The connection manager is shut down on both success and failure, so each call uses a
            // fresh client.
            client.getConnectionManager().shutdown();
        }

        // The listener is set again on every load. Rows come from lv.getItemAtPosition, so a click
        // reads the pojo the adapter holds at that position.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Profile_life_report_non_life_pojo selected_json = (Profile_life_report_non_life_pojo) lv.getItemAtPosition(position);


                cno = selected_json.getCno();
                customer_name = selected_json.getCustomer_name();
                polType = selected_json.getPolType();
                coverno = selected_json.getCover_no();
                PolNo = selected_json.getPol_no();
                startdate = selected_json.getStartDate();
                exp_date = selected_json.getExpDate();
                grossPremium = selected_json.getGrossPrem();
                insurer = selected_json.getInsurer();

                // toString() is called on each value, so a row reaching here needs every one of
                // these fields to have been set during parsing.
                String st_cno = cno.toString();
                String st_customer_name = customer_name.toString();
                String st_polType = polType.toString();
                String st_PolNo = PolNo.toString();
                String st_coverno = coverno.toString();
                String st_startdate = startdate.toString();
                String st_exp_date = exp_date.toString();
                String st_grossPremium = grossPremium.toString();
                String st_insurer = insurer.toString();

                // auto_id and colour are forwarded unchanged from this screen's own extras, while
                // the other extras describe the tapped policy. ThemeColor carries the incoming
                // extra, not the stored color.
                Intent intent = new Intent(Portfolio_nonLife.this, PortFolio_non_life_update.class);
                intent.putExtra("cno", st_cno);
                intent.putExtra("auto_id", auto_id);
                intent.putExtra("customer_name", st_customer_name);
                intent.putExtra("polType", st_polType);

                intent.putExtra("polno", st_PolNo);
                intent.putExtra("coverno", st_coverno);
                intent.putExtra("startdate", st_startdate);

                intent.putExtra("exp_date", st_exp_date);
                intent.putExtra("grossPremium", st_grossPremium);
                intent.putExtra("insurer", st_insurer);
                intent.putExtra("ThemeColor", colour);

                startActivity(intent);



            }

        });
    }

    /**
     * Applies the first matching theme out of Blue, Pink and Turquoise, testing the stored name
     * and then the extra within each branch; no match leaves the manifest theme in place. Bar
     * colors are set only on Lollipop and later, where the Window setters exist. Any exception is
     * logged and ignored, so a bad value never stops onCreate.
     */
    public void setThemeUi(String theme, String theme2) {
        try {
            if (theme.equals("Blue") || theme.equalsIgnoreCase("Blue") || "Blue".equals(theme2) || "Blue".equalsIgnoreCase(theme2)) {
                setTheme(R.style.ThemeBlue);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlue));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlue));
                }


            } else if (theme.equals("Pink") || theme.equalsIgnoreCase("Pink") || "Pink".equals(theme2) || "Pink".equalsIgnoreCase(theme2)) {
                // Pink maps to the default AppTheme and the plain colorPrimary and
                // colorPrimaryDark colors.
                setTheme(R.style.AppTheme);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                }

            } else if (theme.equals("Turquoise") || theme.equalsIgnoreCase("Turquoise") || "Turquoise".equals(theme2) || "Turquoise".equalsIgnoreCase(theme2)) {
                setTheme(R.style.ThemeTurquoise);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryTurquoise));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkTurquoise));
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRSETTHEMUI", "" + e.getMessage());
        }

    }


}
