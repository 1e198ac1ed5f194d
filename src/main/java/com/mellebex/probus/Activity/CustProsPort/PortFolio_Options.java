/*
 * Shows a customer's portfolio menu of nine categories, each labelled with a count fetched from a
 * web service, and opens the matching detail screen when one is tapped. onCreate applies a colour
 * theme taken from saved preferences or the launching intent, wires up the toolbar,
 * swipe-to-refresh and list clicks, then starts ShowCustomerPortFolioCountAsync. That task runs
 * showCustomerPortFolioCountParsing off the main thread. The parse posts the customer code, reads
 * the XML reply and stores each count in a string field. onPostExecute then reads those shared
 * fields on the UI thread to build the list titles, and each swipe refresh repeats the same
 * sequence.
 */
package com.mellebex.probus.Activity.CustProsPort;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.mellebex.probus.Activity.Portfolio.Account_statemnt;
import com.mellebex.probus.Activity.Portfolio.Active_claim;
import com.mellebex.probus.Activity.Portfolio.Health_claim;
import com.mellebex.probus.Activity.Portfolio.Pending_policies_life;
import com.mellebex.probus.Activity.Portfolio.Pending_policies_nonLife;
import com.mellebex.probus.Activity.Portfolio.PortFolio_Life;
import com.mellebex.probus.Activity.Portfolio.Portfolio_nonLife;
import com.mellebex.probus.Activity.Portfolio.Upcoming_Renewels_non_life;
import com.mellebex.probus.Activity.Portfolio.Upcoming_renew_life;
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

/**
 * Receives the customer code, display name and theme colour as intent extras, and passes the same
 * three extras on to every detail screen it opens.
 */
public class PortFolio_Options extends AppCompatActivity
{
    Toolbar toolbar_activity;
    SwipeRefreshLayout mSwipeRefreshLayout;
    ListView lv;
    ProgressDialog pd;
    ArrayAdapter<String> adapter;
    /**
     * auto_id is sent to the service as CustCode and forwarded to detail screens, name becomes the
     * toolbar title, and colour is the theme name from the launching intent.
     */
    String auto_id,name,colour;
    /**
     * Theme name saved under "color" in the isRegistered preferences; each theme branch tests it
     * before colour, and onCreate writes back whichever theme matched.
     */
    String color="";
    /**
     * Base address read from preferences; the count request appends /GetCustPortFolioCount to it.
     */
    String service_url_service="";
    /**
     * Raw response body from the last request, with its lines joined without separators.
     */
    String returnedResponse= null;

    /**
     * Count strings filled by the parse step and read by onPostExecute. They start as null, so a
     * count the reply never supplied shows as "(null)" in its title. They are never reset, so a
     * refresh that fails keeps the previous values on screen.
     */
    String ProfileReportNonLifeIndex1Count=null;
    String ProfileReportLifeIndex2Count=null;
    String UpComingRenewalsNonLifeIndex3Count=null;
    String UpComingRenewalsLifeIndex4Count=null;
    String ActiveClaimsNonLifeIndex5Count=null;
    String PendingPoliciesNonLifeIndex6Count=null;
    String PendingPoliciesLifeIndex7Count=null;
    String PendingEndorsmentNonLifeIndex8=null;

    /**
     * These two counts appear as items 9 and 6 of the list, so list order does not follow the
     * index numbers in the field names.
     */
    String CustomerAccountNonLifeIndex10Count=null;
    String HealthActiveClaimsNonLifeIndex11Count=null;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null for any extra the caller did not put.
        Intent intent=getIntent();
        auto_id = intent.getStringExtra("auto_id");
        name = intent.getStringExtra("name");
        colour = intent.getStringExtra("ThemeColor");

        // The saved theme and the service address both come from the same private preference file
        // that onCreate later updates with the matched theme.
        SharedPreferences sp = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
        color = sp.getString("color", "");
        service_url_service = sp.getString("service_url_service", "");

        try
        {
            // The theme must be set before setContentView, or the layout inflates with the default
            // theme; a failure is only logged so the screen still opens.
            setThemeUi(color,colour);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e("PENDPOLLIFERR",""+e.getMessage());
        }
        setContentView(R.layout.cust_list);

