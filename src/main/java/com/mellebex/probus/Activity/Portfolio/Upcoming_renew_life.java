/*
 * Shows a customer's upcoming life-policy renewals as a list. onCreate takes the customer id and
 * theme colour from the launching Intent, and the user name, service URL and saved colour from the
 * "isRegistered" preferences, then applies the theme. If READ_PHONE_STATE is granted, it also
 * reads the device id and GPS position and starts ShowPortFolioLifeAsyncTask. That task runs
 * customer_list_parsing in the background to fill the shared BasicUtility list from an XML web
 * service. onPostExecute then shows either a "no data" message or the list through
 * Renewls_life_adapter, and reports the location through LocationDetector. Tapping a row opens
 * Update_renew_life with that row's fields as extras.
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
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mellebex.probus.Adapter.Renewls_life_adapter;
import com.mellebex.probus.Location.GPSTracker;
import com.mellebex.probus.Location.LocationDetector;
import com.mellebex.probus.PojoModel.Upcoming_renew_life_pojo;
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

public class Upcoming_renew_life extends AppCompatActivity{

    /**
     * Created in onCreate only after the permission check passes; onPostExecute uses it, and it is
     * reached only by that same path.
     */
    GPSTracker gps;
    /**
     * username and service_url come from preferences, imei holds Settings.Secure.ANDROID_ID, and
     * lat/longs are the string forms of lati/longi that are passed to LocationDetector.
     */
    String username,service_url,longs,lat,imei;
    /**
     * These stay 0.0 when GPS cannot give a location, so "0.0" is then passed on as both
     * coordinates.
     */
    double lati,longi;
    String name;
    ProgressDialog progressDialog;
    /**
     * The raw reply body, with its lines joined and no line breaks between them.
     */
    String returnedResponse = "";
    Renewls_life_adapter adapter;
    ListView lv;
    String auto_id;
    /**
     * color comes from preferences and defaults to "", so it is never null; colour comes from the
     * Intent and may be null, which is why the checks below call equals on the literal.
     */
    String color="";
    String colour=null;
    TextView tv_dta;
    LinearLayout ll_dta;
    /**
     * Copied from the tapped row inside the item click listener before being sent to
     * Update_renew_life.
     */
    String cno,customer_name,insurer,product,policyNo,net_premium,exp_date;
    Button btn_add;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        auto_id = intent.getStringExtra("auto_id");
        name = intent.getStringExtra("name");
        colour = intent.getStringExtra("ThemeColor");
        SharedPreferences pref = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
        username = pref.getString("username", "");
        service_url = pref.getString("service_url_service","");
        color = pref.getString("color", "");
        try
        {
            // The theme must be set before setContentView so that the inflated views use it; a
            // failure here is only logged and the screen keeps its default theme.
            setThemeUi(color,colour);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            Log.e("PENDPOLLIFERR", ""+ex.getMessage());
        }
        setContentView(R.layout.listview_alternate);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        getSupportActionBar().setTitle("Premium Reminders");
        tv_dta = (TextView) findViewById(R.id.tv_list_dtat);
        ll_dta = (LinearLayout)findViewById(R.id.ll_data);
        lv = (ListView) findViewById(android.R.id.list);
        btn_add = (Button)findViewById(R.id.btn_add_multi);
        // The first matching branch wins, and each branch tests both the saved colour and the
        // Intent colour. For example, saved "Pink" with Intent "Blue" still takes this Blue
        // branch. The chosen name is written back to preferences, so an Intent colour becomes the
        // saved colour for later screens.
        if(color.equals("Blue")||color.equalsIgnoreCase("Blue") || "Blue".equals(colour)||"Blue".equalsIgnoreCase(colour))
        {
            lv.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimaryBlue)));
            lv.setDividerHeight(1);
            btn_add.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlue));
            SharedPreferences pref1 = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref1.edit();
            editor.putString("color", "Blue");
            editor.commit();
        }
        else if(color.equals("Pink")||color.equalsIgnoreCase("Pink") ||"Pink".equals(colour)||"Pink".equalsIgnoreCase(colour))
        {
            lv.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
            lv.setDividerHeight(1);
            btn_add.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            SharedPreferences pref1 = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref1.edit();
            editor.putString("color", "Pink");
            editor.commit();
        }
        else if(color.equals("Turquoise")||color.equalsIgnoreCase("Turquoise") ||"Turquoise".equals(colour)||"Turquoise".equalsIgnoreCase(colour))
        {
            lv.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimaryTurquoise)));
            lv.setDividerHeight(1);
            btn_add.setBackgroundColor(getResources().getColor(R.color.colorPrimaryTurquoise));
            SharedPreferences pref1 = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref1.edit();
            editor.putString("color", "Turquoise");
            editor.commit();
        }
        // The add button is always hidden on this screen, whatever colour it was given above.
        if (btn_add.getVisibility() == View.VISIBLE)
        {
            btn_add.setVisibility(View.GONE);
        }
        TelephonyManager mngr = (TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // Without this permission onCreate stops here: no device id, no location and no request,
        // so the list stays empty and no "no data" text is set. No permission request is made from
        // this screen.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)
        {
            return;
        }
        imei = Settings.Secure.getString(this.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        gps = new GPSTracker(this);
        // When location is unavailable, the settings prompt is shown but loading still goes ahead,
        // with coordinates left at 0.0.
        if(gps.canGetLocation())
        {
            lati = gps.getLatitude();
            longi = gps.getLongitude();
        }
        else
        {
            gps.showSettingsAlert();
        }
        lat = String.valueOf(lati);
        longs = String.valueOf(longi);
        // Loading starts only after lat and longs are set, because onPostExecute passes them to
        // LocationDetector.
        new ShowPortFolioLifeAsyncTask().execute();
    }
    /**
     * Runs on the AsyncTask's background thread. It sends the form field CustCode=auto_id to
     * GetUpComingRenewalsLifeIndex4 and parses the XML reply into
     * BasicUtility.upcoming_renewls_life_list(). Network and parse errors are only printed, so the
     * caller sees them as an empty or partial list.
     */
    private void customer_list_parsing()
    {
        // A new client is made on each call and its connections are shut down in the finally block
        // below, whether or not the request succeeds.
        HttpClient mHttpClient = new DefaultHttpClient();
        try
        {
            // Clearing first means that a request or parse failure leaves an empty list, which
            // onPostExecute shows as "No Premium Reminders Found".
            BasicUtility.upcoming_renewls_life_list().clear();
            HttpContext mContext = new BasicHttpContext();
            // The endpoint name is appended to the service_url from preferences and the request is
            // posted as a URL-encoded form.
            HttpPost mPost = new HttpPost(service_url+"/GetUpComingRenewalsLifeIndex4");
            List<NameValuePair> plist = new ArrayList<NameValuePair>();
            plist.add(new BasicNameValuePair("CustCode",auto_id));
            mPost.setEntity(new UrlEncodedFormEntity(plist));
            HttpResponse mHttpResponse = mHttpClient.execute(mPost, mContext);
            Log.e("The customer is: ","The Response before converting to String ++++++++++ "+mHttpResponse);
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    mHttpResponse.getEntity().getContent(), "UTF-8"));
            String sResponse;
            StringBuffer s = new StringBuffer("");
            // Lines are joined without separators, which keeps the XML parseable as long as no
            // element's text spans several lines.
            while ((sResponse = reader.readLine()) != null)
            {
                s = s.append(sResponse);
            }
            reader.close();
            returnedResponse = s.toString();
            try
            {
                // The list is also cleared before the request, so a failed request leaves it empty.
                BasicUtility.upcoming_renewls_life_list().clear();
                Element doc = BasicUtility.getDocElement(returnedResponse);
                // Each element with this tag becomes one list row; getElementsByTagName matches at
                // any depth below the root.
                NodeList nl = doc.getElementsByTagName("UpcomingRenewalsLifeIndex4");
                int length_list = nl.getLength();
                if (nl != null && nl.getLength() > 0)
                {
                    for (int i = 0; i < nl.getLength(); i++)
                    {
                        Upcoming_renew_life_pojo pojo = new Upcoming_renew_life_pojo();
                        Element e = (Element) nl.item(i);
                        Element c_no = (Element) e.getElementsByTagName("CNo").item(0);
                        Element c_name = (Element) e.getElementsByTagName("CustomerName").item(0);
                        Element insurer = (Element) e.getElementsByTagName("insurer").item(0);
                        Element product = (Element) e.getElementsByTagName("Product").item(0);
                        Element pol_no = (Element) e.getElementsByTagName("PolicyNo").item(0);
                        Element net_premium = (Element) e.getElementsByTagName("NetPremium").item(0);
                        Element exp_date = (Element) e.getElementsByTagName("ExpDate").item(0);
                        // This searches for a nested element with the same tag inside the row. If
                        // there is none, item(0) is null and the try around its read leaves that
                        // field unset.
                        Element upc_ren_life_index4 = (Element) e.getElementsByTagName("UpcomingRenewalsLifeIndex4").item(0);

                        // Each field is read in its own try. A missing tag (null element) or an
                        // empty one such as <NetPremium/> (null first child) throws, leaving only
                        // that field unset; the row is still added with its other fields.
                        try
                        {
                            String gCno = c_no.getFirstChild().getNodeValue();
                            Log.e("CNo", "CNo  " + gCno);
                            if(gCno!=null)
                            {
                                pojo.setCno(gCno);
                            }
                        }
                        catch (Exception ex)
                        {

                        }
                        try
                        {
                            String gCustomer_name = c_name.getFirstChild().getNodeValue();
                            Log.e("CustomerName", "CustomerName  " + gCustomer_name);
                            if(gCustomer_name!=null)
                            {
                                pojo.setCustomerName(gCustomer_name);
                            }
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                        try
                        {
                            String gProduct = product.getFirstChild().getNodeValue();
                            Log.e("Product", "Product  " + gProduct);
                            if(gProduct!=null)
                            {
                                pojo.setProduct(gProduct);
                            }
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                        try
                        {
                            String gPol_no = pol_no.getFirstChild().getNodeValue();
                            Log.e("PolicyNo", "PolicyNo  " + gPol_no);
                            if(gPol_no!=null)
                            {
                                pojo.setPolicy_no(gPol_no);
                            }
                        }
                        catch (Exception ex)
                        {

                        }
                        try
                        {
                            String gNetPremiun = net_premium.getFirstChild().getNodeValue();
                            Log.e("NetPremium", "NetPremium  " + gNetPremiun);
                            if(gNetPremiun!=null)
                            {
                                pojo.setNetPremium(gNetPremiun);
                            }
                        }
                        catch (Exception ex)
                        {

                        }
                        try
                        {
                            String gInsurer = insurer.getFirstChild().getNodeValue();
                            Log.e("insurer", "insurer  " + gInsurer);
                            if(gInsurer!=null)
                            {
                                pojo.setInsurer(gInsurer);
                            }
                        }
                        catch (Exception ex)
                        {

                        }
                        try
                        {
                            String gExp_date = exp_date.getFirstChild().getNodeValue();
                            Log.e("ExpDate", "ExpDate  " + gExp_date);
                            if(gExp_date!=null)
                            {
                                pojo.setExpDate(gExp_date);
                            }
                        }
                        catch (Exception ex)
                        {

                        }
                        try
                        {
                            String gUpc_ren_life_index4 = upc_ren_life_index4.getFirstChild().getNodeValue();
                            Log.e("UpcReneLifeIndex4", "UpcoReneLifeIndex4  " + gUpc_ren_life_index4);
                            if(gUpc_ren_life_index4!=null)
                            {
                                pojo.setUpcomingRenewalsLifeIndex4(gUpc_ren_life_index4);
                            }
                        }
                        catch (Exception ex)
                        {

                        }
                        try
                        {
                            // If adding fails, the loop stops, and the rows added so far are kept.
                            BasicUtility.upcoming_renewls_life_list().add(pojo);
                        }
                        catch (Exception ex)
                        {
                            ex.printStackTrace();
                            break;
                        }
                    }
                }
            }
            catch (Exception ex1)
            {
                ex1.printStackTrace();
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        finally
        {
            // The connection manager is shut down on every path, including when the request
            // throws.
            mHttpClient.getConnectionManager().shutdown();
        }
        // A fresh listener is attached after each load. The cast relies on Renewls_life_adapter
        // returning the row object for each position.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Upcoming_renew_life_pojo pojo = (Upcoming_renew_life_pojo) lv.getItemAtPosition(position);
                cno = pojo.getCno();
                customer_name = pojo.getCustomerName();
                insurer = pojo.getInsurer();
                product = pojo.getProduct();
                policyNo = pojo.getPolicy_no();
                net_premium = pojo.getNetPremium();
                exp_date = pojo.getExpDate();

                String tCno = cno.toString();
                String tCustomerName = customer_name.toString();
                String tInsurer = insurer.toString();
                String tProduct = product.toString();
                String tPolicyNo = policyNo.toString();
                String tNetPremium = net_premium.toString();
                String tExpDate = exp_date.toString();
                Intent i =  new Intent(Upcoming_renew_life.this,Update_renew_life.class);
                i.putExtra("cno",tCno);
                i.putExtra("customer_name",tCustomerName);
                i.putExtra("insurer",tInsurer);
                i.putExtra("product",tProduct);
                // Update_renew_life must read these exact keys, including "policyNos" and
                // "ThemeColor", to get the values.
                i.putExtra("policyNos",tPolicyNo);
                i.putExtra("net_premium",tNetPremium);
                i.putExtra("exp_date",tExpDate);
                // The Intent colour, not the saved one, is passed on; it may be null.
                i.putExtra("ThemeColor",colour);
                startActivity(i);
            }
        });
    }
    /**
     * Loads the rows off the main thread, shows a progress dialog meanwhile, and picks between the
     * empty view and the list once loading ends.
     */
    private class  ShowPortFolioLifeAsyncTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(Upcoming_renew_life.this, "Wait", "Loading");
            // Cancelling only closes the dialog; the background request keeps running and
            // onPostExecute still runs.
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
        }

        @Override
        protected Void doInBackground(Void... params)
        {
            try
            {
                // Any exception is caught here, so onPostExecute always runs and sees whatever the
                // list holds.
                customer_list_parsing();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            // The user may already have closed the dialog by touching outside it, so it is
            // dismissed only if still showing.
            if (progressDialog.isShowing())
            {
                progressDialog.dismiss();
            }
            // An empty list covers both a reply with no rows and a failed request; the two are
            // shown the same way.
            if (BasicUtility.upcoming_renewls_life_list().isEmpty())
            {
                if(ll_dta.getVisibility() == View.GONE)
                {
                    ll_dta.setVisibility(View.VISIBLE);
                }
                Typeface notificationFont = Typeface.createFromAsset(getAssets(), "font/tahoma.ttf");
                // Location is reported only when GPS can supply it, on both the empty and the
                // filled path.
                if(gps.canGetLocation())
                {
                    LocationDetector detector = new LocationDetector();
                    detector.execute(username,imei,lat,longs,service_url);
                }
                tv_dta.setTypeface(notificationFont);
                tv_dta.setText("No Premium Reminders Found");
            }
            else
            {
                // The scroll position is saved before the adapter is replaced and restored
                // afterwards; on the first load it is 0.
                int currentVisiblePostion = lv.getFirstVisiblePosition();
                // The adapter is given the shared BasicUtility list itself, which the next load
                // clears and refills.
                adapter = new Renewls_life_adapter(Upcoming_renew_life.this, BasicUtility.upcoming_renewls_life_list());
                lv.setAdapter(adapter);
                if (lv.getAdapter().getCount() != 0)
                {
                    lv.setSelection(currentVisiblePostion);
                }
                if(gps.canGetLocation())
                {
                    LocationDetector detector = new LocationDetector();
                    detector.execute(username,imei,lat,longs,service_url);
                }

            }
        }
    }
    /**
     * Checks Blue, Pink and Turquoise in that order against both arguments, and the first match
     * sets the theme; Pink uses AppTheme. With no match, the activity keeps its default theme.
     * Navigation and status bar colours are set only on API 21 and later, where those Window
     * methods exist. Exceptions are logged, not thrown.
     */
    public void setThemeUi(String color,String colourr)
    {
        try
        {
            if(color.equals("Blue")||color.equalsIgnoreCase("Blue") || "Blue".equals(colourr)||"Blue".equalsIgnoreCase(colourr))
            {
                this.setTheme(R.style.ThemeBlue);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                {
                    Window window = this.getWindow();
                    window.setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlue));
                    window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlue));
                }
            }
            else if(color.equals("Pink")||color.equalsIgnoreCase("Pink") ||"Pink".equals(colourr)||"Pink".equalsIgnoreCase(colourr))
            {
                this.setTheme(R.style.AppTheme);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                {
                    Window window = this.getWindow();
                    window.setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
                    window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                }
            }
            else if(color.equals("Turquoise")||color.equalsIgnoreCase("Turquoise") ||"Turquoise".equals(colourr)||"Turquoise".equalsIgnoreCase(colourr))
            {
                this.setTheme(R.style.ThemeTurquoise);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                {
                    Window window = this.getWindow();
                    window.setNavigationBarColor(getResources().getColor(R.color.colorPrimaryTurquoise));
                    window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkTurquoise));
                }
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            Log.e("ERRSETTHEMUI", "" + ex.getMessage());
        }
    }
}
