/*
 * Lists one customer's life policies. Setup follows the same order as the other portfolio lists:
 * the theme from the saved colour or the ThemeColor extra, then the layout, then a
 * READ_PHONE_STATE check that stops loading when the permission is not granted. Next come the
 * device id and GPS position, and then an AsyncTask. The task posts the customer code, fills
 * BasicUtility.portfolio_life_list() from the XML reply and binds it. A tapped row sends its
 * policy fields to PortFolio_update. The static text helper, which reads one child tag's text, is
 * also used by Account_statemnt.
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mellebex.probus.Adapter.PortFolio_life_adapter;
import com.mellebex.probus.Location.GPSTracker;
import com.mellebex.probus.Location.LocationDetector;
import com.mellebex.probus.PojoModel.PortFolio_life_pojo;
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
 * "LI Policies" of one customer: the life twin of Portfolio_nonLife. A row opens PortFolio_update.
 */
public class PortFolio_Life extends AppCompatActivity {
    /**
     * colour stays null when the ThemeColor extra is absent; setThemeUi and the row click both
     * accept null. color defaults to "".
     */
    String color = "", colour = null, service_url, auto_id, name, username;
    String returnedResponse = "";
    ListView lv;
    Button btn_add;
    TextView tv_dta;
    LinearLayout ll_dta;
    ProgressDialog progressDialog;
    PortFolio_life_adapter adapter;

    GPSTracker gps;
    /**
     * These stay 0.0 when no location is available, so lat and longs then hold "0.0".
     */
    double lati, longi;
    String imei, lat, longs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The service base URL comes from "service_url_service", and each request appends its
        // endpoint name to it.
        SharedPreferences preferences = getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        username = preferences.getString("username", "");
        service_url = preferences.getString("service_url_service", "");
        color = preferences.getString("color", "");

        Intent intent = getIntent();
        auto_id = intent.getStringExtra("auto_id");
        name = intent.getStringExtra("name");
        colour = intent.getStringExtra("ThemeColor");

        // The theme must be applied before setContentView inflates the views.
        setThemeUi(color, colour);
        setContentView(R.layout.listview_alternate);

        getWindow().getDecorView().setBackgroundColor(Color.WHITE);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("LI Policies");

