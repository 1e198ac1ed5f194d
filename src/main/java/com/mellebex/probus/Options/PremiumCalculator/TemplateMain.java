/*
 * Lists the stored message templates and lets the user search, add, edit or delete them. The
 * templates live in SAIBA-CARM, where Create_template writes them. A tap opens an edit dialog for
 * the template's message, a long press enters multi-select mode whose Delete removes the checked
 * templates, and the add item opens Create_template.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import com.mellebex.probus.R;

import java.util.List;

/**
 * Suppresses lint's warning about platform calls newer than the minimum SDK, such as the modal
 * multi-choice list set up below.
 */
@SuppressLint("NewApi")
public class TemplateMain extends AppCompatActivity implements SearchView.OnQueryTextListener {
	Toolbar mToolbar;
	ListView listView;
	/**
	 * Replaced on every getTheTemplate call. The listeners read this field when they fire, so they
	 * act on whichever adapter the list currently holds.
	 */
	ListViewsAdapters temp_adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_layout);
		mToolbar = (Toolbar) findViewById(R.id.toolbar_activity);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setTitle("Templates");
		listView = (ListView) findViewById(R.id.list);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row's Temp_pojo is changed in place with the new text and then handed to
				// Update_Template, so the row object and the stored template carry the same
				// message.
				final Temp_pojo tp = (Temp_pojo) listView.getItemAtPosition(position);
				final EditText input = new EditText(TemplateMain.this);
				input.setText(tp.getTemp_info());
				new AlertDialog.Builder(TemplateMain.this)
						.setTitle(tp.getCreate_temp())
						.setView(input)
						.setPositiveButton("Update", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// A blank or whitespace-only message is refused with an alert. The
								// edit dialog has already closed by then, so the user must tap the
								// row again.
								if (input.getText().toString().trim().length() < 1) {
									new AlertDialog.Builder(TemplateMain.this)
											.setTitle("SAIBA CARM")
											.setMessage("Templete message is required.")
											.setPositiveButton("OK", null).create().show();
								} else {
									SaibaDatabaseHandler db = new SaibaDatabaseHandler(getApplicationContext());
									tp.setTemp_info(input.getText().toString());
									db.Update_Template(tp);
									db.close();
									Toast.makeText(TemplateMain.this, "Template updated successfully", Toast.LENGTH_SHORT).show();
									// Reloading builds a fresh adapter from the database, so the
									// list shows what was stored.
									getTheTemplate();
								}
							}
						})
						.setNegativeButton("Cancel", null).create().show();
			}
		});
		listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
		listView.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
			@Override
			public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
				mode.setTitle(listView.getCheckedItemCount() + " Selected");
				// Two selection records are kept in step: the ListView's checked count feeds the
				// title, and the adapter's own toggled positions drive the delete.
				temp_adapter.toggleSelection(position);
			}

			@Override
			public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
				switch (item.getItemId()) {
				case R.id.Delete_customer_name:
					SaibaDatabaseHandler db = new SaibaDatabaseHandler(getApplicationContext());
					SparseBooleanArray selected = temp_adapter.getSelectedIds();
					// The keys of the adapter's selection are list positions, turned into
					// Temp_pojo objects through getItem. Only positions whose value is true are
					// deleted.
					for (int i = (selected.size() - 1); i >= 0; i--) {
						if (selected.valueAt(i)) {
							db.deleteTemplate(temp_adapter.getItem(selected.keyAt(i)));
						}
					}
					Toast.makeText(TemplateMain.this, "Deleted successfully", Toast.LENGTH_SHORT).show();
					// getTheTemplate swaps in a new adapter before mode.finish, so the
					// removeSelection call in onDestroyActionMode clears the new adapter.
					getTheTemplate();
					mode.finish();
					return true;
				default:
					return false;
				}
			}

			@Override
			public boolean onCreateActionMode(ActionMode mode, Menu menu) {
				// Reuses the customer menu, whose Delete_customer_name item is the one
				// onActionItemClicked handles.
				mode.getMenuInflater().inflate(R.menu.customer, menu);
				return true;
			}

			@Override
			public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
				// Returning false tells the framework the menu was not changed.
				return false;
			}

			@Override
			public void onDestroyActionMode(ActionMode mode) {
				temp_adapter.removeSelection();
			}
		});
	}

	/**
	 * Reloads the list each time the screen shows, so a template made in Create_template appears
	 * on return.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so this call is the first load as well.
		getTheTemplate();
	}

	public void getTheTemplate() {
		SaibaDatabaseHandler db = new SaibaDatabaseHandler(getApplicationContext());
		List<Temp_pojo> templates = db.getTemplate();
		temp_adapter = new ListViewsAdapters(getApplicationContext(), android.R.layout.simple_list_item_1, templates);
		listView.setAdapter(temp_adapter);
	}

	MenuItem.OnMenuItemClickListener AddButtonClickListener = new MenuItem.OnMenuItemClickListener() {
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			startActivity(new Intent(TemplateMain.this, Create_template.class));
			// Returning false leaves the click unconsumed, so normal options-item handling still
			// runs after Create_template is started.
			return false;
		}
	};

	@Override
	public boolean onQueryTextChange(String query) {
		// Filtering happens on every keystroke, inside the current adapter. A reload through
		// getTheTemplate installs a new adapter that has not been filtered.
		temp_adapter.filter(query);
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Returning false lets the SearchView run its default submit action; the list is already
		// filtered by onQueryTextChange.
		return false;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The action bar's themed context styles the search field to match the bar.
		SearchView searchView = new SearchView(getSupportActionBar().getThemedContext());
		searchView.setQueryHint("Search for Template");
		searchView.setOnQueryTextListener(this);
		// COLLAPSE_ACTION_VIEW shows search as an icon that expands into the query field when
		// tapped.
		menu.add("Search")
				.setIcon(R.drawable.ic_action_search)
				.setActionView(searchView)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
		menu.add("Add New Template")
				.setOnMenuItemClickListener(AddButtonClickListener)
				.setIcon(R.drawable.ic_action_new)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
		return super.onCreateOptionsMenu(menu);
	}
}
