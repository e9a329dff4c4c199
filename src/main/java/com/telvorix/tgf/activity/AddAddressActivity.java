package com.telvorix.tgf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telvorix.tgf.R;

/**
 * New address: the edit form of AlertAddressActivity started with an empty address, so the save
 * carries no deliveryId; there is nothing to delete yet.
 */
public class AddAddressActivity extends AlertAddressActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("BUNDLE", new Bundle());
        super.onCreate(savedInstanceState);
        tv_alert_address.setText("添加收货地址");
        btn_del.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_city)).setText("所在城市");
    }
}
