/*
 * Shows one customer's account statement. The theme is set from the saved colour preference or the
 * ThemeColor extra before the layout is inflated. The customer code comes from the auto_id extra.
 * Without READ_PHONE_STATE the screen stops after setup. Otherwise it reads the device id and a
 * GPS position, then starts an AsyncTask. The task posts the code to the service and refills
 * BasicUtility.Account_statement_non_life_list() from the XML reply. It then shows either an empty
 * message or the list, and finally sends the position through LocationDetector.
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
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mellebex.probus.Adapter.Account_adapter;
import com.mellebex.probus.Location.GPSTracker;
import com.mellebex.probus.Location.LocationDetector;
import com.mellebex.probus.PojoModel.Account_statement_pojo;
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

/**
 * "Account Statement" of one customer: the life twin of Portfolio_nonLife. A row opens PortFolio_update.
 */
public class Account_statemnt extends AppCompatActivity {
    /**
     * colour stays null when the ThemeColor extra is absent. setThemeUi allows this by comparing
     * from the constant's side. color is never null, because getString defaults it to "".
     */
    String color = "", colour = null, service_url, auto_id, name, username;
    /**
     * The reply body is written on the worker thread and parsed right after, in the same method.
     */
    String returnedResponse = "";
    ListView lv;
    Button btn_add;
    TextView tv_dta;
    LinearLayout ll_dta;
    ProgressDialog progressDialog;
    Account_adapter adapter;

    GPSTracker gps;
    /**
     * These stay 0.0 when no location is available, in which case lat and longs hold "0.0".
     */
    double lati, longi;
    String imei, lat, longs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The base URL is read from "service_url_service", and the endpoint name is appended to
        // it.
        SharedPreferences preferences = getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        username = preferences.getString("username", "");
        service_url = preferences.getString("service_url_service", "");
        color = preferences.getString("color", "");

        Intent intent = getIntent();
        auto_id = intent.getStringExtra("auto_id");
        name = intent.getStringExtra("name");
        colour = intent.getStringExtra("ThemeColor");

        // The theme must be set before setContentView, because a theme set later does not restyle
        // views that are already inflated.
        setThemeUi(color, colour);
        setContentView(R.layout.listview_alternate);

        getWindow().getDecorView().setBackgroundColor(Color.WHITE);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Account Statement");

        tv_dta = (TextView) findViewById(R.id.tv_list_dtat);
        ll_dta = (LinearLayout) findViewById(R.id.ll_data);
        lv = (ListView) findViewById(android.R.id.list);
        btn_add = (Button) findViewById(R.id.btn_add_multi);
        // The shared layout's add button is hidden because this list is read-only.
        btn_add.setVisibility(View.GONE);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Like the other portfolio lists, the screen loads nothing without READ_PHONE_STATE.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The value sent to LocationDetector as imei is the ANDROID_ID setting.
        imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        gps = new GPSTracker(Account_statemnt.this);
        // When location is off, the settings prompt is shown and the coordinates stay 0.0. The
        // statement still loads.
        if (gps.canGetLocation()) {
            lati = gps.getLatitude();
            longi = gps.getLongitude();
        } else {
            gps.showSettingsAlert();
        }
        lat = String.valueOf(lati);
        longs = String.valueOf(longi);

