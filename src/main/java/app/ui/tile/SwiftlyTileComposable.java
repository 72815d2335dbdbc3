/*
 * Re-invokes the tile composable whenever Compose calls this object with a composer. Each call
 * uses the state, modifier, click callback, change flags and default mask that were captured at
 * construction. It returns Unit to satisfy Function2.
 */
package app.ui.tile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlytile.SwiftlyTileKt;
import com.caltano.platform.ui.componentCore.SwiftlyTileViewState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwiftlyTileComposable implements Function2 {
    public final Modifier $modifier;
    public final Function1 $onClick;
    public final int $$changed;
    public final int $$default;
    public final SwiftlyTileViewState $state;

    public SwiftlyTileComposable(SwiftlyTileViewState state, Modifier modifier, Function1 onClick, int changed, int defaults) {
        this.$state = state;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Sets the lowest bit of the captured change flags before normalizing them; for example, a
        // captured 4 becomes 5.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The default mask is passed through unchanged, so every parameter keeps its defaulted
        // status on each call.
        int defaults = this.$$default;
        SwiftlyTileKt.SwiftlyTile(this.$state, this.$modifier, this.$onClick, composer, updateChangedFlags, defaults);
        return Unit.INSTANCE;
    }
}
