/*
 * Shows three tabbed pages of flow records, with the page set picked by the "type" extra (default
 * 1). setupViewPager builds one FlowSearch per tab for that type and gives each one to a
 * FlowFragment, both directly and as "type", "status" and "days" arguments. initView then labels
 * the tabs and sets the title. A type other than 1, 2 or 3 builds no pages and sets no title. The
 * back button only closes the screen.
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
import com.telvorix.tgf.fragment.FlowFragment;

import java.util.ArrayList;

public class CoinListActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_title;
    public ImageView back;
    private ViewPager viewPager;
    private ArrayList<FlowSearch> flowSearchArrayList = new ArrayList<>();
    /**
     * One FlowFragment per FlowSearch, in the same order, so tab i shows flowSearchArrayList entry
     * i.
     */
    private ArrayList<Fragment> fragments;
    private FragmentPageAdapter mPageAdapter;
    /**
     * Index of the page selected last; it starts at 0, so setup opens the first tab.
     */
    private int currentIndex = 0;
    private int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_list);

        type = getIntent().getIntExtra("type", 1); // type==1 代表是余额明细，type==2代表是分红明细，type==3代表是近期返点

        initView();

    }

    private void initView() {
        TabLayout tabs = (TabLayout) findViewById(R.id.tabs);
        tabs.setTabTextColors(getResources().getColor(R.color.text_color),getResources().getColor(R.color.default_bg));
        tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.default_bg));
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        if (viewPager != null) {
            // Must run before setupWithViewPager, which builds the tabs from the adapter's pages.
            setupViewPager(viewPager);
            // With three pages, a limit of 2 keeps all three fragments alive from any page, so
            // switching tabs never rebuilds one.
            viewPager.setOffscreenPageLimit(2);
        }
        // setupWithViewPager rebuilds the tabs from the adapter, so the labels below must be set
        // after it or they would be replaced.
        tabs.setupWithViewPager(viewPager);
        tv_title = (TextView) findViewById(R.id.tv_title);

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);

        // getTabAt(0) to getTabAt(2) need three tabs, which setupViewPager creates for these three
        // types.
        if (type == 1) {
            tabs.getTabAt(0).setText("全部明细");
            tabs.getTabAt(1).setText("已返明细");
            tabs.getTabAt(2).setText("待返明细");
            tv_title.setText("余额明细");
        } else if(type==2){
            tabs.getTabAt(0).setText("全部明细");
            tabs.getTabAt(1).setText("已返分红");
            tabs.getTabAt(2).setText("待返分红");
            tv_title.setText("分红明细");
        }else if(type==3){
            // For type 3 the tabs also differ by window: tab 1 carries days "7" and tab 2 days
            // "30" from setupViewPager, along with statuses "1" and "-1".
            tabs.getTabAt(0).setText("全部返点");
            tabs.getTabAt(1).setText("7天返点");
            tabs.getTabAt(2).setText("30天返点");
            tv_title.setText("近期返点");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            default:
                break;
        }
    }


    private void setupViewPager(final ViewPager viewPager) {
        fragments = new ArrayList<>();
        if (type == 1) {  // type==1 代表余额明细
            FlowSearch F1 = new FlowSearch();
            F1.setName("全部明细");
            // Statuses "0", "1" and "-1" go with the three tabs in that order; days stays empty
            // for types 1 and 2.
            F1.setType("1");
            F1.setStatus("0");
            F1.setDays("");
            flowSearchArrayList.add(F1);

            FlowSearch F2 = new FlowSearch();
            F2.setName("已返明细");
            F2.setType("1");
            F2.setStatus("1");
            F2.setDays("");
            flowSearchArrayList.add(F2);

            FlowSearch F3 = new FlowSearch();
            F3.setName("未返明细");
            F3.setType("1");
            F3.setStatus("-1");
            F3.setDays("");
            flowSearchArrayList.add(F3);
        } else if (type == 2) { // type==2 代表分红明细
            FlowSearch F1 = new FlowSearch();
            F1.setName("全部明细");
            F1.setType("2");
            F1.setStatus("0");
            F1.setDays("");
            flowSearchArrayList.add(F1);

            FlowSearch F2 = new FlowSearch();
            F2.setName("已返明细");
            F2.setType("2");
            F2.setStatus("1");
            F2.setDays("");
            flowSearchArrayList.add(F2);

            FlowSearch F3 = new FlowSearch();
            F3.setName("未返明细");
            F3.setType("2");
            F3.setStatus("-1");
            F3.setDays("");
            flowSearchArrayList.add(F3);
        }else if (type == 3) { // type==3 代表近期返点
            FlowSearch F1 = new FlowSearch();
            F1.setName("全部明细");
            F1.setType("3");
            F1.setStatus("0");
            // Type 3 sets days on every tab: "0", "7" and "30".
            F1.setDays("0");
            flowSearchArrayList.add(F1);

            FlowSearch F2 = new FlowSearch();
            F2.setName("已返明细");
            F2.setType("3");
            F2.setStatus("1");
            F2.setDays("7");
            flowSearchArrayList.add(F2);

            FlowSearch F3 = new FlowSearch();
            F3.setName("未返明细");
            F3.setType("3");
            F3.setStatus("-1");
            F3.setDays("30");
            flowSearchArrayList.add(F3);
        }

        // Count is 3 for types 1 to 3 and 0 for any other type, in which case the loop adds no
        // fragment.
        int count = flowSearchArrayList.size();

        for (int i = 0; i < count; i++) {
            Bundle data = new Bundle();
            // The Bundle repeats the FlowSearch fields as strings; e.g. for type 3, tab 1 gets
            // type "3", status "1" and days "7".
            data.putString("type", flowSearchArrayList.get(i).getType());
            data.putString("status", flowSearchArrayList.get(i).getStatus());
            data.putString("days", flowSearchArrayList.get(i).getDays());
            FlowFragment newfragment = FlowFragment.getInstance(flowSearchArrayList.get(i), this);
            // Arguments are set before the fragment is added to any FragmentManager, which
            // Fragment requires.
            newfragment.setArguments(data);
            fragments.add(newfragment);
        }

        mPageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), null);
        mPageAdapter.setFragments(fragments);
        viewPager.setAdapter(mPageAdapter);
        viewPager.setCurrentItem(currentIndex);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                // Only records the position; nothing else reacts to page changes.
                currentIndex = pos;
            }

            @Override
            public void onPageScrolled(int current, float rate, int des) {
            }

            @Override
            public void onPageScrollStateChanged(int pos) {
            }
        });
    }
}
