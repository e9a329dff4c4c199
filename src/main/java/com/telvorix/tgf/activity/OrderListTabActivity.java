/*
 * Builds three parallel arrays (tab names, statuses, days) chosen by the type extra. Each index
 * becomes a FlowSearch and an OrderFragment, and the fragments are paged by a FragmentPageAdapter
 * bound to a TabLayout. The arrays must keep the same length and order, because tab labels and the
 * starting tab are found by index in them.
 */
package com.telvorix.tgf.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvorix.tgf.R;
import com.telvorix.tgf.adapter.FragmentPageAdapter;
import com.telvorix.tgf.bean.FlowSearch;
import com.telvorix.tgf.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Orders in tabs. type 1 (近期订单, from the wallet) splits them by days; otherwise by status, and
 * a "status" extra picks the first tab shown.
 */
public class OrderListTabActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_title;
    public ImageView back;
    private ViewPager viewPager;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private FragmentPageAdapter mPageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_list);

        String[] names, statuses, days;
        tv_title = (TextView) findViewById(R.id.tv_title);
        // A missing type extra reads as 0, so any caller that does not pass 1 gets the status
        // tabs.
        if (getIntent().getIntExtra("type", 0) == 1) {
            names = new String[]{"全部订单", "7天订单", "30天订单"};
            // Every tab has status "-1", so these tabs differ only in their days value.
            statuses = new String[]{"-1", "-1", "-1"};
            days = new String[]{"0", "7", "30"};
            tv_title.setText("近期订单");
        } else {
            names = new String[]{"全部订单", "待发货", "待收货", "完成"};
            statuses = new String[]{"-1", "2", "3", "4"};
            days = new String[]{"", "", "", ""};
            tv_title.setText("我的订单");
        }
        for (int i = 0; i < names.length; i++) {
            FlowSearch flowSearch = new FlowSearch();
            flowSearch.setName(names[i]);
            flowSearch.setStatus(statuses[i]);
            flowSearch.setDays(days[i]);
            fragments.add(OrderFragment.getInstance(flowSearch, this));
        }

        TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
        tabs.setTabTextColors(getResources().getColor(R.color.text_color), getResources().getColor(R.color.default_bg));
        tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.default_bg));
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The fragments are given through setFragments rather than the constructor, which also
        // notifies the adapter.
        mPageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), null);
        mPageAdapter.setFragments(fragments);
        viewPager.setAdapter(mPageAdapter);
        // Keeps every other page alive: 3 tabs give a limit of 2 and 4 tabs give 3. Switching tabs
        // therefore does not drop a loaded list.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        tabs.setupWithViewPager(viewPager);
        // The adapter supplies no page titles, and setupWithViewPager rebuilds the tabs from the
        // adapter. The texts must be set after that call.
        for (int i = 0; i < names.length; i++) {
            tabs.getTabAt(i).setText(names[i]);
        }
        // Example: status "3" in the status set gives index 2, the 待收货 tab. A null extra or an
        // unknown value such as "5" gives -1, which falls back to the first tab.
        int index = Arrays.asList(statuses).indexOf(getIntent().getStringExtra("status"));
        viewPager.setCurrentItem(index < 0 ? 0 : index);

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }
}
