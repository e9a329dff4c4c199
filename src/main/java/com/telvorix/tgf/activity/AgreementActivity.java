package com.telvorix.tgf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telvorix.tgf.R;
import com.telvorix.tgf.constant.Constant;

/**
 * 用户协议页：标题栏与返回
 */
public class AgreementActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_only);
        ((TextView) findViewById(R.id.tv_title)).setText(Constant.LANGUAGE_SP.getString("user_agreement", "用户协议"));
        findViewById(R.id.back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
