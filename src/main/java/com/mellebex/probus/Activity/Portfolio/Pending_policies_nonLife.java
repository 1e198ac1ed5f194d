/*
 * Shows a customer's unconfirmed general-insurance placements in a list and opens an update screen
 * for a tapped row. onCreate applies the theme taken from saved preferences or the ThemeColor
 * extra, reads the device's Android ID and GPS position, then starts
 * ShowPortFolioPendingNonLifePolicyAsyncTask. The task's background step calls
 * customer_list_parsing, which posts auto_id as CustCode to the service, parses the XML reply into
 * Pending_Nonlife_pojo records and stores them in the list held by BasicUtility. onPostExecute
 * then binds that list to the ListView through Pending_nonlife_adapter, or shows a no-data message
 * when it is empty. In both cases it passes the user, device id and position to LocationDetector
 * when location can be read.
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

import com.mellebex.probus.Adapter.Pending_nonlife_adapter;
import com.mellebex.probus.Location.GPSTracker;
import com.mellebex.probus.Location.LocationDetector;
import com.mellebex.probus.PojoModel.Pending_Nonlife_pojo;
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
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Activity state lives in plain fields: settings and intent extras set in onCreate, location
 * values read before the task starts, and the selected row's values written by the item click
 * listener.
 */
public class Pending_policies_nonLife extends AppCompatActivity {

