/*
 * Builds the four task pages for a swipeable tab pager: getItem returns a new fragment for
 * positions 0 to 3. Titles and page count come from the constructor, so the caller must keep them
 * in step with these cases.
 */
package com.mellebex.probus.Activity.Task;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

public class SlidingViewTasksPageAdapter extends FragmentStatePagerAdapter {
    CharSequence Titles[];
    int numberOfTabs;

    public SlidingViewTasksPageAdapter(FragmentManager fm, CharSequence mTitles[], int mNumbOfTabs) {
        super(fm);
        this.Titles = mTitles;
        this.numberOfTabs = mNumbOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new TasksToday();

            case 1:
                return new TasksTomorrow();
            case 2:
                return new TasksByDate();
            case 3:
                return new Task();

            // Any position past 3, which getCount allows when more than four tabs are passed, logs
            // an error and returns null instead of a page.
            default:
                Log.e("ERROR CASE","Error Case");
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return Titles[position];
    }

    @Override
    public int getCount() {
        return numberOfTabs;
    }
}
