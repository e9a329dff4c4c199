/*
 * Sends back-key up events straight to MainTabActivity. The first must only show a toast and leave
 * the screen open. The second, sent at once, must finish it.
 */
package com.telvorix.tgf.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.telvorix.tgf.ShopTest;
import com.telvorix.tgf.activity.MainTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** S2: one back press on the main screen warns, a second within 2 s leaves. */
public class BackExitTest extends ShopTest {
    @Test
    public void backTwiceLeaves() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // The version-check toast is awaited first, so the later toast check reads the back-press
        // message and not that one.
        waitFor(() -> "You have the latest version.".equals(toast()));
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("再次点击返回退出应用", toast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }
}
