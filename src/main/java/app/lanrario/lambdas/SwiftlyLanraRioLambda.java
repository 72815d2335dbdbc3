/*
 * Holds the view state, modifier and changed flags from one SwiftlyLanraRio call so Compose can
 * later invoke it with a Composer to redraw that same call.
 */
package app.lanrario.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyrefinemenu.SwiftlyLanraRioKt;
import com.caltano.platform.ui.componentCore.SwiftlyLanraRioViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-runs SwiftlyLanraRio. It takes no defaults mask, unlike the nav
 * tile callbacks.
 */
public final class SwiftlyLanraRioLambda implements Function2 {

    public final SwiftlyLanraRioViewState viewState;

    public final Modifier modifier;

    public final int changed;

    public SwiftlyLanraRioLambda(SwiftlyLanraRioViewState swiftlyLanraRioViewState, Modifier modifier, int changed) {
        this.viewState = swiftlyLanraRioViewState;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the captured flags feed the call, with bit 0 set first: for changed = 6, 6 | 1 = 7
        // goes to updateChangedFlags, while the incoming second argument is unboxed and dropped.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Modifier modifier = this.modifier;
        // The final 0 passes an empty defaults mask.
        SwiftlyLanraRioKt.SwiftlyLanraRio(this.viewState, modifier, composer, updatedFlags, 0);
        return Unit.INSTANCE;
    }
}
