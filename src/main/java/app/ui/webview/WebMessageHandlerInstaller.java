/*
 * When run, builds a JavaScript snippet that defines window.webkit.messageHandlers, with one entry
 * per name in the view state's message handler, and evaluates it in the WebView. Nothing is
 * evaluated when the view state has no message handler.
 */
package app.ui.webview;

import app.lambdas2.RowHashUtil;

import android.webkit.WebView;

import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentViewState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class WebMessageHandlerInstaller implements Function0 {
    public final SwiftlyWebViewComponentViewState viewState;
    public final WebView webView;

    public WebMessageHandlerInstaller(SwiftlyWebViewComponentViewState swiftlyWebViewComponentViewState, WebView webView) {
        this.viewState = swiftlyWebViewComponentViewState;
        this.webView = webView;
    }

    @Override
    public final Object invoke() {
        SwiftlyWebViewComponentViewState.MessageHandler messageHandler = this.viewState.messageHandler;
        if (messageHandler != null) {

            Iterable names = (Iterable) messageHandler.names;
            // The list is presized to the size of names, or to 10 when names is not a Collection.
            ArrayList handlerLines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(names, 10));

            // Expose each handler as window.webkit.messageHandlers.<name> -> window.<name>
            for (String name : (Iterable<String>) names) {
                // For names a and b this collects "a: window.a" and "b: window.b", which are then
                // joined with commas.
                handlerLines.add(name + ": window." + name);
            }
            String script = RowHashUtil.concatThree("window.webkit = { messageHandlers: { ", String.join(",", handlerLines), "} }");

            JsEvaluationCallback callback = new JsEvaluationCallback();
            this.webView.evaluateJavascript(script, callback);
        }
        return Unit.INSTANCE;
    }
}
