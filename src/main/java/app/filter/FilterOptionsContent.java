/*
 * Repeats a SwiftlyFilterOptions call with a new Composer, passing back the view state and
 * modifier it captured along with both flag masks. Only the changed mask is altered on the way.
 */
package app.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlyfilteroptions.SwiftlyFilterOptionsKt;
import com.caltano.platform.ui.componentCore.SwiftlyFilterOptionsViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterOptionsContent implements Function2 {
    public final int changed;
    public final int defaults;
    public final Modifier modifier;
    /**
     * This field is final, so each invoke passes this same view state object to
     * SwiftlyFilterOptions.
     */
    public final SwiftlyFilterOptionsViewState state;

    public FilterOptionsContent(SwiftlyFilterOptionsViewState state, Modifier modifier, int changed, int defaults) {
        this.state = state;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting bit 0 forces the call to run instead of skipping. defaults passes through
        // unchanged, so defaulted parameters stay defaulted.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The composer goes third, between the modifier and the two masks, matching the parameter
        // order of SwiftlyFilterOptions.
        SwiftlyFilterOptionsKt.SwiftlyFilterOptions(this.state, this.modifier, composer, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
