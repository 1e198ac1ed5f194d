/*
 * Entry menu of this section: it colours the system bars, prepares the local database, and lists
 * menu rows. Tapping a row starts the activity matched to its position. Database creation runs in
 * onCreate before the list exists, so every screen launched from here starts after that call has
 * returned. A failed creation is only printed, and the menu still appears.
 */
package com.mellebex.probus.Options.PremiumCalculator;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mellebex.probus.R;
import com.mellebex.probus.Utility.Constant;

import java.io.IOException;

public class Saiba_main extends AppCompatActivity {
	ListView lv ;

	ListViewAdapterss adaptor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Navigation and status bar colours can be set only from API 21, so older devices keep the
        // colours from the theme.
        if(Build.VERSION.SDK_INT>=21){
			Window window = getWindow();
			window.setNavigationBarColor(getResources().getColor(R.color.colorPrimaryBlue));
			window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkBlue));
		}
        try { // Create the local database
            // An IOException from creating the database is caught and printed, so onCreate goes on
            // to build the menu either way.
            SaibaDatabaseHandler.getInstance(this).createDataBase();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        setContentView(R.layout.list_layout);
        Toolbar mToolbar=(Toolbar)findViewById(R.id.toolbar_activity);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("SAIBA_CARM");
        lv = (ListView) findViewById(R.id.list);
        // The position of an entry in menuTitle, menuTitleInfo and menuIcon is the position the
        // switch below maps to an activity, so reordering those arrays changes which screen a row
        // opens.
        adaptor = new ListViewAdapterss(this,Constant.menuTitle,Constant.menuTitleInfo,Constant.menuIcon);
        lv.setAdapter(adaptor);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    		
    		@Override
    		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    			Intent intent = null;
    			 // Positions 0 to 4 open CustomerMain, PolicyMain, ViewReports, DashBoard and
    			 // SettingMain in that order.
    			 switch (position) {
                 case 0:
                 	intent = new Intent(Saiba_main.this,CustomerMain.class);
                     break;
                 case 1:
                 	intent = new Intent(Saiba_main.this,PolicyMain.class);
                     break;
                 case 2:
                 	intent = new Intent(Saiba_main.this,ViewReports.class);
                     break;
                 case 3:
                 	intent = new Intent(Saiba_main.this,DashBoard.class);
                     break;
                 case 4:
                 	intent = new Intent(Saiba_main.this,SettingMain.class);
                     break;
                 default:
                     break;
               }   
    			 Saiba_main.this.startActivity(intent); 
    		}
    	});      
    }    
}
