/*
 * A member first confirms and pays for an order through ConfirmOrderTest, so at least one order
 * awaits approval. The manager then loads OrderManageListActivity, approves two rows by tapping
 * and approves the rest with the approve-all control. A pull checks what is left, and an offline
 * pull and the back button end the test. The tall screen qualifier makes the ListView lay out
 * enough rows as children for getChildAt to reach them.
 */
package com.telvorix.tgf.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telvorix.tgf.R;
import com.telvorix.tgf.activity.OrderManageListActivity;
import com.telvorix.tgf.constant.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** C7: the manager sees orders awaiting approval with member and goods, approves two at once, then all; a pull shows none left. */
@Config(qualifiers = "w360dp-h3000dp")
public class OrderApprovalTest extends OrderSteps {
    @Test
    public void approveTwoThenAll() throws Exception {
        login("0933333333", "345678");
        ConfirmOrderTest.pay(ConfirmOrderTest.confirm("1091", "109", "1.90", 1), "246810");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        OrderManageListActivity m = Robolectric.buildActivity(OrderManageListActivity.class).setup().get();
        SwipeRefreshLayout swipe = m.findViewById(R.id.swipe_refresh);
        ListView list = m.findViewById(R.id.mListView);
        // Three conditions must hold together: the refresh has finished, the adapter holds more
        // than three orders, and at least two rows are laid out, since the taps below use children
        // 0 and 1.
        waitFor(() -> !swipe.isRefreshing() && list.getAdapter().getCount() > 3 && list.getChildCount() > 1);
        assertTrue(texts(list).toString(), texts(list).contains("Toothpaste") && texts(list).contains("会员：0922222222"));
        // The count is kept so the wait below can expect exactly two fewer orders once both
        // approvals are handled.
        int before = list.getAdapter().getCount();
        // Both ids are read before any tap, because after a removal the remaining children shift
        // and indexes 0 and 1 would name other orders.
        String first = ((TextView) list.getChildAt(0).findViewById(R.id.order_id)).getText().toString();
        String second = ((TextView) list.getChildAt(1).findViewById(R.id.order_id)).getText().toString();
        // One request at a time: the first reply is handled first, after both taps.
        ExecutorService pool = Constant.HTTPCLIENT.getThreadPool();
        Constant.HTTPCLIENT.setThreadPool(Executors.newSingleThreadExecutor());
        list.getChildAt(0).findViewById(R.id.btnConfirm).performClick();
        list.getChildAt(1).findViewById(R.id.btnConfirm).performClick();
        // The wait needs both removals counted and the first order's row gone; the original pool
        // is restored only after that.
        waitFor(() -> list.getAdapter().getCount() == before - 2 && row(list, first) == null);
        Constant.HTTPCLIENT.setThreadPool(pool);
        assertNull(row(list, second));
        assertEquals("审核通过", toast());
        m.findViewById(R.id.tv_confirmAll).performClick();
        waitFor(() -> toast().equals("全部审核通过"));
        pull(swipe);
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(1, list.getAdapter().getCount());
        // The offline pull checks the network-error path on this same screen before the back
        // button must finish it.
        pullOffline(swipe);
        m.findViewById(R.id.back).performClick();
        assertTrue(m.isFinishing());
    }
}
