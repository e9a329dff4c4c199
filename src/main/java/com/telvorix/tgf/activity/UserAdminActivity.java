/*
 * Account settings menu. Each row opens an edit screen with a "status" extra that selects what is
 * edited. In UserUpdateActivity, "1" is nickname and "2" is gender. In PasswordResetActivity, "1"
 * is the login password and "2" is the pay password. The same codes mean different things for each
 * target.
 */
package com.telvorix.tgf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.telvorix.tgf.R;
import com.telvorix.tgf.constant.Constant;

/**
 * 账户管理：昵称、性别、登录密码、支付密码
 */
public class UserAdminActivity extends BaseActivity implements View.OnClickListener {
    private TextView tv_title, nickname_item, gender_item, login_password_item, pay_password_item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_admin);
        tv_title = (TextView) findViewById(R.id.tv_title);
        nickname_item = (TextView) findViewById(R.id.nickname_item);
        gender_item = (TextView) findViewById(R.id.gender_item);
        login_password_item = (TextView) findViewById(R.id.login_password_item);
        pay_password_item = (TextView) findViewById(R.id.pay_password_item);
        findViewById(R.id.back).setOnClickListener(this);
        nickname_item.setOnClickListener(this);
        gender_item.setOnClickListener(this);
        login_password_item.setOnClickListener(this);
        pay_password_item.setOnClickListener(this);
        setText();
    }

    @Override
    public void onClick(View v) {
        // One Intent is built per click, and each branch gives it a target with setClass. The back
        // branch only finishes and never uses it.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.nickname_item:
                intent.putExtra("status", "1");
                startActivity(intent.setClass(this, UserUpdateActivity.class));
                break;
            case R.id.gender_item:
                intent.putExtra("status", "2");
                startActivity(intent.setClass(this, UserUpdateActivity.class));
                break;
            case R.id.login_password_item:
                intent.putExtra("status", "1");
                startActivity(intent.setClass(this, PasswordResetActivity.class));
                break;
            case R.id.pay_password_item:
                intent.putExtra("status", "2");
                startActivity(intent.setClass(this, PasswordResetActivity.class));
                break;
        }
    }

    /**
     * The first three labels come from the language store with Chinese fallbacks. The two password
     * labels are fixed Chinese text.
     */
    private void setText() {
        tv_title.setText(Constant.LANGUAGE_SP.getString("account", "账户管理"));
        nickname_item.setText(Constant.LANGUAGE_SP.getString("nickname", "昵称"));
        gender_item.setText(Constant.LANGUAGE_SP.getString("gender", "性别"));
        login_password_item.setText("修改密码");
        pay_password_item.setText("修改支付密码");
    }
}
