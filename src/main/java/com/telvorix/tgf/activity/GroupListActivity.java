package com.telvorix.tgf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telvorix.tgf.R;

/**
 * 拼团管理页：标题栏与返回
 */
public class GroupListActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_only);
        ((TextView) findViewById(R.id.tv_title)).setText("拼团管理");
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
