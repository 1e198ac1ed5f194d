/*
 * Hosts a ViewPager whose pages come from SlidingViewPager_adapter, given the tab titles and the
 * tab count. A TabLayout is bound to it so that tapping a tab and swiping between pages stay in
 * step.
 */
package com.mellebex.probus.Activity.ProposalEntryMIS;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.mellebex.probus.Adapter.SlidingViewPager_adapter;
import com.mellebex.probus.R;

/**
 * Proposal entry: the life and non-life entry forms as two tabs.
 */
public class Proposal_Entry_Tabs extends AppCompatActivity {

    SlidingViewPager_adapter adapter;
    /**
     * Passed to the pager adapter together with NumberofTabs; adding or removing a tab means
     * changing both values.
     */
    CharSequence Titles[] = {"Life", "Non Life"};
    int NumberofTabs = 2;
    ViewPager mViewPager;
    TabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the inflated layout uses the purple theme.
        setTheme(R.style.ThemePurple);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryPurple));
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkPurple));
        }
        setContentView(R.layout.proposal_entry_tabs);
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);

        Toolbar toolbar = findViewById(R.id.toolbar_activity);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Proposal Entry");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new SlidingViewPager_adapter(getSupportFragmentManager(), Titles, NumberofTabs);
        mViewPager = (ViewPager) findViewById(R.id.pager);
        mViewPager.setAdapter(adapter);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // setupWithViewPager builds one tab per adapter page, labelled with the adapter's page
        // titles, and links tab selection and page swipes in both directions.
        tabLayout.setupWithViewPager(mViewPager);
    }
}
