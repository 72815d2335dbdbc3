/*
 * Captures a web component view state, a modifier and change flags. Invoking it with a Composer
 * calls the SwiftlyWebComponentView composable again and returns Unit.
 */
package app.ui.webview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlywebview.SwiftlyWebComponentViewKt;
import com.caltano.platform.ui.componentCore.SwiftlyWebViewComponentViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyWebComponentViewContent implements Function2 {
    public final SwiftlyWebViewComponentViewState viewState;
    public final Modifier modifier;
    public final int changed;

    public SwiftlyWebComponentViewContent(SwiftlyWebViewComponentViewState swiftlyWebViewComponentViewState, Modifier modifier, int changed) {
        this.viewState = swiftlyWebViewComponentViewState;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;

        // The flags get their lowest bit set before updateChangedFlags, so 3 stays 3 and 2 becomes
        // 3. The trailing argument is a fixed 0.
        SwiftlyWebComponentViewKt.SwiftlyWebComponentView(this.viewState, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
