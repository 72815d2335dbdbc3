// Stand-in for the Embrace SDK (io.embrace:embrace-android-sdk): the WebView page hook. Records nothing.
package io.embrace.android.embracesdk.internal.instrumentation.bytecode;

public final class WebViewClientBytecodeEntrypoint {
    private WebViewClientBytecodeEntrypoint() {
    }

    public static void onPageStarted(String url) {
    }
}
