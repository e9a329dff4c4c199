/*
 * Works a LoginActivity through its fields. The register link's intent is checked first. A wrong
 * password must then give an error toast. The right password must finish the screen and store
 * login flag "1", user id "2" and a cookie starting with JSESSIONID= in Constant.SP.
 */
package com.telvorix.tgf.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.telvorix.tgf.R;
import com.telvorix.tgf.activity.LoginActivity;
import com.telvorix.tgf.activity.RegisterActivity;
import com.telvorix.tgf.constant.Constant;

import org.junit.Test;
import org.robolectric.Robolectric;

/** U1: log in with phone and password; the session lands in Constant.SP; a link leads to register. */
public class LoginTest extends UserTest {
    @Test
    public void wrongPasswordIsToldThenLoginStoresSession() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.go_register).performClick();
        assertEquals(RegisterActivity.class.getName(), next(login).getComponent().getClassName());
        type(login, R.id.telephone, "0922222222");
        type(login, R.id.pwd, "999999");
        login.findViewById(R.id.login_btn).performClick();
        // Read without waitFor, so the refusal toast must already be up when the click returns.
        assertEquals("Wrong phone number or password", toast());
        type(login, R.id.pwd, "234567");
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> login.isFinishing());
        assertEquals("1", Constant.SP.getString("login", ""));
        assertEquals("2", Constant.SP.getString("userId", ""));
        assertTrue(Constant.SP.getString("cookie11", "").startsWith("JSESSIONID="));
    }
}
