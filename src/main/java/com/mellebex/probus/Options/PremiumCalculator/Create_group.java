/*
 * Lets the user add a named group. The create button trims the typed name and rejects it if empty,
 * then asks SaibaPointDatabaseHelper whether a group with that name exists, and calls addGroup
 * only when that count is 0. Both the cancel button and Back build the same non-cancelable exit
 * prompt in the shared dialog field, and only YES finishes the activity.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.mellebex.probus.Database.SaibaPointDatabaseHelper;
import com.mellebex.probus.R;

import java.util.ArrayList;

public class Create_group extends AppCompatActivity {


    /**
     * The cancel button and Back each assign a fresh builder here, so the field holds only the
     * latest prompt.
     */
    AlertDialog.Builder dialog;
	private EditText et_create_group, et_grp_id;
	private Button btn_grp_create, btn_grp_cancel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_group);

        ArrayList<String> grp_nme = new ArrayList<>();

		et_create_group = (EditText) findViewById(R.id.et_group_create);

		btn_grp_create = (Button) findViewById(R.id.btn_create_group_create);
		btn_grp_cancel = (Button) findViewById(R.id.btn_create_group_cancel);



		// adding Group to db
		btn_grp_create.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Trimming first means a name made only of spaces counts as empty.
				if (et_create_group.getText().toString().trim().length() < 1) {
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(
							Create_group.this)
							.setTitle("SAIBA CARM")
							.setMessage("Group name is requrired")
							.setPositiveButton("OK", null);
					alertDialog.create().show();

				} else {
					SaibaPointDatabaseHelper database = new SaibaPointDatabaseHelper(
							getApplicationContext());

					// The same trimmed text is used for the duplicate count and for the
					// Group_pojo, so "Team" and " Team " are treated as one name.
					int duplicateGroup = database.getDuplicateGroup(et_create_group
							.getText().toString().trim());
					if (duplicateGroup == 0) {
                        // When addGroup returns true, the box is emptied for the next entry and
                        // the activity stays open. When it returns false, nothing is shown.
                        if (database.addGroup(new Group_pojo(et_create_group
                                .getText().toString().trim()))) {
                            AlertDialog.Builder editSubmitDialog = new AlertDialog.Builder(
                                    Create_group.this)
                                    .setMessage("Group created successfully")
                                    .setPositiveButton("OK", null);
                            editSubmitDialog.create().show();
                            et_create_group.setText("");
                        }
						// The helper is closed on both the new-name and duplicate paths once the
						// check and insert are done.
						database.close();
					} else {
						AlertDialog.Builder editSubmitDialog = new AlertDialog.Builder(
								Create_group.this)
								.setTitle("SAIBA CARM")
								.setMessage(
										"Group name already exist")
								.setPositiveButton("OK", null);
						editSubmitDialog.create().show();
						database.close();
					}
				}

			}
		});


		// cancel for grp
		btn_grp_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// setCancelable(false) keeps the prompt up until YES or NO is pressed. The empty
				// NO handler still closes it, because dialog buttons dismiss on click.
				dialog = new AlertDialog.Builder(Create_group.this);
				dialog.setTitle("Alert");
				dialog.setMessage("Do you want to exit?");
				dialog.setCancelable(false);
				dialog.setPositiveButton("YES",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								finish();
							}
						}).setNegativeButton("NO",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
							}
						});

				dialog.create();
				dialog.show();

			}
		});


	}


	@Override
	public void onBackPressed() {
		// Back goes through the same confirmation as the cancel button instead of leaving at once.
		dialog = new AlertDialog.Builder(Create_group.this);
		dialog.setTitle("Alert");
		dialog.setMessage("Do you want to exit?");
		dialog.setCancelable(false);
		dialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				finish();

			}
		}).setNegativeButton("NO", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});

		dialog.create();
		dialog.show();

	}

}
