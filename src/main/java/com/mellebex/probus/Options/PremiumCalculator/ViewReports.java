/*
 * Builds a customer-and-policy report as an expandable list. Each customer returned by
 * getAllCustContacts becomes a parent row, and each of that customer's policies becomes a child
 * row showing the policy number, its type and its expiry date. onCreate fills the two shared
 * collections through getCustomer before the adapter is made from them.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ExpandableListView;

import com.mellebex.probus.Database.SaibaPointDatabaseHelper;
import com.mellebex.probus.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ViewReports extends AppCompatActivity {
    ExpandableListView expand_lv;
    /**
     * Parents in display order; listDataChild maps each parent to its list of children, and
     * getCustomer fills both in place.
     */
    List<ExpandParent> listDataHeader = new ArrayList<ExpandParent>();
    HashMap<ExpandParent, List<ExpandChild>> listDataChild = new HashMap<ExpandParent, List<ExpandChild>>();
    ExpandListAdapter expandAdaptor;
    Toolbar mToolbar;
    /**
     * Holds the current policy's expiry text for display; each loop pass overwrites it in the try
     * or the catch before it is used.
     */
    String newFormat_exp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.expandablelist);
        mToolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Reports");
        // Runs before the adapter is built, so the lists are already filled when ExpandListAdapter
        // is given them.
        getCustomer();
        expand_lv = (ExpandableListView) findViewById(R.id.lv_expand);
        expandAdaptor = new ExpandListAdapter(ViewReports.this, listDataHeader, listDataChild);
        expand_lv.setAdapter(expandAdaptor);
    }

    public void getCustomer() {
        SaibaPointDatabaseHelper saibaPointDatabaseHelper = new SaibaPointDatabaseHelper(getApplicationContext());
        List<Customer> customerList = saibaPointDatabaseHelper.getAllCustContacts();
        List<Customer> customerArrayList = new ArrayList<Customer>();
        for (Customer customer : customerList) {
            List<ExpandChild> ExpandChildList = new ArrayList<ExpandChild>();
            // The parent's first text is the name; its second is phone and ref joined by one
            // space. Children are then looked up by the customer's _id converted to a string.
            ExpandParent ep = new ExpandParent(customer.getName().toString(),
                    customer.getPhone().toString() + " " + customer.getRef().toString());
            listDataHeader.add(ep);
            List<Details> detailsList = saibaPointDatabaseHelper.getPolicyNum(String.valueOf(customer.get_id()));
            for (Details policy : detailsList) {

                // Expiry text stored in yyyy-MM-dd form is printed again as dd-MM-yyyy; both
                // formatters are created anew for each policy.
                SimpleDateFormat sdfSource = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat sdf_next = new SimpleDateFormat("dd-MM-yyyy");
                Date date = null;
                try {
                    System.out.println("The xpiry id: " + policy.getExpiryDate());
                    date = sdfSource.parse(String.valueOf(policy.getExpiryDate()));
                    System.out.println("The datess is: " + sdf_next.format(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // If parsing failed, date is null and formatting it throws; the catch then sets
                // newFormat_exp to this policy's expiry value as stored.
                try {
                    newFormat_exp = sdf_next.format(date);
                } catch (Exception e) {
                    newFormat_exp = String.valueOf(policy.getExpiryDate());
                    System.out.println("The date is: " + newFormat_exp);
                }
                // The child's second text is getpolicyType for this policy's id, a space, then the
                // expiry text worked out above.
                ExpandChild ec = new ExpandChild(policy.getPolicyNum(), saibaPointDatabaseHelper.getpolicyType(policy.getPolicyID()) + " " + newFormat_exp);
                ExpandChildList.add(ec);
            }
            listDataChild.put(ep, ExpandChildList);
        }
        // The helper is closed only after the loop, because getPolicyNum and getpolicyType reuse
        // it for every customer.
        saibaPointDatabaseHelper.close();
    }
}
