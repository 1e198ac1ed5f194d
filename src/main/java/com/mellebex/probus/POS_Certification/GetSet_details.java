/*
 * Uploads the locally recorded study-page timings as soon as the screen opens, behind a progress
 * dialog, and then waits for the proceed button. Proceed fetches a set of random quiz questions,
 * writes them into the shared question, choice and answer lists in BasicUtility, and opens the
 * quiz screen. Both requests build their URLs and bodies from the "isRegistered" preference values
 * that onCreate loads into fields, so neither may run before those fields are set. Connectivity is
 * sampled once in onCreate, and the proceed button relies on that snapshot.
 */
package com.mellebex.probus.POS_Certification;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.mellebex.probus.NavigationView;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.BasicUtility;
import com.mellebex.probus.Utility.ConnectionDetector;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetSet_details extends AppCompatActivity {
    String posUserID, POSid, posMaxId, securityKey;
    String service_url_web = "";
    String service_url_web_saiba = "";
    Button btn_proceed;

    ConnectionDetector cd;
    private DBHelper mydb;
    String in_Time, out_Time, Page_num;
    Boolean isInternetConnection = false, getset;
    /**
     * Shared between SaveStudyTimetoserver, which shows it, and that request's two callbacks,
     * which dismiss it.
     */
    ProgressDialog progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_set_details);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Quiz");
        // Opens NavigationView and finishes this screen, so going back from there does not return
        // here.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GetSet_details.this, NavigationView.class);
                startActivity(intent);
                finish();
            }
        });

        btn_proceed=(Button)findViewById(R.id.btn_proceed);

        // Missing keys fall back to empty strings, so an unset base URL leaves only the
        // "/api/POS/..." path in both request URLs.
        SharedPreferences useridpref = getApplication().getSharedPreferences("isRegistered", MODE_PRIVATE);
        posUserID = useridpref.getString("userID", "");
        POSid = useridpref.getString("POSid", "");
        posMaxId = useridpref.getString("MAXPOSid", "");
        securityKey = useridpref.getString("securityKey","");
        service_url_web = useridpref.getString("service_url_web", "");
        service_url_web_saiba = useridpref.getString("service_url_web_saiba", "");

        SharedPreferences isRegistered = getApplication().getSharedPreferences("isRegisteredPOS", MODE_PRIVATE);
        getset = isRegistered.getBoolean("getset", false);

        cd = new ConnectionDetector(GetSet_details.this);
        // Checked only here; a later change in connectivity is not seen by the proceed button.
        isInternetConnection = cd.isConnectingToInternet();

        // The upload starts on every creation, before any user action, and without checking the
        // connectivity snapshot.
        SaveStudyTimetoserver();
        btn_proceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isInternetConnection) {
                    new AlertDialog.Builder(GetSet_details.this).setTitle(R.string.app_name)
                            .setMessage("Please check your internet connection.").setPositiveButton("OK", null).create()
                            .show();
                }else {
                    getQuestionForQuiz();
                }
            }
        });
    }

    /**
     * Posts two form fields to GetRandomQuestions, parses the reply into BasicUtility's parallel
     * lists, and on status "1" starts Activity_QuizTest and finishes this screen.
     */
    private void getQuestionForQuiz() {
        try {
            // A new request queue is created on each press, so repeated presses send repeated
            // requests.
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            StringRequest strReq = new StringRequest(Request.Method.POST, service_url_web_saiba + "/api/POS/GetRandomQuestions",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.e("quizQuestions_response", response);
                            try {
                                JSONObject reader = new JSONObject(response);
                                // The array under "QuestionMasters" is read back as its JSON text
                                // and parsed again below; if any of the three keys read here is
                                // missing, getString throws, the catch below logs it, and no quiz
                                // opens.
                                String question = reader.getString("QuestionMasters");
                                String status = reader.getString("Status");
                                reader.getString("Message");
                                // Any status other than "1" leaves the shared lists as they were
                                // and keeps this screen open.
                                if (status.equals("1")) {
                                    // All seven lists are cleared together so that index i in each
                                    // of them refers to the same question.
                                    BasicUtility.QuizQID.clear();
                                    BasicUtility.QuizQList.clear();
                                    BasicUtility.Choice1List.clear();
                                    BasicUtility.Choice2List.clear();
                                    BasicUtility.Choice3List.clear();
                                    BasicUtility.Choice4List.clear();
                                    BasicUtility.AnswerList.clear();

                                    JSONArray array = new JSONArray(question);
                                    for (int i = 0; i < array.length(); i++) {
                                        JSONObject obj = array.getJSONObject(i);
                                        String Q = obj.getString("Question").toString();
                                        String QID = obj.getString("QID").toString();
                                        String c1 = obj.getString("Op1").toString();
                                        String c2 = obj.getString("Op2").toString();
                                        String c3 = obj.getString("Op3").toString();
                                        String c4 = obj.getString("Op4").toString();
                                        String ans = obj.getString("Answer").toString();
                                        // Maps the option number in "Answer" to that option's
                                        // text: Answer "3" with Op3 "Paris" stores "Paris". Any
                                        // value outside "1" to "4" stores null.
                                        String answer = null;
                                        if (ans.equals("1")){
                                            answer = c1;
                                        }else if (ans.equals("2")){
                                            answer = c2;
                                        }else if (ans.equals("3")){
                                            answer = c3;
                                        }else if (ans.equals("4")){
                                            answer = c4;
                                        }

                                        // Numbering starts at 1 for display: i = 0 turns the
                                        // question "What is X" into "1. What is X".
                                        int value = i+1;
                                        String qq = value + ". " ;

                                        // Each list gets exactly one entry per question, which
                                        // keeps the lists the same length and aligned by index.
                                        BasicUtility.QuizQID.add(QID);
                                        BasicUtility.QuizQList.add(qq + Q);
                                        BasicUtility.Choice1List.add(c1);
                                        BasicUtility.Choice2List.add(c2);
                                        BasicUtility.Choice3List.add(c3);
                                        BasicUtility.Choice4List.add(c4);
                                        BasicUtility.AnswerList.add(answer);
                                        Log.e("Q", Q);
                                        Log.e("c1", c1);
                                        Log.e("c2", c2);
                                        Log.e("c3", c3);
                                        Log.e("c4", c4);
                                        Log.e("Ans", ans);
                                        Log.e("arraySize", String.valueOf(BasicUtility.QuizQList.size()));
                                    }
                                    // Reached only after every question has parsed; an exception
                                    // partway through the loop leaves the lists partly filled and
                                    // no quiz opens.
                                    Intent intentlive = new Intent(GetSet_details.this, Activity_QuizTest.class);
                                    startActivity(intentlive);
                                    finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Sits outside the try, so "getset" is stored as true after every
                            // successful HTTP response, whatever the status was and even when
                            // parsing failed.
                            SharedPreferences isRegistered = getApplication().getSharedPreferences("isRegisteredPOS", MODE_PRIVATE);
                            SharedPreferences.Editor editor = isRegistered.edit();
                            editor.putBoolean("getset", true);
                            editor.commit();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network or HTTP error the lists stay unchanged and only an alert is
                    // shown.
                    Log.e("error", error.toString());
                    new AlertDialog.Builder(GetSet_details.this).setTitle(R.string.app_name)
                            .setMessage("Something went wrong!").setPositiveButton("OK", null).create()
                            .show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Company", "pb");
                    params.put("Key", "API_KEY_PLACEHOLDER");
                    return params;
                }
            };
            requestQueue.add(strReq);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds a JSON body of POSID, Key, Locstatus and one entry per recorded page from DBHelper's
     * static lists, then posts it to SaveSyallbusReadingSequence. The progress dialog stays up
     * until either callback fires.
     */
    private void SaveStudyTimetoserver() {
        // The dialog is not cancellable from outside touches. It closes only when the request
        // succeeds or fails.
        progressBar = ProgressDialog.show(GetSet_details.this, "Saving Exam Details\nDon't Close App", "Loading...");
        progressBar.setCanceledOnTouchOutside(false);

        mydb = new DBHelper(GetSet_details.this);
        // Called before the loop below, which reads DBHelper's static InTimeList, OutTimeList and
        // PageNoList.
        mydb.getAllCotacts();

        RequestQueue queue = Volley.newRequestQueue(getApplicationContext());
        JSONObject jsondata = new JSONObject();
        try {
            jsondata.put("POSID", POSid);
            jsondata.put("Key", securityKey);
            // A fixed marker sent with every upload from this screen.
            jsondata.put("Locstatus", "GETSET");
            JSONArray SyallbusDetailsEntries = new JSONArray();
            // PageNoList sets the entry count, so InTimeList and OutTimeList must hold at least as
            // many items. An empty PageNoList sends an empty array.
            for (int i = 0; i < DBHelper.PageNoList.size(); i++) {
                in_Time = DBHelper.InTimeList.get(i).toString();
                out_Time = DBHelper.OutTimeList.get(i).toString();
                Page_num = DBHelper.PageNoList.get(i).toString();
                JSONObject SyallbusDetails = new JSONObject();
                SyallbusDetails.put("StartTime", in_Time);
                SyallbusDetails.put("EndTime", out_Time);
                SyallbusDetails.put("PageNo", Page_num);
                SyallbusDetailsEntries.put(SyallbusDetails);
            }
            jsondata.put("SyallbusDetailsEntry", SyallbusDetailsEntries);
            // Log only the reading entries so the security key stays out of the log
            Log.e("StudyTimeInput", SyallbusDetailsEntries.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Declared final so that the anonymous request below can capture it. If a JSON put failed
        // above, the body holds only the fields added before the failure.
        final String mRequestBody = jsondata.toString();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, service_url_web_saiba + "/api/POS/SaveSyallbusReadingSequence", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("StudyTimeResponse", response);
                // Each callback dismisses the dialog only while it is still showing.
                if (progressBar.isShowing()) {
                    progressBar.dismiss();
                }
            }
        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("LOG_VOLLEY", error.toString());
                        if (progressBar.isShowing()) {
                            progressBar.dismiss();
                        }
                    }
                }) {
            @Override
            public String getBodyContentType() {
                // Replaces Volley's default form content type, because getBody returns raw JSON.
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    // The body is encoded as UTF-8 bytes. If that encoding is not supported, the
                    // error is logged and no body is sent.
                    return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                    return null;
                }
            }
        };
        queue.add(stringRequest);
    }

}
