// Stand-in for com.jude.rollviewpager.hintview.ShapeHintView (RollViewPager library): a row of dots, the current page's dot drawn in focus.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jude.rollviewpager.HintView;

public abstract class ShapeHintView extends LinearLayout implements HintView {
    private final int size;

    public ShapeHintView(Context context, int size) {
        super(context);
        this.size = size;
        setOrientation(HORIZONTAL);
    }

    public abstract Drawable makeFocusDrawable();

    public abstract Drawable makeNormalDrawable();

    @Override
    public void initView(int length) {
        removeAllViews();
        for (int i = 0; i < length; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setScaleType(ImageView.ScaleType.FIT_XY);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 3, 0, size / 3, 0);
            addView(dot, lp);
        }
    }

    @Override
    public void setCurrent(int current) {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(i == current ? makeFocusDrawable() : makeNormalDrawable());
        }
    }
}
