package com.telvorix.tgf.other;

import android.webkit.WebViewClient;

/**
 * Keeps pages opened from the goods description inside the WebView instead of a browser app.
 */
public class NonNativeWebViewClient extends WebViewClient {
}
