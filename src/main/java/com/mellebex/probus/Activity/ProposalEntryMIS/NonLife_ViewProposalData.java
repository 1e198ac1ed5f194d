/*
 * Fetches the proposals for the from/to pair in the two date fields and lists them. onCreate reads
 * the user key, user name and service base URL from the isRegistered preferences, fills both
 * fields and runs the first fetch. Tapping a field opens a picker, and the search button fetches
 * again. Each fetch posts the field texts, turns the reply's ProposalData array into
 * Proposal_entry_pojo objects in the shared BasicUtility.proposalEntryList(), and installs a new
 * ProposalListAdapter that reads that list directly. The picker's remembered date and the single
 * request queue are shared by all these calls.
 */
package com.mellebex.probus.Activity.ProposalEntryMIS;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.mellebex.probus.PojoModel.Proposal_entry_pojo;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.BasicUtility;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Lists the non-life proposals entered by this user for a created-date range (today on open).
 * The reply is the GI_LI service's text wrapper around JSON, read as the entry tab reads it.
 */
public class NonLife_ViewProposalData extends AppCompatActivity {

    String userKey, userName, service_url_gi;
    ProgressDialog pd;
    Button btn_search_details;
    RecyclerView mRecyclerView;
    EditText et_fromdate, et_todate;
    /**
     * Last date chosen in either picker, with the month 0-based as Calendar and DatePicker use it.
     * Both fields' pickers open at it, so after picking a from-date the to-date picker starts from
     * that same day.
     */
    private int mYear, mMonth, mDay;
    /**
     * Gives the zero-padded day-month-year text used for the starting values. Picked dates are
     * written by hand instead and are not padded, so day 5 of month index 2 becomes "5-3-"
     * followed by the year.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
    /**
     * Most recent toast, kept so onPause can cancel it; each custom_Toast call replaces it.
     */
    Toast toast;
    /**
     * Made on the first fetch, reused by later ones and stopped in onDestroy.
     */
    RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout inflates with the purple theme's colours.
        setTheme(R.style.ThemePurple);
        // Navigation and status bar colours can only be set from API 21 on.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryPurple));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkPurple));
        }
        setContentView(R.layout.activity_nonlife_view_proposal_data);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        Toolbar toolbar = findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Non Life Proposal Details");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Missing keys come back as empty strings; the URL is used as the prefix of the
        // GetProposalEntry address.
        SharedPreferences prefs = getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);
        userKey = prefs.getString("userKey", "");
        userName = prefs.getString("username", "");
        service_url_gi = prefs.getString("service_url_gi", "");

        mRecyclerView = findViewById(R.id.recycler_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        btn_search_details = findViewById(R.id.btn_search_details);
        et_fromdate = findViewById(R.id.et_fromdate);
        et_todate = findViewById(R.id.et_todate);

        // Both fields start at today and the picker state is seeded with the same day, so the
        // first fetch asks for a single day.
        Calendar calendar = Calendar.getInstance();
        et_fromdate.setText(sdf.format(calendar.getTime()));
        et_todate.setText(sdf.format(calendar.getTime()));
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        et_fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(et_fromdate);
            }
        });
        et_todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickDate(et_todate);
            }
        });

        btn_search_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                proposal_list_parsing();
            }
        });

        // Loads the list as soon as the screen opens, before any user input.
        proposal_list_parsing();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Keeps a visible toast from staying on screen over the next activity.
        if (toast != null) {
            toast.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (queue != null) {
            queue.stop();
        }
    }

    /**
     * Opens a picker for one field, starting at the shared mYear/mMonth/mDay; the picker's month
     * is 0-based, hence the +1 in the text. The overridden onDateChanged writes the field and
     * closes the dialog on the first change, so tapping a day is enough. onDateSet covers a press
     * of OK without any change.
     */
    private void pickDate(final EditText field) {
        new DatePickerDialog(NonLife_ViewProposalData.this, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {
                mYear = year;
                mMonth = month;
                mDay = day;
                field.setText(mDay + "-" + (mMonth + 1) + "-" + mYear);
            }
        }, mYear, mMonth, mDay) {
            @Override
            public void onDateChanged(@NonNull DatePicker view, int year, int month, int date) {
                mYear = year;
                mMonth = month;
                mDay = date;
                field.setText(mDay + "-" + (mMonth + 1) + "-" + mYear);
                dismiss();
            }
        }.show();
    }

    private void custom_Toast(String message, int status_layout) {
        // Inflates the given layout, which must contain text_Toast_Message, and shows it centred
        // for the short duration.
        View layout = getLayoutInflater().inflate(status_layout, null);
        TextView text = layout.findViewById(R.id.text_Toast_Message);
        text.setText(message);
        toast = new Toast(NonLife_ViewProposalData.this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Posts the range to GetProposalEntry and refills BasicUtility.proposalEntryList() from the
     * "ProposalData" entries of the reply.
     */
    private void proposal_list_parsing() {
        // Shown on each call and dismissed by whichever listener runs.
        pd = ProgressDialog.show(NonLife_ViewProposalData.this, "Please Wait", "Loading...");
        if (queue == null) {
            queue = Volley.newRequestQueue(NonLife_ViewProposalData.this);
        }
        // The body is sent as form fields from getParams. Volley delivers both callbacks on the
        // main thread, which is why the list and views are changed directly in the listeners.
        StringRequest postRequest = new StringRequest(Request.Method.POST, service_url_gi + "/GetProposalEntry",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                        // Emptied first so rows from an earlier range never mix with the new ones.
                        BasicUtility.proposalEntryList().clear();
                        try {
                            // The JSON is taken to start 76 characters into the reply and to end
                            // before the first closing string tag. A shorter reply, or one without
                            // the tag, throws and lands in the catch.
                            String str = response.substring(76, response.length());
                            String json_str = str.substring(0, str.indexOf("</string>"));
                            JSONArray jsonArray = new JSONObject(json_str).getJSONArray("ProposalData");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject o = jsonArray.getJSONObject(i);
                                Proposal_entry_pojo entry = new Proposal_entry_pojo();
                                // optString gives an empty string for any missing key, so an entry
                                // with gaps is still added rather than failing the parse.
                                entry.setAutoID(o.optString("AutoID"));
                                entry.setPolicyNo(o.optString("PolicyNo"));
                                entry.setName(o.optString("Name"));
                                entry.setIssueDate(o.optString("IssueDate"));
                                entry.setStartDate(o.optString("StartDate"));
                                entry.setInsuranceCompany(o.optString("InsuranceCompany"));
                                entry.setGrossPremium(o.optString("GrossPremium"));
                                entry.setRegistrationNo(o.optString("RegistrationNo"));
                                entry.setLOB(o.optString("LOB"));
                                entry.setDepartment(o.optString("Department"));
                                entry.setCreatedDate(o.optString("CreatedDate"));
                                entry.setIUser(o.optString("IUser"));
                                BasicUtility.proposalEntryList().add(entry);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            BasicUtility.proposalEntryList().clear();
                            mRecyclerView.setAdapter(new ProposalListAdapter());
                            custom_Toast("Error in Connection.", R.layout.custom_toast_error);
                            return;
                        }
                        // A new adapter makes the RecyclerView reload from the refilled shared
                        // list.
                        mRecyclerView.setAdapter(new ProposalListAdapter());
                        // A reply that parses but holds no entries is reported as no data, not as
                        // a connection failure.
                        if (BasicUtility.proposalEntryList().isEmpty()) {
                            custom_Toast("No Proposal Details Found", R.layout.custom_toast_error);
                        } else {
                            custom_Toast("Non Life Proposal Details Updated", R.layout.custom_toast);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (pd.isShowing()) {
                            pd.dismiss();
                        }
                        // On a network or HTTP failure the list and adapter are left alone, so
                        // rows from the previous successful fetch stay visible.
                        Log.e("error", error.toString());
                        custom_Toast("Error in Connection.", R.layout.custom_toast_error);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when the request body is built, so the dates are read from the
                // fields at send time, padded or not.
                Map<String, String> params = new HashMap<String, String>();
                params.put("key", userKey);
                params.put("Fdate", et_fromdate.getText().toString().trim());
                params.put("Todate", et_todate.getText().toString().trim());
                params.put("UserName", userName);
                return params;
            }
        };
        queue.add(postRequest);
    }

    /**
     * One row per proposal: client name, insurer and LOB, issue date and policy number.
     */
    private class ProposalListAdapter extends RecyclerView.Adapter<ProposalListAdapter.Holder> {

        class Holder extends RecyclerView.ViewHolder {
            TextView name, company, date;

            Holder(View v) {
                super(v);
                name = v.findViewById(R.id.tv_proposal_name);
                company = v.findViewById(R.id.tv_proposal_company);
                date = v.findViewById(R.id.tv_proposal_date);
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(NonLife_ViewProposalData.this).inflate(R.layout.custom_proposal_list, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Reads the shared list at bind time, so rows show its current contents rather than a
            // copy taken when the adapter was made.
            Proposal_entry_pojo p = BasicUtility.proposalEntryList().get(position);
            holder.name.setText(p.getName());
            holder.company.setText(p.getInsuranceCompany() + " / " + p.getLOB());
            holder.date.setText(p.getIssueDate() + "   " + p.getPolicyNo());
        }

        @Override
        public int getItemCount() {
            return BasicUtility.proposalEntryList().size();
        }
    }
}
