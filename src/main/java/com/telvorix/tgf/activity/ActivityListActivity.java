/*
 * Title-only screen that reuses AgreementActivity's layout and back arrow, with a fixed heading.
 */
package com.telvorix.tgf.activity;

/**
 * 活动管理页：标题栏与返回
 */
public class ActivityListActivity extends AgreementActivity {

    @Override
    protected String titleText() {
        return "活动管理";
    }
}
