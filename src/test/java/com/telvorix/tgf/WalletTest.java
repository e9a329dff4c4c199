/*
 * Tests the wallet screen and its flow history for a user just registered through Steps.register,
 * so the balance holds only the welcome credit and no other test's orders. The first test reaches
 * WalletActivity from MineActivity, waits for the server's balance and bonus, and checks the
 * transfer toast and the order link's intent. The second opens CoinListActivity from the wallet
 * and checks its three tab pages against the server's flows. The third builds the flow screen
 * while offline and expects its refresh spinner to stop.
 */
package com.telvorix.tgf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telvorix.tgf.activity.CoinListActivity;
import com.telvorix.tgf.activity.MineActivity;
import com.telvorix.tgf.activity.OrderListTabActivity;
import com.telvorix.tgf.activity.WalletActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** W1 wallet and W2 its flow history, for a fresh user holding only the welcome credit. */
public class WalletTest extends ShopTest {

    @Test
    public void walletShowsBalanceBonusAndLinks() {
        // A new user each run, so the expected 100.0 balance and 0.0 bonus do not depend on other
        // tests.
        Steps.register();
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.coin_manage).performClick();
        WalletActivity wallet = Steps.next(mine, WalletActivity.class);
        TextView price = (TextView) wallet.findViewById(R.id.price);
        TextView bonus = (TextView) wallet.findViewById(R.id.btn_daifenhong);
        // Both values come from a server reply, so the test polls rather than reading them once.
        waitFor(() -> price.getText().toString().equals("100.0") && bonus.getText().toString().equals("待分红(0.0)"));
        wallet.findViewById(R.id.btn_transfer).performClick();
        assertEquals("暂未开通", toast());
        wallet.findViewById(R.id.tv_order).performClick();
        // This is read without waiting, so the order link must start its screen within the click.
        // type 1 is the tab it asks for.
        Intent orders = shadowOf(wallet).getNextStartedActivity();
        assertEquals(OrderListTabActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(1, orders.getIntExtra("type", 0));
    }

    @Test
    public void flowHistoryShowsThreeTabsOfTheServersFlows() {
        Steps.register();
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        wallet.findViewById(R.id.btn_wallet_history).performClick();
        CoinListActivity coins = Steps.next(wallet, CoinListActivity.class);
        assertEquals("余额明细", ((TextView) coins.findViewById(R.id.tv_title)).getText().toString());
        TabLayout tabs = (TabLayout) coins.findViewById(R.id.tabs);
        assertEquals("待返明细", tabs.getTabAt(2).getText().toString());
        List<Fragment> pages = coins.getSupportFragmentManager().getFragments();
        assertEquals(3, pages.size());
        // Expected goods rows per tab: one flow in each of the first two tabs and none in the
        // third.
        int[] rows = {1, 1, 0};
        for (int i = 0; i < 3; i++) {
            ListView list = (ListView) pages.get(i).getView().findViewById(R.id.mListView);
            int n = rows[i];
            // n is copied into an effectively final local for the lambda. The adapter must hold
            // one entry beyond the rows, and more than n children must be laid out. For example,
            // tab 0 needs a count of 2 and at least 2 children.
            waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == n + 1 && list.getChildCount() > n);
        }
        List<String> texts = texts(pages.get(0).getView());
        // The welcome credit flow in the first tab shows its remark and the status text.
        assertTrue(texts.toString(), texts.contains("备注：Welcome credit") && texts.contains("成功"));
    }

    @Test
    public void unreachableServerStopsTheFlowSpinner() throws Exception {
        // Built while the server address is a dead port. The first page's spinner must stop once
        // the request fails, or waitFor gives up after 10 s.
        offline(() -> {
            CoinListActivity coins = Robolectric.buildActivity(CoinListActivity.class).setup().get();
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) coins.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.swipe_refresh);
            waitFor(() -> !swipe.isRefreshing());
        });
    }
}
