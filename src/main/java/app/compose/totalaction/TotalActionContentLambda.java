/*
 * Calls SwiftlyTotalAction again with the view state, modifier, changed flags and defaults mask
 * captured at construction, so a restarted recompose scope renders the same inputs. invoke casts
 * its first argument to the Composer. The second argument is unboxed to an int, but that int is
 * discarded. Each invoke returns Unit.INSTANCE.
 */
package app.compose.totalaction;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlytotalaction.SwiftlyTotalActionKt;
import com.caltano.platform.ui.componentCore.SwiftlyTotalActionViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TotalActionContentLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final SwiftlyTotalActionViewState $viewState;

    public TotalActionContentLambda(SwiftlyTotalActionViewState swiftlyTotalActionViewState, Modifier modifier, int changed, int defaults) {
        this.$viewState = swiftlyTotalActionViewState;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int defaults = this.$$default;
        Modifier modifier = this.$modifier;
        int changed = this.$$changed;
        ((Number) changedArg).intValue();
        // Forces bit 0 on before updateChangedFlags, so a captured 4 becomes 5 and a captured 5
        // stays 5. The defaults mask is passed through unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        SwiftlyTotalActionKt.SwiftlyTotalAction(this.$viewState, modifier, (Composer) composerArg, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
