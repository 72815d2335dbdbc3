/*
 * Calls SwiftlyWebViewHtmlSampleScreen again on each invoke. Although the class mirrors the plain
 * web view one, it targets the HTML function in SwiftlyWebViewSampleScreenKt.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwiftlyWebViewSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WebViewHtmlSampleScreenContent implements Function2 {
    public final int $$changed;

    public WebViewHtmlSampleScreenContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Flags are rebuilt from $$changed with the force bit set; the Integer argument is unboxed
        // but contributes nothing.
        SwiftlyWebViewSampleScreenKt.SwiftlyWebViewHtmlSampleScreen(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
