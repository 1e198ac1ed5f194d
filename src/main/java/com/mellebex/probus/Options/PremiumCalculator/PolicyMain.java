/*
 * Shows a policy menu as a list and opens one of four policy screens when a row is tapped.
 * onCreate makes the toolbar the action bar and fills the list through ListViewAdapterss from
 * three Constant arrays. It then attaches a click listener that turns the tapped row position into
 * the activity to start.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mellebex.probus.R;
import com.mellebex.probus.Utility.Constant;

public class PolicyMain extends AppCompatActivity {
	ListView lv ;

	ListViewAdapterss adaptor;
    Toolbar mToolbar;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_layout);
        mToolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Policy Details");
        lv = (ListView) findViewById(R.id.list);
        // Titles, subtitles and icons come from three Constant arrays that are matched by index,
        // so the order of rows here decides which switch case each row reaches.
        adaptor = new ListViewAdapterss(getApplicationContext(),Constant.policyMainTitle,Constant.policyMainTitleInfo,Constant.policyMainIcon);
        lv.setAdapter(adaptor);
        
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    		
    		@Override
    		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    			Intent intent = null;
    			 // Positions 0 and 2 open Non_Life_Policy and Life_Policy; positions 1 and 3 open
    			 // their edit screens.
    			 switch (position) {
                 case 0:
                 	intent = new Intent(PolicyMain.this,Non_Life_Policy.class);
                     break;
                 case 1:
                 	intent = new Intent(PolicyMain.this,EditNon_life_policy.class);
                     break;  
                 case 2:
                 	intent = new Intent(PolicyMain.this,Life_Policy.class);
                     break;
                 case 3:
                 	intent = new Intent(PolicyMain.this,Edit_life_policy.class);
                     break; 
               }  
    			 PolicyMain.this.startActivity(intent); 
    		}
    	});      
    }    
}
