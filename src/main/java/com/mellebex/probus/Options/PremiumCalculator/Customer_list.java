/*
 * Lets the user tick customers and passes the chosen ones on to Group_coustomer. It loads every
 * customer contact from SaibaPointDatabaseHelper into a CustAdapter, which records ticks on the
 * Customer objects. The add-group button scans those objects, joins the selected ids and names
 * into comma-separated strings, and starts Group_coustomer. The "ids" extra this screen received
 * is passed along with them. If nothing is ticked, a warning dialog is shown instead.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.mellebex.probus.Database.SaibaPointDatabaseHelper;
import com.mellebex.probus.R;

import java.util.ArrayList;
import java.util.List;

public class Customer_list extends AppCompatActivity {

	CustAdapter cust_ada;
	ListView lv;
	Button btn_cust_grp;
	Toolbar mToolbar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cust_list_button);
		 mToolbar = (Toolbar) findViewById(R.id.toolbar_activity);
	        setSupportActionBar(mToolbar);
	        getSupportActionBar().setDisplayShowHomeEnabled(true);
	        getSupportActionBar().setTitle("Customers");
		btn_cust_grp=(Button)findViewById(R.id.btn_add_group_cust);
		SaibaPointDatabaseHelper db=new SaibaPointDatabaseHelper(getApplicationContext());
		
		
		lv=(ListView)findViewById(R.id.list);
		List<Customer> customerList = db.getAllCustContacts();
		
		
		// The built-in multiple-choice layout id only goes to the ArrayAdapter superclass.
		// CustAdapter's getView inflates its own row layout, and the ticks live on Customer
		// objects, not in the ListView's checked-item state.
		cust_ada = new CustAdapter(getApplicationContext(),android.R.layout.simple_list_item_multiple_choice,customerList);
        lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lv.setAdapter(cust_ada); 
        btnAddGroup();		
			
	}

	public void btnAddGroup()
	{
		btn_cust_grp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// The cast assumes getAllCustContacts returned an ArrayList. Reading cust_ada.list
				// still sees the ticks, because the adapter's rows share its Customer objects.
				ArrayList<Customer> customers = (ArrayList<Customer>) cust_ada.list;
				// A string flag of "0" or "1" records whether any customer is ticked. Each
				// selected customer sets it to "1", so the loop never stops early.
				String anySelected="0";
				for(int i=0;i<customers.size();i++){
				
					
					if(customers.get(i).isSelected()==true){
						
						 anySelected="1";
					}
				}
				if(anySelected.equals("1")){
				

				StringBuffer responseText = new StringBuffer();   
				ArrayList<Customer> customerList = (ArrayList<Customer>) cust_ada.list;
				   ArrayList<Customer> selected=new ArrayList<Customer>();
				   
				String custId,custIds = "",custNames = "";
				// Ids and names are joined in list order. For example, ticked customers with ids 3
				// and 7 build custIds "3,7," and custIdList "3,7".
				for(int i=0;i<customerList.size();i++){
					Customer customer = customerList.get(i);
				
				   if(customer.isSelected()){
						selected.add(customer);
						custId = (String.valueOf(customer.get_id()));
						custIds += custId+",";
						custNames += customer.getName()+",";
				   } 
				}
				// Cutting the trailing comma is only reached when at least one customer is
				// selected, so custIds and custNames are never empty here.
				String custIdList = custIds.substring(0, custIds.length()-1);
				String custNameList = custNames.substring(0,custNames.length()-1);
				System.out.println("the id is: "+custIdList);
				System.out.println("the cust name is: "+custNameList);
				
				// The group id this activity was started with is forwarded unchanged under the
				// same key. If the caller gave none, null is passed on.
				String groupId = getIntent().getStringExtra("ids");
				System.out.println("the iddddd is: "+groupId);
				Intent intent = new Intent(Customer_list.this,Group_coustomer.class);
			
				System.out.println("thew cust id: "+custIdList);
				System.out.println("the custname is: "+custNameList);
				// Group_coustomer receives the ids under "id" and the names under "name", as two
				// parallel comma-separated lists. A comma inside a customer name would shift how
				// the names line up with the ids.
				intent.putExtra("id",custIdList);
				intent.putExtra("name", custNameList);
				System.out.println("ids: "+groupId);
				intent.putExtra("ids",groupId);
				startActivity(intent);
			}
				else
				{
					
					AlertDialog alertDialog=new AlertDialog.Builder(Customer_list.this)
					                // set message, title, and icon
					.setIcon(R.mipmap.ic_action_warning)
					.setTitle("SAIBA CARM")
					.setMessage("Please select the customer")
					.setPositiveButton("ok", null)
					.create();
					alertDialog.show();
				}
			}
		});
		
	}
	
}
