/*
 * Hosts one OrderFragment in the container, without tabs. The caller's "status" extra goes into a
 * FlowSearch that is handed to OrderFragment.getInstance. If the extra is absent, getStringExtra
 * gives null and that null is passed on as the status. Back finishes.
 */
package com.telvorix.tgf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvorix.tgf.R;
import com.telvorix.tgf.bean.FlowSearch;
import com.telvorix.tgf.fragment.OrderFragment;

/**
 * 我的订单: one order list filtered by the "status" extra.
 */
public class OrderListActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_title;
    private ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("我的订单");
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);

        FlowSearch flowSearch = new FlowSearch();
        flowSearch.setStatus(getIntent().getStringExtra("status"));
        // Days stays empty here, unlike the "0", "7" and "30" used by the tabbed screen's type 1.
        flowSearch.setDays("");
        // Must come from getInstance, which gives the fragment its status and days.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, OrderFragment.getInstance(flowSearch, this))
                .commit();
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
