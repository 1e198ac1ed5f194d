/*
 * Shows one activity report on a green-themed screen. The report's values arrive as string extras
 * on the launching Intent and are copied into the EditTexts of the activity_report_details layout,
 * with the next-contact day, hours and minutes joined into one field. The options menu inflates
 * the share menu but hides and disables its Share and Save items. Both toolbar navigation and the
 * back button close the screen.
 */
package com.mellebex.probus.Activity.Reports;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.mellebex.probus.Adapter.ListViewAdapter;
import com.mellebex.probus.R;

public class ActivityReportDetail extends AppCompatActivity
{
    EditText et_auto_id,et_date,et_activity_type,et_name,et_call_related_to,et_next_contact_on, et_summary,et_belongsTo,et_initiatedBy,et_callTo,et_caller,et_remarks,et_paid;
    private ShareActionProvider mShareActionProvider;
    private Toolbar mToolbar;
    ListViewAdapter adapter;
    EditText et_status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setTheme must run before setContentView so that the inflated views pick up the green
        // theme.
        setTheme(R.style.ThemeGreen);
        // The navigation-bar and status-bar color setters exist only from API 21, so older devices
        // keep the colors the theme gives them.
        if (Build.VERSION.SDK_INT>=21) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryGreen));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkGreen));

        }
        // The white decor background is set right after inflation and shows behind any transparent
        // parts of the layout.
        setContentView(R.layout.activity_report_details);getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        mToolbar = (Toolbar)findViewById(R.id.toolbar_activity);setSupportActionBar(mToolbar);  getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryGreen)));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Activity Report Details");

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
         // These lookups must come after setContentView, and each id must exist in the layout, or
         // the setText calls below throw a NullPointerException.
         et_auto_id = (EditText) findViewById(R.id.et_auto_id);
         et_date= (EditText) findViewById(R.id.et_date);
         et_activity_type= (EditText) findViewById(R.id.et_activity_type);
         et_name= (EditText) findViewById(R.id.et_name);
         et_call_related_to = (EditText) findViewById(R.id.et_call_related_to);
         et_next_contact_on= (EditText) findViewById(R.id.et_next_contact_on);
        et_status= (EditText) findViewById(R.id.et_status);
        et_summary = (EditText) findViewById(R.id.et_summary);
        et_belongsTo= (EditText) findViewById(R.id.et_belongsTo);
        et_initiatedBy= (EditText) findViewById(R.id.et_initiatedBy);
        et_callTo= (EditText) findViewById(R.id.et_callTo);
        et_caller= (EditText) findViewById(R.id.et_caller);
        et_remarks= (EditText) findViewById(R.id.et_remarks);
        et_paid= (EditText) findViewById(R.id.et_paid);

        Intent intent=getIntent();
        // getStringExtra returns null for a missing key; setText(null) then shows an empty field.
        String auto_id  = intent.getStringExtra("auto_id");
        String Dated = intent.getStringExtra("Dated");
        String ActivityType = intent.getStringExtra("ActivityType");
        String CalledTo = intent.getStringExtra("CalledTo");
        String call_detail = intent.getStringExtra("call_detail");
        String Matter = intent.getStringExtra("Matter");
        String to_call_on = intent.getStringExtra("to_call_on");
        String to_hours = intent.getStringExtra("to_hours");
        String to_minutes = intent.getStringExtra("to_minutes");
        String Status = intent.getStringExtra("Status");
        String BelongsTo = intent.getStringExtra("BelongsTo");
        String InitiatedBy = intent.getStringExtra("InitiatedBy");
        String CallTo = intent.getStringExtra("CallTo");
        String Caller = intent.getStringExtra("Caller");
        String Remarks = intent.getStringExtra("Remarks");
        String Paid = intent.getStringExtra("Paid");

        // Logs every value run together with no separators, at error level under the tag "data".
        Log.e("data",auto_id+Dated+ActivityType+CalledTo+call_detail+Matter+to_call_on+to_hours+to_minutes+Status+BelongsTo+Paid+Remarks+InitiatedBy+CallTo+Caller);

        et_auto_id.setText(auto_id);
        et_date.setText(Dated);
        et_activity_type.setText(ActivityType);
        // The CalledTo extra fills the name field, while the separate CallTo extra fills
        // et_callTo.
        et_name.setText(CalledTo);
        et_belongsTo.setText(BelongsTo);
        et_call_related_to.setText(Matter);
        // With hours "9" and minutes "05" the field ends in "   9:05 hh:mm"; any missing part
        // appears as the text null, because that is how string concatenation renders it.
        et_next_contact_on.setText(to_call_on+"   "+to_hours+":"+to_minutes+" hh:mm");
        et_status.setText(Status);
        et_summary.setText(call_detail);
        et_initiatedBy.setText(InitiatedBy);
        et_callTo.setText(CallTo);
        et_caller.setText(Caller);
        et_remarks.setText(Remarks);
        et_paid.setText(Paid);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps items from being duplicated if the menu is built again.
        menu.clear();
        getMenuInflater().inflate(R.menu.activity_report_share, menu);
        MenuItem shareItem=menu.findItem(R.id.menu_Share);
        // Both items are disabled and hidden, so neither can be seen or chosen.
        shareItem.setEnabled(false);
        shareItem.setVisible(false);
        MenuItem save=menu.findItem(R.id.menu_Save);
        save.setEnabled(false);
        save.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item is handled here; every selection goes to the superclass.
        return super.onOptionsItemSelected(item);

    }

    @Override
    public void onBackPressed() {
        // After the default back handling, finish() closes the screen and returns to whatever
        // launched it.
        super.onBackPressed();
        finish();
    }
}
