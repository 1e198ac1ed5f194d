/*
 * Lists the stored groups and lets the user open, search, add, edit or delete them. getTheGroup
 * reads every group from SaibaPointDatabaseHelper and installs a fresh ArrayGroupAdapter, which
 * the list, the search box and the contextual action bar all go through. A tap opens
 * Group_coustomer with the group's id under "ids". A long press enters multi-select mode, where
 * checked rows are toggled in the adapter and then either deleted and reloaded, or handed to
 * Updation_group for renaming. The toolbar search filters the adapter as the query changes, and
 * the add item opens Create_group.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import com.mellebex.probus.Database.SaibaPointDatabaseHelper;
import com.mellebex.probus.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class Group_Activity extends AppCompatActivity implements SearchView.OnQueryTextListener,
		CompoundButton.OnCheckedChangeListener {
	ActionMode mMode;
	Toolbar mToolbar;
	ListView listView;
	ArrayGroupAdapter group_adapter;
	ArrayList<Group_pojo> groupList = new ArrayList<Group_pojo>();
	List<Group_Activity> template;
	@SuppressLint("NewApi")
	CheckBox box;
	protected Object mActionMode;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_layout);
		
		//Toolbar
		mToolbar=(Toolbar) findViewById(R.id.toolbar_activity);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setTitle("Groups");
		SaibaPointDatabaseHelper databHelper = new SaibaPointDatabaseHelper(
				getApplicationContext());
		// The list must be found before getTheGroup runs, because that method sets its adapter.
		listView = (ListView) this.findViewById(R.id.list);

		// called grouplist method
		getTheGroup();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				Group_pojo group_pojo = new Group_pojo();
				// The row object is the Group_pojo held by the current adapter; its group_id
				// becomes the "ids" extra that Group_coustomer reads to load the group's members.
				Group_pojo pj = (Group_pojo) listView.getItemAtPosition(position);

				// open the group's customers by ids
				System.out.println(pj.group_id);
				Intent intent = new Intent(Group_Activity.this,Group_coustomer.class);
				intent.putExtra("ids", pj.group_id);
				startActivity(intent);

			}

		});

		// Modal multiple choice turns a long press into a contextual action bar whose callbacks
		// follow; while that bar is open, taps check rows instead of firing the click listener
		// above.
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
		listView.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {

			@SuppressLint("NewApi")
			@Override
			public void onItemCheckedStateChanged(ActionMode mode, int position,
					long id, boolean checked) {

				// Capture total checked items
				final int checkedCount = listView.getCheckedItemCount();
				// Set the CAB title according to total checked items
				mode.setTitle(checkedCount + " Selected");
				
				// Calls toggleSelection method from ArrayGroupAdapter
				group_adapter.toggleSelection(position);

			}

			@Override
			public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
				String name_g = null;
				String ids_g = null;
				switch (item.getItemId()) {
				case R.id.Delete_group_name:
					// Calls getSelectedIds method from ArrayGroupAdapter
					SaibaPointDatabaseHelper db = new SaibaPointDatabaseHelper(
							getApplicationContext());

					// getSelectedIds maps list positions to booleans, so getItem(keyAt(i)) turns
					// each key into its Group_pojo; entries holding false are skipped.
					SparseBooleanArray selected = group_adapter
							.getSelectedIds();
					System.out.println(selected.size());
					// Captures all selected ids with a loop
					for (int i = (selected.size() - 1); i >= 0; i--) {
						System.out.println(selected.valueAt(i));
						if (selected.valueAt(i)) {
							Group_pojo selecteditem = group_adapter
									.getItem(selected.keyAt(i));

							// Remove selected items following the ids

							db.deleteGroup(selecteditem);

							// Toast
							Toast.makeText(Group_Activity.this,
									"Deleted successfully", Toast.LENGTH_SHORT)
									.show();
						}
					}

					// Reloading builds a new adapter from the database so deleted groups vanish;
					// finishing the mode then runs onDestroyActionMode, which clears the new
					// adapter's selection.
					getTheGroup();
					mode.finish();

					return true;

				case R.id.Edit_group_name:
					// Calls getSelectedIds method from ArrayGroupAdapter
					SparseBooleanArray selecteded_ids = group_adapter
							.getSelectedIds();
					System.out.println(selecteded_ids.size());
					if (listView.getCheckedItemCount() > 1) {
						Toast.makeText(Group_Activity.this,
								"Select only one group to edit", Toast.LENGTH_SHORT)
								.show();
						return true;
					}
					// Captures all selected ids with a loop
					for (int i = (selecteded_ids.size() - 1); i >= 0; i--) {
						System.out.println(selecteded_ids.valueAt(i));
						if (selecteded_ids.valueAt(i)) {
							Group_pojo selected_item = group_adapter
									.getItem(selecteded_ids.keyAt(i));

							System.out.println(selected_item.getGroup_name());

							name_g = selected_item.getGroup_name();
							ids_g = selected_item.getGroup_id();
						}
					}
					Intent intent = new Intent(Group_Activity.this,
							Updation_group.class);
					intent.putExtra("name", name_g);
					intent.putExtra("ids", ids_g);
					startActivity(intent);
					mode.finish();
					return true;

				default:
					break;
				}

				return true;
			}

			@Override
			public void onDestroyActionMode(ActionMode mode) {
				// Clears the adapter's selection whenever the bar closes, whether by Delete or by
				// the user, so the next selection starts empty.
				group_adapter.removeSelection();
			}

			@Override
			public boolean onCreateActionMode(ActionMode mode, Menu menu) {
				// Inflate the menu for the CAB
				mode.getMenuInflater().inflate(R.menu.groups, menu);
				return true;
			}

			@Override
			public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
				// Returning false tells the framework the menu inflated in onCreateActionMode
				// needs no update.
				return false;
			}

		});
	}
/**
 * Attached to the "Add New Group" menu item in onCreateOptionsMenu; it opens Create_group and
 * returns false, leaving the event unconsumed.
 */
