package com.telvorix.tgf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * LoadMoreListView for section lists. Its adapters say per row whether a section header is
 * pinned over the top (state 0 none, 1 shown, 2 pushed up by the next section) and fill it.
 */
public class HeadListView extends LoadMoreListView {

    public interface HeaderAdapter {
        int getHeaderState(int position);

        void configureHeader(View header, int position, int alpha);
    }

    public HeadListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
