/*
 * Shows a customer's active non-life health claims as a list and opens a detail screen for the
 * tapped one. onCreate applies the theme from the saved "color" preference and the "ThemeColor"
 * extra, reads the device location, then starts ShowPortFolioActiveClaimAsyncTask. Its background
 * step, customer_list_parsing, posts the "auto_id" extra as CustCode to the service, parses the
 * XML reply and refills the shared list BasicUtility.Health_claim_non_life_list(). onPostExecute
 * binds that list to the ListView or shows a no-data message, and in both cases hands the location
 * to LocationDetector when location is available. A tap copies the row's fields into extras for
 * Health_Claim_non_update.
 */
package com.mellebex.probus.Activity.Portfolio;

import android.Manifest;
import android.app.ProgressDialog;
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
import android.support.v7.app.ActionBar;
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

import com.mellebex.probus.Adapter.Health_Claim_adapter;
import com.mellebex.probus.Location.GPSTracker;
import com.mellebex.probus.Location.LocationDetector;
import com.mellebex.probus.PojoModel.Health_claim_pojo;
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

public class Health_claim  extends AppCompatActivity {
    String returnedResponse = "";
    GPSTracker gps;
    /**
     * Latitude and longitude from GPSTracker; they keep their default 0.0 when location is
     * unavailable, and lat and longs hold their string forms for LocationDetector.
     */
    double lati, longi;
    /**
     * Scratch copies of the tapped row's fields, filled in the item click handler just before the
     * detail screen is started.
     */
    String cno,customer_name,insurer,pol_type,polNo,gross_prem,exp_date,claim_amt,settle_date,serveyorfirm;
    ListView lv;
    Health_Claim_adapter adapter;
    String name;
    TextView tv_dta;
    String auto_id;
    /**
     * Comes from the ThemeColor extra and may be null, so it is only ever compared with the colour
     * literal on the left.
     */
    String colour = null;
    LinearLayout ll_dta;
    ProgressDialog progressDialog;
    Button btn_add;
    String service_url;
    /**
     * color is the saved preference and is never null after onCreate, because its preference
     * default is an empty string.
     */
    String username = "", color = "";
    String longs, lat;
    /**
     * Holds the Settings.Secure.ANDROID_ID value, which is sent to LocationDetector together with
     * the user name.
     */
    String imei;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        // auto_id is sent as the CustCode form field of the claims request.
        auto_id = i.getStringExtra("auto_id");
        name = i.getStringExtra("name");
        colour = i.getStringExtra("ThemeColor");

        // Preference file "isRegistered" holds the service base URL, the user name and the last
        // chosen theme colour.
        SharedPreferences getPrefs = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
        service_url = getPrefs.getString("service_url_service", "");
        username = getPrefs.getString("username", "");
        color = getPrefs.getString("color", "");

