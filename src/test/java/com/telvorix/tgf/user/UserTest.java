package com.telvorix.tgf.user;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.telvorix.tgf.R;
import com.telvorix.tgf.ShopTest;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Account tests: the toasts shown so far, and the next started screen. */
public abstract class UserTest extends ShopTest {
    /** Texts of the toasts shown so far in this test, oldest first. */
    static List<String> toasts() {
        List<String> l = new ArrayList<String>();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            l.add(((TextView) t.getView().findViewById(R.id.toast_finish)).getText().toString());
        }
        return l;
    }

    static Intent next(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
}
