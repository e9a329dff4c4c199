/*
 * open builds PasswordResetActivity with a status extra and types the old password when oldId is
 * non-zero. It then types the new password twice, taps confirm and returns the screen for the
 * caller to check. The test registers a fresh user and uses status "1" for the login password, "3"
 * for a first pay password and "2" for changing it. Finally it clears Constant.SP and logs in with
 * the new login password, to show the change was stored.
 */
package com.telvorix.tgf.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telvorix.tgf.R;
import com.telvorix.tgf.activity.PasswordResetActivity;
import com.telvorix.tgf.constant.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** U3: change the login password, set a pay password (status 3, as ConfirmOrderActivity asks), change it. */
public class PasswordTest extends UserTest {
    /**
     * An oldId of 0 means no old-password field is filled, and old is then ignored and may be
     * null.
     */
    static PasswordResetActivity open(String status, int oldId, String old, String pw, String again) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PasswordResetActivity.class).putExtra("status", status);
        PasswordResetActivity a = Robolectric.buildActivity(PasswordResetActivity.class, i).setup().get();
        if (oldId != 0) {
            type(a, oldId, old);
        }
        type(a, R.id.password, pw);
        type(a, R.id.password_again, again);
        a.findViewById(R.id.confirm).performClick();
        return a;
    }

    @Test
    public void changeLoginPasswordThenSetAndChangePayPassword() {
        register("abcdef");
        String phone = Constant.SP.getString("username", "");
        PasswordResetActivity a = open("1", R.id.login_password, "abcdef", "135792", "135792");
        waitFor(() -> a.isFinishing());
        assertEquals("Password changed", toast());

        // No wait follows: the refusal must be among the toasts as soon as the click returns.
        open("3", 0, null, "111111", "111111");
        assertTrue(toasts().toString(), toasts().contains("6位数字密码不能重复"));
        PasswordResetActivity set = open("3", 0, null, "246813", "246813");
        // Setting a first pay password needs no old one: two matching passwords make the button ready.
        assertEquals(R.drawable.button_shape_delu_hongse, shadowOf(set.confirm.getBackground()).getCreatedFromResId());
        waitFor(() -> set.isFinishing());
        assertEquals("设置成功", toast());

        // A wrong old pay password is checked only through its toast; this screen is never waited
        // on to finish.
        open("2", R.id.old_password, "000000", "975310", "975310");
        waitFor(() -> "The old pay password is wrong".equals(toast()));
        PasswordResetActivity change = open("2", R.id.old_password, "246813", "975310", "975310");
        waitFor(() -> change.isFinishing());
        assertEquals("Pay password saved", toast());

        Constant.SP.edit().clear().commit();
        login(phone, "135792");
        assertEquals("1", Constant.SP.getString("login", ""));
    }
}
