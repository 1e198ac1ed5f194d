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
		List<Customer> country_list = db.getAllCustContacts();
		
		
		cust_ada = new CustAdapter(getApplicationContext(),android.R.layout.simple_list_item_multiple_choice,country_list);
        lv.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        lv.setAdapter(cust_ada); 
        btnAddGroup();		
			
	}

	public void btnAddGroup()
	{
		btn_cust_grp.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				// cust_ada.list is the list returned by getAllContacts, so this cast needs it to
				// be an ArrayList.
				ArrayList<Customer> st = (ArrayList<Customer>) cust_ada.list;
				String gg="0";
				// The first pass only finds out whether any customer is ticked.
				for(int i=0;i<st.size();i++){
				
					
					if(st.get(i).isSelected()==true){
						
						 gg="1";
					}
				}
				if(gg.equals("1")){
				

				StringBuffer responseText = new StringBuffer();   
				ArrayList<Customer> countryList = (ArrayList<Customer>) cust_ada.list;
				   ArrayList<Customer> abc=new ArrayList<Customer>();
				   
				String a,b = "",ab = "";
				// Builds comma-separated ids and names in list order. For example, ids 3 and 7
				// give "3,7," and then "3,7".
				for(int i=0;i<countryList.size();i++){
					Customer state = countryList.get(i);
				
				   if(state.isSelected()){
						abc.add(state);
						a = (String.valueOf(state.get_id()));
						b += a+",";
						ab += state.getName()+",";
				   } 
				}
				// Cutting the trailing comma is only reached when at least one customer is
				// selected, so b and ab are never empty here.
				String a1 = b.substring(0, b.length()-1);
				String b1 = ab.substring(0,ab.length()-1);
				System.out.println("the id is: "+a1);
				System.out.println("the cust name is: "+b1);
				
				// The "ids" extra is passed through unchanged from this screen's intent to the
				// group screen.
				String r5o = getIntent().getStringExtra("ids");
				System.out.println("the iddddd is: "+r5o);
				Intent intent = new Intent(Customer_list.this,Group_coustomer.class);
			
				System.out.println("thew cust id: "+a1);
				System.out.println("the custname is: "+b1);
				intent.putExtra("id",a1);
				intent.putExtra("name", b1);
				System.out.println("ids: "+r5o);
				intent.putExtra("ids",r5o);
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
