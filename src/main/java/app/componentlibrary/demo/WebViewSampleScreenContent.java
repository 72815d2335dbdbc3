/*
 * Re-runs SwiftlyWebViewSampleScreen with a Composer supplied at call time and the changed flags
 * fixed in the constructor.
 */
package app.componentlibrary.demo;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.compose.componentlib.ui.SwiftlyWebViewSampleScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WebViewSampleScreenContent implements Function2 {
    public final int $$changed;

    public WebViewSampleScreenContent(int changed) {
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting bit 0 makes the screen run even when no parameter bit marks a change; the
        // incoming Integer's value is discarded.
        SwiftlyWebViewSampleScreenKt.SwiftlyWebViewSampleScreen(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer);
        return Unit.INSTANCE;
    }
}
