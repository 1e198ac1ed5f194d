/*
 * Shows the members of one group and adds newly picked customers to it. The group id arrives as
 * the "ids" extra. When the "id" and "name" extras also carry comma-separated customer ids and
 * names, each pair is checked against the group with getDuplicateCustAdd and stored through
 * addMember only if absent, with one toast naming those skipped. Member names are then reloaded
 * with getMembers into rows for a SimpleAdapter. The Add menu item opens Customer_list for the
 * same group, and back asks before returning to Group_Activity.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.mellebex.probus.Database.SaibaPointDatabaseHelper;
import com.mellebex.probus.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Group_coustomer extends AppCompatActivity {

	ListView listView;
	AlertDialog.Builder dialog;
	ArrayGroupAdapter group_adapter;
	List<Member_pojo> list;
	private SimpleAdapter adapter;
	String idd;
	Toolbar mToolbar;
	/**
	 * Comma-joined names of customers found already in the group during onCreate; it becomes the
	 * toast text.
	 */
	String nam = "";
	/**
	 * 1 when the current customer is a duplicate, 0 otherwise; it is set again for each pair.
	 */
	int flag = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_layout);
		
		//Toolbar
		mToolbar=(Toolbar) findViewById(R.id.toolbar_activity);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setTitle("Group Customer");

		Intent intent = getIntent();
		final String name = intent.getStringExtra("name");
		String id = intent.getStringExtra("id");
		idd = intent.getStringExtra("ids");
		SaibaPointDatabaseHelper db = new SaibaPointDatabaseHelper(
				getApplicationContext());

		System.out.println("here id is: " + id);
		System.out.println("here name is: " + name);
		System.out.println("here ids is: " + idd);
		list = db.getMembers(idd);
		if (id != null && id != "") {
			// Customer ids and names are split on commas and paired by index, so name must hold at
			// least as many entries as id.
			String[] namearray = name.split(",");
			String[] idarray = id.split(",");
			// set once any selected customer is already in the group
			int alreadyAdded = 0;
			// With id "4,7", name "A,B" and customer 7 already in the group, 4 is stored as a
			// member named A and the toast reads "B is allready exist".
			for (int j = 0; j < idarray.length; j++) {

				String uniqueid = idarray[j];
				System.out.println("the Cust Id is: " + uniqueid);
				String name1 = namearray[j];
				System.out.println("the Cust Name is: " + name1);

				

				if (name != null && name != "") {
					// A nonzero count means this customer id is already linked to group idd.
					int countFlag = new SaibaPointDatabaseHelper(getApplicationContext()).getDuplicateCustAdd(uniqueid, idd);
					System.out.println("the count is: " +countFlag);
					if (countFlag != 0) {
						
						flag = 1;
						if (nam.equals("")) {
							nam = name1;
						} else {
							nam = nam + "," + name1;
						}
					} else {
						flag = 0;
					}
					System.out.println("FLAG is:" + flag);
					if(flag == 0){
						Member_pojo memberPojo = new Member_pojo();
					// Both the customer id and the group id are parsed as integers; a non-numeric
					// value throws NumberFormatException and stops onCreate.
					memberPojo._custID = Integer.parseInt(uniqueid);
					memberPojo.auto_id = Integer.parseInt(idd);
					memberPojo.member_name = name1;
					db.addMember(memberPojo);
					} else {
						alreadyAdded = 1;
					}

				}

			}
			
		
			if(alreadyAdded != 0){
				Toast.makeText(this, nam+" is allready exist", Toast.LENGTH_SHORT).show();
			}

		}

		// idd must be a numeric string here; parseInt throws for null or non-numeric text, so
		// every launcher has to pass "ids".
		if (Integer.parseInt(idd) > 0) {
			listView = (ListView) findViewById(R.id.list);

			final ArrayList<HashMap<String, String>> itemPairs = new ArrayList<HashMap<String, String>>();
			list = db.getMembers(idd);
			for (Member_pojo member_pojo : list) {
				HashMap<String, String> hashMap2 = new HashMap<String, String>();
				
				
				hashMap2.put("name", member_pojo.getMember_name());
				System.out.println(member_pojo.getMember_name());
				itemPairs.add(hashMap2);
				
				// Each pass builds a new adapter over the same growing itemPairs list, so the last
				// one holds one row per member, mapping the "name" key to tv_simple_list.
				adapter = new SimpleAdapter(this, itemPairs,
						R.layout.simple_list_view, new String[] { "name" },
						new int[] { R.id.tv_simple_list });
			}
			listView.setAdapter(adapter);
			
		
		
		

		}

	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
			menu.add("Add")
			.setOnMenuItemClickListener(AddButtonClickListener)
			.setIcon(R.drawable.ic_action_new)
			.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM|MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
			
		return super.onCreateOptionsMenu(menu);
	}
	MenuItem.OnMenuItemClickListener AddButtonClickListener = new MenuItem.OnMenuItemClickListener() {
		
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			Intent intent=new Intent(Group_coustomer.this,Customer_list.class);
			// Rereads the extras from the launching intent and refreshes idd from "ids", so the
			// customer list is opened for this same group.
			Intent intentG = getIntent();
			String nam = intentG.getStringExtra("name");
			String ids = intentG.getStringExtra("id");
			 idd = intentG.getStringExtra("ids");
			
			if(nam!=null && nam!=""){
				System.out.println(nam+"\n"+ids+"\n"+idd);
			}
			intent.putExtra("ids", idd);
			startActivity(intent);
			return false;
		}
	};


	@Override
	public void onBackPressed() {

		dialog = new AlertDialog.Builder(this);
		dialog.setTitle("Alert");
		dialog.setMessage("Do you want to exit?");
		// The dialog cannot be dismissed by back or an outside touch, so the user must pick YES or
		// NO.
		dialog.setCancelable(false);
		dialog.setPositiveButton("YES",
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

						Intent intent = new Intent(
								Group_coustomer.this,
								Group_Activity.class);
						// If Group_Activity is already in the task, CLEAR_TOP finishes everything
						// above it, this screen included, instead of stacking a new copy on top.
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						startActivity(intent);

					}
				});

		dialog.setNegativeButton("NO",
				new DialogInterface.OnClickListener() {

					// NO leaves the user on this screen.
					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				});

		dialog.create();
		dialog.show();

	}
}