        new ShowAccountStatementAsyncTask().execute();
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread and doInBackground on a worker thread.
     * The screen reads the shared list only after the worker has refilled it.
     */
    private class ShowAccountStatementAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(Account_statemnt.this, "Wait", "Loading");
            progressDialog.setCancelable(true);
            // Cancelling the dialog hides it but does not stop the request, so onPostExecute still
            // runs when the request ends.
            progressDialog.setCanceledOnTouchOutside(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            account_statement_parsing();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // This check matters because a dialog the user cancelled is already dismissed.
            if (progressDialog.isShowing())
                progressDialog.dismiss();

            // An empty list covers both "no rows" and a failed request, so both show the same
            // message.
            if (BasicUtility.Account_statement_non_life_list().isEmpty()) {
                ll_dta.setVisibility(View.VISIBLE);
                // createFromAsset throws if font/tahoma.ttf is missing from the assets.
                Typeface tf = Typeface.createFromAsset(getAssets(), "font/tahoma.ttf");
                tv_dta.setTypeface(tf);
                tv_dta.setText("No Account Statement Found");
            } else {
                // The adapter receives the shared list itself, not a copy.
                adapter = new Account_adapter(Account_statemnt.this, BasicUtility.Account_statement_non_life_list());
                lv.setAdapter(adapter);
            }
            // This sends the position taken in onCreate; lat and longs are not refreshed here.
            if (gps.canGetLocation()) {
                new LocationDetector().execute(username, imei, lat, longs, service_url);
            }
        }
    }

    /**
     * Posts CustCode=auto_id to GetCustomerAccountNonLifeIndex10 and refills the shared account list. A
     * failed request leaves the list empty.
     */
    private void account_statement_parsing() {
        // A new client is created for each call. The finally block shuts down its connection
        // manager whether the request succeeds or fails.
        HttpClient client = new DefaultHttpClient();
        try {
            HttpContext httpContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/GetCustomerAccountNonLifeIndex10");
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            nameValuePair.add(new BasicNameValuePair("CustCode", auto_id));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
            HttpResponse httpResponse = client.execute(httpPost, httpContext);
            // The body is decoded as UTF-8, and its lines are joined with their line breaks
            // removed.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent(), "UTF-8"));
            StringBuffer stringBuffer = new StringBuffer("");
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuffer.append(line);
            }
            returnedResponse = stringBuffer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            BasicUtility.Account_statement_non_life_list().clear();
            return;
        } finally {
            client.getConnectionManager().shutdown();
        }
        try {
            // The list is cleared before parsing, so rows loaded earlier do not remain.
            BasicUtility.Account_statement_non_life_list().clear();
            // Each CustomerAccountNonLifeIndex10 element becomes one row, in document order.
            NodeList nodeList = BasicUtility.getDocElement(returnedResponse).getElementsByTagName("CustomerAccountNonLifeIndex10");
            for (int i = 0; i < nodeList.getLength(); i++) {
                Element element = (Element) nodeList.item(i);
                Account_statement_pojo pojo = new Account_statement_pojo();
                // PortFolio_Life.text turns a missing or empty child into "", so a row is kept
                // even when some of its fields are absent.
                pojo.setCNo(PortFolio_Life.text(element, "CNo"));
                pojo.setCustomerName(PortFolio_Life.text(element, "CustomerName"));
                pojo.setInstNo(PortFolio_Life.text(element, "InstNo"));
                pojo.setPolType(PortFolio_Life.text(element, "PolType"));
                pojo.setCoverNo(PortFolio_Life.text(element, "CoverNo"));
                pojo.setPolNo(PortFolio_Life.text(element, "PolNo"));
                pojo.setInsurer(PortFolio_Life.text(element, "Insurer"));
                pojo.setBusPropDate(PortFolio_Life.text(element, "BusPropDate"));
                pojo.setStartDate(PortFolio_Life.text(element, "StartDate"));
                pojo.setGrossPrem(PortFolio_Life.text(element, "GrossPrem"));
                pojo.setServiceTax(PortFolio_Life.text(element, "ServiceTax"));
                pojo.setTP(PortFolio_Life.text(element, "TP"));
                pojo.setRMName(PortFolio_Life.text(element, "RMName"));
                BasicUtility.Account_statement_non_life_list().add(pojo);
            }
        } catch (Exception e) {
            // A parse error keeps the rows already added and drops the rest.
            e.printStackTrace();
        }
    }

    /**
     * Same theme choice as the other portfolio lists: Blue, then Pink, then Turquoise, on either
     * value.
     */
    public void setThemeUi(String theme, String theme2) {
        try {
            // theme comes from preferences and is never null; theme2 may be null. Blue is tested
            // first, so color "Pink" with ThemeColor "Blue" gives Blue. When neither value
            // matches, no theme is set here.
            if (theme.equalsIgnoreCase("Blue") || "Blue".equalsIgnoreCase(theme2)) {
                setTheme(R.style.ThemeBlue);
                // The navigation-bar and status-bar colour setters exist only from Lollipop
                // onward.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlue));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlue));
                }
            } else if (theme.equalsIgnoreCase("Pink") || "Pink".equalsIgnoreCase(theme2)) {
                setTheme(R.style.AppTheme);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                }
            } else if (theme.equalsIgnoreCase("Turquoise") || "Turquoise".equalsIgnoreCase(theme2)) {
                setTheme(R.style.ThemeTurquoise);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryTurquoise));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkTurquoise));
                }
            }
        } catch (Exception e) {
            // A failure only prints the stack trace, and the activity keeps whatever theme it
            // already has.
            e.printStackTrace();
        }
    }
}
