package com.telvorix.tgf.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;

/**
 * LoadMoreListView that keeps a section header (setHeaderView) pinned over its top row when its
 * adapter is a HeaderAdapter. Header state 0 hides it, 1 shows it, 2 shows it pushed up by the
 * next section's first row. The adapter's SectionIndexer methods are never asked.
 */
public class HeadListView extends LoadMoreListView {
    private static final int MAX_ALPHA = 255;
    private HeaderAdapter headerAdapter;
    private View header;

    public interface HeaderAdapter {
        int getHeaderState(int position);

        void configureHeader(View header, int position, int alpha);
    }

    public HeadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderView(View header) {
        this.header = header;
        if (header != null) {
            setFadingEdgeLength(0);
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        headerAdapter = adapter instanceof HeaderAdapter ? (HeaderAdapter) adapter : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (header != null) {
            header.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int position = getFirstVisiblePosition() - getHeaderViewsCount();
        if (header == null || headerAdapter == null || position < 0
                || position >= ((ListAdapter) headerAdapter).getCount()) {
            return;
        }
        int state = headerAdapter.getHeaderState(position);
        if (state == 0) {
            return;
        }
        int height = header.getMeasuredHeight();
        int y = 0, alpha = MAX_ALPHA;
        View first = getChildAt(0);
        if (state == 2 && first != null && first.getBottom() < height) {
            y = first.getBottom() - height;
            alpha = MAX_ALPHA * (height + y) / height;
        }
        headerAdapter.configureHeader(header, position, alpha);
        header.layout(0, y, header.getMeasuredWidth(), height + y);
        drawChild(canvas, header, getDrawingTime());
    }
}
