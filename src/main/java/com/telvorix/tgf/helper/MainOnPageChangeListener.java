package com.telvorix.tgf.helper;

import android.support.v4.view.ViewPager;

import com.telvorix.tgf.activity.HomeActivity;

/**
 * Keeps HomeActivity.defaultUserChannels' isSelect on the page shown, as HomeActivity's
 * MainOnPageChangeListener1 does.
 */
public class MainOnPageChangeListener implements ViewPager.OnPageChangeListener {
    private int catid;

    public MainOnPageChangeListener(int catid) {
        this.catid = catid;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        catid = position;
        for (int i = 0; i < HomeActivity.defaultUserChannels.size(); i++) {
            HomeActivity.defaultUserChannels.get(i).isSelect = i == position;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
