/*
 * Calls one of two component-library composables again when Compose restarts a recompose scope,
 * passing along the view state, modifier and flag ints captured at construction. invoke takes the
 * Composer as its first argument and an Integer as its second. The Integer is unboxed, but its
 * value is never used. A variant of 0 renders SwiftlyCategoryGrid and any other value renders
 * SwiftlyAdPlacement, each after casting $viewState to that composable's own view state type.
 */
package app.compose.lambdas2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.container.swiftlycategorygrid.SwiftlyCategoryGridKt;
import com.caltano.platform.componentlibrary.compose.molecule.swiftlyadplacement.SwiftlyAdPlacementKt;
import com.caltano.platform.ui.componentCore.SwiftlyAdPlacementViewState;
import com.caltano.platform.ui.componentCore.SwiftlyCategoryGridViewState;
import com.caltano.platform.ui.componentCore.ViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable restart lambda; variant picks the grid or the ad placement, and $viewState must
 * match that choice.
 */
public final class CategoryGridContentLambda implements Function2 {
    public final int variant;
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final /* synthetic */ ViewState $viewState;

    public CategoryGridContentLambda(ViewState viewState, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.$viewState = viewState;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int defaults = this.$$default;
        Modifier modifier = this.$modifier;
        int changed = this.$$changed;
        switch (this.variant) {
            case 0:
                ((Number) changedArg).intValue();
                // ORs 1 into the captured changed flags before
                // RecomposeScopeImplKt.updateChangedFlags adjusts them, so the low bit is always
                // set. For example, a captured 6 becomes 7 and a captured 7 stays 7.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SwiftlyCategoryGridKt.SwiftlyCategoryGrid((SwiftlyCategoryGridViewState) this.$viewState, modifier, (Composer) composerArg, updateChangedFlags, defaults);
                return Unit.INSTANCE;
            // Every variant other than 0 reaches this branch, so if $viewState is not a
            // SwiftlyAdPlacementViewState, the cast throws ClassCastException here.
            default:
                ((Number) changedArg).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SwiftlyAdPlacementKt.SwiftlyAdPlacement((SwiftlyAdPlacementViewState) this.$viewState, modifier, (Composer) composerArg, updateChangedFlags2, defaults);
                return Unit.INSTANCE;
        }
    }
}
