/*
 * Holds the arguments of one SwiftlyCountBadge call so the badge can be drawn again through a
 * (Composer, Integer) callback. Each invoke reuses the captured modifier, view state and default
 * mask, and derives fresh changed flags from the captured value.
 */
package app.countbadge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.atom.countbadge.SwiftlyCountBadgeKt;
import com.caltano.platform.ui.componentCore.SwiftlyCountBadgeViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CountBadgeLambda implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final Modifier $modifier;
    public final SwiftlyCountBadgeViewState $state;

    public CountBadgeLambda(Modifier modifier, SwiftlyCountBadgeViewState state, int changed, int defaults) {
        this.$modifier = modifier;
        this.$state = state;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be a Composer and the second a non-null Integer, or the casts
        // throw; the Integer's value is never used.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The captured flags get their lowest bit set and pass through updateChangedFlags, while
        // the default mask goes through unchanged.
        SwiftlyCountBadgeKt.SwiftlyCountBadge(this.$modifier, this.$state, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
