/*
 * Shows a customer's unconfirmed life-insurance placements in a list and opens an update screen
 * for a tapped row. onCreate reads the stored user name, service base URL and theme colour, plus
 * the customer code and theme colour passed in the Intent, and applies the theme. Once the
 * phone-state permission is held and a location fix has been attempted, it starts a background
 * task. That task posts the customer code to the service and parses the XML reply into the list
 * shared through BasicUtility. onPostExecute then either binds that list to the ListView or shows
 * an empty-state message, and when a location fix is possible it hands user, device id,
 * coordinates and service URL to LocationDetector; the row click listener is attached inside the
 * parsing method, after the first fetch.
 */
package com.mellebex.probus.Activity.Portfolio;

import android.Manifest;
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

import com.mellebex.probus.Adapter.Pending_life_adapter;
import com.mellebex.probus.Location.GPSTracker;
import com.mellebex.probus.Location.LocationDetector;
import com.mellebex.probus.PojoModel.Pending_Life_pojo;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.BasicUtility;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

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

public class Pending_policies_life extends AppCompatActivity {

    /**
     * tv_dta and ll_dta together form the empty-state panel that onPostExecute reveals when the
     * shared list has no rows.
     */
    TextView tv_dta;
    LinearLayout ll_dta;
    ListView lv;
    Button btn_add;
    ProgressDialog progressDialog;
    /**
     * Holds the whole response body with its line breaks removed; it is overwritten on each fetch.
     */
    String returnedResponse = "";
    String auto_id;
    String name;
    /**
     * Theme colour read from the "isRegistered" preferences; it is "" when no colour has been
     * stored yet.
     */
    String color = "";
    /**
     * This and the fields on the next line are overwritten from the tapped row on every click and
     * only feed the Intent extras.
     */
    String cno;
    String customer_name,product_type,polNo,applNo,strt_date,exp_date,insured_amt,premium,term,insurer;
    Pending_life_adapter adapter;
    /**
     * imei is filled from Settings.Secure.ANDROID_ID, not from the telephony service.
     */
    String service_url, username,imei;
    GPSTracker gps;
    /**
     * These stay at the default 0.0 when no location fix is available, so lat and longs become
     * "0.0".
     */
    double lati, longi;
    String lat, longs;
    /**
     * Theme colour passed in by the starting Intent; it may be null, in which case the
     * "Blue".equals(colour) style comparisons simply return false.
     */
    String colour =null;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The same "isRegistered" file also holds the user name and service base URL.
        final SharedPreferences prefs = getApplication().getSharedPreferences(

                "isRegistered", MODE_PRIVATE);
        username = prefs.getString("username", "");
        service_url = prefs.getString("service_url_service", "");
        color = prefs.getString("color", "");


        Intent myIntent = getIntent(); // gets the previously created intent

        // get data from intent

        auto_id = myIntent.getStringExtra("auto_id");
        name = myIntent.getStringExtra("name");
        colour = myIntent.getStringExtra("ThemeColor");


        // setTheme only affects views inflated afterwards, so theming has to run before
        // setContentView below.
        try {
            setThemeUi(color, colour);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PENDPOLLIFERR", "" + e.getMessage());
        }

        setContentView(R.layout.listview_alternate);

        getWindow().getDecorView().setBackgroundColor(Color.WHITE);

