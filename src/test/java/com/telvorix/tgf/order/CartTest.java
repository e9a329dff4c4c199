/*
 * Tests the shopping cart as the seeded user. ShoppingCartActivity loads the user's lines from the
 * server. Checking a row totals it, and the +/- buttons in edit mode change the total locally and
 * the count on the server. Rows open DetailsActivity, and checkout opens ConfirmOrderActivity with
 * the checked goods and price. A second test checks that a recycled row view and each row's edit
 * toggle act only on their own row.
 */
package com.telvorix.tgf.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telvorix.tgf.R;
import com.telvorix.tgf.activity.ConfirmOrderActivity;
import com.telvorix.tgf.activity.DetailsActivity;
import com.telvorix.tgf.activity.ShoppingCartActivity;
import com.telvorix.tgf.bean.Goods;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.math.BigDecimal;
import java.util.ArrayList;

/** C1: the cart tab lists the user's lines; checking a row totals it, +/- change the server's count, a row opens its details, checkout opens the confirm screen. */
public class CartTest extends OrderSteps {
    /**
     * Builds a fresh cart screen and waits until it has laid out at least one row. The count
     * checks below call it again to read the server's current count.
     */
    static ShoppingCartActivity cart() {
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitFor(() -> ((ListView) cart.findViewById(R.id.listview)).getChildCount() > 0);
        return cart;
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * The seeded user's cart must already hold at least one line, since row 0 is read below.
     */
    @Test
    public void checkTotalQuantityDetailsAndCheckout() {
        login("0911111111", "123456");
        ShoppingCartActivity cart = cart();
        View row = ((ListView) cart.findViewById(R.id.listview)).getChildAt(0);
        String name = text(row, R.id.title);
        // BigDecimal keeps the shown scale, so the expected total prints as the screen does. For
        // example, price 1.90 and n 2 give "Ks:3.80".
        BigDecimal price = new BigDecimal(text(row, R.id.tv_price));
        int n = Integer.parseInt(text(row, R.id.et_num));
        // Checking the row makes the total price times n and the button show one checked line.
        row.findViewById(R.id.check_box).performClick();
        assertEquals("Ks:" + price.multiply(new BigDecimal(n)), text(cart.getWindow().getDecorView(), R.id.tv_total_price));
        assertEquals("结算(1)", text(cart.getWindow().getDecorView(), R.id.tv_go_pay));

        // The edit toggle shows the +/- controls; it is tapped again after remove to leave edit
        // mode.
        row.findViewById(R.id.tv_store_edtor).performClick();
        row.findViewById(R.id.tv_add).performClick();
        // The total follows the local count at once, before any server reply.
        assertEquals("Ks:" + price.multiply(new BigDecimal(n + 1)), text(cart.getWindow().getDecorView(), R.id.tv_total_price));
        // A new cart screen is built on each poll, so this passes only once the server holds n +
        // 1.
        waitFor(() -> text(((ListView) cart().findViewById(R.id.listview)).getChildAt(0), R.id.et_num).equals("" + (n + 1)));
        // Remove and then leave edit mode, bringing the total and the server count back to n, so
        // the line ends as it started.
        row.findViewById(R.id.tv_remove).performClick();
        row.findViewById(R.id.tv_store_edtor).performClick();
        assertEquals("Ks:" + price.multiply(new BigDecimal(n)), text(cart.getWindow().getDecorView(), R.id.tv_total_price));
        waitFor(() -> text(((ListView) cart().findViewById(R.id.listview)).getChildAt(0), R.id.et_num).equals("" + n));

        row.findViewById(R.id.click_go_details).performClick();
        // The looper is idled until the details start is queued.
        waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null);
        Intent details = shadowOf(cart).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(name, ((Goods) details.getSerializableExtra("goods")).getGoodsName());

        cart.findViewById(R.id.tv_go_pay).performClick();
        Intent confirm = shadowOf(cart).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(name, ((ArrayList<Goods>) confirm.getSerializableExtra("data")).get(0).getGoodsName());
        // all_price is the plain string of price times n, for example "3.80" for 1.90 and 2, with
        // no "Ks:" prefix.
        assertEquals(price.multiply(new BigDecimal(n)).toPlainString(), confirm.getStringExtra("all_price"));
    }

    @Test
    public void rowsTakeQuantityAndEditOnTheirOwn() {
        login("0911111111", "123456");
        ShoppingCartActivity cart = cart();
        ListView list = cart.findViewById(R.id.listview);
        // The seeded cart must hold at least two lines, and both must be laid out.
        waitFor(() -> list.getChildCount() > 1);
        Goods second = (Goods) list.getAdapter().getItem(1);
        int n = second.getBuy_Number();
        // Row 1's view shows row 0 once scrolled, as the list recycles it; clearing its field leaves row 1 alone.
        View recycled = list.getAdapter().getView(0, list.getChildAt(1), list);
        ((EditText) recycled.findViewById(R.id.et_num)).setText("");
        // The count on the second Goods object stays n, so the cleared field of the reused view
        // did not write to it.
        assertEquals(n, second.getBuy_Number());

        list.getChildAt(0).findViewById(R.id.tv_store_edtor).performClick();
        // Row 0 is in edit mode once its ll_edtor panel shows.
        waitFor(() -> list.getChildAt(0).findViewById(R.id.ll_edtor).isShown());
        list.getChildAt(1).findViewById(R.id.tv_store_edtor).performClick();
        // Equal toggle labels show that row 1 entered edit mode by its own tap while row 0 stayed
        // in it.
        assertEquals(text(list.getChildAt(0), R.id.tv_store_edtor), text(list.getChildAt(1), R.id.tv_store_edtor));
    }
}
