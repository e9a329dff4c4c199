package com.telvorix.tgf.activity;

import android.support.v7.app.AppCompatActivity;

import com.telvorix.tgf.constant.Constant;

/**
 * Parent of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * The logged-in user's id, as stored at login ("" when logged out).
     */
    public String getLoginUserId() {
        return Constant.SP.getString("userId", "");
    }
}
