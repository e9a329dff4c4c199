/*
 * Walks a newly registered user through account management under Robolectric: a nickname is saved,
 * a gender is tapped, and the intents started by the two password rows are read. The preferences
 * are then cleared and the user logs in again, so the last checks see only what that login brings
 * back.
 */
package com.telvorix.tgf.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.telvorix.tgf.R;
import com.telvorix.tgf.activity.PasswordResetActivity;
import com.telvorix.tgf.activity.UserAdminActivity;
import com.telvorix.tgf.activity.UserUpdateActivity;
import com.telvorix.tgf.constant.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

/** U4: from account management change nickname and gender; the password rows open their modes. */
public class UserAdminTest extends UserTest {
    @Test
    public void nicknameAndGenderReachTheServer() {
        register("abcdef");
        // Read now because the clear further down wipes it, and the second login needs it.
        String phone = Constant.SP.getString("username", "");
        UserAdminActivity admin = Robolectric.buildActivity(UserAdminActivity.class, new Intent().putExtra("status", "1")).setup().get();
        admin.findViewById(R.id.nickname_item).performClick();
        // next(admin) returns the intent the click started, so building the screen from it keeps
        // that intent's extras.
        UserUpdateActivity name = Robolectric.buildActivity(UserUpdateActivity.class, next(admin)).setup().get();
        ((EditText) name.findViewById(R.id.nickname)).setText("Ko Ko");
        name.findViewById(R.id.save).performClick();
        // The toast is read only after saving has finished the screen.
        waitFor(() -> name.isFinishing());
        assertEquals("修改完毕", toast());

        admin.findViewById(R.id.gender_item).performClick();
        UserUpdateActivity gender = Robolectric.buildActivity(UserUpdateActivity.class, next(admin)).setup().get();
        gender.findViewById(R.id.maleGroupID).performClick();
        // There is no save click here: choosing male is expected to store the gender on its own.
        waitFor(() -> "1".equals(Constant.SP.getString("userGender", "")));

        admin.findViewById(R.id.login_password_item).performClick();
        Intent pw = next(admin);
        admin.findViewById(R.id.pay_password_item).performClick();
        Intent pay = next(admin);
        // The login row should pass status "1" and the pay row status "2".
        assertEquals(PasswordResetActivity.class.getName() + " 1 2", pw.getComponent().getClassName() + " "
                + pw.getStringExtra("status") + " " + pay.getStringExtra("status"));

        Constant.SP.edit().clear().commit();
        login(phone, "abcdef");
        assertEquals("Ko Ko 1", Constant.SP.getString("nickName", "") + " " + Constant.SP.getString("userGender", ""));
        // Opening the gender screen sends nothing: one update each for the nickname and the tap.
        assertEquals(2, Collections.frequency(toasts(), "修改完毕"));
    }
}
