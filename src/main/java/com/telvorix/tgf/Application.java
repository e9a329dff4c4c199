/*
 * Runs once per process, before any activity. It fills the static holders in Constant with two
 * private preference stores and their editors, one shared HTTP client, a Utils and an image
 * loader, so screens can reach them without a Context. The instance is kept for getInstance.
 */
package com.telvorix.tgf;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.telvorix.tgf.constant.Constant;
import com.telvorix.tgf.helper.GlideLoadCache;
import com.telvorix.tgf.utils.StringUtils;
import com.telvorix.tgf.utils.Utils;

/**
 * Sets up the shared objects in Constant before any screen or receiver runs.
 */
public class Application extends android.app.Application {
    private static Application instance;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Constant.SP = getSharedPreferences("Groupon", Context.MODE_PRIVATE);
        Constant.EDITOR = Constant.SP.edit();
        Constant.LANGUAGE_SP = getSharedPreferences("language", Context.MODE_PRIVATE);
        Constant.LANGUAGE_EDITOR = Constant.LANGUAGE_SP.edit();
        Constant.HTTPCLIENT = new AsyncHttpClient();
        Constant.UTILS = new Utils();
        Constant.GLIDELOADCACHE = new GlideLoadCache();
        // A missing have_data key reads as "", so on a fresh install the language store is seeded
        // through StringUtils.savelanguage.
        if (!Constant.LANGUAGE_SP.getString("have_data", "").equals("1")) {
            StringUtils.savelanguage();
        }
    }
}
