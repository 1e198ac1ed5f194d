/*
 * Shows a menu screen with two text links that open the non-life and life proposal lists, and a
 * toolbar back arrow that closes it. Each link starts its screen with no extras, so the list
 * screens work only from their own stored settings.
 */
package com.mellebex.probus.Activity.ProposalEntryMIS;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.mellebex.probus.R;

public class ActivityMIS extends AppCompatActivity {

    TextView tv_nonlife_proposal_details,tv_life_proposal_details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set after super.onCreate but before setContentView, so the inflated layout
        // and toolbar take the purple theme.
        setTheme(R.style.ThemePurple);


        // Status and navigation bar colours can only be set from API 21 on, so older devices keep
        // their default bars.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryPurple));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkPurple));
        }
        setContentView(R.layout.activity_mis);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);

        Toolbar toolbar = findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("MIS");

        // The toolbar's navigation icon only finishes this activity, which returns to whichever
        // screen opened it.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_nonlife_proposal_details = (TextView)findViewById(R.id.tv_nonlife_proposal_details);
        tv_life_proposal_details = (TextView)findViewById(R.id.tv_life_proposal_details);

        tv_nonlife_proposal_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(ActivityMIS.this, NonLife_ViewProposalData.class);
                startActivity(i);
            }
        });

        tv_life_proposal_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(ActivityMIS.this, Life_ViewProposalData.class);
                startActivity(i);
            }
        });
    }
}