        // The theme is applied before setContentView, because a theme set after the layout is
        // inflated does not restyle views that already exist.
        try {setThemeUi(color, colour);}
        catch (Exception e) {
            e.printStackTrace();
            Log.e("PENDPOLLIFERR",""+e.getMessage());
        }
        setContentView(R.layout.listview_alternate);
        View view = this.getWindow().getDecorView();
        view.setBackgroundColor(Color.WHITE);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        ab.setDisplayShowHomeEnabled(true);
        // The toolbar's navigation icon closes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                finish();
            }
        });
        getSupportActionBar().setTitle("Health Claims");


        lv = (ListView) findViewById(android.R.id.list);
        tv_dta = (TextView) findViewById(R.id.tv_list_dtat);
        ll_dta = (LinearLayout) findViewById(R.id.ll_data);
        btn_add = (Button) findViewById(R.id.btn_add_multi);


        // Branches are tested Blue, then Pink, then Turquoise, and each matches when either the
        // saved value or the extra names it, so a saved "Pink" with a "Blue" extra takes the Blue
        // branch. The matched name is committed back to the preference, so a later launch without
        // the extra keeps this colour.
        if(color.equals("Blue") || color.equalsIgnoreCase("Blue") || "Blue".equals(colour) || "Blue".equalsIgnoreCase(colour)){
            lv.setDivider(new ColorDrawable(this.getResources().getColor(R.color.colorPrimaryBlue)));
            lv.setDividerHeight(1);
            btn_add.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlue));
            SharedPreferences getPrefs1 = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
            SharedPreferences.Editor editor = getPrefs1.edit();
            editor.putString("color", "Blue");
            editor.commit();
        } else if(color.equals("Pink") || color.equalsIgnoreCase("Pink") || "Pink".equals(colour) || "Pink".equalsIgnoreCase(colour)){
            lv.setDivider(new ColorDrawable(this.getResources().getColor(R.color.colorPrimary)));
            lv.setDividerHeight(1);
            btn_add.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            SharedPreferences getPrefs1 = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
            SharedPreferences.Editor editor = getPrefs1.edit();
            editor.putString("color", "Pink");
            editor.commit();
        } else if(color.equals("Turquoise") || color.equalsIgnoreCase("Turquoise") || "Turquoise".equals(colour) || "Turquoise".equalsIgnoreCase(colour)){
            lv.setDivider(new ColorDrawable(this.getResources().getColor(R.color.colorPrimaryTurquoise)));
            lv.setDividerHeight(1);
            btn_add.setBackgroundColor(getResources().getColor(R.color.colorPrimaryTurquoise));
            SharedPreferences getPrefs1 = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
            SharedPreferences.Editor editor = getPrefs1.edit();
            editor.putString("color", "Turquoise");
            editor.commit();
        }

        // The add button from the shared layout is always hidden on this list.
        if(btn_add.getVisibility() == View.VISIBLE){
            btn_add.setVisibility(View.GONE);
        }


        TelephonyManager manager = (TelephonyManager) getApplicationContext().getSystemService(TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE, onCreate stops here: gps and imei stay unset and the claims
        // request is never started, so the list stays blank.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        gps = new GPSTracker(this);

        // When location is unavailable the settings alert is shown and lati and longi keep 0.0, so
        // lat and longs become "0.0".
        if (gps.canGetLocation()) {
            lati = gps.getLatitude();
            longi = gps.getLongitude();

        } else {
            gps.showSettingsAlert();
        }

        lat = String.valueOf(lati);
        longs = String.valueOf(longi);

        // The request runs off the main thread; its results reach the screen only in
        // onPostExecute.
        new ShowPortFolioActiveClaimAsyncTask().execute();


    }
    /**
     * Runs on the AsyncTask's background thread. It posts CustCode, reads the whole reply into
     * returnedResponse, rebuilds the shared claim list from it, and finally attaches the row click
     * handler. The list is emptied on any request failure, so the caller's isEmpty check also
     * covers errors.
     */
    private void customer_list_parsing() {
        boolean fetched = false;
        HttpClient client = new DefaultHttpClient();
        try {
            HttpContext localContext = new BasicHttpContext();

            // Form-encoded POST to the GetHealthActiveClaimsNonLifeIndex11 method under the saved
            // service base URL.
            HttpPost httpPost = new HttpPost(service_url+"/GetHealthActiveClaimsNonLifeIndex11");
            List<NameValuePair> nameValuePair = new ArrayList<NameValuePair>(2);
            nameValuePair.add(new BasicNameValuePair("CustCode",auto_id));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePair));

            HttpResponse response = client.execute(httpPost, localContext);
            Log.e("The customer is: ", "The Response before converting to String ++++++++++ " + response);

            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    response.getEntity().getContent(), "UTF-8"));

            String sResponse;
            StringBuilder s = new StringBuilder();

            // readLine strips line breaks, so the XML ends up as one string with its lines joined.
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }

            returnedResponse = s.toString();
            fetched = true;

        }catch (Exception e) {
            e.printStackTrace();
            // Emptying the shared list here keeps rows from an earlier load from being shown after
            // a failed request.
            BasicUtility.Health_claim_non_life_list().clear();
        } finally {
            // Runs on success and failure alike, releasing the client's connections.
            client.getConnectionManager().shutdown();
        }

        // The list is only rebuilt when the request succeeded
        if (fetched) {
            try {
                BasicUtility.Health_claim_non_life_list().clear();
                // Each HealthActiveClaimsNonLifeIndex11 element, at any depth, is one claim record
                // whose child elements carry the fields.
                NodeList nodeList = BasicUtility.getDocElement(returnedResponse).getElementsByTagName("HealthActiveClaimsNonLifeIndex11");
                nodeList.getLength();
                if (nodeList != null) {
                    for (int i = 0; i < nodeList.getLength(); i++) {
                        // A record is added even if some or all of its fields could not be read;
                        // unread fields are simply never set on the pojo.
                        Health_claim_pojo object = new Health_claim_pojo();

                        // item(0) gives null for a missing tag and getFirstChild gives null for an
                        // empty one; either makes the getNodeValue call below throw, which that
                        // field's own catch absorbs.
                        Element e = (Element) nodeList.item(i);
                        Element elementcno = (Element) e.getElementsByTagName("CNo").item(0);
                        Element elementcustomer_name = (Element) e.getElementsByTagName("CustomerName").item(0);
                        Element elementinsurer = (Element) e.getElementsByTagName("Insurer").item(0);
                        Element elementpolNo = (Element) e.getElementsByTagName("PolNo").item(0);
                        Element elementpol_type = (Element) e.getElementsByTagName("PolType").item(0);
                        Element elementgross_prem = (Element) e.getElementsByTagName("GrossPrem").item(0);
                        Element elementexp_date = (Element) e.getElementsByTagName("ExpDate").item(0);
                        Element elementclaim_amt = (Element) e.getElementsByTagName("ClaimAmt").item(0);
                        Element elementsettle_date = (Element) e.getElementsByTagName("SettleDate").item(0);
                        Element elementserveyorfirm = (Element) e.getElementsByTagName("ServeyorFirm").item(0);
                        Element elementhealth_claim = (Element) e.getElementsByTagName("HealthActiveClaimsNonLifeIndex11").item(0);
                        // Each field has its own try, so one missing or empty tag skips only that
                        // field and not the whole record.
                        try {
                            String cno = elementcno.getFirstChild().getNodeValue();
                            Log.e("CNo", "CNo  " + cno);
                            if (cno != null) {
                                object.setCNo(cno);
                            }
                        } catch (Exception e1) {

                        }
                        try {
                            String customer_name = elementcustomer_name.getFirstChild().getNodeValue();
                            Log.e("CustomerName", "CustomerName  " + customer_name);
                            if (customer_name != null) {
                                object.setCustomerName(customer_name);
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        try {
                            String insurer = elementinsurer.getFirstChild().getNodeValue();
                            Log.e("Insurer", "Insurer  " + insurer);
                            if (insurer != null) {
                                object.setInsurer(insurer);
                            }
                        } catch (Exception e1) {

                        }
                        try{
                            String polno= elementpolNo.getFirstChild().getNodeValue();
                            Log.e("PolNo", "PolNo  " + polno);
                            if(polno!=null)
                            {
                                object.setPolNo(polno);
                            }
                        }catch(Exception e1)
                        {

                        }
                        try {
                            String pol_type = elementpol_type.getFirstChild().getNodeValue();
                            Log.e("PolType", "PolType  " + pol_type);
                            if (pol_type != null) {
                                object.setPolType(pol_type);
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        try{
                            String gross_prem= elementgross_prem.getFirstChild().getNodeValue();
                            Log.e("GrossPrem", "GrossPrem  " + gross_prem);
                            if (gross_prem!=null)
                            {
                                object.setGrossPremium(gross_prem);
                            }

                        }catch(Exception e1)
                        {

                        }
                        try{
                            String expdate= elementexp_date.getFirstChild().getNodeValue();
                            Log.e("ExpDate", "ExpDate  " + expdate);
                            if(expdate!=null)
                            {
                                object.setExpDate(expdate);
                            }

                        }catch(Exception e1)
                        {

                        }

                        try{
                            String claim_amt= elementclaim_amt.getFirstChild().getNodeValue();
                            Log.e("ClaimAmt", "ClaimAmt  " + claim_amt);
                            if (claim_amt!=null)
                            {
                                object.setClaimAmt(claim_amt);

                            }
                        }catch(Exception e1)
                        {

                        }
                        try{
                            String setteledate= elementsettle_date.getFirstChild().getNodeValue();
                            Log.e("SettleDate", "SettleDate  " + setteledate);
                            if (setteledate!=null)
                            {
                                object.setSetteleDate(setteledate);
                            }

                        }catch(Exception e1)
                        {

                        }
                        try{
                            String serveyorfirm= elementserveyorfirm.getFirstChild().getNodeValue();
                            Log.e("ServeyorFirm", "ServeyorFirm  " + serveyorfirm);
                            if (serveyorfirm!=null)
                            {
                                object.setServeyorFirm(serveyorfirm);
                            }

                        }catch(Exception e1)
                        {

                        }
                        try{
                            String healthactiveclaims= elementhealth_claim.getFirstChild().getNodeValue();
                            Log.e("HeaActClaiNonLifeIn11", "HealthActiveClaimsNonLifeIndex11  " + healthactiveclaims);
                            if (healthactiveclaims!=null)
                            {
                                object.setHealthActiveClaimsNonLifeIndex11(healthactiveclaims);
                            }

                        }catch(Exception e1)
                        {

                        }

                        // Records are appended in document order, which is the order handed to the
                        // adapter.
                        BasicUtility.Health_claim_non_life_list().add(object);

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        System.out.println("nancy");



        // The listener is attached after each load, replacing any earlier one.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position,
                                    long l)
            {
                // The cast relies on the adapter returning Health_claim_pojo items for its
                // positions.
                Health_claim_pojo wsc=(Health_claim_pojo) lv.getItemAtPosition(position);
                cno=wsc.getCNo();
                customer_name=wsc.getCustomerName();
                insurer=wsc.getInsurer();
                pol_type=wsc.getPolType();
                polNo=wsc.getPolNo();
                gross_prem=wsc.getGrossPremium();
                exp_date=wsc.getExpDate();
                claim_amt=wsc.getClaimAmt();
                settle_date=wsc.getSetteleDate();
                serveyorfirm=wsc.getServeyorFirm();


                String pno=cno.toString();
                String custname=customer_name.toString();
                String insurername=insurer.toString();
                String ptype=pol_type.toString();
                String policyno=polNo.toString();
                String prem=gross_prem.toString();
                String expdate=exp_date.toString();
                String claim=claim_amt.toString();
                String settle=settle_date.toString();
                String serveyor=serveyorfirm.toString();




                // The extra keys, including "serverorfirm", are the ones the detail screen
                // receives.
                Intent intent_details_off=new Intent(Health_claim.this,Health_Claim_non_update.class);
                // Each field is passed as a separate String extra, so the detail screen receives
                // values rather than the pojo.
                intent_details_off.putExtra("cno",pno);
                intent_details_off.putExtra("customer_name", custname);
                intent_details_off.putExtra("insurer",insurername);
                intent_details_off.putExtra("polNo",policyno);
                intent_details_off.putExtra("pol_type",ptype);
                intent_details_off.putExtra("gross_prem",prem);
                intent_details_off.putExtra("exp_date",expdate);
                intent_details_off.putExtra("claim_amt",claim);
                intent_details_off.putExtra("settle_date",settle);
                intent_details_off.putExtra("serverorfirm",serveyor);
                // The ThemeColor extra is passed on as received, so it is null when this screen
                // got none.
                intent_details_off.putExtra("ThemeColor", colour);
                startActivity(intent_details_off);
            }
        });
        
    }

    /**
     * Wraps customer_list_parsing in a progress dialog; onPostExecute runs on the main thread and
     * chooses between the list and the empty message by the shared list's contents.
     */
    private class ShowPortFolioActiveClaimAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog can be dismissed by back or an outside tap; that only hides it, and the
            // request keeps running.
            progressDialog = ProgressDialog.show(Health_claim.this, "Wait", "Loading");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                customer_list_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The check is needed because the user may already have dismissed the dialog.
            if (progressDialog.isShowing())
                progressDialog.dismiss();
            // Empty covers both a reply with no records and a failed request.
            if (BasicUtility.Health_claim_non_life_list().isEmpty()) {
                if (ll_dta.getVisibility() == View.GONE) {
                    ll_dta.setVisibility(View.VISIBLE);
                }
                // Loads the Tahoma font from the app's assets folder for the message.
                Typeface tf1 = Typeface.createFromAsset(getAssets(), "font/tahoma.ttf");
                // The location is reported in both branches, but only when GPSTracker can provide
                // it at this point.
                if (gps.canGetLocation()) {
                    LocationDetector locationDetector = new LocationDetector();
                    locationDetector.execute(username, imei, lat, longs, service_url);
                }
                tv_dta.setTypeface(tf1);
                tv_dta.setText("No Health Claims Found");

            } else {
                // The scroll position is read before the new adapter replaces the old one and
                // restored after it; on the first load it is 0.
                int currentPosition = lv.getFirstVisiblePosition();

                adapter = new Health_Claim_adapter(Health_claim.this, BasicUtility.Health_claim_non_life_list());
                lv.setAdapter(adapter);

                if(lv.getAdapter().getCount() != 0){
                    lv.setSelection(currentPosition);
                }
                if (gps.canGetLocation()) {
                    LocationDetector locationDetector = new LocationDetector();
                    locationDetector.execute(username, imei, lat, longs, service_url);
                }
            }
        }
    }

    /**
     * savedColor takes precedence over themeColor, and the first matching name wins, ignoring
     * case. If nothing matches, the manifest theme stays. A null themeColor matches no colour.
     */
    public void setThemeUi(String savedColor, String themeColor){
        // savedColor must be non-null: a null makes savedColor.equals throw, which the catch logs,
        // leaving the manifest theme in place. onCreate always passes a non-null value. Either
        // argument can select a branch, and Blue is tested first.
        try {
            if(savedColor.equals("Blue") || savedColor.equalsIgnoreCase("Blue") || "Blue".equals(themeColor) || "Blue".equalsIgnoreCase(themeColor)){
                setTheme(R.style.ThemeBlue);
                // Navigation and status bar colours are set only from API 21 (Lollipop), where
                // these Window methods were added.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlue));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlue));
                }
            } else if(savedColor.equals("Pink") || savedColor.equalsIgnoreCase("Pink") || "Pink".equals(themeColor) || "Pink".equalsIgnoreCase(themeColor)){
                // Pink maps to the app's base theme and its default primary colours.
                setTheme(R.style.AppTheme);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                }
            } else if(savedColor.equals("Turquoise") || savedColor.equalsIgnoreCase("Turquoise") || "Turquoise".equals(themeColor) || "Turquoise".equalsIgnoreCase(themeColor)){
                setTheme(R.style.ThemeTurquoise);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryTurquoise));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkTurquoise));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
            Log.e("ERRSETTHEMUI",""+e.getMessage());
        }
    }
}
