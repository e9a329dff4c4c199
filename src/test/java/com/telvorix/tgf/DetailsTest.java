/*
 * Tests the goods details screen as a user reaches it: a search by keyword, a tap on the first
 * result, and the started intent replayed into DetailsActivity. From there it covers the shown
 * goods, favourite toggling, the spec popup for cart and buy now, sharing, and the cart icon,
 * logging in first where the screen demands it.
 */
package com.telvorix.tgf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.telvorix.tgf.activity.ConfirmOrderActivity;
import com.telvorix.tgf.activity.DetailsActivity;
import com.telvorix.tgf.activity.LoginActivity;
import com.telvorix.tgf.activity.MainTabActivity;
import com.telvorix.tgf.activity.SearchActivity;
import com.telvorix.tgf.activity.ShoppingCartActivity;
import com.telvorix.tgf.bean.Goods;
import com.telvorix.tgf.constant.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/** B4 to B9: the goods details screen, opened as the search list opens it. */
public class DetailsTest extends ShopTest {
    /**
     * Building DetailsActivity from the intent SearchActivity started gives it exactly the extras
     * a real tap would pass.
     */
    private DetailsActivity open(String keyword) {
        final SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText(keyword);
        search.findViewById(R.id.tv_search).performClick();
        final ListView list = (ListView) search.findViewById(R.id.mListView);
        waitFor(() -> list.getAdapter() != null);
        // Clicks the first result row without a view.
        list.performItemClick(null, 0, 0);
        return Robolectric.buildActivity(DetailsActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
    }

    /**
     * The spec and share screens are popup windows, so their views are read from the latest popup.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void showsGoods() {
        DetailsActivity details = open("jasmine");
        // Price and sales show with the Ks: and 销量: prefixes; the description reaches the WebView
        // as data with a base URL, and the banner pager has two pages.
        assertTrue(texts(details.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("Jasmine Rice", "Ks:18.50", "销量:132")));
        assertTrue(shadowOf((android.webkit.WebView) details.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("Fragrant long-grain rice"));
        assertEquals(2, find(details.findViewById(R.id.roll_view_pager), ViewPager.class).get(0).getAdapter().getCount());
    }

    @Test
    public void collectAndUncollect() {
        DetailsActivity details = open("toothpaste");
        // Logged out, the heart opens LoginActivity instead of collecting.
        details.findViewById(R.id.img_collect).performClick();
        assertEquals(LoginActivity.class.getName(), next(details));
        login("0933333333", "345678");
        details.findViewById(R.id.img_collect).performClick();
        waitFor(() -> "操作成功".equals(toast()));
        // A details screen opened again shows the filled heart; tapping it switches to the other
        // icon, uncollecting the goods.
        final ImageView heart = (ImageView) open("toothpaste").findViewById(R.id.img_collect);
        waitFor(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.mipmap.evaluate_btn_hx);
        heart.performClick();
        waitFor(() -> shadowOf(heart.getDrawable()).getCreatedFromResId() == R.mipmap.evaluate_btn_hx2);
    }

    @Test
    public void specPopupAddsToCart() {
        login("0933333333", "345678");
        DetailsActivity details = open("thanaka");
        details.findViewById(R.id.add_group_car).performClick();
        View pop = popup();
        pop.findViewById(R.id.pop_add_group).performClick();
        // Adding without a chosen spec is refused.
        assertEquals("请选择一个规格", toast());
        // Choosing spec 0 updates the popup's price, stock and spec name.
        shadowOf((GridView) pop.findViewById(R.id.attr_gridView)).performItemClick(0);
        assertTrue(texts(pop).containsAll(java.util.Arrays.asList("Ks:5.50", "库存:65", "规格:50 g")));
        pop.findViewById(R.id.add).performClick();
        pop.findViewById(R.id.pop_add_group).performClick();
        waitFor(() -> "商品已加入购物车".equals(toast()));
        final View cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get().getWindow().getDecorView();
        waitFor(() -> texts(cart).contains("Thanaka Cream"));
    }

    @Test
    public void buyNowOpensConfirmOrderWithChosenSpec() {
        login("0922222222", "234567");
        DetailsActivity details = open("noodles");
        details.findViewById(R.id.now_buy).performClick();
        View pop = popup();
        // With spec 2 chosen but an empty quantity, the buy is refused with the language file's
        // choose text and no screen starts.
        shadowOf((GridView) pop.findViewById(R.id.attr_gridView)).performItemClick(2);
        ((EditText) pop.findViewById(R.id.pop_number)).setText("");
        pop.findViewById(R.id.pop_add_group).performClick();
        assertEquals(Constant.LANGUAGE_SP.getString("choose", ""), toast());
        assertEquals(null, shadowOf(details).getNextStartedActivity());
        ((EditText) pop.findViewById(R.id.pop_number)).setText("3");
        pop.findViewById(R.id.pop_add_group).performClick();
        Intent intent = shadowOf(details).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), intent.getComponent().getClassName());
        Goods goods = (Goods) intent.getSerializableExtra("goods");
        // Quantity 3 at 0.85 gives the all_price extra 2.55, while the Goods carries the spec id,
        // name, quantity and unit price.
        assertEquals("1023 Spicy 3 0.85 2.55", goods.getAttrId() + " " + goods.getAttrName() + " " + goods.getBuy_Number() + " " + goods.getAttrPric() + " " + intent.getStringExtra("all_price"));
    }

    @Test
    public void sharesGoodsLink() {
        login("0922222222", "234567");
        DetailsActivity details = open("jasmine");
        // Each share target id pairs with the platform name at the same index; the popup is
        // reopened for each.
        int[] ids = {R.id.llt_weixin, R.id.llt_pengyouquan, R.id.llt_facebook};
        String[] names = {Wechat.NAME, WechatMoments.NAME, Facebook.NAME};
        for (int i = 0; i < ids.length; i++) {
            details.findViewById(R.id.share).performClick();
            popup().findViewById(ids[i]).performClick();
            // The shared link is SHAREURL followed by goods id 101 and &shareId=2.
            assertEquals(names[i] + " " + Constant.SHAREURL + "101&shareId=2", Platform.lastPlatform.name + " " + Platform.lastShared.url);
        }
    }

    @Test
    public void cartIconOpensCartTab() {
        DetailsActivity details = open("noodles");
        // Logged out, the cart icon opens LoginActivity.
        details.findViewById(R.id.groupon_car).performClick();
        assertEquals(LoginActivity.class.getName(), next(details));
        login("0911111111", "123456");
        details.findViewById(R.id.groupon_car).performClick();
        // Logged in, its intent opens MainTabActivity on the twoTab tab with ShoppingCartActivity
        // as the current page.
        Intent intent = shadowOf(details).getNextStartedActivity();
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class, intent).setup().get();
        assertEquals("twoTab", main.getTabHost().getCurrentTabTag());
        assertEquals(ShoppingCartActivity.class, main.getLocalActivityManager().getCurrentActivity().getClass());
    }
}
