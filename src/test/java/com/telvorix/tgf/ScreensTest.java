/*
 * Robolectric tests that open screens from the screens that lead to them. One test logs in, taps
 * the customer service entry on MineActivity and checks the address the WebView in WebViewActivity
 * loaded. The other passes each caller to opens(), which taps a view, builds the started screen
 * from its intent, checks the title and taps back. The register screen is opened before login; the
 * rest are opened after it.
 */
package com.telvorix.tgf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.telvorix.tgf.activity.ActivityListActivity;
import com.telvorix.tgf.activity.AgreementActivity;
import com.telvorix.tgf.activity.FeedBackActivity;
import com.telvorix.tgf.activity.GroupListActivity;
import com.telvorix.tgf.activity.MineActivity;
import com.telvorix.tgf.activity.RechargeActivity;
import com.telvorix.tgf.activity.RegisterActivity;
import com.telvorix.tgf.activity.SettingActivity;
import com.telvorix.tgf.activity.WalletActivity;
import com.telvorix.tgf.activity.WebViewActivity;
import com.telvorix.tgf.constant.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;

/** X1 the web page screen and X2 the title-only screens, each opened from its caller. */
public class ScreensTest extends ShopTest {

    @Test
    public void customerServiceOpensItsPageInWebView() {
        login("0911111111", "123456");
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        mine.findViewById(R.id.kefu_manage).performClick();
        // The start may not happen within the click, so the looper is idled until an intent is
        // queued.
        waitFor(() -> shadowOf(mine).peekNextStartedActivity() != null);
        WebViewActivity web = Steps.next(mine, WebViewActivity.class);
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // A prefix check: the loaded address must begin with the test server base from tgf.server
        // followed by service?u=1, and may carry more after it.
        assertTrue(url, url.startsWith(System.getProperty("tgf.server") + "service?u=1"));
    }

    /**
     * Steps.next asserts the class of the started intent and consumes it, so several calls can
     * share one caller. Back must leave the screen finishing.
     */
    private static void opens(Activity from, int view, Class<? extends Activity> type, String title) {
        from.findViewById(view).performClick();
        Activity screen = Steps.next(from, type);
        assertEquals(title, ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        screen.findViewById(R.id.back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void titleScreensOpenFromTheirCallers() {
        // The expected agreement title is read from LANGUAGE_SP, with the Chinese text as default,
        // so it matches whatever language strings are stored.
        opens(Robolectric.buildActivity(RegisterActivity.class).setup().get(), R.id.content_of_the_agreement,
                AgreementActivity.class, Constant.LANGUAGE_SP.getString("user_agreement", "用户协议"));
        login("0911111111", "123456");
        opens(Robolectric.buildActivity(SettingActivity.class).setup().get(), R.id.lly6, FeedBackActivity.class,
                Constant.LANGUAGE_SP.getString("feedback", "意见反馈"));
        // The recharge title and the two MineActivity titles below are fixed strings, not looked
        // up in LANGUAGE_SP.
        opens(Robolectric.buildActivity(WalletActivity.class).setup().get(), R.id.btn_recharge_balance, RechargeActivity.class, "充值");
        // One MineActivity serves two opens() calls, since each call consumes its started intent.
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        opens(mine, R.id.group_manage, GroupListActivity.class, "拼团管理");
        opens(mine, R.id.activity_manage, ActivityListActivity.class, "活动管理");
    }
}
