// Stand-in for com.jude.rollviewpager.HintView (RollViewPager library): the page indicator RollPagerView drives.
package com.jude.rollviewpager;

public interface HintView {
    void initView(int length);

    void setCurrent(int current);
}
