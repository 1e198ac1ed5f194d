/*
 * Lets the user save a named message template after checking its inputs. A tap on the create
 * button checks that the name and the message are not blank. It then asks SaibaDatabaseHandler how
 * many templates already use the trimmed name, and stores a new Temp_pojo only when that count is
 * zero. The cancel button and the back key both open the same exit-confirmation dialog, which
 * closes the screen only on YES.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.mellebex.probus.R;

import java.util.ArrayList;

public class Create_template extends AppCompatActivity {
	EditText et_create_temp,et_create_temp_message;
Button btn_temp_create,btn_temp_cancel;
	ArrayList<String> temp_create=null;   
	AlertDialog.Builder dialog;
	ListView lv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.create_template);
		
		temp_create=new ArrayList<String>();
		et_create_temp=(EditText)findViewById(R.id.et_template_create);
		et_create_temp_message=(EditText)findViewById(R.id.et_create_temp_message);
		btn_temp_create=(Button)findViewById(R.id.btn_create_temp_create);
		btn_temp_cancel=(Button)findViewById(R.id.btn_create_temp_cancel);
		
		btn_temp_create.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// Validation runs in order: name first, then message, and each failure shows its
				// own dialog and stops there. A name of only spaces has a trimmed length of 0, so
				// it counts as empty.
				if (et_create_temp.getText().toString().trim().length() < 1) {// check template name is empty or not
					new AlertDialog.Builder(Create_template.this)
					.setTitle("SAIBA CARM")
					.setMessage("Template name is required.")
					.setPositiveButton("OK", null).create().show();
				} 
				else if (et_create_temp_message.getText().toString().trim().length() < 1) // check template message is empty or not
				{
					new AlertDialog.Builder(Create_template.this)
					.setTitle("SAIBA CARM")
					.setMessage("Templete message is required.")
					.setPositiveButton("OK", null).create().show();
				}	
				else
				{
					SaibaDatabaseHandler db=new SaibaDatabaseHandler(getApplicationContext());
					// Only the trimmed name is checked and saved. Names that differ only by
					// leading or trailing spaces therefore count as the same template.
					int duplicate_count = db.getDuplicateTemplateCreate(et_create_temp.getText().toString().trim());// check this name is already available or not
					
					if (duplicate_count==0) {
						// The message is checked in trimmed form but stored untrimmed, so its
						// surrounding whitespace is kept.
						boolean add_status=db.addTemplate(new Temp_pojo(et_create_temp.getText().toString().trim(), et_create_temp_message.getText().toString()));
						if (add_status==true) {
							new AlertDialog.Builder(Create_template.this)
							.setTitle("SAIBA CARM")
							.setMessage("Template created successfully")
							.setPositiveButton("OK", null).create().show();
							// The fields are cleared only after a successful insert. If the insert
							// fails, the typed values stay for another attempt.
							clear_temp();
						}
						// This close runs whether or not the insert succeeded. The duplicate
						// branch below closes its own handler, so the handler opened for this tap
						// is closed on every path through the database.
						db.close();
					}
					else
					{
						new AlertDialog.Builder(Create_template.this)
						.setTitle("SAIBA CARM")
						.setMessage("Template name already exist")
						.setPositiveButton("OK", null).create().show();
						db.close();
					}
				}
			}
		});
		
		btn_temp_cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The builder is stored in the shared field, which onBackPressed also overwrites.
				// Each tap builds a fresh dialog, so no state carries over between them.
				dialog=new AlertDialog.Builder(Create_template.this);
				dialog.setTitle("Alert");
				dialog.setMessage("Do you want to exit?");
				// Because the dialog is not cancelable, tapping outside it or pressing back will
				// not dismiss it; the user must choose YES or NO.
				dialog.setCancelable(false);
				dialog.setPositiveButton("YES",  new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						finish();
					}
				});
				// NO has an empty handler, so it only dismisses the dialog and leaves the activity
				// open.
				dialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface arg0, int arg1) {

					}
				});
				
				
				dialog.create();
				dialog.show();
			}
		});
		
	}	
	public void clear_temp()
	{
		et_create_temp.setText("");
		et_create_temp_message.setText("");
	}
	@Override
	public void onBackPressed() {
		// Overrides the default back behaviour, which would finish the activity at once; leaving
		// now needs the YES confirmation, the same as the cancel button.
		dialog=new AlertDialog.Builder(Create_template.this);
		dialog.setTitle("Alert");
		dialog.setMessage("Do you want to exit?");
		dialog.setCancelable(false);
		dialog.setPositiveButton("YES",  new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				finish();
			}
		});
		dialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface arg0, int arg1) {

			}
		});
		
		
		dialog.create();
		dialog.show();
	}
	

}
