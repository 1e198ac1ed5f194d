/*
 * Shows the details of one meeting, read from the string extras of the Intent that opened this
 * screen. onCreate themes the window, binds every row layout and its text field, copies each extra
 * into its field, and then hides every row whose field ends up empty. The update button passes the
 * id, date, owner and name fields, plus the raw next-contact extras, on to Update_Add_New_Meeting
 * and closes this screen. Tapping the phone or email field hands that value to a dialer or mail
 * app. A private helper builds a calendar-insert Intent from two date-time strings.
 */
package com.mellebex.probus.Activity.Meetings;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mellebex.probus.R;
import com.mellebex.probus.Utility.ConversionCompression;

import java.util.Calendar;
import java.util.Date;

public class Edit_Meetings extends AppCompatActivity {
    /**
     * Display fields, each filled from one Intent extra in onCreate and read back to decide
     * whether its row stays visible.
     */
    EditText et_auto_id, et_date, et_activity_type, et_name, et_call_related_to, et_next_contact_on, et_status, et_summary, et_belongsTo;
    EditText et_initiatedBy, et_callTo, et_caller, et_remarks, et_paid, et_phone, et_email, et_fax;
    Button btn_meetings_update;
    /**
     * Row containers; each one wraps the matching et_ field and is set to GONE when that field is
     * empty.
     */
    LinearLayout ll_auto_id, ll_date, ll_activity_type, ll_name, ll_call_related_to, ll_next_contact_on, ll_status, ll_summary, ll_belongsTo;
    LinearLayout ll_initiatedBy, ll_callTo, ll_caller, ll_remarks, ll_paid, ll_phone, ll_email, ll_fax;
    FrameLayout container;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that the inflated layout picks up the purple
        // styling.
        setTheme(R.style.ThemePurple);
        // Status and navigation bar colours can only be set from Lollipop (API 21) on; older
        // devices keep their default bar colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryPurple));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkPurple));
        }
        setContentView(R.layout.meetings);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        final Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(mToolbar);
        // setSupportActionBar has just installed the toolbar, so getSupportActionBar refers to it
        // here.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Meeting Details");
        // The toolbar's navigation icon closes the screen, acting as an up/back control.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The layout ids do not all follow the field names, for example ll_initiatedBy binds
        // R.id.initiatedby and ll_paid binds R.id.ll_travelcost.
        ll_auto_id = (LinearLayout) findViewById(R.id.ll_id);
        ll_date = (LinearLayout) findViewById(R.id.ll_date);
        ll_activity_type = (LinearLayout) findViewById(R.id.ll_activitytype);
        ll_name = (LinearLayout) findViewById(R.id.ll_name);
        ll_call_related_to = (LinearLayout) findViewById(R.id.llcallrelatedto);
        ll_next_contact_on = (LinearLayout) findViewById(R.id.ll_nextcontacton);
        ll_status = (LinearLayout) findViewById(R.id.ll_status);
        ll_summary = (LinearLayout) findViewById(R.id.ll_summary);
        ll_belongsTo = (LinearLayout) findViewById(R.id.ll_belongs_to);
        ll_initiatedBy = (LinearLayout) findViewById(R.id.initiatedby);
        ll_callTo = (LinearLayout) findViewById(R.id.calledto);
        ll_caller = (LinearLayout) findViewById(R.id.ll_caller);
        ll_remarks = (LinearLayout) findViewById(R.id.ll_remarks);
        ll_paid = (LinearLayout) findViewById(R.id.ll_travelcost);
        ll_phone = (LinearLayout) findViewById(R.id.ll_phone);
        ll_email = (LinearLayout) findViewById(R.id.ll_email);
        ll_fax = (LinearLayout) findViewById(R.id.ll_fax);
        et_auto_id = (EditText) findViewById(R.id.et_auto_id);
        et_date = (EditText) findViewById(R.id.et_date);
        et_activity_type = (EditText) findViewById(R.id.et_activity_type);
        et_name = (EditText) findViewById(R.id.et_name);
        et_call_related_to = (EditText) findViewById(R.id.et_call_related_to);
        et_next_contact_on = (EditText) findViewById(R.id.et_next_contact_on);
        et_status = (EditText) findViewById(R.id.et_status);
        et_summary = (EditText) findViewById(R.id.et_summary);
        et_belongsTo = (EditText) findViewById(R.id.et_belongsTo);
        et_initiatedBy = (EditText) findViewById(R.id.et_initiatedBy);
        et_callTo = (EditText) findViewById(R.id.et_callTo);
        et_caller = (EditText) findViewById(R.id.et_caller);
        et_remarks = (EditText) findViewById(R.id.et_remarks);
        et_paid = (EditText) findViewById(R.id.et_paid);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_email = (EditText) findViewById(R.id.et_email);
        et_fax = (EditText) findViewById(R.id.et_fax);
        btn_meetings_update = (Button) findViewById(R.id.btn_meetings_update);
        container = (FrameLayout) findViewById(R.id.container);
        Intent i=getIntent();

        // These are final so the update button's listener can capture to_call_on, to_hours and
        // to_minutes.
        final String auto_id, Dated,ActivityType,CalledTo,call_detail,Matter,
                to_call_on,to_hours,to_minutes,Status,BelongsTo,Paid,
                Remarks,InitiatedBy,CallTo,Callerd,Phone,Email,Fax;

        // getStringExtra returns null for an absent key, and setText(null) leaves the field empty,
        // so a missing extra hides its row in the checks below. Note that Callerd is read from the
        // key "Caller".
        auto_id=i.getStringExtra("auto_id");
        Dated=i.getStringExtra("Dated");
        ActivityType=i.getStringExtra("ActivityType");
        CalledTo=i.getStringExtra("CalledTo");
        call_detail=i.getStringExtra("call_detail");
        Matter=i.getStringExtra("Matter");
        to_call_on=i.getStringExtra("to_call_on");
        to_hours=i.getStringExtra("to_hours");
        to_minutes=i.getStringExtra("to_minutes");
        Status=i.getStringExtra("Status");
        BelongsTo=i.getStringExtra("BelongsTo");
        InitiatedBy=i.getStringExtra("InitiatedBy");
        CallTo=i.getStringExtra("CallTo");
        Callerd=i.getStringExtra("Caller");
        Remarks=i.getStringExtra("Remarks");
        Paid=i.getStringExtra("Paid");
        Phone=i.getStringExtra("Phone");
        Email=i.getStringExtra("Email");
        Fax=i.getStringExtra("Fax");

        // Logs every extra joined with no separator, at error level.
        Log.e("data", auto_id+""+Dated+""+ActivityType+""+CalledTo+""+
                call_detail+""+Matter+""+to_call_on+""+to_hours+""+to_minutes+""+Status+""+BelongsTo
                +""+Paid+""+Remarks+""+InitiatedBy+""+CallTo+""+Callerd+""+Phone+""+Email+""+Fax);

        et_auto_id.setText(auto_id);
        et_date.setText(Dated);
        et_activity_type.setText(ActivityType);
        et_name.setText(CalledTo);
        et_belongsTo.setText(BelongsTo);
        et_call_related_to.setText(Matter);
        // This text is set only when the to_call_on extra is present and not empty (the lists
        // send "" for a meeting with no next-contact date), so the check below hides this row
        // otherwise. A missing time part shows as "null", for example "date null:null hh:mm".
        if (to_call_on != null && to_call_on.length() > 0)
            et_next_contact_on.setText(to_call_on+"   "+to_hours + ":" + to_minutes+" "+"hh:mm");
        et_status.setText(Status);
        et_summary.setText(call_detail);
        et_initiatedBy.setText(InitiatedBy);
        et_callTo.setText(CallTo);
        et_caller.setText(Callerd);
        et_remarks.setText(Remarks);
        et_paid.setText(Paid);
        et_phone.setText(Phone);
        et_email.setText(Email);
        et_fax.setText(Fax);

        // Each check reads the field text back instead of the extra, so a null extra and an empty
        // one both hide the row. For example, no "Fax" extra gives setText(null), which gives "",
        // which hides ll_fax.
        if(et_auto_id.getText().toString().equals(""))
            ll_auto_id.setVisibility(View.GONE);

        if(et_date.getText().toString().equals(""))
            ll_date.setVisibility(View.GONE);

        if(et_activity_type.getText().toString().equals(""))
            ll_activity_type.setVisibility(View.GONE);

        if(et_name.getText().toString().equals(""))
            ll_name.setVisibility(View.GONE);

        if(et_belongsTo.getText().toString().equals(""))
            ll_belongsTo.setVisibility(View.GONE);

        if(et_call_related_to.getText().toString().equals(""))
            ll_call_related_to.setVisibility(View.GONE);

        // The next-contact field is only set when to_call_on is non-empty, so this row hides
        // exactly when to_call_on is null or "".
        if(et_next_contact_on.getText().toString().equals(""))
            ll_next_contact_on.setVisibility(View.GONE);


        if(et_status.getText().toString().equals(""))
            ll_status.setVisibility(View.GONE);

        if(et_summary.getText().toString().equals(""))
            ll_summary.setVisibility(View.GONE);

        if(et_initiatedBy.getText().toString().equals(""))
            ll_initiatedBy.setVisibility(View.GONE);

        if(et_callTo.getText().toString().equals(""))
            ll_callTo.setVisibility(View.GONE);

        if(et_caller.getText().toString().equals(""))
            ll_caller.setVisibility(View.GONE);

        if(et_remarks.getText().toString().equals(""))
            ll_remarks.setVisibility(View.GONE);

        if(et_paid.getText().toString().equals(""))
            ll_paid.setVisibility(View.GONE);

        if(et_phone.getText().toString().equals(""))
            ll_phone.setVisibility(View.GONE);

        if(et_email.getText().toString().equals(""))
            ll_email.setVisibility(View.GONE);

        if(et_fax.getText().toString().equals(""))
            ll_fax.setVisibility(View.GONE);

        btn_meetings_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Id, date, owner and name are taken from the fields as they are at click
                    // time, but the next-contact parts are the original extras. A missing extra
                    // therefore reaches the next screen as null, not "".
                    String call_id = et_auto_id.getText().toString();
                    String meetings_datetime = et_date.getText().toString();
                    String belongsto = et_belongsTo.getText().toString();
                    String called_to_name = et_name.getText().toString();
                    String date_to_call_on = to_call_on;
                    String date_to_hours = to_hours;
                    String date_to_minutes = to_minutes;

                    // Only these seven values are forwarded; the update screen receives no status,
                    // summary or contact details.
                    Intent intent = new Intent(getApplicationContext(), Update_Add_New_Meeting.class);
                    intent.putExtra("call_id", call_id);
                    intent.putExtra("meetings_datetime", meetings_datetime);
                    intent.putExtra("belongsto", belongsto);
                    intent.putExtra("called_to_name", called_to_name);
                    intent.putExtra("date_to_call_on", date_to_call_on);
                    intent.putExtra("date_to_hours", date_to_hours);
                    intent.putExtra("date_to_minutes", date_to_minutes);
                    startActivity(intent);
                    // Finishing here means that pressing back on the update screen does not return
                    // to this details screen.
                    finish();

                    // Sets the toolbar listener again with the same finish behaviour.
                    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });


                } catch (Exception e) {
                    // Any failure while building or starting the Intent is only printed, and the
                    // user stays on this screen.
                    e.printStackTrace();
                }
            }
        });

        // The phone row is hidden when empty, so this listener only runs when there is a number to
        // dial.
        et_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // ACTION_DIAL opens the dialer with the number already filled in and places no
                    // call itself, so it needs no call permission.
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    dialIntent.setData(Uri.parse("tel:" + et_phone.getText().toString().trim()));
                    startActivity(dialIntent);
                } catch (ActivityNotFoundException e) {
                    // ActivityNotFoundException means no app on the device handles tel: dialing;
                    // the user then sees a simple alert.
                    new AlertDialog.Builder(Edit_Meetings.this).setTitle(
                            "Alert").setMessage("Mobile no. not valid").setPositiveButton(
                            "OK", null).create().show();
                }
            }
        });

        et_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_SENDTO with a mailto URI limits the choice to email apps, and fromParts
                // encodes the trimmed address as the scheme-specific part.
                Intent Email = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", et_email.getText().toString().trim(), null));
                // Subject and body are set to empty strings, so the mail app opens with only the
                // recipient filled.
                Email.putExtra(Intent.EXTRA_SUBJECT, "");
                Email.putExtra(Intent.EXTRA_TEXT, "");
                // The chooser lists the matching apps under the title "Email". This call is not
                // wrapped in a try block like the phone handler.
                startActivity(Intent.createChooser(Email, "Email"));
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Back goes through the default handling first, and then finish is called on this
        // activity.
        super.onBackPressed();
        finish();
    }

    /**
     * Builds an ACTION_INSERT Intent for the calendar provider's events. This opens a calendar
     * app's new-event editor filled with these values, rather than writing to the calendar
     * directly.
     */
    private void addCalenderEvent(String start_time, String endtime, String customername, String matter_name,String description, String state, String customermail) {
        try {
            // Both strings are parsed by the same ConversionCompression helper, so start_time and
            // endtime must share its date-time format.
            Date startDate = ConversionCompression.dateTimeReturnDateConversionOne(start_time);
            Date endDate = ConversionCompression.dateTimeReturnDateConversionOne(endtime);
            Log.i("Date Date", " " + startDate + " " + endDate);
            // Each Date is copied into a Calendar only to get epoch milliseconds for the begin and
            // end extras.
            Calendar startTime = Calendar.getInstance();
            startTime.setTime(startDate);
            Calendar endTime = Calendar.getInstance();
            endTime.setTime(endDate);
            // The title gets the "Meeting: " prefix before matter_name, state is used as the event
            // location, and customermail is sent both as the attendee email and as EXTRA_EMAIL.
            Intent event = new Intent(Intent.ACTION_INSERT)
                    .setData(Events.CONTENT_URI)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime.getTimeInMillis())
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.getTimeInMillis())
                    .putExtra(Events.TITLE, "Meeting: " + matter_name)
                    .putExtra(Events.DESCRIPTION, description)
                    .putExtra(CalendarContract.Attendees.ATTENDEE_NAME, customername)
                    .putExtra(CalendarContract.Attendees.ATTENDEE_EMAIL, customermail)
                    .putExtra(Events.EVENT_LOCATION, state)
                    .putExtra(Events.EVENT_COLOR, getResources().getColor(R.color.colorPrimaryPurple))
                    .putExtra(Events.AVAILABILITY, Events.AVAILABILITY_BUSY)
                    .putExtra(Intent.EXTRA_EMAIL, customermail);
            // If no app can handle the insert Intent, the exception is caught below together with
            // any parsing failure, and no event is created.
            startActivity(event);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
