package com.telvorix.tgf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;

import com.telvorix.tgf.activity.MainTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * The start: launches the app as a device does (Application, then the launcher MainTabActivity)
 * against the shop server replacement, waits for the Home tab's categories and first goods, then
 * writes target/app-start.png and prints the texts on screen. Run: mvn -q test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends ShopTest {
    @Test
    public void start() throws Exception {
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        final View root = main.getWindow().getDecorView();
        waitFor(homeLoaded(root));
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(0, 0, root.getWidth(), root.getHeight());
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        FileOutputStream out = new FileOutputStream("target/app-start.png");
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Screen texts: " + texts(root));
        System.out.println("Picture: target/app-start.png");
    }

    /** Home is loaded when its category tabs and a goods list with rows are there. */
    static Callable<Boolean> homeLoaded(final View root) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                boolean tabs = false, goods = false;
                for (TabLayout tabLayout : find(root, TabLayout.class)) {
                    tabs |= tabLayout.getTabCount() > 1;
                }
                for (ListView list : find(root, ListView.class)) {
                    goods |= list.getAdapter() != null && list.getAdapter().getCount() > 0;
                }
                return tabs && goods;
            }
        };
    }
}
