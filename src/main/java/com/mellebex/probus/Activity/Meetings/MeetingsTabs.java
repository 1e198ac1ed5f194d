/*
 * Shows the meetings screen as a purple-themed page: a TabLayout above a ViewPager of four pages,
 * plus a floating button that opens Add_New_Meeting. onCreateView recolours the activity's support
 * action bar and, from Lollipop on, the navigation and status bars. It then inflates the layout
 * and attaches a SlidingViewPagerAdapter built from Titles and NumberofTabs. The tab strip is
 * linked to the pager in a posted Runnable rather than directly. onDestroyView detaches the
 * adapter, because the adapter works on the activity's support fragment manager rather than on a
 * child manager.
 */
package com.mellebex.probus.Activity.Meetings;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mellebex.probus.R;

public class MeetingsTabs extends Fragment {

    //Declaring Variables
    SlidingViewPagerAdapter adapter;
    TabLayout tabLayout;
    ViewPager mViewPager;
    FloatingActionButton floatingActionButton;

    /**
     * Indexed by page position in getPageTitle; its four entries line up with NumberofTabs and
     * with the four cases in SlidingViewPagerAdapter.getItem.
     */
    CharSequence Titles[] = {"Today", "Tomorrow", "Date", "All"};

    /**
     * Must not exceed Titles.length, or getPageTitle throws ArrayIndexOutOfBoundsException; a
     * value of 5 would also send position 4 to getItem's default case, which returns null.
     */
    int NumberofTabs = 4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        getActivity().setTheme(R.style.ThemePurple);
        ActionBar mActionBar;
        mActionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        // getSupportActionBar returns null when the activity has no action bar, so the colour is
        // applied only when there is one.
        if (mActionBar != null) {
            mActionBar.setBackgroundDrawable(
                    new ColorDrawable(
                            getResources().getColor(R.color.colorPrimaryPurple)));
        }

        // setNavigationBarColor and setStatusBarColor exist only from API 21, hence the version
        // check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setNavigationBarColor(
                    getResources().getColor(R.color.colorPrimaryPurple)
            );
            getActivity().getWindow().setStatusBarColor(
                    getResources().getColor(R.color.colorPrimaryDarkPurple)
            );
        }

        View rootView = inflater.inflate(R.layout.meetings_tab_layout, container,false);
        rootView.setBackgroundColor(Color.WHITE);

        //Creating The SlidingViewPagerAdapter Instance
        adapter = new SlidingViewPagerAdapter(((AppCompatActivity)getActivity()).getSupportFragmentManager(),Titles, NumberofTabs);

        //Assigning ViewPager View And Setting The Adapter
        mViewPager = (ViewPager) rootView.findViewById(R.id.pager);
        mViewPager.setAdapter(adapter);

        //Assigning the Sliding Tab Layout View
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);

        // Posted to the view's message queue, so setupWithViewPager runs on the UI thread after
        // onCreateView has returned and the view has been attached, with the pager's adapter
        // already set.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                //Setting The Tab Layout With Viewpager
                tabLayout.setupWithViewPager(mViewPager);
            }
        });

        floatingActionButton = (FloatingActionButton) rootView.findViewById(R.id.fab);
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception while starting the form activity is caught and logged, so a tap on
                // the button does not crash this screen.
                try{
                    Intent addNewForm = new Intent(getActivity(), Add_New_Meeting.class);
                    startActivity(addNewForm);
                }catch(Exception e){
                    e.printStackTrace();
                    Log.e("ERRADDLEAD",""+e.getMessage());
                }
            }
        });

        return rootView;

    }

    @Override
    public void onDestroyView() {
        // Let the adapter take its pages out of the activity's manager along with this view.
        if (mViewPager != null) {
            mViewPager.setAdapter(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