        tv_dta = (TextView) findViewById(R.id.tv_list_dtat);
        ll_dta = (LinearLayout) findViewById(R.id.ll_data);
        lv = (ListView) findViewById(android.R.id.list);
        btn_add = (Button) findViewById(R.id.btn_add_multi);
        // This list is read-only, so the shared layout's add button is hidden.
        btn_add.setVisibility(View.GONE);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The listener is attached before the permission check, so it is in place even when
        // nothing loads.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast relies on the adapter returning PortFolio_life_pojo rows from getItem.
                PortFolio_life_pojo pojo = (PortFolio_life_pojo) lv.getItemAtPosition(position);
                Intent intent = new Intent(PortFolio_Life.this, PortFolio_update.class);
                intent.putExtra("cno", pojo.getCno());
                intent.putExtra("product_type", pojo.getProductType());
                intent.putExtra("polno", pojo.getPol_no());
                intent.putExtra("coverno", pojo.getCover_no());
                intent.putExtra("startdate", pojo.getStartDate());
                intent.putExtra("exp_date", pojo.getExpDate());
                // The insured amount, read from the InsuredAmt tag, is sent under the "insureamt"
                // key.
                intent.putExtra("insureamt", pojo.getInsurerAmt());
                intent.putExtra("insurer", pojo.getInsurer());
                // This forwards the received ThemeColor, which may be null, rather than the saved
                // colour preference.
                intent.putExtra("ThemeColor", colour);
                startActivity(intent);
            }
        });

        // Like its GI twin, the screen loads nothing without READ_PHONE_STATE.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The value sent as imei to LocationDetector is the ANDROID_ID setting.
        imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        gps = new GPSTracker(PortFolio_Life.this);
        // When location is off, the settings prompt is shown but the load still runs, with 0.0
        // coordinates.
        if (gps.canGetLocation()) {
            lati = gps.getLatitude();
            longi = gps.getLongitude();
        } else {
            gps.showSettingsAlert();
        }
        lat = String.valueOf(lati);
        longs = String.valueOf(longi);

        // The load starts only after the permission check has passed, so gps is set by the time
        // onPostExecute runs.
        new ShowPortFolioLifeAsyncTask().execute();
    }

    private class ShowPortFolioLifeAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(PortFolio_Life.this, "Wait", "Loading");
            progressDialog.setCancelable(true);
            // Cancelling hides the dialog but does not stop the request, and the list still
            // updates when it finishes.
            progressDialog.setCanceledOnTouchOutside(true);
        }

        @Override
        protected Void doInBackground(Void... params) {
            portfolio_life_parsing();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Checked because a dialog the user cancelled is already dismissed.
            if (progressDialog.isShowing())
                progressDialog.dismiss();

            // An empty list covers both "no policies" and a failed request, so both show "No LI
            // Policies Found".
            if (BasicUtility.portfolio_life_list().isEmpty()) {
                ll_dta.setVisibility(View.VISIBLE);
                Typeface tf = Typeface.createFromAsset(getAssets(), "font/tahoma.ttf");
                tv_dta.setTypeface(tf);
                tv_dta.setText("No LI Policies Found");
            } else {
                // The adapter holds the shared list itself, so a later refill of that list changes
                // the adapter's data.
                adapter = new PortFolio_life_adapter(PortFolio_Life.this, BasicUtility.portfolio_life_list());
                lv.setAdapter(adapter);
            }
            // This sends the position captured in onCreate.
            if (gps.canGetLocation()) {
                new LocationDetector().execute(username, imei, lat, longs, service_url);
            }
        }
    }

    /**
     * Posts CustCode=auto_id to GetProfileReportLifeIndex2 and refills the shared life list. A
     * failed request leaves the list empty.
     */
    private void portfolio_life_parsing() {
        // A new client is created for each load. The finally block shuts it down on success or
        // failure, before parsing begins.
        HttpClient client = new DefaultHttpClient();
        try {
            HttpContext httpContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/GetProfileReportLifeIndex2");
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>();
            nameValuePair.add(new BasicNameValuePair("CustCode", auto_id));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));
            HttpResponse httpResponse = client.execute(httpPost, httpContext);
            // The reply is decoded as UTF-8, and its lines are joined with their line breaks
            // removed.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpResponse.getEntity().getContent(), "UTF-8"));
            StringBuffer stringBuffer = new StringBuffer("");
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuffer.append(line);
            }
            returnedResponse = stringBuffer.toString();
        } catch (Exception e) {
            // A request failure clears the list and returns before parsing, so the screen shows
            // the empty message.
            e.printStackTrace();
            BasicUtility.portfolio_life_list().clear();
            return;
        } finally {
            client.getConnectionManager().shutdown();
        }
        try {
            // Clearing here drops rows from an earlier load, whichever customer they came from.
            BasicUtility.portfolio_life_list().clear();
            // Each ProfileReportLifeIndex2 element becomes one row, in document order.
            NodeList nodeList = BasicUtility.getDocElement(returnedResponse).getElementsByTagName("ProfileReportLifeIndex2");
            for (int i = 0; i < nodeList.getLength(); i++) {
                Element element = (Element) nodeList.item(i);
                PortFolio_life_pojo pojo = new PortFolio_life_pojo();
                pojo.setCno(text(element, "CNo"));
                pojo.setProductType(text(element, "ProductType"));
                pojo.setPol_no(text(element, "PolNo"));
                pojo.setCover_no(text(element, "CoverNo"));
                pojo.setStartDate(text(element, "StartDate"));
                pojo.setExpDate(text(element, "ExpDate"));
                pojo.setInsurerAmt(text(element, "InsuredAmt"));
                pojo.setInsurer(text(element, "Insurer"));
                BasicUtility.portfolio_life_list().add(pojo);
            }
        } catch (Exception e) {
            // A parse error keeps the rows already added and drops the rest.
            e.printStackTrace();
        }
    }

    /**
     * Text of the row's first child element with this tag, or "" when it is missing or empty.
     */
    static String text(Element row, String tag) {
        try {
            // item(0) is null when the tag is absent, and getFirstChild is null for an empty
            // element; both throw and are caught to return "". For example, <PolNo>123</PolNo>
            // gives "123" and <PolNo/> gives "". Descendants at any depth match, and only the
            // first child node's value is read.
            return row.getElementsByTagName(tag).item(0).getFirstChild().getNodeValue();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same theme choice as the other portfolio lists: Blue, then Pink, then Turquoise, on either
     * value.
     */
    public void setThemeUi(String theme, String theme2) {
        try {
            // theme2 may be null, since it is compared from the constant's side. Blue is tested
            // first, so "Pink" with "Blue" gives Blue. When neither value matches, no theme is set
            // here.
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
            // A failure only prints the stack trace, and the activity keeps its current theme.
            e.printStackTrace();
        }
    }
}
