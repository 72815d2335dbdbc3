/*
 * Re-invokes the sort options composable with its captured view state, modifier, changed flags and
 * default mask. It runs when Compose calls it with a Composer.
 */
package app.compose.sortoptions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlysortoptions.SwiftlySortOptionsKt;
import com.caltano.platform.ui.componentCore.SwiftlySortOptionsViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SortOptionsLambda implements Function2 {
    public final SwiftlySortOptionsViewState viewState;
    public final int changed;
    public final Modifier modifier;
    /**
     * Passed unchanged as the final int argument to the sort options composable.
     */
    public final int defaults;

    public SortOptionsLambda(SwiftlySortOptionsViewState swiftlySortOptionsViewState, Modifier modifier, int changed, int defaults) {
        this.viewState = swiftlySortOptionsViewState;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        SwiftlySortOptionsViewState swiftlySortOptionsViewState = this.viewState;
        Modifier modifier = this.modifier;
        ((Integer) changedObject).getClass();
        // The low bit is OR-ed into the stored flags and run through updateChangedFlags. The
        // changed value received by invoke plays no part.
        SwiftlySortOptionsKt.SwiftlySortOptions(swiftlySortOptionsViewState, modifier, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
