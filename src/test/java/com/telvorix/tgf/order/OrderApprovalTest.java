package com.telvorix.tgf.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;

import com.telvorix.tgf.R;
import com.telvorix.tgf.activity.OrderManageListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** C7: the manager sees orders awaiting approval with member and goods, approves one, then all; a pull shows none left. */
public class OrderApprovalTest extends OrderSteps {
    @Test
    public void approveOneThenAll() throws Exception {
        login("0933333333", "345678");
        OrderManageListActivity m = Robolectric.buildActivity(OrderManageListActivity.class).setup().get();
        SwipeRefreshLayout swipe = m.findViewById(R.id.swipe_refresh);
        ListView list = m.findViewById(R.id.mListView);
        waitFor(() -> !swipe.isRefreshing() && list.getChildCount() > 1);
        assertTrue(texts(list).toString(), texts(list).contains("Toothpaste") && texts(list).contains("会员：0922222222"));
        int before = list.getAdapter().getCount();
        list.getChildAt(0).findViewById(R.id.btnConfirm).performClick();
        waitFor(() -> toast().equals("审核通过"));
        assertEquals(before - 1, list.getAdapter().getCount());
        m.findViewById(R.id.tv_confirmAll).performClick();
        waitFor(() -> toast().equals("全部审核通过"));
        pull(swipe);
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(1, list.getAdapter().getCount());
        m.findViewById(R.id.back).performClick();
        assertTrue(m.isFinishing());
    }
}
