/*
 * Collects an email address or mobile number, posts it to the server's user-login OTP endpoint
 * and, when the JSON reply has Status "1", opens ChangePassword carrying the returned OTP and the
 * entered identifier. onCreate reads the service address and key from the "isRegistered" shared
 * preferences and wires the listeners. The send button checks connectivity and empty input before
 * calling UserSendOTP_Parsing. That method builds a Volley POST whose getParams reads the field at
 * send time, and its success and error callbacks both dismiss the shared progressBar before
 * showing a result or one of the two dialog helpers. The back icon returns to
 * RegistrationActivityPOS and finishes this screen.
 */
package com.mellebex.probus;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.mellebex.probus.Utility.ConnectionDetector;
import com.mellebex.probus.Utility.Utility;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ForgotPassword extends AppCompatActivity {

    TextView tv_nav_back_icon, tv_email_mobile_icon,tv_lock_icon;
    EditText et_email_mobile;
    Button btn_send_otp;
    /**
     * Replaced on every send; the response callbacks dismiss whichever dialog this field holds
     * when they run.
     */
    ProgressDialog  progressBar;
    /**
     * Created lazily on the first send and reused for later requests from this activity.
     */
    RequestQueue queue;

    /**
     * Empty defaults until onCreate reads them; service_url_saiba is the base to which
     * "/api/POS/UserLoginOTP" is appended, and securityKey is sent as the Key parameter.
     */
    String service_url="", service_url_saiba ="",securityKey = "";
    ConnectionDetector cd;
    /**
     * Refreshed on each button press, so the value computed in onCreate only reflects connectivity
     * at startup.
     */
    Boolean isInternetConnection = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        // Status and navigation bar colours can only be set from API 21 (Lollipop) up, so older
        // devices keep the theme defaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setNavigationBarColor(getResources().getColor(R.color.colorAppDarkGreyLogo));
            window.setStatusBarColor(getResources().getColor(R.color.colorAppDarkGreyLogo));
        }
        tv_nav_back_icon = (TextView) findViewById(R.id.tv_nav_back_icon);
        tv_email_mobile_icon = (TextView) findViewById(R.id.tv_email_mobile_icon);
        tv_lock_icon = (TextView) findViewById(R.id.tv_lock_icon);
        btn_send_otp = (Button) findViewById(R.id.btn_send_otp);
        et_email_mobile = (EditText) findViewById(R.id.et_email_mobile);
        cd = new ConnectionDetector(ForgotPassword.this);
        isInternetConnection = cd.isConnectingToInternet();
        SharedPreferences sharedPreferences = getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        service_url = sharedPreferences.getString("service_url", "");
        // The second argument is only the fallback when no web service address is stored yet; a
        // stored value overrides it.
        service_url_saiba = sharedPreferences.getString("service_url_web_saiba", Utility.serverAddress("http://203.0.113.10/SaibaAPI"));
        securityKey = sharedPreferences.getString("securityKey","");

        // The three icon TextViews draw their text with the bundled Font Awesome asset;
        // createFromAsset throws at runtime if that asset is missing from the APK.
        Typeface font = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");
        tv_nav_back_icon.setTypeface(font);
        tv_email_mobile_icon.setTypeface(font);
        tv_lock_icon.setTypeface(font);

        et_email_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text leaves any compound drawable in place, while any non-empty input
                // clears all four compound drawables of the field.
                if (editable.toString().equals("") || editable.toString().equalsIgnoreCase(null)) {

                } else {
                    et_email_mobile.setCompoundDrawablesWithIntrinsicBounds( 0, 0, 0, 0);
                }
            }
        });

        tv_nav_back_icon.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                // Returns to the registration screen explicitly and finishes this one, so Back
                // from there does not come here.
                Intent intent = new Intent( ForgotPassword.this, RegistrationActivityPOS.class);
                startActivity(intent);
                finish();
            }
        });

        btn_send_otp.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                // Connectivity is re-checked at click time rather than trusting the value from
                // onCreate.
                cd = new ConnectionDetector(ForgotPassword.this);
                isInternetConnection = cd.isConnectingToInternet();
                if (!isInternetConnection){
                    AlertDialog alertDialog = new AlertDialog.Builder(
                            ForgotPassword.this).setTitle("PolicyEnsure")
                            .setMessage("Please check your internet connection.").setPositiveButton("OK", null).create();
                    alertDialog.show();
                }else{
                    // Only an exactly empty string is rejected; whitespace-only input passes here
                    // and becomes empty after trim in getParams.
                    if (et_email_mobile.getText().toString().equals("")){
                        et_email_mobile.requestFocus();
                        et_email_mobile.requestFocusFromTouch();
                        // Shakes the field for 700 ms alongside the validation dialog to point at
                        // the missing input.
                        YoYo.with(Techniques.Shake)
                                .duration(700)
                                .playOn( et_email_mobile);
                        show_validation_dialog("Please Enter Email or Mobile No.");
                    }
                    else{
                        UserSendOTP_Parsing();
                    }
                }
            }
        });
    }
    private void UserSendOTP_Parsing() {
        // The dialog is shown before the request is queued and stays up until one of the Volley
        // callbacks dismisses it; outside touches cannot close it.
        progressBar = ProgressDialog.show(this, "Please Wait", "Loading...");
        progressBar.setCanceledOnTouchOutside(false);
        try {
            if (queue == null) {
                queue = Volley.newRequestQueue( ForgotPassword.this);
            }
            // Volley delivers both callbacks on the main thread, so they can touch views, show
            // dialogs and start activities directly.
            StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, service_url_saiba + "/api/POS/UserLoginOTP",
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.e("send_otp_response",response);
                            // Checked before dismissing because the same field is shared across
                            // sends.
                            if (progressBar.isShowing() ) {
                                progressBar.dismiss();
                            }
                            // An empty body is treated as failure without attempting JSON parsing.
                            if (response.equals("")) {
                                show_error_dialog();
                            }
                            else  {

                                //Now we need to know the response from the server
                                try {
                                    // OTP, Status and Message must all be present: getString
                                    // throws JSONException for a missing key, which lands in the
                                    // catch below and shows the generic error dialog.
                                    JSONObject obj = new JSONObject(response);
                                    String userOTP = obj.getString("OTP");
                                    String status = obj.getString("Status");
                                    String msg = obj.getString("Message");
                                    // Status "1" is success and "0" shows the server's own
                                    // message; any other value falls through with no dialog,
                                    // leaving the user on this screen with the progress dialog
                                    // already dismissed.
                                    if (status.equals("1"))
                                    {
                                        Toast.makeText(ForgotPassword.this, "OTP has been Sent Successfully.", Toast.LENGTH_SHORT).show();
                                        Intent intent = new Intent(ForgotPassword.this, ChangePassword.class);
                                        // ChangePassword receives the OTP from this response and
                                        // the trimmed identifier under the extras LoginOTP and
                                        // userID.
                                        intent.putExtra("LoginOTP",userOTP);
                                        intent.putExtra("userID", et_email_mobile.getText().toString().trim());
                                        startActivity(intent);
                                        // finish removes this screen so Back from ChangePassword
                                        // does not return here.
                                        finish();
                                    }
                                    else if (status.equals("0"))
                                    {
                                        AlertDialog alertDialog = new AlertDialog.Builder( ForgotPassword.this).setTitle("PolicyEnsure")
                                                .setMessage(msg).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                }).create();
                                        alertDialog.show();
                                    }

                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                    show_error_dialog();
                                }
                            }

                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Covers network failures, timeouts and non-2xx HTTP statuses; the
                            // progress dialog is dismissed first, then the generic error dialog is
                            // shown.
                            if (progressBar.isShowing() ) {
                                progressBar.dismiss();
                            }
                            Log.e("error", error.toString());
                            show_error_dialog();
                        }
                    }



            )
            {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    // Runs when Volley builds the request body, so it reads the field's current
                    // text rather than the value validated at click time.
                    String username_email = et_email_mobile.getText().toString().trim();
                    String type =  "";
                    boolean isEmail =  username_email.contains("@");
                    if(isEmail == true)
                    {
                        type =  "email";
                    }
                    else
                    {
                        type =  "mobile";
                    }
                    Map<String, String> map = new HashMap<String, String>();
                    // A fixed company value sent with every request, alongside the identifier and
                    // its detected type.
                    map.put("company", "pb");
                    map.put("userID", username_email);
                    map.put("type",type);
                    // logged before the security key is added
                    Log.e("send_otp",map.toString());
                    map.put("Key",securityKey);
                    return map;
                }
            };
            queue.add(stringRequest);
        } catch (Exception e) {
            // Exceptions while building or queueing the request are only printed here.
            e.printStackTrace();
        }
    }


    /**
     * Non-cancelable alert with a fixed message, used for empty bodies, JSON failures and Volley
     * errors; OK closes it and leaves the user on this screen to retry.
     */
    public void show_error_dialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(
                ForgotPassword.this).setTitle("PolicyEnsure")
                .setMessage("Something went wrong!").setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        alertDialog.show();
    }

    /**
     * Same dialog style as show_error_dialog but with caller-supplied text; setCancelable(false)
     * means only the OK button closes it.
     */
    public void show_validation_dialog(String display_msg) {
        AlertDialog alertDialog = new AlertDialog.Builder(
                ForgotPassword.this).setTitle("PolicyEnsure")
                .setMessage(display_msg).setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        alertDialog.show();
    }
}
