/*
 * Shows a POS account's verification status from the server, lets the user confirm the approval
 * code and then sends them to either the result screen or the syllabus screen. onCreate reads the
 * base URL and POS id from the "isRegistered" preferences, then calls getPOSVerify_status. Its
 * response fills the shared fields status and POSApprovalCode and sets the icon and cards.
 * Submitting a code that matches POSApprovalCode calls SyallbusStatus. Its callback branches on
 * the status already stored and writes "mystatus" preferences before finishing. Until the verify
 * response arrives, POSApprovalCode is "", so any non-empty entry is rejected as a mismatch.
 */
package com.mellebex.probus.POS_Certification;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.mellebex.probus.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class POS_status_Activity extends AppCompatActivity {

    TextView tv_status, tv_status_icon, tv_pos_retry, tv_pos_submit;
    ProgressDialog progressBar;
    EditText et_pos_code;
    /**
     * Filled from the "POSApprovalCode" field of the verify response; after the syllabus call it
     * is also saved to the "mystatus" preferences.
     */
    String POSApprovalCode = "";
    /**
     * Holds the server's "Message" text, such as "pending" or "approved", not the numeric "Status"
     * field; SyallbusStatus reads it later to choose where to navigate.
     */
    String status = "";
    String current_date = "";
    /**
     * Day-month-year with two-digit day and month and four-digit year; used for the start and
     * completion dates written after a certificate result.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

    CardView card_verify_POS, card_verify_POS_deative;

    /**
     * Loaded from the "isRegistered" preferences in onCreate; a missing key yields "", so the
     * request URL would then be just the "/api/POS/..." path.
     */
    String service_url = "", service_url_web_saiba = "", securityKey = "", POSid = "", IsSyallbusShow = "";
    boolean pagefinish;
    /**
     * Created on the first submit and reused for later submits, so repeated taps share one queue;
     * onDestroy stops it.
     */
    RequestQueue syllabusQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setNavigationBarColor and setStatusBarColor exist only from API 21, hence the version
        // guard.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorAppDarkGreyLogo));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorAppDarkGreyLogo));
        }
        setContentView(R.layout.activity_pos_status);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("POS Status");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Must run before getPOSVerify_status, which builds its URL from service_url_web_saiba at
        // construction time.
        SharedPreferences mypref = getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        service_url = mypref.getString("service_url_web", "");
        service_url_web_saiba = mypref.getString("service_url_web_saiba", "");
        POSid = mypref.getString("POSid", "");
        IsSyallbusShow = mypref.getString("IsSyallbusShow", "");

        securityKey = mypref.getString("securityKey", "");

        SharedPreferences mystatus = getApplication().getSharedPreferences("mystatus", Context.MODE_PRIVATE);
        pagefinish = mystatus.getBoolean("pagefinish", false);

        tv_status_icon = (TextView) findViewById(R.id.tv_status_icon);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_pos_submit = (TextView) findViewById(R.id.tv_pos_submit);
        tv_pos_retry = (TextView) findViewById(R.id.tv_pos_retry);
        et_pos_code = (EditText) findViewById(R.id.et_pos_code);
        card_verify_POS = (CardView) findViewById(R.id.card_verify_POS);
        card_verify_POS_deative = (CardView) findViewById(R.id.card_verify_POS_deative);

        // The request is asynchronous, so the status text and card visibility keep their layout
        // defaults until the response callback runs.
        getPOSVerify_status();

        // Loads the FontAwesome font from assets so the icon string resources set on
        // tv_status_icon render as glyphs.
        Typeface typeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "fontawesome-webfont.ttf");
        tv_status_icon.setTypeface(typeface);

        tv_pos_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (et_pos_code.getText().toString().equals("") || et_pos_code.getText().toString().equals(null)) {
                    et_pos_code.requestFocus();
                    et_pos_code.requestFocusFromTouch();
                    YoYo.with(Techniques.Shake)
                            .duration(700)
                            .playOn(et_pos_code);
                    show_validation_dialog("Please enter valid POS Approval Code");
                } else {
                    // Exact, case-sensitive comparison with the server's code, so "abc" does not
                    // match "ABC" and stray spaces cause a mismatch.
                    if (!et_pos_code.getText().toString().equals(POSApprovalCode)) {
                        show_validation_dialog("Did not match POS Approval Code");
                    } else if (et_pos_code.getText().toString().equals(POSApprovalCode)) {

                        // The icon is switched before the request is sent; a later network error
                        // leaves it showing the correct mark.
                        tv_status_icon.setText(R.string.img_correct);

                        SyallbusStatus();
                    }
                }
            }
        });

        tv_pos_retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the "pagefinish" flag in "mystatus" before closing, the reverse of what a
                // successful submit writes.
                SharedPreferences mywarnings = getApplication().getSharedPreferences("mystatus", Context.MODE_PRIVATE);
                SharedPreferences.Editor myeditor = mywarnings.edit();
                myeditor.putBoolean("pagefinish", false);
                myeditor.commit();
                finish();
            }
        });
    }

    /**
     * Posts POSID, Key and IsSyallbus=1 to the SyallbusStatus endpoint. The response body is only
     * logged: navigation depends on the status field from the earlier verify call. Either branch
     * stores pagefinish=true and the approval code in "mystatus" and closes this activity.
     */
    private void SyallbusStatus() {
        // Replaces any earlier progressBar reference; the dialog can't be dismissed by an outside
        // touch and is closed by both the success and error listeners.
        progressBar = ProgressDialog.show(this, "Please Wait", "Loading...");
        progressBar.setCanceledOnTouchOutside(false);
        try {
            if (syllabusQueue == null) {
                syllabusQueue = Volley.newRequestQueue(getApplicationContext());
            }
            RequestQueue queue = syllabusQueue;
            StringRequest sr = new StringRequest(com.android.volley.Request.Method.POST, service_url_web_saiba + "/api/POS/SyallbusStatus", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    Log.e("response", response);
                    if (progressBar.isShowing()) {
                        progressBar.dismiss();
                    }

                    // Case-insensitive but untrimmed: "Certificate" takes this branch, while the
                    // message with surrounding spaces falls to the syllabus branch.
                    if (status.equalsIgnoreCase("certificate")) {

                        // Both stored dates are today's date in dd-MM-yyyy form, so start and
                        // completion are the same day.
                        Calendar cal = Calendar.getInstance();
                        current_date = sdf.format(cal.getTime());

                        SharedPreferences mystatus = getApplication().getSharedPreferences("mystatus", Context.MODE_PRIVATE);
                        SharedPreferences.Editor mystatus_editor = mystatus.edit();
                        mystatus_editor.putBoolean("pagefinish", true);
                        mystatus_editor.putString("POSApprovalCode", POSApprovalCode);
                        mystatus_editor.commit();

                        // Dates go to the separate "isRegisteredPOS" preferences, not "mystatus".
                        SharedPreferences isRegisteredPOS = getApplication().getSharedPreferences("isRegisteredPOS", Context.MODE_PRIVATE);
                        SharedPreferences.Editor isRegisteredPOS_editor = isRegisteredPOS.edit();

                        isRegisteredPOS_editor.putString("StartDate", current_date);
                        isRegisteredPOS_editor.putString("CompletionDate", current_date);
                        isRegisteredPOS_editor.commit();

                        Intent intent = new Intent(getApplicationContext(), QuizTestResult.class);
                        // Extras are passed as strings: marks "30" and status "certificate".
                        intent.putExtra("marks", "30");
                        intent.putExtra("status", "certificate");
                        startActivity(intent);
                        finish();

                    } else {
                        // The syllabus activity is started before the preferences are written;
                        // commit() is synchronous, so they are saved before finish() runs.
                        Intent intent = new Intent(getApplicationContext(), POS_Certification_Syllabus.class);
                        startActivity(intent);

                        SharedPreferences mystatus = getApplication().getSharedPreferences("mystatus", Context.MODE_PRIVATE);
                        SharedPreferences.Editor mystatus_editor = mystatus.edit();
                        mystatus_editor.putBoolean("pagefinish", true);
                        mystatus_editor.putString("POSApprovalCode", POSApprovalCode);
                        mystatus_editor.commit();

                        finish();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (progressBar.isShowing()) {
                        progressBar.dismiss();
                    }
                    Log.e("error", error.toString());
                    // The user stays on this screen with the dialog and can submit again, reusing
                    // syllabusQueue.
                    show_validation_dialog("Unable to connect. Please try again.");
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("POSID", POSid);
                    params.put("Key", "API_KEY_PLACEHOLDER");
                    params.put("IsSyallbus", "1");
                    Log.e("params", params.toString());
                    return params;
                }
            };
            queue.add(sr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts POSID and Key to the POSVerify endpoint on a newly created queue each call. The JSON
     * reply must contain "Message", "Status" and "POSApprovalCode"; getString throws JSONException
     * if any is missing, and that case shows an error dialog. The UI is updated only when Status
     * is "1".
     */
    private void getPOSVerify_status() {
        progressBar = ProgressDialog.show(this, "Please Wait", "Loading...");
        progressBar.setCanceledOnTouchOutside(false);
        try {
            RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
            StringRequest sr = new StringRequest(com.android.volley.Request.Method.POST, service_url_web_saiba + "/api/POS/POSVerify", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    Log.e("response_pos", response);
                    if (progressBar.isShowing()) {
                        progressBar.dismiss();
                    }

                    try {

                        JSONObject jsonObject = new JSONObject(response);
                        // status and POSApprovalCode are assigned before the Status check, so even
                        // a reply whose Status is not "1" replaces them and affects later submits.
                        status = jsonObject.getString("Message");
                        String Status = jsonObject.getString("Status");
                        POSApprovalCode = jsonObject.getString("POSApprovalCode");

                        // String comparison, so a Status of "01" or " 1" does not match and the
                        // screen keeps its defaults.
                        if (Status.equals("1")) {
                            tv_status.setText("Status : " + status);

                            // Trimmed, case-insensitive match: " Pending " counts as pending and
                            // hides both cards, so no code can be entered.
                            if (status.trim().equalsIgnoreCase("pending")) {
                                tv_status_icon.setText(R.string.img_pending);

                                card_verify_POS.setVisibility(View.GONE);
                                card_verify_POS_deative.setVisibility(View.GONE);

                            } else if (status.trim().equalsIgnoreCase("approved")) {
                                tv_status_icon.setText(R.string.img_correct);
                                card_verify_POS.setVisibility(View.VISIBLE);

                                card_verify_POS_deative.setVisibility(View.GONE);
                            } else if (status.trim().equalsIgnoreCase("deactive")) {
                                tv_status_icon.setText(R.string.img_pending);

                                card_verify_POS.setVisibility(View.GONE);

                                card_verify_POS_deative.setVisibility(View.VISIBLE);
                            } else if (status.trim().equalsIgnoreCase("Certificate")) {
                                tv_status_icon.setText(R.string.img_correct);
                                card_verify_POS.setVisibility(View.VISIBLE);

                                card_verify_POS_deative.setVisibility(View.GONE);
                            } else {
                                tv_status_icon.setText(R.string.img_correct);
                                card_verify_POS.setVisibility(View.VISIBLE);

                                card_verify_POS_deative.setVisibility(View.GONE);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        show_validation_dialog("Unable to read POS status. Please try again.");
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (progressBar.isShowing()) {
                        progressBar.dismiss();
                    }
                    Log.e("error", error.toString());
                    show_validation_dialog("Unable to connect. Please try again.");
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("POSID", POSid);
                    params.put("Key", "API_KEY_PLACEHOLDER");
                    Log.e("params", params.toString());
                    return params;
                }
            };
            queue.add(sr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // syllabusQueue is null unless a submit happened. stop() halts its dispatchers, so pending
        // responses aren't delivered after the activity is gone.
        if (syllabusQueue != null) {
            syllabusQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Used for validation, mismatch and network errors. setCancelable(false) means only the OK
     * button closes it, not back or an outside tap.
     */
    public void show_validation_dialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(POS_status_Activity.this);
        builder.setTitle(R.string.app_name)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

}
