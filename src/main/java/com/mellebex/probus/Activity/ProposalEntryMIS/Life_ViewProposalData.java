/*
 * Lists life proposals fetched from a SOAP web service for a date range, and opens a details
 * screen for a tapped row. onCreate reads the user name and service URL from shared preferences,
 * fills both date fields with today's date, and starts a first fetch at once. The search button
 * sets the date type from the radio buttons and fetches again. ViewproposalSoap calls
 * proposal_detail_parsing off the UI thread; that method writes the shared fields result and
 * list_proposal, which onPostExecute then reads to rebuild the adapter. A row tap copies every
 * field of that row's proposal_pojo into extras for Life_ViewProposalData_Details.
 */
package com.mellebex.probus.Activity.ProposalEntryMIS;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.Adapter.RecyclerListProposalAdapter;
import com.mellebex.probus.PojoModel.proposal_pojo;
import com.mellebex.probus.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class Life_ViewProposalData extends AppCompatActivity {

    String userKey, userName, service_url_gi;
    ProgressDialog pd;
    protected RecyclerView.LayoutManager mLayoutManager;
    Button btn_search_details;
    RecyclerView mRecyclerView;
    RecyclerListProposalAdapter mRecyclerListProposalDataAdapter;

    RadioGroup rg_select_date;
    RadioButton rb_createddate, rb_startdate;
    EditText et_fromdate, et_todate;
    /**
     * Starting date for both picker dialogs, updated by the from-date listener and by both
     * dialogs' onDateChanged overrides.
     */
    private int mYear, mMonth, mDay;

    private static final String NAMESPACE = "http://tempuri.org/";
    private static final String SOAP_ACTION = "http://tempuri.org/Get_LIProposal";
    private static final String METHOD_NAME = "Get_LIProposal";
    /**
     * SerachByDate keeps its last value, so a search with no radio button checked resends the
     * previous choice. result holds the raw SOAP body text from the latest call.
     */
    String SerachByDate = "", result = "";
    Toast toast;
    String current_date;

    /**
     * Replaced as a whole by proposal_detail_parsing on the background thread and read by
     * onPostExecute on the UI thread once that work has returned.
     */
    List<proposal_pojo> list_proposal = new ArrayList<proposal_pojo>();

    @Override
    protected void onPause() {
        // Cancels the last custom toast so it does not stay on screen after the user leaves this
        // activity.
        super.onPause();
        try {
            if (toast != null) {
                toast.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.ThemePurple);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryPurple));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkPurple));
        }
        setContentView(R.layout.activity_life__view_proposal_data);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        Toolbar toolbar = findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Life Proposal Details");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Missing keys come back as empty strings, so the request can go out with an empty user
        // name or an unusable URL. A failed call then ends in the parser's catch, which empties
        // the list.
        SharedPreferences prefs = getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        userKey = prefs.getString("userKey", "");
        userName = prefs.getString("username", "");
        service_url_gi = prefs.getString("service_url_gi", "");

        mLayoutManager = new LinearLayoutManager(Life_ViewProposalData.this);

        mRecyclerView = findViewById(R.id.recycler_list);
        btn_search_details = findViewById(R.id.btn_search_details);

        rg_select_date = findViewById(R.id.rg_select_date);
        rb_createddate = findViewById(R.id.rb_createddate);
        rb_startdate = findViewById(R.id.rb_startdate);

        et_fromdate = findViewById(R.id.et_fromdate);
        et_todate = findViewById(R.id.et_todate);

        Calendar calendar = Calendar.getInstance();
        // sdf is a field initialiser, so it exists before onCreate runs. It gives zero-padded
        // dd-MM-yyyy text, while the picker callbacks write day and month without padding; both
        // forms are sent to the service as typed.
        current_date = sdf.format(calendar.getTime());
        et_fromdate.setText(current_date);
        et_todate.setText(current_date);

        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        et_fromdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // onDateChanged is overridden so the first change in the picker writes the field
                // and closes the dialog without waiting for OK. Because the fields are updated
                // here, the next dialog opens on this date.
                DatePickerDialog fromDatePickerDialog = new DatePickerDialog(Life_ViewProposalData.this, fromDateSetListener, mYear, mMonth, mDay) {
                    @Override
                    public void onDateChanged(@NonNull DatePicker view, int year, int month, int date) {
                        mYear = year;
                        mMonth = month;
                        mDay = date;
                        // Calendar months are zero-based, so 1 is added: month index 0 is written
                        // as 1.
                        et_fromdate.setText(mDay + "-" + (mMonth + 1) + "-" + mYear);
                        dismiss();
                    }
                };
                fromDatePickerDialog.show();
            }
        });
        et_todate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Works like the from-date dialog, so a change here also moves mYear, mMonth and
                // mDay, which sets where the next from-date dialog opens.
                DatePickerDialog toDatePickerDialog = new DatePickerDialog(Life_ViewProposalData.this, toDateSetListener, mYear, mMonth, mDay) {
                    @Override
                    public void onDateChanged(@NonNull DatePicker view, int year, int month, int date) {
                        mYear = year;
                        mMonth = month;
                        mDay = date;
                        et_todate.setText(mDay + "-" + (mMonth + 1) + "-" + mYear);
                        dismiss();
                    }
                };
                toDatePickerDialog.show();
            }
        });

        btn_search_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // If neither radio button is checked, SerachByDate is left as it was.
                if (rb_createddate.isChecked()) {
                    SerachByDate = "Created Date";
                } else if (rb_startdate.isChecked()) {
                    SerachByDate = "Start Date";
                }

                // The four arguments are read by position in doInBackground: search type, from
                // date, to date, user name.
                new ViewproposalSoap().execute(SerachByDate, et_fromdate.getText().toString(), et_todate.getText().toString(), userName);
                Log.e("SerachByDate", SerachByDate);
                Log.e("SerachByDate", et_fromdate.getText().toString());
                Log.e("SerachByDate", et_todate.getText().toString());
                Log.e("SerachByDate", userName);
            }
        });

        // The first load runs before any radio button is read, so it sends SerachByDate's initial
        // value with today's date in both fields.
        new ViewproposalSoap().execute(SerachByDate, et_fromdate.getText().toString(), et_todate.getText().toString(), userName);

        mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(Life_ViewProposalData.this, mRecyclerView, new ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // The position comes from the touch listener and indexes the adapter built in the
                // latest onPostExecute.
                proposal_pojo entry = (proposal_pojo) mRecyclerListProposalDataAdapter.getItem(position);

                String Login_date = entry.getLogindate();
                String AutoID = entry.getId();
                String Application_No = entry.getApplication_no();
                String Term = entry.getTerm();
                String PPT = entry.getPpt();

                String SI = entry.getSi();
                String Mode = entry.getMode();
                String PolicyNo = entry.getPolicy();
                String Name = entry.getName();
                String IssueDate = entry.getIssuedate();

                String StartDate = entry.getStartdate();
                String InsuranceCompany = entry.getCmpny();
                String GrossPremium = entry.getGi();
                String Department = entry.getDept();
                String CreatedDate = entry.getCreatedDate();

                String IUser = entry.getUser();
                String Product = entry.getProduct();

                // Each pojo field is passed under its own string key, so any reader of these
                // extras must use the same key spellings.
                Intent i = new Intent(Life_ViewProposalData.this, Life_ViewProposalData_Details.class);
                i.putExtra("AutoID", AutoID);
                i.putExtra("Login_date", Login_date);
                i.putExtra("Application_No", Application_No);
                i.putExtra("Term", Term);
                i.putExtra("PPT", PPT);
                i.putExtra("SI", SI);
                i.putExtra("Mode", Mode);
                i.putExtra("PolicyNo", PolicyNo);
                i.putExtra("Name", Name);
                i.putExtra("IssueDate", IssueDate);
                i.putExtra("StartDate", StartDate);
                i.putExtra("InsuranceCompany", InsuranceCompany);
                i.putExtra("GrossPremium", GrossPremium);
                i.putExtra("Department", Department);
                i.putExtra("CreatedDate", CreatedDate);
                i.putExtra("IUser", IUser);
                i.putExtra("Product", Product);
                startActivity(i);
            }

            // Long presses are detected by RecyclerTouchListener but do nothing on this screen.
            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    /**
     * Turns raw touches on the list into row taps and long presses for a ClickListener, without
     * consuming the events.
     */
    static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            // onSingleTapUp returns true, so gestureDetector.onTouchEvent reports true only for
            // the up event of a single tap. Scroll and fling moves return false and reach no
            // click.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // The row is found from the touch point. A press over empty space gives null
                    // and is ignored.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            // Every event is fed to the detector, but the click fires only when a child view lies
            // under the touch and the detector has recognised a tap.
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }
            // Returning false means the list never takes over the touch stream, so scrolling and
            // the rows' own handling keep working.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }
    }

    /**
     * Callback pair used by RecyclerTouchListener. The int is the row's adapter position as
     * reported by the RecyclerView.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Runs when the from-date dialog's date is confirmed. It stores the date as the next starting
     * point and writes it unpadded as day-month-year.
     */
    private DatePickerDialog.OnDateSetListener fromDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int month,
                              int day) {
            mYear = year;
            mMonth = month;
            mDay = day;
            et_fromdate.setText(mDay + "-" + (mMonth + 1) + "-" + mYear);
        }
    };
    /**
     * Runs when the to-date dialog's date is confirmed. The chosen values are stored in mYear1,
     * mMonth1 and mDay1.
     */
    private DatePickerDialog.OnDateSetListener toDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int month,
                              int day) {
            mYear1 = year;
            mMonth1 = month;
            mDay1 = day;
            et_todate.setText(mDay + "-" + (mMonth + 1) + "-" + mYear);
        }
    };
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
    private int mYear1, mMonth1, mDay1;

    /**
     * status_layout must contain a view with id text_Toast_Message. The new toast is kept in the
     * toast field so onPause can cancel it. Any inflation error is only printed and no toast
     * appears.
     */
    private void custom_Toast(String message, int status_layout) {
        try {
            LayoutInflater inflater = getLayoutInflater();
            View layout = inflater.inflate(status_layout, null);
            TextView text = layout.findViewById(R.id.text_Toast_Message);
            text.setText(message);
            toast = new Toast(Life_ViewProposalData.this);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the AsyncTask's background thread. It sends the four search values to the
     * Get_LIProposal method and turns the JSON array in the reply into proposal_pojo rows. It
     * returns nothing: results go to the result and list_proposal fields.
     */
    private void proposal_detail_parsing(String SerachBy, String Fdate, String Todate, String UserName) {

        try {
            SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
            PropertyInfo unameProp = new PropertyInfo();
            unameProp.setType(PropertyInfo.STRING_CLASS);
            // Property names must match the web method's parameter names, which is why the
            // misspelt SerachBy is sent as is.
            request.addProperty("SerachBy", SerachBy);
            request.addProperty("Fdate", Fdate);
            request.addProperty("Todate", Todate);
            request.addProperty("UserName", UserName);


            Log.d("Searhdata", SerachBy + "  " + Fdate + " " + Todate + "  " + UserName);

            // SOAP 1.1 envelope. dotNet = true makes ksoap2 encode the request in the style a .NET
            // web service expects.
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);

            // The endpoint comes from the stored service_url_gi, with ?WSDL appended.
            HttpTransportSE androidHttpTransport = new HttpTransportSE(service_url_gi + "?WSDL");
            androidHttpTransport.debug = true;
            androidHttpTransport.call(SOAP_ACTION, envelope);
            // If bodyIn is not a SoapObject, the cast throws and the catch empties the list.
            SoapObject response = (SoapObject) envelope.bodyIn;
            Log.e("Object response", response.toString());
            result = response.toString();
            // The JSON payload follows the last '=' in the SOAP body text
            String event_result = result.substring(result.lastIndexOf("=") + 1);
            Log.d("RESULT", event_result);
            // The list is replaced only once a response has been parsed in full. If anything
            // throws, it is emptied so the error toast shows.
            if (!result.equals("")) {
                JSONObject eventObj = new JSONObject(event_result);
                // The rows must sit under the key LIProposalData. If it is absent, getJSONArray
                // throws.
                JSONArray obj = eventObj.getJSONArray("LIProposalData");

                // Rows are gathered in a local list first, so onPostExecute never sees a
                // half-filled list_proposal.
                List<proposal_pojo> rows = new ArrayList<proposal_pojo>();

                for (int i = 0; i < obj.length(); i++) {
                    JSONObject jsonobject = obj.getJSONObject(i);

                    // getString throws if a key is missing. The catch then ends the loop and
                    // empties the list.
                    String AutoID = jsonobject.getString("AutoID").toString();
                    String LoginDate = jsonobject.getString("LoginDate").toString();
                    String ApplicationNo = jsonobject.getString("ApplicationNo").toString();
                    String term = jsonobject.getString("term").toString();
                    String PPT = jsonobject.getString("PPT").toString();
                    String SI = jsonobject.getString("SI").toString();
                    String Mode = jsonobject.getString("Mode").toString();
                    String PolicyNo = jsonobject.getString("PolicyNo").toString();
                    String Name = jsonobject.getString("Name").toString();
                    String IssueDate = jsonobject.getString("IssueDate").toString();
                    String StartDate = jsonobject.getString("StartDate").toString();
                    String InsuranceCompany = jsonobject.getString("InsuranceCompany").toString();
                    String GrossPremium = jsonobject.getString("GrossPremium").toString();
                    String Department = jsonobject.getString("Department").toString();
                    String Product = jsonobject.getString("Product").toString();
                    String CreatedDate = jsonobject.getString("CreatedDate").toString();
                    String IUser = jsonobject.getString("IUser").toString();

                    // Arguments must follow the proposal_pojo constructor's order. Product comes
                    // before CreatedDate and IUser here, which differs from the order of the
                    // getters used on tap.
                    proposal_pojo proposalPojo = new proposal_pojo(AutoID, LoginDate, ApplicationNo, term, PPT, SI, Mode, PolicyNo, Name, IssueDate, StartDate, InsuranceCompany,
                            GrossPremium, Department, Product, CreatedDate, IUser);

                    rows.add(proposalPojo);
                }
                list_proposal = rows;
            }
        } catch (Exception e) {
            e.printStackTrace();
            list_proposal = new ArrayList<proposal_pojo>();
        }
    }

    /**
     * One instance per fetch. onPreExecute and onPostExecute run on the UI thread and
     * doInBackground on a worker, so the list is read only after parsing has finished.
     */
    private class ViewproposalSoap extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // pd is replaced on each run, so only the newest dialog is dismissed in onPostExecute.
            pd = new ProgressDialog(Life_ViewProposalData.this);
            pd.setMessage("Please Wait..");
            pd.show();
            // Cancelling only dismisses the dialog. The task keeps running and onPostExecute still
            // refreshes the list.
            pd.setCancelable(true);
            pd.setCanceledOnTouchOutside(true);
        }

        @Override
        protected String doInBackground(String... strings) {
            // Each argument is trimmed before sending, so stray spaces from the date fields do not
            // reach the service.
            String SerachBy = strings[0].trim();
            String Fdate = strings[1].trim();
            String Todate = strings[2].trim();
            String UserName = strings[3].trim();

            proposal_detail_parsing(SerachBy, Fdate, Todate, UserName);
            // The returned text is not used by onPostExecute, which reads list_proposal.
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // The check is needed because the user may already have dismissed the cancellable
            // dialog.
            if (pd.isShowing()) {
                pd.dismiss();
            }
            try {

                // Both branches install a fresh adapter, so an empty result clears the previous
                // rows before the error toast is shown.
                if (list_proposal.isEmpty()) {

                    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    mRecyclerView.setLayoutManager(mLayoutManager);
                    mRecyclerListProposalDataAdapter = new RecyclerListProposalAdapter(Life_ViewProposalData.this, list_proposal);
                    mRecyclerView.setAdapter(mRecyclerListProposalDataAdapter);
                    custom_Toast("No Proposal Details Found", R.layout.custom_toast_error);
                } else {

                    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    mRecyclerView.setLayoutManager(mLayoutManager);
                    mRecyclerListProposalDataAdapter = new RecyclerListProposalAdapter(Life_ViewProposalData.this, list_proposal);
                    mRecyclerView.setAdapter(mRecyclerListProposalDataAdapter);


                    custom_Toast("Life Proposal Details Updated", R.layout.custom_toast);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
