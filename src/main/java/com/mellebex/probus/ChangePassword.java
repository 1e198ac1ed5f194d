/*
 * Walks a user through resetting a password in two steps on one screen. First the typed one-time
 * code is checked against a code held in memory; then a new password is validated and posted to a
 * server. onCreate reads the service address and key from the "isRegistered" preferences and the
 * expected code and user id from the launching intent, then wires every listener. The resend and
 * submit paths share one lazily built Volley queue, one progress dialog field and the common
 * show_dialog. A successful update opens RegistrationActivityPOS.
 */
package com.mellebex.probus;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.mellebex.probus.Utility.ConnectionDetector;
import com.mellebex.probus.Utility.Utility;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Keeps the two-step state in fields. LoginOTP decides whether the change-password layout is
 * revealed, and userID plus securityKey go into both server requests.
 */
public class ChangePassword extends AppCompatActivity {

    /*create ProgressDialog*/
    ProgressDialog progressBar;

    /*create instance of Connection Detector class*/
    ConnectionDetector cd;

    /*String type service url*/
    String service_url = "", service_url_saiba = "", securityKey = "";

    /*boolean type variable*/
    Boolean isInternetConnection = false;

    /*create instance or components and variables*/
    TextView tv_nav_back_icon, tv_new_password_icon, tv_confirm_password_icon, tv_lock_icon, tv_title, tv_resend;
    EditText et_enter_otp, et_new_password, et_confirm_password;
    LinearLayout ll_enter_otp, ll_change_password;
    ImageView img_confirm;
    Button btn_submit;
    /**
     * Expected one-time code. It is set from the intent in onCreate and replaced by the code a
     * successful resend returns, so only the most recent code is accepted on confirm.
     */
    String LoginOTP = "";
    TextView tv_show_hide, tv_show_hide1;
    /**
     * Login identifier from the intent. The resend request treats it as an email when it contains
     * "@" and as a mobile number otherwise; both requests send it unchanged.
     */
    String userID = "";
    /**
     * Created on first use by getRequestQueue and stopped and cleared in onDestroy, so both
     * requests share one queue for the life of the activity.
     */
    private RequestQueue requestQueue;

