/*
 * Builds a four-page meetings screen whose pages stay in step with navigation tabs on the host
 * activity's action bar. onCreate switches that action bar to tab mode and sets its icon, white
 * title and magenta background. onCreateView then inflates the layout, attaches a ViewPagerAdapter
 * to the pager through the child fragment manager, and adds four tabs. A page-change listener
 * selects the matching tab, and a shared tab listener moves the pager, so swiping and tapping
 * drive each other. The tabs live on the activity's action bar rather than in this fragment's
 * view, so onDestroyView removes them again.
 */
package com.mellebex.probus.Activity.Meetings;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mellebex.probus.R;

public class MeetingsMainView extends Fragment {

    //ActionBar Objects.
    ActionBar mActionBar;
    ActionBar.Tab tab;
    ViewPager mPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fetched here because onCreateView reads mActionBar, and onCreate runs before
        // onCreateView.
        mActionBar = getActivity().getActionBar();
        mActionBar.setNavigationMode(android.app.ActionBar.NAVIGATION_MODE_TABS);
        mActionBar.setIcon(R.mipmap.ic_event_black_48dp);
        mActionBar.setTitle(Html.fromHtml("<font color = '#FFFFFF'>Meetings</font>"));
        mActionBar.setBackgroundDrawable(new ColorDrawable(Color.MAGENTA));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        View rootView = inflater.inflate(R.layout.meetingsappointments_main_view,container,false);

        // The action bar belongs to the activity, so tabs left by another screen or by an earlier
        // view of this fragment would otherwise pile up with the four added below.
        if(mActionBar.getTabCount() > 0) {
            mActionBar.removeAllTabs();
        }

        mPager = (ViewPager) rootView.findViewById(R.id.pager);
        // The child manager nests the page fragments inside this fragment rather than directly in
        // the activity.
        FragmentManager fragmentManager = getChildFragmentManager();

        ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page index and tab index agree because the tabs are added in the adapter's page
                // order: 0 Today, 1 Tomorrow, 2 Date, 3 All.
                mActionBar.setSelectedNavigationItem(position);
            }
        };
        mPager.setOnPageChangeListener(pageChangeListener);

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(fragmentManager);
        mPager.setAdapter(viewPagerAdapter);

        ActionBar.TabListener tabListener = new android.app.ActionBar.TabListener(){
            @Override
            public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
                // Tapping a tab moves the pager, whose onPageSelected then selects the same tab
                // again.
                mPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {

            }

            @Override
            public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {

            }
        };
        // Tab order must match ViewPagerAdapter.getItem positions 0 to 3.
        tab = mActionBar.newTab().setText("Today").setTabListener(tabListener);
        mActionBar.addTab(tab);

        tab = mActionBar.newTab().setText("Tomorrow").setTabListener(tabListener);
        mActionBar.addTab(tab);

        tab = mActionBar.newTab().setText("Date").setTabListener(tabListener);
        mActionBar.addTab(tab);

        tab = mActionBar.newTab().setText("All").setTabListener(tabListener);
        mActionBar.addTab(tab);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clears the shared action bar's tabs before the view goes away, so screens shown
        // afterwards do not inherit them.
        mActionBar.removeAllTabs();
        super.onDestroyView();
    }
}
