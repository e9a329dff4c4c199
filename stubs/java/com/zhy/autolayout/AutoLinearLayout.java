// Stand-in for com.zhy.autolayout.AutoLinearLayout (AutoLayout library): a plain LinearLayout for XML inflation.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
