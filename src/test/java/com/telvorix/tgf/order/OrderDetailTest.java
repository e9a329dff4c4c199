/*
 * Follows navigation from the completed-orders list (status "4") to OrderDetailActivity and on to
 * DetailsActivity. A tap only records the next intent in Robolectric's shadow, so each following
 * screen is built by hand from that recorded intent. The detail's texts must include the order id,
 * its status, a person name and the goods name. The goods screen must show that name again.
 */
package com.telvorix.tgf.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.telvorix.tgf.R;
import com.telvorix.tgf.activity.DetailsActivity;
import com.telvorix.tgf.activity.OrderDetailActivity;
import com.telvorix.tgf.activity.OrderListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** C5: an order's thumbnails open its detail; a goods row there opens that goods' details. */
public class OrderDetailTest extends OrderSteps {
    @Test
    public void detailShowsOrderAndGoodsRowOpensDetails() {
        login("0911111111", "123456");
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderListActivity.class).putExtra("status", "4")).setup().get();
        waitFor(() -> row(list.getWindow().getDecorView(), "5003") != null);
        row(list.getWindow().getDecorView(), "5003").findViewById(R.id.id_gallery).performClick();
        // getNextStartedActivity takes the intent off the queue, so it is read once here and
        // reused to build the detail screen.
        Intent next = shadowOf(list).getNextStartedActivity();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, next).setup().get();
        assertTrue(texts(detail.getWindow().getDecorView()).toString(), texts(detail.getWindow().getDecorView())
                .containsAll(Arrays.asList("5003", "已收货", "Ko Min", "Thanaka Cream")));

        ListView goods = detail.findViewById(R.id.listView);
        goods.performItemClick(goods.getChildAt(0), 0, 0);
        // The goods screen may be started only after some delay, so this polls with peek, which
        // leaves the intent queued for the get on the next line.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), open.getComponent().getClassName());
        DetailsActivity d = Robolectric.buildActivity(DetailsActivity.class, open).setup().get();
        View root = d.getWindow().getDecorView();
        assertTrue(texts(root).toString(), texts(root).contains("Thanaka Cream"));
    }
}
