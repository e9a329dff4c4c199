/*
 * Robolectric tests for the Home tab, run against the shop server that ShopTest starts and checked
 * through ShopTest's waitFor, find and texts helpers. openHome launches MainTabActivity, waits for
 * Home to load, keeps the current tab's child activity in home and returns its pager, and list
 * then reads the goods ListView of one pager page. Tests that change static Constant fields
 * (pageSize, GOODS_LIST) put them back in finally, because those fields stay shared with later
 * tests in the same JVM.
 */
package com.telvorix.tgf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;

import com.telvorix.tgf.activity.DetailsActivity;
import com.telvorix.tgf.activity.HomeActivity;
import com.telvorix.tgf.activity.MainTabActivity;
import com.telvorix.tgf.bean.Goods;
import com.telvorix.tgf.constant.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** B1 and B2: the Home tab's categories and the goods lists of its pages. */
public class HomeTest extends ShopTest {
    /**
     * Set only by openHome, so a test must call openHome before reading it.
     */
    private Activity home;

    private ViewPager openHome() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        waitFor(AppStart.homeLoaded(main.getWindow().getDecorView()));
        // MainTabActivity hosts each tab as a child activity, so the Home screen is reached
        // through its LocalActivityManager rather than the main activity itself.
        home = main.getLocalActivityManager().getCurrentActivity();
        return (ViewPager) home.findViewById(R.id.mViewPager);
    }

    private ListView list(ViewPager pager, int page) {
        // If the page's fragment has no view yet, getView gives null and this line throws; inside
        // waitFor that becomes an immediate failure, not a retry.
        View view = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
        return (ListView) view.findViewById(R.id.headlistview);
    }

    @Test
    public void allCategoriesPopupSelectsPage() {
        final ViewPager pager = openHome();
        home.findViewById(R.id.show_pop).performClick();
        final View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Waits until the popup shows its two fixed labels and the server's categories.
        waitFor(() -> texts(pop).containsAll(java.util.Arrays.asList("全部分类", "精选优品", "Food", "Drinks", "Household")));
        // The window is dimmed to alpha 0.7 while the popup is up, and picking a grid item must
        // bring it back to 1.
        assertEquals(0.7f, home.getWindow().getAttributes().alpha, 0f);
        // Grid position 2 must select pager page 2, the Drinks tab, so the grid's order has to
        // follow the pages (page 0 is the featured page read by the next test).
        shadowOf((GridView) pop.findViewById(R.id.pop_home_gridView)).performItemClick(2);
        assertEquals(1f, home.getWindow().getAttributes().alpha, 0f);
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tab_title);
        assertEquals("Drinks", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
        waitFor(() -> list(pager, 2).getAdapter() != null && list(pager, 2).getCount() > 1);
        java.util.List<String> shown = texts(list(pager, 2));
        // Jasmine Rice, the featured page's first goods, must be absent, which shows the Drinks
        // list is filtered by category.
        assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("Green Tea", "Instant Coffee Mix")) && !shown.contains("Jasmine Rice"));
    }

    @Test
    public void featuredListHasBannerPagesAndOpensDetails() {
        // With a page size of 4, the first request gives four goods and the load-more request
        // gives the next four.
        Constant.pageSize = 4;
        try {
            ViewPager pager = openHome();
            final ListView list = list(pager, 0);
            waitFor(() -> find(list, ViewPager.class).get(0).getAdapter() != null);
            assertEquals(3, find(list, ViewPager.class).get(0).getAdapter().getCount());
            assertEquals("[Jasmine Rice, Instant Noodles, Tea Leaf Salad Kit, Green Tea]", names(list));
            // Brings the last row into view, then sends SCROLL_STATE_IDLE by hand, which starts
            // the load-more; the cast needs the ListView itself to be an OnScrollListener.
            list.setSelection(list.getCount() - 2);
            waitFor(() -> list.getLastVisiblePosition() == list.getCount() - 1);
            ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            // This is the raw adapter count, which also holds non-goods rows, so it is checked
            // against a bound instead of a goods count.
            waitFor(() -> list.getAdapter().getCount() > 6);
            // Two pages of 4 give 8 names, the second appended in order after the first.
            assertEquals("[Jasmine Rice, Instant Noodles, Tea Leaf Salad Kit, Green Tea, Instant Coffee Mix, Laundry Powder, "
                    + "Rice Cooker, Thanaka Cream]", names(list));
            // Position 5 is expected to be Instant Coffee Mix, index 4 in names, so one header row
            // is assumed to sit before the goods.
            list.performItemClick(null, 5, 5);
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(DetailsActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("Instant Coffee Mix", ((Goods) next.getSerializableExtra("goods")).getGoodsName());
        } finally {
            Constant.pageSize = 10;
        }
    }

    /** A failed category request stays failed: nothing is sent again, even once the server answers. */
    @Test
    public void failedCategoriesAreNotSentAgain() throws Exception {
        // This local controller hides the home field, and HomeActivity is built alone rather than
        // inside MainTabActivity.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class);
        offline(() -> {
            home.setup();
            // A log under this tag is taken as the sign that the category request has failed,
            // while the dead port is still set.
            waitFor(() -> !ShadowLog.getLogsForTag("MainActivity222====").isEmpty());
        });
        // Lets 1.5 s pass with the looper idling and the real server reachable again, so any
        // resend would have time to answer.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        // A null adapter means no categories ever arrived.
        assertEquals(null, ((ViewPager) home.get().findViewById(R.id.mViewPager)).getAdapter());
    }

    /** A pull whose reply lacks the goods' fields (the categories' reply stands in) stops the spinner. */
    @Test
    public void brokenRefreshStopsSpinner() throws Exception {
        ViewPager pager = openHome();
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) ((View) list(pager, 0).getParent()).findViewById(R.id.swipe_refresh);
        // mListener is private, so it is read by reflection and onRefresh is called as a user's
        // pull would call it.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        String goodsList = Constant.GOODS_LIST;
        // Points the goods request at the categories endpoint, so its reply lacks the goods'
        // fields.
        Constant.GOODS_LIST = Constant.GOODS_CAT;
        try {
            // Shows the spinner first so the test can see it stop; if the failure path never
            // clears it, waitFor fails after 10 s.
            swipe.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
            waitFor(() -> !swipe.isRefreshing());
        } finally {
            Constant.GOODS_LIST = goodsList;
        }
    }

    /** The goods names in a list's rows (headers and footers skipped). */
    static String names(ListView list) {
        java.util.List<String> names = new java.util.ArrayList<String>();
        // A null adapter gives "[]", and rows that are not Goods, such as the banner header, are
        // skipped.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof Goods) {
                names.add(((Goods) list.getAdapter().getItem(i)).getGoodsName());
            }
        }
        // Returns List.toString form, for example "[Jasmine Rice, Green Tea]", which the tests
        // compare as a string.
        return names.toString();
    }
}
