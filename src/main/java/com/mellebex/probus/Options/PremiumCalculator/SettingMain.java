/*
 * Settings menu: fills a list from the Constant setting arrays and starts the activity matched to
 * the tapped row. Positions 0 to 4 open Message_Create, TemplateMain, Group_Activity,
 * Export_contact and About_us. Any other position opens Help, so a row added after the fifth leads
 * to Help unless a case is added for it.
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

public class SettingMain extends AppCompatActivity {
	ListView lv ;
	Toolbar mToolbar;

	ListViewAdapterss adaptor; 
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_layout);
        mToolbar = (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(mToolbar);;
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Settings");
        lv = (ListView) findViewById(R.id.list);
        // Rows are matched by index across settingTitle, settingTitleInfo and settingIcon, and the
        // adapter gets the application context rather than the activity.
        adaptor = new ListViewAdapterss(getApplicationContext(),Constant.settingTitle,Constant.settingTitleInfo,Constant.settingIcon);
        lv.setAdapter(adaptor);
        
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    		
    		@Override
    		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    			Intent intent = null;
    			 switch (position) {
                 case 0:
                 	intent = new Intent(SettingMain.this,Message_Create.class);
                     break;
                 case 1:
                 	intent = new Intent(SettingMain.this,TemplateMain.class);
                     break;
                 case 2:
                 	intent = new Intent(SettingMain.this,Group_Activity.class);
                     break;
                 case 3:
                 	intent = new Intent(SettingMain.this,Export_contact.class);
                     break;
                 case 4:
                 	intent = new Intent(SettingMain.this,About_us.class);
                     break;
                 default:
                 	// Every position from 5 on falls to Help, so the intent handed to
                 	// startActivity here is never null.
                 	intent = new Intent(SettingMain.this,Help.class);
                     break;
               }   
    			 SettingMain.this.startActivity(intent); 
    		}
    	});  
    }    
}
