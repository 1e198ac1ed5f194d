/*
 * Shows the stored life policies in a searchable list where tapping a row opens the update screen
 * and long-press multi-select deletes rows. Rows come from
 * SaibaPointDatabaseHelper.getExport_Life_Policy as Export_life_policy objects held by a
 * ListEditLifeAda. The action-mode delete path deletes each selected record through
 * deleteLifePolicy, reloads through getLifePolicy, then ends the mode so the selection is cleared.
 * Each change in the search text goes to the adapter's filter.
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

import java.util.List;

public class Edit_life_policy extends AppCompatActivity implements SearchView.OnQueryTextListener{

    ListView lv;
    /**
     * getLifePolicy replaces this field, so the selection and filter callbacks always use the most
     * recently loaded adapter.
     */
    ListEditLifeAda adapter;
    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_layout);

        mToolbar=(Toolbar)findViewById(R.id.toolbar_activity);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Edit or View Life Policies");
        lv = (ListView) findViewById(R.id.list);
        SaibaPointDatabaseHelper sqLite=new SaibaPointDatabaseHelper(getApplicationContext());
        List<Export_life_policy> showall=sqLite.getExport_Life_Policy();
        adapter=new ListEditLifeAda(getApplicationContext(), android.R.layout.simple_list_item_1,showall);
        lv.setAdapter(adapter);

        // Long-press starts the contextual action mode handled by the listener below.
        lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);

        lv.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
            @Override
            public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
                mode.setTitle(lv.getCheckedItemCount() + " Selected");
                // Mirrors the check change into the adapter's selection map, which the delete step
                // reads in place of the ListView's checked items.
                adapter.toggleSelection(position);
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.Delete_customer_name:
                        SaibaPointDatabaseHelper sqLite=new SaibaPointDatabaseHelper(getApplicationContext());
                        SparseBooleanArray selected = adapter.getSelectedIds();
                        System.out.println(selected.size());
                        // Entries are visited from highest index to lowest and skipped when their
                        // value is false; keyAt supplies the list position of the record to
                        // delete. A toast is shown for each deletion.
                        for (int i = (selected.size() - 1); i >= 0; i--) {
                            System.out.println(selected.valueAt(i));
                            if (selected.valueAt(i)) {
                                Export_life_policy selectedItem = adapter.getItem(selected.keyAt(i));
                                System.out.println("the control_nums is: " + selectedItem.getControl_num());
                                sqLite.deleteLifePolicy(selectedItem);
                                Toast.makeText(Edit_life_policy.this,"Deleted successfully",Toast.LENGTH_SHORT).show();

                            }
                        }
                       // The reload must come before mode.finish so that onDestroyActionMode
                       // clears the selection on the freshly built adapter.
                       getLifePolicy();
                        mode.finish();
                    // The delete case falls through into this empty default, and true is returned
                    // for any item.
                    default:

                }




                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                adapter.removeSelection();
            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                mode.getMenuInflater().inflate(R.menu.customer, menu);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // False means the action menu needs no update after creation.
                return false;
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Export_life_policy export_life_policy=new Export_life_policy();
                // The freshly created instance above is replaced at once by the tapped row's
                // object.
                export_life_policy=(Export_life_policy)lv.getItemAtPosition(position);
                System.out.println("The phone is: " + export_life_policy.getPhone());
                Intent i=new Intent(Edit_life_policy.this,Update_life_policy.class);

                // These keys must match those Update_life_policy reads; "name" carries the
                // customer name, and "cust_code", "policy_type_id" and "payment_id" carry the
                // record's link values.
                i.putExtra("control_num",export_life_policy.getControl_num());
                i.putExtra("name",export_life_policy.getCust_name());
                i.putExtra("phone",export_life_policy.getPhone());
                i.putExtra("insurar_name",export_life_policy.getInsurar_name());
                i.putExtra("policy_type", export_life_policy.getPolicy_type());
                i.putExtra("policy_num", export_life_policy.getPolicyNum());
                i.putExtra("plan_num", export_life_policy.getPlan_num());
                i.putExtra("plan_name", export_life_policy.getPlan_name());
                i.putExtra("premium_amt", export_life_policy.getPremium_amount());
                i.putExtra("sum_assured", export_life_policy.getSum_assured());
                i.putExtra("commence_date", export_life_policy.getCommenceDate());
                i.putExtra("terms", export_life_policy.getTerms());
                i.putExtra("ppt", export_life_policy.getPpt());
                i.putExtra("maturity_date", export_life_policy.getMaturityDate());
                i.putExtra("payment_mode", export_life_policy.getPayment_mode());
                i.putExtra("cust_code", export_life_policy.getCust_code());
                i.putExtra("policy_type_id", export_life_policy.getPolicy_type_id());
                i.putExtra("payment_id",export_life_policy.getPayment_id());
                System.out.println("the payment id is: "+export_life_policy.getPayment_id());
                System.out.println("The policy_type_id is: "+export_life_policy.getPolicy_type_id());
                System.out.println("the cut_code is: "+export_life_policy.getCust_code());
                startActivity(i);
            }
        });

    }

    /**
     * Re-queries every life policy and installs a new adapter; this helper is not closed here,
     * just as in onCreate.
     */
    public  void getLifePolicy()
    {
        SaibaPointDatabaseHelper sqLite=new SaibaPointDatabaseHelper(getApplicationContext());
        List<Export_life_policy> showall=sqLite.getExport_Life_Policy();
        adapter=new ListEditLifeAda(getApplicationContext(), android.R.layout.simple_list_item_1,showall);
        lv.setAdapter(adapter);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false keeps the SearchView's default submit behaviour, since filtering already
        // runs as the text changes.
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Builds the search widget in code and attaches it to a runtime menu item that collapses
        // to an icon until opened.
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
    public boolean onQueryTextChange(String query) {
        // Runs for every text change, including an empty query.
        this.adapter.filter(query);
        return false;

    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
