/*
 * Supplies the same four meeting-list fragments to the ViewPager in MeetingsMainView. The page
 * count is fixed at four, and no page titles are given, because that screen labels pages with
 * action bar tabs. As a FragmentPagerAdapter, it keeps the page fragments it creates in the
 * manager, so getItem is called for a position only when that position has no fragment yet.
 */
package com.mellebex.probus.Activity.Meetings;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Matches the four cases in getItem and the four tabs MeetingsMainView adds.
     */
    final int PAGE_COUNT = 4;

    public ViewPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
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
                // Positions outside 0 to 3 only log, and getItem then returns null.
                Log.e("ERROR CASE","Error Case");
                break;
        }
        return null;
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }
}
