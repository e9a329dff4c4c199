/*
 * Title-only screen from AgreementActivity with a fixed, untranslated heading.
 */
package com.telvorix.tgf.activity;

/**
 * 拼团管理页：标题栏与返回
 */
public class GroupListActivity extends AgreementActivity {

    @Override
    protected String titleText() {
        return "拼团管理";
    }
}
