/*
 * Runs at startup to store the service settings and send the user to the right first screen.
 * onCreate writes a fixed company name, keys and service URLs (each passed through
 * Utility.serverAddress) into the "isRegistered" preferences, checks the READ_PHONE_STATE
 * permission and creates two local databases. Once permission is settled, checkLogin reads the
 * stored registration data and checks connectivity. Unregistered users go to
 * RegistrationActivityPOS; registered users trigger one of two AsyncTasks. Each task POSTs to the
 * refLive service off the main thread, parses the XML reply into fields, and then decides on the
 * main thread whether NavigationView opens.
 */
package com.mellebex.probus;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.mellebex.probus.Database.SaibaPointDatabaseHelper;
import com.mellebex.probus.DatabaseHelper.SaibaMobiDataHelper;
import com.mellebex.probus.Utility.BasicUtility;
import com.mellebex.probus.Utility.ConnectionDetector;
import com.mellebex.probus.Utility.Utility;

import java.io.BufferedReader;
import java.io.IOException;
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

public class SplashScreenPOS extends AppCompatActivity {
    /**
     * Read from the "registered" preference in checkLogin; false when the key has never been
     * written.
     */
    boolean isRegistered;
    String userName;
    String branchCode;
    String licenseType;
    /**
     * Despite its name, this holds the ANDROID_ID secure setting and is sent as the IMEINO form
     * field to CheckUserValidity.
     */
    String IMEI;
    String service_url_ref;
    String service_url, service_url_service, service_url_report, service_url_gi, service_url_web;
    String returnedResponse;
    String returnedResponseValidity;
    /**
     * Filled from the last ForCheckUserIMEINO element in the reply; stays empty when the reply has
     * none or parsing fails.
     */
    String str_imei_no = "";
    String Code;
    private ConnectionDetector cd;
    private Boolean isInternetConnection = false;

    /**
     * These three are written on the background thread by Check_Demo_User_Validity_list_parsing
     * and read in onPostExecute by CheckDemoUserValidity; a null here counts as 0 days.
     */
    String demo_user_imei = null;
    String demo_user_max_days = null;
    String demo_user_activated_days = null;

    /**
     * Request code matched in onRequestPermissionsResult to recognise the phone-state permission
     * reply.
     */
    int PHONESTATE = 101;

    TelephonyManager mngr;

    String companyName, userKey;

    String service_url_web_saiba;
    String securityKey= "SECURITY_KEY_PLACEHOLDER";

    /**
     * Request code for the app settings screen; onActivityResult restarts this activity when it
     * returns with it.
     */
    private static final int SETTINGSREQEST = 1;
    /**
     * Set once the rationale dialog has re-requested the permission, so a second denial finishes
     * the activity instead of asking again.
     */
    boolean first =false;

