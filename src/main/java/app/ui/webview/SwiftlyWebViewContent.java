/*
 * Captures a web view state, a modifier, change flags and a second flags int. On invoke with a
 * Composer, it calls the SwiftlyWebView composable with them and returns Unit.
 */
package app.ui.webview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlywebview.SwiftlyWebViewKt;
import com.caltano.platform.ui.componentCore.SwiftlyWebViewViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyWebViewContent implements Function2 {
    public final SwiftlyWebViewViewState viewState;
    public final Modifier modifier;
    public final int changed;
    public final int flags;

    public SwiftlyWebViewContent(SwiftlyWebViewViewState swiftlyWebViewViewState, Modifier modifier, int changed, int flags) {
        this.viewState = swiftlyWebViewViewState;
        this.modifier = modifier;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;

        // Only changed is altered: its lowest bit is set (4 becomes 5) and the result goes through
        // updateChangedFlags. flags is forwarded as stored.
        SwiftlyWebViewKt.SwiftlyWebView(this.viewState, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
