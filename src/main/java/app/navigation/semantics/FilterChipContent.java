/*
 * Re-invokes the SwiftlyFilterChip composable with a captured modifier, view state and flags
 * whenever it is called with a Composer, returning Unit.
 */
package app.navigation.semantics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.atom.filterchip.SwiftlyFilterChipKt;
import com.caltano.platform.ui.componentCore.SwiftlyFilterChipViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterChipContent implements Function2 {
    public final Modifier modifier;
    public final int changedFlags;
    public final SwiftlyFilterChipViewState state;

    public FilterChipContent(Modifier modifier, SwiftlyFilterChipViewState swiftlyFilterChipViewState, int changedFlags) {
        this.modifier = modifier;
        this.state = swiftlyFilterChipViewState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;

        ((Integer) changedArg).getClass();
        // The caller's flag is cast and ignored; the saved flags get their lowest bit set, 2
        // becoming 3, and pass through updateChangedFlags.
        int integer = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Unlike the select and tile lambdas, the final argument is a fixed 0.
        SwiftlyFilterChipKt.SwiftlyFilterChip(this.modifier, this.state, composer, integer, 0);
        return Unit.INSTANCE;
    }
}
