/*
 * Replays the SwiftlyIxmeTor composable for a fixed view state whenever it is invoked with a
 * Composer, returning Unit rather than a render result. Before the call, the stored flags have
 * their lowest bit set through updateChangedFlags, and the int argument of invoke is cast and
 * discarded.
 */
package app.ixmetor;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyproductcore.SwiftlyIxmeTorKt;
import com.caltano.platform.ui.componentCore.SwiftlyIxmeTorViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs SwiftlyIxmeTor with the captured view state. The callee takes flags first, then
 * composer, then state.
 */
public final class SwiftlyIxmeTorComposable implements Function2 {
    public final SwiftlyIxmeTorViewState viewState;
    public final int changed;

    public SwiftlyIxmeTorComposable(SwiftlyIxmeTorViewState viewState, int changed) {
        this.viewState = viewState;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // As written, the arguments go as view state, then composer, then the updated flags; with
        // changed 6, updateChangedFlags receives 7.
        SwiftlyIxmeTorKt.SwiftlyIxmeTor(this.viewState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
