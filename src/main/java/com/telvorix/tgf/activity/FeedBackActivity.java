/*
 * Title-only screen headed by the language store's feedback entry, with a Chinese fallback.
 */
package com.telvorix.tgf.activity;

import com.telvorix.tgf.constant.Constant;

/**
 * 意见反馈页：标题栏与返回
 */
public class FeedBackActivity extends AgreementActivity {

    @Override
    protected String titleText() {
        return Constant.LANGUAGE_SP.getString("feedback", "意见反馈");
    }
}
