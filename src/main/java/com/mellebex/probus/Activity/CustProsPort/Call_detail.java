/*
 * Shows one call record in a screen of labelled text fields, using values passed as Intent extras.
 * Before the layout is inflated, it picks a Blue or Pink theme from the stored "color" preference
 * or the "ThemeColor" extra. onCreate reads all extras, applies the theme, inflates the layout,
 * binds the views and then fills them. The toolbar's navigation button closes the screen.
 */
package com.mellebex.probus.Activity.CustProsPort;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mellebex.probus.R;

public class Call_detail extends AppCompatActivity
{
    EditText et_call_id, et_activity_type, et_contact_person, et_summary, et_matter, et_dated,
            et_next_contact_on, et_forward_call_to, et_status, et_rm_name;

    TextView tv_call_id, tv_activity_type, tv_contact_person, tv_summary, tv_matter, tv_dated,
            tv_next_contact_on, tv_forward_call_to, tv_status, tv_rm_name;

    /**
     * colour holds the "ThemeColor" extra and color holds the stored preference; setThemeUi
     * applies a theme if either one names it.
     */
    String colour, color = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent i = getIntent();

        // Each extra key must match the key used by the screen that starts this one; a missing
        // extra yields null.
        String call_id = i.getStringExtra("call_id");

        String act = i.getStringExtra("act");

        String contact = i.getStringExtra("contact");

        String summary = i.getStringExtra("summary");

        String matter = i.getStringExtra("matter");

        String dated = i.getStringExtra("dated");

        String next_contact_on = i.getStringExtra("next_contact");

        String forward_call_to = i.getStringExtra("forward_call");

        String status = i.getStringExtra("status");

        String rm_name = i.getStringExtra("rm_name");

        colour = i.getStringExtra("ThemeColor");

        SharedPreferences sp= getApplication().getSharedPreferences("isRegistered", Context.MODE_PRIVATE);

        // Defaults to "" when no colour was saved, so the theme then depends only on the extra.
        color= sp.getString("color", "");

        // The theme has to be set before setContentView, because setTheme only affects views
        // inflated after it is called.
        try {
            setThemeUi(color, colour);
        } catch (Exception e) {
            e.printStackTrace();

            Log.e("ERRSETTHEM", e.getMessage()+"");
        }

        setContentView(R.layout.call_detail);

        // Forces a white window background whatever theme was chosen.
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);

        Toolbar tb = (Toolbar) findViewById(R.id.toolbar_activity);

        setSupportActionBar(tb);

        // getSupportActionBar is non-null here because setSupportActionBar has just installed the
        // toolbar.
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle("Call Detail");

        et_call_id = (EditText)findViewById(R.id.et_call_detail_call_id);

        et_activity_type = (EditText)findViewById(R.id.et_call_detail_activity_type);

        et_contact_person = (EditText)findViewById(R.id.et_call_detail_contact_person);

        et_summary = (EditText)findViewById(R.id.et_call_detail_summary);

        et_matter = (EditText)findViewById(R.id.et_call_detail_matter);

        et_dated = (EditText)findViewById(R.id.et_call_detail_dated);

        et_next_contact_on = (EditText)findViewById(R.id.et_call_detail_next_contact_on);

        et_forward_call_to = (EditText)findViewById(R.id.et_call_detail_forward_call_to);

        et_status = (EditText)findViewById(R.id.et_call_detail_status);

        et_rm_name = (EditText)findViewById(R.id.et_call_detail_rm_name);


        tv_call_id = (TextView)findViewById(R.id.tv_call_detail_call_id);

        tv_activity_type = (TextView)findViewById(R.id.tv_call_detail_activity_type);

        tv_contact_person = (TextView)findViewById(R.id.tv_call_detail_contact_person);

        tv_summary = (TextView)findViewById(R.id.tv_call_detail_summary);

        tv_matter = (TextView)findViewById(R.id.tv_call_detail_matter);

        tv_dated = (TextView)findViewById(R.id.tv_call_detail_dated);

        tv_next_contact_on = (TextView)findViewById(R.id.tv_call_detail_next_contact_on);

        tv_forward_call_to = (TextView)findViewById(R.id.tv_call_detail_forward_call_to);

        tv_status = (TextView)findViewById(R.id.tv_call_detail_status);

        tv_rm_name = (TextView)findViewById(R.id.tv_call_detail_rm_name);

        // The toolbar's navigation button finishes this activity and returns to the screen that
        // opened it.
        tb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The fields are filled only after every view has been looked up, so the order of the
        // findViewById calls above does not matter.
        et_call_id.setText(call_id);

        et_activity_type.setText(act);

        et_contact_person.setText(contact);

        et_summary.setText(summary);

        et_matter.setText(matter);

        et_dated.setText(dated);

        et_next_contact_on.setText(next_contact_on);

        et_forward_call_to.setText(forward_call_to);

        et_status.setText(status);

        et_rm_name.setText(rm_name);

    }

    public void setThemeUi(String color, String colour) {
        // Any exception is logged and swallowed, so onCreate
        // continues with the default theme.
        try {
            // Blue is tested first and matches either source case-insensitively, so color "pink"
            // with colour "BLUE" gives the Blue theme. color cannot be null because getString was
            // given a "" default, while a null colour makes the "Blue".equals checks false instead
            // of throwing.
            if (color.equals("Blue") || color.equalsIgnoreCase("Blue") ||
                    "Blue".equals(colour) || "Blue".equalsIgnoreCase(colour)) {
                setTheme(R.style.ThemeBlue);
                // Navigation and status bar colours can only be set from API 21 upward; older
                // devices get the theme alone.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlue));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlue));
                }
            } else if (color.equals("Pink") || color.equalsIgnoreCase("Pink") || "Pink".equals(colour) || "Pink".equalsIgnoreCase(colour)) {
                // Pink maps to the app's default AppTheme and its primary colours. When neither
                // name matches, setTheme is not called and the activity keeps its declared theme.
                setTheme(R.style.AppTheme);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
                    getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("ERRSETTHEMUI", e.getMessage() + "");
        }
    }
}
