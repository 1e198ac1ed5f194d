/*
 * Shows the outcome of a certification quiz and keeps it in SharedPreferences, so a later visit
 * shows only the stored pass or fail status. On a fresh result, read from intent extras, onCreate
 * scores it, posts exam details through Volley, then sets the resultTest and posStatus flags that
 * select the stored-status branch next time. Try again clears the "isRegisteredPOS" preferences
 * and local data, loads a new question set into BasicUtility's static lists and opens
 * Activity_QuizTest. Download certificate asks the server for a document URL and opens it. Every
 * request reads the Email, POSID and service_url_web_saiba fields, which are set only in onCreate,
 * so it must run first.
 */
package com.mellebex.probus.POS_Certification;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most fields are filled once in onCreate, from preferences or intent extras, and are then read by
 * the request builders and their callbacks on the main thread.
 */
public class QuizTestResult extends AppCompatActivity {
    TextView tv_total_ques, tv_attempted_ques, tv_marks, tv_status, tv_congrats_sorry, tv_download_certificate, tv_try_again, tv_final_status;
    /**
     * marks, attempted, jsonArray and status come from intent extras and are set only in the
     * fresh-result branch; resultStatus is the stored posStatus and is read only in the
     * stored-status branch.
     */
    String marks, attempted, jsonArray, status,resultStatus;
    String service_url = "", service_url_web_saiba = "",POSID = "", StartDate = "", CompletionDate = "";
    LinearLayout ll_show_result;
    ProgressDialog progressBar;
    /**
     * Lets one certificate response open its URL: the click handler sets it to true, and the first
     * successful response sets it to false.
     */
    boolean downloadflag = true;
    String posid, securityKey, email_id, Email;
    String current_date, validity_date;
    /**
     * Used for both the exam date and the validity date, as a two-digit day, a two-digit month and
     * a four-digit year joined by hyphens.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
    private DBHelper mydb;
    String in_Time,out_Time,Page_num;

    /**
     * The marks extra as an int; a value above 4 counts as a pass.
     */
    int testMarks = 0;
    String posUserID,posMaxId;

