/*
 * Lets a user create a task: subjects and user branches are loaded from a web service, the people
 * in a branch are loaded once that branch is picked, and the form is sent to a SOAP AddNewTask
 * call. onCreate wires the views, seeds the date and time fields with the current moment and
 * starts two background loads. The loaders share list fields and one progress dialog with the UI
 * thread. Each list holds a "Select" placeholder at index 0, so spinner positions line up with
 * parallel lists of codes and user names. Saving validates each field in turn, then sends nine
 * positional values.
 */
package com.mellebex.probus.Activity.Task;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.BasicUtility;
import com.mellebex.probus.Utility.ConnectionDetector;
import com.mellebex.probus.Utility.Constant;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Single screen holding the form state, the three spinner loaders and the submit task; every
 * loader writes into fields of this activity that the UI thread reads once the loader finishes.
 */
public class Add_task extends AppCompatActivity
{
    /**
     * Created in BindTaskSubjectAsync.onPreExecute and dismissed by both that task and
     * UserNameBindAnsycTask, so whichever finishes first closes it. It is non-null before any
     * dismiss runs, because the subject loader is started first in onCreate and a user-name load
     * can only start after the branch spinner is filled.
     */
    ProgressDialog progressBar;

    EditText et_task_summary;
    Spinner spnr_task_subject;
    Spinner spnr_assigned_to;
    Spinner spnr_assigned_to_support;
    Spinner spnr_add_task_Status;
    EditText et_to_do_at,et_add_task_to_do_at_time;
    TextView tv_task_subject,tv_assigned_to,tv_add_task_task_Status;

    /**
     * Last date chosen in the picker, seeded with today; mMonth is zero-based as Calendar and
     * DatePickerDialog use it, so it is only shifted by one when written into the text field.
     */
    private int mYear, mMonth, mDay;
    /**
     * Hour in 24-hour form (0 to 23) and minute, reused to reopen the time picker where the user
     * left it and to derive the AM/PM value sent with the task.
     */
    private int mHour, mMinute;
    /**
     * SOAP namespace, operation name and action header for the add-task call; the action must
     * match namespace plus method name for the service to route the request.
     */
    private final String NAMESPACE="http://tempuri.org/";
    private final String METHOD_NAME="AddNewTask";
    private final String SOAP_ACTION="http://tempuri.org/AddNewTask";

    Button btn_save,btn_clear;

    /**
     * Refreshed on every save click from a new ConnectionDetector, so it reflects the network at
     * the moment of saving rather than at screen start.
     */
    Boolean isInternetConnection= false;
    ConnectionDetector cd;
    /**
     * Subject names for the subject spinner, with "Select" at index 0 once a load has parsed a
     * document.
     */
    ArrayList<String> task_Subject_List  = new ArrayList<String>();
    /**
     * Branch codes kept index-aligned with name_List: position n in the branch spinner is looked
     * up at position n here, including the shared "Select" placeholder at 0.
     */
    ArrayList<String> userBranchCode_List =new ArrayList<String>();
    ArrayList<String> name_List = new ArrayList<String>();
    /**
     * Display names for the person spinner, aligned one-to-one with userNameBind_List, which holds
     * the user name actually sent as TaskFor.
     */
    ArrayList<String> nameBind_List = new ArrayList<String>();
    ArrayList<String> userNameBind_List = new ArrayList<String>();