    /*--------------------------------------------------onCreate()-------------------------------*/
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        /*Change navigation bar and status bar color*/
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only applied on API 21 and up, the level where the window bar colour setters were
            // added.
            Window window = getWindow();
            window.setNavigationBarColor(getResources().getColor(R.color.colorAppDarkGreyLogo));
            window.setStatusBarColor(getResources().getColor(R.color.colorAppDarkGreyLogo));

        }

        /*find view components*/
        tv_nav_back_icon = (TextView) findViewById(R.id.tv_nav_back_icon);
        tv_new_password_icon = (TextView) findViewById(R.id.tv_new_password_icon);
        tv_confirm_password_icon = (TextView) findViewById(R.id.tv_confirm_password_icon);
        tv_lock_icon = (TextView) findViewById(R.id.tv_lock_icon);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_resend = (TextView) findViewById(R.id.tv_resend);
        et_enter_otp = (EditText) findViewById(R.id.et_enter_otp);
        et_new_password = (EditText) findViewById(R.id.et_new_password);
        et_confirm_password = (EditText) findViewById(R.id.et_confirm_password);
        ll_enter_otp = (LinearLayout) findViewById(R.id.ll_enter_otp);
        ll_change_password = (LinearLayout) findViewById(R.id.ll_change_password);
        img_confirm = (ImageView) findViewById(R.id.img_confirm);
        tv_resend = (TextView) findViewById(R.id.tv_resend);

        tv_show_hide1 = (TextView) findViewById(R.id.tv_show_hide1);
        tv_show_hide = (TextView) findViewById(R.id.tv_show_hide);

        btn_submit = (Button) findViewById(R.id.btn_submit);

        /*Instantiate the ConnectionDetector class*/
        cd = new ConnectionDetector(ChangePassword.this);

        /*check if internet connection is available or not*/
        isInternetConnection = cd.isConnectingToInternet();

        /*get data from shared preferences*/
        SharedPreferences phoneSharedPref = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
        service_url = phoneSharedPref.getString("service_url", "");
        // When no address is stored, the default passed through Utility.serverAddress is used.
        // Both request URLs are built by appending a path to this value.
        service_url_saiba = phoneSharedPref.getString("service_url_web_saiba", Utility.serverAddress("http://203.0.113.10/SaibaAPI"));
        securityKey = phoneSharedPref.getString("securityKey", "");

        /*get data from intent*/
        Intent intent = getIntent();
        // Either extra may be absent, leaving the field null. A null LoginOTP makes every entered
        // code fail the equals check on confirm.
        LoginOTP = intent.getStringExtra("LoginOTP");
        userID = intent.getStringExtra("userID");

        /*create Typeface and set all Typeface in textview*/
        Typeface font = Typeface.createFromAsset(getAssets(), "fontawesome-webfont.ttf");

        tv_nav_back_icon.setTypeface(font);
        tv_new_password_icon.setTypeface(font);
        tv_confirm_password_icon.setTypeface(font);
        tv_lock_icon.setTypeface(font);

        tv_show_hide1.setTypeface(font);
        tv_show_hide.setTypeface(font);

        /*Set onLick event for show hide password*/
        tv_show_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int pos;

                // Compares against the shared PasswordTransformationMethod singleton. A masked
                // field is unmasked and its label set to R.string.show; otherwise the mask is
                // restored and the label set to R.string.hide.
                if (et_new_password.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    et_new_password.setTransformationMethod(null);
                    tv_show_hide.setText(getString(R.string.show));

                    // Changing the transformation redraws the text, so the cursor is placed back
                    // at the end. The length guard skips this for an empty field.
                    if (et_new_password.length() > 0) {
                        pos = et_new_password.getText().length();
                        et_new_password.setSelection(pos);
                    }
                } else {
                    et_new_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    tv_show_hide.setText(getString(R.string.hide));

                    if (et_new_password.length() > 0) {
                        pos = et_new_password.getText().length();
                        et_new_password.setSelection(pos);
                    }
                }
            }
        });

        // Same show and hide toggle as above for the confirm field, driven by its own label view
        // tv_show_hide1.
        tv_show_hide1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int pos;

                if (et_confirm_password.getTransformationMethod() == PasswordTransformationMethod.getInstance()) {
                    et_confirm_password.setTransformationMethod(null);
                    tv_show_hide1.setText(getString(R.string.show));

                    if (et_confirm_password.length() > 0) {
                        pos = et_confirm_password.getText().length();
                        et_confirm_password.setSelection(pos);
                    }
                } else {
                    et_confirm_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    tv_show_hide1.setText(getString(R.string.hide));

                    if (et_confirm_password.length() > 0) {
                        pos = et_confirm_password.getText().length();
                        et_confirm_password.setSelection(pos);
                    }
                }
            }
        });

        /*Set on TextChangeListener on et_enter_otp*/
        et_enter_otp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Clears all four compound drawables of the field as soon as it holds any text.
            // Deleting the text again does not bring them back.
            @Override
            public void afterTextChanged(Editable s) {
                /*check whether text is entered or not*/
                if ((!et_enter_otp.getText().toString().equals("")) && (!et_enter_otp.getText().toString().equalsIgnoreCase(null))) {
                    /*remove error icon from textview*/
                    et_enter_otp.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
        });

        /*Set on TextChangeListener on et_new_password*/
        et_new_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Same clearing rule for the new password field: any non-empty text removes its
            // compound drawables.
            @Override
            public void afterTextChanged(Editable s) {
                /*check whether text is entered or not*/
                if ((!et_new_password.getText().toString().equals("")) && (!et_new_password.getText().toString().equalsIgnoreCase(null))) {
                    /*remove error icon from textview*/
                    et_new_password.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
        });

        /*Set on TextChangeListener on et_confirm_password*/
        et_confirm_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Same clearing rule for the confirm field.
            @Override
            public void afterTextChanged(Editable s) {
                /*check whether text is entered or not*/
                if ((!et_confirm_password.getText().toString().equals("")) && (!et_confirm_password.getText().toString().equalsIgnoreCase(null))) {
                    /*remove error icon from textview*/
                    et_confirm_password.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
        });

        /*Set on Click on tv_nav_back_icon*/
        tv_nav_back_icon.setOnClickListener(new View.OnClickListener() {
            // Goes back by starting ForgotPassword and finishing this activity, so this screen is
            // not kept beneath it and the entered code is discarded.
            @Override
            public void onClick(View view) {
                /*navigate user on forgot password screen*/
                Intent intent = new Intent(ChangePassword.this, ForgotPassword.class);
                startActivity(intent);
                finish();
            }
        });

        /*What to do when user click on img_confirm*/
        img_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /*instantiate ConnectionDetector Object*/
                cd = new ConnectionDetector(ChangePassword.this);

                // Connectivity is checked again on every click because the value read in onCreate
                // may be stale by now; the resend and submit handlers do the same.
                isInternetConnection = cd.isConnectingToInternet();

                /*check if internet connection available or not*/
                if (!isInternetConnection) {

                    new AlertDialog.Builder(ChangePassword.this)
                            .setTitle("PolicyEnsure")
                            .setMessage("Please check your internet connection.")
                            .setPositiveButton("OK", null)
                            .create()
                            .show();

                } else {
                    /*check for empty fields*/
                    if (et_enter_otp.getText().toString().equals("")) {
                        // Focus plus a 700 ms shake marks the offending field. This pattern
                        // repeats for each failed check below.
                        et_enter_otp.requestFocus();
                        et_enter_otp.requestFocusFromTouch();
                        YoYo.with(Techniques.Shake)
                                .duration(700)
                                .playOn(et_enter_otp);

                        // The empty check runs on the untrimmed text, so a field of only spaces
                        // passes it and is judged by the trimmed comparison that follows.
                        show_dialog("Please Enter OTP.");

                    } else if (!et_enter_otp.getText().toString().trim().equals(LoginOTP)) {
                        // Reached when the trimmed entry differs from LoginOTP. For example, with
                        // LoginOTP "4821" the entry " 4821 " passes after trimming, while "4812"
                        // lands here.
                        et_enter_otp.requestFocus();
                        et_enter_otp.requestFocusFromTouch();
                        YoYo.with(Techniques.Shake)
                                .duration(700)
                                .playOn(et_enter_otp);

                        show_dialog("Entered OTP is incorrect.");

                    } else {
                        /*show message*/
                        Toast.makeText(ChangePassword.this, "OTP is varified.", Toast.LENGTH_SHORT).show();

                        /*change visibility of layouts*/
                        ll_enter_otp.setVisibility(View.GONE);
                        // Verification is local only: no request is made, and the change-password
                        // layout replaces the code entry layout in place.
                        ll_change_password.setVisibility(View.VISIBLE);

                        /*change title*/
                        tv_title.setText("Change Your Password");

                    }

                }

            }
        });

        /*Set on Click on tv_resend*/
        tv_resend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /*instantiate ConnectionDetector Object*/
                cd = new ConnectionDetector(ChangePassword.this);

                isInternetConnection = cd.isConnectingToInternet();

                /*check if internet connection available or not*/
                if (!isInternetConnection) {

                    new AlertDialog.Builder(ChangePassword.this)
                            .setTitle("PolicyEnsure")
                            .setMessage("Please check your internet connection.")
                            .setPositiveButton("OK", null)
                            .create()
                            .show();

                } else {

                    /*Call ResendOTP_Parsing()*/
                    ResendOTP_Parsing();

                }

            }
        });

        /*Set on Click on Button*/
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                /*instantiate ConnectionDetector Object*/
                cd = new ConnectionDetector(ChangePassword.this);

                isInternetConnection = cd.isConnectingToInternet();

                /*check if internet connection available or not*/
                if (!isInternetConnection) {

                    new AlertDialog.Builder(ChangePassword.this)
                            .setTitle("PolicyEnsure")
                            .setMessage("Please check your internet connection.")
                            .setPositiveButton("OK", null)
                            .create()
                            .show();

                } else {
                    /*check for empty fields*/
                    if (et_new_password.getText().toString().equals("")) {
                        // Submit runs its checks in order and stops at the first failure: empty,
                        // shorter than 11 characters, pattern mismatch, empty confirm, then
                        // mismatch with confirm. Only when all pass is the update sent.
                        et_new_password.requestFocus();
                        et_new_password.requestFocusFromTouch();
                        YoYo.with(Techniques.Shake)
                                .duration(700)
                                .playOn(et_new_password);

                        // New-password errors use toasts, unlike the blocking dialog used for the
                        // OTP checks and the pattern failure.
                        Toast.makeText(ChangePassword.this, "Please Enter New Password.", Toast.LENGTH_LONG).show();

                    } else if (et_new_password.getText().toString().length() < 11) {
                        // A 10-character entry stops here with a toast. Entries of 11 or more
                        // reach isValidPassword, which also rejects anything over 21 characters.
                        et_new_password.requestFocus();
                        et_new_password.requestFocusFromTouch();
                        YoYo.with(Techniques.Shake)
                                .duration(700)
                                .playOn(et_new_password);

                        Toast.makeText(ChangePassword.this, "Password can not be less than 11 character.", Toast.LENGTH_LONG).show();

                    } else if (!isValidPassword(et_new_password.getText().toString())) {

                        // Pattern failures, including a length over 21, get a blocking dialog
                        // listing the accepted special characters instead of a shake.
                        et_new_password.requestFocus();
                        et_new_password.requestFocusFromTouch();

                        show_dialog("NOTE: Please ensure that password must contain at least 11 characters, including uppercase,lowercase letters,numbers and special character from this ~!@#$%^*+=\"");

                    } else if (et_confirm_password.getText().toString().equals("")) {
                        et_confirm_password.requestFocus();
                        et_confirm_password.requestFocusFromTouch();
                        YoYo.with(Techniques.Shake)
                                .duration(700)
                                .playOn(et_confirm_password);

                        Toast.makeText(ChangePassword.this, "Please Confirm New Password.", Toast.LENGTH_LONG).show();

                    } else if (!et_new_password.getText().toString().trim().equals(et_confirm_password.getText().toString().trim())) {
                        // Both fields are compared trimmed. Since isValidPassword admits no
                        // whitespace, trimming never changes a new password that got this far.
                        et_confirm_password.requestFocus();
                        et_confirm_password.requestFocusFromTouch();
                        YoYo.with(Techniques.Shake)
                                .duration(700)
                                .playOn(et_confirm_password);

                        // Only the confirm field is cleared on mismatch, so the already validated
                        // new password stays for a retry.
                        Toast.makeText(ChangePassword.this, "Passwords do not match.", Toast.LENGTH_LONG).show();

                        /*empty the edit text*/
                        et_confirm_password.setText("");

                    } else {

                        /*send the new password to the server*/
                        UpdatePassword_Parsing();

                    }

                }

            }
        });

    }

    /*Parsing code for ResendOTP_Parsing()*/
    private void ResendOTP_Parsing() {

        /*create Progress dialog*/
        progressBar = ProgressDialog.show(ChangePassword.this, "Please Wait", "Loading...");

        // Taps outside do not close the dialog; it waits for the response or error callback.
        // progressBar is overwritten on each call, so callbacks dismiss whichever dialog is
        // current.
        progressBar.setCanceledOnTouchOutside(false);

        try {

            RequestQueue queue = getRequestQueue();
            // POSTs the form parameters from getParams to the UserLoginOTP path under
            // service_url_saiba. Volley delivers both listeners on the main thread, so they can
            // touch views and dialogs directly.
            StringRequest strRequest = new StringRequest(Request.Method.POST, service_url_saiba + "/api/POS/UserLoginOTP",

                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {

                            /*check if progress dialog showing the dismiss that*/
                            if (progressBar.isShowing()) {
                                progressBar.dismiss();

                            }

                            // An empty body is treated as failure before any JSON parsing is
                            // attempted.
                            if (response.equals("")) {

                                show_dialog("Something went Wrong !!");

                            } else {

                                try {

                                    /* creating object of JSONObject and parsing*/
                                    JSONObject object = new JSONObject(response);

                                    // getString throws if any of the three keys is missing, and
                                    // the catch below turns that into the generic failure dialog.
                                    String OTP = object.getString("OTP");
                                    String Status = object.getString("Status");
                                    String Message = object.getString("Message");

                                    /*if result is 1 then*/
                                    if (Status.equals("1")) {

                                        /*set data into the variable LoginOTP*/
                                        LoginOTP = OTP;

                                        // On Status "1" the returned OTP has replaced LoginOTP and
                                        // the server message is toasted. A Status other than "1"
                                        // or "0" changes nothing and shows no message beyond
                                        // dismissing the progress dialog.
                                        Toast.makeText(ChangePassword.this, Message, Toast.LENGTH_SHORT).show();

                                    } else if (Status.equals("0")) {
                                        /*if result is 0 then*/

                                        show_dialog("Something went Wrong !!");

                                    }

                                } catch (Exception e) {
                                    // Parse failures on a non-empty body are printed and reported
                                    // with the same generic dialog as a Status "0".
                                    e.printStackTrace();
                                    show_dialog("Something went Wrong !!");
                                }

                            }
                        }

                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {

                    /*dismiss progress dialog*/
                    if (progressBar.isShowing()) {
                        // Network and HTTP errors dismiss the dialog, log the Volley error and
                        // show the same generic message as a bad response.
                        progressBar.dismiss();

                    }
                    //log error
                    Log.e("error", error.toString());
                    show_dialog("Something went Wrong !!");

                }

            }) {

                /*send data to server*/
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    String type = "";

                    // Picks the type parameter from userID. Any value containing "@" gives
                    // "email"; a digits-only value such as "9876543210" gives "mobile".
                    if (userID.contains("@")) {
                        /*set type as email*/
                        type = "email";

                    } else {
                        /*set type as mobile*/
                        type = "mobile";
                    }

                    Map<String, String> params = new HashMap<String, String>();
                    // Sends a fixed company code alongside the user id, its derived type and the
                    // stored security key.
                    params.put("company", "pb");
                    params.put("userID", userID);
                    params.put("type", type);
                    params.put("Key", securityKey);
                    return params;
                }
            };

            // Exceptions thrown while building or queueing the request are only printed.
            queue.add(strRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /*Parsing code for UpdatePassword_Parsing()*/
    private void UpdatePassword_Parsing() {

        /*create Progress dialog*/
        progressBar = ProgressDialog.show(ChangePassword.this, "Please Wait", "Loading...");

        // Shares the progressBar field with ResendOTP_Parsing. Each call replaces it, and only the
        // current dialog is dismissed by the callbacks.
        progressBar.setCanceledOnTouchOutside(false);

        try {

            RequestQueue queue = getRequestQueue();
            // Same request shape as the resend call but to the ForgotPassword path. The body
            // carries the new password, not a code.
            StringRequest strRequest = new StringRequest(Request.Method.POST, service_url_saiba + "/api/POS/ForgotPassword",

                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String response) {

                            // Logs the whole body under the tag "response" before it is checked
                            // for emptiness.
                            Log.e("response", response);

                            /*check if progress dialog showing the dismiss that*/
                            if (progressBar.isShowing()) {
                                progressBar.dismiss();

                            }

                            if (response.equals("")) {

                                show_dialog("Something went Wrong !!");

                            } else {

                                try {

                                    /* creating object of JSONObject and parsing*/
                                    JSONObject object = new JSONObject(response);

                                    // A missing Status or Message key throws and is reported
                                    // through the catch below with the generic dialog.
                                    String Status = object.getString("Status");
                                    String Message = object.getString("Message");

                                    /*if result is 1 then*/
                                    if (Status.equals("1")) {

                                        Toast.makeText(ChangePassword.this, Message , Toast.LENGTH_SHORT).show();

                                        // CLEAR_TOP removes any activities above an existing
                                        // RegistrationActivityPOS in the task. finish() removes
                                        // this screen as well, so Back does not return here.
                                        Intent intent = new Intent(ChangePassword.this, RegistrationActivityPOS.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                        startActivity(intent);
                                        finish();

                                    } else if (Status.equals("0")) {
                                        /*if result is 0 then*/

                                        show_dialog("Something went Wrong !!");

                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                    show_dialog("Something went Wrong !!");
                                }

                            }
                        }

                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {

                    /*dismiss progress dialog*/
                    if (progressBar.isShowing()) {
                        progressBar.dismiss();

                    }
                    //log error
                    Log.e("error", error.toString());
                    show_dialog("Something went Wrong !!");

                }

            }) {

                /*send data to server*/
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    Map<String, String> params = new HashMap<String, String>();
                    params.put("UserId", userID);
                    // The field is read and trimmed when Volley builds the request body, not when
                    // the request object is created.
                    params.put("Password", et_new_password.getText().toString().trim());
                    params.put("Key", securityKey);
                    return params;
                }
            };

            queue.add(strRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private RequestQueue getRequestQueue() {
        // Builds the queue on the first request, so its dispatch threads start only once a resend
        // or submit happens.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(ChangePassword.this);
        }
        return requestQueue;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (requestQueue != null) {
            // Stopping halts the queue's dispatchers. Nulling the field lets a later
            // getRequestQueue call build a fresh queue.
            requestQueue.stop();
            requestQueue = null;
        }
    }

    public void show_dialog(String Message) {

        // Blocking alert used by the OTP checks, the pattern check and both request paths.
        // setCancelable(false) means only OK closes it.
        new AlertDialog.Builder(this)
                .setTitle("PolicyEnsure")
                .setMessage(Message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                    }
                })
                .create()
                .show();

    }

    private boolean isValidPassword(String password) {

        Pattern pattern;
        Matcher matcher;

        // Lookaheads require at least one lowercase letter, one uppercase letter, one digit and
        // one of ~!@#$%^*+=. The body allows only those classes, for 11 to 21 characters. For
        // example, "Abcdefgh1!x" matches, "abcdefgh1!x" fails for lack of an uppercase letter, and
        // "Abcdefgh1-x" fails because '-' is not allowed.
        String PASSWORD_PATTERN = "^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[~!@#$%^*+=])[A-Za-z\\d~!@#$%^*+=]{11,21}$";

        pattern = Pattern.compile(PASSWORD_PATTERN);
        matcher = pattern.matcher(password);

        // matches() requires the whole string to fit the pattern, so the length bound and
        // character classes apply to the complete input.
        return matcher.matches();

    }

}
