/*
 * Decides once per gesture whether a drag is horizontal; from then until the next ACTION_DOWN it
 * declines to intercept, so a sideways swipe that drifts vertically still stays with the child.
 */
package com.telvorix.tgf.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * SwipeRefreshLayout that leaves horizontal drags (banner, pager) to its children and takes only
 * vertical ones for pull-to-refresh.
 */
public class SlidingSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private float startX, startY;
    private boolean horizontal;

    public SlidingSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Cleared on each new touch so the previous gesture's choice does not carry over.
                horizontal = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - startX);
                // A move counts as horizontal only once it passes the touch slop and its x
                // distance beats its y distance; a drag of 20 right and 5 down with slop 16
                // qualifies.
                if (horizontal || (dx > touchSlop && dx > Math.abs(ev.getY() - startY))) {
                    horizontal = true;
                    return false;
                }
                break;
        }
        // Undecided and vertical moves go to the refresh layout's own handling.
        return super.onInterceptTouchEvent(ev);
    }
}
