/*
 * Hosts the task list as four swipeable tabs with a floating button for adding a task.
 * onCreateView recolours the action bar and system bars, then builds the page adapter over the
 * activity's support fragment manager. It attaches that adapter to the pager and links the tab
 * strip to the pager after layout. The fragment asks for an options menu but clears it, and
 * onDestroyView detaches the adapter before the view goes away.
 */
package com.mellebex.probus.Activity.Task;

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
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mellebex.probus.R;

public class TasksTabs extends Fragment {
    SlidingViewTasksPageAdapter adapter;
    CharSequence Titles[] = {"Today", "Tomorrow", "Date", "All"};
    /**
     * Passed to the adapter together with Titles, so it has to equal the number of titles.
     */
    int NumberofTabs = 4;
    FloatingActionButton floatingActionButton;
    ViewPager mViewPager;
    TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Forces the activity to rebuild its menu, so this fragment's onCreateOptionsMenu runs and
        // clears it.
        getActivity().invalidateOptionsMenu();
        setHasOptionsMenu(true);
    }


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        getActivity().setTheme(R.style.ThemeOrange);
        getActivity().invalidateOptionsMenu();
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        if (actionBar != null) {
            ColorDrawable colorOne = new ColorDrawable(getResources().getColor(R.color.colorPrimaryOrange));
            actionBar.setBackgroundDrawable(colorOne);
        }
        // The bar colour setters exist only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimaryOrange));
            getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorPrimaryDarkOrange));
        }
        final View view;
        view = inflater.inflate(R.layout.meetings_tab_layout, container, false);
        view.setBackgroundColor(Color.WHITE);
        // Pages are held by the activity's manager rather than by a child manager of this
        // fragment, which is why onDestroyView detaches the adapter.
        adapter = new SlidingViewTasksPageAdapter(((AppCompatActivity) getActivity()).getSupportFragmentManager(), Titles, NumberofTabs);
        mViewPager = (ViewPager) view.findViewById(R.id.pager);
        mViewPager.setAdapter(adapter);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        // Link the tabs to the pager once the tab layout has been laid out
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                tabLayout.setupWithViewPager(mViewPager);
            }
        });

        floatingActionButton = (FloatingActionButton) view.findViewById(R.id.fab);

        // If starting the add-task screen fails, the error is printed and logged and the user
        // stays on the tabs.
        floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    Intent intent = new Intent(getActivity(), Add_task.class);
                    startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("ERRADDLEAD", "" + e.getMessage());
                }


            }
        });



        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing removes every item already in the menu, so no action items show while this
        // fragment is displayed.
        menu.clear();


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
        // Only the superclass runs here; the pages are not refreshed on return.
        super.onResume();
    }

}
