/*
 * Accepts the result of a WebView JavaScript evaluation as a String.
 */
package app.ui.webview;

import android.webkit.ValueCallback;

public final class JsEvaluationCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object value) {
        String result = (String) value;
    }
}