        /// Toolbar
        final Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);


        // back button

        myToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                finish();
            }
        });


        getSupportActionBar().setTitle("Unconfirmed Placements (LI)");

        lv = (ListView) findViewById(android.R.id.list);

        tv_dta = (TextView) findViewById(R.id.tv_list_dtat);

        ll_dta = (LinearLayout) findViewById(R.id.ll_data);
        btn_add = (Button) findViewById(R.id.btn_add_multi);

        /// Theme Of Buttons And Divider color

        if (color.equals("Blue") || color.equalsIgnoreCase("Blue") || "Blue".equals(colour) || "Blue".equalsIgnoreCase(colour)) {

            // Matching is effectively case-insensitive, and branch order decides conflicts: a
            // stored "Blue" with an Intent colour of "Turquoise" takes this Blue branch. When no
            // branch matches, the divider and button keep their layout defaults.
            lv.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimaryBlue)));
            lv.setDividerHeight(1);
            btn_add.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlue));

            // Writes the chosen colour back, so a colour that came only from the Intent (say
            // "pink") is stored as "Pink" and found in preferences on the next launch.
            final SharedPreferences prefs_theme = getApplication()
                    .getSharedPreferences("isRegistered", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs_theme.edit();
            editor.putString("color", "Blue");
            // Commit the edits!
            editor.commit();


        } else if (color.equals("Pink") || color.equalsIgnoreCase("Pink") || "Pink".equals(colour) || "Pink".equalsIgnoreCase(colour)) {
            lv.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
            lv.setDividerHeight(1);
            btn_add.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            final SharedPreferences prefs_theme = getApplication()
                    .getSharedPreferences("isRegistered", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs_theme.edit();
            editor.putString("color", "Pink");
            // Commit the edits!
            editor.commit();
        }
        else if (color.equals("Turquoise") || color.equalsIgnoreCase("Turquoise") || "Turquoise".equals(colour) || "Turquoise".equalsIgnoreCase(colour)) {

            lv.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimaryTurquoise)));
            lv.setDividerHeight(1);
            btn_add.setBackgroundColor(getResources().getColor(R.color.colorPrimaryTurquoise));


            final SharedPreferences prefs_theme = getApplication()
                    .getSharedPreferences("isRegistered", MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs_theme.edit();
            editor.putString("color", "Turquoise");
            // Commit the edits!
            editor.commit();
        }


        // GONE also removes the button's layout space; a button that starts INVISIBLE is left as
        // it is.
        if (btn_add.getVisibility() == View.VISIBLE) {
            btn_add.setVisibility(View.GONE);
        }

        TelephonyManager telephonyManager = (TelephonyManager) getApplicationContext()
                .getSystemService(Context.TELEPHONY_SERVICE);

        // Without READ_PHONE_STATE onCreate stops here, so no device id is read, no location is
        // tried and no fetch is started, and the list is never filled.
        if (ActivityCompat.checkSelfPermission(Pending_policies_life.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);


        // If no location is available the settings prompt is shown, but the fetch below still
        // starts with the 0.0 coordinates.
        gps = new GPSTracker(Pending_policies_life.this);

        // check if GPS enabled
        if (gps.canGetLocation()) {

            lati = gps.getLatitude();
            longi = gps.getLongitude();


        } else {
            // can't get location
            // GPS or Network is not enabled
            // Ask user to enable GPS/network in settings
            gps.showSettingsAlert();

        }

        // String forms handed to LocationDetector, for example "0.0" and "0.0" when there was no
        // fix.
        lat = String.valueOf(lati);
        longs = String.valueOf(longi);


        // The results land in BasicUtility's shared list rather than in a field of this activity.
        new ShowPortFolioPendingLifePolicyAsyncTask().execute();
    }

    @SuppressWarnings("deprecation")
    private class ShowPortFolioPendingLifePolicyAsyncTask extends
            AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Cancelling the dialog by back or by an outside touch only hides it; the task keeps
            // running and onPostExecute still binds the list.
            progressDialog = ProgressDialog.show(Pending_policies_life.this,
                    "Wait", "Loading");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);

        }

        @Override
        protected Void doInBackground(Void... params) {

            try {

                // Any exception escaping the parse is printed and swallowed, so onPostExecute
                // still runs and decides only from the shared list's contents.
                customer_list_parsing();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            super.onPostExecute(result);

            // The dialog may already be gone after a user cancel, hence the isShowing check before
            // dismissing.
            if (progressDialog.isShowing())

                progressDialog.dismiss();


            // An empty list covers three cases: no matching records, a failed request (cleared in
            // the parser's outer catch), and a parse that failed before its first record.
            if (BasicUtility.Pending_policies_Life_list().isEmpty()) {
                if (ll_dta.getVisibility() == View.GONE) {
                    ll_dta.setVisibility(View.VISIBLE);
                }

                // Create the font

                Typeface typeface = Typeface.createFromAsset(getAssets(), "font/tahoma.ttf");

                // Location is handed on only when a fix was possible; the other branch repeats the
                // same call.
                if (gps.canGetLocation()) {
                    new LocationDetector().execute(username, imei, lat, longs,
                            service_url);
                }

                tv_dta.setTypeface(typeface);
                tv_dta.setText("No Unconfirmed Placements(LI) Found");
            } else {
                // Remembers the first visible row before the adapter is replaced, so a refill
                // returns the user near the same scroll position; on a first load this is 0.
                int vpos =lv.getFirstVisiblePosition();
                // A fresh adapter is built over the shared list instance each time, rather than
                // notifying an existing one.
                adapter = new Pending_life_adapter(
                        Pending_policies_life.this,
                        BasicUtility.Pending_policies_Life_list());
                lv.setAdapter(adapter);
                if((lv.getAdapter().getCount()!=0)) {
                    lv.setSelection(vpos);
                }
                if (gps.canGetLocation()) {
                    new LocationDetector().execute(username, imei, lat, longs,
                            service_url);
                }
            }

        }
    }

    /**
     * Fills BasicUtility.Pending_policies_Life_list() with one Pending_Life_pojo per record, then
     * attaches the row click listener; it is called from doInBackground.
     */
    private void customer_list_parsing() {
        HttpClient httpclient = new DefaultHttpClient();
        try {
            String URL = service_url + "/GetPendingPoliciesLifeIndex7";
            HttpContext httpContext = new BasicHttpContext();

            HttpPost httppost = new HttpPost(URL);

            List nameValuePairs = new ArrayList();

            // The request is form-encoded with CustCode set to the customer code from the Intent
            // as its only parameter.
            nameValuePairs.add(new BasicNameValuePair("CustCode", auto_id));

            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse response = httpclient.execute(httppost,
                    httpContext);

            Log.e("The customer is: ", "The Response before converting to String ++++++++++ " + response);

            // The body is decoded as UTF-8 and read line by line; readLine drops each line break,
            // so the text is joined into one string.
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            StringBuffer sb = new StringBuffer("");
            String line = "";
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }

            returnedResponse = sb.toString();

            // the list is only rebuilt when the request succeeded
            try {

                // The shared list is cleared only after a full response body has been read. If the
                // request throws, the list is cleared in the outer catch, so onPostExecute shows it empty.
                BasicUtility.Pending_policies_Life_list().clear();

                // getElementsByTagName searches all descendants, so every element with this name
                // at any depth becomes a record.
                NodeList nl = BasicUtility.getDocElement(returnedResponse)
                        .getElementsByTagName("PendingPoliciesLifeIndex7");
                if (nl != null && nl.getLength() > 0) {

                    // Each record gets its own pojo, so a field missing from one record never
                    // inherits the previous record's value.
                    for (int i = 0; i < nl.getLength(); i++) {
                        Pending_Life_pojo ppl = new Pending_Life_pojo();

                        // Children are looked up by tag name and only the first match, item(0), is
                        // used; a missing child gives null here.
                        Element check = (Element) nl
                                .item(i);

                        Element cno = (Element) check
                                .getElementsByTagName("CNo").item(0);

                        Element custname = (Element) check
                                .getElementsByTagName("CustomerName").item(0);



                        Element prodtype = (Element) check
                                .getElementsByTagName("ProductType").item(0);

                        Element polNo = (Element) check
                                .getElementsByTagName("PolNo").item(0);

                        Element applNo = (Element) check
                                .getElementsByTagName("ApplNo").item(0);

                        Element strtDate = (Element) check
                                .getElementsByTagName("StartDate").item(0);

                        Element expDate = (Element) check
                                .getElementsByTagName("ExpDate").item(0);

                        Element insuredAmt = (Element) check
                                .getElementsByTagName("InsuredAmt").item(0);


                        Element premium = (Element) check
                                .getElementsByTagName("Premium").item(0);

                        Element term = (Element) check
                                .getElementsByTagName("Term").item(0);

                        Element insurer = (Element) check
                                .getElementsByTagName("Insurer").item(0);

                        // This looks for a descendant with the same tag as the record itself, so
                        // it finds something only when records are nested; otherwise that field
                        // stays unset.
                        Element pendingPliIndex7 = (Element) check
                                .getElementsByTagName("PendingPoliciesLifeIndex7").item(0);



                        // Each field is read in its own try block. A missing element (null) or an
                        // empty one (no first child) throws and is swallowed, leaving that setter
                        // uncalled while the rest of the record is still read and added.
                        try {

                            String coNO = cno.getFirstChild().getNodeValue();

                            Log.e("CNo", "CNo  " + coNO);

                            if (coNO != null) {
                                ppl.setCNo(coNO);
                            }
                        } catch (Exception e1) {

                        }

                        try {

                            String custName = custname.getFirstChild().getNodeValue();
                            Log.e("CustomerName", "CustomerName  " + custName);

                            if (custName != null) {
                                ppl.setCustomerName(custName);
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }

                        try {
                            String prodType = prodtype.getFirstChild().getNodeValue();
                            Log.e("ProductType", "ProductType  " + prodType);

                            if (prodType != null) {
                                ppl.setProductType(prodType);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        try {

                            String pNo = polNo.getFirstChild().getNodeValue();
                            Log.e("PolNo", "PolNo  " + pNo);

                            if (pNo != null) {
                                ppl.setPolNo(pNo);
                            }
                        } catch (Exception e1) {

                        }

                        try {

                            String aNo = applNo.getFirstChild().getNodeValue();
                            Log.e("ApplNo", "ApplNo  " + aNo);

                            if (aNo != null) {
                                ppl.setApplNo(aNo);
                            }
                        } catch (Exception e1) {

                        }

                        try {

                            String sDate = strtDate.getFirstChild().getNodeValue();
                            Log.e("StartDate", "StartDate  " + sDate);

                            if (sDate != null) {
                                ppl.setStartDate(sDate);
                            }
                        } catch (Exception e1) {

                        }

                        try {

                            String eDate = expDate.getFirstChild().getNodeValue();
                            Log.e("ExpDate", "ExpDate  " + eDate);

                            if (eDate != null) {
                                ppl.setExpDate(eDate);
                            }
                        } catch (Exception e1) {

                        }


                        try {
                            String insuredAMT = insuredAmt.getFirstChild().getNodeValue();
                            Log.e("InsuredAmt", "InsuredAmt  " + insuredAMT);

                            if (insuredAMT != null) {
                                ppl.setInsuredAmt(insuredAMT);
                            }
                        } catch (Exception ex) {

                        }


                        try {
                            String pre = premium.getFirstChild().getNodeValue();
                            Log.e("Premium", "Premium  " + pre);
                            if (pre != null) {
                                ppl.setPremium(pre);
                            }
                        } catch (Exception ex) {

                        }

                        try {
                            String terms = term.getFirstChild().getNodeValue();
                            Log.e("Term", "Term  " + terms);
                            if (terms != null) {
                                ppl.setTerm(terms);
                            }
                        } catch (Exception ex) {

                        }

                        try {
                            String insu = insurer.getFirstChild().getNodeValue();
                            Log.e("Insurer", "Insurer  " + insu);
                            if (insu != null) {
                                ppl.setInsurer(insu);
                            }
                        } catch (Exception ex) {

                        }

                        try {
                            String pendPLInd7 = pendingPliIndex7.getFirstChild().getNodeValue();
                            Log.e("PendPoliLifeInd7", "PendingPoliciesLifeIndex7  " + pendPLInd7);
                            if (pendPLInd7 != null) {
                                ppl.setPendingPoliciesLifeIndex7(pendPLInd7);
                            }
                        } catch (Exception ex) {

                        }


                        // The pojo is added even when every field failed to parse, so a malformed
                        // record still appears as a row.
                        BasicUtility.Pending_policies_Life_list().add(ppl);

                    }
                }

            } catch (Exception e) {
                // A failure here, such as unparseable XML, keeps whatever records were added
                // before it; because the list was cleared first, a bad reply never mixes with
                // earlier data.
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Reached when the request or the body read fails; clearing here means a previous
            // result is not shown again.
            BasicUtility.Pending_policies_Life_list().clear();
        } finally {
            // Releases the client's connections whether or not the request succeeded; a new client
            // is created on every call.
            httpclient.getConnectionManager().shutdown();
        }

        // This listener is replaced each time the method runs, so it always reads from the current
        // adapter.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(
                    AdapterView<?> arg0, View arg1,
                    int position, long id) {


                // Copies the tapped row's fields into the activity fields, converts each one with
                // toString, and passes them on as extras.
                final Pending_Life_pojo item = (Pending_Life_pojo) lv.getItemAtPosition(position);
                cno =item.getCNo();
                customer_name=item.getCustomerName();
                product_type =item.getProductType();
                polNo =item.getPolNo();
                applNo =item.getApplNo();
                strt_date =item.getStartDate();
                exp_date =item.getExpDate();
                insured_amt =item.getInsuredAmt();
                premium =item.getPremium();
                term =item.getTerm();
                insurer =item.getInsurer();


                String crno = cno.toString();
                String cust = customer_name.toString();
                String prod_type = product_type.toString();
                String pol_no = polNo.toString();
                String appl_no = applNo.toString();
                String strt_d = strt_date.toString();
                String exp_d = exp_date.toString();
                String insur_amt = insured_amt.toString();
                String pre = premium.toString();
                String trm = term.toString();
                String insur = insurer.toString();



                // Pending_policies_life_update receives every displayed field except the
                // PendingPoliciesLifeIndex7 value, under the extra keys set below.
                Intent i = new Intent(Pending_policies_life.this,
                        Pending_policies_life_update.class);

                i.putExtra("cno",crno);
                i.putExtra("customer_name",cust);
                i.putExtra("product",prod_type);
                i.putExtra("polNo",pol_no);
                i.putExtra("applNo",appl_no);
                i.putExtra("strt_date",strt_d);
                i.putExtra("exp_date",exp_d);
                i.putExtra("insured_amt",insur_amt);
                i.putExtra("premium",pre);
                i.putExtra("insurer",insur);
                i.putExtra("term",trm);
                // Forwards the Intent colour rather than the stored one, so a null Intent colour
                // is passed on as null.
                i.putExtra("ThemeColor",colour);


                startActivity(i);
            }
        });
    }


    /// set theme based on selection of theme
    public void setThemeUi(String color, String colour) {

        // Picks one of three styles by colour name, matched case-insensitively against the stored
        // colour or the Intent colour; if neither matches, no setTheme call is made and the
        // activity's default theme stays.
        try {

            if (color.equals("Blue") || color.equalsIgnoreCase("Blue") || "Blue".equals(colour) || "Blue".equalsIgnoreCase(colour)) {

                setTheme(R.style.ThemeBlue);

                // Window bar colours can only be set from Lollipop (API 21) onward, so older
                // devices get the style alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlue));

                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlue));

                }


            } else if (color.equals("Pink") || color.equalsIgnoreCase("Pink") || "Pink".equals(colour) || "Pink".equalsIgnoreCase(colour)) {

                // "Pink" maps to the base AppTheme together with the unsuffixed colorPrimary and
                // colorPrimaryDark pair.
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

        } catch (Exception ee) {
            // Errors are logged and ignored here, and onCreate wraps this call in its own try as a
            // second guard.
            ee.printStackTrace();
            Log.e("ERRSETTHEMUI", "" + ee.getMessage());
        }


    }
}
