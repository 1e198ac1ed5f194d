/*
 * Composes an SMS from a template and sends it to the ticked customers or to every member of a
 * group. Templates come from SAIBA-CARM, where Create_template writes them; customers and groups
 * come from SAIBA-POINT, where the book keeps them. Picking a template copies its message into the
 * text box, which can still be edited before sending.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.telephony.SmsManager;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.mellebex.probus.Database.SaibaPointDatabaseHelper;
import com.mellebex.probus.R;

import java.util.ArrayList;
import java.util.List;

public class Message_Create extends AppCompatActivity {
	Toolbar mToolbar;
	Spinner spnr_template, spnr_group;
	EditText et_message;
	ListView lv;
	Button btn_send;
	List<Temp_pojo> templateList;
	List<Group_pojo> groupList;
	List<Customer> customerList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_create);
		mToolbar = (Toolbar) findViewById(R.id.toolbar_activity);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setTitle("Message");
		spnr_template = (Spinner) findViewById(R.id.spnr_message_template);
		spnr_group = (Spinner) findViewById(R.id.spnr_message_group);
		et_message = (EditText) findViewById(R.id.et_message_text);
		lv = (ListView) findViewById(R.id.list);
		btn_send = (Button) findViewById(R.id.btn_message_send);

		// Templates are read once, when the screen is created, so a template added afterwards
		// appears only when this screen is built again.
		SaibaDatabaseHandler carm = new SaibaDatabaseHandler(getApplicationContext());
		templateList = carm.getTemplate();
		List<String> templateNames = new ArrayList<String>();
		templateNames.add("Select Template");
		for (Temp_pojo tp : templateList) {
			templateNames.add(tp.getCreate_temp());
		}
		ArrayAdapter<String> templateAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinnr, templateNames);
		templateAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
		spnr_template.setAdapter(templateAdapter);
		spnr_template.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 is the prompt; the templates follow in table order.
				if (position > 0) {
					// Picking a template replaces any text already typed, while picking the prompt
					// again leaves the box as it is.
					et_message.setText(templateList.get(position - 1).getTemp_info());
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		SaibaPointDatabaseHelper db = new SaibaPointDatabaseHelper(getApplicationContext());
		groupList = db.getGroupTypeMessage();
		List<String> groupNames = new ArrayList<String>();
		// Entry 0 means "use the ticked rows". Group k of groupList sits at spinner position k +
		// 1, which the send handler undoes with groupPos - 1.
		groupNames.add("Selected Customers");
		for (Group_pojo gp : groupList) {
			groupNames.add(gp.getGroup_name());
		}
		ArrayAdapter<String> groupAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinnr, groupNames);
		groupAdapter.setDropDownViewResource(R.layout.spinner_drop_down);
		spnr_group.setAdapter(groupAdapter);

		// The rows are built in customerList order, so a checked list position i is the same index
		// into customerList.
		customerList = db.getAllCustContacts();
		List<String> customerNames = new ArrayList<String>();
		for (Customer c : customerList) {
			customerNames.add(c.getName() + " (" + c.getPhone() + ")");
		}
		lv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, customerNames));
		lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

		btn_send.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				List<String> phones = new ArrayList<String>();
				int groupPos = spnr_group.getSelectedItemPosition();
				// When a group is chosen, the ticked rows are ignored entirely; only position 0
				// sends to the ticked customers.
				if (groupPos > 0) {
					// Each entry reads "member/phone/policy type/".
					SaibaPointDatabaseHelper db = new SaibaPointDatabaseHelper(getApplicationContext());
					for (String entry : db.getGroupMessage(groupList.get(groupPos - 1).getGroup_id())) {
						// Splitting "A/123/Motor/" gives ["A", "123", "Motor"], so index 1 is the
						// phone. An entry with no slash would throw
						// ArrayIndexOutOfBoundsException. Repeated numbers are skipped, so a
						// member listed once per policy gets one message.
						String phone = entry.split("/")[1];
						if (!phones.contains(phone)) {
							phones.add(phone);
						}
					}
				} else {
					// get(i) is false for any row that was never ticked. Unlike the group branch,
					// this branch does not drop repeated numbers.
					SparseBooleanArray checked = lv.getCheckedItemPositions();
					for (int i = 0; i < customerList.size(); i++) {
						if (checked.get(i)) {
							phones.add(customerList.get(i).getPhone());
						}
					}
				}
				// The message is checked before the recipients, so with both missing the user sees
				// only the message prompt. trim makes a whitespace-only text count as empty, but
				// the untrimmed text is what gets sent.
				if (et_message.getText().toString().trim().length() < 1) {
					new AlertDialog.Builder(Message_Create.this).setTitle("SAIBA CARM")
							.setMessage("Please enter the message").setPositiveButton("OK", null).create().show();
				} else if (phones.isEmpty()) {
					new AlertDialog.Builder(Message_Create.this).setTitle("SAIBA CARM")
							.setMessage("Please select the customers").setPositiveButton("OK", null).create().show();
				} else {
					SmsManager sms = SmsManager.getDefault();
					// divideMessage splits the text into SMS-sized parts once, and the same parts
					// go to every number.
					ArrayList<String> parts = sms.divideMessage(et_message.getText().toString());
					for (String phone : phones) {
						// No sent or delivery intents are passed, so nothing here learns whether a
						// message went out. The count in the dialog below is the number of sends
						// requested.
						sms.sendMultipartTextMessage(phone, null, parts, null, null);
					}
					new AlertDialog.Builder(Message_Create.this).setTitle("SAIBA CARM")
							.setMessage("SMS has been sent to " + phones.size() + " customer(s)")
							.setPositiveButton("OK", null).create().show();
				}
			}
		});
	}
}
