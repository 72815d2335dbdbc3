/*
 * Lets Compose redraw a row with a toggle by forwarding the captured toggle state, its typography
 * and the modifier to SwiftlyRowKt.updateRowWithToggle.
 */
package app.ui.row;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.SwiftlyTypography;
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyrow.SwiftlyRowKt;
import com.caltano.platform.ui.componentCore.SwiftlyRowViewState;

import kotlin.jvm.functions.Function2;

public final class WithToggleComposable implements Function2 {

    public final SwiftlyRowViewState.WithToggle viewState;
    public final SwiftlyTypography typography;
    public final Modifier modifier;
    public final int changedFlags;

    public WithToggleComposable(SwiftlyRowViewState.WithToggle viewState, SwiftlyTypography typography,
                                Modifier modifier, int changedFlags) {
        this.viewState = viewState;
        this.typography = typography;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming boxed int is ignored apart from its type and null check; stored flags pass
        // unchanged and the callee's return value is handed back.
        return SwiftlyRowKt.updateRowWithToggle(this.changedFlags, $composer, this.modifier, this.typography, this.viewState);
    }
}
