/*
 * Holds the arguments of one toggle tile call so the tile can be drawn again later with whatever
 * composer invoke receives. Each invoke forwards the stored modifier, view state and default mask
 * to SwiftlyToggleTile and returns Unit.
 */
package app.navigation.di2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.organism.swiftlytoggletile.SwiftlyToggleTileKt;
import com.caltano.platform.ui.componentCore.SwiftlyToggleTileViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwiftlyToggleTileComposable implements Function2 {
    public final Modifier modifier;
    public final SwiftlyToggleTileViewState state;
    public final int changed;
    public final int defaultMask;

    public SwiftlyToggleTileComposable(Modifier modifier, SwiftlyToggleTileViewState swiftlyToggleTileViewState, int changed, int defaultMask) {
        this.modifier = modifier;
        this.state = swiftlyToggleTileViewState;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Setting bit 0 of the stored change flags before updateChangedFlags asks Compose to run
        // the call rather than skip it; the default mask goes through unchanged.
        SwiftlyToggleTileKt.SwiftlyToggleTile(this.modifier, this.state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultMask);
        return Unit.INSTANCE;
    }
}
