package com.telvorix.tgf.user;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.telvorix.tgf.R;
import com.telvorix.tgf.ShopTest;
import com.telvorix.tgf.activity.RegisterActivity;
import com.telvorix.tgf.constant.Constant;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Account tests: toasts of Utils.MyToast and a fresh user registered through RegisterActivity. */
public abstract class UserTest extends ShopTest {
    private static int seq = (int) (System.currentTimeMillis() % 9000000);

    /** Texts of the toasts shown so far in this test, oldest first. */
    static List<String> toasts() {
        List<String> l = new ArrayList<String>();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            l.add(((TextView) t.getView().findViewById(R.id.toast_finish)).getText().toString());
        }
        return l;
    }

    /** Registers a new phone number (then SP username) with the password; the app is then logged in as it. */
    static RegisterActivity register(String password) {
        String phone = "091" + String.format("%07d", ++seq);
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.telephone, phone);
        type(reg, R.id.code, "1234");
        type(reg, R.id.pwd, password);
        ((CheckBox) reg.findViewById(R.id.check_box)).setChecked(true);
        reg.findViewById(R.id.register_btn).performClick();
        waitFor(() -> "1".equals(Constant.SP.getString("login", "")));
        return reg;
    }

    static Intent next(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
}
