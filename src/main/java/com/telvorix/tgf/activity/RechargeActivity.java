/*
 * Reuses AgreementActivity, changing only the title text it supplies.
 */
package com.telvorix.tgf.activity;

/**
 * 充值页：标题栏与返回
 */
public class RechargeActivity extends AgreementActivity {

    @Override
    protected String titleText() {
        return "充值";
    }
}
