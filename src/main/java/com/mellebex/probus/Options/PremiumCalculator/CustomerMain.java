/*
 * Shows a fixed menu of customer actions from Constant arrays and opens a screen for the one
 * tapped. The first row opens CreateNewCustomer; every other row opens EditCustomer.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.mellebex.probus.R;
import com.mellebex.probus.Utility.Constant;

public class CustomerMain extends AppCompatActivity {

	ListViewAdapterss adaptor;
	ListView lv;
	Button btn_customer_list, btn_customer_group;
	LinearLayout ll_customer_list;
	Toolbar mToolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_layout);
		mToolbar = (Toolbar) findViewById(R.id.toolbar_activity);
		setSupportActionBar(mToolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setTitle("Create, View or Edit Customer");
		lv = (ListView) findViewById(R.id.list);
		// Titles, info lines and icons come from three parallel Constant arrays. Their order sets
		// which position each row has, and the click handler below depends on that.
		adaptor = new ListViewAdapterss(getApplicationContext(),Constant.customerMainTitle, Constant.customerMainTitleInfo,Constant.customerMainIcon);
		lv.setAdapter(adaptor);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			
			@Override
			public void onItemClick(AdapterView<?> arg0, View view,int position, long id) {
		
				Intent intent=null;
				// Only position 0 is checked. Any row added to the Constant arrays after the first
				// will also open EditCustomer unless this branch is extended.
				if(position==0){
					intent =new Intent(CustomerMain.this, CreateNewCustomer.class);
				}
				else
				{
					intent =new Intent(CustomerMain.this, EditCustomer.class);
					
				}
				startActivity(intent);
			}
		});

	}
}
