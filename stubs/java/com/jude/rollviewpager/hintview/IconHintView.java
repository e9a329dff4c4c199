// Stand-in for com.jude.rollviewpager.hintview.IconHintView (RollViewPager library): dots drawn with two drawables.
package com.jude.rollviewpager.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class IconHintView extends ShapeHintView {
    private final int focusResId;
    private final int normalResId;

    public IconHintView(Context context, int focusResId, int normalResId, int size) {
        super(context, size);
        this.focusResId = focusResId;
        this.normalResId = normalResId;
    }

    @Override
    public Drawable makeFocusDrawable() {
        return getContext().getResources().getDrawable(focusResId);
    }

    @Override
    public Drawable makeNormalDrawable() {
        return getContext().getResources().getDrawable(normalResId);
    }
}
