/*
 * Shows one task's details on an orange-themed screen and lets the user add that task to the
 * device calendar. onCreate copies the task's fields and coordinates from the launching intent
 * into the edit fields. The calendar menu item reads those fields back, so anything the user has
 * edited is what gets used. onOptionsItemSelected checks that the to-do date is not in the past
 * before calling addCalenderEvent, which builds a calendar insert intent from the same values.
 */
package com.mellebex.probus.Activity.Task;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.mellebex.probus.Location.GPSTracker;
import com.mellebex.probus.R;
import com.mellebex.probus.Utility.ConversionCompression;

import java.util.Calendar;
import java.util.Date;

public class Task_update extends AppCompatActivity {
    /**
     * These are filled in onCreate and read again by the menu handler and the event builder, so
     * both depend on onCreate having run first.
     */
    EditText et_assigned_by, et_summary, et_call_id, et_to_do, et_response, et_assignedTo, et_taskSubject;
    /**
     * Taken from the intent extras and read later by addCalenderEvent; if the extras are absent
     * both stay 0.
     */
    double latitude, longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that the layout inflated below picks up the
        // orange styling.
        setTheme(R.style.ThemeOrange);
        // The status bar and navigation bar colour setters exist only from API 21, so older
        // devices keep their default bar colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryOrange));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkOrange));
        }


        setContentView(R.layout.task_update);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Task Details");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        et_call_id = (EditText) findViewById(R.id.et_task_update_call_id);

        et_to_do = (EditText) findViewById(R.id.et_task_updateto_do);
        et_assigned_by = (EditText) findViewById(R.id.et_task_update_assigned_by);
        et_summary = (EditText) findViewById(R.id.et_task_update_summary);
        et_response = (EditText) findViewById(R.id.et_task_update_response);
        et_assignedTo = (EditText) findViewById(R.id.et_assignedTo);
        et_taskSubject = (EditText) findViewById(R.id.et_taskSubject);
        Intent intent = getIntent();


        // These keys must match what the launching screen puts in; a missing string extra comes
        // back null and its field shows empty.
        final String todo = intent.getStringExtra("todo");
        final String Call_id = intent.getStringExtra("call_id");
        String response = intent.getStringExtra("response");
        String summary = intent.getStringExtra("task_summary");
        String assign_by = intent.getStringExtra("assign_by");
        String assign_to = intent.getStringExtra("assign_to");
        String taskSubject = intent.getStringExtra("task_subject");
        latitude = intent.getDoubleExtra("latitude", 0);
        longitude = intent.getDoubleExtra("longitude", 0);

        et_call_id.setText(Call_id);
        et_to_do.setText(todo);
        et_response.setText(response);
        et_summary.setText(summary);
        et_taskSubject.setText(taskSubject);
        et_assignedTo.setText(assign_to);
        et_assigned_by.setText(assign_by);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add_calender, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the add-to-calendar item is handled here; every other item passes straight to the
        // superclass.
        if (item.getItemId() == R.id.menu_AddCalendar) {

            // Built from the fields' current text, for example "Assigned To: A Assigned By: B"
            // followed by a new line and "Summary: S".
            String addDescription = "Assigned To: " + et_assignedTo.getText().toString() +
                    " Assigned By: " + et_assigned_by.getText().toString() +
                    "\nSummary: " + et_summary.getText().toString();

            Date date1 = ConversionCompression.getPresentDate();
            Date date2;

            date2 = ConversionCompression.dateTimeSelectedToComPare(et_to_do.getText().toString());
            // compareTo returns 0 or less when the present moment is before or equal to the to-do
            // time, so a reminder for the same instant is still allowed.
            if (date1.compareTo(date2) <= 0) {
                // The to-do text is passed as both start and end, so the event begins and ends at
                // the same moment; the location is a fixed text rather than the coordinates.
                addCalenderEvent(et_to_do.getText().toString(), et_to_do.getText().toString(), et_taskSubject.getText().toString(), addDescription, "Chandigarh");
            } else {
                Toast.makeText(getApplicationContext(),
                        "Cannot set a reminder for a past date", Toast.LENGTH_SHORT).show();
            }


        }
        // The superclass result is returned even when the calendar item was handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Any exception from date parsing, the location lookup or startActivity is caught and only
     * printed, so no calendar screen opens and the user gets no message.
     */
    private void addCalenderEvent(String startDateTime, String endDateTime, String EventSubject, String EventDescription, String location) {
        try {
            Date startDate = ConversionCompression.dateTimeSelectedCalFormat(startDateTime);
            Date endDate = ConversionCompression.dateTimeSelectedCalFormat(endDateTime);
            Log.i("Date Date", " " + startDate + " " + endDate);
            GPSTracker tracker = new GPSTracker(getApplicationContext());
            String loc = tracker.getCurrentLocation(latitude, longitude);

            Log.i("Location", "" + loc);
            // The Calendar wrappers turn the parsed Dates into epoch milliseconds for the begin
            // and end time extras.
            Calendar startTime = Calendar.getInstance();
            startTime.setTime(startDate);
            Calendar endTime = Calendar.getInstance();
            endTime.setTime(endDate);
            // ACTION_INSERT on the Events content URI opens the calendar app's new-event screen
            // prefilled with these values, and the user confirms it there; the title gets a "Task:
            // " prefix.
            Intent intent = new Intent(Intent.ACTION_INSERT)
                    .setData(CalendarContract.Events.CONTENT_URI)
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime.getTimeInMillis())
                    .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.getTimeInMillis())
                    .putExtra(CalendarContract.Events.TITLE, "Task: " + EventSubject)
                    .putExtra(CalendarContract.Events.DESCRIPTION,
                            EventDescription)
                    .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
                    .putExtra(CalendarContract.Events.EVENT_COLOR, getResources().getColor(R.color.colorPrimaryOrange))
                    .putExtra(CalendarContract.Events.AVAILABILITY,
                            CalendarContract.Events.AVAILABILITY_BUSY)
                    .putExtra(Intent.EXTRA_EMAIL, "youremail@email.com");
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
