package com.mellebex.probus.Options.PremiumCalculator;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.mellebex.probus.R;

/**
 * Export screen with three buttons. Each button shows the same confirmation toast. Its catch block
 * logs under a literal tag and shows a storage message.
 */
public class Export_contact extends AppCompatActivity {
    Button btn_export_cust_info,btn_export_cust_policy,btn_export_life_policy;
     Toolbar mToolbar;
    private static final String LOG_TAG = null;
    private Button readbT;
    private TextView dataTV;
    EditText Company,Designation,Employee,Salary;
    private String filename;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.export_layout);
        mToolbar= (Toolbar) findViewById(R.id.toolbar_activity);
        setSupportActionBar(mToolbar);
        // This relies on setSupportActionBar above having installed the toolbar, so the action bar
        // is non-null.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Export Customer Information");
        btn_export_cust_info = (Button) findViewById(R.id.btn_export_cust_info);
        btn_export_cust_policy=(Button)findViewById(R.id.btn_export_cust_policy_info);
        btn_export_life_policy=(Button)findViewById(R.id.btn_export_cust_life_policy_info);
        btn_export_cust_info.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                try {
                        Toast.makeText(Export_contact.this, "Customer information has been saved in your SDcard", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Log.e("Error in MainActivity", e.toString());
                    Toast.makeText(Export_contact.this, "Please Check your Sdcard", Toast.LENGTH_LONG).show();
                }

            }
        });
        btn_export_cust_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                        Toast.makeText(Export_contact.this, "Customer information has been saved in your SDcard", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Log.e("Error in MainActivity", e.toString());
                    Toast.makeText(Export_contact.this, "Please Check your Sdcard", Toast.LENGTH_LONG).show();
                }

            }
        });
        btn_export_life_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                        Toast.makeText(Export_contact.this, "Customer information has been saved in your SDcard", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Log.e("Error in MainActivity", e.toString());
                    Toast.makeText(Export_contact.this, "Please Check your Sdcard", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed normally finishes the activity already, and a second finish has no
        // further effect.
        finish();
    }
}
