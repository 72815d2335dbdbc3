/*
 * Routes a web view's JavaScript console messages and alerts to the SDK log instead of the default
 * WebChromeClient handling.
 */
package com.appnexus.opensdk;

import android.content.Context;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.appnexus.opensdk.utils.Clog;

public abstract class a0_2 extends WebChromeClient {
    @Override // android.webkit.WebChromeClient
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        String message = consoleMessage.message();
        int lineNumber = consoleMessage.lineNumber();
        String sourceId = consoleMessage.sourceId();
        Context context = (Context) Clog.a.get();
        Clog.d("OPENSDK-JS", context == null ? "" : context.getString(2131952018, message, Integer.valueOf(lineNumber), sourceId));
        return true;
    }

    @Override // android.webkit.WebChromeClient
    public boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        // Confirms at once, so no dialog is shown and the page's script resumes.
        Clog.v("OPENSDK-JS", Clog.getString(2131952522, message, url));
        jsResult.confirm();
        return true;
    }
}
