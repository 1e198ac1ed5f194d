/*
 * Shows one travelling-expense record on a green-themed screen. onCreate sets the theme and bar
 * colours, inflates the layout and makes the toolbar's back arrow close the screen. It then copies
 * twenty-one string extras from the launching Intent into matching EditText fields. The launching
 * screen must put each value under exactly these keys, because any extra it leaves out is shown as
 * an empty field. The options menu inflates a shared report menu but hides and disables its Share
 * and Save items, so going back is the only action on this screen.
 */
package com.mellebex.probus.Activity.Reports;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.mellebex.probus.R;

public class TravellingExpensesReportDetails extends AppCompatActivity {
    /**
     * Each EditText shows one value of the record and is filled once in onCreate, from the Intent
     * extra whose key is the field name without the et_ prefix.
     */
    EditText et_auto_id;
    EditText et_Dated;
    EditText et_CallTo;
    EditText et_Matter;
    EditText et_BelongsTo;
    EditText et_insurer;
    EditText et_InsurerBranch;
    EditText et_CustName;
    EditText et_CustCity;
    EditText et_RmName;
    EditText et_SPCode;
    EditText et_TravelFrom;
    EditText et_TravelTo;
    EditText et_distance;
    EditText et_rate;
    EditText et_amount;
    EditText et_Remarks;
    EditText et_spentOn;
    EditText et_status;
    EditText et_branchcode;
    EditText et_TotalAmount;

    Toolbar mToolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated views pick up its colours; set
        // after inflation, it would not reach views that already exist.
        setTheme(R.style.ThemeGreen);
        // Window.setNavigationBarColor and setStatusBarColor exist only from API 21, so this guard
        // keeps older devices from calling methods they lack.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryGreen));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkGreen));
        }
        setContentView(R.layout.travelling_expnse_detail);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);

        mToolbar =findViewById(R.id.toolbar_activity);
        // The getSupportActionBar calls below return this toolbar only because it has just been
        // registered as the action bar.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimaryGreen)));
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Travelling Expenses Details");

        // The arrow finishes the activity directly instead of going through onBackPressed.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        et_auto_id=(EditText)findViewById(R.id.et_auto_id);
        et_Dated=(EditText)findViewById(R.id.et_Dated);
        et_CallTo=(EditText)findViewById(R.id.et_CallTo);
        et_Matter=(EditText)findViewById(R.id.et_Matter);
        et_BelongsTo=(EditText)findViewById(R.id.et_BelongsTo);
        et_insurer=(EditText)findViewById(R.id.et_insurer);
        et_InsurerBranch=(EditText)findViewById(R.id.et_InsurerBranch);
        et_CustName=(EditText)findViewById(R.id.et_CustName);
        et_CustCity=(EditText)findViewById(R.id.et_CustCity);
        et_RmName=(EditText)findViewById(R.id.et_RmName);
        et_SPCode=(EditText)findViewById(R.id.et_SPCode);
        et_TravelFrom=(EditText)findViewById(R.id.et_TravelFrom);
        et_TravelTo=(EditText)findViewById(R.id.et_TravelTo);
        et_distance=(EditText)findViewById(R.id.et_distance);
        et_rate=(EditText)findViewById(R.id.et_rate);
        et_amount=(EditText)findViewById(R.id.et_amount);
        et_Remarks=(EditText)findViewById(R.id.et_Remarks);
        et_spentOn=(EditText)findViewById(R.id.et_spentOn);
        et_status=(EditText)findViewById(R.id.et_status);
        et_branchcode=(EditText)findViewById(R.id.et_branchcode);
        et_TotalAmount=(EditText)findViewById(R.id.et_TotalAmount);
        //Intent mapping
        Intent intent = getIntent();
        // Keys are case-sensitive and must match the ones the sender used, for example "CallTo"
        // and not "callto"; getStringExtra returns null for any key that was not put.
        String auto_id = intent.getStringExtra("auto_id");
        String Dated = intent.getStringExtra("Dated");
        String CallTo = intent.getStringExtra("CallTo");
        String Matter = intent.getStringExtra("Matter");
        String BelongsTo = intent.getStringExtra("BelongsTo");
        String insurer = intent.getStringExtra("insurer");
        String InsurerBranch = intent.getStringExtra("InsurerBranch");
        String CustName = intent.getStringExtra("CustName");
        String CustCity = intent.getStringExtra("CustCity");
        String RmName = intent.getStringExtra("RmName");
        String SPCode = intent.getStringExtra("SPCode");
        String TravelFrom = intent.getStringExtra("TravelFrom");
        String TravelTo = intent.getStringExtra("TravelTo");
        String distance = intent.getStringExtra("distance");
        String rate = intent.getStringExtra("rate");
        String amount = intent.getStringExtra("amount");
        String Remarks = intent.getStringExtra("Remarks");
        String spentOn = intent.getStringExtra("spentOn");
        String status = intent.getStringExtra("status");
        String branchcode = intent.getStringExtra("branchcode");
        String TotalAmount = intent.getStringExtra("TotalAmount");

        // A null extra passed to setText leaves that field empty rather than throwing.
        et_auto_id.setText(auto_id);
        et_Dated.setText(Dated);
        et_CallTo.setText(CallTo);
        et_Matter.setText(Matter);
        et_BelongsTo.setText(BelongsTo);
        et_insurer.setText(insurer);
        et_InsurerBranch.setText(InsurerBranch);
        et_CustName.setText(CustName);
        et_CustCity.setText(CustCity);
        et_RmName.setText(RmName);
        et_SPCode.setText(SPCode);
        et_TravelFrom.setText(TravelFrom);
        et_TravelTo.setText(TravelTo);
        et_distance.setText(distance);
        et_rate.setText(rate);
        et_amount.setText(amount);
        et_Remarks.setText(Remarks);
        et_spentOn.setText(spentOn);
        et_status.setText(status);
        et_branchcode.setText(branchcode);
        et_TotalAmount.setText(TotalAmount);



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first means that each rebuild of the menu starts from the inflated resource,
        // with no items left over from an earlier call.
        menu.clear();
        getMenuInflater().inflate(R.menu.activity_report_share ,menu);
        // The shared menu resource must define menu_Share and menu_Save, because findItem returns
        // null for an id it does not contain and the calls below would then fail.
        MenuItem menuShare=menu.findItem(R.id.menu_Share);
        menuShare.setEnabled(false);
        menuShare.setVisible(false);
        MenuItem menuSave=menu.findItem(R.id.menu_Save);
        menuSave.setEnabled(false);
        menuSave.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // No item is handled here, so every selection goes to the superclass's default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


}
