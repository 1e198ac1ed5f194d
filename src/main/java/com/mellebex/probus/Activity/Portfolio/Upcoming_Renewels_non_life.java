/*
 * Shows a customer's upcoming non-life policy renewals in a list and opens an update screen for a
 * tapped row. onCreate reads the service URL, username and stored colour from the "isRegistered"
 * preferences and the customer code and theme colour from the launching intent, themes the window,
 * then, only if READ_PHONE_STATE is granted, takes a location fix and starts a background task.
 * That task posts the customer code to the web service and parses the XML reply into the list
 * returned by BasicUtility.upcoming_renewls_non_life_list(). onPostExecute then either shows a
 * "none found" message or binds that list to Renewls_non_life_adapter, and in both cases sends the
 * location through LocationDetector when a fix is available.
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

import com.mellebex.probus.Adapter.Renewls_non_life_adapter;
import com.mellebex.probus.Location.GPSTracker;
import com.mellebex.probus.Location.LocationDetector;
import com.mellebex.probus.PojoModel.Upcoming_renewls__non_life_pojo;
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
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Upcoming_Renewels_non_life extends AppCompatActivity {

    /**
     * Raw body of the last web-service reply, joined from its lines without line breaks.
     */
    String returnedResponse= "";
    /**
     * The trailing = "" initializes only color; every other field in this declaration starts as
     * null until onCreate or the item-click listener assigns it.
     */
    String service_url,imei,username,name,auto_id,
            cno,polType,polno,insurer,exp_date,net_premium,customer_name,color= "";
    /**
     * Theme colour passed by the launching activity under "ThemeColor"; it may be null, which is
     * why comparisons against it put the string literal first.
     */
    String colour = null;
    ListView lv;
    Button btn_add;
    ProgressDialog progressDialog;
    LinearLayout ll_dta;
    TextView tv_dta;
    Renewls_non_life_adapter adapter;

    /**
     * Location state gathered in onCreate; lat and longs are the string forms sent to
     * LocationDetector, and stay "0.0" when no fix was available.
     */
    GPSTracker gps;
    double lati,longi;
    String lat,longs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // service_url, username and color default to "" when absent, so the color.equals checks
        // below cannot see a null from this source.
        SharedPreferences sh= getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        service_url =sh.getString("service_url_service", "");
        username =sh.getString("username", "");
        color =sh.getString("color", "");

        Intent i = getIntent();
        auto_id=i.getStringExtra("auto_id");
        name=i.getStringExtra("name");
        colour=i.getStringExtra("ThemeColor");
        try {
            // Must run before setContentView, because an Android theme set with setTheme only
            // affects views inflated after the call.
            setThemeUi(color,colour);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PENDPOLLIFERR",e.getMessage()+"");
        }
        setContentView(R.layout.listview_alternate);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);

        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        getSupportActionBar().setTitle("Upcoming Renewals");

        tv_dta=(TextView) findViewById(R.id.tv_list_dtat);
        ll_dta=(LinearLayout)findViewById(R.id.ll_data);
        lv =(ListView)findViewById(android.R.id.list);

        btn_add=(Button)findViewById(R.id.btn_add_multi);
        // Branches are tried in the order Blue, Pink, Turquoise, and each accepts either the
        // stored colour or the intent colour. Example: stored "Pink" with intent "Blue" takes the
        // Blue branch, because "Blue".equals(colour) is already true there. The winning colour is
        // written back to preferences, so later screens read it as the stored colour.
        if (color.equals("Blue") || color.equalsIgnoreCase("Blue") || "Blue".equals(colour) || "Blue".equalsIgnoreCase(colour)) {
            lv.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimaryBlue)));
            lv.setDividerHeight(1);
            btn_add.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlue));
            SharedPreferences sharedPeference = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPeference.edit();
            editor.putString("color", "Blue");
            editor.commit();
        } else if (color.equals("Pink") || color.equalsIgnoreCase("Pink") || "Pink".equals(colour) || "Pink".equalsIgnoreCase(colour)) {
            lv.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
            lv.setDividerHeight(1);
            btn_add.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            SharedPreferences sharedPeference = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPeference.edit();
            editor.putString("color", "Pink");
            editor.commit();
        } else if (color.equals("Turquoise") || color.equalsIgnoreCase("Turquoise") || "Turquoise".equals(colour) || "Turquoise".equalsIgnoreCase(colour)) {
            lv.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimaryTurquoise)));
            lv.setDividerHeight(1);
            btn_add.setBackgroundColor(getResources().getColor(R.color.colorPrimaryTurquoise));
            SharedPreferences sharedPeference = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPeference.edit();
            editor.putString("color", "Turquoise");
            editor.commit();
        }

        // The add button shared by this layout is hidden; this screen only lists and opens
        // existing rows.
        if (btn_add.getVisibility()==View.VISIBLE)
            btn_add.setVisibility(View.GONE);

        TelephonyManager telemamanger = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Without the permission onCreate stops here, so no location is taken and the renewals are
        // never requested or shown.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The imei field actually holds the Settings.Secure ANDROID_ID value, which is what gets
        // sent to LocationDetector.
        imei = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
        gps = new GPSTracker(this);
        if (gps.canGetLocation()) {
            lati = gps.getLatitude();
            longi = gps.getLongitude();
        }
        else {
            // When no fix is available the settings prompt is shown and lati/longi keep their
            // default 0.0.
            gps.showSettingsAlert();
        }
        lat = String.valueOf(lati);
        longs = String.valueOf(longi);
        // Started last so service_url, auto_id and the location strings are all set before the
        // background request reads them.
        new ShowPortFolioLifeAsyncTask().execute();

    }

    /**
     * Runs customer_list_parsing off the UI thread behind a progress dialog, then renders the
     * result in onPostExecute.
     */
    private class ShowPortFolioLifeAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(Upcoming_Renewels_non_life.this, "Wait", "Loading");
            // The dialog can be dismissed by back or an outside touch; the request keeps running
            // and onPostExecute still renders.
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {

                // Exceptions are only printed; an empty list after the call is what signals
                // failure to onPostExecute.
                customer_list_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // An empty list covers both a reply with no rows and a failed request, since the outer
            // catch in customer_list_parsing clears the list.
            if(BasicUtility.upcoming_renewls_non_life_list().isEmpty())
            {
                if(ll_dta.getVisibility()==View.GONE)
                    ll_dta.setVisibility(View.VISIBLE);
                // The Tahoma font is loaded from the app assets at "font/tahoma.ttf" each time
                // this branch runs.
                Typeface fontName = Typeface.createFromAsset(getAssets(), "font/tahoma.ttf");
                if(gps.canGetLocation()){
                    new LocationDetector().execute(username,imei,lat,longs,service_url);
                }

                tv_dta.setTypeface(fontName);
                tv_dta.setText("No Upcoming Renewals Found");

            }

            else
            {
                // Read before the new adapter replaces the old one, so a reload keeps the previous
                // scroll position; on the first load it is 0.
                int index =lv.getFirstVisiblePosition();

                // A new adapter is built over the shared list on every load, rather than notifying
                // an existing one.
                adapter=new Renewls_non_life_adapter(Upcoming_Renewels_non_life.this, BasicUtility.upcoming_renewls_non_life_list());
                lv.setAdapter(adapter);
                if (lv.getAdapter().getCount() != 0){
                    lv.setSelection(index);
                }
                if(gps.canGetLocation()){
                    new LocationDetector().execute(username,imei,lat,longs,service_url);
                }
            }
        }
    }

    /**
     * Posts CustCode=auto_id as a form body to service_url + "/GetUpComingRenewalsNonLifeIndex3",
     * reads the whole reply as UTF-8 and turns each UpComingRenewalsNonLifeIndex3 element into one
     * Upcoming_renewls__non_life_pojo. It then installs the row-click listener on the list view.
     */
    private void customer_list_parsing()
    {
        HttpClient httpclient = new DefaultHttpClient();
        try{
            HttpContext localContext = new BasicHttpContext();
            HttpPost httppost = null;
            httppost = new HttpPost(service_url+"/GetUpComingRenewalsNonLifeIndex3");
            // Add your data
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("CustCode",auto_id));
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            // Execute HTTP Post Request
            HttpResponse response = httpclient.execute(httppost, localContext);
            Log.e("The customer is: ", "The Response before converting to String ++++++++++ " + response);
            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            StringBuffer sb = new StringBuffer("");
            String line = "";
            // readLine drops line terminators, so the XML is rebuilt as one line; this is harmless
            // for parsing because breaks between tags are only whitespace.
            while ((line = reader.readLine()) != null) {
                sb.append(line);

            }
            returnedResponse = sb.toString();
            try {


                // The shared list is emptied just before parsing, so rows from earlier loads do
                // not pile up. If the request throws before reaching here, the outer catch clears
                // it.
                BasicUtility.upcoming_renewls_non_life_list().clear();

                // BasicUtility.getDocElement turns the reply string into a DOM root element that
                // the tag lookups below search.
                Element doc = BasicUtility.getDocElement(returnedResponse);
                NodeList nodeList = doc.getElementsByTagName("UpComingRenewalsNonLifeIndex3");
                nodeList.getLength();

                if (nodeList != null && nodeList.getLength() > 0) {
                    for (int i = 0; i < nodeList.getLength(); i++) {
                        Upcoming_renewls__non_life_pojo cl = new Upcoming_renewls__non_life_pojo();
                        Element e = (Element) nodeList.item(i);
                        // item(0) returns null when a tag is absent, and getFirstChild returns
                        // null for an empty tag; either case makes the matching try block below
                        // throw and skip just that field.
                        Element elementcno = (Element) e.getElementsByTagName("CNo").item(0);
                        Element elementcustname = (Element) e.getElementsByTagName("CustomerName").item(0);
                        Element elementpoltype = (Element) e.getElementsByTagName("PolType").item(0);
                        Element elementpolno = (Element) e.getElementsByTagName("PolNo").item(0);
                        Element elementnetpremium = (Element) e.getElementsByTagName("NetPremium").item(0);
                        Element elementinsurer = (Element) e.getElementsByTagName("insurer").item(0);
                        Element elementexpdate = (Element) e.getElementsByTagName("ExpDate").item(0);
                        // getElementsByTagName on an Element searches only its descendants, so
                        // this finds a nested UpComingRenewalsNonLifeIndex3 inside the row, never
                        // the row itself.
                        Element elementupcomrenewnoninde3= (Element) e.getElementsByTagName("UpComingRenewalsNonLifeIndex3").item(0);

                        // Each field has its own try so one missing or empty value leaves only
                        // that setter uncalled while the row is still added. Example: a row with
                        // no PolNo tag is added with CNo, CustomerName and the rest set but no
                        // policy number.
                        try {
                            String cno = elementcno.getFirstChild().getNodeValue();
                            Log.e("CNo","CNo  "+cno);
                            if (cno != null)
                                cl.setCno(cno);
                        } catch (Exception e1) {
                        }

                        try {
                            String custname = elementcustname.getFirstChild().getNodeValue();
                            Log.e("CustomerName","CustomerName  "+custname);
                            if (custname != null)
                                cl.setCustomerName(custname);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        try {
                            String poltype = elementpoltype.getFirstChild().getNodeValue();
                            Log.e("Poltype",      "Poltype  "+poltype);
                            if (poltype != null)
                                cl.setPolType(poltype);
                        } catch (Exception e3) {
                        }
                        try {
                            String polno = elementpolno.getFirstChild().getNodeValue();
                            Log.e("PolNo","PolNo  "+polno);
                            if (polno != null)
                                cl.setPol_no(polno);
                        } catch (Exception e4) {
                        }
                        try {
                            String netpremium = elementnetpremium.getFirstChild().getNodeValue();
                            Log.e("NetPremium","NetPremium  "+netpremium);
                            if (netpremium != null)
                                cl.setNetPremium(netpremium);
                        } catch (Exception e5) {
                        }
                        try {
                            String insurer = elementinsurer.getFirstChild().getNodeValue();
                            Log.e("insurer","insurer  "+insurer);
                            if (insurer != null)
                                cl.setInsurer(insurer);
                        } catch (Exception e6) {
                        }
                        try {
                            String expdate = elementexpdate.getFirstChild().getNodeValue();
                            Log.e("ExpDate","ExpDate  "+expdate);
                            if (expdate != null)
                                cl.setExpDate(expdate);
                        } catch (Exception e8) {
                        }
                        try {
                            String upcomingrenewalsindex3 = elementupcomrenewnoninde3.getFirstChild().getNodeValue();
                            Log.e("UpcReneNonLiInd3","UpcoRenesNonLiInd3  "+upcomingrenewalsindex3);
                            if (upcomingrenewalsindex3 != null)
                                cl.setUpcomingRenewalsnonLifeIndex3(upcomingrenewalsindex3);
                        } catch (Exception e9) {
                        }

                        // Rows are appended one at a time, so a failure caught by the surrounding
                        // catch keeps the rows added before it; only the outer catch clears the
                        // list.
                        BasicUtility.upcoming_renewls_non_life_list().add(cl);
                    }

                }

            } catch (Exception ex) {

                ex.printStackTrace();
            }

        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            // The outer catch covers request and read failures, so the list shows no rows from an
            // earlier load when the server cannot be reached.
            BasicUtility.upcoming_renewls_non_life_list().clear();


        }
        finally
        {
            // Runs on success and failure alike, releasing the client's connections after every
            // call.
            httpclient.getConnectionManager().shutdown();
        }

        // Set again after every load, replacing the previous listener. A tap copies the tapped
        // row's seven fields into the activity fields and passes them, plus the theme colour, to
        // Upcoming_renw_nonlife_update under the keys shown.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getItemAtPosition returns the adapter's item, which this cast assumes is the
                // pojo built by the parser.
                Upcoming_renewls__non_life_pojo coustmerInfo = (Upcoming_renewls__non_life_pojo)lv.getItemAtPosition(position);
                cno = coustmerInfo.getCno();
                customer_name = coustmerInfo.getCustomerName();
                polType = coustmerInfo.getPolType();
                polno = coustmerInfo.getPol_no();
                net_premium = coustmerInfo.getNetPremium();
                insurer = coustmerInfo.getInsurer();
                exp_date = coustmerInfo.getExpDate();
                final String c = cno.toString();
                final String cnm = customer_name.toString();
                final String polT = polType.toString();
                final String polN = polno.toString();
                final String netP = net_premium.toString();
                final String ins = insurer.toString();
                final String exp = exp_date.toString();
                Intent i = new Intent(Upcoming_Renewels_non_life.this, Upcoming_renw_nonlife_update.class);
                i.putExtra("cno", c);
                i.putExtra("customer_name", cnm);
                i.putExtra("polType", polT);
                i.putExtra("polno", polN);
                i.putExtra("net_premium", netP);
                i.putExtra("insurer", ins);
                i.putExtra("exp_date", exp);
                // The intent colour is forwarded rather than the stored one, so the next screen
                // receives the same "ThemeColor" value this one did.
                i.putExtra("ThemeColor",colour);
                startActivity(i);

            }
        });
    }



    /**
     * Applies one of three themes, picked by the stored colour (theme) or the intent colour
     * (setTheme) in the order Blue, Pink, Turquoise; an unmatched pair leaves the activity's
     * default theme. On API 21 and above it also colours the navigation and status bars, since
     * those Window setters exist only from Lollipop. Any exception is logged under ERRSETTHEMUI
     * and theming is abandoned.
     */
    public void setThemeUi(String theme, String setTheme) {
        try {
            if (theme.equals("Blue") || theme.equalsIgnoreCase("Blue") || "Blue".equals(setTheme) || "Blue".equalsIgnoreCase(setTheme)) {
                setTheme(R.style.ThemeBlue);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlue));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlue));
                }
            } else if (theme.equals("Pink") || theme.equalsIgnoreCase("Pink") || "Pink".equals(setTheme) || "Pink".equalsIgnoreCase(setTheme)) {
                // Pink maps to the base AppTheme together with the default colorPrimary and
                // colorPrimaryDark resources.
                setTheme(R.style.AppTheme);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                }
            } else if (theme.equals("Turquoise") || theme.equalsIgnoreCase("Turquoise") || "Turquoise".equals(setTheme) || "Turquoise".equalsIgnoreCase(setTheme)) {
                setTheme(R.style.ThemeTurquoise);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryTurquoise));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkTurquoise));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRSETTHEMUI",e.getMessage()+"");
        }
    }
}
