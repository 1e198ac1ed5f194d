/*
 * Shows a customer's portfolio menu, a list of nine categories each labelled with a count from a
 * web service, and opens the matching screen when a row is tapped. onCreate reads the customer id,
 * name and theme from the launching intent, and the stored colour and service base URL from the
 * isRegistered preferences. It then applies the theme and starts ShowCustomerPortFolioCountAsync.
 * That task runs showCustomerPortFolioCountParsing off the main thread, which posts the id, reads
 * the XML reply and stores each count in a String field; onPostExecute then builds the list labels
 * from those fields. A swipe-to-refresh reruns the same task, and onListItemClick forwards the
 * same three intent values to the chosen screen.
 */
package com.mellebex.probus.Activity.CustProsPort;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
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
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class PortFolio_Options_Old extends ListActivity {

    ArrayAdapter<String> adapter;
    /**
     * Created only by onPreExecute when the load did not come from a swipe; onPostExecute
     * dismisses it.
     */
    ProgressDialog pd;
    /**
     * color is the theme name stored in preferences and colour is the one passed by the launching
     * activity. Each count field holds the text of the last reply and stays null until a value
     * arrives. A field is overwritten only by a non-null value, so a refresh whose reply lacks a
     * tag keeps the earlier count on screen.
     */
    String auto_id, name, colour, color = "", service_url_service = "", returnedResponse = null,ProfileReportNonLifeIndex1Count = null, ProfileReportLifeIndex2Count = null, UpComingRenewalsNonLifeIndex3Count =  null, UpComingRenewalsLifeIndex4Count = null, ActiveClaimsNonLifeIndex5Count = null, PendingPoliciesNonLifeIndex6Count = null, PendingPoliciesLifeIndex7Count = null;
    String PendingEndorsmentNonLifeIndex8 = null;
    String CustomerAccountNonLifeIndex10Count = null, HealthActiveClaimsNonLifeIndex11Count = null;
    ListView lv;

    /**
     * Its refreshing state tells onPreExecute whether the current load was started by a swipe.
     */
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same three extras are passed on unchanged to every screen opened from the list.
        Intent i = getIntent();
        auto_id = i.getStringExtra("auto_id");
        name = i.getStringExtra("name");
        colour = i.getStringExtra("ThemeColor");

        // service_url_service is the base that showCustomerPortFolioCountParsing puts in front of
        // the request path.
        SharedPreferences sp = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
        color = sp.getString("color", "");
        service_url_service = sp.getString("service_url_service", "");

        try {
            // The theme must be set before setContentView inflates the layout, or the new style
            // would not reach the views; a failure is only logged so the screen still opens.
            setThemeUi(color, colour);
        }catch (Exception ex){
            ex.printStackTrace();
            Log.e("PENDPOLLIFERR",""+ex.getMessage());
        }
        setContentView(R.layout.cust_list);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sysGreen, R.color.sysBlue, R.color.sysRed, R.color.sysYellow);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe starts a fresh task; since the layout is already refreshing,
                // onPreExecute skips the dialog and the swipe spinner shows progress until
                // onPostExecute stops it.
                new ShowCustomerPortFolioCountAsync().execute();
            }
        });

        lv = (ListView) findViewById(android.R.id.list);
        // Matching ignores case, and the stored colour and the intent colour are tested in the
        // same condition with Blue checked first. So a stored Pink with an intent value of blue
        // gives the Blue divider, and a stored Turquoise with intent Pink gives the Pink one.
        if (color.equals("Blue") || color.equalsIgnoreCase("Blue") || colour.equals("Blue") || colour.equalsIgnoreCase("Blue") ) {

            lv.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimaryBlue)));
            lv.setDividerHeight(1);

            SharedPreferences.Editor editor = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE).edit();
            // Writes the canonical spelling back, so an intent value of blue is stored as Blue and
            // becomes color on later launches; commit writes synchronously before continuing.
            editor.putString("color", "Blue");
            editor.commit();
        } else if (color.equals("Pink") || color.equalsIgnoreCase("Pink") || colour.equals("Pink") || colour.equalsIgnoreCase("Pink") ){

            lv.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
            lv.setDividerHeight(1);

            SharedPreferences.Editor editor = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE).edit();
            editor.putString("color", "Pink");
            editor.commit();
        } else if (color.equals("Turquoise") || color.equalsIgnoreCase("Turquoise") || colour.equals("Turquoise") || colour.equalsIgnoreCase("Turquoise") ){

            lv.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimaryTurquoise)));
            lv.setDividerHeight(1);

            SharedPreferences.Editor editor = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE).edit();
            editor.putString("color", "Turquoise");
            editor.commit();
        }


        // First load; later loads come only from the swipe listener above.
        new ShowCustomerPortFolioCountAsync().execute();

    }

    /**
     * Fetches the counts on a worker thread and rebuilds the list on the UI thread. A new instance
     * is created for each load because an AsyncTask can be executed only once.
     */
    private class ShowCustomerPortFolioCountAsync extends AsyncTask<Void, Void, Void>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // A swipe already shows its own spinner, so the modal dialog is shown only for the
            // load started from onCreate.
            if (!mSwipeRefreshLayout.isRefreshing()) {
            // Showing progress dialog before making http request
            pd = ProgressDialog.show(PortFolio_Options_Old.this, "Please wait", "Loading");
            // Cancelling the dialog only hides it; the task keeps running and still updates the
            // list.
            pd.setCancelable(true);
            pd.setCanceledOnTouchOutside(true);
        }

    }

    @Override
    protected Void doInBackground(Void... voids) {
        try {
            // Any failure is logged and the task still reaches onPostExecute, which then shows
            // whatever counts the fields hold.
            showCustomerPortFolioCountParsing();
        }catch (Exception ex){
            ex.printStackTrace();
            Log.e("AsyncInBackerr",""+ex.getMessage());
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);

        // Dismiss the progress dialog
        if (pd.isShowing())
            pd.dismiss();

        try{

            // Titles follow the order onListItemClick expects: row 5 is health claims from index
            // 11, and rows 6 and 7 are the unconfirmed placements from indexes 6 and 7. String
            // concatenation turns a count that never arrived into the text null, for example 2. LI
            // Policies (null).
            String[] titles = { "1. GI Policies (" + ProfileReportNonLifeIndex1Count + ")", "2. LI Policies (" + ProfileReportLifeIndex2Count + ")", "3. UpComing Renewals (" + UpComingRenewalsNonLifeIndex3Count + ")", "4. Premium Reminders (" + UpComingRenewalsLifeIndex4Count + ")", "5. NonHealth Claims (" + ActiveClaimsNonLifeIndex5Count + ")", "6. Health Claims (" + HealthActiveClaimsNonLifeIndex11Count + ")", "7. Unconfirmed Placements (GI) (" + PendingPoliciesNonLifeIndex6Count + ")", "8. Unconfirmed Placements (LI) (" + PendingPoliciesLifeIndex7Count + ")", "9. Account Statement (" + CustomerAccountNonLifeIndex10Count + ")"};
            // Each title is bound to the tv_titles_single view inside the list_text row layout.
            adapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.list_text, R.id.tv_titles_single, titles);
            setListAdapter(adapter);

            // Stops the swipe spinner only after the new adapter is in place, so the spinner ends
            // when the refreshed titles are visible.
            mSwipeRefreshLayout.setRefreshing(false);

        }catch(Exception ex){
            ex.printStackTrace();
            Log.e("On Post Exe Error",""+ex.getMessage());
        }
    }

}

    /**
     * Maps the tapped row to its screen. The cases follow the order of the titles built in
     * onPostExecute, so adding or reordering a title needs the same change here.
     */
    @Override
    public void onListItemClick(ListView lv, View view, int position,
                                long id) {
        Intent intent = null;

        switch (position) {
            case 0: {
                intent = new Intent(this, Portfolio_nonLife.class);
                intent.putExtra("auto_id", auto_id);
                intent.putExtra("name", name);
                intent.putExtra("ThemeColor", colour);
            }
            break;
            case 1: {
                intent = new Intent(this, PortFolio_Life.class);
                intent.putExtra("auto_id", auto_id);
                intent.putExtra("name", name);
                intent.putExtra("ThemeColor", colour);
            }
            break;
            case 2: {

                intent = new Intent(this, Upcoming_Renewels_non_life.class);
                intent.putExtra("auto_id", auto_id);
                intent.putExtra("name", name);
                intent.putExtra("ThemeColor", colour);
            }
            break;
            case 3: {

                intent = new Intent(this, Upcoming_renew_life.class);
                intent.putExtra("auto_id", auto_id);
                intent.putExtra("name", name);
                intent.putExtra("ThemeColor", colour);
            }
            break;
            case 4: {

                intent = new Intent(this, Active_claim.class);
                intent.putExtra("auto_id", auto_id);
                intent.putExtra("name", name);
                intent.putExtra("ThemeColor", colour);
            }
            break;

            // Row 5 is the sixth title, health claims, which uses the index 11 count rather than a
            // sixth index.
            case 5:{

                intent = new Intent(this, Health_claim.class);
                intent.putExtra("auto_id", auto_id);
                intent.putExtra("name", name);
                intent.putExtra("ThemeColor", colour);

            }
            break;

            case 6: {

                intent = new Intent(this, Pending_policies_nonLife.class);
                intent.putExtra("auto_id", auto_id);
                intent.putExtra("name", name);
                intent.putExtra("ThemeColor", colour);
            }
            break;

            case 7: {

                intent = new Intent(this, Pending_policies_life.class);
                intent.putExtra("auto_id", auto_id);
                intent.putExtra("name", name);
                intent.putExtra("ThemeColor", colour);
            }
            break;

            case 8: {

                intent = new Intent(this, Account_statemnt.class);
                intent.putExtra("auto_id", auto_id);
                intent.putExtra("name", name);
                intent.putExtra("ThemeColor", colour);
            }
            break;
        }

        startActivity(intent);
    }


    /**
     * Runs on the worker thread from doInBackground, so it must not touch views. It posts the
     * customer id, reads the reply into one string, then parses the counts into fields that
     * onPostExecute reads afterwards.
     */
    private void showCustomerPortFolioCountParsing() {

        HttpClient client = null;
        BufferedReader reader = null;
        try {

            String url = "/GetCustPortFolioCount";

            client = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();
            // The base URL and the path are joined as they are, so a base that ends in a slash
            // produces a double slash before GetCustPortFolioCount.
            HttpPost httpPost = new HttpPost(service_url_service + url);
            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            // The service receives the intent's customer id as the single form field CustCode.
            nameValuePairs.add(new BasicNameValuePair("CustCode", auto_id));

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = client.execute(httpPost, localContext);
            Log.e("contact person ", "contact person " + response);
            reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
            StringBuffer sb = new StringBuffer("");
            String line = "";
            // readLine drops line terminators, so a reply spread over several lines is joined into
            // one string with no separators between lines.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            System.out.println(sb.toString());
            returnedResponse = sb.toString();
            Log.i("Response Length",""+sb.toString().length());
        } catch (Exception e) {
            // Returning here skips parsing entirely, so returnedResponse and every count keep
            // their previous values, which the refresh then shows again.
            e.printStackTrace();
            Log.e("Parsing Erro",""+e.getMessage());
            // Nothing to parse when the request failed
            return;
        } finally {
            // The finally block also runs on the early return above, so the reader is closed and
            // the connection manager shut down on both paths.
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception ignored) {
                }
            }
            if (client != null)
                client.getConnectionManager().shutdown();
        }

        try {

            // Any exception from building the root element or from using it is caught by the outer
            // catch, and the counts keep whatever values they already had.
            Element docElement = BasicUtility.getDocElement(returnedResponse); //get the root element

            // getElementsByTagName searches all descendants, not only direct children of the root.
            NodeList list  = docElement.getElementsByTagName("CustPortFolioCount");

            if ( list!= null && list.getLength() > 0 ) {


                // If the reply holds several CustPortFolioCount elements, each one is read in turn
                // and the last one to supply a value for a count wins.
                for (int i = 0; i < list.getLength(); i++) {

                    Element e = (Element) list.item(i);

                    // item(0) returns null when a tag is absent; the null is only dereferenced
                    // inside the matching try below, so a missing tag skips just that count.
                    Element elementProfileReportNonLife = (Element) e.getElementsByTagName("GetProfileReportNonLifeIndex1Count").item(0);

                    Element elementProfileReportLife = (Element) e.getElementsByTagName("GetProfileReportLifeIndex2Count").item(0);

                    Element elementUpCommingRenewalsNonlife = (Element) e.getElementsByTagName("GetUpComingRenewalsNonLifeIndex3Count").item(0);

                    Element elementUpCommingRenewalsLife = (Element) e.getElementsByTagName("GetUpComingRenewalsLifeIndex4Count").item(0);

                    Element elementActiveClaims = (Element) e.getElementsByTagName("GetActiveClaimsNonLifeIndex5Count").item(0);

                    Element elementPendPolicNonlife = (Element) e.getElementsByTagName("GetPendingPoliciesNonLifeIndex6Count").item(0);

                    Element elementPendPolicesLife = (Element) e.getElementsByTagName("GetPendingPoliciesLifeIndex7Count").item(0);

                    Element elementPendEndorNonLife = (Element) e.getElementsByTagName("GetPendingEndorsmentNonLifeIndex8").item(0);

                    Element elementCustomerAcc = (Element) e.getElementsByTagName("GetCustomerAccountNonLifeIndex10Count").item(0);

                    Element elementHealthActClaim = (Element) e.getElementsByTagName("GetHealthActiveClaimsNonLifeIndex11Count").item(0);

                    try {
                        // getFirstChild is null for an empty element, which throws here and leaves
                        // the field unchanged; otherwise the text node's value, such as 4, becomes
                        // the count.
                        String ProfileReportNonLife1 = elementProfileReportNonLife.getFirstChild().getNodeValue();

                        Log.e("ProfReportNonLifeIndex1", "" + ProfileReportNonLife1);
                        if (ProfileReportNonLife1 != null)
                            this.ProfileReportNonLifeIndex1Count = ProfileReportNonLife1;
                    }catch (Exception ex){
                    }

                    try {
                        // Same pattern as above: a missing tag or an empty element only leaves the
                        // life policies count as it was.
                        String ProfileReportLife2 = elementProfileReportLife.getFirstChild().getNodeValue();

                        Log.e("ProfileReportLifeIndex2", " " + ProfileReportLife2);

                        if (ProfileReportLife2 != null)
                            this.ProfileReportLifeIndex2Count = ProfileReportLife2;
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }

                    try {
                        String UpCommingRenewalsNonlife3 = elementUpCommingRenewalsNonlife.getFirstChild().getNodeValue();

                        Log.e("UpCRenewaonLifeIndex3", " " + UpCommingRenewalsNonlife3);

                        if (UpCommingRenewalsNonlife3 != null)
                            this.UpComingRenewalsNonLifeIndex3Count = UpCommingRenewalsNonlife3;
                    }catch (Exception ex){
                    }

                    try {
                        String UpCoRenewLife4 = elementUpCommingRenewalsLife.getFirstChild().getNodeValue();

                        Log.e("UpCoRenewLifeIndex4", " " + UpCoRenewLife4);

                        if (UpCoRenewLife4 != null)
                            this.UpComingRenewalsLifeIndex4Count = UpCoRenewLife4;
                    }catch (Exception ex){
                    }

                    try {
                        String ActClaimsNonLife5 = elementActiveClaims.getFirstChild().getNodeValue();

                        Log.e("ActClaimsNonLifeIndex5", "" + ActClaimsNonLife5);

                        if (ActClaimsNonLife5 != null)
                            this.ActiveClaimsNonLifeIndex5Count = ActClaimsNonLife5;
                    }catch (Exception ex){
                    }

                    try {
                        String PendPoliesNonLife6 = elementPendPolicNonlife.getFirstChild().getNodeValue();

                        if (PendPoliesNonLife6 != null)
                            this.PendingPoliciesNonLifeIndex6Count = PendPoliesNonLife6;
                    }catch (Exception ex){
                    }

                    try {
                        String PendPolicesLife7 = elementPendPolicesLife.getFirstChild().getNodeValue();

                        Log.e("PendoliciesLifeIndex7", "" + PendPolicesLife7);

                        if (PendPolicesLife7 != null)
                            this.PendingPoliciesLifeIndex7Count = PendPolicesLife7;
                    }catch (Exception ex){
                    }

                    try {
                        String PendEndorsNonLife8 = elementPendEndorNonLife.getFirstChild().getNodeValue();

                        Log.e("PendEndorsNonLifeIndex8", " " + PendEndorsNonLife8);

                        if (PendEndorsNonLife8 != null)
                            this.PendingEndorsmentNonLifeIndex8 = PendEndorsNonLife8;
                    }catch (Exception ex){
                    }

                    try {
                        String CustomAccNonLife10 = elementCustomerAcc.getFirstChild().getNodeValue();

                        Log.e("CustAccNonLifeIndex10", "" + CustomAccNonLife10);

                        if (CustomAccNonLife10 != null)
                            this.CustomerAccountNonLifeIndex10Count = CustomAccNonLife10;
                    } catch (Exception ex) {
                    }

                    try {

                        // This value becomes the sixth title, Health Claims, and not a count at
                        // position 11.
                        String HeactClaiNonLife11 = elementHealthActClaim.getFirstChild().getNodeValue();
                        Log.e("HeactClaiNonLifeIndex11", "" + HeactClaiNonLife11);
                        if (HeactClaiNonLife11 != null)
                            this.HealthActiveClaimsNonLifeIndex11Count = HeactClaiNonLife11;

                    } catch (Exception ex) {
                    }

                }

            }

        } catch (Exception e) {

            e.printStackTrace();
            Log.e("Error Elements",""+e.getMessage());
        }
    }


    /**
     * Defers to the default behaviour, which finishes this activity and returns to the previous
     * screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Picks one of three themes with the same Blue, Pink, Turquoise order as the divider code in
     * onCreate, testing the stored name and the intent name without regard to case. Pink uses the
     * AppTheme style. When nothing matches, no theme is set and the activity keeps the one it
     * started with.
     */
    public void setThemeUi(String color,String actualTheme){

        try {

            if (color.equals("Blue") || color.equalsIgnoreCase("Blue") || actualTheme.equals("Blue") || actualTheme.equalsIgnoreCase("Blue") ) {
                setTheme(R.style.ThemeBlue);

                // Status and navigation bar colours can only be set on Lollipop and later, so
                // older devices get the theme without coloured bars.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlue));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlue));
                }


            } else if (color.equals("Pink") || color.equalsIgnoreCase("Pink") || actualTheme.equals("Pink") || actualTheme.equalsIgnoreCase("Pink")) {
                // Pink maps to AppTheme and its colorPrimary pair, unlike Blue and Turquoise,
                // which have styles named after the colour.
                setTheme(R.style.AppTheme);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                }
            } else if (color.equals("Turquoise") || color.equalsIgnoreCase("Turquoise") || actualTheme.equals("Turquoise") || actualTheme.equalsIgnoreCase("Turquoise")) {
                setTheme(R.style.ThemeTurquoise);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryTurquoise));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkTurquoise));
                }

            }

        }catch (Exception ex){
            ex.printStackTrace();
            Log.e("ERRSETTHEMUI",""+ex.getMessage());
        }

    }

}
