/*
 * Shows the documents attached to one insurance claim in a list, loaded from a web service.
 * onCreate reads saved preferences and intent extras, applies the theme, then starts a chain of
 * steps. The phone-state permission check leads to the location permission check, which leads to
 * GetLocation. GetLocation records coordinates, wires the refresh and tap handlers, and starts the
 * first background load. ViewPolicyDocAsynchTask runs customer_list_parsing off the UI thread,
 * which posts the claim keys to GetClaimsDoc and turns each PolicyDoc XML element into a pojo.
 * onPostExecute copies the results into a list shared through BasicUtility and binds the adapter.
 * Tapping a row opens the file URL in another app, and a successful non-empty load also sends the
 * user's location through LocationDetector.
 */
package com.mellebex.probus.Activity.Documents;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.Adapter.policy_document_adapter;
import com.mellebex.probus.Location.GPSTracker;
import com.mellebex.probus.Location.LocationDetector;
import com.mellebex.probus.PojoModel.View_policy_pojo;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.BasicUtility;
import com.mellebex.probus.Utility.Utility;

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
 * Fields are filled on the UI thread in onCreate, GetLocation and the permission callbacks, then
 * read by the background load, so they must be set before the first ViewPolicyDocAsynchTask runs.
 */
public class Active_claim_documents extends AppCompatActivity {
    TextView tv_list_dtat;
    /**
     * Raw response body of the last request, built in customer_list_parsing and parsed straight
     * after within the same call.
     */
    String returnedResponse = "";
    ListView lv;
    String str_file_name;
    /**
     * str_file_name and str_fullPath act as scratch values in the parse loop and keep whatever the
     * last parsed element held.
     */
    String str_fullPath = "";
    policy_document_adapter adapter;
    ProgressDialog progressDialog;
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * auto_id, cno and claim_id come from the intent and are sent as CustCode, ControlNo and
     * ClaimID. color is the saved preference and colour the ThemeColor extra, and either one can
     * pick the theme.
     */
    String auto_id, cno, claim_id, color = "", colour = null, username, service_url;
    /**
     * Stay 0.0 until the GPS tracker reports a fix, so lat and longs become "0.0" when no location
     * is available.
     */
    double longi, lati;
    String lat, longs, imei;
    GPSTracker gps;
    /**
     * Request codes let onRequestPermissionsResult tell the phone-state request from the location
     * request.
     */
    private static final int PHONESTATEREQUEST = 101;
    private static final int PHONELOCATIONREQUEST = 102;
    TelephonyManager mngr;
    Button btn_add;
    /**
     * Written on the background thread, hence volatile. It is null when the request failed and an
     * empty list when the service returned no documents.
     */
    volatile List<View_policy_pojo> loaded_doc_list;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // username is used both in the document URL path and in the location report. service_url
        // is the base for the GetClaimsDoc endpoint.
        SharedPreferences isRegistered = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
        username = isRegistered.getString("username", "");
        service_url = isRegistered.getString("service_url_service", "");
        color = isRegistered.getString("color", "");
        Intent i = getIntent();
        auto_id = i.getStringExtra("auto_id");
        cno = i.getStringExtra("cno");
        claim_id = i.getStringExtra("claim_id");
        colour = i.getStringExtra("ThemeColor");

