/*
 * Tests buying through ConfirmOrderActivity as DetailsActivity's buy-now opens it. confirm()
 * builds the screen from a Goods and a price and waits for the balance and address from the
 * server. pay() taps pay and types into the password popup. The first test pays as the seeded user
 * and follows the order into the order list, the flow list and a reloaded balance. The second, for
 * a new user, covers a short balance, setting a missing pay password through PasswordResetActivity
 * and a wrong pay password. The third covers requests failing while offline. The static shown
 * holds the last confirm controller so a test can stop and restart that screen.
 */
package com.telvorix.tgf.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telvorix.tgf.R;
import com.telvorix.tgf.activity.CoinListActivity;
import com.telvorix.tgf.activity.ConfirmOrderActivity;
import com.telvorix.tgf.activity.OrderListActivity;
import com.telvorix.tgf.activity.PasswordResetActivity;
import com.telvorix.tgf.bean.Goods;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** C2: buy-now through the confirm screen: balance, pay password, order, then the list, the flow and the balance show it. */
public class ConfirmOrderTest extends OrderSteps {
    /** The controller of the screen that confirm opened last. */
    static ActivityController<ConfirmOrderActivity> shown;

    /** The confirm screen as DetailsActivity's buy-now opens it, once balance and address are in. */
    static ConfirmOrderActivity confirm(String attrId, String goodsId, String price, int n) {
        // The goods carry the same value as user price and attribute price, and empty attribute
        // and image strings, as the screen needs for the row it shows.
        Goods g = new Goods();
        g.setAttrId(attrId);
        g.setGoodsId(goodsId);
        g.setGoodsName("Goods " + goodsId);
        g.setUserPrice(price);
        g.setAttrPric(price);
        g.setAttrValue("");
        g.setCover("");
        g.setGoodsThumb("");
        g.setBuy_Number(n);
        // all_price is float arithmetic turned into a string. For example, "1.90" and 2 give
        // "3.8".
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class)
                .putExtra("goods", g).putExtra("all_price", Float.parseFloat(price) * n + "");
        // Kept in shown before get(), so the caller can drive the lifecycle of this exact screen
        // later.
        shown = Robolectric.buildActivity(ConfirmOrderActivity.class, i).setup();
        ConfirmOrderActivity c = shown.get();
        // The balance reads "0.00" until the server replies and tv_name fills once the address
        // arrives. A user whose real balance is 0.00 would make this wait time out.
        waitFor(() -> !balance(c).equals("0.00") && ((TextView) c.findViewById(R.id.tv_name)).length() > 0);
        return c;
    }

    /**
     * Reads the balance as the screen shows it, for example "100.00" style with two decimals.
     */
    static String balance(ConfirmOrderActivity c) {
        return ((TextView) c.findViewById(R.id.tv_total_coin)).getText().toString();
    }

    /**
     * Typing the password into the popup is the last step. Callers then wait for the dialog or
     * toast that follows.
     */
    static void pay(ConfirmOrderActivity c, String payPassword) {
        c.findViewById(R.id.tv_go_to_pay).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) p.getContentView().findViewById(R.id.et_password)).setText(payPassword);
    }

    @Test
    public void orderTakesPriceFromBalanceAndIsListedAndRecorded() {
        login("0911111111", "123456");
        ConfirmOrderActivity c = confirm("1091", "109", "1.90", 2);
        // Read before paying, to compare with the reloaded balance at the end.
        double before = Double.parseDouble(balance(c));
        // The address line joins region, city and street with no separator between them.
        assertEquals("收货地址：Yangon RegionYangonNo. 12, Pyay Road", ((TextView) c.findViewById(R.id.tv_address)).getText().toString());
        // The seeded user's pay password. The order total is 1.90 times 2, which is 3.80.
        pay(c, "135790");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The success dialog's view_order button starts OrderListActivity. That intent is then
        // used to build the list.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_order).performClick();
        Intent next = shadowOf(c).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());

        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, next).setup().get();
        waitFor(() -> row(list.getWindow().getDecorView(), "待确认") != null);
        View first = find(list.getWindow().getDecorView(), android.widget.ListView.class).get(0).getChildAt(0);
        // The newest order comes first, still unconfirmed, with the 3.80 total.
        assertTrue(texts(first).toString(), texts(first).containsAll(java.util.Arrays.asList("待确认", "3.80")));
        // The order id links the order to its flow, whose remark is "Order " plus the id.
        String orderId = ((TextView) first.findViewById(R.id.order_id)).getText().toString();

        CoinListActivity flows = Robolectric.buildActivity(CoinListActivity.class).setup().get();
        waitFor(() -> row(flows.getWindow().getDecorView(), "备注：Order " + orderId) != null);
        assertTrue(texts(row(flows.getWindow().getDecorView(), "备注：Order " + orderId)).contains("消费：3.80"));
        // A new confirm screen reloads the balance from the server. It must be 3.80 lower, within
        // 0.001 for double rounding.
        assertEquals(before - 3.80, Double.parseDouble(balance(confirm("1091", "109", "1.90", 1))), 0.001);
    }

    @Test
    public void shortBalanceNoPayPasswordAndWrongPayPasswordStop() {
        // A new user has no pay password and only the welcome credit.
        register("abcdef");
        // 45.00 times 3 is 135.00, more than that credit. The tap is refused with a toast and the
        // button stays usable.
        View button = confirm("1071", "107", "45.00", 3).findViewById(R.id.tv_go_to_pay);
        button.performClick();
        assertEquals("余额不足,请充值", toast());
        assertTrue(button.isEnabled());
        ConfirmOrderActivity c = confirm("1091", "109", "1.90", 1);
        ActivityController<ConfirmOrderActivity> controller = shown;
        // Drops starts queued earlier, so the next intent seen is the one the pay tap makes.
        shadowOf(c).clearNextStartedActivities();
        c.findViewById(R.id.tv_go_to_pay).performClick();
        waitFor(() -> shadowOf(c).peekNextStartedActivity() != null);
        Intent reset = shadowOf(c).getNextStartedActivity();
        assertEquals(PasswordResetActivity.class.getName(), reset.getComponent().getClassName());
        // status "3" is the mode the confirm screen asks of PasswordResetActivity when the user
        // has no pay password.
        assertEquals("3", reset.getStringExtra("status"));
        // The confirm screen is paused and stopped while the reset screen is in front, then
        // restarted and resumed as on a device. Its pay button must be usable afterwards.
        controller.pause().stop();
        PasswordResetActivity set = Robolectric.buildActivity(PasswordResetActivity.class, reset).setup().get();
        type(set, R.id.password, "246813");
        type(set, R.id.password_again, "246813");
        set.findViewById(R.id.confirm).performClick();
        waitFor(() -> set.isFinishing());
        controller.restart().resume();
        assertTrue(c.findViewById(R.id.tv_go_to_pay).isEnabled());

        pay(c, "111111");
        // toast() returns the latest toast, which may still be an older one, so the test polls
        // until the wrong password message is shown.
        waitFor(() -> toast().equals("支付密码错误"));
        // The popup is dismissed by hand; the pay button must be enabled again afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        assertTrue(c.findViewById(R.id.tv_go_to_pay).isEnabled());
    }

    @Test
    public void failedRequestsLeavePayAndAddressToTheUser() throws Exception {
        login("0911111111", "123456");
        ConfirmOrderActivity c = confirm("1091", "109", "1.90", 1);
        offline(() -> {
            c.findViewById(R.id.tv_go_to_pay).performClick();
            // The pay button stays disabled while the request runs and must come back once it
            // fails.
            waitFor(() -> c.findViewById(R.id.tv_go_to_pay).isEnabled());
            assertEquals("Oops, network broken", toast());
            // A confirm screen built while offline cannot load the address, so tv_name keeps the
            // text that asks the user to pick one.
            ConfirmOrderActivity off = Robolectric.buildActivity(ConfirmOrderActivity.class, c.getIntent()).setup().get();
            waitFor(() -> ((TextView) off.findViewById(R.id.tv_name)).getText().toString().equals("请点击选择地址"));
        });
    }
}