    /**
     * Base address of the web service read from shared preferences; the REST-style loaders append
     * an operation path, the SOAP call appends a WSDL query.
     */
    String service_url  = "";
    /**
     * currentDate and current_Time only seed the date and time fields; am_pm is recomputed from
     * mHour at save time so it matches the last picked hour.
     */
    String currentDate = null,current_Time = "",am_pm;
    /**
     * Values captured by spinner listeners. subjectSelected and username_Bind_Selected are what
     * the save sends, and assignedForBranchCodeSelected is the parameter for the user-name load.
     * returnedResponse keeps the raw text of the last user-name reply.
     */
    String subjectSelected = null,subject_Name = "",branch_Name = "", assignedToNameSelected = "",
            assignedForBranchCodeSelected = "", returnedResponse= "",username_Bind_Selected;
    /**
     * taskSelected is only updated for non-placeholder status choices; the save check reads the
     * status spinner directly, so a stale value here is never sent while "Select" is shown.
     */
    String assigned_To_Support_Selected = "" ,taskSelected = "" ,AddTaskResult = null;
    String username = "";
    /**
     * The date field is shown as day-month-year with this pattern, and the save handler parses the
     * same pattern back before reformatting for the service.
     */
    final SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Twelve-hour clock pattern without a marker, so the AM/PM suffix is appended separately; at
     * 14:05 this yields "02:05" and the field shows "02:05 PM".
     */
    final SimpleDateFormat sdfTime = new SimpleDateFormat("hh:mm");
    /**
     * Captured at construction, so onCreate's date fields reflect the moment the activity object
     * was made.
     */
    Calendar c = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The theme is set after super.onCreate but before setContentView, so the inflated layout
        // picks it up.
        setTheme(R.style.ThemeOrange);
        // Navigation and status bar colours can only be set on Lollipop and later, so older
        // devices keep their default bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            window.setNavigationBarColor(getResources().getColor(R.color.colorPrimaryOrange));
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkOrange));
        }
        setContentView(R.layout.add_task);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);

        final Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Add a Task");

        // The toolbar's back arrow simply closes the screen without saving.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });

        // Service address and current user name come from the login preferences; both default to
        // an empty string when missing, which makes later request URLs relative to nothing.
        SharedPreferences LoginSession = getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        service_url = LoginSession.getString("service_url_service","");
        username = LoginSession.getString("username", "");

        // Seeds the date picker's starting point and the displayed date with today's values.
        mYear = c.get(Calendar.YEAR);
        mMonth = c.get(Calendar.MONTH);
        mDay = c.get(Calendar.DAY_OF_MONTH);
        currentDate = sdf.format(c.getTime());

        final Calendar clock = Calendar.getInstance();
        // HOUR_OF_DAY gives 0 to 23, which is what the AM/PM test below relies on; sdfTime's hh
        // gives the 12-hour digits shown.
        mHour = clock.get(Calendar.HOUR_OF_DAY);
        mMinute = clock.get(Calendar.MINUTE);
        current_Time = sdfTime.format(clock.getTime());

        et_task_summary =(EditText) findViewById(R.id.et_add_task_summary);
        et_to_do_at =(EditText) findViewById(R.id.et_add_task_to_do_at);
        et_add_task_to_do_at_time =(EditText) findViewById(R.id.et_add_task_to_do_at_time);

        spnr_task_subject = (Spinner) findViewById(R.id.spnr_add_task_subject);
        spnr_assigned_to = (Spinner) findViewById(R.id.spnr_add_task_assigned_to);
        spnr_assigned_to_support = (Spinner) findViewById(R.id.spnr_add_task_assigned_to_support);
        spnr_add_task_Status = (Spinner) findViewById(R.id.spnr_add_task_Status);

        tv_task_subject    = (TextView) findViewById(R.id.tv_add_task_task_subject);
        tv_assigned_to     = (TextView) findViewById(R.id.tv_add_task_task_assigned_to);
        tv_add_task_task_Status     = (TextView) findViewById(R.id.tv_add_task_task_Status);

        btn_save = (Button) findViewById(R.id.btn_add_task_Add);
        btn_clear = (Button) findViewById(R.id.btn_add_task_exit);

        et_to_do_at.setText(currentDate);
        // Hours 0 to 11 are morning and 12 to 23 afternoon; for example mHour 12 gives "PM", mHour
        // 0 gives "AM".
        if (mHour < 12)
        { am_pm = "AM";
        }
        else
        { am_pm = "PM"; }

        et_add_task_to_do_at_time.setText(current_Time + " "+ am_pm);

        try
        {
            // The status spinner is filled from a fixed list, so it is ready immediately instead
            // of waiting on the network like the other spinners.
            ArrayAdapter<String> status_Adapter = new ArrayAdapter<String>(Add_task.this,R.layout.simple_spinnr,Constant.task_Status );
            status_Adapter.setDropDownViewResource(R.layout.spinner_drop_down);
            spnr_add_task_Status.setAdapter(status_Adapter);
            spnr_add_task_Status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
            {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
                {
                    // Choosing the "Select" entry shows the red error marker but leaves
                    // taskSelected unchanged; any real status turns the marker green and is
                    // recorded.
                    if ( parent.getItemAtPosition(position).toString().equals("Select"))
                    {
                        tv_add_task_task_Status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                    }
                    else
                    {
                        tv_add_task_task_Status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                        taskSelected = parent.getItemAtPosition(position).toString();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent)
                {
                    tv_add_task_task_Status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e("ShowMeetonPostExeErr",""+e.getMessage());
        }

        try
        {
            // The subject loader is started first so its onPreExecute creates progressBar before
            // anything can try to dismiss it. With the default serial executor, the two loads then
            // run one after the other in the background.
            new BindTaskSubjectAsync().execute();
            new BindUserBranchAsync().execute();
            Log.i(" Process Async","Here");

        }
        catch (Exception e)
        {
            e.printStackTrace();
            Log.e("AsycnMethOnCrea",""+e.getMessage());
        }

        et_to_do_at.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Re-checking the summary whenever the date or time field is tapped gives the user
                // an early hint that the summary is still empty.
                summaryTextError();

                // Process to get Current Date
                DatePickerDialog datePickerDialog = new DatePickerDialog(Add_task.this, TodoAdSetListener, mYear, mMonth, mDay);

                // Show the DatePickerDialog
                datePickerDialog.show();
            }
        });

        et_add_task_to_do_at_time.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                summaryTextError();

                // Process to get Current Time
                TimePickerDialog timePickerDialog = new TimePickerDialog(Add_task.this,taskTimeSetListener ,mHour, mMinute, false);

                // Show the TimePickerDialog
                timePickerDialog.show();
            }
        });

        // Only afterTextChanged does work: it re-runs the summary check on every edit, so the
        // marker flips between red and green as the user types or clears.
        et_task_summary.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                summaryTextError();
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Checks run in a fixed order and stop at the first failure, each showing one
                // alert whose OK button focuses and shakes the offending field; only when all pass
                // is the task sent.
                cd = new ConnectionDetector(getBaseContext());
                isInternetConnection = cd.isConnectingToInternet();
                if (!isInternetConnection)
                {
                    new AlertDialog.Builder(Add_task.this)
                            .setTitle("Alert")
                            .setMessage("Please check your internet Connection")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {

                                }
                            }).create().show();
                }
                else if (spnr_task_subject.getSelectedItem() == null || spnr_task_subject.getSelectedItem().toString().equals("Select") || spnr_task_subject.getSelectedItem().toString().equals("-Select-")
                        || spnr_task_subject.getSelectedItem().toString().equals("--Select--") || spnr_task_subject.getSelectedItem().toString().equals(""))
                {

                    new AlertDialog.Builder(Add_task.this).setTitle("Alert").setMessage("Please select task subject.")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    spnr_task_subject.requestFocus();
                                    spnr_task_subject.requestFocusFromTouch();
                                    YoYo.with(Techniques.Shake).duration(700).playOn(spnr_task_subject);
                                }
                            }).create().show();

                }
                else if (et_task_summary.getText().toString().length()==0)
                {
                    new AlertDialog.Builder(Add_task.this).setTitle("Alert").setMessage("Please mention summary.")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    et_task_summary.requestFocus();
                                    et_task_summary.requestFocusFromTouch();
                                    YoYo.with(Techniques.Shake).duration(700).playOn(et_task_summary);
                                }
                            }).create().show();
                }
                else if (spnr_assigned_to.getSelectedItem() == null || spnr_assigned_to.getSelectedItem().toString().equals("Select") || spnr_assigned_to.getSelectedItem().toString().equals("-Select-"))
                {
                    new AlertDialog.Builder(Add_task.this).setTitle("Alert").setMessage("Please select assigned to.")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    spnr_assigned_to.requestFocus();
                                    spnr_assigned_to.requestFocusFromTouch();
                                    YoYo.with(Techniques.Shake).duration(700).playOn(spnr_assigned_to);
                                }
                            }).create().show();
                }
                else if (spnr_assigned_to_support.getSelectedItem() == null || spnr_assigned_to_support.getSelectedItem().toString().equals("Select") || spnr_assigned_to_support.getSelectedItem().toString().equals("-Select-"))
                {
                    new AlertDialog.Builder(Add_task.this).setTitle("Alert").setMessage("Please select assigned to person.")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    spnr_assigned_to_support.requestFocus();
                                    spnr_assigned_to_support.requestFocusFromTouch();
                                    YoYo.with(Techniques.Shake).duration(700).playOn(spnr_assigned_to_support);
                                }
                            }).create().show();
                }

                else if (spnr_add_task_Status.getSelectedItem().toString().equals("Select"))
                {
                    new AlertDialog.Builder(Add_task.this).setTitle("Alert").setMessage("Please select task status.")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener()
                            {
                                @Override
                                public void onClick(DialogInterface dialog, int which)
                                {
                                    spnr_add_task_Status.requestFocus();
                                    spnr_add_task_Status.requestFocusFromTouch();
                                    YoYo.with(Techniques.Shake).duration(700).playOn(spnr_add_task_Status);
                                }
                            }).create().show();
                }

                else
                {
                    // The field text is in day-month-year form. SimpleDateFormat accepts one or
                    // two digits per numeric field when parsing, so "7-3-…" written by the picker
                    // parses the same as "07-03-…".
                    SimpleDateFormat dateFormatToSend = new SimpleDateFormat("dd-MM-yyyy");
                    Date dateTOSend = null;
                    try
                    {
                        dateTOSend = dateFormatToSend.parse(et_to_do_at.getText().toString());
                    }
                    catch (ParseException e1)
                    {
                        e1.printStackTrace();
                    }

                    // The service receives the date as year-month-day, so the parsed value is
                    // reformatted before sending.
                    SimpleDateFormat sdf_Date_insert = new SimpleDateFormat("yyyy-MM-dd");
                    String DATEInsert = sdf_Date_insert.format(dateTOSend).toString();
                    // getDateTime is only logged here; its value is not sent.
                    Log.i("Function DATETIME", "" + getDateTime());

                    // DayTime is derived from the last picked hour, not from the text in the time
                    // field, so only the AM/PM half of the day reaches the service.
                    if (mHour < 12)
                    {
                        am_pm = "AM";
                    }
                    else
                    {
                        am_pm = "PM";
                    }

                    Log.i("DATE", "" + DATEInsert);

                    // The argument order must match the params indices read in
                    // AddTaskSoapEventAsycn.doInBackground: user, summary, subject, date,
                    // assignee, AM/PM, replicate flag, replicate type, status.
                    new AddTaskSoapEventAsycn().execute(username,et_task_summary.getText().toString(),subjectSelected,DATEInsert,username_Bind_Selected,am_pm,"0","One Time",taskSelected);
                }
            }
        });

        // The second button leaves the screen without saving anything.
        btn_clear.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }

    /**
     *  Async Class to Bind Task Subject for Spinner
     */
    private class BindTaskSubjectAsync extends AsyncTask<Void, Void, Void>
    {

        /**
         * Shows the shared progressBar; it is cancelable, so the user can dismiss it while the
         * load continues in the background.
         */
        @Override
        protected void onPreExecute()
        {
            progressBar = ProgressDialog.show(Add_task.this, "Wait", "Loading");
            progressBar.setCancelable(true);
            progressBar.setCanceledOnTouchOutside(true);
            Log.i("BindTask","Here");
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0)
        {
            // Any failure is swallowed here and surfaces only as an empty or unchanged subject
            // list in onPostExecute.
            try
            {
                bind_Task_Parsing();
            }
            catch (Exception e)
            {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
            Log.i("BindTask","Here2");
            try
            {
                // Dismisses the dialog only if it is still up, since the user may have cancelled
                // it or UserNameBindAnsycTask may already have closed it.
                if (progressBar.isShowing())
                {
                    progressBar.dismiss();
                }
                // Size greater than one means at least one real subject beyond the "Select"
                // placeholder; an empty list, or one with only the placeholder, shows the alert
                // instead.
                if (!task_Subject_List.isEmpty() && task_Subject_List.size() > 1)
                {
                    // Setting the adapter makes the spinner report position 0, the placeholder, so
                    // the subject label starts with the red marker.
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, task_Subject_List);
                    dataAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    spnr_task_subject.setAdapter(dataAdapter);
                    spnr_task_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                    {

                        @Override
                        public void onItemSelected(AdapterView<?> arg0, View arg1,int position, long id)
                        {
                            // subjectSelected always holds the current spinner text, placeholder
                            // included; the save handler rejects the placeholder by reading the
                            // spinner itself.
                            subjectSelected = arg0.getItemAtPosition(position).toString();

                            if (subjectSelected.equals("Select") || subjectSelected.equals("-Select-"))
                            {
                                tv_task_subject.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            }
                            else
                            {
                                tv_task_subject.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0)
                        {

                        }
                    });
                }
                else
                {
                    // Shown when the request or parsing failed or the service returned no subject
                    // entries.
                    new AlertDialog.Builder(Add_task.this).setTitle("Alert").setMessage("Unable to load task subjects.").setPositiveButton("OK",null).create().show();
                }
            }
            catch (Exception e)
            {

            }
        }
    }

    /**
     *  Parsing XML of Task Subject from ASMX Service
     *
     */
    private void bind_Task_Parsing()
    {
        // Runs on the background thread: posts an empty form to the BindTaskSubject operation,
        // parses the XML reply with DOM and rebuilds task_Subject_List. The list is cleared only
        // after parsing succeeds, so a failed request leaves the previous contents in place.
        HttpClient httpClient = new DefaultHttpClient();
        try
        {
            HttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url+"/BindTaskSubject");

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            // The operation takes no parameters, but an empty form body is still sent with the
            // POST.
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

            HttpResponse response = httpClient.execute(httpPost, localContext);
            InputStream inputStream = response.getEntity().getContent();

            DocumentBuilder dBuilder = null;
            Document doc = null;
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            dBuilder = dbFactory.newDocumentBuilder();
            doc = dBuilder.parse(inputStream);

            task_Subject_List.clear();
            // The placeholder goes in first so spinner position 0 is always "Select" and real
            // subjects start at 1.
            task_Subject_List.add(0, "Select");
            if (doc != null)
            {
                NodeList nList = doc.getElementsByTagName("ForTaskSubject");

                if (nList != null && nList.getLength() > 0)
                {
                    for (int i = 0; i < nList.getLength(); i++)
                    {
                        // Each ForTaskSubject element contributes the text of its first Matter
                        // child. An entry without Matter or without text throws inside the inner
                        // try and is skipped, so one bad entry does not stop the loop.
                        Element e = (Element) nList.item(i);
                        Element nTitle = (Element) e.getElementsByTagName("Matter").item(0);
                        try
                        {
                            subject_Name = nTitle.getFirstChild().getNodeValue();
                            if (subject_Name != null)
                                task_Subject_List.add(subject_Name);
                        }
                        catch (Exception e1)
                        {
                        }
                    }
                }
            }

        }
        catch (Exception e)
        {
        }
        finally
        {
            // The client is created per call, so its connection manager is shut down every time,
            // whether or not the request succeeded.
            httpClient.getConnectionManager().shutdown();
        }

    }


    /**
     *  Async Class to Bind User Branch for Spinner
     */
    private class BindUserBranchAsync extends AsyncTask<Void, Void, Void>
    {

        /**
         * Shows no dialog of its own; the one from the subject loader covers both loads.
         */
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            Log.i(" BindUser","Here");
        }

        @Override
        protected Void doInBackground(Void... arg0)
        {
            // Errors are swallowed, leaving name_List empty or unchanged, which the size check in
            // onPostExecute treats as nothing to show.
            try
            {
                bind_UserBranch_Parsing();
            }
            catch (Exception e)
            {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            Log.i(" BindUser","Here2");
            try
            {
                // The branch spinner is only filled when at least one real branch follows the
                // placeholder; otherwise it stays empty and the save check for it fails on null.
                if (!name_List.isEmpty() && name_List.size() > 1)
                {
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, name_List);
                    dataAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    spnr_assigned_to.setAdapter(dataAdapter);
                    spnr_assigned_to.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                    {

                        @Override
                        public void onItemSelected(AdapterView<?> arg0, View arg1,int position, long id)
                        {
                            // Positions index name_List and userBranchCode_List alike, so position
                            // 3 selects the third branch name and the third branch code.
                            assignedToNameSelected = arg0.getItemAtPosition(position).toString();

                            if (assignedToNameSelected.equals("Select") || assignedToNameSelected.equals("-Select-"))
                            {
                                tv_assigned_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                            }
                            else
                            {
                                tv_assigned_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
                                // The branch code is stored before the user-name load starts
                                // because userNameBindParsing sends this field as its Branchcode
                                // parameter.
                                assignedForBranchCodeSelected = userBranchCode_List.get(position);

                                // Every change to a real branch starts a new load of that branch's
                                // people; picking the placeholder starts none and leaves the
                                // person spinner as it was.
                                new UserNameBindAnsycTask().execute();
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0)
                        {
                            tv_assigned_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        }
                    });
                }
            }

            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("INSURER ERRO",""+e.getMessage());
            }

            super.onPostExecute(result);
        }
    }

    /**
     *  Parsing XML of User Branch  from ASMX Service
     *
     */
    private void bind_UserBranch_Parsing()
    {
        // Posts an empty form to UserBranchBind, parses the XML and rebuilds the parallel name and
        // branch-code lists, both headed by "Select". As with the subject load, the lists are
        // cleared only once a document has been parsed.
        HttpClient httpClient = new DefaultHttpClient();
        try
        {
            HttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url+"/UserBranchBind");

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();

            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
            HttpResponse response = httpClient.execute(httpPost, localContext);
            InputStream inputStream = response.getEntity().getContent();

            DocumentBuilder dBuilder = null;
            Document doc = null;
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();
            dBuilder = dbFactory.newDocumentBuilder();
            doc = dBuilder.parse(inputStream);

            name_List.clear();
            userBranchCode_List.clear();

            name_List.add(0, "Select");
            userBranchCode_List.add(0,"Select");

            if (doc != null)
            {
                NodeList nList = doc.getElementsByTagName("ForUserBranch");
                if (nList != null && nList.getLength() > 0)
                {
                    for (int i = 0; i < nList.getLength(); i++)
                    {
                        // Name and Branchcode are read in separate try blocks, so one missing
                        // value skips only that value; the position lookup in the branch spinner
                        // assumes each entry supplied both, keeping the lists the same length.
                        Element e = (Element) nList.item(i);
                        Element nTile = (Element) e.getElementsByTagName("Name").item(0);
                        Element nTileBranch = (Element) e.getElementsByTagName("Branchcode").item(0);
                        try
                        {
                            String Name = nTile.getFirstChild().getNodeValue();
                            if (Name != null)
                                name_List.add(Name);
                        }
                        catch (Exception e1) {  }

                        try
                        {
                            String BranchCode = nTileBranch.getFirstChild().getNodeValue();
                            if (BranchCode != null)
                                userBranchCode_List.add(BranchCode);
                        }
                        catch (Exception e1) {  }

                    }
                }
            }
        }
        catch (Exception e)
        {
        }
        finally
        {
            httpClient.getConnectionManager().shutdown();
        }
    }

    /**
     *  Async Class to Bind User Name  for Spinner
     */
    private class UserNameBindAnsycTask extends AsyncTask<Void, Void, Void>
    {

        /**
         * Logs only; the dialog used by this load is the shared one from the subject loader.
         */
        @Override
        protected void onPreExecute()
        {
            Log.i(" UserName","Here");
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0)
        {
            try
            {
                userNameBindParsing();
            }
            catch (Exception e)
            {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            Log.i(" UserName","Here2");
            // This dismiss also closes the dialog shown by the subject load, if it is still up,
            // once a person list arrives.
            if (progressBar.isShowing())
            {
                progressBar.dismiss();
            }

            try
            {
                // A branch with no people leaves the person spinner with its previous adapter and
                // selection, since nothing is replaced unless a real entry follows the
                // placeholder.
                if (!nameBind_List.isEmpty() && nameBind_List.size() > 1)
                {
                    // Both lists are copied, so the adapter and the listener keep the entries of
                    // this load even if a later branch change clears and refills the shared
                    // fields.
                    final ArrayList<String> userNames = new ArrayList<String>(userNameBind_List);
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(), R.layout.simple_spinnr, new ArrayList<String>(nameBind_List));
                    dataAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
                    spnr_assigned_to_support.setAdapter(dataAdapter);
                    spnr_assigned_to_support.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
                    {

                        @Override
                        public void onItemSelected(AdapterView<?> arg0, View arg1,int position, long id)
                        {
                            assigned_To_Support_Selected = arg0.getItemAtPosition(position).toString();

                            // The user name is taken by position from the copied list; for
                            // position 0 it is the "Select" placeholder, which the save check
                            // never lets through.
                            username_Bind_Selected= userNames.get(position);
                            // The person spinner shares the assigned-to label with the branch
                            // spinner, so this marker reflects whichever of the two changed last.
                            if (arg0.getItemAtPosition(position).toString().equals("Select"))
                            {
                                tv_assigned_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);

                            }
                            else
                            {
                                tv_assigned_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);

                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> arg0) {
                            tv_assigned_to.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
                        }
                    });
                }
            }
            catch (Exception e)
            {

            }

            super.onPostExecute(result);
        }
    }

    /**
     * Parsing XML of User Name from ASMX Service
     */
    private void userNameBindParsing()
    {
        try
        {
            // Runs on the background thread. It posts the chosen branch code to UserNameBind,
            // reads the whole reply as UTF-8 text and hands it to BasicUtility.getDocElement. It
            // then rebuilds the two parallel person lists.
            HttpClient httpClient = new DefaultHttpClient();

            HttpContext localContext = new BasicHttpContext();
            HttpPost httpPost = new HttpPost(service_url+"/UserNameBind");

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            // The StrictMode change applies to the calling thread, here the AsyncTask worker, and
            // allows every operation on it.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
            try
            {
                nameValuePairs.add(new BasicNameValuePair("Branchcode", assignedForBranchCodeSelected));

                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                HttpResponse response = httpClient.execute(httpPost, localContext);

                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));

                StringBuffer stringBuffer = new StringBuffer("");
                String line = "";
                // Lines are joined without separators, so newlines in the XML reply are dropped
                // before parsing.
                while ((line = bufferedReader.readLine()) != null)
                {
                    stringBuffer.append(line);
                }
                returnedResponse = stringBuffer.toString();
                // XML data from the server
                Element doc = BasicUtility.getDocElement(returnedResponse);
                NodeList nList = doc.getElementsByTagName("ForUserName");
                // Clearing happens only after the reply has been read and parsed, so a failed
                // request keeps the previous branch's people in these fields.
                nameBind_List.clear();
                userNameBind_List.clear();
                nameBind_List.add(0, "Select");
                userNameBind_List.add(0,"Select");
                if (nList != null && nList.getLength() > 0)
                {
                    for (int i = 0; i < nList.getLength(); i++)
                    {
                        Element e = (Element) nList.item(i);
                        Element nTile = (Element) e.getElementsByTagName("Name").item(0);
                        Element nTileUserName = (Element) e.getElementsByTagName("UserName").item(0);
                        try
                        {
                            String title = nTile.getFirstChild().getNodeValue();
                            String userNameValue = nTileUserName.getFirstChild().getNodeValue();
                            // A person is added only when both values exist and the user name is
                            // non-empty, and both lists grow together, so index n always pairs a
                            // display name with its user name.
                            if (title != null && userNameValue != null && userNameValue.length()>0)
                            {
                                nameBind_List.add(title);
                                userNameBind_List.add(userNameValue);
                            }
                        }
                        catch (Exception e1)
                        {
                            e1.printStackTrace();
                        }
                    }
                }
            }
            catch (Exception e)
            {
            }
            finally
            {
                // The connection manager is shut down after every attempt, successful or not.
                httpClient.getConnectionManager().shutdown();
            }
        }
        catch (Exception e)
        {
        }
    }

    // updating display for time picker
    private void updateTimeDisplay()
    {
        // Formats mHour and mMinute as 12-hour text with an AM/PM marker. Parsing with hh is
        // lenient: for mHour 14 and mMinute 5, "14:5" parses to 14:05 and formats as "02:05 PM";
        // for mHour 0 it gives "12:05 AM".
        try
        {
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm");
            // The hh pattern reads 12 as midnight, which is why onTimeSet writes hour 12 itself
            // instead of calling this method.
            Date d = sdf.parse(mHour + ":" + mMinute);

            Calendar time = new GregorianCalendar();
            time.setTime(d);
            time.add(Calendar.HOUR, 0);
            Date d1 = time.getTime();

            SimpleDateFormat sdf1 = new SimpleDateFormat("hh:mm a"); // pick only time from date
            String time1 = sdf1.format(d1);

            // Parse failures are swallowed, leaving the field with its previous text.
            et_add_task_to_do_at_time.setText(time1);
        }
        catch (Exception ex) {}
    }

    // Time picker dialog
    private TimePickerDialog.OnTimeSetListener taskTimeSetListener = new TimePickerDialog.OnTimeSetListener()
    {
        public void onTimeSet(TimePicker view, int hour, int minute)
        {
            // The chosen hour and minute are stored so the picker reopens at them and the save
            // handler derives AM or PM from the hour.
            mHour = hour; // set the selected hour
            mMinute = minute; // set the selected minute

            // Noon is written directly: mHour 12 with minute 7 gives "12:07 PM", which the parse
            // in updateTimeDisplay would otherwise turn into "12:07 AM".
            if (mHour == 12)
            {
                et_add_task_to_do_at_time.setText(new StringBuilder().append(12)
                        .append(":").append(pad(minute)).append(" PM"));
            }
            else
            {
                // Show selected time in 12 hour format
                updateTimeDisplay();
            }
        }
    };
    /**
     * Left-pads a minute to two digits: 5 becomes "05", while 10 and above stay as they are.
     */
    public String pad(int c1)
    {
        if (c1 >= 10)
            return String.valueOf(c1);
        else
            return "0" + String.valueOf(c1);
    }

    @Override
    public void onBackPressed()
    {
        // finish after super.onBackPressed closes the screen even if the default back handling did
        // not.
        super.onBackPressed();
        finish();
    }

    // Date Picker Dialog For To Date
    private DatePickerDialog.OnDateSetListener TodoAdSetListener = new DatePickerDialog.OnDateSetListener()
    {
        public void onDateSet(DatePicker view, int yearSelected, int monthOfYear, int dayOfMonth)
        {
            // Stored so the next picker opens on this date.
            mYear = yearSelected;
            mMonth = monthOfYear;
            mDay = dayOfMonth;

            // The picker's month is zero-based, so monthOfYear 2 is written as 3. Day and month
            // are not padded, which the save handler's parse still accepts.
            et_to_do_at.setText(new StringBuilder().append(mDay).append("-").append(mMonth + 1).append("-").append(mYear));
        }
    };

    private class AddTaskSoapEventAsycn extends AsyncTask<String, Void, String>
    {
        /**
         * Built when the task object is made, on the UI thread in the save click handler.
         */
        ProgressDialog pd = new ProgressDialog(Add_task.this);
        String userid = null;
        String summary = null;
        String subject = null;
        String todoat= null;
        String taskfor = null;
        String daytime = null;
        String isreplicate = null;
        String replicatetype = null;
        String taskstatus =  null;

        @Override
        protected void onPreExecute()
        {
            pd.setMessage("Please Wait..");
            pd.show();
            pd.setCancelable(true);
            pd.setCanceledOnTouchOutside(true);
            super.onPreExecute();
        }

        /**
         * Reads the nine positional arguments in the order the save handler passes them; every
         * value except the date is trimmed.
         */
        @Override
        protected String doInBackground(String... params)
        {

            userid = params[0].trim();
            summary = params[1].trim();
            subject = params[2].trim();
            todoat = params[3];
            taskfor = params[4].trim();
            daytime = params[5].trim();
            isreplicate =  params[6].trim();
            replicatetype = params[7].trim();
            taskstatus = params[8].trim();

            // Each addProperty name is an element name of the AddNewTask request and must match
            // the service's parameter names.
            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
            PropertyInfo property1 = new PropertyInfo();
            property1.type = PropertyInfo.STRING_CLASS;
            request.addProperty("userID", userid);
            request.addProperty("Summary", summary);
            request.addProperty("Subject", subject);
            request.addProperty("ToDoAt", todoat);
            request.addProperty("TaskFor", taskfor);
            request.addProperty("DayTime", daytime);
            request.addProperty("IsReplicate",isreplicate);
            request.addProperty("ReplicateType",replicatetype);
            request.addProperty("TaskStatus", taskstatus);

            try
            {
                // SOAP 1.1 with the .NET flag set, so ksoap2 writes the request in the form an
                // ASMX service expects.
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                // The call goes to the service URL with a WSDL query, carrying the AddNewTask
                // action header.
                HttpTransportSE androidHttpTransport = new HttpTransportSE(service_url + "?WSDL");
                androidHttpTransport.debug = true;// in case of debugging
                androidHttpTransport.call(SOAP_ACTION, envelope);
                SoapObject resultsRequestSOAP = (SoapObject) envelope.bodyIn;
                // The reply is kept as the SoapObject's string form, for example
                // AddNewTaskResponse{AddNewTaskResult=…; }, which onPostExecute compares as a
                // whole string.
                AddTaskResult = resultsRequestSOAP.toString();

                Log.d("AddTask Result Response", AddTaskResult);
                Log.d("AddTaskResult", AddTaskResult);

            }
            catch (Exception e)
            {
                e.printStackTrace();
                Log.e("ERROR ASYNC ", "" + e.getMessage());
            }
            // Returns the activity field, which stays null when no call has succeeded yet and
            // keeps its last value otherwise.
            return AddTaskResult;

        }
        @Override
        protected void onPostExecute(String s)
        {
            try
            {
                if (pd.isShowing())
                {
                    pd.dismiss();
                }
                // A null result means the call failed before any reply was stored, so the user is
                // asked to retry.
                if (AddTaskResult == null)
                {
                    new AlertDialog.Builder(Add_task.this).setTitle("Alert").setMessage("Unable to add task. Please try again.").setPositiveButton("OK",null).create().show();
                }
                else if (AddTaskResult.equals("AddNewTaskResponse{AddNewTaskResult=Task Added Successfully...!; }"))
                {
                    new AlertDialog.Builder(Add_task.this).setTitle(R.string.app_name).setMessage("Task Added successfully")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener()
                            {

                                @Override
                                public void onClick(DialogInterface dialog,int which)
                                {
                                    finish();
                                }
                            })
                            .create().show();

                }
                else if (AddTaskResult.equalsIgnoreCase("AddNewTaskResponse{AddNewTaskResult=Error; }"))
                {
                    new AlertDialog.Builder(Add_task.this).setTitle("Alert").setMessage("Information is not valid").setPositiveButton("OK",null).create().show();
                }
            }
            catch (Exception e)
            {
            }
            super.onPostExecute(s);
        }
    }

    /**
     * Shows an error bubble and a red marker when the summary is empty, otherwise a green marker.
     * It is called on every edit and before opening either picker.
     */
    private void summaryTextError()
    {
        String summary = et_task_summary.getText().toString();

        if (summary.equals("") || summary.equalsIgnoreCase("") || summary.equalsIgnoreCase(null) || summary.equals(null))
        {
            et_task_summary.setError("*Enter task summary.");
            // Drawables are cleared first and then set, so only one marker is ever shown at the
            // right edge.
            et_task_summary.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_task_summary.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_error_red_18dp, 0);
        }
        else
        {
            et_task_summary.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            et_task_summary.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_accept_green_18dp, 0);
        }
    }


    /**
     * Formats the current moment as year-month-day with a 24-hour time in the default locale.
     */
    private String getDateTime()
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Date date = new Date();
        Log.i("DAte in Function",""+date);

        return dateFormat.format(date);

    }
}
