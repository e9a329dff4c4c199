// Stand-in for com.zhy.autolayout.AutoLayoutActivity (AutoLayout library): an AppCompatActivity; layouts here are in dp, so nothing is swapped or scaled.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
