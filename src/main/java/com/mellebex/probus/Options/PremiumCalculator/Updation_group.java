/*
 * Lets the user rename a group: the screen opens with the current name and id from the starting
 * Intent, checks the edited name when Update is pressed, and writes it through
 * SaibaPointDatabaseHelper. A non-blank name is first sent with the id to getUpdateDuplicateGroup.
 * Only a count of zero leads to Update_Group and a success dialog whose OK opens Group_Activity.
 * Cancel asks for confirmation before closing the screen.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mellebex.probus.Database.SaibaPointDatabaseHelper;
import com.mellebex.probus.R;

public class Updation_group extends AppCompatActivity {
    EditText et_edit_group;
    Button btn_update_group, btn_updation_cancel;
Toolbar mToolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_value);
        mToolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Update Group");
        // The views are looked up under the template ids of the edit_value layout, so the field
        // and both buttons here come from that shared layout.
        et_edit_group = (EditText) findViewById(R.id.et_edit_template);
        btn_update_group = (Button) findViewById(R.id.btn_change_template);
        btn_updation_cancel = (Button) findViewById(R.id.btn_change_cancel);
        Intent intent = getIntent();
        // Both extras are read once and captured as finals by the click listener; idd is sent with
        // every duplicate check and becomes the group_id of the update.
        final String name = intent.getStringExtra("name");
        final String idd = intent.getStringExtra("ids");
        et_edit_group.setText(name);
        System.out.println(name + " " + idd);
        btn_update_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means a name made only of spaces has length 0 and is rejected
                // like an empty field, before any database call is made.
                if (et_edit_group.getText().toString().trim().length() < 1) {
                    new AlertDialog.Builder(Updation_group.this)
                            .setTitle("SAIBA CARM")
                            .setMessage("Please enter group name")
                            .setPositiveButton("OK", null)
                            .create()
                            .show();
                } else {
                    SaibaPointDatabaseHelper customer_database = new SaibaPointDatabaseHelper(getApplicationContext());
                    // The same trimmed text that is saved is the text checked here, together with
                    // this group's id. A result of 0 is the only value that allows the update; any
                    // other count shows the already-exist dialog and nothing is written.
                    int count = customer_database.getUpdateDuplicateGroup(et_edit_group.getText().toString().trim(),idd);
                    if (count==0) {
                        // The pojo carries the id and the new name; group_id comes from idd, the
                        // same id the duplicate check was given.
                        Group_pojo group_details = new Group_pojo();
                        group_details.group_id = idd;
                        // The saved name is the trimmed text, matching the name checked above.
                        group_details.group_name = et_edit_group.getText().toString().trim();

                        group_details.setGroup_name(et_edit_group.getText().toString().trim());
                        System.out.println(et_edit_group.getText());
                        customer_database.Update_Group(group_details);
                        AlertDialog.Builder builder = new AlertDialog.Builder(Updation_group.this);
                        builder.setTitle("SAIBA CARM");
                        builder.setMessage("Group name has been updated successfully");
                        // Not cancelable, so the dialog can only be left through OK, which starts
                        // Group_Activity without finishing this activity.
                        builder.setCancelable(false);
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface d, int id) {
                                Intent intent = new Intent(Updation_group.this, Group_Activity.class);
                                startActivity(intent);
                            }
                        });
                        AlertDialog alert11 = builder.create();
                        alert11.show();
                    } else {
                        new AlertDialog.Builder(Updation_group.this)
                                .setTitle("SAIBA CARM")
                                .setMessage("Group name already exist")
                                .setPositiveButton("OK", null)
                                .create()
                                .show();
                    }
                }
            }
        });

        btn_updation_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button asks before leaving: YES calls finish() to close this screen,
                // while NO has an empty handler, so the dialog just closes and the edited text
                // stays in the field.
                AlertDialog.Builder builder = new AlertDialog.Builder(
                        Updation_group.this);
                builder.setTitle("Alert");
                builder.setMessage("Do you want to exit?");
                builder.setCancelable(false);
                builder.setPositiveButton("YES",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    final DialogInterface dialog,
                                    int id) {
                                finish();
                            }
                        });
                builder.setNegativeButton("NO",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialogInterface,
                                    int i) {
                            }
                        });
                AlertDialog alert11 = builder.create();
                alert11.show();
            }
        });
    }
}
