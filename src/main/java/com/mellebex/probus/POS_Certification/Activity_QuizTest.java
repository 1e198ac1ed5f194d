/*
 * Runs a timed, ten-question multiple-choice test. Questions are fetched from the server with a
 * Volley POST, stored in the static lists of BasicUtility, and shown one at a time with four radio
 * options. Each pick is recorded in four parallel per-question arrays indexed by
 * currentQuestionIndex. A countdown runs alongside; when the user submits or time runs out, marks
 * are counted and a JSON array of answers is passed to QuizTestResult. setQuestion must only run
 * after the response has filled the question lists.
 */
package com.mellebex.probus.POS_Certification;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.BasicUtility;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_QuizTest extends AppCompatActivity
{
    /**
     * Remaining test time in milliseconds, starting at 600000 (ten minutes). Each timer tick takes
     * 1000 off it, and onPause stores it under "pauseTime".
     */
    int timerValue=10*60*1000;
    TextView tv_question,tv_back,tv_next,tv_submit,tv_test_timer;
    RadioButton rb_option_1,rb_option_2,rb_option_3,rb_option_4;
    RadioGroup rg_options;

    /**
     * Hours, minutes and seconds, each zero-padded to two digits, for the on-screen countdown.
     */
    private static final String FORMAT = "%02d:%02d:%02d";
    /**
     * Position 0 to 9 of the question on screen. The navigation buttons, the radio listener,
     * setQuestion and setAttemptcheck all read or change it.
     */
    int currentQuestionIndex=0;
    int marks=0;
    int skip=0;
    int attempted=0;
    ProgressDialog progressBar;

    int pauseTime;
    CountDownTimer pageCountDownTimerTest;

    String service_url = "",service_url_web_saiba="",securityKey="",company="";

    /**
     * Text of the option chosen for each question, or "skip" until one is chosen. claculate_marks
     * compares it with the correct option's text in BasicUtility.AnswerList.
     */
    private String[] mGIVINGAnswers= {"skip","skip","skip","skip","skip","skip","skip","skip","skip","skip"};

    /**
     * Number of the chosen option ("1" to "4") for each question, or "skip". This is what goes
     * into the "Answer" field of the result JSON.
     */
    private String[] mGIVINGOptionsave = {"skip","skip","skip","skip","skip","skip","skip","skip","skip","skip"};

    /**
     * Each entry is read with Integer.parseInt when the result JSON is built, so it must always
     * hold a numeric string.
     */
    private String[] mGIVINGAnswersCorrect = {"0","0","0","0","0","0","0","0","0","0"};//if corrext answer = 1 ,incorrrect 0 default

    /**
     * Codes "c1" to "c4" naming which radio button was picked. setAttemptcheck uses them to
     * restore the selection when a question is shown again.
     */
    private String[] mAttemptedAnswers = {"skip","skip","skip","skip","skip","skip","skip","skip","skip","skip"};

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        /*----------color change of status bar code---------------*/
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorAppDarkGreyLogo));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorAppDarkGreyLogo));
        }
        setContentView(R.layout.activity_activity__quiz_test);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Quiz Test");
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
            }
        });

        tv_submit =(TextView)findViewById(R.id.tv_submit);
        tv_test_timer =(TextView)findViewById(R.id.tv_test_timer);

        tv_question =(TextView)findViewById(R.id.tv_question);
        rg_options =(RadioGroup)findViewById(R.id.rg_options);

        rb_option_1 =(RadioButton)findViewById(R.id.rb_option_1);
        rb_option_2 =(RadioButton)findViewById(R.id.rb_option_2);
        rb_option_3 =(RadioButton)findViewById(R.id.rb_option_3);
        rb_option_4 =(RadioButton)findViewById(R.id.rb_option_4);

        tv_back =(TextView)findViewById(R.id.tv_back);
        tv_next =(TextView)findViewById(R.id.tv_next);

        // Connection settings come from the "isRegistered" preferences, with empty strings as
        // defaults. Only service_url_web_saiba is used, as the base of the question request URL.
        SharedPreferences prefs = getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        service_url = prefs.getString("service_url_web", "");
        service_url_web_saiba = prefs.getString("service_url_web_saiba", "");
        securityKey = prefs.getString("securityKey", "");
        company = prefs.getString("company", "");

        SharedPreferences sharedPreferenceq = getApplication().getSharedPreferences("isRegisteredPOS",Context.MODE_PRIVATE);
        pauseTime = sharedPreferenceq.getInt("pauseTime",timerValue);

        // Marks the test page as active in "isRegisteredPOS". commit writes synchronously before
        // the timer and the request start.
        SharedPreferences.Editor editor = getApplication().getSharedPreferences("isRegisteredPOS", Context.MODE_PRIVATE).edit();
        editor.putBoolean("pageTest", true);
        editor.commit();

        // The countdown starts from timerValue as it stands at creation (ten minutes) and ticks
        // once per second.
        pageCountDownTimerTest = new CountDownTimer(timerValue, 1000)
        {
            // Splits the remaining time into h:m:s. For 125000 ms: hours 0, minutes 2 − 0 = 2,
            // seconds 125 − 120 = 5, shown as "00:02:05".
            public void onTick(long millisUntilFinished)
            {
                /*--time format--*/
                tv_test_timer.setText("" + String.format(FORMAT,TimeUnit.MILLISECONDS.toHours(millisUntilFinished),TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)-TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)-TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

                timerValue=timerValue-1000;

                // Called on every tick, so the back and next buttons match the current index
                // within a second of a move.
                setButtonVisibility();
            }

            // When time runs out, the test is submitted automatically with whatever answers have
            // been recorded.
            public void onFinish()
            {
               tv_test_timer.setText("done!");
                showTestResult();

            }
        }.start();

        // Asynchronous: the first question appears only once the server response arrives and calls
        // setQuestion.
        getQuestionForQuiz();


        // This listener also fires when setAttemptcheck changes the selection in code. A restored
        // check rewrites the same values. clearCheck leaves no button checked, so no branch runs
        // and the stored answer for that question stays as it was.
        rg_options.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                if(rb_option_1.isChecked())
                {
                    String selectedValue = rb_option_1.getText().toString();
                    mGIVINGAnswers[currentQuestionIndex]=selectedValue;
                    mGIVINGOptionsave[currentQuestionIndex]="1";
                    mAttemptedAnswers[currentQuestionIndex]="c1";
                }
                else if(rb_option_2.isChecked())
                {
                    String selectedValue = rb_option_2.getText().toString();
                    mGIVINGAnswers[currentQuestionIndex]=selectedValue;
                    mGIVINGOptionsave[currentQuestionIndex]="2";
                    mAttemptedAnswers[currentQuestionIndex]="c2";
                }
                else if(rb_option_3.isChecked())
                {
                    String selectedValue = rb_option_3.getText().toString();
                    mGIVINGAnswers[currentQuestionIndex]=selectedValue;
                    mGIVINGOptionsave[currentQuestionIndex]="3";
                    mAttemptedAnswers[currentQuestionIndex]="c3";
                }
                else if(rb_option_4.isChecked())
                {
                    String selectedValue = rb_option_4.getText().toString();
                    mGIVINGAnswers[currentQuestionIndex]=selectedValue;
                    mGIVINGOptionsave[currentQuestionIndex]="4";
                    mAttemptedAnswers[currentQuestionIndex]="c4";
                }
            }
        });

        // Moves back only from index 1 or higher, so the index never drops below 0.
        tv_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(currentQuestionIndex>=1)
                {
                    currentQuestionIndex--;
                    if(currentQuestionIndex<=9)
                        setQuestion();
                }
            }
        });

        // Advances only while the index is 8 or less, so the highest reachable index is 9, the
        // tenth question.
        tv_next.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                if(currentQuestionIndex<=8)
                {
                    currentQuestionIndex++;
                    if(currentQuestionIndex<=9)
                        setQuestion();
                }
            }
        });

        // Manual submit. The timer is cancelled first so onFinish cannot also run showTestResult.
        // The rest matches showTestResult: score, build the JSON, open the result screen.
        tv_submit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                pageCountDownTimerTest.cancel();
                claculate_marks();
                JSONArray json_array_ans=new JSONArray();
                BasicUtility.OptionAttempt.clear();
                BasicUtility.AttemptCorrect.clear();
                // Always walks exactly ten questions, so QuizQID must hold at least ten loaded
                // IDs. Each entry becomes an object such as {"QueId":12,"Answer":"3","Correct":1}.
                // Unanswered questions carry "skip" as the Answer.
                for(int j=0;j<=9;j++)
                {
                    BasicUtility.OptionAttempt.add(mGIVINGOptionsave[j]);
                    BasicUtility.AttemptCorrect.add(mGIVINGAnswersCorrect[j]);
                    JSONObject test_json = null;
                    try
                    {
                        test_json = new JSONObject();
                        test_json.put("QueId", Integer.parseInt(BasicUtility.QuizQID.get(j).toString()));
                        test_json.put("Answer",BasicUtility.OptionAttempt.get(j).toString());
                        test_json.put("Correct",Integer.parseInt(BasicUtility.AttemptCorrect.get(j).toString()));
                        json_array_ans.put(test_json);
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }
                }

                // Marks and attempted count travel as strings, and the answers as the JSON array's
                // string form. status "test" is passed along as well.
                Intent intent = new Intent(getApplicationContext(),QuizTestResult.class);
                intent.putExtra("marks", String.valueOf(marks));
                intent.putExtra("attempted", String.valueOf(attempted));
                intent.putExtra("jsonArray", String.valueOf(json_array_ans));
                intent.putExtra("status", "test");
                startActivity(intent);
                // finish removes the quiz from the back stack, so the result screen cannot return
                // to it.
                finish();
            }
        });
    }

    /**
     * Shows a modal progress dialog, then POSTs form fields Company and Key to
     * service_url_web_saiba + "/api/POS/GetRandomQuestions". Every outcome dismisses the dialog.
     */
    private void getQuestionForQuiz()
    {
        progressBar = ProgressDialog.show(this,"Please Wait","Loading...");
        progressBar.setCanceledOnTouchOutside(false);
        try {
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            StringRequest request = new StringRequest(Request.Method.POST,service_url_web_saiba+"/api/POS/GetRandomQuestions", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    Log.e("quizQuestions_response", response);

                    if (progressBar.isShowing())
                        progressBar.dismiss();

                    // An empty body is treated as a failure: the timer stops and the user is sent
                    // out through the error dialog.
                    if(response.equals(""))
                    {
                        show_error_dialog_exit();
                    }
                    else
                        {
                        try {
                            JSONObject reader = new JSONObject(response);

                            // The response must be a JSON object whose "QuestionMasters" field
                            // holds a JSON array as a string, plus "Status" and "Message". A
                            // missing key throws, and the catch below swallows it.
                            String QuestionMasters=reader.getString("QuestionMasters"); //get QuestionMasters from api response
                            String Status = reader.getString("Status");   //get Status from api response
                            reader.getString("Message");    //get Message from api response

                            // Only Status "1" loads the questions. Any other value shows the error
                            // dialog.
                            if (Status.equals("1"))
                            {
                                JSONArray json_data=new JSONArray(QuestionMasters);

                                    // Every list is cleared before filling, so index i means the
                                    // same question in all of them and in the answer arrays.
                                    BasicUtility.QuizQID.clear();
                                    BasicUtility.QuizQList.clear();
                                    BasicUtility.Choice1List.clear();
                                    BasicUtility.Choice2List.clear();
                                    BasicUtility.Choice3List.clear();
                                    BasicUtility.Choice4List.clear();
                                    BasicUtility.AnswerList.clear();

                                    for(int i=0; i< json_data.length(); i++)
                                    {

                                        JSONObject jsonchildnode = json_data.getJSONObject(i);
                                        String Q = jsonchildnode.getString("Question").toString();  //get Question from api response
                                        String choice1 = jsonchildnode.getString("Op1").toString();      //get Op1 from api response
                                        String choice2 = jsonchildnode.getString("Op2").toString();      //get Op2 from api response
                                        String choice3 = jsonchildnode.getString("Op3").toString();      //get Op3 from api response
                                        String choice4 = jsonchildnode.getString("Op4").toString();      //get Op4 from api response
                                        String Ans = jsonchildnode.getString("Answer").toString();  //get Answer from api response


                                        // Turns the answer number into that option's text, because
                                        // scoring compares option texts. A value other than "1" to
                                        // "4" leaves null in AnswerList.
                                        String Answer=null;
                                        if (Ans.equals("1"))
                                        {
                                            Answer=choice1;
                                        }
                                        else if (Ans.equals("2"))
                                        {
                                            Answer=choice2;
                                        }
                                        else if (Ans.equals("3"))
                                        {
                                            Answer=choice3;
                                        }
                                        else if (Ans.equals("4"))
                                        {
                                            Answer=choice4;
                                        }

                                        // Numbering prefix shown before each question: i = 0 gives
                                        // "1. ".
                                        String qn_list= String.valueOf(i+1+". ");

                                        BasicUtility.QuizQID.add(jsonchildnode.getString("QID"));
                                        BasicUtility.QuizQList.add(qn_list+Q);
                                        BasicUtility.Choice1List.add(choice1);
                                        BasicUtility.Choice2List.add(choice2);
                                        BasicUtility.Choice3List.add(choice3);
                                        BasicUtility.Choice4List.add(choice4);
                                        BasicUtility.AnswerList.add(Answer);

                                        Log.e("Q",Q);Log.e("c1",choice1);Log.e("c2",choice2);Log.e("c3",choice3);Log.e("c4",choice4);Log.e("Ans",Ans);
                                        Log.e("arraySize",String.valueOf(BasicUtility.QuizQList.size()));
                                    }
                            }
                            else
                            {
                                show_error_dialog_exit();
                            }
                            // Shows the question at currentQuestionIndex (0 on first load), with
                            // its options and any saved selection.
                            setQuestion();
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                }, new Response.ErrorListener() {
                    // A network or HTTP failure dismisses the progress dialog, logs the error and
                    // sends the user out through the error dialog.
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        if (progressBar.isShowing())
                            progressBar.dismiss();
                        Log.e("error",""+error.toString());
                        show_error_dialog_exit();
                    } })

            {
                // Volley sends these pairs as the form-encoded body of the POST.
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Company", "pb");
                    params.put("Key", "YOUR_API_KEY");
                    return params;
                }
            };

            requestQueue.add(request);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Puts the radio selection back to the one stored for the current question. Questions without
     * a stored pick get no checked button, so a check left over from the previous question does
     * not carry over.
     */
    private void setAttemptcheck()
    {
        Log.e("sd",mAttemptedAnswers[currentQuestionIndex]);
        if(mAttemptedAnswers[currentQuestionIndex].equals("c1"))
        {
            rb_option_1.setChecked(true);
        }
        else if(mAttemptedAnswers[currentQuestionIndex].equals("c2"))
        {
            rb_option_2.setChecked(true);
        }
        else if(mAttemptedAnswers[currentQuestionIndex].equals("c3"))
        {
            rb_option_3.setChecked(true);
        }
        else if(mAttemptedAnswers[currentQuestionIndex].equals("c4"))
        {
            rb_option_4.setChecked(true);
        }
        else
        {
            rg_options.clearCheck();
        }
    }

    //-------------------claculate_marks--------------------------------------
    private void claculate_marks()
    {
        marks=0;skip=0;
        for(int q=0;q<10;q++)
        {
            if(mGIVINGAnswers[q].equals(BasicUtility.AnswerList.get(q).toString()))
            {
                marks++;
                mGIVINGAnswersCorrect[q]="1";
            }
            else if(mGIVINGAnswers[q].equals("skip"))
            {
                mGIVINGAnswersCorrect[q]="0";
                skip++;
            }
        }
        attempted=10-skip;
    }

    /**
     * The four option labels are set before setAttemptcheck. A restored check then fires the
     * listener with currentQuestionIndex and the option text already set for the new question.
     */
    private void setQuestion()
    {
            getQuestion(currentQuestionIndex);
            getChoice1(currentQuestionIndex);
            getChoice2(currentQuestionIndex);
            getChoice3(currentQuestionIndex);
            getChoice4(currentQuestionIndex);
            setAttemptcheck();
    }

    /**
     * The getQuestion and getChoice methods read entry j of the matching BasicUtility list and put
     * it on screen. j must be below the number of questions loaded.
     */
    public void getQuestion(int j){
        String qn_list = BasicUtility.QuizQList.get(j).toString();
        tv_question.setText(qn_list);
    }

    public void getChoice1(int j){
        String choice1 = BasicUtility.Choice1List.get(j).toString();
        rb_option_1.setText(choice1);
    }

    public void getChoice2(int j){

        String choice2 = BasicUtility.Choice2List.get(j).toString();
        rb_option_2.setText(choice2);
    }

    public void getChoice3(int j){

        String choice3 = BasicUtility.Choice3List.get(j).toString();
        rb_option_3.setText(choice3);
    }

    public void getChoice4(int j){
        String choice4 = BasicUtility.Choice4List.get(j).toString();
        rb_option_4.setText(choice4);
    }

    /**
     * Timeout path, called from the timer's onFinish. It scores and packages the answers the same
     * way as the submit button, then opens QuizTestResult and closes this screen.
     */
    public void showTestResult()
    {
        claculate_marks();
        JSONArray json_array_ans=new JSONArray();
        BasicUtility.OptionAttempt.clear();
        BasicUtility.AttemptCorrect.clear();
        for(int j=0;j<=9;j++)
        {
            BasicUtility.OptionAttempt.add(mGIVINGOptionsave[j]);
            BasicUtility.AttemptCorrect.add(mGIVINGAnswersCorrect[j]);
            JSONObject test_json = null;
            try {
                test_json = new JSONObject();
                test_json.put("QueId", Integer.parseInt(BasicUtility.QuizQID.get(j).toString()));
                test_json.put("Answer",BasicUtility.OptionAttempt.get(j).toString());
                test_json.put("Correct",Integer.parseInt(BasicUtility.AttemptCorrect.get(j).toString()));
                json_array_ans.put(test_json);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }

        Intent intent = new Intent(getApplicationContext(),QuizTestResult.class);
        intent.putExtra("marks", String.valueOf(marks));
        intent.putExtra("attempted", String.valueOf(attempted));
        intent.putExtra("jsonArray", String.valueOf(json_array_ans));
        intent.putExtra("status", "test");
        startActivity(intent); finish();
    }

    /**
     * Left empty, so the system back button does nothing during the test.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Saves the remaining milliseconds under "pauseTime" each time the screen leaves the
     * foreground.
     */
    @Override
    protected void onPause()
    {
        super.onPause();

        SharedPreferences.Editor editor = getApplication().getSharedPreferences("isRegisteredPOS", Context.MODE_PRIVATE).edit();
        editor.putInt("pauseTime",timerValue);
        editor.commit();
    }

    /**
     * Cancels the countdown so no tick or onFinish runs once the activity is gone.
     */
    @Override
    protected void onDestroy()
    {
        pageCountDownTimerTest.cancel();
        super.onDestroy();
    }

    /**
     * Index 0 hides back, index 9 hides next, and any index in between shows both.
     */
    public void setButtonVisibility()
    {
        if (currentQuestionIndex<1)
        {
            tv_back.setVisibility(View.GONE);
            tv_next.setVisibility(View.VISIBLE);
        } else if (currentQuestionIndex>8)
        {

            tv_back.setVisibility(View.VISIBLE);
            tv_next.setVisibility(View.GONE);
        }
        else
        {
            tv_back.setVisibility(View.VISIBLE);
            tv_next.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops the countdown so the timeout cannot open the result screen. It then shows a dialog
     * that cannot be dismissed by tapping outside; its OK button closes this screen.
     */
    public void show_error_dialog_exit(){
        pageCountDownTimerTest.cancel();
        new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setMessage("Something went wrong!")
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .create()
                .show();
    }

}
