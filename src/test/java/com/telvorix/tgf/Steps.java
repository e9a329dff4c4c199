package com.telvorix.tgf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.telvorix.tgf.constant.Constant;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;

/** Steps the job tests share: a fresh user, the next screen, a result handed back. */
class Steps {
    /** Posts a form straight to the server (setting up state, not a step of the app). */
    static void post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Constant.URL + path).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes("UTF-8"));
            assertEquals(200, c.getResponseCode());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A fresh user, registered through RegisterActivity (whose start of the main screen is dropped). */
    static String register() {
        ShopTest.register("secret1");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        return Constant.SP.getString("userId", "");
    }

    /** Starts the screen the given one just started, with its intent, and checks its class. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the finished child's result to the parent that started it for a result. */
    static void back(Activity child, Activity parent) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Taps row pos of a list once its rows are there. */
    static void tapRow(ListView list, int pos) {
        ShopTest.waitFor(() -> list.getChildCount() > pos);
        list.performItemClick(list.getChildAt(pos), pos, list.getItemIdAtPosition(pos));
    }

    /** The row views of a list once it shows n rows. */
    static View row(ListView list, int pos) {
        ShopTest.waitFor(() -> list.getChildCount() > pos);
        return list.getChildAt(pos);
    }
}
