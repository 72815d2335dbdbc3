/*
 * Re-invokes the search bar composable with its captured view state, modifier, changed flags and
 * default mask. It is used when Compose calls it with a Composer.
 */
package app.compose.searchbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlysearchbar.SwiftlySearchBarKt;
import com.caltano.platform.ui.componentCore.SwiftlySearchBarViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlySearchBarLambda implements Function2 {
    public final SwiftlySearchBarViewState viewState;
    public final int changed;
    public final Modifier modifier;
    /**
     * Passed through unchanged as the composable's final int argument.
     */
    public final int defaults;

    public SwiftlySearchBarLambda(SwiftlySearchBarViewState swiftlySearchBarViewState, Modifier modifier, int changed, int defaults) {
        this.viewState = swiftlySearchBarViewState;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        SwiftlySearchBarViewState swiftlySearchBarViewState = this.viewState;
        Modifier modifier = this.modifier;
        ((Integer) changedObject).getClass();
        // The low bit is set on the stored changed flags before updateChangedFlags. The incoming
        // changed value is ignored.
        SwiftlySearchBarKt.SwiftlySearchBar(swiftlySearchBarViewState, modifier, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
