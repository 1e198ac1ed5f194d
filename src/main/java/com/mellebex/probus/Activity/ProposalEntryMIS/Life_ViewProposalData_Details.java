/*
 * Shows the details of one life insurance proposal passed in by the screen that opens it. onCreate
 * applies the purple theme and toolbar, then binds fourteen EditText fields and the fourteen
 * LinearLayout rows that hold them. It fills each field from a string extra of the launching
 * Intent and finally calls visibility_check, which hides every row whose field ended up empty. The
 * fields are shared state between the two methods, so the text must be set before visibility_check
 * reads it.
 */
package com.mellebex.probus.Activity.ProposalEntryMIS;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mellebex.probus.R;

public class Life_ViewProposalData_Details extends AppCompatActivity {

    /**
     * Input fields, one per proposal attribute; each is filled from a single Intent extra in
     * onCreate.
     */
    EditText et_login_date,et_application_number,et_term,et_ppt,et_policy_sum_insured,et_mode,et_policy_number,et_client_name,et_issue_date,et_start_date,et_insurance_company,et_gross_premium,et_department,et_product;
    /**
     * Row containers paired by suffix with the fields above, e.g. ll_term with et_term;
     * visibility_check toggles the whole row rather than the field alone.
     */
    LinearLayout ll_login_date,ll_application_number,ll_term,ll_ppt,ll_policy_sum_insured,ll_mode,ll_policy_number,ll_client_name,ll_issue_date,ll_start_date,ll_insurance_company,ll_gross_premium,ll_department,ll_product;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.ThemePurple);
        // The Window navigation and status bar colour setters only exist from API 21, so older
        // devices keep the theme's default bar colours.
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP)
        {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryPurple));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkPurple));
        }
        setContentView(R.layout.activity_life__view_proposal_data__details);
        // Paints the decor view white so any area the layout does not cover is white rather than
        // the theme's window background.
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Life Proposal Details");
        // The toolbar's navigation button just finishes this activity, returning to whichever
        // screen started it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        et_login_date = (EditText)findViewById(R.id.et_login_date);
        et_application_number = (EditText)findViewById(R.id.et_application_number);
        et_term = (EditText)findViewById(R.id.et_term);
        et_ppt = (EditText)findViewById(R.id.et_ppt);
        et_policy_sum_insured = (EditText)findViewById(R.id.et_policy_sum_insured);
        et_mode = (EditText)findViewById(R.id.et_mode);
        et_policy_number = (EditText)findViewById(R.id.et_policy_number);
        et_client_name = (EditText)findViewById(R.id.et_client_name);
        et_issue_date = (EditText)findViewById(R.id.et_issue_date);
        et_start_date = (EditText)findViewById(R.id.et_start_date);
        et_insurance_company = (EditText)findViewById(R.id.et_insurance_company);
        et_gross_premium = (EditText)findViewById(R.id.et_gross_premium);
        et_department = (EditText)findViewById(R.id.et_department);
        et_product = (EditText)findViewById(R.id.et_product);


        ll_login_date = (LinearLayout)findViewById(R.id.ll_login_date);
        ll_application_number = (LinearLayout)findViewById(R.id.ll_application_number);
        ll_term = (LinearLayout) findViewById(R.id.ll_term);
        ll_ppt = (LinearLayout)findViewById(R.id.ll_ppt);
        ll_policy_sum_insured = (LinearLayout)findViewById(R.id.ll_policy_sum_insured);
        ll_mode = (LinearLayout)findViewById(R.id.ll_mode);
        ll_policy_number = (LinearLayout)findViewById(R.id.ll_policy_number);
        ll_client_name = (LinearLayout)findViewById(R.id.ll_client_name);
        ll_issue_date = (LinearLayout)findViewById(R.id.ll_issue_date);
        ll_start_date = (LinearLayout)findViewById(R.id.ll_start_date);
        ll_insurance_company = (LinearLayout)findViewById(R.id.ll_insurance_company);
        ll_gross_premium = (LinearLayout)findViewById(R.id.ll_gross_premium);
        ll_department = (LinearLayout)findViewById(R.id.ll_department);
        ll_product = (LinearLayout)findViewById(R.id.ll_product);

        // The extra keys below are case-sensitive and must match the keys the launching screen
        // puts, e.g. "SI" supplies the policy sum insured and "PPT" the et_ppt field.
        Intent intent = getIntent();

        // A missing key makes getStringExtra return null, which leaves the field showing no text,
        // so visibility_check later hides that row.
        et_login_date.setText(intent.getStringExtra("Login_date"));
        et_application_number.setText(intent.getStringExtra("Application_No"));
        et_term.setText(intent.getStringExtra("Term"));
        et_ppt.setText(intent.getStringExtra("PPT"));
        et_policy_sum_insured.setText(intent.getStringExtra("SI"));
        et_mode.setText(intent.getStringExtra("Mode"));
        et_policy_number.setText(intent.getStringExtra("PolicyNo"));
        et_client_name.setText(intent.getStringExtra("Name"));
        et_issue_date.setText(intent.getStringExtra("IssueDate"));
        et_start_date.setText(intent.getStringExtra("StartDate"));
        et_insurance_company.setText(intent.getStringExtra("InsuranceCompany"));
        et_gross_premium.setText(intent.getStringExtra("GrossPremium"));
        et_department.setText(intent.getStringExtra("Department"));
        et_product.setText(intent.getStringExtra("Product"));
        // Runs only after all fourteen setText calls, since it decides visibility from the text
        // those calls put in.
        visibility_check();
    }
    /**
     * Applies one rule to each of the fourteen field and row pairs: an empty field hides its row
     * with GONE, which also frees the row's space, and any other text shows it. Both branches set
     * visibility explicitly, so calling this again after the text changes also brings back rows
     * hidden earlier.
     */
    private void visibility_check()
    {
        // Only an exactly empty string counts as empty: a value of " " is not equal to "", so its
        // row stays visible, while a missing extra or "" hides it.
        if(et_login_date.getText().toString().equals("")) {
            ll_login_date.setVisibility(View.GONE);
        }
        else{
            ll_login_date.setVisibility(View.VISIBLE);
        }
        if(et_application_number.getText().toString().equals("")) {
            ll_application_number.setVisibility(View.GONE);
        }
        else{
            ll_application_number.setVisibility(View.VISIBLE);
        }
        if(et_term.getText().toString().equals("")) {
            ll_term.setVisibility(View.GONE);
        }
        else{
            ll_term.setVisibility(View.VISIBLE);
        }
        if(et_ppt.getText().toString().equals("")) {
            ll_ppt.setVisibility(View.GONE);
        }
        else{
            ll_ppt.setVisibility(View.VISIBLE);
        }
        // The sum insured text is compared as a string, so "0" is non-empty and keeps its row
        // visible.
        if(et_policy_sum_insured.getText().toString().equals("")) {
            ll_policy_sum_insured.setVisibility(View.GONE);
        }
        else{
            ll_policy_sum_insured.setVisibility(View.VISIBLE);
        }
        if(et_mode.getText().toString().equals("")) {
            ll_mode.setVisibility(View.GONE);
        }
        else{
            ll_mode.setVisibility(View.VISIBLE);
        }
        if(et_policy_number.getText().toString().equals("")) {
            ll_policy_number.setVisibility(View.GONE);
        }
        else{
            ll_policy_number.setVisibility(View.VISIBLE);
        }
        if(et_client_name.getText().toString().equals("")) {
            ll_client_name.setVisibility(View.GONE);
        }
        else{
            ll_client_name.setVisibility(View.VISIBLE);
        }
        if(et_issue_date.getText().toString().equals("")) {
            ll_issue_date.setVisibility(View.GONE);
        }
        else{
            ll_issue_date.setVisibility(View.VISIBLE);
        }
        if(et_start_date.getText().toString().equals("")) {
            ll_start_date.setVisibility(View.GONE);
        }
        else{
            ll_start_date.setVisibility(View.VISIBLE);
        }
        if(et_insurance_company.getText().toString().equals("")) {
            ll_insurance_company.setVisibility(View.GONE);
        }
        else{
            ll_insurance_company.setVisibility(View.VISIBLE);
        }
        // The same string comparison applies to the gross premium, so a value of "0.00" keeps its
        // row visible.
        if(et_gross_premium.getText().toString().equals("")) {
            ll_gross_premium.setVisibility(View.GONE);
        }
        else{
            ll_gross_premium.setVisibility(View.VISIBLE);
        }
        if(et_department.getText().toString().equals("")) {
            ll_department.setVisibility(View.GONE);
        }
        else{
            ll_department.setVisibility(View.VISIBLE);
        }
        // Last pair checked; a new field needs its own pair of lookups in onCreate plus a block
        // like this one, or its row stays at the layout's default visibility.
        if(et_product.getText().toString().equals("")) {
            ll_product.setVisibility(View.GONE);
        }
        else{
            ll_product.setVisibility(View.VISIBLE);
        }
    }
}
