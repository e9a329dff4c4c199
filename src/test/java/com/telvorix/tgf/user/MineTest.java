/*
 * Checks the Me tab's entries by pairing IDS with OPENS index by index: each click's next started
 * intent must name the matching activity. Logged out, each entry must lead to LoginActivity,
 * except the settings entry. Logged in, every entry but the last is clicked and its target screen
 * is built from the intent to show it opens. Each of those intents' status extras is appended with
 * a space and compared with STATUS. The customer-service entry is checked apart from these, for a
 * WebViewActivity whose URL is built from Constant.URL.
 */
package com.telvorix.tgf.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telvorix.tgf.R;
import com.telvorix.tgf.activity.*;
import com.telvorix.tgf.constant.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;

/** U5: the Me tab shows the user and level; every entry opens its screen, or LoginActivity when logged out. */
public class MineTest extends UserTest {
    /**
     * The last id, go_login, is clicked only in the logged-out test; the logged-in loop stops one
     * short of it.
     */
    static final int[] IDS = {R.id.user_admin, R.id.see_all, R.id.lly1, R.id.lly2, R.id.lly3, R.id.lly4, R.id.lly6,
            R.id.lly_my_collection, R.id.lly_receiving_address, R.id.coin_manage, R.id.order_manage, R.id.group_manage,
            R.id.activity_manage, R.id.lly_set, R.id.go_login};
    static final Class<?>[] OPENS = {UserAdminActivity.class, OrderListTabActivity.class, OrderListActivity.class,
            OrderListActivity.class, OrderListActivity.class, OrderListActivity.class, OrderListActivity.class,
            CollectionListActivity.class, AddressListActivity.class, WalletActivity.class, OrderManageListActivity.class,
            GroupListActivity.class, ActivityListActivity.class, SettingActivity.class, LoginActivity.class};
    /**
     * Holds one value per clicked entry, 14 in all, each followed by a space. The word null stands
     * where an intent has no status extra, since StringBuilder.append writes a null String as
     * "null".
     */
    static final String STATUS = "1 -1 -1 2 3 4 5 null null 1 1 1 1 null ";

    @Test
    public void loggedOutEntriesLeadToLogin() {
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        waitFor(() -> ((TextView) mine.findViewById(R.id.tv_level)).getText().toString().equals("用户级别：Guest"));
        assertEquals(View.VISIBLE, mine.findViewById(R.id.not_login).getVisibility());
        for (int i = 0; i < IDS.length; i++) {
            mine.findViewById(IDS[i]).performClick();
            Class<?> c = IDS[i] == R.id.lly_set ? SettingActivity.class : LoginActivity.class;
            assertEquals(c.getName(), next(mine).getComponent().getClassName());
        }
    }

    @Test
    public void loggedInShowsUserAndOpensEveryEntry() {
        login("0911111111", "123456");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        waitFor(() -> ((TextView) mine.findViewById(R.id.tv_level)).getText().toString().equals("用户级别：VIP member"));
        assertEquals("Aye Aye", ((TextView) mine.findViewById(R.id.name)).getText().toString());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.vip).getVisibility());
        StringBuilder status = new StringBuilder();
        for (int i = 0; i < IDS.length - 1; i++) {
            mine.findViewById(IDS[i]).performClick();
            Intent in = next(mine);
            assertEquals(OPENS[i].getName(), in.getComponent().getClassName());
            status.append(in.getStringExtra("status")).append(' ');
            Robolectric.buildActivity(OPENS[i].asSubclass(android.app.Activity.class), in).setup();
        }
        assertEquals(STATUS, status.toString());
        mine.findViewById(R.id.kefu_manage).performClick();
        Intent[] web = new Intent[1];
        // The one-element array carries the intent out of the lambda; the wait allows the web
        // screen to be started after a delay.
        waitFor(() -> (web[0] = next(mine)) != null);
        assertEquals(WebViewActivity.class.getName(), web[0].getComponent().getClassName());
        assertEquals(Constant.URL.replace("api/", "service?u=1&nav=0"), web[0].getStringExtra("url"));
        Robolectric.buildActivity(WebViewActivity.class, web[0]).setup();
    }
}
