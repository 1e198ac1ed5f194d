/*
 * Feeds a ViewPager the four meeting-list fragments and their tab titles. It creates a fresh
 * fragment for a position when the pager asks. Being a FragmentStatePagerAdapter, it keeps only
 * saved state for pages that move out of range. Titles and the page count come from the caller and
 * are not checked against each other.
 */
package com.mellebex.probus.Activity.Meetings;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

public class SlidingViewPagerAdapter extends FragmentStatePagerAdapter {

    CharSequence[] Titles;
    int numberOfTabs;

    public SlidingViewPagerAdapter(FragmentManager fm, CharSequence[] titles, int mNumOfTabsumb) {
        super(fm);

        this.Titles = titles;
        this.numberOfTabs = mNumOfTabsumb;

    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 3 map to today, tomorrow, by-date and all meetings; any other position
        // logs an error and returns null.
        switch (position) {
            case 0:
                return new MeetingsAppointmentsToday();
            case 1:
                return new MeetingsAppointmentsTomorrow();
            case 2:
                return new MeetingsAppointmentsByDate();
            case 3:
                return new MeetingsAppointments();
            default:
                Log.e("ERROR CASE","Error Case");
                break;
        }
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes Titles directly, so Titles needs at least getCount() entries.
        return Titles[position];
    }

    @Override
    public int getCount() {
        return numberOfTabs;
    }
}