    ImageView iv_back;
    /**
     * True once a result has been saved, which makes onCreate skip scoring and the save request.
     */
    Boolean resultTestPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window bar colours can only be set on API 21 and above; older devices keep their default
        // colours.
        if(Build.VERSION.SDK_INT>=21) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorAppDarkGreyLogo));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorAppDarkGreyLogo));
        }
        setContentView(R.layout.activity_quiz_test_result);

        getWindow().getDecorView().setBackgroundColor(Color.WHITE);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Test Result");
        // Toolbar navigation opens NavigationView and finishes this screen, so going back never
        // returns to the finished quiz.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(QuizTestResult.this, NavigationView.class);
                startActivity(i);
                finish();
            }
        });


        tv_total_ques = (TextView) findViewById(R.id.tv_total_ques);
        tv_attempted_ques = (TextView) findViewById(R.id.tv_attempted_ques);
        tv_marks = (TextView) findViewById(R.id.tv_marks);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_congrats_sorry = (TextView) findViewById(R.id.tv_congrats_sorry);
        tv_download_certificate = (TextView) findViewById(R.id.tv_download_certificate);
        tv_try_again = (TextView) findViewById(R.id.tv_try_again);
        tv_final_status = (TextView) findViewById(R.id.tv_final_status);
        ll_show_result = (LinearLayout) findViewById(R.id.ll_show_result);

        // Identity and endpoint values used by the requests; each one is an empty string when its
        // key is missing.
        SharedPreferences sharedpreferences = getApplication().getSharedPreferences("isRegistered",
                Context.MODE_PRIVATE);
        posUserID = sharedpreferences.getString("userID", "");
        posMaxId = sharedpreferences.getString("POSMaxId", "");
        POSID = sharedpreferences.getString("POSid", "");
        service_url=sharedpreferences.getString("service_url_web", "");
        service_url_web_saiba = sharedpreferences.getString("service_url_web_saiba", "");
        securityKey=sharedpreferences.getString("securityKey", "");
        email_id=sharedpreferences.getString("email_id", "");
        posid=sharedpreferences.getString("code", "");
        Email=sharedpreferences.getString("Email", "");

        SharedPreferences posSP = getApplication().getSharedPreferences("isRegisteredPOS",
                Context.MODE_PRIVATE);
        // These two keys are written at the end of the fresh-result branch and removed by the
        // try-again handler when it clears this file.
        resultTestPref = posSP.getBoolean("resultTest", false);
        resultStatus = posSP.getString("posStatus", "");


        // Stored-status branch: the per-question breakdown is hidden and only the final status
        // line and the matching button are shown.
        if(resultTestPref){
            ll_show_result.setVisibility(View.GONE);
            // The exact-case match works because posStatus is copied from tv_status, which holds
            // "Passed" or "Failed". Any other value, such as an empty string, leaves both buttons
            // as the layout sets them and the status line unset.
            if(resultStatus.equals("Passed")) {

                // Writes the pass as "1" under the Result key of the "isRegistered" file; a fail
                // writes "0".
                SharedPreferences.Editor isRegisteredEditor11 = getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE).edit();
                isRegisteredEditor11.putString("Result", "1");
                isRegisteredEditor11.commit();

                tv_download_certificate.setVisibility(View.VISIBLE);
                tv_try_again.setVisibility(View.GONE);
                tv_final_status.setText("Status : Passed");
            }else if(resultStatus.equals("Failed")){
                tv_download_certificate.setVisibility(View.GONE);
                tv_try_again.setVisibility(View.VISIBLE);
                tv_final_status.setText("Status : Failed");

                // A fail resets pagefinish to false in the POS preferences.
                SharedPreferences.Editor pagefinish = getApplication().getSharedPreferences("isRegisteredPOS",
                        Context.MODE_PRIVATE).edit();
                pagefinish.putBoolean("pagefinish", false);
                pagefinish.commit();

                SharedPreferences.Editor isRegisteredEditor11 = getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE).edit();
                isRegisteredEditor11.putString("Result", "0");
                isRegisteredEditor11.commit();
            }
        }else {

            // Fresh-result branch: the score and answer data arrive as string extras from the
            // screen that started this one.
            Intent intent = getIntent();
            marks = intent.getStringExtra("marks");
            attempted = intent.getStringExtra("attempted");
            jsonArray = intent.getStringExtra("jsonArray");
            status = intent.getStringExtra("status");


            // The total shown is the fixed text "10", not a value taken from the extras.
            tv_total_ques.setText("10");
            tv_attempted_ques.setText(attempted);
            tv_marks.setText(marks);
            // A missing or non-numeric marks extra throws NumberFormatException here, and nothing
            // catches it.
            testMarks = Integer.parseInt(marks);
            // Pass needs more than 4 marks: a score of 5 passes and a score of 4 fails.
            if (testMarks > 4) {
                tv_status.setText("Passed");
                tv_congrats_sorry.setText("Congratulations !");

                tv_download_certificate.setVisibility(View.VISIBLE);
                tv_try_again.setVisibility(View.GONE);

                SharedPreferences.Editor isRegisteredEditor11 = getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE).edit();
                isRegisteredEditor11.putString("Result", "1");
                isRegisteredEditor11.commit();

            } else {
                tv_status.setText("Failed");
                tv_congrats_sorry.setText("Sorry !");

                tv_download_certificate.setVisibility(View.GONE);
                tv_try_again.setVisibility(View.VISIBLE);

                SharedPreferences.Editor pagefinish = getApplication().getSharedPreferences("isRegisteredPOS",
                        Context.MODE_PRIVATE).edit();
                pagefinish.putBoolean("pagefinish", false);
                pagefinish.commit();

                SharedPreferences.Editor isRegisteredEditor11 = getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE).edit();
                isRegisteredEditor11.putString("Result", "0");
                isRegisteredEditor11.commit();
            }

            // The dates must be read before SaveQuizResultTimeDetails, which sends them and uses
            // today's date for any that are empty.
            SharedPreferences posDetailsSP = getApplication().getSharedPreferences("isRegisteredPOS",
                    Context.MODE_PRIVATE);
            StartDate = posDetailsSP.getString("StartDate", "");
            CompletionDate = posDetailsSP.getString("CompletionDate", "");

            //save exam details api calling here
            SaveQuizResultTimeDetails();


            // The status is read back from the view, so posStatus holds exactly "Passed" or
            // "Failed", the values the stored-status branch compares.
            String statusResult = tv_status.getText().toString();
            SharedPreferences.Editor editor11 = getApplication().getSharedPreferences("isRegisteredPOS", Context.MODE_PRIVATE).edit();
            // Written right after the save request is queued and before any reply arrives, so the
            // result counts as recorded even if the server later rejects it.
            editor11.putBoolean("resultTest", true);
            editor11.putString("posStatus", statusResult);
            editor11.commit();
        }

        // Clearing the whole "isRegisteredPOS" file removes resultTest, posStatus and the dates,
        // so the next result screen takes the fresh-result branch again.
        tv_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                SharedPreferences.Editor isRegisteredPOSEditor = getApplication().getSharedPreferences("isRegisteredPOS", Context.MODE_PRIVATE).edit();
                isRegisteredPOSEditor.clear();
                isRegisteredPOSEditor.commit();

                SharedPreferences.Editor isRegisteredPOSEditor1 = getApplication().getSharedPreferences("isRegisteredPOS", Context.MODE_PRIVATE).edit();
                isRegisteredPOSEditor1.clear();
                isRegisteredPOSEditor1.commit();

                SharedPreferences.Editor isRegisteredPOSEditor2 = getApplication().getSharedPreferences("isRegisteredPOS", Context.MODE_PRIVATE).edit();
                isRegisteredPOSEditor2.clear();
                isRegisteredPOSEditor2.commit();

                SharedPreferences.Editor isRegisteredPOSEditor3 = getApplication().getSharedPreferences("isRegisteredPOS", Context.MODE_PRIVATE).edit();
                isRegisteredPOSEditor3.clear();
                isRegisteredPOSEditor3.commit();

                SharedPreferences.Editor isRegisteredPOSEditor13 = getApplication().getSharedPreferences("isRegisteredPOS", Context.MODE_PRIVATE).edit();
                isRegisteredPOSEditor13.clear();
                isRegisteredPOSEditor13.commit();

                // deleteAllData runs before the question request is sent, so it takes effect even
                // when that request fails.
                DBHelper db = new DBHelper(QuizTestResult.this);
                db.deleteAllData();

                // Navigation to the quiz happens only inside getRandomQ's success callback; on
                // failure the user stays here and sees the error dialog.
                getRandomQ();
            }
        });

        // The flag is reset on each click, so every tap can open the URL once when its response
        // arrives.
        tv_download_certificate.setOnClickListener(new View.OnClickListener() {
                                                       @Override
                                                       public void onClick(View view) {
                                                           downloadflag = true;
                                                           downloadCertificate();
                                                       }
                                                   }
        );

    }

    /**
     * Posts Email as UserId and POSID as PosId in a JSON body to GetAgreementService. A Status of
     * "1" starts downloadCertificate; any other status shows the error dialog; network errors are
     * only logged.
     */
    private void sumbit_t_c() {

        //Creating a string request
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // If a put throws JSONException the catch below is empty, so the body is sent with only
        // the fields added before the failure.
        JSONObject jsonBody_save_t_c = new JSONObject();

        try {
            jsonBody_save_t_c.put("UserId", Email);
            jsonBody_save_t_c.put("PosId", POSID);
            jsonBody_save_t_c.put("company", "pb");
            jsonBody_save_t_c.put("Key", "API_KEY");


            Log.e("Save_t_c_params", jsonBody_save_t_c.toString());

        } catch (JSONException e) {
        }

        final String mRequestBody_save_t_c = jsonBody_save_t_c.toString();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, service_url_web_saiba+"/api/POS/GetAgreementService",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.e("result_response", response);
                        try {
                            JSONObject json = new JSONObject(response);
                            // The status is compared ignoring case. A reply with no Status key
                            // throws here; the catch only prints the stack trace and shows no
                            // dialog.
                            String status = json.getString("Status").toString();
                            if (status.equalsIgnoreCase("1")) {

                               downloadCertificate();

                            } else {
                                show_error_dialog();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("LOG_VOLLEY", error.toString());
                    }
                }
        ) {

            // Overriding getBody sends the raw JSON text instead of form parameters, and
            // getBodyContentType declares it as JSON to match.
            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return mRequestBody_save_t_c == null ? null : mRequestBody_save_t_c.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody_save_t_c, "utf-8");
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Sends Company and Key as form parameters to GetRandomQuestions. When Status is "1" it
     * rebuilds seven parallel static lists in BasicUtility, where index i of each list describes
     * the same question, and opens Activity_QuizTest. Otherwise it shows the error dialog and
     * stays here.
     */
    private void getRandomQ() {

        try {
            // Each call makes its own queue, and both callbacks stop it once the single request is
            // done.
            final RequestQueue requestQueue = Volley.newRequestQueue(this);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, service_url_web_saiba+"/api/POS/GetRandomQuestions",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            //Showing response message coming from server.
                            Log.e("quizQuestions_response", response);
                            requestQueue.stop();
                            try {
                                JSONObject json = new JSONObject(response);
                                String questionMasters = json.getString("QuestionMasters");
                                String status = json.getString("Status");
                                // The Message value is discarded, but getString throws when the
                                // key is missing, which sends a reply that has no Message into the
                                // error path.
                                json.getString("Message");
                                if (status.equals("1")) {

                                    // The lists are emptied only after a Status of "1", so a
                                    // failed request leaves the previous question set as it was.
                                    BasicUtility.QuizQID.clear();
                                    BasicUtility.QuizQList.clear();
                                    BasicUtility.Choice1List.clear();
                                    BasicUtility.Choice2List.clear();
                                    BasicUtility.Choice3List.clear();
                                    BasicUtility.Choice4List.clear();
                                    BasicUtility.AnswerList.clear();
                                    JSONArray jsonArray = new JSONArray(questionMasters);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject object = jsonArray.getJSONObject(i);
                                        String question = object.getString("Question").toString();

                                        String QID = object.getString("QID").toString();

                                        String Op1 = object.getString("Op1").toString();
                                        String Op2 = object.getString("Op2").toString();
                                        String Op3 = object.getString("Op3").toString();
                                        String Op4 = object.getString("Op4").toString();

                                        String Answer = object.getString("Answer").toString();

                                        // Answer holds the option's position as text, and the
                                        // option's text is stored instead. For example, Answer "3"
                                        // stores Op3's text; any value outside "1" to "4" stores
                                        // null.
                                        String answer_option = null;
                                        if(Answer.equals("1")){
                                            answer_option = Op1;
                                        }
                                        else if(Answer.equals("2")){
                                            answer_option = Op2;
                                        }
                                        else if(Answer.equals("3")){
                                            answer_option = Op3;
                                        }
                                        else if(Answer.equals("4")){
                                            answer_option = Op4;
                                        }

                                        // Numbering starts at 1: for i = 0 the stored question
                                        // reads "1. " followed by its text.
                                        int questionNo = i + 1;
                                        String qs = String.valueOf(questionNo) + ". ";

                                        BasicUtility.QuizQID.add(QID);
                                        BasicUtility.QuizQList.add(qs + question);
                                        BasicUtility.Choice1List.add(Op1);
                                        BasicUtility.Choice2List.add(Op2);
                                        BasicUtility.Choice3List.add(Op3);
                                        BasicUtility.Choice4List.add(Op4);
                                        BasicUtility.AnswerList.add(answer_option);

                                        Log.e("Q", question);
                                        Log.e("c1", Op1);
                                        Log.e("c2", Op2);
                                        Log.e("c3", Op3);
                                        Log.e("c4", Op4);
                                        Log.e("Ans", Answer);
                                        Log.e("arraySize", String.valueOf(BasicUtility.QuizQList.size()));
                                    }
                                } else {
                                    show_error_dialog();
                                    return;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                show_error_dialog();
                                return;
                            }
                            //load quiz activity
                            Intent i = new Intent(QuizTestResult.this, Activity_QuizTest.class);
                            // Reached only when Status was "1" and every question parsed;
                            // finishing this screen keeps it out of the back stack.
                            startActivity(i);
                            finish();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            Log.e("error", error.toString());
                            // Network failures stop the queue and show the generic error dialog.
                            requestQueue.stop();
                            show_error_dialog();
                        }
                    }) {
                // getBody is not overridden here, so Volley form-encodes these parameters as the
                // request body.
                @Override
                protected Map<String, String> getParams() {

                    Map<String, String> params = new HashMap<String, String>();

                    params.put("Company", "pb");
                    params.put("Key", "API_KEY");

                    return params;
                }
            };
            requestQueue.add(stringRequest);
        }catch (Exception e) {
            e.printStackTrace();
        }
    }




    /**
     * Builds the exam record as JSON and posts it to SaveExamDetails. The reply is only logged and
     * the queue stopped, so the user sees nothing either way. It depends on marks, status,
     * jsonArray and tv_status, which the fresh-result branch sets before calling it.
     */
    private void SaveQuizResultTimeDetails() {
        final RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        Calendar c_curr_date = Calendar.getInstance();
        current_date = sdf.format(c_curr_date.getTime());

        Calendar c = Calendar.getInstance();
        c.setTime(c_curr_date.getTime());
        // Validity runs three years from today: same day and month, year plus 3. Calendar.add
        // moves a February 29 that has no match in the target year to February 28.
        int validity_dur = 3;
        c.add(Calendar.YEAR, validity_dur);
        validity_date = sdf.format(c.getTime());
        JSONObject jsonBody = new JSONObject();

        try {
            // tv_status holds "Passed" or "Failed" by this point, giving RStatus "1" or "0"; any
            // other text would leave RStatus empty.
            String userStatus = tv_status.getText().toString().trim();
            String userStatusPass =  "";
            if(userStatus.equals("Passed")){
                userStatusPass =  "1";
            }else if(userStatus.equals("Failed")){
                userStatusPass =  "0";
            }


            jsonBody.put("POSID", POSID);
            // equalsIgnoreCase(null) always returns false, so only an empty stored date falls back
            // to today; preferences default to an empty string when a date was never saved.
            if(StartDate.equalsIgnoreCase("") || StartDate.equalsIgnoreCase(null)){
                jsonBody.put("StartDate", current_date);
            }else {
                jsonBody.put("StartDate", StartDate);
            }
            if(CompletionDate.equalsIgnoreCase("") || CompletionDate.equalsIgnoreCase(null)){
                jsonBody.put("CompletionDate", current_date);
            }else {
                jsonBody.put("CompletionDate", CompletionDate);
            }

            // Marks is sent as the raw extra string, not as testMarks.
            jsonBody.put("Marks", marks);
            jsonBody.put("ExamDate", current_date);
            // Result carries the text form ("Passed" or "Failed") and RStatus below carries the
            // numeric form of the same outcome.
            jsonBody.put("Result", userStatus);

            jsonBody.put("TotalTimeSpent", "15 Hours");

            jsonBody.put("Company", "pb");
            jsonBody.put("Validdate", validity_date);
            jsonBody.put("UserID", Email);

            // status must not be null: a missing extra throws NullPointerException here, which the
            // JSONException catch does not handle. The value "certificate" sends an empty answer
            // list; any other value parses the jsonArray extra.
            if(status.equalsIgnoreCase("certificate")) {
                JSONArray jsonArray1 = new JSONArray();
                jsonBody.put("AnswerList", jsonArray1);
            }else {
                Log.e("aaa", jsonArray.toString());
                // If the extra is not valid JSON, the catch below is reached and RStatus and Key
                // are left out of the body.
                jsonBody.put("AnswerList", new JSONArray(jsonArray));
            }

            jsonBody.put("RStatus", userStatusPass);
            jsonBody.put("Key", "API_KEY");

            Log.e("SaveExamDetails", jsonBody.toString());
        } catch (JSONException e) {
        }

        final String mRequestBody = jsonBody.toString();

        // Both callbacks stop the per-call queue; a failure is logged only and is not retried.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, service_url_web_saiba+"/api/POS/SaveExamDetails",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.e("result_response", response);
                        requestQueue.stop();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("LOG_VOLLEY", error.toString());
                        requestQueue.stop();
                    }
                }
        ) {

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return mRequestBody == null ? null : mRequestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", mRequestBody, "utf-8");
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        requestQueue.add(stringRequest);
    }

    /**
     * Sends one entry per recorded page, with its start and end times, to
     * SaveSyallbusReadingSequence, with Locstatus set to "GETSET". The reply and any error are
     * only logged.
     */
    private void SaveStudyTimetoserver(){
        mydb = new DBHelper(this);
        // The return value is ignored; the loop below reads DBHelper's static lists after this
        // call.
        this.mydb.getAllCotacts();
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("POSID", POSID);
            jsonBody.put("Key", "API_KEY");
            jsonBody.put("Locstatus", "GETSET");
            JSONArray jsonArray = new JSONArray();
            // The loop bound is PageNoList's size, so InTimeList and OutTimeList must be at least
            // as long, or get(i) throws IndexOutOfBoundsException, which the JSONException catch
            // does not handle.
            for(int i=0;i<DBHelper.PageNoList.size();i++){
                in_Time = DBHelper.InTimeList.get(i).toString();
                out_Time = DBHelper.OutTimeList.get(i).toString();
                Page_num = DBHelper.PageNoList.get(i).toString();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("StartTime", in_Time);
                jsonObject.put("EndTime", out_Time);
                jsonObject.put("PageNo", Page_num);
                jsonArray.put(jsonObject);
            }
            jsonBody.put("SyallbusDetailsEntry", jsonArray);
            Log.e("StudyTimeInput", jsonBody.toString());
        } catch (JSONException jSONException) {
            jSONException.printStackTrace();
        }
        final String mRequestBody = jsonBody.toString();
        StringRequest stringRequest = new StringRequest( Request.Method.POST, service_url_web_saiba+"/api/POS/SaveSyallbusReadingSequence", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("StudyTimeResponse", response);
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) { Log.e("LOG_VOLLEY", error.toString());
            }
        }){
            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return (mRequestBody == null) ? null : mRequestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException unsupportedEncodingException) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", new Object[] { mRequestBody, "utf-8" });
                    return null;
                }
            }
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        requestQueue.add(stringRequest);
    }

    //download Certificate
    private void downloadCertificate() {
        // The progress dialog is shown before the request is queued and dismissed in both
        // callbacks. The isShowing checks keep a dismiss call from running on a dialog that is
        // already closed.
        progressBar = ProgressDialog.show(this, "Please Wait", "Loading...");
        progressBar.setCanceledOnTouchOutside(false);
        //Creating a string request
        try {
            final RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
            StringRequest stringRequest = new StringRequest(Request.Method.POST, service_url_web_saiba+"/api/POS/GetDocumentDetailsDownload",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            //Showing response message coming from server.
                            Log.e("certificate_response", response);
                            requestQueue.stop();
                            if (progressBar.isShowing()) {
                                progressBar.dismiss();
                            }
                            // An empty reply body counts as a failure and shows the error dialog.
                            if (response.equals("")) {
                                show_error_dialog();
                            } else {
                                try {
                                    JSONObject json = new JSONObject(response);
                                    String status = json.getString("Status");
                                    String url = json.getString("URL");
                                    // The URL opens only when Status is "1" and this click has not
                                    // opened one yet. A second success for the same click shows
                                    // the error dialog instead.
                                    if (status.equals("1") && downloadflag == true) {
                                        downloadflag = false;
                                        // ACTION_VIEW lets the system choose an app for the URL.
                                        // If no app can open it, startActivity throws, and the
                                        // catch below only prints the trace.
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                        startActivity(intent);
                                    }else {
                                        show_error_dialog();
                                    }
                                } catch (Exception e) {
                                    // JSON parse errors are only printed; the progress dialog is
                                    // already gone and no error dialog appears.
                                    e.printStackTrace();
                                }
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // hide progress dialog
                            if (progressBar.isShowing()) {
                                progressBar.dismiss();
                            }
                            // Unlike the other requests, a network failure here shows no error
                            // dialog, only the dismissed progress dialog and a log line.
                            Log.e("error", error.toString());
                            requestQueue.stop();
                        }
                    }) {
                // Sent form-encoded; UserID is the Email value from preferences, empty if it was
                // never stored.
                @Override
                protected Map<String, String> getParams() {

                    Map<String, String> params = new HashMap<String, String>();

                    params.put("company", "pb");
                    params.put("UserID", Email);
                    params.put("Key", "API_KEY");

                    Log.e("params", String.valueOf(params));
                    return params;
                }
            };
            requestQueue.add(stringRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows one generic message for every failure. It cannot be cancelled, so the user must tap
     * OK, which only closes the dialog.
     */
    public void show_error_dialog() {
        new AlertDialog.Builder(QuizTestResult.this)
                .setTitle(R.string.app_name)
                .setMessage("Something went wrong!")
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
    }

    /**
     * super.onBackPressed finishes this screen, and NavigationView is then started in its place,
     * so back never returns to the quiz.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent sync = new Intent(QuizTestResult.this, NavigationView.class);
        startActivity(sync);
        finish();
    }

    /**
     * Same non-cancellable, OK-only dialog as show_error_dialog, showing the message the caller
     * passes in.
     */
    public void show_validation_dialog(String msg) {
        new AlertDialog.Builder(QuizTestResult.this)
                .setTitle(R.string.app_name)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
    }
}