        // Forces a white window background whichever theme was applied.
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sysGreen, R.color.sysBlue, R.color.sysRed, R.color.sysYellow);

        toolbar_activity=(Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar_activity);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(name);
        // The toolbar's navigation button closes the screen with the same slide animation as the
        // back key.
        toolbar_activity.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
                overridePendingTransition(R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom);
            }
        });

        // Pulling down reruns the whole fetch; because the layout is already refreshing at that
        // point, onPreExecute skips the progress dialog.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                new ShowCustomerPortFolioCountAsync().execute();
            }
        });

        lv = (ListView) findViewById(android.R.id.list);

        // Each branch accepts either the saved or the intent value, case-insensitively, and the
        // branches are tried in the order Blue, Pink, Turquoise. For example, saved "Pink" with
        // intent "blue" picks Blue, because the Blue branch is tested first. A match sets the
        // divider to that theme's primary colour and saves the canonical name. If nothing matches,
        // the default divider stays and nothing is saved.
        if (color.equals("Blue") || color.equalsIgnoreCase("Blue") || colour.equals("Blue") || colour.equalsIgnoreCase("Blue"))
        {
            lv.setDivider(new ColorDrawable(this.getResources().getColor(R.color.colorPrimaryBlue)));
            lv.setDividerHeight(1);

            SharedPreferences.Editor editor = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE).edit();
            editor.putString("color", "Blue");
            editor.commit();
        }
        else if (color.equals("Pink") || color.equalsIgnoreCase("Pink") || colour.equals("Pink") || colour.equalsIgnoreCase("Pink"))
        {
            lv.setDivider(new ColorDrawable(this.getResources().getColor(R.color.colorPrimary)));
            lv.setDividerHeight(1);

            SharedPreferences.Editor editor = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE).edit();
            editor.putString("color", "Pink");
            editor.commit();
        }
        else if (color.equals("Turquoise") || color.equalsIgnoreCase("Turquoise") || colour.equals("Turquoise") || colour.equalsIgnoreCase("Turquoise"))
        {
            lv.setDivider(new ColorDrawable(this.getResources().getColor(R.color.colorPrimaryTurquoise)));
            lv.setDividerHeight(1);

            SharedPreferences.Editor editor = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE).edit();
            editor.putString("color", "Turquoise");
            editor.commit();
        }
        // Initial load; the list stays empty until onPostExecute sets its adapter.
        new ShowCustomerPortFolioCountAsync().execute();

        // Positions follow the order of the titles built in onPostExecute, so 0 to 8 map to the
        // nine entries; reordering one side means changing the other to match.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Intent intent = null;
                switch (position)
                {
                    case 0:

                        intent=new Intent(PortFolio_Options.this,Portfolio_nonLife.class);
                        // Every case forwards the intent's colour value, not the theme name that
                        // was matched and saved.
                        intent.putExtra("auto_id",auto_id);
                        intent.putExtra("name",name);
                        intent.putExtra("ThemeColor",colour);

                        break;
                    case 1:

                        intent = new Intent(PortFolio_Options.this, PortFolio_Life.class);
                        intent.putExtra("auto_id",auto_id);
                        intent.putExtra("name",name);
                        intent.putExtra("ThemeColor",colour);

                        break;
                    case 2:
                        intent = new Intent(PortFolio_Options.this, Upcoming_Renewels_non_life.class);
                        intent.putExtra("auto_id",auto_id);
                        intent.putExtra("name",name);
                        intent.putExtra("ThemeColor",colour);

                        break;
                    case 3:
                        intent = new Intent(PortFolio_Options.this, Upcoming_renew_life.class);
                        intent.putExtra("auto_id",auto_id);
                        intent.putExtra("name",name);
                        intent.putExtra("ThemeColor",colour);

                        break;
                    case 4:
                        intent = new Intent(PortFolio_Options.this, Active_claim.class);
                        intent.putExtra("auto_id",auto_id);
                        intent.putExtra("name",name);
                        intent.putExtra("ThemeColor",colour);

                        break;
                    case 5:
                        intent = new Intent(PortFolio_Options.this, Health_claim.class);
                        intent.putExtra("auto_id",auto_id);
                        intent.putExtra("name",name);
                        intent.putExtra("ThemeColor",colour);

                        break;
                    case 6:
                        intent = new Intent(PortFolio_Options.this, Pending_policies_nonLife.class);
                        intent.putExtra("auto_id",auto_id);
                        intent.putExtra("name",name);
                        intent.putExtra("ThemeColor",colour);

                        break;
                    case 7:
                        intent = new Intent(PortFolio_Options.this, Pending_policies_life.class);
                        intent.putExtra("auto_id",auto_id);
                        intent.putExtra("name",name);
                        intent.putExtra("ThemeColor",colour);

                        break;

                    case 8:
                        intent = new Intent(PortFolio_Options.this, Account_statemnt.class);
                        intent.putExtra("auto_id",auto_id);
                        intent.putExtra("name",name);
                        intent.putExtra("ThemeColor",colour);

                        break;
                }
                startActivity(intent);

            }
        });
    }

    /**
     * Runs on the background thread. It performs a blocking form POST with CustCode set to
     * auto_id, reads the whole body, and copies each count from the XML into its field. It touches
     * no views and leaves all display to onPostExecute.
     */
    private void showCustomerPortFolioCountParsing()
    {
        // A new client is made for each call; the finally block shuts its connection manager down
        // whether the request succeeds or throws.
        HttpClient client = new DefaultHttpClient();
        try
        {
            HttpContext localContext = new BasicHttpContext();
            HttpPost httpPost= new HttpPost(service_url_service+"/GetCustPortFolioCount");

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("CustCode",auto_id));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            // Blocking network call, which is why this method has to stay off the main thread.
            HttpResponse resp = client.execute(httpPost,localContext);

            Log.e("contact person ","contact person "+resp);

            // The body is decoded as UTF-8 and read line by line; the lines are appended without
            // separators, so a reply split across lines becomes one string.
            BufferedReader rd = new BufferedReader(new InputStreamReader(resp.getEntity().getContent(), "UTF-8"));

            StringBuffer result = new StringBuffer("");
            String line = "";
            try
            {
                while ((line = rd.readLine()) != null)
                {
                    result.append(line);
                }
            }
            finally
            {
                rd.close();
            }

            String r = result.toString();
            System.out.println(r);
            // Kept in a field as well as the local variable, so the raw reply is still available
            // after the method returns.
            returnedResponse=r;
            Log.i("Response Length", "" + r.length());

            // The response is only parsed when the request itself succeeded
            try
            {
                Element doc = BasicUtility.getDocElement(returnedResponse);
                // Every CustPortFolioCount element is visited. If the reply holds more than one,
                // the later element's values overwrite the earlier ones; if it holds none, every
                // field keeps its old value.
                NodeList nList = doc.getElementsByTagName("CustPortFolioCount");

                if (nList != null && nList.getLength() > 0)
                {
                    for (int i = 0; i < nList.getLength(); i++)
                    {
                        Element element = (Element) nList.item(i);
                        // item(0) is null when a tag is absent from this element; the per-field
                        // try blocks below absorb the resulting exception.
                        Element profileReportNonLifeIndex1 = (Element) element.getElementsByTagName("GetProfileReportNonLifeIndex1Count").item(0);
                        Element profileReportLifeIndex2 = (Element) element.getElementsByTagName("GetProfileReportLifeIndex2Count").item(0);
                        Element upComingRenewalsNonLifeIndex3 = (Element) element.getElementsByTagName("GetUpComingRenewalsNonLifeIndex3Count").item(0);
                        Element upComingRenewalsLifeIndex4 = (Element) element.getElementsByTagName("GetUpComingRenewalsLifeIndex4Count").item(0);
                        Element activeClaimsNonLifeIndex5 = (Element) element.getElementsByTagName("GetActiveClaimsNonLifeIndex5Count").item(0);
                        Element pendingPoliciesNonLifeIndex6 = (Element) element.getElementsByTagName("GetPendingPoliciesNonLifeIndex6Count").item(0);
                        Element pendingPoliciesLifeIndex7 = (Element) element.getElementsByTagName("GetPendingPoliciesLifeIndex7Count").item(0);
                        Element pendingEndorsmentNonLifeIndex8 = (Element) element.getElementsByTagName("GetPendingEndorsmentNonLifeIndex8").item(0);
                        Element customerAccountNonLifeIndex10 = (Element) element.getElementsByTagName("GetCustomerAccountNonLifeIndex10Count").item(0);
                        Element healthActiveClaimsNonLifeIndex11 = (Element) element.getElementsByTagName("GetHealthActiveClaimsNonLifeIndex11Count").item(0);

                        // Each count has its own try, so a missing or empty tag leaves only that
                        // one field unchanged while the rest are still read. An empty tag has no
                        // first child and throws on getNodeValue.
                        try
                        {
                            String str_GetProfileReportNonLifeIndex1Count = profileReportNonLifeIndex1.getFirstChild().getNodeValue();
                            Log.e("ProfReportNonLifeIndex1", "" + str_GetProfileReportNonLifeIndex1Count);

                            // The field is overwritten only with a non-null value; otherwise the
                            // earlier count stays.
                            if (str_GetProfileReportNonLifeIndex1Count != null) {
                                ProfileReportNonLifeIndex1Count = str_GetProfileReportNonLifeIndex1Count;
                            }
                        }catch (Exception e){

                        }

                        try
                        {

                            String str_GetProfileReportLifeIndex2Count = profileReportLifeIndex2.getFirstChild().getNodeValue();
                            Log.e("ProfileReportLifeIndex2", " " + str_GetProfileReportLifeIndex2Count);

                            if (str_GetProfileReportLifeIndex2Count != null)
                            {
                                ProfileReportLifeIndex2Count = str_GetProfileReportLifeIndex2Count;
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();

                        }

                        try {
                            String str_GetUpComingRenewalsNonLifeIndex3Count = upComingRenewalsNonLifeIndex3.getFirstChild().getNodeValue();
                            Log.e("UpCRenewaonLifeIndex3", " " + str_GetUpComingRenewalsNonLifeIndex3Count);

                            if (str_GetUpComingRenewalsNonLifeIndex3Count != null) {
                                UpComingRenewalsNonLifeIndex3Count = str_GetUpComingRenewalsNonLifeIndex3Count;
                            }
                        }catch (Exception e){

                        }

                        try {
                            String str_GetUpComingRenewalsLifeIndex4Count = upComingRenewalsLifeIndex4.getFirstChild().getNodeValue();
                            Log.e("UpCoRenewLifeIndex4", " " + str_GetUpComingRenewalsLifeIndex4Count);

                            if (str_GetUpComingRenewalsLifeIndex4Count != null) {
                                UpComingRenewalsLifeIndex4Count = str_GetUpComingRenewalsLifeIndex4Count;
                            }
                        }catch (Exception e){

                        }


                        try {
                            String str_GetActiveClaimsNonLifeIndex5Count = activeClaimsNonLifeIndex5.getFirstChild().getNodeValue();
                            Log.e("ActClaimsNonLifeIndex5", "" + str_GetActiveClaimsNonLifeIndex5Count);
                            if (str_GetActiveClaimsNonLifeIndex5Count != null) {
                                ActiveClaimsNonLifeIndex5Count = str_GetActiveClaimsNonLifeIndex5Count;
                            }
                        }catch (Exception e){

                        }


                        try {
                            String str_GetPendingPoliciesNonLifeIndex6Count = pendingPoliciesNonLifeIndex6.getFirstChild().getNodeValue();

                            if (str_GetPendingPoliciesNonLifeIndex6Count != null)
                            {
                                PendingPoliciesNonLifeIndex6Count = str_GetPendingPoliciesNonLifeIndex6Count;

                            }
                        }catch (Exception e){

                        }

                        try
                        {

                            String Str_GetPendingPoliciesLifeIndex7Count = pendingPoliciesLifeIndex7.getFirstChild().getNodeValue();
                            Log.e("PendoliciesLifeIndex7", "" + Str_GetPendingPoliciesLifeIndex7Count);

                            if (Str_GetPendingPoliciesLifeIndex7Count != null)
                            {
                                PendingPoliciesLifeIndex7Count = Str_GetPendingPoliciesLifeIndex7Count;
                            }
                        }
                        catch (Exception e)
                        {

                        }

                        try {
                            String str_GetPendingEndorsmentNonLifeIndex8 = pendingEndorsmentNonLifeIndex8.getFirstChild().getNodeValue();
                            Log.e("PendEndorsNonLifeIndex8", " " + str_GetPendingEndorsmentNonLifeIndex8);

                            if (str_GetPendingEndorsmentNonLifeIndex8 != null) {
                                PendingEndorsmentNonLifeIndex8 = str_GetPendingEndorsmentNonLifeIndex8;
                            }

                        }catch (Exception e){

                        }

                        try {
                            String str_GetCustomerAccountNonLifeIndex10 = customerAccountNonLifeIndex10.getFirstChild().getNodeValue();
                            Log.e("CustAccNonLifeIndex10", "" + str_GetCustomerAccountNonLifeIndex10);

                            if (str_GetCustomerAccountNonLifeIndex10 != null) {
                                CustomerAccountNonLifeIndex10Count = str_GetCustomerAccountNonLifeIndex10;
                            }
                        }catch (Exception e){

                        }

                        try {
                            String str_GetHealthActiveClaimsNonLifeIndex11 = healthActiveClaimsNonLifeIndex11.getFirstChild().getNodeValue();
                            Log.e("HeactClaiNonLifeIndex11", "" + str_GetHealthActiveClaimsNonLifeIndex11);

                            if (str_GetHealthActiveClaimsNonLifeIndex11 != null) {
                                HealthActiveClaimsNonLifeIndex11Count = str_GetHealthActiveClaimsNonLifeIndex11;
                            }
                        }catch (Exception e){

                        }


                    }
                }

            }

            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("Error Elements", "" + e.getMessage());
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e("Parsing Erro", "" + e.getMessage());
        }
        finally
        {
            client.getConnectionManager().shutdown();
        }
    }

    @Override
    public void onBackPressed()
    {
        // The transition override runs right after finish, so it replaces the default exit
        // animation with the slide used by the toolbar button.
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.abc_slide_in_top, R.anim.abc_slide_out_bottom);
    }
    /**
     * Applies the theme style and, where supported, the status and navigation bar colours. It uses
     * the same matching rules as the divider selection in onCreate, so the theme and divider
     * agree. If no name matches, nothing changes. Any exception is logged and the default theme
     * stays.
     */
    public void setThemeUi(String color,String colorchnage)
    {
        try
        {
            if (color.equals("Blue") || color.equalsIgnoreCase("Blue") || colorchnage.equals("Blue") || colorchnage.equalsIgnoreCase("Blue"))
            {
                setTheme(R.style.ThemeBlue);
                // setNavigationBarColor and setStatusBarColor exist only from API 21, hence the
                // version check.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlue));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlue));
                }

            }
            else if (color.equals("Pink") || color.equalsIgnoreCase("Pink") || colorchnage.equals("Pink") || colorchnage.equalsIgnoreCase("Pink"))
            {
                setTheme(R.style.AppTheme);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                }
            }
            else if (color.equals("Turquoise") || color.equalsIgnoreCase("Turquoise") || colorchnage.equals("Turquoise") || colorchnage.equalsIgnoreCase("Turquoise"))
            {
                setTheme(R.style.ThemeTurquoise);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP)
                {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryTurquoise));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkTurquoise));
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e("ERRSETTHEMUI",""+e.getMessage());
        }

    }

    /**
     * Takes no input and returns no result: the fields written in doInBackground are what
     * onPostExecute reads, and AsyncTask runs the two in that order.
     */
    private class ShowCustomerPortFolioCountAsync extends AsyncTask<Void,Void,Void>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // During a swipe refresh the layout's spinner already shows progress, so the dialog is
            // created only for a load not started by a swipe. The user may cancel it by back or by
            // touching outside.
            if (!mSwipeRefreshLayout.isRefreshing())
            {
                pd = ProgressDialog.show(PortFolio_Options.this, "Please wait", "Loading");
                pd.setCancelable(true);
                pd.setCanceledOnTouchOutside(true);
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            try
            {
                // Any exception escaping the parse is logged, and the task still goes on to
                // onPostExecute with whatever counts the fields hold.
                showCustomerPortFolioCountParsing();
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("AsyncInBackerr",""+e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // pd holds the dialog from the first load; a swipe refresh creates no new one, so this
            // check avoids dismissing a dialog already closed.
            if (pd.isShowing())
            {
                pd.dismiss();
            }
            try
            {
                // Titles are numbered 1 to 9, and their order is tied to the click switch. Item 6
                // shows the health claim count and item 9 the account count. A null count prints
                // as "null" through string concatenation, e.g. "1. GI Policies (null)".
                String[] titles = new String[]{"1. GI Policies (" + ProfileReportNonLifeIndex1Count + ")", "2. LI Policies (" + ProfileReportLifeIndex2Count + ")",
                        "3. UpComing Renewals (" + UpComingRenewalsNonLifeIndex3Count + ")", "4. Premium Reminders (" + UpComingRenewalsLifeIndex4Count + ")",
                        "5. NonHealth Claims (" + ActiveClaimsNonLifeIndex5Count + ")", "6. Health Claims (" + HealthActiveClaimsNonLifeIndex11Count + ")",
                        "7. Unconfirmed Placements (GI) (" + PendingPoliciesNonLifeIndex6Count + ")",
                        "8. Unconfirmed Placements (LI) (" + PendingPoliciesLifeIndex7Count + ")", "9. Account Statement (" + CustomerAccountNonLifeIndex10Count + ")",};

                // A fresh adapter on each run replaces the previous list contents; the list_text
                // row layout supplies the tv_titles_single text view.
                adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_text, R.id.tv_titles_single, titles);
                lv.setAdapter(adapter);

                // Stops the swipe spinner whether or not this run was started by a swipe.
                mSwipeRefreshLayout.setRefreshing(false);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("On Post Exe Error",""+e.getMessage());
            }

        }
    }

}
