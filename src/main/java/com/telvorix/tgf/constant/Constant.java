/*
 * Holds the app's global values in static fields: server addresses derived from one base, request
 * and paging settings, shared preferences, HTTP client and helper objects, and the relative API
 * paths grouped by feature. Most fields are not final, so any code can change them at run time.
 */
package com.telvorix.tgf.constant;

import android.content.SharedPreferences;

import com.loopj.android.http.AsyncHttpClient;
import com.telvorix.tgf.helper.GlideLoadCache;
import com.telvorix.tgf.utils.Utils;

/**
 * App-wide settings, endpoints and shared objects. The shop server's address comes from the
 * system property "tgf.server" (default: this machine, port 8765).
 */
public class Constant {
    /**
     * Read once when the class loads; the default applies only when the property is absent.
     */
    public static String SERVER = System.getProperty("tgf.server", "http://127.0.0.1:8765/");
    /**
     * Built from SERVER when the class loads, so assigning SERVER later does not change URL,
     * IMG_URL, SHAREURL or GET_EXPRESS.
     */
    public static String URL = SERVER + "api/";
    public static String IMG_URL = SERVER + "img/";
    /**
     * These two end in a query parameter, so a caller appends its value right after the equals
     * sign.
     */
    public static String SHAREURL = SERVER + "share?goodsId=";
    public static String GET_EXPRESS = SERVER + "express?type=";

    public static String TMID = "1";
    public static int pageSize = 10;
    public static String COIN = "Ks";
    public static String UA = "tgf-android";
    public static String VERSION = "1.0";
    public static int VersionCode = 1;
    public static String APPLICATION_ID = "com.telvorix.tgf";
    /**
     * Distinct request codes, 101 and 102, so one permission result handler can tell the two
     * requests apart.
     */
    public static final int MY_PERMISSIONS_REQUEST_INSTALL_PACKAGES = 101;
    public static final int MY_PERMISSIONS_WRITE_EXTERNAL_STORAGE = 102;
    public static String Mob_Appkey = "tgf";
    public static String Mob_Appsecret = "tgf";

    /**
     * Nothing in this class assigns these; they stay null until set, and using one before then
     * throws NullPointerException.
     */
    public static SharedPreferences SP;
    public static SharedPreferences.Editor EDITOR;
    public static SharedPreferences LANGUAGE_SP;
    public static SharedPreferences.Editor LANGUAGE_EDITOR;
    public static AsyncHttpClient HTTPCLIENT;
    public static Utils UTILS;
    public static GlideLoadCache GLIDELOADCACHE;

    // accounts
    public static String REG_PHONE_REG = "user/register";
    /**
     * Paths are relative with no leading slash, while URL already ends in one.
     */
    public static String LOGIN = "user/login";
    public static String USER_UPDATE = "user/update";
    public static String UPDATE_PASSWORD = "user/password";
    public static String GET_USER = "user/get";
    public static String CHECK_PAY_PASSWORD = "user/checkPayPassword";
    public static String GET_TYPE = "user/type";
    public static String GET_SERVICE = "user/service";
    // catalogue
    public static String GOODS_CAT = "goods/cat";
    public static String GOODS_LIST = "goods/list";
    public static String BANNER_LIST = "banner/list";
    public static String LAST_VERSION = "version/last";
    public static String LANGUAGE_CHOICE = "language/list";
    // cart and orders
    public static String ADD_CART = "cart/add";
    public static String CART_LIST = "cart/list";
    public static String CART_DEL = "cart/del";
    public static String ORDER_CREATE = "order/create";
    public static String ORDER_LIST = "order/list";
    public static String UPDATE_ORDER = "order/update";
    public static String CONFIRM_LIST = "order/confirmList";
    public static String CONFIRM_ALL_ORDER = "order/confirmAll";
    // addresses and regions
    public static String ADDR_LIST = "addr/list";
    public static String ADDR_SAVE = "addr/save";
    /**
     * The only path here ending in a slash, so a value appended to it becomes the last path
     * segment.
     */
    public static String ADDR_DEL = "addr/del/";
    public static String ADDR_DEFAULT = "addr/default";
    public static String REGION_LIST = "region/list";
    // wallet
    public static String GET_COUNT = "wallet/count";
    public static String GET_BONUS = "wallet/bonus";
    public static String FLOW_LIST = "wallet/flowList";
    // favourites
    public static String IS_COLLECT = "collect/is";
    public static String COLLECT_GOODS = "collect/goods";
    public static String COLLECT_GOODS_LIST = "collect/list";
    public static String DELETE_COLLECT_GOODS = "collect/del";
}
