/*
 * Two-argument function that re-renders SwiftlyDirectionsButton with a view state, modifier and
 * flags captured at construction. Given a Composer, it sets the lowest bit of the stored
 * changedFlags and runs them through updateChangedFlags. It passes extraFlags through unchanged as
 * the last argument.
 */
package app.ui.directions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlydirectionsbutton.SwiftlyDirectionsButtonKt;
import com.caltano.platform.ui.componentCore.SwiftlyDirectionsButtonViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyDirectionsButtonLambda implements Function2 {
    public final SwiftlyDirectionsButtonViewState viewState;
    public final Modifier modifier;
    public final int changedFlags;
    public final int extraFlags;

    public SwiftlyDirectionsButtonLambda(SwiftlyDirectionsButtonViewState viewState, Modifier modifier, int changedFlags, int extraFlags) {
        this.viewState = viewState;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    // Re-invokes the composable when its recompose scope restarts.
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only the stored changedFlags feed this value. For example, a stored 4 becomes 5 before
        // updateChangedFlags, and an odd value such as 5 stays 5.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Modifier modifier = this.modifier;
        int extraFlags = this.extraFlags;
        SwiftlyDirectionsButtonKt.SwiftlyDirectionsButton(viewState, modifier, composer, updated, extraFlags);
        return Unit.INSTANCE;
    }
}
