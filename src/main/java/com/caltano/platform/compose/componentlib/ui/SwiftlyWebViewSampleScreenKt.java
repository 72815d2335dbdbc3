/*
 * Provides two sample screens for web views, one for Component.SwiftlyHtmlWebView and one for
 * Component.SwiftlyWebView. They follow the same steps: open their own restart group, pass the
 * component and a content lambda from the shared singleton holder to SampleScreen unless the pass
 * can be skipped, then register a restart object built from i. They share no state besides that
 * holder, and each uses its own group key and restart class.
 */
package com.caltano.platform.compose.componentlib.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.caltano.platform.compose.componentlib.Component;

import app.componentlibrary.demo.WebViewHtmlSampleScreenContent;
import app.componentlibrary.demo.WebViewSampleScreenContent;

public abstract class SwiftlyWebViewSampleScreenKt {
    /**
     * Shows the raw-HTML sample by passing rawHtmlWebViewSample to SampleScreen; when i is 0 and
     * the composer is skipping, the content is not run again.
     */
    public static final void SwiftlyWebViewHtmlSampleScreen(int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(-1458880347);
        if (i != 0 || !composerImpl.getSkipping()) {
            Component component = Component.SwiftlyHtmlWebView;
            SampleScreenKt.SampleScreen(component, null, null, null, 0L, ComposableSingletonsSwiftlyWebViewSampleScreen.rawHtmlWebViewSample, composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // WebViewHtmlSampleScreenContent holds i so that a rerun of this scope uses the same
            // argument.
            endRestartGroup.updateScope(new WebViewHtmlSampleScreenContent(i));
        }
    }

    /**
     * Shows the URL-based sample by passing urlWebViewSample to SampleScreen, and skips under the
     * same i == 0 and skipping rule as the HTML screen above.
     */
    public static final void SwiftlyWebViewSampleScreen(int i, Composer composer) {
        Composer composerImpl = composer;
        composerImpl.startRestartGroup(927017114);
        if (i != 0 || !composerImpl.getSkipping()) {
            Component component = Component.SwiftlyWebView;
            SampleScreenKt.SampleScreen(component, null, null, null, 0L, ComposableSingletonsSwiftlyWebViewSampleScreen.urlWebViewSample, composerImpl, 196614, 30);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // The group is ended on both branches to pair with its start call; registration is skipped
        // when the returned scope is null.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new WebViewSampleScreenContent(i));
        }
    }
}
