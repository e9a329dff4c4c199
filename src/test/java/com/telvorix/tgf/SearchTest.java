/*
 * Tests keyword search on SearchActivity against the test server, with page size 1 so that each
 * scroll to idle asks for exactly one more item. It covers refusing a blank keyword, one page
 * failing while offline and then succeeding, and a new keyword replacing the list.
 */
package com.telvorix.tgf;

import static org.junit.Assert.assertEquals;

import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;

import com.telvorix.tgf.activity.SearchActivity;
import com.telvorix.tgf.constant.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;

/** B3: search by keyword, page by page (a failed page is asked again); a new keyword starts over; an empty one is refused. */
public class SearchTest extends ShopTest {
    @Test
    public void keywordPagesAndNewKeyword() throws Exception {
        // Shared static state; the finally block puts back 10 even if an assertion fails, so later
        // tests see the normal page size.
        Constant.pageSize = 1;
        try {
            SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
            EditText keyword = (EditText) search.findViewById(R.id.et_search);
            final ListView list = (ListView) search.findViewById(R.id.mListView);
            // A whitespace-only keyword counts as empty and only raises a toast.
            keyword.setText("  ");
            search.findViewById(R.id.tv_search).performClick();
            assertEquals("请输入商品名称", toast());
            keyword.setText("tea");
            search.findViewById(R.id.tv_search).performClick();
            waitFor(() -> HomeTest.names(list).equals("[Tea Leaf Salad Kit]"));
            // Offline, the idle scroll asks for page 2 and the loading text appears at once. Once
            // the request fails that text must go away, or the next request could not be made.
            offline(() -> {
                ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
                assertEquals(true, texts(list).contains("加载中..."));
                waitFor(() -> !texts(list).contains("加载中..."));
            });
            ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            // More than two adapter entries while names() lists exactly two goods, so one entry is
            // not a goods row.
            waitFor(() -> list.getAdapter().getCount() > 2);
            assertEquals("[Tea Leaf Salad Kit, Green Tea]", HomeTest.names(list));
            // A new keyword starts from page 1 and replaces the list. The wait passes once no Tea
            // goods remain.
            keyword.setText("rice");
            search.findViewById(R.id.tv_search).performClick();
            waitFor(() -> !HomeTest.names(list).contains("Tea"));
            assertEquals("[Jasmine Rice]", HomeTest.names(list));
            // A keyword with no match leaves an empty list, "[]".
            keyword.setText("durian");
            search.findViewById(R.id.tv_search).performClick();
            waitFor(() -> !HomeTest.names(list).contains("Rice"));
            assertEquals("[]", HomeTest.names(list));
        } finally {
            Constant.pageSize = 10;
        }
    }
}
