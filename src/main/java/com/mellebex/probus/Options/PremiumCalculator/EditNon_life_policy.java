/*
 * Shows the stored non-life policies in a searchable list where tapping a row opens the update
 * screen and long-press multi-select deletes rows. onCreate loads the rows from
 * SaibaPointDatabaseHelper.getShowPolicy into a ListUpdateAda. The contextual action mode records
 * checked positions in that adapter, deletes the selected records through deletePolicy, then
 * reloads the list. Search text is passed to the adapter's filter on each change.
 */
package com.mellebex.probus.Options.PremiumCalculator;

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
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Toast;

import com.mellebex.probus.Database.SaibaPointDatabaseHelper;
import com.mellebex.probus.R;

import java.util.ArrayList;
import java.util.List;

public class EditNon_life_policy extends AppCompatActivity implements SearchView.OnQueryTextListener {

    ListView lv;
    /**
     * This field is replaced by getPolicyList after deletions, so later callbacks
     * (removeSelection, filter) always act on the newest adapter.
     */
    ListUpdateAda adapter;
    Toolbar mToolbar;
    /**
     * Filled once in onCreate and not refreshed when getPolicyList reloads the list.
     */
    ArrayList<EditNonLifePolicy> cust_array =new ArrayList<EditNonLifePolicy>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_layout);
        mToolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Edit or View Non Life Policies");
        lv = (ListView) findViewById(R.id.list);
        SaibaPointDatabaseHelper sqLite = new SaibaPointDatabaseHelper(getApplicationContext());
        List<EditNonLifePolicy> showPolicy = sqLite.getShowPolicy();
        adapter = new ListUpdateAda(getApplicationContext(), android.R.layout.simple_list_item_1, showPolicy);
        lv.setAdapter(adapter);
        cust_array.addAll(showPolicy);
        // Multiple-modal mode starts the contextual action mode on long-press and routes check
        // changes to the listener below.
        lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);

        lv.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
            @Override
            public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
                // The title uses the ListView's own checked count, while the adapter separately
                // keeps its own selection map that the delete step reads.
                mode.setTitle(lv.getCheckedItemCount() + " Selected");
                adapter.toggleSelection(position);
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.Delete_customer_name:
                        SaibaPointDatabaseHelper sqLite = new SaibaPointDatabaseHelper(getApplicationContext());
                        SparseBooleanArray selected = adapter.getSelectedIds();
                        System.out.println(selected.size());
                        // Walks the adapter's selection entries from last to first and deletes
                        // only entries whose value is true; keyAt gives the list position used to
                        // fetch each record from the adapter. A toast appears once per deleted
                        // record.
                        for (int i = (selected.size() - 1); i >= 0; i--) {
                            System.out.println(selected.valueAt(i));

                            if (selected.valueAt(i)) {

                                EditNonLifePolicy selectedItem = adapter.getItem(selected.keyAt(i));
                                System.out.println("the control_nums is: " + selectedItem.getControl_num());
                                sqLite.deletePolicy(selectedItem);
                                Toast.makeText(EditNon_life_policy.this, "Deleted successfully", Toast.LENGTH_SHORT).show();
                            }


                        }

                        // Reloads from the database and installs a new adapter so deleted rows
                        // vanish; this must happen before mode.finish so that onDestroyActionMode
                        // clears the selection on the new adapter.
                        getPolicyList();

                        mode.finish();
                    // The delete case falls through into this empty default, and every menu item
                    // ends up returning true.
                    default:

                }


                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // Runs whenever the action mode ends, including after a delete, so leftover
                // selection state does not carry into the next long-press.
                adapter.removeSelection();
            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                mode.getMenuInflater().inflate(R.menu.customer, menu);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning false tells the framework the action menu did not change.
                return false;
            }


        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                EditNonLifePolicy nonlifePolicy = new EditNonLifePolicy();
                // Reads the tapped record from the list; the new instance made on the previous
                // line is discarded.
                nonlifePolicy = (EditNonLifePolicy) lv.getItemAtPosition(position);
                System.out.println("The control_num is: "+nonlifePolicy.getControl_num());
                Intent i = new Intent(EditNon_life_policy.this, Update_Non_Life_policy.class);
                // Each extra key must match what Update_Non_Life_policy reads. The three type
                // fields travel separately: typeofpolicy as "policy_type", type_of_policy as
                // "policy_type_engg" and type_policy as "policy_type_misc", and policy_no goes as
                // "policy_num".
                i.putExtra("control_num", nonlifePolicy.getControl_num());
                i.putExtra("cust_code",nonlifePolicy.getCust_code());
                i.putExtra("cust_name", nonlifePolicy.getCust_name());
                i.putExtra("phone", nonlifePolicy.getPhone());
                i.putExtra("exp_date", nonlifePolicy.getExpiry_date());
                i.putExtra("policy_name", nonlifePolicy.getPolicy_name());
                i.putExtra("policy_num", nonlifePolicy.getPolicy_no());
                i.putExtra("policy_type", nonlifePolicy.getTypeOfPolicy());
                i.putExtra("rto", nonlifePolicy.getRTO());
                i.putExtra("ncb", nonlifePolicy.getNCB());
                i.putExtra("chassis_no", nonlifePolicy.getChassisNumber());
                i.putExtra("engine_no", nonlifePolicy.getEngineNumber());
                i.putExtra("manu_year", nonlifePolicy.getManfactureYear());
                i.putExtra("make", nonlifePolicy.getMake());
                i.putExtra("model", nonlifePolicy.getModel());
                i.putExtra("vehicle_type", nonlifePolicy.getVehicleType());
                i.putExtra("reg_no", nonlifePolicy.getRegNumber());
                i.putExtra("industry_type", nonlifePolicy.getIndustType());
                i.putExtra("riskrate", nonlifePolicy.getRiskRateCode());
                i.putExtra("add_on_cover", nonlifePolicy.getAddOnCover());
                i.putExtra("name", nonlifePolicy.getName());
                i.putExtra("age", nonlifePolicy.getAge());
                i.putExtra("gender", nonlifePolicy.getGenders());
                i.putExtra("relation", nonlifePolicy.getRelation());
                i.putExtra("policy_type_engg", nonlifePolicy.getType_of_policy());
                i.putExtra("policy_type_misc", nonlifePolicy.getType_policy());
                i.putExtra("sum_insured",nonlifePolicy.getSumInsured());
                System.out.println("the sum insured is:"+nonlifePolicy.getMake());
                System.out.println("mis is: "+nonlifePolicy.getType_policy());
                System.out.println("the non life cust code is: "+nonlifePolicy.cust_code);
                startActivity(i);

            }
        });

    }




    @Override
    public void onBackPressed() {
        // Closes this screen without further back-stack handling.
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search widget is built in code and attached as the action view of a menu item added
        // at runtime, so it collapses into an icon until tapped.
        SearchView mSearchView = new SearchView(getSupportActionBar().getThemedContext());
        mSearchView.setQueryHint("Search with policy name");
        mSearchView.setOnQueryTextListener(this);
        menu.add("Search")
                .setIcon(R.drawable.ic_action_search)
                .setActionView(mSearchView)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM |
                        MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        return true;


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.search:
                onSearchRequested();
                return true;

        }
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default behaviour; filtering
        // already happens as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Filters on every keystroke; an empty query goes to the adapter's filter like any other
        // text.
        this.adapter.filter(query);
        return false;
    }
    /**
     * Unlike onCreate, this closes its database helper after the query.
     */
    private void getPolicyList() {
        SaibaPointDatabaseHelper sqLite = new SaibaPointDatabaseHelper(getApplicationContext());

        List<EditNonLifePolicy> showPolicy = sqLite.getShowPolicy();

        adapter = new ListUpdateAda(getApplicationContext(), android.R.layout.simple_list_item_1, showPolicy);
        lv.setAdapter(adapter);

        sqLite.close();
    }
}
