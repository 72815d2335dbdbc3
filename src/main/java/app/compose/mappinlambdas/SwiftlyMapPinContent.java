/*
 * Captures a map pin view state, a modifier and two flag ints. When invoked with a Composer, it
 * calls the SwiftlyMapPin composable with them and then returns Unit.
 */
package app.compose.mappinlambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.atom.swiftlymappin.SwiftlyMapPinKt;
import com.caltano.platform.ui.componentCore.SwiftlyMapPinViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyMapPinContent implements Function2 {
    public final SwiftlyMapPinViewState viewState;
    public final Modifier modifier;
    public final int changed;
    public final int flags;

    public SwiftlyMapPinContent(SwiftlyMapPinViewState viewState, Modifier modifier, int changed, int flags) {
        this.viewState = viewState;
        this.modifier = modifier;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;

        // changed gets its lowest bit set before updateChangedFlags; for example, 4 becomes 5. In
        // Compose's changed-flag encoding that bit forces the body to run. flags is passed through
        // as stored.
        SwiftlyMapPinKt.SwiftlyMapPin(this.viewState, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.flags);
        return Unit.INSTANCE;
    }
}
