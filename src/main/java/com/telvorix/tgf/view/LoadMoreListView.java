package com.telvorix.tgf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.telvorix.tgf.constant.Constant;

/**
 * ListView that asks its OnLoadMoreListener for the next page when the user scrolls to the
 * footer. updateLoadMoreViewText(count) ends the load; a page of 0 rows shows "no more" and stops
 * loading until onLoadMoreComplete.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {
    private OnLoadMoreListener onLoadMoreListener;
    private TextView footer;
    private boolean loading, noMore;
    private int scrollState = SCROLL_STATE_IDLE;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        footer.setPadding(0, pad, 0, pad);
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /** Ends a load and shows "load more". */
    public void onLoadMoreComplete() {
        updateLoadMoreViewText(-1);
    }

    /** Ends a load; count is the number of rows it brought, 0 meaning there are no more. */
    public void updateLoadMoreViewText(int count) {
        loading = false;
        noMore = count == 0;
        footer.setText(!noMore ? "加载更多" : Constant.LANGUAGE_SP == null ? "没有更多了"
                : Constant.LANGUAGE_SP.getString("no_more", "没有更多了"));
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
        loadIfAtEnd();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollState != SCROLL_STATE_IDLE) {
            loadIfAtEnd();
        }
    }

    private void loadIfAtEnd() {
        int count = getCount();
        if (onLoadMoreListener == null || loading || noMore || count <= getHeaderViewsCount() + getFooterViewsCount()
                || getLastVisiblePosition() < count - 1) {
            return;
        }
        loading = true;
        footer.setText("加载中...");
        onLoadMoreListener.onLoadMore();
    }
}
