/*
 * Adds page titles to FragmentPageAdapter. The title at each position is the catName of the
 * channel at that index, so channels must be in the same order as the fragments and at least as
 * many.
 */
package com.telvorix.tgf.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.telvorix.tgf.bean.ChannelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Home pager: one fragment per category; the tab titles are the categories' names.
 */
public class CategoryFragmentPagerAdapter extends FragmentPageAdapter {
    private List<ChannelItem> channels;

    public CategoryFragmentPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, List<ChannelItem> channels) {
        super(fm, fragments);
        this.channels = channels;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).catName;
    }
}
