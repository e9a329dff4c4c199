package com.telvorix.tgf.order;

import static org.junit.Assert.assertEquals;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import com.telvorix.tgf.ShopTest;
import com.telvorix.tgf.constant.Constant;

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

    interface Step {
        void run() throws Exception;
    }

    /** Runs the steps with the server out of reach (a dead port), then points the app back at it. */
    static void offline(Step steps) throws Exception {
        String url = Constant.URL, express = Constant.GET_EXPRESS;
        Constant.URL = "http://127.0.0.1:1/api/";
        Constant.GET_EXPRESS = "http://127.0.0.1:1/express?type=";
        try {
            steps.run();
        } finally {
            Constant.URL = url;
            Constant.GET_EXPRESS = express;
        }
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
