// Stand-in for com.zhy.autolayout.utils.AutoUtils (AutoLayout library).
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {

    // The library scales sizes given in design pixels; this app's layouts are in dp, so there is nothing to scale.
    public static void autoSize(View view) {
    }
}
