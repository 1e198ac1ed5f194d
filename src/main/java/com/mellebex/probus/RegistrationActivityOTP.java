/*
 * Verifies a one-time code typed by the user against a mobile code and an email code passed in the
 * launching Intent. On a match it posts the registration details as JSON to the server, then opens
 * NavigationView. On success it saves the returned POS id and a registered flag to the
 * "isRegistered" preferences, which also supply the base URL and key read in onCreate. The resend
 * button posts the mobile number and email through a Volley queue and replaces both expected codes
 * with the ones returned. A runtime permission chain runs phone state, storage, camera and
 * location in turn; onRequestPermissionsResult resumes it, and its last step starts the same
 * registration task.
 */
package com.mellebex.probus;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.mellebex.probus.Utility.ConnectionDetector;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegistrationActivityOTP extends AppCompatActivity {

    EditText et_fill_OTP;
    LinearLayout ll_otp_confirm, ll_otp_resend;
    /**
     * Expected email code, first taken from the Intent extra "EmailOTP" and overwritten by a
     * successful resend; a confirm passes if the input matches this or OTPCode.
     */
    String EmailOTP = "";
    /**
     * Filled from Intent extras; MobileNo and EmailId are the values the resend request sends,
     * while the others are passed only as arguments to Insertdetail.
     */
    String Username = "", MobileNo = "", EmailId = "", Password = "", pan = "", aadhar = "";
    /**
     * FullName through AadhaarNo and posid are what doInBackground serializes into the
     * registration body; result holds the last raw response text and is written from the
     * background thread.
     */
    String FullName = "", Mobile = "", EMail = "", Password1 = "", OTP = "", PAN = "", AadhaarNo = "", posid = "", result = "";
    /**
     * Expected mobile code, read from the "OTP" extra and replaced by the "OTP" field of a
     * successful resend response.
     */
    String OTPCode = "";
    /**
     * Progress dialog shown while a resend is in flight; both the success and error listeners
     * dismiss it if it is still showing.
     */
    ProgressDialog progressBar;
    String service_url = "";
    /**
     * Base address that both the registration path and the resend path are appended to, loaded
     * from the preferences key "service_url_web_saiba".
     */
    String service_url_web_saiba = "";
    /**
     * Distinct request codes so onRequestPermissionsResult can tell which single-permission
     * request is answering; SETTINGSREQEST is passed when opening the app details settings screen.
     */
    private static final int PHONESTATEREQUEST = 102;
    private static final int PHONELOCATIONREQUEST = 103;
    private static final int PHONECAMERAREQUEST = 104;
    private static final int PHONESTORAGEREQUEST = 105;
    private static final int SETTINGSREQEST = 1;
    /**
     * Each flag is set once the user taps yes on that permission's "This permission is necessary"
     * dialog, so the dialog appears at most once per screen instance.
     */
    boolean Callfirst = false;
    boolean Locationfirst = false;
    boolean STORAGEfirst = false;
    boolean CAMERAfirst = false;
    /**
     * Refreshed at the start of each confirm and resend click, so the value set in onCreate only
     * reflects the state at launch.
     */
    Boolean isInternetConnection = false;
    ConnectionDetector cd;
    /**
     * Loaded from preferences and sent as the "Key" form field of the resend request.
     */
    String securityKey;
    /**
     * Created on first resend and reused by later ones, so repeated taps share one queue;
     * onDestroy stops it.
     */
    private RequestQueue resendQueue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getColor(int) on a Context needs API 23, hence the version guard; older devices keep the
        // theme's default background.
        View view = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setBackgroundColor(getColor(R.color.white));
        }
        setContentView(R.layout.activity_registration_activity_otp);
        cd = new ConnectionDetector(this);
        isInternetConnection = cd.isConnectingToInternet();
        // Same preferences file that onPostExecute later writes "POSid" and "registered" into.
        SharedPreferences settings = getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        service_url = settings.getString("service_url_web", "");
        service_url_web_saiba = settings.getString("service_url_web_saiba", "");
        securityKey = settings.getString("securityKey", "");

        Log.e("Kiran", service_url);

        et_fill_OTP = (EditText) findViewById(R.id.et_fill_OTP);
        ll_otp_confirm = (LinearLayout) findViewById(R.id.ll_otp_confirm);
        ll_otp_resend = (LinearLayout) findViewById(R.id.ll_otp_resend);

        Intent intent = getIntent();
        // The "OTP" extra is read here and again below into the same field, so both reads yield
        // the same value.
        OTPCode = intent.getStringExtra("OTP");
        Username = intent.getStringExtra("username");
        MobileNo = intent.getStringExtra("mob_no");
        // The "EMail" extra fills both EmailId and EMail, "PAN" fills pan and PAN, and "AadhaarNo"
        // fills aadhar and AadhaarNo, while "password" and "Password" are separate, case-sensitive
        // keys.
        EmailId = intent.getStringExtra("EMail");
        Password = intent.getStringExtra("password");
        pan = intent.getStringExtra("PAN");
        aadhar = intent.getStringExtra("AadhaarNo");

        FullName = getIntent().getStringExtra("FullName");
        Mobile = getIntent().getStringExtra("Mobile");
        EMail = getIntent().getStringExtra("EMail");
        Password1 = getIntent().getStringExtra("Password");
        posid = getIntent().getStringExtra("posid");
        OTPCode = getIntent().getStringExtra("OTP");
        EmailOTP = getIntent().getStringExtra("EmailOTP");
        PAN = getIntent().getStringExtra("PAN");
        AadhaarNo = getIntent().getStringExtra("AadhaarNo");

        // Toggles the red error icon as the user types: it is cleared once the field is non-empty
        // and shown again when it is emptied.
        et_fill_OTP.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // equalsIgnoreCase(null) is false for any String, so this test reduces to the
                // field being non-empty.
                if (!et_fill_OTP.getText().toString().equals("") && !et_fill_OTP.getText().toString().equalsIgnoreCase(null)) {
                    et_fill_OTP.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                } else {
                    et_fill_OTP.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                }
            }
        });

        // Checks run in a fixed order: connectivity, then empty input, then code mismatch, and
        // only when all pass does registration start.
        ll_otp_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cd = new ConnectionDetector(RegistrationActivityOTP.this);
                isInternetConnection = cd.isConnectingToInternet();
                if (!isInternetConnection) {
                    new AlertDialog.Builder(RegistrationActivityOTP.this)
                            .setTitle(getString(R.string.app_name))
                            .setMessage("Please check your internet connection.")
                            .setPositiveButton("OK", null)
                            .create().show();
                } else if (et_fill_OTP.getText().toString().equals("")) {
                    et_fill_OTP.requestFocus();
                    et_fill_OTP.requestFocusFromTouch();
                    YoYo.with(Techniques.Shake).duration(700).playOn(et_fill_OTP);
                    et_fill_OTP.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    show_validation_dialog("Please Enter Mobile/Email OTP.");
                } else if (!et_fill_OTP.getText().toString().trim().equals(OTPCode) && !et_fill_OTP.getText().toString().trim().equals(EmailOTP)) {
                    et_fill_OTP.requestFocus();
                    et_fill_OTP.requestFocusFromTouch();
                    YoYo.with(Techniques.Shake).duration(700).playOn(et_fill_OTP);
                    et_fill_OTP.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    Toast.makeText(RegistrationActivityOTP.this, "Entered OTP is incorrect.", Toast.LENGTH_LONG).show();
                    show_validation_dialog("Entered OTP is incorrect.");
                } else {
                    // A fresh task is created on each tap because an AsyncTask instance can run
                    // only once; the "" argument is not read, as the body is built from fields.
                    new Insertdetail().execute("");
                }
            }
        });

        ll_otp_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cd = new ConnectionDetector(RegistrationActivityOTP.this);
                isInternetConnection = cd.isConnectingToInternet();
                if (!isInternetConnection) {
                    new AlertDialog.Builder(RegistrationActivityOTP.this)
                            .setTitle(getString(R.string.app_name))
                            .setMessage("Please check your internet connection.")
                            .setPositiveButton("OK", null)
                            .create().show();
                } else {
                    ResendOTP_Parsing();
                }
            }
        });

    }

    /**
     * First step of the permission chain. A granted or pre-API-23 phone state permission moves
     * straight to storage; otherwise a request is made, and onRequestPermissionsResult carries on
     * from its answer.
     */
    void CheckPermisonsCall() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int Permison = checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            if (Permison != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, PHONESTATEREQUEST);
                } else {
                    requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, PHONESTATEREQUEST);
                }
            } else {
                CheckPermissionStorage();
            }
        } else {
            CheckPermissionStorage();
        }
    }

    /**
     * Last step of the chain: once location is granted, or on devices below API 23, the
     * registration task runs; the arguments given to it are not read by doInBackground.
     */
    void CheckPermissionLocation() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int Permison = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
            if (Permison != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PHONELOCATIONREQUEST);
                } else {
                    requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PHONELOCATIONREQUEST);
                }
            } else {
                new Insertdetail().execute(Username, MobileNo, EmailId, Password, "", securityKey, "pb", "Android App");
            }
        } else {
            new Insertdetail().execute(Username, MobileNo, EmailId, Password, "", securityKey, "pb", "Android App");
        }
    }

    /**
     * Storage step: if granted or below API 23 it continues to the camera check, else it requests
     * storage and waits for the result callback.
     */
    void CheckPermissionStorage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int Permison = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (Permison != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PHONESTORAGEREQUEST);
                } else {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PHONESTORAGEREQUEST);
                }
            } else {
                CheckPermissionCamera();
            }
        } else {
            CheckPermissionCamera();
        }
    }

    /**
     * Camera step: if granted or below API 23 it continues to the location check, else it requests
     * the camera and waits for the result callback.
     */
    void CheckPermissionCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int Permison = checkSelfPermission(Manifest.permission.CAMERA);
            if (Permison != PackageManager.PERMISSION_GRANTED) {
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, PHONECAMERAREQUEST);
                } else {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, PHONECAMERAREQUEST);
                }
            } else {
                CheckPermissionLocation();
            }
        } else {
            CheckPermissionLocation();
        }
    }

    /**
     * Sends the registration and handles the reply. The blocking dialog is created with the task,
     * shown before the network call and dismissed before the response is parsed.
     */
    private class Insertdetail extends AsyncTask<String, Void, String> {
        ProgressDialog pd = new ProgressDialog(RegistrationActivityOTP.this);

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd.setMessage("Please Wait...");
            pd.setCancelable(false);
            pd.show();
         }

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection httpURLConnection = null;
            try {
                // The request targets the Saiba base URL; if that preference is empty the URL has
                // no scheme and MalformedURLException is caught below.
                String Urlpath = service_url_web_saiba + "/api/POS/InsertUserDetailSaibaWithOTP";
                URL url = new URL(Urlpath);
                httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setRequestProperty("Content-Type", "application/json");
                // A JSON body goes out with POST; the connection is opened here and the body is
                // written to its output stream afterwards.
                httpURLConnection.connect();

                // The body is built from the Intent fields read in onCreate, with an empty
                // DeviceID and fixed company and source values.
                JSONObject dataInsert = new JSONObject();
                try {
                    dataInsert.put("FullName", FullName);
                    dataInsert.put("Mobile", Mobile);
                    dataInsert.put("EMail", EMail);
                    dataInsert.put("Password", Password1);
                    dataInsert.put("posid", posid);
                    dataInsert.put("PAN", PAN);
                    dataInsert.put("Aadhar", AadhaarNo);
                    dataInsert.put("DeviceID", "");
                    dataInsert.put("Key", "YOUR_API_KEY");
                    dataInsert.put("company", "pb");
                    dataInsert.put("Source", "Android App");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                DataOutputStream outputStream = new DataOutputStream(httpURLConnection.getOutputStream());
                outputStream.writeBytes(dataInsert.toString());
                outputStream.flush();
                outputStream.close();

                // Lines are joined without separators, which leaves a JSON reply parseable but
                // drops any line breaks the server sent.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(httpURLConnection.getInputStream(), "UTF-8"));
                StringBuilder response = new StringBuilder();
                String line = null;
                while ((line = bufferedReader.readLine()) != null) {
                    response.append(line);
                }
                bufferedReader.close();
                // The response is stored in the shared field; on an IOException the field keeps
                // its earlier value, initially "", which makes the JSON parse in onPostExecute
                // throw and show the generic error dialog.
                result = response.toString();
                Log.e("Insertuser_result", result);

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The connection is released in finally so it is closed whether the exchange
                // succeeded or threw.
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (pd.isShowing()) {
                pd.dismiss();
            }

            try {
                // The reply must carry Status, Message and array keys; a missing key makes
                // getString throw, which falls through to the generic error dialog.
                JSONObject OrderResponse = new JSONObject(result);
                String Status = OrderResponse.getString("Status");
                String msgg = OrderResponse.getString("Message");
                String array = OrderResponse.getString("array").toString();
                if (Status.equals("1")) {
                    // The "array" value is itself JSON text holding a list; only its first
                    // element's POSid is kept, and an empty list throws into the catch.
                    JSONArray array_data = new JSONArray(array);
                    JSONObject obj = array_data.getJSONObject(0);
                    String posId = obj.getString("POSid").toString();
                    SharedPreferences settings = getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putString("POSid", posId);
                    editor.putBoolean("registered", true);
                    // commit writes synchronously, so the registered flag and POS id are on disk
                    // before NavigationView starts; finish removes this screen from the back
                    // stack.
                    editor.commit();
                    Toast.makeText(RegistrationActivityOTP.this, "OTP Code is verified.", Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(RegistrationActivityOTP.this, NavigationView.class);
                    startActivity(intent);
                    finish();
                } else if (Status.equals("0") && msgg.equalsIgnoreCase("User is already registered")) {

                    SharedPreferences settings = getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = settings.edit();
                    editor.putBoolean("registered", true);
                    editor.commit();
                    Intent intent = new Intent(RegistrationActivityOTP.this, NavigationView.class);
                    startActivity(intent);
                    finish();
                } else if (Status.equals("0") && !msgg.equalsIgnoreCase("User is already registered")) {
                    show_validation_dialog(msgg);
                }
            } catch (Exception e) {
                e.printStackTrace();
                show_error_dialog();
            }
        }
    }

    /**
     * Asks the server to send new codes. A blocking progress dialog appears first, and one of the
     * two Volley callbacks dismisses it and handles the outcome.
     */
    private void ResendOTP_Parsing() {
        progressBar = ProgressDialog.show(this, "Please Wait", "Loading...");
        progressBar.setCanceledOnTouchOutside(false);
        try {
            if (resendQueue == null) {
                resendQueue = Volley.newRequestQueue(this);
            }
            RequestQueue requestQueue = resendQueue;
            StringRequest stringRequest = new StringRequest(Request.Method.POST, service_url_web_saiba + "/api/POS/CheckUserDetailSaiba", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    Log.e("Resend_otp_res", response);
                    if (progressBar.isShowing()) {
                        progressBar.dismiss();
                    }
                    // An empty body is treated as failure before any JSON parsing is tried.
                    if (response.equals("")) {
                        show_error_dialog();
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // All four keys are read before Status is checked, so a reply missing
                            // EmailOTP or OTP throws into the catch even when Status is "0".
                            String Status = jsonObject.getString("Status");
                            String MSg = jsonObject.getString("Message");
                            String mail = jsonObject.getString("EmailOTP");
                            String sms = jsonObject.getString("OTP");

                            if (Status.equals("1")) {
                                Toast.makeText(RegistrationActivityOTP.this, "OTP has been Sent Successfully.", Toast.LENGTH_SHORT).show();
                                // Both expected codes are replaced together, so codes from the
                                // earlier message stop matching on the next confirm.
                                EmailOTP = mail;
                                OTPCode = sms;
                            } else if (Status.equals("0")) {
                                show_error_dialog();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            show_error_dialog();
                        }

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (progressBar.isShowing()) {
                        progressBar.dismiss();
                    }
                    Log.e("error", error.toString());
                    show_error_dialog();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    //Adding the parameters to the request
                    final Map<String, String> params = new HashMap<String, String>();
                    params.put("company", "pb");
                    params.put("Mobile", MobileNo);
                    params.put("Email", EmailId);
                    params.put("Key", securityKey);

                    return params;
                }
            };
            //Adding request to request queue

            stringRequest.setRetryPolicy(new DefaultRetryPolicy(25000,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

            requestQueue.add(stringRequest);
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    /**
     * Stops the resend queue's dispatchers when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (resendQueue != null) {
            resendQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Non-cancelable generic failure dialog shared by the registration and resend paths; only OK
     * closes it.
     */
    public void show_error_dialog() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setMessage("Something went wrong!")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * Same non-cancelable dialog as show_error_dialog, with the caller's text, used for input
     * errors and server messages.
     */
    public void show_validation_dialog(String msg) {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.app_name))
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    /**
     * Resumes the permission chain. Each request asks for one permission, so only the first grant
     * result is read, and the independent if blocks each match one request code. A denial with
     * rationale false opens a dialog pointing to the app's settings page. A denial with rationale
     * true shows a one-time dialog whose yes button restarts the chain from CheckPermisonsCall.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PHONESTATEREQUEST) {
            if (grantResults.length > 0 && grantResults != null) {
                // A granted phone state answer jumps to the location step, skipping storage and
                // camera, unlike CheckPermisonsCall, which goes on to storage.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CheckPermissionLocation();
                } else {
                    String permission = permissions[0];
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        boolean showRationale = shouldShowRequestPermissionRationale(permission);
                        // false after a denial means the system will not prompt again, so the user
                        // is sent to the app details screen to grant it by hand.
                        if (!showRationale) {
                            AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(this);
                            mAlertDialog.setCancelable(true);
                            mAlertDialog.setTitle("Permission Necessary");
                            mAlertDialog.setMessage("Phone permission is necessary please Allow it by yourself to go Ahead ");
                            mAlertDialog.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivityForResult(intent, SETTINGSREQEST);
                                }
                            });
                            mAlertDialog.create().show();
                        }
                        //Alert Dailog....From Activity
                        else {
                            if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
                                // Example: on a first denial Callfirst is false, so the dialog
                                // appears; tapping yes re-requests and sets the flag, so a second
                                // denial with rationale true shows nothing.
                                if (!Callfirst) {
                                    AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(this);
                                    mAlertDialog.setCancelable(true);
                                    mAlertDialog.setTitle("Permission Necessary");
                                    mAlertDialog.setMessage("This permission is necessary\n Please Allow it to go Ahead");
                                    mAlertDialog.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            CheckPermisonsCall();
                                            Callfirst = true;
                                        }
                                    });
                                    mAlertDialog.create().show();
                                }
                            }
                        }
                    }

                }
            }
        }
        if (requestCode == PHONELOCATIONREQUEST) {
            if (grantResults.length > 0 && grantResults != null) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A location grant ends the chain by starting registration.
                    new Insertdetail().execute(Username, MobileNo, EmailId, Password, "", securityKey, "pb", "Android App");
                } else {
                    // The location branch checks the rationale flag without testing for
                    // PERMISSION_DENIED first, unlike the other three branches.
                    boolean showRationale = shouldShowRequestPermissionRationale(permissions[0]);
                    Log.e("Can Show", String.valueOf(showRationale));
                    if (showRationale) {
                        if (!Locationfirst) {
                            AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(this);
                            mAlertDialog.setCancelable(true);
                            mAlertDialog.setTitle("Permission Necessary");
                            mAlertDialog.setMessage("This permission is necessary\n Please Allow it to go Ahead");
                            mAlertDialog.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // The retry starts again from the phone state step, so granted
                                    // earlier permissions are checked again and skipped until
                                    // location is asked once more.
                                    CheckPermisonsCall();
                                    Locationfirst = true;

                                }
                            });
                            mAlertDialog.create().show();
                        }
                    } else {
                        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(this);
                        mAlertDialog.setCancelable(true);
                        mAlertDialog.setTitle("Permission Necessary");
                        mAlertDialog.setMessage("Location permission is necessary please Allow it by yourself to go Ahead ");
                        mAlertDialog.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivityForResult(intent, SETTINGSREQEST);
                            }
                        });
                        mAlertDialog.create().show();
                    }
                }
            }
        }
        if (requestCode == PHONECAMERAREQUEST) {
            if (grantResults.length > 0 && grantResults != null) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // A granted camera moves on to location, the same next step as in
                    // CheckPermissionCamera.
                    CheckPermissionLocation();
                } else {
                    String permission = permissions[0];
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        boolean showRationale = shouldShowRequestPermissionRationale(permission);
                        if (!showRationale) {
                            AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(this);
                            mAlertDialog.setCancelable(true);
                            mAlertDialog.setTitle("Permission Necessary");
                            mAlertDialog.setMessage("Camera permission is necessary please Allow it by yourself to go Ahead ");
                            mAlertDialog.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivityForResult(intent, SETTINGSREQEST);

                                }
                            });
                            mAlertDialog.create().show();
                        }
                        else {
                            if (Manifest.permission.CAMERA.equals(permission)) {
                                // Example: camera denied with rationale true and CAMERAfirst false
                                // shows the dialog; yes re-runs the chain from phone state through
                                // storage to a new camera request, and a later such denial shows
                                // no dialog.
                                if (!CAMERAfirst) {
                                    AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(this);
                                    mAlertDialog.setCancelable(true);
                                    mAlertDialog.setTitle("Permission Necessary");
                                    mAlertDialog.setMessage("This permission is necessary\n Please Allow it to go Ahead");
                                    mAlertDialog.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            CheckPermisonsCall();
                                            CAMERAfirst = true;
                                        }
                                    });
                                    mAlertDialog.create().show();
                                }
                            }
                        }
                    }

                }
            }
        }
        if (requestCode == PHONESTORAGEREQUEST) {
            if (grantResults.length > 0 && grantResults != null) {
                // A granted storage permission moves on to the camera check, matching
                // CheckPermissionStorage.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CheckPermissionCamera();
                } else {
                    String permission = permissions[0];
                    if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                        boolean showRationale = shouldShowRequestPermissionRationale(permission);
                        if (!showRationale) {
                            AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(this);
                            mAlertDialog.setCancelable(true);
                            mAlertDialog.setTitle("Permission Necessary");
                            mAlertDialog.setMessage("Storage permission is necessary please Allow it by yourself to go Ahead ");
                            mAlertDialog.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivityForResult(intent, SETTINGSREQEST);

                                }
                            });
                            mAlertDialog.create().show();
                        }
                        else  {
                            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                                // Same one-time rationale dialog as for the other permissions;
                                // STORAGEfirst is set only after yes is tapped, so dismissing by
                                // back or outside touch allows it to appear again.
                                if (!STORAGEfirst) {
                                    AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(this);
                                    mAlertDialog.setCancelable(true);
                                    mAlertDialog.setTitle("Permission Necessary");
                                    mAlertDialog.setMessage("This permission is necessary\n Please Allow it to go Ahead");
                                    mAlertDialog.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            CheckPermisonsCall();
                                            STORAGEfirst = true;
                                        }
                                    });
                                    mAlertDialog.create().show();
                                }
                            }
                        }
                    }

                }
            }
        }
    }

}
