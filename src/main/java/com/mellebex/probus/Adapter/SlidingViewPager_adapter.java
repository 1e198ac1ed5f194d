/*
 * Supplies the fragments of a tabbed ViewPager: position 0 gets a new life tab fragment and
 * position 1 a new non-life one. The tab count and the titles both come from the caller, and they
 * are not checked against each other.
 */
package com.mellebex.probus.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;

import com.mellebex.probus.Activity.ProposalEntryMIS.life_fagment_tab;
import com.mellebex.probus.Activity.ProposalEntryMIS.non_life_fragment_tab;

public class SlidingViewPager_adapter extends FragmentStatePagerAdapter {

CharSequence Titles[];
/**
 * getPageTitle indexes Titles by position, so Titles needs at least numberOfTabs entries; any
 * count above two reaches getItem's default branch.
 */
int numberOfTabs;
  public SlidingViewPager_adapter(FragmentManager fm, CharSequence Titles[], int NumberOfTabs){
      super(fm);
      this.Titles=Titles;
      this.numberOfTabs=NumberOfTabs;
  }
    @Override
    public Fragment getItem(int position) {
           // Each call builds a new fragment; FragmentStatePagerAdapter calls getItem only when it
           // needs a fragment for a position it does not currently hold.
           switch (position){
               case 0: life_fagment_tab life = new life_fagment_tab();
                   return life;
               case 1: non_life_fragment_tab nlft= new non_life_fragment_tab();
                    return nlft;
               // Positions past 1 log an error and return null.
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