        // The theme has to be set before setContentView so that the inflated layout uses it.
        try {//call the method to change the theme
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
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getSupportActionBar().setTitle("Active Claim Documents");

        lv = (ListView) findViewById(android.R.id.list);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_main_swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sysGreen, R.color.sysBlue, R.color.sysRed, R.color.sysYellow
        );
        btn_add = (Button) findViewById(R.id.btn_add_multi);
        tv_list_dtat = (TextView) findViewById(R.id.tv_list_dtat);
        // Same precedence as setThemeUi: Blue is tested first, then Pink, then Turquoise, and
        // either source can match. For example, saved "Pink" with extra "Blue" picks Blue. If
        // nothing matches, the layout's default colours stay.
        if (color.equals("Blue") || color.equalsIgnoreCase("Blue") || colour.equals("Blue") || colour.equalsIgnoreCase("Blue")) {
            lv.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimaryBlue)));
            lv.setDividerHeight(1);
            btn_add.setBackgroundColor(getResources().getColor(R.color.colorPrimaryBlue));
        } else if (color.equals("Pink") || color.equalsIgnoreCase("Pink") || colour.equals("Pink") || colour.equalsIgnoreCase("Pink")) {
            lv.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
            lv.setDividerHeight(1);
            btn_add.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        } else if (color.equals("Turquoise") || color.equalsIgnoreCase("Turquoise") || colour.equals("Turquoise") || colour.equalsIgnoreCase("Turquoise")) {
            lv.setDivider(new ColorDrawable(getResources().getColor(R.color.colorPrimaryTurquoise)));
            lv.setDividerHeight(1);
            btn_add.setBackgroundColor(getResources().getColor(R.color.colorPrimaryTurquoise));
        }
        // hide btn_add
        if (btn_add.getVisibility() == View.VISIBLE) {
            btn_add.setVisibility(View.GONE);
        }


        // Loading does not start here; it begins only once GetLocation is reached after both
        // permission checks pass.
        CheckPermisonsCall();


    }

    /**
     * Sets up the refresh and item-click handlers here rather than in onCreate, so no load can
     * begin before permissions are settled. Each call creates a new GPSTracker and starts another
     * load.
     */
    void GetLocation() {
        gps = new GPSTracker(Active_claim_documents.this);
        if (gps.canGetLocation()) // gps enabled
        {
            lati = gps.getLatitude(); // returns latitude
            longi = gps.getLongitude(); // returns longitude

        } else {
            // can't get location
            // GPS or Network is not enabled
            // Ask user to enable GPS/network in settings
            gps.showSettingsAlert();
        }
        // When no fix was available, lati and longi keep their previous values, which are 0.0 the
        // first time.
        lat = String.valueOf(lati);
        longs = String.valueOf(longi);
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // An AsyncTask can run only once, so each pull-to-refresh builds a new
                        // task.
                        new Active_claim_documents.ViewPolicyDocAsynchTask().execute();
                    }
                }
        );


        new ViewPolicyDocAsynchTask().execute();

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The row item is the pojo from the adapter's list. The URL is the server
                    // address, then the username, then "/", then the file name. For example, user
                    // "u1" and file "a.pdf" end in "/Temp/u1/a.pdf", and a file name that was
                    // never set gives "null".
                    View_policy_pojo obj_doc = (View_policy_pojo) lv.getItemAtPosition(position);
                    String filename = obj_doc.getFileName();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Utility.serverAddress("http://203.0.113.10/Online/carmservice/Temp/") + username + "/" + filename));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Thrown when no installed app handles ACTION_VIEW for the built URL.
                    custom_Toast("No application can handle this request, Please install a webbrowser", R.layout.custom_toast_error);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * From Android M onward, READ_PHONE_STATE is requested when missing, and both rationale
     * branches send the same request. The answer arrives in onRequestPermissionsResult. Below M,
     * runtime checks don't apply, so the flow goes straight on.
     */
    void CheckPermisonsCall() {
        mngr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if ((checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)) { //perm not granted


                // Should we show an explanation?
                if (shouldShowRequestPermissionRationale(
                        Manifest.permission.READ_PHONE_STATE)) {
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, PHONESTATEREQUEST);

                } else {
                    // No explanation needed, we can request the permission.

                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE},
                            PHONESTATEREQUEST);

                }
            } else {
                // The imei field is filled with the ANDROID_ID setting, and the location check
                // follows.
                imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                CheckPermissionLocation();
            }
        } else {
            imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            CheckPermissionLocation();
        }
    }

    /**
     * Asks for both location permissions only when neither is granted, so holding either fine or
     * coarse is enough to go on to GetLocation.
     */
    void CheckPermissionLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if ((checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) && (checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)) { //perm not granted


                // Should we show an explanation?
                if (shouldShowRequestPermissionRationale(
                        Manifest.permission.ACCESS_FINE_LOCATION) || shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)) {

                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                            PHONELOCATIONREQUEST);
                } else {
                    // No explanation needed, we can request the permission.

                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                            PHONELOCATIONREQUEST);

                }
            } else {
                GetLocation();
            }
        } else {
            GetLocation();
        }
    }


    /**
     * The given layout must contain a TextView with id text_Toast_Message. Any failure while
     * building or showing the toast is only printed, so the caller carries on.
     */
    private void custom_Toast(String message, int id) {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(id, null);

            TextView txt_Toast = (TextView) layout.findViewById(R.id.text_Toast_Message);
            txt_Toast.setText(message);
            Toast toast = new Toast(Active_claim_documents.this);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_LONG);
            toast.setView(layout);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the background thread in two phases: fetching the XML, then parsing it into
     * loaded_doc_list. The field is cleared first so that a network failure leaves it null.
     */
    private void customer_list_parsing() {

        loaded_doc_list = null;
        HttpClient httpClient = new DefaultHttpClient();
        try {

            HttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url + "/GetClaimsDoc");

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("ControlNo", cno));
            nameValuePairs.add(new BasicNameValuePair("CustCode", auto_id));
            nameValuePairs.add(new BasicNameValuePair("ClaimID", claim_id));


            // Sends the three claim keys as a URL-encoded form body.
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost, localContext);

            Log.e("The customer is: ", "The Response before converting to String ++++++++++ " + response);

            // Lines are joined without separators, which is harmless for XML because line breaks
            // between tags carry no data.
            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));

            String sResponse;

            StringBuffer s = new StringBuffer("");

            while ((sResponse = reader.readLine()) != null) {
                s = s.append(sResponse);
            }
            reader.close();

            returnedResponse = s.toString();
        } catch (Exception e) {
            e.printStackTrace();
            // Leaves loaded_doc_list null, which onPostExecute reports as "Unable to load
            // documents".
            return;
        } finally {
            // Runs on both the normal path and the early return, releasing the client's
            // connections.
            httpClient.getConnectionManager().shutdown();
        }
        final List<View_policy_pojo> docs = new ArrayList<View_policy_pojo>();
        try {

            Element doc = BasicUtility.getDocElement(returnedResponse); // getting DOM element

            // Each PolicyDoc element becomes one pojo.
            final NodeList nl = doc.getElementsByTagName("PolicyDoc");
            final int length = nl.getLength();
            if (nl != null && length > 0) {
                for (int i = 0; i < length; i++) {
                    final Element e = (Element) nl.item(i);
                    final View_policy_pojo pojo = new View_policy_pojo();
                    Element de1 = (Element) e.getElementsByTagName("FileName").item(0);
                    Element de2 = (Element) e.getElementsByTagName("DocType").item(0);
                    Element de3 = (Element) e.getElementsByTagName("FullPath").item(0);
                    Element de4 = (Element) e.getElementsByTagName("Path").item(0);
                    // getElementsByTagName on an element searches only its descendants, so de5 is
                    // non-null only when a PolicyDoc element contains another one. Otherwise the
                    // catch below leaves PolicyDoc unset.
                    Element de5 = (Element) e.getElementsByTagName("PolicyDoc").item(0);


                    // Each field has its own try, so a missing tag or an empty element (null first
                    // child) skips only that field, and the pojo is still added.
                    try {
                        str_file_name = de1.getFirstChild().getNodeValue();
                        Log.e("FileName", "FileName  " + str_file_name);
                        if (str_file_name != null) {
                            pojo.setFileName(str_file_name);

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        String str_DocType = de2.getFirstChild().getNodeValue();
                        Log.e("DocType", "DocType  " + str_DocType);
                        if (str_DocType != null) {
                            pojo.setDocType(str_DocType);

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        str_fullPath = de3.getFirstChild().getNodeValue();
                        Log.e("FullPath", "FullPath  " + str_fullPath);
                        if (str_fullPath != null) {
                            pojo.setFullPath(str_fullPath);

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        String str_path = de4.getFirstChild().getNodeValue();
                        Log.e("Path", "Path  " + str_path);
                        if (str_path != null) {
                            pojo.setPath(str_path);

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        String str_file_url = de5.getFirstChild().getNodeValue();
                        Log.e("PolicyDoc", "PolicyDoc  " + str_file_url);
                        if (str_file_url != null) {
                            pojo.setPolicyDoc(str_file_url);
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    docs.add(pojo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Published last, so the task never sees a half-built list.
        loaded_doc_list = docs;
    }

    /**
     * onPreExecute and onPostExecute run on the UI thread around doInBackground. The progress
     * dialog is shared through the activity field, so a newer task's dialog replaces the
     * reference.
     */
    private class ViewPolicyDocAsynchTask extends AsyncTask<Void, Void, Void> {
        List<View_policy_pojo> loaded_docs;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(Active_claim_documents.this, "Wait", "Loading");
            // The user can dismiss the dialog, but that does not stop the background request.
            progressDialog.setCancelable(true);
            progressDialog.setCanceledOnTouchOutside(true);
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            try {
                customer_list_parsing();
                // Copies the volatile field into this task's own field, so onPostExecute uses the
                // result of this run.
                loaded_docs = loaded_doc_list;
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
            // The shared list is cleared and refilled on every load, and the adapter is bound to
            // that same list object.
            BasicUtility.Active_claim_document_list().clear();
            if (loaded_docs != null) {
                BasicUtility.Active_claim_document_list().addAll(loaded_docs);
            }
            if (BasicUtility.Active_claim_document_list().isEmpty()) {
                lv.setAdapter(null);
                tv_list_dtat.setText("No Document Found");
                // A null result means the request failed. An empty list means the service answered
                // with no documents.
                if (loaded_docs == null) {
                    custom_Toast("Unable to load documents, please try again", R.layout.custom_toast_error);
                } else {
                    custom_Toast("No document found", R.layout.custom_toast_error);
                }
                mSwipeRefreshLayout.setRefreshing(false);

            } else {
                // The first visible row is taken from the old adapter and restored after
                // rebinding, so a refresh keeps the scroll position.
                final int index = lv.getFirstVisiblePosition();
                adapter = new policy_document_adapter(Active_claim_documents.this, BasicUtility.Active_claim_document_list());
                lv.setAdapter(adapter);
                if (lv.getAdapter().getCount() != 0) {
                    lv.setSelection(index);
                }
                mSwipeRefreshLayout.setRefreshing(false);

                // call async method to know user location
                if (gps.canGetLocation()) {
                    LocationDetector task = new LocationDetector();
                    task.execute(username, imei, lat, longs, service_url);
                }

            }

        }

    }

    /**
     * Checks Blue, then Pink, then Turquoise, accepting a match from either argument. The system
     * bar colours are set only on Lollipop and later. A null themeColor is reached only when
     * savedColor did not match, and the resulting exception is caught and logged, leaving the
     * default theme.
     */
    public void setThemeUi(String savedColor, String themeColor) {
        try {

            if (savedColor.equals("Blue")  || savedColor.equalsIgnoreCase("Blue")  || themeColor.equals("Blue")  || themeColor.equalsIgnoreCase("Blue")  ) {
                setTheme(R.style.ThemeBlue);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlue));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlue));
                }
            } else if (savedColor.equals("Pink")  || savedColor.equalsIgnoreCase("Pink")  || themeColor.equals("Pink")  || themeColor.equalsIgnoreCase("Pink")  ) {
                setTheme(R.style.AppTheme);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                }
            } else if (savedColor.equals("Turquoise")  || savedColor.equalsIgnoreCase("Turquoise")  || themeColor.equals("Turquoise")  || themeColor.equalsIgnoreCase("Turquoise")  ) {
                setTheme(R.style.ThemeTurquoise);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryTurquoise));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkTurquoise));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRSETTHEMUI", "" + e.getMessage());
        }
    }

    /**
     * A grant continues the chain. A denial shows a dialog whose Yes button runs the same check
     * again, which asks once more. Cancelling the dialog ends the chain, so no documents load.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case PHONESTATEREQUEST: {


                // Only the first result is examined; for the phone-state request it is the only
                // one.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    imei = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                    CheckPermissionLocation();
                } else {

                    AlertDialog.Builder dialog = new AlertDialog.Builder(Active_claim_documents.this);
                    dialog.setCancelable(true);
                    dialog.setTitle("Permission Necessary");

                    dialog.setMessage("This permission is necessary" + "\n Please Allow it to go Ahead");
                    dialog.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface arg0, int arg1) {
                            CheckPermisonsCall();
                        }
                    });

                    AlertDialog alt = dialog.create();

                    alt.show();

                }
            }
            // Each case ends with break, so a phone-state result never falls into the location
            // branch.
            break;
            case PHONELOCATIONREQUEST: {

                // grantResults[0] belongs to ACCESS_FINE_LOCATION, the first permission requested,
                // so granting only coarse location takes the denial path here.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    GetLocation();
                } else {

                    AlertDialog.Builder dialog = new AlertDialog.Builder(Active_claim_documents.this);
                    dialog.setCancelable(true);
                    dialog.setTitle("Permission Necessary");

                    dialog.setMessage("This permission is necessary" + "\n Please Allow it to go Ahead");
                    dialog.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface arg0, int arg1) {
                            CheckPermissionLocation();
                        }
                    });

                    AlertDialog alt = dialog.create();

                    alt.show();

                }

            }
            // Any other request code is ignored.
            break;

        }
    }
}
