/*
 * Two-argument function that re-renders SwiftlyLocationRow with the view state and modifier
 * captured at construction. On invoke it sets the lowest bit of the stored changedFlags and passes
 * them through updateChangedFlags. It then calls SwiftlyLocationRow with the given Composer.
 */
package app.ui.location;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlylocationrow.SwiftlyLocationRowKt;
import com.caltano.platform.ui.componentCore.SwiftlyLocationRowViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyLocationRowLambda implements Function2 {
    public final SwiftlyLocationRowViewState viewState;
    public final Modifier modifier;
    public final int changedFlags;

    public SwiftlyLocationRowLambda(SwiftlyLocationRowViewState viewState, Modifier modifier, int changedFlags) {
        this.viewState = viewState;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // For example, stored flags of 2 become 3 before updateChangedFlags.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Modifier modifier = this.modifier;
        SwiftlyLocationRowViewState viewState = this.viewState;
        // The final argument is the constant 0, whereas SwiftlyDirectionsButtonLambda forwards a
        // captured extraFlags in that position.
        SwiftlyLocationRowKt.SwiftlyLocationRow(viewState, modifier, composer, updated, 0);
        return Unit.INSTANCE;
    }
}
