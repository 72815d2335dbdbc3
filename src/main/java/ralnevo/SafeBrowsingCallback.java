/*
 * Receives the Boolean result of starting Safe Browsing on an AirshipWebView and logs when that
 * result is false. It then sets a flag on the same view and runs the completion Runnable given at
 * construction.
 */
package ralnevo;

import android.webkit.ValueCallback;

import com.urbanairship.UALog;
import com.urbanairship.webkit.AirshipWebView;

public final class SafeBrowsingCallback implements ValueCallback {
    public final AirshipWebView webView;
    public final Runnable onComplete;

    public SafeBrowsingCallback(AirshipWebView webView, Runnable runnable) {
        this.webView = webView;
        this.onComplete = runnable;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object object) {
        Boolean supported = (Boolean)object;
        int ignored = AirshipWebView.d;
        // A false result is only logged; the flag update and the Runnable below still run.
        if (!supported) {
            UALog.d("Unable to start Safe Browsing. Feature is not supported or disabled in the manifest.");
        }
        // Safe Browsing setup has finished, whether or not it could be started
        this.webView.c = true;
        this.onComplete.run();
    }
}
