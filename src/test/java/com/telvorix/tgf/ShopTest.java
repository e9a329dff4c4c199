package com.telvorix.tgf;

import com.telvorix.tgf.constant.Constant;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import shopserver.ShopServer;

/**
 * Base of the job tests: one shop server replacement per test JVM on a free port, with Constant
 * pointed at it; waits idle the main looper while replies arrive.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTest {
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
}
