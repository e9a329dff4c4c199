/*
 * Builds a title-only screen: onCreate inflates the shared layout, puts titleText() into the
 * heading and makes the back arrow finish. A subclass only overrides titleText.
 */
package com.telvorix.tgf.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telvorix.tgf.R;
import com.telvorix.tgf.constant.Constant;

/**
 * 用户协议页：标题栏与返回（其他只有标题的页面也由此而来）
 */
public class AgreementActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_title_only);
        ((TextView) findViewById(R.id.tv_title)).setText(titleText());
        findViewById(R.id.back).setOnClickListener(this);
    }

    /** The title bar's text; the other title-only screens give theirs. */
    protected String titleText() {
        // The Chinese text is used when the language store has no user_agreement entry.
        return Constant.LANGUAGE_SP.getString("user_agreement", "用户协议");
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
