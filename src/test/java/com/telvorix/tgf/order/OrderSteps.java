package com.telvorix.tgf.order;

import static org.junit.Assert.assertEquals;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import com.telvorix.tgf.ShopTest;

/** Steps shared by the cart and order tests. */
abstract class OrderSteps extends ShopTest {
    /** The shown list row under root whose texts include text, or null. */
    static View row(View root, String text) {
        for (ListView l : find(root, ListView.class)) {
            for (int i = 0; i < l.getChildCount(); i++) {
                if (texts(l.getChildAt(i)).contains(text)) {
                    return l.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** A pull while the server is out of reach: the spinner stops and the network error shows. */
    static void pullOffline(SwipeRefreshLayout swipe) throws Exception {
        offline(() -> {
            pull(swipe);
            waitFor(() -> !swipe.isRefreshing());
            assertEquals("Oops, network broken", toast());
        });
    }

    /** A user's pull: the spinner shows and the screen's refresh listener runs. */
    static void pull(SwipeRefreshLayout swipe) throws Exception {
        java.lang.reflect.Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(swipe)).onRefresh();
    }
}
