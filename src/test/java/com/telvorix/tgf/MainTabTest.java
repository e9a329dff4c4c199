package com.telvorix.tgf;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.telvorix.tgf.activity.MainTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** S1: the launcher opens on Home with the server's categories as tabs and the first page's goods. */
public class MainTabTest extends ShopTest {
    @Test
    public void launcherShowsHomeCategoriesAndGoods() {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        View root = main.getWindow().getDecorView();
        waitFor(AppStart.homeLoaded(root));
        List<String> texts = texts(root);
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Food", "Drinks", "Household", "Personal care", "Jasmine Rice")));
    }
}
