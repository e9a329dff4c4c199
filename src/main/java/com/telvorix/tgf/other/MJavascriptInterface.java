package com.telvorix.tgf.other;

import android.content.Context;

/**
 * Object registered as "imagelistener" on the goods description WebView; holds the description's
 * image URLs (null when it has none).
 */
public class MJavascriptInterface {
    private Context context;
    private String[] imageUrls;

    public MJavascriptInterface(Context context, String[] imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }
}
