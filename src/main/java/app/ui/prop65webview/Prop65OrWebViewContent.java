/*
 * Renders either a Prop 65 notice or a web view from one Compose content callback, picked by the
 * kind given at construction. The view state and modifier are captured when the callback is made.
 * The boxed int from Compose is unboxed but ignored.
 */
package app.ui.prop65webview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlyprop65.SwiftlyProp65Kt;
import com.caltano.platform.componentlibrary.compose.organism.swiftlywebview.SwiftlyWebViewKt;
import com.caltano.platform.ui.componentCore.SwiftlyProp65ViewState;
import com.caltano.platform.ui.componentCore.SwiftlyWebViewViewState;
import com.caltano.platform.ui.componentCore.ViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class Prop65OrWebViewContent implements Function2 {
    public final int kind;
    public final int changed;
    public final Modifier modifier;
    public final ViewState viewState;

    public Prop65OrWebViewContent(ViewState viewState, Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.viewState = viewState;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ViewState state = this.viewState;
        Modifier modifier = this.modifier;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Kind 0 needs Prop 65 view state, and any other kind needs web view state; a mismatch
        // throws ClassCastException. Both branches set bit 0 of the stored changed mask, normalize
        // it, and pass 0 as the last argument.
        switch (this.kind) {
            case 0:
                SwiftlyProp65Kt.SwiftlyProp65((SwiftlyProp65ViewState) state, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            default:
                SwiftlyWebViewKt.SwiftlyWebView((SwiftlyWebViewViewState) state, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
        }
    }
}
