/*
 * Logs in and checks two order screens. The first is OrderListTabActivity with status "-1", whose
 * first four tab titles and rows for orders 5004 and 5003 are checked. The second is an
 * OrderListActivity with status "4", held by its controller and first set up while offline, so its
 * first load ends with the network toast. A second list from the same intent is then run through
 * its whole lifecycle. Only afterwards is the first list pulled and required to load.
 */
package com.telvorix.tgf.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.telvorix.tgf.R;
import com.telvorix.tgf.activity.OrderListActivity;
import com.telvorix.tgf.activity.OrderListTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/** C3: "see all" opens the status tabs with every order; a single-status list shows only its orders. */
@Config(qualifiers = "w360dp-h3000dp")
public class OrderListTest extends OrderSteps {
    @Test
    public void tabsListAllOrdersAndOneStatusFilters() throws Exception {
        login("0911111111", "123456");
        OrderListTabActivity tabs = Robolectric.buildActivity(OrderListTabActivity.class,
                new Intent().putExtra("status", "-1")).setup().get();
        TabLayout bar = tabs.findViewById(R.id.tabs);
        assertEquals("全部订单 待发货 待收货 完成", bar.getTabAt(0).getText() + " " + bar.getTabAt(1).getText()
                + " " + bar.getTabAt(2).getText() + " " + bar.getTabAt(3).getText());
        View all = tabs.getWindow().getDecorView();
        // Both ids are awaited because the all-orders list holds orders of every status, including
        // the cancelled 5004.
        waitFor(() -> row(all, "5004") != null && row(all, "5003") != null);
        assertTrue(texts(row(all, "5004")).contains("已取消"));

        ActivityController<OrderListActivity> done = Robolectric.buildActivity(OrderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class).putExtra("status", "4"));
        offline(() -> {
            // setup runs inside offline, so the list's first request is made with the server out
            // of reach; find takes the first SwipeRefreshLayout in the tree.
            SwipeRefreshLayout swipe = find(done.setup().get().getWindow().getDecorView(), SwipeRefreshLayout.class).get(0);
            waitFor(() -> !swipe.isRefreshing());
            assertEquals("Oops, network broken", toast());
        });
        // Another list opened and closed meanwhile leaves this one working once it is pulled.
        Robolectric.buildActivity(OrderListActivity.class, done.get().getIntent()).setup().pause().stop().destroy();
        View root = done.get().getWindow().getDecorView();
        pull(find(root, SwipeRefreshLayout.class).get(0));
        waitFor(() -> row(root, "5003") != null);
        assertTrue(texts(row(root, "5003")).containsAll(Arrays.asList("已收货", "11.00")));
        // Order 5004 was listed under all orders but must not appear in the status-4 list.
        assertNull(row(root, "5004"));
    }
}
