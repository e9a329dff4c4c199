/*
 * Opens the logistics screen from order 5003's shipping button in the status-4 list, building
 * ShippingListActivity from the intent the tap recorded. The number of texts on screen is counted
 * after the first load and must be unchanged after a pull, so a reload replaces the steps rather
 * than adding to them. An offline pull and the back button end the test.
 */
package com.telvorix.tgf.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.telvorix.tgf.R;
import com.telvorix.tgf.activity.OrderListActivity;
import com.telvorix.tgf.activity.ShippingListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** C6: a received order's logistics button shows its tracking steps; a pull reloads them and the spinner stops. */
public class ShippingTest extends OrderSteps {
    @Test
    public void logisticsShowsStepsAndRefreshes() throws Exception {
        login("0911111111", "123456");
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderListActivity.class).putExtra("status", "4")).setup().get();
        waitFor(() -> row(list.getWindow().getDecorView(), "5003") != null);
        row(list.getWindow().getDecorView(), "5003").findViewById(R.id.btnShipping).performClick();
        ShippingListActivity s = Robolectric.buildActivity(ShippingListActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        View root = s.getWindow().getDecorView();
        SwipeRefreshLayout swipe = s.findViewById(R.id.swipe_refresh);
        // Texts are read only once the spinner is off, so the first load has finished before the
        // step is looked for.
        waitFor(() -> !swipe.isRefreshing());
        assertTrue(texts(root).toString(), texts(root).contains("Delivered, signed for by Ko Min"));
        int shown = texts(root).size();
        pull(swipe);
        waitFor(() -> !swipe.isRefreshing());
        assertEquals(shown, texts(root).size());
        pullOffline(swipe);
        s.findViewById(R.id.back).performClick();
        assertTrue(s.isFinishing());
    }
}
