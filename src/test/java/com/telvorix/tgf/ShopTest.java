package com.telvorix.tgf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.app.Activity;

import com.telvorix.tgf.activity.LoginActivity;
import com.telvorix.tgf.activity.RegisterActivity;

import com.telvorix.tgf.constant.Constant;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import shopserver.ShopServer;

/**
 * Base of the job tests: one shop server replacement per test JVM on a free port, with Constant
 * pointed at it; waits idle the main looper while replies arrive.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {
    private static int seq = (int) (System.currentTimeMillis() % 9000000);

    static {
        if (System.getProperty("tgf.server") == null) {
            System.setProperty("tgf.server", "http://127.0.0.1:" + ShopServer.start(0).getPort() + "/");
        }
        // Constant may already be loaded by the Application, before this runs.
        String server = System.getProperty("tgf.server");
        Constant.URL = server + "api/";
        Constant.IMG_URL = server + "img/";
        Constant.SHAREURL = server + "share?goodsId=";
        Constant.GET_EXPRESS = server + "express?type=";
    }

    public interface Step {
        void run() throws Exception;
    }

    /** Runs the steps with the server out of reach (a dead port), then points the app back at it. */
    public static void offline(Step steps) throws Exception {
        String url = Constant.URL, express = Constant.GET_EXPRESS;
        Constant.URL = "http://127.0.0.1:1/api/";
        Constant.GET_EXPRESS = "http://127.0.0.1:1/express?type=";
        try {
            steps.run();
        } finally {
            Constant.URL = url;
            Constant.GET_EXPRESS = express;
        }
    }

    /** Idles the main looper until the condition holds, or fails after 10 s. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("timed out waiting");
    }

    /** The views of the given type under root, in drawing order. */
    public static <T extends View> List<T> find(View root, Class<T> type) {
        List<T> found = new ArrayList<T>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The texts of the shown TextViews under root. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<String>();
        for (TextView view : find(root, TextView.class)) {
            if (view.isShown() && view.getText().length() > 0) {
                texts.add(view.getText().toString());
            }
        }
        return texts;
    }

    /** The text of the latest Utils.MyToast (shown in R.id.toast_finish), once a toast is shown. */
    public static String toast() {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_finish)).getText().toString();
    }

    /** Types text into the EditText with the given id. */
    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Registers a new phone number (then SP username) with the password; the app is then logged in as it. */
    public static RegisterActivity register(String password) {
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

    /** Logs in through LoginActivity as a user would; seeded users are in stubs/server. */
    public static void login(String phone, String password) {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.telephone)).setText(phone);
        ((EditText) login.findViewById(R.id.pwd)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        waitFor(() -> login.isFinishing());
    }
}