MenuItem.OnMenuItemClickListener AddButtonClickListener = new MenuItem.OnMenuItemClickListener() {
	
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		Intent intent = new Intent(Group_Activity.this, Create_group.class);
		startActivity(intent);
		return false;
	}
};
	
	/**
	 * Reads all groups fresh on each call and replaces the list's adapter, which drops any filter
	 * or selection the previous adapter held.
	 */
	public void getTheGroup() {
		SaibaPointDatabaseHelper db = new SaibaPointDatabaseHelper(
				getApplicationContext());
		List<Group_pojo> groupNames = db.getAllGroup();
		group_adapter = new ArrayGroupAdapter(getApplicationContext(),android.R.layout.simple_list_item_1,groupNames);
		listView.setAdapter(group_adapter);
		groupList.addAll(groupNames);
	}

	

	@Override
	public boolean onQueryTextChange(String query) {
		// Each keystroke in the toolbar SearchView narrows the current adapter through its filter
		// method.
		group_adapter.filter(query);
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The SearchView is built in code with the action bar's themed context and attached as the
		// Search item's action view, with this activity as its query listener.
		SearchView searchView = new SearchView(getSupportActionBar().getThemedContext());
		searchView.setQueryHint("Search for Group");
		searchView.setOnQueryTextListener(this);
			
			menu.add("Search")
	        .setIcon(R.drawable.ic_action_search)
	        .setActionView(searchView)
	        
	        .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM|MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
			menu.add("Add New Group")
			.setOnMenuItemClickListener(AddButtonClickListener)
			.setIcon(R.drawable.ic_action_new)
			.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM|MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
			
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()){
		// Only an item whose id is R.id.search opens the system search; every other item reports
		// unhandled.
		case R.id.search:
			onSearchRequested();
			return true;
		default:
			return false;
		}

	}
	
	
	
	@Override
	public void onBackPressed() {
		// Back simply finishes this screen.
		finish();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

	}
}