    /**
     * Stores the settings, checks the permission and creates both databases, in that order.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen_pos);

        companyName = "examplecompany";
        userKey = "USER_KEY_PLACEHOLDER";

        service_url_ref = Utility.serverAddress("http://203.0.113.10/SAIBAOnline/carmservice/refLive.asmx");
        service_url = Utility.serverAddress("http://203.0.113.10/SAIBAOnline/carmservice/carm.asmx");
        service_url_service = Utility.serverAddress("http://203.0.113.10/SAIBAOnline/carmservice/saibaLive.asmx");
        service_url_report = Utility.serverAddress("http://203.0.113.10/SAIBAOnline/carmservice/CustAccountStatement.asmx");
        service_url_gi = Utility.serverAddress("http://203.0.113.10/SAIBAOnline/carmservice/GI_LI.asmx");

        service_url_web = Utility.serverAddress("http://203.0.113.10/SwapAPI");

        service_url_web_saiba = Utility.serverAddress("http://203.0.113.10/SaibaAPI");

        // These values are rewritten on every launch, overwriting earlier ones. commit() writes
        // synchronously, so checkLogin, which can run inside CheckPermisons on the next step,
        // reads the refLive URL just stored.
        SharedPreferences pref = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("companyName", companyName);
        editor.putString("userKey", userKey);
        editor.putString("service_url_gi", service_url_gi);
        editor.putString("service_url_refLive", service_url_ref);
        editor.putString("service_url", service_url);
        editor.putString("service_url_service", service_url_service);
        editor.putString("service_url_report", service_url_report);
        editor.putString("service_url_web", service_url_web);
        editor.putString("service_url_web_saiba", service_url_web_saiba);
        editor.putString("securityKey", securityKey);
        editor.commit();

        // When the permission is already held, checkLogin runs right here, before the databases
        // below are created; otherwise it runs later from onRequestPermissionsResult.
        CheckPermisons();

        // A failed copy is only logged, and startup carries on without stopping.
        try { // Create the local database
            SaibaPointDatabaseHelper sqLiteHelper = SaibaPointDatabaseHelper.getInstance(SplashScreenPOS.this);
            sqLiteHelper.createDataBase();
        } catch (IOException ioe) {
            Log.e("SQL DATABASE", "" + ioe.getMessage());
            ioe.printStackTrace();
        }
        try { // Create the local database
            SaibaMobiDataHelper sqLiteHelper = SaibaMobiDataHelper.getInstance(SplashScreenPOS.this);
            sqLiteHelper.createDataBase();
        } catch (IOException ioe) {
            Log.e("SQL DATABASE", "" + ioe.getMessage());
            ioe.printStackTrace();
        }

    }

    /**
     * On API 23 and above without the permission, this only sends the request and returns; the
     * grant arrives in onRequestPermissionsResult, which continues with checkLogin. Both rationale
     * branches send the same request.
     */
    void CheckPermisons() {
        mngr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        if (Build.VERSION.SDK_INT >= 23) {
            if ((checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED)) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, PHONESTATE);
                } else {
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, PHONESTATE);
                }
            } else {
                IMEI = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

                checkLogin();
            }
        } else {
            // Below API 23 permissions are granted at install, so the ID is read and login checked
            // straight away.
            IMEI = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            checkLogin();
        }
    }

    /**
     * Called from CheckDemoUserValidityAsyncTask.doInBackground. It POSTs the IMEINO form field to
     * CheckUserValidity, joins the reply body into one string and reads the IMEINO, Days and
     * DaysActi children of each ForCheckUserValidity element into the demo_user fields. Any
     * network or parse exception is printed and leaves those fields as they were, which is null on
     * a first run.
     */
    private void Check_Demo_User_Validity_list_parsing() {

        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();

            HttpPost httpPost = new HttpPost(service_url_ref + "/CheckUserValidity");

            List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();

            // Allows every operation on the calling thread under StrictMode, so the HTTP call
            // below is not flagged.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);

            valuePairs.add(new BasicNameValuePair("IMEINO", IMEI));
            httpPost.setEntity(new UrlEncodedFormEntity(valuePairs));

            Log.e("IMEI", " IMEI");
            HttpResponse response = httpClient.execute(httpPost, localContext);
            Log.e("IMEI", " IMEI" + response);
            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));

            String line = null;
            StringBuffer sb = new StringBuffer("");

            // readLine strips line breaks, so the stored reply is the XML with its lines run
            // together.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }

            System.out.println(sb.toString());
            returnedResponseValidity = sb.toString();

            try {
                NodeList nodeList = Utility.getDocElement(returnedResponseValidity)
                        .getElementsByTagName("ForCheckUserValidity");
                if (nodeList != null && nodeList.getLength() > 0) {

                    // Every matching element overwrites the demo fields, so with several elements
                    // the last non-empty value of each tag wins.
                    for (int i = 0; i < nodeList.getLength(); i++) {
                        Element element = (Element) nodeList.item(i);

                        Element IMEINO = (Element) element.getElementsByTagName("IMEINO").item(0);
                        Element Days = (Element) element.getElementsByTagName("Days").item(0);
                        Element DaysActi = (Element) element.getElementsByTagName("DaysActi").item(0);

                        // A missing tag or an empty element makes item(0) or getFirstChild null;
                        // the exception is swallowed and the field keeps its earlier value.
                        try {
                            String imeiNo = IMEINO.getFirstChild().getNodeValue();
                            Log.e("imeiNo", "imeiNo" + imeiNo);
                            if (imeiNo != null && imeiNo.length() > 0) {
                                demo_user_imei = imeiNo;
                            }
                        } catch (Exception npe) {
                        }

                        try {
                            String maxDays = Days.getFirstChild().getNodeValue();
                            Log.e("maxDays", "maxDays" + maxDays);
                            if (maxDays != null && maxDays.length() > 0) {
                                demo_user_max_days = maxDays;
                            }
                        } catch (Exception npe) {
                        }

                        try {
                            String ActivatedDays = DaysActi.getFirstChild().getNodeValue();
                            Log.e("ActivatedDays", "ActivatedDays" + ActivatedDays);
                            if (ActivatedDays != null && ActivatedDays.length() > 0) {
                                demo_user_activated_days = ActivatedDays;
                            }
                        } catch (Exception npe) {
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Adds the Days and DaysActi values and opens NavigationView only when the sum is above zero.
     * Example: "30" and "0" give 30 and open the app; "15" and "-20" give -5 and show the expiry
     * dialog; both null give 0, which also shows the dialog. A non-numeric value throws
     * NumberFormatException, which is caught, so neither branch runs and the splash stays shown.
     */
    public void CheckDemoUserValidity() {
        try {
            int total_user_days = (demo_user_max_days == null ? 0 : Integer.parseInt(demo_user_max_days)) +
                    (demo_user_activated_days == null ? 0 : Integer.parseInt(demo_user_activated_days));
            int totalDays = total_user_days;
            if (totalDays > 0) {
                Intent intent = new Intent(SplashScreenPOS.this, NavigationView.class);
                startActivity(intent);
                finish();
            } else if (totalDays <= 0) {
                // Pressing OK ends the whole process with status 0.
                new AlertDialog.Builder(SplashScreenPOS.this).setTitle("Alert!")
                        .setMessage("Your trial version has been expired. Please contact EXAMPLE SUPPORT TEAM for full version.")
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                System.runFinalization();
                                System.exit(0);
                            }
                        }).create()
                        .show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the stored registration data and picks the next step. The connectivity check comes
     * first, so an offline device never reaches registration or either server call.
     * service_url_ref is re-read from the preferences written in onCreate.
     */
    void checkLogin() {
        SharedPreferences pref = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
        isRegistered = pref.getBoolean("registered", false);

        userName = pref.getString("username", "");
        branchCode = pref.getString("branch_code", "");
        Code = pref.getString("code", "");

        // Only the exact string "Yes" selects the trial check; a missing key gives "" and takes
        // the full-license path.
        licenseType = pref.getString("isTrial", "");

        service_url_ref = pref.getString("service_url_refLive", "");

        cd = new ConnectionDetector(getApplicationContext());
        isInternetConnection = cd.isConnectingToInternet();

        if (!isInternetConnection) {
            // With no connection, pressing OK ends the process with status 1.
            new AlertDialog.Builder(SplashScreenPOS.this).setTitle("Alert")
                    .setMessage("Please check your internet Connection.")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            System.runFinalization();
                            System.exit(1);
                        }
                    })
                    .create()
                    .show();
        } else if (isRegistered) {
            if (licenseType.equals("Yes")) {
                new CheckDemoUserValidityAsyncTask().execute();
            } else {
                new checkIMEIValidation().execute();
            }
        } else {
            // finish() removes the splash from the back stack, so Back from registration does not
            // return here.
            Intent intent = new Intent(SplashScreenPOS.this, RegistrationActivityPOS.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Called from checkIMEIValidation.doInBackground. It POSTs UserName and Code to GetIMEINO and
     * parses the reply with BasicUtility.getDocElement. The text of the IEMINO child of each
     * ForCheckUserIMEINO element is stored in str_imei_no. Exceptions are printed and leave the
     * earlier value.
     */
    private void imei_no_parsing() {

        try {
            HttpClient httpClient = new DefaultHttpClient();
            HttpContext localContext = new BasicHttpContext();

            HttpPost httpPost = new HttpPost(service_url_ref + "/GetIMEINO");

            List<NameValuePair> valuePairs = new ArrayList<NameValuePair>();
            valuePairs.add(new BasicNameValuePair("UserName", userName));
            valuePairs.add(new BasicNameValuePair("Code", Code));
            httpPost.setEntity(new UrlEncodedFormEntity(valuePairs));

            HttpResponse response = httpClient.execute(httpPost, localContext);
            BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));

            String line = null;
            StringBuffer sb = new StringBuffer("");

            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
            returnedResponse = sb.toString();
            try {
                NodeList nodeList = BasicUtility.getDocElement(returnedResponse)
                        .getElementsByTagName("ForCheckUserIMEINO");

                if (nodeList != null && nodeList.getLength() > 0) {

                    for (int i = 0; i < nodeList.getLength(); i++) {
                        Element element = (Element) nodeList.item(i);

                        // The tag is looked up as "IEMINO", so the server reply must use exactly
                        // that spelling for a value to be read.
                        Element deviceId = (Element) element.getElementsByTagName("IEMINO").item(0);

                        try {
                            String str_device = deviceId.getFirstChild().getNodeValue();
                            str_imei_no = str_device;
                        } catch (Exception npe) {
                        }

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Keeps the network call in doInBackground and runs the decision in onPostExecute, because
     * starting activities and showing dialogs must happen on the main thread.
     */
    private class CheckDemoUserValidityAsyncTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                Check_Demo_User_Validity_list_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            CheckDemoUserValidity();
        }
    }

    /**
     * Exceptions are caught inside doInBackground, so onPostExecute always opens NavigationView
     * whether or not the request succeeded.
     */
    private class checkIMEIValidation extends AsyncTask<Void, Void, Void> {

        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                imei_no_parsing();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

            Intent intent = new Intent(SplashScreenPOS.this, NavigationView.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Handles only the PHONESTATE request when results are present; an interrupted request
     * delivers an empty array and is ignored. A grant continues to checkLogin. A denial with
     * "never ask again" offers the settings screen. Any other denial re-asks once through a dialog
     * and finishes on the next denial.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PHONESTATE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                IMEI = android.provider.Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                checkLogin();
            } else {
                String permission = permissions[0];
                if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    // user rejected the permission
                    boolean showRationale = shouldShowRequestPermissionRationale(permission);
                    if (!showRationale) {
                        // user also checked "never ask again": send them to the app settings
                        AlertDialog.Builder b = new AlertDialog.Builder(this);
                        b.setCancelable(true);
                        b.setTitle("Permission Necessary");
                        b.setMessage("Phone permission is necessary please Allow it by yourself to go Ahead ");

                        // The screen is opened with SETTINGSREQEST so that onActivityResult
                        // restarts the activity and runs the permission check again.
                        b.setPositiveButton(android.R.string.yes, (dialog, which) -> {
                            dialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivityForResult(intent, SETTINGSREQEST);
                        });
                        b.create().show();

                    } else if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
                        // user did not check "never ask again": explain and ask once more
                        if (!first) {
                            AlertDialog.Builder b = new AlertDialog.Builder(this);
                            b.setCancelable(true);
                            b.setTitle("Permission Necessary");
                            b.setMessage("This permission is necessary\n Please Allow it to go Ahead");
                            // Setting first after CheckPermisons is still in time, because
                            // requestPermissions answers asynchronously and the next result
                            // arrives after this handler returns.
                            b.setPositiveButton(android.R.string.yes, (dialog, which) -> {
                                dialog.dismiss();
                                CheckPermisons();
                                first = true;
                            });
                            b.create().show();
                        } else {
                            finish();
                        }
                    }
                }
            }
        }
    }

    /**
     * Returning from the app settings finishes this instance and starts the same intent again, so
     * onCreate re-checks the permission the user may have changed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SETTINGSREQEST) {
            finish();
            startActivity(getIntent());
        }
    }
}
