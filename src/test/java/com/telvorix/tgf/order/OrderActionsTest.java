/*
 * Opens OrderListActivity with status "-1" to act on orders. act finds a row by order id, taps one
 * of its buttons and waits for the given toast. It then builds a second list and reads that row's
 * status text. The test logs in as each of two users before acting on that user's order.
 */
package com.telvorix.tgf.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.telvorix.tgf.R;
import com.telvorix.tgf.activity.OrderListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** C4: the buyer cancels an order and confirms receipt of a shipped one; a reload shows the server kept both. */
public class OrderActionsTest extends OrderSteps {
    /**
     * Builds and sets up a new activity on each call and returns its decor view, which row and
     * texts search through.
     */
    static View orders() {
        return Robolectric.buildActivity(OrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderListActivity.class).putExtra("status", "-1")).setup().get().getWindow().getDecorView();
    }

    static void act(String orderId, int button, String toast, String status) {
        View list = orders();
        waitFor(() -> row(list, orderId) != null);
        row(list, orderId).findViewById(button).performClick();
        waitFor(() -> toast().equals(toast));
        // The status is read from a second, newly built list rather than the tapped one, so it
        // must come from a fresh load.
        View again = orders();
        waitFor(() -> row(again, orderId) != null);
        assertEquals(status, ((android.widget.TextView) row(again, orderId).findViewById(R.id.status)).getText().toString());
    }

    @Test
    public void cancelAndConfirmReceipt() {
        login("0922222222", "234567");
        act("5005", R.id.btnCancelOrder, "订单已取消", "已取消");
        login("0911111111", "123456");
        act("5001", R.id.btnGet, "已确认收货", "已收货");
    }
}
