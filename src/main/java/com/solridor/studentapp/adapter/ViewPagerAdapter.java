/*
 * Supplies a fixed set of four dashboard pages to a ViewPager: getCount reports four, and getItem
 * builds a new fragment for whichever position is asked for.
 */
package com.solridor.studentapp.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.solridor.studentapp.fragment.CurriculumFragment;
import com.solridor.studentapp.fragment.EventFragment;
import com.solridor.studentapp.fragment.MessagesFragment;
import com.solridor.studentapp.fragment.ReferAFriendFragment;

/**
 * The dashboard's pages, in the order of its buttons.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 to 2 map to events, messages and curriculum; any other value, including 3
        // and out-of-range positions, yields ReferAFriendFragment.
        switch (position) {
            case 0:
                return new EventFragment();
            case 1:
                return new MessagesFragment();
            case 2:
                return new CurriculumFragment();
            default:
                return new ReferAFriendFragment();
        }
    }

    @Override
    public int getCount() {
        // Must stay in step with the cases in getItem; a larger count without new cases would show
        // extra referral pages.
        return 4;
    }
}
