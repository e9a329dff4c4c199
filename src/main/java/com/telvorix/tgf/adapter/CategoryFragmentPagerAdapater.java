package com.telvorix.tgf.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telvorix.tgf.bean.ChannelItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Home pager: one fragment per category; the tab titles are the categories' names.
 */
public class CategoryFragmentPagerAdapater extends FragmentPagerAdapter {
    private ArrayList<Fragment> fragments;
    private List<ChannelItem> channels;

    public CategoryFragmentPagerAdapater(FragmentManager fm, ArrayList<Fragment> fragments, List<ChannelItem> channels) {
        super(fm);
        this.fragments = fragments;
        this.channels = channels;
    }

    public void setFragments(ArrayList<Fragment> fragments) {
        this.fragments = fragments;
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

    @Override
    public CharSequence getPageTitle(int position) {
        return channels.get(position).catName;
    }
}
