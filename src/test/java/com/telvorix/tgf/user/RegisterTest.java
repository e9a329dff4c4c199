/*
 * Opens RegisterActivity and checks the agreement link's intent. Typing a five-digit phone must
 * raise a toast right away. The test then registers through UserTest's register helper and checks
 * the main-screen intent, including its status extra "3" and a userType of "0" in Constant.SP. The
 * main screen must keep running once the platform preference is stored.
 */
package com.telvorix.tgf.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.telvorix.tgf.R;
import com.telvorix.tgf.activity.AgreementActivity;
import com.telvorix.tgf.activity.MainTabActivity;
import com.telvorix.tgf.activity.RegisterActivity;
import com.telvorix.tgf.constant.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;

/** U2: a badly formed phone is refused with its message; a well-formed new one registers, logged in on the main screen. */
public class RegisterTest extends UserTest {
    @Test
    public void badPhoneIsRefusedAndNewNumberRegisters() {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        reg.findViewById(R.id.content_of_the_agreement).performClick();
        assertEquals(AgreementActivity.class.getName(), next(reg).getComponent().getClassName());
        // The message must show on typing alone, with no button pressed.
        type(reg, R.id.telephone, "12345");
        assertEquals("moble error", toast());
        Intent main = next(register("abc123"));
        assertEquals("0", Constant.SP.getString("userType", ""));
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("3", main.getStringExtra("status"));
        MainTabActivity tab = Robolectric.buildActivity(MainTabActivity.class, main).setup().get();
        waitFor(() -> "2".equals(Constant.SP.getString("platform", "")));
        assertFalse(tab.isFinishing());
    }
}
