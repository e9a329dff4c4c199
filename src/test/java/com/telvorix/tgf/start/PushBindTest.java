/*
 * Logs in, clears the JPushInterface alias field, then starts MainTabActivity and waits until the
 * platform preference reads "2". By then the alias and the push_bind flag must both be set. A
 * second main screen is then built with the alias cleared again, and it must not set the alias a
 * second time.
 */
package com.telvorix.tgf.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.telvorix.tgf.ShopTest;
import com.telvorix.tgf.activity.MainTabActivity;
import com.telvorix.tgf.constant.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;

import cn.jpush.android.api.JPushInterface;

/** S4: after login the main screen sets the push alias and sends the platform once, and stays open. */
public class PushBindTest extends ShopTest {
    @Test
    public void loggedInUserIsBoundOnce() {
        login("0922222222", "234567");
        JPushInterface.alias = null;
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        waitFor(() -> "2".equals(Constant.SP.getString("platform", "")));
        assertEquals("2", JPushInterface.alias);
        assertEquals("1", Constant.SP.getString("push_bind", ""));
        assertFalse(main.isFinishing());
        JPushInterface.alias = null;
        Robolectric.buildActivity(MainTabActivity.class).setup();
        assertNull(JPushInterface.alias);
    }
}
