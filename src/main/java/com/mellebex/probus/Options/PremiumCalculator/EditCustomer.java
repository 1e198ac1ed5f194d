/*
 * Lists every customer from the database in a ListCustomAda and lets the user delete, edit or
 * search them. A long press enters a contextual action mode in which each checked row is toggled
 * in the adapter. The delete action reads the adapter's selected positions, removes those
 * customers from the database, and then getCustomer reloads the list. A plain tap sends the
 * customer's fields to UpdateCustomer, and the search view in the toolbar filters the current
 * adapter on each keystroke.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import com.mellebex.probus.Database.SaibaPointDatabaseHelper;
import com.mellebex.probus.R;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class EditCustomer extends AppCompatActivity implements SearchView.OnQueryTextListener{


	Button btn_customer_group,btn_customer_list;
	ListView lv;
	ArrayList<Customer> cust_array=new ArrayList<Customer>();
	LinearLayout ll_customer_list;
	Toolbar mToolbar;
	/**
	 * Replaced whenever getCustomer reloads, so selection, deletion and search always act on the
	 * adapter currently on screen.
	 */
	ListCustomAda adaptor;
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_layout);
		mToolbar=(Toolbar)findViewById(R.id.toolbar_activity);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setTitle("Customers");

		lv=(ListView)findViewById(R.id.list);
		SaibaPointDatabaseHelper db=new SaibaPointDatabaseHelper(getApplicationContext());
		List<Customer> cust_list= db.getAllCustContacts();
		adaptor=new ListCustomAda(getApplicationContext(),android.R.layout.
				simple_list_item_1,cust_list);
		lv.setAdapter(adaptor);
		// With multiple-modal choice a long press opens the action mode and checks the row; while
		// it is open, taps check rows instead of opening the editor.
		lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
		lv.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {

			@Override

			public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {

				// Capture total checked items
				final int checkedCount = lv.getCheckedItemCount();
				// Set the CAB title according to total checked items
				mode.setTitle(checkedCount + " Selected");
				// Calls toggleSelection method from ListCustomAda Class
				adaptor.toggleSelection(position);
			}

			@Override
			public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
				switch (item.getItemId()) {

					case R.id.Delete_customer_name:

						SaibaPointDatabaseHelper db=new SaibaPointDatabaseHelper(getApplicationContext());

						// Calls getSelectedIds method from ListCustomAda Class
						SparseBooleanArray selected = adaptor.getSelectedIds();
						System.out.println(selected.size());

						// Keys of the selected array are adapter positions; entries whose value is
						// false, meaning rows toggled back off, are skipped, and one Toast appears
						// per deleted customer.
						for (int i = (selected.size() - 1); i >= 0; i--) {
							System.out.println(selected.valueAt(i));

							if (selected.valueAt(i)) {
								Customer selecteditem = adaptor.getItem(selected.keyAt(i));
								// Remove selected items following the ids
								db.deleteCustomer(selecteditem);
							Toast.makeText(EditCustomer.this, "Deleted successfully", Toast.LENGTH_SHORT).show();

							}
						}
						// Reloading builds a new adapter so deleted customers drop out of the
						// list; mode.finish then triggers onDestroyActionMode, which clears
						// selection on that new adapter.
						getCustomer();
						// Close CAB
						mode.finish();
						return true;
					// Any other action item is reported as handled without doing anything and
					// leaves the action mode open.
					default:
						return true;
				}

			}

			@Override
			public void onDestroyActionMode(ActionMode mode) {

				adaptor.removeSelection();
			}

			@Override
			public boolean onCreateActionMode(ActionMode mode, Menu menu) {

				// Returning true is what lets the action mode start with this menu.
				mode.getMenuInflater().inflate(R.menu.customer, menu);
				return true;
			}

			@Override
			public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
				// false tells the framework the menu did not change, so nothing is refreshed.
				return false;
			}

		});

		// Outside the action mode a tap opens UpdateCustomer with seventeen extras; any reader has
		// to use these keys exactly as spelled, including "adress".
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				Customer c_details=new Customer();

				c_details=(Customer)lv.getItemAtPosition(position);
				System.out.println(c_details.get_id());
				System.out.println(c_details.name);

				Intent intent=new Intent(EditCustomer.this,UpdateCustomer.class);
				intent.putExtra("id", c_details.get_id());
				intent.putExtra("name",c_details.getName());
				intent.putExtra("adress", c_details.getAddress());
				intent.putExtra("city", c_details.getCity());
				intent.putExtra("type",c_details.getCustType());
				intent.putExtra("Dob",c_details.getDob());
				intent.putExtra("Email",c_details.getEmail());
				intent.putExtra("gender",c_details.getGender());
				intent.putExtra("marital_date", c_details.getMaritalDate());
				intent.putExtra("marital_status", c_details.getMaritalStatus());
				intent.putExtra("PanNum",c_details.getPanNum());
				intent.putExtra("phone",c_details.getPhone());
				intent.putExtra("phone_land",c_details.getPhone_land());
				intent.putExtra("Pincode", c_details.getPinCode());
				intent.putExtra("ref",c_details.getRef());
				intent.putExtra("state",c_details.getState());
				intent.putExtra("contact_person",c_details.getContact_person());
				System.out.println("the cusst id is: "+c_details.get_id());
				System.out.println("The marital status is :"+c_details.getMaritalStatus());
				System.out.println("the Edit gender is: "+c_details.getGender());
				startActivity(intent);

			}
		});



			}


	/**
	 * Opens a new helper, loads all customers into a new adapter, sets it on the list and closes
	 * the helper afterwards; it is the reload step after deletions.
	 */
	public void getCustomer(){
		SaibaPointDatabaseHelper myDb=new SaibaPointDatabaseHelper(getApplicationContext());
		List<Customer> cust_list=myDb.getAllCustContacts();
		adaptor=new ListCustomAda(getApplicationContext(),android.R.layout.simple_list_item_1,cust_list);
		lv.setAdapter(adaptor);
		myDb.close();
	}

	/**
	 * Builds the search view in code with the action bar's themed context and adds it as a
	 * collapsible action view, so this activity receives each query change.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		SearchView searchView = new SearchView(getSupportActionBar().getThemedContext());
		searchView.setQueryHint("Search for Customers");
		searchView.setOnQueryTextListener(this);
		menu.add("Search")
			.setIcon(R.drawable.ic_action_search)
				.setActionView(searchView)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW | MenuItem
						.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {

		int id = item.getItemId();

		if (id == R.id.search) {
			onSearchRequested();
			return true;
		}
		return false;
	}

	/**
	 * Every change in the query text is passed to the adapter's filter; returning false leaves
	 * default handling in place.
	 */
	public boolean onQueryTextChange(String newText) {
		adaptor.filter(newText);
		return false;
	}

	@Override
	public boolean onQueryTextSubmit(String newText)
	{
		// Submitting adds nothing, since filtering already happens as the text changes.
		return false;
	}

	/**
	 * Opens the customer creation screen; returning false lets other handling of the item go on.
	 */
	MenuItem.OnMenuItemClickListener AddButtonClickListener = new MenuItem.OnMenuItemClickListener() {
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			Intent in=new Intent(EditCustomer.this, CreateNewCustomer.class);
			startActivity(in);
			return false;
		}
	};

	/**
	 * Back closes this screen by finishing the activity.
	 */
	@Override
	public void onBackPressed() {
		finish();
	}
}