    /**
     * These hold the fields of the row last tapped, copied from its Pending_Nonlife_pojo just
     * before the update screen is opened.
     */
    String username,auto_id,cno,customer_name,ins_no, pol_type,cover_no,pol_no,exp_date,gross_premium,insurer,strtDAte;
    Pending_nonlife_adapter adapter;
    TextView tv_dta;
    String service_url;
    ProgressDialog progressDialog;
    ListView lv;
    /**
     * Raw reply body from the service, with all lines joined and no separators, kept after
     * customer_list_parsing returns.
     */
    String returnedResponse="";
    LinearLayout ll_dta;
    /**
     * color is the theme name stored in preferences, so it defaults to an empty string and is
     * never null; name is read from the intent but not used elsewhere in this class.
     */
    String name,color="";
    Button btn_add;
    GPSTracker gps;
    /**
     * Text forms of lati and longi, built once in onCreate and reused for each LocationDetector
     * call.
     */
    String lat,longs;
    double lati,longi;
    /**
     * colour comes from the ThemeColor extra and may be null, which is why the theme checks call
     * equals on the literal, not on colour.
     */
    String imei,colour=null;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Settings come from the "isRegistered" preferences file; username and service_url default
        // to empty strings when not yet stored.
        SharedPreferences prefs = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
        username = prefs.getString("username","");
        service_url = prefs.getString("service_url_service","");
        color=prefs.getString("color","");
        Intent iv=getIntent();
        auto_id=iv.getStringExtra("auto_id");
        name=iv.getStringExtra("name");
        colour=iv.getStringExtra("ThemeColor");
        try {
            // setThemeUi must run before setContentView, because a theme set with setTheme only
            // affects views inflated after it.
            setThemeUi(color,colour);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("PENDPOLNONLIFEERR",(""+e.getMessage()));
        }
        setContentView(R.layout.listview_alternate);
        View v=getWindow().getDecorView();
        v.setBackgroundColor(Color.WHITE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        
        setSupportActionBar(toolbar);
        
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              
                finish();
            }
        });
        getSupportActionBar().setTitle("Unconfirmed Placements (GI)");
        lv=(ListView)findViewById(android.R.id.list);
        tv_dta=(TextView)findViewById(R.id.tv_list_dtat);
        ll_dta=(LinearLayout)findViewById(R.id.ll_data);
        btn_add=(Button)findViewById(R.id.btn_add_multi);


        //************* setting list view divider color according to the theme selected by user
        if(color.equals("Blue")||color.equalsIgnoreCase("Blue")||"Blue".equals(colour)||"Blue".equalsIgnoreCase(colour)) {
            lv.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimaryBlue)));
            lv.setDividerHeight(1);
            btn_add.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlue));
            // The chosen theme name is written back to preferences, so a value that came only from
            // the intent becomes the stored default for later screens.
            SharedPreferences.Editor editor = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE).edit();
            editor.putString("color","Blue");
            editor.commit();
        }else if(color.equals("Pink")||color.equalsIgnoreCase("Pink")||"Pink".equals(colour)||"Pink".equalsIgnoreCase(colour)) {
            lv.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
            lv.setDividerHeight(1);
            btn_add.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            SharedPreferences.Editor editor = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE).edit();
            editor.putString("color","Pink");
            editor.commit();
        }else if(color.equals("Turquoise")||color.equalsIgnoreCase("Turquoise")||"Turquoise".equals(colour)||"Turquoise".equalsIgnoreCase(colour)) {
            lv.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimaryTurquoise)));
            lv.setDividerHeight(1);
            btn_add.setBackgroundColor(getResources().getColor(R.color.colorPrimaryTurquoise));
            SharedPreferences.Editor editor = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE).edit();
            editor.putString("color","Turquoise");
            editor.commit();
        }
        //**************** End of list view divider color setting

        //************** Hiding the multiple add button
        if(btn_add.getVisibility() == btn_add.VISIBLE) {
            btn_add.setVisibility(View.GONE);
        }

        TelephonyManager tManager = (TelephonyManager) getApplicationContext().getSystemService(getApplicationContext().TELEPHONY_SERVICE);

        // Without READ_PHONE_STATE, onCreate returns here: no device id or location is read and
        // the loading task never starts, so the list stays empty.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The device id sent to LocationDetector is the Settings.Secure ANDROID_ID, not a
        // telephony identifier.
        imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        gps = new GPSTracker(Pending_policies_nonLife.this);
        // When location cannot be read, the settings alert is shown and lati and longi keep their
        // default of 0.0, so lat and longs become "0.0".
        if(gps.canGetLocation()){
            lati = gps.getLatitude();
            longi = gps.getLongitude();

        }else
        {
            gps.showSettingsAlert();
        }
        lat=String.valueOf(lati);
        longs=String.valueOf(longi);
        //*********** async task for getting the data
        new ShowPortFolioPendingNonLifePolicyAsyncTask().execute();
    }
    /**
     * This runs on the AsyncTask's background thread. It fills the list shared through
     * BasicUtility, which onPostExecute then reads. The list is cleared after the response has
     * been read, or when the request throws.
     */
    private void customer_list_parsing()
    {
        HttpClient httpClient = new DefaultHttpClient();
        try {
            BasicHttpContext httpContext = new BasicHttpContext();
            // The request is a form-encoded POST with one field, CustCode, set to the auto_id
            // extra.
            HttpPost httpPost = new HttpPost(service_url+"/GetPendingPoliciesNonLifeIndex6");
            List nameValuePairs = new ArrayList();
            nameValuePairs.add(new BasicNameValuePair("CustCode", auto_id));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost, httpContext);
            Log.e("The customer is: ","The Response before converting to String ++++++++++ " + response);
            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            String sResponse;
            StringBuffer s = new StringBuffer("");
            // readLine strips line breaks, so a multi-line XML reply is rebuilt as one line; the
            // XML parser still accepts this.
            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }
            returnedResponse = s.toString();

            // the response is only parsed when the request succeeded
            try
            {
                // Clearing here, after the body was read, drops records from any earlier load. A
                // reply with no matching elements therefore leaves the list empty, and the no-data
                // message is shown.
                BasicUtility.Pending_policies_NonLife_list().clear();
                Element docElement = BasicUtility.getDocElement(returnedResponse);
                // Each PendingPoliciesNonLifeIndex6 element in the reply becomes one
                // Pending_Nonlife_pojo, added in document order.
                NodeList nodeList = docElement.getElementsByTagName("PendingPoliciesNonLifeIndex6");
                int listcount = nodeList.getLength();
                if (nodeList != null && nodeList.getLength() > 0) {
                    for (int i = 0; i < nodeList.getLength(); i++) {

                        Pending_Nonlife_pojo pending_pojo = new Pending_Nonlife_pojo();
                        Element e = (Element) nodeList.item(i);
                        // item(0) is null when a child tag is missing. The getFirstChild call
                        // below then throws a NullPointerException, which the field's own try
                        // block catches, so the setter is skipped and that field stays unset.
                        Element cNo1 = (Element) e.getElementsByTagName("CNo").item(0);
                        Element CustomerName1 = (Element) e.getElementsByTagName("CustomerName").item(0);
                        Element InstNo1 = (Element) e.getElementsByTagName("InstNo").item(0);
                        Element PolType1 = (Element) e.getElementsByTagName("PolType").item(0);
                        Element CoverNo1 = (Element) e.getElementsByTagName("CoverNo").item(0);
                        Element PolNo1 = (Element) e.getElementsByTagName("PolNo").item(0);
                        Element StartDate1 = (Element) e.getElementsByTagName("StartDate").item(0);
                        Element ExpDate1 = (Element) e.getElementsByTagName("ExpDate").item(0);
                        Element GrossPrem1 = (Element) e.getElementsByTagName("GrossPrem").item(0);
                        Element Insurer1 = (Element) e.getElementsByTagName("Insurer").item(0);
                        // getElementsByTagName on e searches only its descendants, so this finds a
                        // nested element with the same name, not e itself. When none exists, the
                        // matching block below skips the setter.
                        Element PendPoliNonLifeIndex61 = (Element) e.getElementsByTagName("PendingPoliciesNonLifeIndex6").item(0);
                        // -- cno
                        try
                        {
                            // An empty element such as <CNo/> has no first child, so it is handled
                            // like a missing tag and the field is not set.
                            String cno = cNo1.getFirstChild().getNodeValue();
                            Log.e("CNo","CNo  "+cno);
                            if (cno != null) {
                                pending_pojo.setCNo(cno);
                            }
                        }catch (Exception e1){

                        }

                        try
                        {
                            String CustomerName = CustomerName1.getFirstChild().getNodeValue();
                            Log.e("CustomerName","CustomerName  "+CustomerName);
                            if (CustomerName != null) {
                                pending_pojo.setCustomerName(CustomerName);
                            }
                        }catch (Exception e1){
                            e1.printStackTrace();
                        }

                        try
                        {
                            String InstNo = InstNo1.getFirstChild().getNodeValue();
                            Log.e("InstNo","InstNo  "+InstNo);
                            if (InstNo != null) {
                                pending_pojo.setInstNo(InstNo);
                            }

                        }catch (Exception e1){
                            e1.printStackTrace();
                        }

                        try
                        {
                            String PolType = PolType1.getFirstChild().getNodeValue();
                            Log.e("PolType","PolType  "+PolType);
                            if (PolType != null) {
                                pending_pojo.setPolType(PolType);
                            }
                        }catch (Exception e1){

                        }



                        try
                        {
                            String CoverNo = CoverNo1.getFirstChild().getNodeValue();
                            Log.e("CoverNo","CoverNo  "+CoverNo);
                            if (CoverNo != null) {
                                pending_pojo.setCoverNo(CoverNo);
                            }

                        }catch (Exception e1){

                        }

                        try
                        {
                            String PolNo = PolNo1.getFirstChild().getNodeValue();
                            Log.e("PolNo","PolNo  "+PolNo);
                            if (PolNo != null) {
                                pending_pojo.setPolNo(PolNo);
                            }
                        }catch (Exception e1){

                        }

                        try
                        {
                            String StartDate = StartDate1.getFirstChild().getNodeValue();
                            Log.e("StartDate","StartDate  "+StartDate);
                            if (StartDate != null) {
                                pending_pojo.setStart_date(StartDate);
                            }
                        }catch (Exception e1){

                        }

                        try
                        {
                            String ExpDate = ExpDate1.getFirstChild().getNodeValue();
                            Log.e("ExpDate","ExpDate  "+ExpDate);
                            if (ExpDate != null) {
                                pending_pojo.setExpDate(ExpDate);
                            }
                        }catch (Exception e1){

                        }

                        try
                        {
                            String GrosPrem = GrossPrem1.getFirstChild().getNodeValue();
                            Log.e("GrossPrem","GrosPrem  "+GrosPrem);
                            if (GrosPrem != null) {
                                pending_pojo.setGrossPrem(GrosPrem);
                            }
                        }catch (Exception e1){

                        }

                        try
                        {
                            String Insurer = Insurer1.getFirstChild().getNodeValue();
                            Log.e("Insurer","Insurer  "+Insurer);
                            if (Insurer != null) {
                                pending_pojo.setInsurer(Insurer);
                            }
                        }catch (Exception e1){

                        }

                        try
                        {
                            String PendPoliNonLifeIndex6 = PendPoliNonLifeIndex61.getFirstChild().getNodeValue();
                            Log.e("PendPoliNonLifeIndex6","PendingPoliciesNonLifeIndex6  "+PendPoliNonLifeIndex6);
                            if (PendPoliNonLifeIndex6 != null) {
                                pending_pojo.setPendingPoliciesNonLifeIndex6(PendPoliNonLifeIndex6);
                            }
                        }catch (Exception e1){

                        }

                        // Every record element is added, even when all of its fields failed to
                        // parse. If the parse throws partway, the records already added stay in
                        // the list.
                        BasicUtility.Pending_policies_NonLife_list().add(pending_pojo);
                    }
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }catch(Exception e)
        {
            e.printStackTrace();
            // A failed request or unreadable body leaves an empty list, so onPostExecute shows the
            // no-data message rather than stale rows.
            BasicUtility.Pending_policies_NonLife_list().clear();
        }
        finally
        {
            // The connection manager is shut down in finally, so its connections are released
            // whether the request succeeded or threw.
            httpClient.getConnectionManager().shutdown();
        }


        // The click handler reads the row from lv's adapter, so it only fires for rows bound in
        // onPostExecute.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View view, int position,
                                    long arg3) {

                // getItemAtPosition returns the adapter's item, which here is the
                // Pending_Nonlife_pojo built from the XML for that row.
                Pending_Nonlife_pojo obj = (Pending_Nonlife_pojo) lv.getItemAtPosition(position);

                cno=obj.getCNo();
                customer_name=obj.getCustomerName();
                ins_no=obj.getInstNo();
                pol_type=obj.getPolType();
                cover_no=obj.getCoverNo();
                pol_no=obj.getPolNo();
                exp_date=obj.getExpDate();
                strtDAte=obj.getStart_date();
                gross_premium=obj.getGrossPrem();
                insurer=obj.getInsurer();


                // The extra keys below are what the update screen receives.
                String cno_str=cno.toString();
                String cust_nm=customer_name.toString();
                String pol_type_str=pol_type.toString();
                String pol_no_str=pol_no.toString();
                String cover_no_str=cover_no.toString();
                String ins_no_str=ins_no.toString();
                String start_date_str=strtDAte.toString();
                String exp_date_str=exp_date.toString();
                String gross_premium_str=gross_premium.toString();
                String insurer_str=insurer.toString();


                // The update screen gets every field of the row as a String extra, plus
                // ThemeColor, so it can apply the same theme as this screen.
                Intent op_pending_policies_indiv=new Intent(Pending_policies_nonLife.this,Pending_policies_nonLife_update.class);

                op_pending_policies_indiv.putExtra("cno",cno_str);
                op_pending_policies_indiv.putExtra("customer_name",cust_nm);
                op_pending_policies_indiv.putExtra("ins_no",ins_no_str);
                op_pending_policies_indiv.putExtra("pol_type",pol_type_str);
                op_pending_policies_indiv.putExtra("cover_no",cover_no_str);
                op_pending_policies_indiv.putExtra("pol_no",pol_no_str);
                op_pending_policies_indiv.putExtra("start_date",start_date_str);
                op_pending_policies_indiv.putExtra("exp_date",exp_date_str);
                op_pending_policies_indiv.putExtra("gross_premium",gross_premium_str);
                op_pending_policies_indiv.putExtra("insurer",insurer_str);
                // colour is forwarded as received, even when this screen's theme came from the
                // stored color; it can therefore be null.
                op_pending_policies_indiv.putExtra("ThemeColor",colour);
                startActivity(op_pending_policies_indiv);

            }
        });
    }
    /**
     * Sets the activity theme and, on Lollipop and above, the navigation and status bar colours.
     * The first of Blue, Pink or Turquoise that matches either argument wins. Pink uses the
     * default AppTheme. Unmatched names leave the manifest theme and system bar colours unchanged.
     */
    public void setThemeUi(String color,String colour) {
        try
        {
            if(color.equals("Blue")||color.equalsIgnoreCase("Blue")||"Blue".equals(colour)||"Blue".equalsIgnoreCase(colour))
            {
                setTheme(R.style.ThemeBlue);
                // setNavigationBarColor and setStatusBarColor exist only from API 21, so older
                // devices keep their default bar colours.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlue));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlue));
                }
            }else if(color.equals("Pink")||color.equalsIgnoreCase("Pink")||"Pink".equals(colour)||"Pink".equalsIgnoreCase(colour))
            {
                setTheme(R.style.AppTheme);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                }
            }else if(color.equals("Turquoise")||color.equalsIgnoreCase("Turquoise")||"Turquoise".equals(colour)||"Turquoise".equalsIgnoreCase(colour))
            {
                setTheme(R.style.ThemeTurquoise);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryTurquoise));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkTurquoise));
                }
            }
        }catch(Exception e)
        {
            e.printStackTrace();
            Log.e("ERRSETTHEMUI",(""+e.getMessage()));
        }
    }

    private class ShowPortFolioPendingNonLifePolicyAsyncTask extends AsyncTask<Void,Void,Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The dialog can be cancelled by back or an outside touch. This only hides it; the
            // background load keeps running, and onPostExecute still updates the list.
            progressDialog = ProgressDialog.show(Pending_policies_nonLife.this, "Wait", "Loading");
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
        }
        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Any exception escaping customer_list_parsing is caught here, so onPostExecute
                // always runs and sees whatever the list holds.
                customer_list_parsing();

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            // The dialog is dismissed only if still showing, since the user may already have
            // cancelled it.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // The shared BasicUtility list is the only channel from the background step: empty
            // means no records, a failed request or an empty reply.
            if (BasicUtility.Pending_policies_NonLife_list().isEmpty()){

                // ll_dta holds the no-data message and is made visible only in the empty case.
                if (ll_dta.getVisibility() == ll_dta.GONE) {
                    ll_dta.setVisibility(ll_dta.VISIBLE);
                }
                // The Tahoma font is loaded from the app's assets on each empty result and applied
                // to the message.
                Typeface typeface = Typeface.createFromAsset(getAssets(), "font/tahoma.ttf");
                // The location report runs only if GPS can give a position now. The position sent
                // is the one read in onCreate, which is "0.0" when it was unavailable then.
                if(gps.canGetLocation()){
                    new LocationDetector().execute(username,imei,lat,longs,service_url);
                }
                tv_dta.setTypeface(typeface);
                tv_dta.setText("No Unconfirmed Placements(GI) Found");
            }else {
                // The first visible row is read before the new adapter replaces the old one, then
                // restored; on the first load it is 0, so the list starts at the top.
                int currentPosition = lv.getFirstVisiblePosition();
                // The adapter is built over the BasicUtility list itself, the same list that
                // customer_list_parsing clears and refills.
                adapter = new Pending_nonlife_adapter(Pending_policies_nonLife.this, BasicUtility.Pending_policies_NonLife_list());
                lv.setAdapter(adapter);
                if (lv.getAdapter().getCount() != 0) {
                    lv.setSelection(currentPosition);
                }
                // Same location report as the empty branch, sent after the list is shown.
                if(gps.canGetLocation()){
                    new LocationDetector().execute(username,imei,lat,longs,service_url);
                }
            }
        }
    }
}
