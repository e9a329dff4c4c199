/*
 * Serves a list of fragments to a ViewPager by index. The list can come from the constructor or
 * later through setFragments, and a null list counts as zero pages.
 */
package com.telvorix.tgf.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of a ViewPager, one fragment each; the tab titles are set by the screen itself.
 */
public class FragmentPageAdapter extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;

    public FragmentPageAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
        // Tells an attached ViewPager to read the count again.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
