/*
 * Re-runs the tile's icon composable for the captured icon state and change flags whenever Compose
 * calls this object with a composer. It returns whatever SwiftlyTileKt.recomposeIcon returns.
 */
package app.ui.tile;

import androidx.compose.runtime.Composer;

import com.caltano.platform.componentlibrary.compose.molecule.swiftlytile.SwiftlyTileKt;
import com.caltano.platform.ui.componentCore.SwiftlyIconViewState;

import kotlin.jvm.functions.Function2;

public final class SwiftlyTileIconComposable implements Function2 {
    public final SwiftlyIconViewState $iconState;
    public final int $$changed;

    public SwiftlyTileIconComposable(SwiftlyIconViewState swiftlyIconViewState, int i) {
        this.$iconState = swiftlyIconViewState;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        SwiftlyIconViewState swiftlyIconViewState = this.$iconState;
        return SwiftlyTileKt.recomposeIcon(this.$$changed, composer, swiftlyIconViewState);
    }
}
